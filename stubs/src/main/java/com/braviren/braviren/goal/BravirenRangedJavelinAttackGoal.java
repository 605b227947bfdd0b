/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/**
 * The ranged attack with a thrown javelin, while the mob holds one: as BravirenRangedAttackGoal, but only while the target
 * is farther than meleeOrRangeDistance (nearer, the mob fights in melee).
 */
public class BravirenRangedJavelinAttackGoal<T extends PathfinderMob> extends BravirenRangedAttackGoal {
    protected final float meleeOrRangeDistance;

    public BravirenRangedJavelinAttackGoal(T mob, double speedModifier, int attackInterval, float attackRadius, float meleeOrRangeDistance) {
        super(mob, speedModifier, attackInterval, attackRadius);
        this.meleeOrRangeDistance = meleeOrRangeDistance;
    }

    @Override
    protected boolean hasWeapon() {
        return com.braviren.braviren.entity.InventoryEntity.isRangeJavelin(this.rangedItem());
    }

    @Override
    public boolean m_8036_() {
        if (!super.m_8036_()) {
            return false;
        }
        LivingEntity target = this.mob.m_5448_();
        return this.mob.m_20280_(target) > (double) (this.meleeOrRangeDistance * this.meleeOrRangeDistance);
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();
    }
}
