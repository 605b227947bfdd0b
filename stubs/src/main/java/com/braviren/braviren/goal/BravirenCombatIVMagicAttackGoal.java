/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenCombatIVMagicAttackGoal {
    public BravirenCombatIVMagicAttackGoal() { }
    public BravirenCombatIVMagicAttackGoal(java.lang.Object a0, double a1, float a2, java.lang.Object a3) { }
}
