package com.braviren.jerotesvillage.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;

/** Flying move control of the flying cockroach: it turns at most maxTurn degrees a tick and drops when it stops. */
public class VirtualCaveCockroachFlyMoveControl extends FlyingMoveControl {
    public VirtualCaveCockroachFlyMoveControl(Mob mob, int maxTurn) {
        // Hovering is always false, so every cockroach gets the non-hovering flight.
        super(mob, maxTurn, false);
    }
}
