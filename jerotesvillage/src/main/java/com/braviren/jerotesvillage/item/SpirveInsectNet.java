package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseInsectNet;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

/**
 * Insect net with a stack size of 1 and 59 durability. The 2.0 and 1 go to the base net class.
 */
public class SpirveInsectNet extends ItemToolBaseInsectNet {
    public SpirveInsectNet() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON).m_41503_(59), 2.0f, 1f);
    }

    /**
     * Return whether this item is repairable in an anvil.
     */
    public boolean m_6832_(ItemStack itemStack, ItemStack repairStack) {
        // Anvil repair accepts this one item, plus whatever the parent accepts.
        return repairStack.m_150930_(Items.f_42401_) || super.m_6832_(itemStack, repairStack);
    }

    /**
     * Return the enchantability factor of the item, most of the time is based on material.
     */
    public int m_6473_() {
        // Fixed enchantability, since this item has no tier to supply it.
        return 15;
    }
}
