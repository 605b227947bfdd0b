/*
 * Defines a neutral, breedable animal that hardens into a stone state and can be mined for loot.
 * The server keeps a synced stone flag, an animation state and an animation tick, and the client
 * turns changes to these into animation playback. Each tick while not stone, a countdown runs
 * down. When it ends, the beast turns to stone: it gets a negative attribute modifier, stops
 * floating, and takes reduced damage from most sources. Hitting it with an item from a tag can
 * roll a loot drop, which clears the stone state and restarts the countdown at 72000.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.goal.BravirenAnimalMeleeAttackGoal;
import com.braviren.braviren.goal.BravirenAnimalPanicGoal;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.jerotesvillage.goal.BravirenFollowParentGoal;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class SandstoneBeastEntity extends Animal implements BravirenEntity, NeutralMob {
	/**
	 * Restarted every tick while the entity passes m_6084_, and it is not in getAllAnimations, so
	 * stopAllAnimation never stops it.
	 */
	public AnimationState idleAnimationState = new AnimationState();
	public AnimationState attackAnimationState = new AnimationState();

	/**
	 * Holds a single item. The tempt goal and m_6898_ both test against it, so it is the only item
	 * that lures and feeds the beast.
	 */
	private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_42415_);
	/**
	 * STONE, ANIM_STATE and ANIM_TICK are synced data accessors, given defaults in m_8097_.
	 * ANIM_STATE holds 0 for none or 1 for attack.
	 */
	private static final EntityDataAccessor<Boolean> STONE = SynchedEntityData.m_135353_(SandstoneBeastEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(SandstoneBeastEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(SandstoneBeastEntity.class, EntityDataSerializers.f_135028_);
	private static final UUID MOVEMENT_SPEED_MODIFIER_UUID = UUID.fromString("c2ae70b1-7c42-43c8-a279-7cae22727cac");
	/**
	 * Countdown to the next stone transformation. It starts at 0, so a fresh beast can harden on
	 * its first tick, and drops resets it to 72000.
	 */
	private int stoneTick;
	/**
	 * Loot table id rolled by drops. It is stored per entity and round-trips through the saved
	 * tag.
	 */
	public String stoneDropItem = "jerotesvillage:gameplay/jerotesvillage_other/sandstone_beast_stone_drop";

	@Nullable
	private UUID persistentAngerTarget;
	/**
	 * Range that m_6825_ draws from when it sets remainingPersistentAngerTime.
	 */
	private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
	private int remainingPersistentAngerTime;

	public SandstoneBeastEntity(EntityType<? extends SandstoneBeastEntity> entityType, Level level) {
		super(entityType, level);
	}

	@Override
	protected void m_8099_() {
		// The float goal and the attack and panic goals take the lowest numbers; attack and panic
		// share priority 1.
		this.f_21345_.m_25352_(0, new SandstoneBeastEntity.SandstoneBeastFloatGoal());
		this.f_21345_.m_25352_(1, new BravirenAnimalMeleeAttackGoal(this, 1.4D, true));
		this.f_21345_.m_25352_(1, new BravirenAnimalPanicGoal(this, 1.4D));
		this.f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1.0D));
		this.f_21345_.m_25352_(3, new TemptGoal(this, 1.1D, FOOD_ITEMS, false));
		this.f_21345_.m_25352_(4, new BravirenFollowParentGoal(this, 1.1D));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		// Targets only players that pass m_21674_, checking every 10 ticks per the goal's interval
		// argument.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
		this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
	}

	/**
	 * Starts from the Mob base builder and overrides seven attributes with fixed values.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.22D);
		builder = builder.m_22268_(Attributes.f_22276_, 40.0D);
		builder = builder.m_22268_(Attributes.f_22284_, 4.0D);
		builder = builder.m_22268_(Attributes.f_22282_, 0.8D);
		builder = builder.m_22268_(Attributes.f_22281_, 6.0D);
		builder = builder.m_22268_(Attributes.f_22277_, 20.0D);
		builder = builder.m_22268_(Attributes.f_22278_, 0.85D);
		return builder;
	}

	@Override
	protected SoundEvent m_7515_() {
		return BravirenVillageSounds.SANDSTONE_BEAST_AMBIENT;
	}

	@Override
	public int m_8100_() {
		return 400;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSource) {
		return BravirenVillageSounds.SANDSTONE_BEAST_HURT;
	}

	@Override
	protected SoundEvent m_5592_() {
		return BravirenVillageSounds.SANDSTONE_BEAST_DEATH;
	}

	@Override
	protected void m_7355_(BlockPos blockPos, BlockState blockState) {
		this.m_5496_(BravirenVillageSounds.SANDSTONE_BEAST_WALK, 0.15F, 1.0F);
	}

	@Override
	protected float m_6121_() {
		return 0.6F;
	}

	@Override
	public boolean m_6898_(ItemStack itemStack) {
		return FOOD_ITEMS.test(itemStack);
	}

	@Nullable
	public SandstoneBeastEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
		return BravirenVillageEntityType.SANDSTONE_BEAST.get().m_20615_(serverLevel);
	}

	@Override
	public void m_6863_(boolean baby) {
		// The baby flag maps to an age of -42000 when true or 0 when false.
		this.m_146762_(baby ? -42000 : 0);
	}

	@Override
	public boolean m_7327_(Entity entity) {
		// Only the server starts the attack animation: 10 ticks of ANIM_TICK with state 1. The
		// synced value then drives the client animation through m_7350_.
		if (!this.m_9236_().m_5776_()) {
			this.setAnimTick(10);
			this.setAnimationState("attack");
		}
		boolean bl = super.m_7327_(entity);
		// The attack sound plays only if the hit landed and m_20067_ is false.
		if (bl && !this.m_20067_()) {
			this.m_5496_(BravirenVillageSounds.SANDSTONE_BEAST_ATTACK, 1.0F, 1.0F);
		}
		return bl;
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		if (!this.m_9236_().m_5776_()) {
			// Counts ANIM_TICK down once per tick but never below -1. After an attack it goes 10,
			// 9 … 0, where the state is reset, then rests at -1, so the reset below fires only
			// once.
			this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
		}
		if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
			this.setAnimationState(0);
		}
		if (this.m_6084_()) {
			idleAnimationState.m_216982_(this.f_19797_);
		}

		if (!isStone()) {
			if (this.stoneTick > 0) {
				this.stoneTick--;
			}

			// Hardening needs the countdown to have ended, m_6162_ to be false, and the server
			// side. The effect is 12 particle bursts at random points around the body plus a sound
			// at volume 5.
			if (this.stoneTick <= 0 && !this.m_6162_() && !m_9236_().f_46443_) {
				if (m_9236_() instanceof ServerLevel projectileLevel) {
					for(int i = 0; i < 12; i++) {
						projectileLevel.m_8767_(ParticleTypes.f_123797_, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), 1, 0.0D, 0.0D, 0.0D, (double)0.0F);
					}
				}
				m_9236_().m_6269_(null, this, SoundEvents.f_12447_, this.m_5720_(), 5.0F, 1.0F);
				setStone(true);
			}
		}

		if (!this.m_9236_().f_46443_) {
			// The ServerLevel cast is reached only when f_46443_ is false.
			this.m_21666_((ServerLevel)this.m_9236_(), true);
		}

		// Drops the target when it no longer passes m_6084_, or when it is a player passing
		// m_7500_ or m_5833_.
		if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))) {
			this.m_6710_(null);
		}
	}

	@Override
	public boolean m_6063_() {
		return false;
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	public boolean m_5829_() {
		// True only while the beast is both stone and passes m_6084_.
		return isStone() && m_6084_();
	}

	public boolean isStone() {
		return this.m_20088_().m_135370_(STONE);
	}

	public void setStone(boolean sd) {
		this.m_20088_().m_135381_(STONE, sd);
		// The modifier is removed before it is maybe re-added, so repeated setStone(true) calls
		// leave at most one copy. setStone(false) just removes it. An attribute with no instance
		// makes requireNonNull throw.
		Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22120_(MOVEMENT_SPEED_MODIFIER_UUID);

		if (sd) {
			// Additive -0.6 on the attribute whose base is 0.22 in createAttributes, applied only
			// while stone.
			Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22118_(new AttributeModifier(MOVEMENT_SPEED_MODIFIER_UUID, "Armor movement speed", -0.6, AttributeModifier.Operation.ADDITION));
		}
	}

	public void setAnimTick(int input) {
		this.m_20088_().m_135381_(ANIM_TICK, input);
	}

	public int getAnimTick() {
		return this.m_20088_().m_135370_(ANIM_TICK);
	}

	public void setAnimationState(String animation) {
		this.setAnimationState(getAnimationState(animation));
	}

	public void setAnimationState(int state) {
		this.f_19804_.m_135381_(ANIM_STATE, state);
	}

	/**
	 * Only the exact string "attack" maps to 1. Any other value, including null, maps to 0.
	 */
	public int getAnimationState(String animation) {
		if (Objects.equals(animation, "attack")) {
			return 1;
		}
		return 0;
	}

	public List<AnimationState> getAllAnimations() {
		List<AnimationState> list = new ArrayList<>();
		list.add(attackAnimationState);
		return list;
	}

	/**
	 * Stops every listed animation except the one passed in. The check compares by reference.
	 */
	public void stopMostAnimation(AnimationState except) {
		for (AnimationState animation : this.getAllAnimations()) {
			if (animation != except) {
				animation.m_216973_();
			}
		}
	}

	public void stopAllAnimation() {
		for (AnimationState animation : this.getAllAnimations()) {
			animation.m_216973_();
		}
	}

	@Override
	public void m_7380_(CompoundTag compoundTag) {
		super.m_7380_(compoundTag);
		compoundTag.m_128405_("AnimTick", this.getAnimTick());
		compoundTag.m_128379_("IsStone", this.isStone());
		compoundTag.m_128405_("StoneTick", this.stoneTick);
		compoundTag.m_128359_("StoneDropItem", this.stoneDropItem);
		// Writes the anger fields after the beast's own keys. m_147285_ reads them back in
		// m_7378_.
		this.m_21678_(compoundTag);
	}

	@Override
	public void m_7378_(CompoundTag compoundTag) {
		super.m_7378_(compoundTag);
		this.setAnimTick(compoundTag.m_128451_("AnimTick"));
		// Loading goes through setStone, so a saved stone beast gets its modifier back. A missing
		// key reads as false, which clears it.
		this.setStone(compoundTag.m_128471_("IsStone"));
		this.stoneTick = compoundTag.m_128451_("StoneTick");
		this.stoneDropItem = compoundTag.m_128461_("StoneDropItem");
		this.m_147285_(this.m_9236_(), compoundTag);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.m_20088_().m_135372_(ANIM_STATE, 0);
		this.m_20088_().m_135372_(ANIM_TICK, 0);
		this.m_20088_().m_135372_(STONE, false);
	}

	@Override
	public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
		// Only the client reacts, and only to ANIM_STATE. Case 0 stops every listed animation.
		// Case 1 starts the attack animation at the current tick count and stops the others. Other
		// values do nothing.
		if (ANIM_STATE.equals(entityDataAccessor) && this.m_9236_().m_5776_()) {
			switch((int) this.f_19804_.m_135370_(ANIM_STATE)) {
				case 0 -> {
					this.stopAllAnimation();
				}

				case 1 -> {
					this.attackAnimationState.m_216982_(this.f_19797_);
					this.stopMostAnimation(this.attackAnimationState);
				}
			}
		}
		super.m_7350_(entityDataAccessor);
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
		ItemStack itemStack = player.m_21120_(interactionHand);
		// The mining path needs the held item in the tag, a stone beast, m_6162_ false and the
		// server side. Otherwise it falls back to the parent interaction.
		if (!itemStack.m_204117_(ItemTags.f_271360_) || !isStone() || m_6162_() || m_9236_().f_46443_) {
			return super.m_6071_(player, interactionHand);
		}

		player.m_6674_(interactionHand);
		m_9236_().m_6269_(null, this, SoundEvents.f_12442_, this.m_5720_(), 5.0F, 1.0F);
		int chance = 1;
		if (itemStack.m_41720_() instanceof PickaxeItem pickaxeItem) {
			// A pickaxe's chance is its tier value truncated to int plus its level of one
			// enchantment, so a higher tier or enchantment lets more rolls pass. Other tagged
			// items keep chance 1.
			chance = (int) pickaxeItem.m_43314_().m_6624_() + pickaxeItem.getEnchantmentLevel(itemStack, Enchantments.f_44984_);
		}
		// The roll from Main.randomReach with bounds 1 and 12 must be lower than chance. Only then
		// do the loot drop and 1 point of item damage happen.
		if (Main.randomReach(m_217043_(), 1, 12) < chance) {
			this.drops();
			itemStack.m_41622_(1, player, (breaker) -> breaker.m_21190_(interactionHand));
		}

		// Returns SUCCESS whether or not the roll passed, so a failed swing still uses the
		// interaction and plays the hit sound.
		return InteractionResult.SUCCESS;
	}

	public void drops() {
		setStone(false);

		// Experience goes through the Forge drop event with the last hurting player and base value
		// m_213860_. The ServerLevel cast holds because m_6071_ calls this only after checking
		// f_46443_.
		int reward = ForgeEventFactory.getExperienceDrop(this, this.f_20888_, this.m_213860_());
		ExperienceOrb.m_147082_((ServerLevel) this.m_9236_(), this.m_20182_(), reward);

		this.stoneTick = 72000;
		// Loot table rolls: one more than the value Main.randomReach returns for bounds 1 and 5.
		int dropCount = 1 + Main.randomReach(m_217043_(), 1, 5);

		if (m_9236_() instanceof ServerLevel) {
			for (int i = 0; i < dropCount; i++) {
				// The position comes from the beast's coordinates, with y raised by 0.2 and each
				// part cast to int. It feeds the origin, block state and block entity given to the
				// loot roll.
				BlockPos blockPos = new BlockPos(((int) m_20185_()), ((int) (m_20188_() + 0.2D)), ((int) m_20189_()));
				// Each pass rolls the whole table named by stoneDropItem, so every result stack of
				// every pass is spawned.
				for (ItemStack itemStack : m_9236_().m_7654_().m_278653_().m_278676_(new ResourceLocation(this.stoneDropItem)).m_287195_((new LootParams.Builder((ServerLevel) this.m_9236_())).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(blockPos)).m_287286_(LootContextParams.f_81461_, m_9236_().m_8055_(blockPos)).m_287289_(LootContextParams.f_81462_, m_9236_().m_7702_(blockPos)).m_287235_(LootContextParamSets.f_81410_))) {
					ItemEntity itemEntity = this.m_5552_(itemStack, 1.0F);
					// m_5552_ can return null, so those stacks are skipped before their motion is
					// touched.
					if (itemEntity == null) {
						continue;
					}
					// Adds a small random push. x and z each get the difference of two random
					// draws times 0.1, and y gets one draw times 0.2.
					itemEntity.m_20256_(itemEntity.m_20184_().m_82520_((f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.1F, f_19796_.m_188501_() * 0.2F, (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.1F));
				}
			}
		}
	}

	/**
	 * Walks thresholds from high to low, and the first one ran exceeds picks the stack. For
	 * example, 0.9 gives purple sand, 0.747 falls in the narrow 0.745–0.75 band, and anything at
	 * or below 0.38 gives purple sandstone.
	 */
	public ItemStack dropItemStack(float ran) {
		if (ran > 0.85) {
			return new ItemStack(BravirenVillageItems.PURPLE_SAND.get());
		} else if (ran > 0.8) {
			return new ItemStack(Items.f_151050_);
		} else if (ran > 0.75) {
			return new ItemStack(Items.f_151051_);
		} else if (ran > 0.745) {
			return new ItemStack(Items.f_151053_);
		} else if (ran > 0.65) {
			return new ItemStack(Items.f_42413_);
		} else if (ran > 0.5) {
			return new ItemStack(Items.f_42484_);
		} else if (ran > 0.4975) {
			return new ItemStack(Items.f_42415_);
		} else if (ran > 0.495) {
			return new ItemStack(Items.f_42616_);
		} else if (ran > 0.46) {
			return new ItemStack(Items.f_42534_);
		} else if (ran > 0.43) {
			return new ItemStack(Items.f_42451_);
		} else if (ran > 0.4) {
			return new ItemStack(Items.f_42692_);
		} else if (ran > 0.38) {
			return new ItemStack(Items.f_151049_);
		} else {
			return new ItemStack(BravirenVillageItems.PURPLE_SANDSTONE.get());
		}
	}

	@Override
	public boolean m_6673_(DamageSource damageSource) {
		// Two specific damage types are always reported as invulnerable before the parent check
		// runs.
		if (damageSource.m_276093_(DamageTypes.f_268585_)) {
			return true;
		}
		if (damageSource.m_276093_(DamageTypes.f_268469_)) {
			return true;
		}
		return super.m_6673_(damageSource);
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// Damage that m_6673_ rejects goes straight to the parent and skips the stone scaling.
		if (this.m_6673_(damagesource)) {
			return super.m_6469_(damagesource, amount);
		}
		if (this.isStone()) {
			// A melee hit from a living attacker holding a pickaxe in the main hand takes full
			// damage even while the beast is stone.
			if (EntityAndItemFind.isMeleeDamage(damagesource) && damagesource.m_7639_() instanceof LivingEntity livingEntity && livingEntity.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof PickaxeItem) {
				return super.m_6469_(damagesource, amount);
			}
			// The factors multiply. 8 damage in both of the first two tags and not in the third
			// ends as 8 × 0.25 × 0.25 × 0.5 = 0.25. A source in none of the tags ends as 4, and
			// one only in the third stays 8.
			if (damagesource.m_269533_(DamageTypeTags.f_268549_)) {
				amount *= 0.25F;
			}
			if (damagesource.m_269533_(DamageTypeTags.f_268745_)) {
				amount *= 0.25F;
			}
			if (!damagesource.m_269533_(DamageTypeTags.f_268490_)) {
				amount *= 0.5F;
			}
			return super.m_6469_(damagesource, amount);
		} else {
			return super.m_6469_(damagesource, amount);
		}
	}

	@Override
	public int m_6784_() {
		return this.remainingPersistentAngerTime;
	}

	@Override
	public void m_7870_(int time) {
		this.remainingPersistentAngerTime = time;
	}

	@Override
	public void m_6825_() {
		// Draws a fresh anger duration from PERSISTENT_ANGER_TIME using the entity's random
		// source.
		this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(f_19796_));
	}

	@Nullable
	@Override
	public UUID m_6120_() {
		return this.persistentAngerTarget;
	}

	@Override
	public void m_6925_(@Nullable UUID uuid) {
		this.persistentAngerTarget = uuid;
	}

	@Nullable
	public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
		// Delegates to getBreedOffspring, which ignores the partner and spawns a new beast of the
		// registered type.
		return this.getBreedOffspring(serverLevel, ageableMob);
	}


	class SandstoneBeastFloatGoal extends FloatGoal {
		public SandstoneBeastFloatGoal() {
			super(SandstoneBeastEntity.this);
		}

		public boolean m_8036_() {
			// Lets the parent float condition apply only while the beast is not stone, so a stone
			// beast does not float.
			return super.m_8036_() && !SandstoneBeastEntity.this.isStone();
		}
	}
}
