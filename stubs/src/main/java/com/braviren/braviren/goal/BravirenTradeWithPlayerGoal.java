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
 * Holds a trading mob (a merchant) still while a player trades with it, as the game's trade with player
 * goal does: alive, on the ground out of water, its trading player within 4 blocks; when that ends the
 * trade ends.
 */
public class BravirenTradeWithPlayerGoal extends Goal {
    private final PathfinderMob mob;
    public BravirenTradeWithPlayerGoal(PathfinderMob mob) { this.mob = mob; this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE)); }

    @Override
    public boolean m_8036_() {
        if (!this.mob.m_6084_() || this.mob.m_20069_() || !this.mob.m_20096_() || !(this.mob instanceof net.minecraft.world.item.trading.Merchant merchant)) return false;
        net.minecraft.world.entity.player.Player player = merchant.m_7962_();
        return player != null && this.mob.m_20280_(player) <= 16.0D;
    }

    @Override
    public void m_8056_() { this.mob.m_21573_().m_26573_(); }

    @Override
    public void m_8041_() { ((net.minecraft.world.item.trading.Merchant) this.mob).m_7189_(null); }
    public BravirenTradeWithPlayerGoal(java.lang.Object a0) { this((PathfinderMob) a0); }
}
