/*
 * Marks one living target for a spell. It keeps the target and caster as UUIDs, looks the live
 * entities up on the server when they are needed, and on each server tick moves onto the target.
 * It removes itself as soon as the target is missing, dead, removed or no longer has the wind of
 * slaughter effect. The spell damage level, size and target height are plain fields set by whoever
 * spawns it and are saved along with the UUIDs.
 */
package com.braviren.jerotesvillage.entity.Other.OtherSpell;

import java.util.UUID;

import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mark of Virosaan's wind of slaughter on one target: it sits at its target's position, as
 * wide and tall as the target (setSize, setTargetHeight), and carries the spell level and the
 * caster. It follows the target while the target lives and still bears the wind of slaughter
 * effect, and goes when either ends.
 */
public class VirosaansWindOfSlaughterEffectEntity extends Entity implements OwnableEntity {
    /** Registered under this id (the class name without "Entity"). */
    public static final ResourceLocation ID = new ResourceLocation("jerotesvillage", "virosaans_wind_of_slaughter_effect");
    private int spellLevelDamage;
    private UUID ownerUUID;
    private UUID targetUUID;
    /**
     * Cached live target; it is not saved, and getTarget rebuilds it from targetUUID after
     * loading.
     */
    private LivingEntity target;
    /**
     * These defaults hold until a setter or loading changes them.
     */
    private float size = 0.6F;
    private float targetHeight = 1.8F;

    public VirosaansWindOfSlaughterEffectEntity(EntityType<? extends VirosaansWindOfSlaughterEffectEntity> entityType, Level level) {
        super(entityType, level);
    }

    @SuppressWarnings("unchecked")
    public VirosaansWindOfSlaughterEffectEntity(Level level, LivingEntity owner) {
        // Takes the entity type from the Forge registry under ID, so the mark can be built from
        // only a level and an owner; the type must be registered before this runs.
        this((EntityType<? extends VirosaansWindOfSlaughterEffectEntity>) ForgeRegistries.ENTITY_TYPES.getValue(ID), level);
        // A null owner leaves ownerUUID null, and saving then skips it.
        if (owner != null) {
            this.ownerUUID = owner.m_20148_();
        }
    }

    public int getSpellLevelDamage() {
        return this.spellLevelDamage;
    }

    public void setSpellLevelDamage(int spellLevelDamage) {
        this.spellLevelDamage = spellLevelDamage;
    }

    public void setOwnerUUID(UUID ownerUUID) {
        this.ownerUUID = ownerUUID;
    }

    @Override
    public UUID m_21805_() {
        return this.ownerUUID;
    }

    @Override
    public LivingEntity m_269323_() {
        // Looks the owner up on every call and caches nothing; on the client, or when the UUID is
        // unset or names an entity that is not living, the result is null.
        if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel serverLevel
                && serverLevel.m_8791_(this.ownerUUID) instanceof LivingEntity living) {
            return living;
        }
        return null;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
        // Keeps the UUID alongside the reference so the target survives saving.
        this.targetUUID = target == null ? null : target.m_20148_();
    }

    public LivingEntity getTarget() {
        // Looks the target up only when no reference is cached, and only on a server level; on the
        // client with nothing cached this returns null.
        if (this.target == null && this.targetUUID != null && this.m_9236_() instanceof ServerLevel serverLevel
                && serverLevel.m_8791_(this.targetUUID) instanceof LivingEntity living) {
            this.target = living;
        }
        return this.target;
    }

    public float getSize() {
        return this.size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public float getTargetHeight() {
        return this.targetHeight;
    }

    public void setTargetHeight(float targetHeight) {
        this.targetHeight = targetHeight;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // All following and removal happen on the server.
        if (this.m_9236_().f_46443_) {
            return;
        }
        LivingEntity marked = this.getTarget();
        // Trace: once the target's effect wears off, the last check fails, so the mark is
        // discarded that tick and does not move again.
        if (marked == null || !marked.m_6084_() || marked.m_213877_()
                || !marked.m_21023_(BravirenVillageMobEffects.VIROSAANS_WIND_OF_SLAUGHTER.get())) {
            this.m_146870_();
            return;
        }
        // Copies the target's position each tick, so the mark trails it by at most one tick.
        this.m_6034_(marked.m_20185_(), marked.m_20186_(), marked.m_20189_());
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7380_(CompoundTag compoundTag) {
        compoundTag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        compoundTag.m_128350_("Size", this.size);
        compoundTag.m_128350_("TargetHeight", this.targetHeight);
        // Owner and target are written only when set, and loading checks for both keys before
        // reading them.
        if (this.ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }
        if (this.targetUUID != null) {
            compoundTag.m_128362_("Target", this.targetUUID);
        }
    }

    @Override
    protected void m_7378_(CompoundTag compoundTag) {
        this.spellLevelDamage = compoundTag.m_128451_("SpellLevelDamage");
        // Read without a check: a tag missing Size or TargetHeight gives 0, not 0.6 or 1.8.
        this.size = compoundTag.m_128457_("Size");
        this.targetHeight = compoundTag.m_128457_("TargetHeight");
        if (compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
        }
        if (compoundTag.m_128403_("Target")) {
            this.targetUUID = compoundTag.m_128342_("Target");
        }
    }
}
