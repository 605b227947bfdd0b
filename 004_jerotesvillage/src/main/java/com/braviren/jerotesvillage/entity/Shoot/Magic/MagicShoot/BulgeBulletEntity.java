/*
 * A magic projectile that deals a fixed 4 damage to a LivingEntity it hits, unless that entity is
 * a BulgeEntity. MagicAboutEntity.m_5790_ runs its last-hurt and owner filtering first, and this
 * class adds its damage only when m_9236_().f_46443_ is false. m_6532_ then reaches m_146870_ for
 * every hit except one on a BulgeEntity. The other overrides set an 80-tick life, a trail
 * particle, a fallback item and inertia of 1.0.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import com.braviren.jerotesvillage.entity.Monster.BulgeEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class BulgeBulletEntity extends MagicAboutEntity {

    public BulgeBulletEntity(EntityType<? extends BulgeBulletEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The direction is normalised and scaled to 0.1, so only its proportions matter: dx=3, dy=0,
     * dz=4 gives length 5 and powers 0.06, 0, 0.08. A zero vector skips the assignment, and the
     * powers keep whatever the superclass set.
     */
    public BulgeBulletEntity(EntityType<? extends BulgeBulletEntity> entityType, double x, double y, double z, double dx, double dy, double dz, Level level) {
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

    public BulgeBulletEntity(Level level, LivingEntity owner, double dx, double dy, double dz) {
        super(BravirenVillageEntityType.BULGE_BULLET.get(), owner, dx, dy, dz, level);
    }

    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);

        if (!this.m_9236_().f_46443_) {


            Entity entity1 = entityHitResult.m_82443_();
            // BulgeEntity is excluded, so this path never damages that entity type; non-living
            // entities are skipped as well.
            if ((entity1 instanceof LivingEntity) && !(entity1 instanceof BulgeEntity)) {
                Entity entity2 = this.m_19749_();

                ((LivingEntity) (entity1)).m_6469_(this.m_269291_().m_269104_(this, entity2), (float) 4);
            }
        }
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        // A BulgeEntity hit returns here, before m_146870_; block hits and other entities fall
        // through to it.
        if (hitResult.m_6662_() == HitResult.Type.ENTITY) {
            Entity entity1 = ((EntityHitResult) hitResult).m_82443_();
            if ((entity1 instanceof BulgeEntity)) {
                return;
            }

        }
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }

    /**
     * MagicAboutEntity.m_8119_ counts life up from 0, so m_146870_ is called on the 81st tick.
     */
    public int getMaxLife(){
        return 80;
    }

    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123795_;
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.BULGE_BULLET.get()) : itemstack;
    }

    protected float getInertia() {
        return 1.0F;
    }

    protected float getLiquidInertia() {
        return 1.0F;
    }
}
