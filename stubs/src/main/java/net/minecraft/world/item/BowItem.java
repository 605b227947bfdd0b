/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class BowItem extends net.minecraft.world.item.ProjectileWeaponItem {
    public BowItem() { }
    public BowItem(java.lang.Object a0) { }
    public net.minecraft.world.entity.projectile.AbstractArrow customArrow(net.minecraft.world.entity.projectile.AbstractArrow a0) { return null; }
    public float m_40661_(int a0) { return 0.0F; }
}
