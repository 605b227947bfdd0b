/*
 * Insect-net tool built on ItemToolBaseInsectNet with 2.0F and 1.0F, repaired with
 * HIGH_STRENGTH_STRING or whatever the parent accepts.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseInsectNet;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class VirtualCaveInsectNet extends ItemToolBaseInsectNet {

    public VirtualCaveInsectNet() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON).m_41503_(256), 2.0F, 1.0F);
    }

    @Override
    public boolean m_6832_(ItemStack pToolMaterial, ItemStack pRepairMaterial) {
        // The string check runs first; only a non-matching material reaches super.m_6832_.
        return pRepairMaterial.m_150930_(BravirenVillageItems.HIGH_STRENGTH_STRING.get()) || super.m_6832_(pToolMaterial, pRepairMaterial);
    }

    @Override
    public int m_6473_() {
        return 15;
    }


}
