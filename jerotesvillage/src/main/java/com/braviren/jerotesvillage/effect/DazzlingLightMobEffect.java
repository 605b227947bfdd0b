/*
 * A beneficial effect that pulls airborne entities downward. Unless the entity has the FAIRNESS
 * effect, each m_6742_ call subtracts 0.5 from the vertical part of m_20184_, before the
 * superclass step runs.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.jerotesvillage.effect.BaseMobEffectAllTick;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class DazzlingLightMobEffect extends BaseMobEffectAllTick {

    public DazzlingLightMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFF1B4);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.dazzling_light";
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {

        // Holding FAIRNESS cancels the push entirely.
        if (!pLivingEntity.m_21023_(BravirenVillageMobEffects.FAIRNESS.get())) {
            // The push is skipped when m_20096_ or m_20069_ is true, when f_19794_ is set, or once
            // the vertical value is -1 or lower. For example, -0.8 becomes -1.3 and then stays out
            // of reach.
            if (!pLivingEntity.m_20096_() && !pLivingEntity.m_20069_() && !pLivingEntity.f_19794_ && pLivingEntity.m_20184_().f_82480_ > -1) {
                pLivingEntity.m_20256_(pLivingEntity.m_20184_().m_82520_(0, -0.5, 0));
            }
        }
        super.m_6742_(pLivingEntity, pAmplifier);
    }
}
