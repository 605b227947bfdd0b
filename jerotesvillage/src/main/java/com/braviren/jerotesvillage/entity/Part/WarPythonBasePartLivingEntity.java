/*
 * A LivingEntity used as a segment that follows a parent located by UUID. It stores the parent id
 * and a body index in synced entity data. On each server tick after the first 20, it is placed on
 * a circle of the given radius around the parent, at angleYaw plus the parent's yaw and raised by
 * offsetY. It is discarded once the parent is removed or cannot be found. Hits, interactions, and
 * the mob effects, fire ticks and freeze ticks it collects are passed on to the parent. getParent
 * resolves only on a ServerLevel, so on the client every parent-dependent branch sees null.
 */
package com.braviren.jerotesvillage.entity.Part;

import com.google.common.collect.ImmutableList;
import com.braviren.braviren.entity.EntityTrueBasePart;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class WarPythonBasePartLivingEntity extends LivingEntity implements EntityTrueBasePart {
    /**
     * A synced integer that defaults to 0 and is saved as "BodyIndex"; a change to it triggers
     * m_6210_ through m_7350_.
     */
    private static final EntityDataAccessor<Integer> BODYINDEX = SynchedEntityData.m_135353_(WarPythonBasePartLivingEntity.class, EntityDataSerializers.f_135028_);
    /**
     * A synced optional parent UUID, empty by default; getParent resolves it against the
     * ServerLevel on every call.
     */
    private static final EntityDataAccessor<Optional<UUID>> PARENT_UUID = SynchedEntityData.m_135353_(WarPythonBasePartLivingEntity.class, EntityDataSerializers.f_135041_);
    public EntityDimensions multipartSize;
    /**
     * radius, angleYaw (held in radians) and offsetY place the part relative to the parent, and
     * all three are saved and loaded with the NBT.
     */
    public float radius;
    public float angleYaw;
    public float offsetY;

    /**
     * This constructor sets no parent and leaves radius, angleYaw and offsetY at 0 until m_7378_
     * reads them.
     */
    public WarPythonBasePartLivingEntity(EntityType type, Level level) {
        super(type, level);
        this.multipartSize = type.m_20680_();
    }

    public WarPythonBasePartLivingEntity(EntityType type, LivingEntity parent, float radius, float angleYaw, float offsetY) {
        super(type, parent.m_9236_());
        this.setParent(parent);
        this.radius = radius;
        // Stored in radians after a 90-degree shift. With angleYaw 0 and parent yaw 0, the cos
        // term is 0 and the sin term is 1, so the part sits radius blocks along +z.
        this.angleYaw = (angleYaw + 90.0F) * 0.017453292F;
        this.offsetY = offsetY;
    }

    /**
     * Starts from Mob.m_21552_ and sets five attribute values on top of it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35);
        builder = builder.m_22268_(Attributes.f_22280_, 1.0);
        builder = builder.m_22268_(Attributes.f_22276_, 20.0);
        builder = builder.m_22268_(Attributes.f_22281_, 2.0);
        builder = builder.m_22268_(Attributes.f_22277_, 64.0);
        return builder;
    }

    public boolean m_7306_(@NotNull Entity pEntity) {
        return this == pEntity || this.getParent() == pEntity;
    }

    public boolean m_6087_() {
        return true;
    }

    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }

    public boolean m_20329_(Entity entityIn) {
        return false;
    }

    public boolean m_142066_() {
        return false;
    }

    public void m_6138_() {
    }

    @Nullable
    public ItemStack m_142340_() {
        Entity parent = this.getParent();
        // With no resolved parent, as always on the client, this returns ItemStack.f_41583_ rather
        // than null.
        return parent != null ? parent.m_142340_() : ItemStack.f_41583_;
    }

    protected void m_7324_(Entity entityIn) {
        // The superclass call is skipped for entities of this part's own type and, when a parent
        // exists, for entities of the parent's type.
        if (entityIn.m_6095_() != this.m_6095_() && (this.getParent() == null || entityIn.m_6095_() != this.getParent().m_6095_())) {
            super.m_7324_(entityIn);
        }

    }

    public Iterable<ItemStack> m_6168_() {
        return ImmutableList.of();
    }

    public ItemStack m_6844_(EquipmentSlot slotIn) {
        return ItemStack.f_41583_;
    }

    public void m_8061_(EquipmentSlot slotIn, ItemStack stack) {
    }

    public void m_21229_() {
    }

    public boolean m_142079_() {
        // Returns false whenever a parent exists and its own m_142079_ is false; otherwise the
        // superclass decides. The next two methods follow the same rule.
        return this.getParent() != null && !this.getParent().m_142079_() ? false : super.m_142079_();
    }

    public boolean m_203117_() {
        return this.getParent() != null && !this.getParent().m_203117_() ? false : super.m_203117_();
    }

    public boolean m_6060_() {
        return this.getParent() != null && !this.getParent().m_6060_() ? false : super.m_6060_();
    }

    protected void m_7840_(double fallDistance, boolean onGround, BlockState state, BlockPos pos) {
        // The superclass m_7840_ runs only for a part whose parent does not resolve.
        if (this.getParent() == null) {
            super.m_7840_(fallDistance, onGround, state, pos);
        }

    }

    /**
     * Scales damage forwarded to the parent in m_6469_: with the default 0.8, a hit of 10 reaches
     * the parent as 8.
     */
    public float damageMultiplier = 0.8F;
    public Entity cachedParent;

    @Nullable
    public UUID getParentId() {
        // An empty optional is returned as null.
        return this.f_19804_.m_135370_(PARENT_UUID).orElse(null);
    }

    public void setParentId(@Nullable UUID uniqueId) {
        this.f_19804_.m_135381_(PARENT_UUID, Optional.ofNullable(uniqueId));
    }

    public void setInitialPartPos(Entity parent) {
        // Snaps straight onto the orbit point using the parent's current position and yaw;
        // forceResetPosition aims at the same point but moves only part of the way.
        this.m_6034_(parent.m_20185_() + (double)this.radius * Math.cos((double)(parent.m_146908_() * 0.017453292F + this.angleYaw)), parent.m_20186_() + (double)this.offsetY, parent.m_20189_() + (double)this.radius * Math.sin((double)(parent.m_146908_() * 0.017453292F + this.angleYaw)));
    }

    public int getBodyIndex() {
        return this.f_19804_.m_135370_(BODYINDEX);
    }

    public void setBodyIndex(int index) {
        this.f_19804_.m_135381_(BODYINDEX, index);
    }

    /**
     * Looks the id up with ServerLevel.m_8791_ on every call. It returns null on the client, when
     * no id is set, or when the lookup finds nothing.
     */
    public Entity getParent() {
        UUID id = this.getParentId();
        if (id != null && this.m_9236_() instanceof ServerLevel) {
            ServerLevel serverLevel = (ServerLevel)this.m_9236_();
            return serverLevel.m_8791_(id);
        } else {
            return null;
        }
    }

    public void setParent(Entity entity) {
        // The entity must be non-null, since its m_20148_ is read directly.
        this.setParentId(entity.m_20148_());
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // The UUID is written only when set, and m_7378_ checks m_128403_ before reading it, so a
        // part with no parent saves and loads without the key.
        if (this.getParentId() != null) {
            compound.m_128362_("ParentUUID", this.getParentId());
        }

        compound.m_128405_("BodyIndex", this.getBodyIndex());
        // angleYaw is saved in radians and restored as-is, so reloading does not apply the
        // 90-degree shift from the constructor a second time.
        compound.m_128350_("AngleYaw", this.angleYaw);
        compound.m_128350_("Radius", this.radius);
        compound.m_128350_("OffsetY", this.offsetY);
        compound.m_128350_("DamageMultiplier", this.damageMultiplier);
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128403_("ParentUUID")) {
            this.setParentId(compound.m_128342_("ParentUUID"));
        }

        this.setBodyIndex(compound.m_128451_("BodyIndex"));
        this.angleYaw = compound.m_128457_("AngleYaw");
        this.radius = compound.m_128457_("Radius");
        this.offsetY = compound.m_128457_("OffsetY");
        this.damageMultiplier = compound.m_128457_("DamageMultiplier");
    }

    protected void m_8097_() {
        super.m_8097_();
        // Both accessors must be defined here with their defaults before the getters and setters
        // above can read or write them.
        this.m_20088_().m_135372_(PARENT_UUID, Optional.empty());
        this.m_20088_().m_135372_(BODYINDEX, 0);
    }

    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // A change to either the parent id or the body index triggers m_6210_ before the
        // superclass handler runs.
        if (PARENT_UUID.equals(entityDataAccessor)) {
            this.m_6210_();
        }

        if (BODYINDEX.equals(entityDataAccessor)) {
            this.m_6210_();
        }

        super.m_7350_(entityDataAccessor);
    }

    public void forceResetPosition() {
        Entity parent = this.getParent();
        if (parent != null) {
            Vec3 targetPos = new Vec3(parent.m_20185_() + (double)this.radius * Math.cos((double)(parent.m_146908_() * 0.017453292F + this.angleYaw)), parent.m_20186_() + (double)this.offsetY, parent.m_20189_() + (double)this.radius * Math.sin((double)(parent.m_146908_() * 0.017453292F + this.angleYaw)));
            // Moves 20% of the way toward the target on each call, so a part 10 blocks from its
            // target ends up 8 blocks away.
            this.m_6034_(Mth.m_14139_(0.20000000298023224, this.m_20185_(), targetPos.f_82479_), Mth.m_14139_(0.20000000298023224, this.m_20186_(), targetPos.f_82480_), Mth.m_14139_(0.20000000298023224, this.m_20189_(), targetPos.f_82481_));
        }

    }

    public void m_8119_() {
        this.f_19817_ = false;
        // For the first 20 ticks the part is neither placed nor removed; only the superclass tick
        // and the transfers below run.
        if (this.f_19797_ > 20) {
            // On every 120th tick on the server, the partial reset replaces the follow step and
            // the method returns early. That skips super.m_8119_ and the effect, fire and freeze
            // transfers for that tick.
            if (this.f_19797_ % 120 == 0 && !this.m_9236_().f_46443_) {
                this.forceResetPosition();
                return;
            }

            Entity parent = this.getParent();
            this.m_6210_();
            if (parent != null && !this.m_9236_().f_46443_) {
                this.m_20242_(true);
                // Uses the parent's f_19854_, f_19855_, f_19856_ and f_19859_ rather than the
                // m_20185_ family used by setInitialPartPos.
                this.m_6034_(parent.f_19854_ + (double)this.radius * Math.cos((double)(parent.f_19859_ * 0.017453292F + this.angleYaw)), parent.f_19855_ + (double)this.offsetY, parent.f_19856_ + (double)this.radius * Math.sin((double)(parent.f_19859_ * 0.017453292F + this.angleYaw)));
                double dx = parent.m_20185_() - this.m_20185_();
                double dy = parent.m_20186_() - this.m_20186_();
                double dz = parent.m_20189_() - this.m_20189_();
                // Computes the pitch from the part toward the parent as the negated atan2 of the
                // height gap over the horizontal gap, in degrees. A parent 1 block higher and 1
                // block away gives -45, which goes to limitAngle with the current pitch and a
                // limit of 5.
                float pitch = -((float)(Mth.m_14136_(dy, (double)Mth.m_14116_((float)(dx * dx + dz * dz))) * 57.2957763671875));
                this.m_146926_(limitAngle(this.m_146909_(), pitch, 5.0F));
                this.m_5834_();
                this.m_146922_(parent.f_19859_);
                this.f_20885_ = this.m_146908_();
                this.f_20883_ = this.f_19859_;
                // The parent's f_20916_ and f_20919_ are copied together, but only when either one
                // is above zero.
                if (parent instanceof LivingEntity && !this.m_9236_().f_46443_ && (((LivingEntity)parent).f_20916_ > 0 || ((LivingEntity)parent).f_20919_ > 0)) {
                    this.f_20916_ = ((LivingEntity)parent).f_20916_;
                    this.f_20919_ = ((LivingEntity)parent).f_20919_;
                }

                this.m_6138_();
                if (parent.m_213877_() && !this.m_9236_().f_46443_) {
                    this.m_142687_(Entity.RemovalReason.DISCARDED);
                }
            } else if (this.f_19797_ > 20 && !this.m_9236_().f_46443_) {
                this.m_142687_(Entity.RemovalReason.DISCARDED);
            }
        }

        super.m_8119_();
        Collection<MobEffectInstance> collection = this.m_21220_();
        // Each effect the parent lacks is copied as a new instance, and effects it already has are
        // left untouched. All effects on the part are then cleared, so each one reaches the parent
        // at most once.
        if (!collection.isEmpty() && this.getParent() != null && this.getParent() instanceof LivingEntity livingEntity) {
            for (MobEffectInstance effect : collection) {
                if (!livingEntity.m_21023_(effect.m_19544_())) {
                    livingEntity.m_7292_(new MobEffectInstance(effect));
                }
            }

            this.m_21219_();
        }

        // Fire ticks pass to a living parent only when larger than the parent's own. m_20095_ runs
        // on the part even when there is no parent.
        if (this.m_20094_() > 0) {
            if (this.getParent() instanceof LivingEntity livingEntity) {
                if (this.m_20094_() > livingEntity.m_20094_()) {
                    livingEntity.m_7311_(this.m_20094_());
                }
            }

            this.m_20095_();
        }

        // Freeze ticks pass up under the same larger-only rule, then the part's own count is reset
        // to 0 whether or not a parent exists.
        if (this.m_146888_() > 0) {
            if (this.getParent() instanceof LivingEntity livingEntity) {
                if (this.m_146888_() > livingEntity.m_146888_()) {
                    livingEntity.m_146917_(this.m_146888_());
                }
            }

            this.m_146917_(0);
        }

    }

    @NotNull
    public InteractionResult m_6096_(@NotNull Player player, @NotNull InteractionHand hand) {
        Entity parent = this.getParent();
        // The interaction is handed to the parent; without one the result is
        // InteractionResult.PASS.
        return parent != null ? parent.m_6096_(player, hand) : InteractionResult.PASS;
    }

    public boolean m_6469_(DamageSource damagesource, float amount) {
        // Sources that m_6673_ accepts go to the superclass m_6469_ on the part itself rather than
        // to the parent.
        if (this.m_6673_(damagesource)) {
            return super.m_6469_(damagesource, amount);
        } else {
            Entity parent = this.getParent();
            // Without a resolved parent the hit is dropped and false is returned; otherwise the
            // parent's result for amount times damageMultiplier is returned.
            return parent != null && parent.m_6469_(damagesource, amount * this.damageMultiplier);
        }
    }

    public boolean m_6673_(@NotNull DamageSource source) {
        // True for any of the three tags and seven damage types checked here, or for whatever the
        // superclass m_6673_ accepts.
        return source.m_269533_(DamageTypeTags.f_268549_) || source.m_269533_(DamageTypeTags.f_268581_) || source.m_276093_(DamageTypes.f_268612_) || source.m_276093_(DamageTypes.f_268659_) || source.m_276093_(DamageTypes.f_268546_) || source.m_269533_(DamageTypeTags.f_268745_) || source.m_276093_(DamageTypes.f_268613_) || source.m_276093_(DamageTypes.f_268752_) || source.m_276093_(DamageTypes.f_268585_) || source.m_276093_(DamageTypes.f_268469_) || super.m_6673_(source);
    }

    /**
     * Copies only positive f_20919_ and f_20916_ values from the given parent onto this part.
     */
    public void onAttackedFromServer(LivingEntity parent, float damage, DamageSource damageSource) {
        if (parent.f_20919_ > 0) {
            this.f_20919_ = parent.f_20919_;
        }

        if (parent.f_20916_ > 0) {
            this.f_20916_ = parent.f_20916_;
        }

    }
}
