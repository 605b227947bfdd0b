/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenBreedGoal {
    public BravirenBreedGoal() { }
    public BravirenBreedGoal(java.lang.Object a0, double a1) { }
}
