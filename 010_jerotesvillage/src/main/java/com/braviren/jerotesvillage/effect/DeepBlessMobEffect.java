/*
 * A beneficial effect on BaseMobEffect with a fixed key string. Its m_6742_ adds nothing beyond
 * the superclass call, so whatever that call does comes from BaseMobEffect.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.jerotesvillage.effect.BaseMobEffect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class DeepBlessMobEffect extends BaseMobEffect {

    public DeepBlessMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFF9A9A9A);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.deep_bless";
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);

    }

}
