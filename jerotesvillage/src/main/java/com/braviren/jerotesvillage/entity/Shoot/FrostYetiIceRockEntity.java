package com.braviren.jerotesvillage.entity.Shoot;

import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicThrow.IceRockThrowEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** The ice rock a frost yeti hurls: the thrown ice rock, drawn with the yeti's own rock model. */
public class FrostYetiIceRockEntity extends IceRockThrowEntity {
    /**
     * All behaviour is inherited; only the entity type passed in sets this apart.
     */
    public FrostYetiIceRockEntity(EntityType<? extends FrostYetiIceRockEntity> entityType, Level level) {
        super(entityType, level);
    }
}
