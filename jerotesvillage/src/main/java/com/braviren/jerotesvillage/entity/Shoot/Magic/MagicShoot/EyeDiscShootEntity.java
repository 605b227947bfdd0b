/*
 * A magic projectile that deals a fixed 3.5 damage to any LivingEntity it hits, with no
 * target-type exclusion. m_5790_ applies the damage when m_9236_().f_46443_ is false, and m_6532_
 * calls m_146870_ on every hit result under the same condition. The other overrides set a 50-tick
 * life, the EYE_DISC trail particle, an EYE_DISC_SHOOT fallback item and inertia of 1.0.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class EyeDiscShootEntity extends MagicAboutEntity {

    public EyeDiscShootEntity(EntityType<? extends EyeDiscShootEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The powers are the unit direction times 0.1, and they are left untouched for a zero vector;
     * for example, dx=0, dy=2, dz=0 gives yPower 0.1.
     */
    public EyeDiscShootEntity(EntityType<? extends EyeDiscShootEntity> entityType, double x, double y, double z, double dx, double dy, double dz, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (length != 0.0) {
            this.xPower = dx / length * 0.1D;
            this.yPower = dy / length * 0.1D;
            this.zPower = dz / length * 0.1D;
        }

    }

    public EyeDiscShootEntity(Level level, LivingEntity owner, double dx, double dy, double dz) {
        super(BravirenVillageEntityType.EYE_DISC_SHOOT.get(), owner, dx, dy, dz, level);
    }

    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        if (!this.m_9236_().f_46443_) {
            Entity entity1 = entityHitResult.m_82443_();
            // Non-living entities take no damage here, but m_6532_ still calls m_146870_ for them.
            if ((entity1 instanceof LivingEntity)) {
                ((LivingEntity) (entity1)).m_6469_(this.m_269291_().m_269104_(this, this.m_19749_()), (float) 3.5);
            }
        }
    }


    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        // Unlike BulgeBulletEntity, there is no early return, so entity hits and block hits alike
        // end in m_146870_.
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }

    /**
     * m_146870_ is called on the 51st tick.
     */
    public int getMaxLife(){
        return 50;
    }

    protected ParticleOptions getTrailParticle() {
        return BravirenVillageParticleTypes.EYE_DISC.get();
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.EYE_DISC_SHOOT.get()) : itemstack;
    }

    protected float getInertia() {
        return 1.0F;
    }

    protected float getLiquidInertia() {
        return 1.0F;
    }
}
