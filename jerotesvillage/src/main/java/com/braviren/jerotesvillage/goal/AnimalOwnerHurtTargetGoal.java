/*
 * Mirror of AnimalOwnerHurtByTargetGoal for the owner's own attacks: a tamed animal targets the
 * mob its owner last hurt. The start check reads that mob from the owner. The start method sets it
 * as the target and stores the owner's last-hurt-mob timestamp, so each owner hit triggers the
 * goal once. The same tame, m_21827_, baby and cockroach-size gates apply.
 */
package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Animal.VirtualCaveCockroachEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class AnimalOwnerHurtTargetGoal extends TargetGoal {
    private final TamableAnimal tameAnimal;
    /**
     * The mob the owner last hurt, picked by the start check and handed on to m_8056_.
     */
    private LivingEntity ownerLastHurt;
    /**
     * The owner's last-hurt-mob timestamp seen at the last start; it is 0 until the goal first
     * starts.
     */
    private int timestamp;

    public AnimalOwnerHurtTargetGoal(TamableAnimal tamableAnimal) {
        super(tamableAnimal, false);
        this.tameAnimal = tamableAnimal;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    public boolean m_8036_() {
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
                this.ownerLastHurt = livingentity.m_21214_();
                int i = livingentity.m_21215_();
                // Starts only for a new owner hit, for a target that passes the default targeting
                // conditions, and for one that m_7757_ accepts given the owner.
                return i != this.timestamp && this.m_26150_(this.ownerLastHurt, TargetingConditions.f_26872_) && this.tameAnimal.m_7757_(this.ownerLastHurt, livingentity);
            }
        } else {
            return false;
        }
    }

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

    public void m_8056_() {
        this.f_26135_.m_6710_(this.ownerLastHurt);
        LivingEntity livingentity = this.tameAnimal.m_269323_();
        if (livingentity != null) {
            // Recording this timestamp keeps the same owner hit from starting the goal twice.
            this.timestamp = livingentity.m_21215_();
        }

        super.m_8056_();
    }
}
