/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level;

public interface LevelAccessor extends net.minecraft.world.level.LevelReader {
    default java.util.List m_6907_() { return null; }
    default int m_46803_(net.minecraft.core.BlockPos a0) { return 0; }
    default java.util.List m_45976_(java.lang.Class a0, java.lang.Object a1) { return null; }
    default net.minecraft.world.level.block.state.BlockState m_8055_(java.lang.Object a0) { return null; }
    default <R> R m_6425_(java.lang.Object a0) { return null; }
    default int m_5736_() { return 0; }
    default boolean m_46859_(java.lang.Object a0) { return false; }
    default void m_186469_(net.minecraft.core.BlockPos a0, java.lang.Object a1, java.lang.Object a2) { }
}
