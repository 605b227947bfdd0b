/*
 * Keeps a Wonderlin mob fixed on one target that it stores with setNotAttackTarget, not as an
 * attack target. m_8045_ takes the mob's getNotAttackTarget(), or targetMob if that is null. The
 * target fails on m_6779_, on a shared non-null team, on the follow distance or, with mustSee, on
 * staying unseen too long; if it passes, it is written back. Subclasses check candidates with
 * canAttack, which can cache a path-based reach test. m_8056_ resets the counters and the cache,
 * and m_8041_ clears both target references.
 */
package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Neutral.Wonderlin.BaseWonderlinEntity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.scores.Team;

public abstract class WonderlinTargetGoal extends Goal {
    private static final int EMPTY_REACH_CACHE = 0;
    private static final int CAN_REACH_CACHE = 1;
    private static final int CANT_REACH_CACHE = 2;
    protected final BaseWonderlinEntity mob;
    protected final boolean mustSee;
    private final boolean mustReach;
    /**
     * Holds EMPTY_REACH_CACHE (not yet checked), CAN_REACH_CACHE (reachable) or CANT_REACH_CACHE
     * (not reachable).
     */
    private int reachCache;
    /**
     * Counts down once per mustReach check in canAttack; at zero or below, the cached reach result
     * is dropped and recomputed.
     */
    private int reachCacheTime;
    /**
     * Counts consecutive failed sight checks in m_8045_ when mustSee is set; a successful sight
     * check and m_8056_ both reset it to 0.
     */
    private int unseenTicks;
    /**
     * Fallback target, read only when the mob's own getNotAttackTarget() is null.
     */
    @Nullable
    protected LivingEntity targetMob;
    /**
     * Limit that m_8045_ passes through m_186073_ before comparing unseenTicks; it defaults to 60.
     */
    protected int unseenMemoryTicks;

    /**
     * Defaults mustReach to false, so canAttack never runs the path test.
     */
    public WonderlinTargetGoal(BaseWonderlinEntity mob, boolean mustSee) {
        this(mob, mustSee, false);
    }

    public WonderlinTargetGoal(BaseWonderlinEntity mob, boolean mustSee, boolean mustReach) {
        this.unseenMemoryTicks = 60;
        this.mob = mob;
        this.mustSee = mustSee;
        this.mustReach = mustReach;
    }

    /**
     * Checks run in order and the first failure returns false. The follow distance is compared
     * squared: a follow distance of 16 gives a limit of 256, so a target 17 blocks away (289) ends
     * the goal.
     */
    public boolean m_8045_() {
        LivingEntity livingentity = this.mob.getNotAttackTarget();
        if (livingentity == null) {
            livingentity = this.targetMob;
        }

        if (livingentity == null) {
            return false;
        } else if (!this.mob.m_6779_(livingentity)) {
            return false;
        } else {
            Team team = this.mob.m_5647_();
            Team team1 = livingentity.m_5647_();
            // The team != null test keeps two entities that have no team from counting as
            // teammates.
            if (team != null && team1 == team) {
                return false;
            } else {
                double d0 = this.getFollowDistance();
                if (this.mob.m_20280_(livingentity) > d0 * d0) {
                    return false;
                } else {
                    if (this.mustSee) {
                        if (this.mob.m_21574_().m_148306_(livingentity)) {
                            this.unseenTicks = 0;
                        } else if (++this.unseenTicks > m_186073_(this.unseenMemoryTicks)) {
                            return false;
                        }
                    }

                    // Writing the target back turns a fallback taken from targetMob into the mob's
                    // own stored target for the next call.
                    this.mob.setNotAttackTarget(livingentity);
                    return true;
                }
            }
        }
    }

    /**
     * Reads attribute f_22277_ from the mob; subclasses may override this to change the range used
     * in m_8045_.
     */
    protected double getFollowDistance() {
        return this.mob.m_21133_(Attributes.f_22277_);
    }

    /**
     * Clearing reachCache to EMPTY forces a fresh path test on the next canAttack, and sight
     * memory starts again from zero.
     */
    public void m_8056_() {
        this.reachCache = EMPTY_REACH_CACHE;
        this.reachCacheTime = 0;
        this.unseenTicks = 0;
    }

    /**
     * Clears both references, so m_8045_ returns false until a new target is set.
     */
    public void m_8041_() {
        this.mob.setNotAttackTarget(null);
        this.targetMob = null;
    }

    /**
     * Rejects a null target, then tests conditions, then m_21444_ on the target's block position,
     * then reachability if mustReach is set.
     */
    protected boolean canAttack(@Nullable LivingEntity target, TargetingConditions conditions) {
        if (target == null) {
            return false;
        } else if (!conditions.m_26885_(this.mob, target)) {
            return false;
        } else if (!this.mob.m_21444_(target.m_20183_())) {
            return false;
        } else {
            if (this.mustReach) {
                if (--this.reachCacheTime <= 0) {
                    this.reachCache = EMPTY_REACH_CACHE;
                }

                if (this.reachCache == EMPTY_REACH_CACHE) {
                    // The cached result does not record which target it was computed for, so
                    // within its window it is applied to any target checked.
                    this.reachCache = this.canReach(target) ? CAN_REACH_CACHE : CANT_REACH_CACHE;
                }

                if (this.reachCache == CANT_REACH_CACHE) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Sets the cache window first (10 + m_188503_(5), passed through m_186073_), even when it then
     * returns false. Asks the navigator for a path and compares two coordinates of its end node
     * with the target's. Offsets of 1 and 1 give 2 ≤ 2.25 and pass; 2 and 0 give 4 and fail.
     */
    private boolean canReach(LivingEntity target) {
        this.reachCacheTime = m_186073_(10 + this.mob.m_217043_().m_188503_(5));
        Path path = this.mob.m_21573_().m_6570_(target, 0);
        if (path == null) {
            return false;
        } else {
            Node node = path.m_77395_();
            if (node == null) {
                return false;
            } else {
                int i = node.f_77271_ - target.m_146903_();
                int j = node.f_77273_ - target.m_146907_();
                return (double)(i * i + j * j) <= 2.25D;
            }
        }
    }

    /**
     * Returns this so the value can be chained when the goal is built.
     */
    public WonderlinTargetGoal setUnseenMemoryTicks(int unseenMemoryTicks) {
        this.unseenMemoryTicks = unseenMemoryTicks;
        return this;
    }
}
