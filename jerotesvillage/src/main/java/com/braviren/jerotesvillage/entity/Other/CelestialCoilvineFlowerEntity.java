/*
 * A stationary, ownable mob that lives for a limited number of ticks and periodically sends
 * effects and a particle beam to its owner. On the server each m_8107_ call advances a synced
 * start-tick counter. That counter schedules the light-lock refresh every 5 ticks, the owner pulse
 * every 80 ticks after tick 100, and the self-damage at the end of its life. Animation runs on a
 * synced state number (0 none, 1 start, 2 spell, 3 stop) plus a countdown that returns it to 0;
 * clients react in m_7350_ by starting one AnimationState and stopping the rest. The owner is held
 * as a UUID on the server and as a synced numeric id for clients, and team, ally and m_19749_
 * lookups all defer to it.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public class CelestialCoilvineFlowerEntity extends Mob implements BravirenEntity, TraceableEntity, OwnableEntity {
    /**
     * Ticks since spawn, raised by one per m_8107_ on the server and saved as "StartTick"; it
     * drives lifetime, the light lock and the pulse timing.
     */
    private static final EntityDataAccessor<Integer> START_TICK = SynchedEntityData.m_135353_(CelestialCoilvineFlowerEntity.class, EntityDataSerializers.f_135028_);
    public AnimationState startAnimationState = new AnimationState();
    public AnimationState spellAnimationState = new AnimationState();
    public AnimationState stopAnimationState = new AnimationState();
    /**
     * Numeric id of the owner, copied from the server so clients can resolve the owner without its
     * UUID; -1 (the default in m_8097_) means not yet known.
     */
    public static final EntityDataAccessor<Integer> DATA_OWNER_ID = SynchedEntityData.m_135353_(CelestialCoilvineFlowerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Current animation as 0 to 3, mapped from names by getAnimationState; clients watch changes
     * to it in m_7350_.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(CelestialCoilvineFlowerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Countdown until the animation state falls back to 0; it is decremented on the server and
     * floored at -1, so the reset fires only once per countdown.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(CelestialCoilvineFlowerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * The X, Y and Z light-lock values form one block position, refreshed every 5 start ticks from
     * the owner (Y raised by one) or from this entity when there is no owner.
     */
    private static final EntityDataAccessor<Integer> LIGHT_LOCK_X = SynchedEntityData.m_135353_(CelestialCoilvineFlowerEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> LIGHT_LOCK_Y = SynchedEntityData.m_135353_(CelestialCoilvineFlowerEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> LIGHT_LOCK_Z = SynchedEntityData.m_135353_(CelestialCoilvineFlowerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Lifetime in start ticks before the entity damages itself; a value of 0 is treated as 30 in
     * m_8107_.
     */
    public int maxTick = 480;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    public CelestialCoilvineFlowerEntity(EntityType<? extends CelestialCoilvineFlowerEntity> type, Level world) {
        super(type, world);
    }
    /**
     * Yaw is multiplied by 180/π, so callers pass it in radians; the owner is set before
     * positioning, which records its UUID.
     */
    public CelestialCoilvineFlowerEntity(Level level, double x, double y, double z, float yaw, LivingEntity owner) {
        this(BravirenVillageEntityType.CELESTIAL_COILVINE_FLOWER.get(), level);
        this.setOwner(owner);
        this.m_146922_(yaw * 57.295776F);
        this.m_6034_(x,y,z);
    }
    protected void m_8099_() {}
    /**
     * Starts from Mob's base builder and overrides five attribute values; registration code is
     * expected to use this supplier for the entity type.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, (double)0.0F);
        builder = builder.m_22268_(Attributes.f_22276_, 25D);
        builder = builder.m_22268_(Attributes.f_22281_, 0);
        builder = builder.m_22268_(Attributes.f_22277_, 0);
        builder = builder.m_22268_(Attributes.f_22278_, 1);
        return builder;
    }
    @Override
    protected SoundEvent m_5592_() {
        return null;
    }
    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_11990_;
    }
    @Override
    protected float m_6121_() {
        return 5.0F;
    }
    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }
    @Override
    public boolean m_6063_() {
        return false;
    }
    @Override
    public boolean m_6094_() {
        return false;
    }
    public void m_6138_() {}
    /**
     * Every velocity passed in is replaced by a zero vector, so the entity never gains motion from
     * any source.
     */
    @Override
    public void m_20256_(Vec3 vec3) {
        super.m_20256_(new Vec3(0,0,0));
    }

    /**
     * Only the water fluid type is exempt; every other fluid falls back to the default drowning
     * rule.
     */
    public boolean canDrownInFluidType(FluidType type) {
        if(type == ForgeMod.WATER_TYPE.get()) {
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    protected float m_6431_(Pose pPose, EntityDimensions pSize) {
        return 0.75F;
    }
    @Override
    @Nullable
    public UUID m_21805_() {
        return this.ownerUUID;
    }
    /**
     * Resolves the owner differently by side: when f_46443_ is false it searches the server by the
     * stored UUID, otherwise it looks up the synced numeric id and rejects a match that is this
     * entity itself or is not a LivingEntity.
     */
    @Nullable
    public LivingEntity m_269323_() {
        if(!m_9236_().f_46443_) {
            UUID uuid = this.m_21805_();
            return uuid == null ? null : getLivingEntityByUUID(m_9236_(),uuid);
        }
        else {
            int ownerId = this.getOwnerId();
            if(ownerId <= -1) {
                return null;
            }
            else {
                return m_9236_().m_6815_(this.getOwnerId()) instanceof LivingEntity livingEntity && livingEntity != this ? livingEntity : null;
            }
        }
    }
    public int getOwnerId() {
        return this.f_19804_.m_135370_(DATA_OWNER_ID);
    }

    public void setOwnerId(int ownerId) {
        this.f_19804_.m_135381_(DATA_OWNER_ID,ownerId);
    }


    /**
     * Delegates to the server overload via m_7654_ on the level.
     */
    public static LivingEntity getLivingEntityByUUID(Level level,UUID uuid) {
        return getLivingEntityByUUID(level.m_7654_(),uuid);
    }
    /**
     * Walks every ServerLevel of the server and returns the first match that is a LivingEntity; a
     * UUID that matches a non-living entity in one level keeps the search going. A null UUID or
     * server gives null.
     */
    public static LivingEntity getLivingEntityByUUID(MinecraftServer server,UUID uuid) {
        if(uuid == null || server == null) {
            return null;
        }
        else {
            for(ServerLevel serverLevel : server.m_129785_()) {
                Entity entity = serverLevel.m_8791_(uuid);
                if(entity instanceof LivingEntity livingEntity) {
                    return livingEntity;
                }
            }
            return null;
        }
    }

    /**
     * Only the UUID is saved by m_7380_, so after a reload the owner is found again through the
     * UUID path of m_269323_.
     */
    public void setOwner(@Nullable LivingEntity livingEntity) {
        this.owner = livingEntity;
        this.ownerUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }
    public void setAnimTick(int animTick) {this.m_20088_().m_135381_(ANIM_TICK, animTick);}
    public int getAnimTick() {return this.m_20088_().m_135370_(ANIM_TICK);}
    /**
     * Unknown names map to 0, so a misspelled name clears the animation instead of failing.
     */
    public void setAnimationState(String state) {setAnimationState(getAnimationState(state));}
    public void setAnimationState(int state) {
        this.f_19804_.m_135381_(ANIM_STATE, state);
    }
    public int getAnimationState(String animationName) {
        if(Objects.equals(animationName,"start")) {
            return 1;
        }
        else if(Objects.equals(animationName,"spell")) {
            return 2;
        }
        else if(Objects.equals(animationName,"stop")) {
            return 3;
        }
        return 0;
    }
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> states = new ArrayList<>();
        states.add(startAnimationState);
        states.add(spellAnimationState);
        states.add(stopAnimationState);
        return states;
    }
    /**
     * Used so that exactly one animation stays running when the state changes; comparison is by
     * reference.
     */
    public void stopMostAnimation(AnimationState except) {
        List<AnimationState> list = getAllAnimations();
        for(AnimationState animationState : list) {
            if(animationState != except) {
                animationState.m_216973_();
            }
        }
    }
    public void stopAllAnimation() {
        List<AnimationState> list = getAllAnimations();
        for(AnimationState animationState : list) {
            animationState.m_216973_();
        }
    }
    public void setStartTick(int tick) {this.m_20088_().m_135381_(START_TICK, tick);}
    public int getStartTick() {return this.m_20088_().m_135370_(START_TICK);}
    public void setLightLockX(int x) {this.m_20088_().m_135381_(LIGHT_LOCK_X, x);}
    public int getLightLockX() {return this.m_20088_().m_135370_(LIGHT_LOCK_X);}
    public void setLightLockY(int y) {this.m_20088_().m_135381_(LIGHT_LOCK_Y, y);}
    public int getLightLockY() {return this.m_20088_().m_135370_(LIGHT_LOCK_Y);}
    public void setLightLockZ(int z) {this.m_20088_().m_135381_(LIGHT_LOCK_Z, z);}
    public int getLightLockZ() {return this.m_20088_().m_135370_(LIGHT_LOCK_Z);}
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("StartTick",this.getStartTick());
        compoundTag.m_128405_("AnimTick",this.getAnimTick());
        // The owner key is written only when an owner exists, and m_7378_ reads it back only if
        // present, so an ownerless entity stays ownerless.
        if (this.ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }
        compoundTag.m_128405_("MaxTick",this.maxTick);
        compoundTag.m_128405_("LightLockX",this.getLightLockX());
        compoundTag.m_128405_("LightLockY",this.getLightLockY());
        compoundTag.m_128405_("LightLockZ",this.getLightLockZ());
    }
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setStartTick(compoundTag.m_128451_("StartTick"));
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        if(compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
        }
        // MaxTick is read as it stands; a stored 0 still ends up as a 30-tick lifetime through the
        // fallback in m_8107_.
        this.maxTick = compoundTag.m_128451_("MaxTick");
        this.setLightLockX(compoundTag.m_128451_("LightLockX"));
        this.setLightLockY(compoundTag.m_128451_("LightLockY"));
        this.setLightLockZ(compoundTag.m_128451_("LightLockZ"));
    }
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(DATA_OWNER_ID, -1);
        this.m_20088_().m_135372_(START_TICK, 0);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(LIGHT_LOCK_X, 0);
        this.m_20088_().m_135372_(LIGHT_LOCK_Y, 0);
        this.m_20088_().m_135372_(LIGHT_LOCK_Z, 0);
    }
    /**
     * Runs when synced data changes; only ANIM_STATE changes with m_5776_ true start the matching
     * AnimationState at the current f_19797_ and stop the others, and super is still called for
     * every key.
     */
    public void m_7350_(EntityDataAccessor<?> id) {
        if (ANIM_STATE.equals(id) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0 -> {
                    this.stopAllAnimation();
                }
                case 1 -> {
                    this.startAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.startAnimationState);
                }
                case 2 -> {
                    this.spellAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.spellAnimationState);
                }
                case 3 -> {
                    this.stopAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.stopAnimationState);
                }
            }
        }
        super.m_7350_(id);
    }

    /**
     * With an owner, the owner itself counts as an ally and anything else is judged by the owner's
     * own m_7307_; the second null check covers the owner disappearing between the two m_269323_
     * calls.
     */
    public boolean m_7307_(Entity entity) {
        if(this.m_269323_() != null) {
            LivingEntity livingEntity = this.m_269323_();
            if(entity == livingEntity) {
                return true;
            } else {
                return livingEntity != null ? livingEntity.m_7307_(entity) : super.m_7307_(entity);
            }
        } else {
            return super.m_7307_(entity);
        }
    }

    /**
     * Reports the owner's team, so team rules treat the entity as on its owner's side.
     */
    public PlayerTeam m_5647_() {
        if(this.m_269323_() != null) {
            LivingEntity livingEntity = this.m_269323_();
            return livingEntity != null ? livingEntity.m_5647_() : super.m_5647_();
        } else {
            return super.m_5647_();
        }
    }

    /**
     * After the base tick, the server disables the JUMP and MOVE goal flags each tick, so no goal
     * that needs them can run.
     */
    public void m_8119_() {
        super.m_8119_();
        this.m_6862_(false);
        if (!this.m_9236_().f_46443_) {
            this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
            this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
        }

    }
    public void m_8107_() {
        super.m_8107_();
        // Publishes the owner's numeric id once, the first time the owner resolves, so the client
        // branch of m_269323_ can find it.
        if(this.m_269323_() != null && this.getOwnerId() == -1) {
            this.setOwnerId(this.m_269323_().m_19879_());
        }
        if(!this.m_9236_().m_5776_()) {
            this.setStartTick(this.getStartTick() + 1);
        }
        // Drops the current target once it fails m_6084_, or when it is a Player for whom m_7500_
        // or m_5833_ holds.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))) {
            this.m_6710_((LivingEntity)null);
        }
        if(!this.m_9236_().m_5776_()) {
            // Example: after the spell sets the countdown to 10, nine further calls bring it to 1,
            // the tenth brings it to 0 and resets the state, and later calls hold it at -1.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if(this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }
        int trueMaxTick = maxTick;
        if(maxTick == 0) {
            trueMaxTick = 30;
        }
        // With the default 480, the call fires at start tick 480 and on every tick after, until
        // the entity is gone; the 200 passes through m_6469_, so its multipliers apply.
        if(this.getStartTick() >= trueMaxTick) {
            this.m_6469_(this.m_269291_().m_287172_(), 200.0F);
        }
        if(this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_276452_,this.m_20208_(0.75D), this.m_20187_(), this.m_20262_(0.75D), 0, 0, 0, 0, 0.0D);
        }
        // Both sides run this block on the synced counter; every fifth start tick (0, 5, 10, …)
        // the lock moves to the owner's position one block up, or to this entity's position.
        if(this.getStartTick() % 5 == 0) {
            if(this.m_269323_() != null) {
                this.setLightLockX(this.m_269323_().m_20097_().m_123341_());
                this.setLightLockY(this.m_269323_().m_20097_().m_123342_() + 1);
                this.setLightLockZ(this.m_269323_().m_20097_().m_123343_());
            }
            else {
                this.setLightLockX(this.m_20097_().m_123341_());
                this.setLightLockY(this.m_20097_().m_123342_());
                this.setLightLockZ(this.m_20097_().m_123343_());
            }
        }
        // The pulse needs start tick above 100 and a multiple of 80, so it first fires at 160 and
        // then every 80 ticks; it also needs m_6084_, not m_6060_, and the owner within 128 blocks
        // (32*4).
        if(this.m_6084_() && this.getStartTick() > 100 && this.getStartTick() % 80 == 0 && !this.m_6060_() && this.m_269323_() != null && this.m_20270_(this.m_269323_()) <= 32D*4) {
            this.m_269323_().m_20095_();
            // The amount is m_21233_ of the owner divided by 400, capped at 2: a value of 400
            // gives 1, and 1000 gives 2.5, capped to 2.
            this.m_269323_().m_5634_(Math.min(this.m_269323_().m_21233_() / 400.0F,2));
            if(this.m_9236_() instanceof ServerLevel serverLevel) {
                Vec3 startPos = this.m_146892_();
                Vec3 endPos = this.m_269323_().m_20318_(0).m_82520_(0,4.0D,0);
                Vec3 finalPos = endPos.m_82546_(startPos);
                Vec3 direction = finalPos.m_82541_();
                // Six particles per whole block of distance: for a length of 3.4, floor is 3, num
                // is 19, and i runs 1 to 18, placing points from 1/6 to 3 blocks along the line
                // toward a point 4 blocks above the owner.
                int num = Mth.m_14107_(finalPos.m_82553_()) * 6 + 1;
                for(int i=1;i<num;i++) {
                    Vec3 particlePos = startPos.m_82549_(direction.m_82490_((double) ((float) i / 6)));
                    serverLevel.m_8767_(ParticleTypes.f_276452_, particlePos.f_82479_,particlePos.f_82480_,particlePos.f_82481_, 1, 0, 0, 0, 0.0D);
                }
                // Sends 24 single particles around this entity and 24 around the owner as a burst
                // at both ends of the beam.
                for(int i=0;i<24;i++) {
                    serverLevel.m_8767_(ParticleTypes.f_276452_,this.m_20208_(0.75D), this.m_20187_(), this.m_20262_(0.75D), 0, 0, 0, 0, 0.0D);
                    serverLevel.m_8767_(ParticleTypes.f_276452_,this.m_269323_().m_20208_(0.75D), this.m_269323_().m_20187_(), this.m_269323_().m_20262_(0.75D), 0, 0, 0, 0, 0.0D);
                }
            }
            // The spell animation is set on the server only, and the 10-tick countdown returns the
            // state to 0 afterwards.
            if(!this.m_9236_().m_5776_()) {
                this.setAnimTick(10);
                this.setAnimationState("spell");
            }
        }
    }
    /**
     * Listed damage types and tags make the entity invulnerable to them; all others follow the
     * default rule.
     */
    public boolean m_6673_(DamageSource source) {
        if(source.m_276093_(DamageTypes.f_268585_) || source.m_276093_(DamageTypes.f_268469_) || source.m_276093_(DamageTypes.f_268613_) || source.m_269533_(DamageTypeTags.f_268549_) || source.m_269533_(DamageTypeTags.f_268581_) || source.m_276093_(DamageTypes.f_268752_) || source.m_276093_(DamageTypes.f_268612_)) {
            return true;
        }
        return super.m_6673_(source);
    }
    public boolean m_6469_(DamageSource source, float damage) {
        if(this.m_6673_(source)) {
            return super.m_6673_(source);
        }
        // Sources with any of the three tags double the damage before the next check.
        if(source.m_269533_(DamageTypeTags.f_268725_) || source.m_269533_(DamageTypeTags.f_268419_) || source.m_269533_(DamageTypeTags.f_268745_)) {
            damage *= 2;
        }
        // The ×15 stacks with the doubling: a source in tag f_268745_ passes both checks, so 4
        // damage becomes 4 × 2 × 15 = 120. A direct arrow that passes m_6060_, or melee damage
        // from an attacker whose main-hand item has enchantment f_44981_, also gets ×15.
        if(source.m_269533_(DamageTypeTags.f_268745_) || (source.m_7640_() != null && source.m_7640_() instanceof AbstractArrow arrow && arrow.m_6060_()) || (EntityAndItemFind.isMeleeDamage(source) && source.m_7639_() instanceof LivingEntity livingEntity && livingEntity.m_21205_().getEnchantmentLevel(Enchantments.f_44981_) > 0)) {
            damage *= 15;
        }
        return super.m_6469_(source, damage);
    }
    /**
     * On the server a natural spawn sets the start animation with a 100-tick countdown before the
     * base setup runs.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficultyInstance, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        if(!this.m_9236_().m_5776_()) {
            this.setAnimTick(100);
            this.setAnimationState("start");
        }
        return super.m_6518_(levelAccessor, difficultyInstance, spawnType, spawnGroupData, compoundTag);
    }
    /**
     * The first call, with f_20919_ at 0, sets the stop animation for 20 ticks. Every call
     * increments the counter and stops the start and spell states. On the server the entity is
     * discarded on the 20th call, when the counter reaches 20, unless m_213877_ already holds.
     */
    public void m_6153_() {
        if(this.f_20919_ <= 0) {
            this.setAnimTick(20);
            this.setAnimationState("stop");
        }
        ++this.f_20919_;
        this.startAnimationState.m_216973_();
        this.spellAnimationState.m_216973_();
        if (!this.m_9236_().m_5776_() && this.f_20919_ >= 20 && !this.m_213877_()) {
            this.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }
    /**
     * Reports the owner as the source entity, using the same side-dependent lookup as m_269323_.
     */
    @Nullable
    public Entity m_19749_() {
        return this.m_269323_();
    }
}
