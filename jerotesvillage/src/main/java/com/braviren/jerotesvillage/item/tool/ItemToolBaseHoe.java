/*
 * A pass-through hoe item that keeps the parent's tier, damage, speed and properties and changes
 * only the tooltip. It puts a yellow hoe line from the jerotesvillage key ahead of whatever the
 * parent adds.
 */
package com.braviren.jerotesvillage.item.tool;

import com.braviren.braviren.item.ItemSpecialEffect;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemToolBaseHoe extends HoeItem implements ItemSpecialEffect {
    public ItemToolBaseHoe(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // This is added before the super call, so it shows above the parent's lines.
        pTooltipComponents.add(Component.m_237115_("item.jerotesvillage.hoe").m_130940_(ChatFormatting.YELLOW));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
