package com.braviren.jerotesvillage.entity.Monster.Hag;

import com.braviren.jerotesvillage.entity.Monster.BaseHagEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A plain hag: a raider witch of the purple sand (see BaseHagEntity for her looks, attributes and
 * covens); the purple sand hag and the coven hags are her stronger kin.
 */
public class HagEntity extends BaseHagEntity {
    /**
     * This adds nothing to BaseHagEntity; only the constructor is defined here.
     */
    public HagEntity(EntityType<? extends HagEntity> entityType, Level level) {
        super(entityType, level);
    }
}
