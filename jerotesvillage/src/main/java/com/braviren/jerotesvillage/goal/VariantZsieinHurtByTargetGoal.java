package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;

/**
 * A variant zsiein strikes back at whoever hurt it, and calls the other zsiein around it to do the
 * same.
 */
public class VariantZsieinHurtByTargetGoal extends HurtByTargetGoal {
	public VariantZsieinHurtByTargetGoal(PathfinderMob zsiein) {
		super(zsiein);
		// Alerting others is switched on here with no excluded classes.
		this.m_26044_();
	}
}
