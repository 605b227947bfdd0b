/*
 * Base for the effects that act on every tick. It mirrors BaseMobEffect but adds two tick checks.
 */
package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class BaseMobEffectAllTick extends MobEffect {

    public BaseMobEffectAllTick(MobEffectCategory category, int color) {
        super(category, color);
    }

    public String m_19481_() {
        return this.m_19477_();
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int i) {
        super.m_6742_(livingEntity, i);
    }

    /**
     * Both this and isDurationEffectTick return true for any arguments, so subclasses such as
     * HoldMobEffect and FragranceMobEffect get no duration or amplifier gating from here.
     */
    public boolean m_19443_(int i, int j) {
        return true;
    }

    public boolean isDurationEffectTick(int pDuration, int pAmplifier) {
        return true;
    }
}
