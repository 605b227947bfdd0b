/*
 * A harmful effect built on BaseMobEffectAllTick. Its m_6742_ override only forwards to the
 * superclass, so whatever that call does is decided entirely by BaseMobEffectAllTick.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.jerotesvillage.effect.BaseMobEffectAllTick;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class FishingNetConfinementMobEffect extends BaseMobEffectAllTick {

    public FishingNetConfinementMobEffect() {
        super(MobEffectCategory.HARMFUL, 0xFFCAC7B6);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.fishing_net_confinement";
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);
    }
}
