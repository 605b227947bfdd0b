/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.levelgen.feature.stateproviders;

public class BlockStateProvider {
    public BlockStateProvider() { }
    /**
     * Null here; the game returns a provider.
     */
    public static java.lang.Object m_191382_(java.lang.Object a0) { return null; }
}
