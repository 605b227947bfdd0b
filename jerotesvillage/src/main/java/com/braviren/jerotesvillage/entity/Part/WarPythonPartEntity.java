package com.braviren.jerotesvillage.entity.Part;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * One body segment of a war python: the python spawns sixteen of them in a chain, each following
 * the one before at the given radius, yaw angle and height offset.
 */
public class WarPythonPartEntity extends WarPythonBasePartLivingEntity {
    /**
     * Sets no parent. A parent only comes from a saved ParentUUID or a later setParent call.
     */
    public WarPythonPartEntity(EntityType<? extends WarPythonPartEntity> type, Level level) {
        super(type, level);
    }

    /**
     * parent must not be null. angleYaw is given in degrees, and the base constructor converts it.
     */
    public WarPythonPartEntity(EntityType<? extends WarPythonPartEntity> type, LivingEntity parent, float radius, float angleYaw, float offsetY) {
        super(type, parent, radius, angleYaw, offsetY);
    }
}
