/*
 * A short-lived area trap that waits warmupDelayTicks server updates, hits the living entities
 * inside its slightly widened box once, and removes itself after lifeTicks more updates. The
 * server branch of m_8119_ runs the countdown, the damage and the removal. On its first active
 * update it passes event byte 4 to m_7605_. m_7822_ reacts to byte 4 by setting
 * clientSideAttackStarted and playing a sound, which starts a separate client countdown used for
 * particles and getAnimationProgress. The owner is kept both as a live reference and as a UUID;
 * only the UUID is written out, and getOwner resolves it back on the server when needed.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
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
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;

public class MerorTrapEntity extends Entity implements TraceableEntity {
    /**
     * Decremented on every server m_8119_ call and allowed to go negative after the warmup, so the
     * value -8 marks the single update on which damage is dealt.
     */
    private int warmupDelayTicks;
    private boolean sentSpikeEvent;
    /**
     * Starts at 30. It is counted down independently on the server (after the warmup) and on the
     * client (after event byte 4), so the two sides each keep their own copy.
     */
    private int lifeTicks = 30;
    /**
     * Set only by m_7822_ when event byte 4 arrives; until then the client does no countdown and
     * the animation progress stays at 0.
     */
    private boolean clientSideAttackStarted;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    public MerorTrapEntity(EntityType<? extends MerorTrapEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    public MerorTrapEntity(Level pLevel, double pX, double pY, double pZ, float pYRot, int pWarmupDelay, LivingEntity pOwner) {
        this(BravirenVillageEntityType.MEROR_TRAP.get(), pLevel);
        this.warmupDelayTicks = pWarmupDelay;
        this.setOwner(pOwner);
        // pYRot is taken in radians and multiplied by 180/π before being passed to m_146922_; for
        // example π/2 becomes 90.
        this.m_146922_(pYRot * (180F / (float) Math.PI));
        this.m_6034_(pX, pY, pZ);
    }

    protected void m_8097_() {
    }

    public void setOwner(@Nullable LivingEntity pOwner) {
        this.owner = pOwner;
        // Keeps the UUID in step with the reference so m_7380_ can persist the owner even though
        // the reference itself is not saved.
        this.ownerUUID = pOwner == null ? null : pOwner.m_20148_();
    }

    @Nullable
    public LivingEntity getOwner() {
        // Lazy resolution: a loaded trap has only ownerUUID, so the first call on a ServerLevel
        // looks the entity up with m_8791_ and caches it. On the client, or when the UUID resolves
        // to nothing living, the result stays null and callers treat the trap as ownerless.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel) this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity) entity;
            }
        }

        return this.owner;
    }

    /**
     * Restores only the warmup and the owner UUID; the owner reference is rebuilt later by
     * getOwner.
     */
    protected void m_7378_(CompoundTag pCompound) {
        this.warmupDelayTicks = pCompound.m_128451_("Warmup");
        if (pCompound.m_128403_("Owner")) {
            this.ownerUUID = pCompound.m_128342_("Owner");
        }

    }

    protected void m_7380_(CompoundTag pCompound) {
        pCompound.m_128405_("Warmup", this.warmupDelayTicks);
        if (this.ownerUUID != null) {
            pCompound.m_128362_("Owner", this.ownerUUID);
        }

    }

    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            if (this.clientSideAttackStarted) {
                --this.lifeTicks;
                // Fires once, on the 12th client update after the attack starts (lifeTicks 30 down
                // to 18).
                if (this.lifeTicks == 18) {
                    for (int i = 0; i < 12; ++i) {
                        // Horizontal offsets fall within ±half of m_20205_ around the entity. The
                        // vertical start is 0.05 to 1.05 above it, then raised by a further 1.0 at
                        // spawn. Each velocity component stays within 0.005 in magnitude.
                        double d0 = this.m_20185_() + (this.f_19796_.m_188500_() * 2.0D - 1.0D) * (double) this.m_20205_() * 0.5D;
                        double d1 = this.m_20186_() + 0.05D + this.f_19796_.m_188500_();
                        double d2 = this.m_20189_() + (this.f_19796_.m_188500_() * 2.0D - 1.0D) * (double) this.m_20205_() * 0.5D;
                        double d3 = (this.f_19796_.m_188500_() * 2.0D - 1.0D) * 0.005D;
                        double d4 = this.f_19796_.m_188500_() * 0.005D;
                        double d5 = (this.f_19796_.m_188500_() * 2.0D - 1.0D) * 0.005D;
                        this.m_9236_().m_7106_(BravirenVillageParticleTypes.MEROR.get(), d0, d1 + 1.0D, d2, d3, d4, d5);
                    }
                }
            }
        } else if (--this.warmupDelayTicks < 0) {
            // With warmup 5, the value reaches -8 on the 13th server call, and this happens
            // exactly once.
            if (this.warmupDelayTicks == -8) {
                // The box is widened by 0.2 on each horizontal side and not at all vertically, so
                // only entities overlapping the trap's footprint are collected.
                List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.2, 0.0, 0.2));

                for (LivingEntity livingEntity : list) {
                        this.dealDamageTo(livingEntity);
                }
            }

            // The flag makes the event go out once, on the first active update, however long the
            // trap lives afterwards.
            if (!this.sentSpikeEvent) {
                this.m_9236_().m_7605_(this, (byte) 4);
                this.sentSpikeEvent = true;
            }

            // Counting down from 30, lifeTicks reaches -1 on the 31st active update. With warmup
            // W, removal therefore happens on call W+31.
            if (--this.lifeTicks < 0) {
                this.m_146870_();
            }
        }

    }

    /**
     * Targets must pass m_6084_, must fail m_20147_, and must not be the owner. Without an owner,
     * a flat 14 is applied with the trap as the only source. With an owner, the
     * BravirenVillageEntity hooks decide whether the hit happens and apply it.
     */
    private void dealDamageTo(LivingEntity pTarget) {
        LivingEntity livingentity = this.getOwner();
        if (pTarget.m_6084_() && !pTarget.m_20147_() && pTarget != livingentity) {
            if (livingentity == null) {
                DamageSource damagesource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), this);
                pTarget.m_6469_(damagesource, 14.0F);
            } else {
                // When FindCanNotAttack returns true, the hit is skipped entirely, and attackBegin
                // is never called.
                if(BravirenVillageEntity.FindCanNotAttack(livingentity,pTarget)){
                    return;
                }
                // Meror machines spare allied mobs that are not already fighting them
                if(BravirenVillageEntity.isMerorMachine(livingentity.m_6095_())){
                    if(livingentity instanceof Mob am&&pTarget instanceof Mob am2) {
                        // Because && binds tighter than ||, the wilderness-giant and Meror
                        // exclusions apply only to second rounders. Any Meror-machine target is
                        // spared whenever the targeting and m_5647_ conditions hold.
                        if((BravirenVillageEntity.isMerorMachine(am2.m_6095_())||BravirenVillageEntity.isSecondRounder(am2.m_6095_())&&!BravirenVillageEntity.isWildernessGiant(am2.m_6095_())&&!BravirenVillageEntity.isMeror(am2.m_6095_()))&&am2.m_5448_()!=am&&am.m_5448_()!=am2
                                &&pTarget.m_5647_()==null&&livingentity.m_5647_()==null) return;
                    }
                }
                BravirenVillageEntity.attackBegin(livingentity, pTarget);
                DamageSource damagesource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), this, livingentity);
                // The amount of 14 matches the ownerless branch; the damage source carries both
                // the trap and the owner.
                BravirenVillageEntity.attackAfterCustomDamage(livingentity, pTarget, damagesource, 0, 0, true, 14);
            }

        }
    }

    public void m_7822_(byte pId) {
        super.m_7822_(pId);
        // Byte 4 is the value the server branch of m_8119_ passes to m_7605_; other ids are left
        // to the superclass.
        if (pId == 4) {
            this.clientSideAttackStarted = true;
            if (!this.m_20067_()) {
                // The pitch is random, from 0.85 up to 1.05, and no sound plays when m_20067_
                // returns true.
                this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.MEROR_TOOL_USE, this.m_5720_(), 1.0F, this.f_19796_.m_188501_() * 0.2F + 0.85F, false);
            }
        }

    }

    public float getAnimationProgress(float pPartialTick) {
        if (!this.clientSideAttackStarted) {
            return 0.0F;
        } else {
            // i shrinks as lifeTicks drops. For example, lifeTicks 12 with partial tick 0 gives i
            // = 10 and progress 0.5. Once lifeTicks is 2 or less, the result is held at 1.
            int i = this.lifeTicks - 2;
            return i <= 0 ? 1.0F : 1.0F - ((float) i - pPartialTick) / 20.0F;
        }
    }

    /**
     * Satisfies TraceableEntity by delegating to getOwner, so the owner may still be null.
     */
    @Nullable
    public Entity m_19749_() {
        return this.getOwner();
    }
}
