/*
 * The start check decides on the ground whether a leap may begin and stores the target; start then
 * turns the cockroach and sets its jump velocity once. The goal stays active while the cockroach
 * is airborne, so it holds the jump, move and look controls until it lands.
 */
package com.braviren.jerotesvillage.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * The cockroach leaps at its target from 2 to 4 blocks away (on the ground, one time in five
 * checks), turning to face it as it jumps; yd is the upward speed of the leap.
 */
public class VirtualCaveCockroachLeapAtTargetAndLookGoal extends Goal {
    private final Mob mob;
    private final float yd;
    /**
     * Captured by each start check so that start aims at the same target that passed the distance
     * test.
     */
    private LivingEntity target;

    public VirtualCaveCockroachLeapAtTargetAndLookGoal(Mob mob, float yd) {
        this.mob = mob;
        this.yd = yd;
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (this.mob.m_20160_()) {
            return false;
        }
        this.target = this.mob.m_5448_();
        if (this.target == null || !this.mob.m_20096_()) {
            return false;
        }
        double d = this.mob.m_20280_(this.target);
        // Distance is squared: 4 to 16 means 2 to 4 blocks. The random roll must come up zero for
        // the leap to start.
        return d >= 4.0D && d <= 16.0D && this.mob.m_217043_().m_188503_(m_186073_(5)) == 0;
    }

    @Override
    public boolean m_8045_() {
        return !this.mob.m_20096_();
    }

    @Override
    public void m_8056_() {
        this.mob.m_21563_().m_24960_(this.target, 30.0F, 30.0F);
        // atan2 of dz over dx gives a heading in degrees from the x axis; subtracting 90 turns it
        // into yaw. For example, a target due +z gives 90 - 90 = 0.
        this.mob.m_146922_((float) (Math.atan2(this.target.m_20189_() - this.mob.m_20189_(), this.target.m_20185_() - this.mob.m_20185_()) * (180.0D / Math.PI)) - 90.0F);
        Vec3 motion = this.mob.m_20184_();
        Vec3 toward = new Vec3(this.target.m_20185_() - this.mob.m_20185_(), 0.0D, this.target.m_20189_() - this.mob.m_20189_());
        // Avoids normalising a zero vector when the target is straight above or below; toward then
        // stays zero, so the leap goes straight up.
        if (toward.m_82556_() > 1.0E-7D) {
            // Horizontal push of 0.4 toward the target plus a fifth of the current motion;
            // standing still with the target due +x gives (0.4, 0, 0).
            toward = toward.m_82541_().m_82490_(0.4D).m_82549_(motion.m_82490_(0.2D));
        }
        this.mob.m_20334_(toward.f_82479_, this.yd, toward.f_82481_);
    }
}
