/*
 * Neutral effect with a fixed key from m_19481_ and no tick logic of its own.
 */
package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class SerponCredentialMobEffect extends BaseMobEffect {
    public SerponCredentialMobEffect() {
        super(MobEffectCategory.NEUTRAL, -1930752);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.serpon_credential";
    }

    /**
     * Only forwards to super, so ticking does whatever BaseMobEffect.m_6742_ does for this entity
     * and amplifier.
     */
    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {

        super.m_6742_(livingEntity, amplifier);
    }

}
