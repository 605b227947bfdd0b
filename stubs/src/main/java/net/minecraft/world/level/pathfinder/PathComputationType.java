/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.pathfinder;

/**
 * The game also has LAND.
 */
public enum PathComputationType { WATER, AIR, ;
    
}
