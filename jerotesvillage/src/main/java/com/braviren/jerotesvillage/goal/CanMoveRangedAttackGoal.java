/*
 * Both the start check and the keep-going check take the target from the mob's current target. The
 * tick counts sight time, walks or stops by range, and fires when the countdown in attackTime
 * reaches zero. Stop resets the target, sight time and countdown, so a new fight starts from
 * scratch.
 */
package com.braviren.jerotesvillage.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.RangedAttackMob;

/**
 * Ranged attack that lets the mob keep moving: it walks toward its target until in range and in
 * sight, then stops and attacks once every attack interval.
 */
public class CanMoveRangedAttackGoal extends Goal {
    protected final Mob mob;
    protected final RangedAttackMob rangedAttackMob;
    protected final double speedModifier;
    protected final int attackInterval;
    protected final float attackRadiusSqr;
    protected LivingEntity target;
    /**
     * -1 means no shot is scheduled. The first tick takes it to -2, sees it negative and loads the
     * full interval, so the first shot comes attackInterval ticks after start rather than at once.
     */
    protected int attackTime = -1;
    /**
     * The count of consecutive ticks with the target in sight; at least 5 are needed before the
     * mob stops to shoot.
     */
    protected int seeTime;

    public CanMoveRangedAttackGoal(RangedAttackMob rangedAttackMob, double speedModifier, int attackInterval, float attackRadius) {
        this.rangedAttackMob = rangedAttackMob;
        this.mob = (Mob) rangedAttackMob;
        this.speedModifier = speedModifier;
        this.attackInterval = attackInterval;
        // Kept squared so it compares directly with squared distances.
        this.attackRadiusSqr = attackRadius * attackRadius;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity livingentity = this.mob.m_5448_();
        if (livingentity != null && livingentity.m_6084_()) {
            this.target = livingentity;
            return true;
        }
        return false;
    }

    @Override
    public boolean m_8045_() {
        // The goal also keeps going while the old target lives and the mob is still walking a
        // path.
        return this.m_8036_() || this.target != null && this.target.m_6084_() && !this.mob.m_21573_().m_26571_();
    }

    @Override
    public void m_8041_() {
        this.target = null;
        this.seeTime = 0;
        this.attackTime = -1;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        if (this.target == null) {
            return;
        }
        double distanceSqr = this.mob.m_20280_(this.target);
        boolean canSee = this.mob.m_21574_().m_148306_(this.target);
        this.seeTime = canSee ? this.seeTime + 1 : 0;
        // Out of range or out of sight: keep walking toward the target.
        if (distanceSqr > (double) this.attackRadiusSqr || this.seeTime < 5) {
            this.mob.m_21573_().m_5624_(this.target, this.speedModifier);
        } else {
            this.mob.m_21573_().m_26573_();
        }
        this.mob.m_21563_().m_24960_(this.target, 30.0F, 30.0F);
        // A shot fires only when the countdown lands exactly on zero. If the target is unseen
        // then, attackTime stays 0, the next tick takes it to -1, and it reloads a full interval.
        if (--this.attackTime == 0) {
            if (!canSee) {
                return;
            }
            // This is the fraction of the range: a target 6 blocks away with radius 12 gives 0.5.
            // It is clamped to 0.1 through 1, so a target beyond the radius gets 1.
            float distance = (float) Math.sqrt(distanceSqr) / (float) Math.sqrt(this.attackRadiusSqr);
            this.rangedAttackMob.m_6504_(this.target, Math.max(0.1F, Math.min(1.0F, distance)));
            this.attackTime = this.attackInterval;
        } else if (this.attackTime < 0) {
            this.attackTime = this.attackInterval;
        }
    }
}
