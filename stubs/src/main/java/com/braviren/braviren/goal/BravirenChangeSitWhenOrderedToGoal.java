/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenChangeSitWhenOrderedToGoal {
    public BravirenChangeSitWhenOrderedToGoal() { }
    public BravirenChangeSitWhenOrderedToGoal(net.minecraft.world.entity.animal.horse.Horse a0) { }
}
