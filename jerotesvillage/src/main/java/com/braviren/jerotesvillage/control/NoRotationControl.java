package com.braviren.jerotesvillage.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.BodyRotationControl;

/** Body rotation that never turns the body: for fixed things (altars, chains, the executer). */
public class NoRotationControl extends BodyRotationControl {
    public NoRotationControl(Mob mob) {
        super(mob);
    }

    /**
     * Empty, so this control never changes the body yaw.
     */
    @Override
    public void m_8121_() {
    }
}
