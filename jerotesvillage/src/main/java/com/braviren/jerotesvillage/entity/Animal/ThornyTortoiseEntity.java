/*
 * Defines a tamable, rideable tortoise mob that keeps a two-slot container (slot 0 for a saddle,
 * slot 1 for armour) and shares a withdrawn flag, an animation state, an animation countdown and a
 * flag byte with clients. Each call of m_8107_ counts the animation down, recomputes the withdrawn
 * state on the server, swaps between land and water movement controllers, and drives the hide
 * animations through sitTick. While withdrawn, m_6469_ cuts incoming damage and sends part of it
 * back to nearby melee attackers. Interaction feeds it, tames it on a 1 in 64 roll, mounts the
 * player, opens the inventory or cycles the change type. Saddle status is bit 4 of DATA_ID_FLAGS,
 * and updateContainerEquipment derives it from slot 0.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.google.common.collect.UnmodifiableIterator;
import com.braviren.braviren.entity.ArmorEntity;
import com.braviren.jerotesvillage.goal.AnimalOwnerHurtByTargetGoal;
import com.braviren.jerotesvillage.goal.AnimalOwnerHurtTargetGoal;
import com.braviren.braviren.goal.BravirenHelpMobOwnerGoal;
import com.braviren.braviren.goal.BravirenLeapAtTargetAndLookGoal;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeFollowParentGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeTemptGoal;
import com.braviren.jerotesvillage.goal.ThornyTortoiseBreedGoal;
import com.braviren.jerotesvillage.goal.ThornyTortoiseMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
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
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.BreathAirGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.joml.Vector3f;

/**
 * Anger is kept in two plain fields reached through the m_7870_/m_6784_ and m_6925_/m_6120_ pairs.
 * The ArmorEntity and armour checks in this class all return false.
 */
public class ThornyTortoiseEntity
        extends BaseTamableAnimalEntity
        implements NeutralMob, Saddleable, ArmorEntity, ContainerListener, HasCustomInventoryScreen {
    /**
     * Returns the field itself, so a caller works on the same container the entity listens to.
     */
    public SimpleContainer inventory() {
        return this.inventory;
    }

    /**
     * These three hide states are started and stopped only by the sitTick sequence in m_8107_.
     * attackAnimationState is driven from ANIM_STATE in m_7350_.
     */
    public AnimationState hideAnimationState=new AnimationState();
    public AnimationState unHideAnimationState=new AnimationState();
    public AnimationState inHideAnimationState=new AnimationState();
    public AnimationState attackAnimationState=new AnimationState();

    /**
     * Ingredient built from an item tag. The tempt goal, m_6898_ and both feeding branches of
     * m_6071_ test against it.
     */
    private static final Ingredient FOOD_ITEMS= Ingredient.m_204132_(ItemTags.create(new ResourceLocation("braviren","animal_foods/sea_grass_foods")));
    /**
     * Set only on the server in m_8107_ and on load; m_6094_, m_5829_, m_6673_, m_6469_ and the
     * riding code read it.
     */
    private static final EntityDataAccessor<Boolean> IS_WITHIN= SynchedEntityData.m_135353_(ThornyTortoiseEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Bit mask. Only the value 4 is used here, set from slot 0 and read by m_6254_.
     */
    private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.m_135353_(ThornyTortoiseEntity.class, EntityDataSerializers.f_135027_);
    /**
     * 0 means idle and 1 means attack, following getAnimationState.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE=SynchedEntityData.m_135353_(ThornyTortoiseEntity.class,EntityDataSerializers.f_135028_);
    /**
     * Countdown that m_7327_ sets to 10 and m_8107_ lowers each call, stopping at -1.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK=SynchedEntityData.m_135353_(ThornyTortoiseEntity.class,EntityDataSerializers.f_135028_);

    /**
     * Slot 0 holds the saddle and slot 1 the armour. createInventory replaces the whole object, so
     * code should not keep an older reference.
     */
    protected SimpleContainer inventory;
    /**
     * Null after invalidateCaps. getCapability checks for null before handing the handler out.
     */
    private LazyOptional<?> itemHandler = null;
    /**
     * True while the ground MoveControl and GroundPathNavigation are installed. It lets m_8107_
     * build new controllers only when the water state changes.
     */
    public boolean isLandNavigatorType = true;

    /**
     * 0 when not withdrawn. It is set to 40 on entering, and the hide animation switches at 30. It
     * then counts down to 5 and rests there, so it never drops to 0 and restarts while the
     * tortoise stays withdrawn.
     */
    private int sitTick=0;
    /**
     * Range drawn in m_6825_ to refill remainingPersistentAngerTime.
     */
    @Nullable
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;
    /**
     * createInventory must run after super because the inventory field is still null here. On this
     * first call nothing is copied and the first handler is built. The two m_21441_ calls give the
     * WATER and WATER_BORDER path types a value of 0.0.
     */
    public ThornyTortoiseEntity(EntityType<? extends ThornyTortoiseEntity> type, Level world) {
        super(type, world);
        m_274367_(1.1F);
        m_21441_(BlockPathTypes.WATER, 0.0F);
        m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
        this.createInventory();
    }

    /**
     * The three ArmorEntity queries report false for this mob in every case.
     */
    @Override
    public boolean isWearingArmor() {
        return false;
    }

    @Override
    public boolean isWarBeastArmor() {
        return false;
    }

    @Override
    public boolean isGiantBeastArmor() {
        return false;
    }

    /**
     * The container size used by createInventory. Slot indexes 0 and 1 in m_141942_, save and load
     * assume at least two slots.
     */
    public int getInventorySize() {
        return 2;
    }
    /**
     * Replaces the container. Non-empty stacks are carried over slot by slot up to the smaller of
     * the two sizes. For example, growing from 2 to 4 slots copies slots 0 and 1 and leaves 2 and
     * 3 empty.
     */
    protected void createInventory() {
        SimpleContainer simplecontainer = this.inventory;
        this.inventory = new SimpleContainer(getInventorySize());
        if (simplecontainer != null) {
            // Detaches the entity from the old container so that object no longer reports changes
            // here.
            simplecontainer.m_19181_(this);
            int i = Math.min(simplecontainer.m_6643_(), this.inventory.m_6643_());

            for (int j = 0; j < i; ++j) {
                ItemStack itemstack = simplecontainer.m_8020_(j);
                if (!itemstack.m_41619_()) {
                    this.inventory.m_6836_(j, itemstack.m_41777_());
                }
            }
        }

        // The entity is attached before updateContainerEquipment, so later changes to slot 0 reach
        // m_5757_.
        this.inventory.m_19164_(this);
        this.updateContainerEquipment();
        // InvWrapper wraps this specific container, so the handler is rebuilt to point at the new
        // one instead of the discarded one.
        this.itemHandler = LazyOptional.of(() -> new InvWrapper(this.inventory));
    }

    /**
     * Runs only on the server. Bit 4 tracks whether slot 0 is non-empty, whatever item is in it.
     * For example, an empty slot 0 clears the bit, so m_6254_ returns false.
     */
    public void updateContainerEquipment() {
        if (!this.m_9236_().m_5776_()) {
            if (!this.m_9236_().f_46443_) {
                this.setFlag(4, !this.inventory.m_8020_(0).m_41619_());
            }

            this.m_21409_(EquipmentSlot.CHEST, 0.0F);
        }
    }

    /**
     * Container change callback. The saddle bit is read before and after the recompute. The sound
     * plays only when the bit goes from clear to set and f_19797_ is above 20, so removing a
     * saddle or changes while f_19797_ is still 20 or less stay silent.
     */
    public void m_5757_(Container container) {
        boolean flag = this.m_6254_();
        this.updateContainerEquipment();
        if (this.f_19797_ > 20 && !flag && this.m_6254_()) {
            this.m_5496_(this.m_246265_(), 0.5F, 1.0F);
        }

    }

    public SoundEvent m_246265_() {
        return BravirenSounds.USE_SADDLE ;
    }
    /**
     * The item handler is exposed only while the field is non-null and m_6084_ is true. Every
     * other capability, or a handler request in any other state, goes to super.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        return capability == ForgeCapabilities.ITEM_HANDLER && this.itemHandler != null && this.m_6084_() ? this.itemHandler.cast() : super.getCapability(capability, facing);
    }
    /**
     * Clears the field before invalidating, so any later getCapability call falls through to super
     * instead of returning the dead handler.
     */
    public void invalidateCaps() {
        super.invalidateCaps();
        if (this.itemHandler != null) {
            LazyOptional<?> oldHandler = this.itemHandler;
            this.itemHandler = null;
            oldHandler.invalidate();
        }
    }

    /**
     * Lower numbers run first. Melee attack and leap share priority 1, then breeding, tempting
     * with FOOD_ITEMS, following a parent, air breathing, and stroll plus look at 6. In the second
     * selector, the owner-help goal's filter accepts every LivingEntity, and the player-targeting
     * goal is limited by m_21674_.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new ThornyTortoiseMeleeAttackGoal(this,1.25D,true));
        this.f_21345_.m_25352_(1,new BravirenLeapAtTargetAndLookGoal(this,0.4f));
        this.f_21345_.m_25352_(2,new ThornyTortoiseBreedGoal(this,1));
        this.f_21345_.m_25352_(3,new BravirenAnimalChangeTemptGoal(this,1.1D,FOOD_ITEMS,false));
        this.f_21345_.m_25352_(4,new BravirenAnimalChangeFollowParentGoal(this,1.1D));
        this.f_21345_.m_25352_(5, new BreathAirGoal(this));
        this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1,new BravirenHelpMobOwnerGoal(this,LivingEntity.class,false,false,livingEntity ->
                livingEntity instanceof LivingEntity
        ));
        this.f_21346_.m_25352_(1, new AnimalOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new AnimalOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(2, (new HurtByTargetGoal(this, new Class[0])));
        this.f_21346_.m_25352_(3, (new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_)));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
    }

    /**
     * The f_22276_, f_22284_ and f_22277_ values here (60, 20, 20) must match the untamed branch
     * of m_7105_, which restores them. f_22279_ (0.18) is also the riding speed in m_245547_ and
     * m_7023_.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.18d);
        builder = builder.m_22268_(Attributes.f_22276_, 60d);
        builder = builder.m_22268_(Attributes.f_22284_, 20d);
        builder = builder.m_22268_(Attributes.f_22282_, 0D);
        builder = builder.m_22268_(Attributes.f_22281_, 4d);
        builder = builder.m_22268_(Attributes.f_22277_, 20d);
        builder = builder.m_22268_(Attributes.f_22278_, 0.75d);
        return builder;
    }

    /**
     * When tamed, it raises the f_22276_ base to 75, f_22284_ to 24 and f_22277_ to 48, and passes
     * 75 to m_21153_. When untamed it restores 60, 20 and 20 but does not call m_21153_.
     */
    @Override
    public void m_7105_(boolean tame) {
        super.m_7105_(tame);
        if(tame){
            this.m_21051_(Attributes.f_22276_).m_22100_(75d);
            this.m_21153_(75);
            this.m_21051_(Attributes.f_22284_).m_22100_(24d);
            this.m_21051_(Attributes.f_22277_).m_22100_(48d);
        }else{
            this.m_21051_(Attributes.f_22276_).m_22100_(60d);
            this.m_21051_(Attributes.f_22284_).m_22100_(20d);
            this.m_21051_(Attributes.f_22277_).m_22100_(20d);
        }
    }

    /**
     * The tortoise's own ambient sound plays only when m_20069_ and m_20096_ both hold and m_6162_
     * is false. Otherwise super decides.
     */
    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        if (this.m_20069_() && this.m_20096_() && !m_6162_()) {
            return BravirenVillageSounds.THORNY_TORTOISE_AMBIENT;
        }
        return super.m_7515_();
    }
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.THORNY_TORTOISE_HURT;
    }
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.THORNY_TORTOISE_DEATH;
    }
    /**
     * Plays the walk sound at volume 0.15 for any block stepped on.
     */
    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        this.m_5496_(BravirenVillageSounds.THORNY_TORTOISE_WALK, 0.15F, 1.0F);
    }

    /**
     * Water returns false, so the entity does not drown there; every other fluid type uses super's
     * answer.
     */
    @Override
    public boolean canDrownInFluidType(FluidType type) {
        if(type==ForgeMod.WATER_TYPE.get()){
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    /**
     * The server sets ANIM_TICK to 10 and ANIM_STATE to 1 before super. Clients start the attack
     * animation in m_7350_. After ten m_8107_ calls the tick reaches 0 and the state returns to 0,
     * which stops it. The attack sound needs a successful super result and m_20067_ false.
     */
    @Override
    public boolean m_7327_(Entity entity) {
        if(!this.m_9236_().m_5776_()){
            this.setAnimTick(10);
            this.setAnimationState("attack");
        }
        boolean hurt = super.m_7327_(entity);
        if (hurt && !this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.THORNY_TORTOISE_ATTACK, 1.0F, 1.0F);
        }
        return hurt;
    }

    /**
     * Scale used for passenger placement. For example, with m_6162_ true the vertical offset from
     * m_6049_ is -0.5 × 0.25 = -0.125 instead of -0.5.
     */
    public float m_6134_() {
        return this.m_6162_() ? 0.25F : 1.0F;
    }
    public boolean m_6898_(ItemStack itemStack) {
        return FOOD_ITEMS.test(itemStack);
    }

    /**
     * Only this parent's owner is checked. If m_21805_ is present, the child gets that UUID and
     * m_7105_(true), and with it the tamed attribute values. If this parent has none, the child
     * stays untamed whatever the other parent has.
     */
    @Nullable
    public ThornyTortoiseEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        ThornyTortoiseEntity thornyTortoise = BravirenVillageEntityType.THORNY_TORTOISE.get().m_20615_(serverLevel);
        if (thornyTortoise != null) {
            UUID uuid = this.m_21805_();
            if (uuid != null) {
                thornyTortoise.m_21816_(uuid);
                thornyTortoise.m_7105_(true);
            }
        }
        return thornyTortoise;
    }

    /**
     * After super, it adds three Items.f_42355_ through m_20000_, only when m_6162_ is false and
     * the f_46135_ game rule is on.
     */
    protected void m_30232_() {
        super.m_30232_();
        if (!this.m_6162_() && this.m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
            this.m_20000_(Items.f_42355_, 3);
        }
    }
    /**
     * Passes -72000 to m_146762_ for a baby and 0 otherwise.
     */
    public void m_6863_(boolean baby) {
        this.m_146762_(baby ? -72000 : 0);
    }
    /**
     * 1.8 for an adult; with m_6162_ true it returns a quarter, 0.45.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        float f=1.8f;
        if (this.m_6162_()) {
            return f/4;
        }
        return f;
    }
    /**
     * False while the entity has passengers or is withdrawn.
     */
    public boolean m_6094_() {
        return !this.m_20160_() && !this.isWithin();
    }
    /**
     * True while withdrawn and m_6084_; otherwise super's answer is used.
     */
    public boolean m_5829_() {
        return (this.isWithin()&&this.m_6084_()) || super.m_5829_();
    }

    /**
     * The passenger goes to the point from m_292590_, raised by m_6049_. For an adult that is
     * position.y + f_20378_ - 0.5.
     */
    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        Vec3 vec3 = this.m_292590_(passenger);
        moveFunction.m_20372_(passenger, vec3.f_82479_, vec3.f_82480_ + (double)this.m_6049_(this), vec3.f_82481_);
    }
    public float m_6049_(Entity entity) {
        return this.m_292595_(entity) * this.m_6134_();
    }
    protected float m_292595_(Entity entity) {
        return -0.5f;
    }
    /**
     * The offset vector has only a y component, so rotating it about the Y axis leaves it
     * unchanged before it is added to the position.
     */
    public Vec3 m_292590_(Entity passenger) {
        return (new Vec3(this.m_292594_(passenger, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * ((float)Math.PI / 180F)))).m_82549_(this.m_20182_());
    }
    protected Vector3f m_292594_(Entity passenger, EntityDimensions dimensions, float scale) {
        return new Vector3f(0.0F, dimensions.f_20378_, 0.0F);
    }

    public boolean m_6063_() {
        return false;
    }
    /**
     * Starts on the ground navigation, matching isLandNavigatorType's initial true.
     */
    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    public void m_8107_() {
        super.m_8107_();

        // The countdown stops at -1, so the reset to state 0 below fires on one call only, when it
        // reaches 0.
        if(!this.m_9236_().m_5776_()){
            setAnimTick(Math.max(-1,getAnimTick()-1));
        }
        if(getAnimTick()==0&&!this.m_9236_().m_5776_()){
            setAnimationState(0);
        }

        // A fresh navigation starts without a path, so controllers are swapped only on a change
        // between in water and out of water, not on every call.
        if (this.m_20069_() && isLandNavigatorType) {
            this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.2F, 0.2F, true);
            this.f_21344_ = new AmphibiousPathNavigation(this, m_9236_());
            this.isLandNavigatorType = false;
        }
        if (!this.m_20069_() && !isLandNavigatorType) {
            this.f_21342_ = new MoveControl(this);
            this.f_21344_ = new GroundPathNavigation(this, m_9236_());
            isLandNavigatorType = true;
        }

        // While a path is being followed, it checks the block at the path's m_77406_ position. If
        // that block passes the fluid-state and m_60795_ checks, or the current target has
        // m_20096_ true, and the entity is in water with f_19862_ set, it sends a particle burst
        // and lifts the entity.
        if(this.m_21573_().m_26570_()!=null && (!this.m_21573_().m_26571_())){
            BlockState blockBelowState = this.m_9236_().m_8055_(this.m_21573_().m_26570_().m_77406_());
            if ((!blockBelowState.m_60819_().m_76178_() && !blockBelowState.m_60795_())
                    || (this.m_5448_() != null && this.m_5448_().m_20096_())
            ) {
                if (this.m_20069_() && this.f_19862_) {
                    // Eighteen separate sends, each with a fresh random horizontal spread of up to
                    // ±0.1. They run only on a ServerLevel.
                    for(int i=0;i<18;i++){
                        if(this.m_9236_() instanceof ServerLevel serverLevel){
                            serverLevel.m_8767_(ParticleTypes.f_123795_, this.m_20208_(0.5D), this.m_20186_() + 0.5D, this.m_20262_(0.5D), 0, (this.m_217043_().m_188501_() - 0.5D) * 0.20000000298023224D, 0.2, (this.m_217043_().m_188501_() - 0.5D) * 0.20000000298023224D, 0.5);
                        }
                    }
                    // Adds 0.25 to vertical velocity.
                    m_20256_(m_20184_().m_82520_(0.0D, 0.25D, 0.0D));
                }
            }
        }



        // Withdraws below one eighth of maximum health while m_6060_ is false, or whenever
        // m_21825_ holds. For example, that is below 7.5 at 60 untamed and below 9.375 at 75
        // tamed.
        if(!this.m_9236_().m_5776_()){
            this.setWithin(((this.m_21223_()<this.m_21233_()/8&&!this.m_6060_())||(m_21825_())));
        }
        if (!this.m_9236_().f_46443_) {
            // The cast holds because the branch runs only when f_46443_ is false.
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
        if (this.isWithin()) {
            // Each call has a 1 in 600 chance, while f_20919_ is 0, of passing 3.0 to m_5634_.
            if(this.f_19796_.m_188503_(600)==1&&this.f_20919_==0){
                this.m_5634_(3.0F);
            }
            if(!this.m_9236_().f_46443_){
                // Both effects last 20 and are reapplied on every call, so they never lapse while
                // withdrawn and run out up to 20 after leaving.
                this.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 20, 4, false, false),this);
                this.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 20, 2, false, false),this);
            }

        }

        // Sequence: on entering, sitTick becomes 40 and the hide animation starts. At 30 it
        // changes to the in-hide loop. The decrement stops at 5. On leaving, the unhide animation
        // starts and sitTick returns to 0. The checks run before the decrement, so the value 40 is
        // seen once.
        if(isWithin()&&sitTick<=0){
            this.sitTick=40;
        }
        if(!isWithin()&&sitTick>0){
            this.unHideAnimationState.m_216977_(this.f_19797_);
            this.sitTick=0;
            this.inHideAnimationState.m_216973_();
            this.hideAnimationState.m_216973_();
        }
        if(sitTick==40){
            this.hideAnimationState.m_216977_(this.f_19797_);
        }
        if(sitTick==30){
            this.hideAnimationState.m_216973_();
            this.inHideAnimationState.m_216977_(this.f_19797_);
        }

        if(sitTick>5){
            sitTick--;
        }


        // Water handling for a player rider. With the body in water but the eyes out and f_19862_
        // set, it gives the same particle burst and 0.25 lift as the path case above.
        if(m_6688_() instanceof Player player){

            if (!this.isEyeInFluidType(ForgeMod.WATER_TYPE.get()) && this.m_20069_() && this.f_19862_) {
                for(int i=0;i<18;i++){
                    if(this.m_9236_() instanceof ServerLevel serverLevel){
                        serverLevel.m_8767_(ParticleTypes.f_123795_, this.m_20208_(0.5D), this.m_20186_() + 0.5D, this.m_20262_(0.5D), 0, (this.m_217043_().m_188501_() - 0.5D) * 0.20000000298023224D, 0.2, (this.m_217043_().m_188501_() - 0.5D) * 0.20000000298023224D, 0.5);
                    }
                }
                m_20256_(m_20184_().m_82520_(0.0D, 0.25D, 0.0D));
            }
            //在水中按骑手视角升降
            if((
                    (this.f_19790_!=this.m_20185_() || this.f_19792_!=this.m_20189_())
            )&&(this.isEyeInFluidType(ForgeMod.WATER_TYPE.get()))){
                // At least 0.003 of horizontal movement since f_19790_/f_19792_ is required, and
                // vertical speed must be within ±0.6. The change is pitch/2 × -0.0035: a pitch of
                // 60 gives -0.105, and -40 gives +0.07.
                double difX=Math.abs(this.m_20185_()-this.f_19790_);
                double difZ=Math.abs(this.m_20189_()-this.f_19792_);
                if(difX>=0.003||difZ>=0.003){
                    if(this.m_20184_().f_82480_<0.6f&&this.m_20184_().f_82480_>-0.6f){
                        float xRot=player.m_146909_();
                        m_20256_(m_20184_().m_82520_(0.0D, xRot/2*-0.0035f, 0.0D));
                    }
                }
            }
        }


    }

    /**
     * While withdrawn, the two listed damage types and any source in the f_268549_ tag are
     * reported here. Otherwise super answers.
     */
    public boolean m_6673_(DamageSource damageSource) {
        if(this.isWithin()&&(damageSource.m_276093_(DamageTypes.f_268585_)
                || damageSource.m_269533_(DamageTypeTags.f_268549_)
                ||  damageSource.m_276093_(DamageTypes.f_268469_)
        )){
            return true;
        }
        return super.m_6673_(damageSource);
    }
    /**
     * Sources reported by m_6673_ go to super with the full amount. While withdrawn, an f_268739_
     * source of 40 or less is refused outright. Otherwise the amount is quartered unless the
     * source is in the f_268745_ tag, and quartered again when passed to super. For example, 80
     * untagged becomes 20, and super receives 5.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return super.m_6469_(source, amount);
        } else if (this.isWithin()) {
            if (amount <= 40.0F && source.m_276093_(DamageTypes.f_268739_)) {
                return false;
            } else {
                if (!source.m_269533_(DamageTypeTags.f_268745_)) {
                    amount /= 4.0F;
                }

                // Melee damage is sent back to a living attacker within 8 that AttackFind does not
                // exclude. It is a third of the already reduced amount, limited to between 2 and
                // 40. For example, 20 after reduction sends back 6.67; 3 would send back 2.
                Entity entity = source.m_7639_();
                if (entity instanceof LivingEntity livingEntity) {
                    if (!AttackFind.FindCanNotAttack(this, livingEntity) && this.m_20270_(livingEntity) < 8.0F) {
                        float damages = Math.min(40.0F, amount / 3.0F);
                        damages = Math.max(2.0F, damages);
                        if (EntityAndItemFind.isMeleeDamage(source)) {
                            DamageSource damageSource = this.m_9236_().m_269111_().m_269333_(this);
                            entity.m_6469_(damageSource, damages);
                        }
                    }
                }

                boolean hurt = super.m_6469_(source, amount / 4.0F);
                // Dropping below a third of maximum health while the change type is 1 switches it
                // to 2, with the owner passed when m_269323_ is a Player. At 75 maximum the limit
                // is 25.
                if (hurt&& this.m_21223_() < this.m_21233_() / 3.0F&&this.getChangeType()==1) {
                    if(this.m_269323_() instanceof Player player){
                        this.setChangeType(2,player);
                    }
                    else{
                        this.setChangeType(2);
                    }
                }
                return hurt;
            }
        } else {
            boolean hurt = super.m_6469_(source, amount);
            // Same switch to change type 2 as in the withdrawn branch, but after undivided damage.
            if (hurt&& this.m_21223_() < this.m_21233_() / 3.0F&&this.getChangeType()==1) {
                if(this.m_269323_() instanceof Player player){
                    this.setChangeType(2,player);
                }
                else{
                    this.setChangeType(2);
                }
            }
            return hurt;
        }
    }
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        itemstack.m_41720_();
        // On the client, the call returns early with CONSUME or PASS unless m_21824_ holds, the
        // player is not m_6144_, and m_6162_ is true. Only then does it go on to the shared logic
        // below.
        if (this.m_9236_().f_46443_) {
            boolean shakeHead = this.m_21830_(player) || this.m_21824_() || this.m_6898_(itemstack) && !this.m_21824_() && !this.m_21660_();
            boolean beRide =this.m_21824_() && !player.m_6144_()&&this.m_6162_();

            if (!beRide) {
                return shakeHead ? InteractionResult.CONSUME : InteractionResult.PASS;
            }
        }
        if(this.m_21824_()){
            if(!player.m_6144_()){
                // Healing by 5 applies only below maximum health. At full health the food item
                // goes to super. One item is used unless f_35937_ is set on the player.
                if(this.m_6898_(itemstack)){
                    if (this.m_21223_() < this.m_21233_()) {
                        this.m_5634_(5.0F);
                        if(!player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }
                        this.m_146852_(GameEvent.f_157806_, this);
                        return InteractionResult.SUCCESS;
                    }
                    return super.m_6071_(player,hand);
                }else if (!this.m_6898_(itemstack) && this.m_6254_() && !this.m_20160_() && !player.m_36341_()&&!this.m_21827_()) {
                    if (!this.m_9236_().f_46443_) {
                        player.m_20329_(this);
                    }

                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }else{
                    this.m_213583_(player);
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
            }else{
                // The && binds tighter than ||, so super's result is returned when it succeeded
                // and m_6162_ is false, or when the player fails m_21830_.
                InteractionResult interactionResult = super.m_6071_(player, hand);
                if (interactionResult.m_19077_() && !this.m_6162_() || !this.m_21830_(player)) {
                    return interactionResult;
                }
                if(!this.m_20160_()){
                    // Cycles 1→2→3→4→1, and 0 becomes 1. It is skipped while carrying passengers,
                    // but SUCCESS is still returned.
                    int i=this.getChangeType()+1;
                    if(i>4){
                        i=1;
                    }
                    this.setChangeType(i,player);
                }
                return InteractionResult.SUCCESS;
            }

        }else if (this.m_6898_(itemstack) && !this.m_21660_()) {
            if ( !player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            // Taming succeeds on one value out of 64. If onAnimalTame returns true, the attempt
            // fails like a missed roll and sends event byte 6 instead of 7.
            if (this.f_19796_.m_188503_(64) != 1|| ForgeEventFactory.onAnimalTame(this, player)) {
                this.m_9236_().m_7605_(this, (byte)6);
            } else {
                // On success it records the player, stops navigation, clears the target and sets
                // change type 1.
                this.m_21828_(player);
                this.f_21344_.m_26573_();
                this.m_6710_((LivingEntity)null);
                this.setChangeType(1,player);
                this.m_9236_().m_7605_(this, (byte)7);
            }

            return InteractionResult.SUCCESS;
        }

        return super.m_6071_(player,hand);
    }
    /**
     * A Player passenger counts as the controller only while bit 4 is set. Otherwise super
     * decides.
     */
    @Nullable
    public LivingEntity m_6688_() {
        Entity entity;
        if (this.m_6254_() && (entity = this.m_146895_()) instanceof Player) {
            return (Player)entity;
        }
        return super.m_6688_();
    }
    public boolean isWithin() {
        return (boolean)this.m_20088_().m_135370_(IS_WITHIN);
    }
    public void setWithin(boolean bool) {
        this.m_20088_().m_135381_(IS_WITHIN,bool);
    }

    /**
     * flag is a mask, so the call only touches its own bits. For example, with b0 = 0, setting 4
     * gives 4, and clearing 4 gives 4 & ~4 = 0.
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

    /**
     * Reads the CHEST equipment slot, not container slot 1.
     */
    public ItemStack getArmor(){
        return this.m_6844_(EquipmentSlot.CHEST);
    }
    @Override
    public boolean isArmor(ItemStack itemStack) {
        return false;
    }

    public void setAnimTick(int i) {
        this.m_20088_().m_135381_(ANIM_TICK,i);
    }
    public int getAnimTick(){
        return this.m_20088_().m_135370_(ANIM_TICK);
    }
    public void setAnimationState(String s) {
        setAnimationState(getAnimationState(s));
    }
    public void setAnimationState(int i) {
        this.f_19804_.m_135381_(ANIM_STATE,i);
    }
    /**
     * Objects.equals makes null safe here. Any string other than "attack" maps to 0.
     */
    public int getAnimationState(String s) {
        if(Objects.equals(s, "attack")){
            return 1;
        }
        return 0;
    }
    /**
     * Builds a new list on each call. It holds only the attack state, so the two stop methods
     * never touch the hide states.
     */
    public List<AnimationState> getAllAnimations(){
        List<AnimationState> list=new ArrayList<>();
        list.add(attackAnimationState);
        return list;
    }
    public void stopMostAnimation(AnimationState exception){
        for(AnimationState animationState:getAllAnimations()){
            if(animationState!=exception){
                animationState.m_216973_();
            }
        }
    }
    public void stopAllAnimation(){
        for(AnimationState animationState:getAllAnimations()){
            animationState.m_216973_();
        }
    }

    /**
     * Slot items are written only when non-empty, so load must handle missing keys. The flag byte
     * and ANIM_STATE are not written.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AnimTick",getAnimTick());

        compoundTag.m_128379_("Within",this.isWithin());
        compoundTag.m_128405_("SitTick",this.sitTick);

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
        this.setWithin(compoundTag.m_128471_("Within"));
        this.sitTick=compoundTag.m_128451_("SitTick");

        // A saddle is restored only when the stack is Items.f_42450_, and an armour item only when
        // isArmor accepts it.
        if (compoundTag.m_128425_("SaddleItem", 10)) {
            ItemStack itemstack = ItemStack.m_41712_(compoundTag.m_128469_("SaddleItem"));
            if (itemstack.m_150930_(Items.f_42450_)) {
                this.inventory.m_6836_(0, itemstack);
            }
        }
        if (compoundTag.m_128425_("ArmorItem", 10)) {
            ItemStack itemstack = ItemStack.m_41712_(compoundTag.m_128469_("ArmorItem"));
            if (!itemstack.m_41619_() && this.isArmor(itemstack)) {
                this.inventory.m_6836_(1, itemstack);
            }
        }



        this.m_147285_(this.m_9236_(), compoundTag);
        // Rebuilds bit 4 from the restored slot 0, since DATA_ID_FLAGS itself is not saved.
        this.updateContainerEquipment();
    }

    /**
     * All four accessors need a default here, because m_8107_ and the getters read them before any
     * set call.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ANIM_STATE,0);
        this.f_19804_.m_135372_(ANIM_TICK,0);
        this.f_19804_.m_135372_(DATA_ID_FLAGS, (byte)0);
        this.f_19804_.m_135372_(IS_WITHIN,false);

    }

    /**
     * Acts only on the client. State 0 stops every listed animation, and 1 restarts the attack
     * animation and stops the rest. Other values are ignored, and super always runs afterwards.
     */
    public void m_7350_(EntityDataAccessor<?> dataAccessor) {
        if(ANIM_STATE.equals(dataAccessor) && this.m_9236_().m_5776_()){
            switch((int)(this.f_19804_.m_135370_(ANIM_STATE))){
                case 0:
                    stopAllAnimation();
                    break;
                case 1:
                    this.attackAnimationState.m_216982_(f_19797_);
                    stopMostAnimation(attackAnimationState);
                    break;
                default:
                    break;
            }
        }
        super.m_7350_(dataAccessor);
    }

    /**
     * Requires m_6084_ true, m_6162_ false and m_21824_ true together.
     */
    public boolean m_6741_() {
        return this.m_6084_() && !this.m_6162_() && this.m_21824_();
    }
    /**
     * Drops every non-empty slot unless EnchantmentHelper.m_44924_ returns true for that stack.
     */
    @Override
    protected void m_5907_() {
        super.m_5907_();
        if (inventory != null) {
            for (int i = 0; i < inventory.m_6643_(); ++i) {
                ItemStack itemstack = inventory.m_8020_(i);
                if (!itemstack.m_41619_() && !EnchantmentHelper.m_44924_(itemstack)) {
                    this.m_19983_(itemstack);
                }
            }
        }
    }
    /**
     * Reads and writes one slot of the current container. A stack refused by validator leaves the
     * slot untouched and returns false. An accepted write recomputes the saddle bit at once.
     */
    private SlotAccess createEquipmentSlotAccess(int slot, Predicate<ItemStack> validator) {
        return new SlotAccess() {
            public ItemStack m_142196_() {
                return ThornyTortoiseEntity.this.inventory.m_8020_(slot);
            }

            public boolean m_142104_(ItemStack itemStack) {
                if (!validator.test(itemStack)) {
                    return false;
                } else {
                    ThornyTortoiseEntity.this.inventory.m_6836_(slot, itemStack);
                    ThornyTortoiseEntity. this.updateContainerEquipment();
                    return true;
                }
            }
        };
    }
    public SlotAccess m_141942_(int slotIndex) {
        // Indexes are shifted by getAddNumber(). Index 0 after the shift accepts only an empty
        // stack or Items.f_42450_. Index 1 returns f_147290_ because canWearArmor is false.
        int i = slotIndex - getAddNumber();
        if (i >= 0 && i < 2 && i < this.inventory.m_6643_()) {
            if (i == 0) {
                return this.createEquipmentSlotAccess(i, (itemStack) -> {
                    return itemStack.m_41619_() || itemStack.m_150930_(Items.f_42450_);
                });
            }

            if (i == 1 ) {
                if (!this.canWearArmor()) {
                    return SlotAccess.f_147290_;
                }

                return this.createEquipmentSlotAccess(i, (itemStack) -> {
                    return itemStack.m_41619_() || this.isArmor(itemStack);
                });
            }
        }

        // Other indexes map to j = slotIndex - 498. For example, 502 gives 4, which must lie in
        // [2, size) to reach the container; anything else goes to super.
        int j = slotIndex - 500 + 2;
        return j >= 2 && j < this.inventory.m_6643_() ? SlotAccess.m_147292_(this.inventory, j) : super.m_141942_(slotIndex);
    }
    /**
     * True when the given container is not the current one, as after createInventory has replaced
     * it.
     */
    public boolean hasInventoryChanged(Container container) {
        return this.inventory != container;
    }

    public boolean m_6254_() {
        return this.getFlag(4);
    }
    public boolean canWearArmor() {
        return false;
    }
    /**
     * Always places a new Items.f_42450_ stack in slot 0 and ignores soundSource. The saddle bit
     * then follows from the container change.
     */
    public void m_5853_(@javax.annotation.Nullable SoundSource soundSource) {
        ItemStack saddle = new ItemStack(Items.f_42450_);
        this.inventory.m_6836_(0, saddle);
    }
    public void m_213583_(Player player) {
        // Only on the server, for a tamed entity that has no passengers or carries this player.
        // Any other open menu is closed first, and the GUI opens only for a ServerPlayer.
        if (!this.m_9236_().f_46443_ && (!this.m_20160_() || this.m_20363_(player)) && this.m_21824_()) {
            if (player.f_36096_ != player.f_36095_) {
                player.m_6915_();
            }

            if(player instanceof ServerPlayer serverPlayer){
                BravirenVillageEntity.openSuchInventoryGui(serverPlayer, this);
            }
        }
    }

    /**
     * Vertical directions go to super. For horizontal ones, poses are the outer loop and offsets
     * the inner one, so every offset is tried with the first pose before the next pose. The first
     * valid, collision-free spot wins and sets the passenger's pose. If none fits, super decides.
     */
    public Vec3 m_7688_(LivingEntity passenger) {
        Direction direction = this.m_6374_();
        if (direction.m_122434_() == Direction.Axis.Y) {
            return super.m_7688_(passenger);
        } else {
            int[][] offsets = DismountHelper.m_38467_(direction);
            BlockPos blockpos = this.m_20183_();
            BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
            UnmodifiableIterator iterator = passenger.m_7431_().iterator();

            while(iterator.hasNext()) {
                Pose pose = (Pose)iterator.next();
                AABB aabb = passenger.m_21270_(pose);

                for(int[] offset : offsets) {
                    mutableBlockPos.m_122178_(blockpos.m_123341_() + offset[0], blockpos.m_123342_(), blockpos.m_123343_() + offset[1]);
                    double d0 = this.m_9236_().m_45573_(mutableBlockPos);
                    if (DismountHelper.m_38439_(d0)) {
                        Vec3 vec3 = Vec3.m_82514_(mutableBlockPos, d0);
                        if (DismountHelper.m_38456_(this.m_9236_(), passenger, aabb.m_82383_(vec3))) {
                            passenger.m_20124_(pose);
                            return vec3;
                        }
                    }
                }
            }

            return super.m_7688_(passenger);
        }
    }
    /**
     * The body follows the rider's yaw at half the rider's pitch. While withdrawn, m_8127_ is
     * called on the player every time this runs.
     */
    protected void m_274498_(Player player, Vec3 travelVector) {
        super.m_274498_(player, travelVector);
        this.m_19915_(player.m_146908_(), player.m_146909_() * 0.5F);
        this.f_20883_ = this.f_20885_ = this.m_146908_();
        this.f_19859_ = this.f_20885_;
        if(this.isWithin()){
            player.m_8127_();
        }
    }
    /**
     * Returns forward (0, 0, 1) whatever the rider's input is.
     */
    protected Vec3 m_274312_(Player player, Vec3 travelVector) {
        return new Vec3(0.0D, 0.0D, 1.0D);
    }
    protected float m_245547_(Player player) {
        return (float)this.m_21133_(Attributes.f_22279_);
    }
    /**
     * y is 0.6 × m_20192_ and z is 0.4 × m_20205_.
     */
    public Vec3 m_7939_() {
        return new Vec3(0.0D, (double)(0.6F * this.m_20192_()), (double)(this.m_20205_() * 0.4F));
    }
    /**
     * For a Player rider, the rider's yaw and half its pitch are copied. Sideways input is halved.
     * In water, movement is applied directly, velocity is damped to 0.8 and it sinks 0.005; on
     * land the input goes to super.
     */
    public void m_7023_(Vec3 vec) {
        Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
        if (this.m_20160_() && this.m_6688_() instanceof Player) {

            this.m_146922_(entity.m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_(entity.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = entity.m_146908_();
            this.f_20885_ = entity.m_146908_();

            if(entity instanceof LivingEntity livingentity){
                if (this.m_6109_() && this.m_20069_()) {
                    this.m_7910_((float)this.m_21133_(Attributes.f_22279_));
                    float forward = livingentity.f_20902_;
                    float strafe = livingentity.f_20900_/2;

                    this.m_19920_(this.m_6113_(), new Vec3(strafe, 0, forward));

                    this.m_6478_(MoverType.SELF, this.m_20184_());
                    this.m_20256_(this.m_20184_().m_82490_(0.8));
                    this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
                } else {
                    this.m_7910_((float)this.m_21133_(Attributes.f_22279_));
                    float forward = livingentity.f_20902_;
                    float strafe = livingentity.f_20900_/2;
                    super.m_7023_(new Vec3(strafe, 0, forward));
                }


            }

            // Limb swing follows horizontal travel × 4, capped at 1, moving 40% of the way each
            // call. For example, 0.1 travelled gives a target of 0.4, so from 0 it becomes 0.16.
            double d1 = this.m_20185_() - this.f_19854_;
            double d0 = this.m_20189_() - this.f_19856_;
            float f3 = (float)Math.sqrt(d1 * d1 + d0 * d0) * 4.0F;
            if (f3 > 1.0F) {
                f3 = 1.0F;
            }
            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (f3 - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            this.m_267651_(true);
            return;
        }


        // Unridden in water, it moves and damps the same way, but it sinks 0.005 only when it has
        // no target.
        if (this.m_6109_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), vec);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.8));
            if(this.m_5448_()==null){
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }

        } else {
            super.m_7023_(vec);
        }
    }


    /**
     * Draws a new value from PERSISTENT_ANGER_TIME with the entity's random source.
     */
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int i) {
        this.remainingPersistentAngerTime=i;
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
     * Delegates to getBreedOffspring, so the offspring's ownership follows only this parent.
     */
    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return this.getBreedOffspring(level, mob);
    }
}
