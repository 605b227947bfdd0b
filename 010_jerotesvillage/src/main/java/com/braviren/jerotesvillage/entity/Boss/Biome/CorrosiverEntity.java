/*
 * Runs a boss mob that fights with seven melee swing animations, three timed spells and a
 * cold-wind mode, and drives a boss bar and boss music. Its state sits in synced entity data:
 * countdowns for attacks, spells, toughness and animations are lowered once per living update in
 * m_8107_, and clients read ANIM_STATE in m_7350_ to start one animation and stop the others. A
 * melee hit starts in m_7327_, which picks a variant and sets ATTACK_TICK to 15; trueHurt then
 * applies damage, knockback and effects when that counter reaches 5. Incoming damage passes
 * through m_6673_ and m_6469_, which scale it and arm a toughness window that refuses repeated
 * smaller hits. Most numbers come from OtherMainConfig, so one config value can move several
 * cooldowns and thresholds at once.
 */
package com.braviren.jerotesvillage.entity.Boss.Biome;

import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.braviren.config.MainConfig;
import com.braviren.jerotesvillage.entity.in.BossEntity;
import com.braviren.jerotesvillage.entity.in.FreezeAbsorptionEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Monster.BitterColdWindEntity;
import com.braviren.jerotesvillage.entity.in.ToughEntity;
import com.braviren.jerotesvillage.event.BossBarEvent;
import com.braviren.jerotesvillage.init.BravirenVillageBiomes;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.spell.OtherSpellFind;
import com.braviren.jerotesvillage.spell.OtherSpellList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Combines the neutral-mob anger contract, backed by the two anger fields near the end, with the
 * project's toughness, boss, freeze-absorption and spell-user interfaces; breeding hooks at the
 * bottom only build a fresh Corrosiver.
 */
public class CorrosiverEntity extends Animal implements BravirenEntity, NeutralMob, ToughEntity, BossEntity, FreezeAbsorptionEntity, SpellUseEntity {
    /**
     * Client-side animation timers. The two idle states are restarted on every living update,
     * while the eleven returned by getAllAnimations are started and stopped only through
     * ANIM_STATE in m_7350_.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState idleWindAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState attack3AnimationState = new AnimationState();
    public AnimationState attack4AnimationState = new AnimationState();
    public AnimationState attack5AnimationState = new AnimationState();
    public AnimationState attack6AnimationState = new AnimationState();
    public AnimationState attack7AnimationState = new AnimationState();
    public AnimationState breathAnimationState = new AnimationState();
    public AnimationState windAnimationState = new AnimationState();
    public AnimationState snowAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();

    /**
     * Boss bar built with the id from m_20148_ at construction; m_7378_ calls setId again after
     * saved data is read, so a reloaded boss does not keep the value taken before loading.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.WHITE, false);
    /**
     * Synced animation id, as mapped by getAnimationState: 0 stops all, 1 to 7 are the attack
     * swings, 8 breath, 9 wind, 10 snow and 11 dead.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Animation countdown. The server lowers it by one per update down to a floor of -1 and sets
     * ANIM_STATE to 0 on the update it reaches 0, so -1 means idle and the reset happens only
     * once.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Remaining ticks of the toughness window; m_8119_ lowers it to no less than 0 and mirrors
     * whether it is positive into IS_TOUGH.
     */
    private static final EntityDataAccessor<Integer> TOUGH_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Raw, unscaled amount of the last hit that got past the toughness check; the next hit must
     * exceed it times CorrosiverBreakHurtCooldownMultiple while tough.
     */
    private static final EntityDataAccessor<Float> TOUGH_DAMAGE = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Boolean> IS_TOUGH = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Melee timeline: set to 15 when a swing starts, damage lands at 5, then it keeps falling to
     * minus the melee cooldown in ticks. A new swing is allowed only at that floor; e.g. a 2
     * second cooldown gives a floor of -40, 55 updates after the swing began.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Shared spell lockout set to 25 whenever any spell is chosen; spellNeed refuses every spell
     * until it has counted back to 0.
     */
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Breath charge: rises by one per update up to 20 times CorrosiverSpellCooldown and is reset
     * to 0 when the breath starts. specialAction reads a value under 20 as the breath still
     * playing, so the cap must be at least 20 for the boss to leave that state.
     */
    private static final EntityDataAccessor<Integer> BREATH_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Breath cast countdown from 20: the animation and charge reset happen at 20 and the spell
     * fires at 5. The snow and windcaller pairs below work the same way, firing at 10 and 6, with
     * charge caps of twice and three times the base.
     */
    private static final EntityDataAccessor<Integer> BREATH_USE_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SNOW_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SNOW_USE_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> WINDCALLER_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> WINDCALLER_USE_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Cold-wind mode flag; isWind also requires m_6084_, so the mode reads as off once that is
     * false even if the flag stays set.
     */
    private static final EntityDataAccessor<Boolean> WIND = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Melee variant from 1 to 5 chosen in m_7327_; trueHurt reads it for damage, knockback, ground
     * effects and the quake.
     */
    private static final EntityDataAccessor<Integer> ATTACK_USE = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Legend mode switches on all three damage protections at once and makes isLegendary true.
     */
    private static final EntityDataAccessor<Boolean> IS_LEGEND = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Base spell level, saved in the tag; the breath shifts it by difficulty, while the wind
     * summon and snow cloud use it as is.
     */
    public int spellLevel = OtherMainConfig.CorrosiverSpellNormalLevel;
    /**
     * Countdown between wind-mode heals. It is reset to 30 when the heal fires, so from 30 down to
     * 0 and one more update, one heal lands every 31 updates.
     */
    private int healSelf = 30;
    /**
     * Ticks left before the next block-break attempt; only a successful break arms it, to
     * CorrosiverBreakBlockCooldown seconds in ticks.
     */
    private double blockDestroyTick;
    /**
     * Entrance timer. When a caller sets it positive it counts down while the boss bar eases in;
     * at 0 it roars and applies an effect, then runs from -1 to -100 and rests at -101. m_6673_
     * blocks all damage while it is above -100, so the default -101 means no entrance.
     */
    public int start = -101;
    /**
     * Health shown on the bar during the entrance; m_8024_ moves it one sixtieth of the way to
     * real health per call, e.g. from 1 toward 185 it gains about 3.07 on the first call.
     */
    private float health1 = 1.0f;
    @Nullable
    private UUID persistentAngerTarget;
    /**
     * Range built from the bounds 20 and 39; m_6825_ draws each new anger duration from it.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;//流淌怒火

    /**
     * When BossBaseAttributeCanUseConfig is on, six base attributes are overwritten from config
     * and health is refilled to the new maximum right after the first one. Clients also add each
     * new instance to BossBarEvent.BOSSES.
     */
    public CorrosiverEntity(EntityType<? extends CorrosiverEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(1.6f);
        this.f_21364_ = 400;
        this.m_21441_(BlockPathTypes.POWDER_SNOW, 0.0f);
        if (OtherMainConfig.BossBaseAttributeCanUseConfig) {
            this.m_21051_(Attributes.f_22276_).m_22100_(OtherMainConfig.CorrosiverMaxHealth);
            this.m_21153_(this.m_21233_());
            this.m_21051_(Attributes.f_22281_).m_22100_(OtherMainConfig.CorrosiverMeleeDamage);
            this.m_21051_(Attributes.f_22284_).m_22100_(OtherMainConfig.CorrosiverArmor);
            this.m_21051_(Attributes.f_22279_).m_22100_(OtherMainConfig.CorrosiverMovementSpeed);
            this.m_21051_(Attributes.f_22282_).m_22100_(OtherMainConfig.CorrosiverAttackKnockback);
            this.m_21051_(Attributes.f_22278_).m_22100_(OtherMainConfig.CorrosiverKnockbackResistance);
        }
        if (level.m_5776_()) {
            BossBarEvent.BOSSES.add(this);
        }
    }

    /**
     * True when either config list names the value from m_20078_, or when legend mode is on;
     * isLegendary needs this together with the cap and cooldown flags.
     */
    @Override
    public boolean hasPercentageDamage() {
        return MainConfig.HasPercentageDamage.contains(this.m_20078_()) || OtherMainConfig.BossHasPercentageDamage.contains(this.m_20078_()) || isLegend();
    }

    /**
     * Chooses the magic percentage when EntityAndItemFind.MagicResistance reports the source as
     * magic, otherwise the plain attack percentage.
     */
    public float PercentageDamage(DamageSource source) {
        return (float) (
                EntityAndItemFind.MagicResistance(source) ?
                        OtherMainConfig.CorrosiverMagicAttackPercentage : OtherMainConfig.CorrosiverAttackPercentage
        );
    }

    @Override
    public boolean hasDamageCap() {
        return MainConfig.HasDamageCap.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCap.contains(this.m_20078_()) || isLegend();
    }

    public float DamageCap(DamageSource source, Entity attacker) {
        return (float) OtherMainConfig.CorrosiverDamageCap;
    }

    @Override
    public boolean hasDamageCooldownTick() {
        return MainConfig.HasDamageCooldownTick.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCooldownTick.contains(this.m_20078_()) || isLegend();
    }

    /**
     * Halves the configured cooldown for sources carrying the f_273918_ tag; e.g. a config of 10
     * gives 5 for those sources and 10 for all others.
     */
    public float DamageCooldownTick(DamageSource source, Entity attacker) {
        float re = 1;//1倍效果
        if (source.m_269533_(DamageTypeTags.f_273918_)) {
            re *= 0.5f;
        }
        return (float) OtherMainConfig.CorrosiverDamageCooldownTick * re;
    }

    @Override
    public int m_213860_() {
        return 400;
    }

    /**
     * Adds the given player to the boss bar after the superclass runs; the override below removes
     * them the same way.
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
     * Feeds the boss bar: during the entrance it shows health1, which eases toward real health so
     * the bar fills gradually, otherwise the plain ratio of health to maximum.
     */
    @Override
    public void m_8024_() {
        super.m_8024_();
        if (start > 0) {
            this.bossEvent.m_142711_(health1 / this.m_21233_());
            health1 += (this.m_21223_() - health1) / 60;
        } else {
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        }
    }

    /**
     * Default attribute values registered for the type. With BossBaseAttributeCanUseConfig on, the
     * constructor replaces the first six from config; the last one, 128, is never overridden.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 185.0);
        builder = builder.m_22268_(Attributes.f_22281_, 12.0);
        builder = builder.m_22268_(Attributes.f_22284_, 5.0);
        builder = builder.m_22268_(Attributes.f_22279_, 0.32);
        builder = builder.m_22268_(Attributes.f_22282_, 0.6);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0);
        builder = builder.m_22268_(Attributes.f_22277_, 128.0);
        return builder;
    }

    /**
     * The melee goal at priority 1 is what calls m_7327_. Target goals first retaliate, then go
     * after wolves, then players that pass m_21674_, and the last goal resets shared anger.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.3, true));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0f));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Animal.class, 6.0f));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Wolf.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));//目标
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.CORROSIVER_AMBIENT;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.CORROSIVER_HURT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.CORROSIVER_DEATH;
    }

    @Override
    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        m_5496_(BravirenVillageSounds.CORROSIVER_WALK, 0.15F, 1.0F);
    }

    @Override
    public int m_8100_() {
        return 400;
    }

    @Override
    protected float m_6121_() {
        return 5.0F;
    }

    /**
     * Returns 2.3, halved to 1.15 only when m_6162_ is true, which this class's override never is.
     */
    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        float h=2.3f;
        if (m_6162_()) {
            return h / 2;
        }
        return h;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_6573_(Player player) {
        return false;
    }

    @Override
    public boolean m_142079_() {
        return false;
    }

    /**
     * Ignores both arguments and only calls m_183634_.
     */
    @Override
    public void m_7601_(BlockState blockState, Vec3 motionMultiplier) {
        this.m_183634_();
    }

    @Override
    public boolean m_203117_() {
        return false;
    }

    public SoundEvent getBossMusic() {
        return BravirenVillageSounds.CORROSIVER_MUSIC;
    }

    /**
     * Reports false while the toughness window is active, otherwise defers to the superclass.
     */
    @Override
    public boolean m_6060_() {
        if (isTough()) {
            return false;
        }
        return super.m_6060_();
    }

    /**
     * Accepts only stacks in the aa_exploration_eye tag under the braviren namespace.
     */
    @Override
    public boolean m_6898_(ItemStack itemStack) {
        return itemStack.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("braviren", "aa_exploration_eye")));
    }

    @Override
    public boolean m_6162_() {
        return false;
    }

    /**
     * Builds the melee reach box: its own box merged horizontally with a vehicle's box when
     * riding, widened on x and z by sqrt(2.04) - 0.6, about 0.83, then grown by 1 on every axis.
     * trueHurt and the wind push reuse this box.
     */
    protected AABB m_292684_() {
        Entity vehicle = this.m_20202_();
        AABB aabb;
        if (vehicle != null) {
            AABB vehicleBox = vehicle.m_20191_();
            AABB selfBox = this.m_20191_();
            aabb = new AABB(
                    Math.min(selfBox.f_82288_, vehicleBox.f_82288_), selfBox.f_82289_, Math.min(selfBox.f_82290_, vehicleBox.f_82290_),
                    Math.max(selfBox.f_82291_, vehicleBox.f_82291_), selfBox.f_82292_, Math.max(selfBox.f_82293_, vehicleBox.f_82293_)
            );
        } else {
            aabb = this.m_20191_();
        }
        aabb = aabb
                .m_82377_(Math.sqrt(2.04f) - 0.6f, 0.0, Math.sqrt(2.04f) - 0.6f);
        return aabb.m_82377_(1.0, 1.0, 1.0);//攻击范围扩大一圈
    }

    /**
     * Any overlap between the target's box and the widened reach box counts as in range.
     */
    @Override
    public boolean m_217066_(LivingEntity livingEntity) {
        return this.m_292684_().m_82381_(livingEntity.m_20191_());
    }

    public CorrosiverEntity getBreedOffspring(ServerLevel level, AgeableMob baby) {
        return BravirenVillageEntityType.CORROSIVER.get().m_20615_(level);
    }

    /**
     * After the normal move, horizontal speed is cut to 5 percent while a spell is running so the
     * boss nearly stands still; vertical speed is left alone.
     */
    @Override
    public void m_7023_(Vec3 pTravelVector) {
        super.m_7023_(pTravelVector);
        if (specialAction()) {
            m_20256_(m_20184_().m_82542_(0.05, 1.0, 0.05));
        }
    }

    /**
     * True only when m_165925_ of the motion exceeds the small threshold and a 1-in-5 roll hits.
     */
    @Override
    public boolean m_5843_() {
        return m_20184_().m_165925_() > 2.500000277905201E-7D && this.f_19796_.m_188503_(5) == 0;
    }

    @Override
    public double FreezeAbsorptionPercentage() {
        return OtherMainConfig.CorrosiverFreezeAbsorptionPercentage;
    }

    public int getSpellLevel() {
        return spellLevel;
    }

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

    public void setBreathTick(int tick) {
        this.m_20088_().m_135381_(BREATH_TICK, tick);
    }

    public int getBreathTick() {
        return this.m_20088_().m_135370_(BREATH_TICK);
    }

    public void setBreathUseTick(int tick) {
        this.m_20088_().m_135381_(BREATH_USE_TICK, tick);
    }

    public int getBreathUseTick() {
        return this.m_20088_().m_135370_(BREATH_USE_TICK);
    }

    public void setSnowTick(int tick) {
        this.m_20088_().m_135381_(SNOW_TICK, tick);
    }

    public int getSnowTick() {
        return this.m_20088_().m_135370_(SNOW_TICK);
    }

    public void setSnowUseTick(int tick) {
        this.m_20088_().m_135381_(SNOW_USE_TICK, tick);
    }

    public int getSnowUseTick() {
        return this.m_20088_().m_135370_(SNOW_USE_TICK);
    }

    public void setWindcallerTick(int tick) {
        this.m_20088_().m_135381_(WINDCALLER_TICK, tick);
    }

    public int getWindcallerTick() {
        return this.m_20088_().m_135370_(WINDCALLER_TICK);
    }

    public void setWindcallerUseTick(int tick) {
        this.m_20088_().m_135381_(WINDCALLER_USE_TICK, tick);
    }

    public int getWindcallerUseTick() {
        return this.m_20088_().m_135370_(WINDCALLER_USE_TICK);
    }

    /**
     * Dead bosses read as not in wind, which also ends the wind-only immunities and hit bonuses.
     */
    public boolean isWind() {
        return this.m_20088_().m_135370_(WIND) && m_6084_();
    }

    public void setWind(boolean wind) {
        this.m_20088_().m_135381_(WIND, wind);
    }

    /**
     * True while the windcaller or snow cast is counting down or the breath charge is under 20.
     * BREATH_TICK starts at 0, so a new boss is busy for its first 20 updates.
     */
    public boolean specialAction() {
        return (getWindcallerUseTick() > 0 || getSnowUseTick() > 0 || getBreathTick() < 20);
    }

    /**
     * Requires m_6084_ as well, so the toughness rules in m_6469_ and m_6060_ stop applying once
     * that is false.
     */
    @Override
    public boolean isTough() {
        return this.m_20088_().m_135370_(IS_TOUGH) && m_6084_();
    }

    public void setTough(boolean set) {
        this.m_20088_().m_135381_(IS_TOUGH, set);
    }

    /**
     * Refreshes the boss bar title from m_5446_ after the superclass stores the component.
     */
    @Override
    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    public int getAttackUse() {
        return this.m_20088_().m_135370_(ATTACK_USE);
    }

    public void setAttackUse(int use) {
        this.m_20088_().m_135381_(ATTACK_USE, use);
    }

    public void setToughDamage(float dam) {
        this.m_20088_().m_135381_(TOUGH_DAMAGE, dam);
    }

    public float getToughDamage() {
        return this.m_20088_().m_135370_(TOUGH_DAMAGE);
    }

    public void setToughTick(int tick) {
        this.m_20088_().m_135381_(TOUGH_TICK, tick);
    }

    public int getToughTick() {
        return this.m_20088_().m_135370_(TOUGH_TICK);
    }

    public void setAnimTick(int tick) {
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * Unknown names map to 0, which stops every switchable animation on clients.
     */
    public void setAnimationState(String animationName) {
        this.setAnimationState(getAnimationState(animationName));
    }

    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }

    public int getAnimationState(String animationName) {
        if (Objects.equals(animationName, "attack1")) {
            return 1;
        }
        if (Objects.equals(animationName, "attack2")) {
            return 2;
        }
        if (Objects.equals(animationName, "attack3")) {
            return 3;
        }
        if (Objects.equals(animationName, "attack4")) {
            return 4;
        }
        if (Objects.equals(animationName, "attack5")) {
            return 5;
        }
        if (Objects.equals(animationName, "attack6")) {
            return 6;
        }
        if (Objects.equals(animationName, "attack7")) {
            return 7;
        }
        if (Objects.equals(animationName, "breath")) {
            return 8;
        }
        if (Objects.equals(animationName, "wind")) {
            return 9;
        }
        if (Objects.equals(animationName, "snow")) {
            return 10;
        }
        if (Objects.equals(animationName, "dead")) {
            return 11;
        }
        return 0;
    }

    /**
     * Builds a new list each call with the eleven switchable states; the two idle states are left
     * out so stopMostAnimation and stopAllAnimation never stop them.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(attack1AnimationState);
        list.add(attack2AnimationState);
        list.add(attack3AnimationState);
        list.add(attack4AnimationState);
        list.add(attack5AnimationState);
        list.add(attack6AnimationState);
        list.add(attack7AnimationState);
        list.add(breathAnimationState);
        list.add(windAnimationState);
        list.add(snowAnimationState);
        list.add(deadAnimationState);
        return list;
    }

    /**
     * Compares by identity, so only the exact instance passed in keeps running.
     */
    public void stopMostAnimation(AnimationState NotStoppedAnimationState) {
        List<AnimationState> list = getAllAnimations();
        for (AnimationState i : list) {
            if (i != NotStoppedAnimationState) {
                i.m_216973_();
            }
        }
    }

    public void stopAllAnimation() {
        List<AnimationState> list = getAllAnimations();
        for (AnimationState i : list) {
            i.m_216973_();
        }
    }

    public boolean isLegend() {
        return m_20088_().m_135370_(IS_LEGEND);
    }

    public void setLegend(boolean legend) {
        m_20088_().m_135381_(IS_LEGEND, legend);
    }

    /**
     * True in legend mode, or when percentage damage, damage cap and damage cooldown are all
     * enabled for this type.
     */
    @Override
    public boolean isLegendary() {
        return isLegend() || (hasPercentageDamage() && hasDamageCap() && hasDamageCooldownTick());
    }

    /**
     * Writes every synced counter plus the local fields such as start, health1, healSelf and
     * blockDestroyTick, so a reload resumes cooldowns and the entrance mid-way.
     */
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("IsLegend", isLegend());
        compoundTag.m_128405_("AnimTick", getAnimTick());
        compoundTag.m_128405_("SpellLevel", spellLevel);
        compoundTag.m_128379_("Tough", isTough());
        compoundTag.m_128405_("AttackTick", getAttackTick());
        compoundTag.m_128405_("AttackUse", getAttackUse());
        compoundTag.m_128405_("SpellTick", getSpellTick());
        compoundTag.m_128405_("ToughTick", getToughTick());
        compoundTag.m_128405_("WindcallerTick", getWindcallerTick());
        compoundTag.m_128405_("WindcallerUseTick", getWindcallerUseTick());
        compoundTag.m_128405_("SnowTick", getSnowTick());
        compoundTag.m_128405_("SnowUseTick", getSnowUseTick());
        compoundTag.m_128405_("BreathTick", getBreathTick());
        compoundTag.m_128405_("BreathUseTick", getBreathUseTick());
        compoundTag.m_128347_("BlockDestroyTick", this.blockDestroyTick);
        compoundTag.m_128405_("Start", this.start);
        compoundTag.m_128350_("Health1", this.health1);
        compoundTag.m_128405_("HealSelf", this.healSelf);
        compoundTag.m_128350_("ToughDamage", getToughDamage());
        compoundTag.m_128379_("IsWind", isWind());
        this.m_21678_(compoundTag);
    }

    /**
     * Reads back the keys written by m_7380_. Missing keys read as 0 or false, so a tag without
     * Start yields 0 and the entrance roar plays on the next update, and SpellLevel falls to 0.
     */
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        setLegend(compoundTag.m_128471_("IsLegend"));
        setAnimTick(compoundTag.m_128451_("AnimTick"));
        spellLevel = compoundTag.m_128451_("SpellLevel");
        setTough(compoundTag.m_128471_("Tough"));
        setAttackTick(compoundTag.m_128451_("AttackTick"));
        setAttackUse(compoundTag.m_128451_("AttackUse"));
        setSpellTick(compoundTag.m_128451_("SpellTick"));
        setToughTick(compoundTag.m_128451_("ToughTick"));
        setWindcallerTick(compoundTag.m_128451_("WindcallerTick"));
        setWindcallerUseTick(compoundTag.m_128451_("WindcallerUseTick"));
        setSnowTick(compoundTag.m_128451_("SnowTick"));
        setSnowUseTick(compoundTag.m_128451_("SnowUseTick"));
        setBreathTick(compoundTag.m_128451_("BreathTick"));
        setBreathUseTick(compoundTag.m_128451_("BreathUseTick"));
        this.blockDestroyTick = compoundTag.m_128459_("BlockDestroyTick");
        this.start = compoundTag.m_128451_("Start");
        this.health1 = compoundTag.m_128457_("Health1");
        this.healSelf = compoundTag.m_128451_("HealSelf");
        setToughDamage(compoundTag.m_128457_("ToughDamage"));
        // WIND is only overwritten when the key exists, so a tag without it keeps the false
        // default set in m_8097_.
        if (compoundTag.m_128441_("IsWind")) {
            setWind(compoundTag.m_128471_("IsWind"));
        }
        this.m_147285_(this.m_9236_(), compoundTag);
        this.bossEvent.setId(this.m_20148_());
    }

    /**
     * Registers every accessor with its starting value; all counters begin at 0, the flags false
     * and the toughness threshold 0.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        this.m_20088_().m_135372_(SPELL_TICK, 0);
        this.m_20088_().m_135372_(BREATH_TICK, 0);
        this.m_20088_().m_135372_(BREATH_USE_TICK, 0);
        this.m_20088_().m_135372_(SNOW_TICK, 0);
        this.m_20088_().m_135372_(SNOW_USE_TICK, 0);
        this.m_20088_().m_135372_(WINDCALLER_TICK, 0);
        this.m_20088_().m_135372_(WINDCALLER_USE_TICK, 0);
        this.m_20088_().m_135372_(WIND, false);
        this.m_20088_().m_135372_(ATTACK_USE, 0);
        this.m_20088_().m_135372_(TOUGH_DAMAGE, 0.0f);
        this.m_20088_().m_135372_(IS_TOUGH, false);
        this.m_20088_().m_135372_(TOUGH_TICK, 0);
        this.m_20088_().m_135372_(IS_LEGEND, false);
    }

    /**
     * On clients, a change to ANIM_STATE starts the matching state at the current tick count and
     * stops the other ten switchable ones; 0 stops all eleven, and values outside 0 to 11 leave
     * every state as it is.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> pKey) {
        if (ANIM_STATE.equals(pKey) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0 -> stopAllAnimation();
                case 1 -> {
                    this.attack1AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.attack1AnimationState);
                }
                case 2 -> {
                    this.attack2AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.attack2AnimationState);
                }
                case 3 -> {
                    this.attack3AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.attack3AnimationState);
                }
                case 4 -> {
                    this.attack4AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.attack4AnimationState);
                }
                case 5 -> {
                    this.attack5AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.attack5AnimationState);
                }
                case 6 -> {
                    this.attack6AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.attack6AnimationState);
                }
                case 7 -> {
                    this.attack7AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.attack7AnimationState);
                }
                case 8 -> {
                    this.breathAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.breathAnimationState);
                }
                case 9 -> {
                    this.windAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.windAnimationState);
                }
                case 10 -> {
                    this.snowAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.snowAnimationState);
                }
                case 11 -> {
                    this.deadAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.deadAnimationState);
                }
            }
        }
        super.m_7350_(pKey);
    }

    /**
     * Each tick the server sends entity event 67 while m_20067_ is false and the target is a
     * living player, otherwise 68; m_7822_ turns those into playing or stopping the boss music.
     * The toughness countdown and its flag are then kept in step.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().m_5776_() && this.getBossMusic() != null) {
            if (!m_20067_() && this.m_5448_() instanceof Player player && player.m_6084_()) {
                this.m_9236_().m_7605_(this, (byte)67);
            } else {
                this.m_9236_().m_7605_(this, (byte)68);
            }
        }
        if (!this.m_9236_().m_5776_()) {
            this.setToughTick(Math.max(0, this.getToughTick() - 1));
        }
        // IS_TOUGH is only written on the server and only when it disagrees with the countdown, so
        // it stays true exactly while TOUGH_TICK is positive.
        if (this.getToughTick() > 0) {
            if (!isTough() && !this.m_9236_().m_5776_()) {
                this.setTough(true);
            }
        } else if (isTough() && !this.m_9236_().m_5776_()) {
            this.setTough(false);
        }
        // While tough, any positive m_20094_ value is cleared through m_20095_ on every tick.
        if (this.isTough()) {
            if (this.m_20094_() > 0) {
                this.m_20095_();
            }
        }
    }

    /**
     * Main update. Trigger checks read the counters before the block near the end lowers them, so
     * a use counter set to 20 here is seen as 20 by the check just below it in the same pass.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();

        this.bossEvent.update();//BAR

        // While casting or mid-swing it turns toward the target and stops its path, so attacks and
        // spells play in place.
        if (specialAction() || getAttackTick() > 0) {
            if (this.m_5448_() != null) {
                this.m_21563_().m_24960_(this.m_5448_(), 10.0F, 10.0F);
            }
            m_21573_().m_26573_();
        }

        // m_21666_ runs only on the server, which is also what makes the ServerLevel cast valid.
        if (!this.m_9236_().m_5776_()) {
            this.m_21666_((ServerLevel) this.m_9236_(), true);
        }

        // Drops a target once m_6084_ is false for it, or when it is a player for whom m_7500_ or
        // m_5833_ is true.
        if (this.m_5448_() != null) {
            if (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))) {
                this.m_6710_(null);
            }
        }
        // Roughly a 1-in-60 chance each update to call m_5634_ with 3 while m_6084_ holds.
        if (this.m_217043_().m_188503_(60) == 1 && this.m_6084_()) {
            this.m_5634_(3.0f);
        }
        if (this.blockDestroyTick > 0) {
            --this.blockDestroyTick;
        }
        // A break is tried once the cooldown is over, the f_46132_ game rule is on, and either
        // f_19862_ is set or the target stands higher while f_19863_ is set. Only a successful
        // Main.BlockDestroy arms the cooldown, so a failed attempt is retried on the next update.
        if (this.blockDestroyTick <= 0 && (this.f_19862_ || ((this.m_5448_() != null && this.m_5448_().m_20186_() > this.m_20186_()) && this.f_19863_)) &&
                this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
            boolean canDestroy = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
            boolean destroyResult = Main.BlockDestroy(this, 5.0f);
            if (destroyResult) {
                this.blockDestroyTick = OtherMainConfig.CorrosiverBreakBlockCooldown * 20;
            }
            if (!this.m_9236_().m_5776_() && !canDestroy && this.m_20096_()) {
                this.m_6135_();
            }
        }
        // Idle runs only while m_6084_ holds, but the wind idle is restarted on every update
        // regardless.
        if (this.m_6084_()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }
        this.idleWindAnimationState.m_216982_(this.f_19797_);
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        // Fires once, on the server, the update the countdown lands on 0; the floor of -1 keeps it
        // from firing again.
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }
        // Clears any positive m_146888_ value on the boss each update; trueHurt raises the same
        // value on its targets.
        if (this.m_146888_() > 0) {
            this.m_146917_(0);
        }
        // Entrance example: a caller sets 40, it counts down for 40 updates, then at 0 it roars at
        // volume 10 and gets a 660-tick effect at amplifier 1, and 99 more updates take it from -1
        // to -100 before it settles at -101.
        if (this.start > 0) {
            this.start--;
        } else if (this.start == 0) {
            if (!m_20067_()) {
                this.m_5496_(BravirenVillageSounds.CORROSIVER_AMBIENT, 10.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
            }
            if (!this.m_9236_().m_5776_()) {
                this.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 660, 1));
            }
            this.start = -1;
        } else if (this.start > -100) {
            this.start--;
        }
        if (this.start <= -100) {
            this.start = -101;
        }
        // Checked on both sides, about ten updates after m_7327_ set 15; the ServerLevel checks
        // inside trueHurt keep particle bursts and falling blocks on the server.
        if (this.getAttackTick() == 5 && this.m_6084_()) {
            trueHurt();
        }
        // Early in the swing, above 8, the head snaps fully to the target with 360 limits instead
        // of the 10 used during casts.
        if (this.getAttackTick() > 8 && this.m_5448_() != null) {
            this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
        }
        if (this.getAttackTick() > 0) {
            m_21573_().m_26573_();
        }
        if (!this.m_9236_().m_5776_()) {
            // The floor is minus the melee cooldown in ticks, e.g. a cooldown of 1.5 seconds stops
            // the counter at -30.
            this.setAttackTick(Math.max(-(int) (OtherMainConfig.CorrosiverMeleeAttackCooldown * 20), this.getAttackTick() - 1));
        }
        // Breath level follows difficulty: spellLevel minus 1 by default, spellLevel on normal and
        // plus 1 on hard; e.g. spellLevel 2 on hard gives 3.
        int lv = getSpellLevel() - 1;
        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
            lv = getSpellLevel();
        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
            lv = getSpellLevel() + 1;
        }
        // Counts Corrosivers and BitterColdWinds within 64 blocks each way, removing any this boss
        // targets or that target it, and, when either side has a non-null m_5647_, any for which
        // m_7307_ with this boss is false.
        List<CorrosiverEntity> CorrosiverList = this.m_9236_().m_45976_(CorrosiverEntity.class, this.m_20191_().m_82377_(64.0, 64.0, 64.0));
        CorrosiverList.removeIf(e -> this.m_5448_() == e || e.m_5448_() == this || ((this.m_5647_() != null || e.m_5647_() != null) && !e.m_7307_((this))));
        List<BitterColdWindEntity> BitterColdWindList = this.m_9236_().m_45976_(BitterColdWindEntity.class, this.m_20191_().m_82377_(64.0, 64.0, 64.0));
        BitterColdWindList.removeIf(e -> this.m_5448_() == e || e.m_5448_() == this || ((this.m_5647_() != null || e.m_5647_() != null) && !e.m_7307_((this))));
        // Breath is chosen when fully charged and spellNeed passes for a target under 16 blocks
        // away with a 1-in-20 roll per update; SPELL_TICK 25 then locks out the other spells.
        if (this.getBreathTick() >= (int) (20 * OtherMainConfig.CorrosiverSpellCooldown) && spellNeed(0,16,1)
                && !this.m_9236_().m_5776_()) {
            this.setSpellTick(25);
            this.setBreathUseTick(20);
        }
        // Runs in the same pass as the trigger: BREATH_TICK returns to 0, which also keeps
        // specialAction true for the 20 updates of the cast.
        if (this.getBreathUseTick() == 20 && this.m_6084_() && !this.m_9236_().m_5776_()) {
            this.setBreathTick(0);
            this.setAnimTick(20);
            this.setAnimationState("breath");
        }
        // Fires 15 updates after the trigger, aimed at the target or at the boss itself when it
        // has none.
        if (this.getBreathUseTick() == 5) {
            LivingEntity attacker = this;
            if (this.m_5448_() != null)
                attacker = this.m_5448_();
            OtherSpellList.CorrosiverBreath(lv, this, attacker).spellUse();
        }
        // Windcaller needs three times the base charge, a target under 18 blocks, a 1-in-80 roll,
        // and fewer counted winds than 16 per counted Corrosiver; e.g. two counted Corrosivers
        // allow up to 31 winds.
        if (this.getWindcallerTick() >= (int) (20 * OtherMainConfig.CorrosiverSpellCooldown * 3) && spellNeed(0,18,4)
                && BitterColdWindList.size() < CorrosiverList.size() * 16 && !this.m_9236_().m_5776_()) {
            this.setSpellTick(25);
            this.setWindcallerUseTick(20);
        }
        // The sound plays on both sides, but the charge reset and animation are set only on the
        // server.
        if (this.getWindcallerUseTick() == 20 && this.m_6084_()) {
            if (!this.m_9236_().m_5776_()) {
                this.setWindcallerTick(0);
                this.setAnimTick(20);
                this.setAnimationState("wind");
            }
            if (!m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        BravirenVillageSounds.CORROSIVER_WINDCALLER, this.m_5720_(), 10.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
            }
        }
        // Summons 14 updates after the trigger, passing spellLevel and spellLevel plus 2 with the
        // numbers 8 and 32 to OtherSpellFind; it runs even when there is no target.
        if (this.getWindcallerUseTick() == 6 && this.m_6084_()) {
            OtherSpellFind.BitterColdWindcaller(this, this.m_5448_(), getSpellLevel(), getSpellLevel() + 2, 8, 32);
        }
        // Snow needs twice the base charge, a target under 12 blocks and a 1-in-80 roll.
        if (this.getSnowTick() >= (int) (20 * OtherMainConfig.CorrosiverSpellCooldown * 2) && spellNeed(0,12,4)
                && !this.m_9236_().m_5776_()) {
            this.setSpellTick(25);
            this.setSnowUseTick(20);
        }
        if (this.getSnowUseTick() == 20 && this.m_6084_()) {
            if (!this.m_9236_().m_5776_()) {
                this.setSnowTick(0);
                this.setAnimTick(20);
                this.setAnimationState("snow");
            }
            if (!m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        BravirenVillageSounds.CORROSIVER_SNOW, this.m_5720_(), 10.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
            }
        }
        // The cloud is cast halfway through, 10 updates after the trigger, and only if the target
        // is still within 32 blocks by m_20270_.
        if (this.getSnowUseTick() == 10 && this.m_5448_() != null && this.m_6084_() && this.m_20270_(m_5448_()) <= 32) {
            OtherSpellList.CorrosiveSnowCloud(getSpellLevel(), this, this.m_5448_()).spellUse();
        }

        // Charges rise by one per update to their caps and use counters fall to 0; e.g. a base
        // cooldown of 5 seconds caps breath at 100, snow at 200 and windcaller at 300.
        if (!this.m_9236_().m_5776_()) {
            this.setSpellTick(Math.max(0, this.getSpellTick() - 1));
            this.setWindcallerTick(Math.min((int) (20 * OtherMainConfig.CorrosiverSpellCooldown * 3), this.getWindcallerTick() + 1));
            this.setWindcallerUseTick(Math.max(0, this.getWindcallerUseTick() - 1));
            this.setBreathTick(Math.min((int) (20 * OtherMainConfig.CorrosiverSpellCooldown), this.getBreathTick() + 1));
            this.setBreathUseTick(Math.max(0, this.getBreathUseTick() - 1));
            this.setSnowTick(Math.min((int) (20 * OtherMainConfig.CorrosiverSpellCooldown * 2), this.getSnowTick() + 1));
            this.setSnowUseTick(Math.max(0, this.getSnowUseTick() - 1));
        }

        // Clients spawn three particles around the body every update.
        if (this.m_9236_().m_5776_()) {
            for (int i = 0; i < 3; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_175821_, this.m_20208_(0.5), this.m_20187_(), this.m_20262_(0.5), 0.0, 0.0, 0.0);
            }
        }

        //在苦寒群系中且生命高于1/3时关闭寒风，否则开启寒风
        if (m_21223_() > m_21233_() / 3 &&
                this.m_9236_().m_204166_(BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_())).m_203565_(BravirenVillageBiomes.BITTER_COLD)) {
            // Turning the mode off is silent and happens only on the server, unlike switching it
            // on below.
            if (isWind() && !this.m_9236_().m_5776_()) {
                setWind(false);
            }
        } else {
            // The switch-on effects run once per change because they require the mode to be off;
            // the particle is sent only on the server and only while m_20145_ is false.
            if (!isWind() && m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setWind(true);
                }
                if (this.m_9236_() instanceof ServerLevel ServerLevel && !this.m_20145_()) {
                    ServerLevel.m_8767_(BravirenVillageParticleTypes.BITTER_COLD_CYCLONE_WIND_DISPLAY.get(), m_20185_(), this.m_20191_().f_82292_ + 0.5, m_20189_(), 0, 0, 0, 0, 0);
                }
                if (!m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                            BravirenVillageSounds.CORROSIVER_WIND, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
            }
        }

        // In wind mode, downward motion is cut to 60 percent each update while m_20096_ is false,
        // a periodic heal runs, a 20-tick effect is kept refreshed and nearby entities are pushed
        // away.
        if (isWind()) {
            Vec3 vec3 = this.m_20184_();
            if (!this.m_20096_() && vec3.f_82480_ < 0.0D) {
                this.m_20256_(vec3.m_82542_(1.0D, 0.6D, 1.0D));
            }

            if (healSelf > 0) {
                healSelf--;
            } else {
                healSelf = 30;
                // Heal amount is maximum health over twice CorrosiverMaxHealth, so with maximum
                // health taken from that config value each heal restores 0.5.
                this.m_5634_((float) (m_21233_() / (OtherMainConfig.CorrosiverMaxHealth * 2)));
            }

            if (!this.m_9236_().m_5776_()) {
                this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20, 0));
            }

            // Runs only with a target; entities in the reach box grown by 0.5 are used when
            // m_20280_ to them is at most 128 and AttackFind.FindCanNotAttack does not exclude
            // them.
            if (m_5448_() != null) {
                List<LivingEntity> LivingList = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82406_(0.5));
                for (LivingEntity target : LivingList) {
                    if (target == null || this.m_20280_(target) > 128 || AttackFind.FindCanNotAttack(this, target)) {
                        continue;
                    }

                    // Corrosion at amplifier 1 for 160 ticks is applied when m_5912_ is true, or
                    // the entity is a Mob targeting this boss, or its m_21214_ or m_21188_ is this
                    // boss.
                    if ((this.m_5912_() || (target instanceof Mob mob && mob.m_5448_() == this) || (target.m_21214_() == this || target.m_21188_() == this)) && !target.m_9236_().m_5776_()) {
                        target.m_147207_(new MobEffectInstance(BravirenMobEffects.CORROSIVE.get(), 160, 1), this);
                    }

                    double knockBackResistance;
                    if (target.m_21051_(Attributes.f_22278_) != null) {
                        knockBackResistance = target.m_21133_(Attributes.f_22278_);
                    } else {
                        knockBackResistance = 0;
                    }
                    // Push strength falls with knockback resistance but never below 30 percent:
                    // resistance 0 gives 1.3, 0.5 gives 0.8, and 1 or more gives 0.3.
                    double percentage = Math.max(0.3, 1.3 - knockBackResistance);//最小效果30%

                    // Small or medium entities that carry corrosion or are Mobs, and whose type is
                    // not marked for no special knockback, are pushed away from the boss: one 6
                    // blocks east and level, at strength 1.3, gains 2.6 on x, and one block above
                    // adds 1.95 on y.
                    if ((target.m_21023_(BravirenMobEffects.CORROSIVE.get()) || target instanceof Mob)
                            && (Main.mobSizeSmall(target) || Main.mobSizeMedium(target))
                            && !EntityAndItemFind.isNoSpecialKnockback(target.m_6095_())) {
                        target.m_6853_(false);
                        target.m_20256_(target.m_20184_().m_82520_(
                                -(this.m_20185_() - target.m_20185_()) * percentage / 3.0,
                                -(this.m_20186_() - target.m_20186_()) * 1.5 * percentage,
                                -(this.m_20189_() - target.m_20189_()) * percentage / 3.0
                        ));
                    }
                }
            }
        }
    }

    /**
     * Shared gate for all three spells: no lockout, no cast in progress, m_6084_ true, m_21525_
     * false, the melee counter at least halfway into its cooldown, and a living target strictly
     * between min and max blocks, then a 1 in time times 20 roll. E.g. a 2 second cooldown
     * requires the counter to be at -20 or lower.
     */
    public boolean spellNeed(float min, float max, int time) {
        return this.getSpellTick() <= 0 && !specialAction() && this.m_6084_() && !this.m_21525_() && getAttackTick() <= 0.0F - (int) (OtherMainConfig.CorrosiverMeleeAttackCooldown * 20) / 2.0F
            && this.m_5448_() != null && this.m_5448_().m_6084_() && this.m_5448_().m_20270_(this) > min && this.m_5448_().m_20270_(this) < max
            && this.m_217043_().m_188503_(time * 20) == 1;
    }

    /**
     * Starts a swing instead of dealing damage: it is refused during a cast or before the melee
     * counter reaches its floor; otherwise the server picks a variant and damage waits for
     * trueHurt. Clients return true without changing anything.
     */
    @Override
    public boolean m_7327_(Entity entity) {
        if (specialAction()) {
            return false;
        }
        if (getAttackTick() > -(int) (OtherMainConfig.CorrosiverMeleeAttackCooldown * 20)) {
            return false;
        }
        if (!this.m_9236_().m_5776_()) {
            // Roll 0 to 34: 31 to 34 gives attack1, 26 to 30 attack2, 21 to 25 attack3 and 16 to
            // 20 attack4 (both variant 3), 11 to 15 attack5 and 6 to 10 attack6 (both variant 4),
            // and 0 to 5, the most likely, attack7.
            int ran = m_217043_().m_188503_(35);
            this.setAttackTick(15);
            this.setAnimTick(15);
            if (ran > 30) {
                this.setAttackUse(1);
                this.setAnimationState("attack1");
            } else if (ran > 25) {
                this.setAttackUse(2);
                this.setAnimationState("attack2");
            } else if (ran > 20) {
                this.setAttackUse(3);
                this.setAnimationState("attack3");
            } else if (ran > 15) {
                this.setAttackUse(3);
                this.setAnimationState("attack4");
            } else if (ran > 10) {
                this.setAttackUse(4);
                this.setAnimationState("attack5");
            } else if (ran > 5) {
                this.setAttackUse(4);
                this.setAnimationState("attack6");
            } else {
                this.setAttackUse(5);
                this.setAnimationState("attack7");
            }
        }
        return true;
    }

    /**
     * Resolves the swing chosen in m_7327_: variant multipliers plus a bonus from f_19789_, then
     * each living entity in the reach box grown by 0.75 that passes the checks is hit, pushed away
     * and given effects. Variants 1 and 4 add ground effects and falling blocks, and 1, 3 and 4
     * spread a quake; it returns true whatever happens.
     */
    public boolean trueHurt() {
        if (!m_20067_()) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    BravirenVillageSounds.CORROSIVER_ATTACK, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
        }
        // Corrosion amplifier by difficulty: 0 by default, 1 on normal and 2 on hard.
        int levels = 0;
        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
            levels = 1;
        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
            levels = 2;
        }
        // Variant table for damage and knockback multipliers: 1 gives 1.5 and 0.75, 2 gives 1 and
        // 1.25, 3 gives 1.15 each, 4 gives 1.25 and 1.05, 5 gives 1 and 2; any other value, such
        // as 0 before any swing, keeps 1 and 1.
        float damage = 1;
        float KBS = 1;
        if (getAttackUse() == 1) {
            damage = 1.5f;
            KBS = 0.75f;
        }
        if (getAttackUse() == 2) {
            damage = 1;
            KBS = 1.25f;
        }
        if (getAttackUse() == 3) {
            damage = 1.15f;
            KBS = 1.15f;
        }
        if (getAttackUse() == 4) {
            damage = 1.25f;
            KBS = 1.05f;
        }
        if (getAttackUse() == 5) {
            damage = 1;
            KBS = 2;
        }

        // Adds min(6, 2f) + min(8, f) + f over the f_22281_ attribute, clamped to between 0 and 3,
        // where f is f_19789_; e.g. f = 2 with an attribute of 12 adds 8/12, about 0.67, and f = 5
        // adds 1.33.
        if (this.m_21051_(Attributes.f_22281_) != null)  {
            damage += Math.max(0, Math.min(3.0f, (float) (
                            (float) (Math.min(6.0f, 2.0f * this.f_19789_) + Math.min(8.0f, this.f_19789_) + 1.0 * this.f_19789_) /
                                    this.m_21133_(Attributes.f_22281_))
            ));
        }

        List<LivingEntity> LivingList = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82377_(0.75, 0.75, 0.75));
        for (LivingEntity target : LivingList) {
            if (target == null ||
                    AttackFind.FindCanNotAttack(this, target)) {
                continue;
            }
            // Needs m_142582_ toward the target and Main.canSee from the target back to the boss,
            // except variant 4, which skips the second check.
            if (this.m_142582_(target) &&
                    (Main.canSee(target, this) || getAttackUse() == 4)) {
                // Bitter cold winds and other Corrosivers are spared unless one of the pair
                // targets the other.
                if ((target instanceof BitterColdWindEntity wind && (wind.m_5448_() != this && this.m_5448_() != wind)) ||
                        (target instanceof CorrosiverEntity corrosiver && (corrosiver.m_5448_() != this && this.m_5448_() != corrosiver))) {
                    continue;
                }
                AttackFind.attackBegin(this, target);

                // Every follow-up below, including particles, knockback and effects, runs only
                // when attackAfter reports the hit as landed.
                boolean result = AttackFind.attackAfter(this, target, damage, KBS, false, 0);

                if (result) {
                    // With the attribute present this is at least 1, so KBP_2 becomes KBS/2 and
                    // the particle bursts use 100 each; without it, KBP_2 is 1 + KBS/2, e.g. 2 for
                    // variant 5.
                    double KBP_3;
                    if (target.m_21051_(Attributes.f_22278_) != null) {
                        KBP_3 = Math.max(target.m_21133_(Attributes.f_22278_), 1.0);
                    } else {
                        KBP_3 = 0;
                    }
                    if (target.m_9236_() instanceof ServerLevel ServerLevel) {
                        Vec3 vec3 = target.m_20182_().m_82546_(this.m_20182_());

                        BlockPos blockPos = target.m_20097_();
                        Vec3 vec31 = blockPos.m_252807_().m_82520_(0, 0.5, 0);

                        ServerLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, ServerLevel.m_8055_(blockPos)), vec31.f_82479_, vec31.f_82480_, vec31.f_82481_, (int) (100.0 * KBP_3), 0.3, 0.3, 0.3, 0.15);
                        ServerLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, BravirenVillageBlocks.ICE_ROCK.get().m_49966_()), vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, (int) (100.0 * KBP_3), 0.3, 0.3, 0.3, 0.15);
                        ServerLevel.m_8767_(ParticleTypes.f_175821_, vec31.f_82479_, m_20187_(), vec31.f_82481_, 16, 0.3, 0.3, 0.3, 0.15);
                    }
                    double KBP_2 = Math.max(0, 1.0 - KBP_3) + KBS / 2;
                    if ((Main.mobSizeSmall(target) || Main.mobSizeMedium(target) || Main.mobSizeLarge(target))
                            && !EntityAndItemFind.isNoSpecialKnockback(target.m_6095_())) {
                        // The push points from the boss to the target, and wind mode adds 0.3
                        // horizontally and 0.35 vertically inside the factor. E.g. variant 5 with
                        // KBP_2 of 1 gives a factor of 0.7 + 2/3, about 1.37, so a target 2 blocks
                        // east gains about 3.83 on x on top of the 2 upward.
                        if (!isWind()) {
                            target.m_6853_(false);
                            if (getAttackUse() == 5) {
                                target.m_20256_(target.m_20184_().m_82520_(0, 2, 0));
                            }
                            target.m_20256_(target.m_20184_().m_82520_(
                                    -(this.m_20185_() - target.m_20185_()) * 1.4 * KBP_2 * (0.7 + KBS / 3),
                                    -(this.m_20186_() - target.m_20186_()) * 2.0 * KBP_2 * (0.7 + KBS / 3),
                                    -(this.m_20189_() - target.m_20189_()) * 1.4 * KBP_2 * (0.7 + KBS / 3)
                            ));
                        } else {
                            target.m_6853_(false);
                            if (getAttackUse() == 5) {
                                target.m_20256_(target.m_20184_().m_82520_(0, 2, 0));
                            }
                            target.m_20256_(target.m_20184_().m_82520_(
                                    -(this.m_20185_() - target.m_20185_()) * 1.4 * (KBP_2 * (0.7 + KBS / 3) + 0.3),
                                    -(this.m_20186_() - target.m_20186_()) * 2.0 * (KBP_2 * (0.7 + KBS / 3) + 0.35),
                                    -(this.m_20189_() - target.m_20189_()) * 1.4 * (KBP_2 * (0.7 + KBS / 3) + 0.3)
                            ));
                        }
                    }
                    // Raises m_146888_ on the target to at least 420 in wind or 280 otherwise, and
                    // never lowers a higher value.
                    if (target.m_146888_() < (isWind() ? 420 : 280)) {
                        target.m_146917_(isWind() ? 420 : 280);
                    }
                    // Corrosion lasts 400 ticks in wind and 200 otherwise at the difficulty level,
                    // and wind adds two more 200-tick effects, one of which this boss itself
                    // rejects in m_7301_.
                    if (!target.m_9236_().m_5776_()) {
                        target.m_147207_(new MobEffectInstance(BravirenMobEffects.CORROSIVE.get(), isWind() ? 400 : 200, levels), this);
                        if (isWind()) {
                            target.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 200, 0), this);
                            target.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 200, 0), this);
                        }
                    }
                }
            }
        }

        // Ground slam for variants 1 and 4, with the heavy sound only for 1; the burst count is 50
        // times current health, e.g. 9250 per burst at 185.
        if (getAttackUse() == 1 || getAttackUse() == 4) {
            if (this.m_9236_() instanceof ServerLevel ServerLevel) {
                Vec3 vec3 = this.m_20097_().m_252807_().m_82520_(0, 0.5, 0);
                int particleNumber = (int) (50 * m_21223_());
                BlockState blockstate = this.m_9236_().m_8055_(m_20097_());
                ServerLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, blockstate), vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, particleNumber, 0.3, 0.3, 0.3, 0.15);
                ServerLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, BravirenVillageBlocks.ICE_ROCK.get().m_49966_()), vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, particleNumber, 0.3, 0.3, 0.3, 0.15);
                SoundEvent soundEvent = BravirenVillageSounds.MACE_SMASH_GROUND;
                if (getAttackUse() == 1) {
                    soundEvent = BravirenVillageSounds.MACE_SMASH_GROUND_HEAVY;
                }
                if (!m_20067_()) {
                    ServerLevel.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), soundEvent, SoundSource.NEUTRAL, 10.0f, 1);
                }
                BlockPos blockPos = this.m_20097_();
                Vec3 vec31 = blockPos.m_252807_().m_82520_(0, 0.5, 0);
                ServerLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, ServerLevel.m_8055_(blockPos)), vec31.f_82479_, vec31.f_82480_, vec31.f_82481_, 32, 0.3, 0.3, 0.3, 0.15);
                ServerLevel.m_8767_(ParticleTypes.f_175821_, vec31.f_82479_, m_20187_(), vec31.f_82481_, 32, 0.3, 0.3, 0.3, 0.15);
            }
            // Two rings of 24 points at 1.25 and 2.75 times mobWidth, stacked five layers high
            // with steps of 0.25 and 0.15, giving 240 particle calls per slam.
            for (int k = 0; k < 5; k++) {
                for (int i = 0; i < 24; i++) {
                    double angle = 2 * Math.PI * i / 24;
                    double distance = Main.mobWidth(this) * 1.25f;
                    double deltaX = Math.cos(angle) * distance;
                    double deltaZ = Math.sin(angle) * distance;
                    this.m_9236_().m_7106_(ParticleTypes.f_175821_, this.m_20185_() + deltaX, this.m_20227_(0) + k * 0.25, this.m_20189_() + deltaZ, 0.0, 0.12, 0.0);
                    angle = 2 * Math.PI * i / 24;
                    distance = Main.mobWidth(this) * 2.75f;
                    deltaX = Math.cos(angle) * distance;
                    deltaZ = Math.sin(angle) * distance;
                    this.m_9236_().m_7106_(ParticleTypes.f_175821_, this.m_20185_() + deltaX, this.m_20227_(0) + k * 0.15, this.m_20189_() + deltaZ, 0.0, 0.12, 0.0);
                }
            }
        }

        // Variants 1, 3 and 4 give QUAKE for 20 ticks, with both flag arguments false, to every
        // other living entity within 16 blocks each way.
        if (getAttackUse() == 1 || getAttackUse() == 3 || getAttackUse() == 4) {
            List<LivingEntity> shake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(16.0, 16.0, 16.0));
            for (LivingEntity e : shake) {
                if (e == null || e == this || this.m_20280_(e) > Double.MAX_VALUE) {
                    continue;
                }
                if (!e.m_9236_().m_5776_()) {
                    e.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
                }
            }
        }
        Main.sweepAttack(this);
        
        // Centres a box one block below the feet with x and z arguments of mobWidth/2 + 2 and a y
        // argument of 0, so only one layer of positions is passed to Main.spawnFallingBlockByPos.
        if (this.m_9236_() instanceof ServerLevel ServerLevel) {
            if (getAttackUse() == 1 || getAttackUse() == 4) {
                AABB aabb = AABB.m_165882_(new Vec3(m_20185_(), m_20186_() - 1, m_20189_()), Main.mobWidth(this) / 2 + 2, 0, Main.mobWidth(this) / 2 + 2);
                for (BlockPos i : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(
                        aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {//搜索范围
                    Main.spawnFallingBlockByPos(ServerLevel, i);
                }
            }
        }
        return true;
    }

    /**
     * Both branches grant full immunity: the first during the entrance, the second for the listed
     * types and tag, with two more sources, one by tag and one by key, blocked only in wind mode.
     */
    @Override
    public boolean m_6673_(DamageSource source) {
        if (this.start > -100) {
            return true;//登场期间免疫伤害
        }
        if (source.m_276093_(DamageTypes.f_268440_) ||
                source.m_276093_(BravirenDamageTypes.CORROSIVE) ||
                source.m_276093_(DamageTypes.f_268469_) ||
                source.m_276093_(DamageTypes.f_268585_) ||
                source.m_269533_(DamageTypeTags.f_268419_) ||
                (source.m_269533_(DamageTypeTags.f_268549_) && isWind()) ||
                (source.m_276093_(DamageTypes.f_268468_) && isWind())
        ) {
            return true;//绝对免疫以上伤害
        }
        return super.m_6673_(source);
    }

    /**
     * Immune sources go straight to the superclass at the raw amount. Others start at two thirds,
     * are set to 1/8 for magic in wind, are refused while tough unless above the threshold, then
     * take 0.65 for magic and 0.25 for each of three tags; e.g. 20 magic damage in wind lands as
     * about 1.63.
     */
    @Override
    public boolean m_6469_(DamageSource source, float damage) {
        if (m_6673_(source)) {
            return super.m_6469_(source, damage);
        }

        float hurt = 1;
        if (!m_6673_(source)) {
            hurt = 0.66666f;
        }

        if (isWind() && EntityAndItemFind.MagicResistance(source)) {//寒风时魔法伤害变为1/8
            hurt = 1.0f / 8.0f;
        }

        // Sources in the f_268738_ tag skip this check; e.g. a threshold of 10 with a multiple of
        // 1.5 refuses anything up to 15.
        if (!source.m_269533_(DamageTypeTags.f_268738_) && this.isTough() && damage <= this.getToughDamage() * OtherMainConfig.CorrosiverBreakHurtCooldownMultiple) {
            //韧性期间忽略不超过上次伤害倍数的伤害
            return false;
        }
        if (EntityAndItemFind.MagicResistance(source)) {
            hurt *= 0.65f;
        }
        if (source.m_269533_(DamageTypeTags.f_268581_)) {
            hurt *= 0.25f;
        }
        if (source.m_269533_(DamageTypeTags.f_268745_)) {
            hurt *= 0.25f;
        }
        if (source.m_269533_(DamageTypeTags.f_268415_)) {
            hurt *= 0.25f;
        }
        // The raw amount is stored before scaling, so the next threshold follows what attackers
        // deal, not what lands.
        if (!this.m_9236_().m_5776_()) {
            this.setToughDamage(damage);
        }

        // Window length is CorrosiverHurtCooldown seconds in ticks times 0.5 by default, 1 on
        // normal and 1.5 on hard; e.g. 2 seconds on hard gives 60 ticks, restarted by every
        // accepted hit.
        double toughness = OtherMainConfig.CorrosiverHurtCooldown * 20;
        float multiple = 0.5f;
        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
            multiple = 1;
        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
            multiple = 1.5f;
        }
        if (!this.m_9236_().m_5776_()) {
            this.setToughTick((int) (toughness * multiple));
        }
        return super.m_6469_(source, damage * hurt);
    }

    /**
     * Rejects ABACK, CORROSIVE and one vanilla effect, the same one wind-mode hits put on targets;
     * every other effect goes to the superclass.
     */
    @Override
    public boolean m_7301_(MobEffectInstance e) {
        if (e.m_19544_() == BravirenMobEffects.ABACK.get()) {
            return false;
        }
        if (e.m_19544_() == BravirenMobEffects.CORROSIVE.get()) {
            return false;//免疫蚀效
        }
        if (e.m_19544_() == MobEffects.f_19613_) {
            return false;
        }
        return super.m_7301_(e);
    }

    /**
     * Event ids 67 and 68 are the ones the server sends from m_8119_; any other id goes to the
     * superclass.
     */
    @Override
    public void m_7822_(byte eventId) {
        if (eventId == 67) {
            BossMusicPlayer.playBossMusic(this);
        } else if (eventId == 68) {
            BossMusicPlayer.stopBossMusic(this);
        } else {
            super.m_7822_(eventId);
        }
    }

    /**
     * On the first call the server starts the 40-tick dead animation; the f_20919_ counter then
     * rises each call, and from 40 on the server removes the entity with the CHANGED_DIMENSION
     * reason.
     */
    @Override
    public void m_6153_() {
        if (this.f_20919_ <= 0 && !this.m_9236_().m_5776_()) {
            this.setAnimTick(40);
            this.setAnimationState("dead");
        }
        ++this.f_20919_;
        if (this.f_20919_ >= 40) {
            if (!this.m_9236_().m_5776_() && !this.m_213877_()) {
                this.m_142687_(Entity.RemovalReason.CHANGED_DIMENSION);
            }
        }
    }

    /**
     * Non-boss victims are removed with the KILLED reason after the superclass runs; clients also
     * emit 24, 48, 64 or 128 particles by size, the last matching size winning, plus half as many
     * fog particles.
     */
    @Override
    public boolean m_214076_(ServerLevel serverLevel, LivingEntity killed) {
        boolean flag = super.m_214076_(serverLevel, killed);
        if (!EntityAndItemFind.isBoss(killed.m_6095_())) {
            if (this.m_9236_().m_5776_()) {
                int i = 24;
                if (Main.mobSizeMedium(killed)) {
                    i = 48;
                }
                if (Main.mobSizeLarge(killed)) {
                    i = 64;
                }
                if (Main.mobSizeGiant(killed)) {
                    i = 128;
                }
                for (int j = 0; j < i; ++j) {
                    this.m_9236_().m_7106_(ParticleTypes.f_175821_, killed.m_20208_(0.5), killed.m_20187_(), killed.m_20262_(0.5), 0.0, 0.0, 0.0);
                }
                for (int j = 0; j < i / 2; ++j) {
                    this.m_9236_().m_7106_(BravirenVillageParticleTypes.CORROSIVER_BREATH_FOG.get(), killed.m_20208_(0.5), killed.m_20187_(), killed.m_20262_(0.5), 0.0, 0.0, 0.0);
                }
            }
            killed.m_142687_(Entity.RemovalReason.KILLED);
        }
        return flag;
    }

    @Override
    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    @Override
    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    /**
     * Draws a fresh duration from PERSISTENT_ANGER_TIME with this entity's random source.
     */
    @Override
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Nullable
    @Override
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    @Override
    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    /**
     * Delegates to getBreedOffspring, which uses only the level to create a new Corrosiver and
     * ignores the partner.
     */
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return getBreedOffspring(level, mob);
    }
}
