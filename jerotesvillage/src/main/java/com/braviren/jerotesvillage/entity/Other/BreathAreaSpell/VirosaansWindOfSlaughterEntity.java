/*
 * Defines a very long breath-cone spell, reach 60.0 with 240 particles and base spell level 9,
 * that marks targets with the VIROSAANS_WIND_OF_SLAUGHTER effect. Each target passing the guards
 * takes 1.0 NECROTIC damage first. An already-marked target just triggers the SPELL sound.
 * Otherwise the effect is applied; if an owner exists and the effect stuck, a
 * VirosaansWindOfSlaughterEffectEntity is spawned on the server to follow the target. In every
 * other case the target takes 2% of m_21233_ as extra NECROTIC damage. getParticle alternates
 * randomly between a large and a small particle.
 */
package com.braviren.jerotesvillage.entity.Other.BreathAreaSpell;

import com.braviren.braviren.entity.Other.BreathAreaSpell.BaseBreathAreaEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.braviren.util.ParticlesUse;
import com.braviren.jerotesvillage.entity.Other.OtherSpell.VirosaansWindOfSlaughterEffectEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;

public class VirosaansWindOfSlaughterEntity extends BaseBreathAreaEntity implements TraceableEntity, OwnableEntity, MagicAbout {
    public VirosaansWindOfSlaughterEntity(EntityType<? extends VirosaansWindOfSlaughterEntity> entityType, Level level) {
        super((EntityType) entityType, level);
    }
    /**
     * Records only the owner's UUID; owner must be non-null since m_20148_ is called on it.
     */
    public VirosaansWindOfSlaughterEntity(Level level, LivingEntity owner) {
        this(BravirenVillageEntityType.VIROSAANS_WIND_OF_SLAUGHTER.get(), level);
        this.setOwnerUUID(owner.m_20148_());
    }

    @Override
    public int getBaseSpellLevelDamage(){
        return 9;
    }
    @Override
    public float getMaxReach(){
        return 60.0F;
    }
    @Override
    public int getParticleCount(){
        return 240;
    }
    @Override
    public float getSpellAngle(){return 22.5F;}
    @Override
    public boolean dealDamageTo(LivingEntity livingEntity){
        // The owner is read once for the guards; the later branch re-reads m_269323_ before
        // spawning the follower entity.
        LivingEntity owner = this.m_269323_();
        if (livingEntity.m_6084_() && !livingEntity.m_20147_() && livingEntity != owner){
            if(AttackFind.FindCanNotAttack(this.m_269323_(), livingEntity)){
                return false;
            }
            // Unlike the sibling breaths, both attack checks run before the damage source is
            // built.
            if(owner != null && AttackFind.FindCanNotAttack(owner, livingEntity)){
                return false;
            }
            DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.NECROTIC, this);
            if(owner != null){
                damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.NECROTIC, this, owner);
            }
            ParticlesUse.sendBallParticles(livingEntity, (ParticleOptions) BravirenVillageParticleTypes.VIROSAANS_WIND_OF_SLAUGHTER_SMALL.get(), false, 3.0F, 0.1F);
            // This fixed 1.0 hit is dealt to every target that passed the guards, whether or not
            // it is already marked.
            livingEntity.m_6469_(damageSource, 1.0F);
            // An already-marked target ends here with only the sound and true, so the mark is
            // neither refreshed nor stacked.
            if(livingEntity.m_21023_(BravirenVillageMobEffects.VIROSAANS_WIND_OF_SLAUGHTER.get())){
                this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
                return true;
            }else {
                // The duration is 60 * (level - 8) * 20 ticks at amplifier 0. Level 9 gives 1200
                // ticks, and level 10 gives 2400.
                livingEntity.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.VIROSAANS_WIND_OF_SLAUGHTER.get(), (60 * (this.getSpellLevel() - 8) * 20), 0), this.m_269323_() != null ? this.m_269323_() : this);
            }
            // Rechecks the effect after adding it, because the add may not take. The follower
            // entity is spawned only when an owner exists and the mark is present, and only on a
            // ServerLevel.
            if(this.m_269323_() != null && livingEntity.m_21023_(BravirenVillageMobEffects.VIROSAANS_WIND_OF_SLAUGHTER.get())) {
                if(m_9236_() instanceof ServerLevel serverLevel) {
                    // The follower takes the spell level, the target's position, the owner's UUID,
                    // the target itself, and the width and height from Main.mobWidth and
                    // Main.mobHeight before being added to the level.
                    VirosaansWindOfSlaughterEffectEntity virosaansWindOfSlaughterEffectEntity = new VirosaansWindOfSlaughterEffectEntity(serverLevel, this.m_269323_());
                    virosaansWindOfSlaughterEffectEntity.setSpellLevelDamage(this.getSpellLevel());
                    virosaansWindOfSlaughterEffectEntity.m_6034_(livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_());
                    virosaansWindOfSlaughterEffectEntity.setOwnerUUID(this.m_269323_().m_20148_());
                    virosaansWindOfSlaughterEffectEntity.setTarget(livingEntity);
                    virosaansWindOfSlaughterEffectEntity.setSize(Main.mobWidth(livingEntity));
                    virosaansWindOfSlaughterEffectEntity.setTargetHeight(Main.mobHeight(livingEntity));
                    serverLevel.m_7967_(virosaansWindOfSlaughterEffectEntity);
                }
            }else{
                // Reached when there is no owner or the mark did not stick. A fresh NECROTIC
                // source is built and 2% of m_21233_ is dealt, e.g. 0.4 for a value of 20.
                damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.NECROTIC, this);
                if(owner != null){
                    damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.NECROTIC, this, owner);
                }
                livingEntity.m_6469_(damageSource, livingEntity.m_21233_() * 0.02F);
            }
            // Both non-early paths end with the sound and true.
            this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
            return true;
        }
        return false;
    }

    @Override
    public ParticleOptions getParticle(){
        // Each call draws from the entity's random source, so emitted particles mix the full-size
        // and SMALL variants roughly evenly.
        return this.getRandom().m_188499_() ? (ParticleOptions) BravirenVillageParticleTypes.VIROSAANS_WIND_OF_SLAUGHTER.get() : (ParticleOptions) BravirenVillageParticleTypes.VIROSAANS_WIND_OF_SLAUGHTER_SMALL.get();
    }
    @Override
    public int beamLightI() {
        return 3686712;
    }
    @Override
    public int beamLightII() {
        return 6187870;
    }
    @Override
    public int beamLightIII() {
        return 2369828;
    }
}
