package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

/**
 * The wonderland giant frog's melee attack; a frog ordered to sit does not attack.
 */
public class WonderlandGiantFrogMeleeAttackGoal extends MeleeAttackGoal {
	private final PathfinderMob frog;

	public WonderlandGiantFrogMeleeAttackGoal(PathfinderMob frog, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		super(frog, speedModifier, followingTargetEvenIfNotSeen);
		this.frog = frog;
	}

	@Override
	public boolean m_8036_() {
		// Only a TamableAnimal can be ordered to sit. Any other frog skips this check and goes
		// straight to the parent's.
		return !(this.frog instanceof TamableAnimal tamable && tamable.m_21827_()) && super.m_8036_();
	}
}
