/*
 * A burning fire-oil bomb projectile. On an entity hit, the server deals damage and sets the
 * target on fire only if the first damage source lands. It then explodes with power
 * spellLevelExplode and no block interaction. On a block hit, it places fire in the empty space
 * beside the hit face and explodes at a fixed 2.4, unless the owner is a Mob and a game rule
 * forbids it. The bomb is removed on any hit.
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

public class SecreteFireOilBombEntity extends MagicAboutEntity {

    public SecreteFireOilBombEntity(EntityType<? extends SecreteFireOilBombEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Stores damage, fire time and explosion power, which are read later by the hit handlers and
     * lastBreak.
     */
    public SecreteFireOilBombEntity(int damage, int fireTime, float explodeLevel, Level level, LivingEntity livingEntity, double accelX, double accelY, double accelZ) {
        super(BravirenVillageEntityType.SECRETE_FIRE_OIL_BOMB.get(), livingEntity, accelX, accelY, accelZ, level);
        this.spellLevelDamage = damage;
        this.spellLevelFireTime = fireTime;
        this.spellLevelExplode = explodeLevel;
    }

    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        if (!this.m_9236_().f_46443_) {
            Entity target = entityHitResult.m_82443_();
            Entity owner = this.m_19749_();
            DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268684_), this, this.m_19749_());
            // Tries spellLevelDamage × 5 first and falls back to × 4 with a different source. For
            // example, damage 3 tries 15 and then 12. Only a landed first hit ignites the target.
            if (!target.m_6469_(damageSource, this.spellLevelDamage*5F)){
                target.m_6469_(this.m_269291_().m_269036_(this, owner), this.spellLevelDamage*4F);
            } else {
                target.m_20254_(spellLevelFireTime);
            }
            // The explosion interaction is NONE, so blocks are left intact.
            this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), spellLevelExplode, Level.ExplosionInteraction.NONE);
        }
    }

    /**
     * Explodes with the same spellLevelExplode power as an entity hit.
     */
    public void lastBreak() {
        this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), spellLevelExplode, Level.ExplosionInteraction.NONE);
    }

    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        if (!this.m_9236_().f_46443_) {
            Entity entity = this.m_19749_();
            // A Mob owner may only place fire and explode when the game rule allows it.
            if (!(entity instanceof Mob) || this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                // Targets the block next to the struck face, and fire is placed only if that space
                // is empty.
                BlockPos blockpos = blockHitResult.m_82425_().m_121945_(blockHitResult.m_82434_());
                if (this.m_9236_().m_46859_(blockpos)) {
                    this.m_9236_().m_46597_(blockpos, BaseFireBlock.m_49245_(this.m_9236_(), blockpos));
                }
                // The block-hit explosion uses a fixed 2.4, not spellLevelExplode.
                this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.4F, Level.ExplosionInteraction.NONE);
            }
        }
    }

    /**
     * Removes the bomb after any hit, on both sides.
     */
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        m_146870_();
    }

    protected boolean shouldBurn() {
        return true;
    }

    public int getMaxLife(){
        return 70;
    }
    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123744_;
    }

    /**
     * Falls back to the bomb item when no stack is stored, so rendering always has an item.
     */
    public ItemStack m_7846_() {
        ItemStack itemStack = this.getItemRaw();
        return itemStack.m_41619_() ? new ItemStack(BravirenVillageItems.SECRETE_FIRE_OIL_BOMB.get()) : itemStack;
    }


    /**
     * Inertia is 0.95 in air and 0.6 in liquid.
     */
    protected float getInertia() {
        return 0.95F;
    }

    protected float getLiquidInertia() {
        return 0.6F;
    }

}
