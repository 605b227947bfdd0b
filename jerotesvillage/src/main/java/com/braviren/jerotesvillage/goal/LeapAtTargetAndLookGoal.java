/*
 * Leap goal holding jump, move and look control. The start check picks up the current target, and
 * start applies a single impulse toward it. The goal then lasts only while the mob is airborne,
 * turning it to face the target each tick. The squared bounds 4 and 16 give the 2-to-4-block
 * window.
 */
package com.braviren.jerotesvillage.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * The mob leaps at its target when on the ground and 2 to 4 blocks away (now and then), jumping
 * up by yd, and keeps looking at the target while it does.
 */
public class LeapAtTargetAndLookGoal extends Goal {
    private final Mob mob;
    private final float yd;
    private LivingEntity target;

    public LeapAtTargetAndLookGoal(Mob mob, float yd) {
        this.mob = mob;
        this.yd = yd;
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        this.target = this.mob.m_5448_();
        if (this.target == null || !this.mob.m_20096_()) return false;
        double distance = this.mob.m_20280_(this.target);
        if (distance < 4.0D || distance > 16.0D) return false;
        // One chance in five per check, so being in range does not force a leap.
        return this.mob.m_217043_().m_188503_(5) == 0;
    }

    @Override
    public boolean m_8045_() {
        // Ends on landing. The velocity is set once in start, not on each tick.
        return !this.mob.m_20096_();
    }

    @Override
    public void m_8056_() {
        if (this.target == null) return;
        Vec3 motion = this.mob.m_20184_();
        double dx = this.target.m_20185_() - this.mob.m_20185_();
        double dz = this.target.m_20189_() - this.mob.m_20189_();
        double length = Math.sqrt(dx * dx + dz * dz);
        // Normalises the horizontal direction to 0.4: dx 3 and dz 4 give length 5 and a push of
        // 0.24, 0.32. A near-zero length, with the target straight above or below, skips the
        // division.
        if (length > 1.0E-7D) {
            dx = dx / length * 0.4D;
            dz = dz / length * 0.4D;
        }
        // Keeps a fifth of the current horizontal motion, while vertical speed is replaced
        // outright by yd.
        double mx = motion == null ? 0.0D : motion.f_82479_ * 0.2D;
        double mz = motion == null ? 0.0D : motion.f_82481_ * 0.2D;
        this.mob.m_20334_(dx + mx, this.yd, dz + mz);
    }

    @Override
    public void m_8037_() {
        if (this.target != null && this.mob.m_21563_() != null) this.mob.m_21563_().m_24960_(this.target, 30.0F, 30.0F);
    }
}
