/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.armortrim;

public class TrimPattern {
    public TrimPattern() { }
}
