/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class SpawnPlacements {
    public SpawnPlacements() { }
    /**
     * Lacks the game's NO_RESTRICTIONS and IN_LAVA.
     */
    public static enum Type { ON_GROUND, IN_WATER, ;  }
}
