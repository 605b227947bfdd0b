/*
 * A beneficial effect on BaseMobEffect that sets only its category, a fixed value and its key
 * string, and does not override m_6742_.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.jerotesvillage.effect.BaseMobEffect;

import net.minecraft.world.effect.MobEffectCategory;

public class MerorDaggerEffect extends BaseMobEffect {

    public MerorDaggerEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFFDD8DD);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.meror_dagger";
    }

}
