/*
 * Smithing template whose tooltip shows its own description, a blank line, the vanilla "applies
 * to" heading, its target text, the vanilla "ingredients" heading and diamond as the ingredient.
 * Properties are fixed to stack size 64, m_41486_ and RARE.
 */
package com.braviren.jerotesvillage.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MagickaScaleUpgradeSmithingTemplate extends ItemBaseUpgradeSmithingTemplate {
    public MagickaScaleUpgradeSmithingTemplate() {
        super(new Item.Properties().m_41487_(64).m_41486_().m_41497_(Rarity.RARE));
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag flagIn) {
        // super's lines come first, so the template's lines follow whatever
        // ItemBaseUpgradeSmithingTemplate adds.
        super.m_7373_(itemStack, level, tooltip, flagIn);
        tooltip.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        tooltip.add(CommonComponents.m_264333_());
        // A ResourceLocation with no namespace falls into the minecraft namespace, so
        // Util.m_137492_ builds the key of the vanilla smithing-template heading.
        tooltip.add(Component.m_237115_(Util.m_137492_("item", new ResourceLocation("smithing_template.applies_to"))).m_130940_(ChatFormatting.GRAY));
        // The blue target line comes from this item's own desc_1 key, placed between the two
        // vanilla headings.
        tooltip.add(getDisplayName_1().m_130940_(ChatFormatting.BLUE));
        tooltip.add(Component.m_237115_(Util.m_137492_("item", new ResourceLocation("smithing_template.ingredients"))).m_130940_(ChatFormatting.GRAY));
        // The ingredient line is the fixed item.minecraft.diamond key and is not read from any
        // recipe data.
        tooltip.add(Component.m_237115_("item.minecraft.diamond").m_130940_(ChatFormatting.BLUE));
    }

    public MutableComponent getDisplayName_0() {
        return Component.m_237115_(m_5524_() + ".desc_0");
    }

    public MutableComponent getDisplayName_1() {
        return Component.m_237115_(m_5524_() + ".desc_1");
    }
}
