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
 * Keeps away from the nearest entity of the given class within maxDistance that has the mob as
 * its target: the mob walks (sprints when nearer than 7 blocks) to the spot opposite it.
 */
public class BravirenAttackAvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob mob;
    private final Class<T> avoidClass;
    private final float maxDistance;
    private final double walkSpeedModifier;
    private final double sprintSpeedModifier;
    private LivingEntity toAvoid;

    public BravirenAttackAvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDistance, double walkSpeedModifier, double sprintSpeedModifier) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.maxDistance = maxDistance;
        this.walkSpeedModifier = walkSpeedModifier;
        this.sprintSpeedModifier = sprintSpeedModifier;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    public BravirenAttackAvoidEntityGoal(java.lang.Object mob, Class<T> avoidClass, float maxDistance, double walkSpeedModifier, double sprintSpeedModifier) {
        this((PathfinderMob) mob, avoidClass, maxDistance, walkSpeedModifier, sprintSpeedModifier);
    }

    @Override
    public boolean m_8036_() {
        if (this.mob.m_9236_() == null) {
            return false;
        }
        this.toAvoid = null;
        double best = (double) (this.maxDistance * this.maxDistance);
        List<?> found = this.mob.m_9236_().m_45976_(this.avoidClass, this.mob.m_20191_().m_82400_(this.maxDistance));
        for (Object o : found) {
            if (!this.avoidClass.isInstance(o)) {
                continue;
            }
            T other = this.avoidClass.cast(o);
            if (other != this.mob && other instanceof Mob hunter && hunter.m_5448_() == this.mob && this.mob.m_20280_(other) < best) {
                best = this.mob.m_20280_(other);
                this.toAvoid = other;
            }
        }
        return this.toAvoid != null;
    }

    @Override
    public void m_8056_() {
        PathNavigation navigation = this.mob.m_21573_();
        if (navigation == null) {
            return;
        }
        double dx = this.mob.m_20185_() - this.toAvoid.m_20185_();
        double dz = this.mob.m_20189_() - this.toAvoid.m_20189_();
        double length = Math.max(0.01D, Math.sqrt(dx * dx + dz * dz));
        double speed = this.mob.m_20280_(this.toAvoid) < 49.0D ? this.sprintSpeedModifier : this.walkSpeedModifier;
        navigation.m_26519_(this.mob.m_20185_() + dx / length * 8.0D, this.mob.m_20186_(), this.mob.m_20189_() + dz / length * 8.0D, speed);
    }

    @Override
    public boolean m_8045_() {
        PathNavigation navigation = this.mob.m_21573_();
        return navigation != null && !navigation.m_26571_();
    }
}
