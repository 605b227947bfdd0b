/*
 * Defines a rideable, tameable horse-like mob that can wear armor, fight, sit on command, wander
 * around a home position and stay angry at a target. State that both sides need lives in synced
 * entity data: a flag byte with tame and sitting bits, the owner UUID and numeric id, the home
 * position, the wander and going-home switches, and an attack animation state with its countdown.
 * The server sets those values in attack, tick and interaction code, and the client turns
 * animation changes into AnimationState starts and stops in m_7350_. A right-click by the owner
 * cycles four command modes through setChangeType, and getChangeType reads the mode back from the
 * sit and wander flags. m_7380_ and m_7378_ write and read the same tag keys, and loading
 * reapplies the armor attribute modifiers.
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
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.OldUsersConverter;
import net.minecraft.sounds.SoundEvent;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

import org.joml.Vector3f;

/**
 * Keeps two separate notions of sitting: orderedToSit, a plain field set by commands, and the
 * sitting-pose bit in DATA_FLAGS_ID, which is synced and drives the sit animations in m_8107_.
 */
public class RusherEntity extends AbstractHorse implements PlayerRideableJumping, ChangePoseAbout, HasHomePosEntity, Saddleable, OwnableEntity, NeutralMob,BravirenEntity, TameMobEntity {
    /**
     * Client-side animation states: attackAnimationState follows ANIM_STATE in m_7350_, the three
     * sit states follow sitTick in m_8107_, and eatAnimationState is started by feeding in
     * m_6071_.
     */
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState sitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();
    public AnimationState eatAnimationState = new AnimationState();
    /**
     * The single accepted food item is used both by the tempt goal and by m_6898_, so changing it
     * changes both what lures the mob and what feeds it.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_42405_);
    /**
     * Bit field where value 1 marks the sitting pose and value 4 marks tame. Each setter reads the
     * whole byte and changes only its own bit, so the other bit survives.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(RusherEntity.class, EntityDataSerializers.f_135027_);
    /**
     * Fixed ids for the three armor modifiers. setArmorEquipment removes by these ids before
     * adding, so swapping armor replaces a bonus instead of stacking a second one; each id must
     * stay unique and unchanged.
     */
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("8FDDCE28-5F25-34C8-138A-16BE55D2F35E");
    private static final UUID ARMOR_TOUGHNESS_MODIFIER_UUID = UUID.fromString("7AC4FB79-3D9D-E76B-DB11-4B2BF9BED0B8");
    private static final UUID KNOCKBACK_RESISTANCE_MODIFIER_UUID = UUID.fromString("02F2E1AA-1544-2EAE-0D99-8DFCB42DF328");

    /**
     * Network id of the owner entity, -1 until m_8107_ finds the owner. The client resolves its
     * owner from this id in m_269323_ instead of from the UUID.
     */
    protected static final EntityDataAccessor<Integer> DATA_OWNER_ID = SynchedEntityData.m_135353_(RusherEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Home position, synced and saved as three ints; it is set at spawn in m_6518_ and again
     * whenever mode 3 is chosen.
     */
    public static final EntityDataAccessor<BlockPos> HOME_POS = SynchedEntityData.m_135353_(RusherEntity.class, EntityDataSerializers.f_135038_);
    /**
     * True in modes 3 and 4 and written only on the server, as setChangeType shows; while it is
     * true, m_8107_ keeps the sitting pose cleared.
     */
    private static final EntityDataAccessor<Boolean> IS_WANDER = SynchedEntityData.m_135353_(RusherEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> GOING_HOME = SynchedEntityData.m_135353_(RusherEntity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID_ID = SynchedEntityData.m_135353_(RusherEntity.class, EntityDataSerializers.f_135041_);
    /**
     * Which animation the client should play: 0 for none and 1 for attack, as mapped by
     * getAnimationState.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(RusherEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Ticks left before ANIM_STATE resets to 0; the server counts it down by one per tick and
     * stops at -1.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(RusherEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Sit animation timer, not synced: 40 starts the sit-down animation, 30 switches to the
     * sitting loop, and it then rests at 5 until the pose ends.
     */
    private int sitTick = 0;

    /**
     * Command flag for modes 1 and 3. It is not synced data but is saved under Sitting, and the
     * server clears it whenever damage is taken.
     */
    private boolean orderedToSit;

    /**
     * Range from which m_6825_ draws a fresh anger duration.
     */
    @Nullable
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * Anger duration and target UUID for NeutralMob, set and read only through the accessors at
     * the end of the class.
     */
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;
    /**
     * reassessTameGoals runs here and again on every setTame call.
     */
    public RusherEntity(EntityType<? extends RusherEntity> type, Level level) {
        super(type, level);
        reassessTameGoals();
        m_21530_();
    }


    /**
     * Base attributes: f_22276_ at 35, f_22281_ at 5, f_22279_ at 0.38 (which m_245547_ scales by
     * 1.5), f_22288_ at 1.0 (which m_30626_ returns as the jump factor), and f_22278_ at 0.3
     * (which beast armor adds to).
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.38D);
        builder = builder.m_22268_(Attributes.f_22276_, 35.0F);
        builder = builder.m_22268_(Attributes.f_22282_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22288_, 1.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 5.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 20.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.3);
        return builder;
    }

    /**
     * Registers action goals on f_21345_ and target goals on f_21346_. Sitting on command, melee
     * and panic share priority 1, and going home and both follow goals share priority 3.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenChangeSitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(1, new BravirenAnimalMeleeAttackGoal(this, 1.4D, true));
        this.f_21345_.m_25352_(1, new BravirenAnimalPanicGoal(this, 1.4D));
        this.f_21345_.m_25352_(2, new RunAroundLikeCrazyGoal(this, 1.2D));
        this.f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new BaseTamableAnimalGoHomeGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new BravirenChangeFollowOwnerGoal(this, 1.3D, 5.0F, 1.0F, false));
        this.f_21345_.m_25352_(3, new BravirenChangeFollowMobOwnerGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new BravirenAnimalChangeTemptGoal(this, 1.1D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new BravirenAnimalChangeFollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // The stand goal is added only when m_245259_() is true at registration time, so a later
        // change of that value neither adds nor removes it.
        if (this.m_245259_()) {
            this.f_21345_.m_25352_(9, new RandomStandGoal(this));
        }

        this.m_7509_();
        // Owner-related target goals come first at priorities 1 and 2, and plain retaliation
        // shares priority 2. Players are chosen only when the m_21674_ check passes for them, and
        // the universal-anger reset runs last.
        this.f_21346_.m_25352_(1, new BravirenChangeHelpMobOwnerGoal(this));
        this.f_21346_.m_25352_(1, new BravirenChangeOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new BravirenChangeOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(5, new ResetUniversalAngerTargetGoal<>(this, false));
    }


    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.RUSHER_AMBIENT;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.RUSHER_HURT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.RUSHER_DEATH;
    }

    protected SoundEvent m_7871_() {
        return BravirenVillageSounds.RUSHER_ANGRY;
    }

    /**
     * Footsteps play at a fixed volume of 0.15 and pitch of 1, whatever the block.
     */
    protected void m_7355_(BlockPos blockPos, BlockState blockState) {

            this.m_5496_(BravirenVillageSounds.RUSHER_WALK, 0.15F, 1.0F);

    }

    @Nullable
    protected SoundEvent m_7872_() {
        return BravirenVillageSounds.RUSHER_EAT;
    }

    @Override
    protected void m_7486_() {
        this.m_5496_(BravirenVillageSounds.RUSHER_JUMP, 0.4F, 1.0F);
    }
    @Override
    public boolean m_6898_(ItemStack itemStack) {
        return FOOD_ITEMS.test(itemStack);
    }
    public boolean m_6094_() {
        return !this.m_20160_();
    }

    /**
     * Places the passenger at m_292590_ and lowers it by m_6049_. With m_6134_() at 1, that puts
     * the passenger 0.55 below the top of this mob's current dimensions.
     */
    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        Vec3 vec3 = this.m_292590_(passenger);
        moveFunction.m_20372_(passenger, vec3.f_82479_, vec3.f_82480_ + (double)this.m_6049_(this), vec3.f_82481_);
    }

    public float m_6049_(Entity entity) {
        return m_292595_(entity) * m_6134_();
    }

    protected float m_292595_(Entity entity) {
        return -0.55F;
    }

    /**
     * Takes a straight-up offset of the dimension height, turns it by f_20883_ degrees about the
     * vertical axis and adds the mob position. The offset has zero x and z, so the turn leaves it
     * unchanged; a nonzero x or z in m_292594_ would swing with f_20883_.
     */
    public Vec3 m_292590_(Entity entity) {
        return (new Vec3(m_292594_(entity, m_6972_(m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * ((float)Math.PI / 180F)))).m_82549_(this.m_20182_());
    }

    protected Vector3f m_292594_(Entity entity, EntityDimensions entitydimensions, float scale) {
        return new Vector3f(0.0F, entitydimensions.f_20378_, 0F);
    }

    /**
     * Only this parent's owner is copied: when it has an owner UUID the child gets that UUID and
     * m_30651_(true), and otherwise the child is untamed. Returns null if the entity type creates
     * nothing.
     */
    @Nullable
    public RusherEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob otherParent) {
        RusherEntity rush = (RusherEntity) BravirenVillageEntityType.RUSHER.get().m_20615_(serverLevel);
        if (rush != null) {
            UUID uuid = this.m_21805_();
            if (uuid != null) {
                rush.m_30586_(uuid);
                rush.m_30651_(true);
            }
        }
        return rush;
    }
    /**
     * Mates only with another instance of this exact class, not a subclass, and only when both
     * report m_27593_().
     */
    @Override
    public boolean m_7848_(Animal animal) {
        if (animal == this) {
            return false;
        } else if (animal.getClass() != this.getClass()) {
            return false;
        } else {
            return this.m_27593_() && animal.m_27593_();
        }
    }

    /**
     * Eye height is 2.1 for every pose, halved to 1.05 when m_6162_() is true.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        float f = 2.1F;
        return this.m_6162_() ? f / 2.0F : f;
    }
    public boolean m_7132_() {
        return this.m_6254_();
    }

    public boolean m_7482_() {
        return true;
    }

    /**
     * Sets the DATA_FLAGS_ID tame bit and the owner UUID, unlike m_30651_, which also sets flag 2.
     * The criteria trigger fires only for a ServerPlayer.
     */
    public void tame(Player player) {
        this.setTame(true);
        this.m_30586_(player.m_20148_());
        if (player instanceof ServerPlayer) {
            CriteriaTriggers.f_10590_.m_68829_((ServerPlayer)player, this);
        }

    }
    protected void reassessTameGoals() {

    }

    /**
     * Reads bit value 4 of DATA_FLAGS_ID. For example, a byte of 5 is tame and sitting, while 1 is
     * sitting only.
     */
    public boolean isTame() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 4) != 0;
    }
    @Override
    public boolean isInSittingPose() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0;
    }
    /**
     * Compares by identity with the resolved owner. A non-null argument therefore fails whenever
     * no owner resolves, and a null argument matches in that case.
     */
    public boolean isOwnedBy(LivingEntity livingEntity) {
        return livingEntity == this.m_269323_();
    }
    public boolean isOrderedToSit() {
        return this.orderedToSit;
    }
    /**
     * Accepts any HorseArmorItem; m_7378_ uses this check to reject other stacks found in the
     * saved ArmorItem tag.
     */
    @Override
    public boolean m_6010_(ItemStack itemStack) {
        return itemStack.m_41720_() instanceof HorseArmorItem;
    }
    /**
     * Returns null when DATA_OWNER_UUID_ID holds an empty Optional.
     */
    @Nullable
    public UUID m_21805_() {
        return this.f_19804_.m_135370_(DATA_OWNER_UUID_ID).orElse((UUID)null);
    }

    public void setOrderedToSit(boolean sit) {
        this.orderedToSit = sit;
    }


    public ItemStack getArmor() {
        return this.m_6844_(EquipmentSlot.CHEST);
    }

    /**
     * Puts the stack in the chest slot and sets that slot's drop chance to 0.
     */
    private void setArmor(ItemStack itemStack) {
        this.m_8061_(EquipmentSlot.CHEST, itemStack);
        this.m_21409_(EquipmentSlot.CHEST, 0.0F);
    }

    /**
     * Example: byte 5 (tame and sitting) becomes 1 after b0 & -5, and 1 becomes 5 after b0 | 4.
     * reassessTameGoals runs after every call, whether or not the bit changed.
     */
    public void setTame(boolean tamed) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (tamed) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 4));
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -5));
        }

        this.reassessTameGoals();
    }
    /**
     * Sets two flags: flag 2 through m_30597_, and the tame bit of DATA_FLAGS_ID through setTame.
     */
    public void m_30651_(boolean tamed) {
        this.m_30597_(2, tamed);
        this.setTame(tamed);
    }

    /**
     * A tamed mob whose owner resolves reports the owner's team; otherwise the inherited team
     * applies.
     */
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
     * Uses the same read-modify-write as setTame, on bit value 1: b0 & -2 turns 5 into 4, keeping
     * the tame bit.
     */
    public void setInSittingPose(boolean sitting) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (sitting) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 1));
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -2));
        }

    }
    /**
     * A null UUID is stored as an empty Optional, which m_21805_ reads back as null.
     */
    public void m_30586_(@Nullable UUID ownerUuid) {
        this.f_19804_.m_135381_(DATA_OWNER_UUID_ID, Optional.ofNullable(ownerUuid));
    }
    public void setAnimTick(int tick) {
        this.m_20088_().m_135381_(ANIM_TICK,tick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * Goes through getAnimationState, so an unknown name sets state 0 and resets the animation
     * instead of failing.
     */
    public void setAnimationState(String animation){
        this.setAnimationState(this.getAnimationState(animation));
    }
    public void setAnimationState(int id){
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }
    public int getAnimationState(String animation){
        if (Objects.equals(animation, "attack")){
            return  1;
        }
        return 0;
    }
    /**
     * Only attackAnimationState is listed, so stopAllAnimation and stopMostAnimation never touch
     * the sit or eat states; m_8107_ and m_6071_ handle those.
     */
    public List<AnimationState> getAllAnimations(){
        List<AnimationState> list = new ArrayList<>();
        list.add(this.attackAnimationState);
        return list;
    }
    /**
     * Stops every listed state except the one passed, comparing by identity.
     */
    public void stopMostAnimation(AnimationState exception){
        for (AnimationState animationState : this.getAllAnimations()){
            if (animationState != exception){
                animationState.m_216973_();
            }
        }
    }
    public void stopAllAnimation(){
        for (AnimationState animationState : this.getAllAnimations()){
            animationState.m_216973_();
        }
    }
    public void setHomePos(BlockPos Pos) {
        this.f_19804_.m_135381_(HOME_POS, Pos);
    }

    public BlockPos getHomePos() {
        return this.f_19804_.m_135370_(HOME_POS);
    }
    @Override
    public boolean isGoingHome() {
        return this.f_19804_.m_135370_(GOING_HOME);
    }
    @Override
    public void setGoingHome(boolean p) {
        this.f_19804_.m_135381_(GOING_HOME, p);
    }
    /**
     * On the server, the owner is found by UUID across all levels. On the client, it uses the
     * synced DATA_OWNER_ID, where -1 means not yet known; an id that points back at this mob or at
     * a non-living entity yields null.
     */
    @Override
    @Nullable
    public LivingEntity m_269323_() {
        if (!m_9236_().f_46443_){
            UUID uuid = this.m_21805_();
            return uuid == null ? null : getLivingEntityByUUID(this.m_9236_(), uuid);
        }else {
            int id = this.getOwnerId();
            if (id > -1){
                return this.m_9236_().m_6815_(this.getOwnerId()) instanceof LivingEntity livingEntity && livingEntity != this ? livingEntity : null;
            }else {
                return null;
            }
        }
    }
    public int getOwnerId(){
        return this.f_19804_.m_135370_(DATA_OWNER_ID);
    }
    public void setOwnerId(int Id){
        this.f_19804_.m_135381_(DATA_OWNER_ID, Id);
    }
    /**
     * Goes through the level's server, so a level whose m_7654_() returns null gives null via the
     * check in the overload below.
     */
    public static LivingEntity getLivingEntityByUUID(Level world, UUID entityUUID) {
        return getLivingEntityByUUID(world.m_7654_(), entityUUID);
    }

    /**
     * Searches every server level in turn and returns the first living entity with that UUID. An
     * entity found under that UUID that is not living is passed over and the search goes on; null
     * input gives null.
     */
    public static LivingEntity getLivingEntityByUUID(MinecraftServer server, UUID entityUUID) {
        if (entityUUID == null || server == null) {
            return null;
        }

        for (ServerLevel world : server.m_129785_()) {
            Entity entity = world.m_8791_(entityUUID);
            if (entity instanceof LivingEntity livingEntity) {
                return livingEntity;
            }
        }

        return null;
    }
    @Override
    public boolean isWander() {
        return this.m_20088_().m_135370_(IS_WANDER);
    }
    public void setWander(boolean isTrade) {
        this.m_20088_().m_135381_(IS_WANDER, isTrade);
    }

    /**
     * Saves the extra state after the horse data; every key written here is read back by m_7378_
     * under the same name.
     */
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);

        nbt.m_128379_("IsWander", this.isWander());
        nbt.m_128379_("IsGoingHome", this.isGoingHome());
        // The home position is split into three int keys rather than stored as one value.
        nbt.m_128405_("HomePosX", this.getHomePos().m_123341_());
        nbt.m_128405_("HomePosY", this.getHomePos().m_123342_());
        nbt.m_128405_("HomePosZ", this.getHomePos().m_123343_());
        nbt.m_128405_("AnimTick", this.getAnimTick());
        nbt.m_128405_("SitTick", this.sitTick);

        // The owner is written only when set, so an untamed mob leaves the Owner key absent.
        if (this.m_21805_() != null) {
            nbt.m_128362_("Owner", this.m_21805_());
        }
        nbt.m_128379_("Sitting", this.orderedToSit);
        // Slot 1 of f_30520_ holds the armor; an empty slot writes no ArmorItem tag.
        if (!this.f_30520_.m_8020_(1).m_41619_()) {
            nbt.m_128365_("ArmorItem", this.f_30520_.m_8020_(1).m_41739_(new CompoundTag()));
        }
        this.m_21678_(nbt);
    }

    /**
     * Restores state in a fixed order: synced values first, then owner and tame bit, then sitting,
     * then armor. m_7493_ runs only after that, so the armor modifiers are built from the restored
     * slot.
     */
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);

        this.setWander(nbt.m_128471_("IsWander"));
        this.setGoingHome(nbt.m_128471_("IsGoingHome"));
        int x = nbt.m_128451_("HomePosX");
        int y = nbt.m_128451_("HomePosY");
        int z = nbt.m_128451_("HomePosZ");
        this.setHomePos(new BlockPos(x, y, z));
        this.setAnimTick(nbt.m_128451_("AnimTick"));
        this.sitTick = nbt.m_128451_("SitTick");
        UUID uuid;
        // A UUID-typed Owner is used directly; otherwise the Owner string is passed to
        // OldUsersConverter. A null result skips setting both the owner and the tame bit here.
        if (nbt.m_128403_("Owner")) {
            uuid = nbt.m_128342_("Owner");
        } else {
            String string = nbt.m_128461_("Owner");
            uuid = OldUsersConverter.m_11083_(this.m_20194_(), string);
        }
        // Any throwable while storing the owner or setting the tame bit is caught, and the tame
        // bit is then cleared.
        if (uuid != null) {
                try {
                    this.m_30586_(uuid);
                    this.setTame(true);
                } catch (Throwable throwable) {
                    this.setTame(false);
                }
        }
        // The synced pose bit is made to match the saved command, so a mob saved while ordered to
        // sit is seated again on load.
        this.orderedToSit = nbt.m_128471_("Sitting");
        this.setInSittingPose(this.orderedToSit);

        // Reads ArmorItem only when it is a compound tag (type id 10), as m_7380_ writes it. The
        // stack is kept only if it is non-empty and accepted by m_6010_.
        if (nbt.m_128425_("ArmorItem", 10)) {
            ItemStack itemstack = ItemStack.m_41712_(nbt.m_128469_("ArmorItem"));
            if (!itemstack.m_41619_() && this.m_6010_(itemstack)) {
                this.f_30520_.m_6836_(1, itemstack);
            }
        }

        this.m_7493_();
        this.m_147285_(this.m_9236_(), nbt);

    }
    /**
     * Adds one condition to the inherited result: it is false while in mode 3, the sit-and-wander
     * mode.
     */
    public boolean m_6072_() {
        return super.m_6072_() && this.getChangeType() != 3;
    }
    /**
     * Registers defaults for every accessor this class adds, and each new accessor needs a default
     * here before it is read. DATA_OWNER_ID starts at -1 so that no entity is taken as the owner.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(IS_WANDER, false);
        this.m_20088_().m_135372_(DATA_OWNER_ID, -1);
        this.m_20088_().m_135372_(HOME_POS, BlockPos.f_121853_);
        this.m_20088_().m_135372_(GOING_HOME, false);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
        this.f_19804_.m_135372_(DATA_OWNER_UUID_ID, Optional.empty());
    }
    /**
     * Runs whenever a synced value changes, but only ANIM_STATE on the client is handled here.
     * State 0 stops the listed animations; state 1 starts the attack animation at the current tick
     * count and stops the rest; other values do nothing. super always runs afterwards.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> accessor) {
        if (ANIM_STATE.equals(accessor)) {
            if (this.m_9236_().m_5776_()) {
                switch ((int)(this.f_19804_.m_135370_(ANIM_STATE))){
                    case 0 -> {
                        this.stopAllAnimation();
                    }
                    case 1 -> {
                        this.attackAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.attackAnimationState);
                    }
                }
            }
        }
        super.m_7350_(accessor);
    }
    /**
     * Per-tick update that runs after the inherited one. Order matters for the animations: the
     * server decrements ANIM_TICK before testing it for 0, and sitTick is set, tested and
     * decremented within the same tick.
     */
    public void m_8107_() {
        super.m_8107_();
        if (!m_9236_().f_46443_){
            this.m_21666_((ServerLevel) this.m_9236_(), true);
        }
        // Drops a target that is no longer alive, or a player for whom m_7500_() or m_5833_() is
        // true.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))){
            this.m_6710_(null);
        }
        // Fills DATA_OWNER_ID only while it is -1, so the client can then find the owner by id.
        if (this.m_269323_() != null && this.getOwnerId() == -1) {
            this.setOwnerId(this.m_269323_().m_19879_());
        }
        // In the wander modes, the server forces the sitting pose off each tick, even in mode 3
        // where orderedToSit is true.
        if (this.isWander() && this.isInSittingPose() && !this.m_9236_().f_46443_){
            this.setInSittingPose(false);
        }
        // Heals 1 when a random draw bounded by 900 returns 1, roughly once per 900 ticks, and
        // only while f_20919_ is 0.
        if (this.f_19796_.m_188503_(900) ==1 && this.f_20919_ == 0){
            this.m_5634_(1.0F);
        }
        // Countdown example: an attack sets the tick to 9, and nine ticks later it reaches 0 and
        // ANIM_STATE goes back to 0. On the next tick it settles at -1, so the reset fires only
        // once.
        if (!this.m_9236_().m_5776_()){
            this.setAnimTick(Math.max(-1,this.getAnimTick()-1));
        }
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()){
            this.setAnimationState(0);
        }
        // sitAnimationState is stopped on every tick that the pose is off.
        if (!this.isInSittingPose()){
            this.sitAnimationState.m_216973_();
        }
        // Entering the pose with the timer at 0 or below starts a new sequence at 40.
        if (this.isInSittingPose() && this.sitTick <= 0){
            this.sitTick = 40;
        }
        // Leaving the pose mid-sequence, or while the timer rests at 5, starts the stand-up
        // animation once and clears the other two sit states.
        if (!this.isInSittingPose() && this.sitTick > 0){
            this.stopSitAnimationState.m_216977_(this.f_19797_);
            this.sitTick = 0;
            this.sitAnimationState.m_216973_();
            this.toSitAnimationState.m_216973_();
        }
        // Because the decrement comes last, the value 40 is seen here in the same tick it was set,
        // and 30 comes ten ticks later.
        if (this.sitTick == 40){
            this.toSitAnimationState.m_216977_(this.f_19797_);
        }
        if (this.sitTick == 30){
            this.toSitAnimationState.m_216973_();
            this.sitAnimationState.m_216977_(this.f_19797_);
        }
        // The timer stops at 5 rather than 0, so the restart check above cannot fire again while
        // the pose stays on.
        if (this.sitTick > 5){
            --this.sitTick;
        }
    }
    /**
     * Right-click handling in three stages. First, a non-food item calls m_7564_ when m_30614_()
     * is false. Next, a mob with the tame bit either eats food or, when the player's m_6144_() is
     * true or the mob is ordered to sit, takes a command. Finally, any other mob accepts armor or
     * food, or falls back to the horse behavior.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {

        ItemStack itemstack = player.m_21120_(hand);
        if (!itemstack.m_41619_()) {
            if (!this.m_6898_(itemstack) && !this.m_30614_()) {
                this.m_7564_();
            }
        }


        // Tests the DATA_FLAGS_ID tame bit, not m_30614_().
        if (this.isTame()) {

            if (!player.m_6144_() && !isOrderedToSit()) {
                if (this.m_6898_(itemstack)) {
                    this.eatAnimationState.m_216977_(this.f_19797_);
                    if (!this.m_20067_()) {
                        this.m_5496_(this.m_7872_(), 0.15F, 1.0F);
                    }

                    // Healing comes before breeding: below full health the food heals 4 and the
                    // method returns, so breeding and growth need full health. The item is kept
                    // when the player's m_150110_().f_35937_ is set.
                    if (this.m_21223_() < this.m_21233_()) {
                        this.m_5634_(4.0F);
                        if (!player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }

                        this.m_146852_(GameEvent.f_157806_, this);
                        return InteractionResult.SUCCESS;
                    }
                    // Breeding is started only on the server, at age 0 and when m_5957_() holds;
                    // each successful start uses one item.
                    int age = this.m_146764_();
                    if (!this.m_9236_().f_46443_ && age == 0 && this.m_5957_()) {

                        this.m_27595_(player);
                        if (!player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }
                    }

                    // A young mob is aged by m_216967_(-age). The result is SUCCESS whether or not
                    // anything was eaten or bred.
                    if (this.m_6162_()) {
                        this.m_142075_(player, hand, itemstack);
                        this.m_146740_(this.m_216967_(-age), true);
                    }

                    return InteractionResult.SUCCESS;
                }
                return super.m_6071_(player, hand);
            } else {
                // Every path in this branch returns SUCCESS, so a click that changes no mode still
                // counts as handled and never reaches the horse behavior.
                if (!this.m_20160_() && player.m_20148_().equals(this.m_21805_())) {
                    // Cycles the command mode 1 to 4 and back to 1. Only the owner can change the
                    // mode, and a mob with a passenger cannot change mode.
                    int type = this.getChangeType() + 1;
                    if (type > 4) {
                        type = 1;
                    }
                    this.setChangeType(type, player);
                }
                return InteractionResult.SUCCESS;
            }
        }

        // m_7482_() always returns true, so any HorseArmorItem qualifies when m_7481_() is false.
        // This branch only returns a result and does not equip the armor itself.
        if (this.m_7482_() && this.m_6010_(itemstack) && !this.m_7481_()) {
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        } else if (this.m_6898_(itemstack) && !this.m_21660_()) {
            this.eatAnimationState.m_216977_(this.f_19797_);
            if (!this.m_20067_()) {
                this.m_5496_(this.m_7872_(), 0.15F, 1.0F);
            }
            return this.m_30580_(player, itemstack);
        } else {
            return super.m_6071_(player, hand);
        }
    }
    /**
     * Maps the two flags to a mode: sitting adds 1, not sitting adds 2, and wander adds 2. For
     * example, orderedToSit false with wander true gives 2 + 2 = 4.
     */
    public int getChangeType() {
        return (this.isOrderedToSit() ? 1 : 2) + (this.isWander() ? 2 : 0);
    }
    /**
     * The input is clamped, so 0 becomes 1 and 7 becomes 4. Every mode clears f_20899_, stops
     * f_21344_ and drops the target. The wander flag and home position are written only on the
     * server, while orderedToSit is set on both sides.
     */
    public void setChangeType(int type) {
        type = Mth.m_14045_(type, 1, 4);
        switch (type) {
            case 1 -> {
                this.setOrderedToSit(true);
                if (!this.m_9236_().m_5776_()){
                    this.setWander(false);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);

            }
            case 2 -> {
                this.setOrderedToSit(false);
                if (!this.m_9236_().m_5776_()){
                    this.setWander(false);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);
            }
            // Mode 3 re-anchors the home to the current block position each time it is chosen.
            case 3 -> {
                this.setOrderedToSit(true);
                if (!this.m_9236_().m_5776_()){
                    this.setWander(true);
                    this.setHomePos(this.m_20183_());
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);

            }
            case 4 -> {
                this.setOrderedToSit(false);
                if (!this.m_9236_().m_5776_()){
                    this.setWander(true);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);
            }
        }
    }

    /**
     * The mode change is confirmed to the player through a translation key with the mode number,
     * for example "talk.braviren.pose_3".
     */
    public void setChangeType(int type, Player player){
        this.setChangeType(type);
        // The message goes only to a ServerPlayer and only on the server, with the mob's m_5446_()
        // passed as the translation argument.
        if (!this.m_9236_().m_5776_()){
            if (player instanceof ServerPlayer serverPlayer){
                serverPlayer.m_213846_(Component.m_237110_("talk.braviren.pose_"+type, this.m_5446_()).m_130940_(ChatFormatting.WHITE));
            }
        }
    }
    /**
     * Server only: after the inherited update, re-applies armor from slot 1 so the chest slot and
     * its modifiers follow the container.
     */
    protected void m_7493_() {
        if (!this.m_9236_().m_5776_()) {
            super.m_7493_();
            this.setArmorEquipment(this.f_30520_.m_8020_(1));
            this.m_21409_(EquipmentSlot.CHEST, 0.0F);
        }
    }
    /**
     * Removes all three modifiers by id, then adds back only those the new stack supports, so an
     * empty stack leaves all three removed. Example: an ItemBeastArmor with knockback resistance 5
     * adds 0.5 to the base 0.3.
     */
    public void setArmorEquipment(ItemStack itemStack) {
        this.setArmor(itemStack);
        if (!this.m_9236_().f_46443_) {
            this.m_21051_(Attributes.f_22284_).m_22120_(ARMOR_MODIFIER_UUID);
            this.m_21051_(Attributes.f_22285_).m_22120_(ARMOR_TOUGHNESS_MODIFIER_UUID);
            this.m_21051_(Attributes.f_22278_).m_22120_(KNOCKBACK_RESISTANCE_MODIFIER_UUID);

            int armorVar;
            // The armor bonus needs a HorseArmorItem with a nonzero m_41368_(), added as a flat
            // amount.
            if (itemStack.m_41720_() instanceof HorseArmorItem && (armorVar = ((HorseArmorItem)itemStack.m_41720_()).m_41368_()) != 0) {
                this.m_21051_(Attributes.f_22284_).m_22118_(new AttributeModifier(ARMOR_MODIFIER_UUID, "War Beast Armor bonus", (double)armorVar, AttributeModifier.Operation.ADDITION));
            }

            double toughness;
            // The toughness and knockback bonuses need an ItemBeastArmor and are skipped when
            // their value is zero.
            if (itemStack.m_41720_() instanceof ItemBeastArmor && (toughness = ((ItemBeastArmor)itemStack.m_41720_()).getToughness()) != 0.0) {
                this.m_21051_(Attributes.f_22285_).m_22118_(new AttributeModifier(ARMOR_TOUGHNESS_MODIFIER_UUID, "War Beast Armor toughness bonus", toughness, AttributeModifier.Operation.ADDITION));
            }

            double knockbackResistance;

            if (itemStack.m_41720_() instanceof ItemBeastArmor && (knockbackResistance = ((ItemBeastArmor)itemStack.m_41720_()).getKnockbackResistance() * 0.1) != 0.0) {

                this.m_21051_(Attributes.f_22278_).m_22118_(new AttributeModifier(KNOCKBACK_RESISTANCE_MODIFIER_UUID, "War Beast Armor knockback resistance bonus", knockbackResistance, AttributeModifier.Operation.ADDITION));

            }
        }

    }
    /**
     * Compares the chest stack before and after the inherited container update. The sound plays
     * only when the stack changed, the new one is accepted armor, and f_19797_ is above 20.
     */
    public void m_5757_(Container container) {
            ItemStack itemstack = this.getArmor();
            super.m_5757_(container);
            ItemStack itemstack1 = this.getArmor();
            // The change test uses identity, so a different stack object holding the same armor
            // still plays the sound.
            if (this.f_19797_ > 20 && this.m_6010_(itemstack1) && itemstack != itemstack1) {
                this.m_5496_(BravirenSounds.USE_BEAST_ARMOR, 0.5F, 1.0F);
            }
    }

    /**
     * Spawns seven particles with small random motion: true picks f_123750_ and false picks
     * f_123762_.
     */
    protected void m_30669_(boolean success) {
        SimpleParticleType simpleparticletype = ParticleTypes.f_123750_;
        if (!success) {
            simpleparticletype = ParticleTypes.f_123762_;
        }

        for(int i = 0; i < 7; ++i) {
            double d0 = this.f_19796_.m_188583_() * 0.02D;
            double d1 = this.f_19796_.m_188583_() * 0.02D;
            double d2 = this.f_19796_.m_188583_() * 0.02D;
            this.m_9236_().m_7106_(simpleparticletype, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), d0, d1, d2);
        }

    }

    /**
     * The animation is started on the server before the hit is resolved, so it plays even when the
     * attack fails. The sound needs a successful hit and a mob that is not silent.
     */
    public boolean m_7327_(Entity target) {
        if (!this.m_9236_().m_5776_()){
            this.setAnimTick(9);
            this.setAnimationState("attack");
        }
        boolean flag = super.m_7327_(target);
        if (flag && !this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.RUSHER_ATTACK, 1.0F, 1.0F);
        }
        return flag;
    }
    /**
     * Damage of type f_268585_ is always ignored; otherwise the inherited rules decide.
     */
    @Override
    public boolean m_6673_(DamageSource damageSource) {
        if (damageSource.m_276093_(DamageTypes.f_268585_)){
            return true;
        }
        return super.m_6673_(damageSource);
    }

    /**
     * Ignored damage is passed straight to super. Otherwise damage is quartered when m_6254_() is
     * true, so 8 becomes 2, and any damage taken on the server cancels the sit command.
     */
    public boolean m_6469_(DamageSource damageSource, float amount) {
        if (this.m_6673_(damageSource)){
            return super.m_6469_(damageSource, amount);
        }else{
            if (this.m_6254_()) {
                amount /= 4.0F;
            }
            boolean hurt = super.m_6469_(damageSource, amount);
            if (hurt) {
                if (!this.m_9236_().m_5776_()){
                    this.setOrderedToSit(false);
                }
            }

            return hurt;
        }

    }
    /**
     * Ignores the power: sets f_30510_, calls m_247525_ and plays the jump sound.
     */
    public void m_7199_(int power) {
        f_30510_ = true;
        this.m_247525_();
        this.m_7486_();
    }

    public void m_8012_() {

    }
    /**
     * Ridden speed is 1.5 times the f_22279_ value, which gives 0.38 × 1.5 = 0.57 with the base
     * attribute.
     */
    @Override
    protected float m_245547_(Player player) {
        return (float)this.m_21133_(Attributes.f_22279_) * 1.5F;
    }
    /**
     * Jump strength comes from attribute f_22288_, whose base is 1.0.
     */
    public double m_30626_() {
        return this.m_21133_(Attributes.f_22288_);
    }

    /**
     * Vertical speed is strength × power × m_20098_() plus m_285755_(), while horizontal speed is
     * kept. For example, strength 1.0, power 0.5 and a factor of 1 give 0.5 before the bonus.
     */
    @Override
    protected void m_245980_(float power, Vec3 input) {
        double d0 = this.m_30626_() * (double)power * this.m_20098_();
        double d1 = d0 + this.m_285755_();
        Vec3 vec3 = this.m_20184_();
        this.m_20334_(vec3.f_82479_, d1, vec3.f_82481_);
        this.m_30655_(true);
        this.f_19812_ = true;
        // Forward input also adds 0.4 × power along the facing direction. At yaw 0 the sine is 0
        // and the cosine is 1, so power 0.5 adds 0.2 to z.
        if (input.f_82481_ > 0.0D) {
            float f = Mth.m_14031_(this.m_146908_() * ((float)Math.PI / 180F));
            float f1 = Mth.m_14089_(this.m_146908_() * ((float)Math.PI / 180F));
            this.m_20256_(this.m_20184_().m_82520_((double)(-0.4F * f * power), (double)0.0F, (double)(0.4F * f1 * power)));
        }
    }
    /**
     * Event 7 shows the success particles and event 6 the failure ones; any other id goes to the
     * inherited handler.
     */
    public void m_7822_(byte id) {
        if (id == 7) {
            this.m_30669_(true);
        } else if (id == 6) {
            this.m_30669_(false);
        } else {
            super.m_7822_(id);
        }

    }
    /**
     * When m_30614_() is true, the owner itself counts as an ally and the owner's alliances apply
     * to everyone else. With no resolved owner, the inherited rule decides.
     */
    @Override
    public boolean m_7307_(Entity entity) {
        if (this.m_30614_()) {
            LivingEntity livingentity = this.m_269323_();
            if (entity == livingentity) {
                return true;
            }

            if (livingentity != null) {
                return livingentity.m_7307_(entity);
            }
        }

        return super.m_7307_(entity);
    }
    /**
     * Never treats its own owner as a valid target.
     */
    @Override
    public boolean m_6779_(LivingEntity target) {
        if (this.isOwnedBy(target)) {
            return false;
        } else {
            return super.m_6779_(target);
        }
    }
    /**
     * Delegates the whole decision to AttackFind.
     */
    public boolean wantsToAttack(LivingEntity target, LivingEntity owner) {
        return AttackFind.wantsToAttack(this, target, owner);
    }
    /**
     * The home position is set to the spawn block before the inherited setup runs.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        this.setHomePos(this.m_20183_());
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    /**
     * On the server, when game rule f_46142_ is on and the owner is a ServerPlayer, the owner is
     * sent the death message before death is processed.
     */
    public void m_6667_(DamageSource damageSource) {
        if (!this.m_9236_().f_46443_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46142_) && this.m_269323_() instanceof ServerPlayer) {

            this.m_269323_().m_213846_(this.m_21231_().m_19293_());
        }
        super.m_6667_(damageSource);
    }
    /**
     * Draws a random duration from PERSISTENT_ANGER_TIME and stores it as the remaining anger
     * time.
     */
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    /**
     * Delegates to getBreedOffspring, so the offspring follow its owner-copying rule.
     */
    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return getBreedOffspring(level, mob);
    }
}
