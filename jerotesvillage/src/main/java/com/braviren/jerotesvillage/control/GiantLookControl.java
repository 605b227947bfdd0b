package com.braviren.jerotesvillage.control;

import com.braviren.jerotesvillage.entity.in.StopLook;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.LookControl;

/**
 * Look control of the big mobs: the head turns at most maxYRotChange degrees a tick towards what
 * it looks at, and not at all while the mob's StopLook time runs.
 */
public class GiantLookControl extends LookControl {
    private final Mob giant;
    private final int maxYRotChange;

    public GiantLookControl(Mob mob, int maxYRotChange) {
        super(mob);
        this.giant = mob;
        this.maxYRotChange = maxYRotChange;
    }

    public int getMaxYRotChange() {
        return this.maxYRotChange;
    }

    @Override
    public void m_8128_() {
        if (this.giant instanceof StopLook stopLook && stopLook.stopLookTime()) {
            return;
        }
        float before = this.giant.f_20885_;
        super.m_8128_();
        // The change is wrapped into -180 to 180, so a turn from 170 to -170 counts as 20 degrees,
        // not 340.
        float turned = net.minecraft.util.Mth.m_14177_(this.giant.f_20885_ - before);
        if (Math.abs(turned) > this.maxYRotChange) {
            // With a limit of 10, a 25 degree turn is cut to 10 in the same direction.
            this.giant.f_20885_ = before + Math.signum(turned) * this.maxYRotChange;
        }
    }
}
