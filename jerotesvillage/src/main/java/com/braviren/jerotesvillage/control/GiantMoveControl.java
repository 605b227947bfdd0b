package com.braviren.jerotesvillage.control;

import com.braviren.jerotesvillage.entity.in.StopLook;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.MoveControl;

/** Move control of the big mobs: no walking while the mob's StopLook time runs. */
public class GiantMoveControl extends MoveControl {
    private final Mob giant;

    public GiantMoveControl(Mob mob) {
        super(mob);
        this.giant = mob;
    }

    @Override
    public void m_8126_() {
        if (this.giant instanceof StopLook stopLook && stopLook.stopLookTime()) {
            // Forward input is zeroed before returning, so a mob already walking halts instead of
            // keeping its last input.
            this.giant.m_21564_(0.0F);
            return;
        }
        super.m_8126_();
    }
}
