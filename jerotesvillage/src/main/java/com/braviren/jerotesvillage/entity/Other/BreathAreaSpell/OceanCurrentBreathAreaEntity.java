/*
 * Defines a long, narrow breath-cone spell that deals DROWN_MAGIC damage scaled by a per-target
 * multiplier. BaseBreathAreaEntity receives reach 27.0, 160 particles, angle 22.5, the
 * OCEAN_CURRENT_BREATH particle and beamLight values through overrides. dealDamageTo guards the
 * target, computes damageBonus from m_6126_ and two vanilla MobEffects, and then deals a rolled
 * amount. The roll is halved on a successful save, and no effects are applied in either case.
 */
package com.braviren.jerotesvillage.entity.Other.BreathAreaSpell;

import com.braviren.braviren.entity.Other.BreathAreaSpell.BaseBreathAreaEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;

public class OceanCurrentBreathAreaEntity extends BaseBreathAreaEntity implements TraceableEntity, OwnableEntity, MagicAbout {
    public OceanCurrentBreathAreaEntity(EntityType<? extends OceanCurrentBreathAreaEntity> entityType, Level level) {
        super((EntityType) entityType, level);
    }
    /**
     * Keeps only owner.m_20148_() via setOwnerUUID; a null owner throws.
     */
    public OceanCurrentBreathAreaEntity(Level level, LivingEntity owner) {
        this(BravirenVillageEntityType.OCEAN_CURRENT_BREATH_AREA.get(), level);
        this.setOwnerUUID(owner.m_20148_());
    }

    @Override
    public DamageSource getDamageSource() {
        LivingEntity owner = this.m_269323_();
        DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.POISON, this);
        if(owner != null){
            damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.POISON, this, owner);
        }
        return damageSource;
    }

    @Override
    public float getMaxReach(){
        return 27.0F;
    }
    @Override
    public int getParticleCount(){
        return 160;
    }
    @Override
    public float getSpellAngle(){return 22.5F;}
    @Override
    public boolean dealDamageTo(LivingEntity livingEntity){
        LivingEntity owner = this.m_269323_();
        // Target checks come first. A target failing m_6084_, having m_20147_ true, or being the
        // owner yields false without damage.
        if (livingEntity.m_6084_() && !livingEntity.m_20147_() && livingEntity != owner){
            if(AttackFind.FindCanNotAttack(this.m_269323_(), livingEntity)){
                return false;
            }
            // The multiplier starts at 1.0. It is tripled when m_6126_ is true and divided by
            // three when the target has either MobEffects.f_19608_ or f_19592_. Both conditions
            // together cancel back to 1.0.
            float damageBonus = 1.0F;
            if(livingEntity.m_6126_()){
                damageBonus = damageBonus * 3.0F;
            }
            if(livingEntity.m_21023_(MobEffects.f_19608_) || livingEntity.m_21023_(MobEffects.f_19592_)){
                damageBonus = damageBonus / 3.0F;
            }
            DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.DROWN_MAGIC, this);
            if(owner != null){
                damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.DROWN_MAGIC, this, owner);
            }
            // Only applied when an owner exists; the owner-less check above has already run with
            // the raw value.
            if(owner != null && AttackFind.FindCanNotAttack(owner, livingEntity)){
                return false;
            }
            if(!EntityAndItemFind.savingSpellThrow(livingEntity)) {
                // A failed save deals the full roll times damageBonus. With a roll of 20 and a
                // bonus of 3.0 this is 60; the saved branch would deal (20 / 2) * 3 = 30.
                boolean bl = livingEntity.m_6469_(damageSource, Main.rollDice(this.getSpellLevel() * 2, 6, this.getRandom()) * damageBonus);
                if (bl) {
                    this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
                }
            }else{
                boolean bl = livingEntity.m_6469_(damageSource, (Main.rollDice(this.getSpellLevel() * 2, 6, this.getRandom()) / 2.0F) * damageBonus);
                if(bl) {
                    this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
                }
            }
            // Returned after damage is attempted regardless of whether m_6469_ reported a hit.
            return true;
        }
        return false;
    }

    @Override
    public ParticleOptions getParticle(){
        return (ParticleOptions) BravirenVillageParticleTypes.OCEAN_CURRENT_BREATH.get();
    }
    @Override
    public int beamLightI() {
        return 22194;
    }
    @Override
    public int beamLightII() {
        return 4755419;
    }
    @Override
    public int beamLightIII() {
        return 15474;
    }
}
