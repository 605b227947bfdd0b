/*
 * Models a water mount that can be fed, saddled, armored and ridden. A two-slot SimpleContainer
 * holds the saddle in slot 0 and the armor in slot 1, and it drives the equipment: each slot
 * change calls m_5757_, which runs updateContainerEquipment to rebuild the synced flag, the chest
 * item and the armor attribute modifiers. The attack animation works from a synced state and
 * countdown. m_7327_ sets the countdown to 20 on the server, m_8107_ lowers it and clears the
 * state at 0, and m_7350_ starts or stops the client animation. Three nested goals hunt treasure,
 * swim with players and play with dropped items.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.google.common.collect.ImmutableList;
import com.braviren.braviren.entity.ArmorEntity;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.goal.BravirenTameBreathAirGoal;
import com.braviren.braviren.goal.BravirenTameTryFindWaterGoal;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.item.ItemBeastArmor;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Boss.Biome.GemstoneMalignasaurEntity;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeFollowParentGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeTemptGoal;
import com.braviren.jerotesvillage.goal.PrancedDolphinJumpGoal;
import com.braviren.jerotesvillage.goal.WaterSitWhenOrderedToGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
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
 * Implements ContainerListener so that its own container reports changes through m_5757_. The
 * NeutralMob methods near the end read and write the two anger fields declared below. Saddle state
 * comes from flag 4 of DATA_ID_FLAGS, and armor state comes from the chest equipment slot.
 */
public class PrancedDolphinEntity extends BaseTamableAnimalEntity implements NeutralMob, Saddleable, ArmorEntity, ContainerListener, HasCustomInventoryScreen
{
    /**
     * These are client-side animation states. The attack state follows ANIM_STATE through m_7350_.
     * Idle, sit, to-sit and stop-sit are started and stopped each tick in m_8107_, based on
     * sitTick and m_21825_.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState sitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();

    /**
     * The treasure position, fish flag and moistness are synced entity data. m_7380_ saves them
     * and m_7378_ restores them, with the treasure position stored as three separate int keys.
     */
    private static final EntityDataAccessor<BlockPos> TREASURE_POS = SynchedEntityData.m_135353_(PrancedDolphinEntity.class, EntityDataSerializers.f_135038_);
    private static final EntityDataAccessor<Boolean> GOT_FISH = SynchedEntityData.m_135353_(PrancedDolphinEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> MOISTNESS_LEVEL = SynchedEntityData.m_135353_(PrancedDolphinEntity.class, EntityDataSerializers.f_135028_);
    /**
     * PlayWithItemsGoal filters nearby item entities with this predicate; an item counts only when
     * all three checks pass.
     */
    public static final Predicate<ItemEntity> ALLOWED_ITEMS = item -> !item.m_32063_() && item.m_6084_() && item.m_20069_();
    /**
     * Limits DolphinSwimWithPlayerGoal to the nearest player within 10 blocks when it looks for a
     * swimming partner.
     */
    static final TargetingConditions SWIM_WITH_PLAYER_TARGETING = TargetingConditions.m_148353_().m_26883_(10.0D).m_148355_();
    /**
     * The same ingredient drives taming, healing a tamed dolphin, the tempt goal and the m_6898_
     * food check. Adding an item here therefore changes all four behaviours.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(BravirenVillageItems.GREYSCALE.get(), BravirenVillageItems.JEWELROAMER.get(), BravirenVillageItems.STARBRITE.get());
    /**
     * The modifier UUIDs are fixed so that setArmorEquipment can remove the previous bonus before
     * adding a new one. Without fixed UUIDs, swapping armor would pile one bonus on top of
     * another.
     */
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("f357ce9b-19a0-44f0-b43e-0f7b1f3b763b");
    private static final UUID ARMOR_TOUGHNESS_MODIFIER_UUID = UUID.fromString("c0a9c25d-6fc4-488c-b659-221917ee2edc");
    private static final UUID KNOCKBACK_RESISTANCE_MODIFIER_UUID = UUID.fromString("0e96085a-b936-487d-98b1-3a0ecd567778");

    /**
     * This byte holds a bitmask, read with getFlag and written with setFlag. Only bit 4 (the
     * saddle) is used in this class.
     */
    private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.m_135353_(PrancedDolphinEntity.class, EntityDataSerializers.f_135027_);
    /**
     * ANIM_STATE is 0 for no animation and 1 for attack. ANIM_TICK is the countdown that returns
     * the state to 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(PrancedDolphinEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(PrancedDolphinEntity.class, EntityDataSerializers.f_135028_);

    /**
     * This is the two-slot container for saddle and armor. createInventory can replace the
     * instance, so callers should go through the field or inventory() rather than keep an old
     * reference.
     */
    protected SimpleContainer inventory;
    /**
     * Exposes the container as a Forge item handler. It is rebuilt together with the container and
     * set to null when capabilities are invalidated.
     */
    private LazyOptional<?> itemHandler = null;
    public SimpleContainer inventory(){return this.inventory;}

    /**
     * Drives the sit animation sequence. It jumps to 40 when sitting begins, and the to-sit
     * animation swaps to the looping sit animation at 30. It then stays at 5 while sitting, and
     * returns to 0 when the dolphin stands.
     */
    private int sitTick = 0;

    @Nullable
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    public PrancedDolphinEntity(EntityType<? extends PrancedDolphinEntity> type, Level world)
    {
        // Pathing cost is 0 for water and 1 for the water border, so routes prefer open water. The
        // smooth swimming controls replace the default move and look controls.
        super(type, world);
        this.m_274367_(1.1F);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 1.0F);
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.2F, 0.2F, true);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 10);

        // The container must exist before any save data is loaded or any player interacts; m_7378_
        // and m_6071_ both write into it.
        this.createInventory();
        this.m_21553_(true);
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
     * createInventory sizes the container from this value. The slot mapping in m_141942_ assumes
     * slot 0 is the saddle and slot 1 is the armor.
     */
    public int getInventorySize()
    {
        return 2;
    }

    /**
     * Builds a fresh container and, when one already exists, carries its contents over. It then
     * re-registers the listener, re-syncs equipment, and creates a new capability wrapper around
     * the new container.
     */
    protected void createInventory()
    {
        SimpleContainer oldInventory = this.inventory;
        this.inventory = new SimpleContainer(this.getInventorySize());
        if (oldInventory != null)
        {
            // Detaching from the old container stops later edits to it from calling m_5757_ on
            // this entity.
            oldInventory.m_19181_(this);
            // Copies only up to the smaller of the two sizes. If the sizes differ, no index goes
            // out of range; for example, old size 3 and new size 2 copies slots 0 and 1.
            int i = Math.min(oldInventory.m_6643_(), this.inventory.m_6643_());
            for (int j = 0; j < i; j++)
            {
                ItemStack itemStack = oldInventory.m_8020_(j);
                if (!itemStack.m_41619_())
                {
                    // Each stack is copied with m_41777_ so that the old and new containers never
                    // share the same ItemStack object.
                    this.inventory.m_6836_(j, itemStack.m_41777_());
                }
            }
        }
        // From here on, every slot change in the new container triggers m_5757_.
        this.inventory.m_19164_(this);
        this.updateContainerEquipment();
        // A new wrapper is needed because the previous one wraps the replaced container.
        this.itemHandler = LazyOptional.of(() -> new InvWrapper(this.inventory));
    }

    /**
     * Mirrors the container onto entity state. Slot 0 decides flag 4, and slot 1 goes through
     * setArmorEquipment into the chest slot. The method exits at once when m_5776_ is true, and
     * flag 4 is written only when f_46443_ is false.
     */
    protected void updateContainerEquipment()
    {
        if (this.m_9236_().m_5776_())
        {
            return;
        }
        if (!this.m_9236_().f_46443_)
        {
            // flag 4 marks a saddle in slot 0
            this.setFlag(4, !this.inventory.m_8020_(0).m_41619_());
        }
        this.setArmorEquipment(this.inventory.m_8020_(1));
        this.m_21409_(EquipmentSlot.CHEST, 0.0F);
    }

    @Override
    public void m_5757_(Container container)
    {
        // The armor and saddle state are captured before the update, so the change can be detected
        // by comparing before and after.
        ItemStack oldArmor = this.getArmor();
        boolean wasSaddled = this.m_6254_();
        this.updateContainerEquipment();
        // Sounds are skipped while f_19797_ is 20 or less. For example, a saddle placed when
        // f_19797_ is 10 changes the flag silently.
        if (this.f_19797_ > 20 && !wasSaddled && this.m_6254_())
        {
            this.m_5496_(this.m_246265_(), 0.5F, 1.0F);
        }
        ItemStack newArmor = this.getArmor();
        // oldArmor != newArmor compares object references, so any new stack object in slot 1 that
        // passes isArmor plays the sound, even if it is the same item.
        if (this.f_19797_ > 20 && this.isArmor(newArmor) && oldArmor != newArmor)
        {
            this.m_5496_(BravirenSounds.USE_BEAST_ARMOR, 0.5F, 1.0F);
        }
    }

    public SoundEvent m_246265_() {
        return BravirenSounds.USE_SADDLE;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing)
    {
        // The item handler is offered only while m_6084_ holds and the wrapper has not been
        // invalidated; every other case falls back to super.
        if (capability == ForgeCapabilities.ITEM_HANDLER && this.itemHandler != null && this.m_6084_())
        {
            return this.itemHandler.cast();
        } else {
            return super.getCapability(capability, facing);
        }
    }

    @Override
    public void invalidateCaps()
    {
        // The field is cleared before invalidate runs, so getCapability, which checks for null,
        // can no longer hand out the invalidated wrapper.
        super.invalidateCaps();
        if (this.itemHandler != null)
        {
            LazyOptional<?> oldHandler = this.itemHandler;
            this.itemHandler = null;
            oldHandler.invalidate();
        }
    }

    /**
     * The base values 35 and 24 for f_22276_ and f_22277_ match what m_7105_(false) restores.
     * m_7105_(true) raises them to 45 and 48.
     */
    public static AttributeSupplier.Builder createAttributes()
    {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.32D);
        builder = builder.m_22268_(Attributes.f_22276_, (double)35.0F);
        builder = builder.m_22268_(Attributes.f_22281_, (double)6.0F);
        builder = builder.m_22268_(Attributes.f_22277_, (double)24.0F);
        return builder;
    }

    @Override
    protected void m_8099_()
    {
        // Lower priority numbers are considered first. The sit order at 0 outranks everything, and
        // breathing, water seeking, fleeing and melee share 1. The treasure and swim-with-player
        // goals return false whenever m_21824_ holds.
        super.m_8099_();
        this.f_21345_.m_25352_(0, new WaterSitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(1, new BravirenTameBreathAirGoal(this));
        this.f_21345_.m_25352_(1, new BravirenTameTryFindWaterGoal(this));
        // Flees GemstoneMalignasaurEntity within 32 blocks, at speed modifiers 1.6 and 1.4, for
        // targets that pass EntitySelector.f_20408_.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<GemstoneMalignasaurEntity>(this, GemstoneMalignasaurEntity.class, 32.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, (double)1.25F, true));
        this.f_21345_.m_25352_(2, new PrancedDolphinEntity.DolphinSwimToTreasureGoal(this));
        this.f_21345_.m_25352_(3, new PrancedDolphinEntity.DolphinSwimWithPlayerGoal(this, 4.0D));
        // Uses the same FOOD_ITEMS as taming and healing, so any food item that lures the dolphin
        // can also feed it.
        this.f_21345_.m_25352_(4, new BravirenAnimalChangeTemptGoal(this, 1.1D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new BravirenAnimalChangeFollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(6, new RandomSwimmingGoal(this, (double)1.0F, 10));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new PrancedDolphinJumpGoal(this, 10));
        this.f_21345_.m_25352_(8, new PrancedDolphinEntity.PlayWithItemsGoal());
        this.f_21345_.m_25352_(8, new FollowBoatGoal(this));
        // Target goals form a separate list. First comes retaliation, then players accepted by
        // this::m_21674_ from NeutralMob, and then the anger reset.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    @Override
    @Nullable
    protected SoundEvent m_7515_()
    {
        // The ambient sound is chosen by m_20069_, so it switches between two sounds as the
        // dolphin enters or leaves water.
        return this.m_20069_() ? SoundEvents.f_11800_ : SoundEvents.f_11799_;
    }

    protected SoundEvent m_7975_(DamageSource damageSource)
    {
        return SoundEvents.f_11804_;
    }

    protected SoundEvent m_5592_()
    {
        return SoundEvents.f_11802_;
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        // Water never drowns this mob. Breath out of water is handled separately by
        // handleAirSupply and m_6075_.
        if(type == ForgeMod.WATER_TYPE.get())
            return false;
        return super.canDrownInFluidType(type);
    }

    protected SoundEvent m_5509_()
    {
        return SoundEvents.f_11807_;
    }

    protected SoundEvent m_5501_()
    {
        return SoundEvents.f_11808_;
    }

    protected boolean closeToNextPos()
    {
        // Returns true when the navigation target from m_26567_ is non-null and within 12.0 of the
        // current position. DolphinSwimToTreasureGoal uses this to pick its next waypoint before
        // the path is finished.
        BlockPos blockpos = this.m_21573_().m_26567_();
        return blockpos != null ? blockpos.m_203195_(this.m_20182_(), 12.0D) : false;
    }

    public boolean m_6914_(LevelReader levelReader)
    {
        // Delegates the spawn-position check entirely to m_45784_ on the level reader.
        return levelReader.m_45784_(this);
    }

    @Override
    public int m_8100_()
    {
        return 120;
    }

    @Override
    public MobType m_6336_(){return MobType.f_21644_;}

    public boolean m_6898_(ItemStack stack)
    {
        // The same FOOD_ITEMS test decides the tame, heal and tempt paths in m_6071_ and the
        // goals.
        return FOOD_ITEMS.test(stack);
    }


    /**
     * Builds the child from the registered entity type. If the parent has an owner UUID from
     * m_21805_, the child gets the same owner and is passed through m_7105_(true), so it starts
     * with the raised values. If the type returns null, null is passed back.
     */
    @Nullable
    public PrancedDolphinEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        PrancedDolphinEntity prancedDolphinEntity = BravirenVillageEntityType.PRANCED_DOLPHIN.get().m_20615_(serverLevel);
        UUID uuid;
        if (prancedDolphinEntity != null && (uuid = this.m_21805_()) != null) {
            prancedDolphinEntity.m_21816_(uuid);
            prancedDolphinEntity.m_7105_(true);
        }
        return prancedDolphinEntity;
    }

    @Override
    public int m_6062_()
    {
        // Air capacity is 4800, far above the 300 that handleAirSupply writes in water. m_6518_
        // and m_8119_ fill air to this value.
        return 4800;
    }

    protected int m_7305_(int currentAir)
    {
        // Ignores currentAir and returns the maximum straight away, so any refill jumps to 4800 in
        // a single step.
        return this.m_6062_();
    }

    @Override
    public int m_8132_()
    {
        // The goals use both limits as look rates: they pass m_8085_() + 20 = 21 and m_8132_() = 1
        // to the look control.
        return 1;
    }

    @Override
    public int m_8085_()
    {
        return 1;
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions)
    {
        // Eye height is halved when m_6162_ holds: 0.3 instead of 0.6.
        return this.m_6162_() ? 0.6F / 2.0F : 0.6F;
    }

    @Override
    public boolean m_6094_()
    {
        // Returns true only while m_20160_ is false, so a ridden dolphin reports false.
        return !this.m_20160_();
    }


    @Nullable
    @Override
    public LivingEntity m_6688_(){
        // The first passenger counts as the controller only when flag 4 is set and that passenger
        // is a Player; otherwise super decides.
        if(this.m_6254_() && this.m_146895_() instanceof Player player)
            return player;
        return super.m_6688_();
    }

    // out of water the air supply drains; in water it is kept full
    protected void handleAirSupply(int air) {
        // Runs after super.m_6075_, using the air value captured before it, so whatever super did
        // to the air is overwritten. Out of water each call stores air - 1. When that reaches -20
        // it is reset to 0; for example, -19 becomes -20 and then 0. The else branch writes 300.
        if (this.m_6084_() && !this.m_20072_()) {
            this.m_20301_(air - 1);
            if (this.m_20146_() == -20) {
                this.m_20301_(0);
            }
        } else {
            this.m_20301_(300);
        }
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        // A custom navigation class replaces the default one, so path behaviour on land and in
        // water comes from CanGroundWaterBoundPathNavigation.
        return new CanGroundWaterBoundPathNavigation(this, level);
    }

    @Override
    public boolean m_7066_(ItemStack stack) {
        // Accepts a stack only when its target equipment slot is currently empty, that slot is
        // MAINHAND, and super also agrees.
        EquipmentSlot equipmentslottype = Mob.m_147233_(stack);
        if (!this.m_6844_(equipmentslottype).m_41619_()) {
            return false;
        } else {
            return equipmentslottype == EquipmentSlot.MAINHAND && super.m_7066_(stack);
        }
    }

    protected void m_7581_(ItemEntity itemEntity)
    {
        // Picks up only with an empty main hand. The whole ground stack goes into MAINHAND, the
        // count is reported through m_7938_, and the item entity is removed with m_146870_.
        if (this.m_6844_(EquipmentSlot.MAINHAND).m_41619_())
        {
            ItemStack itemstack = itemEntity.m_32055_();
            if (this.m_7252_(itemstack))
            {
                this.m_21053_(itemEntity);
                this.m_8061_(EquipmentSlot.MAINHAND, itemstack);
                this.m_21508_(EquipmentSlot.MAINHAND);
                this.m_7938_(itemEntity, itemstack.m_41613_());
                itemEntity.m_146870_();
            }
        }
    }

    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction)
    {
        // The passenger's height is the attachment point plus m_6049_. With m_6134_ at 1.0 that is
        // 0.9 below the point from m_292590_, so the rider sits low on the body.
        Vec3 vec3 = this.m_292590_(passenger);
        moveFunction.m_20372_(passenger, vec3.f_82479_, vec3.f_82480_ + this.m_6049_(this), vec3.f_82481_);
    }

    public float m_6049_(Entity entity)
    {
        return this.m_292595_(entity) * this.m_6134_();
    }

    protected float m_292595_(Entity entity)
    {
        return -0.9F;
    }

    public Vec3 m_292590_(Entity entity)
    {
        // Takes the vertical offset from m_292594_, scales it by m_6134_, and rotates it about Y
        // by the body yaw f_20883_ converted to radians. It then adds the entity position.
        return (new Vec3(this.m_292594_(entity, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * ((float)Math.PI / 180F)))).m_82549_(this.m_20182_());
    }

    protected Vector3f m_292594_(Entity entity, EntityDimensions dimensions, float scale)
    {
        return new Vector3f(0.0F, dimensions.f_20378_, 0.0F);
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    @Override
    public void m_7105_(boolean tame) {
        // In the true branch, f_22276_ is raised to 45, current health is set to 45, and f_22277_
        // is raised to 48. The false branch restores 35 and 24 without touching current health.
        super.m_7105_(tame);
        if (tame) {
            this.m_21051_(Attributes.f_22276_).m_22100_(45.0);
            this.m_21153_(45.0F);
            this.m_21051_(Attributes.f_22277_).m_22100_(48.0F);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(35.0);
            this.m_21051_(Attributes.f_22277_).m_22100_(24.0F);
        }
    }

    public void setTreasurePos(BlockPos pos)
    {
        // These accessors only read or write synced data. DolphinSwimToTreasureGoal sets the
        // treasure position and m_6071_ sets the fish flag; both are saved in m_7380_.
        this.f_19804_.m_135381_(TREASURE_POS, pos);
    }

    public BlockPos getTreasurePos()
    {
        return this.f_19804_.m_135370_(TREASURE_POS);
    }

    public boolean gotFish(){return this.f_19804_.m_135370_(GOT_FISH);}

    public void setGotFish(boolean set){this.f_19804_.m_135381_(GOT_FISH, set);}

    public int getMoistnessLevel() {
        return this.f_19804_.m_135370_(MOISTNESS_LEVEL);
    }

    /**
     * The spelling setMoisntessLevel is used by m_8119_ and m_7378_, so renaming it means updating
     * both.
     */
    public void setMoisntessLevel(int level) {
        this.f_19804_.m_135381_(MOISTNESS_LEVEL, level);
    }



    protected void setFlag(int flag, boolean set) {
        // Works bitwise on the synced byte, so other bits are kept. For example, flags 0b0000 with
        // setFlag(4, true) become 0b0100, and setFlag(4, false) clears only that bit. The flag
        // argument is expected to be a single-bit mask.
        byte b0 = this.f_19804_.m_135370_(DATA_ID_FLAGS);
        if (set) {
            this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(b0 | flag));
        } else {
            this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(b0 & ~flag));
        }
    }

    protected boolean getFlag(int flag) {
        return ((Byte)this.f_19804_.m_135370_(DATA_ID_FLAGS) & flag) != 0;
    }


    public ItemStack getArmor() {
        // Reads the chest equipment slot, which updateContainerEquipment fills from container slot
        // 1.
        return this.m_6844_(EquipmentSlot.CHEST);
    }

    private void setArmor(ItemStack stack) {
        // Writes the chest slot and sets its m_21409_ value to 0.
        this.m_8061_(EquipmentSlot.CHEST, stack);
        this.m_21409_(EquipmentSlot.CHEST, 0.0F);
    }

    @Override
    public boolean isWearingArmor() {
        return !this.m_6844_(EquipmentSlot.CHEST).m_41619_();
    }


    @Override
    public boolean isArmor(ItemStack stack) {
        // Only HorseArmorItem instances count as armor. This gates equipArmor, the slot-1 access
        // predicate, loading in m_7378_ and the sound in m_5757_.
        return stack.m_41720_() instanceof HorseArmorItem;
    }

    public void setAnimTick(int tick)
    {
        // The tick is synced, but it is counted down only where m_5776_ is false, in m_8107_.
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }

    public int getAnimTick()
    {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    public void setAnimationState(String name)
    {
        // Maps "attack" to 1 and any other name to 0, including null, because Objects.equals
        // accepts null.
        setAnimationState(getAnimationState(name));
    }
    public void setAnimationState(int state){this.f_19804_.m_135381_(ANIM_STATE, state);}
    public int getAnimationState(String name)
    {
        if (Objects.equals(name, "attack"))
        {
            return 1;
        }
        return 0;
    }

    public List<AnimationState> getAllAnimations() {
        // Only the attack state is listed. stopMostAnimation and stopAllAnimation therefore never
        // touch the idle or sit states, which m_8107_ manages.
        List<AnimationState> animations = new ArrayList<>();
        animations.add(this.attackAnimationState);
        return animations;
    }

    public void stopMostAnimation(AnimationState exceptionAnimation) {
        for (AnimationState animation : getAllAnimations()) {
            if(animation != exceptionAnimation)
                animation.m_216973_();
        }
    }

    public void stopAllAnimation(){
        for (AnimationState animation : getAllAnimations()) {
            animation.m_216973_();
        }
    }

    @Override
    public void m_7380_(CompoundTag tag)
    {
        // Saddle and armor are written only when their slots are non-empty, so m_7378_ must
        // tolerate the keys being absent. m_21678_ adds the NeutralMob data last.
        super.m_7380_(tag);
        tag.m_128405_("AnimTick", this.getAnimTick());
        tag.m_128405_("SitTick", this.sitTick);

        if (!this.inventory.m_8020_(0).m_41619_())
        {
            tag.m_128365_("SaddleItem", this.inventory.m_8020_(0).m_41739_(new CompoundTag()));
        }
        if (!this.inventory.m_8020_(1).m_41619_())
        {
            tag.m_128365_("ArmorItem", this.inventory.m_8020_(1).m_41739_(new CompoundTag()));
        }
        tag.m_128405_("TreasurePosX", this.getTreasurePos().m_123341_());
        tag.m_128405_("TreasurePosY", this.getTreasurePos().m_123342_());
        tag.m_128405_("TreasurePosZ", this.getTreasurePos().m_123343_());
        tag.m_128379_("GotFish", this.gotFish());
        tag.m_128405_("Moistness", this.getMoistnessLevel());
        this.m_21678_(tag);

    }

    @Override
    public void m_7378_(CompoundTag tag)
    {
        // Missing keys read as 0, so an entity saved without treasure data loads with a treasure
        // position of (0, 0, 0). The position is set before super runs.
        int i = tag.m_128451_("TreasurePosX");
        int j = tag.m_128451_("TreasurePosY");
        int k = tag.m_128451_("TreasurePosZ");
        this.setTreasurePos(new BlockPos(i, j, k));
        super.m_7378_(tag);
        this.setAnimTick(tag.m_128451_("AnimTick"));
        this.sitTick = tag.m_128451_("SitTick");

        // Tag type 10 is a compound. A saddle stack is restored only if it is Items.f_42450_, and
        // any other item in that key is discarded.
        if (tag.m_128425_("SaddleItem", 10))
        {
            ItemStack itemstack = ItemStack.m_41712_(tag.m_128469_("SaddleItem"));
            if (itemstack.m_150930_(Items.f_42450_))
            {
                this.inventory.m_6836_(0, itemstack);
            }
        }

        if (tag.m_128425_("ArmorItem", 10))
        {
            ItemStack itemstack1 = ItemStack.m_41712_(tag.m_128469_("ArmorItem"));
            // Armor is restored only when it is non-empty and passes isArmor. Each write into the
            // container also notifies m_5757_.
            if (!itemstack1.m_41619_() && this.isArmor(itemstack1))
            {
                this.inventory.m_6836_(1, itemstack1);
            }
        }
        this.m_147285_(this.m_9236_(), tag);
        this.setGotFish(tag.m_128471_("GotFish"));
        this.setMoisntessLevel(tag.m_128451_("Moistness"));
        // Runs last so that flag 4, the chest slot and the attribute modifiers reflect the
        // restored slots.
        this.updateContainerEquipment();
    }

    @Override
    public boolean m_6741_(){
        // Returns true only when all three hold together: m_6084_, not m_6162_, and m_21824_.
        return this.m_6084_() && !this.m_6162_() && this.m_21824_();
    }

    @Override
    protected void m_8097_()
    {
        // Defaults are state 0, tick 0, no flags, the BlockPos.f_121853_ treasure position, no
        // fish and moistness 2400. The moistness default matches the in-water value set in
        // m_8119_.
        super.m_8097_();
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(DATA_ID_FLAGS, (byte)0);
        this.f_19804_.m_135372_(TREASURE_POS, BlockPos.f_121853_);
        this.f_19804_.m_135372_(GOT_FISH, false);
        this.f_19804_.m_135372_(MOISTNESS_LEVEL, 2400);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> accessor)
    {
        // Acts only where m_5776_ is true. State 0 stops the attack animation. State 1 starts it
        // at the current f_19797_ and stops every other listed animation. super still runs for
        // every accessor.
        if(ANIM_STATE.equals(accessor) && this.m_9236_().m_5776_()){
            switch(this.m_20088_().m_135370_(ANIM_STATE)){
                case 0 -> stopAllAnimation();
                case 1 -> {
                    attackAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(attackAnimationState);
                }
            }
        }
        super.m_7350_(accessor);
    }

    @Override
    public void m_6075_() {
        // The air value is captured before super ticks, so that handleAirSupply computes from it
        // and replaces the value super left behind.
        int airSupply = this.m_20146_();
        super.m_6075_();
        this.handleAirSupply(airSupply);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // When m_21525_ holds, air is refilled every tick and the moistness, land-hop and particle
        // logic are all skipped.
        if (this.m_21525_())
        {
            this.m_20301_(this.m_6062_());
        } else {
            // m_20071_ resets moistness to 2400; otherwise it drops by 1 per tick. For example,
            // 2400 falls to 2300 after 100 ticks.
            if (this.m_20071_()) {
                this.setMoisntessLevel(2400);
            } else {
                this.setMoisntessLevel(this.getMoistnessLevel() - 1);
                // On m_20096_ while m_21824_ is false, 0.5 is added to the vertical velocity each
                // tick and f_19812_ is set, which produces repeated hops on land.
                if (this.m_20096_() && !this.m_21824_()) {
                    this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.5D, 0.0D));
                    this.m_6853_(false);
                    this.f_19812_ = true;
                }
            }

            // Trail particles appear only where f_46443_ is true, while m_20069_ holds and the
            // squared velocity exceeds 0.03.
            if (this.m_9236_().f_46443_ && this.m_20069_() && this.m_20184_().m_82556_() > 0.03D) {
                Vec3 vec3 = this.m_20252_(0.0F);
                // 0.017453292 converts degrees to radians. The two values offset the particles 0.3
                // sideways; at yaw 0, f is 0.3 and f1 is 0, so the pairs land 0.3 apart on x. f2
                // places them between 0.5 and 1.2 back along the view vector.
                float f = Mth.m_14089_(this.m_146908_() * 0.017453292F) * 0.3F;
                float f1 = Mth.m_14031_(this.m_146908_() * 0.017453292F) * 0.3F;
                float f2 = 1.2F - this.f_19796_.m_188501_() * 0.7F;

                for(int i = 0; i < 2; ++i) {
                    this.m_9236_().m_7106_(ParticleTypes.f_123776_, this.m_20185_() - vec3.f_82479_ * (double)f2 + (double)f, this.m_20186_() - vec3.f_82480_, this.m_20189_() - vec3.f_82481_ * (double)f2 + (double)f1, 0.0D, 0.0D, 0.0D);
                    this.m_9236_().m_7106_(ParticleTypes.f_123776_, this.m_20185_() - vec3.f_82479_ * (double)f2 - (double)f, this.m_20186_() - vec3.f_82480_, this.m_20189_() - vec3.f_82481_ * (double)f2 - (double)f1, 0.0D, 0.0D, 0.0D);
                }
            }
        }
    }

    @Override
    public void m_8107_()
    {
        // The server-side m_21666_ call ticks anger handling through NeutralMob each AI step.
        super.m_8107_();
        if (!this.m_9236_().f_46443_)
        {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
        if(!this.m_9236_().m_5776_()){
            // The countdown stops at -1. After an attack sets 20, the tick reaches 0 twenty steps
            // later. State 0 is then written once, and the tick settles at -1, where the zero
            // check no longer fires.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if(this.getAnimTick() == 0 && !this.m_9236_().m_5776_()){
            setAnimationState(0);
        }

        if(this.m_21825_())idleAnimationState.m_216973_();
        else sitAnimationState.m_216973_();

        // Sitting sets sitTick to 40. The to-sit animation starts at 40, and the sit loop takes
        // over at 30. Decrements stop above 5, so sitTick stays at 5 while sitting. Because it
        // remains positive, standing up is detected, which plays stop-sit and resets it to 0.
        if(this.m_21825_() && sitTick <= 0) sitTick = 40;
        if(!this.m_21825_() && sitTick > 0){
            stopSitAnimationState.m_216977_(this.f_19797_);
            sitTick = 0;
            sitAnimationState.m_216973_();
            toSitAnimationState.m_216973_();
        }
        if(this.m_6084_()){
            idleAnimationState.m_216982_(this.f_19797_);
        }
        if(sitTick == 40){
            toSitAnimationState.m_216977_(this.f_19797_);
        }
        if(sitTick == 30){
            toSitAnimationState.m_216973_();
            sitAnimationState.m_216977_(this.f_19797_);
        }
        if(sitTick > 5)
            sitTick--;


        // a ridden dolphin underwater follows the rider's pitch
        if (this.m_6688_() instanceof Player player && (this.f_19790_ != this.m_20185_() || this.f_19792_ != this.m_20189_()))
        {
            // The pitch tilt applies only with the eye in water, horizontal movement of at least
            // 0.003 on x or z, and vertical speed between -1 and 1. A rider pitch of 30 adds 30 /
            // 2 * -0.0035 = -0.0525 to vertical speed, so the dolphin dives.
            if(this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())){
                double xo = Math.abs(this.m_20185_() - this.f_19790_);
                double zo = Math.abs(this.m_20189_() - this.f_19792_);
                if (xo >= 0.003 || zo >= 0.003) {
                    if (this.m_20184_().f_82480_ < 1.0 && this.m_20184_().f_82480_ > -1.0) {
                        float f6 = player.m_146909_();
                        this.m_20256_(this.m_20184_().m_82520_(0, ((f6 / 2.0F) * -0.0035F), 0));
                    }
                }
            }
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand)
    {
        ItemStack itemstack = player.m_21120_(hand);
        itemstack.m_41720_();
        // Where f_46443_ is true, the result is decided early. It returns CONSUME or PASS unless
        // the baby-riding case applies, in which case the full logic runs.
        if (this.m_9236_().f_46443_) {
            // && binds tighter than ||. The food clause therefore counts only when m_21824_ and
            // m_21660_ are both false, while the first two checks count on their own.
            boolean flag = this.m_21830_(player) || this.m_21824_() || this.m_6898_(itemstack) && !this.m_21824_() && !this.m_21660_();
            boolean babyRiding = this.m_21824_() && !player.m_6144_() && this.m_6162_();
            if (!babyRiding) {
                return flag ? InteractionResult.CONSUME : InteractionResult.PASS;
            }
        }
        if (this.m_21824_())
        {
            if (!player.m_6144_())
            {
                // Feeding FOOD_ITEMS heals 5 only below max health. For example, 30 of 45 becomes
                // 35. At full health the branch is skipped, and the food falls through to the
                // later checks.
                if (this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_())
                {
                    this.m_5634_(5.0F);
                    if (!player.m_150110_().f_35937_)
                    {
                        itemstack.m_41774_(1);
                    }
                    this.m_146852_(GameEvent.f_157806_, this);
                    return InteractionResult.SUCCESS;
                } else if (!itemstack.m_41619_() && itemstack.m_204117_(ItemTags.f_13156_))
                {
                    if (!this.m_9236_().f_46443_)
                    {
                        this.m_5496_(SoundEvents.f_11803_, 1.0F, 1.0F);
                    }
                    this.setGotFish(true);
                    if (!player.m_150110_().f_35937_)
                    {
                        itemstack.m_41774_(1);
                    }
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                } else if (this.m_21830_(player) && this.canWearArmor() && this.isArmor(itemstack) && !this.isWearingArmor())
                {
                    this.equipArmor(player, itemstack);
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                } else if (!this.m_6898_(itemstack) && this.m_6254_() && !this.m_20160_() && !player.m_36341_() && !this.m_21827_())
                {
                    if (!this.m_9236_().f_46443_)
                    {
                        player.m_20329_(this);
                    }
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                } else {
                    this.m_213583_(player);
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
            } else {
                InteractionResult interactionResult;
                // Reads as (super succeeded && not m_6162_) || not owner. In either case the super
                // result is returned. A sneaking owner gets the change-type cycle only when super
                // did not succeed or m_6162_ holds.
                if ((interactionResult = super.m_6071_(player, hand)).m_19077_() && !this.m_6162_() || !this.m_21830_(player)) {
                    return interactionResult;
                } else {
                    // sneaking owner cycles the change type
                    if (!this.m_20160_()) {
                        // The change type runs from 1 to 4 and wraps, so 4 goes to 5, which
                        // becomes 1, and 2 goes to 3. It is left unchanged while m_20160_ holds.
                        int nextType = this.getChangeType() + 1;
                        if(nextType > 4)
                            nextType = 1;
                        this.setChangeType(nextType, player);
                    }
                    return InteractionResult.SUCCESS;
                }
            }
        } else if (this.m_6898_(itemstack) && !this.m_21660_()) {
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            // Each feeding has a 1 in 16 chance, since m_188503_(16) must equal 1. Taming also
            // needs ForgeEventFactory.onAnimalTame to return false. Success clears navigation and
            // target, sets change type 1 and sends entity event 7; failure sends event 6.
            if (this.f_19796_.m_188503_(16) == 1 && !ForgeEventFactory.onAnimalTame(this, player)) {
                this.m_21828_(player);
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                this.setChangeType(1, player);
                m_9236_().m_7605_(this, (byte)7);
            } else {
                this.m_9236_().m_7605_(this, (byte)6);
            }
            return InteractionResult.SUCCESS;
        } else if (!itemstack.m_41619_() && itemstack.m_204117_(ItemTags.f_13156_)) {
            if (!this.m_9236_().f_46443_) {
                this.m_5496_(SoundEvents.f_11803_, 1.0F, 1.0F);
            }
            this.setGotFish(true);
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        } else {
            return super.m_6071_(player, hand);
        }
    }


    @Override
    public boolean m_7327_(Entity target)
    {
        // The server sets a 20-tick countdown and state 1. In fluid, RushAttack lunges before the
        // damage roll in super, and the sound plays only on a successful hit.
        if(!this.m_9236_().m_5776_())
        {
            this.setAnimTick(20);
            this.setAnimationState("attack");
        }
        if(Main.isInFluid(this))
            RushAttack();
        boolean flag = super.m_7327_(target);
        if (flag)
        {
            this.m_5496_(SoundEvents.f_11801_, 1.0F, 1.0F);
        }
        return flag;
    }

    // pushes the dolphin forward along its look direction
    public boolean RushAttack(){
        float f = this.m_146908_();
        float f1 = this.m_146909_();
        // Builds the look direction from yaw and pitch in radians and normalizes it with f5. It
        // then scales by 0.5 * 2 = 1.0. At yaw 0 and pitch 0 the vector is (0, 0, 1), so 1.0 is
        // added to z velocity. The method returns true in every case.
        float f2 = -Mth.m_14031_(f * 0.017453292F) * Mth.m_14089_(f1 * 0.017453292F);
        float f3 = -Mth.m_14031_(f1 * 0.017453292F);
        float f4 = Mth.m_14089_(f * 0.017453292F) * Mth.m_14089_(f1 * 0.017453292F);
        float f5 = Mth.m_14116_(f2 * f2 + f3 * f3 + f4 * f4);
        float f6 = 0.5F;
        f2 *= f6 / f5 * 2.0f;
        f3 *= f6 / f5 * 2.0f;
        f4 *= f6 / f5 * 2.0f;
        this.m_20256_(this.m_20184_().m_82520_(f2, f3, f4));
        return true;
    }

    @Override
    protected int m_5639_(float fallDistance, float multiplier)
    {
        // Subtracts 10 from the fall damage super computes; for example, 12 becomes 2.
        return super.m_5639_(fallDistance, multiplier) - 10;
    }

    @Override
    public boolean m_6469_(DamageSource source, float damage) {
        if(this.m_6673_(source))
            return super.m_6469_(source, damage);
        return super.m_6469_(source, damage);
    }

    @Override
    public void m_7822_(byte id)
    {
        // event 38: treasure hint particles
        if (id == 38)
        {
            // Event 38 is sent by DolphinSwimToTreasureGoal on the server and drawn here wherever
            // m_7822_ receives it.
            this.addParticlesAroundSelf(ParticleTypes.f_123748_);
        } else {
            super.m_7822_(id);
        }

    }

    private void addParticlesAroundSelf(ParticleOptions particle)
    {
        // Spawns seven particles at random points from m_20208_ and m_20262_, 0.2 above m_20187_,
        // with Gaussian speeds scaled by 0.01 so they barely drift.
        for(int i = 0; i < 7; ++i)
        {
            double d0 = this.f_19796_.m_188583_() * 0.01D;
            double d1 = this.f_19796_.m_188583_() * 0.01D;
            double d2 = this.f_19796_.m_188583_() * 0.01D;
            this.m_9236_().m_7106_(particle, this.m_20208_(1.0D), this.m_20187_() + 0.2D, this.m_20262_(1.0D), d0, d1, d2);
        }

    }

    @Override
    protected void m_5907_() {
        // After super, every non-empty container stack is dropped unless
        // EnchantmentHelper.m_44924_ holds for it. The null check covers the case where no
        // inventory exists.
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
     * get reads the container slot directly. set rejects stacks that fail the predicate. Otherwise
     * it stores the stack and calls updateContainerEquipment at once, so flag 4 and the chest slot
     * change in the same call.
     */
    private SlotAccess createEquipmentSlotAccess(final int slot, final Predicate<ItemStack> stackPredicate) {
        return new SlotAccess() {
            public ItemStack m_142196_() {
                return PrancedDolphinEntity.this.inventory.m_8020_(slot);
            }

            @Override
            public boolean m_142104_(ItemStack stack) {
                if (!stackPredicate.test(stack)) {
                    return false;
                } else {
                    PrancedDolphinEntity.this.inventory.m_6836_(slot, stack);
                    PrancedDolphinEntity.this.updateContainerEquipment();
                    return true;
                }
            }
        };
    }

    @Override
    public SlotAccess m_141942_(int slot) {
        // slot 0 holds the saddle, slot 1 the armor
        int i = slot - this.getAddNumber();
        if (i >= 0 && i < 2 && i < this.inventory.m_6643_()) {
            if (i == 0) {
                return this.createEquipmentSlotAccess(i, (stack) -> {
                    return stack.m_41619_() || stack.m_150930_(Items.f_42450_);
                });
            }
            if (i == 1) {
                if (!this.canWearArmor()) {
                    return SlotAccess.f_147290_;
                }
                return this.createEquipmentSlotAccess(i, (stack) -> {
                    return stack.m_41619_() || this.isArmor(stack);
                });
            }
        }

        // Other slots map to slot - 498; for example, 500 gives 2. Index 2 is used only when the
        // container holds more than two slots, so with getInventorySize at 2 the call goes to
        // super.
        int j = slot - 500 + 2;
        return j >= 2 && j < this.inventory.m_6643_() ? SlotAccess.m_147292_(this.inventory, j) : super.m_141942_(slot);
    }


    @Override
    public boolean hasInventoryChanged(Container container) {
        // Returns true for any container that is not the current instance, such as one that
        // createInventory has replaced.
        return this.inventory != container;
    }

    @Override
    public boolean m_6254_()
    {
        // Reads bit 4, which updateContainerEquipment sets from slot 0 only on the server and
        // which then syncs to clients.
        return this.getFlag(4);
    }

    @Override
    public boolean canWearArmor() {
        return true;
    }


    public void setArmorEquipment(ItemStack stack) {
        // The chest slot is set on both sides, but modifiers change only where f_46443_ is false.
        // All three are removed by UUID first, so an empty stack leaves no bonus and a swap never
        // stacks bonuses.
        this.setArmor(stack);
        if (!this.m_9236_().f_46443_) {
            Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22120_(ARMOR_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22285_)).m_22120_(ARMOR_TOUGHNESS_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22278_)).m_22120_(KNOCKBACK_RESISTANCE_MODIFIER_UUID);

            if (stack.m_41720_() instanceof HorseArmorItem horseArmorItem)
            {
                // Adds m_41368_ of the HorseArmorItem as flat armor. A value of 0 adds no
                // modifier.
                int i = horseArmorItem.m_41368_();
                if (i != 0)
                {
                    Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22118_(new AttributeModifier(ARMOR_MODIFIER_UUID, "War Beast Armor bonus", i, AttributeModifier.Operation.ADDITION));
                }
            }

            if (stack.m_41720_() instanceof ItemBeastArmor warBeastArmorItem)
            {
                double toughness = warBeastArmorItem.getToughness();
                if (toughness != 0.0D)
                {
                    Objects.requireNonNull(this.m_21051_(Attributes.f_22285_)).m_22118_(new AttributeModifier(ARMOR_TOUGHNESS_MODIFIER_UUID, "War Beast Armor toughness bonus", toughness, AttributeModifier.Operation.ADDITION));
                }
            }

            if (stack.m_41720_() instanceof ItemBeastArmor warBeastArmorItem)
            {
                // Knockback resistance is scaled by 0.1. For example, getKnockbackResistance 3
                // adds 0.3. The toughness branch above adds getToughness unscaled.
                double KnockbackResistance = warBeastArmorItem.getKnockbackResistance()*0.1D;
                if (KnockbackResistance != 0.0D)
                {
                    Objects.requireNonNull(this.m_21051_(Attributes.f_22278_)).m_22118_(new AttributeModifier(KNOCKBACK_RESISTANCE_MODIFIER_UUID, "War Beast Armor knockback resistance bonus", KnockbackResistance, AttributeModifier.Operation.ADDITION));
                }
            }
        }
    }

    public void m_5853_(@Nullable SoundSource soundSource)
    {
        // Fills slot 0 with a new Items.f_42450_ stack whatever soundSource is. The listener then
        // sets flag 4 and plays the saddle sound through m_5757_.
        this.inventory.m_6836_(0, new ItemStack(Items.f_42450_));
    }

    public void equipArmor(Player player, ItemStack stack) {
        if (this.isArmor(stack)) {
            // Places a count-1 copy from m_255036_(1) into slot 1. The player's stack shrinks by
            // one only when m_150110_().f_35937_ is false.
            this.inventory.m_6836_(1, stack.m_255036_(1));
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
    }

    public void m_213583_(Player player) {
        // Runs only where f_46443_ is false and m_21824_ holds, with no passenger or with this
        // player as passenger. A menu other than f_36095_ is closed first, and the screen opens
        // only for a ServerPlayer.
        if (!this.m_9236_().f_46443_ && (!this.m_20160_() || this.m_20363_(player)) && this.m_21824_()) {
            if (player.f_36096_ != player.f_36095_) {
                player.m_6915_();
            }
            if (player instanceof ServerPlayer) {
                ServerPlayer serverPlayerEntity = (ServerPlayer)player;
                Main.openSuchInventoryGui(serverPlayerEntity, this);
            }
        }
    }

    @Override
    public Vec3 m_7688_(LivingEntity passenger) {
        Direction direction = this.m_6374_();
        // A vertical direction goes straight to super. Otherwise, for each passenger pose in
        // order, the offsets from DismountHelper are tried around the current block. The first one
        // with a valid floor height from m_45573_ and a collision-free box wins, and the pose is
        // applied. If none fit, super decides.
        if (direction.m_122434_() == Direction.Axis.Y) {
            return super.m_7688_(passenger);
        } else {
            int[][] offsets = DismountHelper.m_38467_(direction);
            BlockPos blockpos = this.m_20183_();
            BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
            ImmutableList<Pose> immutablelist = passenger.m_7431_();

            for(Pose pose : immutablelist) {
                AABB aabb = passenger.m_21270_(pose);

                for(int[] offset : offsets) {
                    mutableBlockPos.m_122178_(blockpos.m_123341_() + offset[0], blockpos.m_123342_(), blockpos.m_123343_() + offset[1]);
                    double d0 = this.m_9236_().m_45573_(mutableBlockPos);
                    if (DismountHelper.m_38439_(d0)) {
                        Vec3 vec3 = Vec3.m_82514_(mutableBlockPos, d0);
                        if (DismountHelper.m_38456_(this.m_9236_(), passenger, aabb.m_82383_(vec3))) {
                            passenger.m_20124_(pose);
                            return vec3;
                        }
                    }
                }
            }

            return super.m_7688_(passenger);
        }
    }

    @Override
    protected void m_274498_(Player player, Vec3 vec3)
    {
        super.m_274498_(player, vec3);
        // The dolphin takes the rider's yaw and half the rider's pitch, and the body and head yaws
        // follow. Where f_46443_ is false, the rider is refreshed with two 20-tick effects sourced
        // from this entity on every call.
        this.m_19915_(player.m_146908_(), player.m_146909_() * 0.5F);
        this.f_19859_ = this.f_20883_ = this.m_146908_();
        this.f_20885_ = this.f_20883_;
        if (!this.m_9236_().f_46443_) {
            player.m_147207_(new MobEffectInstance(MobEffects.f_19593_, 20, 0), this);
            player.m_147207_(new MobEffectInstance(MobEffects.f_19608_, 20, 0), this);
        }
    }

    protected Vec3 m_274312_(Player player, Vec3 vec3) {
        // Returns a constant (0, 0, 1) regardless of the player's input.
        return new Vec3(0.0D, 0.0D, 1.0D);
    }

    protected float m_245547_(Player player) {
        // Ridden speed is the raw f_22279_ attribute value, 0.32 from createAttributes unless
        // modified.
        return (float)this.m_21133_(Attributes.f_22279_);
    }

    public Vec3 m_7939_()
    {
        // Scales the offset from entity size: 0.6 of m_20192_ vertically and 0.4 of m_20205_
        // forward.
        return new Vec3(0.0D, (double)(0.6F * this.m_20192_()), (double)(this.m_20205_() * 0.4F));
    }

    @Override
    public void m_7023_(Vec3 vec3)
    {
        Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
        // There are three travel modes: ridden by a player, AI-driven in water, and the super
        // fallback. In the ridden case, yaw and half the pitch come from the first passenger
        // before movement is applied.
        if (this.m_20160_() && m_6688_() instanceof Player)
        {
            this.m_146922_(entity.m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_(entity.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = this.m_146908_();
            this.f_20885_ = this.m_146908_();
            if (entity instanceof LivingEntity livingentity)
            {
                // Swimming under a rider uses the full f_22279_ speed with strafe input halved.
                // Velocity is damped to 0.75 each tick, with a 0.005 sink. Out of water, speed is
                // halved and super handles movement.
                if (this.m_6109_() && this.m_20069_())
                {
                    this.m_7910_((float)this.m_21133_(Attributes.f_22279_));
                    float f1 = livingentity.f_20902_;
                    float f2 = livingentity.f_20900_ / 2.0F;
                    this.m_19920_(this.m_6113_(), new Vec3(f2, 0.0D, f1));
                    this.m_6478_(MoverType.SELF, this.m_20184_());
                    this.m_20256_(this.m_20184_().m_82490_(0.75D));
                    this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
                } else {
                    this.m_7910_((float)this.m_21133_(Attributes.f_22279_) / 2.0F);
                    float f1 = livingentity.f_20902_;
                    float f2 = livingentity.f_20900_ / 2.0F;
                    super.m_7023_(new Vec3(f2, 0.0D, f1));
                }
            }
            double d1 = this.m_20185_() - this.f_19854_;
            double d0 = this.m_20189_() - this.f_19856_;
            // The limb swing follows horizontal distance multiplied by 4 and capped at 1. It eases
            // 40% toward that value each tick; for example, moving 0.1 from a stopped swing gives
            // 0.4, and the speed becomes 0.16.
            float limbSpeed = (float)Math.sqrt(d1 * d1 + d0 * d0) * 4.0F;
            if (limbSpeed > 1.0F) {
                limbSpeed = 1.0F;
            }
            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (limbSpeed - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            this.m_267651_(true);
        }
        else if (this.m_21515_() && this.m_20069_())
        {
            // When m_21515_ and m_20069_ hold, velocity is damped to 0.8. The 0.005 sink applies
            // only without a target from m_5448_.
            this.m_19920_(this.m_6113_(), vec3);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.8D));
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(vec3);
            // The half-speed value is set after super has moved, so it takes effect from the next
            // travel call.
            this.m_7910_((float)this.m_21133_(Attributes.f_22279_) / 2.0F);
        }
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag)
    {
        // New spawns start with the full 4800 air and zero pitch before the rest of the spawn
        // setup in super.
        this.m_20301_(this.m_6062_());
        this.m_146926_(0.0F);
        return super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
    }

    public void m_6825_() {
        // The anger duration is sampled at random from the range TimeUtil built from 20 and 39.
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

    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        // Delegates to getBreedOffspring, so a bred child inherits the parent's owner UUID when
        // one exists.
        return this.getBreedOffspring(level, mob);
    }



    /**
     * Untamed treasure hunt. It starts once the fish flag is set and air is at least 100, then
     * walks random waypoints toward the nearest structure found. It marks itself stuck when no
     * structure or waypoint exists. The fish flag is cleared only on arrival or when stuck.
     */
    private static class DolphinSwimToTreasureGoal extends Goal {
        private final PrancedDolphinEntity dolphin;
        private boolean stuck;

        DolphinSwimToTreasureGoal(PrancedDolphinEntity dolphin) {
            this.dolphin = dolphin;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Flag.LOOK));
        }

        /**
         * m_6767_ returns false for this goal.
         */
        public boolean m_6767_() {
            return false;
        }

        public boolean m_8036_() {
            if(this.dolphin.m_21824_())
                return false;
            // Both the fish flag and an air supply of at least 100 are required, and the goal
            // never starts while m_21824_ holds.
            return this.dolphin.gotFish() && this.dolphin.m_20146_() >= 100;
        }

        @Override
        public boolean m_8045_() {
            if(this.dolphin.m_21824_())
                return false;
            BlockPos blockpos = this.dolphin.getTreasurePos();
            // Distance is checked in the horizontal plane only, using the dolphin's own Y. For
            // example, treasure at x 100, z 50 with the dolphin at x 102, z 50 gives a distance of
            // 2, which is within 4, so the goal ends.
            return !BlockPos.m_274561_((double)blockpos.m_123341_(), this.dolphin.m_20186_(), (double)blockpos.m_123343_()).m_203195_(this.dolphin.m_20182_(), 4.0D) && !this.stuck && this.dolphin.m_20146_() >= 100;
        }

        @Override
        public void m_8056_() {
            // Runs only on a ServerLevel. It searches m_215011_ for StructureTags.f_215883_ with a
            // search value of 50. A hit stores the position and broadcasts event 38; a miss sets
            // stuck, so m_8045_ fails and m_8041_ clears the fish flag.
            if (this.dolphin.m_9236_() instanceof ServerLevel) {
                ServerLevel serverlevel = (ServerLevel)this.dolphin.m_9236_();
                this.stuck = false;
                this.dolphin.m_21573_().m_26573_();
                BlockPos blockpos = this.dolphin.m_20183_();
                BlockPos blockpos1 = serverlevel.m_215011_(StructureTags.f_215883_, blockpos, 50, false);
                if (blockpos1 != null) {
                    this.dolphin.setTreasurePos(blockpos1);
                    serverlevel.m_7605_(this.dolphin, (byte)38);
                } else {
                    this.stuck = true;
                }
            }
        }

        @Override
        public void m_8041_() {
            BlockPos blockpos = this.dolphin.getTreasurePos();
            // When the goal stops for low air, neither condition holds, so the fish flag survives
            // and the hunt can start again later.
            if (BlockPos.m_274561_((double)blockpos.m_123341_(), this.dolphin.m_20186_(), (double)blockpos.m_123343_()).m_203195_(this.dolphin.m_20182_(), 4.0D) || this.stuck) {
                this.dolphin.setGotFish(false);
            }

        }

        @Override
        public void m_8037_() {
            Level level = this.dolphin.m_9236_();
            // A new waypoint is chosen only near the current one or when navigation is done. The
            // first try is 16 by 1 within a π/8 angle, then 8 by 4 within π/2. A non-water or
            // unpathable pick is redrawn at 8 by 5, and a null result marks stuck.
            if (this.dolphin.closeToNextPos() || this.dolphin.m_21573_().m_26571_()) {
                Vec3 vec3 = Vec3.m_82512_(this.dolphin.getTreasurePos());
                Vec3 vec31 = DefaultRandomPos.m_148412_(this.dolphin, 16, 1, vec3, (double)((float)Math.PI / 8F));
                if (vec31 == null) {
                    vec31 = DefaultRandomPos.m_148412_(this.dolphin, 8, 4, vec3, ((float)Math.PI / 2F));
                }

                if (vec31 != null) {
                    BlockPos blockpos = BlockPos.m_274446_(vec31);
                    if (!level.m_6425_(blockpos).m_205070_(FluidTags.f_13131_) || !level.m_8055_(blockpos).m_60647_(level, blockpos, PathComputationType.WATER)) {
                        vec31 = DefaultRandomPos.m_148412_(this.dolphin, 8, 5, vec3, ((float)Math.PI / 2F));
                    }
                }

                if (vec31 == null) {
                    this.stuck = true;
                    return;
                }

                // Looks toward and paths to the waypoint at speed 1.3, and broadcasts event 38
                // with a 1 in m_183277_(80) chance each time a waypoint is chosen.
                this.dolphin.m_21563_().m_24950_(vec31.f_82479_, vec31.f_82480_, vec31.f_82481_, (float)(this.dolphin.m_8085_() + 20), (float)this.dolphin.m_8132_());
                this.dolphin.m_21573_().m_26519_(vec31.f_82479_, vec31.f_82480_, vec31.f_82481_, 1.3D);
                if (level.f_46441_.m_188503_(m_183277_(80)) == 0) {
                    level.m_7605_(this.dolphin, (byte)38);
                }
            }

        }
    }

    /**
     * Untamed companionship goal. The dolphin picks the nearest player within 10 who passes
     * m_6069_ and is not its target, gives them an effect and follows them until they leave 16
     * blocks or m_6069_ fails.
     */
    static class DolphinSwimWithPlayerGoal extends Goal {
        private final PrancedDolphinEntity dolphin;
        private final double speedModifier;
        @Nullable
        private Player player;

        DolphinSwimWithPlayerGoal(PrancedDolphinEntity dolphin, double speedModifier) {
            this.dolphin = dolphin;
            this.speedModifier = speedModifier;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Flag.LOOK));
        }

        public boolean m_8036_() {
            if(this.dolphin.m_21824_())
                return false;

            // The found player is stored in the field even when the method returns false; m_8041_
            // resets it to null.
            this.player = this.dolphin.m_9236_().m_45946_(PrancedDolphinEntity.SWIM_WITH_PLAYER_TARGETING, this.dolphin);
            if (this.player == null) {
                return false;
            } else {
                return this.player.m_6069_() && this.dolphin.m_5448_() != this.player;
            }
        }

        @Override
        public boolean m_8045_() {
            if(this.dolphin.m_21824_())
                return false;
            // 256.0 is 16 squared, since m_20280_ returns squared distance. The goal ends once the
            // player is 16 or more blocks away.
            return this.player != null && this.player.m_6069_() && this.dolphin.m_20280_(this.player) < 256.0D;
        }

        @Override
        public void m_8056_() {
            // Gives the player a 100-tick effect, with this dolphin as its source, as soon as the
            // goal starts.
            this.player.m_147207_(new MobEffectInstance(MobEffects.f_19593_, 100), this.dolphin);
        }

        @Override
        public void m_8041_() {
            this.player = null;
            this.dolphin.m_21573_().m_26573_();
        }

        @Override
        public void m_8037_() {
            this.dolphin.m_21563_().m_24960_(this.player, (float)(this.dolphin.m_8085_() + 20), (float)this.dolphin.m_8132_());
            // 6.25 is 2.5 squared. Inside 2.5 blocks navigation stops; farther away the dolphin
            // paths to the player with speedModifier, which is 4.0 from m_8099_.
            if (this.dolphin.m_20280_(this.player) < 6.25D) {
                this.dolphin.m_21573_().m_26573_();
            } else {
                this.dolphin.m_21573_().m_5624_(this.player, this.speedModifier);
            }

            // The effect is refreshed with a 1 in 6 chance per tick while the player passes
            // m_6069_.
            if (this.player.m_6069_() && this.player.m_9236_().f_46441_.m_188503_(6) == 0) {
                this.player.m_147207_(new MobEffectInstance(MobEffects.f_19593_, 100), this.dolphin);
            }

        }
    }

    /**
     * A non-static inner goal that acts on the enclosing dolphin. It steers toward nearby loose
     * items, which m_7581_ picks up, and tosses the held item back out. A cooldown in f_19797_
     * ticks spaces the rounds out.
     */
    private class PlayWithItemsGoal extends Goal {
        private int cooldown;

        PlayWithItemsGoal() {
        }

        public boolean m_8036_() {
            if (PrancedDolphinEntity.this.m_21827_())
            {
                return false;
            }

            // cooldown holds an absolute tick count, not a duration. The goal can start again only
            // once f_19797_ reaches it.
            if (this.cooldown > PrancedDolphinEntity.this.f_19797_)
            {
                return false;
            } else {
                List<ItemEntity> list = PrancedDolphinEntity.this.m_9236_().m_6443_(ItemEntity.class, PrancedDolphinEntity.this.m_20191_().m_82377_(8.0D, 8.0D, 8.0D), PrancedDolphinEntity.ALLOWED_ITEMS);
                // The goal can start either because matching items lie within the 8-block inflated
                // box or because the main hand already holds something to toss.
                return !list.isEmpty() || !PrancedDolphinEntity.this.m_6844_(EquipmentSlot.MAINHAND).m_41619_();
            }
        }

        @Override
        public boolean m_8045_() {
            if (PrancedDolphinEntity.this.m_21827_())
            {
                return false;
            }
            // Continuation defers to super except while m_21827_ holds, which cuts the play short.
            return super.m_8045_();
        }

        @Override
        public void m_8056_() {
            List<ItemEntity> list = PrancedDolphinEntity.this.m_9236_().m_6443_(ItemEntity.class, PrancedDolphinEntity.this.m_20191_().m_82377_(8.0D, 8.0D, 8.0D), PrancedDolphinEntity.ALLOWED_ITEMS);
            if (!list.isEmpty()) {
                // Heads for the first item in the search result at speed 1.2 and plays a sound.
                // Resetting cooldown to 0 keeps the start check open until m_8041_ sets a new
                // value.
                PrancedDolphinEntity.this.m_21573_().m_5624_(list.get(0), (double)1.2F);
                PrancedDolphinEntity.this.m_5496_(SoundEvents.f_11806_, 1.0F, 1.0F);
            }
            this.cooldown = 0;
        }

        @Override
        public void m_8041_() {
            ItemStack itemstack = PrancedDolphinEntity.this.m_6844_(EquipmentSlot.MAINHAND);
            if (!itemstack.m_41619_()) {
                this.drop(itemstack);
                PrancedDolphinEntity.this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                // Only a stop while holding an item sets a new cooldown, of now plus 0 to 99
                // ticks. Stopping empty-handed leaves the cooldown at 0.
                this.cooldown = PrancedDolphinEntity.this.f_19797_ + PrancedDolphinEntity.this.f_19796_.m_188503_(100);
            }

        }

        @Override
        public void m_8037_() {
            List<ItemEntity> list = PrancedDolphinEntity.this.m_9236_().m_6443_(ItemEntity.class, PrancedDolphinEntity.this.m_20191_().m_82377_(8.0D, 8.0D, 8.0D), PrancedDolphinEntity.ALLOWED_ITEMS);
            ItemStack itemstack = PrancedDolphinEntity.this.m_6844_(EquipmentSlot.MAINHAND);
            // A held item is thrown out on the very next tick after pickup. This produces the
            // catch-and-toss loop, and chasing resumes only with an empty hand.
            if (!itemstack.m_41619_()) {
                this.drop(itemstack);
                PrancedDolphinEntity.this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
            } else if (!list.isEmpty()) {
                PrancedDolphinEntity.this.m_21573_().m_5624_(list.get(0), (double)1.2F);
            }

        }

        private void drop(ItemStack stack) {
            if (!stack.m_41619_()) {
                // The item spawns 0.3 below m_20188_ at the dolphin's x and z. It is given
                // m_32010_(40) and m_32052_ with this dolphin.
                double d0 = PrancedDolphinEntity.this.m_20188_() - (double)0.3F;
                ItemEntity itementity = new ItemEntity(PrancedDolphinEntity.this.m_9236_(), PrancedDolphinEntity.this.m_20185_(), d0, PrancedDolphinEntity.this.m_20189_(), stack);
                itementity.m_32010_(40);
                itementity.m_32052_(PrancedDolphinEntity.this);
                float f = 0.3F;
                float f1 = PrancedDolphinEntity.this.f_19796_.m_188501_() * ((float)Math.PI * 2F);
                float f2 = 0.02F * PrancedDolphinEntity.this.f_19796_.m_188501_();
                // Throws the item forward along yaw and pitch at 0.3, with the vertical part
                // multiplied by 1.5. A horizontal jitter of up to 0.02 is added in a random
                // direction f1. At yaw 0 and pitch 0 this gives (jitter, 0, 0.3 + jitter).
                itementity.m_20334_((double)(0.3F * -Mth.m_14031_(PrancedDolphinEntity.this.m_146908_() * ((float)Math.PI / 180F)) * Mth.m_14089_(PrancedDolphinEntity.this.m_146909_() * ((float)Math.PI / 180F)) + Mth.m_14089_(f1) * f2), (double)(0.3F * Mth.m_14031_(PrancedDolphinEntity.this.m_146909_() * ((float)Math.PI / 180F)) * 1.5F), (double)(0.3F * Mth.m_14089_(PrancedDolphinEntity.this.m_146908_() * ((float)Math.PI / 180F)) * Mth.m_14089_(PrancedDolphinEntity.this.m_146909_() * ((float)Math.PI / 180F)) + Mth.m_14031_(f1) * f2));
                PrancedDolphinEntity.this.m_9236_().m_7967_(itementity);
            }
        }
    }
}
