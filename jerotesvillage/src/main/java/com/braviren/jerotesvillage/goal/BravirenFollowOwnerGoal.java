/*
 * Each start check looks the owner up afresh and, if it may follow, caches it in the owner field.
 * The keep-going check and the tick read that cache, and stop clears it and halts navigation. All
 * distance tests compare squared distance with a squared threshold, so no square root is taken.
 */
package com.braviren.jerotesvillage.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A tamed mob follows its owner: when farther than startDistance it walks to the owner at
 * speedModifier until within stopDistance; a sitting mob stays put. canFly is kept for callers
 * (a flying follower is not held back by the ground).
 */
public class BravirenFollowOwnerGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected final float startDistance;
    protected final float stopDistance;
    protected final boolean canFly;
    /**
     * Set only when the start check passes and cleared on stop; while it is null the tick does
     * nothing.
     */
    protected LivingEntity owner;

    public BravirenFollowOwnerGoal(PathfinderMob mob, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.canFly = canFly;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    protected LivingEntity owner() {
        // A mob that is not an OwnableEntity gets null here, so the start check always fails for
        // it.
        return this.mob instanceof OwnableEntity ownable ? ownable.m_269323_() : null;
    }

    protected boolean sitting() {
        return this.mob instanceof TamableAnimal tamable && tamable.m_21827_();
    }

    @Override
    public boolean m_8036_() {
        LivingEntity owner = this.owner();
        if (owner == null || owner.m_5833_() || this.sitting()) return false;
        // With startDistance 10, an owner 8 blocks away (64 < 100) does not start the goal; at 10
        // blocks or more it does.
        if (this.mob.m_20280_(owner) < (double) (this.startDistance * this.startDistance)) return false;
        this.owner = owner;
        return true;
    }

    @Override
    public boolean m_8045_() {
        // The mob keeps following while strictly farther than stopDistance, and sitting down
        // mid-follow ends it. With stopDistance 2 it stops once within 2 blocks (squared 4).
        return this.owner != null && !this.sitting() && this.mob.m_20280_(this.owner) > (double) (this.stopDistance * this.stopDistance);
    }

    @Override
    public void m_8041_() {
        this.owner = null;
        if (this.mob.m_21573_() != null) this.mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        if (this.owner == null) return;
        // The path is re-issued every tick so it keeps up with an owner who moves.
        if (this.mob.m_21573_() != null) this.mob.m_21573_().m_5624_(this.owner, this.speedModifier);
    }
}
