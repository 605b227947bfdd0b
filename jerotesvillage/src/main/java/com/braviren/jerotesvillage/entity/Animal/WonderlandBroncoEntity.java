/*
 * Implements a rideable, tamable horse mob that can be owned, told to sit, follow, keep a home
 * position or wander, and that plays attack, sit and eat animations. Server-side code writes
 * synced entity data: owner UUID and id, tame and sitting flag bits, home position, wander and
 * going-home flags, animation state and tick, and throwing tick. Client code reacts to ANIM_STATE
 * changes in m_7350_. Each m_8107_ call counts down ANIM_TICK, THROWING_TICK and sitTick, which
 * drive the attack reset, the thrower launch and the sit animations. Interacting cycles a
 * four-step change mode built from orderedToSit and IS_WANDER, and m_7380_ and m_7378_ save and
 * restore the same state under named tags.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.braviren.entity.ChangePoseAbout;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.entity.TameMobEntity;
import com.braviren.braviren.goal.BravirenAnimalMeleeAttackGoal;
import com.braviren.braviren.goal.BravirenAnimalPanicGoal;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.braviren.goal.BravirenChangeFollowOwnerGoal;
import com.braviren.braviren.goal.BravirenChangeHelpMobOwnerGoal;
import com.braviren.braviren.goal.BravirenChangeOwnerHurtByTargetGoal;
import com.braviren.braviren.goal.BravirenChangeOwnerHurtTargetGoal;
import com.braviren.braviren.goal.BravirenChangeSitWhenOrderedToGoal;
import com.braviren.braviren.util.AttackFind;
import com.braviren.jerotesvillage.entity.in.HasHomePosEntity;
import com.braviren.jerotesvillage.goal.AngryRunAroundLikeCrazyGoal;
import com.braviren.jerotesvillage.goal.BaseTamableAnimalGoHomeGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeFollowParentGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeTemptGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.function.DoubleSupplier;
import java.util.function.IntUnaryOperator;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.OldUsersConverter;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.Container;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStandGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

import org.joml.Vector3f;

public class WonderlandBroncoEntity extends Horse implements PlayerRideableJumping, Saddleable, ChangePoseAbout, HasHomePosEntity, OwnableEntity, NeutralMob, BravirenEntity, TameMobEntity {

    /**
     * Client animation handles. Only attackAnimationState is driven through ANIM_STATE and
     * getAllAnimations; the idle, sit, toSit, stopSit and eat states are started and stopped
     * directly in m_8107_ and m_6071_.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState sitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();
    public AnimationState eatAnimationState = new AnimationState();

    /**
     * The single item accepted as food by m_6898_, the tempt goal and the interaction branches.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(new ItemLike[]{Items.f_42405_});

    /**
     * Integer entity id of the owner, -1 until m_8107_ copies it from the resolved owner;
     * m_269323_ reads it when f_46443_ is true instead of looking up the UUID. It is not written
     * to NBT, so after a reload it starts again at -1.
     */
    protected static final EntityDataAccessor<Integer> DATA_OWNER_ID = SynchedEntityData.m_135353_(WonderlandBroncoEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Set to the current block position on spawn in m_6518_ and when switching to change mode 3,
     * and saved as three integer tags.
     */
    public static final EntityDataAccessor<BlockPos> HOME_POS = SynchedEntityData.m_135353_(WonderlandBroncoEntity.class, EntityDataSerializers.f_135038_);
    private static final EntityDataAccessor<Boolean> IS_WANDER = SynchedEntityData.m_135353_(WonderlandBroncoEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> GOING_HOME = SynchedEntityData.m_135353_(WonderlandBroncoEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Bit field in which value 1 marks the sitting pose and value 4 marks tame; each setter below
     * clears only its own bit, with & -2 or & -5, and keeps the rest.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(WonderlandBroncoEntity.class, EntityDataSerializers.f_135027_);
    protected static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID_ID = SynchedEntityData.m_135353_(WonderlandBroncoEntity.class, EntityDataSerializers.f_135041_);
    /**
     * Countdown for the throw sequence; m_8107_ decrements it while positive and fires the launch
     * on the call where it reads 1.
     */
    private static final EntityDataAccessor<Integer> THROWING_TICK = SynchedEntityData.m_135353_(WonderlandBroncoEntity.class, EntityDataSerializers.f_135028_);
    /**
     * 0 means no animation and 1 means attack; m_8107_ sets it back to 0 when ANIM_TICK reaches 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(WonderlandBroncoEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Attacks set this to 9, and m_8107_ lowers it by one per call, never below -1.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(WonderlandBroncoEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Sit animation timer: 40 on entering the sitting pose, counts down to 5 and holds there while
     * sitting, then resets to 0 when the pose ends; saved as SitTick.
     */
    private int sitTick = 0;
    /**
     * Plain field rather than synced data, so each side keeps its own copy, set through
     * setOrderedToSit and by loading the Sitting tag; it forms the sit half of getChangeType.
     */
    private boolean orderedToSit;
    /**
     * Entity to be launched by the throw sequence; throwerUUID lets getThrower recover it when
     * only the UUID was read from the Thrower tag.
     */
    @Nullable
    private LivingEntity thrower;
    @Nullable
    private UUID throwerUUID;
    /**
     * Range sampled by m_6825_ to set remainingPersistentAngerTime; persistentAngerTarget holds
     * the UUID passed to m_6925_.
     */
    @Nullable
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    /**
     * reassessTameGoals is empty in this class, so this call matters only for a subclass that
     * overrides it.
     */
    public WonderlandBroncoEntity(EntityType<? extends WonderlandBroncoEntity> type, Level world) {
        super(type, world);
        this.reassessTameGoals();
        this.m_21530_();
    }

    /**
     * Starts from Mob.m_21552_ and sets seven attribute bases; f_22276_, f_22279_ and f_22288_ are
     * later replaced per entity by m_214179_.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.2);
        builder = builder.m_22268_(Attributes.f_22276_, 60.0);
        builder = builder.m_22268_(Attributes.f_22282_, 1.0);
        builder = builder.m_22268_(Attributes.f_22288_, 0.7);
        builder = builder.m_22268_(Attributes.f_22281_, 6.0);
        builder = builder.m_22268_(Attributes.f_22277_, 20.0);
        builder = builder.m_22268_(Attributes.f_22278_, 0.3);
        return builder;
    }

    /**
     * Rolls new base values for three attributes, skipping any whose instance is null. The helpers
     * below receive the random source as method references, so every term draws a fresh value.
     */
    protected void m_214179_(RandomSource pRandom) {
        AttributeInstance attribute = this.m_21051_(Attributes.f_22276_);
        Objects.requireNonNull(pRandom);
        if (attribute != null) {
            attribute.m_22100_((double) m_271722_(pRandom::m_188503_));
        }
        attribute = this.m_21051_(Attributes.f_22279_);
        Objects.requireNonNull(pRandom);
        if (attribute != null) {
            attribute.m_22100_(m_271981_(pRandom::m_188500_));
        }
        attribute = this.m_21051_(Attributes.f_22288_);
        Objects.requireNonNull(pRandom);
        if (attribute != null) {
            attribute.m_22100_(m_272017_(pRandom::m_188500_));
        }
    }

    /**
     * 45 plus two draws with bounds 8 and 9. If the operator returns values from 0 up to bound
     * minus one, the result ranges from 45 to 60; draws of 3 and 5 give 53.
     */
    protected static float m_271722_(IntUnaryOperator pRandom) {
        return 45f + (float) (pRandom.applyAsInt(8) + pRandom.applyAsInt(9));
    }

    /**
     * 0.45 plus three draws each scaled by 0.2; with draws in [0, 1) the result lies in [0.45,
     * 1.05), and three draws of 0.5 give 0.75.
     */
    protected static double m_272017_(DoubleSupplier pRandom) {
        return 0.45 + pRandom.getAsDouble() * 0.2 + pRandom.getAsDouble() * 0.2 + pRandom.getAsDouble() * 0.2;
    }

    /**
     * 0.45 plus three draws scaled by 0.3, then quartered; draws of 0.5 give (0.45 + 0.45) * 0.25
     * = 0.225, and draws in [0, 1) keep it within [0.1125, 0.3375).
     */
    protected static double m_271981_(DoubleSupplier pRandom) {
        return (0.45 + pRandom.getAsDouble() * 0.3 + pRandom.getAsDouble() * 0.3 + pRandom.getAsDouble() * 0.3) * 0.25;
    }

    /**
     * Lower priority numbers win. FloatGoal at 0 outranks all the rest, while the sit, melee and
     * panic goals share priority 1.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenChangeSitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(1, new BravirenAnimalMeleeAttackGoal(this, 1.4D, true));
        this.f_21345_.m_25352_(1, new BravirenAnimalPanicGoal(this, 1.4D));
        this.f_21345_.m_25352_(2, new AngryRunAroundLikeCrazyGoal(this, 1.6D));
        this.f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new BaseTamableAnimalGoHomeGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new BravirenChangeFollowOwnerGoal(this, 1.3D, 5.0F, 1.0F, false));
        this.f_21345_.m_25352_(3, new BravirenAnimalChangeTemptGoal(this, 1.1D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(4, new BravirenAnimalChangeFollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // RandomStandGoal is added only when m_245259_() holds at the time goals are registered.
        if (this.m_245259_()) {
            this.f_21345_.m_25352_(9, new RandomStandGoal(this));
        }

        this.m_7509_();

        //target
        this.f_21346_.m_25352_(1, new BravirenChangeHelpMobOwnerGoal(this));
        // The owner-related targeting at priorities 1 and 2 outranks retaliation, the player
        // targeting at 3 and the anger reset at 5.
        this.f_21346_.m_25352_(1, new BravirenChangeOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new BravirenChangeOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
        // Players are targeted only when the m_21674_ predicate accepts them.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(5, new ResetUniversalAngerTargetGoal(this, false));

    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_11971_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11975_;
    }

    @Nullable
    protected SoundEvent m_7872_() {
        return SoundEvents.f_11976_;
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_11978_;
    }

    protected SoundEvent m_7871_() {
        return SoundEvents.f_11972_;
    }

    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    /**
     * Returns false whenever m_20160_() holds for this entity.
     */
    @Override
    public boolean m_6094_() {
        return !this.m_20160_();
    }

    /**
     * Age is set to -42000 for a baby and to 0 otherwise.
     */
    @Override
    public void m_6863_(boolean pIsBaby) {
        m_146762_(pIsBaby ? -42000 : 0);
    }

    /**
     * Places the passenger at m_292590_, then shifts it vertically by m_6049_, which is -0.9 times
     * m_6134_().
     */
    protected void m_19956_(Entity pPassenger, Entity.MoveFunction pCallback) {
        Vec3 vec3 = this.m_292590_(pPassenger);
        pCallback.m_20372_(pPassenger, vec3.f_82479_, vec3.f_82480_ + (double)this.m_6049_(this), vec3.f_82481_);
    }

    /**
     * With m_6134_() at 1 the offset is -0.9; at 0.5 it is -0.45.
     */
    public float m_6049_(Entity pEntity) {
        return this.m_292595_(pEntity) * m_6134_();
    }

    protected float m_292595_(Entity pEntity) {
        return -0.9F;
    }

    /**
     * The offset vector is (0, height, 0), so rotating it about Y by f_20883_ leaves it unchanged,
     * and the result is the entity position raised by the dimension height. With m_19956_, a
     * height h and scale 1 put the passenger at y + h - 0.9. The throw sequence also moves the
     * thrower here.
     */
    public Vec3 m_292590_(Entity pPassenger) {
        return (new Vec3(this.m_292594_(pPassenger, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * 0.017453292F))).m_82549_(this.m_20182_());
    }

    protected Vector3f m_292594_(Entity pPassenger, EntityDimensions pDimensions, float pBaseScaleFactor) {
        return new Vector3f(0.0F, pDimensions.f_20378_, 0.0F);
    }

    /**
     * Creates a new bronco. If this parent has an owner UUID, the offspring gets the same owner
     * and is marked tame through m_30651_(true). A null from entity creation is returned as is.
     */
    @Nullable
    public WonderlandBroncoEntity getBreedOffspring(ServerLevel pLevel, AgeableMob pOtherParent) {
        WonderlandBroncoEntity rusher = BravirenVillageEntityType.WONDERLAND_BRONCO.get().m_20615_(pLevel);
        if (rusher != null) {
            UUID uUID= this.m_21805_();
            if (uUID != null) {
                rusher.m_30586_(uUID);
                rusher.m_30651_(true);
            }
        }
        return rusher;
    }

    /**
     * Pairing needs a different instance of exactly this class, so a subclass never pairs with
     * this class, and m_27593_() must be true on both.
     */
    public boolean m_7848_(Animal pOther) {
        if (pOther == this) {
            return false;
        } else if (pOther.getClass() != this.getClass()) {
            return false;
        } else {
            return m_27593_() && pOther.m_27593_();
        }
    }
    /**
     * Fixed height 3.05, halved to 1.525 when m_6162_() holds, for every pose.
     */
    protected float m_6431_(Pose pPose, EntityDimensions pSize) {
        float height = 3.05F;

        return this.m_6162_() ? height / 2.0F : height;
    }

    public boolean m_7132_() {
        return this.m_6254_();
    }

    public boolean m_7482_() {
        return true;
    }

    /**
     * Sets the tame bit, stores the player's UUID as owner and, for a ServerPlayer, fires
     * CriteriaTriggers.f_10590_.
     */
    public void tame(Player player) {
        this.setTame(true);

        this.m_30586_(player.m_20148_());

        if (player instanceof ServerPlayer) {
            CriteriaTriggers.f_10590_.m_68829_((ServerPlayer)player, this);
        }
    }

    /**
     * Empty hook, called from the constructor and after every setTame.
     */
    protected void reassessTameGoals() {
    }

    /**
     * Whatever super computes is lowered by 10; 12 becomes 2 and 5 becomes -5.
     */
    protected int m_5639_(float pDistance, float pDamageMultiplier) {
        return super.m_5639_(pDistance, pDamageMultiplier) - 10;
    }

    /**
     * Reads bit value 4 of DATA_FLAGS_ID.
     */
    public boolean isTame() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID).byteValue() & 4) != 0;
    }

    /**
     * Reads bit value 1 of DATA_FLAGS_ID. This pose bit is separate from the orderedToSit field.
     */
    public boolean isInSittingPose() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID).byteValue() & 1) != 0;
    }

    /**
     * Identity comparison with the resolved owner, so a null argument matches when no owner
     * resolves.
     */
    public boolean isOwnedBy(LivingEntity pEntity) {
        return pEntity == this.m_269323_();
    }

    public boolean isOrderedToSit() {
        return this.orderedToSit;
    }

    /**
     * Any HorseArmorItem is accepted. Loading uses this check before putting a saved ArmorItem
     * into slot 1.
     */
    public boolean m_6010_(ItemStack pStack) {
        return pStack.m_41720_() instanceof HorseArmorItem;
    }

    @Nullable
    public UUID m_21805_() {
        return this.f_19804_.m_135370_(DATA_OWNER_UUID_ID).orElse(null);
    }

    public void setOrderedToSit(boolean pOrderedToSit) {
        this.orderedToSit = pOrderedToSit;
    }

    public ItemStack m_30722_() {
        return this.m_6844_(EquipmentSlot.CHEST);
    }

    /**
     * Sets or clears bit value 4 and keeps the other bits; -5 is the mask with only that bit
     * cleared.
     */
    public void setTame(boolean pTamed) {
        byte flags = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (pTamed) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(flags | 4));
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(flags & -5));
        }

        this.reassessTameGoals();
    }

    /**
     * Updates m_30597_ at index 2 and the tame bit of DATA_FLAGS_ID together with the same flag.
     */
    public void m_30651_(boolean pBelly) {
        this.m_30597_(2, pBelly);
        this.setTame(pBelly);
    }

    /**
     * A tame bronco whose owner resolves reports the owner's team; otherwise super decides.
     */
    public PlayerTeam m_5647_() {
        if (this.isTame()) {
            LivingEntity owner = this.m_269323_();
            if (owner != null) {
                return owner.m_5647_();
            }
        }

        return super.m_5647_();
    }

    /**
     * Sets or clears bit value 1; -2 is the mask with only that bit cleared.
     */
    public void setInSittingPose(boolean pSitting) {
        byte flags = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (pSitting) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(flags | 1));
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(flags & -2));
        }

    }

    /**
     * A null UUID is stored as Optional.empty(), which m_21805_ turns back into null.
     */
    public void m_30586_(@Nullable UUID pUuid) {
        this.f_19804_.m_135381_(DATA_OWNER_UUID_ID, Optional.ofNullable(pUuid));
    }

    /**
     * Caches both the entity and its UUID; passing null clears both.
     */
    public void setThrower(@Nullable LivingEntity thrower) {
        this.thrower = thrower;
        this.throwerUUID = thrower == null ? null : thrower.m_20148_();
    }

    /**
     * When only the UUID is known, the thrower is looked up in the current ServerLevel and cached.
     * On any other level, or when the entity is absent or not living, the result is null.
     */
    @Nullable
    public LivingEntity getThrower() {
        if (this.thrower == null && this.throwerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.throwerUUID);
            if (entity instanceof LivingEntity) {
                this.thrower = (LivingEntity)entity;
            }
        }

        return this.thrower;
    }

    public void setThrowingTick(int tick) {
        this.m_20088_().m_135381_(THROWING_TICK, tick);
    }

    public int getThrowingTick() {
        return this.m_20088_().m_135370_(THROWING_TICK).intValue();
    }


    public void setAnimTick(int tick) {
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK).intValue();
    }

    /**
     * Names map through getAnimationState, so any name other than "attack", null included, sets
     * state 0.
     */
    public void setAnimationState(String animation) {
        this.setAnimationState(getAnimationState(animation));
    }

    public void setAnimationState(int idInt) {
        this.f_19804_.m_135381_(ANIM_STATE, Integer.valueOf(idInt));
    }

    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "attack")) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Only the attack state is listed, so stopAllAnimation and stopMostAnimation never touch the
     * idle, sit or eat states.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(this.attackAnimationState);
        return list;
    }

    /**
     * Stops every listed state except the given one; with the current list, nothing stops when the
     * attack state is the exception.
     */
    public void stopMostAnimation(AnimationState exception) {
        for(AnimationState e : getAllAnimations()) {
            if (e != exception) {
                e.m_216973_();
            }
        }
    }

    public void stopAllAnimation() {
        for(AnimationState e : getAllAnimations()) {
            e.m_216973_();
        }
    }

    public void setHomePos(BlockPos blockPos) {
        this.f_19804_.m_135381_(HOME_POS, blockPos);
    }

    public BlockPos getHomePos() {
        return this.f_19804_.m_135370_(HOME_POS);
    }

    public boolean isGoingHome() {
        return this.f_19804_.m_135370_(GOING_HOME).booleanValue();
    }

    public void setGoingHome(boolean b) {
        this.f_19804_.m_135381_(GOING_HOME, b);
    }

    /**
     * When f_46443_ is false, the owner UUID is resolved through every ServerLevel of the server.
     * Otherwise the DATA_OWNER_ID integer is looked up in this level: -1 means no owner, and the
     * bronco itself is never returned as its own owner.
     */
    @Nullable
    public LivingEntity m_269323_() {
        if (!this.m_9236_().f_46443_) {
            UUID uuid = this.m_21805_();
            return uuid == null ? null : getLivingEntityByUUID(m_9236_(), uuid);
        } else {
            int entityId = this.getOwnerId();
            if (entityId <= -1) {
                return null;
            } else {
                Entity entity = this.m_9236_().m_6815_(this.getOwnerId());
                return (entity instanceof LivingEntity le && le != this) ? le : null;
            }
        }
    }

    public int getOwnerId() {
        return this.f_19804_.m_135370_(DATA_OWNER_ID);
    }

    public void setOwnerId(int entityId) {
        this.f_19804_.m_135381_(DATA_OWNER_ID, entityId);
    }

    /**
     * The level's server may be null, in which case the overload below returns null.
     */
    public static LivingEntity getLivingEntityByUUID(Level world, UUID uuid) {
        return getLivingEntityByUUID(world.m_7654_(), uuid);
    }

    /**
     * Returns the first LivingEntity with the UUID across the server's levels. A non-living entity
     * with that UUID does not end the search, and a null UUID, a null server or no match give
     * null.
     */
    public static LivingEntity getLivingEntityByUUID(MinecraftServer server, UUID uuid) {
        if (uuid != null && server != null) {
            for(ServerLevel world : server.m_129785_()) {
                Entity entity = world.m_8791_(uuid);
                if (entity instanceof LivingEntity) {
                    return (LivingEntity)entity;
                }
            }
        }

        return null;
    }


    @Override
    public boolean isWander() {
        return this.m_20088_().m_135370_(IS_WANDER);
    }

    public void setWander(boolean pSleep) {
        this.m_20088_().m_135381_(IS_WANDER, pSleep);
    }

    /**
     * Writes the home position as HomePosX/Y/Z plus the wander and going-home flags, timers,
     * owner, sit order, armor and thrower. m_7378_ reads the same tag names, so renaming a tag on
     * only one side stops that value from being restored.
     */
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128379_("IsWander", isWander());
        pCompound.m_128379_("IsGoingHome", isGoingHome());
        pCompound.m_128405_("HomePosX", this.getHomePos().m_123341_());
        pCompound.m_128405_("HomePosY", this.getHomePos().m_123342_());
        pCompound.m_128405_("HomePosZ", this.getHomePos().m_123343_());
        pCompound.m_128405_("AnimTick", this.getAnimTick());
        pCompound.m_128405_("SitTick", this.sitTick);
        if (this.m_21805_() != null) {
            pCompound.m_128362_("Owner", this.m_21805_());
        }

        pCompound.m_128379_("Sitting", this.orderedToSit);

        // Slot 1 of f_30520_ is saved only when m_41619_() is false for its stack.
        if (!this.f_30520_.m_8020_(1).m_41619_()) {
            pCompound.m_128365_("ArmorItem", this.f_30520_.m_8020_(1).m_41739_(new CompoundTag()));
        }
        if (this.throwerUUID != null) {
            pCompound.m_128362_("Thrower", this.throwerUUID);
        }
        pCompound.m_128405_("ThrowingTick", this.getThrowingTick());
        this.m_21678_(pCompound);
    }

    /**
     * Reads the tags written by m_7380_; the home position is rebuilt from the three integer tags.
     */
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        setWander(pCompound.m_128471_("IsWander"));
        setGoingHome(pCompound.m_128471_("IsGoingHome"));
        int homeX = pCompound.m_128451_("HomePosX");
        int homeY = pCompound.m_128451_("HomePosY");
        int homeZ = pCompound.m_128451_("HomePosZ");
        this.setHomePos(new BlockPos(homeX, homeY, homeZ));
        this.setAnimTick(pCompound.m_128451_("AnimTick"));
        this.sitTick = pCompound.m_128451_("SitTick");


            UUID ownerUuid;
            // A UUID tag is used directly. Otherwise the Owner tag is read as a string name and
            // converted through OldUsersConverter, and a null result leaves owner and tame state
            // unchanged.
            if (pCompound.m_128403_("Owner")) {
                ownerUuid = pCompound.m_128342_("Owner");
            } else {
                String ownerName = pCompound.m_128461_("Owner");
                ownerUuid = OldUsersConverter.m_11083_(this.m_20194_(), ownerName);
            }

            // With an owner found, the bronco becomes tame; if setting the owner or the tame state
            // throws, it is marked untamed instead. Without an owner, the tame bit keeps its
            // current value.
            if (ownerUuid != null) {
                try {
                    this.m_30586_(ownerUuid);
                    this.setTame(true);
                } catch (Throwable throwable) {
                    this.setTame(false);
                }
            }


        // The plain orderedToSit field and the synced sitting-pose bit both come from the one
        // Sitting tag.
        this.orderedToSit = pCompound.m_128471_("Sitting");
        this.setInSittingPose(this.orderedToSit);

        ItemStack armorStack;

        // The ArmorItem tag must have type 10. A stack that is empty or fails m_6010_ is not
        // placed in slot 1.
        if (pCompound.m_128425_("ArmorItem", 10)) {
            armorStack = ItemStack.m_41712_(pCompound.m_128469_("ArmorItem"));
            if (!armorStack.m_41619_() && this.m_6010_(armorStack)) {
                this.f_30520_.m_6836_(1, armorStack);
            }
        }


        // Only the UUID is restored; getThrower resolves the entity later.
        if (pCompound.m_128403_("Thrower")) {
            this.throwerUUID = pCompound.m_128342_("Thrower");
        }
        this.setThrowingTick(pCompound.m_128451_("ThrowingTick"));
        // m_7493_ runs after the armor and thrower data are restored.
        this.m_7493_();

        this.m_147285_(this.m_9236_(), pCompound);
    }

    /**
     * In change mode 3, ordered to sit while wandering, this always returns false; otherwise super
     * decides.
     */
    @Override
    public boolean m_6072_() {
        return super.m_6072_() && getChangeType() != 3;
    }

    /**
     * Registers a default for every accessor declared above: the owner id starts at -1, home at
     * BlockPos.f_121853_, the flag byte at 0 and the timers at 0.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(IS_WANDER, false);
        this.m_20088_().m_135372_(DATA_OWNER_ID, -1);
        this.m_20088_().m_135372_(HOME_POS, BlockPos.f_121853_);
        this.m_20088_().m_135372_(GOING_HOME, false);
        this.m_20088_().m_135372_(DATA_FLAGS_ID, (byte)0);
        this.m_20088_().m_135372_(DATA_OWNER_UUID_ID, Optional.empty());
        this.m_20088_().m_135372_(THROWING_TICK, 0);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);

    }

    /**
     * Runs when a synced value changes. On the side where m_5776_() is true, an ANIM_STATE of 0
     * stops the listed animations, and 1 starts the attack animation at the current f_19797_ and
     * stops the rest. Other values are ignored, and super runs in every case.
     */
    public void m_7350_(EntityDataAccessor<?> pKey) {
        if (ANIM_STATE.equals(pKey)) {
            if (this.m_9236_().m_5776_()) {

                switch((int)this.f_19804_.m_135370_(ANIM_STATE)){
                    case 0:
                        this.stopAllAnimation();
                        break;
                    case 1:
                        this.attackAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.attackAnimationState);
                        break;
                }
            }
        }
        super.m_7350_(pKey);
    }

    /**
     * Order of work: owner id sync, wander and sit cleanup, anger update, target cleanup,
     * occasional m_5634_, then the animation, throw and sit timers.
     */
    public void m_8107_() {
        super.m_8107_();
        // Fills DATA_OWNER_ID once the UUID-based owner resolves, so the other side can find the
        // owner by id. It is not refreshed while it holds any value other than -1.
        if (this.m_269323_() != null && getOwnerId() == -1) {
            this.setOwnerId(this.m_269323_().m_19879_());
        }

        // While wandering, the sitting-pose bit is cleared on each call, even in change mode 3,
        // where orderedToSit is true.
        if (this.isWander() && this.isInSittingPose() && !this.m_9236_().f_46443_) {
            this.setInSittingPose(false);
        }

        if (!this.m_9236_().m_5776_()) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }

        // drop targets that are dead or players in creative/spectator mode
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_()
                || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))) {
            this.m_6710_(null);
        }

        // m_5634_ receives 3.0 only when one m_188503_(900) draw equals 1 and f_20919_ is 0.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3.0F);
        }

        // Floored at -1 so the reset below fires once. After an attack sets 9, the ninth call
        // brings the tick to 0 and sends state 0, and the tick then rests at -1.
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if (getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }

        // While positive, the throwing tick only counts down; at 0, any cached thrower is cleared.
        if (!this.m_9236_().m_5776_()) {
            if (this.getThrowingTick() > 0) {
                this.setThrowingTick(this.getThrowingTick() - 1);
            } else if (this.getThrower() != null && !this.m_9236_().m_5776_()) {
                this.setThrower(null);
            }
        }
        // Runs on both sides on the call where the countdown reads 1: an extra 0.25 upward
        // velocity when m_20096_() holds, then the launch for a thrower closer than 5.
        if (this.getThrowingTick() == 1) {
            if (this.m_20096_()) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.25D, 0.0D));
            }
            // The thrower is moved to the passenger position and hit through AttackFind with
            // m_188501_() / 3 and 1.5 as arguments, then given m_6853_(false) and an m_5997_ push
            // of (0, 1, 0).
            if (this.getThrower() != null && this.m_20270_(this.getThrower()) < 5) {
                this.getThrower().m_20219_(this.m_292590_(this.getThrower()));
                AttackFind.attackBegin(this, this.getThrower());
                AttackFind.attackAfter(this, this.getThrower(), this.m_217043_().m_188501_() / 3.0F, 1.5F, false, 0.0F);
                this.getThrower().m_6853_(false);
                this.getThrower().m_5997_(0.0, 1, 0.0);

            }
            // On the side where m_5776_() is false, the thrower is cleared after this one launch
            // attempt, whether or not it was in range.
            if (!this.m_9236_().m_5776_()) {
                this.setThrower(null);
            }

        }

        // The looping sit animation stops on any call where the sitting-pose bit is off.
        if (!this.isInSittingPose()) {
            this.sitAnimationState.m_216973_();
        }
        // Entering the sitting pose starts the timer at 40. Because it never drops below 5 while
        // sitting, this does not retrigger.
        if (this.isInSittingPose() && this.sitTick <= 0) {
            this.sitTick = 40;
        }
        // Leaving the pose with a running timer plays the stand-up animation once and resets the
        // timer to 0, so it does not play again on the next call.
        if (!this.isInSittingPose() && this.sitTick > 0) {
            this.stopSitAnimationState.m_216977_(this.f_19797_);
            this.sitTick = 0;
            this.sitAnimationState.m_216973_();
            this.toSitAnimationState.m_216973_();
        }

        if (this.m_6084_()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }

        // From 40, the transition animation starts at once; ten calls later, at 30, it gives way
        // to the looping sit animation, and the timer then counts down to 5 and holds there.
        if (this.sitTick == 40) {
            this.toSitAnimationState.m_216977_(this.f_19797_);

        }
        if (this.sitTick == 30) {
            this.toSitAnimationState.m_216973_();
            this.sitAnimationState.m_216977_(this.f_19797_);
        }

        if (this.sitTick > 5) {
            this.sitTick--;
        }
    }

    /**
     * When the held stack is non-empty and not food and m_30614_() is false, m_7564_ and its
     * attack animation run first, and the branches below still run afterwards.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        if (!itemStack.m_41619_() && !this.m_6898_(itemStack) && !this.m_30614_()) {
            this.m_7564_();
        }
        // A tame bronco used without sneaking while not ordered to sit handles food or falls
        // through to super. Sneaking, or any use while ordered to sit, cycles the change mode only
        // when m_20160_() is false, and that branch always returns SUCCESS.
        if (this.isTame()) {
            if (!player.m_6144_() && !this.isOrderedToSit()) {
                if (this.m_6898_(itemStack) ) {
                    this.eatAnimationState.m_216977_(this.f_19797_);

                    if (!this.m_20067_()) {
                        this.m_5496_(this.m_7872_(), 0.15F, 1.0F);
                    }

                    // Below max health, food heals 4 and returns at once, so breeding and growth
                    // happen only at full health; the stack shrinks only when the player's
                    // f_35937_ ability flag is off.
                    if (this.m_21223_() < this.m_21233_()) {
                        this.m_5634_(4.0F);
                        if (!player.m_150110_().f_35937_) {
                            itemStack.m_41774_(1);
                        }

                        this.m_146852_(GameEvent.f_157806_, this);

                        return InteractionResult.SUCCESS;
                    }

                    // At age 0 with m_5957_() true, m_27595_ is called for the player on the side
                    // where f_46443_ is false, using one more item.
                    int age = this.m_146764_();
                    if (!this.m_9236_().f_46443_ && age == 0 && this.m_5957_()) {
                        this.m_27595_(player);
                        if (!player.m_150110_().f_35937_) {
                            itemStack.m_41774_(1);
                        }
                    }

                    // A young bronco gets m_142075_ and an age change from m_216967_(-age); age
                    // -1000 passes 1000.
                    if (this.m_6162_()) {
                        this.m_142075_(player, hand, itemStack);
                        this.m_146740_(this.m_216967_(-age), true);
                    }

                    return InteractionResult.SUCCESS;
                }

                return super.m_6071_(player, hand);
            } else if (!this.m_20160_()) {

                // Cycles 1, 2, 3, 4 and back to 1. Mode 4 (wandering, not sitting) gives 5, which
                // wraps to 1 (sitting, not wandering).
                int i = this.getChangeType() + 1;
                if (i > 4) {
                    i = 1;
                }

                this.setChangeType(i, player);

            }

            return InteractionResult.SUCCESS;
        } else if (this.m_7482_() && this.m_6010_(itemStack) && !this.m_7481_()) {
            // An untamed bronco offered horse armor while m_7481_() is false gets no further
            // handling; the result depends only on f_46443_.
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);

        } else {
            // Untamed with food and m_21660_() false: plays the eat animation and sound, then
            // m_30580_ decides the result.
            if (this.m_6898_(itemStack) && !this.m_21660_()) {


                this.eatAnimationState.m_216977_(this.f_19797_);

                if (!this.m_20067_()) {
                    this.m_5496_(this.m_7872_(), 0.15F, 1.0F);
                }

                return this.m_30580_(player, itemStack);
            } else {
                return super.m_6071_(player, hand);
            }
        }
    }

    /**
     * 1 is ordered to sit without wandering, 2 is neither, 3 is ordered to sit while wandering,
     * and 4 is wandering without the sit order.
     */
    public int getChangeType() {

        return (isOrderedToSit() ? 1 : 2) + (isWander() ? 2 : 0);
    }

    /**
     * Each mode sets the sit order and, where m_5776_() is false, the wander flag. Every mode also
     * clears f_20899_, calls m_26573_ on f_21344_ and drops the current target.
     */
    public void setChangeType(int newChange) {

        // The switch below covers 1 to 4 after Mth.m_14045_ with those bounds.
        newChange = Mth.m_14045_(newChange, 1, 4);
        int i = newChange;

        switch (i) {
            case 1:
                this.setOrderedToSit(true);
                if (!this.m_9236_().m_5776_()) {
                    this.setWander(false);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                break;
            case 2:
                this.setOrderedToSit(false);

                if (!this.m_9236_().m_5776_()) {
                    this.setWander(false);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                break;
            // Mode 3 also records the current block position as home, so home becomes the spot
            // where the mode was chosen.
            case 3:
                this.setOrderedToSit(true);

                if (!this.m_9236_().m_5776_()) {
                    this.setWander(true);
                    this.setHomePos(this.m_20183_());
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                break;
            case 4:
                this.setOrderedToSit(false);
                if (!this.m_9236_().m_5776_()) {
                    this.setWander(true);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                break;
        }
    }

    /**
     * Sends a white translatable message keyed by the mode number passed in, such as
     * talk.braviren.pose_3 for mode 3, with this bronco's name as argument. Only a ServerPlayer
     * receives it, and only where m_5776_() is false.
     */
    public void setChangeType(int newChange, Player player) {
        this.setChangeType(newChange);
        if (!this.m_9236_().m_5776_() && player instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_213846_(Component.m_237110_("talk.braviren.pose_" + newChange, new Object[]{this.m_5446_()}).m_130940_(ChatFormatting.WHITE));
        }
    }

    protected void m_7493_() {
        super.m_7493_();

    }

    public void m_5757_(Container pInvBasic) {
        super.m_5757_(pInvBasic);

    }

    /**
     * Chooses the particle type from the flag, adds 0.5 upward velocity when m_20096_() holds,
     * then spawns seven particles around the body, each speed component a random value times 0.02.
     */
    protected void m_30669_(boolean pPlayEffect) {
        SimpleParticleType particle = ParticleTypes.f_123750_;
        if (!pPlayEffect) {
            particle = ParticleTypes.f_123762_;
        }

        if (this.m_20096_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.5D, 0.0D));
        }

        for(int i = 0; i < 7; ++i) {
            double xSpeed = this.f_19796_.m_188583_() * 0.02D;
            double ySpeed = this.f_19796_.m_188583_() * 0.02D;
            double zSpeed = this.f_19796_.m_188583_() * 0.02D;
            this.m_9236_().m_7106_(particle, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), xSpeed, ySpeed, zSpeed);
        }

    }

    /**
     * The attack animation is requested before super resolves the hit, so it plays even when the
     * attack fails. The attack sound plays only on a successful hit and when m_20067_() is false.
     */
    public boolean m_7327_(Entity target) {
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(9);
            this.setAnimationState("attack");
        }
        boolean result = super.m_7327_(target);
        if (result) {
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.RUSHER_ATTACK, 1, 1);
            }
        }
        return result;
    }

    /**
     * Starts the same 9-tick attack animation as m_7327_ before super handles the rest.
     */
    public void m_7564_() {
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(9);
            this.setAnimationState("attack");
        }
        super.m_7564_();
    }

    public int m_7555_() {
        return 360;
    }

    /**
     * When damage from a source for which m_6673_ is false lands on the side where m_5776_() is
     * false, a bronco in mode 1 switches to mode 2, messaging its owner if the owner is a Player.
     * Sources for which m_6673_ is true go straight to super.
     */
    public boolean m_6469_(DamageSource source, float amount) {

        if (!this.m_6673_(source)) {
            boolean result = super.m_6469_(source, amount);
            if (result && !this.m_9236_().m_5776_()) {
                if (getChangeType() == 1) {
                    if (this.m_269323_() instanceof Player player) {
                        this.setChangeType(2, player);
                    } else {
                        this.setChangeType(2);
                    }
                }
            }
            return result;
        } else {
            return super.m_6469_(source, amount);
        }

    }

    public void m_7199_(int jumpPower) {
        this.f_30510_ = true;
        m_247525_();
        m_7486_();
    }

    public void m_8012_() {
    }

    /**
     * 1.5 times the f_22279_ attribute; with the 0.225 midpoint roll from m_271981_, that is
     * 0.3375.
     */
    protected float m_245547_(Player player) {
        return (float)this.m_21133_(Attributes.f_22279_) * 1.5F;
    }

    public double m_30626_() {
        return this.m_21133_(Attributes.f_22288_);
    }

    /**
     * Vertical velocity becomes m_30626_() * pTravelAmount * m_20098_() plus m_285755_(),
     * replacing the current y while keeping x and z.
     */
    protected void m_245980_(float pTravelAmount, Vec3 pTravelVector) {
        double jumpPower = this.m_30626_() * (double)pTravelAmount * (double)this.m_20098_();
        double jumpVelocity = jumpPower + this.m_285755_();
        Vec3 motion = this.m_20184_();
        this.m_20334_(motion.f_82479_, jumpVelocity, motion.f_82481_);
        this.m_30655_(true);
        this.f_19812_ = true;
        // With positive forward input, adds 0.4 * pTravelAmount along the angle from m_146908_; at
        // angle 0 the push is (0, 0, 0.4 * pTravelAmount).
        if (pTravelVector.f_82481_ > 0.0D) {
            float sin = Mth.m_14031_(this.m_146908_() * 0.017453292F);
            float cos = Mth.m_14089_(this.m_146908_() * 0.017453292F);
            this.m_20256_(this.m_20184_().m_82520_((double)(-0.4F * sin * pTravelAmount), 0.0D, (double)(0.4F * cos * pTravelAmount)));
        }

    }

    /**
     * Event id 7 runs m_30669_(true) and id 6 runs m_30669_(false); every other id goes to super.
     */
    public void m_7822_(byte pId) {
        if (pId == 7) {
            this.m_30669_(true);
        } else if (pId == 6) {
            this.m_30669_(false);
        } else {
            super.m_7822_(pId);
        }

    }

    /**
     * When m_30614_() holds, the owner counts as allied, and any other entity is allied exactly
     * when the owner's own check says so; otherwise super decides.
     */
    public boolean m_7307_(Entity pEntity) {
        if (this.m_30614_()) {
            LivingEntity owner = this.m_269323_();
            if (pEntity == owner) {
                return true;
            }

            if (owner != null) {
                return owner.m_7307_(pEntity);
            }
        }

        return super.m_7307_(pEntity);
    }



    /**
     * The owner is never allowed as an attack target.
     */
    public boolean m_6779_(LivingEntity pEntityToAttack) {
        return this.isOwnedBy(pEntityToAttack) ? false : super.m_6779_(pEntityToAttack);
    }

    /**
     * Passes this bronco, the candidate and the owner to AttackFind.
     */
    public boolean wantsToAttack(LivingEntity target, LivingEntity owner) {
        return AttackFind.wantsToAttack(this, target, owner);
    }

    /**
     * Records the spawn block as home before the rest of the spawn setup.
     */
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        this.setHomePos(this.m_20183_());
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    /**
     * Where f_46443_ is false, the game rule f_46142_ is on and the owner is a ServerPlayer, the
     * owner is sent the m_19293_ message from m_21231_ before super runs.
     */
    public void m_6667_(DamageSource pCause) {
        if (!this.m_9236_().f_46443_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46142_) && this.m_269323_() instanceof ServerPlayer) {
            this.m_269323_().m_213846_(this.m_21231_().m_19293_());
        }

        super.m_6667_(pCause);
    }

    /**
     * Samples a fresh anger time from PERSISTENT_ANGER_TIME with this entity's random source.
     */
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int pTime) {
        this.remainingPersistentAngerTime = pTime;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(@Nullable UUID pTarget) {
        this.persistentAngerTarget = pTarget;
    }

    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    /**
     * Offspring made here inherit the owner and tame state through getBreedOffspring.
     */
    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        return this.getBreedOffspring(pLevel, pOtherParent);
    }

}
