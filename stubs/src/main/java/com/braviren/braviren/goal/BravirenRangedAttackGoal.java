/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import java.util.EnumSet;

import com.braviren.braviren.entity.InventoryEntity;
import com.braviren.braviren.util.AttackFind;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.ItemStack;

/**
 * What the library's ranged attack goals share: while a ranged mob has a living target it may
 * attack, it closes in until the target is within range and in sight, then stops and shoots it
 * (the mob's performRangedAttack, m_6504_) once every attackInterval ticks. The plain goal shoots
 * with what the mob has of its own (a spell, a spit); the bow, crossbow, throw, javelin and spear
 * goals run only while the mob holds their weapon (hasWeapon) and shoot it as it is shot.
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

    /** Whether the mob holds what this goal shoots with: the plain goal needs nothing in hand. */
    protected boolean hasWeapon() {
        return true;
    }

    /**
     * The hand the mob shoots with, as its performRangedAttack picks it: the main hand, or the
     * offhand when the main hand is empty or holds a melee weapon and the offhand holds something.
     */
    protected InteractionHand rangedHand() {
        ItemStack main = this.mob.m_21205_();
        return (main.m_41619_() || InventoryEntity.isMeleeWeapon(main)) && !this.mob.m_21206_().m_41619_() ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
    }

    /** The stack in that hand. */
    protected ItemStack rangedItem() {
        return this.mob.m_21120_(this.rangedHand());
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
        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        this.shoot(target, distanceSqr, distanceSqr <= this.attackRadiusSqr && seen);
    }

    /** Shoots once every attackInterval ticks while the target is in range and in sight. */
    protected void shoot(LivingEntity target, double distanceSqr, boolean inRange) {
        if (--this.attackTime <= 0 && inRange) {
            float power = (float) Math.sqrt(distanceSqr) / (float) Math.sqrt(this.attackRadiusSqr);
            ((RangedAttackMob) this.mob).m_6504_(target, Math.max(0.1F, Math.min(1.0F, power)));
            this.attackTime = this.attackInterval;
        }
    }

    protected PathNavigation navigation() {
        return this.mob.m_21573_();
    }
}
