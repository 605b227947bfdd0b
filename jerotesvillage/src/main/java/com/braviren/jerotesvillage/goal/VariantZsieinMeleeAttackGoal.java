/*
 * Standard melee attack goal with a single extra start condition; once the goal is running, the
 * continue checks, chasing and hitting follow the parent unchanged.
 */
package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

/**
 * The variant zsiein's melee attack; it does not attack while dying.
 */
public class VariantZsieinMeleeAttackGoal extends MeleeAttackGoal {
	private final PathfinderMob zsiein;

	public VariantZsieinMeleeAttackGoal(PathfinderMob zsiein, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		super(zsiein, speedModifier, followingTargetEvenIfNotSeen);
		this.zsiein = zsiein;
	}

	@Override
	public boolean m_8036_() {
		// Only a living zsiein reaches the parent's start checks; a dying one fails here, before
		// the parent looks for a path to the target.
		return this.zsiein.m_6084_() && super.m_8036_();
	}
}
