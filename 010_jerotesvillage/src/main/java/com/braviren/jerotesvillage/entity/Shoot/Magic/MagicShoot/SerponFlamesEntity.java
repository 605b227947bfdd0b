/*
 * Defines a fire projectile spell whose strength comes from two spell levels given by the caster.
 * The owner-based constructor stores a damage level and a fire-time level. When the projectile
 * strikes an entity on the server, m_5790_ turns the damage level into a hit and, if that hit
 * lands, into burning. Striking a block discards the projectile only when the block at the hit
 * point matches the one compared against; other blocks are left to the inherited handling.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.MagicAboutEntity;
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


    public SerponFlamesEntity(EntityType<? extends SerponFlamesEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Scales the acceleration vector to length 0.1, so (3, 0, 4), whose length is 5, gives powers
     * (0.06, 0, 0.08). A zero vector skips the division and leaves the powers as the two-argument
     * constructor set them.
     */
    public SerponFlamesEntity(EntityType<? extends SerponFlamesEntity> type, double x, double y, double z, double acceX, double acceY, double acceZ, Level level) {
        this(type,level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double dist = Math.sqrt(acceX * acceX + acceY * acceY + acceZ * acceZ);
        if (dist != 0.0D) {
            this.xPower = acceX / dist * 0.1D;
            this.yPower = acceY / dist * 0.1D;
            this.zPower = acceZ / dist * 0.1D;
        }
    }

    public SerponFlamesEntity(int spellLevel0, int spellLevel1, Level level, LivingEntity owner, double acceX, double acceY, double acceZ) {
        super(BravirenVillageEntityType.SERPON_FLAMES.get(),owner, acceX, acceY, acceZ, level);
        this.spellLevelDamage = spellLevel0;
        this.spellLevelFireTime = spellLevel1;
    }
    @Override
    protected void m_5790_(EntityHitResult ray) {
        super.m_5790_(ray);
        // Damage is decided on the server only; the client returns after the inherited handling.
        if (this.m_9236_().f_46443_)return;
        Entity entity = ray.m_82443_();
        DamageSource source =new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268684_), this,this.m_19749_());
        // Fall back to plain magic damage when the fire damage is rejected; otherwise set the target on fire
        if(!entity.m_6469_(source,(float) spellLevelDamage *3)) {
            // With a damage level of 2 the fire hit is 6 and this fallback is 4. The fallback is
            // not followed by burning.
            entity.m_6469_(this.m_269291_().m_269104_(this, this.m_19749_()),(float) spellLevelDamage*2);
        }else {
            // The fire-time level is passed unchanged as the burn duration, so it only matters
            // when the fire hit was accepted.
            entity.m_20254_(spellLevelFireTime);
        }
    }
    @Override
    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        if (!this.m_9236_().f_46443_) {
                // The hit location is floored to a block position. Only that block's type decides
                // whether the projectile is discarded here.
                if(this.m_9236_().m_8055_(BlockPos.m_274561_(blockHitResult.m_82450_().f_82479_,blockHitResult.m_82450_().f_82480_, blockHitResult.m_82450_().f_82481_)).m_60734_() == Blocks.f_49991_){
                    this.m_146870_();
                }

        }
    }

    /**
     * This lifetime of 15 is the shortest of these spells; the others use 30, 40 and 80.
     */
    public int getMaxLife(){
        return 15;
    }

    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123744_;
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack =this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.SERPON_FLAMES.get()) : itemstack;
    }
    protected float getInertia() {
        return 1F;
    }

    protected float getLiquidInertia() {
        return 0.9F;
    }
}
