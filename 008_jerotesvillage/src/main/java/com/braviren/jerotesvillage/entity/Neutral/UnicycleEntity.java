/*
 * Defines a rideable unicycle mob that never despawns and drives itself forward under a player
 * rider. A player interaction in m_6071_ mounts the player. While that player rides, m_7023_
 * copies the rider's facing, moves using only the rider's forward input, and updates the walk
 * animation from the distance actually covered. m_19956_ places the passenger using
 * getPassengerRidingPosition plus getMyRidingOffset. m_6469_ and m_7301_ filter out some damage
 * kinds and one effect, and m_8107_ occasionally calls m_5634_.
 */
package com.braviren.jerotesvillage.entity.Neutral;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class UnicycleEntity extends PathfinderMob implements BravirenVillageEntity, Saddleable {

    public UnicycleEntity(EntityType<UnicycleEntity> type, Level world) {
        super(type, world);
        this.m_274367_(1.6F);
        // f_21364_ is zeroed and m_21530_ is called once at construction.
        this.f_21364_ = 0;
        this.m_21530_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.25);
        builder = builder.m_22268_(Attributes.f_22276_, 5.0);
        builder = builder.m_22268_(Attributes.f_22284_, 10.0);
        builder = builder.m_22268_(Attributes.f_22281_, 1.0);
        builder = builder.m_22268_(Attributes.f_22277_, 16.0);
        builder = builder.m_22268_(Attributes.f_22278_, 0.7);
        return builder;
    }

    public SoundEvent m_5592_() {
        return BravirenVillageSounds.UNICYCLE_DEATH;
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return BravirenVillageSounds.UNICYCLE_DEATH;
    }

    protected Vec3 m_274312_(Player player, Vec3 input) {
        // The input is ignored; the same (0, 0, 1) vector is returned for every player and input.
        return new Vec3(0.0D, 0.0D, 1.0D);
    }

    @Override
    public boolean m_6741_() {
        return this.m_6084_();
    }

    @Override
    public void m_5853_(@Nullable SoundSource soundSource) {
    }

    @Override
    public boolean m_6254_() {
        return true;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Always false regardless of player distance.
        return false;
    }

    @Override
    public void m_7355_(BlockPos pos, BlockState blockState) {
        this.m_5496_(BravirenVillageSounds.UNICYCLE_WALK, 0.15F, 1.0F);
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        // Only the Forge water type is exempted; every other fluid type defers to the parent.
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    protected void m_19956_(Entity entity, Entity.MoveFunction passenger) {
        Vec3 pos = this.getPassengerRidingPosition(entity);
        // The rider's y is the attachment point plus getMyRidingOffset, while x and z come
        // straight from the attachment point.
        passenger.m_20372_(entity, pos.f_82479_, pos.f_82480_ + this.getMyRidingOffset(this), pos.f_82481_);
    }

    public float getMyRidingOffset(Entity entity) {
        // Scales the fixed -0.6 by m_6134_: a factor of 1 lowers the rider by 0.6, and a factor of
        // 2 lowers it by 1.2.
        return this.ridingOffset(entity) * this.m_6134_();
    }

    protected float ridingOffset(Entity entity) {
        return -0.6F;
    }

    public Vec3 getPassengerRidingPosition(Entity entity) {
        // The attachment vector is rotated by the body angle f_20883_ converted from degrees to
        // radians, then added to m_20182_. Its x and z are zero, so the rotation leaves it as a
        // straight offset of dimensions.f_20378_ upward.
        return (new Vec3(this.getPassengerAttachmentPoint(entity, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * 0.017453292F))).m_82549_(this.m_20182_());
    }

    protected Vector3f getPassengerAttachmentPoint(Entity entity, EntityDimensions dimensions, float scale) {
        return new Vector3f(0.0F, dimensions.f_20378_, 0.0F);
    }

    @Override
    public void m_7023_(Vec3 dir) {
        Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
        // Only a Player controller takes this branch; any other case falls through to the plain
        // parent move with dir.
        if (this.m_20160_() && this.m_146895_() instanceof Player) {
            this.m_146922_(entity.m_146908_());
            this.f_19859_ = this.m_146908_();
            // The pitch is halved, so a rider looking 60 degrees down tilts the mob by 30.
            this.m_146926_(entity.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = entity.m_146908_();
            this.f_20885_ = entity.m_146908_();
            if (entity instanceof LivingEntity livingentity) {
                this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
                float forward = livingentity.f_20902_;
                // Strafe is forced to 0, so only the rider's forward input (f_20902_) drives
                // movement, at the speed from attribute f_22279_.
                float strafe = 0.0F;
                super.m_7023_(new Vec3((double) strafe, 0.0D, (double) forward));
            }

            double dx = this.m_20185_() - this.f_19854_;
            double dz = this.m_20189_() - this.f_19856_;
            // Horizontal distance since the last tick times 4, capped at 1: moving 0.1 blocks
            // gives 0.4, and 0.3 blocks gives 1.
            float walkSpeed = (float)Math.sqrt(dx * dx + dz * dz) * 4.0F;
            if (walkSpeed > 1.0F) {
                walkSpeed = 1.0F;
            }

            // Moves the stored speed 40% toward walkSpeed each tick: from 0 toward 0.4 it becomes
            // 0.16.
            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (walkSpeed - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            this.m_267651_(true);
            // Returning here prevents a second parent move using the original dir.
            return;
        }
        super.m_7023_(dir);
    }
    
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_7640_() instanceof ThrownPotion || source.m_7640_() instanceof AreaEffectCloud) {//檢查是否是藥水
            return false;
        }
        else if (source.m_269533_(DamageTypeTags.f_268549_)) {
            return false;
        }
        else if (source.m_276093_(DamageTypes.f_268585_)) {
            return false;
        }
        else if (source.m_276093_(DamageTypes.f_268493_)) {
            return false;
        }
        else if (source.m_276093_(DamageTypes.f_268612_)) {
            return false;
        }
        else if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        else {
            return super.m_6469_(source, amount);
        }
    }

    @Override
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        // Only this single effect is refused.
        if (mobEffectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        }
        else {
            return super.m_7301_(mobEffectInstance);
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Heals 1 via m_5634_ only when the draw from m_188503_(900) is exactly 1 and f_20919_ is
        // 0.
        if(this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(1.0F);
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        player.m_21120_(hand);
        // The player is mounted first, and the parent's interaction result is what gets returned.
        player.m_20329_(this);
        return super.m_6071_(player, hand);
    }
}
