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

/** An animal hurt in the last 5 seconds runs off to a random spot up to 5 blocks away at speedModifier. */
public class BravirenAnimalPanicGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;

    public BravirenAnimalPanicGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    public BravirenAnimalPanicGoal(java.lang.Object mob, double speedModifier) {
        this((PathfinderMob) mob, speedModifier);
    }

    @Override
    public boolean m_8036_() {
        return this.mob.m_21188_() != null && this.mob.f_19797_ - this.mob.m_21213_() < 100;
    }

    @Override
    public void m_8056_() {
        PathNavigation navigation = this.mob.m_21573_();
        if (navigation != null) {
            navigation.m_26519_(this.mob.m_20185_() + this.mob.m_217043_().m_188503_(11) - 5, this.mob.m_20186_(),
                    this.mob.m_20189_() + this.mob.m_217043_().m_188503_(11) - 5, this.speedModifier);
        }
    }

    @Override
    public boolean m_8045_() {
        PathNavigation navigation = this.mob.m_21573_();
        return navigation != null && !navigation.m_26571_();
    }
}
