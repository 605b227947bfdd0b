/*
 * Beneficial effect with a fixed color and key string; its hook override adds nothing, so
 * BaseMobEffect supplies all behavior.
 */
package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class SerponCredentialMobEffect extends BaseMobEffect {
    public SerponCredentialMobEffect() {
        super(MobEffectCategory.BENEFICIAL, -1930752);
    }
    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.serpon_credential";
    }

    /**
     * Pure delegation, identical in effect to not overriding the method.
     */
    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier){
        super.m_6742_(livingEntity,amplifier);
    }
}
