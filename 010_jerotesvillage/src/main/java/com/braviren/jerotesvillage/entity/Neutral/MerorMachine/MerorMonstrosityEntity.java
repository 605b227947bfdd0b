/*
 * Drives a large neutral machine mob that stays dormant until provoked, wakes through a timed
 * stand-up sequence, fights with two melee swings and two timed abilities, and can show an
 * optional boss bar. Every behaviour is a countdown held in synced data. The server changes the
 * counters and ANIM_STATE, and the client starts or stops AnimationStates from those values in
 * m_7350_ and m_8107_. m_7327_ only arms ATTACK_TICK, and the real damage comes later from
 * trueHurt when the counter reaches 15. SHOOT_TICK and SEND_TICK refill at the end of each m_8107_
 * call and gate the bomb and cube-summoning abilities. specialAction and stopLookTime read these
 * counters to freeze navigation and rotation while an action or the wake-up runs.
 */
package com.braviren.jerotesvillage.entity.Neutral.MerorMachine;

import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.jerotesvillage.entity.in.EliteEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.control.GiantBodyRotationControl;
import com.braviren.jerotesvillage.control.GiantLookControl;
import com.braviren.jerotesvillage.control.GiantMoveControl;
import com.braviren.jerotesvillage.entity.in.StopLook;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.spell.OtherSpellFind;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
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
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

/**
 * The counters follow fixed cycles. STAND_TICK starts at -30 (dormant), jumps to 800 when
 * provoked, counts down and sits at 780 while combat lasts, then falls to -1. ATTACK_TICK runs
 * from 30 or 35 down to a floor of -30. The use counters count 45 or 70 down to 0.
 */
public class MerorMonstrosityEntity extends MerorMachineEntity implements BreakShieldEntity, SpellUseEntity, StopLook, EliteEntity {
    //attack1
    public AnimationState attack1AnimationState = new AnimationState();
    //attack2
    public AnimationState attack2AnimationState = new AnimationState();
    //spell
    public AnimationState spellAnimationState = new AnimationState();
    //idle
    public AnimationState idleAnimationState = new AnimationState();
    //send
    public AnimationState sendAnimationState = new AnimationState();
    //stand
    public AnimationState standAnimationState = new AnimationState();
    //standStart
    public AnimationState standStartAnimationState = new AnimationState();
    //standStop
    public AnimationState standStopAnimationState = new AnimationState();
    //dead
    public AnimationState deadAnimationState = new AnimationState();
    /**
     * Built at construction, but nothing in this class reads it; the GiantLookControl and
     * GiantBodyRotationControl are the ones installed directly.
     */
    public MoveControl moveControls = new GiantMoveControl(this);
    /**
     * Each accessor below is read on both sides. Changing one on the server is how the client
     * learns which step of an action to play.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(MerorMonstrosityEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SHOOT_TICK = SynchedEntityData.m_135353_(MerorMonstrosityEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SHOOT_USE_TICK = SynchedEntityData.m_135353_(MerorMonstrosityEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SEND_TICK = SynchedEntityData.m_135353_(MerorMonstrosityEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SEND_USE_TICK = SynchedEntityData.m_135353_(MerorMonstrosityEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> STAND_TICK = SynchedEntityData.m_135353_(MerorMonstrosityEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> STAND = SynchedEntityData.m_135353_(MerorMonstrosityEntity.class, EntityDataSerializers.f_135035_);
    /**
     * The bar uses the UUID value present when the field is initialised; m_7378_ resets the id
     * once loading has finished. The colour starts pink and m_8107_ may switch it to red.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.PINK, BossEvent.BossBarOverlay.NOTCHED_20, false);

    /**
     * Besides the pathfinding costs, it swaps in GiantLookControl with 10 as its argument.
     */
    public MerorMonstrosityEntity(EntityType<? extends MerorMonstrosityEntity> entityType, Level world) {
        super(entityType, world);
        m_274367_(2.6F);
        this.f_21364_ = 120;
        // The five block kinds listed first get cost 4.0 and the rest get 0.0, so the path grid
        // treats leaves, fences, blocked cells and closed doors differently from rails, fire,
        // powder snow, lava and water.
        this.m_21441_(BlockPathTypes.LEAVES,4.0f);
        this.m_21441_(BlockPathTypes.FENCE,4.0f);
        this.m_21441_(BlockPathTypes.BLOCKED,4.0f);//阻挡
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED,4.0f);
        this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED,4.0f);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL,0.0f);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE,0.0f);//火
        this.m_21441_(BlockPathTypes.DAMAGE_OTHER,0.0f);
        this.m_21441_(BlockPathTypes.DANGER_FIRE,0.0f);//靠近火的时候伤害增加
        this.m_21441_(BlockPathTypes.POWDER_SNOW,0.0f);//细雪
        this.m_21441_(BlockPathTypes.LAVA,0.0f);//岩浆
        this.m_21441_(BlockPathTypes.WATER,0.0f);//水
        this.m_21441_(BlockPathTypes.WATER_BORDER,0.0f);//水边
        this.f_21365_ = new GiantLookControl(this,10);
    }

    /**
     * All three boss-bar hooks and m_8107_ check the same three things: the game rule object
     * exists, the rule is on in the level data, and OtherMainConfig.EliteCanHasBossBar contains
     * this entity's m_20078_() value.
     */
    @Override
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        // The null check comes first so that a rule field that was never registered cannot reach
        // m_46207_.
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)&&
        OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())){
            this.bossEvent.m_6543_(serverPlayer);
        }
    }

    @Override
    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)&&
                OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())){
            this.bossEvent.m_6539_(serverPlayer);
        }
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)&&
                OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())){
            // Progress is the ratio m_21223_() / m_21233_(). For example, 320 out of 640 gives
            // 0.5.
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        }
    }

    /**
     * Starts from Mob.m_21552_ and overrides seven attribute values. The result has to be
     * registered against this entity type before any instance spawns.
     */
    public static AttributeSupplier.Builder createAttributes(){
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.22D);
        builder = builder.m_22268_(Attributes.f_22276_, 640.0D);
        builder = builder.m_22268_(Attributes.f_22282_,4.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 12.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 30.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 64.0D);
        return builder;
    }

    @Override
    protected void m_8099_(){
        super.m_8099_();
        // Melee runs through BravirenMeleeAttackGoal, which leads to m_7327_. That method only
        // starts an animation timer and leaves the hit to trueHurt.
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.05D, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Players are picked through m_21674_ as the extra check, and HurtByTargetGoal at priority
        // 1 outranks this search.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<Player>(this, Player.class,10,true,false,this::m_21674_));
    }

    /**
     * Ambient sound only plays while STAND_TICK is above zero and the entity is not in a sitting
     * pose, so a dormant untamed monstrosity makes no ambient sound.
     */
    protected SoundEvent m_7515_() {
        if(this.getStandTick()>0&&!this.isInSittingPose())return BravirenVillageSounds.MEROR_MONSTROSITY_AMBIENT;
        return null;
    }

    /**
     * Damage that EntityAndItemFind.isMerorAttack does not recognise gets the toughness sound
     * instead of the normal hurt sound.
     */
    protected SoundEvent m_7975_(DamageSource damageSource) {
        if(!EntityAndItemFind.isMerorAttack(damageSource)) return BravirenVillageSounds.MEROR_TOUGHNESS;
        return BravirenVillageSounds.MEROR_MONSTROSITY_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.MEROR_MONSTROSITY_DEATH;
    }

    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(BravirenVillageSounds.MEROR_MONSTROSITY_WALK, 1.0F, 1.0F);
    }

    protected float m_6121_() {
        return 2.0F;
    }

    @Override
    public int m_8085_() {
        return 15;
    }

    @Override
    public int m_8132_() {
        return 15;
    }
    public int m_21529_() {
        return 5;
    }

    /**
     * A fixed strength value for the BreakShieldEntity contract.
     */
    @Override
    public int getShieldBreakStrength() {
        return 2400;
    }

    @Override
    public boolean m_213824_() {
        return true;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    /**
     * Whatever vector is passed in, zeros are handed to super, so this push path never moves the
     * entity.
     */
    @Override
    public void m_147240_(double p_147241_, double p_147242_, double p_147243_) {
        super.m_147240_(0, 0, 0);
    }
    /**
     * Same as above: the three components are replaced by zeros before reaching super.
     */
    @Override
    public void m_5997_(double p_36342_, double p_36343_, double p_36344_) {
        super.m_5997_(0, 0, 0);
    }

    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        return 4.25F;
    }

    /**
     * Needs both m_165925_ of the current motion above 2.5 and a random int below 5 equal to 1,
     * which is a one-in-five roll.
     */
    public boolean m_5843_() {
        return this.m_20184_().m_165925_() > 2.5D && this.f_19796_.m_188503_(5) == 1;
    }

    @Override
    public boolean m_5829_() {
        return this.m_6084_();
    }

    /**
     * This and the three rotation setters below do nothing while stopLookTime() is true, so head
     * and body stay where they were during wake-up, casting and swings.
     */
    @Override
    public void m_21391_(Entity p_21392_, float p_21393_, float p_21394_) {
        if(!this.stopLookTime()){
            super.m_21391_(p_21392_, p_21393_, p_21394_);
        }
    }

    @Override
    public void m_146926_(float xRot) {
        if(!this.stopLookTime()){
            super.m_146926_(xRot);
        }
    }

    @Override
    public void m_146922_(float yRot) {
        if(!this.stopLookTime()){
            super.m_146922_(yRot);
        }
    }

    @Override
    public void m_5618_(float yBodyRot) {
        if(!this.stopLookTime()){
            super.m_5618_(yBodyRot);
        }
    }

    /**
     * Builds the melee reach box used by m_217066_ and trueHurt. If there is a vehicle, the box
     * first widens horizontally to cover it.
     */
    protected AABB m_292684_() {
        Entity vehicle = this.m_20202_();
        AABB box;
        if (vehicle != null) {
            AABB vehicleBox = vehicle.m_20191_();
            AABB ownBox = this.m_20191_();
            // Only the horizontal bounds merge with the vehicle; the vertical bounds stay the
            // entity's own.
            box = new AABB(Math.min(ownBox.f_82288_, vehicleBox.f_82288_), ownBox.f_82289_, Math.min(ownBox.f_82290_, vehicleBox.f_82290_), Math.max(ownBox.f_82291_, vehicleBox.f_82291_), ownBox.f_82292_, Math.max(ownBox.f_82293_, vehicleBox.f_82293_));
        } else {
            box = this.m_20191_();
        }
        // sqrt(2.04) - 0.6 is about 0.828. Together with the 1.75 below, each horizontal side
        // grows by about 2.578 blocks and each vertical side by 1.75.
        box = box.m_82377_(Math.sqrt(2.04f) - 0.6F, 0.0D, Math.sqrt(2.04f) - 0.6F);
        return box.m_82377_(1.75, 1.75, 1.75);
    }
    /**
     * A target counts as in reach when its own box overlaps the enlarged box from m_292684_, not
     * when some distance is small enough.
     */
    @Override
    public boolean m_217066_(LivingEntity pTarget) {
        return this.m_292684_().m_82381_(pTarget.m_20191_());
    }

    @NotNull
    @Override
    protected BodyRotationControl m_7560_() {
        return new GiantBodyRotationControl(this);
    }

    //spellUse
    public int spellLevel = 4;//等级
    /**
     * Cooldown for block breaking, counted down by one each m_8107_ call and set to 30 after a
     * successful Main.BlockDestroy.
     */
    private double blockDestroyTick;
    public int getSpellLevel(){
        return this.spellLevel;
    }
    public void setAttackTick(int value) {
        this.m_20088_().m_135381_(ATTACK_TICK, value);
    }
    public int getAttackTick() {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }
    public void setShootTick(int value) {
        this.m_20088_().m_135381_(SHOOT_TICK, value);
    }
    public int getShootTick() {
        return this.m_20088_().m_135370_(SHOOT_TICK);
    }
    public void setShootUseTick(int value) {
        this.m_20088_().m_135381_(SHOOT_USE_TICK, value);
    }
    public int getShootUseTick() {
        return this.m_20088_().m_135370_(SHOOT_USE_TICK);
    }
    public void setSendTick(int value) {
        this.m_20088_().m_135381_(SEND_TICK, value);
    }
    public int getSendTick() {
        return this.m_20088_().m_135370_(SEND_TICK);
    }
    public void setSendUseTick(int value) {
        this.m_20088_().m_135381_(SEND_USE_TICK, value);
    }
    public int getSendUseTick() {
        return this.m_20088_().m_135370_(SEND_USE_TICK);
    }
    public void setStandTick(int value) {
        this.m_20088_().m_135381_(STAND_TICK, value);
    }
    public int getStandTick() {
        return this.m_20088_().m_135370_(STAND_TICK);
    }
    /**
     * Tamed-only sit sequence counter. It is set to 40 on sitting, counts down and rests at 5, and
     * is cleared to 0 on standing up.
     */
    private int sitTick = 0;
    public boolean isStand() {
        return (boolean)this.m_20088_().m_135370_(STAND);
    }
    public void setStand(boolean value) {
        this.m_20088_().m_135381_(STAND, value);
    }
    /**
     * True while dormant or in the first 20 ticks of waking (STAND_TICK below 0 or above 780) for
     * untamed entities, or while either ability's use counter runs. Example: just after being
     * provoked STAND_TICK is 800, so this stays true until it drops to 780.
     */
    @Override
    public boolean specialAction() {
        return (this.getStandTick()<0||this.getStandTick()>780)&&!this.isTame()||this.getSendUseTick()>0||this.getShootUseTick()>0;
    }

    /**
     * Adds an active swing (ATTACK_TICK above 0) to specialAction. During cooldown ticks at or
     * below 0 the entity may still turn.
     */
    @Override
    public boolean stopLookTime() {
        return this.specialAction()||this.getAttackTick()>0;
    }

    /**
     * The boss bar title follows every name change.
     */
    @Override
    public void m_6593_(@Nullable Component p_31476_) {
        super.m_6593_(p_31476_);
        this.bossEvent.m_6456_(this.m_5446_());
    }
    /**
     * The numbers here match the cases in m_7350_. Any name not listed maps to 0, which stops all
     * animations there.
     */
    @Override
    public int getAnimationState(String animation) {
        if(Objects.equals(animation, "attack1")) {
            return 1;
        }
        if(Objects.equals(animation, "attack2")) {
            return 2;
        }
        if(Objects.equals(animation, "spell")) {
            return 3;
        }
        if(Objects.equals(animation, "send")) {
            return 4;
        }
        if(Objects.equals(animation, "dead")) {
            return 5;
        }
        return 0;
    }

    /**
     * Holds only the five states that m_7350_ can start from ANIM_STATE. Idle and the three stand
     * states are not here; they are driven directly in m_8107_ and m_6153_.
     */
    @Override
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(this.attack1AnimationState);
        list.add(this.attack2AnimationState);
        list.add(this.spellAnimationState);
        list.add(this.sendAnimationState);
        list.add(this.deadAnimationState);
        return list;
    }

    /**
     * Every counter is saved, so a save taken in the middle of a wake-up, swing or cast resumes at
     * the same step.
     */
    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128405_("SpellLevel", spellLevel);
        nbt.m_128405_("StandTick", getStandTick());
        nbt.m_128379_("IsStand", isStand());
        nbt.m_128405_("AttackTick", this.getAttackTick());
        nbt.m_128405_("ShootTick", this.getShootTick());
        nbt.m_128405_("ShootUseTick", this.getShootUseTick());
        nbt.m_128405_("SendTick", this.getSendTick());
        nbt.m_128405_("SendUseTick", this.getSendUseTick());
        nbt.m_128347_("BlockDestroyTick", this.blockDestroyTick);
        nbt.m_128405_("SitTick", this.sitTick);
    }

    /**
     * The name is pushed to the bar here because the name was only just loaded.
     */
    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        setStandTick(nbt.m_128451_("StandTick"));
        // IsStand is read only when the key exists, so data without it keeps the current STAND
        // value.
        if (nbt.m_128441_("IsStand"))
            setStand(nbt.m_128471_("IsStand"));
        this.spellLevel = nbt.m_128451_("SpellLevel");
        this.setAttackTick(nbt.m_128451_("AttackTick"));
        this.setShootTick(nbt.m_128451_("ShootTick"));
        this.setShootUseTick(nbt.m_128451_("ShootUseTick"));
        this.setSendTick(nbt.m_128451_("SendTick"));
        this.setSendUseTick(nbt.m_128451_("SendUseTick"));
        this.setStandTick(nbt.m_128451_("StandTick"));
        this.blockDestroyTick = nbt.m_128459_("BlockDestroyTick");
        this.sitTick = nbt.m_128451_("SitTick");
        // super.m_7378_ has run by now, so the bar takes the id value held after loading instead
        // of the one captured at construction.
        this.bossEvent.setId(this.m_20148_());
    }

    /**
     * STAND_TICK defaults to -30, so a fresh untamed monstrosity starts dormant, with
     * specialAction true and no idle animation.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        this.m_20088_().m_135372_(SHOOT_TICK, 0);
        this.m_20088_().m_135372_(SHOOT_USE_TICK, 0);
        this.m_20088_().m_135372_(SEND_TICK, 0);
        this.m_20088_().m_135372_(SEND_USE_TICK, 0);
        // -30 sits below the 20 threshold in m_8107_, so the first trigger takes it straight to
        // 800.
        this.m_20088_().m_135372_(STAND_TICK, -30);
        this.m_20088_().m_135372_(STAND, false);
    }

    /**
     * Runs on every synced value change. Animation starts happen only on the client side (m_5776_
     * true), and each case also calls stopMostAnimation on the state it started.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // A change to STAND triggers m_6210_, whether on the server or the client.
        if (STAND.equals(key)) this.m_6210_();
        if (ANIM_STATE.equals(key) && this.m_9236_().m_5776_()) {
            switch ((int) this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0 -> this.stopAllAnimation();
                case 1 -> {
                    this.attack1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack1AnimationState);
                }
                case 2 -> {
                    this.attack2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack2AnimationState);
                }
                case 3 -> {
                    this.spellAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.spellAnimationState);
                }
                case 4 -> {
                    this.sendAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.sendAnimationState);
                }
                case 5 -> {
                    this.deadAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.deadAnimationState);
                }
                default -> {
                }
            }
        }
        super.m_7350_(key);
    }

    /**
     * Runs every tick on both sides. Counter decrements and resets are limited to the server,
     * while animation, look and particle code also runs on the client, which sees the synced
     * values.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        // The name, passed through ChatFormatting.m_126649_, chooses the skin variant. The two
        // redstone names switch the bar and particles to red versions, and the four Classic/Old
        // spellings switch to the older attack particle.
        String entityName = ChatFormatting.m_126649_(
                this.m_7755_().getString());
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null &&
        m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)
        && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())){
            this.bossEvent.update();
            // With EliteBossBarOnlyCombat set, the bar shows only while there is a target.
            if(OtherMainConfig.EliteBossBarOnlyCombat){
                this.bossEvent.m_8321_(this.m_5448_() != null);
            }
            if ("Redstone Monstrosity".equals(entityName) || "红石巨兽".equals(entityName)){
                this.bossEvent.m_6451_(BossEvent.BossBarColor.RED);
            }else{
                this.bossEvent.m_6451_(BossEvent.BossBarColor.PINK);
            }
        }
        // A target more than 12 blocks away is faced at a turn rate of 360 (at once); closer
        // targets turn at 30, so a nearby target can sidestep a slow turn.
        if(this.m_5448_()!=null&&!this.stopLookTime()&&this.getAttackTick()<=0){
            if(this.m_20270_(this.m_5448_()) > 12.0F){
                this.m_21563_().m_24960_(this.m_5448_(),360.0F, 360.0F);
            }
            else{
                this.m_21563_().m_24960_(this.m_5448_(),30.0F, 30.0F);
            }
        }
        //shake
        if(this.f_267362_.m_267780_() && this.m_20096_()&&this.m_21223_() > this.m_21233_() / 4&&!this.m_6162_()) {
            float radius = 8.0F;
            // The quake fires only when this cosine is near zero. For example, an m_267756_ value
            // of 3.84 gives 0.8 * 3.84 - 1.5 = 1.572 and a cosine of about 0, which passes the 0.2
            // band, while 1.875 gives cos(0) = 1, which does not.
            float shake = (float)Math.cos(this.f_267362_.m_267756_() * 0.8F - 1.5F);
            // Within the band, every LivingEntity other than this one in a box 8 blocks out gets a
            // 20-tick QUAKE, and only when it is on the ground, above a quarter of m_21233_() and
            // not m_6162_.
            if(Math.abs(shake)<0.2) {
                List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(radius,radius,radius));
                for(LivingEntity livingEntity:listShake){
                    if(livingEntity!=null&&livingEntity!=this&&!(this.m_20280_(livingEntity) > (double)Double.MAX_VALUE)&&!livingEntity.m_9236_().m_5776_()){
                        livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(),20, 0, false, false), this);
                    }
                }
            }
        }
        if (this.m_20069_()) {
            this.f_19812_ = true;
        }
        // Idle plays for an untamed monstrosity only when STAND_TICK is in 21..800 (awake), and
        // for a tamed one whenever it is not sitting.
        if(this.m_6084_()&&((!this.isTame()&&this.getStandTick()<=800&&this.getStandTick()>20)||(this.isTame()&&!this.isInSittingPose()))){
            this.idleAnimationState.m_216982_(this.f_19797_);
        }
        else{
            this.idleAnimationState.m_216973_();
        }
        if(this.m_6084_()){
            // Tamed entities skip the STAND_TICK machine entirely and follow the sitTick sequence
            // instead.
            if(this.isTame()){
                //close
                if(this.isInSittingPose()) this.idleAnimationState.m_216973_();
                else this.standAnimationState.m_216973_();
                //sit
                if(this.isInSittingPose()&&sitTick <=0) {
                    // A fresh sit starts at 40. The check below at 40 starts the stand-start
                    // animation, and the one at 20 swaps it for the looping stand animation.
                    this.sitTick = 40;
                }
                // Standing up part-way through the sequence plays the stand-stop animation and
                // clears sitTick, so the next sit starts over at 40.
                if(!this.isInSittingPose()&&sitTick>0) {
                    this.standStopAnimationState.m_216977_(this.f_19797_);
                    this.sitTick = 0;
                    this.standAnimationState.m_216973_();
                    this.standStartAnimationState.m_216973_();
                }
                if(sitTick == 40){
                    this.standStartAnimationState.m_216977_(this.f_19797_);
                }
                if(sitTick == 20){
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216977_(this.f_19797_);
                }
                // The countdown stops at 5, not 0, so sitTick stays above 0 while seated and the
                // sit-start check does not fire again.
                if(sitTick>5){
                    this.sitTick--;
                }
            }
            else{
                // STAND_TICK only counts down while it is 0 or more. From 0 it goes to -1 and then
                // stays there, which is the settled dormant value.
                if(this.getStandTick() >= 0){
                    if (!this.m_9236_().m_5776_()) {
                        this.setStandTick(this.getStandTick()-1);
                    }
                }
                else{
                    // While dormant, there is a 1-in-100 chance each tick of calling m_5634_(15).
                    if(this.m_217043_().m_188503_(100)==1&&this.m_6084_()){
                        this.m_5634_(15);
                    }
                }
                // Any of these triggers counts as combat: m_5912_, a running ability, a current
                // target, or a non-null m_21188_.
                if(this.m_5912_()||this.getSendUseTick()>0||this.getShootUseTick()>0||this.m_5448_()!=null||this.m_21188_()!=null){
                    // From dormant or late in the stand-down (20 or below), waking restarts at 800
                    // and clears STAND. Example: -1 becomes 800, and the 20 frozen ticks until 780
                    // are the wake-up.
                    if(this.getStandTick() <= 20){
                        if (!this.m_9236_().m_5776_()) {
                            this.setStand(false);
                            this.setStandTick(800);
                        }
                    }
                    else if(this.getStandTick() < 780 && !this.m_9236_().m_5776_()){
                        // When already awake, combat holds the counter at 780 so the stand-down
                        // countdown cannot continue.
                        this.setStandTick(780);
                    }
                }
                // Tick 800 is the first tick of waking: the stand-stop animation and the awake
                // sound play once here.
                if(this.getStandTick()==800){
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216973_();
                    this.standStopAnimationState.m_216977_(this.f_19797_);
                    if(!this.m_20067_()){
                        this.m_9236_().m_6263_(null,this.m_20185_(),this.m_20186_(),this.m_20189_(), BravirenVillageSounds.MEROR_MONSTROSITY_AWAKE, this.m_5720_(), 15.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }
                }
                if(this.getStandTick()==780){
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216973_();
                }
                //open
                if(this.getStandTick()==21){
                    // At 21 the stand-start animation begins. It runs while the counter falls to
                    // 0, where the looping stand animation takes over.
                    this.standAnimationState.m_216973_();
                    this.standStartAnimationState.m_216977_(this.f_19797_);
                }
                // At 0 or below the resting animation loops and STAND is set once. That change
                // reaches m_7350_, which calls m_6210_.
                if(this.getStandTick()<=0){
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216977_(this.f_19797_);
                    if(!this.isStand()&&!this.m_9236_().m_5776_()){
                        this.setStand(true);
                    }
                }
                else{
                    this.standAnimationState.m_216973_();
                }
            }
        }
        //破坏方块
        if(this.blockDestroyTick > 0.0D) {
            // The counter is a double but moves in steps of 1, so 30 means 30 ticks between
            // successful breaks.
            blockDestroyTick--;
        }
        // By operator precedence, the entity tries to break blocks when f_19862_ is true, or when
        // a target stands higher and f_19863_ is true. In both cases the cooldown must have run
        // out and the f_46132_ rule must be on.
        if (this.blockDestroyTick <= 0.0 && (this.f_19862_ || this.m_5448_() != null && this.m_5448_().m_20186_() > this.m_20186_() && this.f_19863_) && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
            boolean canBlockDestroy = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
            // Main.BlockDestroy gets radius 5.0, and only a true result starts the 30-tick
            // cooldown.
            boolean blockDestroy = Main.BlockDestroy(this, 5.0F);
            if (blockDestroy) {
                this.blockDestroyTick = 30.0D;
            }
            if (!this.m_9236_().f_46443_ && !canBlockDestroy && this.m_20096_()) {
                this.m_6135_();
            }
        }
        //attack1
        if(this.getAttackTick()==15&&this.m_6084_()){
            // Damage lands when the counter reaches 15: 15 ticks after an attack1 start (30) and
            // 20 ticks after an attack2 start (35).
            this.trueHurt();
        }
        if (!this.m_9236_().m_5776_()) {
            // The floor of -30 doubles as the cooldown. m_7327_ and both abilities need
            // ATTACK_TICK at or below -30, so attack1 gives 60 ticks from start to ready and
            // attack2 gives 65.
            this.setAttackTick(Math.max(-30, this.getAttackTick() - 1));
        }
        if(this.getAttackTick()>40){
            if(this.m_5448_()!=null&&!this.stopLookTime()) {
                this.m_21563_().m_24960_(this.m_5448_(), 120F, 120F);
            }
            this.m_21573_().m_26573_();
        }
        // Navigation stops for any special action and for the positive part of a swing, so the
        // entity stands still while winding up.
        if(this.specialAction()||this.getAttackTick()>0){
            this.m_21573_().m_26573_();
        }
        //attack1粒子
        if("Classic".equals(entityName)||"Old".equals(entityName)||"classic".equals(entityName)||"old".equals(entityName)){
            // For the Classic/Old skins, the single attack particle spawns one tick before the
            // hit. trueHurt then returns before spawning its own rings for these skins.
            if(this.getAttackTick()==16){
                // (-sin(yaw), cos(yaw)) with yaw in degrees times 0.017453292 (degrees to radians)
                // gives a unit vector one block in front of the body.
                double forwardX = (double) (-Mth.m_14031_(this.m_146908_() * 0.017453292F));
                double forwardZ = (double) (Mth.m_14089_(this.m_146908_() * 0.017453292F));
                if(this.m_9236_() instanceof ServerLevel _level){
                    _level.m_8767_((SimpleParticleType) BravirenVillageParticleTypes.MEROR_MONSTROSITY_ATTACK.get(), this.m_20185_() + forwardX, this.m_20186_() + 0.1D, this.m_20189_() + forwardZ, 0, forwardX, 0.0F, forwardZ, 0.0F);
                }
            }
        }
        //spell
        List<MerorCubeEntity> listCube = this.m_9236_().m_45976_(MerorCubeEntity.class, this.m_20191_().m_82377_(64D,64D,64D));
        // A cube is dropped from the count when it is this entity's target, when it targets this
        // entity, or, by precedence, when either side has a team and the cube is not m_7307_ with
        // this entity.
        listCube.removeIf((entity)->
                ((this.m_5448_()==entity)||(entity.m_5448_()==this)||
                        (this.m_5647_()!=null||entity.m_5647_()!=null)&&
                                !entity.m_7307_(this)));
        // Monstrosities are filtered with the same rules. The count scales the cube cap below.
        List<MerorMonstrosityEntity> ListMonstrosity = this.m_9236_().m_45976_(MerorMonstrosityEntity.class, this.m_20191_().m_82377_(64D,64D,64D));
        ListMonstrosity.removeIf((entity)->
                ((this.m_5448_()==entity)||(entity.m_5448_()==this)||
                        (this.m_5647_()!=null||entity.m_5647_()!=null)&&
                        !entity.m_7307_(this)));
        // Summoning needs a full 1200-tick charge, a ready melee cooldown, no special action, a
        // negative m_21525_(), a live target within 16 blocks, and fewer cubes than 32 per counted
        // monstrosity. Example: with two monstrosities counted, 63 cubes still allow a summon and
        // 64 block it.
        if(this.getAttackTick()<=-30&&this.getSendTick()>=1200&&!this.specialAction()&&!this.m_21525_()&&
        listCube.size()<ListMonstrosity.size()*32&&this.m_5448_() != null&&this.m_5448_().m_6084_()&&this.m_5448_() instanceof LivingEntity&&
        this.m_20270_(this.m_5448_())<16.0F&&!this.m_9236_().m_5776_()){
            // The counter is set on the server only. It is decremented at the end of this same
            // call, so the ==70 check just below still sees 70 this tick.
            this.setSendUseTick(70);
        }
        // Starting the cast empties the charge and plays the 70-tick send animation.
        if(this.getSendUseTick()==70&&!this.m_9236_().m_5776_()){
            this.setSendTick(0);
            this.setAnimTick(70);
            this.setAnimationState("send");
        }
        if(this.getSendUseTick()>0){
            this.m_21573_().m_26573_();
            if(!this.m_9236_().m_5776_()){
                // The MOVE, JUMP and LOOK goal flags are turned off on the server for as long as
                // the summon counter runs.
                this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
                this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
                this.f_21345_.m_25360_(Goal.Flag.LOOK, false);
            }
        }
        // Twenty ticks into the cast, a particle-free trueHurt hits nearby entities, and two
        // ground particles appear 3 blocks out at 137.5 and 42.5 degrees added to the body yaw,
        // plus the roar.
        if(this.getSendUseTick()==50){
            this.trueHurt(false);
            ParticleOptions particleOptions = (ParticleOptions) BravirenVillageParticleTypes.MEROR_MONSTROSITY_ATTACK_IN.get();
            if ("Redstone Monstrosity".equals(entityName) || "红石巨兽".equals(entityName)) {
                particleOptions = (ParticleOptions)BravirenVillageParticleTypes.MEROR_MONSTROSITY_ATTACK_IN_REDSTONE_MONSTROSITY.get();
            }
            // 137.5 and 42.5 degrees are converted to radians so they can be added to the body yaw
            // in radians below.
            float angleYaw1 = 137.5F * (float)(Math.PI / 180.0);
            float angleYaw2 = 42.5F * (float)(Math.PI / 180.0);
            float renderYawOffset = this.f_20883_;
            Level worldx = this.m_9236_();
            if(worldx instanceof ServerLevel _level) {
                _level.m_8767_(particleOptions,this.f_19854_ + 3.0F * Mth.m_14089_((float)(renderYawOffset * (Math.PI / 180.0) + (double)angleYaw1)),
                        this.f_19855_ + 0.10000000149011612D,
                        this.f_19856_ + 3.0F * Mth.m_14031_((float)(renderYawOffset * (Math.PI / 180.0) + (double)angleYaw1)),
                        0, 0.0D, 0.0D, 0.0D, 0.0);
                _level.m_8767_(particleOptions,this.f_19854_ + 3.0F * Mth.m_14089_((float)(renderYawOffset * (Math.PI / 180.0) + (double)angleYaw2)),
                        this.f_19855_ + 0.10000000149011612D,
                        this.f_19856_ + 3.0F * Mth.m_14031_((float)(renderYawOffset * (Math.PI / 180.0) + (double)angleYaw2)),
                        0, 0.0D, 0.0D, 0.0D, 0.0);
            }
            if(!this.m_20067_()){
                this.m_9236_().m_6263_(null,this.m_20185_(),this.m_20186_(),this.m_20189_(), BravirenVillageSounds.MEROR_MONSTROSITY_ROAR, this.m_5720_(), 15.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
        }
        if(this.getSendUseTick()==25){
            // Forty-five ticks into the cast the cubes appear. With spellLevel 4, the arguments
            // are 8, 12 and 16.
            OtherSpellFind.ConjureMerorCube(this,this.getSpellLevel()*2,this.getSpellLevel()*3,16);
        }

        // The bomb uses the same gates as the summon, minus the cube cap, with a 600-tick charge
        // and a 16-block range.
        if(this.getAttackTick()<=-30&&this.getShootTick()>=600&&!this.specialAction()&&!this.m_21525_()&&
        this.m_5448_() != null&&this.m_5448_().m_6084_()&&this.m_5448_() instanceof LivingEntity&&
        this.m_20270_(this.m_5448_())<16&&!this.m_9236_().m_5776_()){
            this.setShootUseTick(45);
        }
        // As with the summon, the charge resets and a 45-tick "spell" animation starts on the tick
        // the cast begins.
        if(this.getShootUseTick()==45&&!this.m_9236_().m_5776_()){
            this.setShootTick(0);
            this.setAnimTick(45);
            this.setAnimationState("spell");
        }
        // During the first five cast ticks (use counter 45 down to 41) the entity turns toward the
        // target at 120. After that stopLookTime freezes facing until the cast ends.
        if(this.getShootUseTick()>0){
            if(this.m_5448_()!=null&&this.getShootUseTick()>40) {
                this.m_21563_().m_24960_(this.m_5448_(), 120F, 120F);
            }
            this.m_21573_().m_26573_();
        }
        // The bomb goes off 30 ticks into the cast. With no target left, the entity itself is
        // passed as the target.
        if(this.getShootUseTick()==15){
            if (this.m_5448_() !=null) {
                OtherSpellFind.MerorBomb(this,this.m_5448_(),5.0F,6,4F,false);
            }
            else{
                OtherSpellFind.MerorBomb(this,this,5.0F,6,4F,false);
            }
            if(!this.m_20067_()){
                this.m_9236_().m_6263_(null,this.m_20185_(),this.m_20186_(),this.m_20189_(), BravirenVillageSounds.MEROR_MONSTROSITY_SHOOT, this.m_5720_(), 5F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
        }
        // Charges and use counters change only here on the server and are clamped: the charges to
        // 600 and 1200, the use counters to 0.
        if (!this.m_9236_().m_5776_()) {
            this.setShootTick(Math.min(600,this.getShootTick() + 1));
            this.setShootUseTick(Math.max(0,this.getShootUseTick() - 1));
            this.setSendTick(Math.min(1200,this.getSendTick() + 1));
            this.setSendUseTick(Math.max(0,this.getSendUseTick() - 1));
        }
    }
    //attack1
    @Override
    public boolean m_7327_(Entity entity) {
        // This only starts a swing, and returns true even though no damage is dealt yet. Damage
        // arrives via trueHurt when ATTACK_TICK hits 15.
        if(!this.specialAction()&&this.getAttackTick()<=-30){
            // m_188501_() above 0.75 gives about a 25% chance of attack1 (counter 30, 40-tick
            // animation); otherwise attack2 (counter 35, 50-tick animation).
            if(this.m_217043_().m_188501_()>0.75f){
                if (!this.m_9236_().m_5776_()) {
                    this.setAttackTick(30);
                    this.setAnimTick(40);
                    this.setAnimationState("attack1");
                }
            }
            else{
                if (!this.m_9236_().m_5776_()) {
                    this.setAttackTick(35);
                    this.setAnimTick(50);
                    this.setAnimationState("attack2");
                }
            }
            return true;
        }
        return false;
    }
    /**
     * Melee swings use the particle version; the summon cast calls the particle-free overload
     * directly.
     */
    public boolean trueHurt() {
        return this.trueHurt(true);
    }
    /**
     * Hits living entities in the reach box, pushes those that are hit, spreads a wide quake, and
     * then draws ground rings unless particle is false or the skin is Classic/Old. It returns true
     * on every path.
     */
    public boolean trueHurt(boolean particle) {
        if(!this.m_20067_()){
            this.m_9236_().m_6263_(null,this.m_20185_(),this.m_20186_(),this.m_20189_(), BravirenVillageSounds.MEROR_MONSTROSITY_ATTACK, this.m_5720_(), 5F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
        }
        // The reach box from m_292684_ grows by one more block on each side for this sweep.
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class,this.m_292684_().m_82400_(1.0D));
        for(LivingEntity livingEntity:list){
            // Entities are skipped when their squared distance exceeds 64 (more than 8 blocks),
            // when AttackFind.FindCanNotAttack rejects them, or when m_142582_ fails.
            if(livingEntity==null||this.m_20280_(livingEntity) > 64D||AttackFind.FindCanNotAttack(this,livingEntity)
                    ||!this.m_142582_(livingEntity)){
                continue;
            }
            // attackBegin runs before attackAfter, and only a true result from attackAfter leads
            // to knockback.
            AttackFind.attackBegin(this,livingEntity);
            boolean attack = AttackFind.attackAfter(this,livingEntity,1.0F,1.0F,false,0.0F);
            if(attack){
                // The directional push applies only to the small, medium and large size classes
                // not excluded by isNoSpecialKnockback.
                if((Main.mobSizeSmall(livingEntity) || Main.mobSizeMedium(livingEntity)|| Main.mobSizeLarge(livingEntity))&&!EntityAndItemFind.isNoSpecialKnockback(livingEntity.m_6095_())) {
                    // When the attribute exists, i is at least 1, so j = max(0, 1 - i) + 0.5 =
                    // 0.5. When the attribute is missing, i stays 0 and j = 1.5.
                    double i = 0.0D;
                    if(livingEntity.m_21051_(Attributes.f_22278_)!=null){ //击退抗性
                        i = Math.max(livingEntity.m_21133_(Attributes.f_22278_), 1);
                    }
                    double j = Math.max(0.0D, 1.0D - i)+0.5D;
                    livingEntity.m_6853_(false);
                    // The push is the offset from this entity to the target, scaled by 1.4j
                    // horizontally and 2j vertically, plus 0.2 upward. Example: a target 3 blocks
                    // east at the same height with j = 0.5 gets +2.1 on x and +0.2 on y.
                    livingEntity.m_20256_(livingEntity.m_20184_().m_82520_(-(this.m_20185_() - livingEntity.m_20185_()) * 1.4D * j, -(this.m_20186_() - livingEntity.m_20186_()) * 2D* j + 0.2F, -(this.m_20189_() - livingEntity.m_20189_()) * 1.4D * j));
                }
                if(Main.mobSizeSmall(livingEntity) || Main.mobSizeMedium(livingEntity)|| Main.mobSizeLarge(livingEntity)) {
                    // The extra lift is (7 - distance) / 4. At 3 blocks that is +1.0, at 7 it is
                    // nothing, and beyond 7 the value turns negative and pushes down.
                    livingEntity.m_20256_(livingEntity.m_20184_().m_82520_(0.0D, (7F - this.m_20270_(livingEntity)) / 4F, 0.0D));
                }
            }
        }
        Main.sweepAttack(this);
        //shake
        float radius = 24.0F;
        // The quake covers a box 24 blocks out and lasts 40 ticks, twice the length of the walking
        // quake in m_8107_.
        List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(radius,radius,radius));
        for(LivingEntity livingEntity:listShake){
            if(livingEntity!=null&&livingEntity!=this&&!(this.m_20280_(livingEntity) > (double)Double.MAX_VALUE)&&!livingEntity.m_9236_().m_5776_()){
                livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(),40, 0, false, false), this);
            }
        }
        // The name is read only when particles are requested; the redstone names swap all three
        // particle types.
        if (particle) {
            String entityName = ChatFormatting.m_126649_(
                    this.m_7755_().getString());
            //粒子效果
            ParticleOptions particleOptions = (ParticleOptions) BravirenVillageParticleTypes.MEROR_BULLET.get();
            ParticleOptions particleOptionsOut = (ParticleOptions) BravirenVillageParticleTypes.MEROR_MONSTROSITY_ATTACK_OUT.get();
            ParticleOptions particleOptionsIn = (ParticleOptions) BravirenVillageParticleTypes.MEROR_MONSTROSITY_ATTACK_IN.get();
            if ("Redstone Monstrosity".equals(entityName) || "红石巨兽".equals(entityName)) {
                particleOptions = ParticleTypes.f_123777_;
                particleOptionsOut = (ParticleOptions) BravirenVillageParticleTypes.MEROR_MONSTROSITY_ATTACK_OUT_REDSTONE_MONSTROSITY.get();
                particleOptionsIn = (ParticleOptions) BravirenVillageParticleTypes.MEROR_MONSTROSITY_ATTACK_IN_REDSTONE_MONSTROSITY.get();
            }
            // This return sits after the hits and the quake, so Classic/Old skins still deal full
            // damage and only skip the rings.
            if ("Classic".equals(entityName) || "Old".equals(entityName) || "classic".equals(entityName) || "old".equals(entityName)) {
                return true;
            }
            if (this.m_9236_() instanceof ServerLevel _level) {
                _level.m_8767_(particleOptionsOut, this.m_20185_(), this.m_20186_() + 0.10000000149011612D, this.m_20189_(), 0, 0.0D, 0.0D, 0.0D, 0.0);
                _level.m_8767_(particleOptionsIn, this.m_20185_(), this.m_20186_() + 0.10000000149011612D, this.m_20189_(), 0, 0.0D, 0.0D, 0.0D, 0.0);
                double forwardX = (double) (-Mth.m_14031_(this.m_146908_() * 0.017453292F));
                double forwardZ = (double) (Mth.m_14089_(this.m_146908_() * 0.017453292F));
                // The 160-point ring has radius 8 and the 100-point ring has radius 5. Both are
                // shifted one block forward. The speed arguments scale with the offset, for
                // example 8 * 0.02 = 0.16 outward for the outer ring.
                for (int i = 0; i < 160; i++) {
                    double angle = 2.0 * Math.PI * i / 160;
                    double radius2 = 8.0;
                    double offsetX = Math.cos(angle) * radius2;
                    double offsetZ = Math.sin(angle) * radius2;
                    _level.m_8767_(particleOptions,
                            this.m_20185_() + offsetX + forwardX,
                            this.m_20186_() + 0.2F,
                            this.m_20189_() + offsetZ + forwardZ,
                            0, offsetX * 0.02, -0.04, offsetZ * 0.02, 1.0);
                }
                for (int i = 0; i < 100; i++) {
                    double angle = 2.0 * Math.PI * i / 100;
                    double radius2 = 5.0;
                    double offsetX = Math.cos(angle) * radius2;
                    double offsetZ = Math.sin(angle) * radius2;
                    _level.m_8767_(particleOptions,
                            this.m_20185_() + offsetX + forwardX,
                            this.m_20186_() + 0.2F,
                            this.m_20189_() + offsetZ + forwardZ,
                            0, offsetX * 0.05, -0.02, offsetZ * 0.05, 1);
                }
            }
        }
        return true;
    }

    /**
     * If m_6673_ is true for the source, the call goes straight to super. Otherwise any hit of 4.0
     * or less is dropped and returns false, so 4.0 is ignored and 4.5 gets through.
     */
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        if(this.m_6673_(pSource)){
            return super.m_6469_(pSource, pAmount);
        }
        else if(pAmount <= 4.0F){
            return false;
        }
        else{
            return super.m_6469_(pSource, pAmount);
        }
    }

    /**
     * Only Player targets are affected; for them m_36384_(true) is called.
     */
    protected void m_6731_(LivingEntity pLivingEntity) {
        if (pLivingEntity instanceof Player) {
            Player player = (Player)pLivingEntity;
            player.m_36384_(true);
        }

    }

    //dead
    @Override
    public void m_6153_() {
        // The death animation is requested once, on the first death tick on the server, with a
        // 20-tick animation length.
        if(this.f_20919_ <= 0 && !this.m_9236_().m_5776_()){
            this.setAnimTick(20);
            this.setAnimationState("dead");
        }
        this.f_20919_++;
        // The three stand animations stop on every death tick so the death animation is not mixed
        // with a sitting or waking pose.
        this.standAnimationState.m_216973_();
        this.standStopAnimationState.m_216973_();
        this.standStartAnimationState.m_216973_();
        //dead
        if(this.f_20919_ >= 20&&!this.m_9236_().m_5776_()&&!m_213877_()){
            //粒子效果
            this.m_9236_().m_7605_(this, (byte) 60);
            // Removal happens once f_20919_ reaches 20 and matches the animation length set above.
            // The m_213877_ check stops a second removal on later ticks.
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }
}
