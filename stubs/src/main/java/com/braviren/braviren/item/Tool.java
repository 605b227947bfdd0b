/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item;

public class Tool {
    public Tool() { }
    public static class ItemToolBaseSword { public ItemToolBaseSword() { } 
    public java.lang.Object m_5524_() { return null; }
    
    public void m_7373_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, java.util.List a2, net.minecraft.world.item.TooltipFlag a3) { }
    
    public net.minecraft.world.InteractionResultHolder m_7203_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.player.Player a1, net.minecraft.world.InteractionHand a2) { return null; }
    
    public ItemToolBaseSword(java.lang.Object a0, int a1, float a2, java.lang.Object a3) { }
    }
    public static class ItemToolBaseHammer { public ItemToolBaseHammer() { } 
    public ItemToolBaseHammer(java.lang.Object a0, float a1, java.lang.Object a2, java.lang.Object a3) { }
    }
    public static class ItemToolBaseJavelin { public ItemToolBaseJavelin() { } 
    public java.lang.Object m_5524_() { return null; }
    
    public void m_7373_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, java.util.List a2, net.minecraft.world.item.TooltipFlag a3) { }
    
    public int m_6473_() { return 0; }
    
    public boolean m_6832_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.ItemStack a1) { return false; }
    
    public void BravirenThrownJavelin(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.item.ItemStack a1) { }
    
    public ItemToolBaseJavelin(java.lang.Object a0, float a1, float a2) { }
    }
    public static class ItemToolBaseDagger { public ItemToolBaseDagger() { } 
    public ItemToolBaseDagger(java.lang.Object a0, float a1, java.lang.Object a2, java.lang.Object a3) { }
    }
    public static class ItemToolBaseParryShield { public ItemToolBaseParryShield() { } 
    public int m_6473_() { return 0; }
    
    public java.lang.Object m_5524_() { return null; }
    
    public void m_7373_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, java.util.List a2, net.minecraft.world.item.TooltipFlag a3) { }
    
    public net.minecraft.world.InteractionResultHolder m_7203_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.player.Player a1, net.minecraft.world.InteractionHand a2) { return null; }
    
    public void m_5551_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, net.minecraft.world.entity.LivingEntity a2, int a3) { }
    
    public int m_8105_(net.minecraft.world.item.ItemStack a0) { return 0; }
    
    public void m_5929_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.item.ItemStack a2, int a3) { }
    
    public ItemToolBaseParryShield(java.lang.Object a0, float a1, float a2, int a3, java.lang.Object a4, int a5, int a6, float a7, float a8, float a9) { }
    }
    public static class ItemToolBaseTwoHandedSword { public ItemToolBaseTwoHandedSword() { } 
    public int swingTimes() { return 0; }
    
    public java.lang.Object m_5524_() { return null; }
    
    public void m_7373_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, java.util.List a2, net.minecraft.world.item.TooltipFlag a3) { }
    
    public int getBlockReduction() { return 0; }
    
    public boolean m_6777_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2, net.minecraft.world.entity.player.Player a3) { return false; }
    
    public void bravirenSpecialAttack(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.entity.EquipmentSlot a1) { }
    
    public int m_8105_(net.minecraft.world.item.ItemStack a0) { return 0; }
    
    public void m_5929_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.item.ItemStack a2, int a3) { }
    
    public void m_5551_(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, net.minecraft.world.entity.LivingEntity a2, int a3) { }
    
    public net.minecraft.world.InteractionResultHolder m_7203_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.player.Player a1, net.minecraft.world.InteractionHand a2) { return null; }
    
    public void bravirenSpecialAttackClient(net.minecraft.world.entity.LivingEntity a0) { }
    
    public ItemToolBaseTwoHandedSword(java.lang.Object a0, int a1, float a2, java.lang.Object a3) { }
    }
    public static class ItemToolBaseSpear { public ItemToolBaseSpear() { } 
    public ItemToolBaseSpear(java.lang.Object a0, java.lang.Object a1, float a2, float a3, float a4, float a5, float a6, float a7, float a8, float a9, float a10, float a11, float a12) { }
    }
    public static class ItemToolBasePincer { public ItemToolBasePincer() { } 
    public ItemToolBasePincer(java.lang.Object a0, float a1, float a2) { }
    }
    public static class ItemToolBasePike { public ItemToolBasePike() { } 
    public ItemToolBasePike(java.lang.Object a0, java.lang.Object a1, float a2, java.lang.Object a3, java.lang.Object a4, float a5, float a6, float a7, float a8, java.lang.Object a9, java.lang.Object a10, java.lang.Object a11, float a12, float a13, float a14, float a15, float a16, float a17) { }
    }
    public static class ItemToolBaseTwoHandedAxe { public ItemToolBaseTwoHandedAxe() { } 
    public ItemToolBaseTwoHandedAxe(java.lang.Object a0, float a1, java.lang.Object a2, net.minecraft.world.item.Item.Properties a3) { }
    }
    public static class ItemToolBaseSpearBase { public ItemToolBaseSpearBase() { } 
    public static <R> R getKnownMovement(net.minecraft.world.entity.PathfinderMob a0) { return null; }
    }
}
