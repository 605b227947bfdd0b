package com.braviren.jerotesvillage.entity.MagicSummoned.Botanize;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The coilvine botanize: the botanize the Celestial Coilvine conjures to fight beside it (the
 * coilvine counts them around itself and conjures more while they are few).
 */
public class CoilvineBotanizeEntity extends BotanizeEntity {
    /**
     * Adds no behaviour of its own. Its separate entity type is what tells it apart from a plain
     * botanize.
     */
    public CoilvineBotanizeEntity(EntityType<? extends CoilvineBotanizeEntity> type, Level level) {
        super(type, level);
    }
}
