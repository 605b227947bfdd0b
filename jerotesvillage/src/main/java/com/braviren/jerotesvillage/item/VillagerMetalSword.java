/*
 * Defines a sword item on ItemToolBaseSword from an inline anonymous Tier of fixed constants, plus
 * -1, -2.2 and default properties. It mirrors the shovel's tier apart from m_6631_.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseSword;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class VillagerMetalSword extends ItemToolBaseSword {

    public VillagerMetalSword() {
        // Each sword gets its own Tier instance, so two swords do not share one tier object.
        super(new Tier() {
            public int m_6609_() {
                return 450;
            }

            public float m_6624_() {
                return 6.0F;
            }

            public float m_6631_() {
                return 6.0F;
            }

            public int m_6604_() {
                return 2;
            }

            public int m_6601_() {
                return 17;
            }

            public Ingredient m_6282_() {
                // Repair material is only the villager metal ingot, wrapped in a fresh Ingredient
                // on each call.
                return Ingredient.m_43927_(new ItemStack[]{new ItemStack(BravirenVillageItems.VILLAGER_METAL_INGOT.get())});
            }
        }, -1, -2.2F, new Item.Properties());
    }

}
