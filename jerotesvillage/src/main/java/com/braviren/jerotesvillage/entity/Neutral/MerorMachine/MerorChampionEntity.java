/*
 * Runs a large melee mob that lies dormant until something engages it, then wakes through a timed
 * stand sequence and fights with randomly chosen heavy attacks. Most combat and wake state is kept
 * in synched data values, so the client can drive animations from what the server decides. m_7327_
 * picks an attack and sets ATTACK_TICK, ATTACK_USE and the animation state. m_8107_ counts those
 * values down each tick and calls trueHurtFind on the hit tick, which hands per-attack parameters
 * to trueHurt. STAND_TICK drives the dormant and awake cycle, COOLDOWN_TICK pauses goals and
 * timers, and an optional boss bar follows health when a game rule and a config list allow it.
 */
package com.braviren.jerotesvillage.entity.Neutral.MerorMachine;

import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.jerotesvillage.entity.in.EliteEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.entity.in.UseShieldEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.in.StopLook;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.item.BrushItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MerorChampionEntity extends MerorMachineEntity implements BreakShieldEntity, SpellUseEntity, StopLook, EliteEntity
{
    /**
     * base is started every tick in m_8107_, idle and the three stand states follow the dormant
     * and sitting logic there, and the remaining eight are started from the ANIM_STATE value in
     * m_7350_.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState baseAnimationState = new AnimationState();
    public AnimationState chop1AnimationState = new AnimationState();
    public AnimationState chop2AnimationState = new AnimationState();
    public AnimationState slash1AnimationState = new AnimationState();
    public AnimationState slash2AnimationState = new AnimationState();
    public AnimationState slash3AnimationState = new AnimationState();
    public AnimationState stomp1AnimationState = new AnimationState();
    public AnimationState overloadAnimationState = new AnimationState();
    public AnimationState standAnimationState = new AnimationState();
    public AnimationState standStartAnimationState = new AnimationState();
    public AnimationState standStopAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    protected MoveControl moveControls = new MoveControl(this);
    /**
     * ATTACK_TICK counts down from the chosen attack's length to a floor of -10, ATTACK_USE holds
     * the attack kind 1 to 5 that trueHurtFind reads, ACTION_SURGE is the chance chain that allows
     * attacks back to back, and OVERLOAD_COOLDOWN blocks the overload attack from repeating.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(MerorChampionEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ATTACK_USE = SynchedEntityData.m_135353_(MerorChampionEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ACTION_SURGE = SynchedEntityData.m_135353_(MerorChampionEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> OVERLOAD_COOLDOWN = SynchedEntityData.m_135353_(MerorChampionEntity.class, EntityDataSerializers.f_135028_);
    /**
     * SEND_TICK climbs to a cap of 400 and SEND_USE_TICK falls to 0 in m_8107_; while
     * SEND_USE_TICK is positive the mob counts as being in a special action and is also woken.
     */
    private static final EntityDataAccessor<Integer> SEND_TICK = SynchedEntityData.m_135353_(MerorChampionEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SEND_USE_TICK = SynchedEntityData.m_135353_(MerorChampionEntity.class, EntityDataSerializers.f_135028_);
    /**
     * STAND_TICK starts at -10, which means dormant; waking sets it to 800 and m_8107_ counts it
     * down, and STAND turns true once that countdown reaches 0. Any change to STAND makes m_7350_
     * call m_6210_.
     */
    private static final EntityDataAccessor<Integer> STAND_TICK = SynchedEntityData.m_135353_(MerorChampionEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> STAND = SynchedEntityData.m_135353_(MerorChampionEntity.class, EntityDataSerializers.f_135035_);
    /**
     * PERFECT halves the overload cooldown from 480 to 240 ticks. FAULT_TICK is only defaulted,
     * stored, loaded and synched in this class.
     */
    private static final EntityDataAccessor<Boolean> PERFECT = SynchedEntityData.m_135353_(MerorChampionEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> FAULT_TICK = SynchedEntityData.m_135353_(MerorChampionEntity.class, EntityDataSerializers.f_135028_);
    /**
     * While COOLDOWN_TICK is above 0, goals, navigation and most timers are held. COATING holds a
     * copy of the item a player last applied; it is empty by default and a brush clears it.
     */
    private static final EntityDataAccessor<Integer> COOLDOWN_TICK = SynchedEntityData.m_135353_(MerorChampionEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<ItemStack> COATING = SynchedEntityData.m_135353_(MerorChampionEntity.class, EntityDataSerializers.f_135033_);
    /**
     * The boss bar is created with the value of m_20148_ at construction time; m_7378_ re-sets
     * that id after loading.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.PINK, BossEvent.BossBarOverlay.NOTCHED_12, false);

    public MerorChampionEntity(EntityType<? extends MerorChampionEntity> entityType, Level level)
    {
        // Assigns 0.0 through m_21441_ to the rail, fire, lava and water path types listed below.
        super(entityType, level);
        this.m_274367_(1.1F);
        this.f_21364_ = 120;
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.LAVA, 0.0F);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
    }

    /**
     * The player is passed to the boss bar only when three things hold: the game rule field is
     * registered, the rule reads true in this world's rules, and EliteCanHasBossBar in the config
     * contains this mob's m_20078_ value. The method below, m_8024_ and m_8107_ repeat the same
     * check.
     */
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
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
            this.bossEvent.m_6539_(serverPlayer);
        }
    }

    /**
     * Boss bar progress is the ratio m_21223_() / m_21233_(); for example, 142.5 out of 285 gives
     * 0.5.
     */
    public void m_8024_() {
        super.m_8024_();
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null
                && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)
                && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        }
    }

    /**
     * The 24 set here is the value trueHurt multiplies by each attack's damageBase. The 285 bounds
     * the health term there, because at full health the mob's own health divided by 5 is 57.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.26D);
        builder = builder.m_22268_(Attributes.f_22276_, 285);
        builder = builder.m_22268_(Attributes.f_22282_, 3.5D);
        builder = builder.m_22268_(Attributes.f_22278_, 1);
        builder = builder.m_22268_(Attributes.f_22284_, 12);
        builder = builder.m_22268_(Attributes.f_22281_, 24);
        builder = builder.m_22268_(Attributes.f_22277_, 64);
        return builder;
    }

    protected void m_8099_() {
        super.m_8099_();
        // Only one movement goal is added on top of the parent's goals. Targeting first answers
        // whatever hurt the mob, then looks for players that pass the m_21674_ predicate.
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.25D, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
    }

    protected SoundEvent m_7515_() {
        // The ambient sound plays only while the stand countdown is above 0 and the mob is not
        // sitting; in every other case no sound is returned.
        if (this.getStandTick() > 0 && !this.isInSittingPose()) {
            return BravirenVillageSounds.MEROR_GOLEM_AMBIENT;
        }
        return null;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        // Damage that EntityAndItemFind does not count as a Meror attack plays the toughness
        // sound, and Meror damage plays the regular hurt sound.
        if (!EntityAndItemFind.isMerorAttack(damageSource)) {
            return BravirenVillageSounds.MEROR_TOUGHNESS;
        }
        return BravirenVillageSounds.MEROR_GOLEM_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.MEROR_GOLEM_DEATH;
    }

    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        this.m_5496_(BravirenVillageSounds.MEROR_GOLEM_WALK, 0.5F, 1.0F);
    }

    protected float m_6121_() {
        return 2;
    }

    public int m_8085_() {
        return 15;
    }

    public int m_8132_() {
        return 15;
    }

    /**
     * Returns a fixed strength of 100 to whatever reads BreakShieldEntity.
     */
    @Override
    public int getShieldBreakStrength() {
        return 100;
    }

    public boolean m_213824_() {
        return true;
    }

    public boolean m_6094_() {
        return false;
    }

    /**
     * Whatever three values the caller passes, super always receives zeros. The same holds for
     * m_5997_ below.
     */
    public void m_147240_(double p_147241_, double p_147242_, double p_147243_) {
        super.m_147240_(0, 0, 0);
    }

    public void m_5997_(double p_21286_, double p_21287_, double p_21288_) {
        super.m_5997_(0, 0, 0);
    }

    /**
     * Every pose and size gets the same fixed 3.5.
     */
    protected float m_6431_(Pose p_21326_, EntityDimensions p_21327_) {
        return 3.5F;
    }

    /**
     * Both tests must pass: the value m_165925_ gives for the movement vector must exceed 2.5, and
     * a roll of m_188503_(5) must come out as exactly 1, which is one outcome in five.
     */
    public boolean m_5843_() {
        return this.m_20184_().m_165925_() > 2.5D && this.f_19796_.m_188503_(5) == 1;
    }

    @Override
    public void m_21391_(Entity entity, float maxYawChange, float maxPitchChange) {
        // All four rotation setters below do nothing while stopLookTime is true, so the mob keeps
        // its facing through an attack or a special action.
        if (!this.stopLookTime()) {
            super.m_21391_(entity, maxYawChange, maxPitchChange);
        }
    }

    @Override
    public void m_146926_(float xRot) {
        if (!this.stopLookTime()) {
            super.m_146926_(xRot);
        }
    }

    @Override
    public void m_146922_(float yRot)
    {
        if (!this.stopLookTime()) {
            super.m_146922_(yRot);
        }
    }

    @Override
    public void m_5618_(float yHeadRot)
    {
        if (!this.stopLookTime()) {
            super.m_5618_(yHeadRot);
        }
    }

    /**
     * When the mob is riding something, the box is the horizontal union of its own box and its
     * vehicle's box, keeping its own vertical bounds. Otherwise the mob's own box is used.
     */
    protected AABB getAttackBoundingBox() {
        AABB aabb;
        Entity entity = this.m_20202_();
        if (entity != null)
        {
            AABB aabb1 = entity.m_20191_();
            aabb = this.m_20191_();
            aabb = new AABB(Math.min(aabb.f_82288_, aabb1.f_82288_), aabb.f_82289_, Math.min(aabb.f_82290_, aabb1.f_82290_), Math.max(aabb.f_82291_, aabb1.f_82291_), aabb.f_82292_, Math.max(aabb.f_82293_, aabb1.f_82293_));
        }
        else
        {
            aabb = this.m_20191_();
        }
        // sqrt(2.04) - 0.6 is about 0.828, so the box is widened by about 0.828 on x and z, and
        // then by another 1.2 on every axis. That comes to roughly 2.03 on each horizontal side
        // and 1.2 vertically.
        AABB aabb1 = aabb.m_82377_(Math.sqrt(2.04F) - 0.6F, 0.0D, Math.sqrt(2.04F) - 0.6F);
        return aabb1.m_82377_(1.2D, 1.2D, 1.2D);
    }

    /**
     * The melee reach test passes when the target's box overlaps the widened box from
     * getAttackBoundingBox, not when it comes within a distance.
     */
    public boolean m_217066_(LivingEntity livingEntity) {
        return this.getAttackBoundingBox().m_82381_(livingEntity.m_20191_());
    }

    /**
     * Defaults to 4. It is saved as SpellLevel, and m_7378_ replaces it only if the tag holds that
     * key.
     */
    public int spellLevel = 4;

    public int getSpellLevel() {
        return this.spellLevel;
    }

    public void setAttackTick(int i) {
        this.m_20088_().m_135381_(ATTACK_TICK, i);
    }

    public int getAttackTick() {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }

    public int getAttackUse() {
        return this.m_20088_().m_135370_(ATTACK_USE);
    }

    public void setAttackUse(int i) {
        this.m_20088_().m_135381_(ATTACK_USE, i);
    }

    public int getActionSurge() {
        return this.m_20088_().m_135370_(ACTION_SURGE);
    }

    public void setActionSurge(int i) {
        this.m_20088_().m_135381_(ACTION_SURGE, i);
    }

    public int getOverloadCooldown() {
        return this.m_20088_().m_135370_(OVERLOAD_COOLDOWN);
    }

    public void setOverloadCooldown(int i) {
        this.m_20088_().m_135381_(OVERLOAD_COOLDOWN, i);
    }

    public void setStandTick(int tick) {
        this.m_20088_().m_135381_(STAND_TICK, tick);
    }

    public int getStandTick() {
        return this.m_20088_().m_135370_(STAND_TICK);
    }

    public void setSendTick(int i) {
        this.m_20088_().m_135381_(SEND_TICK, i);
    }

    public int getSendTick() {
        return this.m_20088_().m_135370_(SEND_TICK);
    }

    public void setSendUseTick(int i) {
        this.m_20088_().m_135381_(SEND_USE_TICK, i);
    }

    public int getSendUseTick() {
        return this.m_20088_().m_135370_(SEND_USE_TICK);
    }

    /**
     * Used only for the tamed sit and stand animation sequence in m_8107_. It is not synched data,
     * so each side keeps its own count, but it is saved as SitTick.
     */
    private int sitTick = 0;
    public boolean isStand() {
        return this.m_20088_().m_135370_(STAND);
    }

    public void setStand(boolean stand) {
        this.m_20088_().m_135381_(STAND, stand);
    }

    public boolean isPerfect() {
        return this.m_20088_().m_135370_(PERFECT);
    }

    public void setPerfect(boolean perfect) {
        this.m_20088_().m_135381_(PERFECT, perfect);
    }

    public void setFaultTick(int tick) {
        this.m_20088_().m_135381_(FAULT_TICK, tick);
    }

    public int getFaultTick() {
        return this.m_20088_().m_135370_(FAULT_TICK);
    }

    public void setCooldownTick(int i) {
        this.m_20088_().m_135381_(COOLDOWN_TICK, i);
    }

    public int getCooldownTick() {
        return this.m_20088_().m_135370_(COOLDOWN_TICK);
    }

    public void setCoating(ItemStack itemStack) {
        // A null stack is ignored and the old coating is kept; an empty stack is stored, which is
        // how the brush clears the coating.
        if (itemStack == null) {
            return;
        }
        this.m_20088_().m_135381_(COATING, itemStack);
    }

    public ItemStack getCoating() {
        return this.m_20088_().m_135370_(COATING);
    }

    public boolean isCooldown() {
        return this.getCooldownTick() > 0;
    }

    public boolean specialAction() {
        // && binds tighter than ||, so an untamed mob is busy while dormant (below 0) or in the
        // first 20 waking ticks (781 to 800). A positive SEND_USE_TICK makes the mob busy even
        // when it is tamed.
        return (this.getStandTick() < 0 || this.getStandTick() > 780) && !isTame() || this.getSendUseTick() > 0;
    }

    @Override
    public boolean stopLookTime() {
        return this.specialAction() || this.getAttackTick() > 0;
    }

    public void m_6593_(@Nullable Component component) {
        // The boss bar title is refreshed from m_5446_ after super stores the new name.
        super.m_6593_(component);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    @Override
    public int getAnimationState(String animation) {
        // These numbers must match the cases in m_7350_; for example, "slash2" gives 4, and case 4
        // starts slash2AnimationState. Unknown names give 0, which stops all animations.
        if (Objects.equals(animation, "chop1")) {
            return 1;
        }
        if (Objects.equals(animation, "chop2")) {
            return 2;
        }
        if (Objects.equals(animation, "slash1")) {
            return 3;
        }
        if (Objects.equals(animation, "slash2")) {
            return 4;
        }
        if (Objects.equals(animation, "slash3")) {
            return 5;
        }
        if (Objects.equals(animation, "stomp1")) {
            return 6;
        }
        if (Objects.equals(animation, "overload")) {
            return 7;
        }
        if (Objects.equals(animation, "dead")) {
            return 8;
        }
        return 0;
    }

    @Override
    public List<AnimationState> getAllAnimations() {
        // The list holds only the eight states that getAnimationState numbers; idle, base and the
        // three stand states are left out.
        List<AnimationState> list = new ArrayList<>();
        list.add(this.chop1AnimationState);
        list.add(this.chop2AnimationState);
        list.add(this.slash1AnimationState);
        list.add(this.slash2AnimationState);
        list.add(this.slash3AnimationState);
        list.add(this.stomp1AnimationState);
        list.add(this.overloadAnimationState);
        list.add(this.deadAnimationState);
        return list;
    }

    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // Every synched counter is written along with the unsynched spellLevel and sitTick. The
        // coating stack is written as its own nested tag.
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128405_("FaultTick", this.getFaultTick());
        compoundTag.m_128379_("IsStand", this.isStand());
        compoundTag.m_128379_("IsPerfect", this.isPerfect());
        compoundTag.m_128405_("AttackTick", this.getAttackTick());
        compoundTag.m_128405_("AttackUse", this.getAttackUse());
        compoundTag.m_128405_("ActionSurge", this.getActionSurge());
        compoundTag.m_128405_("OverloadCooldown", this.getOverloadCooldown());
        compoundTag.m_128405_("StandTick", this.getStandTick());
        compoundTag.m_128405_("SendTick", this.getSendTick());
        compoundTag.m_128405_("SendUseTick", this.getSendUseTick());
        compoundTag.m_128405_("CooldownTick", this.getCooldownTick());
        compoundTag.m_128405_("SitTick", this.sitTick);
        compoundTag.m_128365_("Coating", this.getCoating().m_41739_(new CompoundTag()));
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        // IsStand and SpellLevel are read only when present, so older tags keep the defaults
        // (false and 4). The other keys are read without a check, and a missing one reads as 0.
        if (compoundTag.m_128441_("IsStand")) {
            this.setStand(compoundTag.m_128471_("IsStand"));
        }
        this.setPerfect(compoundTag.m_128471_("IsPerfect"));
        this.setFaultTick(compoundTag.m_128451_("FaultTick"));
        if (compoundTag.m_128441_("SpellLevel")) {
            this.spellLevel = compoundTag.m_128451_("SpellLevel");
        }
        this.setAttackTick(compoundTag.m_128451_("AttackTick"));
        this.setAttackUse(compoundTag.m_128451_("AttackUse"));
        this.setActionSurge(compoundTag.m_128451_("ActionSurge"));
        this.setOverloadCooldown(compoundTag.m_128451_("OverloadCooldown"));
        // A tag with no StandTick loads 0 rather than the default of -10. At 0 the mob turns to
        // the standing-still pose on its next tick, then settles at -1.
        this.setStandTick(compoundTag.m_128451_("StandTick"));
        this.setSendTick(compoundTag.m_128451_("SendTick"));
        this.setSendUseTick(compoundTag.m_128451_("SendUseTick"));
        this.setCooldownTick(compoundTag.m_128451_("CooldownTick"));
        this.sitTick = compoundTag.m_128451_("SitTick");
        ItemStack itemstack = ItemStack.m_41712_(compoundTag.m_128469_("Coating"));
        this.setCoating(itemstack);
        // The bar id is reset from m_20148_ after super has read the tag, replacing the value that
        // was captured when the mob was constructed.
        this.bossEvent.setId(this.m_20148_());
    }

    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        this.m_20088_().m_135372_(ATTACK_USE, 0);
        this.m_20088_().m_135372_(ACTION_SURGE, 0);
        this.m_20088_().m_135372_(OVERLOAD_COOLDOWN, 0);
        // The stand countdown starts at -10, so a freshly created mob is dormant and counts as
        // busy in specialAction until something wakes it.
        this.m_20088_().m_135372_(STAND_TICK, -10);
        this.m_20088_().m_135372_(SEND_TICK, 0);
        this.m_20088_().m_135372_(SEND_USE_TICK, 0);
        this.m_20088_().m_135372_(STAND, false);
        this.m_20088_().m_135372_(PERFECT, false);
        this.m_20088_().m_135372_(FAULT_TICK, 0);
        this.m_20088_().m_135372_(COOLDOWN_TICK, 0);
        this.m_20088_().m_135372_(COATING, Items.f_41852_.m_7968_());
    }

    public void m_7350_(EntityDataAccessor<?> dataAccessor) {
        // A STAND change is handled on both sides. ANIM_STATE changes only start animations on the
        // client, where each case starts its own state at the current f_19797_ value and hands it
        // to stopMostAnimation.
        if (STAND.equals(dataAccessor))
        {
            this.m_6210_();
        }
        if (ANIM_STATE.equals(dataAccessor) && this.m_9236_().m_5776_())
        {
            switch (this.f_19804_.m_135370_(ANIM_STATE))
            {
                case 0 -> stopAllAnimation();
                case 1 -> {
                    this.chop1AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.chop1AnimationState);
                }
                case 2 -> {
                    this.chop2AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.chop2AnimationState);
                }
                case 3 -> {
                    this.slash1AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.slash1AnimationState);
                }
                case 4 -> {
                    this.slash2AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.slash2AnimationState);
                }
                case 5 -> {
                    this.slash3AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.slash3AnimationState);
                }
                case 6 -> {
                    this.stomp1AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.stomp1AnimationState);
                }
                case 7 -> {
                    this.overloadAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.overloadAnimationState);
                }
                case 8 -> {
                    this.deadAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.deadAnimationState);
                }
            }
        }
        // super is called after this class's handling, so both the STAND reaction and the
        // animation start run before the parent sees the change.
        super.m_7350_(dataAccessor);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        // Any brush clears the coating to an empty stack, for owners and strangers alike, and
        // swings the player's hand.
        if (itemStack.m_41720_() instanceof BrushItem) {
            this.setCoating(Items.f_41852_.m_7968_());
            player.m_6674_(interactionHand);
        }
        else if (!itemStack.m_204117_(ItemTags.create(new ResourceLocation("forge:ingots/meror_metal")))
                && !itemStack.m_204117_(ItemTags.create(new ResourceLocation("forge:ingots/refine_meror_metal")))
                && (itemStack.m_204117_(ItemTags.f_265843_) || itemStack.m_150930_(BravirenVillageItems.WILDERNESS_DIRT.get())
                || itemStack.m_150930_(Items.f_41953_) || itemStack.m_150930_(Items.f_41952_) || itemStack.m_150930_(Items.f_42454_))
                && (!this.isTame() || this.m_269323_() != null && player == this.m_269323_())) {
                // Gets here only when the held item is in neither meror ingot tag, is in
                // ItemTags.f_265843_ or is one of the four listed items, and the mob is untamed or
                // the player is its owner. The mob stores a copy, and one item is used up unless
                // the player's f_35937_ ability flag is set.
                this.setCoating(itemStack.m_41777_());
            player.m_6674_(interactionHand);
            if (!player.m_150110_().f_35937_) {
                itemStack.m_41774_(1);
            }
        }

        // super runs after any coating change, and whatever it returns is what the interaction
        // returns.
        return super.m_6071_(player, interactionHand);
    }

    public void m_8107_() {
        super.m_8107_();
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null
                && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)
                && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            // The boss bar is refreshed every tick. With EliteBossBarOnlyCombat set, it is shown
            // only while the mob has a target from m_5448_.
            this.bossEvent.update();
            if (OtherMainConfig.EliteBossBarOnlyCombat) {
                this.bossEvent.m_8321_(this.m_5448_() != null);
            }
        }
        if (this.m_20069_()) {
            this.f_19812_ = true;
        }
        // While the mob is busy or an attack is running, navigation is stopped. It keeps facing
        // its target, but not while on cooldown.
        if (this.specialAction() || this.getAttackTick() > 0) {
            if (this.m_5448_() != null && !this.isCooldown()) {
                this.m_21563_().m_24960_(this.m_5448_(), 10, 10);
            }
            this.m_21573_().m_26573_();
        }

        if (!this.m_9236_().m_5776_()) {
            // Both cooldowns tick down only on the server and never go below 0; the clients
            // receive the values through synched data.
            this.setCooldownTick(Math.max(0, this.getCooldownTick() - 1));
            this.setOverloadCooldown(Math.max(0, this.getOverloadCooldown() - 1));
        }
        // On cooldown, the server turns off the jump, move and look goal flags. Each side also
        // stops navigation and decrements f_19797_, which is the value every animation start in
        // this class is stamped with.
        if (this.isCooldown()) {
            if (!this.m_9236_().f_46443_) {
                this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
                this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
                this.f_21345_.m_25360_(Goal.Flag.LOOK, false);
            }
            this.m_21573_().m_26573_();
            this.f_19797_--;
        }

        this.baseAnimationState.m_216982_(this.f_19797_);
        // The idle animation runs when the mob is alive, not on cooldown, untamed and has a stand
        // countdown above 40; it also runs for a tamed mob that is not sitting.
        if (this.m_6084_() && !this.isCooldown() && !this.isTame() && this.getStandTick() > 40 || this.isTame() && !this.isInSittingPose()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        } else {
            this.idleAnimationState.m_216973_();
        }

        if (!this.isCooldown() && !this.m_9236_().m_5776_()) {
            // The animation timer stops at -1, so it meets 0 only once per animation. On that tick
            // the state is reset to 0, which makes clients call stopAllAnimation; the timer also
            // pauses while on cooldown.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }
        if (!this.m_9236_().m_5776_() && !this.isCooldown()) {
            // The attack timer bottoms out at -10, which is the value m_7327_ waits for before it
            // picks another attack without a surge.
            this.setAttackTick(Math.max(-10, this.getAttackTick() - 1));
        }
        // Each attack type lands its hit at a different point of the animation
        if (this.getAttackUse() == 2) {
            // All three checks land 10 ticks after the attack starts: slash1 starts at 30 and hits
            // at 20, overload starts at 50 and hits at 40, and the 20-tick attacks hit at 10. The
            // hit happens only if the mob is still alive by m_6084_.
            if (this.getAttackTick() == 20 && this.m_6084_()) {
                this.trueHurtFind();
            }
        } else if (this.getAttackUse() == 5) {
            if (this.getAttackTick() == 40 && this.m_6084_()) {
                this.trueHurtFind();
            }
        } else {
            if (this.getAttackTick() == 10 && this.m_6084_()) {
                this.trueHurtFind();
            }
        }

        if (this.m_6084_()) {
            // Tamed mobs skip the dormant cycle; only the sitting state chooses which of the idle
            // and stand animations stop.
            if (this.isTame()) {
                if (this.isInSittingPose()) {
                    this.idleAnimationState.m_216973_();
                } else {
                    this.standAnimationState.m_216973_();
                }
                // Sitting down sets sitTick to 40, which starts standStart. At 20 it switches to
                // the stand animation, and the count then rests at 5. Standing up while sitTick is
                // positive plays standStop and resets the count to 0.
                if (this.isInSittingPose() && sitTick <= 0) {
                    sitTick = 40;
                }
                if (!this.isInSittingPose() && sitTick > 0) {
                    this.standStopAnimationState.m_216977_(this.f_19797_);
                    sitTick = 0;
                    this.standAnimationState.m_216973_();
                    this.standStartAnimationState.m_216973_();
                }
                if (sitTick == 40) {
                    this.standStartAnimationState.m_216977_(this.f_19797_);
                }
                if (sitTick == 20) {
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216977_(this.f_19797_);
                }
                if (sitTick > 5) {
                    sitTick--;
                }
            } else {
                // An untamed mob's countdown falls by one per server tick while it is 0 or more.
                // Once it is negative it stops counting, and the mob only rolls for healing.
                if (this.getStandTick() >= 0) {
                    if (!this.m_9236_().m_5776_()) {
                        this.setStandTick(this.getStandTick() - 1);
                    }
                } else {
                    // A 1-in-100 roll of m_188503_(100) equal to 1 restores 5 through m_5634_, so
                    // a dormant mob slowly recovers.
                    if (this.m_217043_().m_188503_(100) == 1) {
                        if (this.m_6084_()) {
                            this.m_5634_(5);
                        }
                    }
                }

                // Any of four signs wakes the mob or keeps it awake: m_5912_, a pending
                // SEND_USE_TICK, a target, or a value from m_21188_.
                if (this.m_5912_()
                        || this.getSendUseTick() > 0
                        || this.m_5448_() != null
                        || this.m_21188_() != null) {
                    // At 20 or below, the mob is dormant or nearly so and fully restarts at 800.
                    // Above that, it is awake, and the count is pinned back to 780 while engaged;
                    // for example, a count of 500 jumps back to 780.
                    if (this.getStandTick() <= 20) {
                        if (!this.m_9236_().m_5776_()) {
                            this.setStand(false);
                            this.setStandTick(800);
                        }
                    } else {
                        if (this.getStandTick() < 780 && !this.m_9236_().m_5776_()) {
                            this.setStandTick(780);
                        }
                    }
                }
                // The first waking tick clears the stand animations, plays standStop and, unless
                // the mob is silent, plays the awake sound with a pitch between 0.8 and 1.2.
                if (this.getStandTick() == 800) {
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216973_();
                    this.standStopAnimationState.m_216977_(this.f_19797_);
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(
                                null,
                                this.m_20185_(),
                                this.m_20186_(),
                                this.m_20189_(),
                                BravirenVillageSounds.MEROR_MONSTROSITY_AWAKE,
                                this.m_5720_(),
                                15,
                                0.8F + this.f_19796_.m_188501_() * 0.4F
                        );
                    }
                }

                // At 779 the 20-tick waking phase is over, so specialAction stops holding the mob
                // and the stand animations are cleared.
                if (this.getStandTick() == 779) {
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216973_();
                }

                // When a disengaged mob's count comes back down to 21, standStart begins, giving
                // about 20 ticks of the sit-down animation before the count reaches 0.
                if (this.getStandTick() == 21) {
                    this.standAnimationState.m_216973_();
                    this.standStartAnimationState.m_216977_(this.f_19797_);
                }

                // At 0 or below, the mob holds the stand animation and the server sets STAND to
                // true; at any positive count, the stand animation is stopped.
                if (this.getStandTick() <= 0) {
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216977_(this.f_19797_);
                    if (!this.isStand() && !this.m_9236_().m_5776_()) {
                        this.setStand(true);
                    }
                } else {
                    this.standAnimationState.m_216973_();
                }
            }
        }

        if (!this.isCooldown() && !this.m_9236_().m_5776_()) {
            // SEND_TICK climbs by one per server tick to a cap of 400, and SEND_USE_TICK drains to
            // 0; both pause during cooldown.
            this.setSendTick(Math.min(400, this.getSendTick() + 1));
            this.setSendUseTick(Math.max(0, this.getSendUseTick() - 1));
        }
    }

    /**
     * Returns false without attacking while on cooldown, while busy, or while an attack is still
     * running. It otherwise returns true only when a new attack can start, and the server picks
     * which one.
     */
    public boolean m_7327_(Entity entity) {
        if (this.isCooldown()) {
            return false;
        }
        if (this.specialAction()) {
            return false;
        }
        if (this.getAttackTick() > 0) {
            return false;
        }
        // A pending action surge lets the next attack skip the recovery time
        if (this.getAttackTick() <= -10 || this.getActionSurge() > 0) {
            // Each new attack rolls the surge for the next one. From 0 it goes to 1 on a roll of
            // 25% or less, from 1 to 2 on 75%, and from 2 to 3 on 25%; from 3 to 9 it rises by one
            // on 10%, and at 10 it resets. Any failed roll resets it to 0.
            if (!this.m_9236_().m_5776_()) {
                float actionRandom = this.m_217043_().m_188501_();
                if (this.getActionSurge() <= 0) {
                    if (actionRandom <= 0.25F) {
                        this.setActionSurge(1);
                    } else {
                        this.setActionSurge(0);
                    }
                } else if (this.getActionSurge() == 1) {
                    if (actionRandom <= 0.75F) {
                        this.setActionSurge(2);
                    } else {
                        this.setActionSurge(0);
                    }
                } else if (this.getActionSurge() == 2) {
                    if (actionRandom <= 0.25F) {
                        this.setActionSurge(3);
                    } else {
                        this.setActionSurge(0);
                    }
                } else if (this.getActionSurge() < 10) {
                    if (actionRandom <= 0.1F) {
                        this.setActionSurge(this.getActionSurge() + 1);
                    } else {
                        this.setActionSurge(0);
                    }
                } else {
                    this.setActionSurge(0);
                }

                // A roll from 0 to 69 gives these odds: 61 to 69 (9 values) chop1, 51 to 60 (10)
                // chop2, 46 to 50 (5) slash1, 36 to 45 (10) slash2, 26 to 35 (10) slash3, 11 to 25
                // (15) stomp1, and 0 to 10 (11) overload.
                int attackRandom = this.m_217043_().m_188503_(70);
                if (attackRandom > 60) {
                    this.setAttackTick(20);
                    this.setAnimTick(20);
                    this.setAttackUse(1);
                    this.setAnimationState("chop1");
                } else if (attackRandom > 50) {
                    this.setAttackTick(20);
                    this.setAnimTick(20);
                    this.setAttackUse(1);
                    this.setAnimationState("chop2");
                } else if (attackRandom > 45) {
                    this.setAttackTick(30);
                    this.setAnimTick(30);
                    this.setAttackUse(2);
                    this.setAnimationState("slash1");
                } else if (attackRandom > 35) {
                    this.setAttackTick(20);
                    this.setAnimTick(20);
                    this.setAttackUse(3);
                    this.setAnimationState("slash2");
                } else if (attackRandom > 25) {
                    this.setAttackTick(20);
                    this.setAnimTick(20);
                    this.setAttackUse(3);
                    this.setAnimationState("slash3");
                } else if (attackRandom > 10) {
                    this.setAttackTick(20);
                    this.setAnimTick(20);
                    this.setAttackUse(4);
                    this.setAnimationState("stomp1");
                } else {
                    // Overload lasts 50 ticks and starts a cooldown of 240 ticks if PERFECT is
                    // set, otherwise 480. While that cooldown runs, the overload roll plays slash2
                    // instead.
                    if (this.getOverloadCooldown() <= 0) {
                        if (this.isPerfect()) {
                            this.setOverloadCooldown(240);
                        } else {
                            this.setOverloadCooldown(480);
                        }
                        this.setAttackTick(50);
                        this.setAnimTick(50);
                        this.setAttackUse(5);
                        this.setAnimationState("overload");
                    } else {
                        this.setAttackTick(20);
                        this.setAnimTick(20);
                        this.setAttackUse(3);
                        this.setAnimationState("slash2");
                    }
                }
            }
        } else {
            // The attack timer has not yet fallen to -10 and no surge is pending, so no attack is
            // started.
            return false;
        }
        return true;
    }

    public void trueHurtFind()
    {
        // Both chops map to kind 1 and both slash2 and slash3 map to kind 3. Only stomp (4) and
        // overload (5) throw blocks and shake the ground, and those two also hit behind the mob,
        // since isOnlyFace is false for them.
        if (this.getAttackUse() == 1) {
            this.trueHurt(1, 1.15F, true, 1.25F, 1.0F, false);
        }
        else if (this.getAttackUse() == 2) {
            this.trueHurt(2, 1.25F, true, 1.5F, 1.5F, false);
        }
        else if (this.getAttackUse() == 3) {
            this.trueHurt(3, 1.25F, true, 1.0F, 1.0F, false);
        }
        else if (this.getAttackUse() == 4) {
            this.trueHurt(4, 0.75F, false, 0.75F, 2.0F, true);
        }
        else if (this.getAttackUse() == 5) {
            this.trueHurt(5, 1.5F, false, 2.5F, 2.0F, true);
        }
    }

    /**
     * Plays the sound for the attack kind, then damages every living entity in the widened attack
     * box that passes the filters. It adds ground shake and falling blocks for block-throwing
     * attacks and always returns true.
     */
    public boolean trueHurt(int type, float reach, boolean isOnlyFace, float damageBase, float knockbackBase, boolean fallBlock) {
        if (!this.m_20067_()) {
            if (type == 1) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_ATTACK_1, 5.0F, 1.0F);
            } else if (type == 2) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_ATTACK_2, 5.0F, 1.0F);
            } else if (type == 3) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_ATTACK_3, 5.0F, 1.0F);
            } else if (type == 4) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_ATTACK_4, 5.0F, 1.0F);
            } else if (type == 5) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_ATTACK_5, 5.0F, 1.0F);
            }
        }

        float reachY = reach;
        if (fallBlock) {
            // Block-throwing attacks reach half as far vertically; for example, stomp's 0.75
            // becomes 0.375 up and down.
            reachY = reachY/2;
        }
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.getAttackBoundingBox().m_82377_(reach, reachY, reach));
        for (LivingEntity hurt : list)
        {
            // Targets must lie within 64 by m_20270_, must not be excluded by
            // AttackFind.FindCanNotAttack, and must pass m_142582_. With isOnlyFace,
            // Main.canSee(hurt, this) must also hold.
            if (hurt != null && !(this.m_20270_(hurt) > 64) && !AttackFind.FindCanNotAttack(this, hurt) && this.m_142582_(hurt) )
            {
                if (Main.canSee(hurt, this) || !isOnlyFace) {
                    // The upward push is (k/3) × (0.7 + k/3), where k is the knockback base. For k
                    // = 1 this is about 0.344, for 1.5 it is 0.6, and for 2 it is about 0.911;
                    // entity types marked as having no special knockback are skipped.
                    if ((Main.mobSizeSmall(hurt) || Main.mobSizeMedium(hurt) || Main.mobSizeLarge(hurt)) && !EntityAndItemFind.isNoSpecialKnockback(hurt.m_6095_())) {
                        hurt.m_20256_(hurt.m_20184_().m_82520_(0, (knockbackBase / 3) * (0.7D + (knockbackBase / 3)), 0));
                    }
                    AttackFind.attackBegin(this, hurt);

                    // The damage is 24 × damageBase plus the smaller of the target's m_21233_ / 18
                    // and the mob's own m_21223_ / 5. For example, a chop (1.25) at full health
                    // against a target with 20 gets 30 + min(1.11, 57), which is about 31.1.
                    float damages = (float) this.m_21133_(Attributes.f_22281_) * damageBase;

                    damages += Math.min((hurt.m_21233_() / 18), (this.m_21223_() / 5));

                    // The quake effect is applied before the damage call and lasts 20 ticks with
                    // hidden particles; it is applied on the server only.
                    if (fallBlock && !hurt.m_9236_().m_5776_()) {
                        hurt.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
                    }

                    // The upward push is added again only when AttackFind.attackAfter reports a
                    // hit, so block-throwing attacks can lift a target twice.
                    boolean hit = AttackFind.attackAfter(this, hurt, 0.0F, knockbackBase, true, damages);

                    if (hit) {
                        if (fallBlock && (Main.mobSizeSmall(hurt) || Main.mobSizeMedium(hurt) || Main.mobSizeLarge(hurt)) && !EntityAndItemFind.isNoSpecialKnockback(hurt.m_6095_())) {
                            hurt.m_20256_(hurt.m_20184_().m_82520_(0, (knockbackBase / 3) * (0.7D + (knockbackBase / 3)), 0));
                        }
                        if (this.getAttackUse() == 6) {
                            double speed;
                            if (hurt.m_21051_(Attributes.f_22278_) != null) {
                                speed = hurt.m_21133_(Attributes.f_22278_);
                            } else {
                                speed = 0;
                            }
                            double pull = Math.max(0.3D, 1.3D - speed);
                            if (!EntityAndItemFind.isNoSpecialKnockback(hurt.m_6095_()) && (Main.mobSizeSmall(hurt)|| Main.mobSizeMedium(hurt) || Main.mobSizeLarge(hurt)) ) {
                                hurt.m_6853_(false);
                                hurt.m_20256_(hurt.m_20184_().m_82520_(-((this.m_20185_() - hurt.m_20185_()) * pull /3) * (0.7D + (knockbackBase/3)), -((this.m_20186_() - hurt.m_20186_()) * pull) * (0.7D + (knockbackBase/3)), -((this.m_20189_() - hurt.m_20189_()) * pull /3) * (0.7D + (knockbackBase/3))));
                            }
                            if (!this.m_9236_().m_5776_()) {
                                hurt.m_147207_(new MobEffectInstance(BravirenMobEffects.HOLD_MOB.get(), 119, 0), this);
                                hurt.m_147207_(new MobEffectInstance(MobEffects.f_19619_, 120, 0), this);
                            }
                        }
                    }
                    // A target holding a shield item loses it regardless of whether the hit
                    // landed. Players get m_36384_(true), and UseShieldEntity targets get
                    // disableShield.
                    if (hurt.m_21211_().m_41720_() instanceof ShieldItem) {
                        if (hurt instanceof Player player) {
                            player.m_36384_(true);
                        } else if (hurt instanceof UseShieldEntity useShieldEntity) {
                            useShieldEntity.disableShield();
                        }
                    }

                    // For attacks that do not throw blocks, 15 particles spread along the facing
                    // direction, midway toward the target. The direction is -sin and cos of the
                    // yaw in radians; for example, a yaw of 0 gives (0, 1), which points along +z.
                    if (!fallBlock) {
                        double dirX = -Mth.m_14031_(this.m_146908_() * 0.017453292F);
                        double dirZ = Mth.m_14089_(this.m_146908_() * 0.017453292F);
                        if (this.m_9236_() instanceof ServerLevel serverLevel) {
                            for(int i = 0; i < 15; ++i) {
                                double xs = this.m_20185_() + dirX + (double)(this.m_217043_().m_188501_() - 0.5F) * 2.0 - (this.m_20185_() - hurt.m_20185_()) / 2.0;
                                double ys = this.m_20227_(0.5) + this.m_217043_().m_188501_() - 0.5 - (this.m_20186_() - hurt.m_20186_()) / 2.0;
                                double zs = this.m_20189_() + dirZ + (double)(this.m_217043_().m_188501_() - 0.5F) * 2.0 - (this.m_20189_() - hurt.m_20189_()) / 2.0;
                                serverLevel.m_8767_(ParticleTypes.f_123766_, xs, ys, zs, 0, dirX, 0, dirZ, 0);
                            }
                        }
                    }
                }
            }
        }
        if (fallBlock) {
            // The shake reaches every living entity within 16 blocks except the mob itself,
            // whether or not it was hit, and is applied on the server only.
            List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(16, 16, 16));
            for (LivingEntity shake : listShake) {
                if ((shake == null) || shake == this || (this.m_20280_(shake) > Double.MAX_VALUE) || shake.m_9236_().m_5776_()) {
                    continue;
                }
                shake.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
            }
        }
        Main.sweepAttack(this);
        // Falling blocks come from a zero-height box one block below the feet, sized from
        // Main.mobWidth(this)/2 + reach. Its corners are floored, so a single layer of block
        // positions each gets Main.spawnFallingBlockByPos.
        if (fallBlock) {
            AABB aabb = AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() - 1, this.m_20189_()), (Main.mobWidth(this) / 2.0F) + reach, 0, (Main.mobWidth(this) / 2.0F) + reach);
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                for (BlockPos blockPos : BlockPos.m_121976_(
                        Mth.m_14107_(aabb.f_82288_),
                        Mth.m_14107_(aabb.f_82289_),
                        Mth.m_14107_(aabb.f_82290_),
                        Mth.m_14107_(aabb.f_82291_),
                        Mth.m_14107_(aabb.f_82292_),
                        Mth.m_14107_(aabb.f_82293_)))
                {
                    Main.spawnFallingBlockByPos(serverLevel, blockPos);
                }
            }
        }
        return true;
    }

    /**
     * A player in this call gets m_36384_(true), the same call trueHurt makes for players holding
     * shields.
     */
    protected void m_6731_(LivingEntity livingEntity) {
        if (livingEntity instanceof Player player) {
            player.m_36384_(true);
        }
    }

    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        // Two effects are turned into others: each replacement keeps the original's duration,
        // amplifier and three flags, and the original is refused by returning false. All other
        // effects go to super.
        if (mobEffectInstance.m_19544_() == MobEffects.f_19613_) {
            this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, mobEffectInstance.m_19557_(), mobEffectInstance.m_19564_(), mobEffectInstance.m_19571_(), mobEffectInstance.m_19572_(), mobEffectInstance.m_19575_()));
            return false;
        } else if (mobEffectInstance.m_19544_() == BravirenMobEffects.ABACK.get()) {
            this.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.ABUNDANT_COURAGE.get(), mobEffectInstance.m_19557_(), mobEffectInstance.m_19564_(), mobEffectInstance.m_19571_(), mobEffectInstance.m_19572_(), mobEffectInstance.m_19575_()));
            return false;
        } else {
            return super.m_7301_(mobEffectInstance);
        }
    }

    public void m_6153_() {
        // On the first death tick, the server starts the 20-tick "dead" animation. The stand
        // animations are stopped every tick so they cannot overlap it.
        if (this.f_20919_ <= 0 && !this.m_9236_().m_5776_())
        {
            this.setAnimTick(20);
            this.setAnimationState("dead");
        }
        ++this.f_20919_;
        this.standAnimationState.m_216973_();
        this.standStopAnimationState.m_216973_();
        this.standStartAnimationState.m_216973_();
        // After 20 ticks, matching the death animation's length, the server sends event byte 60
        // and removes the mob as killed. The m_213877_ check stops the removal from repeating.
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte)60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }
}
