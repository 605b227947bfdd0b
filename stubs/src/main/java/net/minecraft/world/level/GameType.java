/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level;

/**
 * There is no ADVENTURE here, and the order differs; the game's order is survival, creative,
 * adventure, spectator.
 */
public enum GameType { SURVIVAL, SPECTATOR, CREATIVE, ;
    
}
