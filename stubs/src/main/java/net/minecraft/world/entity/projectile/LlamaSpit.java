/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

public class LlamaSpit extends net.minecraft.world.entity.projectile.Projectile {
    public LlamaSpit() { }
}
