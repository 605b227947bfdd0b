/*
 * A spider mob that keeps a synced color and a synced push countdown, saves both, and counts other
 * WickedRidiculeCallsEntity mobs as allies when neither has a team. The targeting goals it adds on
 * top of the inherited ones make it help same-faction and allied mobs and seek SecondRounderEntity
 * targets. On spawn setup it may put a newly created SecondRounderSkeletonEntity on itself and
 * picks a random color, which is forced to 0xFF0000 when the world's WickedRidiculeNight flag is
 * set. Bumping an ally while it has a target sets the push countdown, and m_8107_ counts it down
 * on the server.
 */
package com.braviren.jerotesvillage.entity.Monster;

import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.entity.in.WickedRidiculeCallsEntity;
import com.braviren.jerotesvillage.goal.HelpAlliesGoal;
import com.braviren.jerotesvillage.goal.HelpSameFactionGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.network.WorldAbout;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class SecondRounderSpiderEntity extends Spider implements BravirenVillageEntity, WickedRidiculeCallsEntity {

    /**
     * Both keys are registered against this class, and m_8097_ gives them their defaults of 1 and
     * 0. The getters and setters below read and write these slots.
     */
    private static final EntityDataAccessor<Integer> COLOR = SynchedEntityData.m_135353_(SecondRounderSpiderEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> PUSH_TICK = SynchedEntityData.m_135353_(SecondRounderSpiderEntity.class, EntityDataSerializers.f_135028_);

    public SecondRounderSpiderEntity(EntityType<? extends SecondRounderSpiderEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 10;
    }

    /**
     * Starts from the Mob.m_21552_() defaults and overrides five attributes, passing the int
     * values as doubles.
     */
    public static AttributeSupplier.Builder m_33815_() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.34D);
        builder = builder.m_22268_(Attributes.f_22276_, 28);
        builder = builder.m_22268_(Attributes.f_22284_, 2.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 4);
        builder = builder.m_22268_(Attributes.f_22277_, 35);
        return builder;
    }

    protected void m_8099_() {
        super.m_8099_();
        // Both helper goals share priority 1 and use a predicate that accepts any LivingEntity, so
        // any narrowing of candidates happens inside the goal classes. The SecondRounderEntity
        // goal at priority 2 ranks below them.
        this.f_21346_.m_25352_(1, new HelpSameFactionGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));

        this.f_21346_.m_25352_(1, new HelpAlliesGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));

        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, SecondRounderEntity.class, false));
    }

    /**
     * The passenger is placed at the rotated attachment point, with the scaled riding offset added
     * to Y only.
     */
    protected void m_19956_(Entity passenger, Entity.MoveFunction function) {
        Vec3 vec3 = this.getPassengerRidingPosition(passenger);
        function.m_20372_(passenger, vec3.f_82479_, vec3.f_82480_ + this.getMyRidingOffset(this), vec3.f_82481_);
    }

    /**
     * The result is the fixed ridingOffset of -0.75 times m_6134_(). For example, a scale of 1.0
     * lowers the rider by 0.75, and a scale of 2.0 lowers it by 1.5.
     */
    public float getMyRidingOffset(Entity entity) {
        return this.ridingOffset(entity) * this.m_6134_();
    }

    protected float ridingOffset(Entity entity) {
        return -0.75F;
    }

    /**
     * The attachment point is (0, height of the current pose's dimensions, 0). It is rotated about
     * Y by -f_20883_ degrees converted to radians and then added to the entity position. Because x
     * and z are zero, the rotation leaves the point where it was.
     */
    public Vec3 getPassengerRidingPosition(Entity entity) {
        return (new Vec3(this.getPassengerAttachmentPoint(entity, this.m_6972_(this.m_20089_()), this.m_6134_())
                .rotateY(-this.f_20883_ * ((float) Math.PI / 180F)))).m_82549_(this.m_20182_());
    }

    protected org.joml.Vector3f getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) {
        return new org.joml.Vector3f(0.0F, dimensions.f_20378_, 0.0F);
    }

    /**
     * Only when m_5776_() is false does it apply the four effects, each lasting 5 ticks and each
     * with this mob as the source.
     */
    public void addInWickedRidiculeNight(boolean b) {
        if (!this.m_9236_().m_5776_()) {
            this.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.DEEP_BLESS.get(), 5), this);
            this.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.WICKED_RIDICULE_NIGHT.get(), 5), this);
            this.m_147207_(new MobEffectInstance(MobEffects.f_19600_, 5), this);
            this.m_147207_(new MobEffectInstance(MobEffects.f_19606_, 5), this);
        }
    }

    public void setColor(int i) {
        this.m_20088_().m_135381_(COLOR, i);
    }

    public int getColor() {
        return this.m_20088_().m_135370_(COLOR);
    }

    public void setPushTick(int i) {
        this.m_20088_().m_135381_(PUSH_TICK, i);
    }

    public int getPushTick() {
        return this.m_20088_().m_135370_(PUSH_TICK);
    }

    /**
     * Color and PushTick are written as ints under the same keys m_7378_ reads. A key absent from
     * the tag loads as 0.
     */
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Color", this.getColor());
        tag.m_128405_("PushTick", this.getPushTick());
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setColor(tag.m_128451_("Color"));
        this.setPushTick(tag.m_128451_("PushTick"));
    }

    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(COLOR, 1);
        this.m_20088_().m_135372_(PUSH_TICK, 0);
    }

    /**
     * If the other entity is a WickedRidiculeCallsEntity or an ally, m_5829_ is false, and this
     * mob has a target, the countdown is set to 5 and the method returns before calling super.
     * That skips the inherited push. Every other case falls through to super.
     */
    protected void m_7324_(Entity entity) {
        if (entity instanceof WickedRidiculeCallsEntity || entity.m_7307_(this)) {
            if (!entity.m_5829_() && this.m_5448_() != null) {
                this.setPushTick(5);
                return;
            }
        }
        super.m_7324_(entity);
    }

    /**
     * Only the server decrements, and the synced value carries the change to clients. After a bump
     * sets 5, the countdown reaches 0 after five calls without further contact.
     */
    public void m_8107_() {
        super.m_8107_();
        if (this.getPushTick() > 0) {
            if (!this.m_9236_().m_5776_()) {
                this.setPushTick(this.getPushTick() - 1);
            }
        }
    }

    /**
     * The checks run in order: null gives false, self gives true, then the inherited alliance
     * test. Only if that test fails does a WickedRidiculeCallsEntity count as an ally, and only
     * when both m_5647_() results are null. If either mob has a team, super alone decides.
     */
    public boolean m_7307_(Entity entity) {
        if (entity == null) {
            return false;
        } else if (entity == this) {
            return true;
        } else if (super.m_7307_(entity)) {
            return true;
        } else if (entity instanceof WickedRidiculeCallsEntity) {
            return this.m_5647_() == null && entity.m_5647_() == null;
        } else {
            return false;
        }
    }

    /**
     * A WickedRidiculeCallsEntity is refused as a target when both mobs lack a team or when both
     * return the same team object. Any other entity is left to super.
     */
    public boolean m_6779_(LivingEntity livingEntity) {
        if (livingEntity instanceof WickedRidiculeCallsEntity) {
            if (this.m_5647_() == null && livingEntity.m_5647_() == null || this.m_5647_() == livingEntity.m_5647_()) {
                return false;
            }
        }
        return super.m_6779_(livingEntity);
    }

    /**
     * The hit is dropped when m_6673_ accepts the source or the source carries the f_268581_ tag.
     * Otherwise it is handled by super.
     */
    public boolean m_6469_(DamageSource source, float damage) {
        if (this.m_6673_(source)) {
            return false;
        } else {
            if (source.m_269533_(DamageTypeTags.f_268581_)) {
                return false;
            }
            return super.m_6469_(source, damage);
        }
    }

    /**
     * super runs first and its result is returned unchanged. m_188503_(40) yields 0 to 39, so the
     * skeleton branch runs for 1 value in 40. The skeleton copies this mob's position and yaw,
     * runs its own spawn setup with null group data and tag, and then m_20329_(this) puts it on
     * this mob. The random color from 0 to 16777215 is replaced by 0xFF0000 while the night flag
     * is set.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance instance, MobSpawnType spawnType, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        SpawnGroupData data_ = super.m_6518_(world, instance, spawnType, data, tag);
        RandomSource randomSource = world.m_213780_();
        if (randomSource.m_188503_(40) == 1) {
            SecondRounderSkeletonEntity entity = BravirenVillageEntityType.SECOND_ROUNDER_SKELETON.get().m_20615_(this.m_9236_());
            if (entity != null) {
                entity.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
                entity.m_6518_(world, instance, spawnType, null, null);
                entity.m_20329_(this);
            }
        }
        this.setColor(BravirenVillageEntity.randomReach(world.m_213780_(), 0, 16777215));
        if (WorldAbout.WorldVariables.get(world).WickedRidiculeNight) {
            this.setColor(0xFF0000);
        }
        return data_;
    }
}
