package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.MagicAboutEntity;
import com.braviren.jerotesvillage.entity.MagicSummoned.Botanize.BotanizeEntity;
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

public class BotanizeBulletEntity extends MagicAboutEntity {
    public BotanizeBulletEntity(EntityType<? extends BotanizeBulletEntity> type, Level level) {
        super(type, level);
    }

    public BotanizeBulletEntity(EntityType<? extends BotanizeBulletEntity> type, double x, double y, double z, double dirX, double dirY, double dirZ, Level level) {
        this(type, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        // Unit direction times 0.1: (0, 2, 0) gives yPower 0.1 and zero elsewhere. A zero vector
        // leaves the powers unset.
        double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
        if (length != 0.0D) {
            this.xPower = dirX / length * 0.1;
            this.yPower = dirY / length * 0.1;
            this.zPower = dirZ / length * 0.1;
        }
    }

    public BotanizeBulletEntity(int spellLevelDamage, Level level, LivingEntity livingEntity, double dirX, double dirY, double dirZ) {
        super(BravirenVillageEntityType.BOTANIZE_BULLET.get(), livingEntity, dirX, dirY, dirZ, level);
        this.spellLevelDamage = spellLevelDamage;
    }

    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        if (!this.m_9236_().f_46443_) {
            Entity entity = hitResult.m_82443_();
            // Non-living entities and BotanizeEntity instances take no damage here.
            if (entity instanceof LivingEntity && !(entity instanceof BotanizeEntity)) {
                DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268440_), this, this.m_19749_());
                // Fall back to indirect magic damage if the typed damage is rejected
                if (!entity.m_6469_(damageSource, (spellLevelDamage * 4))) {
                    // spellLevelDamage 2 tries 8 typed, then 6 indirect on failure, with no extra
                    // scale.
                    entity.m_6469_(this.m_269291_().m_269104_(this, this.m_19749_()), (spellLevelDamage * 3));
                } else {
                    ((LivingEntity) entity).m_20095_();
                }
            }
        }
    }

    /**
     * super.m_6532_ runs first in every case. Block hits and hits on any entity other than a
     * BotanizeEntity then remove it on the server.
     */
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Passes through Botanize entities
        if (result.m_6662_() != HitResult.Type.ENTITY || !(((EntityHitResult)result).m_82443_() instanceof BotanizeEntity)) {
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
        return ParticleTypes.f_276452_;
    }
    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        // Returns the stored stack, or a fresh BOTANIZE_BULLET stack when m_41619_ is true for it.
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.BOTANIZE_BULLET.get()) : itemstack;
    }

    @Override
    protected float getInertia() {
        // Inertia is 1 in both air and liquid.
        return 1;
    }

    @Override
    protected float getLiquidInertia() {
        return 1;
    }
}
