package com.braviren.jerotesvillage.entity.Other;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The chain a slavery supervisor's hammer whip puts on the one it hits: an animated chain,
 * owned by the whip's user and sized to its prisoner, that holds the prisoner where it is,
 * targets it, and breaks once the prisoner is gone.
 */
public class SlaverySupervisorChainEntity extends AnimatedChainEntity {
    /**
     * Adds nothing to AnimatedChainEntity; the type and level pass straight through to it.
     */
    public SlaverySupervisorChainEntity(EntityType<? extends SlaverySupervisorChainEntity> type, Level level) {
        super(type, level);
    }
}
