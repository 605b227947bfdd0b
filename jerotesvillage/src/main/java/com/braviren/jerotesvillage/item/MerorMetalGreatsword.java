/*
 * Defines a two-handed sword with an inline Tier repaired by the meror metal ingot. Its damage and
 * its speed both come from EntityAndItemFind with the pair 22.5 and 1.125 for the TWO_HANDED_SWORD
 * category. It also reports a block reduction of 75.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseTwoHandedSword;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class MerorMetalGreatsword extends ItemToolBaseTwoHandedSword {

    public MerorMetalGreatsword() {
        // The speed passed after the tier is the computed speed minus 4.0. It uses the same
        // numbers and category as m_6631_, so change the two together.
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
                // The same 22.5 and 1.125 pair as the dagger gives a different damage here, only
                // because the category argument is TWO_HANDED_SWORD.
                return EntityAndItemFind.getItemAttackDamageFromDPS(22.5F, 1.125F, EntityAndItemFind.WeaponCategory.TWO_HANDED_SWORD);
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

        }, -1, EntityAndItemFind.getItemAttackSpeedFromDPS(22.5F, 1.125F, EntityAndItemFind.WeaponCategory.TWO_HANDED_SWORD) - 4.0F, (new Properties()).m_41486_().m_41497_(Rarity.RARE));
    }

    /**
     * A fixed 75 that ItemToolBaseTwoHandedSword can read; MerorMetalPike returns the same figure.
     */
    public int getBlockReduction() {
        return 75;
    }
}
