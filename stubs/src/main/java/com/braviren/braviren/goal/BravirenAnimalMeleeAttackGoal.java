/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

public class BravirenAnimalMeleeAttackGoal {
    public BravirenAnimalMeleeAttackGoal() { }
    public BravirenAnimalMeleeAttackGoal(java.lang.Object a0, double a1, boolean a2) { }
}
