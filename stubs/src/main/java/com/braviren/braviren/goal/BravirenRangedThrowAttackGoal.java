/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import net.minecraft.world.entity.PathfinderMob;

/** The ranged attack with thrown things, while the mob holds one: throws every attackInterval ticks (see BravirenRangedAttackGoal). */
public class BravirenRangedThrowAttackGoal extends BravirenRangedAttackGoal {
    public BravirenRangedThrowAttackGoal(PathfinderMob mob, double speedModifier, int attackInterval, float attackRadius) {
        super(mob, speedModifier, attackInterval, attackRadius);
    }
    public BravirenRangedThrowAttackGoal(java.lang.Object a0, double a1, int a2, float a3) { this((PathfinderMob) a0, a1, a2, a3); }

    @Override
    protected boolean hasWeapon() {
        return com.braviren.braviren.entity.InventoryEntity.isThrow(this.rangedItem());
    }
}
