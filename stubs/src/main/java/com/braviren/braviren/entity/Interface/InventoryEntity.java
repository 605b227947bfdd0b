/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Interface;

import net.minecraft.world.item.ItemStack;

/** The inventory-carrying mob under the library's other package name: the same kinds as entity.InventoryEntity. */
public interface InventoryEntity extends com.braviren.braviren.entity.InventoryEntity {
    static boolean isBow(ItemStack stack) { return com.braviren.braviren.entity.InventoryEntity.isBow(stack); }
    static boolean isCrossbow(ItemStack stack) { return com.braviren.braviren.entity.InventoryEntity.isCrossbow(stack); }
    static boolean isThrow(ItemStack stack) { return com.braviren.braviren.entity.InventoryEntity.isThrow(stack); }
    static boolean isRangeJavelin(ItemStack stack) { return com.braviren.braviren.entity.InventoryEntity.isRangeJavelin(stack); }
    static boolean isMeleeWeapon(Object stack) { return com.braviren.braviren.entity.InventoryEntity.isMeleeWeapon(stack); }
    static boolean canReplaceCurrentItem(Object mob, ItemStack newStack, ItemStack current) { return com.braviren.braviren.entity.InventoryEntity.canReplaceCurrentItem(mob, newStack, current); }
}
