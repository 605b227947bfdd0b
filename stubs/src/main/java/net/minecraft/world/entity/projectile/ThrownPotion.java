/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

public class ThrownPotion extends net.minecraft.world.entity.projectile.ThrowableItemProjectile {
    public ThrownPotion() { }
}
