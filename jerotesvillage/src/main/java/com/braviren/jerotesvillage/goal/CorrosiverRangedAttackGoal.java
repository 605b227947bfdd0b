package com.braviren.jerotesvillage.goal;

import com.braviren.braviren.goal.BravirenRangedAttackGoal;

import net.minecraft.world.entity.PathfinderMob;

/** The Corrosiver's ranged attack: in range and in sight of its target it stops and casts at it (its performRangedAttack) every attackInterval ticks. */
public class CorrosiverRangedAttackGoal extends BravirenRangedAttackGoal {
    /**
     * Behaves exactly as BravirenRangedAttackGoal; attackRadius is passed on unchanged.
     */
    public CorrosiverRangedAttackGoal(PathfinderMob mob, double speedModifier, int attackInterval, float attackRadius) {
        super(mob, speedModifier, attackInterval, attackRadius);
    }
}
