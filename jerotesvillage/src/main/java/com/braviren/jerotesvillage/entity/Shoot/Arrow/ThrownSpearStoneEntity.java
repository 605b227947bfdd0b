/*
 * Defines a thrown spear that passes 5.0f to BaseSpearEntity. The type-and-level constructor
 * supplies a stored stone spear stack. The shooter constructor uses the stack it receives and this
 * class's registered type.
 */
package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownSpearStoneEntity extends BaseSpearEntity {
    private static final ItemStack item = new ItemStack(BravirenVillageItems.STONE_SPEAR.get());
    private static final EntityType<ThrownSpearStoneEntity> type = BravirenVillageEntityType.THROWN_STONE_SPEAR.get();

    /**
     * The value matches the shooter constructor, so an instance gets 5.0f whichever path creates
     * it.
     */
    public ThrownSpearStoneEntity(EntityType<? extends ThrownSpearStoneEntity> entityType, Level level) {
        super(entityType, level, item, 5.0f);
    }

    public ThrownSpearStoneEntity(Level level, LivingEntity shooter, ItemStack stack) {
        super(level, shooter, stack, type, 5.0f);
    }
}
