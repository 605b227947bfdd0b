/*
 * A horse-based creature that can be tamed, ridden, fed, bred and armoured, with a four-way mode
 * that combines sitting and wandering. Mode, owner, home position and animation state live in
 * synched data. The server writes that data, and on the client m_7350_ turns ANIM_STATE changes
 * into animations. An attack sets ANIM_TICK to 9 and ANIM_STATE to 1; m_8107_ counts the tick down
 * each server tick and resets the state to 0 when it reaches zero. Right-clicks go through
 * m_6071_, which feeds, heals, breeds or cycles the mode through setChangeType. The owner is
 * looked up by UUID on the server and by a synced entity id on the client.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.braviren.entity.ChangePoseAbout;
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
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.item.ItemBeastArmor;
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
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.Container;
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
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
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
import net.minecraft.world.item.HorseArmorItem;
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

public class RusherEntity extends AbstractHorse
        implements
        PlayerRideableJumping,
        ChangePoseAbout,
        HasHomePosEntity,
        Saddleable,
        OwnableEntity,
        NeutralMob,
        BravirenEntity, TameMobEntity {
    /**
     * Started on the client when ANIM_STATE becomes 1. It is the only state listed by
     * getAllAnimations, so only it is affected by stopMostAnimation and stopAllAnimation.
     */
    public AnimationState attackAnimationState = new AnimationState();
    /**
     * This state and the next two are driven by the sitTick countdown in m_8107_, not by
     * ANIM_STATE.
     */
    public AnimationState sitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();
    /**
     * Started in m_6071_ whenever a food item is offered, whether the creature is tamed or not.
     */
    public AnimationState eatAnimationState = new AnimationState();

    /**
     * Food test shared by tempting, breeding and hand-feeding, read from the
     * "animal_foods/grass_foods" item tag under the "braviren" namespace.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(ItemTags.create(new ResourceLocation("braviren","animal_foods/grass_foods")));

    /**
     * A byte of flags separate from the superclass's own flags: bit 4 marks tame and bit 1 marks
     * the sitting pose. No other bits are read or written in this class.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(
            RusherEntity.class, EntityDataSerializers.f_135027_
    );
    /**
     * Fixed ids for the three armor modifiers, so setArmorEquipment can remove the previous bonus
     * by id before adding a new one.
     */
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("8FDDCE28-5F25-34C8-138A-16BE55D2F35E");
    private static final UUID ARMOR_TOUGHNESS_MODIFIER_UUID = UUID.fromString("7AC4FB79-3D9D-E76B-DB11-4B2BF9BED0B8");
    private static final UUID KNOCKBACK_RESISTANCE_MODIFIER_UUID  = UUID.fromString("02F2E1AA-1544-2EAE-0D99-8DFCB42DF328");
    /**
     * The owner's entity id for client-side lookup. It defaults to -1, meaning unresolved, and
     * m_8107_ fills it in once the owner can be found.
     */
    protected static final EntityDataAccessor<Integer> DATA_OWNER_ID = SynchedEntityData.m_135353_(RusherEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Starts as BlockPos.f_121853_. It is set to the spawn block in m_6518_ and to the current
     * block when mode 3 is chosen, and it is saved as three separate ints.
     */
    public static final EntityDataAccessor<BlockPos> HOME_POS = SynchedEntityData.m_135353_(
            RusherEntity.class, EntityDataSerializers.f_135038_
    );
    /**
     * Together with orderedToSit, this flag decides the value getChangeType reports (adds 2 when
     * set).
     */
    private static final EntityDataAccessor<Boolean> IS_WANDER = SynchedEntityData.m_135353_(
            RusherEntity.class, EntityDataSerializers.f_135035_
    );
    public static final EntityDataAccessor<Boolean> GOING_HOME = SynchedEntityData.m_135353_(
            RusherEntity.class, EntityDataSerializers.f_135035_
    );
    /**
     * An empty Optional means no owner; m_21805_ unwraps it to null.
     */
    protected static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID_ID = SynchedEntityData.m_135353_(RusherEntity.class, EntityDataSerializers.f_135041_);
    /**
     * 0 means no animation and 1 means attack. See getAnimationState(String) for the name mapping.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE =
            SynchedEntityData.m_135353_(RusherEntity.class, EntityDataSerializers.f_135028_
    );
    /**
     * A server-side countdown. It is set to 9 on attack, decremented each tick down to a floor of
     * -1, and it resets ANIM_STATE to 0 on the tick it reaches 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK =
            SynchedEntityData.m_135353_(RusherEntity.class, EntityDataSerializers.f_135028_
    );
    /**
     * Set to 40 when sitting starts and counted down to a floor of 5. At 40 the to-sit animation
     * starts, and at 30 it hands over to the sit loop.
     */
    private int sitTick = 0;
    /**
     * Held only as a plain field on each side, not in synched data. It is saved as "Sitting" and
     * cleared whenever a hit lands in m_6469_.
     */
    private boolean orderedToSit;
    @Nullable
    private static final UniformInt PERSISTENT_ANGER_TIME;
    /**
     * These two fields only hold values given by the setters below; m_6825_ fills the timer from
     * PERSISTENT_ANGER_TIME.
     */
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    /**
     * Calls reassessTameGoals, which is empty in this class, before m_21530_.
     */
    public RusherEntity(EntityType<? extends RusherEntity> type, Level world) {
        super(type, world);
        reassessTameGoals();
        this.m_21530_();
    }

    /**
     * Builds on the m_21552_ base set. The attribute set to 0.38 is scaled by 1.5 in m_245547_,
     * the one set to 1 is read back by m_30626_ for jumps, and the one set to 0.3 is the base that
     * setArmorEquipment adds its knockback-resistance modifier to.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.38);
        builder = builder.m_22268_(Attributes.f_22276_, 35f);
        builder = builder.m_22268_(Attributes.f_22282_, 0);
        builder = builder.m_22268_(Attributes.f_22288_, 1);
        builder = builder.m_22268_(Attributes.f_22281_, 5f);
        builder = builder.m_22268_(Attributes.f_22277_, 20f);
        builder = builder.m_22268_(Attributes.f_22278_, 0.3);
        return builder;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenChangeSitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(1, new BravirenAnimalMeleeAttackGoal(this,1.4,true));
        this.f_21345_.m_25352_(1, new BravirenAnimalPanicGoal(this, 1.4));
        this.f_21345_.m_25352_(2, new RunAroundLikeCrazyGoal(this, 1.2));
        this.f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1));
        this.f_21345_.m_25352_(3, new BaseTamableAnimalGoHomeGoal(this, 1));
        this.f_21345_.m_25352_(3, new BravirenChangeFollowOwnerGoal(this, 1.3D, 5.0F, 1.0F, false));
        this.f_21345_.m_25352_(3, new BravirenChangeFollowMobOwnerGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new BravirenAnimalChangeTemptGoal(this, 1.1D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new BravirenAnimalChangeFollowParentGoal(this, 1.1));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // m_245259_ is checked once, when goals are registered, so RandomStandGoal is either
        // present for the creature's whole life or not at all.
        if (this.m_245259_()) {
            this.f_21345_.m_25352_(9, new RandomStandGoal(this));
        }
        this.f_21346_.m_25352_(1, new BravirenChangeHelpMobOwnerGoal(this));
        this.f_21346_.m_25352_(1, new BravirenChangeOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new BravirenChangeOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        // Targets players only when they pass the m_21674_ predicate, checking every 10 ticks as
        // the third argument says.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(5, new ResetUniversalAngerTargetGoal<>(this, false));
    }
    @Nullable
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.RUSHER_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource p_21239_) {
        return BravirenVillageSounds.RUSHER_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.RUSHER_DEATH;
    }

    protected SoundEvent m_7871_() {
        return BravirenVillageSounds.RUSHER_ANGRY;
    }

    /**
     * Plays the walk sound at volume 0.15 for every step, whatever the block is.
     */
    protected void m_7355_(BlockPos p_30565_, BlockState p_30566_) {
        this.m_5496_(BravirenVillageSounds.RUSHER_WALK, 0.15F, 1.0F);
    }
    @Nullable
    protected SoundEvent m_7872_() {
        return BravirenVillageSounds.RUSHER_EAT;
    }
    protected void m_7486_() {
        this.m_5496_(BravirenVillageSounds.RUSHER_JUMP, 0.4F, 1.0F);
    }
    /**
     * The same tagged food test used by tempting, breeding and hand-feeding.
     */
    public boolean m_6898_(ItemStack p_30441_) {
        return FOOD_ITEMS.test(p_30441_);
    }
    /**
     * True only while m_20160_ is false.
     */
    public boolean m_6094_() {
        return !this.m_20160_();
    }

    /**
     * Places the passenger at the attachment point from m_292590_, shifted vertically by m_6049_.
     * For example, at a scale of 1 the offset is -0.55, so the passenger sits 0.55 below that
     * point.
     */
    protected void m_19956_(Entity passenger, Entity.MoveFunction callback) {
        Vec3 vec3 = this.m_292590_(passenger);
        callback.m_20372_(passenger, vec3.f_82479_, vec3.f_82480_ + (double)this.m_6049_(this), vec3.f_82481_);
    }

    /**
     * The fixed -0.55 offset multiplied by m_6134_. At a scale of 0.5 the result is -0.275.
     */
    public float m_6049_(Entity entity) {
        return this.m_292595_(entity) * this.m_6134_();
    }

    protected float m_292595_(Entity passenger) {
        return -0.55F;
    }

    /**
     * The local vector is rotated by the body yaw, converted to radians with 0.017453292 (π/180),
     * and then added to the entity position. Because its x and z are 0, the rotation leaves it
     * unchanged, so the point lies directly above the entity at the height of the dimensions.
     */
    public Vec3 m_292590_(Entity entity) {
        return (new Vec3(this.m_292594_(entity, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * 0.017453292F))).m_82549_(this.m_20182_());
    }

    /**
     * Returns (0, f_20378_ of the given dimensions, 0). The passenger and the third argument are
     * not used.
     */
    protected Vector3f m_292594_(Entity passenger, EntityDimensions type, float partialTick) {
        return new Vector3f(0.0F, type.f_20378_, 0.0F);
    }

    @Nullable
    public RusherEntity getBreedOffspring(ServerLevel p_149612_, AgeableMob p_149613_) {
        RusherEntity rusherEntity = (RusherEntity)
                BravirenVillageEntityType.RUSHER.get().m_20615_(p_149612_);

        if (rusherEntity != null) {
            UUID uuid = this.m_21805_();
            if (uuid != null) {
                rusherEntity.m_30586_(uuid);
                rusherEntity.setTame(true);
            }
        }
        return rusherEntity;
    }

    /**
     * Mating requires a different instance of exactly the same runtime class (subclasses are
     * rejected), and m_27593_ must hold for both animals.
     */
    public boolean m_7848_(Animal p_30390_) {
        if (p_30390_ == this) {
            return false;
        } else if (p_30390_.getClass() != this.getClass()) {
            return false;
        } else {
            return m_27593_() && p_30390_.m_27593_();
        }
    }

    /**
     * Returns 2.1, or half of that (1.05) when m_6162_ is true. The pose and the dimensions are
     * ignored.
     */
    protected float m_6431_(Pose stm, EntityDimensions dimensions) {
        float ForRed = 2.1F;
        return this.m_6162_() ? ForRed / 2.0F : ForRed;
    }
    public boolean m_7132_() {
        return this.m_6254_();
    }

    /**
     * Always true, which lets the untamed armor branch in m_6071_ be reached.
     */
    public boolean m_7482_() {
        return true;
    }

    /**
     * Sets the local tame bit and the owner UUID, then fires the criteria trigger for server
     * players. It does not touch the superclass flag that m_30651_ also sets.
     */
    public void tame(Player p_30408_) {
        this.setTame(true);
        this.m_30586_(p_30408_.m_20148_());
        if (p_30408_ instanceof ServerPlayer) {
            CriteriaTriggers.f_10590_.m_68829_((ServerPlayer)p_30408_, this);
        }
    }
    /**
     * Empty here, although both the constructor and setTame call it.
     */
    protected void reassessTameGoals(){
    }
    public boolean isTame() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 4) != 0;
    }

    public boolean isInSittingPose() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0;
    }

    /**
     * Compares by reference with the resolved owner. With no owner, only a null argument matches.
     */
    public boolean isOwnedBy(LivingEntity p_30398_) {
        return p_30398_ == this.m_269323_();
    }

    public boolean isOrderedToSit() {
        return this.orderedToSit;
    }

    /**
     * Only HorseArmorItem stacks count as armor, both for interaction and for restoring
     * "ArmorItem" on load.
     */
    public boolean m_6010_(ItemStack p_30437_) {
        return p_30437_.m_41720_() instanceof HorseArmorItem;
    }
    @Nullable
    public UUID m_21805_() {
        return (UUID)((Optional)this.f_19804_.m_135370_(DATA_OWNER_UUID_ID)).orElse((UUID)null);
    }

    public void setOrderedToSit(boolean p_30400_) {
        this.orderedToSit = p_30400_;
    }
    public ItemStack getArmor() {
        return this.m_6844_(EquipmentSlot.CHEST);
    }

    /**
     * Puts the stack in the chest slot and gives that slot a value of 0 through m_21409_.
     */
    private void setArmor(ItemStack p_30401_) {
        this.m_8061_(EquipmentSlot.CHEST, p_30401_);
        this.m_21409_(EquipmentSlot.CHEST, 0.0F);
    }
    /**
     * -5 is every bit except 4, so clearing keeps the other flags. For example, flags 5 (tame and
     * sitting) & -5 gives 1, so the creature stays sitting. Tame goals are reassessed after each
     * change.
     */
    public void setTame(boolean p_30402_) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (p_30402_) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 4));
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -5));
        }
        this.reassessTameGoals();
    }
    /**
     * Sets flag 2 in the superclass flags through m_30597_ and also the local tame bit. This keeps
     * m_30614_ and isTame in step, which matters because m_6071_ and m_7307_ read different ones.
     */
    public void m_30651_(boolean p_30653_) {
        this.m_30597_(2, p_30653_);
        this.setTame(p_30653_);
    }
    /**
     * A tamed creature with a resolvable owner joins the owner's team; otherwise the superclass
     * decides.
     */
    @Override
    @org.jetbrains.annotations.Nullable
    public PlayerTeam m_5647_() {
        if (this.isTame()) {
            LivingEntity livingentity = this.m_269323_();
            if (livingentity != null) {
                return livingentity.m_5647_();
            }
        }

        return super.m_5647_();
    }
    /**
     * -2 clears bit 1 only. For example, flags 5 & -2 gives 4, leaving the tame bit set.
     */
    public void setInSittingPose(boolean p_30445_) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (p_30445_) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 1));
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -2));
        }
    }
    public void m_30586_(@Nullable UUID p_30588_) {
        this.f_19804_.m_135381_(DATA_OWNER_UUID_ID, Optional.ofNullable(p_30588_));
    }
    public void setAnimTick(int animTick) {
        this.m_20088_().m_135381_(ANIM_TICK, animTick);
    }
    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }
    /**
     * Maps the name to an id and stores it. Any name other than "attack" gives 0, which stops all
     * animations on clients.
     */
    public void setAnimationState(String animation) {
        this.setAnimationState(this.getAnimationState(animation));
    }
    public void setAnimationState(int animation) {
        this.f_19804_.m_135381_(ANIM_STATE, animation);
    }
    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "attack")) {
            return 1;
        }
        return 0;
    }
    public java.util.List<AnimationState> getAllAnimations() {
        List<AnimationState> animations = new ArrayList<>();
        animations.add(this.attackAnimationState);
        return animations;
    }
    /**
     * Only the states in getAllAnimations are stopped, so the sit and eat states keep running.
     */
    public void stopMostAnimation(AnimationState ignoreAnimation) {
        for (AnimationState animation : getAllAnimations()) {
            if (animation != ignoreAnimation) {
                animation.m_216973_();
            }
        }
    }
    public void stopAllAnimation() {
        for (AnimationState animation : getAllAnimations()) {
            animation.m_216973_();
        }
    }
    public void setHomePos(BlockPos pos) {
        f_19804_.m_135381_(HOME_POS, pos);
    }
    public BlockPos getHomePos() {
        return f_19804_.m_135370_(HOME_POS);
    }
    public boolean isGoingHome() {
        return f_19804_.m_135370_(GOING_HOME);
    }
    public void setGoingHome(boolean bool) {
        f_19804_.m_135381_(GOING_HOME, bool);
    }
    @Nullable
    public LivingEntity m_269323_() {
        if (!m_9236_().f_46443_) {
            UUID uuid = m_21805_();
            return uuid == null ? null : getLivingEntityByUUID(m_9236_(), uuid);
        }
        int ownerId = getOwnerId();
        return ownerId > -1 ? (m_9236_().m_6815_(getOwnerId()) instanceof LivingEntity livingEntity
                && livingEntity != this) ? livingEntity
                : null : null;
    }
    public int getOwnerId() {
        return f_19804_.m_135370_(DATA_OWNER_ID);
    }
    public void setOwnerId(int ownerId) {
        f_19804_.m_135381_(DATA_OWNER_ID, ownerId);
    }
    /**
     * Uses the level's server from m_7654_. When that server is null, the overload below returns
     * null.
     */
    public static LivingEntity getLivingEntityByUUID(Level level, UUID uuid) {
        return getLivingEntityByUUID(level.m_7654_(), uuid);
    }
    /**
     * Searches each server level in turn and returns the first LivingEntity found with that UUID.
     * A non-living entity with the id in one level does not stop the search in the others.
     */
    public static LivingEntity getLivingEntityByUUID(MinecraftServer minecraftServer, UUID id) {
        if (id == null || minecraftServer == null) {
            return null;
        }
        for (ServerLevel level : minecraftServer.m_129785_()) {
            Entity entity = level.m_8791_(id);
            if (entity instanceof LivingEntity living) {
                return living;
            }
        }
        return null;
    }
    @Override
    public boolean isWander() {
        return m_20088_().m_135370_(IS_WANDER);
    }
    public void setWander(boolean wander) {
        m_20088_().m_135381_(IS_WANDER, wander);
    }
    /**
     * Owner is written only when set, and armor only when container slot 1 is non-empty. Home
     * position goes out as three ints because HOME_POS has no direct tag form here.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("IsWander", this.isWander());
        compound.m_128379_("IsGoingHome", this.isGoingHome());
        compound.m_128405_("HomePosX", this.getHomePos().m_123341_());
        compound.m_128405_("HomePosY", this.getHomePos().m_123342_());
        compound.m_128405_("HomePosZ", this.getHomePos().m_123343_());
        compound.m_128405_("AnimTick", this.getAnimTick());
        compound.m_128405_("SitTick", this.sitTick);
        if (this.m_21805_() != null) {
            compound.m_128362_("Owner", this.m_21805_());
        }
        compound.m_128379_("Sitting", this.orderedToSit);
        if (!this.f_30520_.m_8020_(1).m_41619_()) {
            compound.m_128365_("ArmorItem", this.f_30520_.m_8020_(1).m_41739_(new CompoundTag()));
        }
        this.m_21678_(compound);
    }
    /**
     * Any stored owner makes the creature tame. A UUID tag is read directly; otherwise the owner
     * string is passed through OldUsersConverter. If setting the owner throws, the creature is
     * left untamed.
     */
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setWander(compound.m_128471_("IsWander"));
        this.setGoingHome(compound.m_128471_("IsGoingHome"));
        int x = compound.m_128451_("HomePosX");
        int y = compound.m_128451_("HomePosY");
        int z = compound.m_128451_("HomePosZ");
        this.setHomePos(new BlockPos(x, y, z));
        this.setAnimTick(compound.m_128451_("AnimTick"));
        this.sitTick = compound.m_128451_("SitTick");
        UUID uuid;
        if (compound.m_128403_("Owner")) {
            uuid = compound.m_128342_("Owner");
        } else {
            String s = compound.m_128461_("Owner");
            uuid = OldUsersConverter.m_11083_(this.m_20194_(), s);
        }
        if (uuid != null) {
            try {
                this.m_30586_(uuid);
                this.setTame(true);
            } catch (Throwable throwable) {
                this.setTame(false);
            }
        }
        this.orderedToSit = compound.m_128471_("Sitting");
        // The sitting pose is restored from the saved order, so a creature saved while sitting
        // loads already sitting.
        this.setInSittingPose(this.orderedToSit);
        ItemStack itemstack;
        // 10 is the compound tag type. A restored stack is put back into container slot 1 only if
        // it passes m_6010_.
        if (compound.m_128425_("ArmorItem", 10)) {
            itemstack = ItemStack.m_41712_(compound.m_128469_("ArmorItem"));
            if (!itemstack.m_41619_() && this.m_6010_(itemstack)) {
                this.f_30520_.m_6836_(1, itemstack);
            }
        }
        // m_7493_ runs after the armor slot is restored, so the chest slot and the attribute
        // modifiers reflect the loaded item.
        this.m_7493_();
        this.m_147285_(this.m_9236_(), compound);
    }
    /**
     * Also false in mode 3. For example, ordered to sit (1) plus wandering (+2) gives 3.
     */
    public boolean m_6072_() {
        return super.m_6072_() && this.getChangeType() != 3;
    }
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(IS_WANDER, false);
        // -1 marks the owner entity id as not yet resolved. See m_269323_ and m_8107_.
        this.m_20088_().m_135372_(DATA_OWNER_ID, -1);
        this.m_20088_().m_135372_(HOME_POS, BlockPos.f_121853_);
        this.m_20088_().m_135372_(GOING_HOME, false);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(DATA_FLAGS_ID, (byte)0);
        this.m_20088_().m_135372_(DATA_OWNER_UUID_ID, Optional.empty());
    }
    /**
     * On clients only, a change to ANIM_STATE starts or stops animations: 0 stops all of them, and
     * 1 restarts the attack animation at f_19797_ and stops the rest.
     */
    public void m_7350_(EntityDataAccessor<?> key) {
        if (ANIM_STATE.equals(key) && m_9236_().m_5776_()) {
            switch (f_19804_.m_135370_(ANIM_STATE)) {
                case 0 -> {
                    this.stopAllAnimation();
                }
                case 1 -> {
                    this.attackAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(attackAnimationState);
                }
            }
        }
        super.m_7350_(key);
    }
    /**
     * Runs every tick on both sides; the server-only steps are guarded separately.
     */
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
        // Drops the current target when it is no longer m_6084_, or when it is a Player for whom
        // m_7500_ or m_5833_ holds.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player &&
                (((Player) this.m_5448_()).m_7500_() || ((Player) this.m_5448_()).m_5833_())))) {
            this.m_6710_(null);
        }
        // Caches the owner's entity id only while it is still -1, so a later owner change is not
        // picked up here.
        if (this.m_269323_() != null && this.getOwnerId() == -1) this.setOwnerId(m_269323_().m_19879_());
        // Wandering forces the sitting pose off on the server, even though mode 3 keeps
        // orderedToSit true.
        if (this.isWander() && this.isInSittingPose() && !this.m_9236_().f_46443_) {
            this.setInSittingPose(false);
        }
        // Roughly a 1-in-900 chance each tick to heal 1 point, and only while f_20919_ is 0.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(1.0F);
        }
        // The countdown is clamped at -1, so after an attack (tick 9) it reaches 0 nine ticks
        // later. ANIM_STATE is reset on that one tick only and not again afterwards.
        if (!m_9236_().m_5776_()) {
            setAnimTick(Math.max(-1, getAnimTick() - 1));
        }

        if (this.getAnimTick() == 0 && !m_9236_().m_5776_()) setAnimationState(0);
        if (!this.isInSittingPose()) this.sitAnimationState.m_216973_();
        // Because sitTick never drops below 5 while sitting, it stays positive, so this reset to
        // 40 happens only once per sit.
        if (this.isInSittingPose() && this.sitTick <= 0) this.sitTick = 40;
        // On standing up, starts the stop-sit animation and clears the sit timer and both sit
        // animations.
        if (!this.isInSittingPose() && this.sitTick > 0) {
            this.stopSitAnimationState.m_216977_(this.f_19797_);
            this.sitTick = 0;
            this.sitAnimationState.m_216973_();
            this.toSitAnimationState.m_216973_();
        }
        // The check comes after sitTick is set to 40 in the same tick, so the to-sit animation
        // starts at once. Ten decrements later (40 to 30), the sit loop takes over.
        if (this.sitTick == 40) this.toSitAnimationState.m_216977_(this.f_19797_);

        if (this.sitTick == 30) {
            this.toSitAnimationState.m_216973_();
            this.sitAnimationState.m_216977_(this.f_19797_);
        }

        if (this.sitTick > 5) this.sitTick --;
    }
    /**
     * Any non-empty, non-food item offered while m_30614_ is false triggers m_7564_ before the
     * other branches run.
     */
    public InteractionResult m_6071_(Player p_30412_, InteractionHand p_30413_) {
        ItemStack itemstack = p_30412_.m_21120_(p_30413_);
        if (!itemstack.m_41619_()) {
            if (!m_6898_(itemstack) && !this.m_30614_()) {
                this.m_7564_();
            }
        }
        if (this.isTame()) {
            // Sneaking, or already being ordered to sit, cycles the mode 1→2→3→4→1 unless m_20160_
            // holds. This returns SUCCESS even when the cycle is skipped.
            if (p_30412_.m_6144_() || this.isOrderedToSit()) {
                if (!this.m_20160_()) {
                    int nextType = this.getChangeType() + 1;
                    if (nextType > 4) nextType = 1;
                    this.setChangeType(nextType, p_30412_);
                }
                return InteractionResult.SUCCESS;
            }
            if (this.m_6898_(itemstack)) {
                this.eatAnimationState.m_216977_(this.f_19797_);
                if (!this.m_20067_()) {
                    this.m_5496_(this.m_7872_(), 0.15F, 1.0F);
                }

                // Healing comes first. If health is below the maximum, the food heals 4 points and
                // ends the interaction, consuming one item unless the player's
                // m_150110_().f_35937_ is set.
                if (this.m_21223_() < this.m_21233_()) {
                    this.m_5634_(4.0F);
                    if (!p_30412_.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                    }

                    this.m_146852_(GameEvent.f_157806_, this);
                    return InteractionResult.SUCCESS;
                }

                // At full health, food starts breeding on the server when the age is 0 and m_5957_
                // holds. A young creature instead has its growth advanced by m_216967_ of the
                // negated age.
                int i = this.m_146764_();
                if (!this.m_9236_().f_46443_ && i == 0 && this.m_5957_()) {
                    this.m_27595_(p_30412_);
                    if (!p_30412_.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                    }
                }

                if (this.m_6162_()) {
                    this.m_142075_(p_30412_, p_30413_, itemstack);
                    this.m_146740_(this.m_216967_(-i), true);
                }

                return InteractionResult.SUCCESS;
            }
            return super.m_6071_(p_30412_, p_30413_);
        } else if (this.m_7482_() && this.m_6010_(itemstack) && !this.m_7481_()) {
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        } else if (this.m_6898_(itemstack) && !this.m_21660_()) {
            this.eatAnimationState.m_216977_(this.f_19797_);
            if (!this.m_20067_()) {
                this.m_5496_(this.m_7872_(), 0.15F, 1.0F);
            }

            return this.m_30580_(p_30412_, itemstack);
        } else {
            return super.m_6071_(p_30412_, p_30413_);
        }
    }
    /**
     * 1 means sit, 2 means follow, 3 means sit and wander, and 4 means wander. For example, not
     * sitting but wandering gives 2 + 2 = 4.
     */
    public int getChangeType() {
        return (this.isOrderedToSit() ? 1 : 2 ) + (this.isWander() ? 2 : 0);
    }

    /**
     * Clamps the value to 1..4, so for example 7 becomes 4. orderedToSit is set on both sides, but
     * the wander flag and home position are written only on the server. Every mode clears
     * f_20899_, calls m_26573_ on f_21344_ and clears the target.
     */
    public void setChangeType(int type) {
        type = Mth.m_14045_(type, 1, 4);
        switch (type) {
            case 1 -> {
                this.setOrderedToSit(true);
                if (!this.m_9236_().m_5776_()) {
                    this.setWander(false);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);
            }
            case 2 -> {
                this.setOrderedToSit(false);
                if (!this.m_9236_().m_5776_()) {
                    this.setWander(false);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);
            }
            case 3 -> {
                this.setOrderedToSit(true);
                if (!this.m_9236_().m_5776_()) {
                    this.setWander(true);
                    // Mode 3 makes the current block the new home.
                    this.setHomePos(this.m_20183_());
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);
            }
            case 4 -> {
                this.setOrderedToSit(false);
                if (!this.m_9236_().m_5776_()) {
                    this.setWander(true);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);
            }
        }
    }
    /**
     * Tells a server player the new mode with the key "talk.braviren.pose_" plus the type. The key
     * uses the value as passed, before setChangeType clamps it.
     */
    public void setChangeType(int type, Player player) {
        this.setChangeType(type);
        if (!m_9236_().m_5776_() && player instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_213846_(Component.m_237110_("talk.braviren.pose_" + type, this.m_5446_())
                    .m_130940_(ChatFormatting.WHITE));
        }
    }
    /**
     * Runs on the server only. After the superclass update, it copies container slot 1 into the
     * chest slot, applies its modifiers, and sets the chest slot value to 0.
     */
    protected void m_7493_() {
        if (m_9236_().m_5776_()) return;
        super.m_7493_();
        this.setArmorEquipment(this.f_30520_.m_8020_(1));
        this.m_21409_(EquipmentSlot.CHEST, 0);
    }
    /**
     * All three bonuses are removed by id first, so re-equipping never stacks them and an empty or
     * non-armor stack leaves none. The armor bonus comes from a HorseArmorItem's m_41368_.
     * Toughness and knockback resistance come from ItemBeastArmor, with knockback scaled by 0.1,
     * so a value of 5 adds 0.5.
     */
    public void setArmorEquipment(ItemStack stack) {
        this.setArmor(stack);
        if (!this.m_9236_().f_46443_) {
            AttributeInstance attribute = Objects.requireNonNull(this.m_21051_(Attributes.f_22284_));
            attribute.m_22120_(ARMOR_MODIFIER_UUID);
            AttributeInstance armorToughness = Objects.requireNonNull(this.m_21051_(Attributes.f_22285_));
            armorToughness.m_22120_(ARMOR_TOUGHNESS_MODIFIER_UUID);
            AttributeInstance knockbackResistance = Objects.requireNonNull(this.m_21051_(Attributes.f_22278_));
            knockbackResistance.m_22120_(KNOCKBACK_RESISTANCE_MODIFIER_UUID);
            int i;
            if (stack.m_41720_() instanceof HorseArmorItem horseArmorItem && (i = horseArmorItem.m_41368_()) != 0) {
                attribute = Objects.requireNonNull(this.m_21051_(Attributes.f_22284_));
                attribute.m_22118_(new AttributeModifier(ARMOR_MODIFIER_UUID, "War Beast Armor bonus", i, AttributeModifier.Operation.ADDITION));
            }
            double toughness;
            if (stack.m_41720_() instanceof ItemBeastArmor itemBeastArmor && (toughness = itemBeastArmor.getToughness()) != 0.0) {
                armorToughness = Objects.requireNonNull(this.m_21051_(Attributes.f_22285_));
                armorToughness.m_22118_(new AttributeModifier(ARMOR_TOUGHNESS_MODIFIER_UUID, "War Beast Armor toughness bonus", toughness, AttributeModifier.Operation.ADDITION));
            }
            double knockback;
            if (stack.m_41720_() instanceof ItemBeastArmor itemBeastArmor && (knockback = itemBeastArmor.getKnockbackResistance() * 0.1) != 0.0) {
                knockbackResistance = Objects.requireNonNull(this.m_21051_(Attributes.f_22278_));
                knockbackResistance.m_22118_(new AttributeModifier(KNOCKBACK_RESISTANCE_MODIFIER_UUID, "War Beast Armor knockback resistance bonus", knockback, AttributeModifier.Operation.ADDITION));
            }
        }
    }
    /**
     * Compares the chest stack by reference before and after the container update. The sound plays
     * only for a new armor stack and only after f_19797_ passes 20.
     */
    @Override
    public void m_5757_(Container invBasic) {
        ItemStack armorSlot = getArmor();
        super.m_5757_(invBasic);
        ItemStack armorSlot2 = getArmor();
        if (this.f_19797_ > 20 && this.m_6010_(armorSlot2) && armorSlot != armorSlot2) {
            this.m_5496_(BravirenSounds.USE_BEAST_ARMOR, 0.5F, 1.0F);
        }
    }
    /**
     * Spawns 7 particles near the body at +0.5 height, each with small random velocities. The flag
     * selects one of the two particle types.
     */
    protected void m_30669_(boolean p_30670_) {
        SimpleParticleType particleData = ParticleTypes.f_123750_;
        if (!p_30670_) particleData = ParticleTypes.f_123762_;
        for (int i = 0; i < 7; i ++) {
            double d0 = this.f_19796_.m_188583_() * 0.02D;
            double d1 = this.f_19796_.m_188583_() * 0.02D;
            double d2 = this.f_19796_.m_188583_() * 0.02D;
            this.m_9236_().m_7106_(particleData, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), d0, d1, d2);
        }
    }

    /**
     * On the server, the attack animation is set before the hit is resolved, so it plays even when
     * the hit fails. The attack sound plays only when the hit succeeds and m_20067_ is false.
     */
    public boolean m_7327_(Entity p_32832_) {
        if (!m_9236_().m_5776_()) {
            this.setAnimTick(9);
            this.setAnimationState("attack");
        }
        boolean flag = super.m_7327_(p_32832_);
        if (flag && !this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.RUSHER_ATTACK, 1.0F, 1.0F);
        }

        return flag;
    }

    /**
     * Adds the f_268585_ damage type to what the superclass already reports.
     */
    public boolean m_6673_(DamageSource damageSource) {
        if (damageSource.m_276093_(DamageTypes.f_268585_)) return true;
        return super.m_6673_(damageSource);
    }

    /**
     * Sources reported by m_6673_ go to the superclass with the amount unchanged. Otherwise
     * f_268549_-tagged damage is quartered while m_6254_ holds, so 8 becomes 2. Any hit that lands
     * on the server clears orderedToSit, which turns mode 3 into 4 and mode 1 into 2.
     */
    public boolean m_6469_(DamageSource damageSource, float arg) {
        if (m_6673_(damageSource)) {
            return super.m_6469_(damageSource, arg);
        }
        if (this.m_6254_() && damageSource.m_269533_(DamageTypeTags.f_268549_)) {
            arg /= 4.0F;
        }
        boolean flag = super.m_6469_(damageSource, arg);

        if (flag && !this.m_9236_().m_5776_()) {
            this.setOrderedToSit(false);
        }
        return flag;
    }

    /**
     * The given strength is not used. It sets f_30510_, calls m_247525_ and plays the jump sound.
     */
    public void m_7199_(int p_30508_) {
        this.f_30510_ = true;
        this.m_247525_();
        this.m_7486_();
    }

    public void m_8012_() {
    }

    /**
     * With the base value of 0.38, this gives 0.38 × 1.5 = 0.57.
     */
    protected float m_245547_(Player p_249795_) {
        return (float)this.m_21133_(Attributes.f_22279_) * 1.5F;
    }

    public double m_30626_() {
        return this.m_21133_(Attributes.f_22288_);
    }

    /**
     * Vertical speed is the jump attribute × power × m_20098_, plus m_285755_; horizontal velocity
     * is kept. With forward input, it adds (-0.4·sin(yaw)·power, 0, 0.4·cos(yaw)·power). For
     * example, at yaw 0 and power 1 the push is (0, 0, 0.4).
     */
    protected void m_245980_(float p_249483_, Vec3 p_252193_) {
        double d0 = this.m_30626_() * (double)p_249483_ * (double)this.m_20098_();
        double d1 = d0 + (double)this.m_285755_();
        Vec3 vec3 = this.m_20184_();
        this.m_20334_(vec3.f_82479_, d1, vec3.f_82481_);
        this.m_30655_(true);
        this.f_19812_ = true;
        if (p_252193_.f_82481_ > 0.0D) {
            float f = Mth.m_14031_(this.m_146908_() * 0.017453292F);
            float f1 = Mth.m_14089_(this.m_146908_() * 0.017453292F);
            this.m_20256_(this.m_20184_().m_82520_((double)(-0.4F * f * p_249483_), 0.0D, (double)(0.4F * f1 * p_249483_)));
        }
    }

    /**
     * Event byte 7 spawns the first particle type and 6 spawns the second; other bytes go to the
     * superclass.
     */
    public void m_7822_(byte p_30454_) {
        if (p_30454_ == 7) {
            this.m_30669_(true);
        } else if (p_30454_ == 6) {
            this.m_30669_(false);
        } else {
            super.m_7822_(p_30454_);
        }
    }
    /**
     * While m_30614_ holds, the owner counts as an ally, and so does anyone the owner treats as an
     * ally. Otherwise the superclass decides.
     */
    public boolean m_7307_(Entity p_30504_) {
        if (this.m_30614_()) {
            LivingEntity livingentity = this.m_269323_();
            if (p_30504_ == livingentity) {
                return true;
            }
            if (livingentity != null) {
                return livingentity.m_7307_(p_30504_);
            }
        }

        return super.m_7307_(p_30504_);
    }
    public boolean m_6779_(LivingEntity p_30474_) {
        return this.isOwnedBy(p_30474_) ? false : super.m_6779_(p_30474_);
    }
    public boolean wantsToAttack(LivingEntity target, LivingEntity owner) {
        return AttackFind.wantsToAttack(this, target, owner);
    }
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor p_30446_, DifficultyInstance diff, MobSpawnType spawnReason, @Nullable SpawnGroupData p_30449_, @Nullable CompoundTag p_30450_) {
        this.setHomePos(this.m_20183_());
        return super.m_6518_(p_30446_, diff, spawnReason, p_30449_, p_30450_);
    }
    /**
     * When the f_46142_ game rule is on and the owner is a server player, the server sends the
     * owner the m_21231_().m_19293_() message before the superclass death handling.
     */
    public void m_6667_(DamageSource p_30372_) {
        if (!m_9236_().f_46443_ && m_9236_().m_46469_().m_46207_(GameRules.f_46142_) &&
                m_269323_() instanceof ServerPlayer) {
            m_269323_().m_213846_(this.m_21231_().m_19293_());
        }
        super.m_6667_(p_30372_);
    }
    /**
     * Draws a random duration from PERSISTENT_ANGER_TIME using the creature's own random source.
     */
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int p_30414_) {
        this.remainingPersistentAngerTime = p_30414_;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(@Nullable UUID p_30411_) {
        this.persistentAngerTarget = p_30411_;
    }

    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    /**
     * Delegates to getBreedOffspring, so offspring inherit the owner in both paths.
     */
    @Nullable
    public AgeableMob m_142606_(ServerLevel p_149612_, AgeableMob p_149613_) {
        return this.getBreedOffspring(p_149612_, p_149613_);
    }
    static {
        // Built from 20 and 39 through TimeUtil.m_145020_. It runs after all the other static
        // initialisers in the class.
        PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    }
}
