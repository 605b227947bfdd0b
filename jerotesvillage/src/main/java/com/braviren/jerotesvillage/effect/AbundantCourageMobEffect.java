/*
 * Beneficial effect with key effect.jerotesvillage.abundant_courage and colour value -2097142. Its
 * tick adds nothing beyond BaseMobEffect's.
 */
package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class AbundantCourageMobEffect extends BaseMobEffect {

    public AbundantCourageMobEffect() {
        super(MobEffectCategory.BENEFICIAL, -2097142);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.abundant_courage";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int i) {
        super.m_6742_(livingEntity, i);

    }
}
