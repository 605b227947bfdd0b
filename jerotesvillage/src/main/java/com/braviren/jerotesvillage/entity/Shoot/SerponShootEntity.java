package com.braviren.jerotesvillage.entity.Shoot;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.level.Level;

/**
 * A shot of the Serpon (a fire-charge-like shot): a thrown projectile drawn as the item it
 * carries, the base its renderer draws.
 */
public abstract class SerponShootEntity extends ThrowableItemProjectile {
    /**
     * Used when the entity type builds the shot without a shooter. Both constructors only pass
     * their arguments on to the superclass.
     */
    protected SerponShootEntity(EntityType<? extends SerponShootEntity> entityType, Level level) {
        super(entityType, level);
    }

    /** Shot by shooter. */
    protected SerponShootEntity(EntityType<? extends SerponShootEntity> entityType, LivingEntity shooter, Level level) {
        super(entityType, shooter, level);
    }
}
