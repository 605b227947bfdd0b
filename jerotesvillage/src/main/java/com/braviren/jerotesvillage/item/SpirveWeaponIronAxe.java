/*
 * Builds an ItemToolBaseAxe from a constant anonymous tier and the arguments -1 and -3.1f,
 * overriding nothing else.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseAxe;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class SpirveWeaponIronAxe extends ItemToolBaseAxe
{

    public SpirveWeaponIronAxe()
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
                // 9.0f is the highest m_6631_ in this document, and -3.1f is the most negative
                // final constructor argument. Both set this item apart from SpirveSaw, which uses
                // the same base with 5.0f and -2.8f.
                return 9.0f;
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
        }, -1, -3.1f, new Item.Properties());

    }
}
