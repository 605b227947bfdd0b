/*
 * Defines a hammer item built on ItemToolBaseHammer, with a fixed inline Tier and the extra
 * numbers -1 and -3.2.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseHammer;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class WildernessStick extends ItemToolBaseHammer {

    public WildernessStick() {
        // These are the same constants and RAMBLER_LEATHER ingredient as WildernessStaff, except
        // that 14.0F takes the place of 18.0F. A change to shared values has to be made in both
        // files.
        super(new Tier() {
            public int m_6609_() {
                return 400;
            }

            public float m_6624_() {
                return 6.0F;
            }

            public float m_6631_() {
                return 14.0F;
            }

            public int m_6604_() {
                return 2;
            }

            public int m_6601_() {
                return 12;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.m_43929_(new ItemLike[]{BravirenVillageItems.RAMBLER_LEATHER.get()});
            }
        }, -1, -3.2f, new Item.Properties());
    }

}
