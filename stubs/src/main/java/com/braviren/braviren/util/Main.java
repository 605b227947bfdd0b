/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.util;

public class Main {
    public Main() { }
    public static boolean mobSizeGiant(net.minecraft.world.entity.Mob a0) { return false; }
    public static void igniteBlock(java.lang.Object a0, net.minecraft.core.BlockPos a1, java.lang.Object a2) { }
    public static void placeFire(java.lang.Object a0, net.minecraft.core.BlockPos a1, java.lang.Object a2) { }
    public static void freezeBlock(java.lang.Object a0, net.minecraft.core.BlockPos a1, java.lang.Object a2) { }
    public static void extinguishFire(java.lang.Object a0, net.minecraft.core.BlockPos a1, java.lang.Object a2) { }
    public static boolean hasLineOfSightEntity(net.minecraft.world.entity.LivingEntity a0, java.lang.Object a1) { return false; }
    public static void spawnUnevenBlockByPos(net.minecraft.server.level.ServerLevel a0, net.minecraft.core.BlockPos a1, float a2) { }
    public static void spawnMinecraftFallingBlockByPos(net.minecraft.server.level.ServerLevel a0, net.minecraft.core.BlockPos a1) { }
    public static boolean hasLineOfSightPos(java.lang.Object a0, net.minecraft.world.entity.Mob a1) { return false; }
    public static float rollDice(double a0, int a1, java.lang.Object a2) { return 0.0F; }
    public static net.minecraft.core.BlockPos findSpawnPositionNearFillOnBlock(net.minecraft.world.entity.LivingEntity a0, int a1) { return null; }
    public static boolean canSeeAngle(net.minecraft.world.entity.Mob a0, java.lang.Object a1, double a2) { return false; }
    public static void destroyRides(net.minecraft.world.entity.PathfinderMob a0) { }
    public static void openMobInventoryGui(net.minecraft.server.level.ServerPlayer a0, java.lang.Object a1, boolean a2, boolean a3, boolean a4, boolean a5, boolean a6, boolean a7, boolean a8, boolean a9) { }
    public static <R> R getBravirenPersistentData(net.minecraft.world.entity.Entity a0) { return null; }
    public static void spawnFallingBlockByPos(net.minecraft.server.level.ServerLevel a0, net.minecraft.core.BlockPos a1) { }
    public static int mobHeight(net.minecraft.world.entity.LivingEntity a0) { return 0; }
    public static double mobWidth(net.minecraft.world.entity.Entity a0) { return 0.0D; }
    public static void updatePart(java.lang.Object a0, java.lang.Object a1) { }
    public static boolean BlockDestroy(java.lang.Object a0, float a1) { return false; }
    public static void sweepAttack(java.lang.Object a0) { }
    public static boolean canSee(net.minecraft.world.entity.LivingEntity a0, java.lang.Object a1) { return false; }
    public static boolean mobSizeLarge(net.minecraft.world.entity.Entity a0) { return false; }
    public static void openSuchInventoryGui(net.minecraft.server.level.ServerPlayer a0, java.lang.Object a1) { }
    public static int randomReach(java.lang.Object a0, int a1, java.lang.Object a2) { return 0; }
    public static <R> R getTargetedEntity(net.minecraft.world.entity.player.Player a0, double a1) { return null; }
    public static boolean isInFluid(net.minecraft.world.entity.LivingEntity a0) { return false; }
    public static boolean mobSizeMedium(net.minecraft.world.entity.Entity a0) { return false; }
    public static boolean mobSizeSmall(net.minecraft.world.entity.Entity a0) { return false; }
    public static net.minecraft.core.BlockPos findSpawnPositionNearFillOnBlock(net.minecraft.world.level.Level a0, java.lang.Object a1, int a2) { return null; }
    public static class BlockDestroy { public BlockDestroy() { } }
}
