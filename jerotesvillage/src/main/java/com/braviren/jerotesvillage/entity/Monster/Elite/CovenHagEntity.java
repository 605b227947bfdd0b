/*
 * An elite hag mob with fixed attributes, registered movement and targeting goals, and a fixed
 * cycle of spells cast through the ranged-attack callback m_6504_. The state shared with
 * BaseHagEntity ties the parts together: attackTick is a cooldown that both the spell cycle and
 * the self-heal in m_8107_ must see at zero or below, and each cast, heal or successful
 * counterspell clears invisibility. isCoven() raises the spell level and unlocks several spells
 * and the counterspell in m_6469_. The two spell levels are saved and loaded with the rest of the
 * entity data. The inner HelpOtherGoal lets the hag take over the target of another nearby hag.
 */
package com.braviren.jerotesvillage.entity.Monster.Elite;

import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.Monster.BaseHagEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.entity.in.EliteEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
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
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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

public class CovenHagEntity extends BaseHagEntity implements EliteEntity, SpellUseEntity, RangedAttackMob {
    /**
     * Sets f_21364_ to 50 and turns on door handling once the superclass has built the navigation
     * that applyOpenDoorsAbility casts.
     */
    public CovenHagEntity(EntityType<? extends CovenHagEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 50;
        this.applyOpenDoorsAbility();
    }

    /**
     * Starts from Mob.m_21552_ and overrides five attributes with 0.35, 121, 12, 12 and 64, in
     * that order.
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
        // The cast to GroundPathNavigation on the next line relies on this check passing, so it is
        // never reached for other navigation types.
        if (GoalUtils.m_26894_(this)) {
            ((GroundPathNavigation)this.m_21573_()).m_26477_(true);
        }

    }

    @Override
    protected void m_8099_() {
        // The superclass goals are registered first; lower priority numbers are preferred by the
        // goal selectors, so the two priority-0 goals come ahead of the attack goals.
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
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[]{BaseHagEntity.class}));
        // The predicate accepts every LivingEntity, so all real filtering is in
        // HelpOtherGoal.m_8036_.
        this.f_21346_.m_25352_(1, new HelpOtherGoal(LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        // Refuses to start while the level is on Difficulty.PEACEFUL; on any other difficulty it
        // defers to the normal player search.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true) {
            public boolean m_8036_() {
                return CovenHagEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL ? false : super.m_8036_();
            }
        });
        // Iron golems are searched with true as the third argument, while villagers and
        // SecondRounderEntity get false.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, SecondRounderEntity.class, false));
    }

    @Override
    public void m_6504_(LivingEntity living, float radius) {
        // spelllist holds the state to move to after this one, always the current state plus one.
        int spelllist = 0;
        // No state changes while the cooldown is above zero; skips that do not cast leave
        // attackTick alone, so the next call can act at once.
        if (this.attackTick <= (double)0.0F) {
            if (this.spell == 0) {
                spelllist = 1;
                // Casts only when a target exists and its m_20270_ is above 64; otherwise the
                // state moves to 1 without using the cooldown.
                if (this.m_5448_() != null && !(this.m_20270_(this.m_5448_()) <= 64.0F)) {
                    // Every cast follows the same steps: a 120 cooldown, invisibility cleared,
                    // entity event 11 broadcast, the spell, then a sound unless silent.
                    this.attackTick = (double)120.0F;
                    this.invisibility = 0;
                    int spellLevel = this.getSpellLevel();
                    this.m_9236_().m_7605_(this, (byte)11);
                    SpellEvent.ViciousMockery(this, living, spellLevel, 1);
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.HAG_LAUGH_2, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }

                    // A 20% roll jumps straight to state 5, skipping 1 to 4.
                    if (this.f_19796_.m_188501_() < 0.2F) {
                        this.spell = 5;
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
                int spellLevel = this.getSpellLevel();
                this.m_9236_().m_7605_(this, (byte)11);
                SpellEvent.RayofSickness(this, living, spellLevel, spellLevel * 4, spellLevel, 0.0F, 1, 5.0F, false);
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.HAG_SPELL_1, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }

                // A 20% roll goes to 4, which only steps on to 5 on the next call without casting.
                if (this.f_19796_.m_188501_() < 0.2F) {
                    this.spell = 4;
                } else {
                    this.spell = spelllist;
                }
            } else if (this.spell == 2) {
                spelllist = 3;
                // Needs a coven and a target; the early return moves on to 3 when m_20270_ is 32
                // or more, the target already has HOLD_MOB, or targetHumanoid rejects it.
                if (this.m_5448_() != null && this.isCoven()) {
                    if (!(this.m_20270_(this.m_5448_()) < 32.0F) || this.m_5448_().m_21023_(BravirenVillageMobEffects.HOLD_MOB.get()) || !BravirenVillageEntity.targetHumanoid(this.m_5448_())) {
                        this.spell = spelllist;
                        return;
                    }

                    this.attackTick = (double)120.0F;
                    this.invisibility = 0;
                    int spellLevel = this.getSpellLevel();
                    this.m_9236_().m_7605_(this, (byte)11);
                    SpellEvent.HoldPerson(this, living, spellLevel, spellLevel, spellLevel);
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.HAG_SPELL_2, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }

                    // A 20% roll keeps the state at 2, so the same spell can be tried again after
                    // the next cooldown.
                    if (this.f_19796_.m_188501_() < 0.2F) {
                        this.spell = 2;
                    } else {
                        this.spell = spelllist;
                    }
                } else {
                    this.spell = spelllist;
                }
            } else if (this.spell == 3) {
                spelllist = 4;
                // No coven needed here: the target must exist and have m_20270_ under 6, so this
                // only fires at close range.
                if (this.m_5448_() != null && !(this.m_20270_(this.m_5448_()) >= 6.0F)) {
                    this.attackTick = (double)120.0F;
                    this.invisibility = 0;
                    int spellLevel = this.getSpellLevel();
                    this.m_9236_().m_7605_(this, (byte)11);
                    SpellEvent.BestowCurse(this, living, spellLevel, spellLevel, 1);
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.HAG_SPELL_3, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }

                    // A 20% roll jumps back to 1.
                    if (this.f_19796_.m_188501_() < 0.2F) {
                        this.spell = 1;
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
                // Needs a coven and a target with m_20270_ under 64; otherwise the early return
                // moves on to 6.
                if (this.m_5448_() != null && this.isCoven()) {
                    if (!(this.m_20270_(this.m_5448_()) < 64.0F)) {
                        this.spell = spelllist;
                        return;
                    }

                    this.attackTick = (double)120.0F;
                    this.invisibility = 0;
                    int spellLevel = this.getSpellLevel();
                    this.m_9236_().m_7605_(this, (byte)11);
                    SpellEvent.PhantasmalKiller(this, living, spellLevel, spellLevel, spellLevel, 1);
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.HAG_SPELL_5, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }

                    // A 20% roll jumps back to 3.
                    if (this.f_19796_.m_188501_() < 0.2F) {
                        this.spell = 3;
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
                spelllist = 9;
                // Needs a coven and a target with m_20270_ under 6; otherwise the state moves on
                // to 9.
                if (this.m_5448_() != null && this.isCoven()) {
                    if (!(this.m_20270_(this.m_5448_()) < 6.0F)) {
                        this.spell = spelllist;
                        return;
                    }

                    this.attackTick = (double)120.0F;
                    this.invisibility = 0;
                    int spellLevel = this.getSpellLevel();
                    this.m_9236_().m_7605_(this, (byte)11);
                    SpellEvent.Eyebite(this, living, spellLevel, spellLevel, 1);
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.HAG_SPELL_8, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }

                    // A 20% roll goes to 7, which steps straight back to 8 on the next call.
                    if (this.f_19796_.m_188501_() < 0.2F) {
                        this.spell = 7;
                    } else {
                        this.spell = spelllist;
                    }
                } else {
                    this.spell = spelllist;
                }
            } else if (this.spell == 9) {
                spelllist = 10;
                this.m_9236_().m_7605_(this, (byte)12);
                if (!this.m_20145_()) {
                    this.m_9236_().m_7106_((ParticleOptions)BravirenVillageParticleTypes.MIRROR_IMAGE_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + (double)0.5F, this.m_20189_(), (double)0.0F, (double)0.0F, (double)0.0F);
                }

                this.attackTick = (double)120.0F;
                this.mirror = (double)120.0F;
                this.invisibility = 0;
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.HAG_SPELL_9, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }

                // A 20% roll goes back to 8; otherwise spelllist is 10, which has no branch of its
                // own.
                if (this.f_19796_.m_188501_() < 0.2F) {
                    this.spell = 8;
                } else {
                    this.spell = spelllist;
                }
            } else {
                // Any value outside 0–9, including the 10 left by state 9, restarts the cycle at
                // 0.
                this.spell = 0;
            }
        }

    }

    @Override
    protected float m_6121_() {
        return 2.0F;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Turns invisible only when not already invisible, both timers are at zero or below, and
        // the target's m_20270_ lies in (5, 32]; for example 5 fails and 20 passes.
        if (this.attackOtherTick <= (double)0.0F && this.m_5448_() != null && this.invisibility == 0 && this.invisibilityTick <= (double)0.0F && this.m_20270_(this.m_5448_()) > 5.0F && this.m_20270_(this.m_5448_()) <= 32.0F) {
            this.m_9236_().m_7605_(this, (byte)16);
            if (!this.m_20145_()) {
                this.m_9236_().m_7106_((ParticleOptions)BravirenVillageParticleTypes.INVISIBLE_PASSAGE_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + (double)0.5F, this.m_20189_(), (double)0.0F, (double)0.0F, (double)0.0F);
            }

            if (!this.m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.HAG_SPELL_10, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }

            // These three values block the trigger above from firing again until the timers come
            // back down and invisibility returns to 0.
            this.attackOtherTick = (double)40.0F;
            this.invisibility = 1;
            this.invisibilityTick = (double)240.0F;
        }

        // Heals only off cooldown, while f_20919_ is 0 (m_6153_ raises it), and while m_21223_ is
        // below m_21233_.
        if (this.attackTick <= (double)0.0F && this.f_20919_ == 0 && this.m_21223_() < this.m_21233_()) {
            // aiSpell counts down only on calls where the gate above holds, so the wait pauses
            // otherwise; after a heal, 240 qualifying calls pass before the next one.
            if (this.aiSpell > (double)0.0F) {
                --this.aiSpell;
            } else {
                this.aiSpell = (double)240.0F;
                int spellLevel = this.getSpellLevel();
                this.m_9236_().m_7605_(this, (byte)15);
                // A 60 cooldown, half the spell cooldown, blocks both spells and further heals for
                // a while.
                this.attackTick = (double)60.0F;
                this.invisibility = 0;
                // With no target the heal is one level stronger: level 3 becomes 4.
                if (this.m_5448_() != null) {
                    SpellEvent.CureWounds(this, spellLevel);
                } else {
                    SpellEvent.CureWounds(this, spellLevel + 1);
                }

                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.HAG_HEAL, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
            }
        }

    }

    /**
     * Public defaults saved by m_7380_; getSpellLevel picks between them.
     */
    public int spellLevel = 3;
    public int covenSpellLevel = 4;

    @Override
    public int getSpellLevel() {
        if (this.covenSpellLevel > this.spellLevel && this.isCoven()) {
            return this.covenSpellLevel;
        } else {
            return this.spellLevel;
        }
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128405_("CovenSpellLevel", this.covenSpellLevel);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // getInt returns 0 for a missing key, so each level is only read when its tag is present
        // and otherwise keeps the field default.
        if (compoundTag.m_128441_("SpellLevel")) {
            this.spellLevel = compoundTag.m_128451_("SpellLevel");
        }
        if (compoundTag.m_128441_("CovenSpellLevel")) {
            this.covenSpellLevel = compoundTag.m_128451_("CovenSpellLevel");
        }
    }

    @Override
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        if (mobEffectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        } else {
            return super.m_7301_(mobEffectInstance);
        }
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float damage) {
        // The checks run in order: three damage types are refused outright, then magic-resistant
        // sources, and everything else passes through at full value.
        if (damagesource.m_276093_(DamageTypes.f_268722_)) {
            return false;
        } else if (damagesource.m_276093_(DamageTypes.f_268631_)) {
            return false;
        } else if (damagesource.m_276093_(DamageTypes.f_268468_)) {
            return false;
        } else if (BravirenVillageEntity.MagicResistance(damagesource)) {
            // Only a coven hag tries Counterspell; at level 4 the two scaled arguments are 16 and
            // 32.
            if (this.isCoven()) {
                boolean can = SpellEvent.Counterspell(this, damagesource, damage, this.getSpellLevel() * 4, this.getSpellLevel() * 8, 0.5F, 0.8F);
                // A successful counterspell cancels the hit, sets a short 30 cooldown, broadcasts
                // event 13 and laughs on a 20% roll unless silent.
                if (can) {
                    this.attackTick = (double)30.0F;
                    this.invisibility = 0;
                    this.m_9236_().m_7605_(this, (byte)13);
                    if (!this.m_20067_() && this.f_19796_.m_188501_() < 0.2F) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.HAG_LAUGH_3, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }

                    return false;
                } else {
                    // A failed counterspell, like any hit on a non-coven hag, goes through at a
                    // quarter: 20 damage becomes 5.
                    return super.m_6469_(damagesource, damage / 4.0F);
                }
            } else {
                return super.m_6469_(damagesource, damage / 4.0F);
            }
        } else {
            return super.m_6469_(damagesource, damage);
        }
    }

    @Override
    protected float m_6515_(DamageSource damageSource, float damage) {
        damage = super.m_6515_(damageSource, damage);
        if (damageSource.m_7639_() == this) {
            damage = 0.0F;
        }

        if (damageSource.m_269533_(DamageTypeTags.f_268731_)) {
            damage *= 0.15F;
        }

        return damage;
    }

    /**
     * The first call, while f_20919_ is still 0 or below, starts the death animation at f_19797_;
     * the four attack and spell animations are stopped on every call.
     */
    public void m_6153_() {
        if (this.f_20919_ <= 0) {
            this.deadAnimationState.m_216977_(this.f_19797_);
        }

        ++this.f_20919_;
        this.attack1AnimationState.m_216973_();
        this.attack2AnimationState.m_216973_();
        this.spell1AnimationState.m_216973_();
        this.spell2AnimationState.m_216973_();
        // Once the counter reaches 20, the side where m_5776_ is false broadcasts event 60 and
        // removes the entity; the m_213877_ check keeps the removal to one call.
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte)60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }

    }

    /**
     * Built on the outer hag, so it targets for that mob, with a search interval of 10 passed to
     * the superclass.
     */
    class HelpOtherGoal extends NearestAttackableTargetGoal<LivingEntity> {
        @Nullable
        private LivingEntity attack;

        public HelpOtherGoal(Class<LivingEntity> targetClass, boolean mustSee, @Nullable boolean mustReach, Predicate<LivingEntity> targetPredicate) {
            super(CovenHagEntity.this, targetClass, 10, mustSee, mustReach, targetPredicate);
        }

        public boolean m_8036_() {
            // The search runs only when m_188503_ of the interval returns 0, which limits how
            // often the box scan runs.
            if (this.f_26049_ > 0 && this.f_26135_.m_217043_().m_188503_(this.f_26049_) != 0) {
                return false;
            } else if (this.f_26135_.m_5448_() != null) {
                return false;
            } else if (this.f_26135_.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())) {
                return false;
            } else {
                // The box is grown by 32 on each axis; it also holds this hag, which is skipped
                // because its own target is null at this point.
                List<LivingEntity> list = CovenHagEntity.this.m_9236_().m_45976_(LivingEntity.class, CovenHagEntity.this.m_20191_().m_82377_(32.0F, 32.0F, 32.0F));
                double d2 = Double.MAX_VALUE;

                // Take over the target of a nearby hag
                for (LivingEntity entity : list) {
                    // Skips entities that are not hags or have no target, targets that fail
                    // m_6779_ or m_6549_ for their type, and targets that m_7307_ links to this
                    // hag or to the other hag; the first entity to pass, in list order, wins.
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

                    this.attack = ((PathfinderMob)entity).m_5448_();
                    return true;
                }

                return false;
            }
        }

        public void m_8056_() {
            // The stored target is given to m_26070_ before super.m_8056_ runs, so the start uses
            // the other hag's target rather than a fresh search result.
            this.m_26070_(this.attack);
            super.m_8056_();
        }
    }
}
