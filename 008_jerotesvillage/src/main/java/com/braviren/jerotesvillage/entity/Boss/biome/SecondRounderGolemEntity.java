/*
 * Implements a large boss golem mob that idles in a resting cycle, wakes when it gets a target,
 * and fights with melee swings, a ranged poison breath, and several timed spells: intense bombing,
 * a poison/fire cloak and a sages summon. Nearly all behaviour runs through m_8107_, which
 * advances a set of countdown fields each call, and through m_7327_ and m_6504_, which start
 * attacks. The server side announces each action with a byte id; m_7822_ handles the same id by
 * starting an animation and copying the counter value, so specialAction() answers the same way on
 * both sides. Below half health it switches to a sword stance once, which changes its attributes
 * through fixed-UUID modifiers. Incoming damage is divided by a difficulty-scaled toughness value
 * and capped, and fire-tagged or bombing damage is routed to fire absorption.
 */
package com.braviren.jerotesvillage.entity.Boss.biome;

import com.google.common.collect.ImmutableList;
import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.control.GiantMoveControl;
import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorMachineEntity;
import com.braviren.jerotesvillage.entity.Shoot.Other.IntenseBombingEntity;
import com.braviren.jerotesvillage.entity.in.BossEntity;
import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.jerotesvillage.entity.in.FireAbsorptionEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.BossBarEvent;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.goal.SecondRounderGolemMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.SecondRounderGolemRangedAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.navigation.LineNavigation;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

/**
 * The boss mob class; the ranged, boss, shield-breaking, fire-absorbing and spell-using behaviour
 * each comes from one of the implemented interfaces, while the shared machine behaviour comes from
 * MerorMachineEntity.
 */
public class SecondRounderGolemEntity extends MerorMachineEntity implements RangedAttackMob, BossEntity, BreakShieldEntity, FireAbsorptionEntity, SpellUseEntity {
    /**
     * The three modifier UUIDs are fixed so setUseSword can remove exactly its own modifiers
     * before adding new ones, and so a reload finds the same ids again.
     */
    private static final UUID ATTACK_DAMAGE_MODIFIER_UUID = UUID.fromString("00a5ab13-dd26-489d-ac07-8f85efa400ee");
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("27bbfc47-7ced-43ee-88c7-4bca3ed4e02d");
    private static final UUID MOVEMENT_SPEED_MODIFIER_UUID = UUID.fromString("fecce94e-9cb6-478e-92ef-a66823b14e53");
    /**
     * Both counters are synced floats; every write goes through setBreathTick or setAngryTick,
     * which clamp them to their configured cooldown ranges.
     */
    private static final EntityDataAccessor<Float> BREATH_TICK = SynchedEntityData.m_135353_(SecondRounderGolemEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> ANGRY_TICK = SynchedEntityData.m_135353_(SecondRounderGolemEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Each animation state is started or stopped by m_8107_, m_7822_ or m_6153_; most action ids
     * stop the other attack animations before starting their own, so normally only one plays at a
     * time.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState standAnimationState = new AnimationState();
    public AnimationState standStartAnimationState = new AnimationState();
    public AnimationState standStopAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState attack3AnimationState = new AnimationState();
    public AnimationState blockAnimationState = new AnimationState();
    public AnimationState breathAnimationState = new AnimationState();
    public AnimationState swordAnimationState = new AnimationState();
    public AnimationState attack4AnimationState = new AnimationState();
    public AnimationState attack5AnimationState = new AnimationState();
    public AnimationState attack6AnimationState = new AnimationState();
    public AnimationState angryAnimationState = new AnimationState();
    public AnimationState angrySword1AnimationState = new AnimationState();
    public AnimationState angrySword2AnimationState = new AnimationState();
    public AnimationState angrySword3AnimationState = new AnimationState();
    public AnimationState swordAttackAnimationState = new AnimationState();
    public AnimationState helpAnimationState = new AnimationState();
    public AnimationState cloakAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();

    /**
     * The boss bar is keyed to this entity's UUID; m_7378_ sets the id again after loading,
     * because loading can replace the UUID used here.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.PINK, false);
    /**
     * These three synced booleans are created in the static block near the end of the class and
     * get their defaults in m_8097_.
     */
    private static final EntityDataAccessor<Boolean> SWORD_USE;
    private static final EntityDataAccessor<Boolean> CLOAK;
    private static final EntityDataAccessor<Boolean> STAND;
    /**
     * Starts as a GiantMoveControl; m_8107_ rebuilds it each call depending on whether the eye is
     * in water.
     */
    protected MoveControl moveControls = new GiantMoveControl(this);

    /**
     * Constructor: sets path costs, installs the movement control and, when the boss config flag
     * is on, replaces the default attributes from createAttributes with configured values.
     */
    public SecondRounderGolemEntity(EntityType<? extends SecondRounderGolemEntity> entityType, Level level) {
        super(entityType, level);
        // The value 3.1F passed here is kept exactly as given; createAttributes and the config do
        // not touch it.
        m_274367_(3.1F);
        f_21364_ = 1000;
        // The five path types here get a cost of 4.0F, so paths through them are possible but more
        // expensive; the ones set to 0.0F below are given no extra cost.
        m_21441_(BlockPathTypes.LEAVES, 4.0F);
        m_21441_(BlockPathTypes.FENCE, 4.0F);
        m_21441_(BlockPathTypes.BLOCKED, 4.0F);
        m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 4.0F);
        m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, 4.0F);

        m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        m_21441_(BlockPathTypes.DAMAGE_OTHER, 0.0F);
        m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        // UNPASSABLE_RAIL is already set to 0.0F a few lines above, so this second call leaves the
        // same value.
        m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        m_21441_(BlockPathTypes.POWDER_SNOW, 0.0F);
        m_21441_(BlockPathTypes.LAVA, 0.0F);
        m_21441_(BlockPathTypes.WATER, 0.0F);
        m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
        this.f_21342_ = moveControls;

        // After the max-health attribute is replaced, m_21153_ is called with m_21233_(), so the
        // fresh entity starts at the new maximum rather than at the old default of 436.
        if(MainConfig.BossBaseAttributeCanUseConfig) {
            this.m_21051_(Attributes.f_22276_).m_22100_(MainConfig.SecondRounderGolemMaxHealth);
            this.m_21153_(this.m_21233_());
            this.m_21051_(Attributes.f_22281_).m_22100_(MainConfig.SecondRounderGolemMeleeDamage);
            this.m_21051_(Attributes.f_22284_).m_22100_(MainConfig.SecondRounderGolemArmor);
            this.m_21051_(Attributes.f_22279_).m_22100_(MainConfig.SecondRounderGolemMovementSpeed);
            this.m_21051_(Attributes.f_22282_).m_22100_(MainConfig.SecondRounderGolemAttackKnockback);
            this.m_21051_(Attributes.f_22278_).m_22100_(MainConfig.SecondRounderGolemKnockbackResistance);
        }

        // Only when level.f_46443_ is set is this entity added to BossBarEvent.BOSSES; the boss
        // bar itself is handled through bossEvent in the methods below.
        if(level.f_46443_){
            BossBarEvent.BOSSES.add(this);
        }
    }

    /**
     * Adds the given player to the boss bar together with the superclass handling; m_6452_ below
     * removes them again.
     */
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        this.bossEvent.m_6543_(serverPlayer);
    }

    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        this.bossEvent.m_6539_(serverPlayer);
    }

    /**
     * Pushes the ratio m_21223_() / m_21233_() to the boss bar, e.g. 218 of 436 gives a
     * half-filled bar.
     */
    public void m_8024_() {
        super.m_8024_();
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }

    /**
     * Default attribute set: 436 max health, 36 attack, 20 armour, 0.3 speed, 3 knockback, 1
     * knockback resistance and 128 follow range; the constructor may override most of these from
     * MainConfig.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 436.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 36.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 20.D);
        builder = builder.m_22268_(Attributes.f_22279_, 0.3D);
        builder = builder.m_22268_(Attributes.f_22282_, (double) 3.0F);
        builder = builder.m_22268_(Attributes.f_22278_, (double) 1F);

        builder = builder.m_22268_(Attributes.f_22277_, (double) 128D);
        return builder;
    }

    /**
     * Melee and ranged goals share priority 1, so which one runs is decided by the goals
     * themselves; players are picked up as targets at priority 3 only after the hurt-by
     * retaliation goal at priority 1.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new SecondRounderGolemMeleeAttackGoal(this, 1.25D, true));
        // The arguments are passed as 1.25 speed, 40 and 20.0F; their meaning is set inside
        // SecondRounderGolemRangedAttackGoal.
        this.f_21345_.m_25352_(1, new SecondRounderGolemRangedAttackGoal(this,1.25D, 40,20.0F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
    }

    /**
     * Ranged attack entry point: fires the poison breath only when no special action is running
     * and no melee swing is pending, otherwise it does nothing.
     */
    public void m_6504_(LivingEntity livingEntity, float velocity) {
        if (!this.specialAction() && this.attackTick <= 0) {
            // Resetting the breath counter to 0 restarts its cooldown, and while m_8107_ counts it
            // through 1 to 19 specialAction() is true, which locks other actions for about 20
            // updates.
            this.setBreathTick(0);
            // Above 25% of max health each breath lowers the angry counter by a fifth of its full
            // range, e.g. a 30 second bombing cooldown means a range of 600 and a drop of 120.
            if(this.m_21223_() / this.m_21233_() > 0.25F){
                this.setAngryTick((float) (this.getAngryTick() - (MainConfig.SecondRounderGolemIntenseBombingCooldown / 5.0) * 20));
            }

            // Id 14 is handled in m_7822_, which resets the breath counter there too and starts
            // the breath animation.
            this.m_9236_().m_7605_(this, (byte) 14);
            // Spell power depends on difficulty: spellLevel minus one outside NORMAL and HARD,
            // spellLevel on NORMAL and spellLevel plus one on HARD, e.g. level 2 gives 1, 2 or 3.
            int i = this.getSpellLevel() - 1;
            if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                i = this.getSpellLevel();
            } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                i = this.getSpellLevel() + 1;
            }

            // The difficulty value i is passed three times (once doubled), and the number of
            // breaths comes from SecondRounderGolemBreathCount.
            SpellEvent.PoisonBreath(this, livingEntity, 2 * i, 8, i, i, 0.0F, MainConfig.SecondRounderGolemBreathCount, 5.0F, false);
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_BREATH, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
        }
    }

    /**
     * Returns no sound while the stand counter is zero or below, or while sitting, so the ambient
     * sound only plays during the active part of the stand cycle.
     */
    protected SoundEvent m_7515_() {
        if(!(this.standTick > 0 && !this.isInSittingPose())){
            return null;
        }
        return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_AMBIENT;
    }

    public int m_8100_() {
        return 3200;
    }

    /**
     * Sources that isMerorAttack rejects play the toughness sound instead of the normal hurt
     * sound, matching the reduced damage they deal in m_6469_.
     */
    protected SoundEvent m_7975_(DamageSource damageSource) {
        if(!BravirenVillageEntity.isMerorAttack(damageSource)){
            return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_MEROR_TOUGHNESS;
        }
        return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_DEATH;
    }

    /**
     * Plays the walk sound at volume 0.15 for every step, whatever the block state.
     */
    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        this.m_5496_(BravirenVillageSounds.SECOND_ROUNDER_GOLEM_WALK, 0.15F, 1.0F);
    }

    protected float m_6121_() {
        return 5.0F;
    }

    public boolean m_213824_() {
        return true;
    }

    public boolean m_6094_() {
        return false;
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 4.8F;
    }

    /**
     * Maps the ratio m_21223_() / m_21233_() to a crack stage, e.g. 0.6 gives LOW; see byFraction.
     */
    public Crackiness getCrackiness() {
        return Crackiness.byFraction(this.m_21223_() / this.m_21233_());
    }

    /**
     * True only if the squared horizontal speed from m_165925_ is above 2.5 and a 1-in-5 roll
     * succeeds.
     */
    public boolean m_5843_() {
        return this.m_20184_().m_165925_() > 2.5 && this.f_19796_.m_188503_(5) == 1;
    }

    /**
     * In water, when m_21515_ holds, movement uses its own branch: apply input, move, keep 70% of
     * the velocity each call and, with no m_5448_(), sink slowly by 0.005 per call.
     */
    public void m_7023_(Vec3 travelVector) {
        if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.7D));
            if(this.m_5448_() == null){
                this.m_20256_(this.m_20184_().m_82520_(0, -0.005D, 0));
            }
        } else {
            super.m_7023_(travelVector);
            // During a special action the horizontal velocity is cut to 5% after normal travel, so
            // the golem stays nearly in place while animations such as the breath or sword draw
            // play.
            if(this.specialAction()){
                m_20256_(this.m_20184_().m_82542_(0.05D, 1.0D, 0.05D));
            }
        }
    }

    /**
     * Builds the reach box for melee hits and the cloak: when m_20202_ is non-null its box is
     * merged horizontally with this one, then the result is widened.
     */
    protected AABB getAttackBoundingBox() {
        Entity entity = this.m_20202_();
        AABB aabb;
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }

        // The horizontal widening is sqrt(2.04) - 0.6, about 0.83, followed by 1.2 on every axis,
        // so the box reaches about 2.03 blocks past the sides and 1.2 above and below.
        AABB aabb1 = aabb.m_82377_(Math.sqrt((double)2.04F) - (double)0.6F, 0.0D, Math.sqrt((double)2.04F) - (double)0.6F);
        return aabb1.m_82377_(1.2D, 1.2D, 1.2D);
    }

    /**
     * Reach test used for melee: succeeds when the target's box overlaps the widened attack box
     * from getAttackBoundingBox.
     */
    public boolean m_217066_(LivingEntity livingEntity) {
        return this.getAttackBoundingBox().m_82381_(livingEntity.m_20191_());
    }

    public SoundEvent getBossMusic() {
        return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_MUSIC;
    }

    /**
     * Shield-break strength reported through BreakShieldEntity.
     */
    public int getShieldBreakStrength(){
        return 2400;
    }

    /**
     * The navigation type depends on water status at the moment this is called: amphibious in
     * water, LineNavigation otherwise.
     */
    @Override
    protected PathNavigation m_6037_(Level level) {
        if(this.m_20069_()){
            return new AmphibiousPathNavigation(this, level);
        }
        return new LineNavigation(this, level);
    }

    @Override
    public double FireAbsorptionPercentage(){
        return MainConfig.SecondRounderGolemFireAbsorptionPercentage;
    }

    /**
     * Starts from the configured normal level and is written to and read back from NBT, so changes
     * to it survive a reload.
     */
    public int spellLevel = MainConfig.SecondRounderGolemSpellNormalLevel;
    public int getSpellLevel(){
        return spellLevel;
    }

    /**
     * Countdown fields advanced by m_8107_; standTick starts at -10, below zero, so a new golem
     * begins in the resting state where specialAction() is true.
     */
    public int standTick = -10;
    private int attackTick = 0;
    /**
     * swordTick starts at -10 so the sword switch in m_8107_, which needs a value below -1, can
     * fire once; after the switch it is parked at -1 and never qualifies again.
     */
    private int swordTick = -10;
    private int swordAttackTick = 0;
    private double blockDestroyTick = 0.0;
    private double healTick = 0.0;
    public double cloakTick = 0.0;
    private int sitTick = 0;
    private double helpTick = 0.0;

    public float getBreathTick(){
        return this.f_19804_.m_135370_(BREATH_TICK);
    }

    /**
     * Clamps to 0 through the breath cooldown in ticks, e.g. a 10 second cooldown caps the value
     * at 200.
     */
    public void setBreathTick(float value){
        value = Mth.m_14036_(value, 0.0F, (float) MainConfig.SecondRounderGolemBreathCooldown * 20.0F);
        this.f_19804_.m_135381_(BREATH_TICK, value);
    }

    public float getAngryTick(){
        return this.f_19804_.m_135370_(ANGRY_TICK);
    }

    public void setAngryTick(float value){
        value = Mth.m_14036_(value, 0.0F, (float) MainConfig.SecondRounderGolemIntenseBombingCooldown * 20.0F);
        this.f_19804_.m_135381_(ANGRY_TICK, value);
    }

    /**
     * Once f_20919_ is non-zero this reports false even if the synced flag is still set, which
     * switches the attack sounds and animations back to the unarmed ones.
     */
    public boolean isUseSword() {
        return this.m_20088_().m_135370_(SWORD_USE) && this.f_20919_ == 0;
    }

    /**
     * Always removes all three modifiers first, so calling this again, for example when loading
     * NBT, does not add the same UUID twice; with use=false the attributes return to their base
     * values.
     */
    public void setUseSword(boolean use) {
        this.m_20088_().m_135381_(SWORD_USE, use);
        this.m_21051_(Attributes.f_22281_).m_22120_(ATTACK_DAMAGE_MODIFIER_UUID);
        this.m_21051_(Attributes.f_22284_).m_22120_(ARMOR_MODIFIER_UUID);
        this.m_21051_(Attributes.f_22279_).m_22120_(MOVEMENT_SPEED_MODIFIER_UUID);
        if(use){
            // Each modifier is the difference between the sword and the normal config value, added
            // on top, e.g. 36 normal and 50 sword damage give +14; the final value matches the
            // sword config only when the base was set from the config.
            double damage = MainConfig.SecondRounderGolemMeleeDamageUseSword - MainConfig.SecondRounderGolemMeleeDamage;
            double armor = MainConfig.SecondRounderGolemArmorUseSword - MainConfig.SecondRounderGolemArmor;
            double speed = MainConfig.SecondRounderGolemMovementSpeedUseSword - MainConfig.SecondRounderGolemMovementSpeed;
            this.m_21051_(Attributes.f_22281_).m_22118_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "Use sword attack damage", damage, AttributeModifier.Operation.ADDITION));
            this.m_21051_(Attributes.f_22284_).m_22118_(new AttributeModifier(ARMOR_MODIFIER_UUID, "Use sword armor", armor, AttributeModifier.Operation.ADDITION));
            this.m_21051_(Attributes.f_22279_).m_22118_(new AttributeModifier(MOVEMENT_SPEED_MODIFIER_UUID, "Use sword movement speed", speed, AttributeModifier.Operation.ADDITION));
        }
    }

    /**
     * True during any locked phase: the rest or wake part of the stand cycle for an untamed golem
     * (below 0 or above 780), breath counter 1 to 19, the sword draw, a sword swing, or the first
     * 20 counts of the cloak, since cloakTick counts down from its full length.
     */
    public boolean specialAction(){
        // Operator precedence groups the first && pair as one condition, so a tamed golem skips
        // only the stand-cycle check and the other conditions still apply.
        return (this.standTick < 0 || this.standTick > 780) && !this.isTame() || (this.getBreathTick() < 20.0F && this.getBreathTick() > 0.0F )|| this.swordTick > 0 || this.swordAttackTick > 0 || this.cloakTick > MainConfig.SecondRounderGolemPoisonFireCloakTime * 20.0 - 20;
    }

    public boolean isCloak(){
        return this.m_20088_().m_135370_(CLOAK);
    }
    public void setCloak(boolean cloak){
        this.m_20088_().m_135381_(CLOAK, cloak);
    }

    public boolean isStand(){
        return this.m_20088_().m_135370_(STAND);
    }
    public void setStand(boolean stand){
        this.m_20088_().m_135381_(STAND, stand);
    }

    /**
     * Keeps the boss bar title in step with the name given by m_5446_ after a rename.
     */
    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    /**
     * Saves every counter plus the three synced flags; breath and angry counters are floats, the
     * other counters are ints or doubles.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("SpellLevel", spellLevel);
        compoundTag.m_128405_("StandTick", standTick);
        compoundTag.m_128379_("IsUseSword", this.isUseSword());
        compoundTag.m_128379_("IsCloak", this.isCloak());
        compoundTag.m_128379_("IsStand", this.isStand());
        compoundTag.m_128405_("AttackTick", attackTick);
        compoundTag.m_128350_("BreathTick", this.getBreathTick());
        compoundTag.m_128350_("AngryTick", this.getAngryTick());
        compoundTag.m_128405_("SwordTick", swordTick);
        compoundTag.m_128405_("SwordAttackTick", swordAttackTick);
        compoundTag.m_128347_("BlockDestroyTick", blockDestroyTick);
        compoundTag.m_128347_("HealTick", healTick);
        compoundTag.m_128347_("CloakTick", cloakTick);
        compoundTag.m_128405_("SitTick", sitTick);
        compoundTag.m_128347_("HelpTick", helpTick);
    }

    /**
     * Integer and double keys are read unconditionally, so a tag without them gives the getter's
     * default for a missing key, while the synced values are only set when their key exists.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        spellLevel = compoundTag.m_128451_("SpellLevel");
        standTick = compoundTag.m_128451_("StandTick");

        if (compoundTag.m_128441_("IsUseSword")) {
            // setUseSword reapplies the attribute modifiers, so a golem saved with its sword keeps
            // the sword stats after loading.
            this.setUseSword(compoundTag.m_128471_("IsUseSword"));
        }
        if (compoundTag.m_128441_("IsCloak")) {
            this.setCloak(compoundTag.m_128471_("IsCloak"));
        }
        if (compoundTag.m_128441_("IsStand")) {
            this.setStand(compoundTag.m_128471_("IsStand"));
        }
        attackTick = compoundTag.m_128451_("AttackTick");
        if (compoundTag.m_128441_("BreathTick")) {
            this.setBreathTick(compoundTag.m_128457_("BreathTick"));
        }
        if (compoundTag.m_128441_("AngryTick")) {
            this.setAngryTick(compoundTag.m_128457_("AngryTick"));
        }
        swordTick = compoundTag.m_128451_("SwordTick");
        swordAttackTick = compoundTag.m_128451_("SwordAttackTick");
        blockDestroyTick = compoundTag.m_128459_("BlockDestroyTick");
        healTick = compoundTag.m_128459_("HealTick");
        cloakTick = compoundTag.m_128459_("CloakTick");
        sitTick = compoundTag.m_128451_("SitTick");
        helpTick = compoundTag.m_128459_("HelpTick");
        this.bossEvent.setId(this.m_20148_());
    }

    /**
     * Registers the synced fields with defaults: no sword, no cloak, no stand, and both counters
     * at 0.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SWORD_USE, false);
        this.m_20088_().m_135372_(CLOAK, false);
        this.m_20088_().m_135372_(STAND, false);
        this.m_20088_().m_135372_(BREATH_TICK, 0.0F);
        this.m_20088_().m_135372_(ANGRY_TICK, 0.0F);
    }

    /**
     * A change to SWORD_USE triggers m_6210_ before the usual handling of the synced value.
     */
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (SWORD_USE.equals(entityDataAccessor)) {
            this.m_6210_();
        }
        super.m_7350_(entityDataAccessor);
    }

    /**
     * While on the side where level.f_46443_ is false and a boss track exists, sends id 67 (start
     * music) each call when m_5448_() is a Player and m_6084_ holds for that player, and id 68
     * (stop music) otherwise.
     */
    public void m_8119_() {
        super.m_8119_();
        if(!m_9236_().f_46443_ && this.getBossMusic() != null){
            if(!this.m_20067_() && this.m_5448_() instanceof Player player && player.m_6084_()){
                m_9236_().m_7605_(this, (byte)67);
            } else {
                m_9236_().m_7605_(this, (byte)68);
            }
        }
    }

    /**
     * Main update: advances every counter and triggers timed hits, spells and animation changes;
     * the order matters because several checks read counters that earlier steps change in the same
     * call.
     */
    public void m_8107_() {
        super.m_8107_();
        this.bossEvent.update();
        // The control assigned here is the one built on the previous call, so a switch between
        // swimming and walking control takes effect one update late.
        this.f_21342_ = moveControls;
        if(this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())){
            moveControls = new SmoothSwimmingMoveControl(this, 85, 10, 0.2F, 1.0F, true);
        } else {
            moveControls = new GiantMoveControl(this);
        }
        if(this.m_20069_()){
            this.f_19812_ = true;
        }
        // Precedence reads this as (alive, untamed and standTick above 0) or (tamed and not
        // sitting); only in those cases does the idle animation run.
        if(this.m_6084_() && !this.isTame() && standTick > 0 || this.isTame() && !this.isInSittingPose()){
            this.idleAnimationState.m_216982_(this.f_19797_);
        } else {
            this.idleAnimationState.m_216973_();
        }
        if(this.f_20919_ == 0){
            if(this.isTame()){
                if(this.isInSittingPose()){
                    this.idleAnimationState.m_216973_();
                } else {
                    this.standAnimationState.m_216973_();
                }

                // Tamed sit cycle: sitting sets sitTick to 40, which starts the standStart
                // animation; at 20 it switches to the stand animation; the counter then stops at 5
                // until the golem stands up and resets it to 0.
                if(this.isInSittingPose() && this.sitTick <= 0){
                    this.sitTick = 40;
                }
                if(!this.isInSittingPose() && this.sitTick > 0){
                    this.standStopAnimationState.m_216977_(this.f_19797_);
                    this.sitTick = 0;
                    this.standAnimationState.m_216973_();
                    this.standStartAnimationState.m_216973_();
                }
                if(this.sitTick == 40){
                    this.standStartAnimationState.m_216977_(this.f_19797_);
                }
                if(this.sitTick == 20){
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216977_(this.f_19797_);
                }
                if(sitTick > 5){
                    this.sitTick--;
                }
            } else {
                // Untamed stand cycle: the counter falls by one per call until it passes below
                // zero, and while below zero a 1-in-100 roll heals 5.
                if(standTick >= 0){
                    this.standTick--;
                }
                if(this.standTick < 0 && this.f_19796_.m_188503_(100) == 1 && this.f_20919_ == 0){
                    this.m_5634_(5.0F);
                }
                // With a target or a recorded attacker, a low counter (20 or less) jumps to 800
                // and clears the STAND flag; any value under 780 is pushed back to 780, so it
                // holds at 780 for as long as a target remains.
                if(this.m_5912_() || this.m_5448_() != null || this.m_21188_() != null){
                    if(this.standTick <= 20){
                        this.standTick = 800;
                        if(!m_9236_().m_5776_()){
                            setStand(false);
                        }
                    } else if(this.standTick < 780){
                        this.standTick = 780;
                    }
                }
                // At 800 the wake animation starts; from 800 down to 781 specialAction() stays
                // true, giving the wake animation 19 further updates before it can attack.
                if(this.standTick == 800){
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216973_();
                    this.standStopAnimationState.m_216977_(this.f_19797_);
                    this.idleAnimationState.m_216973_();
                }
                if(standTick == 780){
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216973_();
                    this.standStopAnimationState.m_216973_();
                }
                // After the target is gone the counter runs from 780 down to 20 (760 updates),
                // then starts the settle animation, and at 0 or below loops the rest animation and
                // sets STAND.
                if(this.standTick == 20){
                    this.standStopAnimationState.m_216973_();
                    this.standAnimationState.m_216973_();
                    this.standStartAnimationState.m_216977_(this.f_19797_);
                }
                if(this.standTick <= 0){
                    this.standStartAnimationState.m_216973_();
                    this.standStopAnimationState.m_216973_();
                    this.standAnimationState.m_216977_(this.f_19797_);
                    if(!this.isStand() && !m_9236_().m_5776_()){
                        setStand(true);
                    }
                } else {
                    this.standAnimationState.m_216973_();
                }
            }
        }

        //HEAL
        if(healTick <= 0.0){
            // Regeneration runs only after healTick has counted down, and m_6469_ refills healTick
            // on every hit that reaches the damage calculation; below 20% health it rolls 1 in 100
            // for 20 health, otherwise 1 in 200 for 10.
            if(this.m_21223_() / this.m_21233_() < 0.2){
                if(this.f_19796_.m_188503_(100) == 1 && this.f_20919_ == 0){
                    this.m_5634_(20.0F);
                }
            } else if(this.f_19796_.m_188503_(200) == 1 && this.f_20919_ == 0){
                this.m_5634_(10.0F);
            }
        }

        //BREATH COOLDOWN
        if(this.getBreathTick() < 20.0 * MainConfig.SecondRounderGolemBreathCooldown){
            // Counts the breath cooldown up by one per call until it reaches the configured
            // cooldown in ticks; the check compares against the same limit that setBreathTick
            // clamps to.
            this.setBreathTick(this.getBreathTick() + 1);
        }

        //ATTACK
        if (this.attackTick == 12 && this.f_20919_ == 0) {
            // A swing started with attackTick 20 lands when the counter reads 12, i.e. 8 updates
            // after m_7327_, and only while f_20919_ is 0.
            this.trueHurt();
        }
        if (this.attackTick > 0) {
            --this.attackTick;
        }

        //ERODE BLOCK
        if (this.blockDestroyTick > 0.0) {
            // Block breaking waits out the cooldown set below and only runs while f_19862_ is set
            // and the game rule checked here is on.
            --this.blockDestroyTick;
        }
        if (this.blockDestroyTick <= 0.0 && this.f_19862_ && m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
            boolean canBlockDestroy = m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
            // BlockDestroy is called with 60.0F; when it returns true the cooldown restarts and,
            // if idle, the golem does a swing with id 12, whose animation is skipped while
            // swordTick is above 0.
            boolean blockDestroy = BravirenVillageEntity.BlockDestroy(this, 60.0F);
            if (blockDestroy) {
                this.blockDestroyTick = MainConfig.SecondRounderGolemBreakBlockCooldown * 20.0;
                if(!this.specialAction() && this.attackTick <= 0 && this.m_6084_()){
                    this.trueHurt();
                    this.m_9236_().m_7605_(this, (byte) 12);
                    if(!this.m_20067_()) {
                        this.m_9236_().m_6263_((Player) null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_BLOCK, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }
                }
            }
            if (!m_9236_().f_46443_ && !canBlockDestroy && this.m_20096_()) {
                this.m_6135_();
            }
        }

        //SPELL ATTACK: INTENSE BOMBING
        if(!this.specialAction() && this.attackTick <= 0 && !m_9236_().f_46443_){
            // Intense bombing fires once the angry counter is full and the golem has m_5448_() or
            // m_5912_() set; it only runs on the side where level.f_46443_ is false and when no
            // other action is locking the golem.
            if((this.m_5448_() != null || this.m_5912_()) && this.getAngryTick() >= MainConfig.SecondRounderGolemIntenseBombingCooldown * 20.0){
                // Same difficulty scaling as the breath: spellLevel minus one, equal, or plus one
                // on EASY/PEACEFUL, NORMAL and HARD.
                int i = this.getSpellLevel() - 1;
                if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                    i = this.getSpellLevel();
                } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                    i = this.getSpellLevel() + 1;
                }
                if(!this.m_20067_()) {
                    this.m_9236_().m_6263_((Player) null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_ANGRY, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
                SpellEvent.IntenseBombing(this, i, 16, 4.0F);
                // Halving instead of clearing means the next bombing needs only half the build-up,
                // e.g. 600 becomes 300, so another follows after 300 more updates of fighting.
                this.setAngryTick(this.getAngryTick() / 2);
                this.m_9236_().m_7605_(this, (byte) 15);
            } else {
                // Without a target the counter decays by one per call; with one it grows by one
                // per call up to the full cooldown range.
                if(this.m_5448_() == null && !this.m_5912_()){
                    if (this.getAngryTick() > 0 && !m_9236_().m_5776_()) {
                        this.setAngryTick(this.getAngryTick() - 1);
                    }
                } else {
                    if(this.getAngryTick() < MainConfig.SecondRounderGolemIntenseBombingCooldown * 20.0){
                        this.setAngryTick(this.getAngryTick() + 1);
                    }
                }
            }
        }

        //SWORD USE
        if(this.m_21223_() < this.m_21233_() / 2 && this.swordTick < -1){
            // Below half health the golem draws its sword once: id 14 is not used here, id 13
            // starts the draw animation and copies swordTick=15 on the receiving side.
            this.m_9236_().m_7605_(this, (byte) 13);
            this.swordTick = 15;
        }
        if(this.swordTick > 0){
            --this.swordTick;
        }
        // When the 15-count draw ends the sword stats are applied on the side where level.f_46443_
        // is false, and swordTick is parked at -1 so the draw never repeats; during the draw
        // m_6469_ rejects all damage.
        if(this.swordTick == 0){
            if(!m_9236_().f_46443_){
                this.setUseSword(true);
            }
            this.swordTick = -1;
        }

        //SWORD ATTACK
        if (this.swordAttackTick > 0) {
            // A sword swing starts at 35; counting down, hits land at 22 and 5 (13 and 30 updates
            // in) and the sweep spell fires at 1.
            --this.swordAttackTick;
        }
        // Each hit also spawns 48 bursts of particles at a random point near the golem's width, on
        // server levels only.
        if ((this.swordAttackTick == 5 || this.swordAttackTick == 22) && this.f_20919_ == 0) {
            this.trueHurt();
            if(m_9236_() instanceof ServerLevel serverLevel){
                for(int i = 0; i < 48; ++i){
                    serverLevel.m_8767_(ParticleTypes.f_123766_, this.m_20208_(1.2F), this.m_20187_(), this.m_20262_(1.2F), 5, 0, 0, 0, 0);
                }
            }
            if(!this.m_20067_()) {
                this.m_9236_().m_6263_((Player) null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_ATTACK_2, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
        }
        if(this.swordAttackTick == 1){
            // The sweep uses the current value of the Attributes.f_22281_ attribute, so it already
            // includes the sword damage modifier.
            SpellEvent.SecondRounderSweep(this, this.m_21133_(Attributes.f_22281_), 1);
            if(!this.m_20067_()) {
                this.m_9236_().m_6263_((Player) null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_SWORD_ATTACK, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
        }

        // Cloak and sages spells only start while idle; note that helpTick counts down only inside
        // this block, so its cooldown pauses during special actions, while cloakTick below keeps
        // counting.
        if(!this.specialAction() && this.attackTick <= 0){
            //SPELL ATTACK: POISON/FIRE CLOAK
            if((this.m_5448_() != null && this.cloakTick <= 0.0 && m_217043_().m_188501_() < (1.0F / 600.0F))){
                // The cloak starts with a chance of 1 in 600 per call when the golem has m_5448_()
                // and no cloak is running; cloakTick is set to the configured length in ticks,
                // e.g. 10 seconds gives 200.
                this.cloakTick = MainConfig.SecondRounderGolemPoisonFireCloakTime * 20.0;
                this.m_9236_().m_7605_(this, (byte) 17);
                if(!this.m_20067_()) {
                    this.m_9236_().m_6263_((Player) null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_CLOAK, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
            }

            // The cloak pulses when cloakTick is a whole multiple of 5, i.e. every fifth update,
            // hitting entities inside the attack box.
            if(this.cloakTick > 0.0 && this.cloakTick % 5 == 0){
                List<LivingEntity> list = m_9236_().m_45976_(LivingEntity.class, this.getAttackBoundingBox());
                for (LivingEntity hurt : list) {
                    // Besides the box, targets must be within m_20280_ 64.0 of the golem; entities
                    // that FindCanNotAttack reports are skipped.
                    if (hurt != null && this.m_20280_(hurt) <= 64.0) {
                        if (BravirenVillageEntity.FindCanNotAttack(this, hurt)) {
                            continue;
                        }

                        // Other meror machines are spared unless they target this golem, and other
                        // second rounders are spared unless either side targets the other.
                        if (hurt instanceof Mob merorMachineEntity) {
                            if ((BravirenVillageEntity.isMerorMachine(merorMachineEntity.m_6095_()) && merorMachineEntity.m_5448_() != this)) {
                                continue;
                            }
                        }

                        if (hurt instanceof Mob secondRounder) {
                            if ((BravirenVillageEntity.isSecondRounder(secondRounder.m_6095_()) && secondRounder.m_5448_() != this && this.m_5448_() != secondRounder)) {
                                continue;
                            }
                        }

                        // Each pulse deals a quarter of the Attributes.f_22281_ value, e.g. 36
                        // gives 9, and sets the target on fire for the configured time.
                        DamageSource damageSource = new DamageSource((Holder)this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268684_), this, this.m_269323_());
                        hurt.m_6469_(damageSource, (float)this.m_21133_(Attributes.f_22281_) / 4.0F);
                        hurt.m_20254_(MainConfig.SecondRounderGolemPoisonFireCloakFireTime);
                        // The effect level follows difficulty: configured level minus one outside
                        // NORMAL and HARD, equal on NORMAL, plus one on HARD; the same value i
                        // sets both duration (i*20) and amplifier, so i=0 gives a zero-length
                        // effect.
                        int i = MainConfig.SecondRounderGolemPoisonFireCloakPotionLevel - 1;
                        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                            i = MainConfig.SecondRounderGolemPoisonFireCloakPotionLevel;
                        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                            i = MainConfig.SecondRounderGolemPoisonFireCloakPotionLevel + 1;
                        }
                        if (!hurt.m_9236_().f_46443_) {
                            hurt.m_7292_(new MobEffectInstance(MobEffects.f_19614_, i * 20, i));
                        }
                    }
                }
            }

            //SPELL ATTACK: SAGES
            if(this.m_5448_() != null && this.helpTick <= 0.0 && m_217043_().m_188501_() < (1.0F / 120.0F)){
                // Sages: with m_5448_() set and the cooldown done, a 1 in 120 roll per call
                // restarts the cooldown, sends id 18 and casts with triple the spell level for two
                // of its arguments.
                this.helpTick = MainConfig.SecondRounderGolemSagesCooldown * 20.0;
                this.m_9236_().m_7605_(this, (byte) 18);
                SpellEvent.I_Sages(this, this.getSpellLevel() * 3, 2, this.getSpellLevel() * 3, 2, 32);
                if(!this.m_20067_()) {
                    this.m_9236_().m_6263_((Player) null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_HELP, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
            }
            if(helpTick > 0.0){
                helpTick -= 1;
            }
        }

        // The CLOAK flag follows cloakTick, but it is only written where level.f_46443_ is false;
        // the receiving side gets its copy of cloakTick through id 17.
        if(this.cloakTick > 0.0){
            this.cloakTick -= 1;
            if (!this.isCloak() && !m_9236_().f_46443_) {
                this.setCloak(true);
            }
        } else {
            if (this.isCloak() && !m_9236_().f_46443_) {
                this.setCloak(false);
            }
        }

        // healTick falls by one per call; regeneration above resumes when it reaches zero.
        if(this.healTick > 0.0){
            this.healTick -= 1;
        }
    }

    /**
     * On contact with a living entity, an untamed golem with no m_5912_() and no m_21525_() takes
     * it as a target when m_6779_ and m_6549_ allow it and m_7307_ is false, then runs the usual
     * handling.
     */
    @Override
    protected void m_7324_(Entity entity) {
        if (!this.m_21525_() && !this.isTame() && !this.m_5912_() && entity instanceof LivingEntity livingEntity) {
            if (this.m_6779_(livingEntity) && this.m_6549_(livingEntity.m_6095_()) && !this.m_7307_(livingEntity)) {
                this.m_6710_((LivingEntity)entity);
            }
        }
        super.m_7324_(entity);
    }

    /**
     * Melee start: refused during special actions, during the wake phase above 780, or while a
     * swing is pending; otherwise starts either a sword swing (10% with sword) or a normal swing
     * and returns true without dealing damage yet.
     */
    public boolean m_7327_(Entity entity) {
        if (!this.specialAction() && this.standTick <= 780) {
            if (this.attackTick <= 0) {
                // On the side where level.f_46443_ is false, a swing above one third of max health
                // clears the angry counter, so steady melee pressure delays intense bombing at
                // high health.
                if(!m_9236_().f_46443_ && this.m_21223_() / this.m_21233_() > 0.33333334F){
                    this.setAngryTick(0);
                }
                if(this.m_217043_().m_188501_() > 0.9F && this.isUseSword()){
                    this.swordAttackTick = 35;
                    this.m_9236_().m_7605_(this, (byte) 16);
                    return true;
                } else {
                    // A normal swing sets attackTick to 20 and sends id 4, whose handler picks one
                    // of three animations; damage comes later from trueHurt in m_8107_.
                    this.attackTick = 20;
                    this.m_9236_().m_7605_(this, (byte) 4);
                    return true;
                }
            } else {
                return false;
            }
        }else {
            return false;
        }
    }

    /**
     * Applies one melee hit to every valid entity near the golem, with a reach and extra effects
     * that grow with difficulty and sword use; it always ends with the sweep attack and returns
     * true.
     */
    public boolean trueHurt(){
        if(!this.m_20067_()) {
            if(!this.isUseSword()){
                this.m_9236_().m_6263_((Player) null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_ATTACK_1, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            } else {
                this.m_9236_().m_6263_((Player) null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_ATTACK_2, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
        }
        // i is 0 outside NORMAL and HARD, 1 on NORMAL and 2 on HARD; j doubles it with the sword,
        // and their product drives both the reach and the explosion chance.
        int i = 0;
        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
            i = 1;
        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
            i = 2;
        }
        int j = 1;
        if(this.isUseSword()){
            j = 2;
        }

        // The attack box grows by i*2*j on every side, e.g. HARD with sword gives 8 extra blocks,
        // but the m_20280_ 64.0 check and m_142582_ still limit who is hit.
        List<LivingEntity> list = m_9236_().m_45976_(LivingEntity.class, this.getAttackBoundingBox().m_82377_(i * 2 * j, i * 2 * j, i * 2 * j));
        for (LivingEntity hurt : list) {
            if (hurt != null && this.m_20280_(hurt) <= 64.0) {
                if (BravirenVillageEntity.FindCanNotAttack(this, hurt) || !this.m_142582_(hurt)) {
                    continue;
                }

                // Same sparing rules as the cloak: other meror machines and second rounders are
                // skipped unless they and this golem target each other.
                if (hurt instanceof Mob merorMachineEntity) {
                    if ((BravirenVillageEntity.isMerorMachine(merorMachineEntity.m_6095_()) && merorMachineEntity.m_5448_() != this)) {
                        continue;
                    }
                }

                if (hurt instanceof Mob secondRounder) {
                    if ((BravirenVillageEntity.isSecondRounder(secondRounder.m_6095_()) && secondRounder.m_5448_() != this && this.m_5448_() != secondRounder)) {
                        continue;
                    }
                }

                // Entities of type VARIANT_ZSIEIN take five times the attribute damage.
                float damage = 1F;
                if(hurt.m_6095_() == BravirenVillageEntityType.VARIANT_ZSIEIN.get()){
                    damage = 5F;
                }

                BravirenVillageEntity.attackBegin(this, hurt);

                boolean flag;
                // Final damage is the attack attribute times the multiplier plus a configured
                // percentage of the target's m_21233_(), e.g. 36 plus 5% of 200 gives 46.
                float damages = (float)this.m_21133_(Attributes.f_22281_) * damage;

                if(!this.isUseSword()){

                    float percentage = (float) MainConfig.SecondRounderGolemAttackPercentage;
                    flag = BravirenVillageEntity.attackAfter(this, hurt, 0, 1, true, damages + hurt.m_21233_() * (percentage / 100F));
                } else {
                    // With the sword, a randomReach roll from 1 to 4 picks the plain attack on 1
                    // and a custom damage source from m_269104_ otherwise; both use the sword
                    // percentage.
                    int j2 = BravirenVillageEntity.randomReach(m_217043_(), 1, 4);
                    if(j2 == 1) {
                        float percentage = (float) MainConfig.SecondRounderGolemSwordAttackPercentage;
                        flag = BravirenVillageEntity.attackAfter(this, hurt, 0, 1, true, damages + hurt.m_21233_() * (percentage / 100F));
                    } else {
                        float percentage = (float) MainConfig.SecondRounderGolemSwordAttackPercentage;
                        flag = BravirenVillageEntity.attackAfterCustomDamage(this, hurt, this.m_269291_().m_269104_(this, this), 0, 1, true, damages + hurt.m_21233_() * (percentage / 100F));
                    }
                    if (flag) {
                        // On a successful sword hit, knockback strength is the knockback attribute
                        // plus the enchantment bonus, applied at half strength along the golem's
                        // facing; the golem keeps 60% of its own horizontal velocity.
                        float f1 = (float)this.m_21133_(Attributes.f_22282_) + EnchantmentHelper.m_44894_(this);
                        if (f1 > 0.0F) {
                            hurt.m_147240_((double)(f1 * 0.5F), (double) Mth.m_14031_(this.m_146908_() * ((float)Math.PI / 180F)), (double)(-Mth.m_14089_(this.m_146908_() * ((float)Math.PI / 180F))));
                            this.m_20256_(this.m_20184_().m_82542_(0.6D, 1.0D, 0.6D));
                        }
                    }
                }
                if (flag) {
                    // Block particles from the block under the target are spawned only when that
                    // block is not air, and only on server levels.
                    BlockPos blockPos = hurt.m_20097_();
                    BlockState blockState = hurt.m_9236_().m_8055_(blockPos);
                    if (this.m_9236_() instanceof ServerLevel _level) {
                        if (!blockState.m_60795_()) {
                            _level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, blockState), hurt.m_20185_(), hurt.m_20186_(), hurt.m_20189_(), 15, 0.3, 0.0, 0.3, 0);
                        }
                    }

                    // d0 and d1 are the golem's facing direction from its yaw; the 15 particles
                    // are spread around a point halfway between the golem and the target.
                    double d0 = -Mth.m_14031_(this.m_146908_() * ((float) Math.PI / 180F));
                    double d1 = Mth.m_14089_(this.m_146908_() * ((float) Math.PI / 180F));
                    if (this.m_9236_() instanceof ServerLevel serverLevel) {
                        for (int l1 = 0; l1 < 15; ++l1) {
                            double xs = this.m_20185_() + d0 + (this.m_217043_().m_188501_() - 0.5F) * 2F - (this.m_20185_() - hurt.m_20185_()) / 2.0;
                            double ys = this.m_20227_(0.5D) + (double) this.m_217043_().m_188501_() - 0.5D - (this.m_20186_() - hurt.m_20186_()) / 2.0;
                            double zs = this.m_20189_() + d1 + (this.m_217043_().m_188501_() - 0.5F) * 2F - (this.m_20189_() - hurt.m_20189_()) / 2.0;
                            serverLevel.m_8767_(ParticleTypes.f_123766_, xs, ys, zs, 0, d0, 0, d1, 0);
                        }
                    }

                    // Extra push away from the golem, scaled by 1 minus knockback resistance and
                    // floored at 0, e.g. resistance 0.4 gives 0.6 and resistance 1 or more gives
                    // no push.
                    double kbAmount = Math.max(0D, 1D - hurt.m_21133_(Attributes.f_22278_));
                    hurt.m_20256_(hurt.m_20184_().m_82520_(-(this.m_20185_() - hurt.m_20185_()) * 0.04D * kbAmount, -(this.m_20186_() - hurt.m_20186_()) * 0.02D * kbAmount, -(this.m_20189_() - hurt.m_20189_()) * 0.04D * kbAmount));

                    // A small non-destructive explosion follows with chance i*j in 10: never
                    // outside NORMAL and HARD, 1 in 10 on NORMAL, up to 4 in 10 on HARD with the
                    // sword.
                    if(this.f_19796_.m_188503_(10) < i * j){
                        m_9236_().m_255391_(this, hurt.m_20185_(), hurt.m_20186_(), hurt.m_20189_(), 0.2F, false, Level.ExplosionInteraction.NONE);
                    }

                    //SHIELD DISABLE
                    if(hurt instanceof Player player) {
                        // Any shield in either hand of a player hit is put on a 2000-tick
                        // cooldown.
                        Item item = hurt.m_21120_(InteractionHand.MAIN_HAND).m_41720_();
                        Item itemOff = hurt.m_21206_().m_41720_();
                        if (item instanceof ShieldItem) {
                            player.m_36335_().m_41524_(item, 2000);
                        }
                        if (itemOff instanceof ShieldItem) {
                            player.m_36335_().m_41524_(itemOff, 2000);
                        }
                    }
                }
            }
        }
        // Runs the sweep after the loop even when the list was empty, so every call of trueHurt
        // ends with it.
        sweepAttack(this);
        return true;
    }

    /**
     * Damage handler: rejects several sources outright, routes fire to absorption, then scales the
     * rest by toughness and difficulty and caps it before the superclass applies it.
     */
    public boolean m_6469_(DamageSource damagesource, float amount) {
        // Any damage during the 15-count sword draw is ignored.
        if(this.swordTick > 0){
            return false;
        } else {
            // Hits whose direct source is an IntenseBombingEntity, like sources with the tag
            // checked below, are turned into fire absorption and never cause damage; the fire
            // sound plays only when FireAbsorption returns true.
            if (damagesource.m_7640_() instanceof IntenseBombingEntity) {
                if (SpellEvent.FireAbsorption(this, amount, this.FireAbsorptionPercentage(), 0.25F)) {
                    if(!this.m_20067_()) {
                        this.m_9236_().m_6263_((Player) null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_FIRE, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }
                }
                return false;
            }

            if (damagesource.m_269533_(DamageTypeTags.f_268745_)) {
                if (SpellEvent.FireAbsorption(this, amount, this.FireAbsorptionPercentage(), 0.25F)) {
                    if(!this.m_20067_()) {
                        this.m_9236_().m_6263_((Player) null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_FIRE, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }
                }
                return false;
            }

            // Damage of type f_268565_ is ignored only when it comes from another
            // SecondRounderGolemEntity, so golems cannot hurt each other that way.
            if (damagesource.m_276093_(DamageTypes.f_268565_)) {
                if (damagesource.m_7639_() instanceof SecondRounderGolemEntity) {
                    return false;
                }
            }

            // These seven checks (six types and one tag) reject the damage completely.
            if (damagesource.m_276093_(DamageTypes.f_268440_)) {
                return false;
            }

            if (damagesource.m_276093_(DamageTypes.f_268585_)) {
                return false;
            }

            if (damagesource.m_276093_(DamageTypes.f_268469_)) {
                return false;
            }

            if (damagesource.m_276093_(DamageTypes.f_268493_)) {
                return false;
            }

            if (damagesource.m_269533_(DamageTypeTags.f_268549_)) {
                return false;
            }

            if (damagesource.m_276093_(DamageTypes.f_268722_)) {
                return false;
            }

            if (damagesource.m_276093_(DamageTypes.f_268526_)) {
                return false;
            }

            if (damagesource.m_276093_(DamageTypes.f_268612_)) {
                return false;
            }

            // Difficulty scales the toughness divisor: 0.5 outside NORMAL and HARD, 1.0 on NORMAL
            // and 1.5 on HARD, so the golem takes more damage on easier settings.
            float damageExpand = 0.5F;
            if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                damageExpand = 1.0F;
            } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                damageExpand = 1.5F;
            }
            // Each accepted hit restarts the regeneration delay and adds the cooldown value in
            // seconds to the angry counter, e.g. +30 for a 30 second cooldown.
            this.healTick = MainConfig.SecondRounderGolemNotAttackedStartHealCooldown * 20.0;
            this.setAngryTick((float) (this.getAngryTick() + (MainConfig.SecondRounderGolemIntenseBombingCooldown / 20.0) * 20));
            // Ordinary damage is divided by toughness times difficulty, e.g. 20 damage with
            // toughness 4 on NORMAL gives 5; sources accepted by isMerorAttack skip the division
            // and deal full damage, or half with the sword.
            float damages = (float)(amount / (MainConfig.SecondRounderGolemNormalMerorToughnessNonMagical * damageExpand));
            if(this.isUseSword()){
                if (BravirenVillageEntity.isMerorAttack(damagesource)) {
                    damages = amount * 0.5F;
                }
            } else {
                if (BravirenVillageEntity.isMerorAttack(damagesource)) {
                    damages = amount;
                }
            }

            // Type f_268515_ is divided by the suffered-value config instead, overriding the
            // result above.
            if (damagesource.m_276093_(DamageTypes.f_268515_)) {
                damages = (float)(amount / (MainConfig.SecondRounderGolemDamageSufferedValue * damageExpand));
            }

            // Unless the source has tag f_268738_, no single hit can exceed
            // SecondRounderGolemDamageSufferedValue, e.g. a cap of 30 turns 80 into 30.
            if (!damagesource.m_269533_(DamageTypeTags.f_268738_) && damages > MainConfig.SecondRounderGolemDamageSufferedValue) {
                damages = (float)MainConfig.SecondRounderGolemDamageSufferedValue;
            }

            // The crack stage is compared before and after the superclass applies damage, so the
            // damage sound plays only when a hit crosses a stage threshold.
            Crackiness crackiness = this.getCrackiness();
            boolean damaged = super.m_6469_(damagesource, damages);
            if(damaged && this.getCrackiness() != crackiness){
                this.m_5496_(BravirenVillageSounds.SECOND_ROUNDER_GOLEM_DAMAGE, 1.0F, 1.0F);
            }
            return damaged;
        }
    }

    /**
     * Runs for the given living entity: a player has its shields put on a 2000-tick cooldown, the
     * golem gets QUAKE for 10 ticks (only when the entity's level has f_46443_ false), and a
     * custom-source attack is applied with 0 extra damage.
     */
    protected void m_6731_(LivingEntity livingEntity) {
        livingEntity.m_5810_();
        if(livingEntity instanceof Player player) {
            player.m_36384_(true);
            Item item = livingEntity.m_21120_(InteractionHand.MAIN_HAND).m_41720_();
            Item itemOff = livingEntity.m_21206_().m_41720_();
            if (item instanceof ShieldItem) {
                player.m_36335_().m_41524_(item, 2000);
            }
            if (itemOff instanceof ShieldItem) {
                player.m_36335_().m_41524_(itemOff, 2000);
            }
        }
        if(!livingEntity.m_9236_().f_46443_){
            this.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.QUAKE.get(), 10, 0, false, false), this);
        }

        BravirenVillageEntity.attackAfterCustomDamage(this, livingEntity, this.m_269291_().m_269104_(this, this), 1.0F, 2.0F, false, 0.0F);
    }

    /**
     * Rejects ten effects (six vanilla and four from this mod) by returning false; all others go
     * to the superclass check.
     */
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        if(mobEffectInstance.m_19544_() == MobEffects.f_19615_){
            return false;
        } else if(mobEffectInstance.m_19544_() == MobEffects.f_19614_){
            return false;
        } else if(mobEffectInstance.m_19544_() == MobEffects.f_19613_){
            return false;
        } else if(mobEffectInstance.m_19544_() == MobEffects.f_19597_){
            return false;
        } else if(mobEffectInstance.m_19544_() == MobEffects.f_216964_){
            return false;
        } else if(mobEffectInstance.m_19544_() == MobEffects.f_19620_){
            return false;
        } else if(mobEffectInstance.m_19544_() == BravirenVillageMobEffects.RAMPANT.get()){
            return false;
        } else if(mobEffectInstance.m_19544_() == BravirenVillageMobEffects.ANESTHETIZED.get()){
            return false;
        } else if(mobEffectInstance.m_19544_() == BravirenVillageMobEffects.ANESTHETIZED_HOLD.get()){
            return false;
        } else if(mobEffectInstance.m_19544_() == BravirenVillageMobEffects.ENSLAVEMENT.get()){
            return false;
        } else {
            return super.m_7301_(mobEffectInstance);
        }
    }

    static {
        // The synced boolean keys are created here with the boolean serializer and used by the
        // flag getters and setters.
        SWORD_USE = SynchedEntityData.m_135353_(SecondRounderGolemEntity.class, EntityDataSerializers.f_135035_);
        CLOAK = SynchedEntityData.m_135353_(SecondRounderGolemEntity.class, EntityDataSerializers.f_135035_);
        STAND = SynchedEntityData.m_135353_(SecondRounderGolemEntity.class, EntityDataSerializers.f_135035_);
    }

    /**
     * Handles action ids sent via m_7605_: it starts animations and copies the server's counter
     * values (blockDestroyTick, swordTick, breath, swordAttackTick, cloakTick, helpTick), so
     * specialAction() reads the same on both sides.
     */
    public void m_7822_(byte id) {
        if (id == 4) {
            // With a roll from 0 to 29, the unarmed set gives attack1 for 28 to 29, attack2 for 0
            // to 9 and attack3 for the other 18 values; the sword set gives attack4 for 21 to 29,
            // attack5 for 0 to 14 and attack6 for 15 to 20.
            int i = this.f_19796_.m_188503_(30);
            if(!this.specialAction() || this.standTick > 780){
                if(!this.isUseSword()){
                    if(i > 27){
                        this.attack1AnimationState.m_216977_(this.f_19797_);
                    } else if(i < 10){
                        this.attack2AnimationState.m_216977_(this.f_19797_);
                    } else {
                        this.attack3AnimationState.m_216977_(this.f_19797_);
                    }
                } else {
                    if(i > 20){
                        this.attack4AnimationState.m_216977_(this.f_19797_);
                    } else if(i < 15){
                        this.attack5AnimationState.m_216977_(this.f_19797_);
                    } else {
                        this.attack6AnimationState.m_216977_(this.f_19797_);
                    }
                }
            }
        } else if(id == 12){
            // Id 12 copies the block-break cooldown; its animation is skipped while swordTick is
            // above zero, so the sword draw is not interrupted.
            this.blockDestroyTick = MainConfig.SecondRounderGolemBreakBlockCooldown * 20.0;
            if(this.swordTick <=  0){
                this.blockAnimationState.m_216977_(this.f_19797_);
            }
        } else if(id == 13){
            this.swordTick = 15;
            this.swordAnimationState.m_216977_(this.f_19797_);
        } else if(id == 14){
            // Id 14 resets the breath counter here as well, stops every other action animation and
            // starts the breath.
            setBreathTick(0);
            if(this.swordTick <= 0){
                this.attack1AnimationState.m_216973_();
                this.attack2AnimationState.m_216973_();
                this.attack3AnimationState.m_216973_();
                this.blockAnimationState.m_216973_();
                this.swordAnimationState.m_216973_();
                this.attack4AnimationState.m_216973_();
                this.attack5AnimationState.m_216973_();
                this.attack6AnimationState.m_216973_();
                this.angryAnimationState.m_216973_();
                this.cloakAnimationState.m_216973_();
                this.helpAnimationState.m_216973_();
                this.breathAnimationState.m_216977_(this.f_19797_);
            }
        } else if(id == 15){
            // Id 15 plays the bombing animation: one fixed animation without the sword, or with
            // the sword one of three from the same 0 to 29 roll (21 to 29, 0 to 9, 10 to 20).
            if(this.swordTick <= 0){
                this.attack1AnimationState.m_216973_();
                this.attack2AnimationState.m_216973_();
                this.attack3AnimationState.m_216973_();
                this.blockAnimationState.m_216973_();
                this.breathAnimationState.m_216973_();
                this.swordAnimationState.m_216973_();
                this.attack4AnimationState.m_216973_();
                this.attack5AnimationState.m_216973_();
                this.attack6AnimationState.m_216973_();
                this.cloakAnimationState.m_216973_();
                this.helpAnimationState.m_216973_();
                if(!this.isUseSword()){
                    this.angryAnimationState.m_216977_(this.f_19797_);
                } else {
                    int i = this.f_19796_.m_188503_(30);
                    if(i > 20){
                        this.angrySword1AnimationState.m_216977_(this.f_19797_);
                    } else if(i < 10){
                        this.angrySword2AnimationState.m_216977_(this.f_19797_);
                    } else {
                        this.angrySword3AnimationState.m_216977_(this.f_19797_);
                    }
                }
            }
        } else if(id == 16){
            // Id 16 copies the 35-count sword swing so the swing is locked as a special action on
            // this side too.
            this.swordAttackTick = 35;
            this.swordAttackAnimationState.m_216977_(this.f_19797_);
        } else if (id == 17){
            this.cloakTick = MainConfig.SecondRounderGolemPoisonFireCloakTime * 20.0;
            if(this.swordTick <= 0){
                this.attack1AnimationState.m_216973_();
                this.attack2AnimationState.m_216973_();
                this.attack3AnimationState.m_216973_();
                this.blockAnimationState.m_216973_();
                this.breathAnimationState.m_216973_();
                this.swordAnimationState.m_216973_();
                this.attack4AnimationState.m_216973_();
                this.attack5AnimationState.m_216973_();
                this.attack6AnimationState.m_216973_();
                this.angryAnimationState.m_216973_();
                this.helpAnimationState.m_216973_();
                this.cloakAnimationState.m_216977_(this.f_19797_);
            }

            // The cloak marker particle appears above the top of the bounding box unless m_20145_
            // is true.
            if (!this.m_20145_()) {
                this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.POISON_FIRE_CLOAK_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0.0D, 0.0D, 0.0D);
            }
        } else if(id == 18){
            this.helpTick = MainConfig.SecondRounderGolemSagesCooldown * 20.0;
            if(this.swordTick <= 0){
                this.attack1AnimationState.m_216973_();
                this.attack2AnimationState.m_216973_();
                this.attack3AnimationState.m_216973_();
                this.blockAnimationState.m_216973_();
                this.breathAnimationState.m_216973_();
                this.swordAnimationState.m_216973_();
                this.attack4AnimationState.m_216973_();
                this.attack5AnimationState.m_216973_();
                this.attack6AnimationState.m_216973_();
                this.angryAnimationState.m_216973_();
                this.swordAttackAnimationState.m_216973_();
                this.cloakAnimationState.m_216973_();
                this.helpAnimationState.m_216977_(this.f_19797_);
            }
        }else if(id == 67){
            BossMusicPlayer.playBossMusic(this);
        }else if(id == 68){
            BossMusicPlayer.stopBossMusic(this);
        } else {
            super.m_7822_(id);
        }
    }

    /**
     * Called repeatedly once dying: the first call starts the death animation, every call stops
     * all others, and f_20919_ increases by one per call.
     */
    public void m_6153_() {
        if(this.f_20919_ <= 0){
            this.deadAnimationState.m_216977_(this.f_19797_);
        }
        this.setBreathTick(0);
        ++this.f_20919_;
        this.idleAnimationState.m_216973_();
        this.standAnimationState.m_216973_();
        this.standStartAnimationState.m_216973_();
        this.standStopAnimationState.m_216973_();
        this.attack1AnimationState.m_216973_();
        this.attack2AnimationState.m_216973_();
        this.attack3AnimationState.m_216973_();
        this.blockAnimationState.m_216973_();
        this.breathAnimationState.m_216973_();
        this.swordAnimationState.m_216973_();
        this.attack4AnimationState.m_216973_();
        this.attack5AnimationState.m_216973_();
        this.attack6AnimationState.m_216973_();
        this.angryAnimationState.m_216973_();
        this.swordAttackAnimationState.m_216973_();
        this.cloakAnimationState.m_216973_();
        this.helpAnimationState.m_216973_();
        // After 40 counts the entity is discarded, on the side where m_5776_ is false and only if
        // m_213877_ is not already true, which gives the death animation about 40 updates.
        if (this.f_20919_ >= 40 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(RemovalReason.DISCARDED);
        }
    }

    /**
     * Crack stages keyed by the health fraction below which they apply: 1.0, 0.75, 0.5 and 0.25.
     */
    public enum Crackiness {
        NONE(1.0F),
        LOW(0.75F),
        MEDIUM(0.5F),
        HIGH(0.25F);

        /**
         * Sorted from the smallest fraction up (HIGH, MEDIUM, LOW, NONE), so byFraction meets the
         * most cracked matching stage first.
         */
        private static final List<Crackiness> BY_DAMAGE = Stream.of(values()).sorted(Comparator.comparingDouble((crackiness) -> {
            return (double)crackiness.fraction;
        })).collect(ImmutableList.toImmutableList());
        private final float fraction;

        Crackiness(float fraction) {
            this.fraction = fraction;
        }

        /**
         * Returns the first stage whose fraction is above the given value, e.g. 0.1 gives HIGH,
         * 0.4 gives MEDIUM and 0.6 gives LOW; at 1.0 or more nothing matches and NONE is returned.
         */
        public static Crackiness byFraction(float value) {
            for (Crackiness crackiness : BY_DAMAGE) {
                if (value < crackiness.fraction) {
                    return crackiness;
                }
            }
            return NONE;
        }
    }
}
