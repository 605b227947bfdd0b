/*
 * Defines a spider variant that hunts only in the dark and, on a hit, applies an effect for a time
 * that scales with difficulty. It also carries two synced boolean flags. Spawning may add a rider
 * and randomizes one attribute, handedness and the flags, and the flags are saved and read back
 * with the entity. Its own goal subclasses gate attacking and targeting on light level, and the
 * climb animation follows the vanilla climbing state each AI step.
 */
package com.braviren.jerotesvillage.entity.Monster;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class VirtualCaveSpiderEntity extends Spider implements BravirenVillageEntity {
    public VirtualCaveSpiderEntity(EntityType<? extends VirtualCaveSpiderEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(1.1F);
        this.f_21364_ = 25;
    }

    /**
     * Replaces the goal set without calling super, so only these goals run.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(4, new VirtualCaveSpiderEntity.SpiderAttackGoal(this));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // These target goals use the light check in SpiderTargetGoal, while HurtByTargetGoal at
        // priority 1 retaliates at any light level.
        this.f_21346_.m_25352_(2, new VirtualCaveSpiderEntity.SpiderTargetGoal<>(this, Player.class));
        this.f_21346_.m_25352_(3, new VirtualCaveSpiderEntity.SpiderTargetGoal<>(this, IronGolem.class));
    }

    /**
     * A static method with the vanilla spider attribute method's name, so it hides Spider's
     * version; registration must call this class's method to get these values.
     */
    public static AttributeSupplier.Builder m_33815_() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.45D);
        builder = builder.m_22268_(Attributes.f_22276_, (double)48.0F);
        builder = builder.m_22268_(Attributes.f_22284_, (double)5.0F);
        builder = builder.m_22268_(Attributes.f_22282_, 0.4D);
        builder = builder.m_22268_(Attributes.f_22281_, (double)8.0F);
        builder = builder.m_22268_(Attributes.f_22277_, (double)35.0F);
        builder = builder.m_22268_(Attributes.f_22278_, 0.2D);
        return builder;
    }

    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState climbAnimationState = new AnimationState();

    @Override
    public void m_7822_(byte eventId) {
        // Event 4 plays the attack animation and is not forwarded to the superclass; every other
        // event is.
        if (eventId == 4) {
            this.attackAnimationState.m_216977_(this.f_19797_);
        }else {
            super.m_7822_(eventId);
        }
    }

    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Immune to one damage type; all other damage goes through Spider's handling.
        if (damageSource.m_276093_(DamageTypes.f_268671_)) {
            return false;
        } else {
            return super.m_6469_(damageSource, amount);
        }
    }

    public boolean m_7327_(Entity entity) {
        // Broadcasts the attack event before the hit resolves, so the animation plays even when
        // the hit fails.
        this.m_9236_().m_7605_(this, (byte)4);
        boolean flag = super.m_7327_(entity);
        if (flag && entity instanceof LivingEntity) {
            // Effect duration is i * 20 ticks: 40 at any difficulty other than normal or hard, 80
            // on normal and 160 on hard. Only hard (i = 8) adds the second effect, and both use
            // amplifier 1.
            int i = 2;
            if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                i = 4;
            } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                i = 8;
            }
            // Effects are applied only on the server side of the struck entity.
            if (i > 0 && !entity.m_9236_().f_46443_) {
                ((LivingEntity)entity).m_147207_(new MobEffectInstance(MobEffects.f_19614_, i * 20, 1), this);
            }
            if (i >= 8 && !entity.m_9236_().f_46443_) {
                ((LivingEntity)entity).m_147207_(new MobEffectInstance(MobEffects.f_19597_, i * 20, 1), this);
            }
        }

        return flag;
    }

    /**
     * Two independent synced flags set at spawn and saved as IsColorA and IsColorB; a spider may
     * have both.
     */
    private static final EntityDataAccessor<Boolean> DATA_COLOR_A_ID = SynchedEntityData.m_135353_(VirtualCaveSpiderEntity.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Boolean> DATA_COLOR_B_ID = SynchedEntityData.m_135353_(VirtualCaveSpiderEntity.class, EntityDataSerializers.f_135035_);

    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(DATA_COLOR_A_ID, false);
        this.m_20088_().m_135372_(DATA_COLOR_B_ID, false);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // A change to either flag refreshes the dimensions.
        if (DATA_COLOR_A_ID.equals(entityDataAccessor)) {
            this.m_6210_();
        }
        if (DATA_COLOR_B_ID.equals(entityDataAccessor)) {
            this.m_6210_();
        }
        super.m_7350_(entityDataAccessor);
    }

    public boolean isColorA(){
        return this.m_20088_().m_135370_(DATA_COLOR_A_ID);
    }

    public boolean isColorB(){
        return this.m_20088_().m_135370_(DATA_COLOR_B_ID);
    }

    public void setColorA(boolean colorA){
        this.m_20088_().m_135381_(DATA_COLOR_A_ID,colorA);
    }

    public void setColorB(boolean colorB){
        this.m_20088_().m_135381_(DATA_COLOR_B_ID,colorB);
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // A 1-in-40 roll (nextInt(40) == 1) creates an extra entity and casts it to CaveSpider. It
        // is placed at this spider's position and yaw, its spawn is finalized, and it is set
        // riding this spider.
        RandomSource bonusRandom = serverLevelAccessor.m_213780_();
        if(bonusRandom.m_188503_(40) == 1){
            Entity entity = EntityType.f_20554_.m_20615_(this.m_9236_());
            if (entity != null) {
                entity.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
                ((CaveSpider) entity).m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, null, null);
                entity.m_20329_(this);
            }
        }

        RandomSource skinRandom = serverLevelAccessor.m_213780_();
        // bonusRandom draws a triangular value centred on 0 with spread 0.11485, applied as a
        // multiply-base modifier. For example, a draw of 0.05 on the base 35 set in m_33815_ adds
        // 1.75, for 36.75.
        m_21051_(Attributes.f_22277_).m_22125_(new AttributeModifier("Random spawn bonus", bonusRandom.m_216328_(0D, 0.11485000000000001D), AttributeModifier.Operation.MULTIPLY_BASE));
        // 5% chance the mob is left-handed.
        if (skinRandom.m_188501_() < 0.05F) {
            this.m_21559_(true);
        } else {
            this.m_21559_(false);
        }

        skinRandom = serverLevelAccessor.m_213780_();
        // Conversions skip the rolls and keep both flags false. Otherwise A is set with 25% chance
        // and B with 30%, rolled independently, so both are set about 7.5% of the time.
        if(mobSpawnType != MobSpawnType.CONVERSION){
            if(skinRandom.m_188501_() < 0.25F){
                this.setColorA(true);
            }
            if(skinRandom.m_188501_() < 0.3F){
                this.setColorB(true);
            }
        }
        // Returns the incoming group data unchanged and does not call the superclass spawn setup.
        return spawnGroupData;
    }

    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("IsColorA", this.isColorA());
        compoundTag.m_128379_("IsColorB", this.isColorB());
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setColorA(compoundTag.m_128471_("IsColorA"));
        this.setColorB(compoundTag.m_128471_("IsColorB"));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // The climb animation follows Spider's climbing flag, started while climbing and stopped
        // otherwise.
        if (this.m_33816_()) {
            this.climbAnimationState.m_216977_(this.f_19797_);
        }else {
            this.climbAnimationState.m_216973_();
        }
    }

    public boolean m_7301_(MobEffectInstance effectInstance) {
        // Refuses the same effect it inflicts on hit, as well as the fishing-net effect; all other
        // effects follow Spider's rules.
        if(effectInstance.m_19544_() == MobEffects.f_19614_){
            return false;
        }
        if(effectInstance.m_19544_() == BravirenVillageMobEffects.FISHING_NET_CONFINEMET.get()){
            return false;
        }
        return super.m_7301_(effectInstance);
    }

    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        // Fixed eye height of 0.8 for every pose and size.
        return 0.8F;
    }

    public MobType m_6336_() {
        return MobType.f_21642_;
    }

    static class SpiderAttackGoal extends BravirenMeleeAttackGoal {
        public SpiderAttackGoal(Spider spider) {
            super(spider, 1.0D, true);
        }

        public boolean m_8036_() {
            // Cannot start an attack while something is riding it.
            return super.m_8036_() && !this.mob.m_20160_();
        }

        public boolean m_8045_() {
            float f = this.mob.m_213856_();
            // When the light value is 0.5 or more, each continuation check has a 1-in-100 chance
            // (nextInt(100) == 1) to clear the target and stop.
            if (f >= 0.5F && this.mob.m_217043_().m_188503_(100) == 1) {
                this.mob.m_6710_(null);
                return false;
            } else {
                return super.m_8045_();
            }
        }
    }

    static class SpiderTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
        public SpiderTargetGoal(Spider spider, Class<T> targetType) {
            super(spider, targetType, true);
        }

        public boolean m_8036_() {
            float f = this.f_26135_.m_213856_();
            // Acquires new targets only when the light value is below 0.5.
            return f >= 0.5F ? false : super.m_8036_();
        }
    }

}
