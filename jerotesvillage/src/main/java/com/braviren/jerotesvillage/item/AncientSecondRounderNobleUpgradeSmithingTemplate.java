/*
 * A smithing template item of Rarity.RARE. After super's lines, its tooltip adds six in order: its
 * own gray .desc_0 text, a blank line, the gray applies-to heading, its own blue .desc_1 text, the
 * gray ingredients heading, and the blue lapis lazuli name. The two lines of its own come from
 * getDisplayName_0 and getDisplayName_1.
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

public class AncientSecondRounderNobleUpgradeSmithingTemplate extends ItemBaseUpgradeSmithingTemplate {

    public AncientSecondRounderNobleUpgradeSmithingTemplate() {
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.RARE));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(this.getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        // The blank line from CommonComponents.m_264333_() separates the description from the two
        // headed sections.
        tooltip.add(CommonComponents.m_264333_());
        tooltip.add(Component.m_237115_(Util.m_137492_("item", new ResourceLocation("smithing_template.applies_to"))).m_130940_(ChatFormatting.GRAY));
        tooltip.add(this.getDisplayName_1().m_130940_(ChatFormatting.BLUE));
        tooltip.add(Component.m_237115_(Util.m_137492_("item", new ResourceLocation("smithing_template.ingredients"))).m_130940_(ChatFormatting.GRAY));
        // The ingredient line is a fixed key, not read from any recipe.
        tooltip.add(Component.m_237115_("item.minecraft.lapis_lazuli").m_130940_(ChatFormatting.BLUE));
    }

    public MutableComponent getDisplayName_0() {
        // The key is m_5524_() plus .desc_0, with no arguments; getDisplayName_1 does the same
        // with .desc_1.
        String name = this.m_5524_() + ".desc_0";
        return Component.m_237115_(name);
    }

    public MutableComponent getDisplayName_1() {
        String name = this.m_5524_() + ".desc_1";
        return Component.m_237115_(name);
    }
}
