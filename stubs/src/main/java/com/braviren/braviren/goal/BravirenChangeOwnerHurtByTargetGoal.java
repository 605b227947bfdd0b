/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenChangeOwnerHurtByTargetGoal {
    public BravirenChangeOwnerHurtByTargetGoal() { }
    public BravirenChangeOwnerHurtByTargetGoal(net.minecraft.world.entity.animal.horse.Horse a0) { }
}
