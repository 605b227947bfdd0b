/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenNoFireFleeSunGoal {
    public BravirenNoFireFleeSunGoal() { }
    public BravirenNoFireFleeSunGoal(java.lang.Object a0, int a1) { }
}
