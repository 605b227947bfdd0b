/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item;

/** The library's dyed giant beast armour: an ItemBaseGiantBeastArmor whose colour tints its shaded texture parts. */
public class ItemGiantBeastArmor extends com.braviren.braviren.item.Interface.ItemBaseGiantBeastArmor {
    public ItemGiantBeastArmor(net.minecraft.world.item.Item.Properties properties, String texture, int color) {
        super(properties, texture, color);
    }
}
