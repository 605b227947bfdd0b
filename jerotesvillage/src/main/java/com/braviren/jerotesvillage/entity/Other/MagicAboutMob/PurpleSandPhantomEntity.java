/*
 * A short-lived, owned magic entity that bursts, hurting nearby living entities other than its
 * owner and the owner's allies, and then calls m_146870_. The burst (discardAttack) is set off by
 * touching a foreign living entity, by a hit whose m_7639_ is non-null and not the owner, by the
 * life counter reaching 240, or by a resolved owner failing m_6084_. Only the owner's UUID is
 * saved; m_269323_ rebuilds the owner entity from it on the server, and team and alliance checks
 * follow that owner.
 */
package com.braviren.jerotesvillage.entity.Other.MagicAboutMob;

import com.braviren.braviren.entity.Interface.BravirenEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Team;

public class PurpleSandPhantomEntity extends Mob implements BravirenEntity, TraceableEntity, OwnableEntity, MagicAbout {
    /**
     * Damage tier. It is returned by getSpellLevel, saved as SpellLevelDamage and passed to
     * Main.rollDice along with 16 for each burst hit.
     */
    public int spellLevelDamage = 4;
    /**
     * Counts m_8107_ calls and is saved as Life, so a reloaded phantom keeps the time it has left.
     */
    private int life;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    public PurpleSandPhantomEntity(EntityType<? extends PurpleSandPhantomEntity> type, Level world) {
        super(type, world);
    }

    @Override
    protected void m_8099_() {

    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.0);
        builder = builder.m_22268_(Attributes.f_22276_, 8);
        builder = builder.m_22268_(Attributes.f_22281_, 0.0);
        builder = builder.m_22268_(Attributes.f_22277_, 0);
        return builder;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11910_;
    }

    protected float m_6121_() {
        return 10.0F;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    protected void m_7324_(Entity entity) {
        // Contact with any living entity except another phantom or the owner sets off the burst,
        // and the supercall still runs afterwards.
        if (entity instanceof LivingEntity && !(entity instanceof PurpleSandPhantomEntity) && entity != this.m_269323_()) {
            discardAttack();
        }
        super.m_7324_(entity);
    }

    @Override
    @Nullable
    public UUID m_21805_() {
        return this.ownerUUID;
    }

    @Override
    @Nullable
    public LivingEntity m_269323_() {
        // The lookup runs only on a ServerLevel and only while nothing is cached. If no living
        // entity matches the UUID, owner stays null and the lookup runs again on the next call.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity)entity;
            }
        }

        return this.owner;
    }

    /**
     * Keeps owner and ownerUUID in step; null clears both.
     */
    public void setOwner(@Nullable LivingEntity livingEntity) {
        this.owner = livingEntity;
        this.ownerUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }

    /**
     * The owner itself counts as an ally, and any other entity is an ally exactly when the owner
     * says so. Only ownerless phantoms fall back to the superclass rule.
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

    public Team m_5647_() {
        if (this.m_269323_() != null) {
            LivingEntity livingentity = this.m_269323_();
            if (livingentity != null) {
                return livingentity.m_5647_();
            }
        }

        return super.m_5647_();
    }

    @Override
    public int getSpellLevel() {
        return this.spellLevelDamage;
    }

    public void setSpellLevelDamage(int spellLevel){
        this.spellLevelDamage = spellLevel;
    }

    public void m_7380_(CompoundTag compoundNBT) {
        super.m_7380_(compoundNBT);
        compoundNBT.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        compoundNBT.m_128405_("Life", this.life);
        if (this.ownerUUID != null) {
            compoundNBT.m_128362_("Owner", this.ownerUUID);
        }
    }

    public void m_7378_(CompoundTag compoundNBT) {
        super.m_7378_(compoundNBT);
        this.spellLevelDamage = compoundNBT.m_128451_("SpellLevelDamage");
        this.life = compoundNBT.m_128451_("Life");
        // With no Owner key, ownerUUID keeps its current value rather than being cleared.
        if (compoundNBT.m_128403_("Owner")) {
            this.ownerUUID = compoundNBT.m_128342_("Owner");
        }
    }

    public void m_8107_() {
        super.m_8107_();
        // Expiry trace: on the 240th call life is 240 and discardAttack runs, but it bursts only
        // if a target survives the filters. From the 241st call, its life > 240 test forces the
        // burst even with no targets.
        life++;
        if (life >= 240){
            discardAttack();
        }
        if (this.m_269323_() != null && !this.m_269323_().m_6084_()){
            discardAttack();
        }
    }

    /**
     * The superclass is never called and true is always returned, so the phantom's health is not
     * changed here; a qualifying hit only triggers the burst.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_7639_() != null && source.m_7639_() != m_269323_()){
            discardAttack();
        }
        return true;
    }

    public void discardAttack(){
        if (m_9236_() instanceof ServerLevel serverLevel && this.m_6084_()){
            // Targets are living entities in the bounding box grown by 2 on each axis. The owner,
            // entities allied with the owner, other phantoms and anything
            // AttackFind.FindCanNotAttack rejects for this phantom or its owner are dropped.
            List<LivingEntity> livingEntityList = m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(2.0D, 2.0D, 2.0D));
            livingEntityList.removeIf(livingEntity -> livingEntity == m_269323_());
            livingEntityList.removeIf(livingEntity -> m_269323_() != null && livingEntity.m_7307_(m_269323_()));
            livingEntityList.removeIf(livingEntity -> livingEntity instanceof PurpleSandPhantomEntity);
            livingEntityList.removeIf(livingEntity -> AttackFind.FindCanNotAttack(this, livingEntity));
            livingEntityList.removeIf(livingEntity -> m_269323_() != null && AttackFind.FindCanNotAttack(m_269323_(), livingEntity));
            // An empty target list leaves the phantom in place, unless the life > 240 clause
            // applies.
            if (!livingEntityList.isEmpty() || life > 240) {
                for (LivingEntity hurt : livingEntityList) {
                    DamageSource source = AttackFind.findDamageType(this, DamageTypes.f_268493_, this, this.m_269323_());
                    hurt.m_6469_(source, Main.rollDice(this.spellLevelDamage, 16, this.f_19796_));
                }
                for (int i = 0; i < 6; i++)
                    serverLevel.m_8767_(ParticleTypes.f_123771_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 5, 0.0D, 0.0D, 0.0D, 0.0D);
                if (!this.m_20067_()) this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSoundEvents.TELEPORT, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                this.m_146870_();
            }
        }
    }

    /**
     * f_20919_ rises by one per call; at 20, on a level whose m_5776_ is false and while the
     * entity is not yet removed, it is removed as DISCARDED.
     */
    public void m_6153_() {
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }

    @Nullable
    public Entity m_19749_() {
        return this.m_269323_();
    }
}
