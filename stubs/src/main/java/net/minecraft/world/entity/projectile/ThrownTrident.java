/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

public class ThrownTrident extends net.minecraft.world.entity.projectile.AbstractArrow {
    public ThrownTrident() { }
}
