/*
 * A harmful effect on BaseMobEffectTick with a fixed key string. Its m_6742_ only forwards to the
 * superclass and adds no per-call behaviour of its own.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class WickedRidiculeNightMobEffect extends BaseMobEffectTick {

    public WickedRidiculeNightMobEffect() {
        super(MobEffectCategory.HARMFUL, 0xFF680200);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.wicked_ridicule_night";
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);

    }
}
