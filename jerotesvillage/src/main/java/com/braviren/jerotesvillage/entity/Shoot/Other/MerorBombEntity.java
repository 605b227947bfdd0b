/*
 * Throwable bomb that detonates on a block hit or when a valid living target comes near. Each
 * m_8119_ call scans living entities around the bounding box; every accepted target takes 18
 * damage and adds 120 to boom, which equals the detonation threshold, so the bomb explodes in the
 * same call. A block hit likewise adds 120 and points the motion at the impact point. Otherwise
 * boom grows by one per call, and the counter persists under "Boom". Detonation broadcasts event
 * byte 3 for the particle burst, then explodes with power 2 and removes the entity.
 */
package com.braviren.jerotesvillage.entity.Shoot.Other;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class MerorBombEntity extends ThrowableItemProjectile {
    public MerorBombEntity(EntityType<? extends MerorBombEntity> entityType, Level level) {
        super(entityType, level);
    }

    public MerorBombEntity(Level level, LivingEntity shooter) {
        super(BravirenVillageEntityType.MEROR_BOMB.get(), shooter, level);
    }

    public MerorBombEntity(Level level, double x, double y, double z) {
        super(BravirenVillageEntityType.MEROR_BOMB.get(), x, y, z, level);
    }

    public int boom = 0;
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("Boom", this.boom);
    }
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.boom = compoundTag.m_128451_("Boom");
    }
    public void m_7822_(byte eventId) {
        if (eventId == 3) {
            ParticleOptions particleoptions = this.getParticle();

            for(int i = 0; i < 8; ++i) {
                this.m_9236_().m_7106_(particleoptions, this.m_20185_(), this.m_20186_(), this.m_20189_(), (this.f_19796_.m_188501_() - 0.5D) * 0.08D, (this.f_19796_.m_188501_() - 0.5D) * 0.08D, (this.f_19796_.m_188501_() - 0.5D) * 0.08D);
            }
        }
    }
    protected void m_8060_(BlockHitResult hitResult) {
        super.m_8060_(hitResult);
        if (!this.m_9236_().f_46443_) {
            this.boom = this.boom + 120;
            // Motion becomes the offset from the current position to the hit location, so the next
            // move carries the bomb onto the impact point.
            this.m_20256_(new Vec3(hitResult.m_82450_().f_82479_ - this.m_20185_(), hitResult.m_82450_().f_82480_ - this.m_20186_(), hitResult.m_82450_().f_82481_ - this.m_20189_()));
        }
    }
    public void m_8119_() {
        super.m_8119_();
        // The box is grown by 2.5 on each axis; candidates must also pass the 64.0 check from
        // m_20280_, line of sight, and FindCanNotAttack for the owner.
        List<LivingEntity> nearestLivingEntities = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(2.5f, 2.5f, 2.5f));
        for(LivingEntity attack : nearestLivingEntities) {
            if (attack != null) {
                // Without a living owner no target is ever hurt, so the bomb then detonates only
                // by block hit or by its counter.
                if(this.m_19749_() instanceof LivingEntity owner) {
                    if (this.m_20280_(attack) > 64.0D || !BravirenVillageEntity.hasLineOfSightEntity(attack, this) || BravirenVillageEntity.FindCanNotAttack(owner, attack)) {continue;}
                    // Entity types accepted by isMerorMachine are skipped, so they neither take
                    // damage nor trigger detonation.
                    if(BravirenVillageEntity.isMerorMachine(attack.m_6095_())) {continue;}
                    // Each accepted target adds 120, so every target found in one call is hurt
                    // before the single explosion below.
                    this.boom = this.boom + 120;
                    doHurtAll(attack);
                    if (!this.m_20067_()) {
                        this.m_5496_(SoundEvents.f_11913_, 3, 1);
                    }
                }
            }
        }
        if(this.boom >= 120){
            if (!this.m_9236_().f_46443_) {
                this.m_9236_().m_7605_(this, (byte)3);
                boolean flag = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
                // Unlike the purple sand bomb, this explosion uses MOB interaction and passes the
                // f_46132_ rule value.
                this.m_9236_().m_255391_(this ,this.m_20185_(), this.m_20186_(), this.m_20189_(),2, flag, Level.ExplosionInteraction.MOB);
                this.m_146870_();
            }
        }else{
            this.boom++;
        }
    }
    private void doHurtAll(Entity target) {
        if (!this.m_9236_().f_46443_) {
            // Fixed damage of 18 through the source built by m_269036_, applied only when f_46443_
            // is false.
            target.m_6469_(this.m_269291_().m_269036_(this, this.m_19749_()), 8.0F+8.0F+2.0F);
        }
    }
    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123744_;
    }
    protected Item m_7881_() {
        return BravirenVillageItems.MEROR_BOMB.get();
    }
    private ParticleOptions getParticle() {
        ItemStack itemstack = this.m_37454_();
        return itemstack.m_41619_() ? ParticleTypes.f_123744_ : new ItemParticleOption(ParticleTypes.f_123752_, itemstack);
    }
}
