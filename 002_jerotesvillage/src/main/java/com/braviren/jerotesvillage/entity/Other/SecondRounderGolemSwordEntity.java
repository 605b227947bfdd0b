/*
 * Summons a stationary sword that swings on a repeating animation cycle and strikes nearby living
 * entities twice per cycle on its owner's behalf. m_8107_ drives the whole cycle. idleTick counts
 * down from 35 and restarts swordAttackAnimationState when it runs out; swordAttack is called at
 * two points in the countdown; life removes the entity through m_146870_ at 240. swordAttack sends
 * each hit through BravirenVillageEntity's FindCanNotAttack, attackBegin and attackAfter, credited
 * to the owner when one resolves and to the sword otherwise. Owner, life, idleTick and
 * attackDamage are saved and loaded.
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
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class SecondRounderGolemSwordEntity extends PathfinderMob implements BravirenVillageEntity, TraceableEntity {
    /**
     * Started with the current f_19797_ in m_8107_ whenever idleTick runs out, and stopped in
     * m_6153_.
     */
    public AnimationState swordAttackAnimationState = new AnimationState();
    /**
     * Countdown within one 35-call swing cycle. Hits land when it equals 22 and 7, which is 13 and
     * 28 calls after each restart.
     */
    private int idleTick;
    public double attackDamage = 24;
    /**
     * Counts m_8107_ calls; the sword is discarded when the count reaches 240.
     */
    private int life;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;
    public SecondRounderGolemSwordEntity(EntityType<SecondRounderGolemSwordEntity> entityType, Level world) {
        super(entityType, world);
    }

    @Override
    protected void m_8099_() {

    }
    /**
     * Sets f_22276_ to 430 and the other three attributes to 0. The f_22281_ value of 0 is the
     * base that swordAttack adds the percentage damage to.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_,0)
                .m_22268_(Attributes.f_22276_,430)
                .m_22268_(Attributes.f_22281_,0)
                .m_22268_(Attributes.f_22277_,0)
        ;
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

    @Nullable
    public LivingEntity getOwner() {
        // Looks the owner up from ownerUUID, on the server only, and caches it. Returns null until
        // the lookup finds a living entity.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity)entity;
            }
        }
        return this.owner;
    }
    public void setOwner(@Nullable LivingEntity pOwner) {
        this.owner = pOwner;
        // Keeps the UUID in step with the reference, because only the UUID is saved.
        this.ownerUUID = pOwner == null ? null : pOwner.m_20148_();
    }
    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("Life", this.life);
        pCompound.m_128405_("IdleTick", this.idleTick);
        pCompound.m_128347_("AttackDamage", this.attackDamage);
        if (this.ownerUUID != null) {
            pCompound.m_128362_("Owner", this.ownerUUID);
        }
    }
    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.life = pCompound.m_128451_("Life");
        this.idleTick = pCompound.m_128451_("IdleTick");
        this.attackDamage = pCompound.m_128459_("AttackDamage");
        // Owner is read only when present; otherwise ownerUUID is left unchanged.
        if (pCompound.m_128403_("Owner")) {
            this.ownerUUID = pCompound.m_128342_("Owner");
        }
    }
    @Override
    public void m_8107_() {
        super.m_8107_();
        // The decrement comes before the restart check. When idleTick goes from 1 to 0, the same
        // call restarts the animation and sets 35, so each cycle is 35 calls long. Once f_20919_
        // is above 0 the cycle no longer restarts.
        if(this.idleTick > 0){
            --this.idleTick;
        }
        if(this.idleTick <= 0 && this.f_20919_ == 0) {
            swordAttackAnimationState.m_216977_(this.f_19797_);
            this.idleTick = 35;
        }
        // The swing animation lands its two hits at these ticks
        if(this.idleTick == 7 || this.idleTick == 22){
            // swordAttack checks both the level and f_20919_, but the particle burst below checks
            // only the level.
            swordAttack();
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                // 48 sendParticles calls of five each, at points from m_20208_ and m_20262_ with
                // scale 1.2, with zero spread and speed.
                for(int i = 0;i<48;++i){
                    serverLevel.m_8767_(ParticleTypes.f_123766_,
                            m_20208_((double)1.2F),
                            this.m_20187_(),
                            m_20262_((double)1.2F),
                            5, 0.0D, 0.0D, 0.0D, 0.0D);
                }
            }
        }
        // When m_216984_ is false for the animation state, idleTick is set to 0, so the next call
        // restarts the cycle as long as f_20919_ is 0.
        if (!swordAttackAnimationState.m_216984_()) {
            this.idleTick = 0;
        }
        ++this.life;
        if(this.life >= 240){
            this.m_146870_();
        }
    }
    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Refuses all damage and never calls super, so health never drops and only life or removal
        // ends the sword.
        return false;
    }
    /**
     * Plays the attack sound unless silent, then hits every living entity in the bounding box
     * grown by 1.5 that passes the filter. Damage is the f_22281_ attribute plus the target's
     * m_21233_ times MainConfig.SecondRounderGolemSwordAttackPercentage over 100. With the
     * attribute at 0 and a percentage of 10, a target whose m_21233_ is 40 takes 4.
     */
    public void swordAttack(){
        if (this.m_9236_() instanceof ServerLevel) {
            if(this.f_20919_ == 0){
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_ATTACK_2, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
                List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(1.5D));
                for(LivingEntity hittedEntity : list){
                    // Skips itself, the owner and other swords. A target also needs m_20280_ at
                    // most 64 and m_142582_ true.
                    if(hittedEntity !=null && hittedEntity != this && hittedEntity!=this.getOwner() && !(hittedEntity instanceof SecondRounderGolemSwordEntity) && this.m_20280_(hittedEntity) <= 64 && this.m_142582_(hittedEntity)){
                        float damages = (float)this.m_21133_(Attributes.f_22281_);
                        float percentage = (float) MainConfig.SecondRounderGolemSwordAttackPercentage;
                        // With a resolved owner, the owner is the attacker for FindCanNotAttack
                        // and both attack calls; otherwise the sword itself is.
                        if (this.getOwner() != null){
                            if(!BravirenVillageEntity.FindCanNotAttack(this.getOwner(), hittedEntity)){
                                BravirenVillageEntity.attackBegin(this.getOwner(),hittedEntity);
                                BravirenVillageEntity.attackAfter(this.getOwner(), hittedEntity, 0F, 1.0F, true, damages + (hittedEntity.m_21233_()*(percentage/100)));
                            }
                        }else {
                            if(!BravirenVillageEntity.FindCanNotAttack(this, hittedEntity)){
                                BravirenVillageEntity.attackBegin(this,hittedEntity);
                                BravirenVillageEntity.attackAfter(this, hittedEntity, 0F, 1.0F, true, damages + (hittedEntity.m_21233_()*(percentage/100)));
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Each call raises f_20919_ and stops the swing animation. Once f_20919_ reaches 20 the sword
     * is removed as DISCARDED on the server. While f_20919_ is nonzero, swordAttack does nothing.
     */
    public void m_6153_() {
        this.f_20919_++;
        this.swordAttackAnimationState.m_216973_();
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(RemovalReason.DISCARDED);
        }
    }
    /**
     * Reports the resolved owner for TraceableEntity.
     */
    @Nullable
    @Override
    public Entity m_19749_() {
        return this.getOwner();
    }
}
