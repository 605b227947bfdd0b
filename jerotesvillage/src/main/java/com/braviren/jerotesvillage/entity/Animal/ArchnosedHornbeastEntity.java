/*
 * Implements a large tamable, rideable beast with a shared inventory, a timed area melee attack, a
 * trample on footsteps and a ground-shaking walk. When an attack starts, m_7327_ on the server
 * picks a variant and sets the synced ATTACK_TICK, ANIM_TICK and ANIM_STATE values. m_8107_ then
 * counts these down each tick and calls trueHurt partway through the cycle. On the client, m_7350_
 * turns each ANIM_STATE change into AnimationState starts and stops. Inventory slot 0 holds the
 * saddle, slot 1 the armor and slots 2 and up the chest contents; slot 0 drives data flag 4, which
 * sets seat count, seat layout and rider height. Several branches behave differently when the
 * instance is a BrightLandBeastEntity.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.jerotesvillage.control.GiantBodyRotationControl;
import com.braviren.jerotesvillage.control.GiantLookControl;
import com.braviren.jerotesvillage.control.GiantMoveControl;
import com.braviren.jerotesvillage.entity.Boss.Biome.BrightLandBeastEntity;
import com.braviren.braviren.entity.ArmorEntity;
import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.goal.BrightLandBeastFloatGoal;
import com.braviren.jerotesvillage.goal.BravirenFollowOwnerGoal;
import com.braviren.jerotesvillage.goal.BravirenFollowParentGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.navigation.BrightLandBeastPathNavigation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

/**
 * The beast is at once a tamable animal, a neutral mob, a saddleable mount, a container listener
 * and an entity with its own inventory screen, so most of its methods override or feed vanilla and
 * mod-wide hooks.
 */
public class ArchnosedHornbeastEntity extends TamableAnimal implements NeutralMob, BravirenVillageEntity, BreakShieldEntity, Saddleable, ArmorEntity, ContainerListener, HasCustomInventoryScreen {

    /**
     * getAllAnimations groups the first seven of these states. The idle, sit, toSit and stopSit
     * states are driven separately, by the sit timer in m_8107_.
     */
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState attack3AnimationState = new AnimationState();
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState quakeStartAnimationState = new AnimationState();
    public AnimationState quakeAnimationState = new AnimationState();
    public AnimationState quakeUseAnimationState = new AnimationState();
    public AnimationState sitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    /**
     * Holds an integer code from 0 to 7, as mapped by getAnimationState. The server writes it and
     * the client reacts to it in m_7350_; 0 means no action animation.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(ArchnosedHornbeastEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Countdown that the server lowers by one per tick. When it reaches 0, ANIM_STATE is reset to
     * 0, so an attack that sets 15 clears its animation 15 ticks later.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(ArchnosedHornbeastEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Attack cycle counter. m_7327_ sets it to 20, m_8107_ lowers it to a floor of -20, and the
     * hit lands when it passes 10. Because a new attack needs -20 or less, attacks start at most
     * once per 40 ticks: 20 down to 10 takes 10 ticks and 10 down to -20 takes 30 more.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(ArchnosedHornbeastEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced flag saying whether a chest is fitted. It decides whether inventory slots 2 and up
     * are saved, loaded and reachable through slot 499.
     */
    private static final EntityDataAccessor<Boolean> DATA_ID_CHEST = SynchedEntityData.m_135353_(ArchnosedHornbeastEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Attack variant chosen by m_7327_ (1, 2 or 3), reset to 0 after trueHurt. Variant 3 hits
     * targets even when BravirenVillageEntity.canSee fails.
     */
    private static final EntityDataAccessor<Integer> ATTACK_USE = SynchedEntityData.m_135353_(ArchnosedHornbeastEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Both grass items count as food. The same set drives tempting, healing, breeding checks and
     * taming.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43927_(new ItemStack[]{new ItemStack((ItemLike)BravirenVillageItems.BRIGHT_GRASS.get()),new ItemStack((ItemLike)BravirenVillageItems.TALL_BRIGHT_GRASS.get())});
    /**
     * Bit mask of entity flags. In the shown code only the bit with value 4 is written, by
     * updateContainerEquipment, and m_6254_ reads it as the saddled state.
     */
    private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.m_135353_(ArchnosedHornbeastEntity.class, EntityDataSerializers.f_135027_);
    /**
     * Slot 0 is the saddle, slot 1 the armor, and slots 2 up to getInventorySize()-1 are the chest
     * contents. createInventory replaces this object, so code must not keep a reference to an old
     * container.
     */
    protected SimpleContainer inventory;
    /**
     * Stays null until createInventory runs and is set back to null by invalidateCaps.
     * getCapability checks for null before using it.
     */
    private LazyOptional<?> itemHandler = null;

    @Override
    public SimpleContainer inventory() {
        return inventory;
    }

    public double trampleTick;
    public int sitTick = 0;
    /**
     * Toggles between 0 and 1 on each step callback, so the step sound and trample fire only on
     * every second step.
     */
    private int walkSound;
    /**
     * Cooldown in ticks before walls may be broken again. It is set to 60 after a successful
     * BlockDestroy and lowered once per tick in m_8107_.
     */
    public double blockDestroyTick;

    public ArchnosedHornbeastEntity(EntityType<? extends ArchnosedHornbeastEntity> entityType, Level level) {
        super(entityType,level);
        // The constructor costs on path types make leaves, fences, blocked cells and closed doors
        // weigh 4.0, and unpassable rails and water weigh 0.0, for this mob's pathfinding.
        this.m_274367_(2.6f);
        this.m_21441_(BlockPathTypes.LEAVES,4.0f);
        this.m_21441_(BlockPathTypes.FENCE,4.0f);
        this.m_21441_(BlockPathTypes.BLOCKED,4.0f);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED,4.0f);
        this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED,4.0f);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL,0.0f);
        this.m_21441_(BlockPathTypes.WATER,0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER,0.0f);
        // The custom move and look controls are installed before navigation is built at the end of
        // the constructor.
        this.f_21342_ = new GiantMoveControl(this);
        this.f_21365_ = new GiantLookControl(this,1);
        {
            // At this point the inventory is still null, so createInventory has nothing to copy.
            // It only builds the container, registers the listener and creates the item handler.
            this.createInventory();
        }
        // Navigation is built here and again at the end of loading, because m_6037_ picks its type
        // from whether the entity is in water at that moment.
        this.f_21344_ = this.m_6037_(this.m_9236_());
    }

    /**
     * Replaces the container with a fresh one of getInventorySize() slots. It detaches this
     * listener from the old container and copies every non-empty slot that exists in both
     * containers. The new container gets the listener, the saddle flag is refreshed, and a new
     * lazy item handler wraps the new container. Because the size is fixed at 128, all 128 slots
     * carry over when a chest is added or removed.
     */
    protected void createInventory() {
        SimpleContainer simplecontainer = this.inventory;
        this.inventory = new SimpleContainer(this.getInventorySize());
        if (simplecontainer != null) {
            simplecontainer.m_19181_(this);
            int i = Math.min(simplecontainer.m_6643_(), this.inventory.m_6643_());

            for(int j = 0; j < i; ++j) {
                ItemStack itemstack = simplecontainer.m_8020_(j);
                if (!itemstack.m_41619_()) {
                    this.inventory.m_6836_(j, itemstack.m_41777_());
                }
            }
        }

        this.inventory.m_19164_(this);
        this.updateContainerEquipment();
        this.itemHandler = LazyOptional.of(() -> new InvWrapper(this.inventory));
    }

    /**
     * Server-side only. Any non-empty item in slot 0 sets flag 4; the slot-access path itself only
     * lets the item Items.f_42450_ in.
     */
    public void updateContainerEquipment() {
        if (!this.m_9236_().f_46443_) {
            this.setFlag(4, !this.inventory.m_8020_(0).m_41619_());
            this.m_21409_(EquipmentSlot.CHEST, 0);
        }
    }

    /**
     * Container-change callback. The saddled state is read before the refresh, so the equip sound
     * plays only on a change from unsaddled to saddled. It also plays only once f_19797_ is above
     * 20, which keeps it quiet for changes made in the first ticks, such as while loading.
     */
    public void m_5757_(Container container) {
        boolean flag = this.m_6254_();
        this.updateContainerEquipment();
        if (this.f_19797_ > 20 && !flag && this.m_6254_()) {
            this.m_5496_(this.m_246265_(), 0.5F, 1.0F);
        }

    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        // The handler is handed out only while the field is non-null and m_6084_ is true;
        // otherwise the request falls through to the superclass.
        if (capability == ForgeCapabilities.ITEM_HANDLER && this.itemHandler != null && this.m_6084_()) {
            return this.itemHandler.cast();
        } else {
            return super.getCapability(capability, facing);
        }
    }

    /**
     * The field is cleared before the old handler is invalidated, so any later getCapability call
     * falls back to the superclass instead of returning a dead handler.
     */
    public void invalidateCaps() {
        super.invalidateCaps();
        if (this.itemHandler != null) {
            LazyOptional<?> oldHandler = this.itemHandler;
            this.itemHandler = null;
            oldHandler.invalidate();
        }
    }

    /**
     * The base values 400 and 24 here must match what m_7105_ restores when taming is removed.
     * Taming raises them to 440 and 26.
     */
    public static AttributeSupplier.Builder createAttributes(){
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_,400);
        builder = builder.m_22268_(Attributes.f_22281_,24);
        builder = builder.m_22268_(Attributes.f_22279_,0.26);
        builder = builder.m_22268_(Attributes.f_22282_,3);
        builder = builder.m_22268_(Attributes.f_22278_,1);
        builder = builder.m_22268_(Attributes.f_22277_,64);
        return builder;
    }

    /**
     * Two movement goals share priority 1: sitting and melee. The melee speed is 1.6 for the
     * BrightLandBeastEntity subclass and 1.4 otherwise. Player targeting at priority 3 is filtered
     * through this mob's m_21674_.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new BrightLandBeastFloatGoal(this));
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        if (!(this instanceof BrightLandBeastEntity)) {
            this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.4D, true));
        } else {
            this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.6D, true));
        }
        this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new BravirenFollowOwnerGoal(this, 1.0D, 5.0F, 1.0F, false));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 0.9D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new BravirenFollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Mob.class, 6.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
    }

    @Override
    protected SoundEvent m_7515_() { //Ambient
        return BravirenVillageSounds.ARCHNOSED_HORNBEAST_AMBIENT;
    }

    @Override
    public int m_8100_() {
        return 400;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) { //Hurt
        return BravirenVillageSounds.ARCHNOSED_HORNBEAST_HURT;
    }

    protected SoundEvent m_5592_() { //Death
        return BravirenVillageSounds.ARCHNOSED_HORNBEAST_DEATH;
    }

    /**
     * Example: the first call only sets walkSound to 1. The second call plays the rush sound if
     * m_5912_ is true, or the walk sound if not, then tramples and resets walkSound to 0.
     */
    @Override
    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        if(walkSound == 1){
            if(this.m_5912_()){
                this.playRushSound();
            }else {
                this.playWalkSound();
            }
            this.trampUse();
            walkSound = 0;
        }else {
            walkSound = 1;
        }

    }

    public void playRushSound(){
        m_5496_(BravirenVillageSounds.ARCHNOSED_HORNBEAST_RUSH,1.0F,1.0F);
    }

    public void playWalkSound(){
        m_5496_(BravirenVillageSounds.ARCHNOSED_HORNBEAST_WALK,1.0F,1.0F);
    }

    /**
     * Runs only while the beast has a target (m_5448_) or m_20160_ is true. It scans living
     * entities in the bounding box grown 2.5 blocks each way. The nested do-while loops act as a
     * chain of filters. A candidate is skipped when null, when its m_20186_ is not below this
     * beast's m_20188_, or when FindCanNotAttack rules it out for the beast or its owner. Another
     * hornbeast is skipped unless one of the two targets the other. The candidate must also pass
     * m_20096_ and mobSizeSmall.
     */
    public void trampUse(){
        if(this.m_5448_() != null || this.m_20160_()){
            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class,this.m_20191_().m_82377_(2.5,2.5,2.5));
            Iterator iterator = list.iterator();
            while(true) {
                while(true) {
                    LivingEntity 计算对象;
                    do {
                        do {
                            do {
                                do {
                                    do {
                                        do {
                                            do {
                                                if (!iterator.hasNext()) {
                                                    return;
                                                }
                                                计算对象 = (LivingEntity) iterator.next();
                                            } while (计算对象 == null);
                                        } while (this.m_20280_(计算对象) > Double.MAX_VALUE);
                                    } while (!(计算对象.m_20186_() < this.m_20188_()));
                                } while (BravirenVillageEntity.FindCanNotAttack(this,计算对象));
                            } while (this.m_269323_() != null && BravirenVillageEntity.FindCanNotAttack(this.m_269323_(),计算对象));
                        } while (计算对象 instanceof ArchnosedHornbeastEntity archnosedHornbeast && archnosedHornbeast.m_5448_() != this && this.m_5448_() != archnosedHornbeast);
                    } while (!(计算对象.m_20096_() && BravirenVillageEntity.mobSizeSmall(计算对象)));

                    // Example: at 400 health the cutoff is 40, so a victim at 30 health takes a
                    // flat 4.0 from m_269364_. A victim at 50 goes through the shared
                    // attackBegin/attackAfter path with the 4.0 argument instead.
                    if (计算对象.m_21223_() <= this.m_21223_() / 10.0F) {
                        计算对象.m_6469_(this.m_269291_().m_269364_(this), 4.0F);
                    } else {
                        BravirenVillageEntity.attackBegin(this, 计算对象);
                        BravirenVillageEntity.attackAfter(this, 计算对象,  0.0F, 0.2F, true, 4.0F);
                    }
                }
            }
        }
    }

    public int m_6062_() {
        return 6000;
    }

    /**
     * Creates a child of the registered type. If this parent has a non-null m_21805_ UUID, the
     * child gets it and is passed through m_7105_(true), so it starts with the tamed 440 health
     * and 26 damage. It returns null if creation fails.
     */
    @Nullable
    public ArchnosedHornbeastEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        ArchnosedHornbeastEntity entity = BravirenVillageEntityType.ARCHNOSED_HORNBEAST.get().m_20615_(serverLevel);
        UUID uuid;
        if (entity != null && (uuid = this.m_21805_()) != null) {
            entity.m_21816_(uuid);
            entity.m_7105_(true);
        }

        return entity;
    }

    /**
     * Returns 5.8 for an adult and half of that, 2.9, for a baby, whatever the pose or dimensions
     * passed in.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        float bs = 5.8f;
        if (this.m_6162_()) {
            return bs / 2;
        }
        return bs;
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
     * Returns true whenever the beast is tamed or a baby; otherwise the superclass decides.
     */
    @Override
    public boolean m_6573_(Player player) {
        return this.m_21824_() || this.m_6162_() || super.m_6573_(player);
    }

    @Override
    public boolean m_213824_() {
        return true;
    }

    /**
     * True when m_165925_ of the current velocity is above about 2.5e-7, so even a tiny horizontal
     * drift counts.
     */
    @Override
    public boolean m_5843_() {
        return this.m_20184_().m_165925_() > 2.500000277905201E-7;
    }

    @NotNull
    protected BodyRotationControl m_7560_() { //CreateBodyControl
        return new GiantBodyRotationControl(this);
    }

    public boolean m_6898_(ItemStack itemStack) { //IsFood
        return FOOD_ITEMS.test(itemStack);
    }

    @Override
    public void m_6863_(boolean baby) { //SetBaby
        // Passes -288000 to m_146762_ for a baby and 0 otherwise.
        this.m_146762_(baby ? -288000 : 0);
    }

    protected PathNavigation m_6037_(Level level) { //CreateNavigation
        // Amphibious navigation is chosen only if the entity is already in water when this is
        // called, which happens in the constructor and after loading.
        if (this.m_20069_()) {
            return new AmphibiousPathNavigation(this, level);
        }
        return new BrightLandBeastPathNavigation(this,level);
    }

    /**
     * Has two paths. When the beast is ridden and its m_6688_ is a Player, the beast copies the
     * first passenger's yaw and half its pitch, and sets body and head yaw to the rider's yaw. It
     * then moves using the rider's forward input and half of its strafe input. Otherwise it moves
     * with the AI travel vector. In either path, in water and with m_21515_ true, the beast moves
     * itself, scales velocity by 0.6 and adds a small sink of 0.005 when it has no target.
     */
    public void m_7023_(Vec3 travelVector) {
        Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
        if(this.m_20160_() && this.m_6688_() instanceof Player){
            m_146922_(entity.m_146908_());
            this.f_19859_ = this.m_146908_();
            m_146926_(entity.m_146909_()*0.5F);
            m_19915_(m_146908_(),m_146909_());
            f_20883_ = entity.m_146908_();
            f_20885_ = entity.m_146908_();
            if (entity instanceof LivingEntity) {
                if (this.m_21515_() && this.m_20069_()) {
                    float s1 = ((LivingEntity) entity).f_20902_;
                    float s2 = ((LivingEntity) entity).f_20900_/2;
                    this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
                    this.m_19920_(this.m_6113_(), new Vec3(s2, 0.0D, s1));
                    this.m_6478_(MoverType.SELF, this.m_20184_());
                    this.m_20256_(this.m_20184_().m_82490_(0.6D));
                    if (this.m_5448_() == null) {
                        this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
                    }
                } else {
                    this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
                    float s1 = ((LivingEntity) entity).f_20902_;
                    float s2 = ((LivingEntity) entity).f_20900_/2;
                    super.m_7023_(new Vec3(s2, 0.0D, s1));
                }
            }
            // Walk animation from actual movement: horizontal distance times 4, capped at 1, then
            // eased 40 percent toward that value. Example: moving 0.1 blocks gives 0.4; from a
            // previous speed of 0 the new speed is 0.16.
            double d1 = this.m_20185_() - this.f_19854_;
            double d0 = this.m_20189_() - this.f_19856_;
            float f1 = (float)Math.sqrt(d1 * d1 + d0 * d0) * 4.0F;
            if (f1 > 1.0F) {
                f1 = 1.0F;
            }
            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (f1 - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            m_267651_(true);
        }else {
            if (this.m_21515_() && this.m_20069_()) {
                this.m_19920_(this.m_6113_(), travelVector);
                this.m_6478_(MoverType.SELF, this.m_20184_());
                this.m_20256_(this.m_20184_().m_82490_(0.6D));
                if (this.m_5448_() == null) {
                    this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
                }
            } else {
                super.m_7023_(travelVector);
            }
        }

    }

    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) { //MoveRider
        Vec3 vec3 = this.getPassengerRidingPosition(passenger);
        // The vertical offset is added on top of the rotated seat position. The offset depends on
        // the mount, because the method is given this and not the passenger.
        moveFunction.m_20372_(passenger, vec3.f_82479_, vec3.f_82480_ + (double) this.getMyRidingOffset(this), vec3.f_82481_);
    }

    public float getMyRidingOffset(Entity entity) {
        // The raw offset is scaled by m_6134_.
        return this.ridingOffset(entity)*this.m_6134_();
    }

    /**
     * Returns -0.1 when unsaddled and 0.2 when saddled, times 1.25 when the given entity is a
     * BrightLandBeastEntity. Example: a saddled subclass gets 0.25.
     */
    protected float ridingOffset(Entity entity) {
        float s = 1.0F;
        if(entity instanceof BrightLandBeastEntity){
            s = 1.25F;
        }
        if (!this.m_6254_()) {
            return -0.1F*s;
        }
        return 0.2F*s;
    }

    public Vec3 getPassengerRidingPosition(Entity entity) {
        // The local seat offset is turned by the negative body yaw, converted from degrees to
        // radians by the factor 0.017453292, then added to the entity position. This keeps seats
        // fixed to the body as it turns.
        return (new Vec3(this.getPassengerAttachmentPoint(entity, this.m_6972_(this.m_20089_()), this.m_6134_())
                .rotateY(-this.f_20883_ * 0.017453292F))).m_82549_(this.m_20182_());
    }

    protected float getSinglePassengerXOffset() {
        return 0.0F;
    }

    // Seat offsets by passenger index when saddled
    protected Vector3f getPassengerAttachmentPoint(Entity entity, EntityDimensions entityDimensions, float partialTick) {
        // Without a saddle there is one seat, at full height f_20378_ and 1.0 forward. With a
        // saddle, index 0 sits at the front center. Pairs sit at x = -1.25 and +1.25 at forward
        // offsets 1.5, 0, -1.25 and -2.5, and index 9 sits at the back center. Indices 5 to 9 are
        // lowered by 0.1. Every offset is scaled by 1.25 for BrightLandBeastEntity riders.
        // Example: index 5 on that subclass gives (-1.5625, height-0.125, -1.5625). An index
        // outside 0-9 keeps all-zero offsets.
        if (!this.m_6254_()) {
            return new Vector3f(0.0F, entityDimensions.f_20378_, 1.0F);
        }
        float s = 1.0F;
        if(entity instanceof BrightLandBeastEntity){
            s = 1.25F;
        }
        float f = this.getSinglePassengerXOffset();float f1 = 0.0f;float f2 = 0.0f;
        int i = this.m_20197_().indexOf(entity);
        if(i == 0){
            f = 2.0f;f1 = 0.0f;
        }
        if(i == 1){
            f = 1.5f;f1 = -1.25f;
        }
        if(i == 2){
            f = 1.5f;f1 = 1.25f;
        }
        if(i == 3){
            f = 0.0f;f1 = -1.25f;
        }
        if(i == 4){
            f = 0.0f;f1 = 1.25f;
        }
        if(i == 5){
            f = -1.25f;f1 = -1.25f;f2 = -0.1f;
        }
        if(i == 6){
            f = -1.25f;f1 = 1.25f;f2 = -0.1f;
        }
        if(i == 7){
            f = -2.5f;f1 = -1.25f;f2 = -0.1f;
        }
        if(i == 8){
            f = -2.5f;f1 = 1.25f;f2 = -0.1f;
        }
        if(i == 9){
            f = -1.75f;f2 = -0.1f;
        }
        return new Vector3f(f1 * s, entityDimensions.f_20378_ + f2*s, f*s);
    }

    public void m_147240_(double strength, double x, double z) {
        // Passes zero for every argument, so the strength and direction given by callers never
        // reach the superclass.
        super.m_147240_(0.0D, 0.0D, 0.0D);
    }

    public void m_5997_(double x, double y, double z) {
        // The given velocity change is likewise replaced with zeros before reaching the
        // superclass.
        super.m_5997_(0.0D, 0.0D, 0.0D);
    }

    public int m_8085_() {
        return 15;
    }

    public int m_8132_() {
        return 15;
    }

    public int m_21529_() {
        return 6;
    }

    /**
     * While the beast has a vehicle (m_20202_), the box is widened horizontally to cover the
     * vehicle too, keeping the beast's own height. It is then grown by sqrt(2.04)-0.6, about 0.83,
     * on x and z, and by 1.5 on every axis. That comes to roughly 2.33 blocks of extra horizontal
     * reach on each side and 1.5 vertically.
     */
    protected AABB getAttackBoundingBox() {
        Entity entity = this.m_20202_();
        AABB basePart;
        if (entity != null) {
            AABB mountPart = entity.m_20191_();
            basePart = this.m_20191_();
            basePart = new AABB(Math.min(basePart.f_82288_, mountPart.f_82288_), basePart.f_82289_, Math.min(basePart.f_82290_, mountPart.f_82290_), Math.max(basePart.f_82291_, mountPart.f_82291_), basePart.f_82292_, Math.max(basePart.f_82293_, mountPart.f_82293_));
        } else {
            basePart = this.m_20191_();
        }

        AABB aoe = basePart.m_82377_(Math.sqrt((double)2.04F) - (double)0.6F, 0.0, Math.sqrt((double)2.04F) - (double)0.6F);
        double i = (double)1.5F;
        return aoe.m_82377_(i, i, i);
    }

    public boolean m_217066_(LivingEntity livingEntity) {
        // Reach is a box overlap test against the attack box, not a distance check, so the large
        // box decides when melee can land.
        return this.getAttackBoundingBox().m_82381_(livingEntity.m_20191_());
    }

    protected void playChestEquipsSound() {
        // The pitch is 1.0 plus 0.2 times the difference of two random draws, so it varies evenly
        // around 1.0.
        this.m_5496_(BravirenVillageSounds.USE_CHEST, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
    }

    @Override
    public int getShieldBreakStrength() {
        return 600;
    }

    @Nullable
    @Override
    public LivingEntity m_6688_() {
        Entity entity;
        // Only when saddled does a Player from m_146895_ take control; in every other case the
        // superclass decides the controlling passenger.
        if(this.m_6254_()){
            entity = this.m_146895_();
            if (entity instanceof Player) {
                return (Player) entity;
            }
        }
        return super.m_6688_();
    }

    @Override
    protected boolean m_7310_(Entity entity) {
        // A new passenger is accepted while the count is below the limit: 1 unsaddled or 10
        // saddled. Removing the saddle does not remove riders who are already seated.
        return this.m_20197_().size() < this.getMaxPassengers();
    }

    /**
     * The saddled limit of 10 matches the seat indices 0-9 in getPassengerAttachmentPoint.
     */
    protected int getMaxPassengers() {
        if(!this.m_6254_()){
            return 1;
        }
        return 10;
    }

    @Override
    public boolean hasChest() {
        return this.f_19804_.m_135370_(DATA_ID_CHEST);
    }

    public void setChest(boolean chested) {
        this.f_19804_.m_135381_(DATA_ID_CHEST, chested);
    }

    public int getInventorySize() {
        // With two equipment slots at the front, 126 of these 128 slots hold chest contents.
        return 128;
    }

    public int getInventoryColumns() {
        return 10;
    }

    /**
     * The flag argument is a bit mask, not a bit index. Example: starting from 0, setFlag(4, true)
     * stores 4 (binary 100), and setFlag(4, false) masks it out with ~4.
     */
    protected void setFlag(int flag, boolean set) {
        byte b0 = this.f_19804_.m_135370_(DATA_ID_FLAGS);
        if (set) {
            this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(b0 | flag));
        } else {
            this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(b0 & ~flag));
        }

    }

    protected boolean getFlag(int flag) {
        return (this.f_19804_.m_135370_(DATA_ID_FLAGS) & flag) != 0;
    }

    /**
     * Reads the CHEST equipment slot, not inventory slot 1.
     */
    public ItemStack getArmor() {
        return this.m_6844_(EquipmentSlot.CHEST);
    }

    /**
     * Because this returns false, an ArmorItem tag is read on load but never placed in slot 1, and
     * slot 401 cannot receive an item either.
     */
    public boolean isArmor(ItemStack itemStack) {
        return false;
    }

    /**
     * Skipped for BrightLandBeastEntity. Taming sets max health 440, fills health to 440 and sets
     * damage to 26. Untaming restores 400 and 24 but leaves current health as it is.
     */
    public void m_7105_(boolean tame){
        super.m_7105_(tame);
        if(!(this instanceof BrightLandBeastEntity)){
            if(tame){
                this.m_21051_(Attributes.f_22276_).m_22100_(440.0);
                this.m_21153_(440.0F);
                this.m_21051_(Attributes.f_22281_).m_22100_(26.0);
            }else {
                this.m_21051_(Attributes.f_22276_).m_22100_(400);
                this.m_21051_(Attributes.f_22281_).m_22100_(24);
            }
        }
    }

    public int getAttackUse() {
        return m_20088_().m_135370_(ATTACK_USE);
    }

    public void setAttackUse(int i) {
        m_20088_().m_135381_(ATTACK_USE, i);
    }

    public void setAnimTick(int d) {
        m_20088_().m_135381_(ANIM_TICK, d);
    }

    public int getAnimTick() {
        return m_20088_().m_135370_(ANIM_TICK);
    }

    public void setAnimationState(String i) {
        // An unknown name maps to 0, which makes the client stop every action animation.
        setAnimationState(getAnimationState(i));
    }

    public void setAnimationState(int i) {
        f_19804_.m_135381_(ANIM_STATE, i);
    }

    /**
     * These codes must match the case labels in m_7350_. Example: "quakeStart" gives 5, which
     * starts quakeStartAnimationState.
     */
    public int getAnimationState(String string) {
        if (Objects.equals(string,"attack1")) return 1;
        if (Objects.equals(string,"attack2")) return 2;
        if (Objects.equals(string,"attack3")) return 3;
        if (Objects.equals(string,"quake")) return 4;
        if (Objects.equals(string,"quakeStart")) return 5;
        if (Objects.equals(string,"quakeUse")) return 6;
        if (Objects.equals(string,"dead")) return 7;

        return 0;
    }

    /**
     * Builds a new list on each call. The idle and sit states are left out, so neither stop method
     * touches them.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(attack1AnimationState);
        list.add(attack2AnimationState);
        list.add(attack3AnimationState);
        list.add(quakeAnimationState);
        list.add(quakeStartAnimationState);
        list.add(quakeUseAnimationState);
        list.add(deadAnimationState);
        return list;
    }

    /**
     * Compares by identity, so only the exact instance passed in keeps running.
     */
    public void stopMostAnimation(AnimationState exception) {
        List<AnimationState> list = getAllAnimations();
        for (AnimationState state : list) {
            if(state != exception) {
                state.m_216973_();
            }
        }
    }

    public void stopAllAnimation() {
        List<AnimationState> list = getAllAnimations();
        for (AnimationState state : list) {
                state.m_216973_();
        }
    }

    public void setAttackTick(int i) {
        m_20088_().m_135381_(ATTACK_TICK, i);
    }

    public int getAttackTick() {
        return m_20088_().m_135370_(ATTACK_TICK);
    }

    /**
     * The saddle and armor slots are written as their own tags. Chest slots are written only while
     * a chest is fitted, each with its index stored as a byte; indices up to 127 fit, and loading
     * masks the byte with 255. ANIM_STATE itself is not written.
     */
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AnimTick", getAnimTick());
        compoundTag.m_128347_("TrampleTick", trampleTick);
        compoundTag.m_128405_("AttackTick", getAttackTick());
        compoundTag.m_128405_("AttackUse", getAttackUse());
        compoundTag.m_128405_("SitTick", sitTick);
        compoundTag.m_128347_("BlockDestroyTick",blockDestroyTick);
        if (!this.inventory.m_8020_(0).m_41619_()) {
            compoundTag.m_128365_("SaddleItem", this.inventory.m_8020_(0).m_41739_(new CompoundTag()));
        }
        if (!this.inventory.m_8020_(1).m_41619_()) {
            compoundTag.m_128365_("ArmorItem", this.inventory.m_8020_(1).m_41739_(new CompoundTag()));
        }
        compoundTag.m_128379_("ChestedHorse", this.hasChest());
        if (this.hasChest()) {
            ListTag listtag = new ListTag();

            for(int i = 2; i < this.inventory.m_6643_(); ++i) {
                ItemStack itemstack = this.inventory.m_8020_(i);
                if (!itemstack.m_41619_()) {
                    CompoundTag compoundtag = new CompoundTag();
                    compoundtag.m_128344_("Slot", (byte)i);
                    itemstack.m_41739_(compoundtag);
                    listtag.add(compoundtag);
                }
            }

            compoundTag.m_128365_("Items", listtag);
        }
        this.m_21678_(compoundTag);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        // The order matters. Saddle and armor go into the current container first, then setChest
        // and createInventory rebuild it and carry slots 0 and 1 over. Chest items are placed only
        // after that, into slots 2 up to the size limit, and other indices are dropped. Navigation
        // is rebuilt last for the loaded position.
        super.m_7378_(compoundTag);
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        this.setAttackTick(compoundTag.m_128451_("AttackTick"));
        this.setAttackUse(compoundTag.m_128451_("AttackUse"));
        this.trampleTick = compoundTag.m_128459_("TrampleTick");
        this.sitTick = compoundTag.m_128451_("SitTick");
        this.blockDestroyTick = compoundTag.m_128459_("BlockDestroyTick");
        if (compoundTag.m_128425_("SaddleItem", 10)) {
            ItemStack itemstack = ItemStack.m_41712_(compoundTag.m_128469_("SaddleItem"));
            // Only the item Items.f_42450_ is accepted as the saved saddle.
            if (itemstack.m_150930_(Items.f_42450_)) {
                this.inventory.m_6836_(0, itemstack);
            }
        }
        ItemStack itemstack1;
        if (compoundTag.m_128425_("ArmorItem", 10)) {
            itemstack1 = ItemStack.m_41712_(compoundTag.m_128469_("ArmorItem"));
            if (!itemstack1.m_41619_() && this.isArmor(itemstack1)) {
                this.inventory.m_6836_(1, itemstack1);
            }
        }

        this.setChest(compoundTag.m_128471_("ChestedHorse"));
        this.createInventory();
        if (this.hasChest()) {
            ListTag listtag = compoundTag.m_128437_("Items", 10);

            for(int i = 0; i < listtag.size(); ++i) {
                CompoundTag compoundtag = listtag.m_128728_(i);
                int j = compoundtag.m_128445_("Slot") & 255;
                if (j >= 2 && j < this.inventory.m_6643_()) {
                    this.inventory.m_6836_(j, ItemStack.m_41712_(compoundtag));
                }
            }
        }
        this.updateContainerEquipment();
        this.m_147285_(this.m_9236_(), compoundTag);
        this.f_21344_ = this.m_6037_(this.m_9236_());
    }

    /**
     * Every synced value read or written elsewhere in the class is given its default here, after
     * the superclass's own entries. setFlag and hasChest depend on these entries existing.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ANIM_STATE, 0);
        this.f_19804_.m_135372_(ANIM_TICK, 0);
        this.f_19804_.m_135372_(DATA_ID_FLAGS, (byte)0);
        this.f_19804_.m_135372_(DATA_ID_CHEST, false);
        this.f_19804_.m_135372_(ATTACK_TICK, 0);
        this.f_19804_.m_135372_(ATTACK_USE, 0);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> dataAccessor) { //动画
        // Runs only on the client (m_5776_). Each code starts its state from f_19797_ and stops
        // the other six grouped states. Code 0 stops all of them, and codes outside 0-7 change
        // nothing. The superclass is still notified in every case.
        if (ANIM_STATE.equals(dataAccessor)) {
            if(this.m_9236_().m_5776_()){
                switch (this.f_19804_.m_135370_(ANIM_STATE)){
                    case 0:
                        this.stopAllAnimation();
                        break;
                    case 1:
                        this.attack1AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.attack1AnimationState);
                        break;
                    case 2:
                        this.attack2AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.attack2AnimationState);
                        break;
                    case 3:
                        this.attack3AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.attack3AnimationState);
                        break;
                    case 4:
                        this.quakeAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.quakeAnimationState);
                        break;
                    case 5:
                        this.quakeStartAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.quakeStartAnimationState);
                        break;
                    case 6:
                        this.quakeUseAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.quakeUseAnimationState);
                        break;
                    case 7:
                        this.deadAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.deadAnimationState);
                        break;
                    default:
                        break;
                }
            }
        }
        super.m_7350_(dataAccessor);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if(!this.m_9236_().f_46443_){
            // The server-side m_21666_ call runs each tick with true as its second argument.
            this.m_21666_((ServerLevel) this.m_9236_(),true);
        }
        // On any tick, one value out of 900 from m_188503_ heals a living beast by 12, the same
        // amount feeding gives.
        if(this.f_19796_.m_188503_(900) == 1 && this.m_6084_()) {
            this.m_5634_(12.0F);
        }
        // The countdown and the reset to state 0 run only on the server; clients follow through
        // the synced values.
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(Math.max(0, this.getAnimTick() - 1));
        }
        if(this.getAnimTick() == 0 && !this.m_9236_().m_5776_()){
            this.setAnimationState(0);
        }
        // Ground-shaking walk. It needs f_267362_.m_267780_() to be true and the beast to be on
        // the ground, an adult and above a quarter of its max health. The pulse fires when the
        // cosine of 0.8 times the walk position minus 1.5 is within 0.2 of zero. Example: at
        // position 3.84, 0.8*3.84-1.5 is about 1.572, whose cosine is near 0, so the pulse fires.
        if(this.f_267362_.m_267780_() && this.m_20096_() && this.m_21223_() > this.m_21233_()/4 && !this.m_6162_()){
            float f = (float) Math.cos(this.f_267362_.m_267756_()*0.8F-1.5F);
            if(Math.abs(f) < 0.2){
                List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(8,8,8));
                Iterator iterator = list.iterator();

                double distance = Double.MAX_VALUE;
                while (iterator.hasNext()) {
                    LivingEntity 计算对象 = (LivingEntity) iterator.next();
                    if (计算对象 == null) continue;
                    if(计算对象 == this) continue;
                    if (this.m_20280_(计算对象) > distance) continue;
                    if (!计算对象.m_20096_()) continue;
                    if (计算对象.m_9236_().m_5776_()) continue;

                    // Every other grounded, server-side living entity within 8 blocks of the
                    // bounding box gets QUAKE for 10 ticks at level 0, with this beast as the
                    // source.
                    计算对象.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.QUAKE.get(),10,0,false,false),this);
                }
            }
        }
        if (this.m_21825_()) {
            this.idleAnimationState.m_216973_();
        }else {
            this.sitAnimationState.m_216973_();
        }
        // The sit timer starts at 40 on the tick m_21825_ turns true. The check at 40 below runs
        // in the same tick and starts the toSit animation. Ten ticks later, at 30, toSit hands
        // over to sit. The count then stops at 5, which stays above 0, so the transition does not
        // restart while seated.
        if (this.m_21825_() && this.sitTick <= 0) {
            this.sitTick = 40;
        }
        // When m_21825_ turns false, the stop-sit animation plays once and the counter is cleared,
        // so the next sit runs the full sequence again.
        if (!this.m_21825_() && this.sitTick > 0) {
            this.stopSitAnimationState.m_216977_(this.f_19797_);
            this.sitTick = 0;
            this.sitAnimationState.m_216973_();
            this.toSitAnimationState.m_216973_();
        }
        if(this.sitTick == 40){
            this.toSitAnimationState.m_216977_(this.f_19797_);
        }
        if(this.sitTick == 30){
            this.toSitAnimationState.m_216973_();
            this.sitAnimationState.m_216977_(this.f_19797_);
        }
        if(this.sitTick > 5){
            this.sitTick --;
        }
        if(this.m_6084_()){
            this.idleAnimationState.m_216982_(this.f_19797_);
        }
        if (this.blockDestroyTick > 0.0D) {
            --this.blockDestroyTick;
        }
        // The attack cycle, wall breaking and jumping below are skipped for BrightLandBeastEntity.
        if(!(this instanceof BrightLandBeastEntity)){
            // The hit lands 10 ticks after m_7327_ sets the counter to 20, which matches the
            // animation's impact point.
            if(this.getAttackTick() == 10 && this.m_6084_()){
                this.trueHurt();
            }
            if (!this.m_9236_().m_5776_()) {
                this.setAttackTick(Math.max(-20, this.getAttackTick() - 1));
            }
            // Wall breaking needs the cooldown to have run out, f_19862_ to be true and the
            // f_46132_ game rule to be on. Only a true result from BlockDestroy with argument 5
            // starts the 60-tick cooldown.
            if(this.blockDestroyTick <= 0.0D && this.f_19862_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                boolean b0 = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
                boolean b1 = BravirenVillageEntity.BlockDestroy(this, 5);
                if (b1) {
                    this.blockDestroyTick = 60.0D;
                }
                if (!this.m_9236_().f_46443_ && !b0 && this.m_20096_()) {
                    this.m_6135_();
                }
            }
        }
    }

    public InteractionResult m_6071_(Player player, InteractionHand hand) { //Interact
        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();
        if (this.m_9236_().f_46443_) {
            // On the client the result is only predicted. It is CONSUME for the owner, for any
            // tamed beast, or for food offered to an untamed, non-angry beast, and PASS otherwise.
            // The one exception is a tamed baby with a non-sneaking player, which falls through to
            // the full logic below.
            boolean flag = this.m_21830_(player) | this.m_21824_() || this.m_6898_(itemstack) && !this.m_21824_() && !this.m_21660_();
            boolean flag1 = this.m_21824_() && !player.m_6144_() && this.m_6162_();
            if(!flag1){
                return flag ? InteractionResult.CONSUME : InteractionResult.PASS;
            }
        }

        if (this.m_21824_()) {
            if(!player.m_6144_()) {
                // Food heals 12 only when the beast is below max health. It is consumed unless the
                // player's m_150110_().f_35937_ is set. At full health the item goes to the
                // superclass instead.
                if (this.m_6898_(itemstack)) {
                    if (this.m_21223_() < this.m_21233_()) {
                        this.m_5634_(12.0F);
                        if (!player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }

                        this.m_146852_(GameEvent.f_157806_, this);
                        return InteractionResult.SUCCESS;
                    }

                    return super.m_6071_(player, hand);
                }
                // A chest block fits a chest only if none is fitted yet.
                if (!this.hasChest() && item == Blocks.f_50087_.m_5456_()) {
                    this.equipChest(player, itemstack);
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
                // Mounting needs a non-food item in hand, a saddle, a free seat, m_36341_ false on
                // the player and m_21827_ false. Only the server seats the player.
                if (!this.m_6898_(itemstack) && this.m_6254_() && this.m_20197_().size() < this.getMaxPassengers() && !player.m_36341_() && !this.m_21827_()) {
                    if (!this.m_9236_().f_46443_) {
                        player.m_20329_(this);
                    }

                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
                // Any other non-sneaking use by a tamed beast's player falls through to opening
                // the inventory.
                this.m_213583_(player);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }else {
                InteractionResult interactionresult;
                // When sneaking, the superclass gets the first chance. If it did not consume the
                // action, or the beast is a baby, the owner toggles m_21827_, which also stops
                // navigation and clears the target.
                if (!(interactionresult = super.m_6071_(player, hand)).m_19077_() || this.m_6162_()) {
                    if (this.m_21830_(player)) {
                        this.m_21839_(!this.m_21827_());
                        this.f_20899_ = false;
                        this.f_21344_.m_26573_();
                        this.m_6710_(null);
                        return InteractionResult.SUCCESS;
                    }
                }

                return interactionresult;
            }
        }else {
            // Taming is refused for BrightLandBeastEntity. It also needs the ANESTHETIZED_HOLD
            // effect; without it the food is not taken.
            if (this.m_6898_(itemstack) && !this.m_21660_() && !(this instanceof BrightLandBeastEntity)) {
                if(!this.m_21023_(BravirenVillageMobEffects.ANESTHETIZED_HOLD.get())){
                    return InteractionResult.PASS;
                }
                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }
                // One value out of 64 from m_188503_ tames the beast, provided Forge's tame event
                // is not cancelled. Each attempt uses up food whether it succeeds or not, and
                // status byte 7 or 6 is broadcast to signal the outcome.
                if (this.f_19796_.m_188503_(64) == 1 && !ForgeEventFactory.onAnimalTame(this, player)) {
                    this.m_21828_(player);
                    this.f_21344_.m_26573_();
                    this.m_6710_((LivingEntity)null);
                    this.m_21839_(true);
                    this.m_9236_().m_7605_(this, (byte)7);
                } else {
                    this.m_9236_().m_7605_(this, (byte)6);
                }
                return InteractionResult.SUCCESS;
            }

            return super.m_6071_(player, hand);
        }
    }

    /**
     * The chest flag is set before createInventory rebuilds the container.
     */
    private void equipChest(Player player, ItemStack itemStack) {
        this.setChest(true);
        this.playChestEquipsSound();
        if (!player.m_150110_().f_35937_) {
            itemStack.m_41774_(1);
        }

        this.createInventory();
    }

    /**
     * Returns true when it starts an attack, but no damage is dealt here; trueHurt deals it 10
     * ticks later. Draws above 20 pick attack1, draws below 10 pick attack2, and the rest pick
     * attack3; for example, 15 picks attack3. The client returns true without changing any state.
     * The subclass uses the superclass attack instead.
     */
    public boolean m_7327_(Entity entity) {
        if (!(this instanceof BrightLandBeastEntity)) {
            if (this.getAttackTick() <= -20) {
                if (!this.m_9236_().m_5776_()) {
                    this.setAttackTick(20);
                    this.setAnimTick(15);
                    int i = this.m_217043_().m_188503_(30);
                    if (i > 20) {
                        this.setAttackUse(1);
                        this.setAnimationState("attack1");
                    } else if (i < 10) {
                        this.setAttackUse(2);
                        this.setAnimationState("attack2");
                    } else {
                        this.setAttackUse(3);
                        this.setAnimationState("attack3");
                    }
                }
                return true;
            }
            return false;
        }
        return super.m_7327_(entity);
    }

    /**
     * Plays the attack sound at volume 10 unless m_20067_ is true, then hits living entities
     * inside the attack box grown by a further 0.75. A candidate must pass FindCanNotAttack and
     * m_142582_, and must either pass canSee or be hit by variant 3. Another hornbeast is spared
     * unless one of the two targets the other. After the loop comes a sweep attack, then the
     * server resets the variant to 0. The method returns true on every path.
     */
    public boolean trueHurt() {
        if (!this.m_20067_()) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.ARCHNOSED_HORNBEAST_ATTACK, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
        }
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.getAttackBoundingBox().m_82400_((double)0.75F));
        Iterator iterator = list.iterator();

        while (true) {
            while (true) {
                LivingEntity 计算对象;
                do {
                    do {
                        do {
                            if (!iterator.hasNext()) {
                                this.sweepAttack(this);
                                if (!this.m_9236_().m_5776_()) {
                                    this.setAttackUse(0);
                                }

                                return true;
                            }

                            计算对象 = (LivingEntity) iterator.next();
                        } while (计算对象 == null);
                    } while (BravirenVillageEntity.FindCanNotAttack(this, 计算对象));
                } while (!this.m_142582_(计算对象));
                if (BravirenVillageEntity.canSee(计算对象,this) || this.getAttackUse() == 3) {
                    if (计算对象 instanceof ArchnosedHornbeastEntity archnosedHornbeast && archnosedHornbeast.m_5448_() != this && this.m_5448_() != archnosedHornbeast) {
                        continue;
                    }
                    BravirenVillageEntity.attackBegin(this, 计算对象);
                    boolean knockBack = BravirenVillageEntity.attackAfter(this, 计算对象,  1.0F, 1.0F, false, 0.0F);
                    if (knockBack) {
                        // When attackAfter reports knockback, the victim gets an upward push of (7
                        // minus distance) divided by 8. Example: at distance 3 it gains 0.5; past
                        // distance 7 the push turns downward, so at distance 9 it gets -0.25.
                        计算对象.m_20256_(计算对象.m_20184_().m_82520_(0.0D, (7.0F - this.m_20270_(计算对象)) / 8.0F, 0.0D));
                    }
                }
            }
        }
    }

    /**
     * The non-subclass case removes 20 from the superclass result. Example: a superclass value of
     * 25 becomes 5.
     */
    protected int m_5639_(float fallDistance, float damageMultiplier) {
        if(!(this instanceof BrightLandBeastEntity)){
            return super.m_5639_(fallDistance, damageMultiplier) - 20;
        }
        return super.m_5639_(fallDistance, damageMultiplier);
    }

    /**
     * Both listed damage types are refused outright. On the server, any other damage clears
     * m_21839_ before the superclass applies it, so a hit stands the beast up even if the
     * superclass then rejects the damage.
     */
    public boolean m_6469_(DamageSource damageSource, float amount) {
        if (this.m_6673_(damageSource)) {
            return false;
        } else {
            if(damageSource.m_276093_(DamageTypes.f_268585_)){
                return false;
            }
            if(damageSource.m_276093_(DamageTypes.f_268469_)){
                return false;
            }
            if (!this.m_9236_().f_46443_) {
                this.m_21839_(false);
            }
            return super.m_6469_(damageSource, amount);
        }
    }

    protected void m_6731_(LivingEntity livingEntity) {
        // Only players are affected, and the superclass method is not called.
        if (livingEntity instanceof Player) {
            ((Player)livingEntity).m_36384_(true);
        }
    }

    /**
     * The two listed effects are refused; every other effect goes to the superclass.
     */
    public boolean m_7301_(MobEffectInstance effectInstance) {
        if(effectInstance.m_19544_() == MobEffects.f_19620_){
            return false;
        }
        if(effectInstance.m_19544_() == MobEffects.f_19614_){
            return false;
        }
        return super.m_7301_(effectInstance);
    }

    /**
     * True only when the beast is alive, adult and tamed.
     */
    public boolean m_6741_() {
        return this.m_6084_() && !this.m_6162_() && this.m_21824_();
    }

    /**
     * Every non-empty slot is dropped unless EnchantmentHelper.m_44924_ is true for that stack. A
     * fitted chest also drops a chest block, on the server only, and then the chest flag is
     * cleared.
     */
    protected void m_5907_() {
        super.m_5907_();
        if (this.inventory != null) {
            for(int i = 0; i < this.inventory.m_6643_(); ++i) {
                ItemStack itemstack = this.inventory.m_8020_(i);
                if (!itemstack.m_41619_() && !EnchantmentHelper.m_44924_(itemstack)) {
                    this.m_19983_(itemstack); //掉落
                }
            }
        }

        if (this.hasChest()) {
            if (!this.m_9236_().f_46443_) {
                this.m_19998_(Blocks.f_50087_); //掉落
            }

            this.setChest(false);
        }

    }

    /**
     * Reading returns the live slot. A write succeeds only when the predicate accepts the stack,
     * and it refreshes the saddle flag right away so flag 4 matches slot 0.
     */
    private SlotAccess createEquipmentSlotAccess(int slot, Predicate<ItemStack> predicate) {
        return new SlotAccess() {
            public ItemStack m_142196_() {
                return ArchnosedHornbeastEntity.this.inventory.m_8020_(slot);
            }

            public boolean m_142104_(ItemStack itemStack) {
                if (!predicate.test(itemStack)) {
                    return false;
                } else {
                    ArchnosedHornbeastEntity.this.inventory.m_6836_(slot, itemStack);
                    ArchnosedHornbeastEntity.this.updateContainerEquipment();
                    return true;
                }
            }
        };
    }

    public SlotAccess m_141942_(int slot) {
        // Slot 499 represents the chest. An empty stack removes it and a chest block adds it, each
        // followed by createInventory. Any other item is rejected. A write that changes nothing
        // still returns true.
        return slot == 499 ? new SlotAccess() {
            public ItemStack m_142196_() {
                return ArchnosedHornbeastEntity.this.hasChest() ? new ItemStack(Blocks.f_50087_) : ItemStack.f_41583_;
            }

            public boolean m_142104_(ItemStack itemStack) {
                if (itemStack.m_41619_()) {
                    if (ArchnosedHornbeastEntity.this.hasChest()) {
                        ArchnosedHornbeastEntity.this.setChest(false);
                        ArchnosedHornbeastEntity.this.createInventory();
                    }

                    return true;
                } else if (itemStack.m_150930_(Blocks.f_50087_.m_5456_())) {
                    if (!ArchnosedHornbeastEntity.this.hasChest()) {
                        ArchnosedHornbeastEntity.this.setChest(true);
                        ArchnosedHornbeastEntity.this.createInventory();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        } : this.getSlots(slot);
    }

    /**
     * Maps command slot numbers onto inventory slots. 400 is the saddle slot, which accepts only
     * an empty stack or Items.f_42450_. 401 is the armor slot, which is refused while canWearArmor
     * is false. 500 and up map to inventory index slot-498; for example, 503 maps to index 5.
     * Anything that maps outside 2-127 goes to the superclass.
     */
    public SlotAccess getSlots(int slot) {
        int i = slot - 400;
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

        int j = slot - 500 + 2;
        return j >= 2 && j < this.inventory.m_6643_() ? SlotAccess.m_147292_(this.inventory, j) : super.m_141942_(slot);
    }

    public boolean hasInventoryChanged(Container container) {
        // True when the given container is not the current one, for example after createInventory
        // has replaced it.
        return this.inventory != container;
    }

    public boolean m_6254_() {
        return this.getFlag(4);
    }

    public boolean canWearArmor() {
        return false;
    }

    public void m_5853_(@Nullable SoundSource soundSource) {
        // Ignores the sound source and puts a new Items.f_42450_ stack into slot 0.
        this.inventory.m_6836_(0, new ItemStack(Items.f_42450_));
    }

    public void m_213583_(Player player) {
        // Runs on the server for a tamed beast only. It also needs the beast to have no passengers
        // or m_20363_ to be true for this player. Any menu other than f_36095_ is closed first,
        // and the GUI opens only for a ServerPlayer.
        if (!this.m_9236_().f_46443_ && (!this.m_20160_() || this.m_20363_(player)) && this.m_21824_()) {
            if (player.f_36096_ != player.f_36095_) {
                player.m_6915_();
            }

            if (player instanceof ServerPlayer) {
                ServerPlayer serverplayer = (ServerPlayer)player;
                BravirenVillageEntity.openSuchInventoryGui(serverplayer,this);
            }

        }
    }

    /**
     * For a horizontal facing, tries each of the passenger's dismount poses against each
     * DismountHelper offset around the beast's block, at the beast's Y. It returns the first spot
     * with a valid floor height and room for that pose's box, and switches the passenger to that
     * pose. A vertical facing, or no fitting spot, falls back to the superclass.
     */
    public Vec3 m_7688_(LivingEntity passenger) {
        Direction direction = this.m_6374_();
        if (direction.m_122434_() == Direction.Axis.Y) {
            return super.m_7688_(passenger);
        } else {
            int[][] aint = DismountHelper.m_38467_(direction);
            BlockPos blockpos = this.m_20183_();
            BlockPos.MutableBlockPos blockpos$mutableblockpos = new BlockPos.MutableBlockPos();
            Iterator iterator = passenger.m_7431_().iterator();

            while(iterator.hasNext()) {
                Pose pose = (Pose)iterator.next();
                AABB aabb = passenger.m_21270_(pose);
                int[][] offsets = aint;
                int offsetCount = aint.length;

                for(int k = 0; k < offsetCount; ++k) {
                    int[] aint1 = offsets[k];
                    blockpos$mutableblockpos.m_122178_(blockpos.m_123341_() + aint1[0], blockpos.m_123342_(), blockpos.m_123343_() + aint1[1]);
                    double d0 = this.m_9236_().m_45573_(blockpos$mutableblockpos);
                    if (DismountHelper.m_38439_(d0)) {
                        Vec3 vec3 = Vec3.m_82514_(blockpos$mutableblockpos, d0);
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

    protected void m_274498_(Player player, Vec3 travelVector) {
        super.m_274498_(player, travelVector);
        // The beast takes the rider's yaw and half its pitch, and body, head and previous yaw are
        // all aligned to it.
        this.m_19915_(player.m_146908_(), player.m_146909_() * 0.5F);
        this.f_20883_ = this.f_20885_ = this.m_146908_();
        this.f_19859_ = this.f_20885_;
    }

    protected Vec3 m_274312_(Player player, Vec3 travelVector) {
        // Ignores the player and the travel vector, and always returns a straight-forward input of
        // (0, 0, 1).
        return new Vec3(0,0,1);
    }

    protected float m_245547_(Player player) {
        // A BrightLandBeastEntity with a positive quake tick cannot move under a rider; otherwise
        // the movement speed attribute is the speed.
        if(this instanceof BrightLandBeastEntity&& (((BrightLandBeastEntity) this).getQuakeTick()) > 0){
            return 0.0F;
        }
        return (float)this.m_21133_(Attributes.f_22279_);
    }

    public Vec3 m_7939_() {
        // Puts the point at 0.6 times m_20192_ up and 0.4 times m_20205_ forward.
        return new Vec3(0.0D, (double)(0.6F * this.m_20192_()), (double)(this.m_20205_() * 0.4F));
    }

    public boolean m_7757_(LivingEntity target, LivingEntity owner) {
        return BravirenVillageEntity.wantsToAttack(this,target,owner);
    }

    /**
     * The range is built from 20 and 39 through TimeUtil. m_6825_ picks a fresh value from it each
     * time.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    @Nullable
    private UUID persistentAngerTarget;

    @Override
    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    @Override
    public void m_7870_(int i) {
        this.remainingPersistentAngerTime = i;
    }

    @Override
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Override
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    @Override
    public void m_6925_(UUID uuid) {
        this.persistentAngerTarget = uuid;
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        return getBreedOffspring(serverLevel,ageableMob);
    }
}
