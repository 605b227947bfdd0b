/*
 * Runs a boss mob whose melee swings, three spells, animations and damage rules are driven by
 * counters kept in synced entity data. Those counters are written only where m_5776_ is false and
 * are read on both sides. Each m_8107_ tick moves the counters toward their limits: a swing
 * started by m_7327_ lands through trueHurt when ATTACK_TICK reads 5. Breath, windcaller and snow
 * casts start when their charge counters reach config caps and spellNeed passes, then fire at
 * fixed points of a 20-tick use counter. Storing a code in ANIM_STATE lets m_7350_ start one
 * AnimationState and stop the rest, and ANIM_TICK later returns the code to 0. m_6469_ scales hits
 * and opens a tough window, and a wind mode (outside the BITTER_COLD biome or at a third of health
 * or less) strengthens knockback and effects and adds periodic m_5634_ calls.
 */
package com.braviren.jerotesvillage.entity.Boss.Biome;

import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.entity.BossEntity;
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
import com.braviren.jerotesvillage.entity.Animal.DracognathusEntity;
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
import net.minecraft.core.particles.ParticleOptions;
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
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public class CorrosiverEntity extends Animal implements BravirenEntity, NeutralMob, ToughEntity, BossEntity, FreezeAbsorptionEntity, SpellUseEntity {
    /**
     * Started every m_8107_ tick while m_6084_ holds; idleWindAnimationState below is started
     * every tick without that check. Neither is in getAllAnimations, so the stop helpers never end
     * them.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState idleWindAnimationState = new AnimationState();
    /**
     * The seven attack states and the breath, wind, snow and dead states below answer to
     * ANIM_STATE codes 1 to 11 in m_7350_; m_7327_ picks codes 1 to 7.
     */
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
     * Boss bar keyed by the UUID from m_20148_. m_8024_ sets its progress, m_6457_ and m_6452_ add
     * and remove players, m_8107_ calls update every tick, and m_7378_ calls setId again after
     * loading.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this
            , this.m_20148_(), BossEvent.BossBarColor.WHITE, false);
    /**
     * Integer animation code; getAnimationState holds the name-to-code table, and 0 stops every
     * animation in getAllAnimations.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Lowered by one per m_8107_ tick to a floor of -1; on the tick it reads 0, ANIM_STATE is
     * reset to 0, so a value of 20 keeps an animation code for 20 ticks.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Ticks left in the tough window opened by m_6469_; m_8119_ lowers it to a floor of 0 and
     * keeps IS_TOUGH true while it is positive and false once it reaches 0.
     */
    private static final EntityDataAccessor<Integer> TOUGH_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Raw amount of the last hit m_6469_ scaled; while tough, later hits up to this times
     * CorrosiverBreakHurtCooldownMultiple are refused.
     */
    private static final EntityDataAccessor<Float> TOUGH_DAMAGE = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Boolean> IS_TOUGH = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Melee timer: m_7327_ sets 15, m_8107_ lowers it by one per tick to a floor of minus the
     * melee cooldown in ticks, and trueHurt runs when it reads 5. Values at or below 0 form the
     * cooldown: with CorrosiverMeleeAttackCooldown 2.0 the floor is -40, and m_7327_ starts a new
     * swing only once it is there.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Set to 25 whenever a spell starts and lowered to 0; spellNeed needs 0 or less, so two spells
     * start at least 25 ticks apart.
     */
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Breath charge: climbs by one per tick to a cap of 20 × CorrosiverSpellCooldown and is reset
     * to 0 when the breath starts. specialAction treats values below 20 as busy, which covers the
     * first 20 ticks after each breath and, since it starts at 0, after spawn.
     */
    private static final EntityDataAccessor<Integer> BREATH_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Breath use counter: set to 20 at cast and lowered to 0; at 20 the animation starts and at 10
     * the breath spell fires.
     */
    private static final EntityDataAccessor<Integer> BREATH_USE_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Snow charge and use counters; the charge cap is twice the breath cap, and the use counter
     * fires the snow cloud at 10.
     */
    private static final EntityDataAccessor<Integer> SNOW_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SNOW_USE_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Windcaller charge and use counters; the charge cap is three times the breath cap, and the
     * use counter calls the windcaller at 6.
     */
    private static final EntityDataAccessor<Integer> WINDCALLER_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> WINDCALLER_USE_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Raw wind flag; isWind also requires m_6084_, so it reads false once that fails even while
     * the flag stays set.
     */
    private static final EntityDataAccessor<Boolean> WIND = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Attack variant 1 to 5 chosen in m_7327_; trueHurt maps it to a multiplier and a push factor
     * and to extra effects for variants 1, 3, 4 and 5.
     */
    private static final EntityDataAccessor<Integer> ATTACK_USE = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * When set, hasPercentageDamage, hasDamageCap, hasDamageCooldownTick and isLegendary all
     * return true without consulting the config lists.
     */
    private static final EntityDataAccessor<Boolean> IS_LEGEND = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Records which move control and navigation pair m_8107_ installed last, so a new pair is
     * built only on the tick the m_20069_ result changes.
     */
    public boolean isLandNavigatorType = true;
    /**
     * Base spell level, saved as SpellLevel; m_8107_ shifts it by difficulty for the breath only,
     * while windcaller and snow use it unchanged.
     */
    public int spellLevel = OtherMainConfig.CorrosiverSpellNormalLevel;
    /**
     * Ticks until the next wind-mode m_5634_ call; counting 30 down to 0 and then resetting, one
     * call happens every 31 ticks.
     */
    private int healSelf = 30;
    /**
     * Ticks left before m_8107_ may call Main.BlockDestroy again; set to
     * CorrosiverBreakBlockCooldown × 20 after a success, so a 3 second setting gives 60 ticks.
     */
    private double blockDestroyTick;
    /**
     * Intro counter. A positive value counts down; at 0 a sound plays and an effect is applied,
     * then it runs from -1 down to -100 and rests at -101. m_6673_ returns true while it is above
     * -100, and m_8024_ shows eased health while it is positive.
     */
    public int start = -101;
    /**
     * Health shown on the bar during the intro; each m_8024_ call moves it 1/60 of the gap toward
     * m_21223_, so from 1 toward 185 the first step reaches about 4.07.
     */
    private float health1 = 1.0F;
    @org.jetbrains.annotations.Nullable
    private UUID persistentAngerTarget;
    /**
     * Range built by TimeUtil.m_145020_ from 20 and 39 and sampled with the entity random in
     * m_6825_.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;

    public CorrosiverEntity(EntityType<? extends CorrosiverEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(2.1F);
        this.f_21364_ = 400;
        this.m_21441_(BlockPathTypes.POWDER_SNOW, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
        // The six attribute bases from createAttributes are replaced only when
        // BossBaseAttributeCanUseConfig is set; m_21153_ is fed m_21233_ right after the f_22276_
        // base changes so the two start equal.
        if (OtherMainConfig.BossBaseAttributeCanUseConfig){
            this.m_21051_(Attributes.f_22276_).m_22100_(OtherMainConfig.CorrosiverMaxHealth);
            this.m_21153_(this.m_21233_());
            this.m_21051_(Attributes.f_22281_).m_22100_(OtherMainConfig.CorrosiverMeleeDamage);
            this.m_21051_(Attributes.f_22284_).m_22100_(OtherMainConfig.CorrosiverArmor);
            this.m_21051_(Attributes.f_22279_).m_22100_(OtherMainConfig.CorrosiverMovementSpeed);
            this.m_21051_(Attributes.f_22282_).m_22100_(OtherMainConfig.CorrosiverAttackKnockback);
            this.m_21051_(Attributes.f_22278_).m_22100_(OtherMainConfig.CorrosiverKnockbackResistance);
        }
        // Added to BossBarEvent.BOSSES only when the level's m_5776_ holds.
        if (level.m_5776_()){
            BossBarEvent.BOSSES.add(this);
        }
    }

    /**
     * True when this entity's m_20078_ value is in either config list or the legend flag is set;
     * PercentageDamage then supplies the value.
     */
    @Override
    public boolean hasPercentageDamage() {
        return MainConfig.HasPercentageDamage.contains(this.m_20078_())
                || OtherMainConfig.BossHasPercentageDamage.contains(this.m_20078_())
                || this.isLegend();
    }

    /**
     * Picks the magic percentage when EntityAndItemFind.MagicResistance accepts the source,
     * otherwise the normal one.
     */
    public float PercentageDamage(DamageSource source){
        if (EntityAndItemFind.MagicResistance(source)){
            return (float) OtherMainConfig.CorrosiverMagicAttackPercentage;
        }
        return (float) OtherMainConfig.CorrosiverAttackPercentage;
    }

    @Override
    public boolean hasDamageCap() {
        return MainConfig.HasDamageCap.contains(this.m_20078_())
                || OtherMainConfig.BossHasDamageCap.contains(this.m_20078_())
                || this.isLegend();
    }

    public float DamageCap(DamageSource source, Entity entity) {
        return (float) OtherMainConfig.CorrosiverDamageCap;
    }

    @Override
    public boolean hasDamageCooldownTick() {
        return MainConfig.HasDamageCooldownTick.contains(this.m_20078_())
                || OtherMainConfig.BossHasDamageCooldownTick.contains(this.m_20078_())
                || this.isLegend();
    }

    /**
     * Starts from CorrosiverDamageCooldownTick and halves it for sources in tag f_273918_, so a
     * setting of 10 gives 5 for those and 10 for the rest.
     */
    public float DamageCooldownTick(DamageSource source, Entity entity) {
        float base = 1.0F;
        if (source.m_269533_(DamageTypeTags.f_273918_)){
            base *= 0.5F;
        }
        return (float) OtherMainConfig.CorrosiverDamageCooldownTick * base;
    }

    @Override
    public int m_213860_() {
        return 400;
    }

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
     * While the intro counter is positive the bar shows health1 eased toward m_21223_; afterwards
     * it shows m_21223_ over m_21233_ directly. Progress is set before health1 moves, so each tick
     * shows the previous step.
     */
    @Override
    public void m_8024_() {
        super.m_8024_();
        if(this.start > 0){
            this.bossEvent.m_142711_(this.health1 / this.m_21233_());
            this.health1 += ((this.m_21223_() - this.health1)/60.0F);
        }else {
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        }
    }

    /**
     * Default attribute values; the constructor may replace the first six from config, while
     * f_22277_ stays at 128.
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

    @Override
    protected void m_8099_() {
        // Movement goals go into f_21345_ and targeting goals into f_21346_, lower numbers first;
        // the player targeting goal filters candidates through this::m_21674_.
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.3, true));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Animal.class, 6.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Wolf.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.CORROSIVER_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return BravirenVillageSounds.CORROSIVER_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.CORROSIVER_DEATH;
    }

    protected void m_7355_(BlockPos pos, BlockState blockState) {
        this.m_5496_(BravirenVillageSounds.CORROSIVER_WALK, 0.15F, 1.0F);
    }

    public int m_8100_() {
        return 400;
    }

    protected float m_6121_() {
        return 5.0F;
    }

    /**
     * Returns 2.3, or half of it (1.15) when m_6162_ holds.
     */
    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        float height = 2.3F;
        if (this.m_6162_()) {
            return height / 2.0F;
        } else {
            return height;
        }
    }

    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    public boolean m_6573_(Player player) {
        return false;
    }

    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    public boolean m_142079_() {
        return false;
    }

    /**
     * Ignores both arguments and only calls m_183634_.
     */
    public void m_7601_(BlockState blockState, Vec3 vec3) {
        this.m_183634_();
    }

    public boolean m_203117_() {
        return false;
    }

    public SoundEvent getBossMusic() {
        return BravirenVillageSounds.CORROSIVER_MUSIC;
    }

    /**
     * Returns false whenever isTough holds, before super is consulted.
     */
    @Override
    public boolean m_6060_() {
        if (this.isTough()){
            return false;
        }
        return super.m_6060_();
    }

    /**
     * Accepts only stacks in the item tag aa_creative_claw of the braviren namespace.
     */
    public boolean m_6898_(ItemStack itemStack) {
        return itemStack.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("braviren", "aa_creative_claw")));
    }

    @Override
    public boolean m_6162_() {
        return false;
    }

    /**
     * Builds the box used for melee reach, trueHurt and the wind push. Horizontal sides grow by
     * sqrt(2.04) − 0.6, about 0.83, then every side by 1, so each horizontal side moves about 1.83
     * and top and bottom 1. When m_20202_ returns an entity, the horizontal extent first spans
     * both boxes while the height stays this entity's own.
     */
    protected AABB m_292684_(){
        Entity entity = this.m_20202_();
        if (entity != null){
            AABB aabb = entity.m_20191_();
            AABB aabb1 = this.m_20191_();
            return new AABB(Math.min(aabb1.f_82288_, aabb.f_82288_), aabb1.f_82289_, Math.min(aabb1.f_82290_, aabb.f_82290_), Math.max(aabb1.f_82291_, aabb.f_82291_), aabb1.f_82292_, Math.max(aabb1.f_82293_, aabb.f_82293_)).m_82377_((Math.sqrt(2.04F) - 0.6F), 0.0, (Math.sqrt(2.04F) - 0.6F)).m_82377_(1.0, 1.0, 1.0);
        }else {
            return this.m_20191_().m_82377_((Math.sqrt(2.04F) - 0.6F), 0.0, (Math.sqrt(2.04F) - 0.6F)).m_82377_(1.0, 1.0, 1.0);
        }
    }

    @Override
    public boolean m_217066_(LivingEntity livingEntity) {
        return this.m_292684_().m_82381_(livingEntity.m_20191_());
    }

    /**
     * Never drowns in Forge's water type; other fluid types go to super.
     */
    @Override
    public boolean canDrownInFluidType(FluidType type) {
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    /**
     * Creates a fresh CORROSIVER from the registered type in the given level; the other parent is
     * ignored.
     */
    public CorrosiverEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        return (CorrosiverEntity) BravirenVillageEntityType.CORROSIVER.get().m_20615_(serverLevel);
    }

    /**
     * In water with m_21515_ true, movement uses m_6113_, keeps 70% of velocity per tick and sinks
     * 0.005 per tick with no m_5448_ target. After either branch, specialAction cuts horizontal
     * velocity to 5% while vertical stays, so 0.3 becomes 0.015 and the boss nearly halts during
     * casts.
     */
    public void m_7023_(Vec3 vec3) {
        if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), vec3);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.7));
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0, -0.005, 0.0));
            }
        } else {
            super.m_7023_(vec3);
        }
        if(this.specialAction()){
            this.m_20256_(this.m_20184_().m_82542_(0.05, 1.0, 0.05));
        }
    }

    /**
     * True when horizontal speed squared exceeds about 2.5e-7 and a 1-in-5 random roll hits.
     */
    public boolean m_5843_() {
        return this.m_20184_().m_165925_() > 2.500000277905201E-7D && this.f_19796_.m_188503_(5) == 0;
    }

    public double FreezeAbsorptionPercentage() {
        return OtherMainConfig.CorrosiverFreezeAbsorptionPercentage;
    }

    public int getSpellLevel() {
        return this.spellLevel;
    }

    public void setAttackTick(int tick){
        this.m_20088_().m_135381_(ATTACK_TICK, tick);
    }

    public int getAttackTick(){
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }

    public void setSpellTick(int tick){
        this.m_20088_().m_135381_(SPELL_TICK, tick);
    }

    public int getSpellTick(){
        return this.m_20088_().m_135370_(SPELL_TICK);
    }

    public void setBreathTick(int tick){
        this.m_20088_().m_135381_(BREATH_TICK, tick);
    }

    public int getBreathTick(){
        return this.m_20088_().m_135370_(BREATH_TICK);
    }

    public void setBreathUseTick(int tick){
        this.m_20088_().m_135381_(BREATH_USE_TICK, tick);
    }

    public int getBreathUseTick(){
        return this.m_20088_().m_135370_(BREATH_USE_TICK);
    }

    public void setSnowTick(int tick){
        this.m_20088_().m_135381_(SNOW_TICK, tick);
    }

    public int getSnowTick(){
        return this.m_20088_().m_135370_(SNOW_TICK);
    }

    public void setSnowUseTick(int tick){
        this.m_20088_().m_135381_(SNOW_USE_TICK, tick);
    }

    public int getSnowUseTick(){
        return this.m_20088_().m_135370_(SNOW_USE_TICK);
    }

    public void setWindcallerTick(int tick){
        this.m_20088_().m_135381_(WINDCALLER_TICK, tick);
    }

    public int getWindcallerTick(){
        return this.m_20088_().m_135370_(WINDCALLER_TICK);
    }

    public void setWindcallerUseTick(int tick){
        this.m_20088_().m_135381_(WINDCALLER_USE_TICK, tick);
    }

    public int getWindcallerUseTick(){
        return this.m_20088_().m_135370_(WINDCALLER_USE_TICK);
    }

    public boolean isWind() {
        return this.m_20088_().m_135370_(WIND) && this.m_6084_();
    }

    public void setWind(boolean wind) {
        this.m_20088_().m_135381_(WIND, wind);
    }

    /**
     * Busy while a windcaller or snow use counter runs or within 20 ticks of the breath charge
     * resetting; it blocks m_7327_ and spellNeed and slows movement in m_7023_.
     */
    public boolean specialAction(){
        return (this.getWindcallerUseTick() > 0) || (this.getSnowUseTick() > 0) || (this.getBreathTick() < 20);
    }

    /**
     * Requires m_6084_ as well as the synced flag.
     */
    @Override
    public boolean isTough() {
        return this.m_20088_().m_135370_(IS_TOUGH) && this.m_6084_();
    }

    public void setTough(boolean tough) {
        this.m_20088_().m_135381_(IS_TOUGH, tough);
    }

    /**
     * Keeps the bar name in step with m_5446_ after super changes the custom name.
     */
    @Override
    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    public int getAttackUse() {
        return this.m_20088_().m_135370_(ATTACK_USE);
    }

    public void setAttackUse(int tick) {
        this.m_20088_().m_135381_(ATTACK_USE, tick);
    }

    public void setToughDamage(float toughDamage) {
        this.m_20088_().m_135381_(TOUGH_DAMAGE, toughDamage);
    }

    public float getToughDamage(){
        return this.m_20088_().m_135370_(TOUGH_DAMAGE);
    }

    public void setToughTick(int tick) {
        this.m_20088_().m_135381_(TOUGH_TICK, tick);
    }

    public int getToughTick(){
        return this.m_20088_().m_135370_(TOUGH_TICK);
    }

    public void setAnimTick(int animTick) {
        this.m_20088_().m_135381_(ANIM_TICK, animTick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * Unknown names map to 0, which stops all animations on the m_5776_ side.
     */
    public void setAnimationState(String animation) {
        this.setAnimationState(this.getAnimationState(animation));
    }

    public void setAnimationState(int animation) {
        this.f_19804_.m_135381_(ANIM_STATE, animation);
    }

    /**
     * Codes here must match the switch cases in m_7350_; null and unknown names give 0.
     */
    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "attack1")) {
            return 1;
        }
        if (Objects.equals(animation, "attack2")) {
            return 2;
        }
        if (Objects.equals(animation, "attack3")) {
            return 3;
        }
        if (Objects.equals(animation, "attack4")) {
            return 4;
        }
        if (Objects.equals(animation, "attack5")) {
            return 5;
        }
        if (Objects.equals(animation, "attack6")) {
            return 6;
        }
        if (Objects.equals(animation, "attack7")) {
            return 7;
        }
        if (Objects.equals(animation, "breath")) {
            return 8;
        }
        if (Objects.equals(animation, "wind")) {
            return 9;
        }
        if (Objects.equals(animation, "snow")) {
            return 10;
        }
        if (Objects.equals(animation, "dead")) {
            return 11;
        }
        return 0;
    }

    /**
     * Built fresh on each call in the order of codes 1 to 11; the idle states are left out so the
     * stop helpers never end them.
     */
    public List<AnimationState> getAllAnimations(){
        List<AnimationState> animationStateList = new ArrayList<>();
        animationStateList.add(this.attack1AnimationState);
        animationStateList.add(this.attack2AnimationState);
        animationStateList.add(this.attack3AnimationState);
        animationStateList.add(this.attack4AnimationState);
        animationStateList.add(this.attack5AnimationState);
        animationStateList.add(this.attack6AnimationState);
        animationStateList.add(this.attack7AnimationState);
        animationStateList.add(this.breathAnimationState);
        animationStateList.add(this.windAnimationState);
        animationStateList.add(this.snowAnimationState);
        animationStateList.add(this.deadAnimationState);
        return animationStateList;
    }

    /**
     * Compares by reference, so only the exact instance passed keeps running.
     */
    public void stopMostAnimation(AnimationState animationState){
        for (AnimationState animationStatel : this.getAllAnimations()){
            if (animationStatel != animationState){
                animationStatel.m_216973_();
            }
        }
    }

    public void stopAllAnimation(){
        for (AnimationState animationStatel : this.getAllAnimations()){
            animationStatel.m_216973_();
        }
    }

    public boolean isLegend() {
        return this.m_20088_().m_135370_(IS_LEGEND);
    }

    public void setLegend(boolean legend) {
        this.m_20088_().m_135381_(IS_LEGEND, legend);
    }

    @Override
    public boolean isLegendary() {
        // True with the legend flag or when all three damage-limit checks include this entity.
        return this.isLegend() || (this.hasPercentageDamage() && this.hasDamageCap() && this.hasDamageCooldownTick());
    }

    /**
     * Every key written here is read back under the same name in m_7378_; m_21678_ adds its own
     * data last.
     */
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("IsLegend", this.isLegend());
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128379_("Tough", this.isTough());
        compoundTag.m_128405_("AttackTick", this.getAttackTick());
        compoundTag.m_128405_("AttackUse", this.getAttackUse());
        compoundTag.m_128405_("SpellTick", this.getSpellTick());
        compoundTag.m_128405_("ToughTick", this.getToughTick());
        compoundTag.m_128405_("WindcallerTick", this.getWindcallerTick());
        compoundTag.m_128405_("WindcallerUseTick", this.getWindcallerUseTick());
        compoundTag.m_128405_("SnowTick", this.getSnowTick());
        compoundTag.m_128405_("SnowUseTick", this.getSnowUseTick());
        compoundTag.m_128405_("BreathTick", this.getBreathTick());
        compoundTag.m_128405_("BreathUseTick", this.getBreathUseTick());
        compoundTag.m_128347_("BlockDestroyTick", this.blockDestroyTick);
        compoundTag.m_128405_("Start", this.start);
        compoundTag.m_128350_("Health1", this.health1);
        compoundTag.m_128405_("HealSelf", this.healSelf);
        compoundTag.m_128350_("ToughDamage", this.getToughDamage());
        compoundTag.m_128379_("IsWind", this.isWind());
        this.m_21678_(compoundTag);
    }

    /**
     * SpellLevel and IsWind are applied only when their keys are present, so a tag without them
     * keeps the config default level and the current wind flag.
     */
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        this.setLegend(compoundTag.m_128471_("IsLegend"));
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        if (compoundTag.m_128441_("SpellLevel")) {
            this.spellLevel = compoundTag.m_128451_("SpellLevel");
        }
        this.setTough(compoundTag.m_128471_("Tough"));
        this.setAttackTick(compoundTag.m_128451_("AttackTick"));
        this.setAttackUse(compoundTag.m_128451_("AttackUse"));
        this.setSpellTick(compoundTag.m_128451_("SpellTick"));
        this.setToughTick(compoundTag.m_128451_("ToughTick"));
        this.setWindcallerTick(compoundTag.m_128451_("WindcallerTick"));
        this.setWindcallerUseTick(compoundTag.m_128451_("WindcallerUseTick"));
        this.setSnowTick(compoundTag.m_128451_("SnowTick"));
        this.setSnowUseTick(compoundTag.m_128451_("SnowUseTick"));
        this.setBreathTick(compoundTag.m_128451_("BreathTick"));
        this.setBreathUseTick(compoundTag.m_128451_("BreathUseTick"));
        this.blockDestroyTick = compoundTag.m_128459_("BlockDestroyTick");
        this.start = compoundTag.m_128451_("Start");
        this.health1 = compoundTag.m_128457_("Health1");
        this.healSelf = compoundTag.m_128451_("HealSelf");
        this.setToughDamage(compoundTag.m_128457_("ToughDamage"));
        if (compoundTag.m_128441_("IsWind")){
            this.setWind(compoundTag.m_128471_("IsWind"));
        }
        this.m_147285_(this.m_9236_(), compoundTag);
        // Runs after super has read its data, so the bar takes the id m_20148_ returns after
        // loading rather than the one from construction.
        this.bossEvent.setId(this.m_20148_());
    }

    /**
     * Each of the sixteen accessors declared above gets a default here before any getter or setter
     * uses it; all counters start at 0 and all flags false, so the breath charge starts empty.
     */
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
        this.m_20088_().m_135372_(TOUGH_DAMAGE, 0.0F);
        this.m_20088_().m_135372_(IS_TOUGH, false);
        this.m_20088_().m_135372_(TOUGH_TICK, 0);
        this.m_20088_().m_135372_(IS_LEGEND, false);
    }

    /**
     * Only the m_5776_ side starts or stops animations. The chosen state starts at the current
     * f_19797_ and every other state in getAllAnimations stops; code 0 stops all, and codes
     * outside 0 to 11 change nothing. super still runs for every accessor.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (ANIM_STATE.equals(entityDataAccessor) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0 -> {
                    this.stopAllAnimation();
                }
                case 1 -> {
                    this.attack1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack1AnimationState);
                }
                case 2 -> {
                    this.attack2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack2AnimationState);
                }
                case 3 -> {
                    this.attack3AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack3AnimationState);
                }
                case 4 -> {
                    this.attack4AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack4AnimationState);
                }
                case 5 -> {
                    this.attack5AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack5AnimationState);
                }
                case 6 -> {
                    this.attack6AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack6AnimationState);
                }
                case 7 -> {
                    this.attack7AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack7AnimationState);
                }
                case 8 -> {
                    this.breathAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.breathAnimationState);
                }
                case 9 -> {
                    this.windAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.windAnimationState);
                }
                case 10 -> {
                    this.snowAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.snowAnimationState);
                }
                case 11 -> {
                    this.deadAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.deadAnimationState);
                }
                default -> {
                }
            }

        }
        super.m_7350_(entityDataAccessor);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Where m_5776_ is false, broadcasts byte 67 each tick while the entity is not m_20067_
        // and its m_5448_ is a player passing m_6084_, and 68 otherwise; m_7822_ turns these into
        // music start and stop.
        if(!this.m_9236_().m_5776_() && this.getBossMusic() != null){
            if (!this.m_20067_() && this.m_5448_() instanceof Player player && player.m_6084_()){
                this.m_9236_().m_7605_(this, (byte) 67);
            }else {
                this.m_9236_().m_7605_(this, (byte) 68);
            }
        }
        // The tough window is lowered only here; IS_TOUGH then follows whether ticks remain,
        // changed only where m_5776_ is false and only when it differs.
        if (!this.m_9236_().m_5776_()){
            this.setToughTick(Math.max(0, this.getToughTick() - 1));
        }
        if (this.getToughTick() > 0){
            if (!this.isTough() && !this.m_9236_().m_5776_()){
                this.setTough(true);
            }
        }else {
            if (this.isTough() && !this.m_9236_().m_5776_()){
                this.setTough(false);
            }
        }
        // While tough, m_20095_ runs on every tick that m_20094_ is positive.
        if (this.isTough() && this.m_20094_() > 0) {
            this.m_20095_();
        }
    }

    public void m_8107_() {
        super.m_8107_();
        this.bossEvent.update();
        // During a spell, the breath delay or a positive ATTACK_TICK, the boss faces its m_5448_
        // target with 10-degree limits and its navigation is stopped each tick.
        if (this.specialAction() || this.getAttackTick() > 0){
            if (this.m_5448_() != null){
                this.m_21563_().m_24960_(this.m_5448_(), 10.0F, 10.0F);
                this.m_21391_(this.m_5448_(), 10.0F, 10.0F);
            }
            this.m_21573_().m_26573_();
        }
        if (!this.m_9236_().m_5776_()){
            m_21666_((ServerLevel) this.m_9236_(), true);
        }
        if (this.m_5448_() != null){
            // Drops the m_5448_ target once it fails m_6084_, or when it is a player for whom
            // m_7500_ or m_5833_ holds.
            if (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())){
                this.m_6710_(null);
            }
        }
        // A 1-in-60 roll each tick calls m_5634_ with 3, about 3 per 60 ticks on average, only
        // while m_6084_ holds.
        if (this.m_217043_().m_188503_(60) == 1){
            if (this.m_6084_()) {
                this.m_5634_(3.0F);
            }
        }
        // Swaps in smooth swimming control and amphibious navigation on entering water and back to
        // plain control and ground navigation on leaving; the flag makes each swap happen once per
        // change.
        if(this.m_20069_() && this.isLandNavigatorType){
            this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.2F, 0.2F, true);
            this.f_21344_ = new AmphibiousPathNavigation(this, this.m_9236_());
            this.isLandNavigatorType = false;
        }

        if(!this.m_20069_() && !this.isLandNavigatorType){
            this.f_21342_ = new MoveControl(this);
            this.f_21344_ = new GroundPathNavigation(this, this.m_9236_());
            this.isLandNavigatorType = true;
        }
        // With a path in progress, when its next node's block fails either emptiness check or the
        // m_5448_ target passes m_20096_, a boss in water with f_19862_ set gets 18 particles and
        // 0.25 added upward each tick.
        if(this.m_21573_().m_26570_() != null && !this.m_21573_().m_26571_()){
            BlockState blockState = this.m_9236_().m_8055_(this.m_21573_().m_26570_().m_77406_());
            if((!blockState.m_60819_().m_76178_() && !blockState.m_60795_()) || (this.m_5448_() != null && this.m_5448_().m_20096_())){
                if(this.m_20069_() && this.f_19862_) {
                    for (int i = 0; i < 18; ++i) {
                        if (this.m_9236_() instanceof ServerLevel _level)
                            _level.m_8767_(ParticleTypes.f_123795_, this.m_20208_(0.5), this.m_20186_() + 0.5, this.m_20262_(0.5), 0,
                                    (this.m_217043_().m_188501_() - 0.5) * 0.2F, 0.2, (this.m_217043_().m_188501_() - 0.5) * 0.2F, 0.5);
                    }
                    this.m_20256_(this.m_20184_().m_82520_(0.0, 0.25, 0.0));
                }
            }
        }

        if(this.blockDestroyTick > 0){
            blockDestroyTick -= 1;
        }
        // A block-breaking attempt needs the cooldown spent, f_19862_ set or a higher m_5448_
        // target while f_19863_ holds, and the f_46132_ game rule on. A failed attempt leaves the
        // cooldown at 0 or less, so it is retried on the next qualifying tick.
        if(this.blockDestroyTick <= 0){
            if(this.f_19862_ || (this.m_5448_() != null && (this.m_5448_().m_20186_() > this.m_20186_() && this.f_19863_))
            ){
                if(this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)){
                    boolean canBlockDestroy = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
                    boolean blockDestroy = Main.BlockDestroy(this, 5F);
                    if(blockDestroy){
                        this.blockDestroyTick = OtherMainConfig.CorrosiverBreakBlockCooldown * 20;
                    }
                    if(!this.m_9236_().m_5776_() && !canBlockDestroy){
                        if(this.m_20096_()){
                            this.m_6135_();
                        }
                    }
                }
            }
        }
        if(this.m_6084_()){
            this.idleAnimationState.m_216982_(this.f_19797_);
        }
        this.idleWindAnimationState.m_216982_(this.f_19797_);
        // ANIM_TICK stops at -1, so ANIM_STATE is reset only on the single tick it reads 0; a code
        // set with 20 ticks clears 20 ticks later, and a code set while ANIM_TICK is already -1
        // stays until changed again.
        if (!this.m_9236_().m_5776_()){
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()){
            this.setAnimationState(0);
        }
        // Any positive m_146888_ value is forced back to 0 on every tick.
        if(this.m_146888_() > 0){
            m_146917_(0);
        }
        // Intro trace from 60: 60 ticks of counting, then at 0 the sound at volume 10 and a
        // 660-tick effect of amplifier 1, then -1 to -100 over about 100 ticks and a rest at -101.
        // The sound and effect run once because start moves to -1 on the same tick.
        if(this.start > 0){
            this.start--;
        }else if(this.start == 0){
            if(!this.m_20067_()){
                this.m_5496_(BravirenVillageSounds.CORROSIVER_AMBIENT, 10.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
            }
            if (!this.m_9236_().m_5776_()){
                this.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 660, 1));
            }
            this.start = -1;
        }else if(this.start > -100){
            this.start--;
        }
        if(this.start <= -100){
            this.start = -101;
        }

        // Lands the swing 10 ticks after m_7327_ sets 15. The check is not limited by m_5776_, so
        // trueHurt runs on whichever side reads 5, and its world-changing parts check for
        // ServerLevel or m_5776_ themselves.
        if (this.getAttackTick() == 5 && this.m_6084_()){
            this.trueHurt();
        }
        // While ATTACK_TICK is between 9 and 15, the boss turns fully toward its m_5448_ target.
        if (this.getAttackTick() > 8 && this.m_5448_() != null){
            this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
            this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
        }
        if (this.getAttackTick() > 0){
            this.m_21573_().m_26573_();
        }
        if (!this.m_9236_().m_5776_()){
            // With cooldown 1.5 the floor is -30, so 45 ticks pass from one swing's start value of
            // 15 to the earliest next swing.
            this.setAttackTick(Math.max(-(int) (OtherMainConfig.CorrosiverMeleeAttackCooldown * 20), this.getAttackTick() - 1));
        }

        // Breath level by difficulty: getSpellLevel − 1 unless NORMAL (unchanged) or HARD (+1), so
        // base level 3 gives 4 on HARD and 2 on EASY.
        int spellLevel = this.getSpellLevel() -1;

        if (this.m_9236_().m_46791_() == Difficulty.NORMAL){
            spellLevel = this.getSpellLevel();
        }else if (this.m_9236_().m_46791_() == Difficulty.HARD){
            spellLevel = this.getSpellLevel() + 1;
        }
        // Nearby Corrosivers and BitterColdWinds within a box grown 64 each way are counted,
        // dropping any entry where either one targets the other, or where either has an m_5647_
        // team and m_7307_ fails. Windcaller casts need fewer winds than 16 per counted
        // Corrosiver, so a count of 1 allows casts while at most 15 winds remain.
        List<CorrosiverEntity> listCorrosiver = this.m_9236_().m_45976_(CorrosiverEntity.class, this.m_20191_().m_82377_(64.0, 64.0, 64.0));
        listCorrosiver.removeIf(entity -> this.m_5448_() == entity || entity.m_5448_() == this || ((this.m_5647_() != null || entity.m_5647_() != null) && !entity.m_7307_(this)));
        List<BitterColdWindEntity> listWind = this.m_9236_().m_45976_(BitterColdWindEntity.class, this.m_20191_().m_82377_(64.0,64.0, 64.0));
        listWind.removeIf(entity -> this.m_5448_() == entity || entity.m_5448_() == this || ((this.m_5647_() != null || entity.m_5647_() != null) && !entity.m_7307_(this)));

        // Breath starts when its charge is full, the m_5448_ target is under 16 blocks away by
        // m_20270_, and spellNeed's 1-in-20 roll hits; the use counter of 20 is read on this same
        // tick just below.
        if (this.getBreathTick() >= (int) (20 * OtherMainConfig.CorrosiverSpellCooldown) && this.spellNeed(0.0F, 16.0F, 1) && !this.m_9236_().m_5776_()){
            this.setSpellTick(25);
            this.setBreathUseTick(20);
        }
        // Runs on the start tick: the charge resets, which also makes specialAction true for the
        // next 20 ticks, and a 20-tick breath animation begins.
        if (this.getBreathUseTick() == 20 && this.m_6084_() && !this.m_9236_().m_5776_()){
            this.setBreathTick(0);
            this.setAnimTick(20);
            this.setAnimationState("breath");
        }
        // Fires 10 ticks after the start, aimed at the m_5448_ target or at the boss itself when
        // there is none; this check is not limited to one side.
        if (this.getBreathUseTick() == 10){
            LivingEntity target = this;
            if (this.m_5448_() != null){
                target = this.m_5448_();
            }
            OtherSpellList.CorrosiverBreath(spellLevel, this, target).spellUse();
        }

        // Windcaller needs three times the breath charge, a target under 18 blocks, the wind count
        // limit and a 1-in-80 roll per tick.
        if (this.getWindcallerTick() >= (int) ((20 * OtherMainConfig.CorrosiverSpellCooldown) * 3) && this.spellNeed(0.0F, 18.0F, 4) && listWind.size() < (listCorrosiver.size() * 16) &&  !this.m_9236_().m_5776_()){
            this.setSpellTick(25);
            this.setWindcallerUseTick(20);
        }
        if (this.getWindcallerUseTick() == 20 && this.m_6084_()){
            if (!this.m_9236_().m_5776_()){
                this.setWindcallerTick(0);
                this.setAnimTick(20);
                this.setAnimationState("wind");
            }
            if(!this.m_20067_()){
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CORROSIVER_WINDCALLER, this.m_5720_(), 10.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
            }
        }
        // Six ticks before the use counter ends, calls the windcaller with the base spell level,
        // that level plus 2, and the fixed values 8 and 32; the m_5448_ target may be null here.
        if (this.getWindcallerUseTick() == 6 && this.m_6084_()){
            OtherSpellFind.BitterColdWindcaller(this, this.m_5448_(), this.getSpellLevel(), this.getSpellLevel() + 2, 8, 32);
        }

        // Snow needs twice the breath charge, a target under 12 blocks and a 1-in-80 roll per
        // tick.
        if (this.getSnowTick() >= (int) ((20 * OtherMainConfig.CorrosiverSpellCooldown) * 2) && this.spellNeed(0.0F, 12.0F, 4) &&  !this.m_9236_().m_5776_()){
            this.setSpellTick(25);
            this.setSnowUseTick(20);
        }
        if (this.getSnowUseTick() == 20 && this.m_6084_()){
            if (!this.m_9236_().m_5776_()){
                this.setSnowTick(0);
                this.setAnimTick(20);
                this.setAnimationState("snow");
            }
            if(!this.m_20067_()){
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CORROSIVER_SNOW, this.m_5720_(), 10.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
            }
        }
        // Casts 10 ticks after start only if the m_5448_ target still exists and lies within 32 by
        // m_20270_; otherwise the cast is skipped though its charge is already spent.
        if (this.getSnowUseTick() == 10 && this.m_5448_() != null && this.m_6084_()  && this.m_20270_(this.m_5448_()) <= 32.0F){
            OtherSpellList.CorrosiveSnowCloud(this.getSpellLevel(), this, this.m_5448_()).spellUse();
        }

        // All counter changes come after the checks above, so a value set this tick is seen
        // unchanged by them: a use counter set to 20 starts its animation now and reads 10 ten
        // ticks later. Charges climb only to their caps, and use counters stop at 0.
        if (!this.m_9236_().m_5776_()){
            this.setSpellTick(Math.max(0, this.getSpellTick() - 1));
            this.setWindcallerTick(Math.min((int) (20 * OtherMainConfig.CorrosiverSpellCooldown * 3), this.getWindcallerTick() + 1));
            this.setWindcallerUseTick(Math.max(0, this.getWindcallerUseTick() - 1));
            this.setBreathTick(Math.min((int) (20 * OtherMainConfig.CorrosiverSpellCooldown), this.getBreathTick() + 1));
            this.setBreathUseTick(Math.max(0, this.getBreathUseTick() - 1));
            this.setSnowTick(Math.min((int) (20 * OtherMainConfig.CorrosiverSpellCooldown * 2), this.getSnowTick() + 1));
            this.setSnowUseTick(Math.max(0, this.getSnowUseTick() - 1));
        }

        // Three f_175821_ particles near the boss each tick on the m_5776_ side.
        if (this.m_9236_().m_5776_()){
            for(int i = 0; i < 3; ++i) {
                this.m_9236_().m_7106_(ParticleTypes.f_175821_, this.m_20208_(0.5), this.m_20187_(), this.m_20262_(0.5), 0.0D, 0.0D, 0.0D);
            }
        }
        
        // Wind stays off only while m_21223_ is above a third of m_21233_ and the block position
        // lies in BITTER_COLD; with a maximum of 185 that means above about 61.7. The particle and
        // sound run on the tick the flag first turns on.
        if (this.m_21223_() > this.m_21233_()/3
                && (this.m_9236_().m_204166_(BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_()))).m_203565_(BravirenVillageBiomes.BITTER_COLD)){
            if (this.isWind() && !this.m_9236_().m_5776_()){
                this.setWind(false);
            }
        }else {
            if (!this.isWind() && this.m_6084_()){
                if (!this.m_9236_().m_5776_()){
                    this.setWind(true);
                }
                if (this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()){
                    serverLevel.m_8767_(BravirenVillageParticleTypes.BITTER_COLD_CYCLONE_WIND_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5, this.m_20189_(), 0 , 0.0, 0.0, 0.0, 0.0);
                }
                if(!this.m_20067_()){
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CORROSIVER_WIND, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
            }
        }
        // In wind mode, an airborne boss that is falling keeps 60% of its downward speed each
        // tick, slowing the fall.
        if (this.isWind()){
            Vec3 wind = this.m_20184_();
            if (!this.m_20096_()){
                if (wind.f_82480_ < 0.0){
                    this.m_20256_(wind.m_82542_(1.0, 0.6, 1.0));
                }
            }
            // Every 31 ticks m_5634_ gets m_21233_ divided by twice CorrosiverMaxHealth; with both
            // at 185 that is 0.5.
            if (this.healSelf > 0){
                this.healSelf--;
            }else {
                this.healSelf = 30;
                this.m_5634_((float) (this.m_21233_() / (OtherMainConfig.CorrosiverMaxHealth * 2)));
            }
            // A 20-tick f_19606_ effect is reapplied every tick, so it lasts as long as wind mode
            // does.
            if (!this.m_9236_().m_5776_()){
                this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20, 0));
            }

            // With an m_5448_ target, scans the m_292684_ box grown by 0.5, skipping entities for
            // which m_20280_ exceeds 128 and those AttackFind.FindCanNotAttack rejects.
            if (this.m_5448_() != null){
                List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82406_(0.5));
                for (LivingEntity entityIterator : list) {
                    LivingEntity hurt = entityIterator;
                    if (hurt != null && !(this.m_20280_(hurt) > 128.0) && !AttackFind.FindCanNotAttack(this, hurt)) {
                        // CORROSIVE for 160 ticks at amplifier 1 goes to an entity when m_5912_
                        // holds, when it is a Mob targeting this boss, or when its m_21214_ or
                        // m_21188_ is this boss.
                        if ((this.m_5912_() || hurt instanceof Mob _mob
                                && _mob.m_5448_() == this) || (hurt.m_21214_() == this || hurt.m_21188_() == this)) {
                            if (!hurt.m_9236_().m_5776_()) {
                                hurt.m_147207_(new MobEffectInstance(BravirenMobEffects.CORROSIVE.get(), 160, 1), this);
                            }
                        }
                        double knockback;
                        if (hurt.m_21051_(Attributes.f_22278_) != null) {
                            knockback = hurt.m_21133_(Attributes.f_22278_);
                        } else {
                            knockback = 0.0;
                        }
                        // The push factor is 1.3 minus resistance, at least 0.3: resistance 0
                        // gives 1.3, 0.5 gives 0.8 and 1 gives 0.3.
                        knockback = Math.max(0.3, (1.3 - knockback));
                        // The push is added along the offset from the boss to the entity, a third
                        // of the factor horizontally and 1.5 times it vertically: an entity 2
                        // blocks along x with factor 1.3 gains about 0.87 on x.
                        if ((hurt.m_21023_(BravirenMobEffects.CORROSIVE.get()) || hurt instanceof Mob)
                                && (Main.mobSizeSmall(hurt) || Main.mobSizeMedium(hurt))
                                && !EntityAndItemFind.isNoSpecialKnockback(hurt.m_6095_())){
                            hurt.m_6853_(false);
                            hurt.m_20256_(hurt.m_20184_().m_82520_(((-(this.m_20185_() - hurt.m_20185_())) * (knockback / 3)), ((-(this.m_20186_() - hurt.m_20186_())) * (1.5 * knockback)), ((-(this.m_20189_() - hurt.m_20189_())) * (knockback / 3))));
                        }
                    }
                }

            }
        }
    }

    public boolean spellNeed(float min, float max, int time){
        return this.getSpellTick() <= 0 &&
                !this.specialAction() &&
                this.m_6084_() &&
                !this.m_21525_() &&
                this.getAttackTick() <= 0.0F - ((int) (OtherMainConfig.CorrosiverMeleeAttackCooldown * 20)/2.0F) &&
                this.m_5448_() != null &&
                this.m_5448_().m_6084_() &&
                this.m_5448_().m_20270_(this) > min &&
                this.m_5448_().m_20270_(this) < max &&
                this.m_217043_().m_188503_(time * 20) == 1;
    }

    /**
     * Starts a swing rather than dealing damage; trueHurt deals it later. It refuses during
     * specialAction or until ATTACK_TICK reaches its floor, and returns true on the m_5776_ side
     * without choosing a variant.
     */
    public boolean m_7327_(Entity entity) {
        if(this.specialAction()){
            return false;
        }
        if(this.getAttackTick() > -((int) (OtherMainConfig.CorrosiverMeleeAttackCooldown * 20))){
            return false;
        }
        if(!this.m_9236_().m_5776_()){
            // Roll 0 to 34: 31–34 gives variant 1 (4 in 35), 26–30 variant 2, 21–25 and 16–20
            // variant 3 with different animations, 11–15 and 6–10 variant 4, and 0–5 variant 5 (6
            // in 35).
            int attack = this.m_217043_().m_188503_(35);
            this.setAttackTick(15);
            this.setAnimTick(15);
            if (attack > 30){
                this.setAttackUse(1);
                this.setAnimationState("attack1");
            }else if (attack > 25){
                this.setAttackUse(2);
                this.setAnimationState("attack2");
            }else if (attack > 20){
                this.setAttackUse(3);
                this.setAnimationState("attack3");
            }else if (attack > 15){
                this.setAttackUse(3);
                this.setAnimationState("attack4");
            }else if (attack > 10){
                this.setAttackUse(4);
                this.setAnimationState("attack5");
            }else if (attack > 5){
                this.setAttackUse(4);
                this.setAnimationState("attack6");
            }else {
                this.setAttackUse(5);
                this.setAnimationState("attack7");
            }
        }
        return true;
    }

    /**
     * Applies one swing to every eligible entity in the reach box, then the variant effects:
     * ground smash for 1 and 4, quake for 1, 3 and 4, a sweep each call, and falling blocks for 1
     * and 4. It returns true whether or not anything was hit.
     */
    public boolean trueHurt(){
        if(!this.m_20067_()){
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CORROSIVER_ATTACK, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
        }
        float base = 1.0F;
        float backStep = 1.0F;
        // levels becomes the CORROSIVE amplifier: 0 unless NORMAL (1) or HARD (2).
        int levels = 0;
        if (this.m_9236_().m_46791_() == Difficulty.NORMAL){
            levels = 1;
        }else if (this.m_9236_().m_46791_() == Difficulty.HARD){
            levels = 2;
        }
        // Variant table of multiplier and push factor: 1 is 1.5 and 0.75, 2 is 1.0 and 1.25, 3 is
        // 1.15 and 1.15, 4 is 1.25 and 1.05, 5 is 1.0 and 2.0; any other value keeps 1.0 and 1.0.
        if (this.getAttackUse() == 1){
            base = 1.5F;
            backStep = 0.75F;
        }
        if (this.getAttackUse() == 2){
            base = 1.0F;
            backStep = 1.25F;
        }
        if (this.getAttackUse() == 3){
            base = 1.15F;
            backStep = 1.15F;
        }
        if (this.getAttackUse() == 4){
            base = 1.25F;
            backStep = 1.05F;
        }
        if (this.getAttackUse() == 5){
            base = 1.0F;
            backStep = 2.0F;
        }
        if (this.m_21051_(Attributes.f_22281_) != null) {
            // Bonus from f_19789_ over the f_22281_ value, clamped to 0–3: with 4 and a value of
            // 12, (min(6, 8) + min(8, 4) + 4) / 12 = 14 / 12 ≈ 1.17, so variant 1 passes about
            // 2.67.
            base += Math.max(0.0F, Math.min(3.0F, (float) ((float)(Math.min(6.0F, 2.0F * this.f_19789_) + Math.min(8.0F, this.f_19789_) + 1.0 * this.f_19789_) / this.m_21133_(Attributes.f_22281_))));
        }
        // Candidates come from the reach box grown 0.75; each must pass FindCanNotAttack,
        // m_142582_ and Main.canSee, the last waived for variant 4. BitterColdWind, Corrosiver and
        // Dracognathus entities are hit only when they target this boss or are its target.
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82377_(0.75, 0.75, 0.75));
        for (LivingEntity livingEntity : list) {
            LivingEntity livingEntityIterator = livingEntity;
            if (livingEntityIterator != null) {
                if (!AttackFind.FindCanNotAttack(this, livingEntityIterator)) {
                    if (this.m_142582_(livingEntityIterator)) {
                        if (Main.canSee(livingEntityIterator, this) || this.getAttackUse() == 4) {
                            if (!(livingEntityIterator instanceof BitterColdWindEntity _bitterColdWindEntity && (_bitterColdWindEntity.m_5448_() != this && this.m_5448_() != _bitterColdWindEntity))){
                                if (!(livingEntityIterator instanceof CorrosiverEntity _corrosiverEntity && (_corrosiverEntity.m_5448_() != this && this.m_5448_() != _corrosiverEntity))){
                                    if (!(livingEntityIterator instanceof DracognathusEntity _dracognathusEntity && (_dracognathusEntity.m_5448_() != this && this.m_5448_() != _dracognathusEntity))){
                                        AttackFind.attackBegin(this, livingEntityIterator);
                                        // Knockback, particles and effects follow only when
                                        // attackAfter reports a hit.
                                        boolean hurt = AttackFind.attackAfter(this, livingEntityIterator, base, backStep, false, 0.0F);
                                        if (hurt){
                                            double knockback;
                                            if (livingEntityIterator.m_21051_(Attributes.f_22278_) != null) {
                                                // When the resistance attribute exists, the value is
                                                // at most 1, so full resistance leaves the "1 - knockback"
                                                // term in down at 0 and only backStep / 2. Entities without
                                                // the attribute get 0, which means 1 + backStep / 2.
                                                knockback = Math.min(livingEntityIterator.m_21133_(Attributes.f_22278_), 1);
                                            } else {
                                                knockback = 0.0;
                                            }
                                            if (livingEntityIterator.m_9236_() instanceof ServerLevel _level){
                                                Vec3 vec31 = livingEntityIterator.m_20182_().m_82546_(this.m_20182_());
                                                BlockPos pos4 = livingEntityIterator.m_20097_();
                                                Vec3 vec32 = pos4.m_252807_().m_82520_(0.0, 0.5, 0.0);
                                                // Particle count scales with the clamped resistance:
                                                // 0 gives none, 0.5 gives 50 and 1 gives 100.
                                                int count4 = (int) (100 * knockback);
                                                _level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, _level.m_8055_(pos4)), vec32.m_7096_(), vec32.m_7098_(), vec32.m_7094_(),
                                                        count4, 0.3, 0.3, 0.3, 0.15);
                                                _level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, BravirenVillageBlocks.ICE_ROCK.get().m_49966_()), vec31.m_7096_(), vec31.m_7098_(), vec31.m_7094_(),
                                                        count4, 0.3, 0.3, 0.3, 0.15);
                                                _level.m_8767_(ParticleTypes.f_175821_, vec32.m_7096_(), this.m_20187_(), vec32.m_7094_(), 16, 0.3, 0.3, 0.3, 0.15);
                                            }
                                            double down = Math.max(0.0, 1.0 - knockback) + backStep / 2;
                                            // Worked push with resistance 0 and variant 2: down =
                                            // 1 + 0.625 = 1.625, times 0.7 + 1.25/3 gives about
                                            // 1.81, so the offset is scaled by about 2.54 sideways
                                            // and 3.63 vertically. Wind mode adds 0.3 and 0.35 to
                                            // that inner factor, and variant 5 first adds 2.0
                                            // upward. Types outside small, medium or large per
                                            // Main, or in the no-special-knockback list, get no
                                            // push.
                                            if ((Main.mobSizeSmall(livingEntityIterator) || Main.mobSizeMedium(livingEntityIterator) || Main.mobSizeLarge(livingEntityIterator))
                                                    && !EntityAndItemFind.isNoSpecialKnockback(livingEntityIterator.m_6095_())){
                                                if (!this.isWind()){
                                                    livingEntityIterator.m_6853_(false);
                                                    if (this.getAttackUse() == 5){
                                                        livingEntityIterator.m_20256_(livingEntityIterator.m_20184_().m_82520_(0.0, 2.0, 0.0));
                                                    }
                                                    livingEntityIterator.m_20256_(livingEntityIterator.m_20184_().m_82520_(((-(this.m_20185_() - livingEntityIterator.m_20185_())) * (1.4 * (down * (0.7 + (backStep/3))))), ((-(this.m_20186_() - livingEntityIterator.m_20186_())) * (2 * (down * (0.7 + (backStep/3)))))
                                                            , ((-(this.m_20189_() - livingEntityIterator.m_20189_())) * (1.4 * (down * (0.7 + (backStep/3))))))
                                                    );
                                                }else {
                                                    livingEntityIterator.m_6853_(false);
                                                    if (this.getAttackUse() == 5){
                                                        livingEntityIterator.m_20256_(livingEntityIterator.m_20184_().m_82520_(0.0, 2.0, 0.0));
                                                    }
                                                    livingEntityIterator.m_20256_(livingEntityIterator.m_20184_().m_82520_(((-(this.m_20185_() - livingEntityIterator.m_20185_())) * (1.4 * (down * (0.7 + (backStep/3)) + 0.3))), ((-(this.m_20186_() - livingEntityIterator.m_20186_())) * (2 * (down * (0.7 + (backStep/3)) + 0.35)))
                                                            , ((-(this.m_20189_() - livingEntityIterator.m_20189_())) * (1.4 * (down * (0.7 + (backStep/3)) + 0.3))))
                                                    );
                                                }
                                            }
                                            // m_146888_ is raised to 420 in wind mode or 280
                                            // otherwise, never lowered.
                                            if(livingEntityIterator.m_146888_() < (this.isWind() ? 420 : 280)){
                                                livingEntityIterator.m_146917_((this.isWind() ? 420 : 280));
                                            }
                                            // CORROSIVE lasts 400 ticks in wind mode and 200
                                            // otherwise at the difficulty amplifier; wind mode
                                            // adds 200-tick f_19613_ and f_19597_ effects.
                                            if (!livingEntityIterator.m_9236_().m_5776_()){
                                                livingEntityIterator.m_147207_(new MobEffectInstance(BravirenMobEffects.CORROSIVE.get(), (this.isWind() ? 400 : 200), levels), this);
                                                if (this.isWind()){
                                                    livingEntityIterator.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 200, 0), this);
                                                    livingEntityIterator.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 200, 0), this);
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
        if (this.getAttackUse() == 1 || this.getAttackUse() == 4){
            if (this.m_9236_() instanceof ServerLevel _level){
                Vec3 vec2 = this.m_20097_().m_252807_().m_82520_(0.0, 0.5, 0.0);
                // Count is 50 per point of m_21223_, capped at 300, so any value of 6 or more
                // gives 300.
                int count2 = (int) Math.min(300, 50 * this.m_21223_());
                BlockState blockState = this.m_9236_().m_8055_(this.m_20097_());
                _level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, blockState),
                        vec2.m_7096_(), vec2.m_7098_(), vec2.m_7094_(), count2, 0.3, 0.3, 0.3, 0.15);
                _level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, BravirenVillageBlocks.ICE_ROCK.get().m_49966_()),
                        vec2.m_7096_(), vec2.m_7098_(), vec2.m_7094_(), count2, 0.3, 0.3, 0.3, 0.15);

                SoundEvent sound = this.getAttackUse() == 1 ? BravirenVillageSounds.MACE_SMASH_GROUND_HEAVY : BravirenVillageSounds.MACE_SMASH_GROUND;
                if(!this.m_20067_()){
                    _level.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), sound, SoundSource.NEUTRAL, 10.0F, 1.0F);
                }
                BlockPos pos4 = this.m_20097_();
                Vec3 vec32 = pos4.m_252807_().m_82520_(0.0, 0.5, 0.0);
                _level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, _level.m_8055_(pos4)), vec32.m_7096_(), vec32.m_7098_(), vec32.m_7094_(),
                        32, 0.3, 0.3, 0.3, 0.15);
                _level.m_8767_(ParticleTypes.f_175821_, vec32.m_7096_(), this.m_20187_(), vec32.m_7094_(), 32, 0.3, 0.3, 0.3, 0.15);
            }
            // Two rings of 24 points at 1.25 and 2.75 times Main.mobWidth, each repeated at 5
            // heights stepping 0.25 and 0.15, for 240 m_7106_ calls per smash.
            for(int height = 0; height < 5; ++height) {
                for(int i = 0; i < 24; ++i) {
                    double _rx = Math.cos(Math.PI * 2 * i / 24) * (double)(Main.mobWidth(this) * 1.25F);
                    double _ry = Math.sin(Math.PI * 2 * i / 24) * (double) (Main.mobWidth(this) * 1.25F);
                    this.m_9236_().m_7106_(ParticleTypes.f_175821_, this.m_20185_() + _rx, this.m_20227_(0.0) + (double)height * 0.25, this.m_20189_() + _ry, 0.0, 0.12, 0.0);

                    double _rx2 = Math.cos(Math.PI * 2 * i / 24) * (double)(Main.mobWidth(this) * 2.75F);
                    double _ry2 = Math.sin(Math.PI * 2 * i / 24) * (double) (Main.mobWidth(this) * 2.75F);
                    this.m_9236_().m_7106_(ParticleTypes.f_175821_, this.m_20185_() + _rx2, this.m_20227_(0.0) + (double)height * 0.15, this.m_20189_() + _ry2, 0.0, 0.12, 0.0);
                }
            }
        }
        // Variants 1, 3 and 4 give a hidden 20-tick QUAKE to every other living entity in a box
        // grown 16 each way, applied only where m_5776_ is false.
        if (this.getAttackUse() == 1 || this.getAttackUse() == 3 || this.getAttackUse() == 4){
            List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(16.0,16.0, 16.0));
            for (LivingEntity livingEntityIterator : listShake) {
                if (livingEntityIterator != null && livingEntityIterator != this) {
                    if (!(this.m_20280_(livingEntityIterator) > Double.MAX_VALUE )) {
                        if (!(livingEntityIterator.m_9236_().m_5776_())) {
                            livingEntityIterator.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
                        }
                    }
                }
            }
        }
        Main.sweepAttack(this);
        if (this.m_9236_() instanceof ServerLevel _level && (this.getAttackUse() == 1 || this.getAttackUse() == 4)){
            // A flat box one block below the feet reaching half of Main.mobWidth plus 2 out on
            // each side, so a width of 2 covers 7 by 7 block columns in one layer, each passed to
            // Main.spawnFallingBlockByPos.
            AABB aabb = AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() - 1.0, this.m_20189_()), (double) (Main.mobWidth(this)/2.0F + 2.0F), 0.0, (double) (Main.mobWidth(this)/2.0F + 2.0F));
            for(BlockPos pos: BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
                Main.spawnFallingBlockByPos(_level, pos);
            }
        }
        return true;
    }
    /**
     * Returns true for every source during the intro, for the listed damage types and tag
     * f_268419_ always, and for tag f_268549_ and type f_268468_ only in wind mode.
     */
    public boolean m_6673_(DamageSource source) {
        if(this.start > -100){
            return true;
        }
        return source.m_276093_(DamageTypes.f_268440_)
                || source.m_276093_(BravirenDamageTypes.CORROSIVE)
                || source.m_276093_(DamageTypes.f_268469_)
                || source.m_276093_(DamageTypes.f_268585_)
                || (source.m_269533_(DamageTypeTags.f_268419_))
                || (source.m_269533_(DamageTypeTags.f_268549_) && this.isWind())
                || (source.m_276093_(DamageTypes.f_268468_) && this.isWind())
                || super.m_6673_(source);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Sources m_6673_ accepts go to super unscaled, skipping the scaling and tough rules
        // below.
        if (m_6673_(source)){
            return super.m_6469_(source, amount);
        }
        float base = 1F;
        // Every hit past the first check failed m_6673_, so base always starts at 0.66666 here.
        if (!this.m_6673_(source)){
            base *= 0.66666F;
        }
        // Wind mode replaces the multiplier for magic sources with 0.125, and the later 0.65
        // brings it to 0.08125: 20 becomes about 1.63 before any tag factors.
        if (this.isWind() && EntityAndItemFind.MagicResistance(source)){
            base = 0.125F;
        }
        // While tough, hits outside tag f_268738_ whose raw amount is at most the recorded one
        // times CorrosiverBreakHurtCooldownMultiple are refused: with 10 recorded and a multiple
        // of 1.5, anything up to 15 fails. Refused hits reset neither the record nor the window.
        if(!source.m_269533_(DamageTypeTags.f_268738_) && this.isTough() && amount <= this.getToughDamage() * OtherMainConfig.CorrosiverBreakHurtCooldownMultiple){
            return false;
        }
        if (EntityAndItemFind.MagicResistance(source)){
            base *= 0.65F;
        }
        // Each of these three tags multiplies by 0.25, so a source in all three keeps 1/64 of the
        // running multiplier.
        if (source.m_269533_(DamageTypeTags.f_268581_)){
            base *= 0.25F;
        }
        if (source.m_269533_(DamageTypeTags.f_268745_)){
            base *= 0.25F;
        }
        if (source.m_269533_(DamageTypeTags.f_268415_)){
            base *= 0.25F;
        }
        // The raw amount, not the scaled one, becomes the new threshold, and the window restarts
        // at CorrosiverHurtCooldown × 20 × 0.5, 1.0 or 1.5 by difficulty: 2 seconds on HARD gives
        // 60 ticks. Both are set before super runs, so they change even when super then refuses
        // the hit.
        if(!this.m_9236_().m_5776_()){
            this.setToughDamage(amount);
        }
        double base2 = OtherMainConfig.CorrosiverHurtCooldown * 20;
        float base3 = 0.5F;
        if (this.m_9236_().m_46791_() == Difficulty.NORMAL){
            base3 = 1.0F;
        }else if (this.m_9236_().m_46791_() == Difficulty.HARD){
            base3 = 1.5F;
        }
        if(!this.m_9236_().m_5776_()){
            this.setToughTick((int) (base2 * base3));
        }
        return super.m_6469_(source, amount * base);
    }

    /**
     * Refuses ABACK, CORROSIVE and f_19613_ instances outright; other effects go to super.
     */
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        if (mobEffectInstance.m_19544_() == BravirenMobEffects.ABACK.get()){
            return false;
        }
        if (mobEffectInstance.m_19544_() == BravirenMobEffects.CORROSIVE.get()){
            return false;
        }
        if (mobEffectInstance.m_19544_() == MobEffects.f_19613_){
            return false;
        }
        return super.m_7301_(mobEffectInstance);
    }

    /**
     * Pairs with the bytes broadcast in m_8119_: 67 starts this boss's music, 68 stops it,
     * anything else goes to super.
     */
    @Override
    public void m_7822_(byte event) {
        if (event != 67) {
            if (event != 68) {
                super.m_7822_(event);
            } else {
                BossMusicPlayer.stopBossMusic(this);
            }
        } else {
            BossMusicPlayer.playBossMusic(this);
        }
    }

    /**
     * On the first call, with f_20919_ at 0 or less, the dead animation is set for 40 ticks;
     * f_20919_ then rises each call, and at 40 the entity removes itself with CHANGED_DIMENSION,
     * guarded by m_213877_ so it happens once.
     */
    @Override
    public void m_6153_() {
        if(this.f_20919_ <= 0){
            if (!this.m_9236_().m_5776_()){
                this.setAnimTick(40);
                this.setAnimationState("dead");
            }
        }
        this.f_20919_++;
        if (this.f_20919_ >= 40 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(Entity.RemovalReason.CHANGED_DIMENSION);
        }
    }

    @Override
    public boolean m_214076_(ServerLevel serverLevel, LivingEntity livingEntity) {
        boolean result = super.m_214076_(serverLevel, livingEntity);
        // After super, an entity whose type EntityAndItemFind.isBoss rejects is removed with
        // KILLED on either side. The m_5776_ side first shows particles sized by Main: 24, 48
        // medium, 64 large, 128 giant, the later match winning, plus half as many fog particles.
        if (!EntityAndItemFind.isBoss(livingEntity.m_6095_())){
            if (this.m_9236_().m_5776_()){
                int count1 = 24;
                if (Main.mobSizeMedium(livingEntity)){
                    count1 = 48;
                }
                if (Main.mobSizeLarge(livingEntity)){
                    count1 = 64;
                }
                if (Main.mobSizeGiant(livingEntity)){
                    count1 = 128;
                }
                for(int l = 0; l < count1; ++l) {
                    this.m_9236_().m_7106_(ParticleTypes.f_175821_, livingEntity.m_20208_(0.5), livingEntity.m_20187_(), livingEntity.m_20262_(0.5), 0.0D, 0.0D, 0.0D);
                }
                for(int l = 0; l < count1/2; ++l) {
                    this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.CORROSIVER_BREATH_FOG.get(), livingEntity.m_20208_(0.5), livingEntity.m_20187_(), livingEntity.m_20262_(0.5), 0.0D, 0.0D, 0.0D);
                }
            }
            livingEntity.m_142687_(RemovalReason.KILLED);
        }
        return result;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));}

    @org.jetbrains.annotations.Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@org.jetbrains.annotations.Nullable UUID uuid) {
        this.persistentAngerTarget = uuid;
    }

    /**
     * Delegates to getBreedOffspring, so the result is always a new CORROSIVER.
     */
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        return this.getBreedOffspring(serverLevel, ageableMob);
    }
}
