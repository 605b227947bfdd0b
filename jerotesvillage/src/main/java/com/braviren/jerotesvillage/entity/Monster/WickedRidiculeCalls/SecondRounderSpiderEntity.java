/*
 * Defines a spider mob of the "wicked_ridicule_calls" faction that carries a synced colour and
 * push countdown, both saved to and loaded from NBT. Spawn setup sometimes seats a
 * SecondRounderSkeletonEntity on it, may roll a random effect into the group data, and picks a
 * colour. Faction checks through EntityFactionFind decide alliance and attack permission. The push
 * countdown is set when it bumps a faction member while it has a target, and counts down on the
 * server each tick.
 */
package com.braviren.jerotesvillage.entity.Monster.WickedRidiculeCalls;

import com.braviren.jerotesvillage.entity.Monster.SecondRounderSkeletonEntity;
import com.braviren.braviren.entity.CanNotSkeletonSpiderEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.jerotesvillage.entity.in.WickedRidiculeCallsEntity;
import com.braviren.braviren.goal.BravirenHelpAlliesGoal;
import com.braviren.braviren.goal.BravirenHelpSameFactionGoal;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.network.BravirenVillageLevelData;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class SecondRounderSpiderEntity extends Spider implements BravirenEntity, WickedRidiculeCallsEntity, CanNotSkeletonSpiderEntity {
	/**
	 * Both keys are registered against this class, so their defaults must be defined in m_8097_
	 * before any getter or setter is used.
	 */
	private static final EntityDataAccessor<Integer> COLOR = SynchedEntityData.m_135353_(SecondRounderSpiderEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> PUSH_TICK = SynchedEntityData.m_135353_(SecondRounderSpiderEntity.class, EntityDataSerializers.f_135028_);

	public SecondRounderSpiderEntity(EntityType<? extends SecondRounderSpiderEntity> entityType, Level level) {
		super(entityType, level);
		this.f_21364_ = 10;
	}
	public boolean isFactionWith(Entity entity){
		return entity instanceof LivingEntity livingEntity && OtherEntityFactionFind.isFactionWickedRidiculeCalls(livingEntity);
	}

	@Override
	public String getFactionTypeName() {
		return "wicked_ridicule_calls";
	}

	/**
	 * Builds the attribute set from the base Mob builder, overriding five attributes with fixed
	 * values.
	 */
	public static AttributeSupplier.Builder m_33815_() {
		AttributeSupplier.Builder extracted = Mob.m_21552_();
		extracted = extracted.m_22268_(Attributes.f_22279_, 0.34D);
		extracted = extracted.m_22268_(Attributes.f_22276_, 28.0D);
		extracted = extracted.m_22268_(Attributes.f_22284_, 2.0D);
		extracted = extracted.m_22268_(Attributes.f_22281_, 4.0D);
		extracted = extracted.m_22268_(Attributes.f_22277_, 35.0D);
		return extracted;
	}

	protected void m_8099_() {
		super.m_8099_();
		// Both help goals share priority 1 and a predicate that accepts every LivingEntity, so
		// only the goals' own checks narrow the choice; hunting SecondRounderEntity comes after
		// them at priority 2.
		this.f_21346_.m_25352_(1, (new BravirenHelpSameFactionGoal(this,LivingEntity.class,false,false,(livingEntity) -> livingEntity instanceof LivingEntity)));
		this.f_21346_.m_25352_(1, (new BravirenHelpAlliesGoal(this,LivingEntity.class,false,false,(livingEntity) -> livingEntity instanceof LivingEntity)));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, SecondRounderEntity.class, false));
	}

	@Override
	protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
		// Passenger goes to the point from m_292590_, lowered by m_6049_; for scale 1 and a
		// dimension value h that is the spider's y plus h minus 0.75.
		Vec3 vec3 = this.m_292590_(passenger);
		moveFunction.m_20372_(passenger, vec3.f_82479_, vec3.f_82480_ + this.m_6049_(this), vec3.f_82481_);
	}

	@Override
	public float m_6049_(Entity entity) {
		// The fixed -0.75 offset is scaled, so a scale of 2 gives -1.5.
		return this.m_292595_(entity) * m_6134_();
	}

	protected float m_292595_(Entity entity) {
		return -0.75F;
	}

	public Vec3 m_292590_(Entity passenger) {
		// The upward vector is rotated by the negated f_20883_ angle converted from degrees to
		// radians, then added to the spider's position.
		return (new Vec3(this.m_292594_(passenger, this.m_6972_(m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * (float) (Math.PI / 180.0)))).m_82549_(this.m_20182_());
	}

	protected Vector3f m_292594_(Entity passenger, EntityDimensions dimensions, float scale) {
		return new Vector3f(0.0F, dimensions.f_20378_, 0.0F);
	}

	@Override
	public void addInWickedRidiculeNight(boolean replaced) {
		if(!m_9236_().m_5776_()) {
			this.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.DEEP_BLESS.get(), 5, 0), this);
			this.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.WICKED_RIDICULE_NIGHT.get(), 5, 0), this);
			this.m_147207_(new MobEffectInstance(MobEffects.f_19600_, 5, 0), this);
			this.m_147207_(new MobEffectInstance(MobEffects.f_19606_, 5, 0), this);
		}
	}

	public void setColor(int color) {
		this.m_20088_().m_135381_(COLOR, color);
	}

	public int getColor() {
		return this.m_20088_().m_135370_(COLOR);
	}

	public void setPushTick(int pushTick) {
		this.m_20088_().m_135381_(PUSH_TICK, pushTick);
	}

	public int getPushTick() {
		return this.m_20088_().m_135370_(PUSH_TICK);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("Color", this.getColor());
		compound.m_128405_("PushTick", this.getPushTick());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		this.setColor(compound.m_128451_("Color"));
		this.setPushTick(compound.m_128451_("PushTick"));
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Colour starts at 1 and push countdown at 0 until spawn setup or loaded NBT replaces
		// them.
		this.m_20088_().m_135372_(COLOR, 1);
		this.m_20088_().m_135372_(PUSH_TICK, 0);
	}

	@Override
	public void m_7601_(BlockState blockState, Vec3 motionMultiplier) {
		// For this one block type the inherited handling is skipped, but m_183634_ still runs for
		// every block.
		if (!blockState.m_60713_(Blocks.f_50033_)) {
			super.m_7601_(blockState, motionMultiplier);
		}
		this.m_183634_();
	}

	@Override
	protected void m_7324_(Entity entity) {
		// With a target set, touching a faction member or an entity allied with this one, whose
		// m_5829_ check is false, only restarts the 5-tick push countdown instead of the inherited
		// push; any other contact pushes as usual.
		if((entity instanceof WickedRidiculeCallsEntity || entity.m_7307_(this)) && !entity.m_5829_() && this.m_5448_() != null){
			this.setPushTick(5);
		}else{
			super.m_7324_(entity);
		}
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Counts down only while positive and only when m_5776_ is false, so it settles at 0.
		if(this.getPushTick() > 0 && !m_9236_().m_5776_()){
			this.setPushTick(this.getPushTick() - 1);
		}
		// Drops the target once it is no longer alive, or is a player for whom m_7500_ or m_5833_
		// holds.
		if(this.m_5448_() != null && (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof  Player player && (player.m_7500_() || player.m_5833_())))){
			this.m_6710_(null);
		}
	}

	public boolean m_7307_(Entity entityIn) {
		if (entityIn == null) {
			return false;
		} else if (entityIn == this) {
			return true;
		} else if (super.m_7307_(entityIn)) {
			return true;
		} else if (entityIn instanceof LivingEntity livingEntity && EntityFactionFind.isFaction(this,livingEntity)) {
			return this.m_5647_() == null && entityIn.m_5647_() == null;
		} else {
			return false;
		}
	}

	@Override
	public boolean m_6779_(LivingEntity livingEntity) {
		// Refuses to attack a same-faction entity when both have no team or share the same team;
		// otherwise defers to the inherited rule.
		if((this.m_5647_() == null && livingEntity.m_5647_() == null || this.m_5647_() == livingEntity.m_5647_()) && EntityFactionFind.isFaction(this,livingEntity)) return false;
		return super.m_6779_(livingEntity);
	}

	public boolean m_6673_(DamageSource source) {
		// Damage whose type carries this tag is always ignored.
		if (source.m_269533_(DamageTypeTags.f_268581_)) {
			return true;
		} else {
			return super.m_6673_(source);
		}
	}

	@Nullable
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
		SpawnGroupData spawngroupdata = super.m_6518_(levelAccessor, difficulty, spawnType, groupData, tag);
		RandomSource randomsource = levelAccessor.m_213780_();
		// When the roll against 40 comes up 1, a skeleton is created at the spider's position and
		// yaw, set up with no group data, and made to ride the spider on the server side.
		if(randomsource.m_188503_(40) == 1) {
			Entity entity = BravirenVillageEntityType.SECOND_ROUNDER_SKELETON.get().m_20615_(m_9236_());
			if (entity != null) {
				entity.m_7678_(m_20185_(), m_20186_(), m_20189_(), this.m_146908_(), 0.0F);
				((SecondRounderSkeletonEntity) entity).m_6518_(levelAccessor, difficulty, spawnType, null, null);
				if (!this.m_9236_().m_5776_()) {
					entity.m_20329_(this);
				}
			}
		}
		// Group data from the inherited setup is kept; only when it returns null is a
		// SpiderEffectsGroupData made, and an effect is rolled only on hard difficulty below 0.1
		// times m_19057_, so a value of 0.5 needs a roll under 0.05.
		if (spawngroupdata == null) {
			spawngroupdata = new SpiderEffectsGroupData();
			if (levelAccessor.m_46791_() == Difficulty.HARD && randomsource.m_188501_() < 0.1F * difficulty.m_19057_()) {
				((SpiderEffectsGroupData)spawngroupdata).setRandomEffect(randomsource);
			}
		}
		// A random colour in 0 to 16777215 is chosen first, then replaced by 16711680 when the
		// level data exists and its WickedRidiculeNight flag is set.
		this.setColor(Main.randomReach(levelAccessor.m_213780_(),0,16777215));
		if(BravirenVillageLevelData.get(levelAccessor) != null && BravirenVillageLevelData.get(levelAccessor).WickedRidiculeNight) this.setColor(16711680);
		return spawngroupdata;
	}

	/**
	 * Carries at most one effect chosen at spawn; effect stays null unless setRandomEffect runs.
	 */
	public static class SpiderEffectsGroupData implements SpawnGroupData {
		@Nullable
		public MobEffect effect;

		public void setRandomEffect(RandomSource random) {
			// The checks are in ascending order, so the first bound the roll fits picks the
			// effect; a roll of 4 passes the first three checks and selects RAMPANT.
			int i = random.m_188503_(9);
			if (i <= 1) {
				this.effect = BravirenMobEffects.MAGIC_ABSORPTION.get();
			} else if (i <= 2) {
				this.effect = BravirenMobEffects.INVISIBLE_PASSAGE.get();
			} else if (i <= 3) {
				this.effect = BravirenMobEffects.COUNTERSPELL.get();
			}else if (i <= 4) {
				this.effect = BravirenVillageMobEffects.RAMPANT.get();
			}else if (i <= 5) {
				this.effect = BravirenVillageMobEffects.ABUNDANT_COURAGE.get();
			} else if (i <= 6) {
				this.effect = MobEffects.f_19596_;
			} else if (i <= 7) {
				this.effect = MobEffects.f_19600_;
			} else if (i <= 8) {
				this.effect = MobEffects.f_19605_;
			} else if (i <= 9) {
				this.effect = MobEffects.f_19609_;
			}
		}
	}
}
