/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.phys.Vec3;

/**
 * On the ground, with its target 2 to 4 blocks away, the mob looks at it and leaps toward it
 * (up by yd); about once in five ticks.
 */
public class BravirenLeapAtTargetAndLookGoal extends Goal {
    protected final Mob mob;
    private final float yd;
    private LivingEntity target;

    public BravirenLeapAtTargetAndLookGoal(Mob mob, float yd) {
        this.mob = mob;
        this.yd = yd;
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
    }

    public BravirenLeapAtTargetAndLookGoal(java.lang.Object mob, float yd) {
        this((Mob) mob, yd);
    }

    @Override
    public boolean m_8036_() {
        this.target = this.mob.m_5448_();
        if (this.target == null || !this.mob.m_20096_()) {
            return false;
        }
        double d = this.mob.m_20280_(this.target);
        return d >= 4.0D && d <= 16.0D && this.mob.m_217043_().m_188503_(5) == 0;
    }

    @Override
    public boolean m_8045_() {
        return !this.mob.m_20096_();
    }

    @Override
    public void m_8056_() {
        double dx = this.target.m_20185_() - this.mob.m_20185_();
        double dz = this.target.m_20189_() - this.mob.m_20189_();
        double length = Math.max(1.0E-4D, Math.sqrt(dx * dx + dz * dz));
        Vec3 motion = this.mob.m_20184_();
        this.mob.m_20334_(dx / length * 0.4D + motion.f_82479_ * 0.2D, this.yd, dz / length * 0.4D + motion.f_82481_ * 0.2D);
    }
}
