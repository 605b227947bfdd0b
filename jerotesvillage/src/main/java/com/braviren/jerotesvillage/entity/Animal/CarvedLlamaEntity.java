/*
 * A llama-derived mob for one faction that spits at targets, follows or guards an owner, keeps a
 * home position and remembers up to two trusted players. Its state is split between synced data
 * (owner id and UUID, a flag byte with sitting bit 1 and tame bit 4, home position, wander and
 * going-home flags, two trusted slots) and plain fields (the sit order, anger time and target).
 * m_8097_ sets the synced defaults, and m_7380_ and m_7378_ save and restore all of it through a
 * CompoundTag. Player clicks go through m_6071_, which routes flags, emeralds, food and other
 * items. The sit order and the wander flag combine into one pose number from 1 to 4, which
 * setChangeType applies. Ally and target checks look at trusted slots, teams, faction membership
 * and the RelationshipEvent score.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.google.common.collect.Lists;
import com.braviren.jerotesvillage.entity.in.CarvedEntity;
import com.braviren.braviren.entity.ChangePoseAbout;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.entity.TameMobEntity;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.braviren.goal.BravirenChangeFollowMobOwnerGoal;
import com.braviren.braviren.goal.BravirenChangeFollowOwnerGoal;
import com.braviren.braviren.goal.BravirenChangeHelpMobOwnerGoal;
import com.braviren.braviren.goal.BravirenChangeOwnerHurtByTargetGoal;
import com.braviren.braviren.goal.BravirenChangeOwnerHurtTargetGoal;
import com.braviren.braviren.goal.BravirenChangeSitWhenOrderedToGoal;
import com.braviren.braviren.goal.BravirenHelpAlliesGoal;
import com.braviren.braviren.goal.BravirenHelpCarvedGoal;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.DefectorEntity;
import com.braviren.jerotesvillage.entity.Neutral.CarvedAllayEntity;
import com.braviren.jerotesvillage.entity.in.HasHomePosEntity;
import com.braviren.jerotesvillage.event.RelationshipEvent;
import com.braviren.jerotesvillage.goal.BaseTamableAnimalGoHomeGoal;
import com.braviren.jerotesvillage.goal.HelpVillagerGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.item.CarvedFlag;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.OldUsersConverter;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.GolemRandomStrollInVillageGoal;
import net.minecraft.world.entity.ai.goal.LlamaFollowCaravanGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveBackToVillageGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.RunAroundLikeCrazyGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LlamaSpit;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

public class CarvedLlamaEntity extends Llama implements CarvedEntity, ChangePoseAbout, HasHomePosEntity, OwnableEntity, NeutralMob, BravirenEntity, TameMobEntity {

    /**
     * Numeric entity id of the owner, -1 until known. m_8107_ fills it from the UUID-resolved
     * owner, and m_269323_ reads it on the branch where f_46443_ is true and no UUID lookup
     * through the server is made.
     */
    protected static final EntityDataAccessor<Integer> DATA_OWNER_ID = SynchedEntityData.m_135353_(CarvedLlamaEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Defaults to BlockPos.f_121853_. It is set from the spawn block in m_6518_ and from the
     * current block when pose 3 is chosen, and it is saved as three separate ints.
     */
    public static final EntityDataAccessor<BlockPos> HOME_POS = SynchedEntityData.m_135353_(CarvedLlamaEntity.class, EntityDataSerializers.f_135038_);
    /**
     * Counts as 2 in the pose number from getChangeType. A wandering entity is pushed out of its
     * sitting pose on the server in m_8107_.
     */
    private static final EntityDataAccessor<Boolean> IS_WANDER = SynchedEntityData.m_135353_(CarvedLlamaEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> GOING_HOME = SynchedEntityData.m_135353_(CarvedLlamaEntity.class, EntityDataSerializers.f_135035_);
    /**
     * An empty Optional means no owner. m_30586_ turns a null argument into empty, and m_21805_
     * turns empty back into null.
     */
    protected static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID_ID = SynchedEntityData.m_135353_(CarvedLlamaEntity.class, EntityDataSerializers.f_135041_);
    /**
     * Bit 1 is the sitting pose and bit 4 is tame. Both setters read the byte, change one bit and
     * write it back, so the other bit survives. For example, with b0 = 5, setTame(false) gives 5 &
     * -5 = 1, and sitting stays set.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(CarvedLlamaEntity.class, EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Integer> DATA_TYPE_ID = SynchedEntityData.m_135353_(CarvedLlamaEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Accepts only living entities whose m_21214_ is non-null and whose m_21215_ is below their
     * own f_19797_ plus 600. Every non-living entity is rejected.
     */
    private static final Predicate<Entity> TRUSTED_TARGET_SELECTOR = entity -> {
        if (entity instanceof LivingEntity livingentity) {
            return livingentity.m_21214_() != null && livingentity.m_21215_() < livingentity.f_19797_ + 600;
        } else {
            return false;
        }
    };

    /**
     * reassessTameGoals is empty in this class, so the constructor effectively just runs m_21530_
     * after super. An override of the hook would run here, during construction.
     */
    public CarvedLlamaEntity(EntityType<? extends Llama> entityType, Level level) {
        super(entityType, level);
        reassessTameGoals();
        m_21530_();
    }

    /**
     * Non-living entities never match. Living ones are judged only by OtherEntityFactionFind.
     */
    public boolean isFactionWith(Entity entity){
        return entity instanceof LivingEntity livingEntity && OtherEntityFactionFind.isFactionCopperCarvedCompany(livingEntity);
    }

    public String getFactionTypeName() { return "copper_carved_company"; }

    /**
     * Starts from the builder returned by Mob.m_21552_ and sets seven attribute values on it,
     * reassigning the builder after each call. Every entity created with this supplier gets these
     * numbers, for example 25.0 and 12.0.
     */
    public static AttributeSupplier.Builder m_30824_() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.2D);
        builder = builder.m_22268_(Attributes.f_22288_, 0.6D);
        builder = builder.m_22268_(Attributes.f_22276_, 25.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 12.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 3.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 48.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.4D);
        return builder;
    }

    /**
     * Fills f_21345_ with movement and idle goals and f_21346_ with target-picking goals, each
     * under a priority number, and several goals share a number. OtherMainConfig.CarvedObligation
     * is read once, here, so it decides which target goals an entity gets for its whole life. The
     * list checks inside the lambdas read the config again on every test.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenChangeSitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(2, new RunAroundLikeCrazyGoal(this, 1.2D));
        this.f_21345_.m_25352_(2, new LlamaFollowCaravanGoal(this, (double)2.1F));
        this.f_21345_.m_25352_(3, new BaseTamableAnimalGoHomeGoal(this, 1.0D));
        // RangedAttackGoal arguments: speed 1.25, an interval of 10 ticks and a radius of 20
        // blocks.
        this.f_21345_.m_25352_(3, new RangedAttackGoal(this,1.25D,10,20.0F));
        this.f_21345_.m_25352_(3, new BravirenChangeFollowOwnerGoal(this, 1.3D, 5.0F, 1.0F, false));
        this.f_21345_.m_25352_(3, new BravirenChangeFollowMobOwnerGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new BravirenBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new MoveBackToVillageGoal(this, 0.6D, false));
        this.f_21345_.m_25352_(8, new GolemRandomStrollInVillageGoal(this, 0.6D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, AbstractVillager.class, 6.0F));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, IronGolem.class, 6.0F));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, CarvedAllayEntity.class, 6.0F));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, CarvedHoundEntity.class, 6.0F));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, CarvedLlamaEntity.class, 6.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this,CarvedEntity.class));
        this.f_21346_.m_25352_(1, new BravirenHelpCarvedGoal(this));
        this.f_21346_.m_25352_(1, new HelpVillagerGoal(this));
        // The predicate accepts any LivingEntity, so the help goal's own rules decide which allies
        // count.
        this.f_21346_.m_25352_(1, new BravirenHelpAlliesGoal(this, LivingEntity.class, false,false, (alliedEntity) -> alliedEntity instanceof LivingEntity ));
        this.f_21346_.m_25352_(1, new BravirenChangeHelpMobOwnerGoal(this));
        this.f_21346_.m_25352_(1, new BravirenChangeOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new BravirenChangeOwnerHurtTargetGoal(this));
        if(OtherMainConfig.CarvedObligation) {
            // With CarvedObligation on, any Enemy or any listed type is a target unless it is on
            // the never list, and only while m_269323_ returns null. Creepers also need
            // CarvedActiveAttackCreeper. For example, an unowned entity with that flag off skips a
            // creeper, even though a creeper is an Enemy.
            this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Mob.class, 5, false, false, (mob) -> (mob instanceof Enemy || OtherMainConfig.CarvedGonnaActiveAttackList.contains(mob.m_20078_())) && !OtherMainConfig.CarvedNeverGonnaActiveAttack.contains(mob.m_20078_()) && this.m_269323_() == null && (!(mob instanceof Creeper) || OtherMainConfig.CarvedActiveAttackCreeper)));
        }else{
            // With CarvedObligation off, only types in CarvedGonnaActiveAttackList are picked
            // here. Raiders and zombies are added separately just below.
            this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Mob.class, 5, false, false, (mob) -> (OtherMainConfig.CarvedGonnaActiveAttackList.contains(mob.m_20078_())) && !OtherMainConfig.CarvedNeverGonnaActiveAttack.contains(mob.m_20078_()) && this.m_269323_() == null && (!(mob instanceof Creeper) || OtherMainConfig.CarvedActiveAttackCreeper)));
            // Raiders and zombies that are also NeutralMob are excluded, as are types on the never
            // list. Like the other target goals here, these apply only while there is no owner.
            this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Raider.class, 5, false, false, (mob) -> !(mob instanceof NeutralMob) && this.m_269323_() == null && !OtherMainConfig.CarvedNeverGonnaActiveAttack.contains(mob.m_20078_())));
            this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Zombie.class, 5, false, false, (mob) -> !(mob instanceof NeutralMob) &&this.m_269323_() == null && !OtherMainConfig.CarvedNeverGonnaActiveAttack.contains(mob.m_20078_())));

        }
        // Picks players who pass the -500 relationship check and are in neither trusted slot.
        // Whether a player is trusted does not depend on the owner.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, (player) -> player instanceof Player && (RelationshipEvent.LessCopperCarvedCompanyRelationship((Player) player, -500) && !this.trusts(player.m_20148_()))));
        // A second player target goal, with m_21674_ as the test. It sits at priority 3, below the
        // relationship-based goal.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    /**
     * Runs the inherited attack first, then fires one spit projectile at the same target.
     */
    public void m_6504_(LivingEntity livingEntity, float v){
        super.m_6504_(livingEntity,v);
        this.m_30827_(livingEntity);
    }

    /**
     * Aims from this entity toward a point one third of the way up the target. Height is measured
     * from the spit's own y, and 20% of the horizontal distance is added as lift. For example, a
     * target 3 blocks east and 4 blocks north gives d0 = 3, d2 = 4 and a distance of 5, so d3 =
     * 1.0 is added to d1.
     */
    private void m_30827_(LivingEntity target) {
        LlamaSpit llamaspit = new LlamaSpit(this.m_9236_(), this);
        double d0 = target.m_20185_() - this.m_20185_();
        double d1 = target.m_20227_(0.3333333333333333D) - llamaspit.m_20186_();
        double d2 = target.m_20189_() - this.m_20189_();
        double d3 = Math.sqrt(d0 * d0 + d2 * d2) * (double)0.2F;
        for(int i = 0; i < 4; i ++) {
            llamaspit.m_6686_(d0, d1 + d3, d2, 1.5F, 20f);
        }
        // Exactly one projectile is added to the level per call.
        this.m_9236_().m_7967_(llamaspit);
    }


    /**
     * An empty hook, called from the constructor and from every setTame call.
     */
    protected void reassessTameGoals(){
    }

    /**
     * Creates a new entity of the registered CARVED_LLAMA type in this entity's level. It is not
     * positioned or configured here.
     */
    @org.jetbrains.annotations.Nullable
    protected Llama m_7127_() {
        return BravirenVillageEntityType.CARVED_LLAMA.get().m_20615_(this.m_9236_());
    }

    @Override
    public boolean m_6785_(double distance) {
        return false;
    }

    /**
     * Saved and loaded as SitTick. Its value in this class comes only from the tag.
     */
    private int sitTick = 0;
    /**
     * A plain field, not synced data. It is saved as Sitting, and on load it is copied into the
     * sitting bit so the pose matches the order.
     */
    private boolean orderedToSit;

    /**
     * Reads bit 4 of DATA_FLAGS_ID only.
     */
    public boolean isTame(){
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 4) != 0;
    }

    /**
     * Reads bit 1 of DATA_FLAGS_ID only.
     */
    public boolean isInSittingPose() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0;
    }

    /**
     * Compares by identity with the resolved owner. A null argument therefore returns true when no
     * owner resolves.
     */
    public boolean isOwnedBy(LivingEntity livingEntity) {
        return livingEntity == this.m_269323_();
    }

    public boolean isOrderedToSit() {
        return this.orderedToSit;
    }

    @org.jetbrains.annotations.Nullable
    public UUID m_21805_() {
        return this.f_19804_.m_135370_(DATA_OWNER_UUID_ID).orElse((UUID)null);
    }

    public void setOrderedToSit(boolean sit) {
        this.orderedToSit = sit;
    }


    /**
     * -5 clears only bit 4. The hook call afterwards runs on both true and false.
     */
    public void setTame(boolean tame) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (tame) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 4));
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -5));
        }

        this.reassessTameGoals();
    }


    /**
     * Passes the value to the inherited m_30597_ with flag 2, and also sets bit 4 in this class's
     * byte. isTame reads only the latter.
     */
    public void m_30651_(boolean tame) {
        this.m_30597_(2, tame);

        this.setTame(tame);
    }

    /**
     * Uses the owner's team only when the tame bit is set and the owner resolves. Otherwise it
     * falls back to the inherited team.
     */
    @Nullable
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
     * -2 clears only bit 1 and leaves the tame bit alone.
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
     * Builds a one-item Ingredient for Items.f_42616_ on every call and tests the stack against
     * it.
     */
    public boolean isEmerald(ItemStack iStack){
        return Ingredient.m_43927_(new ItemStack[]{new ItemStack(Items.f_42616_)}).test(iStack);
    }

    /**
     * True only when m_6084_ holds, m_6162_ does not, and an owner resolves.
     */
    public boolean m_6254_() {
        return this.m_6084_() && !this.m_6162_() && this.m_269323_() != null;
    }

    public void m_30586_(@Nullable UUID uuid) {
        this.f_19804_.m_135381_(DATA_OWNER_UUID_ID, Optional.ofNullable(uuid));
    }

    public void setHomePos(BlockPos pos) {
        this.f_19804_.m_135381_(HOME_POS, pos);
    }

    public BlockPos getHomePos() {
        return this.f_19804_.m_135370_(HOME_POS);
    }

    public boolean isGoingHome() {
        return this.f_19804_.m_135370_(GOING_HOME);
    }

    public void setGoingHome(boolean isGoingHome){
        this.f_19804_.m_135381_(GOING_HOME, isGoingHome);
    }

    /**
     * When f_46443_ is false, the owner comes from the stored UUID, searched across every server
     * level. Otherwise the synced numeric id is used. An id of -1 or lower, a non-living entity,
     * or this entity itself all yield null.
     */
    @Override
    public @Nullable LivingEntity m_269323_() {
        if (!this.m_9236_().f_46443_){
            UUID uuid = this.m_21805_();
            return uuid == null ? null : getLivingEntityByUUID(this.m_9236_(), uuid);
        }

        int entityId = getOwnerId();
        return entityId <= -1 ? null : (m_9236_().m_6815_(getOwnerId()) instanceof LivingEntity living && living != this ? living : null);
    }

    public int getOwnerId() {
        return this.f_19804_.m_135370_(DATA_OWNER_ID);
    }

    public void setOwnerId(int id){
        this.f_19804_.m_135381_(DATA_OWNER_ID, id);
    }

    public static LivingEntity getLivingEntityByUUID(Level world, UUID uuid) {
        return getLivingEntityByUUID(world.m_7654_(), uuid);
    }

    /**
     * Searches the levels in the order m_129785_ gives them and returns the first living match. A
     * non-living match is skipped and the search goes on. A null UUID or server returns null right
     * away.
     */
    public static LivingEntity getLivingEntityByUUID(MinecraftServer server, UUID uuid) {
        if (uuid == null || server == null) return null;
        for (ServerLevel sWorld : server.m_129785_()) {
            Entity entity = sWorld.m_8791_(uuid);
            if (entity instanceof LivingEntity) return (LivingEntity) entity;
        }
        return null;
    }

    public boolean isWander(){
        return this.m_20088_().m_135370_(IS_WANDER);
    }

    public void setWander(boolean drop){
        this.m_20088_().m_135381_(IS_WANDER, drop);
    }

    /**
     * Writes the wander flag, going-home flag and home coordinates. Owner is written only when
     * set, and the trusted list skips empty slots, so it may hold zero, one or two entries.
     * m_21678_ then writes its data into the same tag.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("IsWander", this.isWander());
        compoundTag.m_128379_("IsGoingHome", this.isGoingHome());
        compoundTag.m_128405_("HomePosX", this.getHomePos().m_123341_());
        compoundTag.m_128405_("HomePosY", this.getHomePos().m_123342_());
        compoundTag.m_128405_("HomePosZ", this.getHomePos().m_123343_());
        compoundTag.m_128405_("SitTick", this.sitTick);
        if (this.m_21805_() != null) {
            compoundTag.m_128362_("Owner", this.m_21805_());
        }
        compoundTag.m_128379_("Sitting", this.orderedToSit);
        List<UUID> list = this.getTrustedUUIDs();
        ListTag listTag = new ListTag();

        for(UUID uuid : list) {
            if (uuid != null) {
                listTag.add(NbtUtils.m_129226_(uuid));
            }
        }

        compoundTag.m_128365_("Trusted", listTag);
        this.m_21678_(compoundTag);
    }

    /**
     * Reads the same keys back. Missing boolean and int keys read as false and 0, so an old tag
     * without HomePosX gives a home of 0,0,0.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setWander(compoundTag.m_128471_("IsWander"));
        this.setGoingHome(compoundTag.m_128471_("IsGoingHome"));
        this.setHomePos(new BlockPos(compoundTag.m_128451_("HomePosX"), compoundTag.m_128451_("HomePosY"), compoundTag.m_128451_("HomePosZ")));
        this.sitTick = compoundTag.m_128451_("SitTick");
        UUID owner;
        // If Owner isn't stored in UUID form, the string form is passed to OldUsersConverter
        // together with this entity's server.
        if (compoundTag.m_128403_("Owner")) {
            owner =  compoundTag.m_128342_("Owner");
        } else {
            String s = compoundTag.m_128461_("Owner");
            owner = OldUsersConverter.m_11083_(this.m_20194_(), s);
        }
        // A found owner marks the entity tame, and any throwable while doing so clears the tame
        // bit. With no owner, the tame bit is left as it is.
        if (owner != null) {
            try {
                this.m_30586_(owner);
                this.setTame(true);
            } catch (Throwable throwable) {
                this.setTame(false);
            }
        }
        this.orderedToSit = compoundTag.m_128471_("Sitting");
        this.setInSittingPose(this.orderedToSit);
        // 11 is the NBT int-array tag type, which is the form NbtUtils writes UUIDs in. Entries of
        // any other type are not returned.
        ListTag listTag = compoundTag.m_128437_("Trusted", 11);

        // Each entry goes through addTrustedUUID, so with more than two entries every one after
        // the first overwrites slot 1.
        for(Tag tag : listTag) {
            this.addTrustedUUID(NbtUtils.m_129233_(tag));
        }
        this.m_147285_(this.m_9236_(), compoundTag);
    }

    /**
     * Adds one condition: pose 3 (sit order plus wander) returns false. For example, orderedToSit
     * true and wander true give 1 + 2 = 3, so the result is false.
     */
    @Override
    public boolean m_6072_() {
        return super.m_6072_() && this.getChangeType() != 3;
    }

    /**
     * Every accessor used in this class must be defined here before any get or set. DATA_OWNER_ID
     * starts at -1 so that m_8107_ knows it still needs filling.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(IS_WANDER, false);
        this.m_20088_().m_135372_(DATA_OWNER_ID, -1);
        this.m_20088_().m_135372_(HOME_POS, BlockPos.f_121853_);
        this.m_20088_().m_135372_(GOING_HOME, false);
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
        this.f_19804_.m_135372_(DATA_OWNER_UUID_ID, Optional.empty());
        this.f_19804_.m_135372_(DATA_TRUSTED_ID_0, Optional.empty());
        this.f_19804_.m_135372_(DATA_TRUSTED_ID_1, Optional.empty());
        this.f_19804_.m_135372_(DATA_TYPE_ID, 0);
    }

    private static final EntityDataAccessor<Optional<UUID>> DATA_TRUSTED_ID_0 = SynchedEntityData.m_135353_(CarvedLlamaEntity.class, EntityDataSerializers.f_135041_);
    private static final EntityDataAccessor<Optional<UUID>> DATA_TRUSTED_ID_1 = SynchedEntityData.m_135353_(CarvedLlamaEntity.class, EntityDataSerializers.f_135041_);

    /**
     * Always returns two entries, with null for an empty slot. Because of that, trusts(null) is
     * true while either slot is empty.
     */
    List<UUID> getTrustedUUIDs() {
        List<UUID> list = Lists.newArrayList();
        list.add(this.f_19804_.m_135370_(DATA_TRUSTED_ID_0).orElse(null));
        list.add(this.f_19804_.m_135370_(DATA_TRUSTED_ID_1).orElse(null));
        return list;
    }

    /**
     * Two trusted slots only. Slot 0 is filled first. Once it holds a UUID, every later call with
     * a new id overwrites slot 1, so the first trusted player stays and the second is replaced. An
     * id already stored is left as it is. Nothing here clears slot 0.
     */
    void addTrustedUUID(@Nullable UUID uuid) {
        // Because empty slots show up as null, a null argument also returns here while a slot is
        // empty.
        if (this.trusts(uuid)) {
            return;
        }
        if (this.f_19804_.m_135370_(DATA_TRUSTED_ID_0).isPresent()) {
            this.f_19804_.m_135381_(DATA_TRUSTED_ID_1, Optional.ofNullable(uuid));
        } else {
            this.f_19804_.m_135381_(DATA_TRUSTED_ID_0, Optional.ofNullable(uuid));
        }

    }

    /**
     * Makes the player passed in trusted, using the two-slot rule of addTrustedUUID.
     */
    protected void m_5502_(Player player, Mob mob) {
        this.addTrustedUUID(player.m_20148_());
    }

    /**
     * Checks membership in the two-entry list, including its nulls.
     */
    public boolean trusts(UUID uuid) {
        return this.getTrustedUUIDs().contains(uuid);
    }

    /**
     * On each call where an owner resolves but is not yet trusted, the owner gets +5 relationship
     * and is then trusted. Because it is then trusted, the bonus happens once per owner.
     */
    public void m_8119_() {
        super.m_8119_();
        if (this.m_269323_() != null && !this.trusts(this.m_21805_())) {
            RelationshipEvent.AddCopperCarvedCompanyRelationship((Player)this.m_269323_(), 5);
            addTrustedUUID(this.m_21805_());
        }
    }

    /**
     * Caches the owner's entity id only while it is still -1, so the numeric-id branch of
     * m_269323_ can resolve the owner. Later owner changes do not update it here.
     */
    public void m_8107_(){
        super.m_8107_();

        if(this.m_269323_() != null && getOwnerId() == -1){
            setOwnerId(this.m_269323_().m_19879_());
        }

        // A wandering entity is not kept in the sitting pose. This check runs only when f_46443_
        // is false.
        if(this.isWander() && this.isInSittingPose() && ! this.m_9236_().f_46443_){
            this.setInSittingPose(false);
        }

        if(!this.m_9236_().f_46443_) {
            m_21666_((ServerLevel) this.m_9236_(), true);
        }

        // Drops the current target when it is no longer m_6084_, or when it is a player for whom
        // m_7500_ or m_5833_ is true.
        if(this.m_5448_() != null && (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))))
        {
            this.m_6710_((LivingEntity) null);
        }

        // A 1 in 900 chance per call, and only while f_20919_ is 0, to restore 3 health.
        if(this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3);
        }
    }

    /**
     * Checks in this order: a CarvedFlag plays a sound and passes; an emerald when m_5912_ is
     * false grants effects and trust; any other item goes through the tame or untamed branches
     * below.
     */
    public InteractionResult m_6071_(Player player,InteractionHand interactionHand) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        if (itemstack.m_41720_() instanceof CarvedFlag) {
            // The pitch is 1.0 plus the difference of two random floats times 0.2, so it ranges
            // from 0.8 to 1.2. For example, draws of 0.9 and 0.4 give 1.1.
            float f = 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F;
            if (!this.m_20067_()) {
                this.m_5496_(SoundEvents.f_12623_, 1.0F, f);
            }
            return InteractionResult.PASS;
        } else if (!this.m_5912_() && this.isEmerald(itemstack)) {
            // Effects are added only when f_46443_ is false. Most last 12000 ticks, with
            // amplifiers from 0 to 4, and two are shorter at 660 and 1 ticks.
            if(!this.m_9236_().f_46443_) {
                this.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 12000, 0));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 12000, 0));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 12000, 0));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 12000, 0));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 12000, 0));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 12000, 0));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 12000, 1));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 12000, 1));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 12000, 1));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 12000, 2));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19595_, 12000, 4));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 660, 1));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 1, 3));
            }

            float f = 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F;
            if (!this.m_20067_()) {
                this.m_5496_(SoundEvents.f_12623_, 1.0F, f);
            }

            // The emerald is kept when the player's f_35937_ ability is set. Otherwise one is used
            // up.
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            float f1 = (float)this.m_20186_();
            Vec3 vec3 = this.m_20184_();

            // Spawns ten particles at random points within half the entity width on each axis, one
            // block above its y. They carry the entity's current motion as their speed.
            for(int k = 0; k < 10; ++k) {
                float f3 = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * this.m_20205_() * 0.5F;
                float f4 = (this.f_19796_.m_188501_() * 2.0F - 1.0F) * this.m_20205_() * 0.5F;
                this.m_9236_().m_7106_(ParticleTypes.f_123748_, m_20185_() + (double) f3, (double) (f1 + 1.0F), m_20189_() + (double) f4, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
            }

            // The relationship gain of 5 is granted only the first time a player is trusted.
            // Repeat emerald feeding just refreshes the effects.
            if(!this.trusts(player.m_20148_())) {
                RelationshipEvent.AddCopperCarvedCompanyRelationship(player, 5);
            }

            this.addTrustedUUID(player.m_20148_());
            return InteractionResult.SUCCESS;
        } else {
            // Any non-empty stack that fails m_6898_ and m_30614_ triggers m_7564_. The tame and
            // untamed branches below still run.
            if (!itemstack.m_41619_()) {
                if (this.m_6898_(itemstack) || this.m_30614_()) {
                    ;
                } else {
                    this.m_7564_();
                }
            }

            if (this.isTame()) {
                // Crouching players, and clicks while the sit order is on, skip feeding and cycle
                // the pose instead.
                if (!player.m_6144_() && !this.isOrderedToSit()) {
                    if (this.m_6898_(itemstack)) {
                        if (!this.m_20067_()) {
                            this.m_5496_(this.m_7872_(), 0.15F, 1.0F);
                        }

                        // Food heals 4 when below max health. Otherwise, with age 0 and m_5957_ on
                        // the server, m_27595_ runs for the player, and a baby (m_6162_) is
                        // advanced by an amount based on its negative age.
                        if (this.m_21223_() < this.m_21233_()) {
                            this.m_5634_(4);
                            if (!player.m_150110_().f_35937_) {
                                itemstack.m_41774_(1);
                            }
                            this.m_146852_(GameEvent.f_157806_, this);
                            return InteractionResult.SUCCESS;
                        } else {
                            int i = this.m_146764_();
                            if (!this.m_9236_().f_46443_ && i == 0 && this.m_5957_()) {
                                this.m_27595_(player);
                                if (!player.m_150110_().f_35937_) {
                                    itemstack.m_41774_(1);
                                }
                            }

                            if (this.m_6162_()) {
                                this.m_142075_(player, interactionHand, itemstack);
                                this.m_146740_(m_216967_(-i),true);
                            }

                            return InteractionResult.SUCCESS;
                        }
                    } else {
                        return super.m_6071_(player, interactionHand);
                    }
                } else {
                    // Pose cycling wraps around: 1 goes to 2, 2 to 3, 3 to 4, and 4 back to 1.
                    // Nothing changes while m_20160_ is true, but the click still counts as
                    // handled.
                    if(!this.m_20160_()){
                        int pose = this.getChangeType() + 1;
                        if (pose > 4) {
                            pose = 1;
                        }
                        this.setChangeType(pose, player);
                    }
                    return InteractionResult.SUCCESS;
                }
            } else {
                // For an untamed entity, an item accepted by m_6010_ while m_7482_ is true and
                // m_7481_ is false returns early, using the f_46443_ flag.
                if (this.m_7482_() && this.m_6010_(itemstack) && !this.m_7481_()) {
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }

                // Food while m_21660_ is false plays a sound and hands off to m_30580_. Everything
                // else falls through to the inherited behaviour.
                if (this.m_6898_(itemstack) && !this.m_21660_()) {
                    if (!this.m_20067_()) {
                        this.m_5496_(this.m_7872_(), 0.15F, 1.0F);
                    }

                    return this.m_30580_(player, itemstack);
                }
                return super.m_6071_(player,interactionHand);
            }
        }
    }

    /**
     * Folds two flags into one number: sit order gives 1 (otherwise 2), and wander adds 2. So 1 =
     * sit, 2 = no sit, 3 = sit and wander, 4 = wander.
     */
    public int getChangeType(){
        return (this.isOrderedToSit() ? 1 : 2) + (this.isWander() ? 2 : 0);
    }

    /**
     * The index is first limited to 1 through 4, so 0 acts as 1 and 9 acts as 4. Each case sets
     * the sit order, writes the wander flag only when m_5776_ is false, clears f_20899_, stops
     * navigation with m_26573_ and drops the target.
     */
    public void setChangeType(int index){
        index = Mth.m_14045_(index, 1, 4);
        switch (index) {
            case 1 -> {
                this.setOrderedToSit(true);
                if (! this.m_9236_().m_5776_()) {
                    this.setWander(false);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_((LivingEntity) null);
            }
            case 2 -> {
                this.setOrderedToSit(false);
                if (! this.m_9236_().m_5776_()) {
                    this.setWander(false);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_((LivingEntity) null);
            }
            case 3 -> {
                this.setOrderedToSit(true);
                if (! this.m_9236_().m_5776_()) {
                    this.setWander(true);
                    // Pose 3 also makes the current block the new home position.
                    this.setHomePos(this.m_20183_());
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_((LivingEntity) null);
            }
            case 4 -> {
                this.setOrderedToSit(false);
                if (! this.m_9236_().m_5776_()) {
                    this.setWander(true);
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_((LivingEntity) null);
            }
        }
    }

    /**
     * Applies the pose, then sends the key talk.braviren.pose_ plus the index, with this entity's
     * name, but only to a ServerPlayer and only when m_5776_ is false. The callers in this class
     * pass 1 to 4.
     */
    public void setChangeType(int index, Player player){
        this.setChangeType(index);
        if (! this.m_9236_().m_5776_() && player instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_213846_(Component.m_237110_("talk.braviren.pose_"+index, this.m_5446_())
                    .m_130940_(ChatFormatting.WHITE));
        }
    }

    /**
     * Spawns seven particles of one of two types, chosen by the flag, around the entity with small
     * random speeds scaled by 0.02.
     */
    protected void m_30669_(boolean tamed) {
        SimpleParticleType simpleparticletype = ParticleTypes.f_123750_;
        if (!tamed) {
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
     * After the inherited handling, it adds four effects for 660 ticks at amplifier 0, only when
     * f_46443_ is false.
     */
    @Override
    public void m_5993_(Entity entity, int score, DamageSource damageSource) {
        super.m_5993_(entity, score, damageSource);
        if(!this.m_9236_().f_46443_) {
            this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 660, 0));
            this.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 660, 0));
            this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 660, 0));
            this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 660, 0));
        }
    }

    /**
     * When m_6673_ holds, the call is passed straight through. Otherwise, after damage lands, an
     * untrusted attacking player loses 2 relationship, but only while this entity has no target.
     */
    public boolean m_6469_(DamageSource damageSource, float damage) {
        if (this.m_6673_(damageSource)) {
            return super.m_6469_(damageSource,damage);
        } else {
            boolean flag = super.m_6469_(damageSource, damage);
            if (flag) {
                if (damageSource.m_7639_() instanceof Player player) {
                    if (!this.trusts(player.m_20148_()) && this.m_5448_() == null) {
                        RelationshipEvent.AddCopperCarvedCompanyRelationship(player, -2);
                    }
                }

                // A hit switches pose 1 to pose 2 when m_5776_ is false. The pose message is sent
                // only if the owner is a Player.
                if(! this.m_9236_().m_5776_() && this.getChangeType() == 1){
                    if(this.m_269323_() instanceof Player player){
                        this.setChangeType(2, player);
                    }else{
                        this.setChangeType(2);
                    }
                }

            }

            return flag;
        }
    }


    /**
     * Event byte 7 shows the tamed particle type and byte 6 shows the other one. Every other id
     * goes to the inherited handler.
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
     * Checks in order: null, self, inherited alliance, trusted slots, a player passing the 500
     * relationship check, then faction. The last two count only when neither side has a team, so a
     * high-relationship player in a team falls through to the faction test.
     */
    public boolean m_7307_(Entity entity) {
        if(entity == null){
            return false;
        }
        if (entity == this) {
            return true;
        }else{
            if(super.m_7307_(entity)){
                return true;
            }
            if(this.trusts(entity.m_20148_())){
                return true;
            }
            if (entity instanceof Player) {
                if (RelationshipEvent.MoreCopperCarvedCompanyRelationship((Player) entity, 500)) {
                    return this.m_5647_() == null && entity.m_5647_() == null;
                }
            }
            if (entity instanceof LivingEntity) {
                if (EntityFactionFind.isFaction(this,(LivingEntity) entity)) {
                    return this.m_5647_() == null && entity.m_5647_() == null;
                }
            }
            return false;
        }

    }

    /**
     * Trusted entities are never valid targets. Faction members are excluded only when both teams
     * are absent or equal.
     */
    public boolean m_6779_(LivingEntity livingEntity) {
        if (this.trusts(livingEntity.m_20148_())) {
            return false;
        } else {
            if((this.m_5647_() == null && livingEntity.m_5647_() == null || this.m_5647_() == livingEntity.m_5647_())) {
                if (EntityFactionFind.isFaction(this, livingEntity)) {
                    return false;
                }
            }

            // Types in CarvedCanNotAttackList are refused before the defector and player checks.
            if (OtherMainConfig.CarvedCanNotAttackList.contains(livingEntity.m_20078_())) {
                return false;
            } else {
                // A defector is spared unless it is targeting this entity or isMustEnemy is true.
                if (livingEntity instanceof DefectorEntity) {
                    DefectorEntity defector = (DefectorEntity) livingEntity;
                    if (defector.m_5448_() != this && !defector.isMustEnemy()) {
                        return false;
                    }
                }

                // Players passing the 500 relationship check are refused. Everything that gets
                // past these checks is decided by the inherited test.
                if (livingEntity instanceof Player) {
                    if (RelationshipEvent.MoreCopperCarvedCompanyRelationship((Player)livingEntity, 500)) {
                        return false;
                    }
                }


                return super.m_6779_(livingEntity);
            }
        }
    }

    public boolean wantsToAttack(LivingEntity target, LivingEntity owner) {
        return AttackFind.wantsToAttack(this,target,owner);
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // Home is set from the spawn block before the inherited setup runs.
        this.setHomePos(this.m_20183_());

        return super.m_6518_(levelAccessor,difficulty,spawnType,spawnGroupData,compoundTag);
    }

    /**
     * A killing player loses 10 relationship. The death message then goes to trusted players other
     * than the owner, and separately to the owner when the owner is a ServerPlayer. Both sends
     * need the f_46142_ game rule.
     */
    public void m_6667_(DamageSource damageSource) {
        if (damageSource.m_7639_() instanceof Player) {
            RelationshipEvent.AddCopperCarvedCompanyRelationship((Player) damageSource.m_7639_(), -10);
        }

        if (
                !this.m_9236_().m_5776_() && this.m_9236_().m_46469_().m_46207_(GameRules.f_46142_) && !this.getTrustedUUIDs().isEmpty()) {
            List<UUID> list = this.getTrustedUUIDs();

            for (UUID uUID : list) {
                if (uUID != null && this.m_9236_() instanceof ServerLevel && this.m_9236_() instanceof ServerLevel && ((ServerLevel)this.m_9236_()).m_8791_(uUID) instanceof Player) {
                    Player player = (Player) ((ServerLevel) this.m_9236_()).m_8791_(uUID);
                    // Skipping the owner here means an owner who is also trusted gets the message
                    // only once, from the owner branch below.
                    if (player != this.m_269323_()) {
                        player.m_213846_(this.m_21231_().m_19293_());
                    }
                }
            }
        }

        if (!this.m_9236_().f_46443_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46142_) && this.m_269323_() instanceof ServerPlayer) {
            this.m_269323_().m_213846_(this.m_21231_().m_19293_());
        }
        super.m_6667_(damageSource);
    }


    @Nullable
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    public void m_6825_() {
        // Draws a random anger time from PERSISTENT_ANGER_TIME using this entity's random source
        // and stores it.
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

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }
}
