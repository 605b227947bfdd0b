/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

public class Arrow extends net.minecraft.world.entity.projectile.AbstractArrow {
    public Arrow() { }
    public void m_36870_(java.lang.Object a0) { }
    public Arrow(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1) { }
}
