/*
 * A war axe passed to ItemToolBaseAxe with -1.0 and -2.8, default properties, and an anonymous
 * Tier returning 300, 6.0, 8.5, 2 and 14, plus an Ingredient matching Items.f_42416_.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.tool.ItemToolBaseAxe;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class AncientSecondRounderWarAxe extends ItemToolBaseAxe {
    public AncientSecondRounderWarAxe() {
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 300;
            }

            @Override
            public float m_6624_() {
                return 6.0f;
            }

            @Override
            public float m_6631_() {
                // 8.5 is between the sword's 6.5 and the mace's 11.5.
                return 8.5f;
            }

            @Override
            public int m_6604_() {
                return 2;
            }

            @Override
            public int m_6601_() {
                // 14, like the battle axe, where the other weapons in this set return 15.
                return 14;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(Items.f_42416_));
            }
        }, -1.0f, -2.8f, new Item.Properties());
    }
}
