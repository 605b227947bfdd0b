package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicThrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** The Serpenperth meteor in its older look: the same falling meteor, drawn as a block. */
public class OldSerpenperthMeteorEntity extends SerpenperthMeteorEntity {
    /**
     * Only the parent builds with spell levels, and always as SERPENPERTH_METEOR, so this type
     * comes only from here.
     */
    public OldSerpenperthMeteorEntity(EntityType<? extends OldSerpenperthMeteorEntity> entityType, Level level) {
        super(entityType, level);
    }
}
