/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

public class ThrowableItemProjectile extends net.minecraft.world.entity.projectile.ThrowableProjectile implements net.minecraft.world.entity.projectile.ItemSupplier {
    public ThrowableItemProjectile() { }
    public void m_37446_(java.lang.Object a0) { }
    public net.minecraft.world.item.ItemStack m_37454_() { return null; }
    protected net.minecraft.world.item.Item m_7881_() { return null; }
    public ThrowableItemProjectile(java.lang.Object a0, double a1, double a2, double a3, net.minecraft.world.level.Level a4) {
        super((net.minecraft.world.entity.EntityType) a0, a4);
        this.m_6034_(a1, a2, a3);
    }
    public ThrowableItemProjectile(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.level.Level a2) {
        super((net.minecraft.world.entity.EntityType) a0, a2);
        this.m_6034_(a1.m_20185_(), a1.m_20188_() - 0.1D, a1.m_20189_());
    }
    public ThrowableItemProjectile(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    protected float m_7139_() { return 0.0F; }
}
