package com.braviren.jerotesvillage.goal;

import com.braviren.braviren.goal.BravirenMeleeAttackGoal;

import net.minecraft.world.entity.PathfinderMob;

/** The lightning worm's melee attack: it closes in on its target and bites it (the mob's doHurtTarget). */
public class LightningWormMeleeAttackGoal extends BravirenMeleeAttackGoal {
    /**
     * All behaviour lives in the parent; every argument, including followingTargetEvenIfNotSeen,
     * passes straight through.
     */
    public LightningWormMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
    }
}
