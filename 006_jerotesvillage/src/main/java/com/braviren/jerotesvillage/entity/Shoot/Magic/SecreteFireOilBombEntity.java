/*
 * A fireball-derived projectile carries three integer levels: damage, burn time and explosion
 * strength. It writes these levels to a tag and reads them back. When it strikes an entity other
 * than its owner, it sets the target burning and deals damage scaled by the damage level, then
 * explodes with strength equal to the explosion level. When it strikes a block, it places fire on
 * the air side of the struck face and explodes at a fixed 2.4; for a mob owner this only happens
 * when a game rule allows it. Any hit, or reaching 70 ticks of life, removes it.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class SecreteFireOilBombEntity  extends Fireball implements MagicShoot {
    /**
     * All three levels default to 1 and keep that value until the level-taking constructor sets
     * them or m_7378_ reads them from a tag.
     */
    private int spellLevelDamage = 1;
    private int spellLevelFireTime = 1;
    private int spellLevelExplode = 1;

    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        compoundTag.m_128405_("SpellLevelFireTime", this.spellLevelFireTime);
        compoundTag.m_128405_("SpellLevelExplode", this.spellLevelExplode);

    }

    /**
     * The keys must match the ones m_7380_ writes, or a reloaded bomb reads different levels than
     * it saved.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.spellLevelDamage = compoundTag.m_128451_("SpellLevelDamage");
        this.spellLevelFireTime = compoundTag.m_128451_("SpellLevelFireTime");
        this.spellLevelExplode = compoundTag.m_128451_("SpellLevelExplode");

    }

    public SecreteFireOilBombEntity(EntityType<? extends SecreteFireOilBombEntity> level, Level levelIn) {
        super((EntityType<? extends Fireball>) level, levelIn);
    }

    /**
     * Levels are stored without any range check, so a damage level of 3 gives 3 * 5 = 15 on the
     * first damage attempt.
     */
    public SecreteFireOilBombEntity(int spellLevelDamage, int spellLevelFireTime, int spellLevelExplode, Level levelIn, LivingEntity shooter, double x, double y, double z) {
        super(BravirenVillageEntityType.SECRETE_FIRE_OIL_BOMB.get(), shooter, x, y, z, levelIn);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelFireTime = spellLevelFireTime;
        this.spellLevelExplode = spellLevelExplode;
    }


    protected void m_5790_(EntityHitResult hitResult) {
        // The owner check runs before super, so hitting its own shooter does nothing at all: no
        // damage, no fire and no explosion.
        if (hitResult.m_82443_() == this.m_19749_()) {return;}
        super.m_5790_(hitResult);
        if (!this.m_9236_().f_46443_) {
            Entity entity = hitResult.m_82443_();
            Entity entity1 = this.m_19749_();
            // The target's earlier burn value is kept in i so that the fallback branch can restore
            // it after the new burn time has been set.
            int i = entity.m_20094_();
            entity.m_20254_(this.spellLevelFireTime);
            // If the fire damage is rejected, fall back to plain damage and restore the previous burn time
            if (!entity.m_6469_(this.m_269291_().m_269453_(this, entity1), (float)1 * spellLevelDamage * 5F)) {
                // The fallback amount is 4 per damage level, so level 2 gives 8 instead of the 10
                // from the first attempt.
                entity.m_6469_(this.m_269291_().m_269036_(this, entity1), (float)1 *spellLevelDamage * 4F);
                entity.m_7311_(i);
            } else if (entity1 instanceof LivingEntity) {
                this.m_19970_((LivingEntity)entity1, entity);
            }
            this.m_9236_().m_7605_(this, (byte)3);
            // The explosion uses spellLevelExplode as its strength with ExplosionInteraction.NONE,
            // and it fires whichever damage branch ran.
            this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), spellLevelExplode, Level.ExplosionInteraction.NONE);
        }
    }

    protected void m_8060_(BlockHitResult hitResult) {
        super.m_8060_(hitResult);
        if (!this.m_9236_().f_46443_) {
            Entity entity = this.m_19749_();
            // A shooter that is not a Mob, including no shooter at all, always places fire; a Mob
            // shooter only does so when the game rule reads true.
            if (!(entity instanceof Mob) || this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                // Fire goes into the neighbouring position across the struck face, not into the
                // struck block itself.
                BlockPos blockpos = hitResult.m_82425_().m_121945_(hitResult.m_82434_());
                if (this.m_9236_().m_46859_(blockpos)) {
                    this.m_9236_().m_46597_(blockpos, BaseFireBlock.m_49245_(this.m_9236_(), blockpos));
                }
                this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.4F, Level.ExplosionInteraction.NONE);
            }
        }
    }

    /**
     * Super runs first so the entity and block handlers fire before the bomb is removed.
     */
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        this.m_146870_();
    }

    /**
     * Tick counter for the lifetime limit. It is not written by m_7380_, so a reloaded bomb starts
     * counting again from 0.
     */
    private int life = 0;

    public void m_8119_() {
        super.m_8119_();
        // Life counts 0 through 69 over successive ticks, and the tick that finds 70 removes the
        // bomb.
        if (this.life >= 70) {
            this.m_146870_();
        } else {
            this.life ++;
        }
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_6469_(DamageSource damageSource, float amount) {
        return false;
    }

    protected ParticleOptions m_5967_() {
        return ParticleTypes.f_123744_;
    }

    protected boolean m_5931_() {
        return true;
    }

    public ItemStack m_7846_() {
        // When the stored stack is empty, a new stack of the registered bomb item is returned
        // instead.
        ItemStack itemstack = this.m_37018_();
        return itemstack.m_41619_() ? new ItemStack((ItemLike) BravirenVillageItems.SECRETE_FIRE_OIL_BOMB.get()) : itemstack;
    }


    protected float m_6884_() {
        return 0.95F;
    }

    protected float m_306220_() {
        return 0.6F;
    }



}
