/*
 * A harmful effect on BaseMobEffectTick with a fixed key string. Its m_6742_ only forwards to the
 * superclass, so any per-call behaviour comes from BaseMobEffectTick.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ZsieinPlagueMobEffect extends BaseMobEffectTick {

    public ZsieinPlagueMobEffect() {
        super(MobEffectCategory.HARMFUL, 0xFF4D44AC);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.zsiein_plague";
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);
    }
}
