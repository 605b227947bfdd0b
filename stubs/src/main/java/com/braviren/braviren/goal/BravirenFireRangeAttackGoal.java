/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import net.minecraft.world.entity.PathfinderMob;

/** The ranged attack with fire: casts every attackInterval ticks (see BravirenRangedAttackGoal). */
public class BravirenFireRangeAttackGoal extends BravirenRangedAttackGoal {
    public BravirenFireRangeAttackGoal(PathfinderMob mob, double speedModifier, int attackInterval, float attackRadius) {
        super(mob, speedModifier, attackInterval, attackRadius);
    }
}
