/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

public class ItemToolBaseSword {
    public ItemToolBaseSword() { }
    public ItemToolBaseSword(java.lang.Object a0, int a1, float a2, net.minecraft.world.item.Item.Properties a3) { }
}
