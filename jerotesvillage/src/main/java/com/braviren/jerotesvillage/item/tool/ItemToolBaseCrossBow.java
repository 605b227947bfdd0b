package com.braviren.jerotesvillage.item.tool;

import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;

/**
 * A crossbow of this mod: it gives its own shooting power and charge duration (CrossbowItemMixin
 * puts them in place of the vanilla values). By default they are the plain crossbow's: a power
 * of 3.15 and 25 ticks of charging (less with quick charge).
 */
public class ItemToolBaseCrossBow extends CrossbowItem {
    public ItemToolBaseCrossBow(Properties properties) {
        super(properties);
    }

    /** The speed its bolts leave at. */
    public float m_40945_(ItemStack itemStack) {
        return 3.15F;
    }

    /** How many ticks it takes to load. */
    public int getChargeDurations(ItemStack itemStack) {
        int quickCharge = net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(net.minecraft.world.item.enchantment.Enchantments.f_44960_, itemStack);
        // Each quick charge level takes 5 ticks off, e.g. level 2 gives 25 - 10 = 15. From level 5
        // up it stays at 0, never negative.
        return quickCharge <= 0 ? 25 : Math.max(0, 25 - 5 * quickCharge);
    }
}
