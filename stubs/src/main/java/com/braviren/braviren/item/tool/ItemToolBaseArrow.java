/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

public class ItemToolBaseArrow {
    public ItemToolBaseArrow() { }
    public float getBaseDamage() { return 0.0F; }
    public java.lang.Object m_5524_() { return null; }
    public void m_7373_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, java.util.List a2, net.minecraft.world.item.TooltipFlag a3) { }
    public net.minecraft.world.entity.projectile.AbstractArrow m_6394_(net.minecraft.world.level.Level a0, net.minecraft.world.item.ItemStack a1, net.minecraft.world.entity.LivingEntity a2) { return null; }
    public ItemToolBaseArrow(java.lang.Object a0) { }
}
