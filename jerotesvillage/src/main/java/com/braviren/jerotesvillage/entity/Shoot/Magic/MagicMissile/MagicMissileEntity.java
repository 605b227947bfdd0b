/*
 * Defines the plainest BaseMagicMissileEntity variant. On an entity hit, it deals 1 plus a
 * randomReach roll over 1 and 4 to a living target, then plays the SPELL sound and removes itself.
 * A LivingEntity owner limits this to its getTarget(), and this handler ignores other entities.
 * The lifetime is 40, with the trail particle and fallback item taken from the mod registries.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicMissile;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class MagicMissileEntity extends BaseMagicMissileEntity {
    public MagicMissileEntity(EntityType<? extends MagicMissileEntity> type, Level world) {
        super(type, world);
    }

    /**
     * Scales the offset to length 0.1; for example, (1, 1, 0) has length about 1.414, so each
     * nonzero power becomes about 0.0707. A zero-length offset leaves the powers unassigned here.
     */
    public MagicMissileEntity(EntityType<? extends MagicMissileEntity> type, double x, double y, double z, double pOffsetX, double pOffsetY, double pOffsetZ, Level world) {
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
     * Takes no spell levels, so hit damage depends only on the random roll.
     */
    public MagicMissileEntity(Level world, LivingEntity shooter, double pOffsetX, double pOffsetY, double pOffsetZ) {
        super(BravirenVillageEntityType.MAGIC_MISSILE.get(), shooter, pOffsetX, pOffsetY, pOffsetZ, world);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // The damage logic runs only when f_46443_ is false, after the superclass handler.
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity entity = result.m_82443_();

        // A missile with a living owner only affects its own target
        if (m_19749_() instanceof LivingEntity && entity != this.getTarget()){

        }else {
            // Non-living entities, even ones the target check lets through, are skipped, and the
            // missile is not removed by them.
            if (entity instanceof LivingEntity) {
                Entity entity1 = this.m_19749_();
                // The m_6469_ result is discarded, so the sound and removal below happen whether
                // or not damage landed.
                entity.m_6469_(this.m_269291_().m_269104_(this, entity1), BravirenVillageEntity.randomReach(RandomSource.m_216327_(), 1, 4) + 1);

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
        return BravirenVillageParticleTypes.MAGIC_MISSILE.get();
    }

    @Override
    public ItemStack m_7846_() {
        // Falls back to a new MAGIC_MISSILE stack when the stored stack reports m_41619_.
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.MAGIC_MISSILE.get()) : itemstack;
    }
}
