/*
 * Beneficial effect with its own translation key; its tick hook only calls the base
 * implementation, so any per-tick behaviour comes from BaseMobEffect.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.jerotesvillage.effect.BaseMobEffect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class DeepBlessingMobEffect extends BaseMobEffect {

    public DeepBlessingMobEffect() {
        super(MobEffectCategory.BENEFICIAL, -6645094);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.deep_blessing";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        super.m_6742_(livingEntity, amplifier);
    }
}
