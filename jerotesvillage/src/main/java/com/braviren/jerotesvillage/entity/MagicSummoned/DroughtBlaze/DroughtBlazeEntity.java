/*
 * Fire-immune summoned blaze that hovers toward higher targets, slows its falls, melees close
 * targets, and casts a DroughtFireball spell from range in a timed charge cycle. BlazeAttackGoal
 * drives combat and toggles a synced charged bit, which m_6060_ reports. Its per-call timers,
 * together with the hover timer in m_8024_, set the pacing. Several branches test for the
 * DroughtWildfireEntity subclass and skip the attack goal, hovering, client sounds and smoke,
 * animation reset and the charged fire look for it. The spell level and animation tick are saved
 * and restored with the entity.
 */
package com.braviren.jerotesvillage.entity.MagicSummoned.DroughtBlaze;

import com.braviren.jerotesvillage.entity.in.FireAbsorptionEntity;
import com.braviren.braviren.entity.Interface.BravirenEntity;
import com.braviren.braviren.entity.Interface.SpellUseEntity;
import com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity;
import com.braviren.braviren.entity.Mob.HumanEntity;
import com.braviren.braviren.util.AttackFind;
import com.braviren.jerotesvillage.spell.OtherSpellList;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class DroughtBlazeEntity extends MagicSummonedEntity implements BravirenEntity, RangedAttackMob, SpellUseEntity, FireAbsorptionEntity {
    /**
     * Synced byte whose bit 0 is the charged flag. setCharged changes only that bit and keeps the
     * others.
     */
    private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(DroughtBlazeEntity.class, EntityDataSerializers.f_135027_);
    /**
     * On the client, a change of this value to 0 makes m_7350_ stop every animation from
     * getAllAnimations.
     */
    public static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(DroughtBlazeEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANIM_TICK =  SynchedEntityData.m_135353_(DroughtBlazeEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Water gets a malus of -1, which the pathfinder treats as blocked. Lava costs 8, and both
     * fire types cost nothing, so paths prefer fire over lava and never cross water.
     */
    public DroughtBlazeEntity(EntityType<? extends DroughtBlazeEntity> entityType, Level level) {
        super(entityType, level);
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
    }

    /**
     * The follow-range value of 48 is what BlazeAttackGoal reads, so ranged casting reaches a
     * squared distance of 48 times 48, or 2304.
     */
    public static AttributeSupplier.@NotNull Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 25);
        builder = builder.m_22268_(Attributes.f_22281_, 6);
        builder = builder.m_22268_(Attributes.f_22279_, 0.25);
        builder = builder.m_22268_(Attributes.f_22277_, 48);
        return builder;
    }

    /**
     * BlazeAttackGoal is left out for DroughtWildfireEntity. The priority-1 HurtByTargetGoal with
     * m_26044_ retaliates against whoever hurts this mob.
     */
    protected void m_8099_() {
        super.m_8099_();
        if(!(this instanceof DroughtWildfireEntity)) {
            this.f_21345_.m_25352_(1, new BlazeAttackGoal(this));
        }
        this.f_21345_.m_25352_(2, new MoveTowardsRestrictionGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D, 0.0F));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, HumanEntity.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_());
    }
    /**
     * Ignores distanceFactor and casts a DroughtFireball built from the current spellLevel at the
     * given target. BlazeAttackGoal calls it once per charge cycle.
     */
    @Override
    public void m_6504_(LivingEntity living, float distanceFactor) {
        OtherSpellList.DroughtFireball(this.getSpellLevel(), this, living)
                .spellUse();
    }


    protected SoundEvent m_7515_() {
        return SoundEvents.f_11701_;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_11704_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11703_;
    }

    public float m_213856_() {
        return 1.0F;
    }

    @Override
    public double FireAbsorptionPercentage() {
        return 60.0;
    }

    public boolean m_6126_() {
        return true;
    }

    /**
     * How far the target's m_20188_() must exceed this entity's before m_8024_ pushes it upward.
     * It is re-rolled every 100 calls.
     */
    private float allowedHeightOffset = 0.5F;
    /**
     * Starts at 0, so the first m_8024_ call already rolls a new offset.
     */
    private int nextHeightOffsetChangeTick;
    /**
     * Public and mutable. It feeds the fireball spell and is saved as SpellLevel.
     */
    public int spellLevel = 1;


    public int getSpellLevel(){
        return this.spellLevel;
    }

    public void setAnimTick(int v) {
        this.m_20088_().m_135381_(ANIM_TICK, v);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    public void setAnimationState(String input) {
        this.setAnimationState(this.getAnimationState(input));
    }

    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }
    public int getAnimationState(String animation) {
        return 0;
    }

    public List<AnimationState> getAllAnimations() {
        return new ArrayList();
    }

    /**
     * Stops every listed animation except the one passed in. Items are compared by identity, so an
     * equal but different instance is still stopped.
     */
    public void stopMostAnimation(AnimationState animationState) {
        Iterator iterator = this.getAllAnimations().iterator();

        while (iterator.hasNext()) {
            AnimationState a = (AnimationState)iterator.next();
            if (a != animationState) {
                a.m_216973_();
            }
        }
    }

    public void stopAllAnimation() {
        Iterator iterator = this.getAllAnimations().iterator();

        while (iterator.hasNext()) {
            AnimationState a = (AnimationState)iterator.next();
            a.m_216973_();
        }
    }

    /**
     * Stores the spell level and the synced animation tick beside the data written by super.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("SpellLevel", this.spellLevel);
        compound.m_128405_("AnimTick", this.getAnimTick());
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);

        // A save without SpellLevel keeps the default spell level 1.
        if (compound.m_128441_("SpellLevel")) {
            this.spellLevel = compound.m_128451_("SpellLevel");
        }
        this.setAnimTick(compound.m_128451_("AnimTick"));

    }



    /**
     * Registers all three synced values with 0 before any get or set can read them, so the entity
     * starts uncharged with animation state 0.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
    }

    /**
     * The animation reset runs only on the client and only for ANIM_STATE. super is still called
     * for every key afterward.
     */
    public void m_7350_(EntityDataAccessor<?> key) {

        if(!(this instanceof DroughtWildfireEntity)) {
            if (ANIM_STATE.equals(key) && this.m_9236_().m_5776_()) {
                switch (f_19804_.m_135370_(ANIM_STATE)) {
                    case 0 -> {
                        this.stopAllAnimation();
                    }
                }
            }
        }


        super.m_7350_(key);
    }


    /**
     * Hover logic runs before super. While a target passes m_6779_ and its m_20188_() is above
     * this entity's plus allowedHeightOffset, vertical speed moves 30% of the way toward 0.3 on
     * each call.
     */
    protected void m_8024_() {
        if(!(this instanceof DroughtWildfireEntity)) {
            --this.nextHeightOffsetChangeTick;
            if (this.nextHeightOffsetChangeTick <= 0) {
                this.nextHeightOffsetChangeTick = 100;
                this.allowedHeightOffset = (float) this.f_19796_.m_216328_(0.5, 6.891);
            }

            LivingEntity livingentity = this.m_5448_();
            if (livingentity != null && livingentity.m_20188_() > this.m_20188_() + (double) this.allowedHeightOffset && this.m_6779_(livingentity)) {
                Vec3 vec3 = this.m_20184_();
                // With vertical speed 0 this adds 0.09, and at 0.3 it adds nothing, so the climb
                // levels off at 0.3.
                this.m_20256_(this.m_20184_().m_82520_(0.0, (0.30000001192092896 - vec3.f_82480_) * 0.30000001192092896, 0.0));
                this.f_19812_ = true;
            }
        }
        super.m_8024_();
    }

    public void m_8107_() {
        // Scales vertical speed by 0.6 only while airborne and falling, so -0.5 becomes -0.3 and
        // falls are gentler. Rising speed is left alone.
        if (!this.m_20096_() && this.m_20184_().f_82480_ < 0.0) {
            this.m_20256_(this.m_20184_().m_82542_(1.0, 0.6, 1.0));
        }

        if(!(this instanceof DroughtWildfireEntity)) {
            if (this.m_9236_().m_5776_()) {
                // On the client, with odds of 1 in 24 per call and only when m_20067_() is false,
                // a sound plays at volume 1 to 2 and pitch 0.3 to 1.0. Two smoke particles follow
                // on every call.
                if (this.f_19796_.m_188503_(24) == 0 && !this.m_20067_()) {
                    this.m_9236_().m_7785_(this.m_20185_() + 0.5, this.m_20186_() + 0.5, this.m_20189_() + 0.5, SoundEvents.f_11702_, this.m_5720_(), 1.0F + this.f_19796_.m_188501_(), this.f_19796_.m_188501_() * 0.7F + 0.3F, false);
                }

                for (int i = 0; i < 2; ++i) {
                    this.m_9236_().m_7106_(ParticleTypes.f_123755_, this.m_20208_(0.5), this.m_20187_(), this.m_20262_(0.5), 0.0, 0.0, 0.0);
                }
            }
        }


        super.m_8107_();
    }
    /**
     * Returns true for damage that AttackFind.isFireDamage accepts or that carries the f_268549_
     * tag. All other sources go to super.
     */
    public boolean m_6673_(DamageSource source) {
        if (AttackFind.isFireDamage(source) || source.m_269533_(DamageTypeTags.f_268549_)) {
            return true;
        } else {
            return super.m_6673_(source);
        }
    }

    /**
     * True only while charged and not a DroughtWildfireEntity, so the fire look shows during the
     * charge cycle.
     */
    public boolean m_6060_() {
        return this.isCharged() && !(this instanceof DroughtWildfireEntity);
    }

    private boolean isCharged() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0;
    }

    /**
     * Sets or clears bit 0 alone. -2 is every bit but bit 0, so flags 0b11 become 0b10 when
     * cleared.
     */
    void setCharged(boolean charged) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (charged) {
            b0 = (byte)(b0 | 1);
        } else {
            b0 &= -2;
        }

        this.f_19804_.m_135381_(DATA_FLAGS_ID, b0);
    }

    /**
     * Moves and looks for the blaze, picking melee, a ranged charge cycle or a brief chase from
     * the squared distance and line of sight. attackTime counts down once per m_8037_ call.
     */
    static class BlazeAttackGoal extends Goal {
        private final DroughtBlazeEntity blaze;
        private int attackStep;
        private int attackTime;
        private int lastSeen;

        public BlazeAttackGoal(DroughtBlazeEntity p_32458_) {
            this.blaze = p_32458_;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        public boolean m_8036_() {
            LivingEntity livingentity = this.blaze.m_5448_();
            // The goal only starts while there is a target that passes m_6084_() and this entity's
            // m_6779_ check.
            return livingentity != null && livingentity.m_6084_() && this.blaze.m_6779_(livingentity);
        }

        public void m_8056_() {
            this.attackStep = 0;
        }

        public void m_8041_() {
            // Clearing the charged bit on stop keeps the fire look from outlasting the attack,
            // even when a cycle is cut short.
            this.blaze.setCharged(false);
            this.lastSeen = 0;
        }

        public boolean m_183429_() {
            return true;
        }

        public void m_8037_() {
            // attackTime goes down on every call, even with no target, so a pending delay keeps
            // running out.
            --this.attackTime;
            LivingEntity livingentity = this.blaze.m_5448_();
            if (livingentity != null) {
                boolean flag = this.blaze.m_21574_().m_148306_(livingentity);
                if (flag) {
                    this.lastSeen = 0;
                } else {
                    ++this.lastSeen;
                }

                double d0 = this.blaze.m_20280_(livingentity);
                // A squared distance under 4 is within 2 blocks. Without line of sight the tick
                // ends early, skipping super. With line of sight it hits every 20 calls and moves
                // onto the target.
                if (d0 < 4.0) {
                    if (!flag) {
                        return;
                    }

                    if (this.attackTime <= 0) {
                        this.attackTime = 20;
                        this.blaze.m_7327_(livingentity);
                    }

                    this.blaze.m_21566_().m_6849_(livingentity.m_20185_(), livingentity.m_20186_(), livingentity.m_20189_(), 1.0);
                } else if (d0 < this.getFollowDistance() * this.getFollowDistance() && flag) {
                    // Each time attackTime runs out the step advances. Step 1 charges for 25
                    // calls, steps 2 to 4 wait 6 each, and step 5 uncharges, resets to 0 and rests
                    // 30, for a 73-call cycle.
                    if (this.attackTime <= 0) {
                        ++this.attackStep;
                        if (this.attackStep == 1) {
                            this.attackTime = 25;
                            this.blaze.setCharged(true);
                        } else if (this.attackStep <= 4) {
                            this.attackTime = 6;
                        } else {
                            this.attackTime = 30;
                            this.attackStep = 0;
                            this.blaze.setCharged(false);
                        }

                        // Only step 2 casts, so each cycle fires one spell, 25 calls after
                        // charging starts.
                        if (this.attackStep == 2) {
                            double d1 = this.blaze.m_20275_(livingentity.m_20185_(), livingentity.m_20186_(), livingentity.m_20189_());
                            // The factor is the distance over 20, clamped to 0.1 to 1: at 10
                            // blocks the squared distance is 100, giving 10/20 = 0.5, and at 1
                            // block the 0.05 rises to 0.1.
                            float f = (float)Math.sqrt(d1) / 20.0F;
                            float f1 = Mth.m_14036_(f, 0.1F, 1.0F);
                            this.blaze.m_6504_(livingentity, f1);
                        }
                    }

                    this.blaze.m_21563_().m_24960_(livingentity, 10.0F, 10.0F);
                } else if (this.lastSeen < 5) {
                    this.blaze.m_21566_().m_6849_(livingentity.m_20185_(), livingentity.m_20186_(), livingentity.m_20189_(), 1.0);
                }

                super.m_8037_();
            }
        }

        private double getFollowDistance() {
            return this.blaze.m_21133_(Attributes.f_22277_);
        }
    }
}
