/*
 * Defines a large humanoid mob, built on SecondRounderEntity, that counts members of the
 * wilderness giant tribes as its faction. Faction membership feeds m_7307_ and m_6779_: faction
 * members are treated as allied and are refused as targets only when the m_5647_ values of both
 * sides match. Each m_8107_ call keeps the giant flag set before the parent runs. The reach test
 * in m_217066_ uses getAttackBoundingBox, which also merges in the box of the entity returned by
 * m_20202_.
 */
package com.braviren.jerotesvillage.entity.Humanoid.WildernessGiant;

import com.braviren.braviren.goal.BravirenOpenTwoDoorGoal;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.joml.Vector3f;

public class WildernessGiantEntity extends SecondRounderEntity {
    public WildernessGiantEntity(EntityType<? extends WildernessGiantEntity> entityType, Level level) {
        super(entityType, level);
        // The subclasses assign this field again after this constructor has run, so their value
        // (20) replaces this 10.
        this.f_21364_ = 10;
        this.m_274367_(1.1F);
    }

    @Override
    public boolean isFactionWith(Entity enemy) {
        // Any entity that is not a LivingEntity is never counted as faction, whatever the tribe
        // check would say.
        return enemy instanceof LivingEntity virtualFaction && OtherEntityFactionFind.isFactionWildernessGiantTribes(virtualFaction);
    }

    @Override
    public String getFactionTypeName() {
        return "wilderness_giant_tribes";
    }

    /**
     * The subclasses build their own attribute set with the same seven keys; only the first,
     * second and fourth values differ (0.32, 85 and 10 there against 0.30, 60 and 5 here).
     */
    public static AttributeSupplier.Builder createAttributes(){
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.30);
        builder = builder.m_22268_(Attributes.f_22276_, 60.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 2.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 5.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 48.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.5D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.75D);
        return builder;
    }

    @Override
    protected void m_8099_() {
        // The parent's setup runs first; then the two-door goal is added with 0 as the first
        // argument.
        super.m_8099_();
        this.f_21345_.m_25352_(0, new BravirenOpenTwoDoorGoal(this, true));
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        // The same m_6162_ check picks 0.0 or -0.65 in m_6049_ below.
        return this.m_6162_() ? 1.63F : 3.05F;
    }

    @Override
    protected AABB getAttackBoundingBox() {
        Entity entity = this.m_20202_();
        AABB aabb;
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            // Only the horizontal extents are merged; the vertical range is kept from this
            // entity's own box, so a taller entity from m_20202_ does not stretch the box upward.
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }

        // The x and z offsets are sqrt(2.04) - 0.6, about 1.428 - 0.6 = 0.828, and y gets 0; the
        // next call then passes 0.5 on all three axes.
        AABB aabb3 = aabb.m_82377_(Math.sqrt(2.04f) - (double)0.6F, 0.0D, Math.sqrt(2.04f) - (double)0.6F);
        return aabb3.m_82377_(0.5D, 0.5D, 0.5D);
    }

    @Override
    public boolean m_217066_(LivingEntity entity) {
        // Melee reach depends only on the box from getAttackBoundingBox, so changing its offsets
        // changes which entities this check accepts.
        return this.getAttackBoundingBox().m_82381_(entity.m_20191_());
    }

    @Override
    protected Vector3f getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) {
        // With a scale of 1 the point sits 0.0625 above dimensions.f_20378_.
        return new Vector3f(0.0F, dimensions.f_20378_ + 0.0625F * scale, 0.0F);
    }

    @Override
    protected float ridingOffset(Entity entity) {
        return -1.0F;
    }

    @Override
    public double m_6049_() {
        return this.m_6162_() ? (double)0.0F : -0.65D;
    }

    @Override
    public void m_8107_() {
        this.m_21203_();
        // Calls updateNoActionTime before the parent's m_8107_, and the giant flag is set again
        // whenever it has been cleared.
        this.updateNoActionTime();
        if(!this.isGiant()){
            this.setGiant(true);
        }
        super.m_8107_();
    }

    @Override
    protected void updateNoActionTime() {
        float f = this.m_213856_();
        if (f > 0.5F) {
            // The cast truncates, so for a non-negative counter the step is one, not 1.1: a value
            // of 4 becomes (int)5.1 = 5.
            this.f_20891_ = (int)(this.f_20891_ + 1.1D);
        }

    }

    @Override
    public boolean m_6673_(DamageSource damageSource) {
        // The two listed damage types always return true; any other source is left to the parent's
        // answer.
        return damageSource.m_276093_(DamageTypes.f_268585_) || damageSource.m_276093_(DamageTypes.f_268469_) || super.m_6673_(damageSource);
    }

    @Override
    public boolean m_7301_(MobEffectInstance mobeffectinstance) {
        // Only the wilderness giant poison is refused; every other effect goes to the parent.
        if(mobeffectinstance.m_19544_() == BravirenVillageMobEffects.WILDERNESS_GIANT_POISON.get()){
            return false;
        }else {
            return super.m_7301_(mobeffectinstance);
        }
    }

    @Override
    public boolean m_7307_(Entity pEntity) {
        if (pEntity == null) {
            return false;
        } else if (pEntity == this) {
            return true;
        } else if (super.m_7307_(pEntity)) {
            return true;
        } else if(pEntity instanceof LivingEntity && EntityFactionFind.isFaction(this, (LivingEntity)pEntity)){
            // Faction members count as allied only when neither side has an m_5647_ value; if
            // either side has one, the result is false even within the faction.
            if(this.m_5647_() == null && pEntity.m_5647_() == null){
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }
    }

    @Override
    public boolean m_6779_(LivingEntity pTarget) {
        // When both m_5647_ values are the same reference, including both null, faction members
        // are never valid targets; in every other case the parent decides.
        if((this.m_5647_() == null && pTarget.m_5647_() == null) || this.m_5647_() == pTarget.m_5647_()){
            if(EntityFactionFind.isFaction(this, pTarget)){
                return false;
            }else {
                return super.m_6779_(pTarget);
            }
        }else {
            return super.m_6779_(pTarget);
        }
    }
}
