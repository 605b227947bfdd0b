/*
 * Gives Animal mobs melee chase-and-hit behaviour. The goal paths toward the mob's current target
 * and re-plans that path on a randomized timer. It swings at most once per attack interval, and
 * only when the target is in reach and in sight. Extra gates keep babies, small
 * VirtualCaveCockroachEntity mobs and, at start, untamed RustleFoxEntity mobs from using it. The
 * start check runs at most once per 20 game ticks and hands the path it computes to the start
 * method.
 */
package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Animal.RustleFoxEntity;
import com.braviren.jerotesvillage.entity.Animal.VirtualCaveCockroachEntity;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;

public class AnimalMeleeAttackGoal extends Goal {
    protected final Animal mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private Path path;
    private double pathedTargetX;
    private double pathedTargetY;
    private double pathedTargetZ;
    private int ticksUntilNextPathRecalculation;
    private int ticksUntilNextAttack;
    /**
     * Base attack cooldown in ticks; it is passed through m_183277_ whenever the cooldown is
     * reset.
     */
    private final int attackInterval = 20;
    /**
     * Game time of the last full start check; it begins at 0.
     */
    private long lastCanUseCheck;
    private static final long COOLDOWN_BETWEEN_CAN_USE_CHECKS = 20L;

    public AnimalMeleeAttackGoal(Animal mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        // Claims the movement and look controls, so goals that need the same flags cannot run
        // alongside this one.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Babies are refused unless they are cockroaches with sizeLike above 2. The next check
        // also refuses any cockroach below 2, so a size of exactly 2 passes only for adults.
        if (mob.m_6162_() && !(mob instanceof VirtualCaveCockroachEntity virtualCaveCockroachEntity && virtualCaveCockroachEntity.getSizeLike() > 2)){
            return false;
        }
        if (mob instanceof VirtualCaveCockroachEntity virtualCaveCockroachEntity && virtualCaveCockroachEntity.getSizeLike() < 2){
            return false;
        }
        // Only the start check requires the fox to be tame; a goal that is already running does
        // not stop if that changes.
        if (mob instanceof RustleFoxEntity rustleFoxEntity && !rustleFoxEntity.isTame()){
            return false;
        }

        long i = this.mob.m_9236_().m_46467_();
        // Throttles the costly path search. With lastCanUseCheck at 100, game time 110 is refused
        // and game time 120 goes ahead.
        if (i - this.lastCanUseCheck < COOLDOWN_BETWEEN_CAN_USE_CHECKS) {
            return false;
        } else {
            this.lastCanUseCheck = i;
            LivingEntity livingentity = this.mob.m_5448_();
            if (livingentity == null) {
                return false;
            } else if (!livingentity.m_6084_()) {
                return false;
            } else {
                // The path is kept for m_8056_, which starts navigation with it.
                this.path = this.mob.m_21573_().m_6570_(livingentity, 0);
                if (this.path != null) {
                    return true;
                } else {
                    // With no path, the goal can still start if m_217066_ accepts the target, the
                    // same reach test that canPerformAttack uses.
                    return this.mob.m_217066_(livingentity);
                }
            }
        }
    }

    @Override
    public boolean m_8045_() {
        if (mob.m_6162_() && !(mob instanceof VirtualCaveCockroachEntity virtualCaveCockroachEntity && virtualCaveCockroachEntity.getSizeLike() > 2)){
            return false;
        }
        if (mob instanceof VirtualCaveCockroachEntity virtualCaveCockroachEntity && virtualCaveCockroachEntity.getSizeLike() < 2){
            return false;
        }
        LivingEntity livingentity = this.mob.m_5448_();
        if (livingentity == null) {
            return false;
        } else if (!livingentity.m_6084_()) {
            return false;
        } else if (!this.followingTargetEvenIfNotSeen) {
            return !this.mob.m_21573_().m_26571_();
        } else if (!this.mob.m_21444_(livingentity.m_20183_())) {
            return false;
        } else {
            return !(livingentity instanceof Player) || !livingentity.m_5833_() && !((Player)livingentity).m_7500_();
        }
    }

    @Override
    public void m_8056_() {
        // Zeroing both timers lets the first tick re-plan the path and attack without waiting.
        this.mob.m_21573_().m_26536_(this.path, this.speedModifier);
        this.mob.m_21561_(true);
        this.ticksUntilNextPathRecalculation = 0;
        this.ticksUntilNextAttack = 0;
    }

    @Override
    public void m_8041_() {
        LivingEntity livingentity = this.mob.m_5448_();
        // Drops the target only when EntitySelector.f_20406_ rejects it, so a valid target
        // outlives the goal stopping.
        if (!EntitySelector.f_20406_.test(livingentity)) {
            this.mob.m_6710_((LivingEntity)null);
        }

        this.mob.m_21561_(false);
        this.mob.m_21573_().m_26573_();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        LivingEntity livingentity = this.mob.m_5448_();
        if (livingentity != null) {
            this.mob.m_21563_().m_24960_(livingentity, 360.0F, 360.0F);
            this.ticksUntilNextPathRecalculation = Math.max(this.ticksUntilNextPathRecalculation - 1, 0);
            // Re-plans when the timer has run out and one of three things holds: no position is
            // stored yet (all three are zero), the target has moved at least 1 block from the
            // stored spot (squared distance of 1.0 or more), or a 5% random roll hits. An unseen
            // target is followed only when followingTargetEvenIfNotSeen is set.
            if ((this.followingTargetEvenIfNotSeen || this.mob.m_21574_().m_148306_(livingentity)) && this.ticksUntilNextPathRecalculation <= 0 && (this.pathedTargetX == 0.0D && this.pathedTargetY == 0.0D && this.pathedTargetZ == 0.0D || livingentity.m_20275_(this.pathedTargetX, this.pathedTargetY, this.pathedTargetZ) >= 1.0D || this.mob.m_217043_().m_188501_() < 0.05F)) {
                this.pathedTargetX = livingentity.m_20185_();
                this.pathedTargetY = livingentity.m_20186_();
                this.pathedTargetZ = livingentity.m_20189_();
                // The base wait is 4..10 ticks, plus 10 beyond 32 blocks (1024 squared) or plus 5
                // beyond 16 blocks (256 squared). At 20 blocks, 400 exceeds 256, giving 9..15
                // ticks, and 15 more are added if m_5624_ fails to set a route.
                this.ticksUntilNextPathRecalculation = 4 + this.mob.m_217043_().m_188503_(7);
                double distanceSqr = this.mob.m_20280_(livingentity);
                if (distanceSqr > 1024.0D) {
                    this.ticksUntilNextPathRecalculation += 10;
                } else if (distanceSqr > 256.0D) {
                    this.ticksUntilNextPathRecalculation += 5;
                }

                if (!this.mob.m_21573_().m_5624_(livingentity, this.speedModifier)) {
                    this.ticksUntilNextPathRecalculation += 15;
                }

                this.ticksUntilNextPathRecalculation = m_183277_(this.ticksUntilNextPathRecalculation);
            }

            // Counts down every tick even when no attack is possible, so a swing can follow as
            // soon as the target comes into reach.
            this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
            this.checkAndPerformAttack(livingentity);
        }
    }

    /**
     * Resets the cooldown before swinging and hitting, so a hit cannot repeat within the interval.
     */
    protected void checkAndPerformAttack(LivingEntity p_enemy) {
        if (this.canPerformAttack(p_enemy)) {
            this.resetAttackCooldown();
            this.mob.m_6674_(InteractionHand.MAIN_HAND);
            this.mob.m_7327_(p_enemy);
        }
    }

    protected void resetAttackCooldown() {
        this.ticksUntilNextAttack = m_183277_(this.attackInterval);
    }

    protected boolean isTimeToAttack() {
        return this.ticksUntilNextAttack <= 0;
    }

    protected boolean canPerformAttack(LivingEntity p_enemy) {
        // Needs the cooldown at zero, the target within reach per m_217066_, and the target in
        // line of sight through the mob's sensing.
        return this.isTimeToAttack() && this.mob.m_217066_(p_enemy) && this.mob.m_21574_().m_148306_(p_enemy);
    }

    protected int getTicksUntilNextAttack() {
        return this.ticksUntilNextAttack;
    }

    /**
     * Uses the literal 20, which matches attackInterval; changing one does not change the other.
     */
    protected int getAttackInterval() {
        return m_183277_(20);
    }
}
