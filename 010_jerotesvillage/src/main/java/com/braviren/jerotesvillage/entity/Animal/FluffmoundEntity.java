/*
 * Models a mob with a 27-slot container in which slot 0 holds the saddle, slot 1 is reserved for
 * armor that this type never accepts, and slots 2 onward hold chest storage. Synced entries carry
 * the attack and animation countdowns, the hair regrowth counter, the hairless and chest flags,
 * and a flag byte whose FLAG_SADDLE bit mirrors whether slot 0 is filled. Each tick the server
 * counts these values down or up, and the client turns changes of ANIM_STATE into starts and stops
 * of AnimationState objects. Player interaction branches on m_21824_() to heal, feed, equip a
 * chest, mount, open the inventory or cycle the change type. Shearing sets the hairless flag until
 * the counter reaches 24000. Saving writes the saddle, armor and chest slots, and loading rebuilds
 * the container from them.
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
 * Its own ContainerListener: createInventory hands this entity to the container it builds, and the
 * listener callback m_5757_ keeps the saddle bit in step with slot 0.
 */
public class FluffmoundEntity extends BaseTamableAnimalEntity implements HornableEntity, ArmorEntity, NeutralMob, Saddleable, ContainerListener, HasCustomInventoryScreen, Shearable, IForgeShearable {

    /**
     * Attack cooldown, counted down by one per tick in m_8107_ to a floor of -10; m_7327_ refuses
     * to attack until it reaches -10 and resets it to 0 after each attack, which gives a 10-tick
     * gap.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(FluffmoundEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Ticks spent hairless, capped at 24000, at which point the hair returns; it resets to 0 both
     * on shearing and on regrowth.
     */
    private static final EntityDataAccessor<Integer> HAIR_TICK = SynchedEntityData.m_135353_(FluffmoundEntity.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Boolean> NO_HAIR = SynchedEntityData.m_135353_(FluffmoundEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Bit set shared between sides; only the FLAG_SADDLE bit (value 4) is written, through
     * setFlag/getFlag.
     */
    private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.m_135353_(FluffmoundEntity.class, EntityDataSerializers.f_135027_);
    protected static final int FLAG_SADDLE = 4;

    /**
     * The items accepted for m_6898_, for healing and taming in m_6071_, and for the tempt goal.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(BravirenVillageItems.FRAGRANT_LAWN.get(), BravirenVillageItems.CYAN_ROOT.get(), BravirenVillageItems.BITTER_COLD_SNOW_FLOWER.get());

    /**
     * Animation selector synced to the client: 0 stops all, 1 plays attack, 2 plays hurt (see
     * getAnimationState and m_7350_).
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(FluffmoundEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Remaining ticks of the current animation; when it reaches exactly 0 on the server,
     * ANIM_STATE is reset to 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(FluffmoundEntity.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Boolean> DATA_ID_CHEST = SynchedEntityData.m_135353_(FluffmoundEntity.class, EntityDataSerializers.f_135035_);

    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState hairlessAnimationState = new AnimationState();
    public AnimationState hurtAnimationState = new AnimationState();

    public AnimationState sitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();

    protected SimpleContainer inventory;
    /**
     * Forge item-handler capability wrapping the current container; it is replaced on every
     * createInventory and set to null in invalidateCaps.
     */
    private LazyOptional<?> itemHandler = null;

    /**
     * Sit animation phase counter driven in m_8107_: 40 starts the sit-down animation, 30 switches
     * to the held sit pose, and the value then rests at 5 until sitting ends.
     */
    private int sitTick = 0;
    /**
     * Only saved and loaded; nothing in this class changes it.
     */
    private int bellTick = 0;
    /**
     * Links of a chain of these entities, kept in memory only and not saved; see joinCaravan and
     * leaveCaravan.
     */
    @Nullable
    private FluffmoundEntity caravanHead;
    @Nullable
    private FluffmoundEntity caravanTail;

    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    public SimpleContainer inventory() {
        return this.inventory;
    }

    /**
     * Sets a value of 1.6 through m_274367_ and a 0.0 malus for powder snow, then builds the
     * initial empty container, so the inventory is never null once construction finishes.
     */
    public FluffmoundEntity(EntityType<? extends FluffmoundEntity> p_29266_, Level p_29267_) {
        super(p_29266_, p_29267_);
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
     * Builds a fresh container of getInventorySize() slots. Any existing stacks are copied across,
     * up to the smaller of the two sizes, so items survive a rebuild: removing the chest only
     * clears its flag and still copies every slot. It then attaches this entity as listener,
     * refreshes the saddle bit and creates a new capability wrapper for the new container.
     */
    protected void createInventory() {
        // Despite its name, this is the old container, captured before the field is replaced.
        SimpleContainer newInventory = inventory;
        this.inventory = new SimpleContainer(getInventorySize());
        if (newInventory != null) {
            // Unhooks this entity from the old container before its contents are copied.
            newInventory.m_19181_(this);
            int i = Math.min(newInventory.m_6643_(), this.inventory.m_6643_());
            for (int j = 0; j < i; ++j) {
                ItemStack itemstack = newInventory.m_8020_(j);
                if (!itemstack.m_41619_())
                    this.inventory.m_6836_(j, itemstack.m_41777_());
            }
        }
        this.inventory.m_19164_(this);
        this.updateContainerEquipment();
        this.itemHandler = LazyOptional.of(() -> new InvWrapper(inventory));
    }

    /**
     * Sets FLAG_SADDLE from whether slot 0 is non-empty. The early return limits the update to the
     * side where m_5776_() is false, so the synced bit has a single writer.
     */
    protected void updateContainerEquipment() {
        if (this.m_9236_().m_5776_()) {
            return;
        }
        if (!this.m_9236_().f_46443_) {
            this.setFlag(FLAG_SADDLE, !this.inventory.m_8020_(0).m_41619_());
        }
        // The CHEST equipment slot gets a drop chance of 0.0 on every refresh.
        this.m_21409_(EquipmentSlot.CHEST, 0.0F);
    }

    /**
     * Container callback. It compares the saddle bit before and after the refresh and plays the
     * saddle sound only on a false-to-true change. Because f_19797_ must exceed 20, the sound
     * stays silent while a loaded saddle is restored.
     */
    public void m_5757_(Container invBasic) {
        this.getArmor();
        boolean wasSadled = this.m_6254_();
        this.updateContainerEquipment();
        if (this.f_19797_ > 20 && !wasSadled && this.m_6254_()) {
            this.m_5496_(m_246265_(), 0.5F, 1.0F);
        }
    }

    public SoundEvent m_246265_() {
        return BravirenSounds.USE_SADDLE;
    }
    
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        // The handler is exposed only while itemHandler is set and m_6084_() holds; otherwise the
        // query falls through to the parent.
        if (capability == ForgeCapabilities.ITEM_HANDLER && itemHandler != null && this.m_6084_())
            return itemHandler.cast();
        return super.getCapability(capability, facing);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        if (itemHandler != null) {
            // The field is cleared before the old handler is invalidated, so getCapability cannot
            // return a handler that is already invalidated.
            LazyOptional<?> oldHandler = itemHandler;
            itemHandler = null;
            oldHandler.invalidate();
        }
    }

    /**
     * Adds seven base values on top of Mob.m_21552_(). The f_22279_ value (0.22) is read back as
     * the ridden speed in m_7023_ and m_245547_, and the f_22276_ and f_22277_ values (130 and 24)
     * are the same adult values that m_7105_ restores.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.22D);
        builder = builder.m_22268_(Attributes.f_22276_, 130.0D);
        builder = builder.m_22268_(Attributes.f_22284_, (double)2F);
        builder = builder.m_22268_(Attributes.f_22282_, (double)0.5F);
        builder = builder.m_22268_(Attributes.f_22281_, (double)8F);
        builder = builder.m_22268_(Attributes.f_22277_, 24.0D);
        builder = builder.m_22268_(Attributes.f_22278_, (double)0.9D);
        return builder;
    }

    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.2D, true));
        // Shares priority 1 with the melee goal. Together with the target goal below it splits
        // behaviour by m_21824_(): the panic goal runs only while m_21824_() is false, the hurt-by
        // retaliation only while it is true.
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.3D) {
            @Override
            public boolean m_8036_() {
                if (FluffmoundEntity.this.m_21824_()) {
                    return false;
                }
                return super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                if (FluffmoundEntity.this.m_21824_()) {
                    return false;
                }
                return super.m_8045_();
            }
        });
        // Moves away from any CorrosiverEntity within 32 blocks at speed 1.4, limited to entities
        // that pass EntitySelector.f_20408_.
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, CorrosiverEntity.class, 32.0f, 1.4, 1.4, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new FluffmoundFollowCaravanGoal(this, (double)2.1F));
        this.f_21345_.m_25352_(4, new BravirenAnimalChangeTemptGoal(this, 1.1D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new BravirenAnimalChangeFollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Animal.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this) {
            @Override
            public boolean m_8036_() {
                if (!FluffmoundEntity.this.m_21824_()) {
                    return false;
                }
                return super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                if (!FluffmoundEntity.this.m_21824_()) {
                    return false;
                }
                return super.m_8045_();
            }
        });
        // The player target is filtered by this entity's own m_21674_ check, which ties player
        // targeting to the NeutralMob anger state kept in the fields below.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<Player>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.FLUFFMOUND_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource p_29583_) {
        return BravirenVillageSounds.FLUFFMOUND_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.FLUFFMOUND_DEATH;
    }

    protected void m_7355_(BlockPos p_29565_, BlockState p_29566_) {
        this.m_5496_(BravirenVillageSounds.FLUFFMOUND_WALK, 0.15F, 1.0F);
    }
    
    public int m_8100_() {
        return 600;
    }

    public boolean m_6094_() {
        return !this.m_20160_();
    }
    
    protected void m_19956_(Entity entity, Entity.MoveFunction passengerConsumer) {
        Vec3 vec3d = m_292590_(entity);
        // Raises or lowers the rider from the seat point of m_292590_ by m_6049_, which is -0.8
        // times m_6134_(): at a scale of 1 the rider sits 0.8 below that point.
        passengerConsumer.m_20372_(entity, vec3d.f_82479_, vec3d.f_82480_ + this.m_6049_(this), vec3d.f_82481_);
    }

    public float m_6049_(Entity entity) {
        return this.m_292595_(entity) * this.m_6134_();
    }

    protected float m_292595_(Entity entity) {
        return -0.8F;
    }

    protected int getMaxPassengers() {
        // One passenger without the saddle bit, two with it; m_7310_ and the riding branch of
        // m_6071_ both compare against this limit.
        return !this.m_6254_() ? 1 : 2;
    }

    protected boolean m_7310_(Entity entity) {
        return this.m_20197_().size() < this.getMaxPassengers();
    }

    public Vec3 m_292590_(Entity entity) {
        // The seat offset from m_292594_ is turned by the body yaw f_20883_, converted from
        // degrees to radians with a negated sign so that the offset follows facing, and then added
        // to the entity position.
        return (new Vec3(m_292594_(entity, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * ((float) Math.PI / 180F)))).m_82549_(this.m_20182_());
    }

    /**
     * Seat placement by passenger order: the first passenger sits 1.15 forward, the second 1.25
     * back, and any other at the centre, all at the dimension's f_20378_ height. For example,
     * index 1 gives (0, f_20378_, -1.25) before rotation.
     */
    protected Vector3f m_292594_(Entity entity, EntityDimensions dimensions, float scaleFactor) {
        int index = this.m_20197_().indexOf(entity);
        float f4;
        if (index == 0) {
            float f2 = 1.15F;
            f4 = 0.0F;
            return new Vector3f(f4, dimensions.f_20378_, f2);
        }
        if (index == 1) {
            float f2 = -1.25F;
            f4 = 0.0F;
            return new Vector3f(f4, dimensions.f_20378_, f2);
        } else {
            return new Vector3f(0.0F, dimensions.f_20378_, 0.0F);
        }
    }

    public boolean m_142079_() {
        return false;
    }

    public boolean m_203117_() {
        return false;
    }

    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    @Nullable
    public FluffmoundEntity getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        FluffmoundEntity fluffmoundEntity = BravirenVillageEntityType.FLUFFMOUND.get().m_20615_(level);
        if (fluffmoundEntity != null) {
            UUID uuid = this.m_21805_();
            if (uuid != null) {
                fluffmoundEntity.m_21816_(uuid);
                fluffmoundEntity.m_7105_(true);
            }
        }
        return fluffmoundEntity;
    }
    
    public void m_6863_(boolean isScreaming) {
        // A true argument sets m_146762_ to -48000, a false one to 0.
        this.m_146762_(isScreaming ? -48000 : 0);
    }


    public boolean isHorn() {
        return !this.m_6162_();
    }

    
    public boolean m_6741_() {
        return (this.m_6084_() && !this.m_6162_()) && this.m_21824_();
    }
    
    public boolean m_6254_() {
        return this.getFlag(FLAG_SADDLE);
    }

    @Override
    public boolean canWearArmor() {
        return false;
    }
    
    /**
     * Returns a fixed 2.2 for every pose, halved to 1.1 while m_6162_() is true.
     */
    protected float m_6431_(Pose pose, EntityDimensions size) {
        float f = 2.2F;
        if (m_6162_()) {
            return f / 2;
        }
        return f;
    }
    
    public Vec3 m_7939_() {
        // Point at 0.6 of m_20192_() upward and 0.4 of m_20205_() forward.
        return new Vec3(0.0D, (double)(0.6F * this.m_20192_()), (double)(this.m_20205_() * 0.4F));
    }

    /**
     * Player-steered movement, used when m_20160_() holds and m_6688_() is a Player. The body and
     * head take the first passenger's yaw and half its pitch, sideways input is halved and forward
     * input passes through. The first passenger is assumed to be the steering player, since entity
     * is read from index 0 without a null check.
     */
    public void m_7023_(Vec3 travelVector) {
        Entity entity = this.m_20197_().isEmpty() ? null : (Entity)this.m_20197_().get(0);
        if (this.m_20160_() && this.m_6688_() instanceof Player) {
            this.m_146922_(entity.m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_((entity.m_146909_() * 0.5F));
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = entity.m_146908_();
            this.f_20885_ = entity.m_146908_();
            float f;
            if (entity instanceof LivingEntity) {
                LivingEntity livingentity = (LivingEntity)entity;
                this.m_7910_((float)this.m_21133_(Attributes.f_22279_));
                f = livingentity.f_20902_;
                float f1 = livingentity.f_20900_ / 2F;
                super.m_7023_(new Vec3(f1, 0.0D, f));
            }
            // Walk animation from real horizontal movement: the distance is multiplied by 4,
            // capped at 1, and the current value moves 40% of the way toward it. Moving 0.1 gives
            // a target of 0.4; moving 0.3 gives 1.2, capped to 1.
            double d1 = this.m_20185_() - this.f_19854_;
            double d0 = this.m_20189_() - this.f_19856_;
            f = (float)Math.sqrt(d1 * d1 + d0 * d0) * 4.0F;
            if (f > 1.0F) {
                f = 1.0F;
            }
            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (f - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            this.m_267651_(true);
        } else {
            super.m_7023_(travelVector);
        }
    }
    
    public boolean isNoHair() {
        return this.m_20088_().m_135370_(NO_HAIR);
    }
    
    public void setNoHair(boolean noWool) {
        this.m_20088_().m_135381_(NO_HAIR, noWool);
    }
    
    /**
     * Switches the stats between the young values (140 for f_22276_, with health also set to 140,
     * and 48 for f_22277_) and the adult values (130 and 24); health is left unchanged in the
     * adult case. Either way the caravan link to the head is dropped.
     */
    public void m_7105_(boolean baby) {
        super.m_7105_(baby);
        if (baby) {
            this.m_21051_(Attributes.f_22276_).m_22100_(140.0D);
            this.m_21153_(140.0F);
            this.m_21051_(Attributes.f_22277_).m_22100_(48);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(130.0D);
            this.m_21051_(Attributes.f_22277_).m_22100_(24);
        }

        this.leaveCaravan();

    }

    /**
     * flagId is a bit mask, not an index. With FLAG_SADDLE = 4, setting on a byte of 0 gives 4,
     * and clearing on a byte of 5 gives 1.
     */
    protected void setFlag(int flagId, boolean value) {
        byte b0 = this.f_19804_.m_135370_(DATA_ID_FLAGS);
        if (value) {
            this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(b0 | flagId));
        } else {
            this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(b0 & ~flagId));
        }
    }

    protected boolean getFlag(int flagId) {
        return (this.f_19804_.m_135370_(DATA_ID_FLAGS) & flagId) != 0;
    }
    
    public void setHairTick(int tick) {
        this.m_20088_().m_135381_(HAIR_TICK, tick);
    }
    
    public int getHairTick() {
        return this.m_20088_().m_135370_(HAIR_TICK);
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

    public ItemStack getArmor() {
        return this.m_6844_(EquipmentSlot.CHEST);
    }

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
     * Names other than "attack" and "hurt" map to 0, so any unknown name stops all animations on
     * the client.
     */
    public void setAnimationState(String s) {
        this.setAnimationState(this.getAnimationState(s));
    }

    public void setAnimationState(int i) {
        this.f_19804_.m_135381_(ANIM_STATE, i);
    }
    
    public int getAnimationState(String s) {
        if (Objects.equals(s, "attack")) {
            return 1;
        } else if (Objects.equals(s, "hurt")) {
            return 2;
        }
        else {
            return 0;
        }
    }
    
    /**
     * Only the attack and hurt states belong to this group; the idle, hairless and sit states are
     * managed separately in m_8107_ and are never stopped by the helpers below.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(this.attackAnimationState);
        list.add(this.hurtAnimationState);
        return list;
    }
    
    public void stopMostAnimation(AnimationState input) {
        for (AnimationState animation : this.getAllAnimations()) {
            if (animation != input) {
                animation.m_216973_();
            }
        }
    }
    
    public void stopAllAnimation() {
        for (AnimationState animation : this.getAllAnimations()) {
            animation.m_216973_();
        }
    }

    public void setAttackTick(int tick) {
        this.m_20088_().m_135381_(ATTACK_TICK, tick);
    }

    public int getAttackTick() {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }

    /**
     * Clears only the head's pointer back to this entity and this entity's own head link.
     * caravanTail is left unchanged, so a follower behind this entity stays linked to it.
     */
    public void leaveCaravan() {
        if (this.caravanHead != null) {
            this.caravanHead.caravanTail = null;
        }

        this.caravanHead = null;
    }

    /**
     * Sets both links. The head's previous tail is overwritten without being told, and any earlier
     * head of this entity keeps pointing here unless leaveCaravan ran first.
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
     * Slot 0 is saved as SaddleItem and slot 1 as ArmorItem, each only when non-empty. Slots 2 to
     * 26 are saved only while the chest flag is set, each non-empty stack tagged with its slot
     * index as a byte.
     */
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("AnimTick", this.getAnimTick());
        tag.m_128405_("SitTick", this.sitTick);
        tag.m_128405_("BellTick", this.bellTick);
        tag.m_128405_("HairTick", this.getHairTick());
        tag.m_128379_("IsNoHair", this.isNoHair());

        if (!this.inventory.m_8020_(0).m_41619_()) {
            tag.m_128365_("SaddleItem", this.inventory.m_8020_(0).m_41739_(new CompoundTag()));
        }
        if (!this.inventory.m_8020_(1).m_41619_()) {
            tag.m_128365_("ArmorItem", this.inventory.m_8020_(1).m_41739_(new CompoundTag()));
        }
        
        tag.m_128379_("ChestedHorse", this.hasChest());
        if (this.hasChest()) {
            ListTag listnbt = new ListTag();
            for (int i = 2; i < this.inventory.m_6643_(); ++i) {
                ItemStack itemstack = this.inventory.m_8020_(i);
                if (!itemstack.m_41619_()) {
                    CompoundTag compoundnbt = new CompoundTag();
                    compoundnbt.m_128344_("Slot", (byte) i);
                    itemstack.m_41739_(compoundnbt);
                    listnbt.add(compoundnbt);
                }
            }
            tag.m_128365_("Items", listnbt);
        }
        this.m_21678_(tag);
    }
    
    /**
     * Order matters here. The saddle and armor are placed into the current container, then the
     * chest flag is set and createInventory copies them into a fresh container. Chest stacks are
     * added last and the saddle bit is recomputed at the end. If IsNoHair is absent, the flag
     * keeps its default of false.
     */
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setAnimTick(tag.m_128451_("AnimTick"));
        this.sitTick = tag.m_128451_("SitTick");
        this.bellTick = tag.m_128451_("BellTick");
        this.setHairTick(tag.m_128451_("HairTick"));
        if (tag.m_128441_("IsNoHair")) {
            this.setNoHair(tag.m_128471_("IsNoHair"));
        }

        if (tag.m_128425_("SaddleItem", 10)) {
            ItemStack itemstack = ItemStack.m_41712_(tag.m_128469_("SaddleItem"));
            // Slot 0 accepts only Items.f_42450_. Because isArmor returns false for every stack, a
            // saved ArmorItem is read but never placed into slot 1.
            if (itemstack.m_150930_(Items.f_42450_))
                this.inventory.m_6836_(0, itemstack);
        }
        if (tag.m_128425_("ArmorItem", 10)) {
            ItemStack itemstack = ItemStack.m_41712_(tag.m_128469_("ArmorItem"));
            if (!itemstack.m_41619_() && this.isArmor(itemstack))
                this.inventory.m_6836_(1, itemstack);
        }
        this.setChest(tag.m_128471_("ChestedHorse"));
        this.createInventory();
        if (this.hasChest()) {
            ListTag listnbt = tag.m_128437_("Items", 10);
            for (int i = 0; i < listnbt.size(); ++i) {
                CompoundTag compoundnbt = listnbt.m_128728_(i);
                // The byte is masked to 0..255 so negative bytes do not produce negative indices.
                // Only 2 through size-1 are accepted, so entries for slots 0, 1 or anything past
                // 26 are dropped.
                int j = compoundnbt.m_128445_("Slot") & 255;
                if (j >= 2 && j < this.inventory.m_6643_())
                    this.inventory.m_6836_(j, ItemStack.m_41712_(compoundnbt));
            }
        }
        this.m_147285_(this.m_9236_(), tag);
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
    
    @Override
    public void m_7350_(EntityDataAccessor<?> serviceDataAccessor) {
        if (ANIM_STATE.equals(serviceDataAccessor) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0 -> this.stopAllAnimation();
                case 1 -> {
                    this.attackAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attackAnimationState);
                }
                case 2 -> {
                    this.hurtAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.hurtAnimationState);
                }
            }
        }
        super.m_7350_(serviceDataAccessor);
    }

    /**
     * The side where f_46443_ holds only predicts the outcome: CONSUME if the player passes
     * m_21830_, if m_21824_() holds, or if the stack is food while neither m_21824_() nor
     * m_21660_() holds; otherwise PASS. When m_21824_() and m_6162_() hold and the player is not
     * m_6144_(), the full logic below runs on both sides instead.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        Item item = stack.m_41720_();
        if (this.m_9236_().f_46443_) {
            boolean flag1 = (this.m_21830_(player) || this.m_21824_()) || (this.m_6898_(stack) && !this.m_21824_() && !this.m_21660_());
            boolean flag2 = this.m_21824_() && !player.m_6144_() && this.m_6162_();
            if (!flag2) {
                return flag1 ? InteractionResult.CONSUME : InteractionResult.PASS;
            }
        }

        // When m_6220_() allows shearing and the held item is a ShearsItem or carries the
        // forge:shears tag, the interaction passes, leaving the shear to the shear handlers below.
        if (this.m_6220_() && (item instanceof ShearsItem || stack.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge","shears"))))) {
            return InteractionResult.PASS;
        }
        if (this.m_21824_()) {
            if (!player.m_6144_()) {
                // Food heals 5 only below full health, taking one item unless m_150110_().f_35937_
                // is set; at full health the interaction goes to the parent.
                if (m_6898_(stack)) {
                    if (this.m_21223_() < this.m_21233_()) {
                        this.m_5634_(5f);
                        if (!player.m_150110_().f_35937_) {
                            stack.m_41774_(1);
                        }
                        this.m_146852_(GameEvent.f_157806_, this);
                        return InteractionResult.SUCCESS;
                    }
                    return super.m_6071_(player, hand);
                }
                
                if (!this.hasChest() && (stack.m_150930_(Items.f_42009_))) {
                    this.equipChest(player, stack);
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
                // Riding
                if (!m_6898_(stack) && this.m_6254_() && this.m_20197_().size() < this.getMaxPassengers() && !player.m_36341_() && !this.m_21827_()) {
                    if (!this.m_9236_().m_5776_()) {
                        player.m_20329_(this);
                    }
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
                // Inventory
                this.m_213583_(player);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }

            InteractionResult actionresulttype = super.m_6071_(player, hand);
            // When the parent does not report m_19077_(), or m_6162_() holds, the player who
            // passes m_21830_ cycles the change type 1→2→3→4→1 (4 wraps to 1), but only without
            // passengers; SUCCESS is returned even when nothing changed.
            if (!actionresulttype.m_19077_() || this.m_6162_()) {
                if (this.m_21830_(player)) {
                    if (!m_20160_()) {
                        int type = this.getChangeType() + 1;
                        if (type > 4) {
                            type = 1;
                        }
                        this.setChangeType(type, player);
                    }
                    return InteractionResult.SUCCESS;
                }
            }
            return actionresulttype;
        } else if (m_6898_(stack) && !m_21660_()) {
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
            if (this.f_19796_.m_188503_(6) == 1 && !ForgeEventFactory.onAnimalTame(this, player)) {
                this.m_21828_(player);
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                this.setChangeType(1, player);
                this.m_9236_().m_7605_(this, (byte) 7);
            } else {
                this.m_9236_().m_7605_(this, (byte) 6);
            }
            return InteractionResult.SUCCESS;
        }

        return super.m_6071_(player, hand);
    }

    /**
     * The chest flag must be set before createInventory so that the rebuilt container and later
     * saves treat slots 2 onward as chest storage.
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
     * Shear handler used through the Shearable path. The flag changes only where m_5776_() is
     * false, while the drops spawn from every call. Two item kinds drop, each with a count from
     * Main.randomReach bounded by 2 and 5, and every dropped entity gets a small random push of up
     * to ±0.1 horizontally and 0 to 0.05 upward.
     */
    public void m_5851_(SoundSource category) {
        this.m_9236_().m_6269_(null, this, SoundEvents.f_12344_, category, 1.0F, 1.0F);
        if (!this.m_9236_().m_5776_()) {
            this.setNoHair(true);
            this.setHairTick(0);
        }
        
        int count = Main.randomReach(this.m_217043_(), 2, 5);
        for (int i = 0; i < count; i++) {
            ItemEntity itemEntity = this.m_19998_(Items.f_41870_);
            if (itemEntity != null) {
                itemEntity.m_20256_(itemEntity.m_20184_().m_82520_((this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * .1F, this.f_19796_.m_188501_() * .05F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * .1F));
            }
        }

        int count2 = Main.randomReach(this.m_217043_(), 2, 5);
        for (int i = 0; i < count2; i++) {
            ItemEntity itemEntity = this.m_19998_(BravirenVillageItems.BITTER_COLD_FAT.get());
            if (itemEntity != null) {
                itemEntity.m_20256_(itemEntity.m_20184_().m_82520_((this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * .1F, this.f_19796_.m_188501_() * .05F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * .1F));
            }
        }
    }

    /**
     * Forge shear path: the items are returned as stacks for the caller rather than spawned here.
     * A player other than m_269323_() within distance 4 is hit back through m_7327_, but only when
     * there is no current target, and still subject to the attack cooldown. The sound source is
     * BLOCKS when no player is given.
     */
    public List<ItemStack> onSheared(@Nullable Player player, ItemStack item, Level world, BlockPos pos, int fortune) {
        world.m_6269_(null, this, SoundEvents.f_12344_, player == null ? SoundSource.BLOCKS : SoundSource.PLAYERS, 1.0F, 1.0F);
        this.m_146852_(GameEvent.f_157781_, player);

        if (player != null && player != this.m_269323_()) {
            if (this.m_5448_() == null && player.m_20270_(this) < 4) {
                this.m_7327_(player);
            }
        }

        // The item list is built only where f_46443_ is false; on the other side an empty list is
        // returned after the sound and the game event.
        if (!world.f_46443_) {
            if (!this.m_9236_().m_5776_()) {
                this.setNoHair(true);
                this.setHairTick(0);
            }

            int count = Main.randomReach(this.m_217043_(), 2, 5);
            List<ItemStack> items = new ArrayList<>();
            for (int j = 0; j < count; j++)
                items.add(new ItemStack(Items.f_41870_));
    
            int count2 = Main.randomReach(this.m_217043_(), 2, 5);
            for (int i = 0; i < count2; i++) {
                items.add(new ItemStack(BravirenVillageItems.BITTER_COLD_FAT.get()));
            }
            return items;
        }
        return Collections.emptyList();
    }

    public boolean m_6220_() {
        // Shearing needs m_6084_(), hair present, m_6162_() false and an empty CHEST equipment
        // slot; the interaction check and isShearable both rely on this.
        return this.m_6084_() && !this.isNoHair() && !this.m_6162_() && this.m_6844_(EquipmentSlot.CHEST).m_41619_();
    }

    public boolean isShearable(@NotNull ItemStack item, Level level, BlockPos pos) {
        return this.m_6220_();
    }

    protected void playChestEquipsSound() {
        this.m_5496_(BravirenSounds.USE_CHEST, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
    }

    public boolean hasChest() {
        return this.m_20088_().m_135370_(DATA_ID_CHEST);
    }

    public void setChest(boolean pChested) {
        this.m_20088_().m_135381_(DATA_ID_CHEST, pChested);
    }
    
    /**
     * Hair regrowth: while hairless, the server adds one per tick up to 24000; reaching it clears
     * the flag and the counter. The 20 particles spawn on whichever side reads the synced counter
     * at 24000, with each velocity part a random value scaled by 0.02.
     */
    public void m_8119_() {
        super.m_8119_();
        if (this.isNoHair()) {
            if (!this.m_9236_().m_5776_()) {
                this.setHairTick(Math.min(24000, this.getHairTick() + 1));
            }
            if (this.getHairTick() >= 24000) {
                if (!this.m_9236_().m_5776_()) {
                    this.setNoHair(false);
                    this.setHairTick(0);
                }
                for (int i = 0; i < 20; ++i) {
                    double d0 = this.f_19796_.m_188583_() * 0.02D;
                    double d1 = this.f_19796_.m_188583_() * 0.02D;
                    double d2 = this.f_19796_.m_188583_() * 0.02D;
                    this.m_9236_().m_7106_(ParticleTypes.f_175821_, this.m_20208_(1.0D), this.m_20187_() + (double)0.5F, this.m_20262_(1.0D), d0, d1, d2);
                }
            }
        }
    }
    
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().f_46443_) {
            // Passes the level and true to m_21666_, only on the side where f_46443_ is false.
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }

        if (!this.m_9236_().m_5776_()) {
            // Floored at -1, so the reset below fires once, on the tick the counter steps from 1
            // to 0. For example, an attack sets 9, and nine ticks later the state returns to 0.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }

        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }

        if (!this.m_9236_().m_5776_()) {
            this.setAttackTick(Math.max(-10, this.getAttackTick() - 1));
        }

        // This entity's own m_146888_ value is zeroed both before and after the area pass.
        if (this.m_146888_() > 0) {
            this.m_146917_(0);
        }

        // Every 10th value of f_19797_, the living entities in this box grown by 6 on each axis
        // lose 100 from a positive m_146888_ value, floored at 0: 250 becomes 150, 60 becomes 0.
        // The current target and those failing m_6084_() or passing m_213877_() are excluded; this
        // entity itself is not excluded.
        if (this.f_19797_ % 10 == 0) {
            List<LivingEntity> listFreeze = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(6.0D, 6.0D, 6.0D));
            listFreeze.removeIf((livingEntity1) -> {
                return !livingEntity1.m_6084_() || livingEntity1.m_213877_() || this.m_5448_() == livingEntity1;
            });
            for (LivingEntity livingEntity : listFreeze) {
                if  (livingEntity != null && livingEntity.m_146888_() > 0) {
                    livingEntity.m_146917_(Math.max(0, livingEntity.m_146888_() - 100));
                }
            }
        }

        if (this.m_146888_() > 0) {
            this.m_146917_(0);
        }

        // sitTick phases: a fresh sit sets 40 and starts the sit-down state on that same tick. The
        // counter then drops by one per tick, so ten calls later it reads 30 and the held sit pose
        // begins. It stops at 5 while seated, which keeps the <= 0 restart from firing again.
        // Standing up plays the stand animation and resets the counter to 0.
        if (!this.m_21825_()) {
            this.sitAnimationState.m_216973_();
        }
        if (this.m_21825_() && this.sitTick <= 0) {
            this.sitTick = 40;
        }
        if (!this.m_21825_() && this.sitTick > 0) {
            this.stopSitAnimationState.m_216977_(this.f_19797_);
            this.sitTick = 0;
            this.sitAnimationState.m_216973_();
            this.toSitAnimationState.m_216973_();
        }

        if (this.m_6084_()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }

        if (this.isNoHair()) {
            this.hairlessAnimationState.m_216982_(this.f_19797_);
        }

        if (this.sitTick == 40) {
            this.toSitAnimationState.m_216977_(this.f_19797_);
        }
        if (this.sitTick == 30) {
            this.toSitAnimationState.m_216973_();
            this.sitAnimationState.m_216977_(this.f_19797_);
        }
        if (this.sitTick > 5) {
            this.sitTick--;
        }
    }
    
    /**
     * Refused until the cooldown has run to -10. The server then restarts the cooldown at 0, gives
     * the attack animation 9 ticks, and hands the hit to the parent.
     */
    public boolean m_7327_(Entity p_21372_) {
        if (this.getAttackTick() > -10)
            return false;
        if (!this.m_9236_().m_5776_()) {
            this.setAttackTick(0);
            this.setAnimTick(9);
            this.setAnimationState("attack");
        }
        return super.m_7327_(p_21372_);
    }

    /**
     * Sources passing m_6673_ skip this logic. For sources in the DamageTypeTags.f_268419_ tag the
     * amount is divided by 2, or by 1 when hairless: 10 becomes 5 with hair and stays 10 without
     * it. Melee hits start the 40-tick hurt animation and two self-applied effects, 40 ticks each
     * at amplifiers 1 and 2; because the check requires f_19606_ to be absent, this cannot repeat
     * while that effect lasts. The check also needs m_20160_() and m_5912_() false.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) {
            return super.m_6469_(source, amount);
        }
        int freezeAmount = 2;
        if (this.isNoHair()) {
            freezeAmount = 1;
        }
        if (source.m_269533_(DamageTypeTags.f_268419_)) {
            amount /= freezeAmount;
        }
        if (EntityAndItemFind.isMeleeDamage(source) && !this.m_21023_(MobEffects.f_19606_) && !m_20160_() && !m_5912_() && !this.m_9236_().m_5776_()) {
            this.setAnimTick(40);
            this.setAnimationState("hurt");
            this.m_147207_(new MobEffectInstance(MobEffects.f_19606_, 40, 1, false, false), this);
            this.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 40, 2, false, false), this);
        }


        return super.m_6469_(source, amount);
    }

    /**
     * Every non-empty slot, the saddle slot included, is dropped unless EnchantmentHelper.m_44924_
     * matches it. A set chest flag also drops Blocks.f_50087_ on the side where f_46443_ is false
     * and then clears the flag.
     */
    protected void m_5907_() {
        super.m_5907_();
        // Inventory
        if (this.inventory != null) {
            for (int i = 0; i < this.inventory.m_6643_(); ++i) {
                ItemStack itemstack = this.inventory.m_8020_(i);
                if (!itemstack.m_41619_() && !EnchantmentHelper.m_44924_(itemstack)) {
                    this.m_19983_(itemstack);
                }
            }
        }
        if (this.hasChest()) {
            if (!this.m_9236_().f_46443_) {
                this.m_19998_(Blocks.f_50087_);
            }
            this.setChest(false);
        }
    }
    
    /**
     * Slot view onto one container index. Writes go through the predicate and refresh the saddle
     * bit straight away, so the flag changes without waiting for the listener.
     */
    private SlotAccess createEquipmentSlotAccess(final int slot, final Predicate<ItemStack> predicate) {
        return new SlotAccess() {
            /**
             * Get the contents of this slot.
             */
            public ItemStack m_142196_() {
                return FluffmoundEntity.this.inventory.m_8020_(slot);
            }

            /**
             * Sets the contents of this slot.
             *  
             * @return true if the function was successful; otherwise false.
             */
            public boolean m_142104_(ItemStack p_149664_) {
                if (!predicate.test(p_149664_)) {
                    return false;
                } else {
                    FluffmoundEntity.this.inventory.m_6836_(slot, p_149664_);
                    FluffmoundEntity.this.updateContainerEquipment();
                    return true;
                }
            }
        };
    }

    public SlotAccess m_141942_(int slot) {
        // Index 499 toggles the chest itself. Reads give the chest item or an empty stack. Writing
        // an empty stack removes the chest and writing the chest item adds it, each rebuilding the
        // container; any other stack is rejected, and repeating the current state still returns
        // true.
        return slot == 499 ? new SlotAccess() {
            public ItemStack m_142196_() {
                return FluffmoundEntity.this.hasChest() ? new ItemStack(Items.f_42009_) : ItemStack.f_41583_;
            }

            public boolean m_142104_(ItemStack p_149700_) {
                if (p_149700_.m_41619_()) {
                    if (FluffmoundEntity.this.hasChest()) {
                        FluffmoundEntity.this.setChest(false);
                        FluffmoundEntity.this.createInventory();
                    }

                    return true;
                } else if (p_149700_.m_150930_(Items.f_42009_)) {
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
     * The value from getAddNumber() gives index 0 (saddle only) and index 1 (armor, blocked by
     * SlotAccess.f_147290_ because canWearArmor is false). Other indices map 500 onward onto chest
     * slots: 500 becomes slot 2 and 524 slot 26, while 525 gives 27 and falls to the parent.
     */
    public SlotAccess getSlots(int slot) {
        int slots = slot -  this.getAddNumber();

        if (slots >= 0 && slots < 2 && slots < this.inventory.m_6643_()) {
            if (slots == 0) {
                return this.createEquipmentSlotAccess(slots, (p_30648_) -> {
                    return p_30648_.m_41619_() || p_30648_.m_150930_(Items.f_42450_);
                });
            }

            if (slots == 1) {
                if (!this.canWearArmor())
                    return SlotAccess.f_147290_;

                return this.createEquipmentSlotAccess(slots, (p_30626_) -> {
                    return p_30626_.m_41619_() || this.isArmor(p_30626_);
                });
            }
        }

        int j = slot - 500 + 2;
        return j >= 2 && j < this.inventory.m_6643_() ? SlotAccess.m_147292_(this.inventory, j) : super.m_141942_(slot);
    }

    public boolean hasInventoryChanged(Container pInventory) {
        // Compares identity only, so any rebuild by createInventory counts as a change even when
        // the contents are equal.
        return this.inventory != pInventory;
    }

    @Nullable
    public LivingEntity m_6688_() {
        // Only with the saddle bit set does the m_146895_() result steer, and only when it is a
        // Player; otherwise the parent decides.
        if (this.m_6254_()) {
            Entity entity = this.m_146895_();
            if (entity instanceof Player) {
                Player player = (Player) entity;
                return player;
            }
        }

        return super.m_6688_();
    }

    public void m_5853_(@Nullable SoundSource soundCategory) {
        // Places Items.f_42450_ straight into slot 0 and ignores the sound category; the saddle
        // bit follows through the container callback or the next refresh.
        this.inventory.m_6836_(0, new ItemStack(Items.f_42450_));
    }

    public void equipArmor(Player player, ItemStack stack) {
        // Since isArmor returns false for every stack, the body never runs for this type.
        if (isArmor(stack)) {
            this.inventory.m_6836_(1, stack.m_255036_(1));
            if (player != null && !player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
    }

    public void m_213583_(Player player) {
        // Opens only on the side where f_46443_ is false, while m_21824_() holds, and when there
        // are no passengers or the player passes m_20363_. A differing f_36096_ is closed first
        // through m_6915_, so two menus are not open at once.
        if (!this.m_9236_().f_46443_ && (!this.m_20160_() || this.m_20363_(player)) && this.m_21824_()) {
            if (player.f_36096_ != player.f_36095_) {
                player.m_6915_();
            }
            if (player instanceof ServerPlayer) {
                ServerPlayer serverPlayer = (ServerPlayer) player;
                Main.openSuchInventoryGui(serverPlayer, this);
            }
        }
    }

    /**
     * For a horizontal m_6374_ direction, each pose of the rider is tried in order against the
     * DismountHelper offsets around this block. The first spot whose floor height passes m_38439_
     * and whose box fits is used, with the rider's pose set to match. If none fits, or the
     * direction is vertical, the parent chooses.
     */
    public Vec3 m_7688_(LivingEntity entity) {
        Direction direction = this.m_6374_();
        if (direction.m_122434_() == Direction.Axis.Y) {
            return super.m_7688_(entity);
        } else {
            int[][] aint = DismountHelper.m_38467_(direction);
            BlockPos blockpos = this.m_20183_();
            BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
            UnmodifiableIterator poseIterator = entity.m_7431_().iterator();

            while (poseIterator.hasNext()) {
                Pose pose = (Pose)poseIterator.next();
                AABB axisalignedbb = entity.m_21270_(pose);
                int[][] offsets = aint;
                int offsetCount = aint.length;

                for (int index = 0; index < offsetCount; ++index) {
                    int[] pos = offsets[index];
                    mutableBlockPos.m_122178_(blockpos.m_123341_() + pos[0], blockpos.m_123342_(), blockpos.m_123343_() + pos[1]);
                    double d0 = this.m_9236_().m_45573_(mutableBlockPos);
                    if (DismountHelper.m_38439_(d0)) {
                        Vec3 vector3d = Vec3.m_82514_(mutableBlockPos, d0);
                        if (DismountHelper.m_38456_(this.m_9236_(), entity, axisalignedbb.m_82383_(vector3d))) {
                            entity.m_20124_(pose);
                            return vector3d;
                        }
                    }
                }
            }

            return super.m_7688_(entity);
        }
    }

    protected void m_274498_(Player rider, Vec3 travelVector) {
        super.m_274498_(rider, travelVector);
        // The rider's yaw becomes this entity's yaw, and half the rider's pitch its pitch; body,
        // head and the previous yaw value follow, so the model turns with the rider.
        this.m_19915_(rider.m_146908_(), rider.m_146909_() * 0.5F);
        this.f_20883_ = this.f_20885_ = this.m_146908_();
        this.f_19859_ = this.f_20885_;
    }
    
    protected Vec3 m_274312_(Player player, Vec3 output) {
        // Returns a fixed forward unit vector for every rider and input; actual steering comes
        // from m_7023_.
        return new Vec3(0.0D, 0.0D, 1.0D);
    }

    protected float m_245547_(Player player) {
        return (float)this.m_21133_(Attributes.f_22279_);
    }

    public void m_6825_() {
        // Anger time is drawn from PERSISTENT_ANGER_TIME, built by TimeUtil.m_145020_(20, 39).
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(@Nullable UUID uuid) {
        this.persistentAngerTarget = uuid;
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    @Override
    public @Nullable AgeableMob m_142606_(ServerLevel world, AgeableMob ageableEntity) {
        return this.getBreedOffspring(world, ageableEntity);
    }
}
