package com.braviren.jerotesvillage.goal.Change;

import com.braviren.braviren.entity.ChangePoseAbout;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;

/**
 * Follow-owner goal that a tamed animal told to stay (change type 1, or 3 to wander about its
 * home) ignores; otherwise the animal follows its owner, as tamed animals do.
 */
public class BravirenAnimalChangeFollowOwnerGoal extends FollowOwnerGoal {
    private final TamableAnimal animal;

    public BravirenAnimalChangeFollowOwnerGoal(TamableAnimal animal, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
        super(animal, speedModifier, startDistance, stopDistance, canFly);
        this.animal = animal;
    }

    protected boolean toldToStay() {
        return this.animal instanceof ChangePoseAbout change && (change.getChangeType() == 1 || change.getChangeType() == 3);
    }

    @Override
    public boolean m_8036_() {
        return !this.toldToStay() && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        return !this.toldToStay() && super.m_8045_();
    }
}
