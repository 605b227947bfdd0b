/*
 * A tameable, rideable beast whose two-slot inventory holds a saddle in slot 0 and horse-style
 * armour in slot 1; changes to that inventory are mirrored into a synced saddle flag, the chest
 * equipment slot and armour attribute modifiers. Melee hits pick one of four attack animations.
 * The server writes an animation id and a countdown into synced data, and the client starts the
 * matching AnimationState when the id changes. A corrosiver flag, set with a claw item, adds
 * effects to hits, grants immunities and turns the ridden jump into a breath spell gated by a
 * synced cooldown. Sitting runs its own client-side tick counter for the sit-down transition.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.braviren.entity.ArmorEntity;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.item.ItemBeastArmor;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.entity.Boss.Biome.CorrosiverEntity;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeFollowParentGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeTemptGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.spell.OtherSpellList;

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
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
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
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.joml.Vector3f;

/**
 * Also acts as a neutral mob with its own anger timer and target fields, and as a container
 * listener so that any inventory edit re-syncs the equipment.
 */
public class DracognathusEntity extends BaseTamableAnimalEntity implements NeutralMob, Saddleable, PlayerRideableJumping, ArmorEntity, ContainerListener, HasCustomInventoryScreen {
	public AnimationState idleAnimationState = new AnimationState();
	public AnimationState breathAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
	public AnimationState attack2AnimationState = new AnimationState();
	public AnimationState attack3AnimationState = new AnimationState();
	public AnimationState attack4AnimationState = new AnimationState();
	public AnimationState sitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();
	/**
	 * Current attack or breath animation id (0 = none, 1-4 = attack1-4, 5 = breath), as mapped by
	 * getAnimationState(String) and read back in onSyncedDataUpdated.
	 */
	private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(DracognathusEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * Ticks left before the server resets ANIM_STATE to 0; decremented once per tick in the AI
	 * step.
	 */
	private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(DracognathusEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * Ticks left before the corrosiver breath can be used again; counts down to 0 each tick on the
	 * server.
	 */
	private static final EntityDataAccessor<Integer> SPELL_COOLDOWN = SynchedEntityData.m_135353_(DracognathusEntity.class, EntityDataSerializers.f_135028_);

	private static final EntityDataAccessor<Boolean> IS_CORROSIVER = SynchedEntityData.m_135353_(DracognathusEntity.class, EntityDataSerializers.f_135035_);

	private static final Ingredient FOOD_ITEMS = Ingredient.m_43927_(new ItemStack(BravirenVillageItems.MEGANOSE_SNOW_LIZARD_MEAT.get()), new ItemStack(Items.f_42658_));

	private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("c25acf1e-68d3-4686-8e65-dc7747268176");
	private static final UUID ARMOR_TOUGHNESS_MODIFIER_UUID = UUID.fromString("cdf94f4a-8a09-4af7-901a-d599a0f5be10");
	private static final UUID KNOCKBACK_RESISTANCE_MODIFIER_UUID = UUID.fromString("cd7ff0e5-6acc-46d3-b00c-179abdc3148b");
	/**
	 * Bit field; setFlag and getFlag take a bit mask, not a bit index, so flag 4 is bit value 4.
	 */
	private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.m_135353_(DracognathusEntity.class, EntityDataSerializers.f_135027_);
	protected SimpleContainer inventory;
	/**
	 * Capability view of the inventory; rebuilt by createInventory and set to null when
	 * capabilities are invalidated.
	 */
	private LazyOptional<?> itemHandler = null;

	/**
	 * Sit transition counter: set to 40 when sitting starts, counts down to 5 and rests there, and
	 * is reset to 0 on standing.
	 */
	private int sitTick = 0;
	/**
	 * Anger duration range in ticks, sampled on each start of the persistent anger timer.
	 */
	private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
	private int remainingPersistentAngerTime;
	private UUID persistentAngerTarget;

	public SimpleContainer inventory() {
		return this.inventory;
	}

	public DracognathusEntity(EntityType<? extends DracognathusEntity> type, Level world) {
		super(type, world);
		// Maximum step-up height, so the beast can walk up full blocks.
		this.m_274367_(1.1F);
		// Must run in the constructor so the inventory and item handler exist before any saved
		// data is read or any slot is accessed.
		this.createInventory();
	}

	public int getInventorySize() {
		return 2;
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
	 * Can be called again to rebuild the inventory: the old container's listener is removed and
	 * its non-empty stacks are copied into the same slot indices, up to the smaller of the two
	 * sizes.
	 */
	protected void createInventory() {
		SimpleContainer simplecontainer = this.inventory;
		this.inventory = new SimpleContainer(this.getInventorySize());
		if (simplecontainer != null) {
			simplecontainer.m_19181_(this);
			int i = Math.min(simplecontainer.m_6643_(), this.inventory.m_6643_());

			for (int j = 0; j < i; ++j) {
				ItemStack itemstack = simplecontainer.m_8020_(j);
				if (!itemstack.m_41619_()) {
					this.inventory.m_6836_(j, itemstack.m_41777_());
				}
			}
		}

		// Registers this entity as listener so that every slot change triggers the
		// containerChanged override and re-syncs the equipment.
		this.inventory.m_19164_(this);
		this.updateContainerEquipment();
		this.itemHandler = LazyOptional.of(() -> {
			return new InvWrapper(this.inventory);
		});
	}

	/**
	 * Derives the visible equipment from the inventory: slot 0 decides the saddle flag and slot 1
	 * becomes the chest armour with its attribute bonuses. Only runs outside the client.
	 */
	public void updateContainerEquipment() {
		if (!this.m_9236_().m_5776_()) {
			// Flag 4 marks a saddle in slot 0
			if (!this.m_9236_().f_46443_) {
				this.setFlag(4, !this.inventory.m_8020_(0).m_41619_());
			}
			this.setArmorEquipment(this.inventory.m_8020_(1));
			// Zero drop chance for the chest slot; the armour stack is dropped from the inventory
			// in dropEquipment instead.
			this.m_21409_(EquipmentSlot.CHEST, 0.0F);

		}
	}

	/**
	 * Runs on every inventory change. It compares the saddle flag and armour before and after the
	 * re-sync so that sounds play only when a saddle is newly added or when the armour stack
	 * object changes to an armour item; the tick count check above 20 keeps loading from playing
	 * them.
	 */
	public void m_5757_(Container container) {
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

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
		// The item handler is exposed only while the entity is alive; other capabilities go to the
		// superclass.
		return capability == ForgeCapabilities.ITEM_HANDLER && itemHandler != null && m_6084_() ? itemHandler.cast() : super.getCapability(capability, facing);
	}

	@Override
	public void invalidateCaps() {
		super.invalidateCaps();
		if (itemHandler != null) {
			LazyOptional<?> oldHandler = itemHandler;
			// The field is cleared before invalidation, so getCapability falls back to super from
			// then on.
			itemHandler = null;
			oldHandler.invalidate();
		}
	}

	/**
	 * Base attributes: speed 0.34, health 38, attack knockback 1.0, attack damage 5 and follow
	 * range 24. setBaby(false) writes the same health and follow range values back.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.34D);
		builder = builder.m_22268_(Attributes.f_22276_, (double)38.0F);
		builder = builder.m_22268_(Attributes.f_22282_, 1.0D);
		builder = builder.m_22268_(Attributes.f_22281_, 5.0D);
		builder = builder.m_22268_(Attributes.f_22277_, (double)24F);
		return builder;
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Melee and avoiding a corrosiver share priority 1. Avoidance triggers within 32 blocks
        // and flees at 1.4 speed.
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.3D, true));
		this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, CorrosiverEntity.class, 32.0F, 1.4D, 1.4D, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new BravirenAnimalChangeTemptGoal(this, 1.1D, FOOD_ITEMS, false));
		this.f_21345_.m_25352_(5, new BravirenAnimalChangeFollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));

		// Retaliates when hurt and alerts nearby mobs of this same class.
		this.f_21346_.m_25352_(2, (new HurtByTargetGoal(this)).m_26044_(this.getClass()));
		// Targets players only when the neutral-mob anger check for that player passes, so
		// unprovoked players are left alone.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
		this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
	}

	@Override
	public void m_7105_(boolean baby) {
		super.m_7105_(baby);
		if(baby) {
			this.m_21051_(Attributes.f_22276_).m_22100_(48.0F);
			this.m_21153_(48.0F);
			this.m_21051_(Attributes.f_22277_).m_22100_(48F);
		}else {
			this.m_21051_(Attributes.f_22276_).m_22100_(38.0F);
			this.m_21051_(Attributes.f_22277_).m_22100_(24F);
		}
	}

	protected float m_6431_(Pose pose, EntityDimensions dimensions) {
		// Eye height is 1.55 for adults and half of that, 0.775, for babies.
		float r = 1.55F;
		if(m_6162_()) {
			return r/2;
		}
		return r;
	}

	@Override
	protected SoundEvent m_7515_() {
		return BravirenVillageSounds.DRACOGNATHUS_AMBIENT;
	}

	public int m_8100_() {
		return 500;
	}

	protected SoundEvent m_7975_(DamageSource damageSource) {
		return BravirenVillageSounds.DRACOGNATHUS_HURT;
	}

	protected SoundEvent m_5592_() {
		return BravirenVillageSounds.DRACOGNATHUS_DEATH;
	}

	/**
	 * Animation is chosen from a roll of 0-29: 0-9 attack1, 10-19 attack2, 20-24 attack3, 25-29
	 * attack4, so the last two each have half the chance of the first two. The animation plays
	 * even when the hit fails, because it is set before the flag is checked.
	 */
	public boolean m_7327_(Entity entity) {
		boolean flag = super.m_7327_(entity);
		if(!m_9236_().m_5776_()) {
			// Ten ticks of animation; the AI step counts this down and clears ANIM_STATE when it
			// reaches 0.
			this.setAnimTick(10);
			int i = this.m_217043_().m_188503_(30);
			if (i < 10) {
				this.setAnimationState("attack1");
			} else if (i < 20) {
				this.setAnimationState("attack2");
			} else if (i < 25) {
				this.setAnimationState("attack3");
			} else {
				this.setAnimationState("attack4");
			}
		}
		if(flag) {
			if (!this.m_20067_()) {
				this.m_5496_(BravirenVillageSounds.DRACOGNATHUS_ATTACK, 1.0F, 1.0F);
			}
			// Corrosiver hits raise the target's frozen ticks to at least 280 without lowering a
			// higher value, then apply the mod's corrosive effect for 170 ticks and two vanilla
			// effects for 40 ticks each.
			if(entity instanceof LivingEntity livingEntity && this.isCorrosiver()) {
				if(livingEntity.m_146888_() < 280) {
					livingEntity.m_146917_(280);
				}
				if(!livingEntity.m_9236_().f_46443_) {
					livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.CORROSIVE.get(), 170, 0), this);
					livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 40, 0), this);
					livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 40, 0), this);
				}
			}
		}
		return flag;
	}

	public boolean m_6898_(ItemStack itemStack) {
		return FOOD_ITEMS.test(itemStack);
	}

	@Nullable
	public DracognathusEntity getBreedOffspring(ServerLevel level, AgeableMob partner) {
		// The offspring inherits the owner UUID of this parent and is made a baby (48 health) only
		// when this parent has an owner; otherwise the entity is returned as created.
		DracognathusEntity dracognathus = BravirenVillageEntityType.DRACOGNATHUS.get().m_20615_(level);
		if (dracognathus != null) {
			UUID uuid = this.m_21805_();
			if (uuid != null) {
				dracognathus.m_21816_(uuid);
				dracognathus.m_7105_(true);
			}
		}

		return dracognathus;
	}

	@Override
	public boolean m_7301_(MobEffectInstance effectInstance) {
		// A corrosiver cannot receive the corrosive effect it inflicts; every other effect is
		// decided by the superclass.
		if (this.isCorrosiver() && effectInstance.m_19544_() == BravirenMobEffects.CORROSIVE.get()) {
			return false;
		}
		return super.m_7301_(effectInstance);
	}

	public boolean m_6094_() {
		// Not pushable while carrying any passenger.
		return !this.m_20160_();
	}

	protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
		Vec3 vec3 = this.m_292590_(passenger);
		// The rider sits at the attach point from the rider-position method, lowered by the riding
		// offset (-0.6 times the entity scale).
		moveFunction.m_20372_(passenger, vec3.f_82479_, vec3.f_82480_ + (double) this.m_6049_(this), vec3.f_82481_);
	}

	public float m_6049_(Entity entity) {
		return this.m_292595_(entity) * this.m_6134_();
	}

	protected float m_292595_(Entity entity) {
		return -0.6F;
	}

	public Vec3 m_292590_(Entity entity) {
		// The attach point is straight up at the full entity height, rotated by the body yaw
		// converted to radians and then moved to the entity's world position.
		return (new Vec3(this.m_292594_(entity, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * ((float)Math.PI / 180F)))).m_82549_(this.m_20182_());
	}

	protected Vector3f m_292594_(Entity entity, EntityDimensions dimensions, float scale) {
		return new Vector3f(0.0F, dimensions.f_20378_, 0.0F);
	}

	/**
	 * Per-tick update: server anger bookkeeping, the attack animation countdown, clearing any
	 * frozen ticks on this entity, sit transitions and the spell cooldown.
	 */
	public void m_8107_() {
		super.m_8107_();
		if (!this.m_9236_().f_46443_) {
			this.m_21666_((ServerLevel) this.m_9236_(), true);
		}
		if (!this.m_9236_().m_5776_()) {
			// Floors at -1 rather than 0, so the reset below fires only on the single tick the
			// countdown reaches 0.
			this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
		}
		if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
			this.setAnimationState(0);
		}
		// This beast never keeps frozen ticks, whatever the source.
		if(this.m_146888_() > 0) {
			this.m_146917_(0);
		}
		if(this.m_21825_()) {
			this.idleAnimationState.m_216973_();
		}else {
			this.sitAnimationState.m_216973_();
		}
		// Sit sequence: starting at 40 plays toSit; at 30 it swaps to the looping sit animation;
		// the counter then stops at 5, which stays above 0 so the stand-up branch can detect a
		// sitting beast. Example: sit ordered at tick T gives toSit at T and sit loop at T+10.
		if(this.m_21825_() && this.sitTick <= 0) {
			this.sitTick = 40;
		}
		// Standing up with any positive counter plays stopSit once and resets the counter to 0, so
		// the next sit starts again at 40.
		if(!this.m_21825_() && this.sitTick > 0) {
			this.stopSitAnimationState.m_216977_(this.f_19797_);
			this.sitTick = 0;
			this.sitAnimationState.m_216973_();
			this.toSitAnimationState.m_216973_();
		}
		if(this.m_6084_()) {
			this.idleAnimationState.m_216982_(this.f_19797_);
		}
		if(this.sitTick == 40) {
			this.toSitAnimationState.m_216977_(this.f_19797_);
		}
		if(this.sitTick == 30) {
			this.toSitAnimationState.m_216973_();
			this.sitAnimationState.m_216977_(this.f_19797_);
		}
		if(this.sitTick > 5) {
			this.sitTick--;
		}
		if (!this.m_9236_().m_5776_()) {
			this.setSpellCooldown(Math.max(0, this.getSpellCooldown() - 1));
		}
	}

	@Override
	public boolean m_6673_(DamageSource damageSource) {
		// A corrosiver is fully immune to damage types in this tag; the same tag halves damage for
		// a non-corrosiver in hurt.
		if(damageSource.m_269533_(DamageTypeTags.f_268419_) && this.isCorrosiver()) {
			return true;
		}
		return super.m_6673_(damageSource);
	}

	@Override
	public boolean m_6469_(DamageSource source, float v) {
		// Invulnerable sources are passed on unchanged and left for the superclass to refuse.
		if(m_6673_(source)) {
			return super.m_6469_(source, v);
		}
		int ice = 2;
		if(source.m_269533_(DamageTypeTags.f_268419_)) {
			// Tagged damage is halved, e.g. 8 damage becomes 4.
			v = v / ice;
		}
		return super.m_6469_(source, v);
	}

	@Override
	protected int m_5639_(float distance, float damageMultiplier) {
		// Fall damage is reduced by 12, e.g. a base result of 15 becomes 3.
		return super.m_5639_(distance, damageMultiplier) - 12;
	}

	/**
	 * Interaction order matters: creative claw, then tame interactions (feeding, owner claw,
	 * armour, riding, inventory), then sneaking change-type cycling, then taming with food, then
	 * the superclass.
	 */
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		Item item = itemstack.m_41720_();
		if (this.m_9236_().f_46443_) {
			// The client only predicts the outcome: CONSUME for owners, any tame beast, or food
			// offered to an untamed, non-angry beast; otherwise PASS. A tame baby with a
			// non-sneaking player skips this and runs the full logic below.
			boolean flag = this.m_21830_(player) || this.m_21824_() || this.m_6898_(itemstack) && !this.m_21824_() && !this.m_21660_();
			boolean flag2 = this.m_21824_() && !player.m_6144_() && this.m_6162_();
			if (!flag2) {
				return flag ? InteractionResult.CONSUME : InteractionResult.PASS;
			}
		}
		// A creative player can make any beast a corrosiver with the claw, tamed or not.
		if (item == BravirenVillageItems.CORROSIVER_CLAW.get() && player.m_150110_().f_35937_) {
			this.setCorrosiver(true);
			this.m_9236_().m_6269_(null, this, BravirenSounds.BREATH, this.m_5720_(), 1.0F, 1.0F);
			if (!player.m_150110_().f_35937_) {
				itemstack.m_41622_(30, player, players -> {
					players.m_21190_(hand);
				});
			}
			return InteractionResult.SUCCESS;
		}
		if (this.m_21824_()) {
			if (!player.m_6144_()) {
				if (this.m_6898_(itemstack)) {
					// Food heals 5 only below max health and uses one item outside creative; at
					// full health food goes to the superclass, which handles breeding.
					float heal = 5.0F;
					if (this.m_21223_() < this.m_21233_()) {
						this.m_5634_(heal);
						if (!player.m_150110_().f_35937_) {
							itemstack.m_41774_(1);
						}
						this.m_146852_(GameEvent.f_157806_, this);
						return InteractionResult.SUCCESS;
					}
					return super.m_6071_(player, hand);
				} else if (this.m_21830_(player)) {
					if (item == BravirenVillageItems.CORROSIVER_CLAW.get() && !this.isCorrosiver()) {
						this.setCorrosiver(true);
						this.m_9236_().m_6269_(null, this, BravirenSounds.BREATH, this.m_5720_(), 1.0F, 1.0F);
						if (!player.m_150110_().f_35937_) {
							itemstack.m_41622_(30, player, players -> {
								players.m_21190_(hand);
							});
						}
						return InteractionResult.SUCCESS;
					} else if(this.canWearArmor() && this.isArmor(itemstack) && !this.isWearingArmor()) {
						this.equipArmor(player, itemstack);
						return InteractionResult.m_19078_(this.m_9236_().f_46443_);
					}
				}
				// Mounting needs a saddle, no current passenger, no secondary-use input and the
				// extra state check; food never mounts.
				if (!this.m_6898_(itemstack) && this.m_6254_() && !this.m_20160_() && !player.m_36341_() && !this.m_21827_()) {
					if (!this.m_9236_().f_46443_) {
						player.m_20329_(this);
					}

					return InteractionResult.m_19078_(this.m_9236_().f_46443_);
				}
				// Reached when no branch above returned, e.g. by a non-owner without food, or by
				// the owner with a non-food item that neither mounts nor equips.
				this.m_213583_(player);
				return InteractionResult.m_19078_(this.m_9236_().f_46443_);
			} else {
				InteractionResult Interactiontypedactionresult = super.m_6071_(player, hand);
				// If the superclass did not consume the interaction, or the beast is a baby, the
				// owner cycles the change type 1→2→3→4→1; with riders the type stays the same, but
				// the interaction still succeeds.
				if (!Interactiontypedactionresult.m_19077_() || this.m_6162_()) {
					if (this.m_21830_(player)) {
						if(!this.m_20160_()) {
							int entityChangeType = this.getChangeType() + 1;
							if (entityChangeType > 4) {
								entityChangeType = 1;
							}
							this.setChangeType(entityChangeType, player);
						}
						return InteractionResult.SUCCESS;
					}
				}
				return Interactiontypedactionresult;
			}
		} else if (this.m_6898_(itemstack) && !this.m_21660_()) {
			if (!player.m_150110_().f_35937_) {
				itemstack.m_41774_(1);
			}
			// Taming has a 1 in 24 chance and needs the Forge tame event not to be cancelled.
			// Success sets the owner, stops navigation, clears the target, sets change type 1 and
			// sends entity event 7 (hearts); failure sends event 6 (smoke).
			if (this.f_19796_.m_188503_(24) == 1 && !ForgeEventFactory.onAnimalTame(this, player)) {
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

	@Nullable
	public LivingEntity m_6688_() {
		Entity entity;
		// Only a player passenger controls the beast, and only while it is saddled.
		if (this.m_6254_() && (entity = this.m_146895_()) instanceof Player) {
			return (Player) entity;
		}
		return super.m_6688_();
	}

	protected void m_8097_() {
		super.m_8097_();
		this.m_20088_().m_135372_(ANIM_STATE, 0);
		this.m_20088_().m_135372_(ANIM_TICK, 0);

		this.m_20088_().m_135372_(SPELL_COOLDOWN, 0);
		this.m_20088_().m_135372_(DATA_ID_FLAGS, (byte)0);
		this.m_20088_().m_135372_(IS_CORROSIVER, false);
	}

	/**
	 * Sets or clears the bits of the given mask in DATA_ID_FLAGS and writes the result back so it
	 * syncs to clients.
	 */
	protected void setFlag(int flagId, boolean value) {
		byte b0 = this.f_19804_.m_135370_(DATA_ID_FLAGS);
		if (value) {
			this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(b0 | flagId));
		} else {
			this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(b0 & ~flagId));
		}

	}

	protected boolean getFlag(int flagId) {
		return (this.f_19804_.m_135370_(DATA_ID_FLAGS) & flagId) != 0;
	}

	public ItemStack getArmor() {
		return this.m_6844_(EquipmentSlot.CHEST);
	}

	/**
	 * Chest armour is kept with zero drop chance here as well.
	 */
	private void setArmor(ItemStack itemStack) {
		this.m_8061_(EquipmentSlot.CHEST, itemStack);
		this.m_21409_(EquipmentSlot.CHEST, 0.0F);
	}

	public boolean isWearingArmor() {
		return !this.m_6844_(EquipmentSlot.CHEST).m_41619_();
	}

	public boolean isArmor(ItemStack itemStack) {
		// Any HorseArmorItem counts as armour, so vanilla horse armour and mod armour based on it
		// both fit slot 1.
		return itemStack.m_41720_() instanceof HorseArmorItem;
	}

	public boolean isCorrosiver() {
		return this.m_20088_().m_135370_(IS_CORROSIVER);
	}

	public void setCorrosiver(boolean corrosiver) {
		this.m_20088_().m_135381_(IS_CORROSIVER, corrosiver);
	}

	public void setSpellCooldown(int setAnimTick) {
		this.m_20088_().m_135381_(SPELL_COOLDOWN, setAnimTick);
	}

	public int getSpellCooldown() {
		return this.m_20088_().m_135370_(SPELL_COOLDOWN);
	}

	public void setAnimTick(int setAnimTick) {
		this.m_20088_().m_135381_(ANIM_TICK, setAnimTick);
	}

	public int getAnimTick() {
		return this.m_20088_().m_135370_(ANIM_TICK);
	}

	public void setAnimationState(String AnimationState) {
		this.setAnimationState(this.getAnimationState(AnimationState));
	}

	/**
	 * Changing ANIM_STATE triggers onSyncedDataUpdated on clients, where the animation actually
	 * starts.
	 */
	public void setAnimationState(int setAnimationState) {
		this.f_19804_.m_135381_(ANIM_STATE, setAnimationState);
	}

	/**
	 * Unknown names map to 0, which stops all listed animations.
	 */
	public int getAnimationState(String animationState) {
		if (Objects.equals(animationState, "attack1")) {
			return 1;
		}
		if (Objects.equals(animationState, "attack2")) {
			return 2;
		}
		if (Objects.equals(animationState, "attack3")) {
			return 3;
		}
		if (Objects.equals(animationState, "attack4")) {
			return 4;
		}
		if (Objects.equals(animationState, "breath")) {
			return 5;
		}
		return 0;
	}

	/**
	 * Only the attack and breath animations; idle and the sit animations are not affected by
	 * stopMostAnimation or stopAllAnimation.
	 */
	public List<AnimationState> getAllAnimations() {
		List<AnimationState> list = new ArrayList<>();
		list.add(attack1AnimationState);
        list.add(attack2AnimationState);
        list.add(attack3AnimationState);
        list.add(attack4AnimationState);
		list.add(breathAnimationState);
		return list;
	}

	public void stopMostAnimation(AnimationState notStopAnimation) {
		for (AnimationState animationState : getAllAnimations()) {
			if (animationState != notStopAnimation) {
				animationState.m_216973_();
			}
		}
	}

	public void stopAllAnimation() {
		for (AnimationState animationState : getAllAnimations()) {
			animationState.m_216973_();
		}
	}

	/**
	 * Saddle and armour are saved as separate item tags read from slots 0 and 1; empty slots write
	 * no tag.
	 */
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("AnimTick", this.getAnimTick());
		compound.m_128405_("SpellCooldown", this.getSpellCooldown());
		compound.m_128405_("SitTick", this.sitTick);
		compound.m_128379_("Corrosiver", this.isCorrosiver());
		if (!this.inventory.m_8020_(0).m_41619_()) {
			compound.m_128365_("SaddleItem", this.inventory.m_8020_(0).m_41739_(new CompoundTag()));
		}
		if (!this.inventory.m_8020_(1).m_41619_()) {
			compound.m_128365_("ArmorItem", this.inventory.m_8020_(1).m_41739_(new CompoundTag()));
		}
		this.m_21678_(compound);
	}

	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		this.setAnimTick(compound.m_128451_("AnimTick"));
		this.setSpellCooldown(compound.m_128451_("SpellCooldown"));
		this.sitTick = compound.m_128451_("SitTick");
		this.setCorrosiver(compound.m_128471_("Corrosiver"));
		// Tag type 10 is a compound. A saddle tag is restored only if it holds the saddle item,
		// and an armour tag only if it holds a non-empty armour item.
		if (compound.m_128425_("SaddleItem", 10)) {
			ItemStack itemstack = ItemStack.m_41712_(compound.m_128469_("SaddleItem"));
			if (itemstack.m_150930_(Items.f_42450_)) {
				this.inventory.m_6836_(0, itemstack);
			}
		}
        if (compound.m_128425_("ArmorItem", 10)) {
            ItemStack itemstack1 = ItemStack.m_41712_(compound.m_128469_("ArmorItem"));
            if (!itemstack1.m_41619_() && this.isArmor(itemstack1)) {
                this.inventory.m_6836_(1, itemstack1);
            }
        }
		this.m_147285_(this.m_9236_(), compound);
		// Re-derives the saddle flag, the chest slot and the armour modifiers from the items just
		// loaded.
		this.updateContainerEquipment();
	}

	@Override
	public void m_7350_(EntityDataAccessor<?> dataAccessor) {
		// Client-only: when the server changes ANIM_STATE, start the matching animation at the
		// current tick count and stop the other listed ones; id 0 stops them all.
		if (ANIM_STATE.equals(dataAccessor) && this.m_9236_().m_5776_()) {
			switch (this.f_19804_.m_135370_(ANIM_STATE)) {
				case 0 -> {
					stopAllAnimation();
				}
				case 1 -> {
					this.attack1AnimationState.m_216982_(this.f_19797_);
					stopMostAnimation(this.attack1AnimationState);
				}
				case 2 -> {
					this.attack2AnimationState.m_216982_(this.f_19797_);
					stopMostAnimation(this.attack2AnimationState);
				}
				case 3 -> {
					this.attack3AnimationState.m_216982_(this.f_19797_);
					stopMostAnimation(this.attack3AnimationState);
				}
				case 4 -> {
					this.attack4AnimationState.m_216982_(this.f_19797_);
					stopMostAnimation(this.attack4AnimationState);
				}
				case 5 -> {
					this.breathAnimationState.m_216982_(this.f_19797_);
					stopMostAnimation(this.breathAnimationState);
				}
			}
		}
		super.m_7350_(dataAccessor);
	}

	@Override
	public boolean m_6741_() {
		// Saddleable only when alive, adult and tamed.
		return this.m_6084_() && !m_6162_() && this.m_21824_();
	}

	@Override
	protected void m_5907_() {
		super.m_5907_();
		if(this.inventory != null) {
			for (int i = 0; i < this.inventory.m_6643_(); i++) {
				ItemStack itemstack = this.inventory.m_8020_(i);
				// Drops every non-empty inventory stack unless the enchantment check on it fails;
				// this runs after the superclass drops the rest of the equipment.
				if (!itemstack.m_41619_() && !EnchantmentHelper.m_44924_(itemstack)) {
					this.m_19983_(itemstack);
				}
			}
		}
	}

	/**
	 * Slot view onto one inventory index. set rejects stacks the filter refuses and, on success,
	 * stores the stack and re-syncs the equipment directly.
	 */
	private SlotAccess createEquipmentSlotAccess(final int slot, final Predicate<ItemStack> filter) {
		return new SlotAccess() {
			public ItemStack m_142196_() {
				return DracognathusEntity.this.inventory.m_8020_(slot);
			}

			public boolean m_142104_(ItemStack stack) {
				if (!filter.test(stack)) {
					return false;
				} else {
					DracognathusEntity.this.inventory.m_6836_(slot, stack);
					DracognathusEntity.this.updateContainerEquipment();
					return true;
				}
			}
		};
	}

	@Override
	public SlotAccess m_141942_(int slot) {
		// External slot numbers are shifted by getAddNumber: offset 0 is the saddle slot (empty or
		// saddle only) and offset 1 the armour slot (empty or armour only, and only when armour
		// can be worn).
		int i = slot - this.getAddNumber();
		if (i >= 0 && i < 2 && i < inventory.m_6643_()) {
			if (i == 0) {
				return this.createEquipmentSlotAccess(i, (candidate) -> {
					return candidate.m_41619_() || candidate.m_150930_(Items.f_42450_);
				});
			}

			if (i == 1) {
				if (!this.canWearArmor()) {
					return SlotAccess.f_147290_;
				}

				return this.createEquipmentSlotAccess(i, (candidate) -> {
					return candidate.m_41619_() || this.isArmor(candidate);
				});
			}
		}

		int j = slot - 500 + 2;
		// Any other slot number is passed to the superclass unless it maps to an index of 2 or
		// more inside the inventory.
		return j >= 2 && j < this.inventory.m_6643_() ? SlotAccess.m_147292_(this.inventory, j) : super.m_141942_(slot);
	}

	@Override
	public boolean hasInventoryChanged(Container container) {
		// Reports a change whenever the given container is not the current inventory object.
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
	 * Modifiers are removed by fixed UUID before being re-added, so swapping or removing armour
	 * replaces the bonus instead of stacking it. Armour adds the horse armour protection; beast
	 * armour also adds toughness and one tenth of its knockback resistance, e.g. 5 becomes 0.5.
	 * Zero values add no modifier.
	 */
	public void setArmorEquipment(ItemStack armor) {
		this.setArmor(armor);
		if (!this.m_9236_().f_46443_) {
			Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22120_(ARMOR_MODIFIER_UUID);
			Objects.requireNonNull(this.m_21051_(Attributes.f_22285_)).m_22120_(ARMOR_TOUGHNESS_MODIFIER_UUID);
			Objects.requireNonNull(this.m_21051_(Attributes.f_22278_)).m_22120_(KNOCKBACK_RESISTANCE_MODIFIER_UUID);

			int i;
            if (armor.m_41720_() instanceof HorseArmorItem && (i = ((HorseArmorItem)armor.m_41720_()).m_41368_()) != 0) {
                Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22118_(new AttributeModifier(ARMOR_MODIFIER_UUID, "War Beast Armor bonus", (double)i, AttributeModifier.Operation.ADDITION));
            }
			double toughness;
			if (armor.m_41720_() instanceof ItemBeastArmor && (toughness = ((ItemBeastArmor)armor.m_41720_()).getToughness()) != 0) {
				Objects.requireNonNull(this.m_21051_(Attributes.f_22285_)).m_22118_(new AttributeModifier(ARMOR_TOUGHNESS_MODIFIER_UUID, "War Beast Armor toughness bonus", toughness, AttributeModifier.Operation.ADDITION));
			}

			double KnockbackResistance;
			if (armor.m_41720_() instanceof ItemBeastArmor && (KnockbackResistance = ((ItemBeastArmor)armor.m_41720_()).getKnockbackResistance() * 0.1) != 0) {
				Objects.requireNonNull(this.m_21051_(Attributes.f_22278_)).m_22118_(new AttributeModifier(KNOCKBACK_RESISTANCE_MODIFIER_UUID, "War Beast Armor knockback resistance bonus", KnockbackResistance, AttributeModifier.Operation.ADDITION));
			}

		}
	}

	public void m_5853_(@Nullable SoundSource soundSource) {
		// Putting the saddle in slot 0 fires the inventory listener, which sets the saddle flag.
		this.inventory.m_6836_(0, new ItemStack(Items.f_42450_));
	}

	public void equipArmor(Player player, ItemStack itemStack) {
		if (this.isArmor(itemStack)) {
			// Stores a one-item copy in slot 1 and takes one from the player's stack outside
			// creative.
			this.inventory.m_6836_(1, itemStack.m_255036_(1));
			if (!player.m_150110_().f_35937_) {
				itemStack.m_41774_(1);
			}
		}
	}
	public void m_213583_(Player player) {
		// Server only, tamed only, and either unridden or the player is already riding; any other
		// open container is closed before the beast's screen opens.
		if (!this.m_9236_().f_46443_ && (!this.m_20160_() || this.m_20363_(player)) && this.m_21824_()) {
			if (player.f_36096_ != player.f_36095_) {
				player.m_6915_();
			}
			if(player instanceof ServerPlayer){
				BravirenVillageEntity.openSuchInventoryGui((ServerPlayer) player,this);
			}
		}
	}

	/**
	 * Looks for a dismount spot next to the block the beast stands on, along its dismount
	 * direction. Each rider pose is tried over every offset, and the first spot with a valid floor
	 * height where the rider's box fits is used, with the rider switched to that pose. A vertical
	 * direction or no fit falls back to the superclass.
	 */
	public Vec3 m_7688_(LivingEntity passenger) {
		Direction direction = this.m_6374_();
		if (direction.m_122434_() == Direction.Axis.Y) {
			return super.m_7688_(passenger);
		} else {
			int[][] aint = DismountHelper.m_38467_(direction);
			BlockPos blockpos = this.m_20183_();
			BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
			for(Pose pose : passenger.m_7431_()) {
				AABB aabb = passenger.m_21270_(pose);

				for(int[] aint1 : aint) {
					mutableBlockPos.m_122178_(blockpos.m_123341_() + aint1[0], blockpos.m_123342_(), blockpos.m_123343_() + aint1[1]);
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

	protected void m_274498_(Player player, Vec3 vec3) {
		super.m_274498_(player, vec3);
		// While ridden, the beast takes the player's yaw and half their pitch, and its body and
		// head yaw are aligned to it.
		this.m_19915_(player.m_146908_(), player.m_146909_() * 0.5F);
		this.f_20883_ = this.f_20885_ = this.m_146908_();
		this.f_19859_ = this.f_20885_;
	}

	protected Vec3 m_274312_(Player player, Vec3 vec3) {
		// Ridden input is always straight ahead; the travel override below supplies the real
		// steering from the rider.
		return new Vec3(0.0, 0.0, 1.0);
	}

	protected float m_245547_(Player player) {
		return (float)this.m_21133_(Attributes.f_22279_);
	}

	/**
	 * Leash point: 0.6 of eye height up and 0.4 of the width forward.
	 */
	public Vec3 m_7939_() {
		return new Vec3(0.0, 0.6F * this.m_20192_(), this.m_20205_() * 0.4F);
	}

	@Override
	public void m_7023_(Vec3 travelVector) {
		Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
		// Player-ridden movement copies the rider's yaw and half their pitch, uses the speed
		// attribute and moves with the rider's forward input and half their strafe input.
		if (this.m_20160_() && this.m_6688_() instanceof Player) {
			this.m_146922_(entity.m_146908_());
			this.f_19859_ = this.m_146908_();
			this.m_146926_(entity.m_146909_() * 0.5F);
			this.m_19915_(this.m_146908_(), this.m_146909_());
			this.f_20883_ = entity.m_146908_();
			this.f_20885_ = entity.m_146908_();

			if (entity instanceof LivingEntity) {
				LivingEntity livingentity = (LivingEntity)entity;
				this.m_7910_((float)this.m_21133_(Attributes.f_22279_));
				float f = livingentity.f_20902_;
				float f1 = livingentity.f_20900_ / 2.0F;
				super.m_7023_(new Vec3((double)f1, 0.0D, (double)f));
			}

			double d1 = this.m_20185_() - this.f_19854_;
			double d0 = this.m_20189_() - this.f_19856_;
			// Walk animation speed comes from horizontal movement this tick times 4, capped at 1,
			// then eased 40% toward that target. Example: moving 0.2 blocks gives a target of 0.8;
			// from 0 the speed becomes 0.32.
			float f2 = (float)Math.sqrt(d1 * d1 + d0 * d0) * 4.0F;
			if (f2 > 1.0F) {
				f2 = 1.0F;
			}

			this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (f2 - this.f_267362_.m_267731_()) * 0.4F);
			this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
			this.m_267651_(true);
		} else {
			super.m_7023_(travelVector);
		}
	}

	public void m_6825_() {
		// Anger lasts a random 20-39 ticks.
		this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
	}

	public void m_7870_(int time) {
		this.remainingPersistentAngerTime = time;
	}

	public int m_6784_() {
		return this.remainingPersistentAngerTime;
	}

	public void m_6925_(UUID target) {
		this.persistentAngerTarget = target;
	}

	public UUID m_6120_() {
		return this.persistentAngerTarget;
	}

	public void m_7888_(int value) {}

	public boolean m_7132_() {
		// The jump action is available only to a corrosiver whose breath cooldown has run out.
		return this.isCorrosiver() && this.getSpellCooldown() <= 0;
	}

	/**
	 * The jump is used as the breath: only a charge value above 80 and at most 100 casts the
	 * corrosiver breath with strength 3, then sets an 80-tick cooldown on the server.
	 */
	public void m_7199_(int tick) {
		if(tick > 80 && tick <= 100) {
			OtherSpellList.CorrosiverBreath(3, this,null).spellUse();
			if(!this.m_9236_().m_5776_()) {
				this.setSpellCooldown(80);
			}
		}
	}

	public void m_8012_() {}

	@Nullable
	public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
		return this.getBreedOffspring(level, partner);
	}
}
