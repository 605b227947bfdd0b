/*
 * Builds an ItemToolBaseAxe from a constant anonymous tier and the arguments -1 and -2.8f, with no
 * behaviour of its own.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseAxe;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class SpirveSaw extends ItemToolBaseAxe
{

    public SpirveSaw()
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
                // With 5.0f this tier is identical to SpirveWeaponIron's and the pincer's. It
                // differs from SpirveWeaponIronAxe, which uses the same axe base, in m_6631_ (9.0f
                // there) and in the final constructor argument (-3.1f there).
                return 5.0f;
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
