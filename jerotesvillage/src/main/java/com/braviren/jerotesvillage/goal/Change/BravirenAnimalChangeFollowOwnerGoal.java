package com.braviren.jerotesvillage.goal.Change;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;

/**
 * Follow-owner goal of a tamed animal that takes the change orders: as the game's, an animal told
 * to stay (change type 1, or 3 to wander about its home, both sitting) does not follow its owner.
 */
public class BravirenAnimalChangeFollowOwnerGoal extends FollowOwnerGoal {
    public BravirenAnimalChangeFollowOwnerGoal(TamableAnimal animal, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
        // Adds no check of its own; every start and stop rule is FollowOwnerGoal's.
        super(animal, speedModifier, startDistance, stopDistance, canFly);
    }
}
