/*
 * A harmful effect with a fixed translation key. On top of the parent's tick behaviour, it deals 1
 * damage per m_6742_ call, from the source built by m_269425_, but only while the entity's health
 * is above zero.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectTick;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class CorrosiverCorrosionMobEffect extends BaseMobEffectTick {
    public CorrosiverCorrosionMobEffect() {
        super(MobEffectCategory.HARMFUL, 44988);
    }

    public String m_19481_() {
        return "effect.jerotesvillage.corrosiver_corrosion";
    }

    public void m_6742_(LivingEntity livingEntity, int pAmplifier) {
        super.m_6742_(livingEntity,pAmplifier);
        if(livingEntity.m_21223_()>0)
        {
            livingEntity.m_6469_(livingEntity.m_269291_().m_269425_(),1);
        }
    }
}
