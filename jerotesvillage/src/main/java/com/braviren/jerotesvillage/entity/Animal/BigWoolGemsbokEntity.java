/*
 * Defines a rideable, chested, ownable animal whose hair grows in layers over time, can be cut for
 * colored drops, can be dyed, and gets a biome-weighted color when it spawns. Synced data
 * accessors hold the owner's entity id and UUID, the home position, the wander and going-home
 * flags, the attack animation state and its countdown, hair growth state, and a color packed into
 * a byte. Four change types combine sitting with wandering, and players cycle through them by
 * interacting. The hair layer count also scales down the riding speed and the jump strength.
 * m_8119_ handles hair growth, and m_8107_ handles countdowns, target clearing and the sit
 * animation sequence.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.google.common.collect.Maps;
import com.braviren.braviren.entity.ChangePoseAbout;
import com.braviren.braviren.entity.HornableEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.entity.TameMobEntity;
import com.braviren.braviren.goal.BravirenAnimalMeleeAttackGoal;
import com.braviren.braviren.goal.BravirenAnimalPanicGoal;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.braviren.goal.BravirenChangeFollowMobOwnerGoal;
import com.braviren.braviren.goal.BravirenChangeFollowOwnerGoal;
import com.braviren.braviren.goal.BravirenChangeHelpMobOwnerGoal;
import com.braviren.braviren.goal.BravirenChangeOwnerHurtByTargetGoal;
import com.braviren.braviren.goal.BravirenChangeOwnerHurtTargetGoal;
import com.braviren.braviren.goal.BravirenChangeSitWhenOrderedToGoal;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.in.HasHomePosEntity;
import com.braviren.jerotesvillage.goal.BaseTamableAnimalGoHomeGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeFollowParentGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeTemptGoal;
import com.braviren.jerotesvillage.init.BravirenVillageBiomes;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.OldUsersConverter;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.Shearable;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStandGoal;
import net.minecraft.world.entity.ai.goal.RunAroundLikeCrazyGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.BrushItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.common.IForgeShearable;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

public class BigWoolGemsbokEntity extends AbstractChestedHorse implements NeutralMob, ChangePoseAbout, HasHomePosEntity, HornableEntity, PlayerRideableJumping, Saddleable, OwnableEntity, BravirenEntity, TameMobEntity, Shearable , IForgeShearable {
    /**
     * Holds the owner's numeric entity id and starts at -1 in m_8097_. m_8107_ fills it once
     * m_269323_ resolves an owner while it is still -1. When f_46443_ is true, m_269323_ looks the
     * owner up through this value instead of the UUID.
     */
    protected static final EntityDataAccessor<Integer> DATA_OWNER_ID = SynchedEntityData.m_135353_(BigWoolGemsbokEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Starts at BlockPos.f_121853_. m_6518_ sets it to the spawn block and change type 3 sets it
     * to the current block. Saving writes it as three separate ints.
     */
    public static final EntityDataAccessor<BlockPos> HOME_POS = SynchedEntityData.m_135353_(BigWoolGemsbokEntity.class, EntityDataSerializers.f_135038_);
    /**
     * Adds 2 to getChangeType, so it separates types 1 and 2 from types 3 and 4. setChangeType
     * writes it only when m_5776_ is false.
     */
    private static final EntityDataAccessor<Boolean> IS_WANDER = SynchedEntityData.m_135353_(BigWoolGemsbokEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> GOING_HOME = SynchedEntityData.m_135353_(BigWoolGemsbokEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Holds 0 for no animation or 1 for attack, as mapped by getAnimationState. m_7350_ starts or
     * stops the AnimationState objects when this value changes.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(BigWoolGemsbokEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Countdown for the attack state. m_7327_ sets it to 10, and m_8107_ lowers it by one per call
     * down to -1. When it reaches exactly 0, ANIM_STATE goes back to 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(BigWoolGemsbokEntity.class, EntityDataSerializers.f_135028_);
    /**
     * When true, m_8119_ skips hair growth entirely. Feeding Items.f_42499_ sets it, and a brush
     * or Items.f_41902_ clears it.
     */
    private static final EntityDataAccessor<Boolean> IS_STOP_HAIR = SynchedEntityData.m_135353_(BigWoolGemsbokEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Growth counter, held between 0 and 3000 by m_8119_. It resets to 0 each time a layer is
     * added.
     */
    private static final EntityDataAccessor<Integer> HAIR_TICK = SynchedEntityData.m_135353_(BigWoolGemsbokEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Number of hair layers. It starts at 2, cutting lowers it by one, and growth raises it to at
     * most 2, or to 3 when IS_HAIR_CAN_MORE is set.
     */
    private static final EntityDataAccessor<Byte> HAIR_COUNT = SynchedEntityData.m_135353_(BigWoolGemsbokEntity.class, EntityDataSerializers.f_135027_);
    /**
     * Raises the growth cap from two layers to three. Only getBreedOffspring sets it, and only for
     * offspring of an owned parent.
     */
    private static final EntityDataAccessor<Boolean> IS_HAIR_CAN_MORE = SynchedEntityData.m_135353_(BigWoolGemsbokEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Only the low 4 bits hold the color id. setColor keeps the high 4 bits, and getColor masks
     * them off.
     */
    private static final EntityDataAccessor<Byte> DATA_WOOL_ID = SynchedEntityData.m_135353_(BigWoolGemsbokEntity.class, EntityDataSerializers.f_135027_);

    /**
     * WHITE gets a fixed 0.9019608 in each channel. Every other color scales the array from
     * m_41068_ by 0.75, so a channel of 0.8 becomes 0.6. Each call returns a new array.
     */
    private static float[] createGemsbokColor(DyeColor dyeColor) {
        if (dyeColor == DyeColor.WHITE) {
            return new float[]{0.9019608F, 0.9019608F, 0.9019608F};
        } else {
            float[] afloat = dyeColor.m_41068_();
            return new float[]{afloat[0] * 0.75F, afloat[1] * 0.75F, afloat[2] * 0.75F};
        }
    }
    /**
     * One entry for each of the 16 DyeColor values, so both cutting paths always find an item for
     * the current color.
     */
    public static final Map<DyeColor, ItemLike> ITEM_BY_DYE = Util.m_137469_(Maps.newEnumMap(DyeColor.class), (enumMap) -> {
        enumMap.put(DyeColor.WHITE, Blocks.f_50041_);
        enumMap.put(DyeColor.ORANGE, Blocks.f_50042_);
        enumMap.put(DyeColor.MAGENTA, Blocks.f_50096_);
        enumMap.put(DyeColor.LIGHT_BLUE, Blocks.f_50097_);
        enumMap.put(DyeColor.YELLOW, Blocks.f_50098_);
        enumMap.put(DyeColor.LIME, Blocks.f_50099_);
        enumMap.put(DyeColor.PINK, Blocks.f_50100_);
        enumMap.put(DyeColor.GRAY, Blocks.f_50101_);
        enumMap.put(DyeColor.LIGHT_GRAY, Blocks.f_50102_);
        enumMap.put(DyeColor.CYAN, Blocks.f_50103_);
        enumMap.put(DyeColor.PURPLE, Blocks.f_50104_);
        enumMap.put(DyeColor.BLUE, Blocks.f_50105_);
        enumMap.put(DyeColor.BROWN, Blocks.f_50106_);
        enumMap.put(DyeColor.GREEN, Blocks.f_50107_);
        enumMap.put(DyeColor.RED, Blocks.f_50108_);
        enumMap.put(DyeColor.BLACK, Blocks.f_50109_);
    });
    /**
     * Built once by running every DyeColor value through createGemsbokColor. getColorArray returns
     * the stored array itself, so a caller that writes into it changes the shared entry.
     */
    private static final Map<DyeColor, float[]> COLORARRAY_BY_COLOR = Maps.newEnumMap(Arrays.stream(DyeColor.values()).collect(Collectors.toMap((DyeColor dyeColor) -> {
        return dyeColor;
    }, BigWoolGemsbokEntity::createGemsbokColor)));

    public static float[] getColorArray(DyeColor dyeColor) {
        return COLORARRAY_BY_COLOR.get(dyeColor);
    }

    /**
     * Only attackAnimationState is driven by ANIM_STATE. The sit, to-sit and stop-sit states
     * follow sitTick in m_8107_, and eatAnimationState starts in m_6071_.
     */
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState sitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();
    public AnimationState eatAnimationState = new AnimationState();
    /**
     * A single-item ingredient shared by m_6898_ and the tempt goal, so both use the same food.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_42405_);

    public BigWoolGemsbokEntity(EntityType<? extends BigWoolGemsbokEntity > type, Level level) {
        super(type, level);
        // reassessTameGoals has an empty body here, so this call only matters if a subclass
        // overrides it.
        this.reassessTameGoals();
        this.m_21530_();
    }


    /**
     * The empty body keeps the superclass's version of m_214179_ from running for this entity.
     */
    @Override
    protected void m_214179_(RandomSource randomSource) {
    }

    /**
     * Starts from Mob.m_21552_ and sets seven attributes. f_22279_ (0.34) and f_22288_ (1.25) are
     * the base values that m_245547_ and m_30626_ later reduce by the hair layer count.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.34);
        builder = builder.m_22268_(Attributes.f_22276_, 40);
        builder = builder.m_22268_(Attributes.f_22282_, 0.5);
        builder = builder.m_22268_(Attributes.f_22288_, 1.25);
        builder = builder.m_22268_(Attributes.f_22281_, 6);
        builder = builder.m_22268_(Attributes.f_22277_, 20);
        builder = builder.m_22268_(Attributes.f_22278_, 0.2);
        return builder;
    }

    @Override
    protected void m_8099_() {
        // Goals with lower numbers take priority, so floating (0) comes before sitting, attacking
        // and panicking (1), and those come before strolling and looking around (5 to 7).
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenChangeSitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(1, new BravirenAnimalMeleeAttackGoal(this, 1.2, true));
        this.f_21345_.m_25352_(1, new BravirenAnimalPanicGoal(this, 1.2));
        this.f_21345_.m_25352_(2, new RunAroundLikeCrazyGoal(this, 1.2));
        this.f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new BaseTamableAnimalGoHomeGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new BravirenChangeFollowOwnerGoal(this, 1.3, 5.0F, 1.0F, false));
        this.f_21345_.m_25352_(3, new BravirenChangeFollowMobOwnerGoal(this, 1.0));
        this.f_21345_.m_25352_(4, new BravirenAnimalChangeTemptGoal(this, 1.1, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new BravirenAnimalChangeFollowParentGoal(this, 1.1));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // m_245259_ is checked only once, when the goals are registered, so RandomStandGoal is
        // added or left out for the entity's whole life.
        if (this.m_245259_()) {
            this.f_21345_.m_25352_(9, new RandomStandGoal(this));
        }

        this.m_7509_();
        // f_21346_ holds the targeting goals. Helping the owner and answering attacks on the owner
        // (priority 1) come before the owner's own targets and retaliation (2), and those come
        // before anger-based targeting of players (3).
        this.f_21346_.m_25352_(1, new BravirenChangeHelpMobOwnerGoal(this));
        this.f_21346_.m_25352_(1, new BravirenChangeOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new BravirenChangeOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        // Players are considered as targets only if m_21674_ accepts them, which ties this goal to
        // the anger state kept in remainingPersistentAngerTime and persistentAngerTarget.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(5, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.BIG_WOOL_GEMSBOK_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.BIG_WOOL_GEMSBOK_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.BIG_WOOL_GEMSBOK_DEATH;
    }

    protected SoundEvent m_7871_() {
        return BravirenVillageSounds.BIG_WOOL_GEMSBOK_ANGRY;
    }

    @Override
    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        // Step sound at a fixed volume of 0.15 and pitch 1.0. The block and its state are ignored.
        this.m_5496_(BravirenVillageSounds.BIG_WOOL_GEMSBOK_WALK, 0.15F, 1.0F);
    }

    @Nullable
    protected SoundEvent m_7872_() {
        return BravirenVillageSounds.BIG_WOOL_GEMSBOK_EAT;
    }

    protected void m_7486_() {
        // Uses volume 0.4 and pitch 1.0. m_7199_ also calls this when a jump starts.
        this.m_5496_(BravirenVillageSounds.BIG_WOOL_GEMSBOK_JUMP, 0.4F, 1.0F);
    }

    public boolean m_6898_(ItemStack itemStack) {
        // Drives the feeding, healing and breeding branches of m_6071_ as well as the tempt goal.
        return FOOD_ITEMS.test(itemStack);
    }

    public boolean isHorn() {
        // True exactly when m_6162_ is false.
        return !this.m_6162_();
    }

    @Override
    protected int m_5639_(float fallDistance, float multiplier) {
        // Takes 15 off whatever the superclass computes. A superclass result of 20 becomes 5, and
        // a result below 15 turns negative.
        return super.m_5639_(fallDistance, multiplier) - 15;
    }

    @Override
    public boolean m_142079_() {
        return false;
    }

    @Override
    public boolean m_203117_() {
        return false;
    }

    @Override
    public boolean m_6094_() {
        // Accepts input from m_6094_ only while m_20160_ is false.
        return !this.m_20160_();
    }

    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        // The passenger is placed at the point from m_292590_, raised by m_6049_. With m_6134_ at
        // 1.0 that offset is -0.5, so the seat sits half a block below the point.
        Vec3 vec3 = this.m_292590_(passenger);
        moveFunction.m_20372_(passenger, vec3.f_82479_, vec3.f_82480_ + this.m_6049_(this), vec3.f_82481_);
    }

    public float m_6049_(Entity entity) {
        // m_292595_ always gives -0.5, so the offset depends only on m_6134_. A value of 2.0 gives
        // -1.0.
        return this.m_292595_(entity) * this.m_6134_();
    }

    protected float m_292595_(Entity entity) {
        return -0.5F;
    }

    public Vec3 m_292590_(Entity passenger) {
        // The offset (0, f_20378_ of the dimensions, 0) is rotated by -f_20883_ degrees
        // (0.017453292 converts to radians) and added to m_20182_. With zero x and z, the rotation
        // leaves the offset as it is.
        return new Vec3(this.m_292594_(passenger, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * 0.017453292F)).m_82549_(this.m_20182_());
    }

    protected Vector3f m_292594_(Entity passenger, EntityDimensions dimensions, float scale) {
        // Uses only the f_20378_ field of the dimensions. The passenger and the scale are ignored.
        return new Vector3f(0.0F, dimensions.f_20378_, 0.0F);
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        // Pose and dimensions are ignored: the result is 1.9, or 0.95 when m_6162_ is true.
        float height = 1.9F;
        if (this.m_6162_()) {
            return height / 2.0F;
        }
        return height;
    }

    @Override
    public void setOrderedToSit(boolean sit) {
        // Only stores the unsynced field. Bit 1 of DATA_FLAGS_ID, which isInSittingPose reads,
        // changes only through setInSittingPose.
        this.orderedToSit = sit;
    }

    public boolean isTame() {
        // Reads bit value 4 of DATA_FLAGS_ID. A flags byte of 5 means tame and in the sitting
        // pose.
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 4) != 0;
    }

    /**
     * Bit value 1 marks the sitting pose and bit value 4 marks tame. It starts at 0, and both
     * setters change only their own bit.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(BigWoolGemsbokEntity.class, EntityDataSerializers.f_135027_);

    @Override
    public boolean isInSittingPose() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0;
    }

    /**
     * Empty until m_30586_ stores a UUID, and m_30586_ with null empties it again.
     */
    protected static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID_ID = SynchedEntityData.m_135353_(BigWoolGemsbokEntity.class, EntityDataSerializers.f_135041_);

    @Override
    @Nullable
    public UUID m_21805_() {
        // Gives null instead of an empty Optional, so callers here test for null.
        return this.f_19804_.m_135370_(DATA_OWNER_UUID_ID).orElse((UUID) null);
    }

    public boolean isOwnedBy(LivingEntity entity) {
        // Compares by reference with whatever m_269323_ resolves. If no owner resolves, only a
        // null argument matches.
        return entity == this.m_269323_();
    }

    public boolean isOrderedToSit() {
        return this.orderedToSit;
    }

    @Override
    public PlayerTeam m_5647_() {
        // A tame entity takes its owner's team when the owner resolves. Otherwise, including when
        // the owner is in no loaded level, the superclass decides.
        if (this.isTame()) {
            LivingEntity livingentity = this.m_269323_();
            if (livingentity != null) {
                return livingentity.m_5647_();
            }
        }

        return super.m_5647_();
    }

    public void setInSittingPose(boolean sitting) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (sitting) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte) (b0 | 1));
        } else {
            // -2 is every bit except 1, so only the sitting bit is cleared and the tame bit
            // survives.
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte) (b0 & -2));
        }

    }

    public void setTame(boolean tame) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (tame) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte) (b0 | 4));
        } else {
            // ~4 clears only the tame bit, and the call below then runs the empty goal hook.
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte) (b0 & ~4));
        }
        this.reassessTameGoals();
    }

    public void m_30651_(boolean tamed) {
        // Calls both m_30597_ with flag 2 and this class's own tame bit. tame() and loading call
        // only setTame, while m_7307_ and m_6071_ test m_30614_, so those paths can give different
        // answers.
        this.m_30597_(2, tamed);
        this.setTame(tamed);
    }

    public void m_30586_(@Nullable UUID ownerUuid) {
        // Optional.ofNullable lets a null UUID clear the owner.
        this.f_19804_.m_135381_(DATA_OWNER_UUID_ID, Optional.ofNullable(ownerUuid));
    }

    /**
     * Sets the tame bit and the owner UUID, then fires trigger f_10590_ for server players. The
     * entity id in DATA_OWNER_ID is filled later by m_8107_.
     */
    public void tame(Player player) {
        this.setTame(true);
        this.m_30586_(player.m_20148_());
        if (player instanceof ServerPlayer) {
            CriteriaTriggers.f_10590_.m_68829_((ServerPlayer) player, this);
        }

    }

    protected float m_293694_(EntityDimensions dimensions, float scale) {
        // Uses only the dimensions' f_20378_, so the scale has no effect here.
        return dimensions.f_20378_;
    }

    /**
     * An empty hook run by the constructor and by every setTame call. Overriding it is the way to
     * swap goals when the tame state changes.
     */
    protected void reassessTameGoals() {
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The attack state and its 10-call countdown are set before the superclass decides whether
        // the hit lands, so the animation plays even on a miss. The attack sound plays only on
        // success and when m_20067_ is false.
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(10);
            this.setAnimationState("attack");
        }
        boolean flag = super.m_7327_(target);
        if (flag) {
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.BIG_WOOL_GEMSBOK_ATTACK, 1.0F, 1);
            }
        }

        return flag;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // When m_6673_ accepts the source, the call goes straight to the superclass with no change
        // of pose.
        if (this.m_6673_(source)) {
            return super.m_6469_(source, amount);
        } else {
            boolean flag = super.m_6469_(source, amount);
            if (flag) {
                if (!this.m_9236_().m_5776_()) {
                    // Getting hurt while sitting makes it stand up
                    if (this.getChangeType() == 1) {
                        if (this.m_269323_() instanceof Player pPlayer) {
                            this.setChangeType(2, pPlayer);
                        } else {
                            this.setChangeType(2);
                        }
                    }
                }
            }

            return flag;
        }
    }

    public void m_7199_(int jumpPower) {
        // jumpPower is ignored. The jump flag is set, m_247525_ runs, and the jump sound plays.
        this.f_30510_ = true;
        this.m_247525_();
        this.m_7486_();
    }

    public void m_8012_() {
    }

    public boolean m_6220_() {
        // Needs m_6084_, at least one hair layer (isHairLess is true when the count is above 0)
        // and m_6162_ false. Both shearing interfaces go through this check.
        return this.m_6084_() && this.isHairLess() && !this.m_6162_();
    }

    @Override
    public boolean isShearable(@NotNull ItemStack item, Level level, BlockPos pos) {
        return this.m_6220_();
    }

    protected void m_7609_() {
        SoundEvent soundevent = BravirenSounds.USE_CHEST;
        // The pitch is 1.0 plus 0.2 times the difference of two random floats. For example, 0.7
        // and 0.2 give a pitch of 1.1, and the result always stays between 0.8 and 1.2.
        this.m_5496_(soundevent, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
    }

    @Override
    protected void m_7493_() {
        if (!this.m_9236_().m_5776_()) {
            // The superclass runs only when m_5776_ is false. The load method calls this after
            // restoring its fields.
            super.m_7493_();
        }
    }

    protected void m_30669_(boolean positive) {
        // Particle type f_123750_ for a positive result and f_123762_ otherwise. m_7822_ picks
        // between them from event ids 7 and 6.
        SimpleParticleType simpleparticletype = ParticleTypes.f_123750_;
        if (!positive) {
            simpleparticletype = ParticleTypes.f_123762_;
        }

        // Seven particles at a random point inside the box, half a block up, each with small
        // Gaussian velocities scaled by 0.02.
        for(int i = 0; i < 7; ++i) {
            double d0 = this.f_19796_.m_188583_() * 0.02;
            double d1 = this.f_19796_.m_188583_() * 0.02;
            double d2 = this.f_19796_.m_188583_() * 0.02;
            this.m_9236_().m_7106_(simpleparticletype, this.m_20208_(1.0), this.m_20187_() + (double)0.5F, this.m_20262_(1.0), d0, d1, d2);
        }

    }

    @Override
    public boolean m_7307_(Entity entity) {
        // When m_30614_ is true, the owner counts as allied and every other entity is judged by
        // the owner's own m_7307_. If no owner resolves, the superclass decides.
        if (this.m_30614_()) {
            LivingEntity livingentity = this.m_269323_();
            if (entity == livingentity) {
                return true;
            }

            if (livingentity != null) {
                return livingentity.m_7307_(entity);
            }
        }

        return super.m_7307_(entity);
    }

    @Override
    @Nullable
    public LivingEntity m_269323_() {
        // When f_46443_ is false, the UUID is searched across all levels of the server on every
        // call. That cost is paid each tick by m_8107_ and twice on death.
        if (!m_9236_().f_46443_) {
            UUID uuid = this.m_21805_();
            return uuid == null ? null : getLivingEntityByUUID(m_9236_(), uuid);
        }
        // On the client the owner is resolved through the synced entity id
        int i = getOwnerId();
        // An id of -1, the default, gives null. The entity found must also be a LivingEntity other
        // than this one.
        if (i > -1) {
            Entity entity = m_9236_().m_6815_(getOwnerId());
            if (entity instanceof LivingEntity && entity != this) {
                return ((LivingEntity) entity);
            }
        }
        return null;

    }

    public int getOwnerId() {
        return this.f_19804_.m_135370_(DATA_OWNER_ID);
    }

    public void setOwnerId(int entityId) {
        this.f_19804_.m_135381_(DATA_OWNER_ID, entityId);
    }

    @Override
    public boolean m_6779_(LivingEntity target) {
        // The owner is never a valid target. Every other target is left to the superclass.
        return this.isOwnedBy(target) ? false : super.m_6779_(target);
    }

    public boolean wantsToAttack(LivingEntity target, LivingEntity owner) {
        // The whole decision is made by AttackFind.wantsToAttack, passing this entity as the
        // attacker.
        return AttackFind.wantsToAttack(this, target, owner);
    }

    public static LivingEntity getLivingEntityByUUID(Level level, UUID uuid) {
        // Gets the server from the level's m_7654_, so a level without a server gives null.
        return getLivingEntityByUUID(level.m_7654_(), uuid);
    }
    public static LivingEntity getLivingEntityByUUID(MinecraftServer server, UUID uuid) {
        // Returns the first LivingEntity with the UUID, searching levels in the order m_129785_
        // gives them. A match that is not living is skipped and the search continues, and a null
        // UUID or server gives null.
        if (uuid != null) {
            if (server != null) {
                for(ServerLevel serverlevel : server.m_129785_()) {
                    Entity entity = serverlevel.m_8791_(uuid);
                    if (entity instanceof LivingEntity) {
                        return (LivingEntity)entity;
                    }
                }
            }
        }

        return null;
    }

    @Override
    public void m_6667_(DamageSource damageSource) {
        // Sends the m_19293_ message from m_21231_ to the owner only when f_46443_ is false, game
        // rule f_46142_ is on, and the owner resolves to a ServerPlayer. The superclass then
        // handles the death.
        if (!this.m_9236_().f_46443_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46142_) && this.m_269323_() instanceof ServerPlayer) {
            this.m_269323_().m_213846_(this.m_21231_().m_19293_());
        }
        super.m_6667_(damageSource);
    }

    @Override
    protected void m_7625_(DamageSource damageSource, boolean causedByPlayer) {
        ResourceLocation resourcelocation = this.getDefaultLootTables();
        // The level cast below requires a ServerLevel, and the server from m_7654_ must be present
        // to fetch the table.
        LootTable loottable = this.m_9236_().m_7654_().m_278653_().m_278676_(resourcelocation);
        // The attacker and direct entity from the damage source are added with m_287289_, which
        // accepts null when the source has no such entity.
        LootParams.Builder lootparams$builder = (new LootParams.Builder((ServerLevel) this.m_9236_())).m_287286_(LootContextParams.f_81455_, this).m_287286_(LootContextParams.f_81460_, this.m_20182_()).m_287286_(LootContextParams.f_81457_, damageSource).m_287289_(LootContextParams.f_81458_, damageSource.m_7639_()).m_287289_(LootContextParams.f_81459_, damageSource.m_7640_());
        if (causedByPlayer && this.f_20888_ != null) {
            // A player attacker and that player's m_36336_ value are added only when
            // causedByPlayer is true and f_20888_ is set.
            lootparams$builder = lootparams$builder.m_287286_(LootContextParams.f_81456_, this.f_20888_).m_287239_(this.f_20888_.m_36336_());
        }

        LootParams lootparams = lootparams$builder.m_287235_(LootContextParamSets.f_81415_);
        // Each generated stack is passed to m_19983_ at the entity, using the seed from m_287233_.
        loottable.m_287276_(lootparams, this.m_287233_(), this::m_19983_);
    }

    public ResourceLocation getDefaultLootTables() {
        // With no hair layers the entity type's default table is used. With one or more layers the
        // table depends on the color, and the switch covers all 16 colors, so every color has a
        // case.
        if (!isHairLess()) {
            return this.m_6095_().m_20677_();
        } else {
            return switch (this.getColor()) {
                case BLACK -> BuiltInLootTables.f_78719_;
                case RED -> BuiltInLootTables.f_78718_;
                case GREEN -> BuiltInLootTables.f_78717_;
                case BROWN -> BuiltInLootTables.f_78716_;
                case BLUE -> BuiltInLootTables.f_78715_;
                case PURPLE -> BuiltInLootTables.f_78714_;
                case CYAN -> BuiltInLootTables.f_78711_;
                case LIGHT_GRAY -> BuiltInLootTables.f_78710_;
                case GRAY -> BuiltInLootTables.f_78709_;
                case PINK -> BuiltInLootTables.f_78708_;
                case LIME -> BuiltInLootTables.f_78707_;
                case YELLOW -> BuiltInLootTables.f_78706_;
                case LIGHT_BLUE -> BuiltInLootTables.f_78705_;
                case MAGENTA -> BuiltInLootTables.f_78704_;
                case ORANGE -> BuiltInLootTables.f_78703_;
                case WHITE -> BuiltInLootTables.f_78702_;
            };
        }
    }

    @Override
    public boolean m_6072_() {
        // Type 3 (seated and wandering) always blocks m_6072_, whatever the superclass says.
        return super.m_6072_() && this.getChangeType() != 3;
    }

    @Override
    protected void m_8097_() {
        // Defaults: owner id -1, two hair layers, growth stopped false, third layer not allowed,
        // and all flag and color bytes at 0.
        super.m_8097_();
        this.f_19804_.m_135372_(IS_WANDER, false);
        this.f_19804_.m_135372_(DATA_OWNER_ID, -1);
        this.f_19804_.m_135372_(HOME_POS, BlockPos.f_121853_);
        this.f_19804_.m_135372_(GOING_HOME, false);
        this.f_19804_.m_135372_(ANIM_STATE, 0);
        this.f_19804_.m_135372_(ANIM_TICK, 0);
        this.f_19804_.m_135372_(HAIR_TICK, 0);
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte) 0);
        this.f_19804_.m_135372_(DATA_OWNER_UUID_ID, Optional.empty());
        this.f_19804_.m_135372_(IS_STOP_HAIR, false);
        this.f_19804_.m_135372_(IS_HAIR_CAN_MORE, false);
        this.f_19804_.m_135372_(HAIR_COUNT, (byte) 2);
        this.f_19804_.m_135372_(DATA_WOOL_ID, (byte) 0);
    }

    @Override
    public boolean isWander() {
        return this.m_20088_().m_135370_(IS_WANDER);
    }

    public void setWander(boolean wander) {
        this.m_20088_().m_135381_(IS_WANDER, wander);
    }

    public void setHairTick(int ticks) {
        this.m_20088_().m_135381_(HAIR_TICK, ticks);
    }

    public int getHairTick() {
        return this.m_20088_().m_135370_(HAIR_TICK);
    }

    public boolean isStopHair() {
        return this.m_20088_().m_135370_(IS_STOP_HAIR);
    }
    public boolean isHairLess() {
        // Layer thresholds: isHairLess needs above 0, isHairMedium above 1 and isHairMore above 2.
        // A count of 2 makes the first two true and the third false.
        return this.m_20088_().m_135370_(HAIR_COUNT) > (byte) 0;
    }
    public boolean isHairMedium() {
        return this.m_20088_().m_135370_(HAIR_COUNT) > (byte) 1;
    }
    public boolean isHairMore() {
        return this.m_20088_().m_135370_(HAIR_COUNT) > (byte) 2;
    }
    public byte getHairCount() {
        return this.m_20088_().m_135370_(HAIR_COUNT);
    }
    public boolean isHairCanMore() {
        return this.m_20088_().m_135370_(IS_HAIR_CAN_MORE);
    }

    public void setStopHair(boolean stopHair) {
        this.m_20088_().m_135381_(IS_STOP_HAIR, stopHair);
    }

    public void setHairCount(byte count) {
        this.m_20088_().m_135381_(HAIR_COUNT, count);
    }
    public void setHairCanMore(boolean count) {
        this.m_20088_().m_135381_(IS_HAIR_CAN_MORE, count);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Saves orderedToSit as Sitting rather than the pose bit, and the color as its byte id.
        // m_21678_ adds the anger fields that are kept outside the synced data.
        super.m_7380_(tag);
        tag.m_128379_("IsWander", this.isWander());
        tag.m_128379_("IsGoingHome", (Boolean) this.isGoingHome());
        tag.m_128405_("HomePosX", this.getHomePos().m_123341_());
        tag.m_128405_("HomePosY", this.getHomePos().m_123342_());
        tag.m_128405_("HomePosZ", this.getHomePos().m_123343_());
        tag.m_128405_("AnimTick", this.getAnimTick());
        tag.m_128405_("SitTick", this.sitTick);
        // The Owner key is written only when a UUID is set, so the load code can use the key being
        // absent to mean no owner.
        if (this.m_21805_() != null) {
            tag.m_128362_("Owner", this.m_21805_());
        }
        tag.m_128379_("Sitting", this.orderedToSit);
        tag.m_128405_("HairTick", this.getHairTick());
        tag.m_128379_("IsStopHair", this.isStopHair());
        tag.m_128379_("IsHairCanMore", this.isHairCanMore());
        tag.m_128344_("HairCount", this.getHairCount());
        tag.m_128344_("Color", (byte)this.getColor().m_41060_());


        this.m_21678_(tag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setWander(tag.m_128471_("IsWander"));
        this.setGoingHome(tag.m_128471_("IsGoingHome"));
        // A missing key reads as 0, so saves without these keys get a home at 0, 0, 0.
        int homeX = tag.m_128451_("HomePosX");
        int homeY = tag.m_128451_("HomePosY");
        int homeZ = tag.m_128451_("HomePosZ");
        this.setHomePos(new BlockPos(homeX, homeY, homeZ));
        this.setAnimTick(tag.m_128451_("AnimTick"));
        this.sitTick = tag.m_128451_("SitTick");
        UUID uuid;
        // The UUID form is read first. Otherwise the Owner value is read as a string and passed to
        // OldUsersConverter.
        if (tag.m_128403_("Owner")) {
            uuid = tag.m_128342_("Owner");
        } else {
            String s = tag.m_128461_("Owner");
            uuid = OldUsersConverter.m_11083_(this.m_20194_(), s);
        }

        // Any owner UUID found marks the entity tame through setTame. If storing it throws, the
        // tame bit is cleared instead.
        if (uuid != null) {
            try {
                this.m_30586_(uuid);
                this.setTame(true);
            } catch (Throwable throwable) {
                this.setTame(false);
            }
        }
        this.orderedToSit = tag.m_128471_("Sitting");
        this.setHairTick(tag.m_128451_("HairTick"));
        // The three hair keys are applied only when present, so older saves keep the defaults from
        // m_8097_.
        if (tag.m_128441_("IsStopHair")) {
            this.setStopHair(tag.m_128471_("IsStopHair"));
        }
        if (tag.m_128441_("IsHairCanMore")) {
            this.setHairCanMore(tag.m_128471_("IsHairCanMore"));
        }
        if (tag.m_128441_("HairCount")) {
            this.setHairCount(tag.m_128445_("HairCount"));
        }
        // The sitting pose bit is set from the loaded Sitting flag so the bit and the field start
        // out matching.
        this.setInSittingPose(this.orderedToSit);
        if (tag.m_128441_("Color")) {
            this.setColor(DyeColor.m_41053_(tag.m_128445_("Color")));
        }

        this.m_7493_();
        // m_147285_ loads the anger data that m_21678_ saved.
        this.m_147285_(this.m_9236_(), tag);

    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }
    public void setAnimTick(int input) {
        this.m_20088_().m_135381_(ANIM_TICK, input);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> accessor) {
        // The AnimationState objects change only when m_5776_ is true. State 0 stops every listed
        // animation, state 1 restarts the attack at the current f_19797_ and stops the rest, and
        // any other value is ignored.
        if (ANIM_STATE.equals(accessor)) {
            if (this.m_9236_().m_5776_()) {
                switch(this.f_19804_.m_135370_(ANIM_STATE)) {
                    case 0 ->
                            this.stopAllAnimation();
                    case 1 -> {
                        this.attackAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.attackAnimationState);
                    }
                }
            }
        }

        super.m_7350_(accessor);
    }

    public void setAnimationState(String name) {
        // Only the name attack maps to 1. Any other name, including null, maps to 0.
        this.setAnimationState(getAnimationState(name));
    }

    public void setAnimationState(int input) {
        this.f_19804_.m_135381_(ANIM_STATE, input);
    }
    public int getAnimationState(String name) {
        if (Objects.equals(name, "attack")) {
            return 1;
        }
        return 0;
    }

    public List<AnimationState> getAllAnimations() {
        // Builds a new list on every call and includes only the attack state, so the stop helpers
        // never touch the sit or eat animations.
        List<AnimationState> states = new ArrayList<>();
        states.add(attackAnimationState);
        return states;
    }

    /**
     * Skips the given state by reference and stops every other listed state.
     */
    public void stopMostAnimation(AnimationState exceptState) {
        List<AnimationState> states = getAllAnimations();
        for(AnimationState state : states) {
            if (state != exceptState) {
                state.m_216973_();
            }
        }
    }

    public void stopAllAnimation() {
        List<AnimationState> states = getAllAnimations();
        for(AnimationState state : states) {
            state.m_216973_();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Wool grows to two layers, or to three once allowed to grow more
        if (!this.isStopHair()) {
            if (!this.isHairMedium() || this.isHairCanMore()) {
                if (!this.isHairMore() || !this.isHairCanMore()) {
                    if (!this.m_9236_().m_5776_()) {
                        // Only the branch where m_5776_ is false counts up. Other instances follow
                        // through the synced HAIR_TICK and show the effects when it reads 3000.
                        this.setHairTick(Math.min(3000, this.getHairTick() + 1));
                    }

                    if (this.getHairTick() >= 3000) {
                        if (!this.m_9236_().m_5776_()) {
                            this.setHairCount((byte) (this.getHairCount() + 1));
                            this.setHairTick(0);
                        }
                        // Each of the six passes plays the sound again and adds one particle.
                        for (int i = 0; i < 6; ++i) {
                            double d0 = this.f_19796_.m_188583_() * 0.02;
                            double d1 = this.f_19796_.m_188583_() * 0.02;
                            double d2 = this.f_19796_.m_188583_() * 0.02;
                            this.m_9236_().m_6269_(null, this,SoundEvents.f_12642_, this.m_5720_(), 1.0F, 1);
                            this.m_9236_().m_7106_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50041_.m_49966_()), this.m_20208_(0.5D), this.m_20187_() + 0.5D, this.m_20262_(0.5D), d0, d1, d2);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sitting countdown driving the sit animations. It starts at 40 and stops at 5, so it stays
     * above 0 for as long as the pose lasts.
     */
    private int sitTick = 0;
    /**
     * Not synced. It is saved as Sitting, and both getChangeType and the sneak check in m_6071_
     * read it.
     */
    private boolean orderedToSit;

    @Override
    public int getChangeType() {
        // Gives 1 for sitting, 2 for standing, 3 for sitting while wandering and 4 for standing
        // while wandering. Sitting with wander on gives 1 + 2 = 3.
        return (this.isOrderedToSit() ? 1 : 2) + (this.isWander() ? 2 : 0);
    }

    public void setChangeType(int type, Player player) {
        // The type is applied first. The message key is then built from the argument as passed, so
        // type 3 gives talk.braviren.pose_3 with the display name as its argument.
        this.setChangeType(type);
        if (!this.m_9236_().m_5776_()) {
            if (player instanceof ServerPlayer serverPlayer) {
                if (!this.m_9236_().m_5776_()) {
                    serverPlayer.m_213846_(Component.m_237110_("talk.braviren.pose_" + type, new Object[]{this.m_5446_()}).m_130940_(ChatFormatting.WHITE));
                }
            }
        }
    }

    public void setChangeType(int type) {
        // Mth.m_14045_ with bounds 1 and 4 is applied before the switch.
        type = Mth.m_14045_(type, 1, 4);
        switch (type) {
            // Every case resets f_20899_, calls m_26573_ on the navigation and clears the target.
            // The cases differ only in the sit flag, the wander flag and whether the home is
            // moved.
            case 1: {
                this.setOrderedToSit(true);
                if (!this.m_9236_().m_5776_()) {
                    this.setWander(false);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_((LivingEntity) null);
                break;
            }
            case 2: {
                this.setOrderedToSit(false);
                if (!this.m_9236_().m_5776_()) {
                    this.setWander(false);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_((LivingEntity) null);
                break;
            }
            case 3: {
                this.setOrderedToSit(true);
                if (!this.m_9236_().m_5776_()) {
                    this.setWander(true);
                    // Only this type moves the home, to the block the entity is standing on at
                    // that moment.
                    this.setHomePos(this.m_20183_());
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_((LivingEntity) null);
                break;
            }
            case 4: {
                this.setOrderedToSit(false);
                if (!this.m_9236_().m_5776_()) {
                    this.setWander(true);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();

                this.m_6710_((LivingEntity) null);
                break;
            }
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // The numeric owner id is filled only while it is still -1. If the owner later gets
        // another entity id, the stored value is not replaced.
        if (this.m_269323_() != null && this.getOwnerId() == -1) {
            this.setOwnerId(this.m_269323_().m_19879_());
        }
        if (!this.m_9236_().f_46443_) {
            // When f_46443_ is false, the anger state is updated every call through m_21666_.
            this.m_21666_((ServerLevel) this.m_9236_(), true);
        }

        if (this.m_5448_() != null) {
            // A target is cleared when m_6084_ is false, or when it is a player for whom m_7500_
            // or m_5833_ is true.
            if (!this.m_5448_().m_6084_()) {
                this.m_6710_(null);
            } else {
                if (this.m_5448_() instanceof Player player) {
                    if (player.m_7500_() || player.m_5833_()) {
                        // 让玩家在创造或旁观模式不会被追踪
                        this.m_6710_(null);
                    }
                }
            }
        }

        // m_188503_(900) gives 0 to 899, so with f_20919_ at 0 there is a 1-in-900 chance per call
        // of healing 1.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(1.0F);
        }

        if (!this.m_9236_().m_5776_()) {
            // The countdown stops at -1. After an attack sets 10, the tenth decrement reaches 0
            // and resets the state, and later calls stay at -1.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }

        if (this.m_146888_() > 0) {
            this.m_146917_(0);
        }

        if (!this.isInSittingPose()) {
            this.sitAnimationState.m_216973_();
        }

        // Entering the pose sets 40. On that same call to-sit starts, and the decrement brings it
        // to 39. Ten calls later the check sees 30 and swaps to the looping sit state.
        if (this.isInSittingPose() && this.sitTick <= 0) {
            this.sitTick = 40;
        }

        // Leaving the pose while the countdown is above 0 starts the stop-sit animation once and
        // resets the countdown to 0, so the next sit starts again at 40.
        if (!this.isInSittingPose() && this.sitTick > 0) {
            this.stopSitAnimationState.m_216977_(f_19797_);
            sitTick = 0;
            sitAnimationState.m_216973_();
            this.toSitAnimationState.m_216973_();
        }
        if (sitTick == 40) {
            this.toSitAnimationState.m_216977_(f_19797_);
        }
        if (sitTick == 30) {
            this.toSitAnimationState.m_216973_();
            this.sitAnimationState.m_216977_(f_19797_);
        }

        // The decrement stops at 5, which keeps the value above 0 while the entity sits, so the 40
        // reset above does not fire again.
        if (sitTick > 5) {
            sitTick = sitTick - 1;
        }

    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();
        // Shears pass through without doing anything here, so cutting is left to the shearing
        // interfaces.
        if (item instanceof ShearsItem || itemstack.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge:shears")))) {
            return InteractionResult.PASS;
        }

        // Dye is handled before the tame check, so any player can recolor the entity. Using the
        // color it already has falls through to the later branches.
        if (item instanceof DyeItem dyeItem) {
            if (this.m_6084_()) {
                DyeColor dyecolor1 = dyeItem.m_41089_();
                if (this.getColor() != dyecolor1) {
                    this.m_9236_().m_6269_(player, this, SoundEvents.f_144133_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    // The sound plays on both sides, but the color changes and the dye is used up
                    // only when f_46443_ is false. Players with abilities f_35937_ set keep the
                    // item.
                    if (!this.m_9236_().f_46443_) {
                        this.setColor(dyecolor1);
                        if (!player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }
                    }

                    return InteractionResult.SUCCESS;
                }
            }
        }
        // Any non-empty, non-food item calls m_7564_ while m_30614_ is false.
        if (!itemstack.m_41619_() && !this.m_6898_(itemstack) && !this.m_30614_()) {
            this.m_7564_();
        }

        if (this.isTame()) {
            // Sneaking or an existing sit order cycles the change type. Type 2 becomes 3, and type
            // 4 wraps to 1. Nothing changes while m_20160_ is true.
            if (player.m_6144_() || this.isOrderedToSit()) {
                if (this.m_20160_()) {
                    return InteractionResult.SUCCESS;
                } else {
                    int type = this.getChangeType() + 1;
                    if (type > 4) {
                        type = 1;
                    }
                    this.setChangeType(type, player);
                    return InteractionResult.SUCCESS;
                }
            } else {
                if (this.m_6898_(itemstack)) {
                    this.eatAnimationState.m_216977_(this.f_19797_);
                    if (!this.m_20067_()) {
                        this.m_5496_(this.m_7872_(), 0.15F, 1.0F);
                    }

                    // Below maximum health, food heals 4, is used up and returns at once. Only at
                    // full health does it go on to breeding or growth.
                    if (this.m_21223_() < this.m_21233_()) {
                        this.m_5634_(4.0F);
                        if (!player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }

                        this.m_146852_(GameEvent.f_157806_, this);
                        return InteractionResult.SUCCESS;
                    }
                    int i = this.m_146764_();
                    // Breeding starts when f_46443_ is false, the age from m_146764_ is 0 and
                    // m_5957_ allows it.
                    if (!this.m_9236_().f_46443_ && i == 0 && this.m_5957_()) {
                        this.m_27595_(player);
                        if (!player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }
                    }

                    if (this.m_6162_()) {
                        this.m_142075_(player, hand, itemstack);
                        // For m_6162_, the age moves forward by m_216967_ of the negated current
                        // age.
                        this.m_146740_(this.m_216967_(-i), true);
                    }

                    return InteractionResult.SUCCESS;
                }

                // Items.f_42499_ is used up, except under f_35937_, and stops hair growth, which
                // keeps the current layer count.
                if (item == Items.f_42499_) {
                    if (!player.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                    }

                    this.m_9236_().m_6269_(null, this, SoundEvents.f_144074_, player.m_5720_(), 1.0F, 1);
                    this.setStopHair(true);
                    return InteractionResult.SUCCESS;
                }

                // A brush or Items.f_41902_ starts growth again and is not used up.
                if ((item instanceof BrushItem) || item == Items.f_41902_) {
                    this.m_9236_().m_6269_(null, this, SoundEvents.f_276624_, player.m_5720_(), 1.0F, 1);
                    this.setStopHair(false);
                    return InteractionResult.SUCCESS;
                }
                return super.m_6071_(player, hand);
            }
        } else if (this.m_6898_(itemstack) && !this.m_21660_()) {
            this.eatAnimationState.m_216977_(this.f_19797_);
            if (!this.m_20067_()) {
                this.m_5496_(this.m_7872_(), 0.15F, 1.0F);
            }

            return this.m_30580_(player, itemstack);
        } else {
            return super.m_6071_(player, hand);
        }
    }

    @Override
    public void m_5851_(SoundSource soundSource) {
        this.m_9236_().m_6269_(null, this, SoundEvents.f_12344_, soundSource, 1.0F, 1.0F);
        // This method does not check the count itself. m_6220_ is the check that requires at least
        // one layer.
        this.setHairCount((byte) (this.getHairCount() - 1));

        // The number of drops comes from Main.randomReach with bounds 1 and 3. Each drop is the
        // ITEM_BY_DYE entry for the current color.
        int i = Main.randomReach(this.m_217043_(), 1, 3);
        for (int j = 0; j < i; ++j) {
            ItemEntity itementity = this.m_20000_(BigWoolGemsbokEntity.ITEM_BY_DYE.get(this.getColor()), 1);
            if (itementity != null) {
                // Each drop gets a small random push: up to ±0.1 on x and z and up to 0.05 upward.
                itementity.m_20256_(itementity.m_20184_().m_82520_((this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.1F, this.f_19796_.m_188501_() * 0.05F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.1F));
            }
        }

    }

    @Override
    public List<ItemStack> onSheared(@Nullable Player player, ItemStack item, Level world, BlockPos pos, int fortune) {
        // The sound source is BLOCKS when no player is involved and PLAYERS otherwise.
        world.m_6269_(null, this, SoundEvents.f_12344_, player == null ? SoundSource.BLOCKS : SoundSource.PLAYERS, 1.0F, 1.0F);
        this.m_146852_(GameEvent.f_157781_, player);
        // The count drops and stacks are built only when f_46443_ is false. On the other side an
        // empty list comes back and the count is left as it is.
        if (!world.f_46443_) {
            this.setHairCount((byte) (this.getHairCount() - 1));

            int i = Main.randomReach(this.m_217043_(), 1, 3);

            List<ItemStack> items = new ArrayList<>();
            for (int j = 0; j < i; ++j) {
                items.add(new ItemStack(BigWoolGemsbokEntity.ITEM_BY_DYE.get(this.getColor())));
            }

            return items;
        } else {
            return Collections.emptyList();
        }
    }

    public DyeColor getColor() {
        // Masking with 15 keeps the id in the range 0 to 15.
        return DyeColor.m_41053_(this.f_19804_.m_135370_(DATA_WOOL_ID) & 15);
    }

    /**
     * Both parents are cast to this class, so they must both be instances of it.
     */
    private DyeColor getOffspringColor(Animal parent, Animal partner) {
        DyeColor dyecolor = ((BigWoolGemsbokEntity) parent).getColor();
        DyeColor dyecolor1 = ((BigWoolGemsbokEntity) partner).getColor();
        CraftingContainer craftingcontainer = makeContainer(dyecolor, dyecolor1);
        // Looks for a recipe of type f_44107_ that fits the two dyes. If the result is a DyeItem,
        // its color is used. Otherwise one parent's color is picked at random, with even odds.
        return this.m_9236_().m_7465_().m_44015_(RecipeType.f_44107_, craftingcontainer, this.m_9236_()).map((recipeHolder) -> {
            return recipeHolder.f_291008_().m_5874_(craftingcontainer, this.m_9236_().m_9598_());
        }).map(ItemStack::m_41720_).filter(DyeItem.class::isInstance).map(DyeItem.class::cast).map(DyeItem::m_41089_).orElseGet(() -> {
            return this.m_9236_().f_46441_.m_188499_() ? dyecolor : dyecolor1;
        });
    }

    public void setColor(DyeColor dyeColor) {
        byte b0 = this.f_19804_.m_135370_(DATA_WOOL_ID);
        // 240 keeps the high 4 bits and & 15 trims the id. A byte of 0 with color id 14 becomes
        // 14.
        this.f_19804_.m_135381_(DATA_WOOL_ID, (byte)(b0 & 240 | dyeColor.m_41060_() & 15));
    }

    private static CraftingContainer makeContainer(DyeColor firstColor, DyeColor secondColor) {
        // A menu with a null type and id -1 that gives an empty stack for quick moves and is never
        // valid. It exists only so the container can be built.
        CraftingContainer craftingcontainer = new TransientCraftingContainer(new AbstractContainerMenu((MenuType<?>)null, -1) {
            public ItemStack m_7648_(Player player, int index) {
                return ItemStack.f_41583_;
            }

            public boolean m_6875_(Player player) {
                return false;
            }
        }, 2, 1);
        craftingcontainer.m_6836_(0, new ItemStack(DyeItem.m_41082_(firstColor)));
        craftingcontainer.m_6836_(1, new ItemStack(DyeItem.m_41082_(secondColor)));
        return craftingcontainer;
    }

    @Override
    public void m_7822_(byte id) {
        // Event 7 shows the positive particles and event 6 the negative ones. Any other id goes to
        // the superclass.
        if (id == 7) {
            this.m_30669_(true);
        } else if (id == 6) {
            this.m_30669_(false);
        } else {
            super.m_7822_(id);
        }
    }

    public boolean m_7132_() {
        // Uses the value of m_6254_ directly.
        return this.m_6254_();
    }

    // Each layer of wool slows the gemsbok down by a fifth
    protected float m_245547_(Player player) {
        // The count is taken from the thresholds, so any count above 3 still counts as 3. With
        // f_22279_ at 0.34, three layers give 0.34 × 0.4 = 0.136 and none gives 0.34. The player
        // is not used.
        int hairCount = 0;
        if (this.isHairMore()) {
            hairCount = 3;
        } else if (this.isHairMedium()) {
            hairCount = 2;
        } else if (this.isHairLess()) {
            hairCount = 1;
        }
        return (float) ((float) this.m_21133_(Attributes.f_22279_) * (1.0 - hairCount * 0.2));
    }

    public double m_30626_() {
        int hairCount = 0;
        if (this.isHairMore()) {
            hairCount = 3;
        } else if (this.isHairMedium()) {
            hairCount = 2;
        } else if (this.isHairLess()) {
            hairCount = 1;
        }
        // Same scaling on f_22288_. The base of 1.25 with two layers gives 1.25 × 0.6 = 0.75.
        return this.m_21133_(Attributes.f_22288_) * (1.0 - hairCount * 0.2);
    }

    protected void m_245980_(float strength, Vec3 travelVector) {
        // Vertical speed is m_30626_ × strength × m_20098_ plus m_285755_. With 0.75, strength 1,
        // a factor of 1 and an extra of 0, the new y velocity is 0.75.
        double d0 = this.m_30626_() * (double) strength * (double) this.m_20098_();
        double d1 = d0 + this.m_285755_();
        Vec3 vec3 = this.m_20184_();
        // The horizontal velocity is kept. Only y is replaced before the jump flags are set.
        this.m_20334_(vec3.f_82479_, d1, vec3.f_82481_);
        this.m_30655_(true);
        this.f_19812_ = true;
        // Only a positive z input adds a forward push of 0.4 × strength along the yaw. A yaw of 0
        // gives sin 0 and cos 1, which adds (0, 0, 0.4).
        if (travelVector.f_82481_ > 0.0D) {
            float f = Mth.m_14031_(this.m_146908_() * 0.017453292F);
            float f1 = Mth.m_14089_(this.m_146908_() * 0.017453292F);
            this.m_20256_(this.m_20184_().m_82520_((double)(-0.4F * f * strength), 0.0D, (double)(0.4F * f1 * strength)));
        }

    }

    public boolean m_7848_(Animal partner) {
        // Rejects itself and any partner whose runtime class differs, subclasses included.
        // Otherwise both partners must pass m_27593_.
        if (partner == this) {
            return false;
        }
        if (partner.getClass() != this.getClass()) {
            return false;
        }
        return this.m_27593_() && partner.m_27593_();


    }

    @Override
    public BlockPos getHomePos() {
        return this.f_19804_.m_135370_(HOME_POS);
    }

    @Override
    public void setHomePos(BlockPos homePos) {
        this.f_19804_.m_135381_(HOME_POS, homePos);
    }

    @Override
    public boolean isGoingHome() {
        return this.f_19804_.m_135370_(GOING_HOME);
    }

    @Override
    public void setGoingHome(boolean goingHome) {
        this.f_19804_.m_135381_(GOING_HOME, goingHome);
    }

    /**
     * m_6825_ samples the range that TimeUtil.m_145020_ builds from 20 and 39. These anger fields
     * are not synced and are saved through m_21678_.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;


    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int time) {
        // Stores the time as given. This class never lowers it outside the superclass anger update
        // run in m_8107_.
        this.remainingPersistentAngerTime = time;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    @Nullable
    public BigWoolGemsbokEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        BigWoolGemsbokEntity bigWoolGemsbokEntity = (BigWoolGemsbokEntity) BravirenVillageEntityType.BIG_WOOL_GEMSBOK.get().m_20615_(serverLevel);
        UUID ownerUuid;
        // The owner, tame state, blended color and third-layer allowance are given only when this
        // parent has an owner UUID. Offspring of an unowned parent keep the default color and the
        // two-layer cap.
        if (bigWoolGemsbokEntity != null && (ownerUuid = this.m_21805_()) != null) {
            bigWoolGemsbokEntity.m_30586_(ownerUuid);
            bigWoolGemsbokEntity.m_30651_(true);
            // The owner comes from this parent, while the color blends both parents through
            // getOffspringColor.
            bigWoolGemsbokEntity.setColor(this.getOffspringColor(this, (BigWoolGemsbokEntity) ageableMob));
            bigWoolGemsbokEntity.setHairCanMore(true);
        }
        return bigWoolGemsbokEntity;
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        return this.getBreedOffspring(serverLevel, ageableMob);
    }

    public static DyeColor getRandomGemsbokColor(RandomSource randomSource, int type) {
        // i is in 0 to 99 and selects the color by range. For example, type 3 with i = 40 gives
        // WHITE, and type 2 with i = 20 gives BLUE.
        int i = randomSource.m_188503_(100);
        switch (type) {
            // Type 1 and any unlisted type: 5% each for BLACK, GRAY and LIGHT_GRAY, 3% BROWN, and
            // the other 82% go to WHITE, except for a 1-in-500 second roll that gives PURPLE.
            default -> {
                if (i < 5) {
                    return DyeColor.BLACK;
                } else if (i < 10) {
                    return DyeColor.GRAY;
                } else if (i < 15) {
                    return DyeColor.LIGHT_GRAY;
                } else if (i < 18) {
                    return DyeColor.BROWN;
                } else {
                    return randomSource.m_188503_(500) == 0 ? DyeColor.PURPLE : DyeColor.WHITE;
                }
            }

            case 2 -> {
                if (i < 15) {
                    return DyeColor.LIGHT_GRAY;
                } else if (i < 35) {
                    return DyeColor.BLUE;
                } else if (i < 50) {
                    return DyeColor.LIGHT_BLUE;
                } else {
                    return DyeColor.WHITE;
                }
            }

            case 3 -> {
                if (i < 15) {
                    return DyeColor.YELLOW;
                } else if (i < 35) {
                    return DyeColor.GREEN;
                } else if (i < 50) {
                    return DyeColor.WHITE;
                } else {
                    return DyeColor.LIME;
                }
            }
            case 4 -> {
                if (i < 15) {
                    return DyeColor.RED;
                } else if (i < 35) {
                    return DyeColor.GREEN;
                } else if (i < 50) {
                    return DyeColor.LIME;
                } else {
                    return DyeColor.PINK;
                }
            }
            // Earthy mix: 5% ORANGE, 10% BLACK, 15% GRAY and the remaining 70% BROWN.
            case 5 -> {
                if (i < 5) {
                    return DyeColor.ORANGE;
                } else if (i < 15) {
                    return DyeColor.BLACK;
                } else if (i < 30) {
                    return DyeColor.GRAY;
                } else {
                    return DyeColor.BROWN;
                }
            }
            // Cool mix: 5% WHITE, 10% LIGHT_BLUE, 15% LIGHT_GRAY and the remaining 70% CYAN.
            case 6 -> {
                if (i < 5) {
                    return DyeColor.WHITE;
                } else if (i < 15) {
                    return DyeColor.LIGHT_BLUE;
                } else if (i < 30) {
                    return DyeColor.LIGHT_GRAY;
                } else {
                    return DyeColor.CYAN;
                }
            }
            // Warm mix: 5% ORANGE, 10% RED, 15% YELLOW and the remaining 70% BROWN.
            case 7 -> {
                if (i < 5) {
                    return DyeColor.ORANGE;
                } else if (i < 15) {
                    return DyeColor.RED;
                } else if (i < 30) {
                    return DyeColor.YELLOW;
                } else {
                    return DyeColor.BROWN;
                }
            }

        }
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        // The home is set before the color roll, so a fresh spawn returns to the block it spawned
        // on.
        this.setHomePos(this.m_20183_());
        // Wool color depends on the biome it spawns in
        int pi = 1;
        // Checks run in order and the first match wins: four specific biome keys give types 2 to
        // 5, then two biome tags give 6 and 7, and every other biome keeps type 1.
        if  (levelAccessor.m_204166_(this.m_20183_()).m_203565_(BravirenVillageBiomes.BITTER_COLD)) {
            pi = 2;
        } else if (levelAccessor.m_204166_(this.m_20183_()).m_203565_(BravirenVillageBiomes.BRIGHT_GRASSLAND)) {
            pi = 3;
        } else if (levelAccessor.m_204166_(this.m_20183_()).m_203565_(BravirenVillageBiomes.HARMONIOUS_WONDERLAND)) {
            pi = 4;
        } else if (levelAccessor.m_204166_(this.m_20183_()).m_203565_(BravirenVillageBiomes.WILDERNESS_WOODLAND)) {
            pi = 5;
        } else if (levelAccessor.m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_263748_)) {
            pi = 6;
        } else if (levelAccessor.m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_263828_)) {
           pi = 7;
        }
        // The color is set before the superclass runs, using the level's random source from
        // m_213780_.
        this.setColor(getRandomGemsbokColor(levelAccessor.m_213780_(), pi));

        return super.m_6518_(levelAccessor, difficulty, spawnType, spawnGroupData, tag);
    }


}
