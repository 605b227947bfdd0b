/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item;

/** An item thrown like a spear; one with a special throwing pose says so. */
public interface BravirenItemThrownSpearUse {
    /** The spear the holder throws, made from the stack. */
    net.minecraft.world.entity.projectile.AbstractArrow BravirenThrownSpear(net.minecraft.world.entity.LivingEntity thrower, net.minecraft.world.item.ItemStack stack);
    default boolean BravirenUseSpecialThrownSpearAnim() { return false; }
}
