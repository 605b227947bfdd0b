/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.server.level;

/**
 * The mode here is always survival, unlike the game, where a player's mode can change.
 */
public class ServerPlayerGameMode {
    /** The player's game mode: survival. */
    public net.minecraft.world.level.GameType m_9290_() { return net.minecraft.world.level.GameType.SURVIVAL; }
}
