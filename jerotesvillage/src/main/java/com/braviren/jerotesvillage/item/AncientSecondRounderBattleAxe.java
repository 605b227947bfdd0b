/*
 * A two-handed axe passed to ItemToolBaseTwoHandedAxe with -1 and -3.3, default properties, and an
 * anonymous Tier returning 300, 6.0, 14.5, 2 and 14, plus an Ingredient matching Items.f_42416_.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.tool.ItemToolBaseTwoHandedAxe;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class AncientSecondRounderBattleAxe extends ItemToolBaseTwoHandedAxe {
    public AncientSecondRounderBattleAxe() {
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
                return 14.5f;
            }

            @Override
            public int m_6604_() {
                return 2;
            }

            @Override
            public int m_6601_() {
                // 14 here and on the war axe; the other Tier-based weapons in this set return 15.
                return 14;
            }

            @Override
            public Ingredient m_6282_() {
                // Every shown AncientSecondRounder weapon uses this same single-item Ingredient,
                // and the bow's m_6832_ accepts the same item.
                return Ingredient.m_43927_(new ItemStack(Items.f_42416_));
            }
        }, -1f, -3.3f, new Item.Properties());
    }
}
