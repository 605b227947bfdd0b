/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

/** A two-handed hammer of the library: a tiered weapon. */
public class ItemToolBaseTwoHandedHammer extends net.minecraft.world.item.SwordItem {
    public ItemToolBaseTwoHandedHammer(net.minecraft.world.item.Tier a0, int a1, float a2, net.minecraft.world.item.Item.Properties a3) { super(a0, a1, a2, a3); }

    public void attackUse(net.minecraft.world.entity.Entity a0, net.minecraft.world.entity.Entity a1) { }
}
