package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Boss.SedimentLordEntity;
import com.braviren.jerotesvillage.entity.Monster.Resurrecter.ResurrecterEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

/**
 * A resurrecter's target: the nearest entity of the class that is neither a resurrecter nor a
 * sediment lord, its own kind.
 */
public class ResurrecterAttackTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
	public ResurrecterAttackTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		// The 10 is the random interval, so a scan is tried on about one check in ten. The
		// predicate drops resurrecters and sediment lords from the candidates.
		super(mob, targetType, 10, mustSee, false, entity -> !(entity instanceof ResurrecterEntity) && !(entity instanceof SedimentLordEntity));
	}
}
