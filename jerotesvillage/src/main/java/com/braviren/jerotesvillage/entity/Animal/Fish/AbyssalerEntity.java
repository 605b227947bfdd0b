/*
 * Defines a neutral swimming fish that attacks, flees from some creatures, can be bucketed and
 * counts how long it has been out of water. An attack sets two synced values, an animation id and
 * a countdown. m_8107_ lowers the countdown and resets the id when it reaches zero, and m_7350_
 * starts or stops attackAnimationState whenever the id changes. m_8107_ also moves airTick, which
 * downFish reads, and refreshes the anger data kept in the NeutralMob fields at the bottom.
 * m_7380_ and m_7378_ save and load the countdown, airTick and anger data, and the bucket methods
 * reuse them so a caught fish keeps that state.
 */
package com.braviren.jerotesvillage.entity.Animal.Fish;

import com.braviren.braviren.entity.CatchEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.entity.Boss.Biome.GemstoneMalignasaurEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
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
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.animal.Pufferfish;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class AbyssalerEntity extends AbstractFish implements NeutralMob, BravirenEntity {

    /**
     * m_7350_ starts this clip at the current tick count when ANIM_STATE becomes 1 and stops it
     * when ANIM_STATE becomes 0.
     */
    public AnimationState attackAnimationState = new AnimationState();

    /**
     * Synced animation id: 1 means attack and 0 means idle (see getAnimationState), and m_7350_
     * ignores any other value.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(AbyssalerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced countdown measured in calls to m_8107_; it never drops below -1, and the id is reset
     * only when it reaches exactly 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(AbyssalerEntity.class, EntityDataSerializers.f_135028_);
    public AbyssalerEntity(EntityType<? extends AbyssalerEntity> entityType, Level level) {
        super(entityType, level);
        // Replaces the default move control with a smooth swimming one; the last argument is false
        // here, while SolishEntity passes true.
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, false);
    }

    /**
     * This is the bucket stack handed out when the fish is caught, and m_6872_ writes the fish's
     * data into its tag.
     */
    public ItemStack m_28282_() {
        return new ItemStack((ItemLike) BravirenVillageItems.ABYSSALER_BUCKET.get());
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.ABYSSALER_AMBIENT;
    }
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.ABYSSALER_DEATH;
    }
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.ABYSSALER_HURT;
    }
    protected SoundEvent m_5501_() {
        return BravirenVillageSounds.ABYSSALER_SWIM;
    }
    protected SoundEvent m_5699_() {
        return BravirenVillageSounds.ABYSSALER_FLOP;
    }
    // Can only be caught in a bucket once below half health
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The comparison is on floats, so with m_21233_() at 16, m_21223_() must be under 8, and a
        // fish at exactly half health still refuses.
        if(this.m_21223_() <this.m_21233_()/2) {
            // Because orElse takes an already computed value, super.m_6071_ is evaluated before
            // the Optional is checked, even when the bucket path succeeds.
            return Bucketable.m_148828_(player, hand, this).orElse(super.m_6071_(player, hand));
        }else{
            // Above the threshold the fish is never bucketed, and the result depends only on the
            // level's f_46443_ flag.
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
    }
    /**
     * Starts from Mob's default builder and overrides four base values; each m_22268_ call returns
     * the builder, which is reassigned.
     */
    public static AttributeSupplier.Builder m_27495_() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 1.5D);
        builder = builder.m_22268_(Attributes.f_22276_, 16.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 3.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 32.0D);
        return builder;
    }

    protected void m_8099_() {
        // Lower numbers win in the goal selector; the melee attack and the
        // GemstoneMalignasaurEntity avoidance share priority 1, so neither outranks the other.
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.2D, true));
        // The fish flees within 32 of the boss but only within 8 of pufferfish, and both avoid
        // goals filter candidates through EntitySelector.f_20408_.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, GemstoneMalignasaurEntity.class, 32.0F, 1.6D, 1.4D,  EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, Pufferfish.class, 8.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
        // AbyssalerSwimGoal only passes speed 1.0 and interval 40 to RandomSwimmingGoal, so two
        // equivalent wander goals share priority 4.
        this.f_21345_.m_25352_(4, new AbyssalerEntity.AbyssalerSwimGoal(this));
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1.0D, 40));

        // Retaliation comes first among targets, and m_26044_ is applied to the hurt-by goal
        // before it is registered.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_());
        // Guardians are targeted with no predicate.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Guardian.class, false));
        // Players become targets only if m_21674_ accepts them, checked at interval 10.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
    }

    // True once the fish has been out of water long enough
    public boolean downFish(){
        // airTick stops at 200 in m_8107_, so this holds from the 150th straight call out of
        // water; after that, water lowers the count by 5 per call, and from 200 it takes 11 calls
        // to fall to 145 and turn false.
        return airTick >= 150;
    }

    public boolean m_7327_(Entity entity) {
        if(!m_9236_().m_5776_()){
            // The countdown is set before the id, so the id resets six m_8107_ calls later; both
            // are written before the attack result is known, so a missed attack still animates.
            this.setAnimTick(6);
            this.setAnimationState("attack");
        }
        boolean flag = super.m_7327_(entity);
        // The attack sound plays only on a successful hit and only when m_20067_() is false.
        if (flag && !this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.ABYSSALER_ATTACK, 1.0F, 1.0F);
        }
        return flag;
    }
    public void m_8107_(){
        super.m_8107_();

        if (!this.m_9236_().f_46443_) {
            // This runs only in the branch where f_46443_ is false, which is what makes the
            // ServerLevel cast hold.
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }

        if(this.m_5448_() != null) {
            // Drops the target when it fails m_6084_, or when it is a Player with m_7500_ or
            // m_5833_ true; && binds tighter than ||, so the instanceof check guards both Player
            // calls.
            if (!this.m_5448_().m_6084_() ||
                        this.m_5448_() instanceof Player && (((Player) this.m_5448_()).m_7500_() || this.m_5448_().m_5833_())) {
                m_6710_(null);
            }
        }

        if (!this.m_9236_().m_5776_()) {
            // Example: after an attack sets 6, calls give 5, 4, 3, 2, 1, 0, then -1, and it stays
            // at -1 since max(-1, -2) is -1.
            this.setAnimTick(Math.max(-1, this.getAnimTick()-1));
        }
        // Because the countdown rests at -1 rather than 0, the idle id is written once per attack,
        // not on every call.
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }
        // airTick climbs by 1 per call while m_20069_() is false and stops at 200.
        if (!m_20069_() && airTick < 200) {
            airTick++;
        }
        // While m_20069_() is true the count falls by 5 per call, so a full 200 drains in 40
        // calls; the clamp below catches values such as 3 - 5 = -2.
        if (m_20069_() && airTick>0){
            airTick-=5;
        }
        if (airTick<0){
            airTick=0;
        }
    }

    /**
     * This is a plain field rather than synced data; it is saved under AirTick, so it survives
     * reloads and bucketing.
     */
    private int airTick = 0;

    public int getAirTick() {
        return airTick;
    }

    public void setAnimTick(int tick){
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }
    public int getAnimTick(){
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * The name goes through getAnimationState, so any name other than attack sets the idle id 0.
     */
    public void setAnimationState(String input) {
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
     * Builds a new one-element list on each call; stopMostAnimation and stopAllAnimation iterate
     * it, so they only stop clips added here.
     */
    public List<AnimationState> getAllAnimations(){
        List<AnimationState> list = new ArrayList<>();
        list.add(this.attackAnimationState);
        return list;
    }
    /**
     * Compares by reference, so only the exact instance passed in keeps running.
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
     * Adds AnimTick and AirTick to the parent data, then hands the tag to m_21678_; ANIM_STATE
     * itself is not saved, and m_6872_ reuses this method for bucket tags.
     */
    public void m_7380_(CompoundTag nbt){
        super.m_7380_(nbt);
        nbt.m_128405_("AnimTick", this.getAnimTick());
        nbt.m_128405_("AirTick", this.airTick);
        m_21678_(nbt);
    }

    public void m_7378_(CompoundTag nbt){
        super.m_7378_(nbt);
        // CompoundTag reads a missing key as 0, so a tag without these keys gives a zero countdown
        // and no air count.
        this.setAnimTick(nbt.m_128451_("AnimTick"));
        this.airTick = nbt.m_128451_("AirTick");
        m_147285_(this.m_9236_(), nbt);
    }
    protected void m_8097_() {
        super.m_8097_();
        // Both synced values are registered here with 0, and they must exist before any get or
        // set.
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
    }
    public void m_7350_(EntityDataAccessor<?> parameter) {
        // This runs only when m_5776_() is true, so writes to ANIM_STATE made where it is false
        // are turned into clip starts and stops here.
        if (ANIM_STATE.equals(parameter) && this.m_9236_().m_5776_()) {
            int animation = (int) this.f_19804_.m_135370_(ANIM_STATE);
            switch(animation){
                case 0:
                    stopAllAnimation();
                    break;
                case 1:
                    // Starts the attack clip at f_19797_, then stops every other clip in
                    // getAllAnimations.
                    attackAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(attackAnimationState);
                    break;
                default:
                    break;
            }
        }
        // The parent handler still runs for every parameter, including ANIM_STATE.
        super.m_7350_(parameter);
    }
    public void m_6872_(ItemStack bucket) {
        // After CatchEntity runs, the bucket's tag is fetched with m_41784_, filled by m_7380_ and
        // set back with m_41739_.
        CatchEntity.saveDefaultDataToCatchTag(this, bucket);
        CompoundTag compoundnbt = bucket.m_41784_();
        this.m_7380_(compoundnbt);
        bucket.m_41739_(compoundnbt);
    }
    public void m_142278_(CompoundTag compoundTag) {
        // Mirrors m_6872_: catch defaults are loaded first, then the full load, so AirTick and
        // anger data come back with the fish.
        CatchEntity.loadDefaultDataFromCatchTag(this, compoundTag);
        this.m_7378_(compoundTag);
    }

    public void m_7023_(Vec3 travelVector) {
        // Custom motion applies only when both m_21515_() and m_20069_() hold; otherwise the
        // inherited m_7023_ runs.
        if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // Velocity is scaled by 0.9 per call, so for example 0.2 becomes 0.18, then 0.162.
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
            if (this.m_5448_() == null) {
                // With no target, 0.005 is subtracted from the vertical velocity on each call,
                // after the damping.
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(travelVector);
        }
    }
    /**
     * A random range built by TimeUtil.m_145020_ from 20 and 39; m_6825_ draws one value from it
     * with f_19796_ and stores it through m_7870_.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    /**
     * These NeutralMob accessors only store and return the two fields below.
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

    /**
     * Only passes speed 1.0 and interval 40 to RandomSwimmingGoal, so it behaves as that goal.
     */
    static class AbyssalerSwimGoal extends RandomSwimmingGoal {
        private final AbstractFish fish;

        public AbyssalerSwimGoal(AbstractFish fish) {
            super(fish, 1.0D, 40);
            this.fish = fish;
        }
    }

}
