/*
 * The start check searches for a partner. Tick walks toward that partner and counts up loveTime.
 * The continue check ends the goal once an egg is set, the partner stops being alive or in love,
 * or loveTime reaches 60. Stop clears both the partner and the counter, so each run starts fresh.
 */
package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Animal.WonderlandGiantFrogEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A wonderland giant frog in love seeks the nearest other frog in love within 8 blocks; after
 * three seconds together it carries an egg (WonderlandGiantFrogLayEggGoal lays it) instead of
 * making a baby at once.
 */
public class WonderlandGiantFrogBreedGoal extends Goal {
	private final WonderlandGiantFrogEntity frog;
	private final double speedModifier;
	private WonderlandGiantFrogEntity partner;
	private int loveTime;

	public WonderlandGiantFrogBreedGoal(WonderlandGiantFrogEntity frog, double speedModifier) {
		this.frog = frog;
		this.speedModifier = speedModifier;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		if (!this.frog.m_27593_() || this.frog.hasEgg()) {
			return false;
		}
		// Cleared before the scan so that a failed search leaves no earlier partner behind.
		this.partner = null;
		double best = Double.MAX_VALUE;
		for (WonderlandGiantFrogEntity other : this.frog.m_9236_().m_45976_(WonderlandGiantFrogEntity.class, this.frog.m_20191_().m_82400_(8.0D))) {
			double d = this.frog.m_20280_(other);
			// The box query also returns this frog, hence the self check; with equal distances the
			// first one found is kept.
			if (other != this.frog && other.m_27593_() && d < best) {
				best = d;
				this.partner = other;
			}
		}
		return this.partner != null;
	}

	@Override
	public boolean m_8045_() {
		return this.partner != null && this.partner.m_6084_() && this.partner.m_27593_() && !this.frog.hasEgg() && this.loveTime < 60;
	}

	@Override
	public void m_8041_() {
		this.partner = null;
		this.loveTime = 0;
	}

	@Override
	public void m_8037_() {
		this.frog.m_21563_().m_24960_(this.partner, 10.0F, (float) this.frog.m_8132_());
		this.frog.m_21573_().m_5624_(this.partner, this.speedModifier);
		++this.loveTime;
		// Both the tick count and a squared distance under 9 (within 3 blocks) are needed. A pair
		// that is still apart keeps walking until the continue check's limit of 60 ends the goal
		// without an egg.
		if (this.loveTime >= this.m_183277_(60) && this.frog.m_20280_(this.partner) < 9.0D) {
			this.frog.setHasEgg(true);
		}
	}
}
