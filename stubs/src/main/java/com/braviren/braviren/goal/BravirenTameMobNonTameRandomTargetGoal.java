/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenTameMobNonTameRandomTargetGoal<T> {
    public BravirenTameMobNonTameRandomTargetGoal() { }
    public boolean m_8036_() { return false; }
    public java.lang.Object f_26050_;
    protected double m_7623_() { return 0.0D; }
    public BravirenTameMobNonTameRandomTargetGoal(java.lang.Object a0, java.lang.Class a1, boolean a2, java.util.function.Predicate a3) { }
}
