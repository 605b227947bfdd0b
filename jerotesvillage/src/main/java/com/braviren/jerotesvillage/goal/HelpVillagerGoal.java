/*
 * Lets a CarvedEntity defend villagers. The start check scans mobs within 32 blocks for a Villager
 * that has a recorded attacker. It filters that attacker by team, attackability, ownership and the
 * carved mob's trust list, then stores it in attack; start makes it the target through the parent
 * goal. A mob that is not a CarvedEntity never starts this goal, and an owned CarvedHoundEntity
 * skips the scan while the CarvedHoundRetire config flag is set.
 */
package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.Animal.CarvedHoundEntity;
import com.braviren.jerotesvillage.entity.in.CarvedEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.npc.Villager;

public class HelpVillagerGoal extends NearestAttackableTargetGoal<LivingEntity>
{
    /**
     * Attacker chosen by the last successful start check; it is not cleared afterwards.
     */
    @javax.annotation.Nullable
    private LivingEntity attack;

    public HelpVillagerGoal(Mob pMob) {
        // The predicate accepts every living entity, the random interval is 10, and the parent
        // requires neither sight nor reach.
        super(pMob, LivingEntity.class, 10, false, false, (livingEntity -> livingEntity instanceof LivingEntity));
    }


    public boolean m_8036_() {
        // Random throttle, so most calls return false without scanning.
        if (this.f_26049_ > 0 && this.f_26135_.m_217043_().m_188503_(this.f_26049_) != 0) {
            return false;
        } else if (this.f_26135_ instanceof CarvedEntity self) {
            if (this.f_26135_.m_5448_() != null) {
                return false;

            } else {
                if (this.f_26135_ instanceof CarvedHoundEntity carvedHoundEntity) {
                    if (carvedHoundEntity.m_269323_() != null) {
                        // Only an owned hound is affected; an ownerless hound helps villagers
                        // whatever the flag says.
                        if (MainConfig.CarvedHoundRetire) {
                            return false;
                        }
                    }
                }

                List<Mob> list = this.f_26135_.m_9236_().m_45976_(Mob.class, this.f_26135_.m_20191_().m_82377_(32.0, 32.0, 32.0));
                // Never lowered, so the first qualifying villager in list order is used, not the
                // nearest.
                double maxDistance = Double.MAX_VALUE;
                for (Mob mob : list) {
                    if (mob != null) {
                        if (this.f_26135_.m_20280_(mob) <= maxDistance) {
					        // Team rule, applied between this mob and the villager.
					        if (mob.m_5647_() == null && this.f_26135_.m_5647_() == null || this.f_26135_.m_7307_(mob)) {
                                if (mob instanceof Villager villager) {
                                    // The candidate is the villager's recorded attacker, not the
                                    // villager's own target; villagers with none are skipped.
                                    if (villager.m_21188_() != null) {
                                    if (this.f_26135_.m_6779_(villager.m_21188_())) {
                                    if (this.f_26135_.m_6549_(villager.m_21188_().m_6095_())) {

                                    // An owned mob never turns on its owner, on a mob with the
                                    // same owner, or on anything allied with its owner.
                                    if (this.f_26135_ instanceof OwnableEntity ownableEntity && ownableEntity.m_269323_() != null) {
                                        if (villager.m_21188_() == ownableEntity.m_269323_()) {
                                            return false;
                                        } else if (villager.m_21188_() instanceof OwnableEntity hurtOwnable) {
                                            if (hurtOwnable.m_269323_() == ownableEntity.m_269323_()) {
                                                return false;
                                            } else if (hurtOwnable.m_269323_() == ownableEntity.m_269323_()) {
                                                return false;
                                            }
                                        }
                                        if (villager.m_21188_().m_7307_(ownableEntity.m_269323_())) {
                                            return false;
                                        }
                                    }

                                    // An attacker whose UUID this mob trusts is left alone, as is
                                    // an owned attacker whose owner's UUID is trusted.
                                    if (self.trusts(villager.m_21188_().m_20148_())) {
                                        return false;
                                    }
                                    if (villager.m_21188_() instanceof OwnableEntity ownableAttacker && self.trusts(ownableAttacker.m_21805_())) {
                                        return false;
                                    }

                                        // Attackers allied with the villager or with this mob are
                                        // also skipped.
                                        if (villager.m_21188_().m_7307_(villager)) {
                                            return false;
                                        }
                                        if (villager.m_21188_().m_7307_(this.f_26135_)) {
                                            return false;
                                        }
                                        
                                        // Kept for start; the first villager whose attacker passes
                                        // ends the scan.
                                        this.attack = villager.m_21188_();
                                        return true;
                                    }
                                    }
                                    }
                                }
					        }
                        }
                    }
                }
                return false;
            }
        } else {
            return false;
        }
    }


    public void m_8056_() {
        this.m_26070_(this.attack);
        super.m_8056_();
    }
}
