/*
 * Defines a tameable neutral golem that its owner switches between four behaviour modes: sitting,
 * following, wandering around a stored home, and wandering freely. The mode is not stored as one
 * value. It is derived from the plain orderedToSit field and the synced IS_WANDER flag, and
 * setChangeType writes both back, so interaction, damage and loading all steer behaviour through
 * that pair. Ownership is a synced UUID. On the server it is resolved by searching every server
 * level; on clients it is resolved from a synced numeric id that the per-tick update fills on the
 * server. Incoming damage is filtered by source and divided by a configured toughness unless the
 * attack counts as a meror attack.
 */
package com.braviren.jerotesvillage.entity.Neutral.MerorMachine;

import com.braviren.braviren.entity.ChangePoseAbout;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.entity.TameMobEntity;
import com.braviren.braviren.goal.BravirenChangeFollowMobOwnerGoal;
import com.braviren.braviren.goal.BravirenChangeFollowOwnerGoal;
import com.braviren.braviren.goal.BravirenChangeHelpMobOwnerGoal;
import com.braviren.braviren.goal.BravirenChangeOwnerHurtByTargetGoal;
import com.braviren.braviren.goal.BravirenChangeOwnerHurtTargetGoal;
import com.braviren.braviren.goal.BravirenChangeSitWhenOrderedToGoal;
import com.braviren.braviren.goal.BravirenHelpAlliesGoal;
import com.braviren.braviren.goal.BravirenHelpSameFactionGoal;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Boss.Biome.SecondRounderGolemEntity;
import com.braviren.jerotesvillage.entity.Neutral.Zsiein.ZsieinEntity;
import com.braviren.jerotesvillage.entity.in.HasHomePosEntity;
import com.braviren.jerotesvillage.goal.BaseTamableAnimalGoHomeGoal;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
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
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

import org.jetbrains.annotations.NotNull;

public class MerorMachineEntity extends AbstractGolem implements NeutralMob, ChangePoseAbout, HasHomePosEntity, OwnableEntity, TameMobEntity, BravirenEntity {

    /**
     * Numeric owner id used by clients in m_269323_. It starts at -1, which that method reads as
     * no owner, and m_8107_ fills it on the server once the owner resolves by UUID.
     */
    protected static final EntityDataAccessor<Integer> DATA_OWNER_ID = SynchedEntityData.m_135353_(MerorMachineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Home block for the go-home goal. m_6518_ sets it to the spawn block, mode 3 sets it to the
     * current block, and it is saved as three separate ints.
     */
    public static final EntityDataAccessor<BlockPos> HOME_POS = SynchedEntityData.m_135353_(MerorMachineEntity.class, EntityDataSerializers.f_135038_);
    /**
     * Second half of the mode pair with orderedToSit. setChangeType writes it only on the server;
     * loading writes it directly.
     */
    private static final EntityDataAccessor<Boolean> IS_WANDER = SynchedEntityData.m_135353_(MerorMachineEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> GOING_HOME = SynchedEntityData.m_135353_(MerorMachineEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Bit flags: 4 marks tamed and 1 marks the sitting pose. Each setter masks a single bit so the
     * other bit survives.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(MerorMachineEntity.class, EntityDataSerializers.f_135027_);
    /**
     * Owner UUID, stored empty when there is no owner; m_21805_ turns empty back into null.
     */
    protected static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID_ID = SynchedEntityData.m_135353_(MerorMachineEntity.class, EntityDataSerializers.f_135041_);

    /**
     * Animation id. A change to 0 seen on the client stops every animation in m_7350_, and m_8107_
     * sets it to 0 when ANIM_TICK runs down to 0.
     */
    protected static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(MerorMachineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Server-side countdown in ticks for the current animation. It is saved under AnimTick and
     * stops at -1.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(MerorMachineEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Both move controls are built once. m_8107_ swaps one of them into the active control each
     * tick, depending on whether the eyes are in water.
     */
    public MoveControl moveControls;
    public MoveControl moveWaterControls;
    /**
     * Built lazily by m_21573_ the first time it is needed and reused afterwards. m_8107_ drives
     * it only while it exists.
     */
    private AmphibiousPathNavigation waterNavigation;
    /**
     * Held only in this field, not in synced data, so each side keeps its own copy. It is saved as
     * Sitting and supplies the sit half of getChangeType.
     */
    private boolean orderedToSit;
    public MerorMachineEntity(EntityType<? extends MerorMachineEntity> type, Level worldIn) {
        super(type, worldIn);
        moveControls = new MoveControl(this);
        moveWaterControls = new SmoothSwimmingMoveControl(this, 85, 10, 0.2F, 1.0F, true);
        this.reassessTameGoals();
        this.m_21530_();
    }

    /**
     * Picks the navigator on every call. When m_275832_ is a Mob, the inherited navigator is used.
     * Otherwise, while m_20069_ holds, the cached AmphibiousPathNavigation is returned, built on
     * first use, and the inherited one is used in all other cases.
     */
    @Override
    public @NotNull PathNavigation m_21573_() {
        Entity entity = m_275832_();
        if(entity instanceof Mob) {
            return super.m_21573_();
        }
        if (this.m_20069_()) {
            if (this.waterNavigation == null) {
                this.waterNavigation = new AmphibiousPathNavigation(this, this.m_9236_());
            }
            return this.waterNavigation;
        }
        return super.m_21573_();
    }

    /**
     * Faction test used by the faction goals. Anything that is not a LivingEntity, null included,
     * never belongs to this faction.
     */
    public boolean isFactionWith(Entity entity) {
        if (entity instanceof LivingEntity livingEntity){
            return OtherEntityFactionFind.isFactionMerorMachine(livingEntity);
        }
        return false;
    }

    public String getFactionTypeName() {
        return "meror_machine";
    }

    /**
     * Lower numbers win in each selector. Priority 1 sits when ordered; priority 3 follows the
     * owner, follows a mob owner, or goes home. Targets come first from same-faction, ally and
     * owner fights (1 and 2), then Zsiein and players (3), and anger resets last (4).
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new BravirenChangeSitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(3, new BravirenChangeFollowOwnerGoal(this, 1.3, 5.0F, 1.0F, false));
        this.f_21345_.m_25352_(3, new BravirenChangeFollowMobOwnerGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new BaseTamableAnimalGoHomeGoal(this, 1.0D));


        // The predicate only asks for a LivingEntity, which the goal's class argument already
        // ensures, so every candidate passes it.
        this.f_21346_.m_25352_(1, new BravirenHelpSameFactionGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(1, new BravirenHelpAlliesGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(1, new BravirenChangeHelpMobOwnerGoal(this));
        this.f_21346_.m_25352_(1, new BravirenChangeOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new BravirenChangeOwnerHurtTargetGoal(this));

        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, ZsieinEntity.class, true));
        // Player targets are checked with a random interval of 10, must be visible, and are
        // accepted only when m_21674_ returns true for them.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, true));

    }

    @Override
    public boolean m_6573_(Player player) {
        return false;
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    /**
     * The given motion multiplier is ignored; only m_183634_ is called.
     */
    @Override
    public void m_7601_(BlockState blockState, Vec3 motionMultiplier) {
        this.m_183634_();
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    /**
     * Empty hook, run at construction and by setTame, so the goals from m_8099_ are not rebuilt
     * when taming changes.
     */
    protected void reassessTameGoals() {}

    /**
     * Sets the tame bit, then stores the player's UUID as owner. The numeric owner id is left for
     * m_8107_ to fill.
     */
    public void tame(Player player) {
        this.setTame(true);
        this.setOwnerUUID(player.m_20148_());
    }

    /**
     * Water never drowns the machine; other fluid types fall back to the inherited rule.
     */
    public boolean canDrownInFluidType(FluidType type) {
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    /**
     * While m_21515_ holds and m_20069_ or m_20077_ holds, the machine moves itself through the
     * fluid with its own damping. Otherwise it uses the inherited travel.
     */
    public void m_7023_(Vec3 travelVector) {
        if (this.m_21515_() && (this.m_20069_() || this.m_20077_())) {
            this.m_19920_(this.m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // Damps velocity to 70% every tick, so a speed of 1.0 becomes 0.7 and then 0.49 and
            // quickly settles.
            this.m_20256_(this.m_20184_().m_82490_(0.7D));
            if (this.m_5448_() == null) {
                // With no target it also drifts down by 0.005 per tick.
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(travelVector);
            // specialAction returns false here, so this branch runs only where it returns true. It
            // keeps vertical speed and cuts horizontal speed to 5%, so 0.4 becomes 0.02.
            if(specialAction()){
                this.m_20256_(this.m_20184_().m_82542_(0.05, 1, 0.05));
            }

        }
    }


    public boolean m_6060_() {
        return false;
    }

    public boolean specialAction() {
        return false;
    }

    /**
     * Tests bit 4. For flags 5, 5 & 4 = 4, so the machine counts as tamed.
     */
    public boolean isTame() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 4) != 0;
    }


    public boolean isInSittingPose() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0;
    }

    /**
     * Compares by identity with the resolved owner. When no owner resolves, only a null argument
     * matches.
     */
    public boolean isOwnedBy(LivingEntity entity) {
        return entity == this.m_269323_();
    }

    public boolean isOrderedToSit() {
        return orderedToSit;
    }

    /**
     * A null UUID is stored as an empty Optional, which m_21805_ reads back as null.
     */
    public void setOwnerUUID(@Nullable UUID pUniqueId) {
        this.m_20088_().m_135381_(DATA_OWNER_UUID_ID, Optional.ofNullable(pUniqueId));
    }

    @Nullable
    public UUID m_21805_() {
        return this.m_20088_().m_135370_(DATA_OWNER_UUID_ID).orElse(null);
    }

    /**
     * Sets or clears only bit 4. For flags 5, clearing gives 5 & -5 = 1, so the sitting bit is
     * kept. reassessTameGoals is then rerun.
     */
    public void setTame(boolean pTamed) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (pTamed) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 4));
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -5));
        }
        this.reassessTameGoals();
    }

    /**
     * A tamed machine whose owner resolves reports the owner's team. m_7307_ and m_6779_ compare
     * that team. Otherwise the inherited team is used.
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

    public void setOrderedToSit(boolean pOrderedToSit) {
        this.orderedToSit = pOrderedToSit;
    }

    /**
     * -2 clears only bit 1, so flags 5 become 4 and stay tamed.
     */
    public void setInSittingPose(boolean pSitting) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (pSitting) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 1));
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -2));
        }
    }

    @Override
    public void setHomePos(BlockPos blockPos) {
        this.f_19804_.m_135381_(HOME_POS, blockPos);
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
    public void setGoingHome(boolean value) {
        this.f_19804_.m_135381_(GOING_HOME, value);
    }


    /**
     * Server and client resolve the owner differently. The server searches by the synced UUID
     * across all server levels; the client looks up the synced numeric id in its own level.
     */
    @Nullable
    public LivingEntity m_269323_() {
        if (!this.m_9236_().f_46443_) {
            UUID uuid = this.m_21805_();
            return uuid == null ? null : getLivingEntityByUUID(this.m_9236_(), uuid);
        } else {
            int ownerId = this.getOwnerId();
            // Ids of -1 or lower mean no owner. An id that resolves to this entity itself is
            // rejected, so the machine never owns itself.
            return ownerId <= -1 ? null : (this.m_9236_().m_6815_(this.getOwnerId()) instanceof LivingEntity livingEntity && livingEntity != this ? livingEntity : null);
        }
    }

    public int getOwnerId() {
        return this.f_19804_.m_135370_(DATA_OWNER_ID);
    }

    public void setOwnerId(int id) {
        this.f_19804_.m_135381_(DATA_OWNER_ID, id);
    }

    @Nullable
    public static LivingEntity getLivingEntityByUUID(Level worldIn, UUID uuidIn) {
        return getLivingEntityByUUID(worldIn.m_7654_(), uuidIn);
    }

    @Nullable
    public static LivingEntity getLivingEntityByUUID(@Nullable MinecraftServer serverIn, UUID uuidIn) {
        if (uuidIn != null && serverIn != null) {
            for(ServerLevel serverWorld : serverIn.m_129785_()) {
                Entity entity = serverWorld.m_8791_(uuidIn);
                if (entity instanceof LivingEntity) {
                    return (LivingEntity)entity;
                }
            }
        }

        return null;
    }

    @Override
    public boolean isWander() {
        return this.m_20088_().m_135370_(IS_WANDER);
    }

    public void setWander(boolean value) {
        this.m_20088_().m_135381_(IS_WANDER, value);
    }

    public void setAnimTick(int tick) {
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * Converts a name to an id through getAnimationState, which returns 0 for every name here, so
     * this always sets state 0.
     */
    public void setAnimationState(String input) {
        this.setAnimationState(getAnimationState(input));
    }

    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }

    public int getAnimationState(String animation) {
        return 0;
    }

    public List<AnimationState> getAllAnimations(){
        List<AnimationState> list = new ArrayList<>();
        return list;
    }

    /**
     * Stops every animation from getAllAnimations except the one passed in, compared by identity.
     */
    public void stopMostAnimation(AnimationState exception){
        for (AnimationState state:getAllAnimations()){
            if (state != exception){
                state.m_216973_();
            }
        }
    }

    public void stopAllAnimation(){
        for (AnimationState state:getAllAnimations()){
            state.m_216973_();
        }
    }


    /**
     * Writes the wander flag, going-home flag, home, animation tick, owner and sit order, then the
     * anger data through m_21678_. m_7378_ reads the same keys back.
     */
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128379_("IsWander", this.isWander());
        pCompound.m_128379_("IsGoingHome", this.isGoingHome());
        // Home is stored as three int keys, which m_7378_ rebuilds into one BlockPos.
        pCompound.m_128405_("HomePosX", this.getHomePos().m_123341_());
        pCompound.m_128405_("HomePosY", this.getHomePos().m_123342_());
        pCompound.m_128405_("HomePosZ", this.getHomePos().m_123343_());
        pCompound.m_128405_("AnimTick", this.getAnimTick());
        // Owner is written only when a UUID is present.
        if (this.m_21805_() != null) {
            pCompound.m_128362_("Owner", this.m_21805_());
        }

        // Only the sit order is saved. m_7378_ rebuilds the sitting pose from it.
        pCompound.m_128379_("Sitting", this.orderedToSit);
        this.m_21678_(pCompound);
    }


    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.setWander(pCompound.m_128471_("IsWander"));
        this.setGoingHome(pCompound.m_128471_("IsGoingHome"));

        // Missing keys read as 0 through CompoundTag's defaults, so a save without them gets a
        // home at 0, 0, 0.
        int i = pCompound.m_128451_("HomePosX");
        int j = pCompound.m_128451_("HomePosY");
        int k = pCompound.m_128451_("HomePosZ");
        this.setHomePos(new BlockPos(i, j, k));

        this.setAnimTick(pCompound.m_128451_("AnimTick"));

        UUID uuid;
        // A stored UUID is used directly. Otherwise the string form goes through
        // OldUsersConverter, and a null result leaves the tame state untouched.
        if (pCompound.m_128403_("Owner")) {
            uuid = pCompound.m_128342_("Owner");
        } else {
            String s = pCompound.m_128461_("Owner");
            uuid = OldUsersConverter.m_11083_(this.m_20194_(), s);
        }

        // Any resolved UUID makes the machine tame. If storing it throws, the tame bit is cleared
        // instead.
        if (uuid != null) {
            try {
                this.setOwnerUUID(uuid);
                this.setTame(true);
            } catch (Throwable throwable) {
                this.setTame(false);
            }
        }

        // IS_WANDER was loaded above, so setting orderedToSit here completes the mode pair. The
        // pose bit is copied from the sit order.
        this.orderedToSit = pCompound.m_128471_("Sitting");
        this.setInSittingPose(this.orderedToSit);
        this.m_147285_(this.m_9236_(), pCompound);
    }

    /**
     * Same as the inherited result, except in mode 3 (wander around home), where it is always
     * false.
     */
    @Override
    public boolean m_6072_() {
        return super.m_6072_() && getChangeType() != 3;
    }

    /**
     * Registers every synced value with its default before any getter can read it. The owner id
     * starts at -1 and the owner UUID empty, which the owner lookups read as no owner.
     */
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

    @Override
    public void m_7350_(EntityDataAccessor<?> accessor) {
        // Only on the client: when ANIM_STATE changes to 0, every listed animation is stopped.
        // Other ids reach no case here.
        if (ANIM_STATE.equals(accessor) && this.m_9236_().m_5776_()) {
            switch ((Integer)this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0:
                    this.stopAllAnimation();
                    break;
            }

        }


        super.m_7350_(accessor);
    }

    /**
     * The client only predicts a result. On the server, the owner of a tamed machine can repair it
     * or cycle its mode, and an untamed machine can be tamed or repaired. Any other case falls
     * back to inherited handling or to the default result.
     */
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack playerItem = player.m_21120_(hand);
        // Default result. A player who does not own a tamed machine falls through every branch and
        // gets this value.
        InteractionResult retval = InteractionResult.m_19078_(this.m_9236_().m_5776_());
        playerItem.m_41720_();
        if (this.m_9236_().m_5776_()) {
            // Client prediction: PASS unless the player owns this tamed machine.
            retval = !this.isTame() || !this.isOwnedBy(player) ? InteractionResult.PASS : InteractionResult.m_19078_(this.m_9236_().m_5776_());
        } else {
            if (this.isTame()) {
                if (this.isOwnedBy(player)) {
                    // An owner holding a meror or refined meror ingot repairs the machine unless
                    // m_6144_ holds. Otherwise the click cycles the mode.
                    if (!player.m_6144_() && (playerItem.m_204117_(ItemTags.create(new ResourceLocation("forge:ingots/meror_metal"))) || playerItem.m_204117_(ItemTags.create(new ResourceLocation("forge:ingots/refine_meror_metal"))))) {
                        this.repair(player, playerItem);
                        return super.m_6071_(player, hand);
                    }

                    if (!this.m_20160_()) {
                        // Cycles the mode 1 -> 2 -> 3 -> 4 -> 1. Mode 4 gives 5, which wraps to 1.
                        // The step is skipped while m_20160_ holds.
                        int v = this.getChangeType() + 1;
                        if (v > 4){
                            v = 1;
                        }
                        setChangeType(v, player);
                    }
                    return super.m_6071_(player, hand);
                }
            } else {
                // For an untamed machine, an item in the braviren aa_exploration_eye tag tames it
                // to this player. It also clears f_20899_, stops navigation, drops the target,
                // sets mode 1 and broadcasts event 7, which m_7822_ turns into success particles.
                if (playerItem.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("braviren", "aa_exploration_eye")))) {
                    if (!this.isTame()) {
                        this.tame(player);
                        this.f_20899_ = false;
                        this.f_21344_.m_26573_();
                        this.m_6710_(null);

                        setChangeType(1, player);
                        this.m_9236_().m_7605_(this, (byte)7);
                        return InteractionResult.SUCCESS;
                    } else {
                        this.m_9236_().m_7605_(this, (byte)6);
                        this.m_21530_();
                        return InteractionResult.SUCCESS;
                    }
                }

                // Anyone can repair an untamed machine with either ingot tag.
                if (playerItem.m_204117_(ItemTags.create(new ResourceLocation("forge:ingots/meror_metal"))) || playerItem.m_204117_(ItemTags.create(new ResourceLocation("forge:ingots/refine_meror_metal")))) {
                    this.repair(player, playerItem);
                    return InteractionResult.SUCCESS;
                }

                // Other items go to inherited handling. A SUCCESS or CONSUME result also calls
                // m_21530_.
                retval = super.m_6071_(player, hand);
                if ((retval == InteractionResult.SUCCESS || retval == InteractionResult.CONSUME)) {
                    this.m_21530_();
                }
            }
        }
        return retval;

    }

    // 1: sit, 2: follow, 3: wander around home, 4: free wander
    public int getChangeType(){
        // Trace of the derivation: sitting and wandering give 1 + 2 = 3, while neither gives 2 + 0
        // = 2.
        return (isOrderedToSit()?1:2)+(isWander()?2:0);
    }

    /**
     * Clamps the type first, so 0 becomes 1 and 7 becomes 4. The sit order is set on both sides,
     * but IS_WANDER and the home only on the server. Every mode also clears f_20899_, stops
     * navigation and drops the target.
     */
    public void setChangeType(int type){
        type = Mth.m_14045_(type, 1, 4);
        switch (type){
            case 1:
                setOrderedToSit(true);
                if (!this.m_9236_().m_5776_()){
                    setWander(false);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                break;
            case 2:
                setOrderedToSit(false);
                if (!this.m_9236_().m_5776_()){
                    this.setWander(false);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                break;
            case 3:
                setOrderedToSit(true);
                if (!this.m_9236_().m_5776_()){
                    this.setWander(true);
                    // Mode 3 takes the current block as home, replacing the spawn home.
                    this.setHomePos(this.m_20183_());
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                break;
            case 4:
                setOrderedToSit(false);
                if (!this.m_9236_().m_5776_()){
                    this.setWander(true);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                break;
        }
    }

    /**
     * Applies the mode, then on the server sends a ServerPlayer the talk.braviren.pose_
     * translation key for the given type, with this entity's name, in white.
     */
    public void setChangeType(int type, Player player){
        setChangeType(type);
        if (!this.m_9236_().m_5776_()&&player instanceof ServerPlayer serverPlayer){
            serverPlayer.m_213846_(Component.m_237110_("talk.braviren.pose_"+type, this.m_5446_()).m_130940_(ChatFormatting.WHITE));
        }
    }

    /**
     * Heals the machine, plays a sound, runs m_21219_ on the server and uses up one item. It
     * always returns true.
     */
    public boolean repair(Player player, ItemStack itemstack){
        // Heals one eighth of max health, so 40 max health heals 5.
        m_5634_(this.m_21233_()/8);
        // Pitch is 1 + (a - b) * 0.2, where a and b are random floats in [0, 1), so it lies
        // between 0.8 and 1.2.
        float pitch = 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F;
        if (this instanceof SecondRounderGolemEntity){
            this.m_5496_(BravirenVillageSounds.SECOND_ROUNDER_GOLEM_REPAIR, 1.0F, pitch);
        }else {
            this.m_5496_(BravirenSounds.REPAIR_MOB, 1.0F, pitch);
        }
        if (!this.m_9236_().m_5776_()){
            this.m_21219_();
        }
        // The item is kept only when f_35937_ in the player's abilities is set.
        if (!player.m_150110_().f_35937_){
            itemstack.m_41774_(1);
        }

        return true;
    }

    /**
     * Seven particles, heart-type on success (event 7) and smoke-type otherwise (event 6). Each is
     * placed at a random point across the width, half a block above m_20187_, with small Gaussian
     * velocities scaled by 0.02.
     */
    protected void spawnTamingParticles(boolean success) {
        ParticleOptions particle = ParticleTypes.f_123750_;
        if (!success) {
            particle = ParticleTypes.f_123762_;
        }

        for(int i = 0; i < 7; ++i) {
            double d0 = this.f_19796_.m_188583_() * 0.02D;
            double d1 = this.f_19796_.m_188583_() * 0.02D;
            double d2 = this.f_19796_.m_188583_() * 0.02D;
            this.m_9236_().m_7106_(particle, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), d0, d1, d2);
        }

    }


    /**
     * Per-tick upkeep: water navigation, the owner id, the sitting pose, the animation countdown,
     * anger, target cleanup, a random heal and the move control swap.
     */
    public void m_8107_() {
        super.m_8107_();
        if (this.waterNavigation != null && this.m_20069_() && !this.m_9236_().f_46443_ && !(this.m_275832_() instanceof Mob)) {
            this.waterNavigation.m_7638_();
        }

        // Fills the numeric owner id once, on the server, where the owner resolves by UUID.
        // Clients later read it in m_269323_.
        if (this.m_269323_()!= null&&this.getOwnerId() == -1){
            this.setOwnerId(this.m_269323_().m_19879_());
        }

        // Wandering modes never keep the sitting pose, even mode 3 where the sit order is true, so
        // the pose bit is cleared on any tick it appears.
        if (isWander() && isInSittingPose() && !this.m_9236_().f_46443_){
            setInSittingPose(false);
        }
        // Outside MerorChampionEntity, the tick counts down once per tick on the server to a floor
        // of -1, and the tick it reads 0 resets the state. From 3 it goes 2, 1, 0 (reset), -1,
        // then stays at -1.
        if (!(this instanceof MerorChampionEntity)){
            if (!this.m_9236_().m_5776_()){
                this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
            }
            if (this.getAnimTick() == 0 &&!this.m_9236_().m_5776_()){
                setAnimationState(0);
            }
        }

        m_20095_();
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel) this.m_9236_(), true);
        }

        // Drops a target that is no longer alive, or a player for whom m_7500_ or m_5833_ holds.
        if (this.m_5448_()!=null && (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player player && (player.m_7500_()||player.m_5833_())))){
            this.m_6710_(null);
        }
        // A 1 in 900 chance each tick, while f_20919_ is 0, to heal 3.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3.0F);
        }

        // Chooses the swimming control while the eyes are in water and the land control otherwise.
        if (this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())) {
            this.f_21342_ = this.moveWaterControls;
        } else {
            this.f_21342_ = this.moveControls;
        }
    }

    /**
     * Returns true for each listed damage type or tag; any other source is judged by the inherited
     * rule.
     */
    public boolean m_6673_(DamageSource source) {
        if (!source.m_276093_(DamageTypes.f_268585_) && !source.m_276093_(DamageTypes.f_268469_) && !source.m_276093_(DamageTypes.f_268440_) && !source.m_269533_(DamageTypeTags.f_268549_) && !source.m_269533_(DamageTypeTags.f_268581_) && !source.m_276093_(DamageTypes.f_268752_) && !source.m_269533_(DamageTypeTags.f_268745_) && !source.m_269533_(DamageTypeTags.f_268725_) && !source.m_276093_(DamageTypes.f_268612_) && !source.m_276093_(DamageTypes.f_268493_) && !source.m_276093_(DamageTypes.f_268641_) && !source.m_276093_(DamageTypes.f_268659_) && !source.m_276093_(DamageTypes.f_268526_) && !source.m_276093_(DamageTypes.f_268513_)){
            return super.m_6673_(source);
        }
        return true;
    }

    /**
     * A source rejected by m_6673_ goes straight to the inherited handler unscaled. Other damage
     * may be scaled, and a hit that lands ends a sit order.
     */
    public boolean m_6469_(DamageSource source, float value) {
        if (m_6673_(source)) {
            return super.m_6469_(source, value);
        }
        // Unless this is a SecondRounderGolemEntity or the source counts as a meror attack, damage
        // is divided by the configured toughness, so 12 damage with a toughness of 3 becomes 4.
        if (!(this instanceof SecondRounderGolemEntity)&&!EntityAndItemFind.isMerorAttack(source)) {
            value = (float) (value / OtherMainConfig.MerorMachineMerorToughness);
        }
        boolean b = super.m_6469_(source, value);
        // A hit accepted on the server in mode 1 switches the machine to mode 2. A player owner is
        // told through the chat message.
        if (b && !this.m_9236_().m_5776_() && this.getChangeType() == 1){
            if (this.m_269323_() instanceof Player player) {
                setChangeType(2, player);
            }else {
                setChangeType(2);
            }

        }

        return b;
    }

    /**
     * Six specific effects are refused outright; the rest follow the inherited rule.
     */
    public boolean m_7301_(MobEffectInstance ef){
        if(ef.m_19544_()==MobEffects.f_19615_){
            return false;
        } else if(ef.m_19544_()==MobEffects.f_19614_){
            return false;
        }else if(ef.m_19544_()==MobEffects.f_19613_){
            return false;
        } else if(ef.m_19544_()==MobEffects.f_19597_){
            return false;
        }else if(ef.m_19544_()==MobEffects.f_216964_){
            return false;
        }else if(ef.m_19544_()==MobEffects.f_19620_){
            return false;
        }
        return super.m_7301_(ef);
    }

    /**
     * Client side of the events broadcast in m_6071_: 7 shows success particles, 6 shows failure
     * particles, and other ids go to the inherited handler.
     */
    @Override
    public void m_7822_(byte id) {
        if (id == 7) {
            this.spawnTamingParticles(true);
        } else if (id == 6) {
            this.spawnTamingParticles(false);
        } else {
            super.m_7822_(id);
        }

    }

    /**
     * A tamed machine with an owner treats the owner as an ally and otherwise defers entirely to
     * the owner's own alliance test.
     */
    public boolean m_7307_(Entity entityIn) {
        if (this.isTame()) {
            LivingEntity livingentity = this.m_269323_();
            if (entityIn == livingentity) {
                return true;
            }

            if (livingentity != null) {
                return livingentity.m_7307_(entityIn);
            }
        }

        if (entityIn == null){
            return false;
        } else if (entityIn == this){
            return true;
        } else if (super.m_7307_(entityIn)) {
            return true;
        } else {
            if (entityIn instanceof LivingEntity livingEntity){
                if (EntityFactionFind.isFaction(this, livingEntity)) {
                    // Same faction counts as allied only when neither side has a team. With teams,
                    // only the inherited check above can make them allies.
                    return this.m_5647_() == null && entityIn.m_5647_() == null;
                }
            }
            return false;
        }
    }

    /**
     * Refuses a target only when the teams match (both null or the same one) and the target is in
     * the same faction. Otherwise it may attack anything the inherited check allows, except its
     * owner.
     */
    public boolean m_6779_(LivingEntity target) {
        if (!(this.m_5647_() == null && target.m_5647_() == null || this.m_5647_() == target.m_5647_())||!EntityFactionFind.isFaction(this, target)) {
            return !this.isOwnedBy(target) && super.m_6779_(target);
        }else {
            return false;
        }
    }

    /**
     * Delegates the attack decision to AttackFind with this machine, the target and the owner.
     */
    public boolean wantsToAttack(LivingEntity target, LivingEntity owner) {
        return AttackFind.wantsToAttack(this, target, owner);
    }

    /**
     * Records the spawn block as home before the inherited spawn setup runs.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        this.setHomePos(this.m_20183_());
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    /**
     * The death message is captured before the inherited death logic. It is sent to a ServerPlayer
     * owner only when f_20890_ is set on the server and the f_46142_ game rule is on.
     */
    public void m_6667_(DamageSource source) {
        Component component = this.m_21231_().m_19293_();
        super.m_6667_(source);

        if (this.f_20890_ && !this.m_9236_().f_46443_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46142_)) {
            if (this.m_269323_() instanceof ServerPlayer) {
                this.m_269323_().m_213846_(component);
            }

        }
    }

    /**
     * Anger state behind NeutralMob: a time range for new anger, the remaining anger time and the
     * anger target's UUID.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    @Nullable private UUID persistentAngerTarget;

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }
    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    /**
     * Starts anger with a random duration drawn from PERSISTENT_ANGER_TIME using this entity's
     * random source.
     */
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }
    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }
    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }
}
