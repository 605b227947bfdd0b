/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level;

/**
 * Entity lookups here always come back empty; the game's return the matching entities.
 */
public interface LevelAccessor extends net.minecraft.world.level.LevelReader {
    default java.util.List m_6907_() { return new java.util.ArrayList<>(); }
    default int m_46803_(net.minecraft.core.BlockPos a0) { return 0; }
    default net.minecraft.world.level.block.state.BlockState m_8055_(java.lang.Object a0) { return null; }
    default <R> R m_6425_(java.lang.Object a0) { return null; }
    default int m_5736_() { return 0; }
    default boolean m_46859_(java.lang.Object a0) { return false; }
    default void m_186469_(net.minecraft.core.BlockPos a0, java.lang.Object a1, java.lang.Object a2) { }
    /** The entities of the class whose box touches the given box. */
    default <T extends net.minecraft.world.entity.Entity> java.util.List<T> m_45976_(java.lang.Class<T> cls, net.minecraft.world.phys.AABB box) { return m_6443_(cls, box, e -> true); }
    /** The entities of the class whose box touches the given box and that the filter accepts. */
    default <T extends net.minecraft.world.entity.Entity> java.util.List<T> m_6443_(java.lang.Class<T> cls, net.minecraft.world.phys.AABB box, java.util.function.Predicate<? super T> filter) { return new java.util.ArrayList<>(); }
}
