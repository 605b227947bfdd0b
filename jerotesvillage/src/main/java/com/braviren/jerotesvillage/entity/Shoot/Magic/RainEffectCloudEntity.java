/*
 * Rains an effect from a short-lived cloud. On the server, each tick compares the cloud's age with
 * its duration. On every RAIN_INTERVAL-th tick it collects the living entities in a box hanging
 * below the cloud and passes each one to the subclass's addRainEffect. The owner is kept only as a
 * UUID and looked up again at each pulse, so it survives a save and reload.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic;

import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * A cloud that rains its effect: while it lasts, every RAIN_INTERVAL ticks each living entity
 * under it (within RADIUS blocks across and DEPTH blocks below) gets addRainEffect, with the
 * cloud's owner (if any) as the source.
 */
public abstract class RainEffectCloudEntity extends Entity {
    public static final int RAIN_INTERVAL = 10;
    public static final double RADIUS = 3.0D;
    public static final double DEPTH = 8.0D;
    /**
     * Lifetime in ticks. The cloud is discarded once its age reaches this, so the default of 200
     * lasts ten seconds at 20 ticks per second.
     */
    private int duration = 200;
    private UUID ownerUUID;

    protected RainEffectCloudEntity(EntityType<? extends RainEffectCloudEntity> entityType, Level level) {
        super(entityType, level);
    }

    /** Gives target the rain's effect, from source (may be null). */
    public abstract void addRainEffect(LivingEntity target, LivingEntity source);

    public void setOwner(LivingEntity owner) {
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    /**
     * Resolves the UUID on the server only. It returns null on the client, with no UUID, or when
     * the entity is gone or not living, and the rain then has no source.
     */
    public LivingEntity getOwner() {
        if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel serverLevel
                && serverLevel.m_8791_(this.ownerUUID) instanceof LivingEntity living) {
            return living;
        }
        return null;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Aging, removal and the effect pulses all run on the server; the client only runs the
        // base entity tick.
        if (this.m_9236_().f_46443_) {
            return;
        }
        // Removal is checked before the pulse, so no effect is given at the tick where the age
        // equals the duration.
        if (this.f_19797_ >= this.duration) {
            this.m_146870_();
            return;
        }
        if (this.f_19797_ % RAIN_INTERVAL == 0) {
            // The box is 6 blocks across in x and z and reaches from the cloud's y down 8 blocks
            // and no higher. For example, a cloud at y 70 covers y 62 to 70.
            AABB under = new AABB(this.m_20185_() - RADIUS, this.m_20186_() - DEPTH, this.m_20189_() - RADIUS,
                    this.m_20185_() + RADIUS, this.m_20186_(), this.m_20189_() + RADIUS);
            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, under);
            LivingEntity owner = this.getOwner();
            for (LivingEntity target : list) {
                // The owner is skipped, so it is never rained on, and dead entities still in the
                // list get nothing.
                if (target != owner && target.m_6084_()) {
                    this.addRainEffect(target, owner);
                }
            }
        }
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
        compound.m_128405_("Duration", this.duration);
        // The Owner tag is written only when set, which matches the hasUUID check on load.
        if (this.ownerUUID != null) {
            compound.m_128362_("Owner", this.ownerUUID);
        }
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
        // Missing keys leave the defaults in place: 200 ticks and no owner.
        if (compound.m_128441_("Duration")) {
            this.duration = compound.m_128451_("Duration");
        }
        if (compound.m_128403_("Owner")) {
            this.ownerUUID = compound.m_128342_("Owner");
        }
    }
}
