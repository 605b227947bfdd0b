package com.braviren.jerotesvillage.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.level.Level;

/**
 * Navigation of the qoaiku: they live in and out of water, so paths go through both, and they
 * open doors on the way.
 */
public class QoaikuPathNavigation extends AmphibiousPathNavigation {
	public QoaikuPathNavigation(Mob mob, Level level) {
		super(mob, level);
		// Java runs super(...) first, so this call sees f_26508_ as the superclass constructor
		// left it.
		this.f_26508_.m_77351_(true);
	}
}
