/*
 * A flying ranged monster. The constructor installs FireSecretorMoveControl and path weights,
 * m_6037_ supplies FlyingPathNavigation, and m_8099_ registers its goals and targets. The
 * RangedAttackMob entry m_6504_ picks a smoke-missile or oil-bomb spell scaled by difficulty and
 * broadcasts byte 11 or 12, which m_7822_ turns into animation starts. m_6469_ drops several
 * damage sources, and any hit that passes sets fallTick, which m_8107_ counts down each tick.
 * m_6153_ runs the death sequence, with an explosion at count 10 and removal from count 20;
 * idleTick and fallTick persist through m_7380_ and m_7378_.
 */
package com.braviren.jerotesvillage.entity.Monster.Elite;

import com.braviren.jerotesvillage.control.FireSecretorMoveControl;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.SecreteFireOilBombEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.goal.AttackAvoidEntityGoal;
import com.braviren.jerotesvillage.goal.FireRangeAttackGoal;
import com.braviren.jerotesvillage.goal.FlyingRandomStrollGoal;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.Difficulty;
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
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public class FireSecretorEntity  extends Monster implements RangedAttackMob, BravirenVillageEntity {
    /**
     * These four animation states are started by m_7822_ (bytes 11 and 12), by m_8107_ every 40
     * ticks, and by the first call of m_6153_; m_6153_ also stops the other three.
     */
    public AnimationState fireAnimationState = new AnimationState();
    public AnimationState smokeAnimationState = new AnimationState();
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    /**
     * Countdown between idle animation restarts, reset to 40 in m_8107_ and saved under IdleTick.
     */
    private int idleTick;
    /**
     * Set to 15 by each hit that gets past the filters in m_6469_; while it is positive, m_8107_
     * calls m_20242_(false) and decrements it.
     */
    public int fallTick;
    public FireSecretorEntity(EntityType<? extends FireSecretorEntity> entity, Level world) {
        super(entity, world);
        this.m_274367_(1.1F);
        this.f_21364_ = 25;
        this.f_21342_ = new FireSecretorMoveControl(this,10,false);
        // Water gets a negative weight, lava 8, and both fire kinds 0.
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
    }
    /**
     * FlyingPathNavigation here pairs with the custom move control set in the constructor.
     */
    protected PathNavigation m_6037_(Level level) {
        return new FlyingPathNavigation(this, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lower numbers take precedence: the ranged attack goal (1.25, 60, 20) outranks avoidance
        // within 8, and the two stroll goals fill idle time.
        this.f_21345_.m_25352_(1, new FireRangeAttackGoal(this, 1.25D, 60, 20.0F));
        this.f_21345_.m_25352_(2, new AttackAvoidEntityGoal<>(this, LivingEntity.class, 8.0F, 1.0D, 1.2D));
        this.f_21345_.m_25352_(3, new FlyingRandomStrollGoal(this, 0.8D, 20));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0,0.0f));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // An anonymous subclass refuses player targeting while difficulty is PEACEFUL; the other
        // three priority-2 targets have no such check.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true){
            public boolean m_8036_() {
                if (FireSecretorEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                    return false;
                } else {
                    return super.m_8036_();
                }
            }
        });
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, SecondRounderEntity.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    public void m_6504_(LivingEntity pTarget, float distanceFactor) {
        // A roll of 1 or 2 out of 1 to 16, with the m_20270_ distance above 8, chooses the smoke
        // spell; every other case, including any target within 8, gets the oil bomb.
        if (f_19796_.m_216339_(1, 16) <= 2 && !(this.m_20270_(pTarget) <= 8.0f)) {
            // l is 2 on EASY and PEACEFUL, 3 on NORMAL, and 4 on HARD. For example, HARD passes 4,
            // 12, 1, 12 and 3 as the scaled arguments.
            int l = 2;
            if(this.m_9236_().m_46791_() == Difficulty.NORMAL){
                l = 3;
            }
            else if(this.m_9236_().m_46791_() == Difficulty.HARD){
                l = 4;
            }

            // The event is broadcast before the spell, so clients start smokeAnimationState
            // through m_7822_.
            m_9236_().m_7605_(this, (byte)12);
            SpellEvent.SmokeMissile(this, pTarget, l,l *3,1,l *3, l - 1,3,0F,1 ,3F, false);
            if (!this.m_20067_()) {
                // Pitch is 1 divided by a value from 0.8 to 1.2, so it ranges roughly from 0.83 to
                // 1.25.
                this.m_5496_(BravirenVillageSounds.FIRE_SECRETOR_SMOKE, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
            }
        }
        else{
            // num is 1 to 3 and is passed as the seventh argument, while k follows the same
            // difficulty scale as l.
            int num = f_19796_.m_216339_(1, 3);

            int k = 2;
            if(this.m_9236_().m_46791_() == Difficulty.NORMAL){
                k = 3;
            }
            else if(this.m_9236_().m_46791_() == Difficulty.HARD){
                k = 4;
            }

            // Byte 11 starts fireAnimationState in m_7822_.
            this.m_9236_().m_7605_(this,(byte)11);
            SpellEvent.SecreteFireOilBomb(this,pTarget,k, 6,  2, 0.0F,num, 3.0F, false);
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.FIRE_SECRETOR_OIL, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
            }
        }
    }

    @Override
    public boolean m_6785_(double pDistance) {
        return false;
    }

    protected boolean m_8028_() {
        return false;
    }

    /**
     * Base Mob attributes with six overrides, including 102 for f_22276_ and 64 for f_22277_.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35D);
        builder = builder.m_22268_(Attributes.f_22276_, 102.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 4.0d);
        builder = builder.m_22268_(Attributes.f_22277_, 64.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 12.0d);
        builder = builder.m_22268_(Attributes.f_22278_, 0.3d);
        return builder;
    }

    @Override
    public void m_7822_(byte id) {
        // The else belongs only to the id 13 check, so ids 11 and 12 start their animation and
        // also reach super.m_7822_, while 13 only spawns the particle.
        if(id == 11){
            this.fireAnimationState.m_216977_(this.f_19797_);
        }
        if(id == 12){
            this.smokeAnimationState.m_216977_(this.f_19797_);
        }
        if(id == 13){
            // The loop runs once, placing the particle 0.5 above the top of the bounding box with
            // Gaussian jitter scaled by 0.1 on each axis.
            for(int k = 0;k < 1;++k) {
                this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.FUEL_EXPLOSION_DISPLAY.get(), this.m_20185_() + this.f_19796_.m_188583_() * 0.1D, this.m_20191_().f_82292_ + (double)0.5F + this.f_19796_.m_188583_() * 0.1D, this.m_20189_() + this.f_19796_.m_188583_() * 0.1D, 0.0D, 0.0D, 0.0D);
            }
        }
        else {
            super.m_7822_(id);
        }
    }

    public boolean m_6060_() {
        return false;
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.FIRE_SECRETOR_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.FIRE_SECRETOR_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.FIRE_SECRETOR_DEATH;
    }

    protected float m_6121_(){
        return 2f;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // This is computed up front but used only by the tagged-damage branch; a hit of 10 yields
        // 6.
        float absorption = amount * 3F / 5F;


        // These three damage types return false before fallTick is touched.
        if (source.m_276093_(DamageTypes.f_268671_)) {
            return false;
        }

        if (source.m_276093_(DamageTypes.f_268585_)) {
            return false;
        }

        if (source.m_276093_(DamageTypes.f_268469_)) {
            return false;
        }

        // Hits caused by this entity, or by a SecreteFireOilBombEntity whose m_19749_ is this
        // entity, are ignored, so its own bombs do not hurt it.
        if ((source.m_7639_() == this)
                || (source.m_7639_() != null
                && (source.m_7639_() instanceof SecreteFireOilBombEntity secreteFireOilBomb)
                && (secreteFireOilBomb.m_19749_()) == this)
        ) {
            return false;
        }
        // Damage carrying the f_268745_ tag is passed to m_5634_ as three fifths of the amount and
        // reports no hit.
        if(source.m_269533_(DamageTypeTags.f_268745_)){
            this.m_5634_(absorption);
            return false;
        }
        // Only hits that pass every filter above reach this line.
        this.fallTick = 15;
        // f_268565_ damage is cut to a third, so 9 becomes 3.
        if (source.m_276093_(DamageTypes.f_268565_)) {
            return super.m_6469_(source, amount/3);
        }
        return super.m_6469_(source,amount);
    }

    public boolean m_7301_(MobEffectInstance effectInstance) {
        // Only the f_19610_ effect is refused; everything else goes to the superclass check.
        if (effectInstance.m_19544_() == MobEffects.f_19610_) {
            return false;
        } else {
            return super.m_7301_(effectInstance);
        }
    }

    @Override
    public void m_8107_() {

        // m_188503_(900) yields 0 to 899, so only 1 matches, giving a 1-in-900 chance per tick of
        // m_5634_(3) while f_20919_ is 0.
        if(f_19796_.m_188503_(900) == 1){
            if(this.f_20919_ == 0){
                this.m_5634_(3f);
            }
        }

        if (this.idleTick > 0) {
            this.idleTick--;
        }
        // While f_20919_ is nonzero, idleTick stays at 0 and this check repeats each tick without
        // restarting the animation.
        if (this.idleTick <= 0) {
            if (this.f_20919_ == 0) {
                this.idleAnimationState.m_216977_(this.f_19797_);
                this.idleTick = 40;
            }
        }
        // Each tick for 15 ticks after a hit, m_20242_(false) is reapplied.
        if (this.fallTick > 0) {
            this.m_20242_(false);
            this.fallTick--;
        }
        // While airborne and moving down, vertical velocity is multiplied by 0.8 each tick, so a
        // descent of -1 becomes -0.8.
        if (!this.m_20096_() && this.m_20184_().f_82480_ < 0.0D) {
            this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.8D, 1.0D));
        }
        // On the client only, a 1-in-800 burn sound plays unless silent, and each tick spawns two
        // particles at body height and one 0.5 higher.
        if (this.m_9236_().f_46443_) {
            if ((this.f_19796_.m_188503_(800) == 1) && (!this.m_20067_())) {
                this.m_9236_().m_7785_(this.m_20185_() + 0.5D, this.m_20186_() + 0.5D, this.m_20189_() + 0.5D, BravirenVillageSounds.FIRE_SECRETOR_BURN, this.m_5720_(), 1.0F + this.f_19796_.m_188501_(), this.f_19796_.m_188501_() * 0.7F + 0.3F, false);
            }

            for (int i = 0; i < 2; ++i) {
                this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
            }

            for (int i = 0; i < 1; ++i) {
                this.m_9236_().m_7106_(ParticleTypes.f_123755_, this.m_20208_(0.5D), this.m_20187_() + 0.5D, this.m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
            }
        }

        super.m_8107_();
    }

    /**
     * Both fall hooks are neutralised: this one returns false, and m_7840_ ignores its inputs.
     */
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
    }


    public boolean m_6126_() {
        return true;
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("IdleTick", this.idleTick);
        compound.m_128405_("FallTick", this.fallTick);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Both countdowns are read back under the same keys written by m_7380_.
        this.idleTick = compound.m_128451_("IdleTick");
        this.fallTick = compound.m_128451_("FallTick");
    }

    /**
     * This replaces the superclass death handling. The first call starts deadAnimationState, and
     * each call increments f_20919_ and stops the other three animations.
     */
    public void m_6153_() {
        if (this.f_20919_ <= 0) {
            this.deadAnimationState.m_216977_(this.f_19797_);
        }
        ++this.f_20919_;
        this.idleAnimationState.m_216973_();
        this.fireAnimationState.m_216973_();
        this.smokeAnimationState.m_216973_();
        // At count 10, on the server only, and only if not removed with a live LivingEntity as
        // m_5448_, it sends byte 13, plays the bomb sound and explodes with power 8. The f_46132_
        // game rule supplies the flag.
        if (this.f_20919_ == 10 && !this.m_9236_().m_5776_() && !this.m_213877_() && this.m_5448_() != null && this.m_5448_() instanceof LivingEntity && this.m_5448_().m_6084_()) {
            this.m_9236_().m_7605_(this, (byte)13);
            boolean flag = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.FIRE_SECRETOR_BOMB, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
            }
            this.m_9236_().m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 8.0F, flag, Level.ExplosionInteraction.MOB);
        }
        // From count 20, on the server, it broadcasts byte 60 and removes itself with KILLED, ten
        // ticks after the explosion.
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte)60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }
}
