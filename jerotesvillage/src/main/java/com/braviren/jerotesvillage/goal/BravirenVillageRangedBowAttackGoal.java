package com.braviren.jerotesvillage.goal;

import com.braviren.braviren.goal.BravirenRangedBowAttackGoal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.monster.RangedAttackMob;

/** A mob of this mod shooting its target with a bow (see the library's ranged bow attack goal). */
public class BravirenVillageRangedBowAttackGoal<T extends PathfinderMob & RangedAttackMob> extends BravirenRangedBowAttackGoal {
    /**
     * Only forwards to BravirenRangedBowAttackGoal; T makes callers pass a mob that is both a
     * PathfinderMob and a RangedAttackMob.
     */
    public BravirenVillageRangedBowAttackGoal(T mob, double speedModifier, int attackInterval, float attackRadius) {
        super(mob, speedModifier, attackInterval, attackRadius);
    }
}
