/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.crafting;

public interface Recipe<T> {
    default void m_7527_() { }
    default void m_8042_() { }
    default void m_6671_() { }
    default void m_7707_() { }
    default void m_8043_(java.lang.Object a0) { }
    default boolean m_8004_(int a0, int a1) { return false; }
    default void m_5874_(net.minecraft.world.Container a0, java.lang.Object a1) { }
    default boolean m_5818_(net.minecraft.world.Container a0, net.minecraft.world.level.Level a1) { return false; }
}
