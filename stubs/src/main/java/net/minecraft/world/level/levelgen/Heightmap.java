/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public Heightmap() { }
    /**
     * The game has three more heightmap types.
     */
    public static enum Types { OCEAN_FLOOR, MOTION_BLOCKING, WORLD_SURFACE, ;  }
}
