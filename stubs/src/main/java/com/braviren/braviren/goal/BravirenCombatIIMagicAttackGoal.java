/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import net.minecraft.world.entity.PathfinderMob;

/**
 * The second way a spellcaster fights (combat style 2; see MagicCombatGoal): it closes in on its
 * target at speedModifier, casting on the way, until melee takes over within
 * meleeOrRangeDistance.
 */
public class BravirenCombatIIMagicAttackGoal extends MagicCombatGoal {
    public BravirenCombatIIMagicAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen, float meleeOrRangeDistance) {
        super(mob, 2, speedModifier, meleeOrRangeDistance, meleeOrRangeDistance);
    }

    public BravirenCombatIIMagicAttackGoal(java.lang.Object mob, double speedModifier, boolean followingTargetEvenIfNotSeen, java.lang.Object meleeOrRangeDistance) {
        this((PathfinderMob) mob, speedModifier, followingTargetEvenIfNotSeen, ((Number) meleeOrRangeDistance).floatValue());
    }
}
