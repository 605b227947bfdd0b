/*
 * Gathers nearby Zsiein into flocks and moves followers toward their leader. The start check
 * counts down nextStartTick and, when it runs out, searches a box grown by 64 around the mob. It
 * chooses any entity that can be followed, or else the mob itself, as leader and adds every
 * non-follower found to it. The goal starts only if the mob has become a follower. While it runs,
 * m_8037_ repaths on a timer, and stopping calls stopFollowing.
 */
package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Neutral.Zsiein.ZsieinEntity;
import com.mojang.datafixers.DataFixUtils;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.ai.goal.Goal;

public class ZsieinFollowFlockLeaderGoal extends Goal {
    private static final int INTERVAL_TICKS = 200;
    private final ZsieinEntity mob;
    private int timeToRecalcPath;
    private int nextStartTick;

    public ZsieinFollowFlockLeaderGoal(ZsieinEntity zsiein) {
        this.mob = zsiein;
        this.nextStartTick = this.nextStartTick(zsiein);
    }

    protected int nextStartTick(ZsieinEntity zsiein) {
        // Example: a draw of 137 from m_188503_(200) gives 200 + 137 % 20 = 217 before m_186073_.
        return m_186073_(INTERVAL_TICKS + zsiein.m_217043_().m_188503_(200) % 20);
    }

    public boolean m_8036_() {
        // A leader never follows. A mob that is already a follower starts at once and skips the
        // countdown.
        if (this.mob.hasFollowers()) {
            return false;
        } else if (this.mob.isFollower()) {
            return true;
        } else if (this.nextStartTick > 0) {
            --this.nextStartTick;
            return false;
        } else {
            this.nextStartTick = this.nextStartTick(this.mob);
            Predicate<ZsieinEntity> predicate = (other) -> {
                return other.canBeFollowed() || !other.isFollower();
            };
            List<ZsieinEntity> list = this.mob.m_9236_().m_6443_(ZsieinEntity.class, this.mob.m_20191_().m_82377_(64.0D, 64.0D, 64.0D), predicate);
            // If no entity can be followed, the mob becomes the leader and takes the others as
            // followers.
            ZsieinEntity zsiein = DataFixUtils.orElse(list.stream().filter(ZsieinEntity::canBeFollowed).findAny(), this.mob);
            zsiein.addFollowers(list.stream().filter((other) -> {
                return !other.isFollower();
            }));
            return this.mob.isFollower();
        }
    }

    public boolean m_8045_() {
        // Following stops as soon as the mob leaves the leader's range, gains an m_5448_ target or
        // is tamed.
        return this.mob.isFollower() && this.mob.inRangeOfLeader() && this.mob.m_5448_() == null && !this.mob.isTame();
    }

    public void m_8056_() {
        this.timeToRecalcPath = 0;
    }

    public void m_8041_() {
        this.mob.stopFollowing();
    }

    public void m_8037_() {
        // m_8056_ zeroes this counter, so the first tick paths right away; after that it repaths
        // each m_183277_(10) ticks.
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = m_183277_(10);
            this.mob.pathToLeader();
        }
    }
}
