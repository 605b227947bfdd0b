/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.levelgen.feature.trunkplacers;

public class CherryTrunkPlacer {
    public CherryTrunkPlacer() { }
    /**
     * Arguments are ignored here; the game keeps them.
     */
    public CherryTrunkPlacer(int a0, int a1, int a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6) { }
}
