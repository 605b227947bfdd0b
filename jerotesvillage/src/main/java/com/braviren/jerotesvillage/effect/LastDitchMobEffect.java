/*
 * Neutral effect with key effect.jerotesvillage.last_ditch and colour value -6160384. Its tick
 * only defers to BaseMobEffect.
 */
package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class LastDitchMobEffect extends BaseMobEffect {
    public LastDitchMobEffect() {
        super(MobEffectCategory.NEUTRAL, -6160384);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.last_ditch";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity,  int i) {
        super.m_6742_(livingEntity, i);

    }
}
