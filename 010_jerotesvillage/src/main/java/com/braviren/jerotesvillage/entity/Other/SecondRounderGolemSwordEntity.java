/*
 * A temporary sword entity that swings on a fixed cycle, strikes living entities around it twice
 * per swing, and is removed once its life counter reaches 240. m_8107_ drives it all: it drops
 * unsuitable targets, counts idleTick down, restarts swordAttackAnimationState every 35 counts,
 * and calls swordAttack at counts 22 and 7. swordAttack filters nearby entities and passes the
 * damage to AttackFind, credited to the owner when one resolves. The owner is kept as a cached
 * LivingEntity plus UUID, resolved lazily on a ServerLevel and used for m_7307_ and m_5647_. life,
 * idleTick, attackDamage and the owner UUID are saved to the CompoundTag.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.util.AttackFind;
import com.braviren.jerotesvillage.config.OtherMainConfig;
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
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.PlayerTeam;

public class SecondRounderGolemSwordEntity extends Mob implements BravirenEntity, TraceableEntity, OwnableEntity {

    /**
     * Started from m_8107_ with the current f_19797_ value, and handed m_216973_ from m_6153_.
     */
    public final AnimationState swordAttackAnimationState = new AnimationState();
    /**
     * Counts down toward the next swing restart; swordAttack fires when it equals 22 or 7.
     */
    private int idleTick;
    public double attackDamage = 24D;

    /**
     * Incremented once per m_8107_ call; at 240 the sword is removed with no final strike.
     */
    private int life;

    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    public SecondRounderGolemSwordEntity(EntityType<? extends SecondRounderGolemSwordEntity> type, Level world) {
        super(type, world);
    }

    @Override
    protected void m_8099_() {

    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0);
        builder = builder.m_22268_(Attributes.f_22276_, 430D);
        builder = builder.m_22268_(Attributes.f_22281_, 0);
        builder = builder.m_22268_(Attributes.f_22277_, 0);
        return builder;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_DEATH;
    }

    @Override
    protected float m_6121_() {
        return 10F;
    }

    @Override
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
    @Override
    public UUID m_21805_() {
        return this.ownerUUID;
    }

    @Nullable
    @Override
    public LivingEntity m_269323_() {
        // Same lazy lookup as elsewhere: a loaded sword has only ownerUUID until a ServerLevel
        // lookup finds a LivingEntity, and a failed lookup is retried on each call.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity)entity;
            }
        }

        return this.owner;
    }

    /**
     * Sets the cached entity and the saved UUID together; null clears both.
     */
    public void setOwner(@Nullable LivingEntity ownerIn) {
        this.owner = ownerIn;
        this.ownerUUID = ownerIn == null ? null : ownerIn.m_20148_();
    }

    @Override
    public boolean m_7307_(Entity entityIn) {
        // The owner counts as allied, and any other entity gets the owner's own m_7307_ answer;
        // with no owner, Mob's default applies.
        if (this.m_269323_() != null) {
            LivingEntity livingentity = this.m_269323_();
            if (entityIn == livingentity) {
                return true;
            }
            if (livingentity != null) {
                return livingentity.m_7307_(entityIn);
            }
        }
        return super.m_7307_(entityIn);
    }

    @Override
    public PlayerTeam m_5647_() {
        // With an owner, team checks see the owner's team instead of the sword's own.
        if (this.m_269323_() != null) {
            LivingEntity livingentity = this.m_269323_();
            if (livingentity != null) {
                return livingentity.m_5647_();
            }
        }
        return super.m_5647_();
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("Life", this.life);
        compound.m_128405_("IdleTick", this.idleTick);
        compound.m_128347_("AttackDamage", this.attackDamage);
        if (this.ownerUUID != null) {
            compound.m_128362_("Owner", this.ownerUUID);
        }
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.life = compound.m_128451_("Life");
        this.idleTick = compound.m_128451_("IdleTick");
        this.attackDamage = compound.m_128459_("AttackDamage");
        // Without an Owner key, ownerUUID is left unchanged.
        if (compound.m_128403_("Owner")) {
            this.ownerUUID = compound.m_128342_("Owner");
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // A target is cleared when it fails m_6084_ or is a Player reporting m_7500_ or m_5833_.
        if (this.m_5448_() != null) {
            if (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))) {
                this.m_6710_(null);
            }
        }
        // The decrement runs before the restart check, giving this cycle: a restart sets 35, and
        // later calls give 34, 33 and so on. The 13th call after the restart hits 22 and the 28th
        // hits 7, each calling swordAttack. The 35th call reaches 0 and restarts within the same
        // call.
        if (this.idleTick > 0) {
            --this.idleTick;
        }
        // restart the swing animation every 35 ticks; it strikes twice per swing
        if (this.idleTick <= 0 && this.f_20919_ == 0) {
            // The restart also requires f_20919_ to still be 0, so no new swing begins once
            // m_6153_ has started counting.
            this.swordAttackAnimationState.m_216977_(this.f_19797_);
            this.idleTick = 35;
        }
        if (this.idleTick == 7 || this.idleTick == 22) {
            this.swordAttack();
            // Each strike is marked by 48 particle calls of five particles each, within 1.2 of the
            // body, sent only on a ServerLevel.
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                for (int i = 0; i < 48; ++i) {
                    serverLevel.m_8767_(ParticleTypes.f_123766_, this.m_20208_(1.2F), this.m_20187_(), this.m_20262_(1.2F), 5, (double) 0, (double) 0, (double) 0, 0.0D);
                }
            }
        }
        // Whenever the animation reports m_216984_ false, idleTick is zeroed, so the next call
        // attempts a restart; that restart only proceeds while f_20919_ is 0.
        if (!this.swordAttackAnimationState.m_216984_()) {
            this.idleTick = 0;
        }
        this.life = this.life + 1;
        // Expiry simply calls m_146870_; nothing is struck at the end.
        if (this.life >= 20 * 12) {
            this.m_146870_();
        }
    }

    // only passes on sources the entity is invulnerable to, so ordinary damage is ignored
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return super.m_6469_(source, amount);
        }
        return false;
    }

    /**
     * Acts only on a ServerLevel and while f_20919_ is 0. The sound plays unless m_20067_ is true,
     * even when no entity is hit.
     */
    public void swordAttack() {
        if (this.m_9236_() instanceof ServerLevel) {
            if(this.f_20919_ == 0) {
                if (!this.m_20067_())
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_ATTACK_2, this.m_5720_(), 10F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                // Candidates come from the bounding box grown by 1.5. Each must not be this sword,
                // the owner or another sword, must have m_20280_ of at most 8.0 * 8.0, must pass
                // m_142582_, and must not be rejected by AttackFind for the sword.
                List<LivingEntity> entitiesHurts = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(1.5D));
                for (LivingEntity entitiesHurt : entitiesHurts) {
                    if (entitiesHurt != null && entitiesHurt != this && entitiesHurt != this.m_269323_() && !(entitiesHurt instanceof SecondRounderGolemSwordEntity) && this.m_20280_(entitiesHurt) <= 8.0 * 8.0) {
                        if (this.m_142582_(entitiesHurt)) {
                            if (!AttackFind.FindCanNotAttack(this,entitiesHurt)) {
                                // damage is attributed to the owner when there is one
                                if (this.m_269323_() != null) {
                                    // With an owner, AttackFind must also accept the target for
                                    // the owner, and attackBegin and attackAfter run with the
                                    // owner as the attacker.
                                    if (!AttackFind.FindCanNotAttack(this.m_269323_(),entitiesHurt)) {
                                        float damages = (float) this.m_21133_(Attributes.f_22281_);
                                        float entityHurtValue = 0;
                                        float percentage = (float) OtherMainConfig.SecondRounderGolemSwordAttackPercentage;
                                        AttackFind.attackBegin(this.m_269323_(), entitiesHurt);
                                        // The hit value is the sword's f_22281_ attribute plus the
                                        // config percentage of the target's m_21233_ value. With
                                        // the attribute at its createAttributes default of 0, a
                                        // percentage of 10 and an m_21233_ of 20, the value is 0 +
                                        // 0.10 * 20 = 2.
                                        entityHurtValue = entityHurtValue + (damages + (percentage / 100F) * entitiesHurt.m_21233_());
                                        AttackFind.attackAfter(this.m_269323_(), entitiesHurt, 0F, 1F, true, entityHurtValue);
                                    }
                                }else {
                                    // The ownerless branch uses the same formula, with the sword
                                    // itself passed to AttackFind as the attacker.
                                    float damages = (float) this.m_21133_(Attributes.f_22281_);
                                    float entityHurtValue = 0;
                                    float percentage = (float) OtherMainConfig.SecondRounderGolemSwordAttackPercentage;
                                    AttackFind.attackBegin(this, entitiesHurt);
                                    entityHurtValue = entityHurtValue + (damages + (percentage / 100F) * entitiesHurt.m_21233_());
                                    AttackFind.attackAfter(this, entitiesHurt, 0F, 1F, true, entityHurtValue);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls m_216973_ on the animation state on every call, and after 20 calls discards the sword
     * while m_5776_ and m_213877_ are both false.
     */
    public void m_6153_() {
        ++this.f_20919_;
        this.swordAttackAnimationState.m_216973_();
        if (this.f_20919_ >= 20) {
            if (!this.m_9236_().m_5776_() && !this.m_213877_()) {
                this.m_142687_(RemovalReason.DISCARDED);
            }
        }

    }

    /**
     * Reports the owner, resolved through m_269323_, for the TraceableEntity contract.
     */
    @Nullable
    public Entity m_19749_() {
        return this.m_269323_();
    }

}
