/*
 * Beneficial effect with key effect.jerotesvillage.bright_land_heart and colour value -10671331.
 * Its tick only defers to BaseMobEffect.
 */
package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class BrightLandHeartMobEffect extends BaseMobEffect {

    public BrightLandHeartMobEffect() {
        super(MobEffectCategory.BENEFICIAL, -10671331);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.bright_land_heart";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int i) {
        super.m_6742_(livingEntity, i);
    }
}
