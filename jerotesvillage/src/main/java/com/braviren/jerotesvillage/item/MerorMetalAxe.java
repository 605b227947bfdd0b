/*
 * Defines an axe from an inline Tier with values 2800, 12, 11, 4 and 24, repaired with the plain
 * Meror ingot. It then passes -1, -2.8f and RARE-rarity Properties to ItemToolBaseAxe. The hoe
 * shares 2800, 12, 4, 24 and the ingot; only 11 and -2.8f differ.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseAxe;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class MerorMetalAxe extends ItemToolBaseAxe {
    public MerorMetalAxe(){
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 2800;
            }
            @Override
            public float m_6624_() {
                return 12;
            }

            @Override
            public float m_6631_() {
                return 11;
            }

            @Override
            public int m_6604_() {
                return 4;
            }
            @Override
            public int m_6601_() {
                return 24;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(BravirenVillageItems.MEROR_METAL_INGOT.get()));
            }
        }, -1,  - 2.8f, new Item.Properties().m_41486_().m_41497_(Rarity.RARE));
    }

}
