/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

public interface CatchEntity {
    /** Writes what the caught mob keeps into the catching item. */
    default void saveToCatchTag(net.minecraft.world.item.ItemStack a0) { }
    /** Reads back what the caught mob kept, when it is released. */
    default void loadFromCatchTag(net.minecraft.nbt.CompoundTag a0) { }
    static java.util.Optional<net.minecraft.world.InteractionResult> catchMobPickup(net.minecraft.world.entity.player.Player a0, net.minecraft.world.InteractionHand a1, net.minecraft.world.entity.animal.Animal a2) { return java.util.Optional.empty(); }
    static void loadDefaultDataFromCatchTag(net.minecraft.world.entity.PathfinderMob a0, net.minecraft.nbt.CompoundTag a1) { }
    static void saveDefaultDataToCatchTag(net.minecraft.world.entity.PathfinderMob a0, net.minecraft.world.item.ItemStack a1) { }
}
