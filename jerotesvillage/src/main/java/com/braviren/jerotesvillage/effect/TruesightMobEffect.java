package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Beneficial effect: its holder sees the entities around it outlined (client.layer.TruesightLayer
 * draws the outline; at amplifier 1 and above invisible ones too). The tick adds nothing.
 */
public class TruesightMobEffect extends BaseMobEffect {

    public TruesightMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xC8E6FF);
    }

    @Override
    public String m_19481_() {
        // Translation key for the effect's display name.
        return "effect.jerotesvillage.truesight";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        // Only the base tick runs, and nothing here reads the amplifier.
        super.m_6742_(livingEntity, amplifier);
    }
}
