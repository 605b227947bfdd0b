/*
 * A rideable, tameable deer built on AbstractHorse that takes food from a grass-foods item tag,
 * follows or defends an owner, and can be set to sit, follow, or wander around a stored home
 * position. Player interaction in m_6071_ feeds it or cycles its mode through setChangeType, and
 * the mode is stored across the orderedToSit field and the synched IS_WANDER flag. Attack
 * animations travel as synched ANIM_STATE/ANIM_TICK values that the server counts down in m_8107_
 * and the client turns into AnimationState starts in m_7350_. Sit animations are driven locally by
 * the sitTick countdown. Owner identity is kept as a synched UUID that only the server can
 * resolve, plus a synched entity id that the client uses instead.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.braviren.entity.ChangePoseAbout;
import com.braviren.braviren.entity.HornableEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.entity.TameMobEntity;
import com.braviren.braviren.goal.BravirenAnimalMeleeAttackGoal;
import com.braviren.braviren.goal.BravirenAnimalPanicGoal;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.braviren.goal.BravirenChangeFollowMobOwnerGoal;
import com.braviren.braviren.goal.BravirenChangeFollowOwnerGoal;
import com.braviren.braviren.goal.BravirenChangeHelpMobOwnerGoal;
import com.braviren.braviren.goal.BravirenChangeOwnerHurtByTargetGoal;
import com.braviren.braviren.goal.BravirenChangeOwnerHurtTargetGoal;
import com.braviren.braviren.goal.BravirenChangeSitWhenOrderedToGoal;
import com.braviren.braviren.util.AttackFind;
import com.braviren.jerotesvillage.entity.in.HasHomePosEntity;
import com.braviren.jerotesvillage.goal.BaseTamableAnimalGoHomeGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeFollowParentGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeTemptGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.OldUsersConverter;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStandGoal;
import net.minecraft.world.entity.ai.goal.RunAroundLikeCrazyGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

import org.joml.Vector3f;

public class CloudFurDeerEntity extends AbstractHorse
        implements
        PlayerRideableJumping,
        HornableEntity,
        ChangePoseAbout,
        HasHomePosEntity,
        Saddleable,
        OwnableEntity,
        NeutralMob,
        BravirenEntity,
        TameMobEntity
{
    /**
     * Started and stopped only on the logical side that runs the matching code: attack from
     * ANIM_STATE changes on the client, the sit trio from sitTick in m_8107_, and eat from
     * m_6071_.
     */
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState sitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();
    public AnimationState eatAnimationState = new AnimationState();
    /**
     * Backed by the braviren:animal_foods/grass_foods item tag and shared by m_6898_ (food test)
     * and the tempt goal, so changing the tag changes both feeding and luring.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(ItemTags.create(new ResourceLocation("braviren", "animal_foods/grass_foods")));
    /**
     * Bit field: bit 4 is read by isTame and bit 1 by isInSittingPose, and each setter changes
     * only its own bit.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(CloudFurDeerEntity.class, EntityDataSerializers.f_135027_);
    /**
     * Synched entity id of the owner, so the client can find it without the UUID lookup. It
     * defaults to -1, which m_269323_ treats as no owner, and m_8107_ fills it once the owner
     * resolves.
     */
    protected static final EntityDataAccessor<Integer> DATA_OWNER_ID = SynchedEntityData.m_135353_(CloudFurDeerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Centre used by the go-home goal; it is set on first spawn (m_6518_) and when mode 3 is
     * chosen, and saved as three ints.
     */
    public static final EntityDataAccessor<BlockPos> HOME_POS = SynchedEntityData.m_135353_(CloudFurDeerEntity.class, EntityDataSerializers.f_135038_);
    /**
     * Together with orderedToSit, this forms the four modes that getChangeType reports.
     */
    private static final EntityDataAccessor<Boolean> IS_WANDER = SynchedEntityData.m_135353_(CloudFurDeerEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> GOING_HOME = SynchedEntityData.m_135353_(CloudFurDeerEntity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID_ID = SynchedEntityData.m_135353_(CloudFurDeerEntity.class, EntityDataSerializers.f_135041_);
    /**
     * 0 means no animation and 1 means attack (see getAnimationState); client-side m_7350_ reacts
     * whenever this value changes.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(CloudFurDeerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Countdown run by the server in m_8107_; when it reaches exactly 0, ANIM_STATE is reset to 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(CloudFurDeerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Local sit-animation clock: set to 40 when the sitting pose begins, counted down to a floor
     * of 5, and cleared to 0 when the pose ends.
     */
    private int sitTick =0;
    /**
     * Plain field, not synched data; it is saved as "Sitting" and also copied into the pose bit on
     * load.
     */
    private boolean orderedToSit;
    @Nullable
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    /**
     * Calls the tame-goal hook right after the super constructor so tame-dependent state starts
     * consistent with the default flags.
     */
    public CloudFurDeerEntity(EntityType<? extends CloudFurDeerEntity> type, Level world) {
        super((EntityType<? extends AbstractHorse>) type, world);
        this.reassessTameGoals();
        this.m_21530_();
    }
    /**
     * Base attributes: f_22279_ 0.32 (later scaled by 1.5 in m_245547_), f_22288_ 1.1 (returned by
     * m_30626_ for jump strength), f_22276_ 24, f_22281_ 5, f_22277_ 20, and f_22282_ 0.
     */
    public static AttributeSupplier.Builder createAttributes()
    {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.32);
        builder = builder.m_22268_(Attributes.f_22276_, 24);
        builder = builder.m_22268_(Attributes.f_22282_, 0);
        builder = builder.m_22268_(Attributes.f_22288_, 1.1);
        builder = builder.m_22268_(Attributes.f_22281_, 5);
        builder = builder.m_22268_(Attributes.f_22277_, 20);
        return builder;
    }

    /**
     * Goals are added to f_21345_ and target goals to f_21346_ with a number in front of each.
     * Several share a number (for example the sit, panic and melee goals at 1), so their relative
     * order depends on how the selector resolves equal numbers.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1,new BravirenChangeSitWhenOrderedToGoal(this));
        // This vanilla panic goal is gated to untamed deer, so a tamed deer never flees through it
        // and can fight back instead.
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.3D) {
            public boolean m_8036_() {
                if (CloudFurDeerEntity.this.isTame()) {
                    return false;
                }
                return super.m_8036_();
            }

            public boolean m_8045_() {
                if (CloudFurDeerEntity.this.isTame()) {
                    return false;
                }
                return super.m_8045_();
            }
            });
        this.f_21345_.m_25352_(1,new BravirenAnimalMeleeAttackGoal(this,1.4F, true));
        this.f_21345_.m_25352_(1,new BravirenAnimalPanicGoal(this,1.4F));
        this.f_21345_.m_25352_(2, new RunAroundLikeCrazyGoal(this, 1.2D));
        this.f_21345_.m_25352_(2,new BravirenBreedGoal(this,1.0F));
        this.f_21345_.m_25352_(3,new BaseTamableAnimalGoHomeGoal(this,1));
        this.f_21345_.m_25352_(3, new BravirenChangeFollowOwnerGoal(this, 1.3F, 5.0F, 1.0F,false));
        this.f_21345_.m_25352_(3, new BravirenChangeFollowMobOwnerGoal(this,1.0F));
        this.f_21345_.m_25352_(4, new BravirenAnimalChangeTemptGoal(this, 1.1D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new BravirenAnimalChangeFollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // RandomStandGoal is added only when m_245259_ is true at the time goals are set up.
        if (this.m_245259_())
        {
            this.f_21345_.m_25352_(9, new RandomStandGoal(this));
        }
        this.f_21346_.m_25352_(1, new BravirenChangeHelpMobOwnerGoal(this));
        this.f_21346_.m_25352_(1, new BravirenChangeOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new BravirenChangeOwnerHurtTargetGoal(this));
        // The reverse gate of the panic goal: retaliation against whatever hurt it only applies
        // once tamed.
        this.f_21346_.m_25352_(2, (new HurtByTargetGoal(this, new Class[0]) {
            public boolean m_8036_() {
                if (!CloudFurDeerEntity.this.isTame()) {
                    return false;
                }
                return super.m_8036_();
            }

            public boolean m_8045_() {
                if (!CloudFurDeerEntity.this.isTame()) {
                    return false;
                }
                return super.m_8045_();
            }
        }));
        // Player targeting goes through m_21674_ as the predicate, together with
        // ResetUniversalAngerTargetGoal and the anger fields at the bottom of the class.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(5, new ResetUniversalAngerTargetGoal(this, false));
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.CLOUD_FUR_DEER_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource p_33034_) {
        return BravirenVillageSounds.CLOUD_FUR_DEER_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.CLOUD_FUR_DEER_DEATH;
    }

    protected SoundEvent m_7871_() {
        return BravirenVillageSounds.CLOUD_FUR_DEER_ANGRY;
    }

    /**
     * The step sound is fixed at volume 0.15 and pitch 1.0, whatever the block underneath.
     */
    protected void m_7355_(BlockPos p_145780_, BlockState p_145781_) {
        this.m_5496_(BravirenVillageSounds.CLOUD_FUR_DEER_WALK, 0.15F, 1.0F);
    }
    public float m_6100_()
    {
        // The difference of two m_188501_ draws, times 0.2, is added to a base of 2.5 when m_6162_
        // is true and 2.0 otherwise, so the pitch varies around those bases.
        return this.m_6162_() ? (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 2.5F : (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 2.0F;
    }

    @Nullable
    protected SoundEvent m_7872_() {
        return BravirenVillageSounds.CLOUD_FUR_DEER_EAT;
    }
    protected void m_7486_() {
        this.m_5496_(BravirenVillageSounds.CLOUD_FUR_DEER_JUMP, 0.4F, 1.0F);
    }

    /**
     * Food is exactly the FOOD_ITEMS tag; the interaction, breeding and tempt code all depend on
     * this test.
     */
    public boolean m_6898_(ItemStack stack)
    {
        return FOOD_ITEMS.test(stack);
    }

    @Override
    public boolean m_6094_() {
        return !this.m_20160_();
    }
    @Override
    public boolean isHorn() {
        return !this.m_6162_();
    }
    @Override
    public Vec3 m_7939_()
    {
        // Point at 0.75 of the m_20192_ height and half of m_20205_ forward; with m_20205_ of 1.0
        // it is 0.5 ahead.
        return new Vec3(0.0, 0.75 * (double) this.m_20192_(), (double) this.m_20205_() * 0.5);
    }

    @Override
    protected void m_19956_(Entity p_294002_, Entity.MoveFunction p_294500_) {
        // The passenger is placed at the rotated seat point from m_292590_, lowered by m_6049_.
        Vec3 movefunction = this.m_292590_(p_294002_);
        p_294500_.m_20372_(p_294002_, movefunction.f_82479_, movefunction.f_82480_ + (double) this.m_6049_(this), movefunction.f_82481_);
    }

    /**
     * -1.0 times the m_6134_ scale, so with a scale of 1 the rider sits one block below the seat
     * point, and a scale of 0.5 gives -0.5.
     */
    public float m_6049_(Entity p_296268_) {
        return this.m_292595_(p_296268_) * this.m_6134_();
    }

    protected float m_292595_(Entity p_294230_) {
        return -1.0F;
    }
    public Vec3 m_292590_(Entity p_296488_) {
        // The seat vector is rotated by the body yaw f_20883_ converted from degrees to radians
        // (0.017453292 is pi/180), then added to the deer's position, so the seat turns with the
        // body.
        return (new Vec3(this.m_292594_(p_296488_, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * 0.017453292F))).m_82549_(this.m_20182_());
    }
    protected Vector3f m_292594_(Entity p_295507_, EntityDimensions p_295135_, float p_296534_) {
        // Height f_20378_ of the current pose dimensions, set back by 0.3 times the scale (0.3 at
        // scale 1).
        return new Vector3f(0.0F, p_295135_.f_20378_, -0.3F * p_296534_);
    }
    @Nullable
    public CloudFurDeerEntity getBreedOffspring(ServerLevel level, AgeableMob ageableMob) {
        // The new deer takes this parent's owner UUID, not the other parent's, and is marked
        // through m_30651_(true) only when this parent has one; an unowned parent yields an
        // unowned, untamed calf.
        CloudFurDeerEntity entity = BravirenVillageEntityType.CLOUD_FUR_DEER.get().m_20615_(level);
        if (entity != null)
        {
            UUID uuid = this.m_21805_();
            if (uuid != null) {
                entity.m_30586_(uuid);
                entity.m_30651_(true);
            }
        }
        return entity;
    }
    /**
     * Mating needs a different instance of exactly this class (subclasses are refused by the
     * getClass check) with m_27593_ true on both sides.
     */
    public boolean m_7848_(Animal p_27484_) {
        if (p_27484_ == this) {
            return false;
        } else if (p_27484_.getClass() != this.getClass()) {
            return false;
        } else {
            return this.m_27593_() && p_27484_.m_27593_();
        }
    }
    protected float m_6431_(Pose p_30374_, EntityDimensions p_30375_) {
        // Fixed eye height of 1.75, halved to 0.875 when m_6162_ is true; the pose and dimensions
        // arguments are ignored.
        float f2 =1.75f;
        if (this.m_6162_())
        {
            f2= f2/2;
        }
        return f2;
    }
    public boolean m_7132_() {
        return this.m_6254_();
    }
    /**
     * Sets the tame bit and the owner UUID from the player; the criteria trigger only fires for
     * ServerPlayer instances.
     */
    public void tame(Player playerEntity) {
        this.setTame(true);
        this.m_30586_(playerEntity.m_20148_());
        if (playerEntity instanceof ServerPlayer) {
            CriteriaTriggers.f_10590_.m_68829_((ServerPlayer)playerEntity, this);
        }
    }
    protected void reassessTameGoals() {
    }
    public boolean isTame() {
        // Tests bit 4 of DATA_FLAGS_ID; setTame sets it with OR 4 and clears it with AND -5 (every
        // bit except 4).
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 4) != 0;
    }
    public boolean isInSittingPose() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0;
    }
    /**
     * Identity comparison with the resolved owner, so passing null also returns true when no owner
     * resolves.
     */
    public boolean isOwnedBy(LivingEntity p_30388_) {
        return p_30388_ == this.m_269323_();
    }
    public boolean isOrderedToSit() {
        return this.orderedToSit;
    }
    @Nullable
    public UUID m_21805_() {
        return this.f_19804_.m_135370_(DATA_OWNER_UUID_ID).orElse(null);
    }
    public void setOrderedToSit(boolean p_30530_) {
        this.orderedToSit = p_30530_;
    }
    public void setTame(boolean p_30443_) {
        // Read-modify-write on the shared flag byte keeps the sitting bit (1) unchanged while bit
        // 4 is toggled.
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (p_30443_) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 4));
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -5));
        }
        this.reassessTameGoals();
    }
    /**
     * Calls m_30597_ with flag 2 first and then setTame, so both flags follow the same value.
     */
    public void m_30651_(boolean p_30652_) {
        this.m_30597_(2, p_30652_);
        this.setTame(p_30652_);
    }
    public PlayerTeam m_5647_() {
        // A tamed deer reports its owner's team when the owner resolves and falls back to its own
        // team otherwise, which lets team checks treat it as part of the owner's side.
        if (this.isTame()) {
            LivingEntity livingentity = this.m_269323_();
            if (livingentity != null) {
                return livingentity.m_5647_();
            }
        }

        return super.m_5647_();
    }
    public void setInSittingPose(boolean p_30528_) {
        // Same read-modify-write as setTame, but on bit 1: OR 1 sets it and AND -2 clears it.
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (p_30528_) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 1));
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -2));
        }
    }
    public void m_30586_(@Nullable UUID p_30590_) {
        this.f_19804_.m_135381_(DATA_OWNER_UUID_ID, Optional.ofNullable(p_30590_));
    }

    public void setAnimTick(int value) {
        this.m_20088_().m_135381_(ANIM_TICK, value);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * Maps a name to its ANIM_STATE number; unknown names become 0, which stops animations on the
     * client.
     */
    public void setAnimationState(String value) {
        this.setAnimationState(this.getAnimationState(value));
    }

    public void setAnimationState(int value) {
        this.f_19804_.m_135381_(ANIM_STATE, value);
    }

    /**
     * Only "attack" has a number (1); every other string, including null, maps to 0.
     */
    public int getAnimationState(String value) {
        if (Objects.equals(value, "attack")) return 1;
        return 0;
    }

    /**
     * Holds only attackAnimationState, so the stop helpers below never touch the sit or eat
     * states.
     */
    public List<AnimationState> getAllAnimations()
    {
        List<AnimationState> list = new ArrayList<>();
        list.add(attackAnimationState);
        return list;
    }

    /**
     * Stops every listed state except the given one; used when state 1 starts the attack
     * animation.
     */
    public void stopMostAnimation(AnimationState except) {
        for (AnimationState animationState : this.getAllAnimations()) {
            if (animationState != except) animationState.m_216973_();
        }
    }

    public void stopAllAnimation() {
        for (AnimationState animationState : this.getAllAnimations()) {
           animationState.m_216973_();
        }
    }
    @Override
    public void setHomePos(BlockPos pos) {
        this.f_19804_.m_135381_(HOME_POS, pos);
    }
    @Override
    public BlockPos getHomePos() {
        return this.f_19804_.m_135370_(HOME_POS);
    }
    @Override
    public boolean isGoingHome() {
        return this.f_19804_.m_135370_(GOING_HOME);
    }
    @Override
    public void setGoingHome(boolean p_28344_) {
        this.f_19804_.m_135381_(GOING_HOME, p_28344_);
    }
    @Override
    @Nullable
    public LivingEntity m_269323_() {
        // The server resolves the owner by UUID across all server levels. The client cannot do
        // that, so it looks the owner up by the synched DATA_OWNER_ID, rejects -1 and below, and
        // never returns the deer itself.
        if (!this.m_9236_().f_46443_) {
            UUID uuid1 = this.m_21805_();
            return uuid1 == null ? null : getLivingEntityByUUID(this.m_9236_(), uuid1);
        }
        else
        {
            int a1 = this.getOwnerId();
            return a1 <= -1?null: (this.m_9236_().m_6815_(this.getOwnerId()) instanceof LivingEntity living && living !=this?
                    living:null);
        }
    }
    public int getOwnerId() {return this.f_19804_.m_135370_(DATA_OWNER_ID);}
    public void setOwnerId(int ownerId) {this.f_19804_.m_135381_(DATA_OWNER_ID, ownerId);}
    public static LivingEntity getLivingEntityByUUID(Level level, UUID p_uuid) {
        return getLivingEntityByUUID(level.m_7654_(), p_uuid);
    }
    /**
     * Scans each level from m_129785_ and returns the first LivingEntity found with that UUID; it
     * returns null for a null UUID, a null server, or a UUID that is missing or not a
     * LivingEntity.
     */
    public static LivingEntity getLivingEntityByUUID(MinecraftServer server, UUID p_uuid) {
        if (p_uuid == null) return null;
        if (server == null) return null;
        for (ServerLevel serverlevel : server.m_129785_()) {
            Entity entity = serverlevel.m_8791_(p_uuid);
            if (entity instanceof LivingEntity livingEntity)
                return livingEntity;
        }
        return null;
    }
    @Override
    public boolean isWander() {
        return this.m_20088_().m_135370_(IS_WANDER);
    }
    public void setWander(boolean v) {
        this.m_20088_().m_135381_(IS_WANDER, v);
    }
    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128379_("IsWander", this.isWander());
        pCompound.m_128379_("IsGoingHome", this.isGoingHome());
        pCompound.m_128405_("HomePosX", this.getHomePos().m_123341_());
        pCompound.m_128405_("HomePosY", this.getHomePos().m_123342_());
        pCompound.m_128405_("HomePosZ", this.getHomePos().m_123343_());
        pCompound.m_128405_("AnimTick",this.getAnimTick());
        pCompound.m_128405_("SitTick",this.sitTick);
        if (this.m_21805_() != null) {
            pCompound.m_128362_("Owner", this.m_21805_());
        }
        pCompound.m_128379_("Sitting", this.orderedToSit);
        if (!this.f_30520_.m_8020_(1).m_41619_()) {
            pCompound.m_128365_("ArmorItem", this.f_30520_.m_8020_(1).m_41739_(new CompoundTag()));
        }
        this.m_21678_(pCompound);
    }
    @Override
    public void m_7378_(CompoundTag pCompound) {
        // Anim and sit ticks are restored so a sitting deer saved mid-countdown resumes instead of
        // replaying the sit-down animation.
        super.m_7378_(pCompound);
        this.setWander(pCompound.m_128471_("IsWander"));
        this.setGoingHome(pCompound.m_128471_("IsGoingHome"));
        int xp = pCompound.m_128451_("HomePosX");
        int yp = pCompound.m_128451_("HomePosY");
        int zp = pCompound.m_128451_("HomePosZ");
        this.setHomePos(new BlockPos(xp,yp,zp));
        this.setAnimTick(pCompound.m_128451_("AnimTick"));
        this.sitTick = pCompound.m_128451_("SitTick");
        UUID uuid;
        // An Owner tag stored as a UUID is used directly; otherwise the string form is passed
        // through OldUsersConverter with the server.
        if (pCompound.m_128403_("Owner")) {
            uuid = pCompound.m_128342_("Owner");
        } else {
            String s = pCompound.m_128461_("Owner");
            uuid = OldUsersConverter.m_11083_(this.m_20194_(), s);
        }
        // Having any owner UUID makes the deer tame on load. If setting the owner throws, it is
        // left untamed instead of failing the whole load.
        if (uuid != null) {
            try {
                this.m_30586_(uuid);
                this.setTame(true);
            } catch (Throwable throwable) {
                this.setTame(false);
            }
        }
        // orderedToSit is copied into the sitting-pose bit so the client sees the saved pose right
        // away.
        this.orderedToSit = pCompound.m_128471_("Sitting");
        this.setInSittingPose(this.orderedToSit);
        ItemStack itemstack;
        // Armor is restored into slot 1 only if the tag is a compound, the stack is not empty, and
        // m_6010_ accepts it.
        if (pCompound.m_128425_("ArmorItem", 10) && !(itemstack = ItemStack.m_41712_(pCompound.m_128469_("ArmorItem"))).m_41619_() && this.m_6010_(itemstack)) {
            this.f_30520_.m_6836_(1, itemstack);
        }
        this.m_7493_();
        this.m_147285_(this.m_9236_(), pCompound);
    }
    @Override
    public boolean m_6072_()
    {
        // Adds one extra refusal on top of super: while in mode 3 (ordered to sit and wandering),
        // this returns false.
        return super.m_6072_() && this.getChangeType()!=3;
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(IS_WANDER, false);
        // DATA_OWNER_ID starts at -1, the "no owner" value that m_269323_ and m_8107_ test for.
        this.m_20088_().m_135372_(DATA_OWNER_ID, -1);
        this.m_20088_().m_135372_(HOME_POS, BlockPos.f_121853_);
        this.m_20088_().m_135372_(GOING_HOME, false);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
        this.f_19804_.m_135372_(DATA_OWNER_UUID_ID, Optional.empty());
    }
    @Override
    public void m_7350_(EntityDataAccessor<?> pKey) {
        // Client-only reaction to ANIM_STATE: 0 stops every listed animation; 1 starts the attack
        // animation at the current tick count and stops the others. super still runs afterwards
        // for every key.
        if (ANIM_STATE.equals(pKey))
        {
            if (this.m_9236_().m_5776_())
            {
                switch(this.f_19804_.m_135370_(ANIM_STATE))
                {
                    case 0-> this.stopAllAnimation();
                    case 1-> {
                        this.attackAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.attackAnimationState);
                    }
                }
            }
        }
        super.m_7350_(pKey);
    }
    @Override
    public void m_8107_() {
        // The m_21666_ anger update only runs on the server, since it casts the level to
        // ServerLevel.
        super.m_8107_();
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel) this.m_9236_(), true);
        }
        // A target is dropped when m_6084_ is false or when it is a player for whom m_7500_ or
        // m_5833_ is true.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player player2 && (player2.m_7500_() || player2.m_5833_())))) {
            this.m_6710_(null);
        }
        // Fills the synched owner id once, the first time the owner resolves while the id is still
        // -1.
        if (!(this.m_269323_()==null) && this.getOwnerId() == -1) {
            this.setOwnerId(this.m_269323_().m_19879_());
        }
        // On the server, a wandering deer may not stay in the sitting pose, so the pose bit is
        // cleared even if orderedToSit is true.
        if (this.isWander() && this.isInSittingPose() && !this.m_9236_().f_46443_)
        {
            this.setInSittingPose(false);
        }
        // When m_188503_(900) returns 1 and f_20919_ is 0, the deer gets m_5634_(1.0).
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(1.0F);
        }
        // Server-only countdown with a floor of -1. Example: an attack sets 9, nine ticks later it
        // reads 0, ANIM_STATE is reset once, and after that it rests at -1.
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_())
        {
            this.setAnimationState(0);
        }
        //sit
        if (!this.isInSittingPose())
        {
            // Keeps the looping sit animation from lingering once the pose bit is cleared,
            // including when the clearing came from the wander rule above.
            this.sitAnimationState.m_216973_();
        }
        // Entering the pose arms the clock. Because the ==40 check comes before the decrement in
        // the same tick, the sit-down animation starts on the first sitting tick.
        if (this.isInSittingPose() && this.sitTick <= 0)
        {
            this.sitTick = 40;
        }
        // Standing up is only detected while sitTick is positive. That is why the countdown stops
        // at 5 instead of 0: it keeps the value positive for the whole time the deer sits.
        if (!this.isInSittingPose() && this.sitTick >0)
        {
            this.stopSitAnimationState.m_216977_(this.f_19797_);
            this.sitTick = 0;
            this.sitAnimationState.m_216973_();
            this.toSitAnimationState.m_216973_();
        }
        if(this.sitTick == 40)
        {
            this.toSitAnimationState.m_216977_(this.f_19797_);
        }
        // Ten ticks after sitting starts (40 down to 30), the sit-down animation hands over to the
        // looping sit animation.
        if(this.sitTick == 30)
        {
            this.toSitAnimationState.m_216973_();
            this.sitAnimationState.m_216977_(this.f_19797_);
        }
        if (this.sitTick >5)
        {
            this.sitTick--;
        }
        //sit ended
    }

    public InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        // Holding a non-food item while m_30614_ is false triggers m_7564_ before the tamed and
        // untamed branches below run.
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (!itemstack.m_41619_())
        {
            if(!this.m_6898_(itemstack) && !(this.m_30614_()))
                this.m_7564_();
        }
        // Tamed branch: a standing deer (not m_6144_, not ordered to sit) is fed or passed to
        // super; otherwise the click cycles the mode.
        if (this.isTame()) {
            if (!pPlayer.m_6144_() && !this.isOrderedToSit()) {
                if (this.m_6898_(itemstack)) {
                    this.eatAnimationState.m_216977_(this.f_19797_);
                    if (!this.m_20067_())
                    {
                            this.m_5496_(this.m_7872_(), 0.15F, 1.0F);
                    }
                    // A hurt deer heals 4 and uses up one item unless f_35937_ is set on the
                    // player's abilities. At full health the food is used for breeding or growth
                    // instead.
                    if (this.m_21223_() < this.m_21233_()) {
                        this.m_5634_(4.0F);
                        if (!pPlayer.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }
                        this.m_146852_(GameEvent.f_157806_, this);
                        return InteractionResult.SUCCESS;
                    } else {
                        // Breeding mode is entered only on the server, with m_146764_ equal to 0
                        // and m_5957_ true. The item is consumed when that branch runs.
                        int i = this.m_146764_();
                        if (!this.m_9236_().f_46443_ && i == 0 && this.m_5957_()) {
                            this.m_27595_(pPlayer);
                            if (!pPlayer.m_150110_().f_35937_) {
                                itemstack.m_41774_(1);
                            }
                        }

                        // When m_6162_ is true, the food also goes to m_142075_ and m_146740_,
                        // using m_216967_ of the negated m_146764_ value.
                        if (this.m_6162_()) {
                            this.m_142075_(pPlayer, pHand, itemstack);
                            this.m_146740_(this.m_216967_(-i), true);
                        }
                        return InteractionResult.SUCCESS;
                    }
                }
                else
                {
                    return super.m_6071_(pPlayer, pHand);
                }
            }
            else {
                // Cycles the mode with wrap-around, for example 4 + 1 = 5 becomes 1. It is skipped
                // while m_20160_ is true, but SUCCESS is still returned.
                if (!this.m_20160_()) {
                    int pose = (this.getChangeType() + 1);
                    if (pose > 4) {
                        pose = 1;
                    }
                    this.setChangeType(pose, pPlayer);
                }
                return InteractionResult.SUCCESS;
            }
        }
        else {
            // Untamed branch: the m_7482_/m_6010_/m_7481_ check ends the interaction early,
            // returning m_19078_ with the level's f_46443_ flag.
            if (this.m_7482_() && this.m_6010_(itemstack) && !this.m_7481_()) {
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
            // Food is handed to m_30580_ only when m_21660_ is false, after the eat animation and
            // sound; everything else goes to super.
            if (this.m_6898_(itemstack) && !this.m_21660_()) {
                this.eatAnimationState.m_216977_(this.f_19797_);
                if (!this.m_20067_())
                {
                    this.m_5496_(this.m_7872_(), 0.15F, 1.0F);
                }
                return this.m_30580_(pPlayer, itemstack);
            }
            else {
                return super.m_6071_(pPlayer, pHand);
            }
        }
    }
    @Override
    public int getChangeType() {
        // Encodes the two flags as 1–4: sitting adds 1 and standing adds 2, plus 2 for wander. So
        // 1 means sit, 2 follow, 3 sit while wandering, and 4 wander.
        return (this.isOrderedToSit()?1:2) + (this.isWander()?2:0);
    }

    public void setChangeType(int value)
    {
        // After Mth.m_14045_ with bounds 1 and 4, each case sets orderedToSit and, only off the
        // client, IS_WANDER. Each case also clears f_20899_, calls m_26573_ on f_21344_ and drops
        // the target, so the new mode starts from rest.
        value = Mth.m_14045_(value, 1, 4);
        switch (value)
        {
            case 1-> {this.setOrderedToSit(true);if(!this.m_9236_().m_5776_()) {this.setWander(false);}this.f_20899_ =false;this.f_21344_.m_26573_();this.m_6710_(null);}
            case 2-> {this.setOrderedToSit(false);if(!this.m_9236_().m_5776_()) {this.setWander(false);}this.f_20899_ =false;this.f_21344_.m_26573_();this.m_6710_(null);}
            // Mode 3 also makes the current block position the new home, which the go-home goal
            // later returns to.
            case 3-> {this.setOrderedToSit(true);if(!this.m_9236_().m_5776_()) {this.setWander(true); this.setHomePos(this.m_20183_());}this.f_20899_ =false;this.f_21344_.m_26573_();this.m_6710_(null);}
            case 4-> {this.setOrderedToSit(false);if(!this.m_9236_().m_5776_()) {this.setWander(true);}this.f_20899_ =false;this.f_21344_.m_26573_();this.m_6710_(null);}
        }

    }

    /**
     * The chat key uses the value passed in, not the value after m_14045_, so only arguments 1–4
     * match the pose keys.
     */
    public void setChangeType(int value, Player player)
    {
        this.setChangeType(value);
        if(!this.m_9236_().m_5776_()) {
            if(player instanceof ServerPlayer serverPlayer)
            {
                // Lang key per pose, for example "talk.braviren.pose_3".
                serverPlayer.m_213846_(Component.m_237110_("talk.braviren.pose_" + value, this.m_5446_()).m_130940_(ChatFormatting.WHITE));
            }

        }
    }
    @Override
    protected void m_7493_() {
        // m_7493_ runs only when m_5776_ is false; on the client it does nothing.
        if (this.m_9236_().m_5776_()) {
            return;
        }
        super.m_7493_();
    }

    protected void m_30669_(boolean p_30670_) {
        SimpleParticleType simpleparticletype = ParticleTypes.f_123750_;
        if (!p_30670_) {
            simpleparticletype = ParticleTypes.f_123762_;
        }

        // Seven particles at random points around the body, 0.5 above m_20187_. Each gets three
        // random velocity parts scaled by 0.02; the particle type depends on the flag.
        for(int i = 0; i < 7; ++i) {
            double d0 = this.f_19796_.m_188583_() * 0.02D;
            double d1 = this.f_19796_.m_188583_() * 0.02D;
            double d2 = this.f_19796_.m_188583_() * 0.02D;
            this.m_9236_().m_7106_(simpleparticletype, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), d0, d1, d2);
        }

    }

    @Override
    public boolean m_7327_(Entity p_30372_) {
        // The attack animation is requested before the hit is resolved, so it plays even when
        // super reports a miss. The sound plays only on a successful hit.
        if (!this.m_9236_().m_5776_())
        {
            this.setAnimTick(9);
            this.setAnimationState("attack");
        }
        boolean flag = super.m_7327_(p_30372_);
        if (flag) {
            if (!this.m_20067_()) {
                    this.m_5496_(BravirenVillageSounds.CLOUD_FUR_DEER_ATTACK, 1.0F, 1.0F);
            }
        }
        return flag;
    }
    protected int m_5639_(float p_251089_, float p_265056_) {
        // Subtracts 10 from super's result, so 13 becomes 3 and values of super below 10 give
        // negatives.
        return super.m_5639_(p_251089_, p_265056_) - 10;
    }
    @Override
    public boolean m_6673_(DamageSource pSource) {
        // Two DamageTypes keys are always reported as ignored here; every other source goes to
        // super.
        if (pSource.m_276093_(DamageTypes.f_268585_) || pSource.m_276093_(DamageTypes.f_268469_))
        {
            return true;
        }
        else
        {
            return super.m_6673_(pSource);
        }
    }
    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Sources accepted by m_6673_ go straight to super and skip the stand-up rule below.
        if (this.m_6673_(pSource))
        {
            return super.m_6469_(pSource, pAmount);
        }

        // A hit that super reports as successful cancels orderedToSit on the server, so mode 1
        // becomes 2 and mode 3 becomes 4 (see getChangeType).
        boolean b2 = super.m_6469_(pSource, pAmount);
        if (b2 && !this.m_9236_().m_5776_())
        {
            this.setOrderedToSit(false);
        }
        return b2;
    }
    public void m_7199_(int p_30648_) {
        // Sets f_30510_, calls m_247525_, then plays the jump sound from m_7486_; the int argument
        // is not used.
        this.f_30510_ = true;
        this.m_247525_();
        this.m_7486_();
    }
    public void m_8012_() {
    }
    protected float m_245547_(Player p_298921_) {
        // The f_22279_ attribute times 1.5; with the base of 0.32 this gives 0.48.
        return (float)this.m_21133_(Attributes.f_22279_) * 1.5F;
    }
    public double m_30626_() {
        return this.m_21133_(Attributes.f_22288_);
    }
    protected void m_245980_(float p_298541_, Vec3 p_297793_) {
        // Vertical speed is m_30626_ times the given strength times m_20098_, plus m_285755_. With
        // strength 1, factor 1 and a zero bonus that is 1.1.
        double d0 = this.m_30626_() * (double)p_298541_ * (double)this.m_20098_();
        double d1 = d0 + this.m_285755_();
        Vec3 vec3 = this.m_20184_();
        this.m_20334_(vec3.f_82479_, d1, vec3.f_82481_);
        this.m_30655_(true);
        this.f_19812_ = true;
        // Only when the input's z is positive: a horizontal push of 0.4 times the strength along
        // the yaw (degrees converted to radians) is added.
        if (p_297793_.f_82481_ > 0.0D) {
            float f = Mth.m_14031_(this.m_146908_() * 0.017453292F);
            float f1 = Mth.m_14089_(this.m_146908_() * 0.017453292F);
            this.m_20256_(this.m_20184_().m_82520_((double)(-0.4F * f * p_298541_), 0.0D, (double)(0.4F * f1 * p_298541_)));
        }

    }
    public void m_7822_(byte p_30412_) {
        // Bytes 7 and 6 pick the two particle bursts of m_30669_; every other byte goes to super.
        if (p_30412_ == 7) {
            this.m_30669_(true);
        } else if (p_30412_ == 6) {
            this.m_30669_(false);
        } else {
            super.m_7822_(p_30412_);
        }
    }
    @Override
    public boolean m_7307_(Entity pEntity) {
        // When m_30614_ is true, the owner counts as allied, and so does everything the owner's
        // own m_7307_ accepts. If the owner does not resolve or m_30614_ is false, super decides.
        if (this.m_30614_()) {
            LivingEntity livingentity = this.m_269323_();
            if (pEntity == livingentity) {
                return true;
            }
            if (livingentity != null) {
                return livingentity.m_7307_(pEntity);
            }
        }
        return super.m_7307_(pEntity);
    }
    @Override
    public boolean m_6779_(LivingEntity p_30545_) {
        // Whatever super allows, the deer never accepts its own resolved owner as a target.
        return (!this.isOwnedBy(p_30545_))
                && super.m_6779_(p_30545_);
    }
    @Override
    public boolean wantsToAttack(LivingEntity Attacker, LivingEntity Target) {
        return AttackFind.wantsToAttack(this, Attacker, Target);
    }
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // The home position is recorded before super runs, so every freshly spawned deer gets a
        // home at its spawn point.
        this.setHomePos(this.m_20183_());
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }
    public void m_6667_(DamageSource damageSource) {
        // Only on the server, when the f_46142_ game rule is on and the owner is a ServerPlayer:
        // the owner is sent the Component from m_21231_().m_19293_() before super handles death.
        if (!this.m_9236_().f_46443_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46142_) && this.m_269323_() instanceof ServerPlayer) {
            this.m_269323_().m_213846_(this.m_21231_().m_19293_());
        }
        super.m_6667_(damageSource);
    }
    public void m_6825_() {
        // Draws a fresh anger duration from PERSISTENT_ANGER_TIME with this entity's random source
        // and stores it through m_7870_.
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int p_32400_) {
        this.remainingPersistentAngerTime = p_32400_;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(@Nullable UUID p_32397_) {
        this.persistentAngerTarget = p_32397_;
    }

    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }
    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        // Forwards to getBreedOffspring, so offspring always inherit the owner of the parent this
        // is called on.
        return this.getBreedOffspring(pLevel, pOtherParent);
    }
}
