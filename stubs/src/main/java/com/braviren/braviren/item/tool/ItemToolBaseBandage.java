/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

/** A bandage of the library. */
public class ItemToolBaseBandage extends net.minecraft.world.item.Item {
    public ItemToolBaseBandage(net.minecraft.world.item.Item.Properties a0) { super(a0); }

}
