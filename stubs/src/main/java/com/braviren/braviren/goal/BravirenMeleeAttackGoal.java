/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import java.util.EnumSet;

import com.braviren.braviren.util.AttackFind;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;

/**
 * Melee attack on the mob's target: runs while the mob has a living target it may attack (once it
 * stopped, not again within a second, so the mob's other goals get their turn), paths
 * to it at speedModifier (re-pathing every few ticks) and, once the target is within reach, swings
 * and hurts it through the mob's doHurtTarget (m_7327_) at most once every 20 ticks.
 * followingTargetEvenIfNotSeen keeps the goal on for as long as the target lives; without it, the
 * goal stops once its path is walked and the target is out of reach (and starts again next check).
 */
public class BravirenMeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextPathRecalculation;
    private int ticksUntilNextAttack;
    /** The mob's age when the goal last stopped: it starts again a second later at the soonest. */
    private int lastStop = -20;

    public BravirenMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    protected LivingEntity target() {
        return this.mob.m_5448_();
    }

    @Override
    public boolean m_8036_() {
        if (this.mob.f_19797_ - this.lastStop < 20) {
            return false;
        }
        LivingEntity target = this.target();
        return target != null && target != this.mob && target.m_6084_() && !AttackFind.FindCanNotAttack(this.mob, target);
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.target();
        if (target == null || !target.m_6084_() || target == this.mob) {
            return false;
        }
        if (this.followingTargetEvenIfNotSeen) {
            return true;
        }
        PathNavigation navigation = this.navigation();
        return navigation == null || !navigation.m_26571_() || this.mob.m_20280_(target) <= this.getAttackReachSqr(target);
    }

    @Override
    public void m_8056_() {
        LivingEntity target = this.target();
        if (target != null && this.navigation() != null) {
            this.navigation().m_5624_(target, this.speedModifier);
        }
        this.mob.m_21561_(true);
        this.ticksUntilNextPathRecalculation = 0;
        this.ticksUntilNextAttack = 0;
    }

    @Override
    public void m_8041_() {
        this.lastStop = this.mob.f_19797_;
        this.mob.m_21561_(false);
        if (this.navigation() != null) {
            this.navigation().m_26573_();
        }
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.target();
        if (target == null) {
            return;
        }
        if (--this.ticksUntilNextPathRecalculation <= 0) {
            this.ticksUntilNextPathRecalculation = 4 + this.random().m_188503_(7);
            if (this.navigation() != null) {
                this.navigation().m_5624_(target, this.speedModifier);
            }
        }
        this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        this.checkAndPerformAttack(target, this.mob.m_20280_(target));
    }

    /** Hurts the target when it is within reach and the attack cooldown is over. */
    protected void checkAndPerformAttack(LivingEntity target, double distanceSqr) {
        if (distanceSqr <= this.getAttackReachSqr(target) && this.ticksUntilNextAttack <= 0) {
            this.ticksUntilNextAttack = 20;
            this.mob.m_6674_(InteractionHand.MAIN_HAND);
            this.mob.m_7327_(target);
        }
    }

    /** Reach: twice the mob's width, squared, plus the target's width. */
    protected double getAttackReachSqr(LivingEntity target) {
        double width = this.mob.m_20205_();
        return width * 2.0D * width * 2.0D + target.m_20205_();
    }

    protected PathNavigation navigation() {
        return this.mob.m_21573_();
    }

    protected net.minecraft.util.RandomSource random() {
        return this.mob.m_217043_();
    }
    public BravirenMeleeAttackGoal(java.lang.Object a0, double a1, boolean a2) { this((PathfinderMob) a0, a1, a2); }
}
