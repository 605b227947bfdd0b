/*
 * Declares a smithing-template item with Rarity.EPIC. Its tooltip comes in a fixed order: the
 * superclass lines, its own gray description, the component from CommonComponents.m_264333_(), and
 * then an "applies to" heading and an "ingredients" heading, each followed by one blue entry.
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

public class MerorStandardUpgradeSmithingTemplate extends ItemBaseUpgradeSmithingTemplate {
    public MerorStandardUpgradeSmithingTemplate() {
        super(new Item.Properties().m_41487_(64).m_41486_().m_41497_(Rarity.EPIC));
    }

    @Override
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        // Superclass lines come first, so everything below always follows them. Both headings use
        // keys built from smithing_template.* locations in the default namespace. The blue entries
        // are this item's desc_1 and the meror metal ingot's item key.
        super.m_7373_(itemstack, world, list, flag);
        list.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        list.add(CommonComponents.m_264333_());
        list.add(Component.m_237115_(Util.m_137492_("item", new ResourceLocation("smithing_template.applies_to"))).m_130940_(ChatFormatting.GRAY));
        list.add(getDisplayName_1().m_130940_(ChatFormatting.BLUE));
        list.add(Component.m_237115_(Util.m_137492_("item", new ResourceLocation("smithing_template.ingredients"))).m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237115_("item.jerotesvillage.meror_metal_ingot").m_130940_(ChatFormatting.BLUE));
    }

    public MutableComponent getDisplayName_0() {
        return Component.m_237115_(this.m_5524_() + ".desc_0");
    }

    public MutableComponent getDisplayName_1() {
        return Component.m_237115_(this.m_5524_() + ".desc_1");
    }
}
