/*
 * Defines a two-handed axe whose constructor hands the superclass an anonymous Tier of fixed
 * values, plus damage and speed figures worked out from a DPS target of 11.5 for the
 * TWO_HANDED_AXE category.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.Tool.ItemToolBaseTwoHandedAxe;
import com.braviren.braviren.util.EntityAndItemFind;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class AncientSecondRounderBattleaxe extends ItemToolBaseTwoHandedAxe {
    public AncientSecondRounderBattleaxe()
    {
        super(new Tier() {
            public int m_6609_() {
                return 300;
            }
            public float m_6624_() {
                return 6.0F;
            }

            public float m_6631_() {
                // Derived rather than fixed. The same 11.5F and 1.0F inputs also feed the speed
                // argument below, so edit both calls together or the pair stops matching.
                return EntityAndItemFind.getItemAttackDamageFromDPS(11.5F, 1.0F, EntityAndItemFind.WeaponCategory.TWO_HANDED_AXE);
            }

            public int m_6604_() {
                return 2;
            }

            public int m_6601_() {
                return 14;
            }

            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(Items.f_42416_));
            }
        }, -1F,  EntityAndItemFind.getItemAttackSpeedFromDPS(11.5F, 1.0F, EntityAndItemFind.WeaponCategory.TWO_HANDED_AXE) - 4F, new Item.Properties());
    }

}
