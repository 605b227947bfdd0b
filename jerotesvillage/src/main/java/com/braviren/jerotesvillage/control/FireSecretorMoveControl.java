package com.braviren.jerotesvillage.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;

/**
 * Flight of the fire secretor: a flying move control with the given turn limit in degrees a tick,
 * hovering in place or not when it has nowhere to go.
 */
public class FireSecretorMoveControl extends FlyingMoveControl {
    /**
     * Adds nothing to FlyingMoveControl; the arguments pass straight through.
     */
    public FireSecretorMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob, maxTurn, hoversInPlace);
    }
}
