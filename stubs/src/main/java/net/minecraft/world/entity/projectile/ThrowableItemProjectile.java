/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

public class ThrowableItemProjectile extends net.minecraft.world.entity.projectile.ThrowableProjectile implements net.minecraft.world.entity.projectile.ItemSupplier {
    public ThrowableItemProjectile() { }
    public void m_37446_(java.lang.Object a0) { }
    public net.minecraft.world.item.ItemStack m_37454_() { return null; }
    protected net.minecraft.world.item.Item m_7881_() { return null; }
    public ThrowableItemProjectile(java.lang.Object a0, double a1, double a2, double a3, net.minecraft.world.level.Level a4) { }
    public ThrowableItemProjectile(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.level.Level a2) { }
    public ThrowableItemProjectile(java.lang.Object a0, net.minecraft.world.level.Level a1) { }
}
