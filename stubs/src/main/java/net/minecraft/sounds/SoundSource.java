/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.sounds;

/**
 * This enum has fewer constants than the game's, in another order, so ordinals differ from it.
 */
public enum SoundSource { HOSTILE, AMBIENT, PLAYERS, MUSIC, NEUTRAL, BLOCKS, ;
    
}
