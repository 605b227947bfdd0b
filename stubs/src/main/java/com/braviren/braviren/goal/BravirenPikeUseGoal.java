/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** Melee with a pike: as BravirenMeleeAttackGoal, reaching two blocks further. */
public class BravirenPikeUseGoal extends BravirenMeleeAttackGoal {
    public BravirenPikeUseGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
    }

    public BravirenPikeUseGoal(java.lang.Object mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this((PathfinderMob) mob, speedModifier, followingTargetEvenIfNotSeen);
    }

    @Override
    protected double getAttackReachSqr(LivingEntity target) {
        double reach = Math.sqrt(super.getAttackReachSqr(target)) + 2.0D;
        return reach * reach;
    }
}
