/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.levelgen.feature.featuresize;

public class TwoLayersFeatureSize {
    public TwoLayersFeatureSize() { }
    /**
     * Arguments are ignored here; the game keeps them.
     */
    public TwoLayersFeatureSize(int a0, int a1, int a2) { }
}
