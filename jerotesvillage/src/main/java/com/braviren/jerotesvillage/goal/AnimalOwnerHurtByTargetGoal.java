/*
 * Target goal that makes a tamed animal attack whatever last hurt its owner. The start check
 * records that attacker from the owner. The start method then makes it the target and stores the
 * owner's hurt timestamp, so the same hit does not trigger the goal again. The baby and
 * cockroach-size gates match those in AnimalMeleeAttackGoal.
 */
package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Animal.VirtualCaveCockroachEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class AnimalOwnerHurtByTargetGoal extends TargetGoal {
    private final TamableAnimal tameAnimal;
    /**
     * The attacker picked by the last start check, handed on to m_8056_.
     */
    private LivingEntity ownerLastHurtBy;
    /**
     * The owner's hurt timestamp seen when the goal last started; it is 0 until then.
     */
    private int timestamp;

    public AnimalOwnerHurtByTargetGoal(TamableAnimal tamableAnimal) {
        super(tamableAnimal, false);
        this.tameAnimal = tamableAnimal;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        // Only tamed animals that fail the m_21827_ check can react.
        if (this.tameAnimal.m_21824_() && !this.tameAnimal.m_21827_()) {
            if (tameAnimal.m_6162_() && !(tameAnimal instanceof VirtualCaveCockroachEntity virtualCaveCockroachEntity && virtualCaveCockroachEntity.getSizeLike() > 2)){
                return false;
            }
            if (tameAnimal instanceof VirtualCaveCockroachEntity virtualCaveCockroachEntity && virtualCaveCockroachEntity.getSizeLike() < 2){
                return false;
            }

            LivingEntity livingentity = this.tameAnimal.m_269323_();
            if (livingentity == null) {
                return false;
            } else {
                this.ownerLastHurtBy = livingentity.m_21188_();
                int i = livingentity.m_21213_();
                // Starts only for a new hurt event (a timestamp different from the stored one),
                // for a target that passes the default targeting conditions, and for one that
                // m_7757_ accepts given the owner.
                return i != this.timestamp && this.m_26150_(this.ownerLastHurtBy, TargetingConditions.f_26872_) && this.tameAnimal.m_7757_(this.ownerLastHurtBy, livingentity);
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean m_8045_() {
        if (this.tameAnimal.m_21824_() && !this.tameAnimal.m_21827_()) {
            if (tameAnimal.m_6162_() && !(tameAnimal instanceof VirtualCaveCockroachEntity virtualCaveCockroachEntity && virtualCaveCockroachEntity.getSizeLike() > 2)){
                return false;
            }
            if (tameAnimal instanceof VirtualCaveCockroachEntity virtualCaveCockroachEntity && virtualCaveCockroachEntity.getSizeLike() < 2){
                return false;
            }
            // Past the gates, continuing follows TargetGoal's own rules.
            return super.m_8045_();
        } else {
            return false;
        }
    }

    @Override
    public void m_8056_() {
        // f_26135_ is the mob passed to super, which is the same animal as tameAnimal.
        this.f_26135_.m_6710_(this.ownerLastHurtBy);
        LivingEntity livingentity = this.tameAnimal.m_269323_();
        if (livingentity != null) {
            // Storing the timestamp here is what stops the same hit from restarting the goal.
            this.timestamp = livingentity.m_21213_();
        }

        super.m_8056_();
    }
}
