/*
 * Defines a tamable, rideable animal whose single synced size value drives most of its behaviour.
 * setSize clamps that value and derives attribute bases, path costs, the move control and hitbox
 * scale from it. getSizeLike folds it into four tiers (below 10, below 20, below 40, then 40 and
 * up), which gate climbing, flying, taming, riding, chests, block breaking and area attacks. A
 * 27-slot container keeps the saddle in slot 0, armor in slot 1 and chest items from slot 2, and
 * createInventory rebuilds it on load and on every chest change. Server ticks write animation
 * timers into synced data, and clients react to those in m_7350_.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.UnmodifiableIterator;
import com.braviren.braviren.entity.ArmorEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.braviren.entity.CatchEntity;
import com.braviren.braviren.goal.BravirenAnimalMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.AnimalOwnerHurtByTargetGoal;
import com.braviren.jerotesvillage.goal.AnimalOwnerHurtTargetGoal;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.braviren.goal.BravirenHelpMobOwnerGoal;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.control.GiantMoveControl;
import com.braviren.jerotesvillage.control.VirtualCaveCockroachFlyMoveControl;
import com.braviren.jerotesvillage.goal.BrightMouseTemptGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeFollowParentGoal;
import com.braviren.jerotesvillage.goal.VirtualCaveCockroachLeapAtTargetAndLookGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
import net.minecraft.world.DifficultyInstance;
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
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

public class VirtualCaveCockroachEntity extends BaseTamableAnimalEntity implements NeutralMob, CatchEntity, BreakShieldEntity, Saddleable, ArmorEntity, ContainerListener, HasCustomInventoryScreen, BravirenEntity {
    /**
     * Packed 0xRRGGBB color. createColor reads red from bits 16-23, green from 8-15 and blue from
     * 0-7, and spawning draws a value from 0 to 0xFFFFFF. m_8097_ starts it at 1.
     */
    private static final EntityDataAccessor<Integer> COLOR = SynchedEntityData.m_135353_(VirtualCaveCockroachEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Raw size, stored after setSize clamps it. Every tier check reads it through getSizeLike, and
     * m_7350_ re-runs m_6210_ whenever it changes.
     */
    private static final EntityDataAccessor<Integer> ID_SIZE = SynchedEntityData.m_135353_(VirtualCaveCockroachEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Countdown from 400 that m_8107_ lowers each tick and wraps back to 400 after 0. isFlying
     * treats values above 300 as a window where flight is allowed without a target or player
     * rider.
     */
    private static final EntityDataAccessor<Integer> FLY_TICK = SynchedEntityData.m_135353_(VirtualCaveCockroachEntity.class, EntityDataSerializers.f_135028_);
    /**
     * 0 means no action animation and 1 means attack. Clients start or stop animation states when
     * it changes.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(VirtualCaveCockroachEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Ticks left in the current action animation. m_8107_ counts it down to -1 and sets ANIM_STATE
     * back to 0 on the tick it reaches 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(VirtualCaveCockroachEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Client-side animation states. Only attackAnimationState is in getAllAnimations, so
     * stopAllAnimation and stopMostAnimation never touch the idle, sit and climb states; m_8107_
     * drives those.
     */
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState sitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();
    public AnimationState climbAnimationState = new AnimationState();
    private static final EntityDataAccessor<Boolean> DATA_ID_CHEST = SynchedEntityData.m_135353_(VirtualCaveCockroachEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Bit field in which only the bit with value 4 is used. It mirrors whether inventory slot 0
     * holds an item, and m_6254_ reads it.
     */
    private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.m_135353_(VirtualCaveCockroachEntity.class, EntityDataSerializers.f_135027_);
    /**
     * Only bit 1 is used, holding the climbing state that m_8119_ sets on the server.
     */
    private static final EntityDataAccessor<Byte> CLIMB = SynchedEntityData.m_135353_(VirtualCaveCockroachEntity.class, EntityDataSerializers.f_135027_);
    /**
     * Set on entities restored from a captured item. It makes m_8023_ true and blocks
     * distance-based removal in m_6785_.
     */
    private static final EntityDataAccessor<Boolean> FROM_CATCH = SynchedEntityData.m_135353_(VirtualCaveCockroachEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Slot 0 holds the saddle item, slot 1 armor, and slots 2 and up the chest contents.
     * createInventory replaces this object, so an older reference stops reflecting the entity.
     */
    protected SimpleContainer inventory;
    /**
     * Forge item handler wrapping the current inventory. A new one is made with each container,
     * and it is set to null once invalidated.
     */
    private LazyOptional<?> itemHandler = null;
    /**
     * Sit animation timer. It is set to 40 when sitting starts, counted down to 5 and held there,
     * then cleared when sitting ends.
     */
    public int sitTick = 0;
    /**
     * Cooldown before the next block-breaking attempt. It is set to 60 after a successful break
     * and lowered by one per tick.
     */
    public double blockDestroyTick;
    /**
     * Size-derived stats kept beside the attributes. These defaults equal what setSize computes
     * for the default size 10: health 25 and attack 5, with tame values 1.25 times those.
     */
    public double attackGet = 5;
    public double attackTameGet = attackGet * 1.25F;
    public double healthGet = Math.max(25, 1);
    public double healthTameGet = healthGet * 1.25F;
    @Nullable
    private UUID persistentAngerTarget;
    /**
     * Range from which m_6825_ draws the remaining anger time.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;

    public SimpleContainer inventory()
    {
        return inventory;
    }

    /**
     * The container is built here, so it exists before any save data, slot access or interaction
     * touches it.
     */
    public VirtualCaveCockroachEntity(EntityType<? extends VirtualCaveCockroachEntity> entityType, Level level) {
        super(entityType, level);
        m_274367_(0.5F);
        this.createInventory();
        this.m_252801_();
    }

    /**
     * Follows canFlySize, so only entities below size 40 report as flying mobs.
     */
    @Override
    public boolean isBravirenFlyingMob() {
        return canFlySize();
    }

    @Override
    public boolean isWearingArmor() {
        return false;
    }

    @Override
    public boolean isWarBeastArmor() {
        return false;
    }

    @Override
    public boolean isGiantBeastArmor() {
        return false;
    }

    /**
     * Swaps in a fresh 27-slot container and copies each non-empty stack from the old one, via
     * m_41777_, into the same index. The listener moves from the old container to the new one, so
     * only the current container reports changes. m_7378_ relies on this copy, because it puts the
     * saddle into slot 0 before calling this. The saddle flag and the item handler are rebuilt at
     * the end, so both follow the new container.
     */
    protected void createInventory() {
        SimpleContainer simplecontainer = this.inventory;
        this.inventory = new SimpleContainer(this.getInventorySize());
        if (simplecontainer != null) {
            simplecontainer.m_19181_(this);
            // Only indexes present in both containers are carried over. Both hold 27 slots here,
            // so every index is copied.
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
     * On the server, sets the flag with value 4 when slot 0 is non-empty and clears it otherwise,
     * so m_6254_ follows the saddle slot.
     */
    public void updateContainerEquipment() {
        if(m_9236_().m_5776_()) return;
        if (!this.m_9236_().f_46443_) {
            this.setFlag(4, !this.inventory.m_8020_(0).m_41619_());
        }
        this.m_21409_(EquipmentSlot.CHEST, 0.0F);
    }

    /**
     * Container listener callback. It compares m_6254_ before and after the flag refresh, and
     * plays the m_246265_ sound only when that value goes from false to true and f_19797_ is above
     * 20.
     */
    public void m_5757_(Container container) {
        boolean flag = this.m_6254_();
        this.updateContainerEquipment();
        if (this.f_19797_ > 20 && !flag && this.m_6254_()) {
            this.m_5496_(this.m_246265_(), 0.5F, 1.0F);
        }
    }

    public net.minecraft.sounds.SoundEvent m_246265_() {
        return BravirenSounds.USE_SADDLE;
    }


    /**
     * Exposes the inventory wrapper for the Forge item-handler capability only while m_6084_ holds
     * and the handler has not been invalidated. Every other request goes to super.
     */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing)
    {
        return capability == ForgeCapabilities.ITEM_HANDLER && this.itemHandler != null && this.m_6084_() ? this.itemHandler.cast() : super.getCapability(capability, facing);
    }

    /**
     * The field is cleared before the old handler is invalidated, so from then on getCapability
     * falls through to super.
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
     * Starting values for a new entity. setSize later overwrites the attributes it touches; for
     * example, f_22279_ becomes 0.325 at size 10, which equals the value set here.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22280_, 2.275);
        builder = builder.m_22268_(Attributes.f_22276_, 25);
        builder = builder.m_22268_(Attributes.f_22281_, 5);
        builder = builder.m_22268_(Attributes.f_22279_, 0.325);
        builder = builder.m_22268_(Attributes.f_22282_, 0);
        builder = builder.m_22268_(Attributes.f_22278_, (double)0.0F);
        builder = builder.m_22268_(Attributes.f_22277_, (double)32.0F);
        return builder;
    }

    /**
     * Lower priority numbers win. The strolling and flying wander goals share priority 6.
     * Owner-defense targeting runs at 1 and 2, ahead of the player targeting filtered by m_21674_.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenAnimalMeleeAttackGoal(this, 1.4, true));
        this.f_21345_.m_25352_(2, new VirtualCaveCockroachLeapAtTargetAndLookGoal(this, 0.4F));
        this.f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1.0D));
        // Tempting runs only while m_269323_ returns someone and the change type is anything but
        // 1. The same check guards both starting and continuing.
        this.f_21345_.m_25352_(4, new BrightMouseTemptGoal(this, 0.9, false) {
            @Override
            public boolean m_8036_() {
                if (VirtualCaveCockroachEntity.this.m_269323_() != null && VirtualCaveCockroachEntity.this.getChangeType() != 1) {
                    return super.m_8036_();
                }
                else
                {
                    return false;
                }
            }

            @Override
            public boolean m_8045_() {
                if (VirtualCaveCockroachEntity.this.m_269323_() != null && VirtualCaveCockroachEntity.this.getChangeType() != 1) {
                    return super.m_8045_();
                }
                else
                {
                    return false;
                }
            }
        });
        this.f_21345_.m_25352_(5, new BravirenAnimalChangeFollowParentGoal(this, 1.1));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomFlyingGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Mob.class, 6.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        // The predicate accepts every living entity, so the choice of target is left to
        // BravirenHelpMobOwnerGoal.
        this.f_21346_.m_25352_(1, new BravirenHelpMobOwnerGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return (livingEntity instanceof LivingEntity);
        }));
        this.f_21346_.m_25352_(1, new AnimalOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new AnimalOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        // Player targeting checks on an interval of 10 and requires sight, with m_21674_ as the
        // filter.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
    }

    /**
     * Tiers 3 and 4 (size 20 and up) use the giant ambient sound; smaller entities use the small
     * one.
     */
    protected SoundEvent m_7515_()
    {
        if (this.getSizeLike() > 2)
        {
            return BravirenVillageSounds.VIRTUAL_CAVE_COCKROACH_AMBIENT_GIANT;
        }
        return BravirenVillageSounds.VIRTUAL_CAVE_COCKROACH_AMBIENT_SMALL;
    }

    /**
     * Only tier 4 overrides this value, with 400; other tiers keep super's value.
     */
    @Override
    public int m_8100_() {
        if (this.getSizeLike() > 3)
        {
            return 400;
        }
        return super.m_8100_();
    }

    /**
     * Tiers 1 and 2 return a fixed 0.1, while tiers 3 and 4 defer to super.
     */
    @Override
    protected float m_6121_() {
        if (this.getSizeLike() > 2)
        {
            return super.m_6121_();
        }
        return 0.1F;
    }

    protected SoundEvent m_7975_(DamageSource p_30994_) {
        return BravirenVillageSounds.VIRTUAL_CAVE_COCKROACH_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.VIRTUAL_CAVE_COCKROACH_DEATH;
    }

    public MobType m_6336_()
    {
        return MobType.f_21642_;
    }

    /**
     * The climbing state comes from the synced CLIMB bit, so clients see the value the server set.
     */
    public boolean m_6147_() {
        return this.isClimbing();
    }

    /**
     * Rejects partners more than one tier apart; tier 2 with tier 4 gives a difference of 2 and
     * fails. It also rejects partners whose m_21824_ differs. super decides all other cases.
     */
    public boolean m_7848_(Animal animal)
    {
        if (animal instanceof VirtualCaveCockroachEntity virtualCaveCockroachEntity)
        {
            int otherSize = virtualCaveCockroachEntity.getSizeLike() - this.getSizeLike();
            if (otherSize > 1 || otherSize < -1)
            {
                return false;
            }
        }


        if (animal instanceof VirtualCaveCockroachEntity virtualCaveCockroachEntity)
        {
            if (this.m_21824_() != virtualCaveCockroachEntity.m_21824_())
            {
                return false;
            }
        }
        return super.m_7848_(animal);
    }

    @Nullable
    public VirtualCaveCockroachEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob)
    {
        // m_20615_ may return null. In that case null is returned, and m_27563_ stops spawning.
        VirtualCaveCockroachEntity virtualCaveCockroachEntity = BravirenVillageEntityType.VIRTUAL_CAVE_COCKROACH.get().m_20615_(serverLevel);
        if (virtualCaveCockroachEntity != null)
        {
            // Two independent draws pick the size rule. A sizeFind above 2/3 copies a parent's
            // size, and one between 1/3 and 2/3 averages both parents. Below that, sizeOtherFind
            // picks one parent's size moved by Main.randomReach(1, 2) up or down. Every result
            // goes through setSize, which clamps it to at least 1 and refills health.
            float sizeFind = this.m_217043_().m_188501_();
            float sizeOtherFind = this.m_217043_().m_188501_();
            if (sizeFind > 0.6666667F)
            {
                // A sizeOtherFind above 0.5 takes the partner's size when the partner is this
                // type; otherwise this parent's size is used.
                if (sizeOtherFind > 0.5f) {
                    if (ageableMob instanceof VirtualCaveCockroachEntity virtualCaveCockroachEntity1)
                    {
                        virtualCaveCockroachEntity.setSize(virtualCaveCockroachEntity1.getSize_2(), true);
                    }
                    else
                    {
                        virtualCaveCockroachEntity.setSize(this.getSize_2(), true);
                    }
                }
                else
                {
                    virtualCaveCockroachEntity.setSize(this.getSize_2(), true);
                }
            }
            else if (sizeFind > 0.33333334F && ageableMob instanceof VirtualCaveCockroachEntity virtualCaveCockroachEntity1) {
                virtualCaveCockroachEntity.setSize((int) ((this.getSize_2() + virtualCaveCockroachEntity1.getSize_2()) / 2f), true);
            }
            else if (sizeOtherFind > 0.75f && ageableMob instanceof VirtualCaveCockroachEntity virtualCaveCockroachEntity1)
            {
                virtualCaveCockroachEntity.setSize(virtualCaveCockroachEntity1.getSize_2() + Main.randomReach(this.m_217043_(), 1, 2) , true);
            }
            else if (sizeOtherFind > 0.5f && ageableMob instanceof VirtualCaveCockroachEntity virtualCaveCockroachEntity1)
            {
                virtualCaveCockroachEntity.setSize(virtualCaveCockroachEntity1.getSize_2() - Main.randomReach(this.m_217043_(), 1, 2), true);
            }
            else if (sizeOtherFind > 0.25f)
            {
                virtualCaveCockroachEntity.setSize(this.getSize_2() - Main.randomReach(this.m_217043_(), 1, 2), true);
            }
            else
            {
                virtualCaveCockroachEntity.setSize(this.getSize_2() + Main.randomReach(this.m_217043_(), 1, 2), true);
            }

            // Color uses the same three-way split. Above 2/3 gives a blend with random shifts,
            // between 1/3 and 2/3 a plain average, and otherwise one parent's color chosen by
            // colorOtherFind. A partner of another type always yields this parent's color.
            float colorFind = this.m_217043_().m_188501_();
            float colorOtherFind = this.m_217043_().m_188501_();
            if (colorFind > 0.6666667F && ageableMob instanceof VirtualCaveCockroachEntity virtualCaveCockroachEntity1) {
                    int color = createColor(this.getColor(), virtualCaveCockroachEntity1.getColor(), true);
                    virtualCaveCockroachEntity.setColor(color);
            } else if (colorFind > 0.33333334F && ageableMob instanceof VirtualCaveCockroachEntity virtualCaveCockroachEntity1) {
                int color = createColor(this.getColor(), virtualCaveCockroachEntity1.getColor(), false);
                virtualCaveCockroachEntity.setColor(color);
            } else{
                if (colorOtherFind > 0.5f && ageableMob instanceof VirtualCaveCockroachEntity virtualCaveCockroachEntity1) {
                    virtualCaveCockroachEntity.setColor(virtualCaveCockroachEntity1.getColor());
                }
                else
                {
                    virtualCaveCockroachEntity.setColor(this.getColor());
                }
            }
            // An owned parent passes its owner UUID to the child. m_7105_(true) then sets the
            // child's tame health and attack. A parent without an owner leaves the child unowned.
            UUID ownerUuid;
            if (!Objects.isNull(ownerUuid = m_21805_()))
            {
                virtualCaveCockroachEntity.m_21816_(ownerUuid);
                virtualCaveCockroachEntity.m_7105_(true);
            }
        }

        return virtualCaveCockroachEntity;
    }

    /**
     * Combines two packed colors channel by channel. Without blend, each channel is the truncated
     * average, so 0xFF0000 and 0x0000FF give 0x7F007F. With blend, the averages get offsets from
     * Main.randomReach(-10, 10). Red is shifted with 2/3 chance, then either green (2/3 chance) or
     * blue (the other 1/3) is shifted, so green and blue are never both shifted in one call.
     */
    public int createColor(int color1, int color2, boolean blend) {
        if (!blend) {
            int red1 = (color1 >> 16) & 0xFF;
            int green1 = (color1 >> 8) & 0xFF;
            int blue1 = color1 & 0xFF;
            int red2 = (color2 >> 16) & 0xFF;
            int green2 = (color2 >> 8) & 0xFF;
            int blue2 = color2 & 0xFF;
            int red = (red1 + red2) / 2;
            int green = (green1 + green2) / 2;
            int blue = (blue1 + blue2) / 2;
            return (red << 16) + (green << 8) + blue;
        } else {
            int red1 = (color1 >> 16) & 0xFF;
            int green1 = (color1 >> 8) & 0xFF;
            int blue1 = color1 & 0xFF;
            int red2 = (color2 >> 16) & 0xFF;
            int green2 = (color2 >> 8) & 0xFF;
            int blue2 = color2 & 0xFF;
            int red = Math.min((red1 + red2) / 2, 255);
            int green = Math.min((green1 + green2) / 2, 255);
            int blue = Math.min((blue1 + blue2) / 2, 255);
            // Random shift per channel, kept inside 0..255 so it cannot spill into the other channels
            if (m_217043_().m_188501_() > 0.33333334f) {
                red = Mth.m_14045_((red1 + red2) / 2 + Main.randomReach(m_217043_(), -10, 10), 0, 255);
            }
            if (m_217043_().m_188501_() > 0.33333334f) {
                green = Mth.m_14045_((green1 + green2) / 2 + Main.randomReach(m_217043_(), -10, 10), 0, 255);
            } else {
                blue = Mth.m_14045_((blue1 + blue2) / 2 + Main.randomReach(m_217043_(), -10, 10), 0, 255);
            }
            // Each channel stays within 0..255, so adding the shifted values cannot carry into the
            // neighbouring channel.
            return (red << 16) + (green << 8) + blue;
        }
    }

    /**
     * Each child comes from getBreedOffspring, gets m_6863_(true), and is placed at this parent's
     * position with zero rotation. It is then passed to m_277117_ and added to the level. The
     * bound m_216339_(1, 4) is drawn again on every check of the loop condition, so the number of
     * children is not fixed before the loop starts.
     */
    public void m_27563_(ServerLevel p_27564_, Animal p_27565_) {
        for(int i = 0; i < this.f_19796_.m_216339_(1, 4); ++i) {
            AgeableMob ageableMob = this.getBreedOffspring(p_27564_, p_27565_);
            if (ageableMob == null) {
                return;
            }
            ageableMob.m_6863_(true);
            ageableMob.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0F, 0.0F);
            m_277117_(p_27564_, p_27565_, ageableMob);
            p_27564_.m_47205_(ageableMob);
        }
    }

    /**
     * Eye height scales with raw size at 0.06 per point and halves when m_6162_ holds: size 10
     * gives 0.6, or 0.3.
     */
    protected float m_6431_(Pose p_27375_, EntityDimensions p_27376_) {
        float height = this.getSize_2() * 0.06f;
        if (this.m_6162_()) {
            return (height / 2f);
        }
        return height;
    }

    public boolean m_6063_() {
        if (this.getSizeLike() > 3 && !this.m_6162_())
        {
            return false;
        }
        return super.m_6094_();
    }

    /**
     * Tier 4 entities refuse here unless m_6162_ holds, and m_6573_ below applies the same rule.
     * In all other cases super decides.
     */
    public boolean m_6094_() {
        if (this.getSizeLike() > 3 && !this.m_6162_())
        {
            return false;
        }
        return super.m_6094_();
    }

    public boolean m_6573_(Player player) {
        if (this.getSizeLike() > 3 && !this.m_6162_())
        {
            return false;
        }
        return super.m_6573_(player);
    }

    /**
     * True only from tier 4, which starts at size 40.
     */
    public boolean m_213824_() {
        return this.getSizeLike() > 3;
    }

    /**
     * For tiers 3 and 4 the result depends on motion alone: it is true when m_165925_ of the
     * velocity is above about 2.5e-7. Smaller tiers defer to super.
     */
    @Override
    public boolean m_5843_() {
        if (this.getSizeLike() > 2)
        {
            return this.m_20184_().m_165925_() > (double)2.500000277905201E-7F;
        }
        else
        {
            return super.m_5843_();
        }
    }

    /**
     * Any item whose m_41472_ is true counts as food for breeding, taming and healing.
     */
    public boolean m_6898_(ItemStack itemStack) {
        Item item = itemStack.m_41720_();
        return item.m_41472_();
    }

    protected void m_142043_() {
        this.m_5496_(BravirenVillageSounds.VIRTUAL_CAVE_COCKROACH_FLY, 0.15F, 1.0F);
    }

    /**
     * Passes -10000 times the size tier to m_146762_ for a child and 0 otherwise, so tier 3 gives
     * -30000.
     */
    public void m_6863_(boolean child) {
        this.m_146762_(child ? -10000 * getSizeLike() : 0);
    }

    /**
     * Flight needs tier 1 to 3 and m_6162_ to be false. Without a target, the entity stays
     * grounded while in fluid, on ground or climbing, and it never flies while m_21825_ holds.
     * Otherwise it flies during the FLY_TICK window above 300, under a player controller, or while
     * it has a target.
     */
    public boolean isFlying(){
        if (this.canFlySize() && !this.m_6162_()){
            if ((Main.isInFluid(this) && this.m_5448_() == null) || (this.m_20096_() && this.m_5448_() == null)) {
                return false;
            }
            if (this.isClimbing() && this.m_5448_() == null)
            {
                return false;
            }
            else if (this.m_21825_()){
                return false;
            } else {
                return getFlyTick() > 300 || this.m_6688_() instanceof Player || this.m_5448_() != null;
            }
        } else {
            return false;
        }
    }

    /**
     * Created on first use by groundNavigation(). Entities that stay below tier 4 never create it,
     * because m_21573_ never asks for it for them.
     */
    private GroundPathNavigation groundNavigation;

    private GroundPathNavigation groundNavigation() {
        if (this.groundNavigation == null) {
            this.groundNavigation = new GroundPathNavigation(this, m_9236_());
        }
        return this.groundNavigation;
    }

    /**
     * Advances the ground navigation with m_7638_ only while it is the navigation that m_21573_
     * currently returns.
     */
    protected void m_8024_() {
        super.m_8024_();
        if (this.groundNavigation != null && this.m_21573_() == this.groundNavigation) {
            this.groundNavigation.m_7638_();
        }
    }

    /**
     * Riding a Mob, or any tier below 4, uses the WallClimberNavigation built by m_6037_. Tier 4
     * uses the lazily created ground navigation. The choice is made on every call from the live
     * size, so a size change switches navigation without rebuilding anything.
     */
    public @NotNull PathNavigation m_21573_() {
        Entity vehicle = this.m_275832_();
        if (vehicle instanceof Mob) {
            return super.m_21573_();
        }
        if (!this.canGiantNavigationSize()) {
            if (this.canClimbSize()){
                return super.m_21573_();
            }
            else
            {
                return this.groundNavigation();
            }
        }
        return this.groundNavigation();
    }

    protected PathNavigation m_6037_(Level level) {
        return new WallClimberNavigation(this, level);
    }

    /**
     * For player steering, rotation follows the first passenger's yaw with half its pitch. Speed
     * comes from f_22279_ on ground or in fluid and from f_22280_ in the air, and sideways input
     * is halved. The walking animation is driven by the horizontal distance moved. Without a
     * player controller, the normal travel logic runs.
     */
    public void m_7023_(Vec3 p_21280_) {
        Entity controller = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
        if (this.m_20160_() && this.m_6688_() instanceof Player) {
            this.m_146922_(controller.m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_(controller.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = controller.m_146908_();
            this.f_20885_ = controller.m_146908_();
            if (controller instanceof LivingEntity) {
                LivingEntity passenger = (LivingEntity)controller;
                this.m_7910_((float)this.m_21133_(Attributes.f_22279_));
                if (!this.m_20096_() && !Main.isInFluid(this)){
                    this.m_7910_((float)this.m_21133_(Attributes.f_22280_));
                }
                float forward = passenger.f_20902_;
                float strafe = passenger.f_20900_ / 2f;
                super.m_7023_(new Vec3((double)strafe, 0, (double)forward));
            }
            double d0 = this.m_20185_() - this.f_19854_;
            double d1 = this.m_20189_() - this.f_19856_;
            // Horizontal distance moved since the last tick, times 4 and capped at 1: moving 0.1
            // gives 0.4, and moving 0.3 gives 1.
            float limbSwingAmount = (float) Math.sqrt(d0 * d0 + d1 * d1) * 4F;
            if (limbSwingAmount > 1F) {
                limbSwingAmount = 1F;
            }
            // The animation speed moves 40% of the way toward that target each tick, so from 0
            // toward 1 it becomes 0.4. The position then advances by the new speed.
            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (limbSwingAmount - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            this.m_267651_(true);
        }else {
            super.m_7023_(p_21280_);
        }
    }


    /**
     * Places a passenger at m_292590_ and lowers it by m_6049_, which is -0.4 times m_6134_.
     */
    protected void m_19956_(Entity p_19957_, Entity.MoveFunction p_19958_) {
        Vec3 vec3 = this.m_292590_(p_19957_);
        p_19958_.m_20372_(p_19957_, vec3.f_82479_, vec3.f_82480_ + (double)this.m_6049_(this), vec3.f_82481_);
    }

    public float m_6049_(Entity p_20296_) {
        return this.m_292595_(p_20296_) * this.m_6134_();
    }

    protected float m_292595_(Entity p_291483_) {
        return -0.4F;
    }

    /**
     * Rotates the local seat offset by the negative body yaw f_20883_, converted from degrees to
     * radians, then adds the entity position. Seats therefore turn with the body rather than the
     * head.
     */
    public Vec3 m_292590_(Entity p_331466_) {
        return (new Vec3(this.m_292594_(p_331466_, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * 0.017453292F))).m_82549_(this.m_20182_());
    }

    protected float getSinglePassengerXOffset() {
        return 0.0f;
    }
    /**
     * Without a saddle the offset is (0, p_331855_.f_20378_, 1). With a saddle, offsets scale with
     * raw size: 0.055 per point upward, and forward 0.04 per point for the first passenger or
     * 0.035 for the second. At size 40 that gives a height of 2.2 and forward offsets of 1.6 or
     * 1.4. Other indexes keep getSinglePassengerXOffset, which is 0.
     */
    protected Vector3f m_292594_(Entity p_329676_, EntityDimensions p_331855_, float p_331183_) {
        if (!this.m_6254_()) {
            return new Vector3f(0.0F, p_331855_.f_20378_, 1.0F);
        } else {
            float zOffset = this.getSinglePassengerXOffset();
            float xOffset = 0.0F;
            float yOffset = 0.055f * this.getSize_2();
            int i = this.m_20197_().indexOf(p_329676_);
            if (i == 0)
            {
                zOffset = 0.04F;
                xOffset = 0.0F;
            }
            if (i == 1)
            {
                zOffset = 0.035F;
                xOffset = 0.0F;
            }
            return new Vector3f(xOffset * this.getSize_2(), yOffset, zOffset * this.getSize_2());
        }
    }

    /**
     * Attack reach box. When riding, it spans this box and the vehicle's horizontally, keeping
     * this entity's vertical extent. It then grows by sqrt(2.04) - 0.6, about 0.83, on each
     * horizontal side, and by 0.02 per size tier on every side (0.08 at tier 4).
     */
    protected AABB m_292684_() {
        AABB aabb;
        Entity entity = this.m_20202_();
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }
        AABB aabb1 = aabb.m_82377_(Math.sqrt(2.04f) - 0.6F, 0.0, Math.sqrt(2.04f) - 0.6F);
        double d = this.getSizeLike() * 0.02;
        return aabb1.m_82377_(d, d, d);
    }

    @Override
    public boolean m_217066_(LivingEntity p_315038_) {
        // A melee hit reaches when the box from m_292684_ overlaps the target's box.
        return this.m_292684_().m_82381_(p_315038_.m_20191_());
    }

    protected void playChestEquipsSound() {
        this.m_5496_(BravirenSounds.USE_CHEST, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
    }

    /**
     * Only tier 4 returns a shield-break strength, 100; every other tier returns 0.
     */
    @Override
    public int getShieldBreakStrength()
    {
        if (this.getSizeLike() > 3)
        {
            return 100;
        }
        return 0;
    }

    /**
     * A saddled entity reports its first passenger as controller when that passenger is a player;
     * otherwise super decides.
     */
    @Override
    @javax.annotation.Nullable
    public LivingEntity m_6688_() {
        Entity entity;
        if (this.m_6254_() && (entity = this.m_146895_()) instanceof Player) {
            return (Player)entity;
        }
        return super.m_6688_();
    }

    /**
     * Accepts a new passenger only while fewer than getMaxPassengers are aboard.
     */
    protected boolean m_7310_(Entity p_331913_) {
        return this.m_20197_().size() < this.getMaxPassengers();
    }

    /**
     * Two seats only for a saddled tier 4 entity; every other case allows one.
     */
    protected int getMaxPassengers() {
        if (this.getSizeLike() > 3) {
            if (!this.m_6254_())
            {
                return 1;
            } else {
                return 2;
            }
        }
        return 1;
    }

    /**
     * True for tier 4 always, and for tier 3 only when m_6162_ is false.
     */
    public boolean OwnerCanOrderAttack()
    {
        return this.getSizeLike() > 3 || (this.getSizeLike() > 2 && !this.m_6162_());
    }

    public boolean hasChest() {
        return this.f_19804_.m_135370_(DATA_ID_CHEST);
    }

    public void setChest(boolean chested) {
        this.f_19804_.m_135381_(DATA_ID_CHEST, chested);
    }
    public int getInventorySize() {
        return 27;
    }

    public int getInventoryColumns() {
        return 5;
    }

    /**
     * Sets or clears the given mask in DATA_ID_FLAGS. With 4, a byte of 0 becomes 4, and clearing
     * it turns 4 back into 0 without touching other bits.
     */
    protected void setFlag(int p_30592_, boolean p_30593_) {
        byte b0 = this.f_19804_.m_135370_(DATA_ID_FLAGS);
        if (p_30593_) {
            this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(b0 | p_30592_));
        } else {
            this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(b0 & ~p_30592_));
        }

    }

    protected boolean getFlag(int flag) {
        return (this.f_19804_.m_135370_(DATA_ID_FLAGS) & flag) != 0;
    }


    public ItemStack getArmor()
    {
        return this.m_6844_(EquipmentSlot.CHEST);
    }

     @Override
     public boolean isArmor(ItemStack itemStack)
     {
         return false;
     }


    public boolean isClimbing() {
        return (this.f_19804_.m_135370_(CLIMB) & 1) != 0;
    }
    public void setClimbing(boolean Climbing) {
        byte byte0 = this.f_19804_.m_135370_(CLIMB);
        // -2 has every bit set except the lowest, so passing false clears bit 1 alone.
        byte0 = Climbing ? ((byte)(byte0 | 1)) : ((byte)(byte0 & -2));
        this.f_19804_.m_135381_(CLIMB, byte0);
    }

    public void setColor(int color) {
        this.m_20088_().m_135381_(COLOR, color);
    }

    public int getColor() {
        return this.m_20088_().m_135370_(COLOR);
    }

    public void setFlyTick(int flyTick) {
        this.m_20088_().m_135381_(FLY_TICK, flyTick);
    }

    public int getFlyTick() {
        return this.m_20088_().m_135370_(FLY_TICK);
    }

    @Override
    public ItemStack getCatchItemStack() {
        return new ItemStack(BravirenVillageItems.CAPTURED_VIRTUAL_CAVE_COCKROACH.get());
    }

    @Override
    public SoundEvent getPickupSound() {
        return BravirenVillageSounds.VIRTUAL_CAVE_COCKROACH_AMBIENT_SMALL;
    }

    /**
     * An entity restored from a captured item always counts as true here, on top of super's rule.
     */
    @Override
    public boolean m_8023_()
    {
        return super.m_8023_() || this.fromCatch();
    }

    /**
     * Never removed while fromCatch or m_8077_ holds; otherwise super decides by distance.
     */
    @Override
    public boolean m_6785_(double distance)
    {
        return !this.fromCatch() && !this.m_8077_() && super.m_6785_(distance);
    }

    public boolean fromCatch()
    {
        return (this.f_19804_.m_135370_(FROM_CATCH));
    }

    public void setFromCatch(boolean fromCatch)
    {
        this.f_19804_.m_135381_(FROM_CATCH, fromCatch);
    }

    /**
     * Recomputes the size stats from the stored size before passing the flag to super. Attributes
     * change only when the state flips. Going from false to true sets the tame health and attack
     * bases and fills health; going from true to false sets the plain bases. Repeating the current
     * value leaves the attributes alone.
     */
    public void m_7105_(boolean p_21817_) {
        int currentSize = getSize_2();
        this.f_19804_.m_135381_(ID_SIZE, currentSize);
        // Same formulas as setSize: size 10 gives 25 health and 5 attack, with tame values of
        // 31.25 and 6.25.
        float health = Math.max((int)(currentSize * currentSize * 0.25), 1);
        float healthTame =  health * 1.25F;
        float attack = currentSize * 0.5F;
        float attackTame = attack * 1.25F;
        this.healthGet = health;
        this.healthTameGet = healthTame;
        this.attackGet = attack;
        this.attackTameGet = attackTame;
        boolean wasTame = this.m_21824_();
        super.m_7105_(p_21817_);
        if (p_21817_) {
            if (!wasTame) {
                this.m_21051_(Attributes.f_22276_).m_22100_(this.healthTameGet);
                this.m_21153_((float) this.healthTameGet);
                this.m_21051_(Attributes.f_22281_).m_22100_(this.attackTameGet);
            }
        } else if (wasTame) {
            this.m_21051_(Attributes.f_22276_).m_22100_(this.healthGet);
            this.m_21051_(Attributes.f_22281_).m_22100_(this.attackGet);
        }
    }

    /**
     * The hitbox scales at 0.1 per raw size point. Size 10 keeps super's dimensions, while size 40
     * makes them four times larger.
     */
    @Override
    public EntityDimensions m_6972_(Pose p_19976_) {
        return super.m_6972_(p_19976_).m_20388_(0.1f * this.getSize_2());
    }

    /**
     * Central size setter used by spawning, breeding and loading. The size is clamped to between 1
     * and OtherMainConfig.VirtualCaveCockroachMaxSize, and health and attack bases follow from it,
     * using the tame values when m_21824_ holds. Current health is refilled only when resetHealth
     * is true; loading passes false, so current health is left untouched.
     */
    @VisibleForTesting
    public void setSize(int size, boolean resetHealth) {
        int _size = (int)Mth.m_14008_(size, 1.0D, OtherMainConfig.VirtualCaveCockroachMaxSize);
        this.f_19804_.m_135381_(ID_SIZE, _size);
        // Health is a quarter of size squared, truncated, with a floor of 1: size 5 gives 6, size
        // 1 gives 1, and size 40 gives 400. Attack is half the size.
        float health = Math.max((int)(_size * _size * 0.25), 1);
        float healthTame =  health * 1.25F;
        float attack = _size * 0.5F;
        float attackTame = attack * 1.25F;
        this.healthGet = health;
        this.healthTameGet = healthTame;
        this.attackGet = attack;
        this.attackTameGet = attackTame;
        if (this.m_21824_()) {
            this.m_21051_(Attributes.f_22276_).m_22100_(this.healthTameGet);
            if (resetHealth)
            {
                this.m_21153_((float) this.healthTameGet);
            }
            this.m_21051_(Attributes.f_22281_).m_22100_(this.attackTameGet);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(this.healthGet);
            if (resetHealth)
            {
                this.m_21153_((float) this.healthGet);
            }
            this.m_21051_(Attributes.f_22281_).m_22100_(this.attackGet);
        }
        // f_22279_ rises 0.0075 per point up to size 20, where it is 0.4, then 0.0015 per point.
        // The two formulas meet at 0.4, and size 40 gives about 0.43.
        if (_size <= 20) {
            this.m_21051_(Attributes.f_22279_).m_22100_(0.25 + _size*(float)0.0075);
        }else {
            this.m_21051_(Attributes.f_22279_).m_22100_((double)0.4F + ((float)_size-20)*(float)0.0015);
        }
        // f_22280_ has the same shape: 0.0525 per point up to 1.3 at size 20, then 0.0105 per
        // point, so size 40 gives about 1.51.
        if (_size <= 20) {
            this.m_21051_(Attributes.f_22280_).m_22100_(0.25 + _size*(float)0.0525);
        }else {
            this.m_21051_(Attributes.f_22280_).m_22100_((double)1.3F + ((float)_size-20)*(float)0.0105);
        }

        // These three are capped: f_22278_ reaches 1 at size 40, f_22282_ reaches 5 at size 50,
        // and f_22284_ hits 16 from size 54.
        this.m_21051_(Attributes.f_22278_).m_22100_(Math.min(_size * 0.025F, 1F));
        this.m_21051_(Attributes.f_22282_).m_22100_(Math.min(_size * 0.1F, 5F));
        this.m_21051_(Attributes.f_22284_).m_22100_(Math.min(_size * 0.3F, 16F));

        // Path costs and move control follow the same size bands as getSizeLike. Below 40, the
        // listed block types get -1 and water gets 8, with the fly move control. The lower bands
        // differ only in UNPASSABLE_RAIL, which is -1 below size 10 and 0 from 10 up.
        if (_size < 10) {
            m_21441_(BlockPathTypes.LEAVES, -1.0F);
            m_21441_(BlockPathTypes.FENCE, -1.0F);
            m_21441_(BlockPathTypes.BLOCKED, -1.0F);
            m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, -1.0F);
            m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, -1.0F);
            m_21441_(BlockPathTypes.UNPASSABLE_RAIL, -1.0F);
            m_21441_(BlockPathTypes.WATER,8.0F);
            m_21441_(BlockPathTypes.WATER_BORDER,8.0F);
            this.f_21342_ = new VirtualCaveCockroachFlyMoveControl(this, 10);
        }
        else if (_size < 20)
        {
            m_21441_(BlockPathTypes.LEAVES, -1.0F);
            m_21441_(BlockPathTypes.FENCE, -1.0F);
            m_21441_(BlockPathTypes.BLOCKED, -1.0F);
            m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, -1.0F);
            m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, -1.0F);
            m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
            m_21441_(BlockPathTypes.WATER, 8.0F);
            m_21441_(BlockPathTypes.WATER_BORDER, 8.0F);
            this.f_21342_ = new VirtualCaveCockroachFlyMoveControl(this, 10);
        }
        else if (_size < 40)
        {
            m_21441_(BlockPathTypes.LEAVES, -1.0F);
            m_21441_(BlockPathTypes.FENCE, -1.0F);
            m_21441_(BlockPathTypes.BLOCKED, -1.0F);
            m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, -1.0F);
            m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, -1.0F);
            m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
            m_21441_(BlockPathTypes.WATER, 8.0F);
            m_21441_(BlockPathTypes.WATER_BORDER, 8.0F);
            this.f_21342_ = new VirtualCaveCockroachFlyMoveControl(this, 10);
        }
        else
        {
            // From size 40, those block types cost 4 instead of -1, water costs 0, and
            // GiantMoveControl replaces the fly move control.
            m_21441_(BlockPathTypes.LEAVES, 4.0F);
            m_21441_(BlockPathTypes.FENCE, 4.0F);
            m_21441_(BlockPathTypes.BLOCKED, 4.0F);
            m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 4.0F);
            m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, 4.0F);
            m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
            m_21441_(BlockPathTypes.WATER, 0.0F);
            m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
            this.f_21342_ = new GiantMoveControl(this);
        }

        this.m_20090_();
        this.m_6210_();
        // Receives 0.5 plus 0.05 per size point: 1.0 at size 10 and 2.5 at size 40.
        m_274367_(0.5f + this.getSize_2() * 0.05f);
    }

    /**
     * Saves the coordinates before super.m_6210_ and hands them back to m_6034_ afterwards, so
     * resizing keeps the same position.
     */
    @Override
    public void m_6210_() {
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        super.m_6210_();
        this.m_6034_(x, y, z);
    }

    protected void m_30232_() {
        super.m_30232_();
    }

    public int getSize_2() {
        return this.f_19804_.m_135370_(ID_SIZE);
    }

    public int getSize() {
        return this.getSize_2();
    }

    /**
     * Folds raw size into tiers: 1-9 is tier 1, 10-19 tier 2, 20-39 tier 3, and 40 and up tier 4,
     * so size 25 gives 3. The default size 10 is already tier 2.
     */
    public int getSizeLike() {
        float size = this.getSize_2();
        if (size < 10) {
            return 1;
        } else if (size < 20) {
            return 2;
        } else if (size < 40) {
            return 3;
        } else {
            return 4;
        }
    }

    /**
     * Climbing and flying end at tier 4, while taming and riding start at tier 2. Chests, block
     * breaking and ground navigation are tier 4 only.
     */
    public boolean canClimbSize() {
            return getSizeLike() < 4;
    }

    public boolean canTameSize() {
        return getSizeLike() > 1;
    }

    public boolean canFlySize() {
        return getSizeLike() < 4;
    }

    public boolean canRideSize() {
        return getSizeLike() > 1;
    }

    public boolean canChestSize() {
        return getSizeLike() > 3;
    }

    public boolean canBreakBlockSize() {
        return getSizeLike() > 3;
    }

    public boolean canGiantNavigationSize() {
        return getSizeLike() > 3;
    }

    public void setAnimTick(int AnimTick) {
        this.m_20088_().m_135381_(ANIM_TICK, AnimTick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    public void setAnimationState(String animationState) {
        setAnimationState(getAnimationState(animationState));
    }

    public void setAnimationState(int animationState) {
        this.f_19804_.m_135381_(ANIM_STATE, animationState);
    }

    /**
     * Only "attack" maps to 1. Every other string, including null, maps to 0.
     */
    public int getAnimationState(String animationState){
        if (Objects.equals(animationState, "attack")) {
            return 1;
        }
        return 0;
    }

    /**
     * Builds a new list on each call, holding only the attack state.
     */
    public List<AnimationState> getAllAnimations(){
        List<AnimationState> list = new ArrayList<>();
        list.add(this.attackAnimationState);
        return list;
    }

    /**
     * Stops every listed state except the one given. With the current list, only the attack state
     * can be stopped.
     */
    public void stopMostAnimation(AnimationState exception){
        for (AnimationState animationState : this.getAllAnimations()) {
            if (animationState != exception) {
                animationState.m_216973_();
            }
        }
    }

    public void stopAllAnimation(){
        for (AnimationState animationState : this.getAllAnimations()) {
            animationState.m_216973_();
        }
    }

    /**
     * Writes size, color, timers and the cached stat fields, then slot 0 as SaddleItem and slot 1
     * as ArmorItem when they hold items. Chest contents (slots 2 and up) are written only while a
     * chest is present, each tagged with its slot index.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("AnimTick", this.getAnimTick());
        compound.m_128379_("FromCatch", this.fromCatch());
        compound.m_128405_("Color", this.getColor());
        compound.m_128405_("Size", this.getSize_2());
        compound.m_128405_("FlyTick", this.getFlyTick());
        compound.m_128347_("AttackGet", this.attackGet);
        compound.m_128347_("AttackTameGet", this.attackTameGet);
        compound.m_128347_("HealthGet", this.healthGet);
        compound.m_128347_("HealthTameGet", this.healthTameGet);
        compound.m_128405_("SitTick", this.sitTick);
        compound.m_128347_("BlockDestroyTick", this.blockDestroyTick);
        // Slots 0 and 1 are saved outside the chest check, so a saddle is kept even without a
        // chest.
        if (!this.inventory.m_8020_(0).m_41619_()) {
            compound.m_128365_("SaddleItem", this.inventory.m_8020_(0).m_41739_(new CompoundTag()));
        }
        if (!this.inventory.m_8020_(1).m_41619_()) {
            compound.m_128365_("ArmorItem", this.inventory.m_8020_(1).m_41739_(new CompoundTag()));
        }

        compound.m_128379_("ChestedHorse", this.hasChest());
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
            compound.m_128365_("Items", listtag);
        }
        this.m_21678_(compound);
    }

    /**
     * Size is applied first, without a health reset, so the size-based attribute bases are already
     * set when super.m_7378_ loads the rest. The saved stat fields then replace the ones setSize
     * computed.
     */
    public void m_7378_(CompoundTag compound) {
        this.setSize(compound.m_128451_("Size"), false);
        super.m_7378_(compound);
        this.setAnimTick(compound.m_128451_("AnimTick"));
        this.setFromCatch(compound.m_128471_("FromCatch"));
        this.setColor(compound.m_128451_("Color"));
        this.setFlyTick(compound.m_128451_("FlyTick"));
        this.attackGet = compound.m_128459_("AttackGet");
        this.attackTameGet = compound.m_128459_("AttackTameGet");
        this.healthGet = compound.m_128459_("HealthGet");
        this.healthTameGet = compound.m_128459_("HealthTameGet");
        this.sitTick = compound.m_128451_("SitTick");
        this.blockDestroyTick = compound.m_128459_("BlockDestroyTick");

        // Only an Items.f_42450_ stack is restored into slot 0. Armor is restored only when
        // isArmor accepts it.
        if (compound.m_128425_("SaddleItem", 10)) {
            ItemStack itemstack = ItemStack.m_41712_(compound.m_128469_("SaddleItem"));
            if (itemstack.m_150930_(Items.f_42450_)) {
                this.inventory.m_6836_(0, itemstack);
            }
        }

        if (compound.m_128425_("ArmorItem", 10)) {
            ItemStack itemstack = ItemStack.m_41712_(compound.m_128469_("ArmorItem"));
            if (!itemstack.m_41619_() && this.isArmor(itemstack)) {
                this.inventory.m_6836_(1, itemstack);
            }
        }
        // The chest flag is set first. createInventory then copies the saddle already placed in
        // slot 0 into the new container.
        this.setChest(compound.m_128471_("ChestedHorse"));
        this.createInventory();
        if (this.hasChest()) {
            ListTag listtag = compound.m_128437_("Items", 10);
            for(int i = 0; i < listtag.size(); ++i) {
                CompoundTag compoundtag = listtag.m_128728_(i);
                // Slot bytes are read as 0..255, and only indexes 2 to 26 are accepted, so entries
                // in the Items list never overwrite the saddle or armor slots.
                int j = compoundtag.m_128445_("Slot") & 255;
                if (j >= 2 && j < this.inventory.m_6643_()) {
                    this.inventory.m_6836_(j, ItemStack.m_41712_(compoundtag));
                }
            }
        }
        this.updateContainerEquipment();
        this.m_147285_(m_9236_(), compound);
    }

    /**
     * Defaults: size 10 (tier 2), color 1, FLY_TICK 400, and all flags clear.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(COLOR, 1);
        this.m_20088_().m_135372_(FLY_TICK, 400);
        this.m_20088_().m_135372_(FROM_CATCH, false);
        this.m_20088_().m_135372_(DATA_ID_FLAGS, (byte)0);
        this.m_20088_().m_135372_(CLIMB, (byte)0);
        this.m_20088_().m_135372_(DATA_ID_CHEST, false);
        this.m_20088_().m_135372_(ID_SIZE, 10);
    }

    /**
     * A size change re-runs m_6210_ on both sides. On clients, ANIM_STATE 0 stops the listed
     * animations, while 1 calls m_216982_ on the attack state with f_19797_ and stops the others.
     * Other values do nothing.
     */
    public void m_7350_(EntityDataAccessor<?> key) {
        if (ID_SIZE.equals(key)) {
            this.m_6210_();
        }
        if (ANIM_STATE.equals(key)) {
            if (this.m_9236_().m_5776_()) {
                switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                    case 0 -> stopAllAnimation();
                    case 1 -> {
                        this.attackAnimationState.m_216982_(this.f_19797_);
                        stopMostAnimation(this.attackAnimationState);
                    }
                }
            }
        }
        super.m_7350_(key);
    }

    /**
     * Writes the default catch data first, then the full save data into the stack's m_41784_ tag.
     * It then passes that tag to itemStack.m_41739_ and to m_21678_. loadFromCatchTag reads the
     * same tag back through m_7378_.
     */
    public void saveToCatchTag(ItemStack itemStack) {
        CatchEntity.saveDefaultDataToCatchTag(this, itemStack);
        CompoundTag compoundTag = itemStack.m_41784_();
        this.m_7380_(compoundTag);
        itemStack.m_41739_(compoundTag);
        this.m_21678_(compoundTag);
    }

    /**
     * Counterpart of saveToCatchTag: applies the default catch data, then the full load path, then
     * refreshes the saddle flag.
     */
    @Override
    public void loadFromCatchTag(CompoundTag compoundTag) {
        CatchEntity.loadDefaultDataFromCatchTag(this, compoundTag);
        this.m_7378_(compoundTag);
        this.updateContainerEquipment();
        this.m_147285_(m_9236_(), compoundTag);
    }


    /**
     * On the server, tiers 1 to 3 copy f_19862_ into the climbing bit every tick. A tier 4 entity
     * whose bit is still set clears it, for example after growing past size 40.
     */
    public void m_8119_() {
        super.m_8119_();
        if (this.canClimbSize()) {
            if (!this.m_9236_().f_46443_) {
                this.setClimbing(this.f_19862_);
            }
        } else if (this.isClimbing()){
            if (!this.m_9236_().f_46443_) {
                this.setClimbing(false);
            }
        }

    }

    /**
     * Per-tick work in this order: anger on the server, the animation timer, the climb animation,
     * the FLY_TICK cycle, rider flight, quake steps, the sit animation, and tier 4 block breaking.
     */
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
        // AnimTick stops at -1, so the reset below fires once, on the tick the timer lands on 0. A
        // timer of 6 reaches 0 after six ticks.
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(Math.max(-1, getAnimTick() - 1));
        }
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }
        // The climb animation runs only while the climbing bit is set and the tier still allows
        // climbing.
        if (this.isClimbing() && this.canClimbSize()) {
            this.climbAnimationState.m_216977_(this.f_19797_);
        } else {
            this.climbAnimationState.m_216973_();
        }
        // FLY_TICK counts from 400 down to 0 and then jumps back to 400. That makes a 401-tick
        // cycle, of which the 100 ticks above 300 allow free flight in isFlying.
        if (this.getFlyTick() > 0) {
            this.setFlyTick(this.getFlyTick() - 1);
        } else {
            this.setFlyTick(400);
        }

        // Flight for a player rider on tiers 1 to 3 scales vertical speed to 0.6 each tick. When
        // f_19790_ and f_19792_ equal m_20185_ and m_20189_, or both moved under 0.01, 0.05 is
        // subtracted until vertical speed reaches -0.5. When moving with vertical speed within
        // ±0.6, it changes by -0.0025 times half of headXRot: 40 gives -0.05 and -40 gives +0.05.
        if(this.canFlySize() && this.m_6688_() instanceof Player player) {
                this.m_20256_(this.m_20184_().m_82542_((double)1.0F, 0.6, (double)1.0F));
                if (this.f_19790_ == this.m_20185_() && this.f_19792_ == this.m_20189_()) {
                    if (this.m_20184_().f_82480_ > (double)-0.5F) {
                        this.m_20256_(this.m_20184_().m_82520_((double)0.0F, (double)-0.05F, (double)0.0F));
                    }
                } else {
                    double dx = Math.abs(this.m_20185_() - this.f_19790_);
                    double dz = Math.abs(this.m_20189_() - this.f_19792_);
                    if (dx >= 0.01 || dz >= 0.01) {
                        if (this.m_20184_().f_82480_ < (double)0.6F && this.m_20184_().f_82480_ > (double)-0.6F) {
                            float headXRot = player.m_146909_();
                            this.m_20256_(this.m_20184_().m_82520_((double) 0.0F, (double) (-0.0025F * (headXRot / 2f)), (double) 0.0F));
                        }
                    } else if (this.m_20184_().f_82480_ > (double)-0.5F) {
                        this.m_20256_(this.m_20184_().m_82520_((double)0.0F, (double)-0.05F, (double)0.0F));
                    }
                }
        }

        // A tier 4 entity that is on ground, not m_6162_, above a quarter of m_21233_ and with
        // f_267362_.m_267780_ true applies QUAKE for 20 ticks. The targets are every other
        // server-side living entity within 8 of its box. This happens only on ticks where the
        // cosine of walk position times 0.8 minus 1.5 lies within ±0.2.
        if (this.f_267362_.m_267780_() && this.m_20096_() && this.m_21223_() > this.m_21233_() / 4 && !this.m_6162_() && this.canGiantNavigationSize()) {
            float walkFrequency = 0.8F;
            float walkFirstDegree = 1.5F;
            float shakeCos = (float)Math.cos((double)(this.f_267362_.m_267756_() * walkFrequency - walkFirstDegree));
            if (Math.abs(shakeCos) < 0.2) {
                List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(8.0f, 8.0f, 8.0f));
                for (LivingEntity shake : listShake) {
                    if (!Objects.isNull(shake) && shake != this && !(this.m_20280_(shake) > Double.MAX_VALUE) && !shake.m_9236_().m_5776_()) {
                        shake.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
                    }
                }
            }
        }

        // Sitting sets sitTick to 40, which starts the transition animation on that same tick. Ten
        // ticks later, at 30, the loop animation takes over, and the timer then parks at 5.
        // Standing up while the timer is positive plays the stop animation and clears the timer.
        if (!this.m_21825_()) {
            this.sitAnimationState.m_216973_();
        }
        if (this.m_21825_() && this.sitTick <= 0) {
            this.sitTick = 40;
        }
        if (!this.m_21825_() && this.sitTick > 0) {
            this.stopSitAnimationState.m_216977_(this.f_19797_);
            this.sitTick = 0;
            this.sitAnimationState.m_216973_();
            this.toSitAnimationState.m_216973_();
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
        if (this.m_6084_()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }

        // Tier 4 block breaking runs once the cooldown is spent. A horizontal collision, or a
        // target above while f_19863_ holds, calls Main.BlockDestroy with 5, but only while game
        // rule f_46132_ is on. A successful break starts a 60-tick cooldown.
        if (this.blockDestroyTick > 0) {
            this.blockDestroyTick --;
        }
        if (this.canBreakBlockSize() && (this.blockDestroyTick <= 0)) {
            if ((this.f_19862_ || (this.m_5448_() != null && this.m_5448_().m_20186_() > this.m_20186_() && this.f_19863_)) && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                boolean canBlockDestroy = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
                boolean blockDestroy = Main.BlockDestroy(this, 5);
                if (blockDestroy) {
                    this.blockDestroyTick = 60D;
                }
                if (!this.m_9236_().f_46443_ && (!canBlockDestroy)) {
                    if (this.m_20096_()) {
                        this.m_6135_();
                    }
                }
            }
        }
    }

    /**
     * Tier 1 entities only offer a pickup as a captured item, or fall back to super. For larger
     * ones, clients predict CONSUME or PASS unless the entity is tame, m_6162_ holds and the
     * player is not sneaking. On the server, tame entities can be fed, given a chest, ridden or
     * opened, and untame ones can be fed to tame them.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (!canTameSize())
        {
            return CatchEntity.catchMobPickup(player, hand, this).orElse(super.m_6071_(player, hand));
        }

        ItemStack itemstack = player.m_21120_(hand);
        itemstack.m_41720_();
        if (this.m_9236_().f_46443_) {
            boolean flag = this.m_21830_(player) || this.m_21824_() || this.m_6898_(itemstack) && !this.m_21824_() && !this.m_21660_();
            boolean flagP = this.m_21824_() && !player.m_6144_() && this.m_6162_();
            if (!flagP) {
                return flag ? InteractionResult.CONSUME : InteractionResult.PASS;
            }
        }
        if (this.m_21824_())
        {
            if (!player.m_6144_()) {
                // Food heals 4 per tier, but only when m_21223_ is below m_21233_; tier 3 heals
                // 12. At full health the click goes to super. The item is used up unless
                // player.m_150110_().f_35937_ is set.
                if (this.m_6898_(itemstack)) {
                    if (this.m_21223_() < this.m_21233_()) {
                        this.m_5634_(this.getSizeLike() * 4);
                        if (!player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }
                        this.m_146852_(GameEvent.f_157806_, this);
                        return InteractionResult.SUCCESS;
                    }
                    return super.m_6071_(player, hand);
                } else if (!this.hasChest() && itemstack.m_150930_(Items.f_42009_) && this.canChestSize()) {
                    this.equipChest(player, itemstack);
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                } else if (!this.m_6898_(itemstack) && this.canRideSize() && this.m_6254_() && this.m_20197_().size() < this.getMaxPassengers() && !player.m_36341_() && !this.m_21827_()){
                    if (!this.m_9236_().f_46443_)
                    {
                        player.m_20329_(this);
                    }
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
                else if (this.canRideSize() || this.canChestSize() || this.m_6254_() || this.hasChest()){

                    this.m_213583_(player);
                }
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
            else
            {
                // While sneaking, super handles the click first. If its result's m_19077_ is
                // false, or m_6162_ holds, the owner cycles the change type through 1, 2, 3, 4 and
                // back to 1.
                InteractionResult interactionResult;
                if (!(interactionResult = super.m_6071_(player, hand)).m_19077_() || this.m_6162_())
                {
                    if (this.m_21830_(player))
                    {
                        int changeType = this.getChangeType() + 1;
                        if (changeType > 4) {
                            changeType = 1;
                        }
                        this.setChangeType(changeType, player);
                        return InteractionResult.SUCCESS;
                    }
                }
                return interactionResult;
            }
        }
        else if (this.m_6898_(itemstack) && !this.m_21660_() && this.canTameSize()) {
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            if (this.f_19796_.m_188503_(24 * this.getSizeLike()) == 1 && !ForgeEventFactory.onAnimalTame(this, player)) {
                this.m_21828_(player);
                this.f_21344_.m_26573_();
                this.m_6710_((LivingEntity)null);
                this.setChangeType(1, player);
                this.m_9236_().m_7605_(this, (byte)7);
            } else {
                this.m_9236_().m_7605_(this, (byte)6);
            }

            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }

    /**
     * The container is rebuilt after the flag is set, moving the current stacks into a new 27-slot
     * container. Its size does not depend on the chest.
     */
    private void equipChest(Player player, ItemStack chestStack) {
        this.setChest(true);
        this.playChestEquipsSound();
        if (!player.m_150110_().f_35937_) {
            chestStack.m_41774_(1);
        }
        this.createInventory();
    }

    /**
     * On the server, every swing sets a 6-tick attack animation before the hit resolves, so it
     * plays even on a miss. On a hit, tier 4 also strikes living entities within 2 horizontally
     * and 1.2 vertically of the target's box. It skips those AttackFind rejects, those m_142582_
     * fails for, and other VirtualCaveCockroachEntity instances not targeting this one.
     * Main.sweepAttack runs afterwards.
     */
    public boolean m_7327_(Entity entity) {
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(6);
            this.setAnimationState("attack");
        }
        boolean attacked = super.m_7327_(entity);
        if (attacked) {
            if (!m_20067_()) {
                this.m_5496_(BravirenVillageSounds.VIRTUAL_CAVE_COCKROACH_ATTACK, 1.0F, 1.0F);
            }
            if (this.getSizeLike() > 3) {
                List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(2.0f, 1.2f, 2.0f));
                for (LivingEntity hurt : list) {
                    if (hurt == null) continue;
                    if (AttackFind.FindCanNotAttack(this,hurt,entity)) continue;
                    if (AttackFind.FindCanNotAttack(this,hurt)) continue;
                    if (!this.m_142582_(hurt)) continue;
                    if (hurt instanceof VirtualCaveCockroachEntity virtualCaveCockroachEntity && virtualCaveCockroachEntity.m_5448_() != this) continue;
                    AttackFind.attackBegin(this,hurt);
                    AttackFind.attackAfter(this, hurt, 0.5f,0.5f,false, 0.0F);
                }
                Main.sweepAttack(this);
            }
        }
        return attacked;
    }

    /**
     * Fall damage shrinks with tier: 20 less for tiers 1 and 2, 30 for tier 3 and 40 for tier 4. A
     * base of 25 therefore becomes 5, -5 or -15, and m_142535_ applies damage only when the result
     * stays above 0.
     */
    protected int m_5639_(float p_21237_, float p_21238_) {
        if (this.getSizeLike() > 3)
        {
            return super.m_5639_(p_21237_, p_21238_) - 40;
        }
        if (this.getSizeLike() > 2)
        {
            return super.m_5639_(p_21237_, p_21238_) - 30;
        }
        return super.m_5639_(p_21237_, p_21238_) - 20;
    }

    /**
     * Tiers 3 and 4 ignore two specific DamageTypes, tiers 1 to 3 ignore sources tagged
     * DamageTypeTags.f_268549_, and every other source goes to super.
     */
    public boolean m_6673_(DamageSource damageSource) {
        if (this.getSizeLike() > 2)
        {
            if (damageSource.m_276093_(DamageTypes.f_268585_) || damageSource.m_276093_(DamageTypes.f_268469_)){
                return true;
            }
        }
        if (damageSource.m_269533_(DamageTypeTags.f_268549_) && this.canFlySize()) {
            return true;
        }
        return super.m_6673_(damageSource);
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float p_21017_) {
        if (this.m_6673_(damageSource))
        {
            return super.m_6469_(damageSource, p_21017_);
        }
        return super.m_6469_(damageSource, p_21017_);
    }

    /**
     * Fires the Forge fall event first and uses its possibly changed distance and multiplier; a
     * cancelled event means no damage. Only a positive value from m_5639_ plays the sound, calls
     * m_21229_ and deals the damage.
     */
    public boolean m_142535_(float p_147183_, float p_147184_, DamageSource p_147185_) {
        LivingFallEvent event = ForgeEventFactory.onLivingFall(this, p_147183_, p_147184_);
        if (event.isCanceled()) {
            return false;
        } else {
            p_147183_ = event.getDistance();
            p_147184_ = event.getDamageMultiplier();
            boolean flag = false;
            int i = this.m_5639_(p_147183_, p_147184_);
            if (i > 0) {
                this.m_5496_(this.m_5896_(i), 1.0F, 1.0F);
                this.m_21229_();
                this.m_6469_(p_147185_, (float)i);
                return true;
            } else {
                return flag;
            }
        }
    }

    /**
     * Above 4 damage it picks m_196493_().f_196627_(), otherwise f_196626_().
     */
    protected SoundEvent m_5896_(int p_148773_) {
        return p_148773_ > 4 ? this.m_196493_().f_196627_() : this.m_196493_().f_196626_();
    }

    /**
     * Calls m_36384_(true) on a player it touches, but only at tier 4.
     */
    protected void m_6731_(LivingEntity p_147193_) {
        if (this.getSizeLike() > 3 && p_147193_ instanceof Player player){
            player.m_36384_(true);
        }
    }

    /**
     * Tier 4 entities refuse MobEffects.f_19620_; all other cases follow super.
     */
    public boolean m_7301_(MobEffectInstance p_21125_) {
        if (this.getSizeLike() > 3)
        {
            if (p_21125_.m_19544_() == MobEffects.f_19620_)
            {
                return false;
            }
        }
        return super.m_7301_(p_21125_);
    }

    /**
     * True only when alive, not m_6162_, tame and tier 3 or 4.
     */
    public boolean m_6741_() {
        return this.m_6084_() && !this.m_6162_() && this.m_21824_() && this.getSizeLike() > 2;
    }

    /**
     * After super's drops, every non-empty inventory slot drops, except stacks that
     * EnchantmentHelper.m_44924_ flags. A chest also drops its block on the server and clears the
     * flag, so a second call drops no chest block.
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
     * Slot access over a single inventory index. A write succeeds only when the validator accepts
     * the stack, and it then refreshes the saddle flag.
     */
    private SlotAccess createEquipmentSlotAccess(final int slot, final Predicate<ItemStack> validator) {
        return new SlotAccess() {
            public ItemStack m_142196_() {
                return VirtualCaveCockroachEntity.this.inventory.m_8020_(slot);
            }

            public boolean m_142104_(ItemStack itemStack) {
                if (validator.test(itemStack)) {
                    VirtualCaveCockroachEntity.this.inventory.m_6836_(slot, itemStack);
                    VirtualCaveCockroachEntity.this.updateContainerEquipment();
                    return true;
                } else {
                    return false;
                }
            }
        };
    }

    /**
     * Slot 499 stands for the chest. Reading gives an Items.f_42009_ stack or empty. Writing empty
     * removes the chest, and writing that item adds one, each rebuilding the container; any other
     * item is refused. All other numbers go to getSlots.
     */
    public SlotAccess m_141942_(int p_21297_) {
        return p_21297_ == 499 ? new SlotAccess() {
            public ItemStack m_142196_() {
                return VirtualCaveCockroachEntity.this.hasChest() ? new ItemStack(Items.f_42009_) : ItemStack.f_41583_;
            }

            public boolean m_142104_(ItemStack p_30251_) {
                if (p_30251_.m_41619_()) {
                    if (VirtualCaveCockroachEntity.this.hasChest()) {
                        VirtualCaveCockroachEntity.this.setChest(false);
                        VirtualCaveCockroachEntity.this.createInventory();
                    }

                    return true;
                } else if (p_30251_.m_150930_(Items.f_42009_)) {
                    if (!VirtualCaveCockroachEntity.this.hasChest()) {
                        VirtualCaveCockroachEntity.this.setChest(true);
                        VirtualCaveCockroachEntity.this.createInventory();
                    }

                    return true;
                } else {
                    return false;
                }
            }
        } : getSlots(p_21297_);
    }

    /**
     * After subtracting getAddNumber, offset 0 is the saddle slot, which takes only empty or
     * Items.f_42450_. Offset 1 is armor, which returns SlotAccess.f_147290_ while canWearArmor is
     * false.
     */
    public SlotAccess getSlots(int p_30569_) {
        int i = p_30569_ - this.getAddNumber();
        if (i >= 0 && i < 2 && i < this.inventory.m_6643_()) {
            if (i == 0) {
                return this.createEquipmentSlotAccess(i, (p_149189_) -> {
                    return p_149189_.m_41619_() || p_149189_.m_150930_(Items.f_42450_);
                });
            }

            if (i == 1) {
                if (!this.canWearArmor()) {
                    return SlotAccess.f_147290_;
                }

                return this.createEquipmentSlotAccess(i, (p_149185_) -> {
                    return p_149185_.m_41619_() || this.isArmor(p_149185_);
                });
            }
        }

        // Chest slots are numbered from 500: slot 500 maps to index 2, and 524 to index 26, the
        // last of 27. Anything outside that range goes to super.
        i = p_30569_ - 500 + 2;
        return i >= 2 && i < this.inventory.m_6643_() ? SlotAccess.m_147292_(this.inventory, i) : super.m_141942_(p_30569_);
    }

    /**
     * True when the given container is not the current one, as after createInventory has replaced
     * it.
     */
    public boolean hasInventoryChanged(Container container) {
        return this.inventory != container;
    }

    public boolean m_6254_() {
        return this.getFlag(4);
    }

    public boolean canWearArmor() {
        return false;
    }

    /**
     * Puts a new Items.f_42450_ stack into slot 0, replacing whatever was there. The sound source
     * is not used.
     */
    public void m_5853_(@Nullable SoundSource p_21751_) {
        this.inventory.m_6836_(0, new ItemStack(Items.f_42450_));
    }

    /**
     * Runs only on the server, only for tame entities, and only with no passengers or when
     * m_20363_(player) holds. It closes the player's other open menu (f_36096_ differing from
     * f_36095_), then opens this entity's inventory screen for a ServerPlayer.
     */
    public void m_213583_(Player player) {
        if (!this.m_9236_().f_46443_ && (!this.m_20160_() || this.m_20363_(player)) && this.m_21824_()) {
            if (player.f_36096_ != player.f_36095_) {
                player.m_6915_();
            }

            if (player instanceof ServerPlayer) {
                ServerPlayer serverPlayer = (ServerPlayer)player;
                BravirenVillageEntity.openSuchInventoryGui(serverPlayer, this);
            }

        }
    }

    /**
     * For a horizontal facing, tries each of the passenger's poses against the DismountHelper
     * offsets around this block position, at the same height. It returns the first spot whose
     * floor height is usable and where the pose fits, and switches the passenger to that pose. If
     * none fits, or the facing is vertical, super decides.
     */
    public Vec3 m_7688_(LivingEntity p_19956_) {
        Direction direction = this.m_6374_();
        if (direction.m_122434_() == Direction.Axis.Y) {
            return super.m_7688_(p_19956_);
        } else {
            int[][] aint = DismountHelper.m_38467_(direction);
            BlockPos blockpos = this.m_20183_();
            BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
            UnmodifiableIterator i = p_19956_.m_7431_().iterator();

            while(true) {
                while(i.hasNext()) {
                    Pose pose = (Pose)i.next();
                    AABB aabb = p_19956_.m_21270_(pose);
                    int[][] offsets = aint;
                    int offsetCount = aint.length;

                    for(int k = 0; k < offsetCount; ++k) {
                        int[] aint1 = offsets[k];
                        mutableBlockPos.m_122178_(blockpos.m_123341_() + aint1[0], blockpos.m_123342_(), blockpos.m_123343_() + aint1[1]);
                        double d0 = this.m_9236_().m_45573_(mutableBlockPos);
                        if (DismountHelper.m_38439_(d0)) {
                            Vec3 vec3 = Vec3.m_82514_(mutableBlockPos, d0);
                            if (DismountHelper.m_38456_(this.m_9236_(), p_19956_, aabb.m_82383_(vec3))) {
                                p_19956_.m_20124_(pose);
                                return vec3;
                            }
                        }
                    }
                }

                return super.m_7688_(p_19956_);
            }
        }
    }

    /**
     * When a player starts steering, the entity takes the player's yaw and half its pitch, and the
     * body, head and previous yaw fields are all set to match.
     */
    protected void m_274498_(Player player, Vec3 vec3) {
        super.m_274498_(player, vec3);
        this.m_19915_(player.m_146908_(), player.m_146909_() * 0.5F);
        this.f_20883_ = this.f_20885_ = this.m_146908_();
        this.f_19859_ = this.f_20885_;
    }

    /**
     * Ridden input is always (0, 0, 1), whatever the player presses; m_7023_ reads the passenger's
     * f_20902_ and f_20900_ itself.
     */
    protected Vec3 m_274312_(Player player, Vec3 vec3) {
        return new Vec3(0.0, 0.0, 1.0D);
    }

    /**
     * Ridden speed is the f_22279_ attribute, which setSize scales with size.
     */
    protected float m_245547_(Player p_277929_) {
        return (float)this.m_21133_(Attributes.f_22279_);
    }

    /**
     * Offset of 0.6 times m_20192_ upward and 0.4 times m_20205_ forward.
     */
    public Vec3 m_7939_() {
        return new Vec3(0.0D, (double)(0.6F * this.m_20192_()), (double)(this.m_20205_() * 0.4F));
    }

    /**
     * Spawns other than CONVERSION and BREEDING get a random size from m_216339_(4, 6), so they
     * start in tier 1, and a random color up to 0xFFFFFF. Bred children keep what
     * getBreedOffspring set.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor p_30588_, DifficultyInstance p_30589_, MobSpawnType p_30590_, @Nullable SpawnGroupData p_30591_, @Nullable CompoundTag p_30592_) {
        RandomSource randomSource = p_30588_.m_213780_();
        if (!(p_30590_ == MobSpawnType.CONVERSION || p_30590_ == MobSpawnType.BREEDING)) {
            this.setSize(randomSource.m_216339_(4, 6), true);
            this.setColor(Main.randomReach(p_30588_.m_213780_(), 0, 16777215));
        }
        return super.m_6518_(p_30588_, p_30589_, p_30590_, p_30591_, p_30592_);
    }

    /**
     * When f_20919_ is exactly 5, emits 5 particles per size point with small random motion; size
     * 10 gives 50.
     */
    public void m_6153_() {
        super.m_6153_();
        if (this.f_20919_ == 5) {
            for (int i = 0; i < this.getSize_2() * 5; ++i) {
                double d0 = this.f_19796_.m_188583_() * 0.02D;
                double d1 = this.f_19796_.m_188583_() * 0.02D;
                double d2 = this.f_19796_.m_188583_() * 0.02D;
                this.m_9236_().m_7107_(ParticleTypes.f_123810_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), d0, d1, d2);
            }
        }
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_7870_(int p_30401_) {
        this.remainingPersistentAngerTime = p_30401_;
    }

    /**
     * Starts anger with a length drawn from PERSISTENT_ANGER_TIME.
     */
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public @javax.annotation.Nullable UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@javax.annotation.Nullable UUID p_30398_) {
        this.persistentAngerTarget = p_30398_;
    }

    /**
     * Delegates to getBreedOffspring, so both offspring entry points share the size, color and
     * owner rules.
     */
    public @javax.annotation.Nullable AgeableMob m_142606_(ServerLevel p_149129_, AgeableMob p_149130_) {
        return this.getBreedOffspring(p_149129_, p_149130_);
    }

}
