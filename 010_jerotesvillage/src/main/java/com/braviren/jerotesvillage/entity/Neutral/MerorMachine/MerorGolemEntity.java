/*
 * A golem mob that lies dormant until it is engaged, then fights with a timed melee swing and a
 * recurring channelled spell, and can show a boss bar. Its state lives in synced integer counters
 * that the server moves once per tick in m_8107_. Clients read the same values to start and stop
 * the stand, sit and idle AnimationStates. One-shot animations go the other way: the server writes
 * a name through setAnimationState, getAnimationState maps it to an integer, and m_7350_ turns
 * that integer into an animation start on the client.
 */
package com.braviren.jerotesvillage.entity.Neutral.MerorMachine;

import com.braviren.jerotesvillage.entity.in.EliteEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.spell.OtherSpellFind;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;

/**
 * The two interfaces hook it into the spell system, which reads getSpellLevel, and into the elite
 * handling that the boss-bar config keys on.
 */
public class MerorGolemEntity extends MerorMachineEntity implements SpellUseEntity, EliteEntity {

    /**
     * idle, stand, standStart and standStop are driven directly by the counters in m_8107_, while
     * the four in getAllAnimations are driven through ANIM_STATE.
     */
    public AnimationState idleAnimationState = new AnimationState();

    public AnimationState attack1AnimationState = new AnimationState();

    public AnimationState attack2AnimationState = new AnimationState();

    public AnimationState sendAnimationState = new AnimationState();

    public AnimationState standAnimationState = new AnimationState();

    public AnimationState standStartAnimationState = new AnimationState();

    public AnimationState standStopAnimationState = new AnimationState();

    public AnimationState deadAnimationState = new AnimationState();

    protected MoveControl     moveControls = new MoveControl(this);
    /**
     * Counts down from 15 once per server tick to a floor of -5: the hit lands at 8, and a new
     * swing is allowed only at -5.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(MerorGolemEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Climbs by one each server tick up to 400, and reaching 400 is one gate for the spell; it
     * resets to 0 when a cast begins.
     */
    private static final EntityDataAccessor<Integer> SEND_TICK = SynchedEntityData.m_135353_(MerorGolemEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Runs the channelled spell from 90 down to 0, and any value above 0 freezes movement and
     * counts as a special action.
     */
    private static final EntityDataAccessor<Integer> SEND_USE_TICK = SynchedEntityData.m_135353_(MerorGolemEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Wake and sleep timeline for an untamed golem: negative means dormant, 800 down to 781 is
     * waking, and 20 down to 0 is settling back.
     */
    private static final EntityDataAccessor<Integer> STAND_TICK = SynchedEntityData.m_135353_(MerorGolemEntity.class, EntityDataSerializers.f_135028_);
    /**
     * A change to this flag makes m_7350_ call m_6210_.
     */
    private static final EntityDataAccessor<Boolean> STAND = SynchedEntityData.m_135353_(MerorGolemEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Shown only when the game rule and the config entry in the checks below both allow it.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.PINK, BossEvent.BossBarOverlay.NOTCHED_12,false);

    /**
     * Every listed path type gets weight 0.0F, and UNPASSABLE_RAIL is simply set twice.
     */
    public MerorGolemEntity(EntityType<? extends MerorGolemEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(1.1F);
        this.f_21364_=100;
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.LAVA, 0.0F);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
    }

    /**
     * All three boss-bar hooks use the same gate: the rule must exist, be true in the level's game
     * rules, and the config list must contain m_20078_(). If any part fails, the player is never
     * passed to the bar.
     */
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR!=null &&this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_()))
            this.bossEvent.m_6543_(serverPlayer);
    }
    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR!=null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_()))
            this.bossEvent.m_6539_(serverPlayer);
    }

    public void m_8024_() {
        super.m_8024_();
        // The bar fraction is m_21223_() divided by m_21233_(), so at 110 of 220 it reads 0.5.
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR!=null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(m_20078_()))
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }

    /**
     * Starts from Mob.m_21552_(); each m_22268_ call sets one attribute's base value.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3D);
        builder = builder.m_22268_(Attributes.f_22276_, 220.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 3.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 8.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 20D);
        builder = builder.m_22268_(Attributes.f_22277_, 64D);
        return builder;
    }
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.25D, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        // Player targeting is filtered through this::m_21674_, and both target goals sit at lower
        // priority than retaliation.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
    }

    protected SoundEvent m_7515_() {
        // A null return means no ambient sound, so it is heard only while StandTick is positive
        // (awake) and the golem is not sitting.
        if(this.getStandTick()>0&&!this.isInSittingPose())
        return BravirenVillageSounds.MEROR_GOLEM_AMBIENT;
        return null;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource damageSource) {
        // Damage that EntityAndItemFind.isMerorAttack does not recognise plays the toughness sound
        // instead of the normal hurt sound.
        if(!EntityAndItemFind.isMerorAttack(damageSource))
            return BravirenVillageSounds.MEROR_TOUGHNESS;
        return BravirenVillageSounds.MEROR_GOLEM_HURT;
    }
    @Nullable
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.MEROR_GOLEM_DEATH;
    }

    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        this.m_5496_(BravirenVillageSounds.MEROR_GOLEM_WALK, 0.5F, 1.0F);
    }

    protected float m_6121_() {
        return 2.0F;
    }

    public int m_8085_() {
        return 15;
    }

    public int m_8132_() {
        return 15;
    }

    public boolean m_6094_() {
        return false;
    }

    @Override
    public void m_147240_(double x, double y, double z) {
        // The parent always receives zeros, so the components passed here never reach it; m_5997_
        // below does the same.
        super.m_147240_(0.0D, 0.0D, 0.0D);
    }

    public void m_5997_(double x, double y, double z) {
        super.m_5997_(0.0D, 0.0D, 0.0D);
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 2.95F;
    }

    public boolean m_5843_() {
        // True only when m_165925_ of m_20184_() exceeds 2.5, and even then m_188503_(5) must
        // return 1, so one call in five.
        return this.m_20184_().m_165925_() > 2.5D&&this.f_19796_.m_188503_(5) == 1;
    }
    /**
     * When riding, the box takes the wider x and z extents of rider and vehicle but keeps the
     * golem's own y range.
     */
    protected AABB m_292684_() {
        Entity vehicle = this.m_20202_();
        AABB aabb;
        if (vehicle != null) {
            AABB vehicleBoundingBox = vehicle.m_20191_();
            AABB ownBoundingBox = this.m_20191_();
            aabb = new AABB(
                     Math.min(ownBoundingBox.f_82288_,vehicleBoundingBox.f_82288_),
                    ownBoundingBox.f_82289_,
                     Math.min(ownBoundingBox.f_82290_,vehicleBoundingBox.f_82290_),
                    Math.max(ownBoundingBox.f_82291_,vehicleBoundingBox.f_82291_),
                    ownBoundingBox.f_82292_,
                    Math.max(ownBoundingBox.f_82293_,vehicleBoundingBox.f_82293_)
            );
        } else {
            aabb = this.m_20191_();
        }
        // sqrt(2.04) - 0.6 is about 0.828, so with the 1.2 below each horizontal side grows by
        // about 2.03 and the vertical sides by 1.2.
        AABB aabb1 = aabb.m_82377_((double) Math.sqrt(2.04F) - 0.6F, 0.0D, (double)Math.sqrt(2.04F) - 0.6F);
        return aabb1.m_82377_(1.2D, 1.2D, 1.2D);
    }

    public boolean m_217066_(LivingEntity pPlayer) {
        // Reach test for a target: any overlap with the box from m_292684_ counts.
        return m_292684_().m_82381_(pPlayer.m_20191_());
    }

    /**
     * Stored in NBT under SpellLevel, default 4. Spell sizes scale from it, so level 4 gives trap
     * arguments 8 and 16 and mine arguments 4 and 8.
     */
    public int spellLevel=4;
    public int getSpellLevel() {
        return spellLevel;
    }
    public void setAttackTick(int attackTick){
        this.m_20088_().m_135381_(ATTACK_TICK, attackTick);
    }
    public int getAttackTick(){
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }
    public void setStandTick(int standTick){
        this.m_20088_().m_135381_(STAND_TICK, standTick);
    }
    public int getStandTick(){
        return this.m_20088_().m_135370_(STAND_TICK);
    }
    public void setSendTick(int sendTick){
        this.m_20088_().m_135381_(SEND_TICK, sendTick);
    }
    public int getSendTick(){
        return this.m_20088_().m_135370_(SEND_TICK);
    }
    public void setSendUseTick(int sendUseTick){
        this.m_20088_().m_135381_(SEND_USE_TICK, sendUseTick);
    }
    public int getSendUseTick(){
        return this.m_20088_().m_135370_(SEND_USE_TICK);
    }
    /**
     * Tamed-only sit timer, server and client alike: set to 40 on sitting and counted down to a
     * floor of 5.
     */
    private int sitTick = 0;

    public boolean isStand() {
        return this.m_20088_().m_135370_(STAND).booleanValue();
    }
    public void setStand(boolean sit) {
        this.m_20088_().m_135381_(STAND, Boolean.valueOf(sit));
    }

    public boolean specialAction(){
        // Precedence reads as (dormant or waking, and untamed) or casting. A tamed golem is
        // therefore blocked only while casting. For example, StandTick 790 untamed gives true,
        // while 780 gives false.
        return (this.getStandTick()<0|| this.getStandTick()>780)&&!this.isTame() || this.getSendUseTick()>0;
    }

    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    /**
     * These integers must match the cases in m_7350_; any other name maps to 0, which stops every
     * animation there.
     */
    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "attack1"))
            return 1;
        if (Objects.equals(animation, "attack2"))
            return 2;
        if (Objects.equals(animation, "send"))
            return 3;
        if (Objects.equals(animation, "dead"))
            return 4;
        return 0;
    }
    /**
     * Only the ANIM_STATE-driven animations appear here, so stopping this list leaves the idle and
     * stand states alone.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> allAnimations = new ArrayList<>();
        allAnimations.add(this.attack1AnimationState);
        allAnimations.add(this.attack2AnimationState);
        allAnimations.add(this.sendAnimationState);
        allAnimations.add(this.deadAnimationState);
        return allAnimations;
    }
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128379_("IsStand", this.isStand());
        compoundTag.m_128405_("AttackTick", this.getAttackTick());
        compoundTag.m_128405_("StandTick", this.getStandTick());
        compoundTag.m_128405_("SendTick", this.getSendTick());
        compoundTag.m_128405_("SendUseTick", this.getSendUseTick());
        compoundTag.m_128405_("SitTick", this.sitTick);
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Re-sends the name to the bar, since the one set in the constructor path is not the
        // loaded name.
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }

        // Missing tick keys read as 0. A StandTick of 0 on an untamed golem falls to -1 on the
        // next tick, which settles it into dormancy.
        if (compoundTag.m_128441_("IsStand"))
            this.setStand(compoundTag.m_128471_("IsStand"));
        // A missing key keeps the current spell level, so an older save keeps the default.
        if (compoundTag.m_128441_("SpellLevel"))
            spellLevel = compoundTag.m_128451_("SpellLevel");
        this.setAttackTick(compoundTag.m_128451_("AttackTick"));
        this.setStandTick(compoundTag.m_128451_("StandTick"));
        this.setSendTick(compoundTag.m_128451_("SendTick"));
        this.setSendUseTick(compoundTag.m_128451_("SendUseTick"));
        this.sitTick = compoundTag.m_128451_("SitTick");
        // Re-applied after super has read the tag, so the bar id follows the value m_20148_()
        // returns after loading.
        this.bossEvent.setId(this.m_20148_());
    }

    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        // Starting at -10 makes a fresh untamed golem dormant, with specialAction true, until it
        // is provoked.
        this.m_20088_().m_135372_(STAND_TICK, -10);
        this.m_20088_().m_135372_(SEND_TICK, 0);
        this.m_20088_().m_135372_(SEND_USE_TICK, 0);
        this.m_20088_().m_135372_(STAND, false);
    }

    public void m_7350_(EntityDataAccessor<?> pKey) {
        if(STAND.equals(pKey)){
            this.m_6210_();
        }
        if (ANIM_STATE.equals(pKey)) {
            // Only the client starts animations here; each case starts one state and passes it to
            // stopMostAnimation so the others stop.
            if (this.m_9236_().m_5776_()) {
                switch (((Integer)this.f_19804_.m_135370_(ANIM_STATE)).intValue()) {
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
                        this.sendAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.sendAnimationState);
                        break;
                    case 4:
                        this.deadAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.deadAnimationState);
                        break;
                    default:
                        break;
                }
            }
        }
        super.m_7350_(pKey);
    }

    public void m_8107_() {
        super.m_8107_();
        // With EliteBossBarOnlyCombat set, the bar shows only while m_5448_() is non-null.
        if(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR!=null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())){
            this.bossEvent.update();
            if(OtherMainConfig.EliteBossBarOnlyCombat)
                this.bossEvent.m_8321_(this.m_5448_()!=null);
        }
        if(this.m_20069_()){
            this.f_19812_=true;
        }
        // Precedence groups this as (alive, untamed and StandTick above 40) or (tamed and not
        // sitting).
        if(this.m_6084_()&&!this.isTame()&&this.getStandTick()>40||this.isTame()&&!this.isInSittingPose()){
            this.idleAnimationState.m_216982_(this.f_19797_);
        }
        else
            this.idleAnimationState.m_216973_();

        if(!this.m_9236_().m_5776_()){
            // Only the server counts down; clients see the synced value, so the test on the next
            // line can match on either side.
            this.setAttackTick(Math.max(-5,this.getAttackTick()-1));
        }
        // A swing starts at 15, so the damage lands on the seventh decrement, seven ticks into the
        // animation.
        if(this.getAttackTick()==8&&this.m_6084_()){
            this.trueHurt();
        }
        if(this.specialAction()||this.getAttackTick()>0){
            this.m_21573_().m_26573_();
        }
        if(this.m_6084_()){
            if(this.isTame()){
                // The else covers only the next statement, so sitting stops idle and standing
                // stops the stand loop.
                if(this.isInSittingPose())
                    this.idleAnimationState.m_216973_();
                else
                this.standAnimationState.m_216973_();
                // Entering the sitting pose restarts the 40-tick sequence: standStart at 40, a
                // switch to the stand loop at 20, and then a hold at 5.
                if(this.isInSittingPose()&&this.sitTick<=0){
                    this.sitTick=40;
                }
                // Leaving the sitting pose mid-sequence plays standStop and clears sitTick, so the
                // next sit starts again from 40.
                if(!this.isInSittingPose()&&this.sitTick>0){
                    this.standStopAnimationState.m_216977_(this.f_19797_);
                    this.sitTick=0;
                    this.standAnimationState.m_216973_();
                    this.standStartAnimationState.m_216973_();
                }
                if(this.sitTick==40)
                    this.standStartAnimationState.m_216977_(this.f_19797_);
                if(this.sitTick==20){
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216977_(this.f_19797_);
                }
                if(this.sitTick>5){
                    sitTick--;
                }
            }
            else{
                // A non-negative StandTick ticks down toward dormancy, while a dormant golem gets
                // one chance in 100 per tick of m_5634_(5.0F).
                if(this.getStandTick()>=0){
                    if(!this.m_9236_().m_5776_()){
                        this.setStandTick(this.getStandTick()-1);
                    }
                }
                else if(this.m_217043_().m_188503_(100)==1&&this.m_6084_()){
                    this.m_5634_(5.0F);
                }

                // Both wake blocks run after the decrement above. An engaged golem at 780 drops to
                // 779 and is pushed back to 780 in the same tick, so 779 is seen only once
                // engagement ends.
                if(this.m_5912_()||this.getSendUseTick()>0){
                    // At 20 or below, whether dormant or settling, a full wake restarts at 800; a
                    // golem that is already awake is only held at 780.
                    if(this.getStandTick()<=20){
                        if(!m_9236_().m_5776_()) {
                            setStand(false);
                            this.setStandTick(800);
                        }
                    }
                    else if(this.getStandTick()<780&&!this.m_9236_().m_5776_())
                        this.setStandTick(780);
                }

                if(this.m_5448_()!=null||this.m_21188_()!=null){
                    if(this.getStandTick()<=20){
                        if(!m_9236_().m_5776_()) {
                            setStand(false);
                            this.setStandTick(800);
                        }
                    }
                    else if(this.getStandTick()<780&&!this.m_9236_().m_5776_())
                        this.setStandTick(780);
                }
                // First tick of a wake: clear the sleep poses, play standStop and roar, unless
                // m_20067_() is true.
                if(this.getStandTick()==800){
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216973_();
                    this.standStopAnimationState.m_216977_(this.f_19797_);
                    if(!this.m_20067_())
                        this.m_9236_().m_6263_(null,this.m_20185_(),this.m_20186_(),this.m_20189_(), BravirenVillageSounds.MEROR_GOLEM_AMBIENT, this.m_5720_(), 15.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
                // Reached one tick after the hold ends, once the 20 waking ticks from 800 are
                // over.
                if(this.getStandTick()==779){
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216973_();
                }
                // With 21 ticks left, the settle-down animation begins, so it has 21 ticks to play
                // before dormancy.
                if(this.getStandTick()==21){
                    this.standAnimationState.m_216973_();
                    this.standStartAnimationState.m_216977_(this.f_19797_);
                }
                // At zero or below the stand loop runs and the STAND flag is set once, on the
                // server only.
                if(this.getStandTick()<=0){
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216977_(this.f_19797_);
                    if (!this.isStand()&&!m_9236_().m_5776_())
                        this.setStand(true);
                }
                else
                    this.standAnimationState.m_216973_();
            }
        }
        // A cast needs every gate at once: no special action, m_21525_() false, SendTick at its
        // 400 cap, the swing cooldown finished, the golem awake or tamed, and a living target
        // closer than 16.
        if(!this.specialAction()&&!this.m_21525_()&&this.getSendTick()>=400&&this.getAttackTick()<=-5&&(this.getStandTick()>20||this.isTame())&&this.m_5448_()!=null&& this.m_5448_().m_6084_()&&this.m_5448_() instanceof LivingEntity&&this.m_20270_(this.m_5448_())<16.0F&&!m_9236_().m_5776_()){
            this.setSendUseTick(90);
        }
        // Same tick as the trigger above, so SendTick resets and the 90-tick send animation starts
        // before the first decrement.
        if(this.getSendUseTick()==90&&!m_9236_().m_5776_()){
            this.setSendTick(0);
            this.setAnimTick(90);
            this.setAnimationState("send");
        }
        if(this.getSendUseTick()>0){
            this.m_21573_().m_26573_();
            if(!m_9236_().m_5776_()){
                // These flags are only turned off here on the server, while navigation is stopped
                // on both sides for every casting tick.
                this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
                this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
                this.f_21345_.m_25360_(Goal.Flag.LOOK, false);
            }
        }
        // Six cast points, one every 10 ticks from 75 down to 25, each fired only while the golem
        // is alive.
        if((this.getSendUseTick() == 75
                || this.getSendUseTick() == 65
                || this.getSendUseTick() == 55
                || this.getSendUseTick() == 45
                || this.getSendUseTick() == 35
                || this.getSendUseTick() == 25) && this.m_6084_()) {
            String name = ChatFormatting.m_126649_(this.m_7755_().getString());
            // Each point has an 85 percent chance of a trap, keyed on the display name with
            // formatting stripped. A miss, or either listed name, falls back to mines, but only at
            // 65, 45 and 25. Both spells aim at the target, or at the golem itself when there is
            // none.
            if(this.m_217043_().m_188501_()<=0.85F&&!"Redstone Golem".equals(name)&&!"红石傀儡".equals(name)){
                if (this.m_5448_() != null)
                    OtherSpellFind.MerorTrap(this, this.m_5448_(), this.getSpellLevel() * 2, this.getSpellLevel() * 4, 6, 2);
                else
                    OtherSpellFind.MerorTrap(this, this, this.getSpellLevel() * 2, this.getSpellLevel() * 4, 6, 2);
            }
            else if(this.getSendUseTick() == 65||this.getSendUseTick() == 45||this.getSendUseTick() == 25){
                if (this.m_5448_() != null)
                    OtherSpellFind.MerorMines(this, this.m_5448_(), this.getSpellLevel(), this.getSpellLevel() * 2, 6, 2);
                else
                    OtherSpellFind.MerorMines(this, this, this.getSpellLevel(), this.getSpellLevel() * 2, 6, 2);
            }
            if(this.getSendUseTick() == 75&&!this.m_20067_())
                this.m_9236_().m_6263_(null,this.m_20185_(),this.m_20186_(),this.m_20189_(), BravirenVillageSounds.MEROR_GOLEM_ROAR, this.m_5720_(), 15.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
        }
        if(!this.m_9236_().m_5776_()){
            // Runs last, so a cast started this tick leaves SendUseTick at 89 and the first spell
            // lands 14 ticks later, at 75.
            this.setSendTick(Math.min(400,this.getSendTick()+1));
            this.setSendUseTick(Math.max(0,this.getSendUseTick()-1));
        }
    }
    /**
     * Refuses while in a special action or until AttackTick has reached -5. After a swing, 15 down
     * to -5 makes at least 20 ticks between hits.
     */
    public boolean m_7327_(Entity pEntity) {
        if(this.specialAction())
            return false;
        if(this.getAttackTick()>-5)
            return false;
        if(!this.m_9236_().m_5776_()){
            this.setAttackTick(15);
            this.setAnimTick(15);

            // m_188503_(30) gives 0 to 29: the 14 values from 16 to 29 pick attack1 and the 16
            // values from 0 to 15 pick attack2.
            int attackRandom=this.m_217043_().m_188503_(30);
            if(attackRandom>15)
                this.setAnimationState("attack1");
            else
                this.setAnimationState("attack2");
        }
        return true;
    }
    public boolean trueHurt(){
        if(!this.m_20067_())
            this.m_5496_(BravirenVillageSounds.MEROR_GOLEM_ATTACK, 1.0F, 1.0F);
        // Candidates come from the reach box grown by a further 1.0; each must then be within
        // squared distance 64 (8 blocks) and pass both sight checks.
        List<LivingEntity> validItem = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82400_(1.0D));
        for(LivingEntity target:validItem){
            // The two AttackFind calls run in order for each target, begin before after, and the
            // sweep below runs once for the whole swing.
            if(target!=null&&this.m_20280_(target)<=64.0D&&!AttackFind.FindCanNotAttack(this,target)&&this.m_142582_(target)&& Main.canSee(target,this)) {
                AttackFind.attackBegin(this,target);
                AttackFind.attackAfter(this,target, 1, 1, false, 0);
            }
        }
        Main.sweepAttack(this);
        return true;
    }
    public void m_6153_() {
        // A dying counter at zero or below means the first dying tick, so the 20-tick dead
        // animation is set once from the server.
        if (this.f_20919_ <= 0 && !this.m_9236_().m_5776_()) {
            this.setAnimTick(20);
            this.setAnimationState("dead");
        }
        this.f_20919_++;
        // Clearing these every dying tick stops the sleep poses from playing over the death
        // animation.
        this.standAnimationState.m_216973_();
        this.standStopAnimationState.m_216973_();
        this.standStartAnimationState.m_216973_();
        // After 20 dying ticks the server broadcasts event byte 60 and removes the golem as
        // KILLED; the m_213877_ check keeps this from running twice.
        if (this.f_20919_ >= 20&&!this.m_9236_().m_5776_()&&!this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte)60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }
}
