/*
 * Harmful effect whose m_6742_ runs the base tick first, then, while m_21223_() is above zero,
 * sends a GEMSTONE_BUBBLE particle from the server and deals amplifier-scaled damage unless the
 * entity is exempt by type or effect.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;

public class MalignasaurAsphyxiaMobEffect extends BaseMobEffectTick {
    public MalignasaurAsphyxiaMobEffect() {
        super(MobEffectCategory.HARMFUL, -13865258);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.malignasaur_asphyxia";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        super.m_6742_(livingEntity, amplifier);
        // Amplifier 0 gives effectLevel 1, so m_6469_ receives 2.0F; amplifier 2 gives 3 and 6.0F.
        int effectLevel = (amplifier + 1);

        if (livingEntity.m_21223_() > 0) {
            // The particle is only sent from a ServerLevel; elsewhere this step is skipped, but
            // the damage below still runs.
            if (livingEntity.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_((SimpleParticleType) BravirenVillageParticleTypes.GEMSTONE_BUBBLE.get()
                , livingEntity.m_20208_(0.5), livingEntity.m_20187_(), livingEntity.m_20262_(0.5), 1, 0, 0, 0, 0);
            }

            if (livingEntity.m_6336_() != MobType.f_21644_
                    && !livingEntity.m_21023_(MobEffects.f_19608_)
            ) {
                livingEntity.m_6469_(livingEntity.m_269291_().m_269318_(), (float)effectLevel * 2);
            }
        }
    }
}
