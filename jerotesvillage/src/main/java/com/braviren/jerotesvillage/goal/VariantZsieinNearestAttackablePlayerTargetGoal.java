package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;

/**
 * A variant zsiein targets the nearest player that is neither in creative nor spectating.
 */
public class VariantZsieinNearestAttackablePlayerTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
	public VariantZsieinNearestAttackablePlayerTargetGoal(Mob zsiein, Class<T> targetType, boolean mustSee) {
		// Non-players pass, and a player passes only when neither in creative nor spectating. The
		// 10 gives about one scan per ten checks.
		super(zsiein, targetType, 10, mustSee, false, entity -> !(entity instanceof Player player) || !player.m_7500_() && !player.m_5833_());
	}
}
