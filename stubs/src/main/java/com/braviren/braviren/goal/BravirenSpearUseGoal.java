/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/**
 * Thrusts with a held spear: as BravirenMeleeAttackGoal, striking from up to minDistance blocks
 * beyond the usual reach, and only while the target is within range.
 */
public class BravirenSpearUseGoal extends BravirenMeleeAttackGoal {
    private final float range;
    private final float extraReach;

    public BravirenSpearUseGoal(PathfinderMob mob, double speedModifier, double unused, float range, float extraReach) {
        super(mob, speedModifier, true);
        this.range = range;
        this.extraReach = extraReach;
    }

    public BravirenSpearUseGoal(java.lang.Object mob, double speedModifier, double unused, float range, float extraReach) {
        this((PathfinderMob) mob, speedModifier, unused, range, extraReach);
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        return super.m_8036_() && this.mob.m_20280_(target) <= (double) (this.range * this.range);
    }

    @Override
    protected double getAttackReachSqr(LivingEntity target) {
        double reach = Math.sqrt(super.getAttackReachSqr(target)) + this.extraReach;
        return reach * reach;
    }
}
