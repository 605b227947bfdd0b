/*
 * Defines a spear on ItemToolBaseSpear with an inline Tier repaired by the meror metal ingot.
 * Unlike the other meror weapons, its damage and speed are literal numbers rather than values
 * computed by EntityAndItemFind.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.Tool.ItemToolBaseSpear;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class MerorMetalSpear extends ItemToolBaseSpear {

    public MerorMetalSpear() {
        // After the tier and the properties, the base receives literals, including a speed of
        // -3.0476189. Changing the damage in m_6631_ does not adjust that speed.
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 5000;
            }

            @Override
            public float m_6624_() {
                return 12.0f;
            }

            @Override
            public float m_6631_() {
                // This is a fixed 7 rather than a value from getItemAttackDamageFromDPS, so it
                // does not follow changes to the other meror weapons.
                return 7;
            }

            @Override
            public int m_6604_() {
                return 4;
            }

            @Override
            public int m_6601_() {
                return 24;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(BravirenVillageItems.MEROR_METAL_INGOT.get()));
            }
        }, (new Properties()).m_41487_(1).m_41486_().m_41497_(Rarity.RARE), -1.0F, -3.0476189F, 1.05F, 1.6F, 0.4F, 4.5F, 10.0F, 9.0F, 5.1F, 13.75F, 4.6F);
    }
}
