/*
 * Implements a boss that stays rooted in one place and fights through a large set of timed
 * abilities, all driven from its per-tick update. Each ability uses two synced counters: a
 * cooldown that climbs each server tick to a cap, and a use countdown that runs down to zero once
 * set. Chosen values of that countdown fire the animation, sound, particles and the spell itself.
 * A global spell lockout, the special-action check and the random rolls in spellNeed keep
 * abilities from overlapping. A health threshold switches the boss once from its first body type
 * to one of three others, which unlocks a second ability set and changes how the damage handler
 * treats hits. Clients only replay what the server chooses, through the synced animation number,
 * and boss music follows entity events 67 and 68.
 */
package com.braviren.jerotesvillage.entity.Boss.Biome;

import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.braviren.config.MainConfig;
import com.braviren.jerotesvillage.entity.in.BossEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.goal.BravirenHelpAlliesGoal;
import com.braviren.braviren.goal.BravirenHelpSameFactionGoal;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.control.GiantLookControl;
import com.braviren.jerotesvillage.entity.MagicSummoned.Botanize.BotanizeEntity;
import com.braviren.jerotesvillage.entity.MagicSummoned.Botanize.CoilvineBotanizeEntity;
import com.braviren.jerotesvillage.entity.MagicSummoned.VinePodBomb.VinePodBombEntity;
import com.braviren.jerotesvillage.entity.in.StopLook;
import com.braviren.jerotesvillage.event.BossBarEvent;
import com.braviren.jerotesvillage.goal.CelestialCoilvineAttackGoal;
import com.braviren.jerotesvillage.goal.CelestialCoilvineNearestAttackableTargetGoal;
import com.braviren.jerotesvillage.init.BravirenVillageBiomes;
import com.braviren.jerotesvillage.init.BravirenVillageDamageTypes;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.spell.OtherSpellFind;
import com.braviren.jerotesvillage.spell.OtherSpellList;
import com.braviren.jerotesvillage.util.Other;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;
import com.braviren.braviren.util.ParticlesUse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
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
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

/**
 * Joins the neutral-mob anger contract with the boss, spell-user, faction and look-stop
 * interfaces; the anger fields at the end of the class back the NeutralMob methods.
 */
public class CelestialCoilvineEntity extends PathfinderMob implements NeutralMob, BossEntity, SpellUseEntity, BravirenEntity, StopLook {

    /**
     * Started every tick by the update loop and stopped only while dying. It is left out of
     * getAllAnimations, so neither stop helper ever touches it.
     */
    public AnimationState idleBaseAnimationState = new AnimationState();
    /**
     * Set through animation number 37 during the four-sided strike. It starts without stopping
     * anything, and stopMostAnimation never stops it, so it can run under the mouth animations.
     */
    public AnimationState rotAnimationState = new AnimationState();
    /**
     * Number 1 starts this without stopping other states, so a melee swing can overlay whatever
     * spell animation is already playing.
     */
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState startAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    public AnimationState hideAnimationState = new AnimationState();
    public AnimationState spell1AnimationState = new AnimationState();
    public AnimationState spell2AnimationState = new AnimationState();
    public AnimationState spell3AnimationState = new AnimationState();
    public AnimationState spell4AnimationState = new AnimationState();
    public AnimationState spell5AnimationState = new AnimationState();
    public AnimationState spell6AnimationState = new AnimationState();
    public AnimationState spell7AnimationState = new AnimationState();
    public AnimationState change1AnimationState = new AnimationState();
    public AnimationState change2AnimationState = new AnimationState();
    public AnimationState change3AnimationState = new AnimationState();
    public AnimationState change4AnimationState = new AnimationState();
    public AnimationState mouth1AnimationState = new AnimationState();
    public AnimationState mouth2AnimationState = new AnimationState();
    public AnimationState mouth3AnimationState = new AnimationState();
    public AnimationState mouth4AnimationState = new AnimationState();
    public AnimationState mouth5AnimationState = new AnimationState();
    public AnimationState mouth6AnimationState = new AnimationState();
    public AnimationState mouth7AnimationState = new AnimationState();
    //BravirenBossEvent
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.GREEN, false);
    /**
     * Unit vector made from the south direction's normal, which is (0, 0, 1).
     */
    static final Vector3f FORWARD = Util.m_137537_(() -> {
        Vec3i vec3i = Direction.SOUTH.m_122436_();
        return new Vector3f(vec3i.m_123341_(), vec3i.m_123342_(), vec3i.m_123343_());
    });

    /**
     * When config allows it, the values from createAttributes are replaced. Health is then
     * refilled to the new maximum so that a raised cap does not leave the boss partly hurt at
     * spawn. Only client-side instances join BossBarEvent.BOSSES, and the look control is swapped
     * for GiantLookControl.
     */
    public CelestialCoilvineEntity(EntityType<? extends CelestialCoilvineEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(0.0F);
        this.f_21364_ = 700;
        this.m_6862_(false);
        if (OtherMainConfig.BossBaseAttributeCanUseConfig) {
            this.m_21051_(Attributes.f_22276_).m_22100_(OtherMainConfig.CelestialCoilvineMaxHealth);
            // This must follow the maximum-health override. Otherwise current health keeps the
            // value that came from the old default cap.
            this.m_21153_(this.m_21233_());
            this.m_21051_(Attributes.f_22281_).m_22100_(OtherMainConfig.CelestialCoilvineMeleeDamage);
            this.m_21051_(Attributes.f_22284_).m_22100_(OtherMainConfig.CelestialCoilvineArmor);
            this.m_21051_(Attributes.f_22279_).m_22100_(OtherMainConfig.CelestialCoilvineMovementSpeed);
            this.m_21051_(Attributes.f_22282_).m_22100_(OtherMainConfig.CelestialCoilvineAttackKnockback);
            this.m_21051_(Attributes.f_22278_).m_22100_(OtherMainConfig.CelestialCoilvineKnockbackResistance);
        }
        if (level.m_5776_()) {
            BossBarEvent.BOSSES.add(this);
        }
        this.f_21365_ = new GiantLookControl(this, 1);
        this.m_252801_();
    }

    /**
     * True when this entity type is in either config list, or for a legend boss. isLegendary needs
     * this and the other two has- checks together when the legend flag is off.
     */
    @Override
    public boolean hasPercentageDamage() {
        return MainConfig.HasPercentageDamage.contains(this.m_20078_()) || OtherMainConfig.BossHasPercentageDamage.contains(this.m_20078_()) || isLegend();
    }
    /**
     * Sources that EntityAndItemFind.MagicResistance flags get the magic percentage from config.
     * Every other source gets the ordinary percentage.
     */
    public float PercentageDamage(DamageSource source) {
        if (EntityAndItemFind.MagicResistance(source)) {
            return (float)OtherMainConfig.CelestialCoilvineMagicAttackPercentage;
        }
        return (float)OtherMainConfig.CelestialCoilvineAttackPercentage;
    }
    /**
     * Same membership rule as the percentage check, but read from the two damage-cap lists.
     */
    @Override
    public boolean hasDamageCap() {
        return MainConfig.HasDamageCap.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCap.contains(this.m_20078_()) || isLegend();
    }
    /**
     * A fixed cap from config. It ignores both the source and the attacker, and it applies only
     * when hasDamageCap reports true.
     */
    public float DamageCap(DamageSource source, Entity attacker) {
        return (float)OtherMainConfig.CelestialCoilvineDamageCap;
    }
    /**
     * Same membership rule again, read from the two damage-cooldown lists.
     */
    @Override
    public boolean hasDamageCooldownTick() {
        return MainConfig.HasDamageCooldownTick.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCooldownTick.contains(this.m_20078_()) || isLegend();
    }
    /**
     * Starts from a factor of 1 and halves it for sources carrying the tag checked here. For
     * example, a config value of 10 gives 10 ticks for ordinary hits and 5 for tagged ones.
     */
    public float DamageCooldownTick(DamageSource source, Entity attacker) {
        float tickResult = 1.0F;
        if (source.m_269533_(DamageTypeTags.f_273918_)) {
            tickResult *= 0.5F;
        }
        return (float)OtherMainConfig.CelestialCoilvineDamageCooldownTick * tickResult;
    }
    /**
     * A non-living entity never counts as a faction member. A living one is judged by
     * OtherEntityFactionFind for the botanize_village faction.
     */
    public boolean isFactionWith(Entity entity) {
        return entity instanceof LivingEntity && OtherEntityFactionFind.isFactionBotanizeVillage((LivingEntity) entity);
    }
    /**
     * Faction key string. isFactionWith does its own check and does not compare against this
     * string.
     */
    public String getFactionTypeName() {
        return "botanize_village";
    }
    /**
     * Adds each server player who starts tracking the boss to the boss bar, so the bar appears
     * only within tracking range.
     */
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossEvent.m_6543_(player);
    }
    /**
     * Removes a player from the boss bar once tracking stops, the counterpart of the method above.
     */
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }
    /**
     * Sets the bar to current over maximum health on every server AI step. For example, 210 of 420
     * shows half a bar.
     */
    public void m_8024_() {
        super.m_8024_();
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }
    /**
     * Defaults used when the config override in the constructor is off: 420 health, 18 melee
     * damage, 15 armor, zero movement speed, knockback 2 and knockback resistance 1. A seventh
     * attribute is set to 128, and the config never overrides it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 420.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 18.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 15.0D);
        builder = builder.m_22268_(Attributes.f_22279_, 0);
        builder = builder.m_22268_(Attributes.f_22282_, 2D);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 128.0D);
        return builder;
    }
    /**
     * CelestialCoilvineAttackGoal is the only combat goal and runs at priority 2. Every look goal
     * is wrapped so it neither starts nor continues while stopLookTime() holds. Target goals run
     * from retaliation and ally help at priority 1, through coilvine-specific and anger-based
     * player targeting at 3, to the anger reset at 4.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(2, new CelestialCoilvineAttackGoal(this));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, BotanizeEntity.class, 18.0F){
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !stopLookTime();
            }
            @Override
            public boolean m_8045_() {
                return super.m_8045_() && !stopLookTime();
            }
        });
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 18.0F){
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !stopLookTime();
            }
            @Override
            public boolean m_8045_() {
                return super.m_8045_() && !stopLookTime();
            }
        });
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, LivingEntity.class, 18.0F){
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !stopLookTime();
            }
            @Override
            public boolean m_8045_() {
                return super.m_8045_() && !stopLookTime();
            }
        });
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 18.0F){
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !stopLookTime();
            }
            @Override
            public boolean m_8045_() {
                return super.m_8045_() && !stopLookTime();
            }
        });
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this){
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !stopLookTime();
            }
            @Override
            public boolean m_8045_() {
                return super.m_8045_() && !stopLookTime();
            }
        });
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 18.0F){
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !stopLookTime();
            }
            @Override
            public boolean m_8045_() {
                return super.m_8045_() && !stopLookTime();
            }
        });
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // The predicate passes every living entity, so only the goal's own checks narrow the
        // choice.
        this.f_21346_.m_25352_(1, new BravirenHelpSameFactionGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(1, new BravirenHelpAlliesGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(3, new CelestialCoilvineNearestAttackableTargetGoal<>(this, LivingEntity.class, true));
        // Players are taken only when the anger predicate passed here accepts them.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
    }
    /**
     * A mob is a natural target only when AttackFind allows the attack, it implements Enemy, and
     * the biome at its block position is HARMONIOUS_WONDERLAND. A hostile mob outside that biome
     * is skipped unless another rule in needMelee keeps it.
     */
    public static boolean isCelestialCoilvineTarget(LivingEntity celestialCoilvine, LivingEntity entity) {
        return !AttackFind.FindCanNotAttack(celestialCoilvine, entity) && entity instanceof Enemy && entity.m_9236_().m_204166_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_203565_(BravirenVillageBiomes.HARMONIOUS_WONDERLAND);
    }
    /**
     * All three sound getters return fixed village sounds. The override returning 5 below sets
     * their volume.
     */
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.CELESTIAL_COILVINE_AMBIENT;
    }
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.CELESTIAL_COILVINE_DEATH;
    }
    protected SoundEvent m_7975_(DamageSource source) {
        return BravirenVillageSounds.CELESTIAL_COILVINE_HURT;
    }
    /**
     * Eye height is 0.1 while hidden, 6.75 in body type 4 and 4 otherwise. It follows the same
     * body-type switch as the dimensions below.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        if (isHide()) {
            return 0.1F;
        } else if (this.getBodyType() == 4) {
            return 6.75F;
        } else {
            return 4.0F;
        }
    }
    /**
     * When riding, the box spans both this entity and its vehicle horizontally but keeps this
     * entity's own vertical extent. It is widened by sqrt(2.04) - 0.6, about 0.83 blocks per side,
     * then by 0.75 horizontally and 0.125 vertically, adjusted once more and moved two blocks
     * down. Melee, the eat range, the blow and suck searches and the death healing all start from
     * this box.
     */
    protected AABB getAttackBoundingBox() {
        AABB aabb;
        Entity entity = this.m_20202_();
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            double d0 = Math.min(aabb2.f_82288_, aabb1.f_82288_);
            double d1 = aabb2.f_82289_;
            double d2 = Math.min(aabb2.f_82290_, aabb1.f_82290_);
            double d3 = Math.max(aabb2.f_82291_, aabb1.f_82291_);
            double d4 = aabb2.f_82292_;
            double d5 = Math.max(aabb2.f_82293_, aabb1.f_82293_);
            aabb = new AABB(d0, d1, d2, d3, d4, d5);
        } else {
            aabb = this.m_20191_();
        }
        AABB aabb3 = aabb.m_82377_(Math.sqrt((double)2.04F) - (double)0.6F, 0.0D, Math.sqrt((double)2.04F) - (double)0.6F);
        aabb3 = aabb3.m_82377_(0.75, 0.125, 0.75);
        aabb3 = aabb3.m_165897_(0.0D, 2, 0.0D);
        AABB aabb4 = aabb3.m_82386_(0.0D, -2, 0.0D);
        return aabb4;
    }
    /**
     * The melee range test uses the custom box above, so a target is in range as soon as its box
     * overlaps it.
     */
    public boolean m_217066_(LivingEntity entity) {
        return this.getAttackBoundingBox().m_82381_(entity.m_20191_());
    }
    /**
     * Volume 5 for sounds played through the base helpers, including the ambient, hurt and death
     * sounds above.
     */
    protected float m_6121_() {
        return 5.0F;
    }
    /**
     * After the normal travel step, a locked boss has its velocity scaled by zero, which removes
     * any motion travel produced.
     */
    public void m_7023_(Vec3 travelVector) {
        super.m_7023_(travelVector);
        if (this.isLock()) {
            this.m_20256_(this.m_20184_().m_82542_(0, 0, 0));
        }
    }
    /**
     * Horizontal velocity is always discarded, so only vertical motion can move the boss. While it
     * is locked, vertical motion is cleared as well.
     */
    public void m_20256_(Vec3 vec3) {
        if (this.isLock()) {
            super.m_20256_(new Vec3(0D, 0D, 0D));
        }
        else {
            super.m_20256_(new Vec3(0D, vec3.f_82480_, 0D));
        }
    }
    public boolean m_6063_() {
        return false;
    }
    public void m_7601_(BlockState blockState, Vec3 vec3) {
        this.m_183634_();
    }
    /**
     * Also reports true while the hide countdown is in 19..80. Display particles elsewhere check
     * this so they do not appear over the boss while it is sunk.
     */
    public boolean m_20145_() {
        return super.m_20145_() || this.getHideUseTick() <= 80 && this.getHideUseTick() > 18;
    }
    /**
     * Returns false, so other entities colliding with it do not shove it.
     */
    public boolean m_6094_() {
        return false;
    }
    public int m_8085_() {
        return 360;
    }
    public int m_8132_() {
        return 360;
    }
    /**
     * After the base call, the two rotation fields are reset to zero. Re-creation from a spawn
     * packet below does the same.
     */
    public void m_8127_() {
        super.m_8127_();
        this.f_20884_ = 00F;
        this.f_20883_ = 00F;
    }
    /**
     * A client copy built from the spawn packet starts with the same zeroed rotation fields.
     */
    public void m_141965_(ClientboundAddEntityPacket packet) {
        super.m_141965_(packet);
        this.f_20883_ = 00F;
        this.f_20884_ = 00F;
    }
    /**
     * The base knockback runs with zero strength and zero direction, so incoming knockback never
     * moves the boss.
     */
    public void m_147240_(double strength, double x, double z) {
        super.m_147240_(0D, 0D, 0D);
    }
    /**
     * Pushes are replaced by a zero push for the same reason.
     */
    public void m_5997_(double x, double y, double z) {
        super.m_5997_(0D, 0D, 0D);
    }
    /**
     * Never null, so the server tick always broadcasts either the music-start or the music-stop
     * event.
     */
    @Nullable
    public SoundEvent getBossMusic() {
        return BravirenVillageSounds.CELESTIAL_COILVINE_MUSIC;
    }

    /**
     * Uses a rotation control whose per-tick update does nothing, so body yaw changes only through
     * the rotation setters at the end of the class.
     */
    protected BodyRotationControl m_7560_() {
        return new CelestialCoilvineBodyRotationControl(this);
    }

    /**
     * Checked in order. While the hide countdown is in 21..80 the box is scaled to a tenth;
     * otherwise, while still hidden, to a twentieth; body type 4 keeps the width but makes the box
     * 1.75 times as tall. The time spell hides with the countdown still at 0, so the box first
     * refreshes at 0.05.
     */
    @Override
    public EntityDimensions m_6972_(Pose pPose) {
        if (this.getHideUseTick() <= 80 && this.getHideUseTick() > 20) {
            return super.m_6972_(pPose).m_20388_(0.1F);
        }
        else if (this.isHide()) {
            return super.m_6972_(pPose).m_20388_(0.05F);
        }
        else if (this.getBodyType() == 4) {
            return super.m_6972_(pPose).m_20390_(1.0F, 1.75F);
        }
        else {
            return super.m_6972_(pPose);
        }
    }

    /**
     * Counts from 0 up to 30 on the server and then holds. It is saved and loaded with the other
     * counters.
     */
    private static final EntityDataAccessor<Integer> START_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setStartTick(int input) {
        this.m_20088_().m_135381_(START_TICK, input);
    }
    public int getStartTick() {
        return this.m_20088_().m_135370_(START_TICK);
    }
    /**
     * Base spell level from config, saved and loaded with the entity. The update loop derives a
     * difficulty-adjusted copy for the spells, but the counterspell effect uses this raw value as
     * its amplifier.
     */
    public int spellLevel = OtherMainConfig.CelestialCoilvineSpellNormalLevel;
    public int getSpellLevel() {
        return spellLevel;
    }
    /**
     * Melee cooldown. trueHurt sets it to 10 and the update loop lowers it by one per server tick,
     * so automatic swings come at most once every 10 ticks.
     */
    private static final EntityDataAccessor<Integer> MELEE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setMeleeTick(int input) {
        this.m_20088_().m_135381_(MELEE_TICK, input);
    }
    public int getMeleeTick() {
        return this.m_20088_().m_135370_(MELEE_TICK);
    }

    /**
     * True while the boss is alive and not hidden. When set, travel and the velocity setter clear
     * all motion, and the damage handler can raise the shield only while it holds.
     */
    private static final EntityDataAccessor<Boolean> IS_LOCK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135035_);
    public void setLock(boolean input) {
        this.m_20088_().m_135381_(IS_LOCK, input);
    }
    public boolean isLock() {
        return this.m_20088_().m_135370_(IS_LOCK);
    }
    /**
     * Pitch and yaw captured each tick while the four-sided strike winds up, with its use
     * countdown above 100. During the strikes pitch is forced back to the captured value.
     */
    public float attackFindXRot;
    public float attackFindYRot;
    /**
     * Collects living entities in the attack box and keeps only those this boss should hit. A mob
     * stays if it is a natural target, is this boss's target, targets this boss, targets an ally
     * of this boss, or is allied to this boss's target. A player stays only if it is the target or
     * allied to it. Anything else, or anything out of line of sight, is removed.
     */
    public List<LivingEntity> needMelee() {
        List<LivingEntity> needMelee = this.m_9236_().m_45976_(LivingEntity.class, getAttackBoundingBox());
        needMelee.removeIf(livingEntity -> livingEntity instanceof Mob && !(isCelestialCoilvineTarget(this, (Mob) livingEntity) || this.m_5448_() == livingEntity || ((Mob) livingEntity).m_5448_() == this || (((Mob) livingEntity).m_5448_() != null && ((Mob) livingEntity).m_5448_().m_7307_(this)) || (this.m_5448_() != null && ((Mob) livingEntity).m_7307_(this.m_5448_()))));
        needMelee.removeIf(livingEntity -> livingEntity instanceof Player && (!(this.m_5448_() == livingEntity || (this.m_5448_() != null && ((Player) livingEntity).m_7307_(this.m_5448_())))));
        needMelee.removeIf(livingEntity -> !(livingEntity instanceof Player || livingEntity instanceof Mob) || !this.m_142582_(livingEntity));
        return needMelee;
    }
    /**
     * Global lockout. Each ability start writes a value a few ticks longer than its own use
     * countdown, and spellNeed refuses every start until the lockout is back to zero.
     */
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setSpellTick(int input) {
        this.m_20088_().m_135381_(SPELL_TICK, input);
    }
    public int getSpellTick() {
        return this.m_20088_().m_135370_(SPELL_TICK);
    }
    /**
     * Mirrors whether ARMOR_TICK is above zero. The server sets it in the update loop so clients
     * see the shield.
     */
    private static final EntityDataAccessor<Boolean> IS_ARMOR = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135035_);
    public void setArmor(boolean input) {
        this.m_20088_().m_135381_(IS_ARMOR, input);
    }
    public boolean isArmor() {
        return this.m_20088_().m_135370_(IS_ARMOR);
    }

    /**
     * Shield duration. A hit that raises the shield sets it to 40 or 60, a hit that breaks the
     * shield clears it, and it otherwise drops by one per server tick.
     */
    private static final EntityDataAccessor<Integer> ARMOR_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setArmorTick(int input) {
        this.m_20088_().m_135381_(ARMOR_TICK, input);
    }
    public int getArmorTick() {
        return this.m_20088_().m_135370_(ARMOR_TICK);
    }

    /**
     * Adjusted damage of the hit that raised the shield. A later hit breaks the shield only when a
     * third of its own adjusted amount exceeds this value.
     */
    private static final EntityDataAccessor<Float> ARMOR_DAMAGE = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135029_);
    public void setArmorDamage(float input) {
        this.m_20088_().m_135381_(ARMOR_DAMAGE, input);
    }
    public float getArmorDamage() {
        return this.m_20088_().m_135370_(ARMOR_DAMAGE);
    }

    private static final EntityDataAccessor<Boolean> IS_HIDE = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Hiding also refreshes the dimensions at once, so the box shrinks or grows in the same tick
     * the flag changes.
     */
    public void setHide(boolean input) {
        this.m_20088_().m_135381_(IS_HIDE, input);
        this.m_20090_();
        this.m_6210_();
    }
    /**
     * Restores the position saved before the base resize, so shrinking into hiding and growing
     * back do not move the boss.
     */
    public void m_6210_() {
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        super.m_6210_();
        this.m_6034_(x, y, z);
    }
    public boolean isHide() {
        return this.m_20088_().m_135370_(IS_HIDE);
    }

    /**
     * Hide cooldown. It climbs toward 1200 by 1 per tick, by 2 per tick in body type 4, and by
     * extra steps when the target or last attacker is far away or close. The hide starts only when
     * it reads exactly 1200.
     */
    private static final EntityDataAccessor<Integer> HIDE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setHideTick(int input) {
        this.m_20088_().m_135381_(HIDE_TICK, input);
    }
    public int getHideTick() {
        return this.m_20088_().m_135370_(HIDE_TICK);
    }

    /**
     * Hide countdown. It starts at 120, or at 40 when the time spell starts it. At 120 the
     * animation plays, at 80 the boss hides, at 25 it teleports and at 20 it reappears; quakes run
     * in 81..120 and 1..20.
     */
    private static final EntityDataAccessor<Integer> HIDE_USE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setHideUseTick(int input) {
        this.m_20088_().m_135381_(HIDE_USE_TICK, input);
    }
    public int getHideUseTick() {
        return this.m_20088_().m_135370_(HIDE_USE_TICK);
    }

    /**
     * Sword cooldown, capped at 320. It starts at 250 after spawning, so the first sword needs
     * only 70 more ticks.
     */
    private static final EntityDataAccessor<Integer> SWORD_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setSwordTick(int input) {
        this.m_20088_().m_135381_(SWORD_TICK, input);
    }
    public int getSwordTick() {
        return this.m_20088_().m_135370_(SWORD_TICK);
    }

    /**
     * Sword countdown from 20. The animation starts at 20 and the blade spell fires at 5.
     */
    private static final EntityDataAccessor<Integer> SWORD_USE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setSwordUseTick(int input) {
        this.m_20088_().m_135381_(SWORD_USE_TICK, input);
    }
    public int getSwordUseTick() {
        return this.m_20088_().m_135370_(SWORD_USE_TICK);
    }

    /**
     * Imprison cooldown, capped at 480. It starts at 200, so the first cast waits 280 ticks.
     */
    private static final EntityDataAccessor<Integer> IMPRISON_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setImprisonTick(int input) {
        this.m_20088_().m_135381_(IMPRISON_TICK, input);
    }
    public int getImprisonTick() {
        return this.m_20088_().m_135370_(IMPRISON_TICK);
    }

    private static final EntityDataAccessor<Integer> IMPRISON_USE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setImprisonUseTick(int input) {
        this.m_20088_().m_135381_(IMPRISON_USE_TICK, input);
    }
    public int getImprisonUseTick() {
        return this.m_20088_().m_135370_(IMPRISON_USE_TICK);
    }

    /**
     * Conjure cooldown, capped at 900. The conjure can start from 600 when the target is not a
     * player.
     */
    private static final EntityDataAccessor<Integer> BOTANIZE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setBotanizeTick(int input) {
        this.m_20088_().m_135381_(BOTANIZE_TICK, input);
    }
    public int getBotanizeTick() {
        return this.m_20088_().m_135370_(BOTANIZE_TICK);
    }

    private static final EntityDataAccessor<Integer> BOTANIZE_USE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setBotanizeUseTick(int input) {
        this.m_20088_().m_135381_(BOTANIZE_USE_TICK, input);
    }
    public int getBotanizeUseTick() {
        return this.m_20088_().m_135370_(BOTANIZE_USE_TICK);
    }

    /**
     * Fog cooldown, capped at 600. It starts at 50.
     */
    private static final EntityDataAccessor<Integer> FOG_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setFogTick(int input) {
        this.m_20088_().m_135381_(FOG_TICK, input);
    }
    public int getFogTick() {
        return this.m_20088_().m_135370_(FOG_TICK);
    }

    private static final EntityDataAccessor<Integer> FOG_USE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setFogUseTick(int input) {
        this.m_20088_().m_135381_(FOG_USE_TICK, input);
    }
    public int getFogUseTick() {
        return this.m_20088_().m_135370_(FOG_USE_TICK);
    }

    /**
     * Undead spell cooldown, capped at 240. It starts full, so the spell is ready from the first
     * tick.
     */
    private static final EntityDataAccessor<Integer> UNDEAD_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setUndeadTick(int input) {
        this.m_20088_().m_135381_(UNDEAD_TICK, input);
    }
    public int getUndeadTick() {
        return this.m_20088_().m_135370_(UNDEAD_TICK);
    }

    private static final EntityDataAccessor<Integer> UNDEAD_USE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setUndeadUseTick(int input) {
        this.m_20088_().m_135381_(UNDEAD_USE_TICK, input);
    }
    public int getUndeadUseTick() {
        return this.m_20088_().m_135370_(UNDEAD_USE_TICK);
    }

    /**
     * Heal cooldown. The heal starts only when this reads exactly 800, which is also its cap.
     */
    private static final EntityDataAccessor<Integer> HEAL_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setHealTick(int input) {
        this.m_20088_().m_135381_(HEAL_TICK, input);
    }
    public int getHealTick() {
        return this.m_20088_().m_135370_(HEAL_TICK);
    }

    private static final EntityDataAccessor<Integer> HEAL_USE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setHealUseTick(int input) {
        this.m_20088_().m_135381_(HEAL_USE_TICK, input);
    }
    public int getHealUseTick() {
        return this.m_20088_().m_135370_(HEAL_USE_TICK);
    }

    /**
     * Time spell counters. As the use countdown passes 90 and 31 a boss bar flag goes on and off,
     * and at 30 a random follow-up ability fires.
     */
    private static final EntityDataAccessor<Integer> TIME_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setTimeTick(int input) {
        this.m_20088_().m_135381_(TIME_TICK, input);
    }
    public int getTimeTick() {
        return this.m_20088_().m_135370_(TIME_TICK);
    }

    private static final EntityDataAccessor<Integer> TIME_USE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setTimeUseTick(int input) {
        this.m_20088_().m_135381_(TIME_USE_TICK, input);
    }
    public int getTimeUseTick() {
        return this.m_20088_().m_135370_(TIME_USE_TICK);
    }

    /**
     * Four-sided strike counters. Like every body type 4 ability, both counters advance only while
     * the body type is 4.
     */
    private static final EntityDataAccessor<Integer> FOUR_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setFourTick(int input) {
        this.m_20088_().m_135381_(FOUR_TICK, input);
    }
    public int getFourTick() {
        return this.m_20088_().m_135370_(FOUR_TICK);
    }

    private static final EntityDataAccessor<Integer> FOUR_USE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setFourUseTick(int input) {
        this.m_20088_().m_135381_(FOUR_USE_TICK, input);
    }
    public int getFourUseTick() {
        return this.m_20088_().m_135370_(FOUR_USE_TICK);
    }

    /**
     * Bite counters; the cooldown caps at 300 and the use countdown runs from 100.
     */
    private static final EntityDataAccessor<Integer> BITE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setBiteTick(int input) {
        this.m_20088_().m_135381_(BITE_TICK, input);
    }
    public int getBiteTick() {
        return this.m_20088_().m_135370_(BITE_TICK);
    }

    private static final EntityDataAccessor<Integer> BITE_USE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setBiteUseTick(int input) {
        this.m_20088_().m_135381_(BITE_USE_TICK, input);
    }
    public int getBiteUseTick() {
        return this.m_20088_().m_135370_(BITE_USE_TICK);
    }

    /**
     * Eat counters. The grabbed entity follows a fixed path while the use countdown runs from 80
     * down to 10.
     */
    private static final EntityDataAccessor<Integer> EAT_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setEatTick(int input) {
        this.m_20088_().m_135381_(EAT_TICK, input);
    }
    public int getEatTick() {
        return this.m_20088_().m_135370_(EAT_TICK);
    }

    private static final EntityDataAccessor<Integer> EAT_USE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setEatUseTick(int input) {
        this.m_20088_().m_135381_(EAT_USE_TICK, input);
    }
    public int getEatUseTick() {
        return this.m_20088_().m_135370_(EAT_USE_TICK);
    }

    /**
     * Wilt counters; the cooldown caps at 480 and the missile fires at 25 of a 70-tick countdown.
     */
    private static final EntityDataAccessor<Integer> WILT_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setWiltTick(int input) {
        this.m_20088_().m_135381_(WILT_TICK, input);
    }
    public int getWiltTick() {
        return this.m_20088_().m_135370_(WILT_TICK);
    }

    private static final EntityDataAccessor<Integer> WILT_USE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setWiltUseTick(int input) {
        this.m_20088_().m_135381_(WILT_USE_TICK, input);
    }
    public int getWiltUseTick() {
        return this.m_20088_().m_135370_(WILT_USE_TICK);
    }

    /**
     * Blow counters; the cooldown caps at 300 and the active push window is 60..31 of a 120-tick
     * countdown.
     */
    private static final EntityDataAccessor<Integer> BLOW_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setBlowTick(int input) {
        this.m_20088_().m_135381_(BLOW_TICK, input);
    }
    public int getBlowTick() {
        return this.m_20088_().m_135370_(BLOW_TICK);
    }

    private static final EntityDataAccessor<Integer> BLOW_USE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setBlowUseTick(int input) {
        this.m_20088_().m_135381_(BLOW_USE_TICK, input);
    }
    public int getBlowUseTick() {
        return this.m_20088_().m_135370_(BLOW_USE_TICK);
    }

    /**
     * Suck counters; the cooldown caps at 300 and the active pull window is 60..21 of a 100-tick
     * countdown.
     */
    private static final EntityDataAccessor<Integer> SUCK_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setSuckTick(int input) {
        this.m_20088_().m_135381_(SUCK_TICK, input);
    }
    public int getSuckTick() {
        return this.m_20088_().m_135370_(SUCK_TICK);
    }

    private static final EntityDataAccessor<Integer> SUCK_USE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setSuckUseTick(int input) {
        this.m_20088_().m_135381_(SUCK_USE_TICK, input);
    }
    public int getSuckUseTick() {
        return this.m_20088_().m_135370_(SUCK_USE_TICK);
    }

    /**
     * Pod bomb counters; the cooldown caps at 800 and the bomb fires at 40 of an 80-tick
     * countdown.
     */
    private static final EntityDataAccessor<Integer> BOMB_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setBombTick(int input) {
        this.m_20088_().m_135381_(BOMB_TICK, input);
    }
    public int getBombTick() {
        return this.m_20088_().m_135370_(BOMB_TICK);
    }

    private static final EntityDataAccessor<Integer> BOMB_USE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setBombUseTick(int input) {
        this.m_20088_().m_135381_(BOMB_USE_TICK, input);
    }
    public int getBombUseTick() {
        return this.m_20088_().m_135370_(BOMB_USE_TICK);
    }

    /**
     * Moves between 0 and 20 by one per server tick. It falls while looking is stopped or the blow
     * or bomb runs, and rises otherwise. It starts at 20.
     */
    private static final EntityDataAccessor<Integer> HEAD_X_ROT_ANIM = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public int getHeadXRotAnim() {
        return this.m_20088_().m_135370_(HEAD_X_ROT_ANIM);
    }
    public void setHeadXRotAnim(int input) {
        this.m_20088_().m_135381_(HEAD_X_ROT_ANIM, input);
    }

    /**
     * 1 is the starting form. The health threshold switches it once to 2, 3 or 4. Setting it also
     * clears two base-entity counters, and the synced-data callback refreshes the dimensions.
     */
    private static final EntityDataAccessor<Integer> BODY_TYPE = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setBodyType(int input) {
        this.m_20088_().m_135381_(BODY_TYPE, input);
        this.f_20919_ = 0;
        this.f_20916_ = 0;
    }
    public int getBodyType() {
        return this.m_20088_().m_135370_(BODY_TYPE);
    }

    /**
     * Body type before the switch. While it is 1 and the change countdown runs, the boss heals
     * every tick.
     */
    private static final EntityDataAccessor<Integer> LAST_BODY_TYPE = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setLastBodyType(int input) {
        this.m_20088_().m_135381_(LAST_BODY_TYPE, input);
    }
    public int getLastBodyType() {
        return this.m_20088_().m_135370_(LAST_BODY_TYPE);
    }

    /**
     * The 40-tick change window. During it damage is quartered, looking stops and ring particles
     * spawn on every fifth tick.
     */
    private static final EntityDataAccessor<Integer> BODY_TYPE_USE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setBodyTypeUseTick(int input) {
        this.m_20088_().m_135381_(BODY_TYPE_USE_TICK, input);
    }
    public int getBodyTypeUseTick() {
        return this.m_20088_().m_135370_(BODY_TYPE_USE_TICK);
    }
    /**
     * Any body type other than 1 counts as the second form.
     */
    public boolean isSecondType() {
        return this.m_20088_().m_135370_(BODY_TYPE) != 1;
    }
    /**
     * True until the one-time body change fires. All three change paths check and clear it, so the
     * switch happens at most once for a saved entity.
     */
    private static final EntityDataAccessor<Boolean> FIRST_HEALTH = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135035_);
    public void setFirstHeal(boolean input) {
        this.m_20088_().m_135381_(FIRST_HEALTH, input);
    }
    public boolean isFirstHeal() {
        return this.m_20088_().m_135370_(FIRST_HEALTH);
    }

    /**
     * Climbs to 3600 while in combat or below full health. It falls while the boss has no target
     * and is at full health.
     */
    private static final EntityDataAccessor<Integer> CHANGE_BODY_TYPE_TO_FIRST_USE_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setChangeBodyTypeToFirstUseTick(int input) {
        this.m_20088_().m_135381_(CHANGE_BODY_TYPE_TO_FIRST_USE_TICK, input);
    }
    public int getChangeBodyTypeToFirstUseTick() {
        return this.m_20088_().m_135370_(CHANGE_BODY_TYPE_TO_FIRST_USE_TICK);
    }

    /**
     * True while hidden, or while any ability use countdown, including the body change, is still
     * running. spellNeed and wantMelee use it so that abilities do not overlap.
     */
    public boolean specialAction() {
        return this.isHide() || this.getHideUseTick() > 0 || this.getSwordUseTick() > 0 || this.getImprisonUseTick() > 0 || this.getBotanizeUseTick() > 0 || this.getFogUseTick() > 0 || this.getUndeadUseTick() > 0 || this.getHealUseTick() > 0 || this.getTimeUseTick() > 0 ||
                this.getFourUseTick() > 0 || this.getBiteUseTick() > 0 || this.getEatUseTick() > 0 || this.getWiltUseTick() > 0 || this.getBlowUseTick() > 0 || this.getSuckUseTick() > 0 || this.getBombUseTick() > 0 || this.getBodyTypeUseTick() > 0;
    }
    /**
     * Narrower than specialAction. Only hiding, the hide sequence, the four-sided strike and the
     * body change freeze the head and the look goals.
     */
    public boolean stopLookTime() {
        return this.isHide() || this.getHideUseTick() > 0 || this.getFourUseTick() > 0 || this.getBodyTypeUseTick() > 0;
    }
    /**
     * Body types 2 and 4 always want melee range and type 3 never does. The first form wants it
     * only when visible and idle, or while healing. This decides where the hide teleport lands and
     * whether a close target charges the hide cooldown.
     */
    public boolean wantMelee() {
        if (this.getBodyType() == 2 || this.getBodyType() == 4) {
            return true;
        }
        else if (this.getBodyType() == 3) {
            return false;
        }
        return !this.isHide() && (!this.specialAction() || this.getHealUseTick() > 0);
    }
    /**
     * Keeps the boss bar title in step with the custom name.
     */
    public void m_6593_(@Nullable Component name) {
        super.m_6593_(name);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    /**
     * Server countdown for the current animation. It falls to -1, and the state resets to 0 on the
     * single tick it reads 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    public void setAnimTick(int input) {
        this.m_20088_().m_135381_(ANIM_TICK, input);
    }
    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }
    /**
     * Turns a name into its synced number using the table below, then writes that number.
     */
    public void setAnimationState(String input) {
        this.setAnimationState(this.getAnimationState(input));
    }
    /**
     * Writes the number directly; clients start the matching state in the synced-data callback.
     */
    public void setAnimationState(int input) {
        this.f_19804_.m_135381_(ANIM_STATE, input);
    }
    /**
     * Maps names to 1..15 and 30..37. Any other string, including a misspelt name, gives 0, which
     * makes clients stop every animation.
     */
    public int getAnimationState(String input) {
        if (Objects.equals(input, "attack")) {
            return 1;
        }
        if (Objects.equals(input, "start")) {
            return 2;
        }
        if (Objects.equals(input, "dead")) {
            return 3;
        }
        if (Objects.equals(input, "hide")) {
            return 4;
        }
        if (Objects.equals(input, "spell1")) {
            return 5;
        }
        if (Objects.equals(input, "spell2")) {
            return 6;
        }
        if (Objects.equals(input, "spell3")) {
            return 7;
        }
        if (Objects.equals(input, "spell4")) {
            return 8;
        }
        if (Objects.equals(input, "spell5")) {
            return 9;
        }
        if (Objects.equals(input, "spell6")) {
            return 10;
        }
        if (Objects.equals(input, "spell7")) {
            return 11;
        }
        if (Objects.equals(input, "change1")) {
            return 12;
        }
        if (Objects.equals(input, "change2")) {
            return 13;
        }
        if (Objects.equals(input, "change3")) {
            return 14;
        }
        if (Objects.equals(input, "change4")) {
            return 15;
        }
        if (Objects.equals(input, "mouth1")) {
            return 30;
        }
        if (Objects.equals(input, "mouth2")) {
            return 31;
        }
        if (Objects.equals(input, "mouth3")) {
            return 32;
        }
        if (Objects.equals(input, "mouth4")) {
            return 33;
        }
        if (Objects.equals(input, "mouth5")) {
            return 34;
        }
        if (Objects.equals(input, "mouth6")) {
            return 35;
        }
        if (Objects.equals(input, "mouth7")) {
            return 36;
        }
        if (Objects.equals(input, "rot")) {
            return 37;
        }
        return 0;
    }
    /**
     * Every state except idleBaseAnimationState, so idle survives both stop helpers.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> returns = new ArrayList<>();
        returns.add(this.attackAnimationState);
        returns.add(this.startAnimationState);
        returns.add(this.deadAnimationState);
        returns.add(this.hideAnimationState);
        returns.add(this.spell1AnimationState);
        returns.add(this.spell2AnimationState);
        returns.add(this.spell3AnimationState);
        returns.add(this.spell4AnimationState);
        returns.add(this.spell5AnimationState);
        returns.add(this.spell6AnimationState);
        returns.add(this.spell7AnimationState);
        returns.add(this.change1AnimationState);
        returns.add(this.change2AnimationState);
        returns.add(this.change3AnimationState);
        returns.add(this.change4AnimationState);
        returns.add(this.mouth1AnimationState);
        returns.add(this.mouth2AnimationState);
        returns.add(this.mouth3AnimationState);
        returns.add(this.mouth4AnimationState);
        returns.add(this.mouth5AnimationState);
        returns.add(this.mouth6AnimationState);
        returns.add(this.mouth7AnimationState);
        returns.add(this.rotAnimationState);
        return returns;

    }
    /**
     * Stops every listed state except the given one, the start state and the rot state.
     */
    public void stopMostAnimation(AnimationState animationState) {
        for (AnimationState getAnimationState : getAllAnimations()) {
            if (getAnimationState != animationState && getAnimationState != this.startAnimationState && getAnimationState != this.rotAnimationState) {
                getAnimationState.m_216973_();
            }
        }
    }
    /**
     * Used when the synced number is 0; idle keeps running.
     */
    public void stopAllAnimation() {
        for (AnimationState getAnimationState : getAllAnimations()) {
            getAnimationState.m_216973_();
        }
    }
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Legend bosses get percentage damage, the damage cap and the damage cooldown whatever the
     * config lists say.
     */
    private static final EntityDataAccessor<Boolean> IS_LEGEND = SynchedEntityData.m_135353_(CelestialCoilvineEntity.class, EntityDataSerializers.f_135035_);
    public boolean isLegend() {
        return this.m_20088_().m_135370_(IS_LEGEND);
    }
    public void setLegend(boolean value) {
        this.m_20088_().m_135381_(IS_LEGEND, value);
    }
    /**
     * Also true for a non-legend boss whose type is listed in all three config lists.
     */
    @Override
    public boolean isLegendary() {
        return this.isLegend() || (hasPercentageDamage() && hasDamageCap() && hasDamageCooldownTick());
    }
    /**
     * Entity held by the eat ability. The UUID copy survives saving and lets getEatGet find the
     * entity again after loading.
     */
    @Nullable
    private LivingEntity eatGet;
    @Nullable
    private UUID eatGetUUID;
    @Nullable
    public UUID getEatGetUUID() {
        return this.eatGetUUID;
    }
    /**
     * Resolves lazily on the server. The first call after loading looks the UUID up in the level
     * and caches the entity. On the client, or when the entity is missing or not living, it stays
     * null.
     */
    @Nullable
    public LivingEntity getEatGet() {
        if (this.eatGet == null && this.eatGetUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.eatGetUUID);
            if (entity instanceof LivingEntity) {
                this.eatGet = (LivingEntity)entity;
            }
        }
        return this.eatGet;
    }
    /**
     * Keeps the cached entity and its UUID together; passing null clears both.
     */
    public void setEatGet(@Nullable LivingEntity livingEntity) {
        this.eatGet = livingEntity;
        this.eatGetUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }
    /**
     * Writes every synced counter so that an ability can resume mid-cast after a reload. The eat
     * UUID is written only when set, and the anger data goes last.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        if (this.eatGetUUID != null) {
            compoundTag.m_128362_("EatGet", this.eatGetUUID);
        }
        compoundTag.m_128379_("IsLegend", this.isLegend());
        compoundTag.m_128405_("StartTick", this.getStartTick());
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128405_("MeleeTick", this.getMeleeTick());
        compoundTag.m_128379_("IsLock", this.isLock());
        compoundTag.m_128405_("SpellTick", this.getSpellTick());
        compoundTag.m_128405_("BodyType", this.getBodyType());
        compoundTag.m_128405_("LastBodyType", this.getLastBodyType());
        compoundTag.m_128379_("IsFirstHeal", this.isFirstHeal());
        compoundTag.m_128405_("ChangeBodyTypeToFirstUseTick", this.getChangeBodyTypeToFirstUseTick());
        compoundTag.m_128405_("BodyTypeUseTick", this.getBodyTypeUseTick());
        compoundTag.m_128347_("AttackFindXRot", this.attackFindXRot);
        compoundTag.m_128347_("AttackFindYRot", this.attackFindYRot);
        compoundTag.m_128405_("HeadXRotAnim", this.getHeadXRotAnim());
        compoundTag.m_128379_("IsArmor", this.isArmor());
        compoundTag.m_128405_("ArmorTick", this.getArmorTick());
        compoundTag.m_128350_("ArmorDamage", this.getArmorDamage());
        compoundTag.m_128379_("IsHide", this.isHide());
        compoundTag.m_128405_("HideTick", this.getHideTick());
        compoundTag.m_128405_("HideUseTick", this.getHideUseTick());
        compoundTag.m_128405_("SwordTick", this.getSwordTick());
        compoundTag.m_128405_("SwordUseTick", this.getSwordUseTick());
        compoundTag.m_128405_("ImprisonTick", this.getImprisonTick());
        compoundTag.m_128405_("ImprisonUseTick", this.getImprisonUseTick());
        compoundTag.m_128405_("BotanizeTick", this.getBotanizeTick());
        compoundTag.m_128405_("BotanizeUseTick", this.getBotanizeUseTick());
        compoundTag.m_128405_("FogTick", this.getFogTick());
        compoundTag.m_128405_("FogUseTick", this.getFogUseTick());
        compoundTag.m_128405_("UndeadTick", this.getUndeadTick());
        compoundTag.m_128405_("UndeadUseTick", this.getUndeadUseTick());
        compoundTag.m_128405_("HealTick", this.getHealTick());
        compoundTag.m_128405_("HealUseTick", this.getHealUseTick());
        compoundTag.m_128405_("TimeTick", this.getTimeTick());
        compoundTag.m_128405_("TimeUseTick", this.getTimeUseTick());
        compoundTag.m_128405_("FourTick", this.getFourTick());
        compoundTag.m_128405_("FourUseTick", this.getFourUseTick());
        compoundTag.m_128405_("BiteTick", this.getBiteTick());
        compoundTag.m_128405_("BiteUseTick", this.getBiteUseTick());
        compoundTag.m_128405_("EatTick", this.getEatTick());
        compoundTag.m_128405_("EatUseTick", this.getEatUseTick());
        compoundTag.m_128405_("WiltTick", this.getWiltTick());
        compoundTag.m_128405_("WiltUseTick", this.getWiltUseTick());
        compoundTag.m_128405_("BlowTick", this.getBlowTick());
        compoundTag.m_128405_("BlowUseTick", this.getBlowUseTick());
        compoundTag.m_128405_("SuckTick", this.getSuckTick());
        compoundTag.m_128405_("SuckUseTick", this.getSuckUseTick());
        compoundTag.m_128405_("BombTick", this.getBombTick());
        compoundTag.m_128405_("BombUseTick", this.getBombUseTick());
        this.m_21678_(compoundTag);
    }
    /**
     * Keys missing from the tag read as zero or false. A tag without them therefore starts with
     * empty cooldowns and the first-heal flag off, not the spawn defaults. setHide and setBodyType
     * also refresh the dimensions here.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        if (compoundTag.m_128403_("EatGet")) {
            this.eatGetUUID = compoundTag.m_128342_("EatGet");
        }
        this.setLegend(compoundTag.m_128471_("IsLegend"));
        this.setStartTick(compoundTag.m_128451_("StartTick"));
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        this.spellLevel = compoundTag.m_128451_("SpellLevel");
        this.setMeleeTick(compoundTag.m_128451_("MeleeTick"));
        this.setLock(compoundTag.m_128471_("IsLock"));
        this.setSpellTick(compoundTag.m_128451_("SpellTick"));
        this.setBodyType(compoundTag.m_128451_("BodyType"));
        this.setLastBodyType(compoundTag.m_128451_("LastBodyType"));
        this.setFirstHeal(compoundTag.m_128471_("IsFirstHeal"));
        this.setChangeBodyTypeToFirstUseTick(compoundTag.m_128451_("ChangeBodyTypeToFirstUseTick"));
        this.setBodyTypeUseTick(compoundTag.m_128451_("BodyTypeUseTick"));
        this.attackFindXRot = compoundTag.m_128457_("AttackFindXRot");
        this.attackFindYRot = compoundTag.m_128457_("AttackFindYRot");
        this.setHeadXRotAnim(compoundTag.m_128451_("HeadXRotAnim"));
        this.setArmor(compoundTag.m_128471_("IsArmor"));
        this.setArmorTick(compoundTag.m_128451_("ArmorTick"));
        this.setArmorDamage(compoundTag.m_128457_("ArmorDamage"));
        this.setHide(compoundTag.m_128471_("IsHide"));
        this.setHideTick(compoundTag.m_128451_("HideTick"));
        this.setHideUseTick(compoundTag.m_128451_("HideUseTick"));
        this.setSwordTick(compoundTag.m_128451_("SwordTick"));
        this.setSwordUseTick(compoundTag.m_128451_("SwordUseTick"));
        this.setImprisonTick(compoundTag.m_128451_("ImprisonTick"));
        this.setImprisonUseTick(compoundTag.m_128451_("ImprisonUseTick"));
        this.setBotanizeTick(compoundTag.m_128451_("BotanizeTick"));
        this.setBotanizeUseTick(compoundTag.m_128451_("BotanizeUseTick"));
        this.setFogTick(compoundTag.m_128451_("FogTick"));
        this.setFogUseTick(compoundTag.m_128451_("FogUseTick"));
        this.setUndeadTick(compoundTag.m_128451_("UndeadTick"));
        this.setUndeadUseTick(compoundTag.m_128451_("UndeadUseTick"));
        this.setHealTick(compoundTag.m_128451_("HealTick"));
        this.setHealUseTick(compoundTag.m_128451_("HealUseTick"));
        this.setTimeTick(compoundTag.m_128451_("TimeTick"));
        this.setTimeUseTick(compoundTag.m_128451_("TimeUseTick"));
        this.setFourTick(compoundTag.m_128451_("FourTick"));
        this.setFourUseTick(compoundTag.m_128451_("FourUseTick"));
        this.setBiteTick(compoundTag.m_128451_("BiteTick"));
        this.setBiteUseTick(compoundTag.m_128451_("BiteUseTick"));
        this.setEatTick(compoundTag.m_128451_("EatTick"));
        this.setEatUseTick(compoundTag.m_128451_("EatUseTick"));
        this.setWiltTick(compoundTag.m_128451_("WiltTick"));
        this.setWiltUseTick(compoundTag.m_128451_("WiltUseTick"));
        this.setBlowTick(compoundTag.m_128451_("BlowTick"));
        this.setBlowUseTick(compoundTag.m_128451_("BlowUseTick"));
        this.setSuckTick(compoundTag.m_128451_("SuckTick"));
        this.setSuckUseTick(compoundTag.m_128451_("SuckUseTick"));
        this.setBombTick(compoundTag.m_128451_("BombTick"));
        this.setBombUseTick(compoundTag.m_128451_("BombUseTick"));
        this.m_147285_(this.m_9236_(), compoundTag);
        // The boss bar id is set last, after the base data has restored this entity's UUID.
        this.bossEvent.setId(this.m_20148_());
    }
    /**
     * Spawn defaults: body type 1 with the first-heal flag set and the head pitch value at 20.
     * Cooldowns start partly charged for the sword (250 of 320), imprison (200 of 480) and fog (50
     * of 600), and full for the undead spell. The rest start empty.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(START_TICK, 0);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(MELEE_TICK, 0);
        this.m_20088_().m_135372_(IS_LOCK, false);
        this.m_20088_().m_135372_(SPELL_TICK, 0);
        this.m_20088_().m_135372_(BODY_TYPE, 1);
        this.m_20088_().m_135372_(LAST_BODY_TYPE, 1);
        this.m_20088_().m_135372_(BODY_TYPE_USE_TICK, 0);
        this.m_20088_().m_135372_(FIRST_HEALTH, true);
        this.m_20088_().m_135372_(CHANGE_BODY_TYPE_TO_FIRST_USE_TICK, 0);
        this.m_20088_().m_135372_(IS_ARMOR, false);
        this.m_20088_().m_135372_(ARMOR_DAMAGE,0.0F);
        this.m_20088_().m_135372_(ARMOR_TICK, 0);
        this.m_20088_().m_135372_(IS_HIDE, false);
        this.m_20088_().m_135372_(HIDE_TICK, 0);
        this.m_20088_().m_135372_(HIDE_USE_TICK, 0);
        this.m_20088_().m_135372_(SWORD_TICK, 250);
        this.m_20088_().m_135372_(SWORD_USE_TICK, 0);
        this.m_20088_().m_135372_(IMPRISON_TICK, 200);
        this.m_20088_().m_135372_(IMPRISON_USE_TICK, 0);
        this.m_20088_().m_135372_(BOTANIZE_TICK, 0);
        this.m_20088_().m_135372_(BOTANIZE_USE_TICK, 0);
        this.m_20088_().m_135372_(FOG_TICK, 50);
        this.m_20088_().m_135372_(FOG_USE_TICK, 0);
        this.m_20088_().m_135372_(UNDEAD_TICK, 240);
        this.m_20088_().m_135372_(UNDEAD_USE_TICK, 0);
        this.m_20088_().m_135372_(HEAL_TICK, 0);
        this.m_20088_().m_135372_(HEAL_USE_TICK, 0);
        this.m_20088_().m_135372_(TIME_TICK, 0);
        this.m_20088_().m_135372_(TIME_USE_TICK, 0);
        this.m_20088_().m_135372_(FOUR_TICK, 0);
        this.m_20088_().m_135372_(FOUR_USE_TICK, 0);
        this.m_20088_().m_135372_(BITE_TICK, 0);
        this.m_20088_().m_135372_(BITE_USE_TICK, 0);
        this.m_20088_().m_135372_(EAT_TICK, 0);
        this.m_20088_().m_135372_(EAT_USE_TICK, 0);
        this.m_20088_().m_135372_(WILT_TICK, 0);
        this.m_20088_().m_135372_(WILT_USE_TICK, 0);
        this.m_20088_().m_135372_(BLOW_TICK, 0);
        this.m_20088_().m_135372_(BLOW_USE_TICK, 0);
        this.m_20088_().m_135372_(SUCK_TICK, 0);
        this.m_20088_().m_135372_(SUCK_USE_TICK, 0);
        this.m_20088_().m_135372_(BOMB_TICK, 0);
        this.m_20088_().m_135372_(BOMB_USE_TICK, 0);
        this.m_20088_().m_135372_(HEAD_X_ROT_ANIM, 20);
        this.m_20088_().m_135372_(IS_LEGEND, false);
    }
    /**
     * Changes to body type or hide refresh the dimensions on both sides. On clients, a new
     * animation number starts the matching state at the current tick count. Numbers 1 and 37 start
     * without stopping anything, 0 stops all, and the others stop every state except start and
     * rot. Unknown numbers do nothing.
     */
    public void m_7350_(EntityDataAccessor<?> dataAccessor) {
        if (BODY_TYPE.equals(dataAccessor)) {
            this.m_6210_();
        }
        if (IS_HIDE.equals(dataAccessor)) {
            this.m_6210_();
        }
        if (ANIM_STATE.equals(dataAccessor) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                default:
                    break;
                case 0:
                    this.stopAllAnimation();
                    break;
                case 1:
                    this.attackAnimationState.m_216982_(this.f_19797_);
                    break;
                case 2:
                    this.startAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.startAnimationState);
                    break;
                case 3:
                    this.deadAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.deadAnimationState);
                    break;
                case 4:
                    this.hideAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.hideAnimationState);
                    break;
                case 5:
                    this.spell1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.spell1AnimationState);
                    break;
                case 6:
                    this.spell2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.spell2AnimationState);
                    break;
                case 7:
                    this.spell3AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.spell3AnimationState);
                    break;
                case 8:
                    this.spell4AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.spell4AnimationState);
                    break;
                case 9:
                    this.spell5AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.spell5AnimationState);
                    break;
                case 10:
                    this.spell6AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.spell6AnimationState);
                    break;
                case 11:
                    this.spell7AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.spell7AnimationState);
                    break;
                case 12:
                    this.change1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.change1AnimationState);
                    break;
                case 13:
                    this.change2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.change2AnimationState);
                    break;
                case 14:
                    this.change3AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.change3AnimationState);
                    break;
                case 15:
                    this.change4AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.change4AnimationState);
                    break;
                case 30:
                    this.mouth1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.mouth1AnimationState);
                    break;
                case 31:
                    this.mouth2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.mouth2AnimationState);
                    break;
                case 32:
                    this.mouth3AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.mouth3AnimationState);
                    break;
                case 33:
                    this.mouth4AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.mouth4AnimationState);
                    break;
                case 34:
                    this.mouth5AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.mouth5AnimationState);
                    break;
                case 35:
                    this.mouth6AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.mouth6AnimationState);
                    break;
                case 36:
                    this.mouth7AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.mouth7AnimationState);
                    break;
                case 37:
                    this.rotAnimationState.m_216982_(this.f_19797_);
                    break;
            }
        }
        super.m_7350_(dataAccessor);
    }
    /**
     * On the server, the jump and move goal flags are cleared every tick so no goal can move the
     * boss, and look is cleared too while hidden. Music start (67) or stop (68) is broadcast each
     * tick, depending on whether the boss is not silent and its target is a living player.
     */
    public void m_8119_() {
        super.m_8119_();
        this.m_6862_(false);
        if (!this.m_9236_().m_5776_()) {
            this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
            this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
        }
        if (this.isHide() && !this.m_9236_().m_5776_()) {
            this.f_21345_.m_25360_(Goal.Flag.LOOK, false);
        }
        if (!this.m_9236_().m_5776_()) {
            if (this.getBossMusic() != null) {
                if (!m_20067_() && this.m_5448_() instanceof Player && this.m_5448_().m_6084_()) {
                    this.m_9236_().m_7605_(this, (byte)67);
                } else {
                    this.m_9236_().m_7605_(this, (byte)68);
                }
            }
        }
    }
    /**
     * Runs on both sides; most writes are guarded to the server, and clients only read synced
     * values. Order matters here. A trigger sets a use countdown, and the check for that same
     * value runs later in the same pass, so an ability's first step fires on the tick it starts.
     * All counters advance only at the very end. For example, the heal sets 60, starts its
     * animation in the same pass and is left at 59.
     */
    public void m_8107_() {
        super.m_8107_();
        this.bossEvent.update();
        // Rare passive regeneration. A 1-in-900 roll each tick grants 10, which the heal override
        // triples to 30.
        if (this.m_217043_().m_188503_(900) == 1 && this.m_6084_()) {
            this.m_5634_(10.0F);
        }
        if (!this.m_9236_().m_5776_()) {
            this.m_21666_((ServerLevel) this.m_9236_() , true);
        }
        // Drops the target once it is dead, or when it is a player in creative or spectator mode.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player && (((Player)this.m_5448_()).m_7500_() || ((Player)this.m_5448_()).m_5833_())))) {
            this.m_6710_(null);
        }
        if (!this.m_9236_().m_5776_()) {
            // Counts the start timer up to 30 and then holds it.
            if (this.getStartTick() < 30) {
                this.setStartTick(this.getStartTick() + 1);
            }
        }
        // Lock particles appear only when the block under the boss is air.
        if (this.isLock() && this.m_9236_().m_8055_(this.m_20097_()).m_60795_()) {
            ParticlesUse.CelestialCoilvineLock(this);
        }
        // Target marker particle spawned above the target every tick while the boss is alive.
        if (this.m_9236_() instanceof ServerLevel && this.m_6084_() && this.m_5448_() != null) {
            ((ServerLevel) this.m_9236_()).m_8767_(BravirenVillageParticleTypes.CELESTIAL_COILVINE_TARGET.get(), this.m_5448_().m_20185_(), this.m_5448_().m_20227_(1.2F), this.m_5448_().m_20189_(), 0, this.m_217043_().m_188501_() / 5 - 0.1F, 0.15 + this.m_217043_().m_188501_() / 5, this.m_217043_().m_188501_() / 5 - 0.1F, 0.05);
        }
        if (!this.m_9236_().m_5776_()) {
            // Clamped at -1, not 0, so the reset below runs on exactly one tick.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }
        // The start animation from spawning is stopped 20 ticks into the entity's life on both
        // sides, matching the 20-tick timer set at spawn.
        if (this.f_19797_ == 20) {
            this.startAnimationState.m_216973_();
        }
        this.idleBaseAnimationState.m_216982_(this.f_19797_);
        // Lowers the head value while the head is frozen or the blow or bomb runs, and raises it
        // otherwise. Each change is clamped to 0..20.
        if (this.stopLookTime() || this.getBlowUseTick() > 0 || this.getBombUseTick() > 0) {
            if (!this.m_9236_().m_5776_()) {
                this.setHeadXRotAnim(Math.max(this.getHeadXRotAnim() - 1, 0));
            }
        }
        else {
            if (!this.m_9236_().m_5776_()) {
                this.setHeadXRotAnim(Math.min(this.getHeadXRotAnim() + 1, 20));
            }
        }
        // Turns the head toward the target at 10 degrees per step, unless the boss is hidden or
        // the head is frozen.
        if (this.m_6084_() && this.m_5448_() != null && !this.isHide() && !this.stopLookTime()) {
            this.m_21563_().m_24960_(this.m_5448_(), 10.0F, 10.0F);
        }
        // Lock holds whenever the boss is alive and visible. The server releases it while hidden
        // or dead.
        if (this.m_6084_() && !this.isHide()) {
            if (!this.isLock()) {
                this.setLock(true);
            }
        }
        else if (this.isLock() && !this.m_9236_().m_5776_()) {
            this.setLock(false);
        }
        if (this.m_6084_()) {
            // Health-threshold body change. In the first form with the flag still set, once health
            // falls to a tenth of maximum and nothing else runs, the server records the old type,
            // plays the change for 40 ticks and locks spells for 60. With 420 maximum health this
            // fires at 42 or less.
            if (!this.isSecondType()) {
                if (this.isFirstHeal()) {
                    boolean canSpell = !this.specialAction();
                    boolean canAction = this.m_21223_() <= this.m_21233_() / 10.0F;
                    if (canAction && canSpell && !this.m_9236_().m_5776_()) {
                        this.setFirstHeal(false);
                        this.setLastBodyType(this.getBodyType());
                        this.setAnimTick(40);
                        int spellRandom = this.m_217043_().m_188503_(30);
                        if (spellRandom >= 20) {
                            this.setAnimationState("change2");
                            this.setBodyType(2);
                        }
                        else if (spellRandom >= 10) {
                            this.setAnimationState("change3");
                            this.setBodyType(3);
                        }
                        else {
                            this.setAnimationState("change4");
                            this.setBodyType(4);
                        }
                        this.setAnimationState("change4");
                        this.setBodyType(4);
                        this.setBodyTypeUseTick(40);
                        this.setSpellTick(60);
                    }
                }
            }
            // While changing from the first form, the boss heals a fortieth of its maximum each
            // tick, and the heal override triples it. With 420 maximum that is 31.5 per tick over
            // 40 ticks, far more than one full bar.
            if (this.getLastBodyType() == 1 && this.getBodyTypeUseTick() > 0) {
                this.m_5634_(this.m_21233_() / 40.0F);
            }
            if (this.isSecondType()) {
            }

            // Inputs for the return-to-first-form timer. It counts down only when the boss has no
            // target and is at full health.
            boolean nonCombat = this.m_5448_() == null;
            boolean canAction = this.m_21223_() >= this.m_21233_();
            boolean canEnd = this.getChangeBodyTypeToFirstUseTick() >= 3600;
            boolean canSpell = !this.specialAction();
            if (this.isSecondType()) {
            }
            // Every fifth tick of the change, a ring of 24 particles at radius 5 drifts inward at
            // 0.02 times its offset.
            if (this.getBodyTypeUseTick() > 0 && this.m_6084_()) {
                if (this.getBodyTypeUseTick() % 5 == 0 && this.m_9236_() instanceof ServerLevel) {
                    for(int b = 0; b < 24; ++b) {
                        double d1 = 2.0D * Math.PI * (double)b / 24;
                        double xPos = (double)(5) * Math.cos(d1);
                        double zPos = (double)(5) * Math.sin(d1);
                        ((ServerLevel)this.m_9236_()).m_8767_(BravirenVillageParticleTypes.CELESTIAL_COILVINE_CHANGE.get(), this.m_20185_() + xPos, this.m_20186_() + 0.05F, this.m_20189_() + zPos, 0, (double)-0.02F * xPos, 0.12D, (double)-0.02F * zPos, 1.0D);
                    }
                }
            }
            if (!this.m_9236_().m_5776_()) {
                // The change window is advanced here, mid-update, so the heal above has already
                // used this tick's value.
                this.setBodyTypeUseTick(Math.max(0, this.getBodyTypeUseTick() - 1));
                if (nonCombat && canAction) {
                    this.setChangeBodyTypeToFirstUseTick(Math.max(0, this.getChangeBodyTypeToFirstUseTick() - 1));
                }
                else {
                    this.setChangeBodyTypeToFirstUseTick(Math.min(3600, this.getChangeBodyTypeToFirstUseTick() + 1));
                }
            }
        }
        // Reapplied every 600 ticks with a 600-tick duration, and once on the first tick, so the
        // counterspell effect never lapses.
        if (this.f_19797_ % 600 == 0 || this.f_19797_ == 1) {
            if (!this.m_9236_().m_5776_()) {
                this.m_147207_(new MobEffectInstance(BravirenMobEffects.COUNTERSPELL.get(), 600, this.spellLevel, false, false), this);
            }
        }
        // Automatic melee. It fires whenever the cooldown is spent, needMelee is not empty, and
        // the boss is neither hidden nor in the hide sequence.
        if (this.getMeleeTick() <= 0 && this.m_6084_() && !this.needMelee().isEmpty() && !this.isHide() && this.getHideUseTick() <= 0) {
            this.m_6674_(InteractionHand.MAIN_HAND);
            trueHurt();
            if (this.m_9236_() instanceof ServerLevel) {
                ((ServerLevel)this.m_9236_()).m_8767_(BravirenVillageParticleTypes.CELESTIAL_COILVINE_ATTACK.get(), this.m_20185_(), this.m_20186_() + 0.1F, this.m_20189_(), 0, 0, 0, 0, 0);
            }

        }
        if (!this.m_9236_().m_5776_()) {
            this.setMeleeTick(Math.max(0, this.getMeleeTick() - 1));
        }
        // Difficulty-adjusted level used by every spell below; it shadows the field. With a base
        // of 2, peaceful and easy give 1, normal gives 2 and hard gives 3.
        int spellLevel = this.getSpellLevel() - 1;
        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
            spellLevel = this.getSpellLevel();
        }
        else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
            spellLevel = this.getSpellLevel() + 1;
        }
        // Nearby coilvines, conjured coilvine allies and vine pod bombs within 64 blocks. Each
        // list drops entries hostile to this boss: its target, anything targeting it, or anything
        // on a team not allied with it. The summon caps compare these counts at eight per
        // coilvine.
        List<CelestialCoilvineEntity> listVine = this.m_9236_().m_45976_(CelestialCoilvineEntity.class, this.m_20191_().m_82377_(64.0D, 64.0D, 64.0D));
        listVine.removeIf(livingEntity -> (this.m_5448_() == livingEntity || livingEntity.m_5448_() == this || ((this.m_5647_() != null || livingEntity.m_5647_() != null) && !livingEntity.m_7307_(this))));
        List<CoilvineBotanizeEntity> listBotanize = this.m_9236_().m_45976_(CoilvineBotanizeEntity.class, this.m_20191_().m_82377_(64.0D, 64.0D, 64.0D));
        listBotanize.removeIf(livingEntity -> (this.m_5448_() == livingEntity || livingEntity.m_5448_() == this || ((this.m_5647_() != null || livingEntity.m_5647_() != null) && !livingEntity.m_7307_(this))));
        List<VinePodBombEntity> listVinePodBomb = this.m_9236_().m_45976_(VinePodBombEntity.class, this.m_20191_().m_82377_(64.0D, 64.0D, 64.0D));
        listVinePodBomb.removeIf(livingEntity -> (this.m_5448_() == livingEntity || livingEntity.m_5448_() == this || ((this.m_5647_() != null || livingEntity.m_5647_() != null) && !livingEntity.m_7307_(this))));
        // Gives the target a 10-tick FAIRNESS effect with amplifier current health divided by 100;
        // 350 health gives 3. This skips a mob whose own target is one AttackFind protects from
        // this boss. It also needs the target's last attacker to be absent or protected the same
        // way.
        if (this.m_5448_() != null) {
            if (!(this.m_5448_() instanceof Mob) || (((Mob)this.m_5448_()).m_5448_() == null || !AttackFind.FindCanNotAttack(this, ((Mob)this.m_5448_()).m_5448_()))) {
                if ((this.m_5448_() != null && ((this.m_5448_().m_21214_() == null || (this.m_5448_().m_21214_() != null && AttackFind.FindCanNotAttack(this, this.m_5448_().m_21214_()))) && !this.m_9236_().m_5776_()))) {
                    this.m_5448_().m_147207_(new MobEffectInstance(BravirenVillageMobEffects.FAIRNESS.get(), 10, (int)(this.m_21223_() / 100.0F)), this);
                }
            }
        }
        // IS_ARMOR follows ARMOR_TICK so the shield state reaches clients.
        if (this.getArmorTick() > 0) {
            if (!this.isArmor()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setArmor(true);
                }
            }
        }
        if (this.getArmorTick() <= 0) {
            if (this.isArmor()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setArmor(false);
                }
            }
        }
        // The hide can start only at the exact cap of 1200, with a target within 512 blocks and a
        // 1-in-40 roll per tick.
        if (this.getHideTick() == 1200) {
            if (spellNeed(0, 512, 2)) {
                if (!this.m_9236_().m_5776_()) {
                    this.setHideUseTick(120);
                    this.setSpellTick(125);
                }
            }
        }
        // First hide tick. The cooldown resets, the 40-tick hide animation plays, and the teleport
        // display and sound appear.
        if (this.getHideUseTick() == 120) {
            if (this.m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setHideTick(0);
                    this.setAnimTick(40);
                    this.setAnimationState("hide");
                }
                // The display particle shows only while the boss is visible.
                if (this.m_9236_() instanceof ServerLevel && !this.m_20145_()) {
                    ((ServerLevel)this.m_9236_()).m_8767_(BravirenVillageParticleTypes.VINE_TELEPORT_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0);
                }
                if (!this.m_20067_()) {
                    m_5496_(BravirenVillageSounds.CELESTIAL_COILVINE_TELEPORT, 5.0F, 1.0F);
                }
            }
        }
        // Quake windows at both ends of the hide, every fifth tick. Every living entity within 16
        // blocks gets a 20-tick QUAKE, and block particles rise from five 24-point rings spaced a
        // quarter of the width apart, sampled at five heights.
        if (this.getHideUseTick() <= 120 && this.getHideUseTick() > 80 || this.getHideUseTick() <= 20 && this.getHideUseTick() > 0) {
            if (this.getHideUseTick() % 5 == 0 && this.m_6084_()) {
                List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(16.0D, 16.0D, 16.0D));
                for (LivingEntity livingEntity : listShake) {
                    if (livingEntity == null || livingEntity == this || this.m_20280_(livingEntity) > Double.MAX_VALUE) {
                        continue;
                    }
                    if (!livingEntity.m_9236_().m_5776_()) {
                        livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
                    }
                }
                if (this.m_9236_() instanceof ServerLevel) {
                    for(int d = 0; d < 5; ++d) {
                        for(int b = 0; b < 24; ++b) {
                            for(int c = 0; c < 5; ++c) {
                                double d1 = 2.0D * Math.PI * (double)b / 24;
                                double xPos = (double)(Main.mobWidth(this) * 0.25F * (double)(c + 1)) * Math.cos(d1);
                                double zPos = (double)(Main.mobWidth(this) * 0.25F * (double)(c + 1)) * Math.sin(d1);
                                BlockPos blockPos = new BlockPos((int) (this.m_20185_() + xPos), (int) (this.m_20227_(0.0D) + d * 3), (int) (this.m_20189_() + zPos));
                                BlockState blockState = this.m_9236_().m_8055_(blockPos.m_7495_());
                                if (!blockState.m_60795_()) {
                                    ((ServerLevel)this.m_9236_()).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, blockState), this.m_20185_() + xPos, this.m_20227_(0.0D) + d * 0.25D, this.m_20189_() + zPos, 0, 0.0D, 0.12D, 0.0D, 1.0D);
                                }
                            }
                        }
                    }
                }
            }
        }
        // At 80 the boss sinks. Hiding shrinks the box and stops lock, looking and melee.
        if (this.getHideUseTick() == 80) {
            if (this.m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setHideTick(0);
                    this.setHide(true);
                }
            }
        }
        // Before a hide starts, the cooldown gains 2 more per tick while the target is over 16
        // blocks away, or within 8 when melee is wanted. The last attacker can add the same again.
        if (this.m_5448_() != null && this.getHideUseTick() <= 0) {
            if (this.m_5448_().m_20270_(this) > 16 || (this.m_5448_().m_20270_(this) < 8 && this.wantMelee())) {
                if (!this.m_9236_().m_5776_()) {
                    this.setHideTick(Math.min(1200, this.getHideTick() + 2));
                }
            }
        }
        if (this.m_21214_() != null) {
            if (this.m_21214_().m_20270_(this) > 16 || (this.m_21214_().m_20270_(this) < 8 && this.wantMelee())) {
                if (!this.m_9236_().m_5776_()) {
                    this.setHideTick(Math.min(1200, this.getHideTick() + 2));
                }
            }
        }
        // At 25 the boss teleports. With a target, a boss that is far off or wants melee searches
        // 8 blocks around the target, and any other searches 16 blocks around itself. With no
        // target it searches 16 blocks around itself.
        if (this.getHideUseTick() == 25) {
            if (this.m_5448_() != null) {
                boolean needMelee = this.m_20270_(this.m_5448_()) > 16 || this.wantMelee();
                float findDistance = needMelee ? 8.0F : 16.0F;
                OtherSpellFind.VineTeleport(this, this, this.m_5448_(), needMelee ? this.m_5448_() : this, findDistance, needMelee);
            }
            else {
                OtherSpellFind.VineTeleport(this, this, this, this, 16.0F, true);
            }
        }
        // At 20 the boss reappears and plays the 20-tick start animation.
        if (this.getHideUseTick() == 20) {
            if (!this.m_9236_().m_5776_()) {
                this.setHideTick(0);
                this.setHide(false);
                this.setAnimTick(20);
                this.setAnimationState("start");
            }
        }
        // While the hide runs and the boss is visible, particles follow five random spokes, with
        // radius growing from 1 to 2.8 in steps of 0.2 as height rises. The fourth spoke uses leaf
        // particles.
        if (this.getHideUseTick() > 0 && !this.m_20145_()) {
            if (this.m_9236_() instanceof ServerLevel) {
                for(int b = 0; b < 5; ++b) {
                    double xPos, zPos;
                    double d0, d1;
                    int fromAngle = 1;
                    int angleNumber = 30;
                    int spellAngleNumber = Main.randomReach(this.m_217043_(), fromAngle, angleNumber);
                    d0 = (2.0D * Math.PI * (double)spellAngleNumber / angleNumber);
                    for(int c = 0; c < 10; ++c) {
                        d1 = (double)(1.0F + (float)c / 5.0F);
                        xPos = d1 * Math.cos(d0);
                        zPos = d1 * Math.sin(d0);
                        if (b == 3) {
                            ((ServerLevel)this.m_9236_()).m_8767_(BravirenVillageParticleTypes.CELESTIAL_COILVINE_LEAF.get(), this.m_20185_() + xPos, this.m_20227_((float)c / 10.0F), this.m_20189_() + zPos, 0, 0, 0,
                                    0, 0);
                        }
                        else {
                            ((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_276452_, this.m_20185_() + xPos, this.m_20227_((float)c / 10.0F), this.m_20189_() + zPos, 0, 0, 0, 0, 0);
                        }
                    }
                }
            }
        }
        // If the countdown has run out while still hidden, as when a tag loads with hide set but
        // no countdown, the flag is cleared here.
        if (this.getHideUseTick() <= 0) {
            if (this.isHide()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setHide(false);
                }
            }
        }
        // The heal needs its cooldown at exactly 800, a 1-in-20 roll and missing health. Unlike
        // the other spells it needs no target and works in every body type.
        if (this.getHealTick() == 800) {
            if (spellNeedHeal(1)) {
                if (this.m_21223_() < this.m_21233_()) {
                    if (!this.m_9236_().m_5776_()) {
                        this.setHealUseTick(60);
                        this.setSpellTick(115);
                    }
                }
            }
        }
        // At 60 the heal resets its cooldown and plays the 60-tick spell6 animation.
        if (this.getHealUseTick() == 60) {
            if (this.m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setHealTick(0);
                    this.setAnimTick(60);
                    this.setAnimationState("spell6");
                }
            }
        }
        // A ring of 24 leaf particles at radius 5 rises on every tick from 60 down to 11.
        if (this.getHealUseTick() <= 60 && this.getHealUseTick() > 10 && this.m_6084_()) {
            if (this.m_9236_() instanceof ServerLevel) {
                for(int b = 0; b < 24; ++b) {
                    double d1 = 2.0D * Math.PI * (double)b / 24;
                    double xPos = (double)(5) * Math.cos(d1);
                    double zPos = (double)(5) * Math.sin(d1);
                    ((ServerLevel)this.m_9236_()).m_8767_(BravirenVillageParticleTypes.CELESTIAL_COILVINE_LEAF.get(), this.m_20185_() + xPos, this.m_20186_() + 0.05F, this.m_20189_() + zPos, 0, 0, 0.12D, 0, 1.0D);
                }
            }
        }
        // The heal spell fires at 10, after a 50-tick wind-up.
        if (this.getHealUseTick() == 10) {
            if (this.m_6084_()) {
                OtherSpellList.SpringRejuvenation(spellLevel, this, this.m_5448_()).spellUse();
                if (!this.m_20067_()) {
                    m_5496_(BravirenVillageSounds.CELESTIAL_COILVINE_HEAL, 5.0F, 1.0F);
                }
            }
        }
        // Sword: first form only, target within 24 blocks, 1-in-20 roll.
        if (this.getSwordTick() >= 320) {
            if (spellNeed(0, 24, 1) && !this.isSecondType()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setSwordUseTick(20);
                    this.setSpellTick(25);
                }
            }
        }
        // At 20 the sword resets its cooldown and plays the 20-tick spell1 animation with its
        // sound.
        if (this.getSwordUseTick() == 20) {
            if (this.m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setSwordTick(0);
                    this.setAnimTick(20);
                    this.setAnimationState("spell1");
                }
                if (!this.m_20067_()) {
                    m_5496_(BravirenVillageSounds.CELESTIAL_COILVINE_SWORD, 5.0F, 1.0F);
                }
            }
        }
        // At 5 the blade is aimed at the target, or at the boss itself when there is no target.
        if (this.getSwordUseTick() == 5) {
            if (this.m_6084_()) {
                if (this.m_5448_() != null) {
                    OtherSpellList.CogonSword(spellLevel, this, this.m_5448_()).spellUse();
                }
                else {
                    OtherSpellList.CogonSword(spellLevel, this, this).spellUse();
                }
            }
        }
        // Imprison also needs the target within 3 blocks of the boss's height, above or below. A
        // target 4 blocks above is skipped.
        if (this.getImprisonTick() >= 480) {
            if (spellNeed(0, 12, 2) && this.m_5448_() != null && (this.m_20186_() - this.m_5448_().m_20186_() <= 3) && (this.m_20186_() - this.m_5448_().m_20186_() >= -3)) {
                if (!this.isSecondType()) {
                    if (!this.m_9236_().m_5776_()) {
                        this.setImprisonUseTick(60);
                        this.setSpellTick(70);
                    }
                }
            }
        }
        // At 60 the imprison resets its cooldown and plays spell2; the vines are cast at 25.
        if (this.getImprisonUseTick() == 60) {
            if (this.m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setImprisonTick(0);
                    this.setAnimTick(60);
                    this.setAnimationState("spell2");
                }
                if (!this.m_20067_()) {
                    m_5496_(BravirenVillageSounds.CELESTIAL_COILVINE_IMPRISON, 5.0F, 1.0F);
                }
            }
        }
        if (this.getImprisonUseTick() == 25) {
            if (this.m_6084_()) {
                if (this.m_5448_() != null) {
                    OtherSpellList.ImprisonVine(spellLevel, this, this.m_5448_()).spellUse();
                }
            }
        }
        // The conjure is ready at 900, or at 600 when the target is not a player. It also needs
        // fewer conjured allies than eight per coilvine and the spell's own canUse.
        if (this.getBotanizeTick() >= 900 || (this.getBotanizeTick() >= 600 && (this.m_5448_() == null || !(this.m_5448_() instanceof Player)))) {
            if (listBotanize.size() < listVine.size() * 8) {
                if (spellNeed(2, 24, 4) && !this.isSecondType()) {
                    if (OtherSpellList.ConjureCoilvineBotanize(spellLevel, this, this.m_5448_()).canUse()) {
                        if (!this.m_9236_().m_5776_()) {
                            this.setBotanizeUseTick(60);
                            this.setSpellTick(65);
                        }
                    }
                }
            }
        }
        // At 60 the conjure resets its cooldown and plays the 60-tick spell3 animation.
        if (this.getBotanizeUseTick() == 60) {
            if (this.m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setBotanizeTick(0);
                    this.setAnimTick(60);
                    this.setAnimationState("spell3");
                }
            }
        }
        // Twenty target particles burst from random points on the body on each tick from 60 down
        // to 11.
        if (this.getBotanizeUseTick() <= 60 && this.getBotanizeUseTick() > 10 && this.m_6084_()) {
            if (this.m_9236_() instanceof ServerLevel) {
                for(int b = 0; b < 20; ++b) {
                    ((ServerLevel)this.m_9236_()).m_8767_(BravirenVillageParticleTypes.CELESTIAL_COILVINE_TARGET.get(), this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0, this.m_217043_().m_188501_() / 5 - 0.1F,
                            0.15 + this.m_217043_().m_188501_() / 5,
                            this.m_217043_().m_188501_() / 5 - 0.1F, 0.25D);
                }
            }
        }
        // At 18, a 70-point burst from eye height at two speeds, 4 and 3, angled downward.
        if (this.getBotanizeUseTick() == 18) {
            if (this.m_6084_()) {
                if (this.m_9236_() instanceof ServerLevel) {
                    for(int b = 0; b < 70; ++b) {
                        double d1 = 2.0D * Math.PI * (double)b / 70;
                        double xPosAdd = Math.cos(d1);
                        double zPosAdd = Math.sin(d1);
                        ((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_123767_, this.m_20185_(), this.m_20188_(), this.m_20189_(), 0, xPosAdd * 4.0D, -0.8D, zPosAdd * 4.0D, 1.0D);
                        ((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_123767_, this.m_20185_(), this.m_20188_(), this.m_20189_(), 0, xPosAdd * 3.0D, -0.6D, zPosAdd * 3.0D, 1.0D);
                    }
                }
            }
        }
        // The conjure spell fires at 10 and plays its sound.
        if (this.getBotanizeUseTick() == 10) {
            if (this.m_6084_()) {
                OtherSpellList.ConjureCoilvineBotanize(spellLevel, this, this.m_5448_()).spellUse();
                if (!this.m_20067_()) {
                    m_5496_(BravirenVillageSounds.CELESTIAL_COILVINE_BOTANIZE, 5.0F, 1.0F);
                }
            }
        }
        // Fog is chosen only against a target that is off the ground, 2 to 24 blocks away.
        if (this.getFogTick() >= 600) {
            if (spellNeed(2, 24, 4) && !this.isSecondType() && this.m_5448_() != null && !this.m_5448_().m_20096_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setFogUseTick(60);
                    this.setSpellTick(65);
                }
            }
        }
        // At 60 the fog resets its cooldown and plays the spell4 animation.
        if (this.getFogUseTick() == 60) {
            if (this.m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setFogTick(0);
                    this.setAnimTick(60);
                    this.setAnimationState("spell4");
                }
            }
        }
        // Between 60 and 20, ticks with both the 1 bit and the 4 bit clear fire, for example 56,
        // 58, 48 and 50. Each emits a ball of fog particles and a 20-tick quake within 16 blocks.
        if (this.getFogUseTick() <= 60 && this.getFogUseTick() >= 20) {
            if ((this.getFogUseTick() & 5) == 0 && this.m_6084_()) {
                ParticlesUse.sendBallParticles(this, BravirenVillageParticleTypes.DAZZLING_LIGHT_FOG.get(), true, 8.0F, 0.35F);
                List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(16.0D, 16.0D, 16.0D));
                for (LivingEntity livingEntity : listShake) {
                    if (livingEntity == null || livingEntity == this || this.m_20280_(livingEntity) > Double.MAX_VALUE) {
                        continue;
                    }
                    if (!livingEntity.m_9236_().m_5776_()) {
                        livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
                    }
                }
            }
        }
        // The fog spell fires at 10.
        if (this.getFogUseTick() == 10) {
            if (this.m_6084_()) {
                OtherSpellList.DazzlingLightFog(spellLevel, this, this.m_5448_()).spellUse();
                if (!this.m_20067_()) {
                    m_5496_(BravirenVillageSounds.CELESTIAL_COILVINE_FOG, 5.0F, 1.0F);
                }
            }
        }
        // A target under DAZZLING_LIGHT that is airborne, out of water, above the boss and not
        // already falling faster than 1 is driven down at -1. Its horizontal speed is kept.
        if (this.m_5448_() != null) {
            if (this.m_5448_().m_21023_(BravirenVillageMobEffects.DAZZLING_LIGHT.get()) && !this.m_5448_().m_20096_() && !this.m_5448_().m_20069_() && this.m_5448_().m_20184_().f_82480_ > -1 && this.m_5448_().m_20186_() > this.m_20186_()){
                this.m_5448_().m_20334_(this.m_5448_().m_20184_().f_82479_, -1, this.m_5448_().m_20184_().f_82481_);
            }
        }
        // The undead spell is chosen only against a target of mob type f_21641_ within 32 blocks,
        // in the first form.
        if (this.getUndeadTick() >= 240) {
            if (spellNeed(0, 32, 1) && this.m_5448_() != null && this.m_5448_().m_6336_() == MobType.f_21641_ && !this.isSecondType()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setUndeadUseTick(60);
                    this.setSpellTick(65);
                }
            }
        }
        // At 60 the undead spell resets its cooldown and plays spell5.
        if (this.getUndeadUseTick() == 60) {
            if (this.m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setUndeadTick(0);
                    this.setAnimTick(60);
                    this.setAnimationState("spell5");
                }
            }
        }
        // Same bit-gated ticks as the fog: a 20-tick quake within 16 blocks.
        if (this.getUndeadUseTick() <= 60 && this.getUndeadUseTick() >= 20) {
            if ((this.getUndeadUseTick() & 5) == 0 && this.m_6084_()) {
                List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(16.0D, 16.0D, 16.0D));
                for (LivingEntity livingEntity : listShake) {
                    if (livingEntity == null || livingEntity == this || this.m_20280_(livingEntity) > Double.MAX_VALUE) {
                        continue;
                    }
                    if (!livingEntity.m_9236_().m_5776_()) {
                        livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
                    }
                }
            }
        }
        // The undead spell fires at 10.
        if (this.getUndeadUseTick() == 10) {
            if (this.m_6084_()) {
                OtherSpellList.UndeadBanishing(spellLevel, this, this.m_5448_()).spellUse();
                if (!this.m_20067_()) {
                    m_5496_(BravirenVillageSounds.CELESTIAL_COILVINE_UNDEAD, 5.0F, 1.0F);
                }
            }
        }
        // Time spell: first form, target within 24 blocks. Its 100-tick countdown has a matching
        // 100-tick animation.
        if (this.getTimeTick() >= 800) {
            if (spellNeed(0, 24, 1) && !this.isSecondType()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setTimeUseTick(100);
                    this.setSpellTick(115);
                }
            }
        }
        // At 100 the cooldown resets, spell7 plays, and the sound and display appear.
        if (this.getTimeUseTick() == 100) {
            if (this.m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setTimeTick(0);
                    this.setAnimTick(100);
                    this.setAnimationState("spell7");
                }
                if (!this.m_20067_()) {
                    m_5496_(BravirenVillageSounds.CELESTIAL_COILVINE_TIME, 5.0F, 1.0F);
                }
                if (this.m_9236_() instanceof ServerLevel && !this.m_20145_()) {
                    ((ServerLevel)this.m_9236_()).m_8767_(BravirenVillageParticleTypes.TIME_STEALING_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0);
                }
            }
        }
        // The boss bar flag is switched on at 90 and switched off again at 31.
        if (this.getTimeUseTick() == 90) {
            if (this.m_6084_()) {
                this.bossEvent.m_7006_(true);
            }
        }
        // From 100 to 60, ticks with the 2 bit clear emit leaf and target particle balls, two on
        // and two off: 100, 97, 96, 93, 92 and so on.
        if (this.getTimeUseTick() <= 100 && this.getTimeUseTick() >= 60) {
            if ((this.getTimeUseTick() & 2) == 0 && this.m_6084_()) {
                ParticlesUse.sendBallParticles(this, BravirenVillageParticleTypes.CELESTIAL_COILVINE_LEAF.get(), false, 6.0F, 0.15F);
                ParticlesUse.sendBallParticles(this, BravirenVillageParticleTypes.CELESTIAL_COILVINE_TARGET.get(), false, 4.0F, 0.25F);
            }
        }
        // At 60 a single TIME_STEALING particle appears at eye height.
        if (this.getTimeUseTick() == 60) {
            if (this.m_6084_() && this.m_9236_() instanceof ServerLevel) {
                ((ServerLevel)this.m_9236_()).m_8767_(BravirenVillageParticleTypes.TIME_STEALING.get(), this.m_20185_(), this.m_20188_(), this.m_20189_(), 0, 0, 0, 0, 0);
            }
        }
        if (this.getTimeUseTick() == 31) {
            if (this.m_6084_()) {
                this.bossEvent.m_7006_(false);
            }
        }
        // At 30: a quake within 16, a column of eight attack particles, then a roll of 0..39 picks
        // a follow-up. 32..39 hides at once with a 40-tick countdown, skipping the start and going
        // straight to the teleport at 25. 20..31 imprisons, 13..19 heals, and 0..12 casts the
        // sword.
        if (this.getTimeUseTick() == 30) {
            if (this.m_6084_()) {
                List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(16.0D, 16.0D, 16.0D));
                for (LivingEntity livingEntity : listShake) {
                    if (livingEntity == null || livingEntity == this || this.m_20280_(livingEntity) > Double.MAX_VALUE) {
                        continue;
                    }
                    if (!livingEntity.m_9236_().m_5776_()) {
                        livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
                    }
                }
                if (this.m_9236_() instanceof ServerLevel) {
                    for(int b = 0; b < 8; ++b) {
                        ((ServerLevel)this.m_9236_()).m_8767_(BravirenVillageParticleTypes.CELESTIAL_COILVINE_ATTACK.get(), this.m_20185_(), this.m_20186_() + 0.5D + 0.45F * b, this.m_20189_(), 0, 0, 0, 0, 0);
                    }
                }
                int spellRandom = this.m_217043_().m_188503_(40);
                if (spellRandom >= 32) {
                    if (this.m_9236_() instanceof ServerLevel && !this.m_20145_()) {
                        ((ServerLevel)this.m_9236_()).m_8767_(BravirenVillageParticleTypes.VINE_TELEPORT_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0);
                    }
                    if (!this.m_20067_()) {
                        m_5496_(BravirenVillageSounds.CELESTIAL_COILVINE_TELEPORT, 5.0F, 1.0F);
                    }
                    if (!this.m_9236_().m_5776_()) {
                        this.setHideTick(0);
                        this.setHide(true);
                        this.setHideUseTick(40);
                    }
                }
                else if (spellRandom >= 20) {
                    if (!this.m_20067_()) {
                        m_5496_(BravirenVillageSounds.CELESTIAL_COILVINE_IMPRISON, 5.0F, 1.0F);
                    }
                    if (this.m_5448_() != null) {
                        OtherSpellList.ImprisonVine(spellLevel, this, this.m_5448_()).spellUse();
                    }
                }
                else if (spellRandom >= 13) {
                    if (!this.m_20067_()) {
                        m_5496_(BravirenVillageSounds.CELESTIAL_COILVINE_HEAL, 5.0F, 1.0F);
                    }
                    OtherSpellList.SpringRejuvenation(spellLevel, this, this.m_5448_()).spellUse();
                }
                else {
                    if (!this.m_20067_()) {
                        m_5496_(BravirenVillageSounds.CELESTIAL_COILVINE_SWORD, 5.0F, 1.0F);
                    }
                    if (this.m_5448_() != null) {
                        OtherSpellList.CogonSword(spellLevel, this, this.m_5448_()).spellUse();
                    }
                    else {
                        OtherSpellList.CogonSword(spellLevel, this, this).spellUse();
                    }
                }
            }
        }
        // Four-sided strike: body type 4, target within 8 blocks, 1-in-20 roll.
        if (this.getFourTick() >= 300) {
            if (spellNeed(0, 8, 1) && this.getBodyType() == 4) {
                if (!this.m_9236_().m_5776_()) {
                    this.setFourUseTick(120);
                    this.setSpellTick(125);
                }
            }
        }
        // At 120 the cooldown resets, mouth1 plays, and the sound and display appear.
        if (this.getFourUseTick() == 120) {
            if (this.m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setFourTick(0);
                    this.setAnimTick(120);
                    this.setAnimationState("mouth1");
                }
                if (!this.m_20067_()) {
                    m_5496_(BravirenVillageSounds.CELESTIAL_COILVINE_FOUR, 5.0F, 1.0F);
                }
                if (this.m_9236_() instanceof ServerLevel && !this.m_20145_()) {
                    ((ServerLevel)this.m_9236_()).m_8767_(BravirenVillageParticleTypes.PURGE_ALL_WICKED_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0);
                }
            }
        }
        // For the first 20 ticks the head snaps fully onto the target each tick, and the current
        // pitch and yaw are captured.
        if (this.getFourUseTick() > 100) {
            this.attackFindXRot = this.m_146909_();
            this.attackFindYRot = this.m_146908_();
            if (this.m_5448_() != null) {
                this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
            }
        }
        // At 70 the rot state is layered on top.
        if (this.getFourUseTick() == 70) {
            if (this.m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setAnimationState("rot");
                }
            }
        }
        // Ticks 100..21 hold the captured pitch and emit leaf particles for one side: 100..81 side
        // 1, 80..61 side 2, 60..41 side 3, 40..21 side 4. Strikes land at 80, 60, 40 and 20, each
        // on the side whose particles just played.
        if (this.m_6084_()) {
            if (this.getFourUseTick() > 20 && this.getFourUseTick() <= 100) {
                int side = 0;
                this.m_146926_(this.attackFindXRot);
                if (this.getFourUseTick() > 80) {
                    if (side == 0) {
                        side = 1;
                    }
                }
                else if (this.getFourUseTick() > 60) {
                    if (side == 0) {
                        side = 2;
                    }
                }
                else if (this.getFourUseTick() > 40) {
                    if (side == 0) {
                        side = 3;
                    }
                }
                else if (this.getFourUseTick() > 20) {
                    if (side == 0) {
                        side = 4;
                    }
                }
                fourTrueHurtParticles(side);
            }
            if (this.getFourUseTick() == 80) {
                trueHurt();
                fourTrueHurt(1);
            }
            if (this.getFourUseTick() == 60) {
                trueHurt();
                fourTrueHurt(2);
            }
            if (this.getFourUseTick() == 40) {
                trueHurt();
                fourTrueHurt(3);
            }
            if (this.getFourUseTick() == 20) {
                trueHurt();
                fourTrueHurt(4);
            }
        }
        // Bite: body type 4, target within 8 blocks, 1-in-20 roll.
        if (this.getBiteTick() >= 300) {
            if (spellNeed(0, 8, 1) && this.getBodyType() == 4) {
                if (!this.m_9236_().m_5776_()) {
                    this.setBiteUseTick(100);
                    this.setSpellTick(105);
                }
            }
        }
        // At 100 the cooldown resets, mouth2 plays, and the sound and display appear.
        if (this.getBiteUseTick() == 100) {
            if (this.m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setBiteTick(0);
                    this.setAnimTick(100);
                    this.setAnimationState("mouth2");
                }
                if (!this.m_20067_()) {
                    m_5496_(BravirenVillageSounds.CELESTIAL_COILVINE_BITE, 5.0F, 1.0F);
                }
                if (this.m_9236_() instanceof ServerLevel && !this.m_20145_()) {
                    ((ServerLevel)this.m_9236_()).m_8767_(BravirenVillageParticleTypes.LIMB_FROM_LIMB_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0);
                }
            }
        }
        // From 60 down to 20, every tenth tick (60, 50, 40, 30, 20) brings a melee swing and a
        // front-side strike with damage factor 3.
        if (this.m_6084_()) {
            if (this.getBiteUseTick() <= 60 && this.getBiteUseTick() >= 20) {
                if (this.getBiteUseTick() % 10 == 0) {
                    trueHurt();
                    fourTrueHurt(1, 3.0F, this.getBiteUseTick() == 0 ? 1.0F : 0.0F);
                    fourTrueHurtParticles(1);
                }
            }
        }
        // Eat: body type 4, target within 12 blocks.
        if (this.getEatTick() >= 480) {
            if (spellNeed(0, 12, 1) && this.getBodyType() == 4) {
                if (!this.m_9236_().m_5776_()) {
                    this.setEatUseTick(100);
                    this.setSpellTick(105);
                }
            }
        }
        // At 100 the cooldown resets, mouth3 plays, and the sound and display appear.
        if (this.getEatUseTick() == 100) {
            if (this.m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setEatTick(0);
                    this.setAnimTick(100);
                    this.setAnimationState("mouth3");
                }
                if (!this.m_20067_()) {
                    m_5496_(BravirenVillageSounds.CELESTIAL_COILVINE_EAT, 5.0F, 1.0F);
                }
                if (this.m_9236_() instanceof ServerLevel && !this.m_20145_()) {
                    ((ServerLevel)this.m_9236_()).m_8767_(BravirenVillageParticleTypes.DEVOURING_GULPING_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0);
                }
            }
        }
        // The head snaps onto the target for the first 20 ticks.
        if (this.m_5448_() != null && this.getEatUseTick() > 80) {
            if (this.m_6084_()) {
                this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
            }
        }
        // At 80 comes a front strike with factor 2 and no knockback, then a grab. The target must
        // be within 8 blocks of the attack box, pass the sensing line-of-sight check, see the
        // boss, be of a size Main accepts and not be excluded from special knockback. A grabbed
        // non-player gets 10 ticks of ENSLAVEMENT.
        if (this.getEatUseTick() == 80) {
            if (this.m_6084_()) {
                trueHurt();
                fourTrueHurt(1, 2.0F, 0.0F);
                fourTrueHurtParticles(1);
                if (this.m_5448_() != null && isWithinEatAttackRange(this.m_5448_(), 8.0F) && this.m_21574_().m_148306_(this.m_5448_()) && Main.canSee(this.m_5448_(), this) &&
                        (
                                Main.mobSizeSmall(this.m_5448_()) || Main.mobSizeMedium(this.m_5448_()) || Main.mobSizeLarge(this.m_5448_())
                        ) &&
                        !EntityAndItemFind.isNoSpecialKnockback(this.m_5448_().m_6095_())
                ) {
                    if (!this.m_9236_().m_5776_()) {
                        this.setEatGet(this.m_5448_());
                    }
                    if (!this.m_5448_().m_9236_().m_5776_()) {
                        if (!(this.m_5448_() instanceof Player) && this.m_5448_() != null) {
                            this.m_5448_().m_147207_(new MobEffectInstance(BravirenMobEffects.ENSLAVEMENT.get(), 10, 0, false, false), this);
                        }
                    }
                }
            }
        }
        // Pull path as forward distance, then height, through eatMove. 80..64 slides from 6 to 4
        // ahead at height 3; 63 is 3 at 4.65; 62 is 1.25 at 7; 61 is -2; 60 is -3.65. 59..43 goes
        // from about 0.39 to about -4.23; 42 is -1.5; 41..30 is -3; 29..10 goes from about 1.17 to
        // -3.49.
        if (this.getEatGet() != null && this.m_6084_()) {
            LivingEntity pull = this.getEatGet();
            if (this.getEatUseTick() >= 64 && this.getEatUseTick() <= 80) {
                eatMove(pull, 4.0F + (float)(this.getEatUseTick() - 64) / 16 * 2.0F, 0.0F, 3.0F);
            }
            if (this.getEatUseTick() == 63) {
                eatMove(pull, 3.0F, 0, 4.65F);
            }
            if (this.getEatUseTick() == 62) {
                eatMove(pull, 1.25F, 0, 7);
            }
            if (this.getEatUseTick() == 61) {
                eatMove(pull, -2.0F, 0, 7);
            }
            if (this.getEatUseTick() < 61 && this.getEatUseTick() >= 60) {
                eatMove(pull, -3.65F, 0, 7);
            }
            if (this.getEatUseTick() < 60 && this.getEatUseTick() >= 43) {
                eatMove(pull, -3.65F + (float)(this.getEatUseTick() - 45) / 17F * 4.9F, 0, 7);
            }
            if (this.getEatUseTick() == 42) {
                eatMove(pull, -1.5F, 0, 7);
            }
            if (this.getEatUseTick() <= 41 && this.getEatUseTick() >= 30) {
                eatMove(pull, -3.0F, 0, 7);
            }
            if (this.getEatUseTick() < 30 && this.getEatUseTick() >= 10) {
                eatMove(pull, -3.0F + (float)(this.getEatUseTick() - 12) / 20F * 4.9F, 0, 7);
            }
        }
        // The grab is released when the boss is dead, when the eat countdown is spent, or when a
        // grabbed player sneaks.
        if (!this.m_6084_() || (this.getEatUseTick() <= 0 && this.getEatGet() != null) || (this.getEatGet() != null && this.getEatGet() instanceof Player && ((Player)this.getEatGet()).m_6144_())) {
            if (!this.m_9236_().m_5776_()) {
                this.setEatGet(null);
            }
        }
        // Wilt: body type 4, target 8 to 32 blocks away. Its animation runs 100 ticks though the
        // countdown is 70.
        if (this.getWiltTick() >= 480) {
            if (spellNeed(8, 32, 2) && this.getBodyType() == 4) {
                if (!this.m_9236_().m_5776_()) {
                    this.setWiltUseTick(70);
                    this.setSpellTick(75);
                }
            }
        }
        if (this.getWiltUseTick() == 70) {
            if (this.m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setWiltTick(0);
                    this.setAnimTick(100);
                    this.setAnimationState("mouth4");
                }
                if (!this.m_20067_()) {
                    m_5496_(BravirenVillageSounds.CELESTIAL_COILVINE_WILT, 5.0F, 1.0F);
                }
            }
        }
        // The missile goes at 25, aimed at the target or at the boss itself.
        if (this.getWiltUseTick() == 25) {
            if (this.m_6084_()) {
                if (this.m_5448_() != null) {
                    OtherSpellList.WiltMissile(spellLevel, this, this.m_5448_()).spellUse();
                }
                else {
                    OtherSpellList.WiltMissile(spellLevel, this, this).spellUse();
                }
            }
        }
        // Blow: body type 4, target within 16 blocks, not another coilvine, and of a size Main
        // accepts.
        if (this.getBlowTick() >= 300) {
            if (spellNeed(0, 16, 2) && this.getBodyType() == 4 && (this.m_5448_() == null || !(this.m_5448_() instanceof CelestialCoilvineEntity)) && (
                    this.m_5448_() == null || Main.mobSizeSmall(this.m_5448_()) || Main.mobSizeMedium(this.m_5448_()) || Main.mobSizeLarge(this.m_5448_())
            )) {
                if (!this.m_9236_().m_5776_()) {
                    this.setBlowUseTick(120);
                    this.setSpellTick(125);
                }
            }
        }
        // At 120 the cooldown resets, mouth5 plays, and the sound and display appear.
        if (this.getBlowUseTick() == 120) {
            if (this.m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setBlowTick(0);
                    this.setAnimTick(120);
                    this.setAnimationState("mouth5");
                }
                if (!this.m_20067_()) {
                    m_5496_(BravirenVillageSounds.CELESTIAL_COILVINE_BLOW, 5.0F, 1.0F);
                }
                if (this.m_9236_() instanceof ServerLevel && !this.m_20145_()) {
                    ((ServerLevel)this.m_9236_()).m_8767_(BravirenVillageParticleTypes.DEVOURING_TEMPEST_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0);
                }
            }
        }
        // From 100 to 21, a ring of 30 points at radius 3 sends three rising target particles per
        // point every tick.
        if (this.getBlowUseTick() <= 100 && this.getBlowUseTick() > 20) {
            if (this.m_6084_()) {
                if (this.m_9236_() instanceof ServerLevel) {
                    for(int b = 0; b < 30; ++b) {
                        for(int c = 0; c < 3; ++c) {
                            double d1 = 2.0D * Math.PI * (double)b / 30;
                            double xPos = (double)(3) * Math.cos(d1);
                            double zPos = (double)(3) * Math.sin(d1);
                            ((ServerLevel) this.m_9236_()).m_8767_(BravirenVillageParticleTypes.CELESTIAL_COILVINE_TARGET.get(), this.m_20185_() + xPos, this.m_20186_() + 0.1F, this.m_20189_() + zPos, 0, 0, 0.3F, 0, 1.0D);
                        }
                    }
                }
            }
        }
        // The wind sound plays at 100, 40 ticks before the push window.
        if (this.getBlowUseTick() == 100) {
            if (this.m_6084_()) {
                if (!this.m_20067_()) {
                    m_5496_(BravirenSounds.WIND, 5.0F, 1.0F);
                }
            }
        }
        // Active blow window 60..31. The hide cooldown gains 5 per tick, everything within 32 gets
        // a 60-tick quake, and wind particles, falling blocks and an outward push follow.
        if (this.getBlowUseTick() <= 60 && this.getBlowUseTick() > 30) {
            if (this.m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setHideTick(Math.min(1200, this.getHideTick() + 5));
                }
                List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
                for (LivingEntity livingEntity : listShake) {
                    if (livingEntity == null || livingEntity == this || this.m_20280_(livingEntity) > Double.MAX_VALUE) {
                        continue;
                    }
                    if (!livingEntity.m_9236_().m_5776_()) {
                        livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 60, 0, false, false), this);
                    }
                }
                if (this.m_9236_() instanceof ServerLevel) {
                    // Sixty particles start about 6 blocks up. Along the view they move from 3
                    // blocks ahead at 60 to about 6.9 at 31. Each direction is rerolled up to five
                    // times until Main.canSeeAngle accepts it at 80, and rejected ones are
                    // dropped. Every third particle adds a target particle.
                    for(int b = 0; b < 60; ++b) {
                        float f = this.f_20885_ * ((float)Math.PI / 180F);
                        float f1 = this.m_146909_() * ((float)Math.PI / 180F);
                        Vec3 pos = new Vec3(-Math.sin(f) * Math.cos(f1), -Math.sin(f1), Math.cos(f) * Math.cos(f1));
                        Vec3 posStart = this.m_20182_().m_82520_(this.m_217043_().m_188501_() - 0.5F, 6 + (this.m_217043_().m_188501_() - 0.5F), this.m_217043_().m_188501_() - 0.5F).m_82549_(pos.m_82490_(7 - (float)(this.getBlowUseTick() - 30) / 30 * 4.0F));
                        double d1 = 2.0D * Math.PI * (double)this.m_217043_().m_188503_(70) / 70;
                        double xPosAdd = Math.cos(d1) + (this.m_217043_().m_188501_() - 0.5);
                        double yPosAdd = this.m_217043_().m_188501_() - 0.5;
                        double zPosAdd = Math.sin(d1) + (this.m_217043_().m_188501_() - 0.5);
                        int e = 0;
                        while (e < 5 && !Main.canSeeAngle(this, new Vec3(this.m_20185_() + xPosAdd, 0.0D, this.m_20189_() + zPosAdd), 80.0D)) {
                            d1 = 2.0D * Math.PI * (double)this.m_217043_().m_188503_(70) / 70;
                            xPosAdd = Math.cos(d1) + (this.m_217043_().m_188501_() - 0.5) * 0.5D;
                            yPosAdd = (this.m_217043_().m_188501_() - 0.5) * 0.5D;
                            zPosAdd = Math.sin(d1) + (this.m_217043_().m_188501_() - 0.5) * 0.5D;
                            ++e;
                        }
                        if (Main.canSeeAngle(this, new Vec3(this.m_20185_() + xPosAdd, 0.0D, this.m_20189_() + zPosAdd), 80.0D)) {
                            if (b % 3 == 0) {
                                ((ServerLevel) this.m_9236_()).m_8767_(BravirenVillageParticleTypes.CELESTIAL_COILVINE_TARGET.get(), posStart.f_82479_, posStart.f_82480_, posStart.f_82481_, 0, xPosAdd, yPosAdd, zPosAdd, 1.0D);
                            }
                            ((ServerLevel) this.m_9236_()).m_8767_(BravirenVillageParticleTypes.CELESTIAL_COILVINE_LEAF.get(), posStart.f_82479_, posStart.f_82480_, posStart.f_82481_, 0, xPosAdd, yPosAdd, zPosAdd, 1.0D);
                        }
                    }
                }
                // Every third tick, falling blocks come from a flat box one block below the feet,
                // sized from width/2 + 16. Only blocks inside canSeeAngleFour's 120 cone (about
                // 70.5 degrees each side) and more than 6 blocks away are used.
                if (this.getBlowUseTick() % 3 == 0) {
                    AABB hurtBox = AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() - 1, this.m_20189_()), Main.mobWidth(this) / 2 + 16, 0, Main.mobWidth(this) / 2 + 16);
                    if (this.m_9236_() instanceof ServerLevel) {
                        for (BlockPos blockPos : BlockPos.m_121976_(Mth.m_14107_(hurtBox.f_82288_), Mth.m_14107_(hurtBox.f_82289_), Mth.m_14107_(hurtBox.f_82290_), Mth.m_14107_(hurtBox.f_82291_), Mth.m_14107_(hurtBox.f_82292_), Mth.m_14107_(hurtBox.f_82293_))) {
                            Vec3 vec3 = blockPos.m_252807_();
                            if (canSeeAngleFour(this, vec3, 0.0F, 120.0D) && !(vec3.m_82554_(this.m_20318_(0.0F)) <= 6.0D)) {
                                Other.spawnEarthquakeFallingBlockByPos((ServerLevel) this.m_9236_(), blockPos, this);
                            }
                        }
                    }
                }
                // knockbackPlus is 0.2 (1.2 without the resistance attribute), plus 0.2 for each
                // of the 120, 80 and 30 cones holding the entity's eyes, divided by 8 for a
                // sneaking player. kForce, (0.15 + 1/dist/3) × 0.25, weakens with distance. At 6
                // blocks inside all cones: 0.8 × 0.051 is about 0.041 per block, so about 0.25
                // outward.
                List<Entity> list = this.m_9236_().m_45976_(Entity.class, this.getAttackBoundingBox().m_82377_(32.0D, 32.0D, 32.0D));
                for (Entity entity : list) {
                    if (entity == null || this.m_20270_(entity) > 128.0F || (AttackFind.FindCanNotAttack(this, entity) && (entity instanceof LivingEntity || entity instanceof TraceableEntity)) || !Main.canSee(entity, this) || !this.m_142582_(entity)) {
                        continue;
                    }
                    if (Main.mobSizeSmall(entity) || Main.mobSizeMedium(entity) || Main.mobSizeLarge(entity)) {
                        double knockbackScale = 0.0D;
                        if (entity instanceof LivingEntity && ((LivingEntity)entity).m_21051_(Attributes.f_22278_) != null) {
                            knockbackScale = Math.max(((LivingEntity)entity).m_21133_(Attributes.f_22278_), 1.0D);
                        }
                        double knockbackPlus = Math.max(0.0D, 1.0D - knockbackScale) + 0.2F;
                        if (Main.canSeeAngle(this, entity.m_146892_(), 120.0D)) {
                            knockbackPlus += 0.2F;
                        }
                        if (Main.canSeeAngle(this, entity.m_146892_(), 80.0D)) {
                            knockbackPlus += 0.2F;
                        }
                        if (Main.canSeeAngle(this, entity.m_146892_(), 30.0D)) {
                            knockbackPlus += 0.2F;
                        }
                        if (entity instanceof Player && ((Player) entity).m_6144_()) {
                            knockbackPlus = knockbackPlus / 8;
                        }
                        float kForce = (0.15F + 1.0F / this.m_20270_(entity) / 3.0F) * 0.25F;
                        entity.m_6853_(false);
                        entity.m_20256_(entity.m_20184_().m_82520_(-(this.m_20185_() - entity.m_20185_() ) * knockbackPlus * kForce, -(this.m_20186_() - entity.m_20186_()) * knockbackPlus * kForce + 0.125D * knockbackPlus * kForce, -(this.m_20189_() - entity.m_20189_() ) * knockbackPlus * kForce));
                    }
                }
            }
        }
        // Suck: body type 4, target 8 to 32 blocks away, not another coilvine, of an accepted
        // size.
        if (this.getSuckTick() >= 300) {
            if (spellNeed(8, 32, 2) && this.getBodyType() == 4 && (this.m_5448_() == null || !(this.m_5448_() instanceof CelestialCoilvineEntity)) && (
                    this.m_5448_() == null || Main.mobSizeSmall(this.m_5448_()) || Main.mobSizeMedium(this.m_5448_()) || Main.mobSizeLarge(this.m_5448_())
            )) {
                if (!this.m_9236_().m_5776_()) {
                    this.setSuckUseTick(100);
                    this.setSpellTick(105);
                }
            }
        }
        // At 100 the cooldown resets, mouth6 plays, and the sound and display appear.
        if (this.getSuckUseTick() == 100) {
            if (this.m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setSuckTick(0);
                    this.setAnimTick(100);
                    this.setAnimationState("mouth6");
                }
                if (!this.m_20067_()) {
                    m_5496_(BravirenVillageSounds.CELESTIAL_COILVINE_SUCK, 5.0F, 1.0F);
                }
                if (this.m_9236_() instanceof ServerLevel  && !this.m_20145_()) {
                    ((ServerLevel)this.m_9236_()).m_8767_(BravirenVillageParticleTypes.WORLD_DEVOURING_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0);
                }
            }
        }
        // The wind sound plays at 80.
        if (this.getSuckUseTick() == 80) {
            if (this.m_6084_()) {
                if (!this.m_20067_()) {
                    m_5496_(BravirenSounds.WIND, 5.0F, 1.0F);
                }
            }
        }
        // Active suck window 60..21. The head stays on the target, everything within 32 gets a
        // 60-tick quake, and a ring and an inward pull follow.
        if (this.getSuckUseTick() <= 60 && this.getSuckUseTick() > 20) {
            if (this.m_6084_()) {
                if (this.m_5448_() != null) {
                    this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
                }
                List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
                for (LivingEntity livingEntity : listShake) {
                    if (livingEntity == null || livingEntity == this || this.m_20280_(livingEntity) > Double.MAX_VALUE) {
                        continue;
                    }
                    if (!livingEntity.m_9236_().m_5776_()) {
                        livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 60, 0, false, false), this);
                    }
                }
                // An 80-point ring of radius 3.5 in the plane facing the look direction, centred
                // 5.35 up and 3.5 ahead. right is look crossed with up, and the ring is swept with
                // right and world up.
                if (this.m_9236_() instanceof ServerLevel) {

                    float f = this.f_20885_ * ((float)Math.PI / 180F);
                    float f1 = this.m_146909_() * ((float)Math.PI / 180F);
                    Vec3 pos = new Vec3(-Math.sin(f) * Math.cos(f1), -Math.sin(f1), Math.cos(f) * Math.cos(f1)).m_82541_();
                    Vec3 posStart = this.m_20182_().m_82520_(0, 5.35F, 0).m_82549_(pos.m_82490_(3.5F));

                    float radius = 3.5F;
                    int particleCount = 80;
                    Vec3 up = new Vec3(0.0F, 1.0F, 0.0F);
                    Vec3 right = pos.m_82537_(up).m_82541_();

                    for (int b = 0; b < particleCount; ++b) {
                        float angle = (float) (2 * Math.PI * b / particleCount);

                        Vec3 offset = right.m_82490_(radius * Math.cos(angle))
                                .m_82549_(up.m_82490_(radius * Math.sin(angle)));

                        Vec3 particlePos = posStart.m_82549_(offset);

                        ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123796_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 1, 0, 0, 0, 1.0D);
                    }


                }

                // Same filters and cone bonus as the blow, but with the sign reversed so entities
                // move toward the boss. Here kForce, (0.15 + dist/128) × 0.25, grows with
                // distance: 0.1 at 32 blocks against 0.0375 up close.
                List<Entity> list = this.m_9236_().m_45976_(Entity.class, this.getAttackBoundingBox().m_82377_(32.0D, 32.0D, 32.0D));
                for (Entity entity : list) {
                    if (entity == null || this.m_20270_(entity) > 128.0F || (AttackFind.FindCanNotAttack(this, entity) && (entity instanceof LivingEntity || entity instanceof TraceableEntity)) || !Main.canSee(entity, this) || !this.m_142582_(entity)) {
                        continue;
                    }
                    if (Main.mobSizeSmall(entity) || Main.mobSizeMedium(entity) || Main.mobSizeLarge(entity)) {
                        double knockbackScale = 0.0D;
                        if (entity instanceof LivingEntity && ((LivingEntity)entity).m_21051_(Attributes.f_22278_) != null) {
                            knockbackScale = Math.max(((LivingEntity)entity).m_21133_(Attributes.f_22278_), 1.0D);
                        }
                        double knockbackPlus = Math.max(0.0D, 1.0D - knockbackScale) + 0.2F;
                        if (Main.canSeeAngle(this, entity.m_146892_(), 120.0D)) {
                            knockbackPlus += 0.2F;
                        }
                        if (Main.canSeeAngle(this, entity.m_146892_(), 80.0D)) {
                            knockbackPlus += 0.2F;
                        }
                        if (Main.canSeeAngle(this, entity.m_146892_(), 30.0D)) {
                            knockbackPlus += 0.2F;
                        }
                        if (entity instanceof Player && ((Player) entity).m_6144_()) {
                            knockbackPlus = knockbackPlus / 8;
                        }
                        float kForce = (0.15F + (float) this.m_20270_(entity) / 128) * 0.25F;
                        entity.m_6853_(false);
                        entity.m_20256_(entity.m_20184_().m_82520_((this.m_20185_() - entity.m_20185_() ) * knockbackPlus * kForce, (this.m_20186_() - entity.m_20186_()) * knockbackPlus * kForce + 0.125D * knockbackPlus * kForce, (this.m_20189_() - entity.m_20189_() ) * knockbackPlus * kForce));
                    }
                }
            }
        }
        // Pod bombs: body type 4, target 6 to 16 blocks away, a 1-in-80 roll, fewer pods than
        // eight per coilvine, and the spell's canUse.
        if (this.getBombTick() >= 800) {
            if (spellNeed(6, 16, 4) && listVinePodBomb.size() < listVine.size() * 8 && this.getBodyType() == 4) {
                if (OtherSpellList.VinePodBomb(spellLevel, this, this.m_5448_()).canUse()) {
                    if (!this.m_9236_().m_5776_()) {
                        this.setBombUseTick(80);
                        this.setSpellTick(85);
                    }
                }
            }
        }
        // At 80 the cooldown resets, mouth7 plays, and the display appears.
        if (this.getBombUseTick() == 80) {
            if (this.m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setBombTick(0);
                    this.setAnimTick(80);
                    this.setAnimationState("mouth7");
                }
                if (this.m_9236_() instanceof ServerLevel  && !this.m_20145_()) {
                    ((ServerLevel)this.m_9236_()).m_8767_(BravirenVillageParticleTypes.VINE_POD_BOMB_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0);
                }
            }
        }
        // The bombs fire at 40, halfway through the countdown.
        if (this.getBombUseTick() == 40) {
            if (this.m_6084_()) {
                OtherSpellList.VinePodBomb(spellLevel, this, this.m_5448_()).spellUse();
                if (!this.m_20067_()) {
                    m_5496_(BravirenVillageSounds.CELESTIAL_COILVINE_BOMB, 5.0F, 1.0F);
                }
            }
        }
        // End-of-update bookkeeping on the server. The lockout and shield timers fall, cooldowns
        // climb to their caps and use countdowns fall to 0.
        if (!this.m_9236_().m_5776_()) {
            this.setSpellTick(Math.max(0, this.getSpellTick() - 1));
            this.setArmorTick(Math.max(0, this.getArmorTick() - 1));
            this.setHideTick(Math.min(1200, this.getHideTick() + 1));
            // In body type 4 the hide cooldown gets a second step, doubling its charge rate.
            if (this.getBodyType() == 4) {
                this.setHideTick(Math.min(1200, this.getHideTick() + 1));
            }
            this.setHideUseTick(Math.max(0, this.getHideUseTick() - 1));
            this.setSwordTick(Math.min(320, this.getSwordTick() + 1));
            this.setSwordUseTick(Math.max(0, this.getSwordUseTick() - 1));
            this.setImprisonTick(Math.min(480, this.getImprisonTick() + 1));
            this.setImprisonUseTick(Math.max(0, this.getImprisonUseTick() - 1));
            this.setBotanizeTick(Math.min(900, this.getBotanizeTick() + 1));
            this.setBotanizeUseTick(Math.max(0, this.getBotanizeUseTick() - 1));
            this.setFogTick(Math.min(600, this.getFogTick() + 1));
            this.setFogUseTick(Math.max(0, this.getFogUseTick() - 1));
            this.setUndeadTick(Math.min(240, this.getUndeadTick() + 1));
            this.setUndeadUseTick(Math.max(0, this.getUndeadUseTick() - 1));
            this.setHealTick(Math.min(800, this.getHealTick() + 1));
            this.setHealUseTick(Math.max(0, this.getHealUseTick() - 1));
            this.setTimeTick(Math.min(800, this.getTimeTick() + 1));
            this.setTimeUseTick(Math.max(0, this.getTimeUseTick() - 1));
            // The body type 4 abilities advance only in that form, so in types 2 and 3 their
            // counters stay frozen.
            if (this.getBodyType() == 4) {
                this.setFourTick(Math.min(300, this.getFourTick() + 1));
                this.setFourUseTick(Math.max(0, this.getFourUseTick() - 1));
                this.setBiteTick(Math.min(300, this.getBiteTick() + 1));
                this.setBiteUseTick(Math.max(0, this.getBiteUseTick() - 1));
                this.setEatTick(Math.min(480, this.getEatTick() + 1));
                this.setEatUseTick(Math.max(0, this.getEatUseTick() - 1));
                this.setWiltTick(Math.min(480, this.getWiltTick() + 1));
                this.setWiltUseTick(Math.max(0, this.getWiltUseTick() - 1));
                this.setBlowTick(Math.min(300, this.getBlowTick() + 1));
                this.setBlowUseTick(Math.max(0, this.getBlowUseTick() - 1));
                this.setSuckTick(Math.min(300, this.getSuckTick() + 1));
                this.setSuckUseTick(Math.max(0, this.getSuckUseTick() - 1));
                this.setBombTick(Math.min(800, this.getBombTick() + 1));
                this.setBombUseTick(Math.max(0, this.getBombUseTick() - 1));
            }
        }
    }

    /**
     * Shared ability gate. The lockout must be spent and the boss not hidden, not busy, alive, and
     * passing the base m_21525_ check. There must be a living target strictly between min and max
     * blocks away, and a 1-in-(time × 20) roll. Time 2 succeeds about once per 40 eligible ticks;
     * a target exactly at max is rejected.
     */
    public boolean spellNeed(float min, float max, int time) {
        return this.getSpellTick() <= 0 && !this.isHide() && !this.specialAction() && this.m_6084_() && !this.m_21525_() && this.m_5448_() != null && this.m_5448_().m_6084_()
                && this.m_5448_().m_20270_(this) > min && this.m_5448_().m_20270_(this) < max && this.m_217043_().m_188503_(time * 20) == 1;
    }

    /**
     * Target-free version of spellNeed, used only by the heal.
     */
    public boolean spellNeedHeal(int time) {
        return this.getSpellTick() <= 0 && !this.isHide() && !this.specialAction() && this.m_6084_() && !this.m_21525_() && this.m_217043_().m_188503_(time * 20) == 1;
    }

    /**
     * Grows the attack box by the range on every side, then tests for overlap.
     */
    public boolean isWithinEatAttackRange(LivingEntity pEntity, float pRangePlus) {
        AABB aabb = this.getAttackBoundingBox();
        return aabb.m_82400_(pRangePlus).m_82381_(pEntity.m_20191_());
    }

    /**
     * Places the pulled entity x blocks along the boss's yaw turned by 90 - y degrees, and z
     * blocks above its feet, then zeroes its velocity. With y = 0 the offset is (cos(yaw+90),
     * sin(yaw+90)) = (-sin yaw, cos yaw), the facing direction, so positive x is in front and
     * negative x behind.
     */
    public void eatMove(LivingEntity pull, float x, float y, float z) {
        float angleYaw = ((90.0F - y) * ((float)Math.PI / 180F));
        double d0 = this.m_20185_() + x * Mth.m_14089_((float) (this.m_6080_() * (Math.PI / 180D) + angleYaw));
        double d1 = this.m_20186_() + z;
        double d2 = this.m_20189_() + x * Mth.m_14031_((float) (this.m_6080_() * (Math.PI / 180D) + angleYaw));
        pull.m_6021_(d0, d1, d2);
        pull.m_20334_(0.0D, (double)0.0F, 0.0D);
    }


    /**
     * Melee strike used by the automatic swing and at the start of each mouth strike. The server
     * sets the melee cooldown and attack animation. Each needMelee entity is then hit through
     * AttackFind with factor 1, heals the boss from the health it lost, and is pushed away from
     * the boss. Always returns true.
     */
    public boolean trueHurt() {
        if (!this.m_9236_().m_5776_()) {
            this.setMeleeTick(10);
            this.setAnimationState("attack");
        }
        if (!this.m_20067_()) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CELESTIAL_COILVINE_ATTACK, this.m_5720_(), 10.0F, 1.0F);
        }
        for (LivingEntity livingEntity : needMelee()) {
            if (livingEntity == null || (this.m_20270_(livingEntity) > 64.0F) || AttackFind.FindCanNotAttack(this, livingEntity) || !this.m_142582_(livingEntity)) {
                continue;
            }
            // Same per-entity skip rules as the quadrant strike: beyond 64 blocks, protected by
            // AttackFind, or out of line of sight.
            AttackFind.attackBegin(this, livingEntity);
            double healthOld;
            double healthNew;
            healthOld = livingEntity.m_21223_();
            DamageSource damagesource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(BravirenVillageDamageTypes.CELESTIAL_COILVINE_ATTACK), this);
            boolean canHurt = AttackFind.attackAfterCustomDamage(this, livingEntity, damagesource, 1.0F, 0.0F, false, 0.0F);
            if (canHurt) {
                healthNew = livingEntity.m_21223_();
                // Lifesteal from health actually lost: a victim dropping from 40 to 16 gives 24 /
                // 8 = 3, which heals 9.
                if ((float)(healthOld - healthNew) / 8 > 0.0F) {
                    this.m_5634_((float)(healthOld - healthNew) / 8);
                }
                if (Main.mobSizeSmall(livingEntity) || Main.mobSizeMedium(livingEntity) || Main.mobSizeLarge(livingEntity)) {
                    if (!EntityAndItemFind.isNoSpecialKnockback(livingEntity.m_6095_())) {
                        // knockbackScale is at least 1 whenever the attribute exists, so
                        // knockbackPlus is 0.2 then and 1.2 without it. The push adds the
                        // boss-to-victim offset times that; 3 blocks gives 0.6.
                        double knockbackScale = 0.0D;
                        if (livingEntity.m_21051_(Attributes.f_22278_) != null) {
                            knockbackScale = Math.max(livingEntity.m_21133_(Attributes.f_22278_), 1.0D);
                        }
                        double knockbackPlus = Math.max(0.0D, 1.0D - knockbackScale) + 0.2;
                        livingEntity.m_6853_(false);
                        livingEntity.m_20256_(livingEntity.m_20184_().m_82520_(-(this.m_20185_() - livingEntity.m_20185_()) * 1 * knockbackPlus, -(this.m_20186_() - livingEntity.m_20186_()) * 1 * knockbackPlus, -(this.m_20189_() - livingEntity.m_20189_()) * 1 * knockbackPlus));
                    }
                }
            }
        }
        // Three rings of 70 particles at speeds 1.4, 1.0 and 0.7 mark the swing.
        if (this.m_9236_() instanceof ServerLevel) {
            for(int b = 0; b < 70; ++b) {
                double d1 = 2.0D * Math.PI * (double)b / 70;
                double xPosAdd = Math.cos(d1);
                double zPosAdd = Math.sin(d1);
                ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123767_, this.m_20185_(), this.m_20186_() + 0.85F, this.m_20189_(), 0, xPosAdd * 1.4F , -0.04D, zPosAdd * 1.4F, 1.0D);
                ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123767_, this.m_20185_(), this.m_20186_() + 0.85F, this.m_20189_(), 0, xPosAdd * 1.0, -0.04D, zPosAdd * 1.0, 1.0D);
                ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123767_, this.m_20185_(), this.m_20186_() + 0.85F, this.m_20189_(), 0, xPosAdd * 0.7F, -0.04D, zPosAdd * 0.7F, 1.0D);
            }
        }
        return true;
    }

    /**
     * Default quadrant strike with factor 2 and knockback 1.
     */
    public boolean fourTrueHurt(int side) {
        return fourTrueHurt(side, 2.0F, 1.0F);
    }

    /**
     * Gathers entities in the attack box grown 8 horizontally and 4 vertically, using needMelee's
     * keep rules. Only those inside the given side's 75 cone, about 54 degrees each way, are hit.
     * It then marks the side with a particle, quakes everything within 16 and throws blocks from
     * that side. A side outside 1..4 skips the cone tests and hits all around.
     */
    public boolean fourTrueHurt(int side, float damage, float knockback) {
        if (!this.m_20067_()) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CELESTIAL_COILVINE_ATTACK, this.m_5720_(), 10.0F, 1.0F);
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11913_, this.m_5720_(), 10.0F, 1.0F);
        }
        List<LivingEntity> listFind = this.m_9236_().m_45976_(LivingEntity.class, this.getAttackBoundingBox().m_82377_(8.0D, 4.0D, 8.0D));
        listFind.removeIf(livingEntity -> livingEntity instanceof Mob && !(isCelestialCoilvineTarget(this, (Mob) livingEntity) || this.m_5448_() == livingEntity || ((Mob) livingEntity).m_5448_() == this || (((Mob) livingEntity).m_5448_() != null && ((Mob) livingEntity).m_5448_().m_7307_(this)) || (this.m_5448_() != null && ((Mob) livingEntity).m_7307_(this.m_5448_()))));
        listFind.removeIf(livingEntity -> livingEntity instanceof Player && (!(this.m_5448_() == livingEntity || (this.m_5448_() != null && ((Player) livingEntity).m_7307_(this.m_5448_())))));
        listFind.removeIf(livingEntity -> !(livingEntity instanceof Player || livingEntity instanceof Mob) || !this.m_142582_(livingEntity));
        for (LivingEntity livingEntity : listFind) {
            if (livingEntity == null || (this.m_20270_(livingEntity) > 64.0F) || AttackFind.FindCanNotAttack(this, livingEntity) || !this.m_142582_(livingEntity)) {
                continue;
            }
            // The feet position is what is tested against the side's cone.
            Vec3 targetPos = livingEntity.m_20318_(0);
            if (side == 1) {
                if (!canSeeAngleFour(this, targetPos, 0.0F, 75.0D)) {
                    continue;
                }
            }
            else if (side == 2) {
                if (!canSeeAngleFour(this, targetPos, 90.0F, 75.0D)) {
                    continue;
                }
            }
            else if (side == 3) {
                if (!canSeeAngleFour(this, targetPos, -90.0F, 75.0D)) {
                    continue;
                }
            }
            else if (side == 4) {
                if (!canSeeAngleFour(this, targetPos, 180.0F, 75.0D)) {
                    continue;
                }
            }

            AttackFind.attackBegin(this, livingEntity);
            // The damage factor doubles against Enemy and grows 1.5 times against mob type
            // f_21641_. Factor 2 on a hostile of that type becomes 6.
            float damageAdd = damage;
            if (livingEntity instanceof Enemy) {
                damageAdd *= 2;
            }
            if (livingEntity.m_6336_() == MobType.f_21641_) {
                damageAdd *= 1.5F;
            }
            double healthOld;
            double healthNew;
            healthOld = livingEntity.m_21223_();
            DamageSource damagesource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(BravirenVillageDamageTypes.CELESTIAL_COILVINE_ATTACK), this);
            boolean canHurt = AttackFind.attackAfterCustomDamage(this, livingEntity, damagesource, damageAdd, knockback, false, 0.0F);
            if (canHurt) {
                healthNew = livingEntity.m_21223_();
                // Lifesteal here is half the health removed, tripled by the heal override: 10 lost
                // heals 15.
                if ((float)(healthOld - healthNew) / 2 > 0.0F) {
                    this.m_5634_((float)(healthOld - healthNew) / 2);
                }
                if (Main.mobSizeSmall(livingEntity) || Main.mobSizeMedium(livingEntity) || Main.mobSizeLarge(livingEntity)) {
                    if (!EntityAndItemFind.isNoSpecialKnockback(livingEntity.m_6095_())) {
                        double knockbackScale = 0.0D;
                        if (livingEntity.m_21051_(Attributes.f_22278_) != null) {
                            knockbackScale = Math.max(livingEntity.m_21133_(Attributes.f_22278_), 1.0D);
                        }
                        // The push scales by 1.4 horizontally and 2.0 vertically, times
                        // knockbackPlus, (0.7 + factor / 3) and the knockback argument. With
                        // factor 2 and knockback 1, a victim 5 blocks off gains about 1.9. A
                        // knockback of 0, as the eat uses, gives no push.
                        double knockbackPlus = Math.max(0.0D, 1.0D - knockbackScale) + 0.2;
                        livingEntity.m_6853_(false);
                        livingEntity.m_20256_(livingEntity.m_20184_().m_82520_(-(this.m_20185_() - livingEntity.m_20185_()) * 1.4 * knockbackPlus * (0.7 + damageAdd / 3) * knockback, -(this.m_20186_() - livingEntity.m_20186_()) * 2.0 * knockbackPlus * (0.7 + damageAdd / 3) * knockback, -(this.m_20189_() - livingEntity.m_20189_()) * 1.4 * knockbackPlus * (0.7 + damageAdd / 3) * knockback));
                    }
                }
            }
        }
        // Marker particle 5.5 blocks out on the struck side. rot has the opposite sign to the
        // cone's addRot because the cone negates yaw. Both give the same direction; side 2 yields
        // (cos yaw, sin yaw) in each.
        if (this.m_9236_() instanceof ServerLevel) {
            ParticleOptions particle = BravirenVillageParticleTypes.UNDEAD_BANISHING.get();
            float pX = 5.5F;
            float pY = 0.1F;
            float pZ = 5.5F;
            float rot = 0.0F;
            if (side == 1) {
                rot = 0.0F;
            }
            if (side == 2) {
                rot = -90.0F;
            }
            if (side == 3) {
                rot = 90.0F;
            }
            if (side == 4) {
                rot = 180.0F;
            }

            float angleYaw = ((rot + 90.0F) * ((float)Math.PI / 180F));
            float renderYawOffset = this.m_6080_();
            double pXx = this.f_19854_ + pX * Mth.m_14089_((float) (renderYawOffset * (Math.PI / 180D) + angleYaw));
            double pYy = this.f_19855_ + pY;
            double pZz = this.f_19856_ + pZ * Mth.m_14031_((float) (renderYawOffset * (Math.PI / 180D) + angleYaw));
            ((ServerLevel)this.m_9236_()).m_8767_(particle, pXx, pYy, pZz, 0, 0, 0, 0, 0.0D);
        }
        // Twenty-tick QUAKE on every living entity within 16 blocks at each strike.
        List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(16.0D, 16.0D, 16.0D));
        for (LivingEntity livingEntity : listShake) {
            if (livingEntity == null || livingEntity == this || this.m_20280_(livingEntity) > Double.MAX_VALUE) {
                continue;
            }
            if (!livingEntity.m_9236_().m_5776_()) {
                livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
            }
        }
        // Falling blocks come from a flat box one block below the feet, sized from width/2 + 8,
        // limited to the struck side.
        AABB hurtBox = AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() - 1, this.m_20189_()), Main.mobWidth(this) / 2 + 8, 0, Main.mobWidth(this) / 2 + 8);
        if (this.m_9236_() instanceof ServerLevel) {
            for (BlockPos blockPos : BlockPos.m_121976_(Mth.m_14107_(hurtBox.f_82288_), Mth.m_14107_(hurtBox.f_82289_), Mth.m_14107_(hurtBox.f_82290_), Mth.m_14107_(hurtBox.f_82291_), Mth.m_14107_(hurtBox.f_82292_), Mth.m_14107_(hurtBox.f_82293_))) {
                Vec3 vec3 = blockPos.m_252807_();
                if (side == 1) {
                    if (!canSeeAngleFour(this, vec3, 0.0F, 75.0D)) {
                        continue;
                    }
                }
                else if (side == 2) {
                    if (!canSeeAngleFour(this, vec3, 90.0F, 75.0D)) {
                        continue;
                    }
                }
                else if (side == 3) {
                    if (!canSeeAngleFour(this, vec3, -90.0F, 75.0D)) {
                        continue;
                    }
                }
                else if (side == 4) {
                    if (!canSeeAngleFour(this, vec3, 180.0F, 75.0D)) {
                        continue;
                    }
                }
                Main.spawnFallingBlockByPos((ServerLevel) this.m_9236_(), blockPos);
            }
        }
        return true;
    }

    /**
     * Samples 64 random points in a 16-block square around a random spot inside the boss's
     * footprint, one block above its feet. Points outside the side's 75 cone are dropped, so fewer
     * than 64 leaves usually appear.
     */
    public void fourTrueHurtParticles(int side) {
        float attackReach = 8.0F;
        if (this.m_9236_() instanceof ServerLevel) {
            for(int b = 0; b < 64; ++b) {
                double x = this.m_20208_(1.0D) + (this.m_217043_().m_188501_() * attackReach * 2 - attackReach);
                double y = this.m_20186_() + 1;
                double z = this.m_20262_(1.0D) + (this.m_217043_().m_188501_() * attackReach * 2 - attackReach);
                Vec3 targetPos = new Vec3(x, y, z);
                if (side == 1) {
                    if (!canSeeAngleFour(this, targetPos, 0.0F, 75.0D)) {
                        continue;
                    }
                }
                else if (side == 2) {
                    if (!canSeeAngleFour(this, targetPos, 90.0F, 75.0D)) {
                        continue;
                    }
                }
                else if (side == 3) {
                    if (!canSeeAngleFour(this, targetPos, -90.0F, 75.0D)) {
                        continue;
                    }
                }
                else if (side == 4) {
                    if (!canSeeAngleFour(this, targetPos, 180.0F, 75.0D)) {
                        continue;
                    }
                }
                ((ServerLevel)this.m_9236_()).m_8767_(BravirenVillageParticleTypes.CELESTIAL_COILVINE_LEAF.get(), x, y, z, 0, 0, 0, 0, 0);
            }
        }
    }

    /**
     * Horizontal cone test. It builds the facing vector (sin a, 0, cos a) with a = addRot - yaw,
     * then the unit horizontal vector from target to entity. It accepts when their dot product is
     * below -1 + maxAngle/180, so the target lies within acos(1 - maxAngle/180) of that facing. 75
     * gives about 54.3 degrees and 120 about 70.5. Height is ignored.
     */
    public static boolean canSeeAngleFour(Entity entity, Vec3 target, float addRot, double maxAngle) {
        float pYaw = entity.m_6080_();
        float angleYaw = ((-pYaw + addRot) * ((float)Math.PI / 180F));
        float f1 = Mth.m_14089_(angleYaw);
        float f2 = Mth.m_14031_(angleYaw);
        float angle = 0.0F;
        float angleSin = Mth.m_14031_(angle);
        float angleCos = Mth.m_14089_(angle);
        Vec3 yPositioned = new Vec3(f2 * angleCos, -angleSin, f1 * angleCos);
        Vec3 vector3d1 = target.m_82505_(entity.m_20182_());
        vector3d1 = new Vec3(vector3d1.f_82479_, 0.0D, vector3d1.f_82481_).m_82541_();
        return vector3d1.m_82526_(yPositioned) < -1.0D + (maxAngle / 180.0D);
    }
    /**
     * After a kill the boss heals by the smaller of a fifth of the victim's maximum health and a
     * fiftieth of its own, tripled by the heal override. With 420 maximum the cap is 8.4, which
     * heals 25.2.
     */
    public void m_5993_(@NotNull Entity entity, int score, @NotNull DamageSource deathDamageSource) {
        super.m_5993_(entity, score, deathDamageSource);
        if (entity instanceof LivingEntity) {
            LivingEntity killLiving = (LivingEntity) entity;
            this.m_5634_(Math.min(killLiving.m_21233_() / 5, this.m_21233_() / 50));
        }
    }
    /**
     * Immune to two damage tags and seven damage types. The damage handler checks this first and
     * sends immune sources straight to the base handler.
     */
    public boolean m_6673_(DamageSource source) {
        if (source.m_269533_(DamageTypeTags.f_268549_) || source.m_269533_(DamageTypeTags.f_268581_) ||
                source.m_276093_(DamageTypes.f_268612_) || source.m_276093_(DamageTypes.f_268576_) || source.m_276093_(DamageTypes.f_268585_) || source.m_276093_(DamageTypes.f_268469_)
                || source.m_276093_(DamageTypes.f_268752_) || source.m_276093_(DamageTypes.f_268613_) || source.m_276093_(DamageTypes.f_268440_)) {
            return true;
        }
        return super.m_6673_(source);
    }
    /**
     * First, a lethal hit in the first form triggers the body change instead of death. Otherwise
     * the amount is scaled, filtered, clamped and checked against the shield before the base
     * handler applies it. A death that slips through still triggers the change. Amounts of 1000
     * times maximum health or more skip both change paths.
     */
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // For a lethal hit without the bypass tag: keep at least 1 health and roll 0..29 for the
        // new body type. 20 or more gives 2, 10..19 gives 3 and 0..9 gives 4. Damage is quartered
        // for 40 ticks, spells are locked for 60, and the hit itself is cancelled.
        if (pAmount >= this.m_21223_() && !pSource.m_269533_(DamageTypeTags.f_268738_) && pAmount < this.m_21233_() * 1000.0F) {
            if (!this.isSecondType()) {
                if (this.isFirstHeal()) {
                    this.m_21153_(Math.max(1.0F, this.m_21223_()));
                    if (!this.m_9236_().m_5776_()) {
                        this.setFirstHeal(false);
                        this.setLastBodyType(this.getBodyType());
                        this.setAnimTick(40);
                        int spellRandom = this.m_217043_().m_188503_(30);
                        if (spellRandom >= 20) {
                            this.setAnimationState("change2");
                            this.setBodyType(2);
                        }
                        else if (spellRandom >= 10) {
                            this.setAnimationState("change3");
                            this.setBodyType(3);
                        }
                        else {
                            this.setAnimationState("change4");
                            this.setBodyType(4);
                        }
                        this.setBodyTypeUseTick(40);
                        this.setSpellTick(60);
                    }
                    return false;
                }
            }
        }
        if (this.m_6673_(pSource)) {
            return super.m_6469_(pSource, pAmount);
        }
        else {
            // The multipliers stack. Hiding halves, the body change quarters, Enemy attackers
            // halve and mob type f_21641_ attackers halve again. 40 from such a hostile during the
            // change becomes 2.5.
            if (this.getHideUseTick() > 0) {
                pAmount *= 0.5F;
            }
            if (this.getBodyTypeUseTick() > 0) {
                pAmount *= 0.25F;
            }
            if (pSource.m_7639_() instanceof Enemy) {
                pAmount *= 0.5F;
            }
            if (pSource.m_7639_() instanceof LivingEntity) {
                if (((LivingEntity) pSource.m_7639_()).m_6336_() == MobType.f_21641_) {
                    pAmount *= 0.5F;
                }
            }
            // realAmount is what the base handler finally receives. The second-form adjustments
            // below change only pAmount, which feeds the shield comparison and the stored shield
            // damage.
            float realAmount = pAmount;
            // While the boss has a target, hits below 10 times maximum health are ignored unless
            // they come from the target or from a pet owned by it.
            if (this.m_5448_() != null && pAmount < this.m_21233_() * 10.0F) {
                if (pSource.m_7639_() != this.m_5448_() && (!(pSource.m_7639_() instanceof OwnableEntity) || ((OwnableEntity) pSource.m_7639_()).m_269323_() != this.m_5448_())) {
                    return false;
                }
            }
            // Fully immune while sunk, with the hide countdown in 21..80, unless the hit is at
            // least 20 times maximum health.
            if (pAmount < this.m_21233_() * 20.0F) {
                if (this.getHideUseTick() <= 80 && this.getHideUseTick() > 20) {
                    return false;
                }
            }
            // In the second form, amounts between max/15 and 3 times max are clamped to max/15,
            // which is 28 with 420 health. Arrows are quartered, and attackers 16 or more blocks
            // away or standing inside the attack box divide it by 20.
            if (this.isSecondType()) {
                if (pAmount < this.m_21233_() * 3.0F && pAmount > this.m_21233_() / 15.0F) {
                    pAmount = this.m_21233_() / 15.0F;
                }
                if (pSource.m_7640_() instanceof AbstractArrow) {
                    pAmount = pAmount / 4;
                }
                if (pSource.m_7639_() != null && pSource.m_7639_().m_20270_(this) >= 16) {
                    pAmount = pAmount / 20;
                }
                if (pSource.m_7639_() != null && pSource.m_7639_() instanceof LivingEntity && this.m_217066_((LivingEntity) pSource.m_7639_())) {
                    pAmount = pAmount / 20;
                }
            }
            // The threshold the later roll must beat to raise the shield. With 0.25 it succeeds on
            // about three hits in four in the first form; with 0 it succeeds on nearly every hit
            // in the second.
            float armorBuff = 0.25F;
            if (this.isSecondType()) {
                armorBuff = 0.0F;
            }
            // With the shield up, real damage is divided by 80, and it lands only when a third of
            // pAmount beats the stored shield damage, which also drops the shield. If a 30 hit
            // raised it, a 60 hit (20) is absorbed; a 120 hit (40) breaks it and deals 1.5.
            if (this.isArmor()) {
                realAmount = realAmount / 80.0F;
                if (pAmount / 3f > this.getArmorDamage()) {
                    if (!this.m_9236_().m_5776_()) {
                        this.setArmorTick(0);
                        this.setArmorDamage(0.0F);
                    }
                    return super.m_6469_(pSource, realAmount);
                }
                else {
                    return false;
                }
            }
            // Raising the shield needs lock, a non-immune source, no special action in the first
            // form, and an attacker AttackFind allows. It lasts 40 ticks, or 60 in the second
            // form, and stores pAmount. The hit that raises it still lands in full below.
            if (this.m_217043_().m_188501_() > armorBuff) {
                if (this.isLock()) {
                    if (!this.m_6673_(pSource) && (!this.specialAction() || this.isSecondType()) && (!(pSource.m_7639_() instanceof LivingEntity)
                            || !AttackFind.FindCanNotAttack((LivingEntity) pSource.m_7639_(), this))) {
                        if (!this.m_9236_().m_5776_()) {
                            this.setArmorTick(this.isSecondType() ? 60 : 40);
                            this.setArmorDamage(pAmount);
                        }
                        this.m_20095_();
                        if (!this.m_20067_()) {
                            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CELESTIAL_COILVINE_BLOCK, this.m_5720_(), 10.0F, 1.0F);
                        }
                        if (this.m_9236_() instanceof ServerLevel) {
                            if (!this.m_20145_()) {
                                ((ServerLevel)this.m_9236_()).m_8767_(BravirenVillageParticleTypes.IMPREGNABLE_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0);
                            }
                            ((ServerLevel)this.m_9236_()).m_8767_(BravirenVillageParticleTypes.IMPREGNABLE.get(), this.m_20185_(), this.m_20227_(0.6F), this.m_20189_(), 0, 0, 0, 0, 0);
                        }
                    }
                }
            }
            boolean canHurt = super.m_6469_(pSource, realAmount);
            // A death that got past the first check still triggers the change once, always to body
            // type 4, with health restored to 1. On clients two base counters are also cleared.
            if (this.m_21224_()) {
                if (pAmount < this.m_21233_() * 1000.0F) {
                    if (!this.isSecondType()) {
                        if (this.isFirstHeal()) {
                            this.m_21153_(Math.max(1.0F, this.m_21223_()));
                            if (!this.m_9236_().m_5776_()) {
                                this.setFirstHeal(false);
                                this.setLastBodyType(this.getBodyType());
                                this.setAnimTick(40);
                                this.m_217043_().m_188503_(30);
                                this.setAnimationState("change4");
                                this.setBodyType(4);
                                this.setBodyTypeUseTick(40);
                                this.setSpellTick(60);
                            }
                            if (this.m_9236_().f_46443_) {
                                this.f_20919_ = 0;
                                this.f_20916_ = 0;
                            }
                            return false;
                        }
                    }
                }
            }

            return canHurt;
        }
    }
    /**
     * Every heal is tripled. Amounts of zero or less are ignored, and a boss at 0 health is never
     * healed; heal(5) adds 15.
     */
    public void m_5634_(float pAmount) {
        if (pAmount <= 0.0F) return;
        float f = this.m_21223_();
        if (f > 0.0F) {
            this.m_21153_(f + pAmount * 3);
        }
    }
    /**
     * Rejects ABACK, DAZZLING_LIGHT and four vanilla effects outright; every other effect follows
     * the base rules.
     */
    public boolean m_7301_(MobEffectInstance pPotionEffect) {
        if (pPotionEffect.m_19544_() == BravirenMobEffects.ABACK.get()) {
            return false;
        }
        if (pPotionEffect.m_19544_() == MobEffects.f_19620_) {
            return false;
        }
        if (pPotionEffect.m_19544_() == MobEffects.f_19614_) {
            return false;
        }
        if (pPotionEffect.m_19544_() == MobEffects.f_19602_) {
            return false;
        }
        if (pPotionEffect.m_19544_() == MobEffects.f_19615_) {
            return false;
        }
        if (pPotionEffect.m_19544_() == BravirenVillageMobEffects.DAZZLING_LIGHT.get()) {
            return false;
        }
        return super.m_7301_(pPotionEffect);
    }
    /**
     * Client handling of the music events broadcast each server tick: 67 plays, 68 stops, and
     * other ids go to the base handler.
     */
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
     * Both yaw setters write the given value to the same four fields, so after either call they
     * all agree.
     */
    public void m_5618_(float pYawOffset) {
        this.f_19859_ = pYawOffset;
        this.f_20884_ = pYawOffset;
        this.f_20885_ = pYawOffset;
        this.f_20886_ = pYawOffset;
    }
    public void m_5616_(float pRotation) {
        this.f_19859_ = pRotation;
        this.f_20884_ = pRotation;
        this.f_20885_ = pRotation;
        this.f_20886_ = pRotation;
    }
    /**
     * Refuses attacks on faction members when both sides are teamless or on the same team; other
     * cases go to the base check.
     */
    public boolean m_6779_(LivingEntity pOther) {
        if (this.m_5647_() == null && pOther.m_5647_() == null || this.m_5647_() == pOther.m_5647_()) {
            if (EntityFactionFind.isFaction(this, pOther)) return false;
        }
        return super.m_6779_(pOther);
    }

    /**
     * On a fresh spawn the server resets to the first form with the first-heal flag set, plays the
     * 20-tick start animation and locks spells for 20 ticks.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        this.f_20883_ = 00F;
        this.f_20884_ = 00F;
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(20);
            this.setSpellTick(20);
            this.setBodyType(1);
            this.setFirstHeal(true);
            this.setAnimationState("start");
        }
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }
    @Override
    public void m_6153_() {
        // Only the first death tick sets the 40-tick dead animation; later ticks leave it running.
        if (this.f_20919_ <= 0) {
            if (!this.m_9236_().m_5776_()) {
                this.setAnimTick(40);
                this.setAnimationState("dead");
            }
        }
        ++this.f_20919_;
        // Five random spokes of glow particles per tick, with radius growing from 1 to 2.8.
        if (this.m_9236_() instanceof ServerLevel) {
            for(int d = 0; d < 5; ++d) {
                double d0;
                double d1;
                double d2;
                int fromAngle = 1;
                int angleNumber = 30;
                int spellAngleNumber = Main.randomReach(this.m_217043_(), fromAngle, angleNumber);
                d0 = (2.0D * Math.PI * (double)spellAngleNumber / angleNumber);
                for(int c = 0; c < 10; ++c) {
                    d1 = (double)(1.0F + (float)c / 5.0F);
                    d2 = d1 * Math.cos(d0);
                    double d3 = d1 * Math.sin(d0);
                    ((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_276452_, this.m_20185_() + d2, this.m_20227_((float)c / 10.0F), this.m_20189_() + d3, 0, 0, 0, 0, 0);
                }
            }
        }
        // Each death tick heals by 5 every entity in the attack box that AttackFind says this boss
        // cannot attack, through that entity's own heal.
        List<LivingEntity> needHelp = this.m_9236_().m_45976_(LivingEntity.class, this.getAttackBoundingBox());
        for (LivingEntity livingEntity : needHelp) {
            if (livingEntity == null || livingEntity == this || this.m_20270_(livingEntity) > 64.0F || !AttackFind.FindCanNotAttack(this, livingEntity)) {
                continue;
            }
            livingEntity.m_5634_(5.0F);
        }

        this.idleBaseAnimationState.m_216973_();
        // After 40 death ticks the server removes the entity with the changed-dimension reason,
        // once, guarded by the removed check.
        if (this.f_20919_ >= 40 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(Entity.RemovalReason.CHANGED_DIMENSION);
        }
    }
    /**
     * Body rotation control whose tick does nothing, leaving body yaw to the explicit setters.
     */
    static class CelestialCoilvineBodyRotationControl extends BodyRotationControl {
        public CelestialCoilvineBodyRotationControl(Mob pMob) {
            super(pMob);
        }

        @Override
        public void m_8121_() {

        }
    }

    /**
     * Anger duration range from TimeUtil, between 20 and 39 seconds.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * Anger state for the NeutralMob contract, written and read with the rest of the saved data.
     */
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    /**
     * Starts anger with a fresh random duration drawn from the range above.
     */
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int pTime) {
        this.remainingPersistentAngerTime = pTime;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(@Nullable UUID pTarget) {
        this.persistentAngerTarget = pTarget;
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }
}
