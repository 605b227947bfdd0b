/*
 * Beneficial effect based on BaseMobEffectTick with a fixed color and key string, adding no logic
 * of its own.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ZsieinFogMobEffect extends BaseMobEffectTick {
    public ZsieinFogMobEffect() {
        super(MobEffectCategory.BENEFICIAL, -13357460);
    }
    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.zsiein_fog";
    }

    /**
     * Just delegates, so all per-run behavior comes from BaseMobEffectTick.
     */
    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier){
        super.m_6742_(livingEntity,amplifier);
    }
}
