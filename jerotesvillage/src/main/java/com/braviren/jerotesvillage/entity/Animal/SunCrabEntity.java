/*
 * Defines a breedable, bucketable crab that can live on land or in water, and that nips certain
 * creatures that touch it on land. The AI goals, a custom move control and amphibious navigation
 * drive its movement, and a custom travel step handles swimming. A synced FROM_BUCKET flag is set
 * through the bucket helpers and read by the despawn rules. Two tick counters, idleTick and
 * attackTick, are advanced in the per-tick update, saved with the entity, and read by the push
 * handler to rate-limit the idle animation and the attack.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.jerotesvillage.control.SunCrabMoveControl;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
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

public class SunCrabEntity extends Animal implements Bucketable, BravirenVillageEntity {
    /**
     * Client-side animation states, restarted with the current tick count when the idle timer
     * expires and when an attack lands.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();

    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_41867_);
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(SunCrabEntity.class,
            EntityDataSerializers.f_135035_);

    public SunCrabEntity(EntityType<? extends SunCrabEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // The custom move control and the zero water malus below let the pathfinder route through
        // water as freely as over land.
        this.f_21342_ = new SunCrabMoveControl(this);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Lower numbers win when goals compete, so fleeing beats breeding, breeding beats
        // following a tempting item, and so on down to random strolling.
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.1D));
        this.f_21345_.m_25352_(2, new BreedGoal(this, 1.1D));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.1D, FOOD_ITEMS, false));

        this.f_21345_.m_25352_(4, new BravirenFollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0));
    }

    public void m_7023_(Vec3 pTravelVector) {
        // Only while in water and processed locally is motion integrated by hand: each tick
        // velocity is damped to 90%, so a speed of 0.1 becomes 0.09. Without a target a small
        // downward push of 0.005 is added so the crab settles instead of floating.
        if (this.m_6109_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), pTravelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(pTravelVector);
        }

    }

    public void m_27563_(ServerLevel pLevel, Animal pParent) {
        // The bound is drawn again on every loop check, so the loop runs until i meets a fresh
        // draw from [1, 4). The first check always passes, so at least one baby is made.
        for(int i = 0; i < this.f_19796_.m_216339_(1, 4); ++i) {
            AgeableMob ageablemob = this.getBreedOffspring(pLevel, pParent);
            // A null offspring stops the whole batch, so babies already added remain but no more
            // are made.
            if (ageablemob == null) return;
            ageablemob.m_6863_(true);
            ageablemob.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0F, 0.0F);
            this.m_277117_(pLevel, pParent, ageablemob);
            pLevel.m_47205_(ageablemob);
        }
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21642_;
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        // Water never drowns the crab; every other fluid type falls back to the parent's rule.
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    public boolean m_6914_(LevelReader pLevel) {
        return pLevel.m_45784_(this);
    }

    public int m_8100_() {
        return 120;
    }

    public boolean m_6063_() {
        return false;
    }

    protected PathNavigation m_6037_(Level pLevel) {
        return new AmphibiousPathNavigation(this, pLevel);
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

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return BravirenVillageSounds.SUN_CRAB_HURT;
    }

    protected float m_6431_(Pose pPose, EntityDimensions pSize) {
        // Eye height is 90% of the current height, so a box 0.5 tall puts the eyes at 0.45.
        return pSize.f_20378_ * 0.9F;
    }

    protected float m_6121_() {
        return 0.4F;
    }

    @Nullable
    public SunCrabEntity getBreedOffspring(ServerLevel pLevel, AgeableMob pOtherParent) {
        // The factory's result is cast directly, so the registered SUN_CRAB type must build
        // SunCrabEntity instances.
        return (SunCrabEntity) BravirenVillageEntityType.SUN_CRAB.get().m_20615_(pLevel);
    }

    public boolean m_6898_(ItemStack pStack) {
        return FOOD_ITEMS.test(pStack);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_,0.2);
        // Attack damage 2.0 here also sets the attack's health threshold in the push handler:
        // targets need more than 8 health.
        builder = builder.m_22268_(Attributes.f_22276_,4.0);
        builder = builder.m_22268_(Attributes.f_22281_,2.0);
        builder = builder.m_22268_(Attributes.f_22277_,20);
        builder = builder.m_22268_(Attributes.f_22278_,0.0);
        return builder;
    }

    public boolean m_8023_() {
        // A crab released from a bucket is kept from despawning, on top of the parent's own
        // persistence rules.
        return super.m_8023_() || this.m_27487_();
    }

    public boolean m_6785_(double pDistanceToClosestPlayer) {
        // Crabs that came from a bucket or carry a custom name are never removed for being far
        // from players.
        return !this.m_27487_() && !this.m_8077_();
    }

    protected void m_8097_() {
        super.m_8097_();
        // Registering the flag with false is required before the getter and setter below can use
        // it.
        this.f_19804_.m_135372_(FROM_BUCKET, false);
    }

    public boolean m_27487_() {
        return this.f_19804_.m_135370_(FROM_BUCKET);
    }

    public void m_27497_(boolean pFromBucket) {
        this.f_19804_.m_135381_(FROM_BUCKET, pFromBucket);
    }

    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // The two tick counters are saved too, so a reloaded crab resumes its animation and attack
        // cooldowns instead of resetting them.
        pCompound.m_128379_("FromBucket", this.m_27487_());
        pCompound.m_128405_("IdleTick",this.idleTick);
        pCompound.m_128405_("AttackTick",this.attackTick);
    }

    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.m_27497_(pCompound.m_128471_("FromBucket"));
        this.idleTick = pCompound.m_128451_("IdleTick");
        this.attackTick = pCompound.m_128451_("AttackTick");
    }

    public InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        // A bucket pickup is tried first; when it yields nothing, the parent's interaction handles
        // the click, such as feeding.
        return Bucketable.m_148828_(pPlayer, pHand, this).orElse(super.m_6071_(pPlayer, pHand));
    }

    public void m_6872_(ItemStack pStack) {
        Bucketable.m_148822_(this, pStack);
        CompoundTag compoundtag = pStack.m_41784_();
        // Age goes into the bucket item's tag next to the shared bucket data, so a baby stays a
        // baby after being released.
        compoundtag.m_128405_("Age", this.m_146764_());
    }

    public void m_142278_(CompoundTag pTag) {
        Bucketable.m_148825_(this, pTag);
        // Age is restored only when present, so older bucket items without it keep the crab's
        // default age.
        if (pTag.m_128441_("Age")) {
            this.m_146762_(pTag.m_128451_("Age"));
        }

    }

    private int idleTick;
    private int attackTick;

    public void m_8107_() {
        super.m_8107_();

        if (this.idleTick > 0) {
            --this.idleTick;
        }
        if (this.attackTick > 0) {
            --this.attackTick;
        }

        // The idle animation restarts every 40 ticks and only while the crab is not dying.
        if (this.idleTick <= 0 && f_20919_ == 0) {
            this.idleAnimationState.m_216977_(this.f_19797_);
            idleTick = 40;
        }

    }

    private float getAttackDamage() {
        return (float)this.m_21133_(Attributes.f_22281_);
    }

    @Override
    protected void m_7324_(Entity pEntity) {
        // Attacks happen only on land and not on Peaceful. The toucher must be a player who is
        // neither a spectator nor in creative, or a SecondRounderEntity or villager. It must have
        // nothing in its feet slot and more than four times the attack damage in health, which is
        // 8 with the default 2.0, so a crab never finishes off a weak target. A hit sets an
        // 80-tick cooldown.
        if (!this.m_20069_() && pEntity instanceof LivingEntity livingEntity1) {
            if ((this.attackTick <= 0 && this.m_9236_().m_46791_() != Difficulty.PEACEFUL)
                    && ((livingEntity1 instanceof Player player1 && !livingEntity1.m_5833_() && !player1.m_7500_())
                    || (livingEntity1 instanceof SecondRounderEntity || livingEntity1 instanceof AbstractVillager))
                    && (!livingEntity1.m_21033_(EquipmentSlot.FEET) && livingEntity1.m_21223_() > this.getAttackDamage() * 4)){
                pEntity.m_6469_(this.m_269291_().m_269364_(this), this.getAttackDamage());
                if (!this.m_20067_()) this.m_5496_(BravirenVillageSounds.SUN_CRAB_ATTACK, 1.0F, 1.0F);
                this.attackAnimationState.m_216977_(this.f_19797_);
                this.attackTick = 80;
            }
        }
        // The normal push still runs after any attack, so bumping behaves as usual.
        super.m_7324_(pEntity);
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        return this.getBreedOffspring(pLevel, pOtherParent);
    }
}
