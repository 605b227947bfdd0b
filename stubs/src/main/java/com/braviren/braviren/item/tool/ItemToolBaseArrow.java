/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

/** An arrow item of the library. */
public class ItemToolBaseArrow extends net.minecraft.world.item.ArrowItem {
    public ItemToolBaseArrow(net.minecraft.world.item.Item.Properties a0) { super(a0); }

    public float getBaseDamage() { return 0.0F; }
}
