/*
 * Defines an umbrella-based item with fixed speed values and two ways it can be repaired.
 * WONDERLAND_SAPLING is accepted directly, and every other material goes to the superclass check.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.tool.ItemToolBaseUmbrella;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class WonderlinHangGlider  extends ItemToolBaseUmbrella {

    public WonderlinHangGlider() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON).m_41503_(360));
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        // The sapling is checked first; any other stack is accepted only if the superclass accepts
        // it.
        return repair.m_150930_(BravirenVillageItems.WONDERLAND_SAPLING.get()) || super.m_6832_(toRepair, repair);
    }

    public float getVerticalSpeed() {
        return 0.30F;
    }

    public float getHorizontalSpeed() {
        return 2.0F;
    }

    /**
     * The liquid variants are slower than the normal ones: 0.15 against 0.30 vertically, and 1.25
     * against 2.0 horizontally.
     */
    public float getVerticalSpeedLiquid() {
        return 0.15F;
    }

    public float getHorizontalSpeedLiquid() {
        return 1.25F;
    }
}
