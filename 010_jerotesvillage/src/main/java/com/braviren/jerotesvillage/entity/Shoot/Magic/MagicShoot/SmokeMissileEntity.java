/*
 * Defines a smoke projectile set up by six spell levels: damage, duration and level for a main
 * effect and another effect, and a height that sets how many clouds appear. A direct hit on a
 * living entity on the server deals damage and, if the damage is accepted, applies both effects.
 * Cloud spawns stacked lingering effect clouds. It runs on any hit not inside a liquid block,
 * after which the projectile is discarded, and also once life reaches its limit. Each tick emits a
 * smoke puff that grows with life.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.MagicAboutEntity;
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

public class SmokeMissileEntity extends MagicAboutEntity {


    public SmokeMissileEntity(EntityType<? extends SmokeMissileEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Stores the six levels in order. Effect levels are later reduced by one to become amplifiers,
     * so level 1 is the weakest effect.
     */
    public SmokeMissileEntity(int spellLevel0, int spellLevel1, int spellLevel2, int spellLevel3, int spellLevel4,int spellLevel5,
                              Level level, LivingEntity owner, double acceX, double acceY, double acceZ) {
        super(BravirenVillageEntityType.SMOKE_MISSILE.get(), owner, acceX, acceY, acceZ, level);
        this.spellLevelDamage = spellLevel0;
        this.spellLevelMainEffectTime = spellLevel1;
        this.spellLevelMainEffectLevel = spellLevel2;
        this.spellLevelOtherEffectTime = spellLevel3;
        this.spellLevelOtherEffectLevel = spellLevel4;
        this.spellLevelHeight = spellLevel5;
    }
    @Override
    protected void m_5790_(EntityHitResult ray) {
        super.m_5790_(ray);
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity entity = ray.m_82443_();
        if (entity instanceof LivingEntity) {
            LivingEntity entity0 = (LivingEntity) entity;
            Entity thrower = this.m_19749_();
            // Damage is four times the damage level (12 at level 3), as magic damage from this
            // projectile and its thrower.
            boolean hit = entity0.m_6469_(this.m_269291_().m_269104_(this, thrower),(spellLevelDamage * 4));
            if (hit) {
                // Durations are seconds times 20 ticks, and amplifiers are the level minus one, so
                // time 5 and level 1 give 100 ticks at amplifier 0. Neither effect is applied if
                // the damage was rejected.
                entity0.m_147207_(new MobEffectInstance(MobEffects.f_19610_, 20 * spellLevelMainEffectTime, spellLevelMainEffectLevel - 1), this.m_150173_());
                entity0.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 20 * spellLevelOtherEffectTime, spellLevelOtherEffectLevel -1), this.m_150173_());
            }
        }
    }
    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        // Passes through liquid blocks without bursting
        if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
            // The hit point is floored to a block position. Returning here skips both the clouds
            // and the discard, so the missile keeps flying through liquid.
            if(this.m_9236_().m_8055_(BlockPos.m_274561_(hitResult.m_82450_().f_82479_,hitResult.m_82450_().f_82480_, hitResult.m_82450_().f_82481_)).m_60734_() instanceof LiquidBlock) return;
        }
        if (!this.m_9236_().f_46443_) {
            // Clouds are spawned before the discard, both on the server only, so they start from
            // the missile's current position.
            this.Cloud();
            this.m_146870_();
        }

    }

    public void m_8119_() {
        // This check runs before the inherited tick, so it sees life as the previous tick left it.
        // At the limit of 30 the clouds spawn without any hit.
        if (life >= this.getMaxLife() && !this.m_9236_().f_46443_) {
            this.Cloud();
        }
        super.m_8119_();
        // The puff grows with life: 5 + life particles per tick, each offset by up to half of
        // width × life × 0.3 on every axis. At life 10 the spread is three widths across; at life
        // 0 all particles sit at the centre.
        for (int i = 0; i < 5+life; ++i) {
            this.m_9236_().m_7106_(ParticleTypes.f_123755_, this.m_20185_() + (this.f_19796_.m_188500_() - (double)0.5F) * (double)this.m_20205_() * (life * 0.3), this.m_20186_() + (this.f_19796_.m_188500_() - (double)0.5F) * (double)this.m_20205_() * (life * 0.3), this.m_20189_() + (this.f_19796_.m_188500_() - (double)0.5F) * (double)this.m_20205_()* (life * 0.3), 0.0F, 0.0F, 0.0F);
        }
    }

    public int getMaxLife(){
        return 30;
    }

    public boolean Cloud() {
        // Targets are gathered once, from a box widened by 4 blocks horizontally and 2 vertically,
        // and the same list is reused for every cloud.
        List<LivingEntity> targets = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(4.0D, 2.0D, 4.0D));
        // One cloud per height level, each moved onto the first target other than the owner within range
        for (int chem1 = 0; chem1 < spellLevelHeight; chem1 = chem1 + 1) {
            // Each cloud starts one block higher than the last. A height level of 0 or less spawns
            // nothing but still returns true.
            AreaEffectCloud areaEffectCloud = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_() + chem1, this.m_20189_());
            Entity entity = this.m_19749_();
            if (entity instanceof LivingEntity) {
                areaEffectCloud.m_19718_((LivingEntity)entity);
            }
            areaEffectCloud.m_19724_(ParticleTypes.f_123755_);
            areaEffectCloud.m_19712_(1.0F);
            areaEffectCloud.m_19734_(20 * spellLevelMainEffectTime);
            // The radius starts at 1 and grows by (6 - 1) / duration each tick, reaching about 6
            // at the end. A main-effect time of 3 gives 60 ticks and about 0.083 per tick.
            areaEffectCloud.m_19738_((6.0F - areaEffectCloud.m_19743_()) / (float)areaEffectCloud.m_19748_());
            areaEffectCloud.m_19716_(new MobEffectInstance(MobEffects.f_19610_, 20 * spellLevelMainEffectTime, spellLevelMainEffectLevel -1));
            if (!targets.isEmpty()) {
                for(LivingEntity livingentity : targets) {
                    double d0 = this.m_20280_(livingentity);
                    // A target must have a squared distance under 16 (within 4 blocks) and must
                    // not be the owner. The first match wins, and since every cloud checks the
                    // same list, all clouds move onto that target at its own height and lose their
                    // vertical offset.
                    if (!(d0 < (double)16.0F) || livingentity == entity) continue;
                    areaEffectCloud.m_6034_(livingentity.m_20185_(), livingentity.m_20186_(), livingentity.m_20189_());
                    break;
                }
            }
            // One sound plays for each cloud spawned.
            this.m_5496_(SoundEvents.f_12472_, 1.0F, 1.0F);
            this.m_9236_().m_7967_(areaEffectCloud);
        }
        return true;
    }

    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123755_;
    }

    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.SMOKE_MISSILE.get()) : itemstack;
    }

    protected float getInertia() {
        return 0.98F;
    }

    protected float getLiquidInertia() {
        return 0.7F;
    }
}
