package com.braviren.jerotesvillage.entity.Neutral;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.level.Level;

/**
 * The carved iron golem: an iron golem of the copper carved company, made from an iron golem with
 * a carved iron golem core (ItemEvent) or summoned for the company (CopperCarvedCompany). A
 * netherite one is summoned with a netherite tick (12000) that runs down by one a tick; while it
 * lasts the golem is drawn netherite-clad (CarvedIronGolemNetheriteLayer).
 */
public class CarvedIronGolemEntity extends IronGolem {
    /**
     * Counts down toward 0 and never goes below it, so a golem that never got netherite time stays
     * at 0.
     */
    private int netheriteTick;

    public CarvedIronGolemEntity(EntityType<? extends IronGolem> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22281_, 15.0D);
    }

    public int getNetheriteTick() {
        return this.netheriteTick;
    }

    public void setNetheriteTick(int netheriteTick) {
        this.netheriteTick = netheriteTick;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The guard stops the count at 0 instead of going negative, so a golem is netherite-clad
        // exactly while this value is positive.
        if (this.netheriteTick > 0) {
            --this.netheriteTick;
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("NetheriteTick", this.netheriteTick);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // This reads the same key that m_7380_ writes, so the countdown resumes where it stopped
        // after a reload.
        this.netheriteTick = tag.m_128451_("NetheriteTick");
    }
}
