/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public interface Saddleable {
    /**
     * Both give false unless overridden; the game declares them abstract.
     */
    default boolean m_6741_() { return false; }
    default boolean m_6254_() { return false; }
}
