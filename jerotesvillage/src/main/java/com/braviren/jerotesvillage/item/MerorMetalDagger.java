/*
 * Defines a dagger whose Tier is an anonymous class built inline and repaired with the mod's meror
 * metal ingot. Its tier damage and the speed passed to ItemToolBaseDagger both come from
 * EntityAndItemFind, using the same pair 22.5 and 1.125 for the DAGGER category.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.Tool.ItemToolBaseDagger;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class MerorMetalDagger extends ItemToolBaseDagger {

    public MerorMetalDagger() {
        // Besides the tier, -1.0 and the computed speed minus 4.0 are passed to the base. The
        // speed call must use the same 22.5, 1.125 and DAGGER as m_6631_, or damage and speed
        // drift apart.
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
                // Damage is derived, not fixed, so changing either number here also needs the
                // matching change in the speed argument of the super call.
                return EntityAndItemFind.getItemAttackDamageFromDPS(22.5F, 1.125F, EntityAndItemFind.WeaponCategory.DAGGER);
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

        }, -1.0F, EntityAndItemFind.getItemAttackSpeedFromDPS(22.5F, 1.125F, EntityAndItemFind.WeaponCategory.DAGGER) - 4.0F, (new Properties()).m_41486_().m_41497_(Rarity.RARE));
    }
}
