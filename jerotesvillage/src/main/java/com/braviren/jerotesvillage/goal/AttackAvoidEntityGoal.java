package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;

/**
 * Keeps a ranged attacker away from the entity it is attacking: only the mob's current target,
 * closer than the given distance, is fled from, at the walk speed and the sprint speed when near.
 */
public class AttackAvoidEntityGoal<T extends LivingEntity> extends AvoidEntityGoal<T> {
    public AttackAvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDistance, double walkSpeedModifier, double sprintSpeedModifier) {
        // Matches only the mob's current target, read again on every check. With no target,
        // nothing is avoided.
        super(mob, avoidClass, maxDistance, walkSpeedModifier, sprintSpeedModifier, (java.util.function.Predicate<LivingEntity>) entity -> entity != null && entity == mob.m_5448_());
    }
}
