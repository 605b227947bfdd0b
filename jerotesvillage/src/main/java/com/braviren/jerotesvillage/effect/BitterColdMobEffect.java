/*
 * Harmful effect with key effect.jerotesvillage.bitter_cold, built on the braviren
 * BaseMobEffectTick and adding nothing else.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;
import net.minecraft.world.effect.MobEffectCategory;

public class BitterColdMobEffect extends BaseMobEffectTick {

    public BitterColdMobEffect() {
        super(MobEffectCategory.HARMFUL, -6973968);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.bitter_cold";
    }

}
