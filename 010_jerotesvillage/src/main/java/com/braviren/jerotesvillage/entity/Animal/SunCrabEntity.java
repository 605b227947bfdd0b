/*
 * A crab-like animal that walks on land and swims in water. It can be carried in a bucket, bred
 * with a food item, and pinches some creatures that bump into it on land. It uses
 * SunCrabMoveControl, amphibious navigation and its own drag while swimming. Two pieces of state
 * are shared across methods: the synced FROM_BUCKET flag and the attackTick cooldown. Both are
 * written by m_7380_ and read back by m_7378_, and the bucket methods reuse that pair to move the
 * crab into and out of an item stack.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.jerotesvillage.goal.BravirenFollowParentGoal;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.control.SunCrabMoveControl;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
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
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public class SunCrabEntity extends Animal implements Bucketable, BravirenEntity {
    public SunCrabEntity(EntityType<? extends SunCrabEntity> type, Level worldIn) {
        super(type, worldIn);
        // Replaces the default movement control, and gives WATER path blocks a cost of 0, so
        // planned paths do not avoid water.
        this.f_21342_ = new SunCrabMoveControl(this);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    /**
     * Public so other code can read them; idle is started in m_8107_ and attack on each pinch in
     * m_7324_.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();

    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_41867_);
    /**
     * Synced boolean whose default of false is registered in m_8097_; it must be registered before
     * m_27487_ reads it.
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(SunCrabEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Pinch cooldown in ticks: m_7324_ may pinch only at 0 or below, sets it to 80 after a pinch,
     * and m_8107_ lowers it by one per call.
     */
    private int attackTick;


    /**
     * Lower numbers run first, so panicking outranks breeding, tempting, following a parent,
     * looking and strolling.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.1D));
        this.f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1.1D));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.1D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(4, new BravirenFollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0D));
    }

    public void m_7023_(Vec3 travelVector) {
        // Custom swim physics, used only when this instance controls its own movement and is in
        // water; every other case falls through to the inherited travel.
        if (this.m_6109_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // Keeps 90% of the velocity on each call, so a speed of 0.1 drops to 0.09, then 0.081.
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
            // Sink slowly while idle in water
            if (this.m_5448_() == null)
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
        } else {
            super.m_7023_(travelVector);
        }
    }

    public void m_27563_(ServerLevel level, Animal partner) {
        // The litter size is rolled again on every loop check
        for (int i0 = 0; i0 < Main.randomReach(this.m_217043_(), 1, 4); i0++) {
            // A null offspring ends the litter early; each baby that is made is marked as a baby
            // and placed at this crab's position with zero rotation, passed to m_277117_ with the
            // partner, then added to the level.
            AgeableMob ageableMob = this.getBreedOffspring(level, partner);
            if (ageableMob == null) break;
            ageableMob.m_6863_(true);
            ageableMob.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0F, 0.0F);
            this.m_277117_(level, partner, ageableMob);
            level.m_47205_(ageableMob);
        }
    }

    public MobType m_6336_() {
        return MobType.f_21642_;
    }

    public boolean canDrownInFluidType(FluidType type) {
        // Water never drowns the crab; any other fluid type keeps the inherited rule.
        if (type == ForgeMod.WATER_TYPE.get())
            return false;
        else {
            return super.canDrownInFluidType(type);
        }
    }

    public boolean m_6914_(LevelReader reader) {
        return reader.m_45784_(this);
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
        return new ItemStack(BravirenVillageItems.SUN_CRAB_BUCKET.get());
    }

    public SoundEvent m_142623_() {
        return BravirenVillageSounds.SUN_CRAB_AMBIENT;
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.SUN_CRAB_AMBIENT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.SUN_CRAB_DEATH;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return BravirenVillageSounds.SUN_CRAB_HURT;
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        float f = 0.5F;
        // The base value of 0.5 is halved to 0.25 while m_6162_ is true.
        return m_6162_() ? f / 2 : f;
    }

    protected float m_6121_() {
        return 0.4F;
    }

    @Nullable
    public SunCrabEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Always a new crab of the SUN_CRAB type, whatever the partner is; the factory call may
        // yield null, which m_27563_ checks for.
        return BravirenVillageEntityType.SUN_CRAB.get().m_20615_(serverLevel);
    }

    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the base mob builder and overrides five attribute values; the 2.0 given to
        // f_22281_ is the pinch damage read by getAttackDamage.
        AttributeSupplier.Builder builder = Mob.m_21552_();

        builder = builder.m_22268_(Attributes.f_22279_, 0.2D);
        builder = builder.m_22268_(Attributes.f_22276_, 4D);
        builder = builder.m_22268_(Attributes.f_22281_, 2D);
        builder = builder.m_22268_(Attributes.f_22277_, 20D);
        builder = builder.m_22268_(Attributes.f_22278_, 0D);
        return builder;
    }

    public boolean m_8023_() {
        // A crab released from a bucket also returns true here, in addition to the inherited
        // cases.
        return super.m_8023_() || this.m_27487_();
    }

    @Override
    public boolean m_6785_(double distance) {
        // Returns false when the crab came from a bucket or when m_8077_ is true; otherwise the
        // inherited distance rule decides.
        return !this.m_27487_() && !this.m_8077_() && super.m_6785_(distance);
    }

    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(FROM_BUCKET, false);
    }

    public boolean m_27487_() {
        return this.f_19804_.m_135370_(FROM_BUCKET);
    }

    public void m_27497_(boolean from) {
        this.f_19804_.m_135381_(FROM_BUCKET, from);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // These keys must match the reads in m_7378_, because m_6872_ and m_142278_ use this pair
        // to round-trip through a bucket stack.
        compound.m_128379_("FromBucket", this.m_27487_());
        compound.m_128405_("AttackTick", this.attackTick);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.m_27497_(compound.m_128471_("FromBucket"));
        // A tag without "AttackTick" reads as 0, so the crab may pinch right away.
        this.attackTick = compound.m_128451_("AttackTick");
    }

    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The bucket interaction is tried first; if it yields nothing, the inherited interaction
        // result is returned.
        return Bucketable.m_148828_(player, hand, this).orElse(super.m_6071_(player, hand));
    }

    public void m_6872_(ItemStack stack) {
        Bucketable.m_148822_(this, stack);
        // After the shared bucket data is copied, the full save data is written into the stack's
        // tag, so FromBucket and AttackTick go with the crab.
        CompoundTag compoundtag = stack.m_41784_();
        this.m_7380_(compoundtag);
        stack.m_41739_(compoundtag);
    }

    public void m_142278_(CompoundTag tag) {
        Bucketable.m_148825_(this, tag);
        // Mirrors m_6872_: shared bucket data first, then the crab's own fields from the same tag.
        this.m_7378_(tag);
    }

    public void m_8107_() {
        super.m_8107_();
        if (attackTick > 0) attackTick--;
        if (this.m_6084_()) {
            // Started from the current tick count whenever m_6084_ is true.
            idleAnimationState.m_216982_(this.f_19797_);
        }
        if (this.m_5448_() != null) {
            // Drops the target when it stops being m_6084_, or when it is a Player for whom
            // m_7500_ or m_5833_ holds.
            if (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))
                this.m_6710_(null);
        }
    }

    private float getAttackDamage() {
        // Read from the live attribute, so changes to it alter both the damage and the health
        // threshold in m_7324_.
        return (float)this.m_21133_(Attributes.f_22281_);
    }

    // On land, pinches bootless players and villagers that bump into it, as long as they have enough health left
    protected void m_7324_(Entity entity) {
        if (!this.m_20069_() && entity instanceof LivingEntity livingentity) {
            // The final check needs the target's health to exceed four times the damage: with the
            // 2.0 set in createAttributes, a target at 8 health is spared and one at 8.5 is
            // pinched.
            if (this.attackTick <= 0
                    && this.m_9236_().m_46791_() != Difficulty.PEACEFUL
                    && !this.m_6162_()
                    && !m_7307_(livingentity)
                    && m_6779_(livingentity)
                    && m_6549_(livingentity.m_6095_())
                    && ((livingentity instanceof Player && !livingentity.m_5833_() && !((Player) livingentity).m_7500_())
                    || (livingentity instanceof SecondRounderEntity) || livingentity instanceof AbstractVillager)
                    && !livingentity.m_21033_(EquipmentSlot.FEET)
                    && livingentity.m_21223_() > getAttackDamage() * 4) {
                    entity.m_6469_(this.m_269291_().m_269364_(this), getAttackDamage());
                    if (!this.m_20067_())
                        this.m_5496_(BravirenVillageSounds.SUN_CRAB_ATTACK, 1.0F, 1.0F);
                // The animation and cooldown run even when the sound is skipped because m_20067_
                // is true.
                this.attackAnimationState.m_216977_(this.f_19797_);
                // 15 * 4 + 20 gives 80 ticks before the next pinch.
                this.attackTick = 15 * 4 + 20;
            }
        }
        // Called in every case, so the normal collision push happens whether or not a pinch
        // occurred.
        super.m_7324_(entity);
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob parent) {
        // Delegates to getBreedOffspring, so both paths yield the same new SUN_CRAB.
        return this.getBreedOffspring(level, parent);
    }
}
