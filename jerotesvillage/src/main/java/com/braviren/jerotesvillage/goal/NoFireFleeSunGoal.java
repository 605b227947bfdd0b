package com.braviren.jerotesvillage.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A creature that shuns daylight whether or not it burns: by day, under open sky and with nothing
 * on its head, it walks to a spot within 10 blocks around and 3 up or down that has no sky above.
 */
public class NoFireFleeSunGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;
    private double wantedX;
    private double wantedY;
    private double wantedZ;

    public NoFireFleeSunGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Three gates, daytime, open sky at its position and an empty head slot; if any one fails,
        // the mob does not flee.
        if (!this.mob.m_9236_().m_46461_()) {
            return false;
        }
        if (!this.mob.m_9236_().m_45527_(this.mob.m_20183_())) {
            return false;
        }
        if (!this.mob.m_6844_(net.minecraft.world.entity.EquipmentSlot.HEAD).m_41619_()) {
            return false;
        }
        BlockPos here = this.mob.m_20183_();
        // Ten random tries; if none lands under cover, the goal does not start this time.
        for (int i = 0; i < 10; i++) {
            // Offsets run from -10 to 9 on x and z and from -3 to 2 vertically, since the bound is
            // exclusive.
            BlockPos pos = here.m_7918_(this.mob.m_217043_().m_188503_(20) - 10, this.mob.m_217043_().m_188503_(6) - 3, this.mob.m_217043_().m_188503_(20) - 10);
            if (!this.mob.m_9236_().m_45527_(pos)) {
                this.wantedX = pos.m_123341_();
                this.wantedY = pos.m_123342_();
                this.wantedZ = pos.m_123343_();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_8045_() {
        // Ends when the path finishes; the target spot is not checked against the sun again
        // meanwhile.
        return !this.mob.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        this.mob.m_21573_().m_26519_(this.wantedX, this.wantedY, this.wantedZ, this.speedModifier);
    }
}
