/*
 * A tamable water mob that swims with smooth movement and look control and can be ridden both in
 * and out of water. It keeps a two-slot inventory, with slot 0 for the saddle and slot 1 for
 * armor. Changes to that inventory reach the entity through the container listener, which turns
 * them into a synced flag byte, the chest equipment slot and armor attribute modifiers. Synced
 * data carries the treasure position, the fish state, moistness, the animation state and an
 * animation countdown. The server counts the countdown down and resets the state, and clients
 * react in m_7350_ by starting or stopping animation states. Three nested goals steer the untamed
 * treasure hunt, swimming beside players and tossing items, and m_6071_ routes a player's held
 * item to healing, taming, fish, armor, the inventory screen or mounting.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.google.common.collect.UnmodifiableIterator;
import com.braviren.braviren.entity.ArmorEntity;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.goal.BravirenTameBreathAirGoal;
import com.braviren.braviren.goal.BravirenTameTryFindWaterGoal;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.item.ItemBeastArmor;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.entity.Boss.Biome.GemstoneMalignasaurEntity;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeFollowParentGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeTemptGoal;
import com.braviren.jerotesvillage.goal.PrancedDolphinJumpGoal;
import com.braviren.jerotesvillage.goal.WaterSitWhenOrderedToGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.navigation.CanGroundWaterBoundPathNavigation;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.StructureTags;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FollowBoatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.joml.Vector3f;

/**
 * Keeps its own anger time and anger target fields to satisfy NeutralMob, and listens to its own
 * inventory so that slot edits, whether made by the GUI, by SlotAccess or by loading saved data,
 * all end in updateContainerEquipment.
 */
public class PrancedDolphinEntity extends BaseTamableAnimalEntity implements NeutralMob, Saddleable, ArmorEntity, ContainerListener, HasCustomInventoryScreen
{
    /**
     * Animation states are only played back. Idle and the sit states are driven from m_8107_, and
     * the attack state is started from m_7350_ when ANIM_STATE syncs to 1.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState sitAnimationState = new AnimationState();

    /**
     * toSit and stopSit are transitions timed by sitTick: toSit starts when sitTick is 40 and
     * hands over to the sit loop at 30, and stopSit starts when the entity stands while sitTick is
     * still positive.
     */
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();
    /**
     * Synced treasure target, set from the structure search in DolphinSwimToTreasureGoal; it
     * starts at the default given in m_8097_ and is saved as three separate ints.
     */
    private static final EntityDataAccessor<BlockPos> TREASURE_POS = SynchedEntityData.m_135353_(PrancedDolphinEntity.class, EntityDataSerializers.f_135038_);

    /**
     * Set when a player feeds an item from the ItemTags.f_13156_ tag. It is one of the start
     * conditions of DolphinSwimToTreasureGoal and is cleared when that goal stops at the target or
     * gets stuck.
     */
    private static final EntityDataAccessor<Boolean> GOT_FISH = SynchedEntityData.m_135353_(PrancedDolphinEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Reset to 2400 on every tick while m_20071_ holds, otherwise lowered by one per tick; it is
     * saved as "Moistness".
     */
    private static final EntityDataAccessor<Integer> MOISTNESS_LEVEL = SynchedEntityData.m_135353_(PrancedDolphinEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Filter used three times by PlayWithItemsGoal on item entities inside an 8-block inflation of
     * the bounding box.
     */
    public static final Predicate<ItemEntity> ALLOWED_ITEMS = (itemEntity) -> {
        return !itemEntity.m_32063_() && itemEntity.m_6084_() && itemEntity.m_20069_();
    };
    /**
     * The range of 10 bounds the nearest-player search in DolphinSwimWithPlayerGoal.m_8036_.
     */
    static final TargetingConditions SWIM_WITH_PLAYER_TARGETING = TargetingConditions.m_148353_().m_26883_(10.0D).m_148355_();
    /**
     * One tag drives breeding food (m_6898_), tempting, healing a hurt tamed entity and taming an
     * untamed one.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(ItemTags.create(new ResourceLocation("braviren", "animal_foods/fish_foods")));

    /**
     * Fixed UUIDs let setArmorEquipment remove the previous armor bonuses before adding new ones,
     * so swapping armor never stacks two sets of modifiers.
     */
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("f357ce9b-19a0-44f0-b43e-0f7b1f3b763b");
    private static final UUID ARMOR_TOUGHNESS_MODIFIER_UUID = UUID.fromString("c0a9c25d-6fc4-488c-b659-221917ee2edc");
    private static final UUID KNOCKBACK_RESISTANCE_MODIFIER_UUID = UUID.fromString("0e96085a-b936-487d-98b1-3a0ecd567778");

    /**
     * A bitmask where setFlag takes the bit's value, not its index; the only bit this class uses
     * is 4, which mirrors a non-empty saddle slot.
     */
    private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.m_135353_(PrancedDolphinEntity.class, EntityDataSerializers.f_135027_);
    /**
     * 0 means no one-shot animation and 1 means attack; the mapping from names is in
     * getAnimationState.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(PrancedDolphinEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Countdown set to 20 by an attack. The server lowers it by one per aiStep down to a floor of
     * -1, and the tick where it reads 0 resets ANIM_STATE.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(PrancedDolphinEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Slot 0 holds the saddle and slot 1 the armor; the entity registers itself as a listener on
     * whichever container is current.
     */
    protected SimpleContainer inventory;
    /**
     * Wraps the current inventory for the item-handler capability. It is rebuilt by
     * createInventory and nulled out by invalidateCaps.
     */
    private LazyOptional<?> itemHandler = null;

    /**
     * Sit timer: it is set to 40 when sitting begins, counts down to 5 and stays there while
     * sitting, and goes back to 0 on standing.
     */
    private int sitTick = 0;
    public SimpleContainer inventory()
    {
        return inventory;
    }

    /**
     * Path malus 0 for water and 1 for water border lets the navigator cross water freely.
     * createInventory runs here so that the inventory and its listener exist before any save data
     * is read into slots.
     */
    public PrancedDolphinEntity(EntityType<? extends PrancedDolphinEntity> p_27557_, Level p_27558_) {
        super(p_27557_, p_27558_);
        this.m_274367_(1.1F);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 1.0F);
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.2F, 0.2F, true);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
        this.createInventory();
        m_21553_(true);
    }

    @Override
    public boolean isWarBeastArmor() {
        return true;
    }

    @Override
    public boolean isGiantBeastArmor() {
        return false;
    }

    /**
     * m_141942_ treats local slots 0 and 1 as saddle and armor, so any size above 2 exposes the
     * extra slots only through the offset-500 mapping.
     */
    public int getInventorySize() {
        return 2;
    }

    /**
     * Replaces the container and copies each non-empty stack from the old one into the same index,
     * up to the smaller of the two sizes. For example, an old 2-slot container copied into a new
     * 2-slot one keeps both slots. The listener is detached from the old container first, so edits
     * to it no longer reach this entity, and then attached to the new one. Equipment and the
     * capability wrapper are refreshed last so that both point at the new container.
     */
    protected void createInventory() {
        SimpleContainer simplecontainer = inventory;
        inventory = new SimpleContainer(getInventorySize());
        if (simplecontainer != null) {
            simplecontainer.m_19181_(this);
            int i = Math.min(simplecontainer.m_6643_(), inventory.m_6643_());
            for(int j = 0; j < i; ++j) {
                ItemStack itemstack = simplecontainer.m_8020_(j);
                if (!itemstack.m_41619_()) {
                    inventory.m_6836_(j, itemstack.m_41777_());
                }
            }
        }
        inventory.m_19164_(this);
        updateContainerEquipment();
        itemHandler = LazyOptional.of(() -> new InvWrapper(inventory));

    }

    /**
     * Server-side only. It derives the saddle bit from slot 0 and pushes slot 1 into the chest
     * slot with its attribute bonuses. The 0.0F on the chest slot keeps that mirrored stack from
     * dropping in addition to the inventory stack that m_5907_ drops.
     */
    public void updateContainerEquipment()
    {
        if (m_9236_().m_5776_()) return;

        if (!m_9236_().f_46443_) {
            this.setFlag(4, !inventory.m_8020_(0).m_41619_());
        }
        setArmorEquipment(inventory.m_8020_(1));
        this.m_21409_(EquipmentSlot.CHEST, 0.0F);
    }

    /**
     * Snapshots the armor stack and the saddle bit before updating, then compares them afterwards.
     * The saddle sound plays only when the bit turns from off to on, and the armor sound plays
     * when slot 1 now holds armor that is a different stack instance. Both require f_19797_ above
     * 20, so slots filled while loading during the first ticks stay silent.
     */
    @Override
    public void m_5757_(Container p_18983_) {
        ItemStack itemstack = this.getArmor();
        boolean flag = this.m_6254_();
        this.updateContainerEquipment();
        if (this.f_19797_ > 20 && !flag && this.m_6254_()) {
            this.m_5496_(this.m_246265_(), 0.5F, 1.0F);
        }

        ItemStack itemstack1 = this.getArmor();
        if (this.f_19797_ > 20 && this.isArmor(itemstack1) && itemstack != itemstack1) {
            this.m_5496_(BravirenSounds.USE_BEAST_ARMOR, 0.5F, 1.0F);
        }

    }

    public SoundEvent m_246265_() {
        return BravirenSounds.USE_SADDLE;
    }

    /**
     * The item handler is exposed only while m_6084_ is true and a handler exists; every other
     * case goes to super.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> p_21437_, @javax.annotation.Nullable Direction p_21438_) {
        if (p_21437_ == ForgeCapabilities.ITEM_HANDLER && this.itemHandler != null && this.m_6084_()) {
            return this.itemHandler.cast();
        } else {
            return super.getCapability(p_21437_, p_21438_);
        }
    }

    /**
     * The field is cleared before invalidating, so a capability request made during invalidation
     * cannot hand out the old handler.
     */
    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        if (this.itemHandler != null) {
            LazyOptional<?> oldHandler = this.itemHandler;
            this.itemHandler = null;
            oldHandler.invalidate();
        }

    }
    /**
     * Base values: 0.32, 35, 6 and 24 for the four attributes. m_7105_(true) later raises the
     * second to 45 and the fourth to 48, and m_7105_(false) puts them back to 35 and 24.
     */
    public static AttributeSupplier.Builder createAttributes()
    {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.32D);
        builder = builder.m_22268_(Attributes.f_22276_, 35);
        builder = builder.m_22268_(Attributes.f_22281_, 6);
        builder = builder.m_22268_(Attributes.f_22277_, 24);
        return builder;
    }

    /**
     * A lower number means a higher priority. The sit goal at 0 pre-empts everything, and the
     * breathing, water-seeking, fleeing and melee goals share priority 1. The target selector
     * checks retaliation first, then players that pass the m_21674_ predicate, then the anger
     * reset.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new WaterSitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(1, new BravirenTameBreathAirGoal(this));
        this.f_21345_.m_25352_(1, new BravirenTameTryFindWaterGoal(this));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, GemstoneMalignasaurEntity.class, 32.0f, 1.6, 1.4, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.25D, true));
        this.f_21345_.m_25352_(2, new DolphinSwimToTreasureGoal(this));
        this.f_21345_.m_25352_(3, new DolphinSwimWithPlayerGoal(this, 4.0D));
        this.f_21345_.m_25352_(4, new BravirenAnimalChangeTemptGoal(this, 1.1D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new BravirenAnimalChangeFollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(6, new RandomSwimmingGoal(this, 1.0D, 10));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new PrancedDolphinJumpGoal(this, 10));
        this.f_21345_.m_25352_(8, new PrancedDolphinEntity.PlayWithItemsGoal());
        this.f_21345_.m_25352_(8, new FollowBoatGoal(this));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    /**
     * The ambient sound depends on whether the entity is in water at the moment it is asked.
     */
    @Nullable
    protected SoundEvent m_7515_() {
        return this.m_20069_() ? SoundEvents.f_11800_ : SoundEvents.f_11799_;
    }

    protected SoundEvent m_7975_(DamageSource p_28387_) {
        return SoundEvents.f_11804_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11802_;
    }

    /**
     * The water fluid type never causes drowning here; air loss out of water is handled by
     * handleAirSupply instead.
     */
    public boolean canDrownInFluidType(FluidType type) {
        if (type == ForgeMod.WATER_TYPE.get())
            return false;
        return super.canDrownInFluidType(type);
    }

    protected SoundEvent m_5509_() {
        return SoundEvents.f_11807_;
    }

    protected SoundEvent m_5501_() {
        return SoundEvents.f_11808_;
    }

    /**
     * True when the navigator's current target lies within 12 blocks of the entity;
     * DolphinSwimToTreasureGoal uses it to decide when to pick the next waypoint.
     */
    protected boolean closeToNextPos() {
        BlockPos blockpos = this.m_21573_().m_26567_();
        return blockpos != null ? blockpos.m_203195_(this.m_20182_(), 12.0D) : false;
    }

    public boolean m_6914_(LevelReader p_28274_) {
        return p_28274_.m_45784_(this);
    }

    public int m_8100_() {
        return 120;
    }

    public MobType m_6336_() {
        return MobType.f_21644_;
    }

    @Override
    public boolean m_6898_(ItemStack itemStack)
    {
        return FOOD_ITEMS.test(itemStack);
    }

    /**
     * Builds a child of the same entity type. If this parent has an owner UUID, the child gets the
     * same owner and m_7105_(true), which also gives it the raised health and follow-range values.
     * With no owner, or when creation returns null, the child is returned untouched.
     */
    @Nullable
    public PrancedDolphinEntity getBreedOffspring(ServerLevel p_149089_, AgeableMob p_149090_)
    {
        PrancedDolphinEntity wolf = (PrancedDolphinEntity) BravirenVillageEntityType.PRANCED_DOLPHIN.get().m_20615_(p_149089_);
        UUID uuid = this.m_21805_();
        if (wolf != null && uuid != null) {
            wolf.m_21816_(uuid);
            wolf.m_7105_(true);
        }

        return wolf;
    }

    /**
     * Maximum air of 4800. m_7305_ ignores its argument and returns this maximum, so any air
     * increase refills completely.
     */
    public int m_6062_() {
        return 4800;
    }

    protected int m_7305_(int time) {
        return this.m_6062_();
    }

    public int m_8132_() {
        return 1;
    }

    public int m_8085_() {
        return 1;
    }
    /**
     * Eye height is 0.6, halved to 0.3 for a baby.
     */
    protected float m_6431_(Pose p_29409_, EntityDimensions p_29410_) {
        float f = 0.6F;
        if (this.m_6162_()) {
            return f / 2.0F;
        } else {
            return 0.6F;
        }
    }

    /**
     * Returns false while anything is riding it.
     */
    public boolean m_6094_() {
        return !this.m_20160_();
    }

    /**
     * A player passenger becomes the controlling passenger only while the saddle bit is set;
     * otherwise the decision falls to super.
     */
    @Nullable
    public LivingEntity m_6688_() {
        if (this.m_6254_()) {
            Entity entity = this.m_146895_();
            if (entity instanceof Player) {
                return (Player)entity;
            }
        }

        return super.m_6688_();
    }

    /**
     * Called with the air value read before the super tick. While alive and out of water, air
     * becomes that value minus one, and reaching -20 snaps it back to 0, so air cycles 0, -1, ...,
     * -19, 0. In water, or when not alive, air is set to 300.
     */
    protected void handleAirSupply(int amount) {
        if (this.m_6084_() && !this.m_20072_()) {
            this.m_20301_(amount - 1);
            if (this.m_20146_() == -20) {
                this.m_20301_(0);
            }

        } else {
            this.m_20301_(300);
        }
    }

    /**
     * The navigation type handles both ground and water paths; m_8107_ and the treasure goal rely
     * on its path nodes.
     */
    protected PathNavigation m_6037_(Level p_28407_) {
        return new CanGroundWaterBoundPathNavigation(this, p_28407_);
    }

    /**
     * An item is accepted only if its natural equipment slot is empty, that slot is the main hand
     * and super agrees.
     */
    public boolean m_7066_(ItemStack p_28359_) {
        EquipmentSlot equipmentslot = Mob.m_147233_(p_28359_);
        if (!this.m_6844_(equipmentslot).m_41619_()) {
            return false;
        } else {
            return equipmentslot == EquipmentSlot.MAINHAND && super.m_7066_(p_28359_);
        }
    }

    /**
     * Only works with an empty main hand. The whole stack moves into the hand, is marked to drop
     * with m_21508_, is counted as taken and the item entity is discarded; PlayWithItemsGoal then
     * tosses it back out.
     */
    protected void m_7581_(ItemEntity p_28321_)
    {
        if (this.m_6844_(EquipmentSlot.MAINHAND).m_41619_()) {
            ItemStack itemstack = p_28321_.m_32055_();
            if (this.m_7252_(itemstack)) {
                this.m_21053_(p_28321_);
                this.m_8061_(EquipmentSlot.MAINHAND, itemstack);
                this.m_21508_(EquipmentSlot.MAINHAND);
                this.m_7938_(p_28321_, itemstack.m_41613_());
                p_28321_.m_146870_();
            }
        }
    }

    /**
     * The rider is moved to the attachment point from m_292590_, lowered by the offset from
     * m_6049_.
     */
    @Override
    protected void m_19956_(Entity passenger, Entity.MoveFunction callback) {
        Vec3 vector3d = this.m_292590_(passenger);
        callback.m_20372_(passenger, vector3d.f_82479_, vector3d.f_82480_ + (double) this.m_6049_(this), vector3d.f_82481_);

    }

    /**
     * The offset is -0.9 times m_6134_. At a factor of 1 the rider sits 0.9 below the attachment
     * point; at 0.5 the drop is 0.45.
     */
    public float m_6049_(Entity entity) {
        return this.m_292595_(entity) * this.m_6134_();
    }

    protected float m_292595_(Entity entity) {
        return -0.9f;
    }
    /**
     * The vector (0, height, 0) is rotated about Y by the body yaw in radians. Because its x and z
     * are zero the rotation leaves it unchanged, so the point is straight above the entity's
     * position at its full height.
     */
    public Vec3 m_292590_(Entity passenger) {
        return new Vec3(this.m_292594_(passenger, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * 0.017453292F)).m_82549_(this.m_20182_());

    }
    protected Vector3f m_292594_(Entity passenger, EntityDimensions dimensions, float scaleFactor) {
        return new Vector3f(0.0f, dimensions.f_20378_, 0.0f);
    }


    @Override
    public boolean m_6063_() {
        return false;
    }

    /**
     * When true, the two attributes become 45 and 48 and current health is also set to 45. When
     * false, they become 35 and 24 and current health is left as it is.
     */
    @Override
    public void m_7105_(boolean p_21444_) {
        super.m_7105_(p_21444_);
        if (p_21444_) {
            this.m_21051_(Attributes.f_22276_).m_22100_(45);
            this.m_21153_(45);
            this.m_21051_(Attributes.f_22277_).m_22100_(48);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(35);
            this.m_21051_(Attributes.f_22277_).m_22100_(24);
        }

    }
    /**
     * Treasure, fish and moistness values all live in synced data, so clients read the same values
     * the server writes.
     */
    public void setTreasurePos(BlockPos pos) {
        this.f_19804_.m_135381_(TREASURE_POS, pos);
    }

    public BlockPos getTreasurePos() {
        return this.f_19804_.m_135370_(TREASURE_POS);
    }

    public boolean gotFish() {
        return this.f_19804_.m_135370_(GOT_FISH);
    }

    public void setGotFish(boolean p_27762_) {
        this.f_19804_.m_135381_(GOT_FISH, p_27762_);
    }

    public int getMoistnessLevel() {
        return this.f_19804_.m_135370_(MOISTNESS_LEVEL);
    }

    public void setMoisntessLevel(int p_27774_) {
        this.f_19804_.m_135381_(MOISTNESS_LEVEL, p_27774_);
    }

    /**
     * Example: with flags 0, setFlag(4, true) stores 4 and setFlag(4, false) stores 0 again, while
     * the other bits are kept by the OR or AND-NOT.
     */
    protected void setFlag(int flagId, boolean p_30527_) {
        byte b0 = this.f_19804_.m_135370_(DATA_ID_FLAGS);
        if (p_30527_) {
            this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(b0 | flagId));
        } else {
            this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(b0 & ~flagId));
        }

    }

    protected boolean getFlag(int flagId) {
        return (this.f_19804_.m_135370_(DATA_ID_FLAGS) & flagId) != 0;
    }
    /**
     * The chest equipment slot mirrors inventory slot 1 and is written through
     * updateContainerEquipment.
     */
    public ItemStack getArmor() {
        return this.m_6844_(EquipmentSlot.CHEST);
    }
    /**
     * Writes the chest slot and sets that slot's value to 0.0F, matching updateContainerEquipment.
     */
    private void setArmor(ItemStack p_30396_) {
        this.m_8061_(EquipmentSlot.CHEST, p_30396_);
        this.m_21409_(EquipmentSlot.CHEST, 0.0F);
    }

    public boolean isWearingArmor() {
        return !this.m_6844_(EquipmentSlot.CHEST).m_41619_();
    }

    /**
     * Any HorseArmorItem counts as armor here. Load, equipArmor and slot 1 access all use this
     * test.
     */
    public boolean isArmor(ItemStack p_30438_) {
        return p_30438_.m_41720_() instanceof HorseArmorItem;
    }
    public void setAnimTick(int p_155291_) {
        this.m_20088_().m_135381_(ANIM_TICK, p_155291_);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * "attack" maps to 1 and any other string, including null, maps to 0.
     */
    public void setAnimationState(String type) {
        setAnimationState(getAnimationState(type));
    }

    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }
    public int getAnimationState(String type) {
        if (Objects.equals(type, "attack")) {
            return 1;
        }
        return 0;

    }
    /**
     * Holds only the attack state, so stopMostAnimation and stopAllAnimation never touch the idle
     * or sit states.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(attackAnimationState);
        return list;
    }

    public void stopMostAnimation(AnimationState exception) {
        for (AnimationState s : getAllAnimations()) {
            if (s != exception) {
                s.m_216973_();
            }
        }
    }

    public void stopAllAnimation() {
        for (AnimationState s : getAllAnimations()) {
            s.m_216973_();
        }
    }
    /**
     * Slot stacks are written only when non-empty, so an empty slot leaves no key behind. The
     * treasure position is split into three ints that m_7378_ reads back.
     */
    public void m_7380_(CompoundTag p_21348_) {
        super.m_7380_(p_21348_);
        p_21348_.m_128405_("AnimTick", getAnimTick());
        p_21348_.m_128405_("SitTick", this.sitTick);
        if (!this.inventory.m_8020_(0).m_41619_()) {
            p_21348_.m_128365_("SaddleItem", this.inventory.m_8020_(0).m_41739_(new CompoundTag()));
        }

        if (!this.inventory.m_8020_(1).m_41619_()) {
            p_21348_.m_128365_("ArmorItem", this.inventory.m_8020_(1).m_41739_(new CompoundTag()));
        }
        p_21348_.m_128405_("TreasurePosX", this.getTreasurePos().m_123341_());
        p_21348_.m_128405_("TreasurePosY", this.getTreasurePos().m_123342_());
        p_21348_.m_128405_("TreasurePosZ", this.getTreasurePos().m_123343_());
        p_21348_.m_128379_("GotFish", this.gotFish());
        p_21348_.m_128405_("Moistness", this.getMoistnessLevel());
        this.m_21678_(p_21348_);
    }
    /**
     * Missing int keys read as 0, so older data without treasure keys gives (0, 0, 0). The saddle
     * slot accepts only the Items.f_42450_ item and the armor slot only passes isArmor, as their
     * SlotAccess predicates do. Each slot write fires the container listener, which stays silent
     * this early because of its tick check. updateContainerEquipment runs last so that the flag
     * and the chest slot match the restored slots.
     */
    @Override
    public void m_7378_(CompoundTag p_29711_) {
        int i = p_29711_.m_128451_("TreasurePosX");
        int j = p_29711_.m_128451_("TreasurePosY");
        int k = p_29711_.m_128451_("TreasurePosZ");
        this.setTreasurePos(new BlockPos(i, j, k));

        super.m_7378_(p_29711_);
        this.setAnimTick(p_29711_.m_128451_("AnimTick"));
        this.sitTick = p_29711_.m_128451_("SitTick");
        if (p_29711_.m_128425_("SaddleItem", 10)) {
            ItemStack itemstack = ItemStack.m_41712_(p_29711_.m_128469_("SaddleItem"));
            if (itemstack.m_150930_(Items.f_42450_)) {
                this.inventory.m_6836_(0, itemstack);
            }
        }

        if (p_29711_.m_128425_("ArmorItem", 10)) {
            ItemStack itemstack1 = ItemStack.m_41712_(p_29711_.m_128469_("ArmorItem"));
            if (!itemstack1.m_41619_() && this.isArmor(itemstack1)) {
                this.inventory.m_6836_(1, itemstack1);
            }
        }
        this.m_147285_(this.m_9236_(), p_29711_);
        this.setGotFish(p_29711_.m_128471_("GotFish"));
        this.setMoisntessLevel(p_29711_.m_128451_("Moistness"));
        updateContainerEquipment();

    }

    /**
     * Requires m_6084_, not a baby, and m_21824_.
     */
    @Override
    public boolean m_6741_() {
        return this.m_6084_() && !this.m_6162_() && this.m_21824_();
    }

    /**
     * Every accessor declared above must receive a default here before it is read; moistness
     * starts at 2400.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(DATA_ID_FLAGS, (byte)0);
        this.f_19804_.m_135372_(TREASURE_POS, BlockPos.f_121853_);
        this.f_19804_.m_135372_(GOT_FISH, false);
        this.f_19804_.m_135372_(MOISTNESS_LEVEL, 2400);
    }

    /**
     * Only clients react, and only to ANIM_STATE. State 0 stops the attack animation and state 1
     * starts it at the current tick. Unknown ids are ignored, and super still runs for every key.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> p_33741_) {
        if (ANIM_STATE.equals(p_33741_)) {
            if (this.m_9236_().m_5776_()) {
                switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                    case 0 -> stopAllAnimation();
                    case 1 -> {
                        attackAnimationState.m_216982_(this.f_19797_);
                        stopMostAnimation(attackAnimationState);
                    }
                    default -> {}
                }
            }
        }
        super.m_7350_(p_33741_);
    }

    /**
     * Air is read before super.m_6075_() so that handleAirSupply works from the pre-tick value,
     * replacing whatever the super tick did to air.
     */
    public void m_6075_()
    {
        int i = this.m_20146_();
        super.m_6075_();
        this.handleAirSupply(i);
    }
    /**
     * When m_21525_ holds, air is simply refilled to 4800 each tick. Otherwise moistness is
     * tracked, and an entity that is on ground outside that condition and not m_21824_ gets a 0.5
     * upward push each tick.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_21525_()) {
            this.m_20301_(this.m_6062_());
        } else {
            if (this.m_20071_()) {
                this.setMoisntessLevel(2400);
            } else {
                this.setMoisntessLevel(this.getMoistnessLevel()-1);
                if (this.m_20096_() && !this.m_21824_()) {
                    this.m_20256_(this.m_20184_().m_82520_(0.0, 0.5, 0.0));
                    this.m_6853_(false);
                    this.f_19812_ = true;
                }
            }

            // Client side only, and only while in water with squared speed above 0.03. Two pairs
            // of particles spawn behind the view vector at a distance factor f2 in (0.5, 1.2],
            // offset ±0.3 sideways using the cosine and sine of the yaw.
            if (this.m_9236_().f_46443_ && this.m_20069_() && this.m_20184_().m_82556_() > 0.03D) {
                Vec3 vec3 = this.m_20252_(0.0F);
                float f = Mth.m_14089_(this.m_146908_() * ((float)Math.PI / 180F)) * 0.3F;
                float f1 = Mth.m_14031_(this.m_146908_() * ((float)Math.PI / 180F)) * 0.3F;
                float f2 = 1.2F - this.f_19796_.m_188501_() * 0.7F;

                for(int i = 0; i < 2; ++i) {
                    this.m_9236_().m_7106_(ParticleTypes.f_123776_, this.m_20185_() - vec3.f_82479_ * (double)f2 + (double)f, this.m_20186_() - vec3.f_82480_, this.m_20189_() - vec3.f_82481_ * (double)f2 + (double)f1, 0.0D, 0.0D, 0.0D);
                    this.m_9236_().m_7106_(ParticleTypes.f_123776_, this.m_20185_() - vec3.f_82479_ * (double)f2 - (double)f, this.m_20186_() - vec3.f_82480_, this.m_20189_() - vec3.f_82481_ * (double)f2 - (double)f1, 0.0D, 0.0D, 0.0D);
                }
            }
        }

    }

    /**
     * On the server m_21666_ updates anger every step. For example, an attack sets ANIM_TICK to
     * 20; after 20 steps it reads 0, ANIM_STATE becomes 0 and clients stop the attack. It then
     * sits at -1, so the reset happens only once.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();

        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
        if(!this.m_9236_().m_5776_()) {
            this.setAnimTick(Math.max(-1, this.getAnimTick()-1));
        }
        if (this.getAnimTick() == 0) {
            if (!this.m_9236_().m_5776_()) {
                this.setAnimationState(0);
            }
        }
        if (this.m_21825_()) {
            this.idleAnimationState.m_216973_();
        } else
        {
            this.sitAnimationState.m_216973_();
        }
        // Trace: sitting starts with sitTick 40, so toSit starts and the value drops to 39 on the
        // same tick. Ten ticks later it reads 30, so toSit stops and the sit loop starts. It keeps
        // falling to 5 and then holds, which stops the first check from re-arming it.
        if (m_21825_() && sitTick <= 0) {
            sitTick = 40;
        }
        // Standing up while sitTick is still positive plays the stand-up transition once, then
        // clears sitTick and both sit states.
        if (!m_21825_() && sitTick > 0) {
            this.stopSitAnimationState.m_216977_(this.f_19797_);
            this.sitTick = 0;
            this.sitAnimationState.m_216973_();
            this.toSitAnimationState.m_216973_();
        }
        if (m_6084_()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }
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

        // With a player in control, hitting a wall (f_19862_) while in water but with the eye out
        // of it gives 18 server-side particles and a 0.25 upward push.
        if (this.m_6688_() instanceof Player player) {

            if (isEyeInFluidType(ForgeMod.WATER_TYPE.get()) == false && this.m_20069_() && f_19862_) {
                for (int i = 0; i < 18; ++i) {
                    if(m_9236_() instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(ParticleTypes.f_123795_, this.m_20208_(0.5), this.m_20186_() + 0.5, this.m_20262_(0.5), 0, (this.m_217043_().m_188501_() - 0.5D) * 0.20000000298023224D, 0.2D, (this.m_217043_().m_188501_() - 0.5D) * 0.20000000298023224D, 0.5D);
                    }
                }
                this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.25D, 0.0D));

            }
            // While it moves with its eye underwater, the rider's pitch steers it vertically: yVel
            // = pitch / 2 * -0.0035. A pitch of 60 (looking down) adds -0.105 per tick and -40
            // adds +0.07. Movement under 0.003 on both axes, or vertical speed outside (-1, 1),
            // skips the push.
            if ((this.f_19790_ != this.m_20185_() || this.f_19792_ != this.m_20189_()) && isEyeInFluidType(ForgeMod.WATER_TYPE.get())) {
                double d0 = Math.abs(this.m_20185_() - f_19790_); // Prev
                double d1 = Math.abs(this.m_20189_() - f_19792_);

                if ((d0 >= 0.003D || d1 >= 0.003D) && this.m_20184_().f_82480_ < 1.0D && this.m_20184_().f_82480_ > -1.0D) {
                    float xRot = player.m_146909_();
                    float yVel = (xRot / 2.0F) * -0.0035F;
                    this.m_20256_(this.m_20184_().m_82520_(0.0D, (double) yVel, 0.0D));

                }
            }
            }
        // For AI movement: if the block at the path's next node passes the fluid and non-air
        // check, or the current target is on ground, then hitting a wall in water gives the same
        // particles and 0.25 lift as the ridden case.
        if (this.m_21573_().m_26570_() != null && !this.m_21573_().m_26571_() ) {
            BlockState bs = m_9236_().m_8055_(this.m_21573_().m_26570_().m_77406_());
            if ((!bs.m_60819_().m_76178_() && !bs.m_60795_()) || (this.m_5448_() != null && this.m_5448_().m_20096_())) {
                if (m_20069_() && this.f_19862_) {
                    for (int i = 0; i < 18; ++i) {
                        if(m_9236_() instanceof ServerLevel serverLevel) {
                            serverLevel.m_8767_(ParticleTypes.f_123795_, this.m_20208_(0.5), this.m_20186_() + 0.5, this.m_20262_(0.5), 0, (this.m_217043_().m_188501_() - 0.5D) * 0.20000000298023224D, 0.2D, (this.m_217043_().m_188501_() - 0.5D) * 0.20000000298023224D, 0.5D);
                        }
                    }
                    this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.25D, 0.0D));
                }
            }

        }

    }

    /**
     * On the client it returns PASS or CONSUME from the flag test straight away, except for a
     * sneak-free click on a baby that is m_21824_, which continues into the branches below.
     */
    public InteractionResult m_6071_(Player player, InteractionHand interactionHand)
    {
        ItemStack itemstack = player.m_21120_(interactionHand);
        itemstack.m_41720_();
        if (this.m_9236_().f_46443_) {
            boolean flag = this.m_21830_(player) || this.m_21824_() || this.m_6898_(itemstack) &&  !this.m_21824_() && !this.m_21660_();
            boolean flag2 = this.m_21824_() && !player.m_6144_() && this.m_6162_();
            if (!flag2) {
                return !flag ? InteractionResult.PASS : InteractionResult.CONSUME;
            }
        }
        // Order matters in the branches below. Food while below max health heals 5. A fish-tag
        // item sets GOT_FISH. Armor is fitted only for the owner with an empty chest slot. Food at
        // full health, no saddle, passengers or m_21827_ opens the inventory, and anything else
        // mounts the entity on the server.
        if (this.m_21824_())
        {
            if (!player.m_6144_())
            {
                if (this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_())
                {
                    this.m_5634_(5);
                    if (!player.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                    }

                    m_146852_(GameEvent.f_157806_, this);
                    return InteractionResult.SUCCESS;
                }

                // Consumes one item unless the player has f_35937_ set. Setting GOT_FISH has no
                // effect on the tamed entity's treasure goal, which never starts for entities that
                // are m_21824_.
                if (!itemstack.m_41619_() && itemstack.m_204117_(ItemTags.f_13156_))
                {
                    if (!this.m_9236_().f_46443_) {
                        m_5496_(SoundEvents.f_11803_, 1.0F, 1.0F);
                    }
                    setGotFish(true);
                    if (!player.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                    }

                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
                else if(this.m_21830_(player) && canWearArmor() == true && isArmor(itemstack) && !this.isWearingArmor())
                {
                    equipArmor(player, itemstack);
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
                else if (this.m_6898_(itemstack) || !this.m_6254_() || this.m_20160_() || player.m_36341_() || this.m_21827_())
                {
                    this.m_213583_(player);
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
                else
                {
                    if (!this.m_9236_().f_46443_) {
                        player.m_20329_(this);
                    }

                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
            }
            else {
                // Sneaking: super is asked first. If super did not consume the action, or the
                // entity is a baby, the owner cycles the change type while nothing rides it: 1 to
                // 2 to 3 to 4, and 4 + 1 = 5 wraps back to 1.
                InteractionResult InteractionResult = super.m_6071_(player, interactionHand);
                if (!InteractionResult.m_19077_() || this.m_6162_()) {
                    if (this.m_21830_(player))
                    {

                        if(!this.m_20160_()) {

                            int i = getChangeType() + 1;
                            if (i > 4)
                                i = 1;
                            setChangeType(i, player);
                        }
                       return InteractionResult.SUCCESS;
                    }

                    return InteractionResult;
                }
                return InteractionResult;
            }

        }
        else if (this.m_6898_(itemstack) && !this.m_21660_())
        {
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            if (this.f_19796_.m_188503_(16) == 1 && !ForgeEventFactory.onAnimalTame(this, player))
            {
                this.m_21828_(player);
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                setChangeType(1, player);
                this.m_9236_().m_7605_(this, (byte)7);
            }
            else
            {
                m_9236_().m_7605_(this, (byte) 6);
            }

            return InteractionResult.SUCCESS;
        }
        else if (!itemstack.m_41619_() && itemstack.m_204117_(ItemTags.f_13156_)) {
            if (!this.m_9236_().f_46443_) {
                m_5496_(SoundEvents.f_11803_, 1.0F, 1.0F);
            }
            setGotFish(true);
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        return super.m_6071_(player, interactionHand);
    }

    /**
     * The server starts the attack animation with a 20-tick countdown. When Main.isInFluid holds,
     * the lunge is applied before super deals damage, and the sound plays only on a successful
     * hit.
     */
    @Override
    public boolean m_7327_(Entity target) {

        if (!m_9236_().m_5776_()) {
            setAnimTick(20);
            setAnimationState("attack");
        }
        if (Main.isInFluid(this)) {
            RushAttack();

        }
        boolean success = super.m_7327_(target);
        if (success)
            m_5496_(SoundEvents.f_11801_, 1.0F, 1.0F);
        return success;
    }

    /**
     * Builds the look direction from yaw and pitch; its length f5 is 1 up to rounding, so 0.5 / f5
     * * 2 scales it to length 1. Example: yaw 0, pitch 0 gives (0, 0, 1) added to velocity. It
     * always returns true.
     */
    public boolean RushAttack() {
        float f = this.m_146908_();
        float f1 = this.m_146909_();
        float f2 = -Mth.m_14031_(f * ((float)Math.PI / 180F)) * Mth.m_14089_(f1 * ((float)Math.PI / 180F));
        float f3 = -Mth.m_14031_(f1 * ((float)Math.PI / 180F));
        float f4 = Mth.m_14089_(f * ((float)Math.PI / 180F)) * Mth.m_14089_(f1 * ((float)Math.PI / 180F));
        float f5 = Mth.m_14116_(f2 * f2 + f3 * f3 + f4 * f4);
        float f6 = 0.5F;
        f2 *= f6 / f5 * 2;
        f3 *= f6 / f5 * 2;
        f4 *= f6 / f5 * 2;
        this.m_20256_(this.m_20184_().m_82520_((double)f2, (double)f3, (double)f4));
        return true;
    }

    /**
     * Takes 10 off super's fall damage, for example 14 becomes 4.
     */
    protected int m_5639_(float p_29402_, float p_29403_) {
        return super.m_5639_(p_29402_, p_29403_) - 10;
    }
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) return super.m_6469_(source, amount);

        return super.m_6469_(source, amount);
    }


    /**
     * Event 38 comes from the treasure goal, on a successful structure search and at random while
     * steering, and shows particles; all other events go to super.
     */
    @Override
    public void m_7822_(byte p_29257_) {
        if (p_29257_ == 38) {
            this.addParticlesAroundSelf(ParticleTypes.f_123748_);
        } else {
            super.m_7822_(p_29257_);
        }

    }

    /**
     * Seven particles at random points around the body near head height, each with a small
     * gaussian velocity scaled by 0.01.
     */
    private void addParticlesAroundSelf(ParticleOptions p_29254_) {
        for(int i = 0; i < 7; ++i) {
            double d0 = this.f_19796_.m_188583_() * 0.01D;
            double d1 = this.f_19796_.m_188583_() * 0.01D;
            double d2 = this.f_19796_.m_188583_() * 0.01D;
            this.m_9236_().m_7106_(p_29254_, this.m_20208_(1.0D), this.m_20187_() + 0.2D, this.m_20262_(1.0D), d0, d1, d2);
        }

    }

    /**
     * After super, every non-empty inventory slot drops unless EnchantmentHelper.m_44924_ flags
     * the stack; the chest copy of the armor does not drop because its value was set to 0.0F.
     */
    @Override
    protected void m_5907_() {
        super.m_5907_();
        if (this.inventory != null) {
            for(int i = 0; i < this.inventory.m_6643_(); ++i) {
                ItemStack itemstack = this.inventory.m_8020_(i);
                if (!itemstack.m_41619_() && !EnchantmentHelper.m_44924_(itemstack)) {
                    this.m_19983_(itemstack);
                }
            }

        }
    }
    /**
     * Writes go through the predicate. A rejected stack returns false and leaves the slot
     * unchanged, while an accepted one is stored and refreshes equipment at once, without waiting
     * for the listener.
     */
    private SlotAccess createEquipmentSlotAccess(final int p_149970_, final Predicate<ItemStack> p_149971_) {
        return new SlotAccess() {
            public ItemStack m_142196_() {
                return PrancedDolphinEntity.this.inventory.m_8020_(p_149970_);
            }

            public boolean m_142104_(ItemStack p_149973_) {
                if (!p_149971_.test(p_149973_)) {
                    return false;
                } else {
                    PrancedDolphinEntity.this.inventory.m_6836_(p_149970_, p_149973_);
                    PrancedDolphinEntity.this.updateContainerEquipment();
                    return true;
                }
            }
        };
    }

    /**
     * Slot index minus getAddNumber() picks local slot 0 (empty or the saddle item) or 1 (empty or
     * armor, or SlotAccess.f_147290_ when canWearArmor is false). Any other index maps as index -
     * 500 + 2, so 500 means slot 2. That exists only when getInventorySize exceeds 2, and
     * otherwise super handles it.
     */
    public SlotAccess m_141942_(int p_149134_) {
        int i = p_149134_ - this.getAddNumber();
        if (i >= 0 && i < 2 && i < this.inventory.m_6643_()) {
            if (i == 0) {
                return this.createEquipmentSlotAccess(i, (p_149979_) -> {
                    return p_149979_.m_41619_() || p_149979_.m_150930_(Items.f_42450_);
                });
            }

            if (i == 1) {
                if (!this.canWearArmor()) {
                    return SlotAccess.f_147290_;
                }

                return this.createEquipmentSlotAccess(i, (p_149976_) -> {
                    return p_149976_.m_41619_() || this.isArmor(p_149976_);
                });
            }
        }

        int j = p_149134_ - 500 + 2;
        return j >= 2 && j < this.inventory.m_6643_() ? SlotAccess.m_147292_(this.inventory, j) : super.m_141942_(p_149134_);
    }

    /**
     * True once createInventory has swapped containers, so a holder of the old one can tell it is
     * stale.
     */
    @Override
    public boolean hasInventoryChanged(Container p_149512_) {
        return this.inventory != p_149512_;
    }
    /**
     * Bit 4 is set only by updateContainerEquipment from a non-empty slot 0.
     */
    public boolean m_6254_() {
        return this.getFlag(4);
    }

    public boolean canWearArmor() {
        return true;
    }
    /**
     * The chest slot is written on both sides; the attribute work is server-only. All three
     * modifiers are removed first. An armor value from HorseArmorItem.m_41368_ is added if
     * nonzero, and toughness and a tenth of the knockback value from ItemBeastArmor are added if
     * nonzero. For example, knockback resistance 3 adds 0.3. An empty stack matches neither type,
     * so only the removals run.
     */
    public void setArmorEquipment(ItemStack p_30388_) {
        this.setArmor(p_30388_);
        if (!this.m_9236_().f_46443_) {
            Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22120_(ARMOR_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22285_)).m_22120_(ARMOR_TOUGHNESS_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22278_)).m_22120_(KNOCKBACK_RESISTANCE_MODIFIER_UUID);

            int i;
            if (p_30388_.m_41720_() instanceof HorseArmorItem) {

                i = ((HorseArmorItem)p_30388_.m_41720_()).m_41368_();
                if (i != 0) {
                    Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22118_(new AttributeModifier(ARMOR_MODIFIER_UUID, "War Beast Armor bonus", i, AttributeModifier.Operation.ADDITION));
                }
            }
            double d0;
            if (p_30388_.m_41720_() instanceof ItemBeastArmor) {
                d0 = ((ItemBeastArmor)p_30388_.m_41720_()).getToughness();
                if (d0 != 0.0D) {
                    Objects.requireNonNull(this.m_21051_(Attributes.f_22285_)).m_22118_(new AttributeModifier(ARMOR_TOUGHNESS_MODIFIER_UUID, "War Beast Armor toughness bonus", d0, AttributeModifier.Operation.ADDITION));
                }
            }
            if (p_30388_.m_41720_() instanceof ItemBeastArmor) {
                d0 = ((ItemBeastArmor)p_30388_.m_41720_()).getKnockbackResistance() * 0.1;
                if (d0 != 0.0D) {
                    Objects.requireNonNull(this.m_21051_(Attributes.f_22278_)).m_22118_(new AttributeModifier(KNOCKBACK_RESISTANCE_MODIFIER_UUID, "War Beast Armor knockback resistance bonus", d0, AttributeModifier.Operation.ADDITION));
                }
            }

        }
    }

    /**
     * Replaces slot 0 with a new saddle stack, ignoring the sound-source argument; the listener
     * then sets bit 4 and may play the saddle sound.
     */
    @Override
    public void m_5853_(@Nullable SoundSource p_30403_) {
        this.inventory.m_6836_(0, new ItemStack(Items.f_42450_));
    }
    /**
     * Only a one-item copy enters slot 1, and the held stack shrinks by one unless the player has
     * f_35937_ set. The listener then applies the bonuses.
     */
    public void equipArmor(Player player, ItemStack p_30387_) {
        if (this.isArmor(p_30387_)) {
            this.inventory.m_6836_(1, p_30387_.m_255036_(1));

            if (!player.m_150110_().f_35937_) {
                p_30387_.m_41774_(1);
            }
        }

    }
    /**
     * Server only; the entity must be m_21824_ and either have no passengers or carry this player.
     * Any open menu other than the player's own inventory menu is closed before the mod screen
     * opens.
     */
    public void m_213583_(Player p_30420_) {
        if (!this.m_9236_().f_46443_ && (!this.m_20160_() || this.m_20363_(p_30420_)) && this.m_21824_()) {

            if (p_30420_.f_36096_ != p_30420_.f_36095_) {
                p_30420_.m_6915_();
            }
            if (p_30420_ instanceof ServerPlayer) {
                ServerPlayer player = (ServerPlayer) p_30420_;

                BravirenVillageEntity.openSuchInventoryGui(player, this);
            }

        }
    }

    /**
     * If the motion direction is horizontal, it tries the DismountHelper offsets around the
     * entity's block for each dismount pose of the passenger. The first floor height that
     * DismountHelper accepts with room for the pose's box wins and also sets the passenger's pose.
     * With no fit, or a vertical direction, super decides.
     */
    @Override
    public Vec3 m_7688_(LivingEntity p_29544_) {
        Direction direction = this.m_6374_();
        if (direction.m_122434_() == Direction.Axis.Y) {
            return super.m_7688_(p_29544_);
        } else {
            int[][] offsets = DismountHelper.m_38467_(direction);
            BlockPos blockpos = this.m_20183_();
            BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
            UnmodifiableIterator<Pose> poseIterator = p_29544_.m_7431_().iterator();

            while(poseIterator.hasNext()) {
                Pose pose = poseIterator.next();
                AABB aabb = p_29544_.m_21270_(pose);
                int[][] offsetArray = offsets;
                int offsetCount = offsets.length;

                for(int offsetIndex = 0; offsetIndex < offsetCount; ++offsetIndex) {
                    int[] offset = offsetArray[offsetIndex];
                    mutableBlockPos.m_122178_(blockpos.m_123341_() + offset[0], blockpos.m_123342_(), blockpos.m_123343_() + offset[1]);
                    double d0 = this.m_9236_().m_45573_(mutableBlockPos);
                    if (DismountHelper.m_38439_(d0)) {
                        Vec3 vec3 = Vec3.m_82514_(mutableBlockPos, d0);
                        if (DismountHelper.m_38456_(this.m_9236_(), p_29544_, aabb.m_82383_(vec3))) {
                            p_29544_.m_20124_(pose);
                            return vec3;
                        }
                    }
                }
            }

            return super.m_7688_(p_29544_);
        }
    }

    /**
     * Turns to the rider's yaw with half their pitch and aligns the body and head. On the server
     * two 20-tick effects are reapplied to the rider every ridden tick, so they last as long as
     * the ride.
     */
    @Override
    protected void m_274498_(Player p_275612_, Vec3 p_275558_) {
        super.m_274498_(p_275612_, p_275558_);
        this.m_19915_(p_275612_.m_146908_(), p_275612_.m_146909_() * 0.5F);
        this.f_20883_ = this.f_20885_ = this.m_146908_();
        this.f_19859_ = this.f_20885_;
        if (!m_9236_().f_46443_) {
            p_275612_.m_147207_(new MobEffectInstance(MobEffects.f_19593_, 20, 0), this);
            p_275612_.m_147207_(new MobEffectInstance(MobEffects.f_19608_, 20, 0), this);
        }
    }

    /**
     * Ridden input is always straight forward; the actual steering in m_7023_ reads the rider's
     * own movement fields.
     */
    protected Vec3 m_274312_(Player p_276164_, Vec3 p_276117_) {
        return new Vec3(0.0D, 0.0D, 1.0D);
    }

    protected float m_245547_(Player p_275715_) {
        return (float)this.m_21133_(Attributes.f_22279_);
    }

    /**
     * Offset at 0.6 of eye height, and forward by 0.4 of the width.
     */
    public Vec3 m_7939_() {
        return new Vec3(0.0D, (double)(0.6F * this.m_20192_()), (double)(this.m_20205_() * 0.4F));
    }

    /**
     * Three cases. When a player controls it: in water with m_6109_, it moves by the rider's
     * forward input and half their strafe, damps velocity by 0.75 and sinks 0.005; elsewhere it
     * uses super at half speed. The walk animation then eases toward four times the horizontal
     * distance moved, capped at 1: a step of 0.1 targets 0.4 and a step of 0.3 targets 1. Under AI
     * in water, velocity is damped by 0.8 and sinks only while there is no target.
     */
    @Override
    public void m_7023_(Vec3 vector3d) {
        Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
        if (this.m_20160_() && this.m_6688_() instanceof Player) {
            this.m_146922_(entity.m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_(entity.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = entity.m_146908_();
            this.f_20885_ = entity.m_146908_();
           if(entity instanceof LivingEntity) {
               LivingEntity livingentity = (LivingEntity) entity;
                if (this.m_6109_() && this.m_20069_()) {
                    this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
                    float f = livingentity.f_20902_;
                    float f1 = livingentity.f_20900_ / 2;

                    this.m_19920_(this.m_6113_(), new Vec3((double) f1, 0.0D, (double) f));
                    this.m_6478_(MoverType.SELF, this.m_20184_());
                    this.m_20256_(this.m_20184_().m_82490_(0.75D));
                    this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
                } else {
                    this.m_7910_((float) this.m_21133_(Attributes.f_22279_) / 2);
                    float f = livingentity.f_20902_;
                    float f1 = livingentity.f_20900_ / 2;

                    super.m_7023_(new Vec3((double) f1, 0.0D, (double) f));
                }
            }
            double d10 = this.m_20185_() - this.f_19854_;
            double d11 = this.m_20189_() - this.f_19856_;
            float f4 = (float)Math.sqrt(d10 * d10 + d11 * d11) * 4.0F;
            if (f4 > 1.0F) {
                f4 = 1.0F;
            }

            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (f4 - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            this.m_267651_(true);
        } else if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), vector3d);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.8D));
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(vector3d);
            this.m_7910_((float)this.m_21133_(Attributes.f_22279_) / 2);
        }

    }
    /**
     * New spawns start with full air of 4800 and level pitch before super finishes the spawn.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor p_27612_, DifficultyInstance p_27613_, MobSpawnType p_27614_, @Nullable SpawnGroupData p_27615_, @Nullable CompoundTag p_27616_) {

        this.m_20301_(this.m_6062_());
        this.m_146926_(0.0F);
        return super.m_6518_(p_27612_, p_27613_, p_27614_, p_27615_, p_27616_);
    }

    /**
     * Picks the anger duration from the UniformInt built by TimeUtil with bounds 20 and 39.
     */
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }
    @Nullable
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * Both anger fields are written and read through the calls at the ends of m_7380_ and m_7378_.
     */
    private int remainingPersistentAngerTime;

    private UUID persistentAngerTarget;

    public void m_7870_(int p_34464_) {
        this.remainingPersistentAngerTime = p_34464_;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(@Nullable UUID p_34462_) {
        this.persistentAngerTarget = p_34462_;
    }

    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    /**
     * Breeding goes through getBreedOffspring, so the child inherits the owner as described there.
     */
    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return getBreedOffspring(level, mob);
    }

    /**
     * Untamed treasure hunt: after a fish-tag item, it searches for the nearest structure in
     * StructureTags.f_215883_ and swims toward it in random steps. It returns false from m_6767_,
     * so higher-priority goals cannot interrupt it once it runs.
     */
    private static class DolphinSwimToTreasureGoal extends Goal {
        private final PrancedDolphinEntity dolphin;
        private boolean stuck;

        DolphinSwimToTreasureGoal(PrancedDolphinEntity p_28415_) {
            this.dolphin = p_28415_;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        public boolean m_6767_() {
            return false;
        }

        /**
         * Starts only for an entity that is not m_21824_, has GOT_FISH set and has at least 100
         * air.
         */
        public boolean m_8036_() {

            if (dolphin.m_21824_()) {
                return false;
            }
            return this.dolphin.gotFish() && this.dolphin.m_20146_() >= 100;



        }

        /**
         * The distance test puts the treasure's x and z at the entity's own Y, so only horizontal
         * distance matters. The goal keeps running while that exceeds 4 blocks, the search was not
         * stuck and air stays at 100 or more.
         */
        public boolean m_8045_() {
            if (dolphin.m_21824_()) {
                return false;
            }
            BlockPos blockpos = this.dolphin.getTreasurePos();
            return !BlockPos.m_274561_((double)blockpos.m_123341_(), this.dolphin.m_20186_(), (double)blockpos.m_123343_()).m_203195_(this.dolphin.m_20182_(), 4.0D) && !this.stuck && this.dolphin.m_20146_() >= 100;
        }

        /**
         * Searches with radius argument 50 from the entity's block. On success it stores the
         * target and broadcasts event 38; on failure it marks itself stuck, which ends it on the
         * next continue check.
         */
        public void m_8056_() {
            if (this.dolphin.m_9236_() instanceof ServerLevel serverLevel) {
                this.stuck = false;
                this.dolphin.m_21573_().m_26573_();
                BlockPos blockpos = this.dolphin.m_20183_();

                BlockPos blockpos1 = serverLevel.m_215011_(StructureTags.f_215883_, blockpos, 50, false);
                if (blockpos1 != null) {
                    this.dolphin.setTreasurePos(blockpos1);
                    serverLevel.m_7605_(this.dolphin, (byte) 38);
                } else {
                    this.stuck = true;
                }
            }

        }

        /**
         * GOT_FISH is cleared only on arrival or when stuck. If the goal stops for low air
         * instead, the fish stays and the hunt can start again.
         */
        public void m_8041_() {
            BlockPos blockpos = this.dolphin.getTreasurePos();
            if (BlockPos.m_274561_((double)blockpos.m_123341_(), this.dolphin.m_20186_(), (double)blockpos.m_123343_()).m_203195_(this.dolphin.m_20182_(), 4.0D) || this.stuck) {
                this.dolphin.setGotFish(false);
            }

        }

        /**
         * Picks a new waypoint only when near the current one or when navigation is done. It first
         * tries 16 horizontal by 1 vertical within π/8 of the treasure direction, then 8 by 4
         * within π/2. If the chosen block is not water-tagged or not pathable by water, it makes
         * one more 8 by 5 try that may return null, and null marks the goal stuck.
         */
        public void m_8037_() {
            Level level = this.dolphin.m_9236_();
            if (this.dolphin.closeToNextPos() || this.dolphin.m_21573_().m_26571_()) {
                Vec3 vec3 = Vec3.m_82512_(this.dolphin.getTreasurePos());
                Vec3 vec31 = DefaultRandomPos.m_148412_(this.dolphin, 16, 1, vec3, 0.39269909262657166D);
                if (vec31 == null) {
                    vec31 = DefaultRandomPos.m_148412_(this.dolphin, 8, 4, vec3, 1.5707963705062866D);
                }

                if (vec31 != null) {
                    BlockPos blockpos = BlockPos.m_274446_(vec31);
                    if (!level.m_6425_(blockpos).m_205070_(FluidTags.f_13131_) || !level.m_8055_(blockpos).m_60647_(level, blockpos, PathComputationType.WATER)) {
                        vec31 = DefaultRandomPos.m_148412_(this.dolphin, 8, 5, vec3, 1.5707963705062866D);
                    }
                }

                if (vec31 == null) {
                    this.stuck = true;
                    return;
                }

                this.dolphin.m_21563_().m_24950_(vec31.f_82479_, vec31.f_82480_, vec31.f_82481_, (float)(this.dolphin.m_8085_() + 20), (float)this.dolphin.m_8132_());
                this.dolphin.m_21573_().m_26519_(vec31.f_82479_, vec31.f_82480_, vec31.f_82481_, 1.3D);
                // There is a 1-in-m_183277_(80) chance per new waypoint of broadcasting the
                // particle event.
                if (level.f_46441_.m_188503_(m_183277_(80)) == 0) {
                    level.m_7605_(this.dolphin, (byte) 38);
                }
            }

        }
    }
    /**
     * An untamed entity follows the nearest swimming player within the targeting range and keeps
     * giving them an effect, unless that player is its current target.
     */
    static class DolphinSwimWithPlayerGoal extends Goal {
        private final PrancedDolphinEntity dolphin;
        private final double speedModifier;
        @Nullable
        private Player player;

        DolphinSwimWithPlayerGoal(PrancedDolphinEntity p_28426_, double p_28427_) {
            this.dolphin = p_28426_;
            this.speedModifier = p_28427_;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        public boolean m_8036_() {
            if (dolphin.m_21824_()) {
                return false;
            }
            this.player = this.dolphin.m_9236_().m_45946_(PrancedDolphinEntity.SWIM_WITH_PLAYER_TARGETING, this.dolphin);
            if (this.player == null) {
                return false;
            } else {
                return this.player.m_6069_() && this.dolphin.m_5448_() != this.player;
            }
        }

        /**
         * Continues while the player swims and stays within squared distance 256, which is 16
         * blocks.
         */
        public boolean m_8045_() {
            if (dolphin.m_21824_()) {
                return false;
            }
            return this.player != null && this.player.m_6069_() && this.dolphin.m_20280_(this.player) < 256.0D;
        }

        public void m_8056_() {
            this.player.m_147207_(new MobEffectInstance(MobEffects.f_19593_, 100), this.dolphin);
        }

        public void m_8041_() {
            this.player = null;
            this.dolphin.m_21573_().m_26573_();
        }

        /**
         * Inside squared distance 6.25 (2.5 blocks) it stops to avoid crowding the player;
         * otherwise it paths at speedModifier, 4.0 as registered. Each tick has a 1 in 6 chance of
         * refreshing the 100-tick effect.
         */
        public void m_8037_() {
            this.dolphin.m_21563_().m_24960_(this.player, (float)(this.dolphin.m_8085_() + 20), (float)this.dolphin.m_8132_());
            if (this.dolphin.m_20280_(this.player) < 6.25D) {
                this.dolphin.m_21573_().m_26573_();
            } else {
                this.dolphin.m_21573_().m_5624_(this.player, this.speedModifier);
            }

            if (this.player.m_6069_() && this.player.m_9236_().f_46441_.m_188503_(6) == 0) {
                this.player.m_147207_(new MobEffectInstance(MobEffects.f_19593_, 100), this.dolphin);
            }

        }
    }

    /**
     * Inner class acting on the outer entity. It declares no flags, so it never blocks movement or
     * look goals. cooldown is an absolute tick count compared against f_19797_.
     */
    private class PlayWithItemsGoal extends Goal {
        private int cooldown;

        PlayWithItemsGoal() {
        }

        /**
         * Blocked by m_21827_ and by the cooldown. It starts when an allowed item is within 8
         * blocks or the main hand already holds something.
         */
        public boolean m_8036_() {
            if (m_21827_()) {
                return false;
            }
            if (this.cooldown > f_19797_) {
                return false;
            }
            List<ItemEntity> list = PrancedDolphinEntity.this.m_9236_().m_6443_(ItemEntity.class, PrancedDolphinEntity.this.m_20191_().m_82377_(8.0D, 8.0D, 8.0D), PrancedDolphinEntity.ALLOWED_ITEMS);
            return !list.isEmpty() || !m_6844_(EquipmentSlot.MAINHAND).m_41619_();
        }

        /**
         * Goal's default continue check repeats m_8036_, so the same conditions apply, with
         * m_21827_ checked first here.
         */
        public boolean m_8045_() {
            if (m_21827_()) {
                return false;
            }
            return super.m_8045_();
        }

        /**
         * Heads for the first listed item at speed 1.2 with a sound. The cooldown reset lets the
         * goal restart right away once it stops with nothing held.
         */
        public void m_8056_() {
            List<ItemEntity> list = PrancedDolphinEntity.this.m_9236_().m_6443_(ItemEntity.class, PrancedDolphinEntity.this.m_20191_().m_82377_(8.0D, 8.0D, 8.0D), PrancedDolphinEntity.ALLOWED_ITEMS);
            if (!list.isEmpty()) {
                PrancedDolphinEntity.this.m_21573_().m_5624_(list.get(0), (double)1.2F);
                PrancedDolphinEntity.this.m_5496_(SoundEvents.f_11806_, 1.0F, 1.0F);
            }

            this.cooldown = 0;
        }

        /**
         * If it is still holding something at the end, it tosses the item and starts a cooldown of
         * 0 to 99 ticks; for example, a stop at tick 1000 with a roll of 37 blocks restarts until
         * tick 1037.
         */
        public void m_8041_() {
            ItemStack itemstack = m_6844_(EquipmentSlot.MAINHAND);
            if (!itemstack.m_41619_()) {
                this.drop(itemstack);
                m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                this.cooldown = f_19797_ + PrancedDolphinEntity.this.f_19796_.m_188503_(100);
            }

        }

        /**
         * Each tick a held stack is tossed first; only with an empty hand does it path to the next
         * item. Picking up goes through m_7581_, so the catch-and-toss loop repeats.
         */
        public void m_8037_() {
            List<ItemEntity> list = PrancedDolphinEntity.this.m_9236_().m_6443_(ItemEntity.class, PrancedDolphinEntity.this.m_20191_().m_82377_(8.0D, 8.0D, 8.0D), PrancedDolphinEntity.ALLOWED_ITEMS);
            ItemStack itemstack = m_6844_(EquipmentSlot.MAINHAND);
            if (!itemstack.m_41619_()) {
                this.drop(itemstack);
                m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
            } else if (!list.isEmpty()) {
                PrancedDolphinEntity.this.m_21573_().m_5624_(list.get(0), (double)1.2F);
            }

        }

        /**
         * Spawns the stack 0.3 below eye height with a pickup delay of 40 and this entity as
         * thrower, so it is not grabbed back at once. Velocity is 0.3 along the look direction,
         * with the vertical part times 1.5, plus a random horizontal jitter of up to 0.02. Yaw 0
         * and pitch 0 give about (0, 0, 0.3) before the jitter.
         */
        private void drop(ItemStack p_28435_) {
            if (!p_28435_.m_41619_()) {
                double d0 = PrancedDolphinEntity.this.m_20188_() - (double)0.3F;
                ItemEntity itementity = new ItemEntity(PrancedDolphinEntity.this.m_9236_(), PrancedDolphinEntity.this.m_20185_(), d0, PrancedDolphinEntity.this.m_20189_(), p_28435_);
                itementity.m_32010_(40);
                itementity.m_32052_(PrancedDolphinEntity.this);
                float f = 0.3F;
                float f1 = PrancedDolphinEntity.this.f_19796_.m_188501_() * ((float)Math.PI * 2F);
                float f2 = 0.02F * PrancedDolphinEntity.this.f_19796_.m_188501_();
                itementity.m_20334_((double)(0.3F * -Mth.m_14031_(PrancedDolphinEntity.this.m_146908_() * ((float)Math.PI / 180F)) * Mth.m_14089_(PrancedDolphinEntity.this.m_146909_() * ((float)Math.PI / 180F)) + Mth.m_14089_(f1) * f2), (double)(0.3F * Mth.m_14031_(PrancedDolphinEntity.this.m_146909_() * ((float)Math.PI / 180F)) * 1.5F), (double)(0.3F * Mth.m_14089_(PrancedDolphinEntity.this.m_146908_() * ((float)Math.PI / 180F)) * Mth.m_14089_(PrancedDolphinEntity.this.m_146909_() * ((float)Math.PI / 180F)) + Mth.m_14031_(f1) * f2));
                PrancedDolphinEntity.this.m_9236_().m_7967_(itementity);
            }

        }
    }
}
