/*
 * Builds a mob on MerorMachineEntity with its own attribute values, goals and sounds, and drives
 * four AnimationState fields from a sitting countdown. Each call to m_8107_ reads
 * isInSittingPose() and steps sitTick through 40, 30 and a floor of 5 to decide which animation
 * state gets which call. sitTick is written and read under the key SitTick. The hurt sound depends
 * on whether the damage source passes EntityAndItemFind.isMerorAttack.
 */
package com.braviren.jerotesvillage.entity.Neutral.MerorMachine;

import com.braviren.braviren.goal.BravirenAttackAvoidEntityGoal;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class MerorMinistrosityEntity extends MerorMachineEntity {

	public AnimationState idleAnimationState = new AnimationState();
	public AnimationState sitAnimationState = new AnimationState();
	public AnimationState toSitAnimationState = new AnimationState();
	public AnimationState stopSitAnimationState = new AnimationState();
	public MerorMinistrosityEntity(EntityType<? extends MerorMinistrosityEntity> entityType, Level level) {
		super(entityType, level);
		this.f_21364_ = 5;
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Each m_22268_ result is assigned back to builder, so the seven values build up on the
		// base from Mob.m_21552_ before it is returned.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.25d);
		builder = builder.m_22268_(Attributes.f_22276_, 20d);
		builder = builder.m_22268_(Attributes.f_22282_, 0.0d);
		builder = builder.m_22268_(Attributes.f_22278_, 1d);
		builder = builder.m_22268_(Attributes.f_22284_, 2d);
		builder = builder.m_22268_(Attributes.f_22281_, 2d);
		builder = builder.m_22268_(Attributes.f_22277_, 32.0D);
		return builder;
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// The super call runs first, so the inherited registration happens before these goals are
		// added to the same selectors.
		this.f_21345_.m_25352_(1, new PanicGoal(this, 1.2D));
		this.f_21345_.m_25352_(1, new BravirenAttackAvoidEntityGoal(this, LivingEntity.class, 8.0F, 0.6D, 1.0D));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		// The predicate this::m_21674_ filters which players may be chosen, 10 is the random check
		// interval, and the two flags require line of sight but not a reachable path.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
	}

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.MEROR_MINISTROSITY_AMBIENT;
    }

    /**
     * Any source that isMerorAttack rejects plays MEROR_TOUGHNESS, and only sources it accepts get
     * the ministrosity hurt sound.
     */
    protected SoundEvent m_7975_(DamageSource damageSource) {
        if (!EntityAndItemFind.isMerorAttack(damageSource))return BravirenVillageSounds.MEROR_TOUGHNESS;
        return BravirenVillageSounds.MEROR_MINISTROSITY_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.MEROR_MINISTROSITY_DEATH;
    }

    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        this.m_5496_(BravirenVillageSounds.MEROR_MINISTROSITY_WALK, 0.15F, 1.0F);
    }

	protected float m_6121_() {
		return 0.3F;
	}

	@Override
	public boolean m_6094_() {//cannot be pushed
		return false;
	}

	protected float m_6431_(Pose pPose, EntityDimensions pSize) {
		return 0.55F;
	}

	/**
	 * The sit countdown is 0 when not sitting and 40 on the tick a sit begins, then counts down to
	 * a floor of 5.
	 */
	private int sitTick = 0;
	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("SitTick", sitTick);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		sitTick = tag.m_128451_("SitTick");
	}

	@Override
	public void m_8107_() {
		super.m_8107_();

		if (this.m_6084_()) {
			this.idleAnimationState.m_216982_(this.f_19797_);
		}

		// On every tick exactly one of idleAnimationState and sitAnimationState gets m_216973_,
		// chosen by isInSittingPose().
		if (isInSittingPose())idleAnimationState.m_216973_();
		else sitAnimationState.m_216973_();

		// The countdown restarts only when a sit begins, because a sit in progress keeps sitTick
		// at 5 or more.
		if (isInSittingPose() && sitTick <= 0)sitTick = 40;


		// Leaving the pose while sitTick is still positive starts stopSitAnimationState and clears
		// the other two states, and the reset to 0 lets the next sit start again at 40.
		if (!isInSittingPose() && sitTick > 0){
			stopSitAnimationState.m_216977_(this.f_19797_);
			sitTick = 0;//sit down cancel
			sitAnimationState.m_216973_();
			toSitAnimationState.m_216973_();
		}

		// The check for 40 runs before the decrement, so toSit starts on the tick the sit begins,
		// and ten ticks later at 30 it gives way to the sit state.
		if (sitTick == 40)toSitAnimationState.m_216977_(this.f_19797_);
		if (sitTick == 30){
			toSitAnimationState.m_216973_();
			sitAnimationState.m_216977_(this.f_19797_);
		}

		// The countdown stops at 5: 6 becomes 5, then 5 fails the test, so a sitting entity keeps
		// a positive sitTick and counts as mid-sit.
		if (sitTick > 5)sitTick--;
	}

	@Override
	protected void m_6731_(LivingEntity target) {
		// Only Player targets are affected, and any other LivingEntity passes through with no
		// effect.
		if (target instanceof Player player){
			player.m_36384_(true);//shield disable
		}
	}
}
