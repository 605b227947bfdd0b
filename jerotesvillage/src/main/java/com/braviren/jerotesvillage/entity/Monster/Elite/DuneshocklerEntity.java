/*
 * Defines a large hostile elite mob whose server-side tick drives two cycles through synced
 * integer counters: a melee swing and a ranged lightning shot. Clients turn a synced animation id
 * into one running AnimationState. m_7327_ starts a swing by setting the attack tick, anim tick,
 * animation id and attack use. m_8107_ counts these down each tick, calls trueHurt when the attack
 * tick reaches 15, and casts LightningSpit spells at fixed shoot ticks. On a server tick with no
 * resolvable child it spawns a chain of seven DuneshocklerPart segments, and the counters and
 * spell level round-trip through NBT.
 */
package com.braviren.jerotesvillage.entity.Monster.Elite;

import com.braviren.jerotesvillage.control.GiantLookControl;
import com.braviren.jerotesvillage.control.GiantMoveControl;
import com.braviren.jerotesvillage.entity.in.EliteEntity;
import com.braviren.braviren.entity.Interface.BravirenEntity;
import com.braviren.jerotesvillage.entity.in.LightningAbsorptionEntity;
import com.braviren.braviren.entity.Interface.SpellUseEntity;
import com.braviren.jerotesvillage.entity.in.StopLook;
import com.braviren.braviren.entity.Mob.HumanEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.Part.DuneshocklerPart;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.spell.OtherSpellList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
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
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

/**
 * Ties the melee, shooting, segment-chain and boss-bar logic to one Monster subclass; the
 * interface methods supplied here include stopLookTime, LightningAbsorptionPercentage,
 * getSpellLevel and getAttackBoundingBox.
 */
public class DuneshocklerEntity extends Monster implements BravirenEntity, LightningAbsorptionEntity, StopLook, SpellUseEntity, EliteEntity {

    /**
     * Started again on every tick while the mob is alive. It is absent from getAllAnimations, so
     * neither stop helper ever stops it.
     */
    public AnimationState idleAnimationState = new AnimationState();

    /**
     * These six states map to ids 1 to 6 in getAnimationState. They are only started in m_7350_
     * when a synced ANIM_STATE change arrives on a client.
     */
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState attack3AnimationState = new AnimationState();
    public AnimationState attack4AnimationState = new AnimationState();
    public AnimationState shoot1AnimationState = new AnimationState();
    public AnimationState shoot2AnimationState = new AnimationState();

    /**
     * Id 7. It is set by m_6153_ when the death sequence begins.
     */
    public AnimationState deadAnimationState = new AnimationState();

    /**
     * ANIM_STATE holds an id from 0 to 7, where 0 stops every listed animation. ANIM_TICK counts
     * down on the server, and its value 0 resets ANIM_STATE to 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(DuneshocklerEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(DuneshocklerEntity.class, EntityDataSerializers.f_135028_);

    /**
     * ATTACK_TICK falls by one per server tick to a floor of -10. Values above 0 mean a swing is
     * running and freeze rotation, and only -10 allows the next swing or shot. ATTACK_USE picks
     * the swing kind, 1, 2 or 3, read by trueHurt.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(DuneshocklerEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ATTACK_USE = SynchedEntityData.m_135353_(DuneshocklerEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Climbs toward 40 while attacking or while the target is in reach, and sinks toward 0
     * otherwise.
     */
    private static final EntityDataAccessor<Integer> ATTACK_WALK = SynchedEntityData.m_135353_(DuneshocklerEntity.class, EntityDataSerializers.f_135028_);

    /**
     * SHOOT_TICK runs from 25 down to 0 during a shot, and any positive value makes specialAction
     * true. SHOOT_COOLDOWN runs from 240 down to 0. SHOOT_USE keeps the last pattern, 1 or 2,
     * after the shot ends.
     */
    private static final EntityDataAccessor<Integer> SHOOT_TICK = SynchedEntityData.m_135353_(DuneshocklerEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SHOOT_COOLDOWN = SynchedEntityData.m_135353_(DuneshocklerEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SHOOT_USE = SynchedEntityData.m_135353_(DuneshocklerEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Holds only the first segment's UUID. It stays empty until m_8119_ spawns the chain.
     */
    private static final EntityDataAccessor<Optional<UUID>> CHILD_UUID = SynchedEntityData.m_135353_(DuneshocklerEntity.class, EntityDataSerializers.f_135041_);

    /**
     * Built with the UUID the entity has at construction. m_7378_ calls setId again after the
     * super load has read the tag.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_12, false);
    /**
     * Configures movement and pathing for a very large body. The custom move and look controls
     * replace the defaults.
     */
    public DuneshocklerEntity(EntityType<? extends DuneshocklerEntity> type, Level world) {
        super(type, world);
        this.m_274367_(1.1F);
        this.f_21364_ = 100;
        this.f_21342_ = new GiantMoveControl(this);
        this.f_21365_ = new GiantLookControl(this, 1);
        // Path malus 0 is set for powder snow, unpassable rails, water and water borders; 4 is set
        // for leaves, fences, blocked nodes and closed doors.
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

    /**
     * The same three-part gate guards every boss-bar call: the rule key must be registered, the
     * rule must be on in this level, and the config list must contain m_20078_(). When it fails,
     * the player is not passed to bossEvent.
     */
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(m_20078_())) {
            this.bossEvent.m_6543_(serverPlayer);
        }
    }

    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(m_20078_())) {
            this.bossEvent.m_6539_(serverPlayer);
        }
    }

    /**
     * Pushes the health fraction to the bar each tick. For example, 145 of 290 gives 0.5.
     */
    public void m_8024_() {
        super.m_8024_();
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(m_20078_())) {
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        }
    }
    /**
     * Lower numbers win. Retaliation at target priority 1 outranks the five priority-2 searches,
     * and only the HumanEntity search passes false as its third argument, unlike the others.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.3, true));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, HumanEntity.class, 6.0F));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Animal.class, 8.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        // The player search is wrapped so that it never starts while the level difficulty is
        // PEACEFUL; the other searches have no such check.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true) {
            @Override
            public boolean m_8036_() {
                if (DuneshocklerEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                    return false;
                }
                return super.m_8036_();
            }
        });
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, SecondRounderEntity.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, HumanEntity.class, false));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }


    /**
     * Starts from Mob.m_21552_() and overrides seven attribute values. Each m_22268_ call returns
     * the builder, which is reassigned before the next one.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.36);
        builder = builder.m_22268_(Attributes.f_22276_, 290);
        builder = builder.m_22268_(Attributes.f_22284_, 16.0);
        builder = builder.m_22268_(Attributes.f_22282_, 1);
        builder = builder.m_22268_(Attributes.f_22281_, 28);
        builder = builder.m_22268_(Attributes.f_22277_, 64.0);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0);
        return builder;
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.DUNESHOCKLER_AMBIENT;
    }

    @Override
    public int m_8100_() {
        return 400;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.DUNESHOCKLER_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.DUNESHOCKLER_DEATH;
    }

    protected float m_6121_() {
        return 2.0F;
    }

    /**
     * True only when m_165925_ of m_20184_() exceeds about 2.5e-7, so a body that is almost at
     * rest answers false.
     */
    public boolean m_5843_() {
        return this.m_20184_().m_165925_() > 2.500000277905201E-7;
    }

    public boolean m_6785_(double distance){
        return false;
    }

    protected boolean m_8028_() {
        return false;
    }

    public boolean m_142079_() {
        return false;
    }

    @Override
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

    /**
     * This override and the three below skip super while stopLookTime holds. As a result,
     * rotations keep the values they had when the swing began, until the attack tick drops to 0.
     */
    public void m_21391_(Entity entity, float maxYRot, float maxXRot) {
        if(!this.stopLookTime())
            super.m_21391_(entity, maxYRot, maxXRot);
    }

    public void m_146926_(float xRot){
        if(!this.stopLookTime())
            super.m_146926_(xRot);
    }

    public void m_146922_(float yRot) {
        if(!this.stopLookTime())
            super.m_146922_(yRot);
    }

    public void m_5618_(float yHeadRot){
        if(!this.stopLookTime())
            super.m_5618_(yHeadRot);
    }

    /**
     * True for attack ticks 1 to 30. After m_7327_ sets 30, the lock lasts 30 ticks and lifts
     * while the mob still recovers to -10.
     */
    public boolean stopLookTime(){
        return this.getAttackTick() > 0;
    }

    /**
     * Returns the same value for every pose and size.
     */
    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        return 7.0F;
    }

    public boolean m_6063_(){
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    public double LightningAbsorptionPercentage(){
        return 80;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21642_;
    }

    /**
     * Runs normal movement first, then, while shooting or swinging, scales the x and z parts of
     * motion by 0.005 and keeps y. The mob therefore almost halts sideways but still falls.
     */
    public void m_7023_(Vec3 dir){
        super.m_7023_(dir);
        if(this.specialAction() || this.getAttackTick() > 0){
            this.m_20256_(this.m_20184_().m_82542_(0.005, 1, 0.005));
        }
    }

    /**
     * With an entity from m_20202_(), the x and z extents take the union of both boxes, while y
     * stays this mob's own. Each box then grows by sqrt(2.04) - 0.6, about 0.83, on x and z, and
     * by 1.5 on every axis. A box 4 wide becomes about 8.66 wide.
     */
    @Override
    public AABB getAttackBoundingBox() {
        AABB aabb;
        Entity entity = this.m_20202_();
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }
        AABB aabb1 = aabb.m_82377_(Math.sqrt(2.0399999618530273) - 0.6000000238418579, 0.0, Math.sqrt(2.0399999618530273) - 0.6000000238418579);
        return aabb1.m_82377_(1.5, 1.5, 1.5);
    };
    /**
     * Adds one more block on x and z when f_267362_.m_267731_() is at least 0.01, and nothing
     * below that. The target is in reach when its box intersects the result.
     */
    public boolean m_217066_(LivingEntity livingEntity) {
        return this.getAttackBoundingBox().m_82377_(f_267362_.m_267731_() < 0.01 ? 0 : 1, 0, f_267362_.m_267731_() < 0.01 ? 0 : 1).m_82381_(livingEntity.m_20191_());
    }
    /**
     * Segments never collide with the body they trail from.
     */
    public boolean m_7337_(Entity entity){
        if(entity instanceof DuneshocklerPart){
            return false;
        }
        return super.m_7337_(entity);
    }

    /**
     * Passed to every spell in m_8107_ and saved under "SpellLevel". The value 4 survives loading
     * tags that lack the key.
     */
    public int spellLevel = 4;
    /**
     * Cooldown in ticks between block-breaking attempts. It is set to 60 after a successful break
     * and lowered by 1 per tick.
     */
    public double blockDestroyTick = 0;

    public int getSpellLevel() {
        return spellLevel;
    }

    public int getAttackUse() {
        return this.m_20088_().m_135370_(ATTACK_USE);
    }
    public void setAttackUse(int n) {
        this.m_20088_().m_135381_(ATTACK_USE, n);
    }

    public int getAttackWalk() {
        return this.m_20088_().m_135370_(ATTACK_WALK);
    }
    public void setAttackWalk(int n) {
        this.m_20088_().m_135381_(ATTACK_WALK, n);
    }
    public int getShootTick() {
        return this.m_20088_().m_135370_(SHOOT_TICK);
    }
    public void setShootTick(int n) {
        this.m_20088_().m_135381_(SHOOT_TICK, n);
    }
    public int getShootCooldown() {
        return this.m_20088_().m_135370_(SHOOT_COOLDOWN);
    }
    public void setShootCooldown(int n) {
        this.m_20088_().m_135381_(SHOOT_COOLDOWN, n);
    }
    public int getShootUse() {
        return this.m_20088_().m_135370_(SHOOT_USE);
    }
    public void setShootUse(int n) {
        this.m_20088_().m_135381_(SHOOT_USE, n);
    }
    public void setAnimTick(int n) {
        this.m_20088_().m_135381_(ANIM_TICK, n);
    }
    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }
    /**
     * Goes through getAnimationState, so an unknown name yields id 0 and stops every listed
     * animation on clients.
     */
    public void setAnimationState(String input){
        this.setAnimationState(this.getAnimationState(input));
    }
    public void setAnimationState(int id){
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }
    /**
     * Uses Objects.equals, so a null name falls through to 0 like any unknown name. For example,
     * "shoot2" gives 6.
     */
    public int getAnimationState(String animation){
        if(Objects.equals(animation, "attack1")) return 1;
        if(Objects.equals(animation, "attack2")) return 2;
        if(Objects.equals(animation, "attack3")) return 3;
        if(Objects.equals(animation, "attack4")) return 4;
        if(Objects.equals(animation, "shoot1")) return 5;
        if(Objects.equals(animation, "shoot2")) return 6;
        if(Objects.equals(animation, "dead")) return 7;
        return 0;
    }

    /**
     * Builds a new list on every call, in id order 1 to 7, without the idle state.
     */
    public List<AnimationState> getAllAnimations(){
        List<AnimationState> list = new ArrayList<>();
        list.add(attack1AnimationState);
        list.add(attack2AnimationState);
        list.add(attack3AnimationState);
        list.add(attack4AnimationState);
        list.add(shoot1AnimationState);
        list.add(shoot2AnimationState);
        list.add(deadAnimationState);
        return list;
    }

    /**
     * Compares by identity, so only the exact instance passed in keeps running.
     */
    public void stopMostAnimation(AnimationState exception){
        for(AnimationState state : this.getAllAnimations()){
            if(state != exception){
                state.m_216973_();
            }
        }
    }
    public void stopAllAnimation(){
        for(AnimationState state : this.getAllAnimations()){
            state.m_216973_();
        }
    }
    /**
     * Keeps the bar title in step with the new name from m_5446_().
     */
    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    public void setAttackTick(int n) {
        this.m_20088_().m_135381_(ATTACK_TICK, n);
    }
    public int getAttackTick() {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }
    /**
     * True during the 25 shoot ticks. It blocks new shots in spellNeed and new swings in m_7327_,
     * and damps movement in m_7023_.
     */
    public boolean specialAction() {
        return this.getShootTick() > 0;
    }

    @Nullable
    public UUID getChildId() {
        return this.f_19804_.m_135370_(CHILD_UUID).orElse(null);
    }

    public void setChildId(@Nullable UUID uniqueId) {
        this.f_19804_.m_135381_(CHILD_UUID, Optional.ofNullable(uniqueId));
    }

    /**
     * Resolves only on the server through a ServerLevel lookup. On the client, with no stored id,
     * or when the lookup finds nothing, it returns null, which m_8119_ takes as a signal to spawn
     * a new chain.
     */
    public Entity getChild() {
        UUID id = this.getChildId();
        return id != null && !this.m_9236_().f_46443_ ? ((ServerLevel)this.m_9236_()).m_8791_(id) : null;
    }

    /**
     * ChildUUID is written only when set. ANIM_STATE and ATTACK_TICK are not saved, so after
     * loading the attack tick starts from its default 0 and needs 10 ticks to reach -10 before the
     * next swing.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        if (this.getChildId() != null) {
            compoundTag.m_128362_("ChildUUID", this.getChildId());
        }
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        compoundTag.m_128405_("SpellLevel", spellLevel);
        compoundTag.m_128347_("BlockDestroyTick", blockDestroyTick);
        compoundTag.m_128405_("AttackUse", this.getAttackUse());
        compoundTag.m_128405_("AttackWalk", this.getAttackWalk());
        compoundTag.m_128405_("ShootTick", this.getShootTick());
        compoundTag.m_128405_("ShootCooldown", this.getShootCooldown());
        compoundTag.m_128405_("ShootUse", this.getShootUse());
    }

    /**
     * Restores the name on the bar only when m_8077_() is true. SpellLevel overrides the default
     * only when the key exists.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if(this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        if (compoundTag.m_128403_("ChildUUID")) {
            this.setChildId(compoundTag.m_128342_("ChildUUID"));
        }
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        // A tag missing from older saves keeps the default spell level 4.
        if (compoundTag.m_128441_("SpellLevel")) {
            spellLevel = compoundTag.m_128451_("SpellLevel");
        }
        blockDestroyTick = compoundTag.m_128459_("BlockDestroyTick");
        this.setAttackUse(compoundTag.m_128451_("AttackUse"));
        this.setAttackWalk(compoundTag.m_128451_("AttackWalk"));
        this.setShootTick(compoundTag.m_128451_("ShootTick"));
        this.setShootCooldown(compoundTag.m_128451_("ShootCooldown"));
        this.setShootUse(compoundTag.m_128451_("ShootUse"));
        this.bossEvent.setId(this.m_20148_());
    }

    /**
     * Each of the nine accessors must get a default here before any getter or setter touches it.
     * All integers start at 0 and the child id starts empty.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(CHILD_UUID, Optional.empty());
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        this.m_20088_().m_135372_(ATTACK_USE, 0);
        this.m_20088_().m_135372_(ATTACK_WALK, 0);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(SHOOT_COOLDOWN, 0);
        this.m_20088_().m_135372_(SHOOT_TICK, 0);
        this.m_20088_().m_135372_(SHOOT_USE, 0);
    }

    /**
     * Only clients react. The matching state starts at the current f_19797_ and every other listed
     * state is stopped, while an id outside 0 to 7 changes nothing. Super still runs for every
     * accessor.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (ANIM_STATE.equals(entityDataAccessor) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0:
                    this.stopAllAnimation();
                    break;
                case 1:
                    this.attack1AnimationState.m_216982_(f_19797_);
                    stopMostAnimation(this.attack1AnimationState);
                    break;
                case 2:
                    this.attack2AnimationState.m_216982_(f_19797_);
                    stopMostAnimation(this.attack2AnimationState);
                    break;
                case 3:
                    this.attack3AnimationState.m_216982_(f_19797_);
                    stopMostAnimation(this.attack3AnimationState);
                    break;
                case 4:
                    this.attack4AnimationState.m_216982_(f_19797_);
                    stopMostAnimation(this.attack4AnimationState);
                    break;
                case 5:
                    this.shoot1AnimationState.m_216982_(f_19797_);
                    stopMostAnimation(this.shoot1AnimationState);
                    break;
                case 6:
                    this.shoot2AnimationState.m_216982_(f_19797_);
                    stopMostAnimation(this.shoot2AnimationState);
                    break;
                case 7:
                    this.deadAnimationState.m_216982_(f_19797_);
                    stopMostAnimation(this.deadAnimationState);
                    break;
            }
        }
        super.m_7350_(entityDataAccessor);
    }

    public void m_8119_() {
        super.m_8119_();
        // m_146908_() is fed to m_5618_ each tick, and the override above ignores it during a
        // swing.
        m_5618_(m_146908_());
        if(!this.m_9236_().f_46443_){
            Entity child = this.getChild();
            // A missing first segment triggers a full new chain of seven, whatever the state of
            // the others.
            if(child == null){
                LivingEntity partParent = this;
                // Each segment's parent is the one spawned before it, and the first segment's
                // parent is this mob. Only segment 0 gets 2.2F, while the rest get 2.1F.
                int segments = 7;
                for(int i = 0; i < segments; i++){
                    DuneshocklerPart part = new DuneshocklerPart(BravirenVillageEntityType.DUNESHOCKLER_PART.get(), partParent, this, i != 0 ? 2.1F : 2.2F, 180F, 0F);
                    // When this mob has a team, every segment joins it by m_20149_().
                    if (this.m_9236_() instanceof ServerLevel serverLevel){
                        PlayerTeam teams = (PlayerTeam) m_5647_();
                        if(teams != null){
                            serverLevel.m_6188_().m_6546_(part.m_20149_(), teams);
                        }
                    }
                    part.setParent(partParent);
                    part.setTrueParent(this);
                    part.setBodyIndex(i);
                    // True only on the first pass, so CHILD_UUID always names segment 0.
                    if(partParent == this){
                        this.setChildId(part.m_20148_());
                    }
                    part.setInitialPartPos(this);
                    // The next segment hangs from this one, which forms a linked chain rather than
                    // a star.
                    partParent = part;
                    this.m_9236_().m_7967_(part);
                }
            }
        }
    }

    public void m_8107_() {
        super.m_8107_();
        // Calls update every tick under the shared gate. With EliteBossBarOnlyCombat on, m_8321_
        // gets true only while a target exists.
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(m_20078_())) {
            this.bossEvent.update();
            if (OtherMainConfig.EliteBossBarOnlyCombat) {
                this.bossEvent.m_8321_(m_5448_() != null);
            }
        }
        // About a 1-in-900 chance per tick of m_5634_(5F), but only while f_20919_, the counter
        // m_6153_ raises, is still 0.
        if(f_19796_.m_188503_(900) == 1 && f_20919_ == 0){
            this.m_5634_(5F);
        }
        if (this.m_9236_().m_5776_()) {
            this.m_9236_().m_7106_(ParticleTypes.f_175830_, this.m_20208_(0.5), this.m_20187_(), this.m_20262_(0.5), 0, 0, 0);
        }
        // Drops the target when it fails m_6084_(), or when it is a Player for whom m_7500_() or
        // m_5833_() is true.
        if(this.m_5448_() != null && (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player && (((Player) this.m_5448_()).m_7500_() || ((Player) this.m_5448_()).m_5833_())))){
            this.m_6710_(null);
        }
        // The floor of -1 makes the value equal 0 on a single tick, so the reset below fires once.
        // An anim tick set to 30 clears the animation 30 ticks later.
        if(!this.m_9236_().m_5776_()){
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if(this.getAnimTick() == 0 && !this.m_9236_().m_5776_()){
            this.setAnimationState(0);
        }
        // Any positive m_146888_() value is cleared to 0 every tick.
        if (this.m_146888_() > 0){
            this.m_146917_(0);
        }
        // The step shake applies only while f_267362_.m_267780_() holds, the mob is grounded,
        // health is above a quarter of the maximum, and m_6162_() is false. For example, with a
        // maximum of 290, health must exceed 72.5.
        if(f_267362_.m_267780_() && this.m_20096_() && m_21223_() > m_21233_() / 4.0F && !this.m_6162_()){
            // QUAKE fires for every living entity within 8 blocks of the box, other than this mob,
            // on the ticks where |cos(position * 0.8 - 1.5)| is under 0.2.
            float wave = (float)(Math.cos(f_267362_.m_267756_() * 0.8F -1.5F));
            if(Math.abs(wave) < 0.2){
                List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(8F, 8F, 8F));
                for(LivingEntity shake : listShake){
                    if(shake != null && shake != this && !(this.m_20280_(shake) > Double.MAX_VALUE) && !shake.m_9236_().m_5776_()){
                        shake.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
                    }
                }
            }
        }
        // An attempt needs a finished cooldown, the game rule f_46132_ on, and either f_19862_ set
        // or a target higher up with f_19863_ set. Only a successful Main.BlockDestroy at level 5
        // restarts the 60-tick cooldown.
        if(blockDestroyTick > 0) blockDestroyTick -= 1;
        float breakLevel = 5F;
        double blockDestroyTickUse = 60;
        if(blockDestroyTick <= 0 && ((f_19862_ || this.m_5448_() != null && this.m_5448_().m_20186_() > this.m_20186_() && f_19863_)) && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)){
            boolean canBlockDestroy = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
            boolean blockDestroy = Main.BlockDestroy(this, breakLevel);
            if(blockDestroy){
                blockDestroyTick = blockDestroyTickUse;
            }
            if(!this.m_9236_().f_46443_ && !canBlockDestroy && this.m_20096_()){
                this.m_6135_();
            }
        }
        // The counters change only on the server and reach clients through sync. The attack tick
        // floors at -10 and the shoot counters at 0.
        if(!this.m_9236_().m_5776_()){
            this.setAttackTick(Math.max(-10, this.getAttackTick() - 1));
            this.setShootCooldown(Math.max(0, this.getShootCooldown() - 1));
            this.setShootTick(Math.max(0, this.getShootTick() - 1));
        }
        // A swing starts at 30, so the hit lands 15 ticks after m_7327_ and exactly once per
        // swing.
        if(this.getAttackTick() == 15 && this.m_6084_()){
            this.trueHurt();
        }
        // Looks at the target with 360-degree limits only once the mob is fully recovered.
        if(m_5448_() != null && (this.getAttackTick() <= -10)){
            this.m_21563_().m_24960_(m_5448_(), 360.0F, 360.0F);
            this.m_21391_(m_5448_(), 360F, 360F);
        }
        // While a swing runs, both increments apply, so the counter climbs 2 per tick, capped at
        // 40.
        if(this.getAttackTick() > 0 || m_5448_() != null && m_217066_(this.m_5448_())){
            if(!this.m_9236_().m_5776_())
                this.setAttackWalk(Math.min(this.getAttackWalk() + 1, 40));
            if(this.getAttackTick() > 0){
                // Attack uses 1 and 3 stop navigation on every swing tick. Use 2 does not repeat
                // the stop.
                if(this.getAttackUse() == 4 || this.getAttackUse() == 3|| this.getAttackUse() == 1){
                    this.m_21573_().m_26573_();
                }
                if(!this.m_9236_().m_5776_())
                    this.setAttackWalk(Math.min(this.getAttackWalk() + 1, 40));
            }
        } else {
            if(!this.m_9236_().m_5776_())
                this.setAttackWalk(Math.max(this.getAttackWalk() - 1, 0));
        }
        if(this.m_6084_()){
            this.idleAnimationState.m_216982_(f_19797_);
        }
        // Only the server starts a shot, and spellNeed requires no running swing or shot. The 240
        // cooldown starts together with the 25-tick shot, so shot starts are at least 240 ticks
        // apart.
        if(this.getShootCooldown() <= 0 && this.spellNeed(0, 16, 1) && this.m_5448_() != null && !this.m_9236_().m_5776_()) {
            this.setShootTick(25);
            this.setShootCooldown(240);
            this.setAnimTick(25);
            // A random boolean picks the pattern and its animation: true gives use 1 with
            // "shoot1", false gives use 2 with "shoot2".
            boolean useFirst = this.m_217043_().m_188499_();
            this.setShootUse(useFirst ? 1 : 2);
            this.setAnimationState(useFirst ? "shoot1" : "shoot2");
        }
        // Pattern 1 casts one LightningSpit at shoot tick 12, which is 13 ticks after the shot
        // starts.
        if(this.getShootUse() == 1){
            if(this.getShootTick() == 12){
                OtherSpellList.LightningSpit(this.getSpellLevel(), this, this.m_5448_()).spellUse();
                if(!this.m_20067_()) {
                    this.m_5496_(BravirenVillageSounds.DUNESHOCKLER_SHOOT, 5.0F, 1.0F);
                }
            }
        }
        // Pattern 2 casts three LightningSpitAdd spells at ticks 15, 13 and 11, with 3F, 2F and
        // 1F. Each plays the shoot sound unless m_20067_() is true.
        if(this.getShootUse() == 2){
            if(this.getShootTick() == 15){
                OtherSpellList.LightningSpitAdd(this.getSpellLevel(), 3F, this, this.m_5448_()).spellUse();
                if(!this.m_20067_()) {
                    this.m_5496_(BravirenVillageSounds.DUNESHOCKLER_SHOOT, 5.0F, 1.0F);
                }
            }
            if(this.getShootTick() == 13){
                OtherSpellList.LightningSpitAdd(this.getSpellLevel(), 2F, this, this.m_5448_()).spellUse();
                if(!this.m_20067_()) {
                    this.m_5496_(BravirenVillageSounds.DUNESHOCKLER_SHOOT, 5.0F, 1.0F);
                }
            }
            if(this.getShootTick() == 11){
                OtherSpellList.LightningSpitAdd(this.getSpellLevel(), 1F, this, this.m_5448_()).spellUse();
                if(!this.m_20067_()) {
                    this.m_5496_(BravirenVillageSounds.DUNESHOCKLER_SHOOT, 5.0F, 1.0F);
                }
            }
        }
    }

    /**
     * A shot is allowed only with a living target strictly farther than min and nearer than max.
     * It also needs no running shot or swing, the attack tick at -10, and m_21525_() false. The
     * last test passes with a 1-in-(time * 20) chance, so time 1 gives 1 in 20 per tick.
     */
    public boolean spellNeed(float min, float max, int time){
        return !this.specialAction() && this.m_6084_() && !this.m_21525_() && this.getAttackTick() <= -10
                && this.m_5448_() != null && this.m_5448_().m_6084_() && this.m_5448_().m_20270_(this) > min && this.m_5448_().m_20270_(this) < max
                && this.m_217043_().m_188503_(time * 20) == 1;
    }

    /**
     * Until the attack tick returns to -10, each call returns false. A swing from 30 therefore
     * blocks the next for 40 ticks.
     */
    @Override
    public boolean m_7327_(Entity entity) {
        if(getAttackTick() > -10){
            return false;
        }
        if(specialAction()){
            return false;
        }
        if (!this.m_9236_().m_5776_()) {
            // A roll from 0 to 39 picks the swing: 31 to 39 gives attack1 with use 1, 21 to 30
            // attack2 with use 1, 11 to 20 attack3 with use 3, and 0 to 10 attack4 with use 2.
            int attackRandom = m_217043_().m_188503_(40);
            if(attackRandom > 30){
                this.setAnimTick(30);
                this.setAttackTick(30);
                this.setAnimationState("attack1");
                this.setAttackUse(1);
            } else if(attackRandom > 20){
                this.setAnimTick(30);
                this.setAttackTick(30);
                this.setAnimationState("attack2");
                this.setAttackUse(1);
            } else if(attackRandom > 10){
                this.setAnimTick(30);
                this.setAttackTick(30);
                this.setAnimationState("attack3");
                this.setAttackUse(3);
            } else {
                this.setAnimTick(30);
                this.setAttackTick(30);
                this.setAnimationState("attack4");
                this.setAttackUse(2);
            }
        }
        // Runs on both sides, and the method returns true even on clients, where no state is set.
        this.m_21573_().m_26573_();
        return true;
    }

    /**
     * Uses multiplier 1 for use 1. Use 2 scales damage and knockback by 1.5, and use 3 scales
     * damage by 1.25. Always returns true.
     */
    public boolean trueHurt(){
        float damageMulti = 1;
        float knockbackMulti = 1;
        float reach = 0.5f;
        if(this.getAttackUse() == 2){
            damageMulti = 1.5F;
            knockbackMulti = 1.5F;
        }
        if(this.getAttackUse() == 3){
            damageMulti = 1.25F;
        }
        if (!this.m_20067_()) {
            if(this.getAttackUse() == 1 || this.getAttackUse() == 3){
                this.m_5496_(BravirenVillageSounds.DUNESHOCKLER_SLASH, 5.0F, 1.2F);
            }
            if(this.getAttackUse() == 2){
                this.m_5496_(BravirenVillageSounds.DUNESHOCKLER_TRAMPLE, 5.0F, 1.2F);
            }
        }
        // Targets come from the attack box grown by 0.5 on every axis.
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.getAttackBoundingBox().m_82400_(reach));
        for (LivingEntity hurt : list) {
            // A squared distance above 128, about 11.3 blocks, skips the entity, as do
            // AttackFind.FindCanNotAttack and a failed m_142582_.
            if (hurt == null || this.m_20280_(hurt) > 128 || AttackFind.FindCanNotAttack(this, hurt)) {
                continue;
            }
            if(!this.m_142582_(hurt)){
                continue;
            }
            // Only use 2 can hit entities that fail Main.canSee.
            if(!Main.canSee(hurt, this) && this.getAttackUse() != 2){
                continue;
            }
            // Another Duneshockler is struck only when one of the two targets the other. A segment
            // is struck only when it is this mob's own target.
            if(hurt instanceof DuneshocklerEntity && (((DuneshocklerEntity) hurt).m_5448_() != this && this.m_5448_() != (((DuneshocklerEntity) hurt)))){
                continue;
            }
            if(hurt instanceof DuneshocklerPart && this.m_5448_() != (((DuneshocklerPart) hurt))){
                continue;
            }
            AttackFind.attackBegin(this, hurt);
            boolean hit = AttackFind.attackAfter(this, hurt, damageMulti, knockbackMulti, false, 0);
            // A landed hit adds BLEEDING for 60 ticks. For use 2 this happens only if Main.canSee
            // also passes.
            if(hit && (this.getAttackUse() == 1 || this.getAttackUse() == 3 || this.getAttackUse() == 2 && Main.canSee(hurt, this))){
                if(!hurt.m_9236_().m_5776_()){
                    hurt.m_147207_(new MobEffectInstance(BravirenMobEffects.BLEEDING.get(), 60, 0, false, false), this);
                }
            }
        }
        // Use 2 gives QUAKE to every living entity within 16 blocks of the box, other than this
        // mob.
        if(this.getAttackUse() == 2){
            List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(16F, 16F, 16F));
            for(LivingEntity shake : listShake){
                if(shake != null && shake != this && !(this.m_20280_(shake) > Double.MAX_VALUE) && !shake.m_9236_().m_5776_()){
                    shake.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
                }
            }
        }
        // Use 2 spawns falling blocks over a flat area one block below the feet, sized from
        // Main.mobWidth(this) / 2 + 6 on x and z and 0 in height.
        if(this.getAttackUse() == 2 && this.m_9236_() instanceof ServerLevel serverLevel){
            AABB aabb = AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() - 1, this.m_20189_()), (Main.mobWidth(this) / 2.0F) + 6, 0, (Main.mobWidth(this) / 2.0F) + 6);
            for (BlockPos blockPos : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
                Main.spawnFallingBlockByPos(serverLevel, blockPos);
            }
        }
        return true;
    }

    /**
     * Returns true for four listed damage types, for any source that AttackFind.isLightningDamage
     * accepts, and for the tag f_268549_. Every other source falls back to super.
     */
    @Override
    public boolean m_6673_(DamageSource damageSource) {
        if(damageSource.m_276093_(DamageTypes.f_268585_)
                || damageSource.m_276093_(DamageTypes.f_268469_)
                || AttackFind.isLightningDamage(damageSource)
                || damageSource.m_269533_(DamageTypeTags.f_268549_)
                || damageSource.m_276093_(DamageTypes.f_268612_)
        ){
            return true;
        }
        return super.m_6673_(damageSource);
    }

    public boolean m_6469_(DamageSource damageSource, float amount) {
        if(this.m_6673_(damageSource)){
            return super.m_6469_(damageSource, amount);
        }
        return super.m_6469_(damageSource, amount);
    }

    /**
     * Returns false for BLEEDING, DEADLY_POISON and MobEffects.f_19597_, and defers to super for
     * every other effect.
     */
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        if(mobEffectInstance.m_19544_() == BravirenMobEffects.BLEEDING.get()){
            return false;
        }
        if(mobEffectInstance.m_19544_() == BravirenMobEffects.DEADLY_POISON.get()){
            return false;
        }
        if(mobEffectInstance.m_19544_() == MobEffects.f_19597_){
            return false;
        }
        return super.m_7301_(mobEffectInstance);
    }


    /**
     * On the first call the server sets anim tick 20 and the "dead" animation. The counter then
     * rises once per call, and on the 20th call the server sends event byte 60 and removes the
     * entity as KILLED, unless m_213877_() is already true.
     */
    public void m_6153_(){
        if(this.f_20919_ <= 0 && !this.m_9236_().m_5776_()){
            this.setAnimTick(20);
            this.setAnimationState("dead");
        }
        this.f_20919_++;
        if(this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()){
            this.m_9236_().m_7605_(this, (byte) 60);
            this.m_142687_(RemovalReason.KILLED);
        }
    }

}
