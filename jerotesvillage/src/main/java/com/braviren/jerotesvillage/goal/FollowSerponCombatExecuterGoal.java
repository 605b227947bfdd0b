/*
 * Finds the nearest entity passing isLeader in a 32-by-16 box, keeps it in leader, and repaths to
 * it every few ticks while the mob has no target. Starting needs an m_20280_ value of at least 64,
 * but continuing only above 16. So once started, the mob walks well inside the start distance.
 * FollowSlaverySupervisorGoal overrides leaderType, and FollowDustMothGoal also overrides
 * isLeader. Stopping clears leader and halts navigation.
 */
package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * The Serpon troops (soldiers, war pythons, chariots, platforms) keep near the Serpon combat
 * executer: with no target of their own, a mob farther than 8 blocks from the nearest executer
 * within 32 blocks walks back to it, and stops once within 4 blocks.
 */
public class FollowSerponCombatExecuterGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    @Nullable
    protected LivingEntity leader;
    private int timeToRecalcPath;

    public FollowSerponCombatExecuterGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    /** The type of the mob followed. */
    protected EntityType<?> leaderType() {
        return BravirenVillageEntityType.SERPON_COMBAT_EXECUTER.get();
    }

    /**
     * Serves as the search filter: it drops the mob itself and dead entities, and subclasses may
     * narrow it, as FollowDustMothGoal does to queens.
     */
    protected boolean isLeader(Entity entity) {
        return entity != this.mob && entity.m_6084_() && entity.m_6095_() == this.leaderType();
    }

    @Nullable
    protected LivingEntity findLeader() {
        // Only isLeader matches come back, so the loop keeps the smallest m_20280_ value, the
        // first on a tie, or null when none match.
        List<LivingEntity> list = this.mob.m_9236_().m_6443_(LivingEntity.class, this.mob.m_20191_().m_82377_(32.0D, 16.0D, 32.0D), this::isLeader);
        LivingEntity nearest = null;
        double best = Double.MAX_VALUE;
        for (LivingEntity entity : list) {
            double d = this.mob.m_20280_(entity);
            if (d < best) {
                best = d;
                nearest = entity;
            }
        }
        return nearest;
    }

    @Override
    public boolean m_8036_() {
        if (this.mob.m_5448_() != null) {
            return false;
        }
        LivingEntity found = this.findLeader();
        if (found == null || this.mob.m_20280_(found) < 64.0D) {
            return false;
        }
        this.leader = found;
        return true;
    }

    @Override
    public boolean m_8045_() {
        // Unlike the start check, there is no upper bound here, so a leader that moves far off is
        // still followed while alive.
        return this.leader != null && this.leader.m_6084_() && this.mob.m_5448_() == null && this.mob.m_20280_(this.leader) > 16.0D;
    }

    @Override
    public void m_8056_() {
        this.timeToRecalcPath = 0;
    }

    @Override
    public void m_8041_() {
        this.leader = null;
        this.mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        if (--this.timeToRecalcPath <= 0 && this.leader != null) {
            this.timeToRecalcPath = this.m_183277_(10);
            this.mob.m_21573_().m_5624_(this.leader, this.speedModifier);
        }
    }
}
