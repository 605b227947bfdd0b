/*
 * Defines a hostile spellcasting illager whose per-tick logic in m_8107_ swaps its move control
 * between walking and FlyingMoveControl, damps falling, lifts or drops it relative to its target,
 * slows idle allies, reverses incoming projectiles, rushes distant targets and casts two area
 * spells. Four counters (spellTick, upTick, downTick and the shared useTick) gate the spells.
 * specialAction() blocks new casts while any of the first three is positive. The server path sets
 * these counters and broadcasts event bytes 12–14, and m_7822_ answers the same bytes by setting
 * the counters and starting the matching AnimationState. m_7380_ and m_7378_ persist the counters,
 * and m_6469_ ignores five damage kinds and cuts magic damage to a fifth.
 */
package com.braviren.jerotesvillage.entity.Monster.IllagerFaction;

import com.braviren.jerotesvillage.entity.in.EliteEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.goal.AttackAvoidEntityGoal;
import com.braviren.jerotesvillage.goal.FireRangeAttackGoal;
import com.braviren.jerotesvillage.goal.FlyingRandomStrollGoal;
import com.braviren.jerotesvillage.goal.SerponOpenDoorGoal;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class GavilerEntity extends SpellIllagerEntity implements EliteEntity, RangedAttackMob, SpellUseEntity {
	/**
	 * These states are started by m_7822_ for bytes 12–14, by the idle timer in m_8107_ and by
	 * m_6153_; m_6153_ also stops the four that are not the death state.
	 */
	public AnimationState idleAnimationState = new AnimationState();
	public AnimationState shootAnimationState = new AnimationState();
	public AnimationState upAnimationState = new AnimationState();
	public AnimationState downAnimationState = new AnimationState();
	public AnimationState deadAnimationState = new AnimationState();
	/**
	 * Both controls are built once here and m_8107_ assigns one of them to f_21342_ each tick, the
	 * flying one whenever m_20096_() is false.
	 */
	public MoveControl moveControls = new MoveControl(this);
	public MoveControl moveFlyControls = new FlyingMoveControl(this, 20, false);
	public GavilerEntity(EntityType<? extends GavilerEntity> entityType, Level level) {
		super(entityType, level);
		this.f_21364_ = 80;
		this.m_21553_(false);
	}

	/**
	 * Starts from Monster.m_33035_() and overrides seven attribute values, reassigning the builder
	 * after each m_22268_ call so the chain keeps the latest one.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Monster.m_33035_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.35D);
		builder = builder.m_22268_(Attributes.f_22280_, 1.25D);
		builder = builder.m_22268_(Attributes.f_22276_, 80D);
		builder = builder.m_22268_(Attributes.f_22284_, 6D);
		builder = builder.m_22268_(Attributes.f_22281_, 8D);
		builder = builder.m_22268_(Attributes.f_22277_, 64D);
		builder = builder.m_22268_(Attributes.f_22278_, 0.8D);
		return builder;
	}

	//spawns without equipment
	@Override
	protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {}

	@Override
	protected void m_8099_()
	{
		super.m_8099_();
		this.f_21345_.m_25352_(0, new SerponOpenDoorGoal(this, true));
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new FireRangeAttackGoal(this, 1.25D, 60, 12.0F));
		this.f_21345_.m_25352_(2, new AttackAvoidEntityGoal<>(this, LivingEntity.class, 16.0F, 1.0D, 1.2D));
		this.f_21345_.m_25352_(3, new FlyingRandomStrollGoal(this, 0.8D, 10));
		this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
		this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Mob.class, 8.0F));

		this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, Raider.class)).m_26044_());
		// The anonymous subclass refuses to start player targeting while the difficulty is
		// PEACEFUL and otherwise defers to the normal check; the villager and golem goals share
		// priority 3 and have no such guard.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false) {
			@Override
			public boolean m_8036_() {
				if (GavilerEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
					return false;
				} else {
					return super.m_8036_();
				}
			}
		});
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, false));
	}

	/**
	 * Fires only when m_20270_(target) is below 16 and no spell, up or down cooldown is running. A
	 * display name reading exactly "Master" after ChatFormatting.m_126649_ raises the cast level
	 * by one, e.g. 3 to 4.
	 */
	public void m_6504_(LivingEntity target, float distanceFactor) {
		int castLevel = getSpellLevel();
		String tier = ChatFormatting.m_126649_(this.m_7755_().getString());
		if ("Master".equals(tier)) {
			castLevel = getSpellLevel() + 1;
		}
		if(this.m_20270_(target) < 16.0F && !this.specialAction())
		{
			this.spellTick = 20;
			// Byte 12 is the id m_7822_ handles by setting spellTick to 20 and starting
			// shootAnimationState, so the client mirrors the cast made here.
			this.m_9236_().m_7605_(this, (byte)12);
			// castLevel is passed in three argument slots, so a Master name raises all three
			// together.
			SpellEvent.PushForce(this, target, castLevel, castLevel, 1.5F, castLevel, 1.5F, 0.0F, 1, 5.0F, false);
			if (!this.m_20067_()) {
				this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.GAVILER_SHOOT, this.m_5720_(), 5F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
			}
		}
	}

	//custom gavile sounds
	@Override
	protected SoundEvent m_7515_() {
		return BravirenVillageSounds.GAVILER_AMBIENT;
	}

	@Override
	protected SoundEvent m_5592_() {
		return BravirenVillageSounds.GAVILER_DEATH;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSource) {
		return BravirenVillageSounds.GAVILER_HURT;
	}

	@Override
	public SoundEvent m_7930_() {
		return BravirenVillageSounds.GAVILER_CHEER;
	}
	
	@Override
	protected SoundEvent m_7894_() {
		return BravirenVillageSounds.GAVILER_SHOOT;
	}

	@Override
	public SpellcasterIllager.IllagerSpell customSpell() {
		return SpellcasterIllager.IllagerSpell.SUMMON_VEX;
	}

	@Override
	protected PathNavigation m_6037_(Level world) {
		FlyingPathNavigation flyingpathnavigator = new FlyingPathNavigation(this, world);
		return flyingpathnavigator;
	}
	//base spell level; a "Master" name casts one level higher
	public int spellLevel = 3;
	private int idleTick;
	private int upTick;
	private int downTick;
	private int useTick;
	public int getSpellLevel(){
		return spellLevel;
	}
	/**
	 * True while any of the three action counters is positive; m_6504_, the rush in m_8107_ and
	 * both area spells check it so only one action runs at a time.
	 */
	public boolean specialAction()
	{
		return (this.spellTick > 0 
				|| this.upTick > 0
				|| this.downTick > 0);
	}

	/**
	 * Writes five int tags; m_7378_ reads back the same five keys, so a renamed key must change in
	 * both methods.
	 */
	public void m_7380_(CompoundTag compoundTag) {
		super.m_7380_(compoundTag);
		compoundTag.m_128405_("SpellLevel", this.spellLevel);
		compoundTag.m_128405_("IdleTick", this.idleTick);
		compoundTag.m_128405_("UpTick", this.upTick);
		compoundTag.m_128405_("DownTick", this.downTick);
		compoundTag.m_128405_("UseTick", this.useTick);
	}

	public void m_7378_(CompoundTag compoundTag) {
		super.m_7378_(compoundTag);
		this.spellLevel = compoundTag.m_128451_("SpellLevel");
		this.idleTick = compoundTag.m_128451_("IdleTick");
		this.upTick = compoundTag.m_128451_("UpTick");
		this.downTick = compoundTag.m_128451_("DownTick");
		this.useTick = compoundTag.m_128451_("UseTick");
	}
	
	/**
	 * Works in a fixed order each tick: move control, idle animation, fall damping, particles,
	 * vertical chasing, ally damping, projectile reversal, rushing, cooldown decrements, then the
	 * up and down spells.
	 */
	public void m_8107_() {
		super.m_8107_();
		this.f_21342_ = this.moveControls;
		if(!m_20096_()) this.f_21342_ = moveFlyControls; else this.f_21342_ = this.moveControls;
		// idleTick counts down to 0, then the idle animation restarts and the timer resets to 100,
		// but only while f_20919_ is 0, which m_6153_ raises once dying begins.
		if(this.idleTick > 0) this.idleTick--;
		if(this.idleTick <= 0 && this.f_20919_ == 0) {
			this.idleAnimationState.m_216977_(this.f_19797_);
			this.idleTick = 100;
		}
		// vec3 is read before any changes below, so the damping and the lift and drop formulas all
		// use this tick's starting velocity.
		Vec3 vec3 = this.m_20184_();
		// Damps only downward motion: a vertical speed of -0.5 becomes -0.3.
		if(!this.m_20096_() && vec3.f_82480_ < 0.0D) {
			this.m_20256_(vec3.m_82542_(1.0D, 0.6D, 1.0D));
		}
		//particle
		if(!this.m_20096_()) {
			for(int i = 0; i < 3; i++) {
				if (this.m_9236_().f_46443_) {
					this.m_9236_().m_7106_(BravirenVillageParticleTypes.PUSH_FORCE.get(), this.m_20208_(1.5), this.m_20186_(), this.m_20262_(1.5), 0.0D, 0.0D, 0.0D);
				}
			}
		}
		//auto flying
        if(this.m_5448_() != null)
        {
            // Lifts when the target's eye is higher while the target is off the ground, or when
            // this mob's eye is below the target's eye plus m_20206_() plus 0.5 while the target
            // is on the ground; m_6779_ must also accept the target.
            if(((this.m_5448_().m_20188_() > this.m_20188_() && !this.m_5448_().m_20096_()) || (this.m_20188_() < this.m_5448_().m_20188_() + (this.m_5448_().m_20206_() + 0.5F) &&  this.m_5448_().m_20096_()))
            && this.m_6779_(this.m_5448_()))
            {
                // Adds (0.3 − vy) × 0.3 upward: from vy 0 that is +0.09, and at vy 0.3 it adds
                // nothing, so the climb levels off near 0.3.
                this.m_20256_(this.m_20184_().m_82520_(0.0D, ((double) 0.3F - vec3.f_82480_) * (double) 0.3F, 0.0D));
                this.f_19812_ =  true;
            }
        }
        //auto falling
        if(this.m_5448_() != null
        && this.m_5448_().m_20188_() + 6D < this.m_20188_())
        {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, -((double) 0.3F - vec3.f_82480_) * (double) 0.3F, 0.0D));
            this.f_19812_ =  true;
        }
		//nearby idle allies are carried along
		List<Mob> listRaider = this.m_9236_().m_45976_(Mob.class,
		this.m_20191_().m_82377_((double)4.0F, (double)4.0F, (double)4.0F));
		// Keeps a nearby mob only if it is not the target, not this mob and not targeting this
		// mob, and if it is either allied via m_7307_ or a raider with neither side on an m_5647_
		// team.
		listRaider.removeIf((entity) -> 
		{
			return (this.m_5448_() == entity || entity == this
			|| (entity.m_5448_() == this)
			|| ((!BravirenVillageEntity.isRaider(entity) || this.m_5647_() != null || entity.m_5647_() != null)
			&& !entity.m_7307_(this)));
		});
		// Mobs that have any target of their own are left alone, so only idle companions are
		// affected.
		listRaider.removeIf((entity) -> 
		{
			return (entity.m_5448_() != null);
		});
		for(LivingEntity raider : listRaider)
		{
			if(raider != null)
			{
				if(!raider.m_20096_() && raider.m_20184_().f_82480_ < 0.0D) 
				{
					raider.m_20256_(vec3.m_82542_(1.0D, 0.6D, 1.0D));
				}
			}
		}
		//pushed projectile
		List<Projectile> listArrow = this.m_9236_().m_45976_(Projectile.class,
		this.m_20191_().m_82377_((double)4.0F, (double)4.0F, (double)4.0F));
		// Only AbstractArrow and ThrowableProjectile instances are considered; any other
		// Projectile type in the box is never reversed.
		listArrow.removeIf((entity) -> 
		{
			return (!(entity instanceof AbstractArrow) && !(entity instanceof ThrowableProjectile));
		});
		// Drops projectiles from friendly owners, under the same raider-without-teams or m_7307_
		// rule used for allies above.
		listArrow.removeIf((entity) -> 
		{
			return ((entity.m_19749_() instanceof LivingEntity livingEntity && BravirenVillageEntity.isRaider(livingEntity) && this.m_5647_() == null && entity.m_19749_().m_5647_() == null) 
			|| (entity.m_19749_() != null && entity.m_19749_().m_7307_(this)));
		});
		for(Projectile arrow : listArrow)
		{
			if(arrow != null)
			{
				// A positive dot product between the projectile's velocity and the vector from it
				// to this mob means it is still closing in; one already moving away is left as is.
				if((BravirenVillageEntity.canSee(arrow, this)
				|| (arrow.m_19749_() != null && BravirenVillageEntity.canSee(arrow.m_19749_(), this)))
				&& arrow.m_20184_().m_82526_(this.m_20182_().m_82546_(arrow.m_20182_())) > 0.0D)
				{
					// Reverses all three velocity components, sending the projectile back along
					// its path at the same speed. It needs line of sight from the projectile or
					// from its owner, and only one still heading toward this mob is reversed.
					arrow.m_20256_(arrow.m_20184_().m_82542_(-1.0D, -1.0D, -1.0D));
				}
			}
		}
		// rush toward a distant target
		if(this.m_5448_() != null)
		{
			// Beyond 24 blocks, and with no action running, the mob turns fully toward the target
			// (360° limits) and calls RushAttack each tick.
			if(this.m_20270_(this.m_5448_()) > 24.0F
			&& !this.specialAction())
			{
				this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
				RushAttack();
			}
		}
		// useTick is one cooldown shared by both area spells, so after either one neither can fire
		// for 120 ticks.
		if(this.useTick > 0) this.useTick--;
		List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class,
		this.m_20191_().m_82377_((double)32.0F, (double)32.0F, (double)32.0F));
		list.removeIf((entity) -> 
		{
			return !(this.m_5448_() == entity 
					|| ((entity instanceof AbstractVillager 
					|| entity instanceof IronGolem) && (!entity.m_7307_(this)))
					|| (entity instanceof Player)
					|| ((entity instanceof Mob monster 
					&& (monster.m_5448_() == this))));
		});
		list.removeIf((entity) -> 
		{
			return (entity instanceof Player player
					&& (player.m_7307_(this)));
		});
		list.removeIf((entity) -> 
		{
			return (entity == this);
		});
		list.removeIf((entity) -> 
		{
			if(this.m_5448_() != entity) {
				if(!this.m_142582_(entity)) {
					return true;
				}
				else return false;
			}
			else return false;
		});
		// Recomputed here with the same Master rule as m_6504_; spellLevel 3 gives 3, or 4 for a
		// Master name.
		int castLevel = getSpellLevel();
		String tier = ChatFormatting.m_126649_(this.m_7755_().getString());
		if ("Master".equals(tier)) {
			castLevel = getSpellLevel() + 1;
		}
		if(this.upTick > 0) this.upTick--;
		// Casts the up spell only at a grounded, living, visible target within 32, with all
		// cooldowns clear, and only on a roll of m_188503_(20) equal to 1.
		if(this.m_5448_() != null && this.m_5448_().m_6084_()
		&& !specialAction() && this.m_142582_(this.m_5448_()) && this.upTick <= 0 
		&& this.useTick <= 0
		&& this.m_217043_().m_188503_(20) == 1 
		&& this.m_5448_().m_20096_()
		&& this.m_20270_(this.m_5448_()) <= 32F) {
			this.spellTick = 20;
			this.upTick = 20;
			this.useTick = 120;
			this.m_9236_().m_7605_(this, (byte)13);
			// Range and strength scale with castLevel: level 3 passes 3, 48 and 15, and level 4
			// passes 4, 64 and 20.
			SpellEvent.FloatingForce(this, castLevel, castLevel*16, castLevel*5);
			if (!this.m_20067_()) {
				this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.GAVILER_UP, this.m_5720_(), 5F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
			}
		}
		if(this.downTick > 0) this.downTick--;
		// Mirror of the up spell for a target that is off the ground; the two cannot both fire in
		// one tick because the first sets spellTick, which makes specialAction() true.
		if(this.m_5448_() != null && this.m_5448_().m_6084_()
		&& !specialAction() && this.m_142582_(this.m_5448_()) && this.downTick <= 0 
		&& this.useTick <= 0
		&& this.m_217043_().m_188503_(20) == 1 
		&& !this.m_5448_().m_20096_()
		&& this.m_20270_(this.m_5448_()) <= 32F) {
			this.spellTick = 20;
			this.downTick = 20;
			this.useTick = 120;
			this.m_9236_().m_7605_(this, (byte)14);
			SpellEvent.GravityForce(this, castLevel, castLevel*16, castLevel*5);
			if (!this.m_20067_()) {
				this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.GAVILER_DOWN, this.m_5720_(), 5F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
			}
		}
	}

	/**
	 * Builds the unit facing vector from the yaw and pitch converted by π/180, then scales it by
	 * speed/magnitude × 2, so the vector handed to m_5997_ has length 0.06. The return value is
	 * always true.
	 */
	public boolean RushAttack() {
		float fX = -Mth.m_14031_(this.m_146908_() * 0.017453292F) * Mth.m_14089_(this.m_146909_() * 0.017453292F);
		float fY = -Mth.m_14031_(this.m_146909_() * 0.017453292F);
		float fZ = Mth.m_14089_(this.m_146908_() * 0.017453292F) * Mth.m_14089_(this.m_146909_() * 0.017453292F);
		float magnitude = Mth.m_14116_(fX * fX + fY * fY + fZ * fZ);
		float speed = 0.03F;
		fX *= speed / magnitude * 2;
		fY *= speed / magnitude * 2;
		fZ *= speed / magnitude * 2;
		this.m_5997_(fX, fY, fZ);
		return true;
	}
	
	/**
	 * Five damage checks return false before any damage is applied; magic damage recognised by
	 * BravirenVillageEntity.MagicResistance is divided by 5 before reaching super.
	 */
	public boolean m_6469_(DamageSource damagesource, float amount) {
		if (damagesource.m_269533_(DamageTypeTags.f_268549_)) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_268526_)) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_268659_)) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_268513_)) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_268576_)) {
			return false;
		}
		if(BravirenVillageEntity.MagicResistance(damagesource))
		{
			// A magic hit of 10 arrives at super as 2.
			return super.m_6469_(damagesource, amount / 5);
		}
		return super.m_6469_(damagesource, amount);
	}

	/**
	* Starts the spell animations on the client.
	*/
	public void m_7822_(byte eventId) {
		// Handles the bytes sent by m_6504_ (12) and by the up (13) and down (14) spells, setting
		// the same counters so specialAction() holds here too; other ids fall through to super.
		if (eventId == 12) {
			this.spellTick = 20;
			shootAnimationState.m_216977_(this.f_19797_);
		}
		else if (eventId == 13) {
			this.spellTick = 20;
			upTick = 20;
			this.useTick = 120;
			upAnimationState.m_216977_(this.f_19797_);
		}
		else if (eventId == 14) {
			this.spellTick = 40;
			downTick = 20;
			this.useTick = 120;
			downAnimationState.m_216977_(this.f_19797_);
		}
		else {
			super.m_7822_(eventId);
		}
	}

	  /**
	   * The first call, with f_20919_ still 0, starts the death animation; every call stops the
	   * other four states and counts f_20919_ up.
	   */
	  public void m_6153_() {
		if(this.f_20919_ <= 0) deadAnimationState.m_216977_(this.f_19797_);
	    ++this.f_20919_;
		this.idleAnimationState.m_216973_();
		this.shootAnimationState.m_216973_();
		this.upAnimationState.m_216973_();
		this.downAnimationState.m_216973_();
	    // After 20 calls, when m_5776_() and m_213877_() are both false, sends byte 60 and removes
	    // the mob with RemovalReason.KILLED.
	    if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
			this.m_9236_().m_7605_(this, (byte)60);
	      this.m_142687_(Entity.RemovalReason.KILLED);
	    }
	  }
}
