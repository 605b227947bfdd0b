/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

public class ItemToolBaseBow {
    public ItemToolBaseBow() { }
    public java.lang.Object f_41375_;
    public java.lang.Object f_41374_;
    public com.google.common.collect.Multimap m_7167_(net.minecraft.world.entity.EquipmentSlot a0) { return null; }
    public java.util.function.Predicate m_6437_() { return null; }
    public net.minecraft.world.item.UseAnim m_6164_(net.minecraft.world.item.ItemStack a0) { return null; }
    public boolean specialShootBullet(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.entity.LivingEntity a1, float a2, int a3, int a4) { return false; }
    public boolean useBaseShootArrow() { return false; }
    public java.lang.Object m_5524_() { return null; }
    public void m_7373_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, java.util.List a2, net.minecraft.world.item.TooltipFlag a3) { }
    public net.minecraft.world.entity.projectile.AbstractArrow customBaseShootArrow(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.item.ItemStack a1) { return null; }
    public int m_6615_() { return 0; }
    public boolean m_6832_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.ItemStack a1) { return false; }
    public void m_5551_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, net.minecraft.world.entity.LivingEntity a2, int a3) { }
    public net.minecraft.world.entity.projectile.AbstractArrow customArrow(net.minecraft.world.entity.projectile.AbstractArrow a0) { return null; }
    public float m_40661_(int a0) { return 0.0F; }
    public int m_8105_(net.minecraft.world.item.ItemStack a0) { return 0; }
    public int m_6473_() { return 0; }
    public ItemToolBaseBow(java.lang.Object a0) { }
}
