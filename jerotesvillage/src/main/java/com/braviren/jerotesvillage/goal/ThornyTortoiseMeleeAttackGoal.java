/*
 * Adds one gate in front of the standard melee attack goal; chasing, hitting and the checks that
 * keep the goal running all stay those of the parent.
 */
package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

/**
 * The thorny tortoise's bite; a baby tortoise does not attack.
 */
public class ThornyTortoiseMeleeAttackGoal extends MeleeAttackGoal {
	private final PathfinderMob tortoise;

	public ThornyTortoiseMeleeAttackGoal(PathfinderMob tortoise, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		super(tortoise, speedModifier, followingTargetEvenIfNotSeen);
		this.tortoise = tortoise;
	}

	@Override
	public boolean m_8036_() {
		// The tortoise's own test runs first, so for a baby the parent's start checks and path
		// search are never reached.
		return !this.tortoise.m_6162_() && super.m_8036_();
	}
}
