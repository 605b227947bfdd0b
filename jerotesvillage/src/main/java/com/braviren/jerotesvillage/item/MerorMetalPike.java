/*
 * Defines a pike on ItemToolBasePike with an inline Tier repaired by the meror metal ingot. Its
 * damage and its speed come from EntityAndItemFind with the pair 22.5 and 1.125 for the PIKE
 * category. The base also receives many tuning numbers and three spear sounds. The pike reports a
 * block reduction of 75.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.item.Tool.ItemToolBasePike;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class MerorMetalPike extends ItemToolBasePike {

    public MerorMetalPike() {
        // The computed PIKE speed is used twice: once minus 4.0, and once as its reciprocal before
        // the shift, so a speed of 2.0 would give 0.5. The attack sound is SPEAR_ATTACK, and
        // SPEAR_HIT fills both of the next two sound slots.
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
                // This must use the same 22.5, 1.125 and PIKE as both speed calls in the super
                // call, or damage and speed stop matching.
                return EntityAndItemFind.getItemAttackDamageFromDPS(22.5F, 1.125F, EntityAndItemFind.WeaponCategory.PIKE);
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

        }, (new Properties()).m_41487_(1).m_41486_().m_41497_(Rarity.RARE), -1.0F, EntityAndItemFind.getItemAttackSpeedFromDPS(22.5F, 1.125F, EntityAndItemFind.WeaponCategory.PIKE) - 4.0F, 1.0F / EntityAndItemFind.getItemAttackSpeedFromDPS(22.5F, 1.125F, EntityAndItemFind.WeaponCategory.PIKE), 0.2F, 0.9F, 1.1F, 4.0F, BravirenSoundEvents.SPEAR_ATTACK, BravirenSoundEvents.SPEAR_HIT, BravirenSoundEvents.SPEAR_HIT, 3.5F, 7.5F, 3.5F, 9.5F, 0.25F, 0.85F);
    }

    /**
     * A fixed 75, the same figure MerorMetalGreatsword returns.
     */
    public int getBlockReduction() {
        return 75;
    }
}
