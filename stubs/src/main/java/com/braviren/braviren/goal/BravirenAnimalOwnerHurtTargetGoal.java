/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenAnimalOwnerHurtTargetGoal {
    public BravirenAnimalOwnerHurtTargetGoal() { }
    public BravirenAnimalOwnerHurtTargetGoal(java.lang.Object a0) { }
}
