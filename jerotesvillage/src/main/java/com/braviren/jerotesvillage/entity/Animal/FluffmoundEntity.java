/*
 * Defines a tamable, rideable, shearable mob with a 27-slot container, a synced byte of flags and
 * synced counters that drive client animations. The server owns the counters: m_8107_ and m_8119_
 * step the attack, animation and hair-regrowth ticks each tick, while m_7327_ and m_6469_ arm
 * them. On the client, m_7350_ turns each change of ANIM_STATE into started or stopped
 * AnimationState objects. createInventory rebuilds the container whenever the chest state changes,
 * and slot 0 of it drives flag 4, which gates the second seat and player steering. Taming through
 * m_7105_ swaps two attribute values and unlinks the entity from any caravan, whose head and tail
 * links are kept paired by joinCaravan and leaveCaravan.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.google.common.collect.UnmodifiableIterator;
import com.braviren.braviren.entity.ArmorEntity;
import com.braviren.braviren.entity.HornableEntity;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.entity.Boss.Biome.CorrosiverEntity;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeFollowParentGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeTemptGoal;
import com.braviren.jerotesvillage.goal.FluffmoundFollowCaravanGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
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
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.Shearable;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.IForgeShearable;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

/**
 * Container layout used throughout: slot 0 holds the f_42450_ item that sets flag 4, slot 1 is the
 * armor slot, and slots 2 to 26 are chest storage that is saved and restored only while hasChest()
 * is true.
 */
public class FluffmoundEntity extends BaseTamableAnimalEntity implements HornableEntity, ArmorEntity, NeutralMob, Saddleable, ContainerListener, HasCustomInventoryScreen, Shearable, IForgeShearable {

    /**
     * Counts down by one per m_8107_ call to a floor of -10; m_7327_ refuses to attack until it
     * has reached -10, so after an attack resets it to 0 there are ten ticks of cooldown.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(FluffmoundEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Ticks since the last shearing; m_8119_ raises it while NO_HAIR is set and regrows the coat
     * at 24000.
     */
    private static final EntityDataAccessor<Integer> HAIR_TICK = SynchedEntityData.m_135353_(FluffmoundEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> NO_HAIR = SynchedEntityData.m_135353_(FluffmoundEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Bit field read and written through getFlag and setFlag; only bit value 4 is used, mirroring
     * whether inventory slot 0 is non-empty.
     */
    private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.m_135353_(FluffmoundEntity.class, EntityDataSerializers.f_135027_);
    /**
     * Foods come from an item tag, so breeding, healing, taming and the tempt goal all accept
     * whatever the tag holds.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(ItemTags.create(new ResourceLocation("braviren", "animal_foods/flower_foods")));

    /**
     * 0 means no one-shot animation, 1 attack and 2 hurt, as mapped by getAnimationState and
     * consumed by m_7350_ on the client.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(FluffmoundEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Remaining ticks of the current one-shot animation; when m_8107_ counts it down to exactly 0,
     * ANIM_STATE is reset to 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(FluffmoundEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced so the client knows whether chest slots exist; changing it must be followed by
     * createInventory to resize storage handling.
     */
    private static final EntityDataAccessor<Boolean> DATA_ID_CHEST = SynchedEntityData.m_135353_(FluffmoundEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Client-side animation states started and stopped by m_8107_ and m_7350_; they are not synced
     * themselves, only derived from synced data.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState hairlessAnimationState = new AnimationState();
    public AnimationState hurtAnimationState = new AnimationState();
    public AnimationState sitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();

    public SimpleContainer inventory() {
        return inventory;
    }
    /**
     * Replaced by createInventory rather than mutated in size, so holders of an old reference
     * (menus, handlers) can detect the swap with hasInventoryChanged.
     */
    protected SimpleContainer inventory;
    /**
     * Lazily wraps the current inventory for the Forge item-handler capability; it is rebuilt by
     * createInventory and nulled by invalidateCaps.
     */
    private LazyOptional<?> itemHandler = null;
    /**
     * Drives the sit transition: set to 40 when sitting starts, counted down to a floor of 5, and
     * reset to 0 when sitting ends.
     */
    private int sitTick = 0;
    /**
     * Only read from and written to save data in the shown code.
     */
    private int bellTick = 0;

    /**
     * The entity this one follows; paired with that entity's caravanTail so each link is recorded
     * on both ends.
     */
    @Nullable
    private FluffmoundEntity caravanHead;

    @Nullable
    private FluffmoundEntity caravanTail;

    /**
     * Range from which m_6825_ draws a fresh anger duration for remainingPersistentAngerTime.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    /**
     * Builds the container inside the constructor so inventory is never null by the time save data
     * or interactions reach it.
     */
    public FluffmoundEntity(EntityType<? extends FluffmoundEntity> type, Level world) {
        super(type, world);
        // Passes 1.6 to m_274367_ and a malus of 0 for powder snow to m_21441_, so the pathfinder
        // does not treat powder snow as costly.
        this.m_274367_(1.6F);
        this.m_21441_(BlockPathTypes.POWDER_SNOW, 0.0F);
        this.createInventory();
    }

    public int getInventorySize() {
        return 27;
    }

    public int getInventoryColumns() {
        return 5;
    }

    /**
     * Rebuilds the container at getInventorySize() slots and copies each non-empty stack from the
     * old one into the same slot, up to the smaller of the two sizes. The listener is detached
     * from the old container before it is dropped, so later edits to that old object no longer
     * reach m_5757_. It is then attached to the new one, equipment flags are recomputed, and a
     * fresh item handler is created so capability users see the new container.
     */
    protected void createInventory() {
        SimpleContainer oldInventory = this.inventory;
        this.inventory = new SimpleContainer(this.getInventorySize());
        if (oldInventory != null) {
            oldInventory.m_19181_(this);
            int size = Math.min(oldInventory.m_6643_(), this.inventory.m_6643_());

            for(int i = 0; i < size; ++i) {
                ItemStack stack = oldInventory.m_8020_(i);
                if (!stack.m_41619_()) {
                    this.inventory.m_6836_(i, stack.m_41777_());
                }
            }
        }

        this.inventory.m_19164_(this);
        this.updateContainerEquipment();
        this.itemHandler = LazyOptional.of(() -> {
            return new InvWrapper(this.inventory);
        });
    }

    /**
     * Runs only when m_5776_ reports the server side, and the inner f_46443_ check repeats that
     * test. Flag 4 becomes true exactly when slot 0 holds an item, and the CHEST equipment slot
     * gets a drop chance of 0.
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
     * Container listener callback: it captures the flag-4 state before recomputing it and plays
     * the saddle sound at volume 0.5 only on a false-to-true change. The tick count must also be
     * over 20, so loading a saved slot right after spawn stays silent.
     */
    public void m_5757_(Container sender) {
        this.getArmor();
        boolean oldHasSaddle = this.m_6254_();
        this.updateContainerEquipment();
        if (this.f_19797_ > 20 && !oldHasSaddle && this.m_6254_()) {
            this.m_5496_(this.m_246265_(), 0.5F, 1.0F);
        }

    }
    public SoundEvent m_246265_() {
        return BravirenSounds.USE_SADDLE;
    }

    /**
     * Exposes the item handler only while the handler exists and m_6084_ is true; any other
     * capability, or a missing handler, goes to the parent.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        return capability == ForgeCapabilities.ITEM_HANDLER && this.itemHandler != null && this.m_6084_() ? (LazyOptional<T>)this.itemHandler.cast() : super.getCapability(capability, facing);
    }

    /**
     * Nulls the field before invalidating, so a capability query reached during invalidation falls
     * through to the parent instead of returning a dying handler.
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
     * Default attributes for an untamed entity; f_22276_ at 130 and f_22277_ at 24 are the same
     * values that m_7105_ restores when taming is removed.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.@NotNull Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.22);
        builder = builder.m_22268_(Attributes.f_22276_, (double)130);
        builder = builder.m_22268_(Attributes.f_22284_, 2.0);
        builder = builder.m_22268_(Attributes.f_22282_, 0.5);
        builder = builder.m_22268_(Attributes.f_22281_, 8.0);
        builder = builder.m_22268_(Attributes.f_22277_, 24);
        builder = builder.m_22268_(Attributes.f_22278_, 0.9);
        return builder;
    }

    /**
     * Goal priorities: lower numbers win. The panic goal and the hurt-by-target goal are gated on
     * m_21824_ in opposite directions, so only one of the two reactions can ever apply at a time.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.2, true));
        // Panic is suppressed both at start and while running once m_21824_ is true, so a tamed
        // entity stops fleeing mid-panic instead of finishing it.
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.3){
            @Override
            public boolean m_8036_() {
                if(FluffmoundEntity.this.m_21824_()) {
                    return false;
                }else {
                    return super.m_8036_();
                }
            }

            @Override
            public boolean m_8045_() {
                if(FluffmoundEntity.this.m_21824_()) {
                    return false;
                }else {
                    return super.m_8045_();
                }
            }
        });
        // Flees from CorrosiverEntity within 32 blocks at speed 1.4, filtered by the
        // EntitySelector predicate.
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, CorrosiverEntity.class, 32, 1.4, 1.4, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new FluffmoundFollowCaravanGoal(this, 2.1f));
        this.f_21345_.m_25352_(4, new BravirenAnimalChangeTemptGoal(this, 1.1, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new BravirenAnimalChangeFollowParentGoal(this, 1.1));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Animal.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // Retaliation against attackers is enabled only while m_21824_ is true, the opposite of
        // the panic gate above.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this){
            @Override
            public boolean m_8036_() {
                if(!FluffmoundEntity.this.m_21824_()) {
                    return false;
                }else {
                    return super.m_8036_();
                }
            }

            @Override
            public boolean m_8045_() {
                if(!FluffmoundEntity.this.m_21824_()) {
                    return false;
                }else {
                    return super.m_8045_();
                }
            }
        });
        // Targets players only when m_21674_ accepts them, tying player hostility to the
        // NeutralMob anger state kept in remainingPersistentAngerTime and persistentAngerTarget.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.FLUFFMOUND_AMBIENT;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        return BravirenVillageSounds.FLUFFMOUND_HURT;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.FLUFFMOUND_DEATH;
    }

    /**
     * Plays the walk sound at volume 0.15 and pitch 1.0 for each step, whatever the block state.
     */
    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(BravirenVillageSounds.FLUFFMOUND_WALK, 0.15F, 1.0F);
    }

    public int m_8100_() {
        return 600;
    }

    /**
     * Returns false while anything rides this entity.
     */
    public boolean m_6094_() {
        return !this.m_20160_();
    }

    /**
     * Places each passenger at m_292590_ and then drops it by m_6049_; with a scale of 1 the seat
     * sits 0.8 below the point m_292590_ gives.
     */
    @Override
    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        Vec3 vec3 = this.m_292590_(passenger);
        moveFunction.m_20372_(passenger, vec3.f_82479_, vec3.f_82480_ + (double)this.m_6049_(this), vec3.f_82481_);
    }

    public float m_6049_(Entity entity) {
        return this.m_292595_(entity) * this.m_6134_();
    }

    protected float m_292595_(Entity entity) {
        return -0.8F;
    }

    /**
     * One seat without flag 4, two seats with it; m_7310_ and the interaction code both compare
     * the passenger count against this.
     */
    protected int getMaxPassengers() {
        if(!this.m_6254_()){
            return 1;
        }
        return 2;
    }

    @Override
    protected boolean m_7310_(Entity entity) {
        return this.m_20197_().size() < this.getMaxPassengers();
    }

    /**
     * Takes the per-seat local offset, rotates it about Y by the negated body yaw converted to
     * radians, and adds the entity position, so seats turn with the body.
     */
    public Vec3 m_292590_(Entity passenger) {
        return (new Vec3(this.m_292594_(passenger, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * ((float)Math.PI / 180F)))).m_82549_(this.m_20182_());
    }

    /**
     * Seat layout by passenger index: index 0 sits 1.15 forward, index 1 sits 1.25 behind, and any
     * other index is centered. All seats take dimensions.f_20378_ as their vertical offset, and
     * the scale argument is unused.
     */
    protected Vector3f m_292594_(Entity passenger, EntityDimensions dimensions, float scale) {
        int index = this.m_20197_().indexOf(passenger);
        if (index == 0) {
            float x = 1.15f;
            float y = 0;
            return new Vector3f(y, dimensions.f_20378_, x);
        } else {
            if (index == 1) {
                float x = -1.25f;
                float y = 0;
                return new Vector3f(y, dimensions.f_20378_, x);
            }
        }

        return new Vector3f(0, dimensions.f_20378_, 0);
    }

    public boolean m_142079_() {
        return false;
    }

    public boolean m_203117_() {
        return false;
    }

    @Override
    public boolean m_6898_(ItemStack itemStack) {
        return FOOD_ITEMS.test(itemStack);
    }

    /**
     * Creates a child of the same type; when this parent has an owner UUID, the child gets the
     * same owner and is marked tame through m_7105_, which also raises its health to 140.
     */
    @Nullable
    public FluffmoundEntity getBreedOffspring(ServerLevel serverWorld, AgeableMob ageableEntity) {
        FluffmoundEntity fluffmoundEntity = BravirenVillageEntityType.FLUFFMOUND.get().m_20615_(serverWorld);
        UUID uuid;
        if (fluffmoundEntity != null && (uuid = this.m_21805_()) != null) {
            fluffmoundEntity.m_21816_(uuid);
            fluffmoundEntity.m_7105_(true);
        }

        return fluffmoundEntity;
    }

    /**
     * Baby state maps to an age of -48000 and adult to 0.
     */
    @Override
    public void m_6863_(boolean baby) {
        this.m_146762_(baby ? -48000 : 0);
    }

    public boolean isHorn(){
        return !this.m_6162_();
    }

    /**
     * True only for an entity that is alive, not a baby and tamed.
     */
    @Override
    public boolean m_6741_() {
        return this.m_6084_() && !this.m_6162_() && this.m_21824_();
    }

    /**
     * Reads flag 4, which updateContainerEquipment sets from whether slot 0 holds an item.
     */
    public boolean m_6254_() {
        return this.getFlag(4);
    }

    public boolean canWearArmor() {
        return false;
    }

    /**
     * Full height is 2.2; the baby branch halves it to 1.1.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        float height = 2.2F;
        if (this.m_6162_()) {
            return height / 2.0F;
        }
        return height;
    }

    /**
     * Lifts the attachment point to 0.6 of m_20192_ and pushes it forward by 0.4 of m_20205_.
     */
    public Vec3 m_7939_() {
        return new Vec3(0.0D, 0.6F * this.m_20192_(), this.m_20205_() * 0.4F);
    }

    /**
     * While a player controls the entity, the entity copies the rider's yaw and takes half the
     * rider's pitch. Movement uses the rider's f_20902_ as forward input and half of f_20900_ as
     * sideways input, and speed comes from the f_22279_ attribute. Any other case falls back to
     * the parent's travel with the given vector.
     */
    public void m_7023_(Vec3 travelVector) {
        // Reads the first passenger up front; the branch below only dereferences it after m_20160_
        // confirms a rider exists.
        Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
        if (this.m_20160_() && this.m_6688_() instanceof Player) {
            this.m_146922_(entity.m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_(entity.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = entity.m_146908_();
            this.f_20885_ = entity.m_146908_();
            if (entity instanceof LivingEntity passenger) {
                this.m_7910_((float)this.m_21133_(Attributes.f_22279_) );
                float f = passenger.f_20902_;
                float f1 = passenger.f_20900_ / 2.0F;
                super.m_7023_(new Vec3(f1, (double)0.0F, f));
            }

            double d1 = this.m_20185_() - this.f_19854_;
            double d0 = this.m_20189_() - this.f_19856_;
            // Walk-animation speed is four times the horizontal distance moved since the last
            // tick, capped at 1; for example, moving 0.1 blocks gives 0.4.
            float f2 = (float)Math.sqrt(d1 * d1 + d0 * d0) * 4.0F;
            if (f2 > 1.0F) {
                f2 = 1.0F;
            }

            // Eases the animation speed 40 percent of the way toward that target each tick, then
            // advances the animation position by the new speed.
            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (f2 - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            this.m_267651_(true);
        } else {
            super.m_7023_(travelVector);
        }
    }

    public boolean isNoHair() {
        return this.m_20088_().m_135370_(NO_HAIR);
    }

    public void setNoHair(boolean hat) {
        this.m_20088_().m_135381_(NO_HAIR, hat);
    }

    /**
     * Taming sets f_22276_ to 140 and current health to 140, and raises f_22277_ from 24 to 48.
     * Untaming restores 130 and 24 but leaves current health alone. Either way the entity leaves
     * any caravan it was following.
     */
    public void m_7105_(boolean tame) {
        super.m_7105_(tame);
        if (tame) {
            this.m_21051_(Attributes.f_22276_).m_22100_(140);
            this.m_21153_(140);
            this.m_21051_(Attributes.f_22277_).m_22100_(48);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(130);
            this.m_21051_(Attributes.f_22277_).m_22100_(24);
        }
        this.leaveCaravan();
    }

    /**
     * Sets or clears the given bit mask in the synced byte without touching other bits; for
     * example, flags 0 with mask 4 set becomes 4, and clearing it again yields 0.
     */
    protected void setFlag(int flag, boolean value) {
        byte flags = this.f_19804_.m_135370_(DATA_ID_FLAGS);
        if (value) {
            this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(flags | flag));
        } else {
            this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(flags & ~flag));
        }

    }

    protected boolean getFlag(int flag) {
        return (this.f_19804_.m_135370_(DATA_ID_FLAGS) & flag) != 0;
    }

    public void setHairTick(int hairTick) {
        this.m_20088_().m_135381_(HAIR_TICK, hairTick);
    }

    public int getHairTick() {
        return this.m_20088_().m_135370_(HAIR_TICK);
    }

    @Override
    public boolean isWearingArmor() { return false; }

    @Override
    public boolean isWarBeastArmor() {
        return false;
    }

    @Override
    public boolean isGiantBeastArmor() {
        return false;
    }

    /**
     * Reads the CHEST equipment slot, which is separate from inventory slot 1.
     */
    public ItemStack getArmor(){
        return this.m_6844_(EquipmentSlot.CHEST);
    }

    @Override
    public boolean isArmor(ItemStack stack) { return false; }

    public void setAnimTick(int animTick) {
        this.m_20088_().m_135381_(ANIM_TICK, animTick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * Translates a name to its numeric id through getAnimationState, so unknown names set state 0.
     */
    public void setAnimationState(String input) {
        this.setAnimationState(this.getAnimationState(input));
    }

    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }

    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "attack")) {
            return 1;
        } else if (Objects.equals(animation, "hurt")) {
            return 2;
        }

        return 0;
    }

    /**
     * Builds a new list on each call holding only the attack and hurt states; the idle, hairless
     * and sit states are not included, so the stop methods never touch them.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> allAnimations = new ArrayList<>();

        allAnimations.add(attackAnimationState);
        allAnimations.add(hurtAnimationState);

        return allAnimations;
    }

    /**
     * Stops every one-shot animation except the one just started, so attack and hurt never
     * overlap.
     */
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

    public void setAttackTick(int attackTick) {
        this.m_20088_().m_135381_(ATTACK_TICK, attackTick);
    }

    public int getAttackTick() {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }

    /**
     * Clears the head's tail pointer before dropping this entity's head pointer, so the entity
     * ahead no longer records this one as its follower.
     */
    public void leaveCaravan() {
        if (this.caravanHead != null) {
            this.caravanHead.caravanTail = null;
        }

        this.caravanHead = null;
    }

    /**
     * Links both directions at once; the argument must not be null, because its caravanTail is
     * written immediately.
     */
    public void joinCaravan(FluffmoundEntity caravanHead) {
        this.caravanHead = caravanHead;
        this.caravanHead.caravanTail = this;
    }

    public boolean hasCaravanTail() {
        return this.caravanTail != null;
    }

    public boolean inCaravan() {
        return this.caravanHead != null;
    }

    @Nullable
    public FluffmoundEntity getCaravanHead() {
        return this.caravanHead;
    }

    protected double m_5823_() {
        return 2.0D;
    }

    /**
     * Saddle and armor stacks go under their own keys, and chest slots from 2 upward are written
     * as a list with a byte Slot index. Empty slots are skipped, so a chest with nothing in it
     * saves an empty Items list.
     */
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128405_("AnimTick", this.getAnimTick());
        nbt.m_128405_("SitTick", this.sitTick);
        nbt.m_128405_("BellTick", this.bellTick);
        nbt.m_128405_("HairTick", this.getHairTick());
        nbt.m_128379_("IsNoHair", this.isNoHair());
        if (!this.inventory.m_8020_(0).m_41619_()) {
            nbt.m_128365_("SaddleItem", this.inventory.m_8020_(0).m_41739_(new CompoundTag()));
        }

        if (!this.inventory.m_8020_(1).m_41619_()) {
            nbt.m_128365_("ArmorItem", this.inventory.m_8020_(1).m_41739_(new CompoundTag()));
        }

        nbt.m_128379_("ChestedHorse", this.hasChest());
        if (this.hasChest()) {
            ListTag listnbt = new ListTag();

            for(int i = 2; i < this.inventory.m_6643_(); ++i) {
                ItemStack itemstack = this.inventory.m_8020_(i);
                if (!itemstack.m_41619_()) {
                    CompoundTag compoundnbt = new CompoundTag();
                    compoundnbt.m_128344_("Slot", (byte)i);
                    itemstack.m_41739_(compoundnbt);
                    listnbt.add(compoundnbt);
                }
            }

            nbt.m_128365_("Items", listnbt);
        }

        this.m_21678_(nbt);
    }

    /**
     * Restores the slot-0 stack only when it is the f_42450_ item, and the slot-1 stack only when
     * isArmor accepts it. ChestedHorse must be read before createInventory runs, and chest items
     * are placed after it, so they land in the rebuilt container. Slot indices are masked to
     * 0..255 and kept only within 2..size-1.
     */
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        this.setAnimTick(nbt.m_128451_("AnimTick"));
        this.sitTick = nbt.m_128451_("SitTick");
        this.bellTick = nbt.m_128451_("BellTick");
        this.setHairTick(nbt.m_128451_("HairTick"));
        // Read only when present, so data without this key keeps the default false from m_8097_.
        if(nbt.m_128441_("IsNoHair")) {
            this.setNoHair(nbt.m_128471_("IsNoHair"));
        }
        if (nbt.m_128425_("SaddleItem", 10)) {
            ItemStack itemstack = ItemStack.m_41712_(nbt.m_128469_("SaddleItem"));
            if (itemstack.m_150930_(Items.f_42450_)) {
                this.inventory.m_6836_(0, itemstack);
            }
        }

        ItemStack itemstack;
        if (nbt.m_128425_("ArmorItem", 10)) {
            itemstack = ItemStack.m_41712_(nbt.m_128469_("ArmorItem"));
            if (!itemstack.m_41619_() && isArmor(itemstack)) {
                this.inventory.m_6836_(1, itemstack);
            }
        }

        this.setChest(nbt.m_128471_("ChestedHorse"));
        this.createInventory();
        if (this.hasChest()) {
            ListTag listnbt = nbt.m_128437_("Items", 10);

            for(int i = 0; i < listnbt.size(); ++i) {
                CompoundTag compoundnbt = listnbt.m_128728_(i);
                // Masking with 255 turns a stored negative byte back into an unsigned index; for
                // example, a byte of -1 becomes 255, which the range check then rejects.
                int j = compoundnbt.m_128445_("Slot") & 255;
                if (j >= 2 && j < this.inventory.m_6643_()) {
                    this.inventory.m_6836_(j, ItemStack.m_41712_(compoundnbt));
                }
            }
        }

        // Restores the persistent anger state and then recomputes flag 4 from the restored slot 0.
        this.m_147285_(this.m_9236_(), nbt);
        this.updateContainerEquipment();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();

        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(HAIR_TICK, 0);
        this.m_20088_().m_135372_(NO_HAIR, false);
        this.m_20088_().m_135372_(DATA_ID_CHEST, false);
        this.m_20088_().m_135372_(DATA_ID_FLAGS, (byte)0);

    }

    /**
     * Runs only on the client and only for ANIM_STATE: state 0 stops the one-shot animations,
     * while states 1 and 2 start their animation at the current tick count and stop the other one.
     * Every accessor still reaches the parent afterwards.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> dataAccessor) {
        if (ANIM_STATE.equals(dataAccessor) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0:
                    this.stopAllAnimation();
                    break;
                case 1:
                    attackAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(attackAnimationState);
                    break;
                case 2:
                    hurtAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(hurtAnimationState);
                    break;
                default:
                    break;
            }
        }

        super.m_7350_(dataAccessor);
    }

    /**
     * The client predicts the outcome without changing state: it returns CONSUME when the player
     * owns the entity, the entity is tamed, or it offers food to an untamed entity that is not
     * angry, and PASS otherwise. The exception is a tamed baby clicked by a player not holding
     * shift, which falls through to the shared logic. The server then resolves shearing, feeding,
     * chest fitting, menus, riding, change-type cycling and taming in that order.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();
        if (this.m_9236_().f_46443_) {
            boolean flag = this.m_21830_(player) || this.m_21824_() || this.m_6898_(itemstack) && !this.m_21824_() && !this.m_21660_();
            boolean flag2 = this.m_21824_() && !player.m_6144_() && this.m_6162_();
            if(!flag2) {
                return flag ? InteractionResult.CONSUME : InteractionResult.PASS;
            }
        }
        // When m_6220_ allows shearing and the held item is a ShearsItem or carries the
        // forge:shears tag, the click is passed on untouched instead of starting any interaction
        // below.
        if(this.m_6220_() && (item instanceof ShearsItem || itemstack.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge:shears"))))) {
            return InteractionResult.PASS;
        }
        if(this.m_21824_())
            if (!player.m_6144_()) {
                // Feeding heals 5 health and uses one item unless the player's f_35937_ ability is
                // set; at full health it falls back to the parent, which handles other food uses.
                if (this.m_6898_(itemstack)) {
                        if(this.m_21223_() < this.m_21233_()) {
                            this.m_5634_(5.0F);
                            if (!player.m_150110_().f_35937_) {
                                itemstack.m_41774_(1);
                            }
                            this.m_146852_(GameEvent.f_157806_, this);
                            return InteractionResult.SUCCESS;
                        }else {
                            return super.m_6071_(player, hand);
                        }
                } else if (!this.hasChest() && itemstack.m_150930_(Items.f_42009_)) {
                    this.equipChest(player, itemstack);
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                } else if (this.m_6898_(itemstack) || !this.m_6254_() || this.m_20197_().size() >= this.getMaxPassengers() || player.m_36341_() || this.m_21827_()) {
                    this.m_213583_(player);
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                } else {
                    // Only the server side starts the ride; the client returns the same result
                    // without moving the player.
                    if (!this.m_9236_().m_5776_()) {
                        player.m_20329_(this);
                    }

                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
            }else {
                InteractionResult interactionResult;
                // Because && binds tighter than ||, this returns the parent result when it was
                // consumed on an adult, or whenever the player is not the owner; only an owner
                // gets past it.
                if((interactionResult = super.m_6071_(player, hand)).m_19077_() && !this.m_6162_() || !this.m_21830_(player)){
                    return interactionResult;
                }else {
                    if (!this.m_20160_()) {
                        // Cycles the change type through 1 to 4; for example, 4 becomes 5 and
                        // wraps to 1. It is skipped while the entity carries a passenger, but the
                        // click still reports SUCCESS.
                        int type = this.getChangeType() + 1;
                        if (type > 4) {
                            type = 1;
                        }
                        setChangeType(type, player);
                    }
                    return InteractionResult.SUCCESS;
                }
            }
        else if (this.m_6898_(itemstack) && !this.m_21660_()) {
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            // Taming succeeds when the random draw from 0 to 5 equals 1, about one try in six, and
            // the Forge tame event is not cancelled. Success stops navigation, clears the target
            // and sets change type 1; success and failure broadcast entity events 7 and 6
            // respectively.
            if (this.f_19796_.m_188503_(6) == 1 && !ForgeEventFactory.onAnimalTame(this, player)) {
                this.m_21828_(player);
                this.f_21344_.m_26573_();
                this.m_6710_((LivingEntity)null);
                setChangeType(1, player);
                this.m_9236_().m_7605_(this, (byte)7);
            } else {
                this.m_9236_().m_7605_(this, (byte)6);
            }

            return InteractionResult.SUCCESS;
        }

        return super.m_6071_(player, hand);
    }

    /**
     * Marks the chest before rebuilding the container, so the rebuilt inventory already reflects
     * the chested state; the held stack shrinks unless the player's f_35937_ ability is set.
     */
    private void equipChest(Player player, ItemStack stack) {
        this.setChest(true);
        this.playChestEquipsSound();
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        this.createInventory();
    }

    /**
     * Drops items into the world: the hairless state and its reset counter are set only on the
     * server, then two separate counts from Main.randomReach with bounds 2 and 5 decide how many
     * f_41870_ and BITTER_COLD_FAT items spawn. Each spawned item gets a small random push.
     */
    public void m_5851_(SoundSource sound) {
        this.m_9236_().m_6269_((Player)null, this, SoundEvents.f_12344_, sound, 1.0F, 1.0F);
        if(!this.m_9236_().m_5776_()) {
            this.setNoHair(true);
            this.setHairTick(0);
        }
        int count = Main.randomReach(this.m_217043_(), 2, 5);
        for(int j = 0; j < count; ++j) {
            ItemEntity itemEntity = this.m_19998_(Items.f_41870_);
            if (itemEntity != null) {
                itemEntity.m_20256_(itemEntity.m_20184_().m_82520_((this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.1F, this.f_19796_.m_188501_() * 0.05F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.1F));
            }
        }
        int count2 = Main.randomReach(this.m_217043_(), 2, 5);
        for(int i = 0; i < count2; ++i) {
            ItemEntity itemEntity = this.m_19998_(BravirenVillageItems.BITTER_COLD_FAT.get());
            if (itemEntity != null) {
                itemEntity.m_20256_(itemEntity.m_20184_().m_82520_((this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.1F, this.f_19796_.m_188501_() * 0.05F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.1F));
            }
        }
    }

    /**
     * Returns drops instead of spawning them, and on the client returns an empty list. A nearby
     * non-owner shearer within 4 blocks is counter-attacked when the entity has no current target,
     * although m_7327_ may still refuse during its cooldown.
     */
    public List<ItemStack> onSheared(@Nullable Player player, ItemStack item, Level world, BlockPos pos, int fortune) {
        world.m_6269_(null, this, SoundEvents.f_12344_, player == null ? SoundSource.BLOCKS : SoundSource.PLAYERS, 1.0F, 1.0F);
        this.m_146852_(GameEvent.f_157781_, player);
        if (player != null && player != this.m_269323_() && this.m_5448_() == null && player.m_20270_(this) < 4.0F) {
            this.m_7327_(player);
        }
        if (!world.f_46443_) {
            if(!this.m_9236_().m_5776_()) {
                this.setNoHair(true);
                this.setHairTick(0);
            }
            int count = Main.randomReach(this.m_217043_(), 2, 5);
            List<ItemStack> items = new ArrayList<>();
            for(int j = 0; j <count; ++j) {
                items.add(new ItemStack(Items.f_41870_));
            }
            int count2 = Main.randomReach(this.m_217043_(), 2, 5);
            for(int i = 0; i < count2; ++i) {
                items.add(new ItemStack(BravirenVillageItems.BITTER_COLD_FAT.get()));
            }
            return items;
        }
        return Collections.emptyList();
    }

    /**
     * Shearing needs the entity alive, with its coat, adult and with an empty CHEST equipment
     * slot.
     */
    @Override
    public boolean m_6220_() {
        return this.m_6084_() && !this.isNoHair() && !this.m_6162_() && this.m_6844_(EquipmentSlot.CHEST).m_41619_();
    }

    @Override
    public boolean isShearable(@NotNull ItemStack item, Level level, BlockPos pos) {
        return this.m_6220_();
    }

    /**
     * Pitch is 1.0 plus the difference of two random floats times 0.2, so it falls between 0.8 and
     * 1.2.
     */
    protected void playChestEquipsSound() {
        this.m_5496_(BravirenSounds.USE_CHEST, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
    }

    @Override
    public boolean hasChest() {
        return this.m_20088_().m_135370_(DATA_ID_CHEST);
    }

    public void setChest(boolean chested) {
        this.m_20088_().m_135381_(DATA_ID_CHEST, chested);
    }

    /**
     * Server side, the regrowth counter rises by one per tick while hairless and is clamped at
     * 24000, which is when the coat returns. The 20-particle burst with random speeds scaled by
     * 0.02 runs on whichever side sees the counter at 24000.
     */
    public void m_8119_() {
        super.m_8119_();
        if(this.isNoHair()){
            if(!this.m_9236_().m_5776_()) {
                setHairTick(Math.min(24000, getHairTick() + 1));
            }
            if(getHairTick() >= 24000){
                if(!this.m_9236_().m_5776_()) {
                    setNoHair(false);
                    setHairTick(0);
                }
                for(int i = 0; i < 20; ++i) {
                    double d0 = this.f_19796_.m_188583_() * 0.02;
                    double d1 = this.f_19796_.m_188583_() * 0.02;
                    double d2 = this.f_19796_.m_188583_() * 0.02;
                    this.m_9236_().m_7106_(ParticleTypes.f_175821_, this.m_20208_(1.0), this.m_20187_() + (double)0.5F, this.m_20262_(1.0), d0, d1, d2);
                }
            }
        }
    }

    /**
     * Steps the server-owned counters and then updates the client-only sit animations. The order
     * matters: the animation tick is decremented before the zero check, so an animation armed with
     * 9 ends nine calls later. Anger is refreshed through m_21666_ on the server first.
     */
    public void m_8107_() {
        super.m_8107_();

        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }

        if(!this.m_9236_().m_5776_()) {
            // Floors at -1 rather than 0, so the counter passes through 0 exactly once and the
            // state reset below fires a single time per animation.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if(this.getAnimTick() == 0 && !this.m_9236_().m_5776_()){
            this.setAnimationState(0);
        }
        if(!this.m_9236_().m_5776_()) {
            this.setAttackTick(Math.max(-10, this.getAttackTick() - 1));
        }
        if (this.m_146888_() > 0) {
            this.m_146917_(0);
        }
        // Every 10 ticks, living entities inside the box grown by 6 on each axis, other than dead
        // or removed ones and the current target, lose 100 from m_146888_, floored at 0; for
        // example, 140 drops to 40. This entity is not excluded and its own value is zeroed
        // anyway.
        if(this.f_19797_ % 10 == 0) {
            List<LivingEntity> listFreeze = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(6, 6, 6));
            listFreeze.removeIf(livingEntity -> (!livingEntity.m_6084_() || livingEntity.m_213877_()) || ((this.m_5448_() == livingEntity)));
            for (LivingEntity livingEntity : listFreeze) {
                if(!(livingEntity == null) && livingEntity.m_146888_() > 0) {
                    livingEntity.m_146917_(Math.max(0,livingEntity.m_146888_() - 100));
                }
            }
        }
        if (this.m_146888_() > 0) {
            this.m_146917_(0);
        }
        if(!this.m_21825_()){
            sitAnimationState.m_216973_();
        }
        // Starting to sit arms sitTick at 40; since it only counts down to 5, this does not re-arm
        // while sitting continues.
        if(this.m_21825_() && sitTick <= 0){
            sitTick = 40;
        }
        // Leaving the sitting pose plays the stand-up animation once and resets the counter, so a
        // later sit starts the sequence again from 40.
        if(!this.m_21825_() && sitTick > 0){
            stopSitAnimationState.m_216977_(this.f_19797_);
            sitTick = 0;
            sitAnimationState.m_216973_();
            toSitAnimationState.m_216973_();
        }

        if (this.m_6084_()) {
            idleAnimationState.m_216982_(this.f_19797_);
        }
        if(this.isNoHair()) {
            hairlessAnimationState.m_216982_(this.f_19797_);
        }

        // At 40 the to-sit animation starts; ten decrements later, at 30, it is swapped for the
        // looping sit animation, and counting stops at 5.
        if(sitTick == 40){
            toSitAnimationState.m_216977_(this.f_19797_);
        }
        if(sitTick == 30){
            toSitAnimationState.m_216973_();
            sitAnimationState.m_216977_(this.f_19797_);
        }

        if(sitTick > 5){
            sitTick--;
        }
    }

    /**
     * Refuses to attack until the attack counter has reached -10, then on the server resets it to
     * 0 and arms the attack animation for 9 ticks before the parent applies the hit.
     */
    @Override
    public boolean m_7327_(Entity target) {
        if (this.getAttackTick() > -10){
            return false;
        }
        if(!this.m_9236_().m_5776_()) {
            this.setAttackTick(0);
            this.setAnimTick(9);
            this.setAnimationState("attack");
        }

        return super.m_7327_(target);
    }

    /**
     * Damage the entity is m_6673_ to goes straight to the parent unchanged. Damage tagged
     * f_268419_ is halved while coated and unchanged when hairless; for example, 6 becomes 3 with
     * the coat. A melee hit, when the entity has no f_19606_ effect, carries no rider, is not
     * m_5912_ and is on the server, starts the 40-tick hurt animation and applies f_19606_ at
     * level 1 and f_19597_ at level 2 for 40 ticks.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if(this.m_6673_(source)) {
            return super.m_6469_(source, amount);
        }
        int freezeAmount = 2;
        if(this.isNoHair()){
            freezeAmount = 1;
        }
        if (source.m_269533_(DamageTypeTags.f_268419_)) {
            amount = amount / freezeAmount;
        }
        if (EntityAndItemFind.isMeleeDamage(source) && !this.m_21023_(MobEffects.f_19606_) && !this.m_20160_() && !this.m_5912_() && !this.m_9236_().m_5776_()) {
            this.setAnimTick(40);
            this.setAnimationState("hurt");
            this.m_147207_(new MobEffectInstance(MobEffects.f_19606_, 40, 1,false, false), this);
            this.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 40, 2,false, false), this);
        }

        return super.m_6469_(source, amount);
    }

    /**
     * Drops every non-empty inventory stack that EnchantmentHelper.m_44924_ does not flag, then
     * drops a chest block on the server and clears the chest state.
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

        if (this.hasChest()) {
            if (!this.m_9236_().f_46443_) {
                this.m_19998_(
                        Blocks.f_50087_);
            }

            this.setChest(false);
        }

    }

    /**
     * Wraps one container slot so that writes pass through stackFilter first; accepted writes go
     * into the container and immediately recompute flag 4.
     */
    private SlotAccess createEquipmentSlotAccess(final int slot, final Predicate<ItemStack> stackFilter) {
        return new SlotAccess() {
            public ItemStack m_142196_() {
                return FluffmoundEntity.this.inventory.m_8020_(slot);
            }

            public boolean m_142104_(ItemStack stack) {
                if (!stackFilter.test(stack)) {
                    return false;
                } else {
                    FluffmoundEntity.this.inventory.m_6836_(slot, stack);
                    FluffmoundEntity.this.updateContainerEquipment();
                    return true;
                }
            }
        };
    }

    /**
     * Slot 499 reports a chest stack while chested; writing an empty stack removes the chest,
     * writing the f_42009_ item adds it, and both rebuild the container only when the state
     * changes. Any other stack is refused.
     */
    public SlotAccess m_141942_(int slot) {
        // Slot 499 stands for the chest itself
        return slot == 499 ? new SlotAccess() {

            public ItemStack m_142196_() {
                return FluffmoundEntity.this.hasChest() ? new ItemStack(Items.f_42009_) : ItemStack.f_41583_;
            }

            public boolean m_142104_(ItemStack stack) {
                if (stack.m_41619_()) {
                    if (FluffmoundEntity.this.hasChest()) {
                        FluffmoundEntity.this.setChest(false);
                        FluffmoundEntity.this.createInventory();
                    }

                    return true;
                } else if (stack.m_150930_(Items.f_42009_)) {
                    if (!FluffmoundEntity.this.hasChest()) {
                        FluffmoundEntity.this.setChest(true);
                        FluffmoundEntity.this.createInventory();
                    }

                    return true;
                } else {
                    return false;
                }
            }
        } : this.getSlots(slot);
    }

    /**
     * Slots offset by getAddNumber() to 0 or 1 map to the saddle and armor slots, and slot 1 stays
     * empty because canWearArmor is false. Numbers from 500 map to chest slots, so 500 reaches
     * index 2 and 524 reaches index 26. Anything outside these ranges goes to the parent.
     */
    public SlotAccess getSlots(int slot) {
        int i = slot - this.getAddNumber();
        if (i >= 0 && i < 2 && i < this.inventory.m_6643_()) {
            if (i == 0) {
                return this.createEquipmentSlotAccess(i,
                        (stack) -> {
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
     * Compares references, so a stale container from before the last createInventory call counts
     * as changed.
     */
    public boolean hasInventoryChanged(Container container) {
        return this.inventory != container;
    }

    /**
     * Only a Player can be the controlling passenger, and only while flag 4 is set; otherwise the
     * parent's rule applies.
     */
    @Nullable
    public LivingEntity m_6688_() {
        Entity entity;
        if (this.m_6254_() && (entity = this.m_146895_()) instanceof Player) {
            return (Player)entity;
        } else {
            return super.m_6688_();
        }
    }

    /**
     * Setting slot 0 triggers m_5757_ through the container listener, which recomputes flag 4 and
     * may play the saddle sound.
     */
    public void m_5853_(@Nullable SoundSource source) {
        this.inventory.m_6836_(0, new ItemStack(Items.f_42450_));
    }

    /**
     * Places a one-item copy in slot 1 and shrinks the held stack unless the player's f_35937_
     * ability is set; a null player is allowed and uses nothing.
     */
    public void equipArmor(Player player, ItemStack stack) {
        if (this.isArmor(stack)) {
            this.inventory.m_6836_(1, stack.m_255036_(1));
            if(player != null && !player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
    }

    /**
     * Opens only on the server, for a tamed entity that is either unridden or ridden by this
     * player. Any menu other than the player's base menu is closed first, and only a ServerPlayer
     * receives the screen.
     */
    public void m_213583_(Player player) {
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
     * For a horizontal facing, tries each pose the rider supports against each offset from
     * DismountHelper around the block position. It takes the first spot whose floor height passes
     * the DismountHelper check and whose box fits there, and switches the rider to that pose. If
     * none fits, or the facing is vertical, the parent's choice is used.
     */
    @Override
    public Vec3 m_7688_(LivingEntity livingEntity) {
        Direction direction = this.m_6374_();
        if (direction.m_122434_() == Direction.Axis.Y) {
            return super.m_7688_(livingEntity);
        } else {
            int[][] offsetTable = DismountHelper.m_38467_(direction);
            BlockPos blockPos = this.m_20183_();
            BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
            UnmodifiableIterator poseIterator = livingEntity.m_7431_().iterator();

            while(poseIterator.hasNext()) {
                Pose pose = (Pose)poseIterator.next();
                AABB aABB = livingEntity.m_21270_(pose);
                int[][] offsets = offsetTable;
                int offsetCount = offsetTable.length;

                for(int index = 0; index < offsetCount; ++index) {
                    int[] is = offsets[index];
                    mutableBlockPos.m_122178_(blockPos.m_123341_() + is[0], blockPos.m_123342_(), blockPos.m_123343_() + is[1]);
                    double bottomOfMountableBlock = this.m_9236_().m_45573_(mutableBlockPos);
                    if (DismountHelper.m_38439_(bottomOfMountableBlock)) {
                        Vec3 vec3 = Vec3.m_82514_(mutableBlockPos, bottomOfMountableBlock);
                        if (DismountHelper.m_38456_(this.m_9236_(), livingEntity, aABB.m_82383_(vec3))) {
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
     * Keeps yaw, body and head rotation aligned with the rider while taking half the rider's
     * pitch.
     */
    protected void m_274498_(Player player, Vec3 vec3) {
        super.m_274498_(player, vec3);
        this.m_19915_(player.m_146908_(), player.m_146909_() * 0.5F);
        this.f_20883_ = this.f_20885_ = this.m_146908_();
        this.f_19859_ = this.f_20885_;
    }

    /**
     * Returns a constant input of 1 on the z axis, whatever the rider's travel vector.
     */
    protected Vec3 m_274312_(Player player, Vec3 travelVector) {
        return new Vec3(0, 0, 1.0D);
    }

    protected float m_245547_(Player player) {
        return (float)this.m_21133_(Attributes.f_22279_);
    }

    /**
     * Draws a new anger duration from PERSISTENT_ANGER_TIME each time anger starts.
     */
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int duration) {
        this.remainingPersistentAngerTime = duration;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(@Nullable UUID uuid) {
        this.persistentAngerTarget = uuid;
    }

    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return this.getBreedOffspring(level, mob);
    }

}
