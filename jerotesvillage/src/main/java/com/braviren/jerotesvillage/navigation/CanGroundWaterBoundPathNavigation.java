package com.braviren.jerotesvillage.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.level.Level;

/**
 * Navigation of the pranced dolphin, a swimmer that can also be on the ground: paths go through
 * water.
 */
public class CanGroundWaterBoundPathNavigation extends WaterBoundPathNavigation {
	/**
	 * This only passes mob and level to WaterBoundPathNavigation. No pathing behaviour is changed
	 * here.
	 */
	public CanGroundWaterBoundPathNavigation(Mob mob, Level level) {
		super(mob, level);
	}
}
