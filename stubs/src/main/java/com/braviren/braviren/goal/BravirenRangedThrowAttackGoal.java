/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenRangedThrowAttackGoal {
    public BravirenRangedThrowAttackGoal() { }
    public BravirenRangedThrowAttackGoal(java.lang.Object a0, double a1, int a2, float a3) { }
}
