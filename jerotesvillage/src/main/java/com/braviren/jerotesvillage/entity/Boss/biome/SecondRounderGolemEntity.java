/*
 * A boss mob built on MerorMachineEntity that keeps a set of tick counters (angryTick, breathTick,
 * swordTick, swordAttackTick, cloakTick, fire, heal and block-break timers) and advances them once
 * per m_8107_ call. Those counters trigger its special moves: a bombing spell when angryTick
 * fills, a one-time switch to sword mode below half of m_21233_, a timed sword combo, and a cloak
 * that burns and poisons nearby foes. m_7327_ and doHurtAll deal area melee damage. m_6469_
 * filters and rescales incoming damage and turns fire into healing. Each move sends an event byte
 * through m_7605_, and m_7822_ uses the matching id to mirror the counters and start an
 * AnimationState. The counters are written to NBT in m_7380_ and read back in m_7378_, and the
 * Crackiness enum groups the m_21223_/m_21233_ ratio into four bands.
 */
package com.braviren.jerotesvillage.entity.Boss.biome;

import com.google.common.collect.ImmutableList;
import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.control.GiantMoveControl;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorMachineEntity;
import com.braviren.jerotesvillage.entity.Shoot.Other.IntenseBombingEntity;
import com.braviren.braviren.entity.BossEntity;
import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.jerotesvillage.event.BossBarEvent;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.goal.SecondRounderGolemMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.SecondRounderGolemRangedAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.navigation.LineNavigation;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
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
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

public class SecondRounderGolemEntity extends MerorMachineEntity implements RangedAttackMob, BossEntity, BreakShieldEntity {
    /**
     * These states are started only in m_7822_ and m_6153_, each with the current f_19797_ value,
     * and are stopped in m_7822_ (id 14) and m_6153_.
     */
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
    public AnimationState cloakAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    /**
     * The bar starts with the m_20148_() value read at construction, and m_7378_ calls setId with
     * m_20148_() again after loading the tag.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, m_20148_(), BossEvent.BossBarColor.PINK, false);
    /**
     * Synced flag for sword mode. It is registered as false in m_8097_, and a change to it makes
     * m_7350_ call m_6210_.
     */
    private static final EntityDataAccessor<Boolean> SWORD_USE = SynchedEntityData.m_135353_(SecondRounderGolemEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Synced flag that follows cloakTick. m_8107_ sets it while cloakTick is above zero and clears
     * it once cloakTick reaches zero.
     */
    private static final EntityDataAccessor<Boolean> CLOAK = SynchedEntityData.m_135353_(SecondRounderGolemEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Holds the controller for the next tick. m_8107_ copies this field into f_21342_ before it
     * picks a new one, so a switch between swimming and giant control takes effect one tick late.
     */
    protected MoveControl moveControls = new GiantMoveControl(this);

    public SecondRounderGolemEntity(EntityType<? extends SecondRounderGolemEntity> entityType, Level level) {
        super(entityType, level);
        // Several path types get malus 0 below, and FENCE and BLOCKED get 4.
        this.m_274367_(3.1F);
        this.f_21364_ = 650;
        this.m_21441_(BlockPathTypes.LEAVES, 0.0F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_OTHER, 0.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.POWDER_SNOW, 0.0F);
        this.m_21441_(BlockPathTypes.LAVA, 0.0F);
        this.m_21441_(BlockPathTypes.FENCE, 4.0F);
        this.m_21441_(BlockPathTypes.BLOCKED, 4.0F);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.f_21342_ = moveControls;
        // The MainConfig values below replace the defaults from createAttributes, so the config
        // decides the live numbers.
        this.m_21051_(Attributes.f_22276_).m_22100_(MainConfig.SecondRounderGolemMaxHealth);
        // Runs right after the f_22276_ base is replaced, so m_21233_() already reflects the
        // configured value rather than the 436 default.
        this.m_21153_(this.m_21233_());
        this.m_21051_(Attributes.f_22281_).m_22100_(MainConfig.SecondRounderGolemMeleeDamage);
        this.m_21051_(Attributes.f_22284_).m_22100_(MainConfig.SecondRounderGolemArmor);
        this.m_21051_(Attributes.f_22279_).m_22100_(MainConfig.SecondRounderGolemMovementSpeed);
        this.m_21051_(Attributes.f_22282_).m_22100_(MainConfig.SecondRounderGolemAttackKnockback);
        this.m_21051_(Attributes.f_22278_).m_22100_(MainConfig.SecondRounderGolemKnockbackResistance);
        // Only when level.f_46443_ is set does the entity add itself to the shared
        // BossBarEvent.BOSSES collection.
        if (level.f_46443_)
            BossBarEvent.BOSSES.add(this);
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

    public void m_8024_() {
        super.m_8024_();
        // Bar progress is the m_21223_/m_21233_ ratio, so 218 of 436 shows as 0.5.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }

    /**
     * Defaults for the attribute table. The constructor overrides most of these from MainConfig,
     * while f_22277_ (128) is set only here.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 436.0);
        builder = builder.m_22268_(Attributes.f_22281_, 36.0);
        builder = builder.m_22268_(Attributes.f_22284_, 8.0);
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22282_, 3.0);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0);
        builder = builder.m_22268_(Attributes.f_22277_, 128.0);
        return builder;
    }

    protected void m_8099_() {
        super.m_8099_();
        // The melee and ranged goals share priority 1. m_7327_ and m_6504_ then decide which
        // actually fires, using the breath and sword counters.
        this.f_21345_.m_25352_(1, new SecondRounderGolemMeleeAttackGoal(this, 1.25, true));
        this.f_21345_.m_25352_(1, new SecondRounderGolemRangedAttackGoal(this, 1.25, 40, 20.0F));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)));
        // Targets players at priority 3, behind retaliation against whatever hurt it (priority 1),
        // and filters candidates with m_21674_.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
    }

    /**
     * Ranged move. It resets breathTick to 0, which makes m_7327_ refuse melee until breathTick
     * climbs above 20 again in m_8107_.
     */
    @Override
    public void m_6504_(LivingEntity livingEntity, float f) {
        breathTick = 0;
        if (this.m_21223_() / this.m_21233_() > 0.33333334F) {
            // Above a third of m_21233_, each breath delays the bombing. With a 30-second cooldown
            // the cap is 600 and this removes 120. angryTick may dip below zero here, and m_8107_
            // clamps it back to 0.
            angryTick -= MainConfig.SecondRounderGolemIntenseBombingCooldown * 20.0 / 5.0;
        }
        // Event 14 makes m_7822_ zero breathTick on the other side too and swap attack animations
        // for the breath one.
        m_9236_().m_7605_(this, (byte) 14);
        // The spell level follows difficulty: NormalLevel minus 2 outside NORMAL and HARD,
        // NormalLevel on NORMAL, NormalLevel plus 2 on HARD. For example, 3 gives 1, 3 or 5.
        int level1 = MainConfig.SecondRounderGolemBreathNormalLevel - 2;
        if (m_9236_().m_46791_() == Difficulty.NORMAL) {
            level1 = MainConfig.SecondRounderGolemBreathNormalLevel;
        }
        if (m_9236_().m_46791_() == Difficulty.HARD) {
            level1 = MainConfig.SecondRounderGolemBreathNormalLevel + 2;
        }
        SpellEvent.PoisonBreath(this, livingEntity, level1, 8, level1, level1 + 1, 0.0F, MainConfig.SecondRounderGolemBreathCount, 5F, false);
        if (!this.m_20067_()) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_BREATH, this.m_5720_(), 10.0F, (0.8F + this.f_19796_.m_188501_() * 0.4F));
        }
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_DEATH;
    }

    /**
     * Step sound is fixed at volume 0.15 and pitch 1, whatever block is stepped on.
     */
    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(BravirenVillageSounds.SECOND_ROUNDER_GOLEM_WALK, 0.15F, 1.0F);
    }

    protected float m_6121_() {
        return 5.0F;
    }

    public boolean m_21532_() {
        return true;
    }

    public boolean m_213824_() {
        return true;
    }

    public boolean m_6060_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    /**
     * Returns 4.8 for every pose and dimension.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimension) {
        return 4.8F;
    }

    public SecondRounderGolemEntity.Crackiness getCrackiness() {
        return Crackiness.byFraction(this.m_21223_() / this.m_21233_());
    }

    public boolean m_5843_() {
        // Both conditions must hold: m_165925_ of m_20184_ above 2.5, and a roll of m_188503_(5)
        // equal to 1.
        return this.m_20184_().m_165925_() > 2.5D && f_19796_.m_188503_(5) == 1;
    }

    /**
     * While m_21515_ and m_20069_ both hold, it runs its own movement step. Otherwise the parent's
     * movement handles it.
     */
    public void m_7023_(Vec3 vec3) {
        if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), vec3);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // Velocity is scaled by 0.7 every tick in this branch, so a speed of 1.0 drops to 0.49
            // after two ticks.
            this.m_20256_(this.m_20184_().m_82490_(0.7D));
            if (this.m_5448_() == null)
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
        } else {
            super.m_7023_(vec3);
        }
    }

    // Melee reach box: own box (merged with the vehicle's, if riding) grown outward
    protected AABB m_292684_() {
        Entity entity = m_20202_();
        AABB aabb;
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            // Only x and z are merged with the vehicle's box. The y range comes from the entity's
            // own box.
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else
            aabb = this.m_20191_();
        // sqrt(2.04) is about 1.428, so this grows the box by about 0.828 on x and z only. The
        // next line adds 1.2 on every axis, giving about 2.03 horizontally and 1.2 vertically.
        AABB aabb1 = aabb.m_82377_(Math.sqrt(2.04F) - 0.6F, 0.0D, Math.sqrt(2.04F) - 0.6F);
        return aabb1.m_82377_(1.2D, 1.2D, 1.2D);
    }

    public boolean m_217066_(LivingEntity livingEntity) {
        // A target counts as in reach when the enlarged reach box overlaps the target's own box,
        // not by distance to its center.
        return m_292684_().m_82381_(livingEntity.m_20191_());
    }

    public SoundEvent getBossMusic() {
        return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_MUSIC;
    }

    public int getShieldBreakStrength() {
        // Fixed strength value reported through BreakShieldEntity.
        return 2400;
    }

    protected PathNavigation m_6037_(Level level) {
        // The choice depends on m_20069_ at the moment navigation is created; it is not revisited
        // on later ticks here.
        if (this.m_20069_()) {
            return new AmphibiousPathNavigation(this, level);
        } else {
            return new LineNavigation(this, level);
        }
    }

    /**
     * Builds toward the bombing threshold of SecondRounderGolemIntenseBombingCooldown × 20.
     * m_8107_ keeps it between 0 and that threshold at the end of each tick.
     */
    private double angryTick = 0;
    /**
     * fireTick (40) drives fire particles, fireHealTick (5) spaces out fire heals, and
     * fireDisplayTick (10) limits the fire event and sound. All three are set by m_6469_ or event
     * 11 and counted down in m_8107_.
     */
    private int fireTick;
    private int fireHealTick;
    private int fireDisplayTick;
    /**
     * Values below −1 mean sword mode has not started. 15 down to 1 is the switch-over, during
     * which damage and melee are refused. 0 turns sword mode on, and −1 marks it as done, so the
     * switch happens only once.
     */
    private int swordTick = -10;
    /**
     * Set to 35 to start a sword combo. m_8107_ decrements it, and the hits happen at 22, 7 and 1.
     */
    private int swordAttackTick;
    /**
     * Counts up to 20 × SecondRounderGolemBreathCooldown after each breath. Melee stays blocked
     * until it passes 20.
     */
    private double breathTick;
    private double blockDestroyTick;
    /**
     * Set on each accepted call to m_6469_. The periodic 10- and 20-point heals in m_8107_ only
     * run after it has counted down to 0.
     */
    private double healTick;
    public double cloakTick;

    public double getBreathTick() {
        return breathTick;
    }

    public boolean isUseSword() {
        // Also reports false once f_20919_ is nonzero, so sword-based damage and animations stop
        // after m_6153_ starts counting.
        return this.m_20088_().m_135370_(SWORD_USE) && this.f_20919_ == 0;
    }

    /**
     * Besides the synced flag, it swaps three attribute bases between the normal and the UseSword
     * config values. m_7378_ calls it so the attributes match the saved flag after loading.
     */
    public void setUseSword(boolean swordUse) {
        this.m_20088_().m_135381_(SWORD_USE, swordUse);
        if (swordUse) {
            this.m_21051_(Attributes.f_22281_).m_22100_(MainConfig.SecondRounderGolemMeleeDamageUseSword);
            this.m_21051_(Attributes.f_22284_).m_22100_(MainConfig.SecondRounderGolemArmorUseSword);
            this.m_21051_(Attributes.f_22279_).m_22100_(MainConfig.SecondRounderGolemMovementSpeedUseSword);
        } else {
            this.m_21051_(Attributes.f_22281_).m_22100_(MainConfig.SecondRounderGolemMeleeDamage);
            this.m_21051_(Attributes.f_22284_).m_22100_(MainConfig.SecondRounderGolemArmor);
            this.m_21051_(Attributes.f_22279_).m_22100_(MainConfig.SecondRounderGolemMovementSpeed);
        }
    }

    public boolean isCloak() {
        return this.m_20088_().m_135370_(CLOAK);
    }

    public void setCloak(boolean cloak) {
        this.m_20088_().m_135381_(CLOAK, cloak);
    }

    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        // Keeps the boss bar title matching m_5446_() whenever a name is set.
        this.bossEvent.m_6456_(this.m_5446_());
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Writes isUseSword(), which is false once f_20919_ is nonzero, not the raw synced flag.
        tag.m_128379_("IsUseSword", this.isUseSword());
        tag.m_128379_("IsCloak", this.isCloak());
        tag.m_128347_("BreathTick", breathTick);
        tag.m_128347_("AngryTick", angryTick);
        tag.m_128405_("FireTick", fireTick);
        tag.m_128405_("FireHealTick", fireHealTick);
        tag.m_128405_("FireDisplayTick", fireDisplayTick);
        tag.m_128405_("SwordTick", swordTick);
        tag.m_128405_("SwordAttackTick", swordAttackTick);
        tag.m_128347_("BlockDestroyTick", blockDestroyTick);
        tag.m_128347_("HealTick", healTick);
        tag.m_128347_("CloakTick", cloakTick);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (this.m_8077_())
            this.bossEvent.m_6456_(this.m_5446_());
        // Goes through setUseSword rather than the raw data field, so the attribute bases are
        // restored along with the flag.
        this.setUseSword(tag.m_128471_("IsUseSword"));
        this.setCloak(tag.m_128471_("IsCloak"));
        breathTick = tag.m_128459_("BreathTick");
        angryTick = tag.m_128459_("AngryTick");
        fireTick = tag.m_128451_("FireTick");
        fireHealTick = tag.m_128451_("FireHealTick");
        fireDisplayTick = tag.m_128451_("FireDisplayTick");
        swordTick = tag.m_128451_("SwordTick");
        swordAttackTick = tag.m_128451_("SwordAttackTick");
        blockDestroyTick = tag.m_128459_("BlockDestroyTick");
        healTick = tag.m_128459_("HealTick");
        cloakTick = tag.m_128459_("CloakTick");
        this.bossEvent.setId(this.m_20148_());
    }

    protected void m_8097_() {
        super.m_8097_();
        // Both flags must be registered here with a default before any get or set on them.
        this.m_20088_().m_135372_(SWORD_USE, false);
        this.m_20088_().m_135372_(CLOAK, false);
    }

    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // A change to either flag calls m_6210_ before the parent handles the update.
        if (SWORD_USE.equals(entityDataAccessor))
            this.m_6210_();
        if (CLOAK.equals(entityDataAccessor))
            this.m_6210_();
        super.m_7350_(entityDataAccessor);
    }

    public void m_8119_() {
        super.m_8119_();
        // When f_46443_ is false, it sends 67 while the target is a Player that passes m_6084_ and
        // the entity is not m_20067_, and sends 68 otherwise. m_7822_ maps these ids to
        // BossMusicPlayer play and stop.
        if (!this.m_9236_().f_46443_ && this.getBossMusic() != null) {
            if (!this.m_20067_() && this.m_5448_() instanceof Player && ((Player) this.m_5448_()).m_6084_()) {
                this.m_9236_().m_7605_(this, (byte) 67);
            } else {
                this.m_9236_().m_7605_(this, (byte) 68);
            }
        }
    }

    public void m_8107_() {
        super.m_8107_();
        // Per-tick driver. It reads and updates every counter, so the order of the blocks below
        // matters: triggers are checked before the counters move.
        bossEvent.update();
        this.m_6210_();
        // Applies the controller chosen on the previous tick before choosing the next one from the
        // current fluid state.
        this.f_21342_ = moveControls;
        if (this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())) {
            this.moveControls = new SmoothSwimmingMoveControl(this, 85, 10, 0.2F, 1.0F, true);
        } else {
            this.moveControls = new GiantMoveControl(this);
        }
        if (this.m_20069_()) {
            // f_19812_ is set to true on every tick that m_20069_ holds.
            this.f_19812_ = true;
        }
        // Once healTick has counted down to 0, a random heal can run when f_20919_ is 0: a
        // 1-in-100 roll for 20 points below a fifth of m_21233_, otherwise a 1-in-200 roll for 10.
        if (this.healTick <= 0) {
            if (this.m_21223_() / this.m_21233_() < 0.20D) {
                if (f_19796_.m_188503_(100) == 1 && this.f_20919_ == 0) {
                    this.m_5634_(20F);
                }
            } else {
                if (f_19796_.m_188503_(200) == 1 && this.f_20919_ == 0) {
                    this.m_5634_(10F);
                }
            }
        }
        // A separate 1-in-900 roll heals 3, and it ignores healTick.
        if (f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3F);
        }
        // Below half of m_21233_, it starts the sword switch only while swordTick is still below
        // −1. The starting value −10 qualifies, and −1 after the switch does not. Event 13 mirrors
        // the 15-tick countdown.
        if (this.m_21223_() < this.m_21233_() / 2 && swordTick < -1) {
            m_9236_().m_7605_(this, (byte) 13);
            swordTick = 15;
        }
        m_7601_(m_20075_(), new Vec3(0.0D, 0.0D, 0.0D));
        // Block breaking needs the cooldown at 0, f_19862_, and the f_46132_ game rule. The box is
        // 5×5×5 centered 3 above the feet, or 5×7×5 centered 6 above or at the feet when the
        // target is more than 2.5 higher or lower.
        if(!this.m_9236_().f_46443_ && blockDestroyTick <= 0 && this.f_19862_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
            boolean blockDestroy = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
            AABB boundingBox = AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() + 3D, this.m_20189_()), 5, 5, 5);
            if (this.m_5448_() != null && this.m_5448_().m_20186_() - this.m_20186_() > 2.5D) {
                boundingBox = AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() + 6D, this.m_20189_()), 5, 7, 5);
            } else if (this.m_5448_() != null && this.m_5448_().m_20186_() - this.m_20186_() < -2.5D) {
                boundingBox = AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() + 0D, this.m_20189_()), 5, 7, 5);
            }
            // Passing itself as the entity hits everything around its own box. Since the argument
            // is this, doHurtAll returns without calling the parent's attack.
            doHurtAll(this);
            for(BlockPos pos2 : BlockPos.m_121976_(Mth.m_14107_(boundingBox.f_82288_), Mth.m_14107_(boundingBox.f_82289_), Mth.m_14107_(boundingBox.f_82290_), Mth.m_14107_(boundingBox.f_82291_), Mth.m_14107_(boundingBox.f_82292_), Mth.m_14107_(boundingBox.f_82293_))) {
                BlockState blockState = this.m_9236_().m_8055_(pos2);
                float hardness = blockState.m_60800_(m_9236_(), pos2);
                // Blocks harder than 60 or with negative hardness are skipped.
                if (hardness > 60.0F || hardness < 0.0F)
                    continue;
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_BLOCK, this.m_5720_(), 10.0F, (0.8F + this.f_19796_.m_188501_() * 0.4F));
                }
                // Sent once per block that passes the hardness check, so m_7822_ resets
                // blockDestroyTick to the same cooldown and plays the block animation.
                m_9236_().m_7605_(this, (byte) 12);
                blockDestroy = this.m_9236_().m_46953_(pos2, true, this) || blockDestroy;
                // Every block in the box is attempted before this cooldown is checked again, since
                // it is read only at the top of the tick.
                blockDestroyTick = MainConfig.SecondRounderGolemBreakBlockCooldown*20;
            }
            if(!blockDestroy && this.m_20096_()){
                m_6135_();
            }
        }
        // Fires on the tick after angryTick reaches the cap with a target present. It then resets
        // to half the cap, so with a 600 cap the next bombing needs at least 300 more points.
        if (this.angryTick >= MainConfig.SecondRounderGolemIntenseBombingCooldown * 20D && this.m_5448_() != null) {
            angryTick = MainConfig.SecondRounderGolemIntenseBombingCooldown * 20D / 2;
            m_9236_().m_7605_(this, (byte) 15);
            // The bombing level follows difficulty: NormalLevel minus 1 outside NORMAL and HARD,
            // NormalLevel on NORMAL, NormalLevel plus 1 on HARD.
            int level = MainConfig.SecondRounderGolemIntenseBombingNormalLevel - 1;
            if (m_9236_().m_46791_() == Difficulty.NORMAL) {
                level = MainConfig.SecondRounderGolemIntenseBombingNormalLevel;
            }
            if (m_9236_().m_46791_() == Difficulty.HARD) {
                level = MainConfig.SecondRounderGolemIntenseBombingNormalLevel + 1;
            }
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_ANGRY, this.m_5720_(), 10.0F, (0.8F + this.f_19796_.m_188501_() * 0.4F));
            }
            SpellEvent.IntenseBombing(this, level, 16, 4);
        }
        // Stops at 20 × BreathCooldown; the counter itself does not fire the breath.
        if (this.breathTick < 20.0 * MainConfig.SecondRounderGolemBreathCooldown) {
            breathTick++;
        }
        // With a target it rises by 1 per tick, and without one it falls by 1. The two lines that
        // follow hold it within 0 and the cap, which also fixes a negative value left by m_6504_.
        if (this.angryTick < MainConfig.SecondRounderGolemIntenseBombingCooldown * 20D && this.m_5448_() != null) {
            angryTick++;
        }
        if (this.angryTick > 0 && this.m_5448_() == null) {
            angryTick--;
        }
        if (this.angryTick < 0) {
            angryTick = 0;
        }
        if (this.angryTick > MainConfig.SecondRounderGolemIntenseBombingCooldown * 20D) {
            angryTick = MainConfig.SecondRounderGolemIntenseBombingCooldown * 20D;
        }
        if (this.swordTick > 0) {
            swordTick--;
        }
        // Zero is reached only at the end of the switch countdown. Sword mode is set where
        // f_46443_ is false, and the −1 afterwards keeps this branch from running again.
        if (this.swordTick == 0) {
            if (!m_9236_().f_46443_) {
                this.setUseSword(true);
            }
            swordTick = -1;
        }
        if(this.swordAttackTick > 0){
            swordAttackTick--;
        }
        // With 35 set, the decrement above reaches 22 after 13 ticks and 7 after 28. Each of these
        // runs a sword hit around the entity.
        if(this.swordAttackTick == 7 || this.swordAttackTick == 22){
            this.doHurtSwordAttack();
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_ATTACK_2, this.m_5720_(), 10.0F, (0.8F + this.f_19796_.m_188501_() * 0.4F));
            }
        }
        // The combo ends at 1, after 34 ticks, with a sweep spell that uses the f_22281_ value.
        if(this.swordAttackTick == 1){
            SpellEvent.SecondRounderSweep(this, this.m_21133_(Attributes.f_22281_), 1);
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_SWORD_ATTACK, this.m_5720_(), 10.0F, (0.8F + this.f_19796_.m_188501_() * 0.4F));
            }
        }
        // With a target and no active cloak, the roll passes on about one tick in a thousand. It
        // sets 360 ticks and sends event 17 to mirror the counter and start the cloak animation.
        if(this.m_5448_() != null && this.cloakTick <= 0 && this.m_217043_().m_188501_() > 0.999F) {
            cloakTick = 360;
            this.m_9236_().m_7605_(this, (byte) 17);
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_CLOAK, this.m_5720_(), 10.0F, (0.8F + this.f_19796_.m_188501_() * 0.4F));
            }
        }
        // While cloaked, every 5 ticks burn and poison nearby hostiles
        if(this.cloakTick > 0 && this.cloakTick % 5 == 0){
            List<LivingEntity> targets = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(3, 3, 3));
            for (LivingEntity target : targets) {
                if (target != this) {
                    if (!this.m_7307_(target) || this.m_5448_() == target || ((target instanceof Mob) && (!(target instanceof Mob mob) || mob.m_5448_() == this))) {
                        // Squared distance under 16 limits hits to within 4 blocks of this entity,
                        // even though the search box is larger.
                        if (this.m_20280_(target) < 16) {
                            // Another SecondRounderEntity or MerorMachineEntity is hit only if it
                            // targets this entity or is this entity's target.
                            if (!(target instanceof SecondRounderEntity secondRounder) || (secondRounder.m_5448_() == this || this.m_5448_() == secondRounder)) {
                                if (!(target instanceof MerorMachineEntity merorMachine) || (merorMachine.m_5448_() == this || this.m_5448_() == merorMachine)) {
                                    DamageSource source = new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268684_), this, this.m_269323_());
                                    // Each pulse deals a quarter of the f_22281_ value, calls
                                    // m_20254_ with 12, and applies f_19614_ for 240 ticks at
                                    // amplifier 3.
                                    target.m_6469_(source, (float) this.m_21133_(Attributes.f_22281_)/4);
                                    target.m_20254_(12);
                                    if(!target.m_9236_().f_46443_) {
                                        target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 240, 3));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (this.blockDestroyTick > 0) {
            blockDestroyTick--;
        }
        // The synced cloak flag is derived from cloakTick here, and it is set or cleared only when
        // it differs, so each state is written once.
        if (this.cloakTick > 0){
            cloakTick--;
            if(!this.isCloak()){
                this.setCloak(true);
            }
        } else {
            if(this.isCloak()){
                this.setCloak(false);
            }
        }
        if (this.fireTick > 0) {
            fireTick--;
            // Spawns one particle per tick while fireTick is running, which is 40 ticks after a
            // fire heal.
            m_9236_().m_7106_(ParticleTypes.f_123744_, m_20208_(0.5D), m_20187_(), m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
        }
        if (this.fireHealTick > 0) {
            fireHealTick--;
        }
        if (this.healTick > 0) {
            healTick--;
        }
        if (this.fireDisplayTick > 0) {
            fireDisplayTick--;
        }
    }

    protected void m_7324_(Entity entity) {
        // On contact with a LivingEntity, it takes that entity as its target when it is not
        // m_21525_, not tame and not m_5912_, and when m_6779_ and m_6549_ both accept it. The
        // parent then handles the push.
        if (!this.m_21525_() && !this.isTame() && !(this.m_5912_()) && entity instanceof LivingEntity) {
            if (this.m_6779_((LivingEntity) entity) && this.m_6549_(entity.m_6095_())) {
                this.m_6710_((LivingEntity) entity);
            }
        }
        super.m_7324_(entity);
    }

    @Override
    public boolean m_7327_(Entity entity) {
        // Melee is refused while the breath is recovering (breathTick up to 20), during the sword
        // switch, and while a combo is running.
        if(this.breathTick <= 20.0D || this.swordTick > 0 || this.swordAttackTick > 0){
            return false;
        }
        // In sword mode a roll above 0.96, about 4%, starts the 35-tick combo instead. It returns
        // true with no immediate damage, since the hits come later from m_8107_.
        if(m_217043_().m_188501_() > 0.96F){
            if(this.isUseSword()){
                swordAttackTick = 35;
                this.m_9236_().m_7605_(this, (byte) 16);
                return true;
            }
        }
        // Above a third of m_21233_, each melee swing resets the bombing charge. At or below a
        // third it is kept, so bombings come more often.
        if (this.m_21223_() / this.m_21233_() > 0.33333334F) {
            this.angryTick = 0;
        }
        // Event 4 lets m_7822_ pick one of three attack animations for the current mode.
        this.m_9236_().m_7605_(this, (byte) 4);
        if (!this.m_20067_()) {
            if(!this.isUseSword()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_ATTACK_1, this.m_5720_(), 10.0F, (0.8F + this.f_19796_.m_188501_() * 0.4F));
            }else {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_ATTACK_2, this.m_5720_(), 10.0F, (0.8F + this.f_19796_.m_188501_() * 0.4F));
            }
        }
        return doHurtAll(entity);
    }

    /**
     * Area hit around the given entity. The box grows by blockDestroyLevel × 2 × sword: 0 outside
     * NORMAL and HARD, 2 or 4 on NORMAL, 4 or 8 on HARD. The 4-block distance filter from this
     * entity still applies.
     */
    public boolean doHurtAll(Entity entity) {
        int blockDestroyLevel = 0;
        if (m_9236_().m_46791_() == Difficulty.NORMAL) {
            blockDestroyLevel = 1;
        }
        if (m_9236_().m_46791_() == Difficulty.HARD) {
            blockDestroyLevel = 2;
        }
        int sword = 1;
        if (this.isUseSword()) {
            sword = 2;
        }
        List<LivingEntity> targets = this.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(blockDestroyLevel * 2 * sword, blockDestroyLevel * 2 * sword, blockDestroyLevel * 2 * sword));
        for (LivingEntity target : targets) {
            if (target != this) {
                // A target qualifies if m_7307_ does not ally it, if it is this entity's target,
                // or if it is a Mob whose target is this entity. For Mobs, the inner pattern test
                // only rechecks the type.
                if (!this.m_7307_(target) || this.m_5448_() == target || ((target instanceof Mob) && (!(target instanceof Mob mob) || mob.m_5448_() == this))) {
                    if (this.m_20280_(target) < 16) {
                        if (!(target instanceof SecondRounderEntity secondRounder) || (secondRounder.m_5448_() == this || this.m_5448_() == secondRounder)) {
                            if (!(target instanceof MerorMachineEntity merorMachine) || (merorMachine.m_5448_() == this || this.m_5448_() == merorMachine)) {
                                double d6 = target.m_21133_(Attributes.f_22278_);
                                // d0 is one minus the target's f_22278_ value, floored at 0. A
                                // value of 1 or more cancels the velocity push below.
                                double d0 = Math.max(0.0D, 1.0D - d6);
                                if (!this.isUseSword()) {
                                    target.m_6469_(m_269291_().m_269333_(this), (float) this.m_21133_(Attributes.f_22281_));
                                } else {
                                    // In sword mode, m_216339_(1, 4) picks between the two damage
                                    // sources. Both deal the same f_22281_ amount.
                                    if (f_19796_.m_216339_(1, 4) == 1) {
                                        target.m_6469_(m_269291_().m_269333_(this), (float) this.m_21133_(Attributes.f_22281_));
                                    } else {
                                        target.m_6469_(m_269291_().m_269104_(this, this), (float) this.m_21133_(Attributes.f_22281_));
                                    }
                                }
                                BlockPos pos = target.m_216999_();
                                BlockState blockStateOn = target.m_9236_().m_8055_(pos);
                                if (this.m_9236_() instanceof ServerLevel _serverLevel && !blockStateOn.m_60795_()) {
                                    _serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, blockStateOn), target.m_20185_(), target.m_20186_(), target.m_20189_(), 15, 0.3D, 0.0D, 0.3D, 0.0D);
                                }
                                // Pushes the target away from this entity: 0.1 × d0 per block of
                                // horizontal offset, and 0.02 per block vertically. A target 3
                                // blocks east with d0 = 1 gains +0.3 on x.
                                target.m_20256_(target.m_20184_().m_82520_(-(this.m_20185_() - target.m_20185_()) * 0.1D * d0, -(this.m_20186_() - target.m_20186_()) * 0.02D * d0, -(this.m_20189_() - target.m_20189_()) * 0.1D * d0));
                                target.m_147240_(0.5, Mth.m_14031_(this.m_146908_() * 0.04F), -Mth.m_14089_(this.m_146908_() * 0.04F));
                                // Explosion chance per target is blockDestroyLevel × sword out of
                                // 10. That gives 0 outside NORMAL and HARD, and 40% on HARD with
                                // the sword. The blast has strength 0.2 and uses
                                // ExplosionInteraction.NONE.
                                if (f_19796_.m_188503_(10) < blockDestroyLevel * sword) {
                                    this.m_9236_().m_254849_(this, target.m_20185_(), target.m_20186_(), target.m_20189_(), 0.2F, Level.ExplosionInteraction.NONE);
                                }
                                if (target instanceof Player) {
                                    Item main = target.m_21120_(InteractionHand.MAIN_HAND).m_41720_();
                                    Item off = target.m_21120_(InteractionHand.OFF_HAND).m_41720_();
                                    // A ShieldItem in either hand is passed with 2000 to the
                                    // player's m_36335_().m_41524_.
                                    if (main instanceof ShieldItem) {
                                        ((Player) target).m_36335_().m_41524_(main, 2000);
                                    }
                                    if (off instanceof ShieldItem) {
                                        ((Player) target).m_36335_().m_41524_(off, 2000);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only for a real target does the parent's attack run as well. A self-centered hit from
        // the block-breaking path returns true directly.
        if(entity != this) {
            return super.m_7327_(entity);
        }
        return true;
    }

    /**
     * Applies the same per-target effects as doHurtAll, but always searches a box grown by 3
     * around this entity, whatever the difficulty. It never calls the parent's attack and always
     * returns true. blockDestroyLevel and sword here only affect the explosion chance.
     */
    public boolean doHurtSwordAttack() {
        int blockDestroyLevel = 0;
        if (m_9236_().m_46791_() == Difficulty.NORMAL) {
            blockDestroyLevel = 1;
        }
        if (m_9236_().m_46791_() == Difficulty.HARD) {
            blockDestroyLevel = 2;
        }
        int sword = 1;
        if (this.isUseSword()) {
            sword = 2;
        }
        List<LivingEntity> targets = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(3, 3, 3));
        for (LivingEntity target : targets) {
            if (target != this) {
                if (!this.m_7307_(target) || this.m_5448_() == target || ((target instanceof Mob) && (!(target instanceof Mob mob) || mob.m_5448_() == this))) {
                    if (this.m_20280_(target) < 16) {
                        if (!(target instanceof SecondRounderEntity secondRounder) || (secondRounder.m_5448_() == this || this.m_5448_() == secondRounder)) {
                            if (!(target instanceof MerorMachineEntity merorMachine) || (merorMachine.m_5448_() == this || this.m_5448_() == merorMachine)) {
                                double d6 = target.m_21133_(Attributes.f_22278_);
                                double d0 = Math.max(0.0D, 1.0D - d6);
                                if (!this.isUseSword()) {
                                    target.m_6469_(m_269291_().m_269333_(this), (float) this.m_21133_(Attributes.f_22281_));
                                } else {
                                    if (f_19796_.m_216339_(1, 4) == 1) {
                                        target.m_6469_(m_269291_().m_269333_(this), (float) this.m_21133_(Attributes.f_22281_));
                                    } else {
                                        target.m_6469_(m_269291_().m_269104_(this, this), (float) this.m_21133_(Attributes.f_22281_));
                                    }
                                }
                                BlockPos pos = target.m_216999_();
                                BlockState blockStateOn = target.m_9236_().m_8055_(pos);
                                if (this.m_9236_() instanceof ServerLevel _serverLevel && !blockStateOn.m_60795_()) {
                                    _serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, blockStateOn), target.m_20185_(), target.m_20186_(), target.m_20189_(), 15, 0.3D, 0.0D, 0.3D, 0.0D);
                                }
                                target.m_20256_(target.m_20184_().m_82520_(-(this.m_20185_() - target.m_20185_()) * 0.1D * d0, -(this.m_20186_() - target.m_20186_()) * 0.02D * d0, -(this.m_20189_() - target.m_20189_()) * 0.1D * d0));
                                target.m_147240_(0.5, Mth.m_14031_(this.m_146908_() * 0.04F), -Mth.m_14089_(this.m_146908_() * 0.04F));
                                if (f_19796_.m_188503_(10) < blockDestroyLevel * sword) {
                                    this.m_9236_().m_254849_(this, target.m_20185_(), target.m_20186_(), target.m_20189_(), 0.2F, Level.ExplosionInteraction.NONE);
                                }
                                if (target instanceof Player) {
                                    Item main = target.m_21120_(InteractionHand.MAIN_HAND).m_41720_();
                                    Item off = target.m_21120_(InteractionHand.OFF_HAND).m_41720_();
                                    if (main instanceof ShieldItem) {
                                        ((Player) target).m_36335_().m_41524_(main, 2000);
                                    }
                                    if (off instanceof ShieldItem) {
                                        ((Player) target).m_36335_().m_41524_(off, 2000);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if(this.m_9236_() instanceof ServerLevel _serverLevel) {
            // 48 calls of 5 particles each, at positions from m_20208_ and m_20262_ with 1.2.
            for (int i = 0; i < 48; i++) {
                _serverLevel.m_8767_(ParticleTypes.f_123766_, m_20208_(1.2F), m_20187_(), m_20262_(1.2F), 5, 0.0D, 0.0D, 0.0D, 0.0D);
            }
        }
        return true;
    }

    public boolean m_6469_(DamageSource source, float damages) {
        // Fire damage and own bombing heal instead of hurting
        float realDamages = (float) (damages * (MainConfig.SecondRounderGolemFireAbsorptionPercentage/100.00));
        // The sword switch countdown rejects every source before any other check.
        if(this.swordTick > 0){
            return false;
        }
        // Hits whose m_7640_ is an IntenseBombingEntity heal instead of hurting. A heal runs at
        // most once per 5 ticks, and the call always returns false.
        if (source.m_7640_() instanceof IntenseBombingEntity) {
            if(fireHealTick <= 0) {
                this.m_5634_(realDamages);
                fireHealTick = 5;
                fireTick = 40;
                // Each heal resets fireDisplayTick to 10. Under steady fire every 5 ticks it never
                // reaches 0, so event 11 and the sound play only after a gap of more than 10
                // ticks.
                if(fireDisplayTick <= 0) {
                    m_9236_().m_7605_(this, (byte) 11);
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_FIRE, this.m_5720_(), 10.0F, (0.8F + this.f_19796_.m_188501_() * 0.4F));
                    }
                }
                fireDisplayTick = 10;
            }
            return false;
        }
        // Sources tagged f_268745_ heal through the same throttled path as the bombing.
        if (source.m_269533_(DamageTypeTags.f_268745_)) {
            if(fireHealTick <= 0) {
                this.m_5634_(realDamages);
                fireHealTick = 5;
                fireTick = 40;
                if(fireDisplayTick <= 0) {
                    m_9236_().m_7605_(this, (byte) 11);
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_FIRE, this.m_5720_(), 10.0F, (0.8F + this.f_19796_.m_188501_() * 0.4F));
                    }
                }
                fireDisplayTick = 10;
            }
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268565_)) {
            // f_268565_ damage is rejected only when m_7639_ is another SecondRounderGolemEntity.
            if (source.m_7639_() instanceof SecondRounderGolemEntity) {
                return false;
            }
        }
        // Each of the following eight damage types is rejected entirely.
        if (source.m_276093_(DamageTypes.f_268440_)) {
            return false;
        }

        if (source.m_276093_(DamageTypes.f_268585_)) {
            return false;
        }

        if (source.m_276093_(DamageTypes.f_268469_)) {
            return false;
        }

        if (source.m_276093_(DamageTypes.f_268493_)) {
            return false;
        }

        if (source.m_276093_(DamageTypes.f_268671_)) {
            return false;
        }

        if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }

        if (source.m_276093_(DamageTypes.f_268526_)) {
            return false;
        }

        if (source.m_276093_(DamageTypes.f_268612_)) {
            return false;
        }
        // The difficulty factor is 0.5 outside NORMAL and HARD, 1 on NORMAL and 1.5 on HARD. A
        // larger factor divides the damage further.
        float damageLevel = 0.5F;
        if (m_9236_().m_46791_() == Difficulty.NORMAL) {
            damageLevel = 1F;
        }
        if (m_9236_().m_46791_() == Difficulty.HARD) {
            damageLevel = 1.5F;
        }
        // Both counters update before the parent decides whether the hit lands. Each call adds
        // one-twentieth of the bombing cap to angryTick; with a 30-second cooldown, that is 30.
        healTick = MainConfig.SecondRounderGolemNotAttackedStartHealCooldown * 20;
        angryTick += MainConfig.SecondRounderGolemIntenseBombingCooldown * 20D / 20D;
        // Ordinary damage is divided by toughness × factor. A 12-point hit with toughness 4 on
        // HARD becomes 12 / 6 = 2.
        float damage = (float) (damages/ (MainConfig.SecondRounderGolemNormalMerorToughnessNonMagical * damageLevel));
        if(isUseSword()) {
            // isMerorAttack bypasses toughness: full damage normally, half in sword mode.
            if(isMerorAttack(source)) {
                damage = damages * 0.5F;
            }
        } else {
            if(isMerorAttack(source)) {
                damage = damages;
            }
        }
        // Checked last, so f_268515_ damage uses the magical toughness even when isMerorAttack
        // also matched.
        if(source.m_276093_(DamageTypes.f_268515_)) {
            damage = (float) (damages / (MainConfig.SecondRounderGolemNormalMerorToughnessMagical * damageLevel));
        }
        // The band is read before the damage and compared after it, so the sound plays only when a
        // landed hit moves the ratio into a new Crackiness band.
        SecondRounderGolemEntity.Crackiness crackiness = this.getCrackiness();
        boolean hasDamage = super.m_6469_(source, damage);
        if (hasDamage) {
            if (this.getCrackiness() != crackiness) {
                this.m_5496_(BravirenVillageSounds.SECOND_ROUNDER_GOLEM_DAMAGE, 1F, 1F);
            }
        }
        return hasDamage;
    }

    protected void m_6731_(LivingEntity livingEntity) {
        // Replaces the parent's behavior entirely: only a Player is affected, with m_36384_(true),
        // and nothing else happens.
        if(livingEntity instanceof Player) {
            ((Player)livingEntity).m_36384_(true);
        }
    }

    public boolean m_7301_(MobEffectInstance effectInstance) {
        // Six effects are refused outright; the rest go to the parent's check.
        if (effectInstance.m_19544_() == MobEffects.f_19615_) {
            return false;
        }
        if (effectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        }

        if (effectInstance.m_19544_() == MobEffects.f_19613_) {
            return false;
        }
        if (effectInstance.m_19544_() == MobEffects.f_19597_) {
            return false;
        }
        if (effectInstance.m_19544_() == MobEffects.f_216964_) {
            return false;
        }
        if (effectInstance.m_19544_() == MobEffects.f_19620_) {
            return false;
        }
        return super.m_7301_(effectInstance);
    }

    // Client-side handling of the entity events sent from the server
    public void m_7822_(byte id) {
        // Mirrors the angryTick reset from m_7327_. It picks an animation only outside the sword
        // switch and once breathTick is above 20, the same gate the attack itself uses.
        if (id == 4) {
            int attackRandom = this.f_19796_.m_188503_(30);
            if (this.m_21223_() / this.m_21233_() > 0.33333334F) {
                this.angryTick = 0;
            }
            if(this.swordTick <= 0) {
                if (!this.isUseSword() && this.breathTick > 20.0D) {
                    // The roll from m_188503_(30) chooses the variant. Above 27 picks attack1,
                    // below 10 picks attack2, and the rest picks attack3. Sword mode uses the
                    // thresholds 20 and 15 instead.
                    if (attackRandom > 27) {
                        attack1AnimationState.m_216977_(f_19797_);
                    } else {
                        if (attackRandom < 10) {
                            attack2AnimationState.m_216977_(f_19797_);
                        } else {
                            attack3AnimationState.m_216977_(f_19797_);
                        }
                    }
                }
                if (this.isUseSword() && this.breathTick > 20.0D) {
                    if (attackRandom > 20) {
                        attack4AnimationState.m_216977_(f_19797_);
                    } else {
                        if (attackRandom < 15) {
                            attack5AnimationState.m_216977_(f_19797_);
                        } else {
                            attack6AnimationState.m_216977_(f_19797_);
                        }
                    }
                }
            }
        } else if (id == 11) {
            // Mirrors the fire counters set by m_6469_ and shows one absorption particle above the
            // head.
            fireHealTick = 5;
            fireTick = 40;
            m_9236_().m_7106_(BravirenVillageParticleTypes.FIRE_ABSORPTION_DISPLAY.get(), m_20185_() + this.f_19796_.m_188583_() * 0.1D, m_20191_().f_82292_ + 0.5D + this.f_19796_.m_188583_() * 0.1D, m_20189_() + this.f_19796_.m_188583_() * 0.1D, 0.0D, 0.0D, 0.0D);
        } else if (id == 12) {
            // Mirrors the block-break cooldown. The block animation is skipped during the sword
            // switch.
            blockDestroyTick = MainConfig.SecondRounderGolemBreakBlockCooldown*20;
            if(swordTick <= 0) {
                blockAnimationState.m_216977_(f_19797_);
            }
        } else if (id == 13) {
            swordTick = 15;
            swordAnimationState.m_216977_(f_19797_);
        } else if (id == 14) {
            // Mirrors the breath reset and, outside the sword switch, stops all six attack
            // animations so the breath animation is not overlaid.
            breathTick = 0;
            if(swordTick <= 0) {
                breathAnimationState.m_216977_(f_19797_);
                attack1AnimationState.m_216973_();
                attack2AnimationState.m_216973_();
                attack3AnimationState.m_216973_();
                attack4AnimationState.m_216973_();
                attack5AnimationState.m_216973_();
                attack6AnimationState.m_216973_();
            }
        } else if (id == 15) {
            // Mirrors the bombing reset to half the cap. Sword mode plays one of three angry
            // variants by the same kind of roll.
            this.angryTick = MainConfig.SecondRounderGolemIntenseBombingCooldown * 20D / 2;
            if(swordTick <= 0) {
                if (!this.isUseSword()) {
                    angryAnimationState.m_216977_(f_19797_);
                } else {
                    int attackRandom = this.f_19796_.m_188503_(30);
                    if (attackRandom > 20) {
                        angrySword1AnimationState.m_216977_(f_19797_);
                    } else {
                        if (attackRandom < 10) {
                            angrySword2AnimationState.m_216977_(f_19797_);
                        } else {
                            angrySword3AnimationState.m_216977_(f_19797_);
                        }
                    }
                }
            }
        }  else if (id == 16) {
            // Mirrors the 35-tick combo counter set in m_7327_.
            swordAttackTick = 35;
            swordAttackAnimationState.m_216977_(f_19797_);
        } else if (id == 17) {
            // Mirrors the 360-tick cloak counter and shows one cloak particle above the head.
            cloakTick = 360;
            cloakAnimationState.m_216977_(f_19797_);
            m_9236_().m_7106_(BravirenVillageParticleTypes.POISON_FIRE_CLOAK_DISPLAY.get(), m_20185_() + this.f_19796_.m_188583_() * 0.1D, m_20191_().f_82292_ + 0.5D + this.f_19796_.m_188583_() * 0.1D, m_20189_() + this.f_19796_.m_188583_() * 0.1D, 0.0D, 0.0D, 0.0D);
        } else if (id == 67) {
            BossMusicPlayer.playBossMusic(this);
        } else if (id == 68) {
            BossMusicPlayer.stopBossMusic(this);
        } else {
            // Ids not listed here, such as 60, fall through to the parent's handler.
            super.m_7822_(id);
        }
    }

    public void m_6153_() {
        // The death animation starts only on the first call, while f_20919_ is still 0 or less.
        if (f_20919_ <= 0) {
            deadAnimationState.m_216977_(f_19797_);
        }
        breathTick = 0;
        // f_20919_ rises by one per call. Once it is nonzero, isUseSword reports false.
        ++this.f_20919_;
        // Stops twelve of the looping states. The three angrySword states and deadAnimationState
        // are left running.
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
        // After 40 calls, and only when m_5776_ is false and the entity is not already m_213877_,
        // it sends event 60 and removes itself as KILLED.
        if (this.f_20919_ >= 40 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte) 60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }

    /**
     * Bands of the m_21223_/m_21233_ ratio. Each constant's fraction is the upper bound of its
     * band.
     */
    public enum Crackiness {
        NONE(1.0F),
        LOW(0.75F),
        MEDIUM(0.5F),
        HIGH(0.25F);

        /**
         * Holds the constants sorted by fraction, lowest first: HIGH, MEDIUM, LOW, NONE.
         */
        private static final List<SecondRounderGolemEntity.Crackiness> BY_DAMAGE;
        private final float fraction;

        private Crackiness(float fraction) {
            this.fraction = fraction;
        }

        /**
         * Returns the first band, lowest first, whose bound is strictly above the fraction. 0.6
         * fails 0.25 and 0.5 and stops at 0.75, giving LOW. 0.1 gives HIGH. 1.0 matches none and
         * falls back to NONE.
         */
        public static SecondRounderGolemEntity.Crackiness byFraction(float fraction) {
            Iterator iterator = BY_DAMAGE.iterator();

            SecondRounderGolemEntity.Crackiness crackiness;
            do {
                if (!iterator.hasNext()) {
                    return NONE;
                }

                crackiness = (SecondRounderGolemEntity.Crackiness) iterator.next();
            } while (!(fraction < crackiness.fraction));

            return crackiness;
        }

        static {
            // Sorting by fraction here gives byFraction its lowest-first order, regardless of
            // declaration order.
            BY_DAMAGE = (List) Stream.of(values()).sorted(Comparator.comparingDouble((crackiness) -> {
                return (double) crackiness.fraction;
            })).collect(ImmutableList.toImmutableList());
        }
    }
}
