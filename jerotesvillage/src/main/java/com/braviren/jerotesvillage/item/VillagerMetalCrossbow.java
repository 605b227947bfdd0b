/*
 * Crossbow built on the crossbow tool base with common rarity and 1250 durability, repairable with
 * villager metal ingots, and with its own enchantability, shot power and projectile range values.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseCrossBow;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

public class VillagerMetalCrossbow extends ItemToolBaseCrossBow {

    public VillagerMetalCrossbow() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON).m_41503_(1250));
    }

    public int m_6473_() {
        return 17;
    }
    @Override
    public boolean m_6832_(ItemStack itemStack, ItemStack material) {

        // The villager metal ingot is accepted first, and other materials fall back to the base
        // class's repair rule.
        return material.m_150930_(BravirenVillageItems.VILLAGER_METAL_INGOT.get()) || super.m_6832_(itemStack, material);
    }

    public float m_40945_(ItemStack itemStack) {
        // Power depends on the loaded projectile: 2.0 when a firework rocket is charged, and 3.5
        // for anything else, such as an arrow.
        return m_40871_(itemStack, Items.f_42688_) ? 2.0F : 3.5F;
    }

    @Override
    public int m_6615_() {
        return 12;
    }

}
