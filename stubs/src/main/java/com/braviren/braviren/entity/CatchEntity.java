/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

public interface CatchEntity {
    static <R> R catchMobPickup(net.minecraft.world.entity.player.Player a0, net.minecraft.world.InteractionHand a1, net.minecraft.world.entity.animal.Animal a2) { return null; }
    static void loadDefaultDataFromCatchTag(net.minecraft.world.entity.PathfinderMob a0, net.minecraft.nbt.CompoundTag a1) { }
    static void saveDefaultDataToCatchTag(net.minecraft.world.entity.PathfinderMob a0, net.minecraft.world.item.ItemStack a1) { }
}
