/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

/**
 * Every method has a zero or null default here, while the game's are abstract.
 */
public interface Tier {
    default net.minecraft.world.item.crafting.Ingredient m_6282_() { return null; }
    default int m_6601_() { return 0; }
    default int m_6604_() { return 0; }
    default float m_6631_() { return 0.0F; }
    default float m_6624_() { return 0.0F; }
    default int m_6609_() { return 0; }
}
