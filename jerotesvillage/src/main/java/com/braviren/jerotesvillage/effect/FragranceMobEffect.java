/*
 * Beneficial effect with a fixed color and key string; its behavior comes from BaseMobEffect.
 */
package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class FragranceMobEffect extends BaseMobEffect {
    public FragranceMobEffect() {
        super(MobEffectCategory.BENEFICIAL, -411771);
    }
    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.fragrance";
    }

    /**
     * Only delegates, so this override changes nothing.
     */
    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier){
        super.m_6742_(livingEntity,amplifier);
    }
}
