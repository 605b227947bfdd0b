package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;

/**
 * A ranged attack for big spellcasters: it closes in at speedModifier, casts every attackInterval
 * ticks at targets within attackRadius, and keeps casting while the target is out of sight for a
 * moment.
 */
public class BigWitchAttackGoal extends RangedAttackGoal {
	/**
	 * All behaviour comes from the base ranged goal. attackInterval is used as both the minimum
	 * and the maximum interval.
	 */
	public BigWitchAttackGoal(RangedAttackMob mob, double speedModifier, int attackInterval, float attackRadius) {
		super(mob, speedModifier, attackInterval, attackRadius);
	}
}
