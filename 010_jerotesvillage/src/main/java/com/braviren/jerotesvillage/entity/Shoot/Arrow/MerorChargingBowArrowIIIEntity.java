package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.BaseArrowEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MerorChargingBowArrowIIIEntity extends BaseArrowEntity {

    public static final ItemStack item = new ItemStack(BravirenVillageItems.MEROR_METAL_ARROW.get());
    /**
     * Resolved once when the class initialises, then passed by the two constructors that do not
     * receive an EntityType.
     */
    private static final EntityType<MerorChargingBowArrowIIIEntity> type = BravirenVillageEntityType.MEROR_CHARGING_BOW_ARROW_III.get();

    public MerorChargingBowArrowIIIEntity(EntityType<? extends MerorChargingBowArrowIIIEntity> entityType, Level level) {
        super(entityType, level, item, 8.00F);
    }

    public MerorChargingBowArrowIIIEntity(Level level, LivingEntity livingEntity, ItemStack itemStack) {
        super(level, livingEntity, itemStack, type, 8.00F);
    }

    public MerorChargingBowArrowIIIEntity(Level level, double x, double y, double z, ItemStack itemStack) {
        super(level, x, y, z, itemStack, type, 8.00F);
    }

    public int life = 0;

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        life = compoundTag.m_128451_("Life");
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("Life", life);
    }

    @Override
    public void m_8119_() {
        // The parent logic runs before the count check, so it still runs on the call that removes
        // the entity.
        super.m_8119_();

        // Removed after 40 seconds; trails particles on the client while in flight
        if(life >= 40 * 20) {
            this.m_146870_();
        } else {
            life++;
            if(this.m_9236_().f_46443_ && !this.f_36703_) {
                this.m_9236_()
                        .m_7106_(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_III.get(), this.m_20185_(), this.m_20186_(),
                                this.m_20189_(), 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    protected float m_6882_() {
        return 1.0F;
    }

}
