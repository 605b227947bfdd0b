/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class BowItem extends net.minecraft.world.item.ProjectileWeaponItem {
    public BowItem() { }
    public BowItem(java.lang.Object a0) { super(a0); }
    public net.minecraft.world.entity.projectile.AbstractArrow customArrow(net.minecraft.world.entity.projectile.AbstractArrow a0) { return null; }
    public float m_40661_(int a0) { return 0.0F; }
    public boolean specialShootBullet(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.entity.LivingEntity a1, float a2, int a3, int a4) { return false; }
    public boolean useBaseShootArrow() { return false; }
    public net.minecraft.world.entity.projectile.AbstractArrow customBaseShootArrow(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.item.ItemStack a1) { return null; }
}
