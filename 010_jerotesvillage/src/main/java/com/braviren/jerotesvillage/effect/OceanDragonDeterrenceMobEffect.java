/*
 * A harmful effect that, on each m_6742_ call, passes a fixed Vec3 of 0.25, 0.05, 0.25 to m_7601_
 * whenever the entity's m_20096_ or m_20069_ check is true.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.jerotesvillage.effect.BaseMobEffectAllTick;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class OceanDragonDeterrenceMobEffect extends BaseMobEffectAllTick {

    public OceanDragonDeterrenceMobEffect() {
        super(MobEffectCategory.HARMFUL, 0xFFAAE7FF);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.ocean_dragon_deterrence";
    }


    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        // This custom step runs before the superclass call. When both checks are false, only the
        // superclass acts.
        if (pLivingEntity.m_20096_() || pLivingEntity.m_20069_()) {
            pLivingEntity.m_7601_(pLivingEntity.m_20075_(), new Vec3(0.25, 0.05, 0.25));
        }
        super.m_6742_(pLivingEntity, pAmplifier);
    }
}
