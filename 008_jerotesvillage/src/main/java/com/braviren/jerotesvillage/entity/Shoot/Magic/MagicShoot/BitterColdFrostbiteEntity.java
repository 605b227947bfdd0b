/*
 * Defines a spell entity on MagicAboutEntity whose hit handlers do their work only when the
 * level's f_46443_ flag is false. On an entity hit, it first tries a damage source built from a
 * registry lookup at three times spellLevelDamage. If m_6469_ rejects that, it retries with the
 * m_269104_ source at two times; if the first attempt succeeds, it raises the target's m_146888_
 * value to at least 140 + 20 * spellLevelFreezeTime. A block hit removes the entity only when the
 * block at the hit position is Blocks.f_49991_. The remaining overrides supply lifetime, trail
 * particle, fallback item and inertia values to the base class.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class BitterColdFrostbiteEntity extends MagicAboutEntity {

    public BitterColdFrostbiteEntity(EntityType<? extends BitterColdFrostbiteEntity> type, Level world) {
        super(type, world);
    }

    /**
     * Places the entity at (x, y, z), passing its own m_146908_ and m_146909_ values, then scales
     * the offset vector to length 0.1 for the power fields. For example, offsets (3, 0, 4) have
     * length 5 and give powers (0.06, 0, 0.08). A zero-length offset skips the division, so the
     * powers are not assigned here.
     */
    public BitterColdFrostbiteEntity(EntityType<? extends BitterColdFrostbiteEntity> type, double x, double y, double z, double pOffsetX, double pOffsetY, double pOffsetZ, Level world) {
        this(type, world);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d0 = Math.sqrt(pOffsetX * pOffsetX + pOffsetY * pOffsetY + pOffsetZ * pOffsetZ);
        if (d0 != 0.0D) {
            this.xPower = pOffsetX / d0 * 0.1D;
            this.yPower = pOffsetY / d0 * 0.1D;
            this.zPower = pOffsetZ / d0 * 0.1D;
        }
    }

    /**
     * Both spell levels are inherited fields, assigned after the superclass constructor has taken
     * the shooter and offsets; spellLevelDamage scales both damage tries and spellLevelFreezeTime
     * sets the freeze threshold.
     */
    public BitterColdFrostbiteEntity(int spellLevelDamage, int spellLevelFreezeTime, Level world, LivingEntity shooter, double pOffsetX, double pOffsetY, double pOffsetZ) {
        super(BravirenVillageEntityType.BITTER_COLD_FROSTBITE.get(), shooter, pOffsetX, pOffsetY, pOffsetZ, world);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelFreezeTime = spellLevelFreezeTime;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // super.m_5790_ has already run at this point, so the base behaviour happens even when
        // this early return is taken.
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity entity = result.m_82443_();
        Entity entity1 = this.m_19749_();
        // The direct source is this entity and the second source argument is m_19749_, the same
        // value the fallback source receives.
        DamageSource damageSources = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268444_), this, this.m_19749_());
        // With spellLevelDamage 2, the first try is 6.0; if m_6469_ returns false, the fallback
        // gets 4.0 and no freeze change is made in that branch.
        if (!entity.m_6469_(damageSources, spellLevelDamage * 3.0F)){
            entity.m_6469_(this.m_269291_().m_269104_(this, entity1), spellLevelDamage * 2.0F);
        }else {
            // The value is only raised, never lowered. With spellLevelFreezeTime 3 the threshold
            // is 200, so a target at 250 is left alone and one at 50 is set to 200.
            if (entity.m_146888_() < 140 + 20 * spellLevelFreezeTime) {
                entity.m_146917_(140 + 20 * spellLevelFreezeTime);
            }
        }

    }
    @Override
    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        if (this.m_9236_().f_46443_) {
            return;
        }
        // The block is looked up from the exact hit vector m_82450_ converted by m_274561_, not
        // from m_82425_, and only Blocks.f_49991_ triggers removal.
        if (this.m_9236_().m_8055_(BlockPos.m_274561_(blockHitResult.m_82450_().f_82479_, blockHitResult.m_82450_().f_82480_, blockHitResult.m_82450_().f_82481_)).m_60734_() == Blocks.f_49991_) {
            this.m_146870_();
        }
    }

    @Override
    public int getMaxLife() {
        return 20;
    }
    @Override
    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_175821_;
    }

    @Override
    public ItemStack m_7846_() {
        // Falls back to a new BITTER_COLD_FROSTBITE stack when the stored stack reports m_41619_.
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.BITTER_COLD_FROSTBITE.get()) : itemstack;
    }

    /**
     * Air inertia is 1.0 and liquid inertia 0.9, so the value handed to the base class drops only
     * in liquid.
     */
    @Override
    protected float getInertia() {
        return 1.0F;
    }
    @Override
    protected float getLiquidInertia() {
        return 0.9F;
    }
}
