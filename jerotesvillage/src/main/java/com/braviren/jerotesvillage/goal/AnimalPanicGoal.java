package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.PanicGoal;

/**
 * Panic goal for the mod's animals: a hurt animal runs off at the given speed, as the game's
 * panic goal does.
 */
public class AnimalPanicGoal extends PanicGoal {
    /**
     * Adds nothing to the base panic goal; the mob and speed are passed straight through.
     */
    public AnimalPanicGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier);
    }
}
