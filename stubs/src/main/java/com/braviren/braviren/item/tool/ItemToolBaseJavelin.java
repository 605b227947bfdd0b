/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

/** A javelin of the library (properties, damage, speed). */
public class ItemToolBaseJavelin extends net.minecraft.world.item.Item implements com.braviren.braviren.item.BravirenItemThrownJavelinUse {
    public ItemToolBaseJavelin(net.minecraft.world.item.Item.Properties a0, float a1, float a2) { super(a0); }

    public com.braviren.braviren.entity.arrow.BaseJavelinEntity BravirenThrownJavelin(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.item.ItemStack a1) { return null; }
}
