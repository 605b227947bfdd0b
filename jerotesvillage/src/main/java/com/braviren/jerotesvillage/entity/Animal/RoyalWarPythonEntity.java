/*
 * Defines a war python variant that keeps its parent's behaviour but sets its own attribute values
 * and builds new entities from its own registered type. It also holds a synced optional UUID slot.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class RoyalWarPythonEntity extends WarPythonEntity {
    /**
     * Synced entity data key holding an optional UUID, registered against this class so its value
     * is kept in step between server and client.
     */
    private static final EntityDataAccessor<Optional<UUID>> CHILD_UUID = SynchedEntityData.m_135353_(RoyalWarPythonEntity.class, EntityDataSerializers.f_135041_);

    public RoyalWarPythonEntity(EntityType<? extends RoyalWarPythonEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from Mob.m_21552_ and sets eight attribute values; the builder is reassigned after
     * each m_22268_ call so the chain continues on the returned builder.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35D);
        builder = builder.m_22268_(Attributes.f_22280_, 1.0D);
        builder = builder.m_22268_(Attributes.f_22276_, 65.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 12.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.4D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.75D);
        builder = builder.m_22268_(Attributes.f_22281_, 12.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 48.0D);
        return builder;
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // The result comes from the registered ROYAL_WAR_PYTHON type via m_20615_ in serverLevel;
        // ageableMob is never read, and the annotation allows a null result.
        return BravirenVillageEntityType.ROYAL_WAR_PYTHON.get().m_20615_(serverLevel);
    }
}
