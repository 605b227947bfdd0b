package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.MagicAboutEntity;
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
    public EyeDiscShootEntity(EntityType<? extends EyeDiscShootEntity> type, Level level) {
        super(type, level);
    }

    public EyeDiscShootEntity(EntityType<? extends EyeDiscShootEntity> type, double x, double y, double z, double dirX, double dirY, double dirZ, Level level) {
        this(type, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        // The direction is scaled to length 0.1; a zero vector leaves the powers unset.
        double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
        if (length != 0.0D) {
            this.xPower = dirX / length * 0.1;
            this.yPower = dirY / length * 0.1;
            this.zPower = dirZ / length * 0.1;
        }
    }

    /**
     * Only this constructor stores the damage level.
     */
    public EyeDiscShootEntity(int spellLevelDamage, Level level, LivingEntity livingEntity, double dirX, double dirY, double dirZ) {
        super(BravirenVillageEntityType.EYE_DISC_SHOOT.get(), livingEntity, dirX, dirY, dirZ, level);
        this.spellLevelDamage = spellLevelDamage;
    }

    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        if (!this.m_9236_().f_46443_) {
            Entity entity = hitResult.m_82443_();
            if (entity instanceof LivingEntity) {
                Entity owner = this.m_19749_();
                // Float arithmetic keeps fractions: spellLevelDamage 1 gives 1.75 and 4 gives 7.0.
                // Non-living entities take nothing.
                entity.m_6469_(this.m_269291_().m_269104_(this, owner), (spellLevelDamage*1.75F));
            }
        }
    }

    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Removal runs on the server only, after super.m_6532_ has run.
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }

    @Override
    public int getMaxLife() {
        return 50;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        // The registered particle type is cast to ParticleOptions for the trail.
        return (ParticleOptions) BravirenVillageParticleTypes.EYE_DISC.get();
    }
    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.EYE_DISC_SHOOT.get()) : itemstack;
    }

    @Override
    protected float getInertia() {
        return 1;
    }

    @Override
    protected float getLiquidInertia() {
        return 1;
    }
}
