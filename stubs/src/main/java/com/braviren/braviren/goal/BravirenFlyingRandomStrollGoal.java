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
 * A flying mob strolls: about once every interval ticks (or at once when forceTrigger is set) it
 * flies to getPosition(), a random spot up to 10 blocks away and 7 up or down.
 */
public class BravirenFlyingRandomStrollGoal extends Goal {
    public PathfinderMob mob;
    public double wantedX;
    public double wantedY;
    public double wantedZ;
    public int interval;
    public boolean forceTrigger;
    protected final double speedModifier;

    public BravirenFlyingRandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.interval = interval;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    public Vec3 getPosition() {
        return new Vec3(this.mob.m_20185_() + this.mob.m_217043_().m_188503_(21) - 10,
                this.mob.m_20186_() + this.mob.m_217043_().m_188503_(15) - 7,
                this.mob.m_20189_() + this.mob.m_217043_().m_188503_(21) - 10);
    }

    @Override
    public boolean m_8036_() {
        if (this.mob.m_20160_()) {
            return false;
        }
        if (!this.forceTrigger && this.mob.m_217043_().m_188503_(Math.max(1, this.interval)) != 0) {
            return false;
        }
        Vec3 pos = this.getPosition();
        if (pos == null) {
            return false;
        }
        this.wantedX = pos.f_82479_;
        this.wantedY = pos.f_82480_;
        this.wantedZ = pos.f_82481_;
        this.forceTrigger = false;
        return true;
    }

    @Override
    public boolean m_8045_() {
        PathNavigation navigation = this.mob.m_21573_();
        return navigation != null && !navigation.m_26571_() && !this.mob.m_20160_();
    }

    @Override
    public void m_8056_() {
        PathNavigation navigation = this.mob.m_21573_();
        if (navigation != null) {
            navigation.m_26519_(this.wantedX, this.wantedY, this.wantedZ, this.speedModifier);
        }
    }

    @Override
    public void m_8041_() {
        PathNavigation navigation = this.mob.m_21573_();
        if (navigation != null) {
            navigation.m_26573_();
        }
    }
}
