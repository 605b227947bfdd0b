/*
 * Defines a neutral water creature that attacks, flees from GemstoneMalignasaurEntity and
 * pufferfish, and paths across water and land with amphibious navigation. It uses the same
 * two-value animation scheme as AbyssalerEntity. Attacks set a synced id and a countdown, and
 * m_8107_ counts down where m_5776_() is false and resets the id at zero. m_7350_ starts or stops
 * attackAnimationState when the id changes. Anger data lives in the NeutralMob fields at the end
 * and is saved and loaded with the countdown, and unlike AbyssalerEntity there is no bucket
 * support or air counter.
 */
package com.braviren.jerotesvillage.entity.Animal.Fish;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.BravirenTryFindWaterGoal;
import com.braviren.jerotesvillage.entity.Boss.Biome.GemstoneMalignasaurEntity;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Pufferfish;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SolishEntity extends WaterAnimal implements NeutralMob, BravirenEntity {

    /**
     * Started in m_7350_ when ANIM_STATE becomes 1, and stopped when it becomes 0.
     */
    public AnimationState attackAnimationState = new AnimationState();
    /**
     * Synced animation id: 1 for attack and 0 otherwise, and m_7350_ ignores any other value.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(SolishEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced countdown, set to 10 on attack and lowered by one per m_8107_ call to a floor of -1.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(SolishEntity.class, EntityDataSerializers.f_135028_);
    public SolishEntity(EntityType<? extends SolishEntity> entityType, Level level) {
        super(entityType, level);
        // Passes true as the last flag, unlike AbyssalerEntity, and pairs the move control with a
        // smooth swimming look control.
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 10);

    }

    /**
     * Ignores pose and dimensions and returns 0.5, or 0.25 when m_6162_() is true.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        float f = 0.5F;
        if (this.m_6162_()) {
            return f / 2.0F;
        } else {
            return f;
        }
    }

    /**
     * Returns a fixed 4800 in place of the parent's value.
     */
    public int m_6062_() {
        return 4800;
    }

    protected PathNavigation m_6037_(Level level) {
        // AmphibiousPathNavigation lets paths cover land as well as water.
        return new AmphibiousPathNavigation(this, level);
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.SOLISH_AMBIENT;
    }
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.SOLISH_DEATH;
    }
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.SOLISH_HURT;
    }
    protected SoundEvent m_5501_() {
        return BravirenVillageSounds.SOLISH_SWIM;
    }

    /**
     * Starts from Mob's default builder and overrides six base values, two more than
     * AbyssalerEntity.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 1.0D);
        builder = builder.m_22268_(Attributes.f_22276_, 35.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 3.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 6.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 32.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.5D);
        return builder;
    }
    protected void m_8099_() {
        // Priority 0 places the water-finding goal ahead of every other goal here.
        this.f_21345_.m_25352_(0, new BravirenTryFindWaterGoal(this));
        // The melee attack and the boss avoidance share priority 1, and the pufferfish avoidance
        // at 2 ranks below both.
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, GemstoneMalignasaurEntity.class, 32.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, Pufferfish.class, 8.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
        // A single RandomSwimmingGoal with speed 1.0 and interval 40.
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1.0D, 40));

        // Unlike AbyssalerEntity, the hurt-by goal is registered without m_26044_ and no Guardian
        // target is set, which leaves priority 2 empty.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Only players that m_21674_ accepts become targets.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
    }



    public boolean m_7327_(Entity entity) {
        if(!m_9236_().m_5776_()){
            // Ten m_8107_ calls pass before the countdown hits 0 and the id resets; the animation
            // is requested before the attack result is known.
            this.setAnimTick(10);
            this.setAnimationState("attack");
        }
        boolean flag = super.m_7327_(entity);
        // The attack sound plays only on a successful hit when m_20067_() is false.
        if (flag && !this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.SOLISH_ATTACK, 1.0F, 1.0F);
        }
        return flag;
    }
    public void m_8107_(){
        super.m_8107_();
        if (!this.m_9236_().f_46443_) {
            // The ServerLevel cast is made only when f_46443_ is false.
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
        // Uses the same drop rule as AbyssalerEntity: the target is cleared when it fails m_6084_,
        // or when it is a Player with m_7500_ or m_5833_ true.
        if(this.m_5448_() != null) {
            if (!this.m_5448_().m_6084_() ||
                    this.m_5448_() instanceof Player && (((Player) this.m_5448_()).m_7500_() || this.m_5448_().m_5833_())) {
                m_6710_(null);
            }
        }

        if (!this.m_9236_().m_5776_()) {
            // Example: 10, 9, down to 1, 0, then -1, where it stays since max(-1, -2) is -1.
            this.setAnimTick(Math.max(-1, this.getAnimTick()-1));
        }
        // The check runs after the decrement, so the idle id is written on the call that reaches 0
        // and not again until the next attack.
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }
    }

    public void setAnimTick(int tick){
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }
    public int getAnimTick(){
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    public void setAnimationState(String input) {
        // Any name other than attack maps to the idle id 0.
        this.setAnimationState(this.getAnimationState(input));
    }
    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }
    public int getAnimationState(String animation){
        if (Objects.equals(animation, "attack")) {
            return 1;
        }
        return 0;
    }
    /**
     * Builds a new list with the single clip on each call; stopMostAnimation and stopAllAnimation
     * reach only clips added here.
     */
    public List<AnimationState> getAllAnimations(){
        List<AnimationState> list = new ArrayList<>();
        list.add(this.attackAnimationState);
        return list;
    }
    /**
     * The reference comparison keeps only the passed instance running.
     */
    public void stopMostAnimation(AnimationState exception) {
        for (AnimationState animation : getAllAnimations()){
            if (animation != exception){
                animation.m_216973_();
            }
        }
    }
    public void stopAllAnimation() {
        for (AnimationState animation : getAllAnimations()){
            animation.m_216973_();
        }
    }
    /**
     * Adds only AnimTick to the parent data, then hands the tag to m_21678_; ANIM_STATE is not
     * saved.
     */
    public void m_7380_(CompoundTag nbt){
        super.m_7380_(nbt);
        nbt.m_128405_("AnimTick", this.getAnimTick());
        m_21678_(nbt);
    }

    public void m_7378_(CompoundTag nbt){
        super.m_7378_(nbt);
        // An absent AnimTick key reads as 0 from CompoundTag.
        this.setAnimTick(nbt.m_128451_("AnimTick"));
        m_147285_(this.m_9236_(), nbt);
    }
    protected void m_8097_() {
        super.m_8097_();
        // Registers both synced values with 0; they must exist before setAnimTick or
        // setAnimationState is called.
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
    }
    public void m_7350_(EntityDataAccessor<?> parameter) {
        // Acts only where m_5776_() is true, reacting to ANIM_STATE writes made where it is false.
        if (ANIM_STATE.equals(parameter) && this.m_9236_().m_5776_()) {
            int animation = (int) this.f_19804_.m_135370_(ANIM_STATE);
            switch(animation){
                case 0:
                    stopAllAnimation();
                    break;
                case 1:
                    // Starts the attack clip at f_19797_, then stops the rest.
                    attackAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(attackAnimationState);
                    break;
                default:
                    break;
            }
        }
        // The parent handling still runs for every parameter.
        super.m_7350_(parameter);
    }
    public void m_7023_(Vec3 travelVector) {
        // Custom movement applies only when m_21515_() and m_20069_() both hold; otherwise the
        // parent m_7023_ handles movement.
        if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // Velocity is damped by 0.9 per call, so for example 0.3 becomes 0.27.
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
            if (this.m_5448_() == null) {
                // With no target, 0.005 is subtracted from the vertical velocity on each call, on
                // top of the damping.
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(travelVector);
        }
    }
    /**
     * A random range built by TimeUtil.m_145020_ from 20 and 39; m_6825_ draws one value with
     * f_19796_ and stores it through m_7870_.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }
    /**
     * These NeutralMob accessors only store and return the fields.
     */
    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }
    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }
    public void m_6925_(UUID target) {
        this.persistentAngerTarget = target;
    }

    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

}
