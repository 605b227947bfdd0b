/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level;

public interface LevelReader extends net.minecraft.world.level.BlockGetter {
    default int m_6924_(java.lang.Object a0, int a1, int a2) { return 0; }
    default boolean m_45784_(java.lang.Object a0) { return false; }
    /**
     * Always null here; the game always gives a state.
     */
    default net.minecraft.world.level.block.state.BlockState m_8055_(net.minecraft.core.BlockPos a0) { return null; }
}
