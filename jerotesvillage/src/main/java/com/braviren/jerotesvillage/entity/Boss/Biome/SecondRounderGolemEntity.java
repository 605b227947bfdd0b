/*
 * Runs a large boss mob that lies dormant until something engages it, then fights with delayed
 * melee hits, a breath spell, a periodic bombing spell, a damaging cloak and a help spell, and
 * switches to a sword form below half health. Most behaviour is driven by countdown fields that
 * m_8107_ advances every tick; the server makes each decision and broadcasts a byte status id,
 * which m_7822_ uses on clients to mirror the matching timer and start one animation state.
 * Cooldowns and mode flags that clients must see live in synced entity data, and the writer and
 * reader near the middle persist every timer and flag. Incoming damage is scaled in m_6469_ by
 * difficulty and by whether the source counts as a meror attack. Crackiness maps the remaining
 * health fraction to a stage, so a sound plays when a hit moves the golem to a new stage.
 */
package com.braviren.jerotesvillage.entity.Boss.Biome;

import com.google.common.collect.ImmutableList;
import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.entity.BossEntity;
import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.jerotesvillage.entity.in.FireAbsorptionEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.spell.SpellList;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.control.GiantMoveControl;
import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorMachineEntity;
import com.braviren.jerotesvillage.event.BossBarEvent;
import com.braviren.jerotesvillage.goal.SecondRounderGolemMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.SecondRounderGolemRangedAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.navigation.LineNavigation;
import com.braviren.jerotesvillage.spell.OtherSpellFind;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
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
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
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
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;

public class SecondRounderGolemEntity extends MerorMachineEntity implements RangedAttackMob, BossEntity, BreakShieldEntity, FireAbsorptionEntity, SpellUseEntity {
    /**
     * These three fixed UUIDs name the attribute modifiers that setUseSword adds, so it can remove
     * exactly its own modifiers before adding fresh ones and never stacks them.
     */
    private static final UUID ATTACK_DAMAGE_MODIFIER_UUID = UUID.fromString("00a5ab13-dd26-489d-ac07-8f85efa400ee");
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("27bbfc47-7ced-43ee-88c7-4bca3ed4e02d");
    private static final UUID MOVEMENT_SPEED_MODIFIER_UUID = UUID.fromString("fecce94e-9cb6-478e-92ef-a66823b14e53");
    /**
     * Breath and angry cooldowns are synced floats so both sides agree on them; their setters
     * clamp every write into the configured range.
     */
    private static final EntityDataAccessor<Float> BREATH_TICK = SynchedEntityData.m_135353_(SecondRounderGolemEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> ANGRY_TICK = SynchedEntityData.m_135353_(SecondRounderGolemEntity.class, EntityDataSerializers.f_135029_);

    /**
     * Starts as true in m_8097_, so a newly spawned golem counts as legend and therefore turns on
     * all three damage rules below unless a save sets it false.
     */
    private static final EntityDataAccessor<Boolean> IS_LEGEND = SynchedEntityData.m_135353_(SecondRounderGolemEntity.class, EntityDataSerializers.f_135035_);
    @Override
    public boolean hasPercentageDamage()
    {
        // True when this entity's m_20078_ key appears in either config list, or whenever the
        // legend flag is set.
        return MainConfig.HasPercentageDamage.contains(this.m_20078_()) || OtherMainConfig.BossHasPercentageDamage.contains(this.m_20078_()) || isLegend();
    }

    /**
     * Picks the configured percentage by source: anything EntityAndItemFind.MagicResistance
     * accepts uses the magic value, every other source uses the plain attack value.
     */
    public float PercentageDamage(DamageSource damageSource)
    {
        if(EntityAndItemFind.MagicResistance(damageSource))
        {
            return (float) OtherMainConfig.SecondRounderGolemMagicAttackPercentage;
        }
        else {
            return (float) OtherMainConfig.SecondRounderGolemAttackPercentage;
        }
    }

    @Override
    public boolean hasDamageCap()
    {
        // Same pattern as hasPercentageDamage: either config list or the legend flag enables the
        // cap.
        return MainConfig.HasDamageCap.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCap.contains(this.m_20078_()) || isLegend();
    }

    /**
     * The cap is a single config value; neither the source nor the entity changes it.
     */
    public float DamageCap(DamageSource damageSource, Entity entity)
    {
        return (float) OtherMainConfig.SecondRounderGolemDamageCap;
    }
    @Override
    public boolean hasDamageCooldownTick()
    {
        return MainConfig.HasDamageCooldownTick.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCooldownTick.contains(this.m_20078_()) || isLegend();
    }

    /**
     * Sources carrying the checked damage tag get half the configured cooldown; with a config
     * value of 10, tagged sources yield 5 and all others 10.
     */
    public float DamageCooldownTick(DamageSource damageSource, Entity entity)
    {
        float base = 1.0F;
        if(damageSource.m_269533_(DamageTypeTags.f_273918_))
        {
            base = base * 0.5F;
        }

        return (float) OtherMainConfig.SecondRounderGolemDamageCooldownTick * base;
    }

    /**
     * Animation states are public so client code can read them; m_8107_, m_7822_ and m_6153_ start
     * and stop them, and the action handlers in m_7822_ stop the other action states before
     * starting their own.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState standAnimationState = new AnimationState();
    public AnimationState standStartAnimationState = new AnimationState();
    public AnimationState standStopAnimationState = new AnimationState();

    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState attack3AnimationState = new AnimationState();
    public AnimationState blockAnimationState = new AnimationState();
    public AnimationState breathAnimationState = new AnimationState();

    public AnimationState swordAnimationState = new AnimationState();
    public AnimationState attack4AnimationState = new AnimationState();
    public AnimationState attack5AnimationState = new AnimationState();
    public AnimationState attack6AnimationState = new AnimationState();
    public AnimationState angryAnimationState = new AnimationState();
    public AnimationState angrySword1AnimationState = new AnimationState();
    public AnimationState angrySword2AnimationState = new AnimationState();
    public AnimationState angrySword3AnimationState = new AnimationState();
    public AnimationState swordAttackAnimationState = new AnimationState();
    public AnimationState helpAnimationState = new AnimationState();
    public AnimationState cloakAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    /**
     * The boss bar for this golem: m_8024_ feeds it the health fraction, m_6593_ and loading keep
     * its name in step, and loading sets its id again from m_20148_.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.PINK, false);

    /**
     * Sword, cloak and stand are synced flags that only server-side code writes; isUseSword,
     * isCloak and isStand read them on either side.
     */
    private static final EntityDataAccessor<Boolean> SWORD_USE = SynchedEntityData.m_135353_(SecondRounderGolemEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CLOAK = SynchedEntityData.m_135353_(SecondRounderGolemEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> STAND = SynchedEntityData.m_135353_(SecondRounderGolemEntity.class, EntityDataSerializers.f_135035_);

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossEvent.m_6543_(player);
    }
    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    protected MoveControl moveControls = new GiantMoveControl(this);

    public SecondRounderGolemEntity(EntityType<? extends SecondRounderGolemEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(3.1F);
        this.f_21364_ = 1000;
        // Obstacles such as leaves, fences, blocked cells and closed doors get weight 4.0, while
        // hazards, rails, powder snow, lava and water get 0.0.
        this.m_21441_(BlockPathTypes.LEAVES, 4.0F);
        this.m_21441_(BlockPathTypes.FENCE, 4.0F);
        this.m_21441_(BlockPathTypes.BLOCKED, 4.0F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 4.0F);
        this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, 4.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_OTHER, 0.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.POWDER_SNOW, 0.0F);
        this.m_21441_(BlockPathTypes.LAVA, 0.0F);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
        // When the config switch is on, six base attribute values from createAttributes are
        // replaced by config values; health is refilled right after the maximum is raised, so the
        // golem starts at the new maximum rather than the old one.
        if(OtherMainConfig.BossBaseAttributeCanUseConfig)
        {
            this.m_21051_(Attributes.f_22276_).m_22100_(OtherMainConfig.SecondRounderGolemMaxHealth);
            this.m_21153_(this.m_21233_());
            this.m_21051_(Attributes.f_22281_).m_22100_(OtherMainConfig.SecondRounderGolemMeleeDamage);
            this.m_21051_(Attributes.f_22284_).m_22100_(OtherMainConfig.SecondRounderGolemArmor);
            this.m_21051_(Attributes.f_22279_).m_22100_(OtherMainConfig.SecondRounderGolemMovementSpeed);
            this.m_21051_(Attributes.f_22282_).m_22100_(OtherMainConfig.SecondRounderGolemAttackKnockback);
            this.m_21051_(Attributes.f_22278_).m_22100_(OtherMainConfig.SecondRounderGolemKnockbackResistance);
        }
        // Client-side instances only are registered in BossBarEvent.BOSSES.
        if(level.f_46443_)
        {
            BossBarEvent.BOSSES.add(this);
        }
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        // Boss bar progress is current over maximum health, e.g. 218 of 436 gives 0.5.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }

    /**
     * Default base values; the constructor may overwrite all but the last of them from config.
     */
    public static AttributeSupplier.Builder createAttributes()
    {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 436.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 36.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 20.0D);
        builder = builder.m_22268_(Attributes.f_22279_, 0.30D);
        builder = builder.m_22268_(Attributes.f_22282_, 3.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 128.0D);
        return builder;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Melee and ranged goals share priority 1, and both are built with speed 1.25.
        this.f_21345_.m_25352_(1, new SecondRounderGolemMeleeAttackGoal(this, 1.25D, true));
        this.f_21345_.m_25352_(1, new SecondRounderGolemRangedAttackGoal(this, 1.25D, 40, 20.0F));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Player targeting rescans every 10 ticks, requires sight and filters candidates through
        // m_21674_.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class,  10, true, false, this::m_21674_));

    }

    @Override
    public void m_6504_(LivingEntity livingEntity, float power) {
        // The ranged attack does nothing while specialAction is true or the melee countdown is
        // still running.
        if(!specialAction())
        {
            if(attackTick<=0)
            {
                setBreathTick(0.0F);
                // Above a quarter of health each breath also drains the angry meter by the bombing
                // cooldown times four ticks; with a 30-second cooldown that is 30 / 5 * 20 = 120
                // ticks, and the setter clamps the result at 0.
                if(this.m_21223_() / this.m_21233_() > 0.25F)
                {
                    setAngryTick((float) (getAngryTick() - (OtherMainConfig.SecondRounderGolemIntenseBombingCooldown/5.0 * 20.0)));
                }
                // Status 14 makes clients zero their breath cooldown too and start the breath
                // animation.
                m_9236_().m_7605_(this, (byte) 14);
                // Spell level follows difficulty: with a base of 3 it is 2 on peaceful or easy, 3
                // on normal and 4 on hard.
                int spellLevel = getSpellLevel() - 1;
                if (this.m_9236_().m_46791_() == Difficulty.NORMAL)
                {
                    spellLevel = getSpellLevel();
                } else if (this.m_9236_().m_46791_() == Difficulty.HARD)
                {
                    spellLevel = getSpellLevel() + 1;
                }
                SpellList.PoisonBreath(spellLevel, this, livingEntity).spellUse();
            }
        }
    }

    protected @Nullable SoundEvent m_7515_() {
        // The ambient sound plays only while the golem is awake (standTick above 0) and not
        // sitting; returning null gives no sound.
        if(standTick>0 && !this.isInSittingPose())
        {
            return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_AMBIENT;
        }
        return null;
    }

    @Override
    public int m_8100_() {
        return 3200;
    }

    protected @Nullable SoundEvent m_7975_(DamageSource damageSource) {
        // Sources that are not meror attacks get the toughness sound, matching m_6469_, which
        // divides only those sources by toughness.
        if (!EntityAndItemFind.isMerorAttack(damageSource))
        {
            return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_MEROR_TOUGHNESS;
        }

        return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_HURT;
    }

    protected @Nullable SoundEvent m_5592_() {
        return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_DEATH;
    }

    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        this.m_5496_(BravirenVillageSounds.SECOND_ROUNDER_GOLEM_WALK, 0.15F, 1.0F);
    }

    protected float m_6121_() {
        return 5.0F;
    }

    public boolean m_213824_() {
        return true;
    }

    public boolean m_6094_() {
        return false;
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 4.8F;
    }

    /**
     * Health fraction goes through Crackiness.byFraction, e.g. 300 of 436 is about 0.69, which
     * maps to LOW.
     */
    public Crackiness getCrackiness() {
        return Crackiness.byFraction(this.m_21223_() / this.m_21233_());
    }

    public boolean m_5843_() {
        // True only when the motion value exceeds 2.5 and a roll of nextInt(5) lands on 1, i.e.
        // one chance in five.
        return this.m_20184_().m_165925_() > (double)2.5F && this.f_19796_.m_188503_(5) == 1;
    }

    /**
     * Builds the melee reach box: when m_20202_ returns an entity, the box spans both entities'
     * horizontal extents but keeps this golem's own height; otherwise it is the golem's own box.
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

        // Grows the box by sqrt(2.04) - 0.6, about 0.83, on each horizontal side, then by 1.2 on
        // every side, so it reaches about 2.03 blocks beyond the body horizontally and 1.2
        // vertically.
        AABB aabb1 = aabb.m_82377_(Math.sqrt((double)2.04F) - (double)0.6F, 0.0, Math.sqrt((double)2.04F) - (double)0.6F);
        return aabb1.m_82377_(1.2D, 1.2D, 1.2D);
    }

    public boolean m_217066_(LivingEntity livingEntity) {
        // A target counts as in reach when its bounding box intersects the reach box built above.
        return this.m_292684_().m_82381_(livingEntity.m_20191_());
    }

    public @Nullable SoundEvent getBossMusic() {
        return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_MUSIC;
    }

    @Override
    public int getShieldBreakStrength() {
        return 2400;
    }

    /**
     * Water-capable navigation is used if m_20069_ is true when this is called; otherwise
     * LineNavigation.
     */
    protected PathNavigation m_6037_(Level level) {
        if (this.m_20069_()) {
            return new AmphibiousPathNavigation(this, level);
        } else {
            return new LineNavigation(this, level);
        }
    }

    public double FireAbsorptionPercentage() {
        return OtherMainConfig.SecondRounderGolemFireAbsorptionPercentage;
    }

    /**
     * Copied from config when the golem is built; saving and loading keep whatever value the golem
     * then has.
     */
    public int spellLevel = OtherMainConfig.SecondRounderGolemSpellNormalLevel;
    public int getSpellLevel()
    {
        return spellLevel;
    }

    /**
     * Starts at -10, below zero, so a fresh untamed golem is dormant and specialAction is true
     * until something engages it.
     */
    public int standTick = -10;
    /**
     * Melee countdown: m_7327_ sets it to 20 and m_8107_ calls trueHurt when it reads 12, then
     * keeps counting down to 0.
     */
    private int attackTick;

    /**
     * Sword transformation state: -10 before it begins, 15 down to 1 while it plays, 0 for the
     * tick that finishes it, and -1 afterwards so it never begins again.
     */
    private int swordTick = -10;

    /**
     * Sword swing countdown from 35; m_8107_ lands hits at 22 and 5 and the sweep at 1.
     */
    private int swordAttackTick;
    /**
     * Ticks left before blocks may be broken again; the remaining timers are cooldowns in ticks
     * counted down by m_8107_.
     */
    private double blockDestroyTick;
    private double healTick;
    public double cloakTick;
    /**
     * Drives the sit and stand transition of a tamed golem; see the tame branch of m_8107_.
     */
    private int sitTick = 0;
    private double helpTick = 0.0D;

    public float getBreathTick()
    {
        return this.f_19804_.m_135370_(BREATH_TICK);
    }

    public void setBreathTick(float value)
    {
        // Clamped to 0 through the breath cooldown in ticks; a 5-second cooldown caps the value at
        // 100.
        this.f_19804_.m_135381_(BREATH_TICK, Mth.m_14036_(value, 0, (float) OtherMainConfig.SecondRounderGolemBreathCooldown * 20.0F));
    }

    public float getAngryTick()
    {
        return this.f_19804_.m_135370_(ANGRY_TICK);
    }

    public void setAngryTick(float value)
    {
        // Clamped to 0 through the bombing cooldown in ticks, e.g. 0 to 600 for a 30-second
        // cooldown; m_8107_ fires the bombing when the value reaches that cap.
        this.f_19804_.m_135381_(ANGRY_TICK, Mth.m_14036_(value, 0, (float) OtherMainConfig.SecondRounderGolemIntenseBombingCooldown * 20.0F));
    }

    public boolean isUseSword() {
        // Also needs f_20919_ to be zero, which m_6153_ increments, so the sword form reads false
        // once that method has run.
        return (boolean)this.m_20088_().m_135370_(SWORD_USE) && this.f_20919_ == 0;
    }

    public void setUseSword(boolean use) {
        // All three modifiers are removed first, which makes repeated calls, such as the one made
        // on load, harmless.
        this.m_20088_().m_135381_(SWORD_USE, use);
        Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22120_(ATTACK_DAMAGE_MODIFIER_UUID);
        Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22120_(ARMOR_MODIFIER_UUID);
        Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22120_(MOVEMENT_SPEED_MODIFIER_UUID);
        if (use) {
            // Each modifier adds the gap between the sword value and the normal config value, so a
            // base matching the config lands on the sword value; e.g. normal damage 36 and sword
            // damage 50 give +14.
            double meleeDamageDelta = OtherMainConfig.SecondRounderGolemMeleeDamageUseSword - OtherMainConfig.SecondRounderGolemMeleeDamage;
            double armorDelta = OtherMainConfig.SecondRounderGolemArmorUseSword - OtherMainConfig.SecondRounderGolemArmor;
            double speedDelta = OtherMainConfig.SecondRounderGolemMovementSpeedUseSword - OtherMainConfig.SecondRounderGolemMovementSpeed;
            Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22118_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "Use sword attack damage", meleeDamageDelta, AttributeModifier.Operation.ADDITION));
            Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22118_(new AttributeModifier(ARMOR_MODIFIER_UUID, "Use sword armor", armorDelta, AttributeModifier.Operation.ADDITION));
            Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22118_(new AttributeModifier(MOVEMENT_SPEED_MODIFIER_UUID, "Use sword movement speed", speedDelta, AttributeModifier.Operation.ADDITION));
        }
    }

    @Override
    public boolean specialAction()
    {
        // True during the untamed wake-up window (standTick below 0 or above 780), during breath
        // ticks 1 to 19, during the sword transformation and swing, and in the first 20 ticks of
        // the cloak; a 10-second cloak starts at 200 and stays special while above 180.
        return ((this.standTick < 0 || this.standTick > 20 * 39) && !isTame()) || (this.getBreathTick() < 20 && this.getBreathTick() > 0) || swordTick > 0 || swordAttackTick > 0 || cloakTick > (OtherMainConfig.SecondRounderGolemPoisonFireCloakTime  * 20.0D) - 20;
    }

    public boolean isCloak() {
        return (boolean)this.m_20088_().m_135370_(CLOAK);
    }

    public void setCloak(boolean cloak) {
        this.m_20088_().m_135381_(CLOAK, cloak);
    }

    public boolean isStand() {
        return (boolean)this.m_20088_().m_135370_(STAND);
    }

    public void setStand(boolean stand) {
        this.m_20088_().m_135381_(STAND, stand);
    }

    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        // Keeps the boss bar title in step with the entity name.
        this.bossEvent.m_6456_(this.m_5446_());
    }

    public boolean isLegend() {
        return (boolean)this.m_20088_().m_135370_(IS_LEGEND);
    }

    public void setLegend(boolean legend) {
        this.m_20088_().m_135381_(IS_LEGEND, legend);
    }

    @Override
    public boolean isLegendary() {
        // A golem counts as legendary through the flag itself or when all three damage rules are
        // enabled.
        return isLegend() || (hasPercentageDamage() && hasDamageCap() && hasDamageCooldownTick());
    }

    public void m_7380_(CompoundTag compoundTag) {
        // Every timer and mode flag is written so a reloaded golem resumes mid-attack; breath and
        // angry are read from synced data.
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("IsLegend", isLegend());
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128405_("StandTick", this.standTick);
        compoundTag.m_128379_("IsUseSword", this.isUseSword());
        compoundTag.m_128379_("IsCloak", this.isCloak());
        compoundTag.m_128379_("IsStand", this.isStand());
        compoundTag.m_128405_("AttackTick", this.attackTick);
        compoundTag.m_128350_("BreathTick", this.getBreathTick());
        compoundTag.m_128350_("AngryTick", this.getAngryTick());
        compoundTag.m_128405_("SwordTick", this.swordTick);
        compoundTag.m_128405_("SwordAttackTick", this.swordAttackTick);
        compoundTag.m_128347_("BlockDestroyTick", this.blockDestroyTick);
        compoundTag.m_128347_("HealTick", this.healTick);
        compoundTag.m_128347_("CloakTick", this.cloakTick);
        compoundTag.m_128405_("SitTick", this.sitTick);
        compoundTag.m_128347_("HelpTick", this.helpTick);
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // The boss bar name is refreshed only when m_8077_ holds.
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        this.setLegend(compoundTag.m_128471_("IsLegend"));
        // An older save without SpellLevel keeps the default level.
        if (compoundTag.m_128441_("SpellLevel")) {
            this.spellLevel = compoundTag.m_128451_("SpellLevel");
        }

        // Sword, cloak, stand, breath and angry are restored only when their keys exist, so their
        // absence keeps the defaults; the integer and double timers are read unconditionally.
        this.standTick = compoundTag.m_128451_("StandTick");
        if (compoundTag.m_128441_("IsUseSword")) {
            // Going through setUseSword rather than writing the flag directly also reapplies the
            // sword attribute modifiers.
            this.setUseSword(compoundTag.m_128471_("IsUseSword"));
        }
        if (compoundTag.m_128441_("IsCloak")) {
            this.setCloak(compoundTag.m_128471_("IsCloak"));
        }
        if (compoundTag.m_128441_("IsStand")) {
            this.setStand(compoundTag.m_128471_("IsStand"));
        }
        this.attackTick = compoundTag.m_128451_("AttackTick");
        if (compoundTag.m_128441_("BreathTick")) {
            // The setters clamp loaded values, so a config with a shorter cooldown trims a saved
            // breath or angry value on load.
            this.setBreathTick(compoundTag.m_128457_("BreathTick"));
        }
        if (compoundTag.m_128441_("AngryTick")) {
            this.setAngryTick(compoundTag.m_128457_("AngryTick"));
        }
        this.swordTick = compoundTag.m_128451_("SwordTick");
        this.swordAttackTick = compoundTag.m_128451_("SwordAttackTick");
        this.blockDestroyTick = compoundTag.m_128459_("BlockDestroyTick");
        this.healTick = compoundTag.m_128459_("HealTick");
        this.cloakTick = compoundTag.m_128459_("CloakTick");
        this.sitTick = compoundTag.m_128451_("SitTick");
        this.helpTick = compoundTag.m_128459_("HelpTick");
        // Runs last, after all timers, so the boss bar id matches the entity's m_20148_.
        this.bossEvent.setId(this.m_20148_());
    }

    protected void m_8097_() {
        // Initial synced values: no sword, no cloak, stand flag false, both cooldowns at 0 and
        // legend on.
        super.m_8097_();
        this.m_20088_().m_135372_(SWORD_USE, false);
        this.m_20088_().m_135372_(CLOAK, false);
        this.m_20088_().m_135372_(STAND, false);

        this.m_20088_().m_135372_(BREATH_TICK, 0.0F);
        this.m_20088_().m_135372_(ANGRY_TICK, 0.0F);
        this.m_20088_().m_135372_(IS_LEGEND, true);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> dataId) {
        super.m_7350_(dataId);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Status 67 starts the boss music on clients, 68 stops it
        if(!m_9236_().f_46443_ && getBossMusic() != null)
        {
            // This check runs on every server tick, so clients keep receiving 67 while a living
            // player is the target and 68 at all other times.
            if(!m_20067_() && m_5448_() instanceof Player player && player.m_6084_())
            {
                m_9236_().m_7605_(this, (byte) 67);
            }
            else
            {
                m_9236_().m_7605_(this, (byte) 68);
            }
        }
    }

    public void m_8107_() {
        // Drives every timer once per tick; the server makes the decisions and broadcasts status
        // ids, and m_7822_ mirrors them on clients.
        super.m_8107_();

        // Refreshes the boss bar on every call.
        this.bossEvent.update();
        if(m_20069_())
        {
            this.f_19812_ = true;
        }

        // The idle loop runs while an untamed golem is alive and awake, or while a tamed one is
        // not sitting; otherwise it is stopped.
        if((this.m_6084_() && !isTame() && this.standTick > 0) || (isTame() && !isInSittingPose()))
        {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }
        else
        {
            this.idleAnimationState.m_216973_();
        }
        if(this.f_20919_ == 0)
        {
            // Tamed golems skip the dormancy logic and use sitTick for the sit and stand
            // transition instead.
            if(isTame())
            {
                if(isInSittingPose())
                {
                    idleAnimationState.m_216973_();
                }
                else
                {
                    standAnimationState.m_216973_();
                }

                // Sitting down sets sitTick to 40; the start animation plays at 40 and hands over
                // to the stand loop at 20, and the count stops at 5 so it stays positive while the
                // golem sits.
                if(isInSittingPose() && sitTick<=0)
                {
                    this.sitTick = 40;
                }
                // Standing up while sitTick is still positive plays the stop animation once and
                // resets sitTick to 0, so the next sit starts again from 40.
                if(!isInSittingPose() && sitTick>0)
                {
                    standStopAnimationState.m_216977_(this.f_19797_);
                    this.sitTick = 0;
                    standAnimationState.m_216973_();
                    standStartAnimationState.m_216973_();
                }
                if(this.sitTick == 40)
                {
                    standStartAnimationState.m_216977_(this.f_19797_);
                }
                if(this.sitTick == 20)
                {
                    standStartAnimationState.m_216973_();
                    standAnimationState.m_216977_(this.f_19797_);
                }
                if(this.sitTick > 5)
                {
                    this.sitTick--;
                }
            }
            else
            {
                // standTick counts down from 800 while active; at or below 0 the golem stands dormant
                if(this.standTick >= 0)
                {
                    this.standTick--;
                }
                // While dormant, a one-in-a-hundred roll per tick restores 5 health.
                if(this.standTick < 0 && f_19796_.m_188503_(100) == 1 && this.f_20919_ == 0)
                {
                    this.m_5634_(5.0F);
                }

                // Anything that engages the golem wakes it: from dormant or nearly dormant it
                // jumps to 800, otherwise it is raised to 780; because the countdown runs first,
                // an engaged golem goes 780 to 779 and back to 780 each tick and stays pinned
                // there.
                if(this.m_5912_() || this.m_5448_() != null || this.m_21188_() != null)
                {
                    // Waking at 800 gives 20 ticks above 780 in which specialAction is true, which
                    // leaves room for the wake animation before attacks may start.
                    if(standTick<=20)
                    {
                        this.standTick = 20 * 40;
                        if(!m_9236_().m_5776_())
                        {
                            setStand(false);
                        }
                    }
                    else if(this.standTick < 20 * 39)
                    {
                        this.standTick = 20 * 39;
                    }
                }
                // At 800 only the stop animation runs; at 780 all three stand animations are
                // cleared.
                if(this.standTick == 20 * 40)
                {
                    standStartAnimationState.m_216973_();
                    standAnimationState.m_216973_();
                    standStopAnimationState.m_216977_(this.f_19797_);
                    idleAnimationState.m_216973_();
                }
                if(this.standTick == 20 * 39)
                {
                    standStartAnimationState.m_216973_();
                    standAnimationState.m_216973_();
                    standStopAnimationState.m_216973_();
                }
                // After the fight ends the count runs from 780 down to 20, about 38 seconds, then
                // starts the start animation for one second before reaching 0.
                if(this.standTick == 20)
                {
                    standStopAnimationState.m_216973_();
                    standAnimationState.m_216973_();
                    standStartAnimationState.m_216977_(this.f_19797_);
                }
                // At 0 or below the golem holds the stand loop, and the server sets the synced
                // stand flag once.
                if(this.standTick <= 0)
                {
                    standStartAnimationState.m_216973_();
                    standStopAnimationState.m_216973_();
                    standAnimationState.m_216977_(this.f_19797_);
                    if(!isStand()  && !m_9236_().m_5776_())
                    {
                        setStand(true);
                    }
                }
                else {
                    standAnimationState.m_216973_();
                }
            }
        }
        // Passive healing only runs after healTick, which every hit resets, has run out: below 20%
        // health a one-in-100 roll heals 20, otherwise a one-in-200 roll heals 10.
        if(healTick <= 0.0D)
        {
            if(this.m_21223_() / this.m_21233_() < 0.2)
            {
                if(f_19796_.m_188503_(100) == 1 && this.f_20919_ == 0)
                {
                    this.m_5634_(20.0F);
                }
            }
            else if(f_19796_.m_188503_(200) == 1 && this.f_20919_ == 0)
            {
                this.m_5634_(10.0F);
            }
        }
        // Breath refills by one tick per tick up to its cap; the ranged attack resets it to 0.
        if(this.getBreathTick() < 20.0D * OtherMainConfig.SecondRounderGolemBreathCooldown)
        {
            setBreathTick(this.getBreathTick() + 1);
        }


        // The hit lands when the 20-tick melee countdown reads 12, i.e. 8 ticks after the swing
        // starts; this check comes before the decrement so the value 12 is seen exactly once.
        if(this.attackTick == 12 && this.f_20919_ == 0)
        {
            this.trueHurt();
        }
        if(this.attackTick>0)
        {
            this.attackTick--;
        }
        if(this.blockDestroyTick>0.0D)
        {
            this.blockDestroyTick--;
        }
        // Block breaking is tried when the cooldown is over, the gamerule allows it, and either
        // f_19862_ is set or the target is higher up while f_19863_ is set.
        if(this.blockDestroyTick<=0.0D && (this.f_19862_ || (this.m_5448_() != null && this.m_5448_().m_20186_() > this.m_20186_() && f_19863_) ) && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_))
        {
            boolean canBlockDestroy = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
            // Main.BlockDestroy is given 60.0F; only when it reports success does the cooldown
            // restart from the config value in seconds times 20.
            boolean blockDestroy = Main.BlockDestroy(this, 60.0F);
            if(blockDestroy)
            {
                this.blockDestroyTick = OtherMainConfig.SecondRounderGolemBreakBlockCooldown * 20.0D;
                // Breaking blocks doubles as an attack when the golem is free: it hits through
                // trueHurt and sends status 12, so clients restart the same cooldown and play the
                // block animation.
                if(!specialAction() && attackTick<=0 && m_6084_())
                {
                    trueHurt();
                    m_9236_().m_7605_(this, (byte) 12);
                    if(!this.m_20067_())
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_BLOCK, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
            }
            if(!m_9236_().f_46443_)
            {
                if(!canBlockDestroy)
                {
                    if(m_20096_())
                    {
                        m_6135_();
                    }
                }
            }
        }
        // The angry meter only changes while the golem is free: without a target or aggression it
        // drains by one per tick on the server, in combat it rises by one per tick.
        if(!specialAction() && attackTick<=0)
        {
            if(this.m_5448_() == null && !this.m_5912_())
            {
                if(getAngryTick() > 0 && !m_9236_().m_5776_())
                {
                    setAngryTick(getAngryTick() - 1);
                }
            }
            else {
                // A full meter casts IntenseBombing with the difficulty-adjusted spell level, 16
                // and 4.0, then resets to 0; with a 30-second cooldown that takes 600 free combat
                // ticks, fewer when hits add to the meter.
                if(getAngryTick() >= OtherMainConfig.SecondRounderGolemIntenseBombingCooldown * 20.0)
                {
                    int spellLevel = getSpellLevel() - 1;
                    if (this.m_9236_().m_46791_() == Difficulty.NORMAL)
                    {
                        spellLevel = getSpellLevel();
                    } else if (this.m_9236_().m_46791_() == Difficulty.HARD)
                    {
                        spellLevel = getSpellLevel() + 1;
                    }

                    if(!m_20067_())
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_ANGRY, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);

                    OtherSpellFind.IntenseBombing(this, spellLevel, 16, 4.0F);

                    if(!m_9236_().m_5776_())
                    {
                        setAngryTick(0.0F);
                    }
                    // Status 15 lets clients play the angry animation, or one of three sword
                    // variants in sword form.
                    m_9236_().m_7605_(this, (byte) 15);
                }
                else if(getAngryTick() < OtherMainConfig.SecondRounderGolemIntenseBombingCooldown * 20.0){
                    setAngryTick(getAngryTick() + 1);
                }
            }
        }
        // The sword transformation starts once below half health, and only while swordTick is
        // still below -1; since it ends at -1, it never repeats.
        if(this.m_21223_() < this.m_21233_() / 2.0F && this.swordTick < -1)
        {
            m_9236_().m_7605_(this, (byte) 13);
            this.swordTick = 15;
        }
        if(this.swordTick>0)
        {
            this.swordTick--;
        }
        // At 0 the server switches on sword form, which also applies the sword attribute
        // modifiers, and swordTick moves to -1 on both sides.
        if(this.swordTick == 0)
        {
            if(!m_9236_().f_46443_)
            {
                setUseSword(true);
            }
            this.swordTick = -1;
        }
        if(this.swordAttackTick>0)
        {
            this.swordAttackTick--;
        }
        // The sword swing lands two hits, at 22 and at 5; the count starts at 35 and is
        // decremented first, so they fall 13 and 30 ticks after the swing starts.
        if((swordAttackTick==5 || swordAttackTick==22) && this.f_20919_ == 0)
        {
            trueHurt();

            if(this.m_9236_() instanceof ServerLevel)
            {
                // Sends 48 particle bursts of 5 each around a point 1.2 times the width out on
                // each horizontal axis.
                for(int i1 = 0;i1<48;i1++)
                {
                    ((ServerLevel)m_9236_()).m_8767_(ParticleTypes.f_123766_, m_20208_(1.2000000476837158), m_20187_(), m_20262_(1.2000000476837158), 5, 0.0D, 0.0D, 0.0D, (double)0);
                }
            }
            if(!m_20067_())
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_ATTACK_2, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
        }
        // The swing ends with SecondRounderSweep using the current attack damage attribute.
        if(swordAttackTick==1)
        {
            OtherSpellFind.SecondRounderSweep(this, this.m_21133_(Attributes.f_22281_), 1);
            if(!m_20067_())
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_SWORD_ATTACK, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
        }

        if(!specialAction() && attackTick<=0)
        {
            // With a target, an unused cloak and a free golem, the cloak starts with a 1-in-600
            // chance per tick, so it averages once per 600 eligible ticks.
            if(m_5448_() != null && this.cloakTick <= 0.0D && this.m_217043_().m_188501_() < 0.0016666667F)
            {
                this.cloakTick = OtherMainConfig.SecondRounderGolemPoisonFireCloakTime * 20.0D;
                // Status 17 makes clients set the same cloak time, play the cloak animation and
                // show the cloak particle once.
                m_9236_().m_7605_(this, (byte) 17);
                if(!m_20067_())
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_CLOAK, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }

            // The poison fire cloak hurts everything nearby every 5 ticks
            if(cloakTick > 0 && cloakTick % 5.0 == 0)
            {
                // Because specialAction is true in the cloak's first 20 ticks, this block is
                // skipped then, so the first burn comes 20 ticks in; a 200-tick cloak first hurts
                // at 180, then every 5 ticks.
                List<LivingEntity> list = m_9236_().m_45976_(LivingEntity.class, m_292684_());

                for (LivingEntity livingentity : list) {
                    // Skips targets whose squared distance exceeds 128, about 11.3 blocks, and
                    // anything AttackFind.FindCanNotAttack excludes.
                    if (livingentity == null || this.m_20280_(livingentity) > 128.0D || AttackFind.FindCanNotAttack(this, livingentity)) {
                        continue;
                    }

                    DamageSource damageSource = new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268684_), this, this.m_269323_());
                    // Each burn deals a quarter of the attack damage attribute, e.g. 36 / 4 = 9.
                    livingentity.m_6469_(damageSource, (float) this.m_21133_(Attributes.f_22281_) / 4.0F);

                    livingentity.m_20254_(OtherMainConfig.SecondRounderGolemPoisonFireCloakFireTime);

                    // Poison level follows difficulty like the spell level; the effect lasts level
                    // times 20 ticks at amplifier equal to the level, e.g. config 2 on hard gives
                    // 60 ticks at amplifier 3.
                    int potionLevel = OtherMainConfig.SecondRounderGolemPoisonFireCloakPotionLevel - 1;
                    if (this.m_9236_().m_46791_() == Difficulty.NORMAL)
                    {
                        potionLevel = OtherMainConfig.SecondRounderGolemPoisonFireCloakPotionLevel;
                    }
                    else if (this.m_9236_().m_46791_() == Difficulty.HARD)
                    {
                        potionLevel = OtherMainConfig.SecondRounderGolemPoisonFireCloakPotionLevel + 1;
                    }

                    if(!livingentity.m_9236_().f_46443_)
                    {
                        livingentity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, potionLevel * 20, potionLevel));
                    }
                }
            }

            // The help spell needs a target and its cooldown done, then has a 1-in-120 chance per
            // tick; it casts I_Sages with three times the spell level for both counts and 32 as
            // the last argument.
            if(m_5448_() != null && this.helpTick <= 0.0D && this.m_217043_().m_188501_() < 0.008333334F)
            {
                this.helpTick = OtherMainConfig.SecondRounderGolemSagesCooldown * 20.0D;
                m_9236_().m_7605_(this, (byte) 18);
                OtherSpellFind.I_Sages(this, getSpellLevel() * 3, 2, getSpellLevel() * 3, 2, 32);

                if(!m_20067_())
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_HELP, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
            // The help cooldown only counts down while the golem is free, so it pauses during
            // attacks and special actions.
            if(this.helpTick>0.0D)
            {
                this.helpTick--;
            }
        }

        // The cloak timer counts down every tick, and the server keeps the synced cloak flag equal
        // to whether time remains.
        if(cloakTick>0.0D)
        {
            this.cloakTick--;
            if(!isCloak()  && !m_9236_().f_46443_)
            {
                setCloak(true);
            }
        }
        else {
            if(isCloak()  && !m_9236_().f_46443_)
            {
                setCloak(false);
            }
        }
        if(this.healTick>0.0D)
        {
            this.healTick--;
        }
    }

    protected void m_7324_(Entity entity) {
        // Touching a living entity makes it the target when the golem is untamed, not aggressive,
        // m_21525_ is false and the entity passes the three checks; the push itself is still
        // handled by the superclass.
        if (!this.m_21525_() && !this.isTame() && !this.m_5912_() && entity instanceof LivingEntity livingentity) {

            if (this.m_6779_(livingentity) && this.m_6549_(livingentity.m_6095_()) && !this.m_7307_(livingentity)) {
                this.m_6710_((LivingEntity)entity);
            }
        }
        super.m_7324_(entity);
    }

    @Override
    public boolean m_7327_(Entity entity) {
        // A melee swing only starts when the golem is free and awake with standTick at most 780.
        if(!specialAction() && standTick <= 20 * 39)
        {
            if(attackTick<=0)
            {
                if (!this.m_9236_().f_46443_)
                {
                    // Above a third of health every swing empties the angry meter, so steady melee
                    // delays the bombing.
                    if(m_21223_() / m_21233_() > 0.33333334F)
                    {
                        this.setAngryTick(0);
                    }
                }
                // In sword form a 10% roll starts the 35-tick sword swing (status 16) instead of
                // the normal 20-tick melee countdown (status 4).
                if(this.m_217043_().m_188501_() > 0.9F && isUseSword())
                {
                    this.swordAttackTick = 35;
                    m_9236_().m_7605_(this, (byte) 16);
                    return true;
                }
                this.attackTick = 20;
                m_9236_().m_7605_(this, (byte) 4);
                return true;
            }
        }
        return false;
    }
    /**
     * Hits every valid entity in the reach box at once, so one swing can strike several targets;
     * it always returns true.
     */
    public boolean trueHurt()
    {
        if(!m_20067_())
        {
            if(!isUseSword())
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_ATTACK_1, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            else
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_ATTACK_2, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
        }
        // The reach box grows on each side by 2 per difficulty step, doubled in sword form:
        // peaceful and easy add 0, normal 2 (4 with sword), hard 4 (8 with sword).
        int levels = 0;
        if (this.m_9236_().m_46791_() == Difficulty.NORMAL)
        {
            levels = 1;
        } else if (this.m_9236_().m_46791_() == Difficulty.HARD)
        {
            levels = 2;
        }
        int swordMultiple = 1;
        if(this.isUseSword())
        {
            swordMultiple = 2;
        }
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, m_292684_().m_82377_((double) levels * 2 * swordMultiple, (double) levels * 2 * swordMultiple, (double) levels * 2 * swordMultiple));

        for (LivingEntity target : list) {
            // Skips null entries, targets beyond squared distance 128, those
            // AttackFind.FindCanNotAttack excludes and those out of line of sight.
            if (target == null || this.m_20280_(target) > 128.0D || AttackFind.FindCanNotAttack(this, target) || !m_142582_(target)) {
                continue;
            }

            float Multiple = 1.0F;
            // Targets of the VARIANT_ZSIEIN type take five times the attack damage.
            if(target.m_6095_() == BravirenVillageEntityType.VARIANT_ZSIEIN.get())
            {
                Multiple = 5.0F;
            }
            AttackFind.attackBegin(this, target);
            float damage = (float) this.m_21133_(Attributes.f_22281_) * Multiple;
            float percentage = 0.0F;
            boolean canAttack = false;

            if(!isUseSword())
            {
                percentage = (float) OtherMainConfig.SecondRounderGolemAttackPercentage;
                canAttack = AttackFind.attackAfter(this,target,0.0F,1.0F,true,damage);
            }
            else
            {
                // In sword form, when Main.randomReach(random, 1, 4) returns 1 the hit goes
                // through the normal attack path; otherwise it uses a custom damage source made
                // from this golem as both direct and causing entity.
                if(Main.randomReach(this.m_217043_(), 1, 4) == 1)
                {
                    percentage = (float) OtherMainConfig.SecondRounderGolemSwordAttackPercentage;
                    canAttack = AttackFind.attackAfter(this,target,0.0F,1.0F,true,damage);
                }
                else
                {
                    percentage = (float) OtherMainConfig.SecondRounderGolemSwordAttackPercentage;
                    canAttack = AttackFind.attackAfterCustomDamage(this,target, this.m_269291_().m_269104_(this, this), 0.0F,1.0F,true,damage);
                }
                if(canAttack)
                {
                    // Sword hits add knockback from the attribute plus enchantments at half
                    // strength along the golem's facing, and cut the golem's own horizontal motion
                    // to 60%.
                    float knockback = (float)this.m_21133_(Attributes.f_22282_) + EnchantmentHelper.m_44894_(this);
                    if (knockback > 0.0F) {
                        target.m_147240_((double)(knockback * 0.5F), (double) Mth.m_14031_(this.m_146908_() * ((float)Math.PI / 180F)), (double)(-Mth.m_14089_(this.m_146908_() * ((float)Math.PI / 180F))));
                        this.m_20256_(this.m_20184_().m_82542_(0.6D, 1.0D, 0.6D));
                    }
                }
            }

            if(canAttack)
            {
                BlockPos blockpos = target.m_20097_();
                BlockState blockstate = target.m_9236_().m_8055_(blockpos);
                if (this.m_9236_() instanceof ServerLevel && !blockstate.m_60795_()) {
                    ((ServerLevel)this.m_9236_()).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, blockstate), target.m_20185_(), target.m_20186_(), target.m_20189_(), 15, 0.3D, 0.0D, 0.3D, (double)0.0F);
                }
                double X = -Mth.m_14031_(this.m_146908_() * 0.017453292F);
                double Z = Mth.m_14089_(this.m_146908_() * 0.017453292F);
                if(this.m_9236_() instanceof ServerLevel)
                {
                    for(int i1 = 0;i1<15;i1++)
                    {
                        double p_call_x = this.m_20185_() + X + (double) (this.m_217043_().m_188501_() - 0.5F) * 2.0F - (this.m_20185_() - target.m_20185_()) / 2.0;
                        double p_call_y = this.m_20227_( 0.5D) + this.m_217043_().m_188501_() - 0.5D - (this.m_20186_() - target.m_20186_()) / 2.0;
                        double p_call_z = this.m_20189_() + Z + (double) (this.m_217043_().m_188501_() - 0.5F) * 2.0F - (this.m_20189_() - target.m_20189_()) / 2.0;
                        ((ServerLevel)m_9236_()).m_8767_(ParticleTypes.f_123766_, p_call_x, p_call_y, p_call_z, 0, X, 0.0D, Z, (double)0);
                    }
                }

                // Extra push away from the golem is scaled by 1 minus knockback resistance,
                // floored at 0; a target 5 blocks east with no resistance gains 5 * 0.04 = 0.2
                // eastward speed.
                double d13 = Math.max(0.0D, 1.0D - target.m_21133_(Attributes.f_22278_));
                if(Main.mobSizeSmall(target) || Main.mobSizeMedium(target) || Main.mobSizeLarge(target))
                if(!EntityAndItemFind.isNoSpecialKnockback(target.m_6095_()))
                    target.m_20256_(target.m_20184_().m_82520_(-(this.m_20185_() - target.m_20185_()) * 0.04D * d13, -(this.m_20186_() - target.m_20186_()) * 0.02D * d13, -(this.m_20189_() - target.m_20189_()) * 0.04D * d13));

                // Small explosions happen with chance levels times sword multiple out of 10: 0 on
                // easy, 1 or 2 on normal, 2 or 4 on hard.
                if(this.f_19796_.m_188503_(10) < (levels*swordMultiple))
                {
                    this.m_9236_().m_255391_(this, target.m_20185_(), target.m_20186_(), target.m_20189_(), (float)0.2, false, Level.ExplosionInteraction.NONE);
                }
                // A struck player has any shield in either hand put on a 2000-tick cooldown.
                if (target instanceof Player player) {
                    Item mainHandItem = target.m_21120_(InteractionHand.MAIN_HAND).m_41720_();
                    Item offhandItem = target.m_21206_().m_41720_();
                    if (mainHandItem instanceof ShieldItem)
                    {
                        player.m_36335_().m_41524_(mainHandItem,2000);
                    }
                    if (offhandItem instanceof ShieldItem)
                    {
                        player.m_36335_().m_41524_(offhandItem,2000);
                    }
                }
            }

        }
        Main.sweepAttack(this);
        return true;
    }

    @Override
    public boolean m_6673_(DamageSource damageSource)
    {
        // Returns true for every source while the sword transformation is running, and for sources
        // with the checked tag.
        if(this.swordTick>0) return true;
        if (damageSource.m_269533_(DamageTypeTags.f_268415_))
            return true;
        return super.m_6673_(damageSource);
    }


    public boolean m_6469_(DamageSource damagesource, float amount) {
        // Sources the check above accepts go straight to the superclass with the unscaled amount.
        if(this.m_6673_(damagesource))
        {
            return super.m_6469_(damagesource, amount);
        }
        // Toughness is multiplied by difficulty, 0.5 on peaceful or easy, 1.0 on normal and 1.5 on
        // hard; with toughness 4 on normal a 20-point hit becomes 20 / 4 = 5.
        float difficultyMultiplier = 0.5F;
        if (this.m_9236_().m_46791_() == Difficulty.NORMAL)
        {
            difficultyMultiplier = 1.0F;
        }
        else if (this.m_9236_().m_46791_() == Difficulty.HARD)
        {
            difficultyMultiplier = 1.5F;
        }
        // Every hit restarts the healing delay and adds the bombing cooldown value in ticks to the
        // angry meter, e.g. 30 for a 30-second cooldown, before any scaling is applied.
        this.healTick = OtherMainConfig.SecondRounderGolemNotAttackedStartHealCooldown * 20.0D;
        this.setAngryTick((float) (getAngryTick() + (OtherMainConfig.SecondRounderGolemIntenseBombingCooldown/20.0 * 20.0)));
        // Non-meror attacks are reduced by the golem's toughness
        float damage = (float) (amount / (OtherMainConfig.SecondRounderGolemNormalMerorToughnessNonMagical * difficultyMultiplier));
        if(EntityAndItemFind.MagicResistance(damagesource))
        {
            damage = (float) (amount / (OtherMainConfig.SecondRounderGolemNormalMerorToughnessMagical * difficultyMultiplier));
        }
        // Meror attacks skip toughness: full damage normally, half in sword form.
        if(isUseSword())
        {
            if (EntityAndItemFind.isMerorAttack(damagesource))
                damage = amount * 0.5F;
        }
        else {
            if (EntityAndItemFind.isMerorAttack(damagesource))
                damage = amount;
        }


        // The stage is read before the hit, so the damage sound plays only when an accepted hit
        // moves health across a Crackiness threshold.
        SecondRounderGolemEntity.Crackiness crackiness = this.getCrackiness();
        boolean flag = super.m_6469_(damagesource, damage);
        if (flag && this.getCrackiness() != crackiness) {
            this.m_5496_(BravirenVillageSounds.SECOND_ROUNDER_GOLEM_DAMAGE, 1.0F, 1.0F);
        }
        return flag;
    }

    protected void m_6731_(LivingEntity livingEntity) {
        // Calls m_5810_ on the entity; for players it also calls m_36384_(true) and puts any held
        // shield on a 2000-tick cooldown, like trueHurt does.
        livingEntity.m_5810_();
        if(livingEntity instanceof Player player)
        {
            ((Player)livingEntity).m_36384_(true);

            Item mainHandItem = player.m_21120_(InteractionHand.MAIN_HAND).m_41720_();
            Item offhandItem = player.m_21206_().m_41720_();
            if (mainHandItem instanceof ShieldItem)
            {
                player.m_36335_().m_41524_(mainHandItem,2000);
            }
            if (offhandItem instanceof ShieldItem)
            {
                player.m_36335_().m_41524_(offhandItem,2000);
            }
        }

        if(!livingEntity.m_9236_().f_46443_)
        {
            this.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
        }

        // The final attack call passes 0.0F damage with multipliers 1.0F and 2.0F through the
        // custom damage source.
        AttackFind.attackAfterCustomDamage(this, livingEntity, this.m_269291_().m_269104_(this, this),1.0F,2.0F,false, 0.0F);
    }


    @Override
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        // Four custom effects are always refused; every other effect is left to the superclass.
        if(mobEffectInstance.m_19544_() == BravirenMobEffects.ABACK.get())
        {
            return false;
        }
        if(mobEffectInstance.m_19544_() == BravirenMobEffects.ANESTHETIZED.get())
        {
            return false;
        }
        if(mobEffectInstance.m_19544_() == BravirenMobEffects.ANESTHETIZED_HOLD.get())
        {
            return false;
        }
        if(mobEffectInstance.m_19544_() == BravirenMobEffects.ENSLAVEMENT.get())
        {
            return false;
        }
        return super.m_7301_(mobEffectInstance);
    }

    public void m_7822_(byte id) {
        // Client side of status 4: a roll of nextInt(30) chooses the swing, without sword attack1
        // for 28 to 29, attack2 for 0 to 9 and attack3 otherwise; with sword attack4 for 21 to 29,
        // attack5 for 0 to 14 and attack6 for 15 to 20.
        if (id == 4) {
            int random = this.f_19796_.m_188503_(30);

            if(!specialAction()  || standTick>(20*39))
            {
                if(!isUseSword())
                {
                    if (random > 27) {
                        this.attack1AnimationState.m_216977_(this.f_19797_);
                    } else if (random < 10) {
                        this.attack2AnimationState.m_216977_(this.f_19797_);
                    } else {
                        this.attack3AnimationState.m_216977_(this.f_19797_);
                    }
                }
                else {
                    if (random > 20) {
                        this.attack4AnimationState.m_216977_(this.f_19797_);
                    } else if (random < 15) {
                        this.attack5AnimationState.m_216977_(this.f_19797_);
                    } else {
                        this.attack6AnimationState.m_216977_(this.f_19797_);
                    }
                }
            }
        } else if(id == 12) {
            // Status 12 mirrors the server's block-breaking cooldown so clients agree on it; the
            // animation is held back during the sword transformation.
            this.blockDestroyTick = OtherMainConfig.SecondRounderGolemBreakBlockCooldown * 20.0D;
            if(swordTick<=0)
            {
                this.blockAnimationState.m_216977_(this.f_19797_);
            }
        } else if(id == 13) {
            // Status 13 starts the same 15-tick transformation countdown on clients and its
            // animation.
            this.swordTick = 15;
            this.swordAnimationState.m_216977_(this.f_19797_);
        } else if (id == 14) {
            // Status 14 and the statuses below stop the other action animations before starting
            // their own, except while the sword transformation plays, so it is never cut short.
            setBreathTick(0.0F);
            if(swordTick<=0)
            {
                attack1AnimationState.m_216973_();
                attack2AnimationState.m_216973_();
                attack3AnimationState.m_216973_();
                blockAnimationState.m_216973_();
                swordAnimationState.m_216973_();
                attack4AnimationState.m_216973_();
                attack5AnimationState.m_216973_();
                attack6AnimationState.m_216973_();
                angryAnimationState.m_216973_();
                cloakAnimationState.m_216973_();
                helpAnimationState.m_216973_();
                breathAnimationState.m_216977_(this.f_19797_);
            }
        } else if (id == 15) {
            if(swordTick<=0)
            {
                attack1AnimationState.m_216973_();
                attack2AnimationState.m_216973_();
                attack3AnimationState.m_216973_();
                blockAnimationState.m_216973_();
                breathAnimationState.m_216973_();
                swordAnimationState.m_216973_();
                attack4AnimationState.m_216973_();
                attack5AnimationState.m_216973_();
                attack6AnimationState.m_216973_();
                cloakAnimationState.m_216973_();
                helpAnimationState.m_216973_();
                if(!isUseSword())
                {
                    angryAnimationState.m_216977_(this.f_19797_);
                }
                else
                {
                    // Sword-form angry variants use the same nextInt(30) roll: 21 to 29 gives the
                    // first, 0 to 9 the second and 10 to 20 the third.
                    int random = this.f_19796_.m_188503_(30);

                    if (random > 20) {
                        this.angrySword1AnimationState.m_216977_(this.f_19797_);
                    } else if (random < 10) {
                        this.angrySword2AnimationState.m_216977_(this.f_19797_);
                    } else {
                        this.angrySword3AnimationState.m_216977_(this.f_19797_);
                    }
                }
            }
        } else if (id == 16) {
            // Status 16 mirrors the 35-tick sword swing countdown on clients.
            this.swordAttackTick = 35;
            this.swordAttackAnimationState.m_216977_(this.f_19797_);
        } else if (id == 17) {
            // Status 17 mirrors the cloak time and shows the cloak particle above the head unless
            // m_20145_ is true.
            this.cloakTick = OtherMainConfig.SecondRounderGolemPoisonFireCloakTime * 20.0D;
            if(swordTick<=0)
            {
                attack1AnimationState.m_216973_();
                attack2AnimationState.m_216973_();
                attack3AnimationState.m_216973_();
                blockAnimationState.m_216973_();
                breathAnimationState.m_216973_();
                swordAnimationState.m_216973_();
                attack4AnimationState.m_216973_();
                attack5AnimationState.m_216973_();
                attack6AnimationState.m_216973_();
                angryAnimationState.m_216973_();
                helpAnimationState.m_216973_();
                cloakAnimationState.m_216977_(this.f_19797_);
            }
            if(!this.m_20145_())
            {
                this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.POISON_FIRE_CLOAK_DISPLAY.get(), this.m_20185_(), m_20191_().f_82292_ + 0.5, this.m_20189_(), (double)0.0F, (double)0.0F, (double)0.0F);
            }
        } else if (id == 18) {
            // Status 18 mirrors the help cooldown so both sides agree.
            this.helpTick = OtherMainConfig.SecondRounderGolemSagesCooldown * 20.0D;
            if(swordTick<=0)
            {
                attack1AnimationState.m_216973_();
                attack2AnimationState.m_216973_();
                attack3AnimationState.m_216973_();
                blockAnimationState.m_216973_();
                breathAnimationState.m_216973_();
                swordAnimationState.m_216973_();
                attack4AnimationState.m_216973_();
                attack5AnimationState.m_216973_();
                attack6AnimationState.m_216973_();
                angryAnimationState.m_216973_();
                swordAttackAnimationState.m_216973_();
                cloakAnimationState.m_216973_();
                helpAnimationState.m_216977_(this.f_19797_);
            }
        } else if (id == 67) {
            BossMusicPlayer.playBossMusic(this);
        } else if (id == 68) {
            BossMusicPlayer.stopBossMusic(this);
        } else
        {
            super.m_7822_(id);
        }

    }

    /**
     * The dead animation starts only on the first call, while f_20919_ is still 0; every call
     * increments it and stops all other animations, and from 40 onward the server removes the
     * entity.
     */
    public void m_6153_()
    {
        if(this.f_20919_<= 0)
        {
            this.deadAnimationState.m_216977_(this.f_19797_);
        }
        // Breath is zeroed so specialAction cannot stay true through the breath window while
        // dying.
        this.setBreathTick(0.0F);
        this.f_20919_++;

        this.idleAnimationState.m_216973_();
        this.standAnimationState.m_216973_();
        this.standStartAnimationState.m_216973_();
        this.standStopAnimationState.m_216973_();
        this.attack1AnimationState.m_216973_();
        this.attack2AnimationState.m_216973_();
        this.attack3AnimationState.m_216973_();
        this.blockAnimationState.m_216973_();
        this.breathAnimationState.m_216973_();
        this.swordAnimationState.m_216973_();
        this.attack4AnimationState.m_216973_();
        this.attack5AnimationState.m_216973_();
        this.attack6AnimationState.m_216973_();
        this.angryAnimationState.m_216973_();
        this.swordAttackAnimationState.m_216973_();
        this.cloakAnimationState.m_216973_();
        this.helpAnimationState.m_216973_();

        if (this.f_20919_ >= 40 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(Entity.RemovalReason.CHANGED_DIMENSION);
        }
    }

    // Damage stage by remaining health fraction
    public static enum Crackiness {
        NONE(1.0F),
        LOW(0.75F),
        MEDIUM(0.5F),
        HIGH(0.25F);

        /**
         * Stages sorted by ascending threshold (HIGH, MEDIUM, LOW, NONE), so byFraction returns
         * the most damaged stage whose threshold still lies above the fraction.
         */
        private static final List<SecondRounderGolemEntity.Crackiness> BY_DAMAGE = (List) Stream.of(values()).sorted(Comparator.comparingDouble((crackiness) -> {
            return (double)crackiness.fraction;
        })).collect(ImmutableList.toImmutableList());
        private final float fraction;

        private Crackiness(float fraction) {
            this.fraction = fraction;
        }

        /**
         * E.g. 0.2 is below 0.25 and gives HIGH, 0.6 first falls below 0.75 and gives LOW, and
         * full health at 1.0 matches no threshold and falls back to NONE.
         */
        public static SecondRounderGolemEntity.Crackiness byFraction(float fraction) {
            for (Crackiness crackiness : BY_DAMAGE) {
                if (fraction < crackiness.fraction) {
                    return crackiness;
                }
            }
            return NONE;
        }
    }
}
