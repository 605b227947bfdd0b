/*
 * Move-only follow goal that runs while the mob has no attack target. The start check searches a
 * 32-block box around the mob for living tyrants, keeps the nearest one and stores it. Each tick
 * then re-paths to that stored tyrant, and stopping clears it and halts navigation.
 */
package com.braviren.jerotesvillage.goal;

import java.util.EnumSet;
import java.util.List;

import com.braviren.jerotesvillage.entity.Boss.TyrantOfTheMountainRealmEntity;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A wonderlin follows the nearest living tyrant of the mountain realm within 32 blocks: it walks
 * to it at speedModifier while farther than 6 blocks, and stops within 3.
 */
public class FollowTyrantOfTheMountainRealmGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;
    /**
     * Set only by a successful start check and cleared on stop; the continue check and tick both
     * read it.
     */
    private TyrantOfTheMountainRealmEntity tyrant;

    public FollowTyrantOfTheMountainRealmGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (this.mob.m_5448_() != null || this.mob.m_9236_() == null) return false;
        List<TyrantOfTheMountainRealmEntity> list = this.mob.m_9236_().m_45976_(TyrantOfTheMountainRealmEntity.class, this.mob.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
        TyrantOfTheMountainRealmEntity nearest = null;
        double best = Double.MAX_VALUE;
        for (TyrantOfTheMountainRealmEntity entity : list) {
            if (entity == null || !entity.m_6084_() || entity == this.mob) continue;
            double distance = this.mob.m_20280_(entity);
            if (distance < best) {
                best = distance;
                nearest = entity;
            }
        }
        // Distances are squared, so 36 is 6 blocks. A nearest tyrant at 5 blocks (25) gives false,
        // and one at 7 blocks (49) starts the follow.
        if (nearest == null || best < 36.0D) return false;
        this.tyrant = nearest;
        return true;
    }

    @Override
    public boolean m_8045_() {
        // Following goes on past 3 blocks (squared 9) until the tyrant dies or the mob gets a
        // target. Between 3 and 6 blocks the goal neither starts nor stops.
        return this.tyrant != null && this.tyrant.m_6084_() && this.mob.m_5448_() == null && this.mob.m_20280_(this.tyrant) > 9.0D;
    }

    @Override
    public void m_8041_() {
        this.tyrant = null;
        if (this.mob.m_21573_() != null) this.mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        // Re-paths every tick because the stored tyrant keeps moving.
        if (this.tyrant != null && this.mob.m_21573_() != null) this.mob.m_21573_().m_5624_(this.tyrant, this.speedModifier);
    }
}
