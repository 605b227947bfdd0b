/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.phys.Vec3;

/**
 * The first way a spellcaster fights: it keeps its target within casting range, walking up to
 * it at speedModifier while it is farther than range (and farther than
 * meleeOrRangeDistance, where melee takes over); its spells are cast by its spell goals.
 */
public class BravirenCombatIMagicAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final float range;
    private final float meleeOrRangeDistance;

    public BravirenCombatIMagicAttackGoal(PathfinderMob mob, double speedModifier, float range, float meleeOrRangeDistance) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.range = range;
        this.meleeOrRangeDistance = meleeOrRangeDistance;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public BravirenCombatIMagicAttackGoal(java.lang.Object mob, double speedModifier, float range, java.lang.Object meleeOrRangeDistance) {
        this((PathfinderMob) mob, speedModifier, range, ((Number) meleeOrRangeDistance).floatValue());
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        if (!(this.mob instanceof com.braviren.braviren.entity.SpellUseEntity) || target == null || !target.m_6084_()) {
            return false;
        }
        double d = this.mob.m_20280_(target);
        return d > (double) (this.range * this.range) && d > (double) (this.meleeOrRangeDistance * this.meleeOrRangeDistance);
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        PathNavigation navigation = this.mob.m_21573_();
        if (target != null && navigation != null) {
            navigation.m_5624_(target, this.speedModifier);
        }
    }

    @Override
    public void m_8041_() {
        PathNavigation navigation = this.mob.m_21573_();
        if (navigation != null) {
            navigation.m_26573_();
        }
    }
}
