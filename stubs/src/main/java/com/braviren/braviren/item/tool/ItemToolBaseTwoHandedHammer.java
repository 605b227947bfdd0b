/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

public class ItemToolBaseTwoHandedHammer {
    public ItemToolBaseTwoHandedHammer() { }
    public ItemToolBaseTwoHandedHammer(java.lang.Object a0, int a1, float a2, net.minecraft.world.item.Item.Properties a3) { }
}
