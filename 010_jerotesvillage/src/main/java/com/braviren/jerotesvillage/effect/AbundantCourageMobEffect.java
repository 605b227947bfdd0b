/*
 * A beneficial effect built on BaseMobEffect, which sets its category and a fixed hexadecimal
 * value, and whose m_19481_ returns a fixed key string. Its m_6742_ override only calls the
 * superclass and adds nothing of its own.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.jerotesvillage.effect.BaseMobEffect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class AbundantCourageMobEffect extends BaseMobEffect {

    public AbundantCourageMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFE0000A);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.abundant_courage";
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);

    }
}
