/*
 * Defines a flying, neutral animal whose head entity spawns a linked chain of 16 body segment
 * entities. It treats serpon-faction entities as allies for both targeting and damage, and keeps
 * its anger state in local fields. The constructor installs FlyingMoveControl, and m_6037_
 * supplies a FlyingPathNavigation. On the server, m_8119_ spawns the chain whenever getChild finds
 * no entity for the synced CHILD_UUID, and the tag methods persist that UUID as "ChildUUID".
 * HelpOtherGoal, m_6469_ and m_6549_ all consult isSerponFaction, so faction members are neither
 * chosen as targets nor hurt it unless one of the two is targeting the other.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.jerotesvillage.entity.Part.RoyalWarPythonPartEntity;
import com.braviren.jerotesvillage.entity.Part.WarPythonPartEntity;
import com.braviren.jerotesvillage.entity.in.FindEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.goal.FlyingRandomStrollGoal;
import com.braviren.jerotesvillage.goal.FollowSerponCombatExecuterGoal;
import com.braviren.jerotesvillage.goal.HelpAlliesGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class WarPythonEntity extends Animal implements NeutralMob, FindEntity, BravirenVillageEntity {

    /**
     * UUID of the first body segment, held as an Optional so that empty means no chain has been
     * linked yet.
     */
    private static final EntityDataAccessor<Optional<UUID>> CHILD_UUID = SynchedEntityData.m_135353_(WarPythonEntity.class, EntityDataSerializers.f_135041_);
    private UUID persistentAngerTarget;


    public WarPythonEntity(EntityType<? extends WarPythonEntity> entityType, Level world) {
        super(entityType, world);
        this.m_274367_(2.1F);
        this.m_20242_(true);
        // Flying movement with a maximum turn of 10, and hovering in place enabled.
        this.f_21342_ = new FlyingMoveControl(this, 10, true);

    }
    protected PathNavigation m_6037_(Level world) {
        return new FlyingPathNavigation(this, world);
    }



    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(2, new LeapAtTargetGoal(this, 0.5F));
        this.f_21345_.m_25352_(2, new FollowSerponCombatExecuterGoal(this, 1.1F));
        this.f_21345_.m_25352_(3, new FlyingRandomStrollGoal(this, 0.8D, 20));
        this.f_21345_.m_25352_(4,  new WaterAvoidingRandomStrollGoal(this, 1.0D, 0.0F));
        // Retaliates when hurt, ignoring damage from other WarPythonEntity, with m_26044_ applied.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, WarPythonEntity.class).m_26044_());
        // Two ally-helping goals share priority 1: the inner HelpOtherGoal and HelpAlliesGoal.
        this.f_21346_.m_25352_(1, new HelpOtherGoal(LivingEntity.class, false, false, livingEntity -> livingEntity instanceof LivingEntity));
        this.f_21346_.m_25352_(1, new HelpAlliesGoal(this, LivingEntity.class, false, false, livingEntity -> livingEntity instanceof LivingEntity));
        // Players are targeted only when they pass m_21674_.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<Player>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    // Picks up the target of a nearby serpon ally
    class HelpOtherGoal extends NearestAttackableTargetGoal<LivingEntity> {
        private LivingEntity attack;

        public HelpOtherGoal(Class<LivingEntity> targetClass, boolean mustSee, boolean mustReach, Predicate<LivingEntity> targetPredicate) {
            super(WarPythonEntity.this, targetClass, 10, mustSee, mustReach, targetPredicate);

        }

        @Override
        public boolean m_8036_() {
            // With interval 10, roughly one call in ten gets past this random gate.
            if (this.f_26049_ > 0 && this.f_26135_.m_217043_().m_188503_(this.f_26049_) != 0) {
                return false;
            } else if (this.f_26135_.m_5448_() != null) {
                return false;
            } else if (this.f_26135_.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())) {
                return false;
            } else {
                List<LivingEntity> list = WarPythonEntity.this.m_9236_().m_45976_(LivingEntity.class, WarPythonEntity.this.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
                // maxDistanceSqr is never lowered, so the first qualifying ally in list order
                // wins, not the nearest one.
                double maxDistanceSqr = Double.MAX_VALUE;
                for (LivingEntity serpon : list) {
                    // Because && binds tighter than ||, an ally qualifies either by
                    // isSerponFaction on its type, or by carrying SERPON_CREDENTIAL while not
                    // being a Player.
                    if(serpon != null && !(WarPythonEntity.this.m_20280_(serpon) > maxDistanceSqr) && !(WarPythonEntity.this.m_5448_() != null) && ((isSerponFaction(serpon.m_6095_()) || serpon.m_21023_(BravirenVillageMobEffects.SERPON_CREDENTIAL.get()) && !(serpon instanceof Player)))) {
                        // Only PathfinderMob allies are asked for their target.
                        if(serpon instanceof PathfinderMob pathfinderAlly) {
                            if(pathfinderAlly.m_5448_() != null) {
                                // The ally's target must pass m_6779_ and m_6549_, and must not be
                                // allied with this python or with the ally.
                                if (WarPythonEntity.this.m_6779_(pathfinderAlly.m_5448_()) && WarPythonEntity.this.m_6549_(pathfinderAlly.m_5448_().m_6095_()) && !(WarPythonEntity.this.m_5448_() != null) && !(pathfinderAlly.m_5448_().m_7307_(WarPythonEntity.this) || pathfinderAlly.m_5448_().m_7307_(pathfinderAlly))) {
                                    attack = pathfinderAlly.m_5448_();
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }
        }

        @Override
        public void m_8056_() {
            // Applies the target chosen in m_8036_ before the standard start logic runs.
            this.m_26070_(attack);
            super.m_8056_();
        }

    }
    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob.m_21552_() and overrides eight attribute values, including the one set
        // to 1.0 via f_22280_.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35D);
        builder = builder.m_22268_(Attributes.f_22280_, (double)1.0F);
        builder = builder.m_22268_(Attributes.f_22276_, (double)45.0F);
        builder = builder.m_22268_(Attributes.f_22284_, (double)2.0F);
        builder = builder.m_22268_(Attributes.f_22282_, 0.4D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.3D);
        builder = builder.m_22268_(Attributes.f_22281_, (double)8.0F);
        builder = builder.m_22268_(Attributes.f_22277_, (double)48.0F);
        return builder;
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.WAR_PYTHON_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.WAR_PYTHON_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.WAR_PYTHON_DEATH;
    }
    /**
     * Empty override, so the inherited behaviour of m_21229_ does nothing here.
     */
    public void m_21229_() {
    }

    /**
     * This and the next three overrides return false unconditionally.
     */
    public boolean m_6573_(Player player) {
        return false;
    }

    public boolean m_6060_() {
        return false;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    public boolean m_6162_() {
        return false;
    }

    public boolean m_6898_(ItemStack itemStack) {
        // Only a single item counts for m_6898_.
        return itemStack.m_150930_(Items.f_42613_);
    }

    @Override
    public @Nullable AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Offspring is always a new WAR_PYTHON, whatever the partner.
        return BravirenVillageEntityType.WAR_PYTHON.get().m_20615_(serverLevel);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if(!this.m_9236_().f_46443_) {
            // getChild resolves the stored UUID only on the server. A UUID that m_8791_ cannot
            // find counts as no child, and a new chain is spawned.
            Entity child = this.getChild();
            // Spawn the chain of body segments, each following the previous one
            if (child == null) {
                LivingEntity parent = this;
                // Each new part gets the previous part as its parent, so the 16 parts form one
                // linked line behind the head.
                int segmentSize = 16;
                for (int i = 0; i < segmentSize; ++i) {
                    WarPythonPartEntity part;
                    if (!(this instanceof RoyalWarPythonEntity)) {
                        // Royal pythons use RoyalWarPythonPartEntity with 0.5 as the first float;
                        // others use WarPythonPartEntity with 0.415.
                        part = new WarPythonPartEntity(BravirenVillageEntityType.WAR_PYTHON_PART.get(), parent, 0.415F, 180.0F, 0.0F);
                    } else {
                        part = new RoyalWarPythonPartEntity(BravirenVillageEntityType.ROYAL_WAR_PYTHON_PART.get(), parent, 0.5F, 180.0F, 0.0F);
                    }
                    part.setParent(parent);
                    part.setBodyIndex(i);
                    // Only the first segment's UUID is stored on the head. Later segments are
                    // reached through their parent links.
                    if (parent == this) {
                        this.setChildId(part.m_20148_());
                    }
                    // Every segment takes its starting position from the head, not from its direct
                    // parent.
                    part.setInitialPartPos(this);
                    parent = part;
                    // Each part is added to the level only after its parent, index and position
                    // are set.
                    this.m_9236_().m_7967_(part);
                }
            }
        }
    }
    public void m_8107_() {
        super.m_8107_();
        // m_20242_(true) is reapplied on every call, not only in the constructor.
        this.m_20242_(true);
        if(!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel) this.m_9236_(), true);

        }
        // nextInt(900) returns 0 to 899, so this passes with chance 1 in 900, and only while
        // f_20919_ is 0. It then calls m_5634_(3.0F).
        if(this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3.0F);
        }
        if (this.m_9236_().f_46443_) {
            // Client-side particles spawn at a random point within half the width around the body.
            this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
        }
    }
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // The key is written only when a child UUID exists. On load, m_128403_ checks for it
        // before reading.
        if (this.getChildId() != null) {
            compoundTag.m_128362_("ChildUUID", this.getChildId());
        }
        this.m_21678_(compoundTag);
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (compoundTag.m_128403_("ChildUUID")) {
            this.setChildId(compoundTag.m_128342_("ChildUUID"));
        }
        this.m_147285_(this.m_9236_(), compoundTag);

    }
    public boolean m_6469_(DamageSource damagesource, float amount) {
        // fireHeal is a fifth of the incoming amount, so 10 damage gives 2.0.
        float fireHeal = amount * 1 / 5;
        if (damagesource.m_7639_() instanceof Mob serpon) {
            // A serpon-faction Mob's hit is refused unless that Mob is targeting this python or
            // this python is targeting it.
            if (isSerponFaction(serpon.m_6095_()) && !(serpon.m_5448_() == this) && !(this.m_5448_() == serpon)) {
                return false;
            }
        }
        // Damage of type f_268671_ is always refused.
        if (damagesource.m_276093_(DamageTypes.f_268671_)) {
            return false;
        } else {
            // Damage in tag f_268745_ calls m_5634_ with fireHeal and is then refused, instead of
            // being applied.
            if (damagesource.m_269533_(DamageTypeTags.f_268745_)) {
                this.m_5634_(fireHeal);
                return false;
            } else {
                return super.m_6469_(damagesource, amount);
            }
        }
    }
    protected void m_7324_(Entity entity) {
        // The python's own segments never trigger the inherited collision push.
        if (!(entity instanceof WarPythonPartEntity)) {
            super.m_7324_(entity);
        }
    }
    public void m_6138_() {
        // Scans a box widened by 0.2 horizontally and calls m_7334_ on every entity that is not a
        // segment and for which m_6094_ is true.
        List<Entity> list = this.m_9236_().m_45933_(this, this.m_20191_().m_82363_(0.2D, 0.0D, 0.2D));

        list.stream().filter(entity -> !(entity instanceof WarPythonPartEntity) && entity.m_6094_()).forEach(entity -> {
            entity.m_7334_(this);
        });
    }
    protected void m_8097_() {
        super.m_8097_();
        // Starts empty, which is what makes m_8119_ spawn the first chain.
        this.f_19804_.m_135372_(CHILD_UUID, Optional.empty());
    }
    public @Nullable UUID getChildId() {
        return this.f_19804_.m_135370_(CHILD_UUID).orElse(null);
    }

    public void setChildId(@Nullable UUID uniqueId) {
        this.f_19804_.m_135381_(CHILD_UUID, Optional.ofNullable(uniqueId));
    }

    public Entity getChild() {
        UUID uuid = this.getChildId();
        // Always null on the client, since only a ServerLevel can resolve the UUID.
        return uuid != null && !this.m_9236_().f_46443_ ? ((ServerLevel)this.m_9236_()).m_8791_(uuid) : null;
    }
    public boolean m_7327_(Entity entity) {
        if (!this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.WAR_PYTHON_ATTACK, 1.0F, 1.0F);
        }
        return super.m_7327_(entity);
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        // Returns false unconditionally, and the override below has an empty body.
        return false;
    }

     protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
     }

    public boolean m_6549_(EntityType<?> entityType) {
        // Faction types are never accepted as targets, which also filters what HelpOtherGoal can
        // copy from allies.
        if (isSerponFaction(entityType)) {
            return false;
        } else {
            return super.m_6549_(entityType);
        }
    }



    /**
     * m_6825_ draws anger durations from this range built from 20 and 39. The result is stored in
     * remainingPersistentAngerTime, which is not synced.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public void m_6825_() {
        // Samples PERSISTENT_ANGER_TIME with the entity's random source f_19796_ and stores the
        // result.
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(UUID target) {
        this.persistentAngerTarget = target;
    }
    }
