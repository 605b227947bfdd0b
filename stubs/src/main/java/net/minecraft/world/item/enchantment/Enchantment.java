/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.enchantment;

public class Enchantment {
    public Enchantment() { }
    public boolean m_6594_() { return false; }
    public boolean m_6591_() { return false; }
    protected boolean m_5975_(net.minecraft.world.item.enchantment.Enchantment a0) { return false; }
    public int m_6586_() { return 0; }
    public Enchantment(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { }
    public static enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
