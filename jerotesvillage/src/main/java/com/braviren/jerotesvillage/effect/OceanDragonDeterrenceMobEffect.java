/*
 * Harmful effect that, when m_20096_() or m_20069_() holds, passes m_20075_() and a fixed Vec3 to
 * m_7601_, and only then runs the base tick.
 */
package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class OceanDragonDeterrenceMobEffect extends BaseMobEffectAllTick {
    public OceanDragonDeterrenceMobEffect() {
        super(MobEffectCategory.HARMFUL, -5576705);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.ocean_dragon_deterrence";
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        if (livingEntity.m_20096_() || livingEntity.m_20069_()) {
            // The vector is 0.25 on x and z but 0.05 on y.
            livingEntity.m_7601_(livingEntity.m_20075_(), new Vec3(0.25D, 0.05D, 0.25D));
        }

        super.m_6742_(livingEntity, amplifier);
    }
}
