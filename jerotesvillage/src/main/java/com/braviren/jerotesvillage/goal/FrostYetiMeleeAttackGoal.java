package com.braviren.jerotesvillage.goal;

import com.braviren.braviren.goal.BravirenMeleeAttackGoal;

import net.minecraft.world.entity.PathfinderMob;

/** The frost yeti's melee attack: it closes in on its target and strikes it (the mob's doHurtTarget). */
public class FrostYetiMeleeAttackGoal extends BravirenMeleeAttackGoal {
    /**
     * All behaviour lives in the parent; every argument, including followingTargetEvenIfNotSeen,
     * passes straight through.
     */
    public FrostYetiMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
    }
}
