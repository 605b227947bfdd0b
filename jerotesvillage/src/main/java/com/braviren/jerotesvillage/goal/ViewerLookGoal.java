package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;

/**
 * A viewer watches: it looks at the nearest entity of the class within lookDistance, whenever one
 * is there (a probability of 1 or more means every time), optionally only turning horizontally.
 */
public class ViewerLookGoal extends LookAtPlayerGoal {
	public ViewerLookGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability, boolean onlyHorizontal) {
		// All behaviour is LookAtPlayerGoal's. probability is the chance per check of starting to
		// look.
		super(mob, lookAtType, lookDistance, probability, onlyHorizontal);
	}
}
