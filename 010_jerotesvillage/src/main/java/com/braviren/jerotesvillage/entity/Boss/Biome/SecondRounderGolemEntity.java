/*
 * Runs a large boss mob with a dormant stance, two combat forms and several timed abilities, built
 * on MerorMachineEntity. The per-step method m_8107_ advances a set of tick counters and fires
 * strikes, spells and heals when they reach set values. The counters are standTick, attackTick,
 * swordTick, swordAttackTick, cloakTick, helpTick, healTick, blockDestroyTick and the synced
 * breath and angry ticks. m_7327_, m_6504_ and m_8107_ start actions and send byte codes through
 * m_7605_, and m_7822_ handles the same codes by mirroring counters and switching AnimationState
 * fields. specialAction reads these counters to block new actions while one is running, and
 * m_6469_ rescales incoming damage by difficulty, magic and meror checks.
 */
package com.braviren.jerotesvillage.entity.Boss.Biome;

import com.google.common.collect.ImmutableList;
import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.braviren.config.MainConfig;
import com.braviren.jerotesvillage.entity.in.BossEntity;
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

/**
 * Combines the melee, ranged, boss, shield-breaking, fire-absorption and spell-using roles. Nearly
 * every tuning value is read from OtherMainConfig at the moment it is used, so config changes
 * reach golems that already exist; spellLevel is the one exception.
 */
public class SecondRounderGolemEntity extends MerorMachineEntity implements RangedAttackMob, BossEntity, BreakShieldEntity, FireAbsorptionEntity, SpellUseEntity {

    /**
     * These fixed UUIDs let setUseSword find and remove its own sword-form modifiers before it
     * adds fresh ones, so the bonuses never pile up.
     */
    private static final UUID ATTACK_DAMAGE_MODIFIER_UUID = UUID.fromString("00a5ab13-dd26-489d-ac07-8f85efa400ee");

    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("27bbfc47-7ced-43ee-88c7-4bca3ed4e02d");

    private static final UUID MOVEMENT_SPEED_MODIFIER_UUID = UUID.fromString("fecce94e-9cb6-478e-92ef-a66823b14e53");

    /**
     * The breath and angry counters are synced floats that are clamped only inside their setters.
     * IS_LEGEND feeds hasPercentageDamage, hasDamageCap, hasDamageCooldownTick and isLegendary.
     */
    private static final EntityDataAccessor<Float> BREATH_TICK = SynchedEntityData.m_135353_(SecondRounderGolemEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> ANGRY_TICK = SynchedEntityData.m_135353_(SecondRounderGolemEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Boolean> IS_LEGEND = SynchedEntityData.m_135353_(SecondRounderGolemEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Each animation state is switched on with the current f_19797_ value and switched off again
     * by m_8107_, m_7822_ and m_6153_.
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
     * The boss bar's fill is set by m_8024_ and its viewers by m_6457_ and m_6452_. Its id is
     * taken from m_20148_ here and set again at the end of m_7378_.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.PINK, false);

    /**
     * SWORD_USE marks the second form and CLOAK follows whether cloakTick is above 0. STAND is set
     * once standTick has run down to 0 or below, and it is cleared when a target wakes the golem.
     */
    private static final EntityDataAccessor<Boolean> SWORD_USE = SynchedEntityData.m_135353_(SecondRounderGolemEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CLOAK = SynchedEntityData.m_135353_(SecondRounderGolemEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> STAND = SynchedEntityData.m_135353_(SecondRounderGolemEntity.class, EntityDataSerializers.f_135035_);

    protected MoveControl moveControls = new GiantMoveControl(this);

    /**
     * Sets path penalties, optionally replaces the built-in attribute values with configured ones,
     * and adds itself to BossBarEvent.BOSSES when level.f_46443_ is true.
     */
    public SecondRounderGolemEntity(EntityType<? extends SecondRounderGolemEntity> type, Level level) {
        super(type, level);
        this.m_274367_(3.1F);
        this.f_21364_ = 1000;
        // Obstacles such as leaves, fences, blocked cells and closed doors get a malus of 4.
        // Hazards such as fire, rails, powder snow, lava and water get 0, so routes are not bent
        // around them.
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
        // When enabled, the OtherMainConfig values overwrite the defaults from createAttributes.
        // m_21153_ is fed m_21233_ right after the first attribute changes, so it picks up the
        // configured value instead of the default 436.
        if (OtherMainConfig.BossBaseAttributeCanUseConfig) {
            this.m_21051_(Attributes.f_22276_).m_22100_(OtherMainConfig.SecondRounderGolemMaxHealth);
            this.m_21153_(this.m_21233_());
            this.m_21051_(Attributes.f_22281_).m_22100_(OtherMainConfig.SecondRounderGolemMeleeDamage);
            this.m_21051_(Attributes.f_22284_).m_22100_(OtherMainConfig.SecondRounderGolemArmor);
            this.m_21051_(Attributes.f_22279_).m_22100_(OtherMainConfig.SecondRounderGolemMovementSpeed);
            this.m_21051_(Attributes.f_22282_).m_22100_(OtherMainConfig.SecondRounderGolemAttackKnockback);
            this.m_21051_(Attributes.f_22278_).m_22100_(OtherMainConfig.SecondRounderGolemKnockbackResistance);
        }
        // The golem joins BOSSES only when level.f_46443_ is true, and BossBarEvent reads that
        // list.
        if (level.f_46443_) {
            BossBarEvent.BOSSES.add(this);
        }
    }

    /**
     * The feature is on if either config list holds this entity's m_20078_ value or the legend
     * flag is set. IS_LEGEND defaults to true in m_8097_, so a fresh golem has it on.
     */
    @Override
    public boolean hasPercentageDamage() {
        return MainConfig.HasPercentageDamage.contains(this.m_20078_()) || OtherMainConfig.BossHasPercentageDamage.contains(this.m_20078_()) || isLegend();
    }

    /**
     * A source accepted by EntityAndItemFind.MagicResistance uses the magic percentage, and every
     * other source uses the plain one.
     */
    public float PercentageDamage(DamageSource damageSource) {
        if (EntityAndItemFind.MagicResistance(damageSource)) {
            return (float) OtherMainConfig.SecondRounderGolemMagicAttackPercentage;
        } else {
            return (float) OtherMainConfig.SecondRounderGolemAttackPercentage;
        }
    }

    @Override
    public boolean hasDamageCap() {
        // Uses the same rule as hasPercentageDamage: either config list or the legend flag turns
        // it on.
        return MainConfig.HasDamageCap.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCap.contains(this.m_20078_()) || isLegend();
    }

    /**
     * Returns the same configured cap whatever the source or the attacker.
     */
    public float DamageCap(DamageSource damagerSource, Entity entity) {
        return (float) OtherMainConfig.SecondRounderGolemDamageCap;
    }

    @Override
    public boolean hasDamageCooldownTick() {
        return MainConfig.HasDamageCooldownTick.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCooldownTick.contains(this.m_20078_()) || isLegend();
    }

    /**
     * Sources tagged f_273918_ get half the configured cooldown. For example, a setting of 10
     * yields 5 for them and 10 for every other source.
     */
    public float DamageCooldownTick(DamageSource damagerSource, Entity entity) {
        float base = 1.0F;
        if (damagerSource.m_269533_(DamageTypeTags.f_273918_)) {
            base *= 0.5F;
        }
        return (float) OtherMainConfig.SecondRounderGolemDamageCooldownTick * base;
    }

    /**
     * Works with m_6452_: a player passed here is given bossEvent, and a player passed there is
     * removed from it.
     */
    public void m_6457_(ServerPlayer p_31483_) {
        super.m_6457_(p_31483_);
        this.bossEvent.m_6543_(p_31483_);
    }

    public void m_6452_(ServerPlayer p_31488_) {
        super.m_6452_(p_31488_);
        this.bossEvent.m_6539_(p_31488_);
    }

    /**
     * Pushes the current m_21223_/m_21233_ ratio to the bar each time, so 218 out of 436 shows the
     * bar half full.
     */
    public void m_8024_() {
        super.m_8024_();
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }

    /**
     * Default values: f_22276_ 436, f_22281_ 36, f_22284_ 20, f_22279_ 0.3, f_22282_ 3, f_22278_ 1
     * and f_22277_ 128. The constructor replaces the first six with the MaxHealth, MeleeDamage,
     * Armor, MovementSpeed, AttackKnockback and KnockbackResistance settings when config overrides
     * are on.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 436.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 36.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 20.0D);
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22282_, 3.0);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0);
        builder = builder.m_22268_(Attributes.f_22277_, 128.0);
        return builder;
    }

    /**
     * The melee and ranged goals share priority 1. Among targets, retaliation at priority 1 comes
     * before the nearest Player accepted by m_21674_ at priority 3.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new SecondRounderGolemMeleeAttackGoal(this, 1.25, true));
        this.f_21345_.m_25352_(1, new SecondRounderGolemRangedAttackGoal(this, 1.25, 40, 20.0F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
    }

    /**
     * Poison breath attack, which runs only when no special action is active and attackTick has
     * run out. Setting the breath tick to 0 opens the breath window: after later steps it reads 1
     * to 19, and specialAction counts the golem as busy during that time.
     */
    public void m_6504_(LivingEntity livingEntity, float power) {
        if (!this.specialAction() && this.attackTick <= 0) {
            this.setBreathTick(0.0F);
            // Above a quarter of m_21233_, each breath pushes the bombing charge back by a fifth
            // of its cap. For example, a cooldown of 30 gives a cap of 600 and a cut of 30 / 5 *
            // 20 = 120. At or below that ratio the charge is left alone, so bombing comes sooner.
            if (this.m_21223_() / this.m_21233_() > 0.25F) {
                this.setAngryTick((float) (this.getAngryTick() - OtherMainConfig.SecondRounderGolemIntenseBombingCooldown / 5.0D * 20.0D));
            }
            // Byte 14 makes m_7822_ clear the breath tick and switch to the breath animation.
            this.m_9236_().m_7605_(this, (byte) 14);
            // The spell level follows difficulty: one below getSpellLevel on any difficulty other
            // than normal or hard, equal on normal, and one above on hard. A level of 3 on hard
            // therefore casts at 4.
            int spellLevel = getSpellLevel() - 1;
            if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                spellLevel = getSpellLevel();
            } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                spellLevel = getSpellLevel() + 1;
            }
            SpellList.PoisonBreath(spellLevel, this, livingEntity).spellUse();
        }
    }

    /**
     * The ambient sound plays only while standTick is above 0 and the golem is not sitting, which
     * is the awake window that m_8107_ maintains.
     */
    protected SoundEvent m_7515_() {
        if (this.standTick > 0&& !this.isInSittingPose()) {
            return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_AMBIENT;
        } else {
            return null;
        }
    }

    /**
     * 160 * 20 = 3200.
     */
    public int m_8100_() {
        return 160 * 20;
    }

    /**
     * Sources that isMerorAttack rejects play the toughness sound. In m_6469_ those same sources
     * are the ones divided by the toughness settings.
     */
    protected SoundEvent m_7975_(DamageSource damageSource) {
        if (!EntityAndItemFind.isMerorAttack(damageSource)) {
            return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_MEROR_TOUGHNESS;
        }
        return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_DEATH;
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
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

    /**
     * Fixed at 4.8 whatever the pose or the dimensions.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 4.8F;
    }

    /**
     * Maps the m_21223_/m_21233_ ratio to a Crackiness band. m_6469_ compares the band before and
     * after a hit to decide whether to play the damage sound.
     */
    public SecondRounderGolemEntity.Crackiness getCrackiness() {
        return SecondRounderGolemEntity.Crackiness.byFraction(this.m_21223_() / this.m_21233_());
    }

    /**
     * Both conditions must hold: m_165925_ of m_20184_ has to exceed 2.5, and the m_188503_(5)
     * roll has to land on 1.
     */
    public boolean m_5843_() {
        return this.m_20184_().m_165925_() > 2.5 && this.f_19796_.m_188503_(5) == 1;
    }

    /**
     * Builds the reach box. When m_20202_ is non-null, the horizontal extent covers both boxes
     * while the height stays this golem's own.
     */
    protected AABB m_292684_() {
        Entity entity = this.m_20202_();
        AABB aABB;
        if (entity != null) {
            AABB aABB2 = entity.m_20191_();
            AABB aABB3 = this.m_20191_();
            aABB = new AABB(Math.min(aABB3.f_82288_, aABB2.f_82288_), aABB3.f_82289_, Math.min(aABB3.f_82290_, aABB2.f_82290_), Math.max(aABB3.f_82291_, aABB2.f_82291_), aABB3.f_82292_, Math.max(aABB3.f_82293_, aABB2.f_82293_));
        } else {
            aABB = this.m_20191_();
        }

        // The box grows by sqrt(2.04) - 0.6 (about 0.83) sideways and then by 1.2 on every axis.
        // That comes to about 2.03 sideways and 1.2 vertically beyond the base box.
        aABB = aABB.m_82377_(Math.sqrt(2.04F) - 0.6F, 0.0D, Math.sqrt(2.04F) - 0.6F);
        return aABB.m_82377_(1.2D, 1.2D, 1.2D);
    }

    /**
     * On contact, the touched living entity becomes the target when the golem is not m_21525_, not
     * tame and not m_5912_. The entity must also pass m_6779_ and m_6549_ for its type, and must
     * not count as an ally under m_7307_. The superclass step runs in every case.
     */
    protected void m_7324_(Entity entity) {
        if (!this.m_21525_() && !isTame() && !this.m_5912_() && entity instanceof LivingEntity livingEntity) {
            if (this.m_6779_(livingEntity)) {
                if (this.m_6549_(livingEntity.m_6095_())) {
                    if (!this.m_7307_(livingEntity)) {
                        this.m_6710_((LivingEntity) entity);
                    }
                }
            }
        }

        super.m_7324_(entity);
    }

    /**
     * Reach is decided by box overlap with m_292684_ rather than by distance, so anything touching
     * the enlarged box counts as in reach.
     */
    public boolean m_217066_(LivingEntity livingEntity) {
        return this.m_292684_().m_82381_(livingEntity.m_20191_());
    }

    public SoundEvent getBossMusic() {
        return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_MUSIC;
    }

    /**
     * Fixed strength of 2400 for the BreakShieldEntity contract.
     */
    public int getShieldBreakStrength() {
        return 2400;
    }

    /**
     * Picked from m_20069_ at the time of the call: amphibious navigation in water, LineNavigation
     * otherwise.
     */
    protected PathNavigation m_6037_(Level level) {
        if (this.m_20069_()) {
            return new AmphibiousPathNavigation(this, level);
        } else {
            return new LineNavigation(this, level);
        }
    }

    @Override
    public double FireAbsorptionPercentage() {
        return OtherMainConfig.SecondRounderGolemFireAbsorptionPercentage;
    }

    /**
     * Read from config when the object is built, and replaced by the "SpellLevel" value in
     * m_7378_. Later config edits do not reach a golem that already exists.
     */
    public int spellLevel = OtherMainConfig.SecondRounderGolemSpellNormalLevel;

    public int getSpellLevel() {
        return spellLevel;
    }

    /**
     * Wake counter. A negative value means dormant (specialAction is true), 781 to 800 is the
     * wake-up window after a target appears, and it counts down toward 0 while idle. Starting at
     * -10 makes a new golem begin dormant.
     */
    public int standTick = -10;
    /**
     * m_7327_ sets this to 20, and trueHurt fires from m_8107_ when it reads 12.
     */
    private int attackTick;
    /**
     * Sword form counter. -10 means the form has not started, 15 down to 1 is the transformation,
     * 0 applies the form, and -1 marks it done so it cannot trigger again.
     */
    private int swordTick = -10;
    /**
     * Set to 35 for a sword combo, which strikes at 22 and 5 and sweeps at 1.
     */
    private int swordAttackTick;
    /**
     * Cooldown in steps between block-breaking bursts.
     */
    private double blockDestroyTick;
    /**
     * Healing waits until this reaches 0 or below, and every hit that goes through m_6469_'s
     * scaling path resets it.
     */
    private double healTick;
    /**
     * Steps left on the poison fire cloak. While it is above the configured time minus 20, the
     * golem is locked in specialAction.
     */
    public double cloakTick;
    /**
     * Stand-up timer for a tame golem. It is set to 40 when the golem sits and counts down to 5.
     */
    private int sitTick = 0;
    /**
     * Cooldown in steps for the help spell. It counts down only outside special actions.
     */
    private double helpTick = 0;

    public float getBreathTick() {
        return this.f_19804_.m_135370_(BREATH_TICK);
    }

    /**
     * Clamped to 0 through 20 * BreathCooldown. A 10-second setting keeps values within 0 to 200,
     * and m_8107_ stops refilling at that cap.
     */
    public void setBreathTick(float attack2Tick) {
        this.f_19804_.m_135381_(BREATH_TICK, Mth.m_14036_(attack2Tick, 0, 20.0F * (float) OtherMainConfig.SecondRounderGolemBreathCooldown));
    }

    public float getAngryTick() {
        return this.f_19804_.m_135370_(ANGRY_TICK);
    }

    /**
     * Clamped to 0 through 20 * IntenseBombingCooldown. Reaching the cap in m_8107_ casts
     * IntenseBombing.
     */
    public void setAngryTick(float angryTick) {
        this.f_19804_.m_135381_(ANGRY_TICK, Mth.m_14036_(angryTick, 0, 20.0F * (float) OtherMainConfig.SecondRounderGolemIntenseBombingCooldown));
    }

    /**
     * Also returns false once f_20919_ is non-zero, and m_6153_ increments that value. During the
     * death sequence, sounds, hit rules and animation choices therefore fall back to the first
     * form.
     */
    public boolean isUseSword() {
        return this.m_20088_().m_135370_(SWORD_USE) && this.f_20919_ == 0;
    }

    /**
     * The three modifiers are always removed first, so passing false restores the base values and
     * repeated true calls leave exactly one modifier of each. Each bonus is the gap between the
     * sword and base config values, added to the attribute. For example, damage 36 with sword
     * damage 50 adds 14.
     */
    public void setUseSword(boolean isUseSword) {
        this.m_20088_().m_135381_(SWORD_USE, isUseSword);
        Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22120_(ATTACK_DAMAGE_MODIFIER_UUID);
        Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22120_(ARMOR_MODIFIER_UUID);
        Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22120_(MOVEMENT_SPEED_MODIFIER_UUID);
        if (isUseSword) {
            double damageModifier = OtherMainConfig.SecondRounderGolemMeleeDamageUseSword - OtherMainConfig.SecondRounderGolemMeleeDamage;
            double armorModifier = OtherMainConfig.SecondRounderGolemArmorUseSword - OtherMainConfig.SecondRounderGolemArmor;
            double movementSpeedModifier = OtherMainConfig.SecondRounderGolemMovementSpeedUseSword - OtherMainConfig.SecondRounderGolemMovementSpeed;
            Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22118_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "Use sword attack damage", damageModifier, AttributeModifier.Operation.ADDITION));
            Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22118_(new AttributeModifier(ARMOR_MODIFIER_UUID, "Use sword armor", armorModifier, AttributeModifier.Operation.ADDITION));
            Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22118_(new AttributeModifier(MOVEMENT_SPEED_MODIFIER_UUID, "Use sword movement speed", movementSpeedModifier, AttributeModifier.Operation.ADDITION));
        }
    }
    /**
     * True while an action that must not be interrupted is running. That covers dormant or waking
     * (standTick below 0 or above 780, untamed), a breath tick strictly between 0 and 20, the
     * sword transformation or combo, and the first 20 steps of the cloak. With a 10-second cloak
     * time, the last case covers cloakTick 181 to 200.
     */
    @Override
    public boolean specialAction() {
        return ((this.standTick < 0 || this.standTick > 780) && !this.isTame()) || (this.getBreathTick() < 20.0F && this.getBreathTick() > 0.0F) || this.swordTick > 0 || this.swordAttackTick > 0 || this.cloakTick > OtherMainConfig.SecondRounderGolemPoisonFireCloakTime * 20.0 - 20.0;
    }

    public boolean isCloak() {
        return this.m_20088_().m_135370_(CLOAK);
    }

    public void setCloak(boolean isCloak) {
        this.m_20088_().m_135381_(CLOAK, isCloak);
    }
    public boolean isStand() {
        return this.m_20088_().m_135370_(STAND);
    }

    public void setStand(boolean isStand) {
        this.m_20088_().m_135381_(STAND, isStand);
    }

    /**
     * Keeps the boss bar title in step with the name passed in here.
     */
    @Override
    public void m_6593_(@Nullable Component boss) {
        super.m_6593_(boss);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    public boolean isLegend() {
        return this.m_20088_().m_135370_(IS_LEGEND);
    }

    public void setLegend(boolean isLegend) {
        this.m_20088_().m_135381_(IS_LEGEND, isLegend);
    }

    /**
     * Legendary when the flag is set, or when all three protections are on together. Each
     * protection also accepts isLegend, so the flag alone is enough.
     */
    @Override
    public boolean isLegendary() {
        return this.isLegend() || (this.hasPercentageDamage() && this.hasDamageCap() && this.hasDamageCooldownTick());
    }

    /**
     * Writes every counter and form flag so that a reloaded golem resumes in the middle of its
     * current action. The synced ticks are written through their getters.
     */
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128379_("IsLegend", this.isLegend());
        nbt.m_128405_("SpellLevel", this.spellLevel);
        nbt.m_128405_("StandTick", this.standTick);
        nbt.m_128379_("IsUseSword", this.isUseSword());
        nbt.m_128379_("IsCloak", this.isCloak());
        nbt.m_128379_("IsStand", this.isStand());
        nbt.m_128405_("AttackTick", this.attackTick);
        nbt.m_128350_("BreathTick", this.getBreathTick());
        nbt.m_128350_("AngryTick", this.getAngryTick());
        nbt.m_128405_("SwordTick", this.swordTick);
        nbt.m_128405_("SwordAttackTick", this.swordAttackTick);
        nbt.m_128347_("BlockDestroyTick", this.blockDestroyTick);
        nbt.m_128347_("HealTick", this.healTick);
        nbt.m_128347_("CloakTick", this.cloakTick);
        nbt.m_128405_("SitTick", this.sitTick);
        nbt.m_128347_("HelpTick", this.helpTick);
    }

    /**
     * Restores the values in the order m_7380_ wrote them. The form flags and synced floats are
     * applied only when their keys are present, so a missing key keeps the m_8097_ default.
     * IsLegend and the plain counters are read without a presence check.
     */
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }

        this.setLegend(nbt.m_128471_("IsLegend"));

        this.spellLevel = nbt.m_128451_("SpellLevel");

        this.standTick = nbt.m_128451_("StandTick");

        if (nbt.m_128441_("IsUseSword")) {
            // setUseSword is used instead of writing SWORD_USE directly, so the attribute
            // modifiers are rebuilt to match the flag.
            this.setUseSword(nbt.m_128471_("IsUseSword"));
        }

        if (nbt.m_128441_("IsCloak")) {
            this.setCloak(nbt.m_128471_("IsCloak"));
        }
        if (nbt.m_128441_("IsStand")) {
            this.setStand(nbt.m_128471_("IsStand"));
        }

        this.attackTick = nbt.m_128451_("AttackTick");

        if (nbt.m_128441_("BreathTick")) {
            this.setBreathTick(nbt.m_128457_("BreathTick"));
        }

        if (nbt.m_128441_("AngryTick")) {
            this.setAngryTick(nbt.m_128457_("AngryTick"));
        }

        this.swordTick = nbt.m_128451_("SwordTick");

        this.swordAttackTick = nbt.m_128451_("SwordAttackTick");

        this.blockDestroyTick = nbt.m_128459_("BlockDestroyTick");

        this.healTick = nbt.m_128459_("HealTick");

        this.cloakTick = nbt.m_128459_("CloakTick");

        this.sitTick = nbt.m_128451_("SitTick");

        this.helpTick = nbt.m_128459_("HelpTick");

        // Runs after super.m_7378_, so bossEvent follows whatever m_20148_ returns once loading
        // has finished.
        this.bossEvent.setId(this.m_20148_());
    }

    /**
     * Defaults: both forms off, both tick counters at 0, and IS_LEGEND true.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SWORD_USE, false);
        this.m_20088_().m_135372_(CLOAK, false);
        this.m_20088_().m_135372_(STAND, false);
        this.m_20088_().m_135372_(BREATH_TICK, 0.0F);
        this.m_20088_().m_135372_(ANGRY_TICK, 0.0F);
        this.m_20088_().m_135372_(IS_LEGEND, true);
    }

    public void m_7350_(EntityDataAccessor<?> accessor) {
        super.m_7350_(accessor);
    }

    /**
     * On each step where f_46443_ is false, sends byte 67 while the target is a live Player and
     * the golem is not m_20067_, and sends 68 otherwise. m_7822_ turns these bytes into
     * BossMusicPlayer play and stop calls.
     */
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            if (this.getBossMusic() != null) {
                if (!this.m_20067_() && (this.m_5448_() instanceof Player player && player.m_6084_())) {
                    this.m_9236_().m_7605_(this, (byte) 67);
                } else {
                    this.m_9236_().m_7605_(this, (byte) 68);
                }
            }
        }
    }
    /**
     * Per-step driver. It updates, in this order: the boss bar, the idle and stand animations, the
     * sit and wake timers, healing, the breath charge, melee timing, block breaking, the bombing
     * charge, the sword form and combo, the cloak and help spell, and the countdowns.
     */
    public void m_8107_() {
        super.m_8107_();
        this.bossEvent.update();
        if (this.m_20069_()) {
            this.f_19812_ = true;
        }
        // The idle animation loops while the golem is awake and untamed, or tamed and not sitting.
        if ((this.m_6084_() && !this.isTame() && this.standTick > 0) || (this.isTame() && !this.isInSittingPose())) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        } else {
            this.idleAnimationState.m_216973_();
        }
        if (this.f_20919_ == 0) {
            // Tame branch. Sitting with sitTick at 0 or below starts it at 40: standStart plays at
            // 40, the stand animation takes over at 20, and counting stops at 5. Getting up while
            // sitTick is positive plays standStop and resets sitTick to 0.
            if (this.isTame()) {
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
                    this.sitTick -= 1;
                }
            } else {
                // Untamed branch. standTick drops by one per step while it is at or above 0, so an
                // untouched golem settles at -1.
                if (this.standTick >= 0) {
                    --this.standTick;
                }
                // A dormant golem occasionally regains 5 through m_5634_, on an m_188503_(100)
                // roll of 1.
                if (this.standTick < 0 && this.f_19796_.m_188503_(100) == 1 && this.f_20919_ == 0) {
                    this.m_5634_(5);
                }
                // Aggression, a target or an m_21188_ value wakes the golem. From 20 or below,
                // standTick restarts at 800 and setStand(false) is called. If it is already awake,
                // it is raised to 780 so the timer keeps running during a fight: 500 becomes 780,
                // while 790 stays.
                if (this.m_5912_() || this.m_5448_() != null || this.m_21188_() != null) {
                    if (this.standTick <= 20) {
                        this.standTick = 160 * 5;
                        if (!this.m_9236_().m_5776_()) {
                            this.setStand(false);
                        }
                    } else if (this.standTick < 160 * 5 - 20) {
                        this.standTick = 160 * 5 - 20;
                    }
                }
                // Animation cues for waking: 800 plays standStop and 780 stops all stand
                // animations. An idle golem then needs 760 steps to get from 780 to 20, where
                // standStart plays.
                if (this.standTick == 160 * 5) {
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216973_();
                    this.standStopAnimationState.m_216977_(this.f_19797_);
                    this.idleAnimationState.m_216973_();
                }
                if (this.standTick == 160 * 5 - 20) {
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216973_();
                    this.standStopAnimationState.m_216973_();
                }
                if (this.standTick == 20) {
                    this.standStopAnimationState.m_216973_();
                    this.standAnimationState.m_216973_();
                    this.standStartAnimationState.m_216977_(this.f_19797_);
                }
                // At 0 or below the stand animation holds and STAND is set once, on the side where
                // m_5776_ is false.
                if (this.standTick <= 0) {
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
        // Passive healing once healTick has run out. Below 20% of m_21233_ it heals 20 on an
        // m_188503_(100) roll of 1; otherwise it heals 10 on an m_188503_(200) roll of 1. Nothing
        // heals while f_20919_ is non-zero.
        if (this.healTick <= 0) {
            if (this.m_21223_() / this.m_21233_() < 0.2) {
                if (this.f_19796_.m_188503_(100) == 1 && this.f_20919_ == 0) {
                    this.m_5634_(20);
                }
            } else if (this.f_19796_.m_188503_(200) == 1 && this.f_20919_ == 0) {
                this.m_5634_(10);
            }
        }
        // The breath charge refills by one per step up to its cap. Right after a breath, values 1
        // to 19 keep specialAction true.
        if (this.getBreathTick() < 20.0 * OtherMainConfig.SecondRounderGolemBreathCooldown) {
            this.setBreathTick(this.getBreathTick() + 1);
        }
        // The strike lands 8 steps after m_7327_ sets attackTick to 20, when it reads 12. The
        // check runs before the decrement, so the value 12 is seen exactly once.
        if (this.attackTick == 12 && this.f_20919_ == 0) {
            this.trueHurt();
        }
        if (this.attackTick > 0) {
            --this.attackTick;
        }
        if (this.blockDestroyTick > 0) {
            --this.blockDestroyTick;
        }
        // Breaks blocks when the golem is blocked sideways (f_19862_), or when the target stands
        // higher and f_19863_ is set. This needs game rule f_46132_ on and the cooldown spent. A
        // successful Main.BlockDestroy restarts the cooldown, and if the golem is free to act it
        // also swings with trueHurt and sends byte 12.
        if (this.blockDestroyTick <= 0 && (this.f_19862_ || (this.m_5448_() != null && this.m_5448_().m_20186_() > this.m_20186_() && this.f_19863_)) && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
            boolean canBlockDestroy = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
            boolean blockDestroy = Main.BlockDestroy(this, 60);
            if (blockDestroy) {
                this.blockDestroyTick = OtherMainConfig.SecondRounderGolemBreakBlockCooldown * 20.0;

                if (!this.specialAction() && this.attackTick <= 0 && this.m_6084_()) {
                    this.trueHurt();
                    this.m_9236_().m_7605_(this, (byte)12);
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_BLOCK, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }
                }
            }
            if (!this.m_9236_().f_46443_ && !canBlockDestroy && this.m_20096_()) {
                this.m_6135_();
            }
        }
        // Bombing charge. It fills by one per step while the golem has a target or is aggressive.
        // At the cap it casts IntenseBombing at the difficulty-adjusted level, resets to 0 and
        // sends byte 15. Without a target it drains by one per step. It is frozen during special
        // actions and while attackTick runs.
        if (!this.specialAction() && this.attackTick <= 0) {
            if (this.m_5448_() != null || this.m_5912_()) {
                if (this.getAngryTick() >= OtherMainConfig.SecondRounderGolemIntenseBombingCooldown * 20.0) {
                    int spellLevel = getSpellLevel() - 1;
                    if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                        spellLevel = getSpellLevel();
                    } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                        spellLevel = getSpellLevel() + 1;
                    }
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_ANGRY, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }
                    OtherSpellFind.IntenseBombing(this, spellLevel, 16, 4);
                    if (!this.m_9236_().m_5776_()) {
                        this.setAngryTick(0);
                    }
                    this.m_9236_().m_7605_(this, (byte)15);
                } else if (this.getAngryTick() < OtherMainConfig.SecondRounderGolemIntenseBombingCooldown * 20.0) {
                    this.setAngryTick(this.getAngryTick() + 1);
                }
            } else {
                if (this.getAngryTick() > 0 && !this.m_9236_().m_5776_()) {
                    this.setAngryTick(this.getAngryTick() - 1);
                }
            }
        }
        // The sword form triggers once, when m_21223_ drops below half of m_21233_. swordTick < -1
        // holds only at the starting -10, and byte 13 starts the 15-step transformation.
        if (this.m_21223_() < this.m_21233_() / 2.0F && this.swordTick < -1) {
            this.m_9236_().m_7605_(this, (byte)13);
            this.swordTick = 15;
        }
        if (this.swordTick > 0) {
            --this.swordTick;
        }
        // Reaching 0 applies the sword modifiers where f_46443_ is false and parks the counter at
        // -1, which the trigger above never matches again.
        if (this.swordTick == 0) {
            if (!this.m_9236_().f_46443_) {
                this.setUseSword(true);
            }
            this.swordTick = -1;
        }
        if (this.swordAttackTick > 0) {
            --this.swordAttackTick;
        }
        // The two combo strikes at 22 and 5 each call trueHurt and spawn 16 * 3 = 48 particle
        // bursts around the golem.
        if ((this.swordAttackTick == 5 || this.swordAttackTick == 22) && this.f_20919_ == 0) {
            this.trueHurt();
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                for (int i = 0; i < 16 * 3; i++) {
                    serverLevel.m_8767_(ParticleTypes.f_123766_, this.m_20208_(1.2), this.m_20187_(), this.m_20262_(1.2), 5, 0, 0, 0, 0);
                }
            }
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_ATTACK_2, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
        }
        // The combo ends at step 1 with SecondRounderSweep, scaled by the current f_22281_ value.
        if (this.swordAttackTick == 1) {
            OtherSpellFind.SecondRounderSweep(this, this.m_21133_(Attributes.f_22281_), 1);
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_SWORD_ATTACK, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
        }
        // The cloak and the help spell can start only outside special actions and between swings.
        // Each step with a target has a small chance to start one: m_188501_ below 1/600 for the
        // cloak and below 1/120 for help.
        if (!this.specialAction() && this.attackTick <= 0) {
            if (this.m_5448_() != null && cloakTick <= 0 && this.m_217043_().m_188501_() < 1.0F / 600.0F) {
                this.cloakTick = OtherMainConfig.SecondRounderGolemPoisonFireCloakTime * 20.0;
                this.m_9236_().m_7605_(this, (byte)17);
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_CLOAK, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
            }
            // Cloak pulse on every fifth value of cloakTick. Each living entity in the reach box
            // whose m_20280_ is at most 128, and which AttackFind allows, takes a quarter of
            // f_22281_ as f_268684_ damage. It is also set alight for the configured fire time.
            if (this.cloakTick > 0 && this.cloakTick % 5 == 0) {
                List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_());
                for (LivingEntity hurt : list) {
                    if (hurt != null && this.m_20280_(hurt) <= 32.0 * 4) {
                        if (!AttackFind.FindCanNotAttack(this, hurt)) {
                            DamageSource damageSource = new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268684_), this, this.m_269323_());
                            hurt.m_6469_(damageSource, (float) this.m_21133_(Attributes.f_22281_) / 4.0F);
                            hurt.m_20254_(OtherMainConfig.SecondRounderGolemPoisonFireCloakFireTime);
                            // The effect level follows difficulty from the configured PotionLevel.
                            // With a setting of 2 on hard the level is 3, giving f_19614_ for 60
                            // steps at amplifier 3.
                            int spellLevel = OtherMainConfig.SecondRounderGolemPoisonFireCloakPotionLevel - 1;
                            if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                                spellLevel = OtherMainConfig.SecondRounderGolemPoisonFireCloakPotionLevel;
                            } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                                spellLevel = OtherMainConfig.SecondRounderGolemPoisonFireCloakPotionLevel + 1;
                            }
                            if (!hurt.m_9236_().f_46443_) {
                                hurt.m_7292_(new MobEffectInstance(MobEffects.f_19614_, spellLevel * 20, spellLevel));
                            }
                        }
                    }
                }
            }
            // Casts I_Sages at getSpellLevel() * 3 over 32 blocks and starts the SagesCooldown
            // timer. Byte 18 mirrors helpTick in m_7822_ and plays the help animation.
            if (this.m_5448_() != null && helpTick <= 0 && this.m_217043_().m_188501_() < 1.0F / 120.0F) {
                this.helpTick = OtherMainConfig.SecondRounderGolemSagesCooldown * 20.0;
                this.m_9236_().m_7605_(this, (byte)18);
                OtherSpellFind.I_Sages(this, this.getSpellLevel() * 3, 2, this.getSpellLevel() * 3, 2, 16 * 2);
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_HELP, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
            }
            if (this.helpTick > 0) {
                this.helpTick -= 1;
            }
        }
        // cloakTick counts down on every step, even during special actions. CLOAK is set or
        // cleared to match on the side where f_46443_ is false.
        if (this.cloakTick > 0) {
            this.cloakTick -= 1;
            if (!this.isCloak() && !this.m_9236_().f_46443_) {
                this.setCloak(true);
            }
        } else if (this.isCloak() && !this.m_9236_().f_46443_) {
            this.setCloak(false);
        }
        if (this.healTick > 0) {
            this.healTick -= 1;
        }
    }
    /**
     * Starts a melee action rather than dealing damage; the hit lands later from m_8107_. It
     * refuses during special actions, in the top 20 steps of waking (standTick above 780) and
     * while attackTick is still running.
     */
    public boolean m_7327_(Entity entity) {
        if (!this.specialAction()) {
            if (this.standTick > 160 * 5 - 20) {
                return false;
            }
            if (this.attackTick <= 0) {
                // Above a third of m_21233_, every swing clears the bombing charge, so at higher
                // ratios bombing has to wait for a stretch without swings.
                if (!this.m_9236_().f_46443_ && this.m_21223_() / this.m_21233_() > 1.0F / 3.0F) {
                    this.setAngryTick(0);
                }
                // In sword form, an m_188501_ value above 0.9 starts the 35-step combo with byte
                // 16 instead of the normal 20-step swing with byte 4.
                if (this.m_217043_().m_188501_() > 0.9F && this.isUseSword()) {
                    this.swordAttackTick = 35;
                    this.m_9236_().m_7605_(this, (byte)16);
                    return true;
                }
                this.attackTick = 20;
                this.m_9236_().m_7605_(this, (byte)4);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Area strike used by normal swings, combo hits and block breaking. The search box is
     * m_292684_ grown by levels * 2 * sword on each axis: 0 on easy or peaceful, and up to 8 on
     * hard in sword form. Each entity with m_20280_ at most 128 that AttackFind allows and
     * m_142582_ sees is hit. The method returns true every time.
     */
    public boolean trueHurt() {
        if (!this.m_20067_()) {
            if (!this.isUseSword()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_ATTACK_1, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            } else {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_ATTACK_2, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
        }
        int levels = 0;
        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
            levels = 1;
        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
            levels = 2;
        }
        int sword = 1;
        if (this.isUseSword()) {
            sword = 2;
        }
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82377_(levels * 2 * sword, levels * 2 * sword, levels * 2 * sword));
        for (LivingEntity hurt : list) {
            if (hurt != null && this.m_20280_(hurt) <= 32.0 * 4) {
                if (!AttackFind.FindCanNotAttack(this, hurt) && this.m_142582_(hurt)) {
                    float damage = 1.0F;
                    // Entities of type VARIANT_ZSIEIN take five times the f_22281_ value.
                    if (hurt.m_6095_() == BravirenVillageEntityType.VARIANT_ZSIEIN.get()) {
                        damage = 5.0F;
                    }
                    AttackFind.attackBegin(this, hurt);
                    boolean hit;
                    float damages = damage * (float)this.m_21133_(Attributes.f_22281_);
                    // The first form always uses attackAfter. The sword form uses attackAfter when
                    // Main.randomReach(…, 1, 4) returns 1, and attackAfterCustomDamage with the
                    // m_269104_ source otherwise. Either way, a hit in sword form also gets
                    // knockback.
                    if (!this.isUseSword()) {
                        float percentage = (float) OtherMainConfig.SecondRounderGolemAttackPercentage;
                        hit = AttackFind.attackAfter(this, hurt, 0, 1, true, damages);
                    } else {
                        if (Main.randomReach(this.m_217043_(), 1, 4) == 1) {
                            float percentage = (float) OtherMainConfig.SecondRounderGolemSwordAttackPercentage;
                            hit = AttackFind.attackAfter(this, hurt, 0, 1, true, damages);
                        } else {
                            float percentage = (float) OtherMainConfig.SecondRounderGolemSwordAttackPercentage;
                            hit = AttackFind.attackAfterCustomDamage(this, hurt, this.m_269291_().m_269104_(this, this), 0, 1, true, damages);
                        }
                        if (hit) {
                            // Knockback strength is f_22282_ plus EnchantmentHelper.m_44894_,
                            // halved and aimed from the golem's m_146908_ angle. The golem's own
                            // m_20184_ is then cut to 60% horizontally.
                            float knockbackStrength = (float) this.m_21133_(Attributes.f_22282_) + EnchantmentHelper.m_44894_(this);
                            if (knockbackStrength > 0.0F) {
                                hurt.m_147240_(knockbackStrength * 0.5D, (double) Mth.m_14031_(this.m_146908_() * 0.017453292F), (double) (-Mth.m_14089_(this.m_146908_() * 0.017453292F)));
                                this.m_20256_(this.m_20184_().m_82542_(0.6D, 1.0D, 0.6D));
                            }
                        }
                    }
                    // On a hit: block particles from the block under the target, 15 particles
                    // spread halfway along the line between the two, and an extra shove away from
                    // the golem.
                    if (hit) {
                        BlockPos blockPos = hurt.m_20097_();
                        BlockState blockState = hurt.m_9236_().m_8055_(blockPos);
                        if (this.m_9236_() instanceof ServerLevel particleLevel) {
                            if (!blockState.m_60795_()) {
                                particleLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, blockState), hurt.m_20185_(), hurt.m_20186_(), hurt.m_20189_(), 15, 0.3, 0, 0.3, 0);
                            }
                        }
                        double offsetX = (double) (-Mth.m_14031_(this.m_146908_() * 0.017453292F));
                        double offsetZ = (double) Mth.m_14089_(this.m_146908_() * 0.017453292F);
                        if (this.m_9236_() instanceof ServerLevel serverLevel) {
                            for (int i = 0; i < 15; i++) {
                                double particleX = this.m_20185_() + offsetX + (double) ((this.m_217043_().m_188501_() - 0.5F) * 2.0F) - (this.m_20185_() - hurt.m_20185_()) / 2.0;
                                double particleY = this.m_20227_(0.5) + (double) this.m_217043_().m_188501_() - 0.5 - (this.m_20186_() - hurt.m_20186_()) / 2.0;
                                double particleZ = this.m_20189_() + offsetZ + (double) ((this.m_217043_().m_188501_() - 0.5F) * 2.0F) - (this.m_20189_() - hurt.m_20189_()) / 2.0;
                                serverLevel.m_8767_(ParticleTypes.f_123766_, particleX, particleY, particleZ, 0, offsetX, 0.0, offsetZ, 0.0);
                            }
                        }
                        // The shove scales with 1 minus f_22278_, floored at 0. A target 5 blocks
                        // east with 0.2 resistance gains 5 * 0.04 * 0.8 = 0.16 eastward, and a
                        // fully resistant one gains nothing. Only mobs matching one of the three
                        // size checks, and not listed by isNoSpecialKnockback, are shoved.
                        double knockbackScale = Math.max(0.0, 1.0 - hurt.m_21133_(Attributes.f_22278_));
                        if ((Main.mobSizeSmall(hurt) || Main.mobSizeMedium(hurt) || Main.mobSizeLarge(hurt)) && !EntityAndItemFind.isNoSpecialKnockback(hurt.m_6095_())) {
                            hurt.m_20256_(hurt.m_20184_().m_82520_(-(this.m_20185_() - hurt.m_20185_()) * 0.04 * knockbackScale, -(this.m_20186_() - hurt.m_20186_()) * 0.02 * knockbackScale, -(this.m_20189_() - hurt.m_20189_()) * 0.04 * knockbackScale));
                        }
                        // The explosion threshold is levels * sword, from 0 to 4; it is 0 on easy
                        // or peaceful. The explosion has power 0.2 and uses
                        // ExplosionInteraction.NONE.
                        if (this.f_19796_.m_188503_(10) < levels * sword) {
                            this.m_9236_().m_255391_(this, hurt.m_20185_(), hurt.m_20186_(), hurt.m_20189_(), 0.2F, false, Level.ExplosionInteraction.NONE);
                        }
                        // A Player target holding a shield in either hand gets a 40 * 50 = 2000
                        // cooldown on that shield item.
                        if (hurt instanceof Player player) {
                            Item mainHandItem = hurt.m_21120_(InteractionHand.MAIN_HAND).m_41720_();
                            Item offhandItem = hurt.m_21206_().m_41720_();
                            if (mainHandItem instanceof ShieldItem) {
                                player.m_36335_().m_41524_(mainHandItem, 40 * 50);
                            }
                            if (offhandItem instanceof ShieldItem) {
                                player.m_36335_().m_41524_(offhandItem, 40 * 50);
                            }
                        }
                    }
                }
            }
        }
        // Main.sweepAttack runs after the loop, even when no entity was hit.
        Main.sweepAttack(this);
        return true;
    }

    /**
     * Treated as immune during the 15-step sword transformation and to sources tagged f_268415_.
     * Everything else falls through to the superclass.
     */
    public boolean m_6673_(DamageSource damagerSource) {
        if (this.swordTick > 0) {
            return true;
        }
        if (damagerSource.m_269533_(DamageTypeTags.f_268415_)) {
            return true;
        }
        return super.m_6673_(damagerSource);
    }

    /**
     * Sources that pass m_6673_ go straight to the superclass with the raw amount. For every other
     * source, the heal delay restarts, the bombing charge rises by IntenseBombingCooldown steps
     * (for example 30), and the damage is divided by toughness times a difficulty factor.
     */
    public boolean m_6469_(DamageSource damagesource, float amount) {
        if (m_6673_(damagesource)) {
            return super.m_6469_(damagesource, amount);
        }
        // The factor is 0.5 on any difficulty other than normal (1.0) or hard (1.5). For example,
        // 20 non-magic damage with toughness 4 on hard becomes 20 / (4 * 1.5), about 3.33.
        float difficultyFactor = 0.5F;
        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
            difficultyFactor = 1.0F;
        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
            difficultyFactor = 1.5F;
        }
        this.healTick = OtherMainConfig.SecondRounderGolemNotAttackedStartHealCooldown * 20.0;
        this.setAngryTick((float) (this.getAngryTick() + OtherMainConfig.SecondRounderGolemIntenseBombingCooldown / 20.0 * 20.0));
        float damages = (float) (amount / (OtherMainConfig.SecondRounderGolemNormalMerorToughnessNonMagical * difficultyFactor));
        if (EntityAndItemFind.MagicResistance(damagesource)) {
            damages = (float) (amount / (OtherMainConfig.SecondRounderGolemNormalMerorToughnessMagical * difficultyFactor));
        }
        // Meror attacks skip toughness altogether: they deal the full amount in the first form and
        // half in sword form, so 20 becomes 10.
        if (this.isUseSword()) {
            if (EntityAndItemFind.isMerorAttack(damagesource)) {
                damages = amount * 0.5F;
            }
        } else {
            if (EntityAndItemFind.isMerorAttack(damagesource)) {
                damages = amount;
            }
        }
        // The band is read before and after the hit, so the damage sound plays only when the hit
        // crosses a band. A drop from 0.8 to 0.7 of m_21233_, for example, moves from NONE to LOW.
        SecondRounderGolemEntity.Crackiness crackiness = this.getCrackiness();
        boolean damaged = super.m_6469_(damagesource, damages);
        if (damaged && this.getCrackiness() != crackiness) {
            this.m_5496_(BravirenVillageSounds.SECOND_ROUNDER_GOLEM_DAMAGE, 1.0F, 1.0F);
        }
        return damaged;
    }

    /**
     * Calls m_5810_ on the entity. For a Player it passes true to m_36384_ and puts any held
     * shield on a 2000 cooldown. Where the entity's level has f_46443_ false, it gives the golem
     * itself a 20-step QUAKE effect. It then runs attackAfterCustomDamage with an amount of 0.
     */
    protected void m_6731_(LivingEntity livingEntity) {
        livingEntity.m_5810_();
        if (livingEntity instanceof Player player) {
            player.m_36384_(true);
            Item mainHandItem = player.m_21120_(InteractionHand.MAIN_HAND).m_41720_();
            Item offhandItem = player.m_21206_().m_41720_();
            if (mainHandItem instanceof ShieldItem) {
                player.m_36335_().m_41524_(mainHandItem, 40 * 50);
            }
            if (offhandItem instanceof ShieldItem) {
                player.m_36335_().m_41524_(offhandItem, 40 * 50);
            }
        }
        if (!livingEntity.m_9236_().f_46443_) {
            this.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
        }
        AttackFind.attackAfterCustomDamage(this, livingEntity, this.m_269291_().m_269104_(this, this), 1, 2, false, 0);
    }

    /**
     * Rejects ABACK, ANESTHETIZED, ANESTHETIZED_HOLD and ENSLAVEMENT; every other effect follows
     * the superclass rule.
     */
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        if (mobEffectInstance.m_19544_() == BravirenMobEffects.ABACK.get()) {
            return false;
        } else if (mobEffectInstance.m_19544_() == BravirenMobEffects.ANESTHETIZED.get()) {
            return false;
        } else if (mobEffectInstance.m_19544_() == BravirenMobEffects.ANESTHETIZED_HOLD.get()) {
            return false;
        } else if (mobEffectInstance.m_19544_() == BravirenMobEffects.ENSLAVEMENT.get()) {
            return false;
        } else {
            return super.m_7301_(mobEffectInstance);
        }
    }

    /**
     * Handles the byte codes this class sends through m_7605_. They are: 4 swing, 12 block break,
     * 13 sword transformation, 14 breath, 15 bombing, 16 combo, 17 cloak, 18 help, and 67/68
     * music. Any other code goes to the superclass. Cases that set counters repeat what the sender
     * did, so specialAction reads the same values wherever this method runs.
     */
    public void m_7822_(byte b) {
        if (b == 4) {
            // The roll picks the swing animation. In the first form, attack1 plays above 27,
            // attack2 below 10, and attack3 from 10 to 27.
            int attackRandom = this.f_19796_.m_188503_(30);
            // No animation starts during other special actions, except inside the wake window
            // above 780.
            if (!this.specialAction() || this.standTick > 160 * 5 - 20) {
                if (!this.isUseSword()) {
                    if (attackRandom > 27) {
                        this.attack1AnimationState.m_216977_(this.f_19797_);
                    } else if (attackRandom < 10) {
                        this.attack2AnimationState.m_216977_(this.f_19797_);
                    } else {
                        this.attack3AnimationState.m_216977_(this.f_19797_);
                    }
                } else {
                    // In sword form, attack4 plays above 20, attack5 below 15, and attack6 from 15
                    // to 20.
                    if (attackRandom > 20) {
                        this.attack4AnimationState.m_216977_(this.f_19797_);
                    } else if (attackRandom < 15) {
                        this.attack5AnimationState.m_216977_(this.f_19797_);
                    } else {
                        this.attack6AnimationState.m_216977_(this.f_19797_);
                    }
                }
            }
        } else if (b == 12){
            // Mirrors the block-break cooldown. The swordTick <= 0 checks here and below keep the
            // transformation animation from being cut off.
            this.blockDestroyTick = OtherMainConfig.SecondRounderGolemBreakBlockCooldown * 20.0;
            if (this.swordTick <= 0) {
                this.blockAnimationState.m_216977_(this.f_19797_);
            }
        } else if (b == 13) {
            this.swordTick = 15;
            this.swordAnimationState.m_216977_(this.f_19797_);
        } else if (b == 14) {
            // Every other action animation is stopped before the breath animation starts, so they
            // never overlap.
            this.setBreathTick(0);
            if (this.swordTick <= 0) {
                this.attack1AnimationState.m_216973_();
                this.attack2AnimationState.m_216973_();
                this.attack3AnimationState.m_216973_();
                this.blockAnimationState.m_216973_();
                this.swordAnimationState.m_216973_();
                this.attack4AnimationState.m_216973_();
                this.attack5AnimationState.m_216973_();
                this.attack6AnimationState.m_216973_();
                this.angryAnimationState.m_216973_();
                this.cloakAnimationState.m_216973_();
                this.helpAnimationState.m_216973_();
                this.breathAnimationState.m_216977_(this.f_19797_);
            }
        } else if (b == 15) {
            if (this.swordTick <= 0) {
                this.attack1AnimationState.m_216973_();
                this.attack2AnimationState.m_216973_();
                this.attack3AnimationState.m_216973_();
                this.blockAnimationState.m_216973_();
                this.breathAnimationState.m_216973_();
                this.swordAnimationState.m_216973_();
                this.attack4AnimationState.m_216973_();
                this.attack5AnimationState.m_216973_();
                this.attack6AnimationState.m_216973_();
                this.cloakAnimationState.m_216973_();
                this.helpAnimationState.m_216973_();
                if (!this.isUseSword()) {
                    this.angryAnimationState.m_216977_(this.f_19797_);
                } else {
                    // Sword-form bombing picks angrySword1 above 20, angrySword2 below 10, and
                    // angrySword3 from 10 to 20.
                    int attackRandom = this.f_19796_.m_188503_(30);
                    if (attackRandom > 20) {
                        this.angrySword1AnimationState.m_216977_(this.f_19797_);
                    } else if (attackRandom < 10) {
                        this.angrySword2AnimationState.m_216977_(this.f_19797_);
                    } else {
                        this.angrySword3AnimationState.m_216977_(this.f_19797_);
                    }
                }
            }
        } else if (b == 16) {
            this.swordAttackTick = 35;
            this.swordAttackAnimationState.m_216977_(this.f_19797_);
        } else if (b == 17) {
            this.cloakTick = OtherMainConfig.SecondRounderGolemPoisonFireCloakTime * 20.0;
            if (this.swordTick <= 0) {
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
                this.helpAnimationState.m_216973_();
                this.cloakAnimationState.m_216977_(this.f_19797_);
            }

            // Shows the cloak particle half a block above the box top unless m_20145_ is true.
            if (!this.m_20145_()) {
                this.m_9236_().m_7106_(BravirenVillageParticleTypes.POISON_FIRE_CLOAK_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0.0D, 0.0D, 0.0D);
            }
        } else if (b == 18) {
            this.helpTick = OtherMainConfig.SecondRounderGolemSagesCooldown * 20.0;
            if (this.swordTick <= 0) {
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
                this.helpAnimationState.m_216977_(this.f_19797_);
            }
        } else if (b == 67) {
            BossMusicPlayer.playBossMusic(this);
        } else if (b == 68) {
            BossMusicPlayer.stopBossMusic(this);
        } else {
            super.m_7822_(b);
        }
    }

    /**
     * Death sequence. The dead animation starts once, while f_20919_ is still 0. Every step stops
     * all other animations and clears the breath tick. At 40 steps, where m_5776_ is false and
     * m_213877_ is not yet true, the entity is removed with reason CHANGED_DIMENSION.
     */
    public void m_6153_() {
        if (this.f_20919_ <= 0) {
            this.deadAnimationState.m_216977_(this.f_19797_);
        }
        this.setBreathTick(0);
        ++this.f_20919_;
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

    /**
     * Damage bands based on the m_21223_/m_21233_ ratio: below 0.25 is HIGH, below 0.5 MEDIUM,
     * below 0.75 LOW, and anything else NONE.
     */
    public static enum Crackiness {
        NONE(1.0F),
        LOW(0.75F),
        MEDIUM(0.5F),
        HIGH(0.25F);

        /**
         * Sorted ascending by fraction (HIGH, MEDIUM, LOW, NONE), so the first match in byFraction
         * is the tightest band the value lies under.
         */
        private static final List<SecondRounderGolemEntity.Crackiness> BY_DAMAGE = (List) Stream.of(values()).sorted(Comparator.comparingDouble((crackiness) -> {
            return (double)crackiness.fraction;
        })).collect(ImmutableList.toImmutableList());
        private final float fraction;

        private Crackiness(float fraction) {
            this.fraction = fraction;
        }

        /**
         * Returns the first band whose fraction is strictly above the input: 0.5 gives LOW and 0.2
         * gives HIGH. An input of 1.0 or more matches no band and falls back to NONE.
         */
        public static SecondRounderGolemEntity.Crackiness byFraction(float fraction) {
            for (SecondRounderGolemEntity.Crackiness crackiness : BY_DAMAGE) {
                if (fraction < crackiness.fraction) {
                    return crackiness;
                }
            }

            return NONE;
        }
    }

}
