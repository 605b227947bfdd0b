/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.server.players;

public class OldUsersConverter {
    public OldUsersConverter() { }
    public static java.util.UUID m_11083_(java.lang.Object a0, java.lang.String a1) { return null; }
}
