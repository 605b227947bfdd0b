/*
 * A small wall-climbing animal that can be bred, caught into an item, hunts silverfish and
 * endermites, and drops string now and then. Its state lives in synced entity data: two colour
 * flags, a caught flag, an animation id with a countdown tick, and a flag byte whose lowest bit
 * marks climbing. That state is defined in m_8097_, written and read under NBT keys, and copied
 * into or out of the captured item through the same save and load methods. An attack sets the
 * animation id and tick, m_8107_ counts the tick down and clears the id, and m_7350_ turns id
 * changes into AnimationState starts and stops.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.braviren.entity.CatchEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.goal.BravirenAnimalMeleeAttackGoal;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.jerotesvillage.goal.BravirenFollowParentGoal;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

public class DownySpiderEntity extends Animal implements BravirenEntity, CatchEntity
{

    /**
     * The two colour flags are independent, so there are four colour combinations; they are rolled
     * at natural spawn and inherited as a pair when bred.
     */
    private static final EntityDataAccessor<Boolean> DATA_COLOR_A_ID = SynchedEntityData.m_135353_(DownySpiderEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_COLOR_B_ID = SynchedEntityData.m_135353_(DownySpiderEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Set on spiders released from a captured item; while true, m_8023_ returns true and m_6785_
     * returns false.
     */
    private static final EntityDataAccessor<Boolean> FROM_CATCH = SynchedEntityData.m_135353_(DownySpiderEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Holds 0 for no animation or 1 for attack; ANIM_TICK is the countdown that sets it back to 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(DownySpiderEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(DownySpiderEntity.class, EntityDataSerializers.f_135028_);
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState climbAnimationState = new AnimationState();

    /**
     * Ticks left until the next drop in m_8107_; it starts at 6000 plus a random offset from
     * m_188503_(6000) and is rerolled the same way after each drop.
     */
    public int webTime = this.f_19796_.m_188503_(6000) + 6000;
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_151079_);
    /**
     * Only bit 0 is used, as the climbing flag; setClimbing leaves the other bits as they are.
     */
    private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(DownySpiderEntity.class, EntityDataSerializers.f_135027_);

    public DownySpiderEntity(EntityType<? extends DownySpiderEntity> entityType, Level level)
    {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // The melee goal shares top priority with floating, so it runs ahead of panic, breeding,
        // tempting and wandering once the second list has picked a target.
        this.f_21345_.m_25352_(1, new BravirenAnimalMeleeAttackGoal(this, 1.3, true));
        this.f_21345_.m_25352_(2, new PanicGoal(this, 1.3));
        this.f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1.1));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.1, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(4, new BravirenFollowParentGoal(this, 1.1));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        // Silverfish and endermites are the only classes targeted automatically; players are never
        // chosen by these goals.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Silverfish.class, false));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Endermite.class, false));
    }

    /**
     * Wall-climber navigation lets paths run up walls, which pairs with m_6147_ reporting the
     * climbing flag.
     */
    protected PathNavigation m_6037_(Level level) {
        return new WallClimberNavigation(this, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Each value is written as a whole number halved, so the builder gets 4.0, 3.0 and 20.0
        // alongside 0.26.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.26);
        builder = builder.m_22268_(Attributes.f_22276_, 8.0 / 2);
        builder = builder.m_22268_(Attributes.f_22281_, 6.0 / 2);
        builder = builder.m_22268_(Attributes.f_22277_, 40.0 / 2);
        return builder;
    }

    /**
     * Ignores pose and dimensions: returns 0.2, or 0.1 when m_6162_ is true.
     */
    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        float height = 0.2F;
        if(this.m_6162_())
        {
            return height / 2F;
        }
        return height;
    }

    public MobType m_6336_() {
        return MobType.f_21642_;
    }

    protected float m_6121_() {
        return 0.1F;
    }

    protected int m_5639_(float fallDistance, float damageMultiplier) {
        // Takes 10 off whatever the parent computes, so a parent result of 12 becomes 2; results
        // below zero are passed on unchanged.
        return super.m_5639_(fallDistance, damageMultiplier) - 10;
    }
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12434_;
    }

    public int m_8085_() {
        return 15;
    }

    public int m_8132_() {
        return 15;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12433_;
    }

    public boolean m_6147_() {
        return isClimbing();
    }


    /**
     * For Blocks.f_50033_ the parent handling is skipped completely and only m_183634_ runs; every
     * other block goes to the parent.
     */
    public void m_7601_(BlockState state, Vec3 deltaMovement) {
        if (!state.m_60713_(Blocks.f_50033_)) {
            super.m_7601_(state, deltaMovement);
        } else {
            this.m_183634_();
        }

    }

    public boolean isClimbing() {
        // Masks bit 0 of the synced flag byte.
        return ((Byte)this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0;
    }

    public void setClimbing(boolean climbing) {
        byte b0 = (Byte)this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (climbing) {
            // OR with 1 sets bit 0, while AND with -2 clears only bit 0; the byte is written back
            // either way.
            b0 = (byte)(b0 | 1);
        } else {
            b0 = (byte)(b0 & -2);
        }

        this.f_19804_.m_135381_(DATA_FLAGS_ID, b0);
    }

    @Override
    public ItemStack getCatchItemStack()
    {
        return new ItemStack(BravirenVillageItems.CAPTURED_DOWNY_SPIDER.get());
    }

    @Override
    public SoundEvent getPickupSound()
    {
        return SoundEvents.f_12432_;
    }

    @Override
    public boolean m_8023_()
    {
        // A spider released from a capture is kept as if it were persistent, even when the parent
        // would not keep it.
        return super.m_8023_() || this.fromCatch();
    }

    @Override
    public boolean m_6785_(double distance)
    {
        // Blocks distance-based removal for caught spiders and whenever m_8077_ is true, and
        // otherwise defers to the parent.
        return !this.fromCatch() && !this.m_8077_() && super.m_6785_(distance);
    }

    public boolean fromCatch()
    {
        return this.f_19804_.m_135370_(FROM_CATCH);
    }

    @Override
    public void setFromCatch(boolean i)
    {
        this.f_19804_.m_135381_(FROM_CATCH, i);
    }

    public boolean isColorA() {
        return this.m_20088_().m_135370_(DATA_COLOR_A_ID);
    }

    public boolean isColorB() {
        return this.m_20088_().m_135370_(DATA_COLOR_B_ID);
    }

    public void setColorA(boolean val) {
        this.m_20088_().m_135381_(DATA_COLOR_A_ID, val);
    }

    public void setColorB(boolean val) {
        this.m_20088_().m_135381_(DATA_COLOR_B_ID, val);
    }

    public void setAnimTick(int val) {
        this.m_20088_().m_135381_(ANIM_TICK, val);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    public void setAnimationState(String anim) {
        setAnimationState(getAnimationState(anim));
    }

    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }

    /**
     * "attack" maps to 1; any other string, null included, maps to 0, which stops all animations.
     */
    public int getAnimationState(String anim) {
        if(Objects.equals(anim, "attack")) {
            return 1;
        }
        return 0;
    }

    /**
     * Only the attack animation is listed, so climbAnimationState is never stopped by
     * stopMostAnimation or stopAllAnimation; m_8107_ drives it on its own.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> animations = new ArrayList<>();
        animations.add(attackAnimationState);
        return animations;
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

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // These keys are read back in m_7378_ and also end up on the captured item through
        // saveToCatchTag.
        compound.m_128405_("AnimTick", this.getAnimTick());
        compound.m_128379_("FromCatch", this.fromCatch());
        compound.m_128379_("IsColorA", this.isColorA());
        compound.m_128379_("IsColorB", this.isColorB());
        compound.m_128405_("WebTime", this.webTime);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // AnimTick and FromCatch are read whether or not they exist, while the colours and WebTime
        // are only applied when present, so a tag without them leaves the current values
        // untouched.
        this.setAnimTick(compound.m_128451_("AnimTick"));
        this.setFromCatch(compound.m_128471_("FromCatch"));
        if(compound.m_128441_("IsColorA")) {
            this.setColorA(compound.m_128471_("IsColorA"));
        }
        if(compound.m_128441_("IsColorB")) {
            this.setColorB(compound.m_128471_("IsColorB"));
        }
        if (compound.m_128441_("WebTime")) {
            this.webTime = compound.m_128451_("WebTime");
        }
    }

    @Override
    protected void m_8097_()
    {
        super.m_8097_();
        // Every accessor used by the getters must be defined here with a default before it is
        // read; the flag byte starts at 0, so the spider starts not climbing.
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(FROM_CATCH, false);
        this.m_20088_().m_135372_(DATA_FLAGS_ID, (byte)0);
        this.m_20088_().m_135372_(DATA_COLOR_A_ID, false);
        this.m_20088_().m_135372_(DATA_COLOR_B_ID, false);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> data) {
        // Reacts only to ANIM_STATE changes while m_5776_ is true: id 1 starts the attack
        // animation at the current tick count and stops the rest, 0 stops all, and any other id is
        // ignored.
        if(ANIM_STATE.equals(data) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0: {
                    this.stopAllAnimation();
                    break;
                }
                case 1: {
                    this.attackAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attackAnimationState);
                    break;
                }
            }
        }
        super.m_7350_(data);
    }

    public void saveToCatchTag(ItemStack catchTag)
    {
        // Writes the shared catch data first, then the full entity save into the stack's tag, and
        // puts the tag back on the stack; loadFromCatchTag replays both steps in the same order.
        CatchEntity.saveDefaultDataToCatchTag(this, catchTag);
        CompoundTag compoundtag = catchTag.m_41784_();
        this.m_7380_(compoundtag);
        catchTag.m_41739_(compoundtag);
    }

    @Override
    public void loadFromCatchTag(CompoundTag tag)
    {
        CatchEntity.loadDefaultDataFromCatchTag(this, tag);
        this.m_7378_(tag);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand interactionHand)
    {
        // Uses the catch result when catchMobPickup returns one; otherwise the parent's
        // interaction result is returned.
        return CatchEntity.catchMobPickup(player, interactionHand, this).orElse(super.m_6071_(player, interactionHand));
    }


    public boolean m_7327_(Entity entity) {
        // The animation id and a 7-tick countdown are set before the hit resolves, so the attack
        // animation plays even if the hit fails.
        if(!this.m_9236_().m_5776_()) {
            this.setAnimTick(7);
            this.setAnimationState("attack");
        }
        boolean result = super.m_7327_(entity);

        // Only a successful hit on a living entity whose level has f_46443_ false gets two
        // effects, each lasting 20 ticks at amplifier 0.
        if (result && entity instanceof LivingEntity && ((LivingEntity)entity).m_9236_().f_46443_ == false) {
            ((LivingEntity)entity).m_147207_(new MobEffectInstance(MobEffects.f_19614_, 20 * 1, 0), this);
            ((LivingEntity)entity).m_147207_(new MobEffectInstance(MobEffects.f_19613_, 20 * 1, 0), this);
        }

        return result;
    }

    @Nullable
    public DownySpiderEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob otherParent) {
        // With a spider mate, one coin flip picks which parent gives both colour flags together,
        // so a child never mixes one flag from each parent; with any other partner, this spider's
        // colours are copied; a null child is returned as null.
        DownySpiderEntity downySpiderEntity = BravirenVillageEntityType.DOWNY_SPIDER.get().m_20615_(serverLevel);
        if(downySpiderEntity != null && otherParent instanceof DownySpiderEntity mate) {
            if(this.f_19796_.m_188499_()) {
                downySpiderEntity.setColorA(this.isColorA());
                downySpiderEntity.setColorB(this.isColorB());
            }
            else {
                downySpiderEntity.setColorA(mate.isColorA());
                downySpiderEntity.setColorB(mate.isColorB());
            }
        }
        else if(downySpiderEntity != null) {
            downySpiderEntity.setColorA(this.isColorA());
            downySpiderEntity.setColorB(this.isColorB());
        }
        return downySpiderEntity;
    }

    public void m_27563_(ServerLevel serverLevel, Animal partner) {
        // Produces a litter of one to four babies
        for(int i = 0; i < Main.randomReach(this.m_217043_(), 1, 4); i++) {
            AgeableMob ageablemob = this.getBreedOffspring(serverLevel, partner);
            // A null child ends the litter early; babies already added stay in the level.
            if (ageablemob == null) {
                return;
            }

            // Each child is marked a baby, placed at this spider's position with zero rotation,
            // passed to m_277117_ with both parents and then added to the level.
            ageablemob.m_6863_(true);
            ageablemob.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0F, 0.0F);
            this.m_277117_(serverLevel, partner, ageablemob);
            serverLevel.m_47205_(ageablemob);
        }
    }

    @Override
    public void m_8119_()
    {
        super.m_8119_();
        if (!this.m_9236_().f_46443_)
        {
            // When f_46443_ is false the climbing flag is refreshed every tick from f_19862_, and
            // the synced byte carries it to m_6147_ and the animations.
            this.setClimbing(this.f_19862_);
        }
    }

    @Override
    public void m_8107_()
    {
        super.m_8107_();

        // The target is dropped when m_6084_ is false for it, or when it is a player for whom
        // m_7500_ or m_5833_ is true.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player && (((Player)this.m_5448_()).m_7500_() || ((Player)this.m_5448_()).m_5833_()))))
        {
            this.m_6710_(null);
        }

        // Runs with either value of f_46443_ and follows the synced climbing flag.
        if(isClimbing()) {
            this.climbAnimationState.m_216977_(this.f_19797_);
        }
        else {
            this.climbAnimationState.m_216973_();
        }

        if(!this.m_9236_().m_5776_()) {
            // Traced from an attack: 7 counts down to 0 after seven calls, which resets the id to
            // 0; it then sits at -1, so the reset fires once and not every tick.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if(this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }

        // Periodically drops string, occasionally cobweb or high-strength string
        if (!this.m_9236_().f_46443_ && this.m_6084_())
        {
            // Counts down once per call while m_6084_ holds; at zero it plays a sound, drops one
            // item, emits a game event and rerolls the timer.
            --this.webTime;
            if (this.webTime <= 0)
            {
                this.m_5496_(SoundEvents.f_12432_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);

                // Each test takes its own draw, so the middle branch is reached only after the
                // first test fails: for uniform draws that is about 0.99 × 0.1, near 9.9 percent,
                // and the rest go to the last item.
                if (this.f_19796_.m_188501_() > 0.99)
                {
                    this.m_19998_(BravirenVillageItems.HIGH_STRENGTH_STRING.get());
                } else if (this.f_19796_.m_188501_() > 0.9)
                {
                    this.m_19998_(Items.f_41863_);
                } else
                {
                    this.m_19998_(Items.f_42401_);
                }
                this.m_146850_(GameEvent.f_157810_);
                this.webTime = this.f_19796_.m_188503_(6000) + 6000;
            }
        }
    }

    @Override
    public boolean m_7301_(MobEffectInstance effectInstance)
    {
        // Refuses f_19614_, the same effect this spider's own hits apply, and the fishing-net
        // effect; every other effect goes to the parent.
        if(effectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        }
        if(effectInstance.m_19544_() == BravirenVillageMobEffects.FISHING_NET_CONFINEMET.get()) {
            return false;
        }
        return super.m_7301_(effectInstance);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        RandomSource randomsource = levelAccessor.m_213780_();
        // Conversion and breeding spawns keep the colours already set, such as the ones
        // getBreedOffspring copied; other spawns roll each flag on its own, so both are set about
        // 0.25 × 0.3 = 7.5 percent of the time.
        if (spawnType == MobSpawnType.CONVERSION || spawnType == MobSpawnType.BREEDING)
        {

        }
        else
        {
            if(randomsource.m_188501_() < 0.25F) {
                this.setColorA(true);
            }
            if(randomsource.m_188501_() < 0.3F) {
                this.setColorB(true);
            }
        }
        return super.m_6518_(levelAccessor, difficulty, spawnType, spawnData, dataTag);
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob otherParent) {
        // Delegates to getBreedOffspring, so both breeding paths give children the same colour
        // inheritance.
        return this.getBreedOffspring(serverLevel, otherParent);
    }
}
