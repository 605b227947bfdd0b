/*
 * A one-shot trap that belongs to an owner: after its warmup it deals a single 14-point hit to the
 * living entities in a slightly widened box, then lingers until lifeTicks runs out. Ownership,
 * alliance, team and saving work the same way as in OminousGearEntity. The damage side sends byte
 * event 4 once; receiving it sets clientSideAttackStarted and plays the MEROR_TOOL_USE sound. The
 * f_46443_ side counts its own lifeTicks from that event to time one particle burst and the
 * animation curve.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.braviren.util.AttackFind;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.PlayerTeam;

public class MerorTrapEntity extends Entity implements TraceableEntity, OwnableEntity {
    private int warmupDelayTicks;
    private boolean sentSpikeEvent;
    /**
     * Gives 31 active updates: removal comes on the update that takes this to -1. On the f_46443_
     * side, counting starts from event 4 instead.
     */
    private int lifeTicks = 30;
    private boolean clientSideAttackStarted;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    @Nullable
    public UUID m_21805_() {
        return this.ownerUUID;
    }

    public MerorTrapEntity(EntityType<? extends MerorTrapEntity> entityType, Level level) {
        super(entityType, level);
    }

    public MerorTrapEntity(Level level, double x, double y, double z, float yRot, int warmupDelay, LivingEntity ownerEntity) {
        this(BravirenVillageEntityType.MEROR_TRAP.get(), level);
        this.warmupDelayTicks = warmupDelay;
        this.setOwner(ownerEntity);
        // yRot is given in radians and converted to degrees here.
        this.m_146922_(yRot * (180F / (float)Math.PI));
        this.m_6034_(x, y, z);
    }

    protected void m_8097_() {
    }

    public void setOwner(@Nullable LivingEntity livingEntity) {
        this.owner = livingEntity;
        this.ownerUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }

    @Nullable
    public LivingEntity m_269323_() {
        // Resolves the owner lazily, only on a ServerLevel and only while nothing is cached. A
        // missing entity leaves owner null, and the lookup is tried again on the next call.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity)entity;
            }
        }

        return this.owner;
    }

    /**
     * The owner is allied with the trap; otherwise the owner's own alliance check decides, and
     * without an owner the base rule applies.
     */
    public boolean m_7307_(Entity entity) {
        if (this.m_269323_() != null) {
            LivingEntity livingentity = this.m_269323_();
            if (entity == livingentity) {
                return true;
            }

            if (livingentity != null) {
                return livingentity.m_7307_(entity);
            }
        }

        return super.m_7307_(entity);
    }

    public PlayerTeam m_5647_() {
        if (this.m_269323_() != null && m_269323_() != null) {
            LivingEntity livingentity = this.m_269323_();
            if (livingentity != null) {
                return livingentity.m_5647_();
            }
        }

        return super.m_5647_();
    }

    /**
     * Only Warmup and Owner round-trip, so lifeTicks, sentSpikeEvent and clientSideAttackStarted
     * take their field values again when the tag is read.
     */
    protected void m_7378_(CompoundTag compoundTag) {
        this.warmupDelayTicks = compoundTag.m_128451_("Warmup");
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
        if (this.m_9236_().f_46443_) {
            if (this.clientSideAttackStarted) {
                --this.lifeTicks;
                // There is a single burst, 12 updates after event 4 (lifeTicks 30 down to 18). It
                // has 12 MEROR particles spread like the gear's, but 1.05 to 2.05 above the base.
                if (this.lifeTicks == 18) {
                    for(int i = 0; i < 12; ++i) {
                        double d0 = this.m_20185_() + (this.f_19796_.m_188500_() * 2.0D - 1.0D) * (double)this.m_20205_() * 0.5D;

                        double d2 = this.m_20186_()+0.05D + this.f_19796_.m_188500_();

                        double d3 = this.m_20189_() + (this.f_19796_.m_188500_() * 2.0D - 1.0D) * (double)this.m_20205_() * 0.5D;
                        double d4 = (this.f_19796_.m_188500_() * 2.0D - 1.0D) * 0.005D;
                        double d5 = this.f_19796_.m_188500_() * 0.005D;
                        double d6 = (this.f_19796_.m_188500_() * 2.0D - 1.0D) * 0.005D;
                        this.m_9236_().m_7106_(BravirenVillageParticleTypes.MEROR.get(), d0, d2+1.0D, d3, d4, d5, d6);
                    }
                }
            }
        } else if (--this.warmupDelayTicks < 0) {
            // Damage is dealt once, a few ticks after the warmup ends
            if (this.warmupDelayTicks == -8) {
                // warmupDelayTicks keeps falling after it passes zero, so -8 is reached on the
                // eighth active update; with a warmup of 3, that is update 11. Only that update
                // scans for targets, and lifeTicks still stands at 23 then.
                List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.2D, 0.0D, 0.2D));
                for(LivingEntity livingentity : list) {
                    this.dealDamageTo(livingentity);
                }
            }

            // The event goes out on the first active update, several updates before the hit.
            if (!this.sentSpikeEvent) {
                this.m_9236_().m_7605_(this, (byte)4);
                this.sentSpikeEvent = true;
            }

            if (--this.lifeTicks < 0) {
                this.m_146870_();
            }
        }

    }

    /**
     * Deals 14 damage of type DamageTypes.f_268566_, under the same m_6084_, m_20147_ and
     * not-owner checks as the gear. Without an owner, the trap is the damage source. With one,
     * AttackFind.FindCanNotAttack can veto the hit, attackBegin runs first, and the hit is then
     * handed to attackAfterCustomDamage. That source names the trap as the direct entity and the
     * owner as the cause, and 14.0F is passed as the last argument.
     */
    private void dealDamageTo(LivingEntity target) {
        LivingEntity livingentity = this.m_269323_();
        if (target.m_6084_() && !target.m_20147_() && target != livingentity) {
            if (livingentity == null) {
                DamageSource damagesource1 = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), this);
                target.m_6469_(damagesource1, 14);
            }else{
                if(!AttackFind.FindCanNotAttack(livingentity,target)){
                    AttackFind.attackBegin(livingentity,target);
                    DamageSource damagesource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_),this, livingentity);
                    AttackFind.attackAfterCustomDamage(livingentity,target,damagesource,0.0F,0.0F,true,14.0F);
                }
            }
        }

    }

    public void m_7822_(byte id) {
        super.m_7822_(id);
        if (id == 4) {
            this.clientSideAttackStarted = true;
            // The sound plays at the trap's position unless m_20067_ is true, at volume 1, with a
            // pitch of 0.85 plus 0.2 times a draw from f_19796_.
            if (!this.m_20067_()) {
                this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.MEROR_TOOL_USE, this.m_5720_(), 1.0F, this.f_19796_.m_188501_() * 0.2F + 0.85F, false);
            }
        }

    }

    /**
     * Follows the same curve as the gear: 0 before event 4, 0.5 at lifeTicks 12 with partialTicks
     * 0, and held at 1 from lifeTicks 2 down.
     */
    public float getAnimationProgress(float partialTicks) {
        if (!this.clientSideAttackStarted) {
            return 0.0F;
        } else {
            int i = this.lifeTicks - 2;
            return i <= 0 ? 1.0F : 1.0F - ((float)i - partialTicks) / 20.0F;
        }
    }

    @Nullable
    public Entity m_19749_() {
        return this.m_269323_();
    }
}
