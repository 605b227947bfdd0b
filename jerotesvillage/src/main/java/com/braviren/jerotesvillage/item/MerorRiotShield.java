/*
 * A single-stack shield that, while it is the selected item on the server side, may clear its own
 * cooldown early depending on that cooldown's progress.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseShield;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class MerorRiotShield extends ItemToolBaseShield {

	public MerorRiotShield() {
		// Stack size 1, 12800 for m_41503_, and the 4.0f, 2.8f, 28 and ingredient values are
		// passed on to ItemToolBaseShield.
		super(new Item.Properties().m_41487_(1).m_41503_(12800).m_41486_().m_41497_(Rarity.EPIC),
				4.0f, 2.8f
				, 28,
				Ingredient.m_43929_((ItemLike) BravirenVillageItems.REFINE_MEROR_METAL_INGOT.get()));
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		if (entity instanceof final Player player) {
			if (selected && !world.f_46443_) {
				if (player.m_36335_().m_41519_(this)) {
					// && binds tighter than ||, so progress below 0.6 clears the cooldown at once.
					// From 0.6 up to 0.9 it clears only when the draw is under 0.03 on that tick.
					// Example: 0.7 clears on a 0.02 draw, and 0.95 never clears.
					if (player.m_36335_().m_41521_(itemstack.m_41720_(), 0.0f) < 0.6
							|| player.m_36335_().m_41521_(itemstack.m_41720_(), 0.0f) < 0.9
									&& player.m_217043_().m_188501_() < 0.03)
						player.m_36335_().m_41527_(this);
				}
			}
		}
	}

	@Override
	public void m_7373_(ItemStack itemStack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemStack, world, list, flag);
		// One grey ".desc" line is appended after the superclass tooltip.
		list.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
	}

	public MutableComponent getDisplayName() {
		return Component.m_237115_(this.m_5524_() + ".desc");
	}
}
