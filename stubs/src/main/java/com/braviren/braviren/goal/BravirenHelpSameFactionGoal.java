/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenHelpSameFactionGoal {
    public BravirenHelpSameFactionGoal() { }
    public BravirenHelpSameFactionGoal(net.minecraft.world.entity.PathfinderMob a0, java.lang.Class a1, boolean a2, boolean a3, java.util.function.Function a4) { }
}
