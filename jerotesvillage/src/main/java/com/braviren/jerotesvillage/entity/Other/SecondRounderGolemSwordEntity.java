/*
 * A stationary sword entity that runs a 35-tick sword cycle and strikes living entities around it
 * twice per cycle, removing itself once it has lived 240 ticks. idleTick counts down each tick.
 * When it reaches zero while f_20919_ is zero, the animation restarts and idleTick is set to 35.
 * At 22 and 7, swordAttack runs and particles are sent. Hits go through the BravirenVillageEntity
 * helpers, credited to the owner when one resolves and to the sword otherwise. Owner handling
 * follows the usual pattern of a cached reference backed by a UUID resolved lazily on a
 * ServerLevel, and life, idleTick and attackDamage are written to the tag.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Team;

public class SecondRounderGolemSwordEntity  extends PathfinderMob implements BravirenVillageEntity, TraceableEntity, OwnableEntity {
    /**
     * Started at the top of each cycle and stopped in m_6153_; it is not written to the tag.
     */
    public AnimationState swordAttackAnimationState = new AnimationState();
    /**
     * Ticks left in the current cycle, from 35 down to 0; strikes happen at 22 and 7.
     */
    private int idleTick;
    public double attackDamage = 24;
    private int life;

    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;
    public SecondRounderGolemSwordEntity(EntityType<SecondRounderGolemSwordEntity> type, Level world){
        super(type, world);
    }
    @Override
    protected void m_8099_() {
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0);
        builder = builder.m_22268_(Attributes.f_22276_, 430);
        builder = builder.m_22268_(Attributes.f_22281_, 0);
        builder = builder.m_22268_(Attributes.f_22277_, 0);
        return builder;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_DEATH;
    }
    @Override
    protected float m_6121_() {
        return 10;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_142066_() {
        return false;
    }

    @Override
    public @Nullable UUID m_21805_() {
        return this.ownerUUID;
    }
    @Override
    public @Nullable LivingEntity m_269323_() {
        // The lookup runs only with no cached owner, a stored UUID and a ServerLevel; if no
        // LivingEntity is found, the lookup repeats on the next call.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity)entity;
            }
        }
        return this.owner;
    }

    public void setOwner(@Nullable LivingEntity livingEntity) {
        this.owner = livingEntity;
        this.ownerUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }
    @Override
    public boolean m_7307_(Entity entity) {
        // The owner counts as an ally and defers its own ally test; without an owner the super
        // result applies.
        if(m_269323_() != null){
            LivingEntity livingentity = m_269323_();
            if (entity == livingentity) {
                return true;
            } else if (livingentity != null) {
                return livingentity.m_7307_(entity);
            }
        }
        return super.m_7307_(entity);
    }
    @Override
    public Team m_5647_() {
        LivingEntity livingentity;
        // The sword shares the owner's team whenever an owner resolves.
        if (this.m_269323_() != null && (livingentity = this.m_269323_()) != null) {
            return livingentity.m_5647_();
        }
        return super.m_5647_();
    }
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("Life", this.life);
        compoundTag.m_128405_("IdleTick", this.idleTick);
        compoundTag.m_128347_("AttackDamage", this.attackDamage);
        // "Owner" is written only when a UUID is set, and loading leaves ownerUUID unchanged when
        // the key is absent.
        if (this.ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }
    }
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.life = compoundTag.m_128451_("Life");
        this.idleTick = compoundTag.m_128451_("IdleTick");
        this.attackDamage = compoundTag.m_128459_("AttackDamage");
        if (compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
        }
    }
    @Override
    public void m_8107_() {
        super.m_8107_();
        if(this.idleTick > 0){
            this.idleTick -= 1;
        }
        // On the first call idleTick is 0, so the cycle starts immediately. Counting calls from 1,
        // restarts come at 1, 36, 71 and so on up to 211. Strikes come 13 and 28 calls after each
        // restart, the last at call 239, which gives 14 strikes before removal at call 240.
        if(this.idleTick <= 0 && f_20919_ == 0){
            this.swordAttackAnimationState.m_216977_(this.f_19797_);
            this.idleTick = 35;
        }
        // The particles are sent even when swordAttack does nothing because f_20919_ is nonzero.
        if(this.idleTick == 7 || this.idleTick == 22){
            this.swordAttack();
            if(this.m_9236_() instanceof ServerLevel serverLevel) {
                for (int i = 0; i < 48; i++) {
                    serverLevel.m_8767_(ParticleTypes.f_123766_, this.m_20208_(1.2F), this.m_20187_(), this.m_20262_(1.2F), 5, 0D, 0D, 0D, 0D);
                }
            }
        }
        // Forces a restart on the next tick whenever m_216984_ reports false, for example for a
        // freshly loaded state whose saved idleTick is nonzero.
        if (!this.swordAttackAnimationState.m_216984_()){
            this.idleTick = 0;
        }
        this.life++;
        // Removal here is driven by age alone; the sword does not depend on its owner surviving.
        if(this.life >= 240){
            this.m_146870_();
        }
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        return false;
    }

    public void swordAttack(){
        if(this.m_9236_() instanceof ServerLevel) {
            if(this.f_20919_ == 0){
                if(!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_ATTACK_2,
                            this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
                // Candidates are taken from the bounding box grown by 1.5 on every side.
                List<LivingEntity> livingEntityList = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(1.5D));
                for (LivingEntity hurt : livingEntityList) {
                    if (hurt != null) {
                        // The sword skips itself, its owner, other swords, anything beyond 64 by
                        // m_20280_ and anything failing m_142582_.
                        if (hurt != this) {
                            if (hurt != this.m_269323_()) {
                                if (!(hurt instanceof SecondRounderGolemSwordEntity)) {
                                    if(!(this.m_20280_(hurt) > 64.0D)){
                                        if(this.m_142582_(hurt)){
                                            // The base value is the f_22281_ attribute, which
                                            // createAttributes sets to 0, plus a percentage of the
                                            // target's m_21233_. For example, a percentage of 10
                                            // and m_21233_ of 40 give 0 + 40 × 0.1 = 4.
                                            float damages = (float) this.m_21133_(Attributes.f_22281_);
                                            float Percentage = (float) MainConfig.SecondRounderGolemSwordAttackPercentage;
                                            // The hit is credited to the owner when one resolves,
                                            // and to the sword otherwise; either way
                                            // FindCanNotAttack can veto it before attackBegin and
                                            // attackAfter run.
                                            if (this.m_269323_() != null) {
                                                if (!BravirenVillageEntity.FindCanNotAttack(this.m_269323_(), hurt)) {
                                                    BravirenVillageEntity.attackBegin(this.m_269323_(), hurt);
                                                    BravirenVillageEntity.attackAfter(this.m_269323_(), hurt, 0, 1, true,
                                                            damages + hurt.m_21233_() * (Percentage / 100));
                                                }
                                            } else {
                                                if (!BravirenVillageEntity.FindCanNotAttack(this, hurt)) {
                                                    BravirenVillageEntity.attackBegin(this, hurt);
                                                    BravirenVillageEntity.attackAfter(this, hurt, 0, 1, true,
                                                            damages + hurt.m_21233_() * (Percentage / 100));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops the sword animation and removes the entity once the death timer reaches 20 ticks.
     */
    protected void m_6153_() {
        ++this.f_20919_;
        this.swordAttackAnimationState.m_216973_();
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }

    /**
     * Returns the same owner that m_269323_ resolves.
     */
    public @Nullable Entity m_19749_() {
        return this.m_269323_();
    }
}
