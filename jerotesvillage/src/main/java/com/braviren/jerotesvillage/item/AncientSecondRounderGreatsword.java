/*
 * A greatsword passed to ItemToolBaseTwoHandedSword with -1 and -3.2, default properties, and an
 * anonymous Tier returning 300, 6.0, 13.0, 2 and 15, plus an Ingredient matching Items.f_42416_.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseTwoHandedSword;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class AncientSecondRounderGreatsword extends ItemToolBaseTwoHandedSword {
    public AncientSecondRounderGreatsword() {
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
                // 13.0 sits between the mace's 11.5 and the battle axe's 14.5 in this set.
                return 13.0f;
            }

            @Override
            public int m_6604_() {
                return 2;
            }

            @Override
            public int m_6601_() {
                return 15;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(Items.f_42416_));
            }
        }, -1, -3.2f, new Item.Properties());
    }
}
