/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level;

public interface BlockGetter {
    /**
     * Abstract in the game; null here.
     */
    default net.minecraft.world.level.block.state.BlockState m_8055_(net.minecraft.core.BlockPos a0) { return null; }
    /** The fluid at the position: the one in the block state there (none where there is no state). */
    default net.minecraft.world.level.material.FluidState m_6425_(net.minecraft.core.BlockPos a0) {
        net.minecraft.world.level.block.state.BlockState state = m_8055_(a0);
        return state == null ? new net.minecraft.world.level.material.FluidState() : state.m_60819_();
    }
}
