/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import net.minecraft.world.entity.PathfinderMob;

/** The ranged attack with a bow: shoots every attackInterval ticks (see BravirenRangedAttackGoal). */
public class BravirenRangedBowAttackGoal extends BravirenRangedAttackGoal {
    public BravirenRangedBowAttackGoal(PathfinderMob mob, double speedModifier, int attackInterval, float attackRadius) {
        super(mob, speedModifier, attackInterval, attackRadius);
    }
    public BravirenRangedBowAttackGoal(java.lang.Object a0, double a1, int a2, float a3) { this((PathfinderMob) a0, a1, a2, a3); }
}
