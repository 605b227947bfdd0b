/*
 * A tameable flying sparrow mob: it flies with the flapping model used by ShoulderRidingEntity
 * subclasses, follows or sits for its owner, wanders around a saved home or perches on nearby
 * trees, dances near a jukebox and now and then places GLOW_SHINE blocks at its feet. Its state
 * sits in synced entity data (owner id, home position, wander and going-home flags) plus local
 * tick counters. m_8107_ drives each tick, and it must run in order: owner-id sync, dance and sit
 * animation timers, block placement, then calculateFlapping. Player clicks in m_6071_ and damage
 * in m_6469_ move it through the four modes that setChangeType applies and getChangeType reads
 * back.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.braviren.entity.ChangePoseAbout;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.jerotesvillage.entity.in.HasHomePosEntity;
import com.braviren.jerotesvillage.goal.BaseTamableAnimalGoHomeGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeFollowMobOwnerGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeFollowOwnerGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeFollowParentGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeSitWhenOrderedToGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeTemptGoal;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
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
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowMobGoal;
import net.minecraft.world.entity.ai.goal.LandOnOwnersShoulderGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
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
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

public class GlowSparrowEntity extends ShoulderRidingEntity implements FlyingAnimal, BravirenEntity, ChangePoseAbout, HasHomePosEntity {
    /**
     * Client-side animation timelines: m_8107_ starts and stops them from danceTick, sitTick and
     * the sitting flags; they hold no game logic.
     */
    public AnimationState sitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();
    public AnimationState danceAnimationState = new AnimationState();

    private static final Ingredient FOOD_ITEMS;
    protected static final EntityDataAccessor<Integer> DATA_OWNER_ID;
    public static final EntityDataAccessor<BlockPos> HOME_POS = SynchedEntityData.m_135353_(GlowSparrowEntity.class, EntityDataSerializers.f_135038_);
    private static final EntityDataAccessor<Boolean> IS_WANDER = SynchedEntityData.m_135353_(GlowSparrowEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> GOING_HOME = SynchedEntityData.m_135353_(GlowSparrowEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Counts down from 10 while dancing, so the dance animation restarts every 10 ticks.
     */
    private int danceTick = 0;
    /**
     * Sit animation timer: set to 40 when the bird settles, then counted down to a floor of 5,
     * where it stays while seated; 0 means not seated.
     */
    private int sitTick = 0;
    /**
     * Saved and loaded with NBT but not read anywhere else in this class.
     */
    private double sitFlySpeed = 2.0;
    private boolean dance;

    /**
     * flap and flapSpeed are the current wing phase and strength; the o-prefixed copies hold the
     * previous tick's values so a renderer can blend between them.
     */
    public float flap;
    public float flapSpeed;
    public float oFlapSpeed;
    public float oFlap;

    /**
     * flapping decays by 0.9 each tick and sets how fast flap advances; nextFlap is the f_146794_
     * threshold for the next flight sound.
     */
    private float flapping;
    private float nextFlap;

    /**
     * Position of the jukebox reported through m_6818_; m_8107_ clears it when the jukebox is gone
     * or more than 12 blocks away.
     */
    @Nullable
    private BlockPos jukebox;
    public GlowSparrowEntity(EntityType<? extends GlowSparrowEntity> type, Level level) {
        super(type, level);
        this.flapping = 1.0F;
        this.nextFlap = 1.0F;
        // Swaps in FlyingMoveControl, and a -1 malus on both fire path types keeps routes out of
        // fire.
        this.f_21342_ = new FlyingMoveControl(this, 20, false);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, -1.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, -1.0F);
        this.m_21530_();
    }

    /**
     * Starts from the base mob attribute builder and overrides five attribute values; it is static
     * so it can be registered before any instance exists.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22280_, 2.0);
        builder = builder.m_22268_(Attributes.f_22279_, 0.34);
        builder = builder.m_22268_(Attributes.f_22276_, 6.0);
        builder = builder.m_22268_(Attributes.f_22281_, 1.0);
        builder = builder.m_22268_(Attributes.f_22277_, 36.0);
        return builder;
    }

    public boolean isBravirenFlyingMob(){return true;}

    /**
     * Lower numbers have higher priority. Float and panic at 0 come before the sit order; the
     * go-home, follow-owner, follow-mob-owner and tempt goals share priority 3, so the goal
     * selector's flag rules decide which of them runs.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(0, new PanicGoal(this, 1.25));
        this.f_21345_.m_25352_(1, new BravirenAnimalChangeSitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new BaseTamableAnimalGoHomeGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new BravirenAnimalChangeFollowOwnerGoal(this, 1.3, 5.0F, 1.0F, true));
        this.f_21345_.m_25352_(3, new BravirenAnimalChangeFollowMobOwnerGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new BravirenAnimalChangeTemptGoal(this, 1.1, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(4, new BravirenAnimalChangeFollowParentGoal(this, 1.1));
        this.f_21345_.m_25352_(4, new GlowSparrowWanderGoal(this, 1.0));
        this.f_21345_.m_25352_(5, new LandOnOwnersShoulderGoal(this));
        this.f_21345_.m_25352_(6, new FollowMobGoal(this, 1.0, 3.0F, 7.0F));
    }

    @Nullable
    public SoundEvent m_7515_() {
        return getAmbient(this.m_9236_(), this.m_9236_().f_46441_);
    }

    /**
     * Static and ignores both arguments, so one sound is returned whatever level or random source
     * is given.
     */
    public static SoundEvent getAmbient(Level level, RandomSource random) {
        return BravirenVillageSounds.GLOW_SPARROW_AMBIENT;
    }

    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    /**
     * An empty override, so the inherited per-move ground handling does nothing for this bird.
     */
    protected void m_7840_(double movY, boolean onGround, BlockState state, BlockPos pos) {
    }

    @Nullable
    public GlowSparrowEntity getBreedOffspring(ServerLevel level, AgeableMob mob) {
        // The new bird takes this parent's owner UUID and m_7105_(true) only when the entity was
        // created and this parent has an owner; otherwise it comes back unowned, or null if
        // creation failed.
        GlowSparrowEntity sparrow = (GlowSparrowEntity) (BravirenVillageEntityType.GLOW_SPARROW.get()).m_20615_(level);


        UUID uuid;
        if (sparrow != null && (uuid = this.m_21805_()) != null) {
            sparrow.m_21816_(uuid);
            sparrow.m_7105_(true);
        }

        return sparrow;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return BravirenVillageSounds.GLOW_SPARROW_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.GLOW_SPARROW_DEATH;
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(BravirenVillageSounds.GLOW_SPARROW_WALK, 0.15F, 1.0F);
    }

    /**
     * The flight sound plays whenever f_146794_ passes nextFlap, and m_142043_ pushes the
     * threshold ahead by flapSpeed / 2, e.g. 0.5 at full flap speed.
     */
    protected boolean m_142039_() {
        return this.f_146794_ > this.nextFlap;
    }

    protected void m_142043_() {
        this.m_5496_(BravirenVillageSounds.GLOW_SPARROW_FLY, 0.15F, 1.0F);
        this.nextFlap = this.f_146794_ + this.flapSpeed / 2.0F;
    }

    public boolean m_6094_() {
        return true;
    }

    /**
     * Players are skipped, so a player never shoves the bird by walking into it; other entities go
     * to the inherited push.
     */
    protected void m_7324_(Entity entity) {
        if (entity instanceof Player) {
            return;
        }
        super.m_7324_(entity);
    }

    protected PathNavigation m_6037_(Level level) {
        // The navigator is built by hand so the bird plans paths through the air rather than along
        // the ground.
        FlyingPathNavigation flyingpathnavigation = new FlyingPathNavigation(this, level);
        flyingpathnavigation.m_26440_(false);
        flyingpathnavigation.m_7008_(true);
        flyingpathnavigation.m_26443_(true);
        return flyingpathnavigation;
    }

    /**
     * Pose and dimensions are ignored: 0.5 for adults, 0.25 when m_6162_ is true.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        float height = 0.5F;
        return this.m_6162_() ? height / 2.0F : height;
    }

    /**
     * Called with the jukebox position and whether it is playing; m_8107_ resets both each tick if
     * the jukebox is missing or too far away.
     */
    public void m_6818_(BlockPos pos, boolean dance) {
        this.jukebox = pos;
        this.dance = dance;
    }

    public boolean isDance(){return this.dance;}

    /**
     * Treated as flying whenever m_20096_ is false; calculateFlapping checks the same m_20096_
     * flag.
     */
    public boolean m_29443_() {
        return !this.m_20096_();
    }

    @Override
    public void setHomePos(BlockPos homePos) {
        this.f_19804_.m_135381_(HOME_POS, homePos);
    }

    @Override
    public BlockPos getHomePos() {
        return this.f_19804_.m_135370_(HOME_POS);
    }

    public boolean isGoingHome(){return this.f_19804_.m_135370_(GOING_HOME);}

    @Override
    public void setGoingHome(boolean goingHome) {
        this.f_19804_.m_135381_(GOING_HOME, goingHome);
    }

    /**
     * The server resolves the owner from its stored UUID across every loaded level. The client has
     * no UUID lookup, so it uses the entity id that m_8107_ copies into DATA_OWNER_ID; a value of
     * -1 or lower means no owner, and the bird itself is never returned as its own owner.
     */
    @Nullable
    public LivingEntity m_269323_() {
        if (!this.m_9236_().f_46443_) {
            UUID uuid = this.m_21805_();
            return uuid == null ? null : getLivingEntityByUUID(this.m_9236_(), uuid);
        }
        else {
            int ownerId = this.getOwnerId();
            return ownerId <= -1 ? null : m_9236_().m_6815_(getOwnerId()) instanceof LivingEntity living && living != this ? living : null;
        }
    }

    /**
     * Defaults to -1 from m_8097_ and is filled in only by m_8107_, once an owner resolves.
     */
    public int getOwnerId() {
        return this.f_19804_.m_135370_(DATA_OWNER_ID);
    }

    public void setOwnerId(int ownerId) {
        this.f_19804_.m_135381_(DATA_OWNER_ID, ownerId);
    }

    public static LivingEntity getLivingEntityByUUID(Level world, UUID uuid) {
        return getLivingEntityByUUID(world.m_7654_(), uuid);
    }

    /**
     * Searches every server level in turn and returns the first LivingEntity with that UUID; a
     * null UUID, null server or no match gives null.
     */
    public static LivingEntity getLivingEntityByUUID(MinecraftServer server, UUID uuid) {
        if (uuid != null && server != null) {
            for (ServerLevel world : server.m_129785_()) {
                Entity entity = world.m_8791_(uuid);
                if (entity instanceof LivingEntity) {
                    return (LivingEntity)entity;
                }
            }
        }

        return null;
    }

    public boolean isWander() {
        return this.m_20088_().m_135370_(IS_WANDER);
    }

    public void setWander(boolean isWander) {
        this.m_20088_().m_135381_(IS_WANDER, isWander);
    }

    /**
     * The home position is stored as three separate ints; m_7378_ must read back the same keys.
     */
    public void m_7380_(CompoundTag nbt){
        super.m_7380_(nbt);
        nbt.m_128379_("IsWander", this.isWander());
        nbt.m_128379_("IsGoingHome", this.isGoingHome());
        nbt.m_128405_("HomePosX", this.getHomePos().m_123341_());
        nbt.m_128405_("HomePosY", this.getHomePos().m_123342_());
        nbt.m_128405_("HomePosZ", this.getHomePos().m_123343_());
        nbt.m_128379_("Dance", this.dance);
        nbt.m_128347_("SitFlySpeed", this.sitFlySpeed);
        nbt.m_128405_("SitTick", this.sitTick);
        nbt.m_128405_("DanceTick", this.danceTick);
    }

    /**
     * A tag without these keys loads as false, 0 or 0.0, so old data puts the home at 0,0,0 and
     * sitFlySpeed at 0.
     */
    public void m_7378_(CompoundTag nbt){
        super.m_7378_(nbt);
        this.setWander(nbt.m_128471_("IsWander"));
        this.setGoingHome(nbt.m_128471_("IsGoingHome"));
        int x = nbt.m_128451_("HomePosX");
        int y = nbt.m_128451_("HomePosY");
        int z = nbt.m_128451_("HomePosZ");
        this.setHomePos(new BlockPos(x, y, z));
        this.dance = nbt.m_128471_("Dance");
        this.sitFlySpeed = nbt.m_128459_("SitFlySpeed");
        this.sitTick = nbt.m_128451_("SitTick");
        this.danceTick = nbt.m_128451_("DanceTick");
    }

    /**
     * Mode 3, seated and wandering around a home, always returns false here whatever the inherited
     * check says.
     */
    @Override
    public boolean m_6072_() {
        return super.m_6072_() && getChangeType() != 3;
    }

    /**
     * Registers the defaults for this class's synced values: no wandering, owner id -1 meaning
     * none, the BlockPos constant f_121853_ as home until m_6518_ sets the spawn spot, and not
     * going home.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(IS_WANDER, false);
        this.m_20088_().m_135372_(DATA_OWNER_ID, -1);
        this.m_20088_().m_135372_(HOME_POS, BlockPos.f_121853_);
        this.m_20088_().m_135372_(GOING_HOME, false);
    }

    public void m_8107_() {
        super.m_8107_();
        // Copies the resolved owner's entity id into synced data so the client branch of m_269323_
        // can find the owner; it only runs while the id is still -1.
        if (m_269323_() != null && getOwnerId() == -1){
            setOwnerId(m_269323_().m_19879_());
        }

        // A wandering bird is not left in the seated pose on the server, so mode 3 lets it move
        // around its home.
        if(this.isWander() && this.m_21825_()&& !this.m_9236_().f_46443_) {
            this.m_21837_(false);
        }

        // A 1-in-900 chance each tick to heal 3, only while f_20919_ is zero.
        if(this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0){
            this.m_5634_(3.0F);
        }

        // Drops the target once it is no longer alive, or is a player for whom m_7500_ or m_5833_
        // is true.
        if(this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player && (((Player) this.m_5448_()).m_7500_() || ((Player) this.m_5448_()).m_5833_()))){
            this.m_6710_(null);
        }

        // Dancing ends as soon as there is no stored jukebox, it is more than 12 blocks from the
        // bird, or the block there is no longer Blocks.f_50131_.
        if (this.jukebox == null || !this.jukebox.m_203195_(this.m_20182_(), 12.0) || !this.m_9236_().m_8055_(this.jukebox).m_60713_(Blocks.f_50131_)) {
            this.dance = false;
            this.jukebox = null;
        }

        if (this.isDance()) {
            // Restarting at 0 and stopping all three sit animations keeps only the dance playing;
            // e.g. set to 10 here and dropped to 9 below, it reaches 0 ten ticks later and
            // restarts.
            if (this.danceTick <= 0){
                this.danceTick = 10;
                this.danceAnimationState.m_216977_(this.f_19797_);
                this.sitAnimationState.m_216973_();
                this.stopSitAnimationState.m_216973_();
                this.toSitAnimationState.m_216973_();
            }
        }else {
            this.danceAnimationState.m_216973_();
            this.danceTick = 0;
        }

        if (this.danceTick > 0){
            this.danceTick--;
        }

        //坐下动画控制逻辑
        if(this.m_21825_() && !this.m_29443_() && this.sitTick <= 0 && !this.isDance()){
            // Only fires when sitTick is 0 or less; after one pass the counter rests at 5, so the
            // sit sequence does not restart while the bird stays seated.
            this.sitTick = 40;
        }

        // Standing up plays the stop-sit animation once and resets the counter, so the next sit
        // starts again from 40.
        if(!this.m_21825_() && this.sitTick > 0){
            this.stopSitAnimationState.m_216977_(this.f_19797_);
            this.sitTick = 0;
            this.sitAnimationState.m_216973_();
            this.toSitAnimationState.m_216973_();
        }

        // The counter is 40 only on the tick it was set, so the sit-down animation starts once;
        // ten ticks later, at 30, it gives way to the looping sit animation.
        if(this.sitTick == 40){
            this.toSitAnimationState.m_216977_(this.f_19797_);
        }

        if(this.sitTick == 30){
            this.toSitAnimationState.m_216973_();
            this.sitAnimationState.m_216977_(this.f_19797_);
        }

        // The floor of 5 keeps sitTick positive while seated, which blocks the reset to 40 above.
        if(this.sitTick > 5){
            this.sitTick--;
        }

        // Runs on the server with a 1-in-50 chance per tick, only while f_20919_ is zero and the
        // game rule f_46132_ is on.
        if(this.f_19796_.m_188503_(50) == 1 && this.f_20919_ == 0 && !this.m_9236_().f_46443_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)){
            BlockState glowShine2 = BravirenVillageBlocks.GLOW_SHINE.get().m_49966_();
            BlockPos glowPos = this.m_20097_().m_7494_();
            // The block above m_20097_() is replaced only if it is air or already GLOW_SHINE and
            // the new state passes m_60710_ there; a game event is then sent for the change.
            if ((this.m_9236_().m_8055_(glowPos).m_60795_() || this.m_9236_().m_8055_(glowPos).m_60734_() == BravirenVillageBlocks.GLOW_SHINE.get()) && glowShine2.m_60710_(this.m_9236_(), glowPos)) {
                this.m_9236_().m_46597_(glowPos, glowShine2);
                this.m_9236_().m_220407_(GameEvent.f_157797_, glowPos, GameEvent.Context.m_223719_(this, glowShine2));
            }
        }
        this.calculateFlapping();
    }

    /**
     * Old values are copied first so the renderer can blend across the tick. In the air flapSpeed
     * rises by 1.2, on the ground or while riding it falls by 0.3, clamped to 0..1, so after
     * landing it decays 1, 0.7, 0.4, 0.1, 0. While airborne flapping is reset to 1 and then scaled
     * to 0.9, so flap advances 1.8 per tick; downward speed is scaled by 0.6 each tick to slow
     * falls.
     */
    private void calculateFlapping() {
        this.oFlap = this.flap;
        this.oFlapSpeed = this.flapSpeed;

        this.flapSpeed += (float)(!this.m_20096_() && !this.m_20159_() ? 4 : -1) * 0.3F;
        this.flapSpeed = Mth.m_14036_(this.flapSpeed, 0.0F, 1.0F);
        if (!this.m_20096_() && this.flapping < 1.0F) {
            this.flapping = 1.0F;
        }

        this.flapping *= 0.9F;
        Vec3 vec3 = this.m_20184_();
        if (!this.m_20096_() && vec3.f_82480_ < 0.0) {
            this.m_20256_(vec3.m_82542_(1.0, 0.6, 1.0));
        }

        this.flap += this.flapping * 2.0F;
    }

    /**
     * On the client it only predicts the result, returning CONSUME or PASS, except for a tamed
     * baby clicked without sneaking, which falls through to the logic below. On the server a tamed
     * bird heals 1 from food when hurt; otherwise the owner's click cycles the four modes. An
     * untamed bird eats the food and has a 1-in-3 chance of being tamed.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand){
        ItemStack itemStack = player.m_21120_(hand);

        if (this.m_9236_().f_46443_) {
            boolean canInteract = this.m_21830_(player) || this.m_21824_() || this.m_6898_(itemStack) && !this.m_21824_();
            boolean tamedBabyClick = this.m_21824_() && !player.m_6144_() && this.m_6162_();
            if (!tamedBabyClick) {
                return canInteract ? InteractionResult.CONSUME : InteractionResult.PASS;
            }
        }

        if (this.m_21824_()) {
            if (!player.m_6144_() && this.m_6898_(itemStack)) {
                if (this.m_21223_() < this.m_21233_()) {
                    this.m_5634_(1.0F);
                    if (!player.m_150110_().f_35937_) {
                        itemStack.m_41774_(1);
                    }

                    this.m_146852_(GameEvent.f_157806_, this);
                    return InteractionResult.SUCCESS;
                }

                // Food given at full health, and food given while sneaking on the else path, go to
                // the inherited interaction.
                return super.m_6071_(player, hand);
            } else {
                InteractionResult interactionResult = super.m_6071_(player, hand);
                // The owner cycles modes only when the inherited interaction did not use the
                // click, or the bird is a baby.
                if ((!interactionResult.m_19077_() || this.m_6162_()) && this.m_21830_(player)) {
                    if (!this.m_29443_() && !this.m_20160_()) {
                        // Only while not flying and carrying no passengers; e.g. mode 4 gives 5,
                        // which wraps to 1.
                        int nextPose = this.getChangeType() + 1;
                        if(nextPose > 4) nextPose = 1;
                        this.setChangeType(nextPose, player);
                    }

                    return InteractionResult.SUCCESS;
                } else {
                    return interactionResult;
                }
            }
        } else if (this.m_6898_(itemStack)) {
            if (!player.m_150110_().f_35937_) {
                itemStack.m_41774_(1);
            }

            if (!this.m_20067_()) {
                // Pitch is 1.0 plus a random offset of up to 0.2 either way.
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.GLOW_SPARROW_EAT, this.m_5720_(), 1.0F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
            }

            if (!this.m_9236_().m_5776_()) {
                // m_188503_(3) == 1 gives a 1-in-3 chance. On success the new owner is set and the
                // bird starts seated (mode 1) with jumping, navigation and target cleared; either
                // way a status byte is broadcast to clients.
                if (this.f_19796_.m_188503_(3) == 1) {
                    this.m_21828_(player);

                    this.setChangeType(1, player);
                    this.f_20899_ = false;
                    this.f_21344_.m_26573_();
                    this.m_6710_(null);
                    this.m_9236_().m_7605_(this, (byte) 7);
                    return InteractionResult.SUCCESS;
                } else {
                    this.m_9236_().m_7605_(this, (byte) 6);
                }
            }

            return InteractionResult.SUCCESS;
        } else {
            return super.m_6071_(player, hand);
        }
    }

    @Override
    public int getChangeType() {
        int posAsk = (this.m_21827_() ? 1:2);
        int sitAsk = this.isWander() ? 2:0;
        return posAsk+sitAsk;
    }

    //1：坐下，2：跟随，3：坐下加游荡（以当前位置为家），4：跟随加游荡。
    public void setChangeType(int changeType){
        // Out-of-range values are clamped to 1..4. Each mode also stops jumping, navigation and
        // the target so the bird does not keep its old task. The wander flag and home are written
        // only on the server, so a client call changes the sit flag alone; mode 3 makes the
        // current block the new home.
        changeType = Mth.m_14045_(changeType, 1, 4);
        switch (changeType){
            case 1-> {
                this.m_21839_(true);
                if (!this.m_9236_().m_5776_()) {
                    this.setWander(false);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);
            }
            case 2->{
                this.m_21839_(false);
                if (!this.m_9236_().m_5776_()) {
                    this.setWander(false);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);
            }
            case 3->{
                this.m_21839_(true);
                if (!this.m_9236_().m_5776_()) {
                    this.setWander(true);
                    this.setHomePos(this.m_20183_());
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_(null);
            }
            case 4->{
                this.m_21839_(false);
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
     * Also tells a ServerPlayer the new mode through a translated message keyed by the
     * clamped-before value.
     */
    public void setChangeType(int changeType, Player player) {
        this.setChangeType(changeType);
        if(!this.m_9236_().m_5776_() && player instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_213846_(Component.m_237110_("talk.braviren.pose_"+changeType, this.m_5446_()).m_130940_(ChatFormatting.WHITE));
        }
    }

    /**
     * Damage the bird is immune to goes straight to the inherited handling. When a hit is accepted
     * on the server while in mode 1, the bird switches to mode 2 and follows, messaging the owner
     * if the owner is a player.
     */
    public boolean m_6469_(DamageSource damageSource, float amount) {
        if (m_6673_(damageSource)) {
            return super.m_6469_(damageSource, amount);
        }
        else {
            boolean look = super.m_6469_(damageSource, amount);
            if (look && !m_9236_().m_5776_() && this.getChangeType() == 1) {
                if (this.m_269323_() instanceof Player player) {
                    setChangeType(2, player);
                }
                else {
                    setChangeType(2);
                }
            }
            return look;
        }
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // The spawn block becomes the home before the inherited setup runs, replacing the default
        // from m_8097_.
        this.setHomePos(this.m_20183_());

        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    /**
     * Half the eye height up and 0.4 of the width forward from the entity origin.
     */
    public Vec3 m_7939_() {
        return new Vec3(0.0, 0.5F * this.m_20192_(), this.m_20205_() * 0.4F);
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob entity) {
        return this.getBreedOffspring(level, entity);
    }

    static {
        FOOD_ITEMS = Ingredient.m_43929_(new ItemLike[]{Items.f_42404_, BravirenVillageItems.SECOND_ROUND_NIGRUM.get(), Items.f_42578_, Items.f_42577_, Items.f_42733_, Items.f_271133_, Items.f_276594_});
        DATA_OWNER_ID = SynchedEntityData.m_135353_(GlowSparrowEntity.class, EntityDataSerializers.f_135028_);
    }

    /**
     * Random flying wander that pauses while the bird is dancing and prefers tree-top spots.
     */
    static class GlowSparrowWanderGoal extends WaterAvoidingRandomFlyingGoal {
        public GlowSparrowWanderGoal(PathfinderMob mob, double speedModifier) {
            super(mob, speedModifier);
        }

        @Override
        public boolean m_8036_() {
            return super.m_8036_() && (!(this.f_25725_ instanceof GlowSparrowEntity sparrow) || !sparrow.isDance());
        }

        @Override
        public boolean m_8045_() {
            return super.m_8045_() && (!(this.f_25725_ instanceof GlowSparrowEntity sparrow) || !sparrow.isDance());
        }

        @Nullable
        protected Vec3 m_7037_() {
            Vec3 vec3 = null;
            if (this.f_25725_.m_20069_()) {
                vec3 = LandRandomPos.m_148488_(this.f_25725_, 15, 15);
            }
            if (this.f_25725_.m_217043_().m_188501_() >= this.f_25985_) {
                vec3 = this.getTreePos();
            }
            return vec3 == null ? super.m_7037_() : vec3;
        }

        @Nullable
        private Vec3 getTreePos() {
            BlockPos blockPos = this.f_25725_.m_20183_();
            BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
            BlockPos.MutableBlockPos mutableBlockPos2 = new BlockPos.MutableBlockPos();
            Iterable<BlockPos> iterable = BlockPos.m_121976_(Mth.m_14107_(this.f_25725_.m_20185_() - 3.0), Mth.m_14107_(this.f_25725_.m_20186_() - 6.0), Mth.m_14107_(this.f_25725_.m_20189_() - 3.0), Mth.m_14107_(this.f_25725_.m_20185_() + 3.0), Mth.m_14107_(this.f_25725_.m_20186_() + 6.0), Mth.m_14107_(this.f_25725_.m_20189_() + 3.0));
            for (BlockPos candidate : iterable) {
                if (blockPos.equals(candidate)) continue;
                BlockState blockState = this.f_25725_.m_9236_().m_8055_(mutableBlockPos2.m_122159_(candidate, Direction.DOWN));
                boolean onTree = blockState.m_60734_() instanceof LeavesBlock || blockState.m_204336_(BlockTags.f_13106_);
                boolean isEmpty = this.f_25725_.m_9236_().m_46859_(candidate);
                boolean aboveEmpty = this.f_25725_.m_9236_().m_46859_(mutableBlockPos.m_122159_(candidate, Direction.UP));
                if (!onTree || !isEmpty || !aboveEmpty) continue;
                return Vec3.m_82539_(candidate);
            }
            return null;
        }
    }
}
