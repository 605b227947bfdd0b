package com.braviren.jerotesvillage.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Sits when its owner orders it to, also in water: a tamed swimmer stays put where it floats.
 * While its owner is near and being attacked it does not sit.
 */
public class WaterSitWhenOrderedToGoal extends Goal {
	private final TamableAnimal mob;

	public WaterSitWhenOrderedToGoal(TamableAnimal mob) {
		this.mob = mob;
		this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8045_() {
		// There is no water or ground check here, so it keeps sitting while floating.
		return this.mob.m_21827_();
	}

	@Override
	public boolean m_8036_() {
		if (!this.mob.m_21824_()) {
			return false;
		}
		LivingEntity owner = this.mob.m_269323_();
		if (owner == null) {
			return true;
		}
		// An owner within 12 blocks who is under attack needs help, not a sitting pet.
		if (this.mob.m_20280_(owner) < 144.0D && owner.m_21188_() != null) {
			return false;
		}
		// Only a standing order makes it sit, and only once the hurt-owner check above has passed.
		return this.mob.m_21827_();
	}

	@Override
	public void m_8056_() {
		// Stopping the path makes it stay where it floats.
		this.mob.m_21573_().m_26573_();
		this.mob.m_21837_(true);
	}

	@Override
	public void m_8041_() {
		this.mob.m_21837_(false);
	}
}
