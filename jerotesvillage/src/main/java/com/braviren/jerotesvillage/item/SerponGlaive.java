/*
 * Defines a two-handed glaive on ItemToolBaseTwoHandedSword with an inline Tier that returns 600,
 * 12.0F, 11.5F, 2 and 22 and is repaired by the mod's alloy ingot, passing -1 and -3.0F to the
 * base constructor.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseTwoHandedSword;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class SerponGlaive extends ItemToolBaseTwoHandedSword {

    public SerponGlaive() {
        super(
                new Tier() {
                    public int m_6609_() {
                        return 600;
                    }

                    public float m_6624_() {
                        return 12.0F;
                    }

                    public float m_6631_() {
                        return 11.5f;
                    }

                    public int m_6604_() {
                        return 2;
                    }

                    public int m_6601_() {
                        return 22;
                    }

                    // The repair ingredient is an Ingredient of the alloy ingot alone.
                    @Override
                    public Ingredient m_6282_() {
                        return Ingredient.m_43927_(new ItemStack(BravirenVillageItems.SERPON_ALLOY_INGOT.get()));
                    }
                },
                -1,
                -3.0F,
                new Item.Properties()
                        .m_41486_());
    }

}
