/*
 * An elite hostile monster that fights in melee, throws ice rocks from range, casts a deterring
 * spell, switches into a faster rush mode and absorbs freeze damage. It can also be turned into a
 * snowy ape with a bell while it flees. Most of its state sits in synced entity-data fields: an
 * animation id, an animation countdown, throw, deter, jump and runaway counters, and deter and
 * rush flags. The attack methods set these fields, m_8107_ counts them down and switches rush on
 * or off from them, and m_7350_ turns animation-id changes into animation starts on the client.
 * The same fields are written to NBT and read back under matching keys.
 */
package com.braviren.jerotesvillage.entity.Monster.Elite;

import com.braviren.jerotesvillage.entity.Animal.SnowyApeEntity;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.in.EliteEntity;
import com.braviren.jerotesvillage.entity.in.FreezeAbsorptionEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.goal.FrostYetiMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.FrostYetiRangedAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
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
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class FrostYetiEntity extends Monster implements EliteEntity, RangedAttackMob, BravirenVillageEntity, FreezeAbsorptionEntity, SpellUseEntity {
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState attack3AnimationState = new AnimationState();
    public AnimationState throwAnimationState = new AnimationState();
    public AnimationState deterAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();

    /**
     * A fixed UUID lets setYetiRush remove the old rush modifier by id before adding a new one, so
     * repeated calls keep at most one.
     */
    private static final UUID MOVEMENT_SPEED_MODIFIER_UUID = UUID.fromString("c237172f-7a44-460d-89a4-c9115ee0a48d");
    /**
     * Each accessor here must get a default in m_8097_ before any getter or setter reads it.
     * ANIM_STATE holds the ids returned by getAnimationState: 0 means no animation, and 1 to 6
     * mean attack1, attack2, attack3, throw, deter and dead.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(FrostYetiEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(FrostYetiEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> THROW_TICK = SynchedEntityData.m_135353_(FrostYetiEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DETER_TICK = SynchedEntityData.m_135353_(FrostYetiEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> JUMP_TICK = SynchedEntityData.m_135353_(FrostYetiEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> RUNAWAY_TICK = SynchedEntityData.m_135353_(FrostYetiEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> SHOULD_DETER = SynchedEntityData.m_135353_(FrostYetiEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NEED_RUSH = SynchedEntityData.m_135353_(FrostYetiEntity.class, EntityDataSerializers.f_135035_);

    public FrostYetiEntity(EntityType<? extends FrostYetiEntity> type, Level world) {
        super(type, world);
        // The value 1.1F is the same one setYetiRush restores when rush turns off; rushing raises
        // it to 3.1F.
        this.m_274367_(1.1F);
        this.f_21364_ = 50;
        // Powder snow gets a path cost of 0.0F for this mob.
        this.m_21441_(BlockPathTypes.POWDER_SNOW, 0.0F);
    }

    @Override
    protected void m_8099_() {
        // The melee and ranged attack goals share priority 1, so neither outranks the other by
        // number.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new FrostYetiMeleeAttackGoal(this, 1.4,true));
        this.f_21345_.m_25352_(1, new FrostYetiRangedAttackGoal(this, 1.25, 40, 20.0F));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.4));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Animal.class, 8.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // This player-targeting goal refuses to start on peaceful difficulty or while the runaway
        // counter is above zero. The villager, iron golem and second-rounder target goals have no
        // runaway check.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true) {
            public boolean m_8036_() {
                if (FrostYetiEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                    return false;
                }
                else if (FrostYetiEntity.this.getRunawayTick() > 0) {
                    return false;
                }
                return super.m_8036_();
            }
        });
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, SecondRounderEntity.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    @Override
    public void m_6504_(LivingEntity livingEntity, float velocity) {
        if (!m_9236_().m_5776_()) {
            setThrowTick(100);
            setAnimTick(15);
            setAnimationState("throw");
        }
        int spellLevel = getSpellLevel();
        SpellEvent.IceRockThrow(this, livingEntity, spellLevel, spellLevel * 3, 1.6F, 1.0F, 1, 5.0F, false);
        if (!this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.FROST_YETI_THROW, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        // The attribute f_22279_ gets a base of 0.3 here. setYetiRush adds 0.1 to the same
        // attribute, giving 0.4 while rushing.
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, 128.0);
        builder = builder.m_22268_(Attributes.f_22284_, 12.0);
        builder = builder.m_22268_(Attributes.f_22282_, 1.2);
        builder = builder.m_22268_(Attributes.f_22281_, 14.0);
        builder = builder.m_22268_(Attributes.f_22277_, 64.0);
        builder = builder.m_22268_(Attributes.f_22278_, 0.8);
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

    protected float m_6121_() {
        return 2.0F;
    }

    /**
     * While rushing, the usual step sound is replaced by the rush sound at volume 0.15.
     */
    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        if (this.isYetiRush()) {
            this.m_5496_(BravirenVillageSounds.FROST_YETI_RUSH, 0.15F, 1.0F);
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

    protected int m_5639_(float fallDistance, float damageMultiplier) {
        // The result is 12 below the superclass value. For example, a base of 15 becomes 3, and
        // any base under 12 comes out negative.
        return super.m_5639_(fallDistance, damageMultiplier) - 12;
    }

    public boolean m_142079_() {
        return false;
    }

    public boolean m_203117_() {
        return false;
    }

    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        // The value 2.95F is returned for every pose and every set of dimensions.
        return 2.95F;
    }

    /**
     * FreezeAbsorption in m_6469_ receives 80 as its percentage argument.
     */
    public double FreezeAbsorptionPercentage() {
        return 80;
    }
    /**
     * The spell level is a plain field, not synced data, and it is kept across saves under the
     * SpellLevel tag. It scales the throw spell (times 3) and the deter spell (times 6).
     */
    public int spellLevel = 3;
    public int getSpellLevel() {
        return spellLevel;
    }

    public void setThrowTick(int tick) {
        this.m_20088_().m_135381_(THROW_TICK, tick);
    }
    public int getThrowTick() {
        return this.m_20088_().m_135370_(THROW_TICK);
    }

    public void setDeterTick(int tick) {
        this.m_20088_().m_135381_(DETER_TICK, tick);
    }
    public int getDeterTick() {
        return this.m_20088_().m_135370_(DETER_TICK);
    }

    public void setJumpTick(int tick) {
        this.m_20088_().m_135381_(JUMP_TICK, tick);
    }
    public int getJumpTick() {
        return this.m_20088_().m_135370_(JUMP_TICK);
    }

    public void setRunawayTick(int tick) {
        this.m_20088_().m_135381_(RUNAWAY_TICK, tick);
    }
    public int getRunawayTick() {
        return this.m_20088_().m_135370_(RUNAWAY_TICK);
    }

    public boolean isYetiRush() {
        // The stored flag counts only while m_6084_ is true. m_7380_ saves through this method, so
        // it saves false whenever m_6084_ is false.
        return this.m_20088_().m_135370_(NEED_RUSH) && this.m_6084_();
    }

    public void setYetiRush(boolean rush) {
        // The modifier is removed before anything else so that m_8107_ can call this method on
        // every update without stacking modifiers. Passing false leaves the base speed with no
        // modifier at all.
        this.m_20088_().m_135381_(NEED_RUSH, rush);
        Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22120_(MOVEMENT_SPEED_MODIFIER_UUID);
        if (rush) {
            Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22118_(new AttributeModifier(MOVEMENT_SPEED_MODIFIER_UUID, "Rush movement speed", 0.1, AttributeModifier.Operation.ADDITION));
            this.m_274367_(3.1F);
        } else {
            this.m_274367_(1.1F);
        }
    }

    public boolean isShouldDeter() {
        return this.m_20088_().m_135370_(SHOULD_DETER);
    }

    public void setShouldDeter(boolean shouldDeter) {
        this.m_20088_().m_135381_(SHOULD_DETER, shouldDeter);
    }

    public void setAnimTick(int tick) {
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }
    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    public void setAnimationState(String input) {
        // Any string that getAnimationState does not recognise becomes id 0, which on the client
        // stops every animation in the list.
        this.setAnimationState(getAnimationState(input));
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
     * The idle state is left out of this list, so stopMostAnimation and stopAllAnimation never
     * stop it.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(attack1AnimationState);
        list.add(attack2AnimationState);
        list.add(attack3AnimationState);
        list.add(throwAnimationState);
        list.add(deterAnimationState);
        list.add(deadAnimationState);
        return list;
    }
    /**
     * Stops every listed state except the one passed in, matched by identity. m_7350_ calls it
     * right after starting that state.
     */
    public void stopMostAnimation(AnimationState exception) {
        for (AnimationState state : getAllAnimations()) {
            if (state != exception) {
                state.m_216973_();
            }
        }
    }
    public void stopAllAnimation() {
        for (AnimationState state : getAllAnimations()) {
            state.m_216973_();
        }
    }

    public void m_7380_(CompoundTag compoundTag) {
        // Each key written here is read back in m_7378_ under exactly the same name, and
        // RunAwayTick keeps its capital A in both places.
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AnimTick", getAnimTick());
        compoundTag.m_128405_("SpellLevel", spellLevel);
        compoundTag.m_128379_("IsYetiRush", isYetiRush());
        compoundTag.m_128405_("ThrowTick", getThrowTick());
        compoundTag.m_128405_("DeterTick", getDeterTick());
        compoundTag.m_128405_("JumpTick", getJumpTick());
        compoundTag.m_128379_("ShouldDeter", isShouldDeter());
        compoundTag.m_128405_("RunAwayTick", getRunawayTick());
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        setAnimTick(compoundTag.m_128451_("AnimTick"));
        // A tag without SpellLevel keeps the default level 3.
        if (compoundTag.m_128441_("SpellLevel")) {
            spellLevel = compoundTag.m_128451_("SpellLevel");
        }
        // Calling setYetiRush, rather than only setting the flag, also reapplies the speed
        // modifier and the step height after a load.
        this.setYetiRush(compoundTag.m_128471_("IsYetiRush"));
        setThrowTick(compoundTag.m_128451_("ThrowTick"));
        setDeterTick(compoundTag.m_128451_("DeterTick"));
        setJumpTick(compoundTag.m_128451_("JumpTick"));
        this.setShouldDeter(compoundTag.m_128471_("ShouldDeter"));
        setRunawayTick(compoundTag.m_128451_("RunAwayTick"));
    }

    protected void m_8097_() {
        // The eight defaults give a fresh entity no animation, no rush, no deter arming and all
        // counters at zero.
        super.m_8097_();
        this.m_20088_().m_135372_(NEED_RUSH, false);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(THROW_TICK, 0);
        this.m_20088_().m_135372_(DETER_TICK, 0);
        this.m_20088_().m_135372_(JUMP_TICK, 0);
        this.m_20088_().m_135372_(RUNAWAY_TICK, 0);
        this.m_20088_().m_135372_(SHOULD_DETER, false);
    }

    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // A change to the rush flag calls m_6210_. The animation id is handled only when m_5776_
        // is true.
        if (NEED_RUSH.equals(entityDataAccessor)) {
            this.m_6210_();
        }
        if (ANIM_STATE.equals(entityDataAccessor)) {
            if (this.m_9236_().m_5776_()) {
                // Each id from 1 to 6 starts its own state at f_19797_ and then stops all the
                // others. Id 0 stops everything, and an id outside 0 to 6 changes nothing.
                switch (f_19804_.m_135370_(ANIM_STATE)) {
                    case 0 -> {
                        this.stopAllAnimation();
                    }
                    case 1 -> {
                        this.attack1AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.attack1AnimationState);
                    }
                    case 2 -> {
                        this.attack2AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.attack2AnimationState);
                    }
                    case 3 -> {
                        this.attack3AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.attack3AnimationState);
                    }
                    case 4 -> {
                        this.throwAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.throwAnimationState);
                    }
                    case 5 -> {
                        this.deterAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.deterAnimationState);
                    }
                    case 6 -> {
                        this.deadAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.deadAnimationState);
                    }
                }
            }
        }
        super.m_7350_(entityDataAccessor);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();

        if (!this.m_9236_().m_5776_() && this.m_21023_(MobEffects.f_19605_) && this.getRunawayTick() > 0) {
            if (item == BravirenVillageItems.BITTER_COLD_BELL.get()) {
                // The bell stack loses one item unless the player's f_35937_ ability flag is set.
                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }
                // The single hair dropped here passes through m_5552_, which flags hair item
                // entities with m_146915_(true).
                this.m_20000_(BravirenVillageItems.FROST_YETI_HAIR.get(), 1);

                // Forge's onLivingConvert event is fired with both the old entity and the new
                // snowy ape.
                SnowyApeEntity snowyApe = this.m_21406_(BravirenVillageEntityType.SNOWY_APE.get(), true);
                ForgeEventFactory.onLivingConvert(this, snowyApe);

                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    // Sends 32 particle bursts near the body. Each uses a count of 0 and three
                    // Gaussian values scaled by 0.02 as the offset arguments.
                    for(int i = 0; i < 32; ++i) {
                        double d0 = this.f_19796_.m_188583_() * 0.02;
                        double d1 = this.f_19796_.m_188583_() * 0.02;
                        double d2 = this.f_19796_.m_188583_() * 0.02;
                        serverLevel.m_8767_(ParticleTypes.f_175821_, this.m_20208_(1.0D), this.m_20187_() + (double) 0.5F, this.m_20262_(1.0D), 0, d0, d1, d2, (double)0.0F);
                    }
                }
            }
        }
        return super.m_6071_(player, hand);
    }

    public void m_8107_() {
        super.m_8107_();
        // m_6153_ raises f_20919_, so this 1-in-900 heal of 3.0F only happens while that counter
        // is still 0.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3.0F);
        }

        if (!this.m_9236_().m_5776_()) {
            // The animation countdown stops at 0. For example, an attack sets it to 15, and 15
            // calls later the id falls back to 0, which clears the attack animation on clients.
            this.setAnimTick(Math.max(0, this.getAnimTick() - 1));
        }

        if (this.getAnimTick() == 0) {
            if (!this.m_9236_().m_5776_()) {
                this.setAnimationState(0);
            }
        }

        // Any positive m_146888_ value on this mob is reset to 0, while melee hits raise the same
        // value on targets.
        if (this.m_146888_() > 0) {
            this.m_146917_(0);
        }

        if (this.getRunawayTick() > 0) {
            // The runaway counter drops by one per call. On the ground, horizontal motion is
            // scaled by 0.7 and a jitter of up to 0.05 is added in x and z, with the jitter value
            // being 0.1 times a number from [-0.5, 0.5).
            this.setRunawayTick(this.getRunawayTick() - 1);
            if (this.m_20096_()) {
                Vec3 Shake = new Vec3(this.m_217043_().m_188501_() - 0.5F, 0, this.m_217043_().m_188501_() - 0.5F).m_82490_(0.1F);
                this.m_20256_(this.m_20184_().m_82542_(0.7F, 1.0F, 0.7F).m_82549_(Shake));
            }
            // Asks for a random land position within 64 horizontally and 24 vertically of its own
            // position, and walks there at speed 1.0.
            Vec3 vec3 = LandRandomPos.m_148521_(this, 64, 24, this.m_20182_());
            if (vec3 != null) {
                this.m_21573_().m_26519_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 1.0D);
            }
        }

        if (!this.m_9236_().m_5776_()) {
            // Both cooldowns stop at 0. The deter cooldown starts at 400, and the lock checks
            // further down compare it against 360.
            this.setThrowTick(Math.max(0, this.getThrowTick() - 1));
            this.setDeterTick(Math.max(0, this.getDeterTick() - 1));
        }

        if (this.m_6084_()) {
            // The idle animation is started on every call while m_6084_ is true, and the stop
            // helpers never end it.
            this.idleAnimationState.m_216982_(this.f_19797_);
        }

        // Jump over obstacles unless blocked horizontally for too long
        if (!this.f_19862_ && this.getJumpTick() > 0) {
            if (!this.m_9236_().m_5776_()) {
                this.setJumpTick(this.getJumpTick() - 1);
            }
        }

        // Every call with f_19862_ true adds one to the counter, on the side where m_5776_ is
        // false.
        if (this.f_19862_) {
            if (!this.m_9236_().m_5776_()) {
                this.setJumpTick(this.getJumpTick() + 1);
            }
        }

        // The upward push of 0.8 is only applied on the ground and while the counter is under 40.
        // After about 40 blocked calls in a row, hopping stops until the counter drains below 40
        // again.
        if (this.f_19862_ && this.getJumpTick() < 40 && m_20096_()) {
            m_20334_(0.1D, 0.8D, 0.1D);
        }

        // The deter cooldown is set to 400 and lowered by one earlier in each call, so this lock
        // holds for 40 calls (values 399 down to 360). That matches the 40-tick deter animation.
        // During the lock, attack animations and navigation are stopped, m_7327_ refuses to
        // attack, and the rush logic below falls through to its last branch.
        if (this.getDeterTick() >= 360) {
            this.attack1AnimationState.m_216973_();
            this.attack2AnimationState.m_216973_();
            this.attack3AnimationState.m_216973_();
            this.m_21573_().m_26573_();
        }

        // Deter fires only when m_5912_ is true, the mob is not fleeing, the deter cooldown is 0,
        // deter is armed and the target is a LivingEntity. The arming flag is cleared right away,
        // so it fires once per arming.
        if (this.m_5912_() && this.getRunawayTick() <= 0 && this.getDeterTick() <= 0 && this.isShouldDeter() && m_5448_() != null && m_5448_() instanceof LivingEntity) {
            if (!m_9236_().m_5776_()) {
                this.setShouldDeter(false);
                this.setDeterTick(400);
                this.setAnimTick(40);

                this.setAnimationState("deter");
            }
            // The event byte, the spell and the sound run on every side that reaches this point.
            // At the default level the spell arguments are 3, 3, 1 and 18.
            this.m_9236_().m_7605_(this, (byte) 12);
            SpellEvent.YetiDeter(this, this.m_5448_(), getSpellLevel(), this.getSpellLevel(), 1, getSpellLevel() * 6);

            if (!m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        BravirenVillageSounds.FROST_YETI_DETER, this.m_5720_(), 15.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
        }

        // Deter re-arms only once m_5912_ is false and there is no target.
        if (!this.m_5912_() && this.m_5448_() == null && !this.isShouldDeter()) {
            if (!m_9236_().m_5776_()) {
                this.setShouldDeter(true);
            }
        }

        // Fleeing forces rush. With a target, a second path is requested around the target's
        // position at speed 2.0, after the path toward its own position that was requested earlier
        // in this call.
        if (this.getRunawayTick() > 0) {
            if (!this.m_9236_().m_5776_()) {
                this.setYetiRush(true);
            }
            if (this.m_5448_() != null) {
                Vec3 vec3 = LandRandomPos.m_148521_(this, 64, 24, this.m_5448_().m_20182_());
                if (vec3 != null) {
                    this.m_21573_().m_26519_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 2.0D);
                }
            }
        } else if (this.m_5448_() != null && this.getDeterTick() < 360) {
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

    public boolean m_7327_(Entity entity) {
        // No melee is allowed during the 40-call deter lock or while the runaway counter is above
        // zero.
        if (this.getDeterTick() >= 360 || this.getRunawayTick() > 0) {
            return false;
        }
        if (!m_9236_().m_5776_()) {
            this.setAnimTick(15);
            // The roll m_188503_(30) gives a value from 0 to 29. Values 21 to 29 choose attack1 (9
            // values), 11 to 20 choose attack2 (10 values), and 0 to 10 choose attack3 (11
            // values).
            int attackRandom = m_217043_().m_188503_(30);
            if (attackRandom > 20) {
                this.setAnimationState("attack1");
            } else if (attackRandom > 10) {
                this.setAnimationState("attack2");
            } else {
                this.setAnimationState("attack3");
            }
        }

        // When randomReach returns 1, this branch replaces the superclass attack. It calls
        // m_146924_(true) on a living target and raises the target's m_146888_ to at least 240,
        // then deals f_268444_ damage through attackAfterCustomDamage.
        if (BravirenVillageEntity.randomReach(m_217043_(), 1, 3) == 1) {
            if (entity instanceof LivingEntity) {
                entity.m_146924_(true);
                if (entity.m_146888_() < 240) {
                    entity.m_146917_(240);
                }
            }
            BravirenVillageEntity.attackBegin(this, entity);
            DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_)
                    .m_246971_(DamageTypes.f_268444_), this);
            boolean attacked = BravirenVillageEntity.attackAfterCustomDamage(this, entity, damageSource, 1, 1, false, 0);
            if (attacked) {
                if (!m_20067_()) {
                    this.m_5496_(BravirenVillageSounds.FROST_YETI_ATTACK, 1.0F, 1.0F);
                }
                // On a hit against a target carrying the f_19613_ effect, the yeti gains Rampant
                // with that effect's duration and amplifier. The effect is read twice but applied
                // only where m_5776_ is false.
                if (entity instanceof LivingEntity livingEntity && livingEntity.m_21023_(MobEffects.f_19613_)) {
                    int weaknessDuration = Objects.requireNonNull(livingEntity.m_21124_(MobEffects.f_19613_)).m_19557_();
                    int weaknessAmplifier = Objects.requireNonNull(livingEntity.m_21124_(MobEffects.f_19613_)).m_19564_();
                    if (!m_9236_().m_5776_()) {
                        this.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.RAMPANT.get(), weaknessDuration, weaknessAmplifier), this);
                    }
                }
            }
            return attacked;
        }

        // This is the ordinary attack path. Its after-hit steps are the same as in the custom
        // branch above.
        boolean attacked = super.m_7327_(entity);
        if (attacked) {
            if (!m_20067_()) {
                this.m_5496_(BravirenVillageSounds.FROST_YETI_ATTACK, 1.0F, 1.0F);
            }
            if (entity instanceof LivingEntity livingEntity && livingEntity.m_21023_(MobEffects.f_19613_)) {
                int weaknessDuration = Objects.requireNonNull(livingEntity.m_21124_(MobEffects.f_19613_)).m_19557_();
                int weaknessAmplifier = Objects.requireNonNull(livingEntity.m_21124_(MobEffects.f_19613_)).m_19564_();
                if (!m_9236_().m_5776_()) {
                    this.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.RAMPANT.get(), weaknessDuration, weaknessAmplifier), this);
                }
            }
        }
        return attacked;
    }

    public boolean m_6469_(DamageSource damagesource, float amount) {
        // Damage tagged f_268419_ is never applied. FreezeAbsorption handles it with 80 and 0.25,
        // the sound plays only when that call returns true and the mob is not silent, and the
        // method returns false.
        if (damagesource.m_269533_(DamageTypeTags.f_268419_)) {
            if (SpellEvent.FreezeAbsorption(this, amount, this.FreezeAbsorptionPercentage(), 0.25F) && !m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        BravirenVillageSounds.FREEZE_ABSORPTION, this.m_5720_(), 10.0F,
                        0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
            return false;
        } else {
            // Any other damage clears the runaway counter, which ends fleeing and rush on the next
            // update.
            if (!this.m_9236_().m_5776_()) {
                this.setRunawayTick(0);
            }
            // The tags are checked in order, so a source carrying both is halved. For example, 10
            // damage becomes 5 when halved or 20 when doubled.
            if (damagesource.m_269533_(DamageTypeTags.f_268524_)) {
                return super.m_6469_(damagesource, amount / 2.0F);
            } else if (damagesource.m_269533_(DamageTypeTags.f_268745_)) {
                return super.m_6469_(damagesource, amount * 2.0F);
            }
            return super.m_6469_(damagesource, amount);
        }
    }

    @Nullable
    @Override
    public ItemEntity m_5552_(ItemStack itemStack, float f) {
        // Empty stacks and calls where m_5776_ is true return null and spawn nothing.
        if (itemStack.m_41619_()) {
            return null;
        }
        if (this.m_9236_().m_5776_()) {
            return null;
        }
        ItemEntity itemEntity = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_() + (double) f, this.m_20189_(), itemStack);
        // Calls m_32060_ on every dropped item before the hair check.
        itemEntity.m_32060_();
        if (itemEntity.m_32055_().m_41720_() == BravirenVillageItems.FROST_YETI_HAIR.get()) {
            itemEntity.m_146915_(true);
        }
        // If Forge's captureDrops list is non-null, the item goes into that list instead of being
        // added to the level.
        if (this.captureDrops() != null) {
            this.captureDrops().add(itemEntity);
        } else {
            this.m_9236_().m_7967_(itemEntity);
        }
        return itemEntity;
    }

    public void m_6153_() {
        // The dead animation (id 6, countdown 40) is set only on the first call, while f_20919_ is
        // still 0 or less.
        if (this.f_20919_ <= 0 && !this.m_9236_().m_5776_()) {
            this.setAnimTick(40);
            this.setAnimationState("dead");
        }
        ++this.f_20919_;
        // Once f_20919_ reaches 20, event byte 60 is broadcast and the entity is removed as
        // KILLED, unless m_213877_ is already true.
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte) 60);
            this.m_142687_(RemovalReason.KILLED);
        }
    }
}
