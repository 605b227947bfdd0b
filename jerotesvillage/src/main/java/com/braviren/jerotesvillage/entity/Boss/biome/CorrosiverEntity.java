/*
 * A boss mob whose tunable stats come from MainConfig and whose fight runs on tick counters. The
 * per-tick method m_8107_ counts down the intro, melee and spell timers, fires the delayed wind
 * and snow spells, and toggles the wind state. m_6504_ picks one of three spells, and m_7327_
 * handles melee hits. Each of these broadcasts a byte code that m_7822_ replays on the client to
 * start animations and mirror the timers. m_6469_ filters and scales incoming damage and opens the
 * toughTick window, which m_8119_ turns into the tough flag. All counters are saved and restored
 * under matching tag keys.
 */
package com.braviren.jerotesvillage.entity.Boss.biome;

import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.Monster.BitterColdWindEntity;
import com.braviren.braviren.entity.BossEntity;
import com.braviren.jerotesvillage.entity.in.FindEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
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

import java.util.List;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;

/**
 * The anger fields further down back the persistent-anger methods at the end of the class. The
 * boss bar, music and animation states tie into the client-side bar and music handlers through
 * BossBarEvent and BossMusicPlayer.
 */
public class CorrosiverEntity extends Animal implements NeutralMob, RangedAttackMob, ToughEntity, BravirenVillageEntity, BossEntity, FindEntity {
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState breathAnimationState = new AnimationState();
    public AnimationState windAnimationState = new AnimationState();
    public AnimationState snowAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    /**
     * The bar is created with the entity's id at construction time; m_7378_ re-applies the id
     * after loading so the bar follows the loaded id.
     */
    private final BravirenBossEvent bossEvent =
            new BravirenBossEvent
                    (this, m_20148_(),
                            BossEvent.BossBarColor.WHITE,
                            false
                    );
    /**
     * Synced flag written by setWind and read by isWind. isWind also demands f_20919_ <= 0, so the
     * flag reads false once m_6153_ starts counting up.
     */
    private static final EntityDataAccessor<Boolean> WIND = SynchedEntityData.m_135353_(CorrosiverEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Recomputed every m_8119_ call: 1 while toughTick is positive, otherwise 0.
     */
    private int tough;
    private double toughTick;
    private int attackTick;
    private double shootTick;
    private int windcallerTick = 0;
    private int snowTick = 0;
    private int wind = 0;
    /**
     * Wind-state heal countdown: it goes from 30 down to 0, and the next tick heals and resets it,
     * so one heal every 31 ticks.
     */
    private int healSelf = 30;
    /**
     * Intro state machine run by m_8107_. A positive value counts down; 0 fires the intro once and
     * jumps to -1; values from -1 to -99 count down to -100, which is then parked at -101. m_6469_
     * refuses all damage while start > -100, so that covers the positive phase plus 99 ticks after
     * the intro.
     */
    public int start = -101;
    /**
     * Smoothed health shown on the boss bar during the positive intro phase. Each m_8024_ call
     * moves it 1/60 of the gap: with health1 = 100 and health 40, it becomes 100 - 60/60 = 99.
     */
    private float health1 = 1;
    /**
     * Unscaled amount of the last damage that got past the filters in m_6469_; later hits are
     * compared against it during the tough window.
     */
    private float toughDamage = 0;

    @Nullable
    private UUID persistentAngerTarget;
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;


    /**
     * Attribute base values are overwritten from MainConfig after the super constructor runs.
     * Health is set right after the max is raised, so the boss spawns at the configured full
     * health rather than the createAttributes default. Client instances register themselves in
     * BossBarEvent.BOSSES.
     */
    public CorrosiverEntity(EntityType<? extends CorrosiverEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(1.6f);
        this.f_21364_ = 150;
        this.m_21441_(BlockPathTypes.POWDER_SNOW, 0.0f);

        m_21051_(Attributes.f_22276_).m_22100_(MainConfig.CorrosiverMaxHealth);
        m_21153_(m_21233_());
        m_21051_(Attributes.f_22281_).m_22100_(MainConfig.CorrosiverMeleeDamage);
        m_21051_(Attributes.f_22284_).m_22100_(MainConfig.CorrosiverArmor);
        m_21051_(Attributes.f_22279_).m_22100_(MainConfig.CorrosiverMovementSpeed);
        m_21051_(Attributes.f_22282_).m_22100_(MainConfig.CorrosiverAttackKnockback);
        m_21051_(Attributes.f_22278_).m_22100_(MainConfig.CorrosiverKnockbackResistance);
        if (level.f_46443_) {
            BossBarEvent.BOSSES.add(this);
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Registers again on client interaction, so a client instance that missed the constructor
        // registration still gets listed.
        if (m_9236_().f_46443_) {
            BossBarEvent.BOSSES.add(this);
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public int m_213860_() {
        // Same value as the f_21364_ field set in the constructor.
        return 150;
    }
    @Override
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        // Forwards this player to the boss bar; the method below forwards through the other bar
        // call, so the bar's viewer set follows these two calls.
        this.bossEvent.m_6543_(serverPlayer);
    }
    @Override
    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        this.bossEvent.m_6539_(serverPlayer);
    }

    /**
     * Sets boss bar progress once per call. During the positive intro phase it shows the eased
     * health1 ratio so the bar fills gradually; otherwise it shows the real health over max
     * health.
     */
    public void m_8024_() {
        super.m_8024_();
        if (this.start > 0) {
            this.bossEvent.m_142711_(this.health1 / this.m_21233_());
            this.health1 = this.health1 + (this.m_21223_() - this.health1) / 60;
        } else {
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        }
    }

    /**
     * Defaults for registration. The constructor replaces six of these with config values, but the
     * f_22277_ value of 128 is only set here.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 185);
        builder = builder.m_22268_(Attributes.f_22281_, 12.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 5.0D);
        builder = builder.m_22268_(Attributes.f_22279_, 0.32D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.6D);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 128);
        return builder;
    }

    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Melee and ranged goals share priority 1, so the goal selector arbitrates between them on
        // the goals' own conditions.
        this.f_21345_.m_25352_(1, new CorrosiverMeleeAttackGoal(this, 1.3D, true));
        this.f_21345_.m_25352_(1, new CorrosiverRangedAttackGoal(this, 1.25, 40, 20.0F));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Wolf.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    /**
     * Chooses one spell per call. The first two checks are independent 8% rolls (random > 0.92),
     * tried in order; breath is the fallback. Every branch sets shootTick and broadcasts a byte
     * (13, 14 or 11) so m_7822_ mirrors the cooldown and animation client-side.
     */
    public void m_6504_(LivingEntity target, float distanceFactor)
    {
        List<CorrosiverEntity> listCorrosiver = this.m_9236_().m_45976_(CorrosiverEntity.class, this.m_20191_().m_82377_(64, 64, 64));
        List<BitterColdWindEntity> listWind = this.m_9236_().m_45976_(BitterColdWindEntity.class, this.m_20191_().m_82377_(64, 64, 64));
        // Caps nearby winds at 16 per Corrosiver within the 64-block inflated box, and the count
        // includes this one. With one boss and 10 winds the roll may pass; with 16 winds
        // windcaller is skipped.
        if (listWind.size() < listCorrosiver.size() * 16 && m_217043_().m_188501_() > 0.92)
        {
            shootTick = 20 * MainConfig.CorrosiverSpellCooldown;
            // Windcaller is not cast here: m_8107_ casts it when this counter reaches 6, 14 ticks
            // later.
            windcallerTick = 20;
            m_9236_().m_7605_(this, (byte) 13);
            if (!this.m_20067_()) {m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CORROSIVER_WINDCALLER, this.m_5720_(), 10.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);}
            return;
        }
        if (m_217043_().m_188501_() > 0.92)
        {
            shootTick = 20 * MainConfig.CorrosiverSpellCooldown;
            // Snow is cast by m_8107_ when this counter reaches 10, i.e. 10 ticks later.
            snowTick = 20;
            m_9236_().m_7605_(this, (byte) 14);
            if (!this.m_20067_()) {m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CORROSIVER_SNOW, this.m_5720_(), 10.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);}
            return;
        }
        shootTick = 20 * MainConfig.CorrosiverSpellCooldown;
        m_9236_().m_7605_(this, (byte) 11);
        // Breath level: config minus 1 by default, the config value on NORMAL and config plus 1 on
        // HARD. With a config value of 2 that gives 1, 2 and 3.
        int i = MainConfig.CorrosiverBreathNormalLevel - 1;
        if (m_9236_().m_46791_() == Difficulty.NORMAL) {
            i = MainConfig.CorrosiverBreathNormalLevel;
        } else if (m_9236_().m_46791_() == Difficulty.HARD) {
            i = MainConfig.CorrosiverBreathNormalLevel + 1;
        }
        // Only the breath count differs between normal and wind state; every other argument is the
        // same level i.
        if (!isWind()) {SpellEvent.CorrosiverBreath(this, target, i, i, i, i, i, 0, MainConfig.CorrosiverBreathCount, 5, false);}
        else {SpellEvent.CorrosiverBreath(this, target, i, i, i, i, i, 0, MainConfig.CorrosiverBreathCountWind, 5, false);}
        if (!this.m_20067_()) {m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CORROSIVER_BREATH, this.m_5720_(), 10.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);}
    }

    protected SoundEvent m_7515_()
    {
        return BravirenVillageSounds.CORROSIVER_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource damageSource)
    {
        return BravirenVillageSounds.CORROSIVER_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.CORROSIVER_DEATH;
    }

    public int m_8100_() {
        return 400;
    }

    protected float m_6121_() {
        return 5.0F;
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 2.3F;
    }

    public boolean m_6094_() {
        return false;
    }
    @Override
    public boolean m_6573_(Player player) {
        return false;
    }
    @Override
    public boolean m_21532_() {
        return true;
    }

    @Override
    public boolean m_142079_() {
        return false;
    }

    @Override
    public SoundEvent getBossMusic() {
        return BravirenVillageSounds.CORROSIVER_MUSIC;
    }

    /**
     * While the tough window is open this always returns false; otherwise it defers to the parent.
     */
    @Override
    public boolean m_6060_() {
        if (isTough()) {
            return false;
        }
        return super.m_6060_();
    }
    public boolean m_6898_(ItemStack itemStack) {
        // Only this one item is accepted by this check.
        return itemStack.m_150930_(BravirenVillageItems.AACREATIVE_CLAW.get());
    }

    public boolean m_6162_() {
        return false;
    }

    /**
     * Builds the reach box from this entity's box. When m_20202_ returns an entity, the X and Z
     * extents are merged with that entity's box while Y stays this entity's. X and Z then grow by
     * sqrt(2.04) - 0.6 ≈ 0.83, and then all three axes grow by 0.5.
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
        AABB inflated = aabb.m_82377_(Math.sqrt((double)2.04F) - (double)0.6F, 0.0D, Math.sqrt((double)2.04F) - (double)0.6F);
        return inflated.m_82377_(0.5D, 0.5D, 0.5D);
    }

    @Override
    public boolean m_217066_(LivingEntity livingEntity) {
        // Reach test: true when the target's box intersects the box computed above.
        return m_292684_().m_82381_(livingEntity.m_20191_());
    }

    public CorrosiverEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Returns a new Corrosiver from the registered type; m_142606_ at the bottom delegates
        // here.
        return BravirenVillageEntityType.CORROSIVER.get().m_20615_(serverLevel);
    }

    public int getAttackTick()
    {
        return attackTick;
    }
    public double getShootTick()
    {
        return shootTick;
    }
    public boolean isWind() {
        // Both conditions are needed: the synced flag and a non-positive f_20919_.
        return this.m_20088_().m_135370_(WIND) && this.f_20919_ <= 0;
    }
    public void setWind(boolean value) {
        this.m_20088_().m_135381_(WIND, value);
    }
    public boolean isTough()
    {
        return tough == 1;
    }

    @Override
    public void m_6593_(@Nullable Component component)
    {
        super.m_6593_(component);
        // Keeps the boss bar title equal to the entity's current display name whenever the name is
        // set.
        this.bossEvent.m_6456_(this.m_5446_());
    }
    @Override
    public void m_7380_(CompoundTag compoundTag)
    {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("Tough", tough);
        compoundTag.m_128405_("AttackTick", attackTick);
        compoundTag.m_128347_("ShootTick", shootTick);
        compoundTag.m_128347_("ToughTick", toughTick);
        compoundTag.m_128405_("WindcallerTick", windcallerTick);
        compoundTag.m_128405_("SnowTick", snowTick);
        compoundTag.m_128405_("Wind", wind);
        compoundTag.m_128405_("Start", start);
        compoundTag.m_128405_("HealSelf", healSelf);
        compoundTag.m_128350_("Health1", health1);
        compoundTag.m_128350_("ToughDamage", toughDamage);
        compoundTag.m_128379_("IsWind", this.isWind());
        this.m_21678_(compoundTag);
    }
    @Override
    public void m_7378_(CompoundTag compoundTag)
    {
        super.m_7378_(compoundTag);
        // Only named entities push their name to the bar on load; unnamed ones keep the bar's
        // default title.
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        tough = compoundTag.m_128451_("Tough");
        attackTick = compoundTag.m_128451_("AttackTick");
        shootTick = compoundTag.m_128459_("ShootTick");
        toughTick = compoundTag.m_128459_("ToughTick");
        windcallerTick = compoundTag.m_128451_("WindcallerTick");
        snowTick = compoundTag.m_128451_("SnowTick");
        wind = compoundTag.m_128451_("Wind");
        start = compoundTag.m_128451_("Start");
        healSelf = compoundTag.m_128451_("HealSelf");
        health1 = compoundTag.m_128457_("Health1");
        toughDamage = compoundTag.m_128457_("ToughDamage");
        // Restores the synced flag through setWind so the change reaches clients.
        this.setWind(compoundTag.m_128471_("IsWind"));
        this.m_147285_(this.m_9236_(), compoundTag);
        this.bossEvent.setId(m_20148_());
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(WIND, false);
    }
    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // A change to WIND triggers m_6210_ immediately; m_8107_ also calls it every tick.
        if (WIND.equals(entityDataAccessor)) {
            this.m_6210_();
        }
        super.m_7350_(entityDataAccessor);
    }

    /**
     * On the server, each tick broadcasts 67 (play music) when not silent and the target is a live
     * player, otherwise 68 (stop). m_7822_ routes these to BossMusicPlayer on the client.
     */
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_ && getBossMusic() != null)
        {
            if (!this.m_20067_() && this.m_5448_() instanceof Player player && player.m_6084_()) {this.m_9236_().m_7605_(this, (byte) 67);}
            else {this.m_9236_().m_7605_(this, (byte) 68);}
        }
        // A positive toughTick keeps tough at 1 and counts down by one per tick; at 0 the flag
        // drops back to 0 on the same call.
        if (toughTick > 0)
        {
            --toughTick;
            tough = 1;
        }
        else tough = 0;
        if (isTough()) {
            m_20095_();
        }
    }
    /**
     * Main per-tick logic. It updates the bar, derives a difficulty factor i, runs regeneration
     * and the intro machine, counts down timers and fires delayed spells, then updates the wind
     * state and its close-range effects.
     */
    public void m_8107_() {
        super.m_8107_();
        bossEvent.update();
        this.m_6210_();
        // i is 1 except on HARD, where it is 3. The timer step (1 + i) / 2 is therefore 1 or 2, so
        // HARD halves melee and spell cooldowns.
        int i = 1;
        if (m_9236_().m_46791_() == Difficulty.NORMAL) {
            i = 1;
        } else if (m_9236_().m_46791_() == Difficulty.HARD) {
            i = 3;
        }
        if (!m_9236_().f_46443_) {
            m_21666_((ServerLevel)m_9236_(), true);
        }


        //Health
        if (f_19796_.m_188503_(60) == 1 && f_20919_ == 0) {
            m_5634_(3);
        }

        //Start
        if (start > 0) {
            this.m_20242_(true);
            start --;
        }
        if (start > -100 && start < 0) {
            start --;
        }
        // The intro payoff runs once: start is set to -1 on the same tick, which hands over to the
        // negative countdown above.
        if (start == 0) {
            this.m_21557_(false);
            this.m_20242_(false);
            if (!this.m_20067_()) this.m_5496_(BravirenVillageSounds.CORROSIVER_BREATH, 10.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
            if (!m_9236_().f_46443_) {
                this.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 660, 1));
            }
            start = -1;
        }
        // Catches -100 after the countdown and parks at -101, the idle value that also opens
        // m_6469_ to damage.
        if (start <= -100) {this.m_20242_(false); start = -101;}

        //Attack And Shoot
        if (attackTick > 0) attackTick -= (1 + i) / 2;
        if (shootTick > 0) shootTick -= (1 + i) / 2F;
        if (windcallerTick > 0)
        {
            windcallerTick--;
        }
        // Fires only on the exact tick the counter equals 6. If there is no target at that moment,
        // the cast is lost for this cycle.
        if (windcallerTick == 6 && this.m_5448_() != null)
        {
            SpellEvent.BitterColdWindcaller(this, this.m_5448_(), 4, 6, 8, 1, 3, 32);
        }
        if (snowTick > 0)
        {
            snowTick--;
        }
        if (snowTick == 10 && this.m_5448_() != null)
        {
            // Same level scheme as the breath: config minus 1, config on NORMAL, config plus 1 on
            // HARD.
            int i2 = MainConfig.CorrosiverCorrosiveSnowCloudNormalLevel - 1;
            if (m_9236_().m_46791_() == Difficulty.NORMAL) {
                i2 = MainConfig.CorrosiverCorrosiveSnowCloudNormalLevel;
            } else if (m_9236_().m_46791_() == Difficulty.HARD) {
                i2 = MainConfig.CorrosiverCorrosiveSnowCloudNormalLevel + 1;
            }
            SpellEvent.CorrosiveSnowCloud(this, this.m_5448_(), 12, i2, i2, 1, 4);
        }

        //Particle
        if (m_9236_().f_46443_) {
            // Runs exactly once per tick on the client.
            for (int i2 = 0; i2 < 1; i2++) {
                m_9236_().m_7106_(ParticleTypes.f_175821_, m_20208_(0.5D), m_20187_(), m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
            }
        }

        //Wind
        if (m_21223_() > m_21233_() / 3F && m_9236_().m_204166_(BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_())).m_203565_(BravirenVillageBiomes.BITTER_COLD)) {
            if (isWind()) {
                setWind(false);
            }
        }
        else if (!isWind() && f_20919_ == 0) {
            setWind(true);
            m_9236_().m_7605_(this, (byte) 12);
            if (!this.m_20067_()) {m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CORROSIVER_WIND, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);}
        }

        //WindCorrosive
        if (isWind()) {
            if (healSelf > 0) {
                healSelf --;
            } else {
                healSelf = 30;
                // Heals max health divided by twice the configured max. Since the constructor sets
                // max from that config, this is normally 0.5: with 185, 185 / 370 = 0.5 every 31
                // ticks.
                m_5634_((float) (m_21233_() / (MainConfig.CorrosiverMaxHealth * 2)));
            }
            if (!m_9236_().f_46443_) {
                this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20, 0));
            }
            if (this.m_5448_() != null) {
                // A target within 3 blocks gets CORROSIVE and may be moved.
                if (m_20270_(this.m_5448_()) < 3F) {
                    LivingEntity entity = this.m_5448_();
                    if (!entity.m_9236_().f_46443_) {
                        entity.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.CORROSIVE.get(), 160, 1), this);
                    }
                    double resistance = 0.0;
                    if (entity.m_21051_(Attributes.f_22278_) != null)
                    {
                        resistance = entity.m_21133_(Attributes.f_22278_) + 0.3;
                    }
                    // i3 = 1 - (resistance + 0.3), floored at 0. Resistance 0 gives 0.7, and
                    // anything from 0.7 up gives 0. An entity without the attribute keeps
                    // resistance 0 and so also gets 0.7.
                    double i3 = Math.max(0.0, 1.0 - resistance);
                    // && binds tighter than ||, so the push applies when the entity has CORROSIVE
                    // and mobSizeSmall, or whenever mobSizeMedium holds.
                    if (entity.m_21023_(BravirenVillageMobEffects.CORROSIVE.get()) && this.mobSizeSmall(entity) || this.mobSizeMedium(entity))
                    {
                        // The added velocity is the entity's offset from the boss, scaled by i3 /
                        // 3 horizontally and 1.5 * i3 vertically, so it points away from the boss
                        // along that offset.
                        entity.m_20256_(entity.m_20184_().m_82520_(-(this.m_20185_() - entity.m_20185_()) * i3 / 3D, -(this.m_20186_() - entity.m_20186_()) * 1.5 * i3, -(this.m_20189_() - entity.m_20189_()) * i3 / 3D));
                    }
                }
            }
            // Repeats the same effect and push for the entity returned by m_21188_, so a nearby
            // attacker who is not the target is also hit. When both are the same entity, it gets
            // the effect and push twice in one tick.
            if (this.m_21188_() != null) {
                if (m_20270_(this.m_21188_()) < 3F) {
                    LivingEntity entity = this.m_21188_();
                    if (!entity.m_9236_().f_46443_) {
                        entity.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.CORROSIVE.get(), 160, 1), this);
                    }
                    double resistance = 0.0;
                    if (entity.m_21051_(Attributes.f_22278_) != null)
                    {
                        resistance = entity.m_21133_(Attributes.f_22278_) + 0.3;
                    }
                    double i3 = Math.max(0.0, 1.0 - resistance);
                    if (entity.m_21023_(BravirenVillageMobEffects.CORROSIVE.get()) && this.mobSizeSmall(entity) || this.mobSizeMedium(entity))
                    {
                        entity.m_20256_(entity.m_20184_().m_82520_(-(this.m_20185_() - entity.m_20185_()) * i3 / 3D, -(this.m_20186_() - entity.m_20186_()) * 1.5 * i3, -(this.m_20189_() - entity.m_20189_()) * i3 / 3D));
                    }
                }
            }
        }
    }

    /**
     * Melee hit. It sets attackTick and broadcasts 4 so the client plays the attack animation. It
     * applies a resistance-scaled push and corrosion that is stronger in wind state, then defers
     * to the parent for the actual hit.
     */
    public boolean m_7327_(Entity entity) {
        attackTick = 10;
        m_9236_().m_7605_(this, (byte) 4);
        // Amplifier for CORROSIVE: 0 by default, 1 on NORMAL and 2 on HARD.
        int i = 0;
        if (m_9236_().m_46791_() == Difficulty.NORMAL) {
            i = 1;
        } else if (m_9236_().m_46791_() == Difficulty.HARD) {
            i = 2;
        }
        if (!this.m_20067_()) {m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CORROSIVER_ATTACK, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);}
        double resistance = 0.0;
        // Resistance is clamped to at most 1, so i3 runs from 1.5 down to 0.5 at full resistance.
        // A non-living target keeps 0 resistance, giving 1.5.
        if (entity instanceof LivingEntity livingEntity && livingEntity.m_21051_(Attributes.f_22278_) != null) {resistance = Math.min(livingEntity.m_21133_(Attributes.f_22278_), 1);}
        double i3 = Math.max(0.0, 1.0 - resistance) + 0.5;
        // Resistance 0.4 gives i3 = 1.1, so the horizontal factor is 1.4 × 1.1 = 1.54, or 1.4 ×
        // 1.4 = 1.96 in wind. The vertical factor is 2 × 1.1 = 2.2, or 2 × 1.45 = 2.9 in wind.
        if (this.mobSizeSmall(entity) || this.mobSizeMedium(entity) || this.mobSizeLarge(entity))
        {
            if (!isWind())
            {
                entity.m_20256_(entity.m_20184_().m_82520_(-(this.m_20185_() - entity.m_20185_()) * 1.4 * i3, -(this.m_20186_() - entity.m_20186_()) * 2 * i3, -(this.m_20189_() - entity.m_20189_()) * 1.4 * i3));
            }
            else
            {
                entity.m_20256_(entity.m_20184_().m_82520_(-(this.m_20185_() - entity.m_20185_()) * 1.4 * (i3 + 0.3), -(this.m_20186_() - entity.m_20186_()) * 2 * (i3 + 0.35), -(this.m_20189_() - entity.m_20189_()) * 1.4 * (i3 + 0.3)));
            }
        }
        if (!isWind()) {
            if (entity instanceof LivingEntity) {
                // Raises the value read by m_146888_ to at least 280, or at least 420 in the wind
                // branch, and never lowers a higher value.
                if (entity.m_146888_() < 280) {
                    entity.m_146917_(280);
                }
                if (!entity.m_9236_().f_46443_) {
                    ((LivingEntity) entity).m_147207_(new MobEffectInstance(BravirenVillageMobEffects.CORROSIVE.get(), 200, i), this);
                }
            }
        }
        else {
            if (entity instanceof LivingEntity) {
                if (entity.m_146888_() < 420) {
                    entity.m_146917_(420);
                }
                if (!entity.m_9236_().f_46443_) {
                    ((LivingEntity) entity).m_147207_(new MobEffectInstance(BravirenVillageMobEffects.CORROSIVE.get(), 400, i), this);
                    ((LivingEntity) entity).m_147207_(new MobEffectInstance(MobEffects.f_19613_, 200, 0), this);
                    ((LivingEntity) entity).m_147207_(new MobEffectInstance(MobEffects.f_19597_, 200, 0), this);
                }
            }
        }
        return super.m_7327_(entity);
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount)
    {
        // Default scale is two thirds; the six type checks further down lower it to 0.25. Checks
        // run in order, and any early return skips both the scaling and the tough bookkeeping.
        float f = 0.66666F;
        // Covers the positive intro phase and the 99-tick countdown after it; at the idle -101
        // damage is allowed.
        if (this.start > -100) {
            return false;
        }
        // In wind state one damage type is ignored entirely and another is cut to 1/8 and applied
        // at once. That skips the tough-window check and does not record toughDamage or reset
        // toughTick.
        if (isWind())
        {
            if (damageSource.m_276093_(DamageTypes.f_268468_))
            {
                return false;
            }
            if (damageSource.m_276093_(DamageTypes.f_268515_))
            {
                return super.m_6469_(damageSource, amount / 8F);
            }
        }
        if (damageSource.m_269533_(DamageTypeTags.f_268419_))
        {
            return false;
        }
        if (damageSource.m_276093_(DamageTypes.f_268585_))
        {
            return false;
        }
        if (damageSource.m_276093_(DamageTypes.f_268469_))
        {
            return false;
        }
        if (damageSource.m_276093_(DamageTypes.f_268440_))
        {
            return false;
        }
        // Tough window. Unless the source carries one of the two tags, hits no larger than the
        // last recorded amount times the config multiple are refused. A refusal leaves toughTick
        // running. Example: after a 30 hit with multiple 1, hits of 30 or less are refused until
        // the window closes, while a 31 hit passes and becomes the new threshold.
        if (!damageSource.m_269533_(DamageTypeTags.f_268738_) && !damageSource.m_269533_(DamageTypeTags.f_273918_) && this.isTough() && amount <= this.toughDamage * MainConfig.CorrosiverBreakHurtCooldownMultiple)
        {
            return false;
        }
        if (damageSource.m_276093_(DamageTypes.f_268671_))
        {
            f = 0.25F;
        }
        if (damageSource.m_276093_(DamageTypes.f_268722_))
        {
            f = 0.25F;
        }
        if (damageSource.m_276093_(DamageTypes.f_268515_))
        {
            f = 0.25F;
        }
        if (damageSource.m_276093_(DamageTypes.f_268631_))
        {
            f = 0.25F;
        }
        if (damageSource.m_276093_(DamageTypes.f_268468_))
        {
            f = 0.25F;
        }
        if (damageSource.m_276093_(DamageTypes.f_268565_))
        {
            f = 0.25F;
        }
        // Stores the unscaled amount before the 0.25 or 2/3 scaling, so the threshold tracks raw
        // hit size.
        this.toughDamage = amount;
        // Window length in ticks: half of cooldown × 20 by default, cooldown × 20 on NORMAL and
        // 1.5× that on HARD. With a 2-second cooldown that is 20, 40 or 60 ticks. It is armed even
        // if the parent call then rejects the damage.
        this.toughTick = MainConfig.CorrosiverHurtCooldown * 20 / 2f;

        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
            this.toughTick = MainConfig.CorrosiverHurtCooldown * 20;
        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
            this.toughTick = MainConfig.CorrosiverHurtCooldown * 20 * 1.5;
        }
        return super.m_6469_(damageSource, amount * f);
    }
    @Override
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        // Refuses CORROSIVE by comparing the effect's identity with the registered one; every
        // other effect goes to the parent check.
        if(mobEffectInstance.m_19544_() == BravirenVillageMobEffects.CORROSIVE.get())
        {
            return false;
        }
        return super.m_7301_(mobEffectInstance);
    }

    /**
     * Client handler for the bytes broadcast above. Codes 4, 11, 13 and 14 mirror the server's
     * timer values and start the matching animation. Code 12 spawns one cyclone particle just
     * above the bounding box, and 67 and 68 start and stop boss music. Any other code goes to the
     * parent.
     */
    public void m_7822_(byte id) {
        if (id == 4) {
            this.attackTick = 10;
            this.attackAnimationState.m_216977_(this.f_19797_);
        }
        else if (id == 11) {
            this.shootTick = 20 * MainConfig.CorrosiverSpellCooldown;
            this.breathAnimationState.m_216977_(this.f_19797_);
        }
        else if (id == 12) {
            for (int i = 0; i < 1; i++) {
                this.m_9236_().m_7106_(BravirenVillageParticleTypes.BITTER_COLD_CYCLONE_WIND_DISPLAY.get(), this.m_20185_() + this.f_19796_.m_188583_() * 0.1D, this.m_20191_().f_82292_ + 0.5D + this.f_19796_.m_188583_() * 0.1D, this.m_20189_() + this.f_19796_.m_188583_() * 0.1D, 0.0D, 0.0D, 0.0D);
            }
        }
        else if (id == 13) {
            this.shootTick = 20 * MainConfig.CorrosiverSpellCooldown;
            this.windcallerTick = 20;
            this.windAnimationState.m_216977_(this.f_19797_);
        }
        else if (id == 14) {
            this.shootTick = 20 * MainConfig.CorrosiverSpellCooldown;
            this.snowTick = 20;
            this.snowAnimationState.m_216977_(this.f_19797_);
        }
        else if(id == 67)
        {
            BossMusicPlayer.playBossMusic(this);
        }
        else if(id == 68)
        {
            BossMusicPlayer.stopBossMusic(this);
        }
        else
        {
            super.m_7822_(id);
        }

    }

    /**
     * Death sequence. The first call starts the death animation, and every call increments
     * f_20919_ and stops the other four animations. At 40 the server side broadcasts 60 and
     * removes the entity. A positive f_20919_ also makes isWind false and stops the random
     * regeneration in m_8107_.
     */
    public void m_6153_() {
        if (this.f_20919_ <= 0) this.deadAnimationState.m_216977_(this.f_19797_);
        ++this.f_20919_;
        this.attackAnimationState.m_216973_();
        this.breathAnimationState.m_216973_();
        this.windAnimationState.m_216973_();
        this.snowAnimationState.m_216973_();
        if (this.f_20919_ >= 40 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte)60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }
    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }
    public void m_6825_() {
        // Draws a fresh anger duration from the uniform range in PERSISTENT_ANGER_TIME using this
        // entity's random source.
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }
    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID uuid) {this.persistentAngerTarget = uuid;}
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return this.getBreedOffspring(level, mob);
    }
}
