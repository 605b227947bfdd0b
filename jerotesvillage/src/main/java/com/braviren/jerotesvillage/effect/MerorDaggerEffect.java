/*
 * Beneficial effect that only passes its category and int argument to BaseMobEffect and returns a
 * fixed key from m_19481_.
 */
package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffectCategory;

public class MerorDaggerEffect extends BaseMobEffect {
    public MerorDaggerEffect() {
        super(MobEffectCategory.BENEFICIAL, -141091);

    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.meror_dagger";
    }

}
