/*
 * A short-lived entity that bursts when touched, struck, expired or orphaned, damaging nearby
 * living entities and then removing itself. The owner is kept both as a cached reference and as a
 * UUID, and m_269323_ resolves the UUID lazily on a ServerLevel; that result drives the ally and
 * team checks, the burst's target filter and the damage source. The life counter and
 * spellLevelDamage are saved to the tag, and m_8107_ uses life for a 240-tick expiry. All burst
 * triggers go through discardAttack, which acts only on the server while f_20919_ is zero.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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

public class PurpleSandPhantomEntity extends PathfinderMob implements BravirenVillageEntity, TraceableEntity, OwnableEntity {
    /**
     * Multiplier on a random roll between 1 and 16 for each target, so a value of 3 deals 3 times
     * the roll.
     */
    public int spellLevelDamage = 1;
    /**
     * Counted up once per m_8107_ call and saved under "Life", so a reload keeps the remaining
     * time.
     */
    private int life;

    /**
     * Null after a reload until m_269323_ finds the entity for ownerUUID.
     */
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    public PurpleSandPhantomEntity(EntityType<PurpleSandPhantomEntity> type, Level world){
        super(type, world);
    }
    @Override
    protected void m_8099_() {
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0);
        builder = builder.m_22268_(Attributes.f_22276_, 8);
        builder = builder.m_22268_(Attributes.f_22281_, 0);
        builder = builder.m_22268_(Attributes.f_22277_, 0);
        return builder;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11910_;
    }
    @Override
    protected float m_6121_() {
        return 10;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    protected void m_7324_(Entity entity) {
        // Any living entity other than another phantom or the owner sets off the burst; the super
        // call still runs afterwards, even if the burst removed this entity.
        if((entity instanceof LivingEntity) && !(entity instanceof PurpleSandPhantomEntity)){
            if(entity != m_269323_()){
                discardAttack();
            }
        }
        super.m_7324_(entity);
    }

    @Override
    public @Nullable UUID m_21805_() {
        return this.ownerUUID;
    }
    @Override
    public @Nullable LivingEntity m_269323_() {
        // The lookup runs only with no cached owner, a stored UUID and a ServerLevel; if no
        // LivingEntity is found, owner stays null and the lookup repeats on the next call.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity)entity;
            }
        }
        return this.owner;
    }

    /**
     * Keeps the reference and the UUID in step; passing null clears both.
     */
    public void setOwner(@Nullable LivingEntity livingEntity) {
        this.owner = livingEntity;
        this.ownerUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }
    @Override
    public boolean m_7307_(Entity entity) {
        // The owner counts as an ally, and any other entity is judged by the owner's own ally
        // test; without an owner the super result applies.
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
        if (this.m_269323_() != null && (livingentity = this.m_269323_()) != null) {
            return livingentity.m_5647_();
        }
        return super.m_5647_();
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        compoundTag.m_128405_("Life", this.life);
        if (this.ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }
    }
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.spellLevelDamage = compoundTag.m_128451_("SpellLevelDamage");
        this.life = compoundTag.m_128451_("Life");
        // When the tag has no "Owner" key, ownerUUID keeps its current value.
        if (compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
        }
    }
    @Override
    public void m_8107_() {
        super.m_8107_();
        this.life++;
        // On the 240th tick the list may still be empty; discardAttack then keeps the entity, and
        // on the next tick life is 241 and removal is forced.
        if(this.life >= 240){
            discardAttack();
        }
        // If the resolved owner fails its m_6084_ check, the phantom bursts instead of lingering.
        if(this.m_269323_() != null) {
            if (!this.m_269323_().m_6084_()) {
                discardAttack();
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        // Any source whose m_7639_ is not the owner sets off the burst; the amount is never passed
        // to super, and true is returned in every case.
        if(damagesource.m_7639_() != this.m_269323_()) {
            discardAttack();
        }
        return true;
    }

    public void discardAttack(){
        if(this.m_9236_() instanceof ServerLevel level) {
            if(this.f_20919_ == 0){
                // The search box is this entity's bounding box grown by 2 along each axis.
                List<LivingEntity> livingEntityList = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(2, 2, 2));
                livingEntityList.removeIf(livingEntity -> livingEntity == this.m_269323_());
                // Removes the owner's allies; with no owner the predicate is false, so nothing is
                // dropped here.
                livingEntityList.removeIf(livingEntity -> this.m_269323_() != null && livingEntity.m_7307_(this.m_269323_()));
                livingEntityList.removeIf(livingEntity -> livingEntity instanceof PurpleSandPhantomEntity);
                // With no targets and life at most 240, nothing happens, so a trigger with nobody
                // in range does not use up the phantom.
                if(!livingEntityList.isEmpty() || this.life > 240) {
                    for (LivingEntity livingEntitys : livingEntityList) {
                        // A new source is built for each target; it carries this entity and the
                        // owner, which may be null.
                        DamageSource damageSource = new DamageSource(
                                this.m_9236_().m_9598_().m_175515_(Registries.f_268580_)
                                        .m_246971_(DamageTypes.f_268493_), this, m_269323_());
                        livingEntitys.m_6469_(damageSource, this.spellLevelDamage * Mth.m_216271_(RandomSource.m_216327_(), 1, 16));
                    }
                    for (int i = 0; i < 6; i++) {
                        level.m_8767_(ParticleTypes.f_123771_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 5, 0D, 0D, 0D, 0D);
                    }
                    if(!this.m_20067_()) {
                        // Pitch is 0.8 plus 0.4 times a random float from f_19796_.
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.TELEPORT, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }
                    this.m_146870_();
                }
            }
        }
    }

    /**
     * Removes the entity once the death timer reaches 20 ticks.
     */
    protected void m_6153_() {
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }

    /**
     * Returns the same owner that m_269323_ resolves, including its lazy UUID lookup.
     */
    public @Nullable Entity m_19749_() {
        return this.m_269323_();
    }
}
