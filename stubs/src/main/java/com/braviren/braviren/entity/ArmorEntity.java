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
    /** Whether it has armour on (in its chest slot). */
    default boolean isWearingArmor() { return this instanceof net.minecraft.world.entity.LivingEntity living && !living.m_6844_(net.minecraft.world.entity.EquipmentSlot.CHEST).m_41619_(); }
    /** Whether it wears the war beasts' armour, or the giant beasts'. */
    default boolean isWarBeastArmor() { return false; }
    default boolean isGiantBeastArmor() { return false; }
    default int getInventoryColumns() { return 0; }
    /** Whether a saddle may go on it: as its Saddleable check says (none for a mob that is not Saddleable). */
    default boolean isSaddleable() { return this instanceof net.minecraft.world.entity.Saddleable saddleable && saddleable.m_6741_(); }
    default net.minecraft.world.Container inventory() { return null; }
}
