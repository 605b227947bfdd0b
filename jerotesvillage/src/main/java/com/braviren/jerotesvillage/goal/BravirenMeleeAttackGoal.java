package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.PathfinderMob;

/**
 * The mod's own name for the maker's melee attack goal (com.braviren.braviren.goal): older files
 * import it from this package. It paths to the mob's target at speedModifier and strikes it once
 * in reach; followingTargetEvenIfNotSeen keeps it on for as long as the target lives.
 */
public class BravirenMeleeAttackGoal extends com.braviren.braviren.goal.BravirenMeleeAttackGoal {
    /**
     * Adds nothing; all behaviour comes from the parent in com.braviren.braviren.goal.
     */
    public BravirenMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
    }
}
