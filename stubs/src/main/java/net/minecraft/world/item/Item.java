/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class Item implements net.minecraft.world.level.ItemLike {
    public Item() { }
    public boolean m_41113_(java.lang.Object a0) { return false; }
    public boolean m_6813_(java.lang.Object a0, net.minecraft.world.level.Level a1, net.minecraft.world.level.block.state.BlockState a2, net.minecraft.core.BlockPos a3, net.minecraft.world.entity.LivingEntity a4) { return false; }
    public boolean m_6777_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2, net.minecraft.world.entity.player.Player a3) { return false; }
    public void m_142023_(net.minecraft.world.entity.item.ItemEntity a0) { }
    public java.util.Optional m_142422_(java.lang.Object a0) { return null; }
    public int m_142159_(java.lang.Object a0) { return 0; }
    public int m_142158_(java.lang.Object a0) { return 0; }
    public boolean m_142522_(java.lang.Object a0) { return false; }
    public boolean m_142305_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, net.minecraft.world.entity.player.Player a4, java.lang.Object a5) { return false; }
    public boolean m_142207_(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, net.minecraft.world.entity.player.Player a3) { return false; }
    public int m_41121_(java.lang.Object a0) { return 0; }
    public int m_6473_() { return 0; }
    public void getCraftingRemainingItem(java.lang.Object a0) { }
    public boolean hasCraftingRemainingItem(java.lang.Object a0) { return false; }
    public boolean m_6832_(java.lang.Object a0, java.lang.Object a1) { return false; }
    public void m_5922_(java.lang.Object a0, net.minecraft.world.level.Level a1, net.minecraft.world.entity.LivingEntity a2) { }
    public void m_6061_() { }
    public void m_6023_() { }
    public double getKnockbackResistance() { return 0.0D; }
    public double getToughness() { return 0.0D; }
    public int getProtection() { return 0; }
    public void m_5929_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.LivingEntity a1, java.lang.Object a2, int a3) { }
    public void m_6883_(java.lang.Object a0, net.minecraft.world.level.Level a1, net.minecraft.world.entity.Entity a2, int a3, boolean a4) { }
    public net.minecraft.world.entity.projectile.Projectile useBravirenThrowShoot(net.minecraft.world.entity.LivingEntity a0, java.lang.Object a1) { return null; }
    public boolean isBravirenThrow() { return false; }
    public java.lang.Object m_5524_() { return null; }
    public void m_40402_() { }
    public boolean m_5812_(java.lang.Object a0) { return false; }
    public boolean m_7579_(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.entity.LivingEntity a2) { return false; }
    public net.minecraft.world.InteractionResult m_6225_(java.lang.Object a0) { return null; }
    public void m_7373_(java.lang.Object a0, net.minecraft.world.level.Level a1, java.util.List a2, java.lang.Object a3) { }
    public boolean onEntitySwing(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1) { return false; }
    public int m_8105_(java.lang.Object a0) { return 0; }
    public void m_6164_(java.lang.Object a0) { }
    public void m_5551_(java.lang.Object a0, net.minecraft.world.level.Level a1, net.minecraft.world.entity.LivingEntity a2, int a3) { }
    public net.minecraft.world.InteractionResultHolder m_7203_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.player.Player a1, java.lang.Object a2) { return null; }
    public com.google.common.collect.Multimap m_7167_(java.lang.Object a0) { return null; }
    public java.lang.Object f_41375_;
    public java.lang.Object f_41374_;
    public Item(java.lang.Object a0) { }
    public <R> R m_41473_() { return null; }
    public boolean m_41472_() { return false; }
    public java.lang.Object m_41466_() { return null; }
    public static class Properties { public Properties() { } 
    public java.lang.Object m_41503_(int a0) { return null; }
    
    public <R> R m_41486_() { return null; }
    
    public net.minecraft.world.item.Item.Properties m_41487_(int a0) { return null; }
    
    public java.lang.Object m_41497_(java.lang.Object a0) { return null; }
    }
    public boolean m_142095_() { return false; }
    public boolean m_41475_() { return false; }
    public java.lang.Object m_5456_() { return null; }
    public net.minecraft.world.item.ItemStack m_7968_() { return null; }
}
