/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenRangedCrossbowAttackGoal {
    public BravirenRangedCrossbowAttackGoal() { }
    public BravirenRangedCrossbowAttackGoal(java.lang.Object a0, double a1, float a2) { }
}
