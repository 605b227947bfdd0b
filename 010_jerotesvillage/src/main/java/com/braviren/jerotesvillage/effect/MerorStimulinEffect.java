/*
 * A beneficial effect on BaseMobEffectSlowTick that heals a fixed amount on each m_6742_ call. The
 * heal doubles when m_21223_ is at or below half of m_21233_.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectSlowTick;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class MerorStimulinEffect extends BaseMobEffectSlowTick {

    public MerorStimulinEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFFF919F);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.meror_stimulin";
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {

        super.m_6742_(pLivingEntity, pAmplifier);
        // i1 is a constant 1, so pAmplifier has no effect on either amount.
        int i1 = 1;

        if (pLivingEntity.m_21223_() > (pLivingEntity.m_21233_() / 2.0F))
            pLivingEntity.m_5634_((i1 * 0.25F));

        // With an m_21233_ of 20, a value of 10 gets 0.5 and a value of 15 gets 0.25.
        if (pLivingEntity.m_21223_() <= (pLivingEntity.m_21233_() / 2.0F))
            pLivingEntity.m_5634_((i1 * 0.5F));

    }

}
