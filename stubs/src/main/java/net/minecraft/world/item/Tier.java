/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class Tier {
    public Tier() { }
    public net.minecraft.world.item.crafting.Ingredient m_6282_() { return null; }
    public int m_6601_() { return 0; }
    public int m_6604_() { return 0; }
    public float m_6631_() { return 0.0F; }
    public float m_6624_() { return 0.0F; }
    public int m_6609_() { return 0; }
}
