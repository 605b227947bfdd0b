/*
 * A ShearsItem subclass that applies a fixed pair of main-hand attribute modifiers built once in
 * the constructor. It reports enchantability 14 and also accepts Items.f_42416_ for anvil repair.
 * Its layout mirrors SpirveMop, with -2.7 instead of -3.0, 250 instead of 32 passed to m_41503_,
 * and a different repair item.
 */
package com.braviren.jerotesvillage.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShearsItem;

public class SpirveScissors extends ShearsItem {

    /**
     * Immutable, and the same instance serves every main-hand query for this item.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public SpirveScissors()
    {
        super(new Item.Properties().m_41503_(250));
        com.google.common.collect.ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // 3.0 and -2.7 are added with ADDITION under the inherited UUID fields f_41374_ and
        // f_41375_.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", 3.0, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", -2.7, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();

    }

    /**
     * Return the enchantability factor of the item, most of the time is based on material.
     */
    public int m_6473_() {
        return 14;
    }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        // Slots other than MAINHAND fall through to the ShearsItem result.
        return equipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(equipmentSlot);
    }

    /**
     * Return whether this item is repairable in an anvil.
     */
    public boolean m_6832_(ItemStack itemStack, ItemStack repairStack) {
        // Items.f_42416_ is the same item that the iron tiers elsewhere in this document return
        // from m_6282_.
        return repairStack.m_150930_(Items.f_42416_) || super.m_6832_(itemStack, repairStack);
    }
}
