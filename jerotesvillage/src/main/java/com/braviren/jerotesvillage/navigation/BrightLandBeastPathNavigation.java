package com.braviren.jerotesvillage.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;

/** Ground navigation of the bright land beasts (the archnosed hornbeast): big walkers that also float. */
public class BrightLandBeastPathNavigation extends GroundPathNavigation {
    /**
     * This only passes mob and level to GroundPathNavigation, so it behaves exactly as that class
     * does.
     */
    public BrightLandBeastPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }
}
