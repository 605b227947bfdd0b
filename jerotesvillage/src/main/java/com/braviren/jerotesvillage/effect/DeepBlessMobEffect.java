/*
 * Beneficial effect with key effect.jerotesvillage.deep_bless and colour value -6645094. Its tick
 * only defers to BaseMobEffect.
 */
package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class DeepBlessMobEffect extends BaseMobEffect {

    public DeepBlessMobEffect() {
        super(MobEffectCategory.BENEFICIAL, -6645094);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.deep_bless";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int i) {
        super.m_6742_(livingEntity, i);
    }
}
