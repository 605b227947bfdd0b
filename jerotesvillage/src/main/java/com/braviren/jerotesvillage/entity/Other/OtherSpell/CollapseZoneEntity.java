package com.braviren.jerotesvillage.entity.Other.OtherSpell;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The ground marking of a collapse zone: a square six blocks across that shows (fading in after
 * five ticks, out over its last twenty) for getMaxLife() ticks and then goes. life counts the
 * ticks it has been there.
 */
public class CollapseZoneEntity extends Entity {
    /**
     * Not synced. Each side counts its own copy. It is saved under "Life", so a reloaded zone
     * resumes where it was.
     */
    public int life;

    public CollapseZoneEntity(EntityType<? extends CollapseZoneEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
    }

    /** Ticks the zone lasts. */
    public int getMaxLife() {
        return 100;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.life++;
        // Only the server removes it, on the tick when life reaches 100.
        if (!this.m_9236_().f_46443_ && this.life >= this.getMaxLife()) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_7380_(CompoundTag compoundTag) {
        compoundTag.m_128405_("Life", this.life);
    }

    @Override
    protected void m_7378_(CompoundTag compoundTag) {
        this.life = compoundTag.m_128451_("Life");
    }
}
