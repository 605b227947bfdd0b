/*
 * Defines a hostile melee mob that hunts players, villagers, iron golems and SecondRounderEntity.
 * It ignores several damage types and cuts most other damage to a quarter. Two synced integers
 * drive its attack animation: a swing sets ANIM_TICK to 7 and ANIM_STATE to 1 where m_5776_ is
 * false, the per-tick method counts the tick down and resets the state to 0, and the data-update
 * hook on the other side starts or stops the matching AnimationState. Reach is tested against a
 * box built from its own box and any vehicle's, and a creeper-linked death can drop a head item.
 */
package com.braviren.jerotesvillage.entity.Monster;

import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.NoFireFleeSunGoal;
import com.braviren.jerotesvillage.init.BravirenVillageDamageTypeTags;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RestrictSunGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public class BlamerEntity extends Monster implements BravirenVillageEntity {
    /**
     * Started on every tick while m_6084_ holds and left out of getAllAnimations, so neither stop
     * method ever halts it.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    /**
     * Holds 0 for no attack animation and 1 for attacking; m_7350_ handles only these two values
     * and ignores any other.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(BlamerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Remaining ticks of the attack state; the entity's tick method lowers it by one, never below
     * zero.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(BlamerEntity.class, EntityDataSerializers.f_135028_);

    public BlamerEntity(EntityType<? extends BlamerEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(1.1F);
        this.f_21364_ = 20;
    }

    /**
     * Lower numbers win in each selector, so the three priority-0 goals outrank melee. In the
     * target list the true flag on Player and IronGolem requires line of sight,
     * SecondRounderEntity and villagers are picked without it, and HurtByTargetGoal at 1 outranks
     * all four.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(0, new RestrictSunGoal(this));
        this.f_21345_.m_25352_(0, new NoFireFleeSunGoal(this, 1.0D));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.6D));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, SecondRounderEntity.class, false));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35D);
        builder = builder.m_22268_(Attributes.f_22276_, 32.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.2D);
        builder = builder.m_22268_(Attributes.f_22281_, 7.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 24.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.3D);
        return builder;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return BravirenVillageSounds.BLAMER_HURT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.BLAMER_DEATH;
    }

    @Override
    protected float m_6121_() {
        return 1.6F;
    }

    /**
     * Water never drowns it; every other fluid type falls back to the inherited rule.
     */
    public boolean canDrownInFluidType(FluidType type) {
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        } else {
            return super.canDrownInFluidType(type);
        }
    }

    public void setAnimTick(int i) {
        this.m_20088_().m_135381_(ANIM_TICK, i);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    public void setAnimationState(String input) {
        setAnimationState(getAnimationState(input));
    }

    public void setAnimationState(int i) {
        this.f_19804_.m_135381_(ANIM_STATE, i);
    }

    /**
     * Only the exact string "attack" maps to 1; anything else, null included, gives 0 because
     * Objects.equals tolerates null.
     */
    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "attack")) return 1;
        else
            return 0;
    }

    /**
     * Builds a new list on each call; an AnimationState added here is then covered by both stop
     * methods.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list;
        list = new ArrayList<>();
        list.add(attackAnimationState);
        return list;
    }

    /**
     * With the current list, passing attackAnimationState stops nothing, and passing any other
     * state stops the attack animation.
     */
    public void stopMostAnimation(AnimationState animationState) {
        for (AnimationState i : getAllAnimations()) {
            if (i != animationState) {
                i.m_216973_();
            }
        }
    }

    public void stopAllAnimation() {
        for (AnimationState i : getAllAnimations()) {
            i.m_216973_();
        }
    }

    /**
     * Only the tick is stored, not ANIM_STATE, so an entity saved mid-swing with tick 4 reloads
     * with tick 4 but state 0 from the defaults and replays no attack animation.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // A missing "AnimTick" key reads as 0.
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
    }

    /**
     * Both accessors need default entries defined here before any getter or setter uses them.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // Reacts only to ANIM_STATE changes and only where m_5776_ is true; the inherited handler
        // still runs afterwards for every key.
        if (ANIM_STATE.equals(entityDataAccessor) && this.m_9236_().m_5776_()) {
            switch (f_19804_.m_135370_(ANIM_STATE)) {
                case 0:
                    stopAllAnimation();
                    break;
                case 1:
                    // The attack animation starts at the current f_19797_ tick count, and every
                    // other listed animation is then stopped.
                    attackAnimationState.m_216982_(f_19797_);
                    stopMostAnimation(attackAnimationState);
                    break;
            }
        }
        super.m_7350_(entityDataAccessor);
    }

    // Ignores some damage types, takes full damage from magic and lightning, a quarter from anything else
    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        // The four refusal checks come first, so a source matching both an ignored type and a
        // full-damage case is still refused; returning false skips the inherited handler entirely.
        if (damagesource.m_269533_(DamageTypeTags.f_268549_)) {
            return false;
        }
        if (damagesource.m_276093_(DamageTypes.f_268585_)) {
            return false;
        }
        if (damagesource.m_276093_(DamageTypes.f_268469_)) {
            return false;
        }
        if (damagesource.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        if (damagesource.m_269533_(BravirenVillageDamageTypeTags.MAGIC_RESISTANT)) {
            return super.m_6469_(damagesource, amount);
        }
        if (damagesource.m_276093_(DamageTypes.f_268631_)) {
            return super.m_6469_(damagesource, amount);
        }
        if (damagesource.m_276093_(DamageTypes.f_268468_)) {
            return super.m_6469_(damagesource, amount);
        }
        if (damagesource.m_276093_(DamageTypes.f_268565_)) {
            return super.m_6469_(damagesource, amount);
        }
        // Example: 8 damage from a source in none of the cases above is passed on as 2.
        return super.m_6469_(damagesource, amount / 4);
    }

    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        // Fixed value whatever the pose or dimensions.
        return 1.725F;
    }

    // Own box merged with the vehicle's, then widened for melee reach
    protected AABB getAttackBoundingBox() {
        Entity entity = this.m_20202_();
        AABB aabb;
        if (entity != null) {
            AABB AABB1 = entity.m_20191_();
            AABB AABB2 = this.m_20191_();
            // Horizontal extent is the union of both boxes, while the bottom and top come from
            // this entity's own box alone.
            aabb = new AABB(Math.min(AABB2.f_82288_, AABB1.f_82288_), AABB2.f_82289_, Math.min(AABB2.f_82290_, AABB1.f_82290_), Math.max(AABB2.f_82291_, AABB1.f_82291_), AABB2.f_82292_, Math.max(AABB2.f_82293_, AABB1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }
        // sqrt(2.04) is about 1.428, so each horizontal side grows by about 0.828 here and then by
        // 0.5 more, about 1.328 in total, while the vertical grows only by 0.5.
        AABB aabb1 = aabb.m_82377_(Math.sqrt((double) 2.04F) - ((double) 0.6F), 0.0D, Math.sqrt((double) 2.04F) - ((double) 0.6F));
        return aabb1.m_82377_(0.5D, 0.5D, 0.5D);
    }

    @Override
    public boolean m_217066_(LivingEntity livingEntity) {
        // A target is in reach exactly when its box overlaps the attack box; no distance is
        // computed.
        return this.getAttackBoundingBox().m_82381_(livingEntity.m_20191_());
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().m_5776_()) {
            // Decrementing before the reset check means that after a swing sets 7, the seventh
            // call reaches 0 and clears the state in that same call.
            this.setAnimTick(Math.max(0, this.getAnimTick() - 1));
        }
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }
        if (this.m_6084_()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }
        if (this.m_9236_().m_5776_()) {
            // Emits one BLAMER_SOUL particle per call, with zero velocity.
            this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.BLAMER_SOUL.get(), this.m_20208_(0.5), this.m_20187_(), this.m_20262_(0.5), 0.0, 0.0, 0.0);
        }
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // The animation is set before the inherited hit runs, so it plays even when that hit
        // returns false.
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(7);
            this.setAnimationState("attack");
        }
        // The sound plays unless m_20067_ is true; the inherited hit's result is returned
        // unchanged.
        if (!this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.BLAMER_AMBIENT, 1.0F, 1.0F);
        }
        return super.m_7327_(pEntity);
    }

    protected void m_7472_(DamageSource damageSource, int i, boolean b) {
        super.m_7472_(damageSource, i, b);
        // The head is dropped only when the damage source's m_7639_ entity is a Creeper whose
        // m_32313_ check holds; m_32314_ is called on that creeper first.
        Entity entity = damageSource.m_7639_();
        if (entity instanceof Creeper creeper) {
            if (creeper.m_32313_()) {
                creeper.m_32314_();
                this.m_19998_((ItemLike) BravirenVillageItems.BLAMER_HEAD.get());
            }
        }
    }
}
