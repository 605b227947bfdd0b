/*
 * While the mob has no target, it picks the nearest other living sediment lord in a 16-block box
 * and repaths to it every few ticks. Starting needs an m_20280_ value of at least 16, and
 * continuing keeps 16 to 256. Stopping clears lord and halts navigation, so the mob does not keep
 * walking after the goal ends.
 */
package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Boss.SedimentLordEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A resurrecter without a target follows the nearest sediment lord within 16 blocks, keeping
 * about 4 blocks from it.
 */
public class FollowSedimentLordGoal extends Goal {
	private final PathfinderMob mob;
	private final double speedModifier;
	private SedimentLordEntity lord;
	private int timeToRecalcPath;

	public FollowSedimentLordGoal(PathfinderMob mob, double speedModifier) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		if (this.mob.m_5448_() != null) {
			return false;
		}
		List<SedimentLordEntity> lords = this.mob.m_9236_().m_45976_(SedimentLordEntity.class, this.mob.m_20191_().m_82400_(16.0D));
		SedimentLordEntity nearest = null;
		double best = Double.MAX_VALUE;
		for (SedimentLordEntity candidate : lords) {
			double d = this.mob.m_20280_(candidate);
			if (candidate != this.mob && candidate.m_6084_() && d < best) {
				best = d;
				nearest = candidate;
			}
		}
		// Example: a lord at value 12 is too near to start; one at 100 starts the goal.
		if (nearest == null || best < 16.0D) {
			return false;
		}
		this.lord = nearest;
		return true;
	}

	@Override
	public boolean m_8045_() {
		return this.lord != null && this.lord.m_6084_() && this.mob.m_5448_() == null
				&& this.mob.m_20280_(this.lord) >= 16.0D && this.mob.m_20280_(this.lord) <= 256.0D;
	}

	@Override
	public void m_8056_() {
		this.timeToRecalcPath = 0;
	}

	@Override
	public void m_8041_() {
		this.lord = null;
		this.mob.m_21573_().m_26573_();
	}

	@Override
	public void m_8037_() {
		// The counter is zeroed in m_8056_, so the path is set on the first tick.
		if (--this.timeToRecalcPath <= 0) {
			this.timeToRecalcPath = this.m_183277_(10);
			this.mob.m_21573_().m_5624_(this.lord, this.speedModifier);
		}
	}
}
