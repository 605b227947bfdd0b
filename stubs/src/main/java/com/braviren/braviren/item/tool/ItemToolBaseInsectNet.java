/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

public class ItemToolBaseInsectNet {
    public ItemToolBaseInsectNet() { }
    public int m_6473_() { return 0; }
    public boolean m_6832_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.ItemStack a1) { return false; }
    public ItemToolBaseInsectNet(java.lang.Object a0, float a1, float a2) { }
}
