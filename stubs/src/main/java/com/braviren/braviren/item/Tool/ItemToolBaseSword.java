/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.Tool;

/** A sword of the library's older tool set. */
public class ItemToolBaseSword extends net.minecraft.world.item.SwordItem {
    public ItemToolBaseSword(net.minecraft.world.item.Tier a0, int a1, float a2, net.minecraft.world.item.Item.Properties a3) { super(a0, a1, a2, a3); }

    public boolean canDisableShield(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.ItemStack a1, net.minecraft.world.entity.LivingEntity a2, net.minecraft.world.entity.LivingEntity a3) { return false; }
}
