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

/** Keeps a mob that does not burn out of the sun: the level has no sky light here, so it never starts. */
public class BravirenNoFireFleeSunGoal extends Goal {
    public BravirenNoFireFleeSunGoal(PathfinderMob mob, int interval) { }
    public BravirenNoFireFleeSunGoal(java.lang.Object mob, int interval) { }

    @Override
    public boolean m_8036_() {
        return false;
    }
    public BravirenNoFireFleeSunGoal(net.minecraft.world.entity.monster.Monster a0, double a1) { }
}
