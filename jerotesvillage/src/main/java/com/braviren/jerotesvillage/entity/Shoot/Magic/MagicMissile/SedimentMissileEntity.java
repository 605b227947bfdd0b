/*
 * Defines a BaseMagicMissileEntity that deals a fixed 5.0 damage to a living entity it hits, then
 * plays the SPELL sound and removes itself. When the owner is a LivingEntity, only getTarget() is
 * affected; other entities are ignored by this handler. The lifetime is 40, with the trail
 * particle and fallback item from the mod registries.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicMissile;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class SedimentMissileEntity extends BaseMagicMissileEntity {
    public SedimentMissileEntity(EntityType<? extends SedimentMissileEntity> type, Level world) {
        super(type, world);
    }

    /**
     * Scales the offset to length 0.1 per power field, so (0, 0, 4) becomes (0, 0, 0.1). A
     * zero-length offset leaves the powers unassigned here.
     */
    public SedimentMissileEntity(EntityType<? extends SedimentMissileEntity> type, double x, double y, double z, double pOffsetX, double pOffsetY, double pOffsetZ, Level world) {
        this(type, world);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d0 = Math.sqrt(pOffsetX * pOffsetX + pOffsetY * pOffsetY + pOffsetZ * pOffsetZ);
        if (d0 != 0.0D) {
            this.xPower = pOffsetX / d0 * 0.1D;
            this.yPower = pOffsetY / d0 * 0.1D;
            this.zPower = pOffsetZ / d0 * 0.1D;
        }
    }

    /**
     * Has no spell-level parameters, matching the fixed damage in the hit handler.
     */
    public SedimentMissileEntity(Level world, LivingEntity shooter, double pOffsetX, double pOffsetY, double pOffsetZ) {
        super(BravirenVillageEntityType.SEDIMENT_MISSILE.get(), shooter, pOffsetX, pOffsetY, pOffsetZ, world);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // Everything after this runs only when f_46443_ is false.
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity entity = result.m_82443_();

        // A missile with a living owner only affects its own target
        if (m_19749_() instanceof LivingEntity && entity != this.getTarget()){

        }else {
            // A non-living hit, even on the owner's target, leaves the missile in place.
            if (entity instanceof LivingEntity) {
                Entity entity1 = this.m_19749_();
                // The damage ignores any level value and the m_6469_ result is not checked, so a
                // refused hit still removes the missile.
                entity.m_6469_(this.m_269291_().m_269104_(this, entity1), 5.0F);

                this.m_5496_(BravirenVillageSounds.SPELL, 3.0F, 1.0F);
                this.m_146870_();
            }
        }
    }

    @Override
    public int getMaxLife() {
        return 40;
    }
    @Override
    protected ParticleOptions getTrailParticle() {
        return BravirenVillageParticleTypes.SEDIMENT_MISSILE.get();
    }

    @Override
    public ItemStack m_7846_() {
        // Falls back to a new SEDIMENT_MISSILE stack when the stored stack reports m_41619_.
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.SEDIMENT_MISSILE.get()) : itemstack;
    }
}
