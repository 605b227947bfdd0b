package com.braviren.jerotesvillage.goal.Change;

import com.braviren.braviren.entity.ChangePoseAbout;

import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Tempt goal that a tamed animal told to sit (change type 1) ignores; otherwise the animal follows
 * a player holding one of its lure items, as tempted animals do.
 */
public class BravirenAnimalChangeTemptGoal extends TemptGoal {
    private final Animal animal;

    public BravirenAnimalChangeTemptGoal(Animal animal, double speedModifier, Ingredient items, boolean canScare) {
        super(animal, speedModifier, items, canScare);
        this.animal = animal;
    }

    protected boolean toldToStay() {
        // Untamed animals, and tamed ones of any other change type, are still tempted.
        return this.animal instanceof ChangePoseAbout change && this.animal instanceof OwnableEntity ownable && ownable.m_269323_() != null && change.getChangeType() == 1;
    }

    @Override
    public boolean m_8036_() {
        return !this.toldToStay() && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        // Checked while running too, so a sit order given mid-follow ends the follow.
        return !this.toldToStay() && super.m_8045_();
    }
}
