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

/** Sends a tamed breathing water mob up for air: this level has no water, so it never starts. */
public class BravirenTameBreathAirGoal extends Goal {
    public BravirenTameBreathAirGoal(PathfinderMob mob) { }
    public BravirenTameBreathAirGoal(java.lang.Object mob) { }

    @Override
    public boolean m_8036_() {
        return false;
    }
}
