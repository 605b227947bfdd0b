/*
 * A summoned fire mob built on DroughtBlazeEntity that keeps its action timers, animation counters
 * and a stack of shields in synced entity data entries. Each m_8107_ call steps the timers (only
 * where m_5776_() is false), rebuilds or breaks shields, fires the flame spell, starts a
 * blaze-conjuring cast and calls trueHurt when a melee swing reaches its hit step. m_7327_ starts
 * a melee swing and m_6504_ starts a flame or fireball cast; specialAction() and ATTACK_TICK each
 * block the other, so only one action runs at a time. m_6469_ sends most damage into SHIELD_HEALTH
 * while shields remain, and death or removal clears the owner's concentration-spell records.
 */
package com.braviren.jerotesvillage.entity.MagicSummoned.DroughtBlaze;

import com.braviren.braviren.entity.Interface.ConcentrationSpellEntity;
import com.braviren.jerotesvillage.entity.in.FireAbsorptionEntity;
import com.braviren.braviren.entity.Interface.SpellUseEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.network.BravirenPlayerData;
import com.braviren.braviren.spell.SpellType;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.goal.BigWitchAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.spell.OtherSpellList;
import com.braviren.jerotesvillage.spell.OtherSpellType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The concentration cleanup in m_142687_ and endConcentration works on m_269323_(), so an instance
 * with no m_269323_() skips it and is only removed.
 */
public class DroughtWildfireEntity extends DroughtBlazeEntity implements RangedAttackMob, ConcentrationSpellEntity, FireAbsorptionEntity, SpellUseEntity {
    /**
     * Counts 0 to 10: up by one per m_8107_ call while idle and down by one while busy; it also
     * decides when ROLL_ANIM may reset.
     */
    private static final EntityDataAccessor<Integer> IDLE_ANIM = SynchedEntityData.m_135353_(DroughtWildfireEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Grows by one per idle step with no upper bound and is set back to 0 only during an action
     * once IDLE_ANIM has reached 0; it is not written to NBT, so it restarts at 0 after loading.
     */
    private static final EntityDataAccessor<Integer> ROLL_ANIM = SynchedEntityData.m_135353_(DroughtWildfireEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Set to 30 when a swing starts, lowered by one per step down to a floor of -60; trueHurt runs
     * at 10, and a new swing needs -60, so swings are at least 90 steps apart.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(DroughtWildfireEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Which swing is running: 1 is the thrust (attack1), 2 is the shockwave (attack2); trueHurt
     * and the water ring branch on it.
     */
    private static final EntityDataAccessor<Integer> ATTACK_USE = SynchedEntityData.m_135353_(DroughtWildfireEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Runs 50 steps after a fireball cast and counts toward specialAction() while above 0.
     */
    private static final EntityDataAccessor<Integer> SHOOT_TICK = SynchedEntityData.m_135353_(DroughtWildfireEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Runs 60 steps after a flame cast; the SerponFlames spell fires when it reads 50, ten steps
     * in.
     */
    private static final EntityDataAccessor<Integer> FLAME_TICK = SynchedEntityData.m_135353_(DroughtWildfireEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Climbs by one per step to a cap of 600; a conjure cast needs 600 and sets it back to 0, so
     * with the default of 400 the first cast comes 200 steps after spawning at the earliest.
     */
    private static final EntityDataAccessor<Integer> DROUGHT_BLAZE_TICK = SynchedEntityData.m_135353_(DroughtWildfireEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Runs 25 steps per conjure cast; the blazes appear when it reads 5, twenty steps into the
     * cast.
     */
    private static final EntityDataAccessor<Integer> DROUGHT_BLAZE_USE_TICK = SynchedEntityData.m_135353_(DroughtWildfireEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Number of shields left, kept between 0 and 4; while above 0, m_6469_ moves most damage onto
     * SHIELD_HEALTH.
     */
    private static final EntityDataAccessor<Integer> SHIELD_COUNT = SynchedEntityData.m_135353_(DroughtWildfireEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Steps a new shield must wait; set to 120 both when a shield is added and when one breaks.
     */
    private static final EntityDataAccessor<Integer> SHIELD_ADD_COOLDOWN = SynchedEntityData.m_135353_(DroughtWildfireEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Health of the current shield only, reset to 10 whenever a shield is added or broken, so
     * damage beyond it never carries into the next shield.
     */
    private static final EntityDataAccessor<Float> SHIELD_HEALTH = SynchedEntityData.m_135353_(DroughtWildfireEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Started and stopped in m_7350_ from the synced ANIM_STATE index, except the two idle states,
     * which m_8107_ starts while m_6084_() is true.
     */
    public AnimationState idle1AnimationState = new AnimationState();
    public AnimationState idle2AnimationState = new AnimationState();
    public AnimationState shootAnimationState = new AnimationState();
    public AnimationState flameAnimationState = new AnimationState();
    public AnimationState droughtBlazeAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    /**
     * m_8119_ copies this into lastTickRenderTime and sets it back to 0 at each call where
     * m_5776_() is true.
     */
    public float thisTickRenderTime = 0;
    public float lastTickRenderTime = 6;
    public float idleAnimProgress = 0;
    public float rollAnimProgress = 0;
    /**
     * Written to and read from NBT as SpellLevel, and passed through getSpellLevel() to every
     * spell this mob casts.
     */
    public int spellLevel = 3;

    public DroughtWildfireEntity(EntityType<? extends DroughtWildfireEntity> type, Level world) {
        super(type, world);
    }

    public int contractShouldBaseLevel(){
        return 6;
    }

    /**
     * Adds BigWitchAttackGoal at priority 1 after the parent's goals are registered by
     * super.m_8099_().
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new BigWitchAttackGoal(this, 0.8F, 80, 20.0F));
    }

    /**
     * Does nothing while any action or swing runs. It picks the flame when the target is within 8
     * (m_20270_), the random float is at most 0.5 and m_142582_ passes; otherwise it picks the
     * fireball. A target at 5 with a roll of 0.3 gets the flame; one at 10 always gets the
     * fireball. The fireball spell is used at once, while the flame spell waits for FLAME_TICK to
     * fall to 50 in m_8107_.
     */
    @Override
    public void m_6504_(LivingEntity target, float distanceFactor) {
        if(specialAction() || getAttackTick() > 0){return;}
        if(!(m_20270_(target) > 8) && !(m_217043_().m_188501_() > 0.5F) && m_142582_(target)){
            if(!m_9236_().m_5776_()) {
                setAnimTick(60);
                setAnimationState("flame");
                setFlameTick(60);
            }
            return;
        }
        if(!m_9236_().m_5776_()) {
            setAnimTick(50);
            setAnimationState("shoot");
            setShootTick(50);
            OtherSpellList.DroughtFireball(getSpellLevel(), this, target).spellUse();
        }
    }

    /**
     * Starts from Mob.m_21552_() and sets six attribute values; f_22278_ at 0.6 is the same
     * attribute that trueHurt reads from targets to scale its push.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, 120);
        builder = builder.m_22268_(Attributes.f_22284_, 8);
        builder = builder.m_22268_(Attributes.f_22281_, 7);
        builder = builder.m_22268_(Attributes.f_22278_, 0.6);
        builder = builder.m_22268_(Attributes.f_22277_, 64);
        return builder;
    }

    public SoundEvent m_7515_() {
        return BravirenVillageSounds.DROUGHT_WILDFIRE_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return BravirenVillageSounds.DROUGHT_WILDFIRE_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.DROUGHT_WILDFIRE_DEATH;
    }

    protected float m_6121_() {
        return 2.0F;
    }

    public int m_8100_(){
        return 480;
    }

    /**
     * Uses AmphibiousPathNavigation in place of the navigation the parent classes would create.
     */
    protected PathNavigation m_6037_(Level pLevel) {
        return new AmphibiousPathNavigation(this, pLevel);
    }

    protected float m_6431_(Pose p_34497_, EntityDimensions p_34498_) {
        return 1.875F;
    }

    public double FireAbsorptionPercentage(){
        return 80;
    }

    /**
     * After normal movement, while an action or swing runs, x and z velocity are scaled by 0.005
     * and y is kept, so a horizontal speed of 0.2 drops to 0.001 and the mob all but stands still
     * mid-action.
     */
    public void m_7023_(Vec3 pTravelVector) {
        super.m_7023_(pTravelVector);
        if(specialAction() || getAttackTick() > 0){
            this.m_20256_(this.m_20184_().m_82542_(0.005, 1.0, 0.005));
        }
    }

    /**
     * When m_20202_() is not null, the box takes the wider x and z extents of both boxes but keeps
     * this entity's own y range.
     */
    public AABB getAttackBoundingBox() {
        Entity entity = this.m_20202_();
        AABB aabb;
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }
        // sqrt(2.04) is about 1.428, so this widens x and z by about 0.828 per side; with the next
        // 1.25 inflate the hit box reaches about 2.08 further sideways and 1.25 further up and
        // down.
        AABB aabb2 = aabb.m_82377_(Math.sqrt(2.04F) - 0.6F, 0.0, Math.sqrt(2.04F) - 0.6F);
        return aabb2.m_82377_(1.25, 1.25, 1.25);
    }

    /**
     * The melee trigger in m_8107_ uses this overlap test between the widened attack box and the
     * target's box.
     */
    public boolean m_217066_(LivingEntity pTarget) {
        return this.getAttackBoundingBox().m_82381_(pTarget.m_20191_());
    }

    public int getSpellLevel() {
        return spellLevel;
    }

    /**
     * Maps an action name to the index that m_7350_ switches on; any other string, null included,
     * gives 0, which stops all animations.
     */
    public int getAnimationState(String string) {
        if (Objects.equals(string, "shoot")) {
            return 1;
        }
        if (Objects.equals(string, "flame")) {
            return 2;
        }
        if (Objects.equals(string, "droughtBlaze")) {
            return 3;
        }
        if (Objects.equals(string, "attack1")) {
            return 4;
        }
        if (Objects.equals(string, "attack2")) {
            return 5;
        }
        if (Objects.equals(string, "dead")) {
            return 6;
        }
        return 0;
    }

    /**
     * Lists the six action states in the same order as the indices 1 to 6; the two idle states are
     * not in the list.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(this.shootAnimationState);
        list.add(this.flameAnimationState);
        list.add(this.droughtBlazeAnimationState);
        list.add(this.attack1AnimationState);
        list.add(this.attack2AnimationState);
        list.add(this.deadAnimationState);
        return list;
    }

    public int getShieldCount() {
        return this.m_20088_().m_135370_(SHIELD_COUNT);
    }

    public void setShieldCount(int input) {
        this.m_20088_().m_135381_(SHIELD_COUNT, input);
    }

    public int getShieldAddCooldown() {
        return this.m_20088_().m_135370_(SHIELD_ADD_COOLDOWN);
    }

    public void setShieldAddCooldown(int input) {
        this.m_20088_().m_135381_(SHIELD_ADD_COOLDOWN, input);
    }

    public float getShieldHealth() {
        return this.m_20088_().m_135370_(SHIELD_HEALTH);
    }

    public void setShieldHealth(float input) {
        this.m_20088_().m_135381_(SHIELD_HEALTH, input);
    }

    public int getIdleAnim() {
        return this.m_20088_().m_135370_(IDLE_ANIM);
    }

    public void setIdleAnim(int input) {
        this.m_20088_().m_135381_(IDLE_ANIM, input);
    }

    public int getRollAnim() {
        return this.m_20088_().m_135370_(ROLL_ANIM);
    }

    public void setRollAnim(int input) {
        this.m_20088_().m_135381_(ROLL_ANIM, input);
    }

    public int getAttackTick() {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }

    public void setAttackTick(int input) {
        this.m_20088_().m_135381_(ATTACK_TICK, input);
    }

    public int getAttackUse() {
        return this.m_20088_().m_135370_(ATTACK_USE);
    }

    public void setAttackUse(int input) {
        this.m_20088_().m_135381_(ATTACK_USE, input);
    }

    public int getShootTick() {
        return this.m_20088_().m_135370_(SHOOT_TICK);
    }

    public void setShootTick(int input) {
        this.m_20088_().m_135381_(SHOOT_TICK, input);
    }

    public int getFlameTick() {
        return this.m_20088_().m_135370_(FLAME_TICK);
    }

    public void setFlameTick(int input) {
        this.m_20088_().m_135381_(FLAME_TICK, input);
    }

    public int getDroughtBlazeTick() {
        return this.m_20088_().m_135370_(DROUGHT_BLAZE_TICK);
    }

    public void setDroughtBlazeTick(int input) {
        this.m_20088_().m_135381_(DROUGHT_BLAZE_TICK, input);
    }

    public int getDroughtBlazeUseTick() {
        return this.m_20088_().m_135370_(DROUGHT_BLAZE_USE_TICK);
    }

    public void setDroughtBlazeUseTick(int input) {
        this.m_20088_().m_135381_(DROUGHT_BLAZE_USE_TICK, input);
    }

    /**
     * True while a fireball, flame or conjure cast runs; it blocks new casts, new swings and the
     * conjure trigger, and it makes m_7023_ slow horizontal movement and the idle counter fall.
     */
    public boolean specialAction() {
        return getShootTick() > 0 || getFlameTick() > 0 || getDroughtBlazeUseTick() > 0;
    }

    /**
     * ROLL_ANIM is the only synced counter of this class not saved here.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("SpellLevel", spellLevel);
        compound.m_128405_("IdleAnim", getIdleAnim());
        compound.m_128405_("AttackTick", getAttackTick());
        compound.m_128405_("AttackUse", getAttackUse());
        compound.m_128405_("ShootTick", getShootTick());
        compound.m_128405_("FlameTick", getFlameTick());
        compound.m_128405_("DroughtBlazeTick", getDroughtBlazeTick());
        compound.m_128405_("DroughtBlazeUseTick", getDroughtBlazeUseTick());
        compound.m_128405_("ShieldCount", getShieldCount());
        compound.m_128405_("ShieldAddCooldown", getShieldAddCooldown());
        compound.m_128350_("ShieldHealth", getShieldHealth());
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // A missing SpellLevel tag keeps the field default of 3.
        if (compound.m_128441_("SpellLevel")) {
            this.spellLevel = compound.m_128451_("SpellLevel");
        }
        this.setIdleAnim(compound.m_128451_("IdleAnim"));
        this.setAttackTick(compound.m_128451_("AttackTick"));
        this.setAttackUse(compound.m_128451_("AttackUse"));
        this.setShootTick(compound.m_128451_("ShootTick"));
        this.setFlameTick(compound.m_128451_("FlameTick"));
        this.setDroughtBlazeTick(compound.m_128451_("DroughtBlazeTick"));
        this.setDroughtBlazeUseTick(compound.m_128451_("DroughtBlazeUseTick"));
        this.setShieldCount(compound.m_128451_("ShieldCount"));
        this.setShieldAddCooldown(compound.m_128451_("ShieldAddCooldown"));
        this.setShieldHealth(compound.m_128457_("ShieldHealth"));
    }

    /**
     * Defaults give four full shields (10 health each) and a conjure timer already at 400 of the
     * 600 it needs.
     */
    protected void m_8097_(){
        super.m_8097_();
        this.m_20088_().m_135372_(IDLE_ANIM, 0);
        this.m_20088_().m_135372_(ROLL_ANIM, 0);
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        this.m_20088_().m_135372_(ATTACK_USE, 0);
        this.m_20088_().m_135372_(SHOOT_TICK, 0);
        this.m_20088_().m_135372_(FLAME_TICK, 0);
        this.m_20088_().m_135372_(DROUGHT_BLAZE_TICK, 400);
        this.m_20088_().m_135372_(DROUGHT_BLAZE_USE_TICK, 0);
        this.m_20088_().m_135372_(SHIELD_COUNT, 4);
        this.m_20088_().m_135372_(SHIELD_ADD_COOLDOWN, 0);
        this.m_20088_().m_135372_(SHIELD_HEALTH, 10.0F);
    }

    /**
     * Runs only where m_5776_() is true and only for ANIM_STATE changes: it starts the state for
     * the new index at the current f_19797_ and hands it to stopMostAnimation; index 0 stops
     * everything. Other keys go straight to super.
     */
    public void m_7350_(EntityDataAccessor<?> p_32823_) {
        if(ANIM_STATE.equals(p_32823_) && m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0 -> this.stopAllAnimation();
                case 1 -> {
                    this.shootAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.shootAnimationState);
                }
                case 2 -> {
                    this.flameAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.flameAnimationState);
                }
                case 3 -> {
                    this.droughtBlazeAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.droughtBlazeAnimationState);
                }
                case 4 -> {
                    this.attack1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack1AnimationState);
                }
                case 5 -> {
                    this.attack2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack2AnimationState);
                }
                case 6 -> {
                    this.deadAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.deadAnimationState);
                }
            }
        }
        super.m_7350_(p_32823_);
    }

    public void m_8119_() {
        super.m_8119_();
        if(this.m_9236_().m_5776_()) {
            this.lastTickRenderTime  = this.thisTickRenderTime;
            this.thisTickRenderTime = 0;
        }
    }

    public void m_8107_() {
        super.m_8107_();
        this.m_20095_();

        // When m_5912_() turns false during a fireball cast, the cast is cancelled: the
        // jerotesvillage_drought_fireball persistent value is zeroed, SHOOT_TICK is cleared where
        // m_5776_() is false, and the shoot animation is stopped on both sides.
        if(!this.m_5912_() && getShootTick() > 0){
            Main.getBravirenPersistentData(this).m_128347_("jerotesvillage_drought_fireball", 0);
            if(!this.m_9236_().m_5776_()) {
                setShootTick(0);
            }
            shootAnimationState.m_216973_();
        }

        if(this.m_6084_()){
            idle1AnimationState.m_216982_(f_19797_);
            idle2AnimationState.m_216982_(f_19797_);
        }

        // Turn limits of 360 on both look control and body rotation let the mob face its target
        // fully in one step.
        if(this.m_5448_() != null){
            this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
            this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
        }

        // ROLL_ANIM is checked before this step lowers IDLE_ANIM. From IDLE_ANIM 10 at the start
        // of a swing, it reads 10, 9, … 1 over ten steps, and ROLL_ANIM is reset on the eleventh.
        if(specialAction() || getAttackTick() > 0 || !this.m_6084_()){
            if(this.getIdleAnim() == 0) {
                if(!this.m_9236_().m_5776_()) {
                    setRollAnim(0);
                }
            }
        }
        else {
            if(!this.m_9236_().m_5776_()) {
                setRollAnim(this.getRollAnim() + 1);
            }
        }

        // Clamped to 0..10 so the idle fade takes at most ten steps either way.
        if(specialAction() || getAttackTick() > 0 || !this.m_6084_()){
            if(!this.m_9236_().m_5776_()) {
                setIdleAnim(Math.max(this.getIdleAnim() - 1, 0));
            }
        }
        else {
            if(!this.m_9236_().m_5776_()) {
                setIdleAnim(Math.min(this.getIdleAnim() + 1, 10));
            }
        }

        // m_5634_(3.0F) runs only on steps where m_188503_(900) returns 1.
        if(this.m_217043_().m_188503_(900) == 1 && this.m_6084_()){
            this.m_5634_(3.0F);
        }
        // Needs a fully recovered swing timer (at -60), a living mob, a target whose box overlaps
        // the attack box and a passing m_148306_ check; m_7327_ then checks specialAction() and
        // the timer again before it commits.
        if(this.getAttackTick() <= -60 && this.m_6084_() && this.m_5448_() != null && m_217066_(this.m_5448_()) && this.getAttackBoundingBox().m_82381_(this.m_5448_().m_20191_()) && this.m_21574_().m_148306_(this.m_5448_())){
            this.m_6674_(InteractionHand.MAIN_HAND);
            this.m_7327_(this.m_5448_());
        }
        // The timer is set to 30 and lowered in the same step, so it reads 10 at the start of the
        // twentieth step after the swing began, which is when damage is dealt.
        if(this.getAttackTick() == 10 && this.m_6084_()){
            trueHurt();
        }

        if(this.m_6084_()){
            // Shockwave ring when the slam lands on or above water
            if((this.m_20069_() ||
                    this.m_9236_().m_6425_(this.m_20097_()).m_192917_(Fluids.f_76193_) ||
                    this.m_9236_().m_6425_(this.m_20097_().m_7495_()).m_192917_(Fluids.f_76193_) ||
                    this.m_9236_().m_6425_(this.m_20097_().m_7495_().m_7495_()).m_192917_(Fluids.f_76193_) ||
                    this.m_9236_().m_6425_(this.m_20097_().m_7495_().m_7495_().m_7495_()).m_192917_(Fluids.f_76193_) ||
                    this.m_9236_().m_6425_(this.m_20097_().m_7495_().m_7495_().m_7495_().m_7495_()).m_192917_(Fluids.f_76193_)) && this.getAttackTick() > 5 && this.getAttackTick() <= 12 && this.getAttackUse() == 2 &&
                    this.m_6084_() && this.m_9236_() instanceof ServerLevel ps) {

                // The ring has 24 points 15 degrees apart at radius 3; for i = 6 the angle is
                // pi/2, giving offsets x = 0 and z = 3. It shows for ATTACK_TICK 6 through 12,
                // seven steps around the hit at 10, and only for attack2 with water at the feet or
                // up to four blocks below.
                for (int i = 0; i < 24; i++) {
                    double angle = 2 * Math.PI * i / 24;
                    double radius = 3;
                    double offsetX = Math.cos(angle) * radius;
                    double offsetZ = Math.sin(angle) * radius;
                    ps.m_8767_(ParticleTypes.f_123756_, this.m_20185_() + offsetX, this.m_20186_() - 0.05F, this.m_20189_() + offsetZ, 0, 0.0, 0.5, 0.0, 1.0);
                    ps.m_8767_(ParticleTypes.f_123756_, this.m_20185_() + offsetX, this.m_20186_() - 0.05F, this.m_20189_() + offsetZ, 0, 0.0, 0.5, 0.0, 1.0);
                    ps.m_8767_(ParticleTypes.f_123756_, this.m_20185_() + offsetX, this.m_20186_() - 0.05F, this.m_20189_() + offsetZ, 0, 0.0, -0.5, 0.0, 1.0);
                    ps.m_8767_(ParticleTypes.f_123756_, this.m_20185_() + offsetX, this.m_20186_() - 0.05F, this.m_20189_() + offsetZ, 0, 0.0, -0.5, 0.0, 1.0);
                }
            }

            // Refills only the current shield, by 3 and capped at 10, on steps where
            // m_188503_(900) returns 1.
            if(this.m_217043_().m_188503_(900) == 1 && this.m_6084_()){
                if(!this.m_9236_().m_5776_()) {
                    setShieldHealth(Math.min(10, this.getShieldHealth() + 3));
                }
            }

            // Adds one shield at full health and restarts the 120-step wait. From 2 shields with
            // the cooldown at 0, the count goes to 3 and the fourth can come 120 steps later. The
            // sound runs on both sides.
            if(getShieldCount() < 4 && getShieldAddCooldown() <= 0){
                if(!this.m_9236_().m_5776_()) {
                    setShieldHealth(10);
                    setShieldCount(Math.min(4, getShieldCount() + 1));
                    setShieldAddCooldown(120);
                }
                if(this.m_9236_() instanceof ServerLevel ps) {
                    for(int i = 0; i < 20; i++){
                        ps.m_8767_(ParticleTypes.f_123756_, this.m_20208_(1), this.m_20187_(), this.m_20262_(1), 1, 0.0, -0.25, 0.0, 0.125);
                    }
                }
                this.m_216990_(BravirenVillageSounds.DROUGHT_WILDFIRE_REGENERAT);
            }
            // A shield at 0 or below is removed and the next one starts at 10. For example, health
            // 4 hit for 9 reads -5, and on the next m_8107_ call the count drops by one and health
            // goes back to 10. The 120-step wait also delays regrowth.
            if(getShieldCount() > 0 && getShieldHealth() <= 0.0F){
                if(!this.m_9236_().m_5776_()) {
                    setShieldHealth(10);
                    setShieldCount(Math.max(0, getShieldCount() - 1));
                    setShieldAddCooldown(120);
                }
                if(this.m_9236_() instanceof ServerLevel ps) {
                    for(int i = 0; i < 20; i++){
                        ps.m_8767_(ParticleTypes.f_123756_, this.m_20208_(1), this.m_20187_(), this.m_20262_(1), 1, 0.0, -0.25, 0.0, 0.125);
                    }
                }
                this.m_216990_(BravirenVillageSounds.DROUGHT_WILDFIRE_BREAK);
            }

            // Fires ten steps after m_6504_ set FLAME_TICK to 60, and only if a target is still
            // set; this mob is passed as both caster and target.
            if(this.getFlameTick() == 50 && this.m_5448_() != null){
                OtherSpellList.SerponFlames(getSpellLevel(), this, this).spellUse();
            }

            // Summon more blazes only while there are at most four allied blazes per wildfire nearby
            List<DroughtBlazeEntity> listDroughtBlaze = this.m_9236_().m_45976_(DroughtBlazeEntity.class, this.m_20191_().m_82377_(64, 64, 64));
            // Java binds && tighter than ||, so the last clause removes a blaze when either side's
            // m_5647_() is non-null and m_7307_(this) is false. The mob's own target, every
            // wildfire and blazes targeting this mob are dropped too.
            listDroughtBlaze.removeIf((entityFind) -> this.m_5448_() == entityFind || entityFind instanceof DroughtWildfireEntity || entityFind.m_5448_() == this || (this.m_5647_() != null || entityFind.m_5647_() != null) && !entityFind.m_7307_(this));
            // The wildfire list can include this mob itself, so a lone wildfire allows up to 4
            // blazes: with 4 nearby, 4 <= 1 * 4 and the cast may start; with 5 it is blocked.
            List<DroughtWildfireEntity> droughtWildfires = this.m_9236_().m_45976_(DroughtWildfireEntity.class, this.m_20191_().m_82377_(64, 64, 64));
            droughtWildfires.removeIf((entityFind) -> this.m_5448_() == entityFind || entityFind.m_5448_() == this || (this.m_5647_() != null || entityFind.m_5647_() != null) && !entityFind.m_7307_(this));
            // The cast also needs m_5912_() true, no running action and a swing timer at 0 or
            // below; DROUGHT_BLAZE_TICK goes back to 0, so the next cast needs another 600 steps.
            if(this.getDroughtBlazeTick() >= 600 && listDroughtBlaze.size() <= (droughtWildfires.size() * 4) && this.m_5912_() && !specialAction() && getAttackTick() <= 0){
                if(!this.m_9236_().m_5776_()) {
                    setAnimTick(25);
                    setAnimationState("droughtBlaze");
                    setDroughtBlazeTick(0);
                    setDroughtBlazeUseTick(25);
                }
            }
            // The ConjureDroughtBlazes spell is used on both sides at this step; the sound plays
            // at volume 10 unless m_20067_() is true.
            if(this.getDroughtBlazeUseTick() == 5){
                OtherSpellList.ConjureDroughtBlazes(getSpellLevel(), this, this).spellUse();
                if(!m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.DROUGHT_WILDFIRE_DROUGHT_BLAZE, this.m_5720_(), 10.0F, 1.0F);
                }
            }

            // Every timer steps only where m_5776_() is false; the other side reads the synced
            // values. The decrement runs after the checks above, so each check sees the value left
            // by the previous step.
            if(!this.m_9236_().m_5776_()) {
                setAttackTick(Math.max(-60, this.getAttackTick() - 1));
                setShieldAddCooldown(Math.max(0, this.getShieldAddCooldown() - 1));
                setShootTick(Math.max(0, this.getShootTick() - 1));
                setFlameTick(Math.max(0, this.getFlameTick() - 1));
                setDroughtBlazeTick(Math.min(600, this.getDroughtBlazeTick() + 1));
                setDroughtBlazeUseTick(Math.max(0, this.getDroughtBlazeUseTick() - 1));
            }
        }
    }

    /**
     * Returns false while a cast runs or the swing timer is above -60. It draws attackRandom from
     * m_188503_(30); values up to 15 choose the thrust only while a shield remains, so with no
     * shields every swing is the shockwave. Where m_5776_() is true it changes nothing but still
     * returns true.
     */
    public boolean m_7327_(Entity target) {
        if((specialAction() || getAttackTick() > -60)
        ){return false;}
        if(!m_9236_().m_5776_()) {
            setAttackTick(30);
            setAnimTick(30);
            int attackRandom = m_217043_().m_188503_(30);
            if (attackRandom <= 15 && this.getShieldCount() > 0) {
                setAnimationState("attack1");
                setAttackUse(1);
            }
            else {
                setAnimationState("attack2");
                setAttackUse(2);
                if(!m_20067_()) {
                    m_5496_(BravirenVillageSounds.DROUGHT_WILDFIRE_SHOCKWAVE, 5.0F, 1.0F);
                }
            }
        }
        return true;
    }

    /**
     * Per swing: the thrust uses dmgDecrease 2, knockback 1.25 and extra range 1.25; the shockwave
     * uses 1, 1.5 and 1.25; any other ATTACK_USE keeps 1, 1 and 0.5. It always returns true.
     */
    public boolean trueHurt() {
        float dmgDecrease = 1.0F;
        float kbStrong = 1.0F;
        float rangeMore = (float) 0.5;
        if(this.getAttackUse() == 2){
            kbStrong = 1.5F;
            rangeMore = (float) 1.25;
        }
        if(this.getAttackUse() == 1){
            dmgDecrease = 2.0F;
            kbStrong = 1.25F;
            rangeMore = (float) 1.25;
            if(!m_20067_()) {
                m_5496_(BravirenVillageSounds.DROUGHT_WILDFIRE_THRUST, 5.0F, 1.0F);
            }
        }
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.getAttackBoundingBox().m_82400_(rangeMore));
        for(LivingEntity hurt : list) {
            // A DroughtBlazeEntity is spared unless it targets this mob or is this mob's target;
            // m_20280_ must be at most 128 and AttackFind.FindCanNotAttack must return false.
            if (hurt != null && m_20280_(hurt) <= 128 && !AttackFind.FindCanNotAttack(this, hurt) && !(hurt instanceof DroughtBlazeEntity hurtMob && (hurtMob.m_5448_() != this && this.m_5448_() != hurtMob))) {
                AttackFind.attackBegin(this, hurt);
                if (this.getAttackUse() == 2) {
                    boolean hurtResult = AttackFind.attackAfter(this, hurt, dmgDecrease, kbStrong, false, 0.0F);
                    if (hurtResult) {
                        hurt.m_20254_(12);
                        // Only the shockwave pushes, and only targets that pass one of the three
                        // size checks and are not listed by isNoSpecialKnockback.
                        if (Main.mobSizeSmall(hurt) || Main.mobSizeMedium(hurt) || Main.mobSizeLarge(hurt)) {
                            if (!EntityAndItemFind.isNoSpecialKnockback(hurt.m_6095_())) {
                                double kbResistance = 0.0;
                                if (hurt.m_21051_(Attributes.f_22278_) != null) {
                                    // Knockback resistance is capped at 1; full resistance gives a
                                    // base of 0, and the push strength then comes only from the 0.3 constant.
                                    kbResistance = Math.min(hurt.m_21133_(Attributes.f_22278_), 1);
                                }
                                // With the shockwave's kbStrong of 1.5 the factor 0.7 + 1.5 / 3 is
                                // 1.2. A target 3 blocks east with no resistance gets kbPower 1.3
                                // and 3 * 1.3 / 1.5 * 1.2 = 3.12 added to its x velocity, away
                                // from this mob.
                                double kbPower = Math.max(0, 1 - kbResistance) + 0.3F;
                                hurt.m_6853_(false);
                                hurt.m_20256_(hurt.m_20184_().m_82520_(-((this.m_20185_() - hurt.m_20185_()) * kbPower / 1.5) * (0.7D + kbStrong / 3.0F), -((this.m_20186_() - hurt.m_20186_()) * kbPower / 1.5) * (0.7D + kbStrong / 3.0F), -((this.m_20189_() - hurt.m_20189_()) * kbPower / 1.5) * (0.7D + kbStrong / 3.0F)));
                                // The lift is (7 - m_20270_(hurt)) / 10: a value of 3 adds 0.4
                                // upward, and values above 7 give a downward push.
                                hurt.m_20256_(hurt.m_20184_().m_82520_(0.0D, (7 - this.m_20270_(hurt)) / 10.0F, 0.0D));
                            }
                        }
                    }
                }
                // The thrust only sets m_20254_(12) on a hit and applies no push of its own.
                if (this.getAttackUse() == 1) {
                    boolean hurtResult = AttackFind.attackAfter(this, hurt, dmgDecrease, kbStrong, false, 0.0F);
                    if (hurtResult) {
                        hurt.m_20254_(12);
                    }
                }
            }
        }
        // Shockwave extras: every living entity in a box widened by 12, except this mob, gets
        // QUAKE for 20 with no particles or icon; one shockwave particle is sent, and boats in the
        // hit box take 30 damage from m_269333_(this).
        if(this.getAttackUse() == 2){
            List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(12, 12, 12));
            for(LivingEntity shake : listShake) {
                if (shake != null && shake != this && !(m_20280_(shake) > Double.MAX_VALUE)) {
                    if (!shake.m_9236_().m_5776_()) {
                        shake.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
                    }
                }
            }
            if(this.m_9236_() instanceof ServerLevel ps){
                ps.m_8767_(BravirenVillageParticleTypes.DROUGHT_WILDFIRE_SHOCKWAVE.get(), this.m_20185_(), this.m_20186_() + 0.1F, this.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
            }

            List<Boat> listBoat = this.m_9236_().m_45976_(Boat.class, this.getAttackBoundingBox().m_82400_(rangeMore));
            for(Boat hurt : listBoat) {
                if (hurt != null && m_20280_(hurt) <= 128 && !AttackFind.FindCanNotAttack(this, hurt)) {
                    hurt.m_6469_(this.m_269291_().m_269333_(this), 30);
                }
            }
        }
        else {
            // Only swings other than the shockwave call Main.sweepAttack.
            Main.sweepAttack(this);
        }
        return true;
    }

    /**
     * Returns true for anything AttackFind.isFireDamage accepts or anything tagged f_268549_, and
     * defers to super for the rest.
     */
    public boolean m_6673_(DamageSource source) {
        if(AttackFind.isFireDamage(source) ||
                source.m_269533_(DamageTypeTags.f_268549_)){
            return true;
        }
        return super.m_6673_(source);
    }

    /**
     * Sources accepted by m_6673_ go straight to super and never touch the shields.
     */
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        if(m_6673_(pSource)){
            return super.m_6469_(pSource, pAmount);
        }

        // While shields remain, they absorb the hit instead of the body
        if(!pSource.m_269533_(DamageTypeTags.f_268738_) &&
                pAmount <= this.m_21223_() * 100 && getShieldCount() > 0){
            if (!this.m_9236_().m_5776_()) {
                setShieldHealth(getShieldHealth() - pAmount);
            }
            if(pAmount > 0) {
                this.m_216990_(BravirenSoundEvents.TWOHANDED_BLOCK);
            }
            pAmount = 0.0F;
        }

        return super.m_6469_(pSource, pAmount);
    }

    /**
     * The first call sets the dead animation for 20 steps. From the twentieth call onward, where
     * m_5776_() is false and m_213877_() is false, concentration ends; the mob is removed as
     * KILLED with event 60 when the last damage source exists and is not MAGIC_EFFECT, and as
     * DISCARDED otherwise.
     */
    public void m_6153_() {
        if (this.f_20919_ <= 0) {
            if(!m_9236_().m_5776_()) {
                setAnimTick(20);
                setAnimationState("dead");
            }
        }
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !m_9236_().m_5776_() && !this.m_213877_()) {
            this.endConcentration();
            if (this.m_21225_() != null && !this.m_21225_().m_276093_(BravirenDamageTypes.MAGIC_EFFECT)) {
                this.m_9236_().m_7605_(this, (byte)60);
                this.m_142687_(RemovalReason.KILLED);
            }
            else {
                this.m_142687_(RemovalReason.DISCARDED);
            }
        }

    }

    /**
     * Before super runs, this clears the owner's concentration spell type, the player capability
     * target (synced to that player) and the concentration target UUID, then sends the end message
     * with the name of this spell at level 1.
     */
    public void m_142687_(RemovalReason reason) {
        if(this.m_269323_() != null) {
            SpellType.setConcentrationSpellTypeBraviren(this.m_269323_(), "");
            if (this.m_269323_() instanceof Player player) {
                player.getCapability(BravirenPlayerData.CAPABILITY, null).ifPresent(capability -> {
                    capability.setConcentrationSpellTarget("");
                    capability.syncPlayerVariables(player);
                });
            }
            SpellType.setConcentrationSpellTargetBraviren(this.m_269323_(), UUID.fromString("00000000-0000-0000-0000-000000000000"));
            SpellType.endConcentrationMessage(this.m_269323_(), OtherSpellType.JEROTESVILLAGE_CONJURE_DROUGHT_WILDFIRE.magicSpellGet(1, null, null).getSpellName());
        }
        super.m_142687_(reason);
    }

    /**
     * Runs the same owner cleanup as m_142687_, then calls m_146870_() and always returns true; on
     * death m_6153_ calls this before m_142687_, so the cleanup runs twice.
     */
    public boolean endConcentration() {
        if(this.m_269323_() != null) {
            SpellType.setConcentrationSpellTypeBraviren(this.m_269323_(), "");
            if (this.m_269323_() instanceof Player player) {
                player.getCapability(BravirenPlayerData.CAPABILITY, null).ifPresent(capability -> {
                    capability.setConcentrationSpellTarget("");
                    capability.syncPlayerVariables(player);
                });
            }
            SpellType.setConcentrationSpellTargetBraviren(this.m_269323_(), UUID.fromString("00000000-0000-0000-0000-000000000000"));
            SpellType.endConcentrationMessage(this.m_269323_(), OtherSpellType.JEROTESVILLAGE_CONJURE_DROUGHT_WILDFIRE.magicSpellGet(1, null, null).getSpellName());
        }
        this.m_146870_();
        return true;
    }
}
