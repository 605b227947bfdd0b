/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

public interface HornableEntity {
    /** Whether it has its horns now. */
    default boolean isHorn() { return false; }
    default boolean isShearable(net.minecraft.world.item.ItemStack a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2) { return false; }
    default boolean isArmor(net.minecraft.world.item.ItemStack a0) { return false; }
}
