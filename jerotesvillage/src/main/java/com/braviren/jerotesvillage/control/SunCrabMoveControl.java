package com.braviren.jerotesvillage.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.MoveControl;

/** The sun crab's move control: it walks like other mobs (sideways in look only). */
public class SunCrabMoveControl extends MoveControl {
    /**
     * Adds nothing to MoveControl; the mob walks with the base behaviour.
     */
    public SunCrabMoveControl(Mob mob) {
        super(mob);
    }
}
