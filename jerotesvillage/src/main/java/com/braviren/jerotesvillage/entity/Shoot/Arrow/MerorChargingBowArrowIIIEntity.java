/*
 * Arrow for MEROR_CHARGING_BOW_ARROW_III that passes 8 to BaseArrowEntity and defaults to a
 * MEROR_METAL_ARROW stack. Its saved life counter removes it once it has reached 800. Until then,
 * each m_8119_ call leaves a MEROR_CHARGING_BOW_ARROW_III particle with zero motion where the
 * level's f_46443_ is set and f_36703_ is false.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class MerorChargingBowArrowIIIEntity extends BaseArrowEntity {
    public static final ItemStack item = new ItemStack((ItemLike) BravirenVillageItems.MEROR_METAL_ARROW.get());
    private static final EntityType<MerorChargingBowArrowIIIEntity> type = BravirenVillageEntityType.MEROR_CHARGING_BOW_ARROW_III.get();

    public MerorChargingBowArrowIIIEntity(EntityType<? extends MerorChargingBowArrowIIIEntity> type, Level worldIn) {
        super(type, worldIn, item, 8D);
    }

    public MerorChargingBowArrowIIIEntity(Level worldIn, LivingEntity shooter, ItemStack stack) {
        super(worldIn, shooter, stack, type, 8D);
    }

    public MerorChargingBowArrowIIIEntity(Level worldIn, double x, double y, double z, ItemStack stack) {
        super(worldIn, x, y, z, stack, type, 8D);
    }

    /**
     * Read back from "Life" on load, so an arrow saved at 500 has 300 increments left before
     * removal.
     */
    public int life = 0;

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.life = compound.m_128451_("Life");
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("Life", this.life);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Removal happens on the call after life first equals 800. A freshly built arrow therefore
        // lasts 800 incrementing calls.
        if (this.life >= 800) {
            this.m_146870_();
        } else {
            ++this.life;
            // Both f_46443_ and a false f_36703_ are required; once f_36703_ turns true, particles
            // stop even though life keeps counting.
            if (this.m_9236_().f_46443_ && !this.f_36703_) {
                this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_III.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
            }
        }

    }

    @Override
    public boolean m_6087_() {
        return false;
    }

}
