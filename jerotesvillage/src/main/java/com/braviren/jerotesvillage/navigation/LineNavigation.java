package com.braviren.jerotesvillage.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;

/**
 * Ground navigation of the big bosses (the second rounder golem, the variant zsiein): they walk
 * their paths in straight lines from point to point.
 */
public class LineNavigation extends GroundPathNavigation {
    /**
     * This only passes mob and level to GroundPathNavigation. No pathing behaviour is changed in
     * this class.
     */
    public LineNavigation(Mob mob, Level level) {
        super(mob, level);
    }
}
