/*
 * Harmful effect with key effect.jerotesvillage.aback and colour value -8257536. Its tick only
 * defers to BaseMobEffect.
 */
package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class AbackMobEffect extends BaseMobEffect {

    public AbackMobEffect() {
        super(MobEffectCategory.HARMFUL, -8257536);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.aback";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int i) {
        super.m_6742_(livingEntity, i);
    }
}
