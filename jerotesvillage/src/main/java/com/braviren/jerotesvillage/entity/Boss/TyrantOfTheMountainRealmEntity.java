/*
 * Runs a boss mob built on BaseWonderlinEntity as a tick-driven state machine of sword strikes and
 * timed spells, with almost all of its state kept in synced data counters. Each m_8107_ call
 * raises every ability cooldown counter toward its cap and lowers every "use" counter toward zero.
 * When a cooldown sits at its cap and a random gate such as spellNeed passes, the ability sets its
 * use counter, the shared SPELL_TICK lockout and an animation name, and later use-counter values
 * fire the actual effects. specialAction() ORs the use counters together and gates movement, new
 * spells, melee and parries, while m_6469_ filters, scales and buckets incoming damage, may parry
 * instead, and feeds the shock counter. When m_5776_() is true, m_7350_ starts the AnimationState
 * whose number matches the synced ANIM_STATE, using the same numbering that getAnimationState
 * gives to animation names.
 */
package com.braviren.jerotesvillage.entity.Boss;

import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.control.GiantMoveControl;
import com.braviren.jerotesvillage.entity.Neutral.Wonderlin.BaseWonderlinEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownMountainRealmFlagSpearEntity;
import com.braviren.braviren.entity.BossEntity;
import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.entity.in.UseShieldEntity;
import com.braviren.jerotesvillage.event.AdvancementEvent;
import com.braviren.jerotesvillage.event.BossBarEvent;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Rotations;
import net.minecraft.core.particles.BlockParticleOption;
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
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

/**
 * Besides the Wonderlin base it meets three contracts: getBossMusic supplies the sound behind the
 * music bytes sent in m_8119_, getSpellLevel gives the base level that m_8107_ and m_6469_ shift
 * by difficulty, and getShieldBreakStrength reports a fixed 600.
 */
public class TyrantOfTheMountainRealmEntity extends BaseWonderlinEntity implements BossEntity, SpellUseEntity, BreakShieldEntity {

    /**
     * Started in every m_8107_ call while m_6084_() is true and stopped in m_6153_; it has no
     * ANIM_STATE number and is absent from getAllAnimations, so only those two places drive it.
     */
    public AnimationState idleBaseAnimationState = new AnimationState();
    /**
     * idle1 and idle2 are swapped by m_8107_ from SWORD_USE and CHANGE_SWORD: idle2 runs while the
     * sword flag is set and idle1 while it is clear, with each switch landing near the end of a
     * 20-tick sword change.
     */
    public AnimationState idle1AnimationState = new AnimationState();
    public AnimationState idle2AnimationState = new AnimationState();
    /**
     * Every state from here to deadAnimationState, except rushStart and rushStop, has a number
     * from 1 to 36 in getAnimationState and is started by the matching case in m_7350_.
     */
    public AnimationState startAnimationState = new AnimationState();
    public AnimationState pullAnimationState = new AnimationState();
    public AnimationState pullAttackAnimationState = new AnimationState();
    public AnimationState backAnimationState = new AnimationState();
    public AnimationState cleave1AnimationState = new AnimationState();
    public AnimationState cleave2AnimationState = new AnimationState();
    public AnimationState cleave3AnimationState = new AnimationState();
    public AnimationState slash1AnimationState = new AnimationState();
    public AnimationState slash2AnimationState = new AnimationState();
    public AnimationState slash3AnimationState = new AnimationState();
    public AnimationState stomp1AnimationState = new AnimationState();
    public AnimationState stomp2AnimationState = new AnimationState();
    public AnimationState stomp3AnimationState = new AnimationState();
    public AnimationState fist1AnimationState = new AnimationState();
    public AnimationState fist2AnimationState = new AnimationState();
    public AnimationState fist3AnimationState = new AnimationState();
    public AnimationState shake1AnimationState = new AnimationState();
    public AnimationState shake2AnimationState = new AnimationState();
    public AnimationState shake3AnimationState = new AnimationState();
    public AnimationState block1AnimationState = new AnimationState();
    public AnimationState block2AnimationState = new AnimationState();
    public AnimationState block3AnimationState = new AnimationState();
    public AnimationState block4AnimationState = new AnimationState();
    public AnimationState block5AnimationState = new AnimationState();
    public AnimationState throwAnimationState = new AnimationState();
    public AnimationState wonderlinCallAnimationState = new AnimationState();
    public AnimationState wonderlinRushAnimationState = new AnimationState();
    public AnimationState goldAnimationState = new AnimationState();
    public AnimationState thornAnimationState = new AnimationState();
    public AnimationState grappleAnimationState = new AnimationState();
    public AnimationState rushAttackAnimationState = new AnimationState();
    public AnimationState shockAnimationState = new AnimationState();
    public AnimationState angryAttackAnimationState = new AnimationState();
    public AnimationState snapAttackAnimationState = new AnimationState();
    public AnimationState blockAttackAnimationState = new AnimationState();
    /**
     * rushStart and rushStop are not tied to ANIM_STATE: m_8107_ starts them itself when
     * RUSH_USE_TICK reads 140 and 20 and stops both once it reaches 0, so they run on whichever
     * side sees those synced values.
     */
    public AnimationState rushStartAnimationState = new AnimationState();
    public AnimationState rushStopAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    /**
     * Boss bar keyed by this mob's UUID at construction; m_7378_ calls setId again after loading
     * so it follows m_20148_() as it stands then, m_8024_ pushes the health fraction and m_8107_
     * calls update on every pass.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.RED, false);

    /**
     * Sword-drawn flag. Nearly every spell gate, the shock arming, the parry check and the melee
     * entry m_7327_ require it; any change to it calls m_6210_ through m_7350_.
     */
    private static final EntityDataAccessor<Boolean> SWORD_USE = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> GOLDEN_BODY = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Set or cleared at SHOCK_USE_TICK 20 by comparing health with half of max health.
     */
    private static final EntityDataAccessor<Boolean> NO_CLOTHES = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Countdown of a draw or sheath, set to 20 and lowered by one per m_8107_ call; while it is
     * above zero specialAction() is true, so no spell or melee can start mid-change.
     */
    private static final EntityDataAccessor<Integer> CHANGE_SWORD = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Selects the strike profile 1 to 6 used by trueHurtFind, trueHurtParticles and the
     * counter-damage in m_6731_; trueHurt sets it back to 0 where m_5776_() is false once the
     * strike is applied.
     */
    private static final EntityDataAccessor<Integer> ATTACK_USE = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Swing timer: set to 20 (or lower for follow-ups) when a strike starts, the hit lands when it
     * falls to exactly 10, and it keeps dropping below zero to minus the configured cooldown in
     * ticks, a floor that m_7327_ must see before another melee starts.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Shared spell lockout, set by each ability to a value longer than its own use counter;
     * spellNeed, spellMeleeNeed, spellNeedGrapple and the shock arming all require it to be at 0.
     */
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Parry timer: m_6469_ sets 8 on a parry and m_8107_ lowers it by one, so m_21254_ reports
     * true for the values 8 down to 4, five updates in all.
     */
    private static final EntityDataAccessor<Integer> SPECIAL_BLOCK_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Each ability from here on has a pair: the plain *_TICK counter climbs by one per update to
     * its cap (320, 600, 1200, 360, 360, 800, 800 and 800 in order) and the ability may start only
     * at the cap, while *_USE_TICK is set on start and counts down, with effects keyed to exact
     * values.
     */
    private static final EntityDataAccessor<Integer> THROW_SPEAR_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> THROW_SPEAR_USE_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> WONDERLIN_CALL_AND_RUSH_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> WONDERLIN_CALL_AND_RUSH_USE_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GOLDEN_BODY_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GOLDEN_BODY_USE_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GOLDEN_BODY_HAVE_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SUMMON_THORN_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SUMMON_THORN_USE_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GRAPPLE_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GRAPPLE_USE_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> RUSH_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> RUSH_USE_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BLOCK_ATTACK_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BLOCK_ATTACK_USE_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Armed once SHOCK_COOLDOWN reaches a quarter of current health; the next parried hit in
     * m_6469_ then starts the shock if a target or an attackable entity is near.
     */
    private static final EntityDataAccessor<Boolean> NEED_SHOCK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Float accumulator of damage taken: each unparried hit adds half its final damage plus 0.001,
     * and it is set back to 0 when the shock fires.
     */
    private static final EntityDataAccessor<Float> SHOCK_COOLDOWN = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Counts down from 50 once the shock fires; the animation starts at 40 and the effect at 20.
     * Unlike the other abilities it has no cap counter, since damage arms it.
     */
    private static final EntityDataAccessor<Integer> SHOCK_USE_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANGRY_ATTACK_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANGRY_ATTACK_USE_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);

    /**
     * When the config switch is on, MainConfig values replace six of the defaults from
     * createAttributes; health is set to the new maximum right after the max-health base changes,
     * so the mob does not start below full.
     */
    public TyrantOfTheMountainRealmEntity(EntityType<? extends TyrantOfTheMountainRealmEntity> type, Level world) {
        super(type, world);
        this.m_274367_(1.6F);
        this.f_21364_ = 600;
        // Weights passed to m_21441_: 4.0 for leaves, fences, blocked cells and both closed door
        // types, and 0.0 for UNPASSABLE_RAIL.
        this.m_21441_(BlockPathTypes.LEAVES, 4.0F);
        this.m_21441_(BlockPathTypes.FENCE, 4.0F);
        this.m_21441_(BlockPathTypes.BLOCKED, 4.0F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 4.0F);
        this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, 4.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21553_(false);
        this.f_21342_ = new GiantMoveControl(this);
        if(MainConfig.BossBaseAttributeCanUseConfig) {
            m_21051_(Attributes.f_22276_).m_22100_(MainConfig.TyrantOfTheMountainRealmMaxHealth);
            m_21153_(m_21233_());
            m_21051_(Attributes.f_22281_).m_22100_(MainConfig.TyrantOfTheMountainRealmMeleeDamage);
            m_21051_(Attributes.f_22284_).m_22100_(MainConfig.TyrantOfTheMountainRealmArmor);
            m_21051_(Attributes.f_22279_).m_22100_(MainConfig.TyrantOfTheMountainRealmMovementSpeed);
            m_21051_(Attributes.f_22282_).m_22100_(MainConfig.TyrantOfTheMountainRealmAttackKnockback);
            m_21051_(Attributes.f_22278_).m_22100_(MainConfig.TyrantOfTheMountainRealmKnockbackResistance);
        }
        // Only an instance whose level has f_46443_ set is added to BossBarEvent.BOSSES.
        if (world.f_46443_) {
            BossBarEvent.BOSSES.add(this);
        }
    }

    /**
     * Keeps the boss bar's player list in step: a player added through m_6457_ is removed again
     * through m_6452_.
     */
    @Override
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        this.bossEvent.m_6543_(serverPlayer);
    }

    @Override
    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        this.bossEvent.m_6539_(serverPlayer);
    }

    /**
     * Bar progress is health over max health, e.g. 180 of 360 gives 0.5.
     */
    @Override
    public void m_8024_() {
        super.m_8024_();
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }

    /**
     * Defaults: 360 max health, 28 melee damage, 26 armor, 0.37 speed, 1.5 knockback, 1 knockback
     * resistance and 128 for f_22277_; the constructor may override all but the last from
     * MainConfig.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 360);
        builder = builder.m_22268_(Attributes.f_22281_, 28);
        builder = builder.m_22268_(Attributes.f_22284_, 26);
        builder = builder.m_22268_(Attributes.f_22279_, 0.37);
        builder = builder.m_22268_(Attributes.f_22282_, 1.5);
        builder = builder.m_22268_(Attributes.f_22278_, 1);
        builder = builder.m_22268_(Attributes.f_22277_, 128);
        return builder;
    }

    /**
     * Adds BravirenMeleeAttackGoal at priority 1 on top of the goals from the base class.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.0, false));
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_AMBIENT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_DEATH;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_HURT;
    }

    @Override
    public boolean m_21526_() {
        return false;
    }

    /**
     * Fixed 4.3 whatever the pose or dimensions.
     */
    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 4.3F;
    }

    /**
     * Strike area used by trueHurt, isWithinGrappleAttackRange and, through it, spellMeleeNeed and
     * spellNeedGrapple. With an entity from m_20202_ the box spans both boxes horizontally but
     * keeps this mob's own height. It then grows sideways by sqrt(2.04) − 0.6 ≈ 0.828 and on every
     * axis by 1.75, about 2.58 per horizontal side in all.
     */
    @Override
    protected AABB getAttackBoundingBox() {
        AABB aabb;
        Entity rider = this.m_20202_();
        if (rider != null) {
            AABB ridA = rider.m_20191_();
            AABB ridB = this.m_20191_();
            aabb = new AABB(Math.min(ridB.f_82288_, ridA.f_82288_), ridB.f_82289_, Math.min(ridB.f_82290_, ridA.f_82290_), Math.max(ridB.f_82291_, ridA.f_82291_), ridB.f_82292_, Math.max(ridB.f_82293_, ridA.f_82293_));
        } else {
            aabb = this.m_20191_();
        }
        aabb = aabb.m_82377_(Math.sqrt(2.04F) - 0.6F, 0.0, Math.sqrt(2.04F) - 0.6F);
        return aabb.m_82377_(1.75, 1.75, 1.75);
    }

    @Override
    protected float m_6121_() {
        return 5.0F;
    }

    /**
     * After normal travel, any special action other than rush or shock cuts horizontal velocity to
     * 5% and keeps the vertical part, so the boss holds still while casting while rush and shock
     * can still move it.
     */
    @Override
    public void m_7023_(Vec3 travelVector) {
        super.m_7023_(travelVector);
        if(this.specialAction() && this.getRushUseTick() <= 0 && this.getShockUseTick() <= 0) {
            this.m_20256_(this.m_20184_().m_82542_(0.05, 1.0, 0.05));
        }
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    /**
     * The arguments are dropped and zeros passed on.
     */
    @Override
    public void m_147240_(double p_147240_, double p_147241_, double p_147242_) {
        super.m_147240_(0, 0, 0);
    }

    /**
     * Pushes are zeroed except while RUSH_USE_TICK is above 0; RushAttack depends on this, calling
     * m_5997_ on the boss itself only inside that window, so outside a rush no push moves it, its
     * own included.
     */
    @Override
    public void m_5997_(double x, double y, double z) {
        if (this.getRushUseTick() <= 0) {
            super.m_5997_(0.0, 0.0, 0.0);
        } else {
            super.m_5997_(x, y, z);
        }
    }

    /**
     * Reports true during the first five updates after a parry, while SPECIAL_BLOCK_TICK is 8 to
     * 4; otherwise defers to super.
     */
    @Override
    public boolean m_21254_() {
        if (this.getSpecialBlockTick() > 3) {
            return true;
        } else {
            return super.m_21254_();
        }
    }

    /**
     * True only when m_165925_ of the velocity exceeds 2.5, m_188503_(5) returns exactly 1 (one
     * value out of five) and RUSH_TICK is above 0.
     */
    public boolean m_5843_() {
        return this.m_20184_().m_165925_() > 2.5 && this.m_217043_().m_188503_(5) == 1 && this.getRushTick() > 0;
    }

    @Override
    public SoundEvent getBossMusic() {
        return BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_MUSIC;
    }

    @Override
    public boolean m_213824_() {
        return true;
    }

    @Override
    public int getShieldBreakStrength() {
        return 600;
    }

    /**
     * Skipped while RUSH_USE_TICK is from 1 to 120, the moving part of the rush; it runs during
     * the wind-up from 121 to 140 and whenever no rush is active.
     */
    @Override
    public void m_6138_() {
        if (getRushUseTick() <= 0 || getRushUseTick() > 120) {
            super.m_6138_();
        }
    }

    /**
     * Base spell level from config, saved as SpellLevel. Most spells use a difficulty-shifted copy
     * built in m_8107_ and m_6469_, one lower on any difficulty other than normal or hard and one
     * higher on hard, while EarthquakeKick at BLOCK_ATTACK_USE_TICK 25 reads this field directly.
     */
    public int spellLevel = MainConfig.TyrantOfTheMountainRealmSpellNormalLevel;
    /**
     * Cooldown in ticks before the collision block breaking in m_8107_ may run again; it is a
     * double because it is the config seconds times 20.0.
     */
    private double blockDestroyTick;
    public int startTick;
    /**
     * Combat timer: refreshed to 600 while engaged and lowered by one otherwise; at 0 the sword is
     * sheathed.
     */
    public int startAttackTick;
    /**
     * Rush heading, taken from the current rotation while RUSH_USE_TICK is 101 to 120 and
     * reapplied by RushAttack on every rushing update so the charge keeps a straight line; both
     * angles are saved, so a reloaded rush keeps its line.
     */
    public float rushFindXRot;
    public float rushFindYRot;

    @Override
    public int getSpellLevel() {
        return this.spellLevel;
    }

    /**
     * Writes into the entity's synced data under ATTACK_TICK; every get/set pair below follows
     * this pattern against its own key.
     */
    public void setAttackTick(int tick) {
        this.m_20088_().m_135381_(ATTACK_TICK, tick);
    }

    public int getAttackTick() {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }

    public void setSpellTick(int tick) {
        this.m_20088_().m_135381_(SPELL_TICK, tick);
    }

    public int getSpellTick() {
        return this.m_20088_().m_135370_(SPELL_TICK);
    }

    public void setSpecialBlockTick(int tick) {
        this.m_20088_().m_135381_(SPECIAL_BLOCK_TICK, tick);
    }

    public int getSpecialBlockTick() {
        return this.m_20088_().m_135370_(SPECIAL_BLOCK_TICK);
    }

    public void setThrowSpearTick(int tick) {
        this.m_20088_().m_135381_(THROW_SPEAR_TICK, tick);
    }

    public int getThrowSpearTick() {
        return this.m_20088_().m_135370_(THROW_SPEAR_TICK);
    }

    public void setThrowSpearUseTick(int tick) {
        this.m_20088_().m_135381_(THROW_SPEAR_USE_TICK, tick);
    }

    public int getThrowSpearUseTick() {
        return this.m_20088_().m_135370_(THROW_SPEAR_USE_TICK);
    }

    public void setWonderlinCallAndRushTick(int tick) {
        this.m_20088_().m_135381_(WONDERLIN_CALL_AND_RUSH_TICK, tick);
    }

    public int getWonderlinCallAndRushTick() {
        return this.m_20088_().m_135370_(WONDERLIN_CALL_AND_RUSH_TICK);
    }

    public void setWonderlinCallAndRushUseTick(int tick) {
        this.m_20088_().m_135381_(WONDERLIN_CALL_AND_RUSH_USE_TICK, tick);
    }

    public int getWonderlinCallAndRushUseTick() {
        return this.m_20088_().m_135370_(WONDERLIN_CALL_AND_RUSH_USE_TICK);
    }

    public void setGoldenBodyTick(int tick) {
        this.m_20088_().m_135381_(GOLDEN_BODY_TICK, tick);
    }

    public int getGoldenBodyTick() {
        return this.m_20088_().m_135370_(GOLDEN_BODY_TICK);
    }

    public void setGoldenBodyUseTick(int tick) {
        this.m_20088_().m_135381_(GOLDEN_BODY_USE_TICK, tick);
    }

    public int getGoldenBodyUseTick() {
        return this.m_20088_().m_135370_(GOLDEN_BODY_USE_TICK);
    }

    public void setGoldenBodyHaveTick(int tick) {
        this.m_20088_().m_135381_(GOLDEN_BODY_HAVE_TICK, tick);
    }

    public int getGoldenBodyHaveTick() {
        return this.m_20088_().m_135370_(GOLDEN_BODY_HAVE_TICK);
    }

    public void setSummonThornTick(int tick) {
        this.m_20088_().m_135381_(SUMMON_THORN_TICK, tick);
    }

    public int getSummonThornTick() {
        return this.m_20088_().m_135370_(SUMMON_THORN_TICK);
    }

    public void setSummonThornUseTick(int tick) {
        this.m_20088_().m_135381_(SUMMON_THORN_USE_TICK, tick);
    }

    public int getSummonThornUseTick() {
        return this.m_20088_().m_135370_(SUMMON_THORN_USE_TICK);
    }

    public void setGrappleTick(int tick) {
        this.m_20088_().m_135381_(GRAPPLE_TICK, tick);
    }

    public int getGrappleTick() {
        return this.m_20088_().m_135370_(GRAPPLE_TICK);
    }

    public void setGrappleUseTick(int tick) {
        this.m_20088_().m_135381_(GRAPPLE_USE_TICK, tick);
    }

    public int getGrappleUseTick() {
        return this.m_20088_().m_135370_(GRAPPLE_USE_TICK);
    }

    public void setRushTick(int tick) {
        this.m_20088_().m_135381_(RUSH_TICK, tick);
    }

    public int getRushTick() {
        return this.m_20088_().m_135370_(RUSH_TICK);
    }

    public void setRushUseTick(int tick) {
        this.m_20088_().m_135381_(RUSH_USE_TICK, tick);
    }

    public int getRushUseTick() {
        return this.m_20088_().m_135370_(RUSH_USE_TICK);
    }

    public void setBlockAttackTick(int tick) {
        this.m_20088_().m_135381_(BLOCK_ATTACK_TICK, tick);
    }

    public int getBlockAttackTick() {
        return this.m_20088_().m_135370_(BLOCK_ATTACK_TICK);
    }

    public void setBlockAttackUseTick(int tick) {
        this.m_20088_().m_135381_(BLOCK_ATTACK_USE_TICK, tick);
    }

    public int getBlockAttackUseTick() {
        return this.m_20088_().m_135370_(BLOCK_ATTACK_USE_TICK);
    }

    public boolean isNeedShock() {
        return this.m_20088_().m_135370_(NEED_SHOCK);
    }

    public void setNeedShock(boolean tick) {
        this.m_20088_().m_135381_(NEED_SHOCK, tick);
    }

    public void setShockCooldown(float tick) {
        this.m_20088_().m_135381_(SHOCK_COOLDOWN, tick);
    }

    public float getShockCooldown() {
        return this.m_20088_().m_135370_(SHOCK_COOLDOWN);
    }

    public void setShockUseTick(int tick) {
        this.m_20088_().m_135381_(SHOCK_USE_TICK, tick);
    }

    public int getShockUseTick() {
        return this.m_20088_().m_135370_(SHOCK_USE_TICK);
    }

    public void setAngryAttackTick(int tick) {
        this.m_20088_().m_135381_(ANGRY_ATTACK_TICK, tick);
    }

    public int getAngryAttackTick() {
        return this.m_20088_().m_135370_(ANGRY_ATTACK_TICK);
    }

    public void setAngryAttackUseTick(int tick) {
        this.m_20088_().m_135381_(ANGRY_ATTACK_USE_TICK, tick);
    }

    public int getAngryAttackUseTick() {
        return this.m_20088_().m_135370_(ANGRY_ATTACK_USE_TICK);
    }

    /**
     * Busy check built from the use counters, CHANGE_SWORD and SPECIAL_BLOCK_TICK. ATTACK_TICK is
     * not part of it, so an ordinary swing does not count as a special action and callers test it
     * separately.
     */
    public boolean specialAction() {
        return (this.getChangeSword() > 0) ||
                (this.getThrowSpearUseTick() > 0) ||
                (this.getWonderlinCallAndRushUseTick() > 0) ||
                (this.getGoldenBodyUseTick() > 0) ||
                (this.getSummonThornUseTick() > 0) ||
                (this.getGrappleUseTick() > 0) ||
                (this.getRushUseTick() > 0) ||
                (this.getBlockAttackUseTick() > 0) ||
                (this.getShockUseTick() > 0) ||
                (this.getAngryAttackUseTick() > 0) ||
                (this.getSpecialBlockTick() > 0);
    }

    /**
     * Entity held by the grapple; only its UUID is saved, and getGrappleGet looks the entity up
     * again on demand.
     */
    @Nullable
    private LivingEntity grappleGet;
    @Nullable
    private UUID grappleGetUUID;

    @Nullable
    public UUID getGrappleGetUUID() {
        return this.grappleGetUUID;
    }

    /**
     * Resolves the held entity lazily: when only the UUID is known and the level is a ServerLevel,
     * m_8791_ looks it up and the result is cached if it is a LivingEntity. On any other level, or
     * when the lookup finds nothing living, the cache stays null while the UUID is kept.
     */
    @Nullable
    public LivingEntity getGrappleGet() {
        if (this.grappleGet == null && this.grappleGetUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.grappleGetUUID);
            if (entity instanceof LivingEntity) {
                this.grappleGet = (LivingEntity)entity;
            }
        }
        return this.grappleGet;
    }

    /**
     * Keeps the cached entity and its UUID in step; passing null clears both, which is how m_8107_
     * releases a hold.
     */
    public void setGrappleGet(@Nullable LivingEntity grappleGet) {
        this.grappleGet = grappleGet;
        this.grappleGetUUID = grappleGet == null ? null : grappleGet.m_20148_();
    }

    public boolean isUseSword() {
        return this.m_20088_().m_135370_(SWORD_USE);
    }

    public void setUseSword(boolean swordBreath) {
        this.m_20088_().m_135381_(SWORD_USE, swordBreath);
    }

    public boolean isGoldenBody() {
        return this.m_20088_().m_135370_(GOLDEN_BODY);
    }

    public void setGoldenBody(boolean goldenBreath) {
        this.m_20088_().m_135381_(GOLDEN_BODY, goldenBreath);
    }

    public boolean isNoClothes() {
        return this.m_20088_().m_135370_(NO_CLOTHES);
    }

    public void setNoClothes(boolean noClothes) {
        this.m_20088_().m_135381_(NO_CLOTHES, noClothes);
    }

    public int getChangeSword() {
        return this.m_20088_().m_135370_(CHANGE_SWORD);
    }

    public void setChangeSword(int changeSword) {
        this.m_20088_().m_135381_(CHANGE_SWORD, changeSword);
    }

    public int getAttackUse() {
        return this.m_20088_().m_135370_(ATTACK_USE);
    }

    public void setAttackUse(int attackUse) {
        this.m_20088_().m_135381_(ATTACK_USE, attackUse);
    }

    /**
     * After super stores the name, the boss bar label is refreshed from m_5446_().
     */
    @Override
    public void m_6593_(@Nullable Component name) {
        super.m_6593_(name);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    /**
     * Maps animation names to the numbers m_7350_ switches on, 1 to 36 in the same order as
     * getAllAnimations. Any other name, null included, yields 0, which m_7350_ treats as stopping
     * all animations.
     */
    @Override
    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "start")) {
            return 1;
        } else if (Objects.equals(animation, "pull")) {
            return 2;
        } else if (Objects.equals(animation, "pullAttack")) {
            return 3;
        } else if (Objects.equals(animation, "back")) {
            return 4;
        } else if (Objects.equals(animation, "cleave1")) {
            return 5;
        } else if (Objects.equals(animation, "cleave2")) {
            return 6;
        } else if (Objects.equals(animation, "cleave3")) {
            return 7;
        } else if (Objects.equals(animation, "slash1")) {
            return 8;
        } else if (Objects.equals(animation, "slash2")) {
            return 9;
        } else if (Objects.equals(animation, "slash3")) {
            return 10;
        } else if (Objects.equals(animation, "stomp1")) {
            return 11;
        } else if (Objects.equals(animation, "stomp2")) {
            return 12;
        } else if (Objects.equals(animation, "stomp3")) {
            return 13;
        } else if (Objects.equals(animation, "fist1")) {
            return 14;
        } else if (Objects.equals(animation, "fist2")) {
            return 15;
        } else if (Objects.equals(animation, "fist3")) {
            return 16;
        } else if (Objects.equals(animation, "shake1")) {
            return 17;
        } else if (Objects.equals(animation, "shake2")) {
            return 18;
        } else if (Objects.equals(animation, "shake3")) {
            return 19;
        } else if (Objects.equals(animation, "block1")) {
            return 20;
        } else if (Objects.equals(animation, "block2")) {
            return 21;
        } else if (Objects.equals(animation, "block3")) {
            return 22;
        } else if (Objects.equals(animation, "block4")) {
            return 23;
        } else if (Objects.equals(animation, "block5")) {
            return 24;
        } else if (Objects.equals(animation, "throw")) {
            return 25;
        } else if (Objects.equals(animation, "wonderlinCall")) {
            return 26;
        } else if (Objects.equals(animation, "wonderlinRush")) {
            return 27;
        } else if (Objects.equals(animation, "gold")) {
            return 28;
        } else if (Objects.equals(animation, "thorn")) {
            return 29;
        } else if (Objects.equals(animation, "grapple")) {
            return 30;
        } else if (Objects.equals(animation, "rushAttack")) {
            return 31;
        } else if (Objects.equals(animation, "shock")) {
            return 32;
        } else if (Objects.equals(animation, "angryAttack")) {
            return 33;
        } else if (Objects.equals(animation, "snapAttack")) {
            return 34;
        } else if (Objects.equals(animation, "blockAttack")) {
            return 35;
        } else if (Objects.equals(animation, "dead")) {
            return 36;
        }
        return 0;
    }

    /**
     * Returns the 36 numbered states in number order, so index i holds the state for number i + 1;
     * the idle states and the rush start and stop states are left out.
     */
    @Override
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(this.startAnimationState);
        list.add(this.pullAnimationState);
        list.add(this.pullAttackAnimationState);
        list.add(this.backAnimationState);
        list.add(this.cleave1AnimationState);
        list.add(this.cleave2AnimationState);
        list.add(this.cleave3AnimationState);
        list.add(this.slash1AnimationState);
        list.add(this.slash2AnimationState);
        list.add(this.slash3AnimationState);
        list.add(this.stomp1AnimationState);
        list.add(this.stomp2AnimationState);
        list.add(this.stomp3AnimationState);
        list.add(this.fist1AnimationState);
        list.add(this.fist2AnimationState);
        list.add(this.fist3AnimationState);
        list.add(this.shake1AnimationState);
        list.add(this.shake2AnimationState);
        list.add(this.shake3AnimationState);
        list.add(this.block1AnimationState);
        list.add(this.block2AnimationState);
        list.add(this.block3AnimationState);
        list.add(this.block4AnimationState);
        list.add(this.block5AnimationState);
        list.add(this.throwAnimationState);
        list.add(this.wonderlinCallAnimationState);
        list.add(this.wonderlinRushAnimationState);
        list.add(this.goldAnimationState);
        list.add(this.thornAnimationState);
        list.add(this.grappleAnimationState);
        list.add(this.rushAttackAnimationState);
        list.add(this.shockAnimationState);
        list.add(this.angryAttackAnimationState);
        list.add(this.snapAttackAnimationState);
        list.add(this.blockAttackAnimationState);
        list.add(this.deadAnimationState);
        return list;
    }

    /**
     * Saves the plain fields and every synced counter under fixed keys; GrappleGet is written only
     * when a UUID exists, and the two rush angles are written with m_128347_.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        if (this.grappleGetUUID != null) {
            compoundTag.m_128362_("GrappleGet", this.grappleGetUUID);
        }
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128347_("BlockDestroyTick", this.blockDestroyTick);
        compoundTag.m_128405_("StartTick", this.startTick);
        compoundTag.m_128405_("AttackTick", this.getAttackTick());
        compoundTag.m_128405_("AttackUse", this.getAttackUse());
        compoundTag.m_128405_("SpecialBlockTick", this.getSpecialBlockTick());
        compoundTag.m_128405_("StartAttackTick", this.startAttackTick);
        compoundTag.m_128405_("SpellTick", this.getSpellTick());
        compoundTag.m_128405_("ThrowSpearTick", this.getThrowSpearTick());
        compoundTag.m_128405_("ThrowSpearUseTick", this.getThrowSpearUseTick());
        compoundTag.m_128405_("WonderlinCallAndRushTick", this.getWonderlinCallAndRushTick());
        compoundTag.m_128405_("WonderlinCallAndRushUseTick", this.getWonderlinCallAndRushUseTick());
        compoundTag.m_128405_("GoldenBodyTick", this.getGoldenBodyTick());
        compoundTag.m_128405_("GoldenBodyUseTick", this.getGoldenBodyUseTick());
        compoundTag.m_128405_("GoldenBodyHaveTick", this.getGoldenBodyHaveTick());
        compoundTag.m_128405_("SummonThornTick", this.getSummonThornTick());
        compoundTag.m_128405_("SummonThornUseTick", this.getSummonThornUseTick());
        compoundTag.m_128405_("GrappleTick", this.getGrappleTick());
        compoundTag.m_128405_("GrappleUseTick", this.getGrappleUseTick());
        compoundTag.m_128405_("RushTick", this.getRushTick());
        compoundTag.m_128405_("RushUseTick", this.getRushUseTick());
        compoundTag.m_128405_("BlockAttackTick", this.getBlockAttackTick());
        compoundTag.m_128405_("BlockAttackUseTick", this.getBlockAttackUseTick());
        compoundTag.m_128379_("IsNeedShock", this.isNeedShock());
        compoundTag.m_128350_("ShockCooldown", this.getShockCooldown());
        compoundTag.m_128405_("ShockUseTick", this.getShockUseTick());
        compoundTag.m_128405_("AngryAttackTick", this.getAngryAttackTick());
        compoundTag.m_128405_("AngryAttackUseTick", this.getAngryAttackUseTick());
        compoundTag.m_128405_("ChangeSword", this.getChangeSword());
        compoundTag.m_128379_("IsUseSword", this.isUseSword());
        compoundTag.m_128379_("IsGoldenBody", this.isGoldenBody());
        compoundTag.m_128379_("IsNoClothes", this.isNoClothes());
        compoundTag.m_128347_("RushFindXRot", this.rushFindXRot);
        compoundTag.m_128347_("RushFindYRot", this.rushFindYRot);
    }

    /**
     * Restores the same keys. SpellLevel and the three flags are read only when present, so a
     * missing key leaves the current value; the other counters are read unconditionally.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        // m_128403_ checks for the UUID entry first, so a tag without GrappleGet leaves
        // grappleGetUUID as it was.
        if (compoundTag.m_128403_("GrappleGet")) {
            this.grappleGetUUID = compoundTag.m_128342_("GrappleGet");
        }
        if (compoundTag.m_128441_("SpellLevel")) {
            this.spellLevel = compoundTag.m_128451_("SpellLevel");
        }
        this.blockDestroyTick = compoundTag.m_128459_("BlockDestroyTick");
        this.startTick = compoundTag.m_128451_("StartTick");
        this.setAttackTick(compoundTag.m_128451_("AttackTick"));
        this.setAttackUse(compoundTag.m_128451_("AttackUse"));
        this.setSpecialBlockTick(compoundTag.m_128451_("SpecialBlockTick"));
        this.startAttackTick = compoundTag.m_128451_("StartAttackTick");
        this.setSpellTick(compoundTag.m_128451_("SpellTick"));
        this.setThrowSpearTick(compoundTag.m_128451_("ThrowSpearTick"));
        this.setThrowSpearUseTick(compoundTag.m_128451_("ThrowSpearUseTick"));
        this.setWonderlinCallAndRushTick(compoundTag.m_128451_("WonderlinCallAndRushTick"));
        this.setWonderlinCallAndRushUseTick(compoundTag.m_128451_("WonderlinCallAndRushUseTick"));
        this.setGoldenBodyTick(compoundTag.m_128451_("GoldenBodyTick"));
        this.setGoldenBodyUseTick(compoundTag.m_128451_("GoldenBodyUseTick"));
        this.setGoldenBodyHaveTick(compoundTag.m_128451_("GoldenBodyHaveTick"));
        this.setSummonThornTick(compoundTag.m_128451_("SummonThornTick"));
        this.setSummonThornUseTick(compoundTag.m_128451_("SummonThornUseTick"));
        this.setGrappleTick(compoundTag.m_128451_("GrappleTick"));
        this.setGrappleUseTick(compoundTag.m_128451_("GrappleUseTick"));
        this.setRushTick(compoundTag.m_128451_("RushTick"));
        this.setRushUseTick(compoundTag.m_128451_("RushUseTick"));
        this.setBlockAttackTick(compoundTag.m_128451_("BlockAttackTick"));
        this.setBlockAttackUseTick(compoundTag.m_128451_("BlockAttackUseTick"));
        this.setNeedShock(compoundTag.m_128471_("IsNeedShock"));
        this.setShockCooldown(compoundTag.m_128457_("ShockCooldown"));
        this.setShockUseTick(compoundTag.m_128451_("ShockUseTick"));
        this.setAngryAttackTick(compoundTag.m_128451_("AngryAttackTick"));
        this.setAngryAttackUseTick(compoundTag.m_128451_("AngryAttackUseTick"));
        this.setChangeSword(compoundTag.m_128451_("ChangeSword"));
        if (compoundTag.m_128441_("IsUseSword")) {
            this.setUseSword(compoundTag.m_128471_("IsUseSword"));
        }
        if (compoundTag.m_128441_("IsGoldenBody")) {
            this.setGoldenBody(compoundTag.m_128471_("IsGoldenBody"));
        }
        if (compoundTag.m_128441_("IsNoClothes")) {
            this.setNoClothes(compoundTag.m_128471_("IsNoClothes"));
        }
        this.rushFindXRot = compoundTag.m_128457_("RushFindXRot");
        this.rushFindYRot = compoundTag.m_128457_("RushFindYRot");
        // Re-keys the boss bar to m_20148_() after super has loaded the entity data.
        this.bossEvent.setId(this.m_20148_());
    }

    /**
     * Registers each synced key with its start value. GOLDEN_BODY_TICK starts at its cap of 1200
     * so the golden body is available from the first encounter, while every other cooldown starts
     * at 0 and must climb first, e.g. 320 updates before the first spear throw and 800 before the
     * first rush.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SWORD_USE, false);
        this.m_20088_().m_135372_(GOLDEN_BODY, false);
        this.m_20088_().m_135372_(NO_CLOTHES, false);
        this.m_20088_().m_135372_(CHANGE_SWORD, 0);
        this.m_20088_().m_135372_(ATTACK_USE, 0);
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        this.m_20088_().m_135372_(SPELL_TICK, 0);
        this.m_20088_().m_135372_(SPECIAL_BLOCK_TICK, 0);
        this.m_20088_().m_135372_(THROW_SPEAR_TICK, 0);
        this.m_20088_().m_135372_(THROW_SPEAR_USE_TICK, 0);
        this.m_20088_().m_135372_(WONDERLIN_CALL_AND_RUSH_TICK, 0);
        this.m_20088_().m_135372_(WONDERLIN_CALL_AND_RUSH_USE_TICK, 0);
        this.m_20088_().m_135372_(GOLDEN_BODY_TICK, 1200);
        this.m_20088_().m_135372_(GOLDEN_BODY_USE_TICK, 0);
        this.m_20088_().m_135372_(GOLDEN_BODY_HAVE_TICK, 0);
        this.m_20088_().m_135372_(SUMMON_THORN_TICK, 0);
        this.m_20088_().m_135372_(SUMMON_THORN_USE_TICK, 0);
        this.m_20088_().m_135372_(GRAPPLE_TICK, 0);
        this.m_20088_().m_135372_(GRAPPLE_USE_TICK, 0);
        this.m_20088_().m_135372_(RUSH_TICK, 0);
        this.m_20088_().m_135372_(RUSH_USE_TICK, 0);
        this.m_20088_().m_135372_(BLOCK_ATTACK_TICK, 0);
        this.m_20088_().m_135372_(BLOCK_ATTACK_USE_TICK, 0);
        this.m_20088_().m_135372_(NEED_SHOCK, false);
        this.m_20088_().m_135372_(SHOCK_COOLDOWN, 0F);
        this.m_20088_().m_135372_(SHOCK_USE_TICK, 0);
        this.m_20088_().m_135372_(ANGRY_ATTACK_TICK, 0);
        this.m_20088_().m_135372_(ANGRY_ATTACK_USE_TICK, 0);
    }

    /**
     * A change to SWORD_USE or GOLDEN_BODY calls m_6210_. ANIM_STATE changes are handled only when
     * m_5776_() is true: case 0 stops everything, and each other case starts its state at the
     * current f_19797_ and hands it to stopMostAnimation. super runs last in every case.
     */
    public void m_7350_(EntityDataAccessor<?> key) {
        if (SWORD_USE.equals(key)) {
            this.m_6210_();
        }
        if (GOLDEN_BODY.equals(key)) {
            this.m_6210_();
        }
        if (ANIM_STATE.equals(key) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0 -> this.stopAllAnimation();
                case 1 -> {
                    this.startAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.startAnimationState);
                }
                case 2 -> {
                    this.pullAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.pullAnimationState);
                }
                case 3 -> {
                    this.pullAttackAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.pullAttackAnimationState);
                }
                case 4 -> {
                    this.backAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.backAnimationState);
                }
                case 5 -> {
                    this.cleave1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.cleave1AnimationState);
                }
                case 6 -> {
                    this.cleave2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.cleave2AnimationState);
                }
                case 7 -> {
                    this.cleave3AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.cleave3AnimationState);
                }
                case 8 -> {
                    this.slash1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.slash1AnimationState);
                }
                case 9 -> {
                    this.slash2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.slash2AnimationState);
                }
                case 10 -> {
                    this.slash3AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.slash3AnimationState);
                }
                case 11 -> {
                    this.stomp1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.stomp1AnimationState);
                }
                case 12 -> {
                    this.stomp2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.stomp2AnimationState);
                }
                case 13 -> {
                    this.stomp3AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.stomp3AnimationState);
                }
                case 14 -> {
                    this.fist1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.fist1AnimationState);
                }
                case 15 -> {
                    this.fist2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.fist2AnimationState);
                }
                case 16 -> {
                    this.fist3AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.fist3AnimationState);
                }
                case 17 -> {
                    this.shake1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.shake1AnimationState);
                }
                case 18 -> {
                    this.shake2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.shake2AnimationState);
                }
                case 19 -> {
                    this.shake3AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.shake3AnimationState);
                }
                case 20 -> {
                    this.block1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.block1AnimationState);
                }
                case 21 -> {
                    this.block2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.block2AnimationState);
                }
                case 22 -> {
                    this.block3AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.block3AnimationState);
                }
                case 23 -> {
                    this.block4AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.block4AnimationState);
                }
                case 24 -> {
                    this.block5AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.block5AnimationState);
                }
                case 25 -> {
                    this.throwAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.throwAnimationState);
                }
                case 26 -> {
                    this.wonderlinCallAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.wonderlinCallAnimationState);
                }
                case 27 -> {
                    this.wonderlinRushAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.wonderlinRushAnimationState);
                }
                case 28 -> {
                    this.goldAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.goldAnimationState);
                }
                case 29 -> {
                    this.thornAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.thornAnimationState);
                }
                case 30 -> {
                    this.grappleAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.grappleAnimationState);
                }
                case 31 -> {
                    this.rushAttackAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.rushAttackAnimationState);
                }
                case 32 -> {
                    this.shockAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.shockAnimationState);
                }
                case 33 -> {
                    this.angryAttackAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.angryAttackAnimationState);
                }
                case 34 -> {
                    this.snapAttackAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.snapAttackAnimationState);
                }
                case 35 -> {
                    this.blockAttackAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.blockAttackAnimationState);
                }
                case 36 -> {
                    this.deadAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.deadAnimationState);
                }
            }
        }
        super.m_7350_(key);
    }

    /**
     * When f_46443_ is false, status byte 67 goes out while the boss is not silent and its target
     * is a Player with m_6084_() true, and 68 otherwise; m_7822_ turns them into BossMusicPlayer
     * play and stop calls. The byte is sent on every call, not only when the state changes.
     */
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_ && this.getBossMusic() != null) {
            if (!this.m_20067_() && this.m_5448_() instanceof Player player && player.m_6084_()) {
                this.m_9236_().m_7605_(this, (byte) 67);
            } else {
                this.m_9236_().m_7605_(this, (byte) 68);
            }
        }
    }

    /**
     * Main per-update routine, run on both sides. Most synced writes below sit behind !m_5776_(),
     * so one side decides and the other follows the synced counters for sounds, particles and
     * animations.
     */
    public void m_8107_() {
        super.m_8107_();
        bossEvent.update();
        // Java precedence splits this into two cases: a special action other than rush, shock or
        // grapple, or a swing in progress outside a rush. In either case the boss turns fully to
        // its target and navigation stops, so it cannot walk during a swing or a cast.
        if (this.specialAction() && this.getRushUseTick() <= 0 && this.getShockUseTick() <= 0 && this.getGrappleUseTick() <= 0 || this.getAttackTick() > 0 && this.getRushUseTick() <= 0) {
            if (this.m_5448_() != null) {
                this.m_21391_(this.m_5448_(), 360F, 360F);
            }
            this.m_21573_().m_26573_();
        }
        // One chance in 900 per update, while m_6084_() is true, of calling m_5634_(3.0F).
        if (this.m_217043_().m_188503_(900) == 1 && this.m_6084_()) {
            this.m_5634_(3.0F);
        }
        // blockDestroyTick counts down one per tick; a successful break restarts the cooldown.
        this.blockDestroyTick = Math.max(0, this.blockDestroyTick - 1);
        // Block breaking needs the cooldown expired, f_19862_ set and the f_46132_ game rule on;
        // BlockDestroy with 10F decides what breaks, and only a successful break restarts the
        // cooldown, e.g. a config of 3 seconds gives 60 updates.
        if (this.blockDestroyTick <= 0 && this.f_19862_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
            boolean mobGriefing = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
            boolean blockDestroy = BravirenVillageEntity.BlockDestroy(this, 10F);
            if (blockDestroy) {
                this.blockDestroyTick = MainConfig.TyrantOfTheMountainRealmBreakBlockCooldown * 20.0;
            }
            if (!this.m_9236_().f_46443_ && !mobGriefing) {
                if (this.m_20096_()) {
                    this.m_6135_();
                }
            }
        }
        if (this.m_6084_()) {
            this.idleBaseAnimationState.m_216982_(this.f_19797_);
        }
        // Chooses idle2 when the sword flag is set and CHANGE_SWORD has fallen to 3 or less, or
        // when it is clear but CHANGE_SWORD is still above 5; idle1 otherwise. A draw sets
        // CHANGE_SWORD to 20, so idle1 keeps playing down to 4 and idle2 takes over at 3; a sheath
        // keeps idle2 down to 6 and switches at 5.
        if ((this.getChangeSword() <= 3 && this.isUseSword()) || (this.getChangeSword() > 5 && !this.isUseSword())) {
            this.idle1AnimationState.m_216973_();
            if (this.m_6084_()) {
                this.idle2AnimationState.m_216977_(this.f_19797_);
            }
        } else {
            this.idle2AnimationState.m_216973_();
            if (this.m_6084_()) {
                this.idle1AnimationState.m_216977_(this.f_19797_);
            }
        }
        // Both timers fall by one per update and stop at 0.
        this.startAttackTick = Math.max(0, this.startAttackTick - 1);
        this.setChangeSword(Math.max(0, this.getChangeSword() - 1));
        // A target, m_5912_(), a special action once the sword change is over, or a swing in
        // progress resets the combat timer to 600, so sheathing needs 600 quiet updates in a row.
        if (this.m_5448_() != null || this.m_5912_() || (this.specialAction() && this.getChangeSword() <= 0) || this.getAttackTick() > 0) {
            this.startAttackTick = 600;
        }
        // Sword changes start only when nothing special runs and no change is in progress; the
        // sheath waits for startAttackTick to reach 0 and plays the 20-tick "back" animation.
        if (!this.specialAction() && this.getChangeSword() <= 0) {
            if (this.startAttackTick <= 0 && this.isUseSword() && !this.m_9236_().m_5776_()) {
                this.setUseSword(false);
                this.setChangeSword(20);
                this.setAnimTick(20);
                this.setAnimationState("back");
            }
            // Drawing the sword: when the target has m_6084_() true, passes m_217066_, is sensed
            // and visible, the draw doubles as a strike ("pullAttack" with ATTACK_TICK 20 and
            // profile 2, so the hit lands 10 updates later); otherwise only "pull" plays.
            if (this.startAttackTick > 0 && !this.isUseSword()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setUseSword(true);
                    this.setChangeSword(20);
                }
                if (this.m_5448_() != null && this.m_5448_().m_6084_() && this.m_217066_(this.m_5448_()) && this.m_21574_().m_148306_(this.m_5448_()) && BravirenVillageEntity.canSee(this.m_5448_(), this)) {
                    this.m_21391_(this.m_5448_(), 360F, 360F);
                    if (!this.m_9236_().m_5776_()) {
                        this.setAttackTick(20);
                        this.setAttackUse(2);
                        this.setAnimTick(20);
                        this.setAnimationState("pullAttack");
                    }
                } else {
                    if (!this.m_9236_().m_5776_()) {
                        this.setAnimTick(20);
                        this.setAnimationState("pull");
                    }
                }
            }
        }
        if (!this.m_9236_().m_5776_()) {
            // The swing timer counts below zero to minus the melee cooldown in ticks; with a
            // 2-second config the floor is -40, so a swing started at 20 leaves 60 updates before
            // m_7327_ accepts the next one.
            this.setAttackTick(Math.max(-(int)(MainConfig.TyrantOfTheMountainRealmMeleeAttackCooldown * 20.0), this.getAttackTick() - 1));
            this.setSpecialBlockTick(Math.max(0, this.getSpecialBlockTick() - 1));
        }
        // Strike-area particles during the first half of a swing (ATTACK_TICK 20 down to 11) or of
        // an angry strike, only while no special action runs.
        if ((this.getAttackTick() > 10 || this.getAngryAttackUseTick() > 10) && this.m_6084_() && !this.specialAction()) {
            this.trueHurtParticles();
        }
        // The strike lands exactly when ATTACK_TICK is 10. Code that wants a hit on the next
        // update sets it to 11, because the decrement above runs earlier in that update.
        if (this.getAttackTick() == 10 && this.m_6084_()) {
            this.trueHurtFind();
        }
        // Difficulty-shifted spell level, shadowing the field: with a base of 3 it is 2 on any
        // difficulty other than normal or hard, 3 on normal and 4 on hard.
        int spellLevel = this.getSpellLevel() - 1;
        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
            spellLevel = this.getSpellLevel();
        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
            spellLevel = this.getSpellLevel() + 1;
        }
        // Allies in a 64-block box: entities this mob targets or that target it are dropped, and
        // when either side has a team only those m_7307_ accepts stay. The boss class extends
        // BaseWonderlinEntity, so tyrants are counted in listWonderlin as well; both lists feed
        // the summon cap below.
        List<TyrantOfTheMountainRealmEntity> listTyrant = this.m_9236_().m_45976_(TyrantOfTheMountainRealmEntity.class, this.m_20191_().m_82377_(64D, 64D, 64D));
        listTyrant.removeIf(p -> this.m_5448_() == p || p.m_5448_() == this || ((this.m_5647_() != null || p.m_5647_() != null) && !p.m_7307_(this)));
        List<BaseWonderlinEntity> listWonderlin = this.m_9236_().m_45976_(BaseWonderlinEntity.class, this.m_20191_().m_82377_(64D, 64D, 64D));
        listWonderlin.removeIf(p -> this.m_5448_() == p || p.m_5448_() == this || ((this.m_5647_() != null || p.m_5647_() != null) && !p.m_7307_(this)));
        // Counter step, run only where m_5776_() is false: cooldowns climb to their caps and use
        // counters fall to 0. SHOCK_USE_TICK only falls, since damage, not a cooldown, arms the
        // shock.
        if (!this.m_9236_().m_5776_()) {
            this.setSpellTick(Math.max(0, this.getSpellTick() - 1));
            this.setThrowSpearTick(Math.min(320, this.getThrowSpearTick() + 1));
            this.setThrowSpearUseTick(Math.max(0, this.getThrowSpearUseTick() - 1));
            this.setWonderlinCallAndRushTick(Math.min(600, this.getWonderlinCallAndRushTick() + 1));
            this.setWonderlinCallAndRushUseTick(Math.max(0, this.getWonderlinCallAndRushUseTick() - 1));
            this.setGoldenBodyTick(Math.min(1200, this.getGoldenBodyTick() + 1));
            this.setGoldenBodyUseTick(Math.max(0, this.getGoldenBodyUseTick() - 1));
            this.setGoldenBodyHaveTick(Math.max(0, this.getGoldenBodyHaveTick() - 1));
            this.setSummonThornTick(Math.min(360, this.getSummonThornTick() + 1));
            this.setSummonThornUseTick(Math.max(0, this.getSummonThornUseTick() - 1));
            this.setGrappleTick(Math.min(360, this.getGrappleTick() + 1));
            this.setGrappleUseTick(Math.max(0, this.getGrappleUseTick() - 1));
            this.setRushTick(Math.min(800, this.getRushTick() + 1));
            this.setRushUseTick(Math.max(0, this.getRushUseTick() - 1));
            this.setBlockAttackTick(Math.min(800, this.getBlockAttackTick() + 1));
            this.setBlockAttackUseTick(Math.max(0, this.getBlockAttackUseTick() - 1));
            this.setShockUseTick(Math.max(0, this.getShockUseTick() - 1));
            this.setAngryAttackTick(Math.min(800, this.getAngryAttackTick() + 1));
            this.setAngryAttackUseTick(Math.max(0, this.getAngryAttackUseTick() - 1));
        }
        // Spear throw: needs its 320-tick cooldown, a target strictly between 12 and 24 blocks
        // away and a roll of one in 40 (spellNeed with min 2). The spell lockout of 70 outlasts
        // the 45-tick throw by 25 updates.
        if (this.getThrowSpearTick() == 320 && this.spellNeed(12F, 24F, 2)) {
            if (!this.m_9236_().m_5776_()) {
                this.setThrowSpearTick(0);
                this.setThrowSpearUseTick(45);
                this.setSpellTick(70);
                this.setAnimTick(45);
                this.setAnimationState("throw");
            }
            // Display particle spawned 0.5 above the top of the bounding box, skipped when
            // m_20145_() is true; the other spells repeat this with their own particle.
            if (this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()) {
                serverLevel.m_8767_(BravirenVillageParticleTypes.MOUNTAIN_REALM_FLAG_SPEAR_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5, this.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
            }
            if(!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_SHOOT, 5F, 1.0F);
            }
        }
        // Release at use tick 12, 33 updates into the throw: three spears with yaw offsets of −3,
        // 0 and +3 degrees from the current rotation. With a target the boss turns to it first;
        // otherwise the spears follow whatever rotation it has.
        if (this.getThrowSpearUseTick() == 12) {
            for (int i = 0; i < 3; i++) {
                ThrownMountainRealmFlagSpearEntity spear = new ThrownMountainRealmFlagSpearEntity(this.m_9236_(), this, new ItemStack(BravirenVillageItems.MOUNTAIN_REALM_FLAG_SPEAR.get()));
                if (this.m_5448_() != null) {
                    this.m_21391_(this.m_5448_(), 360F, 360F);
                    spear.m_37251_(this, this.m_146909_(), this.m_146908_() - 3 + 3 * i, 0.0F, 3F, 0.0F);
                } else {
                    spear.m_37251_(this, this.m_146909_(), this.m_146908_() - 3 + 3 * i, 0.0F, 3F, 0.0F);
                }
                if(!this.m_20067_()) {
                    this.m_5496_(SoundEvents.f_12520_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
                }
                this.m_9236_().m_7967_(spear);
            }
        }
        // Call and rush: needs its 600-tick cooldown, a target between 6 and 18 blocks away, a
        // one-in-80 roll and fewer counted Wonderlins than twelve per counted tyrant, e.g. two
        // tyrants allow the call while fewer than 24 are counted.
        if (this.getWonderlinCallAndRushTick() == 600 && this.spellNeed(6F, 18F, 4) && (listWonderlin.size() < listTyrant.size() * 12)) {
            if (!this.m_9236_().m_5776_()) {
                this.setWonderlinCallAndRushTick(0);
                this.setWonderlinCallAndRushUseTick(75);
                this.setSpellTick(90);
                this.setAnimTick(40);
                this.setAnimationState("wonderlinCall");
            }
            if(!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_CALL, 5F, 1.0F);
            }
        }
        // Fifteen updates in, SpellEvent.WonderlinCall runs with the shifted spell level.
        if (this.getWonderlinCallAndRushUseTick() == 60) {
            SpellEvent.WonderlinCall(this, spellLevel, spellLevel, 4, 32);
        }
        // At 35 the animation switches to "wonderlinRush" and each Wonderlin in a 12-block box and
        // within 24 blocks, other than tyrants, is moved to a spawn position found near the boss
        // with a radius of 3, one lookup per Wonderlin. One qualifies when both it and the boss
        // are teamless or m_7307_ accepts it.
        if (this.getWonderlinCallAndRushUseTick() == 35) {
            if (!this.m_9236_().m_5776_()) {
                this.setAnimTick(35);
                this.setAnimationState("wonderlinRush");
            }
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                List<BaseWonderlinEntity> list = serverLevel.m_45976_(BaseWonderlinEntity.class, this.m_20191_().m_82377_(12D, 12D, 12D));
                for (BaseWonderlinEntity wonderlin : list) {
                    if (wonderlin != null && wonderlin != this && !(wonderlin instanceof TyrantOfTheMountainRealmEntity) && !(m_20270_(wonderlin) > 24D) && ((wonderlin.m_5647_() == null && this.m_5647_() == null) || this.m_7307_(wonderlin))) {
                        BlockPos summonPos = BravirenVillageEntity.findSpawnPositionNearFillOnBlock(this, 3);
                        wonderlin.m_20219_(summonPos.m_252807_());
                    }
                }
            }
        }
        // At 15 the rush itself fires, and ATTACK_TICK 11 with profile 2 makes the boss strike on
        // the very next update.
        if (this.getWonderlinCallAndRushUseTick() == 15) {
            SpellEvent.WonderlinRush(this, 8);
            if (!this.m_9236_().m_5776_()) {
                this.setAttackTick(11);
                this.setAttackUse(2);
            }
            if(!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_RUSH, 5F, 1.0F);
            }
        }
        // Golden body: full 1200-tick cooldown, a target within 32 blocks, a one-in-20 roll, and
        // no golden body already running.
        if (this.getGoldenBodyTick() == 1200 && this.spellNeed(0F, 32F, 1) && this.getGoldenBodyHaveTick() <= 0) {
            if (!this.m_9236_().m_5776_()) {
                this.setGoldenBodyTick(0);
                this.setGoldenBodyUseTick(50);
                this.setSpellTick(80);
                this.setAnimTick(50);
                this.setAnimationState("gold");
            }
            if (this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()) {
                serverLevel.m_8767_(BravirenVillageParticleTypes.GOLDEN_ARMOR_PROTECTION_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5, this.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
            }
            if(!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_GOLD, 5F, 1.0F);
            }
        }
        // Twenty updates before the cast ends, 320 updates of golden body are granted; m_6469_ can
        // extend this up to the same cap of 320.
        if (this.getGoldenBodyUseTick() == 20 && !this.m_9236_().m_5776_()) {
            this.setGoldenBodyHaveTick(320);
        }
        // The cooldown is pinned at 0 while the buff lasts, so the 1200-update wait only starts
        // after it ends.
        if (this.getGoldenBodyHaveTick() > 0) {
            this.setGoldenBodyTick(0);
        }
        // GOLDEN_BODY mirrors GOLDEN_BODY_HAVE_TICK > 0 and is written only when the two disagree.
        if (this.getGoldenBodyHaveTick() > 0 && !this.isGoldenBody() && !this.m_9236_().m_5776_()) {
            this.setGoldenBody(true);
        }
        if (this.getGoldenBodyHaveTick() <= 0 && this.isGoldenBody() && !this.m_9236_().m_5776_()) {
            this.setGoldenBody(false);
        }
        // Thorn summon: 360-tick cooldown, a target within 18 blocks and a one-in-40 roll; at use
        // tick 25 ThornSpike targets the current target with the shifted level times 4 (12 at
        // level 3), and is skipped if there is no target by then.
        if (this.getSummonThornTick() == 360 && this.spellNeed(0F, 18F, 2)) {
            if (!this.m_9236_().m_5776_()) {
                this.setSummonThornTick(0);
                this.setSummonThornUseTick(40);
                this.setSpellTick(60);
                this.setAnimTick(40);
                this.setAnimationState("thorn");
            }
            if(!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_THORN, 5F, 1.0F);
            }
        }
        if (this.getSummonThornUseTick() == 25 && this.m_5448_() != null) {
            SpellEvent.ThornSpike(this, this.m_5448_(), spellLevel * 4, 2F);
        }
        // Grapple start; spellNeedGrapple holds the gate. The 60-tick use counter drives the whole
        // hold, and the lockout of 80 covers 20 more updates.
        if (this.spellNeedGrapple()) {
            if (!this.m_9236_().m_5776_()) {
                this.setGrappleTick(0);
                this.setGrappleUseTick(60);
                this.setSpellTick(80);
                this.setAnimTick(60);
                this.setAnimationState("grapple");
            }
            if(!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_GRAPPLE, 5F, 1.0F);
            }
            if (this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()) {
                serverLevel.m_8767_(BravirenVillageParticleTypes.GRAPPLE_TOSS_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5, this.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
            }
        }
        // At use tick 48 the grab succeeds only if the target overlaps the strike box grown by
        // 0.5, is sensed and is visible; a target that is not a Player also gets ENSLAVEMENT for
        // 10 ticks.
        if (this.getGrappleUseTick() == 48 && this.m_5448_() != null && this.isWithinGrappleAttackRange(this.m_5448_(), 0.5F) && this.m_21574_().m_148306_(this.m_5448_()) && BravirenVillageEntity.canSee(this.m_5448_(), this)) {
            if (!this.m_9236_().m_5776_()) {
                this.setGrappleGet(this.m_5448_());
            }
            if(!this.m_5448_().m_9236_().m_5776_() && !(this.m_5448_() instanceof Player) && this.m_5448_() != null) {
                this.m_5448_().m_147207_(new MobEffectInstance(BravirenVillageMobEffects.ENSLAVEMENT.get(), 10, 0, false, false), this);
            }
        }
        // While an entity is held, grappleMove sets its position each update according to the use
        // tick, zeroing its velocity every time.
        if (this.getGrappleGet() != null) {
            LivingEntity livingEntity = this.getGrappleGet();
            // Lift phase, use ticks 47 down to 28: 1.5 blocks out at 15 degrees, height 1.0 + (22
            // − (t − 27)) × 0.125, e.g. 1.25 at 47 and 3.625 at 28.
            if (this.getGrappleUseTick() > 27 && this.getGrappleUseTick() < 48) {
                grappleMove(livingEntity, 1.5F, 15, 1.0F + ((22 - (this.getGrappleUseTick() - 27)) * 0.125F));
            }
            // From 27 to 23 the victim swings to 135 degrees, 2 blocks out and 3.5 up, then to 45
            // degrees and 1.5 out at 21.
            if (this.getGrappleUseTick() > 22 && this.getGrappleUseTick() <= 27) {
                grappleMove(livingEntity, 2F, 135, 3.5F);
            }
            if (this.getGrappleUseTick() == 21) {
                grappleMove(livingEntity, 1.5F, 45, 3.5F);
            }
            // At 20 the slam deals 2.5 times melee damage plus the lesser of the victim's max
            // health / 18 and the boss's health / 5; e.g. damage 28 against a 20-max-health player
            // with the boss at 360 gives 70 + 1.11 ≈ 71.1. ATTACK_TICK 11 with profile 5 adds a
            // ground strike on the next update.
            if (this.getGrappleUseTick() == 20) {
                grappleMove(livingEntity, 1F, 15, 4F);
                BravirenVillageEntity.attackBegin(this, livingEntity);
                float f = (float) this.m_21133_(Attributes.f_22281_) * 2.5F;
                f += Math.min(livingEntity.m_21233_() / 18, this.m_21223_() / 5F);
                BravirenVillageEntity.attackAfter(this, livingEntity, 0.0F, 0, true, f);
                if (!this.m_9236_().m_5776_()) {
                    this.setAttackTick(11);
                    this.setAttackUse(5);
                }
                // A ServerPlayer whose m_6084_() is still true and health above 0 after the slam
                // receives the "jerotesvillage:copper_head_iron_arms" advancement.
                if(this.getGrappleGet() != null && this.getGrappleGet().m_6084_() && this.getGrappleGet().m_21223_() > 0) {
                    if (this.getGrappleGet() instanceof ServerPlayer serverPlayer) {
                        AdvancementEvent.AdvancementGive(serverPlayer, "jerotesvillage:copper_head_iron_arms");
                    }
                }
            }
            // From 19 to 14 the victim sits 1.5 out and 4 up at −10 + (t − 12) × 6 degrees, from
            // 32 at 19 down to 2 at 14; at 13 it goes to 45 degrees, 1 block out.
            if (this.getGrappleUseTick() > 13 && this.getGrappleUseTick() < 20) {
                grappleMove(livingEntity, 1.5F, -10 + ((this.getGrappleUseTick() - 12) * 6), 4F);
            }
            if (this.getGrappleUseTick() == 13) {
                grappleMove(livingEntity, 1F, 45, 4F);
            }
            // At 12 the victim is thrown along the boss's facing: the yaw/pitch vector has length
            // 1, so the horizontal parts are scaled by 1.25 × 4 = 5 and the vertical by 0.75; yaw
            // 0 and pitch 0 give a velocity of (0, 0, 5).
            if (this.getGrappleUseTick() == 12) {
                float x = this.m_146908_();
                float y = this.m_146909_();
                float vecX = -Mth.m_14031_(x * 0.017453292F) * Mth.m_14089_(y * 0.017453292F);
                float vecY = -Mth.m_14031_(y * 0.017453292F);
                float vecZ = Mth.m_14089_(x * 0.017453292F) * Mth.m_14089_(y * 0.017453292F);
                float distance = Mth.m_14116_(vecX * vecX + vecY * vecY + vecZ * vecZ);
                float powerX = 1.25F;
                livingEntity.m_6853_(false);
                livingEntity.m_20334_((vecX *= (powerX / distance) * 4), (vecY *= (0.25F / distance) * 2 + 0.25F), (vecZ *= (powerX / distance) * 4));
                livingEntity.f_19789_ += 20;
            }
        }
        // If nothing is held during use ticks 1 to 29, whether the grab missed or the hold was
        // released, the grapple ends at once: use counter, animation tick and spell lockout are
        // cleared and the grapple animation stops.
        if (this.getGrappleUseTick() > 0 && this.getGrappleUseTick() < 30 && this.getGrappleGet() == null && !this.m_9236_().m_5776_()) {
            this.setGrappleGet(null);
            this.setGrappleUseTick(0);
            this.setAnimTick(0);
            this.setSpellTick(0);
            this.grappleAnimationState.m_216973_();
        }
        // Releases the hold once the grapple is over, or when the held entity is a Player with
        // m_6144_() true.
        if (((this.getGrappleUseTick() <= 0 && this.getGrappleGet() != null) || (this.getGrappleGet() != null && this.getGrappleGet() instanceof Player player && player.m_6144_())) && !this.m_9236_().m_5776_()) {
            this.setGrappleGet(null);
        }
        // Rush: 800-tick cooldown, a target between 5 and 24 blocks away, one-in-20 roll. It sets
        // no animation name; the start and stop states are driven from RUSH_USE_TICK below.
        if(this.getRushTick() == 800 && this.spellNeed(5F, 24F, 1)) {
            if(!this.m_9236_().m_5776_()) {
                this.setRushTick(0);
                this.setRushUseTick(140);
                this.setSpellTick(160);
            }
            if(!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_RUSH_ATTACK, 5F, 1.0F);
            }
            if (this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()) {
                serverLevel.m_8767_(BravirenVillageParticleTypes.CHARGE_CHOP_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5, this.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
            }
        }
        if(this.getRushUseTick() == 140) {
            this.rushStartAnimationState.m_216977_(this.f_19797_);
        }
        // Moving phase, 120 down to 1: during the first 20 updates (101 to 120) the boss keeps
        // turning to its target and stores the heading, after which RushAttack holds that heading.
        if (this.getRushUseTick() <= 120 && this.getRushUseTick() > 0 && this.m_6084_()) {
            if(this.getRushUseTick() > 100) {
                if (this.m_5448_() != null) {
                    this.m_21391_(this.m_5448_(), 360F, 360F);
                }
                this.rushFindXRot = this.m_146909_();
                this.rushFindYRot = this.m_146908_();
            }
            this.RushAttack();
            // With the f_46132_ rule on, where m_5776_() is false, blocks in the boss's box grown
            // by 1 and lifted 1 are broken. Only blocks whose m_60800_ value is at least 0 and
            // below 5 are touched; the second m_46953_ argument is true for blocks outside the
            // four tags and for about 5% of tagged ones, false otherwise.
            if (!this.m_9236_().m_5776_() && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                boolean changed = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
                AABB box = this.m_20191_().m_82400_(1.0d).m_82386_(0, 1.0d, 0);
                for (BlockPos blockPos : BlockPos.m_121976_(Mth.m_14107_(box.f_82288_), Mth.m_14107_(box.f_82289_), Mth.m_14107_(box.f_82290_), Mth.m_14107_(box.f_82291_), Mth.m_14107_(box.f_82292_), Mth.m_14107_(box.f_82293_))) {
                    BlockState blockState = this.m_9236_().m_8055_(blockPos);
                    float block = blockState.m_60800_(this.m_9236_(), blockPos);
                    if (!(block >= 5) && !(block < 0)) {
                        if (!blockState.m_204336_(BlockTags.f_278411_) && !blockState.m_204336_(BlockTags.f_144274_) && !blockState.m_204336_(BlockTags.f_215823_) && !blockState.m_204336_(BlockTags.f_144266_) || !(this.m_217043_().m_188501_() > 0.05)) {
                            changed = this.m_9236_().m_46953_(blockPos, true, this) || changed;
                            continue;
                        }
                        changed = this.m_9236_().m_46953_(blockPos, false, this) || changed;
                    }
                }
            }
        }
        // Rush ending: forced at 20, or earlier from 60 down to 21 when the target is in grapple
        // range, sensed and visible, more than 24 blocks away, or missing. RUSH_USE_TICK then
        // jumps to 20 and a profile-1 "rushAttack" swing starts, landing 10 updates later.
        boolean must = (this.getRushUseTick() == 20);
        boolean maybe = this.getRushUseTick() <= 60 && this.getRushUseTick() > 20;
        if ((must || (maybe && (this.m_5448_() != null && this.isWithinGrappleAttackRange(this.m_5448_(), 0.5F) && this.m_21574_().m_148306_(this.m_5448_()) && BravirenVillageEntity.canSee(this.m_5448_(), this) || (this.m_5448_() != null && this.m_20270_(this.m_5448_()) > 24D) || this.m_5448_() == null))) && !this.m_9236_().m_5776_()) {
            this.setAttackTick(20);
            this.setAttackUse(1);
            this.setRushUseTick(20);
            this.setAnimTick(20);
            this.setAnimationState("rushAttack");
        }
        if (this.getRushUseTick() == 20) {
            this.rushStopAnimationState.m_216977_(this.f_19797_);
        }
        // Outside a rush both rush animation states are stopped.
        if (this.getRushUseTick() <= 0) {
            this.rushStartAnimationState.m_216973_();
            this.rushStopAnimationState.m_216973_();
        }
        // Ground kick: 800-tick cooldown, a target within 24 blocks and a one-in-40 roll, started
        // only where m_5776_() is false. At use tick 25 EarthquakeKick runs with twice the
        // unshifted field level; a second sound plays at 15.
        if (this.getBlockAttackTick() == 800 && this.spellNeed(0F, 24F, 2) && !this.m_9236_().m_5776_()) {
            this.setBlockAttackTick(0);
            this.setBlockAttackUseTick(40);
            this.setSpellTick(60);
            this.setAnimTick(40);
            this.setAnimationState("blockAttack");
        }
        if (this.getBlockAttackUseTick() == 25) {
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_BLOCK_ATTACK, 5F, 1.0F);
            }
            SpellEvent.EarthquakeKick(this, this.spellLevel * 2, this.spellLevel, 30, 10);
        }
        if (this.getBlockAttackUseTick() == 15) {
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_BLOCK_ATTACK, 5F, 1.0F);
            }
        }
        // Arming: SHOCK_COOLDOWN must reach a quarter of current health, e.g. 50 at 200 health,
        // which is about 100 points of final damage; as health falls the threshold falls with it.
        // The boss must also be idle with the sword out, not swinging and not already armed.
        if (this.getShockCooldown() >= this.m_21223_() / 4F && this.getSpellTick() <= 0 && this.isUseSword() && !this.specialAction() && this.m_6084_() && this.getAttackTick() <= 0 && !this.isNeedShock() && !this.m_9236_().m_5776_()) {
            this.setNeedShock(true);
        }
        // The shock is started from m_6469_ with use tick 50; its animation runs from 40 for 40
        // updates, matching the lockout set here.
        if (this.getShockUseTick() == 40 && !this.m_9236_().m_5776_()) {
            this.setSpellTick(40);
            this.setAnimTick(40);
            this.setAnimationState("shock");
        }
        // At 20 the clothing flag is cleared while health is above half of max health and set
        // otherwise, then IndomitableWill runs with the shifted level, four times it and five
        // times it.
        if (this.getShockUseTick() == 20) {
            if (this.m_21223_() > this.m_21233_() / 2F) {
                if (this.isNoClothes() && !this.m_9236_().m_5776_()) {
                    this.setNoClothes(false);
                }
            } else {
                if (!this.isNoClothes() && !this.m_9236_().m_5776_()) {
                    this.setNoClothes(true);
                }
            }
            SpellEvent.IndomitableWill(this, spellLevel, spellLevel * 4, spellLevel * 5);
            if(!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_SHOCK, 5F, 1.0F);
            }
        }
        // Angry assault: 800-tick cooldown, a target in the strike box grown by 0.15, one-in-40
        // roll. ATTACK_TICK 30 lands a profile-2 hit at use tick 50; each reset to 15 below lands
        // another five updates later, at 40, 30 and 20 with profile 2 and at 10 with profile 1,
        // five hits in all.
        if (this.getAngryAttackTick() == 800 && this.spellMeleeNeed(0.15F, 2)) {
            if (!this.m_9236_().m_5776_()) {
                this.setAngryAttackTick(0);
                this.setAngryAttackUseTick(70);
                this.setSpellTick(90);
                this.setAnimTick(70);
                this.setAttackUse(2);
                this.setAttackTick(30);
                this.setAnimationState("angryAttack");
            }
            if(!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_ANGRY_ATTACK, 5F, 1.0F);
            }
            if (this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()) {
                serverLevel.m_8767_(BravirenVillageParticleTypes.FURIOUS_ASSAULT_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5, this.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
            }
        }
        if(this.getAngryAttackUseTick() == 45) {
            this.setAttackUse(2);
            this.setAttackTick(15);
        }
        if(this.getAngryAttackUseTick() == 35) {
            this.setAttackUse(2);
            this.setAttackTick(15);
        }
        if(this.getAngryAttackUseTick() == 25) {
            this.setAttackUse(2);
            this.setAttackTick(15);
        }
        if(this.getAngryAttackUseTick() == 15) {
            this.setAttackUse(1);
            this.setAttackTick(15);
        }
    }

    /**
     * Gate shared by most spells: idle with the sword out, lockout and swing timer at or below 0,
     * a target with m_6084_() true whose distance lies strictly between the two bounds, and a roll
     * of one in min × 20 per update, e.g. min 2 gives one in 40.
     */
    public boolean spellNeed(float distance, float distance2, int min) {
        return this.getSpellTick() <= 0 && this.isUseSword() && !this.specialAction() && this.m_6084_() && this.getAttackTick() <= 0 && this.m_5448_() != null && this.m_5448_().m_6084_() && (this.m_5448_().m_20270_(this) > distance && this.m_5448_().m_20270_(this) < distance2) && this.m_217043_().m_188503_(min * 20) == 1;
    }

    /**
     * Same gate as spellNeed with the distance window replaced by an overlap of the strike box
     * grown by distance.
     */
    public boolean spellMeleeNeed(float distance, int min) {
        return this.getSpellTick() <= 0 && this.isUseSword() && !this.specialAction() && this.m_6084_() && this.getAttackTick() <= 0 && this.m_5448_() != null && this.m_5448_().m_6084_() && (this.isWithinGrappleAttackRange(this.m_5448_(), distance)) && this.m_217043_().m_188503_(min * 20) == 1;
    }

    /**
     * Grapple gate: the target overlaps the strike box grown by 0.25, has small, medium or large
     * size and is not listed by isNoSpecialKnockback. The cooldown must be full, unless the target
     * is a Mob under 40 health, which allows a grab at any cooldown; a one-in-20 roll comes last.
     */
    public boolean spellNeedGrapple() {
        return this.getSpellTick() <= 0 && this.isUseSword() && !this.specialAction() && this.m_6084_() && this.getAttackTick() <= 0 && this.m_5448_() != null && this.m_5448_().m_6084_() && (this.isWithinGrappleAttackRange(this.m_5448_(), 0.25F) && (BravirenVillageEntity.mobSizeSmall(this.m_5448_()) || BravirenVillageEntity.mobSizeMedium(this.m_5448_()) || BravirenVillageEntity.mobSizeLarge(this.m_5448_()))) && !BravirenVillageEntity.isNoSpecialKnockback(this.m_5448_().m_6095_()) && (this.getGrappleTick() == 360 || ((this.m_5448_().m_21223_() < 40F) && (this.m_5448_() instanceof Mob))) && this.m_217043_().m_188503_(20) == 1;
    }

    /**
     * Overlap test between the strike box grown by distance on every side and the entity's own
     * box.
     */
    public boolean isWithinGrappleAttackRange(LivingEntity entity, float distance) {
        return this.getAttackBoundingBox().m_82400_(distance).m_82381_(entity.m_20191_());
    }

    /**
     * Places the entity around the boss: angle 0 lies straight along the facing, so with yaw 0
     * angle 0 puts it distance blocks along +Z and angle 90 along +X; column is the height above
     * the boss's m_20186_(). Velocity is cleared so the entity starts each update from rest.
     */
    public void grappleMove(LivingEntity livingEntity, float distance, float angle, float column) {
        float angleYaw = (90F - angle) * 0.017453292F;
        double posX = this.m_20185_() + distance * Mth.m_14089_((float) ((this.m_146908_() * 0.017453292519943295) + angleYaw));
        double posY = this.m_20186_() + column;
        double posZ = this.m_20189_() + distance * Mth.m_14031_((float) ((this.m_146908_() * 0.017453292519943295) + angleYaw));
        livingEntity.m_6021_(posX, posY, posZ);
        livingEntity.m_20334_(0, 0, 0);
    }

    /**
     * Sends the profile in ATTACK_USE to trueHurt with reach, face-only, damage multiplier,
     * knockback, shield disable and ground flag. 1 cleave: 1.25, ×1.6, 1, disables shields; 2
     * slash: 1, ×1.4, 1.5; 3 stomp: 0.75 in any direction, ×1.2, 1, ground; 4 fist: 1, ×1.2, 2,
     * disables; 5 shake: 1.75 any direction, ×1.0, 2, disables, ground; 6 snap: 1, ×2, 3,
     * disables. Profile 0 does nothing.
     */
    public void trueHurtFind() {
        if (this.getAttackUse() == 1) {
            this.trueHurt(1, 1.25F, true, 1.6F, 1F, true, false);
        } else if (this.getAttackUse() == 2) {
            this.trueHurt(2, 1F, true, 1.4F, 1.5F, false, false);
        } else if (this.getAttackUse() == 3) {
            this.trueHurt(3, 0.75F, false, 1.2F, 1F, false, true);
        } else if (this.getAttackUse() == 4) {
            this.trueHurt(4, 1F, true, 1.2F, 2F, true, false);
        } else if (this.getAttackUse() == 5) {
            this.trueHurt(5, 1.75F, false, 1F, 2F, true, true);
        } else if (this.getAttackUse() == 6) {
            this.trueHurt(6, 1F, true, 2F, 3F, true, false);
        }
    }

    /**
     * Starts a 20-tick swing where m_5776_() is false; no damage is dealt here. A roll in [0, 1)
     * picks the profile: above 0.9 cleave (10%), above 0.55 slash (35%), above 0.4 stomp (15%),
     * above 0.15 fist (25%), above 0.035 shake (11.5%), otherwise snap (3.5%). A second roll from
     * 0 to 29 picks variant 1 for 21–29, 2 for 11–20 and 3 for 0–10.
     */
    public void doHurtTargetFind() {
        if(!this.m_9236_().m_5776_()) {
            float attackChoose = this.m_217043_().m_188501_();
            int attackRandom = this.m_217043_().m_188503_(30);
            if(attackChoose > 0.9F) {
                this.setAttackTick(20);
                this.setAttackUse(1);
                this.setAnimTick(20);
                if(attackRandom > 20) {
                    this.setAnimationState("cleave1");
                } else if(attackRandom > 10) {
                    this.setAnimationState("cleave2");
                } else {
                    this.setAnimationState("cleave3");
                }
            } else if(attackChoose > 0.55F) {
                this.setAttackTick(20);
                this.setAttackUse(2);
                this.setAnimTick(20);
                if(attackRandom > 20) {
                    this.setAnimationState("slash1");
                } else if(attackRandom > 10) {
                    this.setAnimationState("slash2");
                } else {
                    this.setAnimationState("slash3");
                }
            } else if(attackChoose > 0.4F) {
                this.setAttackTick(20);
                this.setAttackUse(3);
                this.setAnimTick(20);
                if(attackRandom > 20) {
                    this.setAnimationState("stomp1");
                } else if(attackRandom > 10) {
                    this.setAnimationState("stomp2");
                } else {
                    this.setAnimationState("stomp3");
                }
            } else if(attackChoose > 0.15F) {
                this.setAttackTick(20);
                this.setAttackUse(4);
                this.setAnimTick(20);
                if(attackRandom > 20) {
                    this.setAnimationState("fist1");
                } else if(attackRandom > 10) {
                    this.setAnimationState("fist2");
                } else {
                    this.setAnimationState("fist3");
                }
            } else if(attackChoose > 0.035F) {
                this.setAttackTick(20);
                this.setAttackUse(5);
                this.setAnimTick(20);
                if(attackRandom > 20) {
                    this.setAnimationState("shake1");
                } else if(attackRandom > 10) {
                    this.setAnimationState("shake2");
                } else {
                    this.setAnimationState("shake3");
                }
            } else {
                this.setAttackTick(20);
                this.setAttackUse(6);
                this.setAnimTick(20);
                this.setAnimationState("snapAttack");
            }
        }
    }

    /**
     * Marks the strike area with 64 random points in a box around the boss, half-size 1.5 plus a
     * profile bonus; e.g. profile 3 gives 2.25 across and 1.825 high. Points that canSee rejects
     * are skipped unless the profile is 3 or 5.
     */
    public void trueHurtParticles() {
        float normal = 1.5F, normalY = 1.5F;
        boolean showAll = false;
        if(this.getAttackUse() == 1) {
            normal = normal + 1.25F;
            normalY = normalY + 1.25F;
        } else if(this.getAttackUse() == 2) {
            normal = normal + 1F;
            normalY = normalY + 1F;
        } else if(this.getAttackUse() == 3) {
            normal = normal + 0.75F;
            normalY = normalY + 0.325F;
            showAll = true;
        } else if(this.getAttackUse() == 4) {
            normal = normal + 1F;
            normalY = normalY + 1F;
        } else if(this.getAttackUse() == 5) {
            normal = normal + 1.75F;
            normalY = normalY + 0.825F;
            showAll = true;
        } else if(this.getAttackUse() == 6) {
            normal = normal + 1F;
            normalY = normalY + 1F;
        }
        float lastnormal = normal;
        float lastnormalY = normalY;
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            for(int p = 0; p < 64; ++p) {
                double i = this.m_20208_(1.0D) + (this.f_19796_.m_188501_() * (lastnormal) * 2 - lastnormal);
                double j = this.m_20187_() + (this.f_19796_.m_188501_() * (lastnormalY) * 2 - lastnormalY);
                double k = this.m_20262_(1.0D) + (this.f_19796_.m_188501_() * (lastnormal) * 2 - lastnormal);
                Vec3 vec3 = new Vec3(i, j, k);
                if (BravirenVillageEntity.canSee(vec3, this) || showAll) {
                    serverLevel.m_8767_(ParticleTypes.f_276452_, i, j, k,0, 0D, 0D, 0D, 0.0);
                }
            }
        }
    }

    /**
     * One rush step: navigation stops, the saved heading is applied and m_5997_ adds the unit
     * facing vector times 2 × vecD, e.g. 0.4 per update at pitch 0 in the main phase. vecD is 0.07
     * while aiming above 100 and 0.1 in the last 20 updates; the vertical part is dropped when
     * m_20096_() is false. It always returns true.
     */
    public boolean RushAttack() {
        this.m_21573_().m_26573_();
        this.m_146926_(this.rushFindXRot);
        this.m_146922_(this.rushFindYRot);
        this.m_5618_(this.rushFindYRot);
        this.m_5616_(this.rushFindYRot);
        float vecX = this.m_146908_();
        float vecY = this.m_146909_();
        float vecZ = -Mth.m_14031_(vecX * 0.017453292F) * Mth.m_14089_(vecY * 0.017453292F);
        float vecC = -Mth.m_14031_(vecY * 0.017453292F);
        float vecB = Mth.m_14089_(vecX * 0.017453292F) * Mth.m_14089_(vecY * 0.017453292F);
        float vecA = Mth.m_14116_(vecZ * vecZ + vecC * vecC + vecB * vecB);
        float vecD = 0.2F;
        if(this.getRushUseTick() <= 20) {
            vecD = 0.1F;
        }
        if(this.getRushUseTick() > 100) {
            vecD = 0.07F;
        }
        float o = ((vecC *= (vecD / vecA) * 2)) + 0;
        if(!this.m_20096_()) {
            o = 0;
        }
        this.m_5997_(vecZ *= (vecD / vecA) * 2, o, vecB *= (vecD / vecA) * 2);
        // Six block particles at the feet, skipped when the state from m_20075_() belongs to an
        // AirBlock.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            for (int i = 0; i < 6; i++) {
                if (!(this.m_20075_().m_60734_() instanceof AirBlock)) {
                    serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, this.m_20075_()), this.m_20208_(1.0D), this.m_20227_(0.1F), this.m_20262_(1.0D), 0, 0, 0.0D, 0, 0.0);
                }
            }
        }
        // Contact check in the boss's box grown by 0.5: sized, knockable entities that
        // FindCanNotAttack allows and m_142582_ accepts are pushed along; Wonderlins not fighting
        // this boss are skipped.
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(0.5D));
        for (LivingEntity attack : list) {
            if ((BravirenVillageEntity.mobSizeSmall(attack) || BravirenVillageEntity.mobSizeMedium(attack) || BravirenVillageEntity.mobSizeLarge(attack)) && !BravirenVillageEntity.isNoSpecialKnockback(attack.m_6095_()) && !BravirenVillageEntity.FindCanNotAttack(this, attack) && this.m_142582_(attack)) {
                if (attack instanceof Mob wonderlin && (BravirenVillageEntity.isWonderlin(wonderlin.m_6095_()) && wonderlin.m_5448_() != this && this.m_5448_() != wonderlin)) {
                    continue;
                }
                float angleYaw = 1.5707964F;
                double posX = this.m_20185_() + 1.5F * Mth.m_14089_((float) ((this.m_146908_() * 0.017453292519943295) + angleYaw));
                double posY = this.m_20186_() + 2;
                double posZ = this.m_20189_() + 1.5F * Mth.m_14031_((float) ((this.m_146908_() * 0.017453292519943295) + angleYaw));
                attack.m_5997_(vecZ *= (vecD / vecA) * 2, o, vecB *= (vecD / vecA) * 2);
                // Entities with m_6144_() false are also hit with a DamageTypes.f_268576_ source,
                // a type m_6469_ of this boss ignores, and moved 1.5 blocks ahead of the boss and
                // 2 up; with yaw 0 that is +1.5 on Z.
                if (!attack.m_6144_()) {
                    BravirenVillageEntity.attackBegin(this, attack);
                    DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268576_), this);
                    BravirenVillageEntity.attackAfterCustomDamage(this, attack, damageSource, 0.3F, 0.2F, false, 0.0F);
                    attack.m_6021_(posX, posY, posZ);
                }
            }
        }
        return true;
    }

    /**
     * Melee entry: only when idle, with the sword out and ATTACK_TICK at its negative floor does
     * it queue a swing through doHurtTargetFind and return true; the real damage comes at
     * ATTACK_TICK 10. Otherwise it returns false.
     */
    public boolean m_7327_(Entity entity) {
        if (!this.specialAction() && this.isUseSword()) {
            if (this.getAttackTick() <= -((int)(MainConfig.TyrantOfTheMountainRealmMeleeAttackCooldown * 20.0))) {
                doHurtTargetFind();
                return true;
            }
        }
        return false;
    }

    /**
     * Applies one strike. The vertical reach is halved for ground strikes, e.g. 1.75 becomes 0.875
     * for profile 5. Each candidate must be within 64 blocks, allowed by FindCanNotAttack and
     * accepted by m_142582_; face-only profiles also need canSee, and profile 6 needs canSeeAngle
     * with 60.
     */
    public boolean trueHurt(int type, float attackBB, boolean attackOnlyFace, float attackDamage, float attackKnockback, boolean disableShield, boolean attackBlock) {
        if(!this.m_20067_()) {
            if(type == 1) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_ATTACK_1, 5F, 1.0F);
            } else if(type == 2) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_ATTACK_2, 5F, 1.0F);
            } else if(type == 3) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_ATTACK_3, 5F, 1.0F);
            } else if(type == 4) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_ATTACK_4, 5F, 1.0F);
            } else if(type == 5) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_ATTACK_5, 5F, 1.0F);
            } else if(type == 6) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_SNAP_ATTACK, 5F, 1.0F);
                if (this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()) {
                    serverLevel.m_8767_(BravirenVillageParticleTypes.SNAP_PUSH_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5, this.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
                }
            }
        }
        float attackBB2 = attackBB;
        if(attackBlock) {
            attackBB2 = attackBB2 / 2;
        }
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.getAttackBoundingBox().m_82377_(attackBB, attackBB2, attackBB));
        for (LivingEntity hurt : list) {
            if (hurt != null && this.m_20270_(hurt) <= 64) {
                if (!BravirenVillageEntity.FindCanNotAttack(this, hurt) && this.m_142582_(hurt) && (BravirenVillageEntity.canSee(hurt, this) || !attackOnlyFace) && (BravirenVillageEntity.canSeeAngle(hurt, this.m_20182_(), 60) || this.getAttackUse() != 6)) {
                    if (hurt instanceof Mob wonderlin && (BravirenVillageEntity.isWonderlin(wonderlin.m_6095_()) && wonderlin.m_5448_() != this && this.m_5448_() != wonderlin)) {
                        continue;
                    }
                    // Lifts the target by knockback / 3 before damage, which is melee damage times
                    // the multiplier plus the lesser of the target's max health / 18 and the
                    // boss's health / 5, the same bonus the grapple slam uses.
                    hurt.m_20256_(hurt.m_20184_().m_82520_(0, attackKnockback / 3F, 0));
                    BravirenVillageEntity.attackBegin(this, hurt);
                    float f = (float) this.m_21133_(Attributes.f_22281_) * attackDamage;
                    f += Math.min(hurt.m_21233_() / 18, this.m_21223_() / 5F);
                    boolean judge = BravirenVillageEntity.attackAfter(this, hurt, 0.0F, attackKnockback, true, f);
                    // When attackAfter returns true, ground strikes lift the target again and the
                    // snap adds HOLD_MOB for 119 ticks; when it returns false, ground strikes
                    // follow with a second hit at half damage and half knockback using the
                    // f_268576_ type.
                    if (judge) {
                        if (attackBlock) {
                            hurt.m_20256_(hurt.m_20184_().m_82520_(0, attackKnockback / 3F, 0));
                        }
                        if(this.getAttackUse() == 6 && !this.m_9236_().m_5776_()) {
                            hurt.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.HOLD_MOB.get(), 119, 0), this);
                        }
                    } else {
                        if (attackBlock) {
                            DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268576_), this);
                            BravirenVillageEntity.attackAfterCustomDamage(this, hurt, damageSource, 0.0F, attackKnockback / 2F, true, f / 2F);
                        }
                    }

                    // For profiles that disable shields, a target whose m_21211_() item is a
                    // ShieldItem loses it: players through m_36384_(true), UseShieldEntity through
                    // disableShield.
                    if ((hurt.m_21211_().m_41720_() instanceof ShieldItem) && disableShield) {
                        if (hurt instanceof Player player) {
                            player.m_36384_(true);
                        } else if (hurt instanceof UseShieldEntity useShieldEntity) {
                            useShieldEntity.disableShield();
                        }
                    }
                    // Strikes without the ground flag draw 15 particles spread between the boss's
                    // front and the target.
                    if(!attackBlock) {
                        double d0 = -Mth.m_14031_(this.m_146908_() * 0.017453292F);
                        double d1 = Mth.m_14089_(this.m_146908_() * 0.017453292F);
                        if (this.m_9236_() instanceof ServerLevel serverLevel) {
                            for (int i = 0; i < 15; i++) {
                                double xs = this.m_20185_() + d0 + (this.m_217043_().m_188501_() - 0.5F) * 2.0F - (this.m_20185_() - hurt.m_20185_()) / 2;
                                double ys = this.m_20227_(0.5D) + this.m_217043_().m_188501_() - 0.5D - (this.m_20186_() - hurt.m_20186_()) / 2;
                                double zs = this.m_20189_() + d1 + (this.m_217043_().m_188501_() - 0.5F) * 2.0F - (this.m_20189_() - hurt.m_20189_()) / 2;
                                serverLevel.m_8767_(ParticleTypes.f_123766_, xs, ys, zs, 0, d0, 0.0D, d1, 0.0D);
                            }
                        }
                    }
                }
            }
        }
        sweepAttack(this);
        // Ground strikes raise falling blocks over a flat square one block below the feet,
        // extending half the mob width plus the reach on each side.
        if(attackBlock) {
            AABB aabb = AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() -1, this.m_20189_()), BravirenVillageEntity.mobWidth(this) / 2F + attackBB, 0, BravirenVillageEntity.mobWidth(this) / 2F + attackBB);
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                for(BlockPos blockPos : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
                    BravirenVillageEntity.spawnFallingBlockByPos(serverLevel, blockPos);
                }
            }
        }
        // Clearing ATTACK_USE means a second trueHurtFind call within the same swing matches no
        // profile.
        if (!this.m_9236_().m_5776_()) {
            this.setAttackUse(0);
        }
        return true;
    }

    /**
     * m_5810_ is called on the given attacker, and during profiles 1, 4, 5 and 6 it also takes
     * counter-damage with 1.0 and 2F through attackAfterCustomDamage.
     */
    @Override
    protected void m_6731_(LivingEntity attacker) {
        attacker.m_5810_();
        if(this.getAttackUse() == 1 || this.getAttackUse() == 4 || this.getAttackUse() == 5 || this.getAttackUse() == 6) {
            BravirenVillageEntity.attackAfterCustomDamage(this, attacker, this.m_269291_().m_269104_(this, this), 1.0F, 2F, false, 0.0F);
        }
    }

    /**
     * Damage pipeline: the listed tag and types return false outright. Five tag groups ignore hits
     * of 20 or less and cut larger ones to a tenth, e.g. 50 becomes 5. Golden body divides by 3,
     * and by 2 again for sources MagicResistance accepts, e.g. 30 → 10 → 5. hurtAbout then buckets
     * the result.
     */
    public boolean m_6469_(DamageSource damagesource, float amount) {
        if (damagesource.m_269533_(DamageTypeTags.f_268549_) || damagesource.m_276093_(DamageTypes.f_268576_) || damagesource.m_276093_(DamageTypes.f_268585_) || damagesource.m_276093_(DamageTypes.f_268469_) || damagesource.m_276093_(DamageTypes.f_268612_)) {
            return false;
        } else {
            float trueDamage = amount;
            if (damagesource.m_269533_(DamageTypeTags.f_268745_) || damagesource.m_269533_(DamageTypeTags.f_268419_) || damagesource.m_269533_(DamageTypeTags.f_268725_) || damagesource.m_269533_(DamageTypeTags.f_268581_) || damagesource.m_269533_(DamageTypeTags.f_268415_)) {
                if (trueDamage <= 20) {
                    return false;
                }
                trueDamage = trueDamage / 10F;
            }
            if(this.isGoldenBody() || this.getGoldenBodyUseTick() > 0) {
                trueDamage = trueDamage / 3F;
                if(BravirenVillageEntity.MagicResistance(damagesource)) {
                    trueDamage = trueDamage / 2F;
                }
            }
            trueDamage = hurtAbout(trueDamage);
            // While golden body lasts, each hit extends it by the raw amount plus 1, halved on
            // normal, whole on hard and a third otherwise, capped at 320: e.g. 299 left and a
            // 30-point hit on normal gives 315.
            if (this.getGoldenBodyHaveTick() > 0) {
                if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                    if (!this.m_9236_().m_5776_()) {
                        this.setGoldenBodyHaveTick(Math.min(320, (int)((this.getGoldenBodyHaveTick() + amount / 2F + 1F))));
                    }
                } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                    if (!this.m_9236_().m_5776_()) {
                        this.setGoldenBodyHaveTick(Math.min(320, (int)((this.getGoldenBodyHaveTick() + amount + 1F))));
                    }
                } else {
                    if (!this.m_9236_().m_5776_()) {
                        this.setGoldenBodyHaveTick(Math.min(320, (int)((this.getGoldenBodyHaveTick() + amount / 3F + 1F))));
                    }
                }
            }
            // Golden body ignores f_268524_-tagged hits up to five times max health.
            if (damagesource.m_269533_(DamageTypeTags.f_268524_) && trueDamage <= this.m_21233_() * 5F && (this.isGoldenBody() || this.getGoldenBodyUseTick() > 0)) {
                return false;
            } else if (!this.m_21525_() && this.isUseSword() && this.m_6084_() && (this.isDamageSourceBlocks(damagesource) || this.isNeedShock()) && !this.specialAction() && this.getAttackTick() <= 0 && this.getSpecialBlockTick() <= 0 && (this.m_217043_().m_188501_() > 0.3 || this.isNeedShock()) && trueDamage <= this.m_21233_() * 10) {
                if (!this.m_9236_().m_5776_()) {
                    this.setSpecialBlockTick(8);
                }
                // 80% of parries play one of block1 to block4; otherwise a living attacker in
                // reach, sensed and visible draws a "block5" riposte (profile 2, ATTACK_TICK 18,
                // landing 8 updates later), and failing that block1 to block4 again. The 0–39 roll
                // gives block1 for 31–39, block2 21–30, block3 11–20 and block4 0–10.
                if((this.m_217043_().m_188501_() <= 0.8)) {
                    if (!this.m_9236_().m_5776_()) {
                        this.setAnimTick(10);
                        int blockRandom = this.m_217043_().m_188503_(40);
                        if(blockRandom > 30) {
                            this.setAnimationState("block1");
                        } else if(blockRandom > 20) {
                            this.setAnimationState("block2");
                        } else if(blockRandom > 10) {
                            this.setAnimationState("block3");
                        } else {
                            this.setAnimationState("block4");
                        }
                    }
                } else if(damagesource.m_7639_() != null && damagesource.m_7639_() instanceof LivingEntity livingEntity && (livingEntity.m_6084_() && m_217066_(livingEntity) && this.m_21574_().m_148306_(livingEntity) && BravirenVillageEntity.canSee(livingEntity, this))) {
                    if (!this.m_9236_().m_5776_()) {
                        this.setAttackTick(18);
                        this.setAttackUse(2);
                        this.setAnimTick(10);
                        this.setAnimationState("block5");
                    }
                } else {
                    if (!this.m_9236_().m_5776_()) {
                        this.setAnimTick(10);
                        int blockRandom = this.m_217043_().m_188503_(40);
                        if(blockRandom > 30) {
                            this.setAnimationState("block1");
                        } else if(blockRandom > 20) {
                            this.setAnimationState("block2");
                        } else if(blockRandom > 10) {
                            this.setAnimationState("block3");
                        } else {
                            this.setAnimationState("block4");
                        }
                    }
                }

                if(!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_BLOCK, this.m_5720_(), 10.0F, 1.0F);
                }
                // An armed parry fires the shock only if the boss has a target or some attackable
                // entity sits in a box of 4 × the shifted level, with Wonderlins left out when
                // both sides are teamless; otherwise the arming stays for the next parry.
                if (isNeedShock()) {
                    int spellLevel = this.getSpellLevel() - 1;
                    if(this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                        spellLevel = this.getSpellLevel();
                    } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                        spellLevel = this.getSpellLevel() + 1;
                    }
                    List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(spellLevel * 4, spellLevel * 4, spellLevel * 4));
                    list.removeIf(p -> BravirenVillageEntity.FindCanNotAttack(this, p));
                    list.removeIf(p -> BravirenVillageEntity.isWonderlin(p.m_6095_()) && (this.m_5647_() == null && p.m_5647_() == null));
                    if (this.m_5448_() != null || !list.isEmpty()) {
                        if (!this.m_9236_().m_5776_()) {
                            this.setShockCooldown(0F);
                            this.setShockUseTick(50);
                            this.setNeedShock(false);
                        }
                    }
                }

                return false;
            } else {
                if (!this.m_9236_().m_5776_()) {
                    this.setShockCooldown(this.getShockCooldown() + trueDamage / 2F + 0.001F);
                }
                return super.m_6469_(damagesource, trueDamage);
            }
        }
    }

    /**
     * Snaps damage down to fractions of max health. With 360 the steps are 8, 20, 45, 72, 120, 180
     * and 240: 0.3 → 0, 5 → 0.5, 10 → 8, 30 → 20, 100 → 72, 200 → 180. From 240 upward it keeps
     * 90% but never less than 240, so 300 → 270.
     */
    public float hurtAbout(float amount) {
        if (amount < 0.5F) {
            return 0;
        } else if (amount < (this.m_21233_() / 45F)) {
            return 0.5F;
        } else if (amount < (this.m_21233_() / 18F)) {
            return this.m_21233_() / 45F;
        } else if (amount < (this.m_21233_() / 8F)) {
            return this.m_21233_() / 18F;
        } else if (amount < this.m_21233_() / 5F) {
            return this.m_21233_() / 8F;
        } else if (amount < this.m_21233_() / 3F) {
            return this.m_21233_() / 5F;
        } else if (amount < this.m_21233_() / 2F) {
            return this.m_21233_() / 3F;
        } else if (amount < this.m_21233_() / 1.5F) {
            return this.m_21233_() / 2F;
        } else {
            return Math.max(amount * 0.9F, this.m_21233_() / 1.5F);
        }
    }

    /**
     * Facing test for parries: false for sources tagged f_276146_, for an AbstractArrow whose
     * m_36796_() is above 0, and for sources without a position. Otherwise the flattened,
     * normalized vector from m_82505_ is dotted with the vector from m_20171_ at m_6080_(), and a
     * negative result counts as blockable.
     */
    public boolean isDamageSourceBlocks(DamageSource damageSource) {
        Entity entity = damageSource.m_7640_();
        boolean passArrowHit = entity instanceof AbstractArrow && ((AbstractArrow)entity).m_36796_() > 0;
        if (!damageSource.m_269533_(DamageTypeTags.f_276146_) && !passArrowHit) {
            Vec3 vec3 = damageSource.m_7270_();
            if (vec3 != null) {
                Vec3 vec31 = this.m_20171_(0.0F, this.m_6080_());
                Vec3 vec32 = vec3.m_82505_(this.m_20182_());
                vec32 = new Vec3(vec32.f_82479_, 0.0, vec32.f_82481_).m_82541_();
                return vec32.m_82526_(vec31) < 0.0;
            }
        }

        return false;
    }

    /**
     * Two specific effects are refused by returning false; every other effect goes to super.
     */
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        if (mobEffectInstance.m_19544_() == MobEffects.f_19620_) {
            return false;
        } else if (mobEffectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        }
        return super.m_7301_(mobEffectInstance);
    }

    /**
     * Receiving side of the bytes sent in m_8119_: 67 starts and 68 stops BossMusicPlayer, and any
     * other byte goes to super.
     */
    public void m_7822_(byte byt) {
        if (byt == 67) {
            BossMusicPlayer.playBossMusic(this);
        } else {
            if (byt == 68) {
                BossMusicPlayer.stopBossMusic(this);
            } else {
                super.m_7822_(byt);
            }
        }
    }

    /**
     * Death sequence: the first call where m_5776_() is false plays "dead" for 40 ticks, and every
     * call bumps f_20919_ and stops the idle states. At 40, with m_213877_() false, an armor stand
     * is placed at the body, joined to the boss's team, given its rotation, two flags, arm poses
     * and the full item set, then the boss is discarded; at 20 updates a second that is 2 seconds.
     */
    public void m_6153_() {
        if (f_20919_ <= 0 && !this.m_9236_().m_5776_()) {
            this.setAnimTick(40);
            this.setAnimationState("dead");
        }
        f_20919_++;
        this.idleBaseAnimationState.m_216973_();
        this.idle1AnimationState.m_216973_();
        this.idle2AnimationState.m_216973_();
        if (f_20919_ >= 40 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            PlayerTeam teams = (PlayerTeam) this.m_5647_();
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                ArmorStand armorStand = EntityType.f_20529_.m_262496_(serverLevel, BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_()), MobSpawnType.MOB_SUMMONED);
                if (armorStand != null) {
                    if (teams != null) {
                        serverLevel.m_6188_().m_6546_(armorStand.m_20149_(), teams);
                    }
                    armorStand.m_146926_(this.m_146909_());
                    armorStand.m_146922_(this.m_146908_());
                    armorStand.m_31675_(true);
                    armorStand.m_31678_(true);
                    armorStand.m_31623_(new Rotations(-90,-45,0));
                    armorStand.m_31628_(new Rotations(-45,45,0));
                    armorStand.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.MOUNTAIN_REALM_HELMET.get()));
                    armorStand.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.MOUNTAIN_REALM_CHESTPLATE.get()));
                    armorStand.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.MOUNTAIN_REALM_LEGGINGS.get()));
                    armorStand.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.MOUNTAIN_REALM_BOOTS.get()));
                    armorStand.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(BravirenVillageItems.MOUNTAIN_REALM_NINE_RINGED_DAO.get()));
                    armorStand.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(BravirenVillageItems.MOUNTAIN_REALM_FLAG_SPEAR.get()));
                    serverLevel.m_8767_(ParticleTypes.f_276452_, armorStand.m_20208_(0.5D), armorStand.m_20187_(), armorStand.m_20262_(0.5D), 20, 0D, 0D, 0D, 0D);
                }
            }
            this.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }
}
