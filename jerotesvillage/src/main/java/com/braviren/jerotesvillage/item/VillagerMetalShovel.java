/*
 * Defines a shovel item on ItemToolBaseShovel with an inline anonymous Tier whose getters return
 * fixed constants. The values -1 and -2.8 and default properties are also passed to the parent
 * constructor.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseShovel;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class VillagerMetalShovel extends ItemToolBaseShovel {
    public VillagerMetalShovel() {
        // The tier is a new anonymous instance for each constructed shovel. Its numbers match the
        // sword's tier except m_6631_, which is 4.5 here and 6.0 in the sword.
        super(new Tier() {
            public int m_6609_() {
                return 450;
            }

            public float m_6624_() {
                return 6.0F;
            }

            public float m_6631_() {
                return 4.5F;
            }

            public int m_6604_() {
                return 2;
            }

            public int m_6601_() {
                return 17;
            }

            public Ingredient m_6282_() {
                // A new single-item Ingredient holding the villager metal ingot is built on every
                // call.
                return Ingredient.m_43927_(new ItemStack[]{new ItemStack(BravirenVillageItems.VILLAGER_METAL_INGOT.get())});
            }
        }, -1F, -2.8F, new Item.Properties());
    }
}
