/*
 * Base for simple effects. It passes category and colour to MobEffect, makes m_19481_ return
 * m_19477_() unless a subclass overrides it, and leaves ticking to MobEffect.
 */
package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class BaseMobEffect extends MobEffect {

    public BaseMobEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    public String m_19481_() {
        return this.m_19477_();
    }


    @Override
    public void m_6742_(LivingEntity livingEntity, int i) {
        super.m_6742_(livingEntity, i);
    }
}
