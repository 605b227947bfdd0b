package com.braviren.jerotesvillage.goal;

import com.braviren.braviren.goal.BravirenMeleeAttackGoal;

import net.minecraft.world.entity.PathfinderMob;

/** The second rounder golem's melee attack: it walks up to its target and strikes it (the mob's doHurtTarget). */
public class SecondRounderGolemMeleeAttackGoal extends BravirenMeleeAttackGoal {
    public SecondRounderGolemMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        // All chasing and striking is done by BravirenMeleeAttackGoal, which takes the arguments
        // unchanged.
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
    }
}
