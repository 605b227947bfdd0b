/*
 * Builds an ItemToolBaseHoe from a constant anonymous tier and the arguments -1 and -2f, adding no
 * methods.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseHoe;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class SpirveSickle extends ItemToolBaseHoe
{
    public SpirveSickle()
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
                // 4.0f is the lowest m_6631_ among the tiers that use Items.f_42416_. The
                // remaining values match SpirveWeaponIron's.
                return 4.0f;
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
        }, -1, -2f, new Item.Properties());

    }
}
