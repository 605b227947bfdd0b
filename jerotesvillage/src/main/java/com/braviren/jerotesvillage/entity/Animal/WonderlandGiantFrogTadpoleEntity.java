/*
 * A tamable water-bound tadpole that swims, can be fed, bucketed and commanded through four poses,
 * and turns into a WonderlandGiantFrogEntity once its tick age reaches ticksToBeFrog. Tameness and
 * the sitting pose share one synced flag byte, while orderedToSit is a plain field that is saved
 * under "Sitting". Interaction, damage and taming all route through setChangeType, which turns a
 * pose number into the orderedToSit and wander state that the goals read. Ownership is stored as a
 * UUID and resolved across all server levels on the server. Clients resolve the owner through a
 * synced entity id instead, which the tick method fills in from the server-side owner. Age grows
 * on the server each tick and through feeding, and any setAge call past the threshold triggers the
 * conversion.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.google.common.collect.ImmutableList;
import com.braviren.braviren.entity.ChangePoseAbout;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.entity.TameMobEntity;
import com.braviren.braviren.goal.BravirenChangeFollowOwnerGoal;
import com.braviren.braviren.goal.BravirenChangeSitWhenOrderedToGoal;
import com.braviren.braviren.util.AttackFind;
import com.braviren.jerotesvillage.entity.Boss.Biome.GemstoneMalignasaurEntity;
import com.braviren.jerotesvillage.entity.in.HasHomePosEntity;
import com.braviren.jerotesvillage.goal.BaseTamableAnimalGoHomeGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.DebugPackets;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.OldUsersConverter;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensor;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.scores.PlayerTeam;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.VisibleForTesting;

public class WonderlandGiantFrogTadpoleEntity extends AbstractFish implements BravirenEntity, TameMobEntity, OwnableEntity, ChangePoseAbout, HasHomePosEntity {
    /**
     * Synced frog variant, defaulting to 1, which is copied to the adult frog on conversion.
     */
    private static final EntityDataAccessor<Integer> FROG_TYPE = SynchedEntityData.m_135353_(WonderlandGiantFrogTadpoleEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Network entity id of the owner, so clients can find it without the UUID lookup; -1 means
     * unknown.
     */
    protected static final EntityDataAccessor<Integer> DATA_OWNER_ID = SynchedEntityData.m_135353_(WonderlandGiantFrogTadpoleEntity.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<BlockPos> HOME_POS = SynchedEntityData.m_135353_(WonderlandGiantFrogTadpoleEntity.class, EntityDataSerializers.f_135038_);
    private static final EntityDataAccessor<Boolean> IS_WANDER = SynchedEntityData.m_135353_(WonderlandGiantFrogTadpoleEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> GOING_HOME = SynchedEntityData.m_135353_(WonderlandGiantFrogTadpoleEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Bit flags: 4 marks tamed and 1 marks the sitting pose, with other bits kept intact by the
     * setters.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(WonderlandGiantFrogTadpoleEntity.class, EntityDataSerializers.f_135027_);
    protected static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID_ID = SynchedEntityData.m_135353_(WonderlandGiantFrogTadpoleEntity.class, EntityDataSerializers.f_135041_);
    protected static final ImmutableList<SensorType<? extends Sensor<? super WonderlandGiantFrogTadpoleEntity>>> SENSOR_TYPES = ImmutableList.of(
            SensorType.f_26811_,
            SensorType.f_26812_,
            SensorType.f_26814_,
            SensorType.f_217822_);


    /**
     * reassessTameGoals runs during construction but has an empty body here, so it has no effect
     * unless a subclass overrides it.
     */
    public WonderlandGiantFrogTadpoleEntity(EntityType<? extends AbstractFish> entityType, Level level) {
        super(entityType, level);
        this.reassessTameGoals();
        this.m_21530_();
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
    }

    /**
     * Base attributes; the 2.0 value for f_22281_ matches what setTame(false) writes back, while
     * taming raises it to 7.
     */
    public static AttributeSupplier.Builder m_27495_() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.8D);
        builder = builder.m_22268_(Attributes.f_22276_, 16.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 2.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 20.0D);
        return builder;
    }

    /**
     * Goals are registered with priorities 0 to 4, and lower numbers run first. Panic outranks
     * everything, and the sit order and water seeking outrank fleeing from players. The tadpole
     * flees a GemstoneMalignasaurEntity from 32 blocks and a player only from 8. Going home and
     * following the owner share priority 3, and random swimming fills the rest of its time.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new PanicGoal(this, 1.25D));
        this.f_21345_.m_25352_(1,new BravirenChangeSitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(1, new TryFindWaterGoal(this));
        this.f_21345_.m_25352_(1,new AvoidEntityGoal<>(this, GemstoneMalignasaurEntity.class,32.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(2,new AvoidEntityGoal<>(this, Player.class,8.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(3, new BaseTamableAnimalGoHomeGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new BravirenChangeFollowOwnerGoal(this, 1.3D, 5.0F, 1.0F, false));
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1.0D, 40));
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return null;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_215761_;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return SoundEvents.f_215758_;
    }

    @Override
    protected SoundEvent m_5699_() {
        return SoundEvents.f_215759_;
    }

    protected PathNavigation m_6037_(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    protected void reassessTameGoals() {
    }

    /**
     * Tames the entity and records the player's UUID as owner. The client-side owner id is filled
     * in later by the tick method.
     */
    public void tame(Player player) {
        this.setTame(true);
        this.setOwnerUUID(player.m_20148_());
    }

    /**
     * Tick age at which setAge converts the tadpole, which works out to 24000.
     */
    @VisibleForTesting
    public static int ticksToBeFrog = Math.abs(-24000);
    public static float HITBOX_WIDTH = 1F;
    public static float HITBOX_HEIGHT = 0.8F;

    /**
     * Tick counter compared against ticksToBeFrog. It is not synced, so only the server copy
     * advances in the tick method.
     */
    private int age;


    public boolean isTame() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 4) != 0;
    }

    @Override
    public boolean isInSittingPose() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0;
    }

    /**
     * Compares by identity with the resolved owner, so it is false whenever the owner cannot be
     * resolved, for example when offline.
     */
    public boolean isOwnedBy(LivingEntity livingEntity) {
        return livingEntity == this.m_269323_();
    }

    /**
     * Not synced. Clients learn the pose only through the sitting bit of DATA_FLAGS_ID.
     */
    private boolean orderedToSit;

    public boolean isOrderedToSit() {
        return this.orderedToSit;
    }


    public void setOwnerUUID(@Nullable UUID uuid) {
        this.f_19804_.m_135381_(DATA_OWNER_UUID_ID, Optional.ofNullable(uuid));
    }

    @Override
    @Nullable
    public UUID m_21805_() {
        return this.f_19804_.m_135370_(DATA_OWNER_UUID_ID).orElse((UUID)null);
    }

    /**
     * Sets or clears bit 4 without touching the sitting bit. Example: flags 5 (tame and sitting)
     * become 5 & -5 = 1, which leaves only sitting. The attribute base is 7 when tame and 2
     * otherwise.
     */
    public void setTame(boolean bl) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (bl) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 4));
            this.m_21051_(Attributes.f_22281_).m_22100_(7);
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -5));
            this.m_21051_(Attributes.f_22281_).m_22100_(2);
        }

        this.reassessTameGoals();
    }


    /**
     * A tame tadpole with a resolvable owner joins the owner's team, so team-based checks treat it
     * like the owner.
     */
    @Override
    public PlayerTeam m_5647_() {
        if (this.isTame()) {
            LivingEntity livingentity = this.m_269323_();
            if (livingentity != null) {
                return livingentity.m_5647_();
            }
        }

        return super.m_5647_();
    }

    @Override
    public void setOrderedToSit(boolean bl) {
        this.orderedToSit = bl;
    }

    /**
     * Sets or clears bit 1 (mask -2) and leaves the tame bit unchanged.
     */
    public void setInSittingPose(boolean bl) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (bl) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 1));
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -2));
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
    public void setGoingHome(boolean bl) {
        this.f_19804_.m_135381_(GOING_HOME, bl);
    }

    @Override
    public boolean isWander() {
        return this.m_20088_().m_135370_(IS_WANDER);
    }

    public void setWander(boolean bl) {
        this.m_20088_().m_135381_(IS_WANDER, bl);
    }


    @Override
    @javax.annotation.Nullable
    public LivingEntity m_269323_() {
            if(!this.m_9236_().f_46443_){
                UUID uuid = this.m_21805_();
                return uuid == null ? null : WonderlandGiantFrogTadpoleEntity.getLivingEntityByUUID(m_9236_(), uuid);
            }
            else{
                int id = this.getOwnerId();
                return id <= (-1) ? null : this.m_9236_().m_6815_(this.getOwnerId()) instanceof LivingEntity livingEntity && livingEntity != this ? livingEntity : null;
            }
    }

    public int getOwnerId(){
        return this.f_19804_.m_135370_(DATA_OWNER_ID);
    }

    public void setOwnerId(int id){
        this.f_19804_.m_135381_(DATA_OWNER_ID, id);
    }

    public static LivingEntity getLivingEntityByUUID(Level world, UUID uuid) {
        return getLivingEntityByUUID(world.m_7654_(), uuid);
    }

    /**
     * Returns the first living entity with this UUID in any server level. It returns null for a
     * null UUID, a null server, or a UUID matching only non-living entities.
     */
    public static LivingEntity getLivingEntityByUUID(MinecraftServer server, UUID uuid) {
        if (uuid == null || server == null) return null;
        for (ServerLevel world : server.m_129785_()) {
            Entity entity = world.m_8791_(uuid);
            if (entity instanceof LivingEntity livingEntity) {
                return livingEntity;
            }
        }
        return null;
    }


    public int getFrogType() {
        return this.f_19804_.m_135370_(FROG_TYPE);
    }

    public void setFrogType(int type) {
        this.f_19804_.m_135381_(FROG_TYPE, type);
    }

    /**
     * Also used by the bucket to store the whole state in the item. Home position is split into
     * three ints, and the owner is written only when present.
     */
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("FrogType", this.getFrogType());
        compoundTag.m_128379_("IsWander", this.isWander());
        compoundTag.m_128379_("IsGoingHome", this.isGoingHome());
        compoundTag.m_128405_("HomePosX", this.getHomePos().m_123341_());
        compoundTag.m_128405_("HomePosY", this.getHomePos().m_123342_());
        compoundTag.m_128405_("HomePosZ", this.getHomePos().m_123343_());
        compoundTag.m_128405_("Age", this.age);
        if (this.m_21805_() != null) {
            compoundTag.m_128362_("Owner", this.m_21805_());
        }
        compoundTag.m_128379_("Sitting", this.orderedToSit);

    }

    /**
     * Restores the state written by m_7380_. A UUID-typed "Owner" tag is read directly, and any
     * other value is passed as a name through OldUsersConverter. A resolved owner also marks the
     * entity tame. If setting the owner or tame state throws, tameness is cleared instead. Sitting
     * is restored into both orderedToSit and the synced pose bit so the two agree. The age is set
     * last, so a saved age at or past ticksToBeFrog converts the tadpole during loading on the
     * server.
     */
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setFrogType(compoundTag.m_128451_("FrogType"));
        this.setWander(compoundTag.m_128471_("IsWander"));
        this.setGoingHome(compoundTag.m_128471_("IsGoingHome"));
        int x =  compoundTag.m_128451_("HomePosX");
        int y =  compoundTag.m_128451_("HomePosY");
        int z =  compoundTag.m_128451_("HomePosZ");
        this.setHomePos(new BlockPos(x,y,z));
        UUID uUID;
        if (compoundTag.m_128403_("Owner")) {
            uUID = compoundTag.m_128342_("Owner");
        } else {
            String string = compoundTag.m_128461_("Owner");
            uUID = OldUsersConverter.m_11083_(this.m_20194_(), string);
        }
        if (uUID != null) {
            try {
                this.setOwnerUUID(uUID);
                this.setTame(true);
            }
            catch (Throwable throwable) {
                this.setTame(false);
            }
        }
        this.orderedToSit = compoundTag.m_128471_("Sitting");
        this.setInSittingPose(this.orderedToSit);
        this.setAge( compoundTag.m_128451_("Age"));

    }

    /**
     * Adds the condition that the tadpole is not in change type 3, which is ordered to sit while
     * wandering.
     */
    @Override
    public boolean m_6072_() {
        return super.m_6072_() && getChangeType() != 3;
    }


    /**
     * Defines every synced value before use. Owner id -1 means no known owner entity, and flags 0
     * means untamed and not sitting.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(FROG_TYPE, 1);
        this.m_20088_().m_135372_(IS_WANDER, false);
        this.m_20088_().m_135372_(DATA_OWNER_ID, -1);
        this.m_20088_().m_135372_(HOME_POS, BlockPos.f_121853_);
        this.m_20088_().m_135372_(GOING_HOME, false);
        this.m_20088_().m_135372_(DATA_FLAGS_ID, (byte)0);
        this.m_20088_().m_135372_(DATA_OWNER_UUID_ID, Optional.empty());
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // The entity id is not saved, so after loading it is -1 again and is refilled here once
        // the owner resolves on the server.
        if (this.m_269323_() != null && this.getOwnerId() == -1) {
            this.setOwnerId(this.m_269323_().m_19879_());
        }
        // A wandering tadpole never keeps the sitting pose, even when ordered to sit, as in change
        // type 3.
        if (this.isWander() && this.isInSittingPose() && !this.m_9236_().f_46443_) {
            this.setInSittingPose(false);
        }
        // Heals 3 when m_188503_(900) returns 1, which is one outcome in 900, and only while
        // f_20919_ is 0.
        if (f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3.0F);
        }
        if(!this.m_9236_().f_46443_)
            this.setAge(this.age + 1);
        // Drops the current target once it is no longer alive, or when it is a player for whom
        // m_7500_ or m_5833_ is true.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))))
            this.m_6710_(null);
        if(!this.m_9236_().f_46443_)
            this.setAge(this.age + 1);
    }

    /**
     * Fallback interaction. Food feeds the tadpole and ages it up. Otherwise it tries the bucket
     * pickup, and if that yields nothing it uses the inherited result.
     */
    public InteractionResult superMobInteract(Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        if (this.isFood(itemStack)) {
            this.feed(player, itemStack);
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return Bucketable.m_148828_(player, interactionHand, this).orElse(super.m_6071_(player, interactionHand));
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        itemStack.m_41720_();
        // The client can't see tame-only state such as orderedToSit, so it guesses the outcome. It
        // consumes the click for the owner, any tame tadpole or food held by a non-owner, and
        // passes otherwise. The server runs the full logic below.
        if (this.m_9236_().f_46443_) {
            boolean bl = this.isOwnedBy(player) || this.isTame() || this.isFood(itemStack) && !this.isTame();
            boolean bl2 = this.isTame() && !player.m_6144_() && this.m_6162_();
            if (!bl2) {
                return bl ? InteractionResult.CONSUME : InteractionResult.PASS;
            }
        }
        if (this.isTame()) {
            // Food that is not held while sneaking heals 5 while the tadpole is hurt. At full
            // health the same food feeds it and speeds up its growth.
            if (!player.m_6144_() && isFood(itemStack)) {
                if (this.m_21223_() < this.m_21233_()) {
                    this.m_5634_(5.0F);
                    if (!player.m_150110_().f_35937_) {
                        itemStack.m_41774_(1);
                    }
                    this.m_146852_(GameEvent.f_157806_, this);
                    return InteractionResult.SUCCESS;
                }
                this.feed(player, itemStack);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
            InteractionResult actionResult;
            // Returns early when the fallback interaction consumed the action (and m_6162_ is
            // false), or when the player is not the owner. Only the owner reaches the pose cycling
            // below.
            if ((actionResult = superMobInteract(player, interactionHand)).m_19077_() && !this.m_6162_() || !this.isOwnedBy(player)) {
                return actionResult;
            }
            if (!this.m_20160_()) {
                // Cycles the pose 1 → 2 → 3 → 4 → 1. Example: type 4 gives 5, which wraps to 1.
                int pose = getChangeType() + 1;
                if (pose > 4)
                    pose = 1;
                this.setChangeType(pose, player);
            }
            return InteractionResult.SUCCESS;
        }
        if (!this.isFood(itemStack)) {
            return this.superMobInteract(player, interactionHand);
        }
        // Untamed feeding always uses up one item unless the player's abilities flag f_35937_ is
        // set, whether or not taming succeeds.
        if (!player.m_150110_().f_35937_) {
            itemStack.m_41774_(1);
        }
        // m_188503_(4) == 1 succeeds for one outcome out of four. On success the tadpole tames,
        // stops moving, drops its target and sits. Event byte 7 or 6 tells clients which particles
        // to show in m_7822_.
        if (f_19796_.m_188503_(4) == 1) {
            this.tame(player);
            this.f_21344_.m_26573_();
            this.m_6710_(null);
            setChangeType(1, player);
            this.m_9236_().m_7605_(this, (byte)7);
        } else {
            this.m_9236_().m_7605_(this, (byte)6);
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Encodes the pose as 1 = sit, 2 = follow, 3 = sit and wander, 4 = move freely while
     * wandering. Example: ordered to sit and wandering gives 1 + 2 = 3.
     */
    @Override
    public int getChangeType() {
        return (isOrderedToSit() ? 1 : 2) + (isWander() ? 2 : 0);
    }

    /**
     * Clamps the argument to 1 to 4 and inverts getChangeType. Wander and home are changed only
     * off the client, and type 3 pins the home to the current position. Every case stops
     * navigation and clears the target so the new pose applies at once.
     */
    public void setChangeType(int i) {
        i = Mth.m_14045_(i, 1, 4);
        switch (i) {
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
     * Same as setChangeType(int), plus a translated pose message to a server-side player. The key
     * is built from the unclamped argument.
     */
    public void setChangeType(int i, Player player) {
        this.setChangeType(i);
        if (!this.m_9236_().m_5776_() && player instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_213846_(Component.m_237110_("talk.braviren.pose_" + i, this.m_5446_()).m_130940_(ChatFormatting.WHITE));
        }
    }


    /**
     * Seven particles at random spots around the body, raised 0.5 above m_20187_, each with a
     * small gaussian velocity. The kind is f_123750_ for a successful tame and f_123762_ for a
     * failed one.
     */
    protected void spawnTamingParticles(boolean bl) {
        ParticleOptions particleOptions = ParticleTypes.f_123750_;
        if (!bl) {
            particleOptions = ParticleTypes.f_123762_;
        }
        for (int i = 0; i < 7; ++i) {
            double d = this.f_19796_.m_188583_() * 0.02;
            double e = this.f_19796_.m_188583_() * 0.02;
            double f = this.f_19796_.m_188583_() * 0.02;
            this.m_9236_().m_7106_(particleOptions, this.m_20208_(1.0), this.m_20187_() + 0.5, this.m_20262_(1.0), d, e, f);
        }

    }

    protected void spawnHealParticles() {
        ParticleOptions particleOptions = ParticleTypes.f_123748_;
        for (int i = 0; i < 7; ++i) {
            double d = this.f_19796_.m_188583_() * 0.02;
            double e = this.f_19796_.m_188583_() * 0.02;
            double f = this.f_19796_.m_188583_() * 0.02;
            this.m_9236_().m_7106_(particleOptions, this.m_20208_(1.0), this.m_20187_() + 0.5, this.m_20262_(1.0), d, e, f);
        }
    }

    @Override
    protected void m_8025_() {
        super.m_8025_();
        DebugPackets.m_133695_(this);

    }

    public boolean m_27487_() {
        return true;
    }

    public void m_27497_(boolean bl) {
    }

    /**
     * Writes the full save data into the bucket's tag, including age, owner and frog type, so
     * releasing the bucket restores the same tadpole.
     */
    public void m_6872_(ItemStack itemStack) {
        Bucketable.m_148822_(this, itemStack);
        CompoundTag compoundTag = itemStack.m_41784_();
        this.m_7380_(compoundTag);
        itemStack.m_41739_(compoundTag);
    }

    /**
     * Reads bucket data back through m_7378_, so a stored age past the threshold converts the
     * tadpole on release.
     */
    public void m_142278_(CompoundTag compoundTag) {
        Bucketable.m_148825_(this, compoundTag);
        this.m_7378_(compoundTag);
    }

    public ItemStack m_28282_() {
        return new ItemStack(BravirenVillageItems.WONDERLAND_GIANT_FROG_TADPOLE_BUCKET.get());
    }

    public SoundEvent m_142623_() {
        return SoundEvents.f_215674_;
    }

    /**
     * Only PINK_SLIME_BALL counts as food, both for taming and for feeding.
     */
    private boolean isFood(ItemStack itemStack) {
        return Ingredient.m_43929_(new ItemLike[]{BravirenVillageItems.PINK_SLIME_BALL.get()}).test(itemStack);
    }

    /**
     * Uses up one item unless the player's abilities flag f_35937_ is set. The value
     * AgeableMob.m_216967_ returns for the remaining ticks is passed to ageUp(int), which
     * multiplies it by 20.
     */
    private void feed(final Player player, final ItemStack itemStack) {
        this.usePlayerItem(player, itemStack);
        this.ageUp(AgeableMob.m_216967_(this.getTicksLeftUntilAdult()));
        this.m_9236_().m_7106_(ParticleTypes.f_123748_, this.m_20208_(1.0), this.m_20187_() + 0.5, m_20262_(1.0), 0, 0, 0);    }
    private void usePlayerItem(final Player player, final ItemStack itemStack) {
        if (!player.m_150110_().f_35937_) {
            itemStack.m_41774_(1);
        }
    }

    private int getAge() {
        return this.age;
    }

    /**
     * Multiplies by 20 before adding. Example: i = 120 advances age by 2400 ticks.
     */
    private void ageUp(int i) {
        this.setAge(this.age + i * 20);
    }

    /**
     * Every age change goes through here, so reaching ticksToBeFrog by ticking, feeding or loading
     * triggers the conversion.
     */
    private void setAge(int i) {
        this.age = i;
        if (this.age >= ticksToBeFrog) {
            this.ageUp();
        }
    }

    /**
     * Only runs on a ServerLevel, so client calls do nothing. The new frog takes the tadpole's
     * position and rotation and is finalized as a CONVERSION spawn. It inherits m_21525_ and the
     * custom name, and if tame it gets the owner UUID and, when the owner is a Player, that
     * player. The frog type is copied before the frog is added to the level and the tadpole is
     * removed.
     */
    private void ageUp() {
        Level level = this.m_9236_();
        if (level instanceof ServerLevel serverLevel) {
            WonderlandGiantFrogEntity newFrog = BravirenVillageEntityType.WONDERLAND_GIANT_FROG.get().m_20615_(m_9236_());
            if (newFrog != null) {
                newFrog.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), this.m_146909_());
                newFrog.m_6518_(serverLevel, this.m_9236_().m_6436_(newFrog.m_20183_()), MobSpawnType.CONVERSION, (SpawnGroupData)null, (CompoundTag)null);
                newFrog.m_21557_(this.m_21525_());
                if (this.m_8077_()) {
                    newFrog.m_6593_(this.m_7770_());
                    newFrog.m_20340_(this.m_20151_());
                }
                newFrog.m_21530_();
                if(isTame()){
                    newFrog.m_21816_(this.m_21805_());
                    newFrog.m_7105_(true);
                    if(m_269323_() instanceof Player player){
                        newFrog.m_21828_(player);
                    }
                    newFrog.m_21839_(true);
                }
                newFrog.setFrogType(getFrogType());
                this.m_5496_(SoundEvents.f_215760_, 0.15F, 1.0F);
                serverLevel.m_47205_(newFrog);
                this.m_146870_();
            }

        }
    }

    /**
     * Never negative, so feeding a tadpole already past the threshold passes 0 ticks left.
     */
    private int getTicksLeftUntilAdult() {
        return Math.max(0, ticksToBeFrog - this.age);
    }

    public boolean m_6149_() {
        return false;
    }
    /**
     * Client handler for the entity events sent while taming: 7 for success, 6 for failure, and 11
     * for heal particles. Any other event goes to the parent class.
     */
    @Override
    public void m_7822_(byte i) {
        if (i == 7) {
            this.spawnTamingParticles(true);
        } else if (i == 6) {
            this.spawnTamingParticles(false);
        } else if (i == 11) {
            this.spawnHealParticles();
        } else {
            super.m_7822_(i);
        }
    }

    /**
     * A tame tadpole is allied with its owner and with whatever the owner counts as allied.
     * Otherwise, or with an unresolved owner, the inherited rule applies.
     */
    @Override
    public boolean m_7307_(Entity entity) {
        if (isTame()) {
            LivingEntity livingentity = this.m_269323_();
            if (entity == livingentity) {
                return true;
            } else {
                if (livingentity != null) {
                    return livingentity.m_7307_(entity);
                }
            }
        }
        return super.m_7307_(entity);
    }

    @Override
    public boolean m_6779_(LivingEntity livingEntity) {
        return !isOwnedBy(livingEntity) && super.m_6779_(livingEntity);
    }

    public boolean wantsToAttack(LivingEntity livingEntity, LivingEntity livingEntity2) {
        return AttackFind.wantsToAttack(this, livingEntity, livingEntity2);
    }

    /**
     * Damage this entity is immune to by m_6673_ goes straight to the parent class. Damage that
     * lands on the server while sitting without wandering (type 1) switches the tadpole to follow
     * (type 2), telling a player owner.
     */
    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        if (this.m_6673_(damageSource)) {
            return super.m_6469_(damageSource, amount);
        } else {
            boolean flag = super.m_6469_(damageSource, amount);
            if (flag && !this.m_9236_().m_5776_() && getChangeType() == 1) {
                if (m_269323_() instanceof Player player) {
                    setChangeType(2, player);
                } else {
                    setChangeType(2);
                }
            }
            return flag;
        }
    }

    /**
     * The home position is set to the spawn position before the inherited spawn setup runs.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @javax.annotation.Nullable SpawnGroupData spawnGroupData, @javax.annotation.Nullable CompoundTag compoundTag) {
        this.setHomePos(this.m_20183_());
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    @Override
    public void m_6667_(DamageSource damageSource) {
        // The combat message is captured before the inherited death handling runs. It is then sent
        // to the owner only on the server, when f_20890_ is set, the f_46142_ game rule is on and
        // the owner is a ServerPlayer.
        Component colorAnnouncement = this.m_21231_().m_19293_();
        super.m_6667_(damageSource);
        if(this.f_20890_ && !this.m_9236_().f_46443_
                && this.m_9236_().m_46469_().m_46207_(GameRules.f_46142_)
                && this.m_269323_() instanceof ServerPlayer){
            this.m_269323_().m_213846_(colorAnnouncement);
        }
    }
}
