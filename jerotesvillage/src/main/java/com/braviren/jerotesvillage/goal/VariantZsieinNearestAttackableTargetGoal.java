package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Neutral.Zsiein.ZsieinEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

/**
 * A variant zsiein targets the nearest entity of the class, other zsiein excepted.
 */
public class VariantZsieinNearestAttackableTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
	public VariantZsieinNearestAttackableTargetGoal(Mob zsiein, Class<T> targetType, boolean mustSee) {
		// Every ZsieinEntity, including any subclass, is removed from the candidates.
		super(zsiein, targetType, 10, mustSee, false, entity -> !(entity instanceof ZsieinEntity));
	}
}
