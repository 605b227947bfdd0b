/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenMeleeAttackGoal {
    public BravirenMeleeAttackGoal() { }
    public boolean m_8045_() { return false; }
    public boolean m_8036_() { return false; }
    public BravirenMeleeAttackGoal(java.lang.Object a0, double a1, boolean a2) { }
}
