/*
 * Runs a large hostile mob whose behavior is driven by synced counters. ANIM_STATE picks which
 * AnimationState plays on the side where m_5776_ holds. ATTACK_TICK and ATTACK_USE time and shape
 * each strike, and SHOCK_TICK, SHOCK_USE_TICK, SHOULD_SHOCK and SHOCK_JUMP run a shock-and-leap
 * sequence. m_7327_ picks one of eight strikes and sets these counters; m_8107_ lowers them on
 * each call where m_5776_ is false, and calls trueHurt when ATTACK_TICK equals 20 or at fixed
 * SHOCK_USE_TICK values. trueHurt reads ATTACK_USE to pick damage, knockback, reach, particles,
 * quake effects and falling-block debris, and a boss bar is shown only when a game rule and a
 * config list both allow it.
 */
package com.braviren.jerotesvillage.entity.Monster.Elite;

import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.jerotesvillage.entity.in.FreezeAbsorptionEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.control.GiantLookControl;
import com.braviren.jerotesvillage.control.GiantMoveControl;
import com.braviren.jerotesvillage.entity.Boss.Biome.CorrosiverEntity;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.SecreteFireOilBombEntity;
import com.braviren.jerotesvillage.entity.in.StopLook;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The interface methods below return fixed values (shield break strength 100,
 * FreezeAbsorptionPercentage 80.0) or read this class's own state (stopLookTime, getSpellLevel,
 * the animation helpers).
 */
public class PrimordierEntity extends Monster implements
        BravirenEntity, FreezeAbsorptionEntity, StopLook, SpellUseEntity,
        BreakShieldEntity {
    /**
     * idleAnimationState is restarted by m_8107_ on every call while m_6084_ holds and does not
     * depend on ANIM_STATE; the eleven states after it are driven only by m_7350_ and are the ones
     * getAllAnimations returns.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState attack3AnimationState = new AnimationState();
    public AnimationState attack4AnimationState = new AnimationState();
    public AnimationState attack5AnimationState = new AnimationState();
    public AnimationState attack6AnimationState = new AnimationState();
    public AnimationState attack7AnimationState = new AnimationState();
    public AnimationState attack8AnimationState = new AnimationState();
    public AnimationState shockAnimationState = new AnimationState();
    public AnimationState shockToCorrosiveAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    /**
     * Holds the numeric id from getAnimationState: 0 means none and 1 to 11 name one animation; a
     * change to this value is what starts animations in m_7350_.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(PrimordierEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Lowered by one per m_8107_ call where m_5776_ is false, with a floor of -1; when it reads
     * exactly 0 the animation id goes back to 0, so setting it to 60 keeps an animation for 60
     * calls.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(PrimordierEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Set to 40, 42 or 50 by m_7327_ and lowered by one per call to a floor of -10. The strike
     * lands when it equals 20, rotation is frozen while it is above 0, and a new strike or shock
     * needs it back at -10.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(PrimordierEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Cooldown that rises by one per call to a cap of 600 and drops to 0 when a shock starts; a
     * shock needs 600 again, so at least 600 calls pass between two shocks.
     */
    private static final EntityDataAccessor<Integer> SHOCK_TICK = SynchedEntityData.m_135353_(PrimordierEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Set to 120 when a shock starts and lowered by one per call to 0; the values 95, 85, 75 to
     * 89, 73 and below 60 mark the stages of the sequence in m_8107_.
     */
    private static final EntityDataAccessor<Integer> SHOCK_USE_TICK = SynchedEntityData.m_135353_(PrimordierEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Armed only while m_5912_ is false and m_5448_ is null, and cleared when a shock starts, so
     * one shock is allowed per re-arm.
     */
    private static final EntityDataAccessor<Boolean> SHOULD_SHOCK = SynchedEntityData.m_135353_(PrimordierEntity.class, EntityDataSerializers.f_135035_);
    /**
     * True from the leap at SHOCK_USE_TICK 73 until the landing or the end of the countdown; while
     * true, specialAction holds, m_6673_ accepts sources tagged f_268549_, and RushAttack runs
     * each call.
     */
    private static final EntityDataAccessor<Boolean> SHOCK_JUMP = SynchedEntityData.m_135353_(PrimordierEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Strike profile 1 to 4 that trueHurt reads for damage, knockback, reach and effects; m_8107_
     * also reads it to decide whether m_21573_().m_26573_() is called during a wind-up.
     */
    private static final EntityDataAccessor<Integer> ATTACK_USE = SynchedEntityData.m_135353_(PrimordierEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Ramp between 0 and 40 that rises while a strike runs or the m_5448_ entity is in reach and
     * falls otherwise; nothing else in this class reads it.
     */
    private static final EntityDataAccessor<Integer> ATTACK_WALK = SynchedEntityData.m_135353_(PrimordierEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Ramp between 0 and 20 that rises during a leap toward a far or missing m_5448_ entity and
     * drains by two otherwise; nothing else in this class reads it.
     */
    private static final EntityDataAccessor<Integer> JUMP_ANIM = SynchedEntityData.m_135353_(PrimordierEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Built with this entity's m_20148_ value; m_7378_ sets the id again from m_20148_ after a
     * load.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.WHITE, BossEvent.BossBarOverlay.NOTCHED_12, false);

    public PrimordierEntity(EntityType<? extends PrimordierEntity> type, Level world) {
        super(type, world);
        this.m_274367_(1.1F);
        this.f_21364_ = 100;
        this.f_21342_ = new GiantMoveControl(this);
        this.f_21365_ = new GiantLookControl(this, 1);
        // Per-BlockPathTypes values: 0.0 for powder snow, unpassable rail, water and water border,
        // and 4.0 for leaves, fences, blocked cells and closed wooden or iron doors.
        this.m_21441_(BlockPathTypes.POWDER_SNOW, 0.0F);
        this.m_21441_(BlockPathTypes.LEAVES, 4.0F);
        this.m_21441_(BlockPathTypes.FENCE, 4.0F);
        this.m_21441_(BlockPathTypes.BLOCKED, 4.0F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 4.0F);
        this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, 4.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
    }

    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        // Boss-bar gate shared by this method, m_6452_, m_8024_ and m_8107_: the rule field must
        // be non-null, the world's rule value must be true, and OtherMainConfig.EliteCanHasBossBar
        // must contain this entity's m_20078_ value.
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null
                && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)
                && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            this.bossEvent.m_6543_(serverPlayer);
        }
    }

    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null
                && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)
                && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            // Same three-part gate as in m_6457_; when it holds, the player is passed to
            // bossEvent.m_6539_.
            this.bossEvent.m_6539_(serverPlayer);
        }
    }

    public void m_8024_() {
        super.m_8024_();
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null
                && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)
                && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            // Progress is m_21223_ divided by m_21233_; for example 80 over 320 gives 0.25.
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        }
    }

    protected void m_8099_() {
        // Lower numbers come first: FloatGoal, then BravirenMeleeAttackGoal at 1.6, then avoiding
        // CorrosiverEntity within 32 blocks or strolling (both at 2), then the look goals.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.6, true));
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, CorrosiverEntity.class, 32.0F, 1.4, 1.4, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Animal.class, 8.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // Retaliation through HurtByTargetGoal comes first; players, SecondRounderEntity,
        // villagers and iron golems then share priority 2.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true) {
            public boolean m_8036_() {
                // Players are picked only while the world's difficulty is not PEACEFUL; the other
                // three kinds have no such check.
                return PrimordierEntity.this.m_9236_().m_46791_() != Difficulty.PEACEFUL && super.m_8036_();
            }
        });
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, SecondRounderEntity.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, IronGolem.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Seven values on top of Mob.m_21552_; the 1.0 on f_22278_ is the same attribute that
        // trueHurt reads from each victim to scale knockback.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35);
        builder = builder.m_22268_(Attributes.f_22276_, 320.0);
        builder = builder.m_22268_(Attributes.f_22284_, 8.0);
        builder = builder.m_22268_(Attributes.f_22282_, 2.0);
        builder = builder.m_22268_(Attributes.f_22281_, 25.0);
        builder = builder.m_22268_(Attributes.f_22277_, 64.0);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0);
        return builder;
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.PRIMORDIER_AMBIENT;
    }

    public int m_8100_() {
        return 400;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.PRIMORDIER_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.PRIMORDIER_DEATH;
    }

    protected float m_6121_() {
        return 2.0F;
    }

    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        // Every step plays PRIMORDIER_RUSH at volume 0.15 whatever block is under it.
        this.m_5496_(BravirenVillageSounds.PRIMORDIER_RUSH, 0.15F, 1.0F);
    }

    public boolean m_213824_() {
        return true;
    }

    public int getShieldBreakStrength() {
        return 100;
    }

    public boolean m_5843_() {
        return this.m_20184_().m_165925_() > 2.500000277905201E-7;
    }

    public boolean m_6785_(double distance) {
        return false;
    }

    protected boolean m_8028_() {
        return false;
    }

    public boolean m_142079_() {
        return false;
    }

    public boolean m_203117_() {
        return false;
    }

    public int m_8085_() {
        return 15;
    }

    public int m_8132_() {
        return 15;
    }

    public int m_21529_() {
        return 5;
    }

    public void m_21391_(Entity entity, float maxYaw, float maxPitch) {
        // All four rotation setters here are skipped while stopLookTime holds, which fixes facing
        // during a strike's wind-up. RushAttack calls three of them, so its stored rotation only
        // takes effect while ATTACK_TICK is 0 or below.
        if (!this.stopLookTime()) {
            super.m_21391_(entity, maxYaw, maxPitch);
        }

    }

    public void m_146926_(float xRot) {
        if (!this.stopLookTime()) {
            super.m_146926_(xRot);
        }

    }

    public void m_146922_(float yRot) {
        if (!this.stopLookTime()) {
            super.m_146922_(yRot);
        }

    }

    public void m_5618_(float yHeadRot) {
        if (!this.stopLookTime()) {
            super.m_5618_(yHeadRot);
        }

    }

    public boolean stopLookTime() {
        // Example: just after attack2 starts ATTACK_TICK is 42, so this holds; the hit comes 22
        // calls later at 20, and facing is freed 20 calls after that, when the counter reaches 0.
        return this.getAttackTick() > 0;
    }

    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        return 4.5F;
    }

    public boolean m_6063_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    public double FreezeAbsorptionPercentage() {
        return 80.0;
    }

    public void m_7023_(Vec3 dir) {
        // When m_21515_ holds and either m_20069_ or m_20077_ holds, movement uses the m_6113_
        // value and the m_20184_ vector is then scaled by 0.6; with no m_5448_ entity, -0.005 is
        // also added to y on each call.
        if (this.m_21515_() && (this.m_20069_() || this.m_20077_())) {
            this.m_19920_(this.m_6113_(), dir);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.6));
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0, -0.005, 0.0));
            }
        } else {
            super.m_7023_(dir);
        }

        // By precedence this reads as (specialAction and not m_20096_) or ATTACK_TICK above 0. In
        // either case x and z of m_20184_ are cut to 0.5% and y is kept, so an x of 0.4 becomes
        // 0.002.
        if (this.specialAction() && !this.m_20096_() || this.getAttackTick() > 0) {
            this.m_20256_(this.m_20184_().m_82542_(0.005, 1.0, 0.005));
        }

    }

    protected AABB m_292684_() {
        Entity vehicle = this.m_20202_();
        AABB aabb;
        if (vehicle != null) {
            AABB vehicleBox = vehicle.m_20191_();
            AABB ownBox = this.m_20191_();
            // While riding, x and z span both this entity's box and the vehicle's, while y is
            // taken only from this entity's own box.
            aabb = new AABB(Math.min(ownBox.f_82288_, vehicleBox.f_82288_), ownBox.f_82289_, Math.min(ownBox.f_82290_, vehicleBox.f_82290_), Math.max(ownBox.f_82291_, vehicleBox.f_82291_), ownBox.f_82292_, Math.max(ownBox.f_82293_, vehicleBox.f_82293_));
        } else {
            aabb = this.m_20191_();
        }

        // The box grows by sqrt(2.04) - 0.6 (about 0.83) on x and z, then by 1.5 on every axis;
        // trueHurt adds its reach on top, and the shock stage adds 3.
        AABB inflated = aabb.m_82377_(Math.sqrt(2.0399999618530273) - 0.6000000238418579, 0.0, Math.sqrt(2.0399999618530273) - 0.6000000238418579);
        return inflated.m_82377_(1.5, 1.5, 1.5);
    }

    public boolean m_217066_(LivingEntity livingEntity) {
        // Reach test: the m_292684_ box grows by 1 more on x and z unless f_267362_.m_267731_() is
        // under 0.01, and is then checked against the other entity's box. m_8107_ uses this to
        // decide whether ATTACK_WALK rises.
        return this.m_292684_().m_82377_((double)this.f_267362_.m_267731_() < 0.01 ? 0.0 : 1.0, 0.0, (double)this.f_267362_.m_267731_() < 0.01 ? 0.0 : 1.0).m_82381_(livingEntity.m_20191_());
    }

    /**
     * Returned by getSpellLevel; m_7378_ only overwrites it when the SpellLevel key is present, so
     * a tag without that key keeps 3.
     */
    public int spellLevel = 3;
    /**
     * Calls left before Main.BlockDestroy may run again; it is set to 60 after a successful break
     * and lowered by one per m_8107_ call.
     */
    public double blockDestroyTick;
    /**
     * Pitch and yaw stored on each call while SHOCK_USE_TICK is 75 or more and m_5448_ is set,
     * then replayed by RushAttack during the leap, so the push keeps the heading taken before the
     * jump.
     */
    public float rushFindXRot;
    public float rushFindYRot;

    public int getSpellLevel() {
        return this.spellLevel;
    }

    public void setShockTick(int tick) {
        this.m_20088_().m_135381_(SHOCK_TICK, tick);
    }

    public int getShockTick() {
        return this.m_20088_().m_135370_(SHOCK_TICK);
    }

    public void setShockUseTick(int tick) {
        this.m_20088_().m_135381_(SHOCK_USE_TICK, tick);
    }

    public int getShockUseTick() {
        return this.m_20088_().m_135370_(SHOCK_USE_TICK);
    }

    public boolean isShouldShock() {
        return this.m_20088_().m_135370_(SHOULD_SHOCK);
    }

    public void setShouldShock(boolean shouldShock) {
        this.m_20088_().m_135381_(SHOULD_SHOCK, shouldShock);
    }

    public boolean isShockJump() {
        return this.m_20088_().m_135370_(SHOCK_JUMP);
    }

    public void setShockJump(boolean shockJump) {
        this.m_20088_().m_135381_(SHOCK_JUMP, shockJump);
    }

    public int getAttackUse() {
        return this.m_20088_().m_135370_(ATTACK_USE);
    }

    public void setAttackUse(int use) {
        this.m_20088_().m_135381_(ATTACK_USE, use);
    }

    public int getAttackWalk() {
        return this.m_20088_().m_135370_(ATTACK_WALK);
    }

    public void setAttackWalk(int walk) {
        this.m_20088_().m_135381_(ATTACK_WALK, walk);
    }

    public int getJumpAnim() {
        return this.m_20088_().m_135370_(JUMP_ANIM);
    }

    public void setJumpAnim(int anim) {
        this.m_20088_().m_135381_(JUMP_ANIM, anim);
    }

    public void setAnimTick(int tick) {
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    public void setAnimationState(String animation) {
        // Unknown names map to 0, which m_7350_ treats as stop-all; for example "shock" becomes 9.
        this.setAnimationState(this.getAnimationState(animation));
    }

    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }

    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "attack1")) {
            return 1;
        } else if (Objects.equals(animation, "attack2")) {
            return 2;
        } else if (Objects.equals(animation, "attack3")) {
            return 3;
        } else if (Objects.equals(animation, "attack4")) {
            return 4;
        } else if (Objects.equals(animation, "attack5")) {
            return 5;
        } else if (Objects.equals(animation, "attack6")) {
            return 6;
        } else if (Objects.equals(animation, "attack7")) {
            return 7;
        } else if (Objects.equals(animation, "attack8")) {
            return 8;
        } else if (Objects.equals(animation, "shock")) {
            return 9;
        } else if (Objects.equals(animation, "shockToCorrosive")) {
            return 10;
        } else {
            // The branch order fixes the ids 1 to 11 that m_7350_ switches on; each id must stay
            // in step with its case there.
            return Objects.equals(animation, "dead") ? 11 : 0;
        }
    }

    public List<AnimationState> getAllAnimations() {
        // List order matches ids 1 to 11 of getAnimationState; idleAnimationState is left out, so
        // stopMostAnimation and stopAllAnimation never stop it.
        List<AnimationState> list = new ArrayList<>();
        list.add(this.attack1AnimationState);
        list.add(this.attack2AnimationState);
        list.add(this.attack3AnimationState);
        list.add(this.attack4AnimationState);
        list.add(this.attack5AnimationState);
        list.add(this.attack6AnimationState);
        list.add(this.attack7AnimationState);
        list.add(this.attack8AnimationState);
        list.add(this.shockAnimationState);
        list.add(this.shockToCorrosiveAnimationState);
        list.add(this.deadAnimationState);
        return list;
    }

    public void stopMostAnimation(AnimationState exception) {
        for (AnimationState state : this.getAllAnimations()) {
            // States are compared by reference, so passing a state that is not in the list stops
            // all eleven.
            if (state != exception) {
                state.m_216973_();
            }
        }

    }

    public void stopAllAnimation() {
        for (AnimationState state : this.getAllAnimations()) {
            state.m_216973_();
        }

    }

    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        // The boss bar title follows m_5446_ whenever a name is set.
        this.bossEvent.m_6456_(this.m_5446_());
    }

    public void setAttackTick(int tick) {
        this.m_20088_().m_135381_(ATTACK_TICK, tick);
    }

    public int getAttackTick() {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }

    public boolean specialAction() {
        // Holds for the whole shock countdown and also for a leap that outlasts it; the shock
        // start, m_7327_ and the horizontal cut in m_7023_ all check it.
        return this.getShockUseTick() > 0 || this.isShockJump();
    }

    public void m_7380_(CompoundTag compoundTag) {
        // ANIM_STATE and ATTACK_TICK are not written, so after a reload both start from the
        // defaults in m_8097_ while ANIM_TICK resumes its saved count; with ATTACK_TICK back at 0,
        // ten calls pass before m_7327_ allows a strike.
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128347_("BlockDestroyTick", this.blockDestroyTick);
        compoundTag.m_128405_("ShockTick", this.getShockTick());
        compoundTag.m_128405_("ShockUseTick", this.getShockUseTick());
        compoundTag.m_128379_("ShouldShock", this.isShouldShock());
        compoundTag.m_128379_("ShockJump", this.isShockJump());
        compoundTag.m_128405_("AttackUse", this.getAttackUse());
        compoundTag.m_128405_("AttackWalk", this.getAttackWalk());
        compoundTag.m_128405_("JumpAnim", this.getJumpAnim());
        // Rotations are stored as doubles and read back with m_128457_ into the float fields.
        compoundTag.m_128347_("RushFindXRot", (double)this.rushFindXRot);
        compoundTag.m_128347_("RushFindYRot", (double)this.rushFindYRot);
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // The bar title is set again only when m_8077_ holds; otherwise the bar keeps the title it
        // had before.
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }

        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        // SpellLevel is the only key guarded by a presence check; every other key is read without
        // one.
        if (compoundTag.m_128441_("SpellLevel")) {
            this.spellLevel = compoundTag.m_128451_("SpellLevel");
        }
        this.blockDestroyTick = compoundTag.m_128459_("BlockDestroyTick");
        this.setShockTick(compoundTag.m_128451_("ShockTick"));
        this.setShockUseTick(compoundTag.m_128451_("ShockUseTick"));
        this.setShouldShock(compoundTag.m_128471_("ShouldShock"));
        this.setShockJump(compoundTag.m_128471_("ShockJump"));
        this.setAttackUse(compoundTag.m_128451_("AttackUse"));
        this.setAttackWalk(compoundTag.m_128451_("AttackWalk"));
        this.setJumpAnim(compoundTag.m_128451_("JumpAnim"));
        this.rushFindXRot = compoundTag.m_128457_("RushFindXRot");
        this.rushFindYRot = compoundTag.m_128457_("RushFindYRot");
        this.bossEvent.setId(this.m_20148_());
    }

    protected void m_8097_() {
        super.m_8097_();
        // Every counter starts at 0 and both flags at false, except SHOCK_TICK, which starts at
        // 600 so the first shock needs no cooldown.
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        this.m_20088_().m_135372_(ATTACK_USE, 0);
        this.m_20088_().m_135372_(ATTACK_WALK, 0);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(SHOCK_TICK, 600);
        this.m_20088_().m_135372_(SHOCK_USE_TICK, 0);
        this.m_20088_().m_135372_(JUMP_ANIM, 0);
        this.m_20088_().m_135372_(SHOULD_SHOCK, false);
        this.m_20088_().m_135372_(SHOCK_JUMP, false);
    }

    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // The switch runs only when ANIM_STATE changed and m_5776_ holds. Each id starts its state
        // at f_19797_ and stops the other ten, 0 stops all eleven, and any other id leaves them as
        // they are; super is still called for every accessor.
        if (ANIM_STATE.equals(entityDataAccessor) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0:
                    this.stopAllAnimation();
                    break;
                case 1:
                    this.attack1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack1AnimationState);
                    break;
                case 2:
                    this.attack2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack2AnimationState);
                    break;
                case 3:
                    this.attack3AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack3AnimationState);
                    break;
                case 4:
                    this.attack4AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack4AnimationState);
                    break;
                case 5:
                    this.attack5AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack5AnimationState);
                    break;
                case 6:
                    this.attack6AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack6AnimationState);
                    break;
                case 7:
                    this.attack7AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack7AnimationState);
                    break;
                case 8:
                    this.attack8AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack8AnimationState);
                    break;
                case 9:
                    this.shockAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.shockAnimationState);
                    break;
                case 10:
                    this.shockToCorrosiveAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.shockToCorrosiveAnimationState);
                    break;
                case 11:
                    this.deadAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.deadAnimationState);
            }
        }

        super.m_7350_(entityDataAccessor);
    }

    public void m_8107_() {
        super.m_8107_();
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null
                && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)
                && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            this.bossEvent.update();
            // With EliteBossBarOnlyCombat set, the bar's m_8321_ flag follows whether m_5448_ is
            // non-null.
            if (OtherMainConfig.EliteBossBarOnlyCombat) {
                this.bossEvent.m_8321_(this.m_5448_() != null);
            }
        }
        
        // Only when the 900-way draw returns 1 and f_20919_ is 0 is m_5634_(5.0F) called.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(5.0F);
        }

        // The m_5448_ entity is dropped once it fails m_6084_, or when it is a Player for whom
        // m_7500_ or m_5833_ holds.
        if (this.m_5448_() != null
                && (!this.m_5448_().m_6084_()
                    || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))) {
            this.m_6710_(null);
        }
        
        if (!this.m_9236_().m_5776_()) {
            // ANIM_TICK only moves where m_5776_ is false and stops at -1, so the check below
            // fires once per countdown: the call that takes it from 1 to 0 resets the id, and
            // later calls see -1 and do nothing.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }

        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }
        
        if (this.m_146888_() > 0) {
            // A positive m_146888_ value on this entity goes back to 0 on each call, so the 280
            // and 360 values this class sets on others never build up on itself.
            this.m_146917_(0);
        }

        // Heavy footsteps shake nearby entities
        if (this.f_267362_.m_267780_() && this.m_20096_() && (double)this.m_21223_() > (double)this.m_21233_() / 4.0 && !this.m_6162_()) {
            // The quake fires only while the cosine of f_267362_.m_267756_() * 0.8 - 1.5 is within
            // 0.2 of zero, a narrow band of each cycle. At 1.875 the argument is 0 and the cosine
            // 1, so nothing happens; near 3.84 the argument is about 1.57 and it fires.
            float wave = (float)Math.cos((double)(this.f_267362_.m_267756_() * 0.8F - 1.5F));
            if (Math.abs(wave) < 0.2) {
                List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(8.0, 8.0, 8.0));
                for (LivingEntity shake : listShake) {
                    // Every other LivingEntity in a box 8 blocks out on each axis gets QUAKE for
                    // 20 ticks, added only where that entity's m_5776_ is false.
                    if (shake != null && shake != this && !(this.m_20280_(shake) > Double.MAX_VALUE) && !shake.m_9236_().m_5776_()) {
                        shake.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
                    }
                }
            }
        }

        if (this.blockDestroyTick > 0.0) {
            // Lowering the cooldown comes before the check below, so a cooldown of 60 lets the
            // next attempt run on the 60th call after it was set.
            --this.blockDestroyTick;
        }

        float breakLevel = 5.0F;
        double blockDestroyTickUse = 60.0;
        // A break needs the cooldown spent, rule f_46132_ on, and either f_19862_ or an m_5448_
        // entity standing higher while f_19863_ holds. Main.BlockDestroy gets strength 5.0, and
        // only a true result starts the 60-call cooldown, so a failed attempt runs again on the
        // next call.
        if (this.blockDestroyTick <= 0.0 && (this.f_19862_ || this.m_5448_() != null && this.m_5448_().m_20186_() > this.m_20186_() && this.f_19863_) && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
            boolean canBlockDestroy = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
            boolean blockDestroy = Main.BlockDestroy(this, breakLevel);
            if (blockDestroy) {
                this.blockDestroyTick = blockDestroyTickUse;
            }

            if (!this.m_9236_().f_46443_ && !canBlockDestroy && this.m_20096_() ) {
                this.m_6135_();
            }
        }

        if (!this.m_9236_().m_5776_()) {
            // The floor of -10 is the resting value that m_7327_, the look code and the shock
            // start all wait for.
            this.setAttackTick(Math.max(-10, this.getAttackTick() - 1));
        }

        // The strike lands on the call where ATTACK_TICK equals 20: attack1 and attack6 start at
        // 50 and hit 30 calls in, attack2 and attack3 start at 42 and hit 22 calls in, and
        // attack4, 5, 7 and 8 start at 40 and hit 20 calls in.
        if (this.getAttackTick() == 20 && this.m_6084_()) {
            this.trueHurt();
        }

        if (this.m_5448_() != null && this.getAttackTick() <= -10) {
            // Once ATTACK_TICK rests at -10, the look control is pointed at the m_5448_ entity on
            // every call with limits of 360 degrees.
            this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
        }

        // ATTACK_WALK falls by 1 toward 0 when no strike runs and the m_5448_ entity is absent or
        // out of reach, and rises toward 40 otherwise. During a running strike it rises twice per
        // call, e.g. from 10 to 12.
        if (this.getAttackTick() <= 0 && (this.m_5448_() == null || !this.m_217066_(this.m_5448_()))) {
            if (!this.m_9236_().m_5776_()) {
                this.setAttackWalk(Math.max(this.getAttackWalk() - 1, 0));
            }
        } else {
            if (!this.m_9236_().m_5776_()) {
                this.setAttackWalk(Math.min(this.getAttackWalk() + 1, 40));
            }

            if (this.getAttackTick() > 0) {
                // Profiles 1, 3 and 4 call m_21573_().m_26573_() on every wind-up call, while
                // profile 2 keeps its path.
                if (this.getAttackUse() == 4 || this.getAttackUse() == 3 || this.getAttackUse() == 1) {
                    this.m_21573_().m_26573_();
                }

                if (!this.m_9236_().m_5776_()) {
                    this.setAttackWalk(Math.min(this.getAttackWalk() + 1, 40));
                }
            }
        }

        // JUMP_ANIM climbs by 1 up to 20 while leaping at an m_5448_ entity more than 4 blocks
        // away (squared distance above 16) or with none set, and otherwise drains by 2, e.g. from
        // 20 to 0 in 10 calls.
        if (this.isShockJump() && (this.m_5448_() == null || !(this.m_5448_().m_20280_(this) <= 16.0))) {
            if (!this.m_9236_().m_5776_()) {
                this.setJumpAnim(Math.min(this.getJumpAnim() + 1, 20));
            }
        } else if (!this.m_9236_().m_5776_()) {
            this.setJumpAnim(Math.max(this.getJumpAnim() - 2, 0));
        }
        
        if (this.m_6084_()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }

        if (this.m_6084_()) {
            // A shock starts only when m_5912_ holds, ATTACK_TICK rests at -10, no shock runs,
            // SHOCK_TICK is full, SHOULD_SHOCK is armed and m_5448_ is a LivingEntity. m_7327_
            // refuses to strike under nearly the same test, so the shock wins; "shock" then plays
            // for 60 calls while SHOCK_USE_TICK counts down from 120.
            if (this.m_5912_() && this.getAttackTick() <= -10 && !this.specialAction() && this.getShockTick() >= 600 && this.isShouldShock() && this.m_5448_() != null && this.m_5448_() instanceof LivingEntity) {
                if (!this.m_9236_().m_5776_()) {
                    this.setShouldShock(false);
                    this.setShockTick(0);
                    this.setShockUseTick(120);
                    this.setAnimTick(60);
                    this.setAnimationState("shock");
                }

                // One display particle appears half a block above the top of the box, unless
                // m_20145_ holds.
                if (this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()) {
                    serverLevel.m_8767_(BravirenVillageParticleTypes.INTIMIDATION_STRIKE_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5, this.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
                }
            }

            if (!this.m_5912_() && this.m_5448_() == null && !this.isShouldShock() && !this.m_9236_().m_5776_()) {
                // Re-arming needs both m_5912_ false and no m_5448_ entity, so a shock cannot
                // repeat until this mob has let go of its m_5448_ entity.
                this.setShouldShock(true);
            }

            // If the m_5448_ entity is a CorrosiverEntity, at 95 it is made to play its "wind"
            // animation for 20 calls.
            if (this.getShockUseTick() == 95 && this.m_5448_() instanceof CorrosiverEntity) {
                CorrosiverEntity corrosiver = (CorrosiverEntity)this.m_5448_();
                if (!corrosiver.m_9236_().m_5776_()) {
                    corrosiver.setAnimTick(20);
                    corrosiver.setAnimationState("wind");
                }
            }

            // At 85 the sequence splits. A CorrosiverEntity ends it at once: SHOCK_USE_TICK drops
            // to 0, so the 75 to 89 window and the leap at 73 never come, and "shockToCorrosive"
            // plays for 15 calls. Any other entity only triggers PRIMORDIER_SHOCK.
            if (this.getShockUseTick() == 85) {
                if (this.m_5448_() instanceof CorrosiverEntity) {
                    CorrosiverEntity corrosiver = (CorrosiverEntity)this.m_5448_();
                    if (!this.m_9236_().m_5776_()) {
                        this.setShockUseTick(0);
                        this.setAnimTick(15);
                        this.setAnimationState("shockToCorrosive");
                    }

                    if (!corrosiver.m_20067_()) {
                        corrosiver.m_5496_(BravirenVillageSounds.CORROSIVER_AMBIENT, 5.0F, 1.0F);
                    }
                } else if (!this.m_20067_()) {
                    this.m_5496_(BravirenVillageSounds.PRIMORDIER_SHOCK, 5.0F, 1.0F);
                }
            }

            // Roar: particle cone from the head, freezing and shaking nearby entities
            if (this.getShockUseTick() >= 75 && this.getShockUseTick() < 90) {
                // The particle origin sits 2.25 blocks out along f_20883_ plus a quarter turn and
                // 3.15 above, taken from f_19854_, f_19855_ and f_19856_.
                float angleYaw = 1.5707964F;
                float renderYawOffset = this.f_20883_;
                Vec3 shockPos = new Vec3(this.f_19854_ + 2.25 * Mth.m_14089_((float)(renderYawOffset * 0.017453292519943295 + angleYaw)), this.f_19855_ + 3.1500000953674316, this.f_19856_ + 2.25 * Mth.m_14031_((float)(renderYawOffset * 0.017453292519943295 + angleYaw)));
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    // Seventy directions are spread evenly around a circle; only those that pass
                    // Main.canSeeAngle at 40.0 emit, each as three particles moving outward at
                    // 0.5, 1.0 and 0.7 with a slight downward y.
                    for (int i = 0; i < 70; ++i) {
                        double angle = Math.PI * 2 * i / 70.0;
                        double offsetXAdd = Math.cos(angle);
                        double offsetZAdd = Math.sin(angle);
                        if (Main.canSeeAngle(this, new Vec3(this.m_20185_() + offsetXAdd, 0.0, this.m_20189_() + offsetZAdd), 40.0)) {
                            serverLevel.m_8767_(ParticleTypes.f_175821_, shockPos.m_7096_(), shockPos.m_7098_(), shockPos.m_7094_(), 0, offsetXAdd * 0.5, -0.04, offsetZAdd * 0.5, 1.0);
                            serverLevel.m_8767_(ParticleTypes.f_175821_, shockPos.m_7096_(), shockPos.m_7098_(), shockPos.m_7094_(), 0, offsetXAdd * 1.0, -0.08, offsetZAdd * 1.0, 1.0);
                            serverLevel.m_8767_(ParticleTypes.f_175821_, shockPos.m_7096_(), shockPos.m_7098_(), shockPos.m_7094_(), 0, offsetXAdd * 0.699999988079071, -0.12, offsetZAdd * 0.699999988079071, 1.0);
                        }
                    }
                }

                List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82400_(3.0));
                for (LivingEntity hurt : list) {
                    // Each candidate in the m_292684_ box grown by 3 needs a squared distance of
                    // 64 or less, approval from AttackFind, sight both ways, and an m_146888_
                    // value under 360; entities already at 360 or above are skipped, so their
                    // value is never lowered.
                    if (hurt == null || this.m_20280_(hurt) > 64.0 || AttackFind.FindCanNotAttack(this, hurt)
                            || !this.m_142582_(hurt) || !Main.canSee(hurt, this) || hurt.m_146888_() >= 360) {
                        continue;
                    }
                    hurt.m_146917_(360);
                }

                // The 16-block quake repeats on each of the 15 calls while SHOCK_USE_TICK runs
                // from 89 down to 75.
                List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(16.0, 16.0, 16.0));
                for (LivingEntity shake : listShake) {
                    if (shake != null && shake != this && !(this.m_20280_(shake) > Double.MAX_VALUE) && !shake.m_9236_().m_5776_()) {
                        shake.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
                    }
                }
            }

            if (this.getShockUseTick() >= 75 && this.m_5448_() != null) {
                // While SHOCK_USE_TICK is 75 or more, m_26517_ gets 0.1 and the current pitch and
                // yaw are stored before m_21391_ turns toward the m_5448_ entity, so the stored
                // values are the ones left by the previous call's turn.
                this.m_21573_().m_26517_(0.10000000149011612);
                this.rushFindXRot = this.m_146909_();
                this.rushFindYRot = this.m_146908_();
                this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
            }

            // At 73 the leap starts: m_26573_ is called, SHOCK_JUMP is set with profile 3,
            // trueHurt hits once at the take-off point, and jumpToTarget launches.
            if (this.getShockUseTick() == 73 && this.m_5448_() != null) {
                this.m_21573_().m_26573_();
                if (!this.m_9236_().m_5776_()) {
                    this.setShockJump(true);
                    this.setAttackUse(3);
                }

                this.trueHurt();
                this.jumpToTarget(this.m_5448_());
            }

            // The leap ends once SHOCK_USE_TICK is under 60 and either m_20096_ holds or the
            // counter has run out, so it lasts at least 14 calls. Only an end with m_20096_ true
            // repeats the profile-3 hit; running out in mid-air ends with no second hit.
            if (this.isShockJump() && this.getShockUseTick() < 60 && (this.m_20096_() || this.getShockUseTick() <= 0)) {
                if (this.m_20096_()) {
                    if (!this.m_9236_().m_5776_()) {
                        this.setAttackUse(3);
                    }

                    this.trueHurt();
                }

                if (!this.m_9236_().m_5776_()) {
                    this.setShockUseTick(0);
                    this.setShockJump(false);
                }
            } else if (this.isShockJump() && this.m_5448_() != null) {
                // Until the leap ends, each call with an m_5448_ entity adds a RushAttack push.
                this.RushAttack();
            }
        }

        if (!this.m_9236_().m_5776_()) {
            // Both shock timers move after all the logic above, so a value set in this call, such
            // as 120 at shock start, is already 119 when the next call reads it.
            this.setShockTick(Math.min(600, this.getShockTick() + 1));
            this.setShockUseTick(Math.max(0, this.getShockUseTick() - 1));
        }

    }

    /**
     * The heading from yaw and pitch has length 1, so horizontal speed is min(distance, 16) * 1.35
     * along it, and the height bonus is clamped to 0 to 8 blocks, giving a y of 1.25 to 2.85.
     * Example: yaw 0, pitch 0, with the m_5448_ entity 10 blocks away and 5 above, m_20334_ gets
     * (0, 2.25, 13.5). It returns true even for a null target.
     */
    public boolean jumpToTarget(LivingEntity target) {
        if (target != null) {
            float yaw = this.m_146908_();
            float pitch = this.m_146909_();
            float x = -Mth.m_14031_(yaw * 0.017453292F) * Mth.m_14089_(pitch * 0.017453292F);
            float y = -Mth.m_14031_(pitch * 0.017453292F);
            float z = Mth.m_14089_(yaw * 0.017453292F) * Mth.m_14089_(pitch * 0.017453292F);
            float length = Mth.m_14116_(x * x + y * y + z * z);
            float distance = Math.min(this.m_20270_(target), 16.0F);
            this.m_6853_(false);
            this.m_20334_((double)(x * (distance / length * 1.35F)), 1.25 + Math.min(8.0, Math.max(0.0, target.m_20186_() - this.m_20186_())) * 0.20000000298023224, (double)(z * (distance / length * 1.35F)));
            this.m_21573_().m_5624_(target, 1.0);
        }

        return true;
    }

    /**
     * The stored pitch and yaw go through the overrides above, so they change nothing while
     * ATTACK_TICK is above 0. The push is 5 * 0.05 = 0.25 along the horizontal heading, scaled by
     * cos(pitch): at yaw 90 and pitch 0 it adds (-0.25, 0, 0) to m_20184_. It always returns true.
     */
    public boolean RushAttack() {
        this.m_146926_(this.rushFindXRot);
        this.m_146922_(this.rushFindYRot);
        this.m_5618_(this.rushFindYRot);
        this.m_5616_(this.rushFindYRot);
        float yaw = this.m_146908_();
        float pitch = this.m_146909_();
        float x = -Mth.m_14031_(yaw * 0.017453292F) * Mth.m_14089_(pitch * 0.017453292F);
        float y = -Mth.m_14031_(pitch * 0.017453292F);
        float z = Mth.m_14089_(yaw * 0.017453292F) * Mth.m_14089_(pitch * 0.017453292F);
        float length = Mth.m_14116_(x * x + y * y + z * z);
        float speed = 5.0F;
        this.m_6853_(false);
        this.m_20256_(this.m_20184_().m_82520_((double)(x * (speed / length * 0.05F)), 0.0, (double)(z * (speed / length * 0.05F))));
        return true;
    }

    public boolean m_7327_(Entity entity) {
        // Refuses when a shock is ready to start, so the shock in m_8107_ goes first; the next two
        // checks refuse during a recovery (ATTACK_TICK above -10) and during the shock sequence.
        if (this.m_5912_() && !this.specialAction() && this.getShockTick() >= 600 && this.isShouldShock() && this.m_5448_() != null && this.m_5448_() instanceof LivingEntity) {
            return false;
        } else if (this.getAttackTick() > -10) {
            return false;
        } else if (this.specialAction()) {
            return false;
        } else {
            if (!this.m_9236_().m_5776_()) {
                // One draw from 40 picks the strike: above 35 attack1, 31 to 35 attack2, 26 to 30
                // attack3, 21 to 25 attack4, 16 to 20 attack5, 11 to 15 attack6, 6 to 10 attack7,
                // and 5 or less attack8. The true return deals no damage itself; the hit comes
                // later from trueHurt.
                int attackRandom = this.m_217043_().m_188503_(40);
                if (attackRandom > 35) {
                    this.setAnimTick(60);
                    this.setAttackTick(50);
                    this.setAnimationState("attack1");
                    this.setAttackUse(1);
                } else if (attackRandom > 30) {
                    this.setAnimTick(40);
                    this.setAttackTick(42);
                    this.setAnimationState("attack2");
                    this.setAttackUse(2);
                } else if (attackRandom > 25) {
                    this.setAnimTick(40);
                    this.setAttackTick(42);
                    this.setAnimationState("attack3");
                    this.setAttackUse(2);
                } else if (attackRandom > 20) {
                    this.setAnimTick(50);
                    this.setAttackTick(40);
                    this.setAnimationState("attack4");
                    this.setAttackUse(2);
                } else if (attackRandom > 15) {
                    this.setAnimTick(50);
                    this.setAttackTick(40);
                    this.setAnimationState("attack5");
                    this.setAttackUse(2);
                } else if (attackRandom > 10) {
                    this.setAnimTick(60);
                    this.setAttackTick(50);
                    this.setAnimationState("attack6");
                    this.setAttackUse(4);
                } else if (attackRandom > 5) {
                    this.setAnimTick(40);
                    this.setAttackTick(40);
                    this.setAnimationState("attack7");
                    this.setAttackUse(3);
                } else {
                    this.setAnimTick(40);
                    this.setAttackTick(40);
                    this.setAnimationState("attack8");
                    this.setAttackUse(3);
                }
            }

            // m_26573_ runs on both sides, even though the counters above are only set where
            // m_5776_ is false.
            this.m_21573_().m_26573_();
            return true;
        }
    }

    public boolean trueHurt() {
        // Profiles: defaults are damage 1.0, knockback 1.0, reach 0.5. Profile 1 uses 1.75 and
        // reach 0.75; profile 2 only knockback 1.5; profile 3 uses 1.5, 1.25, 1.25; profile 4 uses
        // 1.75, 1.25, 0.75. Any other value, such as the initial 0, keeps the defaults.
        float damageBase = 1.0F;
        float knockbackBase = 1.0F;
        float reach = 0.5F;
        if (this.getAttackUse() == 1) {
            damageBase = 1.75F;
            reach = 0.75F;
        }

        if (this.getAttackUse() == 2) {
            knockbackBase = 1.5F;
        }

        if (this.getAttackUse() == 3) {
            damageBase = 1.5F;
            knockbackBase = 1.25F;
            reach = 1.25F;
        }

        if (this.getAttackUse() == 4) {
            damageBase = 1.75F;
            knockbackBase = 1.25F;
            reach = 0.75F;
        }

        if (!this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.PRIMORDIER_ATTACK, 5.0F, 1.0F);
        }

        // Candidates come from the m_292684_ box grown by the profile's reach, e.g. 1.25 more on
        // each side for profile 3.
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82400_((double)reach));
        for (LivingEntity hurt : list) {
            // Another Primordier is only hit when one of the two is targeting the other
            if (hurt == null || this.m_20280_(hurt) > 128.0 || AttackFind.FindCanNotAttack(this, hurt) || !this.m_142582_(hurt)
                    || !Main.canSee(hurt, this) && this.getAttackUse() != 1 && this.getAttackUse() != 3
                    || hurt instanceof PrimordierEntity primordierEntity
                    && (primordierEntity.m_5448_() != this && this.m_5448_() != primordierEntity)) {
                continue;
            }

            // Survivors passed the filters: squared distance of 128 or less, approval from
            // AttackFind.FindCanNotAttack, m_142582_, and Main.canSee(hurt, this), which profiles
            // 1 and 3 do not need. attackBegin runs before attackAfter, which gets damageBase and
            // knockbackBase.
            AttackFind.attackBegin(this, hurt);
            boolean attacked = AttackFind.attackAfter(this, hurt, damageBase, knockbackBase, false, 0.0F);
            // The extras apply only when attackAfter returns true: m_146888_ is raised to at least
            // 280, two effects are added for 120 ticks at amplifiers 1 and 2 (the same two that
            // m_7301_ refuses for this entity), and knockback follows.
            if (attacked) {
                if (hurt.m_146888_() < 280) {
                    hurt.m_146917_(280);
                }

                if (!hurt.m_9236_().m_5776_()) {
                    hurt.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 120, 1), this);
                    hurt.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 120, 2), this);
                }

                // Knockback applies only to victims of the small, medium or large sizes in Main
                // whose type is not listed by isNoSpecialKnockback.
                if ((Main.mobSizeSmall(hurt) || Main.mobSizeMedium(hurt) || Main.mobSizeLarge(hurt)) && !EntityAndItemFind.isNoSpecialKnockback(hurt.m_6095_())) {
                    double knockbackResistance = 0.0;
                    if (hurt.m_21051_(Attributes.f_22278_) != null) {
                        knockbackResistance = Math.min(hurt.m_21133_(Attributes.f_22278_), 1.0);
                    }

                    // knockbackScale is 1.4 minus the resistance, which is capped at 1, so it lies
                    // between 0.4 and 1.4. The push is the offset toward the victim times
                    // knockbackScale / 2 times (0.7 + knockbackBase / 3): a victim 2 blocks east
                    // with no resistance under profile 2 gets 2 * 0.7 * 1.2 = 1.68 on x.
                    double knockbackScale = Math.max(0.0, 1.0 - knockbackResistance) + 0.4;
                    hurt.m_6853_(false);
                    hurt.m_20256_(hurt.m_20184_().m_82520_(-((this.m_20185_() - hurt.m_20185_()) * knockbackScale / 2.0) * (0.7 + (double)knockbackBase / 3.0), -((this.m_20186_() - hurt.m_20186_()) * knockbackScale / 2.0) * (0.7 + (double)knockbackBase / 3.0), -((this.m_20189_() - hurt.m_20189_()) * knockbackScale / 2.0) * (0.7 + (double)knockbackBase / 3.0)));
                    // Profiles 2 and 4 add a lift of (7 - distance) / 8: 0.5 at 3 blocks, 0 at 7,
                    // and below zero past 7.
                    if (this.getAttackUse() == 2 || this.getAttackUse() == 4) {
                        hurt.m_20256_(hurt.m_20184_().m_82520_(0.0, (7.0F - this.m_20270_(hurt)) / 8.0F, 0.0));
                    }
                }
            }
        }

        // Profiles 1, 3 and 4 also give QUAKE for 20 ticks to every other LivingEntity within 16
        // blocks on each axis, hit or not.
        if (this.getAttackUse() == 1 || this.getAttackUse() == 3 || this.getAttackUse() == 4) {
            List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(16.0, 16.0, 16.0));
            for (LivingEntity shake : listShake) {
                if (shake != null && shake != this && !(this.m_20280_(shake) > Double.MAX_VALUE) && !shake.m_9236_().m_5776_()) {
                    shake.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
                }
            }
        }

        // Ground impact particle rings
        if (this.getAttackUse() == 1 || this.getAttackUse() == 3) {
            // For profile 1 the ring centre sits 5 blocks out along f_20883_ plus a quarter turn,
            // 0.1 above the feet; profile 3 replaces it with the m_20318_(0.1F) position raised by
            // 0.2.
            float angleYaw = 1.5707964F;
            float renderYawOffset = this.f_20883_;
            Vec3 shockPos = new Vec3(this.f_19854_ + 5.0F * Mth.m_14089_((float)(renderYawOffset * 0.017453292519943295 + angleYaw)), this.f_19855_ + 0.10000000149011612, this.f_19856_ + 5.0F * Mth.m_14031_((float)(renderYawOffset * 0.017453292519943295 + angleYaw)));
            if (this.getAttackUse() == 3) {
                shockPos = this.m_20318_(0.1F).m_82520_(0.0, 0.20000000298023224, 0.0);
            }

            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                // Each of the 70 directions spawns three particles placed 1.4, 1.0 and 0.7 from
                // the centre and moving outward at those same speeds.
                for (int i = 0; i < 70; ++i) {
                    double angle = Math.PI * 2 * i / 70.0;
                    double offsetXAdd = Math.cos(angle);
                    double offsetZAdd = Math.sin(angle);
                    serverLevel.m_8767_(ParticleTypes.f_175821_, shockPos.m_7096_() + offsetXAdd * 1.399999976158142, shockPos.m_7098_(), shockPos.m_7094_() + offsetZAdd * 1.399999976158142, 0, offsetXAdd * 1.399999976158142, -0.04, offsetZAdd * 1.399999976158142, 1.0);
                    serverLevel.m_8767_(ParticleTypes.f_175821_, shockPos.m_7096_() + offsetXAdd * 1.0, shockPos.m_7098_(), shockPos.m_7094_() + offsetZAdd * 1.0, 0, offsetXAdd * 1.0, -0.04, offsetZAdd * 1.0, 1.0);
                    serverLevel.m_8767_(ParticleTypes.f_175821_, shockPos.m_7096_() + offsetXAdd * 0.699999988079071, shockPos.m_7098_(), shockPos.m_7094_() + offsetZAdd * 0.699999988079071, 0, offsetXAdd * 0.699999988079071, -0.04, offsetZAdd * 0.699999988079071, 1.0);
                }
            }
        }

        if (this.getAttackUse() == 4) {
            // Profile 4 draws two rings at 100 and 80 degrees from f_20883_, ten degrees either
            // side of the profile-1 ring, with x scaled by 4.75 and z by 5.0.
            float angleYawA = 1.7453293F;
            float angleYawB = 1.3962634F;
            float renderYawOffset = this.f_20883_;
            Vec3 posA = new Vec3(this.f_19854_ + 4.75F * Mth.m_14089_((float)(renderYawOffset * 0.017453292519943295 + angleYawA)), this.f_19855_ + 0.10000000149011612, this.f_19856_ + 5.0F * Mth.m_14031_((float)(renderYawOffset * 0.017453292519943295 + angleYawA)));
            Vec3 posB = new Vec3(this.f_19854_ + 4.75F * Mth.m_14089_((float)(renderYawOffset * 0.017453292519943295 + angleYawB)), this.f_19855_ + 0.10000000149011612, this.f_19856_ + 5.0F * Mth.m_14031_((float)(renderYawOffset * 0.017453292519943295 + angleYawB)));
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                for (int i = 0; i < 70; ++i) {
                    double angle = Math.PI * 2 * i / 70.0;
                    double offsetXAdd = Math.cos(angle);
                    double offsetZAdd = Math.sin(angle);
                    serverLevel.m_8767_(ParticleTypes.f_175821_, posA.m_7096_() + offsetXAdd * 1.399999976158142, posA.m_7098_(), posA.m_7094_() + offsetZAdd * 1.399999976158142, 0, offsetXAdd * 1.399999976158142, -0.04, offsetZAdd * 1.399999976158142, 1.0);
                    serverLevel.m_8767_(ParticleTypes.f_175821_, posA.m_7096_() + offsetXAdd * 1.0, posA.m_7098_(), posA.m_7094_() + offsetZAdd * 1.0, 0, offsetXAdd * 1.0, -0.04, offsetZAdd * 1.0, 1.0);
                    serverLevel.m_8767_(ParticleTypes.f_175821_, posA.m_7096_() + offsetXAdd * 0.699999988079071, posA.m_7098_(), posA.m_7094_() + offsetZAdd * 0.699999988079071, 0, offsetXAdd * 0.699999988079071, -0.04, offsetZAdd * 0.699999988079071, 1.0);
                    serverLevel.m_8767_(ParticleTypes.f_175821_, posB.m_7096_() + offsetXAdd * 1.399999976158142, posB.m_7098_(), posB.m_7094_() + offsetZAdd * 1.399999976158142, 0, offsetXAdd * 1.399999976158142, -0.04, offsetZAdd * 1.399999976158142, 1.0);
                    serverLevel.m_8767_(ParticleTypes.f_175821_, posB.m_7096_() + offsetXAdd * 1.0, posB.m_7098_(), posB.m_7094_() + offsetZAdd * 1.0, 0, offsetXAdd * 1.0, -0.04, offsetZAdd * 1.0, 1.0);
                    serverLevel.m_8767_(ParticleTypes.f_175821_, posB.m_7096_() + offsetXAdd * 0.699999988079071, posB.m_7098_(), posB.m_7094_() + offsetZAdd * 0.699999988079071, 0, offsetXAdd * 0.699999988079071, -0.04, offsetZAdd * 0.699999988079071, 1.0);
                }
            }
        }

        // Main.sweepAttack runs for every profile, including the default one.
        Main.sweepAttack(this);
        // Falling-block debris around the impact area
        if (this.getAttackUse() == 3 && this.m_9236_() instanceof ServerLevel serverLevel) {
            // The box has zero height and sits one block below the feet, spreading Main.mobWidth /
            // 2 + 3 on x and z, so the block range covers a single layer; every position in it
            // goes to Main.spawnFallingBlockByPos.
            AABB aabb = AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() - 1.0, this.m_20189_()), Main.mobWidth(this) / 2.0F + 3.0F, 0.0, Main.mobWidth(this) / 2.0F + 3.0F);
            for (BlockPos blockPos : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
                Main.spawnFallingBlockByPos(serverLevel, blockPos);
            }
        }

        if (this.getAttackUse() == 1) {
            float angleYaw = 1.5707964F;
            float renderYawOffset = this.f_20883_;
            // Profile 1 debris uses the same layer and spread as profile 3, but centred under the
            // ring 5 blocks out instead of under the mob.
            Vec3 shockPos = new Vec3(this.f_19854_ + 5.0F * Mth.m_14089_((float)(renderYawOffset * 0.017453292519943295 + angleYaw)), this.f_19855_ + 0.10000000149011612, this.f_19856_ + 5.0F * Mth.m_14031_((float)(renderYawOffset * 0.017453292519943295 + angleYaw)));
            if (this.getAttackUse() == 3) {
                shockPos = this.m_20318_(0.1F).m_82520_(0.0, 0.20000000298023224, 0.0);
            }

            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                AABB aabb = AABB.m_165882_(new Vec3(shockPos.f_82479_, shockPos.f_82480_ - 1.0, shockPos.f_82481_), Main.mobWidth(this) / 2.0F + 3.0F, 0.0, Main.mobWidth(this) / 2.0F + 3.0F);
                for (BlockPos blockPos : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
                    Main.spawnFallingBlockByPos(serverLevel, blockPos);
                }
            }
        }

        if (this.getAttackUse() == 4 && this.m_9236_() instanceof ServerLevel serverLevel) {
            // Profile 4 spreads to Main.mobWidth / 2 + 12 and keeps only positions that pass
            // Main.canSeeAngle at 120.0, so debris falls in the facing arc only.
            AABB aabb = AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() - 1.0, this.m_20189_()), Main.mobWidth(this) / 2.0F + 12.0F, 0.0, Main.mobWidth(this) / 2.0F + 12.0F);
            for (BlockPos blockPos : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
                if (Main.canSeeAngle(this, blockPos.m_252807_(), 120.0)) {
                    Main.spawnFallingBlockByPos(serverLevel, blockPos);
                }
            }
        }

        // It returns true whatever was hit, and no caller here reads the result.
        return true;
    }

    protected int m_5639_(float fallDistance, float multiplier) {
        // 22 is taken from super's result, so 30 becomes 8 and anything under 22 becomes negative.
        return super.m_5639_(fallDistance, multiplier) - 22;
    }

    public boolean m_6673_(DamageSource damageSource) {
        // Sources tagged f_268549_ are accepted only during a leap. The two DamageTypes and the
        // tag f_268419_ are always accepted, and so is a source whose m_7639_ entity is this mob
        // or a SecreteFireOilBombEntity whose m_19749_ is this mob.
        if (damageSource.m_269533_(DamageTypeTags.f_268549_) && this.isShockJump()) {
            return true;
        } else if (!damageSource.m_276093_(DamageTypes.f_268585_) && !damageSource.m_276093_(DamageTypes.f_268469_) && !damageSource.m_269533_(DamageTypeTags.f_268419_)) {
            if (damageSource.m_7639_() != this && (damageSource.m_7639_() == null || !(damageSource.m_7639_() instanceof SecreteFireOilBombEntity) || ((SecreteFireOilBombEntity)damageSource.m_7639_()).m_19749_() != this)) {
                return super.m_6673_(damageSource);
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Sources that m_6673_ accepts pass through unchanged; otherwise a source tagged f_268745_
        // has its amount doubled, e.g. 6 becomes 12.
        if (this.m_6673_(damageSource)) {
            return super.m_6469_(damageSource, amount);
        } else if (damageSource.m_269533_(DamageTypeTags.f_268745_)) {
            return super.m_6469_(damageSource, amount * 2.0F);
        } else {
            return super.m_6469_(damageSource, amount);
        }
    }

    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        // Only these two effects are refused; they are the ones trueHurt puts on its victims, and
        // every other effect goes to super.
        if (mobEffectInstance.m_19544_() == MobEffects.f_19597_) {
            return false;
        } else {
            return mobEffectInstance.m_19544_() == MobEffects.f_19613_ ? false : super.m_7301_(mobEffectInstance);
        }
    }

    public void m_6153_() {
        // On the first call, where f_20919_ is still 0 and m_5776_ is false, "dead" plays for 20
        // calls.
        if (this.f_20919_ <= 0 && !this.m_9236_().m_5776_()) {
            this.setAnimTick(20);
            this.setAnimationState("dead");
        }

        ++this.f_20919_;
        // After 20 calls the entity event 60 is sent and the entity is removed as KILLED; the
        // m_213877_ check stops both from repeating on later calls.
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte)60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }

    }
}
