/*
 * Mob built on MerorMachineEntity whose behavior runs on two countdown fields, standTick and
 * sendTick, advanced on each call of m_8107_ and copied to clients through event bytes 12 and 13,
 * which m_7822_ applies. standTick drives a stand-up sequence and its animations for untamed
 * golems. sendTick drives a phase that casts SpellEvent.MerorTrap six times while goal flags are
 * switched off. specialAction() reads both counters, and m_7327_ strikes only when it is false,
 * hitting every eligible entity near the target. The three tick fields are written to and read
 * from the CompoundTag under fixed keys, so a phase resumes after reload.
 */
package com.braviren.jerotesvillage.entity.Neutral.MerorMachine;

import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public class MerorGolemEntity extends MerorMachineEntity {
    /**
     * Animation states are started with the current f_19797_ and stopped by m_8107_, m_7822_ and
     * m_6153_; m_6153_ stops all of them except deadAnimationState.
     */
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState sendAnimationState = new AnimationState();
    public AnimationState standAnimationState = new AnimationState();
    public AnimationState standStartAnimationState = new AnimationState();
    public AnimationState standStopAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();

    /**
     * m_8107_ swaps this field between a plain MoveControl and a SmoothSwimmingMoveControl.
     * Because it assigns f_21342_ before swapping, a new control takes effect only on the
     * following call.
     */
    protected MoveControl moveControls = new MoveControl(this);
    /**
     * Counts down to zero, then the idle animation may restart and the counter resets to 80, so
     * idle replays at most once per 80 calls of m_8107_.
     */
    private int idleTick;

    public MerorGolemEntity(EntityType<? extends MerorGolemEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(1.1F);
        this.f_21364_ = 25;
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.LAVA, 0.0F);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.f_21342_ = moveControls;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob.m_21552_() and overrides seven attributes. m_7327_ later reads f_22282_,
        // halved to 1.5 here, as the first m_147240_ argument, and f_22281_ (20) as the amount
        // passed to m_6469_ for each entity it hits.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, 220);
        builder = builder.m_22268_(Attributes.f_22282_, 3);
        builder = builder.m_22268_(Attributes.f_22278_, 1);
        builder = builder.m_22268_(Attributes.f_22284_, 8);
        builder = builder.m_22268_(Attributes.f_22281_, 20);
        builder = builder.m_22268_(Attributes.f_22277_, 64);
        return builder;
    }

    protected void m_8099_() {
        super.m_8099_();
        // While sendTick is between 1 and 90, m_8107_ passes false to m_25360_ for the MOVE, JUMP
        // and LOOK flags of this selector.
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.25D, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Picks players filtered through m_21674_; HurtByTargetGoal, at priority 1, ranks above
        // it.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
     }

    protected SoundEvent m_7515_() {
        // A sound is returned only while standTick counts down after m_5912_() set it to 800; at
        // zero or below, null is returned.
        if (standTick > 0){
            return BravirenVillageSounds.MEROR_GOLEM_AMBIENT;
        }
        return null;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.MEROR_GOLEM_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.MEROR_GOLEM_DEATH;
    }

    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        this.m_5496_(BravirenVillageSounds.MEROR_GOLEM_WALK, 0.15F, 1.0F);
    }

    /**
     * Only the Forge water fluid type is exempt; every other fluid falls back to the parent rule.
     */
    @Override
    public boolean canDrownInFluidType(FluidType type) {
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    protected float m_6121_() {
        return 2.0F;
    }

    public boolean m_21532_() {
        return true;
    }

    public boolean m_6060_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        return 2.95F;
    }

    public boolean m_5843_() {
        // True only when m_165925_() of m_20184_() exceeds 2.5 and the m_188503_(5) draw equals 1.
        return this.m_20184_().m_165925_() > 2.5D && this.f_19796_.m_188503_(5)==1;
    }

    public void m_7023_(Vec3 v) {
        // When m_21515_() and m_20069_() both hold, movement is handled here instead of in the
        // parent. Motion is multiplied by 0.7 on each call, so a speed of 1.0 fades to 0.49 after
        // two calls without new input.
        if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), v);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.7D));
            // With no target, 0.005 is subtracted from the vertical motion on every call.
            if (this.m_5448_()==null){
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(v);
        }
    }

    /**
     * When riding, the golem's own box is widened in x and z to also cover the vehicle, keeping
     * its own y range. It then grows horizontally by sqrt(2.04) - 0.6 (about 0.83), then by 1.2 on
     * every axis. Without a vehicle the box therefore reaches about 2.03 past each side and 1.2
     * above and below.
     */
    protected AABB getAttackBoundingBox() {
        Entity vehicle = this.m_20202_();
        AABB box;
        if (vehicle != null) {
            AABB vehicleBox = vehicle.m_20191_();
            AABB ownBox = this.m_20191_();
            box = new AABB(Math.min(ownBox.f_82288_, vehicleBox.f_82288_), ownBox.f_82289_, Math.min(ownBox.f_82290_, vehicleBox.f_82290_), Math.max(ownBox.f_82291_, vehicleBox.f_82291_), ownBox.f_82292_, Math.max(ownBox.f_82293_, vehicleBox.f_82293_));
        } else {
            box = this.m_20191_();
        }

        AABB inflatedBox = box.m_82377_(Math.sqrt(2.04F) - 0.6F, 0.0D, Math.sqrt(2.04F) - 0.6F);
        return inflatedBox.m_82377_(1.2D, 1.2D, 1.2D);
    }

    /**
     * A target is in reach when its box intersects getAttackBoundingBox().
     */
    public boolean m_217066_(LivingEntity livingEntity) {
        return this.getAttackBoundingBox().m_82381_(livingEntity.m_20191_());
    }

    protected PathNavigation m_6037_(Level level) {
        return new AmphibiousPathNavigation(this, level);
    }


    /**
     * Starts at -10 so specialAction() holds until m_5912_() first sets it to 800; it then counts
     * down to 0 and stays there.
     */
    public int standTick = -10;
    /**
     * Starts at 110, the waiting value. 1..90 is the trap phase, 0 waits for m_5912_(), and 400 is
     * a cooldown that counts back down to 110.
     */
    public int sendTick = 110;
    /**
     * m_7327_ refuses to attack while this holds. So a golem whose sendTick stops at 0 without
     * m_5912_() stays unable to strike.
     */
    public boolean specialAction(){
        return standTick < 0 || sendTick <=90;
    }

    /**
     * Keys must match those read in m_7378_.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("IdleTick", this.idleTick);
        compoundTag.m_128405_("StandTick", this.standTick);
        compoundTag.m_128405_("SendTick", this.sendTick);
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.idleTick = compoundTag.m_128451_("IdleTick");
        this.standTick = compoundTag.m_128451_("StandTick");
        this.sendTick = compoundTag.m_128451_("SendTick");
    }

    /**
     * Each check reads the counters before this call's decrement, so a value such as sendTick 89
     * is seen by exactly one call.
     */
    public void m_8107_(){
        super.m_8107_();
        // Applies the control chosen on the previous call, then picks the next one from whether
        // the eye is in water.
        this.f_21342_ = moveControls;
        if (this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())){
            this.moveControls = new SmoothSwimmingMoveControl(this, 85, 10, 0.2F, 1.0F, true);
        }else {
            this.moveControls = new MoveControl(this);
        }

        if (this.m_20069_()){
            this.f_19812_ = true;
        }

        // A draw of 1 from m_188503_(900) calls m_5634_(5), only while f_20919_ is zero; m_6153_
        // raises f_20919_, which ends this.
        if (this.f_19796_.m_188503_(900)==1 && this.f_20919_ == 0){
            this.m_5634_(5);
        }

        if (this.idleTick > 0){
            this.idleTick--;
        }
        if (this.idleTick <=0 && this.f_20919_ == 0) {
            // Untamed golems replay idle only while standTick is above zero; tamed ones only when
            // not sitting.
            if ((!this.isTame() && this.standTick > 0) || (this.isTame() && !this.isInSittingPose())){
                this.idleAnimationState.m_216977_(this.f_19797_);
            }
            this.idleTick = 80;
        }
        // Tamed golems ignore standTick and choose the stand animation purely from the sitting
        // pose.
        if (this.isTame()){
            if (!this.isInSittingPose()){
                this.standStartAnimationState.m_216973_();
                this.standStopAnimationState.m_216973_();
                this.standAnimationState.m_216973_();
            }else{
                this.idleAnimationState.m_216973_();
                this.standStartAnimationState.m_216973_();
                this.standStopAnimationState.m_216973_();
                this.standAnimationState.m_216977_(this.f_19797_);
            }

        }else {
            // Before the first m_5912_() trigger leaves standTick negative, an extra
            // m_188503_(100) draw of 1 also calls m_5634_(5).
            if (standTick < 0 && this.f_19796_.m_188503_(100)==1 && this.f_20919_ == 0){
                this.m_5634_(5);
            }

            // Reset to 800 on every call where m_5912_() holds, so the countdown only advances
            // once it stops holding.
            if (this.m_5912_()){
                this.standTick = 800;
            }

            // The stop animation plays only if the stand animation was running when the countdown
            // restarted, and ends 20 calls later at 780.
            if (this.standTick == 800 && this.standAnimationState.m_216984_()){
                this.standStopAnimationState.m_216977_(this.f_19797_);
            }

            if (this.standTick == 780){
                this.standStopAnimationState.m_216973_();
            }

            // With 20 calls left the start animation begins, and at 0 the stand animation takes
            // over. For example, from 800 with m_5912_() false, the stand animation returns after
            // 800 calls.
            if (this.standTick == 20){
                this.standStartAnimationState.m_216977_(this.f_19797_);
            }

            if (this.standTick <= 0){
                this.standStartAnimationState.m_216973_();
                this.standAnimationState.m_216977_(this.f_19797_);
            }else{
                this.standAnimationState.m_216973_();
            }

            if (this.standTick > 0){
                this.standTick--;
            }
        }

        // Checked before the decrement below, so the send animation starts on the call after
        // sendTick was set to 90.
        if (this.sendTick == 89){
            this.sendAnimationState.m_216977_(this.f_19797_);
        }

        // A new 400 cooldown starts only when m_5912_() holds, with event 13 copying it to
        // clients; otherwise sendTick waits at 0.
        if (this.sendTick <= 0){
            this.sendAnimationState.m_216973_();
            if (this.m_5912_()){
                this.sendTick = 400;
                this.m_9236_().m_7605_(this, (byte)13);
            }
        }
        // Six casts, every 10 calls from 75 down to 25, each aimed at the target, or at the golem
        // itself when it has none. The roar plays only with the first cast.
        if ((this.sendTick == 75 || this.sendTick == 65 || this.sendTick == 55 || this.sendTick == 45 || this.sendTick == 35 || this.sendTick == 25) && this.f_20919_ == 0){
            if (this.m_5448_()!=null) {
                SpellEvent.MerorTrap(this, this.m_5448_(), 8, 16, 6,2);
            }else{
                SpellEvent.MerorTrap(this, this, 8, 16, 6,2);
            }

            if (this.sendTick == 75){
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.MEROR_GOLEM_ROAR, this.m_5720_(), 15, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
            }

        }
        // Counts the 400 cooldown down to 110 and stops there; values 91..110 get no decrement.
        if (this.sendTick > 110){
            this.sendTick--;
        }
        // The counter drops by one per call from 90, so the casts at 75..25 fall 15 to 65 calls
        // after the phase begins. m_26573_ is called on m_21573_() each call.
        if (this.sendTick  <=90  && this.sendTick > 0){
            this.sendTick--;
            this.m_21573_().m_26573_();
            if (!this.m_9236_().f_46443_) {
                this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
                this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
                this.f_21345_.m_25360_(Goal.Flag.LOOK, false);
            }

        }
        // Trigger conditions: sendTick in 91..110, standTick above 20, m_20096_() true, and a
        // LivingEntity target closer than 16 by m_20270_. Event 12 sets the same value 90 on
        // clients.
        if (this.sendTick >90 && this.sendTick <=110 && this.standTick > 20){
            if (this.m_20096_()) {
                if (this.m_5448_()!=null && this.m_5448_() instanceof LivingEntity && this.m_20270_(this.m_5448_()) < 16.0F) {
                    this.sendTick = 90;
                    this.m_9236_().m_7605_(this, (byte) 12);
                }
            }
        }

    }
    /**
     * Returns false without striking anything while specialAction() holds.
     */
    public boolean m_7327_(Entity entity) {
        if (!this.specialAction()){
            // Event 4 lets m_7822_ choose one of the two attack animations.
            this.m_9236_().m_7605_(this, (byte)4);
            // Area hit around the target, sparing allies, marker armor stands and friendly machines unless they target this golem
            for (LivingEntity livingEntity : this.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(3.0D, 2.0D, 3.0D))) {
                // The golem and the primary entity are excluded. Allies by m_7307_ are hit only if
                // they are its target or target it, and Meror machines only if they target it.
                // Second-rounder types are spared unless they are also Meror or wilderness-giant
                // types or target the golem.
                if (livingEntity != this && livingEntity != entity
                        && (!this.m_7307_(livingEntity) || this.m_5448_() == livingEntity || (livingEntity instanceof Mob && ((Mob) livingEntity).m_5448_() == this))
                        && !(livingEntity instanceof ArmorStand && ((ArmorStand) livingEntity).m_31677_())
                        && (!(livingEntity instanceof Mob) || !this.isMerorMachine(((Mob) livingEntity).m_6095_()) || ((Mob) livingEntity).m_5448_() == this)
                        && (!(livingEntity instanceof Mob) || !this.isSecondRounder(((Mob) livingEntity).m_6095_()) || this.isMeror(((Mob) livingEntity).m_6095_()) || this.isWildernessGiant(((Mob) livingEntity).m_6095_()) || ((Mob) livingEntity).m_5448_() == this)) {
                    // The first argument is half of f_22282_. The other two come only from
                    // m_146908_() scaled by 0.0175, so every victim gets the same direction
                    // regardless of where it stands.
                    livingEntity.m_147240_((double)((float)(this.m_21133_(Attributes.f_22282_) / 2.0)), (double)Mth.m_14031_(this.m_146908_() * 0.0175F), (double)(-Mth.m_14089_(this.m_146908_() * 0.0175F)));
                    // Each victim takes the full f_22281_ value from m_269333_(this), besides the
                    // hit on the primary entity.
                    livingEntity.m_6469_(this.m_269291_().m_269333_(this), (float)this.m_21133_(Attributes.f_22281_));
                }
            }
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.MEROR_GOLEM_ATTACK, this.m_5720_(), 5, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
            // The primary entity still goes through the parent, whose result is returned.
            return super.m_7327_(entity);
        }
        return false;
    }

    /**
     * Returns false without applying damage for one tag and seven damage types.
     */
    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        if (damagesource.m_269533_(DamageTypeTags.f_268745_)) {
            return false;
        }else if (damagesource.m_276093_(DamageTypes.f_268469_)) {
            return false;
        }else if (damagesource.m_276093_(DamageTypes.f_268493_)) {
            return false;
        }else if (damagesource.m_276093_(DamageTypes.f_268671_)) {
            return false;
        }else if (damagesource.m_276093_(DamageTypes.f_268585_)) {
            return false;
        } else if (damagesource.m_276093_(DamageTypes.f_268722_)) {
            return false;
        } else if (damagesource.m_276093_(DamageTypes.f_268526_)) {
            return false;
        } else if (damagesource.m_276093_(DamageTypes.f_268612_)) {
            return false;
        }else{
            // Other sources are cut to a third unless isMerorAttack accepts them; 12, for example,
            // becomes 4 before the parent applies it.
            if (!this.isMerorAttack(damagesource)) {
                amount = amount/3;
            }
            return super.m_6469_(damagesource, amount);
        }
    }

    /**
     * Returns false for six listed effects; all other effects follow the parent rule.
     */
    @Override
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        if (mobEffectInstance.m_19544_() == MobEffects.f_19615_){return false; }
        if (mobEffectInstance.m_19544_() == MobEffects.f_19614_){return false;}
        if (mobEffectInstance.m_19544_() == MobEffects.f_19613_){return false;}
        if (mobEffectInstance.m_19544_() == MobEffects.f_19597_){return false;}
        if (mobEffectInstance.m_19544_() == MobEffects.f_216964_){return false;}
        if (mobEffectInstance.m_19544_() == MobEffects.f_19620_){return false;}
        return super.m_7301_(mobEffectInstance);
    }

    /**
     * Handles the event bytes 4, 11, 12 and 13 that this class sends with m_7605_; any other byte
     * goes to the parent.
     */
    @Override
    public void m_7822_(byte n) {
        if (n == 4){
            // Values above 15 from m_188503_(30) start attack1; the rest start attack2.
            int attackRandom = this.f_19796_.m_188503_(30);
            if (attackRandom > 15){
                this.attack1AnimationState.m_216977_(this.f_19797_);
            }else{
                this.attack2AnimationState.m_216977_(this.f_19797_);
            }
        } else if (n == 11) {
            // One FIRE_ABSORPTION_DISPLAY particle appears half a block above the box top, with a
            // small random offset on each axis.
            m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.FIRE_ABSORPTION_DISPLAY.get(), this.m_20185_() +this.f_19796_.m_188583_() * 0.1, this.m_20191_().f_82292_ + 0.5 + this.f_19796_.m_188583_() * 0.1, this.m_20189_() + this.f_19796_.m_188583_() * 0.1, 0, 0, 0);
        } else if (n == 12) {
            // Mirrors the values set in m_8107_, keeping the send animation at 89 and
            // specialAction() in step with them.
            this.sendTick = 90;
        } else if (n == 13) {
            this.sendTick = 400;
        }else{
            super.m_7822_(n);
        }
    }

    /**
     * The dead animation starts only on a call where f_20919_ is at or below zero. f_20919_ rises
     * by one each call, and all other animations are stopped every time.
     */
    public void m_6153_() {
        if (this.f_20919_ <= 0){
            this.deadAnimationState.m_216977_(this.f_19797_);
        }
        this.f_20919_++;

        this.attack1AnimationState.m_216973_();
        this.attack2AnimationState.m_216973_();
        this.idleAnimationState.m_216973_();
        this.sendAnimationState.m_216973_();
        this.standAnimationState.m_216973_();
        this.standStartAnimationState.m_216973_();
        this.standStopAnimationState.m_216973_();

        // Once f_20919_ reaches 20, with m_5776_() and m_213877_() both false, event 60 is sent
        // and the entity is removed as KILLED.
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte)60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }

}
