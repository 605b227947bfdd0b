/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.scores;

public class PlayerTeam {
    public PlayerTeam() { }
    public static <R> R m_83348_(java.lang.Object a0, java.lang.Object a1) { return null; }
}
