/*
 * Defines a fire-oil bomb projectile that burns and bursts on impact. On the server, an entity hit
 * deals damage scaled by spellLevelDamage and sets the target on fire only if that first damage is
 * accepted; a fallback source is tried otherwise. A block hit places fire on the struck face and
 * makes a fixed explosion, but only when the owner is not a Mob or the mob-griefing rule is on.
 * Every hit then discards the bomb.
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

public class SecreteFireOilBombEntity extends MagicAboutEntity {
    public SecreteFireOilBombEntity(EntityType<? extends SecreteFireOilBombEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The three spell levels are set only after the base constructor, so they override any
     * defaults it set.
     */
    public SecreteFireOilBombEntity(int spellLevelDamage, int spellLevelFireTime, float spellLevelExplode, Level level, LivingEntity owner, double directionX, double directionY, double directionZ) {
        super(BravirenVillageEntityType.SECRETE_FIRE_OIL_BOMB.get(), owner, directionX, directionY, directionZ, level);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelFireTime = spellLevelFireTime;
        this.spellLevelExplode = spellLevelExplode;
    }


    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        // Damage, fire and the explosion happen only on the server.
        if (!this.m_9236_().f_46443_) {
            Entity target = entityHitResult.m_82443_();
            Entity owner = this.m_19749_();

            DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268684_), this, this.m_19749_());
            // Tries spellLevelDamage * 5 with a registry-built source. If the target refuses it, a
            // built-in source at * 4 is used instead. At level 3 that is 15, then 12 as the
            // fallback.
            if(!target.m_6469_(damageSource, (float) this.spellLevelDamage* 5)){
                target.m_6469_(this.m_269291_().m_269036_(this, owner), (float) this.spellLevelDamage* 4);
            }else {
                // Fire is applied only when the first damage was accepted, so a target hit only by
                // the fallback is not set alight.
                target.m_20254_(this.spellLevelFireTime);
            }

            // Explodes at the bomb's position with spellLevelExplode power.
            // ExplosionInteraction.NONE means blocks are left unbroken.
            this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.spellLevelExplode, Level.ExplosionInteraction.NONE);
        }

    }

    @Override
    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        if (!this.m_9236_().f_46443_) {
            Entity owner = this.m_19749_();
            // Any non-Mob owner, including a player or no owner, always passes; Mob owners pass
            // only when the mob-griefing game rule is true.
            if (!(owner instanceof Mob) || this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                // The fire goes in the block next to the struck face and is placed only if that
                // block is empty.
                BlockPos firePos = blockHitResult.m_82425_().m_121945_(blockHitResult.m_82434_());
                if (this.m_9236_().m_46859_(firePos)) {
                    this.m_9236_().m_46597_(firePos, BaseFireBlock.m_49245_(this.m_9236_(), firePos));
                }

                // A block hit uses a fixed power of 2.4 instead of spellLevelExplode, and it is
                // skipped together with the fire when the rule check fails.
                this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.4F, Level.ExplosionInteraction.NONE);
            }

        }
    }

    @Override
    protected void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);
        // Discards after any hit, entity or block, on both sides.
        this.m_146870_();
    }

    public int getMaxLife(){
        // Returns 70.
        return 70;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123744_;
    }

    @Override
    public ItemStack m_7846_() {
        // Returns the stored item, or a new fire-oil bomb stack when none is stored.
        ItemStack itemStack = this.getItemRaw();
        return itemStack.m_41619_() ? new ItemStack(BravirenVillageItems.SECRETE_FIRE_OIL_BOMB.get()) : itemStack;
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
