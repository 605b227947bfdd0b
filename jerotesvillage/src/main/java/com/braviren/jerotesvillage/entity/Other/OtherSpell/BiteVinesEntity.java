/*
 * A short-lived spell entity that damages living entities at its position after a delay. On the
 * server, warmupDelayTicks counts down. Once it is negative, the entity sends event byte 4 once,
 * damages living entities in its box on the tick warmup reaches -8, and is discarded after
 * lifeTicks drops below zero. On the client, byte 4 arrives in m_7822_, which starts the client
 * countdown and plays the bite sound; getAnimationProgress and the particle burst then follow
 * lifeTicks. The owner, set by setOwner or restored by UUID, decides teams, alliances and which
 * damage and effect the bite applies.
 */
package com.braviren.jerotesvillage.entity.Other.OtherSpell;

import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.world.scores.Team;

public class BiteVinesEntity extends Entity implements TraceableEntity, OwnableEntity, MagicAbout {
    /**
     * This class sets it only from saved data; at the default 0, the first server tick already
     * makes it negative.
     */
    private int warmupDelayTicks;
    private boolean sentSpikeEvent;
    /**
     * Countdown used on both sides. Starting from 22, the server removes the entity once it falls
     * below 0, which takes 23 active ticks.
     */
    private int lifeTicks = 22;
    private boolean clientSideAttackStarted;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    /**
     * Added to the base 2.0 damage and used to scale the ownerless effect duration: the default 3
     * gives 5.0 damage and 60 ticks.
     */
    private int spellLevelDamage = 3;

    @Nullable
    @Override
    public UUID m_21805_() {
        return this.ownerUUID;
    }
    public BiteVinesEntity(EntityType<? extends BiteVinesEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {

    }

    public void setOwner(@Nullable LivingEntity livingEntity) {
        this.owner = livingEntity;
        this.ownerUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }

    /**
     * Resolves the owner lazily. If only the UUID is known, as after loading, and the level is a
     * ServerLevel, the entity found by m_8791_ is cached when it is a LivingEntity; otherwise this
     * returns null.
     */
    @Nullable
    public LivingEntity m_269323_() {
        Entity entity;
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel && (entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID)) instanceof LivingEntity) {
            this.owner = (LivingEntity)entity;
        }

        return this.owner;
    }

    @Override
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

    /**
     * Reports the owner's team, so the spell shares it; an ownerless spell falls back to the
     * superclass.
     */
    public Team m_5647_() {
        if (this.m_269323_() != null) {
            LivingEntity livingEntity = this.m_269323_();
            if (livingEntity != null) {
                return livingEntity.m_5647_();
            }
        }

        return super.m_5647_();
    }

    public int getSpellLevel() {
        return this.spellLevelDamage;
    }

    public void setSpellLevelDamage(int spellLevelDamage) {
        this.spellLevelDamage = spellLevelDamage;
    }

    /**
     * lifeTicks, sentSpikeEvent and the owner reference are not written. A loaded entity restarts
     * them from their field defaults and resolves the owner again by UUID.
     */
    protected void m_7380_(CompoundTag compoundTag) {
        compoundTag.m_128405_("Warmup", this.warmupDelayTicks);
        compoundTag.m_128405_("SpellLevelDamage", this.spellLevelDamage);

        if (this.ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }
    }

    protected void m_7378_(CompoundTag compoundTag) {
        this.warmupDelayTicks = compoundTag.m_128451_("Warmup");
        this.spellLevelDamage = compoundTag.m_128451_("SpellLevelDamage");

        if (compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
        }
    }

    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            if (this.clientSideAttackStarted) {
                --this.lifeTicks;
                // The client counts only after byte 4 arrives, so it reaches 14 after eight of its
                // own ticks. That matches the eight server ticks from the first active tick to the
                // damage tick at warmup -8.
                if (this.lifeTicks == 14) {
                    for(int i = 0; i < 3; ++i) {
                        // (r * 2 - 1) turns a value r in [0,1) into [-1,1), so particles spread up
                        // to half the entity's width either side of its centre. Their random
                        // velocities are at most 0.005.
                        double d0 = this.m_20185_() + (this.f_19796_.m_188500_() * 2.0D - 1.0D) * (double)this.m_20205_() * 0.5D;
                        double d1 = this.m_20186_() + 0.05D + this.f_19796_.m_188500_() * 1.0D;
                        double d2 = this.m_20189_() + (this.f_19796_.m_188500_() * 2.0D - 1.0D) * (double)this.m_20205_() * 0.5D;
                        double d3 = (this.f_19796_.m_188500_() * 2.0D - 1.0D) * 0.005D;
                        double d4 = this.f_19796_.m_188500_() * 0.005D;
                        double d5 = (this.f_19796_.m_188500_() * 2.0D - 1.0D) * 0.005D;
                        this.m_9236_().m_7106_(ParticleTypes.f_276452_, d0, d1+1.0F, d2, d3, d4, d5);
                    }
                }
            }
        } else {
            --this.warmupDelayTicks;
            if (this.warmupDelayTicks < 0) {
                // Damage happens on this single tick; with warmup starting at 0, that is the
                // eighth active tick.
                if (this.warmupDelayTicks == -8) {
                    // The box is grown by 0.2 on x and z only.
                    List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.2D, 0.0D, 0.2D));

                    for(LivingEntity livingentity : list) {
                        this.dealDamageTo(livingentity);
                    }
                }

                // This branch runs on every active tick, so the flag is what keeps the byte 4
                // event to a single send.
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

    /**
     * Targets that fail m_6084_, have m_20147_ true or are the owner are never hit. Ownerless, the
     * source comes from m_269291_().m_269425_(), and a successful hit applies ENSLAVEMENT for
     * spellLevelDamage * 20 ticks with this entity passed as source. Owned, the hit is skipped
     * when AttackFind.FindCanNotAttack says so. A successful owned hit applies ENSLAVEMENT for a
     * fixed 20 ticks, with both flags false and the target itself as source.
     */
    private void dealDamageTo(LivingEntity livingEntity) {
        LivingEntity livingentity = this.m_269323_();
        if (livingEntity.m_6084_() && !livingEntity.m_20147_() && livingEntity != livingentity) {
            if (livingentity == null) {
                boolean flag = livingEntity.m_6469_(this.m_269291_().m_269425_(), 2.0F + spellLevelDamage);
                if (flag && !livingEntity.m_9236_().f_46443_) {
                    livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.ENSLAVEMENT.get(), spellLevelDamage * 20, 0), this);
                }
            } else {
                if (AttackFind.FindCanNotAttack(livingentity, livingEntity)){
                    return;
                }
                // Teamless Wonderlins that are not targeting each other are spared
                boolean isWonderlin = OtherEntityFactionFind.isWonderlin(livingentity.m_6095_());
                // The spare applies only when both sides are Mobs whose types count as Wonderlin
                // and both team lookups return null.
                if (isWonderlin && livingentity instanceof Mob owner && livingEntity instanceof Mob target){
                    if (OtherEntityFactionFind.isWonderlin(target.m_6095_())) {
                        boolean notTargetingEachOther = target.m_5448_() != owner && owner.m_5448_() != target;
                        if (notTargetingEachOther && livingEntity.m_5647_() == null && livingentity.m_5647_() == null) {
                            return;
                        }
                    }
                }

                // The damage type comes through AttackFind.findDamageType, given this entity and
                // the owner.
                DamageSource damageSource = AttackFind.findDamageType(this, DamageTypes.f_268530_, this, livingentity);
                boolean flag = livingEntity.m_6469_(damageSource, 2.0F + spellLevelDamage);
                if (flag && !livingEntity.m_9236_().f_46443_) {
                    livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.ENSLAVEMENT.get(), 20, 0, false, false), livingEntity);
                }
            }

        }
    }

    /**
     * Byte 4 is the server's one-time signal. It starts the client countdown and, unless m_20067_
     * is true, plays BITE at a pitch of 0.85 plus 0.2 times a random float.
     */
    public void m_7822_(byte b) {
        super.m_7822_(b);
        if (b == 4) {
            this.clientSideAttackStarted = true;
            if (!this.m_20067_()) {
                this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSoundEvents.BITE, this.m_5720_(), 1.0F, this.f_19796_.m_188501_() * 0.2F + 0.85F, false);
            }
        }

    }

    /**
     * Returns 0 until byte 4 arrives, then rises as lifeTicks falls, with f interpolating between
     * ticks. For example, lifeTicks 22 with f 0 gives i = 20 and 0.0; lifeTicks 12 with f 0.5
     * gives 1 - 9.5 / 20 = 0.525; and lifeTicks 2 or less gives 1.
     */
    public float getAnimationProgress(float f) {
        if (!this.clientSideAttackStarted) {
            return 0.0F;
        } else {
            int i = this.lifeTicks - 2;
            return i <= 0 ? 1.0F : 1.0F - ((float)i - f) / 20.0F;
        }
    }

    @Nullable
    @Override
    public Entity m_19749_() {
        return this.m_269323_();
    }
}
