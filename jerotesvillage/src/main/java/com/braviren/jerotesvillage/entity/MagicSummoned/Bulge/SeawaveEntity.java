/*
 * A melee monster whose extra state lives in two synced entries. The trident count is clamped to
 * 0..4 and saved with the entity. The idle counter is moved by the server alone, one step per
 * tick, and is not saved.
 */
package com.braviren.jerotesvillage.entity.MagicSummoned.Bulge;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The seawave: a sea creature of the bulge kind that floats with up to four tridents around it
 * (the model shows one trident per count). It fights in melee; its idle progress (0 to 10) blends
 * the model into its idle pose. The animation states are played by the model on clients.
 */
public class SeawaveEntity extends Monster {
	/**
	 * Both accessors are registered against SeawaveEntity, and their starting values are set in
	 * m_8097_ before any getter can read them.
	 */
	private static final EntityDataAccessor<Integer> TRIDENT_COUNT = SynchedEntityData.m_135353_(SeawaveEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> IDLE_ANIM = SynchedEntityData.m_135353_(SeawaveEntity.class, EntityDataSerializers.f_135028_);

	public AnimationState idle1AnimationState = new AnimationState();
	public AnimationState idle2AnimationState = new AnimationState();
	public AnimationState shootAnimationState = new AnimationState();
	public AnimationState windAnimationState = new AnimationState();
	public AnimationState attack1AnimationState = new AnimationState();
	public AnimationState attack2AnimationState = new AnimationState();
	public AnimationState bulgeAnimationState = new AnimationState();
	public AnimationState deadAnimationState = new AnimationState();

	public SeawaveEntity(EntityType<? extends SeawaveEntity> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 60.0D).m_22268_(Attributes.f_22279_, 0.25D).m_22268_(Attributes.f_22281_, 6.0D).m_22268_(Attributes.f_22277_, 32.0D);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Every new seawave starts with four tridents; loading keeps this value when the saved tag
		// has no TridentCount.
		this.m_20088_().m_135372_(TRIDENT_COUNT, 4);
		this.m_20088_().m_135372_(IDLE_ANIM, 0);
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
		this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.8D));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		// Whoever hurt it comes first at priority 1; players are picked only while in sight.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	/** How many tridents float around it, 0 to 4. */
	public int getTridentCount() {
		return this.m_20088_().m_135370_(TRIDENT_COUNT);
	}

	public void setTridentCount(int count) {
		// Clamps before storing, so 7 becomes 4 and -2 becomes 0, and the 0..4 range holds however
		// the value arrives, including from a saved tag.
		this.m_20088_().m_135381_(TRIDENT_COUNT, Math.max(0, Math.min(4, count)));
	}

	/** Idle progress, 0 to 10: it grows while the seawave is calm and drops while it fights. */
	public int getIdleAnim() {
		return this.m_20088_().m_135370_(IDLE_ANIM);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Runs only when f_46443_ is false, so clients just read the synced value.
		if (!this.m_9236_().f_46443_) {
			int idle = this.getIdleAnim();
			// Steps by one per tick, so a full swing from 0 to 10 or back takes ten ticks; it
			// falls while m_5912_() is true and rises otherwise.
			this.m_20088_().m_135381_(IDLE_ANIM, this.m_5912_() ? Math.max(0, idle - 1) : Math.min(10, idle + 1));
		}
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// Only the trident count is written, so the idle counter restarts at 0 after a reload.
		tag.m_128405_("TridentCount", this.getTridentCount());
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// Checking for the key first leaves the default of four in place for tags saved without
		// it.
		if (tag.m_128441_("TridentCount")) {
			this.setTridentCount(tag.m_128451_("TridentCount"));
		}
	}
}
