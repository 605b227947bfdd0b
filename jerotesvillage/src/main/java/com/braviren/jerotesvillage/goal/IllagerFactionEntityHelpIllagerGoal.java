/*
 * Lets a mob that counts as illager faction join fights that illager-side mobs are already in.
 * With no target of its own, it scans mobs within 32 blocks for one that has MobType f_21643_, is
 * a Raider, or is a CanBeIllagerFactionEntity reporting isIllagerFaction. It then adopts that
 * mob's target if it passes the team, attackability, ownership and same-type filters. The accepted
 * target is kept in attack and given to the parent goal by start. A mob that is not a
 * CanBeIllagerFactionEntity, or whose isIllagerFaction is false, never starts.
 */
package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.in.CanBeIllagerFactionEntity;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.raid.Raider;

public class IllagerFactionEntityHelpIllagerGoal extends NearestAttackableTargetGoal<LivingEntity>
{
    /**
     * Target chosen by the last successful start check; not cleared afterwards.
     */
    @javax.annotation.Nullable
    private LivingEntity attack;
    public IllagerFactionEntityHelpIllagerGoal(Mob pMob, Class<LivingEntity> targetType, boolean pMustSee, @Nullable boolean pMustReach, Predicate<LivingEntity> predicate) {
        // Random interval fixed at 10 for the parent's throttle.
        super(pMob, targetType, 10, pMustSee, pMustReach, predicate);
    }

    @Override
    public boolean m_8036_() {
        // Random throttle, so most calls return false without scanning.
        if (this.f_26049_ > 0 && this.f_26135_.m_217043_().m_188503_(this.f_26049_) != 0) {
            return false;
        } else if (this.f_26135_.m_5448_() != null) {
            return false;

        } else {
            if (this.f_26135_ instanceof CanBeIllagerFactionEntity canBeIllagerFactionEntity) {
                // Checked on every start check, so a mob whose isIllagerFaction changes gains or
                // loses this behaviour at once.
                if (canBeIllagerFactionEntity.isIllagerFaction()) {
                    List<Mob> list = this.f_26135_.m_9236_().m_45976_(Mob.class, this.f_26135_.m_20191_().m_82377_(32.0, 32.0, 32.0));
                    // Never lowered, so the first match in list order wins.
                    double maxDistance = Double.MAX_VALUE;
                    for (Mob mob : list) {
                        if (mob != null) {
                            if (this.f_26135_.m_20280_(mob) <= maxDistance) {
                                // && binds tighter than ||, so the pattern variable
                                // illagerFactionMob is used only in the last alternative.
                                if (mob.m_6336_() == MobType.f_21643_ || mob instanceof Raider || mob instanceof CanBeIllagerFactionEntity illagerFactionMob && illagerFactionMob.isIllagerFaction()) {
					                // Team rule: neither mob has a team, or this mob treats the
					                // ally as allied.
					                if (mob.m_5647_() == null && this.f_26135_.m_5647_() == null || this.f_26135_.m_7307_(mob)) {
                                        if (mob.m_5448_() != null) {
                                        if (this.f_26135_.m_6779_(mob.m_5448_())) {
                                        if (this.f_26135_.m_6549_(mob.m_5448_().m_6095_())) {

                                            // An owned mob never turns on its owner, a mob with
                                            // the same owner, or anything allied with its owner.
                                            if (this.f_26135_ instanceof OwnableEntity ownableEntity && ownableEntity.m_269323_() != null) {
                                                if (mob.m_5448_() == ownableEntity.m_269323_()) {
                                                    return false;
                                                } else if (mob.m_5448_() instanceof OwnableEntity hurtOwnable) {
                                                    if (hurtOwnable.m_269323_() == ownableEntity.m_269323_()) {
                                                        return false;
                                                    }
                                                }
                                                if (mob.m_5448_().m_7307_(ownableEntity.m_269323_())) {
                                                    return false;
                                                }
                                            }

                                            // Refuses targets of this mob's own type and targets
                                            // allied with this mob or with the ally.
                                            if (mob.m_5448_().m_6095_() == this.f_26135_.m_6095_()) {
                                                return false;
                                            }
                                            if (mob.m_5448_().m_7307_(this.f_26135_)) {
                                                return false;
                                            }
                                            if (mob.m_5448_().m_7307_(mob)) {
                                                return false;
                                            }
                                            // Kept for start; the first accepted target ends the
                                            // scan.
                                            this.attack = mob.m_5448_();
                                            return true;
                                        }
                                        }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // No illager-side mob in range had a target that passed every filter.
                    return false;

                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }


    /**
     * Makes the stored entity the parent goal's target, then runs the parent start to apply it to
     * the mob.
     */
    public void m_8056_() {
        this.m_26070_(this.attack);
        super.m_8056_();
    }
}
