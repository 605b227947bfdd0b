/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

/** A brush of the library (properties, damage, speed). */
public class ItemToolBaseBrush extends net.minecraft.world.item.Item {
    public ItemToolBaseBrush(net.minecraft.world.item.Item.Properties a0, float a1, float a2) { super(a0); }

}
