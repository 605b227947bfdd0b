/*
 * Arrow of the MEROR_CHARGING_BOW_ARROW_I type that passes 4.0 to each parent constructor. It
 * counts its calls to m_8119_ in life and is removed once the count reaches 800. While counting,
 * it spawns the matching particle at its position when f_46443_ is true and f_36703_ is false.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MerorChargingBowArrowIEntity extends BaseArrowEntity {

    public static final ItemStack item = new ItemStack(BravirenVillageItems.MEROR_METAL_ARROW.get());
    private static final EntityType<MerorChargingBowArrowIEntity> type = BravirenVillageEntityType.MEROR_CHARGING_BOW_ARROW_I.get();

    public MerorChargingBowArrowIEntity(EntityType<? extends MerorChargingBowArrowIEntity> entityType, Level level) {
        super(entityType,level,item,4.0);
    }

    public MerorChargingBowArrowIEntity(Level level, LivingEntity shooter, ItemStack itemStack) {
        super(level,shooter,itemStack,type,4.0);
    }

    public MerorChargingBowArrowIEntity(Level level, double x, double y, double z, ItemStack itemStack) {
        super(level,x,y,z,itemStack,type,4.0);
    }

    /**
     * Per-entity counter that is not saved; the entity is removed on the 801st call to m_8119_,
     * after 800 increments.
     */
    private int life = 0;
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (life >= 800) {
            this.m_146870_();
        } else {
            ++life;
            // Particles are spawned only in the else branch, so the call that removes the entity
            // spawns none.
            if (this.m_9236_().f_46443_ && !this.f_36703_) {
                this.m_9236_().m_7106_(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_I.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0, 0.0, 0.0);
            }
        }
    }

    @Override
    public boolean m_6087_() {
        return false;
    }
}
