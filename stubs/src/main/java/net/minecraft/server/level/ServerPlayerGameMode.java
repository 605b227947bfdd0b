/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.server.level;

public class ServerPlayerGameMode {
    public net.minecraft.world.level.GameType m_9290_() { return null; }
}
