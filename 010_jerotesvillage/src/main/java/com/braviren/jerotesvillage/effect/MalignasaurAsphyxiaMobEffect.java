/*
 * A harmful effect that acts only while the entity's m_21223_ is above zero. On each m_6742_ call
 * it spawns one particle at the entity on server levels, then damages the entity unless it has the
 * f_21644_ mob type or carries the f_19608_ effect.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;

public class MalignasaurAsphyxiaMobEffect extends BaseMobEffectTick {

    public MalignasaurAsphyxiaMobEffect() {
        super(MobEffectCategory.HARMFUL, 0xFF2C6ED6);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.malignasaur_asphyxia";
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);
        int arr = pAmplifier + 1;
        // When m_21223_ is zero or below, everything is skipped, so no particle and no damage are
        // produced.
        if (pLivingEntity.m_21223_() > 0.0F) {
            if (pLivingEntity.m_9236_() instanceof ServerLevel) {
                ServerLevel serverlevel1 = (ServerLevel) pLivingEntity.m_9236_();
                // The particle is sent only through a ServerLevel. It is a single GEMSTONE_BUBBLE
                // particle with zero spread and zero speed, placed using 0.5 offsets around the
                // entity.
                serverlevel1.m_8767_(BravirenVillageParticleTypes.GEMSTONE_BUBBLE.get(), pLivingEntity.m_20208_(0.5), pLivingEntity.m_20187_(), pLivingEntity.m_20262_(0.5), 1, 0, 0, 0, 0);
            }
            // Either exemption skips only the damage; the particle above is still sent.
            if (!(pLivingEntity.m_6336_() == MobType.f_21644_) && !(pLivingEntity.m_21023_(MobEffects.f_19608_))) {
                // Damage is twice the amplifier plus one, so amplifier 0 deals 2 and amplifier 1
                // deals 4.
                pLivingEntity.m_6469_(pLivingEntity.m_269291_().m_269318_(), (arr * 2));
            }
        }
    }

}
