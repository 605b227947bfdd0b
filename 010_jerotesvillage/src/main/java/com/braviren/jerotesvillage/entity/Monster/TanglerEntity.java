/*
 * A water-bound hostile mob that grabs small or medium targets while submerged and drags itself
 * along with them. m_8107_ runs each tick as a state machine driven by canTangle and the synced
 * WANT_TANGLE flag. It arms in water, and m_7327_ captures the struck entity into control when
 * armed. m_8107_ then follows the captured entity and applies an effect to it until it leaves
 * water, a random release fires, or m_6469_ takes non-immune damage. Attack animation is driven
 * server side through ANIM_TICK and ANIM_STATE, and the client reacts in m_7350_.
 */
package com.braviren.jerotesvillage.entity.Monster;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.entity.ShiftKeyDownEntity;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.goal.BravirenNoFireFleeSunGoal;
import com.braviren.braviren.goal.BravirenShiftKeyDownGoal;
import com.braviren.jerotesvillage.goal.BravirenTryFindWaterGoal;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.RestrictSunGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

import org.jetbrains.annotations.NotNull;

public class TanglerEntity extends Monster implements BravirenEntity, ShiftKeyDownEntity {

    /**
     * Synced animation selector: 0 stops every listed animation and 1 plays the attack. It is
     * written only through setAnimationState and read back in m_7350_.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(TanglerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced countdown for the attack animation. m_7327_ sets it to 10 and m_8107_ lowers it by
     * one per tick, floored at -1. It resets ANIM_STATE once it reaches exactly 0, ten ticks after
     * a hit, and then rests at -1.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(TanglerEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Synced flag that is true while the mob is armed to grab; while it is set, m_7515_ returns
     * null so no ambient sound plays.
     */
    private static final EntityDataAccessor<Boolean> WANT_TANGLE = SynchedEntityData.m_135353_(TanglerEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Started every tick while m_6084_() holds; it is not in getAllAnimations, so stopAllAnimation
     * never stops it.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();

    // 0 = no target, 1 = ready to tangle, 2 = tangling not possible
    public int canTangle;
    /**
     * Replaced with a new instance every tick in m_8107_, and f_21342_ is reassigned to match, so
     * the two always point to the same object.
     */
    protected MoveControl moveControls = new MoveControl(this);
    /**
     * The entity being held, set only in m_7327_ and cleared on every release path; it is not
     * saved, so a reload drops the hold while canTangle and WANT_TANGLE are restored.
     */
    private Entity control;

    public TanglerEntity(EntityType<? extends TanglerEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(1.1F);
        this.f_21364_ = 15;
        this.f_21342_ = moveControls;
        // A path cost of 0 for WATER blocks lets the amphibious navigation route through water
        // freely.
        this.m_21441_(BlockPathTypes.WATER, 0.0F);

    }

    @Override
    public boolean m_6914_(LevelReader levelReader) { return levelReader.m_45784_(this);}

    @Override
    protected void m_8099_() {
        // Water-seeking and sun-avoidance share the top priority, so they are weighed ahead of
        // attacking and wandering.
        this.f_21345_.m_25352_(0, new BravirenTryFindWaterGoal(this));
        this.f_21345_.m_25352_(0, new RestrictSunGoal(this));
        this.f_21345_.m_25352_(0, new BravirenNoFireFleeSunGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new BravirenShiftKeyDownGoal(this));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 0.2, 120));
        // Retaliation ranks above the four nearest-target goals; the players and iron golems are
        // picked only when visible (flag true), while SecondRounderEntity and villagers are not.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, SecondRounderEntity.class, false));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));


    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob.m_21552_ defaults and overrides five attributes on that builder.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, (double) 0.32);
        builder = builder.m_22268_(Attributes.f_22276_, (double)32.0);
        builder = builder.m_22268_(Attributes.f_22281_, (double)6.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 24.0D);
        builder = builder.m_22268_(Attributes.f_22278_,0.5D);
        return builder;
    }

    @Override
    public boolean shouldShiftKeyDown() {
        // Because && binds tighter than ||, this is the base result OR (target present, in water,
        // target small or medium, and canTangle == 1).
        return baseShouldShiftKeyDown() || this.m_5448_() != null && this.m_20069_() && this.canTangleEntity(this.m_5448_()) && this.canTangle == 1 ;
    }

    @Override
    protected SoundEvent m_7515_() {return this.isWantTangle() ? null : BravirenVillageSounds.TANGLER_AMBIENT;}

    @Override
    protected SoundEvent m_7975_(@NotNull DamageSource damageSource) {
        return BravirenVillageSounds.TANGLER_HURT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.TANGLER_DEATH;
    }

    @Override
    public int m_8100_() { return 120; }

    @Override
    public boolean m_6063_() { return false; }

    @Override
    protected @NotNull PathNavigation m_6037_(Level level) {
        return new AmphibiousPathNavigation(this, level);
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // Own water movement: each tick velocity is scaled by 0.8, so 0.1 becomes 0.08. With no
        // target, 0.005 of downward drift is also added so an idle mob sinks. Other cases use the
        // default travel.
        if (this.m_6109_() && this.m_20069_()) {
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

    @Override
    protected float m_6121_() {
        return 1.6F;
    }

    @Override
    public @NotNull MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        // Water never drowns it; any other fluid type defers to the parent rule.
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    @Override
    protected AABB m_292684_() {
        // Builds the attack box. When riding, it is widened horizontally to cover the vehicle's
        // box, but the mob's own vertical extent is kept.
        Entity vehicle = this.m_20202_();
        AABB result;

        if (vehicle != null) {

            AABB riderHitbox = vehicle.m_20191_();
            AABB currentHitbox = this.m_20191_();

            result = new AABB(
                    Math.min(currentHitbox.f_82288_, riderHitbox.f_82288_),
                    currentHitbox.f_82289_,
                    Math.min(currentHitbox.f_82290_, riderHitbox.f_82290_),
                    Math.max(currentHitbox.f_82291_, riderHitbox.f_82291_),
                    currentHitbox.f_82292_,
                    Math.max(currentHitbox.f_82293_, riderHitbox.f_82293_)
            );
        } else {
            result = this.m_20191_();
        }
        // Grows each horizontal side by sqrt(2.04) − 0.6 ≈ 0.828, then every side by 0.5. The net
        // gain is about 1.328 per horizontal side and 0.5 above and below.
        result = result.m_82377_(Math.sqrt(2.0399999618530273) - 0.6000000238418579,
                0,
                Math.sqrt(2.0399999618530273) - 0.6000000238418579
        );
        return result.m_82377_(0.5, 0.5, 0.5);
    }

    @Override
    public boolean m_217066_(@NotNull LivingEntity livingEntity) {
        // Reach test uses the enlarged box from m_292684_ rather than a distance check, so riding
        // widens the reach.
        return this.m_292684_().m_82381_(livingEntity.m_20191_());
    }

    public boolean isWantTangle() {
        return this.m_20088_().m_135370_(WANT_TANGLE);
    }

    public void setWantTangle(boolean wantTangle) {
        this.m_20088_().m_135381_(WANT_TANGLE, wantTangle);
    }

    public void setAnimTick(int animTick) {
        this.m_20088_().m_135381_(ANIM_TICK, animTick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * Maps a name to an ANIM_STATE value: only "attack" gives 1; any other string, or null
     * (Objects.equals is null-safe), gives 0.
     */
    public int getAnimationState(String Animation) {
        int i = 0;
        if (Objects.equals(Animation, "attack")) {
            i = 1;
        }
        return i;
    }

    public void setAnimationState(String animation) {
        int i = this.getAnimationState(animation);
        this.setAnimationState(i);
    }

    public void setAnimationState(int animation) {
        this.f_19804_.m_135381_(ANIM_STATE, animation);
    }

    /**
     * Builds a fresh list on each call holding only the attack state, which keeps the idle
     * animation out of every stop call.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(attackAnimationState);
        return list;
    }

    /**
     * Compares by reference, so only the exact instance passed in survives.
     */
    public void stopMostAnimation(AnimationState except) {
        List<AnimationState> list = getAllAnimations();
        for (AnimationState state : list) {
            if (state != except) {
                state.m_216973_();
            }
        }
    }

    public void stopAllAnimation() {
        List<AnimationState> list = getAllAnimations();
        for (AnimationState state : list) {
            state.m_216973_();
        }
    }

    /**
     * Persists the countdown and tangle state; ANIM_STATE and the held entity are not written.
     */
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("AnimTick", this.getAnimTick());
        compound.m_128405_("CanTangle", this.canTangle);
        compound.m_128379_("IsWantTangle", this.isWantTangle());
    }

    /**
     * Keys missing from an older save read as 0 and false, which leaves canTangle at "no target".
     */
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        this.setAnimTick(compound.m_128451_("AnimTick"));
        this.canTangle = compound.m_128451_("CanTangle");
        this.setWantTangle(compound.m_128471_("IsWantTangle"));
    }


    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers the synced entries with their defaults; the getters and setters above need
        // these entries to exist.
        this.m_20088_().m_135372_(WANT_TANGLE, false);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);

    }

    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // Only when m_5776_() is true: state 0 stops all listed animations, while 1 restarts the
        // attack from the current tick count and stops the rest. Other values are ignored; the
        // parent handler still runs afterwards.
        if (ANIM_STATE.equals(entityDataAccessor) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0 -> this.stopAllAnimation();
                case 1 -> {
                    this.attackAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attackAnimationState);
                }
            }

        }
        super.m_7350_(entityDataAccessor);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        if (this.m_6084_()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }

        // Rebuilt every tick, so any internal state in the move control starts fresh each tick.
        // The smooth swimming variant is used only while the eye is in water.
        if (this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())) {
            this.moveControls = new SmoothSwimmingMoveControl(this, 85, 10, 0.2F, 1.0F, true);
        } else{
            this.moveControls = new MoveControl(this);
        }
        this.f_21342_ = moveControls;



        LivingEntity target = this.m_5448_();
        if (target != null){
            // Drops a target that is no longer alive, or a player for whom m_7500_() or m_5833_()
            // holds.
            if (!target.m_6084_() || target instanceof Player player && (player.m_7500_() || player.m_5833_())) {
                this.m_6710_(null);
            }
        }

        if (!this.m_9236_().m_5776_()) {
            // The countdown is server side only; clients see it through the synced value.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }

        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }

        if  (this.m_5448_() != null && this.m_20069_() && this.canTangleEntity( this.m_5448_())) {
            if (this.canTangle == 1){
                this.m_20256_(this.m_20184_().m_82520_(0, -0.0075, 0 ));
            }
            if (this.canTangle == 0){
                if (this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())){
                    this.setWantTangle(true);
                    this.canTangle = 1;
                }

            }
        }

        // The exact negation of the check above, so each tick takes one of the two branches.
        // Example: the target steps out of water, so state becomes 2. It stays 2 on return to
        // water until the target becomes null.
        if (this.m_5448_() == null || !this.m_20069_() || !this.canTangleEntity( this.m_5448_())) {
            this.setWantTangle(false);
            this.control = null;
            this.canTangle = 2;
            if (this.m_5448_() == null){
                this.canTangle = 0;
            }
        }

        // Hold on to the tangled entity until it leaves the water or a rare random release
        if (this.control != null && this.m_6084_()) {
            // Five particles per server tick mark an active hold.
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                for(int i = 0; i < 5; i ++) {
                    serverLevel.m_8767_(ParticleTypes.f_123795_, this.m_20208_(0.7), this.m_20187_(), this.m_20262_(0.7), 0, 0, 0, 0, 0);

                }
            }

            // m_188503_(800) returns 0 to 799, so each tick has a 1 in 800 chance of release.
            // Otherwise a living held entity gets a 20-tick effect at amplifier 0, and the mob
            // moves to the held entity's coordinates.
            if ( control.m_20069_() && this.m_217043_().m_188503_(800) != 1){
                if (!m_9236_().f_46443_ && control instanceof LivingEntity entity) {
                    entity.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 20, 0), this);
                }
                this.m_20343_(control.m_20185_(), control.m_20186_(), control.m_20189_());
            }else {
                // Release sets state 2 rather than 0, so a grab needs the target cleared and
                // reacquired before it can repeat.
                this.canTangle = 2;
                this.control = null;
                this.setWantTangle(false);
            }

        }

        // Runs whenever a target exists and the eye is in water, whether or not the target can be
        // held.
        if  (this.m_5448_() != null && this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                for(int i = 0; i < 5; i ++) {
                    serverLevel.m_8767_(ParticleTypes.f_123768_, this.m_20208_(0.7), this.m_20187_(), this.m_20262_(0.7), 0, 0, 0, 0, 0);
                }
            }
            // Distance above 4 or an armed state, while not blocked (state 2) and not already
            // holding, reapplies a 5-tick hidden effect each tick. The effect therefore lasts only
            // while the condition holds.
            if ((this.m_20270_(this.m_5448_()) > 4 || this.isWantTangle())  && this.canTangle != 2 && this.control == null){
                if (!m_9236_().f_46443_) {
                    this.m_147207_(new MobEffectInstance(MobEffects.f_19609_, 5, 0, false, false), this);
                }
            }
        }

    }

    @Override
    public boolean m_7327_(Entity entity) {
        // Captures the struck entity only when fully armed and not already holding. The capture
        // happens before super.m_7327_ runs, so it takes place even if that hit does no damage.
        // Pitch is 0.8 plus a random value in [0, 0.4), giving 0.8 to 1.2.
        if (this.canTangle == 1 && this.isWantTangle() && this.control == null){
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),BravirenVillageSounds.TANGLER_TANGLE, this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
            this.control = entity;
            if (this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()) {
                serverLevel.m_8767_(BravirenVillageParticleTypes.TANGLER_TANGLE_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5, this.m_20189_(), 0, 0, 0, 0, 0);
            }
        }
        // Every hit, armed or not, restarts the ten-tick attack animation from the server.
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(10);
            this.setAnimationState("attack");
        }
        boolean attack = super.m_7327_(entity);
        return attack;
    }

    public boolean canTangleEntity(Entity entity) {
        // Entities that fail both size checks cannot be held, and they also force the reset branch
        // in m_8107_ every tick.
        return Main.mobSizeSmall(entity) || Main.mobSizeMedium(entity);
    }

    @Override
    public boolean m_6673_(@NotNull DamageSource damagesource) {
        // Adds two damage types and one damage tag to whatever the parent already ignores.
        return damagesource.m_276093_(DamageTypes.f_268585_) || damagesource.m_276093_(DamageTypes.f_268469_) || damagesource.m_269533_(DamageTypeTags.f_268581_) || super.m_6673_(damagesource);
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource damagesource, float amount) {
        // Damage that the mob is not immune to breaks any hold and blocks re-arming (state 2)
        // before the parent handles the hit. Damage it is immune to leaves the tangle state alone.
        if (this.m_6673_(damagesource)) {
            return super.m_6469_(damagesource, amount);
        }else {
            this.canTangle = 2;
            this.control = null;
            this.setWantTangle(false);

            return super.m_6469_(damagesource, amount);
        }
    }

    @Override
    protected void m_7472_(DamageSource damageSource, int looting, boolean recentlyHitIn) {
        // After the normal drops, a kill credited to a Creeper for which m_32313_() holds calls
        // m_32314_() on it and drops TANGLER_HEAD.
        super.m_7472_(damageSource, looting, recentlyHitIn);
        Entity entity = damageSource.m_7639_();
        if (entity instanceof Creeper creeper) {
            if (creeper.m_32313_()) {
                creeper.m_32314_();
                this.m_19998_(BravirenVillageItems.TANGLER_HEAD.get());
            }
        }
    }

}
