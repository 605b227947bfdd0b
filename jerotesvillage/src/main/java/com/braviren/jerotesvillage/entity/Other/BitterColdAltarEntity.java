/*
 * A stationary mob that keeps two attached part entities with it, resolves an owner from a saved
 * UUID, and periodically acts on living entities nearby. The constructor and m_7378_ both build
 * the parts through resetParts, and m_8119_ repositions them, then rebuilds them if either is
 * missing or more than 10 away. m_8107_ hurts the altar for 5 at intervals unless a non-hostile
 * BitterColdWarlockEntity is within 32. Every 120 counts it also applies effects to eligible
 * entities within 12. m_6469_ rejects several damage types, then scales or caps the damage it lets
 * through.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.jerotesvillage.control.NoRotationControl;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.BitterColdWarlockEntity;
import com.braviren.jerotesvillage.entity.Part.BitterColdAltarPart;
import com.braviren.jerotesvillage.entity.in.CanBeIllagerFactionEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.util.EntityUtils;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

import org.jetbrains.annotations.NotNull;

/**
 * The TraceableEntity contract is met by returning the lazily resolved owner, so that value may be
 * null until getOwner finds the entity by UUID.
 */
public class BitterColdAltarEntity extends PathfinderMob implements BravirenVillageEntity, TraceableEntity, CanBeIllagerFactionEntity {
    public AnimationState startAnimationState = new AnimationState();
    public AnimationState stopAnimationState = new AnimationState();

    /**
     * The altar owns both parts: removeParts discards them before every rebuild and when the altar
     * itself is removed, so one pair at most is live per altar.
     */
    private BitterColdAltarPart part_1;
    private BitterColdAltarPart part_2;

    private int life;
    /**
     * owner is only a cache. ownerUUID is what gets saved, and getOwner fills owner from it on
     * demand.
     */
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    public BitterColdAltarEntity(EntityType<BitterColdAltarEntity> type, Level world) {
        super(type, world);
        // The start animation begins at the f_19797_ value the entity has when it is built.
        this.startAnimationState.m_216977_(this.f_19797_);
        // Building the parts here means they exist before the first m_8119_ call.
        this.resetParts();
    }

    @Override
    protected void m_8099_() {
    }

    /**
     * Starts from Mob.m_21552_ and sets five attributes: three to 0.0, one to 50.0 and one to 1.0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.0);
        builder = builder.m_22268_(Attributes.f_22276_, 50.0);
        builder = builder.m_22268_(Attributes.f_22281_, 0.0);
        builder = builder.m_22268_(Attributes.f_22277_, 0.0);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0);
        return builder;
    }

    /**
     * Discards any existing pair first, then builds two parts with different size arguments. On a
     * ServerLevel where the altar has a PlayerTeam, each part's m_20149_ value is passed with that
     * team to m_6546_.
     */
    public void resetParts() {
        this.removeParts();
        this.part_1 = new BitterColdAltarPart(this, 0, 0, 1.5f, 1.0f, 3.5f, 1.0f);
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            PlayerTeam teams = this.m_5647_();
            if (teams != null) {
                serverLevel.m_6188_().m_6546_(this.part_1.m_20149_(), teams);
            }
        }
        this.part_1.m_20359_(this);
        this.part_1.setParent(this);
        this.part_2 = new BitterColdAltarPart(this, 0, 0, 0.5f, 5.0f, 1.0f, 1.0f);
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            PlayerTeam teams = this.m_5647_();
            if (teams != null) {
                serverLevel.m_6188_().m_6546_(this.part_2.m_20149_(), teams);
            }
        }
        this.part_2.m_20359_(this);
        this.part_2.setParent(this);
    }

    /**
     * m_8119_ calls this before it checks how far the parts are from the altar, so the check sees
     * freshly updated positions.
     */
    public void updateParts() {
        EntityUtils.updatePart(part_1, this);
        EntityUtils.updatePart(part_2, this);
    }

    /**
     * The null checks make calls made before any part exists, or repeated calls, do nothing.
     * Nulling the fields lets m_8119_ see the parts as missing and rebuild them.
     */
    private void removeParts() {
        if (this.part_1 != null) {
            this.part_1.m_142687_(RemovalReason.DISCARDED);
            this.part_1 = null;
        }
        if (this.part_2 != null) {
            this.part_2.m_142687_(RemovalReason.DISCARDED);
            this.part_2 = null;
        }
    }

    @Override
    public void m_142687_(@NotNull RemovalReason reason) {
        this.removeParts();
        super.m_142687_(reason);
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11983_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_11985_;
    }

    @Override
    protected float m_6121_() {
        return 5.0f;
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
    public boolean m_6060_() {
        return false;
    }

    @Override
    public boolean m_142079_() {
        return false;
    }

    @Override
    public void m_20256_(Vec3 vec3) {
        // Only the y component of any incoming velocity is kept, so x and z are always set to 0
        // while vertical motion passes through.
        super.m_20256_(new Vec3(0,vec3.f_82480_,0));
    }

    @NotNull
    @Override
    protected BodyRotationControl m_7560_() {
        return new NoRotationControl(this);
    }


    @Override
    public boolean isIllagerFaction() {
        // Returns true only when an owner resolves and isRaider accepts it. With no owner, the
        // altar is never counted in the faction.
        return this.getOwner() != null && BravirenVillageEntity.isRaider(this.getOwner());
    }

    @Nullable
    public LivingEntity getOwner() {
        Entity entity;
        // The lookup runs only while owner is unset, ownerUUID is known and the level is a
        // ServerLevel. A UUID that finds nothing, or finds a non-living entity, leaves owner null,
        // so the lookup is tried again on the next call.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel && (entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID)) instanceof LivingEntity) {
            this.owner = (LivingEntity)entity;
        }
        return this.owner;
    }

    public void setOwner(@Nullable LivingEntity livingEntity) {
        this.owner = livingEntity;
        // The UUID is kept in step with the reference, so saving and later lookups agree. Passing
        // null clears both.
        this.ownerUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // The Owner key is written only when a UUID is known, which is why m_7378_ checks for it
        // before reading.
        if (ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
        }
        // After the saved data is read, the parts made in the constructor are discarded and
        // rebuilt.
        this.resetParts();
    }


    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_6862_(false);
        // On the side where f_46443_ is false, the JUMP, LOOK, TARGET and MOVE flags on f_21345_
        // are set false on every call.
        if (!m_9236_().f_46443_) {
            this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
            this.f_21345_.m_25360_(Goal.Flag.LOOK, false);
            this.f_21345_.m_25360_(Goal.Flag.TARGET, false);
            this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
        }
        this.m_6210_();

        // If a part has been pushed, for example 12 away, the distance test below replaces both
        // parts with a fresh pair.
        this.updateParts();
        if (this.part_1 == null || this.part_2 == null || this.part_1.m_20270_(this) > 10 || this.part_2.m_20270_(this) > 10) {
            this.resetParts();
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        List<BitterColdWarlockEntity> listWarlock = this.m_9236_().m_45976_(BitterColdWarlockEntity.class, this.m_20191_().m_82377_((double)32,(double)32,(double)32));
        // A warlock is dropped if either one targets the other. It is also dropped if either side
        // has a team and m_7307_ against the altar fails. When neither side has a team, only the
        // targeting test can remove it.
        listWarlock.removeIf(entity -> this.m_5448_() == entity || entity.m_5448_() == this || ((this.m_5647_() != null || entity.m_5647_() != null) && !entity.m_7307_(this)));
        // While a warlock remains, particles appear at a random m_20227_ argument between -3 and
        // 3, plus 1.5. Otherwise the altar hurts itself for 5 whenever f_19797_ is a multiple of
        // 60, for example at 60, 120 and 180.
        if (!listWarlock.isEmpty()) {
            if (this.m_9236_() instanceof ServerLevel _level) _level.m_8767_(ParticleTypes.f_175821_, this.m_20208_(0.5), this.m_20227_((2*this.f_19796_.m_188500_()-1)*3D)+1.5, this.m_20262_(0.5), 15, 0.3, (double)0, 0.3, 0);
        } else if (this.f_19797_ % 60 == 0) {
            this.m_6469_(this.m_269291_().m_287172_(), 5.0f);
        }

        // The pulse runs only while f_20919_ is still 0. Once m_6153_ raises that value, pulses
        // stop.
        if (this.f_19797_ % 120 == 0 && this.f_20919_ == 0) {
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.BITTER_COLD_WARLOCK_ALTAR_USE, this.m_5720_(), 5.0f, 0.8f + this.m_217043_().m_188501_() * 0.4f);
            }
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                List<LivingEntity> list = serverLevel.m_45976_(LivingEntity.class, this.m_20191_().m_82377_((double)12,(double)12,(double)12));
                for (LivingEntity livingEntityDeter : list) {
                    // An entity is skipped in any of these cases: FindCanNotAttack rejects it;
                    // neither side has a team and it is a raider Mob with no targeting link to the
                    // altar; it is another altar; or it is an OwnableEntity with the same owner
                    // that neither targets the altar nor is targeted by it.
                    if (livingEntityDeter == null || this.m_20270_(livingEntityDeter) > 24.0f || BravirenVillageEntity.FindCanNotAttack(this, livingEntityDeter)
                            || (this.m_5647_() == null && livingEntityDeter.m_5647_() == null && livingEntityDeter instanceof Mob mob && (mob.m_5448_() != this && this.m_5448_() != mob && BravirenVillageEntity.isRaider(mob)))
                            || livingEntityDeter instanceof BitterColdAltarEntity || ((livingEntityDeter instanceof OwnableEntity ownable && ownable.m_269323_() == this.owner && (!(livingEntityDeter instanceof Mob mob) || mob.m_5448_() != this)) && this.m_5448_() != ownable)
                    ) continue;
                    // 240 is twice the 120-count pulse interval.
                    livingEntityDeter.m_146917_(livingEntityDeter.m_146888_() + (120*2));
                    if (!livingEntityDeter.m_9236_().f_46443_) {
                        // Both effects last 120, which matches the pulse interval, use amplifier
                        // 0, and name the altar as their source.
                        livingEntityDeter.m_147207_(new MobEffectInstance(MobEffects.f_19597_,120,0), this);
                        livingEntityDeter.m_147207_(new MobEffectInstance(MobEffects.f_19599_,120,0), this);
                    }
                }
                // One altar particle is sent per pulse, 0.1 above the base, however many entities
                // were affected.
                serverLevel.m_8767_(BravirenVillageParticleTypes.BITTER_COLD_ALTAR.get(),this.m_20185_(),this.m_20186_()+0.1,this.m_20189_(),0,0,0,0,0);
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        if (damageSource.m_276093_(DamageTypes.f_268671_)) {
            return false;
        }
        if (damageSource.m_276093_(DamageTypes.f_268612_)) {
            return false;
        }
        if (damageSource.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        if (damageSource.m_276093_(DamageTypes.f_268752_)) {
            return false;
        }
        if (damageSource.m_276093_(DamageTypes.f_268613_)) {
            return false;
        }
        if (damageSource.m_276093_(DamageTypes.f_268585_)) {
            return false;
        }
        if (damageSource.m_276093_(DamageTypes.f_268469_)) {
            return false;
        }
        if (damageSource.m_269533_(DamageTypeTags.f_268419_)) {
            return false;
        }
        // Any hit over 5 that gets past the rejections shows 24 bursts of 15 ice-rock particles
        // each, even if the damage is later capped.
        if (amount > 5.0f) {
            if (this.m_9236_() instanceof ServerLevel _level) {
                for (int i = 0; i < 24; ++i) {
                    _level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, BravirenVillageBlocks.ICE_ROCK.get().m_49966_()), this.m_20208_(0.5), this.m_20227_((2*this.f_19796_.m_188500_()-1)*3D)+1.5, this.m_20262_(0.5), 15, 0.3, (double)0, 0.3, 0);
                }
            }
        }
        // Sources in the f_268738_ tag pass unchanged and those in f_268745_ are tripled. A hit of
        // 300 or more also passes unchanged.
        if (damageSource.m_269533_(DamageTypeTags.f_268738_)) {
            return super.m_6469_(damageSource, amount);
        }
        if (damageSource.m_269533_(DamageTypeTags.f_268745_)) {
            return super.m_6469_(damageSource, amount*3);
        }
        if (amount >= 300.0f) {
            return super.m_6469_(damageSource, amount);
        }
        // toolLevel is the pickaxe tier's m_6624_ plus its f_44984_ enchantment level, and damage
        // is scaled by toolLevel/2. For example, tier 3 with level 2 gives 5, so a 6-point hit
        // deals 6*5/2 = 15.
        if (BravirenVillageEntity.isMeleeDamage(damageSource) && damageSource.m_7639_() instanceof LivingEntity living && living.m_21205_().m_41720_() instanceof PickaxeItem pickaxeItem) {
            int toolLevel = (int) (pickaxeItem.m_43314_().m_6624_() + pickaxeItem.getEnchantmentLevel(living.m_21205_(), Enchantments.f_44984_));
            return super.m_6469_(damageSource, amount*toolLevel/2);
        }
        // Any other hit over 5 is capped at 5. Hits of 5 or less fall through to false and leave
        // the altar unharmed.
        if (amount > 5.0f) {
            return super.m_6469_(damageSource, 5.0f);
        }
        return false;
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // A random float picks one of four facings in 90-degree steps. Above 0.75 gives 90, above
        // 0.5 gives 180, above 0.25 gives 270, and anything else keeps 0, so 0.6 yields 180.
        float faces = this.m_9236_().m_213780_().m_188501_();
        float facing = 0;
        if (faces > 0.75f) {
            facing = 90.0f;
        } else if (faces > 0.5f) {
            facing = 180.0f;
        } else if (faces > 0.25f) {
            facing = 270.0f;
        }
        this.m_146922_(facing);
        this.m_5616_(facing);
        this.m_5618_(facing);
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    /**
     * The first call starts the stop animation. Once f_20919_ reaches 20, and the altar is neither
     * on the m_5776_ side nor already m_213877_, it is discarded, and that also discards its
     * parts.
     */
    public void m_6153_() {
        if (this.f_20919_ <= 0) {
            this.stopAnimationState.m_216977_(this.f_19797_);
        }
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(RemovalReason.DISCARDED);
        }
    }

    @Nullable
    @Override
    public Entity m_19749_() {
        return this.getOwner();
    }
}
