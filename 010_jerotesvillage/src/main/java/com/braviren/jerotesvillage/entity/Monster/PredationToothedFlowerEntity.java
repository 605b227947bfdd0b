/*
 * A rooted flower monster that lies flat while hidden and rises into a tall box when provoked,
 * then bites up close or casts a spell from range. On the side where m_5776_() is false, m_8107_
 * runs the timers. hideAboutTick keeps the flower risen, HIDE_TICK covers a 20-tick hide or rise
 * transition, SHOOT_TICK decides which of the two attack goals may run, and ANIM_TICK clears the
 * synced animation id. Both m_6504_ and m_7327_ refresh hideAboutTick and refuse to act during a
 * transition. Where m_5776_() is true, m_7350_ turns ANIM_STATE changes into AnimationState starts
 * and stops, while the idle and in-hide loops follow UN_HIDE and HIDE_TICK on each tick.
 */
package com.braviren.jerotesvillage.entity.Monster;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBiomes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.spell.OtherSpellList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class PredationToothedFlowerEntity extends Monster implements RangedAttackMob, BravirenEntity, SpellUseEntity{
	/**
	 * The idle and inHide loops are driven on each tick from UN_HIDE and HIDE_TICK in m_8107_. The
	 * other four follow the ANIM_STATE id.
	 */
	public AnimationState idleAnimationState = new AnimationState();

	public AnimationState attackAnimationState = new AnimationState();
	public AnimationState shootAnimationState = new AnimationState();

	public AnimationState hideAnimationState = new AnimationState();
	public AnimationState unHideAnimationState = new AnimationState();
	public AnimationState inHideAnimationState = new AnimationState();


	/**
	 * ANIM_STATE holds an id from 0 to 4 given by getAnimationState, and ANIM_TICK counts down to
	 * clearing it. UN_HIDE says whether the tall box is in use, HIDE_TICK covers a hide or rise
	 * transition, and SHOOT_TICK covers the time after a shot.
	 */
	private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(PredationToothedFlowerEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(PredationToothedFlowerEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Boolean> UN_HIDE = SynchedEntityData.m_135353_(PredationToothedFlowerEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Integer> HIDE_TICK = SynchedEntityData.m_135353_(PredationToothedFlowerEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> SHOOT_TICK = SynchedEntityData.m_135353_(PredationToothedFlowerEntity.class, EntityDataSerializers.f_135028_);

	public PredationToothedFlowerEntity(EntityType<? extends PredationToothedFlowerEntity> type, Level level) {
		super(type, level);
		this.m_274367_(0.0F);
		this.f_21364_ = 20;
		this.m_6862_(false);
	}

	@Override
	protected void m_8099_() {
		// Both attack goals share priority 1. This goal's m_8045_ also needs SHOOT_TICK above
		// zero, so melee holds only during the 85 ticks after a shot. The ranged goal needs
		// SHOOT_TICK at or below zero, so the two goals take turns.
		this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.25D, true) {
			public boolean m_8045_() {
				return getShootTick() > 0 && super.m_8045_();
			}
		});
		this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.0D, 40, 20.0F){
			public boolean m_8045_() {
				// m_20280_ to the target must exceed 8.0, so a close target drops out of the
				// ranged goal.
				return PredationToothedFlowerEntity.this.m_5448_() != null && getShootTick() <= 0 &&
						PredationToothedFlowerEntity.this.m_20280_(PredationToothedFlowerEntity.this.m_5448_())> 8.0D && super.m_8045_();
			}
		});
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, SecondRounderEntity.class, false));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
	}

	public void m_6504_(LivingEntity pTarget, float pDistanceFactor) {
		// Raising hideAboutTick to at least 140 keeps the flower risen for 140 more m_8107_ calls.
		// This happens even when the shot is then refused.
		if(hideAboutTick < 7 * 20) hideAboutTick = 7 * 20;
		// No shot is fired while a hide or rise transition is running.
		if(getHideTick() > 0) return;
		if(!this.m_9236_().m_5776_()){
			// SHOOT_TICK 85 hands control to the melee goal, and ANIM_TICK 10 clears the shoot id
			// ten ticks later.
			setShootTick(85);
			setAnimTick(10);
			setAnimationState("shoot");
		}
		// The spell is cast whatever m_5776_() returns; only the timers and the animation id are
		// limited to the side where it is false.
		OtherSpellList.PredationToothedFlowerShoot(getSpellLevel(), this, pTarget).spellUse();
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob's base set and overrides seven values, two of them with zero.
		AttributeSupplier.Builder attributes = Mob.m_21552_();
		attributes = attributes.m_22268_(Attributes.f_22279_, 0.00D);
		attributes = attributes.m_22268_(Attributes.f_22288_, 0.00);
		attributes = attributes.m_22268_(Attributes.f_22276_, 20);
		attributes = attributes.m_22268_(Attributes.f_22282_, 1);
		attributes = attributes.m_22268_(Attributes.f_22281_, 7.0D);
		attributes = attributes.m_22268_(Attributes.f_22277_, 24);
		attributes = attributes.m_22268_(Attributes.f_22278_, 1.0d);
		return attributes;
	}

	@Override
	public SoundEvent m_7515_() {
		return BravirenVillageSounds.PREDATION_TOOTHED_FLOWER_AMBIENT;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource pDamageSource) {
		return BravirenVillageSounds.PREDATION_TOOTHED_FLOWER_HURT;
	}

	@Override
	protected SoundEvent m_5592_() {
		return BravirenVillageSounds.PREDATION_TOOTHED_FLOWER_DEATH;
	}

	/**
	 * The flower is collidable only while m_6084_() holds, and m_7337_ refuses collision with any
	 * other entity.
	 */
	public boolean m_5829_() {
		return this.m_6084_();
	}

	public boolean m_7337_(Entity pEntity) {
		return false;
	}

	/**
	 * After the inherited tick, m_6862_(false) is applied again. Where m_5776_() is false, the
	 * JUMP flag is switched off in the goal selector on every tick.
	 */
	public void m_8119_(){
		super.m_8119_();
		this.m_6862_(false);
		if(!this.m_9236_().m_5776_()) {
			this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
		}
	}

	/**
	 * Passed to the shoot spell, and saved and loaded under the key SpellLevel.
	 */
	public int spellLevel = 1;
	public int getSpellLevel() {
		return spellLevel;
	}

	public void setUnHide(boolean unHide) {
		this.m_20088_().m_135381_(UN_HIDE, unHide);
	}

	public boolean isUnHide() {
		return this.m_20088_().m_135370_(UN_HIDE);
	}
	public void setHideTick(int thisHideTick) {
		this.m_20088_().m_135381_(HIDE_TICK, thisHideTick);
	}

	public int getHideTick() {
		return this.m_20088_().m_135370_(HIDE_TICK);
	}
	public void setShootTick(int thisShootTick) {
		this.m_20088_().m_135381_(SHOOT_TICK, thisShootTick);
	}

	public int getShootTick() {
		return this.m_20088_().m_135370_(SHOOT_TICK);
	}

	public void setAnimTick(int thisAnimTick) {
		this.m_20088_().m_135381_(ANIM_TICK, thisAnimTick);
	}

	public int getAnimTick() {
		return this.m_20088_().m_135370_(ANIM_TICK);
	}
	/**
	 * An unknown string maps to 0, which clears every listed animation on clients.
	 */
	public void setAnimationState(String input) {
		setAnimationState(this.getAnimationState(input));
	}
	public void setAnimationState(int id_)
	{
		this.f_19804_.m_135381_(ANIM_STATE, id_);
	}
	public int getAnimationState(String input)
	{
		if(Objects.equals(input, "attack")) return 1;
		if(Objects.equals(input, "shoot")) return 2;
		if(Objects.equals(input, "hide")) return 3;
		if(Objects.equals(input, "unHide")) return 4;

		return 0;
	}

	/**
	 * Only the four one-shot animations are listed. Idle and inHide are left out, so the stop
	 * methods never touch those loops, which m_8107_ handles.
	 */
	public List<AnimationState> getAllAnimations(){
		List<AnimationState> allAnimation = new ArrayList<>();
		allAnimation.add(attackAnimationState);

		allAnimation.add(shootAnimationState);

		allAnimation.add(hideAnimationState);
		allAnimation.add(unHideAnimationState);

		return allAnimation;
	}

	public void stopMostAnimation(AnimationState notStopAnimationState){
		for(AnimationState animationState : getAllAnimations()) {
			if(animationState != notStopAnimationState) animationState.m_216973_();
		}
	}

	public void stopAllAnimation(){
		for(AnimationState animationState : getAllAnimations()) {
			animationState.m_216973_();
		}
	}

	public void m_7380_(CompoundTag p_21484_) {
		super.m_7380_(p_21484_);
		// HIDE_TICK is stored under the key UnHideTick. hideAboutTick is kept too, so a reloaded
		// flower stays risen.
		p_21484_.m_128405_("AnimTick", this.getAnimTick());
		p_21484_.m_128405_("SpellLevel", this.spellLevel);
		p_21484_.m_128379_("IsUnHide", this.isUnHide());
		p_21484_.m_128405_("UnHideTick", this.getHideTick());
		p_21484_.m_128405_("ShootTick", this.getShootTick());
		p_21484_.m_128405_("HideAboutTick", this.hideAboutTick);
	}
	public void m_7378_(CompoundTag p_21450_) {
		super.m_7378_(p_21450_);

		this.setAnimTick(p_21450_.m_128451_("AnimTick"));
		this.spellLevel = p_21450_.m_128451_("SpellLevel");
		this.setUnHide(p_21450_.m_128471_("IsUnHide"));
		this.setHideTick(p_21450_.m_128451_("UnHideTick"));
		this.setShootTick(p_21450_.m_128451_("ShootTick"));
		this.hideAboutTick = p_21450_.m_128451_("HideAboutTick");
		// The box is rebuilt after UN_HIDE is restored, so it matches the loaded shape and not the
		// default tall one.
		this.m_20011_(m_142242_());
	}

	protected void m_8097_() {
		super.m_8097_();
		this.m_20088_().m_135372_(ANIM_STATE, 0);
		this.m_20088_().m_135372_(ANIM_TICK, 0);
		// UN_HIDE starts true, so a new flower begins risen. With hideAboutTick at 0, the first
		// m_8107_ pass starts it hiding.
		this.m_20088_().m_135372_(UN_HIDE, true);
		this.m_20088_().m_135372_(HIDE_TICK, 0);
		this.m_20088_().m_135372_(SHOOT_TICK, 0);
	}
	public void m_7350_(EntityDataAccessor<?> p_20059_) {
		// Only a change of ANIM_STATE, and only where m_5776_() is true, starts the matching
		// animation at the current tick count and stops the other three listed. Id 0 stops all
		// four.
		if (ANIM_STATE.equals(p_20059_)) {
			if(this.m_9236_().m_5776_()) {
				switch (this.f_19804_.m_135370_(ANIM_STATE)) {
					case 0 -> stopAllAnimation();
					case 1 -> {
						this.attackAnimationState.m_216982_(this.f_19797_);
						stopMostAnimation(attackAnimationState);
					}
					case 2 -> {
						this.shootAnimationState.m_216982_(this.f_19797_);
						stopMostAnimation(shootAnimationState);
					}
					case 3 -> {
						this.hideAnimationState.m_216982_(this.f_19797_);
						stopMostAnimation(hideAnimationState);
					}
					case 4 -> {
						this.unHideAnimationState.m_216982_(this.f_19797_);
						stopMostAnimation(unHideAnimationState);
					}
				}

			}
		}
		super.m_7350_(p_20059_);
	}
	public boolean m_6063_() {
		return false;
	}

	public boolean m_6094_() {
		return false;
	}

	protected AABB m_142242_() {
		// A hidden flower gets a 1 by 0.1 by 1 box whose center is raised 0.05, half its height. A
		// risen flower gets a 1 by 2 by 1 box raised 1.0, so both boxes rest on the entity's
		// position.
		if(!this.isUnHide()) return AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() + 0.05d, this.m_20189_()), 1.0d, 0.1d, 1.0d);
		return AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() + 1.0d, this.m_20189_()), 1.0d, 2.0d, 1.0d);
	}

	protected AABB m_292684_() {
		Entity entity = this.m_20202_();
		AABB aabb;
		if (entity != null) {
			AABB aabb1 = entity.m_20191_();
			AABB aabb2 = this.m_20191_();
			// When there is an m_20202_ entity, the body box is widened horizontally to cover that
			// entity's box as well, keeping the flower's own vertical extent.
			aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
		} else {
			aabb = this.m_20191_();
		}
		// Horizontal sides first grow by sqrt(2.04) - 0.6, about 1.428 - 0.6 = 0.828. Every side
		// then grows by 0.75, giving a reach of about 1.58 sideways and 0.75 up and down beyond
		// the body.
		AABB aabb1 = aabb.m_82377_(Math.sqrt((double)2.04F) - (double)0.6F, 0.0D, Math.sqrt((double)2.04F) - (double)0.6F);
		return aabb1.m_82377_((double)0.75F, (double)0.75F, (double)0.75F);
	}
	public boolean m_217066_(LivingEntity pEntity) {
		// Melee range is an overlap test between that enlarged box and the target's box.
		return this.m_292684_().m_82381_(pEntity.m_20191_());
	}
	/**
	 * Counts the ticks left to stay risen. It is not synced, and only the side where m_5776_() is
	 * false acts on it.
	 */
	private int hideAboutTick;
	public void m_8107_(){
		super.m_8107_();
        // Drops a target that is no longer m_6084_, or a player for whom m_7500_ or m_5833_ is
        // true.
        if(this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))){
			this.m_6710_(null);
		}
		if(!this.m_9236_().m_5776_()){
			// ANIM_TICK floors at -1, so it equals 0 on exactly one tick and the id is reset once.
			// For example, when it is set to 10, the reset comes on the tenth call.
			setAnimTick(Math.max(-1, getAnimTick() - 1));
		}
		if(getAnimTick() == 0 && !this.m_9236_().m_5776_()){
			setAnimationState(0);
		}
		hideAboutTick = Math.max(0, hideAboutTick - 1);
		if(!this.m_9236_().m_5776_()){
			setHideTick(Math.max(0, getHideTick() - 1));
			setShootTick(Math.max(0, getShootTick() - 1));
		}
		// hideAboutTick has run out while the flower is risen, so it starts hiding. HIDE_TICK 20
		// blocks attacks during the transition, and ANIM_TICK 21 clears the hide id just after it
		// ends.
		if(hideAboutTick <= 0 && this.isUnHide() && !this.m_9236_().m_5776_()){
			setUnHide(false);
			setHideTick(20);
			setAnimTick(21);
			setAnimationState("hide");
			this.m_20011_(m_142242_());
		}
		// In the reverse case the flower was provoked while hidden, so it rises with the same
		// timers and switches to the tall box.
		if(hideAboutTick > 0 && !this.isUnHide() && !this.m_9236_().m_5776_()){
			setUnHide(true);
			setHideTick(20);
			setAnimTick(21);
			setAnimationState("unHide");
			this.m_20011_(m_142242_());
		}
		// Once no transition is running, the idle loop plays while risen and the in-hide loop
		// while hidden, and any leftover hide and unHide animations are stopped.
		if(this.isUnHide() && getHideTick() <= 0){
			this.idleAnimationState.m_216982_(this.f_19797_);
			this.unHideAnimationState.m_216973_();
			this.hideAnimationState.m_216973_();
		}else{
			this.idleAnimationState.m_216973_();
		}
		if(!this.isUnHide() && getHideTick() <= 0){
			this.inHideAnimationState.m_216982_(this.f_19797_);
			this.unHideAnimationState.m_216973_();
			this.hideAnimationState.m_216973_();
		}else{
			this.inHideAnimationState.m_216973_();
		}
		// Every 5 ticks, a suitable creature stepping close wakes the flower and becomes its target
		if(f_19797_ % 5 == 0){
			// Candidates come from the body box grown by 0.2 on each side. Each must also be
			// within 3 blocks, be a Player or Mob and not another flower, and the flower must have
			// no target yet.
			List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.2d,0.2d,0.2d));
			for(LivingEntity find : list){
				if(find != null && find != this && !(find instanceof PredationToothedFlowerEntity) && ((find instanceof Player || find instanceof Mob)) && this.m_20270_(find) <= 3d && this.m_5448_() == null){
					if(!find.m_7307_(this) && this.m_6779_(find) && this.m_6549_(find.m_6095_())) {
						// Players in creative or spectator mode are skipped. So are m_5833_
						// entities, and Enemy entities while the flower stands in the VIRTUAL_CAVE
						// biome.
						if(!(find instanceof ServerPlayer serverPlayer && ((serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE) || (serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR)) )){
							if(!(find.m_5833_() || find instanceof Enemy && this.m_9236_().m_204166_(BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_())).m_203565_(BravirenVillageBiomes.VIRTUAL_CAVE))){
								// The flower is given at least 40 ticks of being risen, event byte
								// 12 is broadcast, and the entity becomes the target.
								if(hideAboutTick < 40) hideAboutTick = 40;
								this.m_9236_().m_7605_(this, (byte)12);
								this.m_6710_(find);
							}
						}
					}
				}
			}

		}
	}
	public boolean m_7327_(Entity pEntity) {
		// This works like a shot: it ensures 140 ticks risen and allows no bite during a
		// transition.
		if(hideAboutTick < 7 * 20) hideAboutTick = 7 * 20;
		if(getHideTick() > 0) return false;
		if(!this.m_9236_().m_5776_()) {
			setAnimTick(10);
			setAnimationState("attack");
		}
		// Sound and effect follow only a successful inherited attack. The sound plays at volume
		// 5.0 with pitch 0.8 to 1.2 from random, and the effect lasts 40 ticks at amplifier 1.
		boolean flag = super.m_7327_(pEntity);
		if(flag) {
			if(!m_20067_()){
				this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.PREDATION_TOOTHED_FLOWER_ATTACK, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
			}
			if (pEntity instanceof LivingEntity livingEntity) {
				if(!pEntity.m_9236_().f_46443_) {
					livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 40, 1), this);
				}
			}
		}
		return flag;
	}

	public boolean m_7301_(MobEffectInstance p_21406_) {
		// The flower refuses the same effect its bite applies.
		if(p_21406_.m_19544_() == MobEffects.f_19614_) return false;
		return super.m_7301_(p_21406_);
	}
	public boolean m_6673_(DamageSource source) {
		// Three damage types and one tag return true here, and m_6469_ passes those on unchanged.
		if(source.m_276093_(DamageTypes.f_268585_) || source.m_276093_(DamageTypes.f_268469_) || source.m_276093_(DamageTypes.f_268612_)
				|| source.m_269533_(DamageTypeTags.f_268549_)){
			return true;
		}
		return super.m_6673_(source);
	}
	@Override
	public boolean m_6469_(DamageSource pSource, float pAmount) {
		if(m_6673_(pSource)){
			return super.m_6469_(pSource, pAmount);
		}else{
			// Two other damage types deal twice the amount, so 3.0 becomes 6.0.
			if(pSource.m_276093_(DamageTypes.f_268631_)) return super.m_6469_(pSource, pAmount * 2.0F);
			if(pSource.m_276093_(DamageTypes.f_268468_)) return super.m_6469_(pSource, pAmount * 2.0F);
		}
		return super.m_6469_(pSource, pAmount);
	}
}
