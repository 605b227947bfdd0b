/*
 * Harmful effect with key effect.jerotesvillage.fishing_net_confinement. It ticks every tick
 * through BaseMobEffectAllTick but adds no behaviour.
 */
package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class FishingNetConfinementMobEffect  extends BaseMobEffectAllTick {

    public FishingNetConfinementMobEffect() {
        super(MobEffectCategory.HARMFUL, -3487818);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.fishing_net_confinement";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int i) {
        super.m_6742_(livingEntity, i);
    }
}
