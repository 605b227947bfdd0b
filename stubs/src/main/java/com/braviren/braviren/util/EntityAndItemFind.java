/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.util;

public class EntityAndItemFind {
    public EntityAndItemFind() { }
    public static float getItemAttackSpeedFromDPS(float a0, float a1, java.lang.Object a2) { return 0.0F; }
    public static float getItemAttackDamageFromDPS(float a0, float a1, java.lang.Object a2) { return 0.0F; }
    public static boolean isUnableDisarm(net.minecraft.world.entity.Entity a0) { return false; }
    public static boolean savingSpellThrow(net.minecraft.world.entity.LivingEntity a0) { return false; }
    public static boolean targetBlindnessTrue(net.minecraft.world.entity.LivingEntity a0) { return false; }
    public static boolean isMerorAttack(net.minecraft.world.damagesource.DamageSource a0) { return false; }
    public static boolean isAbackAwayImmune(java.lang.Object a0) { return false; }
    public static boolean MagicResistance(net.minecraft.world.damagesource.DamageSource a0) { return false; }
    public static boolean isNoSpecialKnockback(java.lang.Object a0) { return false; }
    public static boolean isMeleeDamage(net.minecraft.world.damagesource.DamageSource a0) { return false; }
    public static boolean isTrueInvisible(java.lang.Object a0) { return false; }
    public static class WeaponCategory { public WeaponCategory() { } 
    public static java.lang.Object HAMMER;
    
    public static java.lang.Object TWO_HANDED_SWORD;
    
    public static java.lang.Object DAGGER;
    
    public static java.lang.Object PIKE;
    
    public static java.lang.Object TWO_HANDED_AXE;
    }
    public static class MagicResistance { public MagicResistance() { } }
}
