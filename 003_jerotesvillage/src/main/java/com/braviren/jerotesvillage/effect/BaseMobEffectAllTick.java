/*
 * Gives subclass effects a base in which both tick checks, shouldApplyEffectTickThisTick and
 * m_6584_, return true for every duration and amplifier, so the tick logic in m_6742_ is allowed
 * on every check. m_19481_ returns whatever m_19477_ yields.
 */
package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class BaseMobEffectAllTick extends MobEffect {
    public BaseMobEffectAllTick(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    public String m_19481_() {
        return this.m_19477_();
    }

    public void m_6742_(LivingEntity livingEntity, int pAmplifier) {
        super.m_6742_(livingEntity,pAmplifier);
    }

    public boolean shouldApplyEffectTickThisTick(int pDuration, int pAmplifier) {
        return true;
    }

    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
