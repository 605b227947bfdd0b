/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenTradeWithPlayerGoal {
    public BravirenTradeWithPlayerGoal() { }
    public BravirenTradeWithPlayerGoal(net.minecraft.world.entity.PathfinderMob a0) { }
}
