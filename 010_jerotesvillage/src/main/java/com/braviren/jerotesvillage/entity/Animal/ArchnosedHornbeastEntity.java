/*
 * Defines a large tamable, rideable beast with a 51-slot inventory, a set of synced timers that
 * drive its melee and quake attacks, and a seating layout for up to ten passengers. On the server,
 * m_7327_ picks a melee variant and writes ATTACK_TICK, ATTACK_USE, ANIM_TICK and ANIM_STATE;
 * m_8107_ counts these down each tick, calls trueHurt when ATTACK_TICK hits 10 and earthQuake when
 * QUAKE_USE_TICK hits 10. m_7350_ turns ANIM_STATE changes into AnimationState starts and stops.
 * The inventory is rebuilt by createInventory whenever the chest changes or data is loaded, and
 * slot 0 sets flag bit 4, which controls seating and passenger limits. Many branches test for the
 * BrightLandBeastEntity subclass to scale sizes, cooldowns and navigation.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.google.common.collect.UnmodifiableIterator;
import com.braviren.braviren.entity.ArmorEntity;
import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.control.GiantBodyRotationControl;
import com.braviren.jerotesvillage.control.GiantLookControl;
import com.braviren.jerotesvillage.control.GiantMoveControl;
import com.braviren.jerotesvillage.entity.Boss.Biome.BrightLandBeastEntity;
import com.braviren.jerotesvillage.entity.in.StopLook;
import com.braviren.jerotesvillage.goal.BrightLandBeastFloatGoal;
import com.braviren.jerotesvillage.goal.BrightLandBeastMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeFollowParentGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeTemptGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.navigation.BrightLandBeastPathNavigation;
import com.braviren.jerotesvillage.spell.OtherSpellFind;

import java.util.ArrayList;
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
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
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
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;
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
 * Anger bookkeeping for NeutralMob is held in the persistentAngerTarget and
 * remainingPersistentAngerTime fields at the end of the class, and StopLook is answered by
 * stopLookTime, which gates the rotation setters further down.
 */
public class ArchnosedHornbeastEntity extends BaseTamableAnimalEntity implements NeutralMob, StopLook, PlayerRideableJumping, BreakShieldEntity, Saddleable, ArmorEntity, ContainerListener, HasCustomInventoryScreen {
    /**
     * Returns the live container held in the field, so callers see the same object that
     * createInventory may later replace.
     */
    public SimpleContainer inventory() {
        return inventory;
    }

    /**
     * These three armor queries, isArmor and canWearArmor all return false here, so this beast
     * reports no armor of any kind unless a subclass overrides them.
     */
    public boolean isWearingArmor() {
        return false;
    }

    public boolean isWarBeastArmor(){
        return false;
    }

    public boolean isGiantBeastArmor(){
        return false;
    }

    /**
     * Animation clocks. m_7350_ starts and stops the attack, quake and dead states from
     * ANIM_STATE, while idle and the three sit states are driven directly from m_8107_.
     */
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState attack3AnimationState = new AnimationState();
    public AnimationState attack4AnimationState = new AnimationState();
    public AnimationState attack5AnimationState = new AnimationState();
    public AnimationState attack6AnimationState = new AnimationState();
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState quakeStartAnimationState = new AnimationState();
    public AnimationState quakeAnimationState = new AnimationState();
    public AnimationState quakeUseAnimationState = new AnimationState();
    public AnimationState sitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    /**
     * Fixed key for the rush speed modifier, so setRush can remove the previous copy by this UUID
     * before adding a new one.
     */
    private static final UUID MOVEMENT_SPEED_MODIFIER_UUID = UUID.fromString("2ed991e3-f1bd-439a-b3fb-0b2791549b50");

    /**
     * ANIM_STATE holds a code from getAnimationState (0 to 10), and ANIM_TICK counts down to the
     * point where m_8107_ resets the state to 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(ArchnosedHornbeastEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(ArchnosedHornbeastEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Rush flag; m_8107_ clears it again on every tick in which the level's m_5776_ is false, so a
     * true value lasts at most until the next tick.
     */
    private static final EntityDataAccessor<Boolean> IS_RUSH = SynchedEntityData.m_135353_(ArchnosedHornbeastEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Counts down from 25 or 35 when an attack starts and keeps going below zero to a floor set in
     * m_8107_. Positive values mean an attack is in progress, and negative values act as the
     * cooldown that m_7327_ and m_7132_ check.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(ArchnosedHornbeastEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Chest flag; it decides whether chest slots 2 onward are saved and whether the chest block is
     * dropped on death.
     */
    private static final EntityDataAccessor<Boolean> DATA_ID_CHEST = SynchedEntityData.m_135353_(ArchnosedHornbeastEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Attack profile 1 to 4 set by m_7327_ and read by trueHurt to choose damage scale, knockback,
     * lift, quake aura and particle rings.
     */
    private static final EntityDataAccessor<Integer> ATTACK_USE = SynchedEntityData.m_135353_(ArchnosedHornbeastEntity.class, EntityDataSerializers.f_135028_);


    /**
     * Quake cooldown. It starts at 600 in m_8097_, so a new beast must count down 600 ticks before
     * m_7132_ or m_7199_ allow a quake.
     */
    private static final EntityDataAccessor<Integer> QUAKE_TICK = SynchedEntityData.m_135353_(ArchnosedHornbeastEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Quake sequence timer. m_7199_ sets it to 110 and m_8107_ lowers it by one each tick. The
     * windup, loop, strike and impact phases are keyed to 110, 90, 20 and 10.
     */
    private static final EntityDataAccessor<Integer> QUAKE_USE_TICK  = SynchedEntityData.m_135353_(ArchnosedHornbeastEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Items accepted by m_6898_ for healing, breeding, tempting and taming.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43927_(new ItemStack(BravirenVillageItems.BRIGHT_GRASS.get()),
            new ItemStack(BravirenVillageItems.TALL_BRIGHT_GRASS.get()));

    /**
     * Bit mask byte read and written by getFlag and setFlag. Bit value 4 is set while inventory
     * slot 0 holds an item.
     */
    private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.m_135353_(ArchnosedHornbeastEntity.class, EntityDataSerializers.f_135027_);

    /**
     * Slot 0 holds the saddle, slot 1 the armor, and slots 2 onward the chest contents.
     * createInventory replaces the object, so do not cache the reference.
     */
    protected SimpleContainer inventory;
    /**
     * Forge item-handler capability wrapping the current inventory. It is rebuilt by
     * createInventory and nulled by invalidateCaps.
     */
    private LazyOptional<?> itemHandler = null;

    /**
     * Saved and loaded as "TrampleTick" but not otherwise read in this class.
     */
    public double trampleTick;
    /**
     * Sit animation counter. It is set to 40 when sitting starts, counts down to 5 and rests there
     * until sitting ends.
     */
    public int sitTick = 0;
    /**
     * Toggles between 0 and 1 so that the step sound and trampUse run only on every second call of
     * m_7355_.
     */
    private int walkSound;
    /**
     * Cooldown in ticks before m_8107_ may try Main.BlockDestroy again.
     */
    public double blockDestroyTick;
    @Nullable
    private UUID persistentAngerTarget;
    /**
     * Range from which m_6825_ draws a new anger duration.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;

    /**
     * Sets BlockPathTypes costs of 4 for leaves, fences, blocked cells and both closed door kinds,
     * and 0 for unpassable rail, water and water border. It then installs the giant move and look
     * controls and builds the inventory.
     */
    public ArchnosedHornbeastEntity(EntityType<? extends ArchnosedHornbeastEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(2.6F);
        this.m_21441_(BlockPathTypes.LEAVES, 4F);
        this.m_21441_(BlockPathTypes.FENCE, 4F);
        this.m_21441_(BlockPathTypes.BLOCKED, 4F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 4F);
        this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, 4F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0F);
        this.m_21441_(BlockPathTypes.WATER, 0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0F);
        this.f_21342_ = new GiantMoveControl(this);
        this.f_21365_ = new GiantLookControl(this, 1);
        // The inventory field is still null here, so createInventory copies nothing and just
        // creates the empty 51-slot container.
        this.createInventory();
    }

    /**
     * Swaps in a new container of getInventorySize slots and moves each non-empty stack from the
     * old one into the same index. The new container is then registered with this entity, the flag
     * bits are refreshed, and a new capability wrapper is built. Because the size is 51 on both
     * sides here, every index 0 to 50 carries over, so adding or removing the chest does not lose
     * items.
     */
    protected void createInventory() {
        SimpleContainer simplecontainer = this.inventory;
        this.inventory = new SimpleContainer(this.getInventorySize());
        if (simplecontainer != null) {
            simplecontainer.m_19181_(this);
            // Taking the smaller size keeps the copy loop in range if a subclass changes
            // getInventorySize between rebuilds.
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
        // The wrapper has to be recreated after each rebuild; otherwise the capability would still
        // wrap the discarded container.
        this.itemHandler = LazyOptional.of(() -> {
            return new InvWrapper(this.inventory);
        });
    }

    /**
     * Mirrors whether slot 0 holds an item into flag bit 4, which m_6254_ reads. That flag changes
     * seat layout, passenger count and rider control. It then passes 0.0F to m_21409_ for the
     * chest slot.
     */
    protected void updateContainerEquipment() {
        if (!this.m_9236_().m_5776_()) {
            if(!this.m_9236_().f_46443_) {
                this.setFlag(4, !this.inventory.m_8020_(0).m_41619_());
            }
            this.m_21409_(EquipmentSlot.CHEST, 0.0F);
        }
    }

    /**
     * Records m_6254_ before refreshing the flag and plays the saddle sound only on a
     * false-to-true change. f_19797_ must be above 20, which keeps the sound from playing while a
     * freshly loaded or spawned beast fills its inventory.
     */
    public void m_5757_(Container container) {
        boolean flag = this.m_6254_();
        this.updateContainerEquipment();
        if (this.f_19797_ > 20 && !flag && this.m_6254_()) {
            this.m_5496_(this.m_246265_(), 0.5F, 1.0F);
        }

    }

    // Sound played when a saddle is equipped.
    public SoundEvent m_246265_() {
        return BravirenSounds.USE_SADDLE;
    }

    // The inventory is no longer accessible once the animal is dead.
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER && itemHandler != null && m_6084_()) {
            return itemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        if (itemHandler != null) {
            LazyOptional<?> oldHandler = itemHandler;
            itemHandler = null;
            oldHandler.invalidate();
        }
    }

    /**
     * Starts from Mob.m_21552_ and sets seven base values: 400, 28, 2, 0.26, 3, 1 and 64. m_7105_
     * resets the first two to 400 and 28 in its false branch, matching these defaults.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder abstractAttributeMap = Mob.m_21552_();
        abstractAttributeMap = abstractAttributeMap.m_22268_(Attributes.f_22276_, 400.0);
        abstractAttributeMap = abstractAttributeMap.m_22268_(Attributes.f_22281_, 28.0);
        abstractAttributeMap = abstractAttributeMap.m_22268_(Attributes.f_22284_, 2.0);
        abstractAttributeMap = abstractAttributeMap.m_22268_(Attributes.f_22279_, 0.26);
        abstractAttributeMap = abstractAttributeMap.m_22268_(Attributes.f_22282_, 3.0);
        abstractAttributeMap = abstractAttributeMap.m_22268_(Attributes.f_22278_, 1.0);
        abstractAttributeMap = abstractAttributeMap.m_22268_(Attributes.f_22277_, 64.0);
        return abstractAttributeMap;
    }

    /**
     * Builds the goal lists by priority: float, melee (speed 1.1, or 1 for BrightLandBeastEntity),
     * breed, tempt with FOOD_ITEMS, follow parent, stroll and looking. Target goals are
     * retaliation, players filtered by m_21674_, and the anger reset.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new BrightLandBeastFloatGoal(this));
        if(!(this instanceof BrightLandBeastEntity)) {
            this.f_21345_.m_25352_(1, new BrightLandBeastMeleeAttackGoal(this, 1.1, true));
        } else {
            this.f_21345_.m_25352_(1, new BrightLandBeastMeleeAttackGoal(this, 1, true));
        }
        this.f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1));
        this.f_21345_.m_25352_(4, new BravirenAnimalChangeTemptGoal(this, 1.1, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new BravirenAnimalChangeFollowParentGoal(this, 1.1));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Mob.class, 6.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.ARCHNOSED_HORNBEAST_AMBIENT;
    }

    public int m_8100_(){
        return 400;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.ARCHNOSED_HORNBEAST_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.ARCHNOSED_HORNBEAST_DEATH;
    }

    /**
     * Each step alternates walkSound. On every second call it plays the rush sound when m_5912_ is
     * true (otherwise the walk sound) and tramples with trampUse, so stomps happen at half the
     * step rate.
     */
    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        if(walkSound == 1) {
            if (m_5912_()) {
                playRushSound();
            } else {
                playWalkSound();
            }
            this.trampUse();
            walkSound = 0;
        } else {
            walkSound = 1;
        }
    }

    public void playRushSound(){
        this.m_5496_(BravirenVillageSounds.ARCHNOSED_HORNBEAST_RUSH, 1.0F, 1.0F);
    }

    public void playWalkSound(){
        this.m_5496_(BravirenVillageSounds.ARCHNOSED_HORNBEAST_WALK, 1.0F, 1.0F);
    }

    /**
     * Damages small and medium creatures standing under the beast's eye height within 2.5 blocks
     * of its box. It acts only when the beast has an m_5448_ target or m_20160_ is true.
     */
    public void trampUse(){
        if(m_5448_() == null && !this.m_20160_()){
            return;
        }
        List<LivingEntity> list = m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(2.5D, 2.5D, 2.5D));
        // Removes the beast itself, anything whose m_20186_ is at or above this beast's m_20188_,
        // and anything AttackFind.FindCanNotAttack rejects. After this, an empty list ends the
        // method early.
        list.removeIf((livingEntity) -> { return (livingEntity == this || livingEntity.m_20186_() >= this.m_20188_() || AttackFind.FindCanNotAttack(this, livingEntity)); });
        if (list.isEmpty()) {
            return;
        }
        for(LivingEntity shock : list){
            // Repeats the filters for each entry and adds a check against the m_269323_ owner, so
            // creatures the owner may not attack are also spared.
            if(shock != null && !(this.m_20280_(shock) > Double.MAX_VALUE) && shock.m_20186_() < this.m_20188_() && !AttackFind.FindCanNotAttack(this, shock) && !(this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), shock))) {
                // Another hornbeast is trampled only if it targets this beast or this beast
                // targets it.
                if(shock instanceof ArchnosedHornbeastEntity && (((ArchnosedHornbeastEntity)shock).m_5448_() != this && this.m_5448_() != shock)){
                    continue;
                }
                if((shock.m_20096_() && (Main.mobSizeSmall(shock) || Main.mobSizeMedium(shock)))) {
                    float dam = 4;
                    // With this beast at 400 health, the threshold is 40. A 20-health creature
                    // takes 4 damage directly through m_6469_, while a 60-health one goes through
                    // AttackFind.attackBegin and attackAfter with the same 4.
                    if (shock.m_21223_() <= this.m_21223_() / 10F) {
                        shock.m_6469_(this.m_269291_().m_269364_(this), dam);
                    } else {
                        AttackFind.attackBegin(this, shock);
                        AttackFind.attackAfter(this, shock, 0.0F, 0.2F, true, dam);
                    }
                }
            }
        }
    }

    public int m_6062_() {
        return 6000;
    }

    @Nullable
    public ArchnosedHornbeastEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        ArchnosedHornbeastEntity animal = BravirenVillageEntityType.ARCHNOSED_HORNBEAST.get().m_20615_(serverLevel);
        UUID uuid = this.m_21805_();
        if (uuid != null && animal != null) {
            animal.m_21816_(uuid);
            animal.m_7105_(true);
        }
        return animal;
    }

    /**
     * The subclass is scaled by 1.25, so its height is 5.8 × 1.25 = 7.25. When m_6162_ is true the
     * value is halved, giving 2.9 for the base beast and 3.625 for the subclass.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        float size = this instanceof BrightLandBeastEntity ? 1.25F : 1F;
        float height = 5.8F*size;
        if(this.m_6162_()){
            return height/2F;
        }
        return height;
    }

    public boolean m_6063_(){
        return false;
    }

    public boolean m_6094_(){
        return false;
    }

    public boolean m_6573_(Player player){
        return this.m_21824_() || this.m_6162_() || super.m_6573_(player);
    }

    public boolean m_213824_() {
        return true;
    }

    public boolean m_5843_() {
        return this.m_20184_().m_165925_() > (double)2.5000003E-7F;
    }

    @NotNull
    protected BodyRotationControl m_7560_() {
        return new GiantBodyRotationControl(this);
    }

    public boolean m_6898_(ItemStack itemStack) {
        return FOOD_ITEMS.test(itemStack);
    }

    /**
     * Passes -288000 to m_146762_ when true and 0 otherwise.
     */
    public void m_6863_(boolean baby) {
        this.m_146762_(baby ? -288000 : 0);
    }

    /**
     * Only BrightLandBeastEntity gets its own navigation; the base beast keeps the inherited one.
     */
    protected PathNavigation m_6037_(Level level) {
        if(this instanceof BrightLandBeastEntity){
            return new BrightLandBeastPathNavigation(this, level);
        }
        return super.m_6037_(level);
    }

    /**
     * When a Player is the m_6688_ controller, the beast copies the rider's yaw, takes half the
     * rider's pitch and feeds the rider's f_20902_ and half of f_20900_ as movement input. Without
     * a rider it uses its own input, and during a quake strike it nearly stops horizontally. In
     * both cases, when m_21515_ and m_20069_ hold (or m_20077_ for the subclass), movement is
     * applied by hand with damping instead of through super.
     */
    public void m_7023_(Vec3 input) {
        Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
        if (this.m_20160_() && this.m_6688_() instanceof Player) {
            this.m_146922_(entity.m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_(entity.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = entity.m_146908_();
            this.f_20885_ = entity.m_146908_();
            if (entity instanceof LivingEntity) {
                LivingEntity livingentity = (LivingEntity) entity;
                if (this.m_21515_() && this.m_20069_()) {
                    this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
                    float f = livingentity.f_20902_;
                    float f1 = livingentity.f_20900_ / 2F;
                    // Applies input, moves, then keeps 60% of velocity each tick. Without a target
                    // it also adds a 0.005 downward drift.
                    this.m_19920_(this.m_6113_(), new Vec3((double) f1, 0.0D, (double) f));
                    this.m_6478_(MoverType.SELF, this.m_20184_());
                    this.m_20256_(this.m_20184_().m_82490_(0.6D));
                    if(this.m_5448_() == null){
                        this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
                    }
                } else {
                    this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
                    float f = livingentity.f_20902_;
                    float f1 = livingentity.f_20900_ / 2F;
                    super.m_7023_(new Vec3((double) f1, 0.0D, (double) f));
                }
            }

            double d0 = this.m_20185_() - this.f_19854_;
            double d1 = this.m_20189_() - this.f_19856_;
            // Horizontal distance since the last tick is multiplied by 4 and capped at 1. A move
            // of 0.1 gives 0.4; if the walk speed was 0 it becomes 0 + 0.4 × 0.4 = 0.16. The walk
            // position then advances by that speed, which feeds the footfall timing in m_8107_.
            float f2 = (float) Math.sqrt(d0 * d0 + d1 * d1) * 4.0F;
            if (f2 > 1.0F) {
                f2 = 1.0F;
            }
            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (f2 - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            this.m_267651_(true);
        } else {
            // Subclass beasts use the manual damping path in m_20077_ as well as in m_20069_.
            if(this.m_21515_() && (this.m_20069_() || (this.m_20077_() && this instanceof BrightLandBeastEntity))){
                this.m_19920_(this.m_6113_(), input);
                this.m_6478_(MoverType.SELF, this.m_20184_());
                this.m_20256_(this.m_20184_().m_82490_(0.6D));
                if (this.m_5448_() == null) {
                    this.m_20256_(this.m_20184_().m_82520_(0.0, -0.005D, 0.0));
                }
            } else {
                super.m_7023_(input);
            }
            // Once QUAKE_USE_TICK is above 10, horizontal velocity is cut to 5% and vertical is
            // kept, so a velocity of (1, 0.2, 1) becomes (0.05, 0.2, 0.05).
            if(this.getQuakeUseTick() > 10) {
                this.m_20256_(this.m_20184_().m_82542_(0.05D, 1D, 0.05D));
            }
        }
    }

    /**
     * The passenger goes to the rotated seat point from m_292590_, raised by m_6049_.
     */
    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        Vec3 vec3 = this.m_292590_(passenger);
        moveFunction.m_20372_(passenger, vec3.f_82479_, vec3.f_82480_ + (double)this.m_6049_(this), vec3.f_82481_);
    }

    public float m_6049_(Entity bodyEntity){
        return this.m_292595_(bodyEntity)*this.m_6134_();
    }

    /**
     * Without flag bit 4 the seat sits slightly lower (-0.1) than the saddled value (0.2), both
     * scaled by 1.25 for the subclass.
     */
    protected float m_292595_(Entity passenger) {
        float size = this instanceof BrightLandBeastEntity ? 1.25F : 1F;
        if(!this.m_6254_()){
            return -0.1F*size;
        }
        return 0.2F*size;
    }

    /**
     * Takes the local seat vector from m_292594_, rotates it about Y by minus f_20883_ degrees
     * converted to radians, and adds the beast's m_20182_ position.
     */
    public Vec3 m_292590_(Entity bodyEntity){
        return (new Vec3(this.m_292594_(bodyEntity, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * (float) (Math.PI / 180.0)))).m_82549_(this.m_20182_());
    }

    protected float getSinglePassengerXOffset() {
        return 0.0F;
    }

    // Seat offset per passenger index; riders shift up and back while the quake runs.
    protected Vector3f m_292594_(Entity bodyEntity, EntityDimensions dimension, float scale) {
        // Unsaddled layout: one seat, 2 units along the vector's third component. The quake shift
        // works like this. From 110 to 96 it grows linearly; at 100, tick is 10, so y gains 2.5 ×
        // 10/15 ≈ 1.67 and forward loses the same. From 95 to 21 the full 2.5 applies. From 20 to
        // 11 it shrinks; at 15 it is 2.5 − 1.25 = 1.25. At 10 and below there is no shift.
        if(!this.m_6254_()) {
            float size = this instanceof BrightLandBeastEntity ? 1.25F : 1F;
            float yMo = 0.0F;
            float xMo = 2.0F;
            float zMo = 0.0F;
            if (this.getQuakeUseTick() > 10) {
                if (this.getQuakeUseTick() <= 110 && this.getQuakeUseTick() > 95) {
                    float tick = 110 - this.getQuakeUseTick();
                    yMo += 2.5F * (tick / 15F);
                    xMo -= 2.5F * (tick / 15F);
                } else if (this.getQuakeUseTick() <= 20) {
                    float tick = 20 - this.getQuakeUseTick();
                    yMo += 2.5F - 2.5F * (tick / 10F);
                    xMo -= 2.5F - 2.5F * (tick / 10F);
                } else {
                    yMo += 2.5F;
                    xMo -= 2.5F;
                }
            }
            // Only the offsets are scaled by size; the base height dimension.f_20378_ comes
            // unscaled from m_6972_ of the current pose.
            return new Vector3f(zMo*size, dimension.f_20378_ + yMo*size, xMo*size);
        } else {
            // Saddled layout with seats chosen by each passenger's index in m_20197_. Index 0 is
            // front centre. Indices 1 to 8 form side-by-side pairs at decreasing forward positions
            // (1.5, 0, -1.25, -2.5) with side offsets ∓1.25, and index 9 sits centred at -1.75. A
            // passenger not found in the list gets index -1 and keeps the default zero offsets
            // with getSinglePassengerXOffset.
            float size = this instanceof BrightLandBeastEntity ? 1.25F : 1F;
            float x = this.getSinglePassengerXOffset();
            float z = 0.0F;
            float y = 0.0F;
            int i = this.m_20197_().indexOf(bodyEntity);
            if (i == 0) {
                x = 2.0F;
                z = 0.0F;
                if (this.getQuakeUseTick() > 10) {
                    if (this.getQuakeUseTick() <= 110 && this.getQuakeUseTick() > 95) {
                        float tick = 110 - this.getQuakeUseTick();
                        y += 2.5F * (tick / 15F);
                        x -= 2.5F * (tick / 15F);
                    } else if (this.getQuakeUseTick() <= 20) {
                        float tick = 20 - this.getQuakeUseTick();
                        y += 2.5F - 2.5F * (tick / 10F);
                        x -= 2.5F - 2.5F * (tick / 10F);
                    } else {
                        y += 2.5F;
                        x -= 2.5F;
                    }
                }
            }
            // Seats 1 and 2 follow the same quake phases as seat 0 but rise by 1.875 rather than
            // 2.5 while moving back by the same 2.5.
            if (i == 1) {
                x = 1.5F;
                z = -1.25F;
                if (this.getQuakeUseTick() > 10) {
                    if (this.getQuakeUseTick() <= 110 && this.getQuakeUseTick() > 95) {
                        float tick = 110 - this.getQuakeUseTick();
                        y += 1.875F * (tick / 15F);
                        x -= 2.5F * (tick / 15F);
                    } else if (this.getQuakeUseTick() <= 20) {
                        float tick = 20 - this.getQuakeUseTick();
                        y += 1.875F - 1.875F * (tick / 10F);
                        x -= 2.5F - 2.5F * (tick / 10F);
                    } else {
                        y += 1.875F;
                        x -= 2.5F;
                    }
                }
            }
            if (i == 2) {
                x = 1.5F;
                z = 1.25F;
                if (this.getQuakeUseTick() > 10) {
                    if (this.getQuakeUseTick() <= 110 && this.getQuakeUseTick() > 95) {
                        float tick = 110 - this.getQuakeUseTick();
                        y += 1.875F * (tick / 15F);
                        x -= 2.5F * (tick / 15F);
                    } else if (this.getQuakeUseTick() <= 20) {
                        float tick = 20 - this.getQuakeUseTick();
                        y += 1.875F - 1.875F * (tick / 10F);
                        x -= 2.5F - 2.5F * (tick / 10F);
                    } else {
                        y += 1.875F;
                        x -= 2.5F;
                    }
                }
            }
            // Seats 3 and 4 rise by 2 and move back by 1.8 across the quake phases.
            if (i == 3) {
                x = 0.0F;
                z = -1.25F;
                if (this.getQuakeUseTick() > 10) {
                    if (this.getQuakeUseTick() <= 110 && this.getQuakeUseTick() > 95) {
                        float tick = 110 - this.getQuakeUseTick();
                        y += 2F * (tick / 15F);
                        x -= 1.8F * (tick / 15F);
                    } else if (this.getQuakeUseTick() <= 20) {
                        float tick = 20 - this.getQuakeUseTick();
                        y += 2F - 2F * (tick / 10F);
                        x -= 1.8F - 1.8F * (tick / 10F);
                    } else {
                        y += 2F;
                        x -= 1.8F;
                    }
                }
            }
            if (i == 4) {
                x = 0.0F;
                z = 1.25F;
                if (this.getQuakeUseTick() > 10) {
                    if (this.getQuakeUseTick() <= 110 && this.getQuakeUseTick() > 95) {
                        float tick = 110 - this.getQuakeUseTick();
                        y += 2F * (tick / 15F);
                        x -= 1.8F * (tick / 15F);
                    } else if (this.getQuakeUseTick() <= 20) {
                        float tick = 20 - this.getQuakeUseTick();
                        y += 2F - 2F * (tick / 10F);
                        x -= 1.8F - 1.8F * (tick / 10F);
                    } else {
                        y += 2F;
                        x -= 1.8F;
                    }
                }
            }
            // Seats 5 to 8 start 0.1 lower than the front seats. Seats 5 and 6 rise up to 0.8 and
            // move back up to 1.6.
            if (i == 5) {
                x = -1.25F;
                z = -1.25F;
                y = -0.1F;
                if (this.getQuakeUseTick() > 10) {
                    if (this.getQuakeUseTick() <= 110 && this.getQuakeUseTick() > 95) {
                        float tick = 110 - this.getQuakeUseTick();
                        y += 0.8F * (tick / 15F);
                        x -= 1.6F * (tick / 15F);
                    } else if (this.getQuakeUseTick() <= 20) {
                        float tick = 20 - this.getQuakeUseTick();
                        y += 0.8F - 0.8F * (tick / 10F);
                        x -= 1.6F - 1.6F * (tick / 10F);
                    } else {
                        y += 0.8F;
                        x -= 1.6F;
                    }
                }
            }
            if (i == 6) {
                x = -1.25F;
                z = 1.25F;
                y = -0.1F;
                if (this.getQuakeUseTick() > 10) {
                    if (this.getQuakeUseTick() <= 110 && this.getQuakeUseTick() > 95) {
                        float tick = 110 - this.getQuakeUseTick();
                        y += 0.8F * (tick / 15F);
                        x -= 1.6F * (tick / 15F);
                    } else if (this.getQuakeUseTick() <= 20) {
                        float tick = 20 - this.getQuakeUseTick();
                        y += 0.8F - 0.8F * (tick / 10F);
                        x -= 1.6F - 1.6F * (tick / 10F);
                    } else {
                        y += 0.8F;
                        x -= 1.6F;
                    }
                }
            }
            // Seats 7 and 8 form the rearmost pair at -2.5, with smaller quake shifts than the
            // seats ahead of them.
            if (i == 7) {
                x = -2.5F;
                z = -1.25F;
                y = -0.1F;
                if (this.getQuakeUseTick() > 10) {
                    if (this.getQuakeUseTick() <= 110 && this.getQuakeUseTick() > 95) {
                        float tick = 110 - this.getQuakeUseTick();
                        y += 0.1F * (tick / 15F);
                        x -= 1.2F * (tick / 15F);
                    } else if (this.getQuakeUseTick() <= 20) {
                        float tick = 20 - this.getQuakeUseTick();
                        y += 0.1F - 0.1F * (tick / 10F);
                        x -= 1.2F - 1.2F * (tick / 10F);
                    } else {
                        y += 0.3F;
                        x -= 1.2F;
                    }
                }
            }
            if (i == 8) {
                x = -2.5F;
                z = 1.25F;
                y = -0.1F;
                if (this.getQuakeUseTick() > 10) {
                    if (this.getQuakeUseTick() <= 110 && this.getQuakeUseTick() > 95) {
                        float tick = 110 - this.getQuakeUseTick();
                        y += 0.1F * (tick / 15F);
                        x -= 1.2F * (tick / 15F);
                    } else if (this.getQuakeUseTick() <= 20) {
                        float tick = 20 - this.getQuakeUseTick();
                        y += 0.1F - 0.1F * (tick / 10F);
                        x -= 1.2F - 1.2F * (tick / 10F);
                    } else {
                        y += 0.1F;
                        x -= 1.4F;
                    }
                }
            }
            // Seat 9 gains no height in any phase; it only moves back by up to 1.8.
            if (i == 9) {
                x = -1.75F;
                z = 0.0F;
                y = -0.1F;
                if (this.getQuakeUseTick() > 10) {
                    if (this.getQuakeUseTick() <= 110 && this.getQuakeUseTick() > 95) {
                        float tick = 110 - this.getQuakeUseTick();
                        y += 0.0F * (tick / 15F);
                        x -= 1.8F * (tick / 15F);
                    } else if (this.getQuakeUseTick() <= 20) {
                        float tick = 20 - this.getQuakeUseTick();
                        y += 0.0F - 0.0F * (tick / 10F);
                        x -= 1.8F - 1.8F * (tick / 10F);
                    } else {
                        y += 0.0F;
                        x -= 1.8F;
                    }
                }
            }
            return new Vector3f(z*size, dimension.f_20378_ + y*size, x*size);
        }
    }

    /**
     * Ignores the incoming strength and direction and forwards zeros to super, so knockback of
     * this kind has no direction from the attacker.
     */
    public void m_147240_(double strength, double x, double z) {
        super.m_147240_(0, 0, 0);
    }

    /**
     * Replaces any push with a zero vector before forwarding.
     */
    public void m_5997_(double x, double y, double z) {
        super.m_5997_(0, 0, 0);
    }

    public int m_8085_() {
        return 15;
    }

    public int m_8132_() {
        return 15;
    }

    public int m_21529_() {
        return 5;
    }

    /**
     * This and the three setters below skip the change while stopLookTime is true, which locks the
     * beast's facing during a quake strike and any attack in progress.
     */
    public void m_21391_(Entity entity, float maxYRot, float maxXRot){
        if(!this.stopLookTime()) {
            super.m_21391_(entity, maxYRot, maxXRot);
        }
    }

    public void m_146926_(float xRot) {
        if(!this.stopLookTime()) {
            super.m_146926_(xRot);
        }
    }

    public void m_146922_(float yRot) {
        if(!this.stopLookTime()) {
            super.m_146922_(yRot);
        }
    }

    public void m_5618_(float yBodyRot) {
        if(!this.stopLookTime()) {
            super.m_5618_(yBodyRot);
        }
    }

    /**
     * Builds the melee reach box. When riding a vehicle, it uses the horizontal union of both
     * boxes with this beast's own vertical extent. It then widens horizontally by √2.04 − 0.6 ≈
     * 0.828 and finally by 1.5 on every axis, about 2.33 per horizontal side in total. trueHurt
     * widens this box by a further 1.25.
     */
    protected AABB m_292684_() {
        AABB aabb;
        Entity vehicle = this.m_20202_();
        if (vehicle != null) {
            AABB box2 = vehicle.m_20191_();
            AABB box3 = this.m_20191_();
            aabb = new AABB(Math.min(box3.f_82288_, box2.f_82288_), box3.f_82289_, Math.min(box3.f_82290_, box2.f_82290_), Math.max(box3.f_82291_, box2.f_82291_), box3.f_82292_, Math.max(box3.f_82293_, box2.f_82293_));
        } else {
            aabb = this.m_20191_();
        }
        AABB aabb1 = aabb.m_82377_((double)(Math.sqrt(2.04F) - (double)0.6F), 0.0D, (double)(Math.sqrt(2.04F) - (double)0.6F));
        return aabb1.m_82377_(1.5, 1.5, 1.5);
    }

    /**
     * Returns whether the given entity is within melee attack range.
     */
    public boolean m_217066_(LivingEntity target) {
        // Uses the same reach box as trueHurt, so any target that passes this check can also be
        // hit by the attack itself.
        AABB box = m_292684_();
        return box.m_82381_(target.m_20191_());
    }

    protected void playChestEquipsSound() {
        this.m_5496_(BravirenSounds.USE_CHEST, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
    }

    /**
     * 100 for the base beast and 1200 for the subclass.
     */
    public int getShieldBreakStrength() {
        int i = this instanceof BrightLandBeastEntity ? 12 : 1;
        return 100*i;
    }

    @Nullable
    public LivingEntity m_6688_() {
        Entity entity;
        if (this.m_6254_() && (entity = this.m_146895_()) instanceof Player) {
            return (Player)entity;
        } else {
            return super.m_6688_();
        }
    }

    /**
     * A new passenger is accepted while the current count is below getMaxPassengers.
     */
    protected boolean m_7310_(Entity entity) {
        return this.m_20197_().size() < this.getMaxPassengers();
    }

    /**
     * One passenger without flag bit 4, ten with it, matching seat indices 0 to 9 in m_292594_.
     */
    protected int getMaxPassengers() {
        if(!this.m_6254_()){
            return 1;
        }
        return 10;
    }

    public boolean hasChest() {
        return this.m_20088_().m_135370_(DATA_ID_CHEST);
    }

    public void setChest(boolean chest) {
        this.m_20088_().m_135381_(DATA_ID_CHEST, chest);
    }

    public boolean isRush() {
        return this.m_20088_().m_135370_(IS_RUSH);
    }

    /**
     * Removing the modifier by its UUID first keeps at most one +0.05 ADDITION bonus in place.
     * Objects.requireNonNull throws if the beast has no such attribute instance.
     */
    public void setRush(boolean rush) {
        this.m_20088_().m_135381_(IS_RUSH, rush);
        Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22120_(MOVEMENT_SPEED_MODIFIER_UUID);
        if (rush) {
            Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22118_(new AttributeModifier(MOVEMENT_SPEED_MODIFIER_UUID, "Rush Movement Speed bonus", 0.05D, AttributeModifier.Operation.ADDITION));
        }
    }

    /**
     * 51 slots: saddle at 0, armor at 1, and 49 chest slots from 2 to 50.
     */
    public int getInventorySize() {
        return 51;
    }

    public int getInventoryColumns() {
        return 10;
    }

    /**
     * The flag argument is a bit mask, not an index. For a byte of 0b0001, setFlag(4, true) gives
     * 0b0101 and setFlag(4, false) gives 0b0001 again.
     */
    protected void setFlag(int flag, boolean value) {
        byte b0 = this.f_19804_.m_135370_(DATA_ID_FLAGS);
        if (value) {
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

    public boolean isArmor(ItemStack itemStack) {
        return false;
    }

    /**
     * After the inherited call, a true argument sets the two base values to 440 and 30 and sets
     * current health to 440. A false argument restores 400 and 28 but leaves current health as it
     * is. The subclass skips both branches.
     */
    public void m_7105_(boolean baby) {
        super.m_7105_(baby);
        if(!(this instanceof BrightLandBeastEntity)) {
            if (baby) {
                this.m_21051_(Attributes.f_22276_).m_22100_(440.0);
                this.m_21153_(440.0F);
                this.m_21051_(Attributes.f_22281_).m_22100_(30.0);
            } else {
                this.m_21051_(Attributes.f_22276_).m_22100_(400.0);
                this.m_21051_(Attributes.f_22281_).m_22100_(28.0);
            }
        }
    }

    public int getAttackUse(){
        return this.m_20088_().m_135370_(ATTACK_USE);
    }

    public void setAttackUse(int value){
        this.m_20088_().m_135381_(ATTACK_USE, value);
    }

    public void setAnimTick(int animTick){
        this.m_20088_().m_135381_(ANIM_TICK, animTick);
    }
    public int getAnimTick(){return this.m_20088_().m_135370_(ANIM_TICK);}

    /**
     * Converts the name to its code and stores it; names not listed map to 0, which stops every
     * listed animation on the side that handles m_7350_.
     */
    public void setAnimationState(String input){
        setAnimationState(getAnimationState(input));
    }
    public void setAnimationState(int input){
        this.f_19804_.m_135381_(ANIM_STATE, input);
    }
    public int getAnimationState(String input){
        if(Objects.equals(input, "attack1")) {
            return 1;
        }
        if(Objects.equals(input, "attack2")) {
            return 2;
        }
        if(Objects.equals(input, "attack3")) {
            return 3;
        }
        if(Objects.equals(input, "attack4")) {
            return 4;
        }
        if(Objects.equals(input, "attack5")) {
            return 5;
        }
        if(Objects.equals(input, "attack6")) {
            return 6;
        }
        if(Objects.equals(input, "quake")) {
            return 7;
        }
        if(Objects.equals(input, "quakeStart")) {
            return 8;
        }
        if(Objects.equals(input, "quakeUse")) {
            return 9;
        }
        if(Objects.equals(input, "dead")) {
            return 10;
        }
        return 0;
    }

    /**
     * Builds a new list on each call with the ten attack, quake and dead states. Idle and the sit
     * states are not included, so stopMostAnimation and stopAllAnimation leave them running.
     */
    public List<AnimationState> getAllAnimations(){
        List<AnimationState> x = new ArrayList<>();
        x.add(attack1AnimationState);x.add(attack2AnimationState);x.add(attack3AnimationState);
        x.add(attack4AnimationState);x.add(attack5AnimationState);x.add(attack6AnimationState);
        x.add(quakeAnimationState);x.add(quakeStartAnimationState);x.add(quakeUseAnimationState);
        x.add(deadAnimationState);
        return x;
    }
    /**
     * Stops every listed state except the one passed in, comparing by identity.
     */
    public void stopMostAnimation(AnimationState animationState){
        for(AnimationState animationState1 : getAllAnimations()) {
            if (animationState1 != animationState) {
                animationState1.m_216973_();
            }
        }
    }

    public void stopAllAnimation(){
        for(AnimationState animationState1 : getAllAnimations()) {
            animationState1.m_216973_();
        }
    }

    public void setAttackTick(int attackTick){
        this.m_20088_().m_135381_(ATTACK_TICK, attackTick);
    }
    public int getAttackTick(){return this.m_20088_().m_135370_(ATTACK_TICK);}

    public void setQuakeTick(int quakeTick){
        this.m_20088_().m_135381_(QUAKE_TICK, quakeTick);
    }
    public int getQuakeTick(){return this.m_20088_().m_135370_(QUAKE_TICK);}

    public void setQuakeUseTick(int quakeUseTick){
        this.m_20088_().m_135381_(QUAKE_USE_TICK, quakeUseTick);
    }
    public int getQuakeUseTick(){return this.m_20088_().m_135370_(QUAKE_USE_TICK);}

    /**
     * Writes all timers, the rush and chest flags, slot 0 as SaddleItem and slot 1 as ArmorItem,
     * and m_21678_'s data. Chest slots 2 onward are written only when the chest is present, each
     * with a "Slot" byte; indices up to 50 fit in a byte.
     */
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128405_("QuakeUseTick",getQuakeUseTick());
        nbt.m_128405_("QuakeTick",getQuakeTick());
        nbt.m_128405_("AnimTick",getAnimTick());
        nbt.m_128347_("TrampleTick",trampleTick);
        nbt.m_128405_("AttackTick",getAttackTick());
        nbt.m_128405_("AttackUse",getAttackUse());
        nbt.m_128405_("SitTick",sitTick);
        nbt.m_128347_("BlockDestroyTick", blockDestroyTick);

        if (!this.inventory.m_8020_(0).m_41619_()) {
            nbt.m_128365_("SaddleItem", this.inventory.m_8020_(0).m_41739_(new CompoundTag()));
        }

        if (!this.inventory.m_8020_(1).m_41619_()) {
            nbt.m_128365_("ArmorItem", this.inventory.m_8020_(1).m_41739_(new CompoundTag()));
        }

        nbt.m_128379_("ChestedHorse", this.hasChest());
        nbt.m_128379_("IsRush", this.isRush());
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
            nbt.m_128365_("Items", listtag);
        }

        this.m_21678_(nbt);
    }

    /**
     * Order matters here. The saddle and armor go into the current container before
     * createInventory, which carries them into the new one. Chest items are read only after the
     * rebuild, so they land in the container the beast keeps.
     */
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        this.setQuakeUseTick(nbt.m_128451_("QuakeUseTick"));
        this.setQuakeTick(nbt.m_128451_("QuakeTick"));
        this.setAnimTick(nbt.m_128451_("AnimTick"));
        this.setAttackTick(nbt.m_128451_("AttackTick"));
        this.setAttackUse(nbt.m_128451_("AttackUse"));
        this.trampleTick = nbt.m_128459_("TrampleTick");
        this.sitTick = nbt.m_128451_("SitTick");
        this.blockDestroyTick = nbt.m_128459_("BlockDestroyTick");

        // Only a stack matching Items.f_42450_ is restored into slot 0; any other SaddleItem
        // content is dropped.
        if (nbt.m_128425_("SaddleItem", 10)) {
            ItemStack itemstack = ItemStack.m_41712_(nbt.m_128469_("SaddleItem"));
            if (itemstack.m_150930_(Items.f_42450_)) {
                this.inventory.m_6836_(0, itemstack);
            }
        }

        if (nbt.m_128425_("ArmorItem", 10)) {
            ItemStack itemstack1 = ItemStack.m_41712_(nbt.m_128469_("ArmorItem"));
            // Placement depends on isArmor, which returns false in this class, so a saved
            // ArmorItem is read but not put back unless a subclass overrides isArmor.
            if (!itemstack1.m_41619_() && this.isArmor(itemstack1)) {
                this.inventory.m_6836_(1, itemstack1);
            }
        }

        this.setChest(nbt.m_128471_("ChestedHorse"));
        this.setRush(nbt.m_128471_("IsRush"));
        this.createInventory();
        if (this.hasChest()) {
            ListTag listtag = nbt.m_128437_("Items", 10);
            for(int i = 0; i < listtag.size(); ++i) {
                CompoundTag compoundtag = listtag.m_128728_(i);
                // Masking with 255 reads the stored byte as unsigned, and the range check keeps
                // entries out of the saddle and armor slots and inside the container.
                int j = compoundtag.m_128445_("Slot") & 255;
                if (j >= 2 && j < this.inventory.m_6643_()) {
                    this.inventory.m_6836_(j, ItemStack.m_41712_(compoundtag));
                }
            }
        }

        // Recomputes flag bit 4 now that slot 0 is final, so seating and control match the loaded
        // saddle.
        this.updateContainerEquipment();
        this.m_147285_(this.m_9236_(), nbt);
    }

    protected void m_8097_(){
        super.m_8097_();
        // QUAKE_TICK starts at 600, making newly created beasts wait 600 ticks before their first
        // quake. Every other value starts at zero or false.
        this.m_20088_().m_135372_(QUAKE_TICK, 600);
        this.m_20088_().m_135372_(QUAKE_USE_TICK, 0);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(DATA_ID_FLAGS, (byte)0);
        this.m_20088_().m_135372_(DATA_ID_CHEST, false);
        this.m_20088_().m_135372_(IS_RUSH, false);
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        this.m_20088_().m_135372_(ATTACK_USE, 0);
    }

    /**
     * Reacts only to ANIM_STATE changes and only when the level's m_5776_ is true. It starts the
     * state matching the code at the current f_19797_ and stops all other listed states, so at
     * most one attack, quake or dead animation runs at a time.
     */
    public void m_7350_(EntityDataAccessor<?> accessor) {
        if (ANIM_STATE.equals(accessor) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0 -> stopAllAnimation();
                case 1 -> {
                    attack1AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(attack1AnimationState);
                }
                case 2 -> {
                    attack2AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(attack2AnimationState);
                }
                case 3 -> {
                    attack3AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(attack3AnimationState);
                }
                case 4 -> {
                    attack4AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(attack4AnimationState);
                }
                case 5 -> {
                    attack5AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(attack5AnimationState);
                }
                case 6 -> {
                    attack6AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(attack6AnimationState);
                }
                case 7 -> {
                    quakeAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(quakeAnimationState);
                }
                case 8 -> {
                    quakeStartAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(quakeStartAnimationState);
                }
                case 9 -> {
                    quakeUseAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(quakeUseAnimationState);
                }
                case 10 -> {
                    deadAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(deadAnimationState);
                }
            }
        }
        super.m_7350_(accessor);
    }

    public void m_8119_() {
        super.m_8119_();
    }

    /**
     * Per-tick driver. It updates facing, counts down the rush, animation, quake and attack
     * timers, runs the walking quake aura and the sit animation sequence, fires the quake and
     * attack hits at tick 10 of their timers, and tries to break blocks when stuck.
     */
    public void m_8107_(){
        super.m_8107_();
        // The ServerLevel cast is reached only when f_46443_ is false.
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
        // Keeps turning toward the target unless facing is locked or an attack is in progress; the
        // mid-attack turning is handled at the ATTACK_TICK > 15 check.
        if (this.m_5448_() != null && !stopLookTime() && getAttackTick() <= 0) {
            this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
        }
        if(isRush()) {
            if(!this.m_9236_().m_5776_()) {
                setRush(false);
            }
        }
        if(!this.m_9236_().m_5776_()) {
            // ANIM_TICK stops at -1, so the state reset just below happens only on the tick it
            // passes through 0. For attack1 set to 25, the reset comes 25 ticks later and does not
            // repeat afterwards.
            setAnimTick(Math.max(-1, getAnimTick() - 1));
        }
        if(getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            setAnimationState(0);
        }
        // Footfall aura for adults above a quarter of m_21233_ health. When the cosine of
        // f_267362_'s m_267756_ value × 0.8 − 1.5 is within 0.2 of zero, every other living entity
        // within 8 blocks gets the QUAKE effect for 20 ticks at amplifier 0.
        if (this.f_267362_.m_267780_() && this.m_20096_() && this.m_21223_() > this.m_21233_()/4F && !this.m_6162_()){
            float walk = (float)Math.cos(this.f_267362_.m_267756_() *0.8F - 1.5F);
            if(Math.abs(walk) < 0.2) {
                List<LivingEntity> list = m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(8.0D, 8.0D, 8.0D));
                for(LivingEntity e : list) {
                    if (e != null && e != this && !(this.m_20280_(e) > Double.MAX_VALUE)) {
                        if (!e.m_9236_().m_5776_()) {
                            e.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20*1, 0, false, false), this);
                        }
                    }
                }
            }
        }
        // Sitting is keyed off m_21825_. A new sit sets sitTick to 40 and starts toSit. At 30 it
        // swaps to the sit loop, and the counter then settles at 5, so the 40 reset does not fire
        // again. Standing up while sitTick is positive plays stopSit once and clears the other two
        // states.
        if (this.m_21825_()) {
            this.idleAnimationState.m_216973_();
        } else {
            this.sitAnimationState.m_216973_();
        }

        if (this.m_21825_() && sitTick <= 0) {
            sitTick = 40;
        }
        if (!this.m_21825_() && sitTick > 0) {
            stopSitAnimationState.m_216977_(this.f_19797_);
            sitTick = 0;
            sitAnimationState.m_216973_();
            toSitAnimationState.m_216973_();
        }
        if (sitTick == 40) {
            toSitAnimationState.m_216977_(this.f_19797_);
        }
        if (sitTick == 30) {
            toSitAnimationState.m_216973_();
            sitAnimationState.m_216977_(this.f_19797_);
        }
        if (sitTick > 5) {
            sitTick -= 1;
        }
        if (this.m_6084_()) {
            idleAnimationState.m_216982_(this.f_19797_);
        }
        // Both quake timers stop at 0, so they never go negative, unlike ATTACK_TICK.
        if(!this.m_9236_().m_5776_()) {
            this.setQuakeTick(Math.max(0, getQuakeTick() - 1));
            this.setQuakeUseTick(Math.max(0, getQuakeUseTick() - 1));
        }
        // Quake phases on QUAKE_USE_TICK: 110 to 91 is the quakeStart windup set in m_7199_, 90 to
        // 21 is the quake loop held for 80 animation ticks, 20 starts the 20-tick quakeUse strike,
        // and 10 is the impact.
        if(getQuakeUseTick() <= 90 && getQuakeUseTick() > 20 && !this.quakeAnimationState.m_216984_() && !this.m_9236_().m_5776_()) {
            setAnimTick(20*4);
            this.setAnimationState("quake");
        }
        if(getQuakeUseTick() == 20 && !this.m_9236_().m_5776_()) {
            setAnimTick(20);
            this.setAnimationState("quakeUse");
        }
        // earthQuake is called at tick 10 whatever the m_5776_ value; only the ATTACK_TICK reset
        // is limited to one side. The reset clears any attack cooldown left over from before the
        // quake.
        if(getQuakeUseTick() == 10) {
            earthQuake();
            if(!this.m_9236_().m_5776_()) {
                setAttackTick(0);
            }
        }
        // A 25-tick attack lands 15 ticks after it starts; attack6, at 35, lands after 25.
        if(getAttackTick() == 10 && this.m_6084_()) {
            this.trueHurt();
        }
        // Keeps facing the target only for the first 10 ticks of a 25-tick attack, so the victim
        // can step out of the swing afterwards.
        if(getAttackTick() > 15 && this.m_5448_() != null) {
            this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
        }
        // Calls m_26573_ on the navigation every tick while an attack is running, which holds the
        // beast in place through the swing.
        if (getAttackTick() > 0) {
            this.m_21573_().m_26573_();
        }


        // Lower limit of the ATTACK_TICK countdown: -20 for the base beast, or the subclass's
        // cooldown setting in seconds × 20 and negated, so a setting of 3 gives -60.
        int meleeアタック01 = (this instanceof BrightLandBeastEntity ? -(int)(OtherMainConfig.BrightLandBeastMeleeAttackCooldown*20) : -20);
        if(!this.m_9236_().m_5776_()) {
            this.setAttackTick(Math.max(meleeアタック01, getAttackTick() - 1));
        }

        if(blockDestroyTick > 0) {
            blockDestroyTick -=1;
        }
        // The subclass passes 20 to Main.BlockDestroy and waits its configured seconds × 20
        // between successes; the base beast uses 5 and 60 ticks.
        float blockCanDestroySize = (this instanceof BrightLandBeastEntity ? 20F : 5F);
        double tickAdd = (this instanceof BrightLandBeastEntity ? (OtherMainConfig.BrightLandBeastBreakBlockCooldown*20D) : 60D);
        // Tries to break blocks only when the cooldown has expired, the game rule f_46132_ is on,
        // and either f_19862_ is set or the target stands higher while f_19863_ is set. The
        // cooldown restarts only when Main.BlockDestroy reports success.
        if(blockDestroyTick <= 0 && (this.f_19862_ || (this.m_5448_() != null && this.m_5448_().m_20186_() > this.m_20186_() && this.f_19863_)) && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
            boolean canDestroyBlock = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
            boolean flag = Main.BlockDestroy(this, blockCanDestroySize);
            if(flag){
                blockDestroyTick = tickAdd;
            }

            if(!this.m_9236_().f_46443_ && !canDestroyBlock && this.m_20096_()){
                this.m_6135_();
            }
        }
    }

    public void m_7888_(int processCount) {
    }

    /**
     * Reports the remaining quake cooldown.
     */
    public int m_245614_() {
        return this.getQuakeTick();
    }

    /**
     * Ready only when both quake timers are at 0 and ATTACK_TICK is at -20 or below, so a quake
     * cannot start during or just after a melee swing.
     */
    public boolean m_7132_(){
        return (this.getQuakeTick() <= 0 && this.getQuakeUseTick() <= 0 && (this.getAttackTick() <= (int)(-20)));
    }

    /**
     * Only power above 80 counts; 81 starts a quake and 80 does not. It applies the same readiness
     * test as m_7132_, then sets QUAKE_USE_TICK to 110 and QUAKE_TICK to 640, starts quakeStart
     * for 20 ticks, and adds a 100-tick effect at amplifier 3 on itself.
     */
    public void m_7199_(int power){
        if(power > 80) {
            if (this.getQuakeTick() <= 0 && this.getQuakeUseTick() <= 0 && (this.getAttackTick() <= (int)(-20)) && !this.m_9236_().m_5776_()) {
                this.setQuakeUseTick(110);
                this.setQuakeTick((int)(20*32));
                this.setAnimTick(20);
                this.setAnimationState("quakeStart");
                this.m_147207_(new MobEffectInstance(MobEffects.f_19606_, 100, 3), this);
            }
        }
    }

    public void m_8012_() {
    }

    /**
     * Damage grows with current health: at 400 health it is 20 + 400/20 = 40, passed to
     * OtherSpellFind.EarthQuake together with 14. It then replaces the 640 set by m_7199_ with the
     * configured cooldown in seconds × 20.
     */
    public boolean earthQuake() {
        float damage = 20 + (float)(this.m_21223_()/20F);
        OtherSpellFind.EarthQuake(this, (int)damage, 14);
        if (!this.m_20067_() && this.m_6084_()) {
            this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.ARCHNOSED_HORNBEAST_QUAKE, this.m_5720_(), 10F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
        }
        this.setQuakeTick((int)(20*OtherMainConfig.BrightLandBeastQuakeCooldown));
        return true;
    }

    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        boolean flag = this.m_6898_(itemstack);

        // When f_46443_ is true, only a tamed, non-sneaking beast for which m_6162_ is true
        // continues past here. All other cases return CONSUME or PASS at once, depending on
        // ownership, tameness or whether the item is food for an untamed beast that is not angry.
        if (this.m_9236_().f_46443_) {
            boolean flag1 = this.m_21830_(player) || this.m_21824_() || flag && !this.m_21824_() && !this.m_21660_();
            if (!this.m_21824_() || player.m_6144_() || !this.m_6162_()) {
                return flag1 ? InteractionResult.CONSUME : InteractionResult.PASS;
            }
        }

        if (this.m_21824_()) {
            if (!player.m_6144_()) {
                // Food heals 12 and uses one item (none when f_35937_) only if health is below
                // m_21233_; at full health the food goes to the inherited handling, such as
                // breeding.
                if(flag) {
                    if (this.m_21223_() < this.m_21233_()) {
                        this.m_5634_((float) 12F);
                        if (!player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }
                        this.m_146852_(GameEvent.f_157806_, this);
                        return InteractionResult.SUCCESS;
                    }
                    return super.m_6071_(player, hand);
                }
                // A chest item (Items.f_42009_) is accepted only when the beast has none yet.
                if (!this.hasChest() && itemstack.m_150930_(Items.f_42009_)) {
                    this.equipChest(player, itemstack);
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
                // Mounting requires flag bit 4, a free seat, m_36341_ false and m_21827_ false.
                // Every other non-food, non-chest click opens the inventory.
                if(!flag && this.m_6254_() && this.m_20197_().size() < this.getMaxPassengers() && !player.m_36341_() && !this.m_21827_()) {
                    if (!this.m_9236_().f_46443_) {
                        player.m_20329_(this);
                    }
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                } else {
                    this.m_213583_(player);
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
            } else {
                InteractionResult interactionResult;
                // Parsed as (inherited result consumes and the beast is not m_6162_) or the player
                // is not the owner, so non-owners always get the inherited result.
                if((interactionResult = super.m_6071_(player, hand)).m_19077_() && !this.m_6162_() || !this.m_21830_(player)) {
                    return interactionResult;
                }
                // Cycles the change type 1 → 2 → 3 → 4 → 1; a stored 4 becomes 5 and wraps to 1.
                int changeType = this.getChangeType() + 1;
                if(changeType > 4){
                    changeType = 1;
                }
                this.setChangeType(changeType, player);
                return InteractionResult.SUCCESS;
            }
        } else if (flag && !this.m_21660_() && !(this instanceof BrightLandBeastEntity)) {
            if(this.m_21023_(BravirenMobEffects.ANESTHETIZED_HOLD.get())) {
                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }
                // Each food used succeeds only when m_188503_(64) returns 1 and the Forge tame
                // event is not cancelled. Level events 7 and 6 signal success and failure.
                if (this.f_19796_.m_188503_(64) == 1 && !ForgeEventFactory.onAnimalTame(this, player)) {
                    this.m_21828_(player);
                    this.f_21344_.m_26573_();
                    this.m_6710_((LivingEntity) null);
                    this.setChangeType(1, player);
                    this.m_9236_().m_7605_(this, (byte) 7);
                } else {
                    this.m_9236_().m_7605_(this, (byte) 6);
                }
                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.PASS;
            }
        } else {
            return super.m_6071_(player, hand);
        }
    }

    /**
     * Sets the chest flag before rebuilding, so slots 2 onward become chest slots for saving and
     * dropping. The rebuild keeps existing items because the size stays at 51.
     */
    private void equipChest(Player player, ItemStack itemStack) {
        this.setChest(true);
        this.playChestEquipsSound();
        if (!player.m_150110_().f_35937_) {
            itemStack.m_41774_(1);
        }
        this.createInventory();
    }

    @Override
    public boolean stopLookTime(){
        // True while QUAKE_USE_TICK is 1 to 20 or while an attack is running; the && binds before
        // the ||.
        return this.getQuakeUseTick() <= 20 && this.getQuakeUseTick() > 0 || this.getAttackTick() > 0;
    }

    public boolean m_7327_(Entity target) {
        // Attack cooldown limit: -10 for the base beast, so with its countdown floor at -20 a new
        // swing is allowed 35 ticks after a 25-tick one starts. For the subclass it equals the
        // countdown floor, so the full cooldown must run out.
        int meleeアタック01 = (this instanceof BrightLandBeastEntity ? -(int)(OtherMainConfig.BrightLandBeastMeleeAttackCooldown*20) : -10);
        if(!(this.getQuakeUseTick() > 0 || this.getAttackTick() > meleeアタック01)) {
            if (!this.m_9236_().m_5776_()) {
                // Chooses the move by the draw: above 25 gives attack1, 21 to 25 attack2, 16 to 20
                // attack3, 11 to 15 attack4, 6 to 10 attack5, and the rest attack6. Attacks 1 and
                // 2 use profile 1, attacks 3 and 4 profile 2, attack5 profile 3, and attack6
                // profile 4 with a longer 35-tick timer.
                int attack = this.m_217043_().m_188503_(30);

                if(attack > 25){
                    this.setAttackTick(25);
                    this.setAttackUse(1);
                    this.setAnimTick(25);
                    this.setAnimationState("attack1");
                } else if(attack > 20){
                    this.setAttackTick(25);
                    this.setAttackUse(1);
                    this.setAnimTick(25);
                    this.setAnimationState("attack2");
                } else if(attack > 15){
                    this.setAttackTick(25);
                    this.setAttackUse(2);
                    this.setAnimTick(25);
                    this.setAnimationState("attack3");
                } else if(attack > 10){
                    this.setAttackTick(25);
                    this.setAttackUse(2);
                    this.setAnimTick(30);
                    this.setAnimationState("attack4");
                } else if(attack > 5){
                    this.setAttackTick(25);
                    this.setAttackUse(3);
                    this.setAnimTick(30);
                    this.setAnimationState("attack5");
                } else{
                    this.setAttackTick(35);
                    this.setAttackUse(4);
                    this.setAnimTick(35);
                    this.setAnimationState("attack6");
                }
            }
            // Returns true on both sides once the cooldown check passes, even though the timers
            // are set only where m_5776_ is false.
            return true;
        }
        return false;
    }

    /**
     * Runs the hit chosen by ATTACK_USE. Profile 1 adds knockback, profile 2 adds damage plus lift
     * and a wide quake aura, profile 3 adds damage and knockback, and profile 4 adds damage, lift,
     * quake aura and particle rings. Every profile also sweeps, and blocks inside its rules are
     * turned into falling blocks.
     */
    public boolean trueHurt(){
        if (!this.m_20067_()) {
            this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.ARCHNOSED_HORNBEAST_ATTACK, this.m_5720_(), 10F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
        }
        float scale = 1F;
        float knockBackScale = 1F;
        if(this.getAttackUse() == 1){
            knockBackScale = 1.25F;
        }
        if(this.getAttackUse() == 2){
            scale = 1.25F;
        }
        if(this.getAttackUse() == 3){
            scale = 1.5F;
            knockBackScale = 1.25F;
        }
        if(this.getAttackUse() == 4){
            scale = 1.5F;
            knockBackScale = 1.05F;
        }
        // Hits every living entity in the reach box widened by 1.25, skipping those AttackFind
        // rejects, those m_142582_ rejects, and those Main.canSee fails for. Profiles 2 and 4
        // ignore the Main.canSee check.
        List<LivingEntity> list = m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82400_(1.25D));
        for(LivingEntity e : list) {
            if(e != null){
                if(AttackFind.FindCanNotAttack(this, e)){
                    continue;
                }
                if(!this.m_142582_(e)){
                    continue;
                }
                if(!Main.canSee(e, this) && this.getAttackUse() != 2 && this.getAttackUse() != 4){
                    continue;
                }
                if(e instanceof ArchnosedHornbeastEntity && (((ArchnosedHornbeastEntity)e).m_5448_() != this && this.m_5448_() != (e))){
                    continue;
                }
                AttackFind.attackBegin(this, e);
                boolean hurt =AttackFind.attackAfter(this, e, scale, knockBackScale, false, 0);
                if(hurt) {
                    if (Main.mobSizeSmall(e) || Main.mobSizeMedium(e) || Main.mobSizeLarge(e)) {
                        if (!EntityAndItemFind.isNoSpecialKnockback(e.m_6095_())) {
                            double knockBackBase = 0;
                            if (e.m_21051_(Attributes.f_22278_) != null) {
                                knockBackBase = Math.max(e.m_21133_(Attributes.f_22278_), 1.0D);
                            }
                            // When the knockback attribute exists, its value is raised to at least
                            // 1, so this factor becomes 0.5; without the attribute it is 1.5. For
                            // a target 3 blocks east with factor 0.5 and knockBackScale 1, the X
                            // push is 3 × 0.5 / 1.5 × (0.7 + 1/3) ≈ 1.03, pointing away from the
                            // beast.
                            double yKnockBackValue = Math.max(0, (1.0D - knockBackBase)) + 0.5D;
                            e.m_6853_(false);
                            e.m_20256_(e.m_20184_().m_82520_(
                                            -((this.m_20185_() - e.m_20185_()) * yKnockBackValue / (1.5F)) * (0.7D + knockBackScale / 3F),
                                            -((this.m_20186_() - e.m_20186_()) * yKnockBackValue) * (0.7D + knockBackScale / 3F),
                                            -((this.m_20189_() - e.m_20189_()) * yKnockBackValue / (1.5F)) * (0.7D + knockBackScale / 3F)));
                        }
                    }
                    // Profiles 2 and 4 also lift the victim by (7 − distance)/8, which is 0.5 at 3
                    // blocks, 0 at 7, and pulls downward beyond that.
                    if((this.getAttackUse() == 2 || this.getAttackUse() == 4) && (Main.mobSizeSmall(e) || Main.mobSizeMedium(e) || Main.mobSizeLarge(e))) {
                        if (!EntityAndItemFind.isNoSpecialKnockback(e.m_6095_())) {
                            e.m_6853_(false);
                            e.m_20256_(e.m_20184_().m_82520_(0,(7F-this.m_20270_(e))/8F, 0));
                        }
                    }
                }
            }
        }
        // The ground-slam profiles give the QUAKE effect for 20 ticks to every other living entity
        // within 16 blocks, whether or not it was hit.
        if(this.getAttackUse() == 2 || this.getAttackUse() == 4) {
            List<LivingEntity> list1 = m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(16D, 16D, 16D));
            for(LivingEntity e : list1) {
                if (e != null && e != this && !(this.m_20280_(e) > Double.MAX_VALUE)) {
                    if (!e.m_9236_().m_5776_()) {
                        e.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20*1, 0, false, false), this);
                    }
                }
            }
        }
        Main.sweepAttack(this);

        if(this.m_9236_() instanceof ServerLevel serverLevel){
            // The search box is one block below the feet, has zero height, and reaches mobWidth/2
            // + 5 to each side, so it covers a single layer of blocks. A block is converted if it
            // can be seen and lies within a 40-degree angle; profiles 2 and 4 skip both tests and
            // profile 3 skips the angle test.
            AABB searchArea = AABB.m_165882_(new Vec3(m_20185_(), m_20186_() - 1, m_20189_()), (Main.mobWidth(this)/2F)+5F, 0, (Main.mobWidth(this)/2F)+5F);
            for (BlockPos blockPos : BlockPos.m_121976_(Mth.m_14107_(searchArea.f_82288_), Mth.m_14107_(searchArea.f_82289_), Mth.m_14107_(searchArea.f_82290_), Mth.m_14107_(searchArea.f_82291_), Mth.m_14107_(searchArea.f_82292_), Mth.m_14107_(searchArea.f_82293_))) {
                if((Main.canSee(blockPos.m_252807_(), this) || this.getAttackUse() == 2 || this.getAttackUse() == 4) && (Main.canSeeAngle(this, blockPos.m_252807_(), 40) || this.getAttackUse() == 2 || this.getAttackUse() == 4 || this.getAttackUse() == 3)) {
                    Main.spawnFallingBlockByPos(serverLevel, blockPos);
                }
            }
        }

        ParticleOptions particleoptions = ParticleTypes.f_123777_;
        // Profile 4 sends two rings of particles, 160 points at radius 8 and 100 points at radius
        // 5. Both are shifted by the same yaw-based offset, and each point moves outward in
        // proportion to its ring position.
        if(this.getAttackUse() == 4 && this.m_9236_() instanceof ServerLevel serverLevel) {
            double playerMotionX = -Mth.m_14031_(m_146908_() * ((float) Math.PI / 180F));
            double playerMotionZ = Mth.m_14089_(m_146908_() * ((float) Math.PI / 180F));
            for(int i = 0; i < 160; i++) {
                double angle = 2 * Math.PI * i / 160;
                double radius = 8;
                double particleX = radius * Math.cos(angle);
                double particleZ = radius * Math.sin(angle);
                serverLevel.m_8767_(particleoptions, this.m_20185_() + particleX + playerMotionX, this.m_20186_() + 0.2F, this.m_20189_() + particleZ + playerMotionZ, 0, particleX * 0.02D, -0.04D, particleZ * 0.02D, (double) 1F);
            }
            for(int i = 0; i < 100; i++) {
                double angle = 2 * Math.PI * i / 100;
                double radius = 5;
                double particleX = radius * Math.cos(angle);
                double particleZ = radius * Math.sin(angle);
                serverLevel.m_8767_(particleoptions, this.m_20185_() + particleX + playerMotionX, this.m_20186_() + 0.2F, this.m_20189_() + particleZ + playerMotionZ, 0, particleX * 0.05D, -0.02D, particleZ * 0.05D, (double) 1F);
            }

        }
        return true;
    }

    /**
     * Subtracts 20 from the inherited fall damage, or 40 for the subclass.
     */
    protected int m_5639_(float fallDistance, float damageMultiplier) {
        return super.m_5639_(fallDistance, damageMultiplier) - (this instanceof BrightLandBeastEntity ? 40 : 20);
    }

    public boolean m_6673_(DamageSource damageSource) {
        // Two damage types count as immune here before the inherited checks.
        if (damageSource.m_276093_(DamageTypes.f_268585_) || damageSource.m_276093_(DamageTypes.f_268469_)) {
            return true;
        }
        return super.m_6673_(damageSource);
    }

    public boolean m_6469_(DamageSource damageSource, float amount) {
        if (this.m_6673_(damageSource)) {
            return super.m_6469_(damageSource, amount);
        }
        return super.m_6469_(damageSource, amount);
    }

    protected void m_6731_(LivingEntity target) {
        if (target instanceof Player) {
            ((Player)target).m_36384_(true);
        }
    }

    /**
     * Refuses two effect types outright; all others follow the inherited rule.
     */
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        if (mobEffectInstance.m_19544_() == MobEffects.f_19620_) {
            return false;
        } else if (mobEffectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        } else {
            return super.m_7301_(mobEffectInstance);
        }
    }

    @Override
    public boolean m_6741_() {
        // True only for a live, tamed beast for which m_6162_ is false.
        return m_6084_() && !this.m_6162_() && this.m_21824_();
    }

    /**
     * Drops each non-empty stack in all 51 slots, skipping those for which
     * EnchantmentHelper.m_44924_ is true. For a chested beast it then drops Blocks.f_50087_ and
     * clears the chest flag without rebuilding the container.
     */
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
        if (this.hasChest()) {
            if (!this.m_9236_().f_46443_) {
                this.m_19998_(Blocks.f_50087_);
            }

            this.setChest(false);
        }
    }

    /**
     * Slot view over a fixed inventory index. Writes that fail the predicate are refused, and
     * accepted writes refresh flag bit 4 so saddle changes take effect immediately.
     */
    private SlotAccess createEquipmentSlotAccess(int slot, Predicate<ItemStack> predicate) {
        return new SlotAccess() {
            public ItemStack m_142196_() {
                return ArchnosedHornbeastEntity.this.inventory.m_8020_(slot);
            }

            public boolean m_142104_(ItemStack itemStack) {
                if (!predicate.test(itemStack)) {
                    return false;
                }
                ArchnosedHornbeastEntity.this.inventory.m_6836_(slot, itemStack);
                ArchnosedHornbeastEntity.this.updateContainerEquipment();
                return true;
            }
        };
    }

    public SlotAccess m_141942_(int slot) {
        // Index 499 is a virtual chest slot. Reading gives a chest item when one is fitted.
        // Writing an empty stack removes the chest and a chest item adds one, each followed by a
        // rebuild; any other item is refused. Other indices go to getSlots.
        return slot == 499 ? new SlotAccess() {
            public ItemStack m_142196_() {
                return ArchnosedHornbeastEntity.this.hasChest() ? new ItemStack(Items.f_42009_) : ItemStack.f_41583_;
            }

            public boolean m_142104_(ItemStack itemStack) {
                if (itemStack.m_41619_()) {
                    if (ArchnosedHornbeastEntity.this.hasChest()) {
                        ArchnosedHornbeastEntity.this.setChest(false);
                        ArchnosedHornbeastEntity.this.createInventory();
                    }

                    return true;
                } else if (itemStack.m_150930_(Items.f_42009_)) {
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

    public SlotAccess getSlots(int slot) {
        // Slot 0 takes only empty stacks or Items.f_42450_. Slot 1 is f_147290_ while canWearArmor
        // is false, which it is in this class.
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

        // Maps 500 → 2 through 548 → 50; 549 gives 51, which is out of range and falls back to the
        // inherited lookup. This mapping does not check hasChest.
        int j = slot - 500 + 2;
        return j >= 2 && j < this.inventory.m_6643_() ? SlotAccess.m_147292_(this.inventory, j) : super.m_141942_(slot);
    }

    public boolean hasInventoryChanged(Container container) {
        // Compares identity, so it turns true for any container reference taken before the last
        // createInventory.
        return this.inventory != container;
    }

    public boolean m_6254_() {
        // Flag bit 4 follows slot 0, so this is true whenever a saddle is in place.
        return this.getFlag(4);
    }

    public boolean canWearArmor() {
        return false;
    }

    public void m_5853_(@Nullable SoundSource soundSource) {
        // Writes a saddle item straight into slot 0; the soundSource argument is not used.
        this.inventory.m_6836_(0, new ItemStack(Items.f_42450_));
    }

    public void m_213583_(Player player) {
        // Opens the inventory only when f_46443_ is false, the beast is tamed, and it either has
        // no passengers or m_20363_ holds for the player. Any other open menu is closed first.
        if (!this.m_9236_().f_46443_ && (!this.m_20160_() || this.m_20363_(player)) && this.m_21824_()) {
            if (player.f_36096_ != player.f_36095_) {
                player.m_6915_();
            }

            if (player instanceof ServerPlayer) {
                ServerPlayer serverplayer = (ServerPlayer)player;
                Main.openSuchInventoryGui(serverplayer, this);
            }
        }
    }

    /**
     * For a horizontal facing, tries every pose the passenger supports against each DismountHelper
     * offset around the beast's block, poses in the outer loop. It returns the first safe spot and
     * sets that pose; with no safe spot, or a vertical facing, the inherited placement is used.
     */
    public Vec3 m_7688_(LivingEntity livingentity) {
        Direction direction = this.m_6374_();
        if (direction.m_122434_() == Direction.Axis.Y) {
            return super.m_7688_(livingentity);
        } else {
            int[][] offsets = DismountHelper.m_38467_(direction);
            BlockPos blockpos = this.m_20183_();
            BlockPos.MutableBlockPos blockposMain = new BlockPos.MutableBlockPos();
            UnmodifiableIterator poseIterator = livingentity.m_7431_().iterator();

            while(poseIterator.hasNext()) {
                Pose pose = (Pose)poseIterator.next();
                AABB aabb = livingentity.m_21270_(pose);

                for(int[] offset : offsets) {
                    blockposMain.m_122178_(blockpos.m_123341_() + offset[0], blockpos.m_123342_(), blockpos.m_123343_() + offset[1]);
                    double d0 = this.m_9236_().m_45573_(blockposMain);
                    if (DismountHelper.m_38439_(d0)) {
                        Vec3 vec3 = Vec3.m_82514_(blockposMain, d0);
                        if (DismountHelper.m_38456_(this.m_9236_(), livingentity, aabb.m_82383_(vec3))) {
                            livingentity.m_20124_(pose);
                            return vec3;
                        }
                    }
                }
            }

            return super.m_7688_(livingentity);
        }
    }
    protected void m_274498_(Player player, Vec3 input) {
        super.m_274498_(player, input);
        // Aligns the beast's rotation with the rider, with pitch halved, then copies that yaw into
        // the body, head and previous-yaw fields so the model does not lag behind.
        this.m_19915_(player.m_146908_(), player.m_146909_() * 0.5F);
        this.f_20883_ = this.f_20885_ = this.m_146908_();
        this.f_19859_ = this.f_20885_;
    }
    protected Vec3 m_274312_(Player player, Vec3 input) {
        // Returns a constant forward vector (0, 0, 1) whatever the rider's input.
        return new Vec3((double)0.0F, (double)0.0F, (double)1.0F);
    }

    protected float m_245547_(Player player) {
        // A subclass beast cannot be ridden anywhere while its quake cooldown is above 0;
        // otherwise speed comes from the f_22279_ attribute.
        if(this instanceof BrightLandBeastEntity brightLandBeastEntity) {
            if (brightLandBeastEntity.getQuakeTick() > 0) {
                return 0;
            }
        }
        return (float)this.m_21133_(Attributes.f_22279_);
    }

    public Vec3 m_7939_() {
        // Places the leash point at 60% of eye height and 40% of the width forward.
        return new Vec3(0.0D, (double)(0.6F * this.m_20192_()), (double)(this.m_20205_() * 0.4F));
    }

    @Override
    public void m_6153_() {
        super.m_6153_();
        // Once f_20919_ is positive, the quake timer is cleared so no quake phase or seat shift
        // continues during death.
        if (this.f_20919_ > 0 && !m_9236_().m_5776_()) {
            this.setQuakeUseTick(0);
        }
    }
    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public void m_6825_() {
        // Draws a new anger duration from PERSISTENT_ANGER_TIME using the entity's random source.
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    @Override
    public @Nullable AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        // Delegates to getBreedOffspring, so both breeding paths produce the same owner-copied
        // child.
        return this.getBreedOffspring(level, mob);
    }
}
