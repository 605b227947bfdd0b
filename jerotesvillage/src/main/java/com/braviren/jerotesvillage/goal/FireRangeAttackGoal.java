package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.monster.RangedAttackMob;

/**
 * Ranged attack of the fire-throwing mobs (Gaviler, bitter cold sorcerer, fire secretor, flame
 * wizard): approach to the attack radius, then fire once every attack interval.
 */
public class FireRangeAttackGoal extends CanMoveRangedAttackGoal {
    /**
     * Only a named subclass; speed, interval and radius go unchanged to the movable ranged attack
     * it extends.
     */
    public FireRangeAttackGoal(RangedAttackMob mob, double speedModifier, int attackInterval, float attackRadius) {
        super(mob, speedModifier, attackInterval, attackRadius);
    }
}
