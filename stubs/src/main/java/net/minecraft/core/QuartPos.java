/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

public class QuartPos {
    public QuartPos() { }
    /** A block coordinate as a quart (4-block) coordinate. */
    public static int m_175400_(int a0) { return a0 >> 2; }
    /** A quart coordinate as a block coordinate. */
    public static int m_175402_(int a0) { return a0 << 2; }
}
