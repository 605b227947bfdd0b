/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

/** A two-handed axe of the library. */
public class ItemToolBaseTwoHandedAxe extends net.minecraft.world.item.AxeItem implements com.braviren.braviren.item.ItemTwoHanded {
    public ItemToolBaseTwoHandedAxe(net.minecraft.world.item.Tier a0, float a1, float a2, net.minecraft.world.item.Item.Properties a3) { super(a0, a1, a2, a3); }

}
