package com.braviren.jerotesvillage.goal;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;

/**
 * The darisorder keeps away from entities that give off light: glowing ones (the glowing effect)
 * and burning ones.
 */
public class DarisorderAvoidGlowEntityGoal<T extends LivingEntity> extends AvoidEntityGoal<T> {
	public DarisorderAvoidGlowEntityGoal(PathfinderMob darisorder, Class<T> avoidClass, float maxDistance, double walkSpeedModifier, double sprintSpeedModifier) {
		super(darisorder, avoidClass, entity -> entity.m_21023_(MobEffects.f_19619_) || entity.m_6060_(), maxDistance, walkSpeedModifier, sprintSpeedModifier, EntitySelector.f_20406_::test);
	}
}
