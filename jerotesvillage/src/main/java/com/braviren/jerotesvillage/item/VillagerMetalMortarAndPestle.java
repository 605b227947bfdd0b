/*
 * Crafting tool that stays in the grid after each recipe. Its remaining item is a copy carrying
 * one more point of damage, and it disappears once that damage reaches its 32-point maximum. It
 * stacks to one, implements Vanishable, and adds a gray description line from its translation key
 * plus ".desc" to its tooltip.
 */
package com.braviren.jerotesvillage.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.level.Level;

public class VillagerMetalMortarAndPestle extends Item implements Vanishable {
    public VillagerMetalMortarAndPestle() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON).m_41503_(32));
    }

    /**
     * Always true, so every recipe that uses this item asks getCraftingRemainingItem for what
     * stays behind.
     */
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return true;
    }

    public ItemStack getCraftingRemainingItem(ItemStack itemstack) {
        // Each crafting use costs one durability, and a copy of the stack is returned; with max
        // damage 32 it wears out after repeated grinding.
        ItemStack retval = itemstack.m_41777_();
        retval.m_41721_(retval.m_41773_() + 1);
        // For example, a copy at damage 31 becomes 32, which reaches the maximum, so the empty
        // stack is returned and the tool is used up. At damage 30 a copy at 31 is returned
        // instead.
        if (retval.m_41773_() >= retval.m_41776_()) {
            return ItemStack.f_41583_;
        }
        return retval;
    }

    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        super.m_7373_(itemStack, level, list, tooltipFlag);
        list.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }

}
