/*
 * A BrushItem subclass that gives the main hand a fixed pair of attribute modifiers built once in
 * the constructor. It reports enchantability 15 and lets an Items.f_42401_ stack repair it in an
 * anvil, in addition to whatever the base class accepts.
 */
package com.braviren.jerotesvillage.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.BrushItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class SpirveMop extends BrushItem {
    /**
     * Built once and never replaced, so the same immutable map is handed out on every main-hand
     * query.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public SpirveMop()
    {
        super(new Item.Properties().m_41503_(32));

        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Both modifiers use the ADDITION operation under the inherited UUID fields f_41374_ and
        // f_41375_: one attribute gets 3.0 and the other gets -3.0.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", 3.0, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", -3.0, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    /**
     * Return the enchantability factor of the item, most of the time is based on material.
     */
    public int m_6473_() {
        return 15;
    }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        // Only MAINHAND gets these modifiers; every other slot falls through to the BrushItem
        // result.
        return equipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(equipmentSlot);
    }

    /**
     * Return whether this item is repairable in an anvil.
     */
    public boolean m_6832_(ItemStack itemStack, ItemStack repairStack) {
        // The check is an OR, so the extra item widens the base repair rule rather than replacing
        // it.
        return repairStack.m_150930_(Items.f_42401_) || super.m_6832_(itemStack, repairStack);
    }
}
