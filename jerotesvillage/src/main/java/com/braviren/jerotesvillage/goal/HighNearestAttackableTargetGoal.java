package com.braviren.jerotesvillage.goal;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.phys.AABB;

/**
 * Nearest-attackable-target goal that searches as far up and down as it does sideways, for mobs
 * that reach or fly to targets high above or far below them.
 */
public class HighNearestAttackableTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
    public HighNearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        // Defaults: random interval 10, no reach check and no selector.
        this(mob, targetType, 10, mustSee, false, null);
    }

    public HighNearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, @Nullable Predicate<LivingEntity> selector) {
        this(mob, targetType, 10, mustSee, false, selector);
    }

    public HighNearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        super(mob, targetType, randomInterval, mustSee, mustReach, selector);
    }

    @Override
    protected AABB m_7255_(double distance) {
        // The vertical reach equals the horizontal one rather than a small fixed height, so
        // targets far above or below are found.
        return this.f_26135_.m_20191_().m_82377_(distance, distance, distance);
    }
}
