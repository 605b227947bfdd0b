/*
 * A time-limited hazard that belongs to an owner: after a warmup countdown it hits every living
 * entity in a slightly widened box every other tick with BLEEDING damage and a BLEEDING effect,
 * then removes itself when lifeTicks runs out. The side where f_46443_ is false runs the
 * countdown, the damage and the removal, and broadcasts byte event 4 once. m_7822_ turns that
 * event into clientSideAttackStarted, which drives the particle bursts and getAnimationProgress.
 * The owner is kept both as a reference and as a UUID. m_269323_ resolves the UUID lazily, and the
 * alliance, team and m_19749_ answers all defer to it.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.PlayerTeam;

public class OminousGearEntity extends Entity implements TraceableEntity, OwnableEntity {
    /**
     * Counts down once per update on the damage side, and the gear becomes active on the update
     * that takes it below zero, so a warmup of 5 activates on the sixth update. It keeps falling
     * afterwards and is the value that gets saved.
     */
    private int warmupDelayTicks;
    private boolean sentSpikeEvent;
    /**
     * On the damage side, evenness is checked before the decrement. Starting at 120, the gear
     * therefore hits at 120, 118, … 0, which is 61 passes, and it is removed on the update that
     * takes it to -1, after 121 active updates. The f_46443_ side decrements its own copy only
     * after event 4 arrives.
     */
    private int lifeTicks = 120;
    private boolean clientSideAttackStarted;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    public OminousGearEntity(EntityType<? extends OminousGearEntity> entityType, Level level) {
        super(entityType, level);
    }

    public OminousGearEntity(Level level, double x, double y, double z, float yRot, int warmupDelay, LivingEntity ownerEntity) {
        this(BravirenVillageEntityType.OMINOUS_GEAR.get(), level);
        this.warmupDelayTicks = warmupDelay;
        this.setOwner(ownerEntity);
        // yRot arrives in radians and is converted to degrees before m_146922_ receives it.
        this.m_146922_(yRot * (180F / (float)Math.PI));
        this.m_6034_(x, y, z);
    }

    @Nullable
    public UUID m_21805_() {
        return this.ownerUUID;
    }


    public void setOwner(@Nullable LivingEntity livingEntity) {
        this.owner = livingEntity;
        // The UUID is kept in step with the reference so that the owner survives saving and can be
        // looked up again.
        this.ownerUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }

    @Nullable
    public LivingEntity m_269323_() {
        // A lookup runs only when nothing is cached and the level is a ServerLevel. A failed
        // lookup leaves owner null and is retried on the next call; anywhere else, only an owner
        // passed to setOwner is returned.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity)entity;
            }
        }

        return this.owner;
    }

    /**
     * The owner itself counts as allied, and for any other entity the owner's own answer is used.
     * With no resolvable owner, the base rule applies.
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
     * Only Warmup and Owner are written, so lifeTicks and both flags restart from their field
     * values when the tag is read back. A saved Warmup below zero means the gear is already active
     * at that point.
     */
    protected void m_7380_(CompoundTag compoundTag) {
        compoundTag.m_128405_("Warmup", this.warmupDelayTicks);
        if (this.ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }

    }
    protected void m_7378_(CompoundTag compoundTag) {
        this.warmupDelayTicks = compoundTag.m_128451_("Warmup");
        if (compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
        }

    }

    protected void m_8097_() {
    }

    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            if (this.clientSideAttackStarted) {
                --this.lifeTicks;
                if (this.lifeTicks%2 == 0) {
                    // Every other update 12 particles spawn. Each x and z offset is
                    // (r*2-1)*width*0.5, which turns a draw r in 0..1 into up to half of m_20205_
                    // on either side. y sits 0.25 to 1.25 above the base, and each velocity
                    // component stays within 0.005.
                    for(int i = 0; i < 12; ++i) {
                        double d0 = this.m_20185_() + (this.f_19796_.m_188500_() * 2.0D - 1.0D) * (double)this.m_20205_() * 0.5D;

                        double d2 = this.m_20186_()+0.05D + this.f_19796_.m_188500_();

                        double d3 = this.m_20189_() + (this.f_19796_.m_188500_() * 2.0D - 1.0D) * (double)this.m_20205_() * 0.5D;
                        double d4 = (this.f_19796_.m_188500_() * 2.0D - 1.0D) * 0.005D;
                        double d5 = this.f_19796_.m_188500_() * 0.005D;
                        double d6 = (this.f_19796_.m_188500_() * 2.0D - 1.0D) * 0.005D;
                        this.m_9236_().m_7106_(ParticleTypes.f_123797_, d0, d2+(double)0.2F, d3, d4, d5, d6);
                    }
                }
            }
        } else if (--this.warmupDelayTicks < 0) {
            // Damage is dealt every other tick while active
            if (this.lifeTicks%2 == 0) {
                // Candidates are every LivingEntity in the bounding box widened by 0.2 on x and z,
                // with no vertical widening; dealDamageTo does the filtering.
                List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.2D, 0.0D, 0.2D));
                for(LivingEntity livingentity : list) {
                    this.dealDamageTo(livingentity);
                }
            }

            // Event 4 is sent on the first active update only, so particles and animation on the
            // other side begin together with the damage.
            if (!this.sentSpikeEvent) {
                this.m_9236_().m_7605_(this, (byte)4);
                this.sentSpikeEvent = true;
            }

            // Removal comes after the damage pass, so the update that starts at lifeTicks 0 still
            // deals damage.
            if (--this.lifeTicks < 0) {
                this.m_146870_();
            }
        }

    }

    /**
     * Targets must pass m_6084_, fail m_20147_ and not be the owner. Without an owner, the 2
     * damage has no attacker and the 60-tick effect names the gear as its source. With an owner,
     * AttackFind.FindCanNotAttack can veto the hit, and both the damage and the effect are
     * credited to the owner.
     */
    private void dealDamageTo(LivingEntity target) {
        LivingEntity livingentity = this.m_269323_();
        if (target.m_6084_() && !target.m_20147_() && target != livingentity) {
            if (livingentity == null) {
                DamageSource damagesource1 = new DamageSource(target.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(BravirenDamageTypes.BLEEDING));
                boolean flag1 = target.m_6469_(damagesource1, 2.0F);
                // The effect is added only when m_6469_ reports that the hit landed, and never on
                // the f_46443_ side.
                if (flag1 && !target.m_9236_().f_46443_) {
                    target.m_147207_(new MobEffectInstance(BravirenMobEffects.BLEEDING.get(),60, 0),this);
                }
            }else{

                if(!AttackFind.FindCanNotAttack(livingentity,target)) {
                    // Spare raiders that are not fighting the owner, unless the owner is targeting them
                    if (target instanceof Mob  _targetMob) {
                        // Example: a raider whose m_5448_ is some third entity, standing near an
                        // owner that is not a Mob, is skipped. It is hit if its m_5448_ is the
                        // owner, or if the owner is a Mob whose m_5448_ is that raider.
                        if (EntityFactionFind.isRaider(_targetMob) && _targetMob.m_5448_() != livingentity && (!(livingentity instanceof Mob _ownerMob) || _ownerMob.m_5448_() != _targetMob)) {
                            return;
                        }
                    }
                    DamageSource damagesource = new DamageSource(target.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(BravirenDamageTypes.BLEEDING),livingentity);
                    boolean flag = target.m_6469_(damagesource, 2.0F);
                    if (flag && !target.m_9236_().f_46443_) {
                        target.m_147207_(new MobEffectInstance(BravirenMobEffects.BLEEDING.get(),60, 0),livingentity);
                    }
                }
            }
        }

    }

    public void m_7822_(byte id) {
        super.m_7822_(id);
        if (id == 4) {
            this.clientSideAttackStarted = true;
        }

    }

    /**
     * Returns 0 until event 4 arrives, then 1 - (lifeTicks - 2 - partialTicks) / 20. At lifeTicks
     * 22 with partialTicks 0 that gives 0, at lifeTicks 12 it gives 0.5, and from lifeTicks 2 down
     * it is held at 1.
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
