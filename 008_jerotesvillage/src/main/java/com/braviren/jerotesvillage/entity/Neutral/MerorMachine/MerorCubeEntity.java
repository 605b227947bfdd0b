/*
 * Defines a player-targeting Meror machine mob. The constructor and createAttributes set its
 * movement tuning and base stats, m_8099_ adds one melee goal and two target goals, and m_8107_
 * runs each tick to spawn particles and advance f_20891_. Incoming damage goes through m_6469_,
 * which drops listed damage kinds outright and divides anything that is not a Meror attack by the
 * configured toughness. m_7975_ uses the same Meror-attack test to choose the hurt sound, so the
 * sound always matches the damage scaling that was applied. m_7301_ refuses a fixed set of effects
 * before deferring to the parent.
 */
package com.braviren.jerotesvillage.entity.Neutral.MerorMachine;

import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public class MerorCubeEntity extends MerorMachineEntity {
    public MerorCubeEntity(EntityType<MerorCubeEntity> type, Level world) {
        super(type, world);
        this.m_274367_(1.1F);
        // Every listed BlockPathTypes entry gets the same 0.0F through m_21441_.
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL,0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE,0.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE,0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL,0.0F);
        this.m_21441_(BlockPathTypes.LAVA,0.0F);
        this.m_21441_(BlockPathTypes.WATER,0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER,0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Each m_22268_ result is reassigned to builder, so the returned instance carries all six
        // values.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, 15.0);
        builder = builder.m_22268_(Attributes.f_22281_, 7.0);
        builder = builder.m_22268_(Attributes.f_22284_, 6.0);
        builder = builder.m_22268_(Attributes.f_22277_, 32.0);
        builder = builder.m_22268_(Attributes.f_22278_, 0.8);
        return builder;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lower priority numbers run first, so melee (1) sits in f_21345_ while f_21346_ tries
        // retaliation (2) before searching for players (3).
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.0D, false));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        // Arguments are the target class, a random check interval of 10, must-see true, must-reach
        // false, and this::m_21674_ as the extra filter on candidates.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        // A non-Meror hit plays MEROR_TOUGHNESS, matching the reduced damage m_6469_ applies for
        // the same test.
        if (!BravirenVillageEntity.isMerorAttack(damageSource)) {
            return BravirenVillageSounds.MEROR_TOUGHNESS;
        }
        return BravirenVillageSounds.MEROR_CUBE_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.MEROR_CUBE_DEATH;
    }

    @Override
    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        this.m_5496_(BravirenVillageSounds.MEROR_CUBE_WALK, 0.15F, 1.0F);
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_5829_() {
        // Tied to m_6084_, so the result flips as soon as that check turns false.
        return this.m_6084_();
    }

    public boolean m_7337_(Entity entity) {
        // MerorMonstrosityEntity is always excluded; any other entity depends only on m_6084_.
        return !(entity instanceof MerorMonstrosityEntity) && this.m_6084_();
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 0.4f;
    }


    @Override
    public void m_8107_() {
        super.m_8107_();
        m_21203_();
        updateNoActionTime();
        // The particle is spawned only when f_46443_ is true, at offsets from m_20208_(0.5) and
        // m_20262_(0.5) with zero velocity.
        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_((ParticleOptions) BravirenVillageParticleTypes.MEROR.get(), this.m_20208_((double) 0.5F), this.m_20187_(), this.m_20262_((double) 0.5F), 0.0D, 0.0D, 0.0D);
        }
    }

    protected void updateNoActionTime() {
        float f = this.m_213856_();
        if (f > 0.5F) {
            // The int cast truncates: 10 + 2.5 = 12.5 becomes 12, so each qualifying tick adds 2.
            this.f_20891_ = (int) (this.f_20891_ + 2.5);
        }
    }
    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        // Two tags and six damage types are refused here by returning false before any parent
        // handling runs.
        if (damagesource.m_269533_(DamageTypeTags.f_268745_)) {
            return false;
        }
        if (damagesource.m_276093_(DamageTypes.f_268469_)) {
            return false;
        }
        if (damagesource.m_276093_(DamageTypes.f_268493_)) {
            return false;
        }
        if (damagesource.m_269533_(DamageTypeTags.f_268549_)) {
            return false;
        }
        if (damagesource.m_276093_(DamageTypes.f_268585_)) {
            return false;
        }
        if (damagesource.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        if (damagesource.m_276093_(DamageTypes.f_268526_)) {
            return false;
        }
        if (damagesource.m_276093_(DamageTypes.f_268612_)) {
            return false;
        }
        // Meror attacks pass through at full strength.
        if (BravirenVillageEntity.isMerorAttack(damagesource)) {
            return super.m_6469_(damagesource, amount);
        }
        // Everything else is divided by the toughness setting; with a setting of 4, a 10-point hit
        // arrives as 2.5.
        return super.m_6469_(damagesource, (float)(amount / MainConfig.MerorMachineMerorToughness));
    }

    @Override
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        // Six effects are refused one by one; anything else gets the parent's answer.
        if (mobEffectInstance.m_19544_() == MobEffects.f_19615_) {
            return false;
        }
        if (mobEffectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        }
        if (mobEffectInstance.m_19544_() == MobEffects.f_19613_) {
            return false;
        }
        if (mobEffectInstance.m_19544_() == MobEffects.f_19597_) {
            return false;
        }
        if (mobEffectInstance.m_19544_() == MobEffects.f_216964_) {
            return false;
        }
        if (mobEffectInstance.m_19544_() == MobEffects.f_19620_) {
            return false;
        }
        return super.m_7301_(mobEffectInstance);
    }
}
