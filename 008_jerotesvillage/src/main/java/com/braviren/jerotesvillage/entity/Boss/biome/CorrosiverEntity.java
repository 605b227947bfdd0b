/*
 * A boss mob whose per-tick logic drives a set of synced countdown timers and one synced animation
 * code, which the other side turns into AnimationState playback in m_7350_. The ranged attack
 * m_6504_ picks a wind call, a snow cloud or a breath and arms timers. m_8107_ then counts those
 * timers down and fires the wind and snow spells at fixed values. It also switches the WIND form
 * by biome and by the one-third ratio, and in that form heals, slows falls and pushes back
 * entities that fight it. m_6469_ filters and scales incoming damage and arms the toughness window
 * that m_8119_ reads, while the start counter blocks damage and drives the smoothed bar.
 */
package com.braviren.jerotesvillage.entity.Boss.biome;

import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.Monster.BitterColdWindEntity;
import com.braviren.jerotesvillage.entity.in.BossEntity;
import com.braviren.jerotesvillage.entity.in.FreezeAbsorptionEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.entity.in.ToughEntity;
import com.braviren.jerotesvillage.event.BossBarEvent;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.goal.CorrosiverMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.CorrosiverRangedAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageBiomes;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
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
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CorrosiverEntity extends Animal implements NeutralMob, RangedAttackMob, ToughEntity, BravirenVillageEntity, BossEntity, FreezeAbsorptionEntity, SpellUseEntity {
    /**
     * Started every m_8107_ tick while m_6084_ is true; it is left out of getAllAnimations, so
     * neither stop helper ever stops it.
     */
    public AnimationState idleAnimationState = new AnimationState();
    /**
     * The ten states from here to deadAnimationState match ANIM_STATE codes 1 to 10 in order;
     * m_7350_ starts the matching one and stops the other nine.
     */
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState attack3AnimationState = new AnimationState();
    public AnimationState attack4AnimationState = new AnimationState();
    public AnimationState attack5AnimationState = new AnimationState();
    public AnimationState attack6AnimationState = new AnimationState();
    public AnimationState breathAnimationState = new AnimationState();

    public AnimationState windAnimationState = new AnimationState();
    public AnimationState snowAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    /**
     * Built from this entity's m_20148_; m_7378_ calls setId with m_20148_ again after super has
     * read the compound, so the bar follows the loaded value.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.WHITE, false);

    /**
     * Holds the code returned by getAnimationState: 0 none, 1 to 6 attacks, 7 breath, 8 wind, 9
     * snow, 10 dead. It is written where m_5776_ is false, and m_7350_ reacts where it is true.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Drops by one per m_8107_ tick down to 0, and once it is 0 ANIM_STATE is reset to 0. The
     * value set with an animation is therefore its length in ticks, for example 10 for a melee
     * swing.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Falls by one per tick but never below -20. m_7327_ acts only at -20 and resets it to 0,
     * which leaves 20 ticks between swings.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Every ranged branch sets it to 20 * CorrosiverSpellCooldown. It drops by one per tick, or by
     * two on HARD.
     */
    private static final EntityDataAccessor<Integer> SHOOT_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Set to 20 when the snow branch is chosen; m_8107_ casts the cloud when it reads 10, ten
     * ticks later.
     */
    private static final EntityDataAccessor<Integer> SNOW_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Set to 20 by the wind branch; the spell fires at 6, fourteen ticks later. While it is above
     * 0, m_7023_ almost freezes horizontal motion.
     */
    private static final EntityDataAccessor<Integer> WINDCALLER_TICK = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Wind-form flag. isWind also needs f_20919_ <= 0, and a change to this entry calls m_6210_ in
     * m_7350_.
     */
    private static final EntityDataAccessor<Boolean> WIND = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Saved under SpellLevel. Breath and snow use it minus 1 on difficulties other than NORMAL or
     * HARD, unchanged on NORMAL and plus 1 on HARD; the wind call gets it and it plus 2.
     */
    public int spellLevel = MainConfig.CorrosiverSpellNormalLevel;
    /**
     * 1 while toughTick is above zero and 0 otherwise; m_8119_ recomputes it every tick, and
     * isTough reads it.
     */
    private int tough;
    /**
     * Set by m_6469_ on each hit that gets through its checks, then lowered by one per m_8119_
     * tick.
     */
    private double toughTick;
    /**
     * Wind-form heal countdown: it runs from 30 down to 0 and on the next tick resets and heals.
     * The heal therefore comes once every 31 ticks.
     */
    private int healSelf = 30;

    /**
     * Ticks left before BlockDestroy may run again; it is armed only when BlockDestroy reports
     * true.
     */
    private double blockDestroyTick;
    /**
     * Intro counter. A positive value counts down to 0. At 0 a sound and an effect fire and it
     * jumps to -1, then it counts down to -100 and is clamped to -101. m_6469_ refuses all damage
     * while it is above -100, so the boss stays immune for about 100 ticks after the intro ends.
     * The default -101 skips all of this.
     */
    public int start = -101;
    /**
     * Bar value used during the intro; each m_8024_ tick moves it 1/60 of the remaining gap toward
     * m_21223_.
     */
    private float health1 = 1;

    /**
     * Raw amount of the last hit accepted by m_6469_. While tough, a hit not tagged f_268738_ that
     * is no larger than this times CorrosiverBreakHurtCooldownMultiple is ignored.
     */
    private float toughDamage = 0;
    /**
     * Built by TimeUtil.m_145020_ from 20 and 39; m_6825_ draws a fresh value from it each time.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);

    @Nullable
    private UUID persistentAngerTarget;
    private int remainingPersistentAngerTime;
    /**
     * When BossBaseAttributeCanUseConfig is set, six base values from createAttributes are
     * replaced by MainConfig values (f_22277_ keeps 128). m_21153_ receives m_21233_ right after
     * the first replacement, so it picks up the configured value rather than 185.
     */
    public CorrosiverEntity(EntityType<? extends CorrosiverEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(1.6F);
        this.f_21364_ = 400;
        this.m_21441_(BlockPathTypes.POWDER_SNOW, 0.0F);
        if (MainConfig.BossBaseAttributeCanUseConfig) {
            this.m_21051_(Attributes.f_22276_).m_22100_(MainConfig.CorrosiverMaxHealth);
            this.m_21153_(this.m_21233_());
            this.m_21051_(Attributes.f_22281_).m_22100_(MainConfig.CorrosiverMeleeDamage);
            this.m_21051_(Attributes.f_22284_).m_22100_(MainConfig.CorrosiverArmor);
            this.m_21051_(Attributes.f_22279_).m_22100_(MainConfig.CorrosiverMovementSpeed);
            this.m_21051_(Attributes.f_22282_).m_22100_(MainConfig.CorrosiverAttackKnockback);
            this.m_21051_(Attributes.f_22278_).m_22100_(MainConfig.CorrosiverKnockbackResistance);
        }
        // Adds the entity to BossBarEvent.BOSSES only where m_5776_ is true; m_6071_ repeats the
        // same add on each call.
        if (level.m_5776_()) {
            BossBarEvent.BOSSES.add(this);
        }
    }
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (this.m_9236_().m_5776_()) {
            BossBarEvent.BOSSES.add(this);
        }
        return super.m_6071_(player,hand);
    }
    @Override
    public int m_213860_() {
        return 150;
    }
    @Override
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        this.bossEvent.m_6543_(serverPlayer);
    }
    @Override
    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        this.bossEvent.m_6539_(serverPlayer);
    }
    @Override
    public void m_8024_() {
        super.m_8024_();
        if (this.start > 0) {
            this.bossEvent.m_142711_(this.health1 / this.m_21233_());
            this.health1 += (this.m_21223_() - this.health1) / 60;
        }
        else {
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        }
    }
    /**
     * Default base values; the constructor may overwrite all of them except f_22277_ from
     * MainConfig.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 185);
        builder =  builder.m_22268_(Attributes.f_22281_, 12);
        builder = builder.m_22268_(Attributes.f_22284_, 5);
        builder = builder.m_22268_(Attributes.f_22279_, 0.32);
        builder = builder.m_22268_(Attributes.f_22282_, 0.6);
        builder = builder.m_22268_(Attributes.f_22278_, 1);
        builder = builder.m_22268_(Attributes.f_22277_, 128);
        return builder;
    }
    /**
     * Melee and ranged goals share priority 1. Targets are chosen first from whoever hurt it, then
     * wolves, then players passing m_21674_, with the anger-reset goal last.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new CorrosiverMeleeAttackGoal(this, 1.3D, true));
        this.f_21345_.m_25352_(1, new CorrosiverRangedAttackGoal(this, 1.25F, 40, 20.0F));

        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Wolf.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }
    @Override
    public void m_6504_(LivingEntity livingEntity, float distanceFactor) {
        // Counts same-type bosses within a 64-block growth of its box, dropping its own target,
        // anything targeting it, and team mismatches where either side has m_5647_ and m_7307_
        // fails. The boss itself usually stays in the list.
        List<CorrosiverEntity> listCorrosiver = this.m_9236_().m_45976_(CorrosiverEntity.class, this.m_20191_().m_82377_(64.0D, 64.0D, 64.0D));
        listCorrosiver.removeIf((entity) -> this.m_5448_() == entity || entity.m_5448_() == this || (this.m_5647_() != null || entity.m_5647_() != null) && !entity.m_7307_(this));
        // The same filter is applied to BitterColdWindEntity, so only winds it could count as
        // allies or neutral remain.
        List<BitterColdWindEntity> listWind = this.m_9236_().m_45976_(BitterColdWindEntity.class, this.m_20191_().m_82377_(64.0D, 64.0D, 64.0D));
        listWind.removeIf((entity) -> this.m_5448_() == entity || entity.m_5448_() == this || (this.m_5647_() != null || entity.m_5647_() != null) && !entity.m_7307_(this));
        // The wind branch needs fewer than 16 winds per counted boss plus a random float above
        // 0.92. For example, one boss with 16 winds nearby can no longer call more.
        if (listWind.size() < listCorrosiver.size() * 16 && this.m_217043_().m_188501_() > 0.92) {
            // Timers and the animation code are written only where m_5776_ is false. The spell
            // itself is not cast here; m_8107_ fires it when WINDCALLER_TICK reaches 6, against
            // m_5448_ rather than livingEntity.
            if (!this.m_9236_().m_5776_()) {
                this.setShootTick((int)(20 * MainConfig.CorrosiverSpellCooldown));
                this.setWindcallerTick(20);
                this.setAnimTick(20);
                this.setAnimationState("wind");
            }
            if (!this.m_20067_()) {
                // Pitch varies randomly between 0.8 and 1.2; the same pattern is used by every
                // sound call in this class.
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CORROSIVER_WINDCALLER, this.m_5720_(), 10.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
            }
            return;
        }
        // A second, independent roll above 0.92 picks the snow branch. Like the wind branch, it
        // only arms SNOW_TICK, and the cloud is cast later in m_8107_.
        if (this.m_217043_().m_188501_() > 0.92) {
            if (!this.m_9236_().m_5776_()) {
                this.setShootTick((int)(20 * MainConfig.CorrosiverSpellCooldown));
                this.setSnowTick(20);
                this.setAnimTick(20);
                this.setAnimationState("snow");
            }
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CORROSIVER_SNOW, this.m_5720_(), 10.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
            }
            return;
        }
        // The fallback branch is the breath, the only one that uses livingEntity directly.
        if (!this.m_9236_().m_5776_()) {
            this.setShootTick((int)(20 * MainConfig.CorrosiverSpellCooldown));
            this.setAnimTick(20);
            this.setAnimationState("breath");
        }
        // Difficulty mapping, for example with spellLevel 3: 2 on any other difficulty, 3 on
        // NORMAL, 4 on HARD. m_8107_ repeats the same table for the snow cloud.
        int spellLevel = this.getSpellLevel() - 1;
        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
            spellLevel = this.getSpellLevel();
        }
        else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
            spellLevel = this.getSpellLevel() + 1;
        }
        // The two calls differ only in the count argument: CorrosiverBreathCountWind in wind form,
        // CorrosiverBreathCount otherwise.
        if (!this.isWind()) {
            SpellEvent.CorrosiverBreath(this, livingEntity, spellLevel, spellLevel, spellLevel, spellLevel, spellLevel, 0, MainConfig.CorrosiverBreathCount, 5, false);
        }
        else {
            SpellEvent.CorrosiverBreath(this, livingEntity, spellLevel, spellLevel, spellLevel, spellLevel, spellLevel, 0, MainConfig.CorrosiverBreathCountWind, 5, false);
        }
        if (!this.m_20067_()) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CORROSIVER_BREATH, this.m_5720_(), 10.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
        }
    }
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.CORROSIVER_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.CORROSIVER_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.CORROSIVER_DEATH;
    }

    @Override
    public int m_8100_() {
        return 400;
    }
    @Override
    protected float m_6121_() {
        return 5.0F;
    }
    /**
     * Returns 2.3, or half that (1.15) when m_6162_ is true, but m_6162_ is overridden below to
     * return false, so the result is 2.3.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        float height = 2.3F;
        if (this.m_6162_()) {
            return height / 2;
        }
        return height;
    }
    @Override
    public boolean m_6094_() {
        return false;
    }

    public boolean m_6573_(Player player) {
        return false;
    }

    @Override
    public boolean m_142079_() {
        return false;
    }
    @Override
    public boolean m_203117_() {
        return false;
    }
    @Override
    public SoundEvent getBossMusic() {
        return BravirenVillageSounds.CORROSIVER_MUSIC;
    }
    @Override
    public boolean m_6060_() {
        if (this.isTough()) {
            return false;
        }
        return super.m_6060_();
    }
    /**
     * True only for the AACREATIVE_CLAW item.
     */
    public boolean m_6898_(ItemStack itemStack) {
        return itemStack.m_150930_(BravirenVillageItems.AACREATIVE_CLAW.get());
    }
    @Override
    public boolean m_6162_() {
        return false;
    }
    /**
     * With an m_20202_ entity, x and z span both boxes while y stays this entity's own. The box is
     * then grown by sqrt(2.04) - 0.6 ≈ 1.428 - 0.6 = 0.828 on x and z, and again by 1 on every
     * axis. Each horizontal side therefore reaches about 1.83 past the body and each vertical side
     * 1.
     */
    protected AABB getAttackBoundingBox() {
        Entity entity = this.m_20202_();
        AABB aabb;
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }
        AABB aabb1 = aabb.m_82377_(Math.sqrt(2.04F) - 0.6F, 0, Math.sqrt(2.04F) - 0.6F);
        return aabb1.m_82377_(1, 1, 1);
    }
    @Override
    public boolean m_217066_(LivingEntity livingEntity) {
        return this.getAttackBoundingBox().m_82381_(livingEntity.m_20191_());
    }
    /**
     * Creates a fresh CORROSIVER from the registered type; m_142606_ routes here.
     */
    public CorrosiverEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        return BravirenVillageEntityType.CORROSIVER.get().m_20615_(serverLevel);
    }
    @Override
    public void m_7023_(Vec3 travelVector) {
        super.m_7023_(travelVector);
        if (this.getWindcallerTick() > 0) {
            this.m_20256_(this.m_20184_().m_82542_(0.05, 1, 0.05));
        }
    }
    @Override
    public double FreezeAbsorptionPercentage(){
        return MainConfig.CorrosiverFreezeAbsorptionPercentage;
    }

    @Override
    public int getSpellLevel() {
        return this.spellLevel;
    }
    public void setAttackTick(int tick) {
        this.m_20088_().m_135381_(ATTACK_TICK, tick);
    }
    public int getAttackTick() {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }
    public void setShootTick(int tick) {
        this.m_20088_().m_135381_(SHOOT_TICK, tick);
    }
    public int getShootTick() {
        return this.m_20088_().m_135370_(SHOOT_TICK);
    }
    public void setSnowTick(int snowTick) {
        this.m_20088_().m_135381_(SNOW_TICK, snowTick);
    }

    public int getSnowTick() {
        return this.m_20088_().m_135370_(SNOW_TICK);
    }

    public void setWindcallerTick(int windTick) {
        this.m_20088_().m_135381_(WINDCALLER_TICK, windTick);
    }

    public int getWindcallerTick() {
        return this.m_20088_().m_135370_(WINDCALLER_TICK);
    }

    /**
     * Also false once m_6153_ has started raising f_20919_, so every wind-form effect stops during
     * the dying phase even if the flag is still set.
     */
    public boolean isWind() {
        return this.m_20088_().m_135370_(WIND) && this.f_20919_ <= 0;
    }
    public void setWind(boolean wind) {
        this.m_20088_().m_135381_(WIND, wind);
    }
    @Override
    public boolean isTough() {
        return this.tough == 1;
    }
    @Override
    public void m_6593_(@Nullable Component name) {
        super.m_6593_(name);
        this.bossEvent.m_6456_(this.m_5446_());
    }
    public void setAnimTick(int animTick) {
        this.m_20088_().m_135381_(ANIM_TICK, animTick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }
    /**
     * Unknown names map to 0, which on the other side stops every listed animation.
     */
    public void setAnimationState(String string) {
        this.setAnimationState(this.getAnimationState(string));
    }

    public void setAnimationState(int animation) {
        this.f_19804_.m_135381_(ANIM_STATE, animation);
    }

    /**
     * Objects.equals also accepts null, which falls through to 0.
     */
    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "attack1")) return 1;
        if (Objects.equals(animation, "attack2")) return 2;
        if (Objects.equals(animation, "attack3")) return 3;
        if (Objects.equals(animation, "attack4")) return 4;
        if (Objects.equals(animation, "attack5")) return 5;
        if (Objects.equals(animation, "attack6")) return 6;
        if (Objects.equals(animation, "breath")) return 7;
        if (Objects.equals(animation, "wind")) return 8;
        if (Objects.equals(animation, "snow")) return 9;
        if (Objects.equals(animation, "dead")) return 10;
        return 0;
    }

    /**
     * Builds a new list on each call with the ten states in code order; idle is deliberately
     * absent.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(this.attack1AnimationState);
        list.add(this.attack2AnimationState);
        list.add(this.attack3AnimationState);
        list.add(this.attack4AnimationState);
        list.add(this.attack5AnimationState);
        list.add(this.attack6AnimationState);
        list.add(this.breathAnimationState);
        list.add(this.windAnimationState);
        list.add(this.snowAnimationState);
        list.add(this.deadAnimationState);
        return list;
    }

    /**
     * Compares by identity and calls m_216973_ on every listed state other than the given one.
     */
    public void stopMostAnimation(AnimationState animation) {
        for (AnimationState getAllAnimation:this.getAllAnimations()) {
            if (getAllAnimation != animation) {
                getAllAnimation.m_216973_();
            }
        }
    }

    public void stopAllAnimation() {
        for (AnimationState getAllAnimation:this.getAllAnimations()) {
            getAllAnimation.m_216973_();
        }
    }
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("AnimTick", this.getAnimTick());
        compound.m_128405_("SpellLevel", this.spellLevel);
        compound.m_128405_("Tough", this.tough);
        compound.m_128405_("AttackTick", this.getAttackTick());
        compound.m_128405_("ShootTick", this.getShootTick());
        compound.m_128347_("ToughTick", this.toughTick);
        compound.m_128405_("WindcallerTick", this.getWindcallerTick());
        compound.m_128405_("SnowTick", this.getSnowTick());
        compound.m_128347_("BlockDestroyTick", this.blockDestroyTick);
        compound.m_128405_("Start", this.start);
        compound.m_128350_("Health1", this.health1);
        compound.m_128405_("HealSelf", this.healSelf);
        compound.m_128350_("ToughDamage", this.toughDamage);
        compound.m_128379_("IsWind", this.isWind());
        compound.m_128379_("IsWind", this.isWind());
        this.m_21678_(compound);
    }
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        this.setAnimTick(compound.m_128451_("AnimTick"));
        this.spellLevel = compound.m_128451_("SpellLevel");
        this.tough = compound.m_128451_("Tough");
        this.setAttackTick(compound.m_128451_("AttackTick"));
        this.setShootTick(compound.m_128451_("ShootTick"));
        this.toughTick = compound.m_128459_("ToughTick");
        this.setWindcallerTick(compound.m_128451_("WindcallerTick"));
        this.setSnowTick(compound.m_128451_("SnowTick"));
        this.blockDestroyTick = compound.m_128459_("BlockDestroyTick");
        this.start = compound.m_128451_("Start");
        this.health1 = compound.m_128457_("Health1");
        this.healSelf = compound.m_128451_("HealSelf");
        this.toughDamage = compound.m_128457_("ToughDamage");
        if (compound.m_128441_("IsWind")) {
            this.setWind(compound.m_128471_("IsWind"));
        }
        this.m_147285_(this.m_9236_(), compound);
        this.bossEvent.setId(this.m_20148_());
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        this.m_20088_().m_135372_(SHOOT_TICK, 0);
        this.m_20088_().m_135372_(SNOW_TICK, 0);
        this.m_20088_().m_135372_(WINDCALLER_TICK, 0);
        this.m_20088_().m_135372_(WIND, false);
    }
    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        if (WIND.equals(key)) {
            this.m_6210_();
        }
        if (ANIM_STATE.equals(key) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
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
                    this.attack3AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack3AnimationState);
                }
                case 4 -> {
                    this.attack4AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack4AnimationState);
                }
                case 5 -> {
                    this.attack5AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack5AnimationState);
                }
                case 6 -> {
                    this.attack6AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack6AnimationState);
                }
                case 7 -> {
                    this.breathAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.breathAnimationState);
                }
                case 8 -> {
                    this.windAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.windAnimationState);
                }
                case 9 -> {
                    this.snowAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.snowAnimationState);
                }
                case 10 -> {
                    this.deadAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.deadAnimationState);
                }
            }
        }
        super.m_7350_(key);
    }
    @Override
    public void m_8119_() {
        super.m_8119_();
        // Entity event 67 starts and 68 stops the boss music on clients
        if (!this.m_9236_().f_46443_ && this.getBossMusic() != null) {
            if (this.m_20067_() || !(this.m_5448_() instanceof Player) || !this.m_5448_().m_6084_()) {
                this.m_9236_().m_7605_(this, (byte)68);
            }
            else {
                this.m_9236_().m_7605_(this, (byte)67);
            }
        }
        if (this.toughTick > 0) {
            this.toughTick--;
            this.tough = 1;
        }
        else {
            this.tough = 0;
        }
        if (this.isTough() && this.m_20094_() > 0) {
            this.m_20095_();
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // The bar is updated every tick, before any of the state changes below.
        this.bossEvent.update();
        if (!this.m_9236_().m_5776_()) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
        // A bounded random over 60 values must equal 1, so on average one tick in sixty heals 3
        // while m_6084_ holds.
        if (this.f_19796_.m_188503_(60) == 1) {
            if (this.m_6084_()) {
                this.m_5634_(3);
            }
        }
        if (!this.m_9236_().m_5776_()) {
            // Decrement first, then reset: the tick that brings ANIM_TICK to 0 also clears the
            // animation code.
            this.setAnimTick(Math.max(0, this.getAnimTick() - 1));
        }
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }
        // Keeps its own m_146888_ at 0, while m_7327_ raises the same value on targets to 280 or
        // 420.
        if (this.m_146888_() > 0) {
            this.m_146917_(0);
        }
        // Trace from start = 0: the sound plays, effect f_19619_ is applied for 660 ticks at
        // amplifier 1, and start becomes -1. After 99 more ticks it is -100 and is then pinned at
        // -101.
        if (this.start > 0) {
            this.start--;
        }
        else if (this.start == 0) {
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.CORROSIVER_AMBIENT, 10.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
            }
            if (!this.m_9236_().m_5776_()) {
                this.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 660, 1));
            }
            this.start = -1;
        }
        else if (this.start > -100) {
            this.start--;
        }
        if (this.start <= -100) {
            this.start = -101;
        }
        if (this.m_6084_()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }
        // ATTACK_TICK floors at -20, the value m_7327_ waits for; the others floor at 0.
        if (!this.m_9236_().m_5776_()) {
            this.setAttackTick(Math.max(-20, this.getAttackTick() - 1));
            this.setShootTick(Math.max(0, this.getShootTick() - 1));
            this.setWindcallerTick(Math.max(0, this.getWindcallerTick() - 1));
            this.setSnowTick(Math.max(0, this.getSnowTick() - 1));
        }
        // A second decrement on HARD halves the spell cooldown. For example, with
        // CorrosiverSpellCooldown 5 it is 100 ticks normally and 50 on HARD.
        if (this.m_9236_().m_46791_() == Difficulty.HARD) {
            if (!this.m_9236_().m_5776_()) {
                this.setShootTick(Math.max(0, this.getShootTick() - 1));
            }
        }
        if (this.blockDestroyTick > 0) {
            this.blockDestroyTick--;
        }
        // Needs the cooldown expired, f_19862_ set and game rule f_46132_ on. If BlockDestroy
        // returns false, no cooldown is armed and the attempt repeats next tick.
        if (this.blockDestroyTick <= 0 && this.f_19862_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
            boolean canBlockDestroy = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
            boolean blockDestroy = BravirenVillageEntity.BlockDestroy(this, 5.0F);
            if (blockDestroy) {
                this.blockDestroyTick = MainConfig.CorrosiverBreakBlockCooldown * 20;
            }
            if (!this.m_9236_().m_5776_() && !canBlockDestroy) {
                if (this.m_20096_()) {
                    this.m_6135_();
                }
            }
        }
        // Must read exactly 6 in the tick it is checked; if m_5448_ is null at that moment, this
        // cast never happens. Arguments are the level, the level plus 2, then 8 and 32.
        if (this.getWindcallerTick() == 6 && this.m_5448_() != null) {
            SpellEvent.BitterColdWindcaller(this, this.m_5448_(), this.getSpellLevel(), this.getSpellLevel() + 2, 8, 32);
        }
        // Fires at exactly 10, ten ticks after the snow branch set 20. The difficulty table
        // matches m_6504_, followed by 12, the level twice, 1 and 4.
        if (this.getSnowTick() == 10 && this.m_5448_() != null) {
            int spellLevel = this.getSpellLevel() - 1;
            if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                spellLevel = this.getSpellLevel();
            }
            else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                spellLevel = this.getSpellLevel() + 1;
            }
            SpellEvent.CorrosiveSnowCloud(this, this.m_5448_(), 12, spellLevel, spellLevel, 1, 4);
        }
        // Three f_175821_ particles per tick near the body, only where m_5776_ is true.
        if (this.m_9236_().m_5776_()) {
            for (int i = 0; i < 3; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_175821_, this.m_20208_(0.5), this.m_20187_(), this.m_20262_(0.5), 0, 0, 0);
            }
        }
        {
            // Wind form is active outside the Bitter Cold biome or at a third of health or less
            if (this.m_21223_() > this.m_21233_() / 3 && this.m_9236_().m_204166_(BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_())).m_203565_(BravirenVillageBiomes.BITTER_COLD)) {
                if (this.isWind() && !this.m_9236_().m_5776_()) {
                    this.setWind(false);
                }
            }
            else if (!this.isWind() && this.m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setWind(true);
                }
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    if (!this.m_20145_()) {
                        serverLevel.m_8767_(BravirenVillageParticleTypes.BITTER_COLD_CYCLONE_WIND_DISPLAY.get(), m_20185_(), this.m_20191_().f_82292_ + 0.5, m_20189_(), 0, 0, 0, 0, 0);
                    }
                }
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CORROSIVER_WIND, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
            }
        }
        if (this.isWind()) {
            Vec3 vec3 = this.m_20184_();
            // Airborne and falling: y is multiplied by 0.6 every tick, so -1.0 becomes -0.6, which
            // slows the descent.
            if (!this.m_20096_() && vec3.f_82480_ < 0) {
                this.m_20256_(vec3.m_82542_(1, 0.6, 1));
            }
            {
                if (this.healSelf > 0) {
                    this.healSelf--;
                }
                else {
                    this.healSelf = 30;
                    // The heal is m_21233_ / (CorrosiverMaxHealth * 2). For example, when both
                    // equal 185 the boss heals 0.5 every 31 ticks.
                    this.m_5634_((float) (this.m_21233_() / (MainConfig.CorrosiverMaxHealth * 2)));
                }
                if (!this.m_9236_().m_5776_()) {
                    // Reapplied for 20 ticks at amplifier 0 on every wind tick, so it does not
                    // lapse while the form lasts.
                    this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20, 0));
                }
            }
            if (this.m_5448_() != null) {
                // Scans living entities in the attack box grown by 0.5 that lie within m_20280_ 64
                // of the boss and pass FindCanNotAttack.
                List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.getAttackBoundingBox().m_82400_(0.5));
                for (LivingEntity hurt:list) {
                    if (hurt != null && this.m_20280_(hurt) <= 64 && !BravirenVillageEntity.FindCanNotAttack(this, hurt) && !this.m_5912_()) {
                        // Only entities fighting the boss qualify: a Mob whose m_5448_ is it, or
                        // any entity whose m_21214_ or m_21188_ is it. CORROSIVE is applied for
                        // 160 ticks at amplifier 1 on each of these ticks.
                        if (hurt instanceof Mob mob && mob.m_5448_() == this || hurt.m_21214_() == this || hurt.m_21188_() == this) {
                            if (!hurt.m_9236_().m_5776_()) {
                                hurt.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.CORROSIVE.get(),  160, 1), this);
                            }
                            double d = 0;
                            if (hurt.m_21051_(Attributes.f_22278_) != null) {
                                d = hurt.m_21133_(Attributes.f_22278_);
                            }
                            // d2 = max(0.3, 1.3 - d); for example d 0 gives 1.3 and d 1 or more
                            // gives 0.3.
                            double d2 = Math.max(0.3, 1.3 - d);
                            // && binds before ||, so medium-size entities are moved even without
                            // CORROSIVE, while small ones need it.
                            if (hurt.m_21023_(BravirenVillageMobEffects.CORROSIVE.get()) && BravirenVillageEntity.mobSizeSmall(hurt) || BravirenVillageEntity.mobSizeMedium(hurt)) {
                                hurt.m_6853_(false);
                                // Velocity is added along the offset from the boss to the entity.
                                // For example, an entity 3 blocks east with d 0 gains 3 * 1.3 / 3
                                // = 1.3 on x.
                                hurt.m_20256_(hurt.m_20184_().m_82520_(-(this.m_20185_() - hurt.m_20185_()) * d2 / 3, -(this.m_20186_() - hurt.m_20186_()) * 1.5 * d2, -(this.m_20189_() - hurt.m_20189_()) * d2 / 3));
                            }
                        }
                    }
                }
            }
        }
    }
    @Override
    public boolean m_7327_(Entity entity) {
        if (this.getAttackTick() > -20) {
            return false;
        }
        else {
            if (!this.m_9236_().m_5776_()) {
                this.setAttackTick(0);
                this.setAnimTick(10);
                int attackRandom = m_217043_().m_188503_(30);
                if (attackRandom > 25) {
                    this.setAnimationState("attack1");
                }
                else if (attackRandom > 20) {
                    this.setAnimationState("attack2");
                }
                else if (attackRandom > 15) {
                    this.setAnimationState("attack3");
                }
                else if (attackRandom > 10) {
                    this.setAnimationState("attack4");
                }
                else if (attackRandom > 5) {
                    this.setAnimationState("attack5");
                }
                else {
                    this.setAnimationState("attack6");
                }
            }
            // Effect amplifier: 0 on any other difficulty, 1 on NORMAL, 2 on HARD.
            int levels = 0;
            if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                levels = 1;
            }
            else if (this.m_9236_().m_46791_() == Difficulty.HARD){
                levels = 2;
            }
            boolean hit = super.m_7327_(entity);
            if (hit) {
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CORROSIVER_ATTACK, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
                double d = 0;
                if (entity instanceof LivingEntity livingEntity && livingEntity.m_21051_(Attributes.f_22278_) != null) {
                    // Clamping to at least 1 means any living target with the attribute ends up
                    // with d3 = 0.5, while targets without it get 1.5.
                    d = Math.max(livingEntity.m_21133_(Attributes.f_22278_), 1);
                }
                double d3 = Math.max(0, 1 - d) + 0.5;
                // Applies only to the three listed sizes and to types not listed by
                // isNoSpecialKnockback. Velocity goes along the offset from boss to target, for
                // example 1.4 * 0.5 = 0.7 of the horizontal offset. Wind form adds 0.3 to the
                // horizontal factor and 0.35 to the vertical.
                if (BravirenVillageEntity.mobSizeSmall(entity) || BravirenVillageEntity.mobSizeMedium(entity) || BravirenVillageEntity.mobSizeLarge(entity)) {
                    if (!BravirenVillageEntity.isNoSpecialKnockback(entity.m_6095_())) {
                        if (!this.isWind()) {
                            entity.m_6853_(false);
                            entity.m_20256_(entity.m_20184_().m_82520_(-(this.m_20185_() - entity.m_20185_()) * 1.4 * d3, -(this.m_20186_() - entity.m_20186_()) * 2 * d3, -(this.m_20189_() - entity.m_20189_()) * 1.4 * d3));
                        }
                        else {
                            entity.m_6853_(false);
                            entity.m_20256_(entity.m_20184_().m_82520_(-(this.m_20185_() - entity.m_20185_()) * 1.4 * (d3 + 0.3), -(this.m_20186_() - entity.m_20186_()) * 2 * (d3 + 0.35), -(this.m_20189_() - entity.m_20189_()) * 1.4 * (d3 + 0.3)));
                        }
                    }
                }
                // Outside wind form the target's m_146888_ is raised to at least 280 and CORROSIVE
                // given for 200 ticks. In wind form it is 420 and 400 ticks, plus f_19613_ and
                // f_19597_ for 200 ticks at amplifier 0.
                if (!this.isWind()) {
                    if (entity instanceof LivingEntity livingEntity) {
                        if (!(livingEntity.m_146888_() >= 280)) {
                            livingEntity.m_146917_(280);
                        }
                        if (!livingEntity.m_9236_().m_5776_()) {
                            livingEntity.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.CORROSIVE.get(),  200, levels), this);
                        }
                    }
                }
                else {
                    if (entity instanceof LivingEntity livingEntity) {
                        if (!(livingEntity.m_146888_() >= 420)) {
                            livingEntity.m_146917_(420);
                        }
                        if (!livingEntity.m_9236_().m_5776_()) {
                            livingEntity.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.CORROSIVE.get(),  400, levels), this);
                            livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 200, 	0), this);
                            livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 200, 	0), this);
                        }
                    }
                }
            }
            return hit;
        }
    }
    @Override
    public boolean m_6469_(DamageSource damageSource, float amount)  {
        float damageBase = 0.66666F;
        if (this.start > -100) {
            return false;
        }
        if (this.isWind()) {
            if (damageSource.m_276093_(DamageTypes.f_268468_)) {
                return false;
            }
            if (damageSource.m_276093_(DamageTypes.f_268515_)) {
                return super.m_6469_(damageSource, amount / 8);
            }
        }
        if (damageSource.m_269533_(DamageTypeTags.f_268419_)) {
            if (SpellEvent.FreezeAbsorption(this, amount, FreezeAbsorptionPercentage(), 0.25F)) {
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CORROSIVER_FREEZE, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
            }
            return false;
        }
        if (damageSource.m_276093_(DamageTypes.f_268585_)) {
            return false;
        }
        if (damageSource.m_276093_(DamageTypes.f_268469_)) {
            return false;
        }
        if (damageSource.m_276093_(DamageTypes.f_268440_)) {
            return false;
        }
        // Example: with toughDamage 10 and a multiple of 1.5, hits up to 15 are ignored while
        // tough, and a 16 gets through and restarts the window.
        if (!damageSource.m_269533_(DamageTypeTags.f_268738_)) {
            if (this.isTough() && amount <= this.toughDamage * MainConfig.CorrosiverBreakHurtCooldownMultiple) {
                return false;
            }
        }
        if (damageSource.m_269533_(DamageTypeTags.f_268549_) && isWind()) {
            return false;
        }

        // The default factor is 2/3, so 12 becomes 8; these five types use 1/4 instead. The
        // f_268515_ and f_268468_ entries apply only outside wind form, since wind form handled
        // them above.
        if (damageSource.m_276093_(DamageTypes.f_268722_)) {
            damageBase = 1F/4;
        }
        if (damageSource.m_276093_(DamageTypes.f_268515_)) {
            damageBase = 1F/4;
        }
        if (damageSource.m_276093_(DamageTypes.f_268631_)) {
            damageBase = 1F/4;
        }
        if (damageSource.m_276093_(DamageTypes.f_268468_)) {
            damageBase = 1F/4;
        }
        if (damageSource.m_276093_(DamageTypes.f_268565_)) {
            damageBase = 1F/4;
        }
        // Stores the unscaled amount and restarts the window before super reports whether damage
        // landed. Example with CorrosiverHurtCooldown 2: 20 ticks on other difficulties, 40 on
        // NORMAL, 60 on HARD.
        this.toughDamage = amount;
        this.toughTick = MainConfig.CorrosiverHurtCooldown * 20.0 / 2.0;
        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
            this.toughTick = MainConfig.CorrosiverHurtCooldown * 20.0;
        }
        else if (this.m_9236_().m_46791_() == Difficulty.HARD){
            this.toughTick = MainConfig.CorrosiverHurtCooldown * 20.0 * 1.5;
        }
        return super.m_6469_(damageSource, amount * damageBase);
    }
    @Override
    public boolean m_7301_(MobEffectInstance effectInstance) {
        if (effectInstance.m_19544_() == BravirenVillageMobEffects.CORROSIVE.get()) {
            return false;
        }
        else {
            return super.m_7301_(effectInstance);
        }
    }

    @Override
    public void m_7822_(byte id) {
        if (id == 67) {
            BossMusicPlayer.playBossMusic(this);
        }
        else if (id == 68) {
            BossMusicPlayer.stopBossMusic(this);
        }
        else {
            super.m_7822_(id);
        }
    }
    /**
     * The first call, while f_20919_ is still 0 or less, sets a 40-tick dead animation (5 * 8).
     * The entity is discarded once the counter reaches 40, so the animation and the removal end
     * together.
     */
    public void m_6153_() {
        if (this.f_20919_ <= 0) {
            if (!this.m_9236_().m_5776_()) {
                this.setAnimTick(5 * 8);
                this.setAnimationState("dead");
            }
        }
        this.f_20919_++;
        if (this.f_20919_ >= 40 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(RemovalReason.DISCARDED);
        }

    }

    @Override
    public boolean m_214076_(ServerLevel serverLevel, LivingEntity killed) {
        boolean result = super.m_214076_(serverLevel, killed);
        if (!BravirenVillageEntity.isBoss(killed.m_6095_())) {
            if (this.m_9236_().m_5776_()) {
                int particleCount = 24;
                if (BravirenVillageEntity.mobSizeMedium(killed)) {
                    particleCount = 48;
                }
                if (BravirenVillageEntity.mobSizeLarge(killed)) {
                    particleCount = 64;
                }
                if (BravirenVillageEntity.mobSizeGiant(killed)) {
                    particleCount = 128;
                }
                for (int i = 0; i < particleCount; i++) {
                    this.m_9236_().m_7106_(ParticleTypes.f_175821_, killed.m_20208_(0.5), killed.m_20187_(), killed.m_20262_(0.5), 0, 0, 0);
                }
            }
            killed.m_142687_(RemovalReason.KILLED);
        }
        return result;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }
    public void m_7870_(int angerTime) {
        this.remainingPersistentAngerTime = angerTime;
    }
    /**
     * Draws a new anger time from PERSISTENT_ANGER_TIME with this entity's random source and
     * stores it through m_7870_.
     */
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }
    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }
    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return this.getBreedOffspring(level, mob);
    }
}
