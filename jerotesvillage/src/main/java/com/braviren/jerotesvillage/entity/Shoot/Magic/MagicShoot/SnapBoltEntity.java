/*
 * A magic bolt that hits a living entity with two separate damage instances: radiant damage scaled
 * by the spell level, and a force roll with a fixed first argument. If either one lands, a
 * particle burst appears on the target. On any hit, whether entity or block, the server shows a
 * larger burst at the bolt's position and discards the bolt. lastBreak makes the same burst
 * without removing anything. Both inertia getters return 1.0.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import com.braviren.braviren.entity.Shoot.Magic.MagicShoot.BaseMagicBoltEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.braviren.util.ParticlesUse;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class SnapBoltEntity extends BaseMagicBoltEntity {
    public SnapBoltEntity(EntityType<? extends SnapBoltEntity> entityType, Level level) {
        super(entityType, level);
    }
    /**
     * Scales the push vector to length 0.1: (1, 1, 0) becomes about (0.0707, 0.0707, 0). A zero
     * vector leaves the powers unchanged.
     */
    public SnapBoltEntity(EntityType<? extends SnapBoltEntity> entityType,
                          double x, double y, double z,
                          double xPower, double yPower, double zPower,
                          Level pLevel) {
        this(entityType, pLevel);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d0 = Math.sqrt(xPower * xPower + yPower * yPower + zPower * zPower);
        if (d0 != 0.0D) {
            this.xPower = xPower / d0 * 0.1D;
            this.yPower = yPower / d0 * 0.1D;
            this.zPower = zPower / d0 * 0.1D;
        }
    }

    /**
     * Only the damage level is stored; this bolt reads no time or effect levels.
     */
    public SnapBoltEntity(int spellLevelDamage, Level level, LivingEntity livingEntity, double xPower, double yPower, double zPower) {
        super(BravirenVillageEntityType.SNAP_BOLT.get(), livingEntity, xPower, yPower, zPower, level);
        this.spellLevelDamage = spellLevelDamage;
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        // Damage runs only on the server, and the client returns after the base call.
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity target = pResult.m_82443_();
        // Non-living entities take no damage here; the bolt is still removed by m_6532_, which
        // discards it on any hit.
        if (target instanceof LivingEntity livingEntity) {
            dealDamageTo(livingEntity);
        }
    }

    protected boolean dealDamageTo(LivingEntity livingEntity) {
        // A dead or invulnerable target gets nothing and false is returned. Otherwise true is
        // returned whether or not either damage landed.
        if (livingEntity.m_6084_() && !livingEntity.m_20147_()) {
            DamageSource damageSourceRadiant = AttackFind.findDamageType(this, BravirenDamageTypes.BYPASSES_COOLDOWN_RADIANT, this, this.m_19749_());
            DamageSource damageSourceForce = AttackFind.findDamageType(this, BravirenDamageTypes.BYPASSES_COOLDOWN_FORCE, this, this.m_19749_());
            // The radiant roll argument is 3 + (spellLevelDamage - 4), so level 4 gives 3 and
            // level 6 gives 5, while force always uses 3. Each roll uses the target's random
            // source and is applied separately, so either can be blocked on its own.
            boolean hurt = livingEntity.m_6469_(damageSourceRadiant, Main.rollDice(3 + (spellLevelDamage - 4), 6, livingEntity.m_217043_()));
            boolean hurt2 = livingEntity.m_6469_(damageSourceForce, Main.rollDice(3, 6, livingEntity.m_217043_()));
            // The burst shows if at least one of the two damage calls landed.
            if (hurt || hurt2) {
                ParticlesUse.sendBallParticles(livingEntity, (ParticleOptions) BravirenVillageParticleTypes.CELESTIAL_COILVINE_TARGET.get(), false, 2.0F, 0.1F);
            }
            // The sound plays for every living, vulnerable target, even when both damage calls
            // were rejected.
            this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
            return true;
        }
        return false;
    }

    /**
     * Makes the same server-side burst as an impact, but the bolt is not discarded here.
     */
    public void lastBreak() {
        if (!this.m_9236_().f_46443_) {
            ParticlesUse.sendBallParticles(this, (ParticleOptions) BravirenVillageParticleTypes.CELESTIAL_COILVINE_TARGET.get(), true, 3.0F, 0.14F);
        }
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        // The base hit handling runs first; then, for any kind of hit, the server shows the burst
        // and removes the bolt.
        super.m_6532_(hitResult);
        if (!this.m_9236_().f_46443_) {
            ParticlesUse.sendBallParticles(this, (ParticleOptions) BravirenVillageParticleTypes.CELESTIAL_COILVINE_TARGET.get(), true, 3.0F, 0.14F);
            this.m_146870_();
        }
    }

    public int getMaxLife() {
        return 90;
    }
    protected ParticleOptions getTrailParticle() {
        return (ParticleOptions)BravirenVillageParticleTypes.CELESTIAL_COILVINE_TARGET.get();
    }

    /**
     * Falls back to a stack of Items.f_41852_ when nothing is stored.
     */
    public ItemStack m_7846_() {
        ItemStack itemstack = getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(Items.f_41852_) : itemstack;
    }

    /**
     * Both inertia values are 1.0, so this factor is the same whether the bolt is in liquid or in
     * air.
     */
    protected float getInertia() {
        return 1.0F;
    }
    protected float getLiquidInertia() {
        return 1.0F;
    }

    public int beamLightI() {
        return 0xD7F56E;
    }

    public int beamLightII() {
        return 0xF9FDE7;
    }

    public int beamLightIII() {
        return 0xB7A11D;
    }

    /**
     * The texture is looked up in the jerotesvillage namespace.
     */
    public ResourceLocation TextureLocation() {
        return new ResourceLocation("jerotesvillage", "textures/entity/projectiles/snap_bolt.png");
    }
}
