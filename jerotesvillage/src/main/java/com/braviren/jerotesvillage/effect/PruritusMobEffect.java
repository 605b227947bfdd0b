/*
 * Harmful effect that calls m_26573_() on a Mob's m_21573_() when both m_21233_() and m_21223_()
 * are under an amplifier-dependent limit and m_6336_() is not MobType.f_21641_; other entities are
 * ignored.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;

public class PruritusMobEffect extends BaseMobEffectTick {
    public PruritusMobEffect() {
        super(MobEffectCategory.HARMFUL, -4276546);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.pruritus";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        super.m_6742_(livingEntity, amplifier);
        int effectLevel = (amplifier + 1);

        if (livingEntity instanceof Mob mob) {
            // The limit is 40 + effectLevel * 20, so 60 at amplifier 0 and 80 at amplifier 1; both
            // values must be strictly below it.
            if (livingEntity.m_21233_() < (40 + effectLevel * 20)
            && livingEntity.m_21223_() < (40 + effectLevel * 20)
            && livingEntity.m_6336_() != MobType.f_21641_) {
                mob.m_21573_().m_26573_();
            }
        }
    }
}
