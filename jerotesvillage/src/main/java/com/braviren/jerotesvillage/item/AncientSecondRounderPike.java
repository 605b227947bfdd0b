/*
 * Defines a pike item by passing the superclass an anonymous Tier, properties, DPS-derived damage
 * and speed, a long run of tuning floats and three spear sound events.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.item.Tool.ItemToolBasePike;
import com.braviren.braviren.util.EntityAndItemFind;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class AncientSecondRounderPike extends ItemToolBasePike {
    public AncientSecondRounderPike()
    {
        super(new Tier() {
            public int m_6609_() {
                return 300;
            }
            public float m_6624_() {
                return 6.0F;
            }

            public float m_6631_() {
                // Uses the PIKE category with the same 11.5F and 1.0F inputs as both speed
                // arguments below, so all three calls must change together.
                return EntityAndItemFind.getItemAttackDamageFromDPS(11.5F, 1.0F, EntityAndItemFind.WeaponCategory.PIKE);
            }

            public int m_6604_() {
                return 2;
            }

            public int m_6601_() {
                // Returns 15, one more than the battleaxe's 14, while the other fixed Tier values
                // match.
                return 15;
            }

            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(Items.f_42416_));
            }
        }, new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON),
                -1F,  EntityAndItemFind.getItemAttackSpeedFromDPS(11.5F, 1.0F, EntityAndItemFind.WeaponCategory.PIKE) - 4F,
                1.0F / EntityAndItemFind.getItemAttackSpeedFromDPS(11.5F, 1.0F, EntityAndItemFind.WeaponCategory.PIKE),
                0.4F, 0.9F, 1.1F, 4.0F,
                BravirenSoundEvents.SPEAR_ATTACK, BravirenSoundEvents.SPEAR_HIT, BravirenSoundEvents.SPEAR_WOOD_HIT,
                3.5F, 7.5F, 3.5F, 9.5F,
                0.25F, 0.85F
        );
    }

}
