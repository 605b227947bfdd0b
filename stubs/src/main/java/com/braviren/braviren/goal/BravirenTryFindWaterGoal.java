/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenTryFindWaterGoal {
    public BravirenTryFindWaterGoal() { }
    public BravirenTryFindWaterGoal(net.minecraft.world.entity.PathfinderMob a0) { }
}
