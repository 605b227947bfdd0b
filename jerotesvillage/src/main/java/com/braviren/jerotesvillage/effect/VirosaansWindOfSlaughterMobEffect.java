/*
 * Harmful effect that, after the base tick, sends one small wind particle from the server at a
 * random point around the bearer's body.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.jerotesvillage.effect.BaseMobEffect;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class VirosaansWindOfSlaughterMobEffect extends BaseMobEffect {

    public VirosaansWindOfSlaughterMobEffect() {
        super(MobEffectCategory.HARMFUL, 8228221);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.virosaans_wind_of_slaughter";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        super.m_6742_(livingEntity, amplifier);
        // Only the server level can broadcast particles to clients; a count of 1 with zero spread
        // and zero speed puts exactly one particle at the chosen point.
        if (livingEntity.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    (SimpleParticleType) BravirenVillageParticleTypes.VIROSAANS_WIND_OF_SLAUGHTER_SMALL.get(),
                    livingEntity.m_20208_(0.5),
                    livingEntity.m_20187_(), livingEntity.m_20262_(0.5),
                    1, 0, 0, 0, 0);
        }
    }
}
