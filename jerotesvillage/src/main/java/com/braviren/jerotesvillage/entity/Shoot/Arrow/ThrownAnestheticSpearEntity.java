/*
 * Thrown spear that numbs what it hits: the pickup stack and 4 damage go to BaseSpearEntity, and
 * m_7761_ adds two effects after the base class's own hit handling.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The thrown anesthetic spear: 4 damage, and what it hits is numbed as by the spear's melee hit
 * (slowness V and weakness III for 22 seconds).
 */
public class ThrownAnestheticSpearEntity extends BaseSpearEntity {
    /**
     * Used without a shooter; the spear then carries a fresh anesthetized spear item, which is
     * what a player gets back on picking it up.
     */
    public ThrownAnestheticSpearEntity(EntityType<? extends ThrownAnestheticSpearEntity> type, Level level) {
        super(type, level, new ItemStack(BravirenVillageItems.ANESTHETIZED_SPEAR.get()), 4.0F);
    }

    public ThrownAnestheticSpearEntity(Level level, LivingEntity shooter, ItemStack stack) {
        super(level, shooter, stack, BravirenVillageEntityType.THROWN_ANESTHETIZED_SPEAR.get(), 4.0F);
    }

    @Override
    protected void m_7761_(LivingEntity living) {
        super.m_7761_(living);
        // Effects are added only where the level's f_46443_ is false; 440 ticks is 22 seconds at
        // 20 ticks a second, and amplifiers 4 and 2 show as levels V and III.
        if (!living.m_9236_().f_46443_) {
            living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 440, 4));
            living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 440, 2));
        }
    }
}
