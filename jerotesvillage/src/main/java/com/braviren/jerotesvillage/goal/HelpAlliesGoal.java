package com.braviren.jerotesvillage.goal;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Target goal: the mob takes as its target an entity of the given class (that passes the
 * predicate) which is fighting one of the mob's allies, i.e. a mob of its own faction or team
 * nearby, either by targeting it or by being its target.
 */
public class HelpAlliesGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob mob;
    protected final Class<T> targetType;
    protected final boolean mustSee;
    protected final boolean mustReach;
    protected final Predicate<LivingEntity> selector;
    protected LivingEntity found;

    public HelpAlliesGoal(PathfinderMob mob, Class<T> targetType, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        this.mob = mob;
        this.targetType = targetType;
        this.mustSee = mustSee;
        this.mustReach = mustReach;
        this.selector = selector;
        // Claims only TARGET, so it can run alongside movement goals.
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    /** Whether the other mob is an ally of this one. */
    protected boolean isAlly(LivingEntity other) {
        // An ally is same-side by m_7307_ or by faction; the mob itself and dead entities are
        // never allies.
        return other != null && other != this.mob && other.m_6084_()
                && (this.mob.m_7307_(other) || BravirenVillageEntity.isFaction(this.mob, other));
    }

    @Override
    public boolean m_8036_() {
        if (this.mob.m_5448_() != null || this.mob.m_9236_() == null) return false;
        // Cleared on every check, so an enemy from an earlier check is never set as the target.
        this.found = null;
        List<Mob> allies = this.mob.m_9236_().m_45976_(Mob.class, this.mob.m_20191_().m_82400_(16.0D));
        double best = Double.MAX_VALUE;
        for (Mob ally : allies) {
            if (!this.isAlly(ally)) continue;
            LivingEntity enemy = ally.m_5448_();
            // An ally without a target lends the entity from m_21188_ instead.
            if (enemy == null && ally.m_21188_() != null) enemy = ally.m_21188_();
            // Enemies that are allies themselves are skipped, so allies fighting each other draw
            // no help.
            if (enemy == null || enemy == this.mob || this.isAlly(enemy) || !enemy.m_6084_()) continue;
            if (!this.targetType.isInstance(enemy)) continue;
            if (this.selector != null && !this.selector.test(enemy)) continue;
            if (BravirenVillageEntity.FindCanNotAttack(this.mob, enemy)) continue;
            if (this.mustSee && !this.mob.m_142582_(enemy)) continue;
            // Of all the enemies that pass, the one nearest this mob wins, not the one nearest its
            // ally.
            double distance = this.mob.m_20280_(enemy);
            if (distance < best) {
                best = distance;
                this.found = enemy;
            }
        }
        return this.found != null;
    }

    @Override
    public void m_8056_() {
        // The chosen enemy becomes the mob's target once, on start.
        this.mob.m_6710_(this.found);
        super.m_8056_();
    }
}
