/*
 * A large hostile machine mob that rests on a countdown, wakes when provoked, and fights with a
 * delayed melee slam and two abilities that recharge on their own cooldowns. Every countdown lives
 * in synced entity data and changes only on the server, so the client can read the same values to
 * drive its animations. m_8107_ runs the whole cycle each tick. It counts the timers, starts the
 * cube-conjuring "send" and the bomb "spell", and fires their effects at fixed ticks. m_7327_ only
 * starts an attack, and trueHurt later applies the area hit, knockback and quake. An optional boss
 * bar follows health and name, gated by a game rule and a config list.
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

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

/**
 * Counters follow one rule: a positive *_USE_TICK or ATTACK_TICK means an action is in progress,
 * and specialAction and stopLookTime read them to freeze turning and pathing while it plays.
 */
public class MerorMonstrosityEntity extends MerorMachineEntity implements BreakShieldEntity, SpellUseEntity, StopLook, EliteEntity {
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState spellAnimationState = new AnimationState();
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState sendAnimationState = new AnimationState();
    public AnimationState standAnimationState = new AnimationState();
    public AnimationState standStartAnimationState = new AnimationState();
    public AnimationState standStopAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    /**
     * Set to 30 or 35 when an attack starts and lowered by one each server tick down to a floor of
     * -30. The hit lands when it reads 20, and a new attack may begin only once it is back at -30.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(MerorMonstrosityEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Recharge counter for the bomb ability. It rises by one per server tick up to 600, and the
     * ability can trigger only at 600; it is reset to 0 when the cast begins.
     */
    private static final EntityDataAccessor<Integer> SHOOT_TICK = SynchedEntityData.m_135353_(MerorMonstrosityEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Cast timer for the bomb ability. It is set to 45, drops to 0, and the bomb fires when it
     * reads 15.
     */
    private static final EntityDataAccessor<Integer> SHOOT_USE_TICK = SynchedEntityData.m_135353_(MerorMonstrosityEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Recharge counter for the cube-conjuring ability, capped at 1200. The ability can trigger
     * only when the counter reaches that cap.
     */
    private static final EntityDataAccessor<Integer> SEND_TICK = SynchedEntityData.m_135353_(MerorMonstrosityEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Cast timer for the conjuring ability, started at 70. It does the slam at 50 and conjures
     * cubes at 25.
     */
    private static final EntityDataAccessor<Integer> SEND_USE_TICK = SynchedEntityData.m_135353_(MerorMonstrosityEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Rest/wake countdown for untamed monsters. Values above 20 mean awake, 21 down to 0 play the
     * settle-down transition, and negative values mean resting. 6000 down to 5981 is the wake-up
     * lock.
     */
    private static final EntityDataAccessor<Integer> STAND_TICK = SynchedEntityData.m_135353_(MerorMonstrosityEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Becomes true once STAND_TICK reaches 0 or below, and false again on waking. Each change
     * triggers m_6210_ in m_7350_.
     */
    private static final EntityDataAccessor<Boolean> STAND = SynchedEntityData.m_135353_(MerorMonstrosityEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Pink notched bar that is updated only when the boss-bar game rule and config allow it. Its
     * colour can switch to red by name each tick.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, m_20148_(), BossEvent.BossBarColor.PINK, BossEvent.BossBarOverlay.NOTCHED_20, false);
    public MerorMonstrosityEntity(EntityType<? extends MerorMonstrosityEntity> type, Level level) {
        super(type, level);
        // The creature gets 2.6 here via m_274367_, and an experience value of 120 via f_21364_.
        m_274367_(2.6F);
        this.f_21364_ = 120;
        // Leaves, fences, blocked cells and closed doors get a path cost of 4 rather than being
        // ruled out. This fits the block-breaking step in m_8107_, which clears such obstacles on
        // collision.
        this.m_21441_(BlockPathTypes.LEAVES, 4.0F);
        this.m_21441_(BlockPathTypes.FENCE, 4.0F);
        this.m_21441_(BlockPathTypes.BLOCKED, 4.0F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 4.0F);
        this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, 4.0F);
        // Rails, fire, damaging blocks, powder snow, lava and water get a malus of 0, so the
        // pathfinder treats them like open ground.
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_OTHER, 0.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.POWDER_SNOW, 0.0F);
        this.m_21441_(BlockPathTypes.LAVA, 0.0F);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
        this.f_21365_ = new GiantLookControl(this, 10);
        this.f_21342_ = new GiantMoveControl(this);
    }

    /**
     * When a player starts tracking the mob, it adds that player to bossEvent, but only if the
     * game rule exists and is on and the config list holds this entity's m_20078_ id.
     */
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            this.bossEvent.m_6543_(serverPlayer);
        }
    }

    /**
     * Mirrors m_6457_: when tracking stops, the player is removed from bossEvent under the same
     * three conditions.
     */
    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            this.bossEvent.m_6539_(serverPlayer);
        }
    }

    /**
     * Sets the bar fill to current health over max health. For example, 320 of 640 health shows a
     * half-full bar.
     */
    public void m_8024_() {
        super.m_8024_();
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        }
    }

    /**
     * Starts from the Mob defaults and overrides seven attribute values. 640 is the base for the
     * health fraction shown on the boss bar.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.22);
        builder = builder.m_22268_(Attributes.f_22276_, 640.0);
        builder = builder.m_22268_(Attributes.f_22282_, 4.0);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0);
        builder = builder.m_22268_(Attributes.f_22284_, 12.0);
        builder = builder.m_22268_(Attributes.f_22281_, 30.0);
        builder = builder.m_22268_(Attributes.f_22277_, 64.0);
        return builder;
    }

    /**
     * Melee chasing runs at speed 1.25. Retaliation targeting takes priority over the
     * nearest-player search, and that search also filters candidates through m_21674_.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.25, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
    }

    /**
     * The creature is silent while resting (STAND_TICK at 0 or below) or while a tamed one sits.
     * The null return means no ambient sound plays.
     */
    protected SoundEvent m_7515_() {
        SoundEvent ambient = null;
        if (this.getStandTick() > 0 && !this.isInSittingPose()) {
            ambient = BravirenVillageSounds.MEROR_MONSTROSITY_AMBIENT;
        }

        return ambient;
    }

    /**
     * Damage that EntityAndItemFind.isMerorAttack matches plays the creature's own hurt sound. Any
     * other damage plays the toughness clank.
     */
    protected SoundEvent m_7975_(DamageSource damagesource) {

        return !EntityAndItemFind.isMerorAttack(damagesource) ? BravirenVillageSounds.MEROR_TOUGHNESS : BravirenVillageSounds.MEROR_MONSTROSITY_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.MEROR_MONSTROSITY_DEATH;
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(BravirenVillageSounds.MEROR_MONSTROSITY_WALK, 1.0F, 1.0F);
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

    public int m_21529_() {
        return 5;
    }

    @Override
    public int getShieldBreakStrength(){
        return 2400;
    }

    @Override
    public boolean m_213824_(){
        return true;
    }

    public boolean m_6094_() {
        return false;
    }

    /**
     * The incoming knockback strength and direction are discarded, so super receives zeros and the
     * mob is never shoved by hits.
     */
    public void m_147240_(double strength, double x, double z) {
        super.m_147240_(0.0, 0.0, 0.0);
    }

    /**
     * Pushes are zeroed the same way, so collisions and explosions add no velocity through this
     * path.
     */
    public void m_5997_(double x, double y, double z) {
        super.m_5997_(0.0, 0.0, 0.0);
    }

    /**
     * Returns 4.25 for every pose and size.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 4.25F;
    }

    /**
     * Requires both a velocity measure from m_165925_ above 2.5 and a random roll of m_188503_(5)
     * landing on 1, so even at high speed only one tick in five passes.
     */
    public boolean m_5843_() {
        return this.m_20184_().m_165925_() > 2.5 && this.f_19796_.m_188503_(5) == 1;
    }

    public boolean m_5829_() {
        return this.m_6084_();
    }

    /**
     * All four rotation setters below are ignored while stopLookTime holds. This keeps the body
     * and head fixed during wind-ups, casts and resting, even when goals or controls try to turn
     * it.
     */
    public void m_21391_(Entity entity, float maxYRot, float maxXRot) {
        if(!this.stopLookTime()){
            super.m_21391_(entity, maxYRot, maxXRot);
        }
    }

    public void m_146926_(float xRot) {
        if(!this.stopLookTime()){
            super.m_146926_(xRot);
        }
    }

    public void m_146922_(float yRot) {
        if(!this.stopLookTime()){
            super.m_146922_(yRot);
        }
    }

    public void m_5618_(float yBodyRot) {
        if(!this.stopLookTime()){
            super.m_5618_(yBodyRot);
        }
    }

    /**
     * Builds the melee reach box. When riding, it is widened horizontally to cover the vehicle's
     * box too. It is then grown on X and Z by sqrt(2.04)-0.6, about 0.83, and by 1.75 on every
     * axis. That gives roughly 2.58 blocks of reach sideways and 1.75 up and down beyond the
     * hitbox.
     */
    protected AABB m_292684_() {
        Entity entity = this.m_20202_();
        AABB aabb;
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }

        aabb = aabb.m_82377_(Math.sqrt(2.0399999618530273) - 0.6000000238418579, 0.0, Math.sqrt(2.0399999618530273) - 0.6000000238418579);
        return aabb.m_82377_(1.75, 1.75, 1.75);
    }

    /**
     * Target reach is a plain box overlap with the enlarged box from m_292684_, not a distance
     * check. Any part of the target's hitbox inside it counts.
     */
    public boolean m_217066_(LivingEntity livingEntity) {
        return this.m_292684_().m_82381_(livingEntity.m_20191_());
    }

    @NotNull
    protected BodyRotationControl m_7560_() {
        return new GiantBodyRotationControl(this);
    }

    /**
     * Passed to OtherSpellFind.ConjureMerorCube as spellLevel*2 and spellLevel*3. With the default
     * 4 those are 8 and 12. It is saved and loaded under SpellLevel.
     */
    public int spellLevel = 4;
    /**
     * Cooldown in ticks between block-breaking attempts. It is set to 30 after a successful break
     * and counted down in m_8107_.
     */
    private double blockDestroyTick;

    public int getSpellLevel(){
        return spellLevel;
    }

    public void setAttackTick(int tick){
        this.m_20088_().m_135381_(ATTACK_TICK,tick);
    }

    public int getAttackTick() {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }

    public void setShootTick(int tick){
        this.m_20088_().m_135381_(SHOOT_TICK,tick);
    }

    public int getShootTick() {
        return this.m_20088_().m_135370_(SHOOT_TICK);
    }

    public void setShootUseTick(int tick){
        this.m_20088_().m_135381_(SHOOT_USE_TICK,tick);
    }

    public int getShootUseTick(){
        return this.m_20088_().m_135370_(SHOOT_USE_TICK);
    }

    public void setSendTick(int tick){
        this.m_20088_().m_135381_(SEND_TICK,tick);
    }

    public int getSendTick(){
        return this.m_20088_().m_135370_(SEND_TICK);
    }

    public void setSendUseTick(int tick){
        this.m_20088_().m_135381_(SEND_USE_TICK,tick);
    }

    public int getSendUseTick(){
        return this.m_20088_().m_135370_(SEND_USE_TICK);
    }

    public void setStandTick(int tick){
        this.m_20088_().m_135381_(STAND_TICK,tick);
    }

    public int getStandTick(){
        return this.m_20088_().m_135370_(STAND_TICK);
    }

    /**
     * Tamed-only sit transition timer. It is set to 40 when sitting begins, drives the start and
     * stand animations at 40 and 20, and then stays at 5 until the mob stands up, which resets it
     * to 0.
     */
    private int sitTick = 0;

    public boolean isStand(){
        return this.m_20088_().m_135370_(STAND);
    }

    public void setStand(boolean stand){
        this.m_20088_().m_135381_(STAND,stand);
    }

    /**
     * True when an untamed monster is resting (STAND_TICK negative) or inside the 20-tick wake
     * lock (above 5980), or while either ability is casting. Attacks, ability triggers and turning
     * all check this.
     */
    @Override
    public boolean specialAction(){
        return ((getStandTick() < 0 || getStandTick() > 5980) && !isTame()) || getSendUseTick() > 0 || getShootUseTick() > 0;
    }

    /**
     * Adds the melee wind-up to specialAction. Rotation stays locked from the moment an attack
     * starts until ATTACK_TICK drops to 0.
     */
    @Override
    public boolean stopLookTime(){
        return specialAction() || getAttackTick() > 0;
    }

    /**
     * Renames bossEvent to the new display name so the bar title follows name tags.
     */
    @Override
    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    /**
     * These ids are what the client switch in m_7350_ expects: 1 attack1, 2 attack2, 3 spell, 4
     * send, 5 dead. Any other name falls back to the parent's ids.
     */
    @Override
    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "attack1")) {
            return 1;
        }else if (Objects.equals(animation, "attack2")) {
            return 2;
        }else if (Objects.equals(animation, "spell")) {
            return 3;
        }else if (Objects.equals(animation, "send")) {
            return 4;
        }else if (Objects.equals(animation, "dead")) {
            return 5;
        }
        return super.getAnimationState(animation);
    }

    /**
     * Appends only the five ANIM_STATE-driven states. Idle and the three stand states are left out
     * because m_8107_ starts and stops them directly.
     */
    @Override
    public List<AnimationState> getAllAnimations(){
        List<AnimationState> list = super.getAllAnimations();
        list.add(attack1AnimationState);
        list.add(attack2AnimationState);
        list.add(spellAnimationState);
        list.add(sendAnimationState);
        list.add(deadAnimationState);
        return list;
    }

    /**
     * Saves every synced counter plus the plain fields, so a reloaded mob resumes mid-action,
     * cooldown or rest state.
     */
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("SpellLevel",this.spellLevel);
        compoundTag.m_128405_("StandTick",this.getStandTick());
        compoundTag.m_128379_("IsStand",this.isStand());
        compoundTag.m_128405_("AttackTick",this.getAttackTick());
        compoundTag.m_128405_("ShootTick",this.getShootTick());
        compoundTag.m_128405_("ShootUseTick",this.getShootUseTick());
        compoundTag.m_128405_("SendTick",this.getSendTick());
        compoundTag.m_128405_("SendUseTick",this.getSendUseTick());
        compoundTag.m_128347_("BlockDestroyTick",this.blockDestroyTick);
        compoundTag.m_128405_("SitTick",this.sitTick);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // A custom name restored by super must also be pushed to bossEvent, because m_6593_ is not
        // called during loading.
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }

        setStandTick(compoundTag.m_128451_("StandTick"));
        // IsStand is applied only when the key is present, so older saves keep the synced default
        // of false.
        if(compoundTag.m_128441_("IsStand")){
            setStand(compoundTag.m_128471_("IsStand"));
        }
        // A missing SpellLevel keeps its default too.
        if(compoundTag.m_128441_("SpellLevel")){
            this.spellLevel = compoundTag.m_128451_("SpellLevel");
        }
        setAttackTick(compoundTag.m_128451_("AttackTick"));
        setShootTick(compoundTag.m_128451_("ShootTick"));
        setShootUseTick(compoundTag.m_128451_("ShootUseTick"));
        setSendTick(compoundTag.m_128451_("SendTick"));
        setSendUseTick(compoundTag.m_128451_("SendUseTick"));
        this.blockDestroyTick = compoundTag.m_128459_("BlockDestroyTick");
        this.sitTick = compoundTag.m_128451_("SitTick");
        // bossEvent was built from the value m_20148_ returned at construction. Reapplying it
        // after loading keeps the bar's id matching the value the entity now holds.
        this.bossEvent.setId(this.m_20148_());
    }

    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        this.m_20088_().m_135372_(SHOOT_TICK, 0);
        this.m_20088_().m_135372_(SHOOT_USE_TICK, 0);
        this.m_20088_().m_135372_(SEND_TICK, 0);
        this.m_20088_().m_135372_(SEND_USE_TICK, 0);
        // New monsters start at -30, which is negative, so they begin at rest: specialAction is
        // true and the stand pose is shown until something provokes them.
        this.m_20088_().m_135372_(STAND_TICK, -30);
        this.m_20088_().m_135372_(STAND, false);
    }

    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // A change to STAND calls m_6210_ on both sides.
        if(STAND.equals(entityDataAccessor)){
            this.m_6210_();
        }
        // Only the client maps the synced animation id to an AnimationState. Id 0 stops
        // everything; each other id starts its state and hands it to stopMostAnimation.
        if (ANIM_STATE.equals(entityDataAccessor) && this.m_9236_().m_5776_()) {
            int animState = this.f_19804_.m_135370_(ANIM_STATE);
            switch(animState) {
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
            }
        }

        super.m_7350_(entityDataAccessor);
    }

    public void m_8107_() {
        super.m_8107_();
        // Formatting codes are stripped from the name first, so a coloured name tag still matches
        // the special-name checks below.
        String pureName = ChatFormatting.m_126649_(this.m_7755_().getString());
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            this.bossEvent.update();
            // With the config flag set, the bar is shown only while the mob has a target.
            if(OtherMainConfig.EliteBossBarOnlyCombat){
                this.bossEvent.m_8321_(this.m_5448_() != null);
            }
            // Either of the two names for the redstone variant turns the bar red. Any other name,
            // including a later rename, sets it back to pink.
            if("Redstone Monstrosity".equals(pureName) || "红石巨兽".equals(pureName)){
                this.bossEvent.m_6451_(BossEvent.BossBarColor.RED);
            }else{
                this.bossEvent.m_6451_(BossEvent.BossBarColor.PINK);
            }
        }

        // While free to turn and not attacking, the mob faces its target at full speed (360)
        // beyond 12 blocks, but only at 30 per tick up close, so nearby targets can slip around
        // its flank.
        if(this.m_5448_() != null && !this.stopLookTime() && getAttackTick() <= 0){
            if(this.m_20270_(this.m_5448_()) > 12.0F){
                this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
                this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
            }else{
                this.m_21563_().m_24960_(this.m_5448_(), 30.0F, 30.0F);
                this.m_21391_(this.m_5448_(), 30.0F, 30.0F);
            }
        }

        // Footstep quake works only while walking on the ground, above a quarter of max health,
        // and when m_6162_ is false.
        if (this.f_267362_.m_267780_() && this.m_20096_() && this.m_21223_() > this.m_21233_() / 4.0F && !this.m_6162_()) {
            // The walk-cycle position is fed through a cosine, and only ticks where it is within
            // 0.2 of zero count as a footfall. For example, position 1.875 gives cos(0) = 1, so no
            // quake; position 3.9 gives cos(1.62), about -0.05, so a quake.
            float f = (float)Math.cos(this.f_267362_.m_267756_() * 0.8F - 1.5F);
            if (Math.abs(f) < 0.2) {
                // Every other living entity within an 8-block box gets QUAKE for 20 ticks. The
                // effect is applied only on the server side.
                List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(8.0, 8.0, 8.0));
                for(LivingEntity shake : listShake){
                    if(shake != null && shake != this && !(this.m_20280_(shake) > Double.MAX_VALUE)){
                        if(shake.m_9236_().m_5776_()){
                            continue;
                        }else{
                            shake.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
                        }
                    }
                }
            }
        }
        if (this.m_20069_()) {
            this.f_19812_ = true;
        }

        // Idle plays for an untamed monster only while awake (STAND_TICK between 21 and 6000), and
        // for a tamed one whenever it is not sitting.
        if (this.m_6084_() && (!isTame() && this.getStandTick() <= 6000 && this.getStandTick() > 20 || isTame() && !this.isInSittingPose())) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        } else {
            this.idleAnimationState.m_216973_();
        }
        if(this.m_6084_()) {
            // Tamed monsters use sitTick instead of STAND_TICK, so the rest/wake countdown below
            // never runs for them.
            if(this.isTame()){
                if(this.isInSittingPose()){
                    this.idleAnimationState.m_216973_();
                }else{
                    this.standAnimationState.m_216973_();
                }
                // The sit sequence plays standStart at 40, then switches to the held stand pose at
                // 20. sitTick stops falling at 5, which keeps it positive until the mob stands.
                if(this.isInSittingPose() && sitTick <= 0){
                    sitTick = 40;
                }
                // Standing up plays the stand-stop animation once, clears sitTick and stops both
                // sit-related poses.
                if(!this.isInSittingPose() && sitTick > 0){
                    this.standStopAnimationState.m_216977_(this.f_19797_);
                    sitTick = 0;
                    this.standAnimationState.m_216973_();
                    this.standStartAnimationState.m_216973_();
                }
                if(sitTick == 40) {
                    this.standStartAnimationState.m_216977_(this.f_19797_);
                }
                if(sitTick == 20){
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216977_(this.f_19797_);
                }
                if(sitTick > 5){
                    sitTick--;
                }
            }else {

                // Only the server lowers STAND_TICK, and only while it is 0 or above. The value
                // therefore settles at -1 after reaching 0. While it is negative, each tick has a
                // 1-in-100 chance to heal 15.
                if (this.getStandTick() >= 0) {
                    if (!this.m_9236_().m_5776_())
                        this.setStandTick(this.getStandTick() - 1);
                } else if (this.m_217043_().m_188503_(100) == 1 && this.m_6084_()) {
                    this.m_5634_(15.0F);
                }

                // Any sign of combat wakes or holds the monster awake: m_5912_, an active cast, a
                // target, or a recorded attacker (m_21188_).
                if (this.m_5912_() || getSendUseTick() > 0 || getShootUseTick() > 0 || this.m_5448_() != null || this.m_21188_() != null) {
                    // From rest or the settle-down phase (20 or less), the monster wakes: STAND is
                    // cleared and the countdown jumps to 6000, which starts the 20-tick wake lock.
                    if (this.getStandTick() <= 20) {
                        if (!this.m_9236_().m_5776_()) {
                            this.setStand(false);
                            this.setStandTick(6000);
                        }
                    } else {
                        // While already awake, the countdown is held at 5980 during combat. It
                        // cannot drift toward rest, and 5980 is exactly where the wake lock ends.
                        if (this.getStandTick() < 5980 && !this.m_9236_().m_5776_()) {
                            this.setStandTick(5980);
                        }
                    }
                }

                // The tick the wake begins plays the stand-stop animation and the awake roar with
                // a pitch between 0.8 and 1.2.
                if (this.getStandTick() == 6000) {
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216973_();
                    this.standStopAnimationState.m_216977_(this.f_19797_);
                    if(!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.MEROR_MONSTROSITY_AWAKE, this.m_5720_(), 15.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }
                }
                // At 5979 both stand poses are stopped.
                if (this.getStandTick() == 5979) {
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216973_();
                }
                // At 21 the settle-down animation starts. About 21 ticks later, at 0, the held
                // stand pose takes over and STAND turns true.
                if (this.getStandTick() == 21) {
                    this.standAnimationState.m_216973_();
                    this.standStartAnimationState.m_216977_(this.f_19797_);
                }
                if (this.getStandTick() <= 0) {
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216977_(this.f_19797_);
                    if (!this.isStand()) {
                        if (!this.m_9236_().m_5776_()) {
                            this.setStand(true);
                        }
                    }
                } else {
                    this.standAnimationState.m_216973_();
                }
            }
        }

        // The block-breaking cooldown is counted down every tick on both sides.
        if(blockDestroyTick > 0){
            blockDestroyTick--;
        }
        // Breaking is tried only when the cooldown has run out, the mob griefing rule is on, and
        // the mob is either blocked sideways or its target is above it while it bumps something
        // vertically.
        if((blockDestroyTick <= 0) && (this.f_19862_ || (this.m_5448_() != null && this.m_5448_().m_20186_() > this.m_20186_() && this.f_19863_)) && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)){
            boolean canBlockDestroy = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
            // A successful break sets a 30-tick cooldown. A failed attempt leaves the cooldown at
            // 0, so it is tried again next tick.
            boolean blockDestroy = Main.BlockDestroy(this, 5.0F);
            if(blockDestroy){
                blockDestroyTick = 30.0;
            }
            if(!this.m_9236_().m_5776_() && !canBlockDestroy && this.m_20096_()){
                this.m_6135_();
            }
        }

        // The hit lands 10 ticks after attack1 starts (30 down to 20) or 15 ticks after attack2
        // starts (35 down to 20).
        if(getAttackTick() == 20 && m_6084_()){
            trueHurt();
        }
        // The counter decrement must follow the hit check. Otherwise the tick that reads 20 would
        // be skipped on the server.
        if(!this.m_9236_().m_5776_()) {
            setAttackTick(Math.max(-30,getAttackTick() - 1));
        }
        if(getAttackTick() > 40) {
            if (this.m_5448_() != null && !this.stopLookTime()) {
                this.m_21563_().m_24960_(this.m_5448_(), 120.0F, 120.0F);
                this.m_21391_(this.m_5448_(), 120.0F, 120.0F);
            }
            this.m_21573_().m_26573_();
        }

        // Navigation is stopped every tick while an action is in progress, so the melee goal
        // cannot drag the mob out of its animation.
        if(this.specialAction() || getAttackTick() > 0) {
            this.m_21573_().m_26573_();
        }

        // For the classic-named variants, one attack particle spawns one block ahead along the
        // facing yaw at ATTACK_TICK 16. For example, yaw 0 gives an offset of (0, 1), which is +Z.
        if(("Classic".equals(pureName) || "Old".equals(pureName) || "classic".equals(pureName) || "old".equals(pureName)) && getAttackTick() == 16){
            double addSpeedX = -Mth.m_14031_(this.m_146908_() * ((float)Math.PI / 180F));
            double addSpeedZ = Mth.m_14089_(this.m_146908_() * ((float)Math.PI / 180F));
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(BravirenVillageParticleTypes.MEROR_MONSTROSITY_ATTACK.get(), this.m_20185_() + addSpeedX, this.m_20186_() + 0.1, this.m_20189_() + addSpeedZ, 0, addSpeedX, 0.0, addSpeedZ, 0.0);
            }
        }

        List<MerorCubeEntity> listCube = this.m_9236_().m_45976_(MerorCubeEntity.class, this.m_20191_().m_82377_(64.0, 64.0, 64.0));
        // Cubes that are this mob's target, that target this mob, or that sit on a team not allied
        // with it are dropped. Only friendly cubes count toward the cap.
        listCube.removeIf(entity -> this.m_5448_() == entity || entity.m_5448_() == this || (this.m_5647_() != null  || entity.m_5647_() != null) && !entity.m_7307_(this));
        List<MerorMonstrosityEntity> listMonstrosity = this.m_9236_().m_45976_(MerorMonstrosityEntity.class, this.m_20191_().m_82377_(64.0, 64.0, 64.0));
        // The same filter applied to monstrosities. This one normally stays in its own list, so
        // the count is at least 1.
        listMonstrosity.removeIf(entity -> this.m_5448_() == entity || entity.m_5448_() == this || (this.m_5647_() != null  || entity.m_5647_() != null) && !entity.m_7307_(this));
        // Conjuring triggers when melee has fully recovered, the send counter is full, a living
        // target is within 16 blocks, and friendly cubes number fewer than 32 per friendly
        // monstrosity nearby. For example, one monstrosity with 31 cubes can still cast, but with
        // 32 it cannot.
        if(getAttackTick() <= -30 && getSendTick() >= 1200 && !specialAction() && !this.m_21525_() && listCube.size() < listMonstrosity.size() * 32 && this.m_5448_() != null && this.m_5448_().m_6084_() && (this.m_5448_() instanceof LivingEntity) && this.m_20270_(this.m_5448_()) < 16.0F && !this.m_9236_().m_5776_()){
            setSendUseTick(70);
        }

        // The cast starts on the tick the trigger sets 70, before the end-of-tick decrement. This
        // tick resets the recharge and starts the 70-tick send animation.
        if(getSendUseTick() == 70 && !this.m_9236_().m_5776_()){
            setSendTick(0);
            setAnimTick(70);
            setAnimationState("send");
        }
        // Besides stopping pathing, the server disables the move, jump and look goal flags for the
        // whole cast.
        if(getSendUseTick() > 0){
            this.m_21573_().m_26573_();
            if(!this.m_9236_().m_5776_()) {
                this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
                this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
                this.f_21345_.m_25360_(Goal.Flag.LOOK, false);
            }
        }
        // Twenty ticks into the cast, a slam without the ring particles hits the area. The two
        // inward particles use the redstone variant for either redstone name.
        if(getSendUseTick() == 50){
            trueHurt(false);

            ParticleOptions in = BravirenVillageParticleTypes.MEROR_MONSTROSITY_ATTACK_IN.get();
            if("Redstone Monstrosity".equals(pureName) || "红石巨兽".equals(pureName)){
                in = BravirenVillageParticleTypes.MEROR_MONSTROSITY_ATTACK_IN_REDSTONE_MONSTROSITY.get();
            }

            // These are angle offsets in radians added to the body yaw, converted from degrees by
            // the 0.01745 factor. Each particle sits 3 blocks from the previous-tick position, at
            // about 137.5 and 42.5 degrees past the body yaw.
            float f1 = 2.3998277F;
            float f2 = 0.7417649F;
            float f = this.f_20883_;
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(in, this.f_19854_ + 3.0F * Mth.m_14089_((float)(f * 0.017453292519943295 + f1)), this.f_19855_ + (double)0.1F, this.f_19856_ + 3.0F * Mth.m_14031_((float)(f * 0.017453292519943295 + f1)), 0, 0.0, 0.0, (double)0.0F, 0.0);
                serverLevel.m_8767_(in, this.f_19854_ + 3.0F * Mth.m_14089_((float)(f * 0.017453292519943295 + f2)), this.f_19855_ + (double)0.1F, this.f_19856_ + 3.0F * Mth.m_14031_((float)(f * 0.017453292519943295 + f2)), 0, 0.0, 0.0, (double)0.0F, 0.0);
            }
            if(!this.m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.MEROR_MONSTROSITY_ROAR, this.m_5720_(), 15.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
        }
        // Forty-five ticks into the cast, cubes are conjured with spellLevel-scaled arguments and
        // the fixed value 16.
        if(getSendUseTick() == 25){
            OtherSpellFind.ConjureMerorCube(this, getSpellLevel() * 2, getSpellLevel() * 3, 16);
        }

        // The bomb trigger needs the same recovery, range and target checks as conjuring, but a
        // 600-tick recharge and no cube cap. Conjuring is checked first, and starting it makes
        // specialAction true, so both cannot start on the same tick.
        if(getAttackTick() <= -30 && getShootTick() >= 600 && !specialAction() && !this.m_21525_() && this.m_5448_() != null && this.m_5448_().m_6084_() && (this.m_5448_() instanceof LivingEntity) && this.m_20270_(this.m_5448_()) < 16.0F && !this.m_9236_().m_5776_()){
            setShootUseTick(45);
        }
        // On the first cast tick, the recharge is reset and the 45-tick spell animation starts.
        if(getShootUseTick() == 45 && !this.m_9236_().m_5776_()){
            setShootTick(0);
            setAnimTick(45);
            setAnimationState("spell");
        }
        if(getShootUseTick() > 0){
            // During the first five cast ticks (45 to 41), the mob turns quickly toward the target
            // to aim, while pathing stays stopped for the whole cast.
            if (this.m_5448_() != null && getShootUseTick() > 40) {
                this.m_21563_().m_24960_(this.m_5448_(), 120.0F, 120.0F);
                this.m_21391_(this.m_5448_(), 120.0F, 120.0F);
            }
            this.m_21573_().m_26573_();
        }
        // Thirty ticks into the cast, the bomb fires at the target, or at the mob itself if the
        // target was lost meanwhile.
        if(getShootUseTick() == 15){
            if(this.m_5448_() != null) {
                OtherSpellFind.MerorBomb(this, this.m_5448_(), 5.0F, 6, 4.0F,false);
            }else{
                OtherSpellFind.MerorBomb(this, this, 5.0F, 6, 4.0F,false);
            }
            if(!this.m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.MEROR_MONSTROSITY_SHOOT, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
        }

        // The server updates all four ability counters after the checks above, clamped to [0,600],
        // [0,45], [0,1200] and [0,70], so each trigger value is seen for exactly one tick.
        if(!this.m_9236_().m_5776_()) {
            setShootTick(Math.min(600,getShootTick() + 1));
            setShootUseTick(Math.max(0,getShootUseTick() - 1));
            setSendTick(Math.min(1200,getSendTick() + 1));
            setSendUseTick(Math.max(0, getSendUseTick() - 1));
        }
    }

    /**
     * Returns true whenever an attack is allowed, but only starts it without dealing damage. The
     * damage comes from trueHurt once ATTACK_TICK reaches 20. While busy, the mob reports failure.
     */
    public boolean m_7327_(Entity entity) {
        if((!specialAction() && getAttackTick() <= -30)) {
            // Picks attack1 on roughly one roll in four (above 0.75), otherwise attack2. Each has
            // an animation length longer than its hit delay.
            if(this.m_217043_().m_188501_() > 0.75F) {
                if(!this.m_9236_().m_5776_()) {
                    this.setAttackTick(30);
                    this.setAnimTick(40);
                    this.setAnimationState("attack1");
                }
            }else{
                if(!this.m_9236_().m_5776_()) {
                    this.setAttackTick(35);
                    this.setAnimTick(50);
                    this.setAnimationState("attack2");
                }
            }
            return true;
        }else{
            return false;
        }
    }

    /**
     * Plain form used by the melee timer, with the ring particle effects on.
     */
    public boolean trueHurt(){
        return trueHurt(true);
    }

    /**
     * The sound, damage, knockback, sweep and quake always happen. Only the particle burst depends
     * on useParticles, which conjuring turns off.
     */
    public boolean trueHurt(boolean useParticles){
        if(!this.m_20067_()) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.MEROR_MONSTROSITY_ATTACK, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
        }
        // Candidates come from the reach box grown by 1 more, but must also be within 8 blocks
        // (squared distance 64), pass AttackFind.FindCanNotAttack, and pass the m_142582_ check
        // against this mob.
        List<LivingEntity> targets = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82400_(1.0));
        for(LivingEntity hurt : targets){
            if(hurt != null && !(this.m_20280_(hurt) > 64.0D) && !AttackFind.FindCanNotAttack(this, hurt)) {
                if (this.m_142582_(hurt)) {
                    AttackFind.attackBegin(this, hurt);
                    boolean attacked = AttackFind.attackAfter(this, hurt, 1.0F, 1.0F, false, 0.0F);
                    if(attacked) {
                        // Knockback applies only to entities the Main size checks accept and that
                        // EntityAndItemFind does not exclude, and only after attackAfter reports a
                        // hit.
                        if ((Main.mobSizeSmall(hurt) || Main.mobSizeMedium(hurt) || Main.mobSizeLarge(hurt)) && !EntityAndItemFind.isNoSpecialKnockback(hurt.m_6095_())) {
                            // If the target has the f_22278_ attribute, the value is raised to at
                            // least 1, so baseStrength ends up as 0.5. Without the attribute it
                            // stays 0 and baseStrength is 1.5.
                            double baseValue = 0.0;
                            if (hurt.m_21051_(Attributes.f_22278_) != null) {
                                baseValue = hurt.m_21133_(Attributes.f_22278_);
                                if (baseValue < 1.0) {
                                    baseValue = 1.0;
                                }
                            }
                            double baseStrength = Math.max(0.0, 1.0 - baseValue);
                            baseStrength += 0.5;
                            hurt.m_6853_(false);
                            // Velocity is the offset from the mob to the target, scaled by 1.4
                            // sideways and 2.0 vertically, plus a 0.2 lift. For example, a target
                            // 3 blocks east at the same height with baseStrength 0.5 gains +2.1 x
                            // and +0.2 y.
                            hurt.m_20256_(hurt.m_20184_().m_82520_(-(this.m_20185_() - hurt.m_20185_()) * 1.40 * baseStrength, -(this.m_20186_() - hurt.m_20186_()) * 2.0 * baseStrength + (double) 0.2F, -(this.m_20189_() - hurt.m_20189_()) * 1.40 * baseStrength));
                        }
                        // Small and medium targets get an extra vertical kick of (7 - distance)/4.
                        // At distance 3 that is +1.0; at 8 it is -0.25.
                        if (Main.mobSizeSmall(hurt) || Main.mobSizeMedium(hurt)) {
                            hurt.m_20256_(hurt.m_20184_().m_82520_(0.0, (7.0F - this.m_20270_(hurt)) / 4.0F, 0.0));
                        }
                    }
                }
            }
        }
        Main.sweepAttack(this);
        // Every hit also spreads QUAKE for 40 ticks to living entities in a 24-block box. That is
        // twice the footstep duration over a much wider area.
        List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(24.0, 24.0, 24.0));
        for (LivingEntity shake : listShake) {
            if (shake != null && shake != this && !(this.m_20280_(shake) > Double.MAX_VALUE)) {
                if (shake.m_9236_().m_5776_()) {

                } else {
                    shake.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 40, 0, false, false), this);
                }
            }
        }
        // The redstone names swap in a vanilla particle for the bullets and redstone variants for
        // the in/out bursts. The classic names skip the burst entirely.
        if(useParticles) {
            String pureName = ChatFormatting.m_126649_(this.m_7755_().getString());
            ParticleOptions bullet = BravirenVillageParticleTypes.MEROR_BULLET.get();
            ParticleOptions out = BravirenVillageParticleTypes.MEROR_MONSTROSITY_ATTACK_OUT.get();
            ParticleOptions in = BravirenVillageParticleTypes.MEROR_MONSTROSITY_ATTACK_IN.get();
            if ("Redstone Monstrosity".equals(pureName) || "红石巨兽".equals(pureName)) {
                bullet = ParticleTypes.f_123777_;
                out = BravirenVillageParticleTypes.MEROR_MONSTROSITY_ATTACK_OUT_REDSTONE_MONSTROSITY.get();
                in = BravirenVillageParticleTypes.MEROR_MONSTROSITY_ATTACK_IN_REDSTONE_MONSTROSITY.get();
            }
            if("Classic".equals(pureName) || "Old".equals(pureName) || "classic".equals(pureName) || "old".equals(pureName)) {

            }else{
                // Adding 1.5708 rad, a quarter turn, to the body yaw places the burst centre 2
                // blocks from the previous-tick position in that direction. The rings are then
                // shifted one block along the facing yaw.
                float f1 = 1.5707964F;
                float f = this.f_20883_;
                Vec3 vec3 = new Vec3(this.f_19854_ + 2.0F * Mth.m_14089_((float)(f * 0.017453292519943295 + f1)), this.f_19855_ + (double)0.1F, this.f_19856_ + 2.0F * Mth.m_14031_((float)(f * 0.017453292519943295 + f1)));
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(out, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 0, 0.0, 0.0, 0.0, 0.0);
                    serverLevel.m_8767_(in, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 0, 0.0, 0.0, 0.0, 0.0);
                    double addSpeedX = -Mth.m_14031_(this.m_146908_() * ((float)Math.PI / 180F));
                    double addSpeedZ = Mth.m_14089_(this.m_146908_() * ((float)Math.PI / 180F));

                    // The outer ring has 160 particles spaced evenly on an 8-block radius. Each
                    // moves outward at 0.02 times its offset and slightly downward.
                    for (int i = 0; i < 160; ++i) {
                        double a = 6.283185307179586 * (double) i / 160.0;
                        double r = 8.0;
                        double x = Math.cos(a) * r;
                        double z = Math.sin(a) * r;
                        serverLevel.m_8767_(bullet, vec3.m_7096_() + x + addSpeedX, vec3.m_7098_() + (double) 0.2F, vec3.m_7094_() + z + addSpeedZ, 0, x * 0.02, -0.04, z * 0.02, 1.0);
                    }

                    // The inner ring has 100 particles on a 5-block radius, moving outward faster
                    // (0.05 times offset) with less downward drift.
                    for (int i = 0; i < 100; ++i) {
                        double a = 6.283185307179586 * (double) i / 100.0;
                        double r = 5.0;
                        double x = Math.cos(a) * r;
                        double z = Math.sin(a) * r;
                        serverLevel.m_8767_(bullet, vec3.m_7096_() + x + addSpeedX, vec3.m_7098_() + (double) 0.2F, vec3.m_7094_() + z + addSpeedZ, 0, x * 0.05, -0.02, z * 0.05, 1.0);
                    }
                }
            }
        }
        // Always reports success, whether or not any target was hit.
        return true;
    }

    /**
     * Sources that m_6673_ accepts skip the threshold and go straight to the parent. Every other
     * hit of 4.0 or less is ignored, so 4.0 does nothing while 4.5 passes through.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if(m_6673_(source)){
            return super.m_6469_(source, amount);
        }
        if (amount <= 4.0F) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    /**
     * Only players are affected; they get m_36384_(true). Any other living entity is left alone.
     */
    protected void m_6731_(LivingEntity livingEntity) {
        if (livingEntity instanceof Player player) {
            player.m_36384_(true);
        }
    }

    /**
     * Death lasts 20 ticks, matching the dead animation started on the first tick. The stand poses
     * are cleared every tick so they cannot overlay it.
     */
    public void m_6153_() {
        if (this.f_20919_ <= 0 && !this.m_9236_().m_5776_()) {
            this.setAnimTick(20);
            this.setAnimationState("dead");
        }
        ++this.f_20919_;

        this.standAnimationState.m_216973_();
        this.standStopAnimationState.m_216973_();
        this.standStartAnimationState.m_216973_();

        // At 20 ticks, the server broadcasts entity event 60 and removes the mob. The m_213877_
        // check prevents a second removal.
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte)60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }
}
