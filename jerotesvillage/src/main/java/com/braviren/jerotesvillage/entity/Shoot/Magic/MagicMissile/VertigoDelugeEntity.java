/*
 * A magic missile that, when it hits a living entity, deals radiant damage scaled by the spell
 * level and, if the damage lands, adds a mob effect whose length and strength come from the spell
 * levels. After such a hit it plays the spell sound and discards itself. When the missile has a
 * living owner and a set target, hits on any other entity are ignored. A block hit ends only a
 * missile that has no target. It draws no tail, and its trail particle is the NULL type.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicMissile;

import com.braviren.braviren.entity.Shoot.Magic.MagicMissile.BaseMagicMissileEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class VertigoDelugeEntity extends BaseMagicMissileEntity {
    public VertigoDelugeEntity(EntityType<? extends VertigoDelugeEntity> entityType, Level level) {
        super(entityType, level);
    }
    /**
     * Places the missile and scales the push vector to length 0.1, so (6, 8, 0) becomes (0.06,
     * 0.08, 0). A zero vector leaves the powers unchanged.
     */
    public VertigoDelugeEntity(EntityType<? extends VertigoDelugeEntity> entityType,
                            double x, double y, double z,
                            double xPower, double yPower, double zPower,
                            Level pLevel) {
        this(entityType, pLevel);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d0 = Math.sqrt(xPower * xPower + yPower * yPower + zPower * zPower);
        if (d0 != 0.0D) {
            this.xPower = xPower / d0 * 0.1D;
            this.yPower = yPower / d0 * 0.1D;
            this.zPower = zPower / d0 * 0.1D;
        }
    }
    /**
     * levelTime is in seconds and is turned into ticks on hit; levelLevel is the 1-based effect
     * strength.
     */
    public VertigoDelugeEntity(int level, int levelTime, int levelLevel,
                             Level pLevel, LivingEntity livingEntity,
                             double xPower, double yPower, double zPower) {
        super(BravirenVillageEntityType.VERTIGO_DELUGE.get(), livingEntity, xPower, yPower, zPower, pLevel);
        spellLevelDamage = level;
        spellLevelMainEffectTime = levelTime;
        spellLevelMainEffectLevel = levelLevel;
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        // The client returns after the base call, so damage and effects are applied only on the
        // server.
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity target = pResult.m_82443_();
        // An owned missile with a target only affects that target
        if (this.m_19749_() instanceof LivingEntity) {
            // This check returns without discarding, so a hit on a non-target entity does not end
            // the missile here.
            if (target != this.getTarget() && this.getTarget() != null) {
                return;
            }
        }
        if (target instanceof LivingEntity livingEntity) {
            DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.RADIANT, this, this.m_19749_());
            // Damage is the roll plus 1 plus (spellLevelDamage - 6), using the target's random
            // source. At level 6 a roll of 3 gives 4; at level 8 the same roll gives 6.
            boolean hurt = livingEntity.m_6469_(damageSource, Main.rollDice(1, 4, livingEntity.m_217043_()) + 1.0F + (float) (spellLevelDamage - 6));
            if (hurt) {
                // The duration is 20 * spellLevelMainEffectTime ticks and the amplifier is one
                // below the level: time 5 and level 1 give 100 ticks at amplifier 0.
                livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19610_, 20 * spellLevelMainEffectTime, spellLevelMainEffectLevel - 1), this.m_150173_());
            }
            // The sound and the discard happen for any living target, even when the damage did not
            // land; non-living entities leave the missile in place.
            this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
            this.m_146870_();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        super.m_8060_(pResult);
        // A missile with a target survives block hits; only one without a target is discarded.
        if (this.getTarget() == null) {
            this.m_146870_();
        }
    }

    public int getMaxLife() {
        return 90;
    }
    public int getMaxReach() {
        return 60;
    }
    protected boolean shouldTail() {
        return false;
    }
    protected ParticleOptions getTrailParticle() {
        return (ParticleOptions)BravirenParticleTypes.NULL.get();
    }

    /**
     * When no item is stored it returns the empty stack rather than a spell item.
     */
    public ItemStack m_7846_() {
        ItemStack itemstack = getItemRaw();
        return itemstack.m_41619_() ? ItemStack.f_41583_ : itemstack;
    }

    public int beamLightI() {
        return 0xB8FF52;
    }

    public int beamLightII() {
        return 0xF3FFE6;
    }

    public int beamLightIII() {
        return 0x72C100;
    }

    /**
     * The texture is looked up in the jerotesvillage namespace.
     */
    public ResourceLocation TextureLocation() {
        return new ResourceLocation("jerotesvillage", "textures/entity/projectiles/vertigo_deluge.png");
    }
}
