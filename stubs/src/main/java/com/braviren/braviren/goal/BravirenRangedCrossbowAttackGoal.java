/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import net.minecraft.world.entity.PathfinderMob;

/** The ranged attack with a crossbow: shoots once a second (see BravirenRangedAttackGoal). */
public class BravirenRangedCrossbowAttackGoal extends BravirenRangedAttackGoal {
    public BravirenRangedCrossbowAttackGoal(PathfinderMob mob, double speedModifier, float attackRadius) {
        super(mob, speedModifier, 20, attackRadius);
    }
    public BravirenRangedCrossbowAttackGoal(java.lang.Object a0, double a1, float a2) { this((PathfinderMob) a0, a1, a2); }
}
