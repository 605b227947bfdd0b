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

/** Holds a trading mob still while a player trades with it: no player trades here, so it never starts. */
public class BravirenTradeWithPlayerGoal extends Goal {
    public BravirenTradeWithPlayerGoal(PathfinderMob mob) { }

    @Override
    public boolean m_8036_() {
        return false;
    }
    public BravirenTradeWithPlayerGoal(java.lang.Object a0) { }
}
