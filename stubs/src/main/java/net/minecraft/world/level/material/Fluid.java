/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.material;

/** A fluid (water is the one of the stand-in). */
public class Fluid {
    public Fluid() { }
}
