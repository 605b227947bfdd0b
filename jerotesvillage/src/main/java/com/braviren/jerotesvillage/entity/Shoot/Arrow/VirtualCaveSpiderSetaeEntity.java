/*
 * Defines a projectile on BaseArrowEntity that hands the base the value 3.0 from all three
 * constructors. After the base class's m_7761_ handling of a target, it adds a PRURITUS effect to
 * that target, but only when m_9236_().f_46443_ is false.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class VirtualCaveSpiderSetaeEntity extends BaseArrowEntity {
    /**
     * Public, unlike the other stacks here, and shared by each instance from the type-and-level
     * constructor.
     */
    public static final ItemStack item = new ItemStack(BravirenVillageItems.VIRTUAL_CAVE_SPIDER_SETAE.get());

    private static final EntityType<VirtualCaveSpiderSetaeEntity> type = BravirenVillageEntityType.VIRTUAL_CAVE_SPIDER_SETAE.get();

    public VirtualCaveSpiderSetaeEntity(EntityType<? extends VirtualCaveSpiderSetaeEntity> entityType, Level level) {
        super(entityType, level, item, 3.0);
    }

    public VirtualCaveSpiderSetaeEntity(Level level, LivingEntity shooter, ItemStack stack) {
        super(level, shooter, stack, type, 3.0);
    }

    /**
     * Takes a position instead of a shooter, yet still uses this class's registered type.
     */
    public VirtualCaveSpiderSetaeEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level, x, y, z, stack, type, 3.0);
    }

    @Override
    protected void m_7761_(LivingEntity target) {
        // Runs the superclass handling first, so it finishes before the effect is added.
        super.m_7761_(target);
        if (!target.m_9236_().f_46443_) {
            // The MobEffectInstance arguments are a duration in ticks and an amplifier: 80 ticks
            // is four seconds at 20 ticks per second, and amplifier 0 is level I. this.m_150173_()
            // goes in as the second argument.
            target.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.PRURITUS.get(), 80, 0), this.m_150173_());

        }
    }
}
