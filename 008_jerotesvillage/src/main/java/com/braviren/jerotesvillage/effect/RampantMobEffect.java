/*
 * Beneficial effect defined only by its category, fixed color value and key string; all other
 * behavior comes from BaseMobEffect.
 */
package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffectCategory;

public class RampantMobEffect extends BaseMobEffect {
    public RampantMobEffect() {
        super(MobEffectCategory.BENEFICIAL, -2101265);
    }
    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.rampant";
    }
}
