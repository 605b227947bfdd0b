package com.braviren.jerotesvillage.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps a floating mob up: in water or lava, or when its target is more than a block above it,
 * the mob rises by riseSpeed a tick.
 */
public class BulgeFloatGoal extends Goal {
    private final Mob mob;
    private final float riseSpeed;

    public BulgeFloatGoal(Mob mob, float riseSpeed) {
        this.mob = mob;
        this.riseSpeed = riseSpeed;
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        // A target more than one block higher also lifts the mob, so it rises toward it even out
        // of water.
        return this.mob.m_20069_() || this.mob.m_20077_() || (target != null && target.m_20186_() > this.mob.m_20186_() + 1.0D);
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        Vec3 motion = this.mob.m_20184_();
        // Only raises vertical speed: a mob already rising faster keeps its speed, and x and z
        // stay as they are.
        if (motion.f_82480_ < this.riseSpeed) {
            this.mob.m_20256_(new Vec3(motion.f_82479_, this.riseSpeed, motion.f_82481_));
        }
    }
}
