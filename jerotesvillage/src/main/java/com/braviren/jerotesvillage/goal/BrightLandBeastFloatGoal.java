package com.braviren.jerotesvillage.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Keeps a big bright land beast afloat: in water or lava deeper than a fraction of its height it
 * swims up (jumps) now and then, like the float goal of smaller mobs.
 */
public class BrightLandBeastFloatGoal extends Goal {
    private final Mob mob;

    public BrightLandBeastFloatGoal(Mob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        return this.mob.m_20069_() || this.mob.m_20077_();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        // Jumps on about 4 ticks in 5 (m_188501_ below 0.8); a mob whose m_21569_ is null never
        // jumps.
        if (this.mob.m_217043_().m_188501_() < 0.8F && this.mob.m_21569_() != null) {
            this.mob.m_21569_().m_24901_();
        }
    }
}
