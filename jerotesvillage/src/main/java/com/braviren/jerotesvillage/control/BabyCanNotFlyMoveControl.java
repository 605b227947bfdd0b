package com.braviren.jerotesvillage.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.control.MoveControl;

/**
 * Flying move control for adults; a baby cannot fly, so it walks as a ground mob does and keeps
 * its gravity.
 */
public class BabyCanNotFlyMoveControl extends FlyingMoveControl {
    private final Mob flyer;
    /**
     * A separate walking control fed the same wanted position, used only while the mob is a baby.
     */
    private final MoveControl walk;

    public BabyCanNotFlyMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob, maxTurn, hoversInPlace);
        this.flyer = mob;
        this.walk = new MoveControl(mob);
    }

    @Override
    public void m_8126_() {
        // A baby hands the wanted target and speed to the plain walking control each tick, with
        // gravity switched back on so it stays on the ground.
        if (this.flyer.m_6162_()) {
            this.flyer.m_20242_(false);
            this.walk.m_6849_(this.f_24975_, this.f_24976_, this.f_24977_, this.f_24978_);
            this.walk.m_8126_();
            return;
        }
        super.m_8126_();
    }
}
