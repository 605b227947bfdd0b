/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenMainSpellAttackGoal {
    public BravirenMainSpellAttackGoal() { }
    public BravirenMainSpellAttackGoal(java.lang.Object a0, java.lang.Object a1, int a2, int a3, float a4) { }
}
