/*
 * Configures an umbrella item, built with m_41487_(1), common rarity and the value 120 passed to
 * m_41503_. It adds BRIGHT_GRASS as a repair item and supplies four speed values. In liquid, both
 * speeds are half the other two.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.tool.ItemToolBaseUmbrella;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class BrightGrassUmbrella extends ItemToolBaseUmbrella {
    public BrightGrassUmbrella() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON).m_41503_(120));
    }

    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repairStack) {
        // BRIGHT_GRASS is checked first; any other item falls through to the superclass check, so
        // the repair items the base class allows still work.
        return repairStack.m_150930_(BravirenVillageItems.BRIGHT_GRASS.get()) || super.m_6832_(stack, repairStack);
    }

    public float getVerticalSpeed() {
        return 0.3F;
    }

    public float getHorizontalSpeed() {
        return 0.3F;
    }

    /**
     * At 0.15F, both liquid speeds are half of the 0.3F values above.
     */
    public float getVerticalSpeedLiquid() {
        return 0.15F;
    }

    public float getHorizontalSpeedLiquid() {
        return 0.15F;
    }
}
