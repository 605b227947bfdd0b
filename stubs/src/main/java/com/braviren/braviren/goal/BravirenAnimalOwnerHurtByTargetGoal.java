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

/** A tamed animal turns on whoever last hurt its owner. */
public class BravirenAnimalOwnerHurtByTargetGoal extends Goal {
    protected final PathfinderMob mob;
    private LivingEntity chosen;

    public BravirenAnimalOwnerHurtByTargetGoal(PathfinderMob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    public BravirenAnimalOwnerHurtByTargetGoal(java.lang.Object mob) {
        this((PathfinderMob) mob);
    }

    @Override
    public boolean m_8036_() {
        LivingEntity owner = this.mob instanceof OwnableEntity ownable ? ownable.m_269323_() : null;
        if (owner == null) {
            return false;
        }
        LivingEntity candidate = owner.m_21188_();
        if (candidate == null || candidate == this.mob || com.braviren.braviren.util.AttackFind.FindCanNotAttack(this.mob, candidate)) {
            return false;
        }
        this.chosen = candidate;
        return true;
    }

    @Override
    public void m_8056_() {
        this.mob.m_6710_(this.chosen);
    }
}
