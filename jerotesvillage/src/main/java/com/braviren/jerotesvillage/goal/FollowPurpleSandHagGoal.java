package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Monster.BaseHagEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A coven hag keeps near the purple sand hag it serves: when the nearest one within 16 blocks is
 * more than 5 blocks away, the hag walks back to it.
 */
public class FollowPurpleSandHagGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;
    private BaseHagEntity hag;
    private int timeToRecalcPath;

    public FollowPurpleSandHagGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (this.mob.m_5448_() != null) {
            return false;
        }
        // Only a hag of the purple sand hag's entity type is followed; none can be while that
        // type is not registered.
        if (!BravirenVillageEntityType.PURPLE_SAND_HAG.isPresent()) {
            return false;
        }
        // The box reaches 16 blocks sideways but only 8 up or down; hags of any other type found
        // in it are skipped below.
        List<BaseHagEntity> list = this.mob.m_9236_().m_45976_(BaseHagEntity.class, this.mob.m_20191_().m_82377_(16.0D, 8.0D, 16.0D));
        BaseHagEntity nearest = null;
        double best = Double.MAX_VALUE;
        for (BaseHagEntity other : list) {
            double d = this.mob.m_20280_(other);
            if (other.m_6095_() == BravirenVillageEntityType.PURPLE_SAND_HAG.get() && other.m_6084_() && d < best) {
                best = d;
                nearest = other;
            }
        }
        // 25.0 is 5 blocks squared: no start while the hag is within 5 blocks.
        if (nearest == null || best < 25.0D) {
            return false;
        }
        this.hag = nearest;
        return true;
    }

    @Override
    public boolean m_8045_() {
        // Continues between 3 and 16 blocks (9 and 256 squared); start needs over 5, so the mob
        // closes to 3 before stopping.
        return this.hag != null && this.hag.m_6084_() && this.mob.m_5448_() == null && this.mob.m_20280_(this.hag) > 9.0D && this.mob.m_20280_(this.hag) < 256.0D;
    }

    @Override
    public void m_8056_() {
        this.timeToRecalcPath = 0;
    }

    @Override
    public void m_8041_() {
        this.hag = null;
        // Clears the hag and halts the path so the mob does not keep walking once the goal ends.
        this.mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        if (--this.timeToRecalcPath <= 0) {
            // Repaths only every m_183277_(10) ticks; the counter is reset to 0 on start so the
            // first tick paths at once.
            this.timeToRecalcPath = this.m_183277_(10);
            this.mob.m_21573_().m_5624_(this.hag, this.speedModifier);
        }
    }
}
