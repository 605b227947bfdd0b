/*
 * A projectile that damages living entities near it as it flies, and ages toward removal once its
 * life reaches 120. Each tick it first scans a box around itself and hurts new targets through
 * doHurtAll. doHurtAll stores each victim's UUID in two synced slots, and attacks() checks those
 * slots so a remembered target is skipped. Then, while it has no owner or its owner is not
 * removed, and its chunk is loaded, it moves by adding a fixed power vector to its velocity and
 * scaling by inertia. Hits, block impacts and frozen ticks all add to life. Life, item, power and
 * UUIDs round-trip through NBT, and power reaches clients in the spawn packet.
 */
package com.braviren.jerotesvillage.entity.Shoot.Other;

import com.google.common.collect.Lists;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class MerorBulletEntity extends Projectile implements ItemSupplier {
    /**
     * Two synced slots for the UUIDs of entities already damaged; an empty Optional marks an
     * unused slot.
     */
    private static final EntityDataAccessor<Optional<UUID>> DATA_ATTACKED_ID_0 = SynchedEntityData.m_135353_(MerorBulletEntity.class, EntityDataSerializers.f_135041_);
    private static final EntityDataAccessor<Optional<UUID>> DATA_ATTACKED_ID_1 = SynchedEntityData.m_135353_(MerorBulletEntity.class, EntityDataSerializers.f_135041_);
    /**
     * Item shown for the bullet; stays empty for a plain untagged bullet item, see setItem.
     */
    private static final EntityDataAccessor<ItemStack> DATA_ITEM_STACK = SynchedEntityData.m_135353_(MerorBulletEntity.class, EntityDataSerializers.f_135033_);
    /**
     * Acceleration added to velocity on each moving tick; the constructors and the packet handler
     * scale it to length 0.1, and it stays zero when no direction was given.
     */
    public double xPower;
    public double yPower;
    public double zPower;

    public MerorBulletEntity(EntityType<? extends MerorBulletEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public MerorBulletEntity(EntityType<? extends MerorBulletEntity> pEntityType, double pX, double pY, double pZ, double pOffsetX, double pOffsetY, double pOffsetZ, Level pLevel) {
        this(pEntityType, pLevel);
        this.m_7678_(pX, pY, pZ, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        // Offset (3, 0, 4) has length 5, giving power (0.06, 0, 0.08); a zero offset skips the
        // division and leaves power at zero, so the bullet never accelerates.
        double d0 = Math.sqrt(pOffsetX * pOffsetX + pOffsetY * pOffsetY + pOffsetZ * pOffsetZ);
        if (d0 != 0.0) {
            this.xPower = pOffsetX / d0 * 0.1;
            this.yPower = pOffsetY / d0 * 0.1;
            this.zPower = pOffsetZ / d0 * 0.1;
        }
    }

    protected MerorBulletEntity(
            EntityType<? extends MerorBulletEntity> pEntityType, double pX, double pY, double pZ, Level pLevel
    ) {
        this(pEntityType, pLevel);
        this.m_6034_(pX, pY, pZ);
    }

    /**
     * Spawns at the shooter's position, makes the shooter the owner and copies its yaw and pitch.
     */
    public MerorBulletEntity(
            EntityType<? extends MerorBulletEntity> pEntityType,
            LivingEntity pShooter,
            double pOffsetX,
            double pOffsetY,
            double pOffsetZ,
            Level pLevel
    ) {
        this(pEntityType, pShooter.m_20185_(), pShooter.m_20186_(), pShooter.m_20189_(), pOffsetX, pOffsetY, pOffsetZ, pLevel);
        this.m_5602_(pShooter);
        this.m_19915_(pShooter.m_146908_(), pShooter.m_146909_());
    }

    @Override
    public boolean m_6783_(double distance) {
        // Render range scales with the average bounding-box size: an average of 0.5 gives 2 * 64 =
        // 128, compared against a squared distance of 16384; a NaN size falls back to 4 * 64 =
        // 256.
        double d0 = this.m_20191_().m_82309_() * 4.0;
        if (Double.isNaN(d0)) {
            d0 = 4.0;
        }
        d0 *= 64.0;
        return distance < d0 * d0;
    }

    protected ClipContext.Block getClipType() {
        return ClipContext.Block.COLLIDER;
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        // The parent dispatches block hits to m_8060_, so a block impact adds 20 there and then 5
        // here; the bullet is not removed by any hit, only aged.
        super.m_6532_(hitResult);
        if (hitResult.m_6662_() == HitResult.Type.ENTITY && this.m_150171_(((EntityHitResult)hitResult).m_82443_())) {
            return;
        }
        if (!this.m_9236_().f_46443_) {
            this.life += 5;
        }
    }

    @Override
    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        if (!this.m_9236_().f_46443_) {
            this.life += 20;
        }
    }

    @Override
    public void m_6123_(Player player) {
        // Contact is passed to the parent only for the owning player, or when there is no owner.
        if (this.m_150171_(player) || this.m_19749_() == null) {
            super.m_6123_(player);
        }
    }

    /**
     * Age counter. Besides 1 per tick, it grows by 2 more per new victim, 5 per non-owner hit, 20
     * per block hit and 20 per tick spent frozen.
     */
    public int life =0;

    /**
     * Server only. Deals 8 damage with a damage type looked up in the registry, with this bullet
     * as the direct source and the owner as the cause, then remembers the target. The LivingEntity
     * cast relies on the caller's owner type check.
     */
    private void doHurtAll(Entity target) {
        if (!this.m_9236_().f_46443_) {
            Entity entity = this.m_19749_();
            DamageSource damageSource  = new DamageSource(target.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(BravirenDamageTypes.BYPASSES_COOLDOWN_SHOOT), this, entity);
            target.m_6469_(damageSource, 8.0F);
            this.m_19970_((LivingEntity)entity, target);
            this.addAttackedUUID(target.m_20148_());
            m_9236_().m_7605_(this,(byte)3);
            this.m_5496_(SoundEvents.f_11913_, 3.0F, 1.0F);
        }
    }

    @Override
    public void m_8119_() {
        // With no hits, life reaches 120 after 120 ticks and removal is requested on the 121st.
        // The movement block below still runs in that same tick.
        if (life>=120){
            this.m_146870_();
        }else {
            life++;
            // Candidates come from the box grown by 1.5 on every side; the owner must be a
            // LivingEntity, so an ownerless bullet damages nothing.
            List<LivingEntity> entities = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(1.5, 1.5, 1.5));
            for (LivingEntity target : entities) {
                if (target != null && this.m_19749_() instanceof LivingEntity entity) {
                    // A target qualifies within squared distance 64 (8 blocks) and with line of
                    // sight, if AttackFind does not rule it out. A player owner can still hit a
                    // ruled-out target closer than 0.3 to the bullet.
                    if (!(m_20280_(target) > 64) && Main.hasLineOfSightEntity(target, this) && (!AttackFind.FindCanNotAttack(entity, target) || (entity instanceof Player && m_20270_(target) < 0.3f))) {
                        if (!this.attacks(target.m_20148_())) {
                            // With the life++ above, each new victim costs 3 life this tick.
                            life++;
                            life++;
                            doHurtAll(target);
                            if (!m_20067_()) {
                                this.m_5496_(SoundEvents.f_11913_, 0.3F, 1.0F);
                            }
                        }
                    }
                }
            }
        }
        Entity entity = m_19749_();
        // Moves always on the client; on the server only while the owner is absent or not removed
        // and the chunk at the bullet's position is loaded.
        if (m_9236_().f_46443_ || (entity == null||!entity.m_213877_()) && m_9236_().m_46805_(m_20183_())) {

            super.m_8119_();

            if (shouldBurn()) {
                this.m_20254_(1);
            }
            HitResult hitResult;
            // The collision test uses m_5603_, so entities with f_19794_ set are passed through;
            // any non-miss goes to m_6532_, which only ages the bullet.
            if ((hitResult = ProjectileUtil.m_278158_(this, this::m_5603_)).m_6662_() != HitResult.Type.MISS) {
                this.m_6532_(hitResult);
            }

            this.m_20101_();
            Vec3 vec3 = this.m_20184_();

            // Next position is the current one plus one tick of velocity, applied only at the end
            // by m_6034_.
            double d4 = this.m_20185_() + vec3.f_82479_ * 1.0;
            double d5 = this.m_20186_() + vec3.f_82480_ * 1.0;
            double d6 = this.m_20189_() + vec3.f_82481_ * 1.0;
            ProjectileUtil.m_37284_(this, 0.2F);
            float f;
            // In water, four bubble particles appear a quarter step behind, and inertia drops from
            // 0.999 to 0.99.
            if (this.m_20069_()) {
                for (int i = 0; i < 4; i++) {
                    float f1 = 0.25F;
                    this.m_9236_().m_7106_(ParticleTypes.f_123795_, d4 - vec3.f_82479_ * 0.25, d5 - vec3.f_82480_ * 0.25, d6 - vec3.f_82481_ * 0.25, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
                }
                f = this.getLiquidInertia();
            } else {
                f = this.getInertia();
            }

            // Velocity becomes (velocity + power) * inertia, so from rest the speed grows by about
            // 0.1 per tick: 0.0999 after one tick, 0.1997 after two.
            this.m_20256_(vec3.m_82520_(this.xPower,this.yPower,this.zPower).m_82490_((double)f));
            ParticleOptions particleoptions = this.getTrailParticle();
            if (particleoptions != null) {
                // Trail particle drawn 0.25 above the next position, with no motion of its own.
                this.m_9236_().m_7106_(particleoptions, d4, d5 + 0.25, d6, 0.0, 0.0, 0.0);
            }

            this.m_6034_(d4, d5, d6);

        } else {
            // Owner gone or chunk unloaded: age the bullet quickly instead of moving it
            life += 20;
        }
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        return super.m_5603_(entity) && !entity.f_19794_;
    }

    @Override
    public boolean m_6087_() {
        // Not pickable, and m_6469_ below rejects all damage, so the bullet cannot be struck down.
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        return false;
    }

    protected ParticleOptions getTrailParticle() {
        return BravirenVillageParticleTypes.MEROR_BULLET.get();
    }

    protected boolean shouldBurn() {
        return false;
    }

    protected float getInertia() {
        return 0.999F;
    }
    protected float getLiquidInertia() {
        return 0.99F;
    }

    protected float getWaterInertia() {
        return 1.0F;
    }

    public void setItem(ItemStack pStack) {
        // A plain bullet item without a tag is not stored, and m_7846_ then falls back to a new
        // default stack; anything else is stored as a one-item copy.
        if (!pStack.m_150930_(BravirenVillageItems.MEROR_BULLET.get()) || pStack.m_41782_()) {
            this.m_20088_().m_135381_(DATA_ITEM_STACK, pStack.m_255036_(1));
        }
    }

    protected ItemStack getItemRaw() {
        return this.m_20088_().m_135370_(DATA_ITEM_STACK);
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.MEROR_BULLET.get()) : itemstack;
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("Life", this.life);
        ItemStack itemstack = this.getItemRaw();
        if (!itemstack.m_41619_()) {
            pCompound.m_128365_("Item", itemstack.m_41739_(new CompoundTag()));
        }
        pCompound.m_128365_("power", this.m_20063_(new double[]{this.xPower, this.yPower, this.zPower}));
        // Null slots are skipped, so zero, one or two int-array UUIDs are written.
        List<UUID> uuid = this.getAttackedUUIDs();
        ListTag listTag = new ListTag();
        for (UUID uuid1 : uuid) {
            if (uuid1 == null) {
                continue;
            }
            listTag.add(NbtUtils.m_129226_(uuid1));
        }

        pCompound.m_128365_("Attacked", listTag);
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.life = pCompound.m_128451_("Life");
        // A missing Item tag reads as an empty compound, which yields an empty stack; setItem
        // stores that as the empty item.
        ItemStack itemstack = ItemStack.m_41712_(pCompound.m_128469_("Item"));
        this.setItem(itemstack);

        ListTag listtag;
        // Power is restored only from a list of exactly three doubles (NBT tag types 9 and 6);
        // otherwise it keeps its current value.
        if (pCompound.m_128425_("power", 9) && (listtag = pCompound.m_128437_("power", 6)).size() == 3) {
            this.xPower = listtag.m_128772_(0);
            this.yPower = listtag.m_128772_(1);
            this.zPower = listtag.m_128772_(2);
        }

        // Re-adding in saved order puts the first UUID back in slot 0 and the second in slot 1.
        ListTag listTag = pCompound.m_128437_("Attacked", 11);
        for (Tag tag : listTag) {
            this.addAttackedUUID(NbtUtils.m_129233_(tag));
        }
    }

    @Override
    protected void m_8097_() {
        this.m_20088_().m_135372_(DATA_ITEM_STACK, ItemStack.f_41583_);
        this.m_20088_().m_135372_(DATA_ATTACKED_ID_0, Optional.empty());
        this.m_20088_().m_135372_(DATA_ATTACKED_ID_1, Optional.empty());
    }

    /**
     * Always returns two entries, with null for an empty slot.
     */
    List<UUID> getAttackedUUIDs() {
        List<UUID> uuids  =  Lists.newArrayList();
        uuids.add((this.m_20088_().m_135370_(DATA_ATTACKED_ID_0)).orElse(null));
        uuids.add((this.m_20088_().m_135370_(DATA_ATTACKED_ID_1)).orElse(null));
        return uuids;
    }

    // The first slot is filled once; later hits overwrite the second slot
    void addAttackedUUID(@Nullable UUID uuid) {
        // With victims A, B and C in that order, the slots end as A and C, so B is no longer
        // remembered.
        if (this.m_20088_().m_135370_(DATA_ATTACKED_ID_0).isPresent()) {
            this.m_20088_().m_135381_(DATA_ATTACKED_ID_1,Optional.ofNullable(uuid));
        }else {
            this.m_20088_().m_135381_(DATA_ATTACKED_ID_0,Optional.ofNullable(uuid));
        }
    }
    public boolean attacks(UUID uuid) {
        return getAttackedUUIDs().contains(uuid);
    }
    @Override
    public float m_6143_() {
        return 1.0F;
    }

    public float m_213856_() {
        return 1.0F;
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        Entity entity = this.m_19749_();
        // The owner's entity id (0 when ownerless) and the power vector ride in the packet's data
        // and velocity fields; m_141965_ rebuilds power from them on the client.
        int i = entity == null ? 0 : entity.m_19879_();
        return new ClientboundAddEntityPacket(
                this.m_19879_(), this.m_20148_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146909_(), this.m_146908_(), this.m_6095_(), i, new Vec3(this.xPower , this.yPower , this.zPower), 0.0
        );
    }

    @Override
    public void m_141965_(ClientboundAddEntityPacket pPacket) {
        super.m_141965_(pPacket);
        double d0 = pPacket.m_131503_();
        double d1 = pPacket.m_131504_();
        double d2 = pPacket.m_131505_();
        // The client rescales to length 0.1 to match the server constructor; a zero vector leaves
        // power unchanged.
        double d3 = Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
        if (d3 != 0.0) {
            this.xPower = d0 / d3 * 0.1;
            this.yPower = d1 / d3 * 0.1;
            this.zPower = d2 / d3 * 0.1;
        }
    }
}
