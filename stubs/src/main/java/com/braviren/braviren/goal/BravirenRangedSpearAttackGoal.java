/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenRangedSpearAttackGoal<T> {
    public BravirenRangedSpearAttackGoal() { }
    public boolean m_8045_() { return false; }
    public boolean m_8036_() { return false; }
    public BravirenRangedSpearAttackGoal(java.lang.Object a0, double a1, int a2, float a3, java.lang.Object a4) { }
}
