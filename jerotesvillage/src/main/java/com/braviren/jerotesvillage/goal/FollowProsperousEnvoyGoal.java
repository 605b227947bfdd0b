/*
 * With no target of its own, the rambler picks the nearest living envoy in the search box and
 * repaths to it every few ticks. Starting needs an m_20280_ value of at least 16, and continuing
 * keeps 16 to 1024. So it stops once close, when too far, when the envoy dies, or once the rambler
 * gets a target. Stopping clears envoy.
 */
package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Animal.RamblerEntity;
import com.braviren.jerotesvillage.entity.Boss.ProsperousEnvoyEntity;

import java.util.List;

import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A rambler keeps to its herd's envoy: it picks the nearest living Prosperous Envoy within 16
 * blocks around and 8 up or down, and walks after it while farther than 4 blocks away, giving up
 * past 32.
 */
public class FollowProsperousEnvoyGoal extends Goal {
    private final RamblerEntity rambler;
    private final double speedModifier;
    private ProsperousEnvoyEntity envoy;
    private int timeToRecalcPath;

    public FollowProsperousEnvoyGoal(RamblerEntity rambler, double speedModifier) {
        this.rambler = rambler;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean m_8036_() {
        if (this.rambler.m_5448_() != null) {
            return false;
        }
        List<ProsperousEnvoyEntity> list = this.rambler.m_9236_().m_45976_(ProsperousEnvoyEntity.class, this.rambler.m_20191_().m_82377_(16.0D, 8.0D, 16.0D));
        ProsperousEnvoyEntity nearest = null;
        double best = Double.MAX_VALUE;
        for (ProsperousEnvoyEntity other : list) {
            if (other == this.rambler || !other.m_6084_()) {
                continue;
            }
            double d = this.rambler.m_20280_(other);
            // Strict <, so on a tie the first envoy listed is kept.
            if (d < best) {
                best = d;
                nearest = other;
            }
        }
        // Example: envoys at values 10 and 50 give best 10, under 16, so the rambler is already
        // near and stays idle.
        if (nearest == null || best < 16.0D) {
            return false;
        }
        this.envoy = nearest;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (this.envoy == null || !this.envoy.m_6084_() || this.rambler.m_5448_() != null) {
            return false;
        }
        double d = this.rambler.m_20280_(this.envoy);
        return d >= 16.0D && d <= 1024.0D;
    }

    @Override
    public void m_8056_() {
        this.timeToRecalcPath = 0;
    }

    @Override
    public void m_8041_() {
        this.envoy = null;
    }

    @Override
    public void m_8037_() {
        // m_8056_ zeroes timeToRecalcPath, so the first tick repaths immediately, then every
        // m_183277_(10) ticks.
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.m_183277_(10);
            this.rambler.m_21573_().m_5624_(this.envoy, this.speedModifier);
        }
    }
}
