package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.MagicAboutEntity;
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
    public DroughtFireballEntity(EntityType<? extends DroughtFireballEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Only caster-built instances get damage and fire levels. The type-and-level constructor
     * leaves them as the base class holds them.
     */
    public DroughtFireballEntity(int spellLevelDamage, int spellLevelFireTime, Level level, LivingEntity livingEntity, double dirX, double dirY, double dirZ) {
        super(BravirenVillageEntityType.DROUGHT_FIREBALL.get(), livingEntity, dirX, dirY, dirZ, level);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelFireTime = spellLevelFireTime;
    }

    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        if (!this.m_9236_().f_46443_) {
            Entity entity = hitResult.m_82443_();
            DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268684_), this, this.m_19749_());
            // Fall back to indirect magic damage if the typed damage is rejected; ignite only on a successful hit
            if (!entity.m_6469_(damageSource, (spellLevelDamage * 4))) {
                Entity owner = this.m_19749_();
                // spellLevelDamage 2 gives 8 on the typed attempt and 6 on this fallback, which
                // also skips ignition.
                entity.m_6469_(this.m_269291_().m_269104_(this, owner), (spellLevelDamage * 3));
            }
            else {
                // spellLevelFireTime is passed through unscaled.
                entity.m_20254_(spellLevelFireTime);
            }
        }
    }

    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        if (!this.m_9236_().f_46443_) {
            Entity entity = this.m_19749_();
            // A Mob owner needs the f_46132_ game rule on. Non-Mob owners, including a null owner,
            // always pass this check.
            if (!(entity instanceof Mob) || this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                // Steps one cell from the hit block along the hit's direction, so fire is placed
                // in front of the struck face, and only when m_46859_ accepts that cell.
                BlockPos blockpos = blockHitResult.m_82425_().m_121945_(blockHitResult.m_82434_());
                if (this.m_9236_().m_46859_(blockpos)) {
                    this.m_9236_().m_46597_(blockpos, BaseFireBlock.m_49245_(this.m_9236_(), blockpos));
                }
                // When a Mob owner is blocked by the rule, this removal is skipped, but m_6532_
                // still removes the projectile.
                this.m_146870_();
            }
        }
    }

    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Removes the projectile on any impact and on both sides, since unlike the handlers above
        // it has no f_46443_ check.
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

    @Override
    protected boolean shouldBurn() {
        return true;
    }

    @Override
    protected float getInertia() {
        // 0.95 in air against 0.6 in liquid.
        return 0.95f;
    }

    @Override
    protected float getLiquidInertia() {
        return 0.6f;
    }
}
