/*
 * A frost spray projectile. When it touches a living entity, it deals damage scaled by the spell
 * level and, if that damage lands, raises the target's frozen ticks. When it touches a block, it
 * puts out fire and freezes the block. The spell-cast constructor stores the damage and
 * freeze-time levels that useMagicTo reads later. The other constructors leave those levels at
 * whatever the base class holds. Damage, freezing and block changes happen only on the server.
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

public class BitterColdFrostbiteEntity extends BaseMagicSprayEntity {
    public BitterColdFrostbiteEntity(EntityType<? extends BitterColdFrostbiteEntity> entityType, Level level) {
        super(entityType, level);
    }
    /**
     * Spawns the spray at an exact position and rescales the push vector to length 0.1, so only
     * its direction matters: (3, 0, 4) has length 5 and becomes (0.06, 0, 0.08). A zero vector
     * would divide by zero, so in that case the powers are left unchanged.
     */
    public BitterColdFrostbiteEntity(EntityType<? extends BitterColdFrostbiteEntity> entityType,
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
     * Used when a caster fires the spell: level feeds the damage roll and levelTime sets the
     * freeze duration.
     */
    public BitterColdFrostbiteEntity(int level, int levelTime,
                                     Level pLevel, LivingEntity livingEntity,
                                     double xPower, double yPower, double zPower) {
        super(BravirenVillageEntityType.BITTER_COLD_FROSTBITE.get(), livingEntity, xPower, yPower, zPower, pLevel);
        spellLevelDamage = level;
        spellLevelFreezeTime = levelTime;
    }

    @Override
    public void useMagicTo(LivingEntity hitEntity) {
        super.useMagicTo(hitEntity);
        // On the client the method stops after the base call, so no damage or freezing is applied
        // there.
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity owner = this.m_19749_();
        // With no living owner, the hit does nothing past the base call, because the roll draws on
        // the owner's random source.
        if (owner instanceof LivingEntity livingEntity) {
            DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.BYPASSES_COOLDOWN_FREEZE, this, this.m_19749_());
            // Falls back to indirect magic damage when the freeze damage is not applied
            if (!hitEntity.m_6469_(damageSource, (float) Main.rollDice(4 + (spellLevelDamage - 2), 6, livingEntity.m_217043_()) / 30)) {
                hitEntity.m_6469_(this.m_269291_().m_269104_(this, owner), (float) Main.rollDice(4 + (spellLevelDamage - 2), 6, livingEntity.m_217043_()) / 30);
            } else {
                // Frozen ticks are only raised, never lowered: with spellLevelFreezeTime 3 the
                // floor is 140 + 60 = 200, so a target already at 250 keeps 250.
                if (hitEntity.m_146888_() < (140 + 20 * spellLevelFreezeTime)) {
                    hitEntity.m_146917_(140 + 20 * spellLevelFreezeTime);
                }
            }
        }
    }

    protected void handleBlock(BlockPos blockPos, BlockState blockState) {
        // Block changes run only on the server, and fire is put out before the block is frozen.
        if (this.m_9236_().m_5776_()) {
            return;
        }
        Main.extinguishFire(this.m_9236_(), blockPos, this.m_19749_());
        Main.freezeBlock(this.m_9236_(), blockPos, this.m_19749_());
    }

    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_175821_;
    }

    /**
     * Returns the stored item, or a new stack of this spell's own item when the stored one is
     * empty.
     */
    public ItemStack m_7846_() {
        ItemStack itemstack = getItemRaw();
        return itemstack.m_41619_() ? new ItemStack((ItemLike) BravirenVillageItems.BITTER_COLD_FROSTBITE.get()) : itemstack;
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
