/*
 * Server-side spell projectile on MagicAboutEntity. It damages whatever entity it hits, scaled by
 * spellLevelDamage, and on a successful typed hit raises the target's freeze value to a floor set
 * by spellLevelFreezeTime. The positional constructors derive the push vector, and the caster
 * constructor records both spell levels. Block hits remove it only on one block type.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class BitterColdFrostbiteEntity extends MagicAboutEntity {
    public BitterColdFrostbiteEntity(EntityType<? extends BitterColdFrostbiteEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Normalises the direction and scales it to length 0.1: (3, 0, 4) has length 5 and yields
     * powers 0.06, 0, 0.08. A zero vector skips the block and leaves the powers as they were.
     */
    public BitterColdFrostbiteEntity(EntityType<? extends BitterColdFrostbiteEntity> type, double x, double y, double z, double dirX, double dirY, double dirZ, Level level) {
        this(type, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
        if (length != 0.0D) {
            this.xPower = dirX / length * 0.1;
            this.yPower = dirY / length * 0.1;
            this.zPower = dirZ / length * 0.1;
        }
    }

    /**
     * Only this constructor sets both spell levels, so hits from other constructors use whatever
     * the base class holds.
     */
    public BitterColdFrostbiteEntity(int spellLevelDamage, int spellLevelFreezeTime, Level level, LivingEntity livingEntity, double dirX, double dirY, double dirZ) {
        super(BravirenVillageEntityType.BITTER_COLD_FROSTBITE.get(), livingEntity, dirX, dirY, dirZ, level);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelFreezeTime = spellLevelFreezeTime;
    }

    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        // All hit effects are skipped while the level's f_46443_ flag is true.
        if (!this.m_9236_().f_46443_) {
            Entity entity = hitResult.m_82443_();
            Entity owner = this.m_19749_();
            DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268444_), this, this.m_19749_());
            // Fall back to indirect magic damage if the typed damage is rejected; freeze only on a successful hit
            if (!entity.m_6469_(damageSource, (spellLevelDamage * 3))) {
                // With spellLevelDamage 3 the typed attempt is 9, and only if that call returns
                // false is 6 tried with the indirect source.
                entity.m_6469_(this.m_269291_().m_269104_(this, owner), (spellLevelDamage * 2));
            }
            else {
                // The freeze value is only raised, never lowered. With spellLevelFreezeTime 2 the
                // floor is 180, so a target at 100 goes to 180, while one at 200 keeps 200.
                if (entity.m_146888_() < 140+20*spellLevelFreezeTime) {
                    entity.m_146917_(140+20*spellLevelFreezeTime);
                }
            }
        }
    }

    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        if (!this.m_9236_().f_46443_) {
            // Uses the block containing the exact hit point. Any other block type leaves the
            // projectile alive in this handler.
            if (this.m_9236_().m_8055_(BlockPos.m_274561_(blockHitResult.m_82450_().f_82479_,blockHitResult.m_82450_().f_82480_,blockHitResult.m_82450_().f_82481_)).m_60734_() == Blocks.f_49991_) {
                this.m_146870_();
            }
        }
    }

    @Override
    public int getMaxLife() {
        // A lifetime of 20 is a quarter of the 80 used by the bullets and fireball.
        return 20;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_175821_;
    }
    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.BITTER_COLD_FROSTBITE.get()) : itemstack;
    }

    @Override
    protected float getInertia() {
        return 1;
    }

    @Override
    protected float getLiquidInertia() {
        // The liquid value 0.9 sits below the air value of 1.
        return 0.9f;
    }
}
