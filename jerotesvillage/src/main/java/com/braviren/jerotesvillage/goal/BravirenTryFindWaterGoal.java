package com.braviren.jerotesvillage.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A water creature stranded on land heads back: standing on the ground out of water, with a water
 * block within 2 blocks up or down and 10 around, it walks to the nearest, until it gets there.
 */
public class BravirenTryFindWaterGoal extends Goal {
    private final PathfinderMob mob;
    private BlockPos water;

    public BravirenTryFindWaterGoal(PathfinderMob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Only a mob standing on the ground and out of water searches; one already in water has
        // nothing to do.
        if (!this.mob.m_20096_() || this.mob.m_20069_()) {
            return false;
        }
        BlockPos here = this.mob.m_20183_();
        // Cleared first so a failed scan cannot leave an old water block behind for m_8056_.
        this.water = null;
        double best = Double.MAX_VALUE;
        // Each check scans 21 by 5 by 21 = 2205 blocks around the mob.
        for (int dx = -10; dx <= 10; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dz = -10; dz <= 10; dz++) {
                    BlockPos pos = here.m_7918_(dx, dy, dz);
                    if (this.mob.m_9236_().m_6425_(pos).m_205070_(FluidTags.f_13131_)) {
                        // Squared offset from the mob's block, e.g. (3, 1, 4) gives 26; on a tie
                        // the first block found is kept.
                        double d = (double) dx * dx + (double) dy * dy + (double) dz * dz;
                        if (d < best) {
                            best = d;
                            this.water = pos;
                        }
                    }
                }
            }
        }
        return this.water != null;
    }

    @Override
    public boolean m_8045_() {
        return !this.mob.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        this.mob.m_21573_().m_26519_(this.water.m_123341_(), this.water.m_123342_(), this.water.m_123343_(), 1.0D);
    }
}
