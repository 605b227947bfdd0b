/*
 * Defines a Vanishable item whose m_6832_ check accepts a repair stack only when it passes the
 * Ingredient made from Items.f_42398_ in getRepairIngredient; the stack being repaired is never
 * consulted.
 */
package com.braviren.jerotesvillage.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.item.crafting.Ingredient;

public class ArmorStandArmSet extends Item implements Vanishable {
    public ArmorStandArmSet() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON).m_41503_(12));
    }
    public Ingredient getRepairIngredient() {
        return Ingredient.m_43927_(new ItemStack(Items.f_42398_));
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        return this.getRepairIngredient().test(repair);
    }
}
