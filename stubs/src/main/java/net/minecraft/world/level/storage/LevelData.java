/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.storage;

/** Stand-in: what a level tells about itself; here its game rules. */
public interface LevelData {
    /** The level's game rules. */
    net.minecraft.world.level.GameRules m_5470_();
    /** Whether it is raining. */
    default boolean m_5565_() { return false; }
    /** Sets whether it rains. */
    default void m_5565_(boolean a0) { }
}
