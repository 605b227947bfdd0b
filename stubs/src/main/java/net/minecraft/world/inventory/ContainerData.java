/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.inventory;

public interface ContainerData {
    default int m_6499_() { return 0; }
    default void m_8050_(int a0, int a1) { }
    default int m_6413_(int a0) { return 0; }
}
