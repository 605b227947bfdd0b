/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

/** An umbrella of the library. */
public class ItemToolBaseUmbrella extends net.minecraft.world.item.Item {
    public ItemToolBaseUmbrella(net.minecraft.world.item.Item.Properties a0) { super(a0); }

    public float getHorizontalSpeedLiquid() { return 0.0F; }
    public float getVerticalSpeedLiquid() { return 0.0F; }
    public float getHorizontalSpeed() { return 0.0F; }
    public float getVerticalSpeed() { return 0.0F; }
}
