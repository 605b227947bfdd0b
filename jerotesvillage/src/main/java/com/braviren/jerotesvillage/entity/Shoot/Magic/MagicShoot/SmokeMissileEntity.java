/*
 * Spell projectile that, on striking a living entity, hurts it and applies two status effects, and
 * that bursts into a column of lingering area-effect clouds. It bursts on any non-liquid hit,
 * after which it is removed, and also on each tick once life has reached getMaxLife. The six
 * spell-level values come only from the second constructor. Cloud reads spellLevelHeight for the
 * column size, and spellLevelMainEffectTime and spellLevelMainEffectLevel for each cloud's
 * lifetime and effect.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class SmokeMissileEntity  extends MagicAboutEntity{
    public SmokeMissileEntity(EntityType<? extends SmokeMissileEntity> entityType, Level level) {
        super(entityType, level);
    }

    public SmokeMissileEntity(int spellLevelDamage,int spellLevelMainEffectTime ,int spellLevelMainEffectLevel ,int spellLevelOtherEffectTime ,int spellLevelOtherEffectLevel ,int spellLevelHeight,Level level, LivingEntity livingEntity, double x, double y, double z) {
        super(BravirenVillageEntityType.SMOKE_MISSILE.get(), livingEntity, x, y, z, level);
        this.spellLevelDamage=spellLevelDamage;
        this.spellLevelMainEffectTime=spellLevelMainEffectTime;
        this.spellLevelMainEffectLevel=spellLevelMainEffectLevel;
        this.spellLevelOtherEffectTime=spellLevelOtherEffectTime;
        this.spellLevelOtherEffectLevel=spellLevelOtherEffectLevel;
        this.spellLevelHeight=spellLevelHeight;
    }
    /**
     * Damage is 4 per spellLevelDamage level, and the two effects are applied only when m_6469_
     * reports that the damage was taken. Times are seconds multiplied by 20 ticks and levels are
     * 1-based, so a time of 3 at level 1 gives 60 ticks at amplifier 0.
     */
    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        if (!this.m_9236_().f_46443_) {
            Entity entity = entityHitResult.m_82443_();
            if(entity instanceof LivingEntity livingEntity){
                Entity owner = this.m_19749_();
                boolean flag = livingEntity.m_6469_(this.m_269291_().m_269104_(this, owner),spellLevelDamage*4);
                if (flag) {
                    livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19610_, 20 * spellLevelMainEffectTime, spellLevelMainEffectLevel-1), this.m_150173_());
                    livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 20 * spellLevelOtherEffectTime, spellLevelOtherEffectLevel-1), this.m_150173_());
                }
            }

        }
    }

    /**
     * super.m_6532_ runs first, so a struck entity has already been handled before the checks
     * below.
     */
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        // Passes through liquids without bursting
        if((hitResult.m_6662_() == HitResult.Type.BLOCK)&&((this.m_9236_().m_8055_(BlockPos.m_274561_(hitResult.m_82450_().f_82479_,hitResult.m_82450_().f_82480_,hitResult.m_82450_().f_82481_)).m_60734_() instanceof LiquidBlock))){
            // Returns before the server block, so the projectile is neither discarded nor turned
            // into clouds.
            return;
        }
        if (!this.m_9236_().f_46443_) {
            Cloud();
            m_146870_();
        }
    }

    public void m_8119_() {
        // Checked before the MagicAboutEntity tick on every tick where life is at least 30, so
        // Cloud runs again on any later tick while the projectile is still present.
        if (this.life >= getMaxLife()){
            if (!this.m_9236_().f_46443_) {
                Cloud();

            }
        }
        super.m_8119_();
        // Particle count and spread grow with age. At life 10 it spawns 15 particles within 1.5
        // widths either side of its position (0.5 × 10 × 0.3).
        for(int i = 0; i < 5 + life; ++i) {
            this.m_9236_().m_7106_(ParticleTypes.f_123755_, this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * (double)this.m_20205_() * (life * 0.3), this.m_20186_() + (this.f_19796_.m_188500_() - 0.5D) * (double)this.m_20205_() * (life * 0.3), this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * (double)this.m_20205_() * (life * 0.3), 0.0D, 0.0D, 0.0D);
        }
    }
    @Override
    public int getMaxLife() {
        return 30;
    }
    // Spawns a column of smoke clouds, moved onto the first nearby entity if there is one
    public boolean Cloud() {
        // Gathers living entities within 4 blocks horizontally and 2 vertically of the bounding
        // box once, before the loop, so every cloud uses the same list. One cloud is made per unit
        // of spellLevelHeight, so a height of 0 or less makes none; the method returns true either
        // way.
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(4,2,4));
        int n=0;
        while(n<spellLevelHeight) {
            // Each cloud starts n blocks above the projectile.
            AreaEffectCloud areaeffectcloudentity = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_()+n, this.m_20189_());
            Entity entity = this.m_19749_();
            if (entity instanceof LivingEntity) {
                areaeffectcloudentity.m_19718_((LivingEntity) entity);
            }
            areaeffectcloudentity.m_19724_(ParticleTypes.f_123755_);
            areaeffectcloudentity.m_19712_(1);
            areaeffectcloudentity.m_19734_(20 * spellLevelMainEffectTime);
            // The radius grows from 1 to 6 over the cloud's duration. With a main-effect time of 3
            // the duration is 60 ticks and the per-tick growth is (6 - 1) / 60, about 0.083.
            areaeffectcloudentity.m_19738_((6.0F - areaeffectcloudentity.m_19743_()) / (float) areaeffectcloudentity.m_19748_());
            areaeffectcloudentity.m_19716_(new MobEffectInstance(MobEffects.f_19610_, 20 * spellLevelMainEffectTime, spellLevelMainEffectLevel-1));
            if (!list.isEmpty()) {
                for (LivingEntity livingentity : list) {
                    double distance = this.m_20280_(livingentity);
                    if (distance < 16.0D && livingentity != entity) {
                        // Moving onto the first entity within 4 blocks (squared distance 16) that
                        // is not the owner replaces the n-block offset. When that happens, every
                        // cloud of the column sits at that entity's position.
                        areaeffectcloudentity.m_6034_(livingentity.m_20185_(), livingentity.m_20186_(), livingentity.m_20189_());
                        break;
                    }
                }
            }
            this.m_5496_(SoundEvents.f_12472_, 1.0F, 1.0F);
            this.m_9236_().m_7967_(areaeffectcloudentity);
            n++;
        }
        return true;

    }
    @Override
    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123755_;
    }
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.SMOKE_MISSILE.get()) : itemstack;
    }
    @Override
    protected float getInertia() {
        return 0.98F;
    }

    @Override
    protected float getLiquidInertia() {
        return 0.7F;
    }
}
