/*
 * Harmful effect whose hook, after the superclass step, deals damage scaled by the entity's
 * m_21233_ value and the effect level, capped per level, then sends blood-rain particles through
 * the server level. Machine types take no damage and get no particles, and entities of
 * MobType.f_21641_ take half.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.braviren.effect.BaseMobEffectSlowTick;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageDamageTypes;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;

public class BleedingMobEffect extends BaseMobEffectSlowTick {

    public BleedingMobEffect() {
        super(MobEffectCategory.HARMFUL, 11468800);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.bleeding";
    }


    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier){
        super.m_6742_(livingEntity, amplifier);
        int effectLevel = amplifier + 1;
        // Skipped once m_21223_ is no longer positive, so no damage is sent to an entity already
        // at zero.
        if (livingEntity.m_21223_() > 0.0F) {
            float maxHealth = livingEntity.m_21233_();
            float base = 1F;
            // Zero for machines; the later halving keeps it zero, so a machine's damage is always
            // 0.
            if (BravirenVillageEntity.isMachine(livingEntity.m_6095_())) {
                base = 0F;
            }
            if (livingEntity.m_6336_() == MobType.f_21641_) {
                base = base * 0.5F;
            }
            // Example: m_21233_ of 20 at amplifier 1 (effectLevel 2) gives 20*0.005*2 = 0.2, well
            // under the cap of 10; 2000 at level 1 gives a raw 10 that is cut to the cap of 5.
            float damage = maxHealth * 0.005F * effectLevel * base;
            float maxDamage = 5 * effectLevel;
            if (damage > maxDamage) {
                damage = maxDamage;
            }
            // The source is looked up again each run in the level's registry by the BLEEDING
            // damage type key.
            DamageSource damageSources = new DamageSource(livingEntity.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(BravirenVillageDamageTypes.BLEEDING));
            livingEntity.m_6469_(damageSources, damage);
        }

        // One particle per level, capped at 10, so levels beyond 10 look the same.
        int num = effectLevel;
        if (num > 10) {
            num = 10;
        }

        // Sent through the ServerLevel, so this runs only server side; each call uses count 0 and
        // zero offsets at the point given by m_20208_, m_20187_ and m_20262_.
        if (!BravirenVillageEntity.isMachine(livingEntity.m_6095_()) && livingEntity.m_9236_() instanceof ServerLevel level) {
            for (int j = 0; j < num; ++j) {
                level.m_8767_(BravirenVillageParticleTypes.UNCLEAN_BLOOD_RAIN.get(), livingEntity.m_20208_(0.5D), livingEntity.m_20187_(), livingEntity.m_20262_(0.5D), 0, 0.0D, 0.0D, 0.0D, 0D);
            }
        }


    }
}
