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
 * Sends a tamed water mob that breathes air up for air, as the game's breath air goal does: short of
 * air (under 140), it heads up to the first spot without fluid above it.
 */
public class BravirenTameBreathAirGoal extends net.minecraft.world.entity.ai.goal.BreathAirGoal {
    public BravirenTameBreathAirGoal(PathfinderMob mob) { super(mob); }
    public BravirenTameBreathAirGoal(java.lang.Object mob) { super(mob); }
}
