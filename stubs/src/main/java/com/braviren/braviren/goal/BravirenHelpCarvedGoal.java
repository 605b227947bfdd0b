/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenHelpCarvedGoal {
    public BravirenHelpCarvedGoal() { }
    public BravirenHelpCarvedGoal(net.minecraft.world.entity.npc.AbstractVillager a0) { }
}
