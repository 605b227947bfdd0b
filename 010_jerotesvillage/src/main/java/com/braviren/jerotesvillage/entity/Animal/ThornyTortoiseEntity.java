/*
 * Defines a rideable tortoise mob that hides in its shell when hurt, keeps a two-slot inventory
 * and changes behaviour mode when its owner interacts with it. Each tick, m_8107_ updates the
 * synced Within flag and the attack timer, picks a movement control for land or water, and steps
 * the hide animations. The damage methods read Within to ignore some damage, cut the rest and
 * strike back at melee attackers. Inventory changes go through createInventory,
 * updateContainerEquipment and the container listener into bit 4 of DATA_ID_FLAGS. Riding,
 * movement and dismount read that bit through m_6254_, and the save methods write and read these
 * values.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableIterator;
import com.braviren.braviren.entity.ArmorEntity;
import com.braviren.braviren.goal.BravirenAnimalOwnerHurtByTargetGoal;
import com.braviren.braviren.goal.BravirenAnimalOwnerHurtTargetGoal;
import com.braviren.braviren.goal.BravirenHelpMobOwnerGoal;
import com.braviren.braviren.goal.BravirenLeapAtTargetAndLookGoal;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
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
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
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
 * Combines the base tamable animal with neutral-mob anger fields, a saddle slot and a custom
 * inventory screen. Slot 0 of inventory sets the flag bit that m_6254_ reads.
 */
public class ThornyTortoiseEntity extends BaseTamableAnimalEntity implements NeutralMob, Saddleable, ArmorEntity, ContainerListener, HasCustomInventoryScreen {
    /**
     * Returns the live container, not a copy, so writes through it fire the m_5757_ listener.
     */
    public SimpleContainer inventory(){
        return inventory;
    }
    /**
     * Client-side animation states; the hide group is driven by sitTick in m_8107_, and only
     * attackAnimationState is driven by ANIM_STATE.
     */
    public AnimationState hideAnimationState = new AnimationState();
    public AnimationState unHideAnimationState = new AnimationState();
    public AnimationState inHideAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    /**
     * Replaced every tick in m_8107_, so this swimming control with 0.8 speed values only applies
     * before the first tick.
     */
    protected MoveControl moveControls = new SmoothSwimmingMoveControl(this, 85, 10, 0.8f, 0.2F, true);
    /**
     * Items that m_6898_ accepts; they serve as breeding food, healing and taming items, and they
     * lure the mob through the tempt goal.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_41867_, Items.f_41910_, Items.f_41868_, Items.f_42576_, Items.f_42515_);
    /**
     * Synced shell state: set only on the server in m_8107_ and read on both sides to gate damage
     * rules, effects and the hide animations.
     */
    private static final EntityDataAccessor<Boolean> IS_WITHIN = SynchedEntityData.m_135353_(ThornyTortoiseEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Bit field; only bit 4 is used here, set when inventory slot 0 is not empty.
     */
    private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.m_135353_(ThornyTortoiseEntity.class, EntityDataSerializers.f_135027_);
    /**
     * 0 means no animation and 1 means attack; clients react to changes in m_7350_.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(ThornyTortoiseEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Countdown for the attack animation, lowered once per tick on the server and held at -1 when
     * idle.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(ThornyTortoiseEntity.class, EntityDataSerializers.f_135028_);
    protected SimpleContainer inventory;
    /**
     * Item-handler capability over inventory; rebuilt in createInventory and set to null in
     * invalidateCaps.
     */
    private LazyOptional<?> itemHandler = null;
    /**
     * Hide animation timer: set to 40 on entering the shell, counted down to 5 and held there, and
     * reset to 0 on leaving.
     */
    private int sitTick = 0;
    @Nullable
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;
    /**
     * Sets water path penalties to 0 so the mob paths through water, installs the swimming move
     * control, and builds the inventory, which must exist before any save data is read.
     */
    public ThornyTortoiseEntity(EntityType<? extends ThornyTortoiseEntity> type, Level world) {
        super(type, world);
        this.m_274367_(1.1f);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
        this.f_21342_ = this.moveControls;
        this.createInventory();
    }

    /**
     * The three armor queries all return false for this mob.
     */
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
     * Size used by createInventory for the new container: slot 0 is the saddle slot and slot 1 the
     * armor slot.
     */
    public int getInventorySize() {
        return 2;
    }


    /**
     * Builds a new container and copies over every non-empty stack from the old one (none on the
     * first call from the constructor). The old container loses this listener so its later changes
     * no longer reach m_5757_. Copies stop at the smaller size, so shrinking the size would drop
     * the higher slots.
     */
    protected void createInventory() {
            SimpleContainer inv = inventory;
            this.inventory = new SimpleContainer(this.getInventorySize());
            if(inv != null){
                inv.m_19181_(this);
                int i = Math.min(inv.m_6643_(), this.inventory.m_6643_());

                for(int j = 0; j < i; ++j) {
                    ItemStack itemstack = inv.m_8020_(j);
                    if (!itemstack.m_41619_()) {
                        this.inventory.m_6836_(j, itemstack.m_41777_());
                    }
                }
            }

            // The listener must be attached before any later inventory edits so m_5757_ and
            // updateContainerEquipment follow them.
            this.inventory.m_19164_(this);
            this.updateContainerEquipment();
            // Wraps the current container, so capability users always see the inventory that is in
            // use.
            this.itemHandler = LazyOptional.of(() -> new InvWrapper(this.inventory));

    }

    /**
     * Runs only on the server; it turns the slot 0 contents into flag bit 4, which is synced to
     * clients so both sides agree on m_6254_.
     */
    protected void updateContainerEquipment() {
        if (!this.m_9236_().m_5776_()) {
            if (!this.m_9236_().f_46443_) {
                this.setFlag(4, !this.inventory.m_8020_(0).m_41619_());
            }
            m_21409_(EquipmentSlot.CHEST, 0.0F);
        }
    }

    /**
     * Container listener: compares m_6254_ before and after the update and plays the saddle sound
     * only when the flag goes from off to on. The f_19797_ > 20 check keeps it quiet while a
     * freshly made or loaded mob fills its slots.
     */
    public void m_5757_(Container container) {
        boolean flag = this.m_6254_();
        this.updateContainerEquipment();
        if (this.f_19797_ > 20 && !flag && this.m_6254_()) {
            this.m_5496_(this.m_246265_(), 0.5F, 1.0F);
        }

    }

    public SoundEvent m_246265_() {
        return BravirenSounds.USE_SADDLE;
    }

    /**
     * Hands out the inventory wrapper only while m_6084_ is true and the handler has not been
     * invalidated; any other request goes to the parent.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        if (capability == ForgeCapabilities.ITEM_HANDLER && this.itemHandler != null && this.m_6084_()) {
            return this.itemHandler.cast();
        } else {
            return super.getCapability(capability, facing);
        }
    }

    /**
     * Clears the field before invalidating, so getCapability falls back to the parent at once.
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
     * Lower numbers take precedence. Attack and leap share priority 1 in the first selector, so
     * the mob fights before it breeds, follows food, follows a parent or wanders.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new ThornyTortoiseMeleeAttackGoal(this, 1.25D, true));
        this.f_21345_.m_25352_(1, new BravirenLeapAtTargetAndLookGoal(this, 0.4F));
        this.f_21345_.m_25352_(2, new ThornyTortoiseBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new BravirenAnimalChangeTemptGoal(this, 1.1D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(4, new BravirenAnimalChangeFollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // In the second selector, defending the owner ranks first, then retaliation, then players
        // accepted by m_21674_ (checked every 10 ticks), and last the anger reset.
        this.f_21346_.m_25352_(1, new BravirenHelpMobOwnerGoal(this, LivingEntity.class, false, false, (target) -> {
            return target instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(1, new BravirenAnimalOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new BravirenAnimalOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
    }
    /**
     * Base values for the mob; m_7105_ raises three of them on taming and puts them back to these
     * same numbers.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.18);
        builder = builder.m_22268_(Attributes.f_22276_, 60);
        builder = builder.m_22268_(Attributes.f_22284_, 20);
        builder = builder.m_22268_(Attributes.f_22282_, (double)0.0F);
        builder = builder.m_22268_(Attributes.f_22281_, (double)4.0F);
        builder = builder.m_22268_(Attributes.f_22277_, (double)20.0F);
        builder = builder.m_22268_(Attributes.f_22278_, (double)0.75F);

        return builder;
    }
    /**
     * Tamed: the three attributes rise from 60 to 75, 20 to 24 and 20 to 48, and health is filled
     * to 75. Untamed: the bases return to their defaults, but current health is not lowered here.
     */
    public void m_7105_(boolean tamed) {
        super.m_7105_(tamed);
        if (tamed) {
            this.m_21051_(Attributes.f_22276_).m_22100_(75.0);
            this.m_21153_(75.0F);
            this.m_21051_(Attributes.f_22284_).m_22100_(24.0);
            this.m_21051_(Attributes.f_22277_).m_22100_(48.0);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(60.0);
            this.m_21051_(Attributes.f_22284_).m_22100_(20.0);
            this.m_21051_(Attributes.f_22277_).m_22100_(20.0);
        }

    }

    /**
     * Plays the tortoise ambient sound only when m_20069_ and m_20096_ both hold and m_6162_ is
     * false; otherwise the parent's sound is used.
     */
    @Nullable
    protected SoundEvent m_7515_() {
        return this.m_20069_() && this.m_20096_() && !this.m_6162_() ?
                BravirenVillageSounds.THORNY_TORTOISE_AMBIENT : super.m_7515_();
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.THORNY_TORTOISE_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.THORNY_TORTOISE_DEATH;
    }

    /**
     * Fixed low volume, 0.15, for step sounds regardless of the block.
     */
    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(BravirenVillageSounds.THORNY_TORTOISE_WALK, 0.15F, 1.0F);
    }

    /**
     * Water never drowns this mob; every other fluid type follows the parent.
     */
    public boolean canDrownInFluidType(FluidType type) {
        if(type == ForgeMod.WATER_TYPE.get()){
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    /**
     * Before the parent resolves the hit, the server starts the attack animation with a tick of 6,
     * which m_8107_ counts down to 0 over six ticks before clearing the state. The attack sound
     * plays only if the hit landed and m_20067_ is false.
     */
    public boolean m_7327_(Entity target) {
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(6);
            this.setAnimationState("attack");
        }
        boolean flag = super.m_7327_(target);
        if (flag && !this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.THORNY_TORTOISE_ATTACK, 1.0F, 1.0F);
        }
        return flag;
    }
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    /**
     * If this parent has an owner UUID from m_21805_, the child gets the same owner and is tamed,
     * which also gives it the tamed stats from m_7105_. The other parent is ignored.
     */
    @Nullable
    public ThornyTortoiseEntity getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        ThornyTortoiseEntity turtle = (ThornyTortoiseEntity)((EntityType) BravirenVillageEntityType.THORNY_TORTOISE.get()).m_20615_(level);
        if (turtle != null) {
            UUID uuid = this.m_21805_();
            if (uuid != null) {
                turtle.m_21816_(uuid);
                turtle.m_7105_(true);
            }
        }
        return turtle;
    }
    /**
     * After the parent's handling, spawns three of Items.f_42355_ when m_6162_ is false and the
     * game rule f_46135_ is on.
     */
    protected void m_30232_() {
        super.m_30232_();
        if (!this.m_6162_() && this.m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
            this.m_20000_(Items.f_42355_, 3);
        }

    }

    /**
     * Age is set to -72000 for true and 0 for false.
     */
    public void m_6863_(boolean baby) {
        this.m_146762_(baby ? -72000 : 0);
    }

    /**
     * Fixed 1.8, halved to 0.9 when m_6162_ is true; the pose and dimensions are ignored.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        float f = 1.8F;
        return this.m_6162_() ? f / 2.0F : f;
    }

    /**
     * True only while there are no passengers.
     */
    public boolean m_6094_() {
        return !this.m_20160_();
    }

    /**
     * Places the rider at m_292590_ and adds the offset from m_6049_. At scale 1 that puts the
     * rider 0.5 below the point given by the dimension's f_20378_ value.
     */
    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        Vec3 vec3 = this.m_292590_(passenger);
        moveFunction.m_20372_(passenger, vec3.f_82479_, vec3.f_82480_ + this.m_6049_(this), vec3.f_82481_);
    }
    public float m_6049_(Entity entity) {
        return this.m_292595_(entity) * this.m_6134_();
    }

    protected float m_292595_(Entity entity) {
        return -0.5F;
    }
    /**
     * The offset vector is (0, f_20378_, 0). Rotating it about Y by the body angle leaves it
     * unchanged, so the seat sits straight above the position whatever the facing.
     */
    public Vec3 m_292590_(Entity entity) {
        return (new Vec3(this.m_292594_(entity, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * 0.017453292F))).m_82549_(this.m_20182_());
    }
    protected Vector3f m_292594_(Entity entity, EntityDimensions dimensions, float scale) {
        return new Vector3f(0.0F, dimensions.f_20378_, 0.0F);
    }

    public boolean m_6063_() {
        return false;
    }


    /**
     * Server-only timer step: max(-1, tick - 1) holds the idle value at -1, so the reset to state
     * 0 happens once, when the count reaches exactly 0.
     */
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if(this.getAnimTick() == 0 && !this.m_9236_().m_5776_()){
            setAnimationState(0);
        }
        // A new control is made every tick: the smooth swimming one with 0.2 speeds while the eye
        // is in water, and a plain MoveControl otherwise.
        if(this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())) {
            this.moveControls = new SmoothSwimmingMoveControl(this, 85, 10, 0.2f, 0.2F, true);
        }else {
            this.moveControls = new MoveControl(this);
        }
        this.f_21342_ = this.moveControls;

        // The && binds first: the mob hides when health is below one eighth of max and m_6060_ is
        // false, or whenever m_21825_ is true. At a max of 75 the limit is 9.375, so health 9
        // hides it.
        if (!this.m_9236_().m_5776_()) {
            this.setWithin(this.m_21223_() < this.m_21233_() / 8 && !this.m_6060_() || this.m_21825_());
        }

        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }

        // While hidden, each tick has a 1-in-600 chance (nextInt result equal to 1) to heal 3 if
        // f_20919_ is 0. The two 20-tick effects are reapplied each tick on the server, so they
        // last as long as the shell state.
        if (this.isWithin()) {
            if (this.f_19796_.m_188503_(600) == 1 && this.f_20919_ == 0) {
                this.m_5634_(3.0F);
            }
            if (!this.m_9236_().f_46443_) {
                this.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 20, 4, false, false), this);
                this.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 20, 2, false, false), this);
            }
        }

        // Entering the shell sets sitTick to 40, and the check below starts hideAnimationState in
        // that same tick. Leaving it starts the unhide animation, stops both hide states and sets
        // the timer to 0.
        if (this.isWithin() && sitTick <= 0) {
            this.sitTick = 40;
        } else if (!this.isWithin() && sitTick > 0) {
            this.unHideAnimationState.m_216977_(this.f_19797_);
            this.sitTick = 0;
            this.inHideAnimationState.m_216973_();
            this.hideAnimationState.m_216973_();
        }
        if(sitTick == 40) {
            this.hideAnimationState.m_216977_(this.f_19797_);
        }
        // Ten ticks after entering, at 30, the one-shot hide animation hands over to the looping
        // in-hide state.
        if(sitTick == 30) {
            this.hideAnimationState.m_216973_();
            this.inHideAnimationState.m_216977_(this.f_19797_);
        }

        // The count stops at 5 rather than 0, so sitTick stays above 0 while hidden, which both
        // stops the 40 reset from firing again and lets the exit branch see that the mob was
        // hiding.
        if (sitTick > 5) {
            sitTick--;
        }
        // When a player steers, horizontal movement of at least 0.003 on x or z in water nudges
        // vertical speed by the rider's m_146909_ value / 2 * -0.0035, but only while vertical
        // speed is within ±0.6. A value of 90 gives -0.1575, and -90 gives +0.1575.
        if(this.m_6688_() instanceof Player player){
            if(f_19790_ != m_20185_() || f_19792_ != m_20189_()){
                if(this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())) {
                    double d0 = Math.abs(m_20185_() - f_19790_);
                    double d1 = Math.abs(m_20189_() - f_19792_);
                    if(d0 >= 0.003 || d1 >= 0.003) {
                        if (m_20184_().f_82480_ < 0.6F && m_20184_().f_82480_ > -0.6F) {
                            float f = player.m_146909_();
                            m_20256_(m_20184_().m_82520_(0,f / 2 * -0.0035f, 0));
                        }
                    }
                }
            }
        }

    }

    /**
     * While hidden, three damage kinds (two by type, one by tag) make the mob invulnerable;
     * otherwise the parent decides.
     */
    public boolean m_6673_(DamageSource damageSource) {
        if(this.isWithin()){
            if(damageSource.m_276093_(DamageTypes.f_268585_) || damageSource.m_269533_(DamageTypeTags.f_268549_) || damageSource.m_276093_(DamageTypes.f_268469_)){
                return true;
            }
        }
        return super.m_6673_(damageSource);
    }

    /**
     * Hidden damage runs in this order: small hits of type f_268739_ (40 or less) are ignored,
     * then damage not tagged f_268745_ is quartered. Melee attackers within 8 blocks that
     * AttackFind allows as targets then take back a third of that amount, clamped to between 2 and
     * 40. The parent then receives amount / 4.
     */
    public boolean m_6469_(DamageSource damagesource, float amount) {
        // 检查伤害源是否应忽略或使用常规处理
        if (m_6673_(damagesource)) {
            return super.m_6469_(damagesource, amount);
        }

        if (this.isWithin()) {
            // 处理特殊伤害类型
            if (amount <= 40F &&
                    damagesource.m_276093_(DamageTypes.f_268739_)) {
                return false;
            }

            boolean needsReduction = !damagesource.m_269533_(DamageTypeTags.f_268745_);
            if (needsReduction) {
                amount /= 4.0F;
            }

            // Worked case: a 30 melee hit without the tag becomes 7.5, so the attacker takes 7.5 /
            // 3 = 2.5, and a 3 hit becomes 0.75, so the attacker takes the 2 floor.
            Entity entity = damagesource.m_7639_();
            if (entity instanceof LivingEntity livingEntity && !AttackFind.FindCanNotAttack(this, livingEntity) && this.m_20270_(livingEntity) < 8F) {
                float damages = Math.min(40, amount / 3);
                damages = Math.max(2, damages);
                if(EntityAndItemFind.isMeleeDamage(damagesource)) {
                    DamageSource source = this.m_9236_().m_269111_().m_269333_(this);
                    entity.m_6469_(source, damages);
                }
            }

            boolean isHurt = super.m_6469_(damagesource, amount / 4.0F);

            // A successful hit that leaves health below a third of max (25 at 75) moves the mob
            // from mode 1 to mode 2, passing the owner when the owner is a player.
            if (isHurt && this.m_21223_() < this.m_21233_() / 3 && this.getChangeType() == 1) {
                if(this.m_269323_() instanceof Player player) {
                    setChangeType(2, player);
                }else {
                    setChangeType(2);
                }
            }

            return isHurt;
        } else {
            // Outside the shell, damage goes to the parent in full, with the same switch from mode
            // 1 to mode 2.
            boolean isHurt = super.m_6469_(damagesource, amount);

            if (isHurt && this.m_21223_() < this.m_21233_() / 3 && this.getChangeType() == 1) {
                if(this.m_269323_() instanceof Player player) {
                    setChangeType(2, player);
                }else {
                    setChangeType(2);
                }
            }

            return isHurt;

        }
    }



    /**
     * On the client it only predicts the result: CONSUME when the server may act and PASS
     * otherwise. Only the m_21824_, not-crouching, m_6162_ case falls through to the full logic.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        itemstack.m_41720_();
        if (this.m_9236_().f_46443_) {
            boolean flag = this.m_21830_(player) || this.m_21824_() || this.m_6898_(itemstack) && !this.m_21824_() && !this.m_21660_();
            boolean flag1 = this.m_21824_() && !player.m_6144_() && this.m_6162_();
            if (!flag1) {
                return flag ? InteractionResult.CONSUME : InteractionResult.PASS;
            }
        }

        // With m_21824_ true and the player crouching, the parent gets the first try. If it does
        // not consume the action, or m_6162_ is true, the owner cycles the mode 1, 2, 3, 4 and
        // back to 1 (4 + 1 = 5 wraps to 1); the cycle is skipped while carrying passengers.
        if (this.m_21824_()) {
            if (player.m_6144_()) {
                InteractionResult interactionresult;
                if (!(interactionresult = super.m_6071_(player, hand)).m_19077_() || this.m_6162_()) {
                    if (this.m_21830_(player)) {
                        if (!this.m_20160_()) {
                            int changeType = this.getChangeType() + 1;
                            if(changeType > 4){
                                changeType = 1;
                            }
                            this.setChangeType(changeType, player);
                        }
                        return InteractionResult.SUCCESS;
                    } else {
                        return interactionresult;
                    }
                } else {
                    return interactionresult;
                }
            } else {
                // Food heals 5 only below max health and is used up unless the f_35937_ ability is
                // set; at full health the parent handles it.
                if (this.m_6898_(itemstack)) {
                    if (this.m_21223_() < this.m_21233_()) {
                        this.m_5634_(5.0F);
                        if (!player.m_150110_().f_35937_) {
                            itemstack.m_41774_(1);
                        }

                        this.m_146852_(GameEvent.f_157806_, this);
                        return InteractionResult.SUCCESS;
                    }

                    return super.m_6071_(player, hand);
                }

                // Mounting needs a non-food item, bit 4 set, no passengers, m_36341_ false on the
                // player and m_21827_ false on the mob. The ride starts only on the server;
                // otherwise the inventory screen opens.
                if (!this.m_6898_(itemstack) && this.m_6254_() && !this.m_20160_() && !player.m_36341_() && !this.m_21827_()) {
                    if (!this.m_9236_().f_46443_) {
                        player.m_20329_(this);
                    }

                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }

                this.m_213583_(player);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        } else if (this.m_6898_(itemstack) && !this.m_21660_()) {
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }
            if (this.f_19796_.m_188503_(64) == 1 && !ForgeEventFactory.onAnimalTame(this, player)) {
                this.m_21828_(player);
                this.f_21344_.m_26573_();
                this.m_6710_((LivingEntity)null);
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

    /**
     * The first passenger controls the mob only if it is a player and bit 4 is set; otherwise the
     * parent decides.
     */
    @Nullable
    public LivingEntity m_6688_() {
        Entity entity;
        if ((this.m_6254_() && (entity = this.m_146895_()) instanceof Player)) {
            return (Player)entity;
        } else {
            return super.m_6688_();
        }
    }


    public boolean isWithin() {
        return this.m_20088_().m_135370_(IS_WITHIN);
    }
    public void setWithin(boolean b) {
        this.m_20088_().m_135381_(IS_WITHIN, b);
    }

    /**
     * Sets or clears the given bits of the synced byte; with flag 4 a value of 0 becomes 4 and
     * clearing uses & ~4, so other bits stay as they are.
     */
    protected void setFlag(int flag, boolean set) {
        byte b0 = this.f_19804_.m_135370_(DATA_ID_FLAGS);
        if (set) {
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

    public boolean isArmor(ItemStack stack) {
        return false;
    }



    public void setAnimTick(int tick){
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }

    public int getAnimTick() {
        return (Integer) this.m_20088_().m_135370_(ANIM_TICK);
    }

    public void setAnimationState(String input){
        setAnimationState(getAnimationState(input));
    }
    public void setAnimationState(int id){
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }

    /**
     * Maps "attack" to 1 and any other name, null included, to 0, which matches the m_7350_
     * switch.
     */
    public int getAnimationState(String animation){
        if(Objects.equals(animation, "attack")) return 1;
        return 0;
    }
    /**
     * Only the attack state is listed, so stopAllAnimation and stopMostAnimation never touch the
     * hide states.
     */
    public List<AnimationState> getAllAnimations(){
        List<AnimationState> entries = new ArrayList<>();
        entries.add(attackAnimationState);
        return entries;
    }
    public void stopMostAnimation(AnimationState animation){
        for(AnimationState a : getAllAnimations()){
            if(a != animation) a.m_216973_();
        }
    }
    public void stopAllAnimation(){
        for(AnimationState a : getAllAnimations()){
            a.m_216973_();
        }
    }



    /**
     * Inventory slots are saved only when they are not empty, so load finds no key for an empty
     * slot; m_21678_ adds the anger data.
     */
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("AnimTick", this.getAnimTick());
        tag.m_128379_("Within", this.isWithin());
        tag.m_128405_("SitTick", this.sitTick);
        if (!this.inventory.m_8020_(0).m_41619_()) {
            tag.m_128365_("SaddleItem", this.inventory.m_8020_(0).m_41739_(new CompoundTag()));
        }
        if (!this.inventory.m_8020_(1).m_41619_()) {
            tag.m_128365_("ArmorItem", this.inventory.m_8020_(1).m_41739_(new CompoundTag()));
        }
        this.m_21678_(tag);
    }

    /**
     * Slot 0 is restored only if it holds Items.f_42450_, and slot 1 only if isArmor accepts it.
     * updateContainerEquipment runs last so flag 4 matches the restored slots.
     */
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setAnimTick(tag.m_128451_("AnimTick"));
        this.setWithin(tag.m_128471_("Within"));
        this.sitTick = tag.m_128451_("SitTick");
        if (tag.m_128425_("SaddleItem", 10)) {
            ItemStack itemstack = ItemStack.m_41712_(tag.m_128469_("SaddleItem"));
            if (itemstack.m_150930_(Items.f_42450_)) {
                this.inventory.m_6836_(0, itemstack);
            }
        }

        if (tag.m_128425_("ArmorItem", 10)) {
            ItemStack itemstack = ItemStack.m_41712_(tag.m_128469_("ArmorItem"));
            if (!itemstack.m_41619_() && this.isArmor(itemstack)) {
                this.inventory.m_6836_(1, itemstack);
            }
        }
        this.m_147285_(this.m_9236_(), tag);
        this.updateContainerEquipment();
    }

    /**
     * Defaults for the four synced values; the accessors must be defined here before any getter or
     * setter uses them.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(DATA_ID_FLAGS, (byte)0);
        this.m_20088_().m_135372_(IS_WITHIN, false);
    }


    /**
     * Only clients react to ANIM_STATE changes: 0 stops the listed animations, and 1 starts the
     * attack animation at the current tick and stops the rest.
     */
    public void m_7350_(EntityDataAccessor<?> accessor) {
        if (ANIM_STATE.equals(accessor)) {
            if(this.m_9236_().m_5776_()){
                int id = this.f_19804_.m_135370_(ANIM_STATE);
                switch (id){
                    case 0:
                        stopAllAnimation();
                        break;
                    case 1:
                        attackAnimationState.m_216982_(this.f_19797_);
                        stopMostAnimation(attackAnimationState);
                        break;
                    default:
                        break;
                }
            }
        }
        super.m_7350_(accessor);
    }

    /**
     * True only when m_6084_ holds, m_6162_ is false and m_21824_ holds.
     */
    public boolean m_6741_() {
        return this.m_6084_() && !this.m_6162_() && this.m_21824_();
    }

    /**
     * Drops each non-empty inventory stack unless EnchantmentHelper.m_44924_ holds for it.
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
     * Slot view: writes that fail the validator are refused and leave the slot as it is. Accepted
     * writes also refresh flag 4.
     */
    private SlotAccess createEquipmentSlotAccess(int slot, Predicate<ItemStack> validator) {
        return new SlotAccess() {
            public ItemStack m_142196_() {
                return ThornyTortoiseEntity.this.inventory.m_8020_(slot);
            }

            public boolean m_142104_(ItemStack stack) {
                if (!validator.test(stack)) {
                    return false;
                } else {
                    ThornyTortoiseEntity.this.inventory.m_6836_(slot, stack);
                    ThornyTortoiseEntity.this.updateContainerEquipment();
                    return true;
                }
            }
        };
    }
    /**
     * Indices are shifted by getAddNumber(), so index getAddNumber() maps to slot 0, which takes
     * an empty stack or Items.f_42450_. The next index maps to slot 1, which canWearArmor gates.
     * Other indices go through the 500-based mapping or the parent.
     */
    public SlotAccess m_141942_(int slotIndex) {
        int i = slotIndex - getAddNumber();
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

                return this.createEquipmentSlotAccess(i, (stack) -> stack.m_41619_() || this.isArmor(stack));
            }
        }

        int j = slotIndex - 500 + 2;
        return j >= 2 && j < this.inventory.m_6643_() ? SlotAccess.m_147292_(this.inventory, j) : super.m_141942_(slotIndex);
    }

    /**
     * True when the given container is not the current inventory, for example one replaced by
     * createInventory.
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
     * Puts a new Items.f_42450_ stack in slot 0; the container listener then updates flag 4 and
     * may play the saddle sound. The sound source is ignored.
     */
    public void m_5853_(@Nullable SoundSource soundSource) {
        this.inventory.m_6836_(0, new ItemStack(Items.f_42450_));
    }


    /**
     * Server only: opens the screen for a player when the mob has no passengers or the player is
     * one, and m_21824_ holds. Any other open menu is closed first.
     */
    public void m_213583_(Player player) {
        if (!this.m_9236_().f_46443_ && (!this.m_20160_() || this.m_20363_(player)) && this.m_21824_()) {
            if (player.f_36096_ != player.f_36095_) {
                player.m_6915_();
            }
            if(player instanceof ServerPlayer serverPlayer) {
                Main.openSuchInventoryGui(serverPlayer, this);
            }
        }
    }


    /**
     * When the facing is horizontal, tries each passenger pose against the corner offsets for that
     * facing. The first spot with a valid floor height where the passenger's box fits sets that
     * pose and becomes the exit. If none fits, or the facing is vertical, the parent's choice is
     * used.
     */
    public Vec3 m_7688_(LivingEntity passenger) {
        Direction direction = this.m_6374_();
        if (direction.m_122434_() == Direction.Axis.Y) {
            return super.m_7688_(passenger);
        } else {
            int[][] corners = DismountHelper.m_38467_(direction);
            BlockPos blockpos = this.m_20183_();
            BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
            ImmutableList<Pose> poses = passenger.m_7431_();
            UnmodifiableIterator poseIterator = poses.iterator();

            while(poseIterator.hasNext()) {
                Pose pose = (Pose) poseIterator.next();
                AABB aabb = passenger.m_21270_(pose);
                int[][] cornerList = corners;
                int cornerCount = corners.length;

                for(int index = 0; index < cornerCount; ++index) {
                    int[] corner = cornerList[index];
                    mutableBlockPos.m_122178_(blockpos.m_123341_() + corner[0], blockpos.m_123342_(), blockpos.m_123343_() + corner[1]);
                    double floorLevel = this.m_9236_().m_45573_(mutableBlockPos);
                    if (DismountHelper.m_38439_(floorLevel)) {
                        Vec3 vec3 = Vec3.m_82514_(mutableBlockPos, floorLevel);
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
     * Turns the mob to the rider's yaw with half the pitch and lines up body and head. A rider is
     * thrown off while the mob is in its shell.
     */
    protected void m_274498_(Player player, Vec3 vec3) {
        super.m_274498_(player, vec3);
        this.m_19915_(player.m_146908_(), player.m_146909_() * 0.5F);
        this.f_20883_ = this.f_20885_ = this.m_146908_();
        this.f_19859_ = this.f_20885_;
        if(this.isWithin()){
            player.m_8127_();
        }
    }

    /**
     * Always returns (0, 0, 1), whatever the input vector.
     */
    protected Vec3 m_274312_(Player player, Vec3 vec3) {
        return new Vec3(0.0F, 0.0F, 1.0F);
    }

    protected float m_245547_(Player player) {
        return (float) this.m_21133_(Attributes.f_22279_);
    }

    /**
     * Built from m_20192_ and m_20205_: values of 2.0 and 1.5 give (0, 1.2, 0.6).
     */
    public Vec3 m_7939_() {
        return new Vec3(0.0D, (double)(0.6F * this.m_20192_()), (double)(this.m_20205_() * 0.4F));
    }

    /**
     * Player-steered movement copies the rider's yaw and half its pitch. In water on the m_6109_
     * side, it moves itself: input is (rider f_20900_ / 2, 0, rider f_20902_), speed is damped by
     * 0.8 and the mob sinks 0.005 per tick. On land the same input goes to the parent.
     */
    public void m_7023_(Vec3 travelVector) {
        Entity passenger = m_20197_().isEmpty() ? null : (Entity) m_20197_().get(0);
        if (this.m_20160_() && this.m_6688_() instanceof Player) {
            this.m_146922_(passenger.m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_(passenger.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = passenger.m_146908_();
            this.f_20885_ = passenger.m_146908_();
            if (passenger instanceof LivingEntity) {
                LivingEntity passengerEntity = (LivingEntity) passenger;
                if (this.m_6109_() && this.m_20069_()) {
                    this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
                    float f = passengerEntity.f_20902_;
                    float f1 = passengerEntity.f_20900_ / 2.0F;
                    this.m_19920_(this.m_6113_(), new Vec3(f1, 0.0D, f));
                    this.m_6478_(MoverType.SELF, this.m_20184_());
                    this.m_20256_(this.m_20184_().m_82490_(0.8D));
                    this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
                } else {
                    this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
                    float f = passengerEntity.f_20902_;
                    float f1 = passengerEntity.f_20900_ / 2.0F;
                    super.m_7023_(new Vec3(f1, 0.0D, f));
                }
            }

            // Walk animation speed is the horizontal distance moved times 4, capped at 1, and
            // eased 40% toward that target. Moving 0.1 gives a target of 0.4, so a previous speed
            // of 0 becomes 0.16.
            double d1 = this.m_20185_() - this.f_19854_;
            double d0 = this.m_20189_() - this.f_19856_;
            float f2 = (float) Math.sqrt(d1 * d1 + d0 * d0) * 4.0F;
            if (f2 > 1.0F) {
                f2 = 1.0F;
            }
            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (f2 - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            this.m_267651_(true);
        } else if (this.m_6109_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.8D));
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(travelVector);
        }
    }


    /**
     * Draws a new anger time from PERSISTENT_ANGER_TIME using the mob's random source.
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


    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    /**
     * Delegates to getBreedOffspring, so every breeding route uses the owner inheritance there.
     */
    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return getBreedOffspring(level, mob);
    }
}
