/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

public class ThrowableProjectile extends net.minecraft.world.entity.projectile.Projectile {
    public ThrowableProjectile(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public ThrowableProjectile() { }
}
