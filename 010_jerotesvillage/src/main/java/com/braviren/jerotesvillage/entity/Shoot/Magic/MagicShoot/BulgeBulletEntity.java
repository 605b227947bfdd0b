package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.MagicAboutEntity;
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
    public BulgeBulletEntity(EntityType<? extends BulgeBulletEntity> type, Level level) {
        super(type, level);
    }

    public BulgeBulletEntity(EntityType<? extends BulgeBulletEntity> type, double x, double y, double z, double dirX, double dirY, double dirZ, Level level) {
        this(type, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        // Same normalisation as the sibling projectiles: unit direction times 0.1. A zero vector
        // leaves the powers unset.
        double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
        if (length != 0.0D) {
            this.xPower = dirX / length * 0.1;
            this.yPower = dirY / length * 0.1;
            this.zPower = dirZ / length * 0.1;
        }
    }

    /**
     * Stores only the damage level; the positional constructors never set it.
     */
    public BulgeBulletEntity(int spellLevelDamage, Level level, LivingEntity livingEntity, double dirX, double dirY, double dirZ) {
        super(BravirenVillageEntityType.BULGE_BULLET.get(), livingEntity, dirX, dirY, dirZ, level);
        this.spellLevelDamage = spellLevelDamage;
    }

    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        if (!this.m_9236_().f_46443_) {
            Entity entity = hitResult.m_82443_();
            // Non-living entities and BulgeEntity instances are skipped without damage.
            if (entity instanceof LivingEntity && !(entity instanceof BulgeEntity)) {
                // damageScale affects only the fallback amount. spellLevelDamage 2 gives a typed
                // attempt of 8, then a fallback of 6, or 18 when m_6126_ is true.
                float damageScale = 1;
                if (((LivingEntity) entity).m_6126_()) {
                    damageScale = 3;
                }
                DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268722_), this, this.m_19749_());
                // Fall back to indirect magic damage if the typed damage is rejected
                if (!entity.m_6469_(damageSource, (spellLevelDamage * 4))) {
                    entity.m_6469_(this.m_269291_().m_269104_(this, this.m_19749_()), (spellLevelDamage * 3) * damageScale);
                } else {
                    ((LivingEntity) entity).m_20095_();
                }
            }
        }
    }

    /**
     * super.m_6532_ always runs first. Removal then happens only on the server and only when the
     * hit is not an entity hit on a BulgeEntity.
     */
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Passes through Bulge entities
        if (result.m_6662_() != HitResult.Type.ENTITY || !(((EntityHitResult)result).m_82443_() instanceof BulgeEntity)) {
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
        // Returns the stored stack, or builds a fresh BULGE_BULLET stack on each call when
        // m_41619_ is true for it.
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.BULGE_BULLET.get()) : itemstack;
    }

    @Override
    protected float getInertia() {
        // Inertia is 1 in both air and liquid, so neither medium gets a different value.
        return 1;
    }

    @Override
    protected float getLiquidInertia() {
        return 1;
    }
}
