/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenChangeFollowOwnerGoal {
    public BravirenChangeFollowOwnerGoal() { }
    public BravirenChangeFollowOwnerGoal(net.minecraft.world.entity.animal.horse.Horse a0, double a1, float a2, float a3, boolean a4) { }
}
