/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.Tool;

/** A crossbow of the library's older tool set. */
public class ItemToolBaseCrossbow extends net.minecraft.world.item.CrossbowItem {
    public ItemToolBaseCrossbow(net.minecraft.world.item.Item.Properties properties) {
        super(properties);
    }
}
