/*
 * A harmful effect on BaseMobEffectTick. On each m_6742_ call it damages the entity by twice the
 * amplifier plus one, but only while m_21223_ stays above zero.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class WildernessGiantPoisonMobEffect extends BaseMobEffectTick {

    public WildernessGiantPoisonMobEffect() {
        super(MobEffectCategory.HARMFUL, 0xFF135F00);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.wilderness_giant_poison";
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);
        int pAmplifier1 = pAmplifier + 1;
        if (pLivingEntity.m_21223_() > 0.0F) {
            // The damage source comes from m_269291_().m_269425_(), so amplifier 0 deals 2 and
            // amplifier 3 deals 8.
            pLivingEntity.m_6469_(pLivingEntity.m_269291_().m_269425_(), (pAmplifier1 * 2));
        }
    }
}
