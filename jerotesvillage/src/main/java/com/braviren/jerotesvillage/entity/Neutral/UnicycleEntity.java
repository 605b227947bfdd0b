/*
 * Runs a rideable single-wheel mount. A mounted player turns it by facing and drives it with
 * forward input only, and a charged jump becomes a rush that launches it upward. The rush
 * countdown and strength live in synced data, so the client can read the jump cooldown, and both
 * are saved to NBT. It counts as saddled while alive, never despawns, is immune to several damage
 * types and slowly regenerates.
 */
package com.braviren.jerotesvillage.entity.Neutral;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class UnicycleEntity extends PathfinderMob implements BravirenEntity, Saddleable, PlayerRideableJumping {
    /**
     * RUSH_TICK counts down from 60 after a jump; RUSH_STRENGTH holds the charged jump power until
     * the rush fires.
     */
    private static final EntityDataAccessor<Integer> RUSH_TICK = SynchedEntityData.m_135353_(UnicycleEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> RUSH_STRENGTH = SynchedEntityData.m_135353_(UnicycleEntity.class, EntityDataSerializers.f_135028_);

    public UnicycleEntity(EntityType<? extends UnicycleEntity> type, Level world) {
        super(type, world);
        // A 1.6 step height lets it roll up full blocks without jumping; it gives no experience
        // and stays persistent.
        this.m_274367_(1.6F);
        this.f_21364_ = 0;

        m_21530_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        // Speed 0.25, 5 maximum health, 10 armor, 16 follow range and 0.7 knockback resistance.
        builder = builder.m_22268_(Attributes.f_22279_, (double) 0.25F);
        builder = builder.m_22268_(Attributes.f_22276_, (double) 5.0F);
        builder = builder.m_22268_(Attributes.f_22284_, (double) 10.0F);
        builder = builder.m_22268_(Attributes.f_22281_, (double)1.0F);
        builder = builder.m_22268_(Attributes.f_22277_, (double) 16.0F);
        builder = builder.m_22268_(Attributes.f_22278_, 0.7D);
        return builder;
    }

    @Override
    public SoundEvent m_5592_() {
        return BravirenVillageSounds.UNICYCLE_DEATH;
    }

    @Override
    public SoundEvent m_7975_(DamageSource damageSource) {
        // Being hurt plays the same sound as dying.
        return BravirenVillageSounds.UNICYCLE_DEATH;
    }

    @Override
    protected Vec3 m_274312_(Player p_275644_, Vec3 p_275363_) {
        return new Vec3(0.0D, 0.0D, 1.0D);
    }

    @Override
    public boolean m_6741_() {
        return this.m_6084_();
    }

    @Override
    public void m_5853_(@Nullable SoundSource p_21751_) {
    }

    @Override
    public boolean m_6254_() {
        return true;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public void m_7355_(BlockPos p_29374_, BlockState p_29375_) {
        // A quiet step sound at volume 0.15.
        this.m_5496_(BravirenVillageSounds.UNICYCLE_WALK, 0.15F, 1.0F);
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        // Water never drowns it; other fluids use the default rule.
        if (type == ForgeMod.WATER_TYPE.get()) return false;
        return super.canDrownInFluidType(type);
    }

    /**
     * Moves the passenger to the attachment point raised by the riding offset. At scale 1 the
     * rider sits at y + box height - 0.6.
     */
    protected void m_19956_(Entity p_301098_, Entity.MoveFunction p_300829_) {
        Vec3 vec3 = this.m_292590_(p_301098_);
        p_300829_.m_20372_(p_301098_, vec3.f_82479_, vec3.f_82480_ + (double)this.m_6049_(this), vec3.f_82481_);
    }

    public float m_6049_(Entity p_298132_) {
        return this.m_292595_(p_298132_) * this.m_6134_();
    }

    protected float m_292595_(Entity p_297256_) {
        return -0.6F;
    }

    public Vec3 m_292590_(Entity p_297142_) {
        // The attachment vector (0, height, 0) is rotated by body yaw, which leaves a vertical
        // vector unchanged, then added to the position.
        return (new Vec3(this.m_292594_(p_297142_, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * ((float)Math.PI / 180F)))).m_82549_(this.m_20182_());
    }

    protected Vector3f m_292594_(Entity p_300485_, EntityDimensions p_297978_, float p_298859_) {
        return new Vector3f(0.0F, p_297978_.f_20378_, 0.0F);
    }


    /**
     * When a player controls it, it copies the rider's yaw and half of their pitch into its
     * rotation, body and head. Only forward input is passed on, with strafe set to zero, at the
     * movement-speed attribute. The walk animation uses horizontal distance since last tick times
     * 4, capped at 1 and eased 40%: moving 0.1 blocks from rest gives 0.4, so speed becomes 0.16.
     */
    public void m_7023_(Vec3 vec3) {
        Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
        if (this.m_20160_() && this.m_146895_() instanceof Player) {
            this.m_146922_(entity.m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_(entity.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = entity.m_146908_();
            this.f_20885_ = entity.m_146908_();
            if (entity instanceof LivingEntity livingentity) {
                this.m_7910_((float)this.m_21133_(Attributes.f_22279_));
                float f = livingentity.f_20902_;
                float f1 = 0.0F;
                super.m_7023_(new Vec3(f1, 0.0D, f));
            }
            double d1 = this.m_20185_() - this.f_19854_;
            double d0 = this.m_20189_() - this.f_19856_;
            float f2 = (float)Math.sqrt(d1 * d1 + d0 * d0) * 4.0F;
            if (f2 > 1.0F) { f2 = 1.0F; }
            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (f2 - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            this.m_267651_(true);
        } else {
            super.m_7023_(vec3);
        }
    }

    public void setRushTick(int tick) {
        this.m_20088_().m_135381_(RUSH_TICK, tick);
    }

    public int getRushTick() {
        return this.m_20088_().m_135370_(RUSH_TICK);
    }

    public void setRushStrength(int strength) {
        this.m_20088_().m_135381_(RUSH_STRENGTH, strength);
    }

    public int getRushStrength() {
        return this.m_20088_().m_135370_(RUSH_STRENGTH);
    }

    @Override
    public void m_7380_(CompoundTag p_29498_) {
        super.m_7380_(p_29498_);
        // Saves the synced rush values so a reload keeps a countdown or stored strength.
        p_29498_.m_128405_("RushTick", this.getRushTick());
        p_29498_.m_128405_("RushStrength", this.getRushStrength());
    }

    @Override
    public void m_7378_(CompoundTag p_29484_) {
        super.m_7378_(p_29484_);
        // Keys missing on load read as 0, leaving no rush pending.
        this.setRushTick(p_29484_.m_128451_("RushTick"));
        this.setRushStrength(p_29484_.m_128451_("RushStrength"));

    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both rush values start at zero, so a new unicycle can jump at once.
        this.m_20088_().m_135372_(RUSH_TICK, 0);
        this.m_20088_().m_135372_(RUSH_STRENGTH, 0);
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // Returns immune for the listed damage types and tags before the default check.
        if (source.m_276093_(DamageTypes.f_268585_) || source.m_276093_(DamageTypes.f_268469_) ||
                source.m_276093_(DamageTypes.f_268440_) || source.m_269533_(DamageTypeTags.f_268549_) ||
                source.m_269533_(DamageTypeTags.f_268581_) || source.m_276093_(DamageTypes.f_268752_) ||
                source.m_276093_(DamageTypes.f_268612_) || source.m_276093_(DamageTypes.f_268493_) ||
                source.m_276093_(DamageTypes.f_268641_)) {
            return true;
        }
        return super.m_6673_(source);
    }

    @Override
    public boolean m_7301_(MobEffectInstance p_21026_) {
        if (p_21026_.m_19544_() == MobEffects.f_19614_) return false;
        return super.m_7301_(p_21026_);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // Each tick has about a one-in-900 chance to heal 1 point, but only while not dying.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) this.m_5634_(1.0F);

        if (this.m_5448_() != null) {
            // Dead targets, and players in creative or spectator mode, are dropped.
            if (!this.m_5448_().m_6084_() ||
                    (this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))) {
                this.m_6710_(null);
            }
        }

        // The rush fires only when the countdown equals 60, the value handleStartJump writes. That
        // happens in the next tick, before the decrement below, and the strength is scaled by
        // 1/300 and then cleared.
        if (this.m_6688_() != null) {
            if (this.getRushTick() == 60) {
                this.RushAttack((float) this.getRushStrength() / 300.0F);
                this.setRushStrength(0);
            }
        }
        if (!this.m_9236_().m_5776_()) {
            // Only the server counts down, clamped at 0; clients follow through the synced value.
            this.setRushTick(Math.max(0, this.getRushTick() - 1));
        }
    }

    @Override
    public InteractionResult m_6071_(Player p_29445_, InteractionHand p_29446_) {
        p_29445_.m_21120_(p_29446_);
        if (!p_29445_.m_6144_()) {
            if (!this.m_9236_().f_46443_) {
                p_29445_.m_20329_(this);
            }
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(p_29445_, p_29446_);
    }

    @Nullable
    @Override
    public LivingEntity m_6688_() {
        Entity entity;
        // The first passenger controls it when that passenger is a player; otherwise the default
        // rule applies.
        if (this.m_6254_() && (entity = this.m_146895_()) instanceof Player) {
            return (Player)entity;
        }
        return super.m_6688_();
    }

    @Override
    public void m_7888_(int i) {}

    @Override
    public boolean m_7132_() {
        return this.m_20096_() && this.getRushTick() <= 0;
    }

    /**
     * Reports the rush countdown as the jump cooldown.
     */
    @Override
    public int m_245614_() { return this.getRushTick(); }

    @Override
    public void m_8012_() {
    }

    /**
     * On the server with a rider, starts the 60-tick countdown and stores the charged strength for
     * the next tick to use.
     */
    @Override
    public void m_7199_(int strength) {
        if (!(this.m_6688_() == null) && !this.m_9236_().m_5776_()) {
            this.setRushTick(60);
            this.setRushStrength(strength);
        }
    }
    /**
     * Marks it airborne and adds 0.5 upward velocity; it always returns true.
     */
    public boolean RushAttack(float strength) {
        this.m_6853_(false);
        this.m_5997_(0.0D, 0.5D, 0.0D);

        return true;
    }
}
