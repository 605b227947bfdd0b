/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import net.minecraft.world.entity.PathfinderMob;

/**
 * The fourth way a spellcaster fights (combat style 4; see MagicCombatGoal): it walks up to its
 * target at speedModifier until it is within range and in sight, and casts from there.
 */
public class BravirenCombatIVMagicAttackGoal extends MagicCombatGoal {
    public BravirenCombatIVMagicAttackGoal(PathfinderMob mob, double speedModifier, float range, float meleeOrRangeDistance) {
        super(mob, 4, speedModifier, range, meleeOrRangeDistance);
    }

    public BravirenCombatIVMagicAttackGoal(java.lang.Object mob, double speedModifier, float range, java.lang.Object meleeOrRangeDistance) {
        this((PathfinderMob) mob, speedModifier, range, ((Number) meleeOrRangeDistance).floatValue());
    }
}
