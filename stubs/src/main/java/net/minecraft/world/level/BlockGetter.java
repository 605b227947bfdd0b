/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level;

public interface BlockGetter {
    default net.minecraft.world.level.block.state.BlockState m_8055_(net.minecraft.core.BlockPos a0) { return null; }
    /** The fluid at the position (none: the stand-in's levels hold no fluids). */
    default net.minecraft.world.level.material.FluidState m_6425_(net.minecraft.core.BlockPos a0) { return new net.minecraft.world.level.material.FluidState(); }
}
