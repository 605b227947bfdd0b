/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.advancements;

public class Advancement {
    public Advancement() { }
}
