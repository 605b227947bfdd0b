package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Harmful effect of an enslaved mob: its register entry takes away movement speed, flying speed
 * and armor through attribute modifiers; the tick adds nothing.
 */
public class EnslavementMobEffect extends BaseMobEffect {

    public EnslavementMobEffect() {
        super(MobEffectCategory.HARMFUL, 0x4B3A2A);
    }

    @Override
    public String m_19481_() {
        // Translation key for the effect's display name.
        return "effect.jerotesvillage.enslavement";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        // Only the base tick runs, and nothing here reads the amplifier.
        super.m_6742_(livingEntity, amplifier);
    }
}
