package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.in.HasHomePosEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Walks a mob that keeps a home position back home while it is told to go home (isGoingHome),
 * unless it is ridden or leashed. It walks while farther than two blocks from home.
 */
public class BaseTamableAnimalGoHomeGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;

    public BaseTamableAnimalGoHomeGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        // Holds the MOVE flag, so other goals that move the mob cannot run alongside it.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    /**
     * This is an unchecked cast. canUse tests hasHome before any of the getters below run.
     */
    protected HasHomePosEntity home() {
        return (HasHomePosEntity) this.mob;
    }

    /** Whether the mob keeps a home; the getters below read it. */
    protected boolean hasHome() {
        return this.mob instanceof HasHomePosEntity;
    }

    protected BlockPos homePos() {
        return this.home().getHomePos();
    }

    protected boolean goingHome() {
        return this.home().isGoingHome();
    }

    protected void setGoingHome(boolean goingHome) {
        this.home().setGoingHome(goingHome);
    }

    protected boolean farFromHome() {
        BlockPos pos = this.homePos();
        // Squared distance above 4.0 means more than two blocks from home; for example, 2.5 blocks
        // gives 6.25.
        return pos != null && this.mob.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D) > 4.0D;
    }

    @Override
    public boolean m_8036_() {
        // A leashed mob does not start walking home.
        return this.hasHome() && this.goingHome() && !this.mob.m_20160_() && !this.mob.m_21523_() && this.farFromHome();
    }

    @Override
    public boolean m_8045_() {
        return this.goingHome() && !this.mob.m_20160_() && this.farFromHome();
    }

    @Override
    public void m_8037_() {
        BlockPos pos = this.homePos();
        // A new path is made only once the current one is done, so it is not recomputed on every
        // tick.
        if (this.mob.m_21573_().m_26571_()) {
            this.mob.m_21573_().m_26519_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, this.speedModifier);
        }
    }

    @Override
    public void m_8041_() {
        this.mob.m_21573_().m_26573_();
    }
}
