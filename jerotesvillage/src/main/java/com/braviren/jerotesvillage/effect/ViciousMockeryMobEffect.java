/*
 * A harmful effect whose m_6742_ raises the entity's m_146909_ value by one per call until it
 * reaches 45, then holds it there.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ViciousMockeryMobEffect extends BaseMobEffectTick {
    public ViciousMockeryMobEffect() {
        super(MobEffectCategory.HARMFUL, -9960960);
    }

    public String m_19481_() {
        return "effect.jerotesvillage.vicious_mockery";
    }

    public void m_6742_(LivingEntity livingEntity, int pAmplifier) {
        super.m_6742_(livingEntity,pAmplifier);
        // Tilt the head downwards a little each tick, up to 45 degrees
        float change;
        // The check happens before adding, so 44.5 becomes 45.5 and then stays; a value already
        // above 45 is left unchanged.
        if(livingEntity.m_146909_()<45f)
        {
            change = livingEntity.m_146909_()+1;
        }
        else
        {
            change = livingEntity.m_146909_();
        }
        livingEntity.m_146926_(change);
        // f_19860_ is set to the same value, so both fields agree after the change.
        livingEntity.f_19860_ = livingEntity.m_146909_();
    }
}
