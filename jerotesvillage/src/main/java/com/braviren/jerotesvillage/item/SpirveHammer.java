/*
 * Builds an ItemToolBaseHammer from a constant anonymous tier and the arguments -1 and -2.8f,
 * adding nothing beyond the constructor.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseHammer;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class SpirveHammer extends ItemToolBaseHammer
{
    public SpirveHammer()
    {
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 250;
            }

            @Override
            public float m_6624_() {
                return 6.0f;
            }

            @Override
            public float m_6631_() {
                // 7.0f is the second largest m_6631_ in this document, below only the iron axe's
                // 9.0f. The other tier values match SpirveWeaponIron's.
                return 7.0f;
            }

            @Override
            public int m_6604_() {
                return 2;
            }

            @Override
            public int m_6601_() {
                return 14;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(Items.f_42416_));
            }
        }, -1, -2.8f, new Item.Properties());


    }
}
