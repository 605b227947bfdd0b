package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;

/**
 * Door opening for the Serpon and Gaviler mobs: opens doors on the mob's path and, when asked,
 * closes them behind it.
 */
public class SerponOpenDoorGoal extends OpenDoorGoal {
    public SerponOpenDoorGoal(Mob mob, boolean closeDoor) {
        // closeDoor is passed straight through, and all door handling is inherited.
        super(mob, closeDoor);
    }
}
