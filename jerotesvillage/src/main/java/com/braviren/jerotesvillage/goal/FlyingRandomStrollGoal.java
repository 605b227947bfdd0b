package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.phys.Vec3;

/**
 * Random stroll for flying mobs: every so often (the interval in ticks) it picks a spot up to 8
 * blocks away and up to 4 blocks up or down and flies there.
 */
public class FlyingRandomStrollGoal extends RandomStrollGoal {
    private final PathfinderMob flyer;

    public FlyingRandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
        super(mob, speedModifier, interval);
        this.flyer = mob;
    }

    @Override
    protected Vec3 m_7037_() {
        // Each axis offset is a uniform value in [-1, 1) times the reach: 0.75 gives +4 blocks
        // sideways or +2 vertically.
        double x = this.flyer.m_20185_() + (this.flyer.m_217043_().m_188500_() * 2.0D - 1.0D) * 8.0D;
        double y = this.flyer.m_20186_() + (this.flyer.m_217043_().m_188500_() * 2.0D - 1.0D) * 4.0D;
        double z = this.flyer.m_20189_() + (this.flyer.m_217043_().m_188500_() * 2.0D - 1.0D) * 8.0D;
        return new Vec3(x, y, z);
    }
}
