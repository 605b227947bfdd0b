/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

public class ItemToolBaseTwoHandedSword {
    public ItemToolBaseTwoHandedSword() { }
    public java.lang.Object m_5524_() { return null; }
    public void m_7373_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, java.util.List a2, net.minecraft.world.item.TooltipFlag a3) { }
    public boolean canDisableShield(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.ItemStack a1, net.minecraft.world.entity.LivingEntity a2, net.minecraft.world.entity.LivingEntity a3) { return false; }
    public ItemToolBaseTwoHandedSword(java.lang.Object a0, int a1, float a2, net.minecraft.world.item.Item.Properties a3) { }
}
