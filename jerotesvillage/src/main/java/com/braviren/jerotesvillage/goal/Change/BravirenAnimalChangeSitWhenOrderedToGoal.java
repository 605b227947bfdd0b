package com.braviren.jerotesvillage.goal.Change;

import com.braviren.braviren.entity.ChangePoseAbout;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;

/**
 * Sit goal that a tamed animal told to stay and wander about its home (change type 3) leaves
 * alone; otherwise a tamed animal told to sit sits, as tamed animals do.
 */
public class BravirenAnimalChangeSitWhenOrderedToGoal extends SitWhenOrderedToGoal {
    private final TamableAnimal animal;

    public BravirenAnimalChangeSitWhenOrderedToGoal(TamableAnimal animal) {
        super(animal);
        this.animal = animal;
    }

    protected boolean wanders() {
        // isWander wins over the sit order: a wandering animal is never held by this goal, even
        // when told to sit.
        return this.animal instanceof ChangePoseAbout change && change.isWander();
    }

    @Override
    public boolean m_8036_() {
        return !this.wanders() && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        return !this.wanders() && super.m_8045_();
    }
}
