/*
 * Spawns a SerponChariotEntity when the item is used on a block. On a ServerLevel it places the
 * entity one block above the clicked block's centre with a random yaw, marks it with
 * setNotSerpon(true), runs m_6518_ with MOB_SUMMONED and adds it to the world. It then emits
 * GameEvent.f_157810_, records the use stat and takes one item unless the player's f_35937_
 * ability is set; the tooltip adds one gray description line.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Other.SerponChariotEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public class SerponChariotItem extends Item {

	public SerponChariotItem() {
		super(
				new Properties()
						.m_41487_(1)
						.m_41497_(Rarity.COMMON)
						.m_41486_()
		);
	}

	/**
	 * Returns SUCCESS on every side, even though only a ServerLevel spawns anything; the
	 * superclass result is ignored.
	 */
	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		super.m_6225_(context);
		if(context.m_43725_() instanceof ServerLevel serverLevel){
			SerponChariotEntity serponChariotEntity = new SerponChariotEntity(BravirenVillageEntityType.SERPON_CHARIOT.get(), serverLevel);
			serponChariotEntity.setNotSerpon(true);
			// Example: clicking block (10, 64, -3) spawns the chariot at (10.5, 65.0, -2.5); the
			// yaw is m_188501_() times 360.
			serponChariotEntity.m_7678_((double)context.m_8083_().m_123341_() + 0.5D, (double)context.m_8083_().m_123342_() + 1.0D, (double)context.m_8083_().m_123343_() + 0.5D, context.m_43725_().m_213780_().m_188501_() * 360.0F, 0.0F);
			serponChariotEntity.m_6518_(serverLevel, context.m_43725_().m_6436_(serponChariotEntity.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
			serverLevel.m_7967_(serponChariotEntity);
			// This event fires on every server use, and the branch below fires it again, so each
			// use emits GameEvent.f_157810_ twice.
			serverLevel.m_142346_(null, GameEvent.f_157810_, context.m_8083_());
			if (context.m_43723_() != null) {
				serverLevel.m_142346_(context.m_43723_(), GameEvent.f_157810_, context.m_8083_());
				context.m_43723_().m_36246_(Stats.f_12982_.m_12902_(this));
				// Without a player, no stat is recorded and no item is taken.
				if(!context.m_43723_().m_150110_().f_35937_) context.m_43722_().m_41774_(1);
			}else {
				serverLevel.m_142346_(null, GameEvent.f_157810_, context.m_8083_());
			}
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
		super.m_7373_(itemStack, level, list, tooltipFlag);
		list.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
	}

	public MutableComponent getDisplayName() {
		return Component.m_237115_(m_5524_() + ".desc");
	}

}
