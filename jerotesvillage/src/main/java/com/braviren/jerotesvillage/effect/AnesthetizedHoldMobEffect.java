/*
 * Locks down the affected entity on every tick that BaseMobEffectAllTick allows. It tilts
 * m_146909_ toward 45, pins it in place or forces it to fall, and for mobs clears the target,
 * stops the path and disables the MOVE, JUMP, LOOK and TARGET goal flags.
 */
package com.braviren.jerotesvillage.effect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class AnesthetizedHoldMobEffect extends BaseMobEffectAllTick {

    public AnesthetizedHoldMobEffect() {
        super(MobEffectCategory.HARMFUL, -14890162);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.anesthetized_hold";
    }


    @Override
    public void m_6742_(LivingEntity livingEntity, int i) {
        // The value climbs by i + 1 per tick and is then clamped. With amplifier 1, for example,
        // 44 goes to 46, and the next tick's else branch sets it back to 45.
        if(livingEntity.m_146909_() < 45.0F){
            livingEntity.m_146926_(livingEntity.m_146909_() + (float)(i + 1));
        }else{
            livingEntity.m_146926_(45.0F);
        }
        livingEntity.f_19860_ = livingEntity.m_146909_();
        livingEntity.m_6862_(false);
        livingEntity.m_5810_();
        // While on ground or in water the entity is slowed via m_7601_. Otherwise, unless f_19794_
        // is set, its downward velocity is forced to at least -1.0 while the horizontal parts are
        // kept.
        if((livingEntity.m_20096_() || livingEntity.m_20069_())){
            livingEntity.m_7601_(livingEntity.m_20075_(), new Vec3(0.2D, 0.0D, 0.2D));
        }else if(!livingEntity.f_19794_ && livingEntity.m_20184_().f_82480_ > -(double)1.0F) {
            livingEntity.m_20334_(livingEntity.m_20184_().f_82479_, -(double)1.0F, livingEntity.m_20184_().f_82481_);
        }
        if(livingEntity instanceof Mob mob){
            mob.m_21561_(false);
            mob.m_6710_(null);
            mob.m_21573_().m_26573_();
            if(mob instanceof NeutralMob neutralMob){
                neutralMob.m_21662_();
            }
            // Goal flags are only changed when f_46443_ is false.
            if(!mob.m_9236_().f_46443_){
                mob.f_21345_.m_25360_(Goal.Flag.MOVE, false);
                mob.f_21345_.m_25360_(Goal.Flag.JUMP, false);
                mob.f_21345_.m_25360_(Goal.Flag.LOOK, false);
                mob.f_21345_.m_25360_(Goal.Flag.TARGET, false);
            }
        }
        super.m_6742_(livingEntity, i);

    }
}
