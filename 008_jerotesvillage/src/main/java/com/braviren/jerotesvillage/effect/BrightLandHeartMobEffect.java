/*
 * Beneficial effect with a fixed color whose hook, after the superclass step, keeps a value of 10
 * written under one key in the entity's persistent data.
 */
package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class BrightLandHeartMobEffect extends BaseMobEffectTick {
    public BrightLandHeartMobEffect() {
        super(MobEffectCategory.BENEFICIAL, -10671331);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.bright_land_heart";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier){
        super.m_6742_(livingEntity,amplifier);
        // Overwritten on each run rather than accumulated, so repeated runs leave the stored value
        // at 10.
        livingEntity.getPersistentData().m_128347_("jerotesvillage_bright_land_heart", 10);
    }

}
