/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import net.minecraft.world.entity.PathfinderMob;

/**
 * The first way a spellcaster fights (combat style 1; see MagicCombatGoal): it walks up to its
 * target at speedModifier until it is within range and in sight, and casts from there.
 */
public class BravirenCombatIMagicAttackGoal extends MagicCombatGoal {
    public BravirenCombatIMagicAttackGoal(PathfinderMob mob, double speedModifier, float range, float meleeOrRangeDistance) {
        super(mob, 1, speedModifier, range, meleeOrRangeDistance);
    }

    public BravirenCombatIMagicAttackGoal(java.lang.Object mob, double speedModifier, float range, java.lang.Object meleeOrRangeDistance) {
        this((PathfinderMob) mob, speedModifier, range, ((Number) meleeOrRangeDistance).floatValue());
    }
}
