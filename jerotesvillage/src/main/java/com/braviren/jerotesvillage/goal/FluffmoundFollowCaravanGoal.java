package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Animal.FluffmoundEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Fluffmounds walk in caravans: a fluffmound that is neither leashed nor in a caravan joins the
 * end of the nearest caravan within 9 blocks (a leashed fluffmound, or one in a caravan, with no
 * fluffmound behind it) and follows the one ahead of it, about 2 blocks behind. It leaves the
 * caravan when the one ahead is gone or more than 16 blocks away.
 */
public class FluffmoundFollowCaravanGoal extends Goal {
	private final FluffmoundEntity fluffmound;
	private final double speedModifier;

	public FluffmoundFollowCaravanGoal(FluffmoundEntity fluffmound, double speedModifier) {
		this.fluffmound = fluffmound;
		this.speedModifier = speedModifier;
		// Claims only MOVE, so other goals may still run looking and jumping while this one
		// follows.
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		// A leashed, already-joined or m_20160_ fluffmound never looks for a caravan.
		if (this.fluffmound.m_21523_() || this.fluffmound.inCaravan() || this.fluffmound.m_20160_()) {
			return false;
		}
		FluffmoundEntity nearest = null;
		double best = Double.MAX_VALUE;
		for (FluffmoundEntity other : this.fluffmound.m_9236_().m_45976_(FluffmoundEntity.class, this.fluffmound.m_20191_().m_82377_(9.0D, 4.0D, 9.0D))) {
			// A candidate must be a caravan end, leashed or in a caravan and with no tail yet, so
			// each link gets one follower.
			if (other == this.fluffmound || other.hasCaravanTail() || !(other.m_21523_() || other.inCaravan())) {
				continue;
			}
			double d = this.fluffmound.m_20280_(other);
			if (d < best) {
				best = d;
				nearest = other;
			}
		}
		// 4.0 is 2 blocks squared: a candidate already that close is not joined.
		if (nearest == null || best < 4.0D) {
			return false;
		}
		// Joining happens inside the start check, so a true return always means the link already
		// exists.
		this.fluffmound.joinCaravan(nearest);
		return true;
	}

	@Override
	public boolean m_8045_() {
		FluffmoundEntity head = this.fluffmound.getCaravanHead();
		if (head == null || !head.m_6084_() || this.fluffmound.m_21523_()) {
			return false;
		}
		// 256 is 16 blocks squared; past that the goal stops and m_8041_ leaves the caravan.
		return this.fluffmound.m_20280_(head) <= 256.0D;
	}

	@Override
	public void m_8041_() {
		this.fluffmound.leaveCaravan();
	}

	@Override
	public void m_8037_() {
		FluffmoundEntity head = this.fluffmound.getCaravanHead();
		if (head == null) {
			return;
		}
		// Walk up only beyond 2 blocks (4 squared); otherwise stop, which keeps the gap.
		if (this.fluffmound.m_20280_(head) > 4.0D) {
			this.fluffmound.m_21573_().m_5624_(head, this.speedModifier);
		} else {
			this.fluffmound.m_21573_().m_26573_();
		}
	}
}
