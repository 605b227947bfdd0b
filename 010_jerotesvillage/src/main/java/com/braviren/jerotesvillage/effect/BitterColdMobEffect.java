/*
 * A harmful effect on BaseMobEffectTick from the braviren package that sets only its category, a
 * fixed value and the key string returned by m_19481_.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;

import net.minecraft.world.effect.MobEffectCategory;

public class BitterColdMobEffect extends BaseMobEffectTick {

    public BitterColdMobEffect() {
        super(MobEffectCategory.HARMFUL, 0xFF9595F0);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.bitter_cold";
    }


}
