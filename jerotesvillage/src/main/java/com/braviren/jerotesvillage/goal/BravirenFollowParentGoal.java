/*
 * The start check keeps the goal only for an animal whose m_146764_ is negative, and only counts
 * others with a non-negative value as a parent. It stores the nearest such animal in parent. The
 * tick re-paths to it on a countdown, and stop drops the reference.
 */
package com.braviren.jerotesvillage.goal;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A young animal keeps near an adult of its own kind: it picks the nearest adult within 8 blocks
 * around and 4 up or down, and walks after it while farther than 3 blocks away, giving up past 16.
 */
public class BravirenFollowParentGoal extends Goal {
    private final Animal animal;
    private final double speedModifier;
    /**
     * Set by the start check and read by the keep-going check and the tick; null again after stop.
     */
    private Animal parent;
    /**
     * Start sets it to zero, so the first tick paths at once.
     */
    private int timeToRecalcPath;

    public BravirenFollowParentGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (this.animal.m_146764_() >= 0) {
            return false;
        }
        // The search box is the animal's own bounds grown by 8 blocks sideways and 4 up and down.
        List<? extends Animal> list = this.animal.m_9236_().m_45976_(this.animal.getClass(), this.animal.m_20191_().m_82377_(8.0D, 4.0D, 8.0D));
        Animal nearest = null;
        double best = Double.MAX_VALUE;
        for (Animal other : list) {
            if (other == this.animal || other.m_146764_() < 0) {
                continue;
            }
            double d = this.animal.m_20280_(other);
            if (d < best) {
                best = d;
                nearest = other;
            }
        }
        // 9.0 is 3 squared: if the nearest adult is already within 3 blocks, the goal does not
        // start.
        if (nearest == null || best < 9.0D) {
            return false;
        }
        this.parent = nearest;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (this.animal.m_146764_() >= 0 || this.parent == null || !this.parent.m_6084_()) {
            return false;
        }
        double d = this.animal.m_20280_(this.parent);
        // Following lasts between 3 and 16 blocks (9 and 256 squared). At 2 blocks (4) or at 17
        // blocks (289), it ends.
        return d >= 9.0D && d <= 256.0D;
    }

    @Override
    public void m_8056_() {
        this.timeToRecalcPath = 0;
    }

    @Override
    public void m_8041_() {
        this.parent = null;
    }

    @Override
    public void m_8037_() {
        // The pre-decrement takes the 0 left by start to -1, so the first tick paths right away,
        // and later ticks re-path on the delay m_183277_(10) gives.
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.m_183277_(10);
            this.animal.m_21573_().m_5624_(this.parent, this.speedModifier);
        }
    }
}
