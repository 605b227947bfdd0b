/*
 * Drives a Wonderlin toward its separate "not attack" target and kicks it once in reach, but only
 * while the mob has no m_5448_ value. The start check m_8036_ runs at most once per 20 counts of
 * the level's time value. It needs a live target that canSee reports as not seeing the mob and
 * that lacks MobEffects.f_19590_, and it stores a path for m_8056_ to hand to navigation. Each
 * tick, m_8037_ turns toward the target, re-paths on a jittered countdown and calls
 * checkAndPerformAttack. m_8041_ clears a target that fails EntitySelector.f_20406_ and stops
 * navigation.
 */
package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Neutral.Wonderlin.BaseWonderlinEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;

public class WonderlinKickAttackGoal extends Goal {
    protected final BaseWonderlinEntity mob;
    private final double speedModifier;
    /**
     * The constructor sets this to true, so the tick's re-path clause and the continue check take
     * the followed-target branches.
     */
    private final boolean followingNotAttackTargetEvenIfNotSeen;
    private Path path;
    /**
     * Target position at the last re-path; all three start at 0.0, which the tick treats as "never
     * pathed", so the first tick re-paths at once.
     */
    private double pathedNotAttackTargetX;
    private double pathedNotAttackTargetY;
    private double pathedNotAttackTargetZ;
    private int ticksUntilNextPathRecalculation;
    private int ticksUntilNextAttack;
    private final int attackInterval = 20;
    /**
     * Level time of the last start check that got past the throttle; starting at 0, the first full
     * check runs once the time value reaches 20.
     */
    private long lastCanUseCheck;
    private static final long COOLDOWN_BETWEEN_CAN_USE_CHECKS = 20L;
    public WonderlinKickAttackGoal(BaseWonderlinEntity pathfinderMob) {
        this.mob = pathfinderMob;
        this.speedModifier = 1.4D;
        this.followingNotAttackTargetEvenIfNotSeen = true;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public boolean m_8036_() {
        long i = this.mob.m_9236_().m_46467_();
        // With the last check at 100, calls at 101 to 119 return false without looking at the
        // target, and the call at 120 runs the full check.
        if (i - this.lastCanUseCheck < COOLDOWN_BETWEEN_CAN_USE_CHECKS) {
            return false;
        } else {
            this.lastCanUseCheck = i;
            LivingEntity livingentity = this.mob.getNotAttackTarget();
            if (livingentity == null) {
                return false;
            } else if (!livingentity.m_6084_()) {
                return false;
            } else if (this.mob.m_5448_() != null){
                return false;
            } else if (BravirenVillageEntity.canSee(mob, mob.getNotAttackTarget()) || mob.getNotAttackTarget().m_21023_(MobEffects.f_19590_)) {
                return false;
            } else {
                // The path is kept for m_8056_; if none is found, the goal can still start when
                // m_217066_ accepts the target where it stands.
                this.path = this.mob.m_21573_().m_6570_(livingentity, 0);
                if (this.path != null) {
                    return true;
                } else {
                    return this.mob.m_217066_(livingentity);
                }
            }
        }
    }

    public boolean m_8045_() {
        LivingEntity livingentity = this.mob.getNotAttackTarget();
        if (livingentity == null) {
            return false;
        } else if (!livingentity.m_6084_()) {
            return false;
        } else if (this.mob.m_5448_() != null){
            return false;
        } else if (BravirenVillageEntity.canSee(mob, mob.getNotAttackTarget()) || mob.getNotAttackTarget().m_21023_(MobEffects.f_19590_)) {
            return false;
        } else {
            // With the flag true this navigation check is skipped and the checks below decide.
            if (!this.followingNotAttackTargetEvenIfNotSeen) {
                return !this.mob.m_21573_().m_26571_();
            } else if (!this.mob.m_21444_(livingentity.m_20183_())) {
                return false;
            } else {
                // Non-players always pass; a player passes only when both m_5833_ and m_7500_ are
                // false.
                return !(livingentity instanceof Player) || !livingentity.m_5833_() && !((Player)livingentity).m_7500_();
            }
        }
    }

    public void m_8056_() {
        // Reuses the path from the last start check instead of requesting a new one.
        this.mob.m_21573_().m_26536_(this.path, this.speedModifier);
        this.mob.m_21561_(true);
        // Zeroing both countdowns makes the first tick re-path and lets the first kick land as
        // soon as the target is in reach.
        this.ticksUntilNextPathRecalculation = 0;
        this.ticksUntilNextAttack = 0;
    }

    public void m_8041_() {
        LivingEntity livingentity = this.mob.getNotAttackTarget();
        // Only a target failing the EntitySelector test is cleared; one that merely became visible
        // stays set for a later start.
        if (!EntitySelector.f_20406_.test(livingentity)) {
            this.mob.setNotAttackTarget((LivingEntity)null);
        }

        this.mob.m_21561_(false);
        this.mob.m_21573_().m_26573_();
    }

    /**
     * Returning true runs the tick every game tick, so both countdowns count in ticks.
     */
    public boolean m_183429_() {
        return true;
    }

    public void m_8037_() {
        LivingEntity livingentity = this.mob.getNotAttackTarget();
        if (livingentity != null) {
            this.mob.m_21563_().m_24960_(livingentity, 360.0F, 360.0F);
            this.ticksUntilNextPathRecalculation = Math.max(this.ticksUntilNextPathRecalculation - 1, 0);
            // A re-path needs the countdown at 0 plus one of three things: no stored position yet,
            // the target at least 1.0 by m_20275_ from the stored position, or a 5% random roll.
            if ((this.followingNotAttackTargetEvenIfNotSeen || this.mob.m_21574_().m_148306_(livingentity)) && this.ticksUntilNextPathRecalculation <= 0 && (this.pathedNotAttackTargetX == 0.0D && this.pathedNotAttackTargetY == 0.0D && this.pathedNotAttackTargetZ == 0.0D || livingentity.m_20275_(this.pathedNotAttackTargetX, this.pathedNotAttackTargetY, this.pathedNotAttackTargetZ) >= 1.0D || this.mob.m_217043_().m_188501_() < 0.05F)) {
                this.pathedNotAttackTargetX = livingentity.m_20185_();
                this.pathedNotAttackTargetY = livingentity.m_20186_();
                this.pathedNotAttackTargetZ = livingentity.m_20189_();
                // Base delay is 4 to 10 ticks; a roll of 3 gives 7.
                this.ticksUntilNextPathRecalculation = 4 + this.mob.m_217043_().m_188503_(7);
                double d0 = this.mob.m_20280_(livingentity);

                // Farther targets wait longer: an m_20280_ value of 400 raises 7 to 12, and a
                // value above 1024 would give 17.
                if (d0 > 1024.0D) {
                    this.ticksUntilNextPathRecalculation += 10;
                } else if (d0 > 256.0D) {
                    this.ticksUntilNextPathRecalculation += 5;
                }

                // A failed move request adds 15 ticks, so an unreachable target is not
                // re-requested every few ticks.
                if (!this.mob.m_21573_().m_5624_(livingentity, this.speedModifier)) {
                    this.ticksUntilNextPathRecalculation += 15;
                }

                this.ticksUntilNextPathRecalculation = m_183277_(this.ticksUntilNextPathRecalculation);
            }

            // The attack countdown drops on every tick, re-path or not, so kicks keep their own
            // rhythm.
            this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
            this.checkAndPerformAttack(livingentity);
        }
    }

    protected void checkAndPerformAttack(LivingEntity target) {
        // A kick needs the countdown at 0, m_217066_ and m_148306_ both true; the cooldown is
        // reset before the swing and kickTarget.
        if (this.canPerformAttack(target)) {
            this.resetAttackCooldown();
            this.mob.m_6674_(InteractionHand.MAIN_HAND);
            this.mob.kickTarget(target);
        }

    }

    protected void resetAttackCooldown() {
        this.ticksUntilNextAttack = m_183277_(this.attackInterval);
    }

    protected boolean isTimeToAttack() {
        return this.ticksUntilNextAttack <= 0;
    }

    protected boolean canPerformAttack(LivingEntity target) {
        return this.isTimeToAttack() && this.mob.m_217066_(target) && this.mob.m_21574_().m_148306_(target);
    }

    protected int getTicksUntilNextAttack() {
        return this.ticksUntilNextAttack;
    }

    /**
     * Returns the interval after the same m_183277_ adjustment used on reset, not the raw 20.
     */
    protected int getAttackInterval() {
        return m_183277_(this.attackInterval);
    }
}
