package com.braviren.jerotesvillage.entity.Humanoid.Meror;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A meror adventurer: a meror who travels the world armed like the other merors (see MerorEntity);
 * like the bounty hunter it is not bound to a settlement.
 */
public class MerorAdventurerEntity extends MerorEntity {
    /**
     * Adds no behaviour of its own; goals, attacks and the truce rules all come from MerorEntity.
     */
    public MerorAdventurerEntity(EntityType type, Level worldIn) {
        super(type, worldIn);
    }
}
