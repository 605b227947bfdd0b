/*
 * A short-lived phantom that bursts once, damaging nearby living entities that are not its owner
 * or on the owner's side, and then removes itself. discardAttack is the one burst path. It is
 * called on contact (m_7324_), on a hit from a non-owner source (m_6469_), when the life counter
 * reaches 240, or when the owner no longer passes m_6084_. The owner is held both as a cached
 * LivingEntity and as a UUID; m_269323_ resolves the UUID lazily on a ServerLevel, and the owner
 * also decides the m_7307_ and m_5647_ answers. spellLevelDamage, life and the owner UUID are
 * written to and read back from the CompoundTag.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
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
import net.minecraft.world.scores.PlayerTeam;

public class PurpleSandPhantomEntity extends Mob implements BravirenEntity, TraceableEntity, OwnableEntity {

    /**
     * Multiplier applied to every burst hit; it starts at 1 for a fresh instance but is
     * overwritten from the SpellLevelDamage key when loaded.
     */
    public int spellLevelDamage = 1;
    
    /**
     * Counts calls of m_8107_ since the phantom was created and is saved as Life, so a reloaded
     * phantom keeps its remaining time.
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
        builder = builder.m_22268_(Attributes.f_22279_, 0);
        builder = builder.m_22268_(Attributes.f_22276_, 8D);
        builder = builder.m_22268_(Attributes.f_22281_, 0);
        builder = builder.m_22268_(Attributes.f_22277_, 0);
        return builder;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11910_;
    }

    @Override
    protected float m_6121_() {
        return 10F;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    // touching any living entity other than the owner or another phantom sets it off
    @Override
    protected void m_7324_(Entity entityIn) {
        if ((entityIn instanceof LivingEntity) && !(entityIn instanceof PurpleSandPhantomEntity) && entityIn != this.m_269323_()) {
            this.discardAttack();
        }
        super.m_7324_(entityIn);
    }

    @Nullable
    @Override
    public UUID m_21805_() {
        return this.ownerUUID;
    }

    @Nullable
    @Override
    public LivingEntity m_269323_() {
        // After loading from a tag only ownerUUID is set, so the first call on a ServerLevel looks
        // the entity up by UUID and caches it; elsewhere, or when the lookup finds no
        // LivingEntity, null is returned and the lookup is retried on the next call.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity)entity;
            }
        }

        return this.owner;
    }

    /**
     * Keeps the cached entity and the saved UUID in step; passing null clears both.
     */
    public void setOwner(@Nullable LivingEntity ownerIn) {
        this.owner = ownerIn;
        this.ownerUUID = ownerIn == null ? null : ownerIn.m_20148_();
    }

    @Override
    public boolean m_7307_(Entity entityIn) {
        // The owner itself counts as allied, and otherwise the owner's own m_7307_ answer is used,
        // so the phantom sides with whoever its owner does; with no owner it falls back to Mob's
        // behaviour.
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
        // Reports the owner's team when there is one, so team checks treat the phantom as part of
        // it.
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
        compound.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        compound.m_128405_("Life", this.life);
        if (this.ownerUUID != null) {
            compound.m_128362_("Owner", this.ownerUUID);
        }
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.spellLevelDamage = compound.m_128451_("SpellLevelDamage");
        this.life = compound.m_128451_("Life");
        // The Owner key is optional; without it ownerUUID keeps its current value.
        if (compound.m_128403_("Owner")) {
            this.ownerUUID = compound.m_128342_("Owner");
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // With life starting at 0, the 240th call reaches 20 * 12 and calls discardAttack. If
        // nothing is in range, that call does nothing, because the burst also accepts life > 240.
        // The burst then happens on the 241st call.
        this.life = this.life + 1;
        if (this.life >= 20 * 12) {
            this.discardAttack();
        }
        // An owner failing m_6084_ also triggers discardAttack, subject to the same
        // target-or-expiry condition.
        if (this.m_269323_() != null) {
            if (!this.m_269323_().m_6084_()) {
                this.discardAttack();
            }
        }
    }

    // takes no damage, but being hit by anyone other than the owner sets it off
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_7639_() != null && source.m_7639_() != this.m_269323_()){
            this.discardAttack();
        }
        return true;
    }

    public void discardAttack(){
        {
            // Bursts only on a ServerLevel and only while m_6084_ holds for the phantom.
            if (this.m_9236_() instanceof ServerLevel level) {
                if (this.m_6084_()) {
                    // Candidates are living entities in the bounding box grown by 2 on each axis.
                    // The filters drop the owner, anything whose m_7307_ check against the owner
                    // is true, other phantoms, and anything AttackFind rejects for the phantom or
                    // for its owner.
                    List<LivingEntity> entitiesHurts = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(2.0, 2.0, 2.0));
                    entitiesHurts.removeIf(livingEntity -> livingEntity == this.m_269323_());
                    entitiesHurts.removeIf(entity -> this.m_269323_() != null && entity.m_7307_(this.m_269323_()));
                    entitiesHurts.removeIf(entity -> entity instanceof PurpleSandPhantomEntity);
                    entitiesHurts.removeIf(entity -> AttackFind.FindCanNotAttack(this, entity));
                    entitiesHurts.removeIf(entity -> {
                        if (this.m_269323_() != null) {
                            return AttackFind.FindCanNotAttack(this.m_269323_(), entity);
                        }
                        return false;
                    });
                    // burst only when a target is in range or the lifetime has run out
                    if (!entitiesHurts.isEmpty() || this.life > 20 * 12) {
                        for (LivingEntity livingEntity : entitiesHurts) {
                            // Each hit builds a new DamageSource from the registry, with this
                            // phantom and its owner (possibly null) as the entity arguments. The
                            // amount is spellLevelDamage times Main.randomReach(random, 1, 16).
                            DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268493_), this, this.m_269323_());
                            livingEntity.m_6469_(damageSource, this.spellLevelDamage * Main.randomReach(this.m_217043_(), 1, 16));
                        }
                        // Six particle calls of five particles each around the body come first,
                        // then the sound unless m_20067_ is true, and finally m_146870_ removes
                        // the phantom.
                        for (int i = 0; i < 6; i++) {
                            level.m_8767_(ParticleTypes.f_123771_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 5, (double) 0, (double) 0, (double) 0, 0.0D);
                        }
                        if (!this.m_20067_())
                            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSounds.TELEPORT, this.m_5720_(), 10F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                        this.m_146870_();
                    }
                }
            }
        }
    }

    /**
     * Once f_20919_ reaches 20, the phantom removes itself with DISCARDED. This only happens while
     * m_5776_ and m_213877_ are both false.
     */
    public void m_6153_() {
        ++this.f_20919_;
        if (this.f_20919_ >= 20) {
            if (!this.m_9236_().m_5776_() && !this.m_213877_()) {
                this.m_142687_(RemovalReason.DISCARDED);
            }
        }

    }

    /**
     * Reports the owner through m_269323_ for the TraceableEntity contract.
     */
    @Nullable
    public Entity m_19749_() {
        return this.m_269323_();
    }

}
