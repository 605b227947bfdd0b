/*
 * A short-lived, owned sword entity that loops one attack animation and strikes twice per loop.
 * Each strike hits nearby living entities for the f_22281_ attribute plus a configured percentage
 * of each target's m_21233_. m_8107_ drives everything: it drops invalid targets, counts idleTick
 * down through a 35-step cycle, calls swordAttack at steps 22 and 7, and calls m_146870_ after 240
 * calls. Ownership works as in PurpleSandPhantomEntity, and strikes are made in the owner's name
 * when an owner resolves.
 */
package com.braviren.jerotesvillage.entity.Other.MagicAboutMob;

import com.braviren.braviren.entity.Interface.BravirenEntity;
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
import net.minecraft.world.scores.Team;

public class SecondRounderGolemSwordEntity extends Mob implements BravirenEntity, TraceableEntity, OwnableEntity {
    public AnimationState swordAttackAnimationState = new AnimationState();
    /**
     * Countdown through the animation cycle: strikes fire at 22 and 7, and 0 starts a new cycle.
     * It is saved with the entity, so a reload resumes mid-swing.
     */
    private int idleTick;
    public double attackDamage = 24.0F;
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
        builder = builder.m_22268_(Attributes.f_22279_, 0.0);
        // Every attribute set here is 0 except f_22276_, which is 430. So swordAttack's base
        // damage from f_22281_ is 0 unless that attribute is modified.
        builder = builder.m_22268_(Attributes.f_22276_, 430);
        builder = builder.m_22268_(Attributes.f_22281_, 0.0);
        builder = builder.m_22268_(Attributes.f_22277_, 0);
        return builder;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.SECOND_ROUNDER_GOLEM_DEATH;
    }

    protected float m_6121_() {
        return 10.0F;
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

    public boolean m_142066_() {
        return false;
    }

    @Override
    @Nullable
    public UUID m_21805_() {
        return this.ownerUUID;
    }

    @Override
    @Nullable
    public LivingEntity m_269323_() {
        // The same lazy UUID lookup as the phantom: it runs only on a ServerLevel while nothing is
        // cached, and is retried on each call until a living entity matches.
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

    public Team m_5647_() {
        if (this.m_269323_() != null) {
            LivingEntity livingentity = this.m_269323_();
            if (livingentity != null) {
                return livingentity.m_5647_();
            }
        }

        return super.m_5647_();
    }

    public void m_7380_(CompoundTag compoundNBT) {
        super.m_7380_(compoundNBT);
        compoundNBT.m_128405_("Life", this.life);
        compoundNBT.m_128405_("IdleTick", this.idleTick);
        compoundNBT.m_128347_("AttackDamage", this.attackDamage);
        if (this.ownerUUID != null) {
            compoundNBT.m_128362_("Owner", this.ownerUUID);
        }
    }

    /**
     * A missing Owner key leaves ownerUUID as it was.
     */
    public void m_7378_(CompoundTag compoundNBT) {
        super.m_7378_(compoundNBT);
        this.life = compoundNBT.m_128451_("Life");
        this.idleTick = compoundNBT.m_128451_("IdleTick");
        this.attackDamage = compoundNBT.m_128459_("AttackDamage");
        if (compoundNBT.m_128403_("Owner")) {
            this.ownerUUID = compoundNBT.m_128342_("Owner");
        }
    }

    public void m_8107_() {
        super.m_8107_();
        // A target that fails m_6084_, or a player for whom m_7500_ or m_5833_ holds, is cleared
        // with m_6710_(null).
        if (m_5448_() != null && (!m_5448_().m_6084_() || (m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))))
            m_6710_(null);
        if (idleTick > 0) idleTick--;
        // Cycle trace: with idleTick at 0 and f_20919_ at 0, the animation starts at f_19797_ and
        // idleTick becomes 35. Later calls count down 34, 33 and so on, striking at 22 and at 7,
        // 15 calls apart. The call that brings idleTick to 0 starts the next cycle at once.
        if (idleTick <= 0 && f_20919_ == 0) {
            swordAttackAnimationState.m_216977_(f_19797_);
            idleTick = 35;
        }
        if ((idleTick == 7 || idleTick == 22)) {
            swordAttack();
            if (m_9236_() instanceof ServerLevel serverLevel)
                for (int i = 0; i < 48; i++)
                    serverLevel.m_8767_(ParticleTypes.f_123766_, this.m_20208_(1.2000000476837158), this.m_20187_(), this.m_20262_(1.2000000476837158), 5, 0.0D, 0.0D, 0.0D, 0.0D);
        }
        // If m_216984_ is false for the animation state, idleTick is zeroed so the next call
        // restarts the cycle.
        if (!swordAttackAnimationState.m_216984_()) idleTick = 0;
        life++;
        if (life >= 240)
            this.m_146870_();
    }

    /**
     * Damage reaches the superclass only when m_6673_(source) returns true; every other source is
     * refused with false.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source))
            return super.m_6469_(source, amount);
        return false;
    }

    public void swordAttack() {
        // Strikes happen only on the server and only while f_20919_ is 0.
        if (m_9236_() instanceof ServerLevel && f_20919_ == 0) {
            if (!this.m_20067_()) this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SECOND_ROUNDER_GOLEM_ATTACK_2, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            // Candidates are living entities in the bounding box grown by 1.5. Self, the owner,
            // other swords, entities failing m_142582_ and those AttackFind.FindCanNotAttack
            // rejects for this sword or its owner are skipped.
            List<LivingEntity> livingEntityList = m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(1.5));
            for (LivingEntity hurt : livingEntityList) {
                if (hurt == null || hurt == this || hurt == m_269323_() || hurt instanceof SecondRounderGolemSwordEntity || m_20280_(hurt) > Double.MAX_VALUE || !m_142582_(hurt) || AttackFind.FindCanNotAttack(this, hurt) || (m_269323_() != null && AttackFind.FindCanNotAttack(m_269323_(), hurt))) continue;
                float damages = (float) this.m_21133_(Attributes.f_22281_);
                // The hit is the base plus a percentage of the target's m_21233_. With base 0,
                // percentage 10 and m_21233_ 40, the hit is 0 + 40 × 0.10 = 4.
                float percentage = (float) OtherMainConfig.SecondRounderGolemSwordAttackPercentage;
                // With an owner resolved, the attack is begun and finished in the owner's name,
                // and continue skips the sword's own branch. Only ownerless swords attack as
                // themselves.
                if (m_269323_() != null) {
                    if (!AttackFind.FindCanNotAttack(m_269323_(), hurt)) {
                        AttackFind.attackBegin(m_269323_(), hurt);
                        AttackFind.attackAfter(m_269323_(), hurt, 0.0F, 1.0F, true, damages + hurt.m_21233_() * (percentage / 100.0F));
                    }
                    continue;
                }
                if (!AttackFind.FindCanNotAttack(this, hurt)) {
                    AttackFind.attackBegin(this, hurt);
                    AttackFind.attackAfter(this, hurt, 0.0F, 1.0F, true, damages + hurt.m_21233_() * (percentage / 100.0F));
                }
            }
        }
    }

    /**
     * Along with the 20-step removal countdown, this stops the animation through m_216973_. The
     * non-zero f_20919_ also blocks new cycles and strikes in m_8107_ and swordAttack.
     */
    public void m_6153_() {
        ++this.f_20919_;
        this.swordAttackAnimationState.m_216973_();
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }

    @Nullable
    public Entity m_19749_() {
        return this.m_269323_();
    }
}
