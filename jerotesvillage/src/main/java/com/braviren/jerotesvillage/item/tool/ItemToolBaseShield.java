/*
 * Shield item that also carries melee figures, its own enchantability and its own repair material.
 * The attack values are only stored here and read through the getters, while the enchantment value
 * and the repair test replace the shield's defaults.
 */
package com.braviren.jerotesvillage.item.tool;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Base of the shields that also strike: a shield with an attack damage and speed, an enchantment
 * value and the ingredient that repairs it.
 */
public class ItemToolBaseShield extends ShieldItem {
    /**
     * These fields are protected, so subclasses can read them directly.
     */
    protected final float attackDamage;
    protected final float attackSpeed;
    private final int enchantmentValue;
    private final Ingredient repairIngredient;

    public ItemToolBaseShield(Item.Properties properties, float attackDamage, float attackSpeed, int enchantmentValue, Ingredient repairIngredient) {
        super(properties);
        this.attackDamage = attackDamage;
        this.attackSpeed = attackSpeed;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
    }

    public float getAttackDamage() {
        return this.attackDamage;
    }

    public float getAttackSpeed() {
        return this.attackSpeed;
    }

    @Override
    public int m_6473_() {
        return this.enchantmentValue;
    }

    @Override
    public boolean m_6832_(ItemStack itemStack, ItemStack repairStack) {
        // Either the configured ingredient or whatever the parent shield accepts will repair it,
        // so the shield's usual repair items still work alongside the custom material.
        return this.repairIngredient.test(repairStack) || super.m_6832_(itemStack, repairStack);
    }
}
