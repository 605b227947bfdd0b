/*
 * Defines a warspear that, unlike the pike and battleaxe, passes hand-set numbers instead of
 * values derived from a DPS target.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.Tool.ItemToolBaseSpear;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class AncientSecondRounderWarspear extends ItemToolBaseSpear {
    public AncientSecondRounderWarspear()
    {
        super(new Tier() {
            public int m_6609_() {
                return 300;
            }
            public float m_6624_() {
                return 6.0F;
            }

            public float m_6631_() {
                // Fixed at 3.5F, where the sibling weapons compute this from the DPS helper, so a
                // new target damage means editing this literal.
                return 3.5F;
            }

            public int m_6604_() {
                return 2;
            }

            public int m_6601_() {
                return 15;
            }

            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(Items.f_42416_));
            }
        }, new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON),
                -1F,  -2.9473684F, 0.95F, 1.0F, 0.6F,
                4.5F, 10.0F, 9.0F, 5.1F, 13.75F, 4.6F
        );
    }

}
