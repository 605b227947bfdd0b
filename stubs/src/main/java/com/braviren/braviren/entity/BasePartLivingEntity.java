/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * A living part of a many-part mob (a body segment). It keeps its parent (the mob, or the part
 * before it) by UUID and its place in the body (body index). Each server tick it takes its slot
 * at the parent's place of the tick before: radius blocks away at the parent's yaw plus angleYaw
 * (180 puts it straight behind), offsetY higher, facing the way the parent faced; so a chain of
 * parts follows its mob. Hurts pass on to the parent; once the parent is gone, the part goes.
 */
public class BasePartLivingEntity extends LivingEntity implements EntityTrueBasePart {
    private static final EntityDataAccessor<Integer> BODY_INDEX = SynchedEntityData.m_135353_(BasePartLivingEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Optional<UUID>> PARENT_UUID = SynchedEntityData.m_135353_(BasePartLivingEntity.class, EntityDataSerializers.f_135041_);
    private static final float DEG_TO_RAD = (float) (Math.PI / 180.0D);
    public float radius;
    /** In radians, turned by 90 degrees so cos and sin of the parent's yaw plus it give the x and z offsets. */
    public float angleYaw;
    public float offsetY;

    public BasePartLivingEntity() { }

    public BasePartLivingEntity(EntityType<? extends BasePartLivingEntity> type, Level level) { super(type, level); }

    /** A part of the given type in its parent's level, radius blocks from it at angleYaw degrees around it, offsetY higher. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public BasePartLivingEntity(Object type, LivingEntity parent, float radius, float angleYaw, float offsetY) {
        super((EntityType) type, parent == null ? null : parent.m_9236_());
        if (parent != null) {
            this.setParent(parent);
        }
        this.radius = radius;
        this.angleYaw = (angleYaw + 90.0F) * DEG_TO_RAD;
        this.offsetY = offsetY;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(PARENT_UUID, Optional.empty());
        this.f_19804_.m_135372_(BODY_INDEX, 0);
    }

    public int getBodyIndex() { return this.f_19804_.m_135370_(BODY_INDEX); }

    public void setBodyIndex(int index) { this.f_19804_.m_135381_(BODY_INDEX, index); }

    public UUID getParentId() { return this.f_19804_.m_135370_(PARENT_UUID).orElse(null); }

    public void setParent(Entity parent) { this.f_19804_.m_135381_(PARENT_UUID, Optional.ofNullable(parent == null ? null : parent.m_20148_())); }

    /** The parent, looked up on the server; null on a client or once it is gone. */
    public Entity getParent() {
        UUID id = this.getParentId();
        return id != null && this.m_9236_() instanceof ServerLevel serverLevel ? serverLevel.m_8791_(id) : null;
    }

    /** Puts the part in its slot around the given parent. */
    public void setInitialPartPos(Entity parent) {
        this.m_7678_(parent.m_20185_() + this.radius * Math.cos(parent.m_146908_() * DEG_TO_RAD + this.angleYaw), parent.m_20186_() + this.offsetY,
                parent.m_20189_() + this.radius * Math.sin(parent.m_146908_() * DEG_TO_RAD + this.angleYaw), parent.m_146908_(), 0.0F);
    }

    @Override
    public void m_8119_() {
        if (!this.m_9236_().f_46443_) {
            Entity parent = this.getParent();
            if (parent != null) {
                this.m_20242_(true);
                double angle = parent.f_19859_ * DEG_TO_RAD + this.angleYaw;
                this.m_6034_(parent.f_19854_ + this.radius * Math.cos(angle), parent.f_19855_ + this.offsetY, parent.f_19856_ + this.radius * Math.sin(angle));
                this.m_146922_(parent.f_19859_);
                if (parent.m_213877_()) {
                    this.m_142687_(Entity.RemovalReason.DISCARDED);
                }
            } else if (this.f_19797_ > 20) {
                this.m_142687_(Entity.RemovalReason.DISCARDED);
            }
        }
        super.m_8119_();
    }

    /** A hit on the part hurts its parent (and so, along the chain, the mob). */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        Entity parent = this.getParent();
        return parent != null && parent.m_6469_(source, amount);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (this.getParentId() != null) {
            tag.m_128362_("ParentUUID", this.getParentId());
        }
        tag.m_128405_("BodyIndex", this.getBodyIndex());
        tag.m_128350_("Radius", this.radius);
        tag.m_128350_("AngleYaw", this.angleYaw);
        tag.m_128350_("OffsetY", this.offsetY);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("ParentUUID")) {
            this.f_19804_.m_135381_(PARENT_UUID, Optional.of(tag.m_128342_("ParentUUID")));
        }
        this.setBodyIndex(tag.m_128451_("BodyIndex"));
        this.radius = tag.m_128457_("Radius");
        this.angleYaw = tag.m_128457_("AngleYaw");
        this.offsetY = tag.m_128457_("OffsetY");
    }
}
