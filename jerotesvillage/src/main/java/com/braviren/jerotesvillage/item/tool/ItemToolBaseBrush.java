/*
 * A brush item that also carries fixed main-hand attack attributes, built once in the constructor.
 * Its tooltip places a yellow brush line before the parent's lines. The attribute map is immutable
 * and shared by every stack of the item.
 */
package com.braviren.jerotesvillage.item.tool;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.BrushItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemToolBaseBrush extends BrushItem {
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;
    public ItemToolBaseBrush(Properties pProperties, float pAttackDamageModifier, float pAttackSpeedModifier) {
        super(pProperties);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Both inputs are stored as ADDITION offsets: damage minus 1 and speed minus 4. Arguments
        // 3 and 1.6 give 2 and about -2.4.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", pAttackDamageModifier - 1, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", pAttackSpeedModifier - 4, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pEquipmentSlot) {
        // Every other slot gets the parent's map, so these modifiers apply only in the main hand.
        return pEquipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(pEquipmentSlot);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // This is prepended before super, so the brush line comes first.
        pTooltipComponents.add(Component.m_237115_("item.jerotesvillage.brush").m_130940_(ChatFormatting.YELLOW));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
