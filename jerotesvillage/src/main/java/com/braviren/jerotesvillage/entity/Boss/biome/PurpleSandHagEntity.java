/*
 * Defines a hag boss whose stats come from MainConfig and whose combat runs on cooldown counters
 * shared by several methods. m_6504_ walks a numbered spell rotation held in the spell field.
 * m_8107_ counts the cooldowns down and fires the teleport, invisibility, healing and summoning
 * spells, while m_6469_ and m_6515_ filter and scale incoming damage. Each cast is announced
 * through m_7605_ with a byte id, and m_7822_ repeats the matching cooldown changes and starts the
 * animation for that id. The BravirenBossEvent field follows viewers, name and health ratio, and
 * HelpOtherGoal lets the hag adopt targets held by nearby hags.
 */
package com.braviren.jerotesvillage.entity.Boss.biome;

import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.Monster.BaseHagEntity;
import com.braviren.jerotesvillage.entity.Monster.SpirveEntity;
import com.braviren.braviren.entity.BossEntity;
import com.braviren.jerotesvillage.event.BossBarEvent;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.goal.AttackAvoidEntityGoal;
import com.braviren.jerotesvillage.goal.HagAttackGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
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
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;

/**
 * Uses the BaseHagEntity state fields (attackTick, spell, invisibility, step and the others)
 * together with RangedAttackMob and BossEntity; most cooldowns here are a MainConfig value
 * multiplied by 20 and then counted down in m_8107_.
 */
public class PurpleSandHagEntity extends BaseHagEntity implements RangedAttackMob, BossEntity {

    /**
     * Built when the field initializer runs, using the m_20148_() value of that moment; m_7378_
     * calls setId afterwards so a loaded entity's bar carries the value present after loading.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.PURPLE, false) ;

    public PurpleSandHagEntity(EntityType<? extends PurpleSandHagEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 200;

        this.applyOpenDoorsAbility();

        // Each base set here replaces the default given in createAttributes with a MainConfig
        // value, so the config wins over the builder for these six attributes.
        this.m_21051_(Attributes.f_22276_).m_22100_(MainConfig.PurpleSandHagMaxHealth);
        // Called after the f_22276_ base has been replaced, so the m_21233_() value passed to
        // m_21153_ is read after that change rather than before it.
        this.m_21153_(this.m_21233_());
        this.m_21051_(Attributes.f_22281_).m_22100_(MainConfig.PurpleSandHagMeleeDamage);
        this.m_21051_(Attributes.f_22284_).m_22100_(MainConfig.PurpleSandHagArmor);
        this.m_21051_(Attributes.f_22279_).m_22100_(MainConfig.PurpleSandHagMovementSpeed);
        this.m_21051_(Attributes.f_22282_).m_22100_(MainConfig.PurpleSandHagAttackKnockback);
        this.m_21051_(Attributes.f_22278_).m_22100_(MainConfig.PurpleSandHagKnockbackResistance);
        // Only instances built while level.f_46443_ is set are added to the shared
        // BossBarEvent.BOSSES collection.
        if (level.f_46443_) {
            BossBarEvent.BOSSES.add(this);
        }
    }

    /**
     * Adds the player to the boss bar after the superclass handling; m_6452_ below removes it
     * again, so the bar's viewers follow these two calls.
     */
    @Override
    public void m_6457_ (ServerPlayer player) {
        super.m_6457_(player);
        this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_ (ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    /**
     * Pushes the health fraction into the bar on every call, for example 82.5 of 165 gives 0.5.
     */
    @Override
    public void m_8024_ () {
        super.m_8024_();
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }

    /**
     * Default attribute values for registration; the constructor overrides every one of them
     * except f_22277_, which stays at 128.
     */
    public static AttributeSupplier.Builder createAttributes () {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 165D);
        builder = builder.m_22268_(Attributes.f_22281_, 13D);
        builder = builder.m_22268_(Attributes.f_22284_, 15D);
        builder = builder.m_22268_(Attributes.f_22279_, 0.35D);
        builder = builder.m_22268_(Attributes.f_22282_, 0D);
        builder = builder.m_22268_(Attributes.f_22278_, 0D);
        builder = builder.m_22268_(Attributes.f_22277_, 128D);
        return builder;
    }

    /**
     * Door opening relies on both this navigation flag and the OpenDoorGoal added in m_8099_; the
     * cast to GroundPathNavigation happens only when GoalUtils.m_26894_ returns true.
     */
    private void applyOpenDoorsAbility() {
        if (GoalUtils.m_26894_(this)) {
            ((GroundPathNavigation)this.m_21573_()).m_26477_(true);
        }
    }

    /**
     * Lower priority numbers are considered first by the goal selector, so floating and door
     * opening at 0 come before HagAttackGoal at 2 and the melee, avoidance, strolling and looking
     * goals that share 3.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.m_21573_().m_26575_().m_77355_(true);
        this.f_21345_.m_25352_(0, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new HagAttackGoal(this, 1.2D, 10, 10.0F));
        this.f_21345_.m_25352_(3, new BravirenMeleeAttackGoal(this, 1D, false));
        this.f_21345_.m_25352_(3, new AttackAvoidEntityGoal(this, LivingEntity.class, 8, 1.2D, 1.2D));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        // Targeting order is retaliation and HelpOtherGoal at 1, players at 2, then iron golems,
        // villagers and SecondRounderEntity at 3; HurtByTargetGoal is given BaseHagEntity.class as
        // its extra argument.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, BaseHagEntity.class));
        // The predicate accepts any LivingEntity, so the real filtering happens inside
        // HelpOtherGoal.m_8036_.
        this.f_21346_.m_25352_(1, new PurpleSandHagEntity.HelpOtherGoal(LivingEntity.class, false, false, (entity) -> {
            return entity instanceof LivingEntity;
        }));
        // Anonymous subclass that refuses to start on Peaceful difficulty and otherwise defers to
        // the normal player search; the golem, villager and SecondRounderEntity goals below have
        // no such check.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true) {

            public boolean m_8036_() {
                if(PurpleSandHagEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL){
                    return false;
                }else {
                    return super.m_8036_();

                }
            }

        });
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, SecondRounderEntity.class, false));
    }

    /**
     * Target goal that copies another hag's target instead of searching by itself; m_8036_ stores
     * the chosen entity in attack and m_8056_ applies it, so m_8056_ depends on a true result from
     * m_8036_ just before.
     */
    class HelpOtherGoal extends NearestAttackableTargetGoal<LivingEntity> {

        @Nullable
        private LivingEntity attack;

        /**
         * Passes 10 as the random interval to the superclass, which m_8036_ reads back as
         * f_26049_.
         */
        public HelpOtherGoal(Class<LivingEntity> tClass, boolean mustSee, @Nullable boolean mustReach, Predicate<LivingEntity> predicate) {
            super(PurpleSandHagEntity.this, tClass, 10, mustSee, mustReach, predicate);
        }

        public boolean m_8036_() {
            // Random gate: with f_26049_ at 10, m_188503_(10) is nonzero for 9 of its 10 values,
            // so the search below runs on about one check in ten.
            if (this.f_26049_ > 0 && this.f_26135_.m_217043_().m_188503_(f_26049_) != 0) {
                return false;
            } else if (this.f_26135_.m_5448_() != null) {
                return false;
            } else if (this.f_26135_.m_5448_() instanceof Player && (((Player)f_26135_.m_5448_()).m_7500_() || ((Player)f_26135_.m_5448_()).m_5833_())) {
                return false;
            } else {

                // Searches the box around this hag grown by 32 on each axis; because the loop
                // returns on the first match, list order decides whose target is taken when
                // several hags qualify.
                List<LivingEntity> list = PurpleSandHagEntity.this.m_9236_().m_45976_(LivingEntity.class, PurpleSandHagEntity.this.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
                double d0 = Double.MAX_VALUE;
                // Take over the target of a nearby hag that this hag may attack
                for (LivingEntity playerentity : list) {
                    if (playerentity != null && PurpleSandHagEntity.this.m_20280_(playerentity) <= d0 && PurpleSandHagEntity.this.m_5448_() == null && playerentity instanceof BaseHagEntity) {

                        // The other hag's target must pass this hag's m_6779_ and m_6549_ checks,
                        // so only targets this hag could pick by itself are copied.
                        if (((PathfinderMob)playerentity).m_5448_() != null && PurpleSandHagEntity.this.m_6779_(((PathfinderMob)playerentity).m_5448_()) && PurpleSandHagEntity.this.m_6549_(((PathfinderMob)playerentity).m_5448_().m_6095_())) {

                            if (PurpleSandHagEntity.this.m_5448_() == null || !(PurpleSandHagEntity.this.m_5448_() instanceof LivingEntity)) {
                                if(((PathfinderMob)playerentity).m_5448_() != null) {
                                    // A target that m_7307_ reports as related to this hag or to
                                    // the hag holding it is skipped, and the loop moves on to the
                                    // next entity.
                                    if (((PathfinderMob)playerentity).m_5448_().m_7307_(PurpleSandHagEntity.this)) {
                                        continue;
                                    } else if (((PathfinderMob)playerentity).m_5448_().m_7307_(playerentity)) {
                                        continue;
                                    } else {
                                        this.attack = ((PathfinderMob) playerentity).m_5448_();
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            }
        }

        /**
         * Sets the stored entity as the goal's target before the superclass start reads it; attack
         * keeps its last value between searches.
         */
        public void m_8056_() {
            this.m_26070_(this.attack);
            super.m_8056_();
        }

    }

    /**
     * RangedAttackMob callback that runs one step of a rotation over spell values 0 to 10, only
     * while attackTick is at or below zero. A step either casts and sets attackTick to the main
     * cooldown, or, when its target or range check fails, just advances spell without a cooldown,
     * so the next call can try the following spell at once.
     */
    public void m_6504_(LivingEntity target, float distanceFactor) {
        // nextSpell holds the normal successor; every casting branch instead jumps elsewhere on a
        // random roll, 20% for most spells and 75% for spells 7 and 10.
        int nextSpell = 0;
        if(attackTick <= 0){
            if(spell == 0){
                nextSpell = 1;
                if(m_5448_() != null){
                    // Spell 0 fires only when the current target is farther than 64 by m_20270_;
                    // nearer targets skip straight to spell 1.
                    if (m_20270_(m_5448_()) > 64) {
                        attackTick = MainConfig.PurpleSandHagMainSpellCooldown * 20;
                        invisibility = 0;
                        // Level by difficulty: with PurpleSandHagSpellNormalLevel at 3 this gives
                        // 2 on Peaceful and Easy, 3 on Normal and 4 on Hard; the same pattern
                        // repeats in every branch that uses setLevel.
                        int setLevel = MainConfig.PurpleSandHagSpellNormalLevel - 1;
                        if(m_9236_().m_46791_() == Difficulty.NORMAL){
                            setLevel = MainConfig.PurpleSandHagSpellNormalLevel;
                        }else if(m_9236_().m_46791_() == Difficulty.HARD){
                            setLevel = MainConfig.PurpleSandHagSpellNormalLevel + 1;
                        }
                        // Byte 11 makes m_7822_ set attackTick and invisibility to the same values
                        // as here and start spell1AnimationState.
                        m_9236_().m_7605_(this,(byte)11);
                        SpellEvent.ViciousMockery(this, target,setLevel ,1.5f, 1, false);
                        if (!m_20067_()) {
                            m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),  BravirenVillageSounds.PURPLE_SAND_HAG_LAUGH_2, this.m_5720_(), 10F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                        }
                        if (this.f_19796_.m_188501_() < 0.2) {
                            spell = 5;
                        }else{
                            spell = nextSpell;
                        }
                    }else{
                        spell = nextSpell;
                    }
                }else{
                    spell = nextSpell;
                }
            }else if(spell == 1){
                nextSpell = 2;
                attackTick = MainConfig.PurpleSandHagMainSpellCooldown * 20;
                invisibility = 0;
                int setLevel = MainConfig.PurpleSandHagSpellNormalLevel - 1;
                if(m_9236_().m_46791_() == Difficulty.NORMAL){
                    setLevel = MainConfig.PurpleSandHagSpellNormalLevel;
                }else if(m_9236_().m_46791_() == Difficulty.HARD){
                    setLevel = MainConfig.PurpleSandHagSpellNormalLevel + 1;
                }
                m_9236_().m_7605_(this,(byte)11);
                // RayofSickness receives setLevel, setLevel * 4 and setLevel again, so 3, 12 and 3
                // at level 3.
                SpellEvent.RayofSickness(this, target,setLevel ,setLevel * 4, setLevel, 0F, 1 ,5f, false);
                if (!m_20067_()) {
                    m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),  BravirenVillageSounds.PURPLE_SAND_HAG_SPELL_1, this.m_5720_(), 10F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
                if (this.f_19796_.m_188501_() < 0.2) {
                    spell = 4;
                }else{
                    spell = nextSpell;
                }
            }else if(spell == 2){
                nextSpell = 3;
                if(m_5448_() != null){
                    // Spell 2 needs a target nearer than 32 that lacks HOLD_MOB and passes
                    // targetHumanoid; otherwise it is skipped without a cooldown.
                    if (m_20270_(m_5448_()) < 32 &&
                            !m_5448_().m_21023_(BravirenVillageMobEffects.HOLD_MOB.get()) &&
                            targetHumanoid(m_5448_())) {
                        attackTick = MainConfig.PurpleSandHagMainSpellCooldown * 20;
                        invisibility = 0;
                        int setLevel = MainConfig.PurpleSandHagSpellNormalLevel - 1;
                        if(m_9236_().m_46791_() == Difficulty.NORMAL){
                            setLevel = MainConfig.PurpleSandHagSpellNormalLevel;
                        }else if(m_9236_().m_46791_() == Difficulty.HARD){
                            setLevel = MainConfig.PurpleSandHagSpellNormalLevel + 1;
                        }
                        m_9236_().m_7605_(this,(byte)11);
                        SpellEvent.HoldPerson(this, target, setLevel,setLevel, 1.5f,setLevel, false);
                        if (!m_20067_()) {
                            m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),  BravirenVillageSounds.PURPLE_SAND_HAG_SPELL_2, this.m_5720_(), 10F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                        }
                        // On the 20% roll spell stays at 2, so Hold Person is tried again on the
                        // next ready call.
                        if (this.f_19796_.m_188501_() < 0.2) {
                            spell = 2;
                        }else{
                            spell = nextSpell;
                        }
                    }else{
                        spell = nextSpell;
                    }
                }else{
                    spell = nextSpell;
                }
            }else if(spell == 3){
                nextSpell = 4;
                if(m_5448_() != null){
                    // Spells 3 and 8 both need the target within 6; at range the rotation passes
                    // over them without casting.
                    if (m_20270_(m_5448_()) < 6) {
                        attackTick = MainConfig.PurpleSandHagMainSpellCooldown * 20;
                        invisibility = 0;
                        int setLevel = MainConfig.PurpleSandHagSpellNormalLevel - 1;
                        if(m_9236_().m_46791_() == Difficulty.NORMAL){
                            setLevel = MainConfig.PurpleSandHagSpellNormalLevel;
                        }else if(m_9236_().m_46791_() == Difficulty.HARD){
                            setLevel = MainConfig.PurpleSandHagSpellNormalLevel + 1;
                        }
                        m_9236_().m_7605_(this,(byte)11);
                        SpellEvent.BestowCurse(this, target, setLevel,setLevel, 1.5f,1, false);
                        if (!m_20067_()) {
                            m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),  BravirenVillageSounds.PURPLE_SAND_HAG_SPELL_3, this.m_5720_(), 10F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                        }
                        if (this.f_19796_.m_188501_() < 0.2) {
                            spell = 1;
                        }else{
                            spell = nextSpell;
                        }
                    }else{
                        spell = nextSpell;
                    }
                }else{
                    spell = nextSpell;
                }
            }else if(spell == 4){
                nextSpell = 5;
                attackTick = MainConfig.PurpleSandHagMainSpellCooldown * 20;
                invisibility = 0;
                int setLevel = MainConfig.PurpleSandHagSpellNormalLevel - 1;
                if(m_9236_().m_46791_() == Difficulty.NORMAL){
                    setLevel = MainConfig.PurpleSandHagSpellNormalLevel;
                }else if(m_9236_().m_46791_() == Difficulty.HARD){
                    setLevel = MainConfig.PurpleSandHagSpellNormalLevel + 1;
                }
                m_9236_().m_7605_(this,(byte)11);
                SpellEvent.LightningBolt(this, target,setLevel ,0F, 1 ,5f, false);
                if (!m_20067_()) {
                    m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),  BravirenVillageSounds.PURPLE_SAND_HAG_SPELL_4, this.m_5720_(), 10F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
                // Spell 4 repeats itself on a 20% roll.
                if (this.f_19796_.m_188501_() < 0.2) {
                    spell = 4;
                }else{
                    spell = nextSpell;
                }
            }else if(spell == 5){
                nextSpell = 6;
                if(m_5448_() != null){
                    // Spell 5 is the counterpart of spell 0: it needs the target nearer than 64,
                    // while spell 0 needs it farther, so a target at exactly 64 fails both.
                    if (m_20270_(m_5448_()) < 64) {
                        attackTick = MainConfig.PurpleSandHagMainSpellCooldown * 20;
                        invisibility = 0;
                        int setLevel = MainConfig.PurpleSandHagSpellNormalLevel - 1;
                        if(m_9236_().m_46791_() == Difficulty.NORMAL){
                            setLevel = MainConfig.PurpleSandHagSpellNormalLevel;
                        }else if(m_9236_().m_46791_() == Difficulty.HARD){
                            setLevel = MainConfig.PurpleSandHagSpellNormalLevel + 1;
                        }
                        m_9236_().m_7605_(this,(byte)11);
                        SpellEvent.PhantasmalKiller(this, target, setLevel,setLevel, setLevel,1.5f, 1, false);
                        if (!m_20067_()) {
                            m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),  BravirenVillageSounds.PURPLE_SAND_HAG_SPELL_5, this.m_5720_(), 10F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                        }
                        if (this.f_19796_.m_188501_() < 0.2) {
                            spell = 3;
                        }else{
                            spell = nextSpell;
                        }
                    }else{
                        spell = nextSpell;
                    }
                }else{
                    spell = nextSpell;
                }
            }else if(spell == 6){
                nextSpell = 7;
                attackTick = MainConfig.PurpleSandHagMainSpellCooldown * 20;
                invisibility = 0;
                int setLevel = MainConfig.PurpleSandHagSpellNormalLevel - 1;
                if(m_9236_().m_46791_() == Difficulty.NORMAL){
                    setLevel = MainConfig.PurpleSandHagSpellNormalLevel;
                }else if(m_9236_().m_46791_() == Difficulty.HARD){
                    setLevel = MainConfig.PurpleSandHagSpellNormalLevel + 1;
                }
                m_9236_().m_7605_(this,(byte)11);
                // RayofEnfeeblement receives setLevel * 6 first, 18 at level 3.
                SpellEvent.RayofEnfeeblement(this, target,setLevel * 6 ,setLevel, 0F, 1 ,5f, false);
                if (!m_20067_()) {
                    m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),  BravirenVillageSounds.PURPLE_SAND_HAG_SPELL_6, this.m_5720_(), 10F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
                if (this.f_19796_.m_188501_() < 0.2) {
                    spell = 1;
                }else{
                    spell = nextSpell;
                }
            }else if(spell == 7){
                nextSpell = 8;
                attackTick = MainConfig.PurpleSandHagMainSpellCooldown * 20;
                invisibility = 0;
                int setLevel = MainConfig.PurpleSandHagSpellNormalLevel - 1;
                if(m_9236_().m_46791_() == Difficulty.NORMAL){
                    setLevel = MainConfig.PurpleSandHagSpellNormalLevel;
                }else if(m_9236_().m_46791_() == Difficulty.HARD){
                    setLevel = MainConfig.PurpleSandHagSpellNormalLevel + 1;
                }
                m_9236_().m_7605_(this,(byte)11);
                // The last numeric argument to MagicMissile grows with difficulty as 3 + setLevel,
                // 6 at level 3.
                SpellEvent.MagicMissile(this, target,0F, 1,1,3 + setLevel, false);
                if (!m_20067_()) {
                    m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),  BravirenVillageSounds.PURPLE_SAND_HAG_SPELL_7, this.m_5720_(), 10F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
                // A 75% roll returns to spell 6, and spell 6 moves on to 7 on 80% of casts, so the
                // pair often alternates several times before spell 8 is reached.
                if (this.f_19796_.m_188501_() < 0.75) {
                    spell = 6;
                }else{
                    spell = nextSpell;
                }
            }else if(spell == 8){
                nextSpell = 9;
                if(m_5448_() != null){
                    if (m_20270_(m_5448_()) < 6) {
                        attackTick = MainConfig.PurpleSandHagMainSpellCooldown * 20;
                        invisibility = 0;
                        int setLevel = MainConfig.PurpleSandHagSpellNormalLevel - 1;
                        if(m_9236_().m_46791_() == Difficulty.NORMAL){
                            setLevel = MainConfig.PurpleSandHagSpellNormalLevel;
                        }else if(m_9236_().m_46791_() == Difficulty.HARD){
                            setLevel = MainConfig.PurpleSandHagSpellNormalLevel + 1;
                        }
                        m_9236_().m_7605_(this,(byte)11);
                        SpellEvent.Eyebite(this, target, setLevel,setLevel, 1.5f,1, false);
                        if (!m_20067_()) {
                            m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),  BravirenVillageSounds.PURPLE_SAND_HAG_SPELL_8, this.m_5720_(), 10F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                        }
                        if (this.f_19796_.m_188501_() < 0.2) {
                            spell = 7;
                        }else{
                            spell = nextSpell;
                        }
                    }else{
                        spell = nextSpell;
                    }
                }else{
                    spell = nextSpell;
                }
            }else if(spell == 9){
                nextSpell = 10;
                m_9236_().m_7605_(this,(byte)12);
                this.m_9236_().m_7106_(BravirenVillageParticleTypes.MIRROR_IMAGE_DISPLAY.get(), this.m_20185_() + this.f_19796_.m_188583_() * 0.1D,  this.m_20191_().f_82292_ + 0.5 + this.f_19796_.m_188583_() * 0.1D, this.m_20189_() + this.f_19796_.m_188583_() * 0.1D, 0.0D, 0.0D, 0.0D);
                attackTick = MainConfig.PurpleSandHagMainSpellCooldown * 20;
                mirror = MainConfig.PurpleSandHagMainSpellCooldown * 20;
                invisibility = 0;
                if (!m_20067_()) {
                    m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),  BravirenVillageSounds.PURPLE_SAND_HAG_SPELL_9, this.m_5720_(), 10F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
                if (this.f_19796_.m_188501_() < 0.2) {
                    spell = 8;
                }else{
                    spell = nextSpell;
                }
            }else if(spell == 10){
                nextSpell = 11;
                attackTick = MainConfig.PurpleSandHagMainSpellCooldown * 20;
                invisibility = 0;
                int setLevel = MainConfig.PurpleSandHagSpellNormalLevel - 1;
                if(m_9236_().m_46791_() == Difficulty.NORMAL){
                    setLevel = MainConfig.PurpleSandHagSpellNormalLevel;
                }else if(m_9236_().m_46791_() == Difficulty.HARD){
                    setLevel = MainConfig.PurpleSandHagSpellNormalLevel + 1;
                }
                m_9236_().m_7605_(this,(byte)11);
                // PurpleSandPhantom takes the fixed values 6, 6 and 8 plus setLevel.
                SpellEvent.PurpleSandPhantom(this, target,6, 6, 8,setLevel);
                if (!m_20067_()) {
                    m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),  BravirenVillageSounds.PURPLE_SAND_HAG_PHANTOM, this.m_5720_(), 10F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
                // A 75% roll jumps back to spell 5, so spell 11 is seldom reached; any value
                // outside 0 to 10, including 11, resets spell to 0 on the next call without
                // casting.
                if (this.f_19796_.m_188501_() < 0.75) {
                    spell = 5;
                }else{
                    spell = nextSpell;
                }
            }else{
                spell = 0;
            }
        }
    }

    @Override
    protected float m_6121_() {
        return 5F;
    }

    public boolean m_21532_() {
        return true;
    }

    /**
     * Read by m_8119_ as the condition for sending the music ids 67 and 68.
     */
    @Override
    public SoundEvent getBossMusic() {
        return BravirenVillageSounds.PURPLE_SAND_HAG_MUSIC;
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return  BravirenVillageSounds.PURPLE_SAND_HAG_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return  BravirenVillageSounds.PURPLE_SAND_HAG_HURT;
    }

    protected SoundEvent m_5592_() {
        return  BravirenVillageSounds.PURPLE_SAND_HAG_DEATH;
    }

    public SoundEvent m_7930_() {
        return  BravirenVillageSounds.PURPLE_SAND_HAG_AMBIENT;
    }

    /**
     * Keeps the bar title in step with m_5446_() whenever m_6593_ is called.
     */
    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);

    }

    /**
     * After the superclass load, restores the bar title only when m_8077_() is true, then re-syncs
     * the bar id.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }

        this.bossEvent.setId(this.m_20148_());
    }

    /**
     * Sends byte 67 or 68 on every call while level.f_46443_ is false, so m_7822_ receives a start
     * or stop request each time rather than only on changes; 67 needs this hag not m_20067_ and a
     * Player target for which m_6084_ is true.
     */
    public void m_8119_(){
        super.m_8119_();
        if (!m_9236_().f_46443_ && getBossMusic() != null) {
            if (!m_20067_() && this.m_5448_() instanceof Player && ((Player)this.m_5448_()).m_6084_()) {
                this.m_9236_().m_7605_(this, ((byte) 67));
            } else {
                this.m_9236_().m_7605_(this, ((byte) 68));
            }
        }
    }

    /**
     * Runs the bar update, the cooldown countdown, the teleport and invisibility pair gated by
     * attackOtherTick, self-healing gated by attackTick and aiSpell, and the low-health coven and
     * summoning spells, in that order.
     */
    public void m_8107_(){
        super.m_8107_();
        this.bossEvent.update();
        this.m_6210_();
        // With PurpleSandHagMainSpellCooldown at 5, attackTick starts at 100 and reaches zero
        // after 200 calls on Normal but 100 on Hard.
        float tickstep = 0.5F;
        if(m_9236_().m_46791_() == Difficulty.NORMAL){
            tickstep = 0.5F;
        }else if(m_9236_().m_46791_() == Difficulty.HARD){
            tickstep = 1F;
        }

        // Cooldowns fall by tickstep each tick, which is 0.5 on Peaceful, Easy and Normal and
        // 1 on Hard.
        if(attackTick > 0){
            attackTick = attackTick - tickstep;
        }
        if(attackOtherTick > 0){
            attackOtherTick = attackOtherTick - tickstep;
        }
        if(invisibilityTick > 0){
            invisibilityTick = invisibilityTick - tickstep;
        }
        if(conjurSpirve > 0){
            conjurSpirve = conjurSpirve - tickstep;
        }
        // The teleport and the invisibility below are both tested in the same pass once
        // attackOtherTick is spent, so both can fire together, and then the invisibility branch's
        // shorter cooldown replaces the teleport's.
        if(attackOtherTick <= 0){
            // Teleport triggers are a target within 5, step set to 1 by a hit that reached
            // m_6469_'s main branch, or m_21188_() within 4 while f_20919_ is 0.
            if((this.m_5448_() != null && this.m_20270_(this.m_5448_()) <= 5) ||
                    step == 1 ||
                    (this.m_21188_() != null && this.m_21188_() instanceof LivingEntity && this.m_20270_(this.m_21188_()) <= 4 && this.f_20919_ == 0)
            ){
                // With PurpleSandHagOtherSpellCooldown at 6, attackOtherTick becomes 240; clearing
                // step means one hit causes at most one teleport.
                attackOtherTick = MainConfig.PurpleSandHagOtherSpellCooldown * 20 * 2;
                invisibility = 0;
                step = 0;
                m_9236_().m_7605_(this,(byte)14);
                SpellEvent.MistyStep(this, 32, 5);
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),  BravirenVillageSounds.PURPLE_SAND_HAG_TELEPORT, this.m_5720_(), 10F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
            }
            // Needs a target farther than 5 and no farther than 32, invisibility at 0 and
            // invisibilityTick spent; every other cast in this file sets invisibility back to 0.
            if(this.m_5448_() != null && this.invisibility == 0 && invisibilityTick <= 0 && this.m_20270_(this.m_5448_()) > 5 && this.m_20270_(this.m_5448_()) <=  32){
                m_9236_().m_7605_(this,(byte)16);
                this.m_9236_().m_7106_(BravirenVillageParticleTypes.INVISIBLE_PASSAGE_DISPLAY.get(), this.m_20185_() + this.f_19796_.m_188583_() * 0.1D,  this.m_20191_().f_82292_ + 0.5 + this.f_19796_.m_188583_() * 0.1D, this.m_20189_() + this.f_19796_.m_188583_() * 0.1D, 0.0D, 0.0D, 0.0D);
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),  BravirenVillageSounds.PURPLE_SAND_HAG_SPELL_10, this.m_5720_(), 10F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
                // At an other-spell cooldown of 6 this is 120 / 3 = 40, a third of the base, while
                // invisibilityTick gets 240.
                attackOtherTick = (MainConfig.PurpleSandHagOtherSpellCooldown * 20)/3 ;
                invisibility = 1;
                invisibilityTick = MainConfig.PurpleSandHagOtherSpellCooldown * 20 * 2;
            }
        }
        // Healing is considered only while health is below maximum, f_20919_ is 0 and the main
        // cooldown is spent; aiSpell then counts down by 1 per call, not by tickstep, before each
        // heal.
        if(attackTick <= 0 && this.f_20919_ == 0 && this.m_21223_() < this.m_21233_()){
            if(aiSpell <= 0){
                aiSpell = MainConfig.PurpleSandHagMainSpellCooldown * 20 * 2;
                // Heal levels are fixed at 2, 3 and 4 by difficulty and ignore the spell level
                // config; a hag without a target heals one level higher.
                int setLevel = 2;
                if(m_9236_().m_46791_() == Difficulty.NORMAL){
                    setLevel = 3;
                }else if(m_9236_().m_46791_() == Difficulty.HARD){
                    setLevel = 4;
                }
                m_9236_().m_7605_(this,(byte)15);
                // A heal sets only half the main cooldown, 50 at a cooldown of 5, and byte 15
                // makes m_7822_ repeat this together with aiSpell.
                attackTick = (MainConfig.PurpleSandHagMainSpellCooldown * 20)/2;
                invisibility = 0;
                if(m_5448_() != null){
                    SpellEvent.CureWounds(this, setLevel);
                }else{
                    SpellEvent.CureWounds(this, setLevel + 1);
                }
                // Removes every active effect whose m_19544_().m_19486_() is true in the same step
                // as the heal.
                this.m_21220_().removeIf(mobeffect -> mobeffect.m_19544_().m_19486_());
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),  BravirenVillageSounds.PURPLE_SAND_HAG_HEAL, m_5720_(), 10F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
            }else{
                aiSpell = aiSpell - 1;
            }
        }
        // Both lists use a box grown by 64 on each axis and are built on every call, though only
        // the summoning branch reads them.
        List<BaseHagEntity> listHag = this.m_9236_().m_45976_(BaseHagEntity.class, this.m_20191_().m_82377_(64.0D, 64.0D, 64.0D));
        List<SpirveEntity> listSpirve = this.m_9236_().m_45976_(SpirveEntity.class, this.m_20191_().m_82377_(64.0D, 64.0D, 64.0D));
        // Below 60% health, under 99 of 165 for example, with a target and f_20919_ at 0, the hag
        // calls a coven first and summons spirves afterwards.
        if(this.m_21223_() < this.m_21233_() * 0.6 && this.m_5448_() != null && this.f_20919_ == 0){
            // HagCoven is cast once while covens is 0; from then on only ConjurSpirve runs,
            // because covens is never set back to 0 in this file.
            if(covens == 0){
                if(conjurSpirve <= 0){
                    conjurSpirve = MainConfig.PurpleSandHagMainSpellCooldown * 20 * 10;
                    attackTick = (MainConfig.PurpleSandHagMainSpellCooldown * 20)/2;
                    invisibility = 0;
                    covens = 1;
                    m_9236_().m_7605_(this,(byte)17);
                    SpellEvent.HagCoven(this, 3);
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),  BravirenVillageSounds.PURPLE_SAND_HAG_COVENS, m_5720_(), 10F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }
                }
            }else{
                // Summoning needs fewer SpirveEntity in range than 16 per BaseHagEntity in range,
                // so with two hags it runs only while fewer than 32 spirves are nearby.
                if(conjurSpirve <= 0 && listSpirve.size() < listHag.size() * 16){
                    // conjurSpirve is ten times the main-cooldown tick count, 1000 at a cooldown
                    // of 5, and byte 17 makes m_7822_ repeat these values.
                    conjurSpirve = MainConfig.PurpleSandHagMainSpellCooldown * 20 * 10;
                    attackTick = (MainConfig.PurpleSandHagMainSpellCooldown * 20)/2;
                    invisibility = 0;
                    covens = 1;
                    m_9236_().m_7605_(this,(byte)17);
                    SpellEvent.ConjurSpirve(this, 3);
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),  BravirenVillageSounds.PURPLE_SAND_HAG_CONJURE_SPIRVE, this.m_5720_(), 10F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }
                }
            }
        }
    }

    /**
     * Villager and SecondRounderEntity victims are turned into SPIRVE entities through m_21406_,
     * and a successful conversion replaces the superclass result with false.
     */
    public boolean m_214076_(ServerLevel level, LivingEntity victim) {
        boolean flag = super.m_214076_(level, victim);
        if(victim instanceof AbstractVillager) {
            SpirveEntity spirveentity = ((AbstractVillager)victim).m_21406_(BravirenVillageEntityType.SPIRVE.get(), true);
            if (spirveentity != null){
                if (!this.m_20067_()) {
                    level.m_5898_(null, 1026, this.m_20183_(), 0);
                }
                flag = false;
            }
        }
        if(victim instanceof SecondRounderEntity) {
            // Appearance values are read before the m_21406_ call and copied onto the new
            // SpirveEntity so it matches the victim.
            boolean female = ((SecondRounderEntity)victim).IsFemale();
            int skinType = ((SecondRounderEntity)victim).SkinType();
            int eyeType = ((SecondRounderEntity)victim).EyeType();
            int hairType = ((SecondRounderEntity)victim).HairType();
            int hairColor = ((SecondRounderEntity)victim).HairColor();
            SpirveEntity spirveentity = ((SecondRounderEntity)victim).m_21406_(BravirenVillageEntityType.SPIRVE.get(), true);
            if (spirveentity != null) {
                // newSpawn is set only for converted SecondRounderEntity victims, not for
                // villagers.
                spirveentity.newSpawn = 1;
                spirveentity.setFemale(female);
                spirveentity.setSkinType(skinType);
                spirveentity.setEyeType(eyeType);
                spirveentity.setHairType(hairType);
                spirveentity.setHairColor(hairColor);
                if (!this.m_20067_()) {
                    level.m_5898_(null, 1026, this.m_20183_(), 0);
                }
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Listed damage types, tagged damage and hits whose m_7640_ is a ThrownPotion or
     * AreaEffectCloud are refused before step is touched, so they never trigger the teleport in
     * m_8107_.
     */
    public boolean m_6469_(DamageSource damageSource, float amount) {
        if (damageSource.m_276093_(DamageTypes.f_268671_) || damageSource.m_276093_(DamageTypes.f_268585_) || damageSource.m_276093_(DamageTypes.f_268469_) || damageSource.m_276093_(DamageTypes.f_268722_) || damageSource.m_7640_() instanceof ThrownPotion || damageSource.m_7640_() instanceof AreaEffectCloud || damageSource.m_276093_(DamageTypes.f_268450_) || damageSource.m_269533_(DamageTypeTags.f_268745_)) {
            return false;
        } else {
            // Any other hit marks step for the teleport check, even when it is then countered.
            step = 1;
            // Hits accepted by MagicResistance first get a Counterspell attempt and, if that
            // fails, pass on only a quarter of their damage, so 20 becomes 5.
            if(MagicResistance(damageSource)){

                // Counterspell receives the hit plus the fixed values 18, 26, 0.5F and 0.8F; a
                // true result cancels the hit entirely.
                boolean check = SpellEvent.Counterspell(this, damageSource, amount, 18, 26, 0.5F, 0.8F);
                if(check){
                    // A successful counter sets a quarter of the main cooldown, 25 at a cooldown
                    // of 5, and byte 13 lets m_7822_ repeat it.
                    attackTick = (MainConfig.PurpleSandHagMainSpellCooldown * 20)/4;
                    invisibility = 0;
                    m_9236_().m_7605_(this,(byte)13);
                    if (!this.m_20067_() && this.f_19796_.m_188501_() < 0.2F) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),  BravirenVillageSounds.PURPLE_SAND_HAG_LAUGH_3, this.m_5720_(), 10F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }
                    return false;
                }else{
                    return super.m_6469_(damageSource, amount/4);
                }
            }else {
                return super.m_6469_(damageSource, amount);
            }
        }
    }

    /**
     * Runs after the superclass reduction: damage caused by this hag itself drops to 0, and damage
     * tagged f_268731_ keeps 15%, so 10 becomes 1.5.
     */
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
     * Refuses four specific effects by returning false; any other effect goes to the superclass
     * check.
     */
    public boolean m_7301_(MobEffectInstance effectInstance) {
        if (effectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        } else if (effectInstance.m_19544_() == MobEffects.f_19610_) {
            return false;
        } else if (effectInstance.m_19544_() == MobEffects.f_19613_) {
            return false;
        } else if (effectInstance.m_19544_() == MobEffects.f_19597_) {
            return false;
        } else {
            return super.m_7301_(effectInstance);
        }
    }

    /**
     * Handles the byte ids sent through m_7605_. Ids 11 to 17 repeat the cooldown, invisibility,
     * mirror, step, aiSpell and covens changes made where each id is sent in m_6504_, m_8107_ and
     * m_6469_, and start an animation; 67 and 68 start and stop the boss music; other ids go to
     * the superclass.
     */
    public void m_7822_(byte id) {
        if (id == 4) {
            meleeTick = 20;
            // m_188503_(30) yields 0 to 29, so values 16 to 29 (14 of 30) play attack1 and values
            // 0 to 15 (16 of 30) play attack2.
            int skillRandom = f_19796_.m_188503_(30);
            if (skillRandom > 15) {
                attack1AnimationState.m_216977_(this.f_19797_);
            }else{
                attack2AnimationState.m_216977_(this.f_19797_);
            }
        }else if (id == 11) {
            attackTick = MainConfig.PurpleSandHagMainSpellCooldown * 20;
            invisibility = 0;
            spell1AnimationState.m_216977_(this.f_19797_);
        }else if (id == 12) {
            attackTick = MainConfig.PurpleSandHagMainSpellCooldown * 20;
            mirror = MainConfig.PurpleSandHagMainSpellCooldown * 20;
            invisibility = 0;
            spell2AnimationState.m_216977_(this.f_19797_);
        }else if (id == 13) {
            attackTick = (MainConfig.PurpleSandHagMainSpellCooldown * 20)/4;
            invisibility = 0;
        }else if(id == 14){
            attackOtherTick = MainConfig.PurpleSandHagOtherSpellCooldown * 20 * 2;
            invisibility = 0;
            step = 0;
            spell2AnimationState.m_216977_(this.f_19797_);
        }else if(id == 15){
            attackTick = (MainConfig.PurpleSandHagMainSpellCooldown * 20)/2;
            aiSpell = MainConfig.PurpleSandHagMainSpellCooldown * 20 * 2;
            invisibility = 0;
            spell2AnimationState.m_216977_(this.f_19797_);
        }else if(id == 16){
            attackOtherTick = (MainConfig.PurpleSandHagOtherSpellCooldown * 20)/3;
            invisibility = 1;
            invisibilityTick = MainConfig.PurpleSandHagOtherSpellCooldown * 20 * 2;
            spell2AnimationState.m_216977_(this.f_19797_);
        }else if(id == 17){
            conjurSpirve = MainConfig.PurpleSandHagMainSpellCooldown * 20 * 10;
            attackTick = (MainConfig.PurpleSandHagMainSpellCooldown * 20)/2;
            invisibility = 0;
            covens = 1;
            spell2AnimationState.m_216977_(this.f_19797_);
        }else if (id == 67) {
            BossMusicPlayer.playBossMusic(this);
        }else if (id == 68) {
            BossMusicPlayer.stopBossMusic(this);
        }else {
            super.m_7822_(id);
        }
    }

    /**
     * Counts f_20919_ up, starting the death animation on the first call and stopping the four
     * attack and spell animations on every call; at 40, with m_5776_() and m_213877_() both false,
     * byte 60 is sent and the entity is removed with RemovalReason.KILLED.
     */
    public void m_6153_() {
        if (this.f_20919_ <= 0) {
            deadAnimationState.m_216977_(this.f_19797_);
        }
        ++this.f_20919_;
        this.attack1AnimationState.m_216973_();
        this.attack2AnimationState.m_216973_();
        this.spell1AnimationState.m_216973_();
        this.spell2AnimationState.m_216973_();
        if (this.f_20919_ >= 40 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte) 60);
            this.m_142687_(RemovalReason.KILLED);
        }
    }

}
