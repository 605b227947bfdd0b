/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenShiftKeyDownGoal {
    public BravirenShiftKeyDownGoal() { }
    public BravirenShiftKeyDownGoal(java.lang.Object a0) { }
}
