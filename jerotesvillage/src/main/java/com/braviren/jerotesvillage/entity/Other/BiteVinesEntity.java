/*
 * A short-lived biting vine that waits for a warmup counter to pass zero, then hits living
 * entities overlapping it once, shows its attack to the client with a sound, particles and an
 * animation value, and finally removes itself. An owner can be set; the owner decides whom the
 * bite spares, which team the vine reports and who is credited with the damage. The owner is kept
 * both as a cached entity and as a UUID, so it can be found again after loading.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.AttackFind;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.PlayerTeam;

public class BiteVinesEntity extends Entity implements TraceableEntity, OwnableEntity {
    /**
     * Set only when loaded from the "Warmup" tag, so a new vine starts at 0 and bites on the
     * eighth counted call.
     */
    private int warmupDelayTicks;
    private boolean sentSpikeEvent;
    /**
     * Shared by both sides: the server removes the vine when this drops below 0 (after 23
     * decrements), and the client drives particles and animation from it.
     */
    private int lifeTicks = 22;
    private boolean clientSideAttackStarted;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;
    @Nullable
    public UUID m_21805_() {
        return this.ownerUUID;
    }

    public BiteVinesEntity(EntityType<? extends BiteVinesEntity> entityType, Level level) {
        super(entityType, level);
    }

    protected void m_8097_() {
    }

    public void setOwner(@Nullable LivingEntity livingEntity) {
        this.owner = livingEntity;
        this.ownerUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }


    @Nullable
    public LivingEntity m_269323_() {
        Entity entity;
        // Looks the owner up by UUID only on a server level, and caches it so later calls skip the
        // lookup.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel && (entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID)) instanceof LivingEntity) {
            this.owner = (LivingEntity)entity;
        }
        return this.owner;
    }

    /**
     * The owner itself counts as allied; otherwise the owner's own answer is used, so the vine
     * sides with whatever the owner sides with.
     */
    public boolean m_7307_(Entity entity) {
        if (this.m_269323_() != null) {
            LivingEntity livingEntity = this.m_269323_();
            if (entity == livingEntity) {
                return true;
            }
            if (livingEntity != null) {
                return livingEntity.m_7307_(entity);
            }
        }
        return super.m_7307_(entity);
    }

    @Override
    public PlayerTeam m_5647_() {
        if (this.m_269323_() != null) {
            LivingEntity livingentity = this.m_269323_();
            if (livingentity != null) {
                return livingentity.m_5647_();
            }
        }
        return super.m_5647_();
    }

    protected void m_7378_(CompoundTag compoundTag) {
        this.warmupDelayTicks = compoundTag.m_128451_("Warmup");
        // Only the UUID is stored; the owner entity is found again lazily by m_269323_.
        if (compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
        }
    }

    protected void m_7380_(CompoundTag compoundTag) {
        compoundTag.m_128405_("Warmup", this.warmupDelayTicks);
        if (this.ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }
    }

    public void m_8119_() {
        super.m_8119_();
        // On this branch only the client state set by m_7822_ is used; all damage and removal
        // happen on the other branch.
        if (this.m_9236_().f_46443_) {
            if (this.clientSideAttackStarted) {
                --this.lifeTicks;
                // Particles fire once, on the eighth decrement (22 down to 14), in line with the
                // server's bite at warmup -8.
                if (this.lifeTicks == 14) {
                    for(int i = 0; i < 3; ++i) {
                        // Each particle lies within half the width of the centre horizontally and
                        // between 1.05 and 2.05 above the base, drifting by at most 0.005 per
                        // axis.
                        double d0 = this.m_20185_() + (this.f_19796_.m_188500_() * 2.0F - 1.0F) * (double)this.m_20205_() * 0.5;
                        double d1 = this.m_20186_() + 0.05 + this.f_19796_.m_188500_();
                        double d2 = this.m_20189_() + (this.f_19796_.m_188500_() * 2.0F - 1.0F) * (double)this.m_20205_() * 0.5;
                        double d3 = (this.f_19796_.m_188500_() * 2.0F - 1.0F) * 0.005;
                        double d4 = this.f_19796_.m_188500_() * 0.005;
                        double d5 = (this.f_19796_.m_188500_() * 2.0F - 1.0F) * 0.005;
                        this.m_9236_().m_7106_(ParticleTypes.f_276452_, d0, d1 + 1D, d2, d3, d4, d5);
                    }
                }
            }
        } else {
            --this.warmupDelayTicks;
            if (this.warmupDelayTicks < 0) {
                // the bite lands a few ticks after the warmup ends
                if (this.warmupDelayTicks == -8) {
                    // Hits every living entity whose box meets this box widened by 0.2 on the two
                    // outer axes.
                    List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.2, 0.0, 0.2));
                    for(LivingEntity livingentity : list) {
                        this.dealDamageTo(livingentity);
                    }
                }
                // The flag makes the byte 4 event go out only once, which m_7822_ turns into the
                // sound and the client countdown.
                if (!this.sentSpikeEvent) {
                    this.m_9236_().m_7605_(this, (byte)4);
                    this.sentSpikeEvent = true;
                }
                --this.lifeTicks;
                if (this.lifeTicks < 0) {
                    this.m_146870_();
                }
            }
        }
    }

    private void dealDamageTo(LivingEntity target) {
        LivingEntity livingentity = this.m_269323_();
        // The owner is never hit, and targets that fail either check are left alone.
        if (target.m_6084_() && !target.m_20147_() && target != livingentity) {
            // Without an owner the bite uses a plain source and applies a longer 60-tick effect
            // credited to the vine.
            if (livingentity == null) {
                boolean flag = target.m_6469_(this.m_269291_().m_269425_(), 5.0F);
                if (flag && !target.m_9236_().f_46443_) {
                    target.m_147207_(new MobEffectInstance(BravirenMobEffects.ENSLAVEMENT.get(), 60, 0), this);
                }
                return;
            }
            if (AttackFind.FindCanNotAttack(livingentity,target)){
                return;
            }
            if(OtherEntityFactionFind.isWonderlin(livingentity.m_6095_())){
                // Two Wonderlin mobs on no team spare each other unless one is targeting the
                // other.
                if(livingentity instanceof Mob mob1 && target instanceof Mob mob2 && OtherEntityFactionFind.isWonderlin(mob2.m_6095_()) && mob2.m_5448_()!=mob1 && mob1.m_5448_()!=mob2 && target.m_5647_()==null && livingentity.m_5647_()==null){
                    return;
                }
            }

            // Names the vine as the direct source and the owner as the cause, so the owner gets
            // credit for the hit.
            DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268530_),this,livingentity);
            boolean flag1 = target.m_6469_(damageSource, 5.0F);
            if (flag1 && !target.m_9236_().f_46443_) {
                // With an owner the effect lasts only 20 ticks, has no visible particles or icon,
                // and is credited to the target itself.
                target.m_147207_(new MobEffectInstance(BravirenMobEffects.ENSLAVEMENT.get(), 20, 0, false, false), target);
            }
        }
    }

    public void m_7822_(byte id) {
        super.m_7822_(id);
        if (id == 4) {
            this.clientSideAttackStarted = true;
            if (!this.m_20067_()) {
                // Pitch is random between 0.85 and 1.05.
                this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSounds.BITE, this.m_5720_(), 1.0F, this.f_19796_.m_188501_() * 0.2F + 0.85F, false);
            }
        }

    }

    public float getAnimationProgress(float partialTicks) {
        if (!this.clientSideAttackStarted) {
            return 0.0F;
        } else {
            // Progress rises linearly: at lifeTicks 22 it is partialTicks/20, at 12 it is 0.5 +
            // partialTicks/20, and from 2 down it stays at 1.
            int i = this.lifeTicks - 2;
            return i <= 0 ? 1.0F : 1.0F - ((float)i - partialTicks) / 20.0F;
        }
    }
    @Nullable
    public Entity m_19749_() {
        // Returns the same lazily resolved owner as m_269323_.
        return this.m_269323_();
    }
}
