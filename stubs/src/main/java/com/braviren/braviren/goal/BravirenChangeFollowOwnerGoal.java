/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;

/**
 * A tamed mob follows its owner: once farther than startDistance it walks to the owner at
 * speedModifier, and stops within stopDistance. A mob that keeps its owner's orders
 * (ChangePoseAbout) follows only on the follow order (2).
 */
public class BravirenChangeFollowOwnerGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final float startDistance;
    private final float stopDistance;

    public BravirenChangeFollowOwnerGoal(PathfinderMob mob, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance; this.stopDistance = stopDistance;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public BravirenChangeFollowOwnerGoal(java.lang.Object mob, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
        this((PathfinderMob) mob, speedModifier, startDistance, stopDistance, canFly);
    }

    protected LivingEntity owner() {
        return this.mob instanceof OwnableEntity ownable ? ownable.m_269323_() : null;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity owner = this.owner();
        return owner != null && owner.m_6084_() && this.mob.m_5448_() == null && this.toldToFollow()
                && this.mob.m_20280_(owner) > (double) (this.startDistance * this.startDistance);
    }

    @Override
    public boolean m_8045_() {
        LivingEntity owner = this.owner();
        return owner != null && owner.m_6084_() && this.toldToFollow() && this.mob.m_20280_(owner) > (double) (this.stopDistance * this.stopDistance);
    }

    private boolean toldToFollow() {
        return !(this.mob instanceof com.braviren.braviren.entity.ChangePoseAbout pose) || pose.getChangeType() == 2;
    }

    @Override
    public void m_8037_() {
        LivingEntity owner = this.owner();
        PathNavigation navigation = this.mob.m_21573_();
        if (owner != null && navigation != null) {
            navigation.m_5624_(owner, this.speedModifier);
        }
    }

    @Override
    public void m_8041_() {
        PathNavigation navigation = this.mob.m_21573_();
        if (navigation != null) {
            navigation.m_26573_();
        }
    }
}
