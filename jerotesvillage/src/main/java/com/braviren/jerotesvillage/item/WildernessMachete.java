/*
 * Two-handed sword whose Tier is an anonymous class of fixed values: 400, 6.0F, 15.0F, 2 and 12,
 * with RAMBLER_LEATHER as its Ingredient. These are the same 400, 12 and leather the Wilderness
 * spear and boomerang use. ItemToolBaseTwoHandedSword receives that Tier together with -1, -3.1F
 * and empty properties.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseTwoHandedSword;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class WildernessMachete extends ItemToolBaseTwoHandedSword {

    public WildernessMachete() {
        super(new Tier() {
            public int m_6609_() {
                return 400;
            }
            public float m_6624_() {
                return 6.0F;
            }
            public float m_6631_() {
                return 15.0F;
            }
            public int m_6604_() {
                return 2;
            }
            public int m_6601_() {
                return 12;
            }
            public Ingredient m_6282_() {
                return Ingredient.m_43929_(BravirenVillageItems.RAMBLER_LEATHER.get());
            }
        }, -1, -3.1F, new Item.Properties());
    }

}
