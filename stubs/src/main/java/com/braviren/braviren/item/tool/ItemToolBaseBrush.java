/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

public class ItemToolBaseBrush {
    public ItemToolBaseBrush() { }
    public boolean m_6832_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.ItemStack a1) { return false; }
    public int m_6473_() { return 0; }
    public ItemToolBaseBrush(java.lang.Object a0, float a1, float a2) { }
}
