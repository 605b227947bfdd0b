/*
 * A harmful effect on BaseMobEffectAllTick that sets only its category, a fixed value and its key
 * string, and does not override m_6742_.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.jerotesvillage.effect.BaseMobEffectAllTick;

import net.minecraft.world.effect.MobEffectCategory;

public class MerorWantedOrderMobEffect extends BaseMobEffectAllTick {

    public MerorWantedOrderMobEffect() {
        super(MobEffectCategory.HARMFUL, 0xFF872C3D);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.meror_wanted_order";
    }

}
