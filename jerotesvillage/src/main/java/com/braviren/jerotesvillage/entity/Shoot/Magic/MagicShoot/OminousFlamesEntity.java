/*
 * A short-lived fire spell projectile. On an entity hit it deals fire damage and can set the
 * target alight, and on a block hit it may place fire against the struck face. On the server it is
 * removed after any hit. Damage level and burn time come from the shooter constructor, and all of
 * these effects run only on the server.
 */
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

public class OminousFlamesEntity extends MagicAboutEntity {

    public OminousFlamesEntity(EntityType<? extends OminousFlamesEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The direction is normalised so the power vector has length 0.1. A zero offset leaves the
     * powers unset.
     */
    public OminousFlamesEntity(EntityType<? extends OminousFlamesEntity> entityType, double pX, double pY, double pZ, double pOffsetX, double pOffsetY, double pOffsetZ, Level pLevel) {
        this(entityType, pLevel);
        this.m_7678_(pX, pY, pZ, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d0 = Math.sqrt(pOffsetX * pOffsetX + pOffsetY * pOffsetY + pOffsetZ * pOffsetZ);
        if (d0 != 0.0D) {
            this.xPower = pOffsetX / d0 * 0.1D;
            this.yPower = pOffsetY / d0 * 0.1D;
            this.zPower = pOffsetZ / d0 * 0.1D;
        }

    }

    /**
     * spellLevelFireTime is the burn time passed to the target after a hit lands.
     */
    public OminousFlamesEntity(int spellLevelDamage, int spellLevelFireTime, Level worldIn, LivingEntity shooter, double x, double y, double z) {
        super(BravirenVillageEntityType.OMINOUS_FLAMES.get(), shooter, x, y, z, worldIn);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelFireTime = spellLevelFireTime;
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        if (!this.m_9236_().f_46443_) {
            Entity target = hitResult.m_82443_();
            Entity owner = this.m_19749_();
            DamageSource damagesource_ = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268684_), this, this.m_19749_());
            // First tries 3 per level with the fire-type source. Only if that is refused does it
            // try 2 per level with a second source. The target burns only when the first hit
            // landed, so a level 3 flame deals 9 and burns, or else 6 without burning.
            if (!target.m_6469_(damagesource_, spellLevelDamage * 3.0F)) {
                target.m_6469_(this.m_269291_().m_269104_(this, owner), spellLevelDamage * 2.0F);
            } else {
                target.m_20254_(this.spellLevelFireTime);
            }

        }
    }

    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        super.m_8060_(hitResult);
        if (!this.m_9236_().f_46443_) {
            Entity owner = this.m_19749_();
            // An owner that is not a mob always places fire; a mob owner needs the mob-griefing
            // game rule turned on.
            if (!(owner instanceof Mob) || this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                // The fire goes in the block next to the hit face, and only if that block is
                // empty.
                BlockPos firePos = hitResult.m_82425_().m_121945_(hitResult.m_82434_());
                if (this.m_9236_().m_46859_(firePos)) {
                    this.m_9236_().m_46597_(firePos, BaseFireBlock.m_49245_(this.m_9236_(), firePos));
                }
            }

        }
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        if (!this.m_9236_().f_46443_) {
            // Removed after any hit, entity or block, once the parent's handling has run.
            this.m_146870_();
        }
    }

    /**
     * A life limit of 12, far below the bomb's 240 or the wind charge's 320.
     */
    public int getMaxLife() {
        return 12;
    }

    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123744_;
    }

    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.OMINOUS_FLAMES.get()) : itemstack;
    }

    /**
     * Lower than the other spells, 0.95 here and 0.9 from getLiquidInertia, where they use 1.
     */
    protected float getInertia() {
        return 0.95F;
    }

    protected float getLiquidInertia() {
        return 0.9F;
    }

}
