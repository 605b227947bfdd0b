/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

public interface ArmorEntity {
    default boolean hasChest() { return false; }
    default boolean hasInventoryChanged(net.minecraft.world.Container a0) { return false; }
    default boolean isArmor(net.minecraft.world.item.ItemStack a0) { return false; }
    default boolean canWearArmor() { return false; }
}
