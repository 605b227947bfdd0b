/*
 * Builds a rambler animal with a synced attack animation, a goal set that changes with its runtime
 * class, and two inner target goals that join fights around ProsperousEnvoyEntity. m_8099_
 * branches on instanceof checks for WildernessRamblerEntity, WonderlandRamblerEntity and
 * ProsperousEnvoyEntity, so a single method sets up every variant. On the server, an attack sets
 * ANIM_TICK to 5 and ANIM_STATE to 1, and m_8107_ counts ANIM_TICK down and returns ANIM_STATE to
 * 0 when the count hits 0. On the client, m_7350_ starts or stops attackAnimationState whenever
 * ANIM_STATE changes. m_8097_ must define both data keys before any getter or setter touches them.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.goal.BravirenAnimalMeleeAttackGoal;
import com.braviren.braviren.goal.BravirenAnimalPanicGoal;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.jerotesvillage.goal.BravirenFollowParentGoal;
import com.braviren.jerotesvillage.entity.Boss.ProsperousEnvoyEntity;
import com.braviren.jerotesvillage.goal.FollowProsperousEnvoyGoal;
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
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class RamblerEntity extends Animal implements BravirenEntity, NeutralMob {
	/**
	 * m_7350_ starts this on the client when ANIM_STATE becomes 1. It is stopped when ANIM_STATE
	 * returns to 0.
	 */
	public AnimationState attackAnimationState = new AnimationState();
	
	/**
	 * One ingredient serves both the tempt goal and m_6898_.
	 */
	private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(
			Items.f_42405_,
			BravirenVillageBlocks.BRIGHT_GRASS.get(),
			BravirenVillageBlocks.TALL_BRIGHT_GRASS.get(),
			BravirenVillageBlocks.STONE_LEAVES_FERN.get(),
			BravirenVillageBlocks.LARGE_STONE_LEAVES_FERN.get()
			);
    /**
     * Synced animation id: 1 means attack and 0 means none, following the mapping in
     * getAnimationState(String).
     */
    public static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(RamblerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced countdown for the current animation. It is decremented in m_8107_, floored at -1, and
     * saved under "AnimTick".
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(RamblerEntity.class, EntityDataSerializers.f_135028_);

    @Nullable
    private UUID persistentAngerTarget;
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    
	public RamblerEntity(EntityType<? extends RamblerEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void m_8099_() {
		// The superclass goals are not added here. Every goal this entity has comes from this
		// method.
		f_21345_.m_25352_(0, new FloatGoal(this));
	    f_21345_.m_25352_(1, new BravirenAnimalMeleeAttackGoal(this, 1.3D, true));
		// Wilderness ramblers and envoys get the Braviren panic goal; every other rambler uses
		// vanilla PanicGoal, and only those outside the wonderland subclass also flee beach terror
		// birds.
		if(this instanceof WildernessRamblerEntity || this instanceof ProsperousEnvoyEntity) {
	    	f_21345_.m_25352_(1, new BravirenAnimalPanicGoal(this, 1.3D));
	    }
	    else {
		    f_21345_.m_25352_(1, new PanicGoal(this, 1.3D));
		    if(!(this instanceof WonderlandRamblerEntity)) {
		    	// Flees BeachTerrorBirdEntity within 32 blocks at speeds 1.3 and 1.4. Only birds
		    	// that pass EntitySelector.f_20408_ count.
		    	f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, BeachTerrorBirdEntity.class, 32f, 1.3D, 1.4D, EntitySelector.f_20408_::test));
		    }
	    }
	    // Envoys skip following envoys, breeding, tempting and following a parent. Every other
	    // variant gets all four.
	    if(!(this instanceof ProsperousEnvoyEntity)) {
	    	// 1.100000023841858 is the float 1.1F widened to double.
	    	f_21345_.m_25352_(2, new FollowProsperousEnvoyGoal(this, 1.100000023841858D));
	    	f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1.0D));
	    	f_21345_.m_25352_(3, new TemptGoal(this, 1.10D, FOOD_ITEMS, false));
	    	f_21345_.m_25352_(4, new BravirenFollowParentGoal(this, 1.1D));
	    }
        f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        if(this instanceof WildernessRamblerEntity || this instanceof ProsperousEnvoyEntity) {
        	// Wilderness ramblers and envoys retaliate when hurt, but damage from another
        	// RamblerEntity does not trigger retaliation.
        	f_21346_.m_25352_(1, new HurtByTargetGoal(this, RamblerEntity.class));
        	if(this instanceof ProsperousEnvoyEntity) {
        		// Only envoys get this goal, which targets whatever last hurt a nearby rambler.
        		f_21346_.m_25352_(1, new ProsperousEnvoyHelpGoal(LivingEntity.class, false, false, livingEntity -> livingEntity instanceof LivingEntity));
        	}
        }
        // Every variant, envoys included, gets this goal, which copies a nearby envoy's current
        // target. The predicate accepts any LivingEntity.
        f_21346_.m_25352_(1, new HelpProsperousEnvoyGoal(LivingEntity.class, false, false, livingEntity -> livingEntity instanceof LivingEntity));
        // Players become targets only when they pass m_21674_. The 10 is the random interval that
        // gates start checks.
        f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
	}
	
    public static AttributeSupplier.Builder createAttributes() {
    	// Starts from Mob.m_21552_() and overrides seven attribute values.
    	AttributeSupplier.Builder builder = Mob.m_21552_();
    	builder = builder.m_22268_(Attributes.f_22279_, 0.15D);
        builder = builder.m_22268_(Attributes.f_22276_, 16.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 8.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 3.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 20.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.8D);
        return builder;
    }
    
    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.RAMBLER_AMBIENT;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.RAMBLER_HURT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.RAMBLER_DEATH;
    }
    
    @Override
    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        // Plays the walk sound at volume 0.15 on every step, whatever the block.
        this.m_5496_(BravirenVillageSounds.RAMBLER_WALK, 0.15F, 1.0F);
    }

    @Override
    protected float m_6121_() {
        return 0.6F;
    }

	@Override
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
     }

    @Nullable
    public RamblerEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Always creates a RAMBLER, whatever the partner or this instance's subclass.
        return BravirenVillageEntityType.RAMBLER.get().m_20615_(serverLevel);
    }
    
    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
       // Returns 1.1 normally. When m_6162_ is true it returns 1.1 / 2 = 0.55.
       float standingdata = 1.1f;
       if (this.m_6162_()) {
          return standingdata / 2;
       }
       return standingdata;
    }
 
    @Override
    public boolean m_7327_(Entity entityIn) {
    	// Hits on an envoy skip both the animation and the attack sound.
    	if(entityIn instanceof ProsperousEnvoyEntity) {
    		return super.m_7327_(entityIn);
    	}
    	// The animation is triggered before the hit resolves, so it plays even when super.m_7327_
    	// returns false. The sound needs a successful hit and m_20067_ being false.
    	this.attackAnimation();
		boolean attack = super.m_7327_(entityIn);
		if(attack) {
			if(!this.m_20067_()) {
				this.m_5496_(BravirenVillageSounds.RAMBLER_ATTACK, 1.0F, 1.0F);
			}
		}
		return attack;
	}
    
    public void attackAnimation() {
    	// Runs only on the server. Clients see the change through the synced ANIM_TICK and
    	// ANIM_STATE values.
    	if(!this.m_9236_().m_5776_()) {
    		this.setAnimTick(5);
    		this.setAnimationState("attack");
    	}
    }
    
    @Override
	public void m_8107_() {
		super.m_8107_();
		if(!this.m_9236_().m_5776_()) {
    		this.m_21666_((ServerLevel)this.m_9236_(), true);
    	}
		// Drops the current target when it no longer passes m_6084_, or when it is a Player for
		// whom m_7500_ or m_5833_ is true.
		if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player && (((Player)this.m_5448_()).m_7500_() || ((Player)this.m_5448_()).m_5833_()))) {
	         this.m_6710_(null);
	    }
		if(!this.m_9236_().m_5776_()) {
			// Counts down to a floor of -1 so the reset below fires once. After an attack, 5
			// becomes 4, 3, 2, 1 and then 0, the state is cleared at 0, and the value then rests
			// at -1.
			this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
		}
        // The state is reset only at exactly 0 and only on the server, so a tick already resting
        // at -1 leaves the state alone.
        if(this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
        	this.setAnimationState(0);
        }
	}
	
	public void setAnimTick(int state) {
        this.m_20088_().m_135381_(ANIM_TICK, state);
    }
    
    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }
    
    /**
     * Any name other than "attack" maps to 0 and clears the animation.
     */
    public void setAnimationState(String animation) {
    	int i = this.getAnimationState(animation);
    	this.setAnimationState(i);
    }
    
    public void setAnimationState(int state) {
    	this.f_19804_.m_135381_(ANIM_STATE, state);
    }
    
    /**
     * Objects.equals allows a null name, which maps to 0.
     */
    public int getAnimationState(String animation) {
    	if(Objects.equals(animation, "attack")) {
    		return 1;
    	}
    	else {
    		return 0;
    	}
    }
    
    public List<AnimationState> getAllAnimations() {
    	// A new one-element list is built on each call. Callers iterate it and never keep it.
    	List<AnimationState> list = new ArrayList<>();
    	list.add(this.attackAnimationState);
    	return list;
    }
    
    public void stopMostAnimation(AnimationState pulledAnimation) {
    	for(AnimationState animation : this.getAllAnimations()) {
    		// Compares by identity, so only the exact instance passed in keeps running.
    		if(animation != pulledAnimation) {
    			animation.m_216973_();
    		}
    	}
    }
    
    public void stopAllAnimation() {
    	for(AnimationState animation : this.getAllAnimations()) {
    		animation.m_216973_();
    	}
    }
    
	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// Only the tick is saved. ANIM_STATE restarts from its default 0 on load, while a loaded
		// tick keeps counting down.
		tag.m_128405_("AnimTick", this.getAnimTick());
		this.m_21678_(tag);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// A tag without "AnimTick" yields 0, which matches the default set in m_8097_.
		this.setAnimTick(tag.m_128451_("AnimTick"));
		this.m_147285_(this.m_9236_(), tag);
	}
	
    @Override
    protected void m_8097_() {
    	// Registers both synced keys with 0. The getters and setters above would fail on an
    	// undefined key.
    	super.m_8097_();
        this.f_19804_.m_135372_(ANIM_STATE, 0);
        this.f_19804_.m_135372_(ANIM_TICK, 0);
    }
    
    @Override
	public void m_7350_(EntityDataAccessor<?> key) {
    	if(!(this instanceof ProsperousEnvoyEntity)) {
			if(ANIM_STATE.equals(key) && this.m_9236_().m_5776_()) {
				switch(this.f_19804_.m_135370_(ANIM_STATE)) {
				case 0:
					this.stopAllAnimation();
					break;
				case 1:
					// Starts the attack animation at tick count f_19797_, then stops every other
					// animation in getAllAnimations.
					this.attackAnimationState.m_216982_(this.f_19797_);
	            	this.stopMostAnimation(this.attackAnimationState);
					break;
				}
			}
		}
		super.m_7350_(key);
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
		// Draws a fresh anger duration from PERSISTENT_ANGER_TIME using f_19796_.
		this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
	}
	
	@Nullable
	@Override
	public UUID m_6120_() {
		return this.persistentAngerTarget;
	}

	@Override
	public void m_6925_(@Nullable UUID target) {
		this.persistentAngerTarget = target;
	}
	
	@Override
	@Nullable
	public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
		return this.getBreedOffspring(serverLevel, ageableMob);
	}
	
	/**
	 * Target goal that copies the current target of a ProsperousEnvoyEntity found within 64
	 * blocks. canUse stores the choice and m_8056_ applies it.
	 */
	class HelpProsperousEnvoyGoal extends NearestAttackableTargetGoal<LivingEntity> {
		@Nullable
		private LivingEntity attack;

		public HelpProsperousEnvoyGoal(Class<LivingEntity> target, boolean mustSee, @Nullable boolean mustReach, Predicate<LivingEntity> predicate) {
			// The random interval is fixed at 10, and the goal belongs to the enclosing rambler.
			super(RamblerEntity.this, target, 10, mustSee, mustReach, predicate);
		}

		@Override
		public boolean m_8036_() {
			// With an interval of 10, nextInt(10) must return 0 to continue, so about one check in
			// ten goes further.
			if (this.f_26049_ > 0 && this.f_26135_.m_217043_().m_188503_(this.f_26049_) != 0) {
				return false;
			}

			// Never replaces a target that already exists.
			if (this.f_26135_.m_5448_() != null) {
				return false;
			}
			List<ProsperousEnvoyEntity> list = RamblerEntity.this.m_9236_().m_45976_(ProsperousEnvoyEntity.class, RamblerEntity.this.m_20191_().m_82377_(64, 64, 64));
			// d0 is never lowered, so the distance test never skips an envoy. The first envoy in
			// list order that qualifies is chosen.
			double d0 = Double.MAX_VALUE;

			for (ProsperousEnvoyEntity parrotfriend : list) {
				if (parrotfriend == null) {
					continue;
				}
				if (this.f_26135_ == parrotfriend) {
					continue;
				}
				if (RamblerEntity.this.m_20280_(parrotfriend) > d0) {
					continue;
				}
				// An envoy counts when m_5647_ is null for both it and this rambler, or when
				// m_7307_ says the two are allied.
				if ((parrotfriend.m_5647_() == null && RamblerEntity.this.m_5647_() == null) || RamblerEntity.this.m_7307_(parrotfriend)) {
					// The envoy's target must pass this rambler's m_6779_ check, and its entity
					// type must pass m_6549_.
					if (parrotfriend.m_5448_() != null && RamblerEntity.this.m_6779_(parrotfriend.m_5448_()) && RamblerEntity.this.m_6549_(parrotfriend.m_5448_().m_6095_())) {
						if (RamblerEntity.this.m_5448_() != null && RamblerEntity.this.m_5448_() instanceof LivingEntity) {
							continue;
						}
						// Skips targets that are allied with this rambler or with the envoy
						// itself.
						if (parrotfriend.m_5448_().m_7307_(RamblerEntity.this) || parrotfriend.m_5448_().m_7307_(parrotfriend)) {
							continue;
						}
						this.attack = parrotfriend.m_5448_();
						return true;
					}
				}

			}
			return false;
		}

		@Override
		public void m_8056_() {
			// Hands the stored entity to m_26070_ before super.m_8056_ runs, so the start uses the
			// chosen entity.
			this.m_26070_(this.attack);
			super.m_8056_();
		}
	}
	
	/**
	 * Mirrors HelpProsperousEnvoyGoal but scans nearby RamblerEntity instances and takes the
	 * entity each one returns from m_21188_, not its current target.
	 */
	class ProsperousEnvoyHelpGoal extends NearestAttackableTargetGoal<LivingEntity> {
		@Nullable
		private LivingEntity attack;

		public ProsperousEnvoyHelpGoal(Class<LivingEntity> target, boolean mustSee, @Nullable boolean mustReach, Predicate<LivingEntity> predicate) {
			super(RamblerEntity.this, target, 10, mustSee, mustReach, predicate);
		}

		@Override
		public boolean m_8036_() {
			if (this.f_26049_ > 0 && this.f_26135_.m_217043_().m_188503_(this.f_26049_) != 0) {
				return false;
			}

			if (this.f_26135_.m_5448_() != null) {
				return false;
			}
			List<RamblerEntity> list = RamblerEntity.this.m_9236_().m_45976_(RamblerEntity.class, RamblerEntity.this.m_20191_().m_82377_(64, 64, 64));
			double d0 = Double.MAX_VALUE;

			for (RamblerEntity parrotfriend : list) {
				if (parrotfriend == null) {
					continue;
				}
				if (this.f_26135_ == parrotfriend) {
					continue;
				}
				if (RamblerEntity.this.m_20280_(parrotfriend) > d0) {
					continue;
				}
				if ((parrotfriend.m_5647_() == null && RamblerEntity.this.m_5647_() == null) || RamblerEntity.this.m_7307_(parrotfriend)) {
					// The candidate must be non-null, pass m_6779_, and have an entity type this
					// rambler accepts through m_6549_.
					if (parrotfriend.m_21188_() != null && RamblerEntity.this.m_6779_(parrotfriend.m_21188_()) && RamblerEntity.this.m_6549_(parrotfriend.m_21188_().m_6095_())) {
						if (RamblerEntity.this.m_5448_() != null && RamblerEntity.this.m_5448_() instanceof LivingEntity) {
							continue;
						}
						if (parrotfriend.m_21188_().m_7307_(RamblerEntity.this) || parrotfriend.m_21188_().m_7307_(parrotfriend)) {
							continue;
						}
						// Stored here so that m_8056_ can pass it to m_26070_.
						this.attack = parrotfriend.m_21188_();
						return true;
					}
				}

			}
			return false;
		}

		@Override
		public void m_8056_() {
			this.m_26070_(this.attack);
			super.m_8056_();
		}
	}
}
