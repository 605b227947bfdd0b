/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

public class ItemToolBaseSpear {
    public ItemToolBaseSpear() { }
    public void m_6883_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, net.minecraft.world.entity.Entity a2, int a3, boolean a4) { }
    public boolean m_6832_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.ItemStack a1) { return false; }
    public java.lang.Object m_5524_() { return null; }
    public void m_7373_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, java.util.List a2, net.minecraft.world.item.TooltipFlag a3) { }
    public int m_6473_() { return 0; }
    public com.braviren.braviren.entity.arrow.BaseSpearEntity BravirenThrownSpear(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.item.ItemStack a1) { return null; }
    public ItemToolBaseSpear(java.lang.Object a0, float a1, float a2) { }
}
