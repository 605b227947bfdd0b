/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenLeapAtTargetAndLookGoal {
    public BravirenLeapAtTargetAndLookGoal() { }
    public boolean m_8045_() { return false; }
    public boolean m_8036_() { return false; }
    public BravirenLeapAtTargetAndLookGoal(java.lang.Object a0, float a1) { }
}
