/*
 * Neutral effect that only passes its category and int argument to BaseMobEffect and returns a
 * fixed key from m_19481_.
 */
package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffectCategory;

public class RampantMobEffect extends BaseMobEffect {

    public RampantMobEffect() {
        super(MobEffectCategory.NEUTRAL, -2101265);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.rampant";
    }

}
