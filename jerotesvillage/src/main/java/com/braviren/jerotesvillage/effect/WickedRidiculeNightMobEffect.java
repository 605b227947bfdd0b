/*
 * Harmful effect built on BaseMobEffectTick, with a fixed key from m_19481_.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class WickedRidiculeNightMobEffect extends BaseMobEffectTick {
    public WickedRidiculeNightMobEffect() {
        super(MobEffectCategory.HARMFUL, -9960960);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.wicked_ridicule_night";
    }

    /**
     * Adds nothing to the tick; all behavior here comes from BaseMobEffectTick.m_6742_.
     */
    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {

        super.m_6742_(livingEntity, amplifier);
    }
}
