/*
 * A fireball projectile. On an entity hit, the server deals damage, always sets the target on fire
 * and explodes with power spellLevelExplode without breaking blocks. On a block hit, it places
 * fire beside the struck face and explodes at 2.4, unless the owner is a Mob and a game rule
 * forbids it. The fireball is removed on any hit, and lastBreak also uses the fixed 2.4 power.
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

public class SerponFireballEntity extends MagicAboutEntity {

    public SerponFireballEntity(EntityType<? extends SerponFireballEntity> entity, Level level) {
        super(entity, level);
    }

    /**
     * Stores damage, fire time and explosion power, which are read by the entity-hit handler.
     */
    public SerponFireballEntity(int damage, int fireTime, float explodeLevel, Level level, LivingEntity livingEntity, double accelX, double accelY, double accelZ) {
        super(BravirenVillageEntityType.SERPON_FIREBALL.get(), livingEntity, accelX, accelY, accelZ, level);
        this.spellLevelDamage = damage;
        this.spellLevelFireTime = fireTime;
        this.spellLevelExplode = explodeLevel;
    }

    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        if (!this.m_9236_().f_46443_) {
            Entity target = entityHitResult.m_82443_();
            DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268684_), this, this.m_19749_());
            // Tries spellLevelDamage × 5 first and falls back to × 4 with a different source;
            // damage 2 tries 10, then 8.
            if(!target.m_6469_(damageSource, spellLevelDamage*5F)){
                target.m_6469_(this.m_269291_().m_269036_(this, this.m_19749_()), spellLevelDamage*4F);
            }
            // Ignition happens whether or not either damage attempt landed.
            target.m_20254_(spellLevelFireTime);
            this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), spellLevelExplode, Level.ExplosionInteraction.NONE);
        }
    }

    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        if (!this.m_9236_().f_46443_) {
            Entity entity = this.m_19749_();
            // A Mob owner may only place fire and explode when the game rule allows it.
            if (!(entity instanceof Mob) || this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                BlockPos blockpos = blockHitResult.m_82425_().m_121945_(blockHitResult.m_82434_());
                // Fire goes only into an empty space next to the struck face.
                if (this.m_9236_().m_46859_(blockpos)) {
                    this.m_9236_().m_46597_(blockpos, BaseFireBlock.m_49245_(this.m_9236_(), blockpos));
                }
                this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.4F, Level.ExplosionInteraction.NONE);
            }
        }
    }

    /**
     * Uses the fixed 2.4 power instead of spellLevelExplode.
     */
    public void lastBreak() {
        this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.4F, Level.ExplosionInteraction.NONE);
    }

    /**
     * Removes the fireball after any hit, on both sides.
     */
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        m_146870_();
    }

    public int getMaxLife(){
        return 70;
    }
    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123744_;
    }

    /**
     * Falls back to the fireball item when no stack is stored.
     */
    public ItemStack m_7846_() {
        ItemStack itemStack = this.getItemRaw();
        return itemStack.m_41619_() ? new ItemStack(BravirenVillageItems.SERPON_FIREBALL.get()) : itemStack;
    }

    protected boolean shouldBurn() {
        return true;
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
