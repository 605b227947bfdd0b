/*
 * Beneficial effect that tracks the boolean from m_6144_ across hook runs in the entity's
 * persistent data. When it flips from false to true it bursts seven slightly drifting particles
 * and plays the CLOAKING sound. While it is true on the side where f_46443_ is false, it keeps
 * reapplying MobEffects.f_19609_ for 5 ticks. The stored value is written last, so each run
 * compares against the previous one.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class CloakingMobEffect extends BaseMobEffectAllTick {
    public CloakingMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 6902855);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.cloaking";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier){
        super.m_6742_(livingEntity, amplifier);
        // Absent on the first run, so no burst fires until a previous state has been stored.
        if (livingEntity.getPersistentData().m_128423_("jerotesvillage_cloaking_shift_key_down") != null) {
            if (!livingEntity.getPersistentData().m_128471_("jerotesvillage_cloaking_shift_key_down") && livingEntity.m_6144_()) {
                for (int i = 0; i < 7; ++i) {
                    // Gaussian draws scaled by 0.02 give each particle a slight random velocity.
                    double d0 = livingEntity.m_217043_().m_188583_() * 0.02D;
                    double d1 = livingEntity.m_217043_().m_188583_() * 0.02D;
                    double d2 = livingEntity.m_217043_().m_188583_() * 0.02D;
                    livingEntity.m_9236_().m_7106_(ParticleTypes.f_123777_, livingEntity.m_20208_(1.0D), livingEntity.m_20187_() + 0.5D, livingEntity.m_20262_(1.0D), d0, d1, d2);
                }
                livingEntity.m_9236_().m_5594_(null, livingEntity.m_20097_(), BravirenVillageSounds.CLOAKING,livingEntity.m_5720_(), 1F, 1F);
            }
        }
        if (livingEntity.m_6144_() && !livingEntity.m_9236_().f_46443_) {
            // The 5-tick duration means the granted effect lapses unless a later run renews it;
            // both false flags make it non-ambient and hide its particles.
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 5, 0, false, false));
        }
        // Must stay after the checks above; writing it first would make stored and current values
        // always equal, and the burst would never fire.
        livingEntity.getPersistentData().m_128379_("jerotesvillage_cloaking_shift_key_down", livingEntity.m_6144_());
    }
}
