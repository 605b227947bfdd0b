/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.util;

public class EntityFactionFind {
    public EntityFactionFind() { }
    public static boolean isThisEntity(java.lang.Object a0, java.lang.String a1) { return false; }
    public static <R> R getTrueFaction(net.minecraft.world.entity.LivingEntity a0) { return null; }
    public static boolean isConstruct(net.minecraft.world.entity.LivingEntity a0) { return false; }
    public static boolean isMachine(java.lang.Object a0) { return false; }
    public static boolean isPiglin(net.minecraft.world.entity.LivingEntity a0) { return false; }
    public static boolean isRaider(net.minecraft.world.entity.LivingEntity a0) { return false; }
    public static boolean isHumanoid(net.minecraft.world.entity.LivingEntity a0) { return false; }
    public static boolean isFaction(net.minecraft.world.entity.PathfinderMob a0, net.minecraft.world.entity.LivingEntity a1) { return false; }
}
