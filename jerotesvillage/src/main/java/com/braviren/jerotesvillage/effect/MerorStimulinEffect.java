/*
 * Beneficial effect that, after the base tick, calls m_5634_ with a larger amount when m_21223_()
 * is at or below half of m_21233_().
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectSlowTick;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class MerorStimulinEffect extends BaseMobEffectSlowTick {
    public MerorStimulinEffect() {
        super(MobEffectCategory.BENEFICIAL, -28257);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.meror_stimulin";
    }


    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        super.m_6742_(livingEntity, amplifier);

        // Fixed at 1, so the amplifier never changes the amounts.
        int effectLevel = 1;

        if (livingEntity.m_21223_() > livingEntity.m_21233_() / 2.0F) {
            livingEntity.m_5634_(effectLevel * 0.25F);
        }
        // Re-checked after the call above; with m_21233_() of 20, a value of 10 takes this branch
        // with 0.5F, while 12 takes the first one with 0.25F.
        if (livingEntity.m_21223_() <= livingEntity.m_21233_() / 2.0F) {
            livingEntity.m_5634_(effectLevel * 0.5F);
        }
    }
}
