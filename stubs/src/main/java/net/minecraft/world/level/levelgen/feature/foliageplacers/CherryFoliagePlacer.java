/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.levelgen.feature.foliageplacers;

public class CherryFoliagePlacer {
    public CherryFoliagePlacer() { }
    /**
     * Arguments are ignored here; the game keeps them.
     */
    public CherryFoliagePlacer(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, float a3, float a4, float a5, float a6) { }
}
