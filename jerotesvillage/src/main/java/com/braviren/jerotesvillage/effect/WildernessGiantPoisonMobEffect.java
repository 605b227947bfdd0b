/*
 * Harmful effect that, after the base tick, deals amplifier-scaled damage from m_269425_() while
 * m_21223_() is above zero, with no type or effect exemption.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class WildernessGiantPoisonMobEffect extends BaseMobEffectTick {
    public WildernessGiantPoisonMobEffect() {
        super(MobEffectCategory.HARMFUL, -15507712);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.wilderness_giant_poison";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        super.m_6742_(livingEntity, amplifier);
        // effectLevel * 2 gives 2.0F at amplifier 0 and 6.0F at amplifier 2.
        int effectLevel = (amplifier + 1);

        if (livingEntity.m_21223_() > 0) {
            livingEntity.m_6469_(livingEntity.m_269291_().m_269425_(), (float)effectLevel * 2);
        }
    }
}
