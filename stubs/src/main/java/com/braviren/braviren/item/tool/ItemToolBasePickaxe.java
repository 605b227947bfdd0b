/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

public class ItemToolBasePickaxe {
    public ItemToolBasePickaxe() { }
    public java.lang.Object m_5524_() { return null; }
    public void m_7373_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, java.util.List a2, net.minecraft.world.item.TooltipFlag a3) { }
    public void m_5551_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, net.minecraft.world.entity.LivingEntity a2, int a3) { }
    public boolean m_7579_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.entity.LivingEntity a2) { return false; }
    public void m_5929_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.item.ItemStack a2, int a3) { }
    public net.minecraft.world.InteractionResultHolder m_7203_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.player.Player a1, net.minecraft.world.InteractionHand a2) { return null; }
    public boolean m_6813_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, net.minecraft.world.level.block.state.BlockState a2, net.minecraft.core.BlockPos a3, net.minecraft.world.entity.LivingEntity a4) { return false; }
    public int m_8105_(net.minecraft.world.item.ItemStack a0) { return 0; }
    public net.minecraft.world.item.UseAnim m_6164_(net.minecraft.world.item.ItemStack a0) { return null; }
    public ItemToolBasePickaxe(java.lang.Object a0, int a1, float a2, java.lang.Object a3) { }
}
