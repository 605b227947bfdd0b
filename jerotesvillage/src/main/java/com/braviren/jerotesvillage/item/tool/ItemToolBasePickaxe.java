/*
 * A pass-through pickaxe item that keeps the parent's tier, integer damage modifier, speed and
 * properties and changes only the tooltip. It puts a yellow pickaxe line from the jerotesvillage
 * key ahead of the parent's lines.
 */
package com.braviren.jerotesvillage.item.tool;

import com.braviren.braviren.item.ItemSpecialEffect;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemToolBasePickaxe extends PickaxeItem implements ItemSpecialEffect {

    public ItemToolBasePickaxe(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // This is added before the super call, so it shows above the parent's lines.
        pTooltipComponents.add(Component.m_237115_("item.jerotesvillage.pickaxe").m_130940_(ChatFormatting.YELLOW));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
