/*
 * Defines an elite machine mob that rests until provoked, fights with a melee hit that splashes
 * nearby targets, and periodically casts a trap spell while rooted in place. Four synced counters
 * drive it: STAND_TICK runs the rest and wake cycle, SEND_TICK runs the cast and its cooldown,
 * ATTACK_TICK runs the melee cooldown, and the inherited anim tick and anim state pair run the
 * one-shot animations. The per-tick method advances these counters on the server only, while both
 * sides read them to start and stop the matching AnimationState objects. specialAction ties the
 * cycles together by blocking melee, and new casts, while the golem rests, wakes or casts.
 */
package com.braviren.jerotesvillage.entity.Neutral.MerorMachine;

import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.in.EliteEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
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

public class MerorGolemEntity extends MerorMachineEntity implements EliteEntity, SpellUseEntity {
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState sendAnimationState = new AnimationState();
    public AnimationState standAnimationState = new AnimationState();
    public AnimationState standStartAnimationState = new AnimationState();
    public AnimationState standStopAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    /**
     * Built with this entity as the one it moves.
     */
    protected MoveControl moveControls = new MoveControl(this);
    /**
     * ATTACK_TICK is the melee cooldown: it is set to 0 on each swing and counts down to a floor
     * of -20, and a new swing is allowed only at that floor.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(MerorGolemEntity.class, EntityDataSerializers.f_135028_);
    /**
     * SEND_TICK is the spell cycle: values from 110 up count down as cooldown, 90 to 1 are the
     * cast itself, and 0 waits for a reset to 400.
     */
    private static final EntityDataAccessor<Integer> SEND_TICK = SynchedEntityData.m_135353_(MerorGolemEntity.class, EntityDataSerializers.f_135028_);
    /**
     * STAND_TICK is the wake cycle: 800 marks waking, 780 is held while provoked, 21 starts the
     * settle animation, and 0 or below is the rest phase.
     */
    private static final EntityDataAccessor<Integer> STAND_TICK = SynchedEntityData.m_135353_(MerorGolemEntity.class, EntityDataSerializers.f_135028_);
    /**
     * STAND becomes true once the rest phase is reached and false on waking; each change re-runs
     * the size update in the data-change hook.
     */
    private static final EntityDataAccessor<Boolean> STAND = SynchedEntityData.m_135353_(MerorGolemEntity.class, EntityDataSerializers.f_135035_);
    public MerorGolemEntity(EntityType<? extends MerorGolemEntity> type, Level world) {
        super(type, world);
        this.m_274367_(1.1F);
        this.f_21364_ = 100;
        // Sets a path cost of zero for rails, fire, lava and water, so the pathfinder does not
        // avoid these cells; UNPASSABLE_RAIL is set twice with the same value.
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.LAVA, 0.0F);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
    }

    /**
     * Starts from the default mob attribute set and overrides seven base values.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, (double)220.0F);
        builder = builder.m_22268_(Attributes.f_22282_, (double)3.0F);
        builder = builder.m_22268_(Attributes.f_22278_, (double)1.0F);
        builder = builder.m_22268_(Attributes.f_22284_, (double)8.0F);
        builder = builder.m_22268_(Attributes.f_22281_, (double)20.0F);
        builder = builder.m_22268_(Attributes.f_22277_, (double)64.0F);
        return builder;
    }

    /**
     * Melee attack at speed 1.25 takes movement priority 1; retaliation against attackers outranks
     * hunting the nearest player.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.25, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
    }

    protected SoundEvent m_7515_() {
        // The golem is silent while resting (STAND_TICK at or below 0) and while sitting.
        if (this.getStandTick() > 0 && !this.isInSittingPose()) {
            return BravirenVillageSounds.MEROR_GOLEM_AMBIENT;
        } else {
            return null;
        }
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        // Damage not counted as a meror attack plays the toughness sound instead of the normal
        // hurt sound, matching the reduced damage such sources deal in the damage handler.
        if (!BravirenVillageEntity.isMerorAttack(damageSourceIn)) {
            return BravirenVillageSounds.MEROR_TOUGHNESS;
        } else {
            return BravirenVillageSounds.MEROR_GOLEM_HURT;
        }
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.MEROR_GOLEM_DEATH;
    }

    protected void m_7355_(BlockPos p_30412_, BlockState p_30413_) {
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

    protected float m_6431_(Pose pose, EntityDimensions size) {
        return 2.95F;
    }

    public boolean m_5843_() {
        // True only when a value derived from the motion vector exceeds 2.5 and a roll of 0 to 4
        // comes up 1, which is one chance in five.
        return this.m_20184_().m_165925_() > (double)2.5F && this.f_19796_.m_188503_(5) == 1;
    }

    protected AABB getAttackBoundingBox() {
        Entity targetEntity = this.m_20202_();
        AABB ownMainAXB;
        if (targetEntity != null) {
            // Spans the vehicle horizontally but keeps the golem's own height
            AABB vehicleBox = targetEntity.m_20191_();
            AABB ownBox = this.m_20191_();
            ownMainAXB = new AABB(Math.min(ownBox.f_82288_, vehicleBox.f_82288_), ownBox.f_82289_, Math.min(ownBox.f_82290_, vehicleBox.f_82290_), Math.max(ownBox.f_82291_, vehicleBox.f_82291_), ownBox.f_82292_, Math.max(ownBox.f_82293_, vehicleBox.f_82293_));
        } else {
            ownMainAXB = this.m_20191_();
        }
        // Widens the box horizontally by sqrt(2.04) - 0.6, about 0.83, then by 1.2 on every axis,
        // so reach is about 2.03 blocks beyond each side and 1.2 above and below.
        AABB ownMainAXB2 = ownMainAXB.m_82377_(Math.sqrt((double)2.04F) - (double)0.6F, (double)0.0F, Math.sqrt((double)2.04F) - (double)0.6F);
        return ownMainAXB2.m_82377_(1.2, 1.2, 1.2);
    }

    /**
     * Reach test used for melee: a target counts as in range when its box overlaps the widened
     * attack box.
     */
    public boolean m_217066_(LivingEntity entity) {
        return this.getAttackBoundingBox().m_82381_(entity.m_20191_());
    }
    /**
     * Scales the trap spell: at the default 4 each trap call gets the values 8 and 16.
     */
    public int spellLevel = 4;

    public int getSpellLevel() {
        return this.spellLevel;
    }

    public void setAttackTick(int num) {
        this.m_20088_().m_135381_(ATTACK_TICK, num);
    }

    public int getAttackTick() {
        return (Integer)this.m_20088_().m_135370_(ATTACK_TICK);
    }

    public void setStandTick(int num) {
        this.m_20088_().m_135381_(STAND_TICK, num);
    }

    public int getStandTick() {
        return (Integer)this.m_20088_().m_135370_(STAND_TICK);
    }

    public void setSendTick(int num) {
        this.m_20088_().m_135381_(SEND_TICK, num);
    }

    public int getSendTick() {
        return (Integer)this.m_20088_().m_135370_(SEND_TICK);
    }

    /**
     * Counts down the tamed sit animation from 40; it is kept on the server and client separately
     * and saved, but not synced.
     */
    private int sitTick = 0;


    public boolean isStand() {
        return (Boolean)this.m_20088_().m_135370_(STAND);
    }

    public void setStand(boolean yes) {
        this.m_20088_().m_135381_(STAND, yes);
    }

    /**
     * True while untamed and resting (STAND_TICK below 0) or still waking (above 780), or at any
     * time while a cast runs (SEND_TICK at or below 90). It blocks melee and stops a new cast from
     * starting.
     */
    public boolean specialAction() {
        if ((this.getStandTick() < 0 || this.getStandTick() > 780) && !this.isTame()) {
            return true;
        } else {
            return this.getSendTick() <= 90;
        }
    }

    /**
     * Maps animation names to the indices the data-change hook switches on; the order matches
     * getAllAnimations, and unknown names give 0, which stops every animation.
     */
    public int getAnimationState(String animationName) {
        if (Objects.equals(animationName, "attack1")) {
            return 1;
        } else if (Objects.equals(animationName, "attack2")) {
            return 2;
        } else if (Objects.equals(animationName, "send")) {
            return 3;
        } else if (Objects.equals(animationName, "dead")) {
            return 4;
        } else {
            return 0;
        }
    }

    public List<AnimationState> getAllAnimations() {
        List<AnimationState> stateList = new ArrayList<>();
        stateList.add(this.attack1AnimationState);
        stateList.add(this.attack2AnimationState);
        stateList.add(this.sendAnimationState);
        stateList.add(this.deadAnimationState);
        return stateList;
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("SpellLevel", this.spellLevel);
        compound.m_128379_("IsStand", this.isStand());
        compound.m_128405_("AttackTick", this.getAttackTick());
        compound.m_128405_("StandTick", this.getStandTick());
        compound.m_128405_("SendTick", this.getSendTick());
        compound.m_128405_("SitTick", this.sitTick);
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // IsStand is applied only when present; the counters are read without a presence check.
        if (compound.m_128441_("IsStand")) {
            this.setStand(compound.m_128471_("IsStand"));
        }
        this.spellLevel = compound.m_128451_("SpellLevel");
        this.setAttackTick(compound.m_128451_("AttackTick"));
        this.setStandTick(compound.m_128451_("StandTick"));
        this.setSendTick(compound.m_128451_("SendTick"));
        this.sitTick = compound.m_128451_("SitTick");
    }

    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        // A new golem starts at -10, already in the rest phase, and a SEND_TICK of 110 means a
        // cast is ready.
        this.m_20088_().m_135372_(STAND_TICK, -10);
        this.m_20088_().m_135372_(SEND_TICK, 110);
        this.m_20088_().m_135372_(STAND, false);
    }

    public void m_7350_(EntityDataAccessor<?> data) {
        if (STAND.equals(data)) {
            this.m_6210_();
        }

        // On the client, each new anim state index starts its AnimationState at the current tick
        // count and stops the others; index 0 stops all.
        if (ANIM_STATE.equals(data)) {
            if (this.m_9236_().m_5776_()) {
                switch ((Integer)this.f_19804_.m_135370_(ANIM_STATE)) {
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
                }
            }
        }

        super.m_7350_(data);
    }

    public void m_8107_() {
        super.m_8107_();
        if (this.m_20069_()) {
            this.f_19812_ = true;
        }

        // Reads as (alive, untamed and awake) or (tamed and not sitting), because && binds tighter
        // than ||.
        if (this.m_6084_() && !this.isTame() && this.getStandTick() > 0 || this.isTame() && !this.isInSittingPose()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        } else {
            this.idleAnimationState.m_216973_();
        }

        if (!this.m_9236_().m_5776_()) {
            // The anim tick counts down to 0 on the server; reaching 0 resets the anim state to 0,
            // which in turn clears the client animations.
            this.setAnimTick(Math.max(0, this.getAnimTick() - 1));
        }

        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }

        if (!this.m_9236_().m_5776_()) {
            this.setAttackTick(Math.max(-20, this.getAttackTick() - 1));
        }

        if (this.m_6084_()) {
            if (this.isTame()) {
                // Tamed branch: sitting sets sitTick to 40, the stand-start animation plays at 40,
                // switches to the stand animation at 20, and the countdown stops at 5, so sitTick
                // stays positive until the golem stands up and it is cleared.
                if (this.isInSittingPose()) {
                    this.idleAnimationState.m_216973_();
                } else {
                    this.standAnimationState.m_216973_();
                }

                if (this.isInSittingPose() && this.sitTick <= 0) {
                    this.sitTick = 40;
                }

                if (!this.isInSittingPose() && this.sitTick > 0) {
                    this.standStopAnimationState.m_216977_(this.f_19797_);
                    this.sitTick = 0;
                    this.standAnimationState.m_216973_();
                    this.standStartAnimationState.m_216973_();
                }

                if (this.sitTick == 40) {
                    this.standStartAnimationState.m_216977_(this.f_19797_);
                }

                if (this.sitTick == 20) {
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216977_(this.f_19797_);
                }

                if (this.sitTick > 5) {
                    --this.sitTick;
                }
            } else {
                // Untamed branch: STAND_TICK counts down on the server until it passes below 0;
                // after that, each tick has one chance in a hundred to heal 5.
                if (this.getStandTick() >= 0) {
                    if (!this.m_9236_().m_5776_()) {
                        this.setStandTick(this.getStandTick() - 1);
                    }
                } else if (this.m_217043_().m_188503_(100) == 1 && this.m_6084_()) {
                    this.m_5634_(5.0F);
                }

                // Being aggressive, having a target or having a recent attacker either wakes a
                // golem at 20 or below by jumping to 800, or pulls an awake golem back to 780, so
                // it cannot settle while provoked.
                if (this.m_5912_() || this.m_5448_() != null || this.m_21188_() != null) {
                    if (this.getStandTick() <= 20) {
                        if (!this.m_9236_().m_5776_()) {
                            this.setStand(false);
                            this.setStandTick(800);
                        }
                    } else if (this.getStandTick() < 780 && !this.m_9236_().m_5776_()) {
                        this.setStandTick(780);
                    }
                }

                // Only the tick that sets 800 sees this value, so the wake animation and sound
                // play once; at 779 the next tick clears all three stand animations.
                if (this.getStandTick() == 800) {
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216973_();
                    this.standStopAnimationState.m_216977_(this.f_19797_);
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.MEROR_MONSTROSITY_AWAKE, this.m_5720_(), 15.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }
                }

                if (this.getStandTick() == 779) {
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216973_();
                    this.standStopAnimationState.m_216973_();
                }

                // With no provocation the counter falls from 780 to 21, where the settle animation
                // starts; 21 ticks later it reaches 0, the rest animation loops, and STAND is set.
                if (this.getStandTick() == 21) {
                    this.standStopAnimationState.m_216973_();
                    this.standAnimationState.m_216973_();
                    this.standStartAnimationState.m_216977_(this.f_19797_);
                }

                if (this.getStandTick() <= 0) {
                    this.standStartAnimationState.m_216973_();
                    this.standStopAnimationState.m_216973_();
                    this.standAnimationState.m_216977_(this.f_19797_);
                    if (!this.isStand() && !this.m_9236_().m_5776_()) {
                        this.setStand(true);
                    }
                } else {
                    this.standAnimationState.m_216973_();
                }
            }
        }

        // SEND_TICK passes 89 on the tick after a cast starts at 90, so the send animation is
        // queued once, for 90 ticks.
        if (this.getSendTick() == 89 && !this.m_9236_().m_5776_()) {
            this.setAnimTick(90);
            this.setAnimationState("send");
        }

        // A finished cast waits at 0 until the golem is aggressive, then gets a cooldown of 400
        // that counts down to 110; with this rule specialAction stays true while waiting at 0.
        if (this.getSendTick() <= 0 && this.m_5912_() && !this.m_9236_().m_5776_()) {
            this.setSendTick(400);
        }

        // Six trap pulses fire every ten ticks from 75 down to 25; with no target they are centred
        // on the golem itself, and only the first pulse roars.
        if ((this.getSendTick() == 75 || this.getSendTick() == 65 || this.getSendTick() == 55 || this.getSendTick() == 45 || this.getSendTick() == 35 || this.getSendTick() == 25) && this.m_6084_()) {
            if (this.m_5448_() != null) {
                SpellEvent.MerorTrap(this, this.m_5448_(), this.getSpellLevel() * 2, this.getSpellLevel() * 4, 6, 2);
            } else {
                SpellEvent.MerorTrap(this, this, this.getSpellLevel() * 2, this.getSpellLevel() * 4, 6, 2);
            }

            if (this.getSendTick() == 75 && !this.m_20067_()) {
                this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.MEROR_GOLEM_ROAR, this.m_5720_(), 15.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
        }

        if (this.getSendTick() > 110 && !this.m_9236_().m_5776_()) {
            this.setSendTick(this.getSendTick() - 1);
        }

        // While casting, the countdown runs on the server and navigation is stopped on both sides;
        // the server also disables the move, jump and look goal flags.
        if (this.getSendTick() <= 90 && this.getSendTick() > 0) {
            if (!this.m_9236_().m_5776_()) {
                this.setSendTick(this.getSendTick() - 1);
            }

            this.m_21573_().m_26573_();
            if (!this.m_9236_().m_5776_()) {
                this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
                this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
                this.f_21345_.m_25360_(Goal.Flag.LOOK, false);
            }
        }

        // A cast starts only when the cooldown has reached 110 or below, the golem is awake past
        // 20, it stands on the ground, and a living target is closer than 16 blocks; it then sets
        // 90 and broadcasts entity event 12.
        if (!this.specialAction() && this.getSendTick() > 90 && this.getSendTick() <= 110 && this.getStandTick() > 20 && this.m_20096_() && this.m_5448_() != null && this.m_5448_() instanceof LivingEntity && this.m_20270_(this.m_5448_()) < 16.0F) {
            if (!this.m_9236_().m_5776_()) {
                this.setSendTick(90);
            }

            this.m_9236_().m_7605_(this, (byte)12);
        }

    }

    public boolean m_7327_(Entity entityIn) {
        // Melee is refused while specialAction holds or until ATTACK_TICK has fallen back to -20,
        // which gives a 20-tick cooldown.
        if (this.specialAction()) {
            return false;
        } else if (this.getAttackTick() > -20) {
            return false;
        } else {
            if (!this.m_9236_().m_5776_()) {
                this.setAttackTick(0);
                this.setAnimTick(14);
                // The roll runs 0 to 29: 16 to 29 (14 values) plays attack1, and 0 to 15 (16
                // values) plays attack2.
                int attackRandom = this.m_217043_().m_188503_(30);
                if (attackRandom > 15) {
                    this.setAnimationState("attack1");
                } else {
                    this.setAnimationState("attack2");
                }
            }

            boolean attack = super.m_7327_(entityIn);
            if (attack) {
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.MEROR_GOLEM_ATTACK, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }

                // On a landed hit, every living entity within 2 blocks sideways and 1.2 vertically
                // of the target's box also takes a hit, except those the attack checks exclude,
                // those out of sight, and meror machines not targeting this golem.
                List<LivingEntity> livingEntityList = this.m_9236_().m_45976_(LivingEntity.class, entityIn.m_20191_().m_82377_((double)2.0F, 1.2, (double)2.0F));
                for (LivingEntity hurt : livingEntityList) {
                    if (hurt == null || BravirenVillageEntity.FindCanNotAttack(this, hurt, entityIn) || BravirenVillageEntity.FindCanNotAttack(this, hurt) || !this.m_142582_(hurt) || hurt instanceof Mob merorMachineEntity && BravirenVillageEntity.isMerorMachine(merorMachineEntity.m_6095_()) && merorMachineEntity.m_5448_() != this) {
                        continue;
                    }

                    BravirenVillageEntity.attackBegin(this, hurt);
                    BravirenVillageEntity.attackAfter(this, hurt, (float)1.0F, 0.5F, false, 0.0F);
                }
                this.sweepAttack(this);
                return attack;
            } else {
                return attack;
            }
        }
    }

    public boolean m_6469_(DamageSource damagesource, float amount) {
        // Damage from the listed tags and types is refused outright; other damage not counted as a
        // meror attack is divided by the configured toughness, so a divisor of 4 turns 20 damage
        // into 5.
        if (damagesource.m_269533_(DamageTypeTags.f_268745_)) {
            return false;
        } else if (damagesource.m_276093_(DamageTypes.f_268469_)) {
            return false;
        } else if (damagesource.m_276093_(DamageTypes.f_268493_)) {
            return false;
        } else if (damagesource.m_269533_(DamageTypeTags.f_268549_)) {
            return false;
        } else if (damagesource.m_276093_(DamageTypes.f_268585_)) {
            return false;
        } else if (damagesource.m_276093_(DamageTypes.f_268722_)) {
            return false;
        } else if (damagesource.m_276093_(DamageTypes.f_268526_)) {
            return false;
        } else if (damagesource.m_276093_(DamageTypes.f_268612_)) {
            return false;
        } else {
            return BravirenVillageEntity.isMerorAttack(damagesource) ? super.m_6469_(damagesource, amount) : super.m_6469_(damagesource, (float)((double)amount / MainConfig.MerorMachineMerorToughness));
        }
    }

    public boolean m_7301_(MobEffectInstance effectInstance) {
        // Six listed effects are rejected before the parent check runs; any other effect goes to
        // the parent.
        if (effectInstance.m_19544_() == MobEffects.f_19615_) {
            return false;
        } else if (effectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        } else if (effectInstance.m_19544_() == MobEffects.f_19613_) {
            return false;
        } else if (effectInstance.m_19544_() == MobEffects.f_19597_) {
            return false;
        } else if (effectInstance.m_19544_() == MobEffects.f_216964_) {
            return false;
        } else if (effectInstance.m_19544_() == MobEffects.f_19620_) {
            return false;
        } else {
            return super.m_7301_(effectInstance);
        }
    }

    public void m_6153_() {
        // On the first death tick the server queues the dead animation for 20 ticks; at 20 ticks
        // it broadcasts entity event 60 and removes the golem as killed, and the removal check
        // stops this from repeating.
        if (this.f_20919_ <= 0 && !this.m_9236_().m_5776_()) {
            this.setAnimTick(20);
            this.setAnimationState("dead");
        }

        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte)60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }

    }
}
