/*
 * Defines a tamable, rideable, amphibious giant frog with four variant types and an elite mode
 * that scales it up fourfold, raises its stats and adds area attacks. Server code writes synced
 * entity-data fields: type, elite flag, animation code, and the jump, animation and slam timers.
 * The client reacts to those fields in m_7350_ by starting or stopping AnimationStates and
 * resizing the frog. The per-tick method m_8107_ counts the timers down, runs the elite abilities
 * and rebuilds the move control for water or land. A two-slot inventory whose slot 0 holds the
 * saddle item sets flag bit 4, and that bit gates riding, rider jumps and the saddle sound.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.google.common.collect.UnmodifiableIterator;
import com.braviren.braviren.entity.ArmorEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.jerotesvillage.goal.AnimalOwnerHurtByTargetGoal;
import com.braviren.jerotesvillage.goal.AnimalOwnerHurtTargetGoal;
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
import java.util.Iterator;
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

/**
 * Adds anger tracking, rider jumping, saddling, container listening and a custom inventory screen
 * on top of the tamable base class. The frog is both the listener on its own inventory and the
 * source of its own boss bar.
 */
public class WonderlandGiantFrogEntity extends BaseTamableAnimalEntity implements NeutralMob, ArmorEntity, PlayerRideableJumping, Saddleable, ContainerListener, HasCustomInventoryScreen {
   public AnimationState jumpAnimationState = new AnimationState();
   public AnimationState croakAnimationState = new AnimationState();
   public AnimationState tongueAnimationState = new AnimationState();
   public AnimationState swimIdleAnimationState = new AnimationState();
   public AnimationState attackAnimationState = new AnimationState();
   public AnimationState eatAnimationState = new AnimationState();
   public AnimationState sitAnimationState = new AnimationState();
   public AnimationState toSitAnimationState = new AnimationState();
   public AnimationState stopSitAnimationState = new AnimationState();
   /**
    * Boss bar tied to this frog; it is shown and updated only while the frog is elite and the
    * village game rule is on. It takes the UUID at construction, and loading calls setId again
    * with the current m_20148_ value so the two stay matched.
    */
   private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, m_20148_(), BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.NOTCHED_12, false);
   /**
    * Variant number, 1 by default; types 2, 3 and 4 shrink the frog, and each type picks its own
    * seasonal froglight drop.
    */
   private static final EntityDataAccessor<Integer> FROG_TYPE = SynchedEntityData.m_135353_(WonderlandGiantFrogEntity.class, EntityDataSerializers.f_135028_);
   /**
    * Bit set edited through setFlag and getFlag; the code here uses only bit 4, which mirrors
    * whether inventory slot 0 holds a stack.
    */
   private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.m_135353_(WonderlandGiantFrogEntity.class, EntityDataSerializers.f_135027_);
   /**
    * Animation code from 0 to 5 as produced by getAnimationState; the client maps each change onto
    * one AnimationState in m_7350_.
    */
   private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(WonderlandGiantFrogEntity.class, EntityDataSerializers.f_135028_);
   /**
    * Countdown for the current one-shot animation. When it reaches 0 on the server, the animation
    * code resets to 0; it then rests at -1, so the reset happens only once.
    */
   private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(WonderlandGiantFrogEntity.class, EntityDataSerializers.f_135028_);
   /**
    * Jump countdown, set to 20 when a jump starts and lowered by one each server tick down to 0;
    * at 15, a frog for which m_20160_ is false gets its upward push.
    */
   private static final EntityDataAccessor<Integer> JUMP_TICK = SynchedEntityData.m_135353_(WonderlandGiantFrogEntity.class, EntityDataSerializers.f_135028_);
   private static final EntityDataAccessor<Boolean> HAS_EGG = SynchedEntityData.m_135353_(WonderlandGiantFrogEntity.class, EntityDataSerializers.f_135035_);
   private static final EntityDataAccessor<Boolean> LAYING_EGG = SynchedEntityData.m_135353_(WonderlandGiantFrogEntity.class, EntityDataSerializers.f_135035_);
   /**
    * Elite flag; setFakeBoss swaps the attribute set, scales the frog by 4, and enables the boss
    * bar and the area attacks.
    */
   private static final EntityDataAccessor<Boolean> FAKE_BOSS = SynchedEntityData.m_135353_(WonderlandGiantFrogEntity.class, EntityDataSerializers.f_135035_);
   /**
    * Set while an elite slam jump is in the air; cleared on the server when the frog lands with
    * FALL_TICK at 10 or more, which is when the quake fires.
    */
   private static final EntityDataAccessor<Boolean> FALL_ATTACK = SynchedEntityData.m_135353_(WonderlandGiantFrogEntity.class, EntityDataSerializers.f_135035_);
   /**
    * Ticks since the last slam, raised by one per server tick and capped at 240; a new slam needs
    * the cap, so slams are at least 240 ticks apart.
    */
   private static final EntityDataAccessor<Integer> FALL_TICK = SynchedEntityData.m_135353_(WonderlandGiantFrogEntity.class, EntityDataSerializers.f_135028_);
   /**
    * Starts true, so the first setFakeBoss call fills health to the new maximum and then clears
    * the flag; the saved false value stops later loads from healing the frog again.
    */
   private static final EntityDataAccessor<Boolean> FIRST_HEAL = SynchedEntityData.m_135353_(WonderlandGiantFrogEntity.class, EntityDataSerializers.f_135035_);
   public int layEggCounter;
   /**
    * Current move control; the per-tick method replaces it with a swimming, giant or plain control
    * and copies it into f_21342_.
    */
   protected MoveControl moveControls = new SmoothSwimmingMoveControl(this, 85, 10, 0.2F, 0.2F, true);
   /**
    * Two slots: slot 0 holds the saddle item, and slot 1 is saved and loaded under ArmorItem;
    * createInventory rebuilds the container.
    */
   protected SimpleContainer inventory;
   /**
    * Item-handler capability wrapping the inventory. createInventory rebuilds it and
    * invalidateCaps sets it to null; getCapability returns it only while it is set.
    */
   private LazyOptional<?> itemHandler = null;

   public SimpleContainer inventory() {
      return this.inventory;
   }

   public boolean isWearingArmor() {
      return false;
   }

   public boolean isWarBeastArmor() {
      return false;
   }

   public boolean isGiantBeastArmor() {
      return false;
   }

   /**
    * Weights the WATER and BLOCKED path types at 4 and 16, installs the frog look control and the
    * starting swimming move control, then builds the inventory before m_252801_ runs.
    */
   public WonderlandGiantFrogEntity(EntityType<? extends WonderlandGiantFrogEntity> entityType, Level level) {
      super(entityType, level);
      this.m_274367_(1.1F);
      this.f_21365_ = new WonderlandGiantFrogEntity.FrogLookControl(this);
      this.m_21441_(BlockPathTypes.WATER, 4.0F);
      this.m_21441_(BlockPathTypes.BLOCKED, 16.0F);
      this.f_21342_ = this.moveControls;
      this.createInventory();
      this.m_252801_();
   }

   /**
    * Passes the player to the boss bar only for an elite frog, and only when the village boss-bar
    * rule field is set and enabled in the level's rules. The same three-part test guards the bar
    * in m_6452_, m_8024_ and m_8107_.
    */
   public void m_6457_(ServerPlayer player) {
      super.m_6457_(player);
      if (this.isFakeBoss() && BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)) {
         this.bossEvent.m_6543_(player);
      }

   }

   public void m_6452_(ServerPlayer player) {
      super.m_6452_(player);
      if (this.isFakeBoss() && BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)) {
         this.bossEvent.m_6539_(player);
      }

   }

   /**
    * Sets the bar's progress to health over max health; for example, 210 of 420 gives 0.5.
    */
   public void m_8024_() {
      super.m_8024_();
      if (this.isFakeBoss() && BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)) {
         this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
      }

   }

   public int getInventorySize() {
      return 2;
   }

   /**
    * Rebuilding keeps the items: non-empty stacks are copied slot by slot up to the smaller of the
    * two sizes, so with both sizes at 2, slots 0 and 1 survive. The frog is removed as listener
    * from the old container and added to the new one, so m_5757_ hears only changes to the current
    * inventory. The saddle flag is then recomputed and a fresh handler wraps the new container.
    */
   protected void createInventory() {
      SimpleContainer oldInventory = this.inventory;
      this.inventory = new SimpleContainer(this.getInventorySize());
      if (oldInventory != null) {
         oldInventory.m_19181_(this);
         int i = Math.min(oldInventory.m_6643_(), this.inventory.m_6643_());

         for(int slot = 0; slot < i; ++slot) {
            ItemStack itemStack = oldInventory.m_8020_(slot);
            if (!itemStack.m_41619_()) {
               this.inventory.m_6836_(slot, itemStack.m_41777_());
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
    * Only the server writes the flag; clients read the synced byte. Bit 4 is set when slot 0 holds
    * any stack and cleared when it is empty.
    */
   public void updateContainerEquipment() {
      if (!this.m_9236_().m_5776_()) {
         if (!this.m_9236_().f_46443_) {
            this.setFlag(4, !this.inventory.m_8020_(0).m_41619_());
         }

      }
   }

   /**
    * Called on every inventory change. The saddled state is read before and after the refresh. The
    * saddle sound plays only when that state turns on and the tick count f_19797_ is over 20, so a
    * frog that loads with a saddle stays silent.
    */
   public void m_5757_(Container p_30360_) {
      boolean flag = this.m_6254_();
      this.updateContainerEquipment();
      if (this.f_19797_ > 20 && !flag && this.m_6254_()) {
         this.m_5496_(this.m_246265_(), 0.5F, 1.0F);
      }

   }

   public SoundEvent m_246265_() {
      return BravirenSounds.USE_SADDLE;
   }

   /**
    * Returns the wrapped inventory for the item-handler capability while the handler exists and
    * m_6084_ holds; any other request goes to the base class.
    */
   public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
      return capability == ForgeCapabilities.ITEM_HANDLER && this.itemHandler != null && this.m_6084_() ? this.itemHandler.cast() : super.getCapability(capability, facing);
   }

   /**
    * The field is cleared before the old handler is invalidated, so getCapability stops handing it
    * out from that point on.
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
    * Wild values: max health 30, attack 4, speed 0.22 and follow range 24, the same numbers
    * setFakeBoss(false) restores on an untamed frog.
    */
   public static AttributeSupplier.Builder createAttributes() {
      AttributeSupplier.Builder builder2 = Mob.m_21552_();
      builder2 = builder2.m_22268_(Attributes.f_22276_, 30.0D);
      builder2 = builder2.m_22268_(Attributes.f_22281_, 4.0D);
      builder2 = builder2.m_22268_(Attributes.f_22279_, 0.22D);
      builder2 = builder2.m_22268_(Attributes.f_22277_, 24.0D);
      return builder2;
   }

   /**
    * Goals with lower numbers run first. The leap goal is blocked for elites both at start and
    * while continuing, and only pink slime balls tempt. Target goals defend the owner, retaliate,
    * and let an untamed frog hunt slimes. At priority 3 the frog goes after players that pass
    * m_21674_, and the last goal resets anger.
    */
   protected void m_8099_() {
      super.m_8099_();
      this.f_21345_.m_25352_(1, new WonderlandGiantFrogMeleeAttackGoal(this, 1.2D, true));
      this.f_21345_.m_25352_(1, new BravirenLeapAtTargetAndLookGoal(this, 0.6F) {
         public boolean m_8036_() {
            return !WonderlandGiantFrogEntity.this.isFakeBoss() && super.m_8036_();
         }

         public boolean m_8045_() {
            return !WonderlandGiantFrogEntity.this.isFakeBoss() && super.m_8045_();
         }
      });
      this.f_21345_.m_25352_(1, new WonderlandGiantFrogLayEggGoal(this, 1.0D));
      this.f_21345_.m_25352_(2, new WonderlandGiantFrogBreedGoal(this, 1.0D));
      this.f_21345_.m_25352_(2, new BravirenAnimalChangeTemptGoal(this, 1.1D, Ingredient.m_43927_(new ItemStack[]{new ItemStack((ItemLike)BravirenVillageItems.PINK_SLIME_BALL.get())}), false));
      this.f_21345_.m_25352_(3, new BravirenAnimalChangeFollowParentGoal(this, 1.1D));
      this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
      this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1.0D));
      this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
      // The predicate accepts every living entity, so the help-owner goal filters nothing by type.
      this.f_21346_.m_25352_(1, new BravirenHelpMobOwnerGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
         return livingEntity instanceof LivingEntity;
      }));
      this.f_21346_.m_25352_(1, new AnimalOwnerHurtByTargetGoal(this));
      this.f_21346_.m_25352_(2, new AnimalOwnerHurtTargetGoal(this));
      this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
      this.f_21346_.m_25352_(2, new NonTameRandomTargetGoal(this, Slime.class, false, (livingEntity) -> {
         return true;
      }));
      this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
      this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
   }

   /**
    * Asking for the ambient sound also starts the croak animation for 20 ticks on the server, so
    * each croak sound comes with its animation.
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
    * Water never drowns the frog; other fluid types use the base rule.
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
    * Fall damage is the base amount minus 25. A base of 30 leaves 5, while a base of 20 leaves -5,
    * which m_142535_ treats as no damage.
    */
   protected int m_5639_(float p_30373_, float p_30374_) {
      return super.m_5639_(p_30373_, p_30374_) - 25;
   }

   protected PathNavigation m_6037_(Level p_30342_) {
      return new WonderlandGiantFrogEntity.FrogPathNavigation(this, p_30342_);
   }

   /**
    * Pink slime balls are the only food; this test drives taming, healing and the interaction
    * branches.
    */
   public boolean m_6898_(ItemStack itemStack) {
      return Ingredient.m_43929_(new ItemLike[]{(ItemLike)BravirenVillageItems.PINK_SLIME_BALL.get()}).test(itemStack);
   }

   /**
    * A player counts as the controlling rider only while the frog is saddled; otherwise the base
    * rule decides.
    */
   @Nullable
   public LivingEntity m_6688_() {
      Entity entity = this.m_146895_();
      if (this.m_6254_() && entity instanceof Player player) {
         return player;
      } else {
         return super.m_6688_();
      }
   }

   /**
    * With a player rider, the frog takes the first passenger's yaw and half its pitch. In water on
    * the logical side it swims using the speed attribute, halves sideways input, damps velocity to
    * 75% and sinks 0.005 per tick; on land it passes the rider's input to the base travel. Without
    * a player rider in water, it keeps 90% of its velocity and sinks only while it has no target.
    */
   public void m_7023_(Vec3 dir) {
      // The first passenger is read before the check; the test that m_6688_ is a Player means this
      // value is non-null inside the branch.
      Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
      if (this.m_20160_() && this.m_6688_() instanceof Player) {
         this.m_146922_(entity.m_146908_());
         this.f_19859_ = this.m_146908_();
         this.m_146926_(entity.m_146909_() * 0.5F);
         this.m_19915_(this.m_146908_(), this.m_146909_());
         this.f_20883_ = entity.m_146908_();
         this.f_20885_ = entity.m_146908_();
         if (entity instanceof LivingEntity) {
            LivingEntity livingEntity = (LivingEntity)entity;
            if (this.m_6109_() && this.m_20069_()) {
               this.m_7910_((float)this.m_21133_(Attributes.f_22279_));
               float forward = livingEntity.f_20902_;
               float strafe = livingEntity.f_20900_ / 2.0F;
               this.m_19920_(this.m_6113_(), new Vec3((double)strafe, 0.0D, (double)forward));
               this.m_6478_(MoverType.SELF, this.m_20184_());
               this.m_20256_(this.m_20184_().m_82490_(0.75D));
               this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            } else {
               this.m_7910_((float)this.m_21133_(Attributes.f_22279_));
               float forward = livingEntity.f_20902_;
               float strafe = livingEntity.f_20900_ / 2.0F;
               super.m_7023_(new Vec3((double)strafe, 0.0D, (double)forward));
            }
         }

         // Walk animation speed is the horizontal distance moved times 4, capped at 1 and eased
         // 40% toward that target each tick. Moving 0.1 blocks gives a target of 0.4, so a speed
         // of 0 becomes 0.16.
         double d0 = this.m_20185_() - this.f_19854_;
         double d1 = this.m_20189_() - this.f_19856_;
         float f = (float)Math.sqrt(d0 * d0 + d1 * d1) * 4.0F;
         if (f > 1.0F) {
            f = 1.0F;
         }

         this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (f - this.f_267362_.m_267731_()) * 0.4F);
         this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
         this.m_267651_(true);
      } else {
         if (this.m_6109_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), dir);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
            if (this.m_5448_() == null) {
               this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
         } else {
            super.m_7023_(dir);
         }

      }
   }

   /**
    * False for elites and whenever m_20160_ holds.
    */
   public boolean m_6094_() {
      return this.isFakeBoss() ? false : !this.m_20160_();
   }

   /**
    * Places the passenger at the attachment point plus m_6049_, which is negative, so the rider
    * sits below the attachment height.
    */
   protected void m_19956_(Entity p_20365_, Entity.MoveFunction p_20366_) {
      Vec3 vec3 = this.m_292590_(p_20365_);
      p_20366_.m_20372_(p_20365_, vec3.f_82479_, vec3.f_82480_ + (double)this.m_6049_(this), vec3.f_82481_);
   }

   /**
    * A base offset of -0.6 scaled by m_6134_; at a scale of 1 the rider drops 0.6 blocks.
    */
   public float m_6049_(Entity p_251919_) {
      return this.m_292595_(p_251919_) * this.m_6134_();
   }

   /**
    * Both branches give -0.6, so elites use the same base offset, and any size difference comes
    * from the scaled dimensions.
    */
   protected float m_292595_(Entity p_300790_) {
      return this.isFakeBoss() ? -0.6F : -0.6F;
   }

   /**
    * The attachment vector, straight up by the dimension field f_20378_, is rotated by minus the
    * body yaw converted to radians (degrees times 0.017453292) and added to the frog's position.
    */
   public Vec3 m_292590_(Entity p_299134_) {
      return (new Vec3(this.m_292594_(p_299134_, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * 0.017453292F))).m_82549_(this.m_20182_());
   }

   protected Vector3f m_292594_(Entity p_297702_, EntityDimensions p_298130_, float p_297690_) {
      return new Vector3f(0.0F, p_298130_.f_20378_, 0.0F);
   }

   /**
    * The point sits 0.6 of the m_20192_ value up and 0.4 of the width forward.
    */
   public Vec3 m_7939_() {
      return new Vec3(0.0D, (double)(0.6F * this.m_20192_()), (double)(this.m_20205_() * 0.4F));
   }

   public int m_8085_() {
      return 5;
   }

   public int m_21529_() {
      return 35;
   }

   /**
    * Starts from the frog's box, or from its horizontal union with the box of the entity it rides.
    * It widens that box sideways by sqrt(2.04) - 0.6, about 0.83. A normal frog then grows by 1.2
    * on every side and an elite by 4.8, so an elite reaches much further.
    */
   protected AABB m_292684_() {
      Entity entity = this.m_20202_();
      AABB box;
      if (entity != null) {
         AABB aabb = entity.m_20191_();
         AABB aabb1 = this.m_20191_();
         box = new AABB(Math.min(aabb1.f_82288_, aabb.f_82288_), aabb1.f_82289_, Math.min(aabb1.f_82290_, aabb.f_82290_), Math.max(aabb1.f_82291_, aabb.f_82291_), aabb1.f_82292_, Math.max(aabb1.f_82293_, aabb.f_82293_));
      } else {
         box = this.m_20191_();
      }

      box = box.m_82377_(Math.sqrt(2.0399999618530273) - 0.6000000238418579, 0.0D, Math.sqrt(2.0399999618530273) - 0.6000000238418579);
      if (isFakeBoss()){
         return box.m_82377_(1.2D * 4, 1.2D * 4, 1.2D * 4);
      } else {
         return box.m_82377_(1.2D, 1.2D, 1.2D);
      }
   }

   /**
    * A target is in reach when its box meets the box from m_292684_.
    */
   public boolean m_217066_(LivingEntity p_298864_) {
      return this.m_292684_().m_82381_(p_298864_.m_20191_());
   }

   /**
    * Scale order: an elite wins with 4; otherwise type 2 gives 0.75, type 3 gives 0.85, type 4
    * gives 0.8, and type 1 or any other value keeps 1. m_6431_ uses the same table.
    */
   public EntityDimensions m_6972_(Pose p_30377_) {
      float scale = 1.0F;
      if (this.isFakeBoss()){
         scale = 4.0F;
      } else if (getFrogType() == 2){
         scale = 0.75F;
      } else if (getFrogType() == 3){
         scale = 0.85F;
      } else if (getFrogType() == 4){
         scale = 0.8F;
      }
      return super.m_6972_(p_30377_).m_20388_(scale);
   }

   /**
    * Eye height is 1.25 times the same scale, so an elite has 5.0 and a type 2 frog has 0.9375.
    */
   protected float m_6431_(Pose p_30376_, EntityDimensions p_30377_) {
      float scale = 1.0F;
      if (this.isFakeBoss()){
         scale = 4.0F;
      } else if (getFrogType() == 2){
         scale = 0.75F;
      } else if (getFrogType() == 3){
         scale = 0.85F;
      } else if (getFrogType() == 4){
         scale = 0.8F;
      }
      return 1.25F * scale;
   }

   /**
    * Keeps the boss bar title in step with a new custom name.
    */
   public void m_6593_(@Nullable Component p_31478_) {
      super.m_6593_(p_31478_);
      this.bossEvent.m_6456_(this.m_5446_());
   }

   /**
    * The offspring is a new frog. When this parent has an owner UUID, the child gets it and is
    * tamed, which through m_7105_ gives it health 35; without an owner the child stays wild.
    */
   @Nullable
   public AgeableMob m_142606_(ServerLevel p_149505_, AgeableMob p_149506_) {
      WonderlandGiantFrogEntity frog = BravirenVillageEntityType.WONDERLAND_GIANT_FROG.get().m_20615_(p_149505_);
      if (frog != null) {
         UUID uuid = this.m_21805_();
         if (uuid != null) {
            frog.m_21816_(uuid);
            frog.m_7105_(true);
         }
      }
      return frog;
   }

   /**
    * A frog carrying an egg fails this check, so it cannot take this path again until the egg flag
    * is cleared.
    */
   public boolean m_5957_() {
      return super.m_5957_() && !this.hasEgg();
   }

   /**
    * For an elite the result is whether m_6084_ holds; other frogs use the base rule.
    */
   public boolean m_5829_() {
      return this.isFakeBoss() ? this.m_6084_() : super.m_5829_();
   }

   public void m_147240_(double p_147241_, double p_147242_, double p_147243_) {
      if (this.isFakeBoss()){
         super.m_147240_(0, 0, 0);
      }
      super.m_147240_(p_147241_, p_147242_, p_147243_);
   }

   public void m_5997_(double p_147901_, double p_147902_, double p_147903_) {
      if (this.isFakeBoss()){
         super.m_5997_(0, 0, 0);
      }
      super.m_5997_(p_147901_, p_147902_, p_147903_);
   }

   /**
    * Elites return false for every player; other frogs use the base rule.
    */
   public boolean m_6573_(Player p_150000_) {
      return this.isFakeBoss() ? false : super.m_6573_(p_150000_);
   }

   /**
    * Sit animation timer: 40 starts the sit-down clip, 30 switches to the sitting loop, and the
    * timer then rests at 5 while m_21825_ holds.
    */
   private int sitTick = 0;
   /**
    * Ticks before an elite may break blocks again; set to 60 after a successful break, counted
    * down each tick and saved.
    */
   public double blockDestroyTick;
   protected boolean isJumping;
   /**
    * Jump strength from m_7888_, 0 when no jump is pending; m_274498_ uses it and clears it.
    */
   protected float playerJumpPendingScale;

   public boolean hasEgg() {
      return this.f_19804_.m_135370_(HAS_EGG);
   }

   public void setHasEgg(boolean p_30425_) {
      this.f_19804_.m_135381_(HAS_EGG, p_30425_);
   }

   /**
    * Also resets layEggCounter to 1 on every call, whatever value is passed.
    */
   public void setLayingEgg(boolean p_30433_) {
      this.layEggCounter = 1;
      this.f_19804_.m_135381_(LAYING_EGG, p_30433_);
   }

   /**
    * Sets bits with OR and clears them with AND NOT; for example, flags 0 set with 4 become 4, and
    * clearing 4 returns them to 0.
    */
   protected void setFlag(int p_30837_, boolean p_30838_) {
      byte b0 = this.f_19804_.m_135370_(DATA_ID_FLAGS);
      if (p_30838_) {
         this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(b0 | p_30837_));
      } else {
         this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(b0 & ~p_30837_));
      }

   }

   protected boolean getFlag(int p_30396_) {
      return (this.f_19804_.m_135370_(DATA_ID_FLAGS) & p_30396_) != 0;
   }

   /**
    * Reads the CHEST equipment slot, not inventory slot 1.
    */
   public ItemStack getArmor() {
      return this.m_6844_(EquipmentSlot.CHEST);
   }

   public boolean isArmor(ItemStack p_30829_) {
      return false;
   }

   /**
    * Always false, so every test of m_6162_ in this class takes its false path.
    */
   public boolean m_6162_() {
      return false;
   }

   public void m_6863_(boolean p_30392_) {
   }

   /**
    * An elite re-applies its elite values for the new tame state. Otherwise taming sets max
    * health 35 and heals to full, with follow range 48. Untaming restores the wild 30/24. Attack
    * and speed are untouched here.
    */
   public void m_7105_(boolean p_30437_) {
      super.m_7105_(p_30437_);
      if (this.isFakeBoss()) {
         this.setFakeBoss(true);
      } else if (p_30437_) {
         this.m_21051_(Attributes.f_22276_).m_22100_(35.0D);
         this.m_21153_(35.0F);
         this.m_21051_(Attributes.f_22277_).m_22100_(48.0D);
      } else {
         this.m_21051_(Attributes.f_22276_).m_22100_(30.0D);
         this.m_21051_(Attributes.f_22277_).m_22100_(24.0D);
      }

   }

   /**
    * True when m_6084_ and m_21824_ hold, since m_6162_ is false.
    */
   public boolean m_6741_() {
      return this.m_6084_() && !this.m_6162_() && this.m_21824_();
   }

   public void setJumpTick(int p_30661_) {
      this.m_20088_().m_135381_(JUMP_TICK, p_30661_);
   }

   public int getJumpTick() {
      return this.m_20088_().m_135370_(JUMP_TICK);
   }

   public void setAnimTick(int p_30661_) {
      this.m_20088_().m_135381_(ANIM_TICK, p_30661_);
   }

   public int getAnimTick() {
      return this.m_20088_().m_135370_(ANIM_TICK);
   }

   /**
    * Unknown names map to 0, which the client treats as stopping all one-shot clips.
    */
   public void setAnimationState(String type) {
      setAnimationState(getAnimationState(type));
   }

   public void setAnimationState(int state) {
      this.f_19804_.m_135381_(ANIM_STATE, state);
   }

   /**
    * Mapping: jump 1, croak 2, tongue 3, attack 4, eat 5, anything else 0. The switch in m_7350_
    * must use the same numbers.
    */
   public int getAnimationState(String type) {
      if (Objects.equals(type, "jump")) {
         return 1;
      } else if (Objects.equals(type, "croak")) {
         return 2;
      } else if (Objects.equals(type, "tongue")) {
         return 3;
      } else if (Objects.equals(type, "attack")) {
         return 4;
      } else {
         return Objects.equals(type, "eat") ? 5 : 0;
      }
   }

   /**
    * Only the five one-shot clips are listed; swim idle and the three sit clips are left out, so
    * stopping these never cuts a sit or swim animation.
    */
   public List<AnimationState> getAllAnimations() {
      List<AnimationState> allAnimations = new ArrayList<>();
      allAnimations.add(this.jumpAnimationState);
      allAnimations.add(this.croakAnimationState);
      allAnimations.add(this.tongueAnimationState);
      allAnimations.add(this.attackAnimationState);
      allAnimations.add(this.eatAnimationState);
      return allAnimations;
   }

   /**
    * Stops every listed clip except the one passed in, compared by reference, which the caller has
    * just started.
    */
   public void stopMostAnimation(AnimationState exceptAnimationState) {
      Iterator<AnimationState> iterator = this.getAllAnimations().iterator();

      while(iterator.hasNext()) {
         AnimationState box = iterator.next();
         if (box != exceptAnimationState) {
            box.m_216973_();
         }
      }

   }

   public void stopAllAnimation() {
      Iterator<AnimationState> iterator = this.getAllAnimations().iterator();

      while(iterator.hasNext()) {
         AnimationState box = iterator.next();
         box.m_216973_();
      }

   }

   public boolean isFirstHeal() {
      return this.f_19804_.m_135370_(FIRST_HEAL);
   }

   public void setFirstHeal(boolean p_30661_) {
      this.f_19804_.m_135381_(FIRST_HEAL, p_30661_);
   }

   public boolean isFakeBoss() {
      return this.f_19804_.m_135370_(FAKE_BOSS);
   }

   /**
    * Picks one of four attribute sets. A tamed elite gets max health 440, follow range 128, attack
    * 20, speed 0.35 and f_22278_ 1; a wild elite gets the same but with 420 health. A tamed normal
    * frog gets 35, 48, 4, 0.22 and 0, and a wild one 30, 24, 4, 0.22 and 0. The flag is written
    * first so the size refresh at the end reads the new value.
    */
   public void setFakeBoss(boolean state) {
      this.f_19804_.m_135381_(FAKE_BOSS, state);
      if (this.m_21824_()) {
         if (state) {
            this.m_21051_(Attributes.f_22276_).m_22100_(440.0D);
            this.m_21051_(Attributes.f_22277_).m_22100_(128.0D);
            this.m_21051_(Attributes.f_22281_).m_22100_(20.0D);
            this.m_21051_(Attributes.f_22279_).m_22100_(0.35D);
            this.m_21051_(Attributes.f_22278_).m_22100_(1.0D);
         } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(35.0D);
            this.m_21051_(Attributes.f_22277_).m_22100_(48.0D);
            this.m_21051_(Attributes.f_22281_).m_22100_(4.0D);
            this.m_21051_(Attributes.f_22279_).m_22100_(0.22D);
            this.m_21051_(Attributes.f_22278_).m_22100_(0.0D);
         }
      } else if (state) {
         this.m_21051_(Attributes.f_22276_).m_22100_(420.0D);
         this.m_21051_(Attributes.f_22277_).m_22100_(128.0D);
         this.m_21051_(Attributes.f_22281_).m_22100_(20.0D);
         this.m_21051_(Attributes.f_22279_).m_22100_(0.35D);
         this.m_21051_(Attributes.f_22278_).m_22100_(1.0D);
      } else {
         this.m_21051_(Attributes.f_22276_).m_22100_(30.0D);
         this.m_21051_(Attributes.f_22277_).m_22100_(24.0D);
         this.m_21051_(Attributes.f_22281_).m_22100_(4.0D);
         this.m_21051_(Attributes.f_22279_).m_22100_(0.22D);
         this.m_21051_(Attributes.f_22278_).m_22100_(0.0D);
      }

      // Runs once: while FIRST_HEAL is still true, health is set to the new maximum (for example
      // 420) and the flag is cleared.
      if (this.isFirstHeal()){
         this.m_21153_(this.m_21233_());
         this.f_19804_.m_135381_(FIRST_HEAL, false);
      }

      // Recomputes size from the new flag, which grows or shrinks the frog by a factor of 4.
      this.m_20090_();
      this.m_6210_();
   }

   public boolean isFallAttack() {
      return this.f_19804_.m_135370_(FALL_ATTACK);
   }

   public void setFallAttack(boolean p_30661_) {
      this.f_19804_.m_135381_(FALL_ATTACK, p_30661_);
   }

   public int getFallTick() {
      return this.f_19804_.m_135370_(FALL_TICK);
   }

   public void setFallTick(int p_30661_) {
      this.f_19804_.m_135381_(FALL_TICK, p_30661_);
   }

   public int getFrogType() {
      return this.f_19804_.m_135370_(FROG_TYPE);
   }

   /**
    * Size depends on the type, so dimensions are refreshed on every change.
    */
   public void setFrogType(int state) {
      this.f_19804_.m_135381_(FROG_TYPE, state);
      this.m_20090_();
      this.m_6210_();
   }

   /**
    * IsFirstHeal is written before the base data and everything else after it. Saddle and armor
    * stacks are written only when their slot is non-empty, so loading checks for those keys. The
    * anger target and time are added by m_21678_.
    */
   public void m_7380_(CompoundTag compound) {
      compound.m_128379_("IsFirstHeal", isFirstHeal());
      super.m_7380_(compound);
      compound.m_128405_("FrogType", this.getFrogType());
      compound.m_128405_("SitTick", this.sitTick);
      compound.m_128405_("JumpTick", this.getJumpTick());
      compound.m_128379_("HasEgg", this.hasEgg());
      if (!this.inventory.m_8020_(0).m_41619_()) {
         compound.m_128365_("SaddleItem", this.inventory.m_8020_(0).m_41739_(new CompoundTag()));
      }

      if(!this.inventory.m_8020_(1).m_41619_()) {
         compound.m_128365_("ArmorItem", this.inventory.m_8020_(1).m_41739_(new CompoundTag()));
      }
      compound.m_128379_("IsFakeBoss", isFakeBoss());
      compound.m_128405_("FallTick", getFallTick());
      compound.m_128379_("IsFallAttack", isFallAttack());
      compound.m_128347_("BlockDestroyTick", this.blockDestroyTick);
      this.m_21678_(compound);
   }

   /**
    * Loading sets IsFirstHeal before IsFakeBoss, so a frog saved after its first heal does not
    * heal again, and a missing key reads as false. The base data is read after the elite flag,
    * followed by type, timers, egg, inventory stacks and anger data. The saddle flag and boss bar
    * id are refreshed at the end.
    */
   public void m_7378_(CompoundTag compound) {
      this.setFirstHeal(compound.m_128471_("IsFirstHeal"));
      this.setFakeBoss(compound.m_128471_("IsFakeBoss"));
      if (this.m_8077_()) {
         this.bossEvent.m_6456_(this.m_5446_());
      }

      this.sitTick = compound.m_128451_("SitTick");
      super.m_7378_(compound);
      this.setFrogType(compound.m_128451_("FrogType"));
      this.setJumpTick(compound.m_128451_("JumpTick"));
      this.setHasEgg(compound.m_128471_("HasEgg"));
      // Tag type 10 is a compound tag. The stored stack goes back into slot 0 only if it is
      // Items.f_42450_, the same item that the slot-0 access and m_5853_ use.
      if (compound.m_128425_("SaddleItem", 10)) {
         ItemStack stack = ItemStack.m_41712_(compound.m_128469_("SaddleItem"));
         if (stack.m_150930_(Items.f_42450_)) {
            this.inventory.m_6836_(0, stack);
         }
      }

      // The stack returns to slot 1 only when it is non-empty and accepted by isArmor.
      if(compound.m_128425_("ArmorItem", 10)) {
         ItemStack stack = ItemStack.m_41712_(compound.m_128469_("ArmorItem"));
         if(!stack.m_41619_() && this.isArmor(stack)) {
            this.inventory.m_6836_(1, stack);
         }
      }
      this.setFallTick(compound.m_128451_("FallTick"));
      this.setFallAttack(compound.m_128471_("IsFallAttack"));
      this.blockDestroyTick = compound.m_128459_("BlockDestroyTick");
      this.m_147285_(this.m_9236_(), compound);
      this.updateContainerEquipment();
      this.bossEvent.setId(this.m_20148_());
   }

   /**
    * Defaults: type 1, no flags, no egg, not elite, first heal pending, animation 0 and all timers
    * 0.
    */
   protected void m_8097_() {
      super.m_8097_();
      this.m_20088_().m_135372_(FROG_TYPE, 1);
      this.m_20088_().m_135372_(DATA_ID_FLAGS, (byte)0);
      this.m_20088_().m_135372_(HAS_EGG, false);
      this.m_20088_().m_135372_(LAYING_EGG, false);
      this.m_20088_().m_135372_(FAKE_BOSS, false);
      this.m_20088_().m_135372_(FIRST_HEAL, true);
      this.m_20088_().m_135372_(ANIM_STATE, 0);
      this.m_20088_().m_135372_(ANIM_TICK, 0);
      this.m_20088_().m_135372_(JUMP_TICK, 0);
      this.m_20088_().m_135372_(FALL_TICK, 0);
      this.m_20088_().m_135372_(FALL_ATTACK, false);
   }

   /**
    * An elite or type change resizes the frog on both sides. Animation codes are turned into started or
    * stopped AnimationStates only on the client. Each case starts one and stops the other four.
    */
   public void m_7350_(EntityDataAccessor<?> key) {
      if (FAKE_BOSS.equals(key) || FROG_TYPE.equals(key)) {
         this.m_6210_();
      }

      if (ANIM_STATE.equals(key) && this.m_9236_().m_5776_()) {
         switch (this.f_19804_.m_135370_(ANIM_STATE)) {
            case 0:
               this.stopAllAnimation();
               break;
            case 1:
               this.jumpAnimationState.m_216982_(this.f_19797_);
               this.stopMostAnimation(this.jumpAnimationState);
               break;
            case 2:
               this.croakAnimationState.m_216982_(this.f_19797_);
               this.stopMostAnimation(this.croakAnimationState);
               break;
            case 3:
               this.tongueAnimationState.m_216982_(this.f_19797_);
               this.stopMostAnimation(this.tongueAnimationState);
               break;
            case 4:
               this.attackAnimationState.m_216982_(this.f_19797_);
               this.stopMostAnimation(this.attackAnimationState);
               break;
            case 5:
               this.eatAnimationState.m_216982_(this.f_19797_);
               this.stopMostAnimation(this.eatAnimationState);
         }
      }

      super.m_7350_(key);
   }

   /**
    * On the client, the swim idle clip runs while m_20072_ holds and the walk animation's
    * m_267780_ is false, and stops otherwise.
    */
   public void m_8119_() {
      if (this.m_9236_().m_5776_()) {
         this.swimIdleAnimationState.m_246184_(this.m_20072_() && !this.f_267362_.m_267780_(), this.f_19797_);
      }

      super.m_8119_();
   }

   /**
    * Three paths. A normal frog facing a target in the EntityTypeTags.f_215847_ tag plays the
    * 24-tick tongue clip and deals 4 damage through AttackFind. Any other target gets the 10-tick
    * attack clip and the base attack. An elite always plays the attack clip, hits through
    * AttackFind, and then pulls in and splashes nearby entities; every path plays the hit sound on
    * success unless m_20067_ holds.
    */
   public boolean m_7327_(Entity entity) {
      if (!this.isFakeBoss()) {
         if (entity instanceof LivingEntity && ((LivingEntity)entity).m_6095_().m_204039_(EntityTypeTags.f_215847_)) {
            if (!this.m_9236_().m_5776_()) {
               this.setAnimTick(24);
               this.setAnimationState("tongue");
            }

            AttackFind.attackBegin(this, entity);
            boolean success = AttackFind.attackAfter(this, entity, 4.0F, 0.2F, false, 0.0F);
            if (success && !this.m_20067_()) {
               this.m_5496_(SoundEvents.f_215697_, 1.0F, 1.0F);
            }

            return success;
         } else {
            if (!this.m_9236_().m_5776_()) {
               this.setAnimTick(10);
               this.setAnimationState("attack");
            }

            boolean success = super.m_7327_(entity);
            if (success && !this.m_20067_()) {
               this.m_5496_(SoundEvents.f_215697_, 1.0F, 1.0F);
            }

            return success;
         }
      } else {
         if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(10);
            this.setAnimationState("attack");
         }

         // Elite damage is 4 against the tagged types and 1 otherwise; each splashed entity takes
         // half, so 2 or 0.5.
         float damage = 1.0F;
         if (entity instanceof LivingEntity && ((LivingEntity)entity).m_6095_().m_204039_(EntityTypeTags.f_215847_)) {
            damage = 4.0F;
         }

         AttackFind.attackBegin(this, entity);
         boolean success = AttackFind.attackAfter(this, entity, damage, 0.2F, false, 0.0F);
         if (success) {
            if (!this.m_20067_()) {
               this.m_5496_(SoundEvents.f_215697_, 5.0F, 1.0F);
            }

            if (entity instanceof LivingEntity) {
               LivingEntity living = (LivingEntity)entity;
               // If Main counts the struck target as small, medium or large and its type is not
               // excluded from special knockback, it is moved to the frog's x and z at one tenth
               // of the frog's height.
               if (Main.mobSizeSmall(living) || Main.mobSizeMedium(living) || Main.mobSizeLarge(living)) {
                  if (!EntityAndItemFind.isNoSpecialKnockback(living.m_6095_())) {
                     living.m_6021_(this.m_20185_(), this.m_20227_(0.10000000149011612), this.m_20189_());
                  }
               }
            }

            // The splash covers living entities within 8 blocks of the target's box that both
            // AttackFind checks allow, that the frog can see, and that can see the frog. Other
            // giant frogs and tadpoles are skipped unless they target this frog, and hit entities
            // of the listed sizes are pulled in the same way.
            List<LivingEntity> hurtEntities = this.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(8.0, 8.0, 8.0));
            Iterator<LivingEntity> iterator = hurtEntities.iterator();

            while(iterator.hasNext()) {
               LivingEntity hurtEntity = iterator.next();
               if (hurtEntity != null && !AttackFind.FindCanNotAttack(this, hurtEntity, entity) && !AttackFind.FindCanNotAttack(this, hurtEntity) && this.m_142582_(hurtEntity) && Main.canSee(hurtEntity, this)) {
                  if (hurtEntity instanceof WonderlandGiantFrogEntity) {
                     if (((WonderlandGiantFrogEntity)hurtEntity).m_5448_() != this) {
                        continue;
                     }
                  } else if (hurtEntity instanceof WonderlandGiantFrogTadpoleEntity && ((WonderlandGiantFrogTadpoleEntity)hurtEntity).m_5448_() != this) {
                     continue;
                  }

                  AttackFind.attackBegin(this, hurtEntity);
                  boolean success2 = AttackFind.attackAfter(this, hurtEntity, damage * 0.5F, 0.0F, false, 0.0F);
                  if (success2 && (Main.mobSizeSmall(hurtEntity) || Main.mobSizeMedium(hurtEntity) || Main.mobSizeLarge(hurtEntity)) && !EntityAndItemFind.isNoSpecialKnockback(hurtEntity.m_6095_())) {
                     hurtEntity.m_6021_(this.m_20185_(), this.m_20227_(0.10000000149011612), this.m_20189_());
                  }
               }
            }

            Main.sweepAttack(this);
         }

         return success;
      }
   }

   /**
    * An elite sprays 64 particles, plays the eating sound unless m_20067_ holds, and heals a tenth
    * of the victim's max health if the victim is inside its deflated box. It then removes the
    * victim as KILLED. A normal frog does the sound and removal only for victims in the
    * EntityTypeTags.f_215847_ tag. The eat clip starts only when m_5448_ is null, and the magma
    * cube drop below runs on both paths.
    */
   public boolean m_214076_(ServerLevel p_214077_, LivingEntity p_214078_) {
      boolean result = super.m_214076_(p_214077_, p_214078_);
      if (this.isFakeBoss()){
         for(int i = 0; i < 64; ++i) {
            double d0 = m_217043_().m_188583_() * 0.02D;
            double d1 = m_217043_().m_188583_() * 0.02D;
            double d2 = m_217043_().m_188583_() * 0.02D;
            p_214077_.m_8767_(ParticleTypes.f_276452_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), 0, d0, d1, d2, 0.0D);
         }
         if (!this.m_20067_()) {
            this.m_9236_().m_6269_((Player)null, this, SoundEvents.f_215692_, SoundSource.NEUTRAL, 2.0F, 1.0F);
         }

         List<LivingEntity> can_attack = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82406_(0.75));
         if (can_attack.contains(p_214078_)){
            // For example, a victim with 20 max health heals the elite by 2.
            this.m_5634_(p_214078_.m_21233_() / 10.0F);
         }
         p_214078_.m_142687_(Entity.RemovalReason.KILLED);
         if (this.m_5448_() == null && !this.m_9236_().m_5776_()) {
            this.setAnimTick(10);
            this.setAnimationState("eat");
         }
      } else if (p_214078_.m_6095_().m_204039_(EntityTypeTags.f_215847_)){
         if (!this.m_20067_()) {
            this.m_9236_().m_6269_((Player)null, this, SoundEvents.f_215692_, SoundSource.NEUTRAL, 2.0F, 1.0F);
         }
         p_214078_.m_142687_(Entity.RemovalReason.KILLED);
         if (this.m_5448_() == null && !this.m_9236_().m_5776_()) {
            this.setAnimTick(10);
            this.setAnimationState("eat");
         }
      }
      // Only magma cubes with m_6134_ at most 1 drop an item, given through the victim. A roll
      // above 0.95, about 5%, gives a vanilla item chosen by a second roll: above two thirds
      // f_220221_, below one third f_220222_, otherwise f_220220_. Every other roll gives the
      // seasonal froglight for this frog's type, with spring for type 1 and unlisted values.
      if (p_214078_.m_6095_() == EntityType.f_20468_ && p_214078_ instanceof MagmaCube magmaCube) {
         if (magmaCube.m_6134_() <= 1.0f) {
            ItemStack stack;
            if (m_217043_().m_188501_() > 0.95f){
               float ran = m_217043_().m_188501_();
               stack = new ItemStack(Items.f_220220_);
               if (ran > 0.6666667f){
                  stack = new ItemStack(Items.f_220221_);
               } else if (ran < 0.33333334f){
                  stack = new ItemStack(Items.f_220222_);
               }
            } else {
               stack = new ItemStack((ItemLike)BravirenVillageItems.SPRING_FROGLIGHT.get());
               if (getFrogType() == 2){
                  stack = new ItemStack((ItemLike)BravirenVillageItems.SUMMER_FROGLIGHT.get());
               } else if (getFrogType() == 3){
                  stack = new ItemStack((ItemLike)BravirenVillageItems.AUTUMN_FROGLIGHT.get());
               } else if (getFrogType() == 4){
                  stack = new ItemStack((ItemLike)BravirenVillageItems.WINTER_FROGLIGHT.get());
               }
            }
            p_214078_.m_5552_(stack, 0);
         }
      }
      return result;
   }

   /**
    * Using a pink slime block on any frog, tamed or not, gives a froglight matching its type,
    * heals 3 and shows 10 particles. One block is used up unless the abilities flag f_35937_ is
    * set.
    */
   public InteractionResult m_6071_(Player player, InteractionHand hand) {
      ItemStack itemStack = player.m_21120_(hand);
      itemStack.m_41720_();
      if (itemStack.m_150930_((Item)BravirenVillageItems.PINK_SLIME_BLOCK.get())){
         player.m_5496_(SoundEvents.f_215692_, 1.0f, 1.0F);
         ItemStack stack = new ItemStack((ItemLike)BravirenVillageItems.SPRING_FROGLIGHT.get());
         if (getFrogType() == 2){
            stack = new ItemStack((ItemLike)BravirenVillageItems.SUMMER_FROGLIGHT.get());
         } else if (getFrogType() == 3){
            stack = new ItemStack((ItemLike)BravirenVillageItems.AUTUMN_FROGLIGHT.get());
         } else if (getFrogType() == 4){
            stack = new ItemStack((ItemLike)BravirenVillageItems.WINTER_FROGLIGHT.get());
         }
         // When the inventory has no room, the stack goes through m_36176_ instead.
         if (!player.m_150109_().m_36054_(stack)) {
            player.m_36176_(stack, false);
         }
         this.m_5634_(3);
         float pY = (float)this.m_20186_();
         Vec3 vec3 = this.m_20184_();
         for(int l = 0; l < 10; ++l) {
            float xPos = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * this.m_20205_() * 0.5F;
            float zPos = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * this.m_20205_() * 0.5F;
            this.m_9236_().m_7106_(ParticleTypes.f_123750_, this.m_20185_() + (double)xPos, (double)(pY + 2.0F), this.m_20189_() + (double)zPos, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
         }
         if (!player.m_150110_().f_35937_) {
            itemStack.m_41774_(1);
         }
         return InteractionResult.m_19078_(this.m_9236_().f_46443_);
      } else {
         // On the client the result is predicted: CONSUME if the player is the owner, the frog is
         // tamed, or the item is food for an untamed frog that is not angry; PASS otherwise.
         // Because m_6162_ is false, the client always returns here.
         if (this.m_9236_().f_46443_) {
            boolean canInteract = this.m_21830_(player) || this.m_21824_() || this.m_6898_(itemStack) && !this.m_21824_() && !this.m_21660_();
            if (!(this.m_21824_() && !player.m_6144_() && this.m_6162_())) {
               return canInteract ? InteractionResult.CONSUME : InteractionResult.PASS;
            }
         }

         // Tamed, non-sneaking path. Food heals 5 when health is below max, otherwise the base
         // class handles the item. The inventory screen opens when the frog is unsaddled, m_20160_
         // holds, or m_36341_ or m_21827_ holds; in the remaining case the server mounts the
         // player.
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
                  }

                  return super.m_6071_(player, hand);
               }

               if (this.m_6898_(itemStack) || !this.m_6254_() || this.m_20160_() || player.m_36341_() || this.m_21827_()) {
                  this.m_213583_(player);
                  return InteractionResult.m_19078_(this.m_9236_().f_46443_);
               }

               if (!this.m_9236_().f_46443_) {
                  player.m_20329_(this);
               }

               return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }

            InteractionResult interactionResult;
            // Sneaking path: when the base result does not consume the action, the owner cycles
            // the change type unless m_20160_ holds. For example, type 4 becomes 5, which wraps to
            // 1.
            if (!(interactionResult = super.m_6071_(player, hand)).m_19077_() || this.m_6162_()) {
               if (this.m_21830_(player)) {
                  if (!this.m_20160_()) {
                     int type = this.getChangeType() + 1;
                     if (type > 4) {
                        type = 1;
                     }

                     this.setChangeType(type, player);
                  }

                  return InteractionResult.SUCCESS;
               }

               return interactionResult;
            }

            return interactionResult;
         } else if (this.m_6898_(itemStack) && !this.m_21660_()) {
            if (!player.m_150110_().f_35937_) {
               itemStack.m_41774_(1);
            }

            if(this.isFakeBoss()){
               if(this.f_19796_.m_188503_(2400) == 1 && !ForgeEventFactory.onAnimalTame(this, player)) {
                  this.m_21828_(player);
                  this.f_21344_.m_26573_();
                  this.m_6710_((LivingEntity)null);
                  this.setChangeType(1, player);
                  this.m_9236_().m_7605_(this, (byte)7);
               } else {
                  this.m_9236_().m_7605_(this, (byte)6);
               }
            } else {
               if(this.f_19796_.m_188503_(24) == 1 && !ForgeEventFactory.onAnimalTame(this, player)) {
                  this.m_21828_(player);
                  this.f_21344_.m_26573_();
                  this.m_6710_((LivingEntity)null);
                  this.setChangeType(1, player);
                  this.m_9236_().m_7605_(this, (byte)7);
               } else {
                  this.m_9236_().m_7605_(this, (byte)6);
               }
            }

            return InteractionResult.SUCCESS;
         } else {
            return super.m_6071_(player, hand);
         }
      }
   }

   /**
    * Each tick this method updates anger on the server, lowers the block-break cooldown, runs the
    * elite abilities and ticks the synced timers. It also rebuilds the move control, steps the sit
    * animation, handles jumps, and steers a player-ridden frog vertically in water.
    */
   public void m_8107_() {
      super.m_8107_();
      if (!this.m_9236_().f_46443_) {
         this.m_21666_((ServerLevel)this.m_9236_(), true);
      }

      if (this.blockDestroyTick > 0.0D) {
         --this.blockDestroyTick;
      }

      if (this.isFakeBoss()) {
         if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)) {
            this.bossEvent.update();
         }
         // While m_6084_ holds, an elite heals 5 whenever a draw from 0 to 899 equals 1, about
         // once every 900 ticks.
         if (this.m_217043_().m_188503_(900) == 1 && this.m_6084_()){
            this.m_5634_(5);
         }
         // Blocks are broken only once the cooldown is over, when f_19862_ holds or the target is
         // higher while f_19863_ holds, and only with game rule f_46132_ on. A successful
         // Main.BlockDestroy call restarts the 60-tick cooldown.
         if (blockDestroyTick <= 0) {
            if (this.f_19862_ || this.m_5448_() != null && this.m_5448_().m_20186_() > this.m_20186_() && this.f_19863_) {
               if (this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                  boolean live = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
                  boolean destroy = Main.BlockDestroy(this, 5.0F);
                  if (destroy) {
                     this.blockDestroyTick = 60.0;
                  }

                  if (!this.m_9236_().m_5776_() && !live && this.m_20096_()) {
                     this.m_6135_();
                  }
               }
            }
         }
         // While the walk animation's m_267780_ holds, m_20096_ holds and health is above a
         // quarter of max, QUAKE is applied for 20 ticks to every other living entity within 8
         // blocks. This happens only when cos(position times 0.8 minus 1.5) is within 0.2 of zero.
         if (this.f_267362_.m_267780_() && this.m_20096_() && this.m_21223_() > this.m_21233_() / 4.0F && !this.m_6162_()) {
            float f = (float) Math.cos(f_267362_.m_267756_() * 0.8F - 1.5F);
            if (Math.abs(f) < 0.2) {
               List<LivingEntity> attackEntities = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(8, 8, 8));
               Iterator<LivingEntity> iterator = attackEntities.iterator();

               while (iterator.hasNext()) {
                  LivingEntity attackEntity = iterator.next();
                  if (attackEntity != null && attackEntity != this && !(this.m_20280_(attackEntity) > Double.MAX_VALUE) && !attackEntity.m_9236_().m_5776_()) {
                     attackEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
                  }
               }
            }
         }
         // Entities inside the frog's hitbox
         List<LivingEntity> can_attack = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82406_(0.75));
         can_attack.removeIf((livingEntity) -> {
            return livingEntity == this;
         });
         // Slam start, server side only: m_20096_, a target, no m_20160_, jump timer at 0,
         // FALL_TICK at its 240 cap, and a 1 in 40 roll each tick. It starts the jump and clip,
         // calls m_6853_(false) and resets FALL_TICK, so the landing check below cannot fire for
         // at least 10 ticks.
         if (this.getJumpTick() <= 0 && !this.m_20160_() && this.m_6084_() && this.m_20096_() && this.m_5448_() != null && this.m_217043_().m_188503_(40) == 1 && this.getFallTick() >= 240 && !this.m_9236_().m_5776_()){
            this.setJumpTick(20);
            this.setAnimTick(24);
            this.setAnimationState("jump");
            this.m_6853_(false);
            this.setFallTick(0);
            this.setFallAttack(true);
         }
         if (this.isFallAttack() && this.m_20096_() && this.m_6084_()){
            if (this.getFallTick() >= 10){
               if (!this.m_9236_().m_5776_()) {
                  this.setFallAttack(false);
               }
               // Quake damage grows with current health: 20 plus health/20 on easy or peaceful, 40
               // plus health/15 on normal, 60 plus health/10 on hard. A hard-mode elite at 420
               // health deals 60 + 42 = 102, passed with 12 to EarthQuake.
               float base_damage = 20.0F + this.m_21223_() / 20.0F;
               if (this.m_9236_().m_46791_() == Difficulty.NORMAL){
                  base_damage = 40.0F + this.m_21223_() / 15.0F;
               } else if (this.m_9236_().m_46791_() == Difficulty.HARD){
                  base_damage = 60.0F + this.m_21223_() / 10.0F;
               }
               OtherSpellFind.EarthQuake(this, (int) base_damage, 12);
               if (!this.m_20067_()) {
                  this.m_9236_().m_6263_((Player) null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11913_, this.m_5720_(), 100.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
               }
            }
         }
         // Every 10 ticks the elite processes entities inside its box within 8 blocks (distance
         // squared 64) that AttackFind allows. Other giant frogs and tadpoles are skipped unless
         // they target this frog or it targets them. The first pass moves entities and the second
         // damages them.
         if (!can_attack.isEmpty() && this.f_19797_ % 10 == 0){
            Iterator<LivingEntity> iterator = can_attack.iterator();
            while (iterator.hasNext()) {
               LivingEntity attackEntity = iterator.next();
               if (attackEntity != null && !(this.m_20280_(attackEntity) > 64.0D) && !AttackFind.FindCanNotAttack(this, attackEntity)) {
                  if (attackEntity instanceof WonderlandGiantFrogEntity) {
                     WonderlandGiantFrogEntity wonderlandGiantFrogEntity = (WonderlandGiantFrogEntity)attackEntity;
                     if (wonderlandGiantFrogEntity.m_5448_() != this && this.m_5448_() != wonderlandGiantFrogEntity) {
                        continue;
                     }
                  }

                  if (attackEntity instanceof WonderlandGiantFrogTadpoleEntity) {
                     WonderlandGiantFrogTadpoleEntity tadpoleEntity = (WonderlandGiantFrogTadpoleEntity)attackEntity;
                     if (tadpoleEntity.m_5448_() != this && this.m_5448_() != tadpoleEntity) {
                        continue;
                     }
                  }

                  if (!attackEntity.m_9236_().m_5776_()) {
                     // Sneaking entities are thrown out beside the frog
                     if (attackEntity.m_6144_()){
                        // The throw point is 7 blocks out along the frog's yaw plus 90 degrees
                        // (1.5707964 rad), through the two Mth functions, and 2.25 blocks above
                        // its feet; the entity's velocity is then zeroed.
                        float yaw = 1.5707964F;
                        double x = this.m_20185_() + (double)((float)7 * Mth.m_14089_((float)(this.m_146908_() * 0.017453292519943295 + (double)yaw)));
                        double y = this.m_20186_() + 2.25D;
                        double z = this.m_20189_() + (double)((float)7 * Mth.m_14031_((float)(this.m_146908_() * 0.017453292519943295 + (double)yaw)));
                        attackEntity.m_6021_(x,y,z);
                        attackEntity.m_20334_(0.0D, 0.0D, 0.0D);
                     } else {
                        // Other entities of the sizes Main lists, and not excluded from special
                        // knockback, are held on the frog's centre line at one tenth of its
                        // height. They get CORROSIVE for 20 ticks and f_19610_ for 2.
                        if (Main.mobSizeSmall(attackEntity) || Main.mobSizeMedium(attackEntity) || Main.mobSizeLarge(attackEntity)){
                           if (!EntityAndItemFind.isNoSpecialKnockback(attackEntity.m_6095_())) {
                              attackEntity.m_6021_(this.m_20185_(), this.m_20227_(0.10000000149011612), this.m_20189_());
                              if (!attackEntity.m_9236_().m_5776_()) {
                                 attackEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.CORROSIVE.get(), 20, 0, false, false), this);
                                 attackEntity.m_147207_(new MobEffectInstance(MobEffects.f_19610_, 2, 0, false, false), this);
                              }
                           }
                        }
                     }
                  }
               }
            }
            iterator = can_attack.iterator();
            while (iterator.hasNext()) {
               LivingEntity attackEntity = iterator.next();
               if (attackEntity != null && !(this.m_20280_(attackEntity) > 64.0D) && !AttackFind.FindCanNotAttack(this, attackEntity)) {
                  if (attackEntity instanceof WonderlandGiantFrogEntity) {
                     WonderlandGiantFrogEntity wonderlandGiantFrogEntity = (WonderlandGiantFrogEntity)attackEntity;
                     if (wonderlandGiantFrogEntity.m_5448_() != this && this.m_5448_() != wonderlandGiantFrogEntity) {
                        continue;
                     }
                  }

                  if (attackEntity instanceof WonderlandGiantFrogTadpoleEntity) {
                     WonderlandGiantFrogTadpoleEntity tadpoleEntity = (WonderlandGiantFrogTadpoleEntity)attackEntity;
                     if (tadpoleEntity.m_5448_() != this && this.m_5448_() != tadpoleEntity) {
                        continue;
                     }
                  }

                  // Each held entity takes 0.5 through AttackFind with damage type f_268613_. If
                  // that fails, it retries with f_268722_, and after a second failure tries
                  // f_268722_ once more. A success from either of the first two tries applies
                  // ENSLAVEMENT for 5 ticks, f_19591_ at amplifier 2 for 2 ticks, and CORROSIVE
                  // for 30.
                  if (Main.mobSizeSmall(attackEntity) || Main.mobSizeMedium(attackEntity) || Main.mobSizeLarge(attackEntity)){
                     if (!EntityAndItemFind.isNoSpecialKnockback(attackEntity.m_6095_())) {
                        AttackFind.attackBegin(this, attackEntity);
                        DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268613_), this);
                        boolean attack_success = AttackFind.attackAfterCustomDamage(this, attackEntity, damageSource, 0.5F, 0.0F, false, 0.0F);
                        if (!attack_success){
                           DamageSource damageSource1 = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268722_), this);
                           boolean attack_success1 = AttackFind.attackAfterCustomDamage(this, attackEntity, damageSource1, 0.5F, 0.0F, false, 0.0F);
                           if (!attack_success1){
                              DamageSource damageSource2 = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268722_), this);
                              AttackFind.attackAfterCustomDamage(this, attackEntity, damageSource2, 0.5F, 0.0F, false, 0.0F);
                           } else {
                              if (!attackEntity.m_9236_().m_5776_()) {
                                 attackEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.ENSLAVEMENT.get(), 5, 0), this);
                                 attackEntity.m_147207_(new MobEffectInstance(MobEffects.f_19591_, 2, 2, false, false), this);
                                 attackEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.CORROSIVE.get(), 30, 0, false, false), this);
                              }
                           }
                        } else {
                           if (!attackEntity.m_9236_().m_5776_()) {
                              attackEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.ENSLAVEMENT.get(), 5, 0), this);
                              attackEntity.m_147207_(new MobEffectInstance(MobEffects.f_19591_, 2, 2, false, false), this);
                              attackEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.CORROSIVE.get(), 30, 0, false, false), this);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Server timers: the animation timer falls to a floor of -1 and FALL_TICK rises to its 240
      // cap. For example, a croak set to 20 reaches 0 twenty ticks later, and the code below
      // resets the animation state to 0.
      if (!this.m_9236_().m_5776_()) {
         this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
         this.setFallTick(Math.min(240, this.getFallTick() + 1));
      }
      if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
         this.setAnimationState(0);
      }
      // A new move control is built every tick: swimming while the eye is in water,
      // GiantMoveControl for an elite out of water, and a plain control otherwise.
      if (this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())){
         this.moveControls = new SmoothSwimmingMoveControl(this, 85, 10, 0.2F, 0.2F, true);
      } else {
         if (isFakeBoss()){
            this.moveControls = new GiantMoveControl(this);
         } else {
            this.moveControls = new MoveControl(this);
         }
      }
      this.f_21342_ = moveControls;
      // Sit state machine driven by m_21825_: when sitting with sitTick at 0 or below, it becomes
      // 40 and the sit-down clip starts. At 30 it hands over to the sitting loop, and the timer
      // falls to 5 and stays there. Standing up with sitTick above 0 plays the stand clip and
      // resets everything to 0.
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
         --this.sitTick;
      }

      // The jump timer counts down on the server. A frog with no m_20160_, with m_20096_ and
      // f_19862_ holding, starts a 20-tick jump when the timer is 0.
      if (!this.m_9236_().m_5776_()) {
         this.setJumpTick(Math.max(0, this.getJumpTick() - 1));
      }

      if (this.getJumpTick() <= 0 && !this.m_20160_() && this.m_20096_() && this.f_19862_ && !this.m_9236_().m_5776_()) {
         this.setJumpTick(20);
         this.setAnimTick(24);
         this.setAnimationState("jump");
      }

      // Five ticks into a jump, a frog without m_20160_ gets a push of 0.1, 0.8, 0.1 and the jump
      // sound; saddled rider jumps go through executeRidersJump instead.
      if (this.getJumpTick() == 15 && !this.m_20160_()) {
         this.m_20256_(this.m_20184_().m_82520_(0.1, 0.8, 0.1));
         this.playJumpSound();
      }

      // A player-ridden frog with its eye in water is steered by the rider's pitch when it moved
      // at least 0.003 on x or z since the previous position and its vertical speed is within
      // ±0.7. The push is pitch/2 × -0.0035, so a pitch of 90 adds about -0.158 and a negative
      // pitch lifts the frog.
      if (this.m_6688_() instanceof Player) {
         Player player = (Player)this.m_6688_();
         if (this.f_19790_ != this.m_20185_() || this.f_19792_ != this.m_20189_()) {
            if (this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())) {
               double dx = Math.abs(this.m_20185_() - this.f_19790_);
               double dz = Math.abs(this.m_20189_() - this.f_19792_);
               if (dx >= 0.003 || dz >= 0.003) {
                  if (this.m_20184_().f_82480_ < 0.699999988079071D && this.m_20184_().f_82480_ > -0.699999988079071D) {
                     float headXRot = player.m_146909_();
                     this.m_20256_(this.m_20184_().m_82520_(0.0, (double)(headXRot / 2.0F * -0.0035F), 0.0));
                  }
               }
            }
         }
      }
   }

   /**
    * On top of the base drops, each non-empty inventory stack is dropped unless
    * EnchantmentHelper.m_44924_ returns true for it.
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
    * A slot view on the inventory: a set is refused when the predicate fails, and an accepted set
    * refreshes the saddle flag, so the saddled state follows the new item at once.
    */
   private SlotAccess createEquipmentSlotAccess(int slot, Predicate<ItemStack> predicate) {
      return new SlotAccess() {
         public ItemStack m_142196_() {
            return WonderlandGiantFrogEntity.this.inventory.m_8020_(slot);
         }

         public boolean m_142104_(ItemStack p_149414_) {
            if (!predicate.test(p_149414_)) {
               return false;
            } else {
               WonderlandGiantFrogEntity.this.inventory.m_6836_(slot, p_149414_);
               WonderlandGiantFrogEntity.this.updateContainerEquipment();
               return true;
            }
         }
      };
   }

   /**
    * The slot number minus getAddNumber() picks the index. Index 0 takes empty stacks or
    * Items.f_42450_, and index 1 returns the empty access f_147290_ while canWearArmor is false.
    * Numbers from 500 up map to index 2 onward (500 gives 2), which a two-slot inventory lacks, so
    * those and all others go to the base class.
    */
   public SlotAccess m_141942_(int slot) {
      int i = slot - this.getAddNumber();
      if (i >= 0 && i < 2 && i < this.inventory.m_6643_()) {
         if (i == 0) {
            return this.createEquipmentSlotAccess(i, (p_149405_) -> {
               return p_149405_.m_41619_() || p_149405_.m_150930_(Items.f_42450_);
            });
         }

         if (i == 1) {
            if (!this.canWearArmor()) {
               return SlotAccess.f_147290_;
            }

            return this.createEquipmentSlotAccess(i, (p_149192_) -> {
               return p_149192_.m_41619_() || this.isArmor(p_149192_);
            });
         }
      }

      int k = slot - 500 + 2;
      return k >= 2 && k < this.inventory.m_6643_() ? SlotAccess.m_147292_(this.inventory, k) : super.m_141942_(slot);
   }

   public boolean hasInventoryChanged(Container p_149512_) {
      return this.inventory != p_149512_;
   }

   /**
    * Saddled means flag bit 4, which updateContainerEquipment keeps equal to slot 0 being
    * non-empty.
    */
   public boolean m_6254_() {
      return this.getFlag(4);
   }

   public boolean canWearArmor() {
      return false;
   }

   /**
    * Putting the item into slot 0 notifies the listener, which sets the flag and may play the
    * saddle sound.
    */
   public void m_5853_(@Nullable SoundSource source) {
      this.inventory.m_6836_(0, new ItemStack(Items.f_42450_));
   }

   /**
    * Opens the inventory only on the server, for a tamed frog that has no m_20160_ or that has
    * this player as passenger; any other open menu is closed first.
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
    * For a horizontal direction, it tries each allowed pose of the passenger against each offset
    * DismountHelper gives on the frog's block row. It returns the first floor spot where the
    * passenger's box fits and sets that pose. With no fit, or a vertical direction, it falls back
    * to the base rule.
    */
   public Vec3 m_7688_(LivingEntity p_30403_) {
      Direction direction = this.m_6374_();
      if (direction.m_122434_() == Direction.Axis.Y) {
         return super.m_7688_(p_30403_);
      } else {
         int[][] aint = DismountHelper.m_38467_(direction);
         BlockPos blockpos = this.m_20183_();
         BlockPos.MutableBlockPos blockpos$mutableblockpos = new BlockPos.MutableBlockPos();
         UnmodifiableIterator poseIterator = p_30403_.m_7431_().iterator();

         while(poseIterator.hasNext()) {
            Pose pose = (Pose)poseIterator.next();
            AABB aabb = p_30403_.m_21270_(pose);
            int[][] offsets = aint;
            int offsetCount = aint.length;

            for(int index = 0; index < offsetCount; ++index) {
               int[] aint1 = offsets[index];
               blockpos$mutableblockpos.m_122178_(blockpos.m_123341_() + aint1[0], blockpos.m_123342_(), blockpos.m_123343_() + aint1[1]);
               double d0 = this.m_9236_().m_45573_(blockpos$mutableblockpos);
               if (DismountHelper.m_38439_(d0)) {
                  Vec3 vec3 = Vec3.m_82514_(blockpos$mutableblockpos, d0);
                  if (DismountHelper.m_38456_(this.m_9236_(), p_30403_, aabb.m_82383_(vec3))) {
                     p_30403_.m_20124_(pose);
                     return vec3;
                  }
               }
            }
         }

         return super.m_7688_(p_30403_);
      }
   }

   /**
    * The frog turns with the rider at half the rider's pitch. With m_6109_ and m_20096_ holding, a
    * pending jump is carried out and the pending strength is cleared, so each jump is used only
    * once.
    */
   protected void m_274498_(Player player, Vec3 vec) {
      super.m_274498_(player, vec);
      this.m_19915_(player.m_146908_(), player.m_146909_() * 0.5F);
      this.f_20883_ = this.f_20885_ = this.m_146908_();
      this.f_19859_ = this.f_20885_;
      if (this.m_6109_() && this.m_20096_()) {
         this.setIsJumping(false);
         if (this.playerJumpPendingScale > 0.0F && !this.isJumping()) {
            this.executeRidersJump(this.playerJumpPendingScale, vec);
         }

         this.playerJumpPendingScale = 0.0F;
      }
   }

   /**
    * With m_20096_ and no pending jump the input is zero, so a ridden frog moves on land only by
    * jumping. Otherwise sideways input is halved and backward input is cut to a quarter, so -1
    * becomes -0.25.
    */
   protected Vec3 m_274312_(Player player, Vec3 vec) {
      if (this.m_20096_() && this.playerJumpPendingScale == 0.0F) {
         return Vec3.f_82478_;
      } else {
         float strafe = player.f_20900_ * 0.5F;
         float forward = player.f_20902_;
         if (forward <= 0.0F) {
            forward *= 0.25F;
         }

         return new Vec3((double)strafe, 0.0D, (double)forward);
      }
   }

   protected float m_245547_(Player player) {
      return (float)this.m_21133_(Attributes.f_22279_);
   }

   /**
    * Strength counts only when saddled. Negatives become 0, values of 90 or more give 1, and
    * anything below that gives 0.4 + 0.4 × p/90, so 45 gives 0.6.
    */
   public void m_7888_(int p_30410_) {
      if (this.m_6254_()) {
         if (p_30410_ < 0) {
            p_30410_ = 0;
         }

         this.playerJumpPendingScale = p_30410_ >= 90 ? 1.0F : 0.4F + 0.4F * (float)p_30410_ / 90.0F;
      }
   }

   public boolean m_7132_() {
      return this.m_6254_();
   }

   /**
    * Plays the jump sound; on the server it also starts the 20-tick jump timer and the 24-tick
    * clip, while the push at tick 15 needs m_20160_ to be false.
    */
   public void m_7199_(int strength) {
      this.playJumpSound();
      if (!this.m_9236_().m_5776_()) {
         this.setJumpTick(20);
         this.setAnimTick(24);
         this.setAnimationState("jump");
      }
   }

   protected void playJumpSound() {
      this.m_5496_(SoundEvents.f_215695_, 2.0F, 1.0F);
   }

   public void m_8012_() {
   }

   public boolean isJumping() {
      return this.isJumping;
   }

   public void setIsJumping(boolean p_30441_) {
      this.isJumping = p_30441_;
   }

   /**
    * Vertical speed is 1.25 × strength × m_20098_ plus m_285755_, and horizontal speed is
    * multiplied by 1 + 20 × strength, which is 13 at strength 0.6. With forward input, 0.4 ×
    * strength is added along the yaw through the two Mth functions.
    */
   protected void executeRidersJump(float p_299710_, Vec3 p_300206_) {
      double d0 = 1.25D * (double)p_299710_ * (double)this.m_20098_();
      double d1 = d0 + this.m_285755_();
      Vec3 vec3 = this.m_20184_();
      this.m_20334_(vec3.f_82479_ * (1.0F + p_299710_ * 20.0F), d1, vec3.f_82481_ * (1.0F + p_299710_ * 20.0F));
      this.setIsJumping(true);
      this.f_19812_ = true;
      if (p_300206_.f_82481_ > 0.0D) {
         float f = Mth.m_14031_(this.m_146908_() * 0.017453292F);
         float f1 = Mth.m_14089_(this.m_146908_() * 0.017453292F);
         this.m_20334_((double)(-0.4F * f * p_299710_) + vec3.f_82479_ * (1.0F + p_299710_ * 20.0F), d1, (double)(0.4F * f1 * p_299710_) + vec3.f_82481_ * (1.0F + p_299710_ * 20.0F));
      }
   }

   /**
    * Sources for which m_6673_ holds go straight to the base class. Otherwise the tenth cut
    * applies when a living cause is also the direct entity or there is no direct entity; with no
    * living cause, it applies when the direct entity is living. So 10 damage becomes 1.
    */
   public boolean m_6469_(DamageSource damageSource, float amount) {
      if (m_6673_(damageSource)){
         return super.m_6469_(damageSource, amount);
      }
      // Attackers standing inside the frog deal a tenth of the damage
      List<LivingEntity> can_attack = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82406_(0.75));
      if (damageSource.m_7639_() instanceof LivingEntity) {
         LivingEntity livingEntity = (LivingEntity)damageSource.m_7639_();
         if ((damageSource.m_7640_() == livingEntity || damageSource.m_7640_() == null) && can_attack.contains(livingEntity)) {
            amount = amount / 10.0F;
         }
      } else if (damageSource.m_7640_() instanceof LivingEntity) {
         LivingEntity livingEntity = (LivingEntity)damageSource.m_7640_();
         if (can_attack.contains(livingEntity)) {
            amount = amount / 10.0F;
         }
      }
      return super.m_6469_(damageSource, amount);
   }

   /**
    * The Forge fall event may cancel the fall or change its values. Falls above 1 block play a
    * croak at volume 0.4, and the damage comes from m_5639_, 25 below base, so short falls deal
    * nothing and return false.
    */
   public boolean m_142535_(float distance, float multiplier, DamageSource damageSource) {
      LivingFallEvent event = ForgeEventFactory.onLivingFall(this, distance, multiplier);
      if (event.isCanceled()) {
         return false;
      } else {
         distance = event.getDistance();
         multiplier = event.getDamageMultiplier();
         if (distance > 1.0F) {
            this.m_5496_(SoundEvents.f_215690_, 0.4F, 1.0F);
         }

         int i = this.m_5639_(distance, multiplier);
         if (i <= 0) {
            return false;
         } else {
            this.m_6469_(damageSource, (float) i);
            this.m_21229_();
            return true;
         }
      }
   }

   /**
    * Adds nothing to LookControl.
    */
   class FrogLookControl extends LookControl {
      FrogLookControl(Mob p_30453_) {
         super(p_30453_);
      }
   }

   /**
    * Path evaluator that, while m_20069_ holds, starts from the block at the floored minimum
    * corner of the bounding box. It treats any spot above a block in BlockTags.f_215837_ as OPEN.
    */
   static class FrogNodeEvaluator extends AmphibiousNodeEvaluator {
      private final BlockPos.MutableBlockPos belowPos = new BlockPos.MutableBlockPos();

      public FrogNodeEvaluator(boolean p_230628_) {
         super(p_230628_);
      }

      public Node m_7171_() {
         if (!this.f_77313_.m_20069_()) {
            return super.m_7171_();
         } else {
            BlockPos startPos = new BlockPos(Mth.m_14107_(this.f_77313_.m_20191_().f_82288_), Mth.m_14107_(this.f_77313_.m_20191_().f_82289_), Mth.m_14107_(this.f_77313_.m_20191_().f_82290_));
            return this.m_230631_(startPos);
         }
      }

      public BlockPathTypes m_8086_(BlockGetter blockGetter, int p_204342_, int p_204343_, int p_204344_) {
         this.belowPos.m_122178_(p_204342_, p_204343_ - 1, p_204344_);
         BlockState blockState = blockGetter.m_8055_(this.belowPos);
         return blockState.m_204336_(BlockTags.f_215837_) ? BlockPathTypes.OPEN : super.m_8086_(blockGetter, p_204342_, p_204343_, p_204344_);
      }
   }

   /**
    * Navigation that refuses WATER_BORDER nodes and builds its path finder with the frog node
    * evaluator, with m_77351_ set to true.
    */
   static class FrogPathNavigation extends GroundPathNavigation {
      FrogPathNavigation(WonderlandGiantFrogEntity p_30477_, Level p_30478_) {
         super(p_30477_, p_30478_);
      }

      public boolean m_264193_(BlockPathTypes p_300520_) {
         return p_300520_ != BlockPathTypes.WATER_BORDER && super.m_264193_(p_300520_);
      }

      protected PathFinder m_5532_(int p_30480_) {
         this.f_26508_ = new WonderlandGiantFrogEntity.FrogNodeEvaluator(true);
         this.f_26508_.m_77351_(true);
         return new PathFinder(this.f_26508_, p_30480_);
      }
   }

   /**
    * Anger duration, drawn from TimeUtil.m_145020_(20, 39) each time m_6825_ runs.
    */
   private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
   private int remainingPersistentAngerTime;

   public int m_6784_() {
      return this.remainingPersistentAngerTime;
   }

   public void m_7870_(int p_21672_) {
      this.remainingPersistentAngerTime = p_21672_;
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

   public void m_6925_(@Nullable UUID p_21673_) {
      this.persistentAngerTarget = p_21673_;
   }

   /**
    * Spawn eggs and commands pick the type by biome when a roll exceeds 0.8, about 20%, and use
    * Main.randomReach(random, 1, 4) otherwise. Conversion and breeding always use the random
    * value, and other spawns use the biome alone. Biome tests run in the order type 4, 2, 1, 3, so
    * a biome matching several takes the first. A biome matching none keeps the current type, which
    * is 1 by default.
    */
   @Nullable
   public SpawnGroupData m_6518_(ServerLevelAccessor p_146746_, DifficultyInstance p_146747_, MobSpawnType p_146748_, @Nullable SpawnGroupData p_146749_, @Nullable CompoundTag p_146750_) {
      if (p_146748_ == MobSpawnType.SPAWN_EGG || p_146748_== MobSpawnType.COMMAND) {
         if (p_146746_.m_213780_().m_188501_() > 0.8F) {
            if (p_146746_.m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_263748_) || p_146746_.m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_215808_) || p_146746_.m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_207620_)) {
               this.setFrogType(4);
            } else if (p_146746_.m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_207603_) || p_146746_.m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_263828_) || p_146746_.m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_215809_)) {
               this.setFrogType(2);
            } else if (p_146746_.m_204166_(this.m_20183_()).m_203565_(BravirenVillageBiomes.HARMONIOUS_WONDERLAND) || p_146746_.m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_207606_)){
               this.setFrogType(1);
            } else if (p_146746_.m_204166_(this.m_20183_()).m_203565_(BravirenVillageBiomes.BRIGHT_GRASSLAND) || p_146746_.m_204166_(this.m_20183_()).m_203565_(BravirenVillageBiomes.WILDERNESS_WOODLAND)){
               this.setFrogType(3);
            }
         } else {
            this.setFrogType(Main.randomReach(p_146746_.m_213780_(), 1, 4));
         }
      } else if (p_146748_ == MobSpawnType.CONVERSION || p_146748_ == MobSpawnType.BREEDING) {
         this.setFrogType(Main.randomReach(p_146746_.m_213780_(), 1, 4));
      } else {
         if (p_146746_.m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_263748_) || p_146746_.m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_215808_) || p_146746_.m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_207620_)) {
            this.setFrogType(4);
         } else if (p_146746_.m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_207603_) || p_146746_.m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_263828_) || p_146746_.m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_215809_)) {
            this.setFrogType(2);
         } else if (p_146746_.m_204166_(this.m_20183_()).m_203565_(BravirenVillageBiomes.HARMONIOUS_WONDERLAND) || p_146746_.m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_207606_)){
            this.setFrogType(1);
         } else if (p_146746_.m_204166_(this.m_20183_()).m_203565_(BravirenVillageBiomes.BRIGHT_GRASSLAND) || p_146746_.m_204166_(this.m_20183_()).m_203565_(BravirenVillageBiomes.WILDERNESS_WOODLAND)){
            this.setFrogType(3);
         }
      }
      return super.m_6518_(p_146746_, p_146747_, p_146748_, p_146749_, p_146750_);
   }
}
