/*
 * A pass-through bow item that changes only the tooltip, putting a yellow bow line from the
 * jerotesvillage key ahead of the parent's lines.
 */
package com.braviren.jerotesvillage.item.tool;

import com.braviren.braviren.item.ItemSpecialEffect;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemToolBaseBow extends BowItem implements ItemSpecialEffect {
    public ItemToolBaseBow(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // This is added before the super call, so it reads first.
        pTooltipComponents.add(Component.m_237115_("item.jerotesvillage.bow").m_130940_(ChatFormatting.YELLOW));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
