/*
 * Implements a tamable, rideable water-dwelling beast with five hit parts: two chained ahead of
 * the body and three behind it, placed again from the body's centre on every m_8119_ call. Combat
 * runs as a state machine kept in synced entries. ATTACK_TICK counts down from 20 through a hit
 * frame into a negative cooldown, ATTACK_USE selects the head, body, tail or landing-bite
 * behaviour, and ANIM_STATE with ANIM_TICK tells m_7350_ which AnimationState to start. The
 * counters are written only where m_5776_() is false, mainly in m_8107_, which also drives the
 * leap, block breaking, sitting and water climbing. A two-slot container feeds bit 4 of
 * DATA_ID_FLAGS, which sets seat count, rider placement and whether a player steers, and many
 * sizes and cooldowns change when the instance is a GemstoneMalignasaurEntity.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.google.common.collect.ImmutableList;
import com.braviren.braviren.entity.ArmorEntity;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.goal.BravirenTryFindWaterGoal;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.control.GemstoneMalignasaurMoveControl;
import com.braviren.jerotesvillage.control.GiantBodyRotationControl;
import com.braviren.jerotesvillage.control.GiantLookControl;
import com.braviren.jerotesvillage.entity.Boss.Biome.GemstoneMalignasaurEntity;
import com.braviren.jerotesvillage.entity.Part.MalignasaurPart;
import com.braviren.jerotesvillage.entity.in.StopLook;
import com.braviren.jerotesvillage.goal.WaterSitWhenOrderedToGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.navigation.GemstoneMalignasaurPathNavigation;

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
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

public class MalignasaurEntity extends BaseTamableAnimalEntity implements NeutralMob, StopLook, Saddleable, ArmorEntity, ContainerListener, HasCustomInventoryScreen {
    /**
     * Animation handles. Those from attack1 to dead are started by id in m_7350_, while
     * landAnimationState and the three sit states are run directly from m_8107_.
     */
    public AnimationState landAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState attack3AnimationState = new AnimationState();
    public AnimationState headAttack1AnimationState = new AnimationState();
    public AnimationState headAttack2AnimationState = new AnimationState();
    public AnimationState headAttack3AnimationState = new AnimationState();
    public AnimationState tailAttack1AnimationState = new AnimationState();
    public AnimationState tailAttack2AnimationState = new AnimationState();
    public AnimationState tailAttack3AnimationState = new AnimationState();
    public AnimationState breathAnimationState = new AnimationState();
    public AnimationState whirlpoolAnimationState = new AnimationState();
    public AnimationState jumpAnimationState = new AnimationState();
    public AnimationState armorAnimationState = new AnimationState();
    public AnimationState controlAnimationState = new AnimationState();
    public AnimationState deterAnimationState = new AnimationState();
    public AnimationState bombAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    public AnimationState sitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();
    /**
     * Synced id of the current action animation: 0 for none, and 1 to 17 as mapped by
     * getAnimationState(String). A change to it is picked up in m_7350_.
     */
    public static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(MalignasaurEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Countdown paired with ANIM_STATE. m_8107_ lowers it by one per call down to -1 and resets
     * ANIM_STATE to 0 on the call where it reaches 0, so a value of 20 set by an attack clears the
     * animation after 20 calls.
     */
    public static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(MalignasaurEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Attack phase counter. It is set to 20 when an attack starts, lowered by one per m_8107_ call
     * down to minus the cooldown, and read at 10 (or at 12 and 8 for the tail) to land the hit.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(MalignasaurEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Which attack is running: 1 head bite, 2 body attack from m_7327_, 3 tail swipe, 4 landing
     * bite after a leap. It selects the sound, the attackAfter arguments and the extra effects in
     * trueHurt.
     */
    private static final EntityDataAccessor<Integer> ATTACK_USE = SynchedEntityData.m_135353_(MalignasaurEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Leap cooldown counter. m_8107_ raises it by one per call up to cooldown1 and jumpToTarget
     * resets it to 0, so a new leap needs cooldown1 calls (600 by default) since the last one.
     */
    private static final EntityDataAccessor<Integer> JUMP_TICK = SynchedEntityData.m_135353_(MalignasaurEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Calls left in an active leap. It starts at 120 and is lowered to 0, and any value above 0
     * makes specialAction() true.
     */
    private static final EntityDataAccessor<Integer> JUMP_USE_TICK = SynchedEntityData.m_135353_(MalignasaurEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Set when a leap starts, so the leap sound and particles play once, on the first m_8107_ call
     * out of water; it is then cleared.
     */
    private static final EntityDataAccessor<Boolean> JUMP_SOUND = SynchedEntityData.m_135353_(MalignasaurEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Items that m_6898_ accepts for healing, taming and the breeding checks, read from the
     * braviren tag animal_foods/meat_and_fish_foods.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(ItemTags.create(new ResourceLocation("braviren","animal_foods/meat_and_fish_foods")));
    /**
     * Synced bit flags. Only mask 4 is used here; it is set from slot 0 of the inventory and read
     * by m_6254_().
     */
    private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.m_135353_(MalignasaurEntity.class, EntityDataSerializers.f_135027_);
    /**
     * Two slots. Index 0 holds the Items.f_42450_ stack that sets flag 4; index 1 is never filled
     * in this class, because isArmor and canWearArmor return false.
     */
    protected SimpleContainer inventory;
    /**
     * Forge item-handler capability over the inventory. createInventory rebuilds it and
     * invalidateCaps clears it, after which getCapability falls back to super.
     */
    private LazyOptional<?> itemHandler = null;
    public SimpleContainer inventory() {
        return this.inventory;
    }
    /**
     * Hit parts placed by tickMultipart. head1 and head2 chain forward from the body centre, and
     * tail1 to tail3 chain backward, each link starting from the one before it.
     */
    public final MalignasaurPart head1;
    public final MalignasaurPart head2;
    public final MalignasaurPart tail1;
    public final MalignasaurPart tail2;
    public final MalignasaurPart tail3;
    /**
     * The same five parts in the fixed order head1, head2, tail1, tail2, tail3. The index decides
     * the entity id each part gets in m_141965_, and getParts and getSubEntities return this array
     * as it is.
     */
    public final MalignasaurPart[] allParts;
    /**
     * Calls left before another Main.BlockDestroy attempt. It is reset to 60, or to the configured
     * gemstone value times 20, only when a block was actually destroyed.
     */
    public double blockDestroyTick;
    /**
     * Sitting animation counter: 40 when sitting begins, then counted down to 5 and held there. At
     * 40 toSit starts, at 30 the looping sit state takes over, and 0 means not sitting.
     */
    private int sitTick = 0;

    /**
     * Range that m_6825_ samples to set remainingPersistentAngerTime.
     */
    @Nullable
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;
    /**
     * Sets path maluses so that leaves, fences, blocked cells and closed doors cost 4 while water
     * and unpassable rails cost 0. It then installs the giant move and look controls, builds the
     * inventory and creates the five parts.
     */
    public MalignasaurEntity(EntityType<? extends MalignasaurEntity> type, Level world) {
        super(type, world);
        this.m_274367_(3.1f);
        this.m_21441_(BlockPathTypes.LEAVES, 4.0f);
        this.m_21441_(BlockPathTypes.FENCE, 4.0f);
        this.m_21441_(BlockPathTypes.BLOCKED, 4.0f);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 4.0f);
        this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, 4.0f);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0f);
        this.m_21441_(BlockPathTypes.WATER, 0.0f);
        this.f_21342_ = new GemstoneMalignasaurMoveControl(this, 85, 85, 0.02f, 0.15f, false);
        this.f_21365_ = new GiantLookControl(this, 1);
        // this.inventory is still null at this point, so createInventory copies no old contents
        // and only builds a fresh container.
        this.createInventory();

        this.head1 = new MalignasaurPart(this, "head1", 2.625f, 2.625f);
        this.head2 = new MalignasaurPart(this, "head2", 2.25f, 2.25f);
        this.tail1 = new MalignasaurPart(this, "tail1", 3.0f, 3.0f);
        this.tail2 = new MalignasaurPart(this, "tail2", 2.625f, 2.625f);
        this.tail3 = new MalignasaurPart(this, "tail3", 2.25f, 2.25f);
        // The part fields are final and assigned only here, so getParts always returns these five
        // instances.
        this.allParts = new MalignasaurPart[]{this.head1, this.head2, this.tail1, this.tail2, this.tail3};
    }
    @Override
    public void m_142687_(@NotNull Entity.RemovalReason pReason) {
        super.m_142687_(pReason);
        // allParts is final but is still null if this runs during the super constructor, before
        // the parts are assigned.
        if(this.allParts!=null){
            for(MalignasaurPart part: this.allParts){
                part.m_142687_(RemovalReason.KILLED);
            }
        }
    }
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
     * Fixed size of the container built by createInventory; m_141942_ and the load code assume
     * slots 0 and 1.
     */
    public int getInventorySize() {
        return 2;
    }

    /**
     * Replaces the container. It detaches this listener from the old one and copies each non-empty
     * stack, as a copy, into the same index up to the smaller size. It then registers this entity
     * as listener on the new container, refreshes flag 4 and wraps the container in a new
     * InvWrapper handler.
     */
    protected void createInventory() {
        SimpleContainer simplecontainer = this.inventory;
        this.inventory = new SimpleContainer(this.getInventorySize());
        if (simplecontainer != null) {
            simplecontainer.m_19181_(this);
            int i = Math.min(simplecontainer.m_6643_(), this.inventory.m_6643_());

            for(int j = 0; j < i; ++j) {
                ItemStack itemstack = simplecontainer.m_8020_(j);
                if (!itemstack.m_41619_()) {
                    this.inventory.m_6836_(j, itemstack.m_41777_());
                }
            }
        }

        // Without this registration, changes to the slots would not reach m_5757_ and flag 4 would
        // stop following slot 0.
        this.inventory.m_19164_(this);
        this.updateContainerEquipment();
        // LazyOptional.of defers building the InvWrapper until the handler is first resolved.
        this.itemHandler = LazyOptional.of(() -> {
            return new InvWrapper(this.inventory);
        });
    }
    /**
     * Derives bit 4 of DATA_ID_FLAGS from whether slot 0 holds anything. It returns early when
     * m_5776_() is true, so the flag is only written on the side that owns the counters.
     */
    public void updateContainerEquipment() {
        if (this.m_9236_().m_5776_()) {
            return;
        }
        if(!this.m_9236_().f_46443_) {
            this.setFlag(4, !this.inventory.m_8020_(0).m_41619_());
        }
        this.m_21409_(EquipmentSlot.CHEST, 0F);
    }
    @Override
    public void m_5757_(Container pInvBasic) {
        boolean flag = this.m_6254_();
        this.updateContainerEquipment();
        if (this.f_19797_ > 20 && !flag && this.m_6254_()) {
            this.m_5496_(this.m_246265_(), 0.5F, 1.0F);
        }
    }
    public SoundEvent m_246265_() {
        return BravirenSounds.USE_SADDLE;
    }
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        if (capability == ForgeCapabilities.ITEM_HANDLER && this.itemHandler != null && this.m_6084_())
            return this.itemHandler.cast();
        return super.getCapability(capability, facing);
    }
    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        if (this.itemHandler != null) {
            LazyOptional<?> oldHandler = this.itemHandler;
            // The field is nulled before invalidate, so later getCapability calls fall through to
            // super instead of returning the old handler.
            this.itemHandler = null;
            oldHandler.invalidate();
        }
    }
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new WaterSitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(0, new BravirenTryFindWaterGoal(this));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.4D, true));
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1.0D, 32));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[0])));
        // NearestAttackableTargetGoal takes 10 as its random search interval and true as the need
        // to see the player, and filters candidates through m_21674_.
        this.f_21346_.m_25352_(3, (new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_)));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
    }
    /**
     * Base values for the adult form; m_7105_ writes back the same 270 and 15 when an instance
     * becomes adult. f_22278_ is set to 1.0, which trueHurt subtracts when scaling knockback, so
     * another MalignasaurEntity gets the 0.3 minimum.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 270D);
        builder = builder.m_22268_(Attributes.f_22281_, 15D);
        builder = builder.m_22268_(Attributes.f_22284_, 2D);
        builder = builder.m_22268_(Attributes.f_22279_, 1.2D);
        builder = builder.m_22268_(Attributes.f_22282_, 2.5D);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 128D);
        return builder;
    }
    @Override
    @javax.annotation.Nullable

    protected SoundEvent m_7515_() {
        // A baby uses the inherited ambient sound; only a non-baby uses the malignasaur one.
        if(this.m_6162_()){
            return super.m_7515_();
        }
        return BravirenVillageSounds.MALIGNASAUR_AMBIENT;
    }

    @Override
    public int m_8100_() {
        return 600;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.MALIGNASAUR_DEATH;
    }
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.MALIGNASAUR_HURT;
    }
    protected SoundEvent m_5501_() {
        return BravirenVillageSounds.MALIGNASAUR_SWIM;
    }
    @Override
    protected void m_7355_(BlockPos pos, BlockState blockState) {
        this.m_5496_(BravirenVillageSounds.MALIGNASAUR_WALK, 0.15F, 1.0F);
    }
    @Override
    public MobType m_6336_() {
        return MobType.f_21644_;
    }

    public int m_21529_() {
        return 5;
    }
    @Override
    public int m_8085_() {
        return 15;
    }

    @Override
    public int m_8132_() {
        return 15;
    }

    @Override
    public void m_7105_(boolean baby) {
        super.m_7105_(baby);
        if(!(this instanceof GemstoneMalignasaurEntity)){
            if(baby){
                this.m_21051_(Attributes.f_22276_).m_22100_(300D);
                this.m_21153_(300F);
                this.m_21051_(Attributes.f_22281_).m_22100_(16D);
            } else {
                this.m_21051_(Attributes.f_22276_).m_22100_(270D);
                this.m_21051_(Attributes.f_22281_).m_22100_(15D);
            }
        }
    }



    @Override
    public boolean canDrownInFluidType(FluidType type) {
        if (type == ForgeMod.WATER_TYPE.get())
            return false;
        return super.canDrownInFluidType(type);
    }
    @Override
    @NotNull
    protected BodyRotationControl m_7560_() {
        return new GiantBodyRotationControl(this);
    }
    @Override
    protected PathNavigation m_6037_(Level level) {
        return new GemstoneMalignasaurPathNavigation(this, level);
    }
    @Override
    public void m_6863_(boolean baby) {
        this.m_146762_(baby ? -288000 : 0);
    }
    /**
     * Eye height is 1.35 whatever the pose and size, halved to 0.675 for a baby.
     */
    protected float m_6431_(Pose pose, EntityDimensions size) {
        float height = 1.35F;
        if(this.m_6162_()){
            return height / 2F;
        } else {
            return height;
        }
    }
    @Override
    public boolean m_6094_() {
        return false;
    }
    @Override
    public boolean m_6063_() {
        return false;
    }
    @Override
    public boolean m_6573_(Player player) {
        return this.m_21824_() || this.m_6162_() || super.m_6573_(player);
    }
    @Nullable
    public MalignasaurEntity getBreedOffspring(ServerLevel serverWorld, AgeableMob ageableEntity) {
        MalignasaurEntity malialosaurEntity = (MalignasaurEntity) BravirenVillageEntityType.MALIGNASAUR.get().m_20615_(serverWorld);
        if (malialosaurEntity != null) {
            UUID uuid = this.m_21805_();
            if (uuid != null) {
                malialosaurEntity.m_21816_(uuid);
                malialosaurEntity.m_7105_(true);
            }
        }
        return malialosaurEntity;
    }

    public boolean m_6898_(ItemStack itemStack) {
        return FOOD_ITEMS.test(itemStack);
    }
    public boolean m_6914_(LevelReader worldIn) {
        return worldIn.m_45784_(this);
    }
    /**
     * One seat without flag 4 and two with it; m_7310_ refuses a new passenger once the passenger
     * count reaches this number.
     */
    protected int getMaxPassengers() {
        if (!this.m_6254_()) {
            return 1;
        } else {
            return 2;
        }
    }
    @Override
    protected boolean m_7310_(Entity passenger) {
        return this.m_20197_().size() < this.getMaxPassengers();
    }
    @Override
    public boolean stopLookTime() {
        return specialAction() || getAttackTick() > 0 && getAttackTick() < 15;
    }
    public void setAttackTick(int attackTick) {
        this.m_20088_().m_135381_(ATTACK_TICK, attackTick);
    }
    public int getAttackTick() {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }
    public int getAttackUse() {
        return this.m_20088_().m_135370_(ATTACK_USE);
    }
    public void setAttackUse(int attackUse) {
        this.m_20088_().m_135381_(ATTACK_USE, attackUse);
    }
    public void setJumpTick(int jumpTick) {
        this.m_20088_().m_135381_(JUMP_TICK, jumpTick);
    }
    public int getJumpTick() {
        return this.m_20088_().m_135370_(JUMP_TICK);
    }
    public void setJumpUseTick(int jumpTick) {
        this.m_20088_().m_135381_(JUMP_USE_TICK, jumpTick);
    }
    public int getJumpUseTick() {
        return this.m_20088_().m_135370_(JUMP_USE_TICK);
    }
    public void setJumpSound(boolean sound) {
        this.m_20088_().m_135381_(JUMP_SOUND, sound);
    }
    public boolean isJumpSound() {
        return this.m_20088_().m_135370_(JUMP_SOUND);
    }
    /**
     * A leap is running while JUMP_USE_TICK is above 0. It blocks new attacks and spells, and
     * m_8107_ stops navigation during it.
     */
    public boolean specialAction(){
        return getJumpUseTick() > 0;
    }
    /**
     * Sets or clears the bits of mask and leaves the other bits unchanged. From a value of 0,
     * setFlag(4, true) stores 4, and setFlag(4, false) then stores 0 again.
     */
    protected void setFlag(int mask, boolean value) {
        byte b0 = this.f_19804_.m_135370_(DATA_ID_FLAGS);
        if (value) {
            this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(b0 | mask));
        } else {
            this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(b0 & ~mask));
        }

    }
    /**
     * True if any bit of mask is set in the synced byte.
     */
    protected boolean getFlag(int mask) {
        return (this.f_19804_.m_135370_(DATA_ID_FLAGS) & mask) != 0;
    }



    public ItemStack getArmor() {
        return m_6844_(EquipmentSlot.CHEST);
    }

    @Override
    public boolean isArmor(ItemStack itemStack) {
        return false;
    }
    public void setAnimTick(int animTick) {
        this.m_20088_().m_135381_(ANIM_TICK, animTick);
    }
    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }
    /**
     * An unknown name maps to id 0, which makes m_7350_ stop every action animation.
     */
    public void setAnimationState(String animation) {
        this.setAnimationState(this.getAnimationState(animation));
    }
    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }
    /**
     * Linear string match that gives ids 1 to 17 in the same order as getAllAnimations; any other
     * string, null included, returns 0.
     */
    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "attack1")) {
            return 1;
        }
        if (Objects.equals(animation, "attack2")) {
            return 2;
        }
        if (Objects.equals(animation, "attack3")) {
            return 3;
        }
        if (Objects.equals(animation, "headAttack1")) {
            return 4;
        }
        if (Objects.equals(animation, "headAttack2")) {
            return 5;
        }
        if (Objects.equals(animation, "headAttack3")) {
            return 6;
        }
        if (Objects.equals(animation, "tailAttack1")) {
            return 7;
        }
        if (Objects.equals(animation, "tailAttack2")) {
            return 8;
        }
        if (Objects.equals(animation, "tailAttack3")) {
            return 9;
        }
        if (Objects.equals(animation, "breath")) {
            return 10;
        }
        if (Objects.equals(animation, "whirlpool")) {
            return 11;
        }
        if (Objects.equals(animation, "jump")) {
            return 12;
        }
        if (Objects.equals(animation, "armor")) {
            return 13;
        }
        if (Objects.equals(animation, "control")) {
            return 14;
        }
        if (Objects.equals(animation, "deter")) {
            return 15;
        }
        if (Objects.equals(animation, "bomb")) {
            return 16;
        }
        if (Objects.equals(animation, "dead")) {
            return 17;
        }
        return 0;
    }
    /**
     * Holds only the seventeen action states; land and the three sit states are not listed, so the
     * two stop methods never touch them.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(attack1AnimationState);
        list.add(attack2AnimationState);
        list.add(attack3AnimationState);
        list.add(headAttack1AnimationState);
        list.add(headAttack2AnimationState);
        list.add(headAttack3AnimationState);
        list.add(tailAttack1AnimationState);
        list.add(tailAttack2AnimationState);
        list.add(tailAttack3AnimationState);
        list.add(breathAnimationState);
        list.add(whirlpoolAnimationState);
        list.add(jumpAnimationState);
        list.add(armorAnimationState);
        list.add(controlAnimationState);
        list.add(deterAnimationState);
        list.add(bombAnimationState);
        list.add(deadAnimationState);
        return list;
    }
    /**
     * Stops every action state except the one just started and the jump, armor and control states.
     * A head bite started during a leap therefore leaves the jump animation running.
     */
    public void stopMostAnimation(AnimationState exception) {
        for(AnimationState animationState: getAllAnimations()){
            if(animationState != exception && animationState != jumpAnimationState && animationState != armorAnimationState && animationState != controlAnimationState){
                animationState.m_216973_();
            }
        }
    }

    /**
     * Used for id 0. The jump, armor and control states are still kept, so m_8107_ ends the jump
     * state separately once JUMP_USE_TICK drops to 0.
     */
    public void stopAllAnimation() {
        for(AnimationState animationState: getAllAnimations()){
            if(animationState != jumpAnimationState && animationState != armorAnimationState && animationState != controlAnimationState){
                animationState.m_216973_();
            }
        }
    }
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("AnimTick", this.getAnimTick());
        compound.m_128405_("AttackTick", this.getAttackTick());
        compound.m_128405_("AttackUse", this.getAttackUse());
        compound.m_128347_("BlockDestroyTick", this.blockDestroyTick);
        compound.m_128405_("JumpTick", this.getJumpTick());
        compound.m_128405_("JumpUseTick", this.getJumpUseTick());
        compound.m_128379_("JumpSound", this.isJumpSound());
        compound.m_128405_("SitTick", this.sitTick);
        if (!this.inventory.m_8020_(0).m_41619_()) {
            compound.m_128365_("SaddleItem", this.inventory.m_8020_(0).m_41739_(new CompoundTag()));
        }
        if (!this.inventory.m_8020_(1).m_41619_()) {
            compound.m_128365_("ArmorItem", this.inventory.m_8020_(1).m_41739_(new CompoundTag()));
        }
        this.m_21678_(compound);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setAnimTick(compound.m_128451_("AnimTick"));
        this.setAttackTick(compound.m_128451_("AttackTick"));
        this.setAttackUse(compound.m_128451_("AttackUse"));
        this.blockDestroyTick = compound.m_128459_("BlockDestroyTick");
        this.setJumpTick(compound.m_128451_("JumpTick"));
        this.setJumpUseTick(compound.m_128451_("JumpUseTick"));
        this.setJumpSound(compound.m_128471_("JumpSound"));
        this.sitTick = compound.m_128451_("SitTick");

        // Tag type 10 is a compound. The saved stack is put back in slot 0 only if it matches
        // Items.f_42450_; anything else is not restored.
        if (compound.m_128425_("SaddleItem", 10)) {
            ItemStack itemstack = ItemStack.m_41712_(compound.m_128469_("SaddleItem"));
            if (itemstack.m_150930_(Items.f_42450_)) {
                this.inventory.m_6836_(0, itemstack);
            }
        }
        if (compound.m_128425_("ArmorItem", 10)) {
            ItemStack itemstack = ItemStack.m_41712_(compound.m_128469_("ArmorItem"));
            // isArmor returns false here, so a stored ArmorItem is never restored for this class.
            if (!itemstack.m_41619_() && this.isArmor(itemstack)) {
                this.inventory.m_6836_(1, itemstack);
            }
        }

        this.m_147285_(this.m_9236_(), compound);
        // Runs after both slots are filled so that flag 4 matches the loaded slot 0.
        this.updateContainerEquipment();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        this.m_20088_().m_135372_(ATTACK_USE, 0);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(JUMP_TICK, 0);
        this.m_20088_().m_135372_(JUMP_USE_TICK, 0);
        this.m_20088_().m_135372_(JUMP_SOUND, false);
        this.m_20088_().m_135372_(DATA_ID_FLAGS, (byte)0);
    }
    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        if (ANIM_STATE.equals(key) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0 -> {
                    stopAllAnimation();
                }
                case 1 -> {
                    this.attack1AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.attack1AnimationState);
                }
                case 2 -> {
                    this.attack2AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.attack2AnimationState);
                }
                case 3 -> {
                    this.attack3AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.attack3AnimationState);
                }
                case 4 -> {
                    this.headAttack1AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.headAttack1AnimationState);
                }
                case 5 -> {
                    this.headAttack2AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.headAttack2AnimationState);
                }
                case 6 -> {
                    this.headAttack3AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.headAttack3AnimationState);
                }
                case 7 -> {
                    this.tailAttack1AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.tailAttack1AnimationState);
                }
                case 8 -> {
                    this.tailAttack2AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.tailAttack2AnimationState);
                }
                case 9 -> {
                    this.tailAttack3AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.tailAttack3AnimationState);
                }
                case 10 -> {
                    this.breathAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.breathAnimationState);
                }
                case 11 -> {
                    this.whirlpoolAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.whirlpoolAnimationState);
                }
                case 12 -> {
                    this.jumpAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.jumpAnimationState);
                }
                case 13 -> {
                    this.armorAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.armorAnimationState);
                }
                case 14 -> {
                    this.controlAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.controlAnimationState);
                }
                case 15 -> {
                    this.deterAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.deterAnimationState);
                }
                case 16 -> {
                    this.bombAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.bombAnimationState);
                }
                case 17 -> {
                    this.deadAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.deadAnimationState);
                }
            }
        }
        super.m_7350_(key);
    }
    public boolean isMultipartEntity() {
        return true;
    }

    public PartEntity<?>[] getParts() {
        return this.allParts;
    }

    public MalignasaurPart[] getSubEntities() {
        return this.allParts;
    }

    @Override
    public void m_141965_(ClientboundAddEntityPacket packet) {
        super.m_141965_(packet);
        MalignasaurPart[] aconthiapart = this.getSubEntities();

        for(int i = 0; i < aconthiapart.length; ++i) {
            aconthiapart[i].m_20234_(i + 1 + packet.m_131496_());
        }

    }

    /**
     * Moves each part relative to the body. It then sets both sets of previous-position fields on
     * every part to where that part was before this move.
     */
    private void tickMultipart() {
        // Positions are captured before any part moves; without this copy the previous-position
        // fields would equal the new position.
        Vec3[] avec3d = new Vec3[this.allParts.length];

        for(int j = 0; j < this.allParts.length; ++j) {
            avec3d[j] = new Vec3(this.allParts[j].m_20185_(), this.allParts[j].m_20186_(), this.allParts[j].m_20189_());
        }

        // The parts hang from the body's vertical middle: m_20182_() raised by half of m_20206_().
        Vec3 center = this.m_20182_().m_82520_(0.0D, this.m_20206_() * 0.5F, 0.0D);
        // Offset scale is 1, or 4/3 for the gemstone variant, halved for a baby. A gemstone baby
        // gets 2/3, so its head links sit 1.75 apart and its tail links 2 apart, against 2.625 and
        // 3 at scale 1.
        float scale = 1F;
        if(this instanceof GemstoneMalignasaurEntity){
            scale = 2F / 1.5F;
        }
        if(this.m_6162_()){
            scale *= 0.5F;
        }

        // Each link is rotated by f_20883_ and by a pitch of m_146909_() / 2 scaled by
        // getWaterAnim() / 40. At getWaterAnim() 0 the chain stays level, and at 40 it tilts by
        // half the pitch. head2 starts from head1's new centre, so the chain bends as one line.
        this.head1.setPosCenteredY(rotateOffsetVec(new Vec3(0.0D, 0.0D, 2.625F * scale), this.m_146909_() / 2.0F * (getWaterAnim() / 40F), this.f_20883_).m_82549_(center));
        this.head2.setPosCenteredY(rotateOffsetVec(new Vec3(0.0D, 0.0D, 2.625F * scale), this.m_146909_() / 2.0F * (getWaterAnim() / 40F), this.f_20883_).m_82549_(this.head1.centeredPosition()));

        // Tail links use the same rotation with a negative offset, so they trail behind the body;
        // tail2 and tail3 each start from the link placed just before.
        this.tail1.setPosCenteredY(rotateOffsetVec(new Vec3(0.0D, 0.0D, -3F * scale), this.m_146909_() / 2.0F * (getWaterAnim() / 40F), this.f_20883_).m_82549_(center));
        this.tail2.setPosCenteredY(rotateOffsetVec(new Vec3(0.0D, 0.0D, -3F * scale), this.m_146909_() / 2.0F * (getWaterAnim() / 40F), this.f_20883_).m_82549_(this.tail1.centeredPosition()));
        this.tail3.setPosCenteredY(rotateOffsetVec(new Vec3(0.0D, 0.0D, -3F * scale), this.m_146909_() / 2.0F * (getWaterAnim() / 40F), this.f_20883_).m_82549_(this.tail2.centeredPosition()));

        for(int l = 0; l < this.allParts.length; ++l) {
            this.allParts[l].f_19854_ = avec3d[l].f_82479_;
            this.allParts[l].f_19855_ = avec3d[l].f_82480_;
            this.allParts[l].f_19856_ = avec3d[l].f_82481_;
            this.allParts[l].f_19790_ = avec3d[l].f_82479_;
            this.allParts[l].f_19791_ = avec3d[l].f_82480_;
            this.allParts[l].f_19792_ = avec3d[l].f_82481_;
        }
    }
    /**
     * Converts both angles from degrees with 0.017453292 (π/180) and negates them, then applies
     * m_82496_ with the first and m_82524_ with the second. For example, 90 becomes about -1.5708.
     */
    private Vec3 rotateOffsetVec(Vec3 offset, float xRot, float yRot) {
        return offset.m_82496_(-xRot * 0.017453292F).m_82524_(-yRot * 0.017453292F);
    }

    @Override
    public void m_8119_() {
        this.tickMultipart();
        super.m_8119_();
        // Gemstone parts use 2/3 as a baby and 4/3 as an adult, and other instances use 0.5 and 1:
        // the same factors tickMultipart applies to the offsets.
        if(this instanceof GemstoneMalignasaurEntity){
            if(head1 != null && head1.scale != 2F / 3F && this.m_6162_() && this.allParts != null){
                for(MalignasaurPart part: this.allParts){
                    part.scale = 2F / 3F;
                    part.m_6210_();
                }
            }
            if(head1 != null && head1.scale != 2F / 1.5F && !this.m_6162_() && this.allParts != null){
                for(MalignasaurPart part: this.allParts){
                    part.scale = 2F / 1.5F;
                    part.m_6210_();
                }
            }
        } else {
            if(head1 != null && head1.scale != 0.5D && this.m_6162_() && this.allParts != null){
                for(MalignasaurPart part: this.allParts){
                    part.scale = 0.5F;
                    part.m_6210_();
                }
            }
            if(head1 != null && head1.scale != 1D && !this.m_6162_() && this.allParts != null){
                for(MalignasaurPart part: this.allParts){
                    part.scale = 1F;
                    part.m_6210_();
                }
            }
        }
    }
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().m_5776_()) {
            // The floor of -1 lets the next check fire once, when the counter reaches 0, instead
            // of resetting ANIM_STATE on every call.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()){
            this.setAnimationState(0);
        }
        // stopMostAnimation and stopAllAnimation both keep the jump state, so it is ended here
        // once the leap counter reaches 0.
        if (this.getJumpUseTick() <= 0 && jumpAnimationState.m_216984_()) {
            jumpAnimationState.m_216973_();
        }
        if(!this.m_9236_().f_46443_){
            // m_21666_ is only run where f_46443_ is false, where the level is cast to
            // ServerLevel.
            this.m_21666_((ServerLevel) this.m_9236_(), true);
        }
        // Navigation stops during a leap and while ATTACK_TICK is 16 to 20. Only in the second
        // case does the mob turn toward its target, because a leap makes stopLookTime() true.
        if(specialAction() || this.getAttackTick() > 15){
            this.m_21573_().m_26573_();
            if(this.m_5448_() != null && !this.stopLookTime()){
                this.m_21563_().m_24960_(this.m_5448_(), 10.0f, 10.0f);
                this.m_21391_(this.m_5448_(), 10.0f, 10.0f);
            }
        }
        if (this.m_6084_()) {
            this.landAnimationState.m_216982_(this.f_19797_);
        }
        if(!this.m_21825_()){
            sitAnimationState.m_216973_();
        }
        // Sitting starts the counter at 40. This check runs before the decrement, so toSit starts
        // on the same call and the counter leaves it at 39.
        if(this.m_21825_() && sitTick <= 0){
            sitTick = 40;
        }
        // Standing up starts stopSit and clears the other two states, resetting the counter to 0
        // so the next sit starts again from 40.
        if(!this.m_21825_() && sitTick > 0) {
            stopSitAnimationState.m_216977_(this.f_19797_);
            sitTick = 0;
            sitAnimationState.m_216973_();
            toSitAnimationState.m_216973_();
        }
        if(sitTick == 40) {
            toSitAnimationState.m_216977_(this.f_19797_);
        }
        // Ten calls after sitting begins (40 down to 30), the one-shot toSit state gives way to
        // sit.
        if(sitTick == 30) {
            toSitAnimationState.m_216973_();
            sitAnimationState.m_216977_(this.f_19797_);
        }
        // The counter stops at 5 rather than 0, so a mob that stays seated does not re-enter the
        // 40 branch above, which needs 0 or less.
        if(sitTick > 5) {
            sitTick -= 1;
        }

        // While on a path, it checks the block at the path position from m_77406_. If that block
        // holds fluid and is not air, or the target is m_20096_, and the mob is m_20069_ with
        // f_19862_ set, it sends 18 particle bursts on a ServerLevel and adds 0.25 of upward
        // velocity.
        if(this.m_21573_().m_26570_() != null && !this.m_21573_().m_26571_()){
            BlockState blockState = this.m_9236_().m_8055_(this.m_21573_().m_26570_().m_77406_());
            if((!blockState.m_60819_().m_76178_() && !blockState.m_60795_() || this.m_5448_() != null && this.m_5448_().m_20096_()) && this.m_20069_() && this.f_19862_){
                for(int i = 0; i < 18; i++) {
                    if(this.m_9236_() instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(ParticleTypes.f_123795_, this.m_20208_(0.5D), this.m_20186_() + 0.5D, this.m_20262_(0.5D), 0, (this.m_217043_().m_188501_() - 0.5D) * (double)0.2F, 0.2D, (this.m_217043_().m_188501_() - 0.5D) * (double)0.2F, 0.5D);
                    }
                }
                this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.25D, 0.0D));
            }
        }

        // With a player driving, the same 0.25 lift applies when the body is m_20069_ with
        // f_19862_ set but its eye is not in water.
        if(this.m_6688_() instanceof Player player){
            if(!this.isEyeInFluidType(ForgeMod.WATER_TYPE.get()) && this.m_20069_() && this.f_19862_){
                for(int i = 0; i < 18; i++) {
                    if(this.m_9236_() instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(ParticleTypes.f_123795_, this.m_20208_(0.5D), this.m_20186_() + 0.5D, this.m_20262_(0.5D), 0, (this.m_217043_().m_188501_() - 0.5D) * (double)0.2F, 0.2D, (this.m_217043_().m_188501_() - 0.5D) * (double)0.2F, 0.5D);
                    }
                }
                this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.25D, 0.0D));
            }
            // Underwater steering applies when the mob has moved at least 0.003 on x or z since
            // f_19790_/f_19792_ and its vertical speed is within ±0.8. The rider's pitch is then
            // added as vertical speed, hl / 2 × -0.0035, so 30 gives -0.0525 and -30 gives
            // +0.0525.
            if(!(this.f_19790_ == this.m_20185_() && this.f_19792_ == this.m_20189_()) && this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())){
                double d0 = Math.abs(this.m_20185_() - this.f_19790_);
                double d1 = Math.abs(this.m_20189_() - this.f_19792_);
                if((d0 >= 0.003D || d1 >= 0.003D) && this.m_20184_().f_82480_ < (double)0.8F && this.m_20184_().f_82480_ > (double)-0.8F){
                    float hl = player.m_146909_();
                    this.m_20256_(this.m_20184_().m_82520_(0.0D, hl / 2F * -0.0035F, 0.0D));
                }
            }
        }
        // After a successful break, block breaking waits blockDestroyTickUse calls: 60, or the
        // configured gemstone value times 20.
        double blockDestroyTickUse = 60D;
        if(this instanceof GemstoneMalignasaurEntity) {
            blockDestroyTickUse = OtherMainConfig.GemstoneMalignasaurBreakBlockCooldown * 20D;
        }
        if (blockDestroyTick > 0) {
            blockDestroyTick -= 1D;
        } else {
            // A break is only tried when f_19862_ is set and the f_46132_ game rule is on.
            // Main.BlockDestroy with 5F reports whether anything broke, and only then does the
            // wait restart.
            if (this.f_19862_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                boolean canBlockDestroy = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
                boolean blockDestroy = Main.BlockDestroy(this, 5F);
                if (blockDestroy) {
                    blockDestroyTick = blockDestroyTickUse;
                }
                if (!this.m_9236_().f_46443_ && !canBlockDestroy && this.m_20096_()) {
                    this.m_6135_();
                }
            }
        }
        // Floor of ATTACK_TICK, which is also the point at which a new part attack may start: 5,
        // or the configured gemstone value times 20, truncated to an int.
        int cooldown = 5;
        if(this instanceof GemstoneMalignasaurEntity) {
            cooldown = (int) (OtherMainConfig.GemstoneMalignasaurMeleeAttackCooldown * 20D);
        }
        // Attacks 1, 2 and 4 strike once when ATTACK_TICK reads 10, while the tail (use 3) strikes
        // twice, at 12 and at 8. ATTACK_TICK drops by one later in this method, so each frame
        // value is reached once per attack.
        if((this.getAttackTick() == 10 && this.getAttackUse() != 3 || (this.getAttackTick() == 12 || this.getAttackTick() == 8) && this.getAttackUse() == 3) && this.m_6084_()) {
            if(this.getAttackUse() == 1) {
                // Head bites (1) and the landing bite (4) add the two head parts' boxes to
                // trueHurt's search, and the tail adds its three parts. The body attack (2)
                // searches only around the body.
                if(head1 == null && head2 == null){
                    MalignasaurPart[] area = new MalignasaurPart[0];
                    this.trueHurt(area);
                } else {
                    MalignasaurPart[] area = new MalignasaurPart[2];
                    area[0] = head1;
                    area[1] = head2;
                    this.trueHurt(area);
                }
            }
            if(this.getAttackUse() == 4) {
                if(head1 == null && head2 == null){
                    MalignasaurPart[] area = new MalignasaurPart[0];
                    this.trueHurt(area);
                } else {
                    MalignasaurPart[] area = new MalignasaurPart[2];
                    area[0] = head1;
                    area[1] = head2;
                    this.trueHurt(area);
                }
            }
            if(this.getAttackUse() == 3) {
                if(tail1 == null && tail2 == null && tail3 == null){
                    MalignasaurPart[] area = new MalignasaurPart[0];
                    this.trueHurt(area);
                } else {
                    MalignasaurPart[] area = new MalignasaurPart[3];
                    area[0] = this.tail1;
                    area[1] = this.tail2;
                    area[2] = this.tail3;
                    this.trueHurt(area);
                }
            }
            if(this.getAttackUse() == 2) {
                MalignasaurPart[] area = new MalignasaurPart[0];
                this.trueHurt(area);
            }
        }

        if (!this.m_9236_().m_5776_()) {
            // One step toward -cooldown per call. With the default of 5, an attack started at 20
            // takes 25 calls before ATTACK_TICK is back at -5.
            this.setAttackTick(Math.max(-cooldown, this.getAttackTick() - 1));
        }

        // A new part attack starts once the cooldown is spent and no leap is running. The first
        // part whose box touches the target's box decides, heads checked first, so a target
        // touching both head2 and tail1 gets a head bite.
        if (this.getAttackTick() <= -cooldown && this.m_5448_() != null && this.m_6084_() && !specialAction()) {
            if(head1 != null && head1.m_20191_().m_82400_(0.0D).m_82381_(this.m_5448_().m_20191_())){
                this.doHurtTargetHead(this.m_5448_());
            } else if(head2 != null && head2.m_20191_().m_82400_(0.0D).m_82381_(this.m_5448_().m_20191_())){
                this.doHurtTargetHead(this.m_5448_());
            } else if(tail1 != null && tail1.m_20191_().m_82400_(0.0D).m_82381_(this.m_5448_().m_20191_())){
                this.doHurtTargetTail(this.m_5448_());
            } else if(tail2 != null && tail2.m_20191_().m_82400_(0.0D).m_82381_(this.m_5448_().m_20191_())){
                this.doHurtTargetTail(this.m_5448_());
            } else if(tail3 != null && tail3.m_20191_().m_82400_(0.0D).m_82381_(this.m_5448_().m_20191_())){
                this.doHurtTargetTail(this.m_5448_());
            }
        }
        // Underwater pursuit: if the target's eye is higher, the target is not m_20096_ and
        // m_6779_ passes, vertical speed moves 30% of the way toward 0.3. From 0 that adds 0.09;
        // at 0.3 it adds nothing.
        if(this.m_5448_() != null && this.m_6084_()){
            Vec3 vec3 = this.m_20184_();
            if (this.m_20069_() && this.m_5448_().m_20188_() > this.m_20188_() && !this.m_5448_().m_20096_() && this.m_6779_(this.m_5448_())) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, (0.3D - vec3.f_82480_) * 0.3D, 0.0D));
                this.f_19812_ = true;
            }
        }
        // Leap cooldown: 600, or the configured gemstone value times 20.
        int cooldown1 = 600;
        if(this instanceof GemstoneMalignasaurEntity) {
            cooldown1 = (int) (OtherMainConfig.GemstoneMalignasaurJumpAttackCooldown * 20D);
        }
        Vec3 vec3 = this.m_20184_();
        // A leap needs spellNeed over a distance of 4 to 17 with a bound of 20, no m_20160_(), not
        // being m_20096_, and JUMP_TICK at its full value.
        if(this.m_5448_() != null && spellNeed(4F, 17F, 1, true) && !this.m_20160_() && !this.m_20096_() && getJumpTick() >= cooldown1){
            // The mob's own y is passed along with the target's x and z, so the vertical gap does
            // not enter distanceXZ.
            double distanceXZ = this.m_20275_(this.m_5448_().m_20185_(), this.m_20186_(), this.m_5448_().m_20189_());
            if (distanceXZ < 300F) {
                if (!this.m_9236_().m_5776_()) {
                    this.setJumpUseTick(120);
                    this.setJumpSound(true);
                }
                this.jumpToTarget(this.m_5448_());
            }
        }
        // While a leap is active, this plays the sound and 20 particles once out of water, pulls a
        // gemstone down toward a lower target, and checks for the landing bite.
        if(getJumpUseTick() > 0) {
            if (!this.m_20069_() && this.isJumpSound()){
                if(this instanceof GemstoneMalignasaurEntity) {
                    this.m_5496_(BravirenVillageSounds.GEMSTONE_MALIGNASAUR_JUMP, 5F, 1F);
                } else {
                    this.m_5496_(BravirenVillageSounds.MALIGNASAUR_JUMP, 1F, 1F);
                }
                for(int i = 0; i < 20; i++) {
                    this.m_9236_().m_7106_(ParticleTypes.f_123795_, this.m_20208_(0.8D), this.m_20187_(), this.m_20262_(0.8D), 0.0D, 0.0D, 0.0D);
                }
                if(!this.m_9236_().m_5776_()){
                    this.setJumpSound(false);
                }
            }
            // Mirrors the upward pull above. A gemstone with m_20285_ true and out of water, whose
            // target's eye is lower, has its vertical speed moved down by 30% of (0.3 - current);
            // from 0 that adds -0.09.
            if (this.m_5448_() != null && this.m_5448_().m_20188_() < this.m_20188_() && this instanceof GemstoneMalignasaurEntity gemstoneMalignasaur && gemstoneMalignasaur.m_20285_() && !gemstoneMalignasaur.m_20069_()) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, (-(0.30000001192092896D - vec3.f_82480_) * (double)0.30000001192092896F), 0.0D));
                this.f_19812_ = true;
            }


            // Within 5 blocks the jump turns into the landing bite: attack use 4 at tick 10, which
            // lands on the next tick. The jump then ends.
            if(this.m_5448_() != null && this.m_20270_(this.m_5448_()) < 5F && this.m_5448_().m_6084_()) {
                if(!this.m_9236_().m_5776_()){
                    this.setAttackTick(10);
                    this.setAttackUse(4);
                    this.setJumpUseTick(0);
                }
            }
        }
        // Applies on the last call of a leap that ran its full length: the mob gives itself two
        // effects for 120 at amplifier 3 and the leap ends. A leap cut short by the landing bite
        // or a hit in trueHurt never reaches 1 and skips this.
        if(this.getJumpUseTick() == 1 && !this.m_9236_().m_5776_()){
            this.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 120, 3), this);
            this.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 120, 3), this);
            this.setJumpUseTick(0);
        }
        // JUMP_TICK rises to at most cooldown1 and JUMP_USE_TICK falls to at least 0, so a leap
        // set to 120 lasts 120 calls unless cut short.
        if(!this.m_9236_().m_5776_()){
            this.setJumpTick(Math.min(cooldown1, this.getJumpTick() + 1));
            this.setJumpUseTick(Math.max(0, this.getJumpUseTick() - 1));
        }
    }

    /**
     * Common gate for special moves: no leap running, alive, not m_21525_(), ATTACK_TICK at or
     * below 0, and a live target strictly between min and max distance. It also needs a draw from
     * m_188503_ with bound time × 20 equal to 1; with time 1 the bound is 20.
     */
    public boolean spellNeed(float min, float max, int time, boolean randomCheck) {
        return !this.specialAction()
                && this.m_6084_()
                && !this.m_21525_()
                && this.getAttackTick() <= 0
                && this.m_5448_() != null
                && this.m_5448_().m_6084_()
                && this.m_5448_().m_20270_(this) > min
                && this.m_5448_().m_20270_(this) < max
                && this.m_217043_().m_188503_(time * 20) == 1;
    }


    /**
     * Turns fully toward the target and adds velocity. Each horizontal part is the offset × 0.3 ×
     * a smoothing factor × 0.3, so a target 10 away on x adds 0.9 and one 0.5 away adds only
     * 0.0225. It also paths to the target and, where m_5776_() is false, restarts the leap
     * cooldown and plays the jump animation for 30 calls.
     */
    public boolean jumpToTarget(LivingEntity target) {
        this.m_21563_().m_24960_(target, (float)360, (float)360);
        this.m_21391_(target, 360, 360);
        // The factor is the absolute offset clamped to 0..1, so offsets under 1 shrink
        // quadratically.
        double smoothX = Mth.m_14008_(Math.abs(target.m_20185_() - this.m_20185_()), 0.0D, 1D);
        double smoothZ = Mth.m_14008_(Math.abs(target.m_20189_() - this.m_20189_()), 0.0D, 1D);
        double d0 = target.m_20185_() - this.m_20185_();
        double d2 = target.m_20189_() - this.m_20189_();
        d0 = d0 * 0.3D * smoothX;
        d2 = d2 * 0.3D * smoothZ;
        // Lift is 1.5 plus up to 1.25 from m_188501_, cut to a fifth for a gemstone with m_20285_
        // true that is out of water.
        float attack = 1.5F + this.m_217043_().m_188501_() * 1.25F;
        this.m_20256_(this.m_20184_().m_82520_(d0 * 0.3D, this instanceof GemstoneMalignasaurEntity gemstoneMalignasaur && gemstoneMalignasaur.m_20285_() && !gemstoneMalignasaur.m_20069_() ? (double)(attack / 5F) : attack, d2 * 0.3D));
        this.m_21573_().m_5624_(target, 1.0D);
        if (!this.m_9236_().m_5776_()) {
            this.setJumpTick(0);
            this.setAnimTick(30);
            this.setAnimationState("jump");
        }
        return true;
    }

    /**
     * Applies the hit of the current ATTACK_USE. It plays the matching sound unless m_20067_(),
     * then gathers living entities from the attack box grown by 0.75 and from each given part's
     * box grown by 0.25, and hits the eligible ones. The tail swipe and landing bite then shake
     * everything within 16 and raise falling blocks under tail2. It always returns true.
     */
    public boolean trueHurt(MalignasaurPart[] area) {
        if (!this.m_20067_()) {
            if(this.getAttackUse() == 1) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.MALIGNASAUR_HEAD, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            } else if(this.getAttackUse() == 2) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.MALIGNASAUR_ATTACK, this.m_5720_(), 10.0F,  0.8F + this.f_19796_.m_188501_() * 0.4F);
            } else if(this.getAttackUse() == 3) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.MALIGNASAUR_TAIL, this.m_5720_(), 10.0F,  0.8F + this.f_19796_.m_188501_() * 0.4F);
            } else if(this.getAttackUse() == 4) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.MALIGNASAUR_ATTACK, this.m_5720_(), 10.0F,  0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
        }
        // levels stays 1, so the landing bite passes 8 as the last attackAfter argument.
        int levels = 1;
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82377_(0.75D, 0.75D, 0.75D));
        for(MalignasaurPart part : area) {
            List<LivingEntity> add = this.m_9236_().m_45976_(LivingEntity.class, part.m_20191_().m_82377_(0.25D, 0.25D, 0.25D));
            list.addAll(add);
        }
        for (LivingEntity hurt: list) {
            // An entity is skipped if AttackFind.FindCanNotAttack rejects it or m_142582_ fails.
            // Another MalignasaurEntity or MalialosaurEntity is hit only when it targets this mob
            // or this mob targets it.
            if(hurt != null && !AttackFind.FindCanNotAttack(this,hurt) && this.m_142582_(hurt) &&
                    !(hurt instanceof MalignasaurEntity malignasaur && malignasaur.m_5448_() != this && this.m_5448_() != malignasaur) &&
                    !(hurt instanceof MalialosaurEntity malialosaurEntity && malialosaurEntity.m_5448_() != this && this.m_5448_() != malialosaurEntity)) {
                double armor = 0D;
                if(hurt.m_21051_(Attributes.f_22278_) != null) {
                    armor = hurt.m_21133_(Attributes.f_22278_);
                }
                // Knockback shrinks with the target's f_22278_ value: 0 gives 1.3, 0.5 gives 0.8,
                // and 1.0 or more gives the 0.3 floor.
                double knockback = Math.max(0.3D, 1.3D - armor);
                AttackFind.attackBegin(this, hurt);
                boolean attacked = false;
                // attackAfter arguments per attack: head 1.0 and 0.5, body 1.0 and 1.5, tail 1.0
                // and 1.0, and landing bite 0.0 and 0.5 with true and 8. The follow-up effects
                // apply only when it reports a hit.
                if(this.getAttackUse() == 1) {
                    attacked = AttackFind.attackAfter(this, hurt, 1.0F, 0.5F, false, 0);
                } else if(this.getAttackUse() == 2) {
                    attacked = AttackFind.attackAfter(this, hurt, 1.0F, 1.5F, false, 0);
                } else if(this.getAttackUse() == 3) {
                    attacked = AttackFind.attackAfter(this, hurt, 1.0F, 1.0F, false, 0);
                } else if(this.getAttackUse() == 4) {
                    attacked = AttackFind.attackAfter(this, hurt, 0.0F, 0.5F, true, levels * 8);
                }
                if(attacked){
                    if(this.getAttackUse() == 1) {
                        // A head bite adds BLEEDING for 60 at amplifier 0, only where f_46443_ is
                        // false.
                        if(!hurt.m_9236_().f_46443_) {
                            hurt.m_147207_(new MobEffectInstance(BravirenMobEffects.BLEEDING.get(), 60, 0), this);
                        }
                    }
                    // A tail hit on a small, medium or large mob that isNoSpecialKnockback does
                    // not exempt is pushed away from the body by 0.2 × knockback of the offset on
                    // each axis. Every tail hit then gets m_147240_ with strength 0.8 along a
                    // direction taken from this mob's yaw × 0.08.
                    if(this.getAttackUse() == 3) {
                        if(Main.mobSizeSmall(hurt) || Main.mobSizeMedium(hurt) || Main.mobSizeLarge(hurt)){
                            if(!EntityAndItemFind.isNoSpecialKnockback(hurt.m_6095_())) {
                                hurt.m_20256_(hurt.m_20184_().m_82520_(-(this.m_20185_() - hurt.m_20185_()) * 0.2D * knockback, -(this.m_20186_() - hurt.m_20186_()) * 0.2D * knockback, -(this.m_20189_() - hurt.m_20189_()) * 0.2D * knockback));
                            }
                        }
                        hurt.m_147240_(0.8D, Mth.m_14031_(this.m_146908_() * 0.08F), -Mth.m_14089_(this.m_146908_() * 0.08F));
                    }
                    // A hit during a leap gives the victim two effects for 60 at amplifier 1, and
                    // where m_5776_() is false the leap ends.
                    if (this.getJumpUseTick() > 0) {
                        if(!hurt.m_9236_().f_46443_) {
                            hurt.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 60, 1), this);
                            hurt.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 60, 1), this);
                        }
                        if(!this.m_9236_().m_5776_()){
                            this.setJumpUseTick(0);
                        }
                    }
                }
            }
        }
        // The tail swipe and landing bite give QUAKE for 20 to each living entity in the box grown
        // by 16, except this mob and any whose level reports m_5776_().
        if(this.getAttackUse() == 3 || this.getAttackUse() == 4) {
            List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(16.0D, 16.0D, 16.0D));
            for (LivingEntity shake : listShake) {
                if (shake != null && shake != this && !(this.m_20280_(shake) > Double.MAX_VALUE) && !shake.m_9236_().m_5776_()) {
                    shake.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
                }
            }
        }
        // Main.sweepAttack runs on every hit frame, whatever the attack.
        Main.sweepAttack(this);
        // On a ServerLevel with tail2 present, the tail swipe and landing bite pass each block
        // position in the floored bounds of a box to Main.spawnFallingBlockByPos. The box is
        // centred one below tail2's y and sized from half tail2's width plus 2 horizontally and 0
        // vertically.
        if(this.m_9236_() instanceof ServerLevel serverLevel && (this.getAttackUse() == 3 || this.getAttackUse() == 4) && tail2 != null) {
            AABB axisalignedbb = AABB.m_165882_(new Vec3(this.tail2.m_20185_(), this.tail2.m_20186_() - 1D, this.tail2.m_20189_()), Main.mobWidth(this.tail2) / 2F + 2F, 0D, Main.mobWidth(this.tail2) / 2F + 2F);
            for(BlockPos blockPos: BlockPos.m_121976_(Mth.m_14107_(axisalignedbb.f_82288_), Mth.m_14107_(axisalignedbb.f_82289_), Mth.m_14107_(axisalignedbb.f_82290_), Mth.m_14107_(axisalignedbb.f_82291_), Mth.m_14107_(axisalignedbb.f_82292_), Mth.m_14107_(axisalignedbb.f_82293_))) {
                Main.spawnFallingBlockByPos(serverLevel, blockPos);
            }
        }
        return true;

    }
    /**
     * Starts a head bite once the cooldown has reached -5 and no leap is running. Where m_5776_()
     * is false, ATTACK_TICK and ANIM_TICK go to 20 and ATTACK_USE to 1; damage comes later, from
     * trueHurt at 10. It returns true whenever the gate passes.
     */
    public boolean doHurtTargetHead(LivingEntity entity) {
        if(this.getAttackTick() <= -5 && !this.specialAction()){
            if(!this.m_9236_().m_5776_()){
                this.setAttackTick(20);
                this.setAnimTick(20);
                this.setAttackUse(1);
                // A draw from m_188503_ with bound 30 picks the animation: above 20 gives
                // headAttack1, below 10 gives headAttack2, and 10 to 20 gives headAttack3.
                int attackRandom = this.m_217043_().m_188503_(30);
                if (attackRandom > 20) {
                    this.setAnimationState("headAttack1");
                } else if(attackRandom < 10){
                    this.setAnimationState("headAttack2");
                } else {
                    this.setAnimationState("headAttack3");
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean m_7327_(Entity entity) {
        if(this.getAttackTick() <= -5 && !this.specialAction()){
            if(!this.m_9236_().m_5776_()){
                this.setAttackTick(20);
                this.setAnimTick(20);
                this.setAttackUse(2);
                int attackRandom = this.m_217043_().m_188503_(30);
                if (attackRandom > 20) {
                    this.setAnimationState("attack1");
                } else if(attackRandom < 10){
                    this.setAnimationState("attack2");
                } else {
                    this.setAnimationState("attack3");
                }
            }
            return true;
        }
        return false;
    }
    /**
     * Tail swipe with ATTACK_USE 3, started from m_8107_ when a tail part touches the target;
     * trueHurt then runs twice, at 12 and at 8.
     */
    public boolean doHurtTargetTail(LivingEntity entity) {
        if(this.getAttackTick() <= -5 && !this.specialAction()){
            if(!this.m_9236_().m_5776_()){
                this.setAttackTick(20);
                this.setAnimTick(20);
                this.setAttackUse(3);
                int attackRandom = this.m_217043_().m_188503_(30);
                if (attackRandom > 20) {
                    this.setAnimationState("tailAttack1");
                } else if(attackRandom < 10){
                    this.setAnimationState("tailAttack2");
                } else {
                    this.setAnimationState("tailAttack3");
                }
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        if (this.m_6673_(damageSource)) {
            return super.m_6469_(damageSource, amount);
        }
        return super.m_6469_(damageSource, amount);
    }
    /**
     * Damage to any part is forwarded to the body's m_6469_, so all parts share one health pool;
     * the part argument is not used.
     */
    public boolean hurtByPart(MalignasaurPart malignasaurPart, DamageSource damageSource, float i) {
        return m_6469_(damageSource, i);
    }
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        itemstack.m_41720_();
        if (this.m_9236_().f_46443_) {
            boolean flag = this.m_21830_(player) || this.m_21824_() || this.m_6898_(itemstack) && !this.m_21824_() && !this.m_21660_();
            boolean riding = this.m_21824_() && !player.m_6144_() && this.m_6162_();
            if (!riding) {
                return flag ? InteractionResult.CONSUME : InteractionResult.PASS;
            }
        }
        // For a tame mob and a player without m_6144_, a food item heals 8 when the mob is below
        // max health and is used up unless m_150110_().f_35937_. At full health the food goes to
        // super.
        if (this.m_21824_()) {
            if (!player.m_6144_()) {
                if (this.m_6898_(itemstack)) {
                    if (this.m_21223_() < this.m_21233_()) {
                        this.m_5634_(8F);
                        if (!player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }
                        this.m_146852_(GameEvent.f_157806_, this);
                        return InteractionResult.SUCCESS;
                    } else {
                        return super.m_6071_(player, hand);
                    }
                }
                // A non-food click mounts the player when flag 4 is set, a seat is free and
                // neither m_36341_ nor m_21827_ holds; otherwise the inventory screen opens.
                if (!this.m_6898_(itemstack) && this.m_6254_() && this.m_20197_().size() < this.getMaxPassengers() && !player.m_36341_() && !this.m_21827_()) {
                    if (!this.m_9236_().m_5776_()) {
                        player.m_20329_(this);
                    }
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
                this.m_213583_(player);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            } else {
                InteractionResult interactionResult;
                // With m_6144_, super's result is returned if it consumed the action on a
                // non-baby, or if the player is not the owner. Otherwise the owner cycles the
                // change type 1, 2, 3, 4, back to 1 (4 + 1 = 5 wraps to 1), only while m_20160_()
                // is false.
                if ((interactionResult = super.m_6071_(player, hand)).m_19077_() && !this.m_6162_() || !this.m_21830_(player)) {
                    return interactionResult;
                }
                if(!this.m_20160_()){
                    int changeType = this.getChangeType() + 1;
                    if(changeType > 4){
                        changeType = 1;
                    }
                    this.setChangeType(changeType, player);
                }
                return InteractionResult.SUCCESS;
            }
        }
        // An untamed mob fed outside m_21660_ uses the food unless m_150110_().f_35937_. It tames
        // when a draw with bound 16 equals 1 and ForgeEventFactory.onAnimalTame does not cancel
        // it; taming clears navigation and target and sets change type 1. Entity events 7 and 6
        // are sent for success and failure.
        if (this.m_6898_(itemstack) && !this.m_21660_()) {
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }
            if (this.f_19796_.m_188503_(16) == 1 && !ForgeEventFactory.onAnimalTame(this, player)) {
                this.m_21828_(player);
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                this.setChangeType(1, player);
                this.m_9236_().m_7605_(this, (byte)7);
            } else {
                this.m_9236_().m_7605_(this, (byte)6);
            }
            return InteractionResult.SUCCESS;
        } else {
            return super.m_6071_(player, hand);
        }
    }
    @Override
    @Nullable
    public LivingEntity m_6688_() {
        // Only a Player as first passenger steers, and only while flag 4 is set; otherwise super
        // decides.
        if (this.m_6254_()) {
            Entity entity = this.m_146895_();
            if (entity instanceof Player player) {
                return player;
            }
        }
        return super.m_6688_();
    }
    @Override
    public boolean m_6741_() {
        // True only for a live, non-baby, tame mob.
        return this.m_6084_() && !this.m_6162_() && this.m_21824_();
    }
    @Override
    protected void m_5907_() {
        super.m_5907_();
        if (this.inventory != null) {
            for (int i = 0; i < this.inventory.m_6643_(); ++i) {
                ItemStack itemstack = this.inventory.m_8020_(i);
                if (!itemstack.m_41619_() && !EnchantmentHelper.m_44924_(itemstack)) {
                    this.m_19983_(itemstack);
                }
            }
        }
    }
    /**
     * Slot view over the container. Reads return the stored stack; writes are refused when isValid
     * fails, and otherwise store the stack and refresh flag 4.
     */
    private SlotAccess createEquipmentSlotAccess(final int slot, final Predicate<ItemStack> isValid) {
        return new SlotAccess() {
            public ItemStack m_142196_() {
                return MalignasaurEntity.this.inventory.m_8020_(slot);
            }

            @Override
            public boolean m_142104_(ItemStack itemStack) {
                if (!isValid.test(itemStack)) {
                    return false;
                } else {
                    MalignasaurEntity.this.inventory.m_6836_(slot, itemStack);
                    MalignasaurEntity.this.updateContainerEquipment();
                    return true;
                }
            }
        };
    }

    @Override
    public SlotAccess m_141942_(int slot) {
        int i = slot - this.getAddNumber();
        if (i >= 0 && i < 2 && i < this.inventory.m_6643_()) {
            if (i == 0) {
                return this.createEquipmentSlotAccess(i, (itemStack) -> {
                    return itemStack.m_41619_() || itemStack.m_150930_(Items.f_42450_);
                });
            }

            if (i == 1) {
                if (!this.canWearArmor()) {
                    return SlotAccess.f_147290_;
                }

                return this.createEquipmentSlotAccess(i, (itemStack) -> {
                    return itemStack.m_41619_() || this.isArmor(itemStack);
                });
            }
        }
        // Other numbers map from 500 onward to container indices starting at 2. With two slots no
        // index qualifies, so slot 500 (index 2) and every other number go to super.
        int j = slot - 500 + 2;
        return j >= 2 && j < this.inventory.m_6643_() ? SlotAccess.m_147292_(this.inventory, j) : super.m_141942_(slot);
    }
    @Override
    public boolean hasInventoryChanged(Container pContainer) {
        return this.inventory != pContainer;
    }
    @Override
    public boolean m_6254_() {
        return this.getFlag(4);
    }
    @Override
    public boolean canWearArmor() {
        return false;
    }

    /**
     * Puts a fresh Items.f_42450_ stack in slot 0; flag 4 follows through the container listener
     * registered in createInventory.
     */
    public void m_5853_(@Nullable SoundSource soundSource) {
        this.inventory.m_6836_(0, new ItemStack(Items.f_42450_));
    }
    public void m_213583_(Player player) {
        // Opens the inventory screen only where f_46443_ is false, for a tame mob that is unridden
        // or already carries this player. A different open menu is closed first, and only a
        // ServerPlayer gets the screen.
        if (!this.m_9236_().f_46443_ && (!this.m_20160_() || this.m_20363_(player)) && this.m_21824_()) {
            if (player.f_36096_ != player.f_36095_) {
                player.m_6915_();
            }
            if (player instanceof ServerPlayer serverPlayer) {
                BravirenVillageEntity.openSuchInventoryGui(serverPlayer, this);
            }
        }
    }
    @Override
    public Vec3 m_7688_(LivingEntity passenger) {
        Direction direction = this.m_6374_();
        if (direction.m_122434_() != Direction.Axis.Y) {
            int[][] aint = DismountHelper.m_38467_(direction);
            BlockPos blockpos = this.m_20183_();
            BlockPos.MutableBlockPos blockpos$mutableblockpos = new BlockPos.MutableBlockPos();
            ImmutableList<Pose> immutablelist = passenger.m_7431_();
            for(Pose pose : immutablelist) {
                AABB axisalignedbb = passenger.m_21270_(pose);
                for(int[] aint1 : aint) {
                    blockpos$mutableblockpos.m_122178_(blockpos.m_123341_() + aint1[0], blockpos.m_123342_(), blockpos.m_123343_() + aint1[1]);
                    double d0 = this.m_9236_().m_45573_(blockpos$mutableblockpos);
                    if (DismountHelper.m_38439_(d0)) {
                        Vec3 vec3 = Vec3.m_82514_(blockpos$mutableblockpos, d0);
                        if (DismountHelper.m_38456_(this.m_9236_(), passenger, axisalignedbb.m_82383_(vec3))) {
                            passenger.m_20124_(pose);
                            return vec3;
                        }
                    }
                }
            }
        }
        return super.m_7688_(passenger);
    }
    @Override
    protected void m_274498_(Player player, Vec3 pOriginalDriverInput) {
        super.m_274498_(player, pOriginalDriverInput);
        this.m_19915_(player.m_146908_(), player.m_146909_() * 0.5F);
        this.f_20883_ = this.f_20885_ = this.m_146908_();
        this.f_19859_ = this.f_20885_;
    }
    /**
     * Whatever input it is given, this returns (0, 0, 1).
     */
    protected Vec3 m_274312_(Player pPlayer, Vec3 pTravelVector) {
        return new Vec3(0.0D, 0.0D, 1.0D);
    }
    protected float m_245547_(Player pPlayer) {
        return (float)this.m_21133_(Attributes.f_22279_);
    }
    public Vec3 m_7939_() {
        // Offset of 0.6 × m_20192_() up and 0.4 × width forward.
        return new Vec3(0.0D, (double)(0.6F * this.m_20192_()), (double)(this.m_20205_() * 0.4F));
    }
    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        Vec3 vec3 = this.m_292590_(passenger);
        // Each passenger is placed at the seat from m_292590_ and then shifted by m_6049_.
        moveFunction.m_20372_(passenger, vec3.f_82479_, vec3.f_82480_ + (double)this.m_6049_(this), vec3.f_82481_);
    }
    public float m_6049_(Entity passenger) {
        return this.m_292595_(passenger) * this.m_6134_();
    }
    /**
     * Seat drop before scaling: -1.85 without flag 4 and -1.55 with it, times 4/3 for the gemstone
     * variant; a gemstone with flag 4 gives about -2.067.
     */
    protected float m_292595_(Entity passenger) {
        float scale = 1F;
        if(this instanceof GemstoneMalignasaurEntity) {
            scale = 2F / 1.5F;
        }
        if (!this.m_6254_()) {
            return -1.85F * scale;
        } else {
            return -1.55F * scale;
        }
    }
    public Vec3 m_292590_(Entity passenger) {
        // Turns the seat offset by -f_20883_ converted to radians and adds the mob's position.
        return (new Vec3(this.m_292594_(passenger, this.m_6972_(this.m_20089_()), this.m_6134_())
                .rotateY(-this.f_20883_ * (float) (Math.PI / 180.0)))).m_82549_(this.m_20182_());
    }
    protected Vector3f m_292594_(Entity passenger, EntityDimensions dimensions, float scale) {
        // Seat offsets along z: with flag 4 the first passenger sits 2.5 forward and the second
        // 0.5. Without the flag, and for any later passenger, the offset is 0; the height is
        // always dimensions.f_20378_.
        int i = this.m_20197_().indexOf(passenger);
        if (!this.m_6254_()) {
            return new Vector3f(0.0F, dimensions.f_20378_, 0.0F);
        } else if (i == 0) {
            float z = 2.5F;
            float x = 0.0F;
            return new Vector3f(x, dimensions.f_20378_, z);
        } else if (i == 1) {
            float z = 0.5F;
            float x = 0.0F;
            return new Vector3f(x, dimensions.f_20378_, z);
        } else {
            return new Vector3f(0.0F, dimensions.f_20378_, 0.0F);
        }
    }
    @Override
    public void m_21391_(Entity entity, float maxYRotIncrease, float maxXRotIncrease) {
        if(!stopLookTime()){
            super.m_21391_(entity, maxYRotIncrease, maxXRotIncrease);
        }
    }
    @Override
    public void m_146926_(float rotX) {
        if(!stopLookTime()){
            super.m_146926_(rotX);
        }
    }
    @Override
    public void m_146922_(float rotY) {
        if(!stopLookTime()){
            super.m_146922_(rotY);
        }
    }
    @Override
    public void m_5618_(float rotYH) {
        if(!stopLookTime()){
            super.m_5618_(rotYH);
        }
    }
    /**
     * Melee reach box. The body's box is widened on x and z to cover the vehicle's box when
     * riding, then grown by sqrt(2.04) - 0.6 (about 0.828) horizontally and by 0.5 on every axis,
     * about 1.33 sideways in total.
     */
    protected AABB m_292684_() {
        Entity entity = this.m_20202_();
        AABB axisalignedbb;
        if (entity != null) {
            AABB axisalignedbb1 = entity.m_20191_();
            AABB axisalignedbb2 = this.m_20191_();
            axisalignedbb = new AABB(Math.min(axisalignedbb2.f_82288_, axisalignedbb1.f_82288_), axisalignedbb2.f_82289_, Math.min(axisalignedbb2.f_82290_, axisalignedbb1.f_82290_), Math.max(axisalignedbb2.f_82291_, axisalignedbb1.f_82291_), axisalignedbb2.f_82292_, Math.max(axisalignedbb2.f_82293_, axisalignedbb1.f_82293_));
        } else {
            axisalignedbb = this.m_20191_();
        }
        AABB axisalignedbb1 = axisalignedbb.m_82377_(Math.sqrt(2.04F) - 0.6000000238418579D, 0.0D, Math.sqrt(2.04F) - 0.6000000238418579D);
        return axisalignedbb1.m_82377_(0.5D, 0.5D, 0.5D);
    }
    @Override
    public boolean m_217066_(LivingEntity livingEntity) {
        return this.m_292684_().m_82381_(livingEntity.m_20191_());
    }
    @Override
    public void m_7023_(Vec3 dir) {
        Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
        if (this.m_20160_() && this.m_6688_() instanceof Player) {
            this.m_146922_(entity.m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_(entity.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = entity.m_146908_();
            this.f_20885_ = entity.m_146908_();
            if (entity instanceof LivingEntity passenger) {
                if (this.m_6109_() && this.m_20069_()) {
                    this.m_7910_((float) this.m_21133_(Attributes.f_22279_) * 0.25F);
                    float forward = passenger.f_20902_;
                    float strafe = passenger.f_20900_ / 2F;
                    this.m_19920_(this.m_6113_(), new Vec3((double) strafe, 0.0D, (double) forward));
                    this.m_6478_(MoverType.SELF, this.m_20184_());
                    this.m_20256_(this.m_20184_().m_82490_(0.7D));
                    this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
                } else {
                    this.m_7910_((float) this.m_21133_(Attributes.f_22279_) * 0.15F);
                    float forward = passenger.f_20902_;
                    float strafe = passenger.f_20900_ / 2F;
                    super.m_7023_(new Vec3((double) strafe, 0.0D, (double) forward));
                }
            }
            // Walk animation speed comes from horizontal movement since the last position, × 4 and
            // capped at 1, eased 40% toward that each call. Moving 0.1 gives a goal of 0.4, so
            // from 0 the speed becomes 0.16.
            double d1 = this.m_20185_() - this.f_19854_;
            double d0 = this.m_20189_() - this.f_19856_;
            float f1 = (float) Math.sqrt(d1 * d1 + d0 * d0) * 4F;
            if (f1 > 1.0F) {
                f1 = 1.0F;
            }
            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (f1 - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            this.m_267651_(true);
            if(specialAction() && getJumpUseTick() <= 0) {
                this.m_20256_(this.m_20184_().m_82542_(0.05D, 1D, 0.05D));
            }
            return;
        }
        // Unridden in water with m_6109_() true, it moves by the given input with 0.9 damping and
        // sinks by 0.005 only when it has no target.
        if (this.m_6109_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), dir);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
            if(this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(dir);
        }
        if(specialAction() && getJumpUseTick() <= 0) {
            this.m_20256_(this.m_20184_().m_82542_(0.05D, 1D, 0.05D));
        }
    }

    /**
     * Sets the persistent anger time to a length drawn from PERSISTENT_ANGER_TIME.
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

    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return getBreedOffspring(level, mob);
    }
}
