package com.braviren.jerotesvillage.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * Now and then (one chance in interval a tick) a pranced dolphin swimming near the surface leaps
 * out of the water in the direction it faces, when the two blocks above the surface are free.
 */
public class PrancedDolphinJumpGoal extends Goal {
	private final Mob dolphin;
	private final int interval;
	private boolean leaped;

	public PrancedDolphinJumpGoal(Mob dolphin, int interval) {
		this.dolphin = dolphin;
		this.interval = interval;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
	}

	@Override
	public boolean m_8036_() {
		// Rolls against m_186073_(interval), so a larger interval means rarer leaps; a dolphin
		// that is ridden or out of water never leaps.
		if (!this.dolphin.m_20069_() || this.dolphin.m_20160_() || this.dolphin.m_217043_().m_188503_(this.m_186073_(this.interval)) != 0) {
			return false;
		}
		BlockPos pos = this.dolphin.m_20183_();
		// Water here, air right above: the dolphin is at the surface.
		return this.dolphin.m_9236_().m_8055_(pos.m_7494_()).m_60795_() && this.dolphin.m_9236_().m_8055_(pos.m_6630_(2)).m_60795_();
	}

	@Override
	public boolean m_8045_() {
		// Before the leap it runs; after it, it lasts until the dolphin lands or is back in water.
		return !this.leaped || !this.dolphin.m_20096_() && !this.dolphin.m_20069_();
	}

	@Override
	public void m_8056_() {
		this.leaped = true;
		Vec3 look = this.dolphin.m_20154_();
		// Adds 0.7 upward and 0.6 of the facing direction to the current motion; the path is
		// stopped so navigation does not steer the leap.
		this.dolphin.m_20256_(this.dolphin.m_20184_().m_82520_(look.f_82479_ * 0.6D, 0.7D, look.f_82481_ * 0.6D));
		this.dolphin.m_21573_().m_26573_();
	}

	@Override
	public void m_8041_() {
		// Reset so the next start begins with a fresh leap.
		this.leaped = false;
	}
}
