/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

/** A block that bone meal grows: whether it may, whether this try succeeds, and the growth. */
public interface BonemealableBlock {
    /**
     * Unlike the game, where these three are abstract, these defaults do nothing and answer false.
     */
    default void m_214148_(net.minecraft.server.level.ServerLevel a0, net.minecraft.util.RandomSource a1, net.minecraft.core.BlockPos a2, net.minecraft.world.level.block.state.BlockState a3) { }
    default boolean m_214167_(net.minecraft.world.level.Level a0, net.minecraft.util.RandomSource a1, net.minecraft.core.BlockPos a2, net.minecraft.world.level.block.state.BlockState a3) { return false; }
    default boolean m_7370_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2, java.lang.Object a3) { return false; }
}
