/*
 * Defines a tamable animal mob that walks on land, swims with its own movement rules in water,
 * carries riders and keeps a two-slot inventory. Slot 0 of the inventory drives bit 4 of the
 * synced DATA_ID_FLAGS byte, and that bit in turn sets the passenger limit, who counts as the
 * controlling rider and whether the inventory sound plays. Attacks pick one of four animations on
 * the server by writing ANIM_STATE and ANIM_TICK. The client reacts in m_7350_ by starting the
 * matching AnimationState, and m_8107_ counts the tick down until the state returns to 0. m_8107_
 * also runs the sitting animation timer and steers a rider's vertical motion underwater, while
 * m_7023_ turns rider input into movement. Save and load keep the timers and the inventory items,
 * then refresh the flag so the synced data matches the loaded slots.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.braviren.entity.ArmorEntity;
import com.braviren.braviren.goal.BravirenAnimalMeleeAttackGoal;
import com.braviren.braviren.goal.BravirenAnimalPanicGoal;
import com.braviren.braviren.goal.BravirenLeapAtTargetAndLookGoal;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.entity.Boss.Biome.GemstoneMalignasaurEntity;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeFollowParentGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeTemptGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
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
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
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
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.joml.Vector3f;

/**
 * Combines the base tamable animal with neutral-mob anger, a saddle-style slot, the armor
 * interface and a listener on its own inventory, so changes to the inventory call back into
 * m_5757_.
 */
public class MalialosaurEntity extends BaseTamableAnimalEntity implements NeutralMob, Saddleable, ArmorEntity, ContainerListener, HasCustomInventoryScreen {

    /**
     * Client-side animation states are started and stopped only from m_7350_ and m_8107_; the
     * renderer reads these public fields.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState attack3AnimationState = new AnimationState();
    public AnimationState attack4AnimationState = new AnimationState();
    public AnimationState sitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();

    /**
     * Holds the current attack animation id, 0 to 4, as mapped by getAnimationState; 0 means no
     * attack animation.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(MalialosaurEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Server-side countdown for the current attack animation; it reaches 0 once, resets ANIM_STATE
     * to 0, then stays at -1.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(MalialosaurEntity.class, EntityDataSerializers.f_135028_);

    /**
     * The same ingredient serves as the tempt item, the breeding food, the healing food and the
     * taming food.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(BravirenVillageItems.GREYSCALE.get(), BravirenVillageItems.JEWELROAMER.get(), BravirenVillageItems.STARBRITE.get());

    /**
     * Swimming controller used at construction; m_8107_ replaces it every tick depending on
     * whether the eyes are in water.
     */
    protected MoveControl moveControls = new SmoothSwimmingMoveControl(this, 85, 10, 0.8F, 0.2F, true);
    /**
     * Bit set shared with clients; only bit value 4 is used here, and it tracks whether inventory
     * slot 0 holds an item.
     */
    private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.m_135353_(MalialosaurEntity.class, EntityDataSerializers.f_135027_);

    public SimpleContainer inventory() {
        return this.inventory;
    }

    protected SimpleContainer inventory;
    private LazyOptional<?> itemHandler = null;

    /**
     * Timer for the sitting animation: set to 40, counted down to a floor of 5, and cleared to 0
     * when m_21825_ stops holding.
     */
    private int sitTick = 0;

    public MalialosaurEntity(EntityType<? extends MalialosaurEntity> type, Level world) {
        super(type, world);
        // Water path types get cost 0 so the pathfinder treats water like open ground.
        this.m_274367_(1.1F);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
        this.f_21342_ = moveControls;
        // Must run last, because it needs the move control and the rest of the entity set up
        // before it registers the listener and refreshes the flag.
        this.createInventory();
    }

    @Override
    public boolean isWearingArmor() {
        return false;
    }

    public boolean isWarBeastArmor() {
        return false;
    }

    public boolean isGiantBeastArmor() {
        return false;
    }

    public int getInventorySize() {
        return 2;
    }

    /**
     * Builds a fresh container of getInventorySize slots. Any previous container gets this
     * listener detached and its non-empty stacks copied over, up to the smaller size. Example: an
     * old container of 2 slots copied into a new one of 2 copies slots 0 and 1.
     */
    protected void createInventory() {
        SimpleContainer simplecontainer = this.inventory;
        this.inventory = new SimpleContainer(this.getInventorySize());
        if (simplecontainer != null) {
            // Detaching first stops the old container from still calling m_5757_ after it has been
            // replaced.
            simplecontainer.m_19181_(this);
            int i = Math.min(simplecontainer.m_6643_(), this.inventory.m_6643_());

            for(int j = 0; j < i; ++j) {
                ItemStack itemstack = simplecontainer.m_8020_(j);
                if (!itemstack.m_41619_()) {
                    // Copies rather than moves, so the new container never shares a stack object
                    // with the old one.
                    this.inventory.m_6836_(j, itemstack.m_41777_());
                }
            }
        }

        this.inventory.m_19164_(this);
        this.updateContainerEquipment();
        // The capability wrapper is recreated over the new container so external item handlers see
        // the current inventory.
        this.itemHandler = LazyOptional.of(() -> {
            return new InvWrapper(this.inventory);
        });
    }

    /**
     * Recomputes bit 4 from slot 0 on the logical server only, so the client copy of the flag
     * comes solely from data sync.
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
     * Listener callback for inventory changes. It compares m_6254_ before and after refreshing the
     * flag and plays the m_246265_ sound at volume 0.5 only on a false-to-true change once the
     * entity is more than 20 ticks old. Example: filling an empty slot 0 at tick 100 plays the
     * sound; the same change at tick 10, as happens while loading, stays silent.
     */
    public void m_5757_(Container container) {
        boolean flag = this.m_6254_();
        this.updateContainerEquipment();
        if (this.f_19797_ > 20 && !flag && this.m_6254_()) {
            this.m_5496_(this.m_246265_(), 0.5F, 1.0F);
        }

    }
    @Override
    public SoundEvent m_246265_() {
        return BravirenSounds.USE_SADDLE;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        // The item handler is only exposed while the field is set and m_6084_ holds; otherwise the
        // request falls through to the parent.
        return capability == ForgeCapabilities.ITEM_HANDLER && this.itemHandler != null && this.m_6084_() ? this.itemHandler.cast() : super.getCapability(capability, facing);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        if (this.itemHandler != null) {
            LazyOptional<?> oldHandler = this.itemHandler;
            // The field is cleared before invalidating, so a getCapability call made during
            // invalidation already falls back to the parent.
            this.itemHandler = null;
            oldHandler.invalidate();
        }

    }
    /**
     * Goals with lower numbers win when they conflict, so attacking, panicking, fleeing the
     * malignasaur within 32 blocks and leaping all outrank tempting, following a parent and
     * wandering.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new BravirenAnimalMeleeAttackGoal(this, 1.15, true));
        this.f_21345_.m_25352_(1, new BravirenAnimalPanicGoal(this, 1.15));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, GemstoneMalignasaurEntity.class, 32.0F, 1.6, 1.4, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(1, new BravirenLeapAtTargetAndLookGoal(this, 0.4F));
        this.f_21345_.m_25352_(3, new BravirenAnimalChangeTemptGoal(this, 1.1, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(4, new BravirenAnimalChangeFollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        // Players are chosen as targets only when m_21674_ accepts them, which ties this goal to
        // the neutral-mob anger state stored below.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
    }

    /**
     * Base attribute values; m_7105_ overwrites f_22276_ and f_22277_ again depending on its
     * argument, so keep the numbers in both places in step.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35D);
        builder = builder.m_22268_(Attributes.f_22276_, 65.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 4.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 7.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 24.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.15D);
        return builder;
    }

    public MobType m_6336_() {
        return MobType.f_21644_;
    }

    public int m_8085_() {
        return 35;
    }

    public int m_8132_() {
        return 15;
    }

    /**
     * Switches two attributes between two value sets. True raises f_22276_ from 65 to 75, sets the
     * entity's value via m_21153_ to 75 and doubles f_22277_ from 24 to 48. False puts back the 65
     * and 24 from createAttributes.
     */
    @Override
    public void m_7105_(boolean baby) {
        super.m_7105_(baby);
        if (baby) {
            this.m_21051_(Attributes.f_22276_).m_22100_(75.0D);
            this.m_21153_(75.0F);
            this.m_21051_(Attributes.f_22277_).m_22100_(48.0D);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(65.0D);
            this.m_21051_(Attributes.f_22277_).m_22100_(24.0D);
        }

    }

    @Nullable
    protected SoundEvent m_7515_() {
        // The custom ambient sound plays only while both m_20069_ and m_20096_ hold and m_6162_
        // does not; in every other case the parent's sound is used.
        return this.m_20069_() && this.m_20096_() && !this.m_6162_() ? BravirenVillageSounds.MALIALOSAUR_AMBIENT : super.m_7515_();
    }
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.MALIALOSAUR_HURT;
    }
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.MALIALOSAUR_DEATH;
    }
    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        this.m_5496_(BravirenVillageSounds.MALIALOSAUR_WALK, 0.15F, 1.0F);
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        // Water never drowns this entity, while other fluid types keep the parent's rule.
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        } else {
            return super.canDrownInFluidType(type);
        }
    }

    public boolean m_6914_(LevelReader levelReader) {
        return levelReader.m_45784_(this);
    }

    /**
     * One passenger without the slot 0 flag and two with it; m_7310_ and the mounting branch of
     * m_6071_ both compare against this limit.
     */
    protected int getMaxPassengers() {
        if (!this.m_6254_()) {
            return 1;
        } else {
            return 2;
        }
    }

    protected boolean m_7310_(Entity passenger) {
        return this.m_20197_().size() < this.getMaxPassengers();
    }

    /**
     * On the server each hit picks an animation from attackRandom: above 30 gives attack1, 21 to
     * 30 gives attack2, 11 to 20 gives attack3, and 10 or below gives attack4. attack1 and attack2
     * run 10 ticks, attack3 and attack4 run 15. The animation is set before the damage roll, so it
     * plays even when the hit fails.
     */
    public boolean m_7327_(Entity entity) {
        if(!this.m_9236_().m_5776_()) {
            int attackRandom = this.m_217043_().m_188503_(40);
            if(attackRandom > 30) {
                this.setAnimTick(10);
                this.setAnimationState("attack1");
            } else if (attackRandom > 20) {
                this.setAnimTick(10);
                this.setAnimationState("attack2");
            } else if (attackRandom > 10) {
                this.setAnimTick(15);
                this.setAnimationState("attack3");
            } else {
                this.setAnimTick(15);
                this.setAnimationState("attack4");
            }
        }

        // The attack sound plays only on a landed hit and only when m_20067_ is false.
        boolean hurt = super.m_7327_(entity);
        if (hurt) {
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.MALIALOSAUR_ATTACK, 1.0F, 1.0F);
            }
        }

        return hurt;
    }

    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    @Nullable
    public MalialosaurEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob mob) {
        MalialosaurEntity malialosaurEntity = BravirenVillageEntityType.MALIALOSAUR.get().m_20615_(serverLevel);
        if (malialosaurEntity != null) {
            UUID uuid = this.m_21805_();
            if (uuid != null) {
                malialosaurEntity.m_21816_(uuid);
                malialosaurEntity.m_7105_(true);
            }
        }

        return malialosaurEntity;
    }

    public void m_6863_(boolean baby) {
        // True stores an age of -72000 and false stores 0.
        this.m_146762_(baby ? -72000 : 0);
    }
    /**
     * Eye height is 1.1, halved to 0.55 while m_6162_ holds.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        float f = 1.1F;
        if (this.m_6162_()) {
            return f / 2.0F;
        } else {
            return f;
        }
    }

    /**
     * Builds the melee reach box. While riding something, the box grows horizontally to cover both
     * bounding boxes but keeps this entity's own vertical range. It is then widened by sqrt(2.04)
     * minus 0.6, about 0.828, on x and z, and by 0.35 on every axis. Example: a 2-wide box grows
     * about 1.18 on each horizontal side and 0.35 above and below.
     */
    protected AABB m_292684_() {
        Entity entity = this.m_20202_();
        AABB aabb;
        if (entity != null) {
            // Widen horizontally to cover the vehicle, keeping this entity's own height
            AABB vehicleBox = entity.m_20191_();
            AABB ownBox = this.m_20191_();
            aabb = new AABB(Math.min(ownBox.f_82288_, vehicleBox.f_82288_), ownBox.f_82289_,
                    Math.min(ownBox.f_82290_, vehicleBox.f_82290_), Math.max(ownBox.f_82291_, vehicleBox.f_82291_), ownBox.f_82292_,
                    Math.max(ownBox.f_82293_, vehicleBox.f_82293_));
        } else {
            aabb = this.m_20191_();
        }
        double sqrt2 = Math.sqrt(2.04F);
        aabb = aabb.m_82377_(sqrt2 - 0.6F, 0.0, sqrt2 - 0.6F);
        return aabb.m_82377_(0.35, 0.35, 0.35);
    }

    /**
     * A target counts as in reach when its bounding box overlaps the widened box from m_292684_.
     */
    public boolean m_217066_(LivingEntity target) {
        return this.m_292684_().m_82381_(target.m_20191_());
    }

    public boolean m_6094_() {
        return !this.m_20160_();
    }

    /**
     * Places a passenger at the rotated seat point from m_292590_, then shifts it vertically by
     * m_6049_.
     */
    protected void m_19956_(Entity entity, Entity.MoveFunction moveEntity) {
        Vec3 vec3 = this.m_292590_(entity);
        moveEntity.m_20372_(entity, vec3.f_82479_, vec3.f_82480_ + (double)this.m_6049_(this), vec3.f_82481_);
    }

    /**
     * The fixed -0.5 offset is scaled by m_6134_, so at scale 1 the rider sits half a block lower
     * and at scale 2 a full block lower.
     */
    public float m_6049_(Entity entity) {
        return this.m_292595_(entity) * this.m_6134_();
    }

    protected float m_292595_(Entity entity) {
        return -0.5F;
    }

    /**
     * Rotates the local seat offset by the negative body yaw converted to radians, then adds the
     * entity position to get a world coordinate.
     */
    public Vec3 m_292590_(Entity entity) {
        return (new Vec3(this.m_292594_(entity, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * ((float)Math.PI / 180F)))).m_82549_(this.m_20182_());
    }

    /**
     * The first passenger sits 1.5 forward at the top of the dimensions' f_20378_ value; any later
     * passenger sits straight above the centre. A passenger not found in the list gets index -1
     * and takes the centred seat.
     */
    protected Vector3f m_292594_(Entity entity, EntityDimensions entityDimensions, float v) {
        int i = this.m_20197_().indexOf(entity);
        if (i == 0) {
            float zOffset = 1.5F;
            float xOffset = 0.0F;
            return new Vector3f(xOffset, entityDimensions.f_20378_, zOffset);
        } else {
            return new Vector3f(0.0F, entityDimensions.f_20378_, 0.0F);
        }
    }

    public boolean m_6063_() {
        return false;
    }

    /**
     * Per-tick update: counts down the attack animation, swaps the move controller for water or
     * land, updates anger on the server, runs the sitting animation timer, and lets a riding
     * player's pitch steer vertical speed underwater.
     */
    public void m_8107_() {
        super.m_8107_();
        if(!this.m_9236_().m_5776_()) {
            // Clamping at -1 means the countdown passes through 0 exactly once, so the reset to
            // state 0 below fires a single time per attack.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }

        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }

        if (this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())) {
            // A new controller object is built every tick. Its speed factor underwater, 0.2, is
            // lower than the 0.8 used at construction.
            this.moveControls = new SmoothSwimmingMoveControl(this, 85, 10, 0.2F, 0.2F, true);
        } else {
            this.moveControls = new MoveControl(this);
        }
        this.f_21342_ = moveControls;
        if (!this.m_9236_().f_46443_) {
            // The true argument passed to m_21666_ is fixed; this runs only where the level is not
            // f_46443_, which makes the cast to ServerLevel hold.
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }

        if (!this.m_21825_()) {
            sitAnimationState.m_216973_();
        }

        // Starting to sit loads 40. On that tick toSit starts and the counter drops to 39. When
        // the check later sees 30, toSit stops and the looping sit animation starts. The counter
        // then keeps falling and holds at 5, so the value stays above 0 while sitting lasts.
        if (this.m_21825_() && sitTick <= 0) {
            sitTick = 40;
        }
        // Leaving the sitting state while the counter is positive plays the stand-up animation
        // once and stops both sitting animations, so the next sit starts again from 40.
        if (!this.m_21825_() && sitTick > 0) {
            stopSitAnimationState.m_216977_(this.f_19797_);
            sitTick = 0;
            sitAnimationState.m_216973_();
            toSitAnimationState.m_216973_();
        }
        if (this.m_6084_()) {
            idleAnimationState.m_216982_(this.f_19797_);
        }
        if (sitTick == 40) {
            toSitAnimationState.m_216977_(this.f_19797_);
        }
        if (sitTick == 30) {
            toSitAnimationState.m_216973_();
            sitAnimationState.m_216977_(this.f_19797_);
        }

        if (sitTick > 5) {
            sitTick--;
        }

        LivingEntity livingEntity = this.m_6688_();

        // Underwater, the riding player's pitch steers vertical movement
        if (livingEntity instanceof Player player) {
            // Steering applies only when the horizontal position moved at least 0.003 on x or z
            // since the stored values and the eyes are in water.
            if ((this.f_19790_ != this.m_20185_() || this.f_19792_ != this.m_20189_()) && this.isEyeInFluidType((ForgeMod.WATER_TYPE.get()))) {
                double d3 = Math.abs(this.m_20185_() - this.f_19790_);
                double d4 = Math.abs(this.m_20189_() - this.f_19792_);
                if (d3 >= 0.003 || d4 >= 0.003) {
                    // The pitch nudge is skipped once vertical speed reaches 0.8 in either
                    // direction, which caps how fast pitch can raise or lower the mount. Example:
                    // a pitch of 60 adds -0.105 per tick and a pitch of -60 adds 0.105.
                    if (this.m_20184_().f_82480_ < 0.8f && this.m_20184_().f_82480_ > -0.8f) {
                        float headXRot = player.m_146909_();
                        this.m_20256_(this.m_20184_().m_82520_(0.0D, (double)((headXRot / 2.0F * -1) * 0.0035f), 0.0D));
                    }
                }
            }
        }
    }

    public boolean m_6469_(DamageSource damageSource, float amount) {
        if (this.m_6673_(damageSource)) {
            return super.m_6469_(damageSource, amount);
        } else {
            return super.m_6469_(damageSource, amount);
        }
    }
    /** A hit on a part hurts the body, as on the malignasaur. */
    public boolean hurtByPart(com.braviren.jerotesvillage.entity.Part.MalialosaurPart malialosaurPart, DamageSource damageSource, float amount) {
        return this.m_6469_(damageSource, amount);
    }

    /**
     * Handles right-clicks. On the client it predicts CONSUME or PASS unless the rider-control
     * condition holds. On the server, m_21824_ entities branch on m_6144_ into healing, mounting,
     * opening the inventory or cycling the change type. Other entities accept the food for a
     * one-in-sixteen taming roll.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        itemstack.m_41720_();
        if (this.m_9236_().f_46443_) {
            boolean flag = this.m_21830_(player) || this.m_21824_() || this.m_6898_(itemstack) && !this.m_21824_() && !this.m_21660_();
            boolean canBeControlledByRider = this.m_21824_() && !player.m_6144_() && this.m_6162_();
            if(!canBeControlledByRider) {
                return flag ? InteractionResult.CONSUME : InteractionResult.PASS;
            }
        }

        if (this.m_21824_()) {
            if (!player.m_6144_()) {
                // Food heals 5 only below m_21233_. At full value m_21223_ the click goes to the
                // parent instead, where breeding logic can use it.
                if (this.m_6898_(itemstack)) {
                    if (this.m_21223_() < this.m_21233_()) {
                        this.m_5634_(5.0F);
                        // The item is used up unless the player's ability flag f_35937_ is set.
                        if (!player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }

                        this.m_146852_(GameEvent.f_157806_, this);
                        return InteractionResult.SUCCESS;
                    } else {
                        return super.m_6071_(player, hand);
                    }
                }

                // Mounting needs a non-food item, the slot 0 flag, a free seat, player.m_36341_
                // false and m_21827_ false; only the server starts the ride, while both sides
                // return the same result.
                if (!this.m_6898_(itemstack) && this.m_6254_() && this.m_20197_().size() < this.getMaxPassengers() && !player.m_36341_() && !this.m_21827_()) {
                    if (!this.m_9236_().m_5776_()) {
                        player.m_20329_(this);
                    }
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }

                this.m_213583_(player);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            } else {
                InteractionResult interactionresult = super.m_6071_(player, hand);
                // The change type cycles 1, 2, 3, 4, then back to 1, only for a player that
                // m_21830_ accepts and only while there are no passengers; the click still reports
                // SUCCESS when passengers block the change.
                if ((!interactionresult.m_19077_() || this.m_6162_()) && this.m_21830_(player)) {
                    if (!this.m_20160_()) {
                        int nextType = this.getChangeType() + 1;
                        if (nextType > 4) {
                            nextType = 1;
                        }

                        this.setChangeType(nextType, player);
                    }

                    return InteractionResult.SUCCESS;
                } else {
                    return interactionresult;
                }
            }

        } else if (!this.m_6898_(itemstack) || this.m_21660_()) {
            return super.m_6071_(player, hand);
        } else {
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            // The food is consumed before the roll. Taming needs the roll to land on 1 of 16
            // values and the Forge tame event not to be cancelled. On success it sets the owner,
            // stops navigation, clears the target and sets change type 1. Status byte 7 is sent on
            // success and 6 on failure.
            if (this.f_19796_.m_188503_(16) == 1 && !ForgeEventFactory.onAnimalTame(this, player)) {
                this.m_21828_(player);
                this.f_21344_.m_26573_();
                this.m_6710_((LivingEntity)null);
                setChangeType(1, player);
                m_9236_().m_7605_(this, (byte)7);
            } else {
                m_9236_().m_7605_(this, (byte)6);
            }

            return InteractionResult.SUCCESS;
        }
    }

    @Nullable
    public LivingEntity m_6688_() {
        Entity entity;
        // The first passenger controls movement only while bit 4 is set and that passenger is a
        // Player; otherwise the parent decides.
        if (this.m_6254_() && (entity = this.m_146895_()) instanceof Player) {
            return (Player)entity;
        }
        return super.m_6688_();
    }

    /**
     * Treats flag as a bit mask, not a bit index. Example: with a stored byte of 0, setting 4
     * gives 4; clearing 4 from 5 gives 1.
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

    @Override
    public boolean isArmor(ItemStack stack) {
        return false;
    }

    public void setAnimTick(int tick) {
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * Names other than attack1 to attack4 map to 0, so passing an unknown name clears the attack
     * animation.
     */
    public void setAnimationState(String animationName) {
        this.setAnimationState(this.getAnimationState(animationName));
    }

    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }

    public int getAnimationState(String animationName) {
        if (Objects.equals(animationName, "attack1")) {
            return 1;
        } else if (Objects.equals(animationName, "attack2")) {
            return 2;
        } else if (Objects.equals(animationName, "attack3")) {
            return 3;
        } else if (Objects.equals(animationName, "attack4")) {
            return 4;
        } else {
            return 0;
        }
    }

    /**
     * Builds a new list on each call, holding only the four attack states; the sitting and idle
     * states are handled in m_8107_.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> animationStates = new ArrayList<>();
        animationStates.add(attack1AnimationState);
        animationStates.add(attack2AnimationState);
        animationStates.add(attack3AnimationState);
        animationStates.add(attack4AnimationState);
        return animationStates;
    }

    public void stopMostAnimation(AnimationState exception) {
        for (AnimationState animationState : getAllAnimations()) {
            if (animationState != exception) {
                animationState.m_216973_();
            }
        }
    }

    public void stopAllAnimation() {
        for (AnimationState animationState : getAllAnimations()) {
            animationState.m_216973_();
        }
    }

    /**
     * Besides the parent data, saves both timers and each non-empty inventory slot as a compound
     * under SaddleItem or ArmorItem, then calls m_21678_ with the same tag.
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
        // Tag type 10 is an NBT compound. Slot 0 is restored only when the stored stack is
        // Items.f_42450_, and slot 1 only when isArmor accepts the stack.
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
        // The slot writes above come before this call, and it refreshes bit 4 so the synced flag
        // matches the loaded slot 0.
        this.updateContainerEquipment();
    }

    /**
     * Registers the synced values with defaults of 0; the setters and getters above require these
     * registrations to exist.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(DATA_ID_FLAGS, (byte)0);
    }

    /**
     * Runs when synced data changes. On the client a new ANIM_STATE value starts the matching
     * attack state at the current tick count and stops the other three, and 0 stops all four.
     * Values outside 0 to 4 change nothing.
     */
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (ANIM_STATE.equals(entityDataAccessor)) {
            if (this.m_9236_().m_5776_()) {
                switch ((this.f_19804_.m_135370_(ANIM_STATE))) {
                    case 0:
                        this.stopAllAnimation();
                        break;
                    case 1:
                        this.attack1AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(attack1AnimationState);
                        break;
                    case 2:
                        this.attack2AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(attack2AnimationState);
                        break;
                    case 3:
                        this.attack3AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(attack3AnimationState);
                        break;
                    case 4:
                        this.attack4AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(attack4AnimationState);
                        break;
                }
            }
        }

        super.m_7350_(entityDataAccessor);
    }
    @Override
    public boolean m_6741_() {
        // Requires m_6084_ and m_21824_ to hold and m_6162_ to be false.
        return this.m_6084_() && !this.m_6162_() && this.m_21824_();
    }
    /**
     * Drops every non-empty inventory stack after the parent's drops, except stacks that
     * EnchantmentHelper.m_44924_ accepts.
     */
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
     * Returns a view of one inventory slot that rejects any stack failing filter and refreshes the
     * slot 0 flag after each accepted write.
     */
    private SlotAccess createEquipmentSlotAccess(int slot, Predicate<ItemStack> filter) {
        return new SlotAccess() {
            public ItemStack m_142196_() {
                return MalialosaurEntity.this.inventory.m_8020_(slot);
            }

            public boolean m_142104_(ItemStack stack) {
                if (!filter.test(stack)) {
                    return false;
                } else {
                    MalialosaurEntity.this.inventory.m_6836_(slot, stack);
                    MalialosaurEntity.this.updateContainerEquipment();
                    return true;
                }
            }
        };
    }

    /**
     * Subtracts getAddNumber from the requested slot. Index 0 accepts an empty stack or
     * Items.f_42450_. Index 1 returns SlotAccess.f_147290_ while canWearArmor is false and
     * otherwise accepts an empty stack or anything isArmor allows. Example: with getAddNumber of
     * 400, slot 400 maps to index 0.
     */
    public SlotAccess m_141942_(int slot) {
        int i = slot - this.getAddNumber();
        if (i >= 0 && i < 2 && i < this.inventory.m_6643_()) {
            if (i == 0) {
                return this.createEquipmentSlotAccess(i, (stack) -> {
                    return stack.m_41619_() || stack.m_150930_(Items.f_42450_);
                });
            }

            if (i == 1) {
                if (!this.canWearArmor()) {
                    return SlotAccess.f_147290_;
                }

                return this.createEquipmentSlotAccess(i, (stack) -> {
                    return stack.m_41619_() || this.isArmor(stack);
                });
            }
        }

        int j = slot - 500 + 2;
        return j >= 2 && j < this.inventory.m_6643_() ? SlotAccess.m_147292_(this.inventory, j) : super.m_141942_(slot);
    }

    /**
     * Reports a change whenever the given container is not the one currently held, such as after
     * createInventory replaced it.
     */
    public boolean hasInventoryChanged(Container container) {
        return this.inventory != container;
    }

    public boolean m_6254_() {
        return this.getFlag(4);
    }
    @Override
    public boolean canWearArmor() {
        return false;
    }

    /**
     * Writes a new Items.f_42450_ stack into slot 0 and ignores the sound source.
     */
    public void m_5853_(@Nullable SoundSource soundSource) {
        this.inventory.m_6836_(0, new ItemStack(Items.f_42450_));
    }

    public void m_213583_(Player player) {
        // Runs only on the server, only for an entity where m_21824_ holds, and only when nothing
        // rides it or the player is one of its riders.
        if (!this.m_9236_().f_46443_ && (!this.m_20160_() || this.m_20363_(player)) && this.m_21824_()) {
            // A player whose open menu differs from their default one gets it closed first, so the
            // new inventory screen does not sit on top of another menu.
            if (player.f_36096_ != player.f_36095_) {
                player.m_6915_();
            }
            if (player instanceof ServerPlayer serverPlayer) {
                BravirenVillageEntity.openSuchInventoryGui(serverPlayer, this);
            }
        }

    }

    /**
     * Searches for a dismount point. For a vertical facing the parent decides. Otherwise each pose
     * the passenger supports is tried against each DismountHelper offset for the facing. The first
     * floor height that passes the helper's check, with a collision-free box, sets that pose and
     * returns the position. If nothing fits, the parent decides.
     */
    public Vec3 m_7688_(LivingEntity passenger) {
        Direction direction = this.m_6374_();
        if (direction.m_122434_() == Direction.Axis.Y) {
            return super.m_7688_(passenger);
        } else {
            int[][] aint = DismountHelper.m_38467_(direction);
            BlockPos blockpos = this.m_20183_();
            BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
            Iterator<Pose> poseIterator = passenger.m_7431_().iterator();

            while(poseIterator.hasNext()) {
                Pose pose = poseIterator.next();
                AABB aabb = passenger.m_21270_(pose);
                int[][] offsets = aint;
                int offsetCount = aint.length;

                for(int index = 0; index < offsetCount; ++index) {
                    int[] aint1 = offsets[index];
                    mutableBlockPos.m_122178_(blockpos.m_123341_() + aint1[0], blockpos.m_123342_(), blockpos.m_123343_() + aint1[1]);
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

    protected void m_274498_(Player player, Vec3 travelVector) {
        super.m_274498_(player, travelVector);
        // The mount takes the rider's yaw and half the rider's pitch, and head, body and previous
        // yaw are all set to the same value so the model does not turn back toward an older
        // heading.
        this.m_19915_(player.m_146908_(), player.m_146909_() * 0.5F);
        float yRot = this.m_146908_();
        this.f_20885_ = yRot;
        this.f_20883_ = yRot;
        this.f_19859_ = this.f_20885_;
    }

    /**
     * The rider's own input is replaced by a constant forward vector, so this path always pushes
     * straight ahead.
     */
    protected Vec3 m_274312_(Player player, Vec3 travelVector) {
        return new Vec3(0.0D, 0.0D, 1.0D);
    }

    /**
     * Rider speed reads the live f_22279_ attribute, 0.35 by default, so modifiers on that
     * attribute also change riding speed.
     */
    protected float m_245547_(Player player) {
        return (float)this.m_21133_(Attributes.f_22279_);
    }

    /**
     * Returns a point 0.6 of the eye height up and 0.4 of the width forward.
     */
    public Vec3 m_7939_() {
        return new Vec3(0.0D, (double)(0.6F * this.m_20192_()), (double)(this.m_20205_() * 0.4F));
    }

    /**
     * Movement per tick. When a Player controls it, the mount copies the first passenger's yaw and
     * half its pitch. In water on the side where m_6109_ holds, it moves by the rider's f_20902_
     * forward and half of f_20900_ sideways, multiplies velocity by 0.7 and sinks 0.005. Outside
     * water it passes the same input to the parent. Unridden in water it keeps the 0.7 damping and
     * sinks only without a target.
     */
    public void m_7023_(Vec3 travelVector) {
        Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
        if (this.m_20160_() && this.m_6688_() instanceof Player) {
            this.m_146922_(entity.m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_(entity.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20885_ = entity.m_146908_();
            this.f_20883_ = entity.m_146908_();
            if (entity instanceof LivingEntity) {
                LivingEntity livingentity = (LivingEntity) entity;
                if (this.m_6109_() && this.m_20069_()) {
                    this.m_7910_((float)this.m_21133_(Attributes.f_22279_));
                    float f = livingentity.f_20902_;
                    float f1 = livingentity.f_20900_ / 2.0F;
                    this.m_19920_(this.m_6113_(), new Vec3((double) f1, 0.0D, (double) f));
                    this.m_6478_(MoverType.SELF, this.m_20184_());
                    this.m_20256_(this.m_20184_().m_82490_(0.7D));
                    this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
                } else {
                    this.m_7910_((float)this.m_21133_(Attributes.f_22279_));
                    float f = livingentity.f_20902_;
                    float f1 = livingentity.f_20900_ / 2.0F;
                    super.m_7023_(new Vec3((double) f1, 0.0D, (double) f));
                }
            }
            double d1 = this.m_20185_() - this.f_19854_;
            double d0 = this.m_20189_() - this.f_19856_;
            // Limb speed comes from horizontal distance moved times 4, capped at 1, and eases 40%
            // toward that value each tick. Example: moving 0.1 blocks gives 0.4, so a limb speed
            // of 0 becomes 0.16.
            float f4 = (float) Math.sqrt(d1 * d1 + d0 * d0) * 4.0F;
            if (f4 > 1.0F) {
                f4 = 1.0F;
            }
            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (f4 - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            this.m_267651_(true);
        } else if (this.m_6109_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.7D));
            if(this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(travelVector);
        }

    }

    @Nullable
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    /**
     * Stores the anger target's UUID rather than the entity, so it can be kept without holding a
     * reference to the target.
     */
    private UUID persistentAngerTarget;

    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(UUID target) {
        this.persistentAngerTarget = target;
    }

    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob mob) {
        return this.getBreedOffspring(serverLevel, mob);
    }
}
