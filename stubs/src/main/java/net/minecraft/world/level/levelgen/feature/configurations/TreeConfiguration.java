/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.levelgen.feature.configurations;

public class TreeConfiguration {
    public TreeConfiguration() { }
    public static class TreeConfigurationBuilder { public TreeConfigurationBuilder() { } 
    public java.lang.Object m_68251_() { return null; }
    
    public TreeConfigurationBuilder(java.lang.Object a0, net.minecraft.world.level.levelgen.feature.trunkplacers.CherryTrunkPlacer a1, java.lang.Object a2, net.minecraft.world.level.levelgen.feature.foliageplacers.CherryFoliagePlacer a3, net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize a4) { }
    
    /**
     * Returns null in this stub, unlike the game's builder, which returns itself for chaining.
     */
    public net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration.TreeConfigurationBuilder m_68244_() { return null; }
    }
}
