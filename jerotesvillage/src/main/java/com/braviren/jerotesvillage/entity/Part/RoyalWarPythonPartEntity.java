package com.braviren.jerotesvillage.entity.Part;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Body segment of the royal war python: a war python segment of its own type, which the royal
 * python spawns with the larger radius.
 */
public class RoyalWarPythonPartEntity extends WarPythonPartEntity {
    /**
     * Builds a segment from the type and level alone. The other constructor places it relative to
     * the given parent by radius, yaw angle and height offset.
     */
    public RoyalWarPythonPartEntity(EntityType<? extends RoyalWarPythonPartEntity> type, Level level) {
        super(type, level);
    }

    public RoyalWarPythonPartEntity(EntityType<? extends RoyalWarPythonPartEntity> type, LivingEntity parent, float radius, float angleYaw, float offsetY) {
        super(type, parent, radius, angleYaw, offsetY);
    }
}
