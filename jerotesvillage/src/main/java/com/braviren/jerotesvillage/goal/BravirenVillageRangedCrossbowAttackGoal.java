package com.braviren.jerotesvillage.goal;

import com.braviren.braviren.goal.BravirenRangedCrossbowAttackGoal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.monster.RangedAttackMob;

/** A mob of this mod shooting its target with a crossbow (see the library's ranged crossbow attack goal). */
public class BravirenVillageRangedCrossbowAttackGoal<T extends PathfinderMob & RangedAttackMob> extends BravirenRangedCrossbowAttackGoal {
    /**
     * Unlike the bow goal, this takes no attack interval; T again requires both PathfinderMob and
     * RangedAttackMob.
     */
    public BravirenVillageRangedCrossbowAttackGoal(T mob, double speedModifier, float attackRadius) {
        super(mob, speedModifier, attackRadius);
    }
}
