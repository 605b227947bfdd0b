/*
 * A beneficial effect on BaseMobEffect whose only behaviour of its own is returning its fixed key
 * string from m_19481_.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.jerotesvillage.effect.BaseMobEffect;

import net.minecraft.world.effect.MobEffectCategory;

public class RampantMobEffect extends BaseMobEffect {

    public RampantMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFDFEFEF);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.rampant";
    }
}
