/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenAttackAvoidEntityGoal {
    public BravirenAttackAvoidEntityGoal() { }
    public BravirenAttackAvoidEntityGoal(java.lang.Object a0, java.lang.Class a1, float a2, double a3, double a4) { }
}
