/*
 * A fire spray projectile. Hitting a living entity deals damage scaled by the spell level and sets
 * the target burning when that damage lands. Touching a block places fire and ignites it. The
 * spell-cast constructor stores the damage and fire-time levels that useMagicTo reads, while the
 * other constructors leave them at the base values. After any hit the server discards the entity,
 * and every world change is made only on the server.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicSpray;

import com.braviren.braviren.entity.Shoot.Magic.MagicSpray.BaseMagicSprayEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;

public class OminousFlamesEntity extends BaseMagicSprayEntity {
    public OminousFlamesEntity(EntityType<? extends OminousFlamesEntity> entityType, Level level) {
        super(entityType, level);
    }
    /**
     * Rescales the push vector to length 0.1 so only its direction counts: (0, 2, 0) becomes (0,
     * 0.1, 0). A zero vector leaves the powers unchanged.
     */
    public OminousFlamesEntity(EntityType<? extends OminousFlamesEntity> entityType,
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
     * level feeds the damage roll, and levelTime is passed unchanged as the burn time.
     */
    public OminousFlamesEntity(int level, int levelTime,
                                     Level pLevel, LivingEntity livingEntity,
                                     double xPower, double yPower, double zPower) {
        super(BravirenVillageEntityType.OMINOUS_FLAMES.get(), livingEntity, xPower, yPower, zPower, pLevel);
        spellLevelDamage = level;
        spellLevelFireTime = levelTime;
    }

    @Override
    public void useMagicTo(LivingEntity hitEntity) {
        super.useMagicTo(hitEntity);
        // Damage and burning are server-side only, so the client returns right after the base
        // call.
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity owner = this.m_19749_();
        // A non-living or missing owner means no damage, since the roll uses the owner's random
        // source.
        if (owner instanceof LivingEntity livingEntity) {
            DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.BYPASSES_COOLDOWN_FIRE, this, this.m_19749_());
            // Falls back to indirect magic damage when the fire damage is not applied
            if (!hitEntity.m_6469_(damageSource, (float) Main.rollDice(4 + (spellLevelDamage - 2), 6, livingEntity.m_217043_()) / 30)) {
                hitEntity.m_6469_(this.m_269291_().m_269104_(this, owner), (float) Main.rollDice(4 + (spellLevelDamage - 2), 6, livingEntity.m_217043_()) / 30);
            } else {
                // Burning follows only damage that landed; the fallback path never sets the target
                // on fire.
                hitEntity.m_20254_(this.spellLevelFireTime);
            }
        }
    }

    protected void handleBlock(BlockPos blockPos, BlockState blockState) {
        // Only the server edits blocks, placing fire first and then igniting the block.
        if (this.m_9236_().m_5776_()) {
            return;
        }
        Main.placeFire(this.m_9236_(), blockPos, this.m_19749_());
        Main.igniteBlock(this.m_9236_(), blockPos, this.m_19749_());
    }

    @Override
    protected void m_6532_(HitResult p_37206_) {
        super.m_6532_(p_37206_);
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }

    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123744_;
    }

    /**
     * Falls back to a new stack of this spell's item when no item is stored.
     */
    public ItemStack m_7846_() {
        ItemStack itemstack = getItemRaw();
        return itemstack.m_41619_() ? new ItemStack((ItemLike) BravirenVillageItems.OMINOUS_FLAMES.get()) : itemstack;
    }

    public int beamLightI() {
        return 0xADD2E9;
    }

    public int beamLightII() {
        return 0xDFF3FF;
    }

    public int beamLightIII() {
        return 0x7CB3D5;
    }
}
