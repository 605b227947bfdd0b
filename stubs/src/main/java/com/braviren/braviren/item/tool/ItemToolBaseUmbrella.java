/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

public class ItemToolBaseUmbrella {
    public ItemToolBaseUmbrella() { }
    public boolean m_6832_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.ItemStack a1) { return false; }
    public ItemToolBaseUmbrella(java.lang.Object a0) { }
}
