package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;

/**
 * A qoaiku opens doors on its path, and closes them behind it when closeDoor is set; it does not
 * stop for doors while swimming.
 */
public class QoaikuOpenDoorGoal extends OpenDoorGoal {
	private final Mob qoaiku;

	public QoaikuOpenDoorGoal(Mob qoaiku, boolean closeDoor) {
		super(qoaiku, closeDoor);
		this.qoaiku = qoaiku;
	}

	@Override
	public boolean m_8036_() {
		// The swimming check comes first, so a swimming qoaiku never reaches the parent's door
		// search.
		return !this.qoaiku.m_20069_() && super.m_8036_();
	}
}
