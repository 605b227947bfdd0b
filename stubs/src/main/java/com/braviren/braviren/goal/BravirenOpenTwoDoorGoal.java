/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenOpenTwoDoorGoal {
    public BravirenOpenTwoDoorGoal() { }
    public BravirenOpenTwoDoorGoal(net.minecraft.world.entity.PathfinderMob a0, boolean a1) { }
}
