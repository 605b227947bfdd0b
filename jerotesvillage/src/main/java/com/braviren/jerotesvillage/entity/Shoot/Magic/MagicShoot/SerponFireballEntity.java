/*
 * Defines a fireball projectile with the same on-hit layout as the fire-oil bomb, differing only
 * in its entity type and item. On the server, an entity hit deals damage scaled by
 * spellLevelDamage, with a fallback source if the first is refused, always ignites the target, and
 * explodes without breaking blocks. A block hit places fire and a fixed explosion only for non-Mob
 * owners or when mob griefing is enabled. Any hit then discards the fireball.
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

public class SerponFireballEntity extends MagicAboutEntity {
    public SerponFireballEntity(EntityType<? extends SerponFireballEntity> entityType, Level level) {
        super(entityType, level);
    }

    public SerponFireballEntity(int spellLevelDamage, int spellLevelFireTime, float spellLevelExplode, Level level, LivingEntity owner, double directionX, double directionY, double directionZ) {
        super(BravirenVillageEntityType.SERPON_FIREBALL.get(), owner, directionX, directionY, directionZ, level);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelFireTime = spellLevelFireTime;
        this.spellLevelExplode = spellLevelExplode;
    }


    /**
     * Client calls return right after the base handling, so all effects below happen only on the
     * server.
     */
    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity target = entityHitResult.m_82443_();
        DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268684_), this, this.m_19749_());
        // Tries spellLevelDamage * 5, and if it is refused, uses a built-in source at * 4. At
        // level 2 that is 10, then 8.
        if(!target.m_6469_(damageSource, (float) this.spellLevelDamage* 5)){
            target.m_6469_(this.m_269291_().m_269036_(this, this.m_19749_()), (float) this.spellLevelDamage* 4);
        }

        // Unlike the fire-oil bomb, fire is applied whichever damage attempt succeeded, or even
        // when both are refused.
        target.m_20254_(this.spellLevelFireTime);

        // Explosion power comes from spellLevelExplode. NONE leaves blocks intact.
        this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.spellLevelExplode, Level.ExplosionInteraction.NONE);
    }

    @Override
    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity owner = this.m_19749_();
        // Non-Mob owners always pass; Mob owners pass only when mob griefing is true.
        if (!(owner instanceof Mob) || this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
            BlockPos firePos = blockHitResult.m_82425_().m_121945_(blockHitResult.m_82434_());
            if (this.m_9236_().m_46859_(firePos)) {
                this.m_9236_().m_46597_(firePos, BaseFireBlock.m_49245_(this.m_9236_(), firePos));
            }

            // A block hit uses a fixed power of 2.4 rather than the spell level.
            this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.4F, Level.ExplosionInteraction.NONE);
        }
    }

    @Override
    protected void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);
        // Discards after every hit on both sides.
        this.m_146870_();
    }

    public int getMaxLife(){
        return 70;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123744_;
    }

    @Override
    public ItemStack m_7846_() {
        // Falls back to a new fireball item stack when no item is stored.
        ItemStack itemStack = this.getItemRaw();
        return itemStack.m_41619_() ? new ItemStack(BravirenVillageItems.SERPON_FIREBALL.get()) : itemStack;
    }

    /**
     * 0.95 in air and 0.6 in liquid.
     */
    protected float getInertia() {
        return 0.95F;
    }

    protected float getLiquidInertia() {
        return 0.6F;
    }
}
