/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import net.minecraft.world.entity.PathfinderMob;

/** The melee attack of animals: as BravirenMeleeAttackGoal, but a baby never attacks. */
public class BravirenAnimalMeleeAttackGoal extends BravirenMeleeAttackGoal {
    public BravirenAnimalMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
    }

    @Override
    public boolean m_8036_() {
        return !this.mob.m_6162_() && super.m_8036_();
    }
    public BravirenAnimalMeleeAttackGoal(java.lang.Object a0, double a1, boolean a2) { this((PathfinderMob) a0, a1, a2); }
}
