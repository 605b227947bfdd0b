/*
 * A tameable flying bird that rides on its owner's head, sits on command, prefers perching on
 * trees and sometimes places GLOW_SHINE blocks where it stands. Each tick, m_8107_ updates the
 * ride flag and keeps the bird pinned above its owner while riding. It also runs the sit-animation
 * countdown, rolls for light placement, and then updates the flap values that drive wing animation
 * and flap sounds. The ride, sitTick and sitFlySpeed fields are written to and read back from the
 * entity's tag, so riding and sitting survive a reload. Interaction feeds, tames and toggles
 * sitting, and damage is cut to a sixth while riding.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.goal.BravirenFollowParentGoal;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowMobGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.animal.ShoulderRidingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

public class GlowSparrowEntity extends ShoulderRidingEntity implements FlyingAnimal, BravirenVillageEntity {
    /**
     * Three states make up the sit animation: toSitAnimationState plays first, and
     * sitAnimationState takes over ten ticks later. stopSitAnimationState starts when the bird
     * stands up, and the other two stop at that moment.
     */
    public AnimationState sitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();
    /**
     * The single food list used for tempting, breeding checks (through m_6898_), healing and
     * taming.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_42404_, BravirenVillageItems.SECOND_ROUND_NIGRUM.get(), Items.f_42578_, Items.f_42577_, Items.f_42733_, Items.f_271133_, Items.f_276594_);
    /**
     * flap and flapSpeed are advanced in calculateFlapping, and the o-prefixed copies keep the
     * previous tick's values.
     */
    public float flap;
    public float flapSpeed;
    public float oFlapSpeed;
    public float oFlap;
    /**
     * Decays by 0.9 each tick and is reset to 1 while airborne, so it measures how recently the
     * bird was in the air.
     */
    private float flapping = 1.0F;
    /**
     * Threshold compared against f_146794_ to decide when the next flap sound may play.
     */
    private float nextFlap = 1.0F;
    @Nullable
    private BlockPos jukebox;
    /**
     * Countdown for the sit animation: it starts at 40 and stops decreasing at 5. It stays above
     * zero for as long as the bird sits, which lets the tick code notice when it stands up.
     */
    private int sitTick = 0;
    /**
     * 1 while the bird is perched on its owner's head and 0 otherwise; no other values are
     * assigned.
     */
    public int ride = 0;
    private double sitFlySpeed = 2.0;

    public GlowSparrowEntity(EntityType<? extends GlowSparrowEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21342_ = new FlyingMoveControl(this, 20, false);
        // A malus of -1 marks both fire path types as impassable, so paths never route through
        // fire.
        this.m_21441_(BlockPathTypes.DANGER_FIRE, -1.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, -1.0F);
    }

    protected void m_8099_() {
        // Lower numbers have higher priority; goals sharing priority 2 compete, and whichever
        // starts first holds its control flags.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(0, new PanicGoal(this, 1.25));
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0));
        this.f_21345_.m_25352_(2, new TemptGoal(this, 1.1, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(2, new FollowOwnerGoal(this, 1.0, 5.0F, 1.0F, true));
        this.f_21345_.m_25352_(2, new GlowSparrowWanderGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new BravirenFollowParentGoal(this, 1.25));
        this.f_21345_.m_25352_(4, new FollowMobGoal(this, 1.0D, 3.0F, 7.0F));
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22280_, 2.0);
        builder = builder.m_22268_(Attributes.f_22279_, 0.34);
        builder = builder.m_22268_(Attributes.f_22276_, 6.0);
        builder = builder.m_22268_(Attributes.f_22281_, 1.0);
        builder = builder.m_22268_(Attributes.f_22277_, 36.0);
        return builder;
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        FlyingPathNavigation flyingpathnavigation = new FlyingPathNavigation(this, level);
        flyingpathnavigation.m_26440_(false);
        flyingpathnavigation.m_7008_(true);
        flyingpathnavigation.m_26443_(true);
        return flyingpathnavigation;
    }

    /**
     * Eye height is 60% of the entity's height.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_ * 0.6F;
    }

    public void m_8107_() {
        super.m_8107_();
        // Drops the stored position as soon as any check fails, so a stale position never lingers.
        if (jukebox == null || !jukebox.m_203195_(this.m_20182_(), 3.46) || !m_9236_().m_8055_(jukebox).m_60713_(Blocks.f_50131_)) {
            jukebox = null;
        }
        // A 1-in-900 chance per tick of healing 1 point, applied only while f_20919_ is zero.
        if (f_19796_.m_188503_(900) == 1 && f_20919_ == 0) {
            m_5634_(1.0F);
        }
        if (this.m_269323_() != null && this.m_269323_() instanceof Player owner){
            // Settle on the owner's head when touching them and no other sparrow is close by
            if (ride == 0 && !owner.m_5833_() && !owner.m_6144_() && !owner.m_20069_() && !owner.f_146808_ && !this.m_21827_() && !owner.m_20160_() && !this.m_20159_() && !this.m_21825_() && !this.m_21523_() && this.m_20191_().m_82381_(owner.m_20191_())){
                // Finds the owner among living entities within 3 blocks, then counts sparrows
                // within 2 blocks of the owner. The touching bird is itself in that box, so a
                // count of 1 or less means no other sparrow is present.
                List<LivingEntity> listOwner = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(3.0, 3.0, 3.0));
                for (LivingEntity owners : listOwner){
                    if (owners != null){
                        if (this.m_269323_() == owners){
                            List<GlowSparrowEntity> list = this.m_9236_().m_45976_(GlowSparrowEntity.class, owners.m_20191_().m_82377_(2, 2,2));
                            if (list.size() <=1) {
                                this.ride = 1;
                            }
                        }
                    }
                }
            }
            // Leaves the head when the owner sneaks, swims or matches any of the other listed
            // states, or when the bird is ordered to sit, starts sitting or becomes leashed.
            if (ride == 1 && (
                    owner.m_5833_() ||
                            owner.m_6144_() ||
                                    owner.m_20069_() ||
                                    owner.f_146808_ ||
                                    this.m_21827_() ||
                                    this.m_21825_() ||
                                    this.m_21523_()
            )){
                ride = 0;
            }
            // Each tick while riding, motion is zeroed and the rotations are copied from the
            // owner. The bird is then placed 1.8 blocks above the owner's feet, so it follows by
            // teleporting instead of pathing.
            if (ride == 1){
                m_20256_(Vec3.f_82478_);
                f_19860_ = this.m_269323_().f_19860_;
                f_20885_ = this.m_269323_().f_20885_;
                m_7678_(this.m_269323_().m_20185_(), this.m_269323_().m_20186_() + 1.8,this.m_269323_().m_20189_(), this.m_146908_(), this.m_146909_());
            }
        }
        // The countdown begins only once a sitting bird has landed, because m_29443_ is true
        // whenever it is off the ground.
        if (m_21825_() && !m_29443_() && sitTick <= 0){
            sitTick = 40;
        }
        // Standing up plays the stop animation and stops the other two. It resets sitTick to 0 so
        // the next sit starts the countdown from 40 again.
        if (!m_21825_() && sitTick > 0){
            this.stopSitAnimationState.m_216977_(this.f_19797_);
            sitTick = 0;
            this.sitAnimationState.m_216973_();
            this.toSitAnimationState.m_216973_();
        }
        // At 40 the transition animation starts; ten decrements later, at 30, it hands over to the
        // looping sit animation.
        if (sitTick == 40){
            this.toSitAnimationState.m_216977_(this.f_19797_);
        }
        if (sitTick == 30){
            this.toSitAnimationState.m_216973_();
            this.sitAnimationState.m_216977_(this.f_19797_);
        }
        // The decrement stops at 5, so a seated bird reaches 5 and stays there instead of dropping
        // to 0, which would restart the countdown at 40.
        if (sitTick > 5){
            sitTick--;
        }
        // Light placement runs only on the server and only when the game rule allows it. The
        // chance is 1 in 20 per tick while riding and 1 in 50 otherwise.
        if (this.ride == 1){
            if (f_19796_.m_188503_(20)==1 && f_20919_ == 0 && !m_9236_().f_46443_) {
                if (!m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                    return;
                }

                BlockState light = BravirenVillageBlocks.GLOW_SHINE.get().m_49966_();
                for (int i = 0; i < 1; i++) {
                    BlockPos blockPos = new BlockPos((int) this.m_20185_(), (int) this.m_20186_(), (int) this.m_20189_());
                    // The block is placed only into an air block where it can survive, and a game
                    // event is emitted for the placement.
                    if (m_9236_().m_8055_(blockPos).m_60795_() && light.m_60710_(this.m_9236_(), blockPos)) {
                        m_9236_().m_46597_(blockPos, light);
                        m_9236_().m_220407_(GameEvent.f_157797_, blockPos, GameEvent.Context.m_223719_(this, light));
                    }
                }
            }
        } else {
            if (f_19796_.m_188503_(50)==1 && f_20919_ == 0 && !m_9236_().f_46443_) {
                if (!m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                    return;
                }
                BlockState light = BravirenVillageBlocks.GLOW_SHINE.get().m_49966_();
                for (int i = 0; i < 1; i++) {
                    BlockPos blockPos = new BlockPos((int) this.m_20185_(), (int) this.m_20186_(), (int) this.m_20189_());
                    if (m_9236_().m_8055_(blockPos).m_60795_() && light.m_60710_(this.m_9236_(), blockPos)) {
                        m_9236_().m_46597_(blockPos, light);
                        m_9236_().m_220407_(GameEvent.f_157797_, blockPos, GameEvent.Context.m_223719_(this, light));
                    }
                }
            }
        }
        this.calculateFlapping();
    }

    /**
     * Stores the three custom fields under fixed keys that m_7378_ reads back.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128347_("SitFlySpeed", this.sitFlySpeed);
        compoundTag.m_128405_("SitTick", this.sitTick);
        compoundTag.m_128405_("Ride", this.ride);
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // A tag that lacks these keys yields zero values.
        this.sitFlySpeed = compoundTag.m_128459_("SitFlySpeed");
        this.sitTick = compoundTag.m_128451_("SitTick");
        this.ride = compoundTag.m_128451_("Ride");
    }

    /**
     * Only the position is recorded; the tick code later clears it when the bird moves away.
     */
    public void m_6818_(BlockPos blockPos, boolean playing) {
        this.jukebox = blockPos;
    }

    private void calculateFlapping() {
        this.oFlap = this.flap;
        this.oFlapSpeed = this.flapSpeed;
        // Airborne, flapSpeed rises by 1.2 per tick and is clamped to 1, so it saturates in one
        // tick. Grounded or riding, it falls by 0.3 per tick, from 1 to 0 in four ticks.
        this.flapSpeed += (float)(!this.m_20096_() && !this.m_20159_() ? 4 : -1) * 0.3F;
        this.flapSpeed = Mth.m_14036_(this.flapSpeed, 0.0F, 1.0F);
        // While airborne, flapping is reset to 1 and then scaled to 0.9 each tick; on the ground
        // it decays geometrically, for example to 0.81 and then 0.729.
        if (!this.m_20096_() && this.flapping < 1.0F) {
            this.flapping = 1.0F;
        }

        this.flapping *= 0.9F;
        Vec3 vec3 = this.m_20184_();
        // Downward speed is scaled by 0.6 each airborne tick, giving a slow gliding descent.
        if (!this.m_20096_() && vec3.f_82480_ < 0.0) {
            this.m_20256_(vec3.m_82542_(1.0, 0.6, 1.0));
        }

        this.flap += this.flapping * 2.0F;
    }
    public InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        // The client only predicts the outcome: it returns CONSUME for the owner, for a tamed
        // bird, or for food, so all real effects happen on the server.
        if (m_9236_().f_46443_){
            boolean b = this.m_21830_(player) || this.m_21824_() || this.m_6898_(itemstack) && !this.m_21824_() || this.m_6898_(itemstack) && !this.m_21824_();
            return b ? InteractionResult.CONSUME : InteractionResult.PASS;
        }
        if (this.m_21824_()){
            // A tamed bird fed while not at full health heals 1 point, and the item is used up
            // unless the player's abilities flag f_35937_ is set. At full health the parent class
            // handles the interaction instead.
            if (!player.m_6144_() && this.m_6898_(itemstack)) {
                if (this.m_21223_() < this.m_21233_()) {
                    this.m_5634_(1.0F);
                    if (!player.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                    }

                    this.m_146852_(GameEvent.f_157806_, this);
                    return InteractionResult.SUCCESS;
                } else {
                    return super.m_6071_(player, interactionHand);
                }
            }
            InteractionResult interactionresult;
            // The parent result is returned when it consumed the action for an adult, or when the
            // player is not the owner. Otherwise the owner toggles sitting, but only while the
            // bird is on the ground and not riding.
            if ((interactionresult = super.m_6071_(player, interactionHand)).m_19077_() && !this.m_6162_() || !this.m_21830_(player)) {
                return interactionresult;
            } else {
                if (!m_29443_() && this.ride != 1) {
                    this.m_21839_(!this.m_21827_());
                    this.f_20899_ = false;
                    this.f_21344_.m_26573_();
                    this.m_6710_(null);
                    this.ride = 0;
                }
                return InteractionResult.SUCCESS;
            }
        }else {
            // Feeding an untamed bird always uses up the food, but taming succeeds only when
            // nextInt(3) returns 1, a one-in-three chance. Both outcomes broadcast an entity event
            // (7 on success, 6 on failure).
            if (this.m_6898_(itemstack)) {
                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.GLOW_SPARROW_EAT, this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
                }

                if (!this.m_9236_().f_46443_) {
                    if (this.f_19796_.m_188503_(3) == 1) {
                        this.m_21828_(player);
                        this.m_21839_(!this.m_21827_());
                        this.f_20899_ = false;
                        this.f_21344_.m_26573_();
                        this.m_6710_(null);
                        this.m_9236_().m_7605_(this, (byte)7);
                        return InteractionResult.SUCCESS;
                    }

                    this.m_9236_().m_7605_(this, (byte)6);
                }

                return InteractionResult.SUCCESS;
            }
            return super.m_6071_(player, interactionHand);
        }
    }
    /**
     * Food is whatever matches FOOD_ITEMS.
     */
    public boolean m_6898_(ItemStack itemStack) {
        return FOOD_ITEMS.test(itemStack);
    }

    /**
     * An empty override, so the parent's handling of fall distance never runs for this bird.
     */
    protected void m_7840_(double fallDistance, boolean onGround, BlockState blockState, BlockPos blockPos) {
    }

    /**
     * The child inherits the owner and tamed state only when this parent is tamed and the other
     * parent is also a GlowSparrowEntity; otherwise it is returned untamed.
     */
    @Nullable
    public GlowSparrowEntity getBreedOffspring(final ServerLevel serverLevel, final AgeableMob otherParent) {
        final GlowSparrowEntity breed = BravirenVillageEntityType.GLOW_SPARROW.get().m_20615_(serverLevel);
        if (breed != null && otherParent instanceof GlowSparrowEntity && this.m_21824_()) {
            breed.m_21816_(this.m_21805_());
            breed.m_7105_(true);
        }
        return breed;
    }
    @Override
    @Nullable
    public SoundEvent m_7515_() {
        return getAmbient(this.m_9236_(), this.m_9236_().f_46441_);
    }
    /**
     * Always returns the same sound; the level and random arguments are not used.
     */
    public static SoundEvent getAmbient(Level world, RandomSource rand) {
        return BravirenVillageSounds.GLOW_SPARROW_AMBIENT;
    }
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.GLOW_SPARROW_HURT;
    }
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.GLOW_SPARROW_DEATH;
    }
    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        this.m_5496_(BravirenVillageSounds.GLOW_SPARROW_WALK, 0.15F, 1.0F);
    }

    /**
     * A flap sound may play once f_146794_ passes nextFlap.
     */
    protected boolean m_142039_() {
        return this.f_146794_ > this.nextFlap;
    }

    protected void m_142043_() {
        this.m_5496_(BravirenVillageSounds.GLOW_SPARROW_FLY, 0.15F, 1.0F);
        // The next threshold is pushed ahead by half of flapSpeed; at full speed 1.0, the next
        // sound comes after another 0.5.
        this.nextFlap = this.f_146794_ + this.flapSpeed / 2.0F;
    }

    public boolean m_6094_() {
        return true;
    }

    /**
     * Collisions with players are ignored, so a bird on the owner's head cannot push them.
     */
    protected void m_7324_(Entity entity) {
        if (!(entity instanceof Player)) {
            super.m_7324_(entity);
        }
    }

    /**
     * Any damage that is not ignored makes the bird stand on the server. While riding, the damage
     * is divided by 6, so 6 points become 1.
     */
    public boolean m_6469_(DamageSource damageSource, float amount) {
        if (this.m_6673_(damageSource)) {
            return false;
        } else {
            if (!this.m_9236_().f_46443_) {
                this.m_21839_(false);
            }
            if (this.ride == 1) {
                return super.m_6469_(damageSource, amount / 6);
            }else
            return super.m_6469_(damageSource, amount);
        }
    }
    /**
     * Counts as flying whenever it is not on the ground, and this value gates both sitting and the
     * sit toggle.
     */
    public boolean m_29443_() {
        return !this.m_20096_();
    }

    /**
     * Leash attachment point at half the eye height, pushed forward by 0.4 of the width.
     */
    public Vec3 m_7939_() {
        return new Vec3(0.0, (double)(0.5F * this.m_20192_()), (double)(this.m_20205_() * 0.4F));
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return this.getBreedOffspring(level, mob);
    }

    /**
     * Wander goal that sends the mob onto land when it is in water and otherwise often picks a
     * tree perch.
     */
    static class GlowSparrowWanderGoal extends WaterAvoidingRandomFlyingGoal {
        public GlowSparrowWanderGoal(PathfinderMob pathfinderMob, double speedModifier) {
            super(pathfinderMob, speedModifier);
        }

        @Nullable
        @Override
        protected Vec3 m_7037_() {
            Vec3 vec3 = null;
            // In water, it first looks for a land position within 15 blocks.
            if (this.f_25725_.m_20069_()) {
                vec3 = LandRandomPos.m_148488_(this.f_25725_, 15, 15);
            }

            // When the random roll is at or above f_25985_, the tree search replaces any land
            // position found. If both come up empty, the parent's random flying position is used.
            if (this.f_25725_.m_217043_().m_188501_() >= this.f_25985_) {
                vec3 = this.getTreePos();
            }

            return vec3 == null ? super.m_7037_() : vec3;
        }

        // Looks for a free spot resting on leaves or logs around the mob
        @Nullable
        private Vec3 getTreePos() {
            BlockPos blockpos = this.f_25725_.m_20183_();
            BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
            BlockPos.MutableBlockPos mutable2 = new BlockPos.MutableBlockPos();

            // Scans a box 3 blocks out horizontally and 6 blocks up and down from the mob, and
            // returns the first match in iteration order.
            for(BlockPos blockpos1 : BlockPos.m_121976_(Mth.m_14107_(this.f_25725_.m_20185_() - 3.0), Mth.m_14107_(this.f_25725_.m_20186_() - 6.0), Mth.m_14107_(this.f_25725_.m_20189_() - 3.0), Mth.m_14107_(this.f_25725_.m_20185_() + 3.0), Mth.m_14107_(this.f_25725_.m_20186_() + 6.0), Mth.m_14107_(this.f_25725_.m_20189_() + 3.0))) {
                // Skips the mob's own block position.
                if (!blockpos.equals(blockpos1)) {
                    BlockState blockstate = this.f_25725_.m_9236_().m_8055_(mutable.m_122159_(blockpos1, Direction.DOWN));
                    boolean flag = blockstate.m_60734_() instanceof LeavesBlock || blockstate.m_204336_(BlockTags.f_13106_);
                    // Needs leaves or a block tagged BlockTags.f_13106_ directly below, with empty
                    // blocks at the spot and just above it, so the bird has room to land.
                    if (flag && this.f_25725_.m_9236_().m_46859_(blockpos1) && this.f_25725_.m_9236_().m_46859_(mutable2.m_122159_(blockpos1, Direction.UP))) {
                        return Vec3.m_82539_(blockpos1);
                    }
                }
            }

            return null;
        }
    }
}
