/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;

/**
 * Helps allies: those on its team or its faction. Looks among the living entities of the given class within 16 blocks for one that
 * the check accepts and that last hurt (or targets) an ally, and makes it the mob's target.
 */
public class BravirenHelpAlliesGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob mob;
    private final Class<T> targetType;
    private final Function<LivingEntity, Boolean> check;
    private LivingEntity chosen;

    public BravirenHelpAlliesGoal(PathfinderMob mob, Class<T> targetType, boolean mustSee, boolean mustReach, Function<LivingEntity, Boolean> check) {
        this.mob = mob;
        this.targetType = targetType;
        this.check = check;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    public BravirenHelpAlliesGoal(java.lang.Object mob, Class<T> targetType, boolean mustSee, boolean mustReach, Function<LivingEntity, Boolean> check) {
        this((PathfinderMob) mob, targetType, mustSee, mustReach, check);
    }

    protected boolean isAlly(LivingEntity other) {
        return this.mob.m_7307_(other) || com.braviren.braviren.util.EntityFactionFind.isFaction(this.mob, other);
    }

    @Override
    public boolean m_8036_() {
        if (this.mob.m_5448_() != null || this.mob.m_9236_() == null) {
            return false;
        }
        List<?> allies = this.mob.m_9236_().m_45976_(LivingEntity.class, this.mob.m_20191_().m_82400_(16.0D));
        for (Object o : allies) {
            if (!(o instanceof LivingEntity ally)) {
                continue;
            }
            if (ally == this.mob || !this.isAlly(ally)) {
                continue;
            }
            LivingEntity foe = ally.m_21188_() != null ? ally.m_21188_() : ally.m_5448_();
            if (foe != null && foe != this.mob && this.targetType.isInstance(foe) && !this.isAlly(foe)
                    && (this.check == null || Boolean.TRUE.equals(this.check.apply(foe)))
                    && !com.braviren.braviren.util.AttackFind.FindCanNotAttack(this.mob, foe)) {
                this.chosen = foe;
                return true;
            }
        }
        return false;
    }

    @Override
    public void m_8056_() {
        this.mob.m_6710_(this.chosen);
    }
}
