/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.pathfinder;

/**
 * Only some of the game's path types.
 */
public enum BlockPathTypes { DANGER_OTHER, DANGER_TRAPDOOR, LAVA, OPEN, DAMAGE_FIRE, DANGER_FIRE, POWDER_SNOW, WATER_BORDER, WATER, UNPASSABLE_RAIL, DOOR_IRON_CLOSED, DOOR_WOOD_CLOSED, BLOCKED, FENCE, LEAVES, DAMAGE_OTHER, ;
    
}
