/*
 * Implements a stationary chain creature that pins a prisoner. Once setPrisoner stores a target,
 * every living tick moves the chain onto the prisoner's middle and reapplies a five-tick
 * enslavement effect, so the effect lapses soon after the chain stops acting. Owner and prisoner
 * are held as live references plus UUIDs: the UUIDs are saved, and the references are re-resolved
 * lazily on the server only. The chain ignores gravity, collision, horizontal motion and goals. It
 * loses 4 health every 60 ticks, and it takes 20 damage per tick once it has been used and has no
 * living prisoner. Its cube-shaped box is sized by a synced float.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.google.common.annotations.VisibleForTesting;
import com.braviren.jerotesvillage.entity.in.CanBeIllagerFactionEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.jerotesvillage.control.NoRotationControl;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

import org.jetbrains.annotations.NotNull;

public class AnimatedChainEntity extends PathfinderMob implements BravirenEntity, TraceableEntity, CanBeIllagerFactionEntity, OwnableEntity {
    /**
     * Edge length of the cube hitbox, synced so the client rebuilds the same box; defaults to 1
     * and is clamped to 0–256 by setSize.
     */
    private static final EntityDataAccessor<Float> ID_SIZE = SynchedEntityData.m_135353_(AnimatedChainEntity.class, EntityDataSerializers.f_135029_);

    /**
     * 0 until a prisoner is first assigned, then 1 for good; saved as "HasUse" and used by aiStep
     * to break a chain whose prisoner is gone.
     */
    public int hasUse;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private LivingEntity prisoner;
    @Nullable
    private UUID prisonerUUID;
    public AnimatedChainEntity(EntityType<? extends AnimatedChainEntity> type, Level world) {
        super(type, world);
        this.m_252801_();
    }

    @Override
    protected void m_8099_() {
    
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Movement speed, attack damage and follow range are 0, and knockback resistance is 1, so
        // the chain cannot move, hit or knock back on its own; 12 health with the 4-per-60-tick
        // decay lasts three hits.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.0);
        builder = builder.m_22268_(Attributes.f_22276_, 12.0);
        builder = builder.m_22268_(Attributes.f_22281_, 0.0);
        builder = builder.m_22268_(Attributes.f_22277_, 0.0);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0);
        return builder;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11794_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_11744_;
    }

    @Override
    protected float m_6121_() {
        return 2.0F;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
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

    @Override
    public boolean m_6063_() {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_6060_() {
        return false;
    }

    @Override
    public boolean m_142079_() {
        return false;
    }

    @Override
    public boolean m_203117_() {
        return false;
    }

    // Only vertical motion is kept
    @Override
    public void m_20256_(Vec3 pDeltaMovement) {
        super.m_20256_(new Vec3(0.0, pDeltaMovement.f_82480_, 0.0));
    }

    @NotNull
    @Override
    protected BodyRotationControl m_7560_() {
        return new NoRotationControl(this);
    }

    @Override
    public @Nullable UUID m_21805_() {
        return this.ownerUUID;
    }

    @Override
    public @Nullable LivingEntity m_269323_() {
        if (this.owner == null && this.ownerUUID != null) {
            if (this.m_9236_() instanceof ServerLevel) {
                Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
                if (entity instanceof LivingEntity) {
                    this.owner = (LivingEntity)entity;
                }
            }
        }

        return this.owner;
    }

    public void setOwner(@Nullable LivingEntity livingEntity) {
        this.owner = livingEntity;
        this.ownerUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }

    @Override
    public @Nullable PlayerTeam m_5647_() {
        if (this.m_269323_() != null) {
            LivingEntity livingEntity = this.m_269323_();
            if (livingEntity != null) {
                return livingEntity.m_5647_();
            }
        }

        return super.m_5647_();
    }

    @Nullable
    public LivingEntity getPrisoner() {
        if (this.prisoner == null && this.prisonerUUID != null) {
            if (this.m_9236_() instanceof ServerLevel) {
                Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.prisonerUUID);
                if (entity instanceof LivingEntity) {
                    this.prisoner = (LivingEntity)entity;
                }
            }
        }

        return this.prisoner;
    }

    /**
     * Marks the chain as used even when given null, so clearing the prisoner makes aiStep break
     * the chain on its next living tick.
     */
    public void setPrisoner(@Nullable LivingEntity livingEntity) {
        this.prisoner = livingEntity;
        this.prisonerUUID = livingEntity == null ? null : livingEntity.m_20148_();
        this.hasUse = 1;
        this.m_20011_(this.m_142242_());
    }

    @VisibleForTesting
    public void setSize(float size) {
        // Example: setSize(300) stores 256 and setSize(-1) stores 0. The box, position and
        // dimensions are then refreshed from the new value.
        float f = Mth.m_14036_(size, 0.0F, 256.0F);
        this.f_19804_.m_135381_(ID_SIZE, f);
        this.m_20011_(this.m_142242_());
        this.m_20090_();
        this.m_6210_();
    }

    public float getSize() {
        return this.f_19804_.m_135370_(ID_SIZE);
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("HasUse", this.hasUse);

        // The size is saved beside the owner and prisoner UUIDs; null UUIDs are skipped so loading
        // can tell that none was set.
        compoundTag.m_128350_("Size", this.getSize());
        if (this.ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }
        if (this.prisonerUUID != null) {
            compoundTag.m_128362_("Prisoner", this.prisonerUUID);
        }
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        // Size is applied before the parent reads position data. A tag without "Size" reads as 0
        // and gives a zero-sized box.
        this.setSize(compoundTag.m_128457_("Size"));
        super.m_7378_(compoundTag);
        this.hasUse = compoundTag.m_128451_("HasUse");
        if (compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
        }
        if (compoundTag.m_128403_("Prisoner")) {
            this.prisonerUUID = compoundTag.m_128342_("Prisoner");
        }
        // Rebuilds the box once position and size are both loaded, since the box depends on both.
        this.m_20011_(this.m_142242_());
    }


    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ID_SIZE, 1.0F);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // Runs on the client when the synced size arrives, so its box matches the server's.
        if (ID_SIZE.equals(entityDataAccessor)) {
            this.m_6210_();
        }

        super.m_7350_(entityDataAccessor);
    }

    // Keeps the position unchanged while the dimensions are refreshed
    @Override
    public void m_6210_() {
        double d = this.m_20185_();
        double e = this.m_20186_();
        double f = this.m_20189_();
        super.m_6210_();
        this.m_6034_(d, e, f);
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        // An eye height of 0 places the eyes at the entity's position, the bottom of its cube.
        return 0.0F;
    }

    @Override
    protected AABB m_142242_() {
        // Example: size 2 at (10, 64, 10) gives a box from x 9 to 11, y 64 to 66 and z 9 to 11, a
        // cube standing on the position and centred on x and z.
        return AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() + (double)(this.getSize() / 2.0F), this.m_20189_()), this.getSize(), this.getSize(), this.getSize());
    }

    public boolean isIllagerFaction() {
        // True only when an owner resolves and EntityFactionFind counts it as a raider.
        return this.m_269323_() != null && EntityFactionFind.isRaider(this.m_269323_());
    }
    @Override
    public void setIllagerFaction(boolean valid) {

    }


    @Override
    public void m_8119_() {
        super.m_8119_();
        // Reapplied every tick so nothing can turn collision back on or restore gravity for the
        // chain.
        this.f_19794_ = true;
        this.m_20242_(true);
        this.m_6862_(false);
        if (!this.m_9236_().f_46443_) {
            // On the server all four goal flags stay disabled each tick, so no goal could run even
            // if one were added.
            this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
            this.f_21345_.m_25360_(Goal.Flag.LOOK, false);
            this.f_21345_.m_25360_(Goal.Flag.TARGET, false);
            this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
        }
    }
    @Override
    public void m_8107_() {
        super.m_8107_();
        this.m_20095_();
        // Drops a target that has died or is a creative or spectator player.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player && (((Player) this.m_5448_()).m_7500_() || ((Player) this.m_5448_()).m_5833_()))) {
            this.m_6710_(null);
        }
        // Clears any accumulated freezing each tick.
        if (this.m_146888_() > 0) {
            this.m_146917_(0);
        }
        // The chain wears down over time
        if (this.f_19797_ % 60 == 0) {
            // Each accepted hit removes 4 of the 12 health, so an unused chain dies after three
            // such hits unless it heals.
            this.m_6469_(this.m_269291_().m_287172_(), 4.0F);
        }
        if (this.getPrisoner() != null) {
            // Centres the cube on the prisoner's mid-height. Example: a prisoner at y 64 and 1.8
            // tall has its middle at 64.9, so a size-1 chain moves to 64.4 and its box spans 64.4
            // to 65.4.
            this.m_6027_(this.getPrisoner().m_20185_(), this.getPrisoner().m_20227_(0.5) - (double)(this.getSize() / 2.0F), this.getPrisoner().m_20189_());
            if (!this.getPrisoner().m_9236_().f_46443_) {
                // The effect lasts only 5 ticks and is reapplied every living tick, so it ends
                // within a few ticks after the chain releases the prisoner or is destroyed.
                this.getPrisoner().m_147207_(new MobEffectInstance(BravirenMobEffects.ENSLAVEMENT.get(), 5, 0, false, false), this);
            }
        }
        // Once used, the chain breaks when its prisoner is gone
        if (this.hasUse == 1 && (this.getPrisoner() == null || !this.getPrisoner().m_6084_())) {
            // 20 is more than the full 12 health, so one accepted hit destroys a used chain whose
            // prisoner is missing, dead, or not yet resolved from its UUID.
            this.m_6469_(this.m_269291_().m_287172_(), 20.0F);
        }
    }
    @Override
    public boolean m_6469_(DamageSource damageSource, float f) {
        // Sources this entity is invulnerable to go straight to the parent, which handles
        // invulnerability.
        if (this.m_6673_(damageSource)) {
            return super.m_6469_(damageSource, f);
        }
        else {
            // The chain refuses the listed damage tag and each of the six listed damage types, so
            // none of them can hurt it.
            if (damageSource.m_269533_(DamageTypeTags.f_268549_)) {
                return false;
            } else if (damageSource.m_276093_(DamageTypes.f_268612_)) {
                return false;
            } else if (damageSource.m_276093_(DamageTypes.f_268722_)) {
                return false;
            } else if (damageSource.m_276093_(DamageTypes.f_268752_)) {
                return false;
            } else if (damageSource.m_276093_(DamageTypes.f_268613_)) {
                return false;
            } else if (damageSource.m_276093_(DamageTypes.f_268585_)) {
                return false;
            } else if (damageSource.m_276093_(DamageTypes.f_268469_)) {
                return false;
            } else if (this.m_9236_() instanceof ServerLevel serverLevel) {
                // Sends 24 block-particle bursts at the point half a size from the position on
                // each axis; for size 1 that is (x+0.5, y+0.5, z+0.5).
                for(int i = 0; i < 24; ++i) {
                    serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50184_.m_49966_()), this.getChainX(0.5), this.getChainY(0.5), this.getChainZ(0.5), 0, 0.3, 0.0, 0.3, 0.0);
                }

            }

            return super.m_6469_(damageSource, f);
        }

    }
    public double getChainX(double scale) {
        // The offset scales with size. Example: size 2 and scale 0.5 give x + 1.
        return this.m_20185_() + (double)this.getSize() * scale;
    }
    @Override
    public double m_20208_(double scale) {
        // Maps a random value in [0, 1) to a factor in [-scale, scale) before the size is applied.
        // Example: a draw of 0.75 with scale 1 gives 0.5, so the result is x + size × 0.5.
        return this.getChainX((2.0 * this.f_19796_.m_188500_() - 1.0) * scale);
    }
    public double getChainY(double scale) {
        return this.m_20186_() + (double)this.getSize() * scale;
    }
    public double getRandomY(double scale) {
        // Same spread as the x and z variants but vertical; it does not override the inherited
        // random-y method.
        return this.getChainY((2.0 * this.f_19796_.m_188500_() - 1.0) * scale);
    }
    public double getChainZ(double scale) {
        return this.m_20189_() + (double)this.getSize() * scale;
    }
    @Override
    public double m_20262_(double scale) {
        return this.getChainZ((2.0 * this.f_19796_.m_188500_() - 1.0) * scale);
    }

    @Override
    public @Nullable SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // Every freshly spawned chain starts at size 1, whatever the saved default says.
        this.setSize(1.0F);
        return super.m_6518_(levelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    public void m_6153_() {
        // Counts death ticks and discards the chain on the server once the counter reaches 20,
        // unless it has already been removed; this replaces the parent's death handling.
        ++f_20919_;
        if (f_20919_ >= 20 && !m_9236_().m_5776_() && !m_213877_()) {
            m_142687_(RemovalReason.DISCARDED);
        }
    }
    @org.jetbrains.annotations.Nullable
    @Override
    public Entity m_19749_() {
        // Gives the same owner as getOwner, so code that traces entity owners finds the chain's
        // owner.
        return this.m_269323_();
    }
}
