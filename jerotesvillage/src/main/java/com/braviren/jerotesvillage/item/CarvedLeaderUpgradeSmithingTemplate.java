/*
 * Smithing template item with m_41487_(64), UNCOMMON rarity and m_41486_(). Its tooltip lists a
 * gray description, a CommonComponents line, then two gray headings, each followed by a blue
 * value. The first value is this item's ".desc_1" text; the second is the netherite ingot name.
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

public class CarvedLeaderUpgradeSmithingTemplate extends ItemBaseUpgradeSmithingTemplate {
	public CarvedLeaderUpgradeSmithingTemplate() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON).m_41486_());
	}
	
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
		super.m_7373_(stack, level, tooltip, flag);
		tooltip.add(this.getDisplayName_0().m_130940_(ChatFormatting.GRAY));
		// Separates the free description above from the heading and value pairs below.
		tooltip.add(CommonComponents.m_264333_());
		// The heading key is built by Util.m_137492_ from "item" and a ResourceLocation, so it
		// uses the ResourceLocation's default namespace rather than this item's.
		tooltip.add(Component.m_237115_(Util.m_137492_("item", new ResourceLocation("smithing_template.applies_to")))
			.m_130940_(ChatFormatting.GRAY));
		tooltip.add(this.getDisplayName_1().m_130940_(ChatFormatting.BLUE));
		// The two literals join to "smithing_template.ingredients" before the key is built, as
		// with the heading above.
		tooltip.add(Component.m_237115_(Util.m_137492_("item", new ResourceLocation("smithing_template" +
			".ingredients"))).m_130940_(ChatFormatting.GRAY));
	      // A fixed key for the netherite ingot name, shown whatever this template's own
	      // description says.
	      tooltip.add(Component.m_237115_("item.minecraft.netherite_ingot").m_130940_(ChatFormatting.BLUE));
	}
	
	public MutableComponent getDisplayName_0() {
		return Component.m_237115_(this.m_5524_() + ".desc_0");
	}
	
	public MutableComponent getDisplayName_1() {
		return Component.m_237115_(this.m_5524_() + ".desc_1");
	}
}
