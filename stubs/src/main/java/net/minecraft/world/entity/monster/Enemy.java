/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public interface Enemy {
    default boolean m_6149_() { return false; }
}
