/*
 * Defines an amphibious hostile mob that grabs targets in water and rides along with them. Each AI
 * step reads the current target and the mob's own water state to drive the three-valued canTangle
 * field and the synced WANT_TANGLE flag. An attack made while tangling stores the struck entity in
 * control. Later steps pin the mob to that entity until a random release, the held entity leaving
 * water, or the mob taking damage. setWantTangle also rewrites the base movement speed, so
 * toggling the flag freezes or frees the mob, and the tangle state, the flag and the idle timer
 * are saved and restored with the entity.
 */
package com.braviren.jerotesvillage.entity.Monster;

import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.in.FindEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.BravirenTryFindWaterGoal;
import com.braviren.jerotesvillage.goal.NoFireFleeSunGoal;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.RestrictSunGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public class TanglerEntity extends Monster implements BravirenVillageEntity, FindEntity {

    /**
     * Synced so both sides agree on whether the mob is lying in wait; a change to it also
     * refreshes the hitbox dimensions, see m_7350_.
     */
    private static final EntityDataAccessor<Boolean> WANT_TANGLE = SynchedEntityData.m_135353_(TanglerEntity.class, EntityDataSerializers.f_135035_);

    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    /**
     * Move control to install on the next AI step. aiStep copies it into f_21342_ before picking a
     * new one, so a switch between swimming and plain control takes effect one tick late.
     */
    protected MoveControl moveControls;
    /**
     * Countdown in ticks between restarts of the idle animation; it is reset to 40 when it runs
     * out.
     */
    private int idleTick;
    // 0: ready to tangle, 1: tangling, 2: blocked until the target is lost
    public int canTangle;
    /**
     * Entity currently held. Only a tangling attack sets it, and every way of breaking the tangle
     * clears it; while it is non-null the mob follows it each tick.
     */
    private Entity control;

    public TanglerEntity(EntityType<? extends TanglerEntity> entityType, Level level) {
        super(entityType, level);
        this.moveControls = new MoveControl(this);
        this.m_274367_(1.1F);
        this.f_21364_ = 15;
        this.f_21342_ = moveControls;
        // A zero water path malus lets amphibious navigation plan routes through water at no extra
        // cost.
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    @Override
    public boolean m_6914_(LevelReader levelReader) {
        // Counts only entity collisions as obstruction, so a spawn position filled with water is
        // still accepted.
        return levelReader.m_45784_(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new BravirenTryFindWaterGoal(this));
        this.f_21345_.m_25352_(0, new RestrictSunGoal(this));
        this.f_21345_.m_25352_(0, new NoFireFleeSunGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 0.2D, 120));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Players and iron golems are picked only when visible (mustSee true); the two classes
        // below them are picked without that check.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, SecondRounderEntity.class, false));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.32D);
        builder = builder.m_22268_(Attributes.f_22276_, 26D);
        builder = builder.m_22268_(Attributes.f_22281_, 4D);
        builder = builder.m_22268_(Attributes.f_22277_, 24D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.5D);
        return builder;
    }

    @Override
    protected SoundEvent m_7515_() {
        // Returning null plays no ambient sound at all while WANT_TANGLE is set.
        if(this.isWantTangle()){
            return null;
        }
        return BravirenVillageSounds.TANGLER_AMBIENT;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.TANGLER_HURT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.TANGLER_DEATH;
    }

    @Override
    public int m_8100_() {
        return 120;
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return new AmphibiousPathNavigation(this, level);
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // The custom swim physics apply only when this side runs the mob's movement and the mob is
        // in water; every other case uses vanilla travel.
        if(this.m_6109_() && this.m_20069_()){
            this.m_19920_(this.m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // Scaling velocity by 0.8 each tick damps swimming; for example, a speed of 0.1 falls
            // to 0.08 and then 0.064 without new input.
            this.m_20256_(this.m_20184_().m_82490_(0.8D));
            if(this.m_5448_() == null){
                // Without a target the mob sinks slowly, adding -0.005 to its vertical speed each
                // tick.
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        }else{
            super.m_7023_(travelVector);
        }
    }

    @Override
    protected float m_6121_() {
        return 1.6F;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        // Water never drowns it; any other fluid type falls back to the default rule.
        if(type == ForgeMod.WATER_TYPE.get()){
            return false;
        }else {
            return super.canDrownInFluidType(type);
        }
    }

    public boolean isWantTangle(){
        return this.m_20088_().m_135370_(WANT_TANGLE);
    }

    /**
     * Setting the flag freezes the mob by zeroing its base movement speed, and clearing it sets
     * the base speed to 0.36.
     */
    public void setWantTangle(boolean wantTangle){
        this.m_20088_().m_135381_(WANT_TANGLE, wantTangle);
        if(wantTangle){
            this.m_21051_(Attributes.f_22279_).m_22100_(0.0D);
        }else{
            this.m_21051_(Attributes.f_22279_).m_22100_(0.36D);
        }
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("IdleTick", this.idleTick);
        compoundTag.m_128405_("CanTangle", this.canTangle);
        compoundTag.m_128379_("IsWantTangle", this.isWantTangle());
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.idleTick = compoundTag.m_128451_("IdleTick");
        this.canTangle = compoundTag.m_128451_("CanTangle");
        // Loading through the setter reapplies the matching movement speed as well as the flag.
        this.setWantTangle(compoundTag.m_128471_("IsWantTangle"));
    }

    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(WANT_TANGLE, false);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (WANT_TANGLE.equals(entityDataAccessor)) {
            this.m_6210_();
        }
        super.m_7350_(entityDataAccessor);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Restarts the idle animation every 40 ticks, but only while the death timer is 0.
        if (this.idleTick <= 0 && this.f_20919_ == 0){
            this.idleAnimationState.m_216977_(this.f_19797_);
            this.idleTick = 40;
        }
        if (this.idleTick > 0){
            --this.idleTick;
        }

        // Installs the control chosen on the previous tick, then chooses the next one: smooth
        // swimming while the eyes are under water, plain movement otherwise.
        this.f_21342_ = moveControls;
        if (this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())) {
            moveControls = new SmoothSwimmingMoveControl(this, 85, 10, 0.2F, 1.0F, true);
        }else {
            moveControls = new MoveControl(this);
        }

        // The target is tangleable when the mob is in water and FindEntity's size checks pass. In
        // state 1 the mob sinks by an extra 0.0075 per tick; in state 0 it begins waiting (frozen,
        // flag set) once its eyes are under water.
        if(this.m_5448_() != null && this.m_20069_() && canTangleEntity(this.m_5448_())){
            if(this.canTangle == 1){
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.0075D, 0.0D));
            }
            if(this.canTangle == 0 && this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())){
                this.setWantTangle(true);
                this.canTangle = 1;
            }
        }
        // If any condition fails, the hold is dropped and tangling is blocked (state 2) for as
        // long as a target remains; only losing the target resets it to 0. For example, if the mob
        // leaves water mid-chase, it stays at 2 after returning until its target is cleared.
        if(this.m_5448_() == null || !this.m_20069_() || !canTangleEntity(this.m_5448_())){
            this.setWantTangle(false);
            this.control = null;
            this.canTangle = 2;

            if(this.m_5448_() == null){
                this.canTangle = 0;
            }
        }
        // Turns the m_20260_ state on only while all three conditions hold in state 1, and off on
        // every other tick.
        if(this.m_5448_() != null && this.m_20069_() && canTangleEntity(this.m_5448_()) && this.canTangle == 1){
            this.m_20260_(true);
        }else{
            this.m_20260_(false);
        }
        // Runs only while holding something and alive. Server particles mark the hold, and each
        // tick a 1-in-800 roll (m_188503_(800) returning 1) releases it, as does the held entity
        // leaving water.
        if(this.control != null && this.f_20919_ == 0){
            if(this.m_9236_() instanceof ServerLevel serverLevel) {
                for (int i = 0; i < 5; ++i) {
                    serverLevel.m_8767_(ParticleTypes.f_123795_, this.m_20208_(0.7D), this.m_20187_(), this.m_20262_(0.7D), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                }
            }

            if(control.m_20069_() && m_217043_().m_188503_(800) != 1){
                // While held, a living entity gets a fresh 20-tick effect from this mob, applied
                // server-side only; then the mob moves to the held entity's position, whether or
                // not it is living.
                if(!this.m_9236_().f_46443_ && control instanceof LivingEntity){
                    ((LivingEntity) control).m_147207_(new MobEffectInstance(MobEffects.f_19597_, 20, 0), this);
                }
                this.m_20343_(control.m_20185_(), control.m_20186_(), control.m_20189_());
            }else{
                // Release blocks retangling until the target is lost.
                this.canTangle = 2;
                this.control = null;
                this.setWantTangle(false);
            }
        }

        // Runs when the mob has a target and its eyes are under water. It then applies a 20-tick
        // self effect with ambient off and particles hidden, renewed each tick, when the target is
        // over 4 blocks away or the mob is waiting, and nothing is blocked or held.
        if(this.m_5448_() != null && this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())){
            if(this.m_9236_() instanceof ServerLevel serverLevel) {
                for (int i = 0; i < 5; ++i) {
                    serverLevel.m_8767_(ParticleTypes.f_123768_, this.m_20208_(0.7D), this.m_20187_(), this.m_20262_(0.7D), 0, 0.0D, 0.0D, 0.0D, 0.0D);
                }
            }
            if((this.m_20270_(this.m_5448_()) > 4 || this.isWantTangle()) && canTangle != 2 && control == null && !this.m_9236_().f_46443_){
                this.m_147207_(new MobEffectInstance(MobEffects.f_19609_, 20, 0, false, false), this);
            }
        }

    }

    @Override
    public boolean m_7327_(Entity entity) {
        // Only a hit landed while waiting in state 1 grabs the target. The tangle sound plays on
        // the first grab only, not on later hits, and never while the mob is silent.
        if(canTangle == 1 && isWantTangle()) {
            if (this.control == null && !this.m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.TANGLER_TANGLE, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
            this.control = entity;
        }
        // Event 4 tells clients to play the attack animation, see m_7822_; it is sent for every
        // attack, tangling or not.
        this.m_9236_().m_7605_(this, (byte)4);
        return super.m_7327_(entity);
    }

    public boolean canTangleEntity(Entity entity){
        // True when FindEntity's size checks class the entity as small or medium; larger targets
        // are still chased but never grabbed.
        return mobSizeSmall(entity)||mobSizeMedium(entity);
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        // Three damage types are ignored outright and leave any tangle intact.
        if (damagesource.m_276093_(DamageTypes.f_268585_)) {
            return false;
        }
        if (damagesource.m_276093_(DamageTypes.f_268469_)) {
            return false;
        }
        if (damagesource.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        // Any other damage breaks the tangle and blocks a new one until the target is lost, even
        // if the superclass then rejects the hit.
        this.canTangle = 2;
        this.control = null;
        this.setWantTangle(false);
        return super.m_6469_(damagesource, amount);
    }

    @Override
    public void m_7822_(byte eventId) {
        // Client side of event 4 sent by m_7327_; every event, including 4, is still passed to the
        // superclass.
        if (eventId == 4) {
            this.attackAnimationState.m_216977_(this.f_19797_);
        }
        super.m_7822_(eventId);
    }
}
