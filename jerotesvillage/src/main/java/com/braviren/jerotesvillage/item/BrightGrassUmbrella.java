/*
 * Umbrella built with COMMON rarity and 120 passed to m_41503_. It can be repaired with
 * BRIGHT_GRASS besides anything the superclass accepts. It reports 0.3 for both speeds in air and
 * 0.15, half that, for both in liquid.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.braviren.item.tool.ItemToolBaseUmbrella;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class BrightGrassUmbrella extends ItemToolBaseUmbrella {
    public BrightGrassUmbrella() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON).m_41503_(120));
    }

    @Override
    public boolean m_6832_(ItemStack pToRepair, ItemStack pRepair) {
        // BRIGHT_GRASS is tested first; other repair items fall back to the superclass rule.
        return pRepair.m_150930_(BravirenVillageItems.BRIGHT_GRASS.get())
                || super.m_6832_(pToRepair, pRepair);
    }

    @Override
    public float getVerticalSpeed() {
        return 0.3F;
    }


    @Override
    public float getHorizontalSpeed() {
        return 0.3F;
    }

    @Override
    public float getVerticalSpeedLiquid() {
        return 0.15F;
    }

    @Override
    public float getHorizontalSpeedLiquid() {
        return 0.15F;
    }
}
