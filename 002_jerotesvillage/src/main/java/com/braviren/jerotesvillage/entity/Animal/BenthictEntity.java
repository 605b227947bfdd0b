/*
 * Defines a bucketable animal that lives in water, can be bred with ocean gemstone fragments and
 * plays a repeating idle animation. The constructor installs BenthictMoveControl and makes water
 * cost nothing for pathing, and m_6037_ supplies amphibious navigation to match. In water, m_7023_
 * moves the entity itself and damps its velocity. The synced FROM_BUCKET flag is registered in
 * m_8097_, saved in NBT and checked by the despawn methods. Bucket save and load store the age on
 * top of the Bucketable defaults.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.jerotesvillage.control.BenthictMoveControl;
import com.braviren.jerotesvillage.entity.Boss.biome.GemstoneMalignasaurEntity;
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
    public AnimationState idleAnimationState = new AnimationState();
    private int idleTick;
    /**
     * Only ocean gemstone fragments match, and this one ingredient drives both TemptGoal and
     * m_6898_.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(BravirenVillageItems.OCEAN_GEMSTONE_FRAGMENTS.get());
    /**
     * Synced boolean flag that starts false (set in m_8097_); it is read through m_27487_ and
     * written through m_27497_.
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(BenthictEntity.class, EntityDataSerializers.f_135035_);
    public BenthictEntity(EntityType<? extends BenthictEntity> entityType, Level level) {
        super(entityType, level);
        // Replaces the default f_21342_ so that BenthictMoveControl handles movement.
        this.f_21342_ = new BenthictMoveControl(this);
        // A cost of 0.0 for the WATER path type keeps paths through water from being penalised.
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    /**
     * Both avoid goals take flight speeds of 1.6 and 1.4; the malignasaur is avoided from 32
     * blocks, pufferfish only from 8. PanicGoal shares priority 1, and BreedGoal shares priority 2
     * with the pufferfish goal.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.1D));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, GemstoneMalignasaurEntity.class, 32.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, Pufferfish.class, 8.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(2, new BreedGoal(this, 1.1D));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.1D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(4, new BravirenFollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0D));

    }

    public void m_7023_(Vec3 travelVector) {
        // The custom path runs only when both m_6109_ and m_20069_ are true; otherwise the parent
        // travel logic handles it.
        if (this.m_6109_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // Halves the velocity after each move, so a speed of 0.2 drops to 0.1 on the next step
            // unless new input is added.
            this.m_20256_(this.m_20184_().m_82490_(0.5D));
            if (this.m_5448_() == null) {
                // With no m_5448_ target, each step adds -0.005 to the vertical velocity, so an
                // idle entity slowly sinks.
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(travelVector);
        }
    }

    public void m_27563_(ServerLevel serverLevel, Animal partner) {
        // The upper bound is redrawn from f_19796_ on every pass, so the number of offspring does
        // not come from a single draw.
        for(int i = 0; i < f_19796_.m_216339_(1, 3); i++) {
            AgeableMob ageableMob = this.getBreedOffspring(serverLevel, partner);
            // A null offspring ends the loop, and no further young are made.
            if (ageableMob == null) return;
            ageableMob.m_6863_(true);
            // Each offspring is placed at this entity's position with zero rotation before
            // m_277117_ and the level add.
            ageableMob.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0F, 0.0F);
            this.m_277117_(serverLevel, partner, ageableMob);
            serverLevel.m_47205_(ageableMob);
        }
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21642_;
    }
    /**
     * Never drowns in Forge's water type; every other fluid defers to the parent.
     */
    public boolean canDrownInFluidType(FluidType type) {
        if(type == ForgeMod.WATER_TYPE.get()) return false;
        return super.canDrownInFluidType(type);
    }
    public boolean m_6914_(LevelReader levelReader) {
        return levelReader.m_45784_(this);
    }
    public int m_8100_() {
        return 120;
    }
    public boolean m_6063_() {
        return false;
    }
    protected PathNavigation m_6037_(Level level) {
        return new AmphibiousPathNavigation(this, level);
    }
    public ItemStack m_28282_() {
        return new ItemStack(BravirenVillageItems.BENTHICT_BUCKET.get());
    }
    @Override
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

    @Nullable
    public BenthictEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Creates a fresh BENTHICT instance in the given level; the partner is not used.
        return (BenthictEntity) BravirenVillageEntityType.BENTHICT.get().m_20615_(serverLevel);
    }
    @Override
    public boolean m_6898_(ItemStack itemStack) {
        return FOOD_ITEMS.test(itemStack);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Values set: 0.28 for f_22279_, 4.0 for f_22276_, 1.0 for f_22281_, 20.0 for f_22277_ and
        // 0.0 for f_22278_.
        AttributeSupplier.Builder attributeSupplier = Mob.m_21552_();
        attributeSupplier = attributeSupplier.m_22268_(Attributes.f_22279_, 0.28D);
        attributeSupplier = attributeSupplier.m_22268_(Attributes.f_22276_, 4.0D);
        attributeSupplier = attributeSupplier.m_22268_(Attributes.f_22281_, 1.0D);
        attributeSupplier = attributeSupplier.m_22268_(Attributes.f_22277_, 20.0D);
        attributeSupplier = attributeSupplier.m_22268_(Attributes.f_22278_, 0.0D);
        return attributeSupplier;
    }
    public boolean m_8023_() {
        // A bucket-released entity always counts here, whatever the parent returns.
        return super.m_8023_() || this.m_27487_();
    }
    public boolean m_6785_(double distance) {
        // Returns false for bucket-released or m_8077_ entities before the distance is even
        // checked.
        return !this.m_27487_() && !this.m_8077_() && super.m_6785_(distance);
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(FROM_BUCKET, false);
    }
    public boolean m_27487_() {
        return this.f_19804_.m_135370_(FROM_BUCKET);
    }
    public void m_27497_(boolean fromBucket) {
        this.f_19804_.m_135381_(FROM_BUCKET, fromBucket);
    }
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // IdleTick is saved so that a reloaded entity resumes its animation countdown.
        tag.m_128379_("FromBucket", this.m_27487_());
        tag.m_128405_("IdleTick", this.idleTick);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_27497_(tag.m_128471_("FromBucket"));
        this.idleTick = tag.m_128451_("IdleTick");
    }

    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Tries the Bucketable pickup first; if that gives no result, normal interaction follows.
        return Bucketable.m_148828_(player, hand, this).orElse(super.m_6071_(player, hand));
    }

    public void m_6872_(ItemStack stack) {
        Bucketable.m_148822_(this, stack);
        CompoundTag compoundtag = stack.m_41784_();
        // Age is written after the default bucket data, so it sits in the same stack tag.
        compoundtag.m_128405_("Age", this.m_146764_());
    }

    public void m_142278_(CompoundTag tag) {
        Bucketable.m_148825_(this, tag);
        // Age is applied only when the key exists, so a tag without it leaves the current age.
        if (tag.m_128441_("Age")) {
            this.m_146762_(tag.m_128451_("Age"));
        }
    }

    public void m_8107_() {
        super.m_8107_();
        // Counts down each call; when it reaches zero while f_20919_ is 0, the idle animation
        // restarts at f_19797_ and the counter resets to 20, so the animation repeats every 20
        // calls.
        if(idleTick > 0) {
            idleTick--;
        }
        if(idleTick <= 0 && f_20919_ == 0) {
            idleAnimationState.m_216977_(this.f_19797_);
            idleTick = 20;
        }
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Delegates to getBreedOffspring, so both entry points create the same type.
        return this.getBreedOffspring(serverLevel, ageableMob);
    }

}
