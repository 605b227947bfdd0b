/*
 * Summons a SerponCombatExecuterEntity when the item is used on a block. On a ServerLevel it
 * places the entity one block above the clicked block's centre with a random yaw, runs m_6518_
 * with MOB_SUMMONED, sets setTrueCome(false) and adds it. It then emits the game event, records
 * the stat and takes one item unless the player's f_35937_ ability is set.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Boss.Biome.SerponCombatExecuterEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.gameevent.GameEvent;

public class SerponCombatPortal extends Item {

	public SerponCombatPortal() {
		super(
				new Properties()
						.m_41487_(1)
						.m_41497_(Rarity.EPIC)
		);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		super.m_6225_(context);
		if(context.m_43725_() instanceof ServerLevel serverLevel){
			SerponCombatExecuterEntity serponCombatExecuterEntity = new SerponCombatExecuterEntity(BravirenVillageEntityType.SERPON_COMBAT_EXECUTER.get(), serverLevel);
			serponCombatExecuterEntity.m_7678_((double)context.m_8083_().m_123341_() + 0.5D, (double)context.m_8083_().m_123342_() + 1.0D, (double)context.m_8083_().m_123343_() + 0.5D, context.m_43725_().m_213780_().m_188501_() * 360.0F, 0.0F);
			serponCombatExecuterEntity.m_6518_(serverLevel, context.m_43725_().m_6436_(serponCombatExecuterEntity.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
			// Called after m_6518_, so it takes precedence over anything m_6518_ sets for this
			// flag, and before m_7967_ adds the entity.
			serponCombatExecuterEntity.setTrueCome(false);
			serverLevel.m_7967_(serponCombatExecuterEntity);
			// Emitted here and again in the branch below, so each server use sends
			// GameEvent.f_157810_ twice.
			serverLevel.m_142346_(null, GameEvent.f_157810_, context.m_8083_());
			if (context.m_43723_() != null) {
				serverLevel.m_142346_(context.m_43723_(), GameEvent.f_157810_, context.m_8083_());
				context.m_43723_().m_36246_(Stats.f_12982_.m_12902_(this));
				if(!context.m_43723_().m_150110_().f_35937_) context.m_43722_().m_41774_(1);
			}else {
				serverLevel.m_142346_(null, GameEvent.f_157810_, context.m_8083_());
			}
		}
		// Returns SUCCESS on every side; the client side spawns nothing.
		return InteractionResult.SUCCESS;
	}

}
