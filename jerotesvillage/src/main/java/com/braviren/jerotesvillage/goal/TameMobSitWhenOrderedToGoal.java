package com.braviren.jerotesvillage.goal;

import java.util.EnumSet;

import com.braviren.braviren.entity.TameMobEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A tamed mob ordered to sit sits and stays (it stops moving), unless it is in water or off the
 * ground, or its owner is near and being hurt.
 */
public class TameMobSitWhenOrderedToGoal extends Goal {
    private final PathfinderMob mob;

    public TameMobSitWhenOrderedToGoal(PathfinderMob mob) {
        this.mob = mob;
        // Taking the jump and move flags keeps other movement goals from running while the mob
        // sits.
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8045_() {
        // It keeps sitting for as long as the order stands, even if it later ends up in water or
        // off the ground.
        return this.mob instanceof TameMobEntity tame && tame.isOrderedToSit();
    }

    @Override
    public boolean m_8036_() {
        if (!(this.mob instanceof TameMobEntity tame) || !tame.isTame()) return false;
        // A mob in water or off the ground does not start sitting.
        if (this.mob.m_20069_() || !this.mob.m_20096_()) return false;
        LivingEntity owner = this.mob instanceof OwnableEntity ownable ? ownable.m_269323_() : null;
        if (owner == null) return true;
        // 144 is 12 squared, so a hurt owner within 12 blocks keeps the mob from sitting.
        return (!(this.mob.m_20280_(owner) < 144.0D) || owner.m_21188_() == null) && tame.isOrderedToSit();
    }

    @Override
    public void m_8056_() {
        if (this.mob.m_21573_() != null) this.mob.m_21573_().m_26573_();
        ((TameMobEntity) this.mob).setInSittingPose(true);
    }

    @Override
    public void m_8041_() {
        ((TameMobEntity) this.mob).setInSittingPose(false);
    }
}
