package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Boss.Biome.CelestialCoilvineEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

/**
 * The celestial coilvine's target goal: the nearest one of the class that is a celestial
 * coilvine target (an enemy it may attack standing in the harmonious wonderland).
 */
public class CelestialCoilvineNearestAttackableTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
    public CelestialCoilvineNearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        // The 10 sets how seldom the search runs; isCelestialCoilvineTarget alone decides which
        // entities of the class count.
        super(mob, targetType, 10, mustSee, false, target -> CelestialCoilvineEntity.isCelestialCoilvineTarget(mob, target));
    }
}
