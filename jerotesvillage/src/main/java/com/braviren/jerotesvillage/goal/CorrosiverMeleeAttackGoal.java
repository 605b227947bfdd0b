package com.braviren.jerotesvillage.goal;

import com.braviren.braviren.goal.BravirenMeleeAttackGoal;

import net.minecraft.world.entity.PathfinderMob;

/** The Corrosiver's melee attack: it closes in on its target and claws it (the mob's doHurtTarget). */
public class CorrosiverMeleeAttackGoal extends BravirenMeleeAttackGoal {
    /**
     * Behaves exactly as BravirenMeleeAttackGoal from com.braviren.braviren.goal.
     */
    public CorrosiverMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
    }
}
