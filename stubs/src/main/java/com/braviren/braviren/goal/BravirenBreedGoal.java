/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.ai.goal.BreedGoal;

/** The library's breeding: the game's, for its animals. */
public class BravirenBreedGoal extends BreedGoal {
    public BravirenBreedGoal(Animal animal, double speedModifier) {
        super(animal, speedModifier);
    }

    public BravirenBreedGoal(java.lang.Object animal, double speedModifier) {
        this((Animal) animal, speedModifier);
    }
}
