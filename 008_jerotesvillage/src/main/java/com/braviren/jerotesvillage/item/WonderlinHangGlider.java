/*
 * Glider item built on the umbrella tool base, with one per stack, uncommon rarity and 360
 * durability, plus its own repair material and four speed values for the base class to read.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseUmbrella;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class WonderlinHangGlider extends ItemToolBaseUmbrella {
    public WonderlinHangGlider() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON).m_41503_(360));
    }

    @Override
    public boolean m_6832_(ItemStack itemStack, ItemStack material) {

        // A Wonderland sapling repairs it, and any other material falls back to the base class's
        // repair rule.
        return material.m_150930_(BravirenVillageItems.WONDERLAND_SAPLING.get()) || super.m_6832_(itemStack, material);
    }

    @Override
    public float getVerticalSpeed() {
        return 0.3F;
    }

    @Override
    public float getHorizontalSpeed() {
        return 2F;
    }

    @Override
    public float getVerticalSpeedLiquid() {
        // In liquid the vertical speed halves from 0.3 to 0.15, and the horizontal speed drops
        // from 2 to 1.25.
        return 0.15F;
    }

    @Override
    public float getHorizontalSpeedLiquid() {
        return 1.25F;
    }

}
