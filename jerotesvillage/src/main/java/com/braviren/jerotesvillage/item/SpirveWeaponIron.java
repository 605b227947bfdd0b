/*
 * Builds a sword-based item with an inline Tier of 250, 6, 5, 2 and 14 and a single-item
 * ingredient, passing -1 and -3.0F to ItemToolBaseSword.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseSword;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class SpirveWeaponIron extends ItemToolBaseSword {
    public SpirveWeaponIron() {
        // The Tier and constructor arguments equal those of SpirvePincer, since -3F and -3.0F are
        // the same value; SpirvePincer layers its own block methods on top, while this class adds
        // no overrides to ItemToolBaseSword.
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
                // The m_6282_ ingredient is Items.f_42416_ alone.
                return Ingredient.m_43927_(
                        new ItemStack(Items.f_42416_));
            }
        }, -1, -3.0F, new Item.Properties());
    }
}
