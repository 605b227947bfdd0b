/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

/** A mob that wears armour from its own inventory. */
public interface ArmorEntity {
    /** Puts on what its inventory's armour slots hold. */
    default void updateContainerEquipment() { }
    default boolean hasChest() { return false; }
    default boolean hasInventoryChanged(net.minecraft.world.Container a0) { return false; }
    default boolean isArmor(net.minecraft.world.item.ItemStack a0) { return false; }
    default boolean canWearArmor() { return false; }
    default int getInventoryColumns() { return 0; }
    /** Whether a saddle may go on it: as its Saddleable check says (none for a mob that is not Saddleable). */
    default boolean isSaddleable() { return this instanceof net.minecraft.world.entity.Saddleable saddleable && saddleable.m_6741_(); }
    default net.minecraft.world.Container inventory() { return null; }
}
