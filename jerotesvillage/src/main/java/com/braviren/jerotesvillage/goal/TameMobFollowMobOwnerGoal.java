/*
 * Move-and-look follow goal for owned mobs whose owner is itself a mob. The start check reads the
 * owner, rejects non-mob, dead or sitting cases and stores the owner. Each tick re-paths to the
 * stored owner, and stopping clears it and halts navigation. The thresholds are squared: 25 is 5
 * blocks and 4 is 2.
 */
package com.braviren.jerotesvillage.goal;

import java.util.EnumSet;

import com.braviren.braviren.entity.TameMobEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A mob that belongs to another mob (its owner is a mob, not a player) follows that owner at
 * speedModifier while farther than 5 blocks, and stops within 2; a mob ordered to sit stays.
 */
public class TameMobFollowMobOwnerGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;
    private Mob owner;

    public TameMobFollowMobOwnerGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    /**
     * Only a TameMobEntity can be ordered to sit, so any other mob never counts as sitting.
     */
    protected boolean sitting() {
        return this.mob instanceof TameMobEntity tame && tame.isOrderedToSit();
    }

    @Override
    public boolean m_8036_() {
        LivingEntity owner = this.mob instanceof OwnableEntity ownable ? ownable.m_269323_() : null;
        // A null owner or a player owner fails the Mob pattern and returns false.
        if (!(owner instanceof Mob mobOwner) || !owner.m_6084_() || this.sitting()) return false;
        // An owner at 4 blocks (16) leaves the mob put, and one at 6 blocks (36) starts the
        // follow.
        if (this.mob.m_20280_(owner) < 25.0D) return false;
        this.owner = mobOwner;
        return true;
    }

    @Override
    public boolean m_8045_() {
        // Sitting is rechecked here, so an order to sit given mid-walk ends the follow.
        return this.owner != null && this.owner.m_6084_() && !this.sitting() && this.mob.m_20280_(this.owner) > 4.0D;
    }

    @Override
    public void m_8041_() {
        this.owner = null;
        if (this.mob.m_21573_() != null) this.mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        if (this.owner != null && this.mob.m_21573_() != null) this.mob.m_21573_().m_5624_(this.owner, this.speedModifier);
    }
}
