/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.scores;

public class PlayerTeam {
    public PlayerTeam() { }
    /** The name as the team shows it (no team prefix in the stand-in). */
    public static net.minecraft.network.chat.MutableComponent m_83348_(java.lang.Object team, net.minecraft.network.chat.Component name) { return net.minecraft.network.chat.Component.m_237113_(name == null ? "" : name.getString()); }
}
