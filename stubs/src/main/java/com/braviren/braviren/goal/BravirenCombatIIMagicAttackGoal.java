/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenCombatIIMagicAttackGoal {
    public BravirenCombatIIMagicAttackGoal() { }
    public BravirenCombatIIMagicAttackGoal(java.lang.Object a0, double a1, boolean a2, java.lang.Object a3) { }
}
