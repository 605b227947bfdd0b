/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.phys.Vec3;

/**
 * While the mob has no owner, it now and then (one tick in ten) picks the nearest entity of the
 * given class within m_7623_() blocks (its follow range) that the check accepts as its target
 * (f_26050_).
 */
public class BravirenTameMobNonTameRandomTargetGoal<T extends LivingEntity> extends Goal {
    protected final Mob mob;
    protected final Class<T> targetType;
    private final Predicate<LivingEntity> check;

    public BravirenTameMobNonTameRandomTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> check) {
        this.mob = mob;
        this.targetType = targetType;
        this.check = check;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    public BravirenTameMobNonTameRandomTargetGoal(java.lang.Object mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> check) {
        this((Mob) mob, targetType, mustSee, check);
    }

    /** How far it looks for a target: the mob's follow range. */
    protected double m_7623_() {
        return this.mob.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22277_);
    }

    @Override
    public boolean m_8036_() {
        if (this.mob instanceof OwnableEntity ownable && ownable.m_269323_() != null) {
            return false;
        }
        if (this.mob.m_9236_() == null || this.mob.m_217043_().m_188503_(10) != 0) {
            return false;
        }
        this.f_26050_ = null;
        double best = this.m_7623_() * this.m_7623_();
        List<?> found = this.mob.m_9236_().m_45976_(this.targetType, this.mob.m_20191_().m_82400_(this.m_7623_()));
        for (Object o : found) {
            if (!this.targetType.isInstance(o)) {
                continue;
            }
            T other = this.targetType.cast(o);
            if (other != this.mob && other.m_6084_() && (this.check == null || this.check.test(other))
                    && !com.braviren.braviren.util.AttackFind.FindCanNotAttack(this.mob, other) && this.mob.m_20280_(other) <= best) {
                best = this.mob.m_20280_(other);
                this.f_26050_ = other;
            }
        }
        return this.f_26050_ != null;
    }

    @Override
    public void m_8056_() {
        this.mob.m_6710_(this.f_26050_);
    }
}
