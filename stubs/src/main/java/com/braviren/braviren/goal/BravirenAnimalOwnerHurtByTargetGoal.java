/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenAnimalOwnerHurtByTargetGoal {
    public BravirenAnimalOwnerHurtByTargetGoal() { }
    public BravirenAnimalOwnerHurtByTargetGoal(java.lang.Object a0) { }
}
