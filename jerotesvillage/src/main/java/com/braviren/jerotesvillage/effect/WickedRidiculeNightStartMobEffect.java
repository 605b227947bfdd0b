/*
 * Harmful effect that, while the entity also carries WICKED_RIDICULE_NIGHT, calls
 * WorldEvent.allChanged on the side where m_5776_ is true.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;

import com.braviren.jerotesvillage.event.WorldEvent;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class WickedRidiculeNightStartMobEffect extends BaseMobEffectTick {
    public WickedRidiculeNightStartMobEffect() {
        super(MobEffectCategory.HARMFUL, -9960960);
    }
    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.wicked_ridicule_night_start";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier){
        super.m_6742_(livingEntity,amplifier);
        MobEffectInstance effectInstance = livingEntity.m_21124_(BravirenVillageMobEffects.WICKED_RIDICULE_NIGHT.get());
        // Both conditions are rechecked on each run, so allChanged fires on every run while they
        // hold, not just once.
        if (effectInstance != null && livingEntity.m_9236_().m_5776_()) {
            WorldEvent.allChanged();
        }
    }
}
