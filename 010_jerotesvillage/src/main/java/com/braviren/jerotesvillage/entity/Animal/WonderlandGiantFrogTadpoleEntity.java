/*
 * A tamable, water-bound tadpole mob that an owner can feed, command and carry in a bucket, and
 * that turns into a WonderlandGiantFrogEntity after enough ticks. Owner UUID, tame and sitting
 * bits, home position, wander flag, frog type and owner entity id live in synced entity data,
 * while the age counter and the ordered-to-sit flag are plain fields. Each m_8107_ call on the
 * server adds one tick to age through m_218710_, which also receives the feeding bonus and the
 * loaded age, and converts the mob once the total reaches ticksToBeFrog. The sit and wander flags
 * together form a command mode from 1 to 4, which owner clicks cycle and which taming and damage
 * also change. Save, load and the bucket methods share one tag layout.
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
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeTemptGoal;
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
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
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
     * Variant number, defaulting to 1 in m_8097_, saved as FrogType and handed on to the frog at
     * conversion.
     */
    private static final EntityDataAccessor<Integer> FROG_TYPE = SynchedEntityData.m_135353_(WonderlandGiantFrogTadpoleEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Network id of the owner entity, so clients can find the owner without its UUID; -1 means
     * unknown, and m_8107_ fills it in from the server-side owner lookup.
     */
    protected static final EntityDataAccessor<Integer> DATA_OWNER_ID = SynchedEntityData.m_135353_(WonderlandGiantFrogTadpoleEntity.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<BlockPos> HOME_POS = SynchedEntityData.m_135353_(WonderlandGiantFrogTadpoleEntity.class, EntityDataSerializers.f_135038_);
    private static final EntityDataAccessor<Boolean> IS_WANDER = SynchedEntityData.m_135353_(WonderlandGiantFrogTadpoleEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> GOING_HOME = SynchedEntityData.m_135353_(WonderlandGiantFrogTadpoleEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Bit flags: bit value 4 marks the tadpole tame and bit value 1 marks the sitting pose; each
     * setter leaves the other bits untouched.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(WonderlandGiantFrogTadpoleEntity.class, EntityDataSerializers.f_135027_);
    /**
     * Owner UUID, where an empty Optional means no owner; m_269323_ resolves it to an entity on
     * the server.
     */
    protected static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID_ID = SynchedEntityData.m_135353_(WonderlandGiantFrogTadpoleEntity.class, EntityDataSerializers.f_135041_);
    protected static final ImmutableList<SensorType<? extends Sensor<? super WonderlandGiantFrogTadpoleEntity>>> SENSOR_TYPES = ImmutableList.of(SensorType.f_26811_, SensorType.f_26812_, SensorType.f_26814_, SensorType.f_217822_);
    protected static final ImmutableList<MemoryModuleType<?>> MEMORY_TYPES = ImmutableList.of(MemoryModuleType.f_26371_, MemoryModuleType.f_148205_, MemoryModuleType.f_26370_, MemoryModuleType.f_26326_, MemoryModuleType.f_26377_, MemoryModuleType.f_26331_, MemoryModuleType.f_148197_, MemoryModuleType.f_148198_, MemoryModuleType.f_148196_, MemoryModuleType.f_26375_, MemoryModuleType.f_217768_);

    /**
     * Replaces the default move and look controls with smooth-swimming ones after the super
     * constructor; reassessTameGoals has an empty body here.
     */
    public WonderlandGiantFrogTadpoleEntity(EntityType<? extends AbstractFish> entityType, Level level) {
        super(entityType, level);
        this.reassessTameGoals();
        this.m_21530_();
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
    }

    /**
     * Base attribute values for the mob type. The f_22281_ value of 2 matches what setTame(false)
     * restores, while setTame(true) raises it to 7.
     */
    public static AttributeSupplier.Builder m_218720_() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.8);
        builder = builder.m_22268_(Attributes.f_22276_, (double)16.0F);
        builder = builder.m_22268_(Attributes.f_22281_, (double)2.0F);
        builder = builder.m_22268_(Attributes.f_22277_, (double)20.0F);
        return builder;
    }

    /**
     * Goals with a smaller priority number are preferred. Panic sits alone at 0, while going home,
     * following the owner and being tempted by a pink slime ball share priority 3, and random
     * swimming at 4 fills idle time.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new PanicGoal(this, 1.25));
        this.f_21345_.m_25352_(1, new BravirenChangeSitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(1, new TryFindWaterGoal(this));
        // Flees from a GemstoneMalignasaurEntity within 32 blocks, four times the radius used for
        // players on the next line, with targets filtered by EntitySelector.f_20408_.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, GemstoneMalignasaurEntity.class, 32.0F, 1.6, 1.4, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, Player.class, 8.0F, 1.6, 1.4, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(3, (new BaseTamableAnimalGoHomeGoal(this, 1.0)));
        this.f_21345_.m_25352_(3, new BravirenChangeFollowOwnerGoal(this, 1.3, 5.0F, 1.0F, false));
        this.f_21345_.m_25352_(3, new BravirenAnimalChangeTemptGoal(this, 1.0, Ingredient.m_43927_(new ItemStack(BravirenVillageItems.PINK_SLIME_BALL.get())), false));
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1.0, 40));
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

    protected SoundEvent m_5699_() {
        return SoundEvents.f_215759_;
    }

    /**
     * Water-bound navigation keeps path finding inside water, which matches the swimming move
     * control set in the constructor.
     */
    protected PathNavigation m_6037_(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    /**
     * These profiler sections are opened and closed empty. The goals, not a brain, move the
     * tadpole.
     */
    protected void m_8024_() {
        this.m_9236_().m_46473_().m_6180_("tadpoleBrain");
        this.m_9236_().m_46473_().m_7238_();
        this.m_9236_().m_46473_().m_6180_("tadpoleActivityUpdate");
        this.m_9236_().m_46473_().m_7238_();
        super.m_8024_();
    }

    protected void reassessTameGoals() {
    }

    /**
     * Marks the mob tame, which raises f_22281_ to 7 through setTame, and stores the player's UUID
     * as owner; the client-side owner id is filled in later by m_8107_.
     */
    public void tame(Player player) {
        this.setTame(true);
        this.setOwnerUUID(player.m_20148_());
    }

    /**
     * Age in ticks at which m_218710_ converts the tadpole; Math.abs(-24000) evaluates to 24000.
     * It is a mutable static, so changing it affects every tadpole at once.
     */
    @VisibleForTesting
    public static int ticksToBeFrog = Math.abs(-24000);
    public static float HITBOX_WIDTH = 1.0F;
    public static float HITBOX_HEIGHT = 0.8F;
    /**
     * Growth counter in ticks, kept as a plain unsynced field; the server advances it and it is
     * saved under Age.
     */
    private int age;
    /**
     * Command flag set by setChangeType. It is separate from the synced sitting-pose bit, which
     * load and the wander check in m_8107_ update on their own.
     */
    private boolean orderedToSit;

    public boolean isTame() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 4) != 0;
    }

    @Override
    public boolean isInSittingPose() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0;
    }

    /**
     * Compares by identity with the resolved owner, so a player only counts when m_269323_ finds
     * that exact entity; a null argument matches when no owner resolves.
     */
    public boolean isOwnedBy(LivingEntity livingEntity) {
        return livingEntity == this.m_269323_();
    }

    public boolean isOrderedToSit() {
        return this.orderedToSit;
    }

    public void setOwnerUUID(@javax.annotation.Nullable UUID uuid) {
        this.f_19804_.m_135381_(DATA_OWNER_UUID_ID, Optional.ofNullable(uuid));
    }

    @Nullable
    public UUID m_21805_() {
        return this.f_19804_.m_135370_(DATA_OWNER_UUID_ID).orElse(null);
    }

    /**
     * Sets or clears bit value 4 while keeping the other bits, then sets attribute f_22281_ to 7
     * when tamed or back to the base 2 when not. Example: flags 1 (sitting) become 5 on taming and
     * 1 again on untaming, because -5 is the mask with only bit value 4 cleared.
     */
    public void setTame(boolean tamed) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (tamed) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 4));
            this.m_21051_(Attributes.f_22281_).m_22100_(7.0D);
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -5));
            this.m_21051_(Attributes.f_22281_).m_22100_(2.0D);
        }

        this.reassessTameGoals();
    }

    /**
     * A tame tadpole with a resolvable owner reports the owner's team, so team checks put it on
     * the owner's side; otherwise the default team is used.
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
    public void setOrderedToSit(boolean sitting) {
        this.orderedToSit = sitting;
    }

    /**
     * Works like setTame but on bit value 1; -2 is the mask that clears only that bit.
     */
    public void setInSittingPose(boolean sitting) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (sitting) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 1));
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -2));
        }

    }

    public void setHomePos(BlockPos homePos) {
        this.f_19804_.m_135381_(HOME_POS, homePos);
    }

    public BlockPos getHomePos() {
        return this.f_19804_.m_135370_(HOME_POS);
    }

    public boolean isGoingHome(){
        return this.f_19804_.m_135370_(GOING_HOME);
    }

    public void setGoingHome(boolean goingHome){
        this.f_19804_.m_135381_(GOING_HOME, goingHome);
    }

    @Override
    public boolean isWander() {
        return this.m_20088_().m_135370_(IS_WANDER);
    }

    public void setWander(boolean wander) {
        this.m_20088_().m_135381_(IS_WANDER, wander);
    }

    @Override
    @Nullable
    public LivingEntity m_269323_() {
        if (!this.m_9236_().f_46443_) {
            UUID uuid = this.m_21805_();
            return uuid == null ? null : getLivingEntityByUUID(this.m_9236_(), uuid);
        }else{
            int id = this.getOwnerId();
            return id <= -1 ? null : (this.m_9236_().m_6815_(this.getOwnerId()) instanceof LivingEntity livingEntity && livingEntity != this ? livingEntity : null);
        }
    }
    public int getOwnerId() {
        return this.f_19804_.m_135370_(DATA_OWNER_ID);
    }

    public void setOwnerId(int id) {
        this.f_19804_.m_135381_(DATA_OWNER_ID, id);
    }


    public static LivingEntity getLivingEntityByUUID(Level level, UUID uuid){
        return getLivingEntityByUUID(level.m_7654_(), uuid);
    }

    /**
     * Walks every level of the server and returns the first LivingEntity found with the UUID; a
     * match that is not living is skipped and the search goes on. A null UUID or a null server
     * gives null.
     */
    public static LivingEntity getLivingEntityByUUID(MinecraftServer serverWorld, UUID uuid){
        if(uuid != null && serverWorld != null){
            for (ServerLevel world : serverWorld.m_129785_()) {
                Entity entity = world.m_8791_(uuid);
                if(entity instanceof LivingEntity livingEntity){
                    return livingEntity;
                }
            }
        }
        return null;
    }

    public int getFrogType(){
        return this.f_19804_.m_135370_(FROG_TYPE);
    }

    public void setFrogType(int frogType){
        this.f_19804_.m_135381_(FROG_TYPE, frogType);
    }

    /**
     * Home position is stored as three separate ints, and Owner is written only when a UUID is
     * set, so load can tell owned tadpoles from unowned ones. m_6872_ reuses this method to fill
     * bucket item tags.
     */
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("FrogType", getFrogType());
        tag.m_128379_("IsWander", this.isWander());
        tag.m_128379_("IsGoingHome", this.isGoingHome());
        tag.m_128405_("HomePosX", this.getHomePos().m_123341_());
        tag.m_128405_("HomePosY", this.getHomePos().m_123342_());
        tag.m_128405_("HomePosZ", this.getHomePos().m_123343_());
        tag.m_128405_("Age", this.age);
        if (m_21805_() != null) {
            tag.m_128362_("Owner", m_21805_());
        }
        tag.m_128379_("Sitting", this.orderedToSit);
    }

    /**
     * Reads the same keys m_7380_ writes; missing int and boolean keys read as 0 or false, so a
     * tag without them gives frog type 0 rather than the default 1 and a home at 0,0,0.
     */
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        setFrogType(tag.m_128451_("FrogType"));
        setWander(tag.m_128471_("IsWander"));
        setGoingHome(tag.m_128471_("IsGoingHome"));
        int x = tag.m_128451_("HomePosX");
        int y = tag.m_128451_("HomePosY");
        int z = tag.m_128451_("HomePosZ");
        setHomePos(new BlockPos(x,y,z));
        UUID uuid;
        // When Owner is not stored as a UUID, its string value goes through OldUsersConverter. Any
        // UUID found then makes the tadpole tame, and a throw while applying it leaves it untamed.
        if (tag.m_128403_("Owner")) {
            uuid = tag.m_128342_("Owner");
        } else {
            String s = tag.m_128461_("Owner");
            uuid = OldUsersConverter.m_11083_(this.m_20194_(), s);
        }

        if (uuid != null) {
            try {
                this.setOwnerUUID(uuid);
                this.setTame(true);
            } catch (Throwable throwable) {
                this.setTame(false);
            }
        }

        // The command flag and the synced sitting pose are restored together, so clients see the
        // pose that was saved.
        this.orderedToSit = tag.m_128471_("Sitting");
        this.setInSittingPose(this.orderedToSit);

        // Going through m_218710_ instead of assigning the field means a saved age already at or
        // past ticksToBeFrog runs the conversion check straight away.
        this.m_218710_(tag.m_128451_("Age"));
    }

    /**
     * Returns false whenever the command mode is 3 (ordered to sit while wandering); otherwise it
     * returns whatever the superclass decides.
     */
    public boolean m_6072_() {
        return super.m_6072_() && this.getChangeType() != 3;
    }

    /**
     * Registers every synced value with its default: frog type 1, owner id -1 meaning unknown, not
     * wandering or going home, no flag bits and no owner UUID.
     */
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

    public void m_8107_() {
        super.m_8107_();
        // Copies the server-resolved owner's entity id into the synced owner id once, while it is
        // still -1, so the client branch of m_269323_ has an id to look up.
        if(m_269323_() != null && this.getOwnerId() == -1){
            this.setOwnerId(m_269323_().m_19879_());
        }

        // On the server a wandering tadpole never keeps the sitting pose, so mode 3 shows no
        // sitting pose even though orderedToSit is true.
        if(this.isWander() && this.isInSittingPose() && !this.m_9236_().f_46443_){
            this.setInSittingPose(false);
        }

        // m_188503_(900) == 1 hits one value out of 900, so about once every 900 calls the tadpole
        // heals 3 while f_20919_ is 0.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_( 3.0F);
        }
        // Age advances by one per call on the server only; after 24000 such calls m_218710_
        // converts the tadpole.
        if(!this.m_9236_().f_46443_) {
            this.m_218710_(this.age + 1);
        }
        // Drops the current target when it is no longer alive, or when it is a player for whom
        // m_7500_ or m_5833_ is true.
        if(m_5448_() != null && (!m_5448_().m_6084_() || (m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())))) {
            this.m_6710_(null);
        }
    }

    /**
     * On the client this only predicts a result and returns early, unless the tadpole is tame, the
     * player is not sneaking and m_6162_ is true; in that case it falls through to the logic
     * below.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        itemstack.m_41720_();
        if (this.m_9236_().f_46443_) {
            // By precedence the last operand is (food and not tame), so the client reports CONSUME
            // for any click by the owner or on a tame tadpole, and for a pink slime ball held
            // toward an untamed one.
            boolean shouldConsume = this.isOwnedBy(player) || this.isTame() || this.m_218726_(itemstack) && !this.isTame();
            boolean feedChild = this.isTame() && !player.m_6144_() && this.m_6162_();
            if (!feedChild) {
                return shouldConsume ? InteractionResult.CONSUME : InteractionResult.PASS;
            }
        }
        if(this.isTame()){
            // Any player, not only the owner, who feeds a pink slime ball to a tame tadpole
            // without sneaking first heals it by 5 if it is hurt; only at full health does the
            // ball go toward growth.
            if (!player.m_6144_() && this.m_218726_(itemstack)) {

                if (this.m_21223_() < this.m_21233_()) {
                    this.m_5634_(5.0F);
                    if (!player.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                    }

                    this.m_146852_(GameEvent.f_157806_, this);
                    return InteractionResult.SUCCESS;
                }

                // At full health the food speeds up growth through m_218690_, and m_19078_ picks
                // the result from the side.
                this.m_218690_(player, itemstack);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            } else {
                InteractionResult actionresulttype = super.m_6071_(player, hand);
                // When the superclass does not take the click, or m_6162_ is true, the owner
                // cycles the mode 1 to 2 to 3 to 4 and back to 1, so a tadpole in mode 4 returns
                // to 1. The cycle is skipped while m_20160_ is true, but the click still counts as
                // handled.
                if (!actionresulttype.m_19077_() || this.m_6162_()) {
                    if (this.isOwnedBy(player)) {
                        if(!this.m_20160_()){
                            int type = this.getChangeType() + 1;
                            if(type > 4){
                                type = 1;
                            }
                            this.setChangeType(type, player);
                        }
                        return InteractionResult.SUCCESS;
                    }
                }

                return actionresulttype;
            }
        }else if (this.m_218726_(itemstack)) {
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            if (this.f_19796_.m_188503_(4) == 1) {
                this.tame(player);
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                this.setChangeType(1, player);
                this.m_9236_().m_7605_(this, (byte)7);
            } else {
                this.m_9236_().m_7605_(this, (byte)6);
            }

            return InteractionResult.SUCCESS;

        }else{
            return super.m_6071_(player, hand);
        }
    }

    /**
     * Encodes the two command flags as one number: sitting 1, not sitting 2, sitting while
     * wandering 3, not sitting while wandering 4. Example: orderedToSit false and wander true
     * gives 2 + 2 = 4.
     */
    public int getChangeType() {
        return (this.isOrderedToSit() ? 1 : 2) + (this.isWander() ? 2 : 0);
    }

    /**
     * Passes the mode through Mth.m_14045_ with bounds 1 and 4, then sets the two flags to the
     * pair that getChangeType decodes back to the same number. The synced wander flag is written
     * only when m_5776_ is false, and each mode stops navigation, clears the target and resets
     * f_20899_. Mode 3 also makes the current block the home position.
     */
    public void setChangeType(int type) {
        type = Mth.m_14045_(type, 1, 4);
        switch (type){
            case 1:
                this.setOrderedToSit(true);
                if(!this.m_9236_().m_5776_()) {
                    this.setWander(false);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                break;
            case 2:
                this.setOrderedToSit(false);
                if(!this.m_9236_().m_5776_()){
                    this.setWander(false);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                break;
            case 3:
                this.setOrderedToSit(true);
                if(!this.m_9236_().m_5776_()){
                    this.setWander(true);
                    this.setHomePos(this.m_20183_());
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                break;
            case 4:
                this.setOrderedToSit(false);
                if(!this.m_9236_().m_5776_()){
                    this.setWander(true);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                break;
            default:
                break;
        }
    }

    /**
     * Also tells a server-side player the new mode through the translation key talk.braviren.pose_
     * followed by the number, with the tadpole's name as argument; on the client only the flags
     * change.
     */
    public void setChangeType(int type, Player player) {
        this.setChangeType(type);
        if(!this.m_9236_().m_5776_() && player instanceof ServerPlayer servPlayer){
            servPlayer.m_213846_(Component.m_237110_("talk.braviren.pose_" + type, this.m_5446_()).m_130940_(ChatFormatting.WHITE));
        }
    }

    /**
     * Spawns seven particles around the body with small random velocities, using f_123750_ on
     * success and f_123762_ on failure.
     */
    protected void spawnTamingParticles(boolean success) {
        ParticleOptions particleoptions = ParticleTypes.f_123750_;
        if (!success) {
            particleoptions = ParticleTypes.f_123762_;
        }

        for(int i = 0; i < 7; ++i) {
            double d0 = this.f_19796_.m_188583_() * 0.02D;
            double d1 = this.f_19796_.m_188583_() * 0.02D;
            double d2 = this.f_19796_.m_188583_() * 0.02D;
            this.m_9236_().m_7106_(particleoptions, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), d0, d1, d2);
        }

    }

    protected void spawnHealParticles() {
        ParticleOptions particleoptions = ParticleTypes.f_123748_;

        for(int i = 0; i < 7; ++i) {
            double d0 = this.f_19796_.m_188583_() * 0.02D;
            double d1 = this.f_19796_.m_188583_() * 0.02D;
            double d2 = this.f_19796_.m_188583_() * 0.02D;
            this.m_9236_().m_7106_(particleoptions, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), d0, d1, d2);
        }

    }

    protected void m_8025_() {
        super.m_8025_();
        DebugPackets.m_133695_(this);
    }

    public boolean m_27487_() {
        return true;
    }

    public void m_27497_(boolean fromBucket) {
    }

    /**
     * Bucketing copies the full save data into the item's tag after Bucketable.m_148822_, so
     * owner, age, home and mode survive; m_142278_ reads them back through the load method.
     */
    public void m_6872_(ItemStack itemStack) {
        Bucketable.m_148822_(this, itemStack);
        CompoundTag compoundtag = itemStack.m_41784_();
        this.m_7380_(compoundtag);
        itemStack.m_41739_(compoundtag);
    }

    public void m_142278_(CompoundTag tag) {
        Bucketable.m_148825_(this, tag);
        this.m_7378_(tag);
    }

    public ItemStack m_28282_() {
        return new ItemStack(BravirenVillageItems.WONDERLAND_GIANT_FROG_TADPOLE_BUCKET.get());
    }

    public SoundEvent m_142623_() {
        return SoundEvents.f_215674_;
    }

    /**
     * Pink slime balls are the only food: they tame, heal and grow the tadpole.
     */
    private boolean m_218726_(ItemStack itemStack) {
        return Ingredient.m_43929_(new ItemLike[]{BravirenVillageItems.PINK_SLIME_BALL.get()}).test(itemStack);
    }

    /**
     * Uses up the item unless f_35937_ is set for the player, then adds growth: m_218723_ gives
     * the ticks left, AgeableMob.m_216967_ turns that into seconds, and m_218700_ turns seconds
     * back into ticks.
     */
    private void m_218690_(Player player, ItemStack itemStack) {
        this.m_218705_(player, itemStack);
        this.m_218700_(AgeableMob.m_216967_(this.m_218723_()));
        this.m_9236_().m_7106_(ParticleTypes.f_123748_, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), (double)0.0F, (double)0.0F, (double)0.0F);
    }

    private void m_218705_(Player player, ItemStack itemStack) {
        if (!player.m_150110_().f_35937_) {
            itemStack.m_41774_(1);
        }

    }

    private int m_218721_() {
        return this.age;
    }

    /**
     * Converts seconds to ticks at 20 per second; for example, 30 seconds adds 600 to age.
     */
    private void m_218700_(int seconds) {
        this.m_218710_(this.age + seconds * 20);
    }

    /**
     * Every age change in this class passes through here, so reaching ticksToBeFrog by a normal
     * tick, a feeding jump or a loaded value converts the tadpole the same way.
     */
    private void m_218710_(int newAge) {
        this.age = newAge;
        if (this.age >= ticksToBeFrog) {
            this.m_218722_();
        }

    }

    // Replaces this tadpole with a grown frog, carrying over owner, name and frog type.
    private void m_218722_() {
        // Conversion happens only on a server level. The frog takes the tadpole's position and
        // rotation, is initialized as a CONVERSION spawn and is added to the level before
        // m_146870_ removes the tadpole; if the entity type returns null, the tadpole stays and
        // keeps aging.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            WonderlandGiantFrogEntity entity = (WonderlandGiantFrogEntity) BravirenVillageEntityType.WONDERLAND_GIANT_FROG.get().m_20615_(this.m_9236_());
            if (entity != null) {
                entity.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), this.m_146909_());
                entity.m_6518_(serverLevel, this.m_9236_().m_6436_(entity.m_20183_()), MobSpawnType.CONVERSION, (SpawnGroupData)null, (CompoundTag)null);
                ((Mob)entity).m_21557_(this.m_21525_());
                if (this.m_8077_()) {
                    entity.m_6593_(this.m_7770_());
                    entity.m_20340_(this.m_20151_());
                }
                ((Mob)entity).m_21530_();
                // Tame state moves over by UUID, while the player-specific call runs only when the
                // owner resolves to a Player.
                if (this.isTame()) {
                    entity.m_21816_(this.m_21805_());
                    entity.m_7105_(true);
                    if(this.m_269323_() instanceof  Player player){
                        entity.m_21828_(player);
                    }
                    entity.m_21839_(true);
                }
                entity.setFrogType(this.getFrogType());
                this.m_5496_(SoundEvents.f_215760_, 0.15F, 1.0F);
                serverLevel.m_47205_(entity);
                this.m_146870_();
            }

        }
    }




    /**
     * Ticks left until conversion, never negative: age 20000 gives 4000 and age 25000 gives 0.
     */
    private int m_218723_() {
        return Math.max(0, ticksToBeFrog - this.age);
    }

    public boolean m_6149_() {
        return false;
    }

    /**
     * Receives event bytes such as those broadcast by the taming branch of m_6071_: 7 shows
     * success particles, 6 failure particles and 11 heal particles; other bytes go to the
     * superclass.
     */
    public void m_7822_(byte id) {
        if (id == 7) {
            this.spawnTamingParticles(true);
        } else if (id == 6) {
            this.spawnTamingParticles(false);
        } else if (id == 11) {
            this.spawnHealParticles();
        } else {
            super.m_7822_(id);
        }

    }

    /**
     * A tame tadpole treats its owner as allied and otherwise defers to the owner's own check, so
     * the owner's allies count too; without a resolvable owner the default applies.
     */
    public boolean m_7307_(Entity entity) {
        if (this.isTame()) {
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
     * Never true for its owner, whatever the superclass says.
     */
    public boolean m_6779_(LivingEntity livingEntity) {
        return !this.isOwnedBy(livingEntity) && super.m_6779_(livingEntity);
    }

    public boolean wantsToAttack(LivingEntity target, LivingEntity owner) {
        return AttackFind.wantsToAttack(this, target, owner);
    }

    /**
     * For sources where m_6673_ is true the call only goes to the superclass. Otherwise a hit that
     * lands on a tadpole in mode 1 moves it to mode 2 on the server, and the owner is told when
     * the owner is a Player.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return super.m_6469_(source, amount);
        } else {
            boolean flag = super.m_6469_(source, amount);
            if (flag && !this.m_9236_().m_5776_() && this.getChangeType() == 1) {
                if(this.m_269323_() instanceof Player player){
                    this.setChangeType(2, player);
                }else{
                    this.setChangeType(2);
                }
            }

            return flag;
        }
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @org.jetbrains.annotations.Nullable SpawnGroupData spawnGroupData, @org.jetbrains.annotations.Nullable CompoundTag tag) {

        // The spawn position becomes the home position, which stays the saved home until a mode 3
        // command replaces it.
        this.setHomePos(this.m_20183_());

        return super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
    }

    @Override
    public void m_6667_(DamageSource source) {
        // The death message is taken before the superclass handles death. It is then sent to the
        // owner only when f_20890_ is set, on the server, with game rule f_46142_ on and an owner
        // that is a ServerPlayer.
        Component deathmessage = this.m_21231_().m_19293_();
        super.m_6667_(source);
        if(this.f_20890_ && !this.m_9236_().f_46443_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46142_) && this.m_269323_() instanceof ServerPlayer){
            this.m_269323_().m_213846_(deathmessage);
        }
    }


}
