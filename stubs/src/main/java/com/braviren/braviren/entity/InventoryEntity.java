/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

public interface InventoryEntity {
    static boolean canReplaceCurrentItem(net.minecraft.world.item.ItemStack a0, net.minecraft.world.item.ItemStack a1, boolean a2, boolean a3, boolean a4, boolean a5, boolean a6, boolean a7, boolean a8, boolean a9, boolean a10, boolean a11) { return false; }
    static boolean isCrossbow(net.minecraft.world.item.ItemStack a0) { return false; }
    static boolean isThrow(net.minecraft.world.item.ItemStack a0) { return false; }
    static boolean isBow(net.minecraft.world.item.ItemStack a0) { return false; }
    static boolean isRangeSpear(net.minecraft.world.item.ItemStack a0) { return false; }
    static boolean canReplaceCurrentItem(net.minecraft.world.entity.PathfinderMob a0, net.minecraft.world.item.ItemStack a1, net.minecraft.world.item.ItemStack a2) { return false; }
    static boolean isSpear(java.lang.Object a0, java.lang.Object a1) { return false; }
    static boolean isRangeJavelin(net.minecraft.world.item.ItemStack a0) { return false; }
    static boolean isMeleeWeapon(java.lang.Object a0) { return false; }
}
