/*
 * A boss-type hag mob that mixes melee, a rotating cycle of spells, self-healing and an
 * invisibility trick. The goals added in m_8099_ pick targets and movement. m_6504_ advances a
 * spell counter shared with BaseHagEntity one step per call, and each step casts through
 * SpellEvent only when its range and coven conditions hold. m_8107_ runs every living update to
 * start invisibility and healing. m_6469_ and m_6515_ filter and scale incoming damage. The fields
 * attackTick, invisibility, invisibilityTick, attackOtherTick, aiSpell and mirror are shared
 * timers: casting sets attackTick, and that holds back both the next spell and the healing.
 */
package com.braviren.jerotesvillage.entity.Monster.Elite;

import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.Monster.BaseHagEntity;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.goal.AttackAvoidEntityGoal;
import com.braviren.jerotesvillage.goal.FollowPurpleSandHagGoal;
import com.braviren.jerotesvillage.goal.HagAttackGoal;
import com.braviren.jerotesvillage.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CovenHagEntity extends BaseHagEntity implements RangedAttackMob {
    public CovenHagEntity(EntityType<? extends CovenHagEntity> type, Level worldIn) {
        super(type, worldIn);
        this.f_21364_ = 25;
        // Runs once at construction, before any goals are added, so ground paths can pass through
        // doors from the mob's first tick.
        this.applyOpenDoorsAbility();
    }

    /**
     * Starts from the Mob base attribute set and overrides five attributes (0.35, 121, 12, 12 and
     * 64). Each builder call returns the builder that is reassigned and passed on.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35);
        builder = builder.m_22268_(Attributes.f_22276_, (double)121.0F);
        builder = builder.m_22268_(Attributes.f_22284_, (double)12.0F);
        builder = builder.m_22268_(Attributes.f_22281_, (double)12.0F);
        builder = builder.m_22268_(Attributes.f_22277_, (double)64.0F);
        return builder;
    }

    private void applyOpenDoorsAbility() {
        // The GoalUtils check guards the cast to GroundPathNavigation; if it fails, the navigation
        // is left as it is.
        if (GoalUtils.m_26894_(this)) {
            ((GroundPathNavigation)this.m_21573_()).m_26477_(true);
        }

    }

    /**
     * Lower numbers run first. Both door and float goals sit at 0, so they are not starved by the
     * attack goals at 2 and 3. Target goals give retaliation and helping other hags (1) precedence
     * over players (2) and over golems, villagers and SecondRounderEntity (3).
     */
    protected void m_8099_() {
        super.m_8099_();
        this.m_21573_().m_26575_().m_77355_(true);
        this.f_21345_.m_25352_(0, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new HagAttackGoal(this, 1.2, 10, 10.0F));
        this.f_21345_.m_25352_(3, new BravirenMeleeAttackGoal(this, (double)1.0F, false));
        this.f_21345_.m_25352_(3, new FollowPurpleSandHagGoal(this, (double)1.2F));
        this.f_21345_.m_25352_(3, new AttackAvoidEntityGoal<>(this, LivingEntity.class, 8.0F, (double)1.0F, 1.2));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, (double)1.0F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        // Passing BaseHagEntity tells HurtByTargetGoal to ignore hits from other hags, so friendly
        // fire inside a coven does not start infighting.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[]{BaseHagEntity.class}));
        // The predicate accepts every candidate. The real filtering happens in
        // HelpOtherGoal.m_8036_, which copies the target of a nearby hag.
        this.f_21346_.m_25352_(1, new HelpOtherGoal(LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        // On PEACEFUL this goal never starts, so players are not picked as targets even though the
        // other target goals stay active.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true) {
            public boolean m_8036_() {
                return CovenHagEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL ? false : super.m_8036_();
            }
        });
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, SecondRounderEntity.class, false));
    }

    /**
     * A spell rotation driven by this.spell. Each call with attackTick at or below zero handles
     * exactly one step (0→1→…→10→0). A step that casts sets attackTick to 120, which blocks later
     * calls until the base class runs it down. A step whose condition fails only advances the
     * counter without setting attackTick, so the next call can try the next spell at once. After a
     * cast there is a 20% roll that jumps the counter somewhere else instead of to the next step.
     */
    public void m_6504_(LivingEntity target, float distanceFactor) {
        int spelllist = 0;
        // While the cooldown is running, the call does nothing, and spell keeps its value until a
        // later call.
        if (this.attackTick <= (double)0.0F) {
            if (this.spell == 0) {
                spelllist = 1;
                if (this.m_5448_() != null) {
                    // Vicious mockery is used only at long range: the current target must be more
                    // than 64 blocks away. The spell itself is aimed at the target parameter.
                    if (this.m_20270_(this.m_5448_()) > 64.0F) {
                        this.attackTick = (double)120.0F;
                        this.invisibility = 0;
                        // The level is 2, or 3 when isCoven() is true. Difficulty plays no part in
                        // this step.
                        int VL = 2;
                        if (this.isCoven()) {
                            VL = 3;
                        }

                        this.m_9236_().m_7605_(this, (byte)11);
                        SpellEvent.ViciousMockery(this, target, VL, 1.5F, 1, false);
                        if (!this.m_20067_()) {
                            this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.HAG_LAUGH_2, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                        }

                        // Pitch is 0.8 plus up to 0.4, so it falls between 0.8 and 1.2. After the
                        // cast, a 20% roll jumps straight to step 5 and skips steps 1 to 4.
                        if ((double)this.f_19796_.m_188501_() < 0.2) {
                            this.spell = 5;
                        } else {
                            this.spell = spelllist;
                        }
                    } else {
                        this.spell = spelllist;
                    }
                } else {
                    this.spell = spelllist;
                }
            } else if (this.spell == 1) {
                spelllist = 2;
                this.attackTick = (double)120.0F;
                this.invisibility = 0;
                // The level is 1 on PEACEFUL or EASY, 2 on NORMAL and 3 on HARD. On HARD,
                // RayofSickness receives 3, 12 and 3, because the second argument is VL * 4.
                int VL = 1;
                if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                    VL = 2;
                } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                    VL = 3;
                }

                this.m_9236_().m_7605_(this, (byte)11);
                SpellEvent.RayofSickness(this, target, VL, VL * 4, VL, 0.0F, 1, 5.0F, false);
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.HAG_SPELL_1, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }

                // A 20% roll sends the counter to 4, which step 4 simply moves on to 5.
                if ((double)this.f_19796_.m_188501_() < 0.2) {
                    this.spell = 4;
                } else {
                    this.spell = spelllist;
                }
            } else if (this.spell == 2) {
                spelllist = 3;
                // Hold person needs the coven flag and a target under 32 blocks away that does not
                // already have HOLD_MOB and passes targetHumanoid. This stops the hold from being
                // stacked on one victim.
                if (this.m_5448_() != null && this.isCoven()) {
                    if (this.m_20270_(this.m_5448_()) < 32.0F && !this.m_5448_().m_21023_((MobEffect) BravirenVillageMobEffects.HOLD_MOB.get()) && this.targetHumanoid(this.m_5448_())) {
                        this.attackTick = (double)120.0F;
                        this.invisibility = 0;
                        int VL = 1;
                        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                            VL = 2;
                        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                            VL = 3;
                        }

                        this.m_9236_().m_7605_(this, (byte)11);
                        SpellEvent.HoldPerson(this, target, VL, VL, 1.5F, VL, false);
                        if (!this.m_20067_()) {
                            this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.HAG_SPELL_2, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                        }

                        // On the 20% roll the counter stays at 2, so hold person can be tried
                        // again on the next ready call.
                        if ((double)this.f_19796_.m_188501_() < 0.2) {
                            this.spell = 2;
                        } else {
                            this.spell = spelllist;
                        }
                    } else {
                        this.spell = spelllist;
                    }
                } else {
                    this.spell = spelllist;
                }
            } else if (this.spell == 3) {
                spelllist = 4;
                if (this.m_5448_() != null) {
                    // Bestow curse is a close-range spell and needs the target within 6 blocks.
                    // The 20% roll after it sends the counter back to 1.
                    if (this.m_20270_(this.m_5448_()) < 6.0F) {
                        this.attackTick = (double)120.0F;
                        this.invisibility = 0;
                        int VL = 1;
                        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                            VL = 2;
                        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                            VL = 3;
                        }

                        this.m_9236_().m_7605_(this, (byte)11);
                        SpellEvent.BestowCurse(this, target, VL, VL, 1.5F, 1, false);
                        if (!this.m_20067_()) {
                            this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.HAG_SPELL_3, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                        }

                        if ((double)this.f_19796_.m_188501_() < 0.2) {
                            this.spell = 1;
                        } else {
                            this.spell = spelllist;
                        }
                    } else {
                        this.spell = spelllist;
                    }
                } else {
                    this.spell = spelllist;
                }
            } else if (this.spell == 4) {
                spelllist = 5;
                this.spell = spelllist;
            } else if (this.spell == 5) {
                spelllist = 6;
                // Phantasmal killer needs the coven flag and a target within 64 blocks. That is
                // the reverse of step 0's range test, so a target at any distance meets one of the
                // two conditions.
                if (this.m_5448_() != null && this.isCoven()) {
                    if (this.m_20270_(this.m_5448_()) < 64.0F) {
                        this.attackTick = (double)120.0F;
                        this.invisibility = 0;
                        int VL = 1;
                        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                            VL = 2;
                        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                            VL = 3;
                        }

                        this.m_9236_().m_7605_(this, (byte)11);
                        SpellEvent.PhantasmalKiller(this, target, VL, VL, VL, 1.5F, 1, false);
                        if (!this.m_20067_()) {
                            this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.HAG_SPELL_5, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                        }

                        if ((double)this.f_19796_.m_188501_() < 0.2) {
                            this.spell = 3;
                        } else {
                            this.spell = spelllist;
                        }
                    } else {
                        this.spell = spelllist;
                    }
                } else {
                    this.spell = spelllist;
                }
            } else if (this.spell == 6) {
                spelllist = 7;
                this.spell = spelllist;
            } else if (this.spell == 7) {
                spelllist = 8;
                this.spell = spelllist;
            } else if (this.spell == 8) {
                // Eyebite needs the coven flag and a target within 6 blocks. The 20% roll after it
                // sends the counter to 7, which moves on to 8, so eyebite gets a fresh chance two
                // calls later.
                spelllist = 9;
                if (this.m_5448_() != null && this.isCoven()) {
                    if (this.m_20270_(this.m_5448_()) < 6.0F) {
                        this.attackTick = (double)120.0F;
                        this.invisibility = 0;
                        int VL = 1;
                        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                            VL = 2;
                        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                            VL = 3;
                        }

                        this.m_9236_().m_7605_(this, (byte)11);
                        SpellEvent.Eyebite(this, target, VL, VL, 1.5F, 1, false);
                        if (!this.m_20067_()) {
                            this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.HAG_SPELL_8, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                        }

                        if ((double)this.f_19796_.m_188501_() < 0.2) {
                            this.spell = 7;
                        } else {
                            this.spell = spelllist;
                        }
                    } else {
                        this.spell = spelllist;
                    }
                } else {
                    this.spell = spelllist;
                }
            } else if (this.spell == 9) {
                // The mirror-image step has no target condition. Besides the 120-tick attackTick,
                // it sets mirror to 120 for the base class to count down.
                spelllist = 10;
                this.m_9236_().m_7605_(this, (byte)12);
                this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.MIRROR_IMAGE_DISPLAY.get(), this.m_20185_() + this.f_19796_.m_188583_() * 0.1, this.m_20191_().f_82292_ + (double)0.5F + this.f_19796_.m_188583_() * 0.1, this.m_20189_() + this.f_19796_.m_188583_() * 0.1, (double)0.0F, (double)0.0F, (double)0.0F);
                this.attackTick = (double)120.0F;
                this.mirror = (double)120.0F;
                this.invisibility = 0;
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.HAG_SPELL_9, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }

                if ((double)this.f_19796_.m_188501_() < 0.2) {
                    this.spell = 8;
                } else {
                    this.spell = spelllist;
                }
            } else {
                this.spell = 0;
            }
        }

    }

    protected float m_6121_() {
        return 2.0F;
    }

    /**
     * The superclass update runs first, so any timers it handles are current before they are
     * tested here.
     */
    public void m_8107_() {
        super.m_8107_();
        // Invisibility starts only when no invisibility is active or cooling down (invisibility 0
        // and invisibilityTick at or below 0), attackOtherTick has run out, and the target is more
        // than 5 but at most 32 blocks away. Every spell cast resets invisibility to 0, so casting
        // breaks it.
        if (this.attackOtherTick <= (double)0.0F && this.m_5448_() != null && this.invisibility == 0 && this.invisibilityTick <= (double)0.0F && this.m_20270_(this.m_5448_()) > 5.0F && this.m_20270_(this.m_5448_()) <= 32.0F) {
            this.m_9236_().m_7605_(this, (byte)16);
            this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.INVISIBLE_PASSAGE_DISPLAY.get(), this.m_20185_() + this.f_19796_.m_188583_() * 0.1, this.m_20191_().f_82292_ + (double)0.5F + this.f_19796_.m_188583_() * 0.1, this.m_20189_() + this.f_19796_.m_188583_() * 0.1, (double)0.0F, (double)0.0F, (double)0.0F);
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.HAG_SPELL_10, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }

            // 40 ticks of attackOtherTick and 240 ticks of invisibilityTick space out later uses.
            this.attackOtherTick = (double)40.0F;
            this.invisibility = 1;
            this.invisibilityTick = (double)240.0F;
        }

        // Healing is considered only when no spell cooldown is running, f_20919_ is still 0
        // (m_6153_ increments it, so healing stops once that starts), and m_21223_() is below
        // m_21233_().
        if (this.attackTick <= (double)0.0F && this.f_20919_ == 0 && this.m_21223_() < this.m_21233_()) {
            // aiSpell counts down only on updates where the conditions above hold, and each heal
            // resets it to 240. Because of this, heals are at least 240 qualifying updates apart.
            if (this.aiSpell <= (double)0.0F) {
                this.aiSpell = (double)240.0F;
                int VL = 1;
                if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                    VL = 2;
                } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                    VL = 3;
                }

                this.m_9236_().m_7605_(this, (byte)15);
                this.attackTick = (double)60.0F;
                this.invisibility = 0;
                // With no target the heal is one level stronger. For example, NORMAL with no
                // target calls CureWounds with 3.
                if (this.m_5448_() != null) {
                    SpellEvent.CureWounds(this, VL);
                } else {
                    SpellEvent.CureWounds(this, VL + 1);
                }

                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.HAG_HEAL, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
            } else {
                --this.aiSpell;
            }
        }

    }

    /**
     * Refuses any effect instance whose effect is MobEffects.f_19614_. Every other effect goes
     * through the normal check in super.
     */
    public boolean m_7301_(MobEffectInstance mobeffectinstance) {
        if (mobeffectinstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        } else {
            return super.m_7301_(mobeffectinstance);
        }
    }

    /**
     * Three damage types are ignored outright. For sources where MagicResistance is true, a coven
     * hag may counter the spell, and otherwise the damage is quartered (20 becomes 5). All other
     * damage passes through unchanged.
     */
    public boolean m_6469_(DamageSource damageSource, float amount) {
        if (damageSource.m_276093_(DamageTypes.f_268722_)) {
            return false;
        } else if (damageSource.m_276093_(DamageTypes.f_268631_)) {
            return false;
        } else if (damageSource.m_276093_(DamageTypes.f_268468_)) {
            return false;
        } else if (this.MagicResistance(damageSource)) {
            if (this.isCoven()) {
                // When Counterspell returns true, the hit is cancelled entirely. The counter also
                // costs the hag a 30-tick attackTick and ends any invisibility.
                boolean can = SpellEvent.Counterspell(this, damageSource, amount, 5, 10, 0.5F, 0.8F);
                if (can) {
                    this.attackTick = (double)30.0F;
                    this.invisibility = 0;
                    this.m_9236_().m_7605_(this, (byte)13);
                    if (!this.m_20067_() && this.f_19796_.m_188501_() < 0.2F) {
                        this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.HAG_LAUGH_3, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }

                    return false;
                } else {
                    return super.m_6469_(damageSource, amount / 4.0F);
                }
            } else {
                return super.m_6469_(damageSource, amount / 4.0F);
            }
        } else {
            return super.m_6469_(damageSource, amount);
        }
    }

    /**
     * Runs after super's own reduction. Damage caused by this mob itself drops to 0. Damage whose
     * type is in tag f_268731_ is scaled by 0.15, so 10 becomes 1.5.
     */
    protected float m_6515_(DamageSource damageSource, float damage) {
        damage = super.m_6515_(damageSource, damage);
        if (damageSource.m_7639_() == this) {
            damage = 0.0F;
        }

        // This multiply runs after the self-damage check, so a self-caused hit stays at 0 whatever
        // its tag.
        if (damageSource.m_269533_(DamageTypeTags.f_268731_)) {
            damage *= 0.15F;
        }

        return damage;
    }

    /**
     * f_20919_ is incremented on each call. The first call starts deadAnimationState at the
     * current f_19797_.
     */
    public void m_6153_() {
        if (this.f_20919_ <= 0) {
            this.deadAnimationState.m_216977_(this.f_19797_);
        }

        ++this.f_20919_;
        // The attack and spell animation states are stopped on every call, so only the death
        // animation keeps playing.
        this.attack1AnimationState.m_216973_();
        this.attack2AnimationState.m_216973_();
        this.spell1AnimationState.m_216973_();
        this.spell2AnimationState.m_216973_();
        // After 20 calls, and only when m_5776_() and m_213877_() are both false, the level gets
        // event 60 and the entity is removed with KILLED. The m_213877_ check keeps removal from
        // happening twice.
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte)60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }

    }

    /**
     * A target goal that copies the current target of a nearby BaseHagEntity. m_8036_ finds that
     * target and stores it in attack, and m_8056_ then applies it.
     */
    class HelpOtherGoal extends NearestAttackableTargetGoal<LivingEntity> {
        @Nullable
        private LivingEntity attack;

        public HelpOtherGoal(Class<LivingEntity> targetClass, boolean mustSee, @Nullable boolean mustReach, Predicate<LivingEntity> targetPredicate) {
            super(CovenHagEntity.this, targetClass, 10, mustSee, mustReach, targetPredicate);
        }

        /**
         * Gives up when the random roll against f_26049_ fails or the mob already has a target. It
         * then scans living entities in the bounding box grown by 32 on each axis and takes the
         * first hag whose target qualifies.
         */
        public boolean m_8036_() {
            if (this.f_26049_ > 0 && this.f_26135_.m_217043_().m_188503_(this.f_26049_) != 0) {
                return false;
            } else if (this.f_26135_.m_5448_() != null) {
                return false;
            } else if (this.f_26135_.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())) {
                return false;
            } else {
                // The list also contains this hag. It is skipped because its own target is null at
                // this point.
                List<LivingEntity> list = CovenHagEntity.this.m_9236_().m_45976_(LivingEntity.class, CovenHagEntity.this.m_20191_().m_82377_(32.0F, 32.0F, 32.0F));
                double d2 = Double.MAX_VALUE;

                // Take over the target of a nearby hag
                for (LivingEntity entity : list) {
                    // A candidate is skipped unless it is a BaseHagEntity with a target, that
                    // target passes m_6779_ and m_6549_ for this mob, and the target counts as
                    // allied (m_7307_) with neither this hag nor the candidate hag.
                    if (entity == null
                            || CovenHagEntity.this.m_20280_(entity) > d2
                            || CovenHagEntity.this.m_5448_() != null
                            || !(entity instanceof BaseHagEntity)
                            || ((PathfinderMob)entity).m_5448_() == null
                            || !CovenHagEntity.this.m_6779_(((PathfinderMob)entity).m_5448_())
                            || !CovenHagEntity.this.m_6549_(((PathfinderMob)entity).m_5448_().m_6095_())
                            || CovenHagEntity.this.m_5448_() != null && CovenHagEntity.this.m_5448_() instanceof LivingEntity
                            || ((PathfinderMob)entity).m_5448_().m_7307_(CovenHagEntity.this)
                            || ((PathfinderMob)entity).m_5448_().m_7307_(entity)) {
                        continue;
                    }

                    // The target is held in attack between the check and the start, because
                    // m_8056_ has no other way to know which entity was found.
                    this.attack = ((PathfinderMob)entity).m_5448_();
                    return true;
                }

                return false;
            }
        }

        /**
         * Sets the stored target first, so super.m_8056_ starts with the copied target rather than
         * with whatever the parent search would have chosen.
         */
        public void m_8056_() {
            this.m_26070_(this.attack);
            super.m_8056_();
        }
    }
}
