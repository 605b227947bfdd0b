package com.braviren.jerotesvillage.goal;

import com.braviren.braviren.goal.BravirenRangedAttackGoal;

import net.minecraft.world.entity.PathfinderMob;

/** The second rounder golem's ranged attack: in range and in sight of its target it stops and fires at it (its performRangedAttack) every attackInterval ticks. */
public class SecondRounderGolemRangedAttackGoal extends BravirenRangedAttackGoal {
    public SecondRounderGolemRangedAttackGoal(PathfinderMob mob, double speedModifier, int attackInterval, float attackRadius) {
        // Range, sight and interval handling all live in BravirenRangedAttackGoal, which takes the
        // arguments unchanged.
        super(mob, speedModifier, attackInterval, attackRadius);
    }
}
