/*
 * Spell projectile that accelerates along the direction it was given, hurts and burns the entity
 * it strikes, and is removed when it strikes one block type. Hit handling runs only on the server
 * (when f_46443_ is false), after the MagicAboutEntity handler has run. Only the spell-level
 * constructor sets spellLevelDamage and spellLevelFireTime; the two EntityType constructors leave
 * them at the values MagicAboutEntity starts with.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class SerponFlamesEntity extends MagicAboutEntity {
    public SerponFlamesEntity(EntityType<? extends SerponFlamesEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Normalizes the direction and scales it to length 0.1: a direction of (3, 0, 4) has length 5
     * and gives powers of 0.06, 0 and 0.08. A zero vector skips the division and leaves the powers
     * unchanged.
     */
    public SerponFlamesEntity(EntityType<? extends SerponFlamesEntity> entityType, double x, double y, double z, double dirX, double dirY, double dirZ, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
        if (length != 0.0D) {
            this.xPower = dirX / length * 0.1D;
            this.yPower = dirY / length * 0.1D;
            this.zPower = dirZ / length * 0.1D;
        }

    }
    public SerponFlamesEntity(int spellLevelDamage, int spellLevelFireTime,Level level, LivingEntity livingEntity, double x, double y, double z) {
        super(BravirenVillageEntityType.SERPON_FLAMES.get(), livingEntity, x, y, z, level);
        this.spellLevelDamage=spellLevelDamage;
        this.spellLevelFireTime=spellLevelFireTime;
    }
    /**
     * Damage scales linearly with spellLevelDamage. At level 2 the first attempt deals 6, and if
     * m_6469_ reports that it was not taken, the second attempt deals 4.
     */
    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        if (!this.m_9236_().f_46443_) {
            Entity entity = entityHitResult.m_82443_();
            // The projectile is the direct source and its owner is the causing entity, so the
            // caster is recorded as the attacker.
            DamageSource damage=new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268684_),this,this.m_19749_());
            // Targets immune to the magic damage still take the weaker projectile hit, but are not set on fire
            if (!entity.m_6469_(damage, 3.0f*spellLevelDamage)) {
                entity.m_6469_(this.m_269291_().m_269104_(this, this.m_19749_()), 2.0f*spellLevelDamage);
            }else {
                entity.m_20254_(spellLevelFireTime);
            }

        }
    }
    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        if (!this.m_9236_().f_46443_) {
            // Extinguished when it hits water
            if(this.m_9236_().m_8055_(BlockPos.m_274561_(blockHitResult.m_82450_().f_82479_,blockHitResult.m_82450_().f_82480_,blockHitResult.m_82450_().f_82481_)).m_60734_() == Blocks.f_49991_){
                this.m_146870_();
            }
        }
    }

    @Override
    public int getMaxLife() {
        return 15;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123744_;
    }

    /**
     * Falls back to a new SERPON_FLAMES stack when the stored item is empty, so a non-empty stack
     * is returned.
     */
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.SERPON_FLAMES.get()) : itemstack;
    }
    @Override
    protected float getInertia() {
        return 1.0F;
    }

    @Override
    protected float getLiquidInertia() {
        return 0.9F;
    }
}
