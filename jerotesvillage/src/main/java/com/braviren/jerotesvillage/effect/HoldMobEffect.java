/*
 * Holds the affected entity in place on every tick. It may end itself at intervals, cancels upward
 * motion, slows grounded, wet or m_20068_ entities, and for mobs stops the path and disables MOVE,
 * JUMP and LOOK. Unlike AnesthetizedHoldMobEffect, it leaves TARGET untouched.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class HoldMobEffect extends BaseMobEffectAllTick {

    public HoldMobEffect() {
        super(MobEffectCategory.HARMFUL, -9960960);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.hold_mob";
    }


    @Override
    public void m_6742_(LivingEntity livingEntity, int i) {
        super.m_6742_(livingEntity, i);

        int time = livingEntity.m_21124_(BravirenVillageMobEffects.HOLD_MOB.get()).m_19557_();
        // At m_19557_ values of 120, 240, 360 and so on, a float from m_188501_ above 0.8 removes
        // HOLD_MOB. Removal happens only when f_46443_ is false.
        if(time % 120 == 0 && time != 0 && time != 6){
            if(livingEntity.m_217043_().m_188501_() > 0.8F){
                if(!livingEntity.m_9236_().f_46443_){
                    livingEntity.m_21195_(BravirenVillageMobEffects.HOLD_MOB.get());
                }
            }
        }

        // Only upward motion is damped. For example, (1.0, 0.5, 1.0) becomes (0.2, 0.0, 0.2),
        // while falling motion is left alone.
        if(livingEntity.m_20184_().f_82480_ > (double)0.0F) {
            livingEntity.m_20256_((livingEntity.m_20184_()).m_82542_(0.2D, (double)0.0F, 0.2D));
        }
        livingEntity.m_6862_(false);
        livingEntity.m_5810_();
        if(livingEntity.m_20096_() || livingEntity.m_20069_() || livingEntity.m_20068_()){
            livingEntity.m_7601_(livingEntity.m_20075_(), new Vec3(0.25D, 0.05D, 0.25D));
        }
        if(livingEntity instanceof Mob mob){
            mob.m_21573_().m_26573_();
            if(!mob.m_9236_().f_46443_){
                mob.f_21345_.m_25360_(Goal.Flag.MOVE, false);
                mob.f_21345_.m_25360_(Goal.Flag.JUMP, false);
                mob.f_21345_.m_25360_(Goal.Flag.LOOK, false);
            }
        }
    }
}
