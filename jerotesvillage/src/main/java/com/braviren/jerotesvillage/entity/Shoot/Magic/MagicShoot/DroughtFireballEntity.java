/*
 * Defines a MagicAboutEntity projectile. On an entity hit, it tries a registry-built damage source
 * at four times spellLevelDamage and calls m_20254_ with spellLevelFireTime if m_6469_ accepts it;
 * otherwise it retries with the m_269104_ source at three times. A block hit may place a
 * BaseFireBlock.m_49245_ state next to the struck block, subject to an owner and game-rule check.
 * The general hit handler then removes the entity after any hit. Only the plain and shooter
 * constructors exist here.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class DroughtFireballEntity extends MagicAboutEntity {
    public DroughtFireballEntity(EntityType<? extends DroughtFireballEntity> type, Level world) {
        super(type, world);
    }

    /**
     * Both spell levels are inherited fields, set after the superclass constructor has taken the
     * shooter and offsets.
     */
    public DroughtFireballEntity(int spellLevelDamage, int spellLevelFireTime, Level world, LivingEntity shooter, double pOffsetX, double pOffsetY, double pOffsetZ) {
        super(BravirenVillageEntityType.DROUGHT_FIREBALL.get(), shooter, pOffsetX, pOffsetY, pOffsetZ, world);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelFireTime = spellLevelFireTime;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity entity = result.m_82443_();
        // Uses this entity as the direct source and m_19749_ as the second argument.
        DamageSource damageSources = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268684_) , this, this.m_19749_());
        // With spellLevelDamage 3, the first try is 12.0 and the fallback 9.0; the fallback path
        // makes no m_20254_ call.
        if (!entity.m_6469_(damageSources, spellLevelDamage * 4.0F)){
            entity.m_6469_(this.m_269291_().m_269104_(this, this.m_19749_()), spellLevelDamage * 3.0F);
        }else{
            // spellLevelFireTime is passed unscaled, unlike the damage values.
            entity.m_20254_(spellLevelFireTime);
        }
    }

    @Override
    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        if (this.m_9236_().f_46443_) {
            return;
        }
        // Despite its name, projectile holds the m_19749_ value. A non-Mob or null owner always
        // passes, while a Mob owner needs the f_46132_ rule to be true.
        Entity projectile = this.m_19749_();
        if (!(projectile instanceof Mob) || this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
            // Offsets the struck block one step toward the hit face m_82434_, so the new block
            // goes beside it rather than replacing it, and only if m_46859_ holds for that
            // position.
            BlockPos blockpos = blockHitResult.m_82425_().m_121945_(blockHitResult.m_82434_());
            if (this.m_9236_().m_46859_(blockpos)) {
                this.m_9236_().m_46597_(blockpos, BaseFireBlock.m_49245_(this.m_9236_(), blockpos));
            }
            this.m_146870_();
        }
    }

    /**
     * This handler has no f_46443_ check, so removal follows every hit, including block hits where
     * the gate above skipped removal.
     */
    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        this.m_146870_();
    }

    @Override
    public int getMaxLife() {
        return 80;
    }
    @Override
    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123762_;
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.DROUGHT_FIREBALL.get()) : itemstack;
    }

    /**
     * Inertia is 0.95 in air and 0.6 in liquid, the lowest pair among these classes.
     */
    @Override
    protected float getInertia() {
        return 0.95F;
    }
    @Override
    protected float getLiquidInertia() {
        return 0.6F;
    }
}
