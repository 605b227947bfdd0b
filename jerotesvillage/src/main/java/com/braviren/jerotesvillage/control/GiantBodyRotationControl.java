package com.braviren.jerotesvillage.control;

import com.braviren.jerotesvillage.entity.in.StopLook;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.BodyRotationControl;

/**
 * Body rotation of the big mobs: the body holds still while the mob's StopLook time runs (in the
 * middle of an attack or a spell), and otherwise turns as usual.
 */
public class GiantBodyRotationControl extends BodyRotationControl {
    private final Mob mob;

    public GiantBodyRotationControl(Mob mob) {
        super(mob);
        this.mob = mob;
    }

    @Override
    public void m_8121_() {
        // Returning before super leaves the body yaw untouched, so the body keeps facing one way
        // through the whole StopLook time.
        if (this.mob instanceof StopLook stopLook && stopLook.stopLookTime()) {
            return;
        }
        super.m_8121_();
    }
}
