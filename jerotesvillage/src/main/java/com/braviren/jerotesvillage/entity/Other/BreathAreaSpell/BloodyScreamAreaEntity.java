/*
 * Defines a breath-cone area spell that deals rolled damage to each target and, on a failed save,
 * applies UNCLEAN_BODY. Cone reach, particle count, angle, particle type and the three beamLight
 * values are supplied to BaseBreathAreaEntity through overrides. Each candidate target passes
 * through dealDamageTo, which applies the m_6084_/m_20147_ checks, owner exclusion and
 * FindCanNotAttack before rolling damage.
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
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;

public class BloodyScreamAreaEntity extends BaseBreathAreaEntity implements TraceableEntity, OwnableEntity, MagicAbout {
    public BloodyScreamAreaEntity(EntityType<? extends BloodyScreamAreaEntity> entityType, Level level) {
        super((EntityType) entityType, level);
    }
    /**
     * Constructor for use with a caster. It uses the registered BLOODY_SCREAM_AREA type and stores
     * only owner.m_20148_() through setOwnerUUID, so passing a null owner throws here.
     */
    public BloodyScreamAreaEntity(Level level, LivingEntity owner) {
        this(BravirenVillageEntityType.BLOODY_SCREAM_AREA.get(), level);
        this.setOwnerUUID(owner.m_20148_());
    }

    @Override
    public DamageSource getDamageSource() {
        // Builds an owner-less POISON source first and replaces it only when m_269323_ yields an
        // owner, so the method still returns a source without a caster. dealDamageTo does not call
        // this method; it builds its own source from DamageTypes.f_268530_.
        LivingEntity owner = this.m_269323_();
        DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.POISON, this);
        if(owner != null){
            damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.POISON, this, owner);
        }
        return damageSource;
    }

    /**
     * This reach of 9.0 and spell angle of 55.0 make a shorter, wider cone than the 27.0 reach and
     * 22.5 angle used by the sibling breath classes.
     */
    @Override
    public float getMaxReach(){
        return 9.0F;
    }
    @Override
    public int getParticleCount(){
        return 80;
    }
    @Override
    public float getSpellAngle(){
        return 55.0F;
    }
    @Override
    public boolean dealDamageTo(LivingEntity livingEntity){
        LivingEntity owner = this.m_269323_();
        if (livingEntity.m_6084_() && !livingEntity.m_20147_() && livingEntity != owner){
            if(AttackFind.FindCanNotAttack(this.m_269323_(), livingEntity)){
                return false;
            }
            DamageSource damageSource = AttackFind.findDamageType(this, DamageTypes.f_268530_, this);
            if(owner != null){
                damageSource = AttackFind.findDamageType(this, DamageTypes.f_268530_, this, owner);
            }
            // Repeats the earlier check only when an owner exists; the damage source chosen just
            // above is not used if this rejects the target.
            if(owner != null && AttackFind.FindCanNotAttack(owner, livingEntity)){
                return false;
            }
            // On a failed save the full Main.rollDice(getSpellLevel() * 2, 6, ...) result is
            // dealt. On a successful save the roll is halved and no effect is applied.
            if(!EntityAndItemFind.savingSpellThrow(livingEntity)){
                boolean bl = livingEntity.m_6469_(damageSource, Main.rollDice(this.getSpellLevel() * 2, 6, this.getRandom()));
                if(bl) {
                    // The duration is (6 + (level - 1) * 3) * 20 ticks and the amplifier is
                    // ceil(level / 2). Level 1 gives 120 ticks at amplifier 1, and level 4 gives
                    // 300 ticks at amplifier 2. The effect is credited to the owner, or to this
                    // entity when m_269323_ is null.
                    livingEntity.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.UNCLEAN_BODY.get(), (6 + (this.getSpellLevel()-1) * 3) * 20, (int) Math.ceil(this.getSpellLevel() / 2.0)), this.m_269323_() != null ? this.m_269323_() : this);
                }
            }else{
                boolean bl = livingEntity.m_6469_(damageSource, (Main.rollDice(this.getSpellLevel() * 2, 6, this.getRandom()) / 2.0F));
                if(bl) {
                    // Only the saved branch plays SPELL here; a failed save that lands plays no
                    // sound in this class.
                    this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public ParticleOptions getParticle(){
        return (ParticleOptions) BravirenVillageParticleTypes.BLOODY_SCREAM.get();
    }
    @Override
    public int beamLightI() {
        return 8650752;
    }
    @Override
    public int beamLightII() {
        return 16711680;
    }
    @Override
    public int beamLightIII() {
        return 6168094;
    }
}
