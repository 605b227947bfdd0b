/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.Tool;

/** A pincer of the library's older tool set. */
public class ItemToolBasePincer extends net.minecraft.world.item.Item {
    public ItemToolBasePincer(net.minecraft.world.item.Item.Properties a0, float a1, float a2) { super(a0); }
    }
