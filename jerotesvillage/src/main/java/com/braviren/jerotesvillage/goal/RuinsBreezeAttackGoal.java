package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;

/**
 * The ruins breeze's attack: it keeps within attackRadius of its target and shoots a wind charge
 * every attackInterval ticks, as a ranged mob does.
 */
public class RuinsBreezeAttackGoal extends RangedAttackGoal {
    public RuinsBreezeAttackGoal(RangedAttackMob mob, double speedModifier, int attackInterval, float attackRadius) {
        // All behaviour is RangedAttackGoal's. attackInterval is in ticks, so 20 gives one shot
        // per second.
        super(mob, speedModifier, attackInterval, attackRadius);
    }
}
