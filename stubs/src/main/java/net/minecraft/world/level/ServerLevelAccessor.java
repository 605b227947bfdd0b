/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level;

/**
 * Block states, dimension type, difficulty and random source come back null here, where the game's
 * server levels always give real values.
 */
public interface ServerLevelAccessor extends net.minecraft.world.level.LevelAccessor {
    default net.minecraft.world.level.block.state.BlockState m_8055_(net.minecraft.core.BlockPos a0) { return null; }
    default int m_45524_(net.minecraft.core.BlockPos a0, int a1) { return 0; }
    default int m_5736_() { return 0; }
    default int m_46803_(net.minecraft.core.BlockPos a0) { return 0; }
    default int m_46849_(net.minecraft.core.BlockPos a0, int a1) { return 0; }
    /** The server level behind this accessor. */
    default net.minecraft.server.level.ServerLevel m_6018_() { return this instanceof net.minecraft.server.level.ServerLevel s ? s : null; }
    default net.minecraft.world.level.dimension.DimensionType m_6042_() { return null; }
    default int m_45517_(java.lang.Object a0, net.minecraft.core.BlockPos a1) { return 0; }
    default net.minecraft.world.Difficulty m_46791_() { return null; }
    default net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> m_204166_(net.minecraft.core.BlockPos a0) { return new net.minecraft.core.Holder<>(); }
    default net.minecraft.util.RandomSource m_213780_() { return null; }
}
