/*
 * Builds an axe-based item whose inline Tier holds the constants 250, 6, 5, 2 and 14 and a
 * single-item ingredient, passing -1F and -2.8F to ItemToolBaseAxe.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseAxe;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class SpirveSaw extends ItemToolBaseAxe {
    public SpirveSaw() {
        // Each construction creates a new anonymous Tier; its values match the ones in
        // SpirveWeaponIron and SpirvePincer, but each class keeps its own copy, so editing one
        // leaves the others unchanged.
        super(new Tier()
        {
            @Override
            public int m_6609_()
            {
                return 250;
            }

            @Override
            public float m_6624_()
            {
                return 6;
            }

            @Override
            public float m_6631_()
            {
                return 5;
            }

            @Override
            public int m_6604_()
            {
                return 2;
            }

            @Override
            public int m_6601_()
            {
                return 14;
            }

            @Override
            public Ingredient m_6282_()
            {
                // The m_6282_ ingredient is the single item Items.f_42416_.
                return Ingredient.m_43927_(
                        new ItemStack(Items.f_42416_));
            }
        }, -1F, -2.8F, new Item.Properties());
    }
}
