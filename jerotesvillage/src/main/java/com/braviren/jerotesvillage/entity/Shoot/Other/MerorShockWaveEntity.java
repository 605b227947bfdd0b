/*
 * A projectile whose flight direction is set to a fixed push of 0.1 per tick. On the server it
 * damages and knocks back entities it strikes, and it is removed once its life counter reaches 30.
 * Each tick (m_8119_) first ages the wave, then ray-casts for a hit and hands any hit to m_6532_,
 * which adds 4 more to life. It then adds the power vector to the motion, scales the result by
 * inertia, spawns a trail particle and moves. The power vector is saved to NBT and sent in the
 * spawn packet in place of a velocity, and m_141965_ rebuilds it on the receiving side.
 */
package com.braviren.jerotesvillage.entity.Shoot.Other;

import com.braviren.braviren.util.AttackFind;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class MerorShockWaveEntity extends Projectile implements ItemSupplier {
    /**
     * Synced stack read by getItemRaw; m_8097_ registers it with ItemStack.f_41583_, and m_7846_
     * falls back to a new MEROR_SHOCK_WAVE item whenever m_41619_ holds for it.
     */
    private static final EntityDataAccessor<ItemStack> DATA_ITEM_STACK = SynchedEntityData.m_135353_(MerorShockWaveEntity.class, EntityDataSerializers.f_135033_);
    /**
     * Per-tick push added to the motion before inertia. The constructors and m_141965_ set it to
     * the unit direction times 0.1. It stays zero when the given direction has zero length.
     */
    public double xPower;
    public double yPower;
    public double zPower;

    public MerorShockWaveEntity(EntityType<? extends MerorShockWaveEntity> entityType, Level level) {
        super(entityType, level);
    }

    public MerorShockWaveEntity(EntityType<? extends MerorShockWaveEntity> entityType, double x, double y, double z, double powerX, double powerY, double powerZ, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        // Example: power (3, 0, 4) gives d0 = 5 and a push of (0.06, 0, 0.08). A zero vector skips
        // the branch, so the powers stay 0 and the wave gets no push.
        double d0 = Math.sqrt(powerX * powerX + powerY * powerY + powerZ * powerZ);
        if (d0 != 0.0D) {
            this.xPower = powerX / d0 * 0.1;
            this.yPower = powerY / d0 * 0.1;
            this.zPower = powerZ / d0 * 0.1;
        }
    }

    protected MerorShockWaveEntity(EntityType<? extends MerorShockWaveEntity> entityType, double x, double y, double z, Level level) {
        this(entityType, level);
        this.m_6034_(x, y, z);
    }

    public MerorShockWaveEntity(EntityType<? extends MerorShockWaveEntity> entityType, LivingEntity shooter, double powerX, double powerY, double powerZ, Level level) {
        this(entityType, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), powerX, powerY, powerZ, level);
        this.m_5602_(shooter);
        this.m_19915_(shooter.m_146908_(), shooter.m_146909_());
    }

    /**
     * Checks if the entity is in range to render.
     */
    public boolean m_6783_(double distance) {
        // Example: a box value of 0.5 gives d0 = 2, then 128 after the factor of 64, so the
        // squared distance is compared with 16384. A NaN value falls back to 4, which gives 256.
        double d0 = this.m_20191_().m_82309_() * 4.0D;
        if (Double.isNaN(d0)) {
            d0 = 4.0D;
        }

        d0 *= 64.0D;
        return distance < d0 * d0;
    }

    protected ClipContext.Block getClipType() {
        return ClipContext.Block.COLLIDER;
    }

    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        // Damage, sound and knockback run only when f_46443_ is false.
        if (!this.m_9236_().f_46443_) {
            Entity entity = hitResult.m_82443_();
            Entity entity1 = this.m_19749_();
            this.m_5496_(SoundEvents.f_11913_, 1.0F, 1.0F);

            // First tries 12 damage with a source built from this wave and the owner. Only if that
            // call returns false and the owner is a LivingEntity is a second source, built with
            // that living owner, tried for 8.
            if (!entity.m_6469_(this.m_269291_().m_269036_(this, entity1), (float) 12)) {
                if (entity1 instanceof LivingEntity) {
                    LivingEntity livingentity = (LivingEntity) entity1;
                    entity.m_6469_(this.m_269291_().m_269299_(this, livingentity), (float) 8);

                }
            }
            this.m_19970_((LivingEntity) entity1,entity);
            // The target's motion becomes half the wave's motion, e.g. wave motion (0.4, 0, 0.2)
            // gives (0.2, 0, 0.1). This is skipped only when the owner is living and
            // AttackFind.FindCanNotAttack returns true for it and the target.
            if(!(m_19749_() instanceof LivingEntity LivingEntity) || !AttackFind.FindCanNotAttack(LivingEntity,entity)) {
                entity.m_20334_(this.m_20184_().f_82479_ / 2.0D, this.m_20184_().f_82480_ / 2.0D, this.m_20184_().f_82481_ / 2.0D);
            }
        }

    }

    /**
     * A hit on an entity for which m_150171_ is true returns without aging the wave. Every other
     * hit adds 4 on the server, so a wave that registers a hit on each tick climbs by 5 per tick
     * and reaches 30 after six ticks.
     */
    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        if (hitResult.m_6662_() == HitResult.Type.ENTITY
                && this.m_150171_(((EntityHitResult) hitResult).m_82443_())) {
            return;
        }
        if (!this.m_9236_().f_46443_) {
            life += 4;
        }
    }

    /**
     * The superclass handling runs only when m_150171_ accepts the player or there is no owner;
     * otherwise the call does nothing.
     */
    public void m_6123_(Player player) {
        if (this.m_150171_(player) || m_19749_() == null) {
            super.m_6123_(player);
        }
    }

    // Ticks lived; the wave is discarded once this reaches 30
    public int life = 0;
    /**
     * The lifetime check comes first: at 30 or more the wave is discarded, otherwise life grows by
     * one. The rest of the tick still runs in the same call either way.
     */
    @Override
    public void m_8119_() {
        if(life >=30){
            this.m_146870_();
        }else{
            life++;
        }
        Entity entity = this.m_19749_();
        // On the server, if the owner exists and m_213877_ is true for it, or m_46805_ is false
        // for the current block position, movement is skipped and life jumps by 20. From 0 that
        // gives 21, then 42 on the next tick, and the wave is discarded on the tick after.
        if (!this.m_9236_().f_46443_ && (entity != null && entity.m_213877_() || !this.m_9236_().m_46805_(this.m_20183_()))) {
            life += 20;
        } else {
            super.m_8119_();
            if (this.shouldBurn()) {
                this.m_20254_(1);
            }

            HitResult hitresult;
            // A non-MISS ray-cast result, filtered by m_5603_, goes to m_6532_ before the wave
            // moves this tick.
            if ((hitresult = ProjectileUtil.m_278158_(this, this::m_5603_)).m_6662_() != HitResult.Type.MISS) {
                this.m_6532_(hitresult);
            }

            this.m_20101_();
            Vec3 vec3 = this.m_20184_();
            // The next position uses the motion from before this tick's push, so a new push only
            // shows up in movement on the following tick.
            double d0 = this.m_20185_() + vec3.f_82479_*1;
            double d1 = this.m_20186_() + vec3.f_82480_*1;
            double d2 = this.m_20189_() + vec3.f_82481_*1;
            ProjectileUtil.m_37284_(this, 0.2F);
            float f;
            // In the m_20069_ case, four particles spawn a quarter step behind the next position,
            // and the lower inertia of 0.99 is used instead of 0.999.
            if (this.m_20069_()) {
                for (int i = 0; i < 4; ++i) {
                    float f1 = 0.25F;
                    this.m_9236_().m_7106_(ParticleTypes.f_123795_, d0 - vec3.f_82479_ * 0.25D, d1 - vec3.f_82480_ * 0.25D, d2 - vec3.f_82481_ * 0.25D, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
                }
                f = this.getLiquidInertia();
            } else {
                f = this.getInertia();
            }

            // New motion = (motion + power) * inertia. For example, motion (0.5, 0, 0), power
            // (0.1, 0, 0) and inertia 0.999 give (0.5994, 0, 0).
            this.m_20256_(vec3.m_82520_(this.xPower , this.yPower , this.zPower).m_82490_(f));
            ParticleOptions particleoptions = this.getTrailParticle();
            if (particleoptions != null) {
                // The trail particle sits half a block above the next position and has zero speed.
                this.m_9236_().m_7106_(particleoptions, d0, d1 + 0.5D, d2, 0.0D, 0.0D, 0.0D);
            }

            this.m_6034_(d0, d1, d2);
        }
    }

    /**
     * Entities with f_19794_ set are excluded from hit detection, on top of the superclass filter.
     */
    protected boolean m_5603_(Entity entity) {
        return super.m_5603_(entity) && !entity.f_19794_;
    }

    public boolean m_6087_() {
        return false;
    }

    /**
     * Ignores every damage source and amount and always reports false.
     */
    public boolean m_6469_(DamageSource damageSource, float amount) {
        return false;
    }

    protected ParticleOptions getTrailParticle() {
        return BravirenVillageParticleTypes.MEROR_SHOCK_WAVE.get();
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

    /**
     * A stack of item Items.f_41852_ for which m_41782_ is false is not written, so the synced
     * value keeps whatever it held before.
     */
    public void setItem(ItemStack itemStack) {
        if (!itemStack.m_150930_(Items.f_41852_) || itemStack.m_41782_()) {
            this.m_20088_().m_135381_(DATA_ITEM_STACK, itemStack.m_255036_(1));
        }

    }

    protected ItemStack getItemRaw() {
        return this.m_20088_().m_135370_(DATA_ITEM_STACK);
    }

    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.MEROR_SHOCK_WAVE.get()) : itemstack;
    }

    protected void m_8097_() {
        this.m_20088_().m_135372_(DATA_ITEM_STACK, ItemStack.f_41583_);
    }

    /**
     * Life, the item (only when not empty) and the power vector as a three-entry list are written
     * under the keys that m_7378_ reads back.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("Life",life);
        ItemStack itemstack = this.getItemRaw();
        if (!itemstack.m_41619_()) {
            compoundTag.m_128365_("Item", itemstack.m_41739_(new CompoundTag()));
        }
        compoundTag.m_128365_("power", this.m_20063_(new double[]{this.xPower, this.yPower, this.zPower}));
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        life = compoundTag.m_128451_("Life");
        ItemStack itemstack = ItemStack.m_41712_(compoundTag.m_128469_("Item"));
        this.setItem(itemstack);
        // Power is restored only from a list tag (type 9) of doubles (type 6) with exactly three
        // entries. Otherwise the powers keep their current values, which are zero on a freshly
        // built entity.
        if (compoundTag.m_128425_("power", 9)) {
            ListTag listtag = compoundTag.m_128437_("power", 6);
            if (listtag.size() == 3) {
                this.xPower = listtag.m_128772_(0);
                this.yPower = listtag.m_128772_(1);
                this.zPower = listtag.m_128772_(2);
            }
        }

    }

    public float m_6143_() {
        return 1.0F;
    }

    protected float getWaterInertia() {
        return 1.0F;
    }

    public float m_213856_() {
        return 1.0F;
    }

    /**
     * Sends the owner's id, or 0 with no owner, and puts the power vector where the velocity goes,
     * so the receiver can rebuild the push.
     */
    public Packet<ClientGamePacketListener> m_5654_() {
        Entity entity = this.m_19749_();
        int i = entity == null ? 0 : entity.m_19879_();
        return new ClientboundAddEntityPacket(this.m_19879_(), this.m_20148_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146909_(), this.m_146908_(), this.m_6095_(), i, new Vec3(this.xPower, this.yPower, this.zPower), 0.0D);
    }

    public void m_141965_(ClientboundAddEntityPacket packet) {
        super.m_141965_(packet);
        // The received vector is scaled back to length 0.1. For example, (0.06, 0, 0.08) already
        // has length 0.1 and stays the same, while a zero vector leaves the powers untouched.
        double d0 = packet.m_131503_();
        double d1 = packet.m_131504_();
        double d2 = packet.m_131505_();
        double d3 = Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
        if (d3 != 0.0D) {
            this.xPower = d0 / d3 * 0.1;
            this.yPower = d1 / d3 * 0.1;
            this.zPower = d2 / d3 * 0.1;
        }

    }
}
