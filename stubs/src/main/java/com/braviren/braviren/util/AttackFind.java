/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.util;

public class AttackFind {
    public AttackFind() { }
    public static float reachAttackReach(net.minecraft.world.entity.LivingEntity a0, java.lang.Object a1, int a2, int a3, int a4, float a5) { return 0.0F; }
    public static boolean MeleeDamageFromMainHandNotOffHand(net.minecraft.world.entity.LivingEntity a0) { return false; }
    public static boolean isMeleeDamage(net.minecraft.world.damagesource.DamageSource a0) { return false; }
    public static boolean canRideAbout(net.minecraft.world.entity.PathfinderMob a0, java.lang.Object a1, net.minecraft.world.entity.LivingEntity a2, net.minecraft.world.entity.LivingEntity a3) { return false; }
    public static boolean attackAfterCustomDamageNoEnchantAbout(net.minecraft.world.entity.Mob a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.damagesource.DamageSource a2, float a3, float a4, boolean a5, float a6) { return false; }
    public static net.minecraft.world.damagesource.DamageSource findDamageType(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) { return null; }
    public static net.minecraft.world.damagesource.DamageSource findDamageType(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { return null; }
    public static boolean isLightningDamage(net.minecraft.world.damagesource.DamageSource a0) { return false; }
    public static boolean isColdDamage(net.minecraft.world.damagesource.DamageSource a0) { return false; }
    public static boolean isFireDamage(net.minecraft.world.damagesource.DamageSource a0) { return false; }
    public static boolean isRadiantDamage(net.minecraft.world.damagesource.DamageSource a0) { return false; }
    public static boolean isNecroticDamage(net.minecraft.world.damagesource.DamageSource a0) { return false; }
    public static boolean isPsychicDamage(net.minecraft.world.damagesource.DamageSource a0) { return false; }
    public static boolean isWaterDamage(net.minecraft.world.damagesource.DamageSource a0) { return false; }
    public static boolean attackAfterCustomDamage(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.damagesource.DamageSource a2, float a3, float a4, boolean a5, float a6) { return false; }
    public static boolean FindCanNotAttack(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.entity.Entity a2) { return false; }
    public static boolean wantsToAttack(net.minecraft.world.entity.animal.horse.Horse a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.entity.LivingEntity a2) { return false; }
    public static boolean attackAfter(java.lang.Object a0, net.minecraft.world.entity.Entity a1, float a2, float a3, boolean a4, float a5) { return false; }
    public static void attackBegin(java.lang.Object a0, net.minecraft.world.entity.Entity a1) { }
    public static boolean FindCanNotAttack(java.lang.Object a0, net.minecraft.world.entity.Entity a1) { return false; }
    public static class MeleeDamageFromMainHandNotOffHand { public MeleeDamageFromMainHandNotOffHand() { } }
    public static class FindCanNotAttack { public FindCanNotAttack() { } }
}
