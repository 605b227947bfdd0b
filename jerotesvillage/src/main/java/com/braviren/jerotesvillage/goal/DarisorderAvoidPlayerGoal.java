package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;

/**
 * The darisorder flees from players while it stands in the light, where it is weak; in the dark it
 * stands its ground.
 */
public class DarisorderAvoidPlayerGoal<T extends LivingEntity> extends AvoidEntityGoal<T> {
	private final PathfinderMob darisorder;

	public DarisorderAvoidPlayerGoal(PathfinderMob darisorder, Class<T> avoidClass, float maxDistance, double walkSpeedModifier, double sprintSpeedModifier) {
		super(darisorder, avoidClass, maxDistance, walkSpeedModifier, sprintSpeedModifier);
		this.darisorder = darisorder;
	}

	@Override
	public boolean m_8036_() {
		return !DarkNearestAttackableTargetGoal.isDark(this.darisorder) && super.m_8036_();
	}
}
