/*
 * Subclass of BaseSpearEntity with no behaviour of its own, fixing only its constants. Both
 * constructors pass 8.5F to the base. The type-and-level constructor supplies a shared
 * MEROR_METAL_SPEAR stack, and the other supplies the registered THROWN_MEROR_METAL_SPEAR type
 * with the caller's stack.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownMerorMetalSpearEntity extends BaseSpearEntity {
    private static final ItemStack item = new ItemStack(BravirenVillageItems.MEROR_METAL_SPEAR.get());
    private static final EntityType<ThrownMerorMetalSpearEntity> type = BravirenVillageEntityType.THROWN_MEROR_METAL_SPEAR.get();

    public ThrownMerorMetalSpearEntity(EntityType<? extends ThrownMerorMetalSpearEntity> entityType, Level level) {
        super(entityType, level, item, 8.5F);
    }

    public ThrownMerorMetalSpearEntity(Level level, LivingEntity livingEntity, ItemStack itemStack) {
        super(level, livingEntity, itemStack, type, 8.5F);
    }
}
