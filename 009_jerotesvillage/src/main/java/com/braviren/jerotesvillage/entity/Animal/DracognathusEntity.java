/*
 * Defines a tameable, rideable, breedable animal mob with a two-slot inventory: slot 0 accepts
 * only Items.f_42450_ and slot 1 only HorseArmorItem stacks. The inventory contents drive a
 * synched flag bit and the chest-slot armor with its attribute modifiers. Server-side code writes
 * the synched values (ANIM_STATE, ANIM_TICK, SPELL_COOLDOWN, IS_CORROSIVER, DATA_ID_FLAGS), and
 * the client reacts to ANIM_STATE changes in m_7350_ by starting one AnimationState and stopping
 * the others. m_8107_ counts down the animation tick, the spell cooldown and a local sitTick
 * timeline. A claw item switches on a corrosiver mode that adds effects to melee hits, grants
 * immunities and enables a breath spell through m_7132_ and m_7199_.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.braviren.entity.ArmorEntity;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.item.ItemBeastArmor;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Boss.Biome.CorrosiverEntity;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeFollowParentGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeTemptGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.spell.OtherSpellList;

import java.util.ArrayList;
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
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.joml.Vector3f;

public class DracognathusEntity extends BaseTamableAnimalEntity implements NeutralMob, Saddleable , PlayerRideableJumping , ArmorEntity , ContainerListener , HasCustomInventoryScreen {
    /**
     * Client-side animation states. The five attack and breath states are driven by ANIM_STATE in
     * m_7350_, while the idle and the three sit states are driven by sitTick and m_21825_ in
     * m_8107_.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState breathAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState attack3AnimationState = new AnimationState();
    public AnimationState attack4AnimationState = new AnimationState();
    public AnimationState sitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();
    /**
     * Synched id of the current one-shot animation, using the mapping in getAnimationState: 0
     * none, 1 to 4 attacks, 5 breath.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(DracognathusEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synched countdown that clears ANIM_STATE back to 0 once it reaches zero in m_8107_.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(DracognathusEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synched countdown that gates the breath spell. m_7199_ sets it to 80 and m_8107_ lowers it
     * by one per call, down to 0.
     */
    private static final EntityDataAccessor<Integer> SPELL_COOLDOWN = SynchedEntityData.m_135353_(DracognathusEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synched corrosiver mode. It is set by the claw interaction, saved under "Corrosiver", and
     * checked for immunities, hit effects and spell use.
     */
    private static final EntityDataAccessor<Boolean> IS_CORROSIVER = SynchedEntityData.m_135353_(DracognathusEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Items matching this tag count as food for breeding, tempting, healing and taming.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(ItemTags.create(new ResourceLocation("braviren", "animal_foods/meat_foods")));
    /**
     * Fixed modifier UUIDs let setArmorEquipment remove the previous armor bonus before adding a
     * new one, so bonuses never stack across armor changes.
     */
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("c25acf1e-68d3-4686-8e65-dc7747268176");
    private static final UUID ARMOR_TOUGHNESS_MODIFIER_UUID = UUID.fromString("cdf94f4a-8a09-4af7-901a-d599a0f5be10");
    private static final UUID KNOCKBACK_RESISTANCE_MODIFIER_UUID = UUID.fromString("cd7ff0e5-6acc-46d3-b00c-179abdc3148b");
    /**
     * Bit mask byte of synched flags. Only the value 4 is used here, to mirror whether inventory
     * slot 0 is filled.
     */
    private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.m_135353_(DracognathusEntity.class, EntityDataSerializers.f_135027_);
    /**
     * Two-slot container: index 0 holds the f_42450_ item and index 1 holds armor. It is replaced,
     * not cleared, by createInventory.
     */
    protected SimpleContainer inventory;
    /**
     * Lazily built InvWrapper over inventory, exposed through getCapability. invalidateCaps sets
     * it to null.
     */
    private LazyOptional<?> itemHandler = null;
    /**
     * Local timeline for the sit animations. It is set to 40 when m_21825_ turns true, counts down
     * to 5, and is reset to 0 when m_21825_ turns false.
     */
    private int sitTick = 0;

    public SimpleContainer inventory(){
        return this.inventory;
    }


    /**
     * Fixed at 2. createInventory sizes the container from this, and slot handling in m_141942_
     * assumes indices 0 and 1.
     */
    public int getInventorySize() {
        return 2;
    }

    @Override
    public boolean isWarBeastArmor() {
        return true;
    }

    @Override
    public boolean isGiantBeastArmor() {
        return false;
    }

    /**
     * The constructor builds the inventory before anything can read it; updateContainerEquipment
     * and m_5757_ both dereference inventory without null checks.
     */
    public DracognathusEntity(EntityType<? extends DracognathusEntity> type, Level world) {
        super(type, world);
        this.m_274367_(1.1F);
        this.createInventory();
    }
    /**
     * Replaces the container with a new one of getInventorySize slots. On the first call from the
     * constructor the old container is null, so nothing is copied. Otherwise the old container is
     * detached from this listener via m_19181_, and copies of its non-empty stacks are moved over
     * for min(old size, new size) slots. For example, a 2-slot old container copies both slots.
     * The entity then registers itself as listener and re-syncs equipment, and a fresh item
     * handler is created so it wraps the new container.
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
        this.inventory.m_19164_(this);
        this.updateContainerEquipment();
        this.itemHandler = LazyOptional.of(() -> {
            return new InvWrapper(this.inventory);
        });
    }
    /**
     * Reflects the inventory into entity state. The slot 0 emptiness goes into flag 4, and the
     * slot 1 stack is placed in the chest slot with drop chance 0 through setArmorEquipment, which
     * also resets the armor attribute modifiers. The whole body is skipped when m_5776_ is true.
     */
    protected void updateContainerEquipment() {
        if (!this.m_9236_().m_5776_()) {
            if (!this.m_9236_().f_46443_) {
                this.setFlag(4, !this.inventory.m_8020_(0).m_41619_());
            }
            this.setArmorEquipment(this.inventory.m_8020_(1));
            this.m_21409_(EquipmentSlot.CHEST, 0.0F);
        }
    }
    /**
     * Container listener callback. It snapshots the chest armor and m_6254_ before re-syncing
     * equipment so it can detect transitions. The saddle sound plays only when m_6254_ went from
     * false to true. The armor sound plays when the new chest stack is armor and is a different
     * object than before. Both sounds are suppressed while f_19797_ is 20 or less.
     */
    public void m_5757_(Container container) {
        ItemStack itemStack = this.getArmor();
        boolean flag = this.m_6254_();
        this.updateContainerEquipment();
        if (this.f_19797_ > 20 && !flag && this.m_6254_()) {
            this.m_5496_(this.m_246265_(), 0.5F, 1.0F);
        }
        ItemStack newArmor = this.getArmor();
        if (this.f_19797_ > 20 && this.isArmor(newArmor) && itemStack != newArmor) {
            this.m_5496_(BravirenSounds.USE_BEAST_ARMOR, 0.5F, 1.0F);
        }
    }

    public SoundEvent m_246265_() {
        return BravirenSounds.USE_SADDLE;
    }
    @Override
    public <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> capability, @Nullable net.minecraft.core.Direction facing) {
        // Hands out the inventory wrapper for the item-handler capability only while itemHandler
        // exists and m_6084_ is true. Every other request goes to the superclass.
        return capability == net.minecraftforge.common.capabilities.ForgeCapabilities.ITEM_HANDLER && this.itemHandler != null && this.m_6084_() ? this.itemHandler.cast() : super.getCapability(capability, facing);
    }
    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        if (this.itemHandler != null) {
            // The field is cleared before invalidation, so getCapability stops returning the
            // handler even if invalidation triggers callbacks.
            LazyOptional<?> oldHandler = this.itemHandler;
            this.itemHandler = null;
            oldHandler.invalidate();
        }

    }

    /**
     * Base attributes. The 38 and 24 values here are the same ones m_7105_(false) restores, and
     * m_7105_(true) raises both to 48.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.34D);
        builder = builder.m_22268_(Attributes.f_22276_, 38.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 1.0F);
        builder = builder.m_22268_(Attributes.f_22281_, 5.0F);
        builder = builder.m_22268_(Attributes.f_22277_, 24.0D);
        return builder;
    }
    @Override
    protected void m_8099_() {
        super.m_8099_();

        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Melee attack and the avoid goal share priority 1. Avoidance flees CorrosiverEntity
        // within 32 blocks, filtered by EntitySelector.f_20408_.
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.3D, true));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, CorrosiverEntity.class, 32.0F, 1.4D, 1.4D, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new BravirenAnimalChangeTemptGoal(this, 1.1D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new BravirenAnimalChangeFollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(2, (new HurtByTargetGoal(this)).m_26044_(this.getClass()));
        // Targets players only when the m_21674_ predicate accepts them. This ties player
        // aggression to the NeutralMob anger state kept in the fields near the end of the class.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
    }
    @Override
    public void m_7105_(boolean value) {
        super.m_7105_(value);
        if (value){
            this.m_21051_(Attributes.f_22276_).m_22100_(48.0D);
            this.m_21153_(48.0F);
            this.m_21051_(Attributes.f_22277_).m_22100_(48.0D);
        }
        else {
            this.m_21051_(Attributes.f_22276_).m_22100_(38.0D);
            this.m_21051_(Attributes.f_22277_).m_22100_(24.0D);
        }
    }
    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        float height = 1.55F;
        if (this.m_6162_()) {
            return height / 2.0F;
        }
        return height;
    }
    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.DRACOGNATHUS_AMBIENT;
    }
    @Override
    public int m_8100_() {
        return 500;
    }
    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.DRACOGNATHUS_HURT;
    }
    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.DRACOGNATHUS_DEATH;
    }
    @Override
    public boolean m_7327_(Entity entity) {
        boolean hurt = super.m_7327_(entity);
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(10);
            int attackRandom = this.m_217043_().m_188503_(30);
            if (attackRandom < 10) {
                this.setAnimationState("attack1");
            } else if (attackRandom < 20) {
                this.setAnimationState("attack2");
            } else if (attackRandom < 25) {
                this.setAnimationState("attack3");
            } else {
                this.setAnimationState("attack4");
            }
        }
        if (hurt) {
            if (!this.m_20067_()){
                this.m_5496_(BravirenVillageSounds.DRACOGNATHUS_ATTACK, 1.0F, 1.0F);
            }
            if (entity instanceof LivingEntity livingEntity) {
                if(isCorrosiver()){
                    if (livingEntity.m_146888_() < 280) {
                        livingEntity.m_146917_(280);
                    }
                    if (!livingEntity.m_9236_().f_46443_) {
                        livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.CORROSIVE.get(), 170, 0), this);
                        ((LivingEntity)entity).m_147207_(new MobEffectInstance(MobEffects.f_19613_, 40, 0), this);
                        ((LivingEntity)entity).m_147207_(new MobEffectInstance(MobEffects.f_19597_, 40, 0), this);
                    }
                }
            }
        }
        return hurt;
    }
    public boolean m_6898_(ItemStack itemStack) {
        // Food is anything matching the FOOD_ITEMS tag.
        return FOOD_ITEMS.test(itemStack);
    }
    @Nullable
    public DracognathusEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        DracognathusEntity dracognathusEntity = (DracognathusEntity) BravirenVillageEntityType.DRACOGNATHUS.get().m_20615_(serverLevel);
        UUID ownerUuid;
        if (dracognathusEntity != null && (ownerUuid = this.m_21805_()) != null) {
            dracognathusEntity.m_21816_(ownerUuid);
            dracognathusEntity.m_7105_(true);
        }
        return dracognathusEntity;
    }
    @Override
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        if (isCorrosiver() && mobEffectInstance.m_19544_() == BravirenMobEffects.CORROSIVE.get()){
            return false;
        }
        return super.m_7301_(mobEffectInstance);
    }
    @Override
    public boolean m_6094_() {
        // Returns false whenever there is a passenger, so a ridden mob is excluded from this
        // check.
        return !this.m_20160_();
    }
    @Override
    protected void m_19956_(Entity passenger, Entity.MoveFunction callback) {
        Vec3 ridingPosition = this.m_292590_(passenger);
        // Places the passenger at the point from m_292590_, lowered by m_6049_. For example, with
        // m_6134_ equal to 1, the offset is -0.6.
        callback.m_20372_(passenger, ridingPosition.f_82479_, ridingPosition.f_82480_ + (double)this.m_6049_(this), ridingPosition.f_82481_);
    }
    @Override
    public float m_6049_(Entity entity) {
        // Offset is -0.6 scaled by m_6134_. With a scale of 0.5 it becomes -0.3.
        return this.m_292595_(entity) * m_6134_();
    }
    protected float m_292595_(Entity entity) {
        return -0.6F;
    }

    public Vec3 m_292590_(Entity entity) {
        // Takes the vector (0, dimension height, 0) from m_292594_, rotates it about Y by the body
        // yaw f_20883_ converted from degrees to radians (0.017453292 is pi/180), and adds the
        // entity position. A purely vertical vector is unchanged by a Y rotation, so the result
        // sits directly above the position.
        return (new Vec3(this.m_292594_(entity, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * 0.017453292F))).m_82549_(this.m_20182_());
    }
    protected org.joml.Vector3f m_292594_(Entity entity, EntityDimensions dimensions, float f) {
        return new Vector3f(0.0F, dimensions.f_20378_, 0.0F);
    }
    @Override
    public void m_8107_() {
        // The countdowns here advance once per call and are all written on the server side; the
        // client only reads the synched values.
        super.m_8107_();

        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }

        if (!this.m_9236_().m_5776_()) {
            // ANIM_TICK floors at -1, so the zero check below fires once per attack. For example
            // 10, 9, ..., 0 resets ANIM_STATE to 0, then the value stays at -1 until the next hit.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }

        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }

        // Keeps this entity's m_146888_ at 0. Corrosiver hits raise the same value on targets.
        if (this.m_146888_() > 0) {
            this.m_146917_(0);
        }
        if (m_21825_()) {
            this.idleAnimationState.m_216973_();
        } else {
            this.sitAnimationState.m_216973_();
        }
        // Starts the sit timeline only from 0. Because the countdown below stops at 5, it is not
        // restarted while m_21825_ stays true.
        if (m_21825_() && this.sitTick <= 0) {
            this.sitTick = 40;
        }
        // Leaving the sit state plays the stop-sit animation, clears the timeline and applies
        // m_216973_ to both sit states, the same call stopAllAnimation uses.
        if (!m_21825_() && this.sitTick > 0) {
            this.stopSitAnimationState.m_216977_(this.f_19797_);
            this.sitTick = 0;
            this.sitAnimationState.m_216973_();
            this.toSitAnimationState.m_216973_();
        }
        if (this.m_6084_()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }
        // Timeline: at 40 the transition animation begins, at 30 it is swapped for the looping sit
        // state, and the countdown then holds at 5.
        if (this.sitTick == 40) {
            this.toSitAnimationState.m_216977_(this.f_19797_);
        }
        if (this.sitTick == 30) {
            this.toSitAnimationState.m_216973_();
            this.sitAnimationState.m_216977_(this.f_19797_);
        }
        if (this.sitTick > 5) {
            --this.sitTick;
        }
        if (!this.m_9236_().m_5776_()) {
            this.setSpellCooldown(Math.max(0, this.getSpellCooldown() - 1));
        }
    }
    @Override
    public boolean m_6673_(DamageSource damageSource) {
        if (damageSource.m_269533_(DamageTypeTags.f_268419_)){
            if (isCorrosiver()){
                return true;
            }
        }
        return super.m_6673_(damageSource);
    }
    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        if (m_6673_(damageSource)){
            return super.m_6469_(damageSource, amount);
        }
        int freezeAmount = 2;
        if (damageSource.m_269533_(DamageTypeTags.f_268419_)){
            amount /= freezeAmount;
        }
        return super.m_6469_(damageSource, amount);
    }
    @Override
    protected int m_5639_(float fallDistance, float damageMultiplier) {
        // Subtracts 12 from the default fall damage. For example, a default of 15 becomes 3.
        return super.m_5639_(fallDistance, damageMultiplier) - 12;
    }
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);
        Item item = itemStack.m_41720_();
        if (this.m_9236_().f_46443_) {
            boolean canInteract = this.m_21830_(player) || this.m_21824_() || this.m_6898_(itemStack) && !this.m_21824_() && !this.m_21660_();
            boolean rideBaby = this.m_21824_() && !player.m_6144_() && this.m_6162_();
            if (!rideBaby) {
                return canInteract ? InteractionResult.CONSUME : InteractionResult.PASS;
            }
        }
        if (item == BravirenVillageItems.CORROSIVER_CLAW.get() && player.m_150110_().f_35937_){
            this.setCorrosiver(true);
            this.m_9236_().m_6269_(null, this, BravirenSounds.BREATH, this.m_5720_(), 1.0F, 1.0F);
            if (!player.m_150110_().f_35937_) {
                itemStack.m_41622_(30, player, players -> players.m_21190_(interactionHand));
            }
            return InteractionResult.SUCCESS;
        }
        if (this.m_21824_()) {
            if (!player.m_6144_()) {
                if (this.m_6898_(itemStack)) {
                    // Feeding only heals, by 5 health, when below max. A full-health mob passes
                    // the food to the superclass interaction instead.
                    if (this.m_21223_() < this.m_21233_()){
                        this.m_5634_(5.0f);

                        if (!player.m_150110_().f_35937_) {
                            itemStack.m_41774_(1);
                        }
                        this.m_146852_(GameEvent.f_157806_, this);
                        return InteractionResult.SUCCESS;
                    }
                    return super.m_6071_(player, interactionHand);
                }
                if (this.m_21830_(player)){
                    // The owner can enable corrosiver mode once with the claw. The claw takes 30
                    // durability via m_41622_ unless f_35937_ is set, and the breath sound plays
                    // at the mob's position.
                    if (item == BravirenVillageItems.CORROSIVER_CLAW.get() && !isCorrosiver()){
                        this.setCorrosiver(true);
                        this.m_9236_().m_6269_(null, this, BravirenSounds.BREATH, this.m_5720_(), 1.0F, 1.0F);
                        if (!player.m_150110_().f_35937_) {
                            itemStack.m_41622_(30, player, players -> players.m_21190_(interactionHand));
                        }
                        return InteractionResult.SUCCESS;
                    }
                    // Armor is equipped only into an empty armor slot; equipArmor puts a single
                    // copied item into slot 1.
                    if (this.canWearArmor() && this.isArmor(itemStack) && !this.isWearingArmor()){
                        this.equipArmor(player, itemStack);
                        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                    }
                }
                // Riding requires flag 4 from slot 0, no current passenger, the player not
                // m_36341_, the mob not m_21827_, and a non-food item in hand. The passenger link
                // is made only on the server.
                if (!this.m_6898_(itemStack) && this.m_6254_() && !this.m_20160_() && !player.m_36341_() && !this.m_21827_()) {
                    if (!this.m_9236_().f_46443_) {
                        player.m_20329_(this);
                    }
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
                // Any other non-m_6144_ click by any player on a tamed mob tries to open the
                // inventory; m_213583_ itself checks tameness and passengers.
                this.m_213583_(player);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
            else {
                InteractionResult interactionResult;
                // When m_6144_ is true, the superclass interaction runs first. Its result is
                // returned as-is if it was consumed on an adult, or if the player is not the
                // owner.
                if ((interactionResult = super.m_6071_(player, interactionHand)).m_19077_() && !this.m_6162_() || !this.m_21830_(player)) {
                    return interactionResult;
                }
                if (!this.m_20160_()) {
                    // The owner cycles change type 1, 2, 3, 4, then back to 1. For example, type 4
                    // becomes 1. This does not happen while ridden.
                    int nextChangeType = this.getChangeType() + 1;
                    if (nextChangeType > 4) {
                        nextChangeType = 1;
                    }
                    this.setChangeType(nextChangeType, player);
                }
                return InteractionResult.SUCCESS;
            }
        }
        else if (this.m_6898_(itemStack) && !this.m_21660_()) {
            if (!player.m_150110_().f_35937_) {
                itemStack.m_41774_(1);
            }
            // Untamed mobs eat one food item, except with the f_35937_ flag, for a 1 in 24 chance
            // of taming, and only when the Forge tame event is not cancelled. On success the
            // player becomes owner, navigation stops, the target is cleared and change type 1 is
            // set. Entity event 7 is broadcast on success and 6 on failure.
            if (this.f_19796_.m_188503_(24) == 1 && !ForgeEventFactory.onAnimalTame(this, player)) {
                this.m_21828_(player);
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                this.setChangeType(1, player);
                this.m_9236_().m_7605_(this, (byte)7);
            }
            else {
                this.m_9236_().m_7605_(this, (byte)6);
            }
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, interactionHand);
    }
    @Override
    @Nullable
    public LivingEntity m_6688_() {
        Entity entity;
        // The controlling entity is the first passenger, but only when flag 4 is set and that
        // passenger is a Player; otherwise the superclass decides.
        return this.m_6254_() && ((entity = this.m_146895_()) instanceof Player) ? (Player)entity : super.m_6688_();
    }
    @Override
    protected void m_8097_() {
        // Registers the default values for every synched accessor declared above; reads of these
        // accessors depend on this registration.
        super.m_8097_();
        this.m_20088_().m_135372_(ANIM_STATE, Integer.valueOf(0));
        this.m_20088_().m_135372_(ANIM_TICK, Integer.valueOf(0));
        this.m_20088_().m_135372_(SPELL_COOLDOWN, Integer.valueOf(0));
        this.m_20088_().m_135372_(DATA_ID_FLAGS, Byte.valueOf((byte)0));
        this.m_20088_().m_135372_(IS_CORROSIVER, Boolean.valueOf(false));
    }

    /**
     * The flag argument is a bit mask, not a bit index. Starting from 0, setFlag(4, true) stores 4
     * and setFlag(4, false) stores 0 again, leaving other bits unchanged.
     */
    protected void setFlag(int flag, boolean value) {
        byte b0 = (Byte)this.f_19804_.m_135370_(DATA_ID_FLAGS);
        if (value) {
            this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(b0 | flag));
        } else {
            this.f_19804_.m_135381_(DATA_ID_FLAGS, (byte)(b0 & ~flag));
        }
    }

    protected boolean getFlag(int flag) {
        return ((Byte)this.f_19804_.m_135370_(DATA_ID_FLAGS) & flag) != 0;
    }
    public ItemStack getArmor() {
        return this.m_6844_(EquipmentSlot.CHEST);
    }
    /**
     * Armor lives in the chest equipment slot with drop chance 0, so death drops come from the
     * inventory in m_5907_ instead.
     */
    private void setArmor(ItemStack itemStack) {
        this.m_8061_(EquipmentSlot.CHEST, itemStack);
        this.m_21409_(EquipmentSlot.CHEST, 0.0F);
    }
    @Override
    public boolean isWearingArmor() {
        return !this.m_6844_(EquipmentSlot.CHEST).m_41619_();
    }
    @Override
    public boolean isArmor(ItemStack itemStack) {
        // Any HorseArmorItem counts as armor. The slot 1 validators, loading and equipArmor all
        // rely on this check.
        return itemStack.m_41720_() instanceof HorseArmorItem;
    }
    public boolean isCorrosiver(){
        return this.m_20088_().m_135370_(IS_CORROSIVER);
    }
    public void setCorrosiver(boolean value){
        this.m_20088_().m_135381_(IS_CORROSIVER, value);
    }
    public void setSpellCooldown(int cooldown){
        this.m_20088_().m_135381_(SPELL_COOLDOWN, cooldown);
    }

    public int getSpellCooldown(){
        return this.m_20088_().m_135370_(SPELL_COOLDOWN);
    }
    public void setAnimTick(int tick){
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }
    public int getAnimTick(){
        return this.m_20088_().m_135370_(ANIM_TICK);
    }
    public void setAnimationState(String input) {
        this.setAnimationState(this.getAnimationState(input));
    }
    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }
    /**
     * Maps animation names to ANIM_STATE ids. Unknown or null names give 0, which m_7350_ treats
     * as stopping every tracked animation.
     */
    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "attack1")){
            return 1;
        } else if (Objects.equals(animation, "attack2")) {
            return 2;
        } else if (Objects.equals(animation, "attack3")) {
            return 3;
        } else if (Objects.equals(animation, "attack4")) {
            return 4;
        } else if (Objects.equals(animation, "breath")) {
            return 5;
        }
        return 0;
    }
    /**
     * Lists only the one-shot states that ANIM_STATE controls. The idle and sit states are left to
     * the m_8107_ timeline.
     */
    public List<AnimationState> getAllAnimations(){
        List<AnimationState> list = new ArrayList<>();
        list.add(this.attack1AnimationState);
        list.add(this.attack2AnimationState);
        list.add(this.attack3AnimationState);
        list.add(this.attack4AnimationState);
        list.add(this.breathAnimationState);
        return list;
    }
    public void stopMostAnimation(AnimationState exception){
        for(AnimationState animationState : this.getAllAnimations()) {
            if (animationState != exception){
                animationState.m_216973_();
            }
        }
    }
    public void stopAllAnimation(){
        for(AnimationState animationState : this.getAllAnimations()) {
            animationState.m_216973_();
        }
    }
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        compoundTag.m_128405_("SpellCooldown", this.getSpellCooldown());
        compoundTag.m_128405_("SitTick", this.sitTick);
        compoundTag.m_128379_("Corrosiver", isCorrosiver());
        if (!this.inventory.m_8020_(0).m_41619_()) {
            compoundTag.m_128365_("SaddleItem", this.inventory.m_8020_(0).m_41739_(new CompoundTag()));
        }
        if (!this.inventory.m_8020_(1).m_41619_()) {
            compoundTag.m_128365_("ArmorItem", this.inventory.m_8020_(1).m_41739_(new CompoundTag()));
        }
        this.m_21678_(compoundTag);
    }
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        this.setSpellCooldown(compoundTag.m_128451_("SpellCooldown"));
        this.sitTick = compoundTag.m_128451_("SitTick");
        this.setCorrosiver(compoundTag.m_128471_("Corrosiver"));
        ItemStack itemstack;
        if (compoundTag.m_128425_("SaddleItem", 10)) {
            itemstack = ItemStack.m_41712_(compoundTag.m_128469_("SaddleItem"));
            if (itemstack.m_150930_(Items.f_42450_)) {
                this.inventory.m_6836_(0, itemstack);
            }
        }
        if (compoundTag.m_128425_("ArmorItem", 10)) {
            itemstack = ItemStack.m_41712_(compoundTag.m_128469_("ArmorItem"));
            if (!itemstack.m_41619_() && this.isArmor(itemstack)) {
                this.inventory.m_6836_(1, itemstack);
            }
        }
        this.m_147285_(this.m_9236_(), compoundTag);
        this.updateContainerEquipment();
    }
    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // Only client-side instances react. Each id starts its own state, using the current
        // f_19797_ as the start time, and stops the other tracked states; id 0 stops all of them.
        // The superclass is still notified for every accessor.
        if (ANIM_STATE.equals(entityDataAccessor)) {
            if (this.m_9236_().m_5776_()) {
                switch ((Integer)this.f_19804_.m_135370_(ANIM_STATE)) {
                    case 0 -> this.stopAllAnimation();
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
                        this.attack4AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.attack4AnimationState);
                    }
                    case 5 -> {
                        this.breathAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(breathAnimationState);
                    }
                }
            }
        }
        super.m_7350_(entityDataAccessor);
    }
    @Override
    public boolean m_6741_() {
        // True only for a living, tamed mob with m_6162_ false.
        return this.m_6084_() && !this.m_6162_() && this.m_21824_();
    }
    @Override
    protected void m_5907_() {
        // Drops each non-empty inventory stack except those for which EnchantmentHelper.m_44924_
        // is true.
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
     * Builds a slot view over one inventory index. Writes that fail the predicate are refused and
     * return false; accepted writes also re-sync equipment so the flag and armor modifiers follow.
     */
    private SlotAccess createEquipmentSlotAccess(final int slot, final Predicate<ItemStack> predicate) {
        return new SlotAccess() {
            public ItemStack m_142196_() {
                return DracognathusEntity.this.inventory.m_8020_(slot);
            }

            public boolean m_142104_(ItemStack itemStack) {
                if (!predicate.test(itemStack)) {
                    return false;
                } else {
                    DracognathusEntity.this.inventory.m_6836_(slot, itemStack);
                    DracognathusEntity.this.updateContainerEquipment();
                    return true;
                }
            }
        };
    }
    @Override
    public SlotAccess m_141942_(int slotIndex) {
        // Slot indices are shifted by getAddNumber. With an offset N, index N maps to slot 0,
        // which accepts empty or f_42450_ stacks, and index N+1 maps to the armor slot. Other
        // indices go to the superclass.
        int i = slotIndex - this.getAddNumber();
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
        int j = slotIndex - 500 + 2;
        return j >= 2 && j < this.inventory.m_6643_() ? SlotAccess.m_147292_(this.inventory, j) : super.m_141942_(slotIndex);
    }
    @Override
    public boolean hasInventoryChanged(Container container) {
        // Returns true when the given container is not the current inventory object.
        return this.inventory != container;
    }
    @Override
    public boolean m_6254_() {
        return getFlag(4);
    }
    @Override
    public boolean canWearArmor() {
        return true;
    }
    public void setArmorEquipment(ItemStack itemStack) {
        this.setArmor(itemStack);
        if (!this.m_9236_().f_46443_) {
            Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22120_(ARMOR_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22285_)).m_22120_(ARMOR_TOUGHNESS_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22278_)).m_22120_(KNOCKBACK_RESISTANCE_MODIFIER_UUID);
            int armorValue;
            if (itemStack.m_41720_() instanceof HorseArmorItem horseArmorItem && (armorValue = horseArmorItem.m_41368_()) != 0) {
                Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22118_(new AttributeModifier(ARMOR_MODIFIER_UUID, "War Beast Armor bonus", armorValue, AttributeModifier.Operation.ADDITION));
            }
            double toughness;
            if (itemStack.m_41720_() instanceof ItemBeastArmor itemBeastArmor && (toughness = itemBeastArmor.getToughness()) != 0.0) {
                Objects.requireNonNull(this.m_21051_(Attributes.f_22285_)).m_22118_(new AttributeModifier(ARMOR_TOUGHNESS_MODIFIER_UUID, "War Beast Armor toughness bonus", toughness, AttributeModifier.Operation.ADDITION));
            }
            double knockbackResistance;
            if (itemStack.m_41720_() instanceof ItemBeastArmor itemBeastArmor && (knockbackResistance = itemBeastArmor.getKnockbackResistance() * 0.1) != 0.0) {
                Objects.requireNonNull(this.m_21051_(Attributes.f_22278_)).m_22118_(new AttributeModifier(KNOCKBACK_RESISTANCE_MODIFIER_UUID, "War Beast Armor knockback resistance bonus", knockbackResistance, AttributeModifier.Operation.ADDITION));
            }
        }
    }
    @Override
    public void m_5853_(@Nullable SoundSource source) {
        this.inventory.m_6836_(0, new ItemStack(Items.f_42450_));
    }
    public void equipArmor(Player player, ItemStack itemStack) {
        // Non-armor stacks are ignored. Otherwise one copied item goes into slot 1, overwriting
        // what was there, and the held stack shrinks by one unless f_35937_ is set.
        if (this.isArmor(itemStack)) {
            this.inventory.m_6836_(1, itemStack.m_255036_(1));
            if (!player.m_150110_().f_35937_) {
                itemStack.m_41774_(1);
            }
        }
    }
    public void m_213583_(Player player) {
        // Server only, and only when the mob has no passenger or the player is one of them, and
        // the mob is tamed. If the player has a container open other than f_36095_, it is closed
        // with m_6915_ before Main.openSuchInventoryGui opens this inventory.
        if (!this.m_9236_().f_46443_) {
            if (!this.m_20160_() || this.m_20363_(player)) {
                if (this.m_21824_()) {
                    if (player.f_36096_ != player.f_36095_) {
                        player.m_6915_();
                    }

                    if (player instanceof ServerPlayer) {
                        ServerPlayer serverPlayer = (ServerPlayer)player;
                        Main.openSuchInventoryGui(serverPlayer, this);
                    }
                }

            }
        }
    }
    @Override
    public Vec3 m_7688_(LivingEntity livingEntity) {
        Direction direction = this.m_6374_();
        if (direction.m_122434_() == Direction.Axis.Y) {
            return super.m_7688_(livingEntity);
        }
        int[][] ints = DismountHelper.m_38467_(direction);
        BlockPos blockpos = this.m_20183_();
        BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();

        for(Pose pose : livingEntity.m_7431_()) {
            AABB aabb = livingEntity.m_21270_(pose);
            for(int[] aint : ints) {
                mutableBlockPos.m_122178_(blockpos.m_123341_() + aint[0], blockpos.m_123342_(), blockpos.m_123343_() + aint[1]);
                double d0 = this.m_9236_().m_45573_(mutableBlockPos);
                if (DismountHelper.m_38439_(d0)) {
                    Vec3 vec3 = Vec3.m_82514_(mutableBlockPos, d0);
                    if (DismountHelper.m_38456_(this.m_9236_(), livingEntity, aabb.m_82383_(vec3))) {
                        livingEntity.m_20124_(pose);
                        return vec3;
                    }
                }
            }
        }

        return super.m_7688_(livingEntity);
    }
    @Override
    protected void m_274498_(Player passenger, Vec3 vec3) {
        super.m_274498_(passenger, vec3);
        this.m_19915_(passenger.m_146908_(), passenger.m_146909_() * 0.5F);
        this.f_20885_ = m_146908_();
        this.f_20883_ = this.f_20885_;
        this.f_19859_ = this.m_146908_();
    }
    protected Vec3 m_274312_(Player player, Vec3 vec3) {
        // Always returns (0, 0, 1) and ignores the player and input vector.
        return new Vec3(0.0F, 0.0, 1.0);
    }
    protected float m_245547_(Player player) {
        return (float) this.m_21133_(Attributes.f_22279_);
    }

    public Vec3 m_7939_() {
        // The point lies at 60% of m_20192_ in height and 40% of m_20205_ along the z axis.
        return new Vec3(0.0D, (double) (0.6F * this.m_20192_()), (double) (this.m_20205_() * 0.4F));
    }
    @Override
    public void m_7023_(Vec3 travelVector) {
        Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
        if (this.m_20160_() && this.m_6688_() instanceof Player) {
            this.m_146922_(entity.m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_(entity.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = entity.m_146908_();
            this.f_20885_ = entity.m_146908_();
            if (entity instanceof LivingEntity livingEntity) {
                this.m_7910_((float)this.m_21133_(Attributes.f_22279_));
                float f = livingEntity.f_20902_;
                float f1 = livingEntity.f_20900_ / 2.0F;
                super.m_7023_(new Vec3(f1, 0.0D, f));
            }
            double d0 = this.m_20185_() - this.f_19854_;
            double d1 = this.m_20189_() - this.f_19856_;
            float f2 = (float)Math.sqrt(d0 * d0 + d1 * d1) * 4.0F;
            if (f2 > 1.0F) {
                f2 = 1.0F;
            }

            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (f2 - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            this.m_267651_(true);
        } else {
            super.m_7023_(travelVector);
        }
    }
    /**
     * Anger duration is drawn from the UniformInt that TimeUtil.m_145020_(20, 39) returns. m_6825_
     * picks a value from it and stores it in remainingPersistentAngerTime.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }
    public void m_7870_(int angerTime) {
        this.remainingPersistentAngerTime = angerTime;
    }
    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }
    public void m_6925_(@Nullable UUID angerTarget) {
        this.persistentAngerTarget = angerTarget;
    }
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    @Override
    public void m_7888_(int i) {

    }

    /**
     * The spell is usable only in corrosiver mode with the cooldown at 0 or below.
     */
    public boolean m_7132_() {
        return this.isCorrosiver() && this.getSpellCooldown() <= 0;
    }
    @Override
    public void m_7199_(int tick) {
        if (tick > 80 && tick <= 100) {
            OtherSpellList.CorrosiverBreath(3, this, null).spellUse();
            if (!this.m_9236_().m_5776_()) {
                this.setSpellCooldown(80);
            }
        }
    }
    public void m_8012_() {
    }
    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return this.getBreedOffspring(level, mob);
    }
}
