/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.server.players;

/** The players on the server. */
public class PlayerList {
    private final java.util.List<net.minecraft.server.level.ServerPlayer> players = new java.util.ArrayList<>();
    /** The players now on the server. */
    public java.util.List<net.minecraft.server.level.ServerPlayer> m_11314_() { return this.players; }
}
