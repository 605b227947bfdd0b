/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world;

public interface ContainerListener {
    /** Told that the container's contents changed. */
    void m_5757_(net.minecraft.world.Container a0);
}
