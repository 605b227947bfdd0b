package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

/**
 * Melee attack that drinks: each time the attacker's hit takes health from its target, the
 * attacker heals half of what the target lost.
 */
public class BloodsuckerMeleeAttackGoal extends MeleeAttackGoal {
    public BloodsuckerMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.f_25540_.m_5448_();
        // Health is read before the base tick so that any loss during the attack is measured.
        float before = target == null ? 0.0F : target.m_21223_();
        super.m_8037_();
        if (target != null) {
            // For example, 20 health before and 14 after gives a loss of 6, so the attacker heals
            // 3. Loss from any source in this tick counts.
            float lost = before - target.m_21223_();
            if (lost > 0.0F) {
                this.f_25540_.m_5634_(lost * 0.5F);
            }
        }
    }
}
