/*
 * The fourth charging-bow projectile, which passes 11.00F to BaseArrowEntity. The five charging
 * classes in this document pass 4, 6, 8, 11 and 14, and otherwise share the same life counter,
 * 800-call limit and per-class particle. The counter is stored as "Life" and restored from it, so
 * a reloaded entity continues from its saved count.
 */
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

public class MerorChargingBowArrowIVEntity extends BaseArrowEntity {

    public static final ItemStack item = new ItemStack(BravirenVillageItems.MEROR_METAL_ARROW.get());
    private static final EntityType<MerorChargingBowArrowIVEntity> type = BravirenVillageEntityType.MEROR_CHARGING_BOW_ARROW_IV.get();

    public MerorChargingBowArrowIVEntity(EntityType<? extends MerorChargingBowArrowIVEntity> entityType, Level level) {
        // Used when the entity is created from its EntityType alone; item supplies the stack,
        // since none is given.
        super(entityType, level, item, 11.00F);
    }

    public MerorChargingBowArrowIVEntity(Level level, LivingEntity livingEntity, ItemStack itemStack) {
        super(level, livingEntity, itemStack, type, 11.00F);
    }

    public MerorChargingBowArrowIVEntity(Level level, double x, double y, double z, ItemStack itemStack) {
        super(level, x, y, z, itemStack, type, 11.00F);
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
        super.m_8119_();

        // Removed after 40 seconds; trails particles on the client while in flight
        if(life >= 40 * 20) {
            this.m_146870_();
        } else {
            life++;
            // Both conditions must hold: m_9236_().f_46443_ true and f_36703_ false; otherwise
            // life still advances but nothing is spawned.
            if(this.m_9236_().f_46443_ && !this.f_36703_) {
                this.m_9236_()
                        .m_7106_(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_IV.get(), this.m_20185_(), this.m_20186_(),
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
