/*
 * Defines a MagicAboutEntity projectile that ignores BulgeEntity. On a living non-BulgeEntity hit,
 * it first tries a registry-built damage source at four times spellLevelDamage and calls m_20095_
 * on the target if that succeeds. Otherwise it retries with the m_269104_ source at three times
 * spellLevelDamage, tripled again when the target's m_6126_ is true. Its general hit handler
 * removes it after any hit except an entity hit on a BulgeEntity. The lifetime is 80, and both
 * inertia values are 1.0.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import com.braviren.jerotesvillage.entity.Monster.BulgeEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class BulgeBulletEntity extends MagicAboutEntity {
    public BulgeBulletEntity(EntityType<? extends BulgeBulletEntity> type, Level world) {
        super(type, world);
    }

    /**
     * Scales the offset to length 0.1 for the power fields; a zero-length offset leaves them
     * unassigned here.
     */
    public BulgeBulletEntity(EntityType<? extends BulgeBulletEntity> type, double x, double y, double z, double pOffsetX, double pOffsetY, double pOffsetZ, Level world) {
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
     * spellLevelDamage scales both the first damage try and the fallback damage.
     */
    public BulgeBulletEntity(int spellLevelDamage, Level world, LivingEntity shooter, double pOffsetX, double pOffsetY, double pOffsetZ) {
        super(BravirenVillageEntityType.BULGE_BULLET.get(), shooter, pOffsetX, pOffsetY, pOffsetZ, world);
        this.spellLevelDamage = spellLevelDamage;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity entity = result.m_82443_();
        if (entity instanceof LivingEntity) {
            // BulgeEntity targets take nothing here, which matches the pass-through in m_6532_.
            if (!(entity instanceof BulgeEntity)) {
                // The variable named target holds this entity's m_19749_ value and is used only as
                // the fallback source's second argument.
                Entity target = m_19749_();
                // This multiplier affects the fallback only. For example, spellLevelDamage 2 gives
                // 6.0, or 18.0 when m_6126_ is true, while the first try is 8.0 either way.
                float p = 1f;
                if (((LivingEntity) entity).m_6126_()) {
                    p = 3F;
                }
                // Built with this entity as the direct source and m_19749_ as the second argument.
                DamageSource damageSources = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268722_), this, this.m_19749_());
                if (!entity.m_6469_(damageSources, spellLevelDamage * 4.0F)){
                    entity.m_6469_(this.m_269291_().m_269104_(this, target), spellLevelDamage * 3.0F * p);
                }else {
                    ((LivingEntity) entity).m_20095_();
                }
            }
        }
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        // The superclass handler runs for every hit before the removal decision.
        super.m_6532_(hitResult);
        // Passes through other bulges
        if ((hitResult.m_6662_() == HitResult.Type.ENTITY && ((EntityHitResult)hitResult).m_82443_() instanceof BulgeEntity)){

        }else {
            // Block hits and non-bulge entity hits reach this branch, and removal happens only
            // when f_46443_ is false.
            if (!this.m_9236_().f_46443_) {
                this.m_146870_();
            }
        }
    }

    @Override
    public int getMaxLife() {
        return 80;
    }
    @Override
    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123795_;
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.BULGE_BULLET.get()) : itemstack;
    }

    /**
     * Both inertia values are 1.0, so the base class gets no difference between air and liquid.
     */
    @Override
    protected float getInertia() {
        return 1.0F;
    }
    @Override
    protected float getLiquidInertia() {
        return 1.0F;
    }


}
