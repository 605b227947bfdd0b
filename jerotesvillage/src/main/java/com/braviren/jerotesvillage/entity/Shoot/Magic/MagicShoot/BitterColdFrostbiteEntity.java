/*
 * A frost projectile whose damage and freeze time scale with spellLevelDamage and
 * spellLevelFreezeTime, both set by its spell-level constructor. On an entity hit while
 * m_9236_().f_46443_ is false, it first tries a source built from the registry at three times
 * spellLevelDamage. If that attempt is refused, it retries with the m_269291_() source at twice
 * spellLevelDamage; if it is accepted, it raises the target's m_146888_ value. A block hit calls
 * m_146870_ only for Blocks.f_49991_. It lives 20 ticks and uses a liquid inertia of 0.9.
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

public class BitterColdFrostbiteEntity extends MagicAboutEntity {

    public BitterColdFrostbiteEntity(EntityType<? extends BitterColdFrostbiteEntity> entityType, Level level) {
        super(entityType, level);
    }

    public BitterColdFrostbiteEntity(EntityType<? extends BitterColdFrostbiteEntity> entityType, double x, double y, double z, double dx, double dy, double dz, Level level) {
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

    /**
     * The levels are assigned after super(...), so they replace the field defaults of 1. The other
     * two constructors keep those defaults unless m_7378_ loads saved values.
     */
    public BitterColdFrostbiteEntity(int spellLevelDamage, int spellLevelFreezeTime, Level level, LivingEntity owner, double dx, double dy, double dz) {
        super(BravirenVillageEntityType.BITTER_COLD_FROSTBITE.get(), owner, dx, dy, dz, level);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelFreezeTime = spellLevelFreezeTime;
    }

    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        if (!this.m_9236_().f_46443_) {
            Entity entity = entityHitResult.m_82443_();
            Entity entity1 = this.m_19749_();
            // Any Entity is a target here, not only a LivingEntity. The source carries the
            // DamageTypes.f_268444_ registry entry, this projectile and the owner.
            DamageSource source = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268444_), this, this.m_19749_());
            // Example with spellLevelDamage 2: the first attempt is 6; if it returns false, the
            // second attempt is 4 and no freeze is applied.
            if (!entity.m_6469_(source, spellLevelDamage * 3)) {
                entity.m_6469_(this.m_269291_().m_269104_(this, entity1), 2 * spellLevelDamage);
            }else if(entity.m_146888_() < 140 + 20 * spellLevelFreezeTime){
                entity.m_146917_(140 + 20 * spellLevelFreezeTime);
            }

            // The cast needs the owner to be a LivingEntity or null; any other owner type throws
            // ClassCastException here.
            this.m_19970_((LivingEntity)entity1, entity);

        }
    }

    @Override
    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        if (!this.m_9236_().f_46443_) {
            if(m_9236_().m_8055_(BlockPos.m_274561_(blockHitResult.m_82450_().f_82479_,blockHitResult.m_82450_().f_82480_, blockHitResult.m_82450_().f_82481_)).m_60734_() == Blocks.f_49991_){
                this.m_146870_();
            }
        }

    }

    /**
     * m_146870_ is called on the 21st tick of MagicAboutEntity.m_8119_.
     */
    public int getMaxLife(){
        return 20;
    }

    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_175821_;
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.BITTER_COLD_FROSTBITE.get()) : itemstack;
    }

    protected float getInertia() {
        return 1.0F;
    }

    protected float getLiquidInertia() {
        return 0.9F;
    }
}
