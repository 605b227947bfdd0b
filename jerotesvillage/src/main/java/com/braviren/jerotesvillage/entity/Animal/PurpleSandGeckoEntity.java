/*
 * A wall-climbing gecko animal that can shed its tail when struck in melee and regrow it over
 * time. Damage handling marks the gecko tailless, spawns a tail entity at its feet and points
 * nearby attackers at it. The per-tick update then fills a regrowth counter up to 72000. A short
 * synced countdown drives a one-off hurt animation, and the climbing bit, tail flag and counters
 * all live in synced entity data. Feeding a luck item gives the player an effect and adds 7200 to
 * the regrowth counter.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.jerotesvillage.goal.BravirenFollowParentGoal;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.jerotesvillage.entity.Other.PurpleSandGeckoTailEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.PlayerTeam;

/**
 * Breeds from FOOD_ITEMS and, through the luck items, also serves as a source of an effect for
 * players who feed it.
 */
public class PurpleSandGeckoEntity extends Animal implements BravirenEntity {
    /**
     * Runs while the climbing bit is set and stops otherwise; it is not in getAllAnimations, so
     * stopAllAnimation leaves it alone.
     */
    public AnimationState wallAnimationState = new AnimationState();
    /**
     * Started only when ANIM_STATE changes to 1.
     */
    public AnimationState hurtAnimationState = new AnimationState();

    /**
     * Animation id: 0 means no animation and 1 means hurt, as mapped by getAnimationState.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(PurpleSandGeckoEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Countdown set to 20 on a melee hit; when it reaches 0, ANIM_STATE is reset to 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(PurpleSandGeckoEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Tail regrowth counter, capped at 72000 while tailless and reset to 0 on regrowth or on
     * losing the tail.
     */
    private static final EntityDataAccessor<Integer> TAIL_TICK = SynchedEntityData.m_135353_(PurpleSandGeckoEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Bit field whose lowest bit is the climbing flag; the other bits are kept as they are by
     * setClimbing.
     */
    private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(PurpleSandGeckoEntity.class, EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Boolean> NO_TAIL = SynchedEntityData.m_135353_(PurpleSandGeckoEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Shared by the tempt goal and m_6898_, so the items that lure the gecko are the same ones
     * that count for breeding.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_42591_, Items.f_42592_);
    /**
     * Checked by isLuck when a player interacts; these items never count as breeding food.
     */
    private static final Ingredient LUCK_ITEMS = Ingredient.m_43929_(Items.f_42780_, Items.f_151079_, BravirenVillageItems.SECOND_ROUND_NIGRUM.get(), BravirenVillageItems.COOKED_SECOND_ROUND_NIGRUM.get());

    public PurpleSandGeckoEntity(EntityType<? extends PurpleSandGeckoEntity> type, Level world) {
        super(type, world);
    }

    /**
     * Goals are added with priorities 0 to 7, so floating, panic and breeding sit ahead of
     * tempting, following a parent and idle wandering or looking.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.5D));
        this.f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1D));

        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.1D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(4, new BravirenFollowParentGoal(this, 1.1D));

        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 4.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    /**
     * Wall-climbing navigation lets paths run up walls, which pairs with the climbing bit set from
     * f_19862_ each tick.
     */
    @Override
    protected PathNavigation m_6037_(Level level) {
        return new WallClimberNavigation(this, level);
    }

    public boolean isNoTail() {
        return this.m_20088_().m_135370_(NO_TAIL);
    }

    public void setNoTail(boolean noTail) {
        this.m_20088_().m_135381_(NO_TAIL, noTail);
    }

    public void setTailTick(int tick) {
        this.m_20088_().m_135381_(TAIL_TICK, tick);
    }

    public int getTailTick() {
        return this.m_20088_().m_135370_(TAIL_TICK);
    }

    public void setAnimTick(int tick) {
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * Routes the name through getAnimationState, so any name other than "hurt" sets state 0.
     */
    public void setAnimationState(String input) {
        setAnimationState(getAnimationState(input));
    }

    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }

    /**
     * Objects.equals makes a null name map to 0 rather than throw.
     */
    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "hurt")) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Builds a new list each call that holds only the hurt animation.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(hurtAnimationState);
        return list;
    }

    /**
     * Compares by reference, so only the exact exception instance keeps running.
     */
    public void stopMostAnimation(AnimationState exception) {
        for (AnimationState state : getAllAnimations()) {
            if (state != exception) {
                state.m_216973_();
            }
        }
    }
    public void stopAllAnimation() {
        for (AnimationState state : getAllAnimations()) {
            state.m_216973_();
        }
    }

    /**
     * ANIM_STATE and the climbing flags are not written, so they start from their defaults after a
     * load.
     */
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("IsNoTail", this.isNoTail());
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        compoundTag.m_128405_("TailTick", this.getTailTick());
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Without the key, the flag keeps the default of false set in m_8097_.
        if (compoundTag.m_128441_("IsNoTail")) {
            this.setNoTail(compoundTag.m_128471_("IsNoTail"));
        }
        // Both counters are read without a presence check, unlike IsNoTail.
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        this.setTailTick(compoundTag.m_128451_("TailTick"));
    }

    /**
     * Every accessor read or written elsewhere gets its default here, after super so the inherited
     * entries are defined first.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(DATA_FLAGS_ID, (byte)0);
        this.m_20088_().m_135372_(NO_TAIL, false);
        this.m_20088_().m_135372_(TAIL_TICK, 0);
    }

    /**
     * Reacts only to ANIM_STATE changes and only where m_5776_ is true; super still runs for every
     * accessor.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (ANIM_STATE.equals(entityDataAccessor) && this.m_9236_().m_5776_()) {
            // Ids other than 0 and 1 fall through without touching any animation.
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0 -> {
                    stopAllAnimation();
                }
                case 1 -> {
                    // Starts hurt at the current tick count, then stops the rest of the list,
                    // which holds only hurt.
                    hurtAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(hurtAnimationState);
                }
            }
        }
        super.m_7350_(entityDataAccessor);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The climbing bit mirrors f_19862_ each tick; because the flag is synced, isClimbing
        // reads the same value on both sides.
        if (!this.m_9236_().f_46443_) {
            this.setClimbing(this.f_19862_);
        }
        if (this.isNoTail()) {
            if (!this.m_9236_().m_5776_()) {
                // Math.min caps the counter, so a luck boost that overshoots is pulled back; for
                // example 70000 + 7200 = 77200 becomes min(72000, 77201) = 72000 on the next tick
                // and triggers regrowth.
                this.setTailTick(Math.min(72000, this.getTailTick() + 1));
            }
            // the tail grows back once the regrowth timer is full
            if (this.getTailTick() >= 72000) {
                if (!this.m_9236_().m_5776_()) {
                    this.setNoTail(false);
                    this.setTailTick(0);
                }
                // Spawns seven particles at random points within the body, with velocities scaled
                // down to 0.02 of each random draw.
                for (int i = 0; i < 7; ++i) {
                    double d0 = this.f_19796_.m_188583_() * 0.02D;
                    double d1 = this.f_19796_.m_188583_() * 0.02D;
                    double d2 = this.f_19796_.m_188583_() * 0.02D;
                    this.m_9236_().m_7106_(ParticleTypes.f_123767_, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), d0, d1, d2);
                }
            }
        }
    }

    public void m_8107_() {
        super.m_8107_();
        // Drops the current target once it fails m_6084_, or when it is a player for whom m_7500_
        // or m_5833_ is true.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))) {
            this.m_6710_(null);
        }
        if (this.isClimbing()) {
            this.wallAnimationState.m_216977_(this.f_19797_);
        } else {
            this.wallAnimationState.m_216973_();
        }

        // When the random draw from 900 equals 1 and f_20919_ is 0, the gecko gets m_5634_ with
        // 2.0.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(2.0F);
        }
        if (!this.m_9236_().m_5776_()) {
            // Flooring at -1 makes the reset below fire once: 20 counts down to 0, resets
            // ANIM_STATE, then settles at -1 and stays there.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }
    }

    /**
     * Lowers the inherited result by a flat 12 for the same distance and multiplier, with no lower
     * clamp applied here.
     */
    protected int m_5639_(float distance, float damageMultiplier) {
        return super.m_5639_(distance, damageMultiplier) - 12;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // When m_6673_ accepts the source, the attacker effects and tail drop are skipped and only
        // the inherited handling runs.
        if (this.m_6673_(source)) {
            return super.m_6469_(source, amount);
        }

        if (!this.m_9236_().f_46443_) {
            // A direct living attacker loses f_19621_, the same effect luck feeding grants, and
            // gains f_19590_ for 6000 ticks at amplifier 0.
            if (source.m_7639_() != null && source.m_7639_() instanceof LivingEntity livingEntity) {
                livingEntity.m_21195_(MobEffects.f_19621_);
                if (!livingEntity.m_9236_().f_46443_) {
                    livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19590_, 6000, 0), this);
                }
            }
            // Applies the same swap to the living owner of a projectile.
            if (source.m_7639_() != null && source.m_7639_() instanceof Projectile projectile && projectile.m_19749_() != null && projectile.m_19749_() instanceof LivingEntity livingEntity) {
                livingEntity.m_21195_(MobEffects.f_19621_);
                if (!livingEntity.m_9236_().f_46443_) {
                    livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19590_, 6000, 0), this);
                }
            }
        }

        // A tailless gecko plays no hurt animation and cannot drop a second tail until regrowth.
        if (EntityAndItemFind.isMeleeDamage(source) && !this.isNoTail()) {
            if (!this.m_9236_().m_5776_()) {
                // Sets the countdown to 20, which m_8107_ uses to end the hurt state later.
                this.setAnimTick(20);
                this.setAnimationState("hurt");
            }

            // drop the tail and let nearby attackers switch to it
            if (this.f_19796_.m_188501_() > 0.3 && this.m_6084_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setNoTail(true);
                }
                // Spawning needs a ServerLevel, so elsewhere the flag changes but no tail entity
                // appears.
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    PurpleSandGeckoTailEntity tail = BravirenVillageEntityType.PURPLE_SAND_GECKO_TAIL.get().m_262496_(serverLevel, BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_()), MobSpawnType.MOB_SUMMONED);
                    PlayerTeam team = this.m_5647_();

                    if (tail != null) {
                        // The tail joins the gecko's team under its own m_20149_ value, so team
                        // rules treat both the same.
                        if (team != null) {
                            serverLevel.m_6188_().m_6546_(tail.m_20149_(), team);
                        }
                        // A gecko for which m_6162_ is true produces a tail with m_6863_ set,
                        // matching its state.
                        if (this.m_6162_()) {
                            tail.m_6863_(true);
                        }

                        // Searches the bounding box widened by 1.5, 1.3 and 1.5; the 32.0 distance
                        // check below is looser than that box, so it rarely excludes anyone.
                        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(1.5D, 1.3D, 1.5D));
                        for (LivingEntity entity : list) {
                            if (entity != null) {
                                // Redirects two kinds of link: a mob whose m_5448_ is the gecko
                                // retargets the tail, and any entity whose m_21214_ is the gecko
                                // gets the tail through m_21335_.
                                if (entity != this && this.m_20270_(entity) <= 32.0D) {
                                    if (entity instanceof Mob mob && mob.m_5448_() == this) {
                                        mob.m_6710_(tail);
                                    }
                                    if (entity.m_21214_() == this) {
                                        entity.m_21335_(tail);
                                    }
                                }
                            }
                        }
                    }
                }
                // After shedding, the gecko gives itself f_19596_ for 1200 ticks at amplifier 0.
                if (!this.m_9236_().f_46443_) {
                    this.m_147207_(new MobEffectInstance(MobEffects.f_19596_, 1200, 0), this);
                }
                // Resets to state 0 right after the hurt state was set above, so dropping the tail
                // cancels the hurt animation.
                this.setAnimationState(0);
                if (!this.m_9236_().m_5776_()) {
                    this.setTailTick(0);
                }
            }
        }

        // Every path still ends in the inherited damage handling, so shedding the tail does not
        // absorb the hit.
        return super.m_6469_(source, amount);
    }

    public boolean m_6147_() {
        return this.isClimbing();
    }

    public boolean isClimbing() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0;
    }

    /**
     * Only bit 0 changes: -2 is all ones except the lowest bit, so clearing flags 3 gives 3 & -2 =
     * 2.
     */
    public void setClimbing(boolean climbing) {
        byte flags = this.f_19804_.m_135370_(DATA_FLAGS_ID);

        if (climbing) {
            flags = (byte)(flags | 1);
        } else {
            flags = (byte)(flags & -2);
        }

        this.f_19804_.m_135381_(DATA_FLAGS_ID, flags);
    }

    /**
     * Starts from Mob.m_21552_ and sets four attributes to 0.35, 6.0, 3.0 and 16.0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35D);
        builder = builder.m_22268_(Attributes.f_22276_, 6.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 3.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 16.0D);
        return builder;
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.PURPLE_SAND_GECKO_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.PURPLE_SAND_GECKO_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.PURPLE_SAND_GECKO_DEATH;
    }

    /**
     * Returns a fixed 0.4 for every call.
     */
    protected float m_6121_() {
        return 0.4F;
    }

    public boolean m_6898_(ItemStack itemStack) {
        return FOOD_ITEMS.test(itemStack);
    }

    public boolean isLuck(ItemStack itemStack) {
        return LUCK_ITEMS.test(itemStack);
    }

    /**
     * The partner argument is ignored, and the offspring is always a fresh gecko of the registered
     * type.
     */
    @Nullable
    public PurpleSandGeckoEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        return BravirenVillageEntityType.PURPLE_SAND_GECKO.get().m_20615_(serverLevel);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        // A luck item wins over the inherited handling, so it is consumed here even if the parent
        // would act on it.
        if (this.isLuck(itemstack)) {
            player.m_5496_(BravirenVillageSounds.PURPLE_SAND_GECKO_AMBIENT, 2.0F, 1.0F);
            // The player gets f_19621_ for 6000 ticks; the effect swap in m_6469_ takes it away
            // again if that player hits the gecko.
            if (!player.m_9236_().f_46443_) {
                player.m_147207_(new MobEffectInstance(MobEffects.f_19621_, 6000, 0), this);
            }
            for (int i = 0; i < 7; ++i) {
                double d0 = this.f_19796_.m_188583_() * 0.02D;
                double d1 = this.f_19796_.m_188583_() * 0.02D;
                double d2 = this.f_19796_.m_188583_() * 0.02D;
                this.m_9236_().m_7106_(ParticleTypes.f_175827_, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), d0, d1, d2);
            }
            // speeds up tail regrowth
            if (this.isNoTail() && !this.m_9236_().m_5776_()) {
                this.setTailTick(this.getTailTick() + 7200);
            }
            // The item is not used up when the ability flag f_35937_ is set.
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }
            // Derives the result from f_46443_, so the value differs by side.
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return super.m_6071_(player, interactionHand);
    }

    /**
     * Height is 0.3, halved to 0.15 when m_6162_ is true; the pose and dimensions are ignored.
     */
    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        float height = 0.3F;
        return this.m_6162_() ? height / 2 : height;
    }

    /**
     * Delegates to getBreedOffspring, so both entry points create the same kind of offspring.
     */
    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return getBreedOffspring(level, mob);
    }
}
