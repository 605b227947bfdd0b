/*
 * A beneficial effect on BaseMobEffectTick that sets its category, a fixed value and its key
 * string. Its m_6742_ only calls the superclass and adds nothing else.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class BitterColdProtectionMobEffect extends BaseMobEffectTick {

    public BitterColdProtectionMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x066B6B);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.bitter_cold_protection";
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);

    }
}
