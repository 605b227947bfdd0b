/*
 * A fire spray projectile. When it touches a living entity, it deals damage scaled by the spell
 * level and sets the target burning if that damage lands. Touching a block places fire and ignites
 * the block. The spell-cast constructor stores the damage and fire-time levels that useMagicTo
 * reads later, and the other constructors leave them at the base values. Every damage and block
 * change runs only on the server.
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

public class SerponFlamesEntity extends BaseMagicSprayEntity {
    public SerponFlamesEntity(EntityType<? extends SerponFlamesEntity> entityType, Level level) {
        super(entityType, level);
    }
    /**
     * Normalises the push vector to length 0.1: (0, 0, 5) becomes (0, 0, 0.1). A zero vector skips
     * the division and leaves the powers as they were.
     */
    public SerponFlamesEntity(EntityType<? extends SerponFlamesEntity> entityType,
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
     * level feeds the damage roll, and levelTime is used directly as the burn time on a landed
     * hit.
     */
    public SerponFlamesEntity(int level, int levelTime,
                                     Level pLevel, LivingEntity livingEntity,
                                     double xPower, double yPower, double zPower) {
        super(BravirenVillageEntityType.SERPON_FLAMES.get(), livingEntity, xPower, yPower, zPower, pLevel);
        spellLevelDamage = level;
        spellLevelFireTime = levelTime;
    }

    @Override
    public void useMagicTo(LivingEntity hitEntity) {
        super.useMagicTo(hitEntity);
        // The client stops after the base call, so it applies no damage.
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity owner = this.m_19749_();
        // Only a living owner leads to damage, because the roll draws on that owner's random
        // source.
        if (owner instanceof LivingEntity livingEntity) {
            DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.BYPASSES_COOLDOWN_FIRE, this, this.m_19749_());
            // Falls back to indirect magic damage when the fire damage is not applied
            if (!hitEntity.m_6469_(damageSource, (float) Main.rollDice(6 + (spellLevelDamage - 3), 6, livingEntity.m_217043_()) / 30)) {
                hitEntity.m_6469_(this.m_269291_().m_269104_(this, owner), (float) Main.rollDice(6 + (spellLevelDamage - 3), 6, livingEntity.m_217043_()) / 30);
            } else {
                // Burning is applied only when the fire damage landed.
                hitEntity.m_20254_(this.spellLevelFireTime);
            }
        }
    }

    protected void handleBlock(BlockPos blockPos, BlockState blockState) {
        // Only the server edits blocks: fire is placed first, then the block is ignited.
        if (this.m_9236_().m_5776_()) {
            return;
        }
        Main.placeFire(this.m_9236_(), blockPos, this.m_19749_());
        Main.igniteBlock(this.m_9236_(), blockPos, this.m_19749_());
    }

    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123744_;
    }

    /**
     * Falls back to a new stack of this spell's item when the stored stack is empty.
     */
    public ItemStack m_7846_() {
        ItemStack itemstack = getItemRaw();
        return itemstack.m_41619_() ? new ItemStack((ItemLike) BravirenVillageItems.SERPON_FLAMES.get()) : itemstack;
    }

    public int beamLightI() {
        return 0xFF8114;
    }

    public int beamLightII() {
        return 0xFFE2CB;
    }

    public int beamLightIII() {
        return 0xFF1C14;
    }
}
