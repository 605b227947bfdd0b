/*
 * A flying, neutral melee mob that holds a scimitar in each hand, resists some damage, spreads
 * fire with its hits and can show an optional boss bar. Animation is driven by two synced
 * integers. An attack on the server sets a state id and a tick count, the per-tick update counts
 * the ticks down and resets the state at zero, and the client's data-change hook starts the
 * matching AnimationState. The boss bar has the same game-rule and config gate in the
 * player-tracking, server-step and per-tick methods. Ally checks combine teams with the faction
 * lookup, and anger time and target are kept in fields saved with the entity.
 */
package com.braviren.jerotesvillage.entity.Neutral;

import com.braviren.jerotesvillage.entity.in.CanBeSerponFactionEntity;
import com.braviren.jerotesvillage.entity.in.FireAbsorptionEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.goal.BravirenHelpAlliesGoal;
import com.braviren.braviren.goal.BravirenHelpSameFactionGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.goal.FollowSerponCombatExecuterGoal;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class FlamoarEntity extends PathfinderMob implements NeutralMob, BravirenEntity, FireAbsorptionEntity, CanBeSerponFactionEntity {
	public AnimationState idleAnimationState = new AnimationState();
	public AnimationState attack1AnimationState = new AnimationState();
	public AnimationState attack2AnimationState = new AnimationState();
	public AnimationState attack3AnimationState = new AnimationState();
	public AnimationState deadAnimationState = new AnimationState();
	/**
	 * Attack animation id shared with the client: 0 none, 1 to 3 the three attacks; any other
	 * value is ignored by the client switch below.
	 */
	private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(FlamoarEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Ticks left before the server resets ANIM_STATE to 0; counted down once per update and held
	 * at -1 once it has run out.
	 */
	private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(FlamoarEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Built with the UUID present at construction; the load method later calls setId so the bar
	 * follows the UUID read from saved data.
	 */
	private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.NOTCHED_6, false);

	public FlamoarEntity(EntityType<? extends FlamoarEntity> entityType, Level level) {
		super(entityType, level);
		// Experience value and step height for this mob; the flying move control keeps it hovering
		// with a turn limit of 20.
		this.f_21364_ = 40;
		this.m_274367_(2.1F);
		this.f_21342_ = new FlyingMoveControl(this, 20, true);
		// A malus of 0 lets the pathfinder plan through lava, fire, fences, closed doors and the
		// other listed kinds like open ground, while -1 keeps water out of any path.
		m_21441_(BlockPathTypes.LAVA, 0.0F);
		m_21441_(BlockPathTypes.BLOCKED, 0.0F);
		m_21441_(BlockPathTypes.FENCE, 0.0F);
		m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
		m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
		m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
		m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, 0.0F);
		m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
		m_21441_(BlockPathTypes.WATER, -1.0F);
		// Both hands get a scimitar, each with a 0.1 drop chance.
		m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BravirenVillageItems.FLAMOAR_SCIMITAR.get()));
		m_21008_(InteractionHand.OFF_HAND, new ItemStack(BravirenVillageItems.FLAMOAR_SCIMITAR.get()));
		this.f_21347_[EquipmentSlot.MAINHAND.m_20749_()] = 0.1F;
		this.f_21347_[EquipmentSlot.OFFHAND.m_20749_()] = 0.1F;
	}

	@Override
	public boolean isBravirenFlyingMob() {
		return true;
	}

	/**
	 * Because isNotSerpon returns false, this returns false before the faction-team test is
	 * reached.
	 */
	public boolean isFactionWith(Entity entity) {
		if(!isNotSerpon()){
			return false;
		}
		return entity instanceof LivingEntity livingEntity && OtherEntityFactionFind.isFactionSerponCombatTeam(livingEntity);
	}

	/**
	 * Returns "" whenever isNotSerpon is false, which is its only result here.
	 */
	public String getFactionTypeName(){
		if(!isNotSerpon()){
			return "";
		}
		return "serpon_combat_team";
	}

	/**
	 * Adds a player to the boss bar when the player starts tracking the mob, but only if the game
	 * rule is registered and enabled and the config list holds this entity's id.
	 */
	@Override
	public void m_6457_(ServerPlayer serverPlayer) {
		super.m_6457_(serverPlayer);
		if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null) {
			if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
				bossEvent.m_6543_(serverPlayer);
			}
		}
	}

	/**
	 * Mirror of the method above: removes the player from the bar under the same gate.
	 */
	public void m_6452_(ServerPlayer serverPlayer) {
		super.m_6452_(serverPlayer);
		if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null) {
			if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
				bossEvent.m_6539_(serverPlayer);
			}
		}
	}

	/**
	 * Server-side bar progress is health over max health, so 40 of the 80 max health set in
	 * createAttributes gives 0.5.
	 */
	public void m_8024_() {
		super.m_8024_();
		if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null) {
			if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
				this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
			}
		}
	}

	@Override
	protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {

	}

	/**
	 * Builds the attribute set, starting from the Mob defaults, that the entity type is registered
	 * with; the values include 80 max health and 64 follow range.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.33);
		builder = builder.m_22268_(Attributes.f_22280_, 0.35);
		builder = builder.m_22268_(Attributes.f_22276_, 80.0);
		builder = builder.m_22268_(Attributes.f_22284_, 18.0);
		builder = builder.m_22268_(Attributes.f_22285_, 4.0);
		builder = builder.m_22268_(Attributes.f_22282_, 0.4);
		builder = builder.m_22268_(Attributes.f_22278_, 1.0);
		builder = builder.m_22268_(Attributes.f_22281_, (double) 5);
		builder = builder.m_22268_(Attributes.f_22277_, (double) 64);
		return builder;
	}

	/**
	 * The melee goal has the highest priority, and the follow goal and the look goal share
	 * priority 2.
	 */
	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.2, true));
		this.f_21345_.m_25352_(2, new FollowSerponCombatExecuterGoal(this, 1.3F));
		this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
		this.f_21345_.m_25352_(3, new WaterAvoidingRandomFlyingGoal(this, 0.6D));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		// Retaliation and helping same-faction mobs or allies share top target priority; both
		// filters accept any living entity, so their own checks decide.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, FlamoarEntity.class).m_26044_(new Class[0]));
		this.f_21346_.m_25352_(1, new BravirenHelpSameFactionGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
			return livingEntity instanceof LivingEntity;
		}));
		this.f_21346_.m_25352_(1, new BravirenHelpAlliesGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
			return livingEntity instanceof LivingEntity;
		}));
		// Players are only targeted through the anger predicate, which is what makes the mob
		// neutral.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
		this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal(this, true));
	}

	@Override
	@Nullable
	protected SoundEvent m_7515_() {
		return BravirenVillageSounds.FLAMOAR_AMBIENT;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSource) {
		return BravirenVillageSounds.FLAMOAR_HURT;
	}

	@Override
	protected SoundEvent m_5592_() {
		return BravirenVillageSounds.FLAMOAR_DEATH;
	}

	protected PathNavigation m_6037_(Level level) {
		return new FlyingPathNavigation(this, level);
	}

	/**
	 * After each move, the entity's contacts with the blocks it is inside are checked again.
	 */
	@Override
	public void m_6478_(MoverType moverType, Vec3 movement) {
		super.m_6478_(moverType, movement);
		this.m_20101_();
	}

	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public boolean m_6573_(Player player) {
		return false;
	}

	@Override
	public boolean m_6060_() {
		return false;
	}

	@Override
	protected float m_6431_(Pose pose, EntityDimensions sizeIn) {
		return 1.875F;
	}

	/**
	 * Melee reach box: its own box, widened horizontally to cover the entity it rides if any, then
	 * grown by sqrt(2.04) - 0.6 ≈ 0.828 on x and z and by 0.5 on every axis, about 1.33 blocks
	 * each side horizontally and 0.5 vertically.
	 */
	protected AABB m_292684_() {
		Entity entity = this.m_20202_();
		AABB axisalignedbb;
		if (entity != null) {
			AABB axisalignedbb1 = entity.m_20191_();
			AABB axisalignedbb2 = this.m_20191_();
			axisalignedbb = new AABB(Math.min(axisalignedbb2.f_82288_, axisalignedbb1.f_82288_), axisalignedbb2.f_82289_, Math.min(axisalignedbb2.f_82290_, axisalignedbb1.f_82290_), Math.max(axisalignedbb2.f_82291_, axisalignedbb1.f_82291_), axisalignedbb2.f_82292_, Math.max(axisalignedbb2.f_82293_, axisalignedbb1.f_82293_));
		} else {
			axisalignedbb = this.m_20191_();
		}
		AABB aabb = axisalignedbb.m_82377_(Math.sqrt(2.04F) - 0.6F, 0.0D, Math.sqrt(2.04F) - 0.6F);
		return aabb.m_82377_(0.5D, 0.5D, 0.5D);
	}

	/**
	 * A target counts as in range when its box touches the reach box built above.
	 */
	@Override
	public boolean m_217066_(LivingEntity entity) {
		return this.m_292684_().m_82381_(entity.m_20191_());
	}

	@Override
	public boolean m_6063_() {
		return false;
	}

	@Override
	public boolean m_6126_() {
		return true;
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	/**
	 * Fire absorption share reported through FireAbsorptionEntity.
	 */
	@Override
	public double FireAbsorptionPercentage() {
		return 60.0D;
	}

	/**
	 * Fixed false, so both faction methods above take their early-return branch.
	 */
	public boolean isNotSerpon() {
		return false;
	}

	/**
	 * Ignores the given strength and direction and passes zeros to the parent.
	 */
	@Override
	public void m_147240_(double strength, double x, double z) {
		super.m_147240_(0,0,0);
	}

	/**
	 * Likewise forwards a zero push whatever vector is given.
	 */
	@Override
	public void m_5997_(double x, double y, double z) {
		super.m_5997_(0,0,0);
	}

	public void setAnimTick(int tick) {
		m_20088_().m_135381_(ANIM_TICK, tick);
	}

	public int getAnimTick() {
		return m_20088_().m_135370_(ANIM_TICK);
	}

	public void setAnimationState(String input) {
		setAnimationState(getAnimationState(input));
	}

	public void setAnimationState(int id) {
		this.f_19804_.m_135381_(ANIM_STATE, id);
	}

	/**
	 * Maps names to the synced ids; any other string, null and "dead" included, gives 0.
	 */
	public int getAnimationState(String animation) {
		if (Objects.equals(animation, "attack1")) {
			return 1;
		} else if (Objects.equals(animation, "attack2")) {
			return 2;
		} else if (Objects.equals(animation, "attack3")) {
			return 3;
		} else {
			return 0;
		}
	}

	public List<AnimationState> getAllAnimations() {
		List<AnimationState> list = new ArrayList<>();
		list.add(attack1AnimationState);
		list.add(attack2AnimationState);
		list.add(attack3AnimationState);
		//AnimState is 0, all animationState that appears in the list is actually not in valid mode.
		return list;
	}

	/**
	 * Stops every attack animation but the given one; the idle state is not in the list, so it is
	 * never stopped here.
	 */
	public void stopMostAnimation(AnimationState exception) {
		for (AnimationState animationState : getAllAnimations()) {
			if (animationState != exception) {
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
	 * Keeps the boss bar title in step with the display name after a rename.
	 */
	@Override
	public void m_6593_(@Nullable Component component) {
		super.m_6593_(component);
		bossEvent.m_6456_(this.m_5446_());
	}

	@Override
	public void m_7380_(CompoundTag compoundTag) {
		super.m_7380_(compoundTag);
		compoundTag.m_128405_("AnimTick", getAnimTick());
		this.m_21678_(compoundTag);
	}

	/**
	 * Restores the bar title only when a custom name exists, then the countdown and anger data,
	 * and finally re-points the bar's id at the loaded UUID.
	 */
	@Override
	public void m_7378_(CompoundTag compoundTag) {
		super.m_7378_(compoundTag);
		if (this.m_8077_()) {
			this.bossEvent.m_6456_(this.m_5446_());
		}
		setAnimTick(compoundTag.m_128451_("AnimTick"));
		this.m_147285_(this.m_9236_(), compoundTag);
		bossEvent.setId(m_20148_());
	}

	/**
	 * Both synced values start at 0, so a new mob plays no attack animation.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.m_20088_().m_135372_(ANIM_STATE, 0);
		this.m_20088_().m_135372_(ANIM_TICK, 0);
	}

	/**
	 * Only the client reacts, and only to ANIM_STATE: the chosen state starts from the current
	 * tick count and the others stop; 0 stops them all.
	 */
	@Override
	public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
		if (ANIM_STATE.equals(entityDataAccessor) && this.m_9236_().m_5776_()) {
			switch (f_19804_.m_135370_(ANIM_STATE)) {
				case 0 -> {
					stopAllAnimation();
				}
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
			}
		}
		super.m_7350_(entityDataAccessor);
	}

	/**
	 * The flag is set to true only while the parent tick runs and set back to false right after,
	 * then gravity is turned off again each tick.
	 */
	@Override
	public void m_8119_() {
		this.f_19794_ = true;
		super.m_8119_();
		this.f_19794_ = false;
		this.m_20242_(true);
	}

	/**
	 * Per-tick update; the bar refresh and, with the combat-only option, its visibility (shown
	 * only while a target exists) sit behind the same gate as the player-tracking methods.
	 */
	public void m_8107_() {
		super.m_8107_();
		if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null) {
			if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
				this.bossEvent.update();
				if(OtherMainConfig.EliteBossBarOnlyCombat){
					this.bossEvent.m_8321_(this.m_5448_() != null);
				}
			}
		}
		// About one tick in 900 heals 3 points, and only while the death counter used in the death
		// handler is still 0.
		if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
			this.m_5634_(3.0F);
		}
		// Drops a target that is dead, or a player for whom m_7500_ or m_5833_ returns true.
		if (this.m_5448_() != null) {
			if (!this.m_5448_().m_6084_()) {
				this.m_6710_(null);
			} else if (this.m_5448_() instanceof Player) {
				Player player = (Player) this.m_5448_();
				if (player.m_7500_() || player.m_5833_()) {
					this.m_6710_(null);
				}
			}
		}
		// Server-side countdown floored at -1; since it only passes 0 once, the reset below fires
		// on a single tick per attack.
		if (!this.m_9236_().m_5776_()) {
			setAnimTick(Math.max(-1, getAnimTick() - 1));
		}

		// Example: an attack sets 10, and the tenth update brings it to 0 and clears the state to
		// 0.
		if (getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
			setAnimationState(0);
		}
		this.m_20095_();
		// Server-side anger upkeep; the idle animation is restarted each tick while alive.
		if (!this.m_9236_().f_46443_) {
			this.m_21666_((ServerLevel) this.m_9236_(), true);
		}
		if (this.m_6084_()) {
			idleAnimationState.m_216982_(this.f_19797_);
		}
		// Client-only ambient particles: three near the lower body within 0.4 of center, two
		// anywhere within the full width.
		if (this.m_9236_().f_46443_) {
			for (int i = 0; i < 3; ++i) {
				this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20208_(0.4D), this.m_20186_() + 0.15D + (2.0F * this.f_19796_.m_188500_() - 1.0F) * 0.6D, this.m_20262_(0.4D), 0.0D, 0.0D, 0.0D);
			}
			for (int i = 0; i < 2; ++i) {
				this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), 0.0D, 0.0D, 0.0D);
			}
		}
	}


	/**
	 * On the server, picks the animation before the hit resolves and gives it 10 ticks.
	 */
	@Override
	public boolean m_7327_(Entity entity) {
		if (!this.m_9236_().m_5776_()) {
			setAnimTick(10);
			// Draws 0 to 29: 21 to 29 plays attack1 (9 values), 11 to 20 attack2 (10), 0 to 10
			// attack3 (11).
			int randoms = this.m_217043_().m_188503_(30);
			if (randoms > 20) {
				setAnimationState("attack1");
			} else if (randoms > 10) {
				setAnimationState("attack2");
			} else {
				setAnimationState("attack3");
			}
		}
		// The extra effects below run only when the parent attack succeeded.
		boolean flag = super.m_7327_(entity);
		if (flag) {
			if (!this.m_20067_()) {
				this.m_5496_(BravirenVillageSounds.FLAMOAR_ATTACK, 1.0F, 1.0F);
			}
			entity.m_20254_(16);
			// Splash: living entities in the target's box grown 1.5 on x and z and 1 on y are each
			// checked against AttackFind, in both forms, and must be in line of sight; the list
			// can include the main target, and each hit that succeeds is also set burning.
			List<LivingEntity> entities = this.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(1.5, 1, 1.5));
			for (LivingEntity output : entities) {
				if (output != null){
					if (!AttackFind.FindCanNotAttack(this, output, entity) && !AttackFind.FindCanNotAttack(this, output) && this.m_142582_(output)) {
						AttackFind.attackBegin(this, output);
						boolean flag1 = AttackFind.attackAfter(this, output, (float)0.5, (float)0.5, false, 0.0F);
						if(flag1){
							output.m_20254_(16);
						}
					}
				}
			}

			Main.sweepAttack(this);

			// Facing direction from the yaw in radians; each of the 15 server particles sits one
			// block ahead of the mob, shifted half way toward the target, with up to 1 block of
			// jitter on x and z. Example: mob at x 0, target at x 2, yaw 0 gives x = 1 plus
			// jitter.
			double d0 = (double)(-Mth.m_14031_(this.m_146908_() * ((float)Math.PI / 180F)));
			double d1 = (double)Mth.m_14089_(this.m_146908_() * ((float)Math.PI / 180F));
			if (this.m_9236_() instanceof ServerLevel serverlevel) {
				for(int i = 0; i < 15; ++i) {
					double d2 = this.m_20185_() + d0 + (double)(this.m_217043_().m_188501_() - 0.5F) * 2.0D - (this.m_20185_() - entity.m_20185_()) / 2.0;
					double d3 = this.m_20227_(0.5D) + this.m_217043_().m_188501_() - 0.5D - (this.m_20186_() - entity.m_20186_()) / 2.0;
					double d4 = this.m_20189_() + d1 + (double)(this.m_217043_().m_188501_() - 0.5F) * 2.0D - (this.m_20189_() - entity.m_20189_()) / 2.0;
					serverlevel.m_8767_(ParticleTypes.f_123744_, d2, d3, d4, 0, d0, 0.0D, d1, 0.0D);
				}
			}
			// When that game rule is on, each successful hit costs the main-hand item one point of
			// durability.
			if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null) {
				if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
					ItemStack hand = this.m_21205_();
					hand.m_41622_(1, this, (user) -> user.m_21166_(EquipmentSlot.MAINHAND));
				}
			}
		}
		return flag;
	}

	/**
	 * Three damage types and two tags make the mob immune; any other source is left to the parent
	 * check.
	 */
	@Override
	public boolean m_6673_(DamageSource damageSource) {
		if (!damageSource.m_276093_(DamageTypes.f_268585_) && !damageSource.m_276093_(DamageTypes.f_268469_) && !damageSource.m_276093_(DamageTypes.f_268613_)) {
			return (damageSource.m_269533_(DamageTypeTags.f_268549_) || damageSource.m_269533_(DamageTypeTags.f_268745_)) ? true : super.m_6673_(damageSource);
		} else {
			return true;
		}
	}

	/**
	 * A source that passes the immunity check goes straight to the parent; otherwise a living
	 * attacker that passes the same check this class overrides to return false on itself, and that
	 * lacks the given effect, deals a third: 9 becomes 3.
	 */
	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		if(this.m_6673_(damagesource)) {
			return super.m_6469_(damagesource, amount);
		} else {
			if(damagesource.m_7639_() instanceof LivingEntity livingEntity) {
				if(livingEntity.m_6060_() && !livingEntity.m_21023_(MobEffects.f_19607_)) {
					return super.m_6469_(damagesource, amount / 3F);
				}
			}
			return super.m_6469_(damagesource, amount);
		}
	}

	/**
	 * Returns false without calling the parent, and the method below is empty.
	 */
	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource damageSource) {
		return false;
	}

	@Override
	protected void m_7840_(double pY, boolean pOnGround, BlockState state, BlockPos pos) {
	}

	/**
	 * Allied with itself, with anything the parent allows, and with same-faction living entities,
	 * but the last only when neither side has a team.
	 */
	@Override
	public boolean m_7307_(Entity entity) {
		if (entity == null) {
			return false;
		}
		else if (entity == this) {
			return true;
		}
		else if (super.m_7307_(entity)) {
			return true;
		}
		else if (entity instanceof LivingEntity livingEntity){
			if(EntityFactionFind.isFaction(this, livingEntity)){
				return this.m_5647_() == null && entity.m_5647_() == null;
			}
		}
		return false;
	}

	/**
	 * The condition reads as both teamless or same team, since && binds before ||; in either case
	 * a same-faction target is refused, and all others go to the parent.
	 */
	@Override
	public boolean m_6779_(LivingEntity livingEntity) {
		if(this.m_5647_() == null && livingEntity.m_5647_() == null || this.m_5647_() == livingEntity.m_5647_()){
			if(EntityFactionFind.isFaction(this, livingEntity)){
				return false;
			}
		}
		return super.m_6779_(livingEntity);
	}

	/**
	 * First call on the server starts a 20-tick animation window; the counter then rises each
	 * call, so the 20th call sends entity event 60 and removes the mob unless it is already
	 * removed.
	 */
	@Override
	public void m_6153_() {
		if (this.f_20919_ <= 0 && !this.m_9236_().m_5776_()) {
			setAnimTick(20);
			setAnimationState("dead");
		}
		++this.f_20919_;
		if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
			this.m_9236_().m_7605_(this, (byte) 60);
			this.m_142687_(Entity.RemovalReason.KILLED);
		}
	}

	/**
	 * Range the anger timer is drawn from; the timer and the target UUID below are the anger state
	 * saved with the entity.
	 */
	private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
	private int remainingPersistentAngerTime;

	@Override
	public int m_6784_() {
		return this.remainingPersistentAngerTime;
	}

	@Override
	public void m_7870_(int time) {
		this.remainingPersistentAngerTime = time;
	}

	/**
	 * Restarts anger with a fresh random length from that range.
	 */
	@Override
	public void m_6825_() {
		this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
	}

	@Nullable
	private UUID persistentAngerTarget;

	@Nullable
	@Override
	public UUID m_6120_() {
		return this.persistentAngerTarget;
	}

	@Override
	public void m_6925_(@Nullable UUID uuid) {
		this.persistentAngerTarget = uuid;
	}

}
