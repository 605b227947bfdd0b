/*
 * Look control that turns the head toward a target while the look countdown runs, then holds the
 * head at the last yaw it reached instead of letting it drift. It skips its tick entirely while a
 * StopLook mob reports that it should stop looking.
 */
package com.braviren.jerotesvillage.control;

import com.braviren.jerotesvillage.control.GiantLookControl;
import com.braviren.jerotesvillage.entity.in.StopLook;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;

public class CelestialCoilvineLookControl extends GiantLookControl {
    private static final float IDLE_SETTLE_SPEED = 1.5F;
    /**
     * The last head yaw reached while looking; idle ticks pull the head back toward it by at most
     * 1.5 degrees each.
     */
    private float restYaw = 0.0F;

    public CelestialCoilvineLookControl(Mob mob, int lookSpeed) {
        super(mob, lookSpeed);
    }

    @Override
    public void m_8128_() {
        if (this.f_24937_ instanceof StopLook stopLook && stopLook.stopLookTime()) {
            return;
        }
        if (this.f_186068_ > 0) {
            this.f_186068_--;

            this.m_180896_().ifPresent(yaw -> {
                this.f_24937_.f_20885_ = this.m_24956_(this.f_24937_.f_20885_, yaw, this.f_24938_);
                this.restYaw = this.f_24937_.f_20885_;
            });
            this.m_180897_().ifPresent(pitch -> this.f_24937_.m_146926_(this.m_24956_(this.f_24937_.m_146909_(), pitch, this.f_24939_)));
        } else {
            if (this.f_24937_.m_21573_().m_26571_()) {
                this.f_24937_.m_146926_(this.m_24956_(this.f_24937_.m_146909_(), 0.0F, 5.0F));
            }

            this.f_24937_.f_20885_ = Mth.m_14148_(this.f_24937_.f_20885_, this.restYaw, IDLE_SETTLE_SPEED);
        }
    }
}
