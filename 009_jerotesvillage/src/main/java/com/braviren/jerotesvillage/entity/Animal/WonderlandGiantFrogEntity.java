/*
 * Defines a tameable giant frog that can be saddled and ridden, whose behaviour splits on two
 * pieces of synced state. FROG_TYPE (1 to 4) picks its scale and its froglight drop. FAKE_BOSS
 * scales it by 4, swaps in much larger attribute values, adds a boss bar and turns on the block
 * breaking, footstep quake, slam and contact effects in m_8107_. ANIM_TICK, JUMP_TICK and
 * FALL_TICK are advanced only where m_5776_ is false and read on both sides, while m_7350_ turns
 * each ANIM_STATE change into starts and stops of the AnimationState fields. A two-slot
 * SimpleContainer holds the saddle, and updateContainerEquipment mirrors slot 0 into bit 4 of
 * DATA_ID_FLAGS, which gates riding and rider jumps.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.google.common.collect.UnmodifiableIterator;
import com.braviren.braviren.entity.ArmorEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.goal.BravirenAnimalOwnerHurtByTargetGoal;
import com.braviren.braviren.goal.BravirenAnimalOwnerHurtTargetGoal;
import com.braviren.braviren.goal.BravirenHelpMobOwnerGoal;
import com.braviren.braviren.goal.BravirenLeapAtTargetAndLookGoal;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.control.GiantMoveControl;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeFollowParentGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeTemptGoal;
import com.braviren.jerotesvillage.goal.WonderlandGiantFrogBreedGoal;
import com.braviren.jerotesvillage.goal.WonderlandGiantFrogLayEggGoal;
import com.braviren.jerotesvillage.goal.WonderlandGiantFrogMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageBiomes;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.spell.OtherSpellFind;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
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
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.BreathAirGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NonTameRandomTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.AmphibiousNodeEvaluator;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.joml.Vector3f;

public class WonderlandGiantFrogEntity extends BaseTamableAnimalEntity implements NeutralMob, ArmorEntity,
        PlayerRideableJumping, Saddleable, ContainerListener, HasCustomInventoryScreen {
    /**
     * The first five states here are the ones getAllAnimations groups and that ANIM_STATE ids 1 to
     * 5 select in m_7350_. swimIdle is toggled each tick in m_8119_, and the three sit states are
     * driven by sitTick in m_8107_, so stopAllAnimation never touches those four.
     */
    public AnimationState jumpAnimationState = new AnimationState();
    public AnimationState croakAnimationState = new AnimationState();
    public AnimationState tongueAnimationState = new AnimationState();
    public AnimationState swimIdleAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState eatAnimationState= new AnimationState();
    public AnimationState sitAnimationState= new AnimationState();
    public AnimationState toSitAnimationState= new AnimationState();
    public AnimationState stopSitAnimationState= new AnimationState();
    /**
     * Built with the UUID that m_20148_ gives at construction time. m_7378_ calls setId with
     * m_20148_ again after loading, so the bar follows the id the entity has once its NBT is read.
     * Players are added and removed only behind the fake-boss and game-rule check used in the
     * methods below.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.NOTCHED_12, false);

    /**
     * Variant number, 1 by default from m_8097_. Values 2, 3 and 4 shrink the frog in m_6972_ and
     * m_6431_ and choose the summer, autumn or winter froglight; any other value gets full size
     * and the spring froglight. Writes go through setFrogType so the size is recomputed.
     */
    private static final EntityDataAccessor<Integer> FROG_TYPE = SynchedEntityData.m_135353_(WonderlandGiantFrogEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Bit set edited through setFlag and getFlag, which take a mask rather than a bit index. The
     * only mask used here is 4, meaning inventory slot 0 is not empty, and m_6254_ reads it back
     * as the saddled state.
     */
    private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.m_135353_(WonderlandGiantFrogEntity.class, EntityDataSerializers.f_135027_);
    /**
     * ANIM_STATE holds an id from getAnimationState, and ANIM_TICK counts down to the tick when
     * that id is reset to 0. JUMP_TICK counts down the hop cycle, whose launch happens when it
     * reads 15.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(WonderlandGiantFrogEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(WonderlandGiantFrogEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> JUMP_TICK = SynchedEntityData.m_135353_(WonderlandGiantFrogEntity.class, EntityDataSerializers.f_135028_);

    /**
     * HAS_EGG makes m_5957_ answer false while set. LAYING_EGG is written only through
     * setLayingEgg, which also resets layEggCounter.
     */
    private static final EntityDataAccessor<Boolean> HAS_EGG = SynchedEntityData.m_135353_(WonderlandGiantFrogEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> LAYING_EGG = SynchedEntityData.m_135353_(WonderlandGiantFrogEntity.class, EntityDataSerializers.f_135035_);
    /**
     * FALL_ATTACK marks a slam in progress between takeoff and landing. FALL_TICK counts ticks up
     * to a cap of 240 and serves both as the slam cooldown and as the minimum time before a
     * landing counts.
     */
    private static final EntityDataAccessor<Boolean> FAKE_BOSS = SynchedEntityData.m_135353_(WonderlandGiantFrogEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> FALL_ATTACK = SynchedEntityData.m_135353_(WonderlandGiantFrogEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> FALL_TICK = SynchedEntityData.m_135353_(WonderlandGiantFrogEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Starts true, so the first setFakeBoss call heals the frog fully and clears it. It is saved
     * as IsFirstHeal and restored before setFakeBoss runs in m_7378_, so a frog saved with it
     * false is not healed again on load.
     */
    private static final EntityDataAccessor<Boolean> FIRST_HEAL = SynchedEntityData.m_135353_(WonderlandGiantFrogEntity.class, EntityDataSerializers.f_135035_);

    /**
     * setLayingEgg sets this back to 1 on every call, whether the flag is being turned on or off.
     */
    public int layEggCounter;

    /**
     * Slot 0 holds the saddle and slot 1 is reserved for armor. createInventory replaces the field
     * rather than clearing it, and after that call itemHandler wraps whichever container is
     * current.
     */
    protected SimpleContainer inventory;
    private LazyOptional<?> itemHandler = null;

    public SimpleContainer inventory() {
        return inventory;
    }

    /**
     * This and the two armor queries below always answer false. With canWearArmor and isArmor also
     * returning false, neither the slot access in m_141942_ nor the NBT load ever puts an item
     * into slot 1.
     */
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
     * Path-type weights of 4 for WATER and 16 for BLOCKED go to m_21441_, and the look control
     * becomes FrogLookControl. The inventory is built here so it already exists when m_7378_ or
     * any slot access runs.
     */
    public WonderlandGiantFrogEntity(EntityType<? extends WonderlandGiantFrogEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(1.1F);
        this.f_21365_ = new WonderlandGiantFrogEntity.FrogLookControl(this);
        this.m_21441_(BlockPathTypes.WATER, 4.0F);
        this.m_21441_(BlockPathTypes.BLOCKED, 16.0F);
        this.createInventory();
        this.m_252801_();
    }

    /**
     * The null check on the game rule comes first, so m_46207_ is never asked about a missing
     * rule. The player is passed to the boss bar only for a fake boss with that rule enabled, and
     * m_6452_ below mirrors this behind the identical check.
     */
    @Override
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        if(this.isFakeBoss()&&(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR!=null)&&this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)) {
            this.bossEvent.m_6543_(serverPlayer);
        }
    }

    @Override
    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        if(this.isFakeBoss()&&(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR!=null)&&this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)) {
            this.bossEvent.m_6539_(serverPlayer);
        }
    }

    /**
     * Keeps the bar's progress at the ratio of m_21223_ to m_21233_; for example 210 over 420
     * shows the bar half full. The update is skipped under the same condition that keeps players
     * off the bar.
     */
    @Override
    public void m_8024_() {
        super.m_8024_();
        if(this.isFakeBoss()&&(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR!=null)&&this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)) {
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        }
    }

    public int getInventorySize() {
        return 2;
    }


    /**
     * When an older container exists, this entity is detached from it with m_19181_. Each
     * non-empty slot up to the smaller of the two sizes is copied with m_41777_ into the same
     * index, so with both sizes at 2 the saddle in slot 0 carries over. The new container gets
     * this entity as its ContainerListener through m_19164_, which is how later slot changes reach
     * m_5757_. The saddle flag is then recomputed and a fresh LazyOptional wraps the new
     * container.
     */
    protected void createInventory() {
        SimpleContainer oldInventory = this.inventory;
        this.inventory = new SimpleContainer(this.getInventorySize());
        if (oldInventory != null) {
            oldInventory.m_19181_(this);
            int size = Math.min(oldInventory.m_6643_(), this.inventory.m_6643_());

            for (int slot = 0; slot < size; ++slot) {
                ItemStack stack = oldInventory.m_8020_(slot);
                if (!stack.m_41619_()) {
                    this.inventory.m_6836_(slot, stack.m_41777_());
                }
            }
        }

        this.inventory.m_19164_(this);
        this.updateContainerEquipment();
        this.itemHandler = LazyOptional.of(() -> {
            return new InvWrapper(this.inventory);
        });
    }

    /**
     * Writes flag 4 from slot 0 only when both side checks pass; elsewhere the value arrives
     * through synced data. The slot 0 accessor admits only empty stacks or Items.f_42450_, so
     * through that path the flag tracks that item.
     */
    protected void updateContainerEquipment() {
        if (this.m_9236_().m_5776_()) {
            return;
        }
        if (!this.m_9236_().f_46443_) {
            this.setFlag(4, !this.inventory.m_8020_(0).m_41619_());
        }
    }

    /**
     * Compares the saddled state before and after recomputing the flag, so the sound plays only on
     * a change from unsaddled to saddled. The f_19797_ > 20 guard keeps it silent while f_19797_
     * is still 20 or less, such as when m_7378_ restores a saddle right after creation.
     */
    @Override
    public void m_5757_(Container container) {
        boolean wasSaddled = this.m_6254_();
        this.updateContainerEquipment();
        if (this.f_19797_ > 20 && !wasSaddled && this.m_6254_()) {
            this.m_5496_(this.m_246265_(), 0.5F, 1.0F);
        }

    }

    public SoundEvent m_246265_() {
        return BravirenSounds.USE_SADDLE;
    }

    /**
     * The wrapped inventory is offered for ForgeCapabilities.ITEM_HANDLER only while itemHandler
     * is set and m_6084_() is true. Every other case, including any other capability, goes to
     * super.
     */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        return capability == ForgeCapabilities.ITEM_HANDLER && itemHandler != null && m_6084_() ? itemHandler.cast() : super.getCapability(capability, facing);
    }

    /**
     * The field is nulled before the old handler is invalidated, so from this point getCapability
     * falls through to super. Holders of the old LazyOptional learn of it through invalidate.
     */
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
     * Base values for the untamed, non-boss frog: 30 for f_22276_, 4 for f_22281_, 0.22 for
     * f_22279_ and 24 for f_22277_. m_7105_ and setFakeBoss overwrite the same attributes with
     * their own numbers, so changing a base value here means matching the non-boss branches there
     * too.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 30.0);
        builder = builder.m_22268_(Attributes.f_22281_, 4.0);
        builder = builder.m_22268_(Attributes.f_22279_, 0.22);
        builder = builder.m_22268_(Attributes.f_22277_, 24.0);
        return builder;
    }

    /**
     * Goals with lower numbers take precedence. Several share priority 1, so the melee, leap and
     * lay-egg goals compete on their own start checks. The leap goal is wrapped so both of its
     * overridden checks fail for a fake boss, leaving the boss to melee and its tick-driven
     * attacks. Tempting uses PINK_SLIME_BALL, the same item m_6898_ accepts.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new WonderlandGiantFrogMeleeAttackGoal(this, (double) 1.2, true));
        this.f_21345_.m_25352_(1, new BravirenLeapAtTargetAndLookGoal(this, 0.6F){
            @Override
            public boolean m_8036_() {
                return !WonderlandGiantFrogEntity.this.isFakeBoss()&&super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return !WonderlandGiantFrogEntity.this.isFakeBoss()&&super.m_8045_();
            }
        });
        this.f_21345_.m_25352_(1, new WonderlandGiantFrogLayEggGoal(this, (double) 1.0));
        this.f_21345_.m_25352_(2, new WonderlandGiantFrogBreedGoal(this, (double) 1.0));
        this.f_21345_.m_25352_(2, new BravirenAnimalChangeTemptGoal(this, 1.1, Ingredient.m_43927_(new ItemStack((ItemLike) BravirenVillageItems.PINK_SLIME_BALL.get())), false));
        this.f_21345_.m_25352_(3, new BravirenAnimalChangeFollowParentGoal(this, 1.1));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(4, new BreathAirGoal(this));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, (double) 1.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // Owner-help targeting shares top priority with revenge. Slimes are picked by
        // NonTameRandomTargetGoal only while untamed, and players only when m_21674_ accepts them.
        this.f_21346_.m_25352_(1, new BravirenHelpMobOwnerGoal(this, LivingEntity.class, false, false, livingEntity -> livingEntity instanceof LivingEntity));
        this.f_21346_.m_25352_(1, new BravirenAnimalOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new BravirenAnimalOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NonTameRandomTargetGoal<>(this, Slime.class, false, livingEntity -> true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    /**
     * Each time this sound is requested, the croak animation is armed for 20 ticks. The synced
     * state is written only where m_5776_ is false, and m_8107_ resets it to 0 when ANIM_TICK
     * reaches 0.
     */
    @Nullable
    protected SoundEvent m_7515_() {
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(20);
            this.setAnimationState("croak");
        }
        return SoundEvents.f_215690_;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_215693_;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return SoundEvents.f_215691_;
    }

    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        this.m_5496_(SoundEvents.f_215696_, 0.15F, 1.0F);
    }

    /**
     * Water never drowns the frog; every other fluid type defers to super.
     */
    public boolean canDrownInFluidType(FluidType type) {
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        } else {
            return super.canDrownInFluidType(type);
        }
    }

    public boolean m_6063_() {
        return false;
    }

    /**
     * Takes 25 off whatever super computes, so a computed 30 becomes 5. Anything up to 25 becomes
     * zero or negative, which m_142535_ treats as no damage.
     */
    protected int m_5639_(float distance, float multiplier) {
        return super.m_5639_(distance, multiplier) - 25;
    }

    /**
     * Only PINK_SLIME_BALL counts. This single test drives tempting, taming, healing a tame frog
     * and the early reply in m_6071_.
     */
    public boolean m_6898_(ItemStack itemStack) {
        return Ingredient.m_43929_(new ItemLike[]{(ItemLike)BravirenVillageItems.PINK_SLIME_BALL.get()}).test(itemStack);
    }

    /**
     * A rider controls the frog only when it is saddled and its first passenger is a Player;
     * otherwise super decides.
     */
    @Nullable
    public LivingEntity m_6688_() {
        if (this.m_6254_()) {
            Entity firstPassenger = this.m_146895_();
            if (firstPassenger instanceof Player) {
                Player player = (Player)firstPassenger;
                return player;
            }
        }

        return super.m_6688_();
    }

    /**
     * Handles three cases: a player-controlled ride, unridden swimming where m_6109_ and m_20069_
     * hold, and super travel for everything else. The ride branch copies the rider's yaw, takes
     * half its pitch and halves strafe input (1 becomes 0.5). It then either swims with 0.75
     * velocity damping or hands the input to super for ground movement.
     */
    public void m_7023_(Vec3 travelVector) {
        Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
        if (this.m_20160_()&&this.m_6688_() instanceof Player) {
            this.m_146922_(entity.m_146908_());
            this.f_19859_ =  this.m_146908_();
            this.m_146926_(entity.m_146909_() * 0.5F);
            this.m_19915_( this.m_146908_(),  this.m_146909_());
            this.f_20883_ =  entity.m_146908_();
            this.f_20885_ = entity.m_146908_();

            if (entity instanceof LivingEntity passenger) {
                if (this.m_6109_()&& this.m_20069_()) {
                    this.m_7910_((float)this.m_21133_(Attributes.f_22279_));
                    float f1 = passenger.f_20902_;
                    float f2 = passenger.f_20900_/2F;
                    this.m_19920_(m_6113_(), new Vec3(f2, 0, f1));
                    this.m_6478_(MoverType.SELF, this.m_20184_());
                    this.m_20256_(this.m_20184_().m_82490_((double)0.75));
                    // After the 0.75 damping, a downward push of 0.005 is added each tick, so a
                    // ridden frog drifts down unless the rider pitch steering in m_8107_ lifts it.
                    this.m_20256_(this.m_20184_().m_82520_(0,-0.005,0));
                } else {
                    this.m_7910_((float)this.m_21133_(Attributes.f_22279_));
                    float f1 = passenger.f_20902_;
                    float f2 = passenger.f_20900_/2F;
                    super.m_7023_(new Vec3(f2, 0, f1));
                }
            }
            // Rebuilds the walk animation from the horizontal distance moved since the last tick.
            // The target is four times that distance, capped at 1, and the speed eases 40% toward
            // it. Moving 0.15 blocks gives a target of 0.6, so a speed of 0 rises to 0.24 this
            // tick.
            double d3 = this.m_20185_() - this.f_19854_;
            double d2 = this.m_20189_() - this.f_19856_;
            float f5 = (float)Math.sqrt(d3 * d3 + d2 * d2) * 4.0F;
            if (f5 > 1.0F) {
                f5 = 1.0F;
            }
            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (f5 - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            this.m_267651_(true);
        } else if (this.m_6109_()&& this.m_20069_()) {
            this.m_19920_(this.m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_((double)0.9));
            if(this.m_5448_()==null) {
                this.m_20256_(this.m_20184_().m_82520_(0,-0.005,0));
            }
        } else {
            super.m_7023_(travelVector);
        }
    }

    /**
     * A fake boss always answers false; otherwise the answer is false exactly while m_20160_
     * holds.
     */
    public boolean m_6094_() {
        if (this.isFakeBoss()) {
            return false;
        } else {
            return !this.m_20160_();
        }
    }


    /**
     * The passenger is placed at the attach point from m_292590_, raised by m_6049_, which is -0.6
     * times m_6134_. At a scale of 1 that puts the rider 0.6 below the top of the frog's box.
     */
    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        Vec3 attachPoint = this.m_292590_(passenger);
        moveFunction.m_20372_(passenger, attachPoint.f_82479_, attachPoint.f_82480_ + (double)this.m_6049_(this), attachPoint.f_82481_);
    }

    public float m_6049_(Entity entity) {
        return m_292595_(entity) * m_6134_();
    }

    protected float m_292595_(Entity entity) {
        if (this.isFakeBoss()) {
            return -0.6F;
        }
        return -0.6F;
    }

    /**
     * The offset is a purely vertical vector of the box height, so rotating it by the body yaw
     * (0.017453292 converts degrees to radians) leaves it unchanged. The result is the point one
     * current box height above the frog's position, which grows fourfold for a fake boss.
     */
    public Vec3 m_292590_(Entity entity) {
        Vector3f vector3f = this.m_292594_(entity, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * 0.017453292F);
        return new Vec3(vector3f).m_82549_(this.m_20182_());
    }

    protected Vector3f m_292594_(Entity entity, EntityDimensions dimensions, float scale) {
        return new Vector3f(0.0F, dimensions.f_20378_, 0.0F);
    }

    public Vec3 m_7939_() {
        return new Vec3(0.0, 0.6F * this.m_20192_(), this.m_20205_() * 0.4F);
    }

    public int m_8085_() {
        return 5;
    }

    public int m_21529_() {
        return 35;
    }

    /**
     * Builds the attack reach box. While riding, the horizontal extents are the union of the
     * vehicle's and the frog's boxes, while the vertical range stays the frog's own. The box is
     * widened sideways by sqrt(2.04) minus 0.6, about 0.83, then by 1.2 on every axis, or 4.8 for
     * a fake boss. A frog box 1 wide thus ends up about 5.06 wide.
     */
    protected AABB m_292684_() {
        Entity entity = this.m_20202_();
        AABB aabb;
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }
        AABB aabb1=aabb.m_82377_( Math.sqrt(2.04F) - 0.60000002384185791D, 0.0D,  Math.sqrt(2.04F) - 0.60000002384185791D);
        if(this.isFakeBoss()){
            return aabb1.m_82377_(4.8D,4.8D,4.8D);
        }
        return aabb1.m_82377_(1.20D,1.20D,1.20D);
    }

    /**
     * A target is within melee reach when its box intersects the box from m_292684_.
     */
    @Override
    public boolean m_217066_(LivingEntity livingEntity) {
        return this.m_292684_().m_82381_(livingEntity.m_20191_());
    }


    /**
     * Uses a scale table shared with m_6431_: 4.0 for a fake boss regardless of type, 0.75 for
     * type 2, 0.85 for type 3, 0.8 for type 4 and 1.0 otherwise. Keep the two tables in step when
     * changing either.
     */
    public EntityDimensions m_6972_(Pose pose) {
        float scale=1.0F;
        if(this.isFakeBoss()){
            scale=4.0F;
        }
        else {
            if(this.getFrogType()==2){
                scale=0.75F;
            }
            if(this.getFrogType()==3){
                scale=0.85F;
            }
            if(this.getFrogType()==4){
                scale=0.8F;
            }
        }
        return super.m_6972_(pose).m_20388_(scale);
    }

    /**
     * Eye height is 1.25 times the same scale, so 5.0 for a fake boss and 0.9375 for type 2. The
     * dimensions argument is not read.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        float scale=1.0F;
        if(this.isFakeBoss()){
            scale=4.0F;
        }
        else {
            if(this.getFrogType()==2){
                scale=0.75F;
            }
            if(this.getFrogType()==3){
                scale=0.85F;
            }
            if(this.getFrogType()==4){
                scale=0.8F;
            }
        }
        return 1.25F * scale;
    }

    /**
     * Keeps the boss bar title equal to m_5446_ whenever a name is set; m_7378_ does the same
     * after loading a frog for which m_8077_ holds.
     */
    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    /**
     * The child is created from the registered entity type. When this parent has an owner UUID,
     * the child receives that owner and m_7105_(true), which applies the tamed values of 35 and
     * 48. A null result from m_20615_ is returned as is.
     */
    @Nullable
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob otherParent) {
        WonderlandGiantFrogEntity frog = (WonderlandGiantFrogEntity)((EntityType)BravirenVillageEntityType.WONDERLAND_GIANT_FROG.get()).m_20615_(serverLevel);
        UUID ownerUUID;
        if (frog != null && (ownerUUID = this.m_21805_()) != null) {
            frog.m_21816_(ownerUUID);
            frog.m_7105_(true);
        }
        return frog;
    }


    /**
     * A frog carrying an egg answers false here whatever super says.
     */
    public boolean m_5957_() {
        return super.m_5957_() && !this.hasEgg();
    }

    /**
     * A fake boss answers with m_6084_ alone; others defer to super.
     */
    public boolean m_5829_() {
        if (this.isFakeBoss()) {
            return this.m_6084_();
        } else {
            return super.m_5829_();
        }
    }

    @Override
    public void m_147240_(double x, double y, double z) {
        if (this.isFakeBoss()) {
            super.m_147240_(0.0D, 0.0D, 0.0D);
        }
        super.m_147240_(x,y,z);
    }

    @Override
    public void m_5997_(double x, double y, double z) {
        if (this.isFakeBoss()) {
            super.m_5997_(0.0D, 0.0D, 0.0D);
        }
        super.m_5997_(x,y,z);
    }

    /**
     * A fake boss refuses every player here.
     */
    @Override
    public boolean m_6573_(Player player) {
        if (this.isFakeBoss()) {
            return false;
        } else {
            return super.m_6573_(player);
        }
    }

    private int sitTick=0;
    public double blockDestroyTick;

    public boolean hasEgg() {
        return this.f_19804_.m_135370_(HAS_EGG);
    }

    public void setHasEgg(boolean hasEgg) {
        this.f_19804_.m_135381_(HAS_EGG, hasEgg);
    }

    public void setLayingEgg(boolean hasLayingEgg) {
        this.layEggCounter = 1;
        this.f_19804_.m_135381_(LAYING_EGG, hasLayingEgg);
    }

    /**
     * Treats flag as a mask. With the byte at 0, setting 4 gives 4, and clearing 4 gives 4 & ~4 =
     * 0; any other bits are left as they were.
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

    public boolean isArmor(ItemStack itemStack) {
        return false;
    }

    /**
     * This always returns false and m_6863_ discards its argument. Every m_6162_ test in this
     * class, such as babyInteract in m_6071_ and the quake check in m_8107_, therefore sees false.
     */
    public boolean m_6162_() {
        return false;
    }

    public void m_6863_(boolean baby) {
    }

    /**
     * Taming sets f_22276_ to 35, calls m_21153_(35) and raises f_22277_ to 48. Untaming restores
     * 30 and 24 but leaves m_21223_ untouched. These are the same numbers as createAttributes and
     * the non-boss branches of setFakeBoss.
     */
    public void m_7105_(boolean tame) {
        super.m_7105_(tame);
        if(tame) {
            this.m_21051_(Attributes.f_22276_).m_22100_(35);
            this.m_21153_(35);
            this.m_21051_(Attributes.f_22277_).m_22100_(48);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(30);
            this.m_21051_(Attributes.f_22277_).m_22100_(24);
        }
    }

    public boolean m_6741_() {
        return this.m_6084_() && !this.m_6162_() && this.m_21824_();
    }

    public void setJumpTick(int tick){
        this.m_20088_().m_135381_(JUMP_TICK, tick);
    }
    public int getJumpTick(){
        return this.m_20088_().m_135370_(JUMP_TICK);
    }
    public void setAnimTick(int tick){
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }
    public int getAnimTick(){
        return this.m_20088_().m_135370_(ANIM_TICK);
    }
    /**
     * Names unknown to getAnimationState map to 0, which stops all five grouped animations when
     * the change is seen.
     */
    public void setAnimationState(String input){
        this.setAnimationState(this.getAnimationState(input));
    }

    public void setAnimationState(int id){
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }

    /**
     * Ids here must match the cases in m_7350_: jump 1, croak 2, tongue 3, attack 4, eat 5.
     * Anything else maps to 0, including null, since Objects.equals accepts null.
     */
    public int getAnimationState(String animation){
        if(Objects.equals(animation, "jump"))return 1;
        if(Objects.equals(animation, "croak"))return 2;
        if(Objects.equals(animation, "tongue"))return 3;
        if(Objects.equals(animation, "attack"))return 4;
        if(Objects.equals(animation, "eat"))return 5;
        return 0;
    }

    /**
     * Builds a new list on each call, holding only the five id-driven states in the same order as
     * their ids.
     */
    public List<AnimationState> getAllAnimations(){
        List<AnimationState> animations=new ArrayList<>();
        animations.add(this.jumpAnimationState);
        animations.add(this.croakAnimationState);
        animations.add(this.tongueAnimationState);
        animations.add(this.attackAnimationState);
        animations.add(this.eatAnimationState);
        return animations;
    }

    /**
     * Stops every grouped state except the one passed, compared by reference, so the state just
     * started keeps running.
     */
    public void stopMostAnimation(AnimationState animationState){
        for(AnimationState animation : getAllAnimations()){
            if(animation!=animationState) {
                animation.m_216973_();
            }
        }
    }
    public void stopAllAnimation(){
        for(AnimationState animation: getAllAnimations()){
            animation.m_216973_();
        }
    }

    public boolean isFirstHeal(){return this.f_19804_.m_135370_(FIRST_HEAL);}

    public void setFirstHeal(boolean bool){this.f_19804_.m_135381_(FIRST_HEAL,bool);}

    public boolean isFakeBoss(){return this.f_19804_.m_135370_(FAKE_BOSS);}

    /**
     * Sets one of four attribute groups, chosen by tamed state and the new flag, listed as
     * f_22276_, f_22277_, f_22281_, f_22279_, f_22278_. Tamed boss gets 440/128/20/0.35/1, wild
     * boss 420/128/20/0.35/1, tamed normal 35/48/4/0.22/0 and wild normal 30/24/4/0.22/0. Only
     * f_22276_ differs between tamed and wild bosses.
     */
    public void setFakeBoss(boolean bool){
        this.f_19804_.m_135381_(FAKE_BOSS,bool);
        if(this.m_21824_()) {
            if(bool) {
                this.m_21051_(Attributes.f_22276_).m_22100_(440);
                this.m_21051_(Attributes.f_22277_).m_22100_(128);
                this.m_21051_(Attributes.f_22281_).m_22100_(20);
                this.m_21051_(Attributes.f_22279_).m_22100_(0.35);
                this.m_21051_(Attributes.f_22278_).m_22100_(1);
            } else {
                this.m_21051_(Attributes.f_22276_).m_22100_(35);
                this.m_21051_(Attributes.f_22277_).m_22100_(48);
                this.m_21051_(Attributes.f_22281_).m_22100_(4);
                this.m_21051_(Attributes.f_22279_).m_22100_(0.22);
                this.m_21051_(Attributes.f_22278_).m_22100_(0);
            }
        } else {
            if(bool) {
                this.m_21051_(Attributes.f_22276_).m_22100_(420);
                this.m_21051_(Attributes.f_22277_).m_22100_(128);
                this.m_21051_(Attributes.f_22281_).m_22100_(20);
                this.m_21051_(Attributes.f_22279_).m_22100_(0.35);
                this.m_21051_(Attributes.f_22278_).m_22100_(1);
            } else {
                this.m_21051_(Attributes.f_22276_).m_22100_(30);
                this.m_21051_(Attributes.f_22277_).m_22100_(24);
                this.m_21051_(Attributes.f_22281_).m_22100_(4);
                this.m_21051_(Attributes.f_22279_).m_22100_(0.22);
                this.m_21051_(Attributes.f_22278_).m_22100_(0);
            }
        }
        // The heal to m_21233_ runs only while FIRST_HEAL is still true, and the flag is cleared
        // right after, so later calls keep the current m_21223_.
        if(this.isFirstHeal()) {
            this.m_21153_(this.m_21233_());
            this.f_19804_.m_135381_(FIRST_HEAL,false);
        }
        // m_7350_ also calls m_6210_ when FAKE_BOSS changes, so the size from m_6972_ is
        // recomputed wherever the synced flag changes.
        this.m_20090_();
        this.m_6210_();
    }

    public boolean isFallAttack(){return this.f_19804_.m_135370_(FALL_ATTACK);}

    public void setFallAttack(boolean bool){this.f_19804_.m_135381_(FALL_ATTACK,bool);}

    public int getFallTick(){return this.f_19804_.m_135370_(FALL_TICK);}

    public void setFallTick(int tick){this.f_19804_.m_135381_(FALL_TICK,tick);}

    public int getFrogType() {
        return this.f_19804_.m_135370_(FROG_TYPE);
    }

    /**
     * Recomputes size right away, since m_6972_ and m_6431_ read FROG_TYPE.
     */
    public void setFrogType(int variant) {
        this.f_19804_.m_135381_(FROG_TYPE, variant);
        this.m_20090_();
        this.m_6210_();
    }

    /**
     * Saddle and armor stacks are written only when their slot is non-empty, so m_7378_ treats a
     * missing key as an empty slot. blockDestroyTick is stored as a double, matching its field.
     */
    public void m_7380_(CompoundTag compoundTag) {
        compoundTag.m_128379_("IsFirstHeal",this.isFirstHeal());
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("FrogType", this.getFrogType());
        compoundTag.m_128405_("SitTick",this.sitTick);
        compoundTag.m_128405_("JumpTick",this.getJumpTick());
        compoundTag.m_128379_("HasEgg", this.hasEgg());
        if (!this.inventory.m_8020_(0).m_41619_()) {
            compoundTag.m_128365_("SaddleItem", this.inventory.m_8020_(0).m_41739_(new CompoundTag()));
        }
        if (!this.inventory.m_8020_(1).m_41619_()) {
            compoundTag.m_128365_("ArmorItem", this.inventory.m_8020_(1).m_41739_(new CompoundTag()));
        }
        compoundTag.m_128379_("IsFakeBoss", this.isFakeBoss());
        compoundTag.m_128405_("FallTick", this.getFallTick());
        compoundTag.m_128379_("IsFallAttack", this.isFallAttack());
        compoundTag.m_128347_("BlockDestroyTick", this.blockDestroyTick);
        this.m_21678_(compoundTag);
    }

    /**
     * IsFirstHeal is restored before setFakeBoss, so the one-time heal inside setFakeBoss sees the
     * saved flag instead of the default true.
     */
    public void m_7378_(CompoundTag compoundTag) {
        this.setFirstHeal(compoundTag.m_128471_("IsFirstHeal"));
        this.setFakeBoss(compoundTag.m_128471_("IsFakeBoss"));
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        this.sitTick=compoundTag.m_128451_("SitTick");
        super.m_7378_(compoundTag);
        this.setFrogType(compoundTag.m_128451_("FrogType"));
        this.setJumpTick(compoundTag.m_128451_("JumpTick"));
        this.setHasEgg(compoundTag.m_128471_("HasEgg"));
        // A stored saddle is accepted only if it is Items.f_42450_, matching the slot 0 validator;
        // tag type 10 is an NBT compound. An ArmorItem must pass isArmor, which returns false, so
        // it is never put back.
        if (compoundTag.m_128425_("SaddleItem", 10)) {
            ItemStack saddle = ItemStack.m_41712_(compoundTag.m_128469_("SaddleItem"));
            if (saddle.m_150930_(Items.f_42450_)) {
                this.inventory.m_6836_(0, saddle);
            }
        }
        if (compoundTag.m_128425_("ArmorItem", 10)) {
            ItemStack itemStack = ItemStack.m_41712_(compoundTag.m_128469_("ArmorItem"));
            if (!itemStack.m_41619_() && this.isArmor(itemStack)) {
                this.inventory.m_6836_(1, itemStack);
            }
        }
        this.setFallTick(compoundTag.m_128451_("FallTick"));
        this.setFallAttack(compoundTag.m_128471_("IsFallAttack"));
        this.blockDestroyTick=compoundTag.m_128459_("BlockDestroyTick");
        // After m_147285_, updateContainerEquipment recomputes flag 4 from the restored saddle,
        // and setId points the boss bar at the loaded UUID.
        this.m_147285_(this.m_9236_(), compoundTag);
        this.updateContainerEquipment();
        this.bossEvent.setId(this.m_20148_());
    }

    /**
     * Defaults are type 1, no flags, no egg, not a boss and all timers 0. FIRST_HEAL starts true
     * so the first setFakeBoss heals.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(FROG_TYPE, 1);
        this.f_19804_.m_135372_(DATA_ID_FLAGS, (byte) 0);
        this.f_19804_.m_135372_(HAS_EGG, false);
        this.f_19804_.m_135372_(LAYING_EGG, false);
        this.f_19804_.m_135372_(FAKE_BOSS, false);
        this.f_19804_.m_135372_(FIRST_HEAL, true);
        this.f_19804_.m_135372_(ANIM_STATE, 0);
        this.f_19804_.m_135372_(ANIM_TICK, 0);
        this.f_19804_.m_135372_(JUMP_TICK, 0);
        this.f_19804_.m_135372_(FALL_TICK, 0);
        this.f_19804_.m_135372_(FALL_ATTACK, false);
    }

    /**
     * Resizes when FAKE_BOSS or FROG_TYPE changes. Where m_5776_ is true, a new ANIM_STATE starts
     * the matching state at f_19797_ and stops the other four grouped states, while 0 stops all
     * five. For example, m_7327_ writing tongue sends 3, which starts tongueAnimationState and
     * stops jump, croak, attack and eat.
     */
    public void m_7350_(EntityDataAccessor<?> accessor) {
        if (FAKE_BOSS.equals(accessor) || FROG_TYPE.equals(accessor)) {
            this.m_6210_();
        }
        if (ANIM_STATE.equals(accessor)&&this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case(0):this.stopAllAnimation();break;
                case(1):this.jumpAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.jumpAnimationState);break;
                case(2):this.croakAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.croakAnimationState);break;
                case(3):this.tongueAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.tongueAnimationState);break;
                case(4):this.attackAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attackAnimationState);break;
                case(5):this.eatAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.eatAnimationState);break;
                default:break;
            }
        }
        super.m_7350_(accessor);
    }

    /**
     * swimIdleAnimationState runs while m_20072_ holds and f_267362_.m_267780_ is false. It is
     * updated before super ticks.
     */
    public void m_8119_() {
        if (this.m_9236_().m_5776_()) {
            this.swimIdleAnimationState.m_246184_(this.m_20072_() && !this.f_267362_.m_267780_(), this.f_19797_);
        }
        super.m_8119_();
    }


    /**
     * On the non-boss path, targets whose type is in EntityTypeTags.f_215847_ get the 24-tick
     * tongue animation and an AttackFind hit with value 4.0. Every other target gets the 10-tick
     * attack animation and the super attack. The sound plays only on a hit while m_20067_ is
     * false.
     */
    public boolean m_7327_(Entity target) {
        if(!this.isFakeBoss()) {
            if(target instanceof LivingEntity livingEntity) {
                if(livingEntity.m_6095_().m_204039_(EntityTypeTags.f_215847_)) {
                    if(!this.m_9236_().m_5776_()) {
                        this.setAnimTick(24);
                        this.setAnimationState("tongue");
                    }
                    AttackFind.attackBegin(this,target);
                    boolean attacked = AttackFind.attackAfter(this,target,4.0F,0.2F,false,0.0F);
                    if (attacked && !this.m_20067_()) {
                        this.m_5496_(SoundEvents.f_215697_, 1.0F, 1.0F);
                    }
                    return attacked;
                }
            }
            if(!this.m_9236_().m_5776_()) {
                this.setAnimTick(10);
                this.setAnimationState("attack");
            }
            boolean attacked = super.m_7327_(target);
            if (attacked && !this.m_20067_()) {
                this.m_5496_(SoundEvents.f_215697_, 1.0F, 1.0F);
            }
            return attacked;
        } else {
            if(!this.m_9236_().m_5776_()) {
                this.setAnimTick(10);
                this.setAnimationState("attack");
            }
            // On the boss path, the main hit uses value 1.0, or 4.0 for tagged targets, and each
            // victim in the sweep gets half of that, so 0.5 or 2.0. A hit victim of small, medium
            // or large size without the no-special-knockback mark is moved with m_6021_ to this
            // frog's x and z, at 0.1 of its height.
            float attackAttributeValue=1.0F;
            if(target instanceof LivingEntity livingEntity&&livingEntity.m_6095_().m_204039_(EntityTypeTags.f_215847_)){
                attackAttributeValue=4.0F;
            }
            AttackFind.attackBegin(this,target);
            boolean attacked = AttackFind.attackAfter(this,target,attackAttributeValue,0.2F,false,0.0F);
            if (attacked) {
                if (!this.m_20067_()) {
                    this.m_5496_(SoundEvents.f_215697_, 5.0F, 1.0F);
                }
                if(target instanceof LivingEntity livingEntity&&(Main.mobSizeSmall(livingEntity)||Main.mobSizeMedium(livingEntity)||Main.mobSizeLarge(livingEntity))&&!EntityAndItemFind.isNoSpecialKnockback(livingEntity.m_6095_())){
                    livingEntity.m_6021_(this.m_20185_(), this.m_20227_(0.10000000149011612), this.m_20189_());
                }
                // The sweep covers living entities within 8 blocks of the target, skipping
                // anything AttackFind.FindCanNotAttack rejects and anything outside mutual sight.
                // Other giant frogs and tadpoles are struck only when they are targeting this
                // frog.
                List<LivingEntity> moveArray = this.m_9236_().m_45976_(LivingEntity.class,target.m_20191_().m_82377_(8,8,8));
                for (LivingEntity livingEntity : moveArray) {
                    if (livingEntity != null && !(AttackFind.FindCanNotAttack(this,livingEntity,target))&& !(AttackFind.FindCanNotAttack(this,livingEntity))&&this.m_142582_(livingEntity)&&Main.canSee(livingEntity,this)) {
                        if(livingEntity instanceof WonderlandGiantFrogEntity frogEntity) {
                            if(frogEntity.m_5448_() != this) {
                                continue;
                            }
                        }
                        if(livingEntity instanceof WonderlandGiantFrogTadpoleEntity tadpoleEntity) {
                            if(tadpoleEntity.m_5448_() != this) {
                                continue;
                            }
                        }
                        AttackFind.attackBegin(this,livingEntity);
                        boolean sweepAttack = AttackFind.attackAfter(this,livingEntity,attackAttributeValue*0.5F,0.0F,false,0.0F);
                        if (sweepAttack&&(Main.mobSizeSmall(livingEntity)||Main.mobSizeMedium(livingEntity)||Main.mobSizeLarge(livingEntity))&&!EntityAndItemFind.isNoSpecialKnockback(livingEntity.m_6095_())) {
                            livingEntity.m_6021_(this.m_20185_(), this.m_20227_(0.10000000149011612), this.m_20189_());
                        }
                    }
                }
                Main.sweepAttack(this);
            }
            return attacked;
        }
    }

    /**
     * Runs after super. A fake boss removes every kill with KILLED and sprays 64 particles. It
     * also heals by a tenth of the victim's m_21233_ when the victim is inside its box grown by
     * 0.75, so a victim with 20 gives 2. A normal frog only removes kills whose type is in
     * f_215847_. Either way the eat animation plays only when there is no current target.
     */
    public boolean m_214076_(ServerLevel serverLevel, LivingEntity target) {
        boolean killed = super.m_214076_(serverLevel, target);
        if(this.isFakeBoss()) {
            for(int i = 0; i < 64; ++i) {
                double dx = this.m_217043_().m_188583_() * 0.02;
                double dy = this.m_217043_().m_188583_() * 0.02;
                double dz = this.m_217043_().m_188583_() * 0.02;
                serverLevel.m_8767_(ParticleTypes.f_276452_, this.m_20208_(1.0), this.m_20187_(), this.m_20262_(1.0), 0, dx, dy, dz, 0);
            }
            if (!this.m_20067_()) {
                this.m_9236_().m_6269_(null, this, SoundEvents.f_215692_, SoundSource.NEUTRAL, 2.0F, 1.0F);
            }
            List<LivingEntity> moveArray = this.m_9236_().m_45976_(LivingEntity.class,this.m_20191_().m_82406_(0.75));
            if(moveArray.contains(target)){
                this.m_5634_(target.m_21233_() / 10F);
            }
            target.m_142687_(Entity.RemovalReason.KILLED);
            if(this.m_5448_()==null) {
                if(!this.m_9236_().m_5776_()) {
                    this.setAnimTick(10);
                    this.setAnimationState("eat");
                }
            }
        } else {
            if (target.m_6095_().m_204039_(EntityTypeTags.f_215847_)) {
                if (!this.m_20067_()) {
                    this.m_9236_().m_6269_(null, this, SoundEvents.f_215692_, SoundSource.NEUTRAL, 2.0F, 1.0F);
                }
                target.m_142687_(Entity.RemovalReason.KILLED);
                if(this.m_5448_()==null) {
                    if(!this.m_9236_().m_5776_()) {
                        this.setAnimTick(10);
                        this.setAnimationState("eat");
                    }
                }
            }
        }
        // A killed MagmaCube of type f_20468_ with m_6134_ at most 1 drops one froglight at the
        // victim. With a roll above 0.95, about 5%, it is one of three vanilla items chosen by a
        // second roll split into thirds, so 0.5 gives Items.f_220220_. Otherwise it is the
        // variant's own froglight, spring for type 1 or any unlisted value.
        if (target.m_6095_() == EntityType.f_20468_) {
            if (target instanceof MagmaCube) {
                MagmaCube magmaCube=(MagmaCube) target;
                if(magmaCube.m_6134_()<=1.0F) {
                    ItemStack spring = new ItemStack(BravirenVillageItems.SPRING_FROGLIGHT.get());
                    if (this.m_217043_().m_188501_() > 0.95F) {
                        float random = this.m_217043_().m_188501_();
                        if (random > 0.6666667F) {
                            spring = new ItemStack(Items.f_220221_);
                        } else if (random < 0.33333334F) {
                            spring = new ItemStack(Items.f_220222_);
                        } else {
                            spring = new ItemStack(Items.f_220220_);
                        }
                    } else {
                        if (this.getFrogType() == 2) {
                            spring = new ItemStack(BravirenVillageItems.SUMMER_FROGLIGHT.get());
                        } else if (this.getFrogType() == 3) {
                            spring = new ItemStack(BravirenVillageItems.AUTUMN_FROGLIGHT.get());
                        } else if (this.getFrogType() == 4) {
                            spring = new ItemStack(BravirenVillageItems.WINTER_FROGLIGHT.get());
                        }
                    }
                    target.m_5552_(spring, 0.0F);
                }
            }
        }
        return killed;
    }


    /**
     * PINK_SLIME_BLOCK is checked before tame state or side, so any player can use it. The
     * variant's froglight goes into the player's inventory, or is dropped at the player when
     * m_36054_ fails. The frog gains 3 through m_5634_, ten particles appear two blocks above its
     * base within half its width, and one block is used unless f_35937_ is set.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        Item item = itemStack.m_41720_();
        if(itemStack.m_150930_(BravirenVillageItems.PINK_SLIME_BLOCK.get())){
            player.m_5496_(SoundEvents.f_215692_, 1.0F, 1.0F);
            ItemStack pearlescent = new ItemStack(BravirenVillageItems.SPRING_FROGLIGHT.get());
            if (this.getFrogType() == 2) {
                pearlescent = new ItemStack(BravirenVillageItems.SUMMER_FROGLIGHT.get());
            } else if (this.getFrogType() == 3) {
                pearlescent = new ItemStack(BravirenVillageItems.AUTUMN_FROGLIGHT.get());
            } else if (this.getFrogType() == 4) {
                pearlescent = new ItemStack(BravirenVillageItems.WINTER_FROGLIGHT.get());
            }
            if (!player.m_150109_().m_36054_(pearlescent)) {
                player.m_36176_(pearlescent, false);
            }
            this.m_5634_(3.0F);
            float posY = (float)this.m_20186_();
            Vec3 movement = this.m_20184_();
            for (int i = 0; i < 10; ++i) {
                float offsetX = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * this.m_20205_() * 0.5F;
                float offsetZ = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * this.m_20205_() * 0.5F;
                this.m_9236_().m_7106_(ParticleTypes.f_123750_, this.m_20185_() + (double)offsetX, posY + 2.0F, this.m_20189_() + (double)offsetZ, movement.f_82479_, movement.f_82480_, movement.f_82481_);
            }
            if (!player.m_150110_().f_35937_) {
                itemStack.m_41774_(1);
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        // Where f_46443_ is set, nothing changes state. The reply is CONSUME for the owner, for
        // any tame frog, or for food offered to an untamed frog for which m_21660_ is false, and
        // PASS otherwise. babyInteract is always false here because m_6162_ is false.
        if (this.m_9236_().f_46443_) {
            boolean canInteract = this.m_21830_(player) || this.m_21824_() || this.m_6898_(itemStack) && !this.m_21824_() && !this.m_21660_();
            boolean babyInteract = this.m_21824_() && !player.m_6144_() && this.m_6162_();
            if (!babyInteract) {
                return canInteract ? InteractionResult.CONSUME : InteractionResult.PASS;
            }
        }

        // For a tame frog while player.m_6144_ is false, food heals 5 while below m_21233_ and
        // otherwise goes to super. With any other item, a saddled frog that has no passengers and
        // is not m_21827_ is mounted unless player.m_36341_ holds. All remaining cases open the
        // inventory.
        if (this.m_21824_()) {
            if (!player.m_6144_()) {
                if (this.m_6898_(itemStack)) {
                    if (this.m_21223_() < this.m_21233_()) {
                        this.m_5634_(5.0F);
                        if (!player.m_150110_().f_35937_) {
                            itemStack.m_41774_(1);
                        }

                        this.m_146852_(GameEvent.f_157806_, this);
                        return InteractionResult.SUCCESS;
                    } else {
                        return super.m_6071_(player, hand);
                    }
                } else if (!this.m_6898_(itemStack) && this.m_6254_() && !this.m_20160_() && !player.m_36341_() && !this.m_21827_()) {
                    if (!this.m_9236_().f_46443_) {
                        player.m_20329_(this);
                    }

                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                } else {
                    this.m_213583_(player);
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
            } else {
                // While m_6144_ holds, super's result is returned when its m_19077_ holds or the
                // player is not the owner, since the m_6162_ term is always false. Otherwise the
                // owner cycles the change type 1, 2, 3, 4 and back to 1 (4 + 1 = 5 wraps to 1),
                // but only while there are no passengers.
                InteractionResult result;
                if ((result = super.m_6071_(player, hand)).m_19077_() && !this.m_6162_() || !this.m_21830_(player)) {
                    return result;
                } else {
                    if(!this.m_20160_()) {
                        int changeType=this.getChangeType()+1;
                        if (changeType>4){
                            changeType=1;
                        }
                        this.setChangeType(changeType,player);
                    }
                    return InteractionResult.SUCCESS;
                }
            }
        } else if (this.m_6898_(itemStack) && !this.m_21660_()) {
            if (!player.m_150110_().f_35937_) {
                itemStack.m_41774_(1);
            }

            // One food is used before the roll either way. Taming needs m_188503_ to return
            // exactly 1, a chance of 1 in 2400 for a fake boss and 1 in 24 otherwise, and the
            // Forge tame event must not be cancelled. Success sets the owner, stops navigation,
            // clears the target, sets change type 1 and sends byte 7 through m_7605_; failure
            // sends byte 6.
            if (this.isFakeBoss()) {
                if (this.f_19796_.m_188503_(2400) == 1 && !ForgeEventFactory.onAnimalTame(this, player)) {
                    this.m_21828_(player);
                    this.f_21344_.m_26573_();
                    this.m_6710_((LivingEntity)null);
                    this.setChangeType(1, player);
                    this.m_9236_().m_7605_(this, (byte)7);
                } else {
                    this.m_9236_().m_7605_(this, (byte)6);
                }
            } else if (this.f_19796_.m_188503_(24) == 1 && !ForgeEventFactory.onAnimalTame(this, player)) {
                this.m_21828_(player);
                this.f_21344_.m_26573_();
                this.m_6710_((LivingEntity)null);
                this.setChangeType(1, player);
                this.m_9236_().m_7605_(this, (byte)7);
            } else {
                this.m_9236_().m_7605_(this, (byte)6);
            }
            return InteractionResult.SUCCESS;
        } else {
            return super.m_6071_(player, hand);
        }
    }

    /**
     * Used for the first navigation; m_8107_ installs a fresh FrogPathNavigation at each change
     * between water and land.
     */
    protected PathNavigation m_6037_(Level level) {
        return new WonderlandGiantFrogEntity.FrogPathNavigation(this, level);
    }

    /**
     * Starts false, so the first tick on land installs land controls. After that it records which
     * set is current, so controls are rebuilt only on a transition.
     */
    public boolean isLandNavigatorType = false;
    /**
     * isJumping marks a rider jump in progress and is cleared on landing. playerJumpPendingScale
     * holds the strength from m_7888_ until the next grounded rider tick uses or discards it.
     */
    protected boolean isJumping;
    protected float playerJumpPendingScale;

    @Override
    public void m_8107_() {
        super.m_8107_();
        // The !f_46443_ test guards the cast to ServerLevel that m_21666_ receives each tick after
        // super.
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
        // Block-breaking cooldown that counts down by 1 per tick. It is set to 60 only after
        // Main.BlockDestroy reports a break, so a boss breaks blocks at most once every 60 ticks.
        if (this.blockDestroyTick > 0) {
            this.blockDestroyTick -= 1;
        }
        if(this.isFakeBoss()) {
            if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR!=null&&this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)) {
                this.bossEvent.update();
            }
            // A living fake boss has a 1 in 900 chance each tick to gain 5 through m_5634_.
            if(this.m_217043_().m_188503_(900)==1){
                if(this.m_6084_()) {
                    this.m_5634_(5.0F);
                }
            }
            // Block breaking needs the cooldown at 0 and game rule f_46132_ on. It also needs
            // either f_19862_, or a target standing higher than the frog while f_19863_ holds. The
            // 5 is passed to Main.BlockDestroy as is.
            if (this.blockDestroyTick <= 0&&(this.f_19862_||(this.m_5448_() != null && this.m_5448_().m_20186_() > this.m_20186_() && this.f_19863_))&&this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                boolean canBlockDestroy= this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
                boolean blockDestroyed=Main.BlockDestroy(this,5);
                if(blockDestroyed) {
                    this.blockDestroyTick=60;
                }
                if(!this.m_9236_().m_5776_()&&!canBlockDestroy&&this.m_20096_()) {
                    this.m_6135_();
                }
            }
            // Footstep quake, active while the walk animation is moving on the ground and above a
            // quarter of m_21233_. On each tick where the cosine of position times 0.8 minus 1.5
            // lies within 0.2 of zero, every other living entity within 8 blocks gets QUAKE for 20
            // ticks. A position near 3.84 gives a cosine near 0.
            if (this.f_267362_.m_267780_() && this.m_20096_() && this.m_21223_()>this.m_21233_()/4F&&!this.m_6162_()) {
                float walkPhase=(float)Math.cos(this.f_267362_.m_267756_() * 0.8F - 1.5F);
                if (Math.abs( walkPhase)<0.2D) {
                    List<LivingEntity> moveArray = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(8.0D, 8.0D, 8.0D));
                    for (LivingEntity livingEntity : moveArray) {
                        if (livingEntity != null && livingEntity != this && !(this.m_20280_(livingEntity) > Double.MAX_VALUE) && !livingEntity.m_9236_().m_5776_()) {
                            livingEntity.m_147207_(new MobEffectInstance((MobEffect) BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
                        }
                    }
                }
            }
            // Collects entities touching the frog's box grown by 0.75, excluding itself. The same
            // box test cuts incoming damage in m_6469_.
            List<LivingEntity> targets = this.m_9236_().m_45976_(LivingEntity.class,this.m_20191_().m_82406_(0.75));
            targets.removeIf(entity -> entity == this);
            // Slam takeoff needs JUMP_TICK at 0, no passengers, alive, on ground, a target,
            // FALL_TICK at its cap of 240 and a 1 in 40 roll, so at least 240 ticks pass between
            // slams. FALL_TICK then restarts at 0 with FALL_ATTACK set.
            if(this.getJumpTick()<=0&&!this.m_20160_()&&this.m_6084_()&&this.m_20096_()&&this.m_5448_()!=null) {
                if (this.m_217043_().m_188503_(40) == 1 &&this.getFallTick()>=240&&!this.m_9236_().m_5776_()) {
                    this.setJumpTick(20);
                    this.setAnimTick(24);
                    this.setAnimationState("jump");
                    this.m_6853_(false);
                    this.setFallTick(0);
                    this.setFallAttack(true);
                }
            }
            // Landing resolves the slam only once FALL_TICK has climbed back to 10, so ground
            // contact right at takeoff does not trigger it. Damage is 20 plus m_21223_ over 20 by
            // default, 40 plus over 15 on NORMAL, or 60 plus over 10 on HARD. At 420 that is 41,
            // 68 or 102, truncated to int for EarthQuake with radius argument 12.
            if(this.isFallAttack()&&this.m_20096_()&&this.m_6084_()){

                if(this.getFallTick()>=10){
                    if(!this.m_9236_().m_5776_()) {
                        this.setFallAttack(false);
                    }
                    float damage=20+this.m_21223_()/20F;
                    if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                        damage=40+this.m_21223_()/15F;
                    } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                        damage=60+this.m_21223_()/10F;
                    }
                    OtherSpellFind.EarthQuake(this,(int)damage,12);
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11913_, this.m_5720_(), 100.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
                    }
                }
            }
            // Contact effects fire every 10 ticks of f_19797_ in two passes over the same list.
            // The first pass skips entities beyond squared distance 64, those FindCanNotAttack
            // rejects, and frogs or tadpoles not fighting this one in either direction. Entities
            // for which m_6144_ holds are thrown 7 blocks out along yaw plus a quarter turn and
            // 2.25 up, with motion zeroed. Small to large ones without the no-knockback mark are
            // pulled in and given CORROSIVE for 20 ticks and f_19610_ for 2.
            if(!targets.isEmpty()){
                if(this.f_19797_ % 10 == 0){
                    for (LivingEntity target : targets) {
                        if ((target == null) || (this.m_20280_(target) > (double) 64.0F) || AttackFind.FindCanNotAttack(this, target) || (( target instanceof WonderlandGiantFrogEntity) && (((WonderlandGiantFrogEntity) target).m_5448_() != this && this.m_5448_() != ((WonderlandGiantFrogEntity) target))) || ((target instanceof WonderlandGiantFrogTadpoleEntity) && (((WonderlandGiantFrogTadpoleEntity) target).m_5448_() != this && this.m_5448_() != ((WonderlandGiantFrogTadpoleEntity) target)))) {
                            continue;
                        }
                        if(target.m_9236_().m_5776_()) {
                            continue;
                        }
                        if(target.m_6144_()) {
                            float angleYaw=Mth.HALF_PI;
                            double xHitBox=this.m_20185_()+7*Mth.m_14089_((float)(((m_146908_())* (Math.PI/180))+angleYaw));
                            double yHitBox=this.m_20186_()+2.25D;
                            double zHitBox=this.m_20189_()+7*Mth.m_14031_((float)(((m_146908_())* (Math.PI/180))+angleYaw));
                            target.m_6021_(xHitBox, yHitBox, zHitBox);
                            target.m_20334_(0.0, 0.0, 0.0);
                            continue;
                        }
                        if (!(Main.mobSizeSmall(target)||Main.mobSizeMedium(target)||Main.mobSizeLarge(target))|| EntityAndItemFind.isNoSpecialKnockback(target.m_6095_())) {
                            continue;
                        }
                        target.m_6021_(this.m_20185_(), this.m_20227_(0.10000000149011612), this.m_20189_());
                        if(!target.m_9236_().m_5776_()) {
                            target.m_147207_(new MobEffectInstance((MobEffect) BravirenMobEffects.CORROSIVE.get(), 20, 0, false, false), this);
                            target.m_147207_(new MobEffectInstance(MobEffects.f_19610_, 2, 0, false, false), this);
                        }
                    }
                    // The second pass repeats those filters plus the size test and tries value 0.5
                    // under damage type f_268613_, then f_268722_ if that fails. Any success
                    // applies ENSLAVEMENT for 5 ticks, f_19591_ at amplifier 2 for 2 ticks and
                    // CORROSIVE for 30.
                    for (LivingEntity target : targets) {
                        if ((target == null) || (this.m_20280_(target) > (double) 64.0F) || AttackFind.FindCanNotAttack(this, target) || (( target instanceof WonderlandGiantFrogEntity) && (((WonderlandGiantFrogEntity) target).m_5448_() != this && this.m_5448_() != ((WonderlandGiantFrogEntity) target))) || ((target instanceof WonderlandGiantFrogTadpoleEntity) && (((WonderlandGiantFrogTadpoleEntity) target).m_5448_() != this && this.m_5448_() != ((WonderlandGiantFrogTadpoleEntity) target))) || (!(Main.mobSizeSmall(target)||Main.mobSizeMedium(target)||Main.mobSizeLarge(target))|| EntityAndItemFind.isNoSpecialKnockback(target.m_6095_()))) {
                            continue;
                        }
                        AttackFind.attackBegin(this,target);
                        DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268613_),this);
                        boolean damaged = AttackFind.attackAfterCustomDamage(this,target, damageSource, 0.5F, 0.0F,false,0.0F);
                        if(!damaged){
                            DamageSource damageSource2 = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268722_),this);
                            boolean damagedAgain = AttackFind.attackAfterCustomDamage(this,target, damageSource2, 0.5F, 0.0F,false,0.0F);
                            if(!damagedAgain){
                                DamageSource damageSource3 = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268722_),this);
                                AttackFind.attackAfterCustomDamage(this,target, damageSource3, 0.5F, 0.0F,false,0.0F);
                                continue;
                            }
                            if(!target.m_9236_().m_5776_()) {
                                target.m_147207_(new MobEffectInstance((MobEffect) BravirenMobEffects.ENSLAVEMENT.get(), 5, 0), this);
                                target.m_147207_(new MobEffectInstance(MobEffects.f_19591_, 2, 2, false, false), this);
                                target.m_147207_(new MobEffectInstance((MobEffect) BravirenMobEffects.CORROSIVE.get(), 30, 0, false, false), this);
                            }
                            continue;
                        }
                        if(!target.m_9236_().m_5776_()) {
                            target.m_147207_(new MobEffectInstance((MobEffect) BravirenMobEffects.ENSLAVEMENT.get(), 5, 0), this);
                            target.m_147207_(new MobEffectInstance(MobEffects.f_19591_, 2, 2, false, false), this);
                            target.m_147207_(new MobEffectInstance((MobEffect) BravirenMobEffects.CORROSIVE.get(), 30, 0, false, false), this);
                        }
                    }
                }
            }
        }
        // Timers advance only where m_5776_ is false: ANIM_TICK stops at -1 and FALL_TICK at 240.
        // The reset below fires only at exactly 0, so after setAnimTick(20) the state is cleared
        // once, 20 ticks later, not on every later tick.
        if (!this.m_9236_().m_5776_()){
            this.setAnimTick(Math.max(-1,this.getAnimTick()-1));
            this.setFallTick(Math.min(240,this.getFallTick()+1));
        }
        if(this.getAnimTick()==0&&!this.m_9236_().m_5776_()){
            this.setAnimationState(0);
        }
        // Controls change only on a water transition. Entering water installs
        // SmoothSwimmingMoveControl; leaving it installs GiantMoveControl for a fake boss or
        // MoveControl otherwise, each with a new FrogPathNavigation. A FAKE_BOSS change while dry
        // keeps the current move control until the next transition.
        if (this.m_20069_()&&this.isLandNavigatorType) {
            this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.2F, 0.2F, true);
            this.f_21344_ = new WonderlandGiantFrogEntity.FrogPathNavigation(this, this.m_9236_());
            this.isLandNavigatorType = false;
        }

        if (!this.m_20069_()&&!this.isLandNavigatorType) {
            if(this.isFakeBoss()){
                this.f_21342_ = new GiantMoveControl(this);
            } else {
                this.f_21342_ = new MoveControl(this);
            }
            this.f_21344_ = new WonderlandGiantFrogEntity.FrogPathNavigation(this, this.m_9236_());
            this.isLandNavigatorType = true;
        }

        // Path assist: the block at the current path's m_77406_ position is checked. If it holds a
        // non-empty fluid and is not air, or the target stands on ground, a frog in water with
        // f_19862_ emits 18 splash particles and gains 0.25 upward velocity that tick.
        if (this.m_21573_().m_26570_() != null&& !this.m_21573_().m_26571_()) {
            BlockState state = this.m_9236_().m_8055_(this.m_21573_().m_26570_().m_77406_());
            if ((!state.m_60819_().m_76178_()&&!state.m_60795_())||(this.m_5448_() != null && this.m_5448_().m_20096_())) {
                if (this.m_20069_()&&this.f_19862_) {
                    for (int l=0; l<18; l++) {
                        if (this.m_9236_() instanceof ServerLevel serverLevel) {
                            serverLevel.m_8767_(ParticleTypes.f_123795_, this.m_20208_(0.5D), this.m_20186_()+0.5D, this.m_20262_(0.5D), 0, (this.m_217043_().m_188501_() - 0.5D) * 0.2F, 0.2D, (this.m_217043_().m_188501_() - 0.5D) * 0.2F, 0.5D);
                        }
                    }
                    this.m_20256_(this.m_20184_().m_82520_(0,0.25,0));
                }
            }
        }

        // Sit animation cycle. While m_21825_ holds, sitTick is set to 40, which starts
        // toSitAnimationState. Ten ticks later, at 30, it switches to sitAnimationState, and the
        // counter then holds at 5, so it is not reset to 40 while sitting. Leaving that state with
        // sitTick above 0 plays stopSitAnimationState and clears the counter.
        if(!this.m_21825_()) {
            this.sitAnimationState.m_216973_();
        }
        if(this.m_21825_()&&sitTick<=0) {
            this.sitTick=40;
        }
        if(!this.m_21825_()&&sitTick>0) {
            this.stopSitAnimationState.m_216977_(this.f_19797_);
            this.sitTick=0;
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
        if(this.sitTick>5) {
            sitTick--;
        }

        // JUMP_TICK drops by one per tick to 0. A new hop starts when it is 0, the frog is on
        // ground with f_19862_ and has no passengers. Five ticks after the hop check sets it to
        // 20, it reads 15 and the frog gets velocity (0.1, 0.8, 0.1) and the jump sound. Ridden
        // frogs skip that launch and jump through executeRidersJump.
        if (!this.m_9236_().m_5776_()) {
            this.setJumpTick(Math.max(0,this.getJumpTick()-1));
        }
        if(this.getJumpTick()<=0&&!this.m_20160_()&&this.m_20096_()&&this.f_19862_&&!this.m_9236_().m_5776_()) {
            this.setJumpTick(20);
            this.setAnimTick(24);
            this.setAnimationState("jump");
        }
        if(this.getJumpTick()==15&&!this.m_20160_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.1,0.8,0.1));
            this.playJumpSound();
        }

        // For a player rider, when its eyes are out of water but its body is in water and f_19862_
        // holds, the same 18 particles and 0.25 upward push apply each tick.
        if (this.m_6688_() instanceof Player player){
            if (!this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())&&this.m_20069_()&&this.f_19862_) {
                for (int l=0; l<18; l++) {
                    if (this.m_9236_() instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(ParticleTypes.f_123795_, this.m_20208_(0.5D), this.m_20186_()+0.5D, this.m_20262_(0.5D), 0, (this.m_217043_().m_188501_() - 0.5D) * 0.2F, 0.2D, (this.m_217043_().m_188501_() - 0.5D) * 0.2F, 0.5D);
                    }
                }
                this.m_20256_(this.m_20184_().m_82520_(0,0.25,0));
            }

            if ((this.f_19790_ != this.m_20185_() || this.f_19792_ != this.m_20189_())&&this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())) {
                double dx = Math.abs(this.m_20185_() - this.f_19790_);
                double dz = Math.abs(this.m_20189_() - this.f_19792_);
                // Needs at least 0.003 of horizontal movement since the last position and a
                // vertical speed within ±0.7. A rider pitch of 90 adds 45 × -0.0035 = -0.1575, and
                // a pitch of -30 adds 0.0525.
                if (dx>=0.003||dz>=0.003) {
                    if(this.m_20184_().f_82480_ < 0.7F&&this.m_20184_().f_82480_ > -0.7F) {
                        // Rider pitch steers vertical movement while swimming
                        float rotYaw=(float)(player.m_146909_()/2F) * -0.0035F;
                        this.m_20256_(this.m_20184_().m_82520_(0, rotYaw, 0));
                    }
                }
            }
        }
    }

    /**
     * Each non-empty inventory slot is dropped unless EnchantmentHelper.m_44924_ holds for it.
     */
    protected void m_5907_() {
        super.m_5907_();
        if (this.inventory != null) {
            for(int i = 0; i < this.inventory.m_6643_(); ++i) {
                ItemStack itemStack = this.inventory.m_8020_(i);
                if (!itemStack.m_41619_() && !EnchantmentHelper.m_44924_(itemStack)) {
                    this.m_19983_(itemStack);
                }
            }
        }
    }

    /**
     * Setting through this access fails without change when the validator rejects the stack. An
     * accepted stack is stored and the saddle flag recomputed at once.
     */
    private SlotAccess createEquipmentSlotAccess(final int slot, final Predicate<ItemStack> validator) {
        return new SlotAccess() {
            public ItemStack m_142196_() {
                return WonderlandGiantFrogEntity.this.inventory.m_8020_(slot);
            }

            public boolean m_142104_(ItemStack itemStack) {
                if (!validator.test(itemStack)) {
                    return false;
                } else {
                    WonderlandGiantFrogEntity.this.inventory.m_6836_(slot, itemStack);
                    WonderlandGiantFrogEntity.this.updateContainerEquipment();
                    return true;
                }
            }
        };
    }

    /**
     * Ids are shifted by getAddNumber: offset 0 is the saddle slot, accepting empty stacks or
     * Items.f_42450_, and offset 1 returns f_147290_ because canWearArmor is false. The id - 500 +
     * 2 mapping needs a slot in [2, size), which is empty while getInventorySize is 2, so such ids
     * reach super. A size of 3 would map id 500 to slot 2.
     */
    public SlotAccess m_141942_(int id) {
        int slot = id - this.getAddNumber();
        if (slot >= 0 && slot < 2 && slot < this.inventory.m_6643_()) {
            if (slot == 0) {
                return this.createEquipmentSlotAccess(slot, (itemStack) -> {
                    return itemStack.m_41619_() || itemStack.m_150930_(Items.f_42450_);
                });
            }
            if (slot == 1) {
                if (!this.canWearArmor()) {
                    return SlotAccess.f_147290_;
                } else {
                    return this.createEquipmentSlotAccess(slot, (itemStack) -> {
                        return itemStack.m_41619_() || this.isArmor(itemStack);
                    });
                }
            }
        }

        int inventorySlot = id - 500 + 2;
        return inventorySlot >= 2 && inventorySlot < this.inventory.m_6643_() ? SlotAccess.m_147292_(this.inventory, inventorySlot) : super.m_141942_(id);
    }

    /**
     * True for any container other than the current one, such as one replaced by createInventory.
     */
    @Override
    public boolean hasInventoryChanged(Container container) {
        return this.inventory != container;
    }

    /**
     * Reports flag 4, which updateContainerEquipment derives from slot 0.
     */
    public boolean m_6254_() {
        return this.getFlag(4);
    }

    @Override
    public boolean canWearArmor() {
        return false;
    }

    /**
     * The argument is not read. Placing the saddle notifies the container listener m_5757_, which
     * sets flag 4 and plays the saddle sound once f_19797_ exceeds 20.
     */
    public void m_5853_(@Nullable SoundSource soundSource) {
        this.inventory.m_6836_(0 , new ItemStack(Items.f_42450_));
    }

    /**
     * Runs only where f_46443_ is false, for a tamed frog that is either without passengers or
     * carrying this player. Any other open menu (f_36096_ differing from f_36095_) is closed
     * first, then Main opens the screen for a ServerPlayer.
     */
    public void m_213583_(Player player) {
        if (!this.m_9236_().f_46443_ && (!this.m_20160_() || this.m_20363_(player)) && this.m_21824_()) {
            if (player.f_36096_ != player.f_36095_) {
                player.m_6915_();
            }
            if(player instanceof ServerPlayer serverPlayer) {
                Main.openSuchInventoryGui(serverPlayer, this);
            }
        }
    }

    /**
     * For a horizontal facing, tries each pose the passenger allows against each DismountHelper
     * offset around the frog's block. The first spot whose floor height is accepted and that has
     * room wins, and the passenger takes that pose. A vertical facing, or no fitting spot, falls
     * back to super.
     */
    public Vec3 m_7688_(LivingEntity passenger) {
        Direction direction = this.m_6374_();
        if (direction.m_122434_() == Direction.Axis.Y) {
            return super.m_7688_(passenger);
        } else {
            int[][] offsets = DismountHelper.m_38467_(direction);
            BlockPos blockpos = this.m_20183_();
            BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
            UnmodifiableIterator poseIterator = passenger.m_7431_().iterator();

            while(poseIterator.hasNext()) {
                Pose pose = (Pose)poseIterator.next();
                AABB aabb = passenger.m_21270_(pose);

                for(int[] offset : offsets) {
                    mutableBlockPos.m_122178_(blockpos.m_123341_() + offset[0], blockpos.m_123342_(), blockpos.m_123343_() + offset[1]);
                    double floorHeight = this.m_9236_().m_45573_(mutableBlockPos);
                    if (DismountHelper.m_38439_(floorHeight)) {
                        Vec3 vec3 = Vec3.m_82514_(mutableBlockPos, floorHeight);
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

    /**
     * After super, rotation follows the rider with half pitch, and body, head and previous yaw are
     * synced. On ground the jump flag clears, a pending scale above 0 launches executeRidersJump,
     * and the pending scale returns to 0 whether it was used or not.
     */
    protected void m_274498_(Player player, Vec3 travelVector) {
        super.m_274498_(player, travelVector);
        this.m_19915_(player.m_146908_(), player.m_146909_() * 0.5F);
        this.f_20883_ = this.f_20885_ = this.m_146908_();
        this.f_19859_ = this.f_20885_;

        if (this.m_6109_()&&this.m_20096_()) {
            this.setIsJumping(false);
            if (this.playerJumpPendingScale > 0F && !this.isJumping()) {
                this.executeRidersJump(this.playerJumpPendingScale, travelVector);
            }
            this.playerJumpPendingScale = 0F;
        }
    }

    /**
     * On ground with no pending jump, the rider's input is zeroed, so a ridden frog moves only
     * when airborne or about to jump. Otherwise strafe is halved and backward input quartered:
     * forward 1 stays 1, while backward -1 becomes -0.25.
     */
    protected Vec3 m_274312_(Player player, Vec3 travelVector) {
        if (this.m_20096_()&&this.playerJumpPendingScale == 0.0F) {
            return Vec3.f_82478_;
        } else {
            float f = player.f_20900_ * 0.5F;
            float f1 = player.f_20902_;
            if (f1 <= 0) {
                f1 *= 0.25F;
            }
            return new Vec3(f, 0.0D, f1);
        }
    }

    protected float m_245547_(Player player) {
        return (float)this.m_21133_(Attributes.f_22279_);
    }

    /**
     * Ignored unless saddled, and negative power counts as 0. Power 90 or more gives 1.0; below
     * that the scale is 0.4 + 0.4 × power / 90, so 0 gives 0.4, 45 gives 0.6 and 89 about 0.796
     * before the step to 1.0.
     */
    public void m_7888_(int jumpPower) {
        if (!this.m_6254_()) {
            return;
        }

        if (jumpPower < 0) {
            jumpPower = 0;
        }

        this.playerJumpPendingScale = jumpPower >= 90 ? 1.0F : 0.4F + 0.4F * jumpPower / 90;
    }
    /**
     * Rider jumps are allowed exactly when saddled.
     */
    public boolean m_7132_() {
        return this.m_6254_();
    }

    /**
     * Only powers from 60 to 100 play the jump sound and arm the jump animation with JUMP_TICK 20;
     * the launch itself comes from executeRidersJump.
     */
    public void m_7199_(int jumpPower) {
        if (jumpPower >= 60 && jumpPower <= 100) {
            playJumpSound();
            if(!this.m_9236_().m_5776_()) {
                this.setJumpTick(20);
                this.setAnimTick(24);
                this.setAnimationState("jump");
            }
        }
    }

    protected void playJumpSound() {
        this.m_5496_(SoundEvents.f_215695_, 2.0F, 1.0F);
    }

    public void m_8012_() {
    }
    public boolean isJumping() {
        return isJumping;
    }
    public void setIsJumping(boolean jump) {
        this.isJumping = jump;
    }
    /**
     * Vertical speed is 1.25 × power × m_20098_() plus m_285755_(). The current horizontal speed
     * is multiplied by 1 + 20 × power, which is 13 at power 0.6. With forward input, a push of 0.4
     * × power built from the yaw is added on top.
     */
    protected void executeRidersJump(float jumpPower, Vec3 movement) {
        double baseJumpStrength = 1.25 * jumpPower * this.m_20098_();
        double jumpBoost = baseJumpStrength + this.m_285755_();
        Vec3 currentVelocity = this.m_20184_();
        this.m_20334_(currentVelocity.f_82479_*(1+jumpPower*20), jumpBoost, currentVelocity.f_82481_*(1+jumpPower*20));
        this.setIsJumping(true);
        this.f_19812_ = true;
        if (movement.f_82481_ > 0D) {
            float sinYaw = Mth.m_14031_(this.m_146908_() * ((float) Math.PI / 180F));
            float cosYaw = Mth.m_14089_(this.m_146908_() * ((float) Math.PI / 180F));
            this.m_20334_(-0.4F * sinYaw * jumpPower+currentVelocity.f_82479_*(1+jumpPower*20), jumpBoost, 0.4F * cosYaw * jumpPower+currentVelocity.f_82481_*(1+jumpPower*20));
        }
    }

    /**
     * Any source for which m_6673_ holds passes its damage through unchanged. Otherwise damage is
     * cut to a tenth when the causing entity is living, inside the box grown by 0.75, and is also
     * the direct entity or there is no direct one. The same cut applies when the direct entity
     * itself is living and inside that box, so 20 becomes 2.
     */
    public boolean m_6469_(DamageSource source, float damage) {
        if (this.m_6673_(source)) {
            return super.m_6469_(source, damage);
        }

        List<LivingEntity> moveArray = this.m_9236_().m_45976_(LivingEntity.class,this.m_20191_().m_82406_(0.75));
        if (source.m_7639_() instanceof LivingEntity attacker&&(source.m_7640_() == attacker||source.m_7640_() == null)&&moveArray.contains(attacker)) {
            damage /= 10.0F;
        } else {
            if (source.m_7640_() instanceof LivingEntity attacker&&moveArray.contains(attacker)) {
                damage /= 10.0F;
            }
        }
        return super.m_6469_(source, damage);
    }

    /**
     * The Forge fall event may cancel the fall or change distance and multiplier first. Falls over
     * 1 block croak, and the damage is m_5639_ minus 25, so nothing is dealt unless super's amount
     * exceeds 25.
     */
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        LivingFallEvent event = ForgeEventFactory.onLivingFall(this, fallDistance, multiplier);
        if (event.isCanceled()) {
            return false;
        } else {
            fallDistance = event.getDistance();
            multiplier = event.getDamageMultiplier();
            if (fallDistance>1.0F) {
                this.m_5496_(SoundEvents.f_215690_, 0.4F, 1.0F);
            }
            int i = this.m_5639_(fallDistance, multiplier);
            if (i <= 0) {
                return false;
            } else {
                m_6469_(source, i);
                this.m_21229_();
                return true;
            }
        }
    }

    class FrogLookControl extends LookControl {
        FrogLookControl(Mob mob) {
            super(mob);
        }
    }

    /**
     * WATER_BORDER is never accepted as a path type. Each new path finder gets a FrogNodeEvaluator
     * with true passed to both its constructor and m_77351_.
     */
    static class FrogPathNavigation extends GroundPathNavigation {
        FrogPathNavigation(WonderlandGiantFrogEntity frog, Level level) {
            super(frog, level);
        }

        public boolean m_264193_(BlockPathTypes pathType) {
            return pathType != BlockPathTypes.WATER_BORDER && super.m_264193_(pathType);
        }

        protected PathFinder m_5532_(int maxVisitedNodes) {
            this.f_26508_ = new WonderlandGiantFrogEntity.FrogNodeEvaluator(true);
            this.f_26508_.m_77351_(true);
            return new PathFinder(this.f_26508_, maxVisitedNodes);
        }
    }

    /**
     * In water the start node comes from the block at the minimum corner of the frog's box; out of
     * water super decides. A position above a block in BlockTags.f_215837_ counts as OPEN.
     */
    static class FrogNodeEvaluator extends AmphibiousNodeEvaluator {
        private final BlockPos.MutableBlockPos belowPos = new BlockPos.MutableBlockPos();

        public FrogNodeEvaluator(boolean prefersShallowSwimming) {
            super(prefersShallowSwimming);
        }

        public Node m_7171_() {
            if (!this.f_77313_.m_20069_()) {
                return super.m_7171_();
            } else {
                return this.m_230631_(new BlockPos(Mth.m_14107_(this.f_77313_.m_20191_().f_82288_), Mth.m_14107_(this.f_77313_.m_20191_().f_82289_), Mth.m_14107_(this.f_77313_.m_20191_().f_82290_)));
            }
        }

        public BlockPathTypes m_8086_(BlockGetter blockGetter, int x, int y, int z) {
            this.belowPos.m_122178_(x, y - 1, z);
            BlockState blockstate = blockGetter.m_8055_(this.belowPos);
            if (blockstate.m_204336_(BlockTags.f_215837_)) {
                return BlockPathTypes.OPEN;
            } else {
                return super.m_8086_(blockGetter, x, y, z);
            }
        }
    }

    /**
     * Anger length comes from the range TimeUtil.m_145020_ builds from 20 and 39. m_6825_ draws a
     * new value from it with this entity's random.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Nullable
    private UUID persistentAngerTarget;
    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }
    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }


    /**
     * Spawn-egg and command spawns pick a type by biome only on a roll above 0.8; otherwise
     * Main.randomReach gives a random type between 1 and 4. Conversion and breeding are always
     * random, and every other spawn picks by biome. Biome tags are tried in the order 4, 2, 1, 3
     * and the first match wins. A biome matching none leaves FROG_TYPE at its default of 1.
     */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        if (mobSpawnType == MobSpawnType.SPAWN_EGG||mobSpawnType==MobSpawnType.COMMAND) {
            if(serverLevelAccessor.m_213780_().m_188501_() > 0.8F) {
                if (serverLevelAccessor.m_204166_(m_20183_()).m_203656_(BiomeTags.f_263748_)||serverLevelAccessor.m_204166_(m_20183_()).m_203656_(BiomeTags.f_215808_)||serverLevelAccessor.m_204166_(m_20183_()).m_203656_(BiomeTags.f_207620_)) {
                    this.setFrogType(4);
                } else {
                    if (serverLevelAccessor.m_204166_(m_20183_()).m_203656_(BiomeTags.f_207603_)||serverLevelAccessor.m_204166_(m_20183_()).m_203656_(BiomeTags.f_263828_)||serverLevelAccessor.m_204166_(m_20183_()).m_203656_(BiomeTags.f_215809_)) {
                        this.setFrogType(2);
                    } else {
                        if (serverLevelAccessor.m_204166_(m_20183_()).m_203565_(BravirenVillageBiomes.HARMONIOUS_WONDERLAND)||serverLevelAccessor.m_204166_(m_20183_()).m_203656_(BiomeTags.f_207606_)) {
                            this.setFrogType(1);
                        } else {
                            if (serverLevelAccessor.m_204166_(m_20183_()).m_203565_(BravirenVillageBiomes.BRIGHT_GRASSLAND)||serverLevelAccessor.m_204166_(m_20183_()).m_203565_(BravirenVillageBiomes.WILDERNESS_WOODLAND)) {
                                this.setFrogType(3);
                            }
                        }
                    }
                }
            } else {
                this.setFrogType(Main.randomReach(serverLevelAccessor.m_213780_(),1,4));
            }
        } else if(mobSpawnType==MobSpawnType.CONVERSION||mobSpawnType==MobSpawnType.BREEDING) {
            this.setFrogType(Main.randomReach(serverLevelAccessor.m_213780_(),1,4));
        } else {
            if (serverLevelAccessor.m_204166_(m_20183_()).m_203656_(BiomeTags.f_263748_)||serverLevelAccessor.m_204166_(m_20183_()).m_203656_(BiomeTags.f_215808_)||serverLevelAccessor.m_204166_(m_20183_()).m_203656_(BiomeTags.f_207620_)) {
                this.setFrogType(4);
            } else {
                if (serverLevelAccessor.m_204166_(m_20183_()).m_203656_(BiomeTags.f_207603_)||serverLevelAccessor.m_204166_(m_20183_()).m_203656_(BiomeTags.f_263828_)||serverLevelAccessor.m_204166_(m_20183_()).m_203656_(BiomeTags.f_215809_)) {
                    this.setFrogType(2);
                } else {
                    if (serverLevelAccessor.m_204166_(m_20183_()).m_203565_(BravirenVillageBiomes.HARMONIOUS_WONDERLAND)||serverLevelAccessor.m_204166_(m_20183_()).m_203656_(BiomeTags.f_207606_)) {
                        this.setFrogType(1);
                    } else {
                        if (serverLevelAccessor.m_204166_(m_20183_()).m_203565_(BravirenVillageBiomes.BRIGHT_GRASSLAND)||serverLevelAccessor.m_204166_(m_20183_()).m_203565_(BravirenVillageBiomes.WILDERNESS_WOODLAND)) {
                            this.setFrogType(3);
                        }
                    }
                }
            }
        }
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }
}
