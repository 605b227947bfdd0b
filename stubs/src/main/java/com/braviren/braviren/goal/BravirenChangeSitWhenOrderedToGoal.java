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

import com.braviren.braviren.entity.TameMobEntity;

/**
 * A tamed mob ordered to sit stays put: it stops and sits until the order is lifted. A mob that
 * keeps its owner's orders (ChangePoseAbout) sits on the sit order (1) only.
 */
public class BravirenChangeSitWhenOrderedToGoal extends Goal {
    protected final PathfinderMob mob;

    public BravirenChangeSitWhenOrderedToGoal(PathfinderMob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
    }

    public BravirenChangeSitWhenOrderedToGoal(java.lang.Object mob) {
        this((PathfinderMob) mob);
    }

    @Override
    public boolean m_8036_() {
        if (this.mob instanceof com.braviren.braviren.entity.ChangePoseAbout pose) return pose.getChangeType() == 1;
        return this.mob instanceof TameMobEntity tame && tame.isOrderedToSit();
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();
    }

    @Override
    public void m_8056_() {
        PathNavigation navigation = this.mob.m_21573_();
        if (navigation != null) {
            navigation.m_26573_();
        }
        if (this.mob instanceof TameMobEntity tame) tame.setOrderedToSit(true);
        else if (this.mob instanceof net.minecraft.world.entity.TamableAnimal animal) animal.m_21837_(true);
    }

    @Override
    public void m_8041_() {
        if (!(this.mob instanceof TameMobEntity) && this.mob instanceof net.minecraft.world.entity.TamableAnimal animal) animal.m_21837_(false);
    }
}
