/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.Tool;

/**
 * A spear of the library's older tool set: a plain item here; the tier and the numbers that
 * tune its thrust and throw are given by the maker of each spear.
 */
public class ItemToolBaseSpear extends net.minecraft.world.item.Item {
    public ItemToolBaseSpear(net.minecraft.world.item.Tier tier, net.minecraft.world.item.Item.Properties properties, float a2, float a3, float a4, float a5, float a6, float a7, float a8, float a9, float a10, float a11, float a12) {
        super(properties);
    }
}
