/*
 * Runs a tameable, rideable ape mob that fights in melee, throws javelins or other items from its
 * hands, blocks with a shield, and flings its rider when the rider fully charges a jump. Combat
 * and animation are driven by synced counters (ANIM_STATE, ANIM_TICK, ATTACK_TICK, THROWING_TICK,
 * THROW). Server-side code sets them, m_8107_ counts them down each tick and fires effects at
 * fixed values, and the client reacts to ANIM_STATE changes by starting one AnimationState and
 * stopping the rest. Player interaction covers feeding and taming, mounting, cycling a change
 * type, and placing or swapping items in the hands and head slot. The persistent-anger fields at
 * the end back the NeutralMob contract.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.braviren.entity.InventoryEntity;
import com.braviren.jerotesvillage.entity.in.UseShieldEntity;
import com.braviren.braviren.entity.UseThrowEntity;
import com.braviren.braviren.entity.UseThrownJavelinEntity;
import com.braviren.jerotesvillage.goal.AnimalOwnerHurtByTargetGoal;
import com.braviren.jerotesvillage.goal.AnimalOwnerHurtTargetGoal;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.braviren.goal.BravirenHelpMobOwnerGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.goal.BravirenOpenTwoDoorGoal;
import com.braviren.braviren.goal.BravirenRangedJavelinAttackGoal;
import com.braviren.braviren.goal.BravirenRangedThrowAttackGoal;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Boss.Biome.CorrosiverEntity;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeFollowParentGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeTemptGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.item.MountainRealmFlagSpear;
import com.braviren.jerotesvillage.item.VirtualCaveFishingNet;
import com.braviren.jerotesvillage.item.VirtualCaveFishingNetBlockItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.BookItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.ForgeEventFactory;

import org.joml.Vector3f;

public class SnowyApeEntity extends BaseTamableAnimalEntity implements NeutralMob, UseThrowEntity, RangedAttackMob, UseThrownJavelinEntity, Saddleable, UseShieldEntity, PlayerRideableJumping {
    /**
     * Set by m_7199_ when a rider starts a fully charged jump; m_8107_ consumes it on the server,
     * starting the 15-tick throw sequence and clearing the flag again.
     */
    public static final EntityDataAccessor<Boolean> THROW = SynchedEntityData.m_135353_(SnowyApeEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Defaults to 1 in m_8097_. Each level above 1 lowers the chance that disableShield and
     * disableShieldTry knock the shield out: level 1 gives 1.0 and 0.15, level 3 gives 0.6 and
     * 0.05.
     */
    private static final EntityDataAccessor<Integer> SHIELD_LEVEL = SynchedEntityData.m_135353_(SnowyApeEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Counts down from 15 to 0 in m_8107_; at 8 the rider is dismounted and becomes the thrower,
     * at 5 the throw sound plays and the thrower is launched.
     */
    private static final EntityDataAccessor<Integer> THROWING_TICK = SynchedEntityData.m_135353_(SnowyApeEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Melee timing counter with a floor of -10. A normal hit resets it to 0 and an area attack
     * sets it to 15; m_7327_ allows a new attack only at -10, so that is 10 ticks of cooldown
     * after a normal hit and 25 after an area attack.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(SnowyApeEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Animation code from getAnimationState: 0 none, 1 to 3 the attack swings, 4 throw; the client
     * reacts to changes in m_7350_.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(SnowyApeEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Remaining ticks of the current animation. m_8107_ lowers it to a floor of -1 and resets
     * ANIM_STATE to 0 only on the tick it equals 0, so the reset happens once per animation.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(SnowyApeEntity.class, EntityDataSerializers.f_135028_);

    /**
     * The single item that m_6898_ accepts; it drives breeding, tempting, healing a tamed ape and
     * taming a wild one.
     */
    private final static Ingredient FOOD_ITEMS = Ingredient.m_43927_(new ItemStack(Items.f_151055_));
    public AnimationState idleAnimationState;
    public AnimationState attack1AnimationState;
    public AnimationState attack2AnimationState;
    public AnimationState attack3AnimationState;
    public AnimationState throwAnimationState;

    public AnimationState sitAnimationState;
    public AnimationState toSitAnimationState;
    public AnimationState stopSitAnimationState;
    /**
     * Sit transition timer: m_8107_ sets it to 40 when sitting starts, plays the to-sit animation,
     * switches to the sitting loop at 30 and holds at 5 until the ape stands; it is saved with the
     * entity.
     */
    private int sitTick = 0;
    public AnimationState shieldUseMainhandAnimationState;
    public AnimationState shieldUseOffhandAnimationState;
    /**
     * Ticks left before the shield may be raised again; m_8107_ decrements it and keeps
     * shieldCanUse at 0 while it is positive.
     */
    public int shieldCoolDown;
    /**
     * 1 when the shield may be used, 0 during cooldown; stored as an int so it can be written to
     * NBT directly.
     */
    public int shieldCanUse = 1;
    @Nullable
    private LivingEntity thrower;
    @Nullable
    private UUID throwerUUID;
    /**
     * Rider jump state: isJumping marks a leap in progress; playerJumpPendingScale is set by
     * m_7888_ and consumed and reset by m_274498_ once the ape is on the ground.
     */
    protected boolean isJumping;
    protected float playerJumpPendingScale;

    /**
     * Creates the animation states, which only the client uses. It lets ground navigation open
     * doors when that navigation type is in use, and gives powder snow a zero path malus so the
     * ape paths through it.
     */
    public SnowyApeEntity(EntityType<? extends SnowyApeEntity> type, Level world) {
        super(type, world);
        this.idleAnimationState = new AnimationState();
        this.attack1AnimationState = new AnimationState();
        this.attack2AnimationState = new AnimationState();
        this.attack3AnimationState = new AnimationState();
        this.throwAnimationState = new AnimationState();

        this.sitAnimationState = new AnimationState();
        this.toSitAnimationState = new AnimationState();
        this.stopSitAnimationState = new AnimationState();
        this.shieldUseMainhandAnimationState = new AnimationState();
        this.shieldUseOffhandAnimationState = new AnimationState();

        this.m_274367_(1.6F);
        if (GoalUtils.m_26894_(this)) {
            ((GroundPathNavigation)this.m_21573_()).m_26477_(true);
        }

        this.m_21441_(BlockPathTypes.POWDER_SNOW, 0.0F);
    }

    /**
     * Base attributes for a wild ape; m_7105_ replaces the 65 max health and 24 follow range with
     * 80 and 48 when tamed and restores them when untamed.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35);
        builder = builder.m_22268_(Attributes.f_22276_, (double)65.0F);
        builder = builder.m_22268_(Attributes.f_22284_, (double)0.0F);
        builder = builder.m_22268_(Attributes.f_22282_, 1.2);
        builder = builder.m_22268_(Attributes.f_22281_, (double)9.0F);
        builder = builder.m_22268_(Attributes.f_22277_, (double)24.0F);
        builder = builder.m_22268_(Attributes.f_22278_, 0.8);
        return builder;
    }

    /**
     * Fills the goal selector and the target selector; lower numbers take priority. Both ranged
     * goals sit above melee, the ape flees CorrosiverEntity within 32 blocks, and players are
     * targeted only when m_21674_ accepts them.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.m_21573_().m_26575_().m_77355_(true);
        this.f_21345_.m_25352_(0, new BravirenOpenTwoDoorGoal(this, true));
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenRangedThrowAttackGoal(this, 0.4D, 40, 12.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedJavelinAttackGoal(this, 1.0D, 60, 12.0F, 8.0F));
        this.f_21345_.m_25352_(2, new BravirenMeleeAttackGoal(this, 1.75D, true));
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, CorrosiverEntity.class, 32.0F, 1.4D, 1.4D, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(3, new BravirenBreedGoal(this, (double)1.0F));
        this.f_21345_.m_25352_(4, new BravirenAnimalChangeTemptGoal(this, 1.1, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new BravirenAnimalChangeFollowParentGoal(this, 1.1));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Animal.class, 8.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new BravirenHelpMobOwnerGoal(this, LivingEntity.class, false, false, (livingEntity) -> livingEntity instanceof LivingEntity));
        this.f_21346_.m_25352_(1, new AnimalOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new AnimalOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(2, (new HurtByTargetGoal(this, new Class[0])));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    /**
     * Ranged attack used by both ranged goals. On the server it starts the 13-tick throw
     * animation. The offhand stack is used instead of the main hand when the main hand is empty or
     * holds a melee weapon and the offhand is not empty. A javelin is fired with speed 1.6 and a
     * throwable item is thrown with a sound; one stack may satisfy both checks.
     */
    public void m_6504_(LivingEntity target, float distanceFactor) {
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(13);
            this.setAnimationState("throw");
        }
        ItemStack itemstack = this.m_21205_();
        if ((this.m_21205_().m_41619_() || InventoryEntity.isMeleeWeapon(this.m_21205_())) && !this.m_21206_().m_41619_()) {
            itemstack = this.m_21206_();
        }


        if (InventoryEntity.isRangeJavelin(itemstack)) {
            this.useTridentShoot(this, target, 1.6F);
        }
        if (InventoryEntity.isThrow(itemstack)) {
            this.useThrowShoot(this, target);
            if (!this.m_20067_()) {
                // Pitch is 0.4 divided by a value from 0.8 to 1.2, so it falls between about 0.33
                // and 0.5.
                this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSounds.ITEM_THROW, this.m_5720_(), 0.5F, 0.4F / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
            }
        }

        // When the range-break game rule exists and is on, bows and tridents lose 1 durability per
        // shot.
        if (BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK) && (itemstack.m_41720_() instanceof BowItem || itemstack.m_41720_() instanceof TridentItem)) {
            itemstack.m_41622_(1, this, (ape) -> ape.m_21166_(EquipmentSlot.MAINHAND));
        }
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.SNOWY_APE_AMBIENT;
    }

    /**
     * A hit blocked by the shield plays the shield-block sound instead of the ape's hurt sound.
     */
    protected SoundEvent m_7975_(DamageSource source) {
        if (this.m_21275_(source)) {
            return SoundEvents.f_12346_;
        } else {
            return BravirenVillageSounds.SNOWY_APE_HURT;
        }
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.SNOWY_APE_DEATH;
    }

    /**
     * Ambient sounds are spaced by an interval of 600 ticks.
     */
    public int m_8100_() {
        return 600;
    }

    /**
     * While it carries a passenger the ape is not pushable, so collisions do not shove it from
     * under its rider.
     */
    public boolean m_6094_() {
        return !this.m_20160_();
    }

    /**
     * Places the passenger at the attachment point from m_292590_, shifted vertically by the
     * scaled offset from m_6049_.
     */
    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        Vec3 vec3 = this.m_292590_(passenger);
        moveFunction.m_20372_(passenger, vec3.f_82479_, vec3.f_82480_ + (double)this.m_6049_(this), vec3.f_82481_);
    }

    /**
     * The -0.7 offset is multiplied by the scale: -0.7 for an adult at scale 1, -0.35 for a baby
     * at scale 0.5.
     */
    public float m_6049_(Entity entity) {
        return this.m_292595_(entity) * this.m_6134_();
    }

    protected float m_292595_(Entity entity) {
        return -0.7F;
    }

    /**
     * The attachment vector has zero x and z, so the rotation by body yaw leaves it unchanged and
     * the rider sits straight above the ape's position at its full height.
     */
    public Vec3 m_292590_(Entity entity) {
        return new Vec3(this.m_292594_(entity, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * ((float)Math.PI / 180F))).m_82549_(this.m_20182_());
    }

    protected Vector3f m_292594_(Entity entity, EntityDimensions dimensions, float scale) {
        return new Vector3f(0.0F, dimensions.f_20378_, 0.0F);
    }

    public boolean m_142079_() {
        return false;
    }

    public boolean m_203117_() {
        return false;
    }

    public boolean m_6898_(ItemStack itemStack) {
        return FOOD_ITEMS.test(itemStack);
    }

    /**
     * A child bred from an owned parent gets that owner and is tamed at once, which also applies
     * the tamed health and follow range through m_7105_.
     */
    @Nullable
    public SnowyApeEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob otherParent) {
        SnowyApeEntity aardwolf = BravirenVillageEntityType.SNOWY_APE.get().m_20615_(serverLevel);
        if (aardwolf != null) {
            UUID uuid = this.m_21805_();
            if (uuid != null) {
                aardwolf.m_21816_(uuid);
                aardwolf.m_7105_(true);
            }
        }

        return aardwolf;
    }

    /**
     * A baby starts at age -48000 and grows up once the age climbs back to 0.
     */
    public void m_6863_(boolean baby) {
        this.m_146762_(baby ? -48000 : 0);
    }

    /**
     * Only a living, adult, tamed ape reports itself as saddleable.
     */
    public boolean m_6741_() {
        return this.m_6084_() && !this.m_6162_() && this.m_21824_();
    }

    /**
     * Subtracts 12 from the fall damage the parent class computes, so short and medium falls hurt
     * less.
     */
    protected int m_5639_(float fallDistance, float damageMultiplier) {
        return super.m_5639_(fallDistance, damageMultiplier) - 12;
    }

    /**
     * Eye height is 2.35 for an adult and half that, 1.175, for a baby.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        float f = 2.35F;
        if (this.m_6162_()) {
            return f / 2.0F;
        } else {
            return f;
        }
    }

    /**
     * Returns true for any living adult, so no saddle item is needed; riding and jumping checks
     * rely on this.
     */
    public boolean m_6254_() {
        return this.m_6084_() && !this.m_6162_();
    }

    /**
     * When a player rides, the ape copies the rider's yaw and half the rider's pitch and moves
     * with the rider's forward input and half the strafe input. Otherwise it moves normally.
     */
    public void m_7023_(Vec3 travelVector) {
        Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
        if (this.m_20160_() && this.m_6688_() instanceof Player) {
            this.m_146922_(entity.m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_(entity.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = entity.m_146908_();
            this.f_20885_ = entity.m_146908_();
            if (entity instanceof LivingEntity) {
                LivingEntity livingentity = (LivingEntity)entity;
                this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
                float f = livingentity.f_20902_;
                float f1 = livingentity.f_20900_ / 2.0F;

                super.m_7023_(new Vec3(f1, 0.0D, f));
            }

            // Walk animation speed comes from horizontal movement since the last tick: 4 times the
            // distance, capped at 1, eased 40 percent toward the target each tick. Example: moving
            // 0.1 blocks gives a target of 0.4.
            double d0 = this.m_20185_() - this.f_19854_;
            double d1 = this.m_20189_() - this.f_19856_;
            float f2 = (float) Math.sqrt(d0 * d0 + d1 * d1) * 4.0F;
            if (f2 > 1.0F) {
                f2 = 1.0F;
            }

            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (f2 - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            this.m_267651_(true);
        } else {
            super.m_7023_(travelVector);
        }
    }

    /**
     * Melee reach box. When the ape rides something it spans both boxes horizontally. It then
     * grows by sqrt(2.04) - 0.6 (about 0.83) horizontally and 0.75 on every axis, so reach is
     * about 1.58 beyond the hitbox sideways and 0.75 vertically.
     */
    protected AABB m_292684_() {
        Entity entity = this.m_20202_();
        AABB aabb;
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }

        aabb = aabb.m_82377_(Math.sqrt(2.04F) - (double)0.6F, (double)0.0F, Math.sqrt(2.04F) - (double)0.6F);
        aabb = aabb.m_82377_(0.75, 0.75, 0.75);

        return aabb;
    }

    /**
     * A target is in melee range when its hitbox intersects the reach box from m_292684_.
     */
    public boolean m_217066_(LivingEntity target) {
        return this.m_292684_().m_82381_(target.m_20191_());
    }

    /**
     * Keeps the UUID alongside the entity so the thrower survives saving and reloading.
     */
    public void setThrower(@Nullable LivingEntity livingEntity) {
        this.thrower = livingEntity;
        this.throwerUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }

    /**
     * Resolves the cached UUID to a living entity only on a server level; on the client, or when
     * the entity is gone, it returns the cached value, which may be null.
     */
    @Nullable
    public LivingEntity getThrower() {
        if (this.thrower == null && this.throwerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.throwerUUID);
            if (entity instanceof LivingEntity) {
                this.thrower = (LivingEntity)entity;
            }
        }

        return this.thrower;
    }

    public boolean isThrow() {
        return this.f_19804_.m_135370_(THROW);
    }

    public void setThrow(boolean thr) {
        this.f_19804_.m_135381_(THROW, thr);
    }

    public void setShieldLevel(int chargeTick) {
        this.m_20088_().m_135381_(SHIELD_LEVEL, chargeTick);
    }

    public int getShieldLevel() {
        return this.m_20088_().m_135370_(SHIELD_LEVEL);
    }

    /**
     * True only when shieldCanUse is 1 and the cooldown has run out.
     */
    public boolean shieldCanUse() {
        return this.shieldCanUse == 1 && this.shieldCoolDown <= 0;
    }

    /**
     * Taming raises max health to 80 and heals to full, and doubles follow range to 48; untaming
     * restores 65 and 24 without touching current health.
     */
    public void m_7105_(boolean tame) {
        super.m_7105_(tame);
        if (tame) {
            this.m_21051_(Attributes.f_22276_).m_22100_((double)80.0F);
            this.m_21153_(80.0F);
            this.m_21051_(Attributes.f_22277_).m_22100_((double)48.0F);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_((double)65.0F);
            this.m_21051_(Attributes.f_22277_).m_22100_((double)24.0F);
        }

    }

    public void setThrowingTick(int chargeTick) {
        this.m_20088_().m_135381_(THROWING_TICK, chargeTick);
    }

    public int getThrowingTick() {
        return this.m_20088_().m_135370_(THROWING_TICK);
    }

    public void setAnimTick(int anim) {
        this.m_20088_().m_135381_(ANIM_TICK, anim);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * Unknown names map to 0, which stops all attack animations on the client.
     */
    public void setAnimationState(String anim) {
        this.setAnimationState(this.getAnimationState(anim));
    }

    public void setAnimationState(int anim) {
        this.f_19804_.m_135381_(ANIM_STATE, anim);
    }

    public int getAnimationState(String anim) {
        if (Objects.equals(anim, "attack1")) {
            return 1;
        } else if (Objects.equals(anim, "attack2")) {
            return 2;
        } else if (Objects.equals(anim, "attack3")) {
            return 3;
        } else if (Objects.equals(anim, "throw")) {
            return 4;
        }

        return 0;
    }

    /**
     * Only the four attack and throw states are listed; idle, sit and shield animations are run
     * separately in m_8107_ and are left alone by the stop helpers.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(this.attack1AnimationState);
        list.add(this.attack2AnimationState);
        list.add(this.attack3AnimationState);
        list.add(this.throwAnimationState);
        return list;
    }

    /**
     * Stops every listed animation except the one just started, so that one plays alone.
     */
    public void stopMostAnimation(AnimationState exception) {
        for(AnimationState animation: this.getAllAnimations()) {
            if (animation != exception) {
                animation.m_216973_();
            }
        }

    }

    public void stopAllAnimation() {
        for(AnimationState animation :this.getAllAnimations()) {
            animation.m_216973_();
        }

    }

    public void setAttackTick(int anim) {
        this.m_20088_().m_135381_(ATTACK_TICK, anim);
    }

    public int getAttackTick() {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }

    /**
     * Saves the tick counters, shield state, throw flag, thrower UUID (when present) and anger
     * data so that an interrupted attack, throw or sit resumes after reload.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        compoundTag.m_128405_("SitTick", this.sitTick);
        compoundTag.m_128405_("ShieldCoolDown", this.shieldCoolDown);
        compoundTag.m_128405_("ShieldCanUse", this.shieldCanUse);
        compoundTag.m_128405_("ThrowingTick", this.getThrowingTick());
        compoundTag.m_128379_("IsThrow", this.isThrow());
        if (this.throwerUUID != null) {
            compoundTag.m_128362_("Thrower", this.throwerUUID);
        }
        compoundTag.m_128405_("ShieldLevel", this.getShieldLevel());
        this.m_21678_(compoundTag);
    }

    /**
     * Reads the fields back in the same names; Thrower is read only when a UUID is stored, so a
     * missing tag keeps the current value. Anger data is restored through m_147285_.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        this.sitTick = compoundTag.m_128451_("SitTick");
        this.shieldCoolDown = compoundTag.m_128451_("ShieldCoolDown");
        this.shieldCanUse = compoundTag.m_128451_("ShieldCanUse");
        this.setThrow(compoundTag.m_128471_("IsThrow"));
        this.setThrowingTick(compoundTag.m_128451_("ThrowingTick"));
        if (compoundTag.m_128403_("Thrower")) {
            this.throwerUUID = compoundTag.m_128342_("Thrower");
        }
        this.setShieldLevel(compoundTag.m_128451_("ShieldLevel"));
        this.m_147285_(this.m_9236_(), compoundTag);
    }

    /**
     * Registers every synced field with a default; a shield level of 1 means the least resistance
     * to losing the shield.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(THROW, false);
        this.m_20088_().m_135372_(THROWING_TICK, 0);
        this.m_20088_().m_135372_(SHIELD_LEVEL, 1);
    }

    /**
     * On the client, a change to ANIM_STATE starts the matching animation at the current tick
     * count and stops the others; 0 stops all four, and values outside 0 to 4 change nothing. The
     * parent is always called afterwards.
     */
    public void m_7350_(EntityDataAccessor<?> key) {
        if (ANIM_STATE.equals(key) && this.m_9236_().m_5776_()) {

            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0 -> {
                    this.stopAllAnimation();
                }
                case 1 -> {
                    this.attack1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack1AnimationState);
                }
                case 2 -> {
                    this.attack2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack2AnimationState);
                }
                case 3 -> {
                    this.attack3AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack3AnimationState);
                }
                case 4 -> {
                    this.throwAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.throwAnimationState);
                }
            }
        }

        super.m_7350_(key);
    }

    /**
     * On the client, most clicks only predict the result: CONSUME for the owner, any tamed ape, or
     * food offered to a calm wild ape, otherwise PASS. A click on a tamed baby by a player who is
     * not sneaking falls through to the shared logic below.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        itemstack.m_41720_();
        if (this.m_9236_().f_46443_) {
            boolean flag = this.m_21830_(player) || this.m_21824_() || this.m_6898_(itemstack) && !this.m_21824_() && !this.m_21660_();
            boolean flag2 = this.m_21824_() && !player.m_6144_() && this.m_6162_();
            if (!flag2) {
                return flag ? InteractionResult.CONSUME : InteractionResult.PASS;
            }
        }

        if (this.m_21824_()) {
            InteractionResult interactionresult;
            if (!player.m_6144_()) {
                // A tamed ape fed while below max health heals 5 and uses one item outside
                // creative mode; at full health the food goes to the parent logic, which handles
                // breeding and growth.
                if (this.m_6898_(itemstack)) {
                    if (this.m_21223_() < this.m_21233_()) {
                        this.m_5634_(5.0F);
                        if (!player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }

                        this.m_146852_(GameEvent.f_157806_, this);
                        return InteractionResult.SUCCESS;
                    }

                    return super.m_6071_(player, hand);
                }

                // Mounting requires a non-food item, the player to be neither on the ground nor in
                // water, a living adult that carries nobody, no secondary use, and an ape not
                // ordered to sit. Only the server mounts, and the result is a success on both
                // sides.
                if (!this.m_6898_(itemstack) && !player.m_20096_() && !player.m_20069_() && this.m_6254_() && !this.m_20160_() && !player.m_36341_() && !m_21827_()) {
                    if (!this.m_9236_().f_46443_) {
                        player.m_20329_(this);
                    }

                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
            }

            // Returns the parent result when it consumed the click for an adult, or when the
            // player is not the owner. Otherwise a sneaking owner on an unridden ape cycles the
            // change type 1, 2, 3, 4 and back to 1.
            if ((interactionresult = super.m_6071_(player, hand)).m_19077_() && !this.m_6162_() || !this.m_21830_(player)) {
                return interactionresult;
            } else if (!this.m_20160_() && player.m_6144_()) {
                int chooseType = this.getChangeType() + 1;
                if (chooseType > 4) {
                    chooseType = 1;
                }

                this.setChangeType(chooseType, player);
                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.SUCCESS;
            }
        } else if (this.m_6898_(itemstack) && !this.m_21660_()) {
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
                if (player.m_21120_(hand).m_41619_()) {
                    player.m_21008_(hand, new ItemStack(Items.f_42446_));
                }
            }

            if (this.f_19796_.m_188503_(4) == 1 && !ForgeEventFactory.onAnimalTame(this, player)) {
                this.m_21828_(player);
                this.f_21344_.m_26573_();
                this.m_6710_((LivingEntity)null);
                this.setChangeType(1, player);
                this.m_9236_().m_7605_(this, (byte)7);
            } else {
                this.m_9236_().m_7605_(this, (byte)6);
            }

            return InteractionResult.SUCCESS;
        } else {
            return super.m_6071_(player, hand);
        }
    }

    /**
     * Item placement for the owner when tamed, not sneaking, not a spectator and on the ground or
     * in water. The slot starts from the item's own equipment slot; an empty hand takes items off
     * instead of putting them on.
     */
    public InteractionResult m_7111_(Player player, Vec3 vec, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        if (this.m_269323_() == player && !player.m_5833_() && this.m_21824_() && !player.m_6144_() && (player.m_20096_() || player.m_20069_())) {
            EquipmentSlot equipmentslot = Mob.m_147233_(itemstack);
            // Giving a book to an ape with an empty head slot puts glasses on its head. A first
            // roll above 0.66 gives presbyopic glasses (about 34 percent), otherwise a second roll
            // above 0.33 gives sunglasses (about 44 percent), leaving myopia glasses about 22
            // percent. The book itself then goes to the offhand.
            if (itemstack.m_41720_() instanceof BookItem && this.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
                Item toAttackItem = BravirenVillageItems.MYOPIA_GLASSES.get();
                ItemStack toAttach = new ItemStack(toAttackItem);
                if (this.m_217043_().m_188501_() > 0.66F) {
                    toAttackItem = BravirenVillageItems.PRESBYOPIC_GLASSES.get();
                    toAttach = new ItemStack(toAttackItem);
                } else if (this.m_217043_().m_188501_() > 0.33F) {
                    toAttackItem = BravirenVillageItems.SUNGLASSES.get();
                    toAttach = new ItemStack(toAttackItem);
                }

                this.m_8061_(EquipmentSlot.HEAD, toAttach);
                equipmentslot = EquipmentSlot.OFFHAND;
            }

            if (itemstack.m_41619_()) {
                EquipmentSlot equipmentslotOptional = this.getClickedSlot(vec);
                // Clicks that resolve to an armor slot other than the head fall back to the item's
                // own slot.
                if (isDisabled(equipmentslotOptional)) {
                    equipmentslotOptional = equipmentslot;
                }

                if (this.m_21033_(equipmentslotOptional)) {
                    if (this.swapItem(player, equipmentslotOptional, itemstack, hand)) {
                        return InteractionResult.SUCCESS;
                    }
                }
            } else if (this.swapItem(player, equipmentslot, itemstack, hand)) {
                return InteractionResult.SUCCESS;
            }
        }

        return super.m_7111_(player, vec, hand);
    }

    /**
     * Hands and the head are the only slots players may change by clicking.
     */
    private boolean isDisabled(EquipmentSlot slot) {
        return slot.m_20743_() != EquipmentSlot.Type.HAND && slot != EquipmentSlot.HEAD;
    }

    /**
     * Picks the slot from the local height of the click. Baby heights are doubled to match adult
     * proportions, so a baby clicked at 0.8 counts as 1.6. The head is chosen from 1.6 up if it
     * holds something, otherwise the first occupied hand, main hand first, with the main hand as
     * default.
     */
    private EquipmentSlot getClickedSlot(Vec3 vec) {
        EquipmentSlot equipmentSlot = EquipmentSlot.MAINHAND;
        boolean isBaby = this.m_6162_();
        double y = isBaby ? vec.f_82480_ * (double)2.0F : vec.f_82480_;

        if (y >= 1.6 && this.m_21033_(EquipmentSlot.HEAD)) {
            equipmentSlot = EquipmentSlot.HEAD;
        } else if (this.m_21033_(EquipmentSlot.MAINHAND)) {
            equipmentSlot = EquipmentSlot.MAINHAND;
        } else if (this.m_21033_(EquipmentSlot.OFFHAND)) {
            equipmentSlot = EquipmentSlot.OFFHAND;
        }

        return equipmentSlot;
    }

    /**
     * Resolves the final slot in a fixed order. Banners go to the head, f_42747_ goes to the
     * offhand when the main hand is full, any other non-head slot becomes the main hand, nets and
     * the flag spear fall back to the main hand when their slot is taken, and a slot that already
     * holds this very stack becomes the main hand.
     */
    private boolean swapItem(Player player, EquipmentSlot slot, ItemStack itemStack, InteractionHand hand) {
        if (this.m_6844_(slot).m_41720_() instanceof BannerItem) {
            slot = EquipmentSlot.HEAD;
        }

        if (itemStack.m_41720_() == Items.f_42747_ && !this.m_6844_(EquipmentSlot.MAINHAND).m_41619_()) {
            slot = EquipmentSlot.OFFHAND;
        }

        if (slot != EquipmentSlot.OFFHAND && slot != EquipmentSlot.HEAD) {
            slot = EquipmentSlot.MAINHAND;
        }

        if (itemStack.m_41720_() instanceof VirtualCaveFishingNet || itemStack.m_41720_() instanceof VirtualCaveFishingNetBlockItem || itemStack.m_41720_() instanceof MountainRealmFlagSpear) {
            if (!this.m_6844_(slot).m_41619_()) {
                slot = EquipmentSlot.MAINHAND;
            }
        }

        if (this.m_6844_(slot) == itemStack) {
            slot = EquipmentSlot.MAINHAND;
        }

        ItemStack replacedItem = this.m_6844_(slot);
        // In creative mode an empty slot gets a one-item copy and the player's stack is untouched.
        if (player.m_150110_().f_35937_ && replacedItem.m_41619_() && !itemStack.m_41619_()) {
            this.m_8061_(slot, itemStack.m_255036_(1));
            return true;
        } else if (!itemStack.m_41619_() && itemStack.m_41613_() > 1) {
            if (!replacedItem.m_41619_()) {
                return false;
            } else {
                ItemStack singleItemStack = itemStack.m_41620_(1);
                this.m_8061_(slot, singleItemStack);
                return true;
            }
        } else {
            // Single items or an empty hand swap: the ape takes the stack and the player's hand
            // receives what the slot held, possibly an empty stack.
            this.m_8061_(slot, itemStack);
            player.m_21008_(hand, replacedItem);
            return true;
        }
    }

    /**
     * Per-tick update. The server refreshes anger and lowers the animation and attack counters;
     * both sides then act on the synced values. The order matters: throw checks run before
     * THROWING_TICK is decremented, so the values 8 and 5 are seen.
     */
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }

        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }

        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }

        if (!this.m_9236_().m_5776_()) {
            this.setAttackTick(Math.max(-10, this.getAttackTick() - 1));
        }

        // ATTACK_TICK reaches 5 ten ticks after an area attack set it to 15, which is when
        // trueHurt deals the delayed sweep.
        if (this.getAttackTick() == 5 && this.m_6084_()) {
            this.trueHurt();
        }

        // During the first four ticks of an area attack (values 14 to 11) the head and body snap
        // to face the target.
        if (this.getAttackTick() > 10 && this.m_5448_() != null) {
            this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
            this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
        }

        // Movement is halted while an area attack winds up.
        if (this.getAttackTick() > 0 ) {
            this.m_21573_().m_26573_();
        }

        // Turns the THROW flag into a throw sequence: 15 ticks of throwing and of the attack2
        // animation, with the flag cleared so it starts only once.
        if (this.isThrow() && !this.m_9236_().m_5776_()) {
            this.setThrowingTick(15);
            this.setAnimTick(15);
            this.setAnimationState("attack2");
            this.setThrow(false);
        }

        // The thrower reference is dropped once the sequence has ended, so an old rider cannot be
        // launched by a later throw.
        if ((this.getThrowingTick() <= 0 && this.getThrower() != null) && !this.m_9236_().m_5776_()) {
            this.setThrower(null);
        }

        // Mid-throw: the rider is dismounted and remembered as the one being thrown
        if (this.getThrowingTick() == 8 && this.m_6688_() != null) {
            // The dismounted rider is moved back onto the riding position so the launch starts
            // from above the ape.
            LivingEntity prey = this.m_6688_();
            prey.m_8127_();
            prey.m_20219_(this.m_292590_(prey));
            this.setThrower(prey);
        }

        // Three ticks after the dismount the throw sound plays, and the thrower is launched only
        // if still within 5 blocks.
        if (this.getThrowingTick() == 5) {
            this.playThrowSound();
            if (this.getThrower() != null && this.m_20270_(this.getThrower()) < 5.0F) {
                this.RushAttack(this.getThrower());
            }
        }

        if (!this.m_9236_().m_5776_()) {
            this.setThrowingTick(Math.max(0, this.getThrowingTick() - 1));
        }

        // Any freeze build-up is cleared each tick, so powder snow never freezes the ape.
        if (this.m_146888_() > 0) {
            this.m_146917_(0);
        }

        // Only one of idle and sit stays active, depending on whether the ape is sitting.
        if (this.m_21825_()) {
            this.idleAnimationState.m_216973_();
        } else {
            this.sitAnimationState.m_216973_();
        }

        // Starting to sit arms the timer at 40; because it then holds at 5 instead of 0, it is not
        // re-armed while the ape keeps sitting.
        if (this.m_21825_() && this.sitTick <= 0) {
            this.sitTick = 40;
        }

        // Standing up plays the stand animation once and clears both sit animations and the timer.
        if (!this.m_21825_() && this.sitTick > 0) {
            this.stopSitAnimationState.m_216977_(this.f_19797_);
            this.sitTick = 0;
            this.sitAnimationState.m_216973_();
            this.toSitAnimationState.m_216973_();
        }

        if (this.m_6084_()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }

        if (this.sitTick == 40) {
            this.toSitAnimationState.m_216977_(this.f_19797_);
        }

        if (this.sitTick == 30) {
            this.toSitAnimationState.m_216973_();
            this.sitAnimationState.m_216977_(this.f_19797_);
        }

        // Starting at 40, the to-sit animation runs for ten ticks, the loop starts at 30, and the
        // countdown stops at 5.
        if (this.sitTick > 5) {
            --this.sitTick;
        }

        if (this.shieldCoolDown > 0) {
            --this.shieldCoolDown;
            this.shieldCanUse = 0;
        }

        if (this.shieldCoolDown <= 0) {
            this.shieldCanUse = 1;
        }

        // The shield animation plays only while aggressive, able to use the shield and actually
        // using a shield. An offhand shield takes precedence; a main-hand shield animates only if
        // the offhand holds none.
        this.useBlockingItem(this);
        if (this.m_5912_() && this.shieldCanUse() && this.m_6117_() && this.m_21211_().m_41720_() instanceof ShieldItem) {
            if (this.m_21206_().m_41720_() instanceof ShieldItem) {
                this.shieldUseOffhandAnimationState.m_216977_(this.f_19797_);
            } else {
                this.shieldUseOffhandAnimationState.m_216973_();
                if (this.m_21205_().m_41720_() instanceof ShieldItem) {
                    this.shieldUseMainhandAnimationState.m_216977_(this.f_19797_);
                } else {
                    this.shieldUseMainhandAnimationState.m_216973_();
                }
            }
        } else {
            this.shieldUseOffhandAnimationState.m_216973_();
            this.shieldUseMainhandAnimationState.m_216973_();
        }
    }

    /**
     * Launches the target along its own look direction, built from its yaw and pitch and
     * normalised, at 3 times horizontally and 4.5 times vertically. Example: looking level with
     * yaw 0 gives a push of (0, 0, 3); looking straight up gives (0, 4.5, 0).
     */
    public boolean RushAttack(LivingEntity target) {
        float f = target.m_146908_();
        float f1 = target.m_146909_();
        float f3 = -Mth.m_14031_(f * ((float)Math.PI / 180F)) * Mth.m_14089_(f1 * ((float)Math.PI / 180F));
        float f4 = -Mth.m_14031_(f1 * ((float)Math.PI / 180F));
        float f5 = Mth.m_14089_(f * ((float)Math.PI / 180F)) * Mth.m_14089_(f1 * ((float)Math.PI / 180F));
        float f6 = Mth.m_14116_(f3 * f3 + f4 * f4 + f5 * f5);
        float f7 = 1.5F;

        target.m_6853_(false);
        target.m_5997_(f3 * (f7 / f6 * 2.0F), f4 * (f7 / f6 * 3.0F), f5 * (f7 / f6 * 2.0F));
        return true;
    }

    /**
     * Runs when the shield blocks a melee hit. Attackers with a shield-break strength force at
     * least that cooldown, a shield-disabling weapon or ability rolls disableShield, and every
     * block also rolls the small chance in disableShieldTry.
     */
    protected void m_6728_(LivingEntity entity) {
        super.m_6728_(entity);
        if (entity instanceof BreakShieldEntity breakShield) {
            this.disableShieldBreak(breakShield.getShieldBreakStrength());
        }

        if ((entity.m_21205_().canDisableShield(this.f_20935_, this, entity) || entity.m_213824_())) {
            this.disableShield();
        }

        this.disableShieldTry();
    }

    /**
     * A hit can be blocked only if it is not from a piercing arrow, lacks the f_276146_ tag and
     * has a source position. It is then blocked when the horizontal direction from source to ape
     * points against the ape's view vector, meaning the source is in front.
     */
    public boolean isDamageSourceBlocks(DamageSource damageSource) {
        Entity entity = damageSource.m_7640_();
        boolean bllocks = false;
        if (entity instanceof AbstractArrow arrow) {
            if (arrow.m_36796_() > 0) {
                bllocks = true;
            }
        }

        if (!damageSource.m_269533_(DamageTypeTags.f_276146_) && !bllocks) {
            Vec3 vec32 = damageSource.m_7270_();
            if (vec32 != null) {
                Vec3 vec3 = this.m_20171_(0.0F, this.m_6080_());
                Vec3 vec31 = vec32.m_82505_(this.m_20182_());
                vec31 = new Vec3(vec31.f_82479_, 0.0D, vec31.f_82481_).m_82541_();
                return vec31.m_82526_(vec3) < 0.0D;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * With the game rule on, a block of at least 3 damage costs the shield 1 plus the floor of the
     * damage, so 4.7 damage costs 5. A broken shield is removed from its hand and plays the break
     * sound.
     */
    protected void m_7909_(float damage) {
        if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_SHIELD_CAN_BREAK) && this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK) && damage >= 3.0F) {
            int j = 1 + Mth.m_14143_(damage);
            InteractionHand interactionhand = this.m_7655_();
            this.f_20935_.m_41622_(j, this,(ape) -> {
                ape.m_21190_(interactionhand);
            });
            if (this.f_20935_.m_41619_()) {
                if (interactionhand == InteractionHand.MAIN_HAND) {
                    this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                } else {
                    this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
                }

                this.f_20935_ = ItemStack.f_41583_;
                this.m_5496_(SoundEvents.f_12347_, 0.8F, 0.8F + this.m_9236_().f_46441_.m_188501_() * 0.4F);
            }
        }

    }

    /**
     * Chance to lose the shield is 1 - 0.2 per level above 1: 1.0 at level 1, 0.6 at level 3, and
     * none from level 6. On success the cooldown is raised to at least 100 ticks and any shield in
     * use is lowered.
     */
    public void disableShield() {
        if (this.m_217043_().m_188501_() <= 1.0F - (float)(this.getShieldLevel() - 1) * 0.2F ) {
            if (this.shieldCoolDown < 100) {
                this.shieldCoolDown = 100;
            }

            this.shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }

    }

    /**
     * Same effect with a small chance: 0.15 at level 1, 0.05 at level 3, and none from level 4
     * upward.
     */
    public void disableShieldTry() {
        if (this.m_217043_().m_188501_() <= 0.15 - (float)(this.getShieldLevel() - 1) * 0.05F ) {
            if (this.shieldCoolDown < 100) {
                this.shieldCoolDown = 100;
            }

            this.shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }

    }

    /**
     * A strength of 0 does nothing; otherwise the cooldown is raised to at least that many ticks
     * without shortening a longer one.
     */
    public void disableShieldBreak(int cool) {
        if (cool == 0) {
            return;
        }

        if (this.shieldCoolDown < cool) {
            this.shieldCoolDown = cool;
        }

        this.shieldCanUse = 0;
        if (this.m_21211_().m_41720_() instanceof ShieldItem) {
            this.m_5810_();
        }
    }

    /**
     * With the armor-break rule on and non-negative damage, each worn armor piece loses a quarter
     * of the damage, at least 1 and truncated: 10 damage costs 2 per piece. Pieces are spared only
     * when the source is of type f_268468_ and either the helmet is fire resistant or the source
     * has the f_268490_ tag.
     */
    protected void m_6472_(DamageSource source, float damage) {
        if (BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK)) {
            if (damage >= 0.0F) {
                damage /= 4.0F;
                if (damage < 1.0F) {
                    damage = 1.0F;
                }

                ItemStack head = this.m_6844_(EquipmentSlot.HEAD);
                ItemStack chest = this.m_6844_(EquipmentSlot.CHEST);
                ItemStack legs = this.m_6844_(EquipmentSlot.LEGS);
                ItemStack feet = this.m_6844_(EquipmentSlot.FEET);
                boolean isFire = head.m_41720_().m_41475_() || source.m_269533_(DamageTypeTags.f_268490_);

                if (!source.m_276093_(DamageTypes.f_268468_) || !isFire) {
                    if (head.m_41720_() instanceof ArmorItem) {
                        head.m_41622_((int)damage,  this, (ape) -> {
                            ape.m_21166_(EquipmentSlot.HEAD);
                        });
                    }

                    if (chest.m_41720_() instanceof ArmorItem) {
                        chest.m_41622_((int)damage,  this, (ape) -> {
                            ape.m_21166_(EquipmentSlot.CHEST);
                        });
                    }

                    if (legs.m_41720_() instanceof ArmorItem) {
                        legs.m_41622_((int)damage,  this, (ape) -> {
                            ape.m_21166_(EquipmentSlot.LEGS);
                        });
                    }

                    if (feet.m_41720_() instanceof ArmorItem) {
                        feet.m_41622_((int)damage,  this, (ape) -> {
                            ape.m_21166_(EquipmentSlot.FEET);
                        });
                    }

                }
            }
        }
    }

    /**
     * Melee entry point, refused until ATTACK_TICK has reached -10. On the server a roll of 0 to
     * 29 picks the attack: below 10 (one third) attack3, 10 to 14 (one sixth) the delayed area
     * attack, otherwise (one half) attack1. The area attack returns true without striking now.
     */
    public boolean m_7327_(Entity entity) {
        if (this.getAttackTick() > -10) {
            return false;
        } else {
            if (!this.m_9236_().m_5776_()) {
                this.setAttackTick(0);
                int attack = this.m_217043_().m_188503_(30);
                if (attack < 10) {
                    this.setAnimTick(12);
                    this.setAnimationState("attack3");
                } else if (attack < 15) {
                    // Delayed area attack, dealt by trueHurt when the attack tick reaches 5
                    this.setAnimTick(15);
                    this.setAttackTick(15);
                    this.setAnimationState("attack2");

                    return true;
                } else {
                    this.setAnimTick(12);
                    this.setAnimationState("attack1");
                }
            }

            // The direct hit uses the parent attack; on success it plays the attack sound and,
            // with the melee-break rule on, costs the main-hand item 1 durability.
            boolean flag = super.m_7327_(entity);
            if (flag) {
                if (!this.m_20067_()) {
                    this.m_5496_(BravirenVillageSounds.SNOWY_APE_ATTACK, 1.0F, 1.0F);
                }
                if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
                    ItemStack itemstack = this.m_21205_();
                    itemstack.m_41622_(1, this, (ape) -> {
                        ape.m_21166_(EquipmentSlot.MAINHAND);
                    });
                }
            }

            return flag;
        }
    }

    /**
     * Area attack. It strikes every living entity inside the reach box grown by 0.5 that is within
     * 8 blocks (64 is the squared distance), not excluded by AttackFind, and in mutual line of
     * sight, using the parent attack so the cooldown check is bypassed. It then shows the sweep
     * and may wear the weapon.
     */
    public boolean trueHurt() {
        if (!this.m_20067_() && !this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.SNOWY_APE_ATTACK, 1.0F, 1.0F);
        }

        float sweepExpand = 0.5F;
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82400_((double)sweepExpand));

        for(LivingEntity entity : list) {
            if (entity != null && !(this.m_20280_(entity) > 64.0) && !AttackFind.FindCanNotAttack(this, entity) && this.m_142582_(entity) && Main.canSee(entity, this)) {
                super.m_7327_(entity);
            }
        }
        Main.sweepAttack(this);

        if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
            ItemStack itemstack = this.m_21205_();
            itemstack.m_41622_(1, this, (ape) -> {
                ape.m_21166_(EquipmentSlot.MAINHAND);
            });
        }

        return true;
    }

    /**
     * Damage tagged f_268419_ is halved, so 8 becomes 4, unless the ape is invulnerable to the
     * source, in which case the parent handles it unchanged.
     */
    public boolean m_6469_(DamageSource source, float damage) {
        if (this.m_6673_(source)) {
            return super.m_6469_(source, damage);
        } else {
            int factor = 2;
            if (source.m_269533_(DamageTypeTags.f_268419_)) {
                damage /= (float)factor;
            }

            return super.m_6469_(source, damage);
        }
    }

    protected void m_5907_() {
        super.m_5907_();
    }

    /**
     * An adult, living ape is steered by a player passenger returned by m_146895_; any other case
     * falls back to the parent's choice.
     */
    @Nullable
    public LivingEntity m_6688_() {
        if (this.m_6254_() && this.m_146895_() instanceof Player player) {
            return player;
        }

        return super.m_6688_();
    }

    /**
     * No saddle is stored, so this is empty; riding depends on m_6254_ alone.
     */
    public void m_5853_(@Nullable SoundSource soundSource) {
    }

    /**
     * For a horizontal facing it tries the block offsets from DismountHelper around the ape for
     * each pose the passenger supports. It takes the first spot with a usable floor height where
     * the passenger's box fits, and sets that pose. Vertical facings and failed searches use the
     * parent's location.
     */
    public Vec3 m_7688_(LivingEntity passenger) {
        Direction direction = this.m_6374_();
        if (direction.m_122434_() == Direction.Axis.Y) {
            return super.m_7688_(passenger);
        } else {
            int[][] aint = DismountHelper.m_38467_(direction);
            BlockPos blockpos = this.m_20183_();
            BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();

            for(Pose pose : passenger.m_7431_()) {
                AABB aabb = passenger.m_21270_(pose);

                for(int[] aint1 : aint) {
                    mutableBlockPos.m_122178_(blockpos.m_123341_() + aint1[0], blockpos.m_123342_(), blockpos.m_123343_() + aint1[1]);
                    double d0 = this.m_9236_().m_45573_(mutableBlockPos);
                    if (DismountHelper.m_38439_(d0)) {
                        Vec3 vec3 = Vec3.m_82514_(mutableBlockPos, d0);
                        if (DismountHelper.m_38456_(this.m_9236_(), passenger, aabb.m_82383_(vec3))) {
                            passenger.m_20124_(pose);
                            return vec3;
                        }
                    }
                }
            }

            return super.m_7688_(passenger);
        }
    }

    /**
     * While ridden the ape turns with the rider and half the rider's pitch, keeping body and head
     * yaw aligned. When it is controlled locally and on the ground, any pending jump is executed
     * once and the pending scale is then cleared.
     */
    protected void m_274498_(Player player, Vec3 travelVector) {
        super.m_274498_(player, travelVector);
        this.m_19915_(player.m_146908_(), player.m_146909_() * 0.5F);
        this.f_20883_ = this.f_20885_ = this.m_146908_();
        this.f_19859_ = this.f_20885_;
        if (this.m_6109_() && this.m_20096_()) {
            this.setIsJumping(false);
            if (this.playerJumpPendingScale > 0.0F && !this.isJumping()) {
                this.executeRidersJump(this.playerJumpPendingScale, travelVector);
            }

            this.playerJumpPendingScale = 0.0F;
        }

    }

    /**
     * Input is zero while standing on the ground with no jump pending. Otherwise strafe is halved
     * and backward input is quartered, so full backward (-1) becomes -0.25.
     */
    protected Vec3 m_274312_(Player player, Vec3 travelVector) {
        if (this.m_20096_() && this.playerJumpPendingScale == 0.0F) {
            return Vec3.f_82478_;
        } else {
            float f = player.f_20900_ * 0.5F;
            float f1 = player.f_20902_;
            if (f1 <= 0.0F) {
                f1 *= 0.25F;
            }

            return new Vec3((double)f, 0.0D, (double)f1);
        }
    }

    /**
     * Turns charge power into a jump scale: negative values count as 0, 90 or more gives 1.0, and
     * anything lower maps linearly from 0.4 to 0.8. Example: power 45 gives 0.6.
     */
    public void m_7888_(int jumpPower) {
        if (this.m_6254_()) {
            if (jumpPower < 0) {
                jumpPower = 0;
            }

            if (jumpPower >= 90) {
                this.playerJumpPendingScale = 1.0F;
            } else {
                this.playerJumpPendingScale = 0.4F + 0.4F * (float)jumpPower / 90.0F;
            }

        }
    }

    public boolean m_7132_() {
        return this.m_6254_();
    }

    // A fully charged jump makes the ape throw its rider instead
    public void m_7199_(int jumpPower) {
        // Power from 90 to 100 is a full charge; setting THROW on the server lets m_8107_ start
        // the throw sequence that flings the rider.
        this.playJumpSound();
        if (jumpPower >= 90 && jumpPower <= 100 && !this.m_9236_().m_5776_()) {
            this.setThrow(true);
        }
    }

    public boolean isJumping() {
        return this.isJumping;
    }

    public void setIsJumping(boolean jumping) {
        this.isJumping = jumping;
    }

    /**
     * Only scales below 0.9 leap, so a full charge of 1.0 produces the throw and no jump. Vertical
     * speed is the scale times m_20098_ plus m_285755_, and forward input adds a push of 0.4 times
     * the scale along the facing: 0.24 at scale 0.6.
     */
    protected void executeRidersJump(float jumpScale, Vec3 travelVector) {
        if (jumpScale < 0.9F) {
            double d0 = 1.0D * (double)jumpScale * (double)this.m_20098_();
            double d1 = d0 + this.m_285755_();
            Vec3 vec3 = this.m_20184_();
            this.m_20334_(vec3.f_82479_, d1, vec3.f_82481_);
            this.setIsJumping(true);
            this.f_19812_ = true;
            if (travelVector.f_82481_ > 0.0D) {
                float f = Mth.m_14031_(this.m_146908_() * ((float)Math.PI / 180F));
                float f1 = Mth.m_14089_(this.m_146908_() * ((float)Math.PI / 180F));
                this.m_20256_(this.m_20184_().m_82520_((double)(-0.4F * f * jumpScale), 0.0D, (double)(0.4F * f1 * jumpScale)));
            }
        }

    }

    /**
     * Nothing needs undoing when the jump ends, so this is empty.
     */
    public void m_8012_() {
    }

    protected void playJumpSound() {
        this.m_5496_(BravirenVillageSounds.SNOWY_APE_JUMP, 0.4F, 1.0F);
    }

    protected void playThrowSound() {
        this.m_5496_(BravirenVillageSounds.SNOWY_APE_THROW, 1.0F, 1.0F);
    }

    /**
     * Anger length is drawn from 20 to 39 seconds, 400 to 780 ticks, each time persistent anger
     * starts.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int angerTime) {
        this.remainingPersistentAngerTime = angerTime;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(@Nullable UUID uuid) {
        this.persistentAngerTarget = uuid;
    }

    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    /**
     * Delegates to getBreedOffspring so offspring inherit the owner and tamed state.
     */
    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return this.getBreedOffspring(level, mob);
    }
}
