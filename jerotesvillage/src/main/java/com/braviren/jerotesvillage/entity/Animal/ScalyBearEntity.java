/*
 * Implements a tamable bear mob that can be saddled and ridden, fights with four synced attack
 * animations, and switches between a scaled and an unscaled state that changes its damage intake
 * and the base of attribute f_22284_. On attack, server-side code writes ANIM_STATE and ANIM_TICK,
 * and m_8107_ counts ANIM_TICK down; the client reacts to ANIM_STATE changes in m_7350_ by
 * starting the matching AnimationState. A two-slot SimpleContainer holds the saddle, and each
 * change reaches m_5757_ as the container callback, which recomputes bit 4 of DATA_ID_FLAGS that
 * m_6254_ reads for riding and control. Feeding while m_6162_() is true tries to tame with odds
 * set by per-food counters that rise with each feeding and decay every tick. Brushing by the owner
 * strips the scales until m_8119_ counts scaleTick back up.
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
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeFollowParentGoal;
import com.braviren.jerotesvillage.init.BravirenVillageBiomes;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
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
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.item.BrushItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.joml.Vector3f;

public class ScalyBearEntity extends BaseTamableAnimalEntity implements NeutralMob, Saddleable, ArmorEntity, ContainerListener, HasCustomInventoryScreen {
    /**
     * Synced flag for the snow variant; m_6972_ scales the dimensions by 1.075 while it is set, so
     * setSnow refreshes size after each change.
     */
    private static final EntityDataAccessor<Boolean> IS_SNOW = SynchedEntityData.m_135353_(ScalyBearEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Synced flag for the unscaled state; while it is false the bear divides incoming damage by 2
     * or 4 and refuses two damage types outright.
     */
    private static final EntityDataAccessor<Boolean> NO_SCALE = SynchedEntityData.m_135353_(ScalyBearEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Client-side animation states. The four attack states are started from ANIM_STATE in m_7350_,
     * and the idle, sit and dance states by the per-tick logic in m_8107_.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState attack3AnimationState = new AnimationState();
    public AnimationState attack4AnimationState = new AnimationState();
    public AnimationState sitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();
    public AnimationState danceAnimationState = new AnimationState();
    /**
     * Holds 0 for no attack animation or 1 to 4 for attack1 to attack4, as mapped by
     * getAnimationState; ANIM_TICK counts the ticks until the server resets it to 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(ScalyBearEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(ScalyBearEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Bit field read and written through getFlag and setFlag; only the value 4, the saddle bit, is
     * used in this class.
     */
    private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.m_135353_(ScalyBearEntity.class, EntityDataSerializers.f_135027_);
    /**
     * Slot 0 holds the saddle and slot 1 the armor; createInventory replaces the whole container.
     */
    protected SimpleContainer inventory;
    /**
     * Forge item-handler view of inventory. createInventory rebuilds it and invalidateCaps clears
     * it.
     */
    private LazyOptional<?> itemHandler = null;

    public SimpleContainer inventory() { return inventory; }

    public ScalyBearEntity(EntityType<? extends ScalyBearEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(1.1F);
        createInventory();
        this.m_252801_();
    }

    @Override public boolean isWearingArmor() { return false; }

    @Override
    public boolean isWarBeastArmor() {
        return false;
    }

    @Override
    public boolean isGiantBeastArmor() {
        return false;
    }

    /**
     * Fixed at 2. Both createInventory and the slot-index checks in m_141942_ depend on this size.
     */
    public int getInventorySize() { return 2; }
    /**
     * Builds a fresh container and copies each non-empty stack from any previous container, up to
     * the smaller of the two sizes; with sizes 2 and 2, both slots are copied. This entity, a
     * ContainerListener, is passed to the old container's m_19181_ and to the new one's m_19164_,
     * so change callbacks follow the live container. The item handler is then rebuilt to wrap the
     * new container.
     */
    protected void createInventory() {
        SimpleContainer oldInventory = this.inventory;
        this.inventory = new SimpleContainer(this.getInventorySize());
        if (oldInventory != null) {
            oldInventory.m_19181_(this);
            int i = Math.min(oldInventory.m_6643_(), this.inventory.m_6643_());

            for(int j = 0; j < i; ++j) {
                ItemStack itemStack = oldInventory.m_8020_(j);
                if (!itemStack.m_41619_()) {
                    this.inventory.m_6836_(j, itemStack.m_41777_());
                }
            }
        }

        this.inventory.m_19164_(this);
        this.updateContainerEquipment();
        this.itemHandler = LazyOptional.of(() -> new InvWrapper(inventory));
    }

    /**
     * Recomputes the saddle bit from slot 0: a non-empty slot sets bit 4 and an empty one clears
     * it. The flag is written only where both m_5776_() and f_46443_ are false, and the synced
     * data carries it to the other side.
     */
    public void updateContainerEquipment() {
        if (this.m_9236_().m_5776_()) return;
        if (!this.m_9236_().f_46443_) {
            this.setFlag(4, !this.inventory.m_8020_(0).m_41619_());
        }
        this.m_21409_(EquipmentSlot.CHEST, 0.0F);
    }

    /**
     * Container-change callback. It compares the saddle bit before and after the update and plays
     * the saddle sound only on a false-to-true change once f_19797_ is above 20. Removing a
     * saddle, or any change in the first 20 ticks, stays silent.
     */
    public void m_5757_(Container container) {
        boolean wasSaddled = this.m_6254_();
        this.updateContainerEquipment();
        if (this.f_19797_ > 20 && !wasSaddled && this.m_6254_()) {
            this.m_5496_(this.m_246265_(), 0.5F, 1.0F);
        }
    }

    public SoundEvent m_246265_() { return BravirenSounds.USE_SADDLE; }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        // The item handler is exposed only while itemHandler is non-null and m_6084_() is true;
        // otherwise the request falls through to super.
        return capability == ForgeCapabilities.ITEM_HANDLER && itemHandler != null && this.m_6084_() ? itemHandler.cast() : super.getCapability(capability, facing);
    }
    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        if (itemHandler != null) {
            // The field is cleared before the handler is invalidated, so no later getCapability
            // call can return the invalidated handler.
            LazyOptional<?> oldHandler = itemHandler;
            itemHandler = null;
            oldHandler.invalidate();
        }
    }

    /**
     * These base values must agree with the setters that overwrite them later. 60 and 11 match the
     * untamed branch of m_7105_, and 15 matches setNoScale(false). Changing one without the other
     * makes a freshly spawned bear differ from a reloaded or untamed one.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.28);
        builder = builder.m_22268_(Attributes.f_22276_, (double)60.0F);
        builder = builder.m_22268_(Attributes.f_22284_, (double)15.0F);
        builder = builder.m_22268_(Attributes.f_22282_, 0.3);
        builder = builder.m_22268_(Attributes.f_22281_, (double)11.0F);
        builder = builder.m_22268_(Attributes.f_22277_, (double)20.0F);
        builder = builder.m_22268_(Attributes.f_22278_, 0.7);
        return builder;
    }
    @Override
    protected void m_8099_() {
        // Goals with lower priority numbers win. Melee attack and panic share priority 1, and
        // follow-parent and random stroll share priority 5.
        super.m_8099_();
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(1, new BravirenAnimalMeleeAttackGoal(this, 1.6, true));
        f_21345_.m_25352_(1, new BravirenAnimalPanicGoal(this, 1.3));
        f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1));
        f_21345_.m_25352_(5, new BravirenAnimalChangeFollowParentGoal(this, 1.1));
        f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // Target goals run from priority 1 to 5: the helper and owner-based goals at 1 and 2, the
        // two inner-class goals at 2, player targeting filtered by m_21674_ at 3, and
        // ResetUniversalAngerTargetGoal at 5.
        this.f_21346_.m_25352_(1, new BravirenHelpMobOwnerGoal<>(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(1, new AnimalOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new AnimalOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(2, new ScalyBearHurtByTargetGoal());
        this.f_21346_.m_25352_(2, new ScalyBearAttackPlayersGoal());
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(5, new ResetUniversalAngerTargetGoal<>(this, false));
    }
    /**
     * Retaliation goal. When this bear's m_6162_() is true, m_8056_ calls m_26047_ and then
     * m_8041_ right after starting, so the goal ends within the same call. m_5766_ passes the
     * target on only to ScalyBearEntity mobs whose m_6162_() is false.
     */
    class ScalyBearHurtByTargetGoal extends HurtByTargetGoal {
        public ScalyBearHurtByTargetGoal() {
            super(ScalyBearEntity.this);
        }

        public void m_8056_() {
            super.m_8056_();
            if (ScalyBearEntity.this.m_6162_()) {
                this.m_26047_();
                this.m_8041_();
            }
        }

        protected void m_5766_(Mob mob, LivingEntity target) {
            if (mob instanceof ScalyBearEntity && !mob.m_6162_()) {
                super.m_5766_(mob, target);
            }
        }
    }
    /**
     * Targets players only if a ScalyBearEntity with m_6162_() true and m_21824_() false is inside
     * this bear's box grown by 8 horizontally and 4 vertically. The searching bear can't count
     * itself, because the method already returned false when its own m_6162_() is true.
     */
    class ScalyBearAttackPlayersGoal extends NearestAttackableTargetGoal<Player> {
        public ScalyBearAttackPlayersGoal() {
            super(ScalyBearEntity.this, Player.class, 20, true, true, null);
        }

        public boolean m_8036_() {
            if (ScalyBearEntity.this.m_6162_()) {
                return false;
            } else {
                if (super.m_8036_()) {
                    List<ScalyBearEntity> list = ScalyBearEntity.this.m_9236_().m_45976_(ScalyBearEntity.class, ScalyBearEntity.this.m_20191_().m_82377_(8.0D, 4.0D, 8.0D));

                    for(ScalyBearEntity bear : list) {
                        if (bear.m_6162_() && !bear.m_21824_()) {
                            return true;
                        }
                    }
                }

                return false;
            }
        }

        /**
         * Halves the distance the base goal uses for finding and keeping a target; a base value of
         * 20 becomes 10.
         */
        protected double m_7623_() {
            return super.m_7623_() * 0.5D;
        }
    }
    @Override
    protected SoundEvent m_7515_() {
        if (this.m_6162_()) {
            return BravirenVillageSounds.SCALY_BEAR_BABY_AMBIENT;
        }
        return BravirenVillageSounds.SCALY_BEAR_AMBIENT;
    }
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.SCALY_BEAR_HURT;
    }
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.SCALY_BEAR_DEATH;
    }
    @Override
    protected void m_7355_(BlockPos position, BlockState block){
        // Always plays the custom walk sound at volume 0.15, whatever block is stepped on.
        m_5496_(BravirenVillageSounds.SCALY_BEAR_WALK, 0.15F, 1.0F);
    }

    public int m_8100_() {
        return 600;
    }
    public boolean m_6094_() {
        return !this.m_20160_();
    }
    /**
     * Places the rider at the point from m_292590_, shifted by m_6049_, which is -0.35 times
     * m_6134_(); at a scale of 1.0 the rider sits 0.35 below that point.
     */
    protected void m_19956_(Entity passenger, Entity.MoveFunction callback) {
        Vec3 vec3 = this.m_292590_(passenger);
        callback.m_20372_(passenger, vec3.f_82479_, vec3.f_82480_ + this.m_6049_(this), vec3.f_82481_);
    }
    public float m_6049_(Entity passenger) {
        return this.m_292595_(passenger) * this.m_6134_();
    }
    protected float m_292595_(Entity passenger) {
        return -0.35F;
    }
    /**
     * Takes the local offset from m_292594_, rotates it about Y by minus f_20883_ converted to
     * radians, and adds the entity position. With the current offset of (0, f_20378_, 0) the
     * rotation has no effect; it matters only if m_292594_ returns a non-zero x or z.
     */
    public Vec3 m_292590_(Entity passenger) {
        return new Vec3(this.m_292594_(passenger, this.m_6972_(this.m_20089_()), this.m_6134_())
                .rotateY(-this.f_20883_ * (float) (Math.PI / 180.0)))
                .m_82549_(this.m_20182_());
    }
    protected Vector3f m_292594_(Entity passenger, EntityDimensions dimensions, float yRot) {
        return new Vector3f(0.0F, dimensions.f_20378_, 0.0F);
    }

    /**
     * Accepts any stack whose item returns true from m_41472_(). This single check gates both
     * healing and the taming attempt in m_6071_.
     */
    public boolean m_6898_(ItemStack itemStack) {
        Item item = itemStack.m_41720_();
        return item.m_41472_();
    }
    @Nullable
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        ScalyBearEntity scalyBear = BravirenVillageEntityType.SCALY_BEAR.get().m_20615_(serverLevel);
        UUID uuid;
        if (scalyBear != null && (uuid = this.m_21805_()) != null) {
            scalyBear.m_21816_(uuid);
            scalyBear.m_7105_(true);
            if(ageableMob instanceof ScalyBearEntity scalyBearEntity){
                if(this.f_19796_.m_188499_()){
                    scalyBear.setSnow(isSnow());
                }else{
                    scalyBear.setSnow(scalyBearEntity.isSnow());
                }
            }else{
                scalyBear.setSnow(this.isSnow());
            }
        }else if (scalyBear != null) {
            if(ageableMob instanceof ScalyBearEntity scalyBearEntity){
                if(this.f_19796_.m_188499_()){
                    scalyBear.setSnow(isSnow());
                }else{
                    scalyBear.setSnow(scalyBearEntity.isSnow());
                }
            }else{
                scalyBear.setSnow(this.isSnow());
            }
        }
        return scalyBear;

    }

    /**
     * Adds 2 hair and 2 scale items after super's drops, but only when m_6162_() is false,
     * m_21824_() is true and game rule f_46135_ is on.
     */
    protected void m_30232_() {
        super.m_30232_();
        if (!this.m_6162_() && this.m_21824_() && this.m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
            this.m_20000_(BravirenVillageItems.SCALY_BEAR_HAIR.get(), 2);
            this.m_20000_(BravirenVillageItems.SCALY_BEAR_SCALE.get(), 2);
        }

    }
    /**
     * true sets the age 42000 ticks below grown, which is 35 minutes at 20 ticks per second since
     * AgeableMob counts age up by one each tick; false sets it to 0.
     */
    public void m_6863_(boolean baby) {
        this.m_146762_(baby ? -42000 : 0);
    }
    public boolean m_6741_() {
        return this.m_6084_() && !this.m_6162_() && this.m_21824_();
    }
    /**
     * Reads the saddle bit that updateContainerEquipment keeps in step with inventory slot 0.
     */
    public boolean m_6254_() {
        return this.getFlag(4);
    }
    /**
     * With a Player in control (m_6688_ returns one only while saddled), the bear copies the first
     * passenger's yaw and half its pitch. It then moves with the passenger's f_20902_ as forward
     * input and half of f_20900_ as sideways input, at the speed of attribute f_22279_.
     */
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
                this.m_7910_((float)this.m_21133_(Attributes.f_22279_));
                float f = passenger.f_20902_;
                float f1 = passenger.f_20900_ / 2.0F;

                super.m_7023_(new Vec3(f1, 0.0D, f));
            }

            // Walk animation speed eases toward four times the horizontal distance moved this
            // tick, capped at 1, closing 40% of the gap each tick. Moving 0.1 blocks gives a
            // target of 0.4, so a speed of 0 becomes 0.16, then 0.256 on the next tick.
            double d1 = this.m_20185_() - this.f_19854_;
            double d0 = this.m_20189_() - this.f_19856_;
            float f2 = (float)Math.sqrt(d1 * d1 + d0 * d0) * 4.0F;
            if (f2 > 1.0F) {
                f2 = 1.0F;
            }

            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (f2 - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            this.m_267651_(true);
        } else {
            super.m_7023_(dir);
        }

    }
    /**
     * Stores the jukebox position and dance state. m_8107_ clears both once the position is more
     * than 12 blocks away or no longer holds Blocks.f_50131_.
     */
    public void m_6818_(BlockPos pos, boolean isDancing) {
        this.jukebox = pos;
        this.dance = isDancing;
    }
    /**
     * Snow bears get 1.075 times the base dimensions, so a 1.0 by 1.0 box becomes 1.075 by 1.075;
     * the anonymous holder only carries the factor.
     */
    public EntityDimensions m_6972_(Pose pose) {
        var ref = new Object() { float b = 1.0F; };
        if(isSnow()){
            ref.b = 1.075F;
        }
        return super.m_6972_(pose).m_20388_(ref.b);
    }
    public boolean isDance() {
        return dance;
    }
    /**
     * Attack reach box. When riding, it spans the horizontal union of this box and the vehicle's
     * box but keeps this bear's own heights. It then grows by sqrt(2.04) - 0.6, about 0.828, on
     * each horizontal side, and by 0.15 on every side, for a horizontal margin of about 0.978 and
     * a vertical one of 0.15.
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
        return aabb.m_82377_(Math.sqrt(2.04F) - (double)0.6F, 0.0D, Math.sqrt(2.04F) - (double)0.6F).m_82377_(0.15D,0.15D,0.15D);
    }
    /**
     * A target is in reach when its box overlaps the box from m_292684_.
     */
    public boolean m_217066_(LivingEntity livingEntity) {
        return this.m_292684_().m_82381_(livingEntity.m_20191_());
    }
    /**
     * Counts down from 20 while dancing; at 0 the next tick restarts the dance animation.
     */
    private int danceTick = 0;
    private boolean dance;
    @Nullable
    private BlockPos jukebox;

    /**
     * Drives the sit sequence: 40 when it starts, held at 5 while sitting, and 0 after standing
     * up.
     */
    private int sitTick = 0;
    /**
     * Ticks left before the attack sound may play again.
     */
    private int warningSoundTick;
    /**
     * Starts at 36000, the full regrowth value, so a new bear has its scales; brushing resets it
     * to 0.
     */
    private int scaleTick = 36000;
    /**
     * Taming-odds counters, one per food group. The initial values are also the floors that
     * m_8107_ decays back toward, and 128 is their ceiling.
     */
    private double honeyLike = 12D;
    private double meatLike = 32D;
    private double fishLike = 32D;
    private double otherLike = 64D;

    public boolean isNoScale() {
        return this.m_20088_().m_135370_(NO_SCALE);
    }
    /**
     * Also sets the base of attribute f_22284_: 5 while unscaled and 15 with scales, the latter
     * matching createAttributes.
     */
    public void setNoScale(boolean bl) {
        this.m_20088_().m_135381_(NO_SCALE, bl);
        if(bl){
            this.m_21051_(Attributes.f_22284_).m_22100_(5.0D);
        }else {
            this.m_21051_(Attributes.f_22284_).m_22100_(15.0D);
        }
    }
    public boolean isSnow() {
        return this.m_20088_().m_135370_(IS_SNOW);
    }
    /**
     * The snow flag feeds m_6972_, so m_6210_ follows every change to apply the new size.
     */
    public void setSnow(boolean bl) {
        this.m_20088_().m_135381_(IS_SNOW, bl);
        this.m_6210_();
    }
    /**
     * Taming raises f_22276_ to 75, passes 75 to m_21153_ and raises f_22281_ to 14. Untaming
     * restores 60 and 11 but does not call m_21153_.
     */
    public void m_7105_(boolean tame) {
        super.m_7105_(tame);
        if (tame) {
            this.m_21051_(Attributes.f_22276_).m_22100_(75.0D);
            this.m_21153_(75.0F);
            this.m_21051_(Attributes.f_22281_).m_22100_(14.0D);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(60.0D);
            this.m_21051_(Attributes.f_22281_).m_22100_(11.0D);
        }
    }
    /**
     * Treats flag as a bit mask and leaves other bits alone. With flags at 0, setFlag(4, true)
     * stores 4 and setFlag(4, false) stores 0 again.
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
        return ((byte)this.f_19804_.m_135370_(DATA_ID_FLAGS) & flag) != 0;
    }
    public ItemStack getArmor() {
        return this.m_6844_(EquipmentSlot.CHEST);
    }
    public boolean isArmor(ItemStack itemStack) {return false;}
    public void setAnimTick(int data) { this.m_20088_().m_135381_(ANIM_TICK, data); }
    public int getAnimTick() { return this.m_20088_().m_135370_(ANIM_TICK); }

    public void setAnimationState(String animationStateIn) { this.setAnimationState(getAnimationState(animationStateIn)); }
    public void setAnimationState(int id) { this.f_19804_.m_135381_(ANIM_STATE, id); }
    /**
     * Unknown names, including null, map to 0, which m_7350_ treats as stop-all.
     */
    public int getAnimationState(String animationStateIn) {
        if(Objects.equals(animationStateIn, "attack1")) {
            return 1;
        } else if(Objects.equals(animationStateIn, "attack2")) {
            return 2;
        } else if(Objects.equals(animationStateIn, "attack3")) {
            return 3;
        } else if(Objects.equals(animationStateIn, "attack4")) {
            return 4;
        } else {
            return 0;
        }
    }
    /**
     * Only the four attack states are listed, so stopMostAnimation and stopAllAnimation leave the
     * idle, sit and dance states untouched.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(this.attack1AnimationState);
        list.add(this.attack2AnimationState);
        list.add(this.attack3AnimationState);
        list.add(this.attack4AnimationState);
        return list;
    }
    public void stopMostAnimation(AnimationState exception) {
        for (AnimationState state : getAllAnimations()) {
            if(state == exception) continue;
            state.m_216973_();
        }
    }
    public void stopAllAnimation() {
        for (AnimationState state : getAllAnimations()) {
            state.m_216973_();
        }
    }
    /**
     * Slot 0 and slot 1 stacks are written only when non-empty, so a missing key on load means an
     * empty slot.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        compoundTag.m_128379_("Dance", this.dance);
        compoundTag.m_128405_("DanceTick", this.danceTick);
        compoundTag.m_128405_("SitTick", this.sitTick);
        compoundTag.m_128405_("WarningSoundTick", this.warningSoundTick);
        compoundTag.m_128405_("ScaleTick", this.scaleTick);
        compoundTag.m_128347_("HoneyLike", this.honeyLike);
        compoundTag.m_128347_("MeatLike", this.meatLike);
        compoundTag.m_128347_("FishLike", this.fishLike);
        compoundTag.m_128347_("OtherLike", this.otherLike);
        compoundTag.m_128379_("IsNoScale", this.isNoScale());
        compoundTag.m_128379_("IsSnow", this.isSnow());
        if (!this.inventory.m_8020_(0).m_41619_()) {
            compoundTag.m_128365_("SaddleItem", this.inventory.m_8020_(0).m_41739_(new CompoundTag()));
        }
        if (!this.inventory.m_8020_(1).m_41619_()) {
            compoundTag.m_128365_("ArmorItem", this.inventory.m_8020_(1).m_41739_(new CompoundTag()));
        }
        this.m_21678_(compoundTag);
    }
    /**
     * Keys absent from the tag read as 0 or false, so loaded values replace the field
     * initializers. The saddle stack is restored only if it matches Items.f_42450_, and the armor
     * stack only if isArmor accepts it, which in this class returns false.
     * updateContainerEquipment runs last so the saddle bit matches the restored slot 0.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        this.dance = compoundTag.m_128471_("Dance");
        this.danceTick = compoundTag.m_128451_("DanceTick");
        this.sitTick = compoundTag.m_128451_("SitTick");
        this.warningSoundTick = compoundTag.m_128451_("WarningSoundTick");
        this.scaleTick = compoundTag.m_128451_("ScaleTick");
        this.honeyLike = compoundTag.m_128459_("HoneyLike");
        this.meatLike = compoundTag.m_128459_("MeatLike");
        this.fishLike = compoundTag.m_128459_("FishLike");
        this.otherLike = compoundTag.m_128459_("OtherLike");
        this.setNoScale(compoundTag.m_128471_("IsNoScale"));
        this.setSnow(compoundTag.m_128471_("IsSnow"));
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
        this.updateContainerEquipment();
    }
    /**
     * Registers synced defaults: no animation, tick 0, scaled, not snow, and no flag bits set.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(NO_SCALE, false);
        this.m_20088_().m_135372_(IS_SNOW, false);
        this.m_20088_().m_135372_(DATA_ID_FLAGS, (byte)0);
    }
    /**
     * Switches animations only on the side where m_5776_() is true. Values 1 to 4 start the
     * matching attack state at the current f_19797_ and stop the other three, so at most one
     * attack state runs at a time. Values outside 0 to 4 change nothing.
     */
    public void m_7350_(EntityDataAccessor<?> accessor) {
        if (ANIM_STATE.equals(accessor) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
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
            }
        }
        super.m_7350_(accessor);
    }
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        Item item = itemStack.m_41720_();
        // Early answer: CONSUME when the click can matter (owner, tamed, or food on an untamed
        // bear with m_21660_() false), otherwise PASS.
        if (this.m_9236_().f_46443_) {
            boolean flag = this.m_21830_(player) || this.m_21824_() || this.m_6898_(itemStack) && !this.m_21824_() && !this.m_21660_();
            boolean flag1 = this.m_21824_() && !player.m_6144_() && this.m_6162_();
            if (!flag1) {
                return flag ? InteractionResult.CONSUME : InteractionResult.PASS;
            }
        }
        int FoodUse;
        if (this.m_21824_()) {
            if (player.m_6144_()) {
                InteractionResult interactionResult = super.m_6071_(player, hand);
                // A sneak-click by the owner, when super did not succeed or m_6162_() is true,
                // cycles the change type 1, 2, 3, 4 and back to 1 (4 + 1 = 5 wraps to 1). While
                // m_20160_() is true the type is left as is, but SUCCESS is still returned.
                if ((!interactionResult.m_19077_() || this.m_6162_()) && this.m_21830_(player)) {
                    if (!m_20160_()) {
                        int type = this.getChangeType() + 1;
                        if (type > 4) {
                            type = 1;
                        }
                        this.setChangeType(type, player);
                    }
                    return InteractionResult.SUCCESS;
                } else {
                    return interactionResult;
                }
            } else {
                // Food heals 4 only when health is below max, using up one item unless f_35937_ is
                // set; at full health the click goes to super instead.
                if (this.m_6898_(itemStack)) {
                    if (this.m_21223_() < this.m_21233_()) {
                        this.m_5634_(4.0F);
                        if (!player.m_150110_().f_35937_) {
                            itemStack.m_41774_(1);
                        }
                        this.m_146852_(GameEvent.f_157806_, this);
                        return InteractionResult.SUCCESS;
                    }
                    return super.m_6071_(player, hand);
                }
                // Brushing by the owner works only on a scaled bear. It marks the bear unscaled,
                // restarts scaleTick at 0 and gives one scale item and one hair item, dropping any
                // that doesn't fit in the player's inventory. An unscaled bear falls through to
                // the later checks.
                if(this.m_21830_(player) && m_21830_(player) && item instanceof BrushItem){
                    if(!this.isNoScale()){
                        this.setNoScale(true);
                        this.scaleTick = 0;
                        this.m_9236_().m_6269_(null, this, SoundEvents.f_276624_, player.m_5720_(), 1.0F, 1.0F);
                        this.m_9236_().m_6269_(null, this, SoundEvents.f_144242_, this.m_5720_(), 1.0F, 1.0F);
                        ItemStack scaleItem = new ItemStack(BravirenVillageItems.SCALY_BEAR_SCALE.get(), 1);
                        ItemStack hairItem = new ItemStack(BravirenVillageItems.SCALY_BEAR_HAIR.get(), 1);
                        if(!player.m_150109_().m_36054_(scaleItem)){
                            player.m_36176_(scaleItem, false);
                        }
                        if(!player.m_150109_().m_36054_(hairItem)){
                            player.m_36176_(hairItem, false);
                        }
                        return InteractionResult.SUCCESS;
                    }
                }
                // Mounting needs a saddled bear with m_20160_() false, a non-food item, and both
                // m_36341_() on the player and m_21827_() false; the player mounts only where
                // f_46443_ is false.
                if (!this.m_6898_(itemStack) && this.m_6254_() && !this.m_20160_() && !player.m_36341_() && !this.m_21827_()) {
                    if (!this.m_9236_().f_46443_) {
                        player.m_20329_(this);
                    }
                    return InteractionResult.m_19078_(this.m_9236_().f_46443_);
                }
                // Any other click by a tamed, non-sneaking player tries to open the inventory
                // screen.
                this.m_213583_(player);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }

        if (!this.m_6898_(itemStack)) {
            return super.m_6071_(player, hand);
        }

        // Taming by food uses the item, reads the counter for its food group, raises that counter
        // by 1, and succeeds only if a random int below the truncated counter equals 1. With
        // honeyLike at 12 the chance is 1 in 12, and the next honey try has 1 in 13. A success
        // that ForgeEventFactory.onAnimalTame does not cancel sets the owner, stops navigation,
        // clears the target, sets change type 1 and broadcasts entity event 7; a failure
        // broadcasts event 6.
        if(!this.m_21660_() && this.m_6162_()) {
            if (!player.m_150110_().f_35937_) {
                itemStack.m_41774_(1);
            }
            FoodUse = 1;
            if (itemStack.m_41720_() == Items.f_42787_ ||
                    itemStack.m_41720_() == Items.f_42788_ ||
                    itemStack.m_41720_() == Items.f_42784_ ||
                    itemStack.m_41720_() == Items.f_42789_) {
                FoodUse = (int) this.honeyLike;
                this.honeyLike = this.honeyLike + 1;
            } else if (itemStack.m_204117_(ItemTags.f_13156_)) {
                FoodUse = (int) this.fishLike;
                this.fishLike = this.fishLike + 1;
            } else if (itemStack.m_41720_().m_41473_().m_38746_()) {
                FoodUse = (int) this.meatLike;
                this.meatLike = this.meatLike + 1;
            } else {
                FoodUse = (int) this.otherLike;
                this.otherLike = this.otherLike + 1;
            }
            FoodUse = this.f_19796_.m_188503_(FoodUse);
            if (FoodUse == 1 && !ForgeEventFactory.onAnimalTame(this, player)) {
                this.m_21828_(player);
                this.f_21344_.m_26573_();
                this.m_6710_((LivingEntity)null);
                this.setChangeType(1, player);
                this.m_9236_().m_7605_(this, (byte)7);
            } else {
                this.m_9236_().m_7605_(this, (byte)6);
            }
            return InteractionResult.SUCCESS;
        } else{
            // Food offered to an untamed bear with m_6162_() false or m_21660_() true is refused
            // with PASS.
            return InteractionResult.PASS;
        }
    }
    @Override
    public void m_8119_() {
        super.m_8119_();
        // Scales grow back 36000 ticks after brushing. If health is still under a third when the
        // timer ends, scaleTick stays at 36000 and NO_SCALE stays set until health is back at a
        // third.
        if(this.isNoScale()){
            if(this.scaleTick < 36000) this.scaleTick += 1;
            if(this.scaleTick >= 36000 && this.m_21223_() >= this.m_21233_() / 3.0F) this.setNoScale(false);
        }

    }

    /**
     * Per-tick update. The m_21666_ call runs only where f_46443_ is false, and the ANIM_TICK
     * countdown only where m_5776_() is false; the animation-state, counter and timer logic below
     * runs on every call.
     */
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
        if(!this.m_9236_().m_5776_()) {
            // ANIM_TICK counts down to 0, where the state resets to 0, then rests at -1 so the
            // reset is not repeated. An attack that sets 10 resets its animation 10 ticks later.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if(this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }
        // Dropping below a third of max health strips the scales without touching scaleTick, so a
        // running regrowth timer keeps counting; at a max of 75 the threshold is 25.
        if(this.m_21223_() < this.m_21233_() / 3.0F){
            this.setNoScale(true);
        }
        if (this.jukebox == null || !this.jukebox.m_203195_(this.m_20182_(), 12.0D) || !this.m_9236_().m_8055_(this.jukebox).m_60713_(Blocks.f_50131_)) {
            this.dance = false;
            this.jukebox = null;
        }
        // While dancing, the dance animation restarts every 20 ticks and all three sit animations
        // are stopped.
        if(this.isDance()){
            if(this.danceTick <= 0){
                this.danceTick = 20;
                this.danceAnimationState.m_216977_(this.f_19797_);
                this.sitAnimationState.m_216973_();
                this.stopSitAnimationState.m_216973_();
                this.toSitAnimationState.m_216973_();
            }
        }else{
            this.danceAnimationState.m_216973_();
            this.danceTick = 0;
        }
        if(this.danceTick > 0) this.danceTick -= 1;
        // Each counter above its floor loses 0.0025 per tick and is capped at 128. Four honey
        // feedings raise honeyLike from 12 to 16, and it decays back in 4 / 0.0025 = 1600 ticks.
        if(this.honeyLike > 12) this.honeyLike -= 0.0025D;
        if(this.honeyLike > 128) this.honeyLike = 128;
        if(this.meatLike > 32) this.meatLike -= 0.0025D;
        if(this.meatLike > 128) this.meatLike = 128;
        if(this.fishLike > 32) this.fishLike -= 0.0025D;
        if(this.fishLike > 128) this.fishLike = 128;
        if(this.otherLike > 64) this.otherLike -= 0.0025D;
        if(this.otherLike > 128) this.otherLike = 128;
        if (this.warningSoundTick > 0) this.warningSoundTick -= 1;
        if(this.m_21825_()){
            this.idleAnimationState.m_216973_();
        }else{
            this.sitAnimationState.m_216973_();
        }
        // Sitting starts a 40-tick sequence: the to-sit animation at 40, then the sit loop from
        // 30. The count then holds at 5, which keeps it above 0 so the sequence doesn't restart
        // while the bear still sits. Standing up with sitTick above 0 plays the stop-sit animation
        // once and resets the count to 0.
        if(this.m_21825_() && this.sitTick <= 0 && !this.isDance()){
            this.sitTick = 40;
        }
        if(!this.m_21825_() && this.sitTick > 0){
            this.stopSitAnimationState.m_216977_(this.f_19797_);
            this.sitTick = 0;
            this.sitAnimationState.m_216973_();
            this.toSitAnimationState.m_216973_();
        }
        if(this.m_6084_()) this.idleAnimationState.m_216982_(this.f_19797_);
        if(this.sitTick == 40) this.toSitAnimationState.m_216977_(this.f_19797_);
        if(this.sitTick == 30) {
            this.toSitAnimationState.m_216973_();
            this.sitAnimationState.m_216977_(this.f_19797_);
        }
        if(this.sitTick > 5) this.sitTick -= 1;
    }
    /**
     * When not dancing, and only where m_5776_() is false, picks an attack animation from a random
     * int below 30. 21 to 29 (9 in 30) give attack1 for 10 ticks, or attack2 for 9 ticks when
     * m_20160_() is true; 11 to 20 (10 in 30) give attack4, and 0 to 10 (11 in 30) give attack3,
     * both for 9 ticks.
     */
    public boolean m_7327_(Entity entity) {
        if(!this.isDance() && !this.m_9236_().m_5776_()) {
            int attackRandom = this.m_217043_().m_188503_(30);
            if (attackRandom > 20) {
                if(this.m_20160_()) {
                    this.setAnimTick(9);
                    this.setAnimationState("attack2");
                } else {
                    this.setAnimTick(10);
                    this.setAnimationState("attack1");
                }
            }
            else if (attackRandom > 10) {
                this.setAnimTick(9);
                this.setAnimationState("attack4");
            } else {
                this.setAnimTick(9);
                this.setAnimationState("attack3");
            }
        }
        boolean flag = super.m_7327_(entity);
        // On a successful hit the attack sound plays at most once per 40 ticks, counted down in
        // m_8107_. The timer is reset even when m_20067_() keeps the sound from playing.
        if (flag) {
            if (this.warningSoundTick <= 0) {
                if (!this.m_20067_()) {
                    this.m_5496_(BravirenVillageSounds.SCALY_BEAR_ATTACK, 1.0F, this.m_6100_());
                }
                this.warningSoundTick = 40;
            }
        }
        return flag;
    }
    /**
     * While scaled, damage types DamageTypes.f_268585_ and f_268469_ are always refused; unscaled
     * bears fall back to super for every source.
     */
    public boolean m_6673_(DamageSource damageSource) {
        if(!this.isNoScale() && (damageSource.m_276093_(DamageTypes.f_268585_) || damageSource.m_276093_(DamageTypes.f_268469_))){
            return true;
        }else{
            return super.m_6673_(damageSource);
        }
    }
    /**
     * Scaled bears divide damage by 2, or by 4 for tag DamageTypeTags.f_268549_ or type
     * DamageTypes.f_268565_, so 10 damage becomes 5 or 2.5. Unscaled bears take the full amount.
     * Sources that m_6673_ refuses skip the division and go to super unchanged.
     */
    public boolean m_6469_(DamageSource damageSource, float amount) {
        if (this.m_6673_(damageSource)) {
            return super.m_6469_(damageSource, amount);
        } else {
            var ref = new Object() { int b = 1; };
            if(!this.isNoScale()) {
                ref.b = 2;
                if(damageSource.m_269533_(DamageTypeTags.f_268549_)) {
                    ref.b = 4;
                }
                if(damageSource.m_276093_(DamageTypes.f_268565_)) {
                    ref.b = 4;
                }
            }
            amount = amount / (float) (ref.b);
            return super.m_6469_(damageSource, amount);
        }
    }
    /**
     * After super's drops, drops each non-empty inventory stack except those for which
     * EnchantmentHelper.m_44924_ returns true.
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
     * Slot view over one inventory index. Writes are refused unless the filter accepts the stack,
     * and an accepted write re-runs updateContainerEquipment so the saddle bit stays current.
     */
    private SlotAccess createEquipmentSlotAccess(int slot, Predicate<ItemStack> filter) {
        return new SlotAccess() {
            public ItemStack m_142196_() {
                return ScalyBearEntity.this.inventory.m_8020_(slot);
            }

            public boolean m_142104_(ItemStack itemstack) {
                if (!filter.test(itemstack)) {
                    return false;
                } else {
                    ScalyBearEntity.this.inventory.m_6836_(slot, itemstack);
                    ScalyBearEntity.this.updateContainerEquipment();
                    return true;
                }
            }
        };
    }
    /**
     * Slots are numbered from getAddNumber(). Index 0 accepts an empty stack or Items.f_42450_,
     * and index 1 returns SlotAccess.f_147290_ because canWearArmor is false. The fallback maps
     * slot 500 onward to index 2 and up; with 2 slots that range is empty, so those slots go to
     * super.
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
     * Reports a change whenever the given container is not the current one, as happens after
     * createInventory swaps it.
     */
    @Override public boolean hasInventoryChanged(Container container) { return this.inventory != container; }
    public boolean canWearArmor() { return false; }
    /**
     * Puts a new Items.f_42450_ stack into slot 0, whatever it held before; when the container
     * reports the change, m_5757_ sets the saddle bit.
     */
    public void m_5853_(@Nullable SoundSource source) { this.inventory.m_6836_(0, new ItemStack(Items.f_42450_)); }
    /**
     * Opens the screen only where f_46443_ is false, for a tamed bear whose m_20160_() is false or
     * whose m_20363_(player) is true. It first closes any other open menu, detected by f_36096_
     * differing from f_36095_.
     */
    public void m_213583_(Player player) {
        if (!this.m_9236_().f_46443_ && (!this.m_20160_() || this.m_20363_(player)) && this.m_21824_()) {
            if (player.f_36096_ != player.f_36095_) {
                player.m_6915_();
            }
            if (player instanceof ServerPlayer serverplayer) {
                BravirenVillageEntity.openSuchInventoryGui(serverplayer, this);
            }

        }
    }
    @Nullable
    public LivingEntity m_6688_() {
        Entity entity;
        return this.m_6254_() && (entity = this.m_146895_()) instanceof Player ? (Player)entity : super.m_6688_();
    }

    /**
     * Dismount point search for a horizontal facing. Each rider pose is tried at each neighbouring
     * column from DismountHelper.m_38467_, and the first column with an accepted floor height
     * where that pose's box fits wins; that pose is also set on the rider. A vertical facing, or
     * no fit, falls back to super.
     */
    public Vec3 m_7688_(LivingEntity entity) {
        Direction direction = this.m_6374_();
        if (direction.m_122434_() == Direction.Axis.Y) {
            return super.m_7688_(entity);
        } else {
            int[][] offsets = DismountHelper.m_38467_(direction);
            BlockPos blockpos = this.m_20183_();
            BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
            UnmodifiableIterator poseIterator = entity.m_7431_().iterator();

            while(poseIterator.hasNext()) {
                Pose pose = (Pose)poseIterator.next();
                AABB aabb = entity.m_21270_(pose);

                for(int[] offset : offsets) {
                    mutableBlockPos.m_122178_(blockpos.m_123341_() + offset[0], blockpos.m_123342_(), blockpos.m_123343_() + offset[1]);
                    double d0 = this.m_9236_().m_45573_(mutableBlockPos);
                    if (DismountHelper.m_38439_(d0)) {
                        Vec3 vec3 = Vec3.m_82514_(mutableBlockPos, d0);
                        if (DismountHelper.m_38456_(this.m_9236_(), entity, aabb.m_82383_(vec3))) {
                            entity.m_20124_(pose);
                            return vec3;
                        }
                    }
                }
            }

            return super.m_7688_(entity);
        }
    }
    /**
     * Keeps body yaw, head yaw and previous yaw in step with the rider's yaw, and takes half the
     * rider's pitch.
     */
    protected void m_274498_(Player player, Vec3 travelVector) {
        super.m_274498_(player, travelVector);
        this.m_19915_(player.m_146908_(), player.m_146909_() * 0.5F);
        this.f_20883_ = this.f_20885_ = this.m_146908_();
        this.f_19859_ = this.f_20885_;
    }
    /**
     * Ridden input is always straight forward with length 1, whatever travel vector is passed in.
     */
    protected Vec3 m_274312_(Player player, Vec3 travel) {
        return new Vec3(0,0,1);
    }
    /**
     * Ridden speed is the current value of attribute f_22279_, 0.28 by default.
     */
    protected float m_245547_(Player player) {
        return (float) this.m_21133_(Attributes.f_22279_);
    }
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        spawnGroupData = spawnGroupData != null ? spawnGroupData : new AgeableMobGroupData(1.0F);
        if (reason == MobSpawnType.CHUNK_GENERATION && level.m_213780_().m_188501_() > 0.55F) {
            this.m_6863_(true);
        }
        if(reason != MobSpawnType.CONVERSION && reason != MobSpawnType.BREEDING) {
            if (level.m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_263748_)) {
                this.setSnow(true);
            } else if (level.m_204166_(this.m_20183_()).m_203565_(BravirenVillageBiomes.BRIGHT_GRASSLAND)){
                this.setSnow(false);
            }else{
                this.setSnow(level.m_213780_().m_188501_() > 0.9F);
            }
        }
        return super.m_6518_(level, difficulty, reason, spawnGroupData, compoundTag);
    }
    /**
     * Range from which m_6825_ draws a new remainingPersistentAngerTime.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    @Nullable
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
    public void m_6925_(@Nullable UUID angryAt) {
        this.persistentAngerTarget = angryAt;
    }
    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }
}
