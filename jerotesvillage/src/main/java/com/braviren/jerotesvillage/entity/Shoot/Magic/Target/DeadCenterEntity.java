/*
 * A target-marker spell: when the base target class applies it to a living target on the server,
 * it deals force damage and plays two sounds. The damage source names the owner when there is one.
 * lastBreak only plays a sound. getUseLife and getMaxLife return 10 and 20. The remaining methods
 * supply the trail particle, stored item, inertia and round light values.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.Target;

import com.braviren.braviren.entity.Shoot.Magic.Target.BaseTargetEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DeadCenterEntity extends BaseTargetEntity {

    public DeadCenterEntity(EntityType<? extends DeadCenterEntity> entityType, Level level) {
        super(entityType, level);
    }

    public DeadCenterEntity(EntityType<? extends DeadCenterEntity> entityType, double x, double y, double z, double dx, double dy, double dz, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d0 = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d0 != 0.0D) {
            this.xPower = dx / d0 * 0.1D;
            this.yPower = dy / d0 * 0.1D;
            this.zPower = dz / d0 * 0.1D;
        }
    }


    /**
     * Unlike the ray spells, this keeps only the spell level and stores no summon point.
     */
    public DeadCenterEntity(int spellLevel, Level level, LivingEntity living, double x, double y, double z) {
        super(BravirenVillageEntityType.DEAD_CENTER.get(), living, x, y, z, level);
        this.spellLevelDamage = spellLevel;
    }

    @Override
    public void useMagicTo(LivingEntity target) {
        super.useMagicTo(target);
        // Damage and sounds happen only on the server.
        if (this.m_9236_().f_46443_)
            return;
        // An ownerless source is built first and replaced when an owner exists, so the hit still
        // works with a null owner.
        DamageSource damagesource = AttackFind.findDamageType(this, BravirenDamageTypes.FORCE, this);
        if (this.m_19749_() != null) {
            damagesource = AttackFind.findDamageType(this, BravirenDamageTypes.FORCE, this, this.m_19749_());
        }
        // The first dice argument is 8 plus (spell level − 5) with 10 as the second: level 5 gives
        // 8, level 9 gives 12.
        target.m_6469_(damagesource, Main.rollDice(8 + (this.spellLevelDamage - 5), 10, target.m_217043_()));
        this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
        this.m_5496_(SoundEvents.f_11913_, 3.0F, 2.0F);
    }

    public void lastBreak() {
        this.m_5496_(SoundEvents.f_11937_, 3.0F, 2.0F);
    }

    public int getUseLife() {
        return 10;
    }

    public int getMaxLife() {
        return 20;
    }

    protected ParticleOptions getTrailParticle() {
        return BravirenVillageParticleTypes.CELESTIAL_COILVINE_TARGET.get();
    }

    public ItemStack m_7846_() {
        ItemStack itemStack = this.getItemRaw();
        // When nothing is stored, this returns the shared empty-stack constant rather than a new
        // stack.
        return itemStack.m_41619_() ? ItemStack.f_41583_ : itemStack;
    }

    protected float getInertia() {
        return 1.0F;
    }

    protected float getLiquidInertia() {
        return 1.0F;
    }

    public int roundLightI() {
        return 6663718;
    }

    public int roundLightII() {
        return 10682223;
    }
}
