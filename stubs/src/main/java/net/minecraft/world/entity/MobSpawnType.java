/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

/**
 * Lacks some of the game's values, such as SPAWNER.
 */
public enum MobSpawnType { NATURAL, CHUNK_GENERATION, COMMAND, SPAWN_EGG, BREEDING, CONVERSION, MOB_SUMMONED, EVENT, BUCKET, ;
    
}
