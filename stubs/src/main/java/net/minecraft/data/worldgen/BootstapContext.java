/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.data.worldgen;

public class BootstapContext<T> {
    public BootstapContext() { }
}
