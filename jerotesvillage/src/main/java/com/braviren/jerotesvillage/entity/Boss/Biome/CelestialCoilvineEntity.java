/*
 * A boss mob that never walks and runs a timer-driven fight against its target. Nearly every
 * counter lives in SynchedEntityData. Each m_8107_ call raises the cooldown counters toward their
 * caps. A counter at its cap plus a passing spellNeed check starts a use counter, and the action
 * fires when that use counter reaches set values. Animations go through one ANIM_STATE integer
 * that m_7350_ turns into AnimationState starts. m_6469_ can refuse or shrink damage based on the
 * target, the hide window and a short armor state. Every counter is written to and read back from
 * the CompoundTag under its own key.
 */
package com.braviren.jerotesvillage.entity.Boss.Biome;

import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.entity.BossEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.control.GiantLookControl;
import com.braviren.jerotesvillage.entity.MagicSummoned.Botanize.BotanizeEntity;
import com.braviren.jerotesvillage.entity.MagicSummoned.Botanize.CoilvineBotanizeEntity;
import com.braviren.jerotesvillage.event.BossBarEvent;
import com.braviren.jerotesvillage.goal.CelestialCoilvineAttackGoal;
import com.braviren.jerotesvillage.goal.CelestialCoilvineNearestAttackableTargetGoal;
import com.braviren.jerotesvillage.init.BravirenVillageBiomes;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.spell.OtherSpellFind;
import com.braviren.jerotesvillage.spell.OtherSpellList;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;
import com.braviren.braviren.util.ParticlesUse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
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
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * A stationary boss. Horizontal velocity and knockback are cancelled, the goal selector gets false
 * for the MOVE and JUMP flags, and combat runs through melee bursts, a hide-and-teleport cycle and
 * four spells. Its BravirenEntity faction is the botanize village.
 */
public class CelestialCoilvineEntity extends PathfinderMob implements NeutralMob, BossEntity, SpellUseEntity, BravirenEntity {
    /**
     * Started on every m_8107_ call. It is left out of getAllAnimations, so stopAllAnimation and
     * stopMostAnimation never stop it; only m_6153_ does.
     */
    public AnimationState idleBaseAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState startAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    public AnimationState hideAnimationState = new AnimationState();
    public AnimationState spell1AnimationState = new AnimationState();
    public AnimationState spell2AnimationState = new AnimationState();
    public AnimationState spell3AnimationState = new AnimationState();
    /**
     * Built with the m_20148_() value held at construction. m_7378_ calls setId with m_20148_()
     * again after loading a tag, so the bar follows the value in effect after the load.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.GREEN, false);

    /**
     * Counts up by one per m_8107_ call until it stops at 30.
     */
    private static final EntityDataAccessor<Integer> START_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Holds one of the codes from getAnimationState. m_7350_ reacts to each change, and 0 stops
     * every animation in getAllAnimations.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Counts down once per call. When it reaches 0, ANIM_STATE is reset to 0, so every
     * setAnimationState is paired with setAnimTick to set how long the animation lasts.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Melee cooldown. trueHurt sets it to 10, and a new swing needs it back at 0.
     */
    private static final EntityDataAccessor<Integer> MELEE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Forced true while the mob is m_6084_ and not hidden, and false otherwise. While true,
     * m_20256_ zeroes all velocity, and m_6469_ may start the armor block.
     */
    private static final EntityDataAccessor<Boolean> IS_LOCK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Kept equal to ARMOR_TICK > 0 by m_8107_, so it turns off by itself once ARMOR_TICK has
     * counted down.
     */
    private static final EntityDataAccessor<Boolean> IS_ARMOR = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Cooldown shared by all spells. Each spell start sets it 5 above its own use length, so the
     * next spell cannot begin until 5 calls after the current one ends.
     */
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Set to 40 when a block triggers in m_6469_, then counts down once per call.
     */
    private static final EntityDataAccessor<Integer> ARMOR_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Damage of the hit that started the block. A later hit breaks the armor only when a third of
     * it exceeds this value.
     */
    private static final EntityDataAccessor<Float> ARMOR_DAMAGE = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Defaults to 1. Any other value makes isSecondType true, which turns off the sword, imprison,
     * botanize and fog spells and leaves only hiding.
     */
    private static final EntityDataAccessor<Integer> BODY_TYPE = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Shrinks the hitbox and eye height. A change to it triggers m_6210_ through m_7350_.
     */
    private static final EntityDataAccessor<Boolean> IS_HIDE = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Charge counter for hiding, capped at 1200. It gains +1 per call, plus +2 for each distance
     * condition met in m_8107_.
     */
    private static final EntityDataAccessor<Integer> HIDE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Starts at 120 and counts down. The mob hides at 120, is inside the m_20145_ window from 80
     * to 19, teleports at 25 and shows itself again at 20.
     */
    private static final EntityDataAccessor<Integer> HIDE_USE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Charge for the sword spell, capped at 320.
     */
    private static final EntityDataAccessor<Integer> SWORD_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Starts at 20 and counts down; the spell is cast at 5.
     */
    private static final EntityDataAccessor<Integer> SWORD_USE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Charge for the imprison spell, capped at 480.
     */
    private static final EntityDataAccessor<Integer> IMPRISON_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Starts at 60 and counts down; the spell is cast at 25 if there is a target.
     */
    private static final EntityDataAccessor<Integer> IMPRISON_USE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Charge for summoning, capped at 600.
     */
    private static final EntityDataAccessor<Integer> BOTANIZE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Starts at 40 and counts down; the particle ring plays at 20 and the summon happens at 2.
     */
    private static final EntityDataAccessor<Integer> BOTANIZE_USE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Charge for the fog spell, capped at 600.
     */
    private static final EntityDataAccessor<Integer> FOG_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Starts at 40 and counts down; the fog is cast at 2.
     */
    private static final EntityDataAccessor<Integer> FOG_USE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);

    /**
     * When BossBaseAttributeCanUseConfig is set, the attribute bases are overwritten from config
     * and health is then set to the new maximum. Otherwise the mob would keep the health it got
     * from the createAttributes defaults. Only levels where m_5776_() is true register the entity
     * in BossBarEvent.BOSSES. The look control is replaced with GiantLookControl.
     */
    public CelestialCoilvineEntity(EntityType<? extends CelestialCoilvineEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(0.0F);
        this.f_21364_ = 700;
        this.m_6862_(false);
        if (OtherMainConfig.BossBaseAttributeCanUseConfig) {
            this.m_21051_(Attributes.f_22276_).m_22100_(OtherMainConfig.CelestialCoilvineMaxHealth);
            this.m_21153_(this.m_21233_());
            this.m_21051_(Attributes.f_22281_).m_22100_(OtherMainConfig.CelestialCoilvineMeleeDamage);
            this.m_21051_(Attributes.f_22284_).m_22100_(OtherMainConfig.CelestialCoilvineArmor);
            this.m_21051_(Attributes.f_22279_).m_22100_(OtherMainConfig.CelestialCoilvineMovementSpeed);
            this.m_21051_(Attributes.f_22282_).m_22100_(OtherMainConfig.CelestialCoilvineAttackKnockback);
            this.m_21051_(Attributes.f_22278_).m_22100_(OtherMainConfig.CelestialCoilvineKnockbackResistance);
        }
        if (level.m_5776_()) {
            BossBarEvent.BOSSES.add(this);
        }
        this.f_21365_ = new GiantLookControl(this, 1);
        this.m_252801_();
    }

    /**
     * True when the m_20078_() value appears in either the MainConfig list or the OtherMainConfig
     * list.
     */
    public boolean hasPercentageDamage() {
        return MainConfig.HasPercentageDamage.contains(this.m_20078_()) || OtherMainConfig.BossHasPercentageDamage.contains(this.m_20078_());
    }

    /**
     * Gives one percentage for sources that EntityAndItemFind.MagicResistance accepts and another
     * for all other sources.
     */
    public float PercentageDamage(DamageSource source) {
        if (EntityAndItemFind.MagicResistance(source)) {
            return (float) OtherMainConfig.CelestialCoilvineMagicAttackPercentage;
        }
        return (float) OtherMainConfig.CelestialCoilvineAttackPercentage;
    }

    public boolean hasDamageCap() {
        return MainConfig.HasDamageCap.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCap.contains(this.m_20078_());
    }

    /**
     * Returns the same configured cap for every source and target.
     */
    public float DamageCap(DamageSource source, Entity target) {
        return (float) OtherMainConfig.CelestialCoilvineDamageCap;
    }

    public boolean hasDamageCooldownTick() {
        return MainConfig.HasDamageCooldownTick.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCooldownTick.contains(this.m_20078_());
    }

    /**
     * Sources tagged f_273918_ get half the configured cooldown. For example, a config value of 20
     * gives 10 for such a source and 20 for any other.
     */
    public float DamageCooldownTick(DamageSource source, Entity target) {
        float use = 1.0f;
        if (source.m_269533_(DamageTypeTags.f_273918_)) use *= 0.5f;
        return (float) OtherMainConfig.CelestialCoilvineDamageCooldownTick * use;
    }

    /**
     * Only LivingEntity targets can count as faction members. The check itself is delegated to
     * OtherEntityFactionFind.
     */
    public boolean isFactionWith(Entity target) {
        return target instanceof LivingEntity && OtherEntityFactionFind.isFactionBotanizeVillage((LivingEntity) target);
    }

    public String getFactionTypeName() {
        return "botanize_village";
    }

    /**
     * Pairs with m_6452_. Both pass the same ServerPlayer to bossEvent after the superclass call,
     * one through m_6543_ and the other through m_6539_.
     */
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossEvent.m_6543_(player);
    }

    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    /**
     * Bar progress is current health over maximum health. For example, 210 of 420 gives 0.5.
     */
    public void m_8024_() {
        super.m_8024_();
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }

    /**
     * Defaults used before the constructor's config overrides. f_22277_ has no config counterpart,
     * so it stays at 128 in both cases.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 420.0d);
        builder = builder.m_22268_(Attributes.f_22281_, 18.0d);
        builder = builder.m_22268_(Attributes.f_22284_, 15.0d);
        builder = builder.m_22268_(Attributes.f_22279_, 0.0d);
        builder = builder.m_22268_(Attributes.f_22282_, 2.0d);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0d);
        builder = builder.m_22268_(Attributes.f_22277_, 128.0d);
        return builder;
    }

    /**
     * Lower numbers run first. The attack goal at 2 outranks every look goal, and the two
     * nearest-target goals share priority 3. HurtByTargetGoal at 1 lets whatever hit the mob take
     * over as target first.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(2, new CelestialCoilvineAttackGoal(this));

        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, BotanizeEntity.class, 18.0F));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 18.0F));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, LivingEntity.class, 18.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(3, new CelestialCoilvineNearestAttackableTargetGoal<>(this, LivingEntity.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
    }

    /**
     * All three conditions must hold. The entity must pass AttackFind.FindCanNotAttack's negation,
     * be an Enemy, and stand in a block whose biome is HARMONIOUS_WONDERLAND. Any one failure
     * gives false.
     */
    public static boolean isCelestialCoilvineTarget(LivingEntity celestialCoilvineEntity, LivingEntity entity) {
        if (!AttackFind.FindCanNotAttack(celestialCoilvineEntity, entity) && entity instanceof Enemy && entity.m_9236_().m_204166_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_203565_(BravirenVillageBiomes.HARMONIOUS_WONDERLAND)) {
            return true;
        }
        return false;
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.CELESTIAL_COILVINE_AMBIENT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.CELESTIAL_COILVINE_DEATH;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.CELESTIAL_COILVINE_HURT;
    }

    /**
     * Eye height drops to 0.1 while hidden, so the eye sits near the ground together with the
     * shrunken box.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        if (this.isHide()) {
            return 0.1f;
        }
        return 4;
    }

    /**
     * While riding, the box takes the wider horizontal extent of self and vehicle but keeps its
     * own vertical bounds. The first m_82377_ call gets sqrt(2.04) − 0.6, about 0.828, for x and
     * z. The second adds 0.75, 0.125 and 0.75. Then m_165897_ and m_82386_ are given +2 and −2 on
     * y. needMelee, m_217066_ and m_6153_ all use this box.
     */
    protected AABB getAttackBoundingBox() {
        Entity vehicle = this.m_20202_();
        AABB baseBox;
        if (vehicle != null) {
            AABB vehicleBox = vehicle.m_20191_();
            AABB selfBox = this.m_20191_();
            baseBox = new AABB(Math.min(selfBox.f_82288_, vehicleBox.f_82288_), selfBox.f_82289_, Math.min(selfBox.f_82290_, vehicleBox.f_82290_), Math.max(selfBox.f_82291_, vehicleBox.f_82291_), selfBox.f_82292_, Math.max(selfBox.f_82293_, vehicleBox.f_82293_));
        } else {
            baseBox = this.m_20191_();
        }

        AABB attackAABB = baseBox.m_82377_(Math.sqrt(2.04F) - 0.6F, 0.0, Math.sqrt(2.04F) - 0.6F);
        return attackAABB.m_82377_(0.75, 0.125, 0.75000).m_165897_(0.0, 2.0, 0.0).m_82386_(0.0, -2.0, 0.0);
    }

    /**
     * Tests this box against the entity's box through m_82381_, so the same area governs this
     * check and the targets picked by needMelee.
     */
    public boolean m_217066_(LivingEntity entity) {
        return this.getAttackBoundingBox().m_82381_(entity.m_20191_());
    }

    protected float m_6121_() {
        return 5;
    }

    /**
     * A second guard after the superclass call. The velocity is scaled by zero when locked, on top
     * of what the m_20256_ override already forces.
     */
    public void m_7023_(Vec3 vec3) {
        super.m_7023_(vec3);
        if (this.isLock()) {
            this.m_20256_(this.m_20184_().m_82542_(0, 0, 0));
        }
    }

    /**
     * Horizontal components are always dropped, and everything is dropped when locked. For
     * example, (0.5, −0.08, 0.3) becomes (0, −0.08, 0) unlocked and (0, 0, 0) locked.
     */
    public void m_20256_(Vec3 vec3) {
        if (this.isLock()) {
            super.m_20256_(new Vec3(0, 0, 0));
        } else {
            super.m_20256_(new Vec3(0, vec3.f_82480_, 0));
        }
    }

    public boolean m_6063_() {
        return false;
    }

    /**
     * Adds the hide window HIDE_USE_TICK 80 down to 19. Particle code elsewhere checks this before
     * spawning, so effects pause during that window.
     */
    public boolean m_20145_() {
        return super.m_20145_() || this.getHideUseTick() <= 80 && this.getHideUseTick() > 18;
    }

    public boolean m_6094_() {
        return false;
    }

    public int m_8085_() {
        return 360;
    }

    public int m_8132_() {
        return 360;
    }

    /**
     * Zeroes f_20884_ and f_20883_ after the superclass call. m_141965_ and m_6518_, which
     * receives the MobSpawnType, do the same.
     */
    public void m_8127_() {
        super.m_8127_();
        this.f_20884_ = 0.0F;
        this.f_20883_ = 0.0F;
    }

    public void m_141965_(ClientboundAddEntityPacket packet) {
        super.m_141965_(packet);
        this.f_20883_ = 0.0F;
        this.f_20884_ = 0.0F;
    }

    /**
     * Whatever arguments arrive, the superclass gets zero strength and direction.
     */
    public void m_147240_(double strength, double x, double z) {
        super.m_147240_(0, 0, 0);
    }

    /**
     * Always passes a zero vector to the superclass, whatever the arguments.
     */
    public void m_5997_(double x, double y, double z) {
        super.m_5997_(0, 0, 0);
    }

    public SoundEvent getBossMusic() {
        return BravirenVillageSounds.CELESTIAL_COILVINE_EXECUTER_MUSIC;
    }

    /**
     * Returns the nested control, whose m_8121_ does nothing.
     */
    protected BodyRotationControl m_7560_() {
        return new CelestialCoilvineBodyRotationControl(this);
    }

    /**
     * Uses a 0.1 scale for HIDE_USE_TICK 80 down to 21 and 0.05 while IS_HIDE is set outside that
     * range. Otherwise it uses normal size. The bounds differ slightly from m_20145_, which runs
     * down to 19.
     */
    public EntityDimensions m_6972_(Pose pPose) {
        if (this.getHideUseTick() <= 80 && this.getHideUseTick() > 20) {
            return super.m_6972_(pPose).m_20388_(0.1f);
        } else if (this.isHide()) {
            return super.m_6972_(pPose).m_20388_(0.05f);
        } else {
            return super.m_6972_(pPose);
        }
    }

    public void setStartTick(int tick) {
        this.m_20088_().m_135381_(START_TICK, tick);
    }

    public int getStartTick() {
        return this.m_20088_().m_135370_(START_TICK);
    }

    /**
     * Base spell level, saved under "SpellLevel". m_8107_ shifts it by difficulty into a local
     * value: −1 below NORMAL, unchanged on NORMAL and +1 on HARD. For example, a base of 3 gives
     * 2, 3 or 4.
     */
    public int spellLevel = OtherMainConfig.CelestialCoilvineSpellNormalLevel;

    public int getSpellLevel() {
        return spellLevel;
    }

    public void setMeleeTick(int tick) {
        this.m_20088_().m_135381_(MELEE_TICK, tick);
    }

    public int getMeleeTick() {
        return this.m_20088_().m_135370_(MELEE_TICK);
    }

    public void setLock(boolean lock) {
        this.m_20088_().m_135381_(IS_LOCK, lock);
    }

    public boolean isLock() {
        return this.m_20088_().m_135370_(IS_LOCK);
    }

    public void setBodyType(int tick) {
        this.m_20088_().m_135381_(BODY_TYPE, tick);
    }

    public int getBodyType() {
        return this.m_20088_().m_135370_(BODY_TYPE);
    }

    /**
     * Any value other than 1 counts, so 0 and 2 both give the second type.
     */
    public boolean isSecondType() {
        return this.m_20088_().m_135370_(BODY_TYPE) != 1;
    }

    /**
     * Three filters run in turn. A Mob stays only if it is an isCelestialCoilvineTarget, is this
     * mob's target, targets this mob, has a target that is m_7307_ with this mob, or is m_7307_
     * with this mob's target. A Player stays only if it is the target or m_7307_ with it. Last,
     * anything that is neither kind, or fails m_142582_, is dropped. An empty list blocks melee in
     * m_8107_.
     */
    public List<LivingEntity> needMelee() {
        List<LivingEntity> needMelee = this.m_9236_().m_45976_(LivingEntity.class, this.getAttackBoundingBox());
        needMelee.removeIf(e -> (e instanceof Mob mob && (!isCelestialCoilvineTarget(this, mob) && this.m_5448_() != mob && !(mob.m_5448_() == this) && !(mob.m_5448_() != null && mob.m_5448_().m_7307_(this)) && !(this.m_5448_() != null && mob.m_7307_(this.m_5448_())))));
        needMelee.removeIf(e -> (e instanceof Player player && (!(this.m_5448_() == player) && !(this.m_5448_() != null && player.m_7307_(this.m_5448_())))));
        needMelee.removeIf(e -> !((e instanceof Player) || (e instanceof Mob)) || !this.m_142582_(e));
        return needMelee;
    }

    public void setSpellTick(int tick) {
        this.m_20088_().m_135381_(SPELL_TICK, tick);
    }

    public int getSpellTick() {
        return this.m_20088_().m_135370_(SPELL_TICK);
    }

    public void setArmor(boolean is) {
        this.m_20088_().m_135381_(IS_ARMOR, is);
    }

    public boolean isArmor() {
        return this.m_20088_().m_135370_(IS_ARMOR);
    }

    public void setArmorTick(int tick) {
        this.m_20088_().m_135381_(ARMOR_TICK, tick);
    }

    public int getArmorTick() {
        return this.m_20088_().m_135370_(ARMOR_TICK);
    }

    public void setArmorDamage(float tick) {
        this.m_20088_().m_135381_(ARMOR_DAMAGE, tick);
    }

    public float getArmorDamage() {
        return this.m_20088_().m_135370_(ARMOR_DAMAGE);
    }

    /**
     * m_20090_ and m_6210_ run right after the flag is written, so the new size and eye height
     * take effect in the same call.
     */
    public void setHide(boolean is) {
        this.m_20088_().m_135381_(IS_HIDE, is);
        this.m_20090_();
        this.m_6210_();
    }

    /**
     * The position is saved before the superclass recomputes dimensions and restored afterward, so
     * shrinking or growing on hide does not move the mob.
     */
    public void m_6210_() {
        double d0 = this.m_20185_();
        double d1 = this.m_20186_();
        double d2 = this.m_20189_();

        super.m_6210_();

        this.m_6034_(d0, d1, d2);
    }

    public boolean isHide() {
        return this.m_20088_().m_135370_(IS_HIDE);
    }

    public void setHideTick(int tick) {
        this.m_20088_().m_135381_(HIDE_TICK, tick);
    }

    public int getHideTick() {
        return this.m_20088_().m_135370_(HIDE_TICK);
    }

    public void setHideUseTick(int tick) {
        this.m_20088_().m_135381_(HIDE_USE_TICK, tick);
    }

    public int getHideUseTick() {
        return this.m_20088_().m_135370_(HIDE_USE_TICK);
    }

    public void setSwordTick(int tick) {
        this.m_20088_().m_135381_(SWORD_TICK, tick);
    }

    public int getSwordTick() {
        return this.m_20088_().m_135370_(SWORD_TICK);
    }

    public void setSwordUseTick(int tick) {
        this.m_20088_().m_135381_(SWORD_USE_TICK, tick);
    }

    public int getSwordUseTick() {
        return this.m_20088_().m_135370_(SWORD_USE_TICK);
    }

    public void setImprisonTick(int tick) {
        this.m_20088_().m_135381_(IMPRISON_TICK, tick);
    }

    public int getImprisonTick() {
        return this.m_20088_().m_135370_(IMPRISON_TICK);
    }

    public void setImprisonUseTick(int tick) {
        this.m_20088_().m_135381_(IMPRISON_USE_TICK, tick);
    }

    public int getImprisonUseTick() {
        return this.m_20088_().m_135370_(IMPRISON_USE_TICK);
    }

    public void setBotanizeTick(int tick) {
        this.m_20088_().m_135381_(BOTANIZE_TICK, tick);
    }

    public int getBotanizeTick() {
        return this.m_20088_().m_135370_(BOTANIZE_TICK);
    }

    public void setBotanizeUseTick(int tick) {
        this.m_20088_().m_135381_(BOTANIZE_USE_TICK, tick);
    }

    public int getBotanizeUseTick() {
        return this.m_20088_().m_135370_(BOTANIZE_USE_TICK);
    }

    public void setFogTick(int tick) {
        this.m_20088_().m_135381_(FOG_TICK, tick);
    }

    public int getFogTick() {
        return this.m_20088_().m_135370_(FOG_TICK);
    }

    public void setFogUseTick(int tick) {
        this.m_20088_().m_135381_(FOG_USE_TICK, tick);
    }

    public int getFogUseTick() {
        return this.m_20088_().m_135370_(FOG_USE_TICK);
    }

    /**
     * True while hidden or while any use counter is above 0. spellNeed and the block branch of
     * m_6469_ both refuse during this time, so actions cannot overlap.
     */
    public boolean specialAction() {
        return this.isHide() || this.getHideUseTick() > 0 || this.getSwordUseTick() > 0 || this.getImprisonUseTick() > 0 || this.getBotanizeUseTick() > 0 || this.getFogUseTick() > 0;
    }

    public boolean wantMelee() {
        return !this.isHide();
    }

    /**
     * Sets the bar name to m_5446_() after the superclass call, so renaming updates the boss bar
     * as well.
     */
    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    public void setAnimTick(int tick) {
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * The string form goes through getAnimationState. An unknown name becomes 0, which stops every
     * animation.
     */
    public void setAnimationState(String animationName) {
        setAnimationState(getAnimationState(animationName));
    }

    public void setAnimationState(int animationState) {
        this.f_19804_.m_135381_(ANIM_STATE, animationState);
    }

    /**
     * The codes 1 to 7 match the switch in m_7350_. Any other string, including null, gives 0.
     */
    public int getAnimationState(String animationName) {
        if (Objects.equals(animationName, "attack")) {
            return 1;
        } else if (Objects.equals(animationName, "start")) {
            return 2;
        } else if (Objects.equals(animationName, "dead")) {
            return 3;
        } else if (Objects.equals(animationName, "hide")) {
            return 4;
        } else if (Objects.equals(animationName, "spell1")) {
            return 5;
        } else if (Objects.equals(animationName, "spell2")) {
            return 6;
        } else if (Objects.equals(animationName, "spell3")) {
            return 7;
        }
        return 0;
    }

    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(attackAnimationState);
        list.add(startAnimationState);
        list.add(deadAnimationState);
        list.add(hideAnimationState);
        list.add(spell1AnimationState);
        list.add(spell2AnimationState);
        list.add(spell3AnimationState);
        return list;
    }

    /**
     * Stops every listed animation except the given one and startAnimationState. The spawn
     * animation can therefore finish under a spell or death animation.
     */
    public void stopMostAnimation(AnimationState drop) {
        for (AnimationState animation : this.getAllAnimations()) {
            if (animation != drop && animation != startAnimationState) {
                animation.m_216973_();
            }
        }
    }

    public void stopAllAnimation() {
        for (AnimationState animation : this.getAllAnimations()) {
            animation.m_216973_();
        }
    }

    /**
     * Writes every synced counter and flag plus spellLevel under a key of the same name. Then it
     * passes the tag to m_21678_.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("StartTick", this.getStartTick());
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128405_("MeleeTick", this.getMeleeTick());
        compoundTag.m_128405_("BodyType", this.getBodyType());
        compoundTag.m_128379_("IsLock", this.isLock());
        compoundTag.m_128405_("SpellTick", this.getSpellTick());
        compoundTag.m_128379_("IsArmor", this.isArmor());
        compoundTag.m_128405_("ArmorTick", this.getArmorTick());
        compoundTag.m_128350_("ArmorDamage", this.getArmorDamage());
        compoundTag.m_128379_("IsHide", this.isHide());
        compoundTag.m_128405_("HideTick", this.getHideTick());
        compoundTag.m_128405_("HideUseTick", this.getHideUseTick());
        compoundTag.m_128405_("SwordTick", this.getSwordTick());
        compoundTag.m_128405_("SwordUseTick", this.getSwordUseTick());
        compoundTag.m_128405_("ImprisonTick", this.getImprisonTick());
        compoundTag.m_128405_("ImprisonUseTick", this.getImprisonUseTick());
        compoundTag.m_128405_("BotanizeTick", this.getBotanizeTick());
        compoundTag.m_128405_("BotanizeUseTick", this.getBotanizeUseTick());
        compoundTag.m_128405_("FogTick", this.getFogTick());
        compoundTag.m_128405_("FogUseTick", this.getFogUseTick());
        this.m_21678_(compoundTag);
    }

    /**
     * spellLevel is replaced only when the tag has the key, so the config default survives
     * otherwise. setHide on load also refreshes the size. setId runs last so the boss bar follows
     * the loaded value.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        this.setStartTick(compoundTag.m_128451_("StartTick"));
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        if (compoundTag.m_128441_("SpellLevel")) {
            this.spellLevel = compoundTag.m_128451_("SpellLevel");
        }
        this.setMeleeTick(compoundTag.m_128451_("MeleeTick"));
        this.setBodyType(compoundTag.m_128451_("BodyType"));
        this.setLock(compoundTag.m_128471_("IsLock"));
        this.setSpellTick(compoundTag.m_128451_("SpellTick"));
        this.setArmor(compoundTag.m_128471_("IsArmor"));
        this.setArmorTick(compoundTag.m_128451_("ArmorTick"));
        this.setArmorDamage(compoundTag.m_128457_("ArmorDamage"));
        this.setHide(compoundTag.m_128471_("IsHide"));
        this.setHideTick(compoundTag.m_128451_("HideTick"));
        this.setHideUseTick(compoundTag.m_128451_("HideUseTick"));
        this.setSwordTick(compoundTag.m_128451_("SwordTick"));
        this.setSwordUseTick(compoundTag.m_128451_("SwordUseTick"));
        this.setImprisonTick(compoundTag.m_128451_("ImprisonTick"));
        this.setImprisonUseTick(compoundTag.m_128451_("ImprisonUseTick"));
        this.setBotanizeTick(compoundTag.m_128451_("BotanizeTick"));
        this.setBotanizeUseTick(compoundTag.m_128451_("BotanizeUseTick"));
        this.setFogTick(compoundTag.m_128451_("FogTick"));
        this.setFogUseTick(compoundTag.m_128451_("FogUseTick"));
        this.m_147285_(this.m_9236_(), compoundTag);
        this.bossEvent.setId(this.m_20148_());
    }

    /**
     * Registers every accessor with its starting value. Every counter starts at 0 and every flag
     * false, except BODY_TYPE, which starts at 1, the first type.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(START_TICK, 0);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(MELEE_TICK, 0);
        this.m_20088_().m_135372_(BODY_TYPE, 1);
        this.m_20088_().m_135372_(IS_LOCK, false);
        this.m_20088_().m_135372_(SPELL_TICK, 0);
        this.m_20088_().m_135372_(IS_ARMOR, false);
        this.m_20088_().m_135372_(ARMOR_DAMAGE, 0.0f);
        this.m_20088_().m_135372_(ARMOR_TICK, 0);
        this.m_20088_().m_135372_(IS_HIDE, false);
        this.m_20088_().m_135372_(HIDE_TICK, 0);
        this.m_20088_().m_135372_(HIDE_USE_TICK, 0);
        this.m_20088_().m_135372_(SWORD_TICK, 0);
        this.m_20088_().m_135372_(SWORD_USE_TICK, 0);
        this.m_20088_().m_135372_(IMPRISON_TICK, 0);
        this.m_20088_().m_135372_(IMPRISON_USE_TICK, 0);
        this.m_20088_().m_135372_(BOTANIZE_TICK, 0);
        this.m_20088_().m_135372_(BOTANIZE_USE_TICK, 0);
        this.m_20088_().m_135372_(FOG_TICK, 0);
        this.m_20088_().m_135372_(FOG_USE_TICK, 0);
    }

    /**
     * A change to BODY_TYPE or IS_HIDE refreshes the dimensions. Where m_5776_() is true, a new
     * ANIM_STATE starts the matching AnimationState at f_19797_. Case 1 is the only one that does
     * not call stopMostAnimation, so the attack animation can play over a hide or spell animation.
     */
    public void m_7350_(EntityDataAccessor<?> accessor) {
        if (BODY_TYPE.equals(accessor)) {
            this.m_6210_();
        }
        if (IS_HIDE.equals(accessor)) {
            this.m_6210_();
        }
        if (ANIM_STATE.equals(accessor) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                default -> {
                }
                case 0 -> {
                    this.stopAllAnimation();
                }
                case 1 -> {
                    this.attackAnimationState.m_216982_(this.f_19797_);
                }
                case 2 -> {
                    this.startAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.startAnimationState);
                }
                case 3 -> {
                    this.deadAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.deadAnimationState);
                }
                case 4 -> {
                    this.hideAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.hideAnimationState);
                }
                case 5 -> {
                    this.spell1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.spell1AnimationState);
                }
                case 6 -> {
                    this.spell2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.spell2AnimationState);
                }
                case 7 -> {
                    this.spell3AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.spell3AnimationState);
                }
            }
        }
        super.m_7350_(accessor);
    }

    /**
     * Where m_5776_() is false, false is passed to the goal selector for JUMP and MOVE on every
     * call, and also for LOOK while hidden. Byte 67 is broadcast while the target is a Player that
     * is m_6084_ and the mob is not m_20067_; byte 68 is sent otherwise. m_7822_ acts on both.
     */
    public void m_8119_() {
        super.m_8119_();
        this.m_6862_(false);
        if (!this.m_9236_().m_5776_()) {
            this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
            this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
        }
        if (this.isHide() && !this.m_9236_().m_5776_()) {
            this.f_21345_.m_25360_(Goal.Flag.LOOK, false);
        }
        if (!this.m_9236_().m_5776_() && this.getBossMusic() != null) {
            if (!this.m_20067_() && this.m_5448_() instanceof Player player1 && player1.m_6084_()) {
                this.m_9236_().m_7605_(this, (byte)67);
            } else {
                this.m_9236_().m_7605_(this, (byte)68);
            }
        }
    }

    /**
     * The fight loop. Melee, hide and spell triggers compare counters against exact values first,
     * and the block at the end then advances every counter once. A trigger and its use counter's
     * first branch therefore run in the same call.
     */
    public void m_8107_() {
        super.m_8107_();
        this.bossEvent.update();
        // Roughly a 1-in-900 chance per call. The m_5634_ override triples the amount, so this
        // heals 30.
        if (this.m_217043_().m_188503_(900) == 1 && this.m_6084_()) {
            this.m_5634_(10);
        }

        if (!m_9236_().m_5776_()) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }

        // Drops a target that is no longer m_6084_, or a Player for which m_7500_ or m_5833_ is
        // true.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player && (((Player)this.m_5448_()).m_7500_() || ((Player)this.m_5448_()).m_5833_()))) {
            this.m_6710_((LivingEntity)null);
        }

        if (!this.m_9236_().m_5776_() && this.getStartTick() < 30) {
            this.setStartTick(this.getStartTick() + 1);
        }

        // Lock particles appear only when the block state at m_20097_() passes m_60795_.
        if (this.isLock() && this.m_9236_().m_8055_(this.m_20097_()).m_60795_()) {
            ParticlesUse.CelestialCoilvineLock(this);
        }

        if (this.m_9236_() instanceof ServerLevel level) {
            if (this.m_6084_() && this.m_5448_() != null) {
                // Marks the current target with a particle at 1.2 on its m_20227_ scale, with a
                // small random drift.
                level.m_8767_(BravirenVillageParticleTypes.CELESTIAL_COILVINE_TARGET.get(), this.m_5448_().m_20185_(), this.m_5448_().m_20227_(1.2F), this.m_5448_().m_20189_(), 0, this.m_217043_().m_188501_() / 5.0F - 0.1F, 0.15 + this.m_217043_().m_188501_() / 5.0F, this.m_217043_().m_188501_() / 5.0F - 0.1F, 0.05D);
            }
        }

        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(Math.max(0, this.getAnimTick() - 1));
        }

        // Runs after the decrement, so an animation set with tick N is cleared N calls later.
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }

        // Matches the 20-call length that m_6518_ gives the spawn animation.
        if (this.f_19797_ == 20) {
            this.startAnimationState.m_216973_();
        }

        this.idleBaseAnimationState.m_216982_(this.f_19797_);

        if (this.m_6084_() && this.m_5448_() != null && !this.isHide()) {
            this.m_21563_().m_24960_(this.m_5448_(), 10.0F, 10.0F);
        }

        // The lock is set without the m_5776_ guard, but it is cleared only under it.
        if (this.m_6084_() && !this.isHide()) {
            if (!this.isLock()) {
                this.setLock(true);
            }
        } else if (this.isLock() && !this.m_9236_().m_5776_()) {
            this.setLock(false);
        }

        // Fires when MELEE_TICK is 0. trueHurt sets it to 10, and the decrement below runs in the
        // same call, so swings come at most once every 10 calls. needMelee is evaluated again
        // inside trueHurt.
        if (this.getMeleeTick() <= 0 && m_6084_() && needMelee().size() != 0 && !this.isHide()) {
            this.m_6674_(InteractionHand.MAIN_HAND);
            this.trueHurt();
        }

        if (!this.m_9236_().m_5776_()) {
            this.setMeleeTick(Math.max(0, this.getMeleeTick() - 1));
        }

        // This local shadows the spellLevel field. It is the difficulty-adjusted level passed to
        // every spell below.
        int spellLevel = this.getSpellLevel() - 1;
        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
            spellLevel = this.getSpellLevel();
        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
            spellLevel = this.getSpellLevel() + 1;
        }

        // Coilvines within 64 blocks, minus those in a targeting relation with this mob, and minus
        // those that are not m_7307_ with it when either has a team. For a team-less coilvine that
        // does not target itself, the list still holds this entity, so its size is at least 1.
        List<CelestialCoilvineEntity> listVine = this.m_9236_().m_45976_(CelestialCoilvineEntity.class, this.m_20191_().m_82377_(64, 64, 64));
        listVine.removeIf(celestialCoilvineEntity -> this.m_5448_() == celestialCoilvineEntity || celestialCoilvineEntity.m_5448_() == this || ((this.m_5647_() != null || celestialCoilvineEntity.m_5647_() != null)) && !celestialCoilvineEntity.m_7307_(this));

        // Summoned CoilvineBotanizeEntity within the same 64-block box, filtered the same way. The
        // summon spell compares its size against listVine.
        List<CoilvineBotanizeEntity> listBotanize = this.m_9236_().m_45976_(CoilvineBotanizeEntity.class, this.m_20191_().m_82377_(64, 64, 64));
        listBotanize.removeIf(coilvineBotanizeEntity -> this.m_5448_() == coilvineBotanizeEntity || coilvineBotanizeEntity.m_5448_() == this || ((this.m_5647_() != null || coilvineBotanizeEntity.m_5647_() != null)) && !coilvineBotanizeEntity.m_7307_(this));

        // Applied only when the target is not a Mob or is a Mob targeting this mob, and its
        // m_21214_ is null or this mob. The amplifier is health / 100, truncated. For example, 420
        // health gives 4 and 99 gives 0. The 10-tick duration is refreshed on each call.
        if (this.m_5448_() != null && (!(this.m_5448_() instanceof Mob mob) || mob.m_5448_() == this)) {
            if (this.m_5448_() != null && ((this.m_5448_().m_21214_() == null || this.m_5448_().m_21214_() == this)) && !this.m_9236_().m_5776_()) {
                this.m_5448_().m_147207_(new MobEffectInstance(BravirenVillageMobEffects.FAIRNESS.get(), 10, (int)(this.m_21223_() / 100.0f)), this);
            }
        }

        // Keeps IS_ARMOR equal to ARMOR_TICK > 0. The counter itself counts down at the end of the
        // loop.
        if (this.getArmorTick() > 0 && !this.isArmor() && !this.m_9236_().m_5776_()) {
            this.setArmor(true);
        }
        if (this.getArmorTick() <= 0 && this.isArmor() && !this.m_9236_().m_5776_()) {
            this.setArmor(false);
        }

        // HIDE_TICK must be at the 1200 cap. The spellNeed call here has a 512 reach and about a
        // 1-in-40 chance per call.
        if (this.getHideTick() == 1200 && this.spellNeed(0f, 512f, 2) && !this.m_9236_().m_5776_()) {
            this.setHideUseTick(120);
            this.setSpellTick(125);
        }
        // Reached in the same call as the trigger. The particle shows because 120 lies outside the
        // m_20145_ window.
        if (this.getHideUseTick() == 120 && this.m_6084_()) {
            if (!this.m_9236_().m_5776_()) {
                this.setHideTick(0);
                this.setHide(true);
                this.setAnimTick(40);
                this.setAnimationState("hide");
            }
            if (this.m_9236_() instanceof ServerLevel level && !this.m_20145_()) {
                level.m_8767_(BravirenVillageParticleTypes.VINE_TELEPORT_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0.0D, 0.0D, 0.0D, 0.0D);
            }
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.CELESTIAL_COILVINE_TELEPORT, 5, 1);
            }
        }
        // Charges hiding 2 faster when the target is farther than 16 or, while not hidden, nearer
        // than 8. The m_21214_ check can add another 2. With both met plus the base +1, the
        // counter gains 5 per call and reaches 1200 in 240 calls instead of 1200.
        if (this.m_5448_() != null && this.getHideUseTick() <= 0 && (this.m_5448_().m_20270_(this) > 16f || this.m_5448_().m_20270_(this) < 8f && this.wantMelee()) && !this.m_9236_().m_5776_()) {
            this.setHideTick(Math.min(1200, this.getHideTick() + 2));
        }
        if (this.m_21214_() != null && (this.m_21214_().m_20270_(this) > 16f || this.m_21214_().m_20270_(this) < 8f && this.wantMelee()) && !this.m_9236_().m_5776_()) {
            this.setHideTick(Math.min(1200, this.getHideTick() + 2));
        }

        // wantMelee is false while IS_HIDE is set, which it normally is from 120 until 20.
        // nearTran therefore normally follows distance alone. A target 20 away gives true and a
        // reach of 8; one 10 away gives false and 16. With no target, the mob teleports around
        // itself with reach 16.
        if (this.getHideUseTick() == 25) {
            if (this.m_5448_() != null) {
                boolean nearTran = this.m_20270_(this.m_5448_()) > 16f || this.wantMelee();
                float distancesTran = nearTran ? 8f : 16f;
                OtherSpellFind.VineTeleport(this, this, this.m_5448_(), distancesTran, nearTran);
            } else {
                OtherSpellFind.VineTeleport(this, this, this, 16f, true);
            }
        }

        // Five calls after the teleport, the mob shows itself again and plays the 20-call spawn
        // animation.
        if (this.getHideUseTick() == 20 && !this.m_9236_().m_5776_()) {
            this.setHideTick(0);
            this.setHide(false);
            this.setAnimTick(20);
            this.setAnimationState("start");
        }

        // Only outside the m_20145_ window, that is, at use values 120 to 81 and 18 to 1. Each of
        // the 5 streaks gets one angle from Main.randomReach(…, 1, 30) / 30 × 2π. Its 10 particles
        // then step out from radius 1.0 to 2.8 in steps of 0.2 while rising with i / 10 on the
        // m_20227_ scale.
        if (this.getHideUseTick() > 0 && !this.m_20145_() && this.m_9236_() instanceof ServerLevel level) {
            for (int ii = 0; ii < 5; ii++) {
                double random = Math.PI * 2 * Main.randomReach(this.m_217043_(), 1, 30) / 30.0D;
                for (int i = 0; i < 10; i++) {
                    double randomReach = 1.0f + i / 5.0f;
                    double x = Math.cos(random) * randomReach;
                    double z = Math.sin(random) * randomReach;
                    level.m_8767_(ParticleTypes.f_276452_, this.m_20185_() + x, this.m_20227_(i / 10.0f), this.m_20189_() + z, 0, 0.0D, 0.0D, 0.0D, 0.0D);
                }
            }
        }

        // Clears IS_HIDE once the use counter is at 0, which also covers a tag loaded with IsHide
        // set and no running use counter.
        if (this.getHideUseTick() <= 0 && this.isHide() && !this.m_9236_().m_5776_()) {
            this.setHide(false);
        }
        // Sword: the cap is 320, the target must be within 16, only the first type qualifies, and
        // the chance is about 1 in 20. SPELL_TICK 25 covers the 20-call use plus 5.
        if (this.getSwordTick() == 320 && this.spellNeed(0f, 16f, 1) && !this.isSecondType() && !this.m_9236_().m_5776_()) {
            this.setSwordUseTick(20);
            this.setSpellTick(25);
        }
        if (this.getSwordUseTick() == 20 && this.m_6084_()) {
            if (!this.m_9236_().m_5776_()) {
                this.setSwordTick(0);
                this.setAnimTick(20);
                this.setAnimationState("spell1");
            }
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.CELESTIAL_COILVINE_SWORD, 5, 1);
            }
        }
        // Cast 15 calls after the start. Without a target, the mob itself is passed as the target.
        if (this.getSwordUseTick() == 5 && m_6084_()) {
            if (this.m_5448_() != null) {
                OtherSpellList.CogonSword(spellLevel, this, this.m_5448_()).spellUse();
            } else {
                OtherSpellList.CogonSword(spellLevel, this, this).spellUse();
            }
        }
        // Imprison: the cap is 480, the target must be within 12, and the chance is about 1 in 40.
        // Unlike the sword, it is not cast at 25 when there is no target.
        if (this.getImprisonTick() == 480 && this.spellNeed(0f, 12f, 2) && !this.isSecondType() && !this.m_9236_().m_5776_()) {
            this.setImprisonUseTick(60);
            this.setSpellTick(70);
        }
        if (this.getImprisonUseTick() == 60 && this.m_6084_()) {
            if (!this.m_9236_().m_5776_()) {
                this.setImprisonTick(0);
                this.setAnimTick(60);
                this.setAnimationState("spell2");
            }
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.CELESTIAL_COILVINE_IMPRISON, 5, 1);
            }
        }
        if (this.getImprisonUseTick() == 25 && this.m_6084_() && this.m_5448_() != null) {
            OtherSpellList.ImprisonVine(spellLevel, this, this.m_5448_()).spellUse();
        }

        // Also needs fewer summons than eight per coilvine in listVine. For example, one coilvine
        // with 8 summons nearby is blocked and with 7 is not. Distance must be between 6 and 24,
        // with about a 1-in-80 chance.
        if (this.getBotanizeTick() == 600 && listBotanize.size() < listVine.size() * 8 && this.spellNeed(6f, 24f, 4) && !this.isSecondType() && !this.m_9236_().m_5776_()) {
            this.setBotanizeUseTick(40);
            this.setSpellTick(45);
        }
        if (this.getBotanizeUseTick() == 40 && this.m_6084_() && !this.m_9236_().m_5776_()) {
            this.setBotanizeTick(0);
            this.setAnimTick(40);
            this.setAnimationState("spell3");
        }
        // A ring of 70 evenly spaced directions. Each gets two particles pushed outward at speeds
        // 4 and 3 with a downward component.
        if (this.getBotanizeUseTick() == 20 && this.m_6084_() && m_9236_() instanceof ServerLevel level) {
            for (int a = 0; a < 70; a++) {
                double angle = 2 * Math.PI * a / 70.0D;
                double x = Math.cos(angle);
                double z = Math.sin(angle);
                level.m_8767_(ParticleTypes.f_123767_, this.m_20185_(), this.m_20188_(), this.m_20189_(), 0, x * 4, -0.8, z * 4, 1.0D);
                level.m_8767_(ParticleTypes.f_123767_, this.m_20185_(), this.m_20188_(), this.m_20189_(), 0, x * 3, -0.6, z * 3, 1.0D);
            }
        }
        // The target may be null here. ConjureCoilvineBotanize is called with it either way.
        if (this.getBotanizeUseTick() == 2 && this.m_6084_()) {
            OtherSpellList.ConjureCoilvineBotanize(spellLevel, this, this.m_5448_()).spellUse();
        }
        // Same timing and range as the summon, without the count limit. It reuses the spell3
        // animation.
        if (this.getFogTick() == 600 && this.spellNeed(6f, 24f, 4) && !this.isSecondType() && !this.m_9236_().m_5776_()) {
            this.setFogUseTick(40);
            this.setSpellTick(45);
        }
        if (this.getFogUseTick() == 40 && this.m_6084_() && !this.m_9236_().m_5776_()) {
            this.setFogTick(0);
            this.setAnimTick(40);
            this.setAnimationState("spell3");
        }
        // Like the summon, it is cast with whatever m_5448_() returns, null included.
        if (this.getFogUseTick() == 2 && this.m_6084_()) {
            OtherSpellList.DazzlingLightFog(spellLevel, this, this.m_5448_()).spellUse();
        }

        // All counters move once per call, after every trigger check above. Charge counters stop
        // at their caps so the == checks can match; use and cooldown counters stop at 0.
        if (!this.m_9236_().m_5776_()) {
            this.setSpellTick(Math.max(0, this.getSpellTick() - 1));
            this.setArmorTick(Math.max(0, this.getArmorTick() - 1));
            this.setHideTick(Math.min(1200, this.getHideTick() + 1));
            this.setHideUseTick(Math.max(0, this.getHideUseTick() - 1));
            this.setSwordTick(Math.min(320, this.getSwordTick() + 1));
            this.setSwordUseTick(Math.max(0, this.getSwordUseTick() - 1));
            this.setImprisonTick(Math.min(480, this.getImprisonTick() + 1));
            this.setImprisonUseTick(Math.max(0, this.getImprisonUseTick() - 1));
            this.setBotanizeTick(Math.min(600, this.getBotanizeTick() + 1));
            this.setBotanizeUseTick(Math.max(0, this.getBotanizeUseTick() - 1));
            this.setFogTick(Math.min(600, this.getFogTick() + 1));
            this.setFogUseTick(Math.max(0, this.getFogUseTick() - 1));
        }
    }

    /**
     * Requires every condition: SPELL_TICK at 0, no hide or use counter running, the mob m_6084_
     * and not m_21525_, and a live target strictly between near and distances. The random roll
     * passes about once in randomTime × 20 calls. For example, randomTime 2 gives 1 in 40.
     */
    public boolean spellNeed(float near, float distances, int randomTime) {
        return this.getSpellTick() <= 0 && !this.isHide() && !this.specialAction() && this.m_6084_() && !this.m_21525_() && this.m_5448_() != null && this.m_5448_().m_6084_() && this.m_5448_().m_20270_(this) > near && this.m_5448_().m_20270_(this) < distances && this.m_217043_().m_188503_(randomTime * 20) == 1;
    }

    /**
     * Resets the melee cooldown and plays the attack animation, then hits each entity from
     * needMelee that is within 64, attackable and in m_142582_. On a hit, small, medium and large
     * mobs without the special-knockback exemption are pushed along the offset from this mob to
     * them. The return value is always true.
     */
    public boolean trueHurt() {
        if (!this.m_9236_().m_5776_()) {
            this.setMeleeTick(10);
            this.setAnimationState("attack");
        }
        if (!this.m_20067_()) {
            this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CELESTIAL_COILVINE_ATTACK, this.m_5720_(), 10, 1);
        }
        for (LivingEntity hurt : needMelee()) {
            if (hurt != null && this.m_20270_(hurt) <= 64) {
                if (AttackFind.FindCanNotAttack(this, hurt)) {
                    continue;
                }

                if (!this.m_142582_(hurt)) {
                    continue;
                }

                AttackFind.attackBegin(this, hurt);
                boolean isSuccess = AttackFind.attackAfter(this, hurt, 1.0F, 0.0F, false, 0F);
                if (isSuccess) {
                    if (Main.mobSizeSmall(hurt) || Main.mobSizeMedium(hurt) || Main.mobSizeLarge(hurt)) {
                        if (!EntityAndItemFind.isNoSpecialKnockback(hurt.m_6095_())) {
                            double knockbackResist = 0;
                            if (hurt.m_21051_(Attributes.f_22278_) != null) {
                                knockbackResist = Math.min(hurt.m_21133_(Attributes.f_22278_), 1);
                            }
                            // knockbackResist is at most 1, so the multiplier runs from 1.2 down to
                            // 0.2 at full resistance. Without the attribute it is 1.2.
                            double knockbackResult = Math.max(0, 1 - knockbackResist) + 0.2;
                            hurt.m_6853_(false);
                            // The push is the raw position difference times knockbackResult. For
                            // example, a target 2 blocks east with no resistance gains +2.4 on x,
                            // and one at full resistance gains +0.4.
                            hurt.m_20256_(hurt.m_20184_().m_82520_(-(this.m_20185_() - hurt.m_20185_()) * 1.0F * knockbackResult, -(this.m_20186_() - hurt.m_20186_()) * 1.0F * knockbackResult, -(this.m_20189_() - hurt.m_20189_()) * 1.0F * knockbackResult));
                        }
                    }
                }
            }
        }
        // Three rings of 70 particles at speeds 1.4, 1 and 0.7, spawned 0.85 above the feet, one
        // ring per radius.
        if (this.m_9236_() instanceof ServerLevel level) {
            for (int a = 0; a < 70; a++) {
                double angle = 2 * Math.PI * a / 70.0D;
                double x = Math.cos(angle);
                double z = Math.sin(angle);
                level.m_8767_(ParticleTypes.f_123767_, this.m_20185_(), this.m_20186_() + 0.85f, this.m_20189_(), 0, x * 1.4f, -0.04, z * 1.4f, 1.0D);
                level.m_8767_(ParticleTypes.f_123767_, this.m_20185_(), this.m_20186_() + 0.85f, this.m_20189_(), 0, x * 1, -0.04, z * 1, 1.0D);
                level.m_8767_(ParticleTypes.f_123767_, this.m_20185_(), this.m_20186_() + 0.85f, this.m_20189_(), 0, x * 0.7f, -0.04, z * 0.7f, 1.0D);
            }
        }
        return true;
    }

    /**
     * Adds immunity to two damage tags and seven damage types before falling back to the
     * superclass.
     */
    public boolean m_6673_(DamageSource damageSource) {
        if (damageSource.m_269533_(DamageTypeTags.f_268549_) || damageSource.m_269533_(DamageTypeTags.f_268581_) || damageSource.m_276093_(DamageTypes.f_268612_) || damageSource.m_276093_(DamageTypes.f_268576_) || damageSource.m_276093_(DamageTypes.f_268585_) || damageSource.m_276093_(DamageTypes.f_268469_) || damageSource.m_276093_(DamageTypes.f_268752_) || damageSource.m_276093_(DamageTypes.f_268613_) || damageSource.m_276093_(DamageTypes.f_268440_)) {
            return true;
        }
        return super.m_6673_(damageSource);
    }

    /**
     * The order matters. Sources the mob is immune to go straight to the superclass. With a target
     * set, a hit below 10 times max health from anyone but the target, or something it owns, is
     * refused; at 420 max health the bar is 4200. The hide window raises the bar to 20 times. The
     * armor branch returns before the block roll, so a block cannot be re-triggered while armor is
     * up.
     */
    public boolean m_6469_(DamageSource damageSource, float damage) {
        if (m_6673_(damageSource)) {
            return super.m_6469_(damageSource, damage);
        }
        float amount = damage;
        if ((this.m_5448_() != null && (damage < this.m_21233_() * 10 && damageSource.m_7639_() != this.m_5448_()) && !(damageSource.m_7639_() instanceof OwnableEntity ownableEntity && ownableEntity.m_269323_() == this.m_5448_()))) {
            return false;
        }
        if ((damage < this.m_21233_() * 20 && getHideUseTick() <= 80 && getHideUseTick() > 20)) {
            return false;
        }
        if (this.isArmor()) {
            // Armor cuts damage to 1/80. The hit lands only if a third of it beats the stored
            // block damage. For example, after blocking 30, a 60 hit (20) is refused, while a 120
            // hit (40) deals 1.5 and clears the armor.
            amount = damage / 80f;
            if (damage / 3 > this.getArmorDamage()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setArmorTick(0);
                    this.setArmorDamage(0f);
                }
                return super.m_6469_(damageSource, amount);
            }
            return false;
        }
        // About a 75% chance when locked and no special action is running. The hit that starts the
        // block still goes through at full amount; only later hits face the armor.
        if (this.m_217043_().m_188501_() > 0.25f && this.isLock() && !this.m_6673_(damageSource) && !this.specialAction() && !(damageSource.m_7639_() instanceof LivingEntity livingEntity && AttackFind.FindCanNotAttack(livingEntity, this))) {
            if (!this.m_9236_().m_5776_()) {
                this.setArmorTick(40);
                this.setArmorDamage(damage);
            }
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CELESTIAL_COILVINE_BLOCK, this.m_5720_(), 10, 1);
            }
            if (this.m_9236_() instanceof ServerLevel level && !this.m_20145_()) {
                level.m_8767_(BravirenVillageParticleTypes.IMPREGNABLE_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0.0D, 0.0D, 0.0D, 0.0D);
            }
        }
        return super.m_6469_(damageSource, amount);
    }

    /**
     * Triples every heal and does nothing at zero or negative amounts or when health is already 0.
     * For example, 10 becomes +30.
     */
    @Override
    public void m_5634_(float amount) {
        float health = this.m_21223_();
        if (!(amount <= 0.0F)) {
            if (health > 0.0F) {
                this.m_21153_(health + amount * 3.0F);
            }
        }
    }

    /**
     * Refuses ABACK and four vanilla effects outright. Every other effect goes to the superclass.
     */
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        if (mobEffectInstance.m_19544_() == BravirenMobEffects.ABACK.get()) {
            return false;
        }
        if (mobEffectInstance.m_19544_() == MobEffects.f_19620_) {
            return false;
        }
        if (mobEffectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        }
        if (mobEffectInstance.m_19544_() == MobEffects.f_19602_) {
            return false;
        }
        if (mobEffectInstance.m_19544_() == MobEffects.f_19615_) {
            return false;
        }
        return super.m_7301_(mobEffectInstance);
    }

    /**
     * The two bytes broadcast by m_8119_. Any other id goes to the superclass.
     */
    public void m_7822_(byte id) {
        if (id == 67) {
            BossMusicPlayer.playBossMusic(this);
        } else if (id == 68) {
            BossMusicPlayer.stopBossMusic(this);
        } else {
            super.m_7822_(id);
        }
    }

    /**
     * This and m_5616_ write the same value into all four fields, so either entry point leaves
     * them equal.
     */
    public void m_5618_(float rotation) {
        this.f_19859_ = rotation;
        this.f_20884_ = rotation;
        this.f_20885_ = rotation;
        this.f_20886_ = rotation;
    }

    public void m_5616_(float rotation) {
        this.f_19859_ = rotation;
        this.f_20884_ = rotation;
        this.f_20885_ = rotation;
        this.f_20886_ = rotation;
    }

    /**
     * Starts the spawn animation with a 20-call lifetime, which m_8107_ also ends at f_19797_ 20.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        this.f_20883_ = 0.0F;
        this.f_20884_ = 0.0F;
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(20);
            this.setAnimationState("start");
        }
        return super.m_6518_(levelAccessor, difficulty, spawnType, spawnGroupData, compoundTag);
    }

    /**
     * The first call, with f_20919_ at 0 or below, starts the 40-call death animation. Each call
     * then spawns the hide swirl and gives 1 point of healing, tripled only for other coilvines,
     * to every entity in the attack box that AttackFind says this mob cannot attack. Removal with
     * CHANGED_DIMENSION comes once f_20919_ reaches 40.
     */
    public void m_6153_() {
        if (this.f_20919_ <= 0) {
            if (!this.m_9236_().m_5776_()) {
                this.setAnimTick(40);
                this.setAnimationState("dead");
            }
        }
        ++this.f_20919_;
        if (this.m_9236_() instanceof ServerLevel level) {
            for (int ii = 0; ii < 5; ii++) {
                double random = Math.PI * 2 * Main.randomReach(this.m_217043_(), 1, 30) / 30.0D;
                for (int i = 0; i < 10; i++) {
                    double randomReach = 1.0f + i / 5.0f;
                    double x = Math.cos(random) * randomReach;
                    double z = Math.sin(random) * randomReach;
                    level.m_8767_(ParticleTypes.f_276452_, this.m_20185_() + x, this.m_20227_(i / 10.0f), this.m_20189_() + z, 0, 0.0D, 0.0D, 0.0D, 0.0D);
                }
            }
        }
        List<LivingEntity> needHelp = this.m_9236_().m_45976_(LivingEntity.class, this.getAttackBoundingBox());
        for (LivingEntity heal : needHelp) {
            if (heal != null && heal != this && this.m_20270_(heal) <= 64) {
                if (AttackFind.FindCanNotAttack(this, heal)) {
                    heal.m_5634_(1f);
                }
            }
        }

        this.idleBaseAnimationState.m_216973_();
        if (this.f_20919_ >= 40 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(Entity.RemovalReason.CHANGED_DIMENSION);
        }
    }

    /**
     * Its m_8121_ is empty, so body rotation is left entirely to the fields set by m_5618_ and
     * m_5616_.
     */
    static class CelestialCoilvineBodyRotationControl extends BodyRotationControl {
        public CelestialCoilvineBodyRotationControl(Mob mob) {
            super(mob);
        }

        public void m_8121_() {
        }
    }

    /**
     * Built from 20 and 39 by TimeUtil.m_145020_. m_6825_ samples it with f_19796_ into
     * remainingPersistentAngerTime.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * Held only in these two plain fields for NeutralMob, not in SynchedEntityData. m_7380_ hands
     * the tag to m_21678_ and m_7378_ calls m_147285_.
     */
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    /**
     * Computed once from Direction.SOUTH's m_122436_ vector, with each integer component converted
     * to float.
     */
    static final Vector3f FORWARD = Util.m_137537_(() -> {
        Vec3i forward = Direction.SOUTH.m_122436_();
        return new Vector3f((float) forward.m_123341_(), (float) forward.m_123342_(), (float) forward.m_123343_());
    });
}
