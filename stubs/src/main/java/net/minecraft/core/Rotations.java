/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

public class Rotations {
    public Rotations() { }
    /**
     * Arguments are ignored.
     */
    public Rotations(int a0, int a1, int a2) { }
}
