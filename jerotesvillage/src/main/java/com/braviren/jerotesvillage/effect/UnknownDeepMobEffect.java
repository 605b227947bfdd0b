/*
 * A beneficial effect that returns a fixed translation key; its m_6742_ only calls the
 * BaseMobEffect version and adds nothing of its own.
 */
package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class UnknownDeepMobEffect extends BaseMobEffect{
    public UnknownDeepMobEffect() {
        super(MobEffectCategory.BENEFICIAL, -6645094);
    }

    public String m_19481_() {
        return "effect.jerotesvillage.unknown_deep";
    }

    public void m_6742_(LivingEntity livingEntity, int pAmplifier) {
        super.m_6742_(livingEntity,pAmplifier);
    }
}
