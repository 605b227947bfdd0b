/*
 * A breedable neutral animal that eats one sapling item, flees CorrosiverEntity, fights back when
 * hurt and hunts players only while angry at them. Attack animations are driven by two synced
 * integers: on the server a melee attempt picks an animation id and sets a 10-tick countdown, and
 * the tick loop counts it down and clears the id at zero. On the client the data-change hook turns
 * each id into starting one AnimationState and stopping the other. The countdown and the
 * NeutralMob anger data are written to and read from the saved tag.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.goal.BravirenAnimalMeleeAttackGoal;
import com.braviren.braviren.goal.BravirenAnimalPanicGoal;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.jerotesvillage.goal.BravirenFollowParentGoal;
import com.braviren.jerotesvillage.entity.Boss.Biome.CorrosiverEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class MeganoseSnowLizardEntity extends Animal implements BravirenEntity, NeutralMob {
    /**
     * Idle is started each tick while alive and is not in getAllAnimations, so the stop helpers
     * never stop it; the two attack states are switched only from the ANIM_STATE change hook.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    /**
     * Synced animation id: 0 none, 1 attack1, 2 attack2, as mapped by getAnimationState(String).
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE;
    /**
     * Synced countdown in ticks: set to 10 by an attack, clears the id on reaching 0, then rests
     * at -1.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK;
    private static final Ingredient FOOD_ITEMS;
    @Nullable
    private UUID persistentAngerTarget;
    private static final UniformInt PERSISTENT_ANGER_TIME;
    private int remainingPersistentAngerTime;
    public MeganoseSnowLizardEntity(EntityType<? extends MeganoseSnowLizardEntity> type, Level world) {
        super(type, world);
    }

    protected void m_8099_() {
        // Melee at 1.1, fleeing CorrosiverEntity at 1.4 and panic at 1.2 all share priority 1,
        // ahead of breeding, tempting with FOOD_ITEMS, following a parent, strolling and looking
        // around.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenAnimalMeleeAttackGoal(this, 1.1, true));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, CorrosiverEntity.class, 32.0F, 1.4, 1.4, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(1, new BravirenAnimalPanicGoal(this, 1.2));
        this.f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.1, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(4, new BravirenFollowParentGoal(this, 1.1));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // Retaliates against whatever hurt it first; players are only taken as targets when the
        // anger predicate passed in accepts them, with 10 as the scan interval, and the last goal
        // lets the anger target be reset.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[0])).m_26044_(new Class[0]));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
    }

    /**
     * Seven values are overridden on the base mob set, in the order listed.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.25);
        builder = builder.m_22268_(Attributes.f_22276_, 30.0F);
        builder = builder.m_22268_(Attributes.f_22284_, 0.0F);
        builder = builder.m_22268_(Attributes.f_22282_, 0.2);
        builder = builder.m_22268_(Attributes.f_22281_, 6.0F);
        builder = builder.m_22268_(Attributes.f_22277_, 20.0F);
        builder = builder.m_22268_(Attributes.f_22278_, 0.25);
        return builder;
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.MEGANOSE_SNOW_LIZARD_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.MEGANOSE_SNOW_LIZARD_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.MEGANOSE_SNOW_LIZARD_DEATH;
    }

    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        // Footsteps use the lizard's own walk sound at volume 0.15 whatever block state is passed
        // in.
        this.m_5496_(BravirenVillageSounds.MEGANOSE_SNOW_LIZARD_WALK, 0.15F, 1.0F);
    }

    protected float m_6121_() {
        return 0.6F;
    }

    public boolean m_6898_(ItemStack itemStack) {
        // Same ingredient as the tempt goal, so only BITTER_COLD_SAPLING counts as food.
        return FOOD_ITEMS.test(itemStack);
    }

    protected AABB m_292684_() {
        // When riding, X and Z span the union of its own box and the vehicle's while Y stays its
        // own, so reach follows the wider of the two.
        Entity entity = this.m_20202_();
        AABB aabb;
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }

        // Each horizontal side grows by sqrt(2.04) - 0.6, about 1.428 - 0.6 = 0.828, then every
        // side by 0.15, giving about 0.978 sideways and 0.15 up and down.
        aabb = aabb.m_82377_(Math.sqrt((double)2.04F) - (double)0.6F, (double)0.0F, Math.sqrt((double)2.04F) - (double)0.6F);
        return aabb.m_82377_(0.15, 0.15, 0.15);
    }

    public boolean m_217066_(LivingEntity entity) {
        // A target is in reach when its box overlaps the enlarged box, so a larger target is
        // reached from farther away.
        return this.m_292684_().m_82381_(entity.m_20191_());
    }

    @Nullable
    public MeganoseSnowLizardEntity getBreedOffspring(ServerLevel world, AgeableMob entity) {
        return BravirenVillageEntityType.MEGANOSE_SNOW_LIZARD.get().m_20615_(world);
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        // A fixed 1.2 whatever pose and dimensions are passed in, halved to 0.6 for a baby.
        float dimensions_height = 1.2F;
        return this.m_6162_() ? dimensions_height / 2.0F : dimensions_height;
    }

    public boolean m_7327_(Entity entity) {
        // Server only, and before the hit resolves, so the animation plays even when the swing
        // deals no damage; the countdown of 10 lets the tick loop clear it.
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(10);
            // A bound of 30 gives 0 to 29; 0 to 14 picks attack1 and 15 to 29 attack2, an even
            // split.
            int i = this.m_217043_().m_188503_(30);
            if (i < 15) {
                this.setAnimationState("attack1");
            } else {
                this.setAnimationState("attack2");
            }
        }

        boolean flag = super.m_7327_(entity);
        // The attack sound plays only when the parent reports a hit and the mob is not silent.
        if (flag && !this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.MEGANOSE_SNOW_LIZARD_ATTACK, 1.0F, 1.0F);
        }

        return flag;
    }

    public void m_8107_() {
        super.m_8107_();
        if (this.m_6084_()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }

        // Server only, because the anger update takes a ServerLevel and the cast needs it.
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }

        if (this.m_5448_() != null) {
            // Drops a target that is no longer alive, or a player for whom either of the two
            // player checks holds.
            if (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())) {
                this.m_6710_((LivingEntity)null);
            }
        }

        if (!this.m_9236_().m_5776_()) {
            // Clamped at -1 so the zero check below fires on one tick only: after an attack sets
            // 10, the tenth following tick reaches 0, and later ticks stay at -1.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }

        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            // Writing 0 makes the client hook stop both attack animations.
            this.setAnimationState(0);
        }

    }

    public void setAnimTick(int val) {
        this.m_20088_().m_135381_(ANIM_TICK, val);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    public void setAnimationState(String name) {
        // Any name other than the two attack names maps to 0 and clears the animation.
        this.setAnimationState(this.getAnimationState(name));
    }

    public void setAnimationState(int state) {
        this.f_19804_.m_135381_(ANIM_STATE, state);
    }

    public int getAnimationState(String name) {
        if (Objects.equals(name, "attack1")) {
            return 1;
        } else if (Objects.equals(name, "attack2")) {
            return 2;
        } else {
            return 0;
        }
    }

    public List<AnimationState> getAllAnimations() {
        List<AnimationState> animationStates = new ArrayList();
        animationStates.add(this.attack1AnimationState);
        animationStates.add(this.attack2AnimationState);
        return animationStates;
    }

    /**
     * Stops every attack state except the one passed, so only one attack animation plays at a
     * time.
     */
    public void stopMostAnimation(AnimationState currentAnim) {
        Iterator iterator = this.getAllAnimations().iterator();

        while(iterator.hasNext()) {
            AnimationState animationState = (AnimationState)iterator.next();
            if (animationState != currentAnim) {
                animationState.m_216973_();
            }
        }

    }

    public void stopAllAnimation() {
        Iterator iterator = this.getAllAnimations().iterator();

        while(iterator.hasNext()) {
            AnimationState animationState = (AnimationState)iterator.next();
            animationState.m_216973_();
        }

    }

    /**
     * Only the countdown is saved, not ANIM_STATE, alongside the anger data.
     */
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("AnimTick", this.getAnimTick());
        this.m_21678_(tag);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A tag without AnimTick reads as 0, and the next tick moves it to -1 without firing the
        // zero reset.
        this.setAnimTick(tag.m_128451_("AnimTick"));
        this.m_147285_(this.m_9236_(), tag);
    }

    protected void m_8097_() {
        // Both synced values must be defined here before they can be read or set; both start at 0.
        super.m_8097_();
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
    }

    public void m_7350_(EntityDataAccessor<?> key) {
        // Client only: ids 1 and 2 start the matching state at the current tick count and stop the
        // other, 0 stops both, and any other id changes nothing.
        if (ANIM_STATE.equals(key) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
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
            }
        }

        super.m_7350_(key);
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public void m_6825_() {
        // Draws a fresh anger duration from PERSISTENT_ANGER_TIME with the entity's random source.
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID uuid) {
        this.persistentAngerTarget = uuid;
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return this.getBreedOffspring(level, mob);
    }

    static {
        // Both ids are registered on this class with the integer serializer.
        ANIM_STATE = SynchedEntityData.m_135353_(MeganoseSnowLizardEntity.class, EntityDataSerializers.f_135028_);
        ANIM_TICK = SynchedEntityData.m_135353_(MeganoseSnowLizardEntity.class, EntityDataSerializers.f_135028_);
        FOOD_ITEMS = Ingredient.m_43929_(new ItemLike[]{(ItemLike)BravirenVillageItems.BITTER_COLD_SAPLING.get()});
        // 20 and 39 are seconds turned into a tick range, so at 20 ticks per second about 400 to
        // 780 ticks.
        PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    }
}
