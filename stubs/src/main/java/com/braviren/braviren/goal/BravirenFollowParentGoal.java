/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenFollowParentGoal {
    public BravirenFollowParentGoal() { }
    public BravirenFollowParentGoal(net.minecraft.world.entity.animal.Animal a0, double a1) { }
}
