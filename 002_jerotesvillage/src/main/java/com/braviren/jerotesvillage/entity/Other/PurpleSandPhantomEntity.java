/*
 * Summons a short-lived, motionless mob that bursts when touched, hit or timed out, and damages
 * nearby living entities on its owner's behalf. The owner is kept both as a live reference and as
 * a UUID, so getOwner can look it up again on a ServerLevel after only the UUID was read back from
 * saved data. Contact in m_7324_, damage from anyone but the owner in m_6469_, the life counter in
 * m_8107_ and the owner's death all lead into discardAttack. discardAttack deals the damage, shows
 * particles, plays a sound and then calls m_146870_. Life, the damage multiplier and the owner
 * UUID are saved by m_7380_ and read back by m_7378_.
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
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class PurpleSandPhantomEntity extends PathfinderMob implements BravirenVillageEntity, TraceableEntity {
    /**
     * Multiplier for the burst damage, saved as SpellLevelDamage.
     */
    public int spellLevelDamage = 1;
    /**
     * Counts m_8107_ calls. From 240 on, discardAttack is called on every call, and once the count
     * is above 240 the burst fires even with no target in reach.
     */
    private int life;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;
    public PurpleSandPhantomEntity(EntityType<PurpleSandPhantomEntity> entityType, Level world) {
        super(entityType, world);
    }

    @Override
    protected void m_8099_() {

    }
    /**
     * Starts from Mob.m_21552_, sets f_22276_ to 8 and the other three attributes to 0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_,0)
                .m_22268_(Attributes.f_22276_,8)
                .m_22268_(Attributes.f_22281_,0)
                .m_22268_(Attributes.f_22277_,0)
        ;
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
    protected void m_7324_(Entity pEntity) {
        // Pushing against any living entity other than another phantom or the owner sets off the
        // burst. The super call still runs afterwards, even if the burst has already called
        // m_146870_.
        if (pEntity instanceof LivingEntity) if (!(pEntity instanceof PurpleSandPhantomEntity)) if (pEntity != getOwner())discardAttack();
        super.m_7324_(pEntity);
    }
    @Nullable
    public LivingEntity getOwner() {
        // The owner is resolved lazily. After loading only ownerUUID is set, so the first call on
        // a ServerLevel looks the entity up and caches it. On the client, or when the lookup finds
        // no living entity, null is returned and the lookup is tried again on the next call.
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
        // Keeps the UUID in step with the reference, since only the UUID is written when saving.
        this.ownerUUID = pOwner == null ? null : pOwner.m_20148_();
    }
    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        pCompound.m_128405_("Life", this.life);
        if (this.ownerUUID != null) {
            pCompound.m_128362_("Owner", this.ownerUUID);
        }
    }
    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.spellLevelDamage = pCompound.m_128451_("SpellLevelDamage");
        this.life = pCompound.m_128451_("Life");
        // Owner is read only when present; otherwise ownerUUID keeps its current value.
        if (pCompound.m_128403_("Owner")) {
            this.ownerUUID = pCompound.m_128342_("Owner");
        }
    }
    @Override
    public void m_8107_() {
        super.m_8107_();
        // The counter is raised before the check, so a phantom loaded with Life 239 reaches 240
        // and tries to burst on its first call.
        ++this.life;
        if(this.life >= 240){
            discardAttack();
        }
        // An owner that is no longer alive ends the phantom early. An owner that does not resolve
        // (null) does not.
        if(getOwner() != null)
            if(!getOwner().m_6084_())
                discardAttack();
    }
    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Any damage whose m_7639_ differs from the owner sets off the burst; with no owner, a
        // source whose m_7639_ is null does not. True is returned either way, and because super is
        // never called no health is lost.
        if(pSource.m_7639_() != getOwner())
            discardAttack();
        return true;
    }
    /**
     * Acts only on the server and only while f_20919_ is 0. It gathers living entities in the
     * bounding box grown by 2 on each axis, then drops the owner, the owner's allies and every
     * phantom.
     */
    public void discardAttack() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            if(this.f_20919_ == 0){
                List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(2D,2D,2D));
                list.removeIf(mob -> mob == getOwner());
                list.removeIf(mob -> getOwner() != null && mob.m_7307_(getOwner()));
                list.removeIf(mob -> mob instanceof PurpleSandPhantomEntity);
                // At life 240 with nobody left in range nothing happens. The next call reaches 241
                // and the phantom vanishes without hitting anyone.
                if(!list.isEmpty() || life > 240){
                    for(LivingEntity livingEntity : list){
                        // A new damage source naming this phantom and its owner is made for each
                        // target. The amount is spellLevelDamage times a fresh value from
                        // Mth.m_216271_ with bounds 1 and 16, so with spellLevelDamage 3, a draw
                        // of 5 deals 15.
                        DamageSource damagesource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268493_),this,getOwner());
                        livingEntity.m_6469_(damagesource,this.spellLevelDamage * Mth.m_216271_(RandomSource.m_216327_(),1,16));
                    }
                    // Six sendParticles calls of five particles each, at random points around the
                    // body, with zero spread and speed.
                    for(int i = 0;i<6;++i){
                        serverLevel.m_8767_(ParticleTypes.f_123771_,
                                m_20208_(0.5D),
                                this.m_20187_(),
                                m_20262_(0.5D),
                                5, 0.0D, 0.0D, 0.0D, 0.0D);
                    }
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.TELEPORT, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }
                    // m_146870_ is reached only inside this branch, so a burst that fails the
                    // check leaves the phantom in place.
                    this.m_146870_();
                }
            }
        }
    }
    /**
     * Raises f_20919_ on each call and, on the server, removes the entity as DISCARDED once
     * f_20919_ reaches 20. Any nonzero f_20919_ also blocks discardAttack.
     */
    public void m_6153_() {
        this.f_20919_++;
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(RemovalReason.DISCARDED);
        }
    }
    /**
     * Reports the owner for TraceableEntity, resolving it through getOwner.
     */
    @Nullable
    @Override
    public Entity m_19749_() {
        return this.getOwner();
    }
}
