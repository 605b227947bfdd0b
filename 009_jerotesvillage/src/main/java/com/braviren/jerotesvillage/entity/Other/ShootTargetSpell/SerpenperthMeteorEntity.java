/*
 * A spell meteor that, after spawning, moves a synced head point from a stored start position
 * toward its own position over several ticks. Once the head arrives, a synced stage counter starts
 * and the tick fires staged effects: an area blast at stage 1, two particle and ground effects at
 * stages 8 and 10, and removal at stage 60. Before the head arrives, the side where f_46443_ is
 * set records a short trail of head positions for other code to read through getTrailPoints. The
 * owner is stored as an object plus a UUID and found again by UUID when needed, and ally and team
 * checks go to that owner. Callers set the start point, and optionally order and spell level,
 * before the first tick, because travel time is measured from that start point.
 */
package com.braviren.jerotesvillage.entity.Other.ShootTargetSpell;

import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.braviren.util.ParticlesUse;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;

public class SerpenperthMeteorEntity extends Entity implements TraceableEntity, OwnableEntity, MagicAbout {
    /**
     * The start, current and previous head points are kept as nine separate synced floats, so each
     * Vec3 built from them has float precision only.
     */
    private static final EntityDataAccessor<Float> START_X = SynchedEntityData.m_135353_(SerpenperthMeteorEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> START_Y = SynchedEntityData.m_135353_(SerpenperthMeteorEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> START_Z = SynchedEntityData.m_135353_(SerpenperthMeteorEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> NOW_X = SynchedEntityData.m_135353_(SerpenperthMeteorEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> NOW_Y = SynchedEntityData.m_135353_(SerpenperthMeteorEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> NOW_Z = SynchedEntityData.m_135353_(SerpenperthMeteorEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> LAST_X = SynchedEntityData.m_135353_(SerpenperthMeteorEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> LAST_Y = SynchedEntityData.m_135353_(SerpenperthMeteorEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> LAST_Z = SynchedEntityData.m_135353_(SerpenperthMeteorEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Zero while the head travels; after arrival it rises by one each tick, and the stage values
     * 1, 8, 10 and 60 pick which effects run.
     */
    private static final EntityDataAccessor<Integer> LIFE_BOMB = SynchedEntityData.m_135353_(SerpenperthMeteorEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Slows the head: each unit adds 2 to the base factor of 10 ticks per block of travel
     * distance.
     */
    private static final EntityDataAccessor<Integer> ORDER = SynchedEntityData.m_135353_(SerpenperthMeteorEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Serves as the spell level for damage dice, burn time and explosion radius; at the default 5
     * the dice count gets no bonus.
     */
    public int spellLevelDamage = 5;
    /**
     * Counts ticks; the tick raises it before any other step, so the first tick sees 1.
     */
    public int life = 0;
    public int start = 0;

    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    /**
     * Only gets entries on the side where f_46443_ is set, and only while the stage counter is
     * still zero.
     */
    private final List<TrailPoint> trailPoints = new ArrayList<>();

    /**
     * Sets f_19811_ here; the owner constructor runs this one first through this(...), so it sets
     * f_19811_ twice.
     */
    public SerpenperthMeteorEntity(EntityType<? extends SerpenperthMeteorEntity> entityType, Level level) {
        super(entityType, level);
        this.f_19811_ = true;
    }

    public SerpenperthMeteorEntity(Level level, LivingEntity owner) {
        this(BravirenVillageEntityType.SERPENPERTH_METEOR.get(), level);
        this.setOwner(owner);
        this.f_19811_ = true;
    }

    public void setSpellLevelDamage(int spellLevel) {
        this.spellLevelDamage = spellLevel;
    }

    @Nullable
    public UUID m_21805_() {
        return this.ownerUUID;
    }

    /**
     * Passing null clears both the cached owner and its UUID, so m_269323_ cannot look the owner
     * up again later.
     */
    public void setOwner(@Nullable LivingEntity livingEntity) {
        this.owner = livingEntity;
        this.ownerUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }

    @Override
    @Nullable
    public LivingEntity m_269323_() {
        Entity entity;
        // Looks up the owner by UUID only when the cached object is missing and the level is a
        // ServerLevel; elsewhere it returns whatever setOwner left, which may be null.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel && (entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID)) instanceof LivingEntity) {
            this.owner = (LivingEntity)entity;
        }

        return this.owner;
    }

    public int getLifeBomb() {
        return this.f_19804_.m_135370_(LIFE_BOMB);
    }

    public void setLifeBomb(int lifeBomb) {
        this.f_19804_.m_135381_(LIFE_BOMB, lifeBomb);
    }

    public int getOrder() {
        return this.f_19804_.m_135370_(ORDER);
    }

    public void setOrder(int order) {
        this.f_19804_.m_135381_(ORDER, order);
    }

    public void setStartPos(Vec3 pos) {
        this.f_19804_.m_135381_(START_X, (float) pos.f_82479_);
        this.f_19804_.m_135381_(START_Y, (float) pos.f_82480_);
        this.f_19804_.m_135381_(START_Z, (float) pos.f_82481_);
    }

    public float getStartX() {
        return this.f_19804_.m_135370_(START_X);
    }

    public float getStartY() {
        return this.f_19804_.m_135370_(START_Y);
    }

    public float getStartZ() {
        return this.f_19804_.m_135370_(START_Z);
    }

    public void setNowPos(Vec3 pos) {
        this.f_19804_.m_135381_(NOW_X, (float) pos.f_82479_);
        this.f_19804_.m_135381_(NOW_Y, (float) pos.f_82480_);
        this.f_19804_.m_135381_(NOW_Z, (float) pos.f_82481_);
    }

    public float getNowX() {
        return this.f_19804_.m_135370_(NOW_X);
    }

    public float getNowY() {
        return this.f_19804_.m_135370_(NOW_Y);
    }

    public float getNowZ() {
        return this.f_19804_.m_135370_(NOW_Z);
    }

    public void setLastPos(Vec3 pos) {
        this.f_19804_.m_135381_(LAST_X, (float) pos.f_82479_);
        this.f_19804_.m_135381_(LAST_Y, (float) pos.f_82480_);
        this.f_19804_.m_135381_(LAST_Z, (float) pos.f_82481_);
    }

    public float getLastX() {
        return this.f_19804_.m_135370_(LAST_X);
    }

    public float getLastY() {
        return this.f_19804_.m_135370_(LAST_Y);
    }

    public float getLastZ() {
        return this.f_19804_.m_135370_(LAST_Z);
    }

    /**
     * Treats the owner itself, and anything the owner counts as allied, as allied; without an
     * owner it uses the default rule.
     */
    @Override
    public boolean m_7307_(Entity entity) {
        LivingEntity livingEntity;
        if (this.m_269323_() != null) {
            livingEntity = this.m_269323_();
            if (livingEntity != null) {
                return entity == livingEntity ? true : livingEntity.m_7307_(entity);
            }
        }

        return super.m_7307_(entity);
    }

    /**
     * Reports the owner's team so team checks match the caster; falls back to the default without
     * an owner.
     */
    @Override
    public Team m_5647_() {
        LivingEntity livingEntity;
        if (this.m_269323_() != null) {
            livingEntity = this.m_269323_();
            if (livingEntity != null) {
                return livingEntity.m_5647_();
            }
        }

        return super.m_5647_();
    }

    /**
     * Positions come from float getters but are written as doubles; the owner is saved only by
     * UUID.
     */
    protected void m_7380_(CompoundTag compoundTag) {
        compoundTag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        compoundTag.m_128405_("Life", this.life);
        compoundTag.m_128405_("LifeBomb", this.getLifeBomb());
        compoundTag.m_128405_("Order", this.getOrder());
        compoundTag.m_128405_("Start", this.start);
        if (this.ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }

        compoundTag.m_128347_("XStart", this.getStartX());
        compoundTag.m_128347_("YStart", this.getStartY());
        compoundTag.m_128347_("ZStart", this.getStartZ());
        compoundTag.m_128347_("XNow", this.getNowX());
        compoundTag.m_128347_("YNow", this.getNowY());
        compoundTag.m_128347_("ZNow", this.getNowZ());
        compoundTag.m_128347_("XLast", this.getLastX());
        compoundTag.m_128347_("YLast", this.getLastY());
        compoundTag.m_128347_("ZLast", this.getLastZ());
    }

    protected void m_7378_(CompoundTag compoundTag) {
        this.spellLevelDamage = compoundTag.m_128451_("SpellLevelDamage");
        this.life = compoundTag.m_128451_("Life");
        this.setLifeBomb(compoundTag.m_128451_("LifeBomb"));
        this.setOrder(compoundTag.m_128451_("Order"));
        this.start = compoundTag.m_128451_("Start");
        // Without an "Owner" entry the UUID already in memory stays as it is; the owner object
        // itself is looked up again later by m_269323_.
        if (compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
        }

        // Loaded positions go back through the setters, so they are cut to float precision again.
        this.setStartPos(new Vec3(compoundTag.m_128459_("XStart"), compoundTag.m_128459_("YStart"), compoundTag.m_128459_("ZStart")));
        this.setNowPos(new Vec3(compoundTag.m_128459_("XNow"), compoundTag.m_128459_("YNow"), compoundTag.m_128459_("ZNow")));
        this.setLastPos(new Vec3(compoundTag.m_128459_("XLast"), compoundTag.m_128459_("YLast"), compoundTag.m_128459_("ZLast")));
    }

    /**
     * All positions and counters start at zero; until setStartPos is called, the start point is
     * the origin.
     */
    protected void m_8097_() {
        this.m_20088_().m_135372_(START_X, 0F);
        this.m_20088_().m_135372_(START_Y, 0F);
        this.m_20088_().m_135372_(START_Z, 0F);

        this.m_20088_().m_135372_(NOW_X, 0F);
        this.m_20088_().m_135372_(NOW_Y, 0F);
        this.m_20088_().m_135372_(NOW_Z, 0F);

        this.m_20088_().m_135372_(LAST_X, 0F);
        this.m_20088_().m_135372_(LAST_Y, 0F);
        this.m_20088_().m_135372_(LAST_Z, 0F);

        this.m_20088_().m_135372_(LIFE_BOMB, 0);
        this.m_20088_().m_135372_(ORDER, 0);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        this.life++;

        // Elapsed travel budget: life 5 gives 0, and each later tick adds 10.
        float startLife = (life - 5) * 10F;

        // Uses the position at partial tick 0 as the head's end point.
        Vec3 selfPos = this.m_20318_(0F);
        Vec3 startPos = new Vec3(this.getStartX(), this.getStartY(), this.getStartZ());

        double distance = selfPos.m_82554_(startPos);

        // Total budget for the trip, for example 20 blocks at order 0 gives 200, and at order 2
        // gives 280.
        float startCount = (float) (distance * (10F + (2F * this.getOrder())));
        float distanceOfNowPos = startLife / startCount;

        // Only where f_46443_ is false: the old head point becomes the last point, then the head
        // moves along the line from start to self by the fraction t. With a budget of 200, life 15
        // gives t = 0.5, the midpoint, and life 25 gives t = 1, the entity itself. For life 1 to
        // 4, t is negative, so the head is set behind the start before the early return.
        if (!this.m_9236_().f_46443_) {
            this.setLastPos(new Vec3(this.getNowX(), this.getNowY(), this.getNowZ()));
            this.setNowPos(
                    selfPos.m_82542_(distanceOfNowPos, distanceOfNowPos, distanceOfNowPos)
                    .m_82549_(
                            startPos.m_82542_(1F - distanceOfNowPos, 1F - distanceOfNowPos, 1F - distanceOfNowPos)
                    )
            );
        }

        Vec3 nowPos = new Vec3(this.getNowX(), this.getNowY(), this.getNowZ());
        Vec3 lastPos = new Vec3(this.getLastX(), this.getLastY(), this.getLastZ());

        // On the first tick only, both javelin particles appear at the start point, sent through
        // the ServerLevel or added directly by the level otherwise.
        if (life == 1) {
            float addScale = 0.2F;
            Vec3 startPosParticles = startPos;

            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_((SimpleParticleType) BravirenVillageParticleTypes.SERPON_JAVELIN.get(), startPosParticles.m_7096_(), startPosParticles.m_7098_(), startPosParticles.m_7094_(), 0, 0D, 0D, 0D, 0D);
                serverLevel.m_8767_((SimpleParticleType) BravirenVillageParticleTypes.SERPON_JAVELIN_DOWN.get(), startPosParticles.m_7096_(), startPosParticles.m_7098_(), startPosParticles.m_7094_(), 0, 0D, 0D, 0D, 0D);
            }
            else {
                this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.SERPON_JAVELIN.get(), startPosParticles.m_7096_(), startPosParticles.m_7098_(), startPosParticles.m_7094_(), 0D, 0D, 0D);
                this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.SERPON_JAVELIN_DOWN.get(), startPosParticles.m_7096_(), startPosParticles.m_7098_(), startPosParticles.m_7094_(), 0D, 0D, 0D);
            }
        }

        // Stops ticks 1 to 4 here, so the trail, stages and sounds begin at life 5.
        if (startLife < 0) {
            return;
        }

        // Each entry pairs the previous head point with the current one, so a reader can blend
        // between them by partial tick.
        if (this.getLifeBomb() <= 0 && this.m_9236_().f_46443_) {
            Vec3 currentPos = nowPos;
            Vec3 prevPos = lastPos; // 存一格历史，平滑用

            trailPoints.add(new TrailPoint(prevPos, currentPos, this.life));

            // Drops entries older than trailMaxLife ticks, then drops the oldest until at most
            // trailMaxPoints remain.
            trailPoints.removeIf(p -> this.life - p.createdAt > trailMaxLife());
            while (trailPoints.size() > trailMaxPoints()) {
                trailPoints.remove(0);
            }
        }

        // Once the used budget reaches the total, the counter rises every tick on the side where
        // f_46443_ is false; with a budget of 200 that starts at life 25.
        if (startLife >= startCount && !this.m_9236_().f_46443_) {
            this.setLifeBomb(this.getLifeBomb() + 1);
        }

        // Plays at life 5, 10 and 15 only, because earlier ticks return before this point and the
        // check stops at 20.
        if (life % 5 == 0 && life < 20 && !this.m_20067_()) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11932_, SoundSource.NEUTRAL, 0.3F, 2.0F);
        }

        // This check is not limited to one side, so specialExplode runs wherever the synced
        // counter is seen at 1 during a tick.
        if (this.getLifeBomb() == 1) {
            specialExplode();
            if (m_9236_() instanceof ServerLevel serverLevel) {
                // Ten rounds, each calling sendBallParticles and placing six particles at
                // 60-degree steps, jittered by up to 1.5 blocks on each horizontal axis.
                for (int i = 0; i < 10; i++) {
                    ParticlesUse.sendBallParticles(this, ParticleTypes.f_123744_, true, 3f, 0.4f);
                    for (int j = 0; j < 6; j++) {
                        float angle = (float) ((j / 6.0) * 2 * Math.PI);
                        // The radius grows by 1/8 block per round, plus a random 0 to 2 blocks.
                        float radius = i / 8f + f_19796_.m_188501_() * 2f;

                        double offsetX = (f_19796_.m_188500_() - 0.5) * 3.0;
                        double offsetZ = (f_19796_.m_188500_() - 0.5) * 3.0;

                        double spawnX = this.m_20208_(offsetX) + radius * Math.cos(angle);
                        double spawnZ = this.m_20262_(offsetZ) + radius * Math.sin(angle);

                        serverLevel.m_8767_(
                                ParticleTypes.f_123747_,
                                spawnX,
                                this.m_20186_() + 0.5,
                                spawnZ,
                                0,
                                0.0, 0.0, 0.0, 0.0
                        );
                    }
                }
                // One shockwave particle just above the impact point, sent with count 0 after the
                // rings.
                serverLevel.m_8767_(
                        (SimpleParticleType) BravirenVillageParticleTypes.SERPENPERTH_METEOR_SHOCKWAVE.get(),
                        this.m_20185_(), this.m_20186_() + 0.1, this.m_20189_(),
                        0, 0.0, 0.0, 0.0, 0.0
                );
            }
        }

        // Seven ticks after impact: sixteen particles in a 2-block ring, 2.5 blocks above the
        // entity.
        if (this.getLifeBomb() == 8) {
            // 细碎火花飞溅
            if (m_9236_() instanceof ServerLevel serverLevel) {
                for (int j = 0; j < 16; j++) {
                    float angle = (float) ((j / 16.0) * 2 * Math.PI);
                    float radius = 2f;

                    double spawnX = m_20185_() + radius * Math.cos(angle);
                    double spawnZ = m_20189_() + radius * Math.sin(angle);

                    serverLevel.m_8767_(
                            ParticleTypes.f_123756_,
                            spawnX,
                            this.m_20186_() + 2.5,
                            spawnZ,
                            0,
                            0.0, 0.0, 0.0, 0.0
                    );
                }

                // Passes the block at the entity's position and a value of 2 to
                // spawnUnevenBlockByPos.
                Main.spawnUnevenBlockByPos(serverLevel, BlockPos.m_274446_(this.m_20182_()), 2F);
            }
        }

        // Two ticks after stage 8: two passes of eighteen particles in a jittered 2-block ring.
        if (this.getLifeBomb() == 10) {
            // 小型球形爆破火花
            if (m_9236_() instanceof ServerLevel serverLevel) {
                for (int i = 0; i < 2; i++) {
                    for (int j = 0; j < 18; j++) {
                        float angle = (float) ((j / 18.0) * 2 * Math.PI);
                        float radius = 2f;

                        double offsetX = (f_19796_.m_188500_() - 0.5) * 3.0;
                        double offsetZ = (f_19796_.m_188500_() - 0.5) * 3.0;

                        double spawnX = this.m_20208_(offsetX) + radius * Math.cos(angle);
                        double spawnZ = this.m_20262_(offsetZ) + radius * Math.sin(angle);

                        // With count 0, the second pass gets a random upward value between 0 and
                        // 0.2, and the first pass gets none.
                        serverLevel.m_8767_(
                                ParticleTypes.f_123777_,
                                spawnX,
                                this.m_20186_() + 0.5,
                                spawnZ,
                                0,
                                0.0, 0.0 + i * 0.2F * f_19796_.m_188501_(), 0.0, 0.3F
                        );
                    }
                }
            }
        }

        // Fifty-nine ticks after impact the meteor is removed, which ends the staged effects.
        if (this.getLifeBomb() == 60) {
            this.m_146870_();
        }
    }

    /**
     * Hits entities within 3 blocks of the meteor that the owner may attack and that are not fully
     * shielded by blocks. It then zeroes its own velocity and sets off a level explosion that
     * breaks no blocks.
     */
    public void specialExplode() {
        // Sends entity event 3 for this entity through the level.
        this.m_9236_().m_7605_(this, (byte)3);
        float distance = 3F;

        float volume = 15F;
        // Both blast sounds play at volume 15 with a random pitch from 0.8 to 1.2.
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12089_, this.m_5720_(), volume, (float) (0.8F + Math.random() * 0.4F));
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11913_, this.m_5720_(), volume, (float) (0.8F + Math.random() * 0.4F));

        // One damage source built from this entity and its owner serves every hit and the final
        // explosion.
        DamageSource damageSources = this.m_269291_().m_269036_(this, this.m_269323_());
        // The search box reaches 5 blocks out, and the distance check below trims the result to a
        // 3-block radius.
        List<Entity> lists = this.m_9236_().m_45976_(Entity.class, this.m_20191_().m_82377_((double)distance + 2F,(double)distance + 2F,(double)distance + 2F));
        for (Entity hurt : lists) {
            if (hurt.m_20270_(this) > distance) {
                continue;
            }
            // Ranges from 2 at the center down to 1.5 at the 3-block edge.
            float strength = (12F - this.m_20270_(hurt)) / 6F;

            if (this.m_269323_() != null) {
                // Skipped only when an owner exists and FindCanNotAttack says no; with no owner
                // every entity in range is a candidate.
                if (AttackFind.FindCanNotAttack(this.m_269323_(), hurt)) {
                    continue;
                }
            }

            // The fraction of five rays that reach the target unblocked; at least one ray must
            // pass to clear the 0.01 threshold.
            float visibility = this.getSeenPercent(hurt, this);
            float damageMultiplier = Math.max(0, visibility);
            if (damageMultiplier > (float) 0.01) {
                if (!(hurt instanceof ItemEntity)) {
                    // Replaces the current velocity with a straight upward push of 0.3 to 0.4.
                    hurt.m_20334_(0, strength / 5F ,0);
                }

                if (hurt instanceof LivingEntity livingHurt) {
                    // f_19802_ is set to zero just before the hurt call, so a recent earlier hit
                    // does not change how this one lands.
                    hurt.f_19802_ = 0;
                    // The first dice argument gains one per spell level above 5, so the default
                    // level passes 6 and 6.
                    boolean hit = hurt.m_6469_(damageSources, Main.rollDice(6 + (this.getSpellLevel() - 5), 6, this.f_19796_));
                    if (hit) {
                        // Runs only when the hit lands, with 6 + 3 × level, which is 21 at level
                        // 5.
                        hurt.m_20254_(6 + this.getSpellLevel() * 3);
                    }

                    // 应用击退效果，可通过调整 knockbackScale 控制击退强度
                    double knock = 0D;
                    if (livingHurt.m_21051_(Attributes.f_22278_) != null) {
                        knock = (livingHurt.m_21133_(Attributes.f_22278_));
                    }
                    // Scales down with the f_22278_ attribute value: 0 gives 1.2, and 1 or more
                    // hits the 0.2 floor.
                    double knockbackScale = Math.max(0.2D, 1.2D - knock); // 击退强度比例 (例如 0.5 表示减半)
                    // Adds a push away from the meteor: a target 3 blocks east with scale 1.2
                    // gains 1.2 on x, and vertical offsets are divided by 4 instead of 3.
                    livingHurt.m_20256_(livingHurt.m_20184_().m_82520_(
                            -(this.m_20185_() - livingHurt.m_20185_()) * knockbackScale / 3D,
                            -(this.m_20186_() - livingHurt.m_20186_()) * knockbackScale / 4D,
                            -(this.m_20189_() - livingHurt.m_20189_()) * knockbackScale / 3D  // 计算击退的 Z 轴方向
                    ));

                    // Adds an extra vertical nudge of strength/24, at most about 0.083, downward
                    // when the target is above the meteor and upward otherwise.
                    if (Main.mobSizeSmall(hurt) || Main.mobSizeMedium(hurt) || Main.mobSizeLarge(hurt)) {
                        livingHurt.m_20256_(livingHurt.m_20184_().m_82520_(
                                0D,
                                (this.m_20186_() < livingHurt.m_20186_() ? -1 : 1) * strength / 24F,
                                0D
                        ));
                    }
                }

                // Common-rarity items get their upward push replaced by the smaller strength/6, so
                // they rise less than other entities.
                if (hurt instanceof ItemEntity itemEntity) {
                    if (itemEntity.m_32055_().m_41791_() == Rarity.COMMON) {
                        itemEntity.m_20334_(0, strength / 6F, 0);
                    }
                }

                // Adds QUAKE for 120 ticks at level 0, with this meteor as source, on the side
                // where f_46443_ is false.
                if (hurt instanceof LivingEntity livingHurt && !livingHurt.m_9236_().f_46443_) {
                    livingHurt.m_147207_(
                            new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 120, 0, false, false),
                            this
                    );
                }
            }
        }
        // Clears the meteor's own motion before the explosion call.
        this.m_20334_(0, 0 ,0);

        // The radius is spell level / 3, capped at 1.73, so level 5 gives about 1.67 and level 6
        // or higher gives 1.73.
        this.m_9236_().m_254877_(this, damageSources, null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Math.min(spellLevelDamage / 3F, 1.73F), true, Level.ExplosionInteraction.NONE);
    }

    /**
     * Casts five rays from the target's eye position toward jittered points around the source and
     * returns the share that reached their end without hitting block colliders, in steps of 0.2
     * from 0 to 1.
     */
    private float getSeenPercent(Entity target, Entity source) {
        // 模拟一些射线碰撞，如果能穿过几条线，就算“可见”
        Vec3 start = target.m_20299_(1.0f);
        Vec3 end = source.m_20182_();
        int hits = 0;
        int samples = 5;
        for (int i = 0; i < samples; i++) {
            // Each endpoint moves by up to 0.25 on each axis, so a thin edge of cover can block
            // some rays and not others.
            Vec3 randomEnd = end.m_82520_(
                    (f_19796_.m_188500_() - 0.5) * 0.5,
                    (f_19796_.m_188500_() - 0.5) * 0.5,
                    (f_19796_.m_188500_() - 0.5) * 0.5
            );
            // Fluids are ignored, so a target under water still counts as fully seen.
            BlockHitResult result = source.m_9236_().m_45547_(
                    new ClipContext(start, randomEnd, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, target));
            if (result.m_6662_() == HitResult.Type.MISS) {
                hits++;
            }
        }
        return hits / (float) samples; // 返回一个 0~1 的可见强度
    }

    /**
     * Returns a fixed int; this class itself never reads it.
     */
    public int beamLightI() {
        return 0x644647;
    }

    public int beamLightII() {
        return 0x96716B;
    }

    /**
     * Trail entries older than this many ticks are pruned on the next trail update.
     */
    public int trailMaxLife() {
        return 12;
    }

    /**
     * Caps the trail list length; older entries are dropped first.
     */
    public int trailMaxPoints() {
        return 12;
    }

    /**
     * Returns the live list itself, so callers see later additions and pruning.
     */
    public List<TrailPoint> getTrailPoints() {
        return trailPoints;
    }

    /**
     * The same value as spellLevelDamage; setSpellLevelDamage changes both.
     */
    public int getSpellLevel() {
        return this.spellLevelDamage;
    }

    /**
     * The limit grows with the bounding box: a box of size 1 gives 4 × 128 = 512 blocks, and a NaN
     * size falls back to 4 before scaling.
     */
    public boolean m_6783_(double distanceSqr) {
        double range = this.m_20191_().m_82309_() * 4.0D;
        if (Double.isNaN(range)) {
            range = 4.0D;
        }

        range *= 128.0D;
        return distanceSqr < range * range;
    }

    @Nullable
    public Entity m_19749_() {
        // Uses the same lazy UUID lookup as m_269323_.
        return this.m_269323_();
    }

    // One segment of the trail, interpolated between its previous and current position
    public static class TrailPoint {
        public final Vec3 prevPosition;
        public final Vec3 position;
        /**
         * The tick on which the entry was made; pruning compares it against the current life.
         */
        public final int createdAt;

        public TrailPoint(Vec3 prevPosition, Vec3 position, int tick) {
            this.prevPosition = prevPosition;
            this.position = position;
            this.createdAt = tick;
        }

        /**
         * A partialTick of 0 gives the previous point, and 1 gives the current one.
         */
        public Vec3 getPosition(float partialTick) {
            return this.prevPosition.m_165921_(this.position, partialTick);
        }
    }
}
