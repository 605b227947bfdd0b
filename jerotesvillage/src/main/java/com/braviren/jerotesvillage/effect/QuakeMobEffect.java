package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Harmful effect of a mob caught in a quake (the bright land beast's stomp, the archnosed
 * hornbeast's charge): while it lasts the ground shakes the mob, which loses its footing and is
 * jolted sideways a little each tick, more at higher amplifiers.
 */
public class QuakeMobEffect extends BaseMobEffectAllTick {

    public QuakeMobEffect() {
        super(MobEffectCategory.HARMFUL, 0x8B6B3D);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.quake";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        super.m_6742_(livingEntity, amplifier);
        // Only grounded entities are jolted. In the air the tick does nothing beyond the base
        // call.
        if (!livingEntity.m_20096_()) return;
        // 0.05 per level: amplifier 0 gives 0.05, amplifier 2 gives 0.15.
        double strength = 0.05D * (amplifier + 1);
        // Each axis gets a random push between -strength and +strength, e.g. up to 0.1 either way
        // at amplifier 1.
        double dx = (livingEntity.m_217043_().m_188500_() - 0.5D) * 2.0D * strength;
        double dz = (livingEntity.m_217043_().m_188500_() - 0.5D) * 2.0D * strength;
        Vec3 motion = livingEntity.m_20184_();
        // Vertical speed is left unchanged.
        livingEntity.m_20256_(motion == null ? new Vec3(dx, 0.0D, dz) : motion.m_82520_(dx, 0.0D, dz));
    }
}
