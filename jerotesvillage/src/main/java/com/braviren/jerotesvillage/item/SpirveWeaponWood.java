/*
 * Builds a sword-based item with an inline Tier of 32, 2, 3, 0 and 15 and an ingredient from
 * ItemTags.f_13168_, passing -1 and -3.0F to ItemToolBaseSword.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseSword;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class SpirveWeaponWood extends ItemToolBaseSword {
    public SpirveWeaponWood() {
        // It matches SpirveStub value for value; against SpirveHorseWhip, m_6631_ is 3 rather than
        // 2, m_6601_ is 15 rather than 18, and the ingredient is a tag rather than one item.
        super(new Tier()
        {
            @Override
            public int m_6609_()
            {
                return 32;
            }

            @Override
            public float m_6624_()
            {
                return 2;
            }

            @Override
            public float m_6631_()
            {
                return 3;
            }

            @Override
            public int m_6604_()
            {
                return 0;
            }

            @Override
            public int m_6601_()
            {
                return 15;
            }

            @Override
            public Ingredient m_6282_()
            {
                // Any item in ItemTags.f_13168_ satisfies the m_6282_ ingredient.
                return Ingredient.m_204132_(
                        ItemTags.f_13168_);
            }
        }, -1, -3.0F, new Item.Properties());
    }
}
