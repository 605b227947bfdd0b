package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;

/**
 * The eye disc's ranged attack: it keeps its target in sight within attackRadius and shoots every
 * attackInterval ticks, as a ranged mob does; it shoots only while it can see the target.
 */
public class EyeDiscRangedAttackGoal extends RangedAttackGoal {
    /**
     * All behaviour lives in the parent goal; every argument passes straight through, so tune
     * range and rate where this goal is created.
     */
    public EyeDiscRangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackInterval, float attackRadius) {
        super(mob, speedModifier, attackInterval, attackRadius);
    }
}
