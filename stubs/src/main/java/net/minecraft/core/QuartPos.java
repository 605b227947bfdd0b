/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

public class QuartPos {
    public QuartPos() { }
    public static int m_175400_(java.lang.Object a0) { return 0; }
}
