/*
 * A harmful effect on BaseMobEffectTick. On each m_6742_ call it damages the entity by the
 * amplifier plus one while m_21223_ is above zero.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class UncleanBodyMobEffect extends BaseMobEffectTick {

    public UncleanBodyMobEffect() {
        super(MobEffectCategory.HARMFUL, 0x9C2830);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.unclean_body";
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);
        int arr = pAmplifier + 1;
        if (pLivingEntity.m_21223_() > 0.0F) {
            // Uses the same m_269425_ source as WildernessGiantPoisonMobEffect at half its rate,
            // so amplifier 0 deals 1 and amplifier 2 deals 3.
            pLivingEntity.m_6469_(pLivingEntity.m_269291_().m_269425_(), (arr));
        }
    }
}
