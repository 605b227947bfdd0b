/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

/** A two-handed hammer of the library: a tiered weapon with effects of its own (attackUse). */
public class ItemToolBaseTwoHandedHammer extends net.minecraft.world.item.SwordItem implements com.braviren.braviren.item.ItemTwoHanded, com.braviren.braviren.item.ItemSpecialEffect {
    public ItemToolBaseTwoHandedHammer(net.minecraft.world.item.Tier a0, int a1, float a2, net.minecraft.world.item.Item.Properties a3) { super(a0, a1, a2, a3); }
}
