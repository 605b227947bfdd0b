/*
 * Harmful effect on BaseMobEffectAllTick that adds no tick logic, only its category, int argument
 * and a fixed key from m_19481_.
 */
package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffectCategory;

public class MerorWantedOrderMobEffect extends BaseMobEffectAllTick {

    public MerorWantedOrderMobEffect() {
        super(MobEffectCategory.HARMFUL, -7918531);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.meror_wanted_order";
    }

}
