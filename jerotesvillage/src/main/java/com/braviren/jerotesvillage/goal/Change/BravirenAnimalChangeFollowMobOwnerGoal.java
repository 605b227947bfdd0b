package com.braviren.jerotesvillage.goal.Change;

import com.braviren.braviren.entity.ChangePoseAbout;
import com.braviren.jerotesvillage.goal.TameMobFollowMobOwnerGoal;

import net.minecraft.world.entity.TamableAnimal;

/**
 * A tamed animal that belongs to another mob (its owner is a mob, not a player) follows that owner
 * as a tame mob does; an animal told to stay (change type 1, or 3 to wander about its home) stays.
 */
public class BravirenAnimalChangeFollowMobOwnerGoal extends TameMobFollowMobOwnerGoal {
    private final TamableAnimal animal;

    public BravirenAnimalChangeFollowMobOwnerGoal(TamableAnimal animal, double speedModifier) {
        super(animal, speedModifier);
        this.animal = animal;
    }

    @Override
    protected boolean sitting() {
        // Types 1 and 3 both count as sitting; an animal that is not a ChangePoseAbout never sits
        // by this rule.
        return this.animal instanceof ChangePoseAbout change && (change.getChangeType() == 1 || change.getChangeType() == 3);
    }
}
