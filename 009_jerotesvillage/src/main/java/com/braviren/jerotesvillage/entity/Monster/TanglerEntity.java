/*
 * Defines a water-dwelling hostile mob that grabs small or medium targets underwater and rides
 * along with them. The per-tick update drives a three-state counter, canTangle: 0 with no target,
 * 1 once the mob is submerged beside a target it can grab, and 2 when a grab is blocked until the
 * target is cleared. A melee hit in state 1 stores the victim in control. Each later tick moves
 * the mob to that victim's coordinates and applies an effect, until the victim leaves water,
 * damage lands, or a random draw ends the hold. Synced data carries the attack animation and the
 * want-tangle flag to the client, and the move control and navigation are swapped on entering or
 * leaving water.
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
import net.minecraft.core.particles.SimpleParticleType;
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
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

import org.jetbrains.annotations.NotNull;

public class TanglerEntity extends Monster implements BravirenEntity, ShiftKeyDownEntity {
    /**
     * Three synced values, all registered with defaults in m_8097_: the current animation id, a
     * server-side countdown that ends the attack animation, and the flag set while the mob is
     * ready to grab.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(TanglerEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(TanglerEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> WANT_TANGLE = SynchedEntityData.m_135353_(TanglerEntity.class, EntityDataSerializers.f_135035_);

    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();

    public TanglerEntity(EntityType<? extends TanglerEntity> type, Level level) {
        super(type, level);
        // Setting the WATER path type value to 0 keeps pathing from counting water against a
        // route.
        this.m_274367_(1.1F);
        this.f_21364_ = 15;
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    public boolean m_6914_(LevelReader levelReader) {
        return levelReader.m_45784_(this);
    }

    protected void m_8099_() {
        // Goal priorities: lower numbers win, so the water, sun and shift goals share the top
        // slot, and random swimming at 4 runs only when nothing above it does.
        this.f_21345_.m_25352_(0, new BravirenTryFindWaterGoal(this));
        this.f_21345_.m_25352_(0, new RestrictSunGoal(this));
        this.f_21345_.m_25352_(0, new BravirenNoFireFleeSunGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new BravirenShiftKeyDownGoal(this));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 0.2D, 120));
        // The target selector ranks retaliation first, then players, SecondRounderEntity,
        // villagers and iron golems all at priority 2.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, SecondRounderEntity.class, false));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, IronGolem.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.32D);
        builder = builder.m_22268_(Attributes.f_22276_, (double)32.0F);
        builder = builder.m_22268_(Attributes.f_22281_, (double)6.0F);
        builder = builder.m_22268_(Attributes.f_22277_, (double)24.0F);
        builder = builder.m_22268_(Attributes.f_22278_, (double)0.5F);
        return builder;
    }

    public boolean shouldShiftKeyDown() {
        // The right side of the || needs all four conditions: a target, being in water, a target
        // that canTangleEntity accepts, and canTangle at 1.
        return baseShouldShiftKeyDown() || this.m_5448_() != null && m_20069_() && canTangleEntity(this.m_5448_()) && canTangle == 1;
    }

    protected SoundEvent m_7515_() {
        // Returning null silences the ambient sound while the mob waits to grab.
        if(isWantTangle()) return null;
        return BravirenVillageSounds.TANGLER_AMBIENT;
    }

    protected SoundEvent m_7975_(@NotNull DamageSource damageSource) {
        return BravirenVillageSounds.TANGLER_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.TANGLER_DEATH;
    }

    public int m_8100_() {
        return 120;
    }

    public boolean m_6063_() {
        return false;
    }

    public void m_7023_(Vec3 travelVector) {
        // In water, velocity is applied and then scaled by 0.7 on every call; with no target,
        // another -0.005 on y makes the mob sink slowly instead of hovering.
        if (this.m_6109_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.7D));
            if(this.m_5448_() == null)
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
        } else {
            super.m_7023_(travelVector);
        }

    }

    protected float m_6121_() {
        return 1.6F;
    }

    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    public boolean canDrownInFluidType(FluidType type) {
        // Water never drowns the mob; any other fluid type falls back to the parent rule.
        if (type == ForgeMod.WATER_TYPE.get())
            return false;
        return super.canDrownInFluidType(type);
    }

    /*
     * Target Part
     */

    protected AABB m_292684_() {
        // When m_20202_ returns an entity, the box is merged horizontally with that entity's box,
        // while the y bounds stay the mob's own.
        Entity entity = this.m_20202_();
        AABB aabb = m_20191_();
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = aabb;
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_),
                    aabb2.f_82289_,
                    Math.min(aabb2.f_82290_, aabb1.f_82290_),
                    Math.max(aabb2.f_82291_, aabb1.f_82291_),
                    aabb2.f_82292_,
                    Math.max(aabb2.f_82293_, aabb1.f_82293_));
        }

        // sqrt(2.04) is about 1.428, so x and z grow by about 0.828 here; the extra 0.5 on every
        // axis brings the horizontal growth to about 1.328 and the vertical to 0.5.
        AABB aabb3 = aabb.m_82377_(Math.sqrt(2.04F) - 0.6F, 0.0D, Math.sqrt(2.04F) - 0.6F);
        return aabb3.m_82377_(0.5, 0.5, 0.5);
    }

    public boolean m_217066_(LivingEntity livingEntity) {
        // A living entity counts as in reach when its box intersects the enlarged box from
        // m_292684_.
        return this.m_292684_().m_82381_(livingEntity.m_20191_());
    }

    /*
     * PathFinder Part
     */

    protected PathNavigation m_6037_(Level level) {
        // Starts with ground navigation to match isLandNavigatorType being true; m_8107_ swaps it
        // once the mob is in water.
        return new GroundPathNavigation(this, level);
    }

    /*
     * Tangle Part
     */

    public boolean isLandNavigatorType = true;
    /**
     * 0 means no target, 1 means ready to grab or grabbing, and 2 means grabbing is blocked until
     * the target becomes null, which resets it to 0.
     */
    public int canTangle;
    /**
     * The entity currently being held, set only by a hit in m_7327_ and cleared whenever the hold
     * ends.
     */
    private Entity control;

    /*
     * Animation State Part
     */
    public boolean isWantTangle(){
        return this.m_20088_().m_135370_(WANT_TANGLE);
    }

    public void setWantTangle(boolean state){
        this.m_20088_().m_135381_(WANT_TANGLE,state);
    }

    public void setAnimTick(int tick){
        this.m_20088_().m_135381_(ANIM_TICK,tick);
    }

    public int getAnimTick(){
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    public void setAnimationState(String animationName){
        setAnimationState(getAnimationState(animationName));
    }

    public void setAnimationState(int animationID){
        this.f_19804_.m_135381_(ANIM_STATE, animationID);
    }

    public int getAnimationState(String animationName) {
        // Only "attack" maps to 1; any other name, null included, maps to 0, which clears the
        // animations on the client.
        if(Objects.equals(animationName, "attack")) return 1;
        return 0;
    }

    public List<AnimationState> getAllAnimations() {
        // idleAnimationState is left out of this list, so neither stop method ever stops the idle
        // animation.
        List<AnimationState> allAnimations = new ArrayList<>();
        allAnimations.add(attackAnimationState);
        return allAnimations;
    }

    public void stopMostAnimation(AnimationState animationState) {
        for(AnimationState state : getAllAnimations()){
            if(state != animationState) state.m_216973_();
        }
    }

    public void stopAllAnimation() {
        for(AnimationState state : getAllAnimations()){
            state.m_216973_();
        }
    }
    /*
     * Entity Part
     */
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        // Only the countdown, canTangle and the want flag are written; control is not, so a
        // reloaded mob holds nobody.
        nbt.m_128405_("AnimTick", getAnimTick());
        nbt.m_128405_("CanTangle", this.canTangle);
        nbt.m_128379_("IsWantTangle", this.isWantTangle());
    }

    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        this.setAnimTick(nbt.m_128451_("AnimTick"));
        this.canTangle = nbt.m_128451_("CanTangle");
        this.setWantTangle(nbt.m_128471_("IsWantTangle"));
    }

    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(WANT_TANGLE,false);
        this.m_20088_().m_135372_(ANIM_STATE,0);
        this.m_20088_().m_135372_(ANIM_TICK,0);
    }

    public void m_7350_(EntityDataAccessor<?> dataAccessor) {
        // Reacts only to changes of the animation id and only where m_5776_ is true; id 1 starts
        // the attack animation at the current tick count and stops the rest, and ids other than 0
        // or 1 are ignored.
        if (ANIM_STATE.equals(dataAccessor) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)){
                case 0 -> stopAllAnimation();
                case 1 -> {
                    this.attackAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attackAnimationState);
                }
            }
        }
        // Passed on to the parent for every accessor, including the animation id.
        super.m_7350_(dataAccessor);
    }

    public void m_8107_() {
        super.m_8107_();

        // Animation Part
        if(m_6084_()) this.idleAnimationState.m_216982_(this.f_19797_);
        // A target that is no longer m_6084_, or a player for whom m_7500_ or m_5833_ holds, is
        // dropped.
        if (this.m_5448_() != null)
            if (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player p && (p.m_7500_() || p.m_5833_()))
                this.m_6710_(null);

        // Entering water installs smooth swimming control and amphibious navigation; the second
        // block restores the land pair once the mob leaves water.
        if (this.m_20069_() && this.isLandNavigatorType) {
            this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.2f, 0.2f, true);
            this.f_21344_ = new AmphibiousPathNavigation(this, this.m_9236_());
            this.isLandNavigatorType = false;
        }
        if (!this.m_20069_() && !this.isLandNavigatorType) {
            this.f_21342_ = new MoveControl(this);
            this.f_21344_ = new GroundPathNavigation(this, this.m_9236_());
            this.isLandNavigatorType = true;
        }

        /*
         * Water Bubble Particle part
         */
        if (this.m_21573_().m_26570_() != null && !this.m_21573_().m_26571_()) {
            // Looks at the block under the next path node; a node that is air or has an empty
            // fluid state is excepted from the upward boost.
            BlockState pathNodeState = this.m_9236_().m_8055_(this.m_21573_().m_26570_().m_77406_());
            boolean isExcept = pathNodeState.m_60819_().m_76178_() || pathNodeState.m_60795_();
            // The boost and its 18 bubble particles need the mob in water with f_19862_ set, plus
            // a path node that is not excepted or a target where m_20096_ holds.
            if ((!isExcept || (this.m_5448_() != null && this.m_5448_().m_20096_())) && this.m_20069_() && this.f_19862_)
            {
                for (int i = 0; i < 18; i++) {
                    if (this.m_9236_() instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(ParticleTypes.f_123795_, this.m_20208_(0.5), this.m_20186_() + 0.5D,
                                this.m_20262_(0.5), 0, (this.m_217043_().m_188501_() - 0.5D) * (double) 0.2F, 0.2D,
                                (this.m_217043_().m_188501_() - 0.5D) * (double) 0.2F, 0.5D);
                    }
                }
                this.m_20256_(this.m_20184_().m_82520_(0.0D, (double) 0.25F, 0.0D));
            }
        }

        // Counts down on the server only, with a floor of -1: after a hit sets 10, it reaches 0
        // ten ticks later and resets the animation id once, then rests at -1 so the reset is not
        // sent again each tick.
        if(!this.m_9236_().m_5776_())
            this.setAnimTick(Math.max(-1,this.getAnimTick() - 1));
        if(this.getAnimTick() == 0 && !this.m_9236_().m_5776_())
            this.setAnimationState(0);
        // Example: a medium-sized target, the mob in water with its eye under water, and canTangle
        // at 0 sets the want flag and moves to 1; later ticks in state 1 pull the mob down by
        // another 0.0075 each.
        if(this.m_5448_() != null && this.m_20069_() && canTangleEntity(this.m_5448_())) {
            if (this.canTangle == 1) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.0075D, 0.0D));
            }
            if (this.canTangle == 0 && this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())) {
                this.setWantTangle(true);
                this.canTangle = 1;
            }
        }
        // Runs after the block above, so losing the target, the water or a grabbable target in the
        // same tick clears the hold at once; state 2 holds until the target is null, then 0.
        if(this.m_5448_() == null || !this.m_20069_() || !canTangleEntity(this.m_5448_())){
            this.setWantTangle(false);
            this.control = null;
            this.canTangle = 2;
            if(this.m_5448_() == null)
                this.canTangle = 0;
        }
        // While holding a living mob, the tangle follows the victim every tick and shows particles
        // at the mob's eye height.
        if(this.control != null && this.m_6084_()) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                for (int i = 0; i < 5; i++) {
                    serverLevel.m_8767_(ParticleTypes.f_123795_, this.m_20208_(0.7), this.m_20187_(),
                            this.m_20262_(0.7), 0, 0, 0, 0,0);
                }
            }
            // The hold lasts while the victim stays in water and the draw from m_188503_(800) is
            // not 1; a 20-tick effect is refreshed on the victim, and the mob moves to the
            // victim's coordinates.
            if (this.control.m_20069_() && this.m_217043_().m_188503_(800) != 1) {
                if(!this.m_9236_().f_46443_ && control instanceof LivingEntity livingEntity)
                    livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19597_,20,0),this);
                this.m_20343_(this.control.m_20185_(), this.control.m_20186_(), this.control.m_20189_());
            } else {
                // Release puts canTangle at 2, so no new grab happens until the target is cleared.
                this.canTangle = 2;
                this.control = null;
                this.setWantTangle(false);
            }
        }
        if (this.m_5448_() != null && this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                for (int i = 0; i < 5; i++) {
                    serverLevel.m_8767_(ParticleTypes.f_123768_, this.m_20208_(0.7), this.m_20187_(),
                            this.m_20262_(0.7), 0, 0, 0, 0,0);
                }
            }
            // With its eye under water and a target, the mob gives itself a 5-tick effect without
            // particles or icon while it is more than 4 blocks away or wants to grab, unless
            // grabbing is blocked or it already holds someone.
            if ((this.m_20270_(this.m_5448_()) > 4.0F || this.isWantTangle()) && this.canTangle != 2 && this.control == null) {
                if(!this.m_9236_().f_46443_)
                    this.m_147207_(new MobEffectInstance(MobEffects.f_19609_, 5, 0,false,false),this);
            }
        }
    }

    public boolean m_7327_(Entity entity) {
        // A grab needs state 1, the want flag and no current hold; the hit entity becomes control
        // even if the parent attack below fails.
        if(canTangle == 1 && this.isWantTangle() && control == null) {
            if (!this.m_20067_())
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.TANGLER_TANGLE,
                        this.m_5720_(), 5.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            this.control = entity;
            if (this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()) {
                serverLevel.m_8767_((SimpleParticleType) BravirenVillageParticleTypes.TANGLER_TANGLE_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5D,
                        this.m_20189_(), 0, 0, 0, 0,0);
            }
        }
        // Every attack, grab or not, starts the attack animation and a 10-tick countdown on the
        // server.
        if(!this.m_9236_().m_5776_()) {
            this.setAnimTick(10);
            this.setAnimationState("attack");
        }
        // The result is always the parent's, whether a grab happened or not.
        boolean hit = super.m_7327_(entity);
        return hit;
    }

    public boolean canTangleEntity(Entity entity){
        // Only entities that Main rates as small or medium can be grabbed.
        return Main.mobSizeSmall(entity) || Main.mobSizeMedium(entity);
    }

    public boolean m_6673_(DamageSource source) {
        // Returns true for the two listed damage types and for the tag; any other source is left
        // to the parent.
        if (!source.m_276093_(DamageTypes.f_268585_) && !source.m_276093_(DamageTypes.f_268469_)
                && !source.m_269533_(DamageTypeTags.f_268581_))
            return super.m_6673_(source);
        else return true;
    }

    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Sources rejected by m_6673_ go straight to the parent; any other damage releases the
        // hold and blocks new grabs before being applied.
        if(this.m_6673_(damageSource)) return super.m_6469_(damageSource,amount);
        else {
            this.canTangle = 2;
            this.control = null;
            this.setWantTangle(false);
            return super.m_6469_(damageSource, amount);
        }
    }

    protected void m_7472_(DamageSource damageSource, int lootingLevel, boolean recentlyHit) {
        super.m_7472_(damageSource, lootingLevel, recentlyHit);
        Entity entity = damageSource.m_7639_();
        // The head drops only when the killer is a creeper for which m_32313_ returns true, and
        // m_32314_ is called on that creeper first.
        if (entity instanceof Creeper creeper) {
            if (creeper.m_32313_()) {
                creeper.m_32314_();
                this.m_19998_((ItemLike) BravirenVillageItems.TANGLER_HEAD.get());
            }
        }
    }
}
