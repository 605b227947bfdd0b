/*
 * A beneficial effect on BaseMobEffectTick that first runs the superclass step on each m_6742_
 * call, then writes the number 10 under a fixed key into the entity's persistent data.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class BrightLandHeartMobEffect extends BaseMobEffectTick {

    public BrightLandHeartMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFF5D2B1D);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.bright_land_heart";
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);

        // The written value is the constant 10 whatever pAmplifier is, so every level of the
        // effect stores the same number.
        pLivingEntity.getPersistentData().m_128347_("jerotesvillage_bright_land_heart", 10);
    }
}
