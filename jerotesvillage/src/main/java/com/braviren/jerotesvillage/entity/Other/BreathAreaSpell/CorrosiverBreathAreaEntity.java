/*
 * Defines a long, narrow breath-cone spell that deals CORROSION-type rolled damage and stacks
 * three mob effects on targets that fail their save. Configuration (reach 27.0, 160 particles,
 * angle 22.5, particle type, beamLight values) is handed to BaseBreathAreaEntity through
 * overrides. Per-target work happens in dealDamageTo: guards first, then a damage roll that is
 * halved on a successful EntityAndItemFind.savingSpellThrow. A landed hit plays SPELL in both
 * branches.
 */
package com.braviren.jerotesvillage.entity.Other.BreathAreaSpell;

import com.braviren.braviren.entity.Other.BreathAreaSpell.BaseBreathAreaEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;

public class CorrosiverBreathAreaEntity extends BaseBreathAreaEntity implements TraceableEntity, OwnableEntity, MagicAbout {
    public CorrosiverBreathAreaEntity(EntityType<? extends CorrosiverBreathAreaEntity> entityType,Level level) {
        super((EntityType) entityType, level);
    }
    /**
     * Stores only the caster's UUID; owner must be non-null because m_20148_ is called on it
     * directly.
     */
    public CorrosiverBreathAreaEntity(Level level, LivingEntity owner) {
        this(BravirenVillageEntityType.CORROSIVER_BREATH_AREA.get(), level);
        this.setOwnerUUID(owner.m_20148_());
    }

    @Override
    public DamageSource getDamageSource() {
        // Starts from an owner-less POISON source and swaps in the owner-attributed one when
        // m_269323_ is non-null. dealDamageTo ignores this and uses CORROSION instead.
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
        // The owner is read once for the guards and source. The effect-crediting expressions below
        // call m_269323_ again each time.
        LivingEntity owner = this.m_269323_();
        if (livingEntity.m_6084_() && !livingEntity.m_20147_() && livingEntity != owner){
            // A rejected target returns false before any damage source is built.
            if(AttackFind.FindCanNotAttack(this.m_269323_(), livingEntity)){
                return false;
            }
            DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.CORROSION, this);
            if(owner != null){
                damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.CORROSION, this, owner);
            }
            if(owner != null && AttackFind.FindCanNotAttack(owner, livingEntity)){
                return false;
            }
            // The same roll of getSpellLevel() * 2 and 6 feeds both branches; a successful save
            // deals half of it and applies no effects.
            if(!EntityAndItemFind.savingSpellThrow(livingEntity)) {
                boolean bl = livingEntity.m_6469_(damageSource, Main.rollDice(this.getSpellLevel() * 2, 6, this.getRandom()));
                if (bl) {
                    // All three effects share one duration, (6 + (level - 1) * 3) * 20 ticks, and
                    // one amplifier, ceil(level / 2). For example, level 3 gives 240 ticks at
                    // amplifier 2. Each effect is credited to the owner when present, else to this
                    // entity. Effects are added only when m_6469_ returned true, so a blocked hit
                    // leaves the target untouched.
                    livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.CORROSIVE.get(), (6 + (this.getSpellLevel() - 1) * 3) * 20, (int) Math.ceil(this.getSpellLevel() / 2.0)), this.m_269323_() != null ? this.m_269323_() : this);
                    livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19613_, (6 + (this.getSpellLevel() - 1) * 3) * 20, (int) Math.ceil(this.getSpellLevel() / 2.0)), this.m_269323_() != null ? this.m_269323_() : this);
                    livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19597_, (6 + (this.getSpellLevel() - 1) * 3) * 20, (int) Math.ceil(this.getSpellLevel() / 2.0)), this.m_269323_() != null ? this.m_269323_() : this);
                    this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
                }
            }else{
                boolean bl = livingEntity.m_6469_(damageSource, (Main.rollDice(this.getSpellLevel() * 2, 6, this.getRandom()) / 2.0F));
                if(bl) {
                    this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
                }
            }
            // True means the target passed every guard, not that damage landed.
            return true;
        }
        return false;
    }

    @Override
    public ParticleOptions getParticle(){
        return (ParticleOptions) BravirenVillageParticleTypes.CORROSIVER_BREATH.get();
    }
    @Override
    public int beamLightI() {
        return 2076610;
    }
    @Override
    public int beamLightII() {
        return 7659758;
    }
    @Override
    public int beamLightIII() {
        return 1406076;
    }
}
