/*
 * A tamable, rideable bull with a two-slot inventory: slot 0 holds the saddle, which drives the
 * synced flag read by m_6254_(), and slot 1 holds giant beast armor, which is mirrored into the
 * chest slot and into three attribute modifiers. A synced charge counter (RUSH_ATTACK_DAMAGE_TICK)
 * builds while the bull has a target or a rider and keeps stepping (RUSH_ADD_TICK, refreshed by
 * the step sound), and decays otherwise. Above 60 it turns melee hits and ridden collisions into
 * stronger, knocked-back hits, and it also adds to movement speed in m_7023_. The attack animation
 * is driven by the synced ANIM_STATE and ANIM_TICK values, while the sit animations run from the
 * local sitTick. When the owner rides it holding a hoe, m_8107_ tills soil blocks under it. The
 * counters, inventory and not-attack target are written to and read back from NBT.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.google.common.collect.UnmodifiableIterator;
import com.braviren.braviren.entity.ArmorEntity;
import com.braviren.braviren.entity.HornableEntity;
import com.braviren.braviren.goal.BravirenAnimalMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.AnimalOwnerHurtByTargetGoal;
import com.braviren.jerotesvillage.goal.AnimalOwnerHurtTargetGoal;
import com.braviren.braviren.goal.BravirenAnimalPanicGoal;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.braviren.goal.BravirenHelpMobOwnerGoal;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.item.ItemBaseGiantBeastArmor;
import com.braviren.braviren.item.ItemBeastArmor;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeFollowParentGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeTemptGoal;
import com.braviren.jerotesvillage.goal.WildernessBullChargeGoal;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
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
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.joml.Vector3f;

public class WildernessBullEntity extends BaseTamableAnimalEntity implements NeutralMob, HornableEntity, ArmorEntity, Saddleable, ContainerListener, HasCustomInventoryScreen {
	/**
	 * These fixed UUIDs name the modifiers that setArmorEquipment adds, so it can remove the
	 * previous armor's bonuses by UUID before adding new ones; reusing one of them elsewhere would
	 * let that removal strip an unrelated modifier.
	 */
	private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("b81f4268-09f0-47af-b0e5-d748973f233f");
	private static final UUID ARMOR_TOUGHNESS_MODIFIER_UUID = UUID.fromString("1aec6506-0a26-4386-bb94-589f4231f7f6");
	private static final UUID KNOCKBACK_RESISTANCE_MODIFIER_UUID = UUID.fromString("32ae4294-4e55-4464-81d3-0845929a9e92");

	/**
	 * Together with isGiantBeastArmor this reports the armor family to ArmorEntity users; isArmor
	 * below matches it by accepting only ItemBaseGiantBeastArmor items.
	 */
	@Override
	public boolean isWarBeastArmor() {
		return false;
	}

	@Override
	public boolean isGiantBeastArmor() {
		return true;
	}

	protected static final EntityDataAccessor<Integer> DATA_OWNER_ID = SynchedEntityData.m_135353_(WildernessBullEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * ANIM_STATE holds an animation id (0 for none, 1 for attack, as mapped by getAnimationState),
	 * and ANIM_TICK counts down to the moment m_8107_ resets that id to 0.
	 */
	private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(WildernessBullEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(WildernessBullEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * RUSH_ADD_TICK is set to 20 on each step sound and counts down, so it stays positive only
	 * while the bull keeps stepping; RUSH_ATTACK_TICK is set to 45 by each melee hit and blocks
	 * ridden collision attacks in m_7324_ until it reaches 0.
	 */
	private static final EntityDataAccessor<Integer> RUSH_ADD_TICK = SynchedEntityData.m_135353_(WildernessBullEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> RUSH_ATTACK_TICK = SynchedEntityData.m_135353_(WildernessBullEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * The charge counter: m_8107_ raises it by 1 per call up to 240 while the charging conditions
	 * hold and lowers it by 1 otherwise, and every melee hit resets it to 0. Values above 60
	 * select the charged branch in m_7327_ and m_7324_.
	 */
	private static final EntityDataAccessor<Integer> RUSH_ATTACK_DAMAGE_TICK = SynchedEntityData.m_135353_(WildernessBullEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * Set together in m_6469_ on the first qualifying hit of damage type f_268511_, recording that
	 * hit's amount; both are saved and loaded with the entity.
	 */
	private static final EntityDataAccessor<Boolean> HURT_BY_GOAT = SynchedEntityData.m_135353_(WildernessBullEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Float> GOAT_GIVE_SELF_DAMAGE = SynchedEntityData.m_135353_(WildernessBullEntity.class, EntityDataSerializers.f_135029_);

	/**
	 * A bit mask; setFlag and getFlag take the mask itself, not a bit index, so flag 4 is the
	 * third bit and holds whether slot 0 is filled.
	 */
	private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.m_135353_(WildernessBullEntity.class, EntityDataSerializers.f_135027_);

	/**
	 * Only attackAnimationState is listed by getAllAnimations, so stopAllAnimation and
	 * stopMostAnimation leave the sit and hoe states alone; m_8107_ and m_7023_ start and stop
	 * those directly.
	 */
	public AnimationState attackAnimationState = new AnimationState();
	public AnimationState sitAnimationState = new AnimationState();
	public AnimationState toSitAnimationState = new AnimationState();
	public AnimationState stopSitAnimationState = new AnimationState();

	public AnimationState hoeAnimationState = new AnimationState();

	/**
	 * The single ingredient used for tempting, the food check in m_6898_, healing and taming
	 * attempts.
	 */
	private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_42405_);

	/**
	 * Slot 0 is the saddle and slot 1 the armor; the chest equipment slot copies slot 1 through
	 * updateContainerEquipment.
	 */
	protected SimpleContainer inventory;

	/**
	 * Created by createInventory and set back to null by invalidateCaps, after which getCapability
	 * falls through to super.
	 */
	private LazyOptional<?> itemHandler = null;
	/**
	 * Drives the sit transition: it becomes 40 when sitting starts, counts down to 5 and holds
	 * there while sitting, and is reset to 0 when sitting ends.
	 */
	private int sitTick = 0;

	/**
	 * Cached entity; only the UUID below is saved, and getNotAttackTarget resolves it again after
	 * loading.
	 */
	@Nullable
	private LivingEntity notAttackTarget;

	@Nullable
	private UUID notAttackTargetUUID;

	/**
	 * Supplies the random duration that m_6825_ stores in remainingPersistentAngerTime.
	 */
	private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
	private int remainingPersistentAngerTime;
	private UUID persistentAngerTarget;

	public SimpleContainer inventory() {
		return this.inventory;
	}

	/**
	 * createInventory runs here, so inventory is non-null for every later method; only m_5907_
	 * checks it for null.
	 */
	public WildernessBullEntity(EntityType<? extends WildernessBullEntity> entityType, Level world) {
		super(entityType, world);
		this.m_274367_(1.1F);

		this.createInventory();
	}

	/**
	 * Two slots, saddle and armor; at this size the slot-500 branch of m_141942_ can never match,
	 * since it needs an index of 2 or more below the size.
	 */
	public int getInventorySize() {
		return 2;
	}

	/**
	 * Rebuilds the container at getInventorySize(), carrying over non-empty stacks up to the
	 * smaller of the old and new sizes (2 and 2 here, so both slots), then moves the listener,
	 * refreshes the equipment and wraps the new container for the item handler capability.
	 */
	protected void createInventory() {
		SimpleContainer oldInventory = this.inventory;
		this.inventory = new SimpleContainer(this.getInventorySize());
		if (oldInventory != null) {
			// Detaching first stops later edits to the old container from calling m_5757_ on this
			// bull.
			oldInventory.m_19181_(this);
			int i = Math.min(oldInventory.m_6643_(), this.inventory.m_6643_());

			for (int j = 0; j < i; ++j) {
				ItemStack stack = oldInventory.m_8020_(j);
				if (!stack.m_41619_()) {
					this.inventory.m_6836_(j, stack.m_41777_());
				}
			}
		}

		// Registering as listener makes every slot change call m_5757_, which keeps the saddle
		// flag and armor equipment in step with the slots.
		this.inventory.m_19164_(this);
		this.updateContainerEquipment();
		this.itemHandler = LazyOptional.of(() -> {
			return new InvWrapper(this.inventory);
		});
	}

	/**
	 * Runs only where f_46443_ is false. It sets flag 4 when slot 0 is non-empty, copies slot 1
	 * into the chest slot and sets that slot's m_21409_ value to 0, so the chest copy and the
	 * inventory stack stay the single source of what is worn.
	 */
	public void updateContainerEquipment() {
		if (!this.m_9236_().f_46443_) {
			if (!this.m_9236_().f_46443_) {
				this.setFlag(4, !this.inventory.m_8020_(0).m_41619_());
			}

			this.setArmorEquipment(this.inventory.m_8020_(1));
			this.m_21409_(EquipmentSlot.CHEST, 0.0F);
		}
	}

	/**
	 * ContainerListener callback for inventory edits. It captures the armor and the slot-0 flag
	 * before updating, so the saddle sound plays only on a false-to-true change and the armor
	 * sound only when a different stack (compared by reference) becomes armor. While f_19797_ is
	 * 20 or less, both sounds stay silent, which covers slots filled during loading.
	 */
	public void m_5757_(Container p_30874_) {
		ItemStack itemstack = this.getArmor();
		boolean flag = this.m_6254_();
		this.updateContainerEquipment();
		if (this.f_19797_ > 20) {
			if (!flag && this.m_6254_()) {
				this.m_5496_(this.m_246265_(), 0.5F, 1.0F);
			}

			ItemStack itemstack1 = this.getArmor();
			if (this.isArmor(itemstack1) && itemstack != itemstack1) {
				this.m_5496_(BravirenSounds.USE_BEAST_ARMOR, 0.5F, 1.0F);
			}
		}

	}

	public SoundEvent m_246265_() {
		return BravirenSounds.USE_SADDLE;
	}

	/**
	 * Exposes the inventory wrapper as the item handler only while the handler exists and
	 * m_6084_() is true; in every other case super decides.
	 */
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction directionSide) {
		if (capability == ForgeCapabilities.ITEM_HANDLER && this.itemHandler != null && m_6084_()) {
			return itemHandler.cast();
		} else {
			return super.getCapability(capability, directionSide);
		}
	}

	/**
	 * The field is cleared before the old optional is invalidated, so getCapability cannot hand
	 * out the invalidated instance.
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
	 * True whenever m_6162_() is false.
	 */
	public boolean isHorn() {
		return !this.m_6162_();
	}

	/**
	 * Lower priority numbers are tried first; melee attack and panic share priority 1, and the
	 * charge goal shares 5 with following the parent. In the target selector, the help-owner
	 * predicate accepts any living entity, players are targeted only when m_21674_ accepts them,
	 * and the reset goal runs last at 4.
	 */
	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new BravirenAnimalMeleeAttackGoal(this, 1.8D, true));
		this.f_21345_.m_25352_(1, new BravirenAnimalPanicGoal(this, 1.8D));
		this.f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1.0D));
		this.f_21345_.m_25352_(4, new BravirenAnimalChangeTemptGoal(this, 1.1D, FOOD_ITEMS, false));
		this.f_21345_.m_25352_(5, new BravirenAnimalChangeFollowParentGoal(this, 1.1D));
		this.f_21345_.m_25352_(5, new WildernessBullChargeGoal(this));
		this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new BravirenHelpMobOwnerGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
			return livingEntity instanceof LivingEntity;
		}));
		this.f_21346_.m_25352_(1, new AnimalOwnerHurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new AnimalOwnerHurtTargetGoal(this));
		this.f_21346_.m_25352_(2, (new HurtByTargetGoal(this)).m_26044_(new Class[0]));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
		this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
	}

	/**
	 * Base values; m_7105_ overwrites f_22276_, f_22281_, f_22284_ and f_22277_ whenever it runs.
	 * The f_22279_ value of 0.28 is what m_7023_ and m_245547_ read as the base speed.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.28D);
		builder = builder.m_22268_(Attributes.f_22276_, 65.0D);
		builder = builder.m_22268_(Attributes.f_22284_, 3.0D);
		builder = builder.m_22268_(Attributes.f_22282_, 1.3D);
		builder = builder.m_22268_(Attributes.f_22281_, 6D);
		builder = builder.m_22268_(Attributes.f_22277_, 20D);
		builder = builder.m_22268_(Attributes.f_22278_, 0.7D);
		return builder;
	}

	/**
	 * With true it raises f_22276_ to 75 and sets the current value to 75 through m_21153_, and
	 * sets f_22281_ 6, f_22284_ 5 and f_22277_ 48. With false it restores the createAttributes
	 * values, except that f_22281_ becomes 8 rather than 6. getBreedOffspring calls it with true
	 * for owned offspring.
	 */
	@Override
	public void m_7105_(boolean isAdd) {
		super.m_7105_(isAdd);
		if (isAdd) {
			this.m_21051_(Attributes.f_22276_).m_22100_(75.0D);
			this.m_21153_(75F);
			this.m_21051_(Attributes.f_22281_).m_22100_(6D);
			this.m_21051_(Attributes.f_22284_).m_22100_(5D);
			this.m_21051_(Attributes.f_22277_).m_22100_(48D);
		} else {
			this.m_21051_(Attributes.f_22276_).m_22100_(65.0D);
			this.m_21051_(Attributes.f_22281_).m_22100_(8D);
			this.m_21051_(Attributes.f_22284_).m_22100_(3D);
			this.m_21051_(Attributes.f_22277_).m_22100_(20D);
		}

	}

	@Override
	protected SoundEvent m_7515_() {
		return BravirenVillageSounds.WILDERNESS_BULL_AMBIENT;
	}

	protected SoundEvent m_7975_(DamageSource damageSource) {
		return BravirenVillageSounds.WILDERNESS_BULL_HURT;
	}

	protected SoundEvent m_5592_() {
		return BravirenVillageSounds.WILDERNESS_BULL_DEATH;
	}

	/**
	 * Each call refreshes RUSH_ADD_TICK to 20, so the charge in m_8107_ grows only while steps
	 * keep coming; 20 calls of m_8107_ without a step stop the growth.
	 */
	@Override
	protected void m_7355_(BlockPos p_28914_, BlockState p_28915_) {
		this.m_5496_(BravirenVillageSounds.WILDERNESS_BULL_WALK, 0.15F, 1.0F);
		if (!this.m_9236_().m_5776_()) {
			this.setRushAddTick(20);
		}
	}

	/**
	 * Marks the hit with RUSH_ATTACK_TICK 45, ANIM_TICK 12 and animation id 1, then chooses by
	 * charge. Above 60 it uses AttackFind with a value of 1 + charge / 240 * 4, which is about
	 * 2.02 at charge 61 and 5.0 at charge 240; at 60 or less it uses super. Both branches reset
	 * the charge to 0.
	 */
	@Override
	public boolean m_7327_(Entity entity) {
		if (!this.m_9236_().m_5776_()) {
			this.setRushAttackTick(45);
			this.setAnimTick(12);
			this.setAnimationState("attack");
		}

		if (this.getRushAttackDamageTick() > 60) {
			AttackFind.attackBegin(this, entity);
			boolean yes = AttackFind.attackAfter(this, entity, 1.0F + this.getRushAttackDamageTick() / 240.0F * 4.0F, 0.5F, false, 0.0F);
			if (yes) {
				if (!this.m_20067_()) {
					this.m_5496_(BravirenVillageSounds.WILDERNESS_BULL_ATTACK, 1.0F, 1.0F);
				}

				if (entity instanceof LivingEntity livingEntity) {
					// Knockback strength is charge / 120 (for example, 1.0 at 120 and 2.0 at 240).
					// The direction uses the sine and negative cosine of m_146908_() after
					// conversion from degrees to radians by 0.017453292.
					livingEntity.m_147240_(this.getRushAttackDamageTick() / 120.0F, Mth.m_14031_(this.m_146908_() * 0.017453292F), (double) (-Mth.m_14089_(this.m_146908_() * 0.017453292F)));
				}
			}

			if (!this.m_9236_().m_5776_()) {
				this.setRushAttackDamageTick(0);
			}

			return yes;
		} else {
			boolean yes = super.m_7327_(entity);
			if (yes && !this.m_20067_()) {
				this.m_5496_(BravirenVillageSounds.WILDERNESS_BULL_ATTACK, 1.0F, 1.0F);
			}

			if (!this.m_9236_().m_5776_()) {
				this.setRushAttackDamageTick(0);
			}

			return yes;
		}
	}

	public boolean m_6898_(ItemStack itemStack) {
		return FOOD_ITEMS.test(itemStack);
	}

	/**
	 * Returns null if the entity type fails to create one. When this parent has an owner UUID, the
	 * child inherits it and gets m_7105_(true), so it starts with those attribute values.
	 */
	@Nullable
	public WildernessBullEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
		WildernessBullEntity animal = BravirenVillageEntityType.WILDERNESS_BULL.get().m_20615_(serverLevel);
		if (animal != null) {
			UUID uUID = this.m_21805_();
			if (uUID != null) {
				animal.m_21816_(uUID);
				animal.m_7105_(true);
			}
		}
		return animal;
	}

	/**
	 * True sets m_146762_ to 6000 * -7 = -42000; false sets it to 0.
	 */
	@Override
	public void m_6863_(boolean inLove) {
		this.m_146762_(inLove ? 6000 * -7 : 0);
	}

	/**
	 * The height is 1.95, or half of that (0.975) when m_6162_() is true; the pose and dimensions
	 * arguments are ignored.
	 */
	protected float m_6431_(Pose size, EntityDimensions dimensions) {
		float bigHeight = 1.95F;
		if (this.m_6162_()) {
			return bigHeight / 2.0F;
		}

		return bigHeight;
	}

	/**
	 * True only while m_20160_() is false.
	 */
	@Override
	public boolean m_6094_() {
		return !this.m_20160_();
	}

	/**
	 * Places the passenger at the point from m_292590_, raised by m_6049_, which is -0.8 times
	 * m_6134_(). At a scale of 1 the passenger therefore sits 0.8 below the f_20378_ height that
	 * m_292594_ supplies.
	 */
	protected void m_19956_(Entity passenger, Entity.MoveFunction callbackIn) {
		Vec3 vector3d = this.m_292590_(passenger);
		callbackIn.m_20372_(passenger, vector3d.f_82479_, vector3d.f_82480_ + (double) this.m_6049_(this), vector3d.f_82481_);
	}

	public float m_6049_(Entity p_20388_) {
		return this.m_292595_(p_20388_) * this.m_6134_();
	}

	protected float m_292595_(Entity p_300569_) {
		return -0.8F;
	}

	/**
	 * The offset has zero x and z, so rotating it by f_20883_ changes nothing; the result is the
	 * bull's position plus the f_20378_ height of its current-pose dimensions.
	 */
	public Vec3 m_292590_(Entity p_301005_) {
		return new Vec3(this.m_292594_(p_301005_, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * 0.017453292F)).m_82549_(this.m_20182_());
	}

	protected Vector3f m_292594_(Entity p_300431_, EntityDimensions p_300584_, float p_299755_) {
		return new Vector3f(0.0F, p_300584_.f_20378_, 0.0F);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		if (!this.m_9236_().f_46443_) {
			// Updates the NeutralMob anger state on the side where f_46443_ is false.
			m_21666_((ServerLevel) this.m_9236_(), true);
		}

		if (!this.m_9236_().m_5776_()) {
			this.setRushAttackTick(Math.max(0, this.getRushAttackTick() - 1));
			this.setRushAddTick(Math.max(0, this.getRushAddTick() - 1));
		}

		if (!this.m_9236_().m_5776_()) {
			// ANIM_TICK bottoms out at -1 instead of 0, so the reset below fires exactly once, 12
			// calls after a hit, instead of on every call.
			this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
		}

		if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
			this.setAnimationState(0);
		}

		// Example: with a rider and steady steps, the charge passes 60 after 61 calls and caps at
		// 240. After the steps stop, RUSH_ADD_TICK runs out within 20 calls and the charge then
		// falls by 1 per call. The condition reads synced values on both sides, but only the side
		// where m_5776_() is false writes them.
		if ((this.m_5448_() != null || this.m_20160_()) && this.getRushAddTick() > 0 && this.getRushAttackDamageTick() < 240) {
			if (!this.m_9236_().m_5776_()) {
				this.setRushAttackDamageTick(this.getRushAttackDamageTick() + 1);
			}
		} else {
			if (this.getRushAttackDamageTick() > 0) {
				if (!this.m_9236_().m_5776_()) {
					this.setRushAttackDamageTick(this.getRushAttackDamageTick() - 1);
				}
			}
		}

		// The sit sequence: at sitTick 40 the transition animation starts, at 30 it switches to
		// the looping sit animation, and the count then holds at 5. The <= 0 check keeps it from
		// restarting while sitting, and leaving the sitting state with sitTick above 0 plays the
		// stand-up animation and resets everything.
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

		// While the owner rides holding a hoe, soil-like blocks under the bull are tilled into farmland
		if (!this.m_9236_().f_46443_) {
			// Requires the f_46132_ game rule, a tamed bull with an owner, that owner riding this
			// bull, and a hoe in either of the owner's hands.
			if (this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_) && this.m_269323_() != null && this.m_21824_() == true && this.m_269323_().m_20202_() != null && this.m_269323_().m_20202_() == this && ((this.m_269323_().m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof HoeItem) || (this.m_269323_().m_21206_().m_41720_() instanceof HoeItem))) {
				// Grows the box by 0.2 and floors its corners, so the scan also covers blocks just
				// below and beside the bull's feet.
				AABB box = this.m_20191_().m_82400_(0.2);

				for (BlockPos blockPos : BlockPos.m_121976_(Mth.m_14107_(box.f_82288_), Mth.m_14107_(box.f_82289_), Mth.m_14107_(box.f_82290_), Mth.m_14107_(box.f_82291_), Mth.m_14107_(box.f_82292_), Mth.m_14107_(box.f_82293_))) {
					BlockState blockstate = this.m_9236_().m_8055_(blockPos);
					// Compares against each block's default state by identity, so any of these
					// blocks in a non-default state is left alone.
					if (blockstate == Blocks.f_50440_.m_49966_() || blockstate == Blocks.f_50493_.m_49966_() || blockstate == Blocks.f_152481_.m_49966_() || blockstate == Blocks.f_50546_.m_49966_() || blockstate == Blocks.f_152549_.m_49966_() || blockstate == Blocks.f_50195_.m_49966_() || blockstate == Blocks.f_50599_.m_49966_() || blockstate == BravirenVillageBlocks.WILDERNESS_DIRT.get().m_49966_() || blockstate == BravirenVillageBlocks.SNOW_FROZEN_SOIL.get().m_49966_()) {
						BlockState blockState1 = this.m_9236_().m_8055_(blockPos.m_7494_());
						// Tills only when the block above is air or a bush.
						if ((blockState1.m_60734_() instanceof AirBlock) || (blockState1.m_60734_() instanceof BushBlock)) {
							this.m_9236_().m_46597_(blockPos, Blocks.f_50093_.m_49966_());
							// A 1 in 5 chance (m_188503_(5) == 1) costs 1 durability from the
							// owner's main-hand stack, even when the hoe that qualified is in the
							// off hand.
							if (this.f_19796_.m_188503_(5) == 1) {
								this.m_269323_().m_21120_(InteractionHand.MAIN_HAND).m_41622_(1, this.m_269323_(), (livingEntity) -> {
									livingEntity.m_21166_(EquipmentSlot.MAINHAND);
								});
							}

							if (!this.m_20067_() && this.f_19796_.m_188501_() < 0.25F) {
								this.m_9236_().m_245803_(this, blockPos, SoundEvents.f_11955_, SoundSource.BLOCKS, 1.0F, 1.0F);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns true for damage types f_268585_ and f_268469_ whatever super says; every other type
	 * is left to super.
	 */
	@Override
	public boolean m_6673_(DamageSource damageSource) {
		if (!damageSource.m_276093_(DamageTypes.f_268585_) && !damageSource.m_276093_(DamageTypes.f_268469_)) {
			return super.m_6673_(damageSource);
		} else {
			return true;
		}
	}

	/**
	 * Before passing damage on, a first hit of type f_268511_ from a living attacker is recorded.
	 * This happens only if AttackFind allows that attacker, m_5912_() and m_21827_() are false,
	 * and HURT_BY_GOAT is not yet set; the attacker becomes notAttackTarget and the amount is
	 * stored. The damage is applied through super in every case.
	 */
	@Override
	public boolean m_6469_(DamageSource damageSource, float amount) {
		if (this.m_6673_(damageSource)) {
			return super.m_6469_(damageSource, amount);
		} else {
			if (damageSource.m_276093_(DamageTypes.f_268511_) && !this.isHurtByGoat() && !this.m_5912_() && !this.m_21827_() && damageSource.m_7639_() instanceof LivingEntity livingEntity && !AttackFind.FindCanNotAttack(this, livingEntity) && !this.m_9236_().m_5776_()) {
				this.setNotAttackTarget(livingEntity);
				this.setHurtByGoat(true);
				this.setGoatGiveSelfDamage(amount);
			}

			return super.m_6469_(damageSource, amount);
		}
	}

	/**
	 * A ridden charge by collision. It needs the owner riding, RUSH_ATTACK_TICK at 0, no hoe in
	 * either of the owner's hands, and a charge above 60. The other entity must be a living
	 * non-owner that m_7757_ accepts for the owner and that AttackFind allows for both bull and
	 * owner.
	 */
	@Override
	protected void m_7324_(Entity entity) {
		if (this.m_269323_() != null) {
			if (this.m_21824_() == true && this.m_269323_().m_20202_() != null && this.m_269323_().m_20202_() == this) {
				if (this.getRushAttackTick() <= 0 && !(this.m_269323_().m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof HoeItem) && !(this.m_269323_().m_21206_().m_41720_() instanceof HoeItem)) {
					if (this.getRushAttackDamageTick() > 60 && entity != this.m_269323_() && entity instanceof LivingEntity livingEntity) {
						if (this.m_7757_(livingEntity, this.m_269323_()) && !AttackFind.FindCanNotAttack(this, livingEntity) && !AttackFind.FindCanNotAttack(this.m_269323_(), livingEntity)) {
							float f = (float) this.m_21133_(Attributes.f_22282_);
							// The gate above requires RUSH_ATTACK_TICK to be 0, so the strength
							// here is f * 0.5; at the base f_22282_ of 1.3 that is 0.65.
							livingEntity.m_147240_((double) f * 0.5 + (double) ((float) this.getRushAttackTick() / 120.0F), (double) Mth.m_14031_(this.m_146908_() * 0.017453292F), (double) (-Mth.m_14089_(this.m_146908_() * 0.017453292F)));
							// The charged hit sets RUSH_ATTACK_TICK to 45 and clears the charge,
							// so each charge yields one collision hit and another needs 45 calls
							// and a fresh charge above 60.
							this.m_7327_(entity);
						}
					}
				}
			}
		}


		super.m_7324_(entity);
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		ItemStack itemStack = player.m_21120_(hand);
		itemStack.m_41720_();
		// An f_42446_ stack used on a bull where m_6162_() is false is exchanged through ItemUtils
		// for an f_42455_ stack, before any taming logic.
		if (itemStack.m_150930_(Items.f_42446_) && !this.m_6162_()) {
			player.m_5496_(SoundEvents.f_11833_, 1.0F, 1.0F);
			ItemStack itemstack = ItemUtils.m_41813_(itemStack, player, Items.f_42455_.m_7968_());
			player.m_21008_(hand, itemstack);
			return InteractionResult.m_19078_(this.m_9236_().f_46443_);
		} else {
			// Where f_46443_ is true, it only predicts the outcome: CONSUME for the owner, for a
			// tamed bull, or for food given to an untamed bull that is not angry, and PASS
			// otherwise. The one exception is a tamed, non-sneaking bull where m_6162_() is true,
			// which falls through to the full logic.
			if (this.m_9236_().f_46443_) {
				boolean bl = this.m_21830_(player) || this.m_21824_() || this.m_6898_(itemStack) && !this.m_21824_() && !this.m_21660_();
				boolean bl2 = this.m_21824_() && !player.m_6144_() && this.m_6162_();
				if (!bl2) {
					return bl ? InteractionResult.CONSUME : InteractionResult.PASS;
				}
			}

			if (this.m_21824_()) {
				if (!player.m_6144_()) {
					// Food heals 5 when health is below maximum; at full health super handles the
					// food instead.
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

					// Only the owner can fit armor, and only into an empty armor slot.
					if (this.m_21830_(player) && this.canWearArmor() && this.isArmor(itemStack) && !this.isWearingArmor()) {
						this.equipArmor(player, itemStack);
						return InteractionResult.m_19078_(this.m_9236_().f_46443_);
					}

					if (!this.m_6898_(itemStack)) {
						// A non-food item mounts the player when the slot-0 flag is set, there are
						// no passengers, m_36341_() is false and the bull is not sitting;
						// otherwise it opens the inventory.
						if (this.m_6254_() && !this.m_20160_() && !player.m_36341_() && !this.m_21827_()) {
							if (!this.m_9236_().f_46443_) {
								player.m_20329_(this);
							}

							return InteractionResult.m_19078_(this.m_9236_().f_46443_);
						}

						this.m_213583_(player);
						return InteractionResult.m_19078_(this.m_9236_().f_46443_);
					}
				} else {
					InteractionResult actionResultType;
					// Parsed as (consumed and m_6162_() false) or not owner. Either case returns
					// super's result; otherwise the owner cycles the change type 1, 2, 3, 4, 1
					// while the bull has no passengers.
					if ((actionResultType = super.m_6071_(player, hand)).m_19077_() && !this.m_6162_() || !this.m_21830_(player)) {
						return actionResultType;
					}

					if (!this.m_20160_()) {
						int changeNumber = this.getChangeType() + 1;
						if (changeNumber > 4) {
							changeNumber = 1;
						}

						this.setChangeType(changeNumber, player);
					}

					return InteractionResult.SUCCESS;
				}
			} else if (this.m_6898_(itemStack) && !this.m_21660_()) {
				if (!player.m_150110_().f_35937_) {
					itemStack.m_41774_(1);
				}

				// Taming succeeds when m_188503_(48) returns 1, a 1 in 48 chance per food item,
				// and only if the Forge tame event is not cancelled. Success tames, stops
				// navigation, clears the target, sets change type 1 and broadcasts entity event 7;
				// failure broadcasts 6.
				int randomInt = this.f_19796_.m_188503_(48);
				if (randomInt == 1 && !ForgeEventFactory.onAnimalTame(this, player)) {
					this.m_21828_(player);
					this.f_21344_.m_26573_();
					this.m_6710_((LivingEntity) null);
					this.setChangeType(1, player);
					this.m_9236_().m_7605_(this, (byte) 7);
				} else {
					this.m_9236_().m_7605_(this, (byte) 6);
				}

				return InteractionResult.SUCCESS;
			}

			return super.m_6071_(player, hand);
		}
	}

	/**
	 * The first passenger controls the bull only when it is a Player and the slot-0 flag is set;
	 * otherwise super decides.
	 */
	@Override
	@Nullable
	public LivingEntity m_6688_() {
		Entity entity;
		if (this.m_6254_() && (entity = this.m_146895_()) instanceof Player) {
			return (Player) entity;
		} else {
			return super.m_6688_();
		}
	}

	public void setRushAttackTick(int tick) {
		this.m_20088_().m_135381_(RUSH_ATTACK_TICK, tick);
	}

	public int getRushAttackTick() {
		return this.m_20088_().m_135370_(RUSH_ATTACK_TICK);
	}

	public void setRushAddTick(int tick) {
		this.m_20088_().m_135381_(RUSH_ADD_TICK, tick);
	}

	public int getRushAddTick() {
		return this.m_20088_().m_135370_(RUSH_ADD_TICK);
	}

	public void setRushAttackDamageTick(int tick) {
		this.m_20088_().m_135381_(RUSH_ATTACK_DAMAGE_TICK, tick);
	}

	public int getRushAttackDamageTick() {
		return this.m_20088_().m_135370_(RUSH_ATTACK_DAMAGE_TICK);
	}

	public void setHurtByGoat(boolean hurtByGoat) {
		this.m_20088_().m_135381_(HURT_BY_GOAT, hurtByGoat);
	}

	public boolean isHurtByGoat() {
		return this.m_20088_().m_135370_(HURT_BY_GOAT);
	}

	public void setGoatGiveSelfDamage(float damage) {
		this.m_20088_().m_135381_(GOAT_GIVE_SELF_DAMAGE, damage);
	}

	public float getGoatGiveSelfDamage() {
		return this.m_20088_().m_135370_(GOAT_GIVE_SELF_DAMAGE);
	}

	/**
	 * Example: with the flags at 0, setFlag(4, true) stores 4, and setFlag(4, false) clears that
	 * bit back to 0 while leaving other bits as they are.
	 */
	protected void setFlag(int pFlagId, boolean pValue) {
		byte b0 = this.f_19804_.m_135370_(DATA_ID_FLAGS);
		if (pValue) {
			this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte) (b0 | pFlagId));
		} else {
			this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte) (b0 & ~pFlagId));
		}

	}

	protected boolean getFlag(int pFlagId) {
		return (this.f_19804_.m_135370_(DATA_ID_FLAGS) & pFlagId) != 0;
	}

	/**
	 * Reads the chest slot rather than inventory slot 1; the two match after
	 * updateContainerEquipment.
	 */
	public ItemStack getArmor() {
		return this.m_6844_(EquipmentSlot.CHEST);
	}

	private void setArmor(ItemStack pStack) {
		this.m_8061_(EquipmentSlot.CHEST, pStack);
		this.m_21409_(EquipmentSlot.CHEST, 0.0F);
	}

	@Override
	public boolean isWearingArmor() {
		return !this.m_6844_(EquipmentSlot.CHEST).m_41619_();
	}

	@Override
	public boolean isArmor(ItemStack itemStack) {
		return itemStack.m_41720_() instanceof ItemBaseGiantBeastArmor;
	}

	public void setAnimTick(int tick) {
		this.m_20088_().m_135381_(ANIM_TICK, tick);
	}

	public int getAnimTick() {
		return this.m_20088_().m_135370_(ANIM_TICK);
	}

	/**
	 * Names other than "attack" map to 0, which makes m_7350_ stop all listed animations.
	 */
	public void setAnimationState(String Name) {
		this.setAnimationState(this.getAnimationState(Name));
	}

	public void setAnimationState(int id) {
		this.f_19804_.m_135381_(ANIM_STATE, id);
	}

	public int getAnimationState(String Name) {
		if (Objects.equals(Name, "attack")) {
			return 1;
		}

		return 0;
	}

	/**
	 * A new list on each call, currently holding only the attack state.
	 */
	public List<AnimationState> getAllAnimations() {
		List<AnimationState> listAnimationState = new ArrayList<>();
		listAnimationState.add(this.attackAnimationState);
		return listAnimationState;
	}

	public void stopMostAnimation(AnimationState notStop) {
		for (AnimationState animationState : this.getAllAnimations()) {
			if (animationState != notStop) {
				animationState.m_216973_();
			}
		}

	}

	public void stopAllAnimation() {
		for (AnimationState animationState : this.getAllAnimations()) {
			animationState.m_216973_();
		}

	}

	/**
	 * Resolves the saved UUID lazily and only on a ServerLevel; it stays null while that entity
	 * cannot be found or is not living.
	 */
	@Nullable
	public LivingEntity getNotAttackTarget() {
		if (this.notAttackTarget == null && this.notAttackTargetUUID != null && this.m_9236_() instanceof ServerLevel) {
			Entity entity = ((ServerLevel) this.m_9236_()).m_8791_(this.notAttackTargetUUID);
			if (entity instanceof LivingEntity) {
				this.notAttackTarget = (LivingEntity) entity;
			}
		}

		return this.notAttackTarget;
	}

	public void setNotAttackTarget(@Nullable LivingEntity livingEntity) {
		this.notAttackTarget = livingEntity;
		this.notAttackTargetUUID = livingEntity == null ? null : livingEntity.m_20148_();
	}

	/**
	 * Slots are saved only when non-empty, under separate keys, and the NeutralMob anger data is
	 * added by m_21678_ at the end.
	 */
	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		if (this.notAttackTargetUUID != null) {
			tag.m_128362_("NotAttackTarget", this.notAttackTargetUUID);
		}

		tag.m_128379_("IsHurtByGoat", this.isHurtByGoat());
		tag.m_128350_("GoatGiveSelfDamage", this.getGoatGiveSelfDamage());
		tag.m_128405_("AnimTick", this.getAnimTick());
		tag.m_128405_("RushAttackTick", this.getRushAttackTick());
		tag.m_128405_("RushAddTick", this.getRushAddTick());
		tag.m_128347_("RushAttackDamageTick", this.getRushAttackDamageTick());
		tag.m_128405_("SitTick", this.sitTick);
		if (!this.inventory.m_8020_(0).m_41619_()) {
			tag.m_128365_("SaddleItem", this.inventory.m_8020_(0).m_41739_(new CompoundTag()));
		}

		if (!this.inventory.m_8020_(1).m_41619_()) {
			tag.m_128365_("ArmorItem", this.inventory.m_8020_(1).m_41739_(new CompoundTag()));
		}

		this.m_21678_(tag);
	}

	/**
	 * A saddle is restored only if it is an f_42450_ stack and armor only if isArmor accepts it.
	 * updateContainerEquipment runs last, so the flag and chest slot reflect the loaded slots; the
	 * listener calls that these slot writes trigger are silenced by the f_19797_ guard in m_5757_.
	 */
	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (tag.m_128403_("NotAttackTarget")) {
			this.notAttackTargetUUID = tag.m_128342_("NotAttackTarget");
		}

		this.setHurtByGoat(tag.m_128471_("IsHurtByGoat"));
		this.setGoatGiveSelfDamage(tag.m_128457_("GoatGiveSelfDamage"));
		this.setAnimTick(tag.m_128451_("AnimTick"));
		this.setRushAttackTick(tag.m_128451_("RushAttackTick"));
		this.setRushAddTick(tag.m_128451_("RushAddTick"));
		this.setRushAttackDamageTick(tag.m_128451_("RushAttackDamageTick"));
		this.sitTick = tag.m_128451_("SitTick");
		if (tag.m_128425_("SaddleItem", 10)) {
			ItemStack itemStack = ItemStack.m_41712_(tag.m_128469_("SaddleItem"));
			if (itemStack.m_150930_(Items.f_42450_)) {
				this.inventory.m_6836_(0, itemStack);
			}
		}

		ItemStack itemstack;
		if (tag.m_128425_("ArmorItem", 10)) {
			itemstack = ItemStack.m_41712_(tag.m_128469_("ArmorItem"));
			if (!itemstack.m_41619_() && this.isArmor(itemstack)) {
				this.inventory.m_6836_(1, itemstack);
			}
		}

		this.m_147285_(this.m_9236_(), tag);
		this.updateContainerEquipment();
	}

	/**
	 * Each accessor read by the getters needs a default here, or reading it fails.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.m_20088_().m_135372_(ANIM_STATE, 0);
		this.m_20088_().m_135372_(ANIM_TICK, 0);
		this.m_20088_().m_135372_(RUSH_ADD_TICK, 0);
		this.m_20088_().m_135372_(RUSH_ATTACK_TICK, 0);
		this.m_20088_().m_135372_(RUSH_ATTACK_DAMAGE_TICK, 0);
		this.m_20088_().m_135372_(DATA_ID_FLAGS, (byte) 0);
		this.m_20088_().m_135372_(HURT_BY_GOAT, false);
		this.m_20088_().m_135372_(GOAT_GIVE_SELF_DAMAGE, 0.0F);
	}

	/**
	 * Acts only where m_5776_() is true: id 0 stops the listed animations, and id 1 starts the
	 * attack animation and stops every other listed one. Unknown ids change nothing.
	 */
	@Override
	public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
		if (ANIM_STATE.equals(entityDataAccessor) && this.m_9236_().m_5776_()) {
			switch (this.f_19804_.m_135370_(ANIM_STATE)) {
				case 0 -> {
					this.stopAllAnimation();
				}
				case 1 -> {
					this.attackAnimationState.m_216982_(this.f_19797_);
					this.stopMostAnimation(this.attackAnimationState);
				}
				default -> {
				}
			}
		}

		super.m_7350_(entityDataAccessor);
	}

	/**
	 * True only when m_6084_() holds, m_6162_() is false and the bull is tamed.
	 */
	@Override
	public boolean m_6741_() {
		return this.m_6084_() && !this.m_6162_() && this.m_21824_();
	}

	/**
	 * After super, drops each non-empty inventory stack that EnchantmentHelper.m_44924_ does not
	 * exclude.
	 */
	@Override
	protected void m_5907_() {
		super.m_5907_();
		if (this.inventory != null) {
			for (int i = 0; i < this.inventory.m_6643_(); ++i) {
				ItemStack itemstack = this.inventory.m_8020_(i);
				if (!itemstack.m_41619_() && !EnchantmentHelper.m_44924_(itemstack)) {
					this.m_19983_(itemstack);
				}
			}
		}

	}

	/**
	 * The returned access reads the live slot. A write fails without change if the filter rejects
	 * the stack; otherwise it stores the stack and refreshes the equipment at once.
	 */
	private SlotAccess createEquipmentSlotAccess(int slot, Predicate<ItemStack> stackFilter) {
		return new SlotAccess() {
			public ItemStack m_142196_() {
				return WildernessBullEntity.this.inventory.m_8020_(slot);
			}

			@Override
			public boolean m_142104_(ItemStack itemStack) {
				if (!stackFilter.test(itemStack)) {
					return false;
				} else {
					WildernessBullEntity.this.inventory.m_6836_(slot, itemStack);
					WildernessBullEntity.this.updateContainerEquipment();
					return true;
				}
			}
		};
	}

	@Override
	public SlotAccess m_141942_(int slot) {
		// Indices are shifted by getAddNumber(); index 0 accepts empty or f_42450_ stacks, and
		// index 1 accepts empty or armor stacks, or is an empty access when canWearArmor() is
		// false.
		int i = slot - this.getAddNumber();
		if (i >= 0 && i < 2 && i < this.inventory.m_6643_()) {
			if (i == 0) {
				return this.createEquipmentSlotAccess(i, (itemStack) -> {
					return itemStack.m_41619_() || itemStack.m_150930_(Items.f_42450_);
				});
			}

			if (i == 1) {
				if (!this.canWearArmor()) {
					return SlotAccess.f_147290_;
				}

				return this.createEquipmentSlotAccess(i, (itemStack) -> {
					return itemStack.m_41619_() || this.isArmor(itemStack);
				});
			}
		}

		// Other slots map as slot - 498, so slot 500 would be index 2; anything outside the
		// container goes to super.
		int i2 = slot - 500 + 2;
		return i2 >= 2 && i2 < this.inventory.m_6643_() ? SlotAccess.m_147292_(this.inventory, i2) : super.m_141942_(slot);
	}

	@Override
	public boolean hasInventoryChanged(Container container) {
		return this.inventory != container;
	}

	@Override
	public boolean m_6254_() {
		return this.getFlag(4);
	}

	@Override
	public boolean canWearArmor() {
		return true;
	}

	/**
	 * Removes all three bonus modifiers by UUID before adding new ones, so swapping armor never
	 * stacks bonuses and an empty stack leaves none. Example: protection 8 adds 8 to f_22284_, and
	 * a knockback resistance of 5 adds 0.5, because it is scaled by 0.1. Zero values add nothing.
	 */
	public void setArmorEquipment(ItemStack itemStack) {
		this.setArmor(itemStack);
		if (!this.m_9236_().f_46443_) {
			Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22120_(ARMOR_MODIFIER_UUID);
			Objects.requireNonNull(this.m_21051_(Attributes.f_22285_)).m_22120_(ARMOR_TOUGHNESS_MODIFIER_UUID);
			Objects.requireNonNull(this.m_21051_(Attributes.f_22278_)).m_22120_(KNOCKBACK_RESISTANCE_MODIFIER_UUID);
			int i;
			if (itemStack.m_41720_() instanceof ItemBeastArmor itemBeastArmor) {
				i = itemBeastArmor.getProtection();
				if (i != 0) {
					Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22118_(new AttributeModifier(ARMOR_MODIFIER_UUID, "Giant Beast Armor bonus", (double) i, AttributeModifier.Operation.ADDITION));
				}
			}

			double d0;
			if (itemStack.m_41720_() instanceof ItemBeastArmor itemBeastArmor) {
				d0 = itemBeastArmor.getToughness();
				if (d0 != 0.0) {
					Objects.requireNonNull(this.m_21051_(Attributes.f_22285_)).m_22118_(new AttributeModifier(ARMOR_TOUGHNESS_MODIFIER_UUID, "Giant Beast Armor toughness bonus", d0, AttributeModifier.Operation.ADDITION));
				}
			}

			if (itemStack.m_41720_() instanceof ItemBeastArmor itemBeastArmor) {
				d0 = itemBeastArmor.getKnockbackResistance() * 0.1;
				if (d0 != 0.0) {
					Objects.requireNonNull(this.m_21051_(Attributes.f_22278_)).m_22118_(new AttributeModifier(KNOCKBACK_RESISTANCE_MODIFIER_UUID, "Giant Beast Armor knockback resistance bonus", d0, AttributeModifier.Operation.ADDITION));
				}
			}
		}

	}

	/**
	 * Fills slot 0 with a new f_42450_ stack; the listener then sets the flag. The sound source
	 * argument is not used.
	 */
	public void m_5853_(@Nullable SoundSource soundSource) {
		this.inventory.m_6836_(0, new ItemStack(Items.f_42450_));
	}

	/**
	 * Stores a one-item split of the held stack in slot 1, and shrinks the held stack unless the
	 * player's m_150110_().f_35937_ is set.
	 */
	public void equipArmor(Player player, ItemStack itemStack) {
		if (this.isArmor(itemStack)) {
			this.inventory.m_6836_(1, itemStack.m_255036_(1));
			if (!player.m_150110_().f_35937_) {
				itemStack.m_41774_(1);
			}
		}

	}

	/**
	 * Opens only where f_46443_ is false, on a tamed bull, and only if it has no passengers or
	 * this player is one of them. Any other open container is closed first.
	 */
	public void m_213583_(Player player) {
		if (!this.m_9236_().f_46443_ && (!this.m_20160_() || this.m_20363_(player)) && this.m_21824_()) {
			if (player.f_36096_ != player.f_36095_) {
				player.m_6915_();
			}

			if (player instanceof ServerPlayer serverPlayer) {
				BravirenVillageEntity.openSuchInventoryGui(serverPlayer, this);
			}
		}

	}

	/**
	 * For a horizontal facing, it tries each pose the rider supports against each DismountHelper
	 * offset around the bull's block. It returns the first spot with a usable floor height where
	 * the rider's box fits, switching the rider to that pose; a vertical facing or no fit falls
	 * back to super.
	 */
	@Override
	public Vec3 m_7688_(LivingEntity livingEntity) {
		Direction direction = this.m_6374_();
		if (direction.m_122434_() == Direction.Axis.Y) {
			return super.m_7688_(livingEntity);
		} else {
			int[][] offsets = DismountHelper.m_38467_(direction);
			BlockPos blockPos = this.m_20183_();
			BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
			UnmodifiableIterator poseIterator = livingEntity.m_7431_().iterator();

			while (poseIterator.hasNext()) {
				Pose pose = (Pose) poseIterator.next();
				AABB box = livingEntity.m_21270_(pose);

				for (int[] offset : offsets) {
					mutable.m_122178_(blockPos.m_123341_() + offset[0], blockPos.m_123342_(), blockPos.m_123343_() + offset[1]);
					double d = this.m_9236_().m_45573_(mutable);
					if (DismountHelper.m_38439_(d)) {
						Vec3 vec3 = Vec3.m_82514_(mutable, d);
						if (DismountHelper.m_38456_(this.m_9236_(), livingEntity, box.m_82383_(vec3))) {
							livingEntity.m_20124_(pose);
							return vec3;
						}
					}
				}
			}

			return super.m_7688_(livingEntity);
		}
	}

	@Override
	protected void m_274498_(Player player, Vec3 vec32) {
		super.m_274498_(player, vec32);
		// Copies the player's yaw and half the pitch, and aligns the body and head yaw with it so
		// the bull turns with its rider.
		this.m_19915_(player.m_146908_(), player.m_146909_() * 0.5F);
		this.f_20883_ = this.f_20885_ = this.m_146908_();
		this.f_19859_ = this.f_20885_;
	}

	/**
	 * Always returns (0, 0, 1), whatever the player and vector passed in.
	 */
	protected Vec3 m_274312_(Player player, Vec3 vec32) {
		return new Vec3(0.0, 0.0, 1.0);
	}

	/**
	 * Only the attribute value; the charge bonus is added separately in m_7023_.
	 */
	protected float m_245547_(Player p_275505_) {
		return (float) this.m_21133_(Attributes.f_22279_);
	}

	/**
	 * Returns an offset of 0.6 times m_20192_() up and 0.4 times m_20205_() forward.
	 */
	public Vec3 m_7939_() {
		return new Vec3(0.0, 0.6F * this.m_20192_(), this.m_20205_() * 0.4F);
	}

	@Override
	public void m_7023_(Vec3 vec3) {
		Entity passenger = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
		// The charge bonus: 0.0005 per point, so 240 gives 0.12.
		float introduction = (float) this.getRushAttackDamageTick() * 0.0005F;
		if (this.m_20160_() && this.m_6688_() instanceof Player) {
			this.m_146922_(passenger.m_146908_());
			this.f_19859_ = this.m_146908_();
			this.m_146926_(passenger.m_146909_() * 0.5F);
			this.m_19915_(this.m_146908_(), this.m_146909_());
			this.f_20883_ = passenger.m_146908_();
			this.f_20885_ = passenger.m_146908_();
			if (passenger instanceof LivingEntity livingEntity) {
				if (this.m_269323_() != null && passenger == this.m_269323_() && ((this.m_269323_().m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof HoeItem) || (this.m_269323_().m_21206_().m_41720_() instanceof HoeItem))) {
					// With a hoe the speed is divided by 3: at full charge, (0.28 + 0.12) / 3 is
					// about 0.133, against 0.40 without a hoe.
					this.m_7910_(((float) this.m_21133_(Attributes.f_22279_) + introduction) / 3.0F);
					this.hoeAnimationState.m_216977_(this.f_19797_);
				} else {
					this.m_7910_((float) this.m_21133_(Attributes.f_22279_) + introduction);
					this.hoeAnimationState.m_216973_();
				}

				float f = livingEntity.f_20902_;
				// The rider's sideways input is halved while forward input passes unchanged.
				float f1 = livingEntity.f_20900_ / 2.0F;
				super.m_7023_(new Vec3((double) f1, 0.0, (double) f));
			}

			double dateX = this.m_20185_() - this.f_19854_;
			double dateZ = this.m_20189_() - this.f_19856_;
			// Horizontal distance moved since the last position, times 4 and capped at 1; the limb
			// speed then moves 40% of the way toward it on each call.
			float amountMove = (float) Math.sqrt(dateX * dateX + dateZ * dateZ) * 4.0F;
			if (amountMove > 1.0F) {
				amountMove = 1.0F;
			}

			this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (amountMove - this.f_267362_.m_267731_()) * 0.4F);
			this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
			this.m_267651_(true);
		} else {
			// Unridden, the bonus is multiplied by 5, so full charge gives 0.28 + 0.6 = 0.88.
			this.m_7910_((float) this.m_21133_(Attributes.f_22279_) + introduction * 5.0F);
			this.hoeAnimationState.m_216973_();
			super.m_7023_(vec3);
		}

	}

	public void m_6825_() {
		// Draws a new duration from PERSISTENT_ANGER_TIME using the entity's random source.
		this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
	}

	public void m_7870_(int time) {
		this.remainingPersistentAngerTime = time;
	}

	public int m_6784_() {
		return this.remainingPersistentAngerTime;
	}

	public void m_6925_(@Nullable UUID uUID) {
		this.persistentAngerTarget = uUID;
	}

	public UUID m_6120_() {
		return this.persistentAngerTarget;
	}

	@Nullable
	public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
		return this.getBreedOffspring(level, mob);
	}
}
