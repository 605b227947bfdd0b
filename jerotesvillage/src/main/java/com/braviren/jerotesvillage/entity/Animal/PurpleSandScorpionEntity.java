/*
 * Defines a creature that can be fed, bred, saddled and ridden by a player, and that strikes
 * either with one of three plain attacks or with a rarer stab that applies a mob effect. Animation
 * runs on two synced integers: server-side code sets ANIM_TICK and ANIM_STATE when striking, the
 * per-tick method m_8107_ counts ANIM_TICK down and clears ANIM_STATE at zero, and m_7350_ turns
 * each ANIM_STATE change into starting one AnimationState and stopping the others. A two-slot
 * SimpleContainer holds the saddle and armor stacks. The entity listens to that container, so
 * every change re-syncs the DATA_ID_FLAGS bit that m_6254_ reads to allow riding and rider
 * control.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.google.common.collect.UnmodifiableIterator;
import com.braviren.braviren.entity.ArmorEntity;
import com.braviren.braviren.goal.BravirenAnimalMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.AnimalOwnerHurtByTargetGoal;
import com.braviren.jerotesvillage.goal.AnimalOwnerHurtTargetGoal;
import com.braviren.braviren.goal.BravirenAnimalPanicGoal;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.braviren.goal.BravirenHelpMobOwnerGoal;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeFollowParentGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeTemptGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.joml.Vector3f;

/**
 * The eight public AnimationState fields are read by client rendering. Only the four strike states
 * are driven through ANIM_STATE. The idle and sit states are driven in m_8107_.
 */
public class PurpleSandScorpionEntity extends BaseTamableAnimalEntity implements NeutralMob, Saddleable, ArmorEntity, ContainerListener, HasCustomInventoryScreen {
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState attack3AnimationState = new AnimationState();
    public AnimationState stabAnimationState = new AnimationState();
    public AnimationState sitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();
    /**
     * Holds an id from getAnimationState: 0 means none, 1 to 3 are the plain strikes and 4 is the
     * stab. Each change is handled in m_7350_.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(PurpleSandScorpionEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Countdown in ticks for the current strike animation. m_8107_ lowers it by one per tick,
     * never below -1, and resets ANIM_STATE when it reaches 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(PurpleSandScorpionEntity.class, EntityDataSerializers.f_135028_);
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43927_(new ItemStack(Items.f_42583_));
    /**
     * Bit mask of flags, changed through setFlag and getFlag. Only the value 4 is used here, and
     * it mirrors whether inventory slot 0 holds a stack.
     */
    private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.m_135353_(PurpleSandScorpionEntity.class, EntityDataSerializers.f_135027_);
    protected SimpleContainer inventory;
    private LazyOptional<?> itemHandler = null;
    /**
     * Local timer for sitting, never synced. It starts at 40 when sitting begins, counts down to 5
     * and stays there, and returns to 0 when sitting ends.
     */
    private int sitTick = 0;
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    public SimpleContainer inventory() {
        return this.inventory;
    }

    public PurpleSandScorpionEntity(EntityType<? extends PurpleSandScorpionEntity> type, Level world) {
        super(type, world);
        this.m_274367_(2.1F);
        // The inventory field is still null here, so createInventory only builds the container and
        // its wrapper and copies nothing.
        this.createInventory();
    }

    public int getInventorySize() {
        return 2;
    }

    public boolean isWearingArmor() {
        return false;
    }

    public boolean isWarBeastArmor() {
        return false;
    }

    public boolean isGiantBeastArmor() {
        return false;
    }

    /**
     * Swaps in a new container of getInventorySize slots. For each index below the smaller of the
     * two sizes, it copies every non-empty stack from the old container. It removes this listener
     * from the old container and registers it on the new one. The new LazyOptional wraps the new
     * container, so capability callers see the replacement.
     */
    protected void createInventory() {
        SimpleContainer simplecontainer = this.inventory;
        this.inventory = new SimpleContainer(this.getInventorySize());
        if (simplecontainer != null) {
            simplecontainer.m_19181_(this);
            // With the fixed size of 2 on both sides, this is 2 and both slots are copied.
            int i = Math.min(simplecontainer.m_6643_(), this.inventory.m_6643_());

            for (int j = 0; j < i; j++) {
                ItemStack itemstack = simplecontainer.m_8020_(j);
                if (!itemstack.m_41619_()) {
                    this.inventory.m_6836_(j, itemstack.m_41777_());
                }
            }
        }

        // Registering as listener makes every later slot change call m_5757_, which keeps the
        // saddle flag in step with slot 0.
        this.inventory.m_19164_(this);
        this.updateContainerEquipment();
        this.itemHandler = LazyOptional.of(() -> new InvWrapper(this.inventory));
    }

    /**
     * Derives flag 4 from slot 0 alone. Any non-empty stack there sets it, so loading and slot
     * access filter what may be put in that slot.
     */
    public void updateContainerEquipment() {
        if (!this.m_9236_().m_5776_()) {
            if (!this.m_9236_().f_46443_) {
                this.setFlag(4, !this.inventory.m_8020_(0).m_41619_());
            }
            // Also sets the CHEST value to 0.0F through m_21409_ on every refresh.
            this.m_21409_(EquipmentSlot.CHEST, 0.0F);
        }
    }

    /**
     * Records the flag before refreshing, so the sound plays only on a change from unset to set,
     * and only once f_19797_ exceeds 20. Clearing slot 0 is silent.
     */
    public void m_5757_(Container p_30548_) {
        boolean flag = this.m_6254_();
        this.updateContainerEquipment();
        if (this.f_19797_ > 20 && !flag && this.m_6254_()) {
            this.m_5496_(this.m_246265_(), 0.5F, 1.0F);
        }
    }

    public SoundEvent m_246265_() {
        return BravirenSounds.USE_SADDLE;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        // Exposes the container wrapper as an item handler only while itemHandler is non-null and
        // m_6084_ holds. Otherwise the parent's answer is used.
        return capability == ForgeCapabilities.ITEM_HANDLER && this.itemHandler != null && this.m_6084_() ? this.itemHandler.cast() : super.getCapability(capability, facing);
    }

    public void invalidateCaps() {
        super.invalidateCaps();
        if (this.itemHandler != null) {
            // The field is cleared before invalidating, so any capability request made after this
            // point falls through to the parent.
            LazyOptional<?> oldHandler = this.itemHandler;
            this.itemHandler = null;
            oldHandler.invalidate();
        }
    }

    /**
     * Base attribute values. The f_22276_ value of 40 and the f_22277_ value of 24 are the same
     * values m_7105_(false) restores.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.22);
        builder = builder.m_22268_(Attributes.f_22276_, 40.0);
        builder = builder.m_22268_(Attributes.f_22284_, 10.0);
        builder = builder.m_22268_(Attributes.f_22282_, 0.5);
        builder = builder.m_22268_(Attributes.f_22281_, 8.0);
        builder = builder.m_22268_(Attributes.f_22277_, 24.0);
        builder = builder.m_22268_(Attributes.f_22278_, 0.6);
        return builder;
    }

    /**
     * In the goal selectors, lower numbers win. The strike goal and the panic goal both sit at
     * priority 1. In the target selector, owner-related targeting at priorities 1 and 2 comes
     * before plain retaliation, the nearest-Player search filtered by m_21674_, and the anger
     * reset.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenAnimalMeleeAttackGoal(this, 1.3, true));
        this.f_21345_.m_25352_(1, new BravirenAnimalPanicGoal(this, 1.3));
        this.f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1.0));
        this.f_21345_.m_25352_(4, new BravirenAnimalChangeTemptGoal(this, 1.1, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new BravirenAnimalChangeFollowParentGoal(this, 1.1));
        this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new BravirenHelpMobOwnerGoal<>(this, LivingEntity.class, false, false, (livingEntity) -> livingEntity instanceof LivingEntity));
        this.f_21346_.m_25352_(1, new AnimalOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new AnimalOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(2, (new HurtByTargetGoal(this)));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    /**
     * Builds the reach box for strikes. When m_20202_ returns an entity, the box spans the
     * horizontal union of both boxes but keeps this entity's own vertical extent. It is then
     * widened horizontally by sqrt(2.04) - 0.6, about 0.828, and finally by 0.25 on every axis. So
     * a lone entity's box grows by about 1.078 on each horizontal side and 0.25 vertically.
     */
    protected AABB m_292684_() {
        Entity entity = this.m_20202_();
        AABB aabb;
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }
        AABB aabb1 = aabb.m_82377_(Math.sqrt(2.0399999618530273) - 0.6000000238418579, 0.0, Math.sqrt(2.0399999618530273) - 0.6000000238418579);
        return aabb1.m_82377_(0.25, 0.25, 0.25);
    }

    /**
     * A target is within reach when its own bounding box touches the box built above.
     */
    public boolean m_217066_(LivingEntity livingEntity) {
        return this.m_292684_().m_82381_(livingEntity.m_20191_());
    }

    /**
     * With true, sets the f_22276_ base to 55, sets the current value through m_21153_ to 55 as
     * well, and raises f_22277_ to 48. With false, it restores 40 and 24 but leaves the current
     * value set by m_21153_ as it is.
     */
    public void m_7105_(boolean bl) {
        super.m_7105_(bl);
        if (bl) {
            this.m_21051_(Attributes.f_22276_).m_22100_(55.0);
            this.m_21153_(55.0F);
            this.m_21051_(Attributes.f_22277_).m_22100_(48.0);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(40.0);
            this.m_21051_(Attributes.f_22277_).m_22100_(24.0);
        }
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.PURPLE_SAND_SCORPION_AMBIENT;
    }

    public int m_8100_() {
        return 500;
    }

    public int m_6062_() {
        return 4800;
    }

    public int m_8085_() {
        return 15;
    }

    public int m_8132_() {
        return 15;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.PURPLE_SAND_SCORPION_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.PURPLE_SAND_SCORPION_DEATH;
    }

    /**
     * When the target is a LivingEntity and the random float is below 0.2, the stab path runs.
     * Every other case takes a plain strike through the parent. Each path sets its own animation
     * id and tick count before damage is attempted, so the client starts the animation even if the
     * hit misses.
     */
    public boolean m_7327_(Entity entity) {
        if (entity instanceof LivingEntity livingEntity && this.m_217043_().m_188501_() < 0.2) {
            boolean stabbed;
            if (!this.m_9236_().m_5776_()) {
                this.setAnimTick(11);
                this.setAnimationState("stab");
            }
            if (!this.m_9236_().f_46443_) {
                // Applies a one-tick effect as a probe. Targets that refuse the effect, as this
                // class does in m_7301_ for its own kind, fail the next check and take the
                // ordinary stab below.
                livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 1, 0), this);
            }
            if (livingEntity.m_21023_(MobEffects.f_19614_)) {
                // Builds a DamageSource of type f_268530_ from the registry, with this entity as
                // its cause, so that the stab uses that damage type.
                DamageSource damageSources = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268530_), this);
                AttackFind.attackBegin(this, livingEntity);
                stabbed = AttackFind.attackAfterCustomDamage(this, livingEntity, damageSources, 0.75F, 0.0F, false, 0.0F);
                if (stabbed) {
                    if (!this.m_20067_()) {
                        this.m_5496_(BravirenVillageSounds.PURPLE_SAND_SCORPION_STAB, 1.0F, 1.0F);
                    }
                    if (!this.m_9236_().f_46443_) {
                        // A landed stab adds the same effect for 120 ticks at amplifier 1.
                        livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 120, 1), this);
                    }
                }
            } else {
                AttackFind.attackBegin(this, livingEntity);
                // The ordinary stab passes 0.2 as the second value, where the custom-damage call
                // passes 0.0.
                stabbed = AttackFind.attackAfter(this, livingEntity, 0.75F, 0.2F, false, 0.0F);
                if (stabbed) {
                    if (!this.m_20067_()) {
                        this.m_5496_(BravirenVillageSounds.PURPLE_SAND_SCORPION_STAB, 1.0F, 1.0F);
                    }
                }
            }
            return stabbed;
        } else {
            if (!this.m_9236_().m_5776_()) {
                // Splits the random draw with bound 30 into three bands: below 10 is attack1, 10
                // to 19 is attack2, and anything higher is attack3. The first two get a 9-tick
                // timer and the third gets 10.
                int attackRandom = this.m_217043_().m_188503_(30);
                if (attackRandom < 10) {
                    this.setAnimTick(9);
                    this.setAnimationState("attack1");
                } else if (attackRandom < 20) {
                    this.setAnimTick(9);
                    this.setAnimationState("attack2");
                } else {
                    this.setAnimTick(10);
                    this.setAnimationState("attack3");
                }
            }
            boolean attacked = super.m_7327_(entity);
            if (attacked) {
                if (!this.m_20067_()) {
                    this.m_5496_(BravirenVillageSounds.PURPLE_SAND_SCORPION_ATTACK, 1.0F, 1.0F);
                }
            }
            return attacked;
        }
    }

    public boolean m_6898_(ItemStack itemStack) {
        return FOOD_ITEMS.test(itemStack);
    }

    /**
     * For a Player argument, targets that player only when difficulty is not PEACEFUL, m_6779_
     * accepts the player, the player's f_35937_ is false, there is no current target, and m_5912_,
     * m_21824_ and m_6162_ are all false. The parent is called in every case.
     */
    protected void m_7324_(Entity entity) {
        if (entity instanceof Player player) {
            if (this.m_9236_().m_46791_() != Difficulty.PEACEFUL && this.m_6779_(player) && !player.m_150110_().f_35937_ && this.m_5448_() == null && !this.m_5912_() && !this.m_21824_() && !this.m_6162_()) {
                this.m_6710_(player);
            }
        }
        super.m_7324_(entity);
    }

    /**
     * Returns null only if the entity type fails to create an instance. When this parent's
     * m_21805_ UUID is present, the child gets that UUID and m_7105_(true), and with it the raised
     * 55 and 48 values.
     */
    @Nullable
    public PurpleSandScorpionEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        PurpleSandScorpionEntity purpleSandScorpion = BravirenVillageEntityType.PURPLE_SAND_SCORPION.get().m_20615_(serverLevel);
        UUID uuid;
        if ((purpleSandScorpion != null) && ((uuid = this.m_21805_()) != null)) {
            purpleSandScorpion.m_21816_(uuid);
            purpleSandScorpion.m_7105_(true);
        }

        return purpleSandScorpion;
    }

    /**
     * Each pass creates a child, applies m_6863_(true), places it at this entity's coordinates
     * with zero rotation, runs the shared m_277117_ step with the partner, and adds it to the
     * level. Main.randomReach sits in the loop condition, so it is evaluated again before every
     * pass. A null child ends the whole loop.
     */
    public void m_27563_(ServerLevel serverLevel, Animal animal) {
        for (int i = 0; i < Main.randomReach(m_217043_(), 1, 4); ++i) {
            AgeableMob ageableMob = this.getBreedOffspring(serverLevel, animal);
            if (ageableMob == null) {
                return;
            }

            ageableMob.m_6863_(true);
            ageableMob.m_7678_(m_20185_(), m_20186_(), m_20189_(), 0.0F, 0.0F);
            m_277117_(serverLevel, animal, ageableMob);
            serverLevel.m_47205_(ageableMob);
        }
    }

    public MobType m_6336_() {
        return MobType.f_21642_;
    }

    /**
     * Refuses two effects outright: the f_19614_ effect that the stab applies and the fishing-net
     * confinement effect. All others are decided by the parent.
     */
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        if (mobEffectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        }
        if (mobEffectInstance.m_19544_() == BravirenVillageMobEffects.FISHING_NET_CONFINEMET.get()) {
            return false;
        }
        return super.m_7301_(mobEffectInstance);
    }

    public boolean m_6094_() {
        return !this.m_20160_();
    }

    /**
     * Places each passenger at the point from m_292590_, lowered by m_6049_. At a scale of 1 from
     * m_6134_, that puts the passenger 0.4 below that point.
     */
    protected void m_19956_(Entity entity, Entity.MoveFunction moveFunction) {
        Vec3 vec3 = this.m_292590_(entity);
        moveFunction.m_20372_(entity, vec3.f_82479_, vec3.f_82480_ + (double) this.m_6049_(this), vec3.f_82481_);
    }

    public float m_6049_(Entity entity) {
        return this.m_292595_(entity) * this.m_6134_();
    }

    protected float m_292595_(Entity entity) {
        return -0.4F;
    }

    /**
     * The local vector from m_292594_ has only a Y component, so the rotation by the body angle
     * (degrees times pi/180) leaves it unchanged. The result is the entity position raised by the
     * dimensions' f_20378_ value.
     */
    public Vec3 m_292590_(Entity entity) {
        return new Vec3((new Vector3f(this.m_292594_(entity, this.m_6972_(this.m_20089_()), this.m_6134_()))).rotateY(-this.f_20883_ * 0.017453292F)).m_82549_(this.m_20182_());
    }

    protected Vector3f m_292594_(Entity entity, EntityDimensions entityDimensions, float scale) {
        return new Vector3f(0.0F, entityDimensions.f_20378_, 0.0F);
    }

    /**
     * Runs once per tick. Anger is updated on the server. ANIM_TICK is counted down outside
     * m_5776_, and m_7350_ reacts to the state reset at zero. Sitting uses sitTick: on the first
     * sitting tick it becomes 40 and toSit starts. Ten ticks later, at 30, toSit stops and the sit
     * loop starts. Below that the count halts at 5, so the reset branch does not fire again while
     * still sitting.
     */
    public void m_8107_() {
        super.m_8107_();

        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }

        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }

        // The value set here is 0 rather than a name, and the m_7350_ handler turns it into
        // stopping all four strike animations.
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()){
            this.setAnimationState(0);
        }

        if (this.m_21825_()) {
            this.idleAnimationState.m_216973_();
        } else {
            this.sitAnimationState.m_216973_();
        }

        if (this.m_21825_() && sitTick <= 0) {
            sitTick = 40;
        }

        // Leaving the sitting state while sitTick is above zero plays stopSit once and clears the
        // other two sit states. Zeroing sitTick means the next sitting period starts again from
        // 40.
        if (!this.m_21825_() && sitTick > 0) {
            stopSitAnimationState.m_216977_(this.f_19797_);
            sitTick = 0;
            sitAnimationState.m_216973_();
            toSitAnimationState.m_216973_();
        }

        // Because the first branch above may have called m_216973_ on idle earlier this tick, the
        // order here matters: idle is handed to m_216982_ again whenever m_6084_ holds.
        if (this.m_6084_()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }

        if (sitTick == 40) {
            toSitAnimationState.m_216977_(this.f_19797_);
        }

        if (sitTick == 30) {
            toSitAnimationState.m_216973_();
            sitAnimationState.m_216977_(this.f_19797_);
        }

        if (sitTick > 5) {
            sitTick --;
        }
    }

    @Override
    public boolean m_6673_(DamageSource damageSource) {
        // Returns true for damage of type f_268585_ before deferring to the parent's check.
        if (damageSource.m_276093_(DamageTypes.f_268585_)) {
            return true;
        }
        return super.m_6673_(damageSource);
    }

    public boolean m_6469_(DamageSource damageSource, float amount) {
        if (m_6673_(damageSource)) {
            return super.m_6469_(damageSource, amount);
        }
        return super.m_6469_(damageSource, amount);
    }

    /**
     * Takes 12 off the parent's result. A parent value of 15 gives 3, and any parent value under
     * 12 gives a negative number.
     */
    protected int m_5639_(float distance, float multiplier) {
        return super.m_5639_(distance, multiplier) - 12;
    }

    /**
     * On the f_46443_ side, returns CONSUME or PASS at once unless the pass-through case applies.
     * Otherwise: for an m_21824_ entity without m_6144_, food heals or defers to the parent, a set
     * saddle flag lets the player ride, and anything else opens the inventory. With m_6144_, the
     * owner cycles the change type. For an entity without m_21824_, food is consumed for a random
     * chance to call m_21828_.
     */
    public InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        itemStack.m_41720_();
        if (this.m_9236_().f_46443_) {
            // These mirror the server branches below, so that the client predicts whether the
            // interaction will be used.
            boolean canInteract = this.m_21830_(player) || this.m_21824_() || this.m_6898_(itemStack) && !this.m_21824_() && !this.m_21660_();
            boolean shouldPassThrough = this.m_21824_() && !player.m_6144_() && this.m_6162_();
            if (!shouldPassThrough) {
                return canInteract ? InteractionResult.CONSUME : InteractionResult.PASS;
            }
        }
        if (this.m_21824_()) {
            if (!player.m_6144_()) {
                if (this.m_6898_(itemStack)) {
                    // Food heals 5 only when health is below maximum. At full health the
                    // interaction falls through to the parent.
                    if (this.m_21223_() < this.m_21233_()) {
                        this.m_5634_(5.0F);
                        if (!player.m_150110_().f_35937_) {
                            itemStack.m_41774_(1);
                        }
                        this.m_146852_(GameEvent.f_157806_, this);
                        return InteractionResult.SUCCESS;
                    }
                    return super.m_6071_(player, interactionHand);
                }
                // Mounting needs the saddle flag, no current passenger, player m_36341_ false and
                // m_21827_ false. The rider is attached only when f_46443_ is false.
                if (!this.m_6898_(itemStack) && this.m_6254_() && !this.m_20160_() && !player.m_36341_() && !this.m_21827_()) {
                    if (!this.m_9236_().f_46443_) {
                        player.m_20329_(this);
                    }

                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
                this.m_213583_(player);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
            InteractionResult interactionResult;
            // When the parent did not handle the interaction, or m_6162_ holds, the owner cycles
            // the change type. The sequence 1, 2, 3, 4 wraps back to 1. With a passenger present,
            // the owner still gets SUCCESS, but the type is left unchanged.
            if (!(interactionResult = super.m_6071_(player, interactionHand)).m_19077_() || this.m_6162_()) {
                if (this.m_21830_(player)) {
                    if (!this.m_20160_()) {
                        int pose = this.getChangeType() + 1;
                        if (pose > 4) {
                            pose = 1;
                        }
                        this.setChangeType(pose, player);
                    }
                    return InteractionResult.SUCCESS;
                } else {
                    return interactionResult;
                }
            } else {
                return interactionResult;
            }
        } else if (this.m_6898_(itemStack) && !this.m_21660_()) {
            if (!player.m_150110_().f_35937_) {
                itemStack.m_41774_(1);
            }
            // Only a random draw with bound 32 equal to 1 proceeds, and Forge's onAnimalTame
            // returning true vetoes it. On success, m_21828_ is called with the player, navigation
            // and target are cleared, the change type starts at 1, and entity event 7 is
            // broadcast. Every other attempt broadcasts 6.
            if (this.f_19796_.m_188503_(32) == 1 && !ForgeEventFactory.onAnimalTame(this, player)) {
                this.m_21828_(player);
                this.f_21344_.m_26573_();
                this.m_6710_((LivingEntity)null);
                this.setChangeType(1, player);
                this.m_9236_().m_7605_(this, (byte)7);
            } else {
                this.m_9236_().m_7605_(this, (byte)6);
            }
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, interactionHand);
    }

    @javax.annotation.Nullable
    public LivingEntity m_6688_() {
        Entity entity;
        // While the saddle flag is set, a Player returned by m_146895_ takes precedence over the
        // parent's answer.
        if (m_6254_() && (entity = this.m_146895_()) instanceof Player) {
            return (Player) entity;
        }
        return super.m_6688_();
    }

    /**
     * Registers the three synced values with their defaults. This must happen before setFlag,
     * getFlag or the animation setters read them.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(DATA_ID_FLAGS, (byte)0);
    }

    /**
     * The flag argument is a mask, not a bit index. Setting 4 on 0b0000 gives 0b0100, and clearing
     * it uses AND with the inverted mask, so other bits are kept.
     */
    protected void setFlag(int flag, boolean value) {
        byte b0 = this.f_19804_.m_135370_(DATA_ID_FLAGS);
        if (value) {
            this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(b0 | flag));
        } else {
            this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(b0 & ~flag));
        }
    }

    protected boolean getFlag(int flag) {
        return (this.f_19804_.m_135370_(DATA_ID_FLAGS) & flag) != 0;
    }

    public ItemStack getArmor() {
        return this.m_6844_(EquipmentSlot.CHEST);
    }

    public boolean isArmor(ItemStack itemStack) {
        return false;
    }

    public void setAnimTick(int tick){
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }

    public int getAnimTick(){
        return  this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * Names other than the four known ones map to 0, which stops all strike animations.
     */
    public void setAnimationState(String input) {
        setAnimationState(getAnimationState(input));
    }

    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }

    public int getAnimationState(String animation){
        if (Objects.equals(animation, "attack1")){
            return 1;
        }
        if (Objects.equals(animation, "attack2")){
            return 2;
        }
        if (Objects.equals(animation, "attack3")){
            return 3;
        }
        if (Objects.equals(animation, "stab")){
            return 4;
        }
        return 0;
    }

    /**
     * Only the four strike states are listed, so stopAllAnimation and stopMostAnimation never
     * touch the idle or sit states.
     */
    public List<AnimationState> getAllAnimations(){
        List<AnimationState> list = new ArrayList<>();
        list.add(attack1AnimationState);
        list.add(attack2AnimationState);
        list.add(attack3AnimationState);
        list.add(stabAnimationState);
        return list;
    }

    public void stopMostAnimation(AnimationState exception){
        for (AnimationState state : this.getAllAnimations()){
            if (state != exception){
                state.m_216973_();
            }
        }
    }

    public void stopAllAnimation(){
        for (AnimationState state : this.getAllAnimations()){
            state.m_216973_();
        }
    }

    /**
     * Slots are written only when non-empty, so a missing key on load means the slot was empty.
     * Anger data is added last through m_21678_.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        compoundTag.m_128405_("SitTick", this.sitTick);
        if (!this.inventory.m_8020_(0).m_41619_()) {
            compoundTag.m_128365_("SaddleItem", this.inventory.m_8020_(0).m_41739_(new CompoundTag()));
        }
        if (!this.inventory.m_8020_(1).m_41619_()) {
            compoundTag.m_128365_("ArmorItem", this.inventory.m_8020_(1).m_41739_(new CompoundTag()));
        }
        this.m_21678_(compoundTag);
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        this.sitTick = compoundTag.m_128451_("SitTick");
        ItemStack itemstack;
        // 10 is the NBT compound tag type. A saved saddle stack is restored only if it is
        // Items.f_42450_, the same item the slot-0 access accepts.
        if (compoundTag.m_128425_("SaddleItem", 10)) {
            itemstack = ItemStack.m_41712_(compoundTag.m_128469_("SaddleItem"));
            if (itemstack.m_150930_(Items.f_42450_)) {
                this.inventory.m_6836_(0, itemstack);
            }
        }
        if (compoundTag.m_128425_("ArmorItem", 10) && !(itemstack = ItemStack.m_41712_(compoundTag.m_128469_("ArmorItem"))).m_41619_() && this.isArmor(itemstack)) {
            this.inventory.m_6836_(1, itemstack);
        }
        // Anger data is read through m_147285_. The flag is then re-derived from the restored slot
        // 0 so the synced saddle flag matches the loaded inventory.
        this.m_147285_(this.m_9236_(), compoundTag);
        this.updateContainerEquipment();
    }

    /**
     * Runs only on the m_5776_ side, when ANIM_STATE changes. It starts the matching strike state
     * from f_19797_ and stops the other three. Ids other than 0 to 4 do nothing. The parent is
     * always called afterwards.
     */
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (ANIM_STATE.equals(entityDataAccessor) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0 -> {
                    this.stopAllAnimation();
                }
                case 1 -> {
                    this.attack1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack1AnimationState);
                }
                case 2 -> {
                    this.attack2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack2AnimationState);
                }
                case 3 -> {
                    this.attack3AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack3AnimationState);
                }
                case 4 -> {
                    this.stabAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.stabAnimationState);
                }
            }
        }
        super.m_7350_(entityDataAccessor);
    }

    @Override
    public boolean m_6741_() {
        // True only when m_6084_ holds, m_6162_ is false and m_21824_ holds.
        return m_6084_() && !m_6162_() && m_21824_();
    }

    /**
     * After the parent's drops, drops each non-empty container stack unless
     * EnchantmentHelper.m_44924_ returns true for it.
     */
    protected void m_5907_() {
        super.m_5907_();
        if (this.inventory != null) {
            for(int i = 0; i < this.inventory.m_6643_(); ++i) {
                ItemStack itemstack = this.inventory.m_8020_(i);
                if (!itemstack.m_41619_() && !EnchantmentHelper.m_44924_(itemstack)) {
                    this.m_19983_(itemstack);
                }
            }
        }

    }

    /**
     * The returned access reads and writes the live inventory field on every call. An accepted
     * write refreshes the saddle flag, and a stack the validator rejects leaves the slot untouched
     * and returns false.
     */
    private SlotAccess createEquipmentSlotAccess(int slot, Predicate<ItemStack> validator) {
        return new SlotAccess() {
            public ItemStack m_142196_() {
                return inventory.m_8020_(slot);
            }

            public boolean m_142104_(ItemStack stack) {
                if (!validator.test(stack)) {
                    return false;
                } else {
                    inventory.m_6836_(slot, stack);
                    updateContainerEquipment();
                    return true;
                }
            }
        };
    }

    /**
     * The offset from getAddNumber maps index 0 to the saddle slot, which accepts only empty or
     * Items.f_42450_ stacks, and index 1 to the armor slot, which is blocked while canWearArmor is
     * false. Under the second mapping, 500 would be index 2 and 501 index 3. Such indexes exist
     * only if getInventorySize grows past 2, so with 2 slots the call falls to the parent.
     */
    public SlotAccess m_141942_(int slot) {
        int i = slot - this.getAddNumber();
        if (i >= 0 && i < 2 && i < this.inventory.m_6643_()) {
            if (i == 0) {
                return this.createEquipmentSlotAccess(i, (stack) -> {
                    return stack.m_41619_() || stack.m_150930_(Items.f_42450_);
                });
            } else if (i == 1) {
                if (!this.canWearArmor()) {
                    return SlotAccess.f_147290_;
                } else {
                    return this.createEquipmentSlotAccess(i, (stack) -> {
                        return stack.m_41619_() || this.isArmor(stack);
                    });
                }
            }
        }

        int j = slot - 500 + 2;
        return j >= 2 && j < this.inventory.m_6643_() ? SlotAccess.m_147292_(this.inventory, j) : super.m_141942_(slot);
    }

    @Override
    public boolean hasInventoryChanged(Container container) {
        // Because createInventory replaces the container object, a caller holding the previous
        // container sees true here.
        return this.inventory != container;
    }

    public boolean m_6254_() {
        return this.getFlag(4);
    }

    public boolean canWearArmor() {
        return false;
    }

    /**
     * Puts a fresh Items.f_42450_ stack in slot 0, which through the listener sets the saddle
     * flag. The sound source argument is unused.
     */
    public void m_5853_(@javax.annotation.Nullable SoundSource soundSource) {
        this.inventory.m_6836_(0, new ItemStack(Items.f_42450_));
    }

    public void m_213583_(Player player) {
        // Opens the screen only when f_46443_ is false, the entity has no passenger or m_20363_
        // holds for this player, and m_21824_ holds. If the player's f_36096_ differs from
        // f_36095_, it is closed first.
        if (!this.m_9236_().f_46443_ && (!this.m_20160_() || this.m_20363_(player)) && this.m_21824_()) {
            if (player.f_36096_ != player.f_36095_) {
                player.m_6915_();
            }
            if (player instanceof ServerPlayer serverPlayer) {
                BravirenVillageEntity.openSuchInventoryGui(serverPlayer, this);
            }
        }
    }

    /**
     * For a horizontal direction from m_6374_, tries every pose from m_7431_ in turn. For each
     * pose it tries every offset around the block position at the same Y. The first spot with
     * accepted ground height and room for that pose's box wins, and that pose is applied to the
     * entity. A vertical direction, or no fitting spot, defers to the parent.
     */
    public Vec3 m_7688_(LivingEntity livingEntity) {
        Direction direction = this.m_6374_();
        if (direction.m_122434_() == Direction.Axis.Y) {
            return super.m_7688_(livingEntity);
        } else {
            int[][] offsets = DismountHelper.m_38467_(direction);
            BlockPos blockPos = this.m_20183_();
            BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
            UnmodifiableIterator poseIterator = livingEntity.m_7431_().iterator();

            while(poseIterator.hasNext()) {
                Pose pose = (Pose)poseIterator.next();
                AABB poseBox = livingEntity.m_21270_(pose);
                int[][] offsetTable = offsets;
                int offsetCount = offsets.length;

                for(int index = 0; index < offsetCount; ++index) {
                    int[] offset = offsetTable[index];
                    mutableBlockPos.m_122178_(blockPos.m_123341_() + offset[0], blockPos.m_123342_(), blockPos.m_123343_() + offset[1]);
                    double groundY = this.m_9236_().m_45573_(mutableBlockPos);
                    if (DismountHelper.m_38439_(groundY)) {
                        Vec3 vec3 = Vec3.m_82514_(mutableBlockPos, groundY);
                        if (DismountHelper.m_38456_(this.m_9236_(), livingEntity, poseBox.m_82383_(vec3))) {
                            livingEntity.m_20124_(pose);
                            return vec3;
                        }
                    }
                }
            }

            return super.m_7688_(livingEntity);
        }
    }

    /**
     * Copies the player's m_146908_ value, plus half of m_146909_, into this entity. It then
     * aligns f_20883_, f_20885_ and f_19859_ with that value so the body and head do not lag
     * behind.
     */
    protected void m_274498_(Player player, Vec3 vec3) {
        super.m_274498_(player, vec3);
        this.m_19915_(player.m_146908_(), player.m_146909_() * 0.5F);
        this.f_20883_ = this.f_20885_ = this.m_146908_();
        this.f_19859_ = this.f_20885_;
    }

    protected Vec3 m_274312_(Player player, Vec3 vec3) {
        // Always returns (0, 0, 1), whatever vector is passed in.
        return new Vec3(0.0, 0.0, 1.0);
    }

    protected float m_245547_(Player player) {
        return (float)this.m_21133_(Attributes.f_22279_);
    }

    public Vec3 m_7939_() {
        return new Vec3(0.0, 0.6F * this.m_20192_(), this.m_20205_() * 0.4F);
    }

    /**
     * With a passenger and a Player returned by m_6688_, the first passenger's angles are copied
     * and its input is used as movement, with strafe at half strength. Stride speed is the
     * horizontal distance moved times 4, capped at 1, then eased 40% toward that target. Example:
     * a move of 0.15 gives 0.6, and from a previous 0.2 the new value is 0.2 + 0.4 × 0.4 = 0.36.
     */
    public void m_7023_(Vec3 dir) {
        Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
        if (this.m_20160_() && m_6688_() instanceof Player) {
            this.m_146922_(entity.m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_(entity.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = entity.m_146908_();
            this.f_20885_ = entity.m_146908_();
            if (entity instanceof LivingEntity passenger) {
                this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
                float forward = passenger.f_20902_;
                float strafe = (passenger.f_20900_ / 2);
                super.m_7023_(new Vec3(strafe, 0.0, forward));
            }
            double dx = this.m_20185_() - this.f_19854_;
            double dz = this.m_20189_() - this.f_19856_;
            float strideSpeed = (float) Math.sqrt(dx * dx + dz * dz) * 4.0F;
            if (strideSpeed > 1.0F) {
                strideSpeed = 1.0F;
            }
            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (strideSpeed - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            this.m_267651_(true);
            return;
        }
        super.m_7023_(dir);
    }

    /**
     * Draws a new remaining anger time from PERSISTENT_ANGER_TIME using the entity's random
     * source.
     */
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(f_19796_));
    }

    public void m_7870_(int p_21673_) {
        this.remainingPersistentAngerTime = p_21673_;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(@javax.annotation.Nullable UUID uuid) {
        this.persistentAngerTarget = uuid;
    }

    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    /**
     * Delegates to getBreedOffspring, so both offspring paths get the same UUID copying.
     */
    @javax.annotation.Nullable
    public AgeableMob m_142606_(ServerLevel p_146743_, AgeableMob p_146744_) {
        return this.getBreedOffspring(p_146743_, p_146744_);
    }
}
