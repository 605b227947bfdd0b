package com.braviren.jerotesvillage.entity.Other.OtherSpell;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A torch gaze: a warning ring on the ground (ticks 5 to 25 of its life), then a column of fire
 * rising there from tick 10 that fades away after tick 50; it goes at MAX_LIFE ticks. life counts
 * the ticks it has been there.
 */
public class TorchGazeEntity extends Entity {
    /**
     * 60 ticks, which is three seconds at the normal 20 ticks per second.
     */
    public static final int MAX_LIFE = 60;
    public int life;

    public TorchGazeEntity(EntityType<? extends TorchGazeEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.life++;
        // Only the server removes it, on the tick when life reaches 60.
        if (!this.m_9236_().f_46443_ && this.life >= MAX_LIFE) {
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
