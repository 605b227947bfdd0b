/*
 * An elite hostile mob whose combat, animation and movement run on a set of synced integer
 * counters and boolean flags. The server side, where m_5776_() is false, writes these counters.
 * m_7350_ turns ANIM_STATE changes into AnimationState starts on the side where m_5776_() is true.
 * The per-tick method m_8107_ counts the counters down and uses them to run several behaviours: a
 * delayed melee blow, a deter spell cast once per engagement, a rush mode, a run-away state and a
 * hop when f_19862_ is set. Attack goals reach m_7327_ for melee and m_6504_ for the ice-rock
 * throw. Using a bell item during run-away turns the mob into a SnowyApeEntity. A boss bar is
 * shown only when a game rule and a config list both allow it.
 */
package com.braviren.jerotesvillage.entity.Monster.Elite;

import com.braviren.jerotesvillage.entity.in.FreezeAbsorptionEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Animal.SnowyApeEntity;
import com.braviren.jerotesvillage.entity.Boss.Biome.CorrosiverEntity;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.SecreteFireOilBombEntity;
import com.braviren.jerotesvillage.goal.FrostYetiMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.FrostYetiRangedAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.spell.OtherSpellFind;
import com.braviren.jerotesvillage.spell.OtherSpellList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * Each melee swing, throw and deter stores a countdown together with an animation code. Later
 * ticks act on those values instead of acting at once, so the order in which m_8107_ decrements
 * and tests the counters decides when each effect happens.
 */
public class FrostYetiEntity extends Monster implements RangedAttackMob, BravirenEntity, FreezeAbsorptionEntity, SpellUseEntity {
    /**
     * The first AnimationState below is restarted every tick while m_6084_() holds. The other six
     * are started by ANIM_STATE codes 1 to 6 and are the only ones listed by getAllAnimations, so
     * stopAllAnimation never touches this one.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState attack3AnimationState = new AnimationState();
    public AnimationState throwAnimationState = new AnimationState();
    public AnimationState deterAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    /**
     * Gives the rush speed modifier a fixed identity, so setYetiRush can remove the old copy by
     * this id before adding a new one.
     */
    private static final UUID MOVEMENT_SPEED_MODIFIER_UUID = UUID.fromString("c237172f-7a44-460d-89a4-c9115ee0a48d");

    /**
     * ANIM_STATE holds a code from getAnimationState, with 0 for none. ANIM_TICK counts down to a
     * floor of -1, and the tick on which it reaches exactly 0 resets ANIM_STATE to 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(FrostYetiEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(FrostYetiEntity.class, EntityDataSerializers.f_135028_);
    /**
     * ATTACK_TICK counts down to a floor of -10, and m_7327_ accepts a new swing only at that
     * floor. A swing that sets 0 allows the next one 10 ticks later. The delayed swing sets 15,
     * fires trueHurt when the count reaches 5 and allows the next swing after 25 ticks.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(FrostYetiEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Set to 100 on every throw and decremented to a floor of 0 each server tick.
     */
    private static final EntityDataAccessor<Integer> THROW_TICK = SynchedEntityData.m_135353_(FrostYetiEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Set to 400 when deter fires. While the value is 360 or more, which covers the first 40 ticks
     * and matches the 40-tick deter animation, melee is refused and the attack animations are
     * stopped. Deter can fire again only once the value is back to 0.
     */
    private static final EntityDataAccessor<Integer> DETER_TICK = SynchedEntityData.m_135353_(FrostYetiEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Counts up while f_19862_ is set and down otherwise. It is cleared to 0 each time the hop in
     * m_8107_ runs.
     */
    private static final EntityDataAccessor<Integer> JUMP_TICK = SynchedEntityData.m_135353_(FrostYetiEntity.class, EntityDataSerializers.f_135028_);
    /**
     * While this is above 0, the player target goal refuses to start, melee is refused, the mob
     * rushes and wanders, and interacting with the bell can convert it. Any damage that m_6673_
     * does not reject clears it.
     */
    private static final EntityDataAccessor<Integer> RUNAWAY_TICK = SynchedEntityData.m_135353_(FrostYetiEntity.class, EntityDataSerializers.f_135028_);
    /**
     * SHOULD_DETER is set while the mob has no target and m_5912_() is false, and it is cleared
     * when deter fires, which limits deter to once per engagement.
     */
    private static final EntityDataAccessor<Boolean> SHOULD_DETER = SynchedEntityData.m_135353_(FrostYetiEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Written by setYetiRush. A change to it makes m_7350_ call m_6210_.
     */
    private static final EntityDataAccessor<Boolean> NEED_RUSH = SynchedEntityData.m_135353_(FrostYetiEntity.class, EntityDataSerializers.f_135035_);


    /**
     * Four methods repeat the same gate: the game-rule key must be non-null, the rule must be on,
     * and this type's id from m_20078_() must be in OtherMainConfig.EliteCanHasBossBar. When the
     * gate passes, this method hands the player to bossEvent.m_6543_, and m_6452_ below mirrors it
     * with m_6539_.
     */
    @Override
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null) {
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
                this.bossEvent.m_6543_(serverPlayer);
            }
        }
    }

    @Override
    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null) {
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
                this.bossEvent.m_6539_(serverPlayer);
            }
        }
    }

    /**
     * Built with the id m_20148_() returns while the entity is being constructed. m_7378_ sets the
     * id again after saved data is read, so the bar follows the value read back.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.WHITE, BossEvent.BossBarOverlay.NOTCHED_10, false);
    @Override
    public void m_8024_() {
        super.m_8024_();
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null) {
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
                // The bar progress is m_21223_() divided by m_21233_(). For example, 64 over 128
                // gives 0.5.
                this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
            }
        }
    }


    /**
     * The m_274367_ value of 1.1 matches what setYetiRush(false) restores, and the rush value is
     * 3.1. The POWDER_SNOW path type is given a malus of 0.
     */
    public FrostYetiEntity(EntityType<? extends FrostYetiEntity> type, Level level) {
        super(type, level);
        this.m_274367_(1.1F);
        this.f_21364_ = 50;
        this.m_21441_(BlockPathTypes.POWDER_SNOW, 0.0F);
    }

    /**
     * Saved and loaded under "SpellLevel". It feeds the throw spell, and deter receives it three
     * times: the default of 3 passes 3, 3, 1 and 3 × 6 = 18.
     */
    public int spellLevel = 3;
    public int getSpellLevel() {
        return spellLevel;
    }

    /**
     * The melee and ranged goals share priority 1. The mob flees CorrosiverEntity within 32 at
     * priority 2. Targets are whoever hurt it, then players, SecondRounderEntity, villagers and
     * iron golems.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new FrostYetiMeleeAttackGoal(this,  1.2D, true));
        this.f_21345_.m_25352_(1, new FrostYetiRangedAttackGoal(this, 1.25D, 40, 20.0F));
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, CorrosiverEntity.class, 32, 1.4D, 1.4D, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Animal.class, 8.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true) {
            @Override
            public boolean m_8036_() {
                // Players are never picked as targets on PEACEFUL or while run-away is counting.
                // The other three target goals have no such check.
                if (FrostYetiEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                    return false;
                } else if (FrostYetiEntity.this.getRunawayTick() > 0) {
                    return false;
                } else {
                    return super.m_8036_();
                }
            }
        });
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, SecondRounderEntity.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    /**
     * The side guard wraps only the counters. The throw timer gets 100, the throw animation gets
     * 13 ticks and code 4. The IceRockThrow spell is built and used on every call.
     */
    @Override
    public void m_6504_(LivingEntity livingEntity, float distanceFactor) {
        if (!this.m_9236_().m_5776_()) {
            this.setThrowTick(100);
            this.setAnimTick(13);
            this.setAnimationState("throw");
        }
        OtherSpellList.IceRockThrow(this.getSpellLevel(), this, livingEntity).spellUse();

    }

    /**
     * Starts from Mob.m_21552_() and overrides seven attribute bases in turn. f_22279_ is the one
     * the rush modifier adds to.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35D);
        builder = builder.m_22268_(Attributes.f_22276_, 128.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 12.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 1.2D);
        builder = builder.m_22268_(Attributes.f_22281_, 14.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 64.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.8D);
        return builder;
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.FROST_YETI_AMBIENT;
    }
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.FROST_YETI_HURT;
    }
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.FROST_YETI_DEATH;
    }

    @Override
    protected float m_6121_() {
        return 2.0F;
    }
    /**
     * While rushing, every step plays FROST_YETI_RUSH at volume 0.15 in place of the normal step
     * sound.
     */
    @Override
    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        if (this.isYetiRush()) {
            this.m_5496_(BravirenVillageSounds.FROST_YETI_RUSH, 0.15F, 1F);
        } else {
            super.m_7355_(blockPos, blockState);
        }
    }

    public boolean m_6785_(double distance) {
        return false;
    }

    protected boolean m_8028_() {
        return false;
    }
    /**
     * Takes 12 off the parent result. For example, 15 becomes 3, and a parent result under 12
     * gives a negative number.
     */
    @Override
    protected int m_5639_(float fallDistance, float damageMultiplier) {
        return super.m_5639_(fallDistance, damageMultiplier) - 12;
    }

    @Override
    public boolean m_142079_(){
        return false;
    }

    @Override
    public boolean m_203117_() {
        return false;
    }
    /**
     * Returns 2.95 for every pose and dimension.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 2.95F;
    }
    /**
     * Reports 80 through the FreezeAbsorptionEntity interface.
     */
    @Override
    public double FreezeAbsorptionPercentage() {
        return 80.0D;
    }


    /**
     * The attack box. When m_20202_() is non-null, the box is widened on x and z to cover that
     * entity's box, while the yeti's own y range is kept. It then grows by sqrt(2.04) − 0.6 ≈
     * 0.828 on x and z and by 0.75 on every axis, so it reaches about 1.578 sideways and 0.75 up
     * and down past the bounds.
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

        return aabb.m_82377_(Math.sqrt(2.04f) - 0.6f, 0.0D, Math.sqrt(2.04f) - 0.6f).m_82377_(0.75D, 0.75D, 0.75D);
    }

    /**
     * The reach test intersects that attack box with the target's box.
     */
    @Override
    public boolean m_217066_(LivingEntity livingEntity) {
        return this.m_292684_().m_82381_(livingEntity.m_20191_());
    }

    public void setThrowTick(int ThrowTick) {
        this.m_20088_().m_135381_(THROW_TICK, ThrowTick);
    }
    public int getThrowTick() {
        return this.m_20088_().m_135370_(THROW_TICK);
    }

    public void setDeterTick(int DeterTick) {
        this.m_20088_().m_135381_(DETER_TICK, DeterTick);
    }
    public int getDeterTick() {
        return this.m_20088_().m_135370_(DETER_TICK);
    }

    public void setJumpTick(int JumpTick) {
        this.m_20088_().m_135381_(JUMP_TICK, JumpTick);
    }
    public int getJumpTick() {
        return this.m_20088_().m_135370_(JUMP_TICK);
    }

    public void setRunawayTick(int RunawayTick) {
        this.m_20088_().m_135381_(RUNAWAY_TICK, RunawayTick);
    }
    public int getRunawayTick() {
        return this.m_20088_().m_135370_(RUNAWAY_TICK);
    }

    /**
     * The stored flag also needs m_6084_(), so a saved true reads as false when that check fails.
     */
    public boolean isYetiRush() {
        return (Boolean)this.m_20088_().m_135370_(NEED_RUSH) && this.m_6084_();
    }

    /**
     * Called every server tick from m_8107_. Removing the modifier first is what keeps repeated
     * calls from stacking copies. Rush adds 0.1 to f_22279_, so the base 0.35 becomes 0.45, and
     * sets m_274367_ to 3.1. Leaving rush restores 1.1. Writing NEED_RUSH triggers m_7350_.
     */
    public void setYetiRush(boolean r) {
        this.m_20088_().m_135381_(NEED_RUSH, r);
        Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22120_(MOVEMENT_SPEED_MODIFIER_UUID);
        if (r) {
            Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22118_(new AttributeModifier(MOVEMENT_SPEED_MODIFIER_UUID, "Rush movement speed", 0.1, AttributeModifier.Operation.ADDITION));
            this.m_274367_(3.1F);
        } else {
            this.m_274367_(1.1F);
        }
    }

    public boolean isShouldDeter() {
        return (Boolean)this.m_20088_().m_135370_(SHOULD_DETER);
    }

    public void setShouldDeter(boolean shouldDeter) {
        this.m_20088_().m_135381_(SHOULD_DETER, shouldDeter);
    }
    public void setAnimTick(int AnimTick) {
        this.m_20088_().m_135381_(ANIM_TICK, AnimTick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * Maps a name to its code. Any name not listed, including null, maps to 0, and code 0 stops
     * every listed animation.
     */
    public void setAnimationState(String animation) {
        setAnimationState(getAnimationState(animation));
    }
    public void setAnimationState(int animation) {
        this.f_19804_.m_135381_(ANIM_STATE, animation);
    }
    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "attack1")) {
            return 1;
        } else if (Objects.equals(animation, "attack2")) {
            return 2;
        } else if (Objects.equals(animation, "attack3")) {
            return 3;
        } else if (Objects.equals(animation, "throw")) {
            return 4;
        } else if (Objects.equals(animation, "deter")) {
            return 5;
        } else if (Objects.equals(animation, "dead")) {
            return 6;
        } else {
            return 0;
        }
    }

    /**
     * Builds a new list on each call. The list holds the six triggered states in code order and
     * leaves out idle.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> animationStates = new ArrayList<>();
        animationStates.add(this.attack1AnimationState);
        animationStates.add(this.attack2AnimationState);
        animationStates.add(this.attack3AnimationState);
        animationStates.add(this.throwAnimationState);
        animationStates.add(this.deterAnimationState);
        animationStates.add(this.deadAnimationState);
        return animationStates;
    }

    /**
     * Stops every listed state except the given one. The comparison is by identity, not equality.
     */
    public void stopMostAnimation(AnimationState mustNot) {
        for (AnimationState animationState : this.getAllAnimations()) {
            if (animationState != mustNot) {
                animationState.m_216973_();
            }
        }
    }
    public void stopAllAnimation() {
        for (AnimationState animationState : this.getAllAnimations()) {
            animationState.m_216973_();
        }
    }

    /**
     * Mirrors the new display name from m_5446_() onto the boss bar.
     */
    @Override
    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        this.bossEvent.m_6456_(this.m_5446_());
    }
    public void setAttackTick(int AttackTick) {
        this.m_20088_().m_135381_(ATTACK_TICK, AttackTick);
    }

    public int getAttackTick() {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }

    /**
     * ANIM_STATE and ATTACK_TICK are not written, so after a reload they start from the m_8097_
     * defaults. The key "RunAwayTick" is spelled the same way in m_7378_.
     */
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128379_("IsYetiRush", this.isYetiRush());
        compoundTag.m_128405_("ThrowTick", this.getThrowTick());
        compoundTag.m_128405_("DeterTick", this.getDeterTick());
        compoundTag.m_128405_("JumpTick", this.getJumpTick());
        compoundTag.m_128379_("ShouldDeter", this.isShouldDeter());
        compoundTag.m_128405_("RunAwayTick", this.getRunawayTick());
    }

    /**
     * Loading rush goes through setYetiRush, so the speed modifier and m_274367_ value are rebuilt
     * to match the saved flag. The boss-bar id is refreshed last, after super has read the stored
     * id.
     */
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        this.spellLevel = compoundTag.m_128451_("SpellLevel");
        this.setYetiRush(compoundTag.m_128471_("IsYetiRush"));
        this.setThrowTick(compoundTag.m_128451_("ThrowTick"));
        this.setDeterTick(compoundTag.m_128451_("DeterTick"));
        this.setJumpTick(compoundTag.m_128451_("JumpTick"));
        this.setShouldDeter(compoundTag.m_128471_("ShouldDeter"));
        this.setRunawayTick(compoundTag.m_128451_("RunAwayTick"));
        this.bossEvent.setId(this.m_20148_());
    }

    /**
     * Each accessor must be given a default here before any getter or setter uses it. Every
     * counter starts at 0 and every flag at false.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        this.m_20088_().m_135372_(NEED_RUSH, false);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(THROW_TICK, 0);
        this.m_20088_().m_135372_(DETER_TICK, 0);
        this.m_20088_().m_135372_(JUMP_TICK, 0);
        this.m_20088_().m_135372_(RUNAWAY_TICK, 0);
        this.m_20088_().m_135372_(SHOULD_DETER, false);
    }

    /**
     * On the side where m_5776_() is true, a new ANIM_STATE starts the matching state at tick
     * f_19797_ and stops the other five, and code 0 stops all six. A code outside 0 to 6 matches
     * no case and changes nothing. super runs after this handling.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> dataAccessor) {
        if (NEED_RUSH.equals(dataAccessor)) {
            this.m_6210_();
        }
        if (ANIM_STATE.equals(dataAccessor) && this.m_9236_().m_5776_()) {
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
                    this.throwAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.throwAnimationState);
                    break;
                case 5:
                    this.deterAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.deterAnimationState);
                    break;
                case 6:
                    this.deadAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.deadAnimationState);
                    break;
            }
        }
        super.m_7350_(dataAccessor);
    }

    /**
     * Conversion happens only on the server side, and only when the mob has effect f_19605_,
     * run-away is counting and the player holds BITTER_COLD_BELL. Unless the f_35937_ ability flag
     * is set, one bell is used up. The mob then drops one FROST_YETI_HAIR and is replaced by a
     * SNOWY_APE through m_21406_. Whether or not it converts, the method returns the parent's
     * result.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        Item item = itemStack.m_41720_();
        if (!this.m_9236_().m_5776_()) {
            if (this.m_21023_(MobEffects.f_19605_)) {
                if (this.getRunawayTick() > 0) {
                    if (item == BravirenVillageItems.BITTER_COLD_BELL.get()) {
                        if (!player.m_150110_().f_35937_) {
                            itemStack.m_41774_(1);
                        }
                        this.m_20000_(BravirenVillageItems.FROST_YETI_HAIR.get(), 1);
                        SnowyApeEntity ape = this.m_21406_(BravirenVillageEntityType.SNOWY_APE.get(), true);
                        ForgeEventFactory.onLivingConvert(this, ape);
                        // Sends 32 particles near the mob, half a block above m_20187_(). The
                        // three offsets are Gaussian values scaled by 0.02, and the speed argument
                        // is 0.
                        if (this.m_9236_() instanceof ServerLevel serverLevel) {
                            for (int i = 0; i < 32; ++i) {
                                double d0 = this.f_19796_.m_188583_() * 0.02D;
                                double d1 = this.f_19796_.m_188583_() * 0.02D;
                                double d2 = this.f_19796_.m_188583_() * 0.02D;
                                serverLevel.m_8767_(ParticleTypes.f_175821_, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), 0, d0, d1, d2, 0.0D);
                            }
                        }
                    }
                }
            }
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Same gate as the seeing methods. With EliteBossBarOnlyCombat on, the value passed to
        // m_8321_ follows whether a target exists.
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null) {
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
                this.bossEvent.update();
                if (OtherMainConfig.EliteBossBarOnlyCombat) {
                    this.bossEvent.m_8321_(this.m_5448_() != null);
                }
            }
        }
        // m_188503_(900) equals 1 on about one tick in 900, and then m_5634_(3) runs. The check on
        // f_20919_ stops this once m_6153_ has started counting.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3);
        }
        // Drops a target that fails m_6084_(), or a player for whom m_7500_() or m_5833_() is
        // true.
        if (this.m_5448_() != null) {
            if (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())) {
                this.m_6710_(null);
            }
        }
        // Flooring at -1 means the test for 0 below passes only on the one tick the count lands
        // there. For example, 13 reaches 0 after 13 ticks, resets the state once, then stays at -1
        // without rewriting it.
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }
        // Keeps m_146888_ at 0 every tick.
        if (this.m_146888_() > 0) {
            this.m_146917_(0);
        }
        if (!this.m_9236_().m_5776_()) {
            this.setAttackTick(Math.max(-10, this.getAttackTick() - 1));
        }
        // This test is not wrapped in a side check. The delayed swing's 15 reaches 5 ten ticks
        // later, and trueHurt fires then.
        if (this.getAttackTick() == 5 && this.m_6084_()) {
            this.trueHurt();
        }
        // Only the delayed swing sets a value above 10. After each decrement it reads 14, 13, 12
        // and 11, so the mob turns to its target on those 4 ticks. While the count is above 0,
        // m_26573_ is called every tick.
        if (this.getAttackTick() > 10 && this.m_5448_() != null && this.getAttackTick() > 10) {
            this.m_21563_().m_24960_(this.m_5448_(), 360, 360);
        }
        if (this.getAttackTick() > 0) {
            this.m_21573_().m_26573_();
        }
        // While run-away counts down on the ground, x and z velocity are scaled by 0.7 and gain a
        // random push in [-0.05, 0.05). Then a position from LandRandomPos.m_148521_ with ranges
        // 64 and 24 around the mob is requested at speed 1.0.
        if (this.getRunawayTick() > 0) {
            this.setRunawayTick(this.getRunawayTick() - 1);
            if (this.m_20096_()) {
                Vec3 newVec3 = new Vec3(this.m_217043_().m_188501_() - 0.5F, 0.0D, this.m_217043_().m_188501_() - 0.5F).m_82490_((double)0.1F);
                this.m_20256_(this.m_20184_().m_82542_((double)0.7F, 1.0D, (double)0.7F).m_82549_(newVec3));
            }
            Vec3 randomPos = LandRandomPos.m_148521_(this, 64, 24, this.m_20182_());
            if (randomPos != null) {
                this.m_21573_().m_26519_(randomPos.f_82479_, randomPos.f_82480_, randomPos.f_82481_, 1.0F);
            }
        }

        if (!this.m_9236_().m_5776_()) {
            this.setThrowTick(Math.max(0, this.getThrowTick() - 1));
            this.setDeterTick(Math.max(0, this.getDeterTick() - 1));
        }
        if (this.m_6084_()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }
        // Grounded hops reset the counter, so it only builds while f_19862_ holds and m_20096_()
        // does not. At 40 or more the hop is blocked until the counter drops. The hop sets
        // velocity to a fixed (0.1, 0.8, 0.1).
        if (!this.f_19862_ && this.getJumpTick() > 0 && !this.m_9236_().m_5776_()) {
            this.setJumpTick(this.getJumpTick() - 1);
        }
        if (this.f_19862_ && !this.m_9236_().m_5776_()) {
            this.setJumpTick(this.getJumpTick() + 1);
        }
        if (this.f_19862_ && this.getJumpTick() < 40 && this.m_20096_()) {
            this.m_20334_(0.1D, 0.8D, 0.1D);
            if (!this.m_9236_().m_5776_()) {
                this.setJumpTick(0);
            }
        }
        // The first 40 ticks after deter fires stop all three attack animations and call m_26573_
        // every tick.
        if (this.getDeterTick() >= 360) {
            this.attack1AnimationState.m_216973_();
            this.attack2AnimationState.m_216973_();
            this.attack3AnimationState.m_216973_();
            this.m_21573_().m_26573_();
        }
        /**
         deter logic
         */
        if (this.m_5912_() && this.getRunawayTick() <= 0 && this.getDeterTick() <= 0 && this.isShouldDeter() && this.m_5448_() != null && this.m_5448_() instanceof LivingEntity) {
            // Clears the arm flag, starts the 400-tick deter timer and plays the 40-tick
            // animation. The OtherSpellFind.YetiDeter call and the sound sit outside the side
            // guard. The sound plays at volume 15 with pitch 0.8 to 1.2.
            if (!this.m_9236_().m_5776_()) {
                this.setShouldDeter(false);
                this.setDeterTick(400);
                this.setAnimTick(40);
                this.setAnimationState("deter");
            }
            OtherSpellFind.YetiDeter(this, this.m_5448_(), this.getSpellLevel(), this.getSpellLevel(), 1, this.getSpellLevel() * 6);
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.FROST_YETI_DETER, this.m_5720_(), 15.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
        }
        // Re-arms deter once the mob has no target and m_5912_() is false. Because the flag is
        // cleared on firing and set only here, deter fires at most once per target.
        if (!this.m_5912_() && this.m_5448_() == null && !this.isShouldDeter() && !this.m_9236_().m_5776_()) {
            this.setShouldDeter(true);
        }
        /**
         rush
         */
        if (this.getRunawayTick() > 0) {
            // Run-away forces rush. When a target exists, this destination near the target at
            // speed 2.0 is requested after the wander move issued earlier in this method.
            if (!this.m_9236_().m_5776_()) {
                this.setYetiRush(true);
            }
            if (this.m_5448_() != null) {
                Vec3 randomPos = LandRandomPos.m_148521_(this, 64, 24, this.m_5448_().m_20182_());
                if (randomPos != null) {
                    this.m_21573_().m_26519_(randomPos.f_82479_, randomPos.f_82480_, randomPos.f_82481_, 2.0F);
                }
            }
        } else if (this.m_5448_() != null && this.getDeterTick() < 360) {
            // With a target and no active deter freeze, the mob rushes unless the target is closer
            // than 24 and f_19862_ is false. For example, a target at 30 rushes, and one at 10
            // rushes only while f_19862_ holds.
            if (this.m_20270_(this.m_5448_()) < 24.0F && !this.f_19862_) {
                if (!this.m_9236_().m_5776_()) {
                    this.setYetiRush(false);
                }
            } else {
                if (!this.m_9236_().m_5776_()) {
                    this.setYetiRush(true);
                }
            }
        } else {
            if (!this.m_9236_().m_5776_()) {
                this.setYetiRush(false);
            }
        }
    }



    /**
     * Refuses while the swing cooldown is above its -10 floor, during the deter freeze or during
     * run-away. A roll from m_188503_(30) picks the swing: 21 to 29 gives attack1, 11 to 20 gives
     * attack2, and 0 to 10 gives attack3. attack2 returns true with no damage, because trueHurt
     * delivers it 10 ticks later. That early return sits inside the server guard.
     */
    @Override
    public boolean m_7327_(Entity entity) {
        if (this.getAttackTick() > -10) {
            return false;
        }
        else if (this.getDeterTick() >= 360 || this.getRunawayTick() > 0) {
            return false;
        } else {
            if (!this.m_9236_().m_5776_()) {
                this.setAttackTick(0);
                int attack_type = this.m_217043_().m_188503_(30);
                if (attack_type > 20) {
                    this.setAnimTick(12);
                    this.setAnimationState("attack1");
                } else if (attack_type > 10) {
                    this.setAnimTick(15);
                    this.setAttackTick(15);
                    this.setAnimationState("attack2");
                    return true;
                } else {
                    this.setAnimTick(12);
                    this.setAnimationState("attack3");
                }
            }
            // When Main.randomReach(...,1,3) returns 1 and the target does not reject this source,
            // the custom path runs. It sets m_146924_(true) on a living target and raises its
            // m_146888_ to at least 240 before hitting. Otherwise the parent m_7327_ is used.
            DamageSource damagesource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268444_), this);
            if (Main.randomReach(this.m_217043_(), 1, 3) == 1 && !entity.m_6673_(damagesource)) {
                if (entity instanceof LivingEntity livingEntity) {
                    livingEntity.m_146924_(true);
                    //Set freezing
                    if (livingEntity.m_146888_() < 240) {
                        livingEntity.m_146917_(240);
                    }
                }
                AttackFind.attackBegin(this, entity);

                final boolean entityHurt = AttackFind.attackAfterCustomDamage(this, entity, damagesource, 1, 1, false, 0);
                if (entityHurt) {
                    if (!this.m_20067_()) {
                        this.m_5496_(BravirenVillageSounds.FROST_YETI_ATTACK, 1.0F, 1.0F);
                    }
                    // When the struck entity has effect f_19613_, the yeti gives itself RAMPANT
                    // with the same duration and amplifier.
                    if (entity instanceof LivingEntity livingEntity && livingEntity.m_21023_(MobEffects.f_19613_)) {
                        int Duration = Objects.requireNonNull(livingEntity.m_21124_(MobEffects.f_19613_)).m_19557_();
                        int Amplifier = Objects.requireNonNull(livingEntity.m_21124_(MobEffects.f_19613_)).m_19564_();
                        if (!this.m_9236_().m_5776_()) {
                            this.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.RAMPANT.get(), Duration, Amplifier), this);
                        }
                    }
                    // Splash damage hits living entities inside the struck entity's box grown by
                    // 0.5 and 0.2, skipping any that AttackFind.FindCanNotAttack rejects or that
                    // fail m_142582_. Another FrostYetiEntity is hit only when one of the two
                    // targets the other.
                    List<LivingEntity> targets = this.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(0.5, 0.2, 0.5));
                    for (LivingEntity hurtTarget : targets) {
                        if (hurtTarget == null || AttackFind.FindCanNotAttack(this, hurtTarget, entity) || AttackFind.FindCanNotAttack(this, hurtTarget)) {
                        } else {
                            if (this.m_142582_(hurtTarget)) {
                                if (hurtTarget instanceof FrostYetiEntity frostYetiEntity) {
                                    if (frostYetiEntity.m_5448_() != this && this.m_5448_() != frostYetiEntity) {
                                        continue;
                                    }
                                }
                                AttackFind.attackBegin(this, hurtTarget);
                                final boolean live_hurt = AttackFind.attackAfterCustomDamage(this, hurtTarget, damagesource, 1, 1, false, 0);
                                if (live_hurt) {
                                    if (entity instanceof LivingEntity livingEntity && livingEntity.m_21023_(MobEffects.f_19613_)) {
                                        int Duration = Objects.requireNonNull(livingEntity.m_21124_(MobEffects.f_19613_)).m_19557_();
                                        int Amplifier = Objects.requireNonNull(livingEntity.m_21124_(MobEffects.f_19613_)).m_19564_();
                                        if (!this.m_9236_().m_5776_()) {
                                            this.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.RAMPANT.get(), Duration, Amplifier), this);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Main.sweepAttack(this);
                }
                return entityHurt;
            } else {
                // The fallback path reuses the parent hit. Its splash uses AttackFind.attackAfter
                // with 0.5 and 0.5 instead of the custom source with 1 and 1.
                boolean isNormalHurt = super.m_7327_(entity);
                if (isNormalHurt) {
                    if (!this.m_20067_()) {
                        this.m_5496_(BravirenVillageSounds.FROST_YETI_ATTACK, 1.0F, 1.0F);
                    }
                    if (entity instanceof LivingEntity livingEntity && livingEntity.m_21023_(MobEffects.f_19613_)) {
                        int Duration = Objects.requireNonNull(livingEntity.m_21124_(MobEffects.f_19613_)).m_19557_();
                        int Amplifier = Objects.requireNonNull(livingEntity.m_21124_(MobEffects.f_19613_)).m_19564_();
                        if (!this.m_9236_().m_5776_()) {
                            this.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.RAMPANT.get(), Duration, Amplifier), this);
                        }
                    }
                    List<LivingEntity> targets = this.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(0.5, 0.2, 0.5));
                    for (LivingEntity hurtTarget : targets) {
                        if (hurtTarget == null || AttackFind.FindCanNotAttack(this, hurtTarget, entity) || AttackFind.FindCanNotAttack(this, hurtTarget)) {
                        } else {
                            if (this.m_142582_(hurtTarget)) {
                                if (hurtTarget instanceof FrostYetiEntity frostYetiEntity) {
                                    if (frostYetiEntity.m_5448_() != this && this.m_5448_() != frostYetiEntity) {
                                        continue;
                                    }
                                }
                                AttackFind.attackBegin(this, hurtTarget);
                                final boolean live_hurt = AttackFind.attackAfter(this, hurtTarget, 0.5F, 0.5F, false, 0);
                                if (live_hurt) {
                                    if (entity instanceof LivingEntity livingEntity && livingEntity.m_21023_(MobEffects.f_19613_)) {
                                        int Duration = Objects.requireNonNull(livingEntity.m_21124_(MobEffects.f_19613_)).m_19557_();
                                        int Amplifier = Objects.requireNonNull(livingEntity.m_21124_(MobEffects.f_19613_)).m_19564_();
                                        if (!this.m_9236_().m_5776_()) {
                                            this.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.RAMPANT.get(), Duration, Amplifier), this);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Main.sweepAttack(this);
                }
                return isNormalHurt;
            }
        }
    }

    /**
     * Runs when the delayed swing's count reaches 5. It hits living entities in the attack box
     * grown by another 0.5, which is about 2.078 sideways. Each entity must pass the check that
     * m_20280_ is at most 64, AttackFind.FindCanNotAttack, m_142582_ and Main.canSee. It uses the
     * custom source unless the target rejects it, in which case it falls back to attackAfter. It
     * always returns true.
     */
    public boolean trueHurt() {
        if (!this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.FROST_YETI_ATTACK, 1.0F, 1.0F);
        }
        float maxRange = 0.5F;
        List<LivingEntity> targets = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82400_(maxRange));
        for (LivingEntity hurtTarget : targets) {
            if (hurtTarget == null || this.m_20280_(hurtTarget) > 64 || AttackFind.FindCanNotAttack(this, hurtTarget)) {
            } else if (this.m_142582_(hurtTarget)) {
                if (Main.canSee(hurtTarget, this)) {
                    AttackFind.attackBegin(this, hurtTarget);
                    boolean live_hurt;
                    DamageSource damagesource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268444_), this);
                    if (!hurtTarget.m_6673_(damagesource)) {
                        live_hurt = AttackFind.attackAfterCustomDamage(this, hurtTarget, damagesource, 1, 1, false, 0);
                    } else {
                        live_hurt = AttackFind.attackAfter(this, hurtTarget, 1, 1, false, 0);
                    }
                    if (live_hurt) {
                        if (hurtTarget.m_21023_(MobEffects.f_19613_)) {
                            int Duration = Objects.requireNonNull(hurtTarget.m_21124_(MobEffects.f_19613_)).m_19557_();
                            int Amplifier = Objects.requireNonNull(hurtTarget.m_21124_(MobEffects.f_19613_)).m_19564_();
                            if (!this.m_9236_().m_5776_()) {
                                this.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.RAMPANT.get(), Duration, Amplifier), this);
                            }
                        }
                    }
                }
            }
        }
        Main.sweepAttack(this);
        return true;
    }

    /**
     * Rejects two specific damage types, two damage tags, and any source whose m_7639_() is this
     * yeti or a SecreteFireOilBombEntity that it owns. m_7327_ and trueHurt test other entities
     * with their own version of this check.
     */
    @Override
    public boolean m_6673_(DamageSource damagesource) {
        if (damagesource.m_276093_(DamageTypes.f_268585_) || damagesource.m_276093_(DamageTypes.f_268469_)) {
            return true;
        } else if (damagesource.m_269533_(DamageTypeTags.f_268549_) || damagesource.m_269533_(DamageTypeTags.f_268419_)) {
            return true;
        } else if (damagesource.m_7639_() == this || damagesource.m_7639_() instanceof SecreteFireOilBombEntity secreteFireOilBomb && secreteFireOilBomb.m_19749_() == this) {
            return true;
        }
        return super.m_6673_(damagesource);
    }

    /**
     * Rejected sources still go to super, with the amount unchanged. An accepted hit clears
     * run-away, then halves the amount for tag f_268524_ or doubles it for tag f_268745_, so 10
     * becomes 5 or 20. The halving tag is checked first, so a source with both tags is halved.
     */
    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        if (this.m_6673_(damagesource)) {
            return super.m_6469_(damagesource, amount);
        }
        else {
            if (!this.m_9236_().m_5776_()) {
                this.setRunawayTick(0);
            }
            if (damagesource.m_269533_(DamageTypeTags.f_268524_)) {
                return super.m_6469_(damagesource, amount / 2);
            }
            else if (damagesource.m_269533_(DamageTypeTags.f_268745_)) {
                return super.m_6469_(damagesource, amount * 2);
            }
            return super.m_6469_(damagesource, amount);
        }
    }

    /**
     * Drops are created only on the server side. FROST_YETI_HAIR items get m_146915_(true). When
     * captureDrops() returns a list, the item is added there instead of being spawned directly.
     */
    @Override
    @Nullable
    public ItemEntity m_5552_(ItemStack itemStack, float offsetY) {
        if (itemStack.m_41619_()) {
            return null;
        } else if (this.m_9236_().m_5776_()) {
            return null;
        } else {
            ItemEntity itementity = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_() + (double) offsetY, this.m_20189_(), itemStack);
            itementity.m_32060_();
            if (itementity.m_32055_().m_41720_() == BravirenVillageItems.FROST_YETI_HAIR.get()) {
                itementity.m_146915_(true);
            }
            if (captureDrops() != null) captureDrops().add(itementity);
            else this.m_9236_().m_7967_(itementity);
            return itementity;
        }
    }

    /**
     * The first call starts the 20-tick dead animation. On the tick f_20919_ reaches 20, the
     * server sends event byte 60 and removes the mob as KILLED, so removal lines up with the end
     * of the animation. The m_213877_() test keeps this from running twice.
     */
    public void m_6153_() {
        if (this.f_20919_ <= 0 && !this.m_9236_().m_5776_()) {
            this.setAnimTick(20);
            this.setAnimationState("dead");
        }
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte) 60);
            this.m_142687_(RemovalReason.KILLED);
        }
    }
}
