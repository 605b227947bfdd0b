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
 * The game's try find water goal for a tamed water mob, which does not flop about on land: on the
 * ground out of water, it moves toward a water block within 2 blocks around and below it every tick
 * until it is in water.
 */
public class BravirenTameTryFindWaterGoal extends Goal {
    private final PathfinderMob mob;
    private net.minecraft.core.BlockPos water;
    public BravirenTameTryFindWaterGoal(PathfinderMob mob) { this.mob = mob; }
    public BravirenTameTryFindWaterGoal(java.lang.Object mob) { this((PathfinderMob) mob); }

    @Override
    public boolean m_8036_() {
        return this.mob.m_20096_() && !this.mob.m_9236_().m_6425_(this.mob.m_20183_()).m_205070_(net.minecraft.tags.FluidTags.f_13131_);
    }

    @Override
    public void m_8056_() {
        this.water = null;
        net.minecraft.core.BlockPos here = this.mob.m_20183_();
        for (int dx = -2; dx <= 2; dx++) for (int dy = -2; dy <= 0; dy++) for (int dz = -2; dz <= 2; dz++) {
            net.minecraft.core.BlockPos pos = here.m_7918_(dx, dy, dz);
            if (this.water == null && this.mob.m_9236_().m_6425_(pos).m_205070_(net.minecraft.tags.FluidTags.f_13131_)) this.water = pos;
        }
    }

    @Override
    public void m_8037_() {
        if (this.water != null) this.mob.m_21566_().m_6849_(this.water.m_123341_() + 0.5D, this.water.m_123342_(), this.water.m_123343_() + 0.5D, 1.0D);
    }
}
