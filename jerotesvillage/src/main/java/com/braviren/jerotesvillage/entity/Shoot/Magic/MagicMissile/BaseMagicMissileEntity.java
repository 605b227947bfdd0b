package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicMissile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * The mod's magic missile base, as its missiles name it in their own package: the library's
 * missile (a driven shot that seeks its target).
 */
public abstract class BaseMagicMissileEntity extends com.braviren.braviren.entity.Shoot.Magic.MagicMissile.BaseMagicMissileEntity {
    /**
     * This only passes its arguments up. The missile behaviour comes from the library class of the
     * same simple name that this extends.
     */
    protected BaseMagicMissileEntity(EntityType<? extends BaseMagicMissileEntity> entityType, Level level) {
        super(entityType, level);
    }

    /** Shot by shooter from its eyes along (x, y, z). */
    protected BaseMagicMissileEntity(EntityType<? extends BaseMagicMissileEntity> entityType, LivingEntity shooter, double x, double y, double z, Level level) {
        super(entityType, shooter, x, y, z, level);
    }
}
