/*
 * An animal mob that lives in water, can be caught in a bucket and is bred with one food item.
 * Movement comes from a custom move controller and amphibious navigation, and water has zero path
 * cost. In water, the travel override applies its own damped and slowly sinking motion. Two pieces
 * of state persist across saves: a synced FROM_BUCKET flag and the idleTick countdown. Bucket
 * capture also carries the mob's age, and the per-tick method restarts the idle animation every 20
 * ticks.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.jerotesvillage.control.BenthictMoveControl;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.goal.BravirenFollowParentGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.animal.Pufferfish;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public class BenthictEntity extends Animal implements Bucketable, BravirenVillageEntity {


    /**
     * Restarted by the per-tick method at the bottom of the class, and only while f_20919_ is
     * zero.
     */
    public AnimationState idleAnimationState = new AnimationState();

    /**
     * A single-item ingredient shared by the tempt goal and the food check in m_6898_, so anything
     * that tempts can also breed.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(BravirenVillageItems.OCEAN_GEMSTONE_FRAGMENTS.get());
    /**
     * A boolean synced to clients. It is defined with default false in m_8097_, read and written
     * through m_27487_ and m_27497_, and saved as "FromBucket".
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(BenthictEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Counts down to the next idle animation restart and is saved as "IdleTick", so a reloaded mob
     * keeps its countdown.
     */
    private int idleTick;
    public BenthictEntity(EntityType<? extends BenthictEntity> entityType, Level level) {
        super(entityType, level);
        // Replaces the default move controller. The next line sets the WATER path type's cost to
        // 0.0F so paths through water are not penalised.
        this.f_21342_ = new BenthictMoveControl(this);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lower numbers win. Panicking and fleeing the Malignasaur (within 32 blocks, at speed
        // modifiers 1.6 and 1.4) share the top priority.
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.1D));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, com.braviren.jerotesvillage.entity.Boss.Biome.GemstoneMalignasaurEntity.class, 32.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
        // Pufferfish are fled from only within 8 blocks, at the same speed modifiers.
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, Pufferfish.class, 8.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(2, new BreedGoal(this, 1.1D));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.1D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(4, new BravirenFollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0D));
    }
    @Override
    public void m_7023_(Vec3 travelVector) {
        // The custom motion applies only when both m_6109_ and m_20069_ hold; in every other case
        // the default travel runs.
        if (this.m_6109_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // Halves velocity after each move as drag, so a speed of 0.4 is followed by 0.2 on the
            // next tick unless new input is added.
            this.m_20256_(this.m_20184_().m_82490_(0.5D));
            if (this.m_5448_() == null) {
                // With no target, 0.005 is taken off vertical speed each tick, so an idle mob
                // slowly sinks.
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(travelVector);
        }
    }
    public void m_27563_(ServerLevel serverLevel, Animal animal) {
        // The bound is drawn again on every loop test, so the first child always spawns (0 is
        // below any draw of at least 1) and each later one depends on a fresh draw.
        for(int i = 0; i < this.f_19796_.m_216339_(1, 3); ++i) {
            AgeableMob ageablemob = this.getBreedOffspring(serverLevel, animal);
            // A null offspring ends the whole loop, so the remaining children are skipped as well.
            if (ageablemob == null) {
                return;
            }
            ageablemob.m_6863_(true);
            // The child is set up, placed at this parent's position with zero rotation and passed
            // to m_277117_ with both parents, all before it is added to the level.
            ageablemob.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0F, 0.0F);
            this.m_277117_(serverLevel, animal, ageablemob);
            serverLevel.m_47205_(ageablemob);
        }
    }
    @Override
    public MobType m_6336_() {
        return MobType.f_21642_;
    }


    @Override
    public boolean canDrownInFluidType(FluidType type) {
        // Water never drowns this mob; other fluid types fall back to the inherited rule.
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    public boolean m_6914_(LevelReader levelReader) {
        return levelReader.m_45784_(this);
    }

    @Override
    public int m_8100_() {
        return 120;
    }
    @Override
    public boolean m_6063_() {
        return false;
    }
    @Override
    protected PathNavigation m_6037_(Level level) {
        // Amphibious navigation lets path planning cross both land and water.
        return new AmphibiousPathNavigation(this, level);
    }

    @Override
    public ItemStack m_28282_() {
        return new ItemStack(BravirenVillageItems.BENTHICT_BUCKET.get());
    }

    public SoundEvent m_142623_() {
        return BravirenVillageSounds.BENTHICT_AMBIENT;
    }
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.BENTHICT_AMBIENT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.BENTHICT_DEATH;
    }
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.BENTHICT_HURT;
    }

    protected float m_6121_() {
        return 0.4F;
    }
    /**
     * The partner is ignored and a fresh BENTHICT is created each time. The result can be null,
     * which the breeding loop handles by stopping.
     */
    public @Nullable BenthictEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob partner) {
        return BravirenVillageEntityType.BENTHICT.get().m_20615_(serverLevel);
    }
    public boolean m_6898_(ItemStack itemStack) {
        return FOOD_ITEMS.test(itemStack);
    }


    /**
     * Starts from the Mob base attributes and overrides five values: 0.28, 4, 1, 20 and 0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.28);
        builder = builder.m_22268_(Attributes.f_22276_, 4);
        builder = builder.m_22268_(Attributes.f_22281_, 1);
        builder = builder.m_22268_(Attributes.f_22277_, 20);
        builder = builder.m_22268_(Attributes.f_22278_, 0);
        return builder;
    }

    public boolean m_8023_() {
        // Any mob that came from a bucket counts here, whatever the inherited check says.
        return super.m_8023_() || this.m_27487_();
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        // The distance is ignored; this is true only when the mob is neither from a bucket nor
        // passes m_8077_.
        return !this.m_27487_() && !this.m_8077_();
    }
    protected void m_8097_() {
        super.m_8097_();
        // Defining the key here is what allows m_27487_ and m_27497_ to access it later.
        this.f_19804_.m_135372_(FROM_BUCKET, false);
    }
    public boolean m_27487_() {
        return this.f_19804_.m_135370_(FROM_BUCKET);
    }

    public void m_27497_(boolean fromBucket) {
        this.f_19804_.m_135381_(FROM_BUCKET, fromBucket);
    }
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("FromBucket", this.m_27487_());
        compoundTag.m_128405_("IdleTick", this.idleTick);
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.m_27497_(compoundTag.m_128471_("FromBucket"));
        this.idleTick = compoundTag.m_128451_("IdleTick");
    }
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        // Bucket pickup is tried first, and only an empty result falls through to the inherited
        // interaction.
        return Bucketable.m_148828_(player, interactionHand, this).orElse(super.m_6071_(player, interactionHand));
    }
    public void m_6872_(ItemStack itemStack) {
        Bucketable.m_148822_(this, itemStack);
        CompoundTag compoundtag = itemStack.m_41784_();
        // Adds the mob's age to the bucket item's tag on top of the standard bucket data.
        compoundtag.m_128405_("Age", this.m_146764_());
    }
    public void m_142278_(CompoundTag compoundTag) {
        Bucketable.m_148825_(this, compoundTag);
        // Age is applied only when the key is present, so a bucket tag without it leaves the age
        // unchanged.
        if (compoundTag.m_128441_("Age")) {
            this.m_146762_(compoundTag.m_128451_("Age"));
        }

    }
    public void m_8107_() {
        super.m_8107_();
        // Example: a mob loaded with IdleTick 5 counts 4, 3, 2, 1, 0, then restarts the animation
        // on the fifth call. A mob at 0 restarts on its first call.
        if (this.idleTick > 0) {
            --this.idleTick;
        }
        if (this.idleTick <= 0 && this.f_20919_ == 0) {
            this.idleAnimationState.m_216977_(this.f_19797_);
            // Resetting to 20 makes the restarts repeat every 20 calls.
            this.idleTick = 20;
        }
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob partner) {
        // Delegates so that both breeding entry points produce the same entity.
        return this.getBreedOffspring(serverLevel, partner);
    }
}
