/*
 * Places a non-living hazard that, after a warmup delay, damages living entities overlapping it on
 * every other call and shows particles on the client. The server counts warmupDelayTicks down in
 * m_8119_. Once the count is negative it hits overlapping entities on even lifeTicks, broadcasts
 * entity event 4 once, and counts lifeTicks down until m_146870_. The client learns the attack has
 * begun only through event 4 in m_7822_, which sets clientSideAttackStarted. From then on the
 * client's own lifeTicks countdown drives its particles and getAnimationProgress.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;

public class OminousGearEntity extends Entity implements TraceableEntity {
    private int warmupDelayTicks;
    private boolean sentSpikeEvent;
    /**
     * Starts at 120 on both sides. The server counts down after warmup and the client only after
     * event 4, so the two counts run separately.
     */
    private int lifeTicks = 120;
    private boolean clientSideAttackStarted;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    public OminousGearEntity(EntityType<? extends OminousGearEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * pYRot is given in radians and converted to degrees before m_146922_; for example, pi/2
     * becomes 90.
     */
    public OminousGearEntity(Level pLevel, double pX, double pY, double pZ, float pYRot, int pWarmupDelay, LivingEntity pOwner) {
        this(BravirenVillageEntityType.OMINOUS_GEAR.get(), pLevel);
        this.warmupDelayTicks = pWarmupDelay;
        this.setOwner(pOwner);
        this.m_146922_(pYRot * (180F / (float)Math.PI));
        this.m_6034_(pX, pY, pZ);
    }

    public void setOwner(@Nullable LivingEntity pOwner) {
        this.owner = pOwner;
        this.ownerUUID = pOwner == null ? null : pOwner.m_20148_();
    }

    @Nullable
    public LivingEntity getOwner() {
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity)entity;
            }
        }

        return this.owner;
    }

    /**
     * Only Warmup and the owner UUID are written, so after loading, lifeTicks starts again at 120
     * and sentSpikeEvent at false.
     */
    protected void m_7380_(CompoundTag pCompound) {
        pCompound.m_128405_("Warmup", this.warmupDelayTicks);
        if (this.ownerUUID != null) {
            pCompound.m_128362_("Owner", this.ownerUUID);
        }
    }

    protected void m_7378_(CompoundTag pCompound) {
        this.warmupDelayTicks = pCompound.m_128451_("Warmup");
        if (pCompound.m_128403_("Owner")) {
            this.ownerUUID = pCompound.m_128342_("Owner");
        }
    }

    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            if (this.clientSideAttackStarted) {
                --this.lifeTicks;
                // Twelve particles on each even lifeTicks, within half the width horizontally and
                // from 0.25 to 1.25 above the base (0.05 plus a random value below 1, plus 0.2),
                // with speeds no larger than 0.005.
                if (this.lifeTicks % 2 == 0) {
                    for(int i = 0; i < 12; ++i) {
                        double d0 = this.m_20185_() + (this.f_19796_.m_188500_() * 2.0D - 1.0D) * (double)this.m_20205_() * 0.5D;
                        double d1 = this.m_20186_() + 0.05D + this.f_19796_.m_188500_();
                        double d2 = this.m_20189_() + (this.f_19796_.m_188500_() * 2.0D - 1.0D) * (double)this.m_20205_() * 0.5D;
                        double d3 = (this.f_19796_.m_188500_() * 2.0D - 1.0D) * 0.005D;
                        double d4 = this.f_19796_.m_188500_() * 0.005D;
                        double d5 = (this.f_19796_.m_188500_() * 2.0D - 1.0D) * 0.005D;
                        this.m_9236_().m_7106_(ParticleTypes.f_123797_, d0, d1 + (double)0.2F, d2, d3, d4, d5);
                    }
                }
            }
        } else {
            // The warmup is decremented before the check, so a warmup of 0 starts the attack on
            // the first server call and a warmup of 5 on the sixth.
            --this.warmupDelayTicks;
            if (this.warmupDelayTicks < 0) {
                // lifeTicks starts even at 120 and drops by one after this check, so hits fall on
                // attack-phase calls 1, 3, 5 and so on.
                if (this.lifeTicks % 2 == 0) {
                    // The box is grown by 0.2 horizontally and not at all vertically, so only
                    // entities within the entity's own height range are hit.
                    List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.2D, (double)0.0F, 0.2D));
                    for(LivingEntity livingEntity : list){
                        dealDamageTo(livingEntity);
                    }
                }

                // Event 4 is broadcast only once per entity and tells clients to start their
                // particle countdown.
                if (!this.sentSpikeEvent) {
                    this.m_9236_().m_7605_(this, (byte)4);
                    this.sentSpikeEvent = true;
                }

                --this.lifeTicks;
                // Starting from 120, the server removes the entity when lifeTicks drops to -1, on
                // the 121st call of the attack phase.
                if (this.lifeTicks < 0) {
                    this.m_146870_();
                }
            }
        }
    }

    /**
     * Skips targets that are not alive, that m_20147_ reports, or that are the owner. Without an
     * owner, a flat 8 is dealt through m_269291_().m_269425_(). With an owner, the hit must pass
     * FindCanNotAttack and the raider rule, then goes through attackBegin and attackAfter with 8.
     */
    private void dealDamageTo(LivingEntity pLivingEntity) {
        LivingEntity livingentity = this.getOwner();
        if (pLivingEntity.m_6084_() && !pLivingEntity.m_20147_() && pLivingEntity != livingentity) {
            if (livingentity == null) {
                pLivingEntity.m_6469_(this.m_269291_().m_269425_(), 8.0F);
            } else {
                if (BravirenVillageEntity.FindCanNotAttack(livingentity, pLivingEntity))return;
                // Raiders spare other raiders unless either one is targeting the other
                if (BravirenVillageEntity.isRaider(livingentity)){
                    // The raider exception applies only when both sides are Mob instances and the
                    // target also counts as a raider; otherwise the hit goes ahead.
                    if (livingentity instanceof Mob mobattacker && pLivingEntity instanceof Mob mobtarget)if (BravirenVillageEntity.isRaider(mobtarget)){
                        if(mobtarget.m_5448_() != mobattacker && mobattacker.m_5448_() != mobtarget)return;
                    }
                }
                BravirenVillageEntity.attackBegin(livingentity, pLivingEntity);
                BravirenVillageEntity.attackAfter(livingentity, pLivingEntity, 0.0F, 0.0F, true,  8.0F);
            }
        }

    }

    @Override
    public void m_7822_(byte pId) {
        super.m_7822_(pId);
        // Only id 4 is handled here; other ids go only to the super call.
        if (pId == 4) {
            this.clientSideAttackStarted = true;

        }

    }

    /**
     * Returns 0 before event 4 arrives. After it, the result is 1 when lifeTicks is 2 or less, and
     * otherwise 1 minus (lifeTicks - 2 - pPartialTick) / 20, which stays below 0 while that
     * difference is above 20. Example: lifeTicks 12 and partial 0.5 give 1 - 9.5 / 20 = 0.525.
     */
    public float getAnimationProgress(float pPartialTick) {
        if (!this.clientSideAttackStarted) {
            return 0.0F;
        } else {
            int i = this.lifeTicks - 2;
            return i <= 0 ? 1.0F : 1.0F - ((float)i - pPartialTick) / 20.0F;
        }
    }

    /**
     * Reports the resolved owner for TraceableEntity.
     */
    @Nullable
    public Entity m_19749_() {
        return this.getOwner();
    }
}
