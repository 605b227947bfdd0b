package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

/**
 * The darisorder's melee attack: it chases its target and strikes when the target is within its
 * own attack box, as the darisorder decides; it does not attack while dying.
 */
public class DarisorderMeleeAttackGoal extends MeleeAttackGoal {
	private final PathfinderMob darisorder;

	public DarisorderMeleeAttackGoal(PathfinderMob darisorder, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		super(darisorder, speedModifier, followingTargetEvenIfNotSeen);
		this.darisorder = darisorder;
	}

	@Override
	public boolean m_8036_() {
		// The darisorder's own m_6084_ is checked first, so the parent's checks never run for one
		// that fails it.
		return this.darisorder.m_6084_() && super.m_8036_();
	}

	@Override
	public boolean m_8045_() {
		return this.darisorder.m_6084_() && super.m_8045_();
	}
}
