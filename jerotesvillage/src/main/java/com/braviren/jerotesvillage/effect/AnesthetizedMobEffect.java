/*
 * Harmful effect with key effect.jerotesvillage.anesthetized, built on the braviren
 * BaseMobEffectTick with no behaviour of its own.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;
import net.minecraft.world.effect.MobEffectCategory;

public class AnesthetizedMobEffect extends BaseMobEffectTick {

    public AnesthetizedMobEffect() {
        super(MobEffectCategory.HARMFUL, -14890162);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.anesthetized";
    }

}
