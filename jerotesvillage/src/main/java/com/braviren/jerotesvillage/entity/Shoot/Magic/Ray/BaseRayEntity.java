package com.braviren.jerotesvillage.entity.Shoot.Magic.Ray;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * The mod's magic ray base, as its rays name it in their own package: the library's ray (cast
 * from its caster, strikes once while useful, getRay() casts a copy).
 */
public abstract class BaseRayEntity extends com.braviren.braviren.entity.Shoot.Magic.Ray.BaseRayEntity {
    /**
     * For registry spawning and loading.
     */
    protected BaseRayEntity(EntityType<? extends BaseRayEntity> entityType, Level level) {
        super(entityType, level);
    }

    /** Cast by livingEntity from its eyes along (x, y, z). */
    protected BaseRayEntity(EntityType<? extends BaseRayEntity> entityType, LivingEntity livingEntity, double x, double y, double z, Level level) {
        super(entityType, livingEntity, x, y, z, level);
    }

    /**
     * Narrows the return type, so every ray here must build copies of this mod's ray class.
     */
    @Override
    public abstract BaseRayEntity getRay();
}
