package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.in.HasHomePosEntity;

import net.minecraft.world.entity.PathfinderMob;

/**
 * An untamed animated armor with nothing to fight walks back to its home block and stands there
 * (the armor freezes in its pose once within a block of home). While it walks, isGoingHome is set.
 */
public class AnimatedArmorGoHomeGoal extends BaseTamableAnimalGoHomeGoal {
    public AnimatedArmorGoHomeGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier);
    }

    /**
     * True with no target when the mob is not an ownable entity with an owner. An armor that is
     * not ownable counts as untamed.
     */
    protected boolean untamedAndIdle() {
        return this.mob.m_5448_() == null && !(this.mob instanceof net.minecraft.world.entity.OwnableEntity ownable && ownable.m_269323_() != null);
    }

    @Override
    public boolean m_8036_() {
        // Unlike the base goal, this does not wait for isGoingHome; the goal sets the flag itself
        // on start.
        return this.hasHome() && this.untamedAndIdle() && !this.mob.m_20160_() && this.farFromHomeOneBlock();
    }

    @Override
    public boolean m_8045_() {
        return this.untamedAndIdle() && this.farFromHomeOneBlock();
    }

    protected boolean farFromHomeOneBlock() {
        net.minecraft.core.BlockPos pos = this.homePos();
        // Squared distance to the top center of the home block. A value above 1.0 means more than
        // one block away; 1.2 blocks gives 1.44.
        return pos != null && this.mob.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D) > 1.0D;
    }

    @Override
    public void m_8056_() {
        this.setGoingHome(true);
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        this.setGoingHome(false);
    }
}
