/*
 * A harmful effect on BaseMobEffectTick. On each m_6742_ call it checks whether the entity also
 * carries the WICKED_RIDICULE_NIGHT effect. When it does, and the level's m_5776_ returns true, it
 * calls WorldEvent.allChanged.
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
        super(MobEffectCategory.HARMFUL, 0xFF680200);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.wicked_ridicule_night_start";
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);
        // A null result means the other effect is absent, and the call below is skipped.
        MobEffectInstance mobeffectinstance = pLivingEntity.m_21124_(BravirenVillageMobEffects.WICKED_RIDICULE_NIGHT.get());
        // Both conditions must hold, and allChanged runs again on every call for as long as they
        // do.
        if (mobeffectinstance != null && pLivingEntity.m_9236_().m_5776_()) {
            WorldEvent.allChanged();
        }
    }
}
