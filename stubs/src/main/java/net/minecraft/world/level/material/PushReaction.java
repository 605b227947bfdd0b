/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.material;

/**
 * The game also has IGNORE and PUSH_ONLY.
 */
public enum PushReaction { NORMAL, BLOCK, DESTROY, ;
    
}
