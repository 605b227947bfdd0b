package com.braviren.jerotesvillage.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.level.Level;

/**
 * Navigation of the (gemstone) malignasaur: it paths through water and over land alike.
 */
public class GemstoneMalignasaurPathNavigation extends AmphibiousPathNavigation {
	/**
	 * This only passes mob and level to AmphibiousPathNavigation. No pathing behaviour is changed
	 * here.
	 */
	public GemstoneMalignasaurPathNavigation(Mob mob, Level level) {
		super(mob, level);
	}
}
