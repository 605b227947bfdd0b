/*
 * Implements a tameable, rideable mob that fights in melee, attacks from range with spears or
 * thrown items, blocks with a shield and can hurl its own rider. Server code writes a few
 * synchronized values: an animation id, an animation countdown, attack and throwing countdowns, a
 * throw flag and a shield level. The client turns changes of the animation id into AnimationState
 * starts and stops. Timed moves are countdowns lowered in the per-tick method: one method arms a
 * countdown, and the tick method fires the hit or launch when it reaches a set value. Player
 * clicks tame, heal, mount, cycle a change type or swap held items by body region, and save and
 * load carry the counters, shield state, thrower UUID and anger data.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.braviren.entity.InventoryEntity;
import com.braviren.jerotesvillage.entity.in.UseShieldEntity;
import com.braviren.braviren.entity.UseThrowEntity;
import com.braviren.braviren.entity.UseThrownSpearEntity;
import com.braviren.braviren.goal.BravirenAnimalOwnerHurtByTargetGoal;
import com.braviren.braviren.goal.BravirenAnimalOwnerHurtTargetGoal;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.braviren.goal.BravirenHelpMobOwnerGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.goal.BravirenOpenTwoDoorGoal;
import com.braviren.braviren.goal.BravirenRangedSpearAttackGoal;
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

public class SnowyApeEntity extends BaseTamableAnimalEntity implements NeutralMob, UseThrowEntity, RangedAttackMob, UseThrownSpearEntity, Saddleable, UseShieldEntity, PlayerRideableJumping{
    /**
     * Set by the jump callback and consumed by the next server tick, which turns it into a rider
     * throw.
     */
    public static final EntityDataAccessor<Boolean> THROW = SynchedEntityData.m_135353_(SnowyApeEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Shield level, default 1; each level above 1 lowers both chances of the shield being
     * disabled.
     */
    private static final EntityDataAccessor<Integer> SHIELD_LEVEL = SynchedEntityData.m_135353_(SnowyApeEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Rider throw countdown from 15 to 0; value 8 dismounts the rider and value 5 launches it.
     */
    private static final EntityDataAccessor<Integer> THROWING_TICK = SynchedEntityData.m_135353_(SnowyApeEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Melee countdown floored at -10; a new swing needs -10, and value 5 fires the delayed area
     * hit.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(SnowyApeEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Attack animation id from 0 to 4 as mapped by getAnimationState; clients react to its
     * changes.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(SnowyApeEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Animation countdown; the tick it reaches 0, ANIM_STATE is reset to 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(SnowyApeEntity.class, EntityDataSerializers.f_135028_);
    /**
     * The single item used for taming, healing, breeding and tempting.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43927_(new ItemStack(Items.f_151055_));
    /**
     * The four attack and throw states follow ANIM_STATE; idle, sit and shield states are started
     * and stopped directly in the tick method.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState attack3AnimationState = new AnimationState();
    public AnimationState throwAnimationState = new AnimationState();
    public AnimationState sitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();
    public AnimationState shieldUseMainhandAnimationState = new AnimationState();
    public AnimationState shieldUseOffhandAnimationState = new AnimationState();
    /**
     * Sit sequence counter: 40 when sitting starts, counts down to 5 and holds there, and goes
     * back to 0 on standing.
     */
    private int sitTick = 0;
    /**
     * Shield cooldown in ticks; shieldCanUse mirrors it as 0 while the cooldown runs and 1
     * afterwards. Both are saved.
     */
    public int shieldCoolDown;
    public int shieldCanUse = 1;
    /**
     * Cached thrown rider, paired with its UUID so it can be found again once the cached entity is
     * gone, for example after loading.
     */
    @javax.annotation.Nullable
    private LivingEntity thrower;
    @Nullable
    private UUID throwerUUID;
    /**
     * isJumping marks a jump in progress and is cleared on landing; playerJumpPendingScale holds
     * the charged jump from m_7888_ until the riding tick spends it.
     */
    protected boolean isJumping;
    protected float playerJumpPendingScale;
    /**
     * TimeUtil turns the 20 to 39 second range into ticks, 400 to 780.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    /**
     * Sets a step value of 1.6, enables door opening when possible, and gives powder snow a path
     * cost of 0 so pathing adds no extra cost for it.
     */
    public SnowyApeEntity(EntityType<? extends SnowyApeEntity> type, Level level) {
        super(type, level);
        this.m_274367_(1.6F);
        this.applyOpenDoorsAbility();
        this.m_21441_(BlockPathTypes.POWDER_SNOW, 0F);
    }

    /**
     * The cast to GroundPathNavigation depends on the GoalUtils check passing first.
     */
    private void applyOpenDoorsAbility() {
        if (GoalUtils.m_26894_(this)) {
            ((GroundPathNavigation)this.m_21573_()).m_26477_(true);
        }
    }

    /**
     * The 65 and 24 values reappear in the untamed branch of m_7105_, while taming raises the same
     * two attributes to 80 and 48. The 0.35 attribute is the one player-ridden travel reads as its
     * speed.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35D);
        builder = builder.m_22268_(Attributes.f_22276_, 65.0F);
        builder = builder.m_22268_(Attributes.f_22284_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 1.2D);
        builder = builder.m_22268_(Attributes.f_22281_, 9.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 24D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.8D);
        return builder;
    }

    /**
     * Movement goals go into the first selector and targeting goals into the second; lower numbers
     * win, so the two ranged goals at priority 1 come ahead of melee at 2 and of breeding,
     * tempting, following a parent and wandering.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.m_21573_().m_26575_().m_77355_(true);
        this.f_21345_.m_25352_(0, new BravirenOpenTwoDoorGoal(this, true));
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenRangedThrowAttackGoal(this, 0.4D,40, 12.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedSpearAttackGoal(this, 1D, 60, 12.0F, 8.0F));
        this.f_21345_.m_25352_(2, new BravirenMeleeAttackGoal(this, 1.75D, true));
        // Flees any CorrosiverEntity within 32 blocks at speed 1.4, filtered by
        // EntitySelector.f_20408_.
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, CorrosiverEntity.class,32.0F,1.4D,1.4D, EntitySelector.f_20408_::test));


        this.f_21345_.m_25352_(3, new BravirenBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new BravirenAnimalChangeTemptGoal(this, 1.1D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new BravirenAnimalChangeFollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Animal.class, 8F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));

        // Owner-defense goals come first, then retaliation through HurtByTargetGoal; players are
        // targeted only when the m_21674_ predicate accepts them, and
        // ResetUniversalAngerTargetGoal is added last.
        this.f_21346_.m_25352_(1, new BravirenHelpMobOwnerGoal(this,LivingEntity.class, false, false, (livingEntity) -> {return (livingEntity instanceof LivingEntity);}));
        this.f_21346_.m_25352_(1, new BravirenAnimalOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new BravirenAnimalOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));

    }


    /**
     * Ranged attack: the server starts the throw animation (id 4) with a 13-tick countdown. The
     * chosen item then decides between a spear shot at power 1.6 and a thrown item with a sound;
     * the two checks are independent.
     */
    public void m_6504_(LivingEntity livingEntity, float velocity) {
        if (!this.m_9236_().m_5776_()){
            this.setAnimTick(13);
            this.setAnimationState("throw");
        }
        ItemStack itemStack = this.m_21205_();
        // The main hand is used unless it is empty or holds a melee weapon and the off hand holds
        // something; for example, a sword in the main hand and a spear in the off hand selects the
        // spear.
        if((this.m_21205_().m_41619_() || InventoryEntity.isMeleeWeapon(m_21205_()))&& !this.m_21206_().m_41619_()){
            itemStack = this.m_21206_();
        }
        if (InventoryEntity.isRangeSpear(itemStack)){
            useTridentShoot(this,livingEntity,1.6F);
        }
        if (InventoryEntity.isThrow(itemStack)){
            useThrowShoot(this,livingEntity);
            if (!this.m_20067_()){
                // Pitch is 0.4 divided by a random value in [0.8, 1.2), so it ranges from just
                // above 0.333 up to 0.5.
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSounds.ITEM_THROW, this.m_5720_(), 0.5F, 0.4F / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
            }
        }
        // The game rule handle is null-checked before it is read; with the rule on, a bow or
        // trident used here loses one durability point.
        if (BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK != null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK)){
            if (itemStack.m_41720_() instanceof BowItem || itemStack.m_41720_() instanceof TridentItem){
                itemStack.m_41622_(1, this, (player) -> {
                    player.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }
    }


    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.SNOWY_APE_AMBIENT;
    }

    /**
     * A hit that m_21275_ reports as blocked plays f_12346_ instead of the ape's own hurt sound.
     */
    protected SoundEvent m_7975_(DamageSource damageSource) {
        if (this.m_21275_(damageSource)){
            return SoundEvents.f_12346_;
        }
        return BravirenVillageSounds.SNOWY_APE_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.SNOWY_APE_DEATH;
    }

    @Override
    public int m_8100_() {
        return 600;
    }

    @Override
    public boolean m_6094_() {
        // Cannot be pushed while it carries a passenger.
        return !this.m_20160_();
    }

    /**
     * Places the passenger at the attachment point from m_292590_, moved vertically by the m_6049_
     * offset.
     */
    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        Vec3 vec3 = this.m_292590_(passenger);
        moveFunction.m_20372_(passenger, vec3.f_82479_, vec3.f_82480_ + (double)this.m_6049_(this), vec3.f_82481_);
    }

    /**
     * Vertical rider offset is the fixed -0.7 from m_292595_ times the scale, so a rider sits 0.7
     * below the attachment point at scale 1 and 0.35 below at scale 0.5.
     */
    public float m_6049_(Entity entity) {
        return (float)this.m_292595_(entity) * this.m_6134_();
    }

    protected float m_292595_(Entity entity) {
        return -0.7F;
    }

    /**
     * Builds a vector straight up by the current dimension height, rotates it about Y by the
     * negative body yaw in radians and adds the position. The vector has no horizontal part, so
     * the rotation leaves it unchanged and the point is the top of the box directly above the
     * position.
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

    @Override
    public boolean m_6898_(ItemStack itemStack) {
        return FOOD_ITEMS.test(itemStack);

    }

    @Nullable
    public SnowyApeEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        SnowyApeEntity snowyApeEntity = BravirenVillageEntityType.SNOWY_APE.get().m_20615_(serverLevel);
        if (snowyApeEntity != null) {
            UUID uuid = this.m_21805_();
            if (uuid != null) {
                snowyApeEntity.m_21816_(uuid);
                snowyApeEntity.m_7105_(true);
            }
        }
        return snowyApeEntity;
    }
    @Override
    public void m_6863_(boolean baby) {
        this.m_146762_(baby ? -48000 : 0);
    }

    @Override
    public boolean m_6741_() {
        // True only for a living, non-baby, tamed ape.
        return this.m_6084_() && !this.m_6162_() && this.m_21824_();
    }

    @Override
    protected int m_5639_(float fallDistance, float damageMultiplier) {
        return super.m_5639_(fallDistance, damageMultiplier) - 12;
    }

    /**
     * Eye height is 2.35 for adults and 1.175 for babies, whatever the pose.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        float f = 2.35F;
        if (this.m_6162_()) {
            f = f / 2;
        }
        return f;
    }

    /**
     * Riding eligibility requires being alive and not a baby. Mounting, the controlling passenger
     * check, jump charging and m_7132_ all depend on it.
     */
    public boolean m_6254_() {
        return this.m_6084_() && !this.m_6162_();
    }

    @Override
    public void m_7023_(Vec3 pTravelVector) {
        // First passenger or null; the m_20160_ check below ensures it exists before it is used.
        Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
        // When a player rides, the ape takes the rider's yaw for body and head and half the
        // rider's pitch. It sets its speed from the f_22279_ attribute and moves with the rider's
        // strafe halved and forward input unchanged; otherwise normal travel runs.
        if (this.m_20160_() && this.m_6688_() instanceof Player) {
            this.m_146922_(entity.m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_(entity.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = entity.m_146908_();
            this.f_20885_ = entity.m_146908_();
            if (entity instanceof LivingEntity) {
                LivingEntity livingentity = (LivingEntity) entity;
                this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
                float f = livingentity.f_20902_;
                float f1 = livingentity.f_20900_ / 2.0F;
                super.m_7023_(new Vec3((double)f1, 0, (double)f));
            }
            // Walk animation follows horizontal movement this tick: distance times 4, capped at 1,
            // then eased 40% of the way toward that target. Moving 0.1 blocks gives a target of
            // 0.4, so from a previous 0 the speed becomes 0.16.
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
            super.m_7023_(pTravelVector);
        }
    }


    /**
     * Melee reach box. When riding, it widens horizontally to cover the vehicle's box while
     * keeping this entity's vertical range. It then grows by about 0.828 horizontally (square root
     * of 2.04 is about 1.428, minus 0.6) and by 0.75 on every axis, about 1.578 sideways and 0.75
     * up and down in total.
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
        return aabb.m_82377_(Math.sqrt((double)2.04F) - (double)0.6F,0.0,Math.sqrt((double)2.04F) - (double)0.6F).m_82377_(0.75, 0.75, 0.75);
    }

    @Override
    public boolean m_217066_(LivingEntity livingEntity) {
        // A target is in reach when its box overlaps the widened box; trueHurt uses the same box
        // grown by another 0.5.
        return this.m_292684_().m_82381_(livingEntity.m_20191_());
    }

    /**
     * Keeps the entity and its UUID in step; passing null clears both.
     */
    public void setThrower(@Nullable LivingEntity livingEntity) {
        this.thrower = livingEntity;
        this.throwerUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }
    @Nullable
    public LivingEntity getThrower() {
        // Resolves the stored UUID to an entity only on the server and only when nothing is
        // cached. On the client, or when the entity is not found or not living, the cached value,
        // possibly null, is returned.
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

    public void setThrow(boolean shoot) {
        this.f_19804_.m_135381_(THROW, shoot);
    }

    public void setShieldLevel(int level) {
        this.m_20088_().m_135381_(SHIELD_LEVEL, level);
    }

    public int getShieldLevel() {
        return this.m_20088_().m_135370_(SHIELD_LEVEL);
    }

    @Override
    public boolean shieldCanUse() {
        // True only when the flag is 1 and the cooldown has run out; the tick method keeps the
        // flag at 0 while the cooldown is positive.
        return this.shieldCanUse == 1 && this.shieldCoolDown <= 0;
    }

    @Override
    public void m_7105_(boolean pIsTame) {
        super.m_7105_(pIsTame);
        if (pIsTame) {
            this.m_21051_(Attributes.f_22276_).m_22100_(80.0F);
            this.m_21153_(80.0F);
            this.m_21051_(Attributes.f_22277_).m_22100_(48.0D);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(65.0F);
            this.m_21051_(Attributes.f_22277_).m_22100_(24.0D);
        }

    }


    public void setThrowingTick(int tick) {
        this.m_20088_().m_135381_(THROWING_TICK, tick);
    }

    public int getThrowingTick() {
        return this.m_20088_().m_135370_(THROWING_TICK);
    }

    public void setAnimTick(int tick) {
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }
    /**
     * Unknown names map to 0, which stops the four attack and throw animations on clients.
     */
    public void setAnimationState(String animation) {
        this.setAnimationState(this.getAnimationState(animation));
    }

    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }

    /**
     * Only these four names have ids, and the ids must match the cases in m_7350_; any other
     * string gives 0.
     */
    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "attack1")){
            return 1;
        }else if (Objects.equals(animation, "attack2")){
            return 2;
        }else if (Objects.equals(animation, "attack3")){
            return 3;
        }else if (Objects.equals(animation, "throw")){
            return 4;
        }
        return 0;
    }

    /**
     * Holds only the animations driven by ANIM_STATE, so the stop helpers leave idle, sit and
     * shield states alone. A new list is built on every call.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(this.attack1AnimationState);
        list.add(this.attack2AnimationState);
        list.add(this.attack3AnimationState);
        list.add(this.throwAnimationState);
        return list;
    }
    public void stopMostAnimation(AnimationState animation) {
        for (AnimationState all_animation : this.getAllAnimations()){
            if (all_animation != animation){
                all_animation.m_216973_();
            }
        }
    }
    public void stopAllAnimation() {
        for (AnimationState all_animation : this.getAllAnimations()){
            all_animation.m_216973_();
        }
    }

    public void setAttackTick(int tick) {
        this.m_20088_().m_135381_(ATTACK_TICK, tick);
    }

    public int getAttackTick() {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("AnimTick", this.getAnimTick());
        compound.m_128405_("SitTick", this.sitTick);
        compound.m_128405_("ShieldCoolDown", this.shieldCoolDown);
        compound.m_128405_("ShieldCanUse", this.shieldCanUse);
        compound.m_128405_("ThrowingTick", this.getThrowingTick());
        compound.m_128379_("IsThrow", this.isThrow());
        if (this.throwerUUID != null) {
            compound.m_128362_("Thrower", this.throwerUUID);
        }
        compound.m_128405_("ShieldLevel", this.getShieldLevel());
        this.m_21678_(compound);
    }

    /**
     * Reads the same keys back. Missing integer keys read as 0, so a tag without ShieldLevel gives
     * level 0 rather than the default 1. The thrower UUID keeps its current value when its key is
     * absent.
     */
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setAnimTick(compound.m_128451_("AnimTick"));
        this.sitTick = compound.m_128451_("SitTick");
        this.shieldCoolDown = compound.m_128451_("ShieldCoolDown");
        // A missing or stale value is corrected on the next tick, which sets it from the loaded
        // cooldown.
        this.shieldCanUse = compound.m_128451_("ShieldCanUse");
        this.setThrow(compound.m_128471_("IsThrow"));
        this.setThrowingTick(compound.m_128451_("ThrowingTick"));
        if (compound.m_128403_("Thrower")) {
            this.throwerUUID = compound.m_128342_("Thrower");
        }
        this.setShieldLevel(compound.m_128451_("ShieldLevel"));
        this.m_147285_(this.m_9236_(), compound);
    }

    /**
     * Registers a default for each synced accessor of this class; shield level starts at 1, the
     * level with the base disable chances.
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
     * On the client, a change of ANIM_STATE to 0 stops all four attack and throw animations. Ids 1
     * to 4 start the matching one from the current tick count if it is not already running, and
     * stop the other three. The super call handles every other accessor.
     */
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (ANIM_STATE.equals(entityDataAccessor) && this.m_9236_().m_5776_()) {
            switch ((int) this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0:{
                    this.stopAllAnimation();
                    break;
                }
                case 1:{
                    this.attack1AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.attack1AnimationState);
                    break;
                }
                case 2:{
                    this.attack2AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.attack2AnimationState);
                    break;
                }
                case 3:{
                    this.attack3AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.attack3AnimationState);
                    break;
                }
                case 4:{
                    this.throwAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.throwAnimationState);
                    break;
                }
            }
        }
        super.m_7350_(entityDataAccessor);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        itemstack.m_41720_();
        if (this.m_9236_().f_46443_) {
            boolean flag = this.m_21830_(player) || this.m_21824_() || this.m_6898_(itemstack) && !this.m_21824_() && !this.m_21660_();
            boolean flag3 = this.m_21824_() && !player.m_6144_() && this.m_6162_();
            if (!flag3){
                return flag ? InteractionResult.CONSUME : InteractionResult.PASS;
            }
        }
        if (this.m_21824_()) {
            InteractionResult interactionresult;
            if (!player.m_6144_()) {
                // Food from a non-sneaking player heals 5 only below max health, using one item
                // unless the player's f_35937_ ability flag is set. At full health the click goes
                // to the base class.
                if (this.m_6898_(itemstack)) {
                    if (this.m_21223_() < this.m_21233_()) {
                        this.m_5634_(5.0F);
                        if (!player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }
                        this.m_146852_(GameEvent.f_157806_, this);
                        return InteractionResult.SUCCESS;
                    } else {
                        return super.m_6071_(player, hand);
                    }
                } else if (!this.m_6898_(itemstack) && !player.m_20096_() && !player.m_20069_() && this.m_6254_() && !this.m_20160_() && !player.m_36341_() && !this.m_21827_()) {
                    if (!this.m_9236_().f_46443_) {
                        player.m_20329_(this);
                    }

                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
            }

            // If the base class consumed the click on an adult, that result is returned, and
            // non-owners also get the base result unchanged. Otherwise the owner gets SUCCESS.
            if ((interactionresult = super.m_6071_(player, hand)).m_19077_() && !this.m_6162_()) {
                return interactionresult;
            } else if (!this.m_21830_(player)) {
                return interactionresult;
            } else {
                if (!this.m_20160_() && player.m_6144_()) {
                    // Cycles 1, 2, 3, 4 and back to 1; 4 + 1 = 5 wraps to 1, and a value of 0
                    // moves to 1.
                    int i = this.getChangeType() + 1;
                    if (i > 4){
                        i = 1;
                    }
                    this.setChangeType(i,player);
                }
                return InteractionResult.SUCCESS;
            }
        } else if (this.m_6898_(itemstack) && !this.m_21660_()) {
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
                // If that use empties the hand, the player receives a single Items.f_42446_ stack
                // in its place.
                if (player.m_21120_(hand).m_41619_()){
                    player.m_21008_(hand, new ItemStack(Items.f_42446_));
                }
            }

            // m_188503_(4) returns 0 to 3, so only a roll of 1 tames, a 1 in 4 chance, and only if
            // the Forge tame event is not cancelled. Success sets the owner, stops pathing, clears
            // the target, sets change type 1 and sends entity event 7; failure sends event 6.
            if (this.f_19796_.m_188503_(4) == 1 && !ForgeEventFactory.onAnimalTame(this, player)) {
                this.m_21828_(player);
                this.f_21344_.m_26573_();
                this.m_6710_((LivingEntity)null);
                this.setChangeType(1,player);
                this.m_9236_().m_7605_(this, (byte) 7);
            } else {
                this.m_9236_().m_7605_(this, (byte) 6);
            }
            return InteractionResult.SUCCESS;
        } else {
            return super.m_6071_(player, hand);
        }
    }

    @Override
    public InteractionResult m_7111_(Player player, Vec3 location, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        if (this.m_269323_() == player && !player.m_5833_() && this.m_21824_() && !player.m_6144_() && (player.m_20096_() || player.m_20069_())) {
            EquipmentSlot equipmentslot = m_147233_(itemstack);
            // A book clicked onto an empty head gives glasses chosen by two separate random draws.
            // Above 0.66 on the first gives presbyopic glasses (about 34%), else above 0.33 on the
            // second gives sunglasses (about 44%), else myopia glasses (about 22%).
            if (itemstack.m_41720_() instanceof BookItem && this.m_6844_(EquipmentSlot.HEAD).m_41619_()){
                ItemStack itemStack1 = new ItemStack(BravirenVillageItems.MYOPIA_GLASSES.get());
                if (this.m_217043_().m_188501_() > 0.66F){
                    itemStack1 = new ItemStack(BravirenVillageItems.PRESBYOPIC_GLASSES.get());
                }else if (this.m_217043_().m_188501_() > 0.33F){
                    itemStack1 = new ItemStack(BravirenVillageItems.SUNGLASSES.get());
                }
                this.m_8061_(EquipmentSlot.HEAD, itemStack1);
                // After the head gets glasses, the book itself goes to the off-hand slot.
                equipmentslot = EquipmentSlot.OFFHAND;
            }
            // With an empty hand, the slot under the click is used unless isDisabled rejects it,
            // in which case the slot from m_147233_ is used. It proceeds only if m_21033_ reports
            // that slot filled, so the player takes the item out.
            if (itemstack.m_41619_()) {
                EquipmentSlot equipmentslot1 = this.getClickedSlot(location);
                EquipmentSlot equipmentslot2 = this.isDisabled(equipmentslot1) ? equipmentslot : equipmentslot1;
                if (this.m_21033_(equipmentslot2) && this.swapItem(player, equipmentslot2, itemstack, hand)) {
                    return InteractionResult.SUCCESS;
                }
            } else {
                if (this.swapItem(player, equipmentslot, itemstack, hand)) {
                    return InteractionResult.SUCCESS;
                }
            }
        }

        return super.m_7111_(player, location, hand);
    }
    /**
     * Rejects every slot that is neither a hand nor the head, so clicks never reach armor slots
     * directly.
     */
    private boolean isDisabled(EquipmentSlot equipmentslot) {
        return equipmentslot.m_20743_() != EquipmentSlot.Type.HAND && equipmentslot != EquipmentSlot.HEAD;
    }
    /**
     * A hit height of 1.6 or more picks the head if it holds something; for babies the height is
     * doubled first, so 0.8 on a baby counts. Otherwise the first filled slot of main hand then
     * off hand is used, and main hand when both are empty.
     */
    private EquipmentSlot getClickedSlot(Vec3 vector) {
        EquipmentSlot ret = EquipmentSlot.MAINHAND;
        boolean flag = this.m_6162_();
        double d0 = flag ? vector.f_82480_ * 2.0 : vector.f_82480_;
        if (d0 >= 1.6 && this.m_21033_(EquipmentSlot.HEAD)) {
            ret = EquipmentSlot.HEAD;
        } else if (this.m_21033_(EquipmentSlot.MAINHAND)) {
            ret = EquipmentSlot.MAINHAND;
        } else if (this.m_21033_(EquipmentSlot.OFFHAND)) {
            ret = EquipmentSlot.OFFHAND;
        }
        return ret;
    }

    /**
     * Redirects the slot step by step, each rule seeing the previous result. A banner already
     * there sends it to the head, and Items.f_42747_ goes to the off hand when the main hand is
     * filled. Any slot other than off hand and head becomes main hand. Nets and the flag spear go
     * to the main hand when the slot is filled, as does a slot already holding this exact stack.
     */
    private boolean swapItem(Player player, EquipmentSlot slot, ItemStack stack, InteractionHand hand) {
        if (this.m_6844_(slot).m_41720_() instanceof BannerItem){
            slot = EquipmentSlot.HEAD;
        }
        if (stack.m_41720_() == Items.f_42747_ && !this.m_6844_(EquipmentSlot.MAINHAND).m_41619_()){
            slot = EquipmentSlot.OFFHAND;
        }
        if (slot != EquipmentSlot.OFFHAND && slot != EquipmentSlot.HEAD){
            slot = EquipmentSlot.MAINHAND;
        }

        if ((stack.m_41720_() instanceof VirtualCaveFishingNet || stack.m_41720_() instanceof VirtualCaveFishingNetBlockItem || stack.m_41720_() instanceof MountainRealmFlagSpear) && !this.m_6844_(slot).m_41619_()){
            slot = EquipmentSlot.MAINHAND;
        }

        if (this.m_6844_(slot) == stack){
            slot = EquipmentSlot.MAINHAND;
        }

        // With the f_35937_ flag and an empty slot, a one-item copy is placed and the player keeps
        // the stack. A stack of more than one moves a single item into an empty slot and fails if
        // the slot is filled. Otherwise stack and old item trade places; an empty hand clicking a
        // held sword takes the sword and leaves the slot empty.
        ItemStack old = this.m_6844_(slot);
        if (player.m_150110_().f_35937_ && old.m_41619_() && !stack.m_41619_()) {
            this.m_8061_(slot, stack.m_255036_(1));
            return true;
        } else if (!stack.m_41619_() && stack.m_41613_() > 1) {
            if (!old.m_41619_()) {
                return false;
            } else {
                this.m_8061_(slot, stack.m_41620_(1));
                return true;
            }
        } else {
            this.m_8061_(slot, stack);
            player.m_21008_(hand, old);
            return true;
        }
    }
    /**
     * Per-tick driver. Server code lowers the synced countdowns and resets the animation id; the
     * synced values then trigger the delayed area hit at attack tick 5 and the rider throw at
     * throwing ticks 8 and 5. It also runs the sit and shield animation logic and the shield
     * cooldown.
     */
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
        if (!m_9236_().m_5776_()) {
            // Floors at -1, so the reset to id 0 below happens once, on the tick the countdown
            // reaches 0, and not on every later tick.
            this.setAnimTick(Math.max(-1,this.getAnimTick() - 1));
        }
        if (this.getAnimTick() == 0 && !m_9236_().m_5776_()){
            this.setAnimationState(0);
        }
        if (!m_9236_().m_5776_()) {
            // Floors at -10; m_7327_ refuses a new swing until it is back at -10, giving a 10-tick
            // gap after an immediate hit and 25 ticks after the delayed swing that starts at 15.
            this.setAttackTick(Math.max(-10,this.getAttackTick() - 1));
        }

        // The delayed swing set to 15 reaches 5 ten ticks later, when trueHurt hits everything in
        // reach.
        if (this.getAttackTick() == 5 && this.m_6084_()){
            this.trueHurt();
        }
        // The ape keeps looking at its target while the countdown is above 10, and path movement
        // is stopped while it is positive, so it stands still during a swing.
        if (this.getAttackTick() > 10 && this.m_5448_() != null){
            this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
        }
        if (this.getAttackTick() > 0){
            this.m_21573_().m_26573_();
        }
        // The flag from the jump callback becomes a 15-tick throwing countdown with the attack2
        // animation, and is cleared so this runs once per throw.
        if (this.isThrow() && !m_9236_().m_5776_()){
            this.setThrowingTick(15);
            this.setAnimTick(15);
            this.setAnimationState("attack2");
            this.setThrow(false);
        }
        // Once the countdown is 0 the thrower is dropped; setThrower(null) clears the UUID too.
        if (this.getThrowingTick() <= 0 && this.getThrower() != null &&  !m_9236_().m_5776_()){
            this.setThrower(null);
        }
        // Seven ticks into the throw (countdown 8), the controlling rider is dismounted, moved to
        // the attachment point on top of the ape and remembered as thrower.
        if (this.getThrowingTick() == 8 && this.m_6688_() != null){
            LivingEntity entity = (LivingEntity) this.m_6688_();
            entity.m_8127_();
            entity.m_20219_(this.m_292590_(entity));
            this.setThrower(entity);
        }
        // At countdown 5 the throw sound plays, and a thrower still within distance 5 is launched
        // along its own facing by RushAttack.
        if (this.getThrowingTick() == 5){
            this.playThrowSound();
            if (this.getThrower() != null){
                if (this.m_20270_(this.getThrower()) < 5){
                    this.RushAttack(this.getThrower());
                }
            }
        }

        if (!m_9236_().m_5776_()) {
            // The decrement comes after the checks above, so each value from 15 down is seen by
            // them for exactly one tick; it floors at 0.
            this.setThrowingTick(Math.max(0, this.getThrowingTick() - 1));
        }

        // A positive m_146888_ value is reset to 0 every tick, so it never builds up across ticks.
        if (this.m_146888_() > 0) {
            this.m_146917_(0);
        }

        if (this.m_21825_()){
            this.idleAnimationState.m_216973_();
        }else{
            this.sitAnimationState.m_216973_();
        }
        // Sitting with sitTick at 0 or less starts the counter at 40. At 40 the sit-down animation
        // starts, at 30 it switches to the sitting loop, and the counter then holds at 5 while
        // sitting, so the sequence does not restart.
        if (this.m_21825_() && this.sitTick <= 0){
            this.sitTick = 40;
        }
        // Standing up after sitting plays the stand-up animation once, clears the counter and
        // stops both sit animations.
        if (!this.m_21825_() && this.sitTick > 0){
            this.stopSitAnimationState.m_216977_(this.f_19797_);
            this.sitTick = 0;
            this.sitAnimationState.m_216973_();
            this.toSitAnimationState.m_216973_();

        }

        if (this.m_6084_()){
            this.idleAnimationState.m_216982_(this.f_19797_);
        }

        if (this.sitTick == 40){
            this.toSitAnimationState.m_216977_(this.f_19797_);
        }
        if (this.sitTick == 30){
            this.toSitAnimationState.m_216973_();
            this.sitAnimationState.m_216977_(this.f_19797_);
        }
        if (this.sitTick > 5){
            this.sitTick -= 1;
        }

        // Cooldown drops by one per tick and blocks use while positive; a cooldown of 100 allows
        // use again on the 100th tick, when it reaches 0.
        if (this.shieldCoolDown > 0){
            this.shieldCoolDown -=1;
            this.shieldCanUse = 0;
        }
        if (this.shieldCoolDown <= 0){
            this.shieldCanUse = 1;
        }

        this.useBlockingItem(this);

        // Shield pose animations run only while aggressive, allowed to use the shield and actively
        // using a shield item. An off-hand shield takes precedence over a main-hand one; anything
        // else stops both.
        if (this.m_5912_() && this.shieldCanUse() && this.m_6117_() && this.m_21211_().m_41720_() instanceof ShieldItem){
            if (this.m_21206_().m_41720_() instanceof ShieldItem){
                this.shieldUseOffhandAnimationState.m_216977_(this.f_19797_);
            }else{
                this.shieldUseOffhandAnimationState.m_216973_();
                if (this.m_21205_().m_41720_() instanceof ShieldItem){
                    this.shieldUseMainhandAnimationState.m_216977_(this.f_19797_);
                }else{
                    this.shieldUseMainhandAnimationState.m_216973_();
                }
            }
        }else{
            this.shieldUseOffhandAnimationState.m_216973_();
            this.shieldUseMainhandAnimationState.m_216973_();
        }


    }

    /**
     * Launches the entity along its own look direction. Yaw and pitch in degrees, times
     * 0.017453292 to get radians, give a unit vector scaled by 3 horizontally and 4.5 vertically
     * (1.5 times 2 and 3). It is added to the motion after the entity is marked off the ground.
     * Yaw 0 and pitch -30 give about (0, 0.5, 0.866), a push of (0, 2.25, 2.6).
     */
    public boolean RushAttack(LivingEntity entity) {
        float f = entity.m_146908_();
        float f1 = entity.m_146909_();
        float f2 = -Mth.m_14031_(f * 0.017453292F) * Mth.m_14089_(f1 * 0.017453292F);
        float f3 = -Mth.m_14031_(f1 * 0.017453292F);
        float f4 = Mth.m_14089_(f * 0.017453292F) * Mth.m_14089_(f1 * 0.017453292F);
        float f5 = Mth.m_14116_(f2 * f2 + f3 * f3 + f4 * f4);
        float f6 = 1.5F;
        entity.m_6853_(false);
        f2 *= f6 / f5 * 2.0F;
        f3 *= f6 / f5 * 3.0F;
        f4 *= f6 / f5 * 2.0F;
        entity.m_5997_(f2, f3, f4);
        return true;
    }


    @Override
    protected void m_6728_(LivingEntity entityIn) {
        super.m_6728_(entityIn);
        if (entityIn instanceof BreakShieldEntity){
            BreakShieldEntity breakShieldEntity = (BreakShieldEntity) entityIn;
            this.disableShieldBreak(breakShieldEntity.getShieldBreakStrength());
        }
        if (entityIn.m_21205_().canDisableShield(this.f_20935_, this, entityIn) || entityIn.m_213824_()) {
            this.disableShield();
        }
        this.disableShieldTry();
    }
    /**
     * An arrow with a positive m_36796_ value is not blocked, nor is a source with the f_276146_
     * tag or without a position. Otherwise the flattened, normalized direction from the source
     * position is compared with the facing built from zero pitch and m_6080_; a negative dot
     * product counts as blocked.
     */
    public boolean isDamageSourceBlocks(DamageSource damageSource) {
        Entity entity = damageSource.m_7640_();
        boolean flag = false;
        if (entity instanceof AbstractArrow) {
            AbstractArrow abstractarrowentity = (AbstractArrow)entity;
            if (abstractarrowentity.m_36796_() > 0) {
                flag = true;
            }
        }

        if (!damageSource.m_269533_(DamageTypeTags.f_276146_) && !flag) {
            Vec3 vector3d = damageSource.m_7270_();
            if (vector3d != null) {
                Vec3 vector3d1 = this.m_20171_(0.0F, this.m_6080_());
                Vec3 vector3d2 = vector3d.m_82505_(this.m_20182_());
                vector3d2 = new Vec3(vector3d2.f_82479_, 0.0D, vector3d2.f_82481_).m_82541_();
                double d0 = vector3d2.m_82526_(vector3d1);
                return d0 < 0.0D;
            }
        }

        return false;
    }
    @Override
    protected void m_7909_(float damage) {
        if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_SHIELD_CAN_BREAK)) {
            if (this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK) && damage >= 3.0F) {
                int i = 1 + Mth.m_14143_(damage);
                InteractionHand hand = this.m_7655_();
                this.f_20935_.m_41622_(i, this, (livingEntity) -> {
                    livingEntity.m_21190_(hand);
                });
                if (this.f_20935_.m_41619_()) {
                    if (hand == InteractionHand.MAIN_HAND) {
                        this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                    } else {
                        this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
                    }
                    this.f_20935_ = ItemStack.f_41583_;
                    this.m_5496_(SoundEvents.f_12347_, 0.8F, 0.8F + this.m_9236_().f_46441_.m_188501_() * 0.4F);
                }
            }
        }
    }
    @Override
    public void disableShield() {
        if (this.m_217043_().m_188501_() <= 1.0F - (this.getShieldLevel() - 1) * 0.2F){
            if (this.shieldCoolDown < 100){
                this.shieldCoolDown = 100;
            }
            this.shieldCanUse = 0;

            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }
    }
    /**
     * Chance is 0.15 minus 0.05 per level above 1: 15% at level 1, 10% at level 2, 5% at level 3,
     * and from level 4 only a roll of exactly 0. Success has the same effect as disableShield.
     */
    public void disableShieldTry() {
        if (this.m_217043_().m_188501_() <= (0.15 - (this.getShieldLevel() - 1) * 0.05F)){
            if (this.shieldCoolDown < 100){
                this.shieldCoolDown = 100;
            }
            this.shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }
    }
    /**
     * Applies a caller-given cooldown with no random roll: 0 does nothing, a larger value raises
     * the current cooldown, and a smaller one keeps it, while use is blocked either way.
     */
    public void disableShieldBreak(int shieldCoolDown) {
        if (shieldCoolDown == 0){
            return;
        }
        if (this.shieldCoolDown < shieldCoolDown){
            this.shieldCoolDown = shieldCoolDown;
        }
        this.shieldCanUse = 0;
        if (this.m_21211_().m_41720_() instanceof ShieldItem) {
            this.m_5810_();
        }
    }
    /**
     * With the armor-break rule on, damage is quartered with a minimum of 1 and truncated, so 10
     * gives 2 and 2 gives 1. Each ArmorItem in the four armor slots loses that much durability,
     * unless the source check below excludes the hit.
     */
    protected void m_6472_(DamageSource source, float PDamage) {
        if (BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK != null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK) && PDamage >= 0.0F) {
            PDamage = PDamage / 4.0F < 1.0F ? 1.0F : PDamage / 4.0F;
            ItemStack head = this.m_6844_(EquipmentSlot.HEAD);
            ItemStack chest = this.m_6844_(EquipmentSlot.CHEST);
            ItemStack legs = this.m_6844_(EquipmentSlot.LEGS);
            ItemStack feet = this.m_6844_(EquipmentSlot.FEET);
            if (!source.m_276093_(DamageTypes.f_268468_) || !head.m_41720_().m_41475_() && !source.m_269533_(DamageTypeTags.f_268490_)) {
                if (head.m_41720_() instanceof ArmorItem) {
                    head.m_41622_((int)PDamage, this, (entity) -> {
                        entity.m_21166_(EquipmentSlot.HEAD);
                    });
                }
                if (chest.m_41720_() instanceof ArmorItem) {
                    chest.m_41622_((int)PDamage, this, (entity) -> {
                        entity.m_21166_(EquipmentSlot.CHEST);
                    });
                }
                if (legs.m_41720_() instanceof ArmorItem) {
                    legs.m_41622_((int)PDamage, this, (entity) -> {
                        entity.m_21166_(EquipmentSlot.LEGS);
                    });
                }
                if (feet.m_41720_() instanceof ArmorItem) {
                    feet.m_41622_((int)PDamage, this, (entity) -> {
                        entity.m_21166_(EquipmentSlot.FEET);
                    });
                }
            }
        }
    }
    @Override
    public boolean m_7327_(Entity target) {
        if (this.getAttackTick() > -10) return false;
        if (!m_9236_().m_5776_()) {
            this.setAttackTick(0);
            int n = this.m_217043_().m_188503_(30);

            if (n < 10){
                this.setAnimTick(12);
                this.setAnimationState("attack3");
            }else if (n < 15){
                this.setAnimTick(15);
                this.setAttackTick(15);
                this.setAnimationState("attack2");
                return true;
            }else{
                this.setAnimTick(12);
                this.setAnimationState("attack1");
            }
        }
        // Only immediate swings reach this call; on a hit the attack sound plays and, with the
        // melee-break rule on, the main-hand item loses one durability.
        boolean flag = super.m_7327_(target);
        if (flag) {
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.SNOWY_APE_ATTACK, 1.0F, 1.0F);
            }
            ItemStack itemstack;
            if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)){
                itemstack = this.m_21205_();
                itemstack.m_41622_(1, this, (livingEntity) -> {
                    livingEntity.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }
        return flag;
    }

    /**
     * Delayed area hit. Living entities in the reach box grown by 0.5 are hit through the base
     * class attack, bypassing this class's countdown check, if they pass the m_20280_ limit of 64,
     * are not excluded by AttackFind and can see and be seen by the ape. Main.sweepAttack then
     * runs, and the main-hand item may lose durability.
     */
    public boolean trueHurt(){
        if (!this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.SNOWY_APE_ATTACK, 1.0F, 1.0F);
        }
        float d = 0.5F;
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82400_(d));
        for(LivingEntity entity : list){
            if (entity == null){
                continue;
            }
            if (this.m_20280_(entity) <= 64 && !AttackFind.FindCanNotAttack(this,entity) && this.m_142582_(entity) && Main.canSee(entity,this)){
                super.m_7327_(entity);
            }
        }
        Main.sweepAttack(this);
        ItemStack itemstack;
        if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)){
            itemstack = this.m_21205_();
            itemstack.m_41622_(1, this, (livingEntity) -> {
                livingEntity.m_21166_(EquipmentSlot.MAINHAND);
            });
        }
        return true;
    }

    /**
     * Sources for which m_6673_ holds pass to the base class unchanged; otherwise damage with the
     * f_268419_ tag is halved, so 8 becomes 4.
     */
    public boolean m_6469_(DamageSource damageSource, float amount) {
        if (this.m_6673_(damageSource)){
            return super.m_6469_(damageSource, amount);
        }else{
            int n = 2;
            if (damageSource.m_269533_(DamageTypeTags.f_268419_)) {
                amount = amount / (float) n;
            }
            return super.m_6469_(damageSource, amount);
        }
    }

    protected void m_5907_() {
        super.m_5907_();
    }

    @Nullable
    @Override
    public LivingEntity m_6688_() {  // = Controlling passenger
        // The first passenger controls only if it is a player and the ape is eligible for riding;
        // otherwise the base rule decides.
        if (m_6254_() && this.m_146895_() instanceof Player player) {
            return player;
        }
        return super.m_6688_();
    }



    @Override
    public void m_5853_(@Nullable SoundSource soundSource) {
    }

    @Override
    public Vec3 m_7688_(LivingEntity passenger) {
        Direction direction = this.m_6374_();
        if (direction.m_122434_() == Direction.Axis.Y) {
            return super.m_7688_(passenger);
        } else {
            int[][] aint = DismountHelper.m_38467_(direction);
            BlockPos blockpos = this.m_20183_();
            BlockPos.MutableBlockPos blockpos$mutableblockpos = new BlockPos.MutableBlockPos();
            for(Pose pose : passenger.m_7431_()) {
                AABB aabb = passenger.m_21270_(pose);
                for(int[] aint1 : aint) {
                    blockpos$mutableblockpos.m_122178_(blockpos.m_123341_() + aint1[0], blockpos.m_123342_(), blockpos.m_123343_() + aint1[1]);
                    double d0 = this.m_9236_().m_45573_(blockpos$mutableblockpos);
                    if (DismountHelper.m_38439_(d0)) {
                        Vec3 vec3 = Vec3.m_82514_(blockpos$mutableblockpos, d0);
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

    @Override
    protected void m_274498_(Player pPlayer, Vec3 pTravelVector) {
        super.m_274498_(pPlayer, pTravelVector);

        this.m_19915_(pPlayer.m_146908_(), pPlayer.m_146909_() * 0.5F);
        this.f_20883_ = this.f_20885_ = this.m_146908_();
        this.f_19859_ = this.f_20885_;
        if (this.m_6109_() && this.m_20096_()) {
            this.setIsJumping(false);
            if (this.playerJumpPendingScale > 0.0F && !this.isJumping()) {
                this.executeRidersJump(this.playerJumpPendingScale, pTravelVector);
            }

            this.playerJumpPendingScale = 0.0F;
        }
    }

    /**
     * No ridden input while on the ground with no jump pending; otherwise strafe is halved and
     * forward input kept, with backward input cut to a quarter, so -1 becomes -0.25.
     */
    protected Vec3 m_274312_(Player pPlayer, Vec3 pTravelVector) {
        if (this.m_20096_() && this.playerJumpPendingScale == 0.0F) {
            return Vec3.f_82478_;
        } else {
            float f = pPlayer.f_20900_ * 0.5F;
            float f1 = pPlayer.f_20902_;
            if (f1 <= 0.0F) {
                f1 *= 0.25F;
            }

            return new Vec3((double)f, 0.0D, (double)f1);
        }
    }
    /**
     * Negative ticks count as 0; 90 or more gives a scale of 1.0, and fewer give 0.4 plus 0.4
     * times ticks over 90, so 45 ticks gives 0.6. Every value below 90 stays under 0.8, and
     * executeRidersJump acts only below 0.9, so a full charge never jumps.
     */
    public void m_7888_(int pElapsedTicks) {
        if (this.m_6254_()) {
            if (pElapsedTicks < 0) {
                pElapsedTicks = 0;
            }

            this.playerJumpPendingScale = pElapsedTicks >= 90 ? 1.0F : 0.4F + 0.4F * (float)pElapsedTicks / 90.0F;
        }
    }
    public boolean m_7132_() {
        return this.m_6254_();
    }

    /**
     * The jump sound plays on every start; a power from 90 to 100 sets the throw flag on the
     * server, so a full charge throws the rider instead.
     */
    public void m_7199_(int pJumpPower) {
        this.playJumpSound();
        if (pJumpPower >= 90 && pJumpPower <= 100) {
            if (!this.m_9236_().m_5776_()){
                this.setThrow(true);
            }
        }
    }
    public boolean isJumping() {
        return this.isJumping;
    }

    public void setIsJumping(boolean jumping) {
        this.isJumping = jumping;
    }
    /**
     * Vertical speed becomes the scale times m_20098_ plus m_285755_, with horizontal motion kept.
     * With forward input the ape also gets a push along its yaw of 0.4 times the scale, and scales
     * of 0.9 or more do nothing here.
     */
    protected void executeRidersJump(float pJumpPower, Vec3 pTravelVector) {
        if (pJumpPower < 0.9F){
            double d0 = 1 * (double)pJumpPower * (double)this.m_20098_();
            double d1 = d0 + (double)this.m_285755_();
            Vec3 vec3 = this.m_20184_();
            this.m_20334_(vec3.f_82479_, d1, vec3.f_82481_);
            this.setIsJumping(true);
            this.f_19812_ = true;
            if (pTravelVector.f_82481_ > 0.0D) {
                float f = Mth.m_14031_(this.m_146908_() * ((float)Math.PI / 180F));
                float f1 = Mth.m_14089_(this.m_146908_() * ((float)Math.PI / 180F));
                this.m_20256_(this.m_20184_().m_82520_(-0.4F * f * pJumpPower, 0.0D, 0.4F * f1 * pJumpPower));
            }
        }
    }

    public void m_8012_() {
    }

    protected void playJumpSound() {
        this.m_5496_(BravirenVillageSounds.SNOWY_APE_JUMP, 0.4F, 1.0F);
    }
    protected void playThrowSound() {
        this.m_5496_(BravirenVillageSounds.SNOWY_APE_THROW, 1.0F, 1.0F);
    }

    @Override
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Override
    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    @Override
    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    @Override
    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    @Nullable
    @Override
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        SnowyApeEntity snowyApeEntity = this.getBreedOffspring(serverLevel, ageableMob);
        return snowyApeEntity;
    }

}
