/*
 * Defines a crossbow item with fixed item properties and constant overrides. It adds the meror
 * metal ingot as a valid repair stack, and returns a second float value from m_40945_ when
 * m_40871_ matches Items.f_42688_.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseCrossBow;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

public class MerorMetalCrossbow extends ItemToolBaseCrossBow {
    public MerorMetalCrossbow() {
        super(new Item.Properties().m_41487_(1).m_41503_(2800).m_41486_().m_41497_(Rarity.RARE));
    }

    public int m_6473_() {
        return 24;
    }

    @Override
    public boolean m_6832_(ItemStack itemStack, ItemStack repairStack) {
        // The ingot is checked first; any repair stack the base class accepts still works.
        return repairStack.m_150930_(BravirenVillageItems.MEROR_METAL_INGOT.get()) || super.m_6832_(itemStack, repairStack);
    }

    @Override
    public float m_40945_(ItemStack itemStack) {
        // This returns 2.5F when m_40871_ finds Items.f_42688_ for the stack, and 4.5F otherwise.
        return m_40871_(itemStack, Items.f_42688_) ? 2.5F : 4.5F;
    }

    public int m_6615_() {
        return 17;
    }
}
