/*
 * A beneficial effect on BaseMobEffectTick with a fixed key string. Its m_6742_ only forwards to
 * the superclass, so it adds no per-call behaviour of its own.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class FairnessMobEffect extends BaseMobEffectTick {

    public FairnessMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFF747B);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.fairness";
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);
    }
}
