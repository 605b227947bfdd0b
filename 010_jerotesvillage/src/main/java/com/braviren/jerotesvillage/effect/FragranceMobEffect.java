/*
 * A beneficial effect on BaseMobEffect with a fixed key string. Its m_6742_ adds nothing beyond
 * the superclass call, so any behaviour on that call comes from BaseMobEffect.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.jerotesvillage.effect.BaseMobEffect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class FragranceMobEffect extends BaseMobEffect {

    public FragranceMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFF9B785);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.fragrance";
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);
    }
}
