/*
 * Gives ItemToolBaseSword a tier whose six methods each return a fixed constant, together with the
 * arguments -1, -1 and fresh Item.Properties. Every other behaviour comes from the base class.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseSword;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class SpirveStub extends ItemToolBaseSword
{

    public SpirveStub()
    {
        // A new anonymous Tier is built each time a SpirveStub is constructed, so no two instances
        // share a tier object. Unlike every other tier in this document, m_6282_ is built with
        // Ingredient.m_204132_ from an ItemTags tag rather than from a single ItemStack.
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 32;
            }

            @Override
            public float m_6624_() {
                return 2f;
            }

            @Override
            public float m_6631_() {
                return 1f;
            }

            @Override
            public int m_6604_() {
                return 0;
            }

            @Override
            public int m_6601_() {
                return 15;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.m_204132_(ItemTags.f_13168_);
            }
        }, -1, -1, new Item.Properties());

    }
}
