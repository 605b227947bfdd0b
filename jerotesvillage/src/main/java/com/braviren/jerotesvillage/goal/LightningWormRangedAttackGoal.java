package com.braviren.jerotesvillage.goal;

import com.braviren.braviren.goal.BravirenRangedAttackGoal;

import net.minecraft.world.entity.PathfinderMob;

/** The lightning worm's ranged attack: in range and in sight of its target it stops and shoots lightning at it (its performRangedAttack) every attackInterval ticks. */
public class LightningWormRangedAttackGoal extends BravirenRangedAttackGoal {
    /**
     * All behaviour lives in the parent; speed, interval and radius pass through unchanged, so
     * tune them where the goal is created.
     */
    public LightningWormRangedAttackGoal(PathfinderMob mob, double speedModifier, int attackInterval, float attackRadius) {
        super(mob, speedModifier, attackInterval, attackRadius);
    }
}
