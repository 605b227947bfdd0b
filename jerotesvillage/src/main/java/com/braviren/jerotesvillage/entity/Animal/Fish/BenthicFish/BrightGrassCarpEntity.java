/*
 * A bottom-dwelling fish that turns into a land walker while it rains out of water and back into a
 * swimmer once it re-enters water. Each update step tracks rain and water contact and swaps the
 * movement controller, path navigator and the synced walker flag together. setWalker applies the
 * flag's side effects: a speed penalty, a taller box and a refresh of the box. Walker mode also
 * stops the air supply from running out and starts the idle animation. When blocked in water
 * during rain, it sends splash particles and gets an upward push.
 */
package com.braviren.jerotesvillage.entity.Animal.Fish.BenthicFish;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public class BrightGrassCarpEntity extends BaseBenthicFishEntity {
    public AnimationState idleAnimationState = new AnimationState();

    /**
     * The fixed id lets setWalker find and remove the same speed modifier before adding it again,
     * so repeated calls never stack penalties.
     */
    private static final UUID MOVEMENT_SPEED_MODIFIER_UUID = UUID.fromString("00cc11c5-1b8e-4474-ac0e-9dd70f715fc1");
    /**
     * Synced flag, so clients know walker mode and can resize in m_7350_ even though they never
     * run setWalker.
     */
    private static final EntityDataAccessor<Boolean> WALKER = SynchedEntityData.m_135353_(BrightGrassCarpEntity.class, EntityDataSerializers.f_135035_);

    public BrightGrassCarpEntity(EntityType<? extends BrightGrassCarpEntity> entityType, Level level) {
        super(entityType, level);
        this.m_252801_();
    }

    public ItemStack m_28282_() {
        return new ItemStack(BravirenVillageItems.BRIGHT_GRASS_CARP_BUCKET.get());
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.BRIGHT_GRASS_CARP_AMBIENT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.BRIGHT_GRASS_CARP_DEATH;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.BRIGHT_GRASS_CARP_HURT;
    }

    @Override
    protected SoundEvent m_5699_() {
        return BravirenVillageSounds.BRIGHT_GRASS_CARP_FLOP;
    }

    @Override
    protected SoundEvent m_5501_() {
        return BravirenVillageSounds.BRIGHT_GRASS_CARP_SWIM;
    }

    public static AttributeSupplier.Builder m_27495_() {
        AttributeSupplier.Builder attributes = Mob.m_21552_();
        attributes = attributes.m_22268_(Attributes.f_22279_, 0.7D);
        attributes = attributes.m_22268_(Attributes.f_22276_, 6.0D);
        attributes = attributes.m_22268_(Attributes.f_22277_, 16.0D);
        return attributes;
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Only the height is scaled: a base box 0.4 high becomes 1.2 high while walking, and the
        // width stays as it is.
        int size = this.isWalker() ? 3 : 1;
        return super.m_6972_(pose).m_20390_(1, size);
    }

    @Override
    protected void m_6229_(int air) {
        if (!this.isWalker()) {
            super.m_6229_(air);
        } else {
            // While walking, the air value is pinned at 300 (60 * 5) every call, so the fish never
            // suffocates on land.
            this.m_20301_(60 * 5);
        }
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions size) {
        if (this.isWalker()) {
            return 0.8F;
        } else {
            return super.m_6431_(pose, size);
        }
    }

    public boolean isWalker() {
        return this.m_20088_().m_135370_(WALKER);
    }

    public void setWalker(boolean walker) {
        this.m_20088_().m_135381_(WALKER, walker);
        // The old modifier is removed first on every call, so clearing the flag also removes the
        // penalty.
        Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22120_(MOVEMENT_SPEED_MODIFIER_UUID);
        if (walker) {
            // Flat -0.5 on the movement speed attribute: the base 0.7 from m_27495_ drops to 0.2
            // while walking.
            Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22118_(new AttributeModifier(MOVEMENT_SPEED_MODIFIER_UUID, "Walker Movement Speed bonus", -0.5D, AttributeModifier.Operation.ADDITION));
        }
        this.m_20090_();
        // Resizes the box at once on the side that changed the flag; other sides resize through
        // m_7350_.
        this.m_6210_();
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("IsWalker", this.isWalker());
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // A tag without the key reads as false, so older saves load as swimmers; this also
        // rebuilds the speed modifier.
        this.setWalker(compoundTag.m_128471_("IsWalker"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(WALKER, false);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (WALKER.equals(entityDataAccessor)) {
            // Synced updates of the flag change the height in m_6972_, so the box must be
            // recomputed when they arrive.
            this.m_6210_();
        }

        super.m_7350_(entityDataAccessor);
    }

    protected PathNavigation m_6037_(Level level) {
        // Starts in water-bound navigation; m_8107_ replaces it with ground navigation when walker
        // mode begins.
        return new WaterBoundPathNavigation(this, level);
    }

    /**
     * Neither field is saved, so after a reload both start false; the isWalker() check below still
     * brings a reloaded walker back into water mode.
     */
    public boolean isLandNavigatorType = false;
    public boolean isRainAbout = false;

    @Override
    public void m_8107_() {
        super.m_8107_();

        boolean rain = m_9236_().m_46758_(m_20097_());
        // The water-border path cost changes only when the rain state flips: 0 while it rains, so
        // paths may leave the water, and 8 once it stops.
        if (rain && !isRainAbout) {
            this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
            isRainAbout = true;
        }
        if (!rain && isRainAbout) {
            this.m_21441_(BlockPathTypes.WATER_BORDER, 8.0F);
            isRainAbout = false;
        }

        if (isWalker()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }

        // Swap between swimming and walking movement depending on water and rain
        if (m_20069_() && (isLandNavigatorType || isWalker())) {
            this.f_21342_ = new BrightGrassCarpEntity.FishMoveControl(this);
            this.f_21344_ = new WaterBoundPathNavigation(this, this.m_9236_());
            this.setWalker(false);
            isLandNavigatorType = false;
        }

        // Land mode starts only when all three hold: out of water, raining, and not already on
        // land controls. This keeps the controls from being rebuilt every step.
        if (!m_20069_() && rain && !isLandNavigatorType) {
            this.f_21342_ = new MoveControl(this);
            this.f_21344_ = new GroundPathNavigation(this, this.m_9236_());
            this.setWalker(true);
            isLandNavigatorType = true;
        }

        if (m_21573_().m_26570_() != null && !m_21573_().m_26571_() && rain) {
            BlockState blockState = m_9236_().m_8055_(m_21573_().m_26570_().m_77406_());
            // && binds tighter than ||, so this reads (target block has fluid and is not air, or
            // the attack target is on the ground), and then also in water and pressing against a
            // wall.
            if ((!blockState.m_60819_().m_76178_() && !blockState.m_60795_() || m_5448_() != null && m_5448_().m_20096_()) && m_20069_() && f_19862_) {
                for (int i = 0; i < 18; i++) {
                    if (m_9236_() instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(ParticleTypes.f_123795_, m_20208_(0.5), m_20186_() + 0.5, m_20262_(0.5), 0,
                                (this.m_217043_().m_188501_() - 0.5) * 0.2f, 0.2, (this.m_217043_().m_188501_() - 0.5) * 0.2f, 0.5);
                    }
                }
                // The push of 0.25 is added to the current vertical speed, lifting the fish over
                // the obstacle along with the splash.
                this.m_20256_(m_20184_().m_82520_(0, 0.25, 0));
            }
        }
    }

    /**
     * Swim controller used in water mode. It eases speed toward the goal, steers pitch through
     * vertical velocity and turns the yaw at most 90 degrees per update.
     */
    private static class FishMoveControl extends MoveControl {
        private final AbstractFish fish;

        FishMoveControl(AbstractFish fish) {
            super(fish);
            this.fish = fish;
        }

        @Override
        public void m_8126_() {
            // A small 0.005 upward nudge each update while in water offsets sinking.
            if (this.fish.m_204029_(FluidTags.f_13131_)) {
                this.fish.m_20256_(this.fish.m_20184_().m_82520_(0.0D, 0.005D, 0.0D));
            }

            if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !this.fish.m_21573_().m_26571_()) {
                float speed = (float) (this.f_24978_ * this.fish.m_21133_(Attributes.f_22279_));
                // Speed moves an eighth of the way to the target each update: from 0 toward 0.7 it
                // becomes 0.0875, then about 0.164.
                this.fish.m_7910_(Mth.m_14179_(0.125F, this.fish.m_6113_(), speed));
                double dx = this.f_24975_ - this.fish.m_20185_();
                double dy = this.f_24976_ - this.fish.m_20186_();
                double dz = this.f_24977_ - this.fish.m_20189_();
                if (dy != 0.0D) {
                    double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    // Vertical push scales with the share of the distance that is vertical: with
                    // dy 3, distance 5 and speed 0.7, it adds 0.042.
                    this.fish.m_20256_(this.fish.m_20184_().m_82520_(0.0D, (double) this.fish.m_6113_() * (dy / distance) * 0.1D, 0.0D));
                }

                if (dx != 0.0D || dz != 0.0D) {
                    // Converts atan2 to degrees and subtracts 90 so that 0 faces +z; body yaw is
                    // then matched so the model does not lag.
                    float yaw = (float) (Mth.m_14136_(dz, dx) * (double)(180F / (float)Math.PI)) - 90.0F;
                    this.fish.m_146922_(this.m_24991_(this.fish.m_146908_(), yaw, 90.0F));
                    this.fish.f_20883_ = this.fish.m_146908_();
                }

            } else {
                // With no move order, or once the path is done, speed drops straight to 0.
                this.fish.m_7910_(0.0F);
            }
        }
    }
}
