package com.braviren.jerotesvillage.entity.Animal.Fish.BenthicFish;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Base of the bottom-dwelling fish: a fish (bucketable, swims and flops as fish do) that sinks
 * slowly towards the bottom while it is in water, so it keeps low.
 */
public abstract class BaseBenthicFishEntity extends AbstractFish {
    public BaseBenthicFishEntity(EntityType<? extends AbstractFish> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Sinking stops once m_20096_ is true, so a fish resting on the bottom is not pushed
        // further down.
        if (this.m_20069_() && !this.m_20096_()) {
            Vec3 motion = this.m_20184_();
            this.m_20256_(new Vec3(motion.f_82479_, motion.f_82480_ - 0.005D, motion.f_82481_));
        }
        // Ticks spent out of water (the renderers tip the fish onto its side past 100): up by 1 a
        // tick in air to 200, down by 5 a tick in water to 0.
        if (!this.m_20069_() && airTick < 200) {
            airTick++;
        }
        if (this.m_20069_() && airTick > 0) {
            // The count is clamped in the same step, so 3 drops to 0 rather than to -2.
            airTick = Math.max(0, airTick - 5);
        }
    }

    private int airTick = 0;

    public int getAirTick() {
        return airTick;
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AirTick", this.airTick);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // A tag without AirTick gives 0 here, so the count starts from 0.
        this.airTick = compoundTag.m_128451_("AirTick");
    }
}
