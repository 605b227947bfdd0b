/*
 * Makes a mob with no target join a nearby ally's fight. The start check scans mobs within 32
 * blocks and keeps the target of the first one that passes the faction, team and ownership
 * filters. It stores that target in attack, and the start method gives attack to the parent
 * targeting goal before the parent's own start runs. Each faction helper tests one group, by class
 * or by entity type through BravirenVillageEntity, so a member of a group only helps other members
 * against non-members. Start depends on the start check having just succeeded, since attack is set
 * only there.
 */
package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Boss.SedimentLordEntity;
import com.braviren.jerotesvillage.entity.Monster.Resurrecter.ResurrecterEntity;
import com.braviren.jerotesvillage.entity.Monster.SpirveEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.entity.in.SecondRoundBaseMonsterEntity;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;

public class HelpSameFactionGoal extends NearestAttackableTargetGoal<LivingEntity>
{
    /**
     * Target chosen by the last successful start check; null until then and not cleared
     * afterwards.
     */
    @javax.annotation.Nullable
    private LivingEntity attack;
    public HelpSameFactionGoal(Mob pMob, Class<LivingEntity> targetType, boolean pMustSee, boolean pMustReach, Predicate<LivingEntity> predicate) {
        // The fixed 10 is passed as the random interval that the throttle at the top of the start
        // check uses.
        super(pMob, targetType, 10, pMustSee, pMustReach, predicate);
    }
    public boolean m_8036_() {
        // Random throttle: unless the interval is zero, the scan runs only when a random draw
        // below the interval is zero, so most calls return false without scanning.
        if (this.f_26049_ > 0 && this.f_26135_.m_217043_().m_188503_(this.f_26049_) != 0) {
            return false;
        } else if (this.f_26135_.m_5448_() != null) {
            return false;
        } else {
            // Every Mob whose box meets this mob's bounding box grown by 32 on each axis; this mob
            // is in the list too but is skipped at the target check, since its own target is null
            // here.
            List<Mob> list = this.f_26135_.m_9236_().m_45976_(Mob.class, this.f_26135_.m_20191_().m_82377_(32.0, 32.0, 32.0));
            // Never lowered, so the distance test passes for every mob and the first match in list
            // order wins, not the nearest.
            double maxDistance = Double.MAX_VALUE;
            for (Mob mob : list) {
                if (mob != null) {
                    if (this.f_26135_.m_20280_(mob) <= maxDistance) {
                        if (mob.m_5448_() != null) {
                            // Each faction line reads: if this mob is in the group, the ally must
                            // be in it too and the ally's target must not be; a mob outside the
                            // group passes the line. Example: a piglin only takes a target from
                            // another piglin whose target is not a piglin.
                            if (!SecondRoundBaseMonster(this.f_26135_) || SecondRoundBaseMonster(mob) && !SecondRoundBaseMonster(mob.m_5448_())) {
                            if (!Hag(this.f_26135_) || Hag(mob) && !Hag(mob.m_5448_())) {
                            // Spirve helpers also accept hag allies, and refuse targets that are
                            // hags or spirves.
                            if (!Spirve(this.f_26135_) || (Spirve(mob) || Hag(mob)) && !Hag(mob.m_5448_()) && !Spirve(mob.m_5448_())) {
					        // A resurrecter needs a resurrecter ally whose target is not one. It
					        // is also blocked when it is a ResurrecterEntity with isAngryTick
					        // false, unless it is a SedimentLordEntity and the ally is not.
					        if (!Resurrecter(this.f_26135_) || Resurrecter(this.f_26135_) && (Resurrecter(mob) && !Resurrecter(mob.m_5448_())) && !(this.f_26135_ instanceof ResurrecterEntity resurrecterEntity && !resurrecterEntity.isAngryTick() && (!(resurrecterEntity instanceof SedimentLordEntity) || mob instanceof SedimentLordEntity))) {
					        if (!IllagerFaction(this.f_26135_) || IllagerFaction(mob) && !IllagerFaction(mob.m_5448_())) {	
					        if (!Piglin(this.f_26135_) || Piglin(mob) && !Piglin(mob.m_5448_())) {	
					        if (!MerorMachine(this.f_26135_) || MerorMachine(mob) && !MerorMachine(mob.m_5448_())) {	
					        if (!Zsiein(this.f_26135_) || Zsiein(mob) && !Zsiein(mob.m_5448_())) {	
					        if (!Meror(this.f_26135_) || Meror(mob) && !Meror(mob.m_5448_())) {	
					        if (!WildernessGiant(this.f_26135_) || WildernessGiant(mob) && !WildernessGiant(mob.m_5448_())) {	
					        if (!SecondRounder(this.f_26135_) || SecondRounder(mob) && !SecondRounder(mob.m_5448_())) {	
                            if (!Chibao(this.f_26135_) || Chibao(mob) && !Chibao(mob.m_5448_())) {
					        if (!Qoaiku(this.f_26135_) || Qoaiku(mob) && !Qoaiku(mob.m_5448_())) {
                            // For the Serpon group, having the SERPON_CREDENTIAL effect counts as
                            // membership, both for the ally and, to exclude it, for the ally's
                            // target.
                            if (!SerponFaction(this.f_26135_) || (SerponFaction(mob) || mob.m_21023_(BravirenVillageMobEffects.SERPON_CREDENTIAL.get())) && !SerponFaction(mob.m_5448_()) && !mob.m_5448_().m_21023_(BravirenVillageMobEffects.SERPON_CREDENTIAL.get())) {
					        // Team rule: neither mob has a team, or this mob treats the ally as
					        // allied.
					        if (mob.m_5647_() == null && this.f_26135_.m_5647_() == null || this.f_26135_.m_7307_(mob)) {
					        // This mob must also be able to attack the ally's target, both as an
					        // entity and by its entity type.
					        if (this.f_26135_.m_6779_(mob.m_5448_())) {
					        if (this.f_26135_.m_6549_(mob.m_5448_().m_6095_())) {

                                // An owned mob never helps against its owner, against a mob with
                                // the same owner, or against anything allied with its owner.
                                if (this.f_26135_ instanceof OwnableEntity ownableEntity && ownableEntity.m_269323_() != null) {
                                    if (mob.m_5448_() == ownableEntity.m_269323_()) {
                                        return false;
                                    } else if (mob.m_5448_() instanceof OwnableEntity hurtOwnable) {
                                        if (hurtOwnable.m_269323_() == ownableEntity.m_269323_()) {
                                            return false;
}
                                    }
                                    if (Objects.requireNonNull(mob.m_5448_()).m_7307_(ownableEntity.m_269323_())) {
                                        return false;
                                    }
                                }

                                // Targets of this mob's own entity type are refused, as are
                                // targets allied with this mob or with the ally being helped.
                                if (mob.m_5448_().m_6095_() == this.f_26135_.m_6095_()) {
                                    return false;
                                }
                                if (mob.m_5448_().m_7307_(this.f_26135_)) {
                                    return false;
                                }
                                if (mob.m_5448_().m_7307_(mob)) {
                                    return false;
                                }
                                // Kept for the start method; returning here ends the scan at the
                                // first match.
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
					        }
					        }
					        }
					        }
					        }
					        }
					        }
					        }
                            }
                        }
                    }
                }
            }
            // No mob in range passed every filter.
            return false;
        }
    }


    /**
     * Sets the parent goal's target field to the stored entity, then runs the parent start, which
     * makes it this mob's target.
     */
    public void m_8056_() {
        this.m_26070_(this.attack);
        super.m_8056_();
    }
    /**
     * Membership by class; most of the other helpers test the entity type through
     * BravirenVillageEntity instead.
     */
    public boolean SecondRoundBaseMonster(LivingEntity entity) {
        return entity instanceof SecondRoundBaseMonsterEntity;
    }
    public boolean Hag(LivingEntity entity) {
        return BravirenVillageEntity.isHag(entity.m_6095_());
    }
    public boolean Spirve(LivingEntity entity) {
        return entity instanceof SpirveEntity;
    }
    public boolean Resurrecter(LivingEntity entity) {
        return BravirenVillageEntity.isResurrecter(entity.m_6095_());
    }
    public boolean IllagerFaction(LivingEntity entity) {
        // Unlike the type-based helpers, this passes the entity itself to isRaider.
        return BravirenVillageEntity.isRaider(entity);
    }
    public boolean Piglin(LivingEntity entity) {
        return entity instanceof AbstractPiglin;
    }
    public boolean MerorMachine(LivingEntity entity) {
        return BravirenVillageEntity.isMerorMachine(entity.m_6095_());
    }
    public boolean Zsiein(LivingEntity entity) {
        return BravirenVillageEntity.isZsiein(entity.m_6095_());
    }
    public boolean Meror(LivingEntity entity) {
        return BravirenVillageEntity.isMeror(entity.m_6095_());
    }
    public boolean WildernessGiant(LivingEntity entity) {
        return BravirenVillageEntity.isWildernessGiant(entity.m_6095_());
    }
    public boolean SecondRounder(LivingEntity entity) {
        // Meror and WildernessGiant types are left out because they have their own lines in the
        // start check and are judged by those rules.
        return BravirenVillageEntity.isSecondRounder(entity.m_6095_()) && !Meror(entity) && !WildernessGiant(entity);
    }
    public boolean Chibao(LivingEntity entity) {
        return BravirenVillageEntity.isChibao(entity.m_6095_());
    }
    public boolean Qoaiku(LivingEntity entity) {
        return BravirenVillageEntity.isQoaiku(entity.m_6095_());
    }
    public boolean SerponFaction(LivingEntity entity) {
        return BravirenVillageEntity.isSerponFaction(entity.m_6095_());
    }
}
