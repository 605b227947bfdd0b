package com.braviren.jerotesvillage.goal;

import com.braviren.braviren.entity.TameMobEntity;

import net.minecraft.world.entity.PathfinderMob;

/**
 * A tamed mob (a TameMobEntity, not an animal) follows its owner: see BravirenFollowOwnerGoal;
 * a mob ordered to sit stays put.
 */
public class TameMobFollowOwnerGoal extends BravirenFollowOwnerGoal {
    public TameMobFollowOwnerGoal(PathfinderMob mob, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
        super(mob, speedModifier, startDistance, stopDistance, canFly);
    }

    @Override
    protected boolean sitting() {
        // This replaces the parent's sitting check. Only a TameMobEntity ordered to sit stays;
        // other mobs always follow.
        return this.mob instanceof TameMobEntity tame && tame.isOrderedToSit();
    }
}
