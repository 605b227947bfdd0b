/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

public class ItemToolBaseJavelin {
    public ItemToolBaseJavelin() { }
    public void m_5551_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, net.minecraft.world.entity.LivingEntity a2, int a3) { }
    public int m_8105_(net.minecraft.world.item.ItemStack a0) { return 0; }
    public net.minecraft.world.InteractionResultHolder m_7203_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.player.Player a1, net.minecraft.world.InteractionHand a2) { return null; }
    public net.minecraft.world.item.UseAnim m_6164_(net.minecraft.world.item.ItemStack a0) { return null; }
    public com.braviren.braviren.entity.arrow.BaseJavelinEntity BravirenThrownJavelin(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.item.ItemStack a1) { return null; }
    public java.lang.Object m_5524_() { return null; }
    public void m_7373_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, java.util.List a2, net.minecraft.world.item.TooltipFlag a3) { }
    public int m_6473_() { return 0; }
    public boolean m_6832_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.ItemStack a1) { return false; }
    public ItemToolBaseJavelin(java.lang.Object a0, float a1, float a2) { }
}
