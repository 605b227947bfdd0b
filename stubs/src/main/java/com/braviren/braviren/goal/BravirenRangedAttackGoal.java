/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import java.util.EnumSet;

import com.braviren.braviren.util.AttackFind;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.RangedAttackMob;

/**
 * What the library's ranged attack goals share: while a ranged mob has a living target it may
 * attack, it closes in until the target is within range and in sight, then stops and shoots it
 * (the mob's performRangedAttack, m_6504_) once every attackInterval ticks.
 */
public class BravirenRangedAttackGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected final int attackInterval;
    protected final float attackRadiusSqr;
    protected int attackTime = -1;

    public BravirenRangedAttackGoal(PathfinderMob mob, double speedModifier, int attackInterval, float attackRadius) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.attackInterval = attackInterval;
        this.attackRadiusSqr = attackRadius * attackRadius;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    /** Whether the mob holds what this goal shoots with; every ranged mob by default. */
    protected boolean hasWeapon() {
        return true;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        return this.mob instanceof RangedAttackMob && target != null && target.m_6084_()
                && !AttackFind.FindCanNotAttack(this.mob, target) && this.hasWeapon();
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();
    }

    @Override
    public void m_8041_() {
        this.attackTime = -1;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null) {
            return;
        }
        double distanceSqr = this.mob.m_20280_(target);
        boolean seen = this.mob.m_142582_(target);
        if (distanceSqr <= this.attackRadiusSqr && seen) {
            if (this.navigation() != null) {
                this.navigation().m_26573_();
            }
        } else if (this.navigation() != null) {
            this.navigation().m_5624_(target, this.speedModifier);
        }
        if (--this.attackTime <= 0 && distanceSqr <= this.attackRadiusSqr && seen) {
            float power = (float) Math.sqrt(distanceSqr) / (float) Math.sqrt(this.attackRadiusSqr);
            ((RangedAttackMob) this.mob).m_6504_(target, Math.max(0.1F, Math.min(1.0F, power)));
            this.attackTime = this.attackInterval;
        }
    }

    protected PathNavigation navigation() {
        return this.mob.m_21573_();
    }
}
