/*
 * A pass-through shovel item that keeps the parent's tier, damage, speed and properties and
 * changes only the tooltip. It puts a yellow shovel line from the jerotesvillage key ahead of
 * whatever the parent adds.
 */
package com.braviren.jerotesvillage.item.tool;

import com.braviren.braviren.item.ItemSpecialEffect;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemToolBaseShovel extends ShovelItem implements ItemSpecialEffect {
    public ItemToolBaseShovel(Tier pTier, float attackDamageModifier, float attackSpeedModifier, Properties pProperties) {
        super(pTier, attackDamageModifier, attackSpeedModifier, pProperties);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // This is added before the super call, so it shows above the parent's lines.
        pTooltipComponents.add(Component.m_237115_("item.jerotesvillage.shovel").m_130940_(ChatFormatting.YELLOW));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
