/*
 * Creates an ItemToolBaseDagger from a constant anonymous tier and the arguments -1 and
 * -1.9000001f. Its base class is imported from com.braviren.braviren.item.tool, a different
 * package from the other tool bases in this document.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.tool.ItemToolBaseDagger;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class SpirveKitchenKnife extends ItemToolBaseDagger
{
    public SpirveKitchenKnife()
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
                // 4.5f matches the shovel's m_6631_. All the other tier values are the same as in
                // SpirveWeaponIron.
                return 4.5f;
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
        }, -1, -1.9000001f, new Item.Properties());

    }
}
