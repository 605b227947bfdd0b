/*
 * Defines a tamable, NeutralMob bird entity whose combat, sitting and falling visuals are driven
 * by counters that advance once per m_8107_ call. Each attack picks one of three attack animations
 * at random and publishes the choice through two synced entity-data values, ANIM_STATE and
 * ANIM_TICK. m_7350_ reacts to ANIM_STATE changes by starting the matching AnimationState, and
 * m_8107_ counts ANIM_TICK down to return the state to 0. The sit and fall visuals instead use the
 * local counters sitTick and fallAnimTick to run a transition animation, then a looping one, then
 * a stop animation. Feeding an accepted item heals a tamed bird or may tame a wild one, m_7105_
 * swaps attribute values between the wild and tamed sets, and the counters are saved to and
 * restored from NBT.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeFollowParentGoal;
import com.braviren.jerotesvillage.goal.Change.BravirenAnimalChangeTemptGoal;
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
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NonTameRandomTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class BeachTerrorBirdEntity extends BaseTamableAnimalEntity implements NeutralMob{

    /**
     * Of these handles, only the three attack states are driven by ANIM_STATE and listed by
     * getAllAnimations; the sit and fall families are run directly from the tick counters in
     * m_8107_.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState attack3AnimationState = new AnimationState();
    public AnimationState fallAnimationState = new AnimationState();
    public AnimationState toFallAnimationState = new AnimationState();
    public AnimationState stopFallAnimationState = new AnimationState();
    public AnimationState sitAnimationState = new AnimationState();
    public AnimationState toSitAnimationState = new AnimationState();
    public AnimationState stopSitAnimationState = new AnimationState();

    /**
     * Synced attack-animation code: 0 means none, and 1 to 3 select attack1 to attack3, matching
     * getAnimationState and the switch in m_7350_.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(BeachTerrorBirdEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced countdown set to 15 per attack; m_8107_ lowers it each call and clears ANIM_STATE
     * when it reaches exactly 0, never going below -1.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(BeachTerrorBirdEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Used only by the tempt goal at priority 4; accepting an item for feeding or taming is
     * decided separately by m_6898_.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43927_(new ItemStack(Items.f_42581_), new ItemStack(BravirenVillageItems.RAMBLER_MEAT.get()));


    /**
     * Compares entity types by identity, so a target qualifies only when its type is f_20555_ or
     * the RAMBLER type.
     */
    public static final Predicate<LivingEntity> PREY_SELECTOR = (livingEntity) -> {
        EntityType<?>_livingEntity = livingEntity.m_6095_();
        return _livingEntity == EntityType.f_20555_ || _livingEntity == BravirenVillageEntityType.RAMBLER.get();
    };

    /**
     * Accepts any Wolf instance, including subclasses, unlike the exact type check above.
     */
    public static final Predicate<LivingEntity> PREY_SELECTOR_WOLF = (livingEntity) -> {
        return livingEntity instanceof Wolf;
    };

    /**
     * 0 when not sitting; set to 40 on entering the sit pose and counted down to 5, where it rests
     * until the pose ends.
     */
    private int sitTick = 0;
    /**
     * Counts airborne calls and wraps from 30 back to 10, so after the first wrap it never drops
     * below 10 while airborne.
     */
    private int fallTick = 0;
    /**
     * Follows the same pattern as sitTick but rests at 20 instead of 5.
     */
    public int fallAnimTick = 0;
    /**
     * The flap values are updated on every m_8107_ call; oFlap and oFlapSpeed receive the values
     * from before that call's update.
     */
    public float flap;
    public float flapSpeed;
    public float oFlapSpeed;
    public float oFlap;
    public float flapping = 1.0F;
    private float nextFlap = 1.0F;

    /**
     * Range passed to m_214085_ in m_6825_ to pick a fresh anger duration.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * Read and written only through the NeutralMob accessor methods near the end of the class.
     */
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    public BeachTerrorBirdEntity(EntityType<? extends BeachTerrorBirdEntity> type, Level world) {
        super(type, world);
        this.m_274367_(1.6F);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // f_21345_ receives the movement and behaviour goals, and f_21346_ the targeting goals;
        // each takes a numeric priority as its first argument.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, (new BravirenAnimalChangeTemptGoal(this, 1.1D, FOOD_ITEMS, false)));
        this.f_21345_.m_25352_(5, (new BravirenAnimalChangeFollowParentGoal(this, 1.1D)));
        this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        // Three targeting goals share priority 3: the prey animals, any wolf, and players filtered
        // by this::m_21674_.
        this.f_21346_.m_25352_(3, new NonTameRandomTargetGoal<>(this, Animal.class, false, PREY_SELECTOR));
        this.f_21346_.m_25352_(3, new NonTameRandomTargetGoal<>(this, Wolf.class, false, PREY_SELECTOR_WOLF));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Mob base builder and overrides seven attributes; the values for
        // f_22276_, f_22281_ and f_22277_ are the same wild values that m_7105_(false) restores.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_,0.35D );
        builder = builder.m_22268_(Attributes.f_22276_,35D);
        builder = builder.m_22268_(Attributes.f_22284_,0D);
        builder = builder.m_22268_(Attributes.f_22282_,0D);
        builder = builder.m_22268_(Attributes.f_22281_,5D);
        builder = builder.m_22268_(Attributes.f_22277_,20D);
        builder = builder.m_22268_(Attributes.f_22278_,0D);
        return builder;
    }

    // Tamed birds get stronger attributes
    @Override
    public void m_7105_(boolean tame) {
        // The three values switch to 55, 7 and 48 when tame and back to 35, 5 and 20 when not;
        // only the tame branch also calls m_21153_, with 55.
        super.m_7105_(tame);
        if(tame)
        {
            this.m_21051_(Attributes.f_22276_).m_22100_(55D);
            this.m_21153_(55.0F);
            this.m_21051_(Attributes.f_22281_).m_22100_(7D);
            this.m_21051_(Attributes.f_22277_).m_22100_(48D);
        }
        else
        {
            this.m_21051_(Attributes.f_22276_).m_22100_(35D);
            this.m_21051_(Attributes.f_22281_).m_22100_(5D);
            this.m_21051_(Attributes.f_22277_).m_22100_(20D);
        }
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.BEACH_TERROR_BIRD_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.BEACH_TERROR_BIRD_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.BEACH_TERROR_BIRD_DEATH;
    }

    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        this.m_5496_(BravirenVillageSounds.BEACH_TERROR_BIRD_WALK, 0.15F, 1.0F);
    }

    public boolean m_7327_(Entity target) {

        // The animation is chosen before super is called, so it plays whether or not super reports
        // a hit; the attack sound plays only on a reported hit and only when m_20067_() is false.
        if(!this.m_9236_().m_5776_())
        {
            setAnimTick(15);
            int attackRandom = m_217043_().m_188503_(40);
            // Worked cases: a roll of 25 gives attack1, 15 gives attack2, and 10 or below gives
            // attack3, because each test is strictly greater-than.
            if(attackRandom > 20)
            {
                setAnimationState("attack1");
            }
            else if(attackRandom > 10)
            {
                setAnimationState("attack2");
            }
            else
            {
                setAnimationState("attack3");
            }
        }
        boolean hurt = super.m_7327_(target);
        if(hurt && !m_20067_())
        {
            this.m_5496_(BravirenVillageSounds.BEACH_TERROR_BIRD_ATTACK, 1.0F, 1.0F);
        }
        return hurt;
    }

    public boolean m_6898_(ItemStack itemStack) {
        Item item = itemStack.m_41720_();
        // Accepts an item only when m_41472_() is true and its m_41473_() result passes
        // m_38746_().
        return item.m_41472_() && item.m_41473_().m_38746_();
    }

    @Nullable
    public BeachTerrorBirdEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob partner) {
        // Creates the child from the registered type. When that succeeds and this parent's
        // m_21805_() is non-null, the child gets the same UUID and goes through m_7105_(true), so
        // it starts with the tame attribute values. Otherwise the child is returned untouched, or
        // null if creation failed; partner is not consulted.
        BeachTerrorBirdEntity beachTerrorBird = BravirenVillageEntityType.BEACH_TERROR_BIRD.get().m_20615_(serverLevel);
        UUID ownerUuid;
        if (beachTerrorBird != null && (ownerUuid = this.m_21805_()) != null) {
            beachTerrorBird.m_21816_(ownerUuid);
            beachTerrorBird.m_7105_(true);
        }
        return beachTerrorBird;
    }


    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        // The height is fixed at 2.25 regardless of pose or dimensions, and halved to 1.125 when
        // m_6162_() is true.
        float height = 2.25F;
        return this.m_6162_() ? height / 2.0F : height;
    }

    public void m_8107_() {
        super.m_8107_();
        if(!this.m_9236_().f_46443_)
        {
            // The cast to ServerLevel is reached only when f_46443_ is false.
            this.m_21666_((ServerLevel) this.m_9236_(), true);
        }
        if (!this.m_9236_().m_5776_()) {
            // Worked trace after an attack sets 15: fifteen calls bring it to 0, and the next line
            // resets ANIM_STATE to 0 once. Later calls hold at -1, since max(-1, -2) is -1, so the
            // reset does not repeat.
            setAnimTick(Math.max(-1, getAnimTick() - 1));
        }
        if (getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            setAnimationState(0);
        }
        // Only one of idle and sit is stopped per call, chosen by m_21825_(); m_216982_ is then
        // called on idle below whenever m_6084_() is true.
        if (this.m_21825_()) {
            this.idleAnimationState.m_216973_();
        } else {
            this.sitAnimationState.m_216973_();
        }

        // On entering the pose, sitTick becomes 40, and the check at 40 below fires in this same
        // call before the decrement.
        if (this.m_21825_() && sitTick <= 0) {
            sitTick = 40;
        }

        // Leaving the pose at any point in the sequence plays stopSitAnimationState, clears the
        // counter and stops both sit animations, so the next sit begins again at 40.
        if (!this.m_21825_() && sitTick > 0) {
            this.stopSitAnimationState.m_216977_(this.f_19797_);
            sitTick = 0;
            this.sitAnimationState.m_216973_();
            this.toSitAnimationState.m_216973_();
        }

        if (sitTick == 40) {
            toSitAnimationState.m_216977_(this.f_19797_);
        }
        // Ten calls after entering the pose (40 down to 30), the transition animation hands over
        // to sitAnimationState.
        if (sitTick == 30) {
            toSitAnimationState.m_216973_();
            sitAnimationState.m_216977_(this.f_19797_);
        }
        // The counter stops at 5 rather than 0. It stays positive, so the leave branch above still
        // fires and the entry branch does not restart the sequence.
        if (sitTick > 5) {
            sitTick--;
        }
        if(this.m_6084_() ) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }

        this.oFlap = this.flap;
        this.oFlapSpeed = this.flapSpeed;
        // Worked numbers: flapSpeed gains 1.2 per call while m_20096_() is false and loses 0.3
        // while it is true, then passes through the Mth call with bounds 0 and 1.
        this.flapSpeed += (this.m_20096_() ? -1.0F : 4.0F) * 0.3F;
        this.flapSpeed = Mth.m_14036_(this.flapSpeed, 0.0F, 1.0F);
        if (!this.m_20096_() && this.flapping < 1.0F) {
            this.flapping = 1.0F;
        }

        // Airborne, flapping is reset to 1 and becomes 0.9 here each call. On the ground it decays
        // to 0.9, 0.81, 0.729 and so on, shrinking the flap increment of 2 times flapping.
        this.flapping *= 0.9F;
        Vec3 motion = this.m_20184_();
        if (!this.m_20096_()) {
            // Glide: slow down the descent while airborne
            if (motion.f_82480_ < 0.0D) {
                // Worked example: a vertical speed of -0.5 becomes -0.3, while horizontal motion
                // and upward speed are left unchanged.
                this.m_20256_(motion.m_82542_(1.0D, 0.6D, 1.0D));
            }
            // The counter first reaches 30 after 30 airborne calls; wrapping back to 10 then
            // repeats the fall sound every 20 airborne calls.
            fallTick++;
            if (fallTick >= 30) {
                fallTick = 10;
                if(!this.m_20067_())
                    this.m_5496_(BravirenVillageSounds.BEACH_TERROR_BIRD_FALL, 1.0F, 1.0F);
            }
        }
                
        this.flap += this.flapping * 2.0F;

        // Worked case: starting from fallTick 0, the eleventh airborne call makes fallTick 11 and
        // enables the fall visuals, unless m_21825_() is true.
        boolean useFall = !this.m_20096_() && fallTick > 10 && !this.m_21825_();
        if (!useFall) {
            this.fallAnimationState.m_216973_();
        }
        if (useFall && fallAnimTick <= 0) {
            // Same scheme as sitTick: 40 starts toFallAnimationState in this same call, 30
            // switches to fallAnimationState, and the decrement below stops at 20 so the value
            // stays positive until useFall ends.
            fallAnimTick = 40;
        }

        if (!useFall && fallAnimTick > 0) {
            // Ending the fall plays stopFallAnimationState and clears the counter and both fall
            // animations, so the next fall restarts at 40.
            this.stopFallAnimationState.m_216977_(this.f_19797_);
            fallAnimTick = 0;
            this.fallAnimationState.m_216973_();
            this.toFallAnimationState.m_216973_();
        }

        if (fallAnimTick == 40) {
            toFallAnimationState.m_216977_(this.f_19797_);
        }
        if (fallAnimTick == 30) {
            toFallAnimationState.m_216973_();
            fallAnimationState.m_216982_(this.f_19797_);
        }
        if (!useFall) {
            this.fallAnimationState.m_216973_();
        }
        if (fallAnimTick > 20) {
            fallAnimTick--;
        }
    }

    public boolean m_6469_(DamageSource damageSource, float amount) {
        if (this.m_6673_(damageSource)) {
            return super.m_6469_(damageSource, amount);
        }
        return super.m_6469_(damageSource, amount);
    }

    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        itemstack.m_41720_();
        // When f_46443_ is true, the result is decided here from local state. CONSUME is returned
        // when the player passes m_21830_, when the bird is m_21824_, or when an accepted item is
        // offered to a bird that is neither m_21824_ nor m_21660_; otherwise PASS is returned.
        // Only an m_21824_, m_6162_ bird with a player that is not m_6144_ falls through to the
        // full logic.
        if (this.m_9236_().f_46443_) {
            boolean canInteract = this.m_21830_(player) || this.m_21824_() || this.m_6898_(itemstack) && !this.m_21824_() && !this.m_21660_();
            boolean babyFeedable = this.m_21824_() && !player.m_6144_() && this.m_6162_();
            if (!babyFeedable) {
                return canInteract ? InteractionResult.CONSUME : InteractionResult.PASS;
            }
        }

        if (this.m_21824_()) {
            if (!player.m_6144_() && this.m_6898_(itemstack)) {
                // m_5634_(4.0F) is applied only when m_21223_() is below m_21233_(); otherwise the
                // click goes to super instead, and no item is used.
                if (this.m_21223_() < this.m_21233_()) {
                    this.m_5634_(4.0F);
                    // The stack shrinks by one unless the player's m_150110_().f_35937_ flag is
                    // set.
                    if (!player.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                    }

                    this.m_146852_(GameEvent.f_157806_, this);
                    return InteractionResult.SUCCESS;
                } else {
                    return super.m_6071_(player, hand);
                }
            } else {
                InteractionResult interactionresult;
                // With Java precedence this reads (super succeeded and not m_6162_) or not
                // m_21830_. In those cases super's result is returned; otherwise the owner's click
                // advances the change type.
                if ((interactionresult = super.m_6071_(player, hand)).m_19077_() && !this.m_6162_() || !this.m_21830_(player)) {
                    return interactionresult;
                } else {
                    // Owner cycles through change types 1..4
                    int nextChangeType = getChangeType() + 1;
                    // Worked case: type 4 plus one is 5, which wraps to 1, so the cycle runs 1, 2,
                    // 3, 4, 1.
                    if(nextChangeType > 4)
                        nextChangeType = 1;
                    setChangeType(nextChangeType, player);
                    return InteractionResult.SUCCESS;
                }
            }
        } else if (this.m_6898_(itemstack) && !this.m_21660_()) {
            // The item is spent before the roll, so failed attempts also use it unless the flag is
            // set.
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            // 1 in 12 chance to tame
            if (this.f_19796_.m_188503_(12) == 1 && !ForgeEventFactory.onAnimalTame(this, player)) {
                // On success the bird gets this player via m_21828_, its navigation is stopped,
                // its target is cleared and change type 1 is set. m_7605_ then sends byte 7 on
                // success and byte 6 on failure.
                this.m_21828_(player);
                this.f_21344_.m_26573_();
                this.m_6710_((LivingEntity)null);
                setChangeType(1, player);
                this.m_9236_().m_7605_(this, (byte)7);
            } else {
                this.m_9236_().m_7605_(this, (byte)6);
            }

            return InteractionResult.SUCCESS;
        } else {
            return super.m_6071_(player, hand);
        }
    }

    public void setAnimTick(int tick) {
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    public void setAnimationState(String input) {
        // The string form maps through getAnimationState, so any unknown name writes state 0 and
        // stops all attack animations where m_7350_ handles it.
        setAnimationState(this.getAnimationState(input));
    }

    public void setAnimationState(int _state) {
        this.f_19804_.m_135381_(ANIM_STATE, _state);
    }

    public int getAnimationState(String animation) {
        // A null or unrecognised name returns 0, because Objects.equals accepts null.
        if (Objects.equals(animation, "attack1")) {
            return 1;
        } else if (Objects.equals(animation, "attack2")) {
            return 2;
        } else if (Objects.equals(animation, "attack3")) {
            return 3;
        }
        return 0;
    }

    public List<AnimationState> getAllAnimations(){
        // Builds a new list on each call holding only the three attack states, so the stop helpers
        // never touch the sit or fall states.
        List<AnimationState> list = new ArrayList<>();
        list.add(this.attack1AnimationState);
        list.add(this.attack2AnimationState);
        list.add(this.attack3AnimationState);
        return list;
    }

    public void stopMostAnimation(AnimationState exception) {
        for (AnimationState state : getAllAnimations())
        {
            // Compares by reference, so only the exact instance passed in is left running.
            if(state != exception)
                state.m_216973_();
        }
    }

    public void stopAllAnimation() {

        for (AnimationState state : getAllAnimations())
        {
            state.m_216973_();
        }
    }

    public void m_7380_(CompoundTag nbt) {
        // Saves the four counters; ANIM_STATE itself is not written, so after loading it starts
        // from the 0 default set in m_8097_ while ANIM_TICK resumes.
        super.m_7380_(nbt);
        nbt.m_128405_("AnimTick", this.getAnimTick());
        nbt.m_128405_("SitTick", this.sitTick);
        nbt.m_128405_("FallAnimTick", this.fallAnimTick);
        nbt.m_128405_("FallTick", this.fallTick);
        this.m_21678_(nbt);
    }

    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // Reads the same keys the save method writes; ANIM_TICK goes through setAnimTick, so the
        // synced value is updated too.
        this.setAnimTick(nbt.m_128451_("AnimTick"));
        this.sitTick = nbt.m_128451_("SitTick");
        this.fallAnimTick = nbt.m_128451_("FallAnimTick");
        this.fallTick = nbt.m_128451_("FallTick");
        this.m_147285_(this.m_9236_(), nbt);
    }

    protected void m_8097_() {
        // Registers both synced values with 0; setAnimTick, getAnimTick and setAnimationState rely
        // on these accessors being defined here.
        super.m_8097_();
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
    }

    public void m_7350_(EntityDataAccessor<?> dataAccessor) {
        // Runs only when m_5776_() is true, the opposite of the check that guards writing
        // ANIM_STATE in the attack and tick code, so those writes become animation starts here.
        // Each case starts one attack state and stops the other two.
        if (ANIM_STATE.equals(dataAccessor) && this.m_9236_().m_5776_()) {
            switch((int)this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0:
                    this.stopAllAnimation();
                    break;
                case 1:
                    this.attack1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack1AnimationState);
                    break;
                case 2:
                    this.attack2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack2AnimationState);
                    break;
                case 3:
                    this.attack3AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack3AnimationState);
            }
        }

        // super is still called for every accessor, ANIM_STATE included.
        super.m_7350_(dataAccessor);
    }

    public void m_6825_() {
        // Draws a new duration from PERSISTENT_ANGER_TIME with f_19796_ and stores it through
        // m_7870_, in the same field that m_6784_ reads back.
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int angerTime) {
        this.remainingPersistentAngerTime = angerTime;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(@org.jetbrains.annotations.Nullable UUID angerTarget) {
        // Stores the given UUID as is; null is accepted, as the annotation allows.
        this.persistentAngerTarget = angerTarget;
    }

    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob partner) {
        // Delegates to getBreedOffspring, so the child of a parent with an m_21805_ UUID inherits
        // that UUID and the tame attributes.
        return this.getBreedOffspring(serverLevel, partner);
    }
}
