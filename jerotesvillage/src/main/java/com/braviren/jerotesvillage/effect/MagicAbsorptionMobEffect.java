/*
 * Calls m_5634_ with a level-scaled amount, doubling the rate at or below half of m_21233_.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class MagicAbsorptionMobEffect extends BaseMobEffectTick {

    public MagicAbsorptionMobEffect() {
        super(MobEffectCategory.BENEFICIAL, -13434829);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.magic_absorption";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int i) {
        super.m_6742_(livingEntity, i);
        int level = i + 1;
        // The two ifs run in sequence, so the second test sees m_21223_ after the first call. With
        // m_21233_ 20 and amplifier 0, a value of 10 (exactly half) gets 0.4, while 11 gets 0.2.
        if (livingEntity.m_21223_() > livingEntity.m_21233_() / 2.0F) {
            livingEntity.m_5634_(level * 0.2F);
        }
        if (livingEntity.m_21223_() <= livingEntity.m_21233_() / 2.0F) {
            livingEntity.m_5634_(level * 0.4F);
        }
    }
}
